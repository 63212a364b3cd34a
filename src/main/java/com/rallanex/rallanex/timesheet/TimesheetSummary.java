/*
 * Shows a pageable grid of staff timesheet summaries for one department filter and viewing period,
 * and lets the user approve, submit or review the ticked rows through the cloud API. Loading is a
 * step machine in RefreshOrder: INITALISE reads settings and permissions and fetches the filters,
 * and each AsyncTask's onPostExecute calls RefreshOrder(0) to run the next step, ending with the
 * column headers and visibility. TimesheetSummaryItemsSource is shared by the adapter, the
 * checkbox listeners and the action loops; rows of type "T" fill the footer totals and are kept
 * out of the adapter. Approval sends one row per request and review up to six, and each
 * onPostExecute starts the next call.
 */
package com.rallanex.rallanex.timesheet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ScrollView;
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
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.Converters;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.commonpicker.CommonDatePicker;
import com.rallanex.rallanex.databinding.TimesheetTimesheetSummaryBinding;
import com.rallanex.rallanex.home.Home_Menu;
import com.rallanex.rallanex.model.Model_spManagerCombo;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.reportswriter.ReportFilterLabel;
import com.rallanex.rallanex.model.timesheet.TimesheetSummaryItem;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity bound to the timesheet_timesheet_summary layout. onCreate hands this object to the
 * binding, so the public Observable fields below drive the layout. The public methods that take a
 * single View match the signature of layout click handlers. Fields such as dtViewingStart,
 * dtViewingEnd, ManagerUniqueID, ManagerSwitches, progressBarLayout and postJSONObject are not
 * declared here, so they come from StaffBaseTab.
 */
public class TimesheetSummary extends StaffBaseTab implements IStatisticPage {

//region MEMBER VERIABLE
// *******************************************************************************
// MEMBER VERIABLE
// *******************************************************************************
//Data Binding system
TimesheetTimesheetSummaryBinding binding;
//Flag used to request items to be translated from rosters into transactions
boolean _bTranslateRostersIntoTransactions = true;
/**
 * Looked up both in BindingControls and in SetListViewTimesheetSummaryItem. The second lookup is
 * the one that gets the adapter and the scroll listener for paging.
 */
ListView listViewTimesheetSummaryItem;
/**
 * Bound in BindingControls before Initialize runs. setSelectedReportFilterLabel writes its
 * selected index, so it has to exist before the filter labels arrive.
 */
MaterialSpinner spReportFiltersLabelsSource;
ScrollView hscrollViewTimeSheetSummary;
HorizontalScrollView scrollViewTimeSheetSummary;
//endregion

//region DELCARED EVENTS
// *******************************************************************************
// DELCARED EVENTS
// *******************************************************************************
//When the department filter has changed, trigger the the event which notifies changes
public MaterialSpinner.OnItemSelectedListener<ReportFilterLabel> onChangeSelectedReportFilterLabel = new MaterialSpinner.OnItemSelectedListener<ReportFilterLabel>() {
    // Both user picks and the programmatic selection in ReportFilterLabelsQuery go through
    // setSelectedReportFilterLabel, which decides whether to persist and reload.
    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, ReportFilterLabel item) {
        // The spinner hands over the ReportFilterLabel itself, so no index lookup into
        // ReportFiltersLabelsSource is needed here.
        setSelectedReportFilterLabel(item);

    }
};

//When the header checkbox changes, select or clear all rows the user can approve
public CompoundButton.OnCheckedChangeListener onChangeCheckedAllTimeSheetSummaryItems = new CompoundButton.OnCheckedChangeListener() {
    // Fired by the header checkbox wired in BindingControls. It changes the data objects, not the
    // row checkboxes; the redraw below reflects the new state.
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The list stays null until the first summary query succeeds, so a tick before that does
        // nothing.
        if (TimesheetSummaryItemsSource == null) {
            return;
        }
        for (TimesheetSummaryItem item : TimesheetSummaryItemsSource) {
            // Totals rows and rows without approval access keep their current selection. The
            // "Select all" tick therefore never marks a row the user cannot act on.
            if (!item.getRowType().equals("T") && item.isHasApprovalAccess()) {
                item.setIsSelected(isChecked);
            }
        }
        // The adapter was filled with these same item objects, so a redraw is enough. getView sets
        // each row checkbox from isSelected.
        adapter.notifyDataSetChanged();
        // Recomputes CanApproveSubmitTimesheetSummary and CanReviewTimesheetSummary from the new
        // selection.
        ShowControls();
    }
};

/**
 * Each of these View handlers only forwards to its cmd_ counterpart, so the command logic can also
 * be called without a View.
 */
public void cmdBack(View v) {
    cmd_Back();
}

public void cmdToggleSelection(View v) {
    cmd_ToggleSelection();
}

public void cmdApproveAllSelected(View v) {
    cmd_ApproveAllSelected();
}

public void cmdReviewAllSelected(View v) {
    cmd_ReviewAllSelected();
}

public void cmdTimesheetNavigate(View v) {
    cmd_TimesheetNavigate();
}

public void cmdTimesheetNavigateOppPane(View v) {
    cmd_TimesheetNavigateOppPane();
}

public void cmdExcludeLinkedStaffToggle(View v) {
    cmd_ExcludeLinkedStaffToggle();
}

//Pick a date and move the viewing period to the one closest to it
public void cmdOnChangeDtStartDtEnd(View view) {
    // The picker opens on the session's default viewing end date, or on today when none is set.
    final CommonDatePicker picker = new CommonDatePicker(this, 0);
    // The selectable years span 30 either side of the current year. Example: in year Y the range
    // is Y-30 to Y+30.
    picker.setRange(DateTime.now().getYear() - 30, DateTime.now().getYear() + 30);
    if (Session.NavigationDetails.dtViewingEndDefault != null) {
        picker.setSelectedItem(Session.NavigationDetails.dtViewingEndDefault.getYear(),
                Session.NavigationDetails.dtViewingEndDefault.getMonthOfYear(),
                Session.NavigationDetails.dtViewingEndDefault.getDayOfMonth()
        );
    } else {
        picker.setSelectedItem(DateTime.now().getYear(),
                DateTime.now().getMonthOfYear(),
                DateTime.now().getDayOfMonth());
    }
    picker.setOnDatePickListener(new CommonDatePicker.OnYearMonthDayPickListener() {
        @Override
        public void onDatePicked(String year, String month, String day) {
            // Builds the date from the current instant, so the time of day is the time of the
            // pick. The month is set before the day, and Joda clamps the day when the month
            // changes. Example: on 31 Mar, picking 15 Feb gives withMonthOfYear(2) = 28 or 29 Feb,
            // then withDayOfMonth(15) = 15 Feb.
            final DateTime dtChangedValue = new DateTime().withYear(Integer.parseInt(year))
                    .withMonthOfYear(Integer.parseInt(month))
                    .withDayOfMonth(Integer.parseInt(day));
            // The label below is read back from Session.dtViewingStartClone0 and
            // Session.dtViewingEndClone0, so it shows whatever this call leaves in those fields.
            Common.SetClosestViewingDates(dtChangedValue, Session.ViewingPeriodClone0);
            // Two-line "dd MMM" label, for example "03 Mar\n16 Mar". LoadTimesheetSummaryQuery
            // writes the same label again when the query is sent.
            DatePeriodSelected.set(Session.dtViewingStartClone0.toString(DateTimeFormat.forPattern("dd MMM")) + "\n" + Session.dtViewingEndClone0.toString(DateTimeFormat.forPattern("dd MMM")));
            // A new period invalidates every loaded page, so the whole step machine restarts from
            // INITALISE.
            RefreshOrder(REFRESH_ORDER.INITALISE);
        }
    });
    final DisplayMetrics metrics = ScreenUtils.displayMetrics(this);
    int widthPixels = metrics.widthPixels;
    int heightPixels = metrics.heightPixels;
    // Only in landscape is the picker resized to a square of the screen height by half of it.
    // Example: 2400x1080 gives 1080x540. In portrait it keeps its default size.
    if (widthPixels > heightPixels) {
        //SCREEN_ORIENTATION_LANDSCAPE
        picker.setSize(heightPixels, heightPixels / 2);
    }

    // Nothing is reloaded unless a date is picked; the listener above does the reload.
    picker.show();
}
//endregion

//region DECLARED PROPERTIES
// *******************************************************************************
// DECLARED PROPERTIES
// *******************************************************************************
//Colleciton list for that manage the changes related to timesheet summary
private ObservableArrayList<TimesheetSummaryItem> TimesheetSummaryItemsSource;
/**
 * Holds the rows of the latest query response, including the totals row. Each successful query
 * replaces it with that page's rows, and the adapter is filled from it by appending. The approve,
 * review and sort routines walk this list.
 */
public ObservableArrayList<TimesheetSummaryItem> getTimesheetSummaryItemsSource() {
    return TimesheetSummaryItemsSource;
}

public void setTimesheetSummaryItemsSource(ObservableArrayList<TimesheetSummaryItem> value) {
    TimesheetSummaryItemsSource = value;
}

/**
 * Set by TimesheetNavigate and cleared by ApproveSelectedEmployees once no row is still selected.
 */
private TimesheetSummaryItem SelectedTimesheetSummary;
public TimesheetSummaryItem getSelectedTimesheetSummary() {
    return SelectedTimesheetSummary;
}

public void setSelectedTimesheetSummary(TimesheetSummaryItem value) {
    SelectedTimesheetSummary = value;
}

/**
 * Filled in the background by ReportFilterLabelsQuery and given to the spinner as its items.
 */
private ObservableArrayList<ReportFilterLabel> ReportFiltersLabelsSource;
public ObservableArrayList<ReportFilterLabel> getReportFiltersLabelsSource() {
    return ReportFiltersLabelsSource;
}

public void setReportFiltersLabelsSource(ObservableArrayList<ReportFilterLabel> value) {
    ReportFiltersLabelsSource = value;
}

/**
 * The department filter sent with every summary, approve and review request.
 * LoadTimesheetSummaryQuery reads its UID without a null check, so the filter load has to set it
 * first.
 */
private ReportFilterLabel SelectedReportFilterLabel;
public ReportFilterLabel getSelectedReportFilterLabel() {
    return SelectedReportFilterLabel;
}

public void setSelectedReportFilterLabel(ReportFilterLabel value) {
    // The spinner is moved first, so the UI matches the chosen label even when no reload follows.
    spReportFiltersLabelsSource.setSelectedIndex(ReportFiltersLabelsSource.indexOf(value));
    SelectedReportFilterLabel = value;
    //Save new value
    if (_nRefreshOrder >= REFRESH_ORDER.COMPLETED && value != null) {
        SharedPreferences prefs = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // ReportFilterLabelsQuery reads this UUID string back to preselect the same filter next
        // time.
        editor.putString("TSSummaryReportFilterUIDDefault", value.getReportFilterUID().toString());
        // commit writes synchronously, so the value is stored before the reload starts.
        editor.commit();

        // Restarts at INITALISE, which clears the adapter and goes to page 0 for the new filter.
        RefreshOrder(REFRESH_ORDER.INITALISE);
    }
}

/**
 * Recreated with an empty list on every INITALISE. It keeps its own list, separate from
 * TimesheetSummaryItemsSource, so sorting has to be applied to both.
 */
TimesheetSummaryItemAdapter adapter;
private Uri _downloadUri;
public Uri DownloadUri;

/**
 * The last summary task created. The scroll listener checks its status so that no second page
 * request starts while one is pending or running.
 */
TimesheetSummaryQuery TimesheetSummaryQuery;
/**
 * Set by cmd_ApproveAllSelected and cmd_ReviewAllSelected to the number of eligible ticked rows. A
 * count of zero only shows a message.
 */
int _dTotalEmployeesSelected = 0;
/**
 * Counts approval errors the user has acknowledged. Once it passes 7, the approval chain stops
 * calling ApproveSelectedEmployees.
 */
int _nHasProcessingErrorsCount = 0;
/**
 * Five slot flags for approval requests. ApproveSelectedEmployees claims the first free one, and
 * TimesheetSummaryApprove frees one when its response arrives.
 */
boolean _bApproveProcess1Running = false;
boolean _bApproveProcess2Running = false;
boolean _bApproveProcess3Running = false;
boolean _bApproveProcess4Running = false;
boolean _bApproveProcess5Running = false;
/**
 * Slot key: employee UUID string followed by manager UUID string, 36 characters each.
 * TimesheetSummaryApprove splits it back at character 36.
 */
String _strEmployeeManagerUniqueIDProcess1 = "";
String _strEmployeeManagerUniqueIDProcess2 = "";
String _strEmployeeManagerUniqueIDProcess3 = "";
String _strEmployeeManagerUniqueIDProcess4 = "";
String _strEmployeeManagerUniqueIDProcess5 = "";
private int nTimesheetLockUnlockStatus = 0;
//endregion

//region ODIN EVENTS
// *******************************************************************************
// ODIN EVENTS
// *******************************************************************************
//Local event that indicate on which state the UI controls is displayed
public int _nRefreshOrder = REFRESH_ORDER.COMPLETED;
/**
 * Step codes for RefreshOrder. The numeric order matters: setSelectedReportFilterLabel tests
 * _nRefreshOrder >= COMPLETED to decide whether the page has finished loading.
 */
public class REFRESH_ORDER {
    public static final int INITALISE = 10;
    public static final int WAIT_TIMESHEET_COLUMN_HEADERS = 20;
    public static final int LOAD_TIMESHEETSUMMARY = 30;

    public static final int PRECOMPLETED = 99990;
    public static final int COMPLETED = 99999;
}

/**
 * Column indexes of the grid. SetColumnHeaders maps COL1..COL9 onto Session.ColumnHeaders as
 * nColNo - COL1, so COL1 reads entry 0. The day loop uses the literals 15 to 28, which equal
 * D1..D14.
 */
public class DGCOLS {
    public static final int CHECKBOX = 0;
    public static final int MANAGER = 1;
    public static final int NAME = 2;
    public static final int STATUS = 3;
    public static final int TOTAL = 4;
    public static final int COL1 = 5;
    public static final int COL2 = 6;
    public static final int COL3 = 7;
    public static final int COL4 = 8;
    public static final int COL5 = 9;
    public static final int COL6 = 10;
    public static final int COL7 = 11;
    public static final int COL8 = 12;
    public static final int COL9 = 13;
    public static final int ALLOWANCES = 14;
    public static final int D1 = 15;
    public static final int D2 = 16;
    public static final int D3 = 17;
    public static final int D4 = 18;
    public static final int D5 = 19;
    public static final int D6 = 20;
    public static final int D7 = 21;
    public static final int D8 = 22;
    public static final int D9 = 23;
    public static final int D10 = 24;
    public static final int D11 = 25;
    public static final int D12 = 26;
    public static final int D13 = 27;
    public static final int D14 = 28;
}

