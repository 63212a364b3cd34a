package com.rallanex.rallanex.timesheet;
import android.content.DialogInterface;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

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
import com.rallanex.rallanex.model.timesheet.TimesheetAdjustment;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.DialogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;

public class Timesheet extends StaffBaseTab implements IStatisticPage {
    public enum TIMESHEET_ITEM_MODE { ADD_DAY, EDIT_CURRENT; }
    TimesheetCommentItemsAdapter commentAdapter;
    public ObservableField<String> TimesheetCommentsButtonText = new ObservableField<>("Comment");
    public ObservableBoolean ShowTimesheetCommentDetailPage = new ObservableBoolean(false);

    public enum REFRESH_ORDER {
        INITLAISE, LOAD_TIMESHEET_DATA, WAIT_TIMESHEET_COLUMN_HEADERS, LOAD_TIMESHEET_ITEMS,
        WAITDATALOADED, SHOWCONTROLS, PRECOMPLETED, COMPLETED}
    public enum DGCOLS {
        STATUS_DATE, START_TIME, START_TIME_BRK1, END_TIME_BRK1, START_TIME_BRK2, END_TIME_BRK2,
        START_TIME_BRK3, END_TIME_BRK3, START_TIME_BRK4, END_TIME_BRK4, START_TIME_BRK5, END_TIME_BRK5,
        END_TIME, WORKTYPE, REFERENCE, OT_HANDLING, AUTHORISATION, SHIFT_LOADINGS, DURATION_TOTAL,
        COL1, COL2, COL3, COL4, COL5, COL6, COL7, COL8, COL9, ALLOWANCES, PAYRATE, ROLE,
        ROSTER_TEXT, VARIANCE, LOCATION, LAST_MODIFIED_DATE, LAST_MODIFIED_BY
    }


