/*
 * Drives the org-structure menu under Robolectric: each test opens the menu, clicks a tile by its
 * name, follows the started intent into a log page, then checks the requests CloudApiStub recorded
 * and the rows or message the page shows. signIn puts a session id and role into the static
 * Session before each test, and the asserted query strings expect exactly that id. passTimeUntil
 * advances the main looper inside TestSupport.waitFor so the pages' delayed queries can fire;
 * nextRequest and rows are built on it. The error test serves another data folder and reads the
 * message of the latest dialog.
 */
package com.rallanex.rallanex.orgstructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.SearchView;
import android.widget.TextView;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.NavMenuItem;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.Model_NavigationDetails;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class OrgStructureMenuTest {
    @Before
    public void signIn() throws Exception {
        // The "settings" folder is served by default; the error test below switches to
        // "settings/errors" for its own run.
        TestSupport.serve("settings");
        // Session is static and shared by every test, so it is set again here before each one.
        Session.SessionID = "5c1e0a52-0000-4000-8000-000000000006";
        Session.NavigationDetails = new Model_NavigationDetails();
        Session.NavigationDetails.strUserRole = "RSU";
        // Clears dialogs recorded by an earlier test so shownMessage reads one raised by this
        // test.
        ShadowDialog.reset();
    }

    // Main and the side menu open the menu with a plain intent; a tile opens its page.
    private static <T extends Activity> T openFromMenu(String tile, Class<T> page) throws Exception {
        OrgStructureMenu menu = TestSupport.start(OrgStructureMenu.class, new Intent(RuntimeEnvironment.getApplication(), OrgStructureMenu.class));
        GridView grid = menu.findViewById(R.id.gridViewMenuBase);
        // Scans every grid position and clicks each tile whose MenuName equals the given name; if
        // no tile matches, nothing is clicked.
        for (int i = 0; i < grid.getCount(); i++) {
            if (((NavMenuItem) grid.getItemAtPosition(i)).MenuName.equals(tile)) {
                grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
            }
        }
        // The started intent is checked against the expected page class before that page is
        // launched with it, so a wrong tile fails here rather than later.
        Intent intent = TestSupport.waitForStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return TestSupport.start(page, intent);
    }

    // The pages wait half a second before they query, and a second after the last keystroke.
    private static void passTimeUntil(String what, BooleanSupplier condition) throws Exception {
        TestSupport.waitFor(what, () -> {
            // Each poll advances the paused main looper by 100 ms, so the half-second delay takes
            // about five polls and the one-second typing delay about ten.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static CloudApiStub.Request nextRequest(String path, int count) throws Exception {
        // count is 1-based: it waits until at least count requests to path exist and returns the
        // count-th, so count 2 reads index 1.
        passTimeUntil(path, () -> CloudApiStub.requests(path).size() >= count);
        return CloudApiStub.requests(path).get(count - 1);
    }

    private static List<String> rows(Activity page, int listId, int... textIds) throws Exception {
        StickyListHeadersListView list = page.findViewById(listId);
        // Waits until the adapter has rows and every one is laid out as a child, so each row read
        // below has a view.
        passTimeUntil("the rows", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0
                && list.getListChildCount() == list.getAdapter().getCount());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getListChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : textIds) {
                // Each row joins the texts of textIds in the given order, each followed by '|', so
                // three ids give "a|b|c|".
                row.append(((TextView) list.getListChildAt(i).findViewById(id)).getText()).append('|');
            }
            rows.add(row.toString());
        }
        return rows;
    }

    @Test
    public void emailLogsAreQueriedAndListedForTheTypedFilter() throws Exception {
        EmailLogs page = openFromMenu("Email Logs", EmailLogs.class);
        CloudApiStub.Request request = nextRequest("/api/Tools/c", 1);
        assertEquals("POST", request.method());
        // startsWith lets further parameters follow the page size; the filter text is empty before
        // anything is typed.
        assertTrue(request.query(), request.query().startsWith("strSession=5c1e0a52-0000-4000-8000-000000000006&strFilterText=&nPageIndex=0&nPageSize=100"));
        assertEquals(List.of("Leave Request|02/03/2026|09:15|Ana Smith|Annual leave request sent to manager|",
                        "Leave Approved|01/03/2026|16:40|Ben Jones|Approval sent to employee|"),
                rows(page, R.id.stickyListViewEmailLogs, R.id.tvEmailLogsType, R.id.tvEmailLogsServerDate,
                        R.id.tvEmailLogsServerTime, R.id.tvEmailLogsEmployeeName, R.id.tvEmailLogsAuditDescription));

        ((SearchView) page.findViewById(R.id.etStaffMenuSearchText)).setQuery("Smith", false);
        // setQuery without submitting must still lead to a second query after the typing delay,
        // carrying the filter with the page index back at 0.
        assertTrue(nextRequest("/api/Tools/c", 2).query().contains("&strFilterText=Smith&nPageIndex=0&"));
        // The progress bar going GONE marks that the filtered reply has been handled before the
        // test ends.
        passTimeUntil("the filtered list", () -> page.progressBarLayout.getVisibility() == View.GONE);
    }

    @Test
    public void signInLogsListTheAccessLog() throws Exception {
        SignInLogs page = openFromMenu("Sign In Logs", SignInLogs.class);
        CloudApiStub.Request request = nextRequest("/api/Security/AccessLogQuery", 1);
        // Unlike the email-log query, this one is compared whole, clone=1 included.
        assertEquals("strSession=5c1e0a52-0000-4000-8000-000000000006&clone=1&strFilterText=&nPageIndex=0&nPageSize=100", request.query());
        assertEquals(List.of("Ana Smith|02/03/2026|08:05|Android 14 app|", "Ben Jones|01/03/2026|17:30|Chrome 122 on Windows|"),
                rows(page, R.id.stickyListViewSignInLogs, R.id.tvSingInLogsUserFullName, R.id.tvSingInLogsAccessLogServerDate,
                        R.id.tvSingInLogsAccessLogServerTime, R.id.tvSingInLogsBrowserInfo));
    }

    @Test
    public void aServerErrorOrAReplyWithoutResultsIsReported() throws Exception {
        // Served before either page opens, so both pages below get the error replies.
        TestSupport.serve("settings/errors");
        openFromMenu("Email Logs", EmailLogs.class);
        nextRequest("/api/Tools/c", 1);
        assertEquals("Your session has expired. Please sign in again.", shownMessage());

        // Without this reset the second shownMessage could read the Email Logs dialog again.
        ShadowDialog.reset();
        openFromMenu("Sign In Logs", SignInLogs.class);
        nextRequest("/api/Security/AccessLogQuery", 1);
        assertEquals("Unable to load access log items", shownMessage());
    }

    /**
     * Returns the text of the standard message view of the latest dialog, waiting first for a
     * dialog and then until that view can be found.
     */
    private static String shownMessage() throws Exception {
        TestSupport.waitForDialog();
        TestSupport.waitFor("the message", () -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
