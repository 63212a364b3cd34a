package com.rallanex.rallanex.timesheet;
import android.content.DialogInterface;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.timesheet.TimesheetItem;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.DialogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

public class Timesheet extends StaffBaseTab implements IStatisticPage
{
    /**
     * Sends a GET to params[0] to exclude an item from payroll. The outcome is decided in
     * onPostExecute, with this order of checks: transport failure, then a cloud error object, then
     * a missing result, then the server's errorMessage, then success.
     */
    public class ExcludeTimesheetFromPayroll extends AsyncTask<String, Void, Boolean>
    {
        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                urlConnection.connect();

                // Any non-200 status returns false with a generic message. The response body is
                // not read in that case.
                if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = gsonb.create();

                    // The body is read once here and routed to either the error type or the normal
                    // result type. The reader must not be read again after this.
                    CloudApi_CheckIsErrorObject errorObjectCheck = validateErrorObjectExist(r);
                    // Any parse failure in this block is swallowed, so both ExceptionFromCloudApi
                    // and spGeneric stay null and the result is still true. onPostExecute then
                    // reports this through its spGeneric == null branch.
                    try {
                        if (errorObjectCheck.IsErrorObject)
                        {
                            Type type = new TypeToken<ErrorCloudApi>() {}.getType();
                            try {
                                ExceptionFromCloudApi = gson.fromJson(errorObjectCheck.StrJsonObject, type);
                            }
                            catch (Exception e)
                            {
                                // If the error body itself cannot be parsed, a placeholder error
                                // with status 204 is built so onPostExecute still takes the error
                                // branch instead of the success path.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;

                                e.printStackTrace();
                            }
                        }
                        else
                        {
                            Type type = new TypeToken<CloudApi_spGeneric>() {}.getType();
                            spGeneric = gson.fromJson(errorObjectCheck.StrJsonObject, type);
                        }
                    }
                    catch(Exception ex)
                    {
                    }
                }
                else
                {
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
                }

