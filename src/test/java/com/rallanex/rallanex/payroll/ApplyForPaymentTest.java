/*
 * Tests the apply-for-payment list and its details page under Robolectric, against requests
 * recorded by CloudApiStub. openList launches the list as the user set by SignedIn.as and waits
 * for two rows; clicking a row or the add button yields an intent that openDetails checks and
 * launches, waiting until the page's refresh order is COMPLETED and its progress bar is hidden.
 * Saving or declining then goes through sent, which takes the recorded request, waits for the page
 * to finish and parses its JSON body. The role passed to SignedIn.as decides whether the details
 * button reads Save or Approve.
 */
package com.rallanex.rallanex.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cloudapi.CloudApiStub;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ApplyForPaymentTest {
    /**
     * Request paths the tests use as keys when counting and reading recorded requests.
     */
    private static final String LIST = "/api/Payroll/PayrollTransactionsPaymentQuery";
    private static final String SAVE = "/api/Payroll/PayrollApplyForPaymentsSave";

    @Before
    public void signIn() throws Exception {
        // Each test starts as "AEU"; the manager test switches role itself before opening the
        // list.
        SignedIn.as("AEU");
    }

    private static ApplyForPayment openList() throws Exception {
        ApplyForPayment page = TestSupport.start(ApplyForPayment.class, SignedIn.intent(ApplyForPayment.class));
        ListView list = page.findViewById(R.id.listViewApplyForPayment);
        // The tests expect the served list to hold two payments; the history wait below checks the
        // same count.
        TestSupport.waitFor("the payments", () -> list.getAdapter().getCount() == 2);
        return page;
    }

    private static ApplyForPaymentDetails openDetails(Intent intent) throws Exception {
        assertEquals(ApplyForPaymentDetails.class.getName(), intent.getComponent().getClassName());
        ApplyForPaymentDetails details = TestSupport.start(ApplyForPaymentDetails.class, intent);
        // Both conditions must hold before any field is read, so the checks see the loaded payment
        // rather than the page mid-refresh.
        TestSupport.waitFor("the payment", () -> details._nRefreshOrder == ApplyForPaymentDetails.REFRESH_ORDER.COMPLETED
                && details.progressBarLayout.getVisibility() == View.GONE);
        return details;
    }

    private static String text(ApplyForPaymentDetails page, int id) throws Exception {
        // Data binding writes views on a later pass, so text is read only once no bindings are
        // pending.
        TestSupport.waitFor("the bindings", () -> !page.binding.hasPendingBindings());
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static JSONObject sent(ApplyForPaymentDetails page, String path) throws Exception {
        CloudApiStub.Request request = TestSupport.waitForRequest(path);
        // Waiting for isFinishing ties the request to a completed save or delete that closes the
        // page.
        TestSupport.waitFor("the page to close", page::isFinishing);
        // An empty body gives null, so a caller reading fields from that result would throw a
        // NullPointerException.
        return request.body().isEmpty() ? null : new JSONObject(request.body());
    }

    private static String rowText(ListView list, int position, int id) {
        // Builds a fresh row with a null convertView for the position instead of reading a
        // laid-out child, so rows need not be on screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static ListView listIn(View view) {
        // Depth-first search of the view tree that returns the first ListView met, or null when
        // there is none; it reaches the option list inside the filter dialog.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The instanceof test in the loop condition stops at leaf views, which have no children to
        // visit.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void listsThePaymentRequestsWithTheFilterAndOpensOneToChangeIt() throws Exception {
        ApplyForPayment page = openList();
        ListView list = page.findViewById(R.id.listViewApplyForPayment);
        // The first query asks for page 0 of 20 with deleted and history rows hidden.
        assertTrue(CloudApiStub.requests(LIST).get(0).query().contains("&bShowDeleted=false&bShowHistory=false&nPageNumber=0&nPageSize=20"));
        assertEquals("next pay", rowText(list, 0, R.id.tvApplyForPaymentDateText));
        assertEquals("Meal allowance", rowText(list, 0, R.id.tvApplyForPaymentPayrollSchedPaymentName));
        assertEquals("Pending", rowText(list, 0, R.id.tvApplyForPaymentStatus));
        assertEquals("Paid", rowText(list, 1, R.id.tvApplyForPaymentStatus));
        // A recycled row of an approved payment shows no approver for one not yet approved.
        View recycled = list.getAdapter().getView(0, list.getAdapter().getView(1, null, list), list);
        assertEquals("", ((TextView) recycled.findViewById(R.id.tvApplyForPaymentPayrollSchedPaymentApprovedBy)).getText().toString());

        ArrayList<View> filter = new ArrayList<>();
        // The filter control is looked up by its content description "Filter" rather than by id.
        page.getWindow().getDecorView().findViewsWithText(filter, "Filter", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        filter.get(0).performClick();
        android.app.AlertDialog picker = (android.app.AlertDialog) TestSupport.waitForDialog();
        // Checking option 1 and pressing the positive button applies it; the next request shows
        // that option turns history on.
        ListView options = listIn(picker.getWindow().getDecorView());
        options.setItemChecked(1, true);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits both for a second list request and for the list to be refilled with two rows.
        TestSupport.waitFor("the history", () -> CloudApiStub.requests(LIST).size() == 2 && list.getAdapter().getCount() == 2);
        assertTrue(CloudApiStub.requests(LIST).get(1).query().contains("&bShowHistory=true&"));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ApplyForPaymentDetails details = openDetails(TestSupport.waitForStartedActivity());
        assertEquals("Meal allowance", ((MaterialSpinner) details.findViewById(R.id.spApplyforPaymentPayrollSchedTmpltsLabelItemsSource)).getText().toString());
        // editText42 holds the units: changing it to 3 below is sent as strUnits.
        assertEquals("2", text(details, R.id.editText42));
        assertEquals("Late shifts", text(details, R.id.editText41));
        // For "AEU" the action button reads Save; the manager test expects Approve on the same
        // button.
        assertEquals("Save", text(details, R.id.button9));

        ((EditText) details.findViewById(R.id.editText42)).setText("3");
        details.findViewById(R.id.button9).performClick();
        // The saved body keeps the payment's own UID and template UID, sends the edited units as
        // text, and bApprove is false for this role.
        JSONObject body = sent(details, SAVE);
        assertEquals("9c000000-0000-4000-8000-000000000001", body.getString("strPayrollSchedPaymentUID"));
        assertEquals("9d000000-0000-4000-8000-000000000002", body.getString("strPayrollSchedTmpltUID"));
        assertEquals("3", body.getString("strUnits"));
        assertEquals("2026-02-23", body.getString("dtPaymentReferenceStartDate"));
        assertEquals(false, body.getBoolean("bApprove"));
    }

    @Test
    public void aNewRequestNeedsAnAmountAndIsSentWithoutAnId() throws Exception {
        ApplyForPayment page = openList();
        // The add button opens the details page with no payment chosen; it starts on a template
        // and a preset amount.
        page.findViewById(R.id.btnApplyForPaymentAdd).performClick();
        ApplyForPaymentDetails details = openDetails(TestSupport.waitForStartedActivity());
        assertEquals("Tool allowance", ((MaterialSpinner) details.findViewById(R.id.spApplyforPaymentPayrollSchedTmpltsLabelItemsSource)).getText().toString());
        assertEquals("40", text(details, R.id.editText4));

        ((EditText) details.findViewById(R.id.editText4)).setText("");
        // Saving with an empty amount shows a message dialog and sends no save request.
        details.findViewById(R.id.button9).performClick();
        assertEquals("Please enter the amount.", PayslipTest.message(TestSupport.waitForDialog()));
        assertTrue(CloudApiStub.requests(SAVE).isEmpty());

        ((EditText) details.findViewById(R.id.editText4)).setText("45.50");
        details.findViewById(R.id.button9).performClick();
        JSONObject body = sent(details, SAVE);
        // A new request carries EMPTY_UID in place of a payment id, plus the signed-in employee's
        // id.
        assertEquals(ApplyForPaymentDetails.EMPTY_UID, body.getString("strPayrollSchedPaymentUID"));
        assertEquals("45.50", body.getString("strAmount"));
        assertEquals(SignedIn.ANA.toString(), body.getString("strEmployeeUniqueID"));
    }

    @Test
    public void aManagerApprovesOrDeclinesAPendingRequest() throws Exception {
        // Signing in as "BSU" before the list opens is what makes the details button read Approve.
        SignedIn.as("BSU");
        ListView list = openList().findViewById(R.id.listViewApplyForPayment);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent intent = TestSupport.waitForStartedActivity();
        // Served after the intent is taken but before the details page opens, so only that page
        // reads the "payroll/manager" data.
        TestSupport.serve("payroll/manager");

        ApplyForPaymentDetails details = openDetails(intent);
        assertEquals("Approve", text(details, R.id.button9));
        assertEquals("129.90", text(details, R.id.editText4)); // its own amount, not 2 x 15.50
        details.findViewById(R.id.button9).performClick();
        JSONObject body = sent(details, SAVE);
        // Approving sends bApprove true together with the page's own amount.
        assertEquals(true, body.getBoolean("bApprove"));
        assertEquals("129.90", body.getString("strAmount"));

        // Clears earlier dialogs so waitForDialog below returns the decline confirmation.
        ShadowDialog.reset();
        // The same intent opens a second details page for the decline path.
        ApplyForPaymentDetails again = openDetails(intent);
        again.findViewById(R.id.button23).performClick();
        Dialog confirm = TestSupport.waitForDialog();
        assertEquals("Decline this payment request?", PayslipTest.message(confirm));
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming sends a delete request and closes the page; its parsed body is not used.
        sent(again, "/api/Payroll/PayrollSchedPaymentsDelete");
        // The declined payment's UID travels in the query string, not the body.
        assertTrue(CloudApiStub.requests("/api/Payroll/PayrollSchedPaymentsDelete").get(0).query()
                .contains("&strPayrollSchedPaymentUID=9c000000-0000-4000-8000-000000000001&"));
    }
}
