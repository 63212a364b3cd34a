/*
 * Checks the home message page for payments waiting approval. The page loads a page of payroll
 * payments, shows a count and one row per payment, and opening a row starts ApplyForPaymentDetails
 * with the payment's IDs and status as extras. The second test serves a payment page that cannot
 * be read and expects an error dialog.
 */
package com.rallanex.rallanex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.payroll.ApplyForPaymentDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMessageApplyForPaymentWaitingApprovalTest {
    @Before
    public void signIn() throws Exception {
        HomeMessageSignIn.signIn("RSU");
    }

    @Test
    public void listsPaymentsAndOpensOneInTheDetailsPage() throws Exception {
        HomeMessageApplyForPaymentWaitingApproval page = Robolectric.buildActivity(HomeMessageApplyForPaymentWaitingApproval.class, new Intent()).setup().get();
        ListView list = page.findViewById(R.id.listViewApplyForPaymentWaitingApproval);
        // The adapter stays empty until the payments arrive.
        TestSupport.waitFor("the payments", () -> list.getAdapter().getCount() > 0);
        // The first request asks for page 0 with 15 rows per page.
        assertTrue(CloudApiStub.requests("/api/Payroll/PayrollTransactionsPaymentQuery").get(0).query().contains("&nPageNumber=0&nPageSize=15&"));
        assertEquals("1 Payment(s)", ((TextView) page.findViewById(R.id.tvCol011)).getText().toString());
        // getView builds the row from the adapter without a recycled view, so its texts can be
        // read without scrolling.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Ana Lima", ((TextView) row.findViewById(R.id.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentEmployeeName)).getText().toString());
        assertEquals("Night shift", ((TextView) row.findViewById(R.id.tvApplyForPaymentWaitingApprovalPayrollSchedPaymentComment)).getText().toString());

        // Position 0 is the only payment, as the count above shows.
        list.performItemClick(row, 0, 0);
        Intent details = TestSupport.waitForStartedActivity();
        assertEquals(ApplyForPaymentDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("7a1e0c52-3b0d-4c55-9d1e-0a6f2b9c1001", details.getStringExtra("_strPayrollSchedPaymentUID"));
        assertEquals("7a1e0c52-3b0d-4c55-9d1e-0a6f2b9c3003", details.getStringExtra("_strSelectedEmployeeUniqueID"));
        // An approver of "Approval Required" does not make a pending payment approved.
        assertEquals("Pending", details.getStringExtra("_strPayrollSchedPaymentStatusReal"));
    }

    @Test
    public void aPageThatCannotBeReadIsReported() throws Exception {
        // The stub answers from messages/badpage, whose payment page cannot be parsed.
        TestSupport.serve("messages/badpage", "messages");
        Robolectric.buildActivity(HomeMessageApplyForPaymentWaitingApproval.class, new Intent()).setup();
        assertEquals("There was a problem loading the data from server", HomeMessageSignIn.dialogMessage());
    }
}
