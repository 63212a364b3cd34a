package com.rallanex.rallanex.expenseclaims;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;

import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.model.Model_NavigationDetails;
import com.rallanex.rallanex.model.Model_SecurityAccessPage;

import java.util.ArrayList;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTime;
import org.robolectric.shadows.ShadowDialog;

/** What the expense claim tests share: a signed-in staff member, and the dialogs the pages show. */
final class Claims {
    /**
     * Fixed IDs that signIn puts in Session. EMPLOYEE is both the signed-in user and the employee
     * viewed; SALES is the manager named Sales.
     */
    static final String SESSION = "5c1e0a52-0000-4000-8000-000000000012";
    static final String EMPLOYEE = "e3100000-0000-4000-8000-000000000001";
    static final String SALES = "d0000000-0000-4000-8000-000000000012";
    static final String CLAIM = "c1a10000-0000-4000-8000-000000000001";

    private Claims() {
    }

    /**
     * As a sign-in and Main leave Session for a staff member with the given role (AEU: an
     * employee who submits claims; RSU: a manager with every role) viewing Kim Lee's claims.
     */
    static void signIn(String role) throws Exception {
        signIn(role, "expense");
    }

    /** The same, the stand-in serving the given folder under api/. */
    static void signIn(String role, String data) throws Exception {
        // Serving comes first, which also pauses the choreographer. The dialog reset keeps
        // getLatestDialog from returning a dialog left by an earlier test.
        TestSupport.serve(data);
        ShadowDialog.reset();
        Model_NavigationDetails nav = new Model_NavigationDetails();
        nav.strUserRole = role;
        nav.strCustomerName = "Acme Pty Ltd";
        nav.strCustomerSwitches = "";
        nav.strKioskEmployeeUniqueIDs = "";
        nav.guidSignInUserUniqueID = UUID.fromString(EMPLOYEE);
        nav.guidSelectedEmployeeUIDDefault = UUID.fromString(EMPLOYEE);
        nav.guidSelectedManagerUIDDefault = UUID.fromString(SALES);
        nav.strSelectedEmployeeReferenceNoDefault = "E042";
        // Joda months run 1 to 12, so this is the week from Monday 2 March to Sunday 8 March 2026,
        // in the default time zone.
        nav.dtViewingStartDefault = new DateTime(2026, 3, 2, 0, 0);
        nav.dtViewingEndDefault = new DateTime(2026, 3, 8, 0, 0);
        Session.SessionID = SESSION;
        Session.NavigationDetails = nav;
        // The Clone0 fields start as copies of the defaults, the viewed employee and manager
        // included.
        Session.dtViewingStartClone0 = nav.dtViewingStartDefault;
        Session.dtViewingEndClone0 = nav.dtViewingEndDefault;
        Session.ManagerUniqueIDClone0 = UUID.fromString(SALES);
        Session.ManagerNameClone0 = "Sales";
        Session.ManagerSwitchesClone0 = "";
        Session.EmployeeUniqueIDClone0 = UUID.fromString(EMPLOYEE);
        Session.EmployeeNameClone0 = "Kim Lee";
        Session.EmployeeReferenceNoClone0 = "E042";
        Session.IsManagerChanged = false;
        // The security profile gives the employee the expense claims page.
        Class_Security._ilAccessPages = new ObservableArrayList<>();
        Class_Security._ilAccessPages.add(new Model_SecurityAccessPage("/ExpenseClaims/ExpenseClaims", false, "", "Expense Claims (Submitter)", "FUL", "", "Expense Claims"));
        Common.LoadAppColourScheme(); // as Main does
    }

    /**
     * Waits as TestSupport.waitFor does, for up to three of its spells: a claim loads in nine
     * requests one after another, which a busy machine may not finish in one.
     */
    static void waitForLoad(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to three spells of ten seconds each, thirty seconds in all.
        for (int spell = 1; ; spell++) {
            try {
                TestSupport.waitFor(what, condition);
                return;
            } catch (AssertionError e) {
                // The first two timeouts are swallowed. The third is rethrown as the failure.
                if (spell == 3) {
                    throw e;
                }
            }
        }
    }

    /** The first view of this type in the tree, or null. */
    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, the root itself included. The first match in child order wins.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types into the page's text field, as a user does. */
    static void type(Activity page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /** Types into the dialog's text field. */
    static void type(Dialog dialog, String text) {
        // Types into the first EditText. A dialog without one throws a NullPointerException.
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
    }

    static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Clicks the visible button that shows this text. */
    static void click(Activity page, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitively on containment, so "Save" also finds "Save
        // draft". Content descriptions count too.
        page.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : found) {
            // isShown skips views inside hidden parents. The first shown match gets the click.
            if (view.isShown()) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Picks the option with this text from the list the dialog showing offers. */
    static void pick(String option) throws InterruptedException {
        ListView list = find(TestSupport.waitForDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            // Options are compared by their toString, and the whole text must match.
            if (option.equals(String.valueOf(list.getItemAtPosition(i)))) {
                // getChildAt(i) is the row at position i only while the list shows its first row.
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    /** Sets the date picker showing to this day (month 1 to 12) and presses OK. */
    static void pickDate(int year, int month, int day) throws InterruptedException {
        DatePickerDialog dialog = (DatePickerDialog) TestSupport.waitForDialog();
        // DatePickerDialog months run 0 to 11. pickDate(2026, 3, 2) passes 2 for March.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the picker to close, so the next waitForDialog does not return it.
        TestSupport.waitFor("the date set", () -> !dialog.isShowing());
    }

    /** Presses a button of the dialog showing (either kind of AlertDialog). */
    static void press(int which) throws InterruptedException {
        Dialog dialog = TestSupport.waitForDialog();
        // The androidx and framework AlertDialog are unrelated types, so each needs its own cast.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
    }

    /** The message of the dialog the page shows next; the dialog is then closed. */
    static String dialogMessage() throws InterruptedException {
        TestSupport.waitForDialog();
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // Dismissed so the next waitForDialog cannot return this dialog again.
        ShadowDialog.getLatestDialog().dismiss();
        return message;
    }
}
