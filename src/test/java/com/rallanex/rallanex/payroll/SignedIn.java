/*
 * Puts the app's static Session, navigation details and access-page list into one fixed signed-in
 * state for a payroll user, so a payroll page can be started directly instead of through sign-in.
 * as(role) sets all of that state in one call. It also chooses the payroll answers for the stub
 * server, forgets earlier dialogs and clears FileProvider's cached roots. intent(page) then builds
 * the plain launch intent for the page under test.
 */
package com.rallanex.rallanex.payroll;

import android.content.Intent;

import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.Model_NavigationDetails;

import androidx.core.content.FileProvider;
import androidx.databinding.ObservableArrayList;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.UUID;

import org.joda.time.DateTime;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Session a sign-in (and Main) of Ana Smith (employee 1001 of the Sales team) leaves, as SignIn_SignIn sets it. */
final class SignedIn {
    /**
     * ANA and SALES each fill two places, the navigation defaults and the clone-0 session fields,
     * so the default and current employee and manager always agree.
     */
    static final UUID ANA = UUID.fromString("e0000000-0000-4000-8000-000000000001");
    static final UUID SALES = UUID.fromString("d0000000-0000-4000-8000-000000000001");

    private SignedIn() {
    }

    /**
     * Only the role varies between calls; every other value is fixed, so two calls with the same
     * role leave the same state. The clone-0 viewing dates are the same DateTime objects as the
     * navigation defaults, not copies.
     */
    static void as(String role) throws Exception {
        TestSupport.serve("payroll");
        // ShadowDialog.reset clears Robolectric's record of shown dialogs, so getLatestDialog in
        // the next test sees only that test's dialogs.
        ShadowDialog.reset();
        Model_NavigationDetails nav = new Model_NavigationDetails();
        nav.strUserRole = role;
        nav.strCustomerName = "Acme Pty Ltd";
        nav.strCustomerSwitches = "";
        nav.strKioskEmployeeUniqueIDs = "";
        nav.guidSignInUserUniqueID = UUID.fromString("7a0c6f10-0000-4000-8000-000000000001");
        nav.guidSelectedEmployeeUIDDefault = ANA;
        nav.guidSelectedManagerUIDDefault = SALES;
        nav.dtViewingStartDefault = new DateTime(2026, 2, 23, 0, 0);
        nav.dtViewingEndDefault = new DateTime(2026, 3, 1, 0, 0);
        Session.SessionID = "5c1e0a52-0000-4000-8000-000000000011";
        Session.NavigationDetails = nav;
        Session.dtViewingStartClone0 = nav.dtViewingStartDefault;
        Session.dtViewingEndClone0 = nav.dtViewingEndDefault;
        Session.EmployeeUniqueIDClone0 = ANA;
        Session.EmployeeNameClone0 = "Ana Smith";
        Session.EmployeeReferenceNoClone0 = "1001";
        Session.EmployeeEmailAddressClone0 = "";
        Session.ManagerUniqueIDClone0 = SALES;
        Session.ManagerNameClone0 = "Sales";
        Session.ManagerSwitchesClone0 = "";
        Session.ManagerTimeZoneClone0 = "AUS Eastern Standard Time";
        Session.IsManagerChanged = false;
        // A new empty list, so no access pages carry over from an earlier test.
        Class_Security._ilAccessPages = new ObservableArrayList<>();
        Common.LoadAppColourScheme(); // as Main does
        // FileProvider keeps each authority's roots in a static map; a new test has new folders
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so it must be made accessible before it is read; getDeclaredField
        // throws if FileProvider has no such field.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Home_Menu opens each payroll page with a plain intent. */
    static Intent intent(Class<?> page) {
        return new Intent(RuntimeEnvironment.getApplication(), page);
    }
}