                // true only means the HTTP exchange finished with 200. The caller must still check
                // ExceptionFromCloudApi and spGeneric for the actual outcome.
                return true;
            }
            catch( MalformedURLException mE)
            {
                mE.printStackTrace();
                strErrorMessage = "ERROR: " + mE.getMessage();
                return false;
            }
            catch( IOException iE)
            {
                iE.printStackTrace();
                strErrorMessage = "ERROR: " + iE.getMessage();
                return false;
            }
            catch( Exception e)
            {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            finally {
                // Disconnect runs on every exit, including the early false returns and exceptions.
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            // The progress bar is hidden up front, so it goes away on every path, including the
            // early returns taken when the activity is gone.
            progressBarLayout.hideProgressBar();
            if (result)
            {
                if (ExceptionFromCloudApi != null)
                {
                    progressBarLayout.hideProgressBar();
                    // Dialogs are skipped if the activity is finishing or destroyed, since showing
                    // one on a dead window would fail.
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                        return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }

                if (spGeneric == null)
                {
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                        return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage("There is a problem excluding the timesheet item")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    // Resets the exclude toggle on a failed call so the switch does not show a
                    // state the server refused. The successful path leaves it as set and triggers
                    // a refresh.
                    ExcludeFromPayroll.set(false);
                    return;
                }

                // errorMessage is dereferenced without a null check, so a response that
                // deserialises with a null errorMessage throws here, on the UI thread.
                if (spGeneric.errorMessage.length() > 0)
                {
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                        return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage(spGeneric.errorMessage)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    ExcludeFromPayroll.set(false);
                    return;
                }

                // On success the sheet is refreshed through the refresh state machine, starting at
                // LOAD_TIMESHEET_DATA, rather than by calling loadTimesheetData directly as the
                // delete task does.
                RefreshOrder(REFRESH_ORDER.LOAD_TIMESHEET_DATA);
            }
            else
            {
                if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                    return;

                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                DialogUtils.showDialog(builder.create());
            }
        }
    }

    /**
     * Same request and parse flow as the payroll exclusion, used for deleting an item. The
     * progress bar is hidden per branch here, not up front.
     */
    public class TimesheetItemDeleteAsync extends AsyncTask<String, Void, Boolean>
    {
        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                urlConnection.connect();

                if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = gsonb.create();

                    CloudApi_CheckIsErrorObject errorObjectCheck = validateErrorObjectExist(r);
                    try {
                        if (errorObjectCheck.IsErrorObject)
                        {
                            Type type = new TypeToken<ErrorCloudApi>() {}.getType();
                            try {
                                ExceptionFromCloudApi = gson.fromJson(errorObjectCheck.StrJsonObject, type);
                            }
                            catch (Exception e)
                            {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;

                                e.printStackTrace();
                            }
                        }
                        else
                        {
                            Type type = new TypeToken<CloudApi_spGeneric>() {}.getType();
                            spGeneric = gson.fromJson(errorObjectCheck.StrJsonObject, type);
                        }
                    }
                    catch(Exception ex)
                    {
                    }
                }
                else
                {
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
                }

                return true;
            }
            catch( MalformedURLException mE)
            {
                mE.printStackTrace();
                strErrorMessage = "ERROR: " + mE.getMessage();
                return false;
            }
            catch( IOException iE)
            {
                iE.printStackTrace();
                strErrorMessage = "ERROR: " + iE.getMessage();
                return false;
            }
            catch( Exception e)
            {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            finally {
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            if (result)
            {
                if (ExceptionFromCloudApi != null)
                {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                        return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }

                progressBarLayout.hideProgressBar();

                if (spGeneric == null)
                {
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                        return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage("There is a problem deleting the timesheet item")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }

                // An empty errorMessage means success. A non-empty one is shown as it stands, and
                // the list is not reloaded.
                if (spGeneric.errorMessage.length() > 0)
                {
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                        return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage(spGeneric.errorMessage)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }

                // A successful delete reloads the whole timesheet so the removed row disappears.
                loadTimesheetData();
            }
            else
            {
                // On a transport failure this branch does not hide the progress bar, so the bar
                // stays visible after the error dialog.
                if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                    return;

                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                DialogUtils.showDialog(builder.create());
            }
        }
    }

    /**
     * POSTs the shared postJSONObject to params[0]. The JSON response may carry result (the saved
     * items), hasAutoRecalcd and errorMessage, each of which is optional.
     */
    public class TimesheetSaveChaining extends AsyncTask<String, Void, Boolean>
    {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private JSONObject data = null;
        private ArrayList<TimesheetItem> result = null;
        private boolean hasAutoRecalcd = false;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory
                        .httpPost().getUrlConnection(params[0]);

                // The body must be written and closed before getResponseCode, because asking for
                // the code sends the request.
                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                wr.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject));
                wr.flush();
                wr.close();

                if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonb.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    // Runs before the Gson instance is built. Only the raw JSON string matters at
                    // this point, so the order does not affect parsing.
                    CloudApi_CheckIsErrorObject errorObjectCheck = validateErrorObjectExist(r);

                    Gson gson = gsonb.create();

                    Gson parseSource = new Gson();
                    try {
                        if (errorObjectCheck.IsErrorObject)
                        {
                            Type type = new TypeToken<ErrorCloudApi>() {}.getType();
                            try {
                                ExceptionFromCloudApi = gson.fromJson(errorObjectCheck.StrJsonObject, type);
                            }
                            catch (Exception e)
                            {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;

                                e.printStackTrace();
                            }

                        }
                        else
                        {
                            // Parsed as a raw JSONObject, not a typed class, so missing keys can
                            // be probed with has() instead of failing.
                            data = new JSONObject(errorObjectCheck.StrJsonObject);

                            if (data.has("result")) {
                                JSONArray jsonresult = data.getJSONArray("result");

                                Type type = new TypeToken<ObservableArrayList<TimesheetItem>>() {
                                }.getType();
                                // Deserialised as ObservableArrayList and held as an ArrayList;
                                // the list type is a subclass, so the assignment compiles.
                                result = gson.fromJson(jsonresult.toString(), type);
                            }

                            // Missing hasAutoRecalcd leaves the default of false, which means no
                            // full reload.
                            if (data.has("hasAutoRecalcd"))
                            {
                                hasAutoRecalcd = data.getBoolean("hasAutoRecalcd");
                            }
                        }
                    }
                    catch (Exception ex)
                    {

                    }
                }
                else
                {
                    strErrorMessage = "There was a problem connecting to the server.";

                    return false;
                }

                return true;
            }
            catch( MalformedURLException mE)
            {
                mE.printStackTrace();
                strErrorMessage = "ERROR: " + mE.getMessage();
                return false;
            }
            catch( IOException iE)
            {
                iE.printStackTrace();
                strErrorMessage = "ERROR: " + iE.getMessage();
                return false;
            }
            catch( Exception e)
            {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            finally {
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
        }

        @Override
        protected void onPostExecute(Boolean success)
        {
            if (success)
            {
                if (ExceptionFromCloudApi != null)
                {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                        return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    // Save failures put every row back out of its saving state so it can be edited
                    // or saved again.
                    RevertTimesheetItemsSavingRowStatus();
                    return;
                }

                // data stays null when the success body failed to parse, since the parse exception
                // is swallowed in doInBackground.
                if (data == null)
                {
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                        return;

                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem saving the timesheet comment...")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    RevertTimesheetItemsSavingRowStatus();
                    return;
                }

                try
                {
                    // An errorMessage here does not return. Processing carries on into the result
                    // list and the rest of the block, so any returned items are still applied
                    // after the dialog is shown.
                    if (data.has("errorMessage"))
                    {
                        if (data.getString("errorMessage").length() > 0) {
                            if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                                return;

                            progressBarLayout.hideProgressBar();
                            AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                            builder.setTitle("Error!");
                            builder.setMessage(data.getString("errorMessage"))
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                            DialogUtils.showDialog(builder.create());
                            RevertTimesheetItemsSavingRowStatus();
                        }
                    }

                    if (result != null)
                    {
                        // Cleared before the loop and set back to true only on the last item, so
                        // ProcessTimesheetResult can tell the final item apart from the earlier
                        // ones. If result is empty the loop never runs and the flag stays false.
                        _bChainingCompleted = false;

                        // chaining is marked completed just before the last item is processed
                        int iSizeLoaded = 0;
                        for(TimesheetItem tsItm : result) {
                            iSizeLoaded++;

                            // Compares the 1-based counter with the list size, so for three items
                            // the flag flips on the third pass, before that item is handed to
                            // ProcessTimesheetResult.
                            if (iSizeLoaded == result.size())
                                _bChainingCompleted = true;

                            ProcessTimesheetResult(tsItm, "TimesheetSaveChainingCompleted");
                        }

                        progressBarLayout.hideProgressBar();
                    }

                    // Runs on every path through this block, whether or not an error message or
                    // items came back, so the rows never stay marked as saving.
                    RevertTimesheetItemsSavingRowStatus();

                    if (ShowItemView.get())
                        ShowItemView.set(false);

                    // When the server reports it recalculated, the whole sheet is reloaded, and
                    // that reload is left in charge of the progress bar. Otherwise the bar is
                    // hidden here.
                    if (hasAutoRecalcd)
                    {
                        //load the timesheet data again
                        loadTimesheetData();
                    }
                    else {
                        progressBarLayout.hideProgressBar();
                    }
                }
                catch (Exception ex)
                {
                    // This fallback skips the activity-availability check and does not hide the
                    // progress bar.
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage("please try again")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    RevertTimesheetItemsSavingRowStatus();
                }
            }
            else
            {
                progressBarLayout.hideProgressBar();
                if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                    return;

                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                DialogUtils.showDialog(builder.create());
            }
        }

        @Override
        protected void onPreExecute() {

        }
    }

    /**
     * Shared across save calls. It is true at rest and false only while a saved result list is
     * being processed.
     */
    public boolean _bChainingCompleted = true;

    // refresh status
    public enum REFRESH_ORDER
    {
        INITLAISE,
        LOAD_TIMESHEET_DATA,
        WAIT_TIMESHEET_COLUMN_HEADERS,
        LOAD_TIMESHEET_ITEMS,
        WAITDATALOADED,
        SHOWCONTROLS,
        PRECOMPLETED,
        COMPLETED
    }

    /**
     * Bound to the UI. The exclude task only resets it to false when the server rejects the
     * change.
     */
    public ObservableBoolean ExcludeFromPayroll = new ObservableBoolean(false);
    public ObservableBoolean ShowItemView = new ObservableBoolean(false);
}
