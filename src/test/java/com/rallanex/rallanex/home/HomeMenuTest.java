/*
 * Robolectric tests of the home page, Home_Menu. Each test signs in through SignedIn with a role
 * code, builds the activity, and checks what it shows or does: its tiles, a tile's badge, the
 * pages the tiles start, or an error dialog. SignedIn.as runs before the activity is built,
 * because the page reads Session and Class_Security while it sets itself up. The page loads its
 * data in the background, so each check follows a waitFor that polls a labelled condition until it
 * holds.
 */
package com.rallanex.rallanex.home;

import static com.rallanex.rallanex.home.SignedIn.request;
import static com.rallanex.rallanex.home.SignedIn.startedActivity;
import static com.rallanex.rallanex.home.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;

import cloudapi.CloudApiStub;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.NavMenuItem;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.leave.LeaveBalances;
import com.rallanex.rallanex.payroll.Payslip;
import com.rallanex.rallanex.staff.StaffDetails;
import com.rallanex.rallanex.timesheet.Timesheet;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {
    /** Home_Menu as Main opens it, once its tiles are shown. */
    static Home_Menu open() throws Exception {
        Home_Menu home = Robolectric.buildActivity(Home_Menu.class, new Intent(RuntimeEnvironment.getApplication(), Home_Menu.class)).setup().get();
        waitFor("the tiles", () -> ((GridView) home.findViewById(R.id.gridViewHomeMenu)).getAdapter() != null);
        return home;
    }

    /**
     * Collects each item's toString in position order. An adapter with no items gives an empty
     * list.
     */
    static List<String> names(ListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(adapter.getItem(i).toString());
        }
        return names;
    }

    @Test
    public void employeeSeesTheTilesSecurityAllowsWithBadgesAndEachTileOpensItsPage() throws Exception {
        SignedIn.as("AEU");
        Home_Menu home = open();
        GridView grid = home.findViewById(R.id.gridViewHomeMenu);
        List<String> tiles = new ArrayList<>();
        // Reads MenuName from each NavMenuItem rather than toString, so the list asserted below is
        // the adapter's position order.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            tiles.add(((NavMenuItem) grid.getAdapter().getItem(i)).MenuName);
        }
        assertEquals(List.of("My Messages", "Check In / Out", "Leave Balances", "Payslips", "Staff Details", "Timesheets"), tiles);
        request("/api/Security/MenuItemQuery");
        // The messages (2), the policy documents (1) and, answering last, the accident actions (4).
        waitFor("the message badge", () -> grid.getChildCount() > 0
                && ((TextView) grid.getChildAt(0).findViewById(R.id.home_menu_item_counts)).getText().toString().equals("7"));

        // These four pages sit at grid positions 2 to 5. The loop's i + 2 skips the first two
        // tiles: for i = 0 it clicks position 2, Leave Balances, and for i = 3 it clicks position
        // 5, Timesheets.
        Class<?>[] pages = {LeaveBalances.class, Payslip.class, StaffDetails.class, Timesheet.class};
        for (int i = 0; i < pages.length; i++) {
            grid.performItemClick(null, i + 2, 0);
            // The intent from startedActivity must name the page at the same index in pages.
            assertEquals(pages[i].getName(), startedActivity().getComponent().getClassName());
        }
    }

    /**
     * True only when the latest dialog exists, is showing, and its message view holds exactly this
     * text. A dismissed dialog or a different message gives false, so a waitFor on this keeps
     * polling.
     */
    static boolean showsDialog(String message) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().equals(message);
    }

    @Test
    public void anEmployeeWithNoKioskOrDefaultEmployeeStillGetsTheTiles() throws Exception {
        SignedIn.as("AEU");
        // The chained assignment gives both session fields the same value before the page opens.
        // The page must still build all six tiles.
        Session.EmployeeUniqueIDClone0 = Session.NavigationDetails.guidSelectedEmployeeUIDDefault = new UUID(0L, 0L);
        assertEquals(6, ((GridView) open().findViewById(R.id.gridViewHomeMenu)).getAdapter().getCount());
    }

    @Test
    public void aSecurityProfileErrorIsShownAfterSixRetriesAndNoMoreAreSent() throws Exception {
        SignedIn.as("AEU");
        TestSupport.serve("main/security-error", "main");
        // As a manager change leaves it: the profile is loaded again.
        Class_Security._ilAccessPages = new ObservableArrayList<>();
        // Built without open, because this test waits for the error dialog and not for the grid's
        // adapter.
        Robolectric.buildActivity(Home_Menu.class, new Intent(RuntimeEnvironment.getApplication(), Home_Menu.class)).setup();
        waitFor("the profile's error", () -> showsDialog("Your security profile could not be loaded"));
        // Waits two more seconds of wall-clock time after the dialog appears, so that any retry
        // still pending would be recorded before the count is checked.
        long later = System.currentTimeMillis() + 2000;
        waitFor("two seconds more", () -> System.currentTimeMillis() > later);
        // Seven requests are one first call plus the six retries named in the test. A count above
        // seven means requests went on after the error was shown.
        assertEquals(7, CloudApiStub.requests("/api/Security/SecurityProfileQuery").size());
    }

    @Test
    public void aFailedModeSwitchShowsItsErrorAndLeavesThePageTouchable() throws Exception {
        // Signs in as CSU and sets hasManagementKiosk before the page opens, so the page is built
        // with the management kiosk flag already set.
        SignedIn.as("CSU");
        Session.NavigationDetails.hasManagementKiosk = true;
        Home_Menu home = open();
        // The employee load answers an error, then the employees load but the manager call fails.
        String[][] cases = {{"main/employee-error", "Employees are not available"}, {"main/manager-call-error", "There was a problem connecting to the server."}};
        // Each case serves its own answers before the same click on the staff-mode view, then
        // waits for its own message.
        for (String[] c : cases) {
            TestSupport.serve(c[0]);
            home.findViewById(R.id.tvHomeMenuStaffMode).performClick();
            waitFor(c[1], () -> showsDialog(c[1]));
            // The window's FLAG_NOT_TOUCHABLE bit must be clear after the failure. The masked
            // value is 0 only when the page takes touches again.
            assertEquals(0, home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // Dismissed so that the next case begins with no dialog showing.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }
}
