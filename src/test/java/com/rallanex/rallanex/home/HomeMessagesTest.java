/*
 * Tests the messages grid, where each tile is a HomeMessagesMenuItem with a name and a count from
 * the served messages data. loadedGrid waits for the adapter. click finds a tile by name, so the
 * tests do not depend on tile order. The tests check every name and count and the pages three
 * tiles start. They check that a manager whose name starts with "(Kiosk)" sends no expense-claim
 * approval query. They check that an employee with no customer switches sees the server's error
 * text after exactly two requests.
 */
package com.rallanex.rallanex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.classes.HomeMessagesMenuItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMessagesTest {
    @Before
    public void signIn() throws Exception {
        HomeMessageSignIn.signIn("RSU");
    }

    /**
     * Returns only once the grid has an adapter, so callers can read tiles at once.
     */
    private static GridView loadedGrid(HomeMessages page) throws InterruptedException {
        GridView grid = page.findViewById(R.id.gridViewHomeMessages);
        TestSupport.waitFor("the message tiles", () -> grid.getAdapter() != null);
        return grid;
    }

    private static void click(GridView grid, String tile) {
        ListAdapter tiles = grid.getAdapter();
        for (int i = 0; i < tiles.getCount(); i++) {
            // Matching on MenuName rather than position lets tiles move without breaking the
            // clicks.
            if (((HomeMessagesMenuItem) tiles.getItem(i)).MenuName.equals(tile)) {
                grid.performItemClick(tiles.getView(i, null, grid), i, i);
                return;
            }
        }
        // Reached only when no tile has that name, so a renamed tile fails with its name.
        throw new AssertionError("no tile " + tile);
    }

    @Test
    public void showsEachCountAndOpensItsPage() throws Exception {
        HomeMessages page = Robolectric.buildActivity(HomeMessages.class, new Intent()).setup().get();
        GridView grid = loadedGrid(page);
        List<String> tiles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            HomeMessagesMenuItem item = (HomeMessagesMenuItem) grid.getAdapter().getItem(i);
            tiles.add(item.MenuName + "=" + item.NotificationCount);
        }
        // Both order and counts matter. The list must equal the tiles in adapter order, each
        // written as name=count.
        assertEquals(List.of("Unread Policy Documents=5", "Incomplete Staff Exit Surveys=6", "Leave Special Requests=2",
                "Leave Requests Waiting Approval=3", "Staff Details Waiting Approval=4", "Pay Elements Waiting Approval=3",
                "Expense Claims Waiting Approval=1", "Expense Claims Waiting Finance Approval=2",
                "Expense Claims Waiting Final Approval=3", "Expense Claims Waiting Payments=4", "Unverified Locations=2",
                "Payments Waiting Approval=1"), tiles);

        // Each click is followed by reading the next started activity, so each check pairs one
        // tile with one page.
        click(grid, "Leave Requests Waiting Approval");
        assertEquals(HomeMessageLeaveWaitingApproval.class.getName(), TestSupport.waitForStartedActivity().getComponent().getClassName());
        click(grid, "Unverified Locations");
        assertEquals(HomeMessageUnknownLocation.class.getName(), TestSupport.waitForStartedActivity().getComponent().getClassName());
        click(grid, "Payments Waiting Approval");
        assertEquals(HomeMessageApplyForPaymentWaitingApproval.class.getName(), TestSupport.waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aKioskManagersMessagesLoadWithoutExpenseClaimCounts() throws Exception {
        // The "(Kiosk)" prefix on the manager name is the only change from the usual signIn setup.
        Session.NavigationDetails.strSelectedManagerNameDefault = "(Kiosk) Harbour Depot";
        loadedGrid(Robolectric.buildActivity(HomeMessages.class, new Intent()).setup().get());
        // loadedGrid returning shows the grid still loads, yet no expense-claim approval query was
        // sent.
        assertTrue(CloudApiStub.requests("/api/ExpenseClaims/ExpenseClaimsWaitingApprovalQuery").isEmpty());
    }

    @Test
    public void anEmployeeIsToldTheServersErrorAboutTheirMessages() throws Exception {
        // Signs in again as AEU over the RSU setup. This serves messages again, and the next lines
        // replace that data with messages/errors.
        HomeMessageSignIn.signIn("AEU");
        // Blank switches, in place of the "-EES-" that signIn sets.
        Session.NavigationDetails.strCustomerSwitches = "";
        TestSupport.serve("messages/errors");
        Robolectric.buildActivity(HomeMessages.class, new Intent()).setup();
        assertEquals("Your session has expired, please sign in again.", HomeMessageSignIn.dialogMessage());
        // An employee's own messages are asked for; no approval counts are.
        assertTrue(CloudApiStub.requests("/api/Staff/MessageRecipientsQuery").get(0).query().contains("&strEmployeeUniqueID=" + HomeMessageSignIn.EMPLOYEE + "&"));
        // CloudApiStub holds only two requests in all, the recipients query being one of them.
        assertEquals(2, CloudApiStub.requests().size());
    }
}
