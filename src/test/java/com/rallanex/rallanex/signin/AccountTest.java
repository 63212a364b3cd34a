/*
 * Drives the sign-in account pages through Robolectric against CloudApiStub: the forgotten-PIN
 * flow, changing a PIN or a forced password, and registering an unknown device. Each test taps the
 * real views and follows each started intent with TestSupport.waitForStartedActivity and
 * TestSupport.start. It then checks the dialog text shown and the request bodies and queries the
 * stub recorded. The helper secondSignInPassword reads what a later, automatic sign-in sent, and
 * enter types a PIN on the change page's keypad.
 */
package com.rallanex.rallanex.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.home.Home_Menu;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account pages: forgotten PIN, change PIN, register this device. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The authentication path; its second recorded request shows the password a repeated sign-in
     * sent.
     */
    private static final String AUTHENTICATE = "/api/Authentication/AuthenticationEnvironmentValidationQuery";

    @Before
    public void setUp() throws Exception {
        // Every test starts from the sign-in answers; tests that need other answers call
        // freshStart or serve again.
        Pages.freshStart("signin");
    }

    @Test
    public void forgottenPinSendsTheUserNameThenSignsInWithTheCode() throws Exception {
        SignIn_SignIn signIn = SignInTest.openSignIn();
        signIn.findViewById(R.id.btnSignInForgottenPin).performClick();
        Intent forgotten = TestSupport.waitForStartedActivity();
        assertEquals("Forgotten PIN", forgotten.getStringExtra("PageTitle"));

        // Without a user name the page asks for one first.
        TestSupport.start(SignIn_Forgotten_Pin.class, forgotten);
        // Started without a user name, the forgotten page opens the register-employee page to
        // collect one; Next with the field empty only shows the prompt.
        SignIn_Register_Employee askName = TestSupport.start(SignIn_Register_Employee.class, TestSupport.waitForStartedActivity());
        askName.findViewById(R.id.btnRegisterEmployeeNext).performClick();
        assertEquals("Please enter in your Rallanex Username and press the Next button.", Pages.dialogMessage());
        ((EditText) askName.findViewById(R.id.editTextRegisterEmployeeUsername)).setText("jo@acme.example");
        askName.findViewById(R.id.btnRegisterEmployeeNext).performClick();

        // Once the name is entered, the flow returns to the forgotten page through a new intent,
        // which is started here.
        SignIn_Forgotten_Pin page = TestSupport.start(SignIn_Forgotten_Pin.class, TestSupport.waitForStartedActivity());
        assertEquals("Forgotten PIN", ((TextView) page.findViewById(R.id.tvForgottenPinPageTitle)).getText().toString());
        // Tapping the e-mail choice sends the code request: the dialog shows the address masked,
        // while the request body carries it whole with method EMAIL.
        page.findViewById(R.id.tvForgottenPinEmailAddress).performClick();
        assertEquals("A validation code has been sent to j***@acme.example.", Pages.dialogMessage());
        JSONObject sent = new JSONObject(CloudApiStub.requests("/api/Security/CheckAndSendPasswordByUserName").get(0).body());
        assertEquals("EMAIL", sent.getString("strMethod"));
        assertEquals("jo@acme.example", sent.getString("strUserSignInName"));

        // The accepted code signs in on the sign-in page, and is not kept in the settings.
        for (int key : new int[]{R.id.btnForgottenPin7, R.id.btnForgottenPin3, R.id.btnForgottenPin9, R.id.btnForgottenPin1}) {
            page.findViewById(key).performClick();
        }
        // The four keys tapped were 7, 3, 9 and 1, so Next hands 7391 to a new sign-in page, which
        // is expected to send it as the password of its second authentication request.
        page.findViewById(R.id.btnForgottenPinNext).performClick();
        Intent again = TestSupport.waitForStartedActivity();
        assertEquals(SignIn_SignIn.class.getName(), again.getComponent().getClassName());
        assertEquals("", Pages.settings().getString("Password", ""));
        TestSupport.start(SignIn_SignIn.class, again);
        assertEquals("7391", secondSignInPassword());
    }

    // The password the second sign-in request sends.
    private static String secondSignInPassword() throws Exception {
        // Polls until at least two authentication requests are recorded; index 1 is the second
        // request, so the first sign-in at index 0 is passed over.
        TestSupport.waitFor("a second sign-in", () -> CloudApiStub.requests(AUTHENTICATE).size() > 1);
        return new JSONObject(CloudApiStub.requests(AUTHENTICATE).get(1).body()).getString("strPassword");
    }

    // Types on the change page's PIN pad and taps Next.
    private static void enter(SignIn_Change_Pin page, String pin) {
        // Index i holds the button for digit i, so digit - '0' maps each character to its button;
        // pin must hold digits only, or the index falls outside the array.
        int[] keys = {R.id.btnChangePin0, R.id.btnChangePin1, R.id.btnChangePin2, R.id.btnChangePin3, R.id.btnChangePin4,
                R.id.btnChangePin5, R.id.btnChangePin6, R.id.btnChangePin7, R.id.btnChangePin8, R.id.btnChangePin9};
        for (char digit : pin.toCharArray()) {
            page.findViewById(keys[digit - '0']).performClick();
        }
        page.findViewById(R.id.btnChangePinNext).performClick();
    }

    @Test
    public void changePinRefusesAnUnsafeOrUnconfirmedPinThenSendsTheChange() throws Exception {
        // The user name comes from the settings and is shown on the page; the session id set next
        // is sent in the change request's query.
        Pages.settings().edit().putString("Username", "jo@acme.example").commit();
        Session.SessionID = "3f1c2a9e-7d44-4b8e-9a51-0c6e2b7d9f10";
        SignIn_Change_Pin page = Robolectric.buildActivity(SignIn_Change_Pin.class).setup().get();
        // Switches the page to PIN entry before the keypad is used.
        page.findViewById(R.id.llChangePinSwitchPinMode).performClick();
        assertEquals("jo@acme.example", ((TextView) page.findViewById(R.id.tvChangePinUserName)).getText().toString());

        // The current PIN is entered only once. After that, entries go as new PIN then
        // confirmation: 123456 is refused as too weak, and 750318 followed by 750319 is refused as
        // a mismatch.
        enter(page, "482916");
        enter(page, "123456");
        assertEquals("The complexity of your PIN is too weak, please use another one.", Pages.dialogMessage());
        enter(page, "750318");
        enter(page, "750319");
        assertEquals("The PIN does not matched the Confirmed PIN entered. Please try again.", Pages.dialogMessage());
        // No request at all was recorded, so both refusals came before anything was sent.
        assertTrue(CloudApiStub.requests().isEmpty());

        enter(page, "750318");
        enter(page, "750318");
        assertEquals("Your Password has been changed!", Pages.dialogMessage());
        CloudApiStub.Request request = CloudApiStub.requests("/api/Security/ChangePassword").get(0);
        // The session id travels in the query string, while the current and new PINs travel in the
        // JSON body.
        assertEquals("strSession=3f1c2a9e-7d44-4b8e-9a51-0c6e2b7d9f10", request.query());
        JSONObject sent = new JSONObject(request.body());
        assertEquals("482916", sent.getString("currentPassword"));
        assertEquals("750318", sent.getString("strNewPassword"));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Home_Menu.class.getName(), TestSupport.waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aForcedChangeSkipsTheExistingPinAndAsksForAStrongPassword() throws Exception {
        // As sign-in opens the page when the server asks for a new password.
        Session.IsForcedChanged = true;
        // The current password arrives as the Password extra instead of being typed, so the page
        // only has the new password to collect.
        Intent forced = new Intent(Intent.ACTION_MAIN).setClassName("com.rallanex.rallanex", SignIn_Change_Pin.class.getName());
        SignIn_Change_Pin page = TestSupport.start(SignIn_Change_Pin.class, forced.putExtra("Password", "482916"));
        EditText password = page.findViewById(R.id.tvChangePinPassword);
        assertEquals("Enter your new password", password.getHint().toString());

        password.setText("harbour24");
        page.findViewById(R.id.btnChangePinNextAlpha).performClick();
        // The refusal text starts with the length rule; only that start is checked, so whatever
        // follows it does not affect the test.
        assertTrue(Pages.dialogMessage().startsWith("requires at least 8 character(s)"));
        // The same password typed twice is taken first as the new password, then as its
        // confirmation.
        for (String typed : new String[]{"Harbour#2024", "Harbour#2024"}) {
            password.setText(typed);
            page.findViewById(R.id.btnChangePinNextAlpha).performClick();
        }
        assertEquals("Your Password has been changed!", Pages.dialogMessage());
        JSONObject sent = new JSONObject(CloudApiStub.requests("/api/Security/ChangePassword").get(0).body());
        assertEquals("482916", sent.getString("currentPassword"));
        assertEquals("Harbour#2024", sent.getString("strNewPassword"));
        // OK opens Home in place of this page, so Back no longer comes here to sign out.
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor("the page to close", page::isFinishing);
        // The forced flag is cleared once the change is done.
        assertFalse(Session.IsForcedChanged);
    }

    @Test
    public void anUnknownDeviceIsRegisteredWithTheDateOfBirth() throws Exception {
        // Starts over with the unknown-device answers, so the PIN sign-in leads to the
        // register-device page instead of home.
        Pages.freshStart("signin/unknowndevice");
        SignInTest.signInWithPin(SignInTest.openSignIn(), "jo@acme.example", "482916");
        Intent opened = TestSupport.waitForStartedActivity();
        assertEquals(SignIn_RegisterDevice.class.getName(), opened.getComponent().getClassName());
        // The PIN is not saved while the device is still unregistered.
        assertEquals("", Pages.settings().getString("Password", ""));

        SignIn_RegisterDevice page = TestSupport.start(SignIn_RegisterDevice.class, opened);
        assertEquals("jo@acme.example", ((TextView) page.findViewById(R.id.tvRegisterDeviceUserName)).getText().toString());
        // Next before the phone digits are entered only prompts for them.
        page.findViewById(R.id.btnRegisterDeviceNext).performClick();
        assertEquals("Please enter in the last 4 digits of your phone number.", Pages.dialogMessage());

        page.findViewById(R.id.tvRegisterDeviceDOB).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so month 5 shows as 06 in the field the test waits
        // on.
        picker.updateDate(1985, 5, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView dateOfBirth = page.findViewById(R.id.tvRegisterDeviceDOB);
        TestSupport.waitFor("the picked date", () -> dateOfBirth.getText().toString().equals("1985-06-20"));
        ((EditText) page.findViewById(R.id.etRegisterDevicePhoneDigits)).setText("5521");
        page.findViewById(R.id.btnRegisterDeviceNext).performClick();

        Intent signIn = TestSupport.waitForStartedActivity();
        assertEquals(SignIn_SignIn.class.getName(), signIn.getComponent().getClassName());
        String query = CloudApiStub.requests("/api/Authentication/RegisterNewDevice").get(0).query();
        // The query lists the user name and device id first. Further on it carries the date of
        // birth at midnight, with its space sent as %20 and its colons left as they are, followed
        // by the four phone digits.
        assertTrue(query, query.startsWith("strUserName=jo@acme.example&strDeviceID=5f3a9c2e71d04b86&strDeviceName="));
        assertTrue(query, query.contains("&dtDOBAnswer=1985-06-20%2000:00:00&strPhoneDigitsAnswers=5521"));

        // The registered device signs in again with the PIN typed before, without asking for it.
        TestSupport.start(SignIn_SignIn.class, signIn);
        // This is the PIN typed at the first sign-in, now sent again by the second sign-in.
        assertEquals("482916", secondSignInPassword());
    }

    @Test
    public void aRefusedRegistrationLeavesThePageReadyToRetry() throws Exception {
        Pages.freshStart("signin/unknowndevice");
        SignInTest.signInWithPin(SignInTest.openSignIn(), "jo@acme.example", "482916");
        SignIn_RegisterDevice page = TestSupport.start(SignIn_RegisterDevice.class, TestSupport.waitForStartedActivity());
        // Switches the stub to the wrong-digits answers, listed together with the unknown-device
        // set, before Next is tapped.
        TestSupport.serve("signin/wrongdigits", "signin/unknowndevice");
        ((EditText) page.findViewById(R.id.etRegisterDevicePhoneDigits)).setText("5512");
        page.findViewById(R.id.btnRegisterDeviceNext).performClick();

        assertEquals("The date of birth or phone digits do not match our records.", Pages.dialogMessage());
        // After the refusal the progress overlay is gone and the window has lost
        // FLAG_NOT_TOUCHABLE, so the user can correct the digits and retry.
        assertEquals(View.GONE, page.findViewById(R.id.progressBarLayout).getVisibility());
        assertEquals(0, page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
