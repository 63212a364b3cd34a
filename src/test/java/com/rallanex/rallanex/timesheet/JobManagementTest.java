/*
 * Tests the job management list and its details page under Robolectric, with the API stub serving
 * the jobs answers. The list loads a day's jobs for the selected department, and a tapped job
 * opens its details with the job's cost code. On the details page a staff row is edited and then
 * saved or refused, and on the list a new job is added by name. signIn writes the Session a
 * sign-in would leave, and the list page's refresh state reaching COMPLETED marks the end of its
 * loading before a test acts on it.
 */
package com.rallanex.rallanex.timesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.home.SignedIn;
import com.rallanex.rallanex.model.Model_NavigationDetails;
import com.rallanex.rallanex.model.Model_SecurityAccessPage;

import java.util.ArrayList;
import java.util.UUID;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job management: the page the home menu's "/Timesheets/JobManagement" route opens, and its details page. */
@RunWith(RobolectricTestRunner.class)
public class JobManagementTest {

    /** Session as sign-in leaves it for a roster supervisor viewing the week of 2 March 2026. */
    public static void signIn(String role) {
        Session.SessionID = "5c1e0a52-0000-4000-8000-000000000009";
        Model_NavigationDetails nav = new Model_NavigationDetails();
        nav.strUserRole = role;
        nav.guidSelectedManagerUIDDefault = UUID.fromString("a0000000-0000-0000-0000-000000000001");
        nav.guidSelectedEmployeeUIDDefault = UUID.fromString("e0000000-0000-0000-0000-000000000001");
        nav.strSelectedEmployeeNameDefault = "Kim Lee";
        nav.dtViewingStartDefault = new DateTime(2026, 3, 2, 0, 0);
        nav.dtViewingEndDefault = new DateTime(2026, 3, 8, 0, 0);
        nav.nViewingPeriodDefault = 7;
        nav.nCustomerStartDOWDefault = 1;
        nav.strCustomerSwitches = "";
        Session.NavigationDetails = nav;
        Session.ManagerNameClone0 = "Field Crew";
        Session.ManagerUniqueIDClone0 = nav.guidSelectedManagerUIDDefault;
        Session.ManagerSwitchesClone0 = "-SFR-";
        Session.EmployeeUniqueIDClone0 = nav.guidSelectedEmployeeUIDDefault;
        Session.dtViewingStartClone0 = nav.dtViewingStartDefault;
        Session.dtViewingEndClone0 = nav.dtViewingEndDefault;
        Session.ViewingPeriodClone0 = 7;
        Session.PayFrequencyClone0 = "Weekly";
        // Dialogs are cleared so that getLatestDialog in aRowWithoutARoleIsRefused can only return
        // a dialog the page showed in that test.
        ShadowDialog.reset();
    }

    @Before
    public void setUp() throws Exception {
        // The stub answers are chosen before sign-in, so the page started in each test reads the
        // jobs set.
        TestSupport.serve("jobs");
        signIn("RSU");
    }

    private JobManagementDetails openFirstJob() throws Exception {
        JobManagement page = TestSupport.start(JobManagement.class, new Intent(RuntimeEnvironment.getApplication(), JobManagement.class));
        ListView jobs = page.findViewById(R.id.listViewJobManagement);
        TestSupport.waitFor("the jobs", () -> jobs.getAdapter() != null && jobs.getAdapter().getCount() == 1
                && page._nRefreshOrder == JobManagement.REFRESH_ORDER.COMPLETED);
        // getView with no recycled view builds a fresh row from the adapter, which is then clicked
        // with the position the list would report.
        View row = jobs.getAdapter().getView(0, null, jobs);
        assertEquals("North Depot", ((TextView) row.findViewById(R.id.tvJobManagementLocationName)).getText().toString());
        // The regex keeps only the dtJobManagement value of the first list query: a query holding
        // "&dtJobManagement=2026-03-02&" yields 2026-03-02, the viewing start that signIn sets.
        assertEquals("2026-03-02", CloudApiStub.requests("/api/Timesheets/JobManagementItemsQuery").get(0).query().replaceAll(".*dtJobManagement=([^&]*).*", "$1"));
        jobs.performItemClick(row, 0, 0);
        Intent details = TestSupport.waitForStartedActivity();
        // The details page learns which job to show from the _strCostCode extra, FEN-01 for the
        // only job served.
        assertEquals("FEN-01", details.getStringExtra("_strCostCode"));
        return TestSupport.start(JobManagementDetails.class, details);
    }

