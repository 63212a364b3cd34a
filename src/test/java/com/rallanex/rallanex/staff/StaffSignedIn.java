/*
 * Builds the signed-in state that the staff page tests share. It points the API stub at the staff
 * answers, clears recorded dialogs, and fills the static Session fields and security list that a
 * supervisor's sign-in leaves, with Sales selected and Warehouse as a second department. Tests
 * call asSupervisor before starting a page, then read and confirm the page's dialogs one at a time
 * through dialogMessage.
 */
package com.rallanex.rallanex.staff;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.databinding.ObservableArrayList;

import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.Model_NavigationDetails;
import com.rallanex.rallanex.model.Model_spManagerCombo;

import java.util.UUID;

import org.joda.time.DateTime;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Session a sign-in (and Main) of a regional supervisor (RSU) of Acme leaves, as SignIn_SignIn
 * sets it: Sales selected, Ana Smith (E101) of Sales the selected employee; Warehouse is the
 * supervisor's other department.
 */
final class StaffSignedIn {
    /**
     * Fixed IDs that the tests compare against request bodies and queries, such as the employee ID
     * sent with a photo save or a delete.
     */
    static final UUID ANA = UUID.fromString("a1000000-0000-4000-8000-000000000101");
    static final UUID SALES = UUID.fromString("5a000000-0000-4000-8000-000000000001");
    static final UUID WAREHOUSE = UUID.fromString("5a000000-0000-4000-8000-000000000002");

    private StaffSignedIn() {
    }

    static void asSupervisor() throws Exception {
        TestSupport.serve("staff");
        // Clearing Robolectric's dialog record means getLatestDialog only sees dialogs from the
        // current test.
        ShadowDialog.reset();
        Model_NavigationDetails nav = new Model_NavigationDetails();
        nav.strUserRole = "RSU";
        nav.strCustomerName = "Acme Pty Ltd";
        nav.strCustomerSwitches = "";
        nav.strKioskEmployeeUniqueIDs = "";
        nav.guidSelectedEmployeeUIDDefault = ANA;
        nav.guidSelectedManagerUIDDefault = SALES;
        // A viewing week of 2 to 8 March 2026 with a period of 7 days; the details page's default
        // date effective matches its start.
        nav.dtViewingStartDefault = new DateTime(2026, 3, 2, 0, 0);
        nav.dtViewingEndDefault = new DateTime(2026, 3, 8, 0, 0);
        nav.nViewingPeriodDefault = 7;
        nav.payFrequency = "Weekly";
        // The session ID that the photo test expects at the start of its save query.
        Session.SessionID = "5c1e0a52-0000-4000-8000-000000000015";
        Session.NavigationDetails = nav;
        Session.dtViewingStartClone0 = nav.dtViewingStartDefault;
        Session.dtViewingEndClone0 = nav.dtViewingEndDefault;
        Session.EmployeeUniqueIDClone0 = ANA;
        Session.EmployeeNameClone0 = "Ana Smith";
        Session.EmployeeReferenceNoClone0 = "E101";
        Session.EmployeeEmailAddressClone0 = "";
        Session.ManagerUniqueIDClone0 = SALES;
        Session.ManagerNameClone0 = "Sales";
        Session.ManagerSwitchesClone0 = "";
        Session.IsManagerChanged = false;
        Session.ManagerItemsSource = new ObservableArrayList<>();
        Session.ManagerItemsSource.add(manager(SALES, "Sales", "Weekly"));
        Session.ManagerItemsSource.add(manager(WAREHOUSE, "Warehouse", "Fortnightly"));
        Class_Security._ilAccessPages = new ObservableArrayList<>();
        Common.LoadAppColourScheme(); // as Main does
    }

    private static Model_spManagerCombo manager(UUID id, String name, String payFrequency) {
        Model_spManagerCombo manager = new Model_spManagerCombo(id, name, "AUS Eastern Standard Time", "", payFrequency, "RSU", 1, new UUID(0, 0), true);
        // The combo's uid keeps the department ID's high 64 bits and sets the low ones to 7, so it
        // differs from the department ID.
        manager.uid = new UUID(id.getMostSignificantBits(), 7);
        manager.week1Date = new DateTime(2026, 1, 5, 0, 0);
        return manager;
    }

    /** The message of the dialog the page shows next; the dialog is then confirmed (its positive button). */
    static String dialogMessage() throws InterruptedException {
        // Each call consumes the next dialog and presses its positive button after reading the
        // message, so two calls read two dialogs in the order shown.
        AlertDialog dialog = (AlertDialog) TestSupport.waitForDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return message;
    }

    /** Home_Menu and StaffHeader open the staff pages with plain intents. */
    static Intent intent(Class<?> page) {
        // An explicit intent carrying no extras.
        return new Intent(RuntimeEnvironment.getApplication(), page);
    }
}
