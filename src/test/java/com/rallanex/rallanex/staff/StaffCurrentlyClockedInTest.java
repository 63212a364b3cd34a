/*
 * Covers the page listing staff who are currently clocked in, for an RSU supervisor whose own
 * department is one manager and who also manages NORTH_YARD. The @Before builds on
 * StaffClockSession.signedIn with the current-clocking answers, then overrides the role, viewing
 * period and start, week-one date and manager list. open starts the page and waits for the first
 * load. Tests then check the recorded StaffCurrentlyClockedInQuery requests, the rows drawn and
 * the Session fields set when a row opens a timesheet. pickSortOrder and sort drive the sort
 * picker and read the requests it causes.
 */
package com.rallanex.rallanex.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;

import cloudapi.CloudApiStub;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.Model_spManagerCombo;
import com.rallanex.rallanex.timesheet.StaffClockSession;
import com.rallanex.rallanex.timesheet.Timesheet;

import java.util.UUID;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StaffCurrentlyClockedInTest {
    /**
     * Kept as strings because they are compared with Session.EmployeeUniqueIDClone0.toString()
     * after a row is opened.
     */
    static final String ANA = "0c4a8e2f-1d3b-4f5a-9e7c-6b8d0a2c4e6f";
    static final String TOM = "5d7f9b1c-3e5a-4c7e-8a0c-2e4a6c8e0a2c";
    /**
     * The second manager; a row of its staff makes the page switch to it before opening the
     * timesheet.
     */
    static final UUID NORTH_YARD = UUID.fromString("8f0e1d2c-3b4a-4958-8776-655443322110");

    // A supervisor (RSU) of the Harbour Depot, who also manages the North Yard, has signed in.
    @Before
    public void signedIn() throws Exception {
        StaffClockSession.signedIn("clocking/current", "");
        Session.NavigationDetails.strUserRole = "RSU";
        Session.ManagerNameClone0 = "Harbour Depot";
        Session.NavigationDetails.nViewingPeriodDefault = 7;
        Session.NavigationDetails.dtViewingStartDefault = new DateTime(2026, 12, 14, 0, 0);
        Session.Week1Date = new DateTime(2026, 1, 5, 0, 0);
        // The only entry in ManagerItemsSource; it gets a fixed uid, and its week1Date is the same
        // object as Session.Week1Date.
        Model_spManagerCombo northYard = new Model_spManagerCombo(NORTH_YARD, "North Yard", "Pacific/Auckland", "-CK-", "Weekly", "RSU", 1, new UUID(0, 0), true);
        northYard.uid = UUID.fromString("2a4c6e80-1b3d-4f5a-8c7e-9d0b1a2c3e4f");
        northYard.week1Date = Session.Week1Date;
        Session.ManagerItemsSource = new ObservableArrayList<>();
        Session.ManagerItemsSource.add(northYard);
        Session.IsManagerChanged = false;
    }

    // Home_Menu's Currently Checked In tile opens the page with a plain intent.
    static StaffCurrentlyClockedIn open() throws InterruptedException {
        StaffCurrentlyClockedIn page = TestSupport.start(StaffCurrentlyClockedIn.class, new Intent(RuntimeEnvironment.getApplication(), StaffCurrentlyClockedIn.class));
        // Returns once both the adapter exists and the refresh state is COMPLETED, so callers can
        // read rows and requests right away.
        TestSupport.waitFor("the clocked-in staff", () -> page.staffCurrentlyClockedInAdapter != null && page._nRefreshOrder == StaffCurrentlyClockedIn.REFRESH_ORDER.COMPLETED);
        return page;
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the row has no view with that id.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheStaffOfTheChosenDeviceAndOpensOnesTimesheet() throws Exception {
        StaffCurrentlyClockedIn page = open();
        assertEquals("Harbour Depot", page.tvNavigationDepartmentName.getText().toString());
        // The first load asks for the default device, whose id ends the query.
        assertTrue(CloudApiStub.requests("/api/Timesheets/StaffCurrentlyClockedInQuery").get(0).query().endsWith("&strDeviceUniqueID=00000000-0000-0000-0000-000000000001"));
        ListView list = page.findViewById(R.id.listViewStaffCurrentlyClockedIn);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The name cell shows the reference number in brackets after the name, while the reference
        // cell shows it alone.
        assertEquals("Ana Lee (E104)", text(row, R.id.tvStaffCurrentlyClockedInEmployeeName));
        assertEquals("(E104)", text(row, R.id.tvStaffCurrentlyClockedInEmployeeReferenceNo));
        assertEquals("Front Gate Kiosk", text(row, R.id.tvStaffCurrentlyClockedInDevice));
        assertEquals("07:00 - 15:30", text(row, R.id.tvStaffCurrentlyClockedInRosterDetailTimeDisplay));
        // The clock-in time shows as a short weekday and hour:minute.
        assertEquals("Mon 07:05", text(row, R.id.tvStaffCurrentlyClockedInClockingDateTime));

        MaterialSpinner devices = page.findViewById(R.id.spStaffCurrentClockedInManagerCombo);
        devices.expand();
        // The drop-down leaves out the device already chosen.
        devices.getListView().performItemClick(null, 0, 0);
        assertEquals("Front Gate Kiosk", devices.getText().toString());
        // Choosing another device causes a second query, at index 1, that ends with that device's
        // id.
        TestSupport.waitFor("the device's staff", () -> CloudApiStub.requests("/api/Timesheets/StaffCurrentlyClockedInQuery").size() == 2);
        assertTrue(CloudApiStub.requests("/api/Timesheets/StaffCurrentlyClockedInQuery").get(1).query().endsWith("&strDeviceUniqueID=4e8d2c1a-7b6f-4a3e-9d2c-1b0a9f8e7d6c"));
        // Also waits for the reloaded list, so the row tapped below belongs to the new load.
        TestSupport.waitFor("the list again", () -> page._nRefreshOrder == StaffCurrentlyClockedIn.REFRESH_ORDER.COMPLETED && list.getAdapter().getCount() == 2);

        // Row 0 belongs to the signed-in manager, so it opens Timesheet directly and copies the
        // employee, name and viewing start into the clone-0 fields.
        list.performItemClick(null, 0, 0);
        // getNextStartedActivity also removes the intent from Robolectric's queue of started
        // activities.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Timesheet.class.getName(), next.getComponent().getClassName());
        assertEquals(ANA, Session.EmployeeUniqueIDClone0.toString());
        assertEquals("Ana Lee", Session.EmployeeNameClone0);
        assertEquals(new DateTime(2026, 12, 14, 0, 0), Session.dtViewingStartClone0);
    }

    // The page starts on "oldest to newest", the option the picker shows checked.
    @Test
    public void eachSortOptionAsksForItsOrder() throws Exception {
        StaffCurrentlyClockedIn page = open();
        // sort(i) is the i-th recorded query: 0 from opening, 1 after picking option 1, 2 after
        // picking option 0 again.
        assertTrue(sort(0), sort(0).contains("&strSort=DateTimeAsc&"));
        pickSortOrder(page, 1);
        assertTrue(sort(1), sort(1).contains("&strSort=DateTimeDesc&"));
        pickSortOrder(page, 0);
        assertTrue(sort(2), sort(2).contains("&strSort=DateTimeAsc&"));
    }

    static String sort(int index) {
        return CloudApiStub.requests("/api/Timesheets/StaffCurrentlyClockedInQuery").get(index).query();
    }

    static void pickSortOrder(StaffCurrentlyClockedIn page, int option) throws InterruptedException {
        // Counts the queries before the tap, so the wait below knows when exactly one more has
        // arrived.
        int sent = CloudApiStub.requests("/api/Timesheets/StaffCurrentlyClockedInQuery").size();
        page.ibtnStaffCurrentlyClockedSortOrder.performClick();
        AlertDialog picker = (AlertDialog) TestSupport.waitForDialog();
        // The options are the first ListView found in the dialog's view tree; checking one and
        // pressing OK makes the choice.
        ListView options = StaffMenuTest.find(picker.getWindow().getDecorView(), ListView.class);
        options.setItemChecked(option, true);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor("the sorted list", () -> CloudApiStub.requests("/api/Timesheets/StaffCurrentlyClockedInQuery").size() == sent + 1
                && page._nRefreshOrder == StaffCurrentlyClockedIn.REFRESH_ORDER.COMPLETED);
    }

    @Test
    public void staffOfAnotherManagerSwitchesToThatManagerFirst() throws Exception {
        StaffCurrentlyClockedIn page = open();
        ListView list = page.findViewById(R.id.listViewStaffCurrentlyClockedIn);
        // Row 1 belongs to NORTH_YARD, so the tap first sends SetSelectedManager with that manager
        // and the RSU role.
        list.performItemClick(null, 1, 1);
        String selected = TestSupport.waitForRequest("/api/Navigation/SetSelectedManager").query();
        assertTrue(selected, selected.contains("&strManagerUniqueID=" + NORTH_YARD + "&strUserAccessRole=RSU"));
        // peekNextStartedActivity leaves the intent queued, so the check below can still take it
        // with getNextStartedActivity.
        TestSupport.waitFor("the timesheet", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The security profile is also fetched for the new manager before the timesheet opens.
        assertTrue(TestSupport.waitForRequest("/api/Security/SecurityProfileQuery").query().contains("&strSelectedManagerUID=" + NORTH_YARD));
        assertEquals(Timesheet.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(NORTH_YARD, Session.ManagerUniqueIDClone0);
        assertEquals(TOM, Session.EmployeeUniqueIDClone0.toString());
    }

    @Test
    public void aServerErrorIsShown() throws Exception {
        // The failing answers replace the default set before the page starts.
        TestSupport.serve("clocking/failing");
        TestSupport.start(StaffCurrentlyClockedIn.class, new Intent(RuntimeEnvironment.getApplication(), StaffCurrentlyClockedIn.class));
        // The error dialog appears after the query answers, so the test polls for it.
        TestSupport.waitFor("the error", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Your session has expired, please sign in again", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
