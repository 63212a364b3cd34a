/*
 * Checks an item's documents through the General item page reached from the claim detail list.
 * openTheSavedItem() opens the claim, clicks its saved General row, and waits until the item's one
 * document is listed. The first test downloads that document, then attaches an image through the
 * picker and crop results and uploads it with the save. The second test drops an attachment with
 * cancel. Robolectric shadows hand activity results back to the page, and CloudApiStub logs
 * requests so their queries and bodies can be checked.
 */
package com.rallanex.rallanex.expenseclaims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cloudapi.CloudApiStub;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An item's documents: the detail page's row of a saved item opens its page, which lists them. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseClaimDocumentsTest {
    @Before
    public void signIn() throws Exception {
        Claims.signIn("AEU");
        // Storage permissions are granted before any page opens, since the document steps read and
        // write files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void downloadsASavedDocumentAndUploadsAnAttachedOneWithTheItem() throws Exception {
        GeneralExpenseClaimPage page = openTheSavedItem();
        RecyclerView documents = page.findViewById(R.id.reViewFormAttachments);
        // The document query names the item's UID and its type, General, after the session.
        assertEquals("strSession=" + Claims.SESSION + "&clone=1&strExpenseUID=9e000000-0000-4000-8000-000000000001&strExpenseType=General",
                CloudApiStub.requests("/api/ExpenseClaims/ExpenseDocumentQuery").get(0).query());

        // Clicking the listed document downloads it by its document UID and then starts a view
        // intent on the saved file. The file's contents and .pdf ending show the download body was
        // written to disk.
        documents.getChildAt(0).performClick();
        assertTrue(TestSupport.waitForRequest("/api/ExpenseClaims/ExpenseDocumentDownload").query().endsWith("&strExpenseDocumentUID=d0c00000-0000-4000-8000-000000000001"));
        Intent opened = TestSupport.waitForStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("%PDF-1.4 taxi receipt\n", new String(Files.readAllBytes(new File(opened.getData().getPath()).toPath())));
        assertTrue(opened.getData().getPath().endsWith(".pdf"));

        // The device's picker, then its crop, give the image.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "parking.png");
        // A real file is needed because the picker result carries only its path, and the upload
        // later sends these three bytes.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        Claims.click(page, "Add Document");
        Intent picking = TestSupport.waitForStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picking.getAction());
        // The picker's path result makes the page start the crop activity. The crop's file URI is
        // what adds the document, raising the list to two.
        shadowOf(page).receiveResult(picking, Activity.RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_FILE_PATH, image.getPath()));
        Intent cropping = TestSupport.waitForStartedActivity();
        shadowOf(page).receiveResult(cropping, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, Uri.fromFile(image)));
        TestSupport.waitFor("the attached document", () -> documents.getChildCount() == 2);

        // The item save comes first. The upload follows with the file name, the unwrapped Base64
        // of the bytes, and the item and claim UIDs; then the page closes.
        page.findViewById(R.id.button9).performClick();
        TestSupport.waitForRequest("/api/ExpenseClaims/GeneralExpenseSave");
        JSONObject upload = new JSONObject(TestSupport.waitForRequest("/api/ExpenseClaims/ExpenseDocumentUpload").body());
        assertEquals("parking.png", upload.getString("expenseDocumentFilename"));
        assertEquals(Base64.encodeToString(new byte[]{1, 2, 3}, Base64.NO_WRAP), upload.getString("strBase64Document"));
        assertEquals("9e000000-0000-4000-8000-000000000001", upload.getString("strExpenseUID"));
        assertEquals(Claims.CLAIM, upload.getString("strExpClaimUID"));
        TestSupport.waitFor("the page to close", page::isFinishing);
    }

    @Test
    public void cancelDropsAnAttachedDocument() throws Exception {
        GeneralExpenseClaimPage page = openTheSavedItem();
        RecyclerView documents = page.findViewById(R.id.reViewFormAttachments);
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "parking.png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        Claims.click(page, "Add Document");
        shadowOf(page).receiveResult(TestSupport.waitForStartedActivity(), Activity.RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_FILE_PATH, image.getPath()));
        shadowOf(page).receiveResult(TestSupport.waitForStartedActivity(), Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, Uri.fromFile(image)));
        TestSupport.waitFor("the attached document", () -> documents.getChildCount() == 2);

        // button22 cancels: the unsaved attachment leaves the list and only the saved document
        // remains.
        page.findViewById(R.id.button22).performClick();
        TestSupport.waitFor("the attached document gone", () -> documents.getChildCount() == 1);
    }

    /** Opens the claim's saved General item and waits for its one document. */
    private static GeneralExpenseClaimPage openTheSavedItem() throws Exception {
        ExpenseClaimDetailPage claim = ExpenseClaimDetailPageTest.open();
        // Position 0 is the claim's saved General item; its page is started from the intent the
        // click launched.
        claim.binding.listViewExpenseClaimDetail.getWrappedList().performItemClick(null, 0, 0);
        GeneralExpenseClaimPage page = TestSupport.start(GeneralExpenseClaimPage.class, TestSupport.waitForStartedActivity());
        RecyclerView documents = page.findViewById(R.id.reViewFormAttachments);
        // Both the page's loading flag and the single document row must settle before a test looks
        // at the list.
        Claims.waitForLoad("the documents", () -> !page.isLoading && documents.getChildCount() == 1);
        return page;
    }
}
