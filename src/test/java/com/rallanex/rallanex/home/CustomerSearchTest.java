/*
 * Checks that choosing a customer in CustomerSearch rewrites the static Session for that customer.
 * It also checks that Main, started from the intent the search fires, then asks the server for
 * that customer's managers and security profile. SignedIn supplies the sign-in, and its request
 * and startedActivity helpers read what the stub recorded and which activity was started.
 */
package com.rallanex.rallanex.home;

import static com.rallanex.rallanex.home.SignedIn.request;
import static com.rallanex.rallanex.home.SignedIn.startedActivity;
import static com.rallanex.rallanex.home.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.rallanex.rallanex.CustomerSearch;
import com.rallanex.rallanex.Main;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.util.CustomerSwitchHelper;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class CustomerSearchTest {
    @Test
    public void pickingACustomerChangesTheSessionAndMainReloadsForIt() throws Exception {
        SignedIn.as("RSU");
        CustomerSearch search = Robolectric.buildActivity(CustomerSearch.class, new Intent(RuntimeEnvironment.getApplication(), CustomerSearch.class)).setup().get();
        StickyListHeadersListView list = search.findViewById(R.id.stickyListViewCustomerSearch);
        // The adapter is set only once the search answer arrives, so a non-null adapter shows the
        // list has loaded.
        waitFor("the customers", () -> list.getAdapter() != null);
        // The search is sent with a single % as its text, URL-encoded as %25.
        assertTrue(request("/api/Navigation/QuickSearchCustomers").query().contains("strQuickSearchText=%25&"));
        assertEquals(2, list.getAdapter().getCount());
        // Row 1's header id is the hash code of the string "B".
        assertEquals("B".hashCode(), list.getAdapter().getHeaderId(1));

        list.getWrappedList().performItemClick(null, 1, 0);
        Intent main = startedActivity();
        assertEquals(Main.class.getName(), main.getComponent().getClassName());
        // Back on the search, tapping the same customer opens it again.
        list.getWrappedList().performItemClick(null, 1, 0);
        assertEquals(Main.class.getName(), startedActivity().getComponent().getClassName());
        // Each of these values comes from the picked customer: the change flag, server address,
        // switches, employee name and manager, and the access page list emptied to zero.
        assertTrue(Session.IsChangingCustomer);
        assertEquals("db2", Session.NavigationDetails.strCustomerServerIPAddr);
        assertTrue(CustomerSwitchHelper.contains("-TIW-"));
        assertEquals("Cal Moss", Session.EmployeeNameClone0);
        assertEquals(UUID.fromString("0b000000-0000-4000-8000-000000000005"), Session.ManagerUniqueIDClone0);
        assertEquals(0, Class_Security._ilAccessPages.size());

        // Main is built from the very intent the search fired, after the stub is switched to the
        // main data set.
        TestSupport.serve("main");
        Robolectric.buildActivity(Main.class, main).setup();
        // Main's manager list request includes kiosk staff, and the security profile is asked for
        // with the RSU role.
        assertTrue(request("/api/Navigation/ManagerComboGetRecordsPost").body().contains("\"bInclKiosk\":true"));
        request("/api/Navigation/SetSelectedManager");
        assertTrue(request("/api/Security/SecurityProfileQuery").query().contains("strUserRole=RSU"));
    }
}
