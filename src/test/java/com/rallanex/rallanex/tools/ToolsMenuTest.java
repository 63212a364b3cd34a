/*
 * Drives the tools menu into its create-customer page under Robolectric and checks what the page
 * shows and what it sends. Each test fills the static Session fields, opens the page through the
 * menu's first tile, then clicks create and reads the dialog that follows. CloudApiStub records
 * requests by path, so the tests check both the query sent and that refused input sent nothing.
 * Work posted to the main looper runs only when a helper idles it, so every wait on the page goes
 * through passTimeUntil.
 */
package com.rallanex.rallanex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cloudapi.CloudApiStub;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.NavMenuItem;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.Model_NavigationDetails;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ToolsMenuTest {
    @Before
    public void signIn() throws Exception {
        TestSupport.serve("settings");
        // As a sign-in of Sam Ward (an RSU in Australia) to the secure117 server leaves it.
        Session.SessionID = "5c1e0a52-0000-4000-8000-000000000006";
        // Session is static and shared by all tests, so it is rebuilt before each one; the second
        // test changes LastRallanexServerUsed, which would otherwise carry into the next test.
        Session.NavigationDetails = new Model_NavigationDetails();
        Session.NavigationDetails.strUserRole = "RSU";
        Session.NavigationDetails.strCountryCode = "AU";
        Session.NavigationDetails.guidSignInUserUniqueID = UUID.fromString("7a0c6f10-0000-4000-8000-000000000002");
        Session.LastRallanexServerUsed = "secure117.hr-cloud.example";
        // Clears remembered dialogs so getLatestDialog cannot return one left by an earlier test.
        ShadowDialog.reset();
    }

    /**
     * Idles the main looper 100 ms at a time and checks the condition after each step;
     * TestSupport.waitFor does the repeating, and what names the thing awaited.
     */
    private static void passTimeUntil(String what, BooleanSupplier condition) throws Exception {
        TestSupport.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    // Main and the side menu open the tools menu with a plain intent; its tile opens the page.
    private static CreateCustomer openCreateCustomer() throws Exception {
        ToolsMenu menu = TestSupport.start(ToolsMenu.class, new Intent(RuntimeEnvironment.getApplication(), ToolsMenu.class));
        GridView grid = menu.findViewById(R.id.gridViewMenuBase);
        // The tile at position 0 must be Create Customer, because the click below targets position
        // 0.
        assertEquals("Create Customer", ((NavMenuItem) grid.getItemAtPosition(0)).MenuName);
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        // The click only asks for CreateCustomer by intent; the test takes that intent, starts the
        // page itself, and waits for SelectedRegionLabel as the sign that the region lookup has
        // answered.
        Intent intent = TestSupport.waitForStartedActivity();
        assertEquals(CreateCustomer.class.getName(), intent.getComponent().getClassName());
        CreateCustomer page = TestSupport.start(CreateCustomer.class, intent);
        passTimeUntil("the regions", () -> page.SelectedRegionLabel != null);
        return page;
    }

    private static String spinnerText(CreateCustomer page, int id) {
        return ((MaterialSpinner) page.findViewById(id)).getText().toString();
    }

    /**
     * Resets dialogs first so the message read comes from this click, not from the previous one.
     */
    private static String createAndReadMessage(CreateCustomer page) throws Exception {
        ShadowDialog.reset();
        page.findViewById(R.id.btnCreateCustomer).performClick();
        return readMessage();
    }

    // Clicks create and answers the "Are you sure" question with the given button.
    private static void createAndAnswer(CreateCustomer page, int button) throws Exception {
        ShadowDialog.reset();
        page.findViewById(R.id.btnCreateCustomer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(android.R.id.message)).getText().toString().startsWith("Are you sure"));
        // BUTTON_NEGATIVE declines and BUTTON_POSITIVE accepts; any resulting message is read
        // separately with readMessage.
        confirm.getButton(button).performClick();
    }

    private static String readMessage() throws Exception {
        // Waits for a dialog whose message does not start with "Are you sure", so a confirmation
        // question is skipped and only the outcome or refusal text is returned.
        passTimeUntil("a message", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && !((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().startsWith("Are you sure"));
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void createCustomerLoadsItsListsRefusesAnEmptyDomainAndSendsTheForm() throws Exception {
        CreateCustomer page = openCreateCustomer();
        assertEquals("Australia", spinnerText(page, R.id.spCreateCustomerCountryFields));
        assertEquals("NSW", spinnerText(page, R.id.spCreateCustomerRegionFields));
        // The preselected super admin is the signed-in user, whose guidSignInUserUniqueID the
        // create request below carries.
        assertEquals("Sam Ward", spinnerText(page, R.id.spCreateCustomerSuperAdminLabelFields));
        assertEquals("(UTC+10:00) Canberra, Melbourne, Sydney - Australia", spinnerText(page, R.id.spCreateCustomerTimeZoneFields));
        // The region lookup sends the session ID and, as strCustomerUniqueID, the same ID that the
        // create call later sends as strCountryUniqueID.
        assertEquals("strSession=5c1e0a52-0000-4000-8000-000000000006&strCustomerUniqueID=c0a1e000-0000-4000-8000-000000000061",
                CloudApiStub.requests("/api/Tools/RegionLabelQuery").get(0).query());

        ((EditText) page.findViewById(R.id.etCreateCustomerCustomerName)).setText("  Acme Pty Ltd ");
        // With a name but an empty domain, the page refuses before asking for confirmation, and no
        // create request goes out.
        assertEquals("Please enter in the DOMAIN of the new customer", createAndReadMessage(page));
        assertTrue(CloudApiStub.requests("/api/Tools/CreateCustomer").isEmpty());

        ((EditText) page.findViewById(R.id.etCreateCustomerCustomerDomain)).setText("Acme.Example ");
        // Declining sends nothing; only the accepted second attempt makes the single request
        // counted below.
        createAndAnswer(page, DialogInterface.BUTTON_NEGATIVE);
        createAndAnswer(page, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Acme Pty Ltd has been created", readMessage());
        assertEquals(1, CloudApiStub.requests("/api/Tools/CreateCustomer").size());
        // Worked example: the name "  Acme Pty Ltd " is trimmed and its spaces go out as %20. The
        // domain "Acme.Example " is trimmed and lowercased to acme.example, and
        // strCustomerSwitches is sent empty.
        assertEquals("strSession=5c1e0a52-0000-4000-8000-000000000006&strCustomerName=Acme%20Pty%20Ltd&strCustomerDomain=acme.example"
                + "&bIsSME=false&strCountryUniqueID=c0a1e000-0000-4000-8000-000000000061&strRegionUniqueID=4e610000-0000-4000-8000-000000000002"
                + "&strSuperAdminUniqueID=7a0c6f10-0000-4000-8000-000000000002&strTimezoneName=AUS%20Eastern%20Standard%20Time&strCustomerSwitches=",
                CloudApiStub.requests("/api/Tools/CreateCustomer").get(0).query());
        // After a successful create the button is hidden, so a second create cannot be clicked.
        assertEquals(View.GONE, page.findViewById(R.id.btnCreateCustomer).getVisibility());
    }

    @Test
    public void customersAreCreatedOnlyOnSecure117AndWithAPlainDomainAndAShortName() throws Exception {
        CreateCustomer page = openCreateCustomer();
        EditText name = page.findViewById(R.id.etCreateCustomerCustomerName);
        EditText domain = page.findViewById(R.id.etCreateCustomerCustomerDomain);
        name.setText("Acme Pty Ltd");
        domain.setText("acme.example");
        // Name and domain are valid here; only the server name differs, and the page refuses.
        Session.LastRallanexServerUsed = "secure42.hr-cloud.example";
        assertTrue(createAndReadMessage(page).startsWith("New Customers can only be created on 117"));

        Session.LastRallanexServerUsed = "secure117.hr-cloud.example";
        // Each refusal below changes one field from the valid set: an @ in the domain, a space in
        // the domain, then a 51-character name against the 50 limit.
        domain.setText("admin@acme.example");
        assertEquals("The DOMAIN cannot contain @ characters", createAndReadMessage(page));
        domain.setText("acme example");
        assertEquals("The DOMAIN cannot contain spaces", createAndReadMessage(page));
        domain.setText("acme.example");
        name.setText("A".repeat(51));
        assertEquals("The customer name must be between 1 and 50 characters", createAndReadMessage(page));
        assertTrue(CloudApiStub.requests("/api/Tools/CreateCustomer").isEmpty());
    }
}
