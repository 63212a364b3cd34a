/*
 * Holds the shared set-up and view helpers for the forms tests. signedIn points TestSupport at one
 * data set and writes the static Session fields a sign-in would leave, so it must run before any
 * page is started. button and message then read the page's views and the latest Robolectric
 * dialog, waiting through TestSupport.waitFor until they appear.
 */
package com.rallanex.rallanex.forms;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.Model_NavigationDetails;

import java.util.UUID;

import org.joda.time.DateTime;
import org.robolectric.shadows.ShadowDialog;


/**
 * What the forms tests share: the Session a sign-in leaves for Kim Ross (the given role), viewing
 * her staff member Ann Lee's week.
 */
final class FormsSession {
    /**
     * Fixed UUIDs that the data sets and assertions share: the signed-in user, the staff member
     * being viewed (also the default selected employee), and the default manager.
     */
    static final UUID SIGNED_IN = UUID.fromString("7a0c6f10-0000-4000-8000-000000000002");
    static final UUID ANN = UUID.fromString("e0000000-0000-4000-8000-000000000001");
    static final UUID MANAGER = UUID.fromString("a1000000-0000-4000-8000-000000000001");

    private FormsSession() {
    }

    static void signedIn(String data, String role) throws Exception {
        // data names the set under forms/ that the stub answers from, such as "open" or "refused".
        TestSupport.serve("forms/" + data);
        // Clearing Robolectric's dialog record keeps message() and getLatestDialog from seeing a
        // dialog left over from an earlier test.
        ShadowDialog.reset();
        Session.SessionID = "5c1e0a52-0000-4000-8000-000000000013";
        Session.NavigationDetails = new Model_NavigationDetails();
        Session.NavigationDetails.strUserRole = role;
        Session.NavigationDetails.strCustomerSwitches = "";
        Session.NavigationDetails.strKioskEmployeeUniqueIDs = "";
        Session.NavigationDetails.guidSignInUserUniqueID = SIGNED_IN;
        Session.NavigationDetails.guidSelectedEmployeeUIDDefault = ANN;
        Session.NavigationDetails.guidSelectedManagerUIDDefault = MANAGER;
        Session.EmployeeUniqueIDClone0 = ANN;
        Session.EmployeeNameClone0 = "Ann Lee";
        Session.ManagerUniqueIDClone0 = MANAGER;
        Session.ManagerSwitchesClone0 = "";
        // The viewing window is one week, from midnight on its first day to 23:59 on its seventh.
        Session.dtViewingStartClone0 = new DateTime(2024, 5, 6, 0, 0);
        Session.dtViewingEndClone0 = new DateTime(2024, 5, 12, 23, 59);
    }

    /** Waits for a shown button with this text (the pages' buttons have no ids), and returns it. */
    static Button button(Activity page, String text) throws InterruptedException {
        // The wait and the return each search the decor view afresh, so the button returned is
        // whichever one matches at that moment.
        TestSupport.waitFor("a shown button " + text, () -> find(page.getWindow().getDecorView(), text) != null);
        return find(page.getWindow().getDecorView(), text);
    }

    private static Button find(View view, String text) {
        // A view that is not VISIBLE is skipped along with all its children, so a hidden button
        // with the same text is never returned.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text is compared ignoring case, so "Save" also matches a button shown as SAVE.
        if (view instanceof Button && text.equalsIgnoreCase(((Button) view).getText().toString())) {
            return (Button) view;
        }
        // The search goes depth-first in child order, and the first match found wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for a dialog with a message, and returns the message; the dialog is then closed. */
    static String message() throws InterruptedException {
        TestSupport.waitFor("a message", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Requiring the standard message view passes over dialogs that lack one.
            return dialog != null && dialog.isShowing() && dialog.findViewById(android.R.id.message) != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // After dismiss, isShowing is false, so the next call waits until a new dialog is shown.
        dialog.dismiss();
        return message;
    }
}
