package com.rallanex.rallanex.timesheet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.timesheet.TimesheetItem;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.DialogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;

public class Timesheet extends StaffBaseTab implements IStatisticPage {

    TimesheetItemAdapter timesheetItemAdapter;
    public ObservableArrayList<TimesheetItem> TimesheetItemsItemsSource;

    protected static class ViewHolder {
        private CheckBox mItemSeleted;
        private TextView mStartTime;
        private TextView mEndTime;
        private TextView mBrkStart1;
        private TextView mBrkStart2;
        private TextView mBrkStart3;
        private TextView mBrkStart4;
        private TextView mBrkStart5;
        private TextView mBrkEnd1;
        private TextView mBrkEnd2;
        private TextView mBrkEnd3;
        private TextView mBrkEnd4;
        private TextView mBrkEnd5;
    }

    /**
     * A date paired with the text shown for it. toString returns the label, so an ArrayAdapter of
     * DateItem displays the label.
     */
    public class DateItem {
        public DateItem(DateTime date, String label) {
            Date = date;
            Label = label;
        }

        public DateTime Date;
        public String Label;

        @Override
        public String toString() {
            return Label;
        }
    }

    /**
     * Fetches a single timesheet row and swaps it into the adapter list in place of the local row
     * with the same transUniqueID.
     */
    public class TimesheetItemRowQuery extends AsyncTask<String, Void, Boolean> {

        private String strTimesheetItemRowQueryErrorMessage = "";
        private boolean bResult = false;
        private boolean bRefeshTimesheetData = false;

        private ObservableArrayList<TimesheetItem> TimesheetItemX;
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... uri) {

            HttpsURLConnection conn = null;

            try {
                // Runs on the background thread. The connection is closed in the finally block on
                // every exit path, including the early returns.
                conn = RallanexUrlConnectionFactory.httpGet().getUrlConnection(uri[0]);
                conn.connect();

                if (conn.getResponseCode() == HttpsURLConnection.HTTP_OK) {

                    BufferedInputStream inStream = new BufferedInputStream(conn.getInputStream());

                    BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));

                    GsonBuilder builder = new GsonBuilder();
                    // Nulls are kept when this Gson writes JSON. Reading is unaffected.
                    builder.serializeNulls();
                    // Needed so that joda DateTime fields in TimesheetItem and ErrorCloudApi can
                    // be read from the JSON.
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    final Gson gson = builder.create();

                    // This consumes the whole reader. From here on, only StrJsonObject holds the
                    // body, so both the error branch and the row branch parse that string rather
                    // than the stream.
                    CloudApi_CheckIsErrorObject CheckIsErrorObject = validateErrorObjectExist(reader);
                    try {
                        if (CheckIsErrorObject.IsErrorObject == true) {
                            try {
                                // If the error body cannot be parsed, a local error object with a
                                // generic message takes its place. The task still returns true, so
                                // onPostExecute shows this message in the "Error!" dialog.
                                ExceptionFromCloudApi = gson.fromJson(CheckIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>(){}.getType());
                            }
                            catch (Exception x1) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = HttpsURLConnection.HTTP_NO_CONTENT;
                                x1.printStackTrace();
                            }
                            // Returning true here means the request succeeded at the transport
                            // level. onPostExecute checks ExceptionFromCloudApi before it looks at
                            // any row data.
                            return true;
                        }

                        // A parse failure is swallowed by the empty catch below, which leaves
                        // TimesheetItemX null. onPostExecute then shows the "Loading the timesheet
                        // items failed" dialog instead of a crash.
                        TimesheetItemX = gson.fromJson(CheckIsErrorObject.StrJsonObject, new TypeToken<ObservableArrayList<TimesheetItem>>(){}.getType());
                    }
                    catch (Exception ex) {

                    }

