/*
 * Drives the forms list page with CloudApiStub answering, and checks the filters sent in each
 * /api/Forms/FormListQuery query string and the rows they return. open and waitForList wait on
 * three things together: the number of list queries recorded, _nRefreshOrder back at COMPLETED,
 * and the row count of the sticky-header list. That way each filter change is checked only after
 * its own reload. A filter is changed through pick, and opening a row is observed as a started
 * FormCheckListDLG intent.
 */
package com.rallanex.rallanex.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cloudapi.CloudApiStub;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

// A tall phone, so the whole list and form show without scrolling.
@Config(qualifiers = "h900dp")
@RunWith(RobolectricTestRunner.class)
public class FormCheckListTest {

    // Home_Menu's Forms/Checklist tile opens the list with a plain intent.
    static FormCheckList open(int rows) throws Exception {
        FormCheckList page = TestSupport.start(FormCheckList.class, new Intent(RuntimeEnvironment.getApplication(), FormCheckList.class));
        waitForList(page, 1, rows);
        return page;
    }

    // Waits for the given number of list queries and the rows the last one gave.
    static void waitForList(FormCheckList page, int queries, int rows) throws Exception {
        StickyListHeadersListView list = page.findViewById(R.id.listViewFormChecklist);
        // Counting the queries matters because the old rows stay in place after a filter change,
        // so the row count alone could match before the new query is even sent.
        TestSupport.waitFor("the forms", () -> CloudApiStub.requests("/api/Forms/FormListQuery").size() == queries
                && page._nRefreshOrder == FormCheckList.REFRESH_ORDER.COMPLETED && list.getAdapter().getCount() == rows);
    }

    /**
     * Returns the query string of the newest list request; it throws if none has been recorded.
     */
    static String lastListQuery() {
        List<CloudApiStub.Request> sent = CloudApiStub.requests("/api/Forms/FormListQuery");
        return sent.get(sent.size() - 1).query();
    }

    /**
     * Clicks the given position of the spinner's drop-down list, the same path a user's choice
     * takes, and that click makes the page reload.
     */
    static void pick(FormCheckList page, int spinner, int row) {
        ((MaterialSpinner) page.findViewById(spinner)).getListView().performItemClick(null, row, row);
    }

    @Test
    public void listsTheFormsOfTheChosenTemplateAndStatusAndOpensOne() throws Exception {
        FormsSession.signedIn("open", "RSU");
        FormCheckList page = open(2);
        // For the RSU role the employee filter is sent empty; the AEU test below shows it filled
        // with the staff member's UID.
        assertTrue(lastListQuery().contains("&strEmployeeUniqueID=&"));
        assertTrue(lastListQuery().endsWith("&strStatus=-1&strFormTemplateUniqueID=00000000-0000-0000-0000-000000000000"));
        TestSupport.waitFor("the rows", () -> TestSupport.showsText(page, "Bob Kerr"));
        assertTrue(TestSupport.showsText(page, "Submitted"));

        // The template list shows "All Forms" first; the pick is kept for the next visit.
        pick(page, R.id.spFormTemplateFilterCombo, 1);
        waitForList(page, 2, 2);
        assertTrue(lastListQuery().endsWith("&strFormTemplateUniqueID=f0000000-0000-4000-8000-000000000002"));
        assertEquals("Site Induction", ((MaterialSpinner) page.findViewById(R.id.spFormTemplateFilterCombo)).getText().toString());
        // Status row 2 is sent as strStatus=20, and the template picked earlier is still sent
        // alongside it.
        pick(page, R.id.spFormStatusFilterCombo, 2);
        waitForList(page, 3, 2);
        assertTrue(lastListQuery().contains("&strStatus=20&strFormTemplateUniqueID=f0000000-0000-4000-8000-000000000002"));

        StickyListHeadersListView list = page.findViewById(R.id.listViewFormChecklist);
        // The click goes to the wrapped ListView, so position 1 is the second form row; that row
        // opens the form ending in 012.
        list.getWrappedList().performItemClick(null, 1, 1);
        Intent opened = TestSupport.waitForStartedActivity();
        assertEquals(FormCheckListDLG.class.getName(), opened.getComponent().getClassName());
        assertEquals("a0000000-0000-4000-8000-000000000012", opened.getStringExtra("formUID"));
        assertTrue(opened.getBooleanExtra("isWithinRallanex", false));
    }

    @Test
    public void aStaffMemberSeesOnlyTheirOwnFormsAndAListErrorIsShown() throws Exception {
        FormsSession.signedIn("open", "AEU");
        FormCheckList page = open(2);
        // For the AEU role the filter is fixed to the current staff member, and the query carries
        // that member's UID.
        assertEquals("Current Staff Member", ((MaterialSpinner) page.findViewById(R.id.spFormFilterOptionCombo)).getText().toString());
        assertTrue(lastListQuery().contains("&strEmployeeUniqueID=" + FormsSession.ANN + "&"));

        FormsSession.signedIn("refused", "RSU");
        // This second page is started without waiting for its list, since with the refused data
        // set the first query ends in an error dialog.
        FormCheckList refused = TestSupport.start(FormCheckList.class, new Intent(RuntimeEnvironment.getApplication(), FormCheckList.class));
        assertEquals("The form list is not available right now.", FormsSession.message());
        // The error ends the load, so another status asks for the list again.
        pick(refused, R.id.spFormStatusFilterCombo, 2);
        TestSupport.waitFor("the list again", () -> CloudApiStub.requests("/api/Forms/FormListQuery").size() == 2);
    }
}
