/*
 * Opens the roster kiosk for the employee signed in by JobManagementTest.signIn and checks,
 * against the requests CloudApiStub records, the first kiosk query, the four day cells, the switch
 * into one day's shift grid and back, and the query that follows a date picked in the date dialog.
 * The page's ShowRosterKioskItemsDetails flag tells which of the two grids is in view.
 */
package com.rallanex.rallanex.rosters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.timesheet.JobManagementTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Roster kiosk: the page the home menu's "Roster" tile opens for an employee (AEU). */
@RunWith(RobolectricTestRunner.class)
public class RosterKioskTest {

    @Before
    public void signIn() throws Exception {
        TestSupport.serve("jobs");
        JobManagementTest.signIn("AEU");
    }

    @Test
    public void showsTheRosterForTheChosenDate() throws Exception {
        RosterKiosk page = TestSupport.start(RosterKiosk.class, new Intent(RuntimeEnvironment.getApplication(), RosterKiosk.class));
        GridView days = page.findViewById(R.id.gridViewRosterKiosk);
        // Waits for an adapter and four day cells before any cell is read.
        TestSupport.waitFor("the roster", () -> days.getAdapter() != null && days.getAdapter().getCount() == 4);
        // Compared whole: session, employee, manager, switches and the viewing start must all
        // match.
        assertEquals("strSession=5c1e0a52-0000-4000-8000-000000000009&clone=1&strEmployeeUniqueID=e0000000-0000-0000-0000-000000000001"
                + "&strManagerUniqueID=a0000000-0000-0000-0000-000000000001&strManagerSwitches=-SFR-&dtViewingStart=2026-03-02",
                CloudApiStub.requests("/api/Rosters/RosterKioskQuery").get(0).query());
        // Cells are built with a null convertView, so their text comes straight from the adapter's
        // binding.
        View monday = days.getAdapter().getView(0, null, days);
        assertEquals("Mon 02, Mar", ((TextView) monday.findViewById(R.id.rosterkiosk_roster_start_date)).getText().toString());
        assertEquals("Day shift", ((TextView) monday.findViewById(R.id.rosterkiosk_roster_text)).getText().toString());
        View thursday = days.getAdapter().getView(3, null, days);
        assertEquals("Unpublished", ((TextView) thursday.findViewById(R.id.rosterkiosk_roster_role_name_published)).getText().toString());

        // Clicking the second day turns ShowRosterKioskItemsDetails on and fills the shift grid,
        // here with two shifts; Back turns it off again.
        days.performItemClick(days.getAdapter().getView(1, null, days), 1, 1);
        GridView shifts = page.findViewById(R.id.gridViewRosterItemKiosk);
        assertTrue(page.ShowRosterKioskItemsDetails.get());
        assertEquals(2, shifts.getAdapter().getCount());
        page.findViewById(R.id.btnRosterKioskItemHeaderBack).performClick();
        assertTrue(!page.ShowRosterKioskItemsDetails.get());

        page.findViewById(R.id.imageButton).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is the third month.
        picker.getDatePicker().updateDate(2026, 2, 18);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for a second kiosk query and for the page's refresh to reach COMPLETED.
        TestSupport.waitFor("the roster of the chosen week", () -> CloudApiStub.requests("/api/Rosters/RosterKioskQuery").size() == 2
                && page._nRefreshOrder == RosterKiosk.REFRESH_ORDER.COMPLETED);
        // The viewing start sent is not the picked day but the Monday two days before it, as the
        // first query's start is a Monday.
        assertTrue(CloudApiStub.requests("/api/Rosters/RosterKioskQuery").get(1).query().endsWith("&dtViewingStart=2026-03-16"));
    }
}
