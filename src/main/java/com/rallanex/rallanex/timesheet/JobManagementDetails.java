/*
 * Shows the staff booked on one job (a location and cost code) for one day, and lets the user
 * change a row's role, work type and start and end time. onCreate reads the job from the intent
 * extras and calls LoadItems, which starts three JobManagementDetailsQuery requests. Each reply
 * lands in onPostExecute, fills one of three lists and calls onItemsLoaded, which draws the page
 * only once all three lists are non-null. Tapping a row makes it SelectedTimesheetItem, and the
 * spinners and time picker write straight into that shared row object. onSaveTimesheetItem sends
 * the row with a fourth query, and a CloudApi_spGeneric reply without an error ends edit mode and
 * reloads everything.
 */
package com.rallanex.rallanex.timesheet;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.qqtheme.framework.util.ScreenUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.IntervalsTimePicker;
import com.rallanex.rallanex.classes.RallanexBase;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.databinding.TimesheetJobManagementDetailsBinding;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.cloudmodel.JobManagementTimesheetItemCloud;
import com.rallanex.rallanex.model.cloudmodel.RoleLabelCloud;
import com.rallanex.rallanex.model.cloudmodel.WorkTypeLegend;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Details page of one job of JobManagement: the staff working the job on the selected day. A row
 * opens in an edit panel (role, work type, start and end time) and is saved back to the job.
 */
public class JobManagementDetails extends RallanexBase {

    /**
     * Set in onCreate, where this activity is handed to the layout, so the layout reads the
     * Observable fields below and refreshes when they change.
     */
    TimesheetJobManagementDetailsBinding binding;

    // Values handed on by JobManagement for the job that was tapped
    public String _dtSelectedDate;
    /**
     * All of these are read from the extras in onCreate and stay null if there are none; they are
     * put into every query URL without URL encoding.
     */
    public String _strLocationUniqueID;
    public String _strManagerUniqueID;
    public String _strCostCodeUID;
    public String _strCostCode;
    public String _strLocationName;

    /**
     * True while the edit panel is open: onEditTimesheetItem sets it, and cancel or a successful
     * save clears it.
     */
    public ObservableBoolean IsEditMode = new ObservableBoolean(false);
    /**
     * Set in onItemsLoaded to whether the loaded staff list has at least one row.
     */
    public ObservableBoolean HasItems = new ObservableBoolean(false);
    /**
     * Filled once in onCreate with the day, the location name and the cost code.
     */
    public ObservableField<String> DateLabel = new ObservableField<>("");

    /**
     * Null until the staff reply arrives; LoadItems sets it back to null so onItemsLoaded waits
     * for fresh rows.
     */
    public ObservableArrayList<JobManagementTimesheetItemCloud> TimesheetItemsSource;
    /**
     * Replaced by each load's replies but not cleared by LoadItems, so values from an earlier load
     * stay until new ones arrive.
     */
    public ObservableArrayList<RoleLabelCloud> RolesItemsSource;
    public ObservableArrayList<WorkTypeLegend> WorkTypeItemsSource;
    /**
     * The same object that sits in TimesheetItemsSource, so every edit changes the listed row's
     * data before anything is saved.
     */
    public JobManagementTimesheetItemCloud SelectedTimesheetItem;

    private MaterialSpinner spJobManagementDetailsRoleItemsSource;
    private MaterialSpinner spJobManagementDetailsWorkTypeItemsSource;

    public void cmdBack(View v) {
        onBackPressed();
    }

    /**
     * Reloading from the server is what throws the edits away, because the spinners and the time
     * picker have already written them into the row object.
     */
    public void cmdCancel(View v) {
        IsEditMode.set(false);
        LoadItems();
    }

    public void cmdSave(View v) {
        onSaveTimesheetItem();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates and binds the layout first, because the findViewById calls and
        // binding.listViewJobManagementDetails below need the inflated views.
        binding = DataBindingUtil.setContentView(this, R.layout.timesheet_job_management_details);
        binding.setJobmanagementdetails(this);

        // loadingProgressDialog and progressBarLayout are fields inherited from RallanexBase; the
        // progress layout is given the window's decor view as its parent.
        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            _dtSelectedDate = bundle.getString("_dtSelectedDate");
            _strLocationUniqueID = bundle.getString("_strLocationUniqueID");
            _strManagerUniqueID = bundle.getString("_strManagerUniqueID");
            _strCostCodeUID = bundle.getString("_strCostCodeUID");
            _strCostCode = bundle.getString("_strCostCode");
            _strLocationName = bundle.getString("_strLocationName");
        }
        // Builds a short weekday, a two-digit day, a short month and the year, then two spaces,
        // the location name and the cost code in brackets; Java string joining turns a missing
        // extra into the text "null".
        DateLabel.set(selectedDate().toString(DateTimeFormat.forPattern("E dd MMM yyyy")) + "  " + _strLocationName + " (" + _strCostCode + ")");

