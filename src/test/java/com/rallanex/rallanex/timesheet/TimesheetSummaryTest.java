/*
 * Robolectric tests of the TimesheetSummary activity as a signed-in "RSU" user. Before each test,
 * open starts the activity and waits until both staff rows are listed and the refresh order
 * reports COMPLETED. The tests then click the header and row check boxes and the batch buttons,
 * and accept the confirm dialog. They check the query strings that CloudApiStub recorded and the
 * item states the activity exposes. After each test, TimesheetSession.quiet lets outstanding
 * answers finish.
 */
package com.rallanex.rallanex.timesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.timesheet.TimesheetSummaryItem;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The staff timesheet summary, as the home menu's "Timesheet Summary" tile opens it. */
@RunWith(RobolectricTestRunner.class)
public class TimesheetSummaryTest {
    /**
     * The second row's employee, whose id also appears second in the strTimesheetsToReview value.
     */
    private static final UUID ARI = UUID.fromString("e0000000-0000-4000-8000-000000000008");
    private TimesheetSummary summary;
    private ListView rows;

    @Before
    public void open() throws Exception {
        TimesheetSession.signedIn("RSU");
        summary = TestSupport.start(TimesheetSummary.class, new Intent(RuntimeEnvironment.getApplication(), TimesheetSummary.class));
        rows = summary.findViewById(R.id.listViewTimesheetSummaryItem);
        // Waiting for both conditions keeps a test from starting while the refresh is still
        // partway through.
        TestSupport.waitFor("the staff rows", () -> rows.getAdapter().getCount() == 2 && summary._nRefreshOrder == TimesheetSummary.REFRESH_ORDER.COMPLETED);
    }

    @After
    public void letTheLastAnswersLand() throws Exception {
        TimesheetSession.quiet();
    }

    /**
     * Rows of type "T" are skipped. allMatch on an empty stream is true, so a list with no other
     * rows counts as all selected either way.
     */
    private boolean allSelected(boolean selected) {
        return summary.getTimesheetSummaryItemsSource().stream().filter(item -> !item.getRowType().equals("T")).allMatch(item -> item.isSelected() == selected);
    }

    /**
     * After the click, the reset drops the shadow's record of this dialog, so the next
     * waitForDialog cannot return it again.
     */
    private void confirm() throws Exception {
        ((AlertDialog) TestSupport.waitForDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowDialog.reset();
    }

    @Test
    public void listsTheStaffThenReviewsAndApprovesTheSelected() throws Exception {
        // Index 0 is the query sent by the first load in open.
        String query = CloudApiStub.requests("/api/Timesheets/TimesheetSummaryQuery").get(0).query();
        // The space in the end time is URL-encoded as %20, so the check compares against the
        // encoded form.
        assertTrue(query, query.contains("&strReportFilterUID=f0000000-0000-4000-8000-000000000001&dtViewingStart=2026-03-02&dtViewingEnd=2026-03-08%2023:59:59&"));
        assertTrue("the first load asks for rosters as transactions", query.contains("&bTransRosterIntoTransactions=true&"));
        assertTrue(TestSupport.showsText(summary, "Mia Tane"));
        assertEquals("23.50", summary.TotalColumnTotal.get());
        // Compares the left edge and width of the header Total with row 1's total cell.
        assertEquals("Total stands over a row total", TimesheetSession.column(summary.findViewById(R.id.tvTimesheetSummaryHeaderTotal)),
                TimesheetSession.column(rows.getChildAt(1).findViewById(R.id.tvTimesheetSummaryTotal)));
        assertEquals("a hidden hour column's total is hidden", View.GONE, summary.findViewById(R.id.textView125).getVisibility());

        summary.findViewById(R.id.cbTimesheetSummaryHeaderSelection).performClick();
        assertTrue("the header box selects every row", allSelected(true));
        summary.findViewById(R.id.btnTimesheetReview).performClick();
        confirm();
        // Each entry is the employee id directly followed by the manager id, ended by ';'. Both
        // rows share the manager set in TimesheetSession.
        assertTrue(TestSupport.waitForRequest("/api/Timesheets/TimesheetSummaryReview").query().contains(
                "&strTimesheetsToReview=e0000000-0000-4000-8000-000000000007a0000000-0000-4000-8000-000000000001;e0000000-0000-4000-8000-000000000008a0000000-0000-4000-8000-000000000001;"));
        // Once the request completes, every non-"T" row must end up unselected.
        TestSupport.waitFor("the reviewed rows", () -> allSelected(false));

        // Two clicks are needed here to leave every row selected again; the count of two approvals
        // below depends on it.
        summary.findViewById(R.id.cbTimesheetSummaryHeaderSelection).performClick();
        summary.findViewById(R.id.cbTimesheetSummaryHeaderSelection).performClick();
        summary.findViewById(R.id.btnTimesheetApprove).performClick();
        confirm();
        // Approval goes out as one request per selected staff row, not as one combined request.
        TestSupport.waitFor("an approval per staff", () -> CloudApiStub.requests("/api/Timesheets/TimesheetSummaryApprove").size() == 2);
        String approve = CloudApiStub.requests("/api/Timesheets/TimesheetSummaryApprove").get(0).query();
        // Only the first recorded request is checked; it names the first row's employee, with the
        // space encoded as %20.
        assertTrue(approve, approve.contains("&nApproveToStatus=30&") && approve.contains("&strEmployeeName=Mia%20Tane&"));
        TestSupport.waitFor("Mia's approved status", () -> summary.getTimesheetSummaryItemsSource().stream().anyMatch(item -> item.getTransactionSummaryStatus() == 30));
    }

    @Test
    public void aRefusalThatNamesNoStaffIsMatchedToTheRowSent() throws Exception {
        // The refusal answers are laid over the plain timesheet set, and only for requests made
        // from here on.
        TestSupport.serve("timesheet/refused", "timesheet");
        // Only row 0 is selected, so the refusal can only refer to that row's staff.
        rows.getChildAt(0).findViewById(R.id.cbTimesheetSummarySelection).performClick();
        summary.findViewById(R.id.btnTimesheetApprove).performClick();
        confirm();
        TestSupport.waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The expected message names the one row that was sent.
        assertEquals("The pay period is closed for Mia Tane",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aStaffNameOpensTheirTimesheet() throws Exception {
        TimesheetSummaryItem second = (TimesheetSummaryItem) rows.getAdapter().getItem(1);
        assertEquals(ARI, second.getEmployeeUniqueID());
        // getView builds a fresh view for position 1 rather than using the on-screen child, and
        // its name cell is clicked directly.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.tvTimesheetSummaryName).performClick();
        Intent opened = TestSupport.waitForStartedActivity();
        assertEquals(Timesheet.class.getName(), opened.getComponent().getClassName());
        // Opening the timesheet must first copy the row's id and name into the Session Clone0
        // fields that Timesheet reads.
        assertEquals(ARI, Session.EmployeeUniqueIDClone0);
        assertEquals("Ari Ngata", Session.EmployeeNameClone0);
    }
}