/**
 * A positive argument jumps to that step, -1 restarts at INITALISE, and 0 (or any other negative)
 * reruns the stored step. The async tasks call RefreshOrder(0) to continue from wherever the
 * previous step left off.
 */
public void RefreshOrder(int nNewOrder) {
    if (nNewOrder > 0) {
        _nRefreshOrder = nNewOrder;
    } else if (nNewOrder == -1) {
        _nRefreshOrder = REFRESH_ORDER.INITALISE;
    }

    // Steps that wait for the server store the next step before starting their task. Steps that
    // need no server call advance and recurse right away.
    switch (_nRefreshOrder) {
        case REFRESH_ORDER.INITALISE:
            // Stored before LoadReportFilterLabels starts. The filter task's RefreshOrder(0) then
            // runs the WAIT step, and setSelectedReportFilterLabel sees a value below COMPLETED,
            // so it does not reload again.
            _nRefreshOrder = REFRESH_ORDER.WAIT_TIMESHEET_COLUMN_HEADERS;
            SetValirables();

            SharedPreferences prefsExcludeLinkedStaff = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
            // The saved exclude-linked-staff choice is applied only when the key exists. Otherwise
            // ExcludeLinkedStaff keeps its current value, and the default true of getBoolean is
            // never used.
            if (prefsExcludeLinkedStaff != null && prefsExcludeLinkedStaff.contains("TSSummaryExcludeLinkedStaff")) {
                try {
                    ExcludeLinkedStaff.set(prefsExcludeLinkedStaff.getBoolean("TSSummaryExcludeLinkedStaff", true));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            progressBarLayout.setProgressText("Loading timesheet summary...");
            // The bar stays hidden while the filters load; the LOAD_TIMESHEETSUMMARY step shows
            // it.
            progressBarLayout.hideProgressBar();

            // Permissions are read again on every restart, so a reload picks up access changes.
            IsReadOnly.set(Class_Security.SecurityHasAccessIsReadOnly("/Timesheets/TimesheetSummary"));
            // Level-1-only approval needs the "-L1A-" switch on the timesheets node and a user
            // role below RSU; submit-only needs "-SO-" and the same role limit.
            IsApprovalLevel1Only.set(Class_Security.SecurityHasAccessNodeSwitches("/Timesheets/Timesheets", "-L1A-") && (UserRoleHelper.isUserRoleLessThanRSU()));
            IsSubmitOnly.set(Class_Security.SecurityHasAccessNodeSwitches("/Timesheets/Timesheets", "-SO-") && (UserRoleHelper.isUserRoleLessThanRSU()));
            // The approve button shows "Submit Selected" or "Approve Selected" to match the mode
            // that cmd_ApproveAllSelected uses.
            if (IsSubmitOnly.get()) {
                ApproveButtonText.set("Submit Selected");
            } else {
                ApproveButtonText.set("Approve Selected");
            }
            // Set back to true so the first page of a fresh load asks for roster translation.
            // LoadTimesheetSummaryQuery clears it again as soon as the request is built.
            _bTranslateRostersIntoTransactions = true;
            // Paging starts again from the first page; the scroll listener increments it from
            // here.
            PageNumber = 0;

            IsHeaderSelectionChecked.set(false);
            TimesheetSummaryRecordsMessage.set("Loading the staff timesheets");
            // A new empty adapter drops the rows of the previous filter or period before the new
            // ones load.
            SetListViewTimesheetSummaryItem();
            //Load the filters
            LoadReportFilterLabels();
            break;
        // Reached when ReportFilterLabelsQuery finishes and calls RefreshOrder(0). The step needs
        // no server call, so it moves straight on to loading the summary.
        case REFRESH_ORDER.WAIT_TIMESHEET_COLUMN_HEADERS:
            _nRefreshOrder = REFRESH_ORDER.LOAD_TIMESHEETSUMMARY;
            // Recursing with 0 runs LOAD_TIMESHEETSUMMARY right away in this call.
            RefreshOrder(0);
            break;
        case REFRESH_ORDER.LOAD_TIMESHEETSUMMARY:
            progressBarLayout.setProgressText("Loading timesheet summary...");
            progressBarLayout.showProgressBar();
            // Stored before the query starts, so the query's RefreshOrder(0) runs the headers and
            // visibility step.
            _nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;
            //Load timesheet summary
            if (IsReadOnly.get() || !UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU()) {
                HasApprovalAccess.set(false);
            } else {
                HasApprovalAccess.set(true);
            }
            LoadTimesheetSummaryQuery();

            break;
        // Runs only after the query has filled TimesheetSummaryItemsSource, because
        // SetColumnVisibility checks the row values.
        case REFRESH_ORDER.PRECOMPLETED:
            SetColumnHeaders();
            SetColumnVisibility();
            _nRefreshOrder = REFRESH_ORDER.COMPLETED;
            // Recursing runs the COMPLETED step right away, which hides the progress bar.
            RefreshOrder(0);
            break;
        // Pages loaded by scrolling call LoadTimesheetSummaryQuery while the step is already
        // COMPLETED. Their RefreshOrder(0) only lands here, so headers and column visibility are
        // not recomputed for later pages.
        case REFRESH_ORDER.COMPLETED:
            progressBarLayout.hideProgressBar();
            break;
    }
}

/**
 * Empties both lists and drops them. Listeners that check for null, such as the header checkbox,
 * then do nothing until a reload fills them again.
 */
public void CleanupViewModel() {
    if (TimesheetSummaryItemsSource != null) {
        TimesheetSummaryItemsSource.clear();
        TimesheetSummaryItemsSource = null;
    }

    if (ReportFiltersLabelsSource != null) {
        ReportFiltersLabelsSource.clear();
        ReportFiltersLabelsSource = null;
    }
}
//endregion

//region SERVER API
// *******************************************************************************
// SERVER API
// *******************************************************************************
protected void LoadTimesheetSummaryQuery() {
    // Refreshes the period label from the Session clone dates each time a page is requested.
    DatePeriodSelected.set(Session.dtViewingStartClone0.toString(DateTimeFormat.forPattern("dd MMM")) + "\n" + Session.dtViewingEndClone0.toString(DateTimeFormat.forPattern("dd MMM")));
    // The flag is sent as it stands, is cleared once the request is built, and is set back to
    // true once a load succeeds.

    String strWebEndPoint = ApiBase.API_Timesheets_TimesheetSummaryQuery() + "strSession=" + Session.SessionID +
            "&strManagerUniqueID=" + ManagerUniqueID +
            "&strReportFilterUID=" + SelectedReportFilterLabel.getReportFilterUID() +
            "&dtViewingStart=" + dtViewingStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd")) +
            "&dtViewingEnd=" + dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd")) + " 23:59:59" +
            "&nPageNumber=" + PageNumber +
            "&bTransRosterIntoTransactions=" + _bTranslateRostersIntoTransactions +
            "&bExcludeLinkedStaff=" + ExcludeLinkedStaff.get() +
            "&nPageSize=" + 80 +
            "&clone=1";
    _bTranslateRostersIntoTransactions = false;
    // The query string above is built by plain concatenation. It sends the end date with 23:59:59
    // so the whole final day is in range, and a page size of 80, which the scroll listener's ">=
    // 80" test relies on.
    final String url = strWebEndPoint;
    progressBarLayout.setProgressText("Loading timesheet summary...");
    progressBarLayout.showProgressBar();
    // The task is started on the main looper 500 ms later; AsyncTask.execute has to be called from
    // the main thread.
    final Handler handler = new Handler(Looper.getMainLooper());
    // The task is created now, so the running-query check in the scroll listener sees it during
    // the delay.
    TimesheetSummaryQuery = new TimesheetSummaryQuery();
    // A final copy is captured, so the delayed runnable starts this task even if another call
    // replaces the field during the delay.
    final TimesheetSummaryQuery query = TimesheetSummaryQuery;
    handler.postDelayed(new Runnable() {
        @Override
        public void run() {
            query.execute(url);
        }
    }, 500);
}

/**
 * Fetches one page of summary rows with a GET. doInBackground only reads the response body;
 * onPostExecute, on the UI thread, parses the rows, fills the adapter and footer, and advances
 * RefreshOrder.
 */
public class TimesheetSummaryQuery extends AsyncTask<String, Void, Boolean> {
    //Hold the messages
    private String strErrorMessage = "";
    /**
     * Set when the server returns an error object, or when that object cannot be parsed.
     * onPostExecute checks it before anything else.
     */
    private ErrorCloudApi ExceptionFromCloudApi = null;
    /**
     * Raw response body; the rows inside it are parsed later, in onPostExecute.
     */
    private JSONObject data = null;

    //Constructor
    public TimesheetSummaryQuery() {

    }

    @Override
    protected Boolean doInBackground(String... args) {
        HttpsURLConnection urlConn = null;
        try {

            final String url = args[0];
            // Opens a GET connection through the shared factory. The finally block below
            // disconnects it on every path.
            urlConn = RallanexUrlConnectionFactory.httpGet().getUrlConnection(url);
            urlConn.connect();

            //Get a response code from the httpUrlConn
            int statusCode = urlConn.getResponseCode();
            //If the statusCode is 200, then the data has been returned correctly, if not, then there is an error
            if (statusCode == HttpsURLConnection.HTTP_OK) {
                BufferedInputStream in = new BufferedInputStream(urlConn.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                //Set up GSON and convert the return JSON data to an object
                GsonBuilder gBuild = new GsonBuilder();
                gBuild.serializeNulls();
                // This Gson instance is used only to read an error object, so it needs just the
                // DateTime converter.
                gBuild.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                Gson gson = gBuild.create();
                // Reads the whole body. The code branches on IsErrorObject and parses
                // StrJsonObject as the JSON text.
                CloudApi_CheckIsErrorObject CloudApi_CheckIsErrorObjectResult = validateErrorObjectExist(reader);
                try {
                    //If this is an error object, then retrieve the object from the cloud api
                    if (CloudApi_CheckIsErrorObjectResult.IsErrorObject) {
                        try {
                            ExceptionFromCloudApi = gson.fromJson(CloudApi_CheckIsErrorObjectResult.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                            }.getType());
                        } catch (Exception ex) {
                            // When the error object itself cannot be parsed, a fallback error with
                            // status 204 is built, so onPostExecute still shows a message.
                            ExceptionFromCloudApi = new ErrorCloudApi();
                            ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                            ExceptionFromCloudApi.status = 204;
                            ex.printStackTrace();
                        }
                    } else {
                        // A body that is not valid JSON throws here, is caught below, and leaves
                        // data null.
                        data = new JSONObject(CloudApi_CheckIsErrorObjectResult.StrJsonObject);
                    }
                } catch (Exception ex) {
                }


                // Any HTTP 200 returns true, even if parsing above failed. onPostExecute then
                // meets a null data, its getJSONArray throws, and the "Unable to load items"
                // dialog appears.
                return true;
            }


        } catch (MalformedURLException exception) {
            // Each failure keeps the exception text for the dialog in onPostExecute and returns
            // false.
            exception.printStackTrace();
            strErrorMessage = "ERROR: " + exception.getMessage();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            strErrorMessage = "ERROR: " + e.getMessage();
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            strErrorMessage = "ERROR: " + ex.getMessage();
            return false;
        } finally {
            // Runs on every path, including the early returns above, so no connection is left
            // open.
            if (urlConn != null) {
                urlConn.disconnect();
            }
        }

        // Reached only for a status other than 200.
        strErrorMessage = "There was a problem connecting to the server.";
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // true means a 200 response was read. The server error, parse failure and empty result
        // cases are then checked in that order, and each one returns without calling RefreshOrder,
        // which leaves the step at PRECOMPLETED.
        if (result) {
            //If there is an exception from the cloud, then retrieve the exception and display it
            if (ExceptionFromCloudApi != null) {
                //Hide the progress bar to show the error
                progressBarLayout.hideProgressBar();
                // A dialog cannot be shown for a finished or destroyed activity, so the method
                // stops without showing one.
                if (ActivityUtil.isActivityNotAvailable(TimesheetSummary.this)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(TimesheetSummary.this);
                builder.setTitle("Error!");
                builder.setMessage(ExceptionFromCloudApi.message)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alert11 = builder.create();
                alert11.show();
                return;
            }

            try {

                //Set up GSON and convert the return JSON data to an object
                GsonBuilder gBuild = new GsonBuilder();
                // The row parser also registers a byte[] adapter, so byte-array fields in the
                // items are read as Base64 strings.
                gBuild.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                gBuild.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                Gson gson = gBuild.create();
                //Pull the rows out of the 'result' array of the 'data' object
                JSONArray json_DailyData = data.getJSONArray("result");
                //Convert the JSONArray to an Object ListArray
                Type listType_daily = new TypeToken<ObservableArrayList<TimesheetSummaryItem>>() {
                }.getType();
                // The rows are under the "result" key. A missing key or a null data throws, and
                // the catch below reports it.
                TimesheetSummaryItemsSource = gson.fromJson(json_DailyData.toString(), listType_daily);
            } catch (Exception e) {
                //Hide the progress bar to show the error
                progressBarLayout.hideProgressBar();
                if (ActivityUtil.isActivityNotAvailable(TimesheetSummary.this)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(TimesheetSummary.this);
                builder.setTitle("Error!");
                builder.setMessage("Unable to load items")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alert11 = builder.create();
                alert11.show();
                return;
            }

            // Guards against the parser returning null instead of a list.
            if (TimesheetSummaryItemsSource == null) {
                //Hide the progress bar to show the error
                progressBarLayout.hideProgressBar();
                if (ActivityUtil.isActivityNotAvailable(TimesheetSummary.this)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(TimesheetSummary.this);
                builder.setTitle("Error!");
                builder.setMessage("Unable to load the TimesheetSummary")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alert11 = builder.create();
                alert11.show();
                return;
            }
            _bTranslateRostersIntoTransactions = true;
            //Grant approval rights from the rows or from the user role
            if (!IsReadOnly.get()) {
                // Runs only when the page is not read-only. Any row that carries approval access
                // turns on HasApprovalAccess, and rows without it get access when the user's role
                // is RSU or higher. In read-only mode rows keep the access flag the server sent.
                for (TimesheetSummaryItem item : TimesheetSummaryItemsSource) {
                    if (item.isHasApprovalAccess()) {
                        HasApprovalAccess.set(true);
                    } else {
                        if (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()) {
                            item.setHasApprovalAccess(true);
                        }
                    }
                }
            }

            // Rows are appended, so pages loaded by scrolling add to the rows already shown.
            if (TimesheetSummaryItemsSource != null && TimesheetSummaryItemsSource.size() > 0) {
                for (TimesheetSummaryItem item : TimesheetSummaryItemsSource) {
                    if (!item.getRowType().equals("T")) {
                        adapter.add(item);
                    }
                    // The totals row fills the footer instead of becoming a list row. If a page
                    // holds more than one totals row, the last one wins.
                    if (item.getRowType().equals("T")) {
                        // The grand total goes through the zero-suppressing converter, while the
                        // other footer cells use plain toString, so a zero in those cells still
                        // shows.
                        TotalColumnTotal.set(item.getTimeCategoryTotalDuration() == null ? "" : Converters.ClsConSuppressIfZeroConverter(item.getTimeCategoryTotalDuration(), ""));
                        TotalColumn1.set(item.getTimeCat1Duration() == null ? "" : item.getTimeCat1Duration().toString());
                        TotalColumn2.set(item.getTimeCat2Duration() == null ? "" : item.getTimeCat2Duration().toString());
                        TotalColumn3.set(item.getTimeCat3Duration() == null ? "" : item.getTimeCat3Duration().toString());
                        TotalColumn4.set(item.getTimeCat4Duration() == null ? "" : item.getTimeCat4Duration().toString());
                        TotalColumn5.set(item.getTimeCat5Duration() == null ? "" : item.getTimeCat5Duration().toString());
                        TotalColumn6.set(item.getTimeCat6Duration() == null ? "" : item.getTimeCat6Duration().toString());
                        TotalColumn7.set(item.getTimeCat7Duration() == null ? "" : item.getTimeCat7Duration().toString());
                        TotalColumn8.set(item.getTimeCat8Duration() == null ? "" : item.getTimeCat8Duration().toString());
                        TotalColumn9.set(item.getTimeCat9Duration() == null ? "" : item.getTimeCat9Duration().toString());
                        TotalColumnDay1.set(item.getDay1() == null ? "" : item.getDay1().toString());
                        TotalColumnDay2.set(item.getDay2() == null ? "" : item.getDay2().toString());
                        TotalColumnDay3.set(item.getDay3() == null ? "" : item.getDay3().toString());
                        TotalColumnDay4.set(item.getDay4() == null ? "" : item.getDay4().toString());
                        TotalColumnDay5.set(item.getDay5() == null ? "" : item.getDay5().toString());
                        TotalColumnDay6.set(item.getDay6() == null ? "" : item.getDay6().toString());
                        TotalColumnDay7.set(item.getDay7() == null ? "" : item.getDay7().toString());
                        TotalColumnDay8.set(item.getDay8() == null ? "" : item.getDay8().toString());
                        TotalColumnDay9.set(item.getDay9() == null ? "" : item.getDay9().toString());
                        TotalColumnDay10.set(item.getDay10() == null ? "" : item.getDay10().toString());
                        TotalColumnDay11.set(item.getDay11() == null ? "" : item.getDay11().toString());
                        TotalColumnDay12.set(item.getDay12() == null ? "" : item.getDay12().toString());
                        TotalColumnDay13.set(item.getDay13() == null ? "" : item.getDay13().toString());
                        TotalColumnDay14.set(item.getDay14() == null ? "" : item.getDay14().toString());
                        TotalColumnAllowance.set(item.getAllowances() == null ? "" : item.getAllowances().toString());
                        TotalColumnVariance.set(item.getVariance() == null ? "" : item.getVariance().toString());
                        TotalColumnRoster.set(item.getRosterDuration() == null ? "" : item.getRosterDuration().toString());
                        // The footer view is looked up each time a totals row is seen.
                        tvTimesheetSummaryVarianceFooter = findViewById(R.id.tvTimesheetSummaryVarianceFooter);
                        int varianceBackground = Converters.ClsConVarianceBackground(item.getVariance(), "");
                        // The rounded-corner background is set first so that getBackground returns
                        // the GradientDrawable the cast expects; it is then recoloured with the
                        // variance colour.
                        tvTimesheetSummaryVarianceFooter.setBackgroundResource(R.drawable.control_corners);
                        GradientDrawable varianceDrawable = (GradientDrawable) tvTimesheetSummaryVarianceFooter.getBackground();
                        varianceDrawable.setColor(varianceBackground);
                    }
                }
                // A single redraw after all rows have been added.
                adapter.notifyDataSetChanged();
            }
            // On the first page this runs PRECOMPLETED (headers, visibility) and then COMPLETED.
            // On later pages the step is already COMPLETED, so it only hides the progress bar.
            RefreshOrder(0);

        } else {
            //Hide the progress bar to show the error
            progressBarLayout.hideProgressBar();
            if (ActivityUtil.isActivityNotAvailable(TimesheetSummary.this)) {
                return;
            }
            //Display the error
            AlertDialog.Builder builder = new AlertDialog.Builder(TimesheetSummary.this);
            builder.setTitle("Error!");
            builder.setMessage(strErrorMessage)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }
}

/**
 * Requests the department filter labels with a JSON POST body. The body is stored in the inherited
 * postJSONObject field, and ReportFilterLabelsQuery writes it out in the background.
 */
public void LoadReportFilterLabels() {

    String strWebEndPoint = ApiBase.API_ReportWriter_ReportFilterLabelsQuery();

    final String url = strWebEndPoint;
    try {
        // 1. create JSONObject
        postJSONObject = new JSONObject();
        // 2. set the request parameters on the JSONObject
        postJSONObject.put("strSession", Session.SessionID.toString());
        postJSONObject.put("clone", "1");
        postJSONObject.put("strAccessUniqueID", new UUID(0, 0).toString());
        postJSONObject.put("bAddAll", "False");
        postJSONObject.put("bAddThisDepartment", "True");
    } catch (Exception ex) {
        // If building the body fails, the field becomes null and the request is still sent.
        postJSONObject = null;
    }

    // A new task each call, since an AsyncTask instance can run only once.
    ReportFilterLabelsQuery spsearch = new ReportFilterLabelsQuery();
    spsearch.execute(url);

}

/**
 * POSTs postJSONObject, parses the label list into ReportFiltersLabelsSource in the background,
 * and on the UI thread selects the saved or first filter before continuing RefreshOrder.
 */
public class ReportFilterLabelsQuery extends AsyncTask<String, Void, Boolean> {
    //Hold the messages
    private String strErrorMessage = "";

    private ErrorCloudApi ExceptionFromCloudApi = null;

    public ReportFilterLabelsQuery() {
    }

    @Override
    protected Boolean doInBackground(String... args) {
        HttpsURLConnection urlConn = null;
        DataOutputStream printout;
        try {
            //Assign the URL from the args to the url object
            final String url = args[0];
            // A POST connection from the shared factory. The body is written before the response
            // code is read.
            urlConn = RallanexUrlConnectionFactory.httpPost().getUrlConnection(url);

            //Create a data output stream to set up the JSON object for encoding
            printout = new DataOutputStream(urlConn.getOutputStream());
            //Write the encoded JSON object
            printout.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject));
            // Flushing and closing the output stream finishes the request body before
            // getResponseCode waits for the reply.
            printout.flush();
            printout.close();

            //Get a response code from the httpUrlConn
            int statusCode = urlConn.getResponseCode();
            //If the statusCode is 200, then the data has been returned correctly, if not, then there is an error
            if (statusCode == HttpsURLConnection.HTTP_OK) {
                BufferedInputStream in = new BufferedInputStream(urlConn.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                //Set up GSON and convert the return JSON data to an object
                GsonBuilder gBuild = new GsonBuilder();
                gBuild.serializeNulls();
                gBuild.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                Gson gson = gBuild.create();
                CloudApi_CheckIsErrorObject CloudApi_CheckIsErrorObjectResult = validateErrorObjectExist(reader);
                try {
                    //If this is an error object, then retrieve the object from the cloud api
                    if (CloudApi_CheckIsErrorObjectResult.IsErrorObject) {
                        try {
                            ExceptionFromCloudApi = gson.fromJson(CloudApi_CheckIsErrorObjectResult.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                            }.getType());
                        } catch (Exception ex) {
                            ExceptionFromCloudApi = new ErrorCloudApi();
                            ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                            ExceptionFromCloudApi.status = 204;
                            ex.printStackTrace();
                        }
                    } else {
                        // Writes the shared field from the background thread. AsyncTask makes it
                        // visible to onPostExecute, which reads it next.
                        ReportFiltersLabelsSource = gson.fromJson(CloudApi_CheckIsErrorObjectResult.StrJsonObject, new TypeToken<ObservableArrayList<ReportFilterLabel>>() {
                        }.getType());
                    }
                } catch (Exception ex) {
                }

                // As in the summary query, a 200 with a body that failed to parse still returns
                // true, and onPostExecute reports the null list.
                return true;
            }

        } catch (MalformedURLException exception) {
            exception.printStackTrace();
            strErrorMessage = "ERROR: " + exception.getMessage();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            strErrorMessage = "ERROR: " + e.getMessage();
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            strErrorMessage = "ERROR: " + ex.getMessage();
            return false;
        } finally {
            if (urlConn != null) {
                urlConn.disconnect();
            }
        }

        strErrorMessage = "There was a problem connecting to the server.";
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // A server error or a null list returns without RefreshOrder, which leaves the step at
        // WAIT_TIMESHEET_COLUMN_HEADERS and does not load the summary.
        if (result) {
            //If there is an exception from the cloud, then retrieve the exception and display it
            if (ExceptionFromCloudApi != null) {
                //Hide the progress bar to show the error
                progressBarLayout.hideProgressBar();
                if (ActivityUtil.isActivityNotAvailable(TimesheetSummary.this)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(TimesheetSummary.this);
                builder.setTitle("Error!");
                builder.setMessage(ExceptionFromCloudApi.message)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alert11 = builder.create();
                alert11.show();
                return;
            }
            //Error while retrieving the report filters
            if (ReportFiltersLabelsSource == null) {
                //Hide the progress bar to show the error
                progressBarLayout.hideProgressBar();
                if (ActivityUtil.isActivityNotAvailable(TimesheetSummary.this)) {
                    return;
                }
                //Display the error
                AlertDialog.Builder builder = new AlertDialog.Builder(TimesheetSummary.this);
                builder.setTitle("Error!");
                builder.setMessage("There is a problem loading the department filters")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alert11 = builder.create();
                alert11.show();
                return;
            }
            // An empty list skips the selection and leaves the previous SelectedReportFilterLabel
            // in place for the query.
            if (ReportFiltersLabelsSource.size() > 0) {
                // Placeholder used when no saved filter exists; it is replaced by the stored value
                // when one is found.
                UUID uidReportFilterToFind = new UUID(0, 0);
                spReportFiltersLabelsSource.setItems(ReportFiltersLabelsSource);
                SharedPreferences prefs = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
                if (prefs != null && prefs.contains("TSSummaryReportFilterUIDDefault")) {
                    try {
                        // A stored value that is not a valid UUID is caught, and the placeholder
                        // is kept.
                        uidReportFilterToFind = UUID.fromString(prefs.getString("TSSummaryReportFilterUIDDefault", ""));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // The saved filter is matched by UUID. Selecting it during the load only syncs the
                // spinner, because _nRefreshOrder is below COMPLETED.
                for (final ReportFilterLabel item : ReportFiltersLabelsSource) {
                    if (item.getReportFilterUID().equals(uidReportFilterToFind)) {
                        setSelectedReportFilterLabel(item);
                        break;
                    }
                }
                //If there is no match then set the first element
                if (SelectedReportFilterLabel == null) {
                    // The field keeps the choice from any earlier load, so this fallback to the
                    // first label applies only when no filter was ever selected.
                    setSelectedReportFilterLabel(ReportFiltersLabelsSource.get(0));
                }

            }

            // Runs the WAIT step, which advances to LOAD_TIMESHEETSUMMARY and starts the summary
            // query.
            RefreshOrder(0);
        } else {
            //Hide the progress bar to show the error
            progressBarLayout.hideProgressBar();
            if (ActivityUtil.isActivityNotAvailable(TimesheetSummary.this)) {
                return;
            }
            //Display the error
            AlertDialog.Builder builder = new AlertDialog.Builder(TimesheetSummary.this);
            builder.setTitle("Error!");
            builder.setMessage(strErrorMessage)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }
}

/**
 * Checks the date, counts the eligible ticked rows, asks for confirmation, then starts the
 * one-row-at-a-time approval chain in ApproveSelectedEmployees.
 */
protected void cmd_ApproveAllSelected() {
    // CanApproveInAdvance refuses a viewing period that ends in the future unless the manager
    // switches contain "-PA-".
    if (!CanApproveInAdvance(dtViewingEnd)) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Unable to approve in advance");
        builder.setMessage("You are not allow to approve future timesheets.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
        return;
    }

    // Default mode targets status 30 with "approve" wording. Level-1-only mode targets 25 and
    // submit-only mode targets 10. Payroll processors get the target number but keep the default
    // wording.
    String strApproveStatusText = "approve";
    String strApproveStatusTextMany = "Approving";
    short nApproveStatus = 30;
    if (IsApprovalLevel1Only.get()) {
        if (Class_Security.SecurityIsPayrollProcessor()) {
            nApproveStatus = 25;
        } else {
            nApproveStatus = 25;
            strApproveStatusText = "1st level approve";
            strApproveStatusTextMany = "1st level approving";
        }
    } else if (IsSubmitOnly.get()) {
        if (Class_Security.SecurityIsPayrollProcessor()) {
            nApproveStatus = 10;
        } else {
            nApproveStatus = 10;
            strApproveStatusText = "submit";
            strApproveStatusTextMany = "submitted";
        }
    }
    //Gets a total count for the amount of employees
    _dTotalEmployeesSelected = 0;
    String strTimesheetsToApprove = "";
    for (TimesheetSummaryItem item : TimesheetSummaryItemsSource) {
        if (item.isSelected()) {
            if (!item.getRowType().equals("T")) {
                // A row is eligible when its status is below the target, or is 25 and the user is
                // a payroll processor. Example with target 30: status 25 is eligible, status 30 is
                // not. With target 25, a status-25 row counts only for a payroll processor.
                if (item.getTransactionSummaryStatus() < nApproveStatus
                        || (item.getTransactionSummaryStatus() == 25 && Class_Security.SecurityIsPayrollProcessor())) {
                    _dTotalEmployeesSelected += 1;
                    strTimesheetsToApprove += item.getEmployeeUniqueID().toString() + item.getManagerUniqueID().toString() + ";";
                } else {
                    // Ineligible rows are unticked here, so the approval chain, which sends every
                    // selected row, skips them.
                    item.setIsSelected(false);
                }
            }
        }

    }
    // Totals rows never count, so a selection made only of totals or already-approved rows ends
    // here.
    if (_dTotalEmployeesSelected == 0) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Nothing to " + strApproveStatusText);
        alertDialog.setMessage("You have not selected any timesheets to " + strApproveStatusText)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        AlertDialog alertDialog2 = alertDialog.create();
        alertDialog2.show();
        return;
    }
    // A final copy so the click listener below can read the label.
    final String finalStrApproveStatusTextMany = strApproveStatusTextMany;
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
    alertDialog.setTitle("Are you sure?");
    alertDialog.setMessage(strApproveStatusText + " all selected timesheets?");
    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            progressBarLayout.setProgressText(finalStrApproveStatusTextMany + " the selected staff timesheets");
            progressBarLayout.showProgressBar();
            // Resets the error count and all five slots before a new run, so an earlier run's
            // state cannot block this one.
            _nHasProcessingErrorsCount = 0;
            _bApproveProcess1Running = false;
            _bApproveProcess2Running = false;
            _bApproveProcess3Running = false;
            _bApproveProcess4Running = false;
            _bApproveProcess5Running = false;
            _strEmployeeManagerUniqueIDProcess1 = "";
            _strEmployeeManagerUniqueIDProcess2 = "";
            _strEmployeeManagerUniqueIDProcess3 = "";
            _strEmployeeManagerUniqueIDProcess4 = "";
            _strEmployeeManagerUniqueIDProcess5 = "";
            final Handler handler = new Handler(Looper.getMainLooper());
            // The first request is sent 500 ms later, from the main looper.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ApproveSelectedEmployees();
                }
            }, 500);
        }
    });
    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    });
    AlertDialog alertDialog2 = alertDialog.create();
    alertDialog2.show();
}