        spJobManagementDetailsRoleItemsSource = (MaterialSpinner) findViewById(R.id.spJobManagementDetailsRoleItemsSource);
        spJobManagementDetailsWorkTypeItemsSource = (MaterialSpinner) findViewById(R.id.spJobManagementDetailsWorkTypeItemsSource);
        // Each choice is copied into the selected row at once; before any row has been opened,
        // SelectedTimesheetItem is null and the choice is dropped.
        spJobManagementDetailsRoleItemsSource.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<RoleLabelCloud>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, RoleLabelCloud item) {
                if (SelectedTimesheetItem != null) {
                    SelectedTimesheetItem.transRoleUniqueID = item.roleUniqueID;
                    SelectedTimesheetItem.roleName = item.roleLabelText;
                }
            }
        });
        spJobManagementDetailsWorkTypeItemsSource.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<WorkTypeLegend>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, WorkTypeLegend item) {
                if (SelectedTimesheetItem != null) {
                    SelectedTimesheetItem.transWorkTypeUniqueID = item.workTypeUniqueID;
                    SelectedTimesheetItem.workTypeAbbreviation = item.workTypeAbbreviation;
                }
            }
        });

        setTvNavigationDepartmentName();

        LoadItems();
    }

    /**
     * Parses the date passed in, which must look like "yyyy-MM-dd HH:mm:ss"; text in any other
     * shape makes DateTime.parse throw. Each caller parses it again.
     */
    private DateTime selectedDate() {
        return DateTime.parse(_dtSelectedDate, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Returns "" for null, so the parameter is still sent, but empty. UTF-8 is a charset every
     * Java platform must support. For example, "7:30" becomes "7%3A30".
     */
    private static String encodeQueryValue(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Loads the roles, the work types and the staff of the job; the list is shown once all three
     * have arrived.
     */
    public void LoadItems() {
        progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();
        // Only the staff list is cleared. On a reload, the page is drawn as soon as the new staff
        // rows arrive, using any roles and work types still held from the previous load if the new
        // ones come later.
        TimesheetItemsSource = null;
        // The server gets the day only, and the same day is sent as both ends of the work type
        // viewing range.
        String strDate = selectedDate().toString(DateTimeFormat.forPattern("yyyy-MM-dd"));

        // The session and manager IDs go in without encoding; the flag values are fixed for this
        // page.
        final String strRolesURL = ApiBase.API_Rosters_RoleLabelQuery() + "strSession=" + Session.SessionID + "&clone=1&strManagerUID=" + _strManagerUniqueID + "&bAddTBA=false&bAddNoRole=false&bAddAll=false";
        final String strWorkTypesURL = ApiBase.API_Leave_WorkTypeLegendQuery() + "strSession=" + Session.SessionID + "&clone=1&strManagerUniqueID=" + _strManagerUniqueID + "&bFilterLeaveCalendarTypes=false&bAddAll=false&bAddWorking=true&bShowOnlyRosterTypes=false&dtViewingStart=" + strDate + "&dtViewingEnd=" + strDate + "&bHide3rdLevelApprovals=true&bTimeSheetWorkTypes=true";
        final String strItemsURL = ApiBase.API_Timesheets_JobManagementTimesheetItemQuery()
                + "strSession=" + Session.SessionID
                + "&clone=1"
                + "&strManagerUniqueID=" + _strManagerUniqueID
                + "&strLocationUniqueID=" + _strLocationUniqueID
                + "&strCostCodeUID=" + _strCostCodeUID
                + "&dtJobManagement=" + strDate;

        // The requests start 500 ms later on the main thread. AsyncTask.execute runs them one at a
        // time on its shared serial background thread, and each reply reaches onPostExecute on its
        // own.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each query is given the type its reply is parsed into, and onPostExecute tells
                // the replies apart by comparing this type.
                new JobManagementDetailsQuery(new TypeToken<ObservableArrayList<RoleLabelCloud>>() {}.getType()).execute(strRolesURL);
                new JobManagementDetailsQuery(new TypeToken<ObservableArrayList<WorkTypeLegend>>() {}.getType()).execute(strWorkTypesURL);
                new JobManagementDetailsQuery(new TypeToken<ObservableArrayList<JobManagementTimesheetItemCloud>>() {}.getType()).execute(strItemsURL);
            }
        }, 500);
    }

    /**
     * Shows the list once the roles, work types and staff have all been loaded.
     */
    protected void onItemsLoaded() {
        // Runs after every list reply and returns until all three lists exist, so the earlier
        // replies only store their list.
        if (RolesItemsSource == null || WorkTypeItemsSource == null || TimesheetItemsSource == null) {
            return;
        }
        progressBarLayout.hideProgressBar();
        // The spinners are filled only once both lists are present, so onEditTimesheetItem's
        // indexes match these lists.
        spJobManagementDetailsRoleItemsSource.setItems(RolesItemsSource);
        spJobManagementDetailsWorkTypeItemsSource.setItems(WorkTypeItemsSource);

        HasItems.set(TimesheetItemsSource.size() > 0);
        // A throwaway row that only carries the summed duration to the layout. For example,
        // durations 7.5, null and 8 give 15.5, and an empty list gives 0.
        JobManagementTimesheetItemCloud totalSummary = new JobManagementTimesheetItemCloud();
        totalSummary.timeCategoryTotalDuration = BigDecimal.ZERO;
        for (JobManagementTimesheetItemCloud item : TimesheetItemsSource) {
            if (item.timeCategoryTotalDuration != null) {
                totalSummary.timeCategoryTotalDuration = totalSummary.timeCategoryTotalDuration.add(item.timeCategoryTotalDuration);
            }
        }
        binding.setTimesheettotalsummary(totalSummary);

        android.widget.ListView listView = binding.listViewJobManagementDetails;
        // Passing android.R.id.text1 lets ArrayAdapter fill that view with the item's toString
        // first; getView then overwrites it with the employee name, and the second line reads like
        // "Driver  WK  7:00 - 15:30", with missing parts left empty.
        listView.setAdapter(new ArrayAdapter<JobManagementTimesheetItemCloud>(this, android.R.layout.simple_list_item_2, android.R.id.text1, TimesheetItemsSource) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                JobManagementTimesheetItemCloud item = getItem(position);
                ((TextView) v.findViewById(android.R.id.text1)).setText(item.employeeName);
                ((TextView) v.findViewById(android.R.id.text2)).setText(
                        (item.roleName == null ? "" : item.roleName) + "  "
                                + (item.workTypeAbbreviation == null ? "" : item.workTypeAbbreviation) + "  "
                                + (item.startTime == null ? "" : item.startTime) + " - "
                                + (item.endTime == null ? "" : item.endTime));
                return v;
            }
        });
        // getItemAtPosition returns the adapter's element, which is the row object held in
        // TimesheetItemsSource itself.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                onEditTimesheetItem((JobManagementTimesheetItemCloud) adapterView.getItemAtPosition(position));
            }
        });
    }

    /**
     * Opens the edit panel for one staff row, with the spinners on its role and work type.
     */
    public void onEditTimesheetItem(JobManagementTimesheetItemCloud item) {
        SelectedTimesheetItem = item;
        binding.setSelecttimesheetitem(item);
        // The loops don't stop at the first match, so if two entries share an ID the last one is
        // selected. With no match, setSelectedIndex is never called and the spinner keeps its
        // earlier index.
        for (int i = 0; i < RolesItemsSource.size(); i++) {
            if (RolesItemsSource.get(i).roleUniqueID != null && RolesItemsSource.get(i).roleUniqueID.equals(item.transRoleUniqueID)) {
                spJobManagementDetailsRoleItemsSource.setSelectedIndex(i);
            }
        }
        for (int i = 0; i < WorkTypeItemsSource.size(); i++) {
            if (WorkTypeItemsSource.get(i).workTypeUniqueID != null && WorkTypeItemsSource.get(i).workTypeUniqueID.equals(item.transWorkTypeUniqueID)) {
                spJobManagementDetailsWorkTypeItemsSource.setSelectedIndex(i);
            }
        }
        IsEditMode.set(true);
    }

    public void onChangeSelectedTimesheetItemStartTime(View view) {
        pickTime(true);
    }

    public void onChangeSelectedTimesheetItemEndTime(View view) {
        pickTime(false);
    }

    /**
     * isStart chooses which time is changed; nothing happens while no row is selected.
     */
    private void pickTime(final boolean isStart) {
        if (SelectedTimesheetItem == null) {
            return;
        }
        IntervalsTimePicker picker = new IntervalsTimePicker(this, 0);
        picker.setTopLineVisible(false);
        // The picker starts from the row's DateTime fields, but the times picked below are written
        // only to the text fields startTime and endTime.
        DateTime current = isStart ? SelectedTimesheetItem.startDateTime : SelectedTimesheetItem.endDateTime;
        if (current != null) {
            picker.setSelectedItem(current.getHourOfDay(), current.getMinuteOfHour());
        }
        picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                // Only a value of exactly "0" is padded. Hour "7" with minute "0" gives "7:00",
                // and hour "0" with minute "30" gives "00:30".
                if (hour.equals("0"))
                    hour = hour + "0";
                if (minute.equals("0"))
                    minute = minute + "0";
                if (isStart) {
                    SelectedTimesheetItem.startTime = hour + ":" + minute;
                } else {
                    SelectedTimesheetItem.endTime = hour + ":" + minute;
                }
                // Setting the binding variable again makes the edit panel show the new time text.
                binding.setSelecttimesheetitem(SelectedTimesheetItem);
            }
        });
        // In landscape the picker is sized from the shorter side: a 2400x1080 screen gives 1080 by
        // 540. In portrait, the picker keeps its own size.
        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        if (dm.widthPixels > dm.heightPixels) {
            picker.setSize(dm.heightPixels, dm.heightPixels / 2);
        }
        picker.show();
    }

    /**
     * Returns what the row still lacks before it can be saved, or an empty text when nothing does.
     */
    public String validateTimesheetItem(JobManagementTimesheetItemCloud item) {
        // The checks run in this order and the first gap found is reported; a row with no role and
        // no times gets the role message. The times are checked only for being present, not for
        // their order.
        if (item.employeeUniqueID == null) {
            return "Please select a staff member.";
        }
        if (item.transRoleUniqueID == null) {
            return "Please select a role.";
        }
        if (item.transWorkTypeUniqueID == null) {
            return "Please select a work type.";
        }
        if (item.startTime == null || item.startTime.length() == 0 || item.endTime == null || item.endTime.length() == 0) {
            return "Please enter a start and an end time.";
        }
        return "";
    }

    private void showMessage(String title, String message) {
        // A modal message with one OK button that only closes it; back and outside taps don't
        // dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementDetails.this);
        builder.setTitle(title);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {}
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Saves the row being edited to the job; a row missing a required value is refused here.
     */
    public void onSaveTimesheetItem() {
        if (SelectedTimesheetItem == null) {
            return;
        }
        // Validation has to come before the URL is built, because the URL calls toString on the
        // employee, role and work type IDs, which are null-checked only by validateTimesheetItem.
        String strValidation = validateTimesheetItem(SelectedTimesheetItem);
        if (strValidation.length() > 0) {
            showMessage("Error!", strValidation);
            return;
        }
        progressBarLayout.setProgressText("Saving, please wait...");
        progressBarLayout.showProgressBar();

        // A row without a transUniqueID sends an empty strTransUniqueID. Only the two times are
        // URL-encoded.
        final String API_Url = ApiBase.API_Timesheets_JobManagementUpdateTimesheetItem()
                + "strSession=" + Session.SessionID
                + "&clone=1"
                + "&strTransUniqueID=" + (SelectedTimesheetItem.transUniqueID == null ? "" : SelectedTimesheetItem.transUniqueID.toString())
                + "&strEmployeeUniqueID=" + SelectedTimesheetItem.employeeUniqueID.toString()
                + "&strManagerUniqueID=" + _strManagerUniqueID
                + "&strLocationUniqueID=" + _strLocationUniqueID
                + "&strCostCodeUID=" + _strCostCodeUID
                + "&dtJobManagement=" + selectedDate().toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
                + "&strRoleUniqueID=" + SelectedTimesheetItem.transRoleUniqueID.toString()
                + "&strWorkTypeUniqueID=" + SelectedTimesheetItem.transWorkTypeUniqueID.toString()
                + "&strStartTime=" + encodeQueryValue(SelectedTimesheetItem.startTime)
                + "&strEndTime=" + encodeQueryValue(SelectedTimesheetItem.endTime);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The CloudApi_spGeneric type sends this reply to the save branch of onPostExecute
                // rather than to the list handling.
                new JobManagementDetailsQuery(new TypeToken<CloudApi_spGeneric>() {}.getType()).execute(API_Url);
            }
        }, 500);
    }

    /**
     * Sends one request and hands the answer, converted to the given type, to the page.
     */
    public class JobManagementDetailsQuery extends AsyncTask<String, Void, Boolean> {
        /**
         * result holds the parsed reply, ExceptionFromCloudApi holds an error object the server
         * returned, and strErrorMessage holds the text shown when the request itself failed.
         */
        private final Type resultType;
        private Object result;
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strErrorMessage = "";

        public JobManagementDetailsQuery(Type resultType) {
            this.resultType = resultType;
        }

        /**
         * Only urls[0] is used. Returns true when a 200 reply was read, whether it held data or an
         * error object, and false on an exception or any other status, with strErrorMessage set.
         */
        protected Boolean doInBackground(String... urls) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    BufferedReader r = new BufferedReader(new InputStreamReader(new BufferedInputStream(urlConnection.getInputStream())));
                    // Gson is set up with converters for DateTime values and for byte arrays
                    // carried as Base64 text.
                    GsonBuilder lstrGsonBuilder = new GsonBuilder();
                    lstrGsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    lstrGsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    Gson lstrGSToon = lstrGsonBuilder.create();

                    // validateErrorObjectExist reads the whole reply and reports whether it is an
                    // error object; the JSON text it keeps in StrJsonObject is then parsed either
                    // as ErrorCloudApi or as resultType.
                    CloudApi_CheckIsErrorObject requestError = validateErrorObjectExist(r);
                    if (requestError.IsErrorObject) {
                        try {
                            ExceptionFromCloudApi = lstrGSToon.fromJson(requestError.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                        } catch (Exception ex) {
                            // If the error JSON can't be parsed, a generic error with status 204
                            // is used, so onPostExecute still has a message to show.
                            ExceptionFromCloudApi = new ErrorCloudApi();
                            ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                            ExceptionFromCloudApi.status = 204;
                        }
                        return true;
                    }
                    result = lstrGSToon.fromJson(requestError.StrJsonObject, resultType);
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                this.strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception ex) {
                ex.printStackTrace();
                this.strErrorMessage = "ERROR: " + ex.getMessage();
                return false;
            } finally {
                // Runs on every path, including the returns inside the try block.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // Reached only when the response code is not 200.
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @SuppressWarnings("unchecked")
        protected void onPostExecute(Boolean bRetValue) {
            // The checks go in this order: request failure, server error object, save reply, then
            // list replies. Each error path hides the progress bar itself, because onItemsLoaded
            // will not run.
            if (!bRetValue) {
                progressBarLayout.hideProgressBar();
                showMessage("Oh no!", strErrorMessage);
                return;
            }
            if (ExceptionFromCloudApi != null) {
                progressBarLayout.hideProgressBar();
                showMessage("Error!", ExceptionFromCloudApi.message);
                return;
            }
            // If the save reply has a non-empty errorMessage, the edit panel stays open with the
            // edits kept. Otherwise edit mode ends and LoadItems reloads; the progress bar is
            // hidden once all the lists have arrived.
            if (result instanceof CloudApi_spGeneric) {
                CloudApi_spGeneric spGeneric = (CloudApi_spGeneric) result;
                if (spGeneric.errorMessage != null && spGeneric.errorMessage.length() > 0) {
                    progressBarLayout.hideProgressBar();
                    showMessage("Error!", spGeneric.errorMessage);
                    return;
                }
                IsEditMode.set(false);
                LoadItems();
                return;
            }
            // Every other reply is a list. A null result, from a body of JSON null, becomes an
            // empty list, so the page still appears with no rows.
            List<?> list = (List<?>) result;
            if (list == null) {
                list = new ObservableArrayList<Object>();
            }
            // Gson's parameterized types compare equal by raw type and type arguments, so a
            // freshly built token matches the one passed in. Any type that is neither roles nor
            // work types is taken as staff rows.
            if (resultType.equals(new TypeToken<ObservableArrayList<RoleLabelCloud>>() {}.getType())) {
                RolesItemsSource = new ObservableArrayList<>();
                RolesItemsSource.addAll((List<RoleLabelCloud>) list);
            } else if (resultType.equals(new TypeToken<ObservableArrayList<WorkTypeLegend>>() {}.getType())) {
                WorkTypeItemsSource = new ObservableArrayList<>();
                WorkTypeItemsSource.addAll((List<WorkTypeLegend>) list);
            } else {
                TimesheetItemsSource = new ObservableArrayList<>();
                TimesheetItemsSource.addAll((List<JobManagementTimesheetItemCloud>) list);
            }
            onItemsLoaded();
        }
    }
}