    private static ListView staff(JobManagementDetails details) throws Exception {
        ListView list = details.findViewById(R.id.listViewJobManagementDetails);
        // The served job has two staff rows: row 0 has a role and row 1 has none.
        TestSupport.waitFor("the staff of the job", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        return list;
    }

    @Test
    public void theHomeMenuTileOpensTheJobList() throws Exception {
        // A supervisor below RSU (which passes every access check) whose security profile gives the page.
        SignedIn.as("CSU");
        Class_Security._ilAccessPages.add(new Model_SecurityAccessPage("/Timesheets/JobManagement", false, "", "Staff", "FUL", "", "Job Management"));
        Intent opening = SignedIn.openTile("Job Management");
        assertEquals(JobManagement.class.getName(), opening.getComponent().getClassName());
        // The stub is pointed at the jobs answers again after the home sign-in, before the opened
        // page loads.
        TestSupport.serve("jobs");
        JobManagement page = TestSupport.start(JobManagement.class, opening);
        ListView jobs = page.findViewById(R.id.listViewJobManagement);
        TestSupport.waitFor("the jobs", () -> jobs.getAdapter() != null && jobs.getAdapter().getCount() == 1);
        assertEquals("North Depot", ((TextView) jobs.getAdapter().getView(0, null, jobs).findViewById(R.id.tvJobManagementLocationName)).getText().toString());
    }

    @Test
    public void listsTheJobsOpensOneAndSavesAStaffRow() throws Exception {
        JobManagementDetails details = openFirstJob();
        ListView list = staff(details);
        // Tapping a staff row puts the details page into edit mode for that row.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(details.IsEditMode.get());
        details.findViewById(R.id.button26).performClick();
        String query = TestSupport.waitForRequest("/api/Timesheets/JobManagementUpdateTimesheetItem").query();
        // The start and end times are URL-encoded, %3A being the colon, so 07:00 and 15:30 end the
        // query.
        assertTrue(query, query.contains("&strEmployeeUniqueID=e0000000-0000-0000-0000-000000000002&")
                && query.contains("&strCostCodeUID=c0000000-0000-0000-0000-000000000001&dtJobManagement=2026-03-02&")
                && query.contains("&strRoleUniqueID=20000000-0000-0000-0000-000000000001&")
                && query.endsWith("&strStartTime=07%3A00&strEndTime=15%3A30"));
        TestSupport.waitFor("the edit panel to close", () -> !details.IsEditMode.get());
    }

    @Test
    public void aRowWithoutARoleIsRefused() throws Exception {
        JobManagementDetails details = openFirstJob();
        ListView list = staff(details);
        // Row 1 has no role, so its save is refused on the device and no request goes out.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        details.findViewById(R.id.button26).performClick();
        // The dialog is read at once without a wait, because the refusal is shown during the click
        // itself.
        assertEquals("Please select a role.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(CloudApiStub.requests("/api/Timesheets/JobManagementUpdateTimesheetItem").isEmpty());
    }

    /**
     * Depth-first search for the first EditText under a view; a view that is neither an EditText
     * nor a ViewGroup skips the loop and yields null.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void addsAJobByItsLocationName() throws Exception {
        JobManagement page = TestSupport.start(JobManagement.class, new Intent(RuntimeEnvironment.getApplication(), JobManagement.class));
        TestSupport.waitFor("the jobs", () -> page._nRefreshOrder == JobManagement.REFRESH_ORDER.COMPLETED);
        ArrayList<View> add = new ArrayList<>();
        // The Add control is found by its text anywhere in the window, and the first match is
        // taken.
        page.getWindow().getDecorView().findViewsWithText(add, "Add", View.FIND_VIEWS_WITH_TEXT);
        add.get(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // editText takes the first text field in the add dialog's window.
        editText(dialog.getWindow().getDecorView()).setText("South Yard");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String query = TestSupport.waitForRequest("/api/Timesheets/JobManagementSave").query();
        // Form encoding turns the space in South Yard into +, and the owner is the selected
        // department's ID from signIn.
        assertTrue(query, query.contains("&strCostCodeName=South+Yard&strCostCodeOwnerUniqueID=a0000000-0000-0000-0000-000000000001"));
        // A second list query together with COMPLETED shows the page loaded the jobs again after
        // saving.
        TestSupport.waitFor("the reload", () -> CloudApiStub.requests("/api/Timesheets/JobManagementItemsQuery").size() == 2
                && page._nRefreshOrder == JobManagement.REFRESH_ORDER.COMPLETED);
    }
}