    /**
     * Posts postJSONObject to the URL given as the first parameter and reports the server reply on
     * the UI thread. On every outcome except a failed request, the comment list is reloaded from
     * the server.
     */
    public class TimesheetCommentSave extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... strings) {
            HttpsURLConnection connection = null;
            String strURL = strings[0];

            try {
                connection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(strURL);

                /* Send data */
                DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
                // The body is taken from the enclosing tab's postJSONObject at run time, so it
                // must be set before execute is called.
                outputStream.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject));
                outputStream.flush();
                outputStream.close();

                /* Get Response */
                int HttpResult = connection.getResponseCode();
                // Only a 200 response is parsed; any other status skips this block, leaves the try
                // without returning and falls through to the generic "problem connecting" message
                // below with a false result.
                if(HttpResult == 200){
                    BufferedInputStream inputStream = new BufferedInputStream(connection.getInputStream());
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    // The body is read once by validateErrorObjectExist, which splits it into an
                    // error flag and the raw JSON string; both branches below parse StrJsonObject
                    // rather than the reader, so the reader must not be consumed again.
                    CloudApi_CheckIsErrorObject checkedObject = validateErrorObjectExist(bufferedReader);
                    Gson gson = gsonBuilder.create();
                    new Gson();

                    try {
                        if (checkedObject.IsErrorObject) {
                            try{
                                // A body the server marks as an error is parsed as ErrorCloudApi.
                                // If that parse throws, a local ErrorCloudApi with status 204 and
                                // a generic message is built, so onPostExecute still takes the
                                // error branch instead of seeing a null.
                                ExceptionFromCloudApi = gson.fromJson(checkedObject.StrJsonObject, new
                                        TypeToken<ErrorCloudApi>() {
                                        }.getType());
                            }catch(Exception exception){
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                exception.printStackTrace();
                            }
                        }else {
                            // A non-error body becomes spGeneric. If this parse throws, the outer
                            // catch swallows it and spGeneric stays null, which onPostExecute
                            // reports as a save failure while the task still returns true.
                            spGeneric = gson.fromJson(checkedObject.StrJsonObject,
                                    new TypeToken<CloudApi_spGeneric>() {
                                    }.getType());
                        }
                    } catch (Exception e) {

                    }

                    // True means only that a 200 body was received. The outcome is decided in
                    // onPostExecute from ExceptionFromCloudApi, then spGeneric, then
                    // spGeneric.errorMessage, in that order.
                    return true;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }catch (Exception e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }finally{
                // The connection is released on every path, including the early returns above,
                // because the finally block runs after each return.
                if (connection !=null){
                    connection.disconnect();
                }
            }

            // Reached only when the response code is not 200; the exception paths have already set
            // their own message and returned.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;

        }


        /**
         * Branch order matters: a server error object wins over everything, a missing spGeneric
         * means the reply could not be parsed, and a non-empty errorMessage is a failure reported
         * by the stored procedure.
         */
        @Override
        protected void onPostExecute(Boolean result) {

            // ----- Request completed: check the server response
            if (result) {
                progressBarLayout.hideProgressBar();
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();

                    // .. Montior Activity Allive for showing Dialog
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) { return; }

                    // .. Show Error Box
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {}
                            });
                    DialogUtils.showDialog(builder.create());
                    loadTimesheetComments();
                } else if (spGeneric == null) {
                    // .. Montior Activity Allive for showing Dialog
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) { return; }

                    // .. Show Error Box
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem saving the timesheet comment...")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {}
                            });
                    DialogUtils.showDialog(builder.create());
                    loadTimesheetComments();
                } else {
                    // An empty errorMessage is treated as success; the check assumes the server
                    // always sends the field, since a null value would throw here.
                    if (spGeneric.errorMessage.length() > 0) {
                        // .. Montior Activity Allive for showing Dialog
                        if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) { return; }

                        // .. Show Error Box
                        AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                        builder.setTitle("Error!");
                        builder.setMessage(spGeneric.errorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {}
                        });
                        DialogUtils.showDialog(builder.create());
                        loadTimesheetComments();
                    } else {
                        ShowTimesheetCommentDetailPage.set(false);
                        // The button text is refreshed from the current adapter count before the
                        // reload, so for example 3 items gives "Comments (3)" and an empty list
                        // gives "Comments".
                        if (commentAdapter.objects.size() > 0) {
                            TimesheetCommentsButtonText.set("Comments (" + commentAdapter.objects.size() + ")");
                        } else {
                            TimesheetCommentsButtonText.set("Comments");
                        }
                        loadTimesheetComments();
                    }
                }

            } else {

                progressBarLayout.hideProgressBar();

                if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) { return; }

                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {}
                    });
                DialogUtils.showDialog(builder.create());
            }

        }

        @Override
        protected void onPreExecute() {

        }

    }


    /**
     * Requests deletion with a GET to the URL passed as the first parameter. On success the
     * comment is removed from the local list instead of reloading it from the server.
     */
    public class TimesheetCommentDelete extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... strings) {
            String strURL = strings[0];
            HttpsURLConnection connection = null;

            try {
                connection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strURL);

                /* Get Response */
                connection.connect();
                int HttpResult = connection.getResponseCode();
                BufferedInputStream inputStream;
                // As in the save task, a status other than 200 falls through to the generic
                // connection message after the try.
                if (HttpResult == 200) {
                    inputStream = new BufferedInputStream(connection.getInputStream());
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // Null fields are kept when serialising; parsing is unaffected. This builder,
                    // unlike the save task's, has no byte[] adapter.
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                    // The body is consumed here, once, and only the extracted string is parsed
                    // afterwards.
                    CloudApi_CheckIsErrorObject checkedObject = validateErrorObjectExist(bufferedReader);

                    try {
                        if (checkedObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(checkedObject.StrJsonObject, new
                                        TypeToken<ErrorCloudApi>() {
                                        }.getType());
                            } catch (Exception exception) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                exception.printStackTrace();
                            }
                        } else {
                            spGeneric = gson.fromJson(checkedObject.StrJsonObject,
                                    new TypeToken<CloudApi_spGeneric>() {
                                    }.getType());
                        }

                    } catch (Exception ex) {

                    }

                    return true;
                }

            }catch (MalformedURLException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }catch (Exception e){
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }finally{
                if (connection !=null){
                    connection.disconnect();
                }
            }

            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            // Always hidden Progress Bar!
            progressBarLayout.hideProgressBar();

            // .. Handling Error message
            if (result) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();

                    // .. Montior Activity Allive for showing Dialog
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) { return; }

                    // .. Show Error Box
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {}
                            });
                    DialogUtils.showDialog(builder.create());
                } else if (spGeneric == null) {
                    // .. Montior Activity Allive for showing Dialog
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) { return; }

                    // .. Show Error Box
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem deleting the timesheet comment...")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {}
                            });
                    DialogUtils.showDialog(builder.create());
                } else {
                    if (spGeneric.errorMessage.length() > 0) {
                        // .. Montior Activity Allive for showing Dialog
                        if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) { return; }

                        // .. Show Error Box
                        AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                        builder.setTitle("Error!");
                        builder.setMessage(spGeneric.errorMessage)
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {}
                                });
                        DialogUtils.showDialog(builder.create());
                    } else {
                        // .. Remove the deleted comment from the list
                        int index = -1;
                        // The loop matches the deleted row on timesheetAdjUID against the id the
                        // server returns. If several rows match, the last match's position is the
                        // one used.
                        for (TimesheetAdjustment comment : commentAdapter.objects) {
                            if (comment.timesheetAdjUID.equals(spGeneric.id))
                                index = commentAdapter.getPosition(comment);
                        }
                        // When no row matches, index stays at -1 and nothing is removed, but the
                        // list is still refreshed and the counter recomputed.
                        if (index >= 0)
                            commentAdapter.objects.remove(index);
                        commentAdapter.notifyDataSetChanged();
                        // The counter mirrors the list after removal: for example, deleting one of
                        // 2 comments gives "Comments (1)".
                        if (commentAdapter.objects.size() > 0)
                            TimesheetCommentsButtonText.set("Comments (" + commentAdapter.objects.size() + ")");
                        else
                            TimesheetCommentsButtonText.set("Comments");

                        // The detail page is closed only after a successful delete; on error it
                        // stays open so the user can retry.
                        ShowTimesheetCommentDetailPage.set(false);
                    }
                }

            } else {

                // .. Montior Activity Allive for showing Dialog
                if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) { return; }

                // .. Show the request error
                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Oh no!");
                builder.setMessage( strErrorMessage )
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {}
                        });
                DialogUtils.showDialog(builder.create());
            }

        }


        @Override
        protected void onPreExecute() {
        }
    }
}
