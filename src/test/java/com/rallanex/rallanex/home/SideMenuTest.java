/*
 * Tests the side menu on Home_Menu, a MainMenu holding a ListView of MainItem entries. The menu
 * helper waits until that list exists and has an adapter. The find and all helpers walk a view
 * tree depth first; NotificationMessageTest also uses them. The tests check the seven RSU items
 * and the pages five of them open. They check that the menu still builds when the column labels
 * fail, and that sign out logs out and replaces the session id. They also check that the CSU
 * manager picker sends the chosen manager to the server and stores its name.
 */
package com.rallanex.rallanex.home;

import static com.rallanex.rallanex.home.SignedIn.request;
import static com.rallanex.rallanex.home.SignedIn.startedActivity;
import static com.rallanex.rallanex.home.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.rallanex.rallanex.CustomerSearch;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.MainItem;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.hamburgermenu.MainMenu;
import com.rallanex.rallanex.orgstructure.OrgStructureMenu;
import com.rallanex.rallanex.signin.SignIn_Change_Pin;
import com.rallanex.rallanex.signin.SignIn_SignIn;
import com.rallanex.rallanex.tools.ToolsMenu;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {
    /**
     * The list may not exist until the side menu has loaded, so the wait checks for the view
     * before its adapter.
     */
    private static ListView menu(Home_Menu home) throws Exception {
        MainMenu side = home.findViewById(R.id.hamburgerMenuHome);
        waitFor("the side menu", () -> side.findViewById(R.id.listViewMain) != null && ((ListView) side.findViewById(R.id.listViewMain)).getAdapter() != null);
        return side.findViewById(R.id.listViewMain);
    }

    @Test
    public void sideMenuShowsWhatTheProfileAllowsAndEachItemOpensItsArea() throws Exception {
        SignedIn.as("RSU");
        ListView list = menu(HomeMenuTest.open());
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(((MainItem) list.getAdapter().getItem(i)).ItemName);
        }
        // Order matters, because the clicks below go by position.
        assertEquals(List.of("Home", "Organisation Structure", "Tools", "Change Customer", "Change Theme", "Change Password", "QR Code"), items);
        Class<?>[] areas = {Home_Menu.class, OrgStructureMenu.class, ToolsMenu.class, CustomerSearch.class};
        for (int i = 0; i < areas.length; i++) {
            // Clicks by position with a null view, so positions 0 to 3 must map to the four areas
            // in order.
            list.performItemClick(null, i, 0);
            assertEquals(areas[i].getName(), startedActivity().getComponent().getClassName());
        }
        // Change Theme at position 4 is skipped. Position 5, Change Password, opens
        // SignIn_Change_Pin.
        list.performItemClick(null, 5, 0);
        assertEquals(SignIn_Change_Pin.class.getName(), startedActivity().getComponent().getClassName());
    }

    @Test
    public void theSideMenuIsBuiltWhenTheColumnLabelsFail() throws Exception {
        SignedIn.as("RSU");
        TestSupport.serve("main/no-columns", "main");
        // main/no-columns is served in front of main, yet the menu still holds all seven items.
        assertEquals(7, menu(HomeMenuTest.open()).getAdapter().getCount());
    }

    @Test
    public void signingOutFromTheSideMenuLogsOutAndOpensSignIn() throws Exception {
        SignedIn.as("AEU");
        Home_Menu home = HomeMenuTest.open();
        menu(home);
        // This is the sign-out view inside the side menu, not the one in Main's own layout.
        home.findViewById(R.id.hamburgerMenuHome).findViewById(R.id.tvMainSignOut).performClick();
        assertTrue(request("/api/Authentication/LogOutQuery").query().contains("strSession=5c1e0a52-0000-4000-8000-000000000004"));
        assertEquals(SignIn_SignIn.class.getName(), startedActivity().getComponent().getClassName());
        assertFalse(Session.ProcessRemeberMe);
        // The session id no longer holds the one SignedIn.as set.
        assertEquals("00000000-0000-0000-0000-00000000000", Session.SessionID);
    }

    @Test
    public void theManagerPickerChangesTheSelectedManagerOnTheServer() throws Exception {
        SignedIn.as("CSU");
        Home_Menu home = HomeMenuTest.open();
        // Tapping the management title opens the manager picker dialog.
        home.findViewById(R.id.tvHomeMenuManagementTitle).performClick();
        Dialog picker = TestSupport.waitForDialog();
        // Value 1 picks the second entry of the manager list, which SignedIn.as filtered to AEU
        // and CSU entries.
        find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        // The dialog's buttons are found by the platform's OK text, since the walk gives no ids to
        // go by.
        for (View v : all(picker.getWindow().getDecorView())) {
            if (v instanceof Button && ((Button) v).getText().toString().equals(home.getString(android.R.string.ok))) {
                v.performClick();
            }
        }
        // The picked manager's id is sent, and its name is stored in the two Session fields
        // checked below.
        assertTrue(request("/api/Navigation/SetSelectedManager").query().contains("strManagerUniqueID=0b000000-0000-4000-8000-000000000003"));
        assertEquals("Kitchen", Session.ManagerNameClone0);
        assertEquals("Kitchen", Session.NavigationDetails.strSelectedManagerNameDefault);
    }

    /**
     * Returns the first view of the type in the order that all gives, root included. Throws
     * AssertionError if none matches.
     */
    static <T extends View> T find(View root, Class<T> type) {
        for (View v : all(root)) {
            if (type.isInstance(v)) {
                return type.cast(v);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Lists the root, then each child's subtree in order. A view that is not a ViewGroup yields
     * only itself.
     */
    static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        // The instanceof check sits in the loop condition, so a plain View ends the loop before
        // any cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            views.addAll(all(((ViewGroup) root).getChildAt(i)));
        }
        return views;
    }
}
