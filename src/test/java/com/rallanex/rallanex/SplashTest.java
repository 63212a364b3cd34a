package com.rallanex.rallanex;

import static com.rallanex.rallanex.TestSupport.waitFor;
import static com.rallanex.rallanex.TestSupport.waitForDialog;
import static com.rallanex.rallanex.TestSupport.waitForStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.home.Home_Menu;
import com.rallanex.rallanex.signin.SignIn_New_To_Rallanex;
import com.rallanex.rallanex.signin.SignIn_SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Reads the standard android.R.id.message view of an AlertDialog; a dialog without that view
     * makes this throw a NullPointerException.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void opensTheNewUserPageAfterTheVersionCheck() throws Exception {
        TestSupport.serveSample();
        Robolectric.buildActivity(Splash.class).setup();
        assertEquals(SignIn_New_To_Rallanex.class.getName(), waitForStartedActivity().getComponent().getClassName());
        // get(0) is the first recorded request to the version path, so this also fails with an
        // index error if Splash never asked.
        assertEquals("strPlatform=android", CloudApiStub.requests("/api/Authentication/GetSystemVersionInfo").get(0).query());
    }

    @Test
    public void opensTheSignInPageForAUserSeenBefore() throws Exception {
        TestSupport.serveSample();
        // commit writes before Splash is built, so the stored user name is there when it starts;
        // with it the test expects SignIn_SignIn instead of the new-user page.
        RuntimeEnvironment.getApplication().getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE).edit()
                .putString("Username", "jo@example.com").commit();
        Robolectric.buildActivity(Splash.class).setup();
        assertEquals(SignIn_SignIn.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionOnTheServerOffersTheUpdate() throws Exception {
        // Answers from src/test/resources/api/splash/newer, whose version answer makes Splash
        // offer an update.
        TestSupport.serve("splash/newer");
        Robolectric.buildActivity(Splash.class).setup();
        Dialog dialog = waitForDialog();
        // The expected text is exact, including the space before the line break.
        assertEquals("Rallanex version 9.9.9 is available. \nPlease update.", message(dialog));
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(SignIn_New_To_Rallanex.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aServerErrorIsShownAndTheAppGoesOn() throws Exception {
        TestSupport.serve("splash/error");
        Robolectric.buildActivity(Splash.class).setup();
        // The server's error text is shown as a dialog, and the app starts the new-user page
        // without the dialog being pressed.
        assertEquals("The version service is down for maintenance.", message(waitForDialog()));
        assertEquals(SignIn_New_To_Rallanex.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWayInSignsTheSampleUserInToTheHomeMenu() throws Exception {
        TestSupport.serveSample();
        Robolectric.buildActivity(Splash.class).setup();
        // Each page is built from the intent the previous page started, as the system would, and
        // only after waitForStartedActivity has returned that intent.
        SignIn_New_To_Rallanex newUser = TestSupport.start(SignIn_New_To_Rallanex.class, waitForStartedActivity());
        newUser.findViewById(R.id.layoutSignIn).performClick();
        SignIn_SignIn signIn = TestSupport.start(SignIn_SignIn.class, waitForStartedActivity());
        ((TextView) signIn.findViewById(R.id.etSignInUserName)).setText("jo@example.com");
        ((TextView) signIn.findViewById(R.id.etSignInPassword)).setText("902468");
        signIn.findViewById(R.id.btnSignInAppha).performClick();
        Intent main = waitForStartedActivity();
        assertEquals(Main.class.getName(), main.getComponent().getClassName());
        // A plain contains check, so it depends on these two fields being adjacent, in this order,
        // with no spaces.
        assertTrue(CloudApiStub.requests("/api/Authentication/AuthenticationEnvironmentValidationQuery").get(0).body()
                .contains("\"strUserName\":\"jo@example.com\",\"strPassword\":\"902468\""));
        // Main is started, then the test waits for the intent it sends itself.
        Main shell = TestSupport.start(Main.class, main);
        Intent home = waitForStartedActivity();
        assertEquals(Home_Menu.class.getName(), home.getComponent().getClassName());
        Home_Menu menu = TestSupport.start(Home_Menu.class, home);
        // The home menu fills in after its background requests, so the test waits for a visible
        // "Head Office" text.
        waitFor("the home menu", () -> TestSupport.showsText(menu, "Head Office"));
        // Drawing fails on a missing resource, so each page reached must also render.
        for (android.app.Activity screen : new android.app.Activity[]{newUser, signIn, shell, menu}) {
            TestSupport.draw(screen);
        }
    }
}
