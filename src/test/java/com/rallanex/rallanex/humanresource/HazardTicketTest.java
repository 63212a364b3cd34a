package com.rallanex.rallanex.humanresource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cloudapi.CloudApiStub;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.Model_NavigationDetails;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class HazardTicketTest {
    /**
     * The signed-in employee's default manager.
     */
    static final String HARBOUR = "a1b2c3d4-0000-4000-8000-00000000e001";
    /**
     * The manager the test switches to.
     */
    static final String NORTH_YARD = "a1b2c3d4-0000-4000-8000-00000000e002";
    /**
     * The ticket shown first in the Harbour Depot list and opened by the details tests.
     */
    static final String HANDRAIL = "c7e9a1b3-5d7f-4a2c-8e4a-6c8e0a2c4e01";

    // An employee (AEU) with hazard register access, whose default manager is the Harbour Depot, has signed in.
    @Before
    public void signedIn() throws Exception {
        TestSupport.serve("hr");
        ShadowDialog.reset();
        // Clears a manager choice kept by an earlier test, so each list starts from the session's
        // default manager.
        RuntimeEnvironment.getApplication().getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE).edit().clear().commit();
        Session.SessionID = "2b7e1c4a-0000-4000-8000-000000000014";
        Session.NavigationDetails = new Model_NavigationDetails();
        Session.NavigationDetails.strUserRole = "AEU";
        Session.NavigationDetails.guidSelectedManagerUIDDefault = UUID.fromString(HARBOUR);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // Home_Menu's Hazard Risk Register tile opens the list with a plain intent.
    static HazardTicketListStaff openList() throws Exception {
        HazardTicketListStaff page = TestSupport.start(HazardTicketListStaff.class, new Intent(RuntimeEnvironment.getApplication(), HazardTicketListStaff.class));
        TestSupport.waitFor("the tickets", () -> page._nRefreshOrder == HazardTicketListStaff.REFRESH_ORDER.COMPLETED);
        return page;
    }

    static JSONObject query(int n) throws Exception {
        // Requests pile up over a test; n is 1-based and the call waits until the nth query has
        // been sent.
        TestSupport.waitFor("hazard query " + n, () -> CloudApiStub.requests("/api/HumanResources/HazardTicketListQueryPost").size() >= n);
        return new JSONObject(CloudApiStub.requests("/api/HumanResources/HazardTicketListQueryPost").get(n - 1).body());
    }

    @Test
    public void listShowsTheManagersTicketsFollowsTheFilterAndManagerAndOpensOne() throws Exception {
        HazardTicketListStaff page = openList();
        JSONObject managers = new JSONObject(CloudApiStub.requests("/api/Navigation/ManagerComboGetRecordsPost").get(0).body());
        // The manager combo is filled with all managers.
        assertTrue(managers.getBoolean("bAllManagers"));
        JSONObject first = query(1);
        assertEquals("Open Hazards", first.getString("strFilter"));
        assertEquals(HARBOUR, first.getString("strManagerUniqueID"));
        // The list starts at the first page.
        assertEquals(0, first.getInt("nPageIndex"));

        StickyListHeadersListView list = page.listViewHazardStaffListItems;
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Loose handrail on the loading dock stairs", text(row, R.id.tvTicketItemTitle));
        assertEquals("Ticket:112", text(row, R.id.tvTicketItemNumber));
        assertEquals("7", text(row, R.id.tvTicketRiskNumber));
        assertEquals("02/03/26", text(row, R.id.tvTicketItemDate));
        assertEquals("09:15", text(row, R.id.tvTicketItemTime));
        // Headers group the tickets by risk level, in this order, and end in a space.
        assertEquals("High ", text(list.getAdapter().getHeaderView(0, null, list), R.id.tvHazardListHeader));
        assertEquals("Medium ", text(list.getAdapter().getHeaderView(1, null, list), R.id.tvHazardListHeader));

        // The filter picker: All Hazards queries again.
        clickFilter(page);
        AlertDialog picker = (AlertDialog) TestSupport.waitForDialog();
        ListView options = findList(picker.getWindow().getDecorView());
        // Option 1 is All Hazards; it counts only once the positive button is pressed.
        options.setItemChecked(1, true);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("All Hazards", query(2).getString("strFilter"));
        // The next query must not be sent before this refresh ends, or query(3) could match the
        // wrong request.
        TestSupport.waitFor("the list again", () -> page._nRefreshOrder == HazardTicketListStaff.REFRESH_ORDER.COMPLETED);

        // Another manager: the list is queried for it, and the choice is kept.
        MaterialSpinner managerCombo = page.spHazardsStaffManagerCombo;
        assertEquals("Harbour Depot", managerCombo.getText().toString());
        managerCombo.expand();
        // The drop-down leaves out the selected Harbour Depot, so its first row is the other
        // manager.
        managerCombo.getListView().performItemClick(null, 0, 0);
        JSONObject third = query(3);
        assertEquals(NORTH_YARD, third.getString("strManagerUniqueID"));
        // The filter chosen before is kept across a change of manager.
        assertEquals("All Hazards", third.getString("strFilter"));
        TestSupport.waitFor("the list again", () -> page._nRefreshOrder == HazardTicketListStaff.REFRESH_ORDER.COMPLETED);

        list.getWrappedList().performItemClick(null, 0, 0);
        Intent intent = TestSupport.waitForStartedActivity();
        assertEquals(HazardTicketKioskDetails.class.getName(), intent.getComponent().getClassName());
        // The opened ticket is handed over through the session, not the intent.
        assertEquals(HANDRAIL, Session.SelectedHazardTicketUserDetailsUID.toString());
    }

    // The filter button (no id) sits after the near-misses button in the header.
    static void clickFilter(HazardTicketListStaff page) {
        ((ViewGroup) page.findViewById(R.id.btnHazardsNearMisses).getParent()).getChildAt(3).performClick();
    }

    /**
     * Depth-first search for the dialog's option list; null when the tree holds none.
     */
    static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void detailsShowTheTicketWithItsAttachments() throws Exception {
        // The details page reads the ticket to show from the session.
        Session.SelectedHazardTicketUserDetailsUID = UUID.fromString(HANDRAIL);
        HazardTicketKioskDetails page = TestSupport.start(HazardTicketKioskDetails.class, new Intent(RuntimeEnvironment.getApplication(), HazardTicketKioskDetails.class));
        RecyclerView attachments = page.binding.reViewHazardKioskAttachments;
        // The page binds what it loaded on the next frame.
        TestSupport.waitFor("the ticket", () -> page._nRefreshOrder == HazardTicketKioskDetails.REFRESH_ORDER.COMPLETED && attachments.getVisibility() == View.VISIBLE);

        assertEquals(HANDRAIL, new JSONObject(CloudApiStub.requests("/api/HumanResources/HazardTicketQueryPost").get(0).body()).getString("strHazardTicketUID"));
        assertTrue(CloudApiStub.requests("/api/HumanResources/HazardAttachmentsQuery").get(0).query().endsWith("&guidHazardTicketUID=" + HANDRAIL));
        assertTrue(TestSupport.showsText(page, "Loose handrail on the loading dock stairs"));
        assertEquals("The top bracket has pulled away from the wall.", page.binding.editText.getText().toString());
        assertEquals("Moderate", page.binding.spHazardKioskConsequenceCombo.getText().toString());
        assertEquals("Likely", page.binding.spHazardKioskLikelihoodCombo.getText().toString());

        // Both attachments show as thumbnails; a tap shows one enlarged.
        assertEquals(2, attachments.getAdapter().getItemCount());
        // The RecyclerView makes no child views until it is measured and laid out, so
        // getChildAt(0) would be null.
        attachments.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        attachments.layout(0, 0, 480, 200);
        attachments.getChildAt(0).performClick();
        TestSupport.waitFor("the enlarged photo", () -> page.binding.lLayoutExtendedImage.getVisibility() == View.VISIBLE);
        TestSupport.draw(page);
    }

    @Test
    public void nearMissesOpenFromTheListsHeader() throws Exception {
        HazardTicketListStaff list = openList();
        list.findViewById(R.id.btnHazardsNearMisses).performClick();
        Intent intent = TestSupport.waitForStartedActivity();
        assertEquals(HazardNearMissList.class.getName(), intent.getComponent().getClassName());
        HazardNearMissList page = TestSupport.start(HazardNearMissList.class, intent);
        assertTrue(TestSupport.showsText(page, page.getString(R.string.hr_near_miss_title)));
    }

    /**
     * Dismisses the dialog it read, so the next call waits for a new one.
     */
    static String shownMessage() throws Exception {
        TestSupport.waitForDialog();
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        ShadowDialog.getLatestDialog().dismiss();
        return message;
    }

    @Test
    public void aNewHazardNeedsATitleBeforeItIsSaved() throws Exception {
        openList().findViewById(R.id.btnHazardsAdd).performClick();
        HazardTicketKioskDetails page = TestSupport.start(HazardTicketKioskDetails.class, TestSupport.waitForStartedActivity());
        // The Add button opens the details page as a new hazard.
        assertTrue(page.IsNewHazard.get());
        // The buttons get their handlers on the page's first frame.
        TestSupport.waitFor("the page's bindings", () -> !page.binding.hasPendingBindings());
        page.binding.button10.performClick();
        assertEquals("Please enter the hazard title.", shownMessage());
        // The missing title is caught on the page, before any save is sent.
        assertTrue(CloudApiStub.requests("/api/HumanResources/HazardTicketSave").isEmpty());

        ((TextView) page.binding.lLayoutSuperfundsContentNotNull.getChildAt(1)).setText("Wet floor by the wash bay");
        page.binding.button10.performClick();
        JSONObject saved = new JSONObject(TestSupport.waitForRequest("/api/HumanResources/HazardTicketSave").body());
        assertEquals("Wet floor by the wash bay", saved.getString("strHazardTicketTitle"));
        // A new hazard is filed under the signed-in employee's default manager.
        assertEquals(HARBOUR, saved.getString("strHazardTicketManagerUniqueID"));
        // A successful save closes the page.
        TestSupport.waitFor("the page to close", page::isFinishing);
    }

    @Test
    public void aHazardSavedAgainAfterItsPhotoFailedToUploadKeepsItsTicket() throws Exception {
        openList().findViewById(R.id.btnHazardsAdd).performClick();
        HazardTicketKioskDetails page = TestSupport.start(HazardTicketKioskDetails.class, TestSupport.waitForStartedActivity());
        TestSupport.waitFor("the page's bindings", () -> !page.binding.hasPendingBindings());
        File photo = File.createTempFile("hazard", ".jpg");
        // Any bytes will do; the content of the photo is never checked.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        page.AddPickedPhoto(photo.getPath());
        ((TextView) page.binding.lLayoutSuperfundsContentNotNull.getChildAt(1)).setText("Wet floor by the wash bay");
        page.binding.button10.performClick();
        // The stand-in has no photo upload, so the upload fails and the page stays open.
        assertEquals("There was a problem connecting to the server.", shownMessage());
        page.binding.button10.performClick();
        TestSupport.waitFor("the second save", () -> CloudApiStub.requests("/api/HumanResources/HazardTicketSave").size() == 2);
        JSONObject again = new JSONObject(CloudApiStub.requests("/api/HumanResources/HazardTicketSave").get(1).body());
        // The second save sends the ticket id the first save got, so no second ticket is made.
        assertEquals("c7e9a1b3-5d7f-4a2c-8e4a-6c8e0a2c4e03", again.getString("strHazardTicketUID"));
    }

    @Test
    public void aManagerListErrorIsShown() throws Exception {
        TestSupport.serve("hr/errors");
        HazardTicketListStaff page = TestSupport.start(HazardTicketListStaff.class, new Intent(RuntimeEnvironment.getApplication(), HazardTicketListStaff.class));
        assertEquals("You are not set up to report hazards for any manager", shownMessage());
        // The progress bar is hidden again after the error.
        assertEquals(View.GONE, page.progressBarLayout.getVisibility());
        // Without a manager no ticket query is sent.
        assertTrue(CloudApiStub.requests("/api/HumanResources/HazardTicketListQueryPost").isEmpty());
    }
}
