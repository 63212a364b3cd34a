/*
 * Drives the staff photo page end to end under Robolectric, with the cloud API answered by a stub.
 * Each test reaches the page the way a user would, by tapping the photo on Staff Details. It then
 * either replaces the photo through the pick and crop activities and saves it, or deletes it
 * through a confirmation dialog. The served photo, the picked file and the cropped file are told
 * apart only by their pixel widths (6, 40 and 24), so each step is checked by measuring the bitmap
 * the page shows.
 */
package com.rallanex.rallanex.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import cloudapi.CloudApiStub;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StaffChangePhotoTest {

    @Before
    public void signedIn() throws Exception {
        StaffSignedIn.asSupervisor();
        // The user allowed the app to read and write documents.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Staff Details opens the page when the employee's photo is tapped. */
    static StaffChangePhoto open() throws InterruptedException {
        StaffDetails details = TestSupport.start(StaffDetails.class, StaffSignedIn.intent(StaffDetails.class));
        // Staff Details makes the first photo request as it loads, so the count of two awaited
        // below means the new page made the second.
        TestSupport.waitFor("the photo request", () -> !CloudApiStub.requests("/api/Staff/spGetEmployeePhoto").isEmpty());
        details.findViewById(R.id.imgStaffDetailProfile).performClick();
        Intent intent = TestSupport.waitForStartedActivity();
        assertEquals(StaffChangePhoto.class.getName(), intent.getComponent().getClassName());
        StaffChangePhoto page = TestSupport.start(StaffChangePhoto.class, intent);
        TestSupport.waitFor("the photo", () -> CloudApiStub.requests("/api/Staff/spGetEmployeePhoto").size() == 2 && page.progressBarLayout.getVisibility() == View.GONE);
        return page;
    }

    static int photoWidth(Activity page) {
        // The cast fails if the view holds any drawable other than a BitmapDrawable, which is why
        // the delete test checks the type before calling this.
        return ((BitmapDrawable) ((ImageView) page.findViewById(R.id.imgStaffChangePhotoEmployeePhoto)).getDrawable()).getBitmap().getWidth();
    }

    static File png(String name, int width) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank square image whose side alone identifies it: png("cropped.png", 24) gives a
            // 24 by 24 file that photoWidth then reports as 24.
            Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void picksAndCropsAPhotoAndSendsIt() throws Exception {
        StaffChangePhoto page = open();
        // 6 is the width of the photo the stub serves for the employee.
        assertEquals(6, photoWidth(page));
        TestSupport.waitFor("delete offered", () -> page.findViewById(R.id.button17).getVisibility() == View.VISIBLE);

        page.findViewById(R.id.button19).performClick();
        ShadowActivity screen = Shadows.shadowOf(page);
        // The shadow records activities started for a result; the next one is both checked here
        // and answered through receiveResult.
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picked = png("picked.png", 40);
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        // The crop request carries the picked file's Uri, so the cropper works on the picked
        // 40-pixel image.
        assertEquals(Uri.fromFile(picked), crop.intent.getData());
        File cropped = png("cropped.png", 24);
        screen.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, Uri.fromFile(cropped)));
        assertEquals(24, photoWidth(page));

        page.findViewById(R.id.button25).performClick();
        CloudApiStub.Request sent = TestSupport.waitForRequest("/api/Staff/spSaveEmployeePhoto");
        assertEquals("POST", sent.method());
        // The query starts with the session ID that asSupervisor put in Session.
        assertTrue(sent.query(), sent.query().startsWith("strSession=5c1e0a52-0000-4000-8000-000000000015&"));
        // The expected value is the cropped file's bytes in Base64 without line breaks, so the
        // page must send that file unchanged.
        String image = Base64.encodeToString(Files.readAllBytes(cropped.toPath()), Base64.NO_WRAP);
        JSONObject photo = new JSONObject(sent.body());
        assertEquals(StaffSignedIn.ANA.toString(), photo.getString("EmployeeUniqueID"));
        assertEquals(image, photo.getString("EmployeeImage"));
        TestSupport.waitFor("saved", () -> "Photo saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(24, photoWidth(page));
    }

    @Test
    public void deletesThePhotoOnlyOnceConfirmed() throws Exception {
        StaffChangePhoto page = open();
        View delete = page.findViewById(R.id.button17);
        TestSupport.waitFor("delete offered", () -> delete.getVisibility() == View.VISIBLE);
        delete.performClick();
        AlertDialog confirm = (AlertDialog) TestSupport.waitForDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.waitFor("the question closed", () -> !confirm.isShowing());
        assertTrue(CloudApiStub.requests("/api/Staff/spDeletePhoto").isEmpty());

        delete.performClick();
        // dialogMessage presses the positive button after reading the message, and that
        // confirmation is what lets the delete request awaited next go out.
        assertEquals("Are you sure you want to delete this photo?", StaffSignedIn.dialogMessage());
        assertTrue(TestSupport.waitForRequest("/api/Staff/spDeletePhoto").query().endsWith("&strEmployeeUniqueID=" + StaffSignedIn.ANA));
        TestSupport.waitFor("deleted", () -> "Photo deleted".equals(ShadowToast.getTextOfLatestToast()) && delete.getVisibility() == View.GONE);
        // Once deleted, the view holds either no bitmap or one that is not 6 pixels wide, so the
        // served photo is gone.
        assertTrue(!(((ImageView) page.findViewById(R.id.imgStaffChangePhotoEmployeePhoto)).getDrawable() instanceof BitmapDrawable) || photoWidth(page) != 6);
    }
}
