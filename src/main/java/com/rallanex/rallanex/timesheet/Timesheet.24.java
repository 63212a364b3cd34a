package com.rallanex.rallanex.timesheet;
import android.content.DialogInterface;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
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
import java.net.HttpURLConnection;
import java.net.MalformedURLException;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.json.JSONObject;

public class Timesheet extends StaffBaseTab implements IStatisticPage {

    //Used to work out if we will go and save again after autherising an advance that is overdrawn
    public int _nSaveOverdrawnLeave = -1;
    TimesheetItemAdapter timesheetItemAdapter;
    public ObservableBoolean ShowItemView = new ObservableBoolean(false);

    /**
     * These are the steps of the timesheet refresh sequence. Saves restart the sequence at
     * LOAD_TIMESHEET_DATA.
     */
    public enum REFRESH_ORDER {
        INITLAISE, LOAD_TIMESHEET_DATA, WAIT_TIMESHEET_COLUMN_HEADERS, LOAD_TIMESHEET_ITEMS, WAITDATALOADED, SHOWCONTROLS, PRECOMPLETED, COMPLETED
    }

    /**
     * Sends a timesheet item save as a GET request. arg0[0] is the full URL and arg0[1] is the
     * item's temporary transaction id. The result is true whenever an HTTP 200 was read, even if
     * the body was a server error or could not be parsed. onPostExecute tells those cases apart
     * using ExceptionFromCloudApi and TimesheetItemResult.
     */
    public class TimesheetItemSaveAsync extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private TimesheetItem TimesheetItemResult;

        //This temporary transaction ID is used to find the item that has now been saved
        private String tmpTimesheetTransId = "";

