package com.rallanex.rallanex.timesheet;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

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
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.DialogUtils;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;

/**
 * Timesheet for the current employee
 */
public class Timesheet extends StaffBaseTab implements IStatisticPage {

    //region Member Variables

    /**
     * Flag to determine if the timesheet is read only
     */
    public ObservableBoolean IsReadOnly = new ObservableBoolean(false);

    //endregion
    //region Add On Variable

    /**
     * Timesheet rows loaded from the server
     */
    public ObservableArrayList<TimesheetItem> TimesheetItemsItemsSource;

    /**
     * Flag to determine if the timesheet is force read only
     */
    public boolean _bIsSelfApprovalReadOnly = false;
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

    /**
     * Represents the whether the timesheet rules have been overridden by the staff on not
     */
    public ObservableBoolean IsTimesheetRulesOverriden = new ObservableBoolean(false);

    /**
     * Empty when rows exist. It is set to a notice when the period has no rows, or only a single
     * "T" row.
     */
    public String TimesheetSummaryRecordsMessage = "";
    /**
     * Flag to determine whether the user is an active staff member on not.
     * The timesheet will not be shown if the employee is not active and we will show a message
     * to the user indicating that the staff member is not active.
     */
    public ObservableBoolean IsEmployeeActive = new ObservableBoolean(true);
    /**
     * Dispaly message to user when there is no record display
     */
    public ObservableField<String> NoTimesheetVisibleMessage = new ObservableField<>("Loading the timesheet. Please wait...");

    /**
     * Flag to determine whether the roster schedule is published by the cloud API service
     */
    public ObservableBoolean IsRosterPublished = new ObservableBoolean(true);

    /**
     * Flag to determine whether the timesheet should be displayed or not
     * If roster is published then timesheet will be displayed for all users.
     * If the roster is not published then the time sheet is only displayed to
     * roles above AEU
     */
    public ObservableBoolean ShowTimesheet = new ObservableBoolean(true);

    /**
     * Flag to determine if the payslip is published.
     */
    public ObservableBoolean IsPayslipPublished = new ObservableBoolean(true);

    //endregion

    //region Inner Classes

    public class TimesheetItemAdapter extends ArrayAdapter<TimesheetItem> {
        public TextView tvTimesheetItemBreakOne;
        public TextView tvTimesheetItemBreakTwo;
        public TextView tvTimesheetItemBreakThree;
        public TextView tvTimesheetItemBreakFour;
        public TextView tvTimesheetItemBreakFive;
        public TextView tvTimesheetItemHeaderOne;
        public TextView tvTimesheetItemHeaderTwo;
        public TextView tvTimesheetItemHeaderThree;
        public TextView tvTimesheetItemHeaderFour;
        public TextView tvTimesheetItemHeaderFive;
        public TextView tvTimesheetItemHeaderSix;
        public TextView tvTimesheetItemHeaderSeven;
        public TextView tvTimesheetItemHeaderEight;
        public TextView tvTimesheetItemHeaderNine;

        /**
         * Hides every break and header view, so that a reused row starts blank before the views
         * for the current item are made visible.
         */
        private void setItemDefaultVisibility() {
            tvTimesheetItemBreakOne.setVisibility(View.GONE);
            tvTimesheetItemBreakTwo.setVisibility(View.GONE);
            tvTimesheetItemBreakThree.setVisibility(View.GONE);
            tvTimesheetItemBreakFour.setVisibility(View.GONE);
            tvTimesheetItemBreakFive.setVisibility(View.GONE);
            tvTimesheetItemHeaderOne.setVisibility(View.GONE);
            tvTimesheetItemHeaderTwo.setVisibility(View.GONE);
            tvTimesheetItemHeaderThree.setVisibility(View.GONE);
            tvTimesheetItemHeaderFour.setVisibility(View.GONE);
            tvTimesheetItemHeaderFive.setVisibility(View.GONE);
            tvTimesheetItemHeaderSix.setVisibility(View.GONE);
            tvTimesheetItemHeaderSeven.setVisibility(View.GONE);
            tvTimesheetItemHeaderEight.setVisibility(View.GONE);
            tvTimesheetItemHeaderNine.setVisibility(View.GONE);
        }
    }