/**
 * Sends one approval request for the first selected row, then returns. TimesheetSummaryApprove
 * calls this again after each response, so the chain works through the selection one row at a
 * time. The target status is worked out again here, per row.
 */
protected void ApproveSelectedEmployees() {
    //Nothing to approve without rows
    if (TimesheetSummaryItemsSource == null || TimesheetSummaryItemsSource.size() == 0) {
        return;
    }

    for (TimesheetSummaryItem item : TimesheetSummaryItemsSource) {
        // The index of every row visited is recorded; the row that is finally dispatched is
        // unticked through this index.
        SelectedTimesheetSummaryItemIndex = TimesheetSummaryItemsSource.indexOf(item);
        if (item.isSelected()) {
            //Skip locked timesheets and rows without an employee
            if (item.getTransactionSummaryStatus() == 1 || item.getEmployeeUniqueID().equals(new UUID(0, 0))) {
                continue;
            }
            //Take the first free slot of the 5 approval processes
            int nCurrentProcessCounted = 0;
            boolean bContinueToNextEmployee = false;
            for (int nProcess = 1; nProcess <= 5; nProcess++) {
                nCurrentProcessCounted += 1;
                switch (nCurrentProcessCounted) {
                    case 1:
                        if (_bApproveProcess1Running) {
                            continue;
                        } else {
                            _bApproveProcess1Running = true;
                            _strEmployeeManagerUniqueIDProcess1 = item.getEmployeeUniqueID().toString() + item.getManagerUniqueID().toString();
                            bContinueToNextEmployee = true;
                        }
                        break;
                    case 2:
                        if (_bApproveProcess2Running) {
                            continue;
                        } else {
                            _bApproveProcess2Running = true;
                            _strEmployeeManagerUniqueIDProcess2 = item.getEmployeeUniqueID().toString() + item.getManagerUniqueID().toString();
                            bContinueToNextEmployee = true;
                        }
                        break;
                    case 3:
                        if (_bApproveProcess3Running) {
                            continue;
                        } else {
                            _bApproveProcess3Running = true;
                            _strEmployeeManagerUniqueIDProcess3 = item.getEmployeeUniqueID().toString() + item.getManagerUniqueID().toString();
                            bContinueToNextEmployee = true;
                        }
                        break;
                    case 4:
                        if (_bApproveProcess4Running) {
                            continue;
                        } else {
                            _bApproveProcess4Running = true;
                            _strEmployeeManagerUniqueIDProcess4 = item.getEmployeeUniqueID().toString() + item.getManagerUniqueID().toString();
                            bContinueToNextEmployee = true;
                        }
                        break;
                    case 5:
                        if (_bApproveProcess5Running) {
                            continue;
                        } else {
                            _bApproveProcess5Running = true;
                            _strEmployeeManagerUniqueIDProcess5 = item.getEmployeeUniqueID().toString() + item.getManagerUniqueID().toString();
                            bContinueToNextEmployee = true;
                        }
                        break;
                }
                if (bContinueToNextEmployee) {
                    break;
                }
            }
            // When all five slots are busy, no request is sent and the row stays selected.
            if (!bContinueToNextEmployee) {
                break;
            }
            //The user's own staff records and submit-only access go to status 10, otherwise 25 or 30
            short nApproveToStatus = 0;
            boolean bIsManager = false;
            // The role check is a string comparison. A row counts as the user's own staff when ";"
            // + the trimmed, lower-cased reference number + ";" is found in strEmployeeIDs.
            // Example: list ";e100;e200;" and reference " E200 " give ";e200;", a match.
            if (Session.NavigationDetails.strUserRole.compareTo("BHR") >= 0) {
                if (Session.NavigationDetails.strEmployeeIDs.indexOf(";" + item.getEmployeeReferenceNo().trim().toLowerCase() + ";") >= 0) {
                    bIsManager = true;
                }
            }
            // Own-staff rows and submit-only users go to 10, level-1-only users to 25, and
            // everyone else to 30.
            if (bIsManager || IsSubmitOnly.get()) {
                nApproveToStatus = 10;
            } else {
                if (IsApprovalLevel1Only.get()) {
                    nApproveToStatus = 25;
                } else {
                    nApproveToStatus = 30;
                }
            }

            // Approves a single employee and manager pair. Unlike the summary query, the end date
            // is formatted with its own time of day.
            final String url = ApiBase.API_Timesheets_TimesheetSummaryApprove() + "strSession=" + Session.SessionID +
                    "&strEmployeeUniqueID=" + item.getEmployeeUniqueID().toString() +
                    "&strManagerUniqueID=" + item.getManagerUniqueID().toString() +
                    "&strReportFilterUID=" + SelectedReportFilterLabel.getReportFilterUID().toString() +
                    "&dtViewingStart=" + dtViewingStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd")) +
                    "&dtViewingEnd=" + dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")) +
                    "&nApproveToStatus=" + nApproveToStatus +
                    "&bIsLinkedStaff=" + item.isLinkedStaff() +
                    "&bExcludeLinkedStaff=" + ExcludeLinkedStaff.get() +
                    "&strEmployeeName=" + item.getEmployeeName().toString() +
                    "&nPageNumber=" + 0 +
                    "&nPageSize=" + 80 +
                    "&clone=1";
            // Each request gets its own task; onPostExecute frees the slot and continues the
            // chain.
            TimesheetSummaryApprove TimesheetSummaryApprove = new TimesheetSummaryApprove();
            TimesheetSummaryApprove.execute(url);

            // Unticked as soon as it is sent, so the next call moves on to the next selected row.
            TimesheetSummaryItemsSource.get(SelectedTimesheetSummaryItemIndex).setIsSelected(false);
            // Stops after one dispatched row, which makes the approvals run in sequence.
            break;
        }
    }
    // Counts what is still selected. When nothing is left, the selection is cleared and the list
    // is sorted, which also refreshes the action buttons.
    int nRowsSelected = 0;
    for (TimesheetSummaryItem item : TimesheetSummaryItemsSource) {
        if (item.isSelected()) {
            nRowsSelected = nRowsSelected + 1;
        }
    }
    if (nRowsSelected == 0) {
        SelectedTimesheetSummary = null;
        SortTimesheetSummary();
    }
}

