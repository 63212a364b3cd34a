/*
 * Shows the session's selected employee's photo and lets the user replace it with a picked image
 * or delete it, each action talking to the server through one PhotoRequest task. The activity
 * keeps two byte arrays: the last photo the server confirmed, and a picked but unsaved image.
 * Picking fills the second without any network call. Save posts it, Cancel drops it, and Delete
 * asks the server to clear the photo. Every finished request is handled in onPostExecute on the UI
 * thread, which either shows an error dialog and changes nothing, or updates the confirmed photo,
 * the shown bitmaps and the observable flags.
 */
package com.rallanex.rallanex.staff;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.RallanexBase;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.databinding.StaffChangePhotoBinding;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.classes.SpEmployeePhoto;
import com.rallanex.rallanex.model.classes.SpEmployeePhotoStringType;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.DialogUtils;
import com.rallanex.rallanex.util.document.DocumentHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;

/**
 * Shows the selected employee's photo and lets it be replaced (picked and cropped through
 * DocumentHelper, then sent to spSaveEmployeePhoto) or deleted. Opened from StaffDetails, which
 * reloads itself when this screen closes.
 */
public class StaffChangePhoto extends RallanexBase {
    /**
     * These observables are public so the bound layout can reach them through the binding variable
     * set in onCreate. IsModifing and EmployeeImageCanCancel become true when a photo is picked
     * and false after Cancel or any successful request. EmployeeImageCanDelete follows only the
     * last server-confirmed photo.
     */
    public ObservableField<String> Username = new ObservableField<>("");
    public ObservableBoolean EmployeeImageCanDelete = new ObservableBoolean(false);
    public ObservableBoolean EmployeeImageCanCancel = new ObservableBoolean(false);
    public ObservableBoolean IsModifing = new ObservableBoolean(false);

    private StaffChangePhotoBinding binding;
    private DocumentHelper documentHelper;
    /**
     * employeeImage is the server's photo: loaded, saved, or null after a delete. newEmployeeImage
     * is a pick not yet saved. cmdCancel restores the view from the first, and cmdSave sends the
     * second.
     */
    private byte[] employeeImage = null;
    private byte[] newEmployeeImage = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (StaffChangePhotoBinding) DataBindingUtil.setContentView(this, R.layout.staff_change_photo);
        binding.setStaffchangephoto(this);

        // The progress overlay is attached to the decor view before any request, because
        // LoadEmployeePhoto at the end of onCreate shows it at once.
        progressBarLayout = binding.progressBarLayout;
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        documentHelper = new DocumentHelper(this);
        Username.set(Session.EmployeeNameClone0);

