/*
 * Shows and edits job-costing entries for the selected employee across a viewing period, as a
 * data-bound Android screen. Opening or resetting the screen runs a three-state loader:
 * refreshOrder starts five server queries and builds a local day list, and each query's success
 * callback re-enters refreshOrder until waitControDatalsLoaded finds every list present and fills
 * the spinners and the job-code box. Tapping a row or Add copies an item into the observable
 * edit-mode fields. Saving runs saveValidation, which writes the editor's choices back into that
 * item, then posts it as a one-element JSON array. A successful save or delete reloads, and
 * background tasks write list fields that main-thread callbacks then read.
 */
package com.rallanex.rallanex.timesheet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.rallanex.rallanex.StaffHeader;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.Converters;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.IntervalsTimePicker;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.RallanexBase;
import com.rallanex.rallanex.classes.commonpicker.CommonDatePicker;
import com.rallanex.rallanex.databinding.TimehsheetJobManagementModeCostingBinding;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.cloudmodel.JobManagementModeCostingItem;
import com.rallanex.rallanex.model.cloudmodel.LocationLabelCloud;
import com.rallanex.rallanex.model.cloudmodel.RoleLabelCloud;
import com.rallanex.rallanex.model.cloudmodel.WorkTypeLegend;
import com.rallanex.rallanex.model.finance.PackageNumber;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.DialogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Activity for the job-costing mode. It is set as its own data-binding variable, so the layout
 * reads the public observable fields and calls the cmd methods directly. Members such as
 * progressBarLayout, dtViewingStart, dtViewingEnd, validationResult and validateErrorObjectExist
 * are not declared here and are used as inherited from StaffBaseTab.
 */
public class JobManagementModeCosting extends StaffBaseTab implements IStatisticPage {

    /**
     * Current loader state. It starts at COMPLETED and is switched to PRECOMPLETED as soon as
     * LOAD_DATA begins, which is the value every query callback later passes back into
     * refreshOrder.
     */
    private REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

    /**
     * Loaded rows for the list, and the batch handed to the save task; onEditModeSave rebuilds the
     * batch with only the selected item on every save.
     */
    public ObservableArrayList<JobManagementModeCostingItem> jobManagementCostingItemsSource, jobManagementCostingItemsToSave;
    /**
     * workTypeItemsSourceOrig holds the server's full work-type list; workTypeItemsSource is the
     * filtered subset that the spinner shows and that setSelectedWorkType searches.
     */
    public ObservableArrayList<WorkTypeLegend> workTypeItemsSource, workTypeItemsSourceOrig;
    public ObservableArrayList<LocationLabelCloud> locationsItemsSource;
    public ObservableArrayList<RoleLabelCloud> rolesItemsSource;
    /**
     * Job codes used both for the autocomplete suggestions and for the code check in
     * saveValidation. initialize does not clear this list, so on a reload the previous list
     * already counts as loaded for the readiness gate until the new response replaces it.
     */
    public ObservableArrayList<PackageNumber> packageNumberItemsSource;

    /**
     * One entry per day of the viewing period, built on this thread by populateDateItemsSource
     * rather than fetched from the server.
     */
    public ObservableArrayList<DateItem> daysOfWeekItemsSource;

    /**
     * Current editor selections. The spinner listeners and the setSelected helpers write them, and
     * saveValidation copies them onto the item being saved, refusing the save while any of day,
     * location, role or work type is null.
     */
    public DateItem selectedDayOfWeek;
    public WorkTypeLegend selectedworkTypeItem;
    public LocationLabelCloud selectedLocation;
    public RoleLabelCloud selectedRole;
    /**
     * Item currently open in the editor; save and delete both act on it and return at once while
     * it is null.
     */
    public JobManagementModeCostingItem selectedJobManagementCostingItem;
    /**
     * Spinners looked up in BindingControls; their items and listeners are only set once the
     * readiness gate passes.
     */
    private MaterialSpinner spJobCostingDayItemsSource;
    private MaterialSpinner spJobCostingWorkTypeItemsSource;
    private MaterialSpinner spJobcostingLocationItemsSource;
    private MaterialSpinner spJobcostingRoleItemsSource;