/**
 * Sends one approval GET and parses the updated summary row. On the UI thread it frees the slot,
 * updates the matching row, and either reports an error or calls ApproveSelectedEmployees for the
 * next row.
 */
public class TimesheetSummaryApprove extends AsyncTask<String, Void, Boolean> {
    //Hold the messages
    private String strErrorMessage = "";
    private ErrorCloudApi ExceptionFromCloudApi = null;
    //Hold the results
    TimesheetSummaryItem TimesheetSummaryResultXX;

    //Constructor
    public TimesheetSummaryApprove() {
    }

    @Override
    protected void onPreExecute() {
        // Shows the progress bar for each request in the chain, since onPostExecute hides it
        // between requests.
        progressBarLayout.showProgressBar();
    }

    @Override
    protected Boolean doInBackground(String... args) {
        HttpsURLConnection urlConn = null;
        try {
            final String url = args[0];
            urlConn = RallanexUrlConnectionFactory.httpGet().getUrlConnection(url);
            //Connect
            urlConn.connect();
            //Get a response code from the httpUrlConn
            int statusCode = urlConn.getResponseCode();
            //If the statusCode is 200, then the data has been returned correctly, if not, then there is an error
            if (statusCode == HttpsURLConnection.HTTP_OK) {

                //Create a new inputStream object to pass into the reader, and the reader to read from the URL
                BufferedInputStream in = new BufferedInputStream(urlConn.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                //Set up GSON and convert the return JSON data to an object
                GsonBuilder gBuild = new GsonBuilder();
                gBuild.serializeNulls();
                gBuild.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                Gson gson = gBuild.create();
                CloudApi_CheckIsErrorObject CloudApi_CheckIsErrorObjectResult = validateErrorObjectExist(reader);
                try {
                    //If this is an error object, then retrieve the object from the cloud api
                    if (CloudApi_CheckIsErrorObjectResult.IsErrorObject) {
                        try {
                            ExceptionFromCloudApi = gson.fromJson(CloudApi_CheckIsErrorObjectResult.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                            }.getType());
                        } catch (Exception ex) {
                            ExceptionFromCloudApi = new ErrorCloudApi();
                            ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                            ExceptionFromCloudApi.status = 204;
                            ex.printStackTrace();
                        }
                    } else {
                        // The server answers with the updated row; its status is copied into the
                        // local row below.
                        TimesheetSummaryResultXX = gson.fromJson(CloudApi_CheckIsErrorObjectResult.StrJsonObject, new TypeToken<TimesheetSummaryItem>() {
                        }.getType());
                    }
                } catch (Exception ex) {
                }
                return true;
            }
        } catch (MalformedURLException exception) {
            exception.printStackTrace();
            strErrorMessage = "ERROR: " + exception.getMessage();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            strErrorMessage = "ERROR: " + e.getMessage();
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            strErrorMessage = "ERROR: " + ex.getMessage();
            return false;
        } finally {
            if (urlConn != null) {
                urlConn.disconnect();
            }
        }
        strErrorMessage = "There was a problem connecting to the server.";
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result) {
            //If there is an exception from the cloud, then retrieve the exception and display it
            if (ExceptionFromCloudApi != null) {
                progressBarLayout.hideProgressBar();
                if (ActivityUtil.isActivityNotAvailable(TimesheetSummary.this)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(TimesheetSummary.this);
                builder.setTitle("Error!");
                builder.setMessage(ExceptionFromCloudApi.message)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alert11 = builder.create();
                alert11.show();
                return;
            }

            // A 200 without a parsed row is reported, and the chain stops.
            if (TimesheetSummaryResultXX == null) {
                progressBarLayout.hideProgressBar();
                if (ActivityUtil.isActivityNotAvailable(TimesheetSummary.this)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(TimesheetSummary.this);
                builder.setTitle("Error!");
                builder.setMessage("There is a problem approving the timesheets...")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alert11 = builder.create();
                alert11.show();
                return;
            }
            UUID uidEmployeeUID = new UUID(0, 0);
            UUID uidManagerUID = new UUID(0, 0);
            // Frees the slot numbered by nProcessRunningNumber and splits that slot's key into
            // employee (first 36 characters) and manager (the rest). A parse failure leaves the
            // default UUID in place.
            switch (nProcessRunningNumber) {
                case 1:
                    _bApproveProcess1Running = false;
                    try {
                        uidEmployeeUID = UUID.fromString(_strEmployeeManagerUniqueIDProcess1.substring(0, 36));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        uidManagerUID = UUID.fromString(_strEmployeeManagerUniqueIDProcess1.substring(36));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case 2:
                    _bApproveProcess2Running = false;
                    try {
                        uidEmployeeUID = UUID.fromString(_strEmployeeManagerUniqueIDProcess2.substring(0, 36));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        uidManagerUID = UUID.fromString(_strEmployeeManagerUniqueIDProcess2.substring(36));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case 3:
                    _bApproveProcess3Running = false;
                    try {
                        uidEmployeeUID = UUID.fromString(_strEmployeeManagerUniqueIDProcess3.substring(0, 36));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        uidManagerUID = UUID.fromString(_strEmployeeManagerUniqueIDProcess3.substring(36));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case 4:
                    _bApproveProcess4Running = false;
                    try {
                        uidEmployeeUID = UUID.fromString(_strEmployeeManagerUniqueIDProcess4.substring(0, 36));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        uidManagerUID = UUID.fromString(_strEmployeeManagerUniqueIDProcess4.substring(36));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case 5:
                    _bApproveProcess5Running = false;
                    try {
                        uidEmployeeUID = UUID.fromString(_strEmployeeManagerUniqueIDProcess5.substring(0, 36));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        uidManagerUID = UUID.fromString(_strEmployeeManagerUniqueIDProcess5.substring(36));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
            }
            //Update the item that was just approved
            String strEmployeeName = "";
            // The local row is matched by employee UUID only. The first match is unticked and
            // takes the status the server returned.
            if (TimesheetSummaryResultXX != null && !TimesheetSummaryResultXX.getEmployeeUniqueID().equals(new UUID(0, 0))) {
                for (TimesheetSummaryItem item : TimesheetSummaryItemsSource) {
                    if (item.getEmployeeUniqueID().equals(TimesheetSummaryResultXX.getEmployeeUniqueID())) {
                        item.setIsSelected(false);
                        item.setTransactionSummaryStatus(TimesheetSummaryResultXX.getTransactionSummaryStatus());
                        strEmployeeName = item.getEmployeeName();
                        break;
                    }
                }
            } else {
                //Fall back to the employee and manager of the finished process
                if (!uidEmployeeUID.equals(new UUID(0, 0))) {
                    // Fallback that matches both employee and manager from the freed slot. The row
                    // is unticked and its status set to 0.
                    for (TimesheetSummaryItem item : TimesheetSummaryItemsSource) {
                        if (item.getEmployeeUniqueID().equals(uidEmployeeUID) && item.getManagerUniqueID().equals(uidManagerUID)) {
                            item.setIsSelected(false);
                            item.setTransactionSummaryStatus((short) 0);
                            strEmployeeName = item.getEmployeeName();
                            break;
                        }
                    }
                }
            }
            // Builds a suffix for the error text; for example, a row named "Sam Lee" gives " for
            // Sam Lee".
            if (strEmployeeName == null) {
                strEmployeeName = "";
            } else if (strEmployeeName.length() > 0) {
                strEmployeeName = " for " + strEmployeeName;
            }

            // A server error message is shown, and the chain pauses on the dialog. On OK the error
            // count rises and approval continues, unless more than 7 errors have been
            // acknowledged. Example: the 8th OK makes the count 8, so the list is only sorted.
            if (TimesheetSummaryResultXX != null && TimesheetSummaryResultXX.getErrorMessage() != null && TimesheetSummaryResultXX.getErrorMessage().length() > 0) {
                //Hide the progress bar to show the error
                progressBarLayout.hideProgressBar();
                if (ActivityUtil.isActivityNotAvailable(TimesheetSummary.this)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(TimesheetSummary.this);
                builder.setTitle("Error!");
                builder.setMessage(TimesheetSummaryResultXX.getErrorMessage() + strEmployeeName)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Counted only when the user dismisses the dialog, so each shown
                                // error counts once.
                                _nHasProcessingErrorsCount = _nHasProcessingErrorsCount + 1;
                                if (_nHasProcessingErrorsCount > 7) {
                                    SortTimesheetSummary();
                                    return;
                                }
                                ApproveSelectedEmployees();
                                SortTimesheetSummary();
                            }
                        });
                AlertDialog alert11 = builder.create();
                alert11.show();
                return;
            }
            if (TimesheetSummaryResultXX != null && !TimesheetSummaryResultXX.getEmployeeUniqueID().equals(new UUID(0, 0))) {
                for (TimesheetSummaryItem item : TimesheetSummaryItemsSource) {
                    if (item.getEmployeeUniqueID().equals(TimesheetSummaryResultXX.getEmployeeUniqueID())) {
                        TimesheetSummaryItem itemResult = TimesheetSummaryResultXX;
                        int nPosition = TimesheetSummaryItemsSource.indexOf(itemResult);
                        break;
                    }
                }


                // Resorts after each successful approval, so rows move as their status changes.
                SortTimesheetSummary();
                // The same error cap as the dialog path, checked before the next request.
                if (_nHasProcessingErrorsCount > 7) {
                    progressBarLayout.hideProgressBar();
                    SortTimesheetSummary();
                    return;
                }
                progressBarLayout.hideProgressBar();
                // Continues with the next selected row; when none is left,
                // ApproveSelectedEmployees sorts and stops.
                ApproveSelectedEmployees();
            } else {
                // The server returned no employee, so the chain ends here.
                progressBarLayout.hideProgressBar();
            }


        } else {
            // A network or non-200 failure shows the message and ends the chain; rows not yet sent
            // stay selected.
            progressBarLayout.hideProgressBar();
            if (ActivityUtil.isActivityNotAvailable(TimesheetSummary.this)) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(TimesheetSummary.this);
            builder.setTitle("Error!");
            builder.setMessage(strErrorMessage)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }
}

//A route for reviewing the selected timesheets
protected void cmd_ReviewAllSelected() {
    // A ticked row can be reviewed when its status is zero or more and neither 45 nor 60.
    // Ineligible ticked rows are unticked so ReviewSelectedEmployees leaves them out.
    _dTotalEmployeesSelected = 0;
    for (TimesheetSummaryItem item : TimesheetSummaryItemsSource) {
        if (item.isSelected()) {
            if (!item.getRowType().equals("T")) {
                if (item.getTransactionSummaryStatus() < 0
                        || item.getTransactionSummaryStatus() == 45
                        || item.getTransactionSummaryStatus() == 60) {
                    item.setIsSelected(false);
                } else {
                    _dTotalEmployeesSelected += 1;
                }
            }
        }
    }
    if (_dTotalEmployeesSelected == 0) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Nothing to review!");
        alertDialog.setMessage("You have not selected any timesheets to review")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        AlertDialog alertDialog2 = alertDialog.create();
        alertDialog2.show();
        return;
    }
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
    alertDialog.setTitle("Are you sure?");
    alertDialog.setMessage("Review all selected timesheets?");
    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            progressBarLayout.setProgressText("Reviewing the selected staff timesheets...");
            progressBarLayout.showProgressBar();
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The error count is reset inside the delayed runnable, just before the first
                    // batch is sent.
                    _nHasProcessingErrorsCount = 0;
                    ReviewSelectedEmployees();
                }
            }, 500);

        }
    });
    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    });
    AlertDialog alertDialog2 = alertDialog.create();
    alertDialog2.show();
}

