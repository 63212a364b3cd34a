/*
 * Fetches a file, saves it as "Document" plus a timestamp with the chosen extension, and opens it
 * in another app. doInBackground sets DownloadFileName, and onPostExecute rebuilds the same path
 * from it on the main thread. If any step of the download fails, a connection error dialog is
 * shown instead.
 */
package com.rallanex.rallanex.util.document;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AlertDialog;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Downloads a file as it is served (GET or POST), writes it under external storage /mydownload/
 * with the given file type, then opens it. A reply other than 200 counts as a failure.
 */
public class DownloadFileAsyncTask extends AsyncTask<String, Void, Boolean> {

    /**
     * Set in doInBackground and read in onPostExecute; it holds no folder and no extension.
     */
    String DownloadFileName = "";
    private Activity mActivity;
    private String mReqeustMethod = DocumentHelper.HTTP_GET;
    private String mFileType = "pdf";

    DownloadFileAsyncTask(Activity activity, String method, String fileType) {
        mActivity = activity;
        mReqeustMethod = method;
        mFileType = fileType;
    }

    @Override
    protected Boolean doInBackground(String... param) {
        HttpsURLConnection connection = null;
        try {
            // POST is used only when the method equals DocumentHelper.HTTP_POST; any other value,
            // null included, gives GET.
            connection = (DocumentHelper.HTTP_POST.equals(mReqeustMethod)
                    ? RallanexUrlConnectionFactory.httpPost() : RallanexUrlConnectionFactory.httpGet()).getUrlConnection(param[0]);
            connection.connect();
            if (connection.getResponseCode() != 200) {
                return false;
            }

            String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mydownload/";
            // The result of mkdirs is not checked; if the folder can't be created, opening the
            // output file throws and the task returns false.
            new File(PATH).mkdirs();
            // The timestamp has 14 digits and is precise to the second, so two downloads of the
            // same type within one second get the same name, and the later one writes over the
            // earlier.
            DownloadFileName = "Document" + DateTime.now().toString(DateTimeFormat.forPattern("yyyyMMddHHmmss"));

            InputStream in = connection.getInputStream();
            FileOutputStream out = new FileOutputStream(PATH + DownloadFileName + "." + mFileType);
            try {
                // A 64 KB buffer; only the len bytes of each read are written, so the last, partly
                // filled read is copied exactly.
                byte[] buffer = new byte[64 * 1024];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result) {
            // allow handing a file:// uri to the viewer app
            if (Build.VERSION.SDK_INT >= 24) {
                try {
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Rebuilds the path written in doInBackground from the same folder, name and
            // extension.
            File urlFile = new File(Environment.getExternalStorageDirectory() + "/mydownload/" + DownloadFileName + "." + mFileType);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The MIME type comes from the lower-cased extension, so "PDF" maps the same as "pdf";
            // an unknown extension gives a null type.
            intent.setDataAndType(Uri.fromFile(urlFile), MimeTypeMap.getSingleton().getMimeTypeFromExtension(mFileType.toLowerCase()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                // Throws ActivityNotFoundException when no installed app accepts this Uri and
                // type.
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("Error!");
                builder.setMessage(mActivity.getResources().getString(R.string.error_message_no_three_party_apps_to_open_document))
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                // isDestroyed exists only from API 17, so the version check guards the call; the
                // dialog is skipped once the activity is finishing or destroyed.
                if (!mActivity.isFinishing() && !(Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
                    builder.create().show();
                }
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle("Oh no!");
            builder.setMessage("There was a problem connecting to the server, please try again")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            if (!mActivity.isFinishing() && !(Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
                builder.create().show();
            }
        }
    }
}