        //This error is thrown by the DB
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... arg0) {
            HttpsURLConnection conn = null;
            try {
                tmpTimesheetTransId = arg0[1];

                conn = RallanexUrlConnectionFactory.httpGet().getUrlConnection(arg0[0]);
                conn.connect();
                int HttpResult = conn.getResponseCode();
                if (HttpResult == HttpURLConnection.HTTP_OK) {
                    BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());
                    BufferedReader br = new BufferedReader(new InputStreamReader(bis));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();

                    // When DB methods are running, the exception from the cloud method will be return as Json object
                    // So this condition will check if returned data is Json object of exception from cloud DB methods.
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(br);
                    // A body that is not valid TimesheetItem JSON is silently ignored. That leaves
                    // TimesheetItemResult null, which onPostExecute reports as a generic
                    // processing error.
                    try {
                        // When the returned data is Json object of exception from cloud DB methods
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                Type errorType = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, errorType);
                            } catch (Exception ex) {
                                // If the error body itself cannot be parsed, a generic error with
                                // status 204 is built here so a message is still shown.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;
                        }

                        Type savedTimesheetItemType = new TypeToken<TimesheetItem>() {}.getType();

                        TimesheetItemResult = gson.fromJson(checkIsErrorObject.StrJsonObject, savedTimesheetItemType);
                    }
                    catch (Exception e2) {
                    }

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
            } catch (Exception e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // This is reached only when the response code is not 200. Exceptions return earlier
            // with their own message.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    // The activity may have finished while the request was running. Building a
                    // dialog on it at that point would fail.
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                        return;
                    }
                    final AlertDialog.Builder adb = new AlertDialog.Builder(Timesheet.this);
                    adb.setTitle("Error!");
                    adb.setMessage(ExceptionFromCloudApi.message);
                    adb.setCancelable(false);
                    adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int arg1) {
                        }
                    });
                    DialogUtils.showDialog(adb.create());
                    return;
                }

                if (TimesheetItemResult == null) {
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                        return;
                    }
                    final AlertDialog.Builder adb = new AlertDialog.Builder(Timesheet.this);
                    adb.setTitle("Error!");
                    adb.setMessage("There was an error processing your action! ");
                    adb.setCancelable(false);
                    adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int arg1) {
                        }
                    });
                    DialogUtils.showDialog(adb.create());

                    // When the result cannot be parsed, the row goes back to its read-only status
                    // so it no longer looks like it is saving. This loop assumes the adapter and
                    // its list are not null.
                    for (TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
                        if (timesheetItem.strTransUniqueID.equals(tmpTimesheetTransId)) {
                            timesheetItem.transactionSummaryStatus = timesheetItem.transactionSummaryStatusReadOnly;
                            break;
                        }
                    }

                    return;
                }

                // A deadlock reported by the server is retried at once by resending the returned
                // item with the second argument true. There is no retry limit, so a server that
                // keeps reporting a deadlock keeps this loop running.
                if (TimesheetItemResult.errorMessage != null && TimesheetItemResult.errorMessage.toLowerCase().contains("was deadlocked on")) {
                    SaveTransactionItem(TimesheetItemResult, true);
                    return;
                }

                boolean bRefreshTransactions = false;
                // Once the user has cancelled an overdrawn warning (flag 0), this whole block is
                // skipped. ProcessTimesheetResult is then not called, and only the refresh and
                // item-view steps below run.
                if (_nSaveOverdrawnLeave != 0) {
                    if (TimesheetItemResult.errorMessage != null && TimesheetItemResult.errorMessage.startsWith("WARNING: ")) {

                        if (_nSaveOverdrawnLeave != 1) {
                            // _nSaveOverdrawnLeave is a three-state flag: -1 means not yet asked,
                            // 1 means the user accepted the warning and the save is being re-sent,
                            // 0 means the user cancelled. Only -1 reaches this branch, so the
                            // confirmation dialog is shown at most once until the flag is reset.
                            _nSaveOverdrawnLeave = _nSaveOverdrawnLeave;
                            if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                                return;
                            }
                            final AlertDialog.Builder adb = new AlertDialog.Builder(Timesheet.this);
                            adb.setTitle("Are you sure?");
                            adb.setMessage(  TimesheetItemResult.errorMessage);
                            adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int arg1) {
                                    // The resend uses the adapter's copy of the item found by the
                                    // temporary id, not the server result, so the local edits are
                                    // what get saved again.
                                    TimesheetItemResult.errorMessage = "";
                                    _nSaveOverdrawnLeave = 1;
                                    for (TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
                                        if (timesheetItem.strTransUniqueID.equals(tmpTimesheetTransId)) {
                                            SaveTransactionItem(timesheetItem, false);
                                            break;
                                        }
                                    }
                                }
                            });
                            adb.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int arg1) {
                                    // Setting 0 stops later results from asking again. The roster
                                    // restore request carries clone=1 together with the roster
                                    // detail id returned by the server.
                                    _nSaveOverdrawnLeave = 0;

                                    //If we have been associated with a roster timesheet we need to restore the roster to its original form
                                    if (TimesheetItemResult.transRosterDetailUniqueID != null) {
                                        String strUrl = ApiBase.API_Timesheets_TimesheetRestoreRoster() + "strSession=" + Session.SessionID;
                                        strUrl += "&clone=1&strRosterDetailUniqueID=" + TimesheetItemResult.transRosterDetailUniqueID;

                                       TimesheetRestoreRosterAsync timesheetRestoreRosterAsync = new TimesheetRestoreRosterAsync();
                                       timesheetRestoreRosterAsync.execute(strUrl);
                                    }
                                }
                            });
                            DialogUtils.showDialog(adb.create());

                            return;
                        } else {
                            // The user already accepted the warning, so it is cleared here. This
                            // lets the message check below treat the result as a success and
                            // process it.
                            TimesheetItemResult.errorMessage = "";
                        }
                    }

                    //Concurrency and duplicate key errors are not shown to the user
                    if (TimesheetItemResult.errorMessage != null && TimesheetItemResult.errorMessage.length() > 0 && !TimesheetItemResult.errorMessage.toLowerCase().startsWith("concurrency violation") && !TimesheetItemResult.errorMessage.toLowerCase().startsWith("insert duplicate key in object") && !TimesheetItemResult.errorMessage.toLowerCase().startsWith("violantion of primary key")) {
                        boolean bExit = false;
                        final AlertDialog.Builder adb = new AlertDialog.Builder(Timesheet.this);
                        adb.setTitle("Oh no!");
                        adb.setMessage(TimesheetItemResult.errorMessage);
                        adb.setCancelable(false);
                        adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int arg1) {
                            }
                        });

                        DialogUtils.showDialog(adb.create());

                        //We need to do this so the view doesn't show this transaction
                        //as being processed when in fact it isn't
                        if (timesheetItemAdapter != null && timesheetItemAdapter.objects != null) {
                            //Make sure to fix the transKey so the user can Save this properly
                            for (TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
                                if (timesheetItem.strTransUniqueID.equals(tmpTimesheetTransId)) {
                                    timesheetItem.transactionSummaryStatus = timesheetItem.transactionSummaryStatusReadOnly;
                                    break;
                                }
                            }

                            //Do we have anything still waiting to be processed?
                            for (TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
                                // A status of 1 marks an item whose save is still in flight. The
                                // progress bar stays visible while any item is still in that
                                // state.
                                if (timesheetItem.transactionSummaryStatus == 1) {
                                    bExit = true;
                                    break;
                                }
                            }
                        }

                        //If all items have been processed then we need to hide the progress bar
                        if (!bExit) {
                            progressBarLayout.hideProgressBar();
                        }
                        ShowControls();

                        return;
                    } else
                    {
                        ShowControls();
                        bRefreshTransactions = ProcessTimesheetResult(TimesheetItemResult,"TimesheetItemSaveCompleted");
                    }

                }

                //If we added new data then we need to go back and refresh the list
                if (bRefreshTransactions || TimesheetItemResult.bHasAutoRecalcd) {
                    RefreshOrder(REFRESH_ORDER.LOAD_TIMESHEET_DATA);
                }

                //If the item view is open, close it and reload the data
                if (ShowItemView.get()) {
                    //Back to the view
                    ShowItemView.set(false);

                    progressBarLayout.hideProgressBar();
                    RefreshOrder(REFRESH_ORDER.LOAD_TIMESHEET_DATA);
                }

                ShowControls();
            } else {
                if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                    return;
                }

                //There was a problem!
                final AlertDialog.Builder adb = new AlertDialog.Builder(Timesheet.this);
                adb.setTitle("Error!");
                adb.setMessage(strErrorMessage);
                adb.setCancelable(false);
                adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                    }
                });

                DialogUtils.showDialog(adb.create());
            }
        }
    }

    /**
     * Sends the same save as a POST request with the JSON body set by setPostContent, which must
     * be called before execute. The arguments and the handling of the result match the GET
     * version. In addition, a server error triggers a reload of the data, and a failed request
     * hides the progress bar.
     */
    public class TimesheetItemSavePostAsync extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private TimesheetItem TimesheetItemResult;
        private JSONObject savePostContent;

        //This temporary transaction ID is used to find the item that has now been saved
        private String tmpTimesheetTransId = "";

        //This error is thrown by the DB
        private ErrorCloudApi ExceptionFromCloudApi = null;

        public void setPostContent(JSONObject postContent){
            savePostContent = postContent;
        }


        @Override
        protected Boolean doInBackground(String... arg0) {
            HttpsURLConnection conn = null;
            try {
                tmpTimesheetTransId = arg0[1];
                final String strTimestaffUpdateUrl = arg0[0];


                conn = RallanexUrlConnectionFactory.httpPost().getUrlConnection(strTimestaffUpdateUrl);

                // The body has to be written and the stream closed before getResponseCode, because
                // reading the response sends the request.
                DataOutputStream printout = new DataOutputStream(conn.getOutputStream());
                printout.write(CharsetUtil.convertJsonObjectToBytes(savePostContent));
                printout.flush();
                printout.close();

                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());
                    BufferedReader br = new BufferedReader(new InputStreamReader(bis));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();

                    // When DB methods are running, the exception from the cloud method will be return as Json object
                    // So this condition will check if returned data is Json object of exception from cloud DB methods.
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(br);
                    // A body that is not valid TimesheetItem JSON is silently ignored. That leaves
                    // TimesheetItemResult null, which onPostExecute reports as a generic
                    // processing error.
                    try {
                        // When the returned data is Json object of exception from cloud DB methods
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                Type errorType = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, errorType);
                            } catch (Exception ex) {
                                // If the error body itself cannot be parsed, a generic error with
                                // status 204 is built here so a message is still shown.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;
                        }

                        Type savedTimesheetItemType = new TypeToken<TimesheetItem>() {}.getType();

                        TimesheetItemResult = gson.fromJson(checkIsErrorObject.StrJsonObject, savedTimesheetItemType);
                        }
                        catch (Exception e) {
                        }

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
            } catch (Exception e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // This is reached only when the response code is not 200. Exceptions return earlier
            // with their own message.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                        return;
                    }
                    final AlertDialog.Builder adb = new AlertDialog.Builder(Timesheet.this);
                    adb.setTitle("Error!");
                    adb.setMessage(ExceptionFromCloudApi.message);
                    adb.setCancelable(false);
                    adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int arg1) {
                        }
                    });
                    DialogUtils.showDialog(adb.create());
                    RefreshOrder(REFRESH_ORDER.LOAD_TIMESHEET_DATA);
                    return;
                }

                if (TimesheetItemResult == null) {
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                        return;
                    }
                    final AlertDialog.Builder adb = new AlertDialog.Builder(Timesheet.this);
                    adb.setTitle("Error!");
                    adb.setMessage("There was an error processing your action! ");
                    adb.setCancelable(false);
                    adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int arg1) {
                        }
                    });
                    DialogUtils.showDialog(adb.create());

                    // When the result cannot be parsed, the row goes back to its read-only status
                    // so it no longer looks like it is saving. This loop assumes the adapter and
                    // its list are not null.
                    for (TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
                        if (timesheetItem.strTransUniqueID.equals(tmpTimesheetTransId)) {
                            timesheetItem.transactionSummaryStatus = timesheetItem.transactionSummaryStatusReadOnly;
                            break;
                        }
                    }

                    return;
                }

                // A deadlock reported by the server is retried at once by resending the returned
                // item with the second argument true. There is no retry limit, so a server that
                // keeps reporting a deadlock keeps this loop running.
                if (TimesheetItemResult.errorMessage != null && TimesheetItemResult.errorMessage.toLowerCase().contains("was deadlocked on")) {
                    SaveTransactionItem(TimesheetItemResult, true);
                    return;
                }

                boolean bRefreshTransactions = false;
                // Once the user has cancelled an overdrawn warning (flag 0), this whole block is
                // skipped. ProcessTimesheetResult is then not called, and only the refresh and
                // item-view steps below run.
                if (_nSaveOverdrawnLeave != 0) {
                    if (TimesheetItemResult.errorMessage != null && TimesheetItemResult.errorMessage.startsWith("WARNING: ")) {

                        if (_nSaveOverdrawnLeave != 1) {
                            _nSaveOverdrawnLeave = _nSaveOverdrawnLeave;
                            if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                                return;
                            }
                            final AlertDialog.Builder adb = new AlertDialog.Builder(Timesheet.this);
                            adb.setTitle("Are you sure?");
                            adb.setMessage(  TimesheetItemResult.errorMessage);
                            adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int arg1) {
                                    // The resend uses the adapter's copy of the item found by the
                                    // temporary id, not the server result, so the local edits are
                                    // what get saved again.
                                    TimesheetItemResult.errorMessage = "";
                                    _nSaveOverdrawnLeave = 1;
                                    for (TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
                                        if (timesheetItem.strTransUniqueID.equals(tmpTimesheetTransId)) {
                                            SaveTransactionItem(timesheetItem, false);
                                            break;
                                        }
                                    }
                                }
                            });
                            adb.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int arg1) {
                                    // Setting 0 stops later results from asking again. The roster
                                    // restore request carries clone=1 together with the roster
                                    // detail id returned by the server.
                                    _nSaveOverdrawnLeave = 0;

                                    //If we have been associated with a roster timesheet we need to restore the roster to its original form
                                    if (TimesheetItemResult.transRosterDetailUniqueID != null) {
                                        String strUrl = ApiBase.API_Timesheets_TimesheetRestoreRoster() + "strSession=" + Session.SessionID;
                                        strUrl += "&clone=1&strRosterDetailUniqueID=" + TimesheetItemResult.transRosterDetailUniqueID;

                                        TimesheetRestoreRosterAsync timesheetRestoreRosterAsync = new TimesheetRestoreRosterAsync();
                                        timesheetRestoreRosterAsync.execute(strUrl);
                                    }
                                }
                            });
                            DialogUtils.showDialog(adb.create());

                            return;
                        } else {
                            // The user already accepted the warning, so it is cleared here. This
                            // lets the message check below treat the result as a success and
                            // process it.
                            TimesheetItemResult.errorMessage = "";
                        }
                    }

                    //Concurrency and duplicate key errors are not shown to the user
                    if (TimesheetItemResult.errorMessage != null && TimesheetItemResult.errorMessage.length() > 0 && !TimesheetItemResult.errorMessage.toLowerCase().startsWith("concurrency violation") && !TimesheetItemResult.errorMessage.toLowerCase().startsWith("insert duplicate key in object") && !TimesheetItemResult.errorMessage.toLowerCase().startsWith("violantion of primary key")) {
                        boolean bExit = false;
                        final AlertDialog.Builder adb = new AlertDialog.Builder(Timesheet.this);
                        adb.setTitle("Oh no!");
                        adb.setMessage(TimesheetItemResult.errorMessage);
                        adb.setCancelable(false);
                        adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int arg1) {
                            }
                        });

                        DialogUtils.showDialog(adb.create());

                        //We need to do this so the view doesn't show this transaction
                        //as being processed when in fact it isn't
                        if (timesheetItemAdapter != null && timesheetItemAdapter.objects != null) {
                            //Make sure to fix the transKey so the user can Save this properly
                            for (TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
                                if (timesheetItem.strTransUniqueID.equals(tmpTimesheetTransId)) {
                                    timesheetItem.transactionSummaryStatus = timesheetItem.transactionSummaryStatusReadOnly;
                                    break;
                                }
                            }

                            //Do we have anything still waiting to be processed?
                            for (TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
                                // A status of 1 marks an item whose save is still in flight. The
                                // progress bar stays visible while any item is still in that
                                // state.
                                if (timesheetItem.transactionSummaryStatus == 1) {
                                    bExit = true;
                                    break;
                                }
                            }
                        }

                        //If all items have been processed then we need to hide the progress bar
                        if (!bExit) {
                            progressBarLayout.hideProgressBar();
                        }
                        ShowControls();

                        return;
                    } else
                    {
                        ShowControls();
                        bRefreshTransactions = ProcessTimesheetResult(TimesheetItemResult,"TimesheetItemSaveCompleted");
                    }

                }

                //If we added new data then we need to go back and refresh the list
                if (bRefreshTransactions || TimesheetItemResult.bHasAutoRecalcd) {
                    RefreshOrder(REFRESH_ORDER.LOAD_TIMESHEET_DATA);
                }

                //If the item view is open, close it and reload the data
                if (ShowItemView.get()) {
                    //Back to the view
                    ShowItemView.set(false);

                    progressBarLayout.hideProgressBar();
                    RefreshOrder(REFRESH_ORDER.LOAD_TIMESHEET_DATA);
                }

                ShowControls();
            } else {
                if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                    return;
                }
                progressBarLayout.hideProgressBar();

                //There was a problem!
                final AlertDialog.Builder adb = new AlertDialog.Builder(Timesheet.this);
                adb.setTitle("Error!");
                adb.setMessage(strErrorMessage);
                adb.setCancelable(false);
                adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                    }
                });

                DialogUtils.showDialog(adb.create());
            }
        }
    }
}
