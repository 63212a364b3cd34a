/*
 * Tests the sign-in page, with Pages.freshStart resetting Session and serving the "signin" data
 * before each test. signInWithPin types a user name, switches to the PIN pad and taps one key per
 * digit before Next; tests then check the authentication request CloudApiStub recorded, what was
 * stored in the "RallanexSettings" preferences and Session, or the message of the refusal dialog.
 * The Microsoft test sets the stub.msal.account system property, which freshStart clears, and
 * follows the DetermineAPIAZAD request through to the authentication request.
 */
package com.rallanex.rallanex.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.Main;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Session;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sign-in page: user name and PIN, the PIN/password switch, Microsoft sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Path of the authentication request; its recorded JSON body holds the user name and PIN sent.
     */
    private static final String AUTHENTICATE = "/api/Authentication/AuthenticationEnvironmentValidationQuery";

    @Before
    public void setUp() throws Exception {
        Pages.freshStart("signin");
    }

    static SignIn_SignIn openSignIn() {
        // Each call builds and resumes a new activity, so every test works on a fresh page.
        return Robolectric.buildActivity(SignIn_SignIn.class).setup().get();
    }

    // Types the user name, switches to the PIN pad, taps the PIN and Next.
    static void signInWithPin(SignIn_SignIn page, String userName, String pin) {
        ((TextView) page.findViewById(R.id.etSignInUserName)).setText(userName);
        // From the page's starting mode one tap turns the PIN pad on, as the switch test shows.
        page.findViewById(R.id.llSignInSwitchPinMode).performClick();
        // keys[d] is the button for digit d, so digit - '0' maps '4' to btnSignInNumber4; any
        // non-digit character gives an index outside 0..9.
        int[] keys = {R.id.btnSignInNumber0, R.id.btnSignInNumber1, R.id.btnSignInNumber2, R.id.btnSignInNumber3, R.id.btnSignInNumber4,
                R.id.btnSignInNumber5, R.id.btnSignInNumber6, R.id.btnSignInNumber7, R.id.btnSignInNumber8, R.id.btnSignInNumber9};
        for (char digit : pin.toCharArray()) {
            page.findViewById(keys[digit - '0']).performClick();
        }
        // An empty pin taps no keys and goes straight to Next.
        page.findViewById(R.id.btnSignInNext).performClick();
    }

    @Test
    public void aGoodPinStoresTheSessionAndOpensMain() throws Exception {
        SignIn_SignIn page = openSignIn();
        signInWithPin(page, "jo@acme.example", "482916");

        assertEquals(Main.class.getName(), TestSupport.waitForStartedActivity().getComponent().getClassName());
        // The PIN is sent in strPassword.
        JSONObject sent = new JSONObject(CloudApiStub.requests(AUTHENTICATE).get(0).body());
        assertEquals("jo@acme.example", sent.getString("strUserName"));
        assertEquals("482916", sent.getString("strPassword"));
        // The user name is kept in the preferences under "Username" for later starts.
        assertEquals("jo@acme.example", Pages.settings().getString("Username", null));
        // After success Session holds the base URL, domain, names and role of the served account.
        assertEquals("https://mel.hr-cloud.example:443", Session.BaseUrl);
        assertEquals("acme.example", Session.DomainName);
        assertEquals("Jo Walker", Session.NavigationDetails.strFullName);
        assertEquals("Site Crew", Session.ManagerNameClone0);
        assertEquals("AEU", Session.NavigationDetails.strUserRole);
        // The sign-in page closes itself once Main is started.
        assertTrue(page.isFinishing());
    }

    @Test
    public void anEmptyUserNameOrPinIsRefusedOnThePage() throws Exception {
        SignIn_SignIn page = openSignIn();
        page.findViewById(R.id.btnSignInNext).performClick();
        // Only the prefix is checked; the empty user name shows as nothing between "is" and the
        // period.
        assertTrue(Pages.dialogMessage().startsWith("The username you are using is . Please specify your username"));

        signInWithPin(page, "jo@acme.example", "");
        assertEquals("Please enter in your password", Pages.dialogMessage());
        // Neither refusal sent an authentication request.
        assertTrue(CloudApiStub.requests(AUTHENTICATE).isEmpty());
    }

    @Test
    public void aPinTheServerRefusesShowsItsMessage() throws Exception {
        // Re-serves with "signin/refused" on top of the data setUp already chose.
        Pages.freshStart("signin/refused");
        SignIn_SignIn page = openSignIn();
        signInWithPin(page, "jo@acme.example", "111111");

        assertEquals("Unable to sign in: The PIN you entered is incorrect.", Pages.dialogMessage());
        // The password field is cleared after a refusal while the page stays open.
        assertEquals("", ((TextView) page.findViewById(R.id.etSignInPassword)).getText().toString());
        assertFalse(page.isFinishing());
    }

    @Test
    public void anEmptyDepartmentListIsReportedOnThePage() throws Exception {
        TestSupport.serve("signin/nomanagers", "signin");
        SignIn_SignIn page = openSignIn();
        signInWithPin(page, "jo@acme.example", "482916");

        assertEquals("Unable to load your department/kiosk. Please try again", Pages.dialogMessage());
        // The page stays open so the user can try again.
        assertFalse(page.isFinishing());
    }

    @Test
    public void thePinSwitchFlipsBetweenKeypadAndKeyboard() {
        SignIn_SignIn page = openSignIn();
        View switchMode = page.findViewById(R.id.llSignInSwitchPinMode);
        // From the starting alpha mode the first tap shows the PIN pad; the default true in
        // getBoolean means a missing key would fail this check, so the choice must be saved.
        switchMode.performClick();
        assertFalse(page.IsAlphaPasswordMode);
        assertEquals(View.VISIBLE, page.findViewById(R.id.llPinMode).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.llAlphaMode).getVisibility());
        assertEquals("Alpha PW", ((TextView) page.findViewById(R.id.tvSignInPinMode)).getText().toString());
        assertFalse(Pages.settings().getBoolean("IsAlphaPasswordMode", true));
        // A second tap returns to the keyboard, with the password field's hint back to "Password".
        switchMode.performClick();
        assertTrue(page.IsAlphaPasswordMode);
        assertEquals(View.VISIBLE, page.findViewById(R.id.llAlphaMode).getVisibility());
        assertEquals("Password", ((TextView) page.findViewById(R.id.etSignInPassword)).getHint().toString());
    }

    @Test
    public void microsoftSignsInTheNamedAccountThroughTheAzadPath() throws Exception {
        // Set before the page opens; freshStart clears it for the other tests.
        System.setProperty("stub.msal.account", "sam@acme.example");
        SignIn_SignIn page = openSignIn();
        page.findViewById(R.id.btnSignInWithMicrosoft).performClick();

        assertEquals(Main.class.getName(), TestSupport.waitForStartedActivity().getComponent().getClassName());
        JSONObject azad = new JSONObject(CloudApiStub.requests("/api/Authentication/DetermineAPIAZAD").get(0).body());
        assertEquals("microsoft", azad.getString("strIssuer"));
        // The token's second dot-separated segment is decoded as URL-safe Base64 and parsed as
        // JSON, and its preferred_username must be the account named in the property.
        String claims = new String(Base64.decode(azad.getString("strToken").split("\\.")[1], Base64.URL_SAFE), StandardCharsets.UTF_8);
        assertEquals("sam@acme.example", new JSONObject(claims).getString("preferred_username"));
        JSONObject sent = new JSONObject(CloudApiStub.requests(AUTHENTICATE).get(0).body());
        // The authentication request reuses that same token with bSignedWithOpenIDConnection true,
        // and Session then records SSO as the login type.
        assertTrue(sent.getBoolean("bSignedWithOpenIDConnection"));
        assertEquals(azad.getString("strToken"), sent.getString("strToken"));
        assertEquals(Session.LOGIN_TYPE.SSO, Session.UserLoginType);
    }
}