/**
 * Sends the next batch of selected rows for review. TimesheetSummaryReview unticks the rows the
 * server reports and calls this again until none is selected.
 */
protected void ReviewSelectedEmployees() {
    int nTotalProcessCount = 0;
    String strTimesheetManagersToProcess = "";
    for (TimesheetSummaryItem item : TimesheetSummaryItemsSource) {
        if (item.isSelected()) {
            // Each key is employee UUID plus manager UUID followed by ";", the same pairing that
            // approval uses.
            strTimesheetManagersToProcess += item.getEmployeeUniqueID().toString() + item.getManagerUniqueID().toString() + ";";
            nTotalProcessCount += 1;
        }
        //Send at most 6 timesheets per request
        if (nTotalProcessCount > 5) {
            break;
        }
    }
    // A second pass counts every selected row, not just those in this batch, to decide whether the
    // chain is finished.
    int nTimesheetsSelected = 0;
    for (TimesheetSummaryItem item : TimesheetSummaryItemsSource) {
        if (item.isSelected()) {
            nTimesheetsSelected = nTimesheetsSelected + 1;
        }
    }
    // Nothing selected ends the chain: the list is resorted and the progress bar hidden.
    if (nTimesheetsSelected == 0) {
        SortTimesheetSummary();
        progressBarLayout.hideProgressBar();
        return;
    }
    // The batch is sent as one ";"-separated query parameter.
    String strWebEndPoint = ApiBase.API_Timesheets_TimesheetSummaryReview() + "strSession=" + Session.SessionID +
            "&strTimesheetsToReview=" + strTimesheetManagersToProcess +
            "&dtViewingStart=" + dtViewingStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd")) +
            "&dtViewingEnd=" + dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd")) +
            "&clone=1";
    final String url = strWebEndPoint;

    TimesheetSummaryReview spsearch = new TimesheetSummaryReview();
    spsearch.execute(url);
}

/**
 * Sends one review batch with a GET and reads a generic result whose resultText lists the reviewed
 * employee UUIDs. Matching rows are unticked before the next batch is requested.
 */
public class TimesheetSummaryReview extends AsyncTask<String, Void, Boolean> {
    //Hold the messages
    private String strErrorMessage = "";
    private ErrorCloudApi ExceptionFromCloudApi = null;

    /**
     * Holds errorMessage and resultText from the server; null when the body failed to parse.
     */
    private CloudApi_spGeneric spGeneric;

    //Constructor
    public TimesheetSummaryReview() {
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Boolean doInBackground(String... args) {
        HttpsURLConnection urlConn = null;
        try {
            final String url = args[0];
            urlConn = RallanexUrlConnectionFactory.httpGet().getUrlConnection(url);
            //Connect
            urlConn.connect();
            //Get a response code from the httpUrlConn
            int statusCode = urlConn.getResponseCode();
            //If the statusCode is 200, then the data has been returned correctly, if not, then there is an error
            if (statusCode == HttpsURLConnection.HTTP_OK) {

                //Create a new inputStream object to pass into the reader, and the reader to read from the URL
                BufferedInputStream in = new BufferedInputStream(urlConn.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                //Set up GSON and convert the return JSON data to an object
                GsonBuilder gBuild = new GsonBuilder();
                gBuild.serializeNulls();
                gBuild.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                Gson gson = gBuild.create();
                CloudApi_CheckIsErrorObject CloudApi_CheckIsErrorObjectResult = validateErrorObjectExist(reader);
                try {
                    //If this is an error object, then retrieve the object from the cloud api
                    if (CloudApi_CheckIsErrorObjectResult.IsErrorObject) {
                        try {
                            ExceptionFromCloudApi = gson.fromJson(CloudApi_CheckIsErrorObjectResult.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                            }.getType());
                        } catch (Exception ex) {
                            ExceptionFromCloudApi = new ErrorCloudApi();
                            ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                            ExceptionFromCloudApi.status = 204;
                            ex.printStackTrace();
                        }
                    } else {
                        spGeneric = gson.fromJson(CloudApi_CheckIsErrorObjectResult.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                        }.getType());
                    }
                } catch (Exception ex) {
                }
                return true;
            }


        } catch (MalformedURLException exception) {
            exception.printStackTrace();
            strErrorMessage = "ERROR: " + exception.getMessage();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            strErrorMessage = "ERROR: " + e.getMessage();
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            strErrorMessage = "ERROR: " + ex.getMessage();
            return false;
        } finally {
            if (urlConn != null) {
                urlConn.disconnect();
            }
        }

        strErrorMessage = "There was a problem connecting to the server.";
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result) {
            //If there is an exception from the cloud, then retrieve the exception and display it
            if (ExceptionFromCloudApi != null) {
                //Hide the progress bar to show the error
                progressBarLayout.hideProgressBar();
                if (ActivityUtil.isActivityNotAvailable(TimesheetSummary.this)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(TimesheetSummary.this);
                builder.setTitle("Error!");
                builder.setMessage(ExceptionFromCloudApi.message)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alert11 = builder.create();
                alert11.show();
                return;
            }

            // A missing result stops the chain. Pressing OK still resorts the list so the buttons
            // match the selection.
            if (spGeneric == null) {
                //Hide the progress bar to show the error
                progressBarLayout.hideProgressBar();
                if (ActivityUtil.isActivityNotAvailable(TimesheetSummary.this)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(TimesheetSummary.this);
                builder.setTitle("Error!");
                builder.setMessage("There is a problem reviewing the timesheets...")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                SortTimesheetSummary();
                            }
                        });
                AlertDialog alert11 = builder.create();
                alert11.show();
                return;
            }
            // A non-empty server message stops the chain; OK resorts the list.
            if (spGeneric.errorMessage.length() > 0) {
                //Hide the progress bar to show the error
                progressBarLayout.hideProgressBar();
                if (ActivityUtil.isActivityNotAvailable(TimesheetSummary.this)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(TimesheetSummary.this);
                builder.setTitle("Error!");
                builder.setMessage(spGeneric.errorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                SortTimesheetSummary();
                            }
                        });
                AlertDialog alert11 = builder.create();
                alert11.show();
                return;
            }
            // resultText is ";"-separated. Pieces that are not UUIDs, such as an empty piece, are
            // skipped.
            String[] strReviewedTimesheets = spGeneric.resultText.split(";");
            for (String strItem : strReviewedTimesheets) {
                UUID uidEmployeeUniqueIDCompare;
                try {
                    uidEmployeeUniqueIDCompare = UUID.fromString(strItem);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    continue;
                }
                // Only the first row of each employee is unticked and set to status 0 locally; the
                // server's own status is not read back.
                for (TimesheetSummaryItem item : TimesheetSummaryItemsSource) {
                    if (item.getEmployeeUniqueID().equals(uidEmployeeUniqueIDCompare)) {
                        item.setIsSelected(false);
                        item.setTransactionSummaryStatus((short) 0);
                        break;
                    }
                }
            }
            // Requests the next batch; rows unticked above are no longer part of it.
            ReviewSelectedEmployees();

        } else {
            //Hide the progress bar to show the error
            progressBarLayout.hideProgressBar();
            if (ActivityUtil.isActivityNotAvailable(TimesheetSummary.this)) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(TimesheetSummary.this);
            builder.setTitle("Error!");
            builder.setMessage(strErrorMessage)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }
}
//endregion

//region LOCAL ROUTINES
// *******************************************************************************
// LOCAL ROUTINES
// *******************************************************************************
@Override
public void onCreate(Bundle savedInstanceState) {
    // Order matters: the binding and progressBarLayout must exist before Initialize, because
    // RefreshOrder uses both, and BindingControls must run first so the filter spinner is bound.
    super.onCreate(savedInstanceState);
    //Get the user interface object mapping
    binding = DataBindingUtil.setContentView(this, R.layout.timesheet_timesheet_summary);
    // Assigns the inherited dialog field; the load steps in this class use progressBarLayout
    // instead.
    loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
    progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
    // The progress overlay is attached to the window's decor view so it can cover the whole
    // screen.
    progressBarLayout.initialize((ViewGroup) this.getWindow().getDecorView());
    // Set the current class object 'binding' variable to this one
    binding.setTimesheetsummary(this);

    // Logs a page view under the name that getPageName returns.
    EventStatistic.getInstance(this).logPageViewEvent(getPageName());
    //Call the function to assign the bindings and declarations of the controls in this class file
    BindingControls();
    //Set the title to indicate the currnet department tab that is selected
    setTvNavigationDepartmentName();
    // Starts the step machine at INITALISE.
    Initialize();
}

/**
 * On returning to this activity it finishes and relaunches itself with the same intent, so the
 * data is always loaded again from scratch.
 */
@Override
public void onRestart() {
    super.onRestart();
    finish();
    startActivity(getIntent());
}

//Hide the keyboard when a touch ends outside the focused EditText
@Override
public boolean dispatchTouchEvent(MotionEvent event) {

    View v = getCurrentFocus();
    // Acts only on up or move events while an EditText has focus; views whose class is in
    // android.webkit are left alone.
    if (v != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
        int scrcoords[] = new int[2];
        v.getLocationOnScreen(scrcoords);
        // Converts the raw screen point into the view's parent coordinates so it can be compared
        // with getLeft and getRight. Example: view at screen x 100, left 20, right 220, touch at
        // raw x 350 gives 350 + 20 - 100 = 270 > 220, which is outside, so the keyboard is hidden.
        float x = event.getRawX() + v.getLeft() - scrcoords[0];
        float y = event.getRawY() + v.getTop() - scrcoords[1];


        if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The decor view's window token is used, so the keyboard is hidden whatever view holds
            // focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
    }
    // The event is always passed on, so the touch is still delivered after the keyboard is hidden.
    return super.dispatchTouchEvent(event);
}

public void Initialize() {
    RefreshOrder(REFRESH_ORDER.INITALISE);
}

/**
 * Recomputes both action flags from the current selection. The approve test uses status 30 in
 * every mode, while cmd_ApproveAllSelected uses the mode's own target.
 */
private void ShowControls() {
    CanApproveSubmitTimesheetSummary.set(false);
    for (TimesheetSummaryItem item : TimesheetSummaryItemsSource) {
        if (CanApproveSubmitTimesheetSummary.get()) {
            break;
        }
        if (item.isSelected()) {
            if (!item.getRowType().equals("T")) {
                // Example: a ticked row at status 25 enables approval for everyone; a ticked row
                // at 30 enables it for nobody.
                if (item.getTransactionSummaryStatus() < 30
                        || (item.getTransactionSummaryStatus() == 25 && Class_Security.SecurityIsPayrollProcessor())) {
                    CanApproveSubmitTimesheetSummary.set(true);
                    break;
                }
            }
        }
    }
    CanReviewTimesheetSummary.set(false);
    //Only the first selected row decides whether reviewing is possible
    for (TimesheetSummaryItem item : TimesheetSummaryItemsSource) {
        if (item.isSelected()) {
            if (!item.getRowType().equals("T")) {
                // Example: if the first ticked row has status 45, review stays off even when later
                // ticked rows are eligible.
                if (item.getTransactionSummaryStatus() >= 0
                        && item.getTransactionSummaryStatus() != 45
                        && item.getTransactionSummaryStatus() != 60) {
                    CanReviewTimesheetSummary.set(true);
                }
                break;
            }
        }
    }
}

