/*
 * Gives the timesheet tests a signed-in Session and two helpers they call around each test.
 * signedIn serves the "timesheet" data set and builds a fresh Model_NavigationDetails for a
 * seven-day viewing window. It copies the same employee, manager, dates and period into Session's
 * Clone0 fields, so code reading either source agrees. It also replaces the page access list and
 * the column headers. column reduces a cell to its horizontal position so header-over-row
 * alignment can be compared with assertEquals. quiet blocks until the stubbed cloud API has had no
 * new request for over a second, so late answers cannot land in the next test's Session.
 */
package com.rallanex.rallanex.timesheet;

import android.view.View;

import androidx.databinding.ObservableArrayList;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.ClsTSColumns;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.Model_NavigationDetails;
import com.rallanex.rallanex.model.Model_SecurityAccessPage;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the timesheet tests share: the Session that sign-in and Main leave for a user of the given
 * role, with full access to the timesheet page, viewing employee Mia Tane's week of 2 to 8 March
 * 2026 under her manager, with the column headers Main loads (TimesheetColumnLabels).
 */
public final class TimesheetSession {
    public static final UUID EMPLOYEE = UUID.fromString("e0000000-0000-4000-8000-000000000007");
    public static final UUID MANAGER = UUID.fromString("a0000000-0000-4000-8000-000000000001");

    private TimesheetSession() {
    }

    /**
     * role is the only input that changes between callers; the tests pass "RSU" or "AEU".
     */
    public static void signedIn(String role) throws Exception {
        TestSupport.serve("timesheet");
        ShadowDialog.reset();
        // A new object each call, so no field set by an earlier test carries over.
        Model_NavigationDetails details = new Model_NavigationDetails();
        details.strUserRole = role;
        details.strAccessSwitches = "";
        details.strCustomerSwitches = "";
        details.strKioskEmployeeUniqueIDs = "";
        details.strSelectedManagerSwitchesDefault = "";
        details.errorMessage = "";
        details.strEmployeeIDs = "";
        details.nViewingPeriodDefault = 7;
        details.nCustomerStartDOWDefault = 1;
        details.strCustomerName = "Harbour Cafe";
        // Joda's constructor without a zone uses the JVM default zone. The end is 23:59:59 so that
        // the whole last day falls inside the window.
        details.dtViewingStartDefault = new DateTime(2026, 3, 2, 0, 0);
        details.dtViewingEndDefault = new DateTime(2026, 3, 8, 23, 59, 59);
        Session.NavigationDetails = details;
        Session.SessionID = "5e551000-0000-4000-8000-000000000007";
        Session.EmployeeUniqueIDClone0 = EMPLOYEE;
        Session.EmployeeNameClone0 = "Mia Tane";
        Session.EmployeeReferenceNoClone0 = "E7";
        Session.ManagerUniqueIDClone0 = MANAGER;
        Session.ManagerSwitchesClone0 = "";
        Session.ManagerTimeZoneClone0 = "Pacific/Auckland";
        Session.ViewingPeriodClone0 = 7;
        Session.CustomerStartDOWClone0 = 1;
        Session.PayFrequencyClone0 = "Weekly";
        // Week1Date and both Clone0 dates share the details' DateTime instances, which is harmless
        // because Joda DateTime is immutable.
        Session.Week1Date = details.dtViewingStartDefault;
        Session.dtViewingStartClone0 = details.dtViewingStartDefault;
        Session.dtViewingEndClone0 = details.dtViewingEndDefault;
        Session.IsManagerChanged = false;
        // Replaces the list outright, so the timesheet page entry with access "FUL" is the only
        // page access present.
        Class_Security._ilAccessPages = new ObservableArrayList<>();
        Class_Security._ilAccessPages.add(new Model_SecurityAccessPage("/Timesheets/Timesheets", false, "", "Staff", "FUL", "", "Timesheets"));
        // Nine slots, each filled in the loop below, so no index from 0 to 8 is null. Only slot 0
        // carries a real column, "ORD"; the tests check for that column's text.
        Session.ColumnHeaders = new ClsTSColumns[9];
        Session.ColumnHeaders[0] = new ClsTSColumns(1, "ORD", "Ordinary Hours", "+", 1, true);
        for (int i = 1; i < 9; i++) {
            Session.ColumnHeaders[i] = new ClsTSColumns(0, "", "", "", 0, false);
        }
    }

    /** Where a grid cell stands on screen: its left edge and its width. */
    public static List<Integer> column(View cell) {
        // getLocationOnScreen fills [x, y]. Only x and the width are kept, so two cells in
        // different rows compare equal when they line up horizontally.
        int[] at = new int[2];
        cell.getLocationOnScreen(at);
        return Arrays.asList(at[0], cell.getWidth());
    }

    /** Lets the page's last answers land before the next test changes the Session under them. */
    public static void quiet() throws Exception {
        // These are single-element arrays because the lambda can capture only effectively final
        // locals. seen starts at -1, so the first poll always counts as a change and sets since.
        int[] seen = {-1};
        long[] since = {0};
        TestSupport.waitFor("the page to go quiet", () -> {
            if (CloudApiStub.requests().size() != seen[0]) {
                seen[0] = CloudApiStub.requests().size();
                since[0] = System.currentTimeMillis();
            }
            // Any new request restarts the one-second window. For example, with requests at 0 ms
            // and 600 ms, the check first passes after 1600 ms.
            return System.currentTimeMillis() - since[0] > 1000;
        });
    }
}
