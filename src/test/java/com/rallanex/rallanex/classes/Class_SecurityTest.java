/*
 * Checks Class_Security's access rules against a fixed access list and the role in
 * Session.NavigationDetails. Both are static and shared, so @Before resets them for every test.
 */
package com.rallanex.rallanex.classes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rallanex.rallanex.model.Model_NavigationDetails;
import com.rallanex.rallanex.model.Model_SecurityAccessPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Class_SecurityTest {
    @Before
    public void signInAsEmployee() {
        Session.NavigationDetails = new Model_NavigationDetails();
        Session.NavigationDetails.strUserRole = "AEU";
        // Cleared first, since the list outlives each test.
        Class_Security._ilAccessPages.clear();
        // Devices is expected to be writable, and carries the -EDIT- switch.
        Class_Security._ilAccessPages.add(new Model_SecurityAccessPage("/Settings/Devices", false, "", "HR Superuser", "FUL", "-EDIT-", "Devices"));
        // Leave is expected to be read-only.
        Class_Security._ilAccessPages.add(new Model_SecurityAccessPage("/Leave/LeaveActivity", true, "", "Staff", "FUL", "", "Leave"));
    }

    @Test
    public void pageAccessComesFromTheListByPathOrName() {
        assertTrue(Class_Security.SecurityHasAccess("/Settings/Devices"));
        // An entry is found by its path or by its last field, its name.
        assertTrue(Class_Security.SecurityHasAccess("Leave"));
        assertFalse(Class_Security.SecurityHasAccess("/Payroll/Payslip"));
        assertFalse(Class_Security.SecurityHasNOAccess("Leave"));
        // For these cases HasNOAccess gives the opposite of HasAccess.
        assertTrue(Class_Security.SecurityHasNOAccess("/Payroll/Payslip"));
        // Expected to be true with the Devices entry in the list.
        assertTrue(Class_Security.SecurityHasSettings());
        assertTrue(Class_Security.SecurityHasSwitch("/Settings/Devices", "-EDIT-"));
    }

    @Test
    public void readOnlyUnlessAWritableFullAccessEntry() {
        assertFalse(Class_Security.SecurityHasAccessIsReadOnly("/Settings/Devices"));
        assertTrue(Class_Security.SecurityHasAccessIsReadOnly("/Leave/LeaveActivity"));
        // A page missing from the list counts as read-only.
        assertTrue(Class_Security.SecurityHasAccessIsReadOnly("/Payroll/Payslip"));
    }

    @Test
    public void rolesDependOnTheUserRole() {
        // AEU is not an HR superuser; BHR is, yet still has no access to an unlisted page.
        assertFalse(Class_Security.SecurityIsHRSuperuser());
        Session.NavigationDetails.strUserRole = "BHR";
        assertTrue(Class_Security.SecurityIsHRSuperuser());
        assertFalse(Class_Security.SecurityHasAccess("/Payroll/Payslip"));
        Session.NavigationDetails.strUserRole = "RSU";
        // RSU reaches even unlisted pages, yet loses the Devices switch.
        assertTrue(Class_Security.SecurityHasAccess("/Payroll/Payslip"));
        assertFalse(Class_Security.SecurityHasSwitch("/Settings/Devices", "-EDIT-"));
    }
}
