package com.rallanex.rallanex.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Session;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** What the sign-in tests share: a fresh start of the app, and a clock that moves on. */
final class Pages {
    private Pages() {
    }

    /** The stand-in serves the given folder under api/; Session is as a fresh start leaves it. */
    static void freshStart(String data) throws Exception {
        TestSupport.serve(data);
        // The loading overlay's spinner animates for ever: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true);
        ShadowDialog.reset();
        System.clearProperty("stub.msal.account");
        // A device has an id of its own; Robolectric's has none until it is given one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e71d04b86");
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

    /** Lets the app's timers (the pages wait 500 ms before they ask the server) and tasks run until the condition holds. */
    static void until(String what, BooleanSupplier condition) throws InterruptedException {
        TestSupport.waitFor(what, () -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static Intent startedActivity() throws InterruptedException {
        Intent[] next = new Intent[1];
        until("a started activity", () -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static String dialogMessage() throws InterruptedException {
        until("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        ShadowDialog.getLatestDialog().dismiss();
        return message;
    }

    static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
    }
}
