package com.rallanex.rallanex.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.leave.PsgLeaveActivityGetRecords;

import cloudapi.CloudApiStub;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

import org.joda.time.DateTime;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ApplyForLeaveTest {
    @Before
    public void signIn() throws Exception {
        LeaveSession.signIn("AEU");
    }

    // LeaveActivity's Apply button hands over a new record that starts and ends on the chosen day.
    private static ApplyForLeave openNewRequest() throws Exception {
        // The dates here are in DateTime's ISO form; the manager test below uses the
        // space-separated form.
        Session.LeaveActivityItem = new PsgLeaveActivityGetRecords();
        Session.LeaveActivityItem.leaveStartDateTime = new DateTime(2030, 3, 4, 0, 0).toString();
        Session.LeaveActivityItem.leaveEndDateTime = new DateTime(2030, 3, 4, 0, 0).toString();
        ApplyForLeave page = Robolectric.buildActivity(ApplyForLeave.class).setup().get();
        LeaveSession.waitFor("the leave types", () -> page.binding.spApplyforLeaveWorkTypeByEmployeeItemsSource.getItems() != null);
        return page;
    }

    // Picks a spinner item the way a tap on its drop-down does (the drop-down leaves out the selected item).
    private static void pick(MaterialSpinner spinner, int index) {
        // For example, with index 0 selected, picking 2 taps drop-down row 1; with 3 selected,
        // picking 1 taps row 1.
        spinner.getListView().performItemClick(null, index > spinner.getSelectedIndex() ? index - 1 : index, 0);
    }

    private static void pickDate(TextView dateView, int year, int month, int day) throws Exception {
        dateView.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so March is 2.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aCompleteRequestIsSentWithItsDocument() throws Exception {
        ApplyForLeave page = openNewRequest();
        // The start date shows as day/month/year.
        assertEquals("04/03/2030", ((TextView) page.findViewById(R.id.textView73)).getText().toString());

        pick(page.binding.spApplyforLeaveWorkTypeByEmployeeItemsSource, 1);
        // Matched exactly, including the two spaces after the colon.
        LeaveSession.waitFor("the balance", () -> ((TextView) page.findViewById(R.id.textView120)).getText().toString().equals("Balance as at 04/03/2030 :  12.50 days"));
        assertTrue(CloudApiStub.requests("/api/Leave/LeaveBalanceGetQuery").get(0).query().contains("strWorkTypeUniqueID=55555555-0000-0000-0000-000000000001"));
        pickDate(page.findViewById(R.id.textView75), 2030, 3, 6);
        LeaveSession.waitFor("the end date", () -> ((TextView) page.findViewById(R.id.textView75)).getText().toString().equals("06/03/2030"));
        // an annual leave may be half a day: the hours follow the half picked
        pick(page.binding.spApplyforLeaveFixedTimesItemsSource, 2);
        // Half-day item 2 runs from 12:00 to 23:59.
        LeaveSession.waitFor("the start hour", () -> ((TextView) page.findViewById(R.id.textView76)).getText().toString().equals("12:00"));
        assertEquals("23:59", ((TextView) page.findViewById(R.id.textView77)).getText().toString());
        LeaveSession.waitFor("the reviewer", () -> page.SelectedReviewer != null);

        File image = File.createTempFile("medical", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 4x4 PNG, so the picked file decodes as an image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Without these grants the upload button would ask for permission instead of opening the
        // picker.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.btnApplyForLeaveUpload).performClick();
        ShadowActivity shadow = Shadows.shadowOf(page);
        // The upload starts two activities for result in turn; each is answered with the same
        // image, first as a file path and then as a URI.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_FILE_PATH, image.getPath()));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertFalse(page.DocumentNoImage.get());

        page.findViewById(R.id.button9).performClick();
        JSONObject sent = new JSONObject(LeaveSession.waitForRequest("/api/Leave/LeaveRequestSave").body());
        assertEquals("55555555-0000-0000-0000-000000000001", sent.getString("strWorkTypeUniqueID"));
        assertEquals(LeaveSession.EMPLOYEE.toString(), sent.getString("strEmployeeUniqueID"));
        // The start takes the half-day hour on the start day; the end takes 23:59 on the picked
        // end day.
        assertEquals("2030-03-04 12:00:00", sent.getString("dtStartDateTime"));
        assertEquals("2030-03-06 23:59:00", sent.getString("dtEndDateTime"));
        assertEquals("Bob Boss", sent.getString("strReviewer"));
        JSONObject document = new JSONObject(LeaveSession.waitForRequest("/api/Leave/LeaveRequestAttachedDocumentSave").body());
        // The document is saved against the leave id the request save returned.
        assertEquals("44444444-0000-0000-0000-000000000009", document.getString("strLeaveUniqueID"));
        assertEquals("png", document.getString("strFileType"));
        assertTrue(document.getString("strDocument").length() > 0);
        assertEquals("The leave request and its document have been saved.", LeaveSession.waitForDialogMessage());
    }

    @Test
    public void anIncompleteRequestIsRefusedOnThePage() throws Exception {
        ApplyForLeave page = openNewRequest();
        page.findViewById(R.id.button9).performClick();
        assertEquals("Please select a leave type.", LeaveSession.waitForDialogMessage());
        // Dismissed so the next message is read from a new dialog.
        ShadowDialog.getLatestDialog().dismiss();

        // a sick leave needs its certificate
        pick(page.binding.spApplyforLeaveWorkTypeByEmployeeItemsSource, 2);
        LeaveSession.waitFor("the reviewer", () -> page.SelectedReviewer != null);
        page.findViewById(R.id.button9).performClick();
        assertEquals("This leave type needs a document attached.", LeaveSession.waitForDialogMessage());
        // The refused requests never reach the server.
        assertTrue(CloudApiStub.requests("/api/Leave/LeaveRequestSave").isEmpty());
    }

    // A manager opens an employee's pending request (from the leave list or the home message).
    @Test
    public void aManagerApprovesOrDeclinesARequest() throws Exception {
        LeaveSession.signIn("CSU");
        Session.LeaveActivityItem = new PsgLeaveActivityGetRecords();
        Session.LeaveActivityItem.leaveUniqueID = UUID.fromString("44444444-0000-0000-0000-000000000001");
        Session.LeaveActivityItem.leaveEmployeeUniqueID = LeaveSession.EMPLOYEE;
        Session.LeaveActivityItem.leaveWorkTypeUniqueID = UUID.fromString("55555555-0000-0000-0000-000000000001");
        Session.LeaveActivityItem.leaveStartDateTime = "2030-03-04 00:00:00";
        Session.LeaveActivityItem.leaveEndDateTime = "2030-03-06 23:59:00";
        ApplyForLeave page = Robolectric.buildActivity(ApplyForLeave.class).setup().get();
        // An existing request preselects its own leave type.
        LeaveSession.waitFor("the leave types", () -> page.SelectedWorkTypeByEmployee != null);
        assertEquals("Annual Leave", page.binding.spApplyforLeaveWorkTypeByEmployeeItemsSource.getText().toString());

        // The approve button appears only after the request has loaded.
        LeaveSession.waitFor("the approve button", () -> page.findViewById(R.id.button18).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.button18).performClick();
        assertEquals("The leave request has been updated (Approve).", LeaveSession.waitForDialogMessage());
        page.findViewById(R.id.button20).performClick();
        // The decline is sent after the approve, so it is the second action request.
        LeaveSession.waitFor("the decline", () -> CloudApiStub.requests("/api/Leave/LeaveRequestAction").size() == 2);
        JSONObject approve = new JSONObject(CloudApiStub.requests("/api/Leave/LeaveRequestAction").get(0).body());
        JSONObject decline = new JSONObject(CloudApiStub.requests("/api/Leave/LeaveRequestAction").get(1).body());
        assertEquals("44444444-0000-0000-0000-000000000001", approve.getString("strLeaveUniqueID"));
        assertEquals("Approve", approve.getString("strAction"));
        assertEquals("Decline", decline.getString("strAction"));
    }
}
