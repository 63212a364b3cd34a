/*
 * Opens StaffDetails after signing in as CSU and checks its staff header. The employee list is
 * requested with the selected manager's id. Once two employees are loaded, the next arrow shows
 * and the previous arrow stays hidden. Tapping next selects the second employee, and tapping the
 * header's name starts StaffMenu.
 */
package com.rallanex.rallanex.home;

import static com.rallanex.rallanex.home.SignedIn.request;
import static com.rallanex.rallanex.home.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.staff.StaffDetails;
import com.rallanex.rallanex.staff.StaffMenu;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StaffHeaderTest {
    @Test
    public void theStaffHeaderMovesToTheNextEmployeeAndItsNameOpensTheStaffPicker() throws Exception {
        SignedIn.as("CSU");
        StaffDetails page = Robolectric.buildActivity(StaffDetails.class, new Intent(RuntimeEnvironment.getApplication(), StaffDetails.class)).setup().get();
        View next = page.findViewById(R.id.imStaffHeaderNext);
        // This is the manager SignedIn.as picked for CSU: the first entry in the filtered list
        // whose role is not AEU.
        assertTrue(request("/api/Navigation/EmployeeComboGetRecords").query().contains("strManagerUniqueID=0b000000-0000-4000-8000-000000000002"));
        // Waits for the arrow and the two-employee list together, since the click below needs
        // both.
        waitFor("the next arrow", () -> next.getVisibility() == View.VISIBLE && Session.EmployeesItemsSource != null && Session.EmployeesItemsSource.size() == 2);
        // The previous arrow stays hidden while the first employee is selected.
        assertEquals(View.GONE, page.findViewById(R.id.imStaffHeaderPrevious).getVisibility());

        next.performClick();
        // Next updates the selected employee in NavigationDetails, and the Clone0 name follows.
        assertEquals(UUID.fromString("0c000000-0000-4000-8000-000000000002"), Session.NavigationDetails.guidSelectedEmployeeUIDDefault);
        assertEquals("Bob Ray", Session.EmployeeNameClone0);

        page.findViewById(R.id.lLayoutStaffHeaderName).performClick();
        assertEquals(StaffMenu.class.getName(), SignedIn.startedActivity().getComponent().getClassName());
    }
}
