/*
 * Shows a staff member's leave records as a calendar or as a paged list, and opens the
 * ApplyForLeave screen for a tapped day, a tapped range or a tapped record, handing the record
 * over through Session.LeaveActivityItem. RefreshOrder runs a short state sequence from INITLAISE
 * through LOAD_LEAVE_DATA, WAITDATALOADED, SHOWCONTROLS and PRECOMPLETED to COMPLETED. The
 * LOAD_LEAVE_DATA step only posts the records query and stops, and the query's onPostExecute calls
 * RefreshOrder again to finish the sequence. Each response is added to the list adapter and to
 * Session.LeaveActivityItemsSource, which the calendar's date listener scans to open an existing
 * leave. A second task, WorkTypeByEmployeeQuery, fills request form fields from a record and the
 * employee's work types.
 */
package com.rallanex.rallanex.leave;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ScreenUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.StaffHeader;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Converters;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.calendarpicker.CalendarCellDecorator;
import com.rallanex.rallanex.classes.calendarpicker.CalendarPickerView;
import com.rallanex.rallanex.classes.calendarpicker.EventsCalendarCellDecorator;
import com.rallanex.rallanex.classes.calendarpicker.EventsDayViewAdapter;
import com.rallanex.rallanex.classes.commonpicker.CommonDatePicker;
import com.rallanex.rallanex.databinding.LeaveLeaveActivityBinding;
import com.rallanex.rallanex.home.Home_Menu;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.leave.LeaveReviewer;
import com.rallanex.rallanex.model.leave.PsgLeaveActivityGetRecords;
import com.rallanex.rallanex.model.leave.WorkTypeByEmployee;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.statistic.PerformanceStatistic;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONObject;

public class LeaveActivity extends StaffBaseTab implements IStatisticPage {

    /**
     * Steps of the load sequence run by RefreshOrder, in the order they are passed through.
     */
    public enum REFRESH_ORDER {
        INITLAISE,
        LOAD_LEAVE_DATA,
        WAITDATALOADED,
        SHOWCONTROLS,
        PRECOMPLETED,
        COMPLETED
    }

    /**
     * The same key registers the page for performance timing and logs the page-view event in
     * onCreate.
     */
    @Override
    public String getPageName() {
        return "pg_leave";
    }

    //region New LeaveActivity Class Variables

    SwipeRefreshLayout srLayoutcalendarViewLeaveActivity;
    public boolean CanEditRequest;
    public boolean CanDeleteRequest;
    public boolean CanApproveRequest;
    public boolean CanTogglePayASAP;
    public boolean AllStaff;
    public String FILTER_PENDING = "Pending Requests/Cancellations";
    public String FILTER_ALL = "All Leave Requests/Cancellations";
    public String FILTER_APPROVE = "Approved Leave Requests";
    public String FILTER_DECLINED = "Declined Deleted Leave Requests/Cancellations";
    public String FILTER_UNPAID = "Unpaid Leave";
    public String FILTER_PAID = "Paid Leave";
    public String SORT_LEAVESTARTDATE = "Start Date, End Date";
    public String SORT_DATE_ENTERED = "Date Entered, Type, Start Date";
    /**
     * Starts at COMPLETED. Filter changes, binding setters and the filter picker reload only when
     * the value is COMPLETED, so no reload starts while a sequence is still waiting for its data.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    public String _strReviewer = "";
    public PsgLeaveActivityGetRecords tmpLeaveActivityItem = new PsgLeaveActivityGetRecords();
    public ObservableArrayList<PsgLeaveActivityGetRecords> tmpLeaveActivityItemsSource = new ObservableArrayList<>();
    /**
     * These ids start as the nil UUID. WorkTypeByEmployeeQuery compares against the nil UUID to
     * tell whether a record carries an id.
     */
    public UUID _guidLeaveUniqueID = new UUID(0,0);
    public UUID _guidWorkTypeUniqueID = new UUID(0,0);
    public UUID _guidEmployeeUniqueID = new UUID(0,0);
    public ObservableArrayList<WorkTypeByEmployee> WorkTypeByEmployeeItemsSource;
    /**
     * Days tapped on the calendar. One entry changes the tap tip, and a second entry turns the
     * pair into a request through cmd_RequestAdd, after which the list is cleared.
     */
    public ObservableArrayList<DateTime> SelectedDateItemsSource = new ObservableArrayList<>();
    public WorkTypeByEmployee SelectedWorkTypeByEmployee;
    /**
     * Zero-based page index sent as nPageNumber. Every full reload resets it to 0, and the list's
     * scroll listener increments it to fetch the next page.
     */
    public int PageNumber = 0;
    public boolean _canRecommendRequest;
    public boolean CanCancelRequest;
    public boolean CanChangeRequest;
    public DateTime LeaveEndDate;
    public Calendar _leaveEndDate;
    public DateTime LeaveStartDate;
    public Calendar _leaveStartDate;
    private boolean IsPartDay;
    private boolean ShowFixedTimes;
    /**
     * The pair "00:00" to "23:59" counts as a full day in ShowLeaveRequestControls, and the list
     * rows use the same test.
     */
    private String RequestStartTime = "00:00";
    private String RequestEndTime = "23:59";
    public LocalDate RequestStartDate;
    public LocalDate RequestEndDate;
    public String RequestCommentsEmployee;
    public boolean RequestPayB4Holiday;
    public String SelectedFixedTime;
    public ObservableArrayList<String> FixedTimesItemsSource;
    public boolean SelectedEmployeeHasErrors = false;
    public boolean SelectedWorkTypeByEmployeeHasErrors = false;
    public boolean SelectedReviewerHasErrors = false;
    public boolean CanDeclineRequest;
    private boolean ShowPayb4GoingOnHoliday = false;
    private String LeaveBalance = "";
    public String EmployeeText = "";
    public LeaveReviewer SelectedReviewer;
    public ObservableArrayList<LeaveReviewer> ReviewersItemsSource;
    private boolean DocumentNoImage = true;
    private boolean DocumentImageCanDelete = false;
    private boolean ShowDependantDetails = false;
    private boolean IsDocumentMandatory = false;
    public String RelationshipWithDependant = "";
    private String NameOfDependant = "";
    private boolean IsAttachingDocument = false;
    /**
     * The most recent records query. The list's scroll listener reads its status so that no second
     * page request starts while this one is unfinished.
     */
    PsgLeaveActivityGetRecordsAsync psg_LeaveActivityGetRecordsAsync;
    public String LeaveActivityMode = "";
    /**
     * Holds only the records of the latest response, because each response replaces it. A size of
     * at least 60, the page size, is what lets the scroll listener ask for another page.
     */
    public ObservableArrayList<PsgLeaveActivityGetRecords> LeaveActivityItemsSource;
    public PsgLeaveActivityGetRecords SelectedLeaveActivityItem;
    public boolean IsLeaveActivityVisible = true;
    public boolean CanRewriteLeaveToTimesheet = false;
    public boolean ShowCommentsPopup = false;
    public boolean HasLeaveActivityRecords = true;
    public String ApproveRequestText = "Approve";
    public String ApproveRequestToolTip = "Approve";
    public String DeclineRequestText = "Decline";
    public String RequestCancelApprovalText = "Cancel";
    public String DeclineRequestToolTip = "Decline this request";
    public String RequestCancelApprovalToolTip = "Request Cancel of Approved";
    public boolean _canAttachDocument = false;
    public Uri DownloadUri;
    public boolean ShowLeaveFilter = false;
    public boolean IsOnHomeScreen = false;
    public boolean IsSelfApproval = false;
    public boolean CanRecalcDuration = false;
    public boolean IsAllStaffVisible = false;
    /**
     * Sent to the server as bShowDeletedAndChanged. It also decides whether the records task
     * filters records by status before adding them to Session.LeaveActivityItemsSource.
     */
    public boolean ShowDeleted = false;
    public ObservableBoolean ShowApplyLeave = new ObservableBoolean(false);
    public ObservableBoolean IsReadOnly = new ObservableBoolean(false);;