//Populates the TimesheetSummaryItemAdapter object and refreshes the TimesheetSummaryItem listview
public void SetListViewTimesheetSummaryItem() {
    // The adapter gets its own empty list. Rows come in through adapter.add in
    // TimesheetSummaryQuery, not from TimesheetSummaryItemsSource directly.
    adapter = new TimesheetSummaryItemAdapter(this, R.layout.timesheet_timesheet_summary_item, new ObservableArrayList<TimesheetSummaryItem>());
    //Set up a new TimesheetSummaryItem ListView and set the adapter to the one declared above
    listViewTimesheetSummaryItem = findViewById(R.id.listViewTimesheetSummaryItem);
    listViewTimesheetSummaryItem.setAdapter(adapter);
    //Set the choice mode of the items to 'multiple' so that more than one item can be selected at a time
    listViewTimesheetSummaryItem.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    listViewTimesheetSummaryItem.setOnScrollListener(new AbsListView.OnScrollListener() {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Index just past the last visible row; it equals totalItemCount when the bottom row
            // is on screen.
            int nLastItem = firstVisibleItem + visibleItemCount;
            //Do not load the next page while a query is still running
            if (TimesheetSummaryQuery != null) {
                if (TimesheetSummaryQuery.getStatus() != AsyncTask.Status.FINISHED) {
                    return;
                }
            }
            // A page of fewer than 80 rows means there are no more pages, so scrolling stops
            // requesting them.
            if (TimesheetSummaryItemsSource != null && TimesheetSummaryItemsSource.size() >= 80) {
                //When we have reached the bottom
                if (nLastItem == totalItemCount) {
                    // PageNumber is not reset here. Reloading from INITALISE starts again at
                    // page 0.
                    PageNumber = PageNumber + 1;
                    // Scrolling to the bottom asks for the next page; TimesheetSummaryQuery
                    // appends its rows to the adapter.
                    LoadTimesheetSummaryQuery();
                }
            }

        }

        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    });

}

//Assign the bindings and declarations of the controls in this class file
public void BindingControls() {
    // The list lookup here is repeated in SetListViewTimesheetSummaryItem, which also configures
    // it.
    listViewTimesheetSummaryItem = (ListView) findViewById(R.id.listViewTimesheetSummaryItem);
    spReportFiltersLabelsSource = (MaterialSpinner) findViewById(R.id.spReportFiltersLabelsSource);
    // The header checkbox uses the field listener so it ticks and unticks every eligible row at
    // once.
    binding.cbTimesheetSummaryHeaderSelection.setOnCheckedChangeListener(onChangeCheckedAllTimeSheetSummaryItems);
}

/**
 * Sorts twice with stable sorts: first by row type, then by status, so rows end up ordered by
 * status with row type breaking ties. Example: (B,30),(A,30),(C,10) gives A30, B30, C10 after the
 * first sort, then C10, A30, B30.
 */
protected void SortTimesheetSummary() {

    // region Sort the list by the row type (ascending).
    Comparator<TimesheetSummaryItem> alphabeticalComparator = new Comparator<TimesheetSummaryItem>() {
        @Override
        public int compare(TimesheetSummaryItem lhs, TimesheetSummaryItem rhs) {
            String strLhs = lhs.getRowType();
            String strRhs = rhs.getRowType();
            return strLhs.compareTo(strRhs);
        }
    };

    // The backing list and the adapter's own list are separate, so each is sorted on its own.
    Collections.sort(TimesheetSummaryItemsSource, alphabeticalComparator);
    adapter.sort(alphabeticalComparator);
    //endregion

    //region Sort the list by the status (ascending).
    Comparator<TimesheetSummaryItem> statusComparator = new Comparator<TimesheetSummaryItem>() {
        @Override
        public int compare(TimesheetSummaryItem lhs, TimesheetSummaryItem rhs) {
            Short nLhs = lhs.getTransactionSummaryStatus();
            Short nRhs = rhs.getTransactionSummaryStatus();
            // Short.compareTo orders statuses numerically, lowest first.
            return nLhs.compareTo(nRhs);
        }
    };

    Collections.sort(TimesheetSummaryItemsSource, statusComparator);
    adapter.sort(statusComparator);
    // Redraws the rows and, through ShowControls, updates the action buttons.
    adapter.notifyDataSetChanged();
    ShowControls();
    //endregion

}

private void cmd_TimesheetNavigateOppPane() {
    TimesheetSummaryItem navigateTo = getSelectedTimesheetSummary();
    if (navigateTo == null) {
        return;
    }
}

private void cmd_TimesheetNavigate() {
    TimesheetSummaryItem navigateTo = getSelectedTimesheetSummary();
    if (navigateTo == null) {
        return;
    }
}

/**
 * Opened by a tap on a row's name. It copies the row's employee and manager into the inherited
 * fields, may switch the session manager, and then opens the Timesheet screen.
 */
private void TimesheetNavigate(TimesheetSummaryItem navigateTo) {
    if (navigateTo == null) {
        return;
    }

    SelectedTimesheetSummary = navigateTo;
    progressBarLayout.setProgressText("Navigating to timesheets...");
    progressBarLayout.showProgressBar();

    // Compares the manager UUIDs as strings before ManagerUniqueID is overwritten below.
    boolean bChangeManager = (ManagerUniqueID.toString().compareTo(SelectedTimesheetSummary.getManagerUniqueID().toString()) != 0);
    EmployeeReferenceNo = SelectedTimesheetSummary.getEmployeeReferenceNo();
    EmployeeUniqueID = SelectedTimesheetSummary.getEmployeeUniqueID();
    EmployeeName = SelectedTimesheetSummary.getEmployeeName();
    ManagerUniqueID = SelectedTimesheetSummary.getManagerUniqueID();
    ManagerName = SelectedTimesheetSummary.getManagerName();
    ManagerSwitches = SelectedTimesheetSummary.getManagerSwitches();
    ManagerTimeZone = SelectedTimesheetSummary.getManagerTimeZone();
    // Pushes the fields set above into the session through the base class.
    super.UpdateSessionFields();
    if (bChangeManager) {
        Model_spManagerCombo itemSelected = null;
        // Looks for the manager entry whose UUID equals the session's default manager and whose
        // access role sorts after "AEU" as a string.
        for (Model_spManagerCombo manager : Session.ManagerItemsSource) {
            if (manager.managerUniqueID.equals(Session.NavigationDetails.guidSelectedManagerUIDDefault)
                    && manager.userAccessRole.compareTo("AEU") > 0
            ) {
                itemSelected = manager;
                break;
            }
        }
        if (itemSelected != null) {
            Session.ManagerUniqueIDClone0 = itemSelected.managerUniqueID;
            Session.ManagerNameClone0 = itemSelected.managerName;
            Session.ManagerSwitchesClone0 = itemSelected.managerSwitches;
            Session.ManagerTimeZoneClone0 = itemSelected.managerTimeZone;
            Session.Week1Date = itemSelected.week1Date;

            Session.NavigationDetails.guidSelectedManagerUIDDefault = itemSelected.managerUniqueID;
            Session.NavigationDetails.strSelectedManagerNameDefault = itemSelected.managerName;
            Session.NavigationDetails.strSelectedManagerSwitchesDefault = itemSelected.managerSwitches;
            Session.NavigationDetails.strSelectedManagerTimeZoneDefault = itemSelected.managerTimeZone;
            Session.NavigationDetails.dtCustomerBaseRosterWeek1 = itemSelected.week1Date;
            Session.CustomerStartDOWClone0 = itemSelected.customerStartDOW;
            Session.NavigationDetails.nCustomerStartDOWDefault = itemSelected.customerStartDOW;
            Session.PayFrequencyClone0 = itemSelected.payFrequency;
            Session.NavigationDetails.payFrequency = itemSelected.payFrequency;

            // "Fortnightly" sets a 14-day period, any value other than "Weekly" sets 7, and
            // "Weekly" leaves the period as it was.
            if (Session.PayFrequencyClone0.equals("Fortnightly")) {
                Session.ViewingPeriodClone0 = 14;
                Session.NavigationDetails.nViewingPeriodDefault = 14;
            } else if (!Session.PayFrequencyClone0.equals("Weekly")) {
                Session.ViewingPeriodClone0 = 7;
                Session.NavigationDetails.nViewingPeriodDefault = 7;
            }

            // The "-TIW-" customer switch forces a weekly pay frequency and a default period of 7;
            // ViewingPeriodClone0 is not changed here.
            if (Session.NavigationDetails.strCustomerSwitches.contains("-TIW-")) {
                Session.NavigationDetails.payFrequency = "Weekly";
                Session.NavigationDetails.nViewingPeriodDefault = 7;
                Session.PayFrequencyClone0 = "Weekly";
            }
            //Assign the manager details query
            String strWebEndPoint = ApiBase.API_Navigation_SetSelectedManager() + "strSession=" + Session.SessionID +
                    "&strUID=" + itemSelected.uid.toString() +
                    "&strManagerUniqueID=" + itemSelected.managerUniqueID.toString() +
                    "&strUserAccessRole=" + itemSelected.userAccessRole +
                    "&clone=1";
            // Tells the server about the new manager in the background, without waiting for the
            // reply.
            StaffBaseTab.SetSelectedManager spsearch = new SetSelectedManager();
            spsearch.execute(strWebEndPoint);

            // cmd_Back reads this flag to go to the home menu instead of simply going back.
            Session.IsManagerChanged = true;
        }
    }

    final Handler handler = new Handler(Looper.getMainLooper());
    // After 500 ms the Timesheet screen opens. CLEAR_TOP with SINGLE_TOP reuses an existing
    // Timesheet instance in the task and closes the activities above it.
    handler.postDelayed(new Runnable() {
        @Override
        public void run() {
            progressBarLayout.hideProgressBar();
            Intent in = new Intent(getApplicationContext(), Timesheet.class);
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(in);
        }
    }, 500);
}

/**
 * Returns false only when the manager switches lack "-PA-" and the given end date is after now.
 * Example: an end date of tomorrow without "-PA-" blocks approval; a null date allows it.
 */
protected boolean CanApproveInAdvance(final DateTime dtViewingEndDateAdvanceCheck) {
    if (ManagerSwitches.contains("-PA-") || dtViewingEndDateAdvanceCheck == null) {
        return true;
    } else if (dtViewingEndDateAdvanceCheck.isAfterNow()) {
        return false;
    }
    return true;
}

protected void cmd_ToggleSelection() {

}

/**
 * Flips the flag, saves it under the same key that INITALISE reads (mode 0 is MODE_PRIVATE), and
 * reloads from page 0.
 */
protected void cmd_ExcludeLinkedStaffToggle() {
    ExcludeLinkedStaff.set(!ExcludeLinkedStaff.get());

    SharedPreferences prefs = getSharedPreferences("RallanexSettings", 0);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("TSSummaryExcludeLinkedStaff", ExcludeLinkedStaff.get());
    editor.commit();
    RefreshOrder(REFRESH_ORDER.INITALISE);
}

/**
 * After a manager change the user goes to the home menu and the flag is cleared; otherwise normal
 * back navigation applies.
 */
public void cmd_Back() {
    if (Session.IsManagerChanged) {
        Session.IsManagerChanged = false;
        startActivity(new Intent(getApplicationContext(), Home_Menu.class));
        return;
    }

    onBackPressed();
}

private void SetColumnHeaders() {
    String strColumnHeaderText = "";

    // Reads Session.ColumnHeaders entries 0 to 8 for COL1 to COL9, so the array needs at least
    // nine entries once it is non-empty.
    if (Session.ColumnHeaders != null && Session.ColumnHeaders.length > 0) {
        for (int nColNo = DGCOLS.COL1; nColNo <= DGCOLS.COL9; nColNo++) {
            strColumnHeaderText = Session.ColumnHeaders[nColNo - DGCOLS.COL1]._strColAbbreviation;
            switch (nColNo) {
                case DGCOLS.COL1:
                    ColumnHeader1.set(strColumnHeaderText);
                    break;
                case DGCOLS.COL2:
                    ColumnHeader2.set(strColumnHeaderText);
                    break;
                case DGCOLS.COL3:
                    ColumnHeader3.set(strColumnHeaderText);
                    break;
                case DGCOLS.COL4:
                    ColumnHeader4.set(strColumnHeaderText);
                    break;
                case DGCOLS.COL5:
                    ColumnHeader5.set(strColumnHeaderText);
                    break;
                case DGCOLS.COL6:
                    ColumnHeader6.set(strColumnHeaderText);
                    break;
                case DGCOLS.COL7:
                    ColumnHeader7.set(strColumnHeaderText);
                    break;
                case DGCOLS.COL8:
                    ColumnHeader8.set(strColumnHeaderText);
                    break;
                case DGCOLS.COL9:
                    ColumnHeader9.set(strColumnHeaderText);
                    break;
            }
        }
    }

    // Day headers start at dtViewingStart and step one day at a time, in the form "Mon 03". All 14
    // are always set, and SetColumnVisibility hides days 8 to 14 unless the period is 14 days.
    DateTime dtCurrentDate = dtViewingStart;
    for (int nDayNumber = 15; nDayNumber <= 28; nDayNumber++) {
        String strDate = dtCurrentDate.toString(DateTimeFormat.forPattern("E dd"));
        if (nDayNumber == 15) {
            ColumnHeaderDay1.set(strDate);
        } else if (nDayNumber == 16) {
            ColumnHeaderDay2.set(strDate);
        } else if (nDayNumber == 17) {
            ColumnHeaderDay3.set(strDate);
        } else if (nDayNumber == 18) {
            ColumnHeaderDay4.set(strDate);
        } else if (nDayNumber == 19) {
            ColumnHeaderDay5.set(strDate);
        } else if (nDayNumber == 20) {
            ColumnHeaderDay6.set(strDate);
        } else if (nDayNumber == 21) {
            ColumnHeaderDay7.set(strDate);
        } else if (nDayNumber == 22) {
            ColumnHeaderDay8.set(strDate);
        } else if (nDayNumber == 23) {
            ColumnHeaderDay9.set(strDate);
        } else if (nDayNumber == 24) {
            ColumnHeaderDay10.set(strDate);
        } else if (nDayNumber == 25) {
            ColumnHeaderDay11.set(strDate);
        } else if (nDayNumber == 26) {
            ColumnHeaderDay12.set(strDate);
        } else if (nDayNumber == 27) {
            ColumnHeaderDay13.set(strDate);
        } else if (nDayNumber == 28) {
            ColumnHeaderDay14.set(strDate);
        }
        dtCurrentDate = dtCurrentDate.plusDays(1);
    }
}

