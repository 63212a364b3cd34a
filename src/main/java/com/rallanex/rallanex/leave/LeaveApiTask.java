/*
 * Runs one HTTPS call to the cloud API off the UI thread and hands the answer back on the UI
 * thread. onPreExecute may show the page's progress bar. doInBackground sends a POST with the JSON
 * body, or a GET when the body is null, and stores the response text, a parsed server error or an
 * error message in fields. onPostExecute then hides the bar and picks one of three outcomes: a
 * dialog for a failed call, a dialog for a server error, or onResult with the JSON.
 */
package com.rallanex.rallanex.leave;

import android.content.DialogInterface;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.RallanexBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.CharsetUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.json.JSONObject;

/**
 * Calls one Leave action of the cloud API for a page of the leave part: a POST when given a body
 * and a GET otherwise. The answer goes to onResult on the UI thread; a server error object or a
 * failed call is shown as the other pages show it.
 */
abstract class LeaveApiTask extends AsyncTask<String, Void, Boolean> {

    private final RallanexBase page;
    private final String progressText;
    private final JSONObject body;
    /**
     * These three fields are written in doInBackground and read in onPostExecute. AsyncTask runs
     * those steps in order and makes the writes visible to the UI thread, so no locking is used.
     */
    private String strErrorMessage = "";
    private ErrorCloudApi ExceptionFromCloudApi = null;
    private String json;

    LeaveApiTask(RallanexBase page, String progressText, JSONObject body) {
        this.page = page;
        this.progressText = progressText;
        this.body = body;
    }

    /**
     * Called on the UI thread only after an HTTP 200 answer that is not an error object. Any
     * exception it throws is caught in onPostExecute and shown as a generic loading error.
     */
    abstract void onResult(String json) throws Exception;

    /**
     * Builds a Gson that maps Joda DateTime through DateTimeTypeConverter and byte[] through
     * ByteArrayToBase64TypeAdapter. A new instance is made on each call.
     */
    static Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
        gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
        return gsonBuilder.create();
    }

    /**
     * Shows a non-cancellable dialog with a single OK button, and OK also finishes the page when
     * finishOnOk is true. Nothing is shown when ActivityUtil reports the page as not available.
     */
    static void showMessage(final RallanexBase page, String title, String message, final boolean finishOnOk) {
        if (ActivityUtil.isActivityNotAvailable(page)) {
            return;
        }
        AlertDialog.Builder a_builder = new AlertDialog.Builder(page);
        a_builder.setTitle(title);
        a_builder.setMessage(message).setCancelable(false).setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (finishOnOk) {
                            page.finish();
                        }
                    }
                });
        a_builder.create().show();
    }

    @Override
    protected void onPreExecute() {
        // A null progressText means the call runs without a progress bar. onPostExecute checks the
        // same field, so show and hide stay paired.
        if (progressText != null) {
            page.progressBarLayout.setProgressText(progressText);
            page.progressBarLayout.showProgressBar();
        }
    }

    @Override
    protected Boolean doInBackground(String... urlString) {
        HttpsURLConnection urlConnection = null;
        try {
            // urlString[0] is the full request URL. With a body the request is a POST whose
            // payload is the body's bytes from CharsetUtil; without one a GET is opened with
            // connect().
            if (body != null) {
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(urlString[0]);
                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                wr.write(CharsetUtil.convertJsonObjectToBytes(body));
                wr.flush();
                wr.close();
            } else {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urlString[0]);
                urlConnection.connect();
            }
            // Any status other than 200 skips this block and falls through to the connecting error
            // below. For example, a 500 answer yields "There was a problem connecting to the
            // server." and false.
            if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new BufferedInputStream(urlConnection.getInputStream())));
                // A 200 answer can still carry a server error object, which is parsed into
                // ExceptionFromCloudApi. If parsing throws or gives null, a generic error with
                // status 204 takes its place, so onPostExecute still reports an error.
                CloudApi_CheckIsErrorObject checkIsErrorObject = page.validateErrorObjectExist(bufferedReader);
                if (checkIsErrorObject.IsErrorObject) {
                    try {
                        ExceptionFromCloudApi = createGson().fromJson(checkIsErrorObject.StrJsonObject, ErrorCloudApi.class);
                    } catch (Exception ex) {
                        ExceptionFromCloudApi = null;
                    }
                    if (ExceptionFromCloudApi == null) {
                        ExceptionFromCloudApi = new ErrorCloudApi();
                        ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                        ExceptionFromCloudApi.status = HttpsURLConnection.HTTP_NO_CONTENT;
                    }
                }
                // Set even for an error object, but onPostExecute checks ExceptionFromCloudApi
                // first, so it is never passed on in that case.
                json = checkIsErrorObject.StrJsonObject;
                return true;
            }
        } catch (Exception x) {
            x.printStackTrace();
            // The exception message becomes the dialog text after "ERROR: "; a null message gives
            // "ERROR: null".
            strErrorMessage = "ERROR: " + x.getMessage();
            return false;
        } finally {
            // Runs on every path, including the returns inside the try block.
            if (urlConnection != null)
                urlConnection.disconnect();
        }
        strErrorMessage = "There was a problem connecting to the server.";
        return false;
    }

    @Override
    protected void onPostExecute(final Boolean success) {
        if (progressText != null) {
            page.progressBarLayout.hideProgressBar();
        }
        // The order matters: a failed call wins over a server error, which wins over onResult.
        if (!success) {
            showMessage(page, "Error!", strErrorMessage, false);
        } else if (ExceptionFromCloudApi != null) {
            showMessage(page, "Error!", ExceptionFromCloudApi.message, false);
        } else {
            try {
                onResult(json);
            } catch (Exception x) {
                x.printStackTrace();
                showMessage(page, "Error!", "There was a problem loading the data from server", false);
            }
        }
    }
}