    //endregion

    LeaveLeaveActivityBinding binding;
    CalendarPickerView calendar;
    /**
     * True shows the calendar and false shows the list. cmdChangeViewMode stores the choice, and
     * the INITLAISE step restores it.
     */
    public ObservableBoolean ShowCalendarView = new ObservableBoolean(true);
    /**
     * Holds the name of the mode a toggle would switch to, which is always the opposite of the
     * current view.
     */
    public ObservableField<String> ChangeViewModeText = new ObservableField<>("");
    public ObservableField<String> LeaveCalendarTapTips = new ObservableField<>("Tap a  date below to apply for leave");
    LeaveActivityItemsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the page's performance timing. The COMPLETED step of RefreshOrder ends it.
        PerformanceStatistic.getInstance().registerPage(getPageName()).onStart();
        setContentView(R.layout.leave_leave_activity);
        this.loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        // The binding exposes this activity to the layout, so the layout reads the observable
        // fields and calls the cmd handlers directly.
        binding = DataBindingUtil.setContentView(this, R.layout.leave_leave_activity);
        binding.setLeaveactivity(this);
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());
        this.progressBarLayout = findViewById(R.id.progressBarLayout);
        // The progress overlay is attached to the window's decor view, and every load step shows
        // and hides it from there.
        this.progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());
        setTvNavigationDepartmentName();

        // Runs the whole INITLAISE sequence. It must come after the layout and progressBarLayout
        // are set up, because that sequence finds views and shows progress.
        Initialize();

        StaffHeader staffHeader = findViewById(R.id.leaveActivityStaffHeader);
        staffHeader.initialize();
    }

    /**
     * Fetches the employee's work types with an HTTPS GET. doInBackground returns true for both a
     * work-type list and a server error object. It returns false on a transport failure or a
     * non-200 response. onPostExecute then shows an error dialog or fills the request form fields
     * on the main thread.
     */
    public class WorkTypeByEmployeeQuery extends AsyncTask<String, Void, Boolean> {

        /**
         * Text for the dialog that onPostExecute shows when doInBackground returns false.
         */
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... urlString) {
            HttpsURLConnection urlConnection = null;

            try {

                // The URL comes from PopulateWorkTypesAddCombo, with the employee, the manager and
                // the query flags already in it.
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urlString[0]);

                urlConnection.connect();

                // Any status other than 200 skips this block, disconnects in finally, and returns
                // false with the generic connection message.
                if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {

                    BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());

                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                    GsonBuilder gsonBuilder = new GsonBuilder();

                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = gsonBuilder.create();

                    // The helper reads the response body and reports whether it is an error
                    // object, keeping the raw JSON in StrJsonObject. The reader is used up here,
                    // so every later parse works from that string.
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(bufferedReader);

                    try {
                        if(checkIsErrorObject.IsErrorObject){

                            try {
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>(){}.getType());
                            }
                            catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = HttpsURLConnection.HTTP_NO_CONTENT;
                                ex.printStackTrace();
                            }
                            return true;
                        }
                        // The field is written on the background thread and read in onPostExecute
                        // after the task ends. A parse failure here is printed and the task still
                        // returns true, so onPostExecute then decides by whether the list is null.
                        WorkTypeByEmployeeItemsSource = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ObservableArrayList<WorkTypeByEmployee>>(){}.getType());
                    }
                    catch (Exception x) {
                        x.printStackTrace();
                    }
                    return true;
                }
            }
            catch (MalformedURLException x) {
                x.printStackTrace();
                strErrorMessage = "ERROR: " + x.getMessage();
                return false;
            }
            catch (IOException x) {
                x.printStackTrace();
                strErrorMessage = "ERROR: " + x.getMessage();
                return false;
            }
            catch (Exception x) {
                x.printStackTrace();
                strErrorMessage = "ERROR: " + x.getMessage();
                return false;
            }
            finally {
                if(urlConnection != null)
                    urlConnection.disconnect();
            }
            // Reached only when the response code was not 200.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }
        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                if(ExceptionFromCloudApi!=null){
                    // The progress bar is hidden only on this server-error branch.
                    progressBarLayout.hideProgressBar();
                    // Skips the dialog when ActivityUtil reports that the activity is unavailable,
                    // because a dialog cannot be built on a finished activity.
                    if(ActivityUtil.isActivityNotAvailable(LeaveActivity.this)){
                        return;
                    }
                    AlertDialog.Builder a_builder = new AlertDialog.Builder(LeaveActivity.this);
                    a_builder.setTitle("Error!");
                    a_builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false).setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    AlertDialog alert = a_builder.create();
                    alert.show();
                    return;
                }

                // A null list means the body was never parsed into work types.
                if (WorkTypeByEmployeeItemsSource == null) {
                    if(ActivityUtil.isActivityNotAvailable(LeaveActivity.this)){
                        return;
                    }
                    AlertDialog.Builder a_builder = new AlertDialog.Builder(LeaveActivity.this);
                    a_builder.setTitle("Error!");
                    a_builder.setMessage("There is a problem loading Work Type By Employee").setCancelable(false).setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    AlertDialog alert = a_builder.create();
                    alert.show();
                } else {
                    // An existing leave copies the record's values into the form; a nil leave
                    // id, meaning a new request, resets the form.
                    if (!tmpLeaveActivityItem.leaveUniqueID.equals(new UUID(0,0))) {
                        // Keeps the record's ids so that later form actions refer to the same
                        // leave, work type and employee.
                        _guidLeaveUniqueID = tmpLeaveActivityItem.leaveUniqueID;
                        _guidWorkTypeUniqueID = tmpLeaveActivityItem.leaveWorkTypeUniqueID;
                        _guidEmployeeUniqueID = tmpLeaveActivityItem.leaveEmployeeUniqueID;
                        _strReviewer = tmpLeaveActivityItem.leaveApprovedBy;

                        // select the record's work type when it has one
                        if (!_guidWorkTypeUniqueID.equals(new UUID(0,0))) {
                            for (WorkTypeByEmployee workTypeByEmployee : WorkTypeByEmployeeItemsSource) {
                                if (workTypeByEmployee.workTypeUniqueID.equals(_guidWorkTypeUniqueID)) {
                                    SelectedWorkTypeByEmployee = workTypeByEmployee;
                                    break;
                                }
                            }
                        }
                        // Falls back to the first work type when no entry matches or the record
                        // has none. This check only fills an empty selection, so an earlier choice
                        // stays, and an empty list leaves it null.
                        if (SelectedWorkTypeByEmployee == null) {
                            if (WorkTypeByEmployeeItemsSource.size() > 0) {
                                SelectedWorkTypeByEmployee = WorkTypeByEmployeeItemsSource.get(0);
                            }
                        }
                        // The "-PLA-" marker in the record's switches restores the
                        // pay-before-holiday choice.
                        RequestPayB4Holiday = tmpLeaveActivityItem.leaveSwitches.contains("-PLA-");
                        // If a date string fails to parse, the current time is used. The format
                        // is the "yyyy-MM-dd HH:mm:ss" of the list records.
                        DateTime dtStart = DateTime.now();
                        DateTime dtEnd = DateTime.now();
                        try {
                            dtStart = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(tmpLeaveActivityItem.leaveStartDateTime);
                        } catch (Exception x) {
                            x.printStackTrace();
                        }

                        try {
                            dtEnd = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(tmpLeaveActivityItem.leaveEndDateTime);

                        } catch (Exception x) {
                            x.printStackTrace();
                        }

                        RequestStartDate = dtStart.toLocalDate();
                        // Only hours and minutes are kept. For example, a value ending "08:30:00"
                        // becomes "08:30", and that string feeds the full-day test in
                        // ShowLeaveRequestControls.
                        RequestStartTime = dtStart.toString(DateTimeFormat.forPattern("HH:mm"));
                        RequestEndDate = dtEnd.toLocalDate();
                        RequestEndTime = dtEnd.toString(DateTimeFormat.forPattern("HH:mm"));
                        RequestCommentsEmployee = tmpLeaveActivityItem.leaveComments;
                        RelationshipWithDependant = tmpLeaveActivityItem.leaveExRelationshipWithDependant;
                        NameOfDependant = tmpLeaveActivityItem.leaveExNameOfDependant;
                        // The validation flags are cleared so that a reused form shows no old
                        // errors.
                        SelectedEmployeeHasErrors = false;
                        SelectedWorkTypeByEmployeeHasErrors = false;
                        SelectedReviewerHasErrors = false;
                    } else {
                        _guidLeaveUniqueID = new UUID(0,0);
                        _guidEmployeeUniqueID = new UUID(0,0);
                        _guidWorkTypeUniqueID = new UUID(0,0);
                        // Reviewers are cleared, and the new request starts with no reviewer
                        // selected.
                        if(ReviewersItemsSource!=null)
                            ReviewersItemsSource.clear();
                        SelectedReviewer = null;
                        if (SelectedWorkTypeByEmployee == null) {
                            if (WorkTypeByEmployeeItemsSource.size() > 0) {
                                SelectedWorkTypeByEmployee = WorkTypeByEmployeeItemsSource.get(0);
                            }
                        }
                        RequestPayB4Holiday = false;
                        RequestCommentsEmployee = "";
                        RelationshipWithDependant = "";
                        NameOfDependant = "";
                        SelectedEmployeeHasErrors = false;
                        SelectedWorkTypeByEmployeeHasErrors = false;
                        SelectedReviewerHasErrors = false;
                        ShowPayb4GoingOnHoliday = false;
                        // Unlike the check a few lines above, this line replaces any earlier
                        // selection with the first work type whenever the list has one.
                        if(WorkTypeByEmployeeItemsSource!=null && WorkTypeByEmployeeItemsSource.size() > 0)
                            SelectedWorkTypeByEmployee = WorkTypeByEmployeeItemsSource.get(0);
                        // An empty string makes PopulateFixedTimesCombo select "Full Day".
                        PopulateFixedTimesCombo("");
                    }
                }
            } else {

                if(ActivityUtil.isActivityNotAvailable(LeaveActivity.this)){
                    return;
                }

                // On a transport failure or a non-200 response, the dialog shows strErrorMessage.
                AlertDialog.Builder a_builder = new AlertDialog.Builder(LeaveActivity.this);
                a_builder.setTitle("Error!");
                a_builder.setMessage(strErrorMessage).setCancelable(false).setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                AlertDialog alert = a_builder.create();
                alert.show();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if ( v != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText &&!v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the coordinate space of the view's parent. For
            // example, with an EditText at left 40 in its parent and at 100 on screen, a touch at
            // raw x 90 gives 90 + 40 - 100 = 30, which is outside, so the keyboard is hidden.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent( ev );
    }

    //region RunTime Events
    @Override
    public void onRestart() {
        // Returning to the activity finishes it and starts the same intent again, so onCreate
        // reloads everything from the INITLAISE step.
        super.onRestart();
        finish();
        startActivity(getIntent());
    }

    public void cmdChangeViewMode(View view) {

        // Flips the view and stores the new mode under "LeaveActivityViewMode". The stored strings
        // must stay "Calendar View" and "Details View", because INITLAISE compares against
        // "Calendar View".
        ShowCalendarView.set(!ShowCalendarView.get());
        if(ShowCalendarView.get()){
            SharedPreferences settings = getSharedPreferences("RallanexSettings", 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("LeaveActivityViewMode","Calendar View");
            editor.apply();
            ChangeViewModeText.set("Details View");
        }
        else{
            SharedPreferences settings = getSharedPreferences("RallanexSettings", 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("LeaveActivityViewMode","Details View");
            editor.apply();
            ChangeViewModeText.set("Calendar View");
        }
    }

    public void cmdBack(View view) {
        cmd_Back();
    }

    public void cmdSelectFilter(View view) {

        // The picker offers two choices that map to ShowDeleted. Any other value also sets it to
        // false.
        OptionPicker picker = new OptionPicker(this, new String[]{
                "Hide Deleted/Changed Applications",
                "Show All Applications"
        });
        picker.setOffset(1);
        picker.setSelectedItem((ShowDeleted ? "Show All Applications" : "Hide Deleted/Changed Applications"));
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {

                // A changed filter changes the result set, so paging restarts from page 0.
                PageNumber = 0;

                switch (option) {
                    case "Hide Deleted/Changed Applications":
                        ShowDeleted = false;
                        break;
                    case "Show All Applications":
                        ShowDeleted = true;
                        break;
                    default:
                        ShowDeleted = false;
                        break;
                }
                // Reloads only when no sequence is running. A pick made during a load changes
                // ShowDeleted but fetches nothing until the next reload.
                if (_nRefreshOrder.equals(REFRESH_ORDER.COMPLETED)) {
                    RefreshOrder(REFRESH_ORDER.LOAD_LEAVE_DATA);
                }
            }
        });
        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        // In landscape, the picker is sized from the screen height. For example, 1920 by 1080
        // gives a picker of 1080 by 540.
        if (w > h) {
            picker.setSize(h, h / 2);
        }
        picker.show();
    }

    public void cmdSelectDate(View view) {
        cmd_SelectDate();
    }

    public void cmdRequestAdd(View view) {
        cmd_RequestAdd();
    }

    //endregion

    //region Binding Events
    public void setSelectedReviewer() {
        // Requires SelectedReviewer to be non-null, since its accessName is read directly.
        _strReviewer = SelectedReviewer.accessName;
    }

    public void setSelectedWorkTypeByEmployee() {
        // Builds the balance text with a fixed amount of 0.00 and needs RequestStartDate to be
        // set. It then refreshes the switch-driven controls for the chosen work type.
        LeaveBalance = "Balance as at " + RequestStartDate.toString(DateTimeFormat.forPattern(Session.DateFormat)) + " :  0.00";
        if (SelectedWorkTypeByEmployee != null) {
            ShowLeaveRequestControls();
        }
    }

    public void setRequestStartDate() {
        LocalDate dateValue = RequestStartDate;
    }

    public void setRequestPayB4Holiday() {
        // A pay-before-holiday change re-reads the work type switches through
        // ShowLeaveRequestControls.
        ShowLeaveRequestControls();
    }

    public void setIsAllStaffVisible(){
        // Like setAllStaff and setShowDeleted, this reloads only when the sequence is at
        // COMPLETED.
        if (_nRefreshOrder.equals(REFRESH_ORDER.COMPLETED)) {
            RefreshOrder(REFRESH_ORDER.LOAD_LEAVE_DATA);
        }
    }

    public void setAllStaff() {
        if (_nRefreshOrder.equals(REFRESH_ORDER.COMPLETED)) {
            RefreshOrder(REFRESH_ORDER.LOAD_LEAVE_DATA);
        }
    }

    public void setShowDeleted(boolean showDeleted) {
        ShowDeleted = showDeleted;
        if (_nRefreshOrder.equals(REFRESH_ORDER.COMPLETED)) {
            RefreshOrder(REFRESH_ORDER.LOAD_LEAVE_DATA);
        }
    }
    //endregion

    //region Binding Stuff
    public void BindingControls() {

        // Sets up swipe-to-refresh on the calendar. A swipe waits one second, then reopens the
        // calendar three months earlier with the same end date.
        srLayoutcalendarViewLeaveActivity = (SwipeRefreshLayout) findViewById(R.id.srLayoutcalendarViewLeaveActivity);
        srLayoutcalendarViewLeaveActivity.setOnRefreshListener(// OnRefreshListener
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // extend the calendar three months further back
                                if(_leaveStartDate != null){
                                    // Each swipe moves the start back again. For example, a range
                                    // starting on the first day of month 1 then starts on the
                                    // first day of month 10 of the year before.
                                    _leaveStartDate.add(Calendar.MONTH,-3);
                                    calendar.init(_leaveStartDate.getTime(), _leaveEndDate.getTime());
                                    // The refresh indicator is turned off only inside this branch,
                                    // that is, only when a calendar range exists.
                                    srLayoutcalendarViewLeaveActivity.setRefreshing(false);
                                }
                            }//end run
                        }, 1000);//end handler
                    }//end onRefresh
                }//end new OnRefreshListener
        );//end setOnRefreshListener
    }

    //endregion

    //region LeaveActivity Methods
    public void Initialize() {
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }

    public void RefreshOrder(REFRESH_ORDER nRefreshOrder) {
        Boolean flip;
        // The requested step is stored first, so the COMPLETED checks in other handlers see that a
        // sequence is running.
        _nRefreshOrder = nRefreshOrder;
        switch (_nRefreshOrder) {
            case INITLAISE:
                // The next step is set before the setup work, so the recursive call at the end of
                // this case goes straight into loading data.
                _nRefreshOrder = REFRESH_ORDER.LOAD_LEAVE_DATA;
                progressBarLayout.setProgressText("Loading leave...");
                progressBarLayout.showProgressBar();
                PageNumber = 0;
                // The order matters. The swipe handler and list view are bound first, then the
                // calendar is built, and ScrollToToday runs last because it needs the calendar
                // from SetCalendarView.
                BindingControls();
                CleanupViewModel();
                SetValirables();
                SetCalendarView();
                ScrollToToday();
                // The records task fills this list, and the calendar's date listener scans it, so
                // it is emptied before each load.
                Session.LeaveActivityItemsSource = new ObservableArrayList<>();

                //get whether to show the calendar view or the details view
                SharedPreferences settings = getSharedPreferences("RallanexSettings", 0);
                if (settings != null && settings.contains("LeaveActivityViewMode")) {
                    // Any stored value other than "Calendar View" selects the details view.
                    flip = ((settings.getString("LeaveActivityViewMode","")).equals("Calendar View")) ? true : false;
                    ShowCalendarView.set(flip);
                }

                // null the leavestartdate and leave endate to reset the visual calendar;
                _leaveEndDate   = null;
                // SetCalendarView has already set both bounds above. Nulling them makes the
                // SetCalendarView call after the data loads compute a fresh default range.
                _leaveStartDate = null;

                // The read-only flag comes from the security check for the leave activity path and
                // is exposed to the layout.
                IsReadOnly.set(Class_Security.SecurityHasAccessIsReadOnly("/Leave/LeaveActivity"));
                RefreshOrder(_nRefreshOrder);
                break;
            case LOAD_LEAVE_DATA:
                // A full reload restarts at page 0. SetLeaveItemsListView installs a new empty
                // adapter, so the rows of earlier pages are dropped.
                PageNumber = 0;
                Session.LeaveActivityItemsSource = new ObservableArrayList<>();
                SetLeaveItemsListView();
                LoadLeaveActivityData();
                // At this point the query has only been posted. The task's onPostExecute later
                // calls RefreshOrder with this WAITDATALOADED value to finish the sequence.
                _nRefreshOrder = REFRESH_ORDER.WAITDATALOADED;
                break;
            case WAITDATALOADED:
                // WAITDATALOADED, SHOWCONTROLS and PRECOMPLETED each set the next step and recurse
                // at once, so one call from the task runs through to COMPLETED.
                _nRefreshOrder = REFRESH_ORDER.SHOWCONTROLS;
                RefreshOrder(_nRefreshOrder);
                break;
            case SHOWCONTROLS:
                _nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;
                if(ShowCalendarView.get()){
                    ChangeViewModeText.set("Details View");
                }
                else{
                    ChangeViewModeText.set("Calendar View");
                }
                RefreshOrder(_nRefreshOrder);
                break;
            case PRECOMPLETED:
                _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                RefreshOrder(_nRefreshOrder);
                break;
            case COMPLETED:
                // The end of a sequence hides the progress overlay and stops the performance
                // timing started in onCreate.
                progressBarLayout.hideProgressBar();
                PerformanceStatistic.getInstance().onEnd();
                break;
        }
    }

    public void CleanupViewModel() {
        // The list is dropped entirely here, while the temporary list is only emptied and kept.
        if (LeaveActivityItemsSource != null) {
            LeaveActivityItemsSource.clear();
            LeaveActivityItemsSource = null;
        }
        if (tmpLeaveActivityItemsSource != null) {
            tmpLeaveActivityItemsSource.clear();
        }
    }

    public void LoadLeaveActivityData() {
        if (LeaveActivityItemsSource != null) {
            if (LeaveActivityItemsSource.size() > 0) {
                LeaveActivityItemsSource.clear();
            }
        }

        // The session id and clone=1 travel in the query string, and the filters travel in the
        // JSON body.
        String url = ApiBase.API_Leave_psg_LeaveActivityGetRecords2() + "strSession=" + Session.SessionID + "&clone=1";
        // postJSONObject is the shared request body that the records task reads on its background
        // thread. If any put fails, the body is left null.
        postJSONObject = null;
        try{
            postJSONObject = new JSONObject();
            // The employee and manager ids and the viewing window come from inherited fields.
            postJSONObject.put("strEmployeeUniqueID", EmployeeUniqueID.toString());
            postJSONObject.put("strManagerUniqueID", ManagerUniqueID.toString());

            postJSONObject.put("bShowDeletedAndChanged", ShowDeleted);
            postJSONObject.put("nPageNumber", PageNumber);
            // A page holds 60 rows. The scroll listener uses the same number to decide whether
            // another page may exist.
            postJSONObject.put("nPageSize", 60);
            // Records come newest first, by start and then by end date.
            postJSONObject.put("strSortMode", "LeaveStartDateTime desc, LeaveEndDateTime desc");
            postJSONObject.put("strMode", "NORMAL");
            postJSONObject.put("strLeaveTypeUniqueID", new UUID(0,0).toString());
            postJSONObject.put("strWorkTypeUniqueID", new UUID(0,0).toString());
            postJSONObject.put("strYear","");
            postJSONObject.put("strMonth","");
            postJSONObject.put("strSelectedFilter","");
            postJSONObject.put("bShowApprovedLeave",false);

            // The viewing window uses the same "yyyy-MM-dd HH:mm:ss" pattern that the returned
            // records use.
            postJSONObject.put("dtViewingStart", dtViewingStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")));
            postJSONObject.put("dtViewingEnd", dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")));
            postJSONObject.put("strWorkTypesItemsSource", "");
            postJSONObject.put("strManagersItemsSource", "");
            postJSONObject.put("strEmployeesItemsSource", "");
            postJSONObject.put("guidEmployeeUniqueIDLimitKioskFilter", "");
            postJSONObject.put("bEmployeesAreVisible", false);
            postJSONObject.put("strleaveCalendarItem", "");
            postJSONObject.put("strSelectedDate", "");
        }
        catch (Exception ex) {
            postJSONObject = null;
        }

        progressBarLayout.setProgressText("Loading leave activities...");
        progressBarLayout.showProgressBar();

        // The task is created now, so the running-query check in the scroll listener sees it
        // during the delay, and started 500 ms later on the main looper, so the progress text is
        // shown first.
        final PsgLeaveActivityGetRecordsAsync query = psg_LeaveActivityGetRecordsAsync = new PsgLeaveActivityGetRecordsAsync();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                // The URL is captured by the runnable, so the task uses the value built when this
                // method was called.
                query.execute(url);
            }
        }, 500);
    }

    public void cmd_SelectDate() {
        CommonDatePicker picker = new CommonDatePicker(this, 0);
        // The picker spans 30 years on either side of the current year and opens on today.
        picker.setRange(DateTime.now().getYear()-30, DateTime.now().getYear() + 30);
        picker.setSelectedItem(DateTime.now().getYear(), DateTime.now().getMonthOfYear(), DateTime.now().getDayOfMonth());
        picker.setOnDatePickListener(new CommonDatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {

                // Starts from the current moment, so the time of day is kept while the year, month
                // and day are replaced in turn. The picker strings must parse as integers.
                DateTime fromDate = new DateTime()
                        .withYear(Integer.parseInt(year))
                        .withMonthOfYear(Integer.parseInt(month))
                        .withDayOfMonth(Integer.parseInt(day));
                _leaveEndDate = fromDate.toCalendar(Locale.getDefault());
                _leaveStartDate = fromDate.toCalendar(Locale.getDefault());
                // The calendar then runs from day 2 of the picked year to the picked date one year
                // on. For example, a date picked in month 6 ends in month 6 of the next year.
                _leaveStartDate.set(Calendar.DAY_OF_YEAR,2);
                _leaveEndDate.add(Calendar.YEAR, 1);

                // This reload skips the COMPLETED check. After the data arrives, SetCalendarView
                // uses these bounds because they are no longer null.
                RefreshOrder(REFRESH_ORDER.LOAD_LEAVE_DATA);
            }
        });
        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        if (w > h) {
            picker.setSize(h, h / 2);
        }
        picker.show();
    }

    public void cmd_Back() {
        // After a manager change, the flag is cleared and the home menu opens instead of going
        // back.
        if (Session.IsManagerChanged){
            Session.IsManagerChanged = false;
            Intent intent = new Intent(getApplicationContext(),Home_Menu.class);
            startActivity(intent);

        } else {
            onBackPressed();
        }
    }

    public void SetCalendarView() {
        // With no range set, the calendar runs from day 1 of the current year, keeping today's
        // time of day, to the same moment one year from today.
        if (_leaveEndDate == null && _leaveStartDate == null) {
            _leaveEndDate = Calendar.getInstance();
            _leaveStartDate = Calendar.getInstance();
            _leaveStartDate.set(Calendar.DAY_OF_YEAR, 1);
            _leaveEndDate.add(Calendar.YEAR, 1);
        }

        calendar = (CalendarPickerView) findViewById(R.id.calendar_view);
        calendar.setDecorators(Arrays.asList(new CalendarCellDecorator[]{new EventsCalendarCellDecorator()}));
        calendar.setCustomDayView(new EventsDayViewAdapter());
        // MULTIPLE mode lets taps add up, which is how the date listener collects a start day and
        // an end day.
        calendar.init(_leaveStartDate.getTime(), _leaveEndDate.getTime())
                .inMode(CalendarPickerView.SelectionMode.MULTIPLE);

        calendar.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int mLastFirstVisibleItem;

            public boolean canScrollUp(View view) {
                if (Build.VERSION.SDK_INT < 14) {
                    if (view instanceof AbsListView) {
                        AbsListView absListView = (AbsListView) view;
                        return absListView.getChildCount() > 0
                                && (absListView.getFirstVisiblePosition() > 0
                                || absListView.getChildAt(0).getTop() < absListView.getPaddingTop());
                    }
                    return view.getScrollY() > 0;
                }
                return ViewCompat.canScrollVertically(view, -1);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });

        calendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // Every tap is added before the overlap check, so a tap that opens an existing
                // leave is also counted until the clear below.
                SelectedDateItemsSource.add(new DateTime(date));

                // a tap on a day that already has leave opens that leave
                if (Session.LeaveActivityItemsSource != null && Session.LeaveActivityItemsSource.size() > 0) {
                    for (PsgLeaveActivityGetRecords itemLeaveActivity : Session.LeaveActivityItemsSource) {
                        DateTime dateSelected = new DateTime(date);
                        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                        // Both bounds of a record are truncated to midnight. A tapped day matches
                        // when it lies strictly between them or equals either midnight. Each
                        // record's dates must parse with the server pattern.
                        DateTime dtEnd = formatter.parseDateTime(itemLeaveActivity.leaveEndDateTime).withTime(0,0,0,0);
                        DateTime dtStart = formatter.parseDateTime(itemLeaveActivity.leaveStartDateTime).withTime(0,0,0,0);
                        if ((dateSelected.isAfter(dtStart) && dateSelected.isBefore(dtEnd))
                                || dateSelected.equals(dtStart) || dateSelected.equals(dtEnd)) {
                            // Only the first matching record opens. Clearing the selection means
                            // the size checks below then see zero dates and start no new request.
                            Session.LeaveActivityItem = itemLeaveActivity;
                            Intent intent = new Intent(getApplicationContext(), ApplyForLeave.class);
                            startActivity(intent);
                            SelectedDateItemsSource.clear();
                            break;
                        }
                    }
                }

                if (SelectedDateItemsSource.size() == 1) {
                    LeaveCalendarTapTips.set("Tap on the last day on leave");
                }
                // Two collected days become one request, and cmd_RequestAdd orders them by date.
                if (SelectedDateItemsSource.size() >= 2) {
                    cmd_RequestAdd();
                    SelectedDateItemsSource.clear();
                }
            }

            @Override
            public void onDateUnselected(Date date) {
                // Unselecting a day also submits the current selection. For example, tapping the
                // same day twice unselects it with one date stored, which opens a single-day
                // request.
                cmd_RequestAdd();
            }
        });
    }

    public void ScrollToToday() {
        // Does nothing when both bounds are null. Otherwise it scrolls only when now lies strictly
        // inside the range.
        if (_leaveEndDate == null && _leaveStartDate == null) {
            return;
        }
        if (new Date().after(_leaveStartDate.getTime()) && new Date().before(_leaveEndDate.getTime())) {
            calendar.scrollToDate(new Date());
        }
    }

    /**
     * Renders one leave record per row, with colours for the work type and the status, the date
     * period, the reason with its duration, and the comments.
     */
    private class LeaveActivityItemsAdapter extends ArrayAdapter<PsgLeaveActivityGetRecords> {

        /**
         * ArrayAdapter keeps and adds to the same list it is given. Rows added through adapter.add
         * therefore appear here, and getView reads them by position.
         */
        private ArrayList<PsgLeaveActivityGetRecords> objects;

        public LeaveActivityItemsAdapter(Context context, int textViewResourceId, ArrayList<PsgLeaveActivityGetRecords> objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View v = convertView;

            // Inflates a row only when there is no recycled view to reuse. Every field is then set
            // on each call, so a reused row shows no stale values.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.leave_leave_activity_item, null);

            }
            final PsgLeaveActivityGetRecords i;
            i = objects.get(position);
            if (i != null) {
                LinearLayout lLayoutLeavActivityItemStatusIndicator = (LinearLayout)v.findViewById(R.id.lLayoutLeavActivityItemStatusIndicator);
                LinearLayout lLayoutLeavActivityItemType = (LinearLayout)v.findViewById(R.id.lLayoutLeavActivityItemType);
                TextView tvLeavActivityItemStatus = (TextView)v.findViewById(R.id.tvLeavActivityItemStatus);
                TextView tvLeavActivityItemDatePeriod = (TextView)v.findViewById(R.id.tvLeavActivityItemDatePeriod);
                TextView tvLeavActivityItemType = (TextView)v.findViewById(R.id.tvLeavActivityItemTypeDuration);
                TextView tvLeavActivityItemComment = (TextView)v.findViewById(R.id.tvLeavActivityItemComment);

                // Converters turns the record's work-type colour and status code into row colours
                // and status text.
                int leaveStatusBackgroundColour = Converters.ClsConWorkTypeBackground(i.workTypeBackColour, "");
                int statusBackgroundColour = Converters.ClsConLeaveStatusBackground(i.leaveStatus, "");
                String statusStatusString =  Converters.ClsConLeaveStatusText(i.leaveStatus, "");

                if (lLayoutLeavActivityItemStatusIndicator != null) {
                    lLayoutLeavActivityItemStatusIndicator.setBackgroundColor(leaveStatusBackgroundColour);
                }

                if (lLayoutLeavActivityItemType != null) {
                    lLayoutLeavActivityItemType.setBackgroundColor(statusBackgroundColour);
                    // The status background is drawn at 70% opacity.
                    lLayoutLeavActivityItemType.setAlpha(.7f);
                }
                if (tvLeavActivityItemStatus != null) {
                    tvLeavActivityItemStatus.setText(statusStatusString);
                }

                if (tvLeavActivityItemDatePeriod != null) {
                    // A start at 00:00 together with an end at 23:59 is shown as dates only, such
                    // as "yyyy/MM/dd to yyyy/MM/dd". Any other times are shown with hours and
                    // minutes on both ends.
                    tvLeavActivityItemDatePeriod.setText(
                            (DateTime.parse(i.leaveStartDateTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).toString(DateTimeFormat.forPattern("HH:mm")).equals("00:00") &&
                                    DateTime.parse(i.leaveEndDateTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).toString(DateTimeFormat.forPattern("HH:mm")).equals("23:59")) ?
                                    DateTime.parse(i.leaveStartDateTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).toString(DateTimeFormat.forPattern("yyyy/MM/dd")) + " to " + DateTime.parse(i.leaveEndDateTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).toString(DateTimeFormat.forPattern("yyyy/MM/dd")) :
                                    DateTime.parse(i.leaveStartDateTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).toString(DateTimeFormat.forPattern("yyyy/MM/dd HH:mm")) + " to " + DateTime.parse(i.leaveEndDateTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).toString(DateTimeFormat.forPattern("yyyy/MM/dd HH:mm")));
                }

                if (tvLeavActivityItemType != null) {
                    // The type line joins the reason and the duration text with " - ".
                    tvLeavActivityItemType.setText(i.leaveReason + " - " + i.leaveDurationText);
                }

                if (tvLeavActivityItemComment != null) {
                    tvLeavActivityItemComment.setText(i.leaveComments);
                }

            }
            return v;
        }

    }

	/**
	 * Builds a new record from the selected days and opens ApplyForLeave with it in Session. Zero
	 * days means today, one day means that day, and two days are ordered by date. Three or more
	 * return at once and leave the selection in place.
	 */
	private void cmd_RequestAdd() {

        Session.LeaveActivityItem = new PsgLeaveActivityGetRecords();
        if(SelectedDateItemsSource.size() == 0){
            // These strings come from DateTime.toString in ISO-8601 form, not the space-separated
            // pattern of the server records.
            Session.LeaveActivityItem.leaveStartDateTime = DateTime.now().withTime(0,0,0,0).toString();
            Session.LeaveActivityItem.leaveEndDateTime = DateTime.now().withTime(0,0,0,0).toString();
        }
        else if(SelectedDateItemsSource.size() == 1) {
            Session.LeaveActivityItem.leaveStartDateTime = SelectedDateItemsSource.get(0).withTime(0,0,0,0).toString();
            Session.LeaveActivityItem.leaveEndDateTime = SelectedDateItemsSource.get(0).withTime(0,0,0,0).toString();
        }
        else if(SelectedDateItemsSource.size() == 2){
            // the earlier of the two selected dates becomes the start
            if(SelectedDateItemsSource.get(0).isBefore(SelectedDateItemsSource.get(1))){
                // The two-day case keeps each date's own time of day, because it is not truncated
                // to midnight here.
                Session.LeaveActivityItem.leaveStartDateTime = SelectedDateItemsSource.get(0).toString();
                Session.LeaveActivityItem.leaveEndDateTime = SelectedDateItemsSource.get(1).toString();
            }
            else{
                Session.LeaveActivityItem.leaveStartDateTime = SelectedDateItemsSource.get(1).toString();
                Session.LeaveActivityItem.leaveEndDateTime = SelectedDateItemsSource.get(0).toString();
            }
        }
        else{
            return;
        }

        // The selection is cleared before the screen opens, so the next tap starts a new range.
        SelectedDateItemsSource.clear();

        Intent intent = new Intent(getApplicationContext(),ApplyForLeave.class);
        startActivity(intent);
	}

    protected void PopulateWorkTypesAddCombo(PsgLeaveActivityGetRecords tmpLeaveActivityItem) {
        // Stores the record so that WorkTypeByEmployeeQuery can copy its values into the form when
        // the work types arrive.
        this.tmpLeaveActivityItem = tmpLeaveActivityItem;
        if (ReviewersItemsSource != null) {
            ReviewersItemsSource.clear();
        }

        UUID employeeUniqueID;
        // A record with the nil employee id is filled in for the current user, using the inherited
        // id and name.
        if (tmpLeaveActivityItem.leaveEmployeeUniqueID.equals(new UUID(0,0))) {
            employeeUniqueID = EmployeeUniqueID;
            EmployeeText = EmployeeName;
        } else {
            employeeUniqueID = tmpLeaveActivityItem.leaveEmployeeUniqueID;
            EmployeeText = tmpLeaveActivityItem.employeeName;
        }

        // Fixed flags ask for leave types only, with visible rules applied. The manager comes from
        // Session.NavigationDetails.
        String url = ApiBase.API_Leave_WorkTypeByEmployeeQuery() + "strSession=" + Session.SessionID
                + "&clone=1&strEmployeeUniqueID=" + employeeUniqueID.toString() + "&strManagerUniqueID="
                + Session.NavigationDetails.guidSelectedManagerUIDDefault.toString()
                + "&bAddWorking=false&bAddSelectLeaveType=true&bAddActualTime=false&bLeaveTypesOnly=true&bExecuteVisibleRules=true&bExcludeLeaveTypes=false&bHide3rdLevelApprovals=false&bInclWorkTypeCombinations=true";
        new WorkTypeByEmployeeQuery().execute(url);
    }

    /**
     * Reads the "-PLA-", "-HFD-", "-FDL-", "-MD-" and "-RD-" switch codes of the selected work
     * type. If no request start date is set yet, the request dates and times are set to today,
     * full day.
     */
    protected void ShowLeaveRequestControls() {
        if (SelectedWorkTypeByEmployee != null) {
            PopulateFixedTimesCombo("");
            ShowPayb4GoingOnHoliday = SelectedWorkTypeByEmployee.workTypeSwitches.indexOf("-PLA-") >= 0;
            ShowFixedTimes = SelectedWorkTypeByEmployee.workTypeSwitches.indexOf("-HFD-") >= 0
                    || SelectedWorkTypeByEmployee.workTypeSwitches.indexOf("-FDL-") >= 0;
            if (ShowFixedTimes) {
                IsPartDay = !(SelectedWorkTypeByEmployee.workTypeUniqueID.equals(new UUID(0,0))
                        || SelectedWorkTypeByEmployee.workTypeSwitches.indexOf("-HFD-") >= 0
                        || SelectedWorkTypeByEmployee.workTypeSwitches.indexOf("-FDL-") >= 0);
            } else {
                // Without fixed times, a request counts as part-day unless the work type is nil or
                // the times cover 00:00 to 23:59. For example, 09:00 to 13:00 is part-day.
                IsPartDay = !(SelectedWorkTypeByEmployee.workTypeUniqueID.equals(new UUID(0,0))
                        || (RequestStartTime.equals("00:00") && RequestEndTime.equals("23:59")));
            }
            // Defaults are applied only when no start date exists, so dates already copied from a
            // record are kept.
            if (RequestStartDate == null) {
                RequestStartDate = DateTime.now().toLocalDate();
                RequestStartTime = "00:00";
                RequestEndDate = DateTime.now().toLocalDate();
                RequestEndTime = "23:59";
            }
            // "-MD-" makes a document mandatory, and "-RD-" shows the dependant fields.
            IsDocumentMandatory = SelectedWorkTypeByEmployee.workTypeSwitches.contains("-MD-");
            ShowDependantDetails = SelectedWorkTypeByEmployee.workTypeSwitches.contains("-RD-");
        }
    }

    protected void SetLeaveItemsListView() {
        // A new empty adapter is created on each call, so only the pages loaded after it appear in
        // the list.
        adapter = new LeaveActivityItemsAdapter(this, R.layout.leave_leave_activity_item, new ObservableArrayList<>());
        ListView listViewLeaveActivityItems = (ListView) findViewById(R.id.listViewLeaveActivityItems);
        if (adapter != null) {
            listViewLeaveActivityItems.setAdapter(adapter);
        }

        listViewLeaveActivityItems.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This value is one past the last visible row, so it equals the total at the
                // bottom. For example, rows 50 to 59 of 60 give 60, which loads the next page when
                // the last response held 60 records.
                int lastVisibleItem = firstVisibleItem + visibleItemCount;
                if (psg_LeaveActivityGetRecordsAsync != null
                        && psg_LeaveActivityGetRecordsAsync.getStatus() != AsyncTask.Status.FINISHED) {
                    return;
                }
                // load the next page once the end of a full page is reached
                if (lastVisibleItem == totalItemCount && LeaveActivityItemsSource != null
                        && LeaveActivityItemsSource.size() >= 60) {
                    // The scroll load calls LoadLeaveActivityData directly and leaves
                    // _nRefreshOrder unchanged, so the new rows are added to the current adapter.
                    PageNumber++;
                    LoadLeaveActivityData();
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });

        listViewLeaveActivityItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped record is handed to ApplyForLeave through Session.
                Session.LeaveActivityItem = (PsgLeaveActivityGetRecords) parent.getItemAtPosition(position);
                Intent intent = new Intent(getApplicationContext(), ApplyForLeave.class);
                startActivity(intent);
            }
        });
    }

    protected void PopulateFixedTimesCombo(String strSelectedText) {
        // "Full Day" is always offered. The half-day choices appear only when the work type has
        // "-HFD-".
        FixedTimesItemsSource = new ObservableArrayList<>();
        FixedTimesItemsSource.add("Full Day");
        if (SelectedWorkTypeByEmployee != null && SelectedWorkTypeByEmployee.workTypeSwitches.contains("-HFD-")) {
            FixedTimesItemsSource.add("Half Day-Morning");
            FixedTimesItemsSource.add("Half Day-Afternoon");
        }
        // The selection is read from markers in the given text. For example, "Annual (Half
        // Day-Afternoon)" selects "Half Day-Afternoon", and an empty string selects "Full Day".
        if (strSelectedText.contains("(Half Day-Morning)")) {
            SelectedFixedTime = "Half Day-Morning";
        } else if (strSelectedText.contains("(Half Day-Afternoon)")) {
            SelectedFixedTime = "Half Day-Afternoon";
        } else {
            SelectedFixedTime = "Full Day";
        }
    }


	/**
	 * Posts postJSONObject and keeps the JSON reply in data. onPostExecute reads the "result"
	 * array of that reply into records, adds them to the adapter and to Session, then resumes
	 * RefreshOrder.
	 */
	public class PsgLeaveActivityGetRecordsAsync extends AsyncTask<String, Void, Boolean> {

	    private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private JSONObject data = null;

        @Override
        protected void onPreExecute() {
        }
        
        @Override
        protected Boolean doInBackground(String... urlString) {
            HttpsURLConnection urlConnection = null;
            try {

                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(urlString[0]);

                // The body is written and closed before the response code is read, because reading
                // the code completes the request.
                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                // The body bytes come from CharsetUtil.
                wr.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject));
                wr.flush();
                wr.close();

                if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {

                    BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());

                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(bufferedReader);

                    Gson gson = gsonBuilder.create();

                    try {
                        if(checkIsErrorObject.IsErrorObject){

                            try {
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>(){}.getType());
                            }
                            catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = HttpsURLConnection.HTTP_NO_CONTENT;
                                ex.printStackTrace();
                            }
                            return true;
                        }
                        // If the body is not a JSON object, the failure is ignored and data stays
                        // null. onPostExecute then fails on data.getJSONArray and shows "Unable to
                        // load leave items".
                        data = new JSONObject(checkIsErrorObject.StrJsonObject);

                    }
                    catch (Exception x) {
                    }
                    return true;

                }
            }
            catch (MalformedURLException x) {
                x.printStackTrace();
                strErrorMessage = "ERROR: " + x.getMessage();
                return false;
            }
            catch (IOException x) {
                x.printStackTrace();
                strErrorMessage = "ERROR: " + x.getMessage();
                return false;
            }
            catch (Exception x) {
                x.printStackTrace();
                strErrorMessage = "ERROR: " + x.getMessage();
                return false;
            }
            finally {
               if(urlConnection != null)
                   urlConnection.disconnect();
            }
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

		@Override
        protected void onPostExecute(final Boolean success) {

			if (success) {

                if(ExceptionFromCloudApi != null){
                    progressBarLayout.hideProgressBar();
                    // The state returns to COMPLETED, so filters and toggles can start a new load
                    // after a server error.
                    _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                    if(ActivityUtil.isActivityNotAvailable(LeaveActivity.this)){
                        return;
                    }
                    AlertDialog.Builder a_builder = new AlertDialog.Builder(LeaveActivity.this);
                    a_builder.setTitle("Error!");
                    a_builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false).setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    AlertDialog alert = a_builder.create();
                    alert.show();
                    return;
                }

                try {

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    Gson gson = gsonBuilder.create();

                    // The records must come as an array under "result". A missing key is caught
                    // below.
                    JSONArray results = data.getJSONArray("result");

                    Type listType = new TypeToken<ObservableArrayList<PsgLeaveActivityGetRecords>>(){}.getType();

                    // Each response replaces this field, which is why its size reflects only the
                    // latest page.
                    LeaveActivityItemsSource = gson.fromJson(results.toString(), listType);

                }
                catch (Exception x){
                    progressBarLayout.hideProgressBar();
                    if(ActivityUtil.isActivityNotAvailable(LeaveActivity.this)){
                        return;
                    }
                    AlertDialog.Builder a_builder = new AlertDialog.Builder(LeaveActivity.this);
                    a_builder.setTitle("Error!");
                    a_builder.setMessage("Unable to load leave items").setCancelable(false).setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    AlertDialog alert = a_builder.create();
                    alert.show();
                    return;
                }

                if (LeaveActivityItemsSource == null) {
                    progressBarLayout.hideProgressBar();
                    if(ActivityUtil.isActivityNotAvailable(LeaveActivity.this)){
                        return;
                    }
                    AlertDialog.Builder a_builder = new AlertDialog.Builder(LeaveActivity.this);
                    a_builder.setTitle("Error!");
                    a_builder.setMessage("Unable to load the leave activity").setCancelable(false).setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    AlertDialog alert = a_builder.create();
                    alert.show();

                } else {
                    // For the roles matched by UserRoleHelper, every record is marked as not
                    // allowing a work type change.
                    boolean userRoleLessThanOrEqualToAEU = UserRoleHelper.isUserRoleLessThanOrEqualToAEU();

                    for(PsgLeaveActivityGetRecords itemLeaveActivity : LeaveActivityItemsSource){
                        if(userRoleLessThanOrEqualToAEU){
                            itemLeaveActivity.canChangeWorkTypes = false;
                        }
                        short leaveStatus = itemLeaveActivity.leaveStatus;
                        if(!ShowDeleted){
                            // When deleted records are hidden, only records whose status is 20, 5,
                            // 0, 10 or 60 reach Session.LeaveActivityItemsSource, which the
                            // calendar uses. The adapter still receives every record.
                            if(leaveStatus == 20 || leaveStatus == 5 || leaveStatus == 0 || leaveStatus == 10 || leaveStatus == 60){
                                Session.LeaveActivityItemsSource.add(itemLeaveActivity);
                            }
                        }else{
                            Session.LeaveActivityItemsSource.add(itemLeaveActivity);
                        }
                        adapter.add(itemLeaveActivity);
                    }

                    adapter.notifyDataSetChanged();

                    // The calendar is rebuilt with its current range after
                    // Session.LeaveActivityItemsSource has been filled.
                    SetCalendarView();
                    // During a sequence the state here is WAITDATALOADED, so this call runs the
                    // remaining steps to COMPLETED. For a page load started by scrolling, the
                    // state is already COMPLETED, so the call only hides progress and ends the
                    // timing again.
                    RefreshOrder(_nRefreshOrder);
                    progressBarLayout.hideProgressBar();

                }
			} else {
                progressBarLayout.hideProgressBar();
                // A transport failure or a non-200 response also returns the state to COMPLETED
                // before the error dialog is shown.
                _nRefreshOrder = REFRESH_ORDER.COMPLETED;
				if(ActivityUtil.isActivityNotAvailable(LeaveActivity.this)){
					return;
				}
				AlertDialog.Builder a_builder = new AlertDialog.Builder(LeaveActivity.this);
	        	a_builder.setTitle("Error!");
	        	a_builder.setMessage(strErrorMessage).setCancelable(false).setPositiveButton("OK",
	        			new DialogInterface.OnClickListener() {
	        				public void onClick(DialogInterface dialog, int id) {
	        					
	        				}
	        			});
	        	AlertDialog alert = a_builder.create();
	        	alert.show();
			}
		}
	}
    //endregion
}
