/*
 * Starts Main on the Session state that SignedIn.as leaves, with the main test data served. It
 * uses SignedIn's helpers, which wait by running the main looper. The first test checks what Main
 * requests and stores, what it shows, that it starts Home_Menu and that it finishes. The second
 * taps sign out and checks the log-out query, the start of SignIn_SignIn, and that remember-me and
 * the JWT are cleared.
 */
package com.rallanex.rallanex.home;

import static com.rallanex.rallanex.home.SignedIn.request;
import static com.rallanex.rallanex.home.SignedIn.startedActivity;
import static com.rallanex.rallanex.home.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.Main;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.signin.SignIn_SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Before
    public void signIn() throws Exception {
        SignedIn.as("AEU");
    }

    @Test
    public void afterSignInMainLoadsTheSessionAndOpensTheHomeMenu() throws Exception {
        Main main = Robolectric.buildActivity(Main.class, new Intent()).setup().get();
        // Waiting for the menu adapter first lets Main finish loading before the started activity
        // and requests are read.
        waitFor("the menu", () -> ((ListView) main.findViewById(R.id.listViewMain)).getAdapter() != null);
        Intent home = startedActivity();
        assertEquals(Home_Menu.class.getName(), home.getComponent().getClassName());
        // This employee id comes from the navigation details that SignedIn.as read from the main
        // data.
        assertTrue(request("/api/Navigation/SetServerDetails").query().contains("strEmployeeUID=0c000000-0000-4000-8000-000000000001"));
        assertTrue(request("/api/Staff/spGetEmployeePhoto").query().contains("strEmployeeUniqueID=0c000000-0000-4000-8000-000000000001"));
        // SignedIn.as sets ColumnHeaders to null, so a value here shows that Main loaded them.
        assertEquals("ORD", Session.ColumnHeaders[0]._strColAbbreviation);
        assertEquals("-ESS-", Session.NavigationDetails.strAccessSwitches);
        assertEquals("Ann Lee", ((TextView) main.findViewById(R.id.tvMainUserName)).getText().toString());
        // The welcome line joins the customer name with the last sign-in time.
        assertEquals("Acme Cafe, Last signed in: Mar 02, 2026 09:00", ((TextView) main.findViewById(R.id.tvMainWelcomeMessage)).getText().toString());
        // Main's list holds two entries.
        assertEquals(2, ((ListView) main.findViewById(R.id.listViewMain)).getAdapter().getCount());
        // Main finishes itself once Home_Menu is started.
        assertTrue(main.isFinishing());
    }

    @Test
    public void signingOutFromMainLogsOutAndOpensSignIn() throws Exception {
        Main main = Robolectric.buildActivity(Main.class, new Intent()).setup().get();
        // Reading the Home_Menu start first means the next startedActivity call returns the
        // sign-in page.
        assertEquals(Home_Menu.class.getName(), startedActivity().getComponent().getClassName());
        main.findViewById(R.id.tvMainSignOut).performClick();
        // This is the session id that SignedIn.as set.
        assertTrue(request("/api/Authentication/LogOutQuery").query().contains("strSession=5c1e0a52-0000-4000-8000-000000000004"));
        assertEquals(SignIn_SignIn.class.getName(), startedActivity().getComponent().getClassName());
        assertFalse(Session.ProcessRemeberMe);
        // The JWT is emptied, not set to null.
        assertEquals("", Session.HeaderJWT);
    }
}