        // Tapping the enlarged photo closes it, the same as the first back press.
        binding.imExpandedStaffPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExpandedPhoto(false);
            }
        });

        // The photo is loaded last so the binding, progress layout and document helper are ready
        // when the task finishes.
        LoadEmployeePhoto();
    }

    /**
     * When the session holds no ID, this falls back to a UUID whose two halves are zero, so the
     * URLs always get a value and UUID.fromString in cmdSave can parse it.
     */
    private String getEmployeeUniqueID() {
        UUID uidNull = new UUID(0, 0);
        if (Session.EmployeeUniqueIDClone0 != null) {
            return Session.EmployeeUniqueIDClone0.toString();
        }
        return uidNull.toString();
    }

    private void LoadEmployeePhoto() {
        progressBarLayout.setProgressText("Loading photo...");
        progressBarLayout.showProgressBar();
        String strURL = ApiBase.API_Staff_spGetEmployeePhoto() + "strSession=" + Session.SessionID + "&clone=1&strEmployeeUniqueID=" + getEmployeeUniqueID();
        // A null body makes PhotoRequest use GET, and GET_PHOTO makes it parse a SpEmployeePhoto.
        new PhotoRequest(PhotoRequest.GET_PHOTO, null).execute(strURL);
    }

    /**
     * A null or empty array shows placeholders: an add-photo drawable on the thumbnail and a plain
     * profile drawable in the enlarged view. Both views always get the same bitmap, so enlarging
     * shows the current image, including an unsaved pick.
     */
    private void showPhoto(byte[] image) {
        if (image != null && image.length > 0) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
            binding.imgStaffChangePhotoEmployeePhoto.setImageBitmap(bitmap);
            binding.imExpandedStaffPhoto.setImageBitmap(bitmap);
        } else {
            binding.imgStaffChangePhotoEmployeePhoto.setImageResource(R.drawable.profilepic_add);
            binding.imExpandedStaffPhoto.setImageResource(R.drawable.profilepic);
        }
    }

    private void showExpandedPhoto(boolean show) {
        // The two views are toggled in opposite ways, so exactly one of the enlarged photo and
        // linearLayout3 is visible.
        binding.imExpandedStaffPhoto.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.linearLayout3.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public void cmdBack(View view) {
        // The first back press only closes the enlarged photo; a press with it closed finishes the
        // activity.
        if (binding.imExpandedStaffPhoto.getVisibility() == View.VISIBLE) {
            showExpandedPhoto(false);
            return;
        }
        finish();
    }

    public void cmdViewPhoto(View view) {
        // With no photo there is nothing to enlarge; a tap picks one instead.
        if (employeeImage == null && newEmployeeImage == null) {
            cmdSelectPhoto(view);
            return;
        }
        showExpandedPhoto(true);
    }

    public void cmdSelectPhoto(View view) {
        documentHelper.goToChooseOnePhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A crop-phase result is handed on to cropping. A pick-phase result is read as the new,
        // unsaved photo.
        if (documentHelper.shouldHandleImageCrop(requestCode, resultCode, data)) {
            documentHelper.goToCropImage(data);
        } else if (documentHelper.shouldHandleImagePick(requestCode, resultCode, data)) {
            try {
                // If the helper returns a null path, the FileInputStream constructor throws. The
                // catch then shows the toast and leaves the previous state and flags as they were.
                newEmployeeImage = readFile(documentHelper.getFirstImageOrNull(data));
                showPhoto(newEmployeeImage);
                IsModifing.set(true);
                EmployeeImageCanCancel.set(true);
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(this, "The photo could not be read.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads the whole file into memory in 8192-byte chunks. read returns -1 at end of file, which
     * ends the loop.
     */
    private byte[] readFile(String path) throws java.io.IOException {
        InputStream in = new FileInputStream(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    public void cmdCancel(View view) {
        // Drops the pick without any network call. EmployeeImageCanDelete is left alone because it
        // tracks the server photo.
        newEmployeeImage = null;
        showPhoto(employeeImage);
        IsModifing.set(false);
        EmployeeImageCanCancel.set(false);
    }

    public void cmdSave(View view) {
        // With nothing picked, Save does nothing, not even showing the progress bar.
        if (newEmployeeImage == null) {
            return;
        }
        progressBarLayout.setProgressText("Saving photo...");
        progressBarLayout.showProgressBar();
        // The image travels as Base64 text with NO_WRAP, so the string has no line breaks. The
        // non-null body built below makes PhotoRequest use POST.
        SpEmployeePhotoStringType photo = new SpEmployeePhotoStringType(UUID.fromString(getEmployeeUniqueID()), Base64.encodeToString(newEmployeeImage, Base64.NO_WRAP));
        String strURL = ApiBase.API_Staff_spSaveEmployeePhoto() + "?strSession=" + Session.SessionID + "&clone=1";
        new PhotoRequest(PhotoRequest.SAVE_PHOTO, CharsetUtil.convertModelObjectToBytes(photo)).execute(strURL);
    }

    public void cmdDelete(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(StaffChangePhoto.this);
        builder.setTitle("Delete Photo");
        // setCancelable(false) forces an answer. No just closes the dialog; only Yes sends the
        // request.
        builder.setMessage("Are you sure you want to delete this photo?").setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        progressBarLayout.setProgressText("Deleting photo...");
                        progressBarLayout.showProgressBar();
                        String strURL = ApiBase.API_Staff_spDeletePhoto() + "strSession=" + Session.SessionID + "&clone=1&strEmployeeUniqueID=" + getEmployeeUniqueID();
                        new PhotoRequest(PhotoRequest.DELETE_PHOTO, null).execute(strURL);
                    }
                })
                .setNegativeButton("No", null);
        DialogUtils.showDialog(builder.create());
    }

    /**
     * Loads, saves (POST of postBody) or deletes the photo; the two last answer a CloudApi_spGeneric.
     */
    public class PhotoRequest extends AsyncTask<String, Void, Boolean> {
        /**
         * mode decides how the answer is parsed and how onPostExecute updates the screen. Whether
         * the request is GET or POST depends only on postBody being null.
         */
        static final int GET_PHOTO = 0;
        static final int SAVE_PHOTO = 1;
        static final int DELETE_PHOTO = 2;

        private final int mode;
        private final byte[] postBody;
        /**
         * These fields are filled by doInBackground and read by onPostExecute, so each task
         * instance carries one request's results.
         */
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private SpEmployeePhoto spEmployeePhoto = null;
        private CloudApi_spGeneric spGeneric = null;

        PhotoRequest(int mode, byte[] postBody) {
            this.mode = mode;
            this.postBody = postBody;
        }

        @Override
        protected Boolean doInBackground(String... p) {
            HttpsURLConnection conn = null;
            try {
                if (postBody != null) {
                    conn = RallanexUrlConnectionFactory.httpPost().getUrlConnection(p[0]);
                    DataOutputStream outputStream = new DataOutputStream(conn.getOutputStream());
                    outputStream.write(postBody);
                    outputStream.flush();
                    outputStream.close();
                } else {
                    conn = RallanexUrlConnectionFactory.httpGet().getUrlConnection(p[0]);
                    conn.connect();
                }

                // Any status other than 200 fails with a generic message before the body is read.
                if (conn.getResponseCode() != 200) {
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
                }
                BufferedReader jsonStream = new BufferedReader(new InputStreamReader(new BufferedInputStream(conn.getInputStream())));

                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.serializeNulls();
                gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                Gson gson = gsonBuilder.create();
                // This reads the body once and reports whether it is an error object, together
                // with its JSON text, which the branches below parse.
                CloudApi_CheckIsErrorObject checkIsErrorObject = Common.validateErrorObjectExist(jsonStream);
                if (checkIsErrorObject.IsErrorObject) {
                    try {
                        ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                        }.getType());
                    } catch (Exception ex) {
                        // An error body that will not parse becomes a fixed message with status
                        // 204, so onPostExecute still has text to show.
                        ExceptionFromCloudApi = new ErrorCloudApi();
                        ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                        ExceptionFromCloudApi.status = 204;
                    }
                } else if (mode == GET_PHOTO) {
                    spEmployeePhoto = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<SpEmployeePhoto>() {
                    }.getType());
                } else {
                    spGeneric = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                    }.getType());
                }
                // true means the transport and parsing worked. A server-reported error still
                // returns true, carried in ExceptionFromCloudApi.
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
                return false;
            } finally {
                // Disconnects on every path, including the early non-200 return and exceptions.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The progress bar is hidden first. The method then returns if the activity is no
            // longer available, so no dialog or view update is attempted.
            progressBarLayout.hideProgressBar();
            if (ActivityUtil.isActivityNotAvailable(StaffChangePhoto.this)) {
                return;
            }
            // Messages are chosen in priority order: a transport failure, then a server error
            // object, then, for save or delete, a missing spGeneric or a non-empty errorMessage.
            // For example, a delete answered with errorMessage "" or null counts as success. When
            // a message is shown, the state is left untouched, so after a failed save the pick
            // remains and Save or Cancel still work.
            String message = null;
            if (!result) {
                message = strErrorMessage;
            } else if (ExceptionFromCloudApi != null) {
                message = ExceptionFromCloudApi.message;
            } else if (mode != GET_PHOTO && (spGeneric == null || (spGeneric.errorMessage != null && spGeneric.errorMessage.length() > 0))) {
                message = spGeneric == null ? "There was a problem saving the photo. Please try again." : spGeneric.errorMessage;
            }
            if (message != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(StaffChangePhoto.this);
                builder.setTitle("Error!");
                builder.setMessage(message).setCancelable(false).setPositiveButton("OK", null);
                DialogUtils.showDialog(builder.create());
                return;
            }

            if (mode == GET_PHOTO) {
                // A GET that parsed to null is treated as no photo.
                employeeImage = spEmployeePhoto == null ? null : spEmployeePhoto.employeeImage;
            } else if (mode == SAVE_PHOTO) {
                employeeImage = newEmployeeImage;
                Toast.makeText(StaffChangePhoto.this, "Photo saved", Toast.LENGTH_SHORT).show();
            } else {
                employeeImage = null;
                Toast.makeText(StaffChangePhoto.this, "Photo deleted", Toast.LENGTH_SHORT).show();
            }
            // After any success the pending pick is cleared and the flags are reset. Delete is
            // enabled only when the confirmed photo has at least one byte.
            newEmployeeImage = null;
            showPhoto(employeeImage);
            EmployeeImageCanDelete.set(employeeImage != null && employeeImage.length > 0);
            EmployeeImageCanCancel.set(false);
            IsModifing.set(false);
        }
    }
}
