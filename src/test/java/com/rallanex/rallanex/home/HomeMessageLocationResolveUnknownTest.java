/*
 * Tests the page that resolves one GPS clocking at an unknown location. Setup signs in, places a
 * clocking in Session.UnknownGPSLocation, starts HomeMessageLocationResolveUnknown and waits until
 * its label is loaded and it is in modifying mode. One test types a name, saves, and checks the
 * dialog and the resolve query. The other confirms a delete and checks the delete query. The
 * clocking must be placed after signIn, because signIn sets Session.UnknownGPSLocation to null.
 */
package com.rallanex.rallanex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.timesheet.UnknownGPSLocation;

import java.math.BigDecimal;
import java.util.UUID;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMessageLocationResolveUnknownTest {
    private HomeMessageLocationResolveUnknown page;
    /**
     * Holds the save button at index 0 and the delete button at index 1, as the tests use them.
     */
    private ViewGroup buttons;

    /** Opens the page for Ana Lima's clocking, as the unknown locations list leaves Session. */
    @Before
    public void openTheClocking() throws Exception {
        HomeMessageSignIn.signIn("RSU");
        UnknownGPSLocation clocking = new UnknownGPSLocation();
        clocking.employeeUniqueID = UUID.fromString("7a1e0c52-3b0d-4c55-9d1e-0a6f2b9c3003");
        clocking.locationUniqueID = UUID.fromString("7a1e0c52-3b0d-4c55-9d1e-0a6f2b9c5002");
        clocking.employeeName = "Ana Lima";
        clocking.locationName = "Unknown near Flinders St";
        clocking.clockingDateTime = new DateTime(2024, 3, 6, 7, 58);
        clocking.clockingGPSLatitude = new BigDecimal("-37.8136");
        clocking.clockingGPSLongitude = new BigDecimal("144.9631");
        // This must come after signIn, which clears this field. The Intent below is empty, so the
        // page gets the clocking only from Session.
        Session.UnknownGPSLocation = clocking;
        page = Robolectric.buildActivity(HomeMessageLocationResolveUnknown.class, new Intent()).setup().get();
        // Both conditions are needed, because the tests press save or delete at once.
        TestSupport.waitFor("the known locations", () -> page.SelectedLocationLabel != null && page.IsModifying.get());
        // Save and delete sit at the end of the header, after the back button.
        ViewGroup header = (ViewGroup) page.findViewById(R.id.imageButton11).getParent();
        buttons = (ViewGroup) header.getChildAt(header.getChildCount() - 1);
    }

    @Test
    public void approvesTheLocationUnderTheNameTyped() throws Exception {
        // The ampersands on both sides make the match cover the whole parameter value.
        assertTrue(CloudApiStub.requests("/api/Rosters/LocationsLabelQuery").get(0).query().contains("&guidLocationToInclude=7a1e0c52-3b0d-4c55-9d1e-0a6f2b9c5002&"));
        assertEquals("Is this location Unknown near Flinders St?", ((TextView) page.findViewById(R.id.textView94)).getText().toString());
        TextView save = (TextView) buttons.getChildAt(0);
        assertEquals("Approve & Save", save.getText().toString());

        ((EditText) page.findViewById(R.id.editText6)).setText("Flinders St Depot");
        // Save sends the typed name along with the clocking's location id and coordinates.
        save.performClick();
        assertEquals("Location saved successfully!", HomeMessageSignIn.dialogMessage());
        // get(0) is the first resolve request recorded by CloudApiStub.
        String sent = CloudApiStub.requests("/api/Rosters/LocationNodeResolveGPSPosition").get(0).query();
        assertTrue(sent, sent.contains("&strLocationUniqueID=7a1e0c52-3b0d-4c55-9d1e-0a6f2b9c5002&dLatitude=-37.8136&dLongitude=144.9631&"));
        // The name is the last parameter, with each space sent as %20.
        assertTrue(sent, sent.endsWith("&strLocationName=Flinders%20St%20Depot"));
    }

    @Test
    public void deletesTheLocationOnceConfirmed() throws Exception {
        // Delete asks first; only the dialog's positive button goes on to delete.
        buttons.getChildAt(1).performClick();
        Dialog confirm = TestSupport.waitForDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Location deleted successfully!", HomeMessageSignIn.dialogMessage());
        // The clocking's location id is the last parameter of the delete query.
        assertTrue(CloudApiStub.requests("/api/Rosters/LocationDelete").get(0).query().endsWith("&strLocationUniqueID=7a1e0c52-3b0d-4c55-9d1e-0a6f2b9c5002"));
    }
}
