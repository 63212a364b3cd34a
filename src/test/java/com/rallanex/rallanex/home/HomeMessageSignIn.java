/*
 * Puts the static Session state the message pages read in place, as if a user with the given role
 * had signed in, and serves the messages test data through TestSupport. Tests call signIn in
 * setup, before starting an activity and before setting any Session item of their own. They call
 * dialogMessage to read the text of the next dialog shown.
 */
package com.rallanex.rallanex.home;

import android.widget.TextView;

import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.Model_NavigationDetails;

import java.util.UUID;

import org.joda.time.DateTime;
import org.robolectric.shadows.ShadowDialog;

/** The Session sign-in and Main leave for a signed-in user, with the messages data served. */
final class HomeMessageSignIn {
    /**
     * These fixed ids go into both the navigation details and the Clone0 fields, so tests can
     * match them in request queries.
     */
    static final UUID EMPLOYEE = UUID.fromString("7a1e0c52-3b0d-4c55-9d1e-0a6f2b9c0e01");
    static final UUID MANAGER = UUID.fromString("7a1e0c52-3b0d-4c55-9d1e-0a6f2b9c0a02");

    private HomeMessageSignIn() {
    }

    static void signIn(String role) throws Exception {
        TestSupport.serve("messages");
        // Clears Robolectric's record of shown dialogs, so a dialog from an earlier test is not
        // read as this one's.
        ShadowDialog.reset();
        Session.BaseUrl = "https://mel.hr-cloud.example:443";
        Session.SessionID = "5d6f3a10-9c2b-4e7a-8f10-2b3c4d5e6f70";
        Model_NavigationDetails details = new Model_NavigationDetails();
        details.strUserRole = role;
        details.strCustomerSwitches = "-EES-";
        details.strKioskEmployeeUniqueIDs = "";
        details.guidSelectedEmployeeUIDDefault = EMPLOYEE;
        details.guidSelectedManagerUIDDefault = MANAGER;
        details.strSelectedManagerNameDefault = "Harbour Depot";
        Session.NavigationDetails = details;
        Class_Security._ilAccessPages.clear();
        Common.LoadAppColourScheme();
        Session.EmployeeUniqueIDClone0 = EMPLOYEE;
        Session.ManagerUniqueIDClone0 = MANAGER;
        Session.dtViewingStartClone0 = new DateTime(2024, 3, 4, 0, 0);
        Session.dtViewingEndClone0 = new DateTime(2024, 3, 10, 23, 59, 59);
        // Both are cleared, so a page never picks up an item left by an earlier test.
        Session.UnknownGPSLocation = null;
        Session.LeaveActivityItem = null;
    }

    /**
     * Waits for the next dialog and returns the text of its android.R.id.message view.
     */
    static String dialogMessage() throws InterruptedException {
        return ((TextView) TestSupport.waitForDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
