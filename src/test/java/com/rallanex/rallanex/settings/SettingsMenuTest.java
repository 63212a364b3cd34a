/*
 * Checks the settings menu tiles for two roles: as "RSU" all seven tiles are listed alphabetically
 * and each opens its page, whose title matches the tile; as "CSU" only pages named in
 * Class_Security's access-page list appear. signIn resets the static Session and clears that
 * shared list before each test, so entries added by one test do not reach another.
 */
package com.rallanex.rallanex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.NavMenuItem;
import com.rallanex.rallanex.classes.RallanexBase;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.Model_NavigationDetails;
import com.rallanex.rallanex.model.Model_SecurityAccessPage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {
    @Before
    public void signIn() {
        Session.NavigationDetails = new Model_NavigationDetails();
        Session.NavigationDetails.strUserRole = "RSU";
        Session.ManagerNameClone0 = "Head Office";
        // The access-page list is static and the second test fills it, so it is emptied before
        // each test.
        Class_Security._ilAccessPages.clear();
    }

    // Main opens the settings menu with a plain intent.
    private static GridView openMenu() {
        SettingsMenu menu = TestSupport.start(SettingsMenu.class, new Intent(RuntimeEnvironment.getApplication(), SettingsMenu.class));
        return menu.findViewById(R.id.gridViewMenuBase);
    }

    private static List<String> tiles(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            // Reads MenuName from the adapter items, which does not depend on which child views
            // are laid out.
            names.add(((NavMenuItem) grid.getItemAtPosition(i)).MenuName);
        }
        return names;
    }

    @Test
    public void everySettingsTileOpensItsPage() throws Exception {
        GridView grid = openMenu();
        assertEquals(List.of("Devices", "Email Notifications", "Expense Claim Settings", "Expense Claim Tabs",
                "General Settings", "Superfunds", "Termination Types"), tiles(grid));
        Class<?>[] pages = {Devices.class, EmailNotifications.class, ExpenseClaimSettings.class, ExpenseClaimTabs.class,
                GeneralSettings.class, Superfunds.class, TerminationTypes.class};
        // pages is in tile order, so the tile at position i is checked against pages[i].
        for (int i = 0; i < pages.length; i++) {
            // Each click's intent is taken before the next click on the same grid, keeping clicks
            // and pages paired.
            grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
            Intent intent = TestSupport.waitForStartedActivity();
            assertEquals(pages[i].getName(), intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            RallanexBase page = TestSupport.start((Class<RallanexBase>) pages[i], intent);
            // The title each page shows must equal the name of the tile that opened it.
            assertEquals(tiles(grid).get(i), ((TextView) page.findViewById(R.id.tvRallanexBasePageTitle)).getText().toString());
            // The page must still be open after starting with this intent.
            assertFalse(page.isFinishing());
        }
    }

    @Test
    public void belowRsuOnlyThePagesOfTheSecurityProfileAreListed() {
        Session.NavigationDetails.strUserRole = "CSU";
        // The Superfunds entry names its path in the first field and the Devices entry in the
        // last; the test expects either position to grant the tile.
        Class_Security._ilAccessPages.add(new Model_SecurityAccessPage("/Settings/Superfunds", false, "", "Payroll", "FUL", "", "Superfunds"));
        Class_Security._ilAccessPages.add(new Model_SecurityAccessPage("", false, "", "Payroll", "FUL", "", "/Settings/Devices"));
        assertEquals(List.of("Devices", "Superfunds"), tiles(openMenu()));
    }
}