/**
 * Turns column flags on from the loaded rows. Nothing here turns a time-category or allowance flag
 * off again, and INITALISE does not reset them, so a column shown once stays shown for this
 * activity.
 */
public void SetColumnVisibility() {
    //Show a time category column once any row has a value in it
    if (TimesheetSummaryItemsSource != null) {
        for (TimesheetSummaryItem item : TimesheetSummaryItemsSource) {
            if (!ColumnIsVisible1.get()) {
                // compareTo treats 0.00 and 0 as equal, unlike BigDecimal.equals, so zero in any
                // scale keeps the column hidden. The totals row is checked too.
                ColumnIsVisible1.set(item.getTimeCat1Duration().compareTo(BigDecimal.valueOf(0)) != 0);
            }
            if (!ColumnIsVisible2.get()) {
                ColumnIsVisible2.set(item.getTimeCat2Duration().compareTo(BigDecimal.valueOf(0)) != 0);
            }
            if (!ColumnIsVisible3.get()) {
                ColumnIsVisible3.set(item.getTimeCat3Duration().compareTo(BigDecimal.valueOf(0)) != 0);
            }
            if (!ColumnIsVisible4.get()) {
                ColumnIsVisible4.set(item.getTimeCat4Duration().compareTo(BigDecimal.valueOf(0)) != 0);
            }
            if (!ColumnIsVisible5.get()) {
                ColumnIsVisible5.set(item.getTimeCat5Duration().compareTo(BigDecimal.valueOf(0)) != 0);
            }
            if (!ColumnIsVisible6.get()) {
                ColumnIsVisible6.set(item.getTimeCat6Duration().compareTo(BigDecimal.valueOf(0)) != 0);
            }
            if (!ColumnIsVisible7.get()) {
                ColumnIsVisible7.set(item.getTimeCat7Duration().compareTo(BigDecimal.valueOf(0)) != 0);
            }
            if (!ColumnIsVisible8.get()) {
                ColumnIsVisible8.set(item.getTimeCat8Duration().compareTo(BigDecimal.valueOf(0)) != 0);
            }
            if (!ColumnIsVisible9.get()) {
                ColumnIsVisible9.set(item.getTimeCat9Duration().compareTo(BigDecimal.valueOf(0)) != 0);
            }
            if (!ColumnAllowanceIsVisible.get()) {
                // The allowances column appears when any row has a non-empty allowances string.
                ColumnAllowanceIsVisible.set(item.getAllowances().length() > 0);
            }
        }
    }
    //Hide the checkbox selection column in read-only mode
    if (IsReadOnly.get()) {
        // Read-only mode hides the tick column; getView then leaves every row checkbox GONE.
        ColumnIsSelectedIsVisible.set(false);
    }


    //Days 8 to 14 are only shown for a 14 day viewing period
    if (Session.NavigationDetails.nViewingPeriodDefault == 14) {
        // Days 8 to 14 are shown only when the session's default period is 14, and hidden for any
        // other value.
        ColumnDayIsVisible8.set(true);
        ColumnDayIsVisible9.set(true);
        ColumnDayIsVisible10.set(true);
        ColumnDayIsVisible11.set(true);
        ColumnDayIsVisible12.set(true);
        ColumnDayIsVisible13.set(true);
        ColumnDayIsVisible14.set(true);
    } else {
        ColumnDayIsVisible8.set(false);
        ColumnDayIsVisible9.set(false);
        ColumnDayIsVisible10.set(false);
        ColumnDayIsVisible11.set(false);
        ColumnDayIsVisible12.set(false);
        ColumnDayIsVisible13.set(false);
        ColumnDayIsVisible14.set(false);
    }
    //Hide department column when the selected department filter is 'ALL'
    if (SelectedReportFilterLabel != null && SelectedReportFilterLabel.getReportFilterUID().equals(new UUID(0, 0))) {
        ColumnDepartmentIsVisible.set(false);
    }
}
//endregion

//region UI BINDINGS
// *******************************************************************************
// UI BINDINGS
// *******************************************************************************
public int SelectedTimesheetSummaryItemIndex;
//The columns table header
public ObservableField<String> ColumnHeader1 = new ObservableField<>("");
public ObservableField<String> ColumnHeader2 = new ObservableField<>("");
public ObservableField<String> ColumnHeader3 = new ObservableField<>("");
public ObservableField<String> ColumnHeader4 = new ObservableField<>("");
public ObservableField<String> ColumnHeader5 = new ObservableField<>("");
public ObservableField<String> ColumnHeader6 = new ObservableField<>("");
public ObservableField<String> ColumnHeader7 = new ObservableField<>("");
public ObservableField<String> ColumnHeader8 = new ObservableField<>("");
public ObservableField<String> ColumnHeader9 = new ObservableField<>("");

//The daily columns table header
public ObservableField<String> ColumnHeaderDay1 = new ObservableField<>("");
public ObservableField<String> ColumnHeaderDay2 = new ObservableField<>("");
public ObservableField<String> ColumnHeaderDay3 = new ObservableField<>("");
public ObservableField<String> ColumnHeaderDay4 = new ObservableField<>("");
public ObservableField<String> ColumnHeaderDay5 = new ObservableField<>("");
public ObservableField<String> ColumnHeaderDay6 = new ObservableField<>("");
public ObservableField<String> ColumnHeaderDay7 = new ObservableField<>("");
public ObservableField<String> ColumnHeaderDay8 = new ObservableField<>("");
public ObservableField<String> ColumnHeaderDay9 = new ObservableField<>("");
public ObservableField<String> ColumnHeaderDay10 = new ObservableField<>("");
public ObservableField<String> ColumnHeaderDay11 = new ObservableField<>("");
public ObservableField<String> ColumnHeaderDay12 = new ObservableField<>("");
public ObservableField<String> ColumnHeaderDay13 = new ObservableField<>("");
public ObservableField<String> ColumnHeaderDay14 = new ObservableField<>("");

//Table columns visibility
public ObservableBoolean ColumnIsVisible1 = new ObservableBoolean(false);
public ObservableBoolean ColumnIsVisible2 = new ObservableBoolean(false);
public ObservableBoolean ColumnIsVisible3 = new ObservableBoolean(false);
public ObservableBoolean ColumnIsVisible4 = new ObservableBoolean(false);
public ObservableBoolean ColumnIsVisible5 = new ObservableBoolean(false);
public ObservableBoolean ColumnIsVisible6 = new ObservableBoolean(false);
public ObservableBoolean ColumnIsVisible7 = new ObservableBoolean(false);
public ObservableBoolean ColumnIsVisible8 = new ObservableBoolean(false);
public ObservableBoolean ColumnIsVisible9 = new ObservableBoolean(false);

//Daily table columns visibility
public ObservableBoolean ColumnDayIsVisible8 = new ObservableBoolean(false);
public ObservableBoolean ColumnDayIsVisible9 = new ObservableBoolean(false);
public ObservableBoolean ColumnDayIsVisible10 = new ObservableBoolean(false);
public ObservableBoolean ColumnDayIsVisible11 = new ObservableBoolean(false);
public ObservableBoolean ColumnDayIsVisible12 = new ObservableBoolean(false);
public ObservableBoolean ColumnDayIsVisible13 = new ObservableBoolean(false);
public ObservableBoolean ColumnDayIsVisible14 = new ObservableBoolean(false);

/**
 * getView checks this before showing a row checkbox.
 */
public ObservableBoolean ColumnIsSelectedIsVisible = new ObservableBoolean(true);
/**
 * getView shows the manager name column only while this is true.
 */
public ObservableBoolean ColumnDepartmentIsVisible = new ObservableBoolean(true);
public ObservableBoolean ColumnAllowanceIsVisible = new ObservableBoolean(false);
public ObservableField<String> TimesheetSummaryRecordsMessage = new ObservableField<>("Loading the staff timesheets. Please wait...");

/**
 * Reset to false on every INITALISE, so the header tick starts cleared after a reload.
 */
public ObservableBoolean IsHeaderSelectionChecked = new ObservableBoolean(false);

/**
 * Sent with every summary and approval request; its value is saved under
 * TSSummaryExcludeLinkedStaff.
 */
public ObservableBoolean ExcludeLinkedStaff = new ObservableBoolean(false);

/**
 * Footer values, copied as strings from the totals row of the latest page.
 */
public ObservableField<String> TotalColumnTotal = new ObservableField<>("");
public ObservableField<String> TotalColumn1 = new ObservableField<>("");
public ObservableField<String> TotalColumn2 = new ObservableField<>("");
public ObservableField<String> TotalColumn3 = new ObservableField<>("");
public ObservableField<String> TotalColumn4 = new ObservableField<>("");
public ObservableField<String> TotalColumn5 = new ObservableField<>("");
public ObservableField<String> TotalColumn6 = new ObservableField<>("");
public ObservableField<String> TotalColumn7 = new ObservableField<>("");
public ObservableField<String> TotalColumn8 = new ObservableField<>("");
public ObservableField<String> TotalColumn9 = new ObservableField<>("");
public ObservableField<String> TotalColumnRoster = new ObservableField<>("");
public ObservableField<String> TotalColumnVariance = new ObservableField<>("");
public ObservableField<String> TotalColumnAllowance = new ObservableField<>("");
/**
 * Looked up again each time a totals row is applied, and then recoloured by variance.
 */
TextView tvTimesheetSummaryVarianceFooter;

public ObservableField<String> TotalColumnDay1 = new ObservableField<>("");
public ObservableField<String> TotalColumnDay2 = new ObservableField<>("");
public ObservableField<String> TotalColumnDay3 = new ObservableField<>("");
public ObservableField<String> TotalColumnDay4 = new ObservableField<>("");
public ObservableField<String> TotalColumnDay5 = new ObservableField<>("");
public ObservableField<String> TotalColumnDay6 = new ObservableField<>("");
public ObservableField<String> TotalColumnDay7 = new ObservableField<>("");
public ObservableField<String> TotalColumnDay8 = new ObservableField<>("");
public ObservableField<String> TotalColumnDay9 = new ObservableField<>("");
public ObservableField<String> TotalColumnDay10 = new ObservableField<>("");
public ObservableField<String> TotalColumnDay11 = new ObservableField<>("");
public ObservableField<String> TotalColumnDay12 = new ObservableField<>("");
public ObservableField<String> TotalColumnDay13 = new ObservableField<>("");
public ObservableField<String> TotalColumnDay14 = new ObservableField<>("");

/**
 * Zero-based page index sent with the summary query. INITALISE resets it and the scroll listener
 * increments it.
 */
public int PageNumber = 0;

//Work group has approval access
public ObservableBoolean HasApprovalAccess = new ObservableBoolean(false);
/**
 * Maintained by ShowControls from the current selection.
 */
public ObservableBoolean CanApproveSubmitTimesheetSummary = new ObservableBoolean(false);
public ObservableBoolean CanReviewTimesheetSummary = new ObservableBoolean(false);
/**
 * Starts true and is replaced from security on every INITALISE.
 */
public ObservableBoolean IsReadOnly = new ObservableBoolean(true);
public ObservableBoolean IsApprovalLevel1Only = new ObservableBoolean(false);
//When selected the approval button changes to 'Submit Selected'
public ObservableBoolean IsSubmitOnly = new ObservableBoolean(false);
private ObservableField<String> ApproveButtonText = new ObservableField<>("Approve Selected");
/**
 * Two-line period label set by the date picker and by each summary request.
 */
public ObservableField<String> DatePeriodSelected = new ObservableField<>("");
//Control for the number of process running for the approval
public int nProcessRunningNumber = 1;
// *******************************************************************************
//endregion

//region ListView TimesheetSummaryItemAdapter
// *******************************************************************************
// TimesheetSummaryItemAdapter
// *******************************************************************************
protected static class ViewHolder {
    private TextView mItemName;
    private CheckBox mItemSeleted;
}

//endregion

//region OVERRIDE ROUTINES
@Override
public String getPageName() {
    // Page name used for the page-view event logged in onCreate.
    return "pg_timesheet_summary";
}


/**
 * Draws one summary row per item. The view fields below point at the widgets of the row most
 * recently bound, and are overwritten on each getView call.
 */
public class TimesheetSummaryItemAdapter extends ArrayAdapter<TimesheetSummaryItem> {
    /**
     * The same list that was passed to ArrayAdapter, which keeps it as its backing list, so add
     * and sort on the adapter are seen here.
     */
    private ArrayList<TimesheetSummaryItem> objects;

    public CheckBox cbTimesheetSummarySelection;
    public TextView tvTimesheetSummaryDepartment;
    public TextView tvTimesheetSummaryName;
    public TextView tvTimesheetSummaryBreakStatus;
    public TextView tvTimesheetSummaryTotal;
    public TextView tvTimesheetSummaryColumn1;
    public TextView tvTimesheetSummaryColumn2;
    public TextView tvTimesheetSummaryColumn3;
    public TextView tvTimesheetSummaryColumn4;
    public TextView tvTimesheetSummaryColumn5;
    public TextView tvTimesheetSummaryColumn6;
    public TextView tvTimesheetSummaryColumn7;
    public TextView tvTimesheetSummaryColumn8;
    public TextView tvTimesheetSummaryColumn9;

    public TextView tvTimesheetSummaryColumnDay1;
    public TextView tvTimesheetSummaryColumnDay2;
    public TextView tvTimesheetSummaryColumnDay3;
    public TextView tvTimesheetSummaryColumnDay4;
    public TextView tvTimesheetSummaryColumnDay5;
    public TextView tvTimesheetSummaryColumnDay6;
    public TextView tvTimesheetSummaryColumnDay7;
    public TextView tvTimesheetSummaryColumnDay8;
    public TextView tvTimesheetSummaryColumnDay9;
    public TextView tvTimesheetSummaryColumnDay10;
    public TextView tvTimesheetSummaryColumnDay11;
    public TextView tvTimesheetSummaryColumnDay12;
    public TextView tvTimesheetSummaryColumnDay13;
    public TextView tvTimesheetSummaryColumnDay14;

    public TextView tvTimesheetSummaryRoster;
    public TextView tvTimesheetSummaryAllowances;
    public TextView tvTimesheetSummaryVariance;

    public TimesheetSummaryItemAdapter(Context context, int textViewResourceId, ArrayList<TimesheetSummaryItem> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
    }