    /**
     * Bound to the edit-mode text boxes: merely gaining focus marks the item as modified, before
     * any text has changed.
     */
    public View.OnFocusChangeListener onFocusChangeeEditText = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                isModifyingEditModeItem.set(true);
            }
        }
    };
    /**
     * Default-rate checkbox handler. Ticking it empties the typed pay rate, and either way the
     * item counts as modified; saveValidation later turns a ticked box into a null rate on the
     * item.
     */
    public CompoundButton.OnCheckedChangeListener onCheckEditModeIsDefaultRate = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            editModeIsDefaultRate.set(isChecked);
            isModifyingEditModeItem.set(true);
            if (isChecked) {
                editModePayRate.set("");
            }
        }
    };

    /**
     * Mirrors the pay-rate box into editModePayRate on every edit. Unlike the spinners and the
     * job-code box, it does not raise the modified flag itself.
     */
    public TextWatcher onChangeEditModePayRate = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                editModePayRate.set(s.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };
    /**
     * Copies text into editModeJobCodeReason, the same field the job-code autocomplete watcher
     * writes, so whichever box changed last decides the code that saveValidation checks.
     */
    public TextWatcher onChangeAuthorisation = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                editModeJobCodeReason.set(s.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Mirrors the hours box into editModeHours on every edit; any exception from the update is
     * only printed.
     */
    public TextWatcher onChangeEditModeHours = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                editModeHours.set(s.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Two-line period label, start above end, each formatted as two-digit day and short month
     * name; set when the list loads and when a date is picked.
     */
    public ObservableField<String> datePeriodSelected = new ObservableField<>("");

    /**
     * Read-only flag, set from the security check for the job-management path on each LOAD_DATA
     * pass; it starts true until that runs.
     */
    private ObservableBoolean isReadOnly = new ObservableBoolean(true);
    private ObservableBoolean isLoading = new ObservableBoolean(false);
    private ObservableBoolean hasRecords = new ObservableBoolean(false);
    /**
     * Cleared on reset and on each LOAD_DATA pass.
     */
    private ObservableBoolean isModifying = new ObservableBoolean(false);

    /**
     * Sent as strFilter in the list query; every path in this class resets it to an empty string.
     */
    private String filterText = "";
    private ImageButton ibtnJobManagementModeCostingBack;
    /**
     * Edit-mode state shown in the editor panel. Times are held as HH:mm text and only turned into
     * DateTime values in saveValidation; isModifyingEditModeItem is raised by almost any change
     * and cleared after a successful save or when an existing item is opened.
     */
    public ObservableField<String> jobCostingEditModeHeader = new ObservableField<>("");
    public ObservableField<String> editModePayRate = new ObservableField<>("");
    public ObservableField<String> editModeHours = new ObservableField<>("");
    public ObservableField<String> editModeStartTime = new ObservableField<>("");
    public ObservableField<String> editModeEndTime = new ObservableField<>("");
    public ObservableField<String> editModeJobCodeReason = new ObservableField<>("");
    public ObservableBoolean isEditMode = new ObservableBoolean(false);
    public ObservableBoolean isModifyingEditModeItem = new ObservableBoolean(false);
    public ObservableBoolean canDeleteEditModeItem = new ObservableBoolean(false);
    public ObservableBoolean editModeIsLocationsVisibile = new ObservableBoolean(true);
    public ObservableBoolean editModeRoleVisible = new ObservableBoolean(true);
    public ObservableBoolean editModeIsDefaultRate = new ObservableBoolean(true);

    /**
     * Leaves edit mode without any server call; the observable fields keep their values until the
     * next item is opened.
     */
    public void cmdEditModeCancel(View view) {
        isEditMode.set(false);
    }

    /**
     * These handlers take a View so the layout's click bindings can call them; each only delegates
     * to the matching method.
     */
    public void cmdEditModeSave(View view) {
        onEditModeSave();
    }

    public void cmdEditModeDelete(View view) {
        onEditModeDelete();
    }

    /**
     * Starts a new entry. The zero UUID marks it as not yet saved: saveValidation swaps it for a
     * random UUID, and onEditJobCostingItem, called with newItem true, clears the editor and
     * stamps the selected day's date. Employee, manager and employee name come from the session's
     * navigation defaults; text fields start empty and the colour at zero.
     */
    public void cmdAdd(View view) {
        JobManagementModeCostingItem newJobManagementItem = new JobManagementModeCostingItem();
        newJobManagementItem.jobManagementItemUID = new UUID(0, 0);
        newJobManagementItem.jobManagementItemEmployeeUID = Session.NavigationDetails.guidSelectedEmployeeUIDDefault;
        newJobManagementItem.jobManagementItemManagerUID = Session.NavigationDetails.guidSelectedManagerUIDDefault;
        newJobManagementItem.jobManagementItemEmployeeName = Session.NavigationDetails.strSelectedEmployeeNameDefault;
        newJobManagementItem.jobManagementItemCostCodeCode = "";
        newJobManagementItem.jobManagementItemCostCodeName = "";
        newJobManagementItem.jobManagementItemLocationName = "";
        newJobManagementItem.jobManagementItemRoleLabelText = "";
        newJobManagementItem.jobManagementItemWorkTypeAbbreviation = "";
        newJobManagementItem.jobManagementItemWorkTypeBackColour = 0L;
        newJobManagementItem.jobManagementItemIsPieceRate = false;
        selectedJobManagementCostingItem = newJobManagementItem;
        onEditJobCostingItem(newJobManagementItem, true);
    }

    public void cmdBack(View view) {
        cmd_Back();
    }

    /**
     * Opens a date picker spanning thirty years either side of the current year, preselecting the
     * session's default viewing end or, when that is null, today. A pick is handed to
     * Common.SetClosestViewingDates with the session's Clone0 period, the label is refreshed from
     * the session's Clone0 start and end, and initialize reloads everything.
     */
    public void cmdOnChangeDtStartDtEnd(View view) {

        CommonDatePicker picker = new CommonDatePicker(this, 0);
        picker.setRange(DateTime.now().getYear() - 30, DateTime.now().getYear() + 30);
        if (Session.NavigationDetails.dtViewingEndDefault != null) {
            picker.setSelectedItem(Session.NavigationDetails.dtViewingEndDefault.getYear(), Session.NavigationDetails.dtViewingEndDefault.getMonthOfYear(), Session.NavigationDetails.dtViewingEndDefault.getDayOfMonth());
        } else {
            picker.setSelectedItem(DateTime.now().getYear(), DateTime.now().getMonthOfYear(), DateTime.now().getDayOfMonth());
        }


        picker.setOnDatePickListener(new CommonDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Builds the picked date on top of the current moment, so the time of day is kept;
                // the picker's year, month and day strings are parsed as decimal integers.
                DateTime selectedDate = new DateTime().withYear(Integer.parseInt(year)).withMonthOfYear(Integer.parseInt(month)).withDayOfMonth(Integer.parseInt(day));
                Common.SetClosestViewingDates(selectedDate, Session.ViewingPeriodClone0);
                // The label is read from the session's Clone0 dates after the call above, so it
                // shows whatever period that call left there.
                datePeriodSelected.set(Session.dtViewingStartClone0.toString(DateTimeFormat.forPattern("dd MMM")) + "\n" + Session.dtViewingEndClone0.toString(DateTimeFormat.forPattern("dd MMM")));
                initialize();
            }
        });

        // In landscape the picker is sized from the screen height: a 2340 by 1080 screen gives a
        // picker 1080 wide and 540 high. In portrait the picker keeps its own size.
        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        if (dm.widthPixels > dm.heightPixels) {
            picker.setSize(dm.heightPixels, dm.heightPixels / 2);
        }

        picker.show();

    }


    /**
     * Generated binding for the layout; onCreate links it to this activity.
     */
    TimehsheetJobManagementModeCostingBinding binding;

    /**
     * The order here matters: the binding must inflate the layout before any findViewById, the
     * progress overlay must be set up before initialize shows it, and BindingControls must look up
     * the spinners before the readiness gate fills them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.timehsheet_job_management_mode_costing);
        binding.setJobmanagementmodecosting(this);
        // Logs the page view under the name returned by getPageName.
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());

        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
        // Gives the progress overlay the window's decor view as its root.
        progressBarLayout.initialize((ViewGroup) this.getWindow().getDecorView());
        BindingControls();

        StaffHeader staffHeader = (StaffHeader) findViewById(R.id.jobCostingHeader);
        staffHeader.initialize();

        setTvNavigationDepartmentName();

        initialize();
    }

    /**
     * Coming back from the stopped state rebuilds the screen: the activity finishes and restarts
     * itself with the same intent, so onCreate runs again and every list is fetched afresh.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        finish();
        startActivity(getIntent());
    }

    /**
     * Hides the keyboard when you touch outside the focused edit text view.
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only when an EditText has focus and the finger lifts or moves; editors whose class
        // name starts with android.webkit are left alone. The event is always passed on to the
        // normal dispatch afterwards.
        View view = getCurrentFocus();
        if (view != null && (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {

            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Converts the raw screen touch into the same coordinates as getLeft and getTop: raw
            // position plus the view's left edge minus its screen origin. Example: a view with
            // left 100 and screen x 120, touched at raw x 50, gives x = 50 + 100 - 120 = 30, which
            // is left of 100, so the keyboard is hidden.
            float x = ev.getRawX() + view.getLeft() - scrcoords[0];
            float y = ev.getRawY() + view.getTop() - scrcoords[1];

            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Opens the interval time picker and writes the chosen time into editModeStartTime as
     * hour:minute text.
     */
    public void onChangeSelectedTimesheetItemStartTime(View view) {
        IntervalsTimePicker picker = new IntervalsTimePicker(this, 0, "0", "0", "23", "59");
        picker.setTopLineVisible(false);
        picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                // Only a bare "0" is widened, so a midnight pick becomes "00:00"; any other hour
                // or minute is joined exactly as the picker passes it.
                if (hour.equals("0"))
                    hour = hour + "0";
                if (minute.equals("0"))
                    minute = minute + "0";
                // Picking the time already shown returns early, so the modified flag is not raised
                // for a no-op.
                if (editModeStartTime.get() != null && editModeStartTime.get().length() > 0
                        && editModeStartTime.get().equals(hour + ":" + minute)) {
                    return;
                }
                editModeStartTime.set(hour + ":" + minute);
                isModifyingEditModeItem.set(true);
            }
        });
        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        if (dm.widthPixels > dm.heightPixels) {
            picker.setSize(dm.heightPixels, dm.heightPixels / 2);
        }
        picker.show();
    }


    /**
     * Same flow as the start-time picker but writes editModeEndTime; this picker is built with the
     * two-argument constructor.
     */
    public void onChangeSelectedTimesheetItemEndTime(View view) {
        IntervalsTimePicker picker = new IntervalsTimePicker(this, 0);
        picker.setTopLineVisible(false);
        picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                if (hour.equals("0"))
                    hour = hour + "0";
                if (minute.equals("0"))
                    minute = minute + "0";
                if (editModeEndTime.get() != null && editModeEndTime.get().length() > 0
                        && editModeEndTime.get().equals(hour + ":" + minute)) {
                    return;
                }
                editModeEndTime.set(hour + ":" + minute);
                isModifyingEditModeItem.set(true);
            }
        });
        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        if (dm.widthPixels > dm.heightPixels) {
            picker.setSize(dm.heightPixels, dm.heightPixels / 2);
        }
        picker.show();
    }

    /**
     * Resets the screen state and reloads the data.
     */
    public void initialize() {
        // Closes the editor and resets the loading, record and modifying flags, so the empty state
        // shows until rows arrive.
        isEditMode.set(false);
        isModifyingEditModeItem.set(false);
        isLoading.set(false);
        hasRecords.set(false);
        isModifying.set(false);
        filterText = "";

        // Nulling these lists is what makes the readiness gate wait: waitControDatalsLoaded
        // returns false until each is set again by its query. The day list is rebuilt during
        // LOAD_DATA, and the job-code list is left as it was.
        jobManagementCostingItemsSource = null;
        selectedJobManagementCostingItem = null;
        workTypeItemsSource = null;
        rolesItemsSource = null;
        locationsItemsSource = null;
        refreshOrder(REFRESH_ORDER.LOAD_DATA);
    }

    /**
     * Drives the loading steps: starts all queries, then waits until every list has arrived.
     *
     * @param nRequeryOrder
     */
    public void refreshOrder(REFRESH_ORDER nRequeryOrder) {
        try {

            // LOAD_DATA switches the state to PRECOMPLETED before starting anything, so every
            // query callback that passes _nRefreshOrder back in lands in the PRECOMPLETED branch.
            _nRefreshOrder = nRequeryOrder;

            switch (_nRefreshOrder) {
                case LOAD_DATA:
                    _nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;
                    SetValirables();
                    progressBarLayout.setProgressText("Loading, please wait...");
                    progressBarLayout.showProgressBar();
                    this.isModifying.set(false);
                    filterText = "";
                    this.isReadOnly.set(Class_Security.SecurityHasAccessIsReadOnly("Timesheets/JobManagement"));
                    // Each load call only schedules its query half a second later, so the five
                    // requests start close together and may finish in any order;
                    // populateDateItemsSource runs at once on this thread.
                    loadWorkTypes();
                    loadRoles();
                    loadLocations();
                    loadJobCodes();
                    loadJobManagementData();
                    populateDateItemsSource();
                    break;
                // Reached once per successful query. It returns quietly until the last list
                // arrives; that call moves to COMPLETED and recurses once to hide the progress
                // bar. Example: if roles, locations, work types and job codes have answered, the
                // list query's callback is the one that passes the gate.
                case PRECOMPLETED:
                    progressBarLayout.setProgressText("Loading, please wait...");
                    progressBarLayout.showProgressBar();
                    if (!waitControDatalsLoaded())
                        return;
                    _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                    refreshOrder(_nRefreshOrder);
                    break;
                case COMPLETED:

                    progressBarLayout.hideProgressBar();
                    break;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the views used by this screen.
     */
    public void BindingControls() {
        listViewJobManagementModeCostingListItems = (StickyListHeadersListView) findViewById(R.id.listViewJobManagementModeCostingListItems);
        ibtnJobManagementModeCostingBack = (ImageButton) findViewById(R.id.ibtnJobManagementModeCostingBack);
        spJobCostingDayItemsSource = (MaterialSpinner) findViewById(R.id.spJobCostingDayItemsSource);
        spJobCostingWorkTypeItemsSource = (MaterialSpinner) findViewById(R.id.spJobCostingWorkTypeItemsSource);
        spJobcostingLocationItemsSource = (MaterialSpinner) findViewById(R.id.spJobcostingLocationItemsSource);
        spJobcostingRoleItemsSource = (MaterialSpinner) findViewById(R.id.spJobcostingRoleItemsSource);
    }

    public void loadRoles() {
        // Role query for the selected manager, with the flags written into the query string as
        // shown. The URL is built now, so session changes during the delay do not affect this
        // request.
        String strURL = ApiBase.API_Rosters_RoleLabelQuery() + "strSession=" + Session.SessionID + "&clone=1&strManagerUID=" + Session.NavigationDetails.guidSelectedManagerUIDDefault.toString() + "&bAddTBA=false&bAddNoRole=true&bAddAll=false";
        // The task is started from the main looper after 500 ms; AsyncTask.execute has to be
        // called on the main thread, and posting to the main looper keeps that true.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                new RoleLabelQuery().execute(strURL);
            }
        }, 500L);
    }

    /**
     * Downloads the role list into rolesItemsSource on a background thread; onPostExecute then
     * reports problems or re-enters the loader.
     */
    private class RoleLabelQuery extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {

            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;

            try {
                // Uses the shared connection factory's GET setup; only HTTP 200 goes on to
                // parsing, and any other code is reported as a connection problem.
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class,
                            new ByteArrayToBase64TypeAdapter());

                    // validateErrorObjectExist reads the body and returns whether it is an error
                    // object along with the JSON text; that same text is then parsed either as an
                    // error or as the expected list.
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);
                    Gson gson = gsonBuilder.create();
                    Gson gsonArray = new Gson();
                    try {
                        // An error body still returns true: the difference is carried by
                        // ExceptionFromCloudApi, which onPostExecute checks first. If even the
                        // error body cannot be parsed, a generic message with status 204 is put in
                        // its place.
                        if (checkIsErrorObject.IsErrorObject) {

                            try {
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception e) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;

                                e.printStackTrace();
                            }
                            return true;
                        } else {
                            // A parse failure here is caught just below and leaves
                            // rolesItemsSource null, which onPostExecute then treats as a load
                            // error.
                            rolesItemsSource = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ObservableArrayList<RoleLabelCloud>>() {
                            }.getType());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // A non-200 reply returns false with a fixed connection message; any thrown
                // exception returns false with its own message after "ERROR: ".
                strErrorMessage = "There was a problem connecting to the server.";
                return false;

            } catch (MalformedURLException m) {
                m.printStackTrace();
                strErrorMessage = "ERROR: " + m.getMessage();
                return false;
            } catch (IOException i) {
                i.printStackTrace();
                strErrorMessage = "ERROR: " + i.getMessage();
                return false;
            } catch (Exception ex) {
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();

                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the main thread. A server error object, a missing list or a failed request
            // each hide the progress bar and show a dialog; only a usable list calls refreshOrder,
            // so any failure leaves the gate waiting for this list.
            if (result) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }

                if (rolesItemsSource == null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There was a error when loading the locations")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }

                refreshOrder(_nRefreshOrder);
            } else {
                progressBarLayout.hideProgressBar();

                AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alert = builder.create();
                DialogUtils.showDialog(alert);
            }
        }
    }

    /**
     * Builds the work-type query for the selected manager over the inherited viewing dates,
     * formatted as yyyy-MM-dd, and schedules it like the other loads.
     */
    public void loadWorkTypes() {
        // The work-type list is created when WorkTypeLegendQuery answers, just before its filter
        // loop fills it, so the readiness gate waits for it.
        String strURL = ApiBase.API_Leave_WorkTypeLegendQuery() + "strSession=" + Session.SessionID + "&clone=1&strManagerUniqueID=" + Session.NavigationDetails.guidSelectedManagerUIDDefault.toString() + "&bFilterLeaveCalendarTypes=false&bAddAll=false&bAddWorking=true&bShowOnlyRosterTypes=false&dtViewingStart=" + dtViewingStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd")) + "&dtViewingEnd=" + dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd")) + "&bHide3rdLevelApprovals=true&bTimeSheetWorkTypes=false";
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                new WorkTypeLegendQuery().execute(strURL);
            }
        }, 500L);
    }

    /**
     * Same request and error handling as RoleLabelQuery, but the response lands in
     * workTypeItemsSourceOrig and the displayed list is derived from it on the main thread.
     */
    private class WorkTypeLegendQuery extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {

                // GET request; the reply is read only after an HTTP 200.
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class,
                            new ByteArrayToBase64TypeAdapter());
                    Gson gson = gsonBuilder.create();
                    Gson gsonArray = new Gson();
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);
                    try {
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception e) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            return true;
                        } else {
                            // A parse failure is caught below and leaves workTypeItemsSourceOrig
                            // null, reported by onPostExecute as a load error.
                            workTypeItemsSourceOrig = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ObservableArrayList<WorkTypeLegend>>() {
                            }.getType());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;

                }
                strErrorMessage = "There was a problem connecting to the server.";
                return false;
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();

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
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }

                if (workTypeItemsSourceOrig == null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There was a error when loading the locations")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }

                // Keeps only entries whose ID equals the zero UUID or whose upper-cased
                // abbreviation contains TRAVEL2 or TRAVELFROM. Example: abbreviations "TravelFrom"
                // and "Leave" give just the first. A new list is created for each response, so a
                // reload never appends to the old one.
                workTypeItemsSource = new ObservableArrayList<WorkTypeLegend>();
                for (WorkTypeLegend wlItem : workTypeItemsSourceOrig) {
                    if ((wlItem.workTypeUniqueID.toString().equals(new UUID(0l, 0l).toString())) || (wlItem.workTypeAbbreviation.toUpperCase().contains("TRAVEL2")) || (wlItem.workTypeAbbreviation.toUpperCase().contains("TRAVELFROM"))) {
                        workTypeItemsSource.add(wlItem);
                    }
                }
                // Only reached after the filtered list exists, so the gate sees it as loaded.
                refreshOrder(_nRefreshOrder);
            } else {
                progressBarLayout.hideProgressBar();

                AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alert = builder.create();
                DialogUtils.showDialog(alert);
            }
        }
    }

    /**
     * Unlike the role and work-type queries, this one sends the session's Clone0 manager and
     * employee IDs plus an empty search filter, with the viewing dates as yyyy-MM-dd.
     */
    public void loadLocations() {
        String strURL = ApiBase.API_Rosters_LocationsLabelTimesheetQuery()
                + "strSession=" + Session.SessionID
                + "&strManagerUID=" + Session.ManagerUniqueIDClone0.toString() + "&strEmployeeUniqueID=" + Session.EmployeeUniqueIDClone0.toString()
                + "&dtViewingStart=" + dtViewingStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd")) + "&dtViewingEnd=" + dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
                + "&strSearchFilter=";
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                new LocationsLabelQuery().execute(strURL);
            }
        }, 500L);
    }

    /**
     * Fills locationsItemsSource. Its error field shares the name of its type; Java reads the name
     * as the type in type positions such as the TypeToken and the constructor call, and as the
     * field elsewhere.
     */
    private class LocationsLabelQuery extends AsyncTask<String, Void, Boolean> {


        private String strErrorMessage = "";
        ErrorCloudApi ErrorCloudApi = null;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {

            // The error field is not reset here, but each load creates a new task, so it starts
            // null.
            HttpsURLConnection urlConnection = null;

            try {

                // GET request through the same factory as the other loaders.
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class,
                            new ByteArrayToBase64TypeAdapter());
                    Gson gson = gsonBuilder.create();
                    Gson gsonArray = new Gson();
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);
                    try {
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                ErrorCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception e) {
                                ErrorCloudApi = new ErrorCloudApi();
                                ErrorCloudApi.message = "There was a problem loading the data from server";
                                ErrorCloudApi.status = 204;

                                e.printStackTrace();
                            }
                            return true;
                        } else {
                            // A parse failure is caught below and leaves the location list null
                            // for onPostExecute to report.
                            locationsItemsSource = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ObservableArrayList<LocationLabelCloud>>() {
                            }.getType());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                strErrorMessage = "There was a problem connecting to the server.";
                return false;
            } catch (MalformedURLException m) {
                m.printStackTrace();
                strErrorMessage = "ERROR: " + m.getMessage();
                return false;
            } catch (IOException i) {
                i.printStackTrace();
                strErrorMessage = "ERROR: " + i.getMessage();
                return false;
            } catch (Exception ex) {
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();

                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Same three outcomes as the other loaders; only a non-null location list moves the
            // loader forward.
            if (result) {
                if (ErrorCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ErrorCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }

                if (locationsItemsSource == null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There was a error when loading the locations")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }

                refreshOrder(_nRefreshOrder);
            } else {
                progressBarLayout.hideProgressBar();

                AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alert = builder.create();
                DialogUtils.showDialog(alert);
            }
        }

    }

    /**
     * Asks for package numbers with inactive ones excluded, passing the zero UUID as the package
     * ID argument, then schedules the query like the others.
     */
    public void loadJobCodes() {
        String strURL = ApiBase.API_Finance_PackageNumberQuery()
                + "strSession=" + Session.SessionID
                + "&bShowInactives=false&strPackageNumberUID=" + new UUID(0l, 0l).toString()
                + "&clone=1";
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                new PackageNumberQuery().execute(strURL);
            }
        }, 500L);
    }

    /**
     * Fills packageNumberItemsSource, which the gate turns into autocomplete suggestions and
     * saveValidation checks typed codes against.
     */
    private class PackageNumberQuery extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        ErrorCloudApi ErrorCloudApi = null;


        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {


            HttpsURLConnection urlConnection = null;

            try {

                // GET request; only HTTP 200 reaches the parser.
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class,
                            new ByteArrayToBase64TypeAdapter());
                    Gson gson = gsonBuilder.create();
                    Gson gsonArray = new Gson();
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);
                    try {
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                ErrorCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception e) {
                                ErrorCloudApi = new ErrorCloudApi();
                                ErrorCloudApi.message = "There was a problem loading the data from server";
                                ErrorCloudApi.status = 204;

                                e.printStackTrace();
                            }
                            return true;
                        } else {
                            // A parse failure is caught below and leaves the previous value in
                            // place, which is null on the first load.
                            packageNumberItemsSource = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ObservableArrayList<PackageNumber>>() {
                            }.getType());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;

                }
                strErrorMessage = "There was a problem connecting to the server.";
                return false;
            } catch (MalformedURLException m) {
                m.printStackTrace();
                strErrorMessage = "ERROR: " + m.getMessage();
                return false;
            } catch (IOException i) {
                i.printStackTrace();
                strErrorMessage = "ERROR: " + i.getMessage();
                return false;
            } catch (Exception ex) {
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();

                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                if (ErrorCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ErrorCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }

                // A missing job-code list gets its own message; otherwise this callback matches
                // the other loaders.
                if (packageNumberItemsSource == null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There was a error when loading the job codes")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }

                refreshOrder(_nRefreshOrder);
            } else {
                progressBarLayout.hideProgressBar();

                AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alert = builder.create();
                DialogUtils.showDialog(alert);
            }
        }


    }

    /**
     * Readiness gate called on each PRECOMPLETED pass. It returns false while any of the six lists
     * is null; once all exist it loads the four spinners, hooks their listeners and builds the
     * job-code autocomplete, then returns true so refreshOrder can finish.
     */
    protected boolean waitControDatalsLoaded() {
        if ((jobManagementCostingItemsSource == null) || (workTypeItemsSource == null) || (rolesItemsSource == null) || (locationsItemsSource == null) || (daysOfWeekItemsSource == null) || (packageNumberItemsSource == null))
            return false;

        spJobCostingDayItemsSource.setItems(daysOfWeekItemsSource);
        spJobCostingWorkTypeItemsSource.setItems(workTypeItemsSource);
        spJobcostingLocationItemsSource.setItems(locationsItemsSource);
        spJobcostingRoleItemsSource.setItems(rolesItemsSource);

        // Each spinner pick stores the chosen object in its selected field and marks the edit as
        // modified; saveValidation reads those fields, not the spinners.
        spJobCostingDayItemsSource.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<DateItem>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, DateItem item) {
                selectedDayOfWeek = item;
                isModifyingEditModeItem.set(true);
            }
        });

        spJobCostingWorkTypeItemsSource.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<WorkTypeLegend>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, WorkTypeLegend item) {
                selectedworkTypeItem = item;
                isModifyingEditModeItem.set(true);
            }
        });

        spJobcostingLocationItemsSource.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<LocationLabelCloud>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, LocationLabelCloud item) {
                selectedLocation = item;
                isModifyingEditModeItem.set(true);
            }
        });

        spJobcostingRoleItemsSource.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<RoleLabelCloud>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, RoleLabelCloud item) {
                selectedRole = item;
                isModifyingEditModeItem.set(true);
            }
        });

        // Suggestions are just the package-number strings, in the order the server sent them.
        List<String> packageNumberList = new ArrayList<String>();

        for (PackageNumber packageNumber : this.packageNumberItemsSource) {
            packageNumberList.add(packageNumber.packageNumberNumber);
        }


        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, packageNumberList);
        AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.acTextViewJobCode);
        // A threshold of 1 shows suggestions after the first typed character.
        textView.setThreshold(1);
        textView.setAdapter(adapter);
        // Typing in the job-code box writes editModeJobCodeReason and marks the item as modified.
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    editModeJobCodeReason.set(s.toString());
                    isModifyingEditModeItem.set(true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });


        return true;
    }

    public void populateDateItemsSource() {
        // The selected day is cleared first so the search below starts fresh.
        selectedDayOfWeek = null;
        // Rebuilds the existing list in place when there is one, so anything holding it sees the
        // new days.
        if (daysOfWeekItemsSource != null) {
            daysOfWeekItemsSource.clear();
        } else {
            daysOfWeekItemsSource = new ObservableArrayList<>();
        }
        // Walks day by day from the default start to the default end inclusive: a seven-day period
        // gives seven items, and an end before the start gives none. Labels show weekday, short
        // month and two-digit day.
        DateTime nextDate = Session.NavigationDetails.dtViewingStartDefault;
        while (!nextDate.isAfter(Session.NavigationDetails.dtViewingEndDefault)) {
            daysOfWeekItemsSource.add(new DateItem(nextDate, nextDate.toString(DateTimeFormat.forPattern("E MMM dd"))));
            nextDate = nextDate.plusDays(1);
        }
        if ((daysOfWeekItemsSource != null) && (daysOfWeekItemsSource.size() > 0)) {
            // first look for today's date in the period
            for (DateItem di : daysOfWeekItemsSource) {
                // Dates are compared as yyyy-MM-dd text, so the time of day never affects the
                // match.
                if (di.date.toString(DateTimeFormat.forPattern("yyyy-MM-dd")).equals(DateTime.now().toString(DateTimeFormat.forPattern("yyyy-MM-dd")))) {
                    selectedDayOfWeek = di;
                    break;
                }
            }
            // if not found, fall back to the first day of the period
            if (selectedDayOfWeek == null)
                selectedDayOfWeek = daysOfWeekItemsSource.get(0);

        }
    }

    /**
     * Unlike the other loads, this one POSTs a JSON body. The body is stored in the postContent
     * field, which the background task reads when it runs; if building it throws, postContent
     * becomes null.
     */
    public void loadJobManagementData() {

        // Refreshes the two-line period label from the session's Clone0 dates.
        datePeriodSelected.set(Session.dtViewingStartClone0.toString(DateTimeFormat.forPattern("dd MMM")) + "\n" + Session.dtViewingEndClone0.toString(DateTimeFormat.forPattern("dd MMM")));
        progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();
        String strUrl = ApiBase.API_Timesheets_JobManagementCostingItemsQuery();

        try {
            postContent = new JSONObject();
            postContent.put("strEmployeeUID", Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString());
            postContent.put("strManagerUniqueID", Session.NavigationDetails.guidSelectedManagerUIDDefault.toString());
            postContent.put("dtViewingStart", dtViewingStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd")));
            postContent.put("dtViewingEnd", dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd")));
            postContent.put("strFilter", filterText);
            postContent.put("strSession", Session.SessionID);
            postContent.put("clone", 1);
        } catch (Exception exception) {
            postContent = null;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                new JobManagementCostingItemsQuery().execute(strUrl);
            }
        }, 500L);
    }

    /**
     * Request body shared between loadJobManagementData and the query task; a second load before
     * the first task runs replaces it.
     */
    public JSONObject postContent = null;


    /**
     * Sends postContent and parses the reply into jobManagementCostingItemsSource; the only loader
     * that uses POST.
     */
    public class JobManagementCostingItemsQuery extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {


            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {

                // The body is written, flushed and closed before the response code is read.
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(params[0]);

                DataOutputStream printout = new DataOutputStream(urlConnection.getOutputStream());
                printout.write(CharsetUtil.convertJsonObjectToBytes(postContent));
                printout.flush();
                printout.close();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class,
                            new ByteArrayToBase64TypeAdapter());
                    Gson gson = gsonBuilder.create();
                    Gson gsonArray = new Gson();
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);
                    try {
                        if (checkIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception e) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;

                                e.printStackTrace();
                            }
                            return true;
                        } else {
                            // A parse failure is caught below and leaves the row list null.
                            jobManagementCostingItemsSource = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ObservableArrayList<JobManagementModeCostingItem>>() {
                            }.getType());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return true;
                }
                strErrorMessage = "There was a problem connecting to the server.";
                return false;
            } catch (MalformedURLException m) {
                m.printStackTrace();
                strErrorMessage = "ERROR: " + m.getMessage();
                return false;
            } catch (IOException i) {
                i.printStackTrace();
                strErrorMessage = "ERROR: " + i.getMessage();
                return false;
            } catch (Exception ex) {
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();

                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {

                // Skips its dialogs when ActivityUtil reports the activity unavailable, as the
                // save task does too.
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(JobManagementModeCosting.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }
                // The list is shown before the gate check, so rows can appear while other lists
                // are still loading. There is no null check on the row list here, and the gate
                // does not pass while it is null.
                SetJobManagementCostingList();
                refreshOrder(_nRefreshOrder);
            } else {
                progressBarLayout.hideProgressBar();
                if (ActivityUtil.isActivityNotAvailable(JobManagementModeCosting.this)) return;

                AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alert = builder.create();
                DialogUtils.showDialog(alert);
            }
        }

    }

    private StickyListHeadersListView listViewJobManagementModeCostingListItems;


    /**
     * Builds a fresh adapter over a new list on every load and copies each row in; hasRecords
     * becomes true only when there is at least one row and is not set false here.
     */
    public void SetJobManagementCostingList() {

        JobManagementCostingAdapter adapter = new JobManagementCostingAdapter(this, R.layout.timehsheet_job_management_mode_costing_item, new ObservableArrayList<JobManagementModeCostingItem>());
        if ((jobManagementCostingItemsSource != null) && jobManagementCostingItemsSource.size() > 0) {
            hasRecords.set(true);
            for (JobManagementModeCostingItem item : jobManagementCostingItemsSource) {
                adapter.add(item);
            }
        }


        listViewJobManagementModeCostingListItems.setAdapter(adapter);

        // Tapping a row opens it in the editor as an existing item.
        listViewJobManagementModeCostingListItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                JobManagementModeCostingItem item = (JobManagementModeCostingItem) parent.getItemAtPosition(position);
                onEditJobCostingItem(item, false);

            }

        });
    }

    /**
     * Opens the editor for a row or a new entry. Items whose status is 30 or more are refused
     * silently; the list marks those rows "(Locked)".
     */
    public void onEditJobCostingItem(JobManagementModeCostingItem item, boolean newItem) {
        if (item.jobManagementItemStatus >= 30) {
            return;
        }
        selectedJobManagementCostingItem = item;
        isEditMode.set(true);

        // For a new item the selections are nulled first, so each setSelected helper below falls
        // back to its first list entry. The item is flagged modified, cannot be deleted, and takes
        // the selected day's date, so selectedDayOfWeek must already be set.
        if (newItem) {
            selectedRole = null;
            selectedLocation = null;
            selectedworkTypeItem = null;
            editModeIsDefaultRate.set(true);
            editModeHours.set("");
            editModePayRate.set("");
            editModeJobCodeReason.set("");
            editModeStartTime.set("");
            editModeEndTime.set("");
            isModifyingEditModeItem.set(true);
            canDeleteEditModeItem.set(false);
            item.jobManagementItemCostCodeUID = new UUID(0l, 0l);
            item.isModifying = true;
            item.jobManagementItemEmployeeUID = Session.NavigationDetails.guidSelectedEmployeeUIDDefault;
            item.jobManagementItemIsPieceRate = false;
            item.jobManagementItemPieceRate = null;
            item.jobManagementItemPieces = null;
            item.jobManagementItemDate = selectedDayOfWeek.date.toString(DateTimeFormat.forPattern("yyyy-MM-dd"));
        } else {
            // For an existing item a null rate means the default rate, so the box is ticked and
            // the pay field empty. Times are shown as HH:mm, the modified flag starts false and
            // delete is allowed.
            editModeIsDefaultRate.set((item.jobManagementItemRate == null) ? true : false);
            editModeHours.set((item.jobManagementItemHours == null) ? "" : item.jobManagementItemHours.toString());
            editModePayRate.set((item.jobManagementItemRate == null) ? "" : item.jobManagementItemRate.toString());
            editModeJobCodeReason.set((item.jobManagementItemCodeReason == null) ? "" : item.jobManagementItemCodeReason.toString());
            editModeStartTime.set((item.jobManagementItemStartDateTime == null) ? "" : item.jobManagementItemStartDateTime.toString(DateTimeFormat.forPattern("HH:mm")));
            editModeEndTime.set((item.jobManagementItemEndDateTime == null) ? "" : item.jobManagementItemEndDateTime.toString(DateTimeFormat.forPattern("HH:mm")));
            editModeJobCodeReason.set((item.jobManagementItemCodeReason == null) ? "" : item.jobManagementItemCodeReason.toString());
            isModifyingEditModeItem.set(false);
            canDeleteEditModeItem.set(true);
        }

        // Positions the four spinners to match the item. For an existing item a non-matching
        // selection stays as it was, because each helper only overwrites on a match or when the
        // field is null.
        setSelectedDayOfWeek(item);

        setSelectedWorkType(item);

        setSelectedLocation(item);

        setSelectedRole(item);

        selectedJobManagementCostingItem = item;

    }


    /**
     * Validates and then saves. The batch holds only the selected item, and saveValidation writes
     * each accepted value into that item as it goes, so a check that fails part way leaves the
     * earlier values already written.
     */
    public void onEditModeSave() {
        if (selectedJobManagementCostingItem == null) return;
        jobManagementCostingItemsToSave = new ObservableArrayList<>();
        jobManagementCostingItemsToSave.add(selectedJobManagementCostingItem);

        for (JobManagementModeCostingItem itemToSave : jobManagementCostingItemsToSave) {
            // saveValidation replaces the inherited validationResult; a non-empty message means a
            // failed check and stops the save with that title and message.
            validationResult = saveValidation(itemToSave);
            if (validationResult.message.length() != 0) {
                progressBarLayout.hideProgressBar();
                AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                builder.setTitle(validationResult.title);
                builder.setMessage(validationResult.message)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alert = builder.create();
                // This dialog is shown directly, while the task dialogs go through DialogUtils.
                alert.show();
                return;
            }
        }
        progressBarLayout.setProgressText("Saving, please wait...");
        progressBarLayout.showProgressBar();
        // Session and clone travel in the query string; the items themselves go in the POST body
        // built by the save task.
        String strUrl = ApiBase.API_Timesheets_JobManagementCostingItemsSave() + "strSession=" + Session.SessionID + "&clone=1";


        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                new JobManagementCostingItemsSave().execute(strUrl);
            }
        }, 500L);
    }

    public void onEditModeDelete() {
        // Nothing happens without a selected item.
        if (selectedJobManagementCostingItem == null) return;


        AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
        builder.setTitle("Delete?");
        builder.setMessage("Are you sure you want to remove this Job costing item?");
        // Only "Yes" schedules the delete. The item's UID is read when Yes is tapped, so it is
        // whichever item is selected at that moment.
        builder.setPositiveButton("Yes - Delete it", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                progressBarLayout.setProgressText("Deleting, please wait...");
                progressBarLayout.showProgressBar();
                String strUrl = ApiBase.API_Timesheets_JobManagementGroupItemDelete() + "strSession=" + Session.SessionID + "&clone=1&strJobManagementItemUID=" + selectedJobManagementCostingItem.jobManagementItemUID.toString();

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new JobManagementGroupItemDelete().execute(strUrl);
                    }
                }, 500L);
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * GET that deletes one item by UID. Success means a parsed reply with no error message, after
     * which initialize resets and reloads the whole screen.
     */
    public class JobManagementGroupItemDelete extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        private CloudApi_spGeneric spGeneric;

        @Override
        protected void onPreExecute() {
            // Sets the same progress text as the confirmation handler, which also shows the bar
            // before the 500 ms delay.
            progressBarLayout.setProgressText("Deleting, please wait...");
            progressBarLayout.showProgressBar();
        }

        @Override
        protected Boolean doInBackground(String... params) {

            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;

            try {
                // GET request; only HTTP 200 reaches the parser.
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class,
                            new ByteArrayToBase64TypeAdapter());

                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);

                    Gson gson = gsonBuilder.create();
                    Gson gsonArray = new Gson();

                    try {
                        if (checkIsErrorObject.IsErrorObject) {

                            try {
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception e) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;

                                e.printStackTrace();
                            }
                            return true;
                        } else {
                            // Any parse failure here is ignored and leaves spGeneric null, which
                            // onPostExecute reports as unable to delete.
                            spGeneric = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                            }.getType());
                        }
                    } catch (Exception e) {
                    }
                    return true;
                }
                strErrorMessage = "There was a problem connecting to the server.";
                return false;

            } catch (MalformedURLException m) {
                m.printStackTrace();
                strErrorMessage = "ERROR: " + m.getMessage();
                return false;
            } catch (IOException i) {
                i.printStackTrace();
                strErrorMessage = "ERROR: " + i.getMessage();
                return false;
            } catch (Exception ex) {
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();

                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }

                if (spGeneric == null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                    builder.setTitle("Error!");
                    builder.setMessage("Unable to delete the payment. Please refresh and try again")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }

                // The reply can itself carry an error message; a non-empty one is shown and the
                // screen is not reloaded.
                if ((spGeneric.errorMessage != null) && spGeneric.errorMessage.length() > 0) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                    builder.setTitle("Error!");
                    builder.setMessage(spGeneric.errorMessage)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }

                progressBarLayout.hideProgressBar();

                // Full reset and reload: the editor closes and the lists are nulled, so the gate
                // waits for fresh data.
                initialize();

            } else {
                progressBarLayout.hideProgressBar();

                AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alert = builder.create();
                DialogUtils.showDialog(alert);
            }
        }

    }


    /**
     * POSTs jobManagementCostingItemsToSave as a JSON array and reports the server's answer,
     * reloading on success.
     */
    public class JobManagementCostingItemsSave extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        private CloudApi_spGeneric spGeneric;

        @Override
        protected void onPreExecute() {
            progressBarLayout.setProgressText("Saving, please wait...");
            progressBarLayout.showProgressBar();
        }

        @Override
        protected Boolean doInBackground(String... params) {


            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {

                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(params[0]);

                // Each field is copied by name. org.json drops a key when its value is null, so an
                // item on the default rate is sent without jobManagementItemRate, and null pieces
                // or piece rate are left out the same way. UUID values are written as their
                // toString text.
                JSONArray array = new JSONArray();

                for (int i = 0; i < jobManagementCostingItemsToSave.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("isModifying", jobManagementCostingItemsToSave.get(i).isModifying);
                    jsonObject.put("jobManagementItemUID", jobManagementCostingItemsToSave.get(i).jobManagementItemUID);
                    jsonObject.put("jobManagementItemEmployeeUID", jobManagementCostingItemsToSave.get(i).jobManagementItemEmployeeUID);
                    jsonObject.put("jobManagementItemManagerUID", jobManagementCostingItemsToSave.get(i).jobManagementItemManagerUID);
                    jsonObject.put("jobManagementItemEmployeeName", jobManagementCostingItemsToSave.get(i).jobManagementItemEmployeeName);
                    jsonObject.put("jobManagementItemCostCodeUID", jobManagementCostingItemsToSave.get(i).jobManagementItemCostCodeUID);
                    jsonObject.put("jobManagementItemCostCodeCode", jobManagementCostingItemsToSave.get(i).jobManagementItemCostCodeCode);
                    jsonObject.put("jobManagementItemCostCodeName", jobManagementCostingItemsToSave.get(i).jobManagementItemCostCodeName);
                    jsonObject.put("jobManagementItemLocationUID", jobManagementCostingItemsToSave.get(i).jobManagementItemLocationUID);
                    jsonObject.put("jobManagementItemLocationName", jobManagementCostingItemsToSave.get(i).jobManagementItemLocationName);
                    jsonObject.put("jobManagementItemIsPieceRate", jobManagementCostingItemsToSave.get(i).jobManagementItemIsPieceRate);
                    jsonObject.put("jobManagementItemRate", jobManagementCostingItemsToSave.get(i).jobManagementItemRate);
                    jsonObject.put("jobManagementItemDate", jobManagementCostingItemsToSave.get(i).jobManagementItemDate);
                    jsonObject.put("jobManagementItemHours", jobManagementCostingItemsToSave.get(i).jobManagementItemHours);
                    jsonObject.put("jobManagementItemPieces", jobManagementCostingItemsToSave.get(i).jobManagementItemPieces);
                    jsonObject.put("jobManagementItemPieceRate", jobManagementCostingItemsToSave.get(i).jobManagementItemPieceRate);
                    jsonObject.put("jobManagementItemRoleUID", jobManagementCostingItemsToSave.get(i).jobManagementItemRoleUID);
                    jsonObject.put("jobManagementItemRoleLabelText", jobManagementCostingItemsToSave.get(i).jobManagementItemRoleLabelText);
                    jsonObject.put("jobManagementItemWorkTypeUID", jobManagementCostingItemsToSave.get(i).jobManagementItemWorkTypeUID);
                    jsonObject.put("jobManagementItemWorkTypeAbbreviation", jobManagementCostingItemsToSave.get(i).jobManagementItemWorkTypeAbbreviation);
                    jsonObject.put("jobManagementItemWorkTypeBackColour", jobManagementCostingItemsToSave.get(i).jobManagementItemWorkTypeBackColour);
                    // Start and end times are set by saveValidation before this runs, and are sent
                    // as yyyy-MM-dd HH:mm:ss; a 22:00 start has the time part 22:00:00.
                    jsonObject.put("jobManagementItemStartDateTime", jobManagementCostingItemsToSave.get(i).jobManagementItemStartDateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")));
                    jsonObject.put("jobManagementItemEndDateTime", jobManagementCostingItemsToSave.get(i).jobManagementItemEndDateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")));
                    jsonObject.put("jobManagementItemCodeReason", jobManagementCostingItemsToSave.get(i).jobManagementItemCodeReason);

                    array.put(jsonObject);
                }

                OutputStream os = urlConnection.getOutputStream();

                // The array is written as UTF-8 text.
                OutputStreamWriter osw = new OutputStreamWriter(os, "UTF-8");
                osw.write(array.toString());
                osw.flush();
                osw.close();
                urlConnection.getResponseCode();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(org.joda.time.DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class,
                            new ByteArrayToBase64TypeAdapter());

                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(reader);
                    Gson gson = gsonBuilder.create();
                    Gson gsonArray = new Gson();

                    try {
                        // Unlike the other tasks, this branch does not return early; it falls
                        // through to return true, and onPostExecute checks the error object first.
                        if (checkIsErrorObject.IsErrorObject) {

                            try {
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception e) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;

                                e.printStackTrace();
                            }

                        } else {
                            spGeneric = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                            }.getType());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                strErrorMessage = "There was a problem connecting to the server.";
                return false;
            } catch (MalformedURLException m) {
                m.printStackTrace();
                strErrorMessage = "ERROR: " + m.getMessage();
                return false;
            } catch (IOException i) {
                i.printStackTrace();
                strErrorMessage = "ERROR: " + i.getMessage();
                return false;
            } catch (Exception ex) {
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();

                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(JobManagementModeCosting.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                    builder.setTitle("Error!");
                    // Server wording is changed before display: "There are duplicate job costing
                    // item" becomes "There are overlapping times" and "There are conflicting"
                    // becomes "There are overlapping", so "There are conflicting entries" shows as
                    // "There are overlapping entries".
                    builder.setMessage(ExceptionFromCloudApi.message.replace("There are duplicate job costing item", "There are overlapping times").replace("There are conflicting", "There are overlapping"))
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }

                if (spGeneric == null) {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(JobManagementModeCosting.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                    builder.setTitle("Error!");
                    builder.setMessage("Unable to SAVE. Please refresh and try again")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }

                if ((spGeneric.errorMessage != null) && spGeneric.errorMessage.length() > 0) {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(JobManagementModeCosting.this)) return;
                    AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                    builder.setTitle("Error!");
                    // The same wording change is applied to an error message carried inside a
                    // successful reply.
                    builder.setMessage(spGeneric.errorMessage.replace("There are duplicate job costing item", "There are overlapping times").replace("There are conflicting", "There are overlapping"))
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    DialogUtils.showDialog(alert);
                    return;
                }

                // On success the editor closes and LOAD_DATA runs directly, not through
                // initialize, so the lists are not nulled; the gate can then pass on the first
                // reply, with the other lists still holding earlier data until theirs arrive.
                progressBarLayout.hideProgressBar();
                isModifyingEditModeItem.set(false);
                isEditMode.set(false);
                refreshOrder(REFRESH_ORDER.LOAD_DATA);
            } else {
                progressBarLayout.hideProgressBar();
                if (ActivityUtil.isActivityNotAvailable(JobManagementModeCosting.this)) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(JobManagementModeCosting.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alert = builder.create();
                DialogUtils.showDialog(alert);
            }
        }

    }

    /**
     * Checks the editor state in a fixed order and copies each accepted value onto itemToSave:
     * day, location, role, work type, rate, job code, start and end. The first failure returns a
     * result with title and message; success returns both empty.
     */
    public RallanexBase.ValidationResult saveValidation(JobManagementModeCostingItem itemToSave) {
        validationResult = new RallanexBase.ValidationResult();
        if (selectedDayOfWeek == null) {
            validationResult.message = "Please enter the DAY OF THE WEEK";
            validationResult.title = "Missing day of the week";
            return validationResult;
        }
        itemToSave.jobManagementItemDate = selectedDayOfWeek.date.toString(DateTimeFormat.forPattern("yyyy-MM-dd"));

        if (selectedLocation == null) {
            validationResult.message = "Please enter the location";
            validationResult.title = "Missing location";
            return validationResult;
        }
        itemToSave.jobManagementItemLocationUID = selectedLocation.locationUniqueID;

        if (selectedRole == null) {
            validationResult.message = "Please enter the role";
            validationResult.title = "Missing role";
            return validationResult;
        }
        itemToSave.jobManagementItemRoleUID = selectedRole.roleUniqueID;

        if (selectedworkTypeItem == null) {
            validationResult.message = "Please enter the work type";
            validationResult.title = "Missing work type";
            return validationResult;
        }
        itemToSave.jobManagementItemWorkTypeUID = selectedworkTypeItem.workTypeUniqueID;

        // A ticked default-rate box nulls the item's rate and empties the pay box.
        if (editModeIsDefaultRate.get()) {
            // set the rate to default rate
            itemToSave.jobManagementItemRate = null;
            editModePayRate.set("");
        }

        // Any work type other than the zero-UUID one clears the piece-rate flag, pieces and piece
        // rate.
        if (!selectedworkTypeItem.workTypeUniqueID.equals(new UUID(0l, 0l))) {
            itemToSave.jobManagementItemIsPieceRate = false;
            itemToSave.jobManagementItemPieces = null;
            itemToSave.jobManagementItemPieceRate = null;
        }

        // The typed code must match a loaded package number ignoring case, and is stored as typed.
        // Example: typing "ab12" matches a package "AB12" and saves "ab12". An empty box fails
        // with "Job Code is missing."
        boolean pakcageNumberFound = false;
        if (editModeJobCodeReason.get().length() > 0) {


            for (PackageNumber pkItem : packageNumberItemsSource) {
                if (pkItem.packageNumberNumber.toLowerCase().equals(editModeJobCodeReason.get().toLowerCase())) {
                    pakcageNumberFound = true;
                    break;
                }
            }
            if (!pakcageNumberFound) {
                validationResult.message = "The job code you entered does not exist.";
                validationResult.title = "Invalid Job Code";
                return validationResult;
            }

            itemToSave.jobManagementItemCodeReason = editModeJobCodeReason.get();

        } else {
            validationResult.message = "Job Code is missing.";
            validationResult.title = "Invalid Job Code";
            return validationResult;
        }


        if (editModeStartTime.get().length() > 0) {
            // Start and end are both built on the selected day: its yyyy-MM-dd text, a space and
            // the HH:mm text, parsed back with the matching pattern.
            itemToSave.jobManagementItemStartDateTime = DateTime.parse(selectedDayOfWeek.date.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + editModeStartTime.get(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
        } else {
            validationResult.message = "Start Time is missing.";
            validationResult.title = "Invalid Start Time";
            return validationResult;
        }

        if (editModeEndTime.get().length() > 0) {
            itemToSave.jobManagementItemEndDateTime = DateTime.parse(selectedDayOfWeek.date.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + editModeEndTime.get(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
        } else {
            validationResult.message = "End Time is missing.";
            validationResult.title = "Invalid End Time";
            return validationResult;
        }

        // Example: start 22:00 and end 06:00 on the same day puts end before start, so end moves
        // to 06:00 the next day, an eight-hour span. Equal times are not shifted.
        if (itemToSave.jobManagementItemEndDateTime.isBefore(itemToSave.jobManagementItemStartDateTime)) {
            // the end time falls after midnight
            itemToSave.jobManagementItemEndDateTime = itemToSave.jobManagementItemEndDateTime.plusDays(1);
        }

        // The manager is always set from the session's default manager.
        itemToSave.jobManagementItemManagerUID = Session.NavigationDetails.guidSelectedManagerUIDDefault;

        // A new item's zero UUID is swapped for a random one so the server receives a real ID;
        // existing IDs are kept.
        if (itemToSave.jobManagementItemUID.equals(new UUID(0l, 0l)))
            itemToSave.jobManagementItemUID = UUID.randomUUID();


        validationResult.message = "";
        validationResult.title = "";
        return validationResult;

    }

    /**
     * Matches the item's date against the day list at midnight, so the time of day is ignored.
     * selectedDayOfWeek is only replaced on a match and falls back to the first day only when it
     * is null.
     */
    protected void setSelectedDayOfWeek(JobManagementModeCostingItem item) {
        if (item == null)
            return;
        for (DateItem di : daysOfWeekItemsSource) {
            if (di.date.withTime(0, 0, 0, 0).isEqual((DateTime.parse(item.jobManagementItemDate).withTime(0, 0, 0, 0)))) {
                selectedDayOfWeek = di;
                break;
            }
        }
        if (selectedDayOfWeek == null) {
            // if not found default to the 1st day in the list
            selectedDayOfWeek = daysOfWeekItemsSource.get(0);
        }
        // indexOf finds the exact entry object, which always comes from this list.
        spJobCostingDayItemsSource.setSelectedIndex(daysOfWeekItemsSource.indexOf(selectedDayOfWeek));
    }

    /**
     * Searches the filtered work types by ID. With no match and nothing selected it takes the
     * first entry, and it moves the spinner only when something is selected.
     */
    protected void setSelectedWorkType(JobManagementModeCostingItem item) {
        if (item == null)
            return;
        if (item.jobManagementItemWorkTypeUID != null) {
            for (WorkTypeLegend wLItem : workTypeItemsSource) {
                if (wLItem.workTypeUniqueID.equals(item.jobManagementItemWorkTypeUID)) {
                    selectedworkTypeItem = wLItem;
                    break;
                }
            }
        }

        if ((workTypeItemsSource.size() > 0) && (selectedworkTypeItem == null)) {
            selectedworkTypeItem = workTypeItemsSource.get(0);
        }

        if (selectedworkTypeItem != null) {
            spJobCostingWorkTypeItemsSource.setSelectedIndex(workTypeItemsSource.indexOf(selectedworkTypeItem));
        }
    }

    /**
     * Same pattern for locations, matched by location ID, falling back to the first location only
     * when none is selected.
     */
    protected void setSelectedLocation(JobManagementModeCostingItem item) {
        if (item == null)
            return;
        if (item.jobManagementItemLocationUID != null) {
            for (LocationLabelCloud lcItem : locationsItemsSource) {
                if (lcItem.locationUniqueID.equals(item.jobManagementItemLocationUID)) {
                    selectedLocation = lcItem;
                    break;
                }
            }
        }
        if ((locationsItemsSource != null) && (locationsItemsSource.size() > 0) && (selectedLocation == null)) {
            selectedLocation = locationsItemsSource.get(0);
        }
        if (selectedLocation != null) {
            spJobcostingLocationItemsSource.setSelectedIndex(locationsItemsSource.indexOf(selectedLocation));
        }
    }

    /**
     * Matches roles by role ID and falls back to the first role only when none is selected; the
     * spinner moves only when a role is selected.
     */
    protected void setSelectedRole(JobManagementModeCostingItem item) {
        if (item == null)
            return;
        if (item.jobManagementItemLocationUID != null) {

            for (RoleLabelCloud roleItem : rolesItemsSource) {
                if (roleItem.roleUniqueID.equals(item.jobManagementItemRoleUID)) {
                    selectedRole = roleItem;
                    break;
                }
            }
        }
        if ((rolesItemsSource != null) && (rolesItemsSource.size() > 0) && (selectedRole == null)) {
            selectedRole = rolesItemsSource.get(0);
        }
        if (selectedRole != null) {
            spJobcostingRoleItemsSource.setSelectedIndex(rolesItemsSource.indexOf(selectedRole));
        }
    }

    /**
     * Back button handler; behaves like the system back key.
     */
    public void cmd_Back() {
        onBackPressed();
    }

    public void onItemEditMode(boolean IsSelected) {


    }

    /**
     * Name under which onCreate logs the page-view statistic.
     */
    @Override
    public String getPageName() {

        return "pg_job_management_mode_costing";
    }

    /**
     * Loader states: LOAD_DATA starts the queries, PRECOMPLETED waits on the gate, COMPLETED hides
     * the progress bar.
     */
    public enum REFRESH_ORDER {
        LOAD_DATA, PRECOMPLETED, COMPLETED
    }

    /**
     * Row and sticky-header adapter for the list. It keeps its own reference to the list passed to
     * the constructor, which ArrayAdapter.add also fills, and reads rows through that reference.
     */
    public class JobManagementCostingAdapter extends ArrayAdapter<JobManagementModeCostingItem> implements StickyListHeadersAdapter {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                // inflater is assigned here and is also used by getHeaderView.
                inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.timehsheet_job_management_mode_costing_item, null);
            }

            final JobManagementModeCostingItem jmcItem = objects.get(position);

            if (jmcItem != null) {

                LinearLayout lLayoutJobManagementModeCostingItemType = (LinearLayout) view.findViewById(R.id.lLayoutJobManagementModeCostingItemType);
                TextView tvJobManagemenModeCostingItemDate = (TextView) view.findViewById(R.id.tvJobManagementModeCostingItemDate);
                TextView tvJobManagementModeCostingHours = (TextView) view.findViewById(R.id.tvJobManagementModeCostingHours);
                TextView tvJobManagementModeCostingContent = (TextView) view.findViewById(R.id.tvJobManagementModeCostingContent);
                tvJobManagemenModeCostingItemDate.setText("");
                tvJobManagementModeCostingContent.setText("");
                // Date shown as dd/MM/yy; rows with status 30 or more add a second line
                // "(Locked)", the same threshold that blocks editing.
                tvJobManagemenModeCostingItemDate.setText(DateTime.parse(jmcItem.jobManagementItemDate).toString(DateTimeFormat.forPattern("dd/MM/yy")));
                if (jmcItem.jobManagementItemStatus >= 30) {
                    tvJobManagemenModeCostingItemDate.setText(DateTime.parse(jmcItem.jobManagementItemDate).toString(DateTimeFormat.forPattern("dd/MM/yy")) + "\n" + "(Locked)");
                }

                // The stored long colour goes through its decimal text to an int, so a value
                // outside the int range would make parseInt throw. Text stays white unless the
                // contrast helper says the background does not differ from white by the 50
                // threshold, in which case it turns black.
                int workTypeBackColor = Converters.ClsConWorkTypeBackground(Integer.parseInt(String.valueOf(jmcItem.jobManagementItemWorkTypeBackColour)), "");
                int fontColor = Color.WHITE;
                if (!isColorLargeDifferentPercentage(workTypeBackColor, Color.WHITE, 50)) {
                    fontColor = Color.BLACK;
                }

                // A converted colour of zero leaves the strip untouched; any other is painted at
                // 70% opacity together with the chosen text colour.
                if (workTypeBackColor != 0) {
                    lLayoutJobManagementModeCostingItemType.setBackgroundColor(workTypeBackColor);
                    lLayoutJobManagementModeCostingItemType.setAlpha(0.7f);
                    tvJobManagemenModeCostingItemDate.setTextColor(fontColor);
                }
                // Content joins job code, work type, location and role, skipping null or empty
                // parts, and wraps each part after the code in "( )". Example: code "J1", type
                // "WK" and role "Lead" give "J1( WK )( Lead )".
                String contentString = "";
                if ((jmcItem.jobManagementItemCodeReason != null) && (jmcItem.jobManagementItemCodeReason.length() > 0)) {
                    contentString = contentString + jmcItem.jobManagementItemCodeReason;
                }

                if ((jmcItem.jobManagementItemWorkTypeAbbreviation != null) && (jmcItem.jobManagementItemWorkTypeAbbreviation.length() > 0)) {
                    contentString = contentString + "( " + jmcItem.jobManagementItemWorkTypeAbbreviation + " )";
                }

                if ((jmcItem.jobManagementItemLocationName != null) && (jmcItem.jobManagementItemLocationName.length() > 0)) {
                    contentString = contentString + "( " + jmcItem.jobManagementItemLocationName + " )";
                }

                if ((jmcItem.jobManagementItemRoleLabelText != null) && (jmcItem.jobManagementItemRoleLabelText.length() > 0)) {
                    contentString = contentString + "( " + jmcItem.jobManagementItemRoleLabelText + " )";
                }


                tvJobManagementModeCostingContent.setText(contentString);

                // Times appear as "HH:mm to HH:mm" only when both ends are set.
                if ((jmcItem.jobManagementItemStartDateTime != null) && (jmcItem.jobManagementItemEndDateTime != null)) {
                    tvJobManagementModeCostingHours.setText(jmcItem.jobManagementItemStartDateTime.toString(DateTimeFormat.forPattern("HH:mm")) + " to " + jmcItem.jobManagementItemEndDateTime.toString(DateTimeFormat.forPattern("HH:mm")));
                }

            }
            return view;
        }

        private LayoutInflater inflater;
        private ArrayList<JobManagementModeCostingItem> objects;

        public JobManagementCostingAdapter(Context context, int textViewResourceId, ArrayList<JobManagementModeCostingItem> objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
        }

        /**
         * Builds the sticky header once per recycled view using a holder, and labels it with the
         * row's date as weekday, short month and two-digit year.
         */
        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            HeaderViewHolder holder = null;
            View view = convertView;

            JobManagementModeCostingItem item = objects.get(position);

            if (view == null) {
                holder = new HeaderViewHolder();

                view = inflater.inflate(R.layout.timehsheet_job_management_mode_costing_header, parent, false);

                holder.text = (TextView) view.findViewById(R.id.tvJobManagementModeCostingHeader);
                view.setTag(holder);
            } else {
                holder = (HeaderViewHolder) view.getTag();
            }

            String headerText = DateTime.parse(item.jobManagementItemDate).toString(DateTimeFormat.forPattern("E MMM yy"));

            holder.text.setText(headerText);

            return view;
        }

        /**
         * Rows share a header when their formatted date strings hash the same; a row with no date
         * uses the hash of an empty string.
         */
        @Override
        public long getHeaderId(int position) {


            String headerId = "";
            String dtStringFormat = "";
            JobManagementModeCostingItem item = objects.get(position);
            if (item.jobManagementItemDate != null) {
                dtStringFormat = DateTime.parse(item.jobManagementItemDate).toString(DateTimeFormat.forPattern("ddd MMM"));
            }

            headerId = dtStringFormat;

            return headerId.hashCode();
        }


        class ViewHolder {
            TextView text;

        }

        class HeaderViewHolder {
            TextView text;
        }


    }

    /**
     * Day entry for the day spinner; toString returns the label, so the spinner shows the label
     * text.
     */
    public class DateItem {
        public DateTime date;
        public String label;

        public DateItem(DateTime date, String label) {
            this.date = date;
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }
}
