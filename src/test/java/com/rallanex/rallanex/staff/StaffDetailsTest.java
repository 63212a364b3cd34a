/*
 * Exercises the Staff Details page against the stubbed API. The page loads the selected employee's
 * photo and extended details as a sectioned list and saves inline edits from the list in one
 * batch. It also edits a single item in a popup with its effective date, shows an item's history
 * and approves it, and reports refusals from both the client and the server. open waits for the
 * first list rows, tap scrolls a row into view and clicks it, and StaffSignedIn.dialogMessage
 * reads and confirms each dialog in the order the page shows them.
 */
package com.rallanex.rallanex.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cloudapi.CloudApiStub;
import androidx.recyclerview.widget.RecyclerView;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class StaffDetailsTest {
    /**
     * Request paths the stub records; the count of DETAILS requests shows whether the page loaded
     * the details again after a save.
     */
    static final String DETAILS = "/api/ExtendedDetails/psg_ExtendedDetails";
    static final String SAVE_ALL = "/api/ExtendedDetails/ExtendedDetailsSaveAll";

    @Before
    public void signedIn() throws Exception {
        StaffSignedIn.asSupervisor();
    }

    // Home_Menu's Staff Details tile opens the page with a plain intent.
    static StaffDetailsComponent open() throws InterruptedException {
        StaffDetails page = TestSupport.start(StaffDetails.class, StaffSignedIn.intent(StaffDetails.class));
        StaffDetailsComponent details = page.findViewById(R.id.staffDetailMainPage);
        // Ready once the adapter exists and the wrapped ListView has laid out at least one row,
        // since tap works on those child views.
        TestSupport.waitFor("the details", () -> details.staff_details_adapter != null && ((ListView) details.staffDetailsListView.getWrappedList()).getChildCount() > 0);
        return details;
    }

    /** Taps the row of the given position, as a user would. */
    static View tap(StaffDetailsComponent details, int position) {
        ListView rows = details.staffDetailsListView.getWrappedList();
        rows.setSelection(position);
        try {
            // setSelection scrolls the list, but a row only exists as a child view after layout,
            // so the wait checks the visible range before indexing children by offset: with
            // position 4 and first visible position 2 the row is child 2.
            TestSupport.waitFor("the row", () -> rows.getFirstVisiblePosition() <= position && position <= rows.getLastVisiblePosition());
        } catch (InterruptedException e) {
            // tap declares no checked exceptions, so an interrupted wait fails the test as an
            // AssertionError.
            throw new AssertionError(e);
        }
        View row = rows.getChildAt(position - rows.getFirstVisiblePosition());
        // The click goes through the list's item click listener, with the position doubling as the
        // id.
        rows.performItemClick(row, position, position);
        return row;
    }

    @Test
    public void showsPhotoAndDetailsBySectionAndSavesAnInlineEdit() throws Exception {
        StaffDetailsComponent details = open();
        StaffDetails page = (StaffDetails) details.getContext();
        BitmapDrawable photo = (BitmapDrawable) ((ImageView) page.findViewById(R.id.imgStaffDetailProfile)).getDrawable();
        assertEquals(4, photo.getBitmap().getWidth());
        // Five adapter entries; position 2 is the Mobile row edited below and in the later tests.
        assertEquals(5, details.staffDetailsListView.getAdapter().getCount());
        assertTrue(TestSupport.showsText(page, "Contact"));
        assertTrue(TestSupport.showsText(page, "021 555 0101"));

        View row = tap(details, 2);
        EditText value = row.findViewById(R.id.etStaffDetailsItemTemplateValue2);
        assertEquals("021 555 0101", value.getText().toString());
        value.setText("021 555 0199");
        View buttons = page.findViewById(R.id.lLayoutStaffDetailsHeaderButtons);
        // Changing the row's text is what brings up the header's save and cancel buttons, so Save
        // is tapped only after they show.
        TestSupport.waitFor("save and cancel", () -> buttons.getVisibility() == View.VISIBLE);
        page.findViewById(R.id.btnStaffDetailsHeaderSave).performClick();
        // SAVE_ALL receives a JSON array; the checks require the Mobile item's ID, its new value
        // and the selected employee's ID as parent.
        String sent = TestSupport.waitForRequest(SAVE_ALL).body();
        assertTrue(sent, sent.startsWith("[{") && sent.contains("\"strExtendedDetailItemUniqueID\":\"1e000000-0000-4000-8000-000000000003\"")
                && sent.contains("\"strExtendedDetailItemValue\":\"021 555 0199\"") && sent.contains("\"strExtendedDetailItemParentUniqueID\":\"" + StaffSignedIn.ANA));
        // Saved: the page loads the details again and hides save and cancel.
        TestSupport.waitFor("the details again", () -> CloudApiStub.requests(DETAILS).size() == 2 && buttons.getVisibility() == View.GONE);
        TestSupport.draw(page);
    }

    @Test
    public void editsAnItemInThePopupWithItsDateEffectiveAndSavesIt() throws Exception {
        StaffDetailsComponent details = open();
        tap(details, 0).findViewById(R.id.btnStaffDetailsItemApprove2).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.lLayoutStaffDetailsItemPopWindow).getVisibility());
        EditText value = details.findViewById(R.id.etStaffDetailsItemTemplateValue);
        value.requestFocus();
        value.setText("anna");
        TextView dateEffective = details.findViewById(R.id.tvStaffDetailsItemDateEffective);
        // The page's default date effective (GetDateEffectiveDefault) replaces the item's older one.
        assertEquals("2026/03/02", dateEffective.getText().toString());
        dateEffective.performClick();
        DatePickerDialog picker = (DatePickerDialog) TestSupport.waitForDialog();
        // DatePicker months count from zero, so month 2 is March and the field shows 2026/03/09.
        picker.updateDate(2026, 2, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor("the picked date", () -> dateEffective.getText().toString().equals("2026/03/09"));

        View save = details.findViewById(R.id.btnStaffDetailsItemSave);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        // The single-item save goes in the query, with the picked date written as 2026-03-09.
        String sent = TestSupport.waitForRequest("/api/ExtendedDetails/ExtendedDetailsSave").query();
        // First Name is a proper-case (T) item.
        assertTrue(sent, sent.contains("&strExtendedDetailItemUniqueID=1e000000-0000-4000-8000-000000000001&strExtendedDetailTemplateUniqueID=7e000000-0000-4000-8000-000000000001&strExtendedDetailItemValue=Anna&dtExtendedDetailItemDateEffective=2026-03-09&"));
        TestSupport.waitFor("the popup closed", () -> details.findViewById(R.id.lLayoutStaffDetailsItemPopWindow).getVisibility() == View.GONE);
        assertTrue(TestSupport.showsText((StaffDetails) details.getContext(), "Anna"));
    }

    @Test
    public void showsAnItemsHistoryAndApprovesTheChange() throws Exception {
        StaffDetailsComponent details = open();
        // Position 4 is the item whose history and approval are checked; its approve button opens
        // the popup holding the history list.
        tap(details, 4).findViewById(R.id.btnStaffDetailsItemApprove2).performClick();
        RecyclerView history = details.findViewById(R.id.recyclerVieweaveStaffDetailHistory);
        // The two history rows come from the stubbed history query, which is filtered by this
        // item's template ID.
        TestSupport.waitFor("the history", () -> history.getAdapter().getItemCount() == 2);
        assertTrue(CloudApiStub.requests("/api/ExtendedDetails/ExtendedDetailsHistoryQuery").get(0).query().contains("&strExtendedDetailTemplateUniqueID=7e000000-0000-4000-8000-000000000005&"));
        TestSupport.waitFor("the history rows", () -> TestSupport.showsText((StaffDetails) details.getContext(), "Sales Rep"));
        assertTrue(TestSupport.showsText((StaffDetails) details.getContext(), "2026/03/02"));

        View approve = details.findViewById(R.id.btnStaffDetailsItemApprove);
        assertEquals(View.VISIBLE, approve.getVisibility());
        approve.performClick();
        String sent = TestSupport.waitForRequest("/api/ExtendedDetails/ExtendedDetailApproveSelected").body();
        // The approval body names the item and carries its template switches string -RA-.
        assertTrue(sent, sent.contains("\"strExtendedDetailUniqueID\":\"1e000000-0000-4000-8000-000000000005\"") && sent.contains("\"strExtendedDetailTemplateSwitches\":\"-RA-\""));
        // After the success dialog is confirmed the page loads the details again, hence the second
        // DETAILS request and the hidden popup.
        assertEquals("The item was approved successfully", StaffSignedIn.dialogMessage());
        TestSupport.waitFor("the details again", () -> CloudApiStub.requests(DETAILS).size() == 2);
        assertEquals(View.GONE, details.findViewById(R.id.lLayoutStaffDetailsItemPopWindow).getVisibility());
    }

    @Test
    public void refusesAValueLongerThanItsFieldAllows() throws Exception {
        StaffDetailsComponent details = open();
        StaffDetails page = (StaffDetails) details.getContext();
        ((EditText) tap(details, 2).findViewById(R.id.etStaffDetailsItemTemplateValue2)).setText("021 555 0199 ext 4");
        TestSupport.waitFor("save and cancel", () -> page.findViewById(R.id.lLayoutStaffDetailsHeaderButtons).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.btnStaffDetailsHeaderSave).performClick();
        assertEquals("The current length of Mobile is 18. It cannot excess 12.", StaffSignedIn.dialogMessage());
        // Nothing is sent: the save never starts (it would show its progress first).
        assertEquals(View.GONE, details.progressBarLayout.getVisibility());
        assertTrue(CloudApiStub.requests(SAVE_ALL).isEmpty());
    }

    /** Sets the Mobile row's value and, once the page has taken it, taps the header's Save. */
    private static void saveMobile(StaffDetailsComponent details, String mobile) throws InterruptedException {
        ((EditText) tap(details, 2).findViewById(R.id.etStaffDetailsItemTemplateValue2)).setText(mobile);
        // Save is tapped only after the selected item's hasChanges flag is set, so the edit is
        // part of what Save sends.
        TestSupport.waitFor("the edit", () -> details.SelectedExtendedDetail.hasChanges);
        details.findViewById(R.id.btnStaffDetailsHeaderSave).performClick();
    }

    @Test
    public void anAcceptedSaveAfterARefusedOneShowsNoOldRefusal() throws Exception {
        StaffDetailsComponent details = open();
        // The first save below is answered from the refused answers.
        TestSupport.serve("staff/refused", "staff");
        saveMobile(details, "021 555");
        // The adapter in use before the refusal is kept so that the reload after it can be told
        // apart by a new adapter instance.
        Object refused = details.staff_details_adapter;
        assertEquals("Mobile must be a phone number of 10 digits.", StaffSignedIn.dialogMessage());
        TestSupport.waitFor("the details again", () -> details.staff_details_adapter != refused && ((ListView) details.staffDetailsListView.getWrappedList()).getChildCount() > 0);

        TestSupport.serve("staff");
        saveMobile(details, "021 555 0199");
        TestSupport.waitFor("the save's answer", () -> !CloudApiStub.requests(SAVE_ALL).isEmpty() && details.progressBarLayout.getVisibility() == View.GONE);
        // dialogMessage already confirmed the refusal dialog, so a latest dialog still showing
        // after the accepted save would be that refusal brought back.
        assertFalse("the old refusal shows again", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aMissingPhotoIsReportedAndTheDetailsStillLoadWhereTheServerAllows() throws Exception {
        // With the error answers the page shows two dialogs in this order, a connection problem
        // and then an expired session, while the details are still requested exactly once.
        TestSupport.serve("staff/errors");
        TestSupport.start(StaffDetails.class, StaffSignedIn.intent(StaffDetails.class));
        assertEquals("There was a problem connecting to the server.", StaffSignedIn.dialogMessage());
        assertEquals("Your session has expired, please sign in again", StaffSignedIn.dialogMessage());
        assertEquals(1, CloudApiStub.requests(DETAILS).size());
    }
}
