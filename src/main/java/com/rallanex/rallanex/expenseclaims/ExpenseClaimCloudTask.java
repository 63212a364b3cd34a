/*
 * Runs one HTTPS request off the UI thread and reports the outcome through a Callback. get and
 * post each build a new task, since AsyncTask allows one execute per instance. doInBackground
 * sends a GET when no JSON body was given and a POST otherwise. It stores either the response text
 * in strJson or a message in strErrorMessage and returns which one holds. onPostExecute passes the
 * matching string to the callback. gson() is also used by callers to parse what comes back and to
 * serialize items.
 */
package com.rallanex.rallanex.expenseclaims;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.util.CharsetUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.json.JSONObject;

/**
 * Calls one expense claim action of the cloud API in the background: a GET when no body is given,
 * else a POST of the JSON body. The callback gets the response text, or the server's error
 * message, on the UI thread.
 */
public class ExpenseClaimCloudTask extends AsyncTask<String, Void, Boolean> {

    /**
     * onPostExecute calls exactly one of these two methods for each finished task, on the UI
     * thread.
     */
    public interface Callback {
        void onLoaded(String strJson);

        void onFailed(String strErrorMessage);
    }

    private final JSONObject postContent;
    private final Callback callback;
    /**
     * Written on the background thread before doInBackground returns, and read in onPostExecute
     * after it has returned.
     */
    private String strJson = "";
    private String strErrorMessage = "";

    public ExpenseClaimCloudTask(JSONObject postContent, Callback callback) {
        this.postContent = postContent;
        this.callback = callback;
    }

    /**
     * Builds a new Gson with DateTimeTypeConverter registered for Joda DateTime, so DateTime
     * fields in claim JSON are both read and written through that converter.
     */
    public static Gson gson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
        return builder.create();
    }

    /**
     * A null body is what makes doInBackground send a GET instead of a POST.
     */
    public static void get(String url, Callback callback) {
        new ExpenseClaimCloudTask(null, callback).execute(url);
    }

    public static void post(String url, JSONObject postContent, Callback callback) {
        new ExpenseClaimCloudTask(postContent, callback).execute(url);
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        HttpsURLConnection con = null;
        try {
            if (postContent == null) {
                con = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);
                con.connect();
            } else {
                con = RallanexUrlConnectionFactory.httpPost().getUrlConnection(urls[0]);
                // Writing the body through getOutputStream opens the connection, so this branch
                // needs no explicit connect call.
                DataOutputStream os = new DataOutputStream(con.getOutputStream());
                os.write(CharsetUtil.convertJsonObjectToBytes(postContent));
                os.flush();
                os.close();
            }

            // Only HTTP 200 is read. Any other code falls through to the generic connection
            // message after the finally block.
            if (con.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(con.getInputStream())));
                // A 200 response can still carry an error object. validateErrorObjectExist reads
                // the stream, reports which case it is and returns the JSON text either way.
                CloudApi_CheckIsErrorObject errorResult = Common.validateErrorObjectExist(reader);
                if (errorResult.IsErrorObject) {
                    try {
                        ErrorCloudApi error = gson().fromJson(errorResult.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                        }.getType());
                        strErrorMessage = error.message;
                    } catch (Exception e) {
                        strErrorMessage = "There was a problem loading the data from server";
                    }
                    return false;
                }
                strJson = errorResult.StrJsonObject;
                return true;
            }
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
            strErrorMessage = "ERROR: " + ex.getMessage();
            return false;
        } catch (IOException ex) {
            ex.printStackTrace();
            strErrorMessage = "ERROR: " + ex.getMessage();
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            strErrorMessage = "ERROR: " + ex.getMessage();
            return false;
        } finally {
            // The finally block runs on every return above, so the connection is released on
            // success, server error and exception alike.
            if (con != null) {
                con.disconnect();
            }
        }
        // Reached only when the response code was not 200.
        strErrorMessage = "There was a problem connecting to the server.";
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // This runs on the UI thread, so callbacks may update views directly.
        if (result) {
            callback.onLoaded(strJson);
        } else {
            callback.onFailed(strErrorMessage);
        }
    }
}
