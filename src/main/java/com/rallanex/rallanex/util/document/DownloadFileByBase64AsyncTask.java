/*
 * Downloads a document whose body is text, on a background thread, and saves the decoded bytes to
 * a file that is then opened in another app. doInBackground reads the whole response and treats a
 * JSON object with "status" and "message" as a server error, stored in ExceptionFromCloudApi.
 * Otherwise it takes the third ';'-separated part as base64 and writes it to
 * /mydownload/Document<timestamp>.<type> under external storage. onPostExecute runs on the main
 * thread and rebuilds that path from DownloadFileName and mFileType to open the file, or shows an
 * error dialog.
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
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.util.ImageUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;

public class DownloadFileByBase64AsyncTask extends AsyncTask<String, Void, Boolean> {

    /**
     * Set in doInBackground and read in onPostExecute to rebuild the saved file's path; AsyncTask
     * orders these two calls, so no locking is needed.
     */
    String DownloadFileName = "";
    String UrlString = "";
    private Activity mActivity;
    private String mReqeustMethod = DocumentHelper.HTTP_GET;
    private String mFileType = "png";
    /**
     * Non-null only when the server answered with an error object; onPostExecute then shows its
     * message instead of opening a file.
     */
    private ErrorCloudApi ExceptionFromCloudApi = null;

    DownloadFileByBase64AsyncTask(Activity activity, String method, String fileType) {
        mActivity = activity;
        mReqeustMethod = method;
        mFileType = fileType;
    }

    @Override
    protected Boolean doInBackground(String... param) {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                try{
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            // param[0] is the URL given to execute.
            HttpsURLConnection connection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(param[0]);
            connection.connect();

            String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mydownload/";
            File outputFile = new File(PATH);
            // Creates the directory if it is missing; the boolean result is not checked.
            outputFile.mkdirs();

            DateTime nowTime = DateTime.now();
            // The name carries fourteen digits from year to second, so two downloads started in
            // the same second get the same name.
            DownloadFileName = "Document" + nowTime.toString(DateTimeFormat.forPattern("yyyyMMddHHmmss"));

            //This point and below is responsible for actually downloading the file.
            BufferedInputStream bufferedInputStream = new BufferedInputStream(connection.getInputStream());
            // Lines are joined without their line breaks, so the stored body is a single line;
            // characters are decoded with the platform default charset.
            BufferedReader streamReader = new BufferedReader(new InputStreamReader(bufferedInputStream));
            GsonBuilder gsonBuilder = new GsonBuilder();

            gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
            gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

            CloudApi_CheckIsErrorObject checkIsErrorObject = new CloudApi_CheckIsErrorObject();
            checkIsErrorObject.StrJsonObject = "";
            checkIsErrorObject.IsErrorObject = false;

            StringBuilder responseStrBuilder = new StringBuilder();

            String inputStr;
            try {
                while ((inputStr = streamReader.readLine()) != null)
                    responseStrBuilder.append(inputStr);
                checkIsErrorObject.StrJsonObject = responseStrBuilder.toString();
                // A body that is not a JSON object throws here and is caught, leaving
                // IsErrorObject false, so the base64 path below still runs.
                JSONObject jsonObj = new JSONObject(responseStrBuilder.toString());
                if (jsonObj.has("status") && jsonObj.has("message"))
                    checkIsErrorObject.IsErrorObject = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            Gson gson = gsonBuilder.create();

            try {
                if(checkIsErrorObject.IsErrorObject) {
                    try {
                        Type type = new TypeToken<ErrorCloudApi>() {
                        }.getType();
                        ExceptionFromCloudApi = gson
                                .fromJson(checkIsErrorObject.StrJsonObject, type);
                    } catch (Exception e) {
                        // If the error JSON cannot be mapped, a generic message with status 204 is
                        // stored so onPostExecute still has text to show.
                        ExceptionFromCloudApi = new ErrorCloudApi();
                        ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                        ExceptionFromCloudApi.status = 204;
                        e.printStackTrace();
                    }

                    // Returns true; onPostExecute shows the stored error instead of opening a file.
                    return true;
                }

                // An empty extraction means the body was not in the expected three-part form, and
                // it counts as a failure.
                String imgBase64Str = extractImageBase64(checkIsErrorObject.StrJsonObject);
                if(TextUtils.isEmpty(imgBase64Str)) {
                    return false;
                }

                // The extension comes from the caller's file type, not from the response.
                ImageUtil.saveBase64ToFile(PATH + DownloadFileName +"."+ mFileType, imgBase64Str);
            } catch (Exception e){
                // Save errors end the task as a failure without printing a trace.
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Requires exactly three ';'-separated parts and returns the third: "x;y;Z" → "Z", while "x;y"
     * or "w;x;y;Z" → "". The parameter holds the raw response text.
     */
    private String extractImageBase64(String checkIsErrorObject) {
        String ret = "";
        if (!TextUtils.isEmpty(checkIsErrorObject) && checkIsErrorObject.split(";").length == 3) {
            ret = checkIsErrorObject.split(";")[2];
        }
        return ret;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Only a saved file reaches this branch; a false result, or true with an error stored,
        // goes to the error dialog below.
        if(result && ExceptionFromCloudApi == null) {
            if (Build.VERSION.SDK_INT >= 24) {
                try{
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            // Must build the same path that doInBackground wrote to, from the same directory,
            // DownloadFileName and mFileType.
            File urlFile = new File(Environment.getExternalStorageDirectory() + "/mydownload/" + DownloadFileName +"."+ mFileType);
            MimeTypeMap mime = MimeTypeMap.getSingleton();

            //OPEN FILE
            Intent intent = new Intent();
            intent = new Intent(Intent.ACTION_VIEW);

            // The type comes from the extension through MimeTypeMap; an extension it does not know
            // yields null, and the intent then has no type.
            intent.setDataAndType(Uri.fromFile(urlFile),
                    mime.getMimeTypeFromExtension(fileExt(Environment.getExternalStorageDirectory() + "/mydownload/" + DownloadFileName +"."+ mFileType.toLowerCase())));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Shown when no installed app handles the view intent.
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

                builder.setTitle("Error!");
                builder.setMessage(mActivity.getApplicationContext().getResources().getString(R.string.error_message_no_three_party_apps_to_open_document))
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                            }
                        });
                AlertDialog alert = builder.create();
                // Shown only while the host Activity is still alive.
                if (!mActivity.isFinishing() && (Build.VERSION.SDK_INT < 17 || !mActivity.isDestroyed())) {
                    alert.show();
                }
            }

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

            builder.setTitle("Oh no!");
            // The server's message is preferred; the generic text covers network, parse and save
            // failures.
            builder.setMessage(ExceptionFromCloudApi != null ? ExceptionFromCloudApi.message : "There was a problem connecting to the server, please try again")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                        }
                    });
            AlertDialog alert = builder.create();
            // Same Activity-alive check as above; showing a dialog on a finishing or destroyed
            // Activity can throw a window error.
            if (!mActivity.isFinishing() && (Build.VERSION.SDK_INT < 17 || !mActivity.isDestroyed())) {
                alert.show();
            }
        }
    }

    /**
     * Same parsing as DocumentHelper.fileExt: drops any query, then keeps the text after the last
     * dot up to '%' or '/', lowercased, or returns null when there is no dot.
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
}