                    return true;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                strTimesheetItemRowQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strTimesheetItemRowQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strTimesheetItemRowQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }

            // This line is reached only when the response code was not 200, after the finally
            // block has already disconnected.
            strTimesheetItemRowQueryErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            if (result == true)
            {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                        return;
                    }

                    final AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());

                    return;
                }

                if (TimesheetItemX == null) {
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                        return;
                    }
                    final AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage("Loading the timesheet items failed")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;

                }

                if (TimesheetItemX.size() > 0) {

                    if (TimesheetItemX.size() > 0) {
                        // Only the first returned row is looked at. Its errorMessage must be
                        // non-null, because length() is called on it directly.
                        if (TimesheetItemX.get(0).errorMessage.length() > 0) {
                            if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                                return;
                            }
                            final AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                            builder.setTitle("Oh no!");
                            builder.setMessage(TimesheetItemX.get(0).errorMessage)
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int id) {
                                        }
                                    });
                            DialogUtils.showDialog(builder.create());
                            return;
                        }
                    }

                    //run through current timesheetItemAdapter.objects and find row in question and update
                    int iReplaceIndex = -1;
                    // The loop has no break, so if several local rows share the transUniqueID, the
                    // last match is the one replaced.
                    for (TimesheetItem tsi : timesheetItemAdapter.objects)
                    {
                        if (tsi.transUniqueID.equals(TimesheetItemX.get(0).transUniqueID)) {
                            iReplaceIndex = timesheetItemAdapter.getPosition(tsi);
                        }
                    }

                    if (iReplaceIndex >= 0)
                    {
                        // Removing and then inserting at the same index keeps the refreshed row in
                        // the position of the row it replaces. When no local row matches, nothing
                        // is inserted, but the returned row is still passed to
                        // ProcessTimesheetResult.
                        timesheetItemAdapter.objects.remove(iReplaceIndex);
                        timesheetItemAdapter.objects.add(iReplaceIndex, TimesheetItemX.get(0));
                    }

                    bResult = ProcessTimesheetResult(TimesheetItemX.get(0), "TimesheetItemRowQueryCompleted" );
                }
            }
            else {
                if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                    return;
                }
                final AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strTimesheetItemRowQueryErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                            }
                        });
                DialogUtils.showDialog(builder.create());
            }
        }
    }

    /**
     * Sends a review request for the timesheet. On success, it clears status 1 on local rows and
     * reloads the page state.
     */
    public class TimesheetReviewAsync extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;

        private ErrorCloudApi ExceptionFromCloudApi = null;

        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... uri) {

            HttpsURLConnection conn = null;

            try {
                conn = RallanexUrlConnectionFactory.httpGet().getUrlConnection(uri[0]);
                conn.connect();

                if (conn.getResponseCode() == HttpsURLConnection.HTTP_OK) {

                    BufferedInputStream inStream = new BufferedInputStream(conn.getInputStream());

                    BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));

                    GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    final Gson gson = builder.create();

                    CloudApi_CheckIsErrorObject CheckIsErrorObject = validateErrorObjectExist(reader);
                    try {
                        if (CheckIsErrorObject.IsErrorObject == true) {
                            try {
                                // The fallback status is HTTP_NO_CONTENT (204), not the status the
                                // server sent. Only the message is shown to the user.
                                ExceptionFromCloudApi = gson.fromJson(CheckIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>(){}.getType());
                            }
                            catch (Exception x1) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = HttpsURLConnection.HTTP_NO_CONTENT;
                                x1.printStackTrace();
                            }
                            return true;
                        }

                        // If this parse throws, spGeneric stays null and onPostExecute shows the
                        // "problem reviewing" dialog.
                        spGeneric = gson.fromJson(CheckIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>(){}.getType());

                    }
                    catch (Exception ex) {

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

            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The progress bar is hidden before any branch runs, so every outcome of the review
            // leaves it hidden.
            progressBarLayout.hideProgressBar();

            if (result == true)
            {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                        return;
                    }

                    final AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());

                    return;
                }

                if (spGeneric == null) {
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                        return;
                    }
                    final AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);

                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem reviewing the timesheet...")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }

                // A non-empty errorMessage from the stored procedure result stops the flow before
                // any local row is changed.
                if (spGeneric.errorMessage.length() > 0) {
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                        return;
                    }
                    final AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(spGeneric.errorMessage)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }

                //reset rows with status 1 to status 0 in the local rows
                for (TimesheetItem tsi : timesheetItemAdapter.objects) {
                    // Only rows with status 1 are reset. Other statuses are left as the server
                    // last reported them until the refresh calls below run.
                    if (tsi.transactionSummaryStatus == 1) {
                        tsi.transactionSummaryStatus = 0;
                        // isUnitsModeCanEdit depends on the status, so it must be recomputed after
                        // the status changes. Because the status was just set to 0, it ends up
                        // equal to isUnitsMode.
                        tsi.isUnitsModeCanEdit = (tsi.isUnitsMode == true && tsi.transactionSummaryStatus == 0);
                    }
                }

                // The controls are shown first. The calls after it then reload statuses, the
                // payslip flag and the rostered-time setting from the server.
                ShowControls();
                GetTimesheetStatuses();
                GetIsPayslipPublished();
                GetTimesheetUseRosteredTime();
            }
            else {
                if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                    return;
                }

                final AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                            }
                        });
                DialogUtils.showDialog(builder.create());
            }
        }

    }

    /**
     * Fetches the result of post processing and merges it into the list. Call
     * setTimesheetItemResultOrig before execute, because the error path passes that row to
     * PostProcessingReviewTimesheetRow.
     */
    public class TimesheetPostProcessing extends AsyncTask<String, Void, Boolean> {

        private String strTimesheetPostProcessingErrorMessage = "";
        private TimesheetItem TimesheetItemResultOrig;
        private TimesheetItem TimesheetItemResultPP = null;
        private ArrayList <TimesheetItem> ilTimesheetItemResultPP = null;

        private ErrorCloudApi ExceptionFromCloudApi = null;

        //row the post processing started from; reopened when the server returns an error
        public void setTimesheetItemResultOrig(TimesheetItem pTimesheetItemResultOrig) {
            TimesheetItemResultOrig = pTimesheetItemResultOrig;
        }

        @Override
        protected Boolean doInBackground(String... uri) {

            HttpsURLConnection conn = null;

            try {
                conn = RallanexUrlConnectionFactory.httpGet().getUrlConnection(uri[0]);
                conn.connect();

                if (conn.getResponseCode() == HttpsURLConnection.HTTP_OK) {

                    BufferedInputStream inStream = new BufferedInputStream(conn.getInputStream());

                    BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));

                    GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    final Gson gson = builder.create();

                    CloudApi_CheckIsErrorObject CheckIsErrorObject = validateErrorObjectExist(reader);
                    try {
                        if (CheckIsErrorObject.IsErrorObject == true) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(CheckIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>(){}.getType());
                            }
                            catch (Exception x1) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = HttpsURLConnection.HTTP_NO_CONTENT;
                                x1.printStackTrace();
                            }
                            return true;
                        }

                        // An empty array leaves TimesheetItemResultPP null. onPostExecute treats
                        // that the same as no row returned and deletes the "W" row.
                        ilTimesheetItemResultPP = gson.fromJson(CheckIsErrorObject.StrJsonObject, new TypeToken<ArrayList<TimesheetItem>>(){}.getType());
                        if (ilTimesheetItemResultPP != null) {
                            if (ilTimesheetItemResultPP.size() > 0) {
                                TimesheetItemResultPP = ilTimesheetItemResultPP.get(0);
                            }
                        }
                    }
                    catch (Exception ex) {

                    }

                    return true;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                strTimesheetPostProcessingErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strTimesheetPostProcessingErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strTimesheetPostProcessingErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }

            strTimesheetPostProcessingErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            if (result == true)
            {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                        return;
                    }

                    final AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());

                    return;
                }

                // Without a bound item source there is nothing to update, so the result is dropped
                // without a dialog.
                if (TimesheetItemsItemsSource == null) { return; }

                if (TimesheetItemResultPP == null) { //no row returned: delete the "W" row

                    Iterator<TimesheetItem> itTimesheetItem = timesheetItemAdapter.objects.iterator();
                    while (itTimesheetItem.hasNext()) {
                        TimesheetItem tsi = itTimesheetItem.next();
                        if (tsi.rowType.equals("W")) {
                            // The break straight after remove is required. Removing from the list
                            // during iteration and then calling next() again would throw
                            // ConcurrentModificationException. Only the first "W" row is removed.
                            timesheetItemAdapter.objects.remove(tsi);
                            break;
                        }
                    }
                    FinaliseTimesheetProcessing(true);
                    return;
                }

                // This runs only when a row was returned. Its errorMessage must be non-null,
                // because length() is called on it.
                if (TimesheetItemResultPP.errorMessage.length() > 0) {
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                        return;
                    }

                    final AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage(TimesheetItemResultPP.errorMessage)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());

                    PostProcessingReviewTimesheetRow(TimesheetItemResultOrig);
                    return;
                }

                boolean bAddRow = true;

                //replace the first "W" row with the returned row, otherwise append it
                int iReplaceIndex;

                // getItem(i) and objects refer to the same list. The index is therefore valid for
                // the remove and add below, and the loop stops after the first "W" row.
                for (int i=0; i<timesheetItemAdapter.objects.size(); i++) {
                    TimesheetItem tsi = timesheetItemAdapter.getItem(i);

                    if (tsi.rowType.equals("W")) {
                        iReplaceIndex = i;
                        bAddRow = false;
                        timesheetItemAdapter.objects.remove(iReplaceIndex);
                        timesheetItemAdapter.objects.add(iReplaceIndex, TimesheetItemResultPP);
                        break;
                    }
                }

                if (bAddRow) {
                    // When no "W" row exists, the returned row goes at the end of the list rather
                    // than at any sorted position.
                    timesheetItemAdapter.objects.add(TimesheetItemResultPP);
                }

                FinaliseTimesheetProcessing(true);
            }
            else {
                // Unlike the other tasks, this branch builds the dialog without checking that the
                // activity is still available.
                final AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strTimesheetPostProcessingErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                            }
                        });
                DialogUtils.showDialog(builder.create());
            }
        }
    }

    /**
     * Adapter whose backing list is also kept in objects. ArrayAdapter uses the list it is given,
     * so changing objects changes what the adapter holds. The async tasks above rely on this to
     * replace, add and remove rows in place.
     */
    public class TimesheetItemAdapter extends ArrayAdapter<TimesheetItem> {

        public CheckBox cbTimesheetItem;
        public LinearLayout lLayoutTimesheetItemDateStatus;
        public TextView tvTimesheetItemDate;
        public ImageButton ibtnTimesheetItemClock;
        public ImageView imTimesheetItemRosterStar;
        public ImageView imTimesheetItemRosterArrow;
        public ImageView imTimesheetItemRosterMoney;
        public ImageView imTimesheetItemVarianceMismatch;
        public ImageView imTimesheetItemVarianceComment;
        public ImageView imTimesheetItemAuthorisationFlag;
        public TextView tvTimesheetItemStatus;
        public TextView tvTimesheetItemStartTime;
        public TextView tvTimesheetItemEndTime;
        public TextView tvTimesheetItemAllowances;
        public TextView tvTimesheetItemLoadings;
        public TextView tvTimesheetItemTotal;
        public TextView tvTimesheetItemVariance;
        public TextView tvTimesheetItemOT;
        public TextView tvTimesheetItemType;
        public TextView tvTimesheetItemRole;
        public TextView tvTimesheetItemLocation;
        public TextView tvTimesheetItemPayrate;
        public TextView tvTimesheetItemAuthorisation;
        public TextView tvTimesheetItemRPNO;
        public TextView tvTimesheetItemHeaderFour;
        public TextView tvTimesheetItemRoster;
        public TextView tvTimesheetItemBreakOne;
        public TextView tvTimesheetItemBreakOneEnd;
        public TextView tvTimesheetItemHeaderFive;
        public TextView tvTimesheetItemBreakTwo;
        public TextView tvTimesheetItemBreakTwoEnd;
        public TextView tvTimesheetItemHeaderSix;
        public TextView tvTimesheetItemBreakThree;
        public TextView tvTimesheetItemBreakThreeEnd;
        public TextView tvTimesheetItemHeaderSeven;
        public TextView tvTimesheetItemBreakFour;
        public TextView tvTimesheetItemBreakFourEnd;
        public TextView tvTimesheetItemHeaderEight;
        public TextView tvTimesheetItemBreakFive;
        public TextView tvTimesheetItemBreakFiveEnd;
        public TextView tvTimesheetItemHeaderNine;

        public TextView tvTimesheetItemHeaderOne;
        public TextView tvTimesheetItemHeaderTwo;
        public TextView tvTimesheetItemHeaderThree;

        private ArrayList<TimesheetItem> objects;

        public TimesheetItemAdapter(Context context, int textViewResourceId,
                                    ArrayList<TimesheetItem> objects) {
            super(context, textViewResourceId, objects);
            // Keeps the same reference passed to super, not a copy, so both names always see the
            // same rows.
            this.objects = objects;
        }

    }

}