    /**
     * Posts postJSONObject to the URL given as the first parameter and loads the timesheet rows.
     * The parsed list replaces TimesheetItemsItemsSource on the background thread before
     * onPostExecute reads it.
     */
    public class TimesheetItemQueryAsync extends AsyncTask<String, Void, Boolean> {
        private String strTimesheetItemQueryAsyncErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... params) {
            boolean blnReturn = false;
            String url = params[0];
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(url);
                // The request body is written and closed before getResponseCode, which is the call
                // that sends the POST.
                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                wr.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject));
                wr.flush();
                wr.close();
                int statusCode = urlConnection.getResponseCode();
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    final GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeConverter());
                    final Gson gson = gsonBuilder.create();
                    CloudApi_CheckIsErrorObject rtn = validateErrorObjectExist(reader);
                    try {
                        if (rtn.IsErrorObject == true) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(rtn.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception e) {
                                // If the error body itself cannot be parsed, this replacement
                                // error keeps onPostExecute on the server-error path rather than
                                // the null-list path.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            // An error object from the server still returns true. onPostExecute
                            // checks ExceptionFromCloudApi first and shows its message instead of
                            // treating this as a connection failure.
                            blnReturn = true;
                            return blnReturn;
                        }
                        // A Gson failure here is swallowed, which leaves TimesheetItemsItemsSource
                        // as it was before the call. When that is null, onPostExecute shows the
                        // generic load error.
                        TimesheetItemsItemsSource = gson.fromJson(rtn.StrJsonObject, new TypeToken<ObservableArrayList<TimesheetItem>>() {
                        }.getType());
                    } catch (Exception e) {
                        //handle problems with gson
                    }
                    // true means an HTTP 200 was read. It does not mean the body parsed;
                    // onPostExecute tells those cases apart.
                    blnReturn = true;
                } else {
                    // Any status other than 200 leaves blnReturn false, so onPostExecute shows
                    // this message.
                    strTimesheetItemQueryAsyncErrorMessage = "There was a problem connecting to the server.";
                }
            } catch (java.net.MalformedURLException ex) {
                strTimesheetItemQueryAsyncErrorMessage = "ERROR: " + ex.getMessage();
                ex.printStackTrace();
            } catch (java.io.IOException ex) {
                strTimesheetItemQueryAsyncErrorMessage = "ERROR: " + ex.getMessage();
                ex.printStackTrace();
            } catch (Exception ex) {
                strTimesheetItemQueryAsyncErrorMessage = "ERROR: " + ex.getMessage();
                ex.printStackTrace();
            } finally {
                // The connection is released on every path, including the early return for an
                // error object.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return blnReturn;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    // Once the progress bar is hidden, the dialog is skipped if the activity is
                    // finishing or gone, because building it then would fail.
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder
                            .setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    return;
                                }
                            });

                    // create alert dialog
                    AlertDialog alertDialog = builder.create();

                    // show it
                    DialogUtils.showDialog(alertDialog);
                    return;
                } else {
                    if (TimesheetItemsItemsSource == null) {
                        progressBarLayout.hideProgressBar();
                        if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                            return;
                        }
                        final AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                        builder.setTitle("Error!");
                        builder
                                .setMessage("There is a problem loading Payslip Get Period End Dates")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        return;
                                    }
                                });

                        // create alert dialog
                        final AlertDialog alertDialog = builder.create();

                        // show it
                        DialogUtils.showDialog(alertDialog);
                        return;
                    } else if (TimesheetItemsItemsSource.size() > 0 && TextUtils.isEmpty(TimesheetItemsItemsSource.get(0).errorMessage) == false && TimesheetItemsItemsSource.get(0).errorMessage.length() > 0) {
                        progressBarLayout.hideProgressBar();
                        if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                            return;
                        }
                        final AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                        builder.setTitle("Error!");
                        builder
                                .setMessage(TimesheetItemsItemsSource.get(0).errorMessage)
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        return;
                                    }
                                });

                        // create alert dialog
                        final AlertDialog alertDialog = builder.create();

                        // show it
                        DialogUtils.showDialog(alertDialog);
                        return;
                    } else {
                        // Rules count as overridden when any row is in units mode. The flag is
                        // reset first so a previous load cannot leave it set.
                        IsTimesheetRulesOverriden.set(false);
                        for (TimesheetItem timesheetItem : TimesheetItemsItemsSource) {
                            if (timesheetItem.isUnitsMode) {
                                IsTimesheetRulesOverriden.set(true);
                                break;
                            }
                        }
                    }
                }

                // The list cannot be null here, because the null case returned earlier. It can
                // still be empty, since a server result of [] passes every check above, and get(0)
                // would then throw on the UI thread.
                IsEmployeeActive.set(TimesheetItemsItemsSource.get(0).isStaffActive);
                if (IsEmployeeActive.get() == false) {
                    String strMes = "The staff member was not active for the date range you are viewing" +
                            " and therefore does not have a timesheet";
                    NoTimesheetVisibleMessage.set(strMes);
                } else {
                    String strMes = "The timesheet for the period you are viewing has not been published";
                    NoTimesheetVisibleMessage.set(strMes);
                }
                // The roster counts as published when the first row says so or when there is more
                // than one row. A multi-row result therefore shows the timesheet to AEU-level
                // roles even if the first row's flag is false.
                IsRosterPublished.set(TimesheetItemsItemsSource.get(0).isRosterPublished || TimesheetItemsItemsSource.size() > 1 ? true : false);
                // Inactive staff never see the timesheet. Otherwise, roles above AEU always see
                // it, and roles at or below AEU see it only when the roster is published.
                ShowTimesheet.set(IsEmployeeActive.get() && (IsEmployeeActive.get()) &&
                        ((UserRoleHelper.isUserRoleGreaterThanAEU()) ||
                                (IsRosterPublished.get() && UserRoleHelper.isUserRoleLessThanOrEqualToAEU())));
                // The first row's forceReadOnly flag governs the whole timesheet. It is kept in
                // the field and also pushed into the bound IsReadOnly flag.
                _bIsSelfApprovalReadOnly = TimesheetItemsItemsSource.get(0).forceReadOnly;

                IsReadOnly.set(_bIsSelfApprovalReadOnly);

                // a single row dated year 1 is an empty placeholder row
                if (TimesheetItemsItemsSource.size() == 1 && TimesheetItemsItemsSource.get(0).startDateTime.getYear() == 1) {
                    TimesheetItemsItemsSource.clear();
                }
                // An empty list, or a list holding a single row of type "T", counts as having no
                // timesheet rows. The equals call throws if that row's rowType is null.
                if (TimesheetItemsItemsSource.size() == 0 || (TimesheetItemsItemsSource.size() == 1 && TimesheetItemsItemsSource.get(0).rowType.equals("T"))) {
                    TimesheetSummaryRecordsMessage = "There are no timesheet rows for this period";
                } else {
                    TimesheetSummaryRecordsMessage = "";
                }
                //region Add On Code
                CalculateRosterVariance();
                LoadOTPromptOptions(false);
                GetTimesheetStatuses();
                GetIsPayslipPublished();
                SetTimesheetListViewAdapter();

                progressBarLayout.hideProgressBar();
                RefreshOrder(_nRefreshOrder);
                //endregion
            } else {
                progressBarLayout.hideProgressBar();
                if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                    return;
                }
                final AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Error!");
                builder
                        .setMessage(strTimesheetItemQueryAsyncErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                return;
                            }
                        });

                // create alert dialog
                final AlertDialog alertDialog = builder.create();

                // show it
                DialogUtils.showDialog(alertDialog);
            }
        }
    }

    //region Check is payslip is published
    public class PayslipIsPublishedQuery extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric;
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... params) {
            boolean blnReturn = false;
            String url = params[0];
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(url);
                urlConnection.connect();
                int statusCode = urlConnection.getResponseCode();
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    final GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    final Gson gson = gsonBuilder.create();
                    CloudApi_CheckIsErrorObject rtn = validateErrorObjectExist(reader);
                    try {
                        if (rtn.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(rtn.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception e) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            blnReturn = true;
                            return blnReturn;
                        }
                        spGeneric = gson.fromJson(rtn.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                        }.getType());
                    } catch (Exception e) {
                        //handle problems with gson
                    }
                    // As in the timesheet query, true only means an HTTP 200 was read. Any other
                    // status returns false, and onPostExecute shows a connection message.
                    blnReturn = true;
                }
            } catch (MalformedURLException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return blnReturn;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder
                            .setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    return;
                                }
                            });

                    AlertDialog alertDialog = builder.create();
                    DialogUtils.showDialog(alertDialog);
                    return;
                }

                // A null spGeneric means the body did not parse into CloudApi_spGeneric. In that
                // case IsPayslipPublished keeps its previous value.
                if (spGeneric == null) {
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Oh no!");
                    builder
                            .setMessage("Unable to determine if the associated payslip was published")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    return;
                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    DialogUtils.showDialog(alertDialog);
                    return;
                }


                // A server error message is shown, but there is no return. Execution carries on to
                // parse resultText and call ShowControls. This line throws if errorMessage is
                // null.
                if (spGeneric.errorMessage.length() > 0) {
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Oh no!");
                    builder
                            .setMessage(spGeneric.errorMessage)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    return;
                                }
                            });

                    AlertDialog alertDialog = builder.create();
                    DialogUtils.showDialog(alertDialog);
                }

                try {
                    // parseBoolean returns true only for "true", ignoring case. Any other text,
                    // including null, sets the flag to false; for example "True" gives true and
                    // "1" gives false.
                    IsPayslipPublished.set(Boolean.parseBoolean(spGeneric.resultText));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                ShowControls();
            } else {
                if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Oh no!");
                builder
                        .setMessage("There was a problem connecting to the server, please try again")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                return;
                            }
                        });

                AlertDialog alertDialog = builder.create();
                DialogUtils.showDialog(alertDialog);
            }
        }
    }
    //endregion

    //endregion
}
