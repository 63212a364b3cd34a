/*
 * Tests the expense claim list opened from the home screen's Expense Claims tile. @Before signs in
 * and adds the page to the security access list. The first test checks the two loaded claims and
 * the list query, changes the filter so the list is fetched again, and opens a claim. The second
 * test serves an empty answer and checks that the page reports it and takes touches again. row()
 * renders one adapter position and reads its number, date and status.
 */
package com.rallanex.rallanex.expenseclaims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.home.SignedIn;
import com.rallanex.rallanex.model.Model_SecurityAccessPage;
import com.rallanex.rallanex.model.cloudmodel.ExpenseClaimDateItem;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class ExpenseClaimListTest {
    @Before
    public void signIn() throws Exception {
        // An employee whose security profile gives the expense claims page.
        SignedIn.as("AEU");
        Class_Security._ilAccessPages.add(new Model_SecurityAccessPage("/ExpenseClaims/ExpenseClaims", false, "", "Expense Claims (Submitter)", "FUL", "", "Expense Claims"));
    }

    private static String row(StickyListHeadersListView list, int position) {
        // A fresh row view is built for the position, with no recycled view, and its three text
        // fields are joined with spaces, as in 'Claim #7 … Pending'.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tvExpenseClaimItemNumber)).getText() + " "
                + ((TextView) row.findViewById(R.id.tvExpenseClaimItemDate)).getText() + " "
                + ((TextView) row.findViewById(R.id.tvExpenseClaimItemStatus)).getText();
    }

    @Test
    public void theHomeMenuOpensTheListWhichFiltersTheClaimsAndOpensOne() throws Exception {
        Intent opening = SignedIn.openTile("Expense Claims");
        // The expense fixture is served before the page starts, since the list query is already
        // logged once the page has started.
        TestSupport.serve("expense");
        ExpenseClaimList page = TestSupport.start(ExpenseClaimList.class, opening);
        StickyListHeadersListView list = page.findViewById(R.id.listViewExpenseClaimList);
        TestSupport.waitFor("the claims", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("Claim #7 02/03/2026 Pending", row(list, 0));
        assertEquals("Claim #6 14/12/2025 Waiting Approval", row(list, 1));
        // The first list query asks for page 0 of size 15 with filter 3, for the session and its
        // clone employee, with all three role flags false.
        assertEquals("strSession=" + Session.SessionID + "&clone=1&strSelectedEmployeeUID=" + Session.EmployeeUniqueIDClone0 + "&bAddNew=false&nPageNumber=0"
                        + "&nExpClaimFilter=3&bIsFinanceApprover=false&bIsPayrollProcessor=false&bIsHRSuperuser=false&nPageSize=15",
                CloudApiStub.requests("/api/ExpenseClaims/ExpenseClaimsListQuery").get(0).query());

        // The filter picker offers its two choices; picking one loads the list again.
        ArrayList<View> filter = new ArrayList<>();
        // The filter control is found by its content description. Its dialog lists the choices in
        // a ListView, where position 1 is Show All.
        page.getWindow().getDecorView().findViewsWithText(filter, "Filter", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        filter.get(0).performClick();
        ListView options = Claims.find(TestSupport.waitForDialog().getWindow().getDecorView(), ListView.class);
        assertEquals("Show All", options.getItemAtPosition(1));
        options.setItemChecked(1, true);
        // Checking the item and confirming sets the page's selected filter and sends a second list
        // query.
        Claims.press(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitFor("the filter picked", () -> page.SelectedExpenseClaimListFilter.equals("Show All"));
        TestSupport.waitFor("the list again", () -> CloudApiStub.requests("/api/ExpenseClaims/ExpenseClaimsListQuery").size() == 2);

        TestSupport.waitFor("the claims again", () -> list.getAdapter().getCount() == 2);
        // Position 1 is claim #6, and its item travels in the intent extra the detail page reads.
        list.getWrappedList().performItemClick(null, 1, 1);
        Intent intent = TestSupport.waitForStartedActivity();
        assertEquals(ExpenseClaimDetailPage.class.getName(), intent.getComponent().getClassName());
        assertEquals(6, ((ExpenseClaimDateItem) intent.getSerializableExtra("ExpenseClaimDateItem")).expClaimNumber);
    }

    @Test
    public void anEmptyAnswerEndsTheLoading() throws Exception {
        Intent opening = SignedIn.openTile("Expense Claims");
        TestSupport.serve("expense/empty", "expense");
        ExpenseClaimList page = TestSupport.start(ExpenseClaimList.class, opening);
        // With the empty answer, the page shows the load problem message.
        assertEquals("There is a problem loading the Expense Claim List", Claims.dialogMessage());
        // The window takes touches again.
        assertEquals(0, page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
