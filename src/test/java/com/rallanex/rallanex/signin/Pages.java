package com.rallanex.rallanex.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.TextView;

import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Session;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the sign-in tests share: a fresh start of the app, and the dialogs its pages show. */
final class Pages {
    private Pages() {
    }

    /** The stand-in serves the given folder under api/; Session is as a fresh start leaves it. */
    static void freshStart(String data) throws Exception {
        TestSupport.serve(data);
        // Cleared so the latest dialog is one this test's page shows, not one left by an earlier
        // test.
        ShadowDialog.reset();
        // Only the Microsoft test sets this account; clearing it keeps the other tests on the user
        // name path.
        System.clearProperty("stub.msal.account");
        // A device has an id of its own; Robolectric's has none until it is given one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e71d04b86");
        // Session's fields are static; they are set back here so one test's sign-in does not leak
        // into the next.
        Session.ProcessRemeberMe = true;
        Session.IsChangingCustomer = false;
        Session.IsForcedChanged = false;
        Session._strUserNameOrig = "";
        Session._strFullNameOrig = "";
        Session._strPassword = "";
        Session.NavigationDetails = null;
        Session.DomainName = "";
        Session.SessionID = Session.SESSION_ID_DEFAULT;
        Session.UserLoginType = Session.LOGIN_TYPE.USERNAME_PASSWORD;
    }

    /** The message of the dialog the page shows next; the dialog is then closed. */
    static String dialogMessage() throws InterruptedException {
        // A dismissed dialog stays the latest one, so isShowing is checked as well.
        TestSupport.waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        ShadowDialog.getLatestDialog().dismiss();
        return message;
    }

    static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
    }
}
