/*
 * Drives document work for one Activity: picking a photo with ImagePicker and then cropping it
 * with CropImage, downloading a document through a background task, opening a local file in
 * another app, and showing upload-failure dialogs. The photo flow needs this order:
 * goToChooseOnePhoto first. Then in onActivityResult, shouldHandleImageCrop leads to
 * goToCropImage(data), and shouldHandleImagePick leads to getFirstImageOrNull. Each public
 * download method resolves a file type and goes through downloadDocumentByFileType. Its checks on
 * type, URL and permission must all pass before a DownloadFileAsyncTask or
 * DownloadFileByBase64AsyncTask starts.
 */
package com.rallanex.rallanex.util.document;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.DialogUtils;
import com.rallanex.rallanex.util.PermissionUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class DocumentHelper {
    private static final String TAG = "dh";

    public static final String HTTP_GET = "GET";
    public static final String HTTP_POST = "POST";
    private Activity mActivity;
    private AlertDialog mDocumentFailedDialog;

    /**
     * Lowercase extensions accepted for download; matching is case-sensitive, so callers must
     * lowercase first, as extractFileTypeFromFileName does.
     */
    List<String> SUPPORT_DOCUMENT_TYPES = Arrays.asList("png", "jpg", "jpeg" , "pdf", "docx", "doc", "xls", "xlsx", "ppt", "pptx");

    public DocumentHelper(Activity mActivity){
        this.mActivity = mActivity;
    }

    public void goToChooseOnePhoto(){
        // Without the document permissions it only requests them and returns; the picker is not
        // started after a grant, so the call must be repeated.
        if(!isPassPermissionCheck()){
            PermissionUtil.requestDocumentPermissions(mActivity);
            return;
        }

        if (Build.VERSION.SDK_INT >= 24) {
            try{
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        // Limits the picked image to about 1024 KB and 1080×1080 pixels; the result arrives in the
        // Activity's onActivityResult with ImagePicker.REQUEST_CODE.
        ImagePicker.Companion.with(mActivity)
                .compress(1024)
                .maxResultSize(1080, 1080)
                .start();
    }

    public void goToCropImage(Intent data) {
        goToCropImage(Uri.fromFile(ImagePicker.Companion.getFile(data)));
    }

    public void goToCropImage(Uri uri) {
        CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON).setActivityTitle("Select Image").start(mActivity);
    }

    /**
     * data must come from the crop activity (see shouldHandleImagePick); the path of the cropped
     * image's URI is returned.
     */
    public String getFirstImageOrNull(Intent data) {
        CropImage.ActivityResult activityResult = CropImage.getActivityResult(data);
        return activityResult.getUri().getPath();
    }

    private String getPath(Uri uri) {
        String path = "";
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor camera_cursor = mActivity.managedQuery(uri, projection, null, null, null);
        int column_index_data;
        if(camera_cursor != null){
            column_index_data = camera_cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            camera_cursor.moveToFirst();
            path = camera_cursor.getString(column_index_data);
        } else {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * Expense claim documents go through the plain download task and form documents through the
     * base64 task; both take their type from the file name's extension.
     */
    public void downloadExpenseClaimDocument(String url, String fileName){
        downloadDocumentByFileName(url, HTTP_GET, fileName, false);
    }

    public void downloadFormDocument(String url, String fileName){
        downloadDocumentByFileName(url, HTTP_GET, fileName, true);
    }

    /**
     * The second argument is used as the file type itself, so it must already be a bare lowercase
     * extension such as "pdf".
     */
    public void downloadLeaveDocument(String url, String fileName) {
        downloadDocumentByFileType(url, HTTP_GET, fileName, false);
    }

    private void downloadDocumentByFileName(String url, String requestMethod, String fileName, boolean isBase64) {
        String fileType = extractFileTypeFromFileName(fileName);
        downloadDocumentByFileType(url, requestMethod, fileType, isBase64);
    }

    /**
     * Returns the lowercased text after the last dot. "Report.Final.PDF" → "pdf", and ".pdf" →
     * "pdf" because split gives "" and "pdf". Both "name." and "name" → "", because split drops
     * the trailing empty part.
     */
    private String extractFileTypeFromFileName(String fileName) {
        String ret = "";
        if (!TextUtils.isEmpty(fileName) && fileName.contains(".")) {
            String[] splitFileName = fileName.split("\\.");
            if (splitFileName != null && splitFileName.length >= 2) {
                ret = splitFileName[splitFileName.length - 1].toLowerCase();
            }
        }

        return ret;
    }

    /**
     * The checks run in this order: unsupported type, empty URL, missing permission. Each failure
     * shows a toast and stops. A method other than GET or POST, or none at all, falls back to GET.
     */
    private void downloadDocumentByFileType(String url, String requestMethod, String fileType, boolean isBase64) {
        if (TextUtils.isEmpty(fileType) || !SUPPORT_DOCUMENT_TYPES.contains(fileType)) {
            if (!ActivityUtil.isActivityNotAvailable(mActivity)) {
                Toast.makeText(mActivity.getApplicationContext(), "Only support open pdf, jpg, jpeg, png, docx, doc, xlsx, ppt, and pptx document.", Toast.LENGTH_LONG).show();
            }
            return;
        }

        if (TextUtils.isEmpty(url)) {
            if (mActivity != null) {
                Toast.makeText(mActivity, "Invalid download url", Toast.LENGTH_SHORT).show();
            }

            return;
        }

        if(!isPassPermissionCheck()){
            // The permission request and the toast happen together; the download is not retried
            // after the user answers.
            requestPermission();
            Toast.makeText(mActivity, "Please check your permission of SD Card", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(requestMethod) || (!requestMethod.equals(HTTP_GET) && !requestMethod.equals(HTTP_POST))) {
            requestMethod = HTTP_GET;
        }

        if (isBase64) {
            downloadFileByBase64(url, requestMethod, fileType);
        } else {
            downloadFile(url, requestMethod, fileType);
        }
    }

    private void downloadFile(String url, String requestMethod, String fileType){
        Toast.makeText(mActivity,"Downloading, please wait...",Toast.LENGTH_SHORT).show();
        new DownloadFileAsyncTask(mActivity, requestMethod, fileType).execute(url);
    }

    private void downloadFileByBase64(String url, String requestMethod, String fileType){
        Toast.makeText(mActivity,"Downloading, please wait...",Toast.LENGTH_SHORT).show();
        new DownloadFileByBase64AsyncTask(mActivity, requestMethod, fileType).execute(url);
    }

    public boolean isPassPermissionCheck() {
        return PermissionUtil.isAllDocumentPermissionGranted(mActivity);
    }

    public void requestPermission() {
        PermissionUtil.requestDocumentPermissions(mActivity);
    }

    /**
     * saved=true means the item itself was stored and only its attachments failed; the two cases
     * differ only in title and message.
     */
    public void showExpenseClaimUploadDocumentFailedDialog(boolean saved) {
        String title;
        String message;
        if(saved) {
            title = "Save Expense";
            message = "The expense item was saved, however some attachments failed to upload. Please try again.";
        } else {
            title = "Upload Documents";
            message = "Upload Documents failed, please try it again.";
        }
        showSaveSucceedButDocumentFailedDialog(title, message);
    }

    /**
     * Builds the dialog once and keeps it for later calls; the title and message are set on each
     * show.
     */
    private void initDocumentFailedDialog() {
        if(mDocumentFailedDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            //do nothing
                        }
                    });
            mDocumentFailedDialog = builder.create();
        }
    }

    private void showSaveSucceedButDocumentFailedDialog(String title, String message) {
        initDocumentFailedDialog();
        // While the dialog is up, a second failure is ignored, so the first message stays on
        // screen.
        if(mDocumentFailedDialog.isShowing()) {
            return;
        }

        mDocumentFailedDialog.setTitle(title);
        mDocumentFailedDialog.setMessage(message);
        DialogUtils.showDialog(mDocumentFailedDialog);
    }

    public void openFile(File urlFile){
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // The MIME type is looked up from the path's extension; with no extension fileExt returns
        // null and the intent carries no type.
        intent.setDataAndType(Uri.fromFile(urlFile),
                mime.getMimeTypeFromExtension(fileExt(urlFile.getAbsolutePath())));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // When no app handles the view intent, an error dialog is shown instead of the exception
        // escaping.
        try{
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {

            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

            builder.setTitle("Error!");
            builder.setMessage(mActivity.getResources().getString(R.string.error_message_no_three_party_apps_to_open_document))
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                        }
                    });
            DialogUtils.showDialog(builder.create());
        }
    }

    /**
     * Strips any query first, then keeps the text after the last dot up to any '%' or '/',
     * lowercased: "doc.PDF?x=1" → "pdf". Returns null when no dot remains.
     */
    private String fileExt(String url) {
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"));
        }
        if (url.lastIndexOf(".") == -1) {
            return null;
        } else {
            String ext = url.substring(url.lastIndexOf(".") + 1);
            if (ext.indexOf("%") > -1) {
                ext = ext.substring(0, ext.indexOf("%"));
            }
            if (ext.indexOf("/") > -1) {
                ext = ext.substring(0, ext.indexOf("/"));
            }
            return ext.toLowerCase();

        }
    }

    // A finished image pick is the point to start cropping
    public boolean shouldHandleImageCrop(int requestCode, int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK && requestCode == ImagePicker.REQUEST_CODE;
    }

    // A finished crop delivers the picked image
    public boolean shouldHandleImagePick(int requestCode, int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE;
    }


}
