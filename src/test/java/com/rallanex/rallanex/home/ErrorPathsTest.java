/*
 * Runs Main and CustomerSearch against the main/errors data set, in which the server answers with
 * errors, and checks how each page reacts. The @Before method signs in as RSU and only then
 * switches the data, so both tests start from the same session.
 */
package com.rallanex.rallanex.home;

import static com.rallanex.rallanex.home.SignedIn.startedActivity;
import static com.rallanex.rallanex.home.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.rallanex.rallanex.CustomerSearch;
import com.rallanex.rallanex.Main;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.signin.SignIn_SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The server refusing: Main and the customer search on error answers. */
@RunWith(RobolectricTestRunner.class)
public class ErrorPathsTest {
    @Before
    public void signIn() throws Exception {
        SignedIn.as("RSU");
        TestSupport.serve("main/errors");
    }

    @Test
    public void aServerDetailsErrorSendsMainBackToSignInWithTheUserKept() throws Exception {
        Main main = Robolectric.buildActivity(Main.class, new Intent()).setup().get();
        Intent signIn = startedActivity();
        assertEquals(SignIn_SignIn.class.getName(), signIn.getComponent().getClassName());
        // Masking with the two flags means other flags on the intent do not affect the check, but
        // both of these must be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, signIn.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // The user name stored at sign-in is still there after the error.
        assertEquals("!ann.lee", Session._strUserNameOrig);
        // Main's refresh order is still INITAILISE and no column headers were stored, which shows
        // the error stopped the load before any later step.
        assertEquals(Main.REFRESH_ORDER.INITAILISE, main._nRefreshOrder);
        assertNull(Session.ColumnHeaders);
    }

    @Test
    public void aCustomerSearchErrorRowIsShownToTheUser() throws Exception {
        // The wait below reads whichever dialog is latest, so it passes only once the search's own
        // error has replaced the earlier one.
        Robolectric.buildActivity(CustomerSearch.class, new Intent(RuntimeEnvironment.getApplication(), CustomerSearch.class)).setup();
        // The group labels are missing here too: their own error comes first, then the search's.
        waitFor("the search's error", () -> ShadowDialog.getLatestDialog() != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().equals("Customer search is not available"));
    }
}