    /**
     * Reuses convertView when it is given. All visibilities are reset to defaults on every bind,
     * so a recycled row does not keep the previous row's columns.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;
        if (view == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the row layout's own root layout parameters are not
            // applied.
            view = vi.inflate(R.layout.timesheet_timesheet_summary_item, null);
        }

        final TimesheetSummaryItem itemSelected = objects.get(position);

        if (itemSelected != null) {
            //Get (cbTimesheetSummarySelection) checkbox widget, after that select the currrnet item
            cbTimesheetSummarySelection = view.findViewById(R.id.cbTimesheetSummarySelection);
            cbTimesheetSummarySelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton v, boolean isChecked) {
                    ViewHolder viewHolder = (ViewHolder) v.getTag();
                    for (TimesheetSummaryItem item : TimesheetSummaryItemsSource) {
                        if (item.equals(itemSelected)) {
                            // Only non-totals rows with approval access take the tick into the
                            // data; for other rows the checkbox changes but the item does not.
                            if (!item.getRowType().equals("T")) {
                                if (item.isHasApprovalAccess()) {
                                    item.setIsSelected(isChecked);
                                    ShowControls();
                                }
                            }
                            break;
                        }
                    }
                }
            });
            cbTimesheetSummarySelection.setChecked(itemSelected.isSelected());

            tvTimesheetSummaryDepartment = view.findViewById(R.id.tvTimesheetSummaryDepartment);
            tvTimesheetSummaryName = view.findViewById(R.id.tvTimesheetSummaryName);
            tvTimesheetSummaryBreakStatus = view.findViewById(R.id.tvTimesheetSummaryBreakStatus);
            tvTimesheetSummaryTotal = view.findViewById(R.id.tvTimesheetSummaryTotal);
            tvTimesheetSummaryColumn1 = view.findViewById(R.id.tvTimesheetSummaryColumn1);
            tvTimesheetSummaryColumn2 = view.findViewById(R.id.tvTimesheetSummaryColumn2);
            tvTimesheetSummaryColumn3 = view.findViewById(R.id.tvTimesheetSummaryColumn3);
            tvTimesheetSummaryColumn4 = view.findViewById(R.id.tvTimesheetSummaryColumn4);
            tvTimesheetSummaryColumn5 = view.findViewById(R.id.tvTimesheetSummaryColumn5);
            tvTimesheetSummaryColumn6 = view.findViewById(R.id.tvTimesheetSummaryColumn6);
            tvTimesheetSummaryColumn7 = view.findViewById(R.id.tvTimesheetSummaryColumn7);
            tvTimesheetSummaryColumn8 = view.findViewById(R.id.tvTimesheetSummaryColumn8);
            tvTimesheetSummaryColumn9 = view.findViewById(R.id.tvTimesheetSummaryColumn9);

            tvTimesheetSummaryColumnDay1 = view.findViewById(R.id.tvTimesheetSummaryColumnDay1);
            tvTimesheetSummaryColumnDay2 = view.findViewById(R.id.tvTimesheetSummaryColumnDay2);
            tvTimesheetSummaryColumnDay3 = view.findViewById(R.id.tvTimesheetSummaryColumnDay3);
            tvTimesheetSummaryColumnDay4 = view.findViewById(R.id.tvTimesheetSummaryColumnDay4);
            tvTimesheetSummaryColumnDay5 = view.findViewById(R.id.tvTimesheetSummaryColumnDay5);
            tvTimesheetSummaryColumnDay6 = view.findViewById(R.id.tvTimesheetSummaryColumnDay6);
            tvTimesheetSummaryColumnDay7 = view.findViewById(R.id.tvTimesheetSummaryColumnDay7);
            tvTimesheetSummaryColumnDay8 = view.findViewById(R.id.tvTimesheetSummaryColumnDay8);
            tvTimesheetSummaryColumnDay9 = view.findViewById(R.id.tvTimesheetSummaryColumnDay9);
            tvTimesheetSummaryColumnDay10 = view.findViewById(R.id.tvTimesheetSummaryColumnDay10);
            tvTimesheetSummaryColumnDay11 = view.findViewById(R.id.tvTimesheetSummaryColumnDay11);
            tvTimesheetSummaryColumnDay12 = view.findViewById(R.id.tvTimesheetSummaryColumnDay12);
            tvTimesheetSummaryColumnDay13 = view.findViewById(R.id.tvTimesheetSummaryColumnDay13);
            tvTimesheetSummaryColumnDay14 = view.findViewById(R.id.tvTimesheetSummaryColumnDay14);

            tvTimesheetSummaryRoster = view.findViewById(R.id.tvTimesheetSummaryRoster);
            tvTimesheetSummaryAllowances = view.findViewById(R.id.tvTimesheetSummaryAllowances);
            tvTimesheetSummaryVariance = view.findViewById(R.id.tvTimesheetSummaryVariance);

            // Resets every optional widget to GONE; the flag checks below switch back on only what
            // applies to this row.
            setItemDefaultVisibility();

            if (itemSelected != null) {
                if (ColumnIsSelectedIsVisible.get()) {
                    // Rows with status 40 or more get an INVISIBLE checkbox, which keeps its space
                    // so the columns stay lined up.
                    if (itemSelected.getTransactionSummaryStatus() < 40) {
                        cbTimesheetSummarySelection.setVisibility(View.VISIBLE);
                    } else {
                        cbTimesheetSummarySelection.setVisibility(View.INVISIBLE);
                    }
                }
                if (ColumnDepartmentIsVisible.get()) {
                    tvTimesheetSummaryDepartment.setVisibility(View.VISIBLE);
                    tvTimesheetSummaryDepartment.setText(itemSelected.getManagerName());
                }
                tvTimesheetSummaryName.setText(itemSelected.getEmployeeName());
                // Tapping the name opens this row's timesheet through TimesheetNavigate.
                tvTimesheetSummaryName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewHolder viewHolder = (ViewHolder) v.getTag();
                        for (TimesheetSummaryItem item : TimesheetSummaryItemsSource) {
                            if (item.equals(itemSelected)) {
                                TimesheetNavigate(item);
                                break;
                            }
                        }
                    }
                });

                // The status text and its colour both come from Converters; the colour is painted
                // onto the rounded-corner drawable set just before.
                int nBackground = Converters.ClsConTimesheetStatusBackground(itemSelected.getTransactionSummaryStatus(), "");
                tvTimesheetSummaryBreakStatus.setText(Converters.ClsConTimesheetStatus(itemSelected.getTransactionSummaryStatus(), "full"));
                tvTimesheetSummaryBreakStatus.setBackgroundResource(R.drawable.control_corners);
                GradientDrawable drawable = (GradientDrawable) tvTimesheetSummaryBreakStatus.getBackground();
                drawable.setColor(nBackground);

                tvTimesheetSummaryTotal.setText(Converters.ClsConSuppressIfZeroConverter(itemSelected.getTimeCategoryTotalDuration(), ""));

                if (ColumnIsVisible1.get()) {
                    tvTimesheetSummaryColumn1.setVisibility(View.VISIBLE);
                    tvTimesheetSummaryColumn1.setText(itemSelected.getTimeCat1Duration().toString());
                }
                if (ColumnIsVisible2.get()) {
                    tvTimesheetSummaryColumn2.setVisibility(View.VISIBLE);
                    tvTimesheetSummaryColumn2.setText(itemSelected.getTimeCat2Duration().toString());
                }
                if (ColumnIsVisible3.get()) {
                    tvTimesheetSummaryColumn3.setVisibility(View.VISIBLE);
                    tvTimesheetSummaryColumn3.setText(itemSelected.getTimeCat3Duration().toString());
                }
                if (ColumnIsVisible4.get()) {
                    tvTimesheetSummaryColumn4.setVisibility(View.VISIBLE);
                    tvTimesheetSummaryColumn4.setText(itemSelected.getTimeCat4Duration().toString());
                }
                if (ColumnIsVisible5.get()) {
                    tvTimesheetSummaryColumn5.setVisibility(View.VISIBLE);
                    tvTimesheetSummaryColumn5.setText(itemSelected.getTimeCat5Duration().toString());
                }
                if (ColumnIsVisible6.get()) {
                    tvTimesheetSummaryColumn6.setVisibility(View.VISIBLE);
                    tvTimesheetSummaryColumn6.setText(itemSelected.getTimeCat6Duration().toString());
                }
                if (ColumnIsVisible7.get()) {
                    tvTimesheetSummaryColumn7.setVisibility(View.VISIBLE);
                    tvTimesheetSummaryColumn7.setText(itemSelected.getTimeCat7Duration().toString());
                }
                if (ColumnIsVisible8.get()) {
                    tvTimesheetSummaryColumn8.setVisibility(View.VISIBLE);
                    tvTimesheetSummaryColumn8.setText(itemSelected.getTimeCat8Duration().toString());
                }
                if (ColumnIsVisible9.get()) {
                    tvTimesheetSummaryColumn9.setVisibility(View.VISIBLE);
                    tvTimesheetSummaryColumn9.setText(itemSelected.getTimeCat9Duration().toString());
                }

                // Days 1 to 7 are always shown. Only the exact string "0.00" is blanked, so a zero
                // with another scale, such as "0", is still displayed.
                tvTimesheetSummaryColumnDay1.setText(itemSelected.getDay1().toString().equals("0.00") ? "" : itemSelected.getDay1().toString());
                tvTimesheetSummaryColumnDay2.setText(itemSelected.getDay2().toString().equals("0.00") ? "" : itemSelected.getDay2().toString());
                tvTimesheetSummaryColumnDay3.setText(itemSelected.getDay3().toString().equals("0.00") ? "" : itemSelected.getDay3().toString());
                tvTimesheetSummaryColumnDay4.setText(itemSelected.getDay4().toString().equals("0.00") ? "" : itemSelected.getDay4().toString());
                tvTimesheetSummaryColumnDay5.setText(itemSelected.getDay5().toString().equals("0.00") ? "" : itemSelected.getDay5().toString());
                tvTimesheetSummaryColumnDay6.setText(itemSelected.getDay6().toString().equals("0.00") ? "" : itemSelected.getDay6().toString());
                tvTimesheetSummaryColumnDay7.setText(itemSelected.getDay7().toString().equals("0.00") ? "" : itemSelected.getDay7().toString());

                // Days 8 to 14 are shown only for a 14-day period, with the same "0.00" blanking.
                if (ColumnDayIsVisible8.get()) {
                    tvTimesheetSummaryColumnDay8.setVisibility(View.VISIBLE);
                    tvTimesheetSummaryColumnDay8.setText(itemSelected.getDay8().toString().equals("0.00") ? "" : itemSelected.getDay8().toString());
                }
                if (ColumnDayIsVisible9.get()) {
                    tvTimesheetSummaryColumnDay9.setVisibility(View.VISIBLE);
                    tvTimesheetSummaryColumnDay9.setText(itemSelected.getDay9().toString().equals("0.00") ? "" : itemSelected.getDay9().toString());
                }
                if (ColumnDayIsVisible10.get()) {
                    tvTimesheetSummaryColumnDay10.setVisibility(View.VISIBLE);
                    tvTimesheetSummaryColumnDay10.setText(itemSelected.getDay10().toString().equals("0.00") ? "" : itemSelected.getDay10().toString());
                }
                if (ColumnDayIsVisible11.get()) {
                    tvTimesheetSummaryColumnDay11.setVisibility(View.VISIBLE);
                    tvTimesheetSummaryColumnDay11.setText(itemSelected.getDay11().toString().equals("0.00") ? "" : itemSelected.getDay11().toString());
                }
                if (ColumnDayIsVisible12.get()) {
                    tvTimesheetSummaryColumnDay12.setVisibility(View.VISIBLE);
                    tvTimesheetSummaryColumnDay12.setText(itemSelected.getDay12().toString().equals("0.00") ? "" : itemSelected.getDay12().toString());
                }
                if (ColumnDayIsVisible13.get()) {
                    tvTimesheetSummaryColumnDay13.setVisibility(View.VISIBLE);
                    tvTimesheetSummaryColumnDay13.setText(itemSelected.getDay13().toString().equals("0.00") ? "" : itemSelected.getDay13().toString());
                }
                if (ColumnDayIsVisible14.get()) {
                    tvTimesheetSummaryColumnDay14.setVisibility(View.VISIBLE);
                    tvTimesheetSummaryColumnDay14.setText(itemSelected.getDay14().toString().equals("0.00") ? "" : itemSelected.getDay14().toString());
                }
                // The roster value is always shown, as plain toString with no zero suppression.
                tvTimesheetSummaryRoster.setText(itemSelected.getRosterDuration().toString());
                if (ColumnAllowanceIsVisible.get()) {
                    tvTimesheetSummaryAllowances.setVisibility(View.VISIBLE);
                    tvTimesheetSummaryAllowances.setText(itemSelected.getAllowances().toString());
                }

                // The variance text suppresses zero, and its background colour comes from the same
                // converter that the footer uses.
                int nVarianceBackground = Converters.ClsConVarianceBackground(itemSelected.getVariance(), "");
                tvTimesheetSummaryVariance.setText(Converters.ClsConSuppressIfZeroConverter(itemSelected.getVariance(), ""));
                tvTimesheetSummaryVariance.setBackgroundResource(R.drawable.control_corners);
                GradientDrawable varianceDrawable = (GradientDrawable) tvTimesheetSummaryVariance.getBackground();
                varianceDrawable.setColor(nVarianceBackground);

            }
        }

        return view;
    }


    /**
     * Widgets not listed here, such as name, status, total, days 1 to 7, roster and variance, are
     * always visible.
     */
    private void setItemDefaultVisibility() {
        cbTimesheetSummarySelection.setVisibility(View.GONE);
        tvTimesheetSummaryDepartment.setVisibility(View.GONE);
        tvTimesheetSummaryColumn1.setVisibility(View.GONE);
        tvTimesheetSummaryColumn2.setVisibility(View.GONE);
        tvTimesheetSummaryColumn3.setVisibility(View.GONE);
        tvTimesheetSummaryColumn4.setVisibility(View.GONE);
        tvTimesheetSummaryColumn5.setVisibility(View.GONE);
        tvTimesheetSummaryColumn6.setVisibility(View.GONE);
        tvTimesheetSummaryColumn7.setVisibility(View.GONE);
        tvTimesheetSummaryColumn8.setVisibility(View.GONE);
        tvTimesheetSummaryColumn9.setVisibility(View.GONE);

        tvTimesheetSummaryColumnDay8.setVisibility(View.GONE);
        tvTimesheetSummaryColumnDay9.setVisibility(View.GONE);
        tvTimesheetSummaryColumnDay10.setVisibility(View.GONE);
        tvTimesheetSummaryColumnDay11.setVisibility(View.GONE);
        tvTimesheetSummaryColumnDay12.setVisibility(View.GONE);
        tvTimesheetSummaryColumnDay13.setVisibility(View.GONE);
        tvTimesheetSummaryColumnDay14.setVisibility(View.GONE);

        tvTimesheetSummaryAllowances.setVisibility(View.GONE);
    }
}
//endregion
}
