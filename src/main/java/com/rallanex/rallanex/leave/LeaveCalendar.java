/*
 * Shows one year of leave on a scrollable calendar, lets the user filter it by leave type,
 * department and employee, and lets them tap a day to see its details or open a pending request. A
 * staged refresh (REFRESH_ORDER) starts the leave type and manager loads, and the employee load
 * follows once a manager is chosen. Each load is an AsyncTask that stores its result in an
 * ItemsSource field and then resumes the sequence. Every completion or spinner change calls
 * LoadLeaveCalendar, which only proceeds once all three lookup lists are non-null. It then queries
 * the year's leave items and copies them into Session.LeaveCalendarItemsSource, the list that both
 * the day cell decorator and the date-selection listener read, matching items to days by a
 * zero-based day number within ViewingYear.
 */
package com.rallanex.rallanex.leave;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ScreenUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.AutoResizeTextView;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Converters;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.calendarpicker.CalendarCellDecorator;
import com.rallanex.rallanex.classes.calendarpicker.CalendarCellView;
import com.rallanex.rallanex.classes.calendarpicker.CalendarPickerView;
import com.rallanex.rallanex.classes.calendarpicker.EventsDayViewAdapter;
import com.rallanex.rallanex.databinding.LeaveLeaveCalendarBinding;
import com.rallanex.rallanex.home.Home_Menu;
import com.rallanex.rallanex.model.Model_spManagerCombo;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.classes.SpEmployeeCombo;
import com.rallanex.rallanex.model.cloudmodel.WorkTypeLegend;
import com.rallanex.rallanex.model.leave.LeaveCalendarItem;
import com.rallanex.rallanex.model.leave.PsgLeaveActivityGetRecords;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.UserRoleHelper;
import com.rallanex.rallanex.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONObject;

/**
 * Acts as its own view model: onCreate hands this activity to the layout binding, which reads the
 * public Observable fields. Each cmd... method takes the tapped View, which is the signature
 * Android uses for click handlers named in a layout.
 */
public class LeaveCalendar extends StaffBaseTab implements IStatisticPage {
    /**
     * Lookup lists filled by the network tasks. Null means "not loaded yet": CleanupViewModel
     * nulls them, and both LoadLeaveCalendar and the LOAD_LEAVE_DATA stage wait until they are
     * non-null, so an empty list already counts as loaded.
     */
    public ObservableArrayList<Model_spManagerCombo> ManagerItemsSource;
    public ObservableArrayList<SpEmployeeCombo> EmployeesItemsSource;
    public ObservableArrayList<WorkTypeLegend> LeaveLedgerListItemsSource;
    /**
     * LeaveCalendarItemsSource is only the download buffer for LeaveCalendarQuery; its items are
     * copied into Session.LeaveCalendarItemsSource, which is what the cells and day details read.
     * LeaveCalendarOneDayItemsSource is rebuilt on every day tap.
     */
    public ObservableArrayList<LeaveCalendarItem> LeaveCalendarItemsSource;
    public ObservableArrayList<LeaveCalendarItem> LeaveCalendarOneDayItemsSource;

    /**
     * Current stage of the refresh sequence. Completion handlers call RefreshOrder(_nRefreshOrder)
     * to resume from whatever stage is stored here, so a stage that returns early stays stored and
     * is retried by the next completion.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

    /**
     * Year shown by the calendar and sent to the leave and manager queries. Leave item day numbers
     * (calDate) are offsets from 1 January of this year, so changing it without a reload would
     * misplace every item.
     */
    public int ViewingYear = DateTime.now().getYear();
    public ObservableField<String> FilterText = new ObservableField<>("");
    public ObservableField<String> LeaveDetailsText = new ObservableField<>("");
    public ObservableField<DateTime> SelectedLeaveCalendarItemDate = new ObservableField<>(DateTime.now());
    public String DepartmentFilterName = "";
    /**
     * Opens and closes the single-day details panel. onBackPressed and cmdLeaveDetailsBack close
     * it before doing anything else.
     */
    public ObservableBoolean ShowSelectedDayDetails = new ObservableBoolean(false);
    /**
     * ShowControls sets these from the user's role on each selection change. CanApplyForLeave also
     * relaxes the LOAD_LEAVE_DATA wait: when it is true, the leave type list does not have to be
     * loaded.
     */
    public ObservableBoolean CanApplyForLeave = new ObservableBoolean(false);
    public ObservableBoolean CanFilterLeaveLedgers = new ObservableBoolean(false);
    public ObservableBoolean CanFilterEmployees = new ObservableBoolean(false);
    public ObservableBoolean CanFilterDepartments = new ObservableBoolean(false);
    /**
     * True when the role ranks above the AEU level. It switches LoadLeaveCalendar to the admin
     * filters and makes the decorator colour every item by its own colour.
     */
    public ObservableBoolean IsManagementMode = new ObservableBoolean(false);

    /**
     * Current spinner selections. They stay null until the matching list first loads, and
     * LoadLeaveCalendar uses them to narrow the query.
     */
    public WorkTypeLegend SelectedLeaveLedgerList;

    public SpEmployeeCombo SelectedEmployee;

    public Model_spManagerCombo SelectedManager;

    MaterialSpinner spLeaveCalendarManagerItemsSource;
    MaterialSpinner spLeaveCalendarEmployeesItemsSource;
    MaterialSpinner spLeaveCalendarLeaveLedgerListItemsSource;
    ListView listViewLeaveCalendarItemDetails;

    CalendarPickerView calendar;
    LeaveLeaveCalendarBinding binding;


    /**
     * Spinner callback: keeps the picked leave type and reloads the calendar with it.
     */
    public MaterialSpinner.OnItemSelectedListener<WorkTypeLegend> onChangeSelectedLeaveLedgerList = new MaterialSpinner.OnItemSelectedListener<WorkTypeLegend>() {
        @Override
        public void onItemSelected(MaterialSpinner view, int posisition, long id, WorkTypeLegend item) {
            SelectedLeaveLedgerList = item;
            setSelectedLeaveLedgerList();
        }
    };

    /**
     * Refreshes the role flags, then reloads. LoadLeaveCalendar clears the Session list first and
     * returns early while any lookup list is null, so a call made before the other loads finish
     * only empties the calendar.
     */
    public void setSelectedLeaveLedgerList() {

        ShowControls();
        LoadLeaveCalendar();
    }

    public MaterialSpinner.OnItemSelectedListener<SpEmployeeCombo> onChangeSelectedEmployee = new MaterialSpinner.OnItemSelectedListener<SpEmployeeCombo>() {
        @Override
        public void onItemSelected(MaterialSpinner view, int posisition, long id, SpEmployeeCombo item) {
            SelectedEmployee = item;
            setSelectedEmployee();
        }
    };

    /**
     * Same refresh and reload as setSelectedLeaveLedgerList, for a new employee choice.
     */
    public void setSelectedEmployee() {

        ShowControls();
        LoadLeaveCalendar();
    }

    public Model_spManagerCombo getSelectedManager() {
        return SelectedManager;
    }

    /**
     * Keeps the picked department. setSelectedManager then reloads the employee list, and that
     * list's completion reloads the calendar.
     */
    public MaterialSpinner.OnItemSelectedListener<Model_spManagerCombo> onChangeSelectedManager = new MaterialSpinner.OnItemSelectedListener<Model_spManagerCombo>() {
        @Override
        public void onItemSelected(MaterialSpinner view, int posisition, long id, Model_spManagerCombo item) {
            SelectedManager = item;
            setSelectedManager(item);
        }
    };

    /**
     * Takes one of two paths. With no manager, or the all-zero ID, there is no staff list to
     * fetch: it sets an empty but non-null list so LoadLeaveCalendar's null check passes, and
     * reloads at once. Otherwise LoadEmployees fetches the manager's staff, and
     * EmployeeComboGetRecords reloads the calendar when it completes.
     */
    public void setSelectedManager(Model_spManagerCombo item) {
        SelectedManager = item;
        ShowControls();

        if (item == null || item.managerUniqueID.equals(new UUID(0, 0))) {
            EmployeesItemsSource = new ObservableArrayList<>();
            SelectedEmployee = null;
            LoadLeaveCalendar();
            return;
        } else {
            LoadEmployees();
        }
    }

    public void cmdBack(View v) {
        cmd_Back();
    }


    /**
     * Clears Session.LeaveActivityItem before opening ApplyForLeave, so it no longer holds a
     * record stored by an earlier Pending tap in PsgLeaveActivityGetRecordsAsync.
     */
    public void cmdApplyForLeave(View v) {
        Session.LeaveActivityItem = null;
        Intent iTimeclock = new Intent(getApplicationContext(), ApplyForLeave.class);
        startActivity(iTimeclock);
    }

    /**
     * Shows a single-line text prompt. OK stores the typed text in the first slot of argsMessage
     * and calls handleNotification; Cancel only closes the dialog.
     */
    public void cmdSendMessage(View v) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Location Name:");
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        alert.setView(input);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                argsMessage[0] = input.getText().toString();
                handleNotification();
            }
        });
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });
        alert.show();
    }

    public void cmdLeaveDetailsBack(View v) {
        ShowSelectedDayDetails.set(false);
    }

    @Override
    public void onBackPressed() {
        if (ShowSelectedDayDetails.get() == true) {
            ShowSelectedDayDetails.set(false);
            return;
        }

        if (Session.IsManagerChanged) {
            Session.IsManagerChanged = false;
            Intent iHome = new Intent(getApplicationContext(), Home_Menu.class);
            startActivity(iHome);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Offers six years, newest first: with the current year Y they are Y+2, Y+1, Y, Y-1, Y-2, Y-3.
     * Picking one restarts the whole refresh from INITLAISE, because the calendar range, the
     * manager query window and the leave query all depend on ViewingYear.
     */
    public void cmd_ShowYearPicker(View v) {

        //Today's date
        DateTime dtToday = DateTime.now();

        //The years to pick from
        String[] items = new String[6];
        items[0] = String.valueOf(dtToday.getYear() + 2);
        items[1] = String.valueOf(dtToday.getYear() + 1);
        items[2] = String.valueOf(dtToday.getYear());
        items[3] = String.valueOf(dtToday.getYear() - 1);
        items[4] = String.valueOf(dtToday.getYear() - 2);
        items[5] = String.valueOf(dtToday.getYear() - 3);


        //set the picker data
        final OptionPicker picker = new OptionPicker(this, items);
        picker.setOffset(1);
        // Preselects the year now on screen rather than the current year.
        picker.setSelectedItem(String.valueOf(ViewingYear));
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                try {
                    // The year is stored before the restart because INITLAISE reads ViewingYear
                    // when it rebuilds the calendar and the manager query.
                    ViewingYear = Integer.parseInt(option);
                    RefreshOrder(REFRESH_ORDER.INITLAISE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            }
        });


        //scale the picker
        DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(this);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;

        // In landscape (wider than tall) the picker is sized from the screen height: as wide as
        // the height and half as tall. For example, 1920x1080 gives 1080x540.
        if (widthPixels > heightPixels) {
            picker.setSize(heightPixels, heightPixels / 2);
        }

        picker.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_leave_activity);

        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        binding = DataBindingUtil.setContentView(this, R.layout.leave_leave_calendar);
        // The binding reads this activity's public Observable fields and its cmd handlers.
        binding.setLeavecalendar(this);

        // Logs a page view under the name returned by getPageName.
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());

        progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
        // The progress overlay must be initialised before Initialize runs, since the INITLAISE
        // stage shows it at once.
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());
        spLeaveCalendarEmployeesItemsSource = findViewById(R.id.spLeaveCalendarEmployeesItemsSource);
        spLeaveCalendarManagerItemsSource = findViewById(R.id.spLeaveCalendarManagerItemsSource);
        spLeaveCalendarLeaveLedgerListItemsSource = findViewById(R.id.spLeaveCalendarLeaveLedgerListItemsSource);
        listViewLeaveCalendarItemDetails = (ListView) findViewById(R.id.listViewLeaveCalendarItemDetails);

        setTvNavigationDepartmentName();
        // Runs last because the network completions call setItems on the spinners looked up above.
        Initialize();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();

        //hide the keyboard when touching outside the focused text field
        if (v != null
                && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE)
                && v instanceof EditText
                && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // getRawX is in screen coordinates. Subtracting the view's screen position and adding
            // its left edge moves the touch into the parent's coordinate space, the same space as
            // getLeft and getRight. Example: a field with left 40 sitting at screen x 100, touched
            // at raw x 90, gives x = 90 + 40 - 100 = 30, which is left of 40, so the keyboard is
            // hidden.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];

            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }

        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        finish();
        startActivity(getIntent());
    }

    public void cmd_Back() {
        onBackPressed();
    }

    public void Initialize() {
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }

    /**
     * Small state machine keyed on _nRefreshOrder. INITLAISE resets everything and starts the
     * loads. Later calls wait at LOAD_LEAVE_DATA until the lookups exist, then run through the
     * remaining stages recursively to COMPLETED, which hides the progress bar.
     */
    public void RefreshOrder(REFRESH_ORDER nOrder) {
        _nRefreshOrder = nOrder;

        switch (_nRefreshOrder) {
            case INITLAISE:
                // The stored stage moves to LOAD_LEAVE_DATA before any load starts, so each
                // completion that calls RefreshOrder(_nRefreshOrder) resumes at the readiness
                // check.
                _nRefreshOrder = REFRESH_ORDER.LOAD_LEAVE_DATA;
                progressBarLayout.setProgressText("Loading leave calendar...");
                progressBarLayout.showProgressBar();

                if (Session.NavigationDetails != null
                        && Session.NavigationDetails.strUserRole != null) {
                    // Management mode follows the role only when navigation details and a role
                    // string exist; otherwise it falls back to the employee view.
                    IsManagementMode.set(UserRoleHelper.isUserRoleGreaterThanAEU());
                } else {
                    IsManagementMode.set(false);
                }

                // Nulls the lookup lists so the readiness check and LoadLeaveCalendar wait for
                // data from this run, not from the previous year or filter.
                CleanupViewModel();

                ShowControls();
                SetValirables();
                SetCalendarView();

                // LoadLeaveLedgers and PopulateManagerListBox start the loads whose completions
                // drive the rest of the sequence. For the AEU role, PopulateManagerListBox fills
                // the manager list on the spot and goes straight on to LoadEmployees.
                LoadLeaveLedgers();

                PopulateManagerListBox();

                // Runs right after the calendar is built. It scrolls only when the viewed year is
                // the current one.
                ScrollToToday();
                break;
            case LOAD_LEAVE_DATA:
                // Readiness check for managers, employees and, unless CanApplyForLeave is true,
                // leave types. If any is still null it returns with the stage left at
                // LOAD_LEAVE_DATA, so the next completion tries again.
                if (ManagerItemsSource == null) {
                    return;
                }

                if (EmployeesItemsSource == null) {
                    return;
                }

                if (CanApplyForLeave.get() == false
                        && LeaveLedgerListItemsSource == null) {
                    return;
                }

                // From here the stages run through in one call stack: WAITDATALOADED, then
                // SHOWCONTROLS (which refreshes the role flags), then PRECOMPLETED, then
                // COMPLETED.
                RefreshOrder(_nRefreshOrder = REFRESH_ORDER.WAITDATALOADED);

                break;
            case WAITDATALOADED:
                RefreshOrder(_nRefreshOrder = REFRESH_ORDER.SHOWCONTROLS);
                break;
            case SHOWCONTROLS:
                _nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;
                ShowControls();
                RefreshOrder(_nRefreshOrder);
                break;
            case PRECOMPLETED:
                RefreshOrder(_nRefreshOrder = REFRESH_ORDER.COMPLETED);
                break;
            // This is also the resting state. A later RefreshOrder(_nRefreshOrder) from a calendar
            // reload then only hides the progress bar again.
            case COMPLETED:
                progressBarLayout.hideProgressBar();
                break;
            default:
                break;
        }
    }

    /**
     * Stages in run order. INITLAISE starts the loads, LOAD_LEAVE_DATA waits for the lookups, the
     * middle stages pass straight through, and COMPLETED hides the progress bar.
     */
    public enum REFRESH_ORDER {
        INITLAISE, LOAD_LEAVE_DATA, WAITDATALOADED, SHOWCONTROLS, PRECOMPLETED, COMPLETED
    }

    /**
     * Clears and nulls every list, then gives Session a new empty leave list, so cells drawn
     * before the new data arrives show no leave.
     */
    public void CleanupViewModel() {
        if (LeaveCalendarItemsSource != null) {
            LeaveCalendarItemsSource.clear();
            LeaveCalendarItemsSource = null;
        }
        if (LeaveCalendarOneDayItemsSource != null) {
            LeaveCalendarOneDayItemsSource.clear();
            LeaveCalendarOneDayItemsSource = null;
        }
        if (EmployeesItemsSource != null) {
            EmployeesItemsSource.clear();
            EmployeesItemsSource = null;
        }
        if (LeaveLedgerListItemsSource != null) {
            LeaveLedgerListItemsSource.clear();
            LeaveLedgerListItemsSource = null;
        }
        if (ManagerItemsSource != null) {
            ManagerItemsSource.clear();
            ManagerItemsSource = null;
        }

        Session.LeaveCalendarItemsSource = new ObservableArrayList<>();
    }

    /**
     * Builds the calendar for ViewingYear. It runs during INITLAISE and again from
     * LeaveCalendarQuery once the Session list is filled, and the decorator set here reads that
     * list for every cell.
     */
    public void SetCalendarView() {

        // Guards against a non-positive year by falling back to the current one.
        if (ViewingYear <= 0) {
            ViewingYear = DateTime.now().getYear();
        }

        calendar = (CalendarPickerView) findViewById(R.id.calendarViewLeaveCalendar);

        final Date today = new Date();

        calendar.setDecorators(Arrays.asList(
                new LeaveCalendarDayCellDecorator()
        ));

        calendar.setCustomDayView(new EventsDayViewAdapter());
        // The range runs from 1 January to 31 December of ViewingYear;
        // dayOfMonth().withMaximumValue() on month 12 gives 31. Both ends keep the current time of
        // day because they start from new DateTime().
        calendar.init(new DateTime().withYear(ViewingYear).withMonthOfYear(1).withDayOfMonth(1).toDate()
                , new DateTime().withYear(ViewingYear).withMonthOfYear(12).dayOfMonth().withMaximumValue().toDate())
                .inMode(CalendarPickerView.SelectionMode.SINGLE);

        calendar.setOnScrollListener(new AbsListView.OnScrollListener() {

            private int mLastFirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        //show the leave details of the selected day
        calendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date d) {

                LeaveDetailsText.set("");
                LeaveCalendarOneDayItemsSource = new ObservableArrayList<>();

                if (Session.LeaveCalendarItemsSource != null
                        && Session.LeaveCalendarItemsSource.size() > 0) {
                    for (LeaveCalendarItem item : Session.LeaveCalendarItemsSource) {
                        //pull out the date object of the leave item
                        DateTime dtDate = new DateTime(d);
                        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                        // calDate is a zero-based day of ViewingYear: 0 maps to 1 January and 31
                        // to 1 February. Both sides are set to midnight before they are compared.
                        DateTime dtNavItem = new DateTime().withYear(ViewingYear).withDayOfYear(1).plusDays(item.calDate).withTime(0, 0, 0, 0);

                        if (dtDate.withTime(0, 0, 0, 0).isEqual(dtNavItem)) {
                            LeaveCalendarOneDayItemsSource.add(item);
                            // Only the first item for the day is kept; any later item with the
                            // same calDate is ignored, both here and in the decorator.
                            break;
                        }
                    }
                }

                if (LeaveCalendarOneDayItemsSource.size() < 1) {
                    ShowSelectedDayDetails.set(false);
                } else {
                    //split the text by <br/> so it displays over different lines
                    ArrayList<String> lstOneItemdetails = new ArrayList<>();
                    for (LeaveCalendarItem leaveItem : LeaveCalendarOneDayItemsSource) {
                        // Each <br/>-separated segment becomes one row. For example, "Annual
                        // (Approved)<br/>Sick (Pending)" gives two rows.
                        String[] parts = leaveItem.calTooltipText.split("<br/>");
                        for (String s : parts) {
                            lstOneItemdetails.add(s);
                        }

                        SelectedLeaveCalendarItemDate.set(new DateTime(d));
                        // LeaveDetailsText receives the raw tooltip, <br/> tags included. The list
                        // view shows the split rows.
                        LeaveDetailsText.set(LeaveDetailsText.get() + leaveItem.calTooltipText);
                    }
                    // The list view is looked up again before the new adapter is attached, so each
                    // tap replaces the rows from the previous day.
                    LeaveCalendarDetailItemsAdapter adapter = new LeaveCalendarDetailItemsAdapter(LeaveCalendar.this, R.layout.leave_leave_calendar_detail_item, lstOneItemdetails);
                    listViewLeaveCalendarItemDetails = (ListView) findViewById(R.id.listViewLeaveCalendarItemDetails);
                    listViewLeaveCalendarItemDetails.setAdapter(adapter);
                    ShowSelectedDayDetails.set(true);
                }
            }


            @Override
            public void onDateUnselected(Date date) {
            }
        });
    }

    /**
     * Fills the department list according to role. AEU gets one entry built from the Session clone
     * fields. Higher roles fetch every manager from the server. For any other role neither branch
     * runs, ManagerItemsSource stays null, and LoadLeaveCalendar keeps returning early.
     */
    private void PopulateManagerListBox() {
        if (ManagerItemsSource != null
                && ManagerItemsSource.size() > 0) {
            ManagerItemsSource.clear();
        }

        if (UserRoleHelper.isUserRoleEqualAEU()) {
            Model_spManagerCombo item = new Model_spManagerCombo();
            item.managerName = Session.ManagerNameClone0;
            item.managerSwitches = Session.ManagerSwitchesClone0;
            item.managerTimeZone = Session.ManagerTimeZoneClone0;
            item.managerUniqueID = Session.ManagerUniqueIDClone0;
            // The single AEU entry is marked selected and carries an all-zero node template ID.
            item.nodeTemplateUniqueID = new UUID(0, 0);
            item.isSelected = true;
            if (ManagerItemsSource == null) {
                ManagerItemsSource = new ObservableArrayList<>();
            }

            ManagerItemsSource.clear();
            ManagerItemsSource.add(item);

            SelectedManager = ManagerItemsSource.get(0);

            // Called directly because no manager load runs for this role. With a non-zero manager
            // ID it goes on to LoadEmployees.
            setSelectedManager(SelectedManager);

        } else if (UserRoleHelper.isUserRoleGreaterThanAEU()) {
            String Url = ApiBase.API_Navigation_ManagerComboGetRecordsPost();

            //prepare the json object
            try {
                postJSONObject4 = new JSONObject();
                postJSONObject4.put("strSession", Session.SessionID.toString());
                postJSONObject4.put("bAllManagers", true);
                postJSONObject4.put("bInclKiosk", false);
                postJSONObject4.put("bShowInactivies", false);
                postJSONObject4.put("bUseEmployeeDefault", false);
                // The query window is the whole of ViewingYear, from 00:00:00 on 1 January to
                // 23:59:59 on 31 December, formatted as yyyy-MM-dd HH:mm:ss. The last withTime
                // argument is milliseconds, and this format drops it.
                postJSONObject4.put("dtStartDate", new DateTime().withYear(ViewingYear).withMonthOfYear(1).withDayOfMonth(1).withTime(0, 0, 0, 0).toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")));
                postJSONObject4.put("dtEndDate", new DateTime().withYear(ViewingYear).withMonthOfYear(12).withDayOfMonth(31).withTime(23, 59, 59, 59).toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")));
                postJSONObject4.put("clone", 1);

            } catch (Exception ex) {
                postJSONObject4 = null;
            }

            // The request body travels through the postJSONObject4 field, which
            // ManagerComboGetRecordsAsync reads on its background thread.
            new ManagerComboGetRecordsAsync().execute(Url);
        }
    }

    /**
     * Fetches the leave types for the type spinner, filtered to leave calendar types, with
     * bAddAll=true passed in the query string.
     */
    private void LoadLeaveLedgers() {
        if (LeaveLedgerListItemsSource != null
                && LeaveLedgerListItemsSource.size() > 0) {
            LeaveLedgerListItemsSource.clear();
        }

        ArrayList<String> strManagerUIDs = new ArrayList<>();

        // Uses the manager IDs held in Session.ManagerItemsSource, not this screen's
        // ManagerItemsSource, which INITLAISE has just nulled. With an empty or null session list,
        // no IDs are sent.
        if (Session.ManagerItemsSource != null
                && Session.ManagerItemsSource.size() > 0) {
            for (Model_spManagerCombo item : Session.ManagerItemsSource) {
                strManagerUIDs.add(item.managerUniqueID.toString());
            }
        }

        String Url = ApiBase.API_Leave_WorkTypeLegendQueryLeaveCalendar()
                + "strSession=" + Session.SessionID
                + "&clone=1"
                + "&bFilterLeaveCalendarTypes=true"
                + "&bAddAll=true";

        //build the object to send up to the server
        try {
            postJSONObject2 = new JSONObject();
            postJSONObject2.put("strManagerUIDs", Utils.jSONStringify(strManagerUIDs));
        } catch (Exception ex) {
            postJSONObject2 = null;
        }

        new LeaveLedgersGetRecords().execute(Url);
    }

    /**
     * Requests the staff of SelectedManager with a GET, so SelectedManager must be non-null here;
     * setSelectedManager only calls this when it is.
     */
    private void LoadEmployees() {
        if (EmployeesItemsSource != null
                && EmployeesItemsSource.size() > 0) {
            EmployeesItemsSource.clear();
        }

        String Url = ApiBase.API_Navigation_EmployeeComboGetRecords()
                + "strSession="
                + Session.SessionID
                + "&clone=" + 1
                + "&strManagerUniqueID="
                + SelectedManager.managerUniqueID
                + "&bAddAll=False"
                + "&strEmployeeUniqueID=00000000-0000-0000-0000-000000000000"
                + "&bPostFixWorkerType=" + (Session.NavigationDetails.strCustomerSwitches.contains("-PFWT-") == true ? "True" : "False");

        new EmployeeComboGetRecords().execute(Url);
    }

    /**
     * Derives the filter and apply flags from the role each time it is called, so they follow any
     * role change between selections.
     */
    public void ShowControls() {

        CanFilterDepartments.set(UserRoleHelper.isUserRoleGreaterThanAEU());
        CanFilterLeaveLedgers.set(UserRoleHelper.isUserRoleGreaterThanAEU());
        CanApplyForLeave.set(UserRoleHelper.isUserRoleLessThanOrEqualToAEU());

        // CanFilterEmployees is only updated when departments can be filtered, and requires a
        // manager with a non-zero ID. Otherwise it keeps its last value, which starts as false.
        if (CanFilterDepartments.get() == true) {
            CanFilterEmployees.set(SelectedManager != null
                    && !SelectedManager.managerUniqueID.equals(new UUID(0, 0)));
        }

    }

    //load the leave calendar for the viewing year
    public void LoadLeaveCalendar() {
        // Cleared first so that, even when the method returns early below, the cells stop showing
        // leave from the previous filter.
        Session.LeaveCalendarItemsSource = new ObservableArrayList<>();

        if (EmployeesItemsSource == null) {
            return;
        }
        if (ManagerItemsSource == null) {
            return;
        }
        if (LeaveLedgerListItemsSource == null) {
            return;
        }

        if (LeaveCalendarItemsSource != null
                && LeaveCalendarItemsSource.size() > 0) {
            LeaveCalendarItemsSource.clear();
        }

        // FilterText is rebuilt from scratch each call. Lines are joined by CR LF, so picking a
        // leave type and then a department gives "Leave Type: X", a line break, then "Department:
        // Y".
        FilterText.set("");

        //check to see if the admin has decided to filter
        if (IsManagementMode.get()) {
            String strWhere = "";

            if (SelectedLeaveLedgerList != null
                    && LeaveLedgerListItemsSource != null
                    && !SelectedLeaveLedgerList.workTypeUniqueID.toString().equals("00000000-0000-0000-0000-000000000009")) {
                strWhere += "and WorkTypeUniqueID='" + SelectedLeaveLedgerList.workTypeUniqueID.toString() + "' ";
                FilterText.set(FilterText.get() + "Leave Type: " + SelectedLeaveLedgerList.workTypeLabel);
            }
            if (SelectedManager != null
                    && ManagerItemsSource != null
                    && !SelectedManager.managerUniqueID.equals(new UUID(0, 0))) {
                strWhere += "and ManagerUniqueID='" + SelectedManager.managerUniqueID + "' ";
                FilterText.set(FilterText.get() + (FilterText.get().isEmpty() ? "" : "\r\n") + "Department: " + SelectedManager.managerName);
            }
            if (SelectedEmployee != null
                    && EmployeesItemsSource != null
                    && !SelectedEmployee.EmployeeUniqueID.equals(new UUID(0, 0))) {
                strWhere += "and EmployeeUniqueID='" + SelectedEmployee.EmployeeUniqueID + "' ";
                FilterText.set(FilterText.get() + (FilterText.get().isEmpty() ? "" : "\r\n") + "Employee: " + SelectedEmployee.EmployeeName);
            }

        } else {//standard employee
            // Standard employees whose default manager switches contain the -LKLC- marker are
            // always filtered to their own EmployeeUniqueID.
            if (Session.NavigationDetails.strSelectedManagerSwitchesDefault.contains("-LKLC-") == true) {
                String strWhere = "and EmployeeUniqueID='" + EmployeeUniqueID + "' ";
                FilterText.set(FilterText.get() + (FilterText.get().isEmpty() ? "" : "\r\n") + "Employee: " + EmployeeName);
            } else if (SelectedEmployee != null
                    && EmployeesItemsSource != null
                    && !SelectedEmployee.equals(EmployeesItemsSource.get(0))) {
                String strWhere = "and EmployeeUniqueID='" + SelectedEmployee.EmployeeUniqueID + "' ";
                FilterText.set(FilterText.get() + (FilterText.get().isEmpty() ? "" : "\r\n") + "Employee: " + SelectedEmployee.EmployeeName);
            }
        }

        ArrayList<WorkTypeLegend> lstWorkTypeUIDs = new ArrayList<>();
        ArrayList<SpEmployeeCombo> lstEmployeeUIDs = new ArrayList<>();
        ArrayList<Model_spManagerCombo> lstManagerUIDs = new ArrayList<>();
        UUID guidEmployeeUniqueIDLimitKioskFilter = new UUID(0, 0);

        //set up the defaults for all the properties
        for (WorkTypeLegend item : LeaveLedgerListItemsSource) {
            item.isSelected = true;
            lstWorkTypeUIDs.add(item);
        }

        for (Model_spManagerCombo item : ManagerItemsSource) {
            item.isSelected = true;
            lstManagerUIDs.add(item);
        }

        for (SpEmployeeCombo item : EmployeesItemsSource) {
            item.IsSelected = true;
            lstEmployeeUIDs.add(item);
        }

        //check to see if the admin has decided to filter
        if (IsManagementMode.get()) {
            if (SelectedLeaveLedgerList != null
                    && LeaveLedgerListItemsSource != null
                    && !SelectedLeaveLedgerList.workTypeUniqueID.toString().equals("00000000-0000-0000-0000-000000000009")) {
                // For a picked leave type the whole list is still sent, but only the matching ID
                // is flagged. Matching is done by the ID strings, so an equal ID in a different
                // object instance still matches.
                lstWorkTypeUIDs = new ArrayList<>();

                for (WorkTypeLegend item : LeaveLedgerListItemsSource) {
                    item.isSelected = false;
                    if (SelectedLeaveLedgerList.workTypeUniqueID.toString().equals(item.workTypeUniqueID.toString())) {
                        item.isSelected = true;
                    }
                    lstWorkTypeUIDs.add(item);
                }
            }
            if (SelectedManager != null
                    && ManagerItemsSource != null
                    && !SelectedManager.managerUniqueID.equals(new UUID(0, 0))) {
                lstManagerUIDs = new ArrayList<>();

                for (Model_spManagerCombo item : ManagerItemsSource) {
                    item.isSelected = false;
                    if (SelectedManager.managerUniqueID.toString().equals(item.managerUniqueID.toString())) {
                        item.isSelected = true;
                    }
                    lstManagerUIDs.add(item);
                }
            }
            if (SelectedEmployee != null
                    && EmployeesItemsSource != null
                    && !SelectedEmployee.EmployeeUniqueID.equals(new UUID(0, 0))) {
                // For a picked employee, only that one entry is sent instead of the whole list.
                lstEmployeeUIDs = new ArrayList<>();

                SelectedEmployee.IsSelected = true;
                lstEmployeeUIDs.add(SelectedEmployee);
            }

        } else {//standard employee
            // With the -LKLC- marker, the employee list is sent empty and the user's own ID goes
            // in guidEmployeeUniqueIDLimitKioskFilter. In every other case that field is sent as
            // the all-zero ID.
            if (Session.NavigationDetails.strSelectedManagerSwitchesDefault.contains("-LKLC-") == true) {
                guidEmployeeUniqueIDLimitKioskFilter = EmployeeUniqueID;
                lstEmployeeUIDs = new ArrayList<>();
            } else if (SelectedEmployee != null
                    && EmployeesItemsSource != null
                    && !SelectedEmployee.equals(EmployeesItemsSource.get(0))) {
                lstEmployeeUIDs = new ArrayList<>();
                SelectedEmployee.IsSelected = true;
                lstEmployeeUIDs.add(SelectedEmployee);
            }
        }

        String Url = ApiBase.API_Leave_LeaveCalendarQuery();
        //prepare the json object
        try {
            GsonBuilder gsonb = new GsonBuilder();
            gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
            Gson gson = gsonb.create();

            final Type typeWorkTypeUIDs = new TypeToken<ArrayList<WorkTypeLegend>>() {
            }.getType();
            final Type typeEmployeeUIDs = new TypeToken<ArrayList<SpEmployeeCombo>>() {
            }.getType();
            final Type typeManagerUIDs = new TypeToken<ArrayList<Model_spManagerCombo>>() {
            }.getType();

            JsonElement elementLstWorkTypeUIDs = gson.toJsonTree(lstWorkTypeUIDs, typeWorkTypeUIDs);
            JsonElement elementLstManagerUIDs = gson.toJsonTree(lstManagerUIDs, typeManagerUIDs);
            JsonElement elementLstEmployeeUIDs = gson.toJsonTree(lstEmployeeUIDs, typeEmployeeUIDs);

            // Body read by LeaveCalendarQuery. The three lists are sent as Gson trees, with
            // DateTime fields written by DateTimeTypeConverter, and employeesAreVisible mirrors
            // CanFilterEmployees.
            postJSONObject = new JSONObject();
            postJSONObject.put("strSession", Session.SessionID.toString());
            postJSONObject.put("clone", "1");
            postJSONObject.put("year", ViewingYear);
            postJSONObject.put("workTypesItemsSource", elementLstWorkTypeUIDs);
            postJSONObject.put("managersItemsSource", elementLstManagerUIDs);
            postJSONObject.put("employeesItemsSource", elementLstEmployeeUIDs);
            postJSONObject.put("guidEmployeeUniqueIDLimitKioskFilter", guidEmployeeUniqueIDLimitKioskFilter.toString());
            postJSONObject.put("employeesAreVisible", CanFilterEmployees.get());

        } catch (Exception ex) {
            postJSONObject = null;
        }

        progressBarLayout.setProgressText("Loading leave calendar...");
        progressBarLayout.showProgressBar();

        // The query starts 500 ms later on the main looper. The progress bar is already showing
        // during that wait.
        int deleyMillis = 500;
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new Runnable() {
            public void run() {
                new LeaveCalendarQuery().execute(Url);
            }
        }, deleyMillis);
    }

    /**
     * Loads the leave activity record whose LeaveUniqueID matches the tapped item: page 0, up to
     * 60 rows, newest start and end first. Employee and manager IDs are sent as all-zero values,
     * so only the where clause selects the record.
     */
    public void GoToLeaveActivityData(UUID uuidLeaveUniqueID){

        String Url = ApiBase.API_Leave_psg_LeaveActivityGetRecords()
                + "strSession=" + Session.SessionID
                + "&clone=1";

        //build the json object
        try {
            postJSONObject3 = new JSONObject();
            postJSONObject3.put("strEmployeeUniqueID", new UUID(0, 0).toString());
            postJSONObject3.put("strManagerUniqueID", new UUID(0, 0).toString());
            postJSONObject3.put("bShowDeletedAndChanged", false);
            postJSONObject3.put("nPageNumber", 0);
            postJSONObject3.put("nPageSize", 60);
            postJSONObject3.put("strWhereClause", "and LeaveUniqueID ='" + uuidLeaveUniqueID + "'");
            postJSONObject3.put("strSort", "LeaveStartDateTime desc, LeaveEndDateTime desc");
        } catch (Exception ex) {
            postJSONObject3 = null;
        }

        progressBarLayout.setProgressText("Loading...");
        progressBarLayout.showProgressBar();

        int deleyMillis = 500;
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new Runnable() {
            public void run() {
                // PsgLeaveActivityGetRecordsAsync reads postJSONObject3, which is built above
                // before the delayed start.
                new PsgLeaveActivityGetRecordsAsync().execute(Url);
            }
        }, deleyMillis);

    }

    /**
     * Scrolls to today only when the viewed year is the current one; other years keep the
     * calendar's starting position.
     */
    public void ScrollToToday() {

        if (ViewingYear == new DateTime().getYear()) {
            calendar.scrollToDate(new Date());
        }
    }

    @Override
    public String getPageName() {
        return "pg_leave_calendar";
    }

    /**
     * Holds the row's click target and arrow icon so recycled rows skip the lookups.
     */
    private static class ViewHolder {
        private LinearLayout mLayoutCalendarDetailItem;
        private ImageView mGoApplyPage;

    }

    /**
     * Turns each tooltip segment into a row showing a type (the text in brackets) and a comment
     * (the rest). Rows for a pending leave record open that record on tap.
     */
    private class LeaveCalendarDetailItemsAdapter extends ArrayAdapter<String> {

        private ArrayList<String> objects;

        public LeaveCalendarDetailItemsAdapter(Context context, int textViewResourceId,
                                               ArrayList<String> objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // get values
            String itemText = objects.get(position);
            String strType = "";
            String strComment = "";
            UUID uuidParentUID = new UUID(0, 0);
            ViewHolder holder;

            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.leave_leave_calendar_detail_item, null);

                holder = new ViewHolder();
                holder.mGoApplyPage = (ImageView) convertView.findViewById(R.id.imageViewLeaveCalendarDetailItemGoNext);
                holder.mLayoutCalendarDetailItem = (LinearLayout) convertView.findViewById(R.id.lLayoutCalendarDetailItem);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            //extract the type from the text in brackets
            if (itemText.contains("(") && itemText.contains(")")) {
                Pattern pattern = Pattern.compile("\\(([^)]+)\\)");
                Matcher matcher = pattern.matcher(itemText);
                while (matcher.find()) {
                    strType = matcher.group(1);
                }
                // Every bracketed group, plus one following space, is removed from the comment.
                // For example, "Annual Leave (Pending) note" gives the type "Pending" and the
                // comment "Annual Leave note".
                strComment = itemText.replaceAll("\\(.*?\\) ?", "");
            }
            TextView tvType = (TextView) convertView.findViewById(R.id.tvLeaveCalendarItemType);
            TextView tvComment = (TextView) convertView.findViewById(R.id.tvLeaveCalendarItemComment);

            // The arrow icon is hidden on every row; tapping the row itself is what opens the
            // record.
            holder.mGoApplyPage.setVisibility(View.INVISIBLE);

            //remove the trailing <br/>'s
            if (strComment.contains("<br/>")){
                // Drops any trailing run of <br>, <BR/> or <br /> tags and the spaces around them.
                strComment = strComment.replaceAll("(\\s*<[Bb][Rr]\\s*/?>)+\\s*$", "");
            }

            // When the comment ends with a LeaveUID tag, the last 36 characters are parsed as the
            // record ID. Then 45 characters are cut: 8 for "LeaveUID", 1 separator and 36 for the
            // ID. "Annual Leave LeaveUID:" followed by a 36-character ID becomes "Annual Leave ".
            // A parse failure only logs, and the ID stays all-zero.
            if (strComment.contains("LeaveUID")) {
                if (strComment.length() > 36) {
                    try {
                        uuidParentUID = UUID.fromString(strComment.substring(strComment.length() - 36));
                        strComment = strComment.substring(0, strComment.length() - (8 + 1 + 36));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            tvType.setText(strType);
            tvComment.setText(strComment);

            UUID fUidLeaveCalendarItemUID = uuidParentUID;
            // A row opens the record only if its type says Pending, the user is above AEU or the
            // row mentions their own default employee name, and an ID was parsed.
            if (strType.contains("Pending") && (UserRoleHelper.isUserRoleGreaterThanAEU()
                    || itemText.contains(Session.NavigationDetails.strSelectedEmployeeNameDefault))
                    && uuidParentUID.equals(new UUID(0, 0)) == false) {
                holder.mLayoutCalendarDetailItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoToLeaveActivityData(fUidLeaveCalendarItemUID);
                    }
                });

            }

            return convertView;
        }
    }

    /**
     * Fetches the single leave activity record for a tapped pending row. On success it stores the
     * record in Session.LeaveActivityItem and opens ApplyForLeave.
     */
    private class PsgLeaveActivityGetRecordsAsync extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        ObservableArrayList<PsgLeaveActivityGetRecords> LeaveActivityItemsSource = new ObservableArrayList<>();
        private ErrorCloudApi ExceptionFromCloudApi = null;

        //Override the onPreExecute method that runs on the ui thread.
        protected void onPreExecute() {

        }

        /**
         * Posts postJSONObject3. On HTTP 200 the body is split into either an error object or a
         * record list. Parse failures are swallowed, but true is still returned, so onPostExecute
         * has to check the list.
         */
        protected Boolean doInBackground(String... urls) {

            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(urls[0]);

                DataOutputStream wr = new DataOutputStream(
                        urlConnection.getOutputStream());
                wr.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject3));
                wr.flush();
                wr.close();

                int responseCode = urlConnection.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonb.registerTypeHierarchyAdapter(byte[].class,
                            new ByteArrayToBase64TypeAdapter());

                    // Returns a flag saying whether the body is an error object, plus the JSON
                    // text that the branches below parse.
                    CloudApi_CheckIsErrorObject cloudApi_checkIsErrorObject = validateErrorObjectExist(streamReader);

                    Gson gson = gsonb.create();
                    Gson gson2 = new Gson();

                    try {
                        if (cloudApi_checkIsErrorObject.IsErrorObject) {
                            try {
                                Type type = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                this.ExceptionFromCloudApi = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, type);

                            } catch (Exception ex) {
                                // An error body that cannot be parsed is replaced by a generic
                                // message with status 204, so the user still sees an error dialog.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                this.ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                this.ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                        } else {
                            try {
                                Type colType = new TypeToken<ObservableArrayList<PsgLeaveActivityGetRecords>>() {
                                }.getType();
                                LeaveActivityItemsSource = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, colType);
                            } catch (Exception ex) {

                            }
                        }
                    } catch (Exception ex) {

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
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            // Reached only for a non-200 response, since every exception path returns before this
            // point.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        protected void onPostExecute(Boolean success) {

            // The progress bar is hidden on every outcome. Each dialog branch first checks the
            // activity is still available, because the task can finish after the screen is gone.
            progressBarLayout.hideProgressBar();

            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(LeaveCalendar.this)) {
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(LeaveCalendar.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                        }
                                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {
                    if (LeaveActivityItemsSource == null || LeaveActivityItemsSource.isEmpty()) {
                        progressBarLayout.hideProgressBar();

                        if (ActivityUtil.isActivityNotAvailable(LeaveCalendar.this)) {
                            return;
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(LeaveCalendar.this);
                        builder.setTitle("Error!");
                        builder.setMessage("Unable to load the leave activity")
                                .setCancelable(false)
                                .setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {

                                            }
                                        });
                        AlertDialog alert = builder.create();
                        alert.show();

                    } else {
                        // Only the first returned record is used.
                        Session.LeaveActivityItem = LeaveActivityItemsSource.get(0);
                        Intent iTimeclock = new Intent(getApplicationContext(), ApplyForLeave.class);
                        startActivity(iTimeclock);
                    }

                }
            } else {
                progressBarLayout.hideProgressBar();

                if (ActivityUtil.isActivityNotAvailable(LeaveCalendar.this)) {
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(LeaveCalendar.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Colours each day cell from the Session leave list: a status label for pending items and a
     * background behind the leave code.
     */
    public class LeaveCalendarDayCellDecorator implements CalendarCellDecorator {


        @Override
        public void decorate(CalendarCellView cellView, Date date) {
            AutoResizeTextView tvLeaveCode = (AutoResizeTextView) cellView.findViewById(R.id.tvDayViewWorkTypeAbbreviation);
            AutoResizeTextView tvStatus = (AutoResizeTextView) cellView.findViewById(R.id.tvDayViewWorkTypeStatus);
            LinearLayout lLayoutDayViewItemStatus = (LinearLayout) cellView.findViewById(R.id.lLayoutDayViewItemStatus);
            LinearLayout lLayoutDayViewWorkTypeAbbreviation = (LinearLayout) cellView.findViewById(R.id.lLayoutDayViewWorkTypeAbbreviation);
            LinearLayout lLayoutLeaveDayView = (LinearLayout) cellView.findViewById(R.id.lLayoutLeaveDayView);

            //Set some formating on the text size and background
            String dateString = Integer.toString(date.getDate());
            String strLeaveCode = tvLeaveCode.getText().toString();
            String strStatus = tvStatus.getText().toString();
            SpannableString ssDate = new SpannableString(dateString);
            SpannableString ssLeaveCode = new SpannableString(strLeaveCode);
            SpannableString ssStatus = new SpannableString(strStatus);

            //formatting
            RelativeSizeSpan rs = new RelativeSizeSpan(0.6f);
            ssLeaveCode.setSpan(rs, 0, strLeaveCode.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ssStatus.setSpan(new RelativeSizeSpan(0.6f), 0, strStatus.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            //reset the view
            lLayoutDayViewWorkTypeAbbreviation.setBackgroundColor(0);
            lLayoutDayViewItemStatus.setBackgroundColor(0);
            tvLeaveCode.setTextColor(0xFFFFFFFF);

            //reset status
            tvStatus.setTextColor(0xFFFFFFFF);
            tvLeaveCode.setText("");
            tvStatus.setText("");
            cellView.getDayOfMonthTextView().setTextColor(0xFFFFFFFF);
            //look up the leave item for the current date
            if (Session.LeaveCalendarItemsSource != null && Session.LeaveCalendarItemsSource.size() > 0) {
                for (LeaveCalendarItem item : Session.LeaveCalendarItemsSource) {
                    // Items without tooltip text are skipped entirely.
                    if (item.calTooltipText == null) {
                        continue;
                    }

                    DateTime dtNavItem = new DateTime().withYear(ViewingYear).withDayOfYear(1).plusDays(item.calDate).withTime(0, 0, 0, 0);
                    //pull out the date object of the leave item
                    DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

                    // Same zero-based mapping as the date listener: day of year 32 (1 February)
                    // matches calDate 31. The loop stops at the first match.
                    if (item.calDate == new DateTime(date).getDayOfYear() - 1) {
                        ArrayList<String> lstOneItemdetails = new ArrayList<>();
                        //split the text by <br/> so it displays over different lines
                        String[] parts = item.calTooltipText.split("<br/>");
                        for (String s : parts) {
                            lstOneItemdetails.add(s);

                        }

                        // Pending items get the red colour darkened. In management mode any
                        // pending item is marked; for an employee, only a line that names them and
                        // says Pending.
                        if (item.calTooltipText.contains("Pending")) {
                            int xColour = ContextCompat.getColor(LeaveCalendar.this, R.color.red);
                            float[] hsvRed = new float[3];
                            Color.colorToHSV(xColour, hsvRed);
                            // In HSV the third component is brightness, so multiplying by 0.8
                            // darkens the colour by a fifth. A pure red at brightness 1.0 ends at
                            // 0.8.
                            hsvRed[2] *= 0.8f; // value component
                            xColour = Color.HSVToColor(hsvRed);

                            if (IsManagementMode.get() == false) {
                                for (String info : lstOneItemdetails) {
                                    //if the event is for me then update the date with Pending
                                    if (info.contains(Session.NavigationDetails.strSelectedEmployeeNameDefault)
                                            && info.contains("Pending")) {
                                        tvStatus.setText("Pending");
                                        tvStatus.setTextColor(xColour);
                                        break;
                                    }
                                }
                            } else {
                                tvStatus.setText("Pending");
                                tvStatus.setTextColor(xColour);
                            }


                        }

                        // An employee sees the item's own colour, darkened to 70% brightness, only
                        // for their own leave or public holidays; other people's leave shows a
                        // darkened lilac. Management always sees the item's own colour.
                        if (IsManagementMode.get() == false) {
                            if (item.calTooltipText.contains(Session.NavigationDetails.strSelectedEmployeeNameDefault)
                                    || item.calTooltipText.contains("Public Holiday")) {
                                int xColourPublicHoliConf = Converters.ClsConWorkTypeBackground(item.calBackColour, "");

                                float[] hsvPublicHoliday = new float[3];
                                Color.colorToHSV(xColourPublicHoliConf, hsvPublicHoliday);
                                hsvPublicHoliday[2] *= 0.7f; // value component
                                xColourPublicHoliConf = Color.HSVToColor(hsvPublicHoliday);
                                lLayoutDayViewWorkTypeAbbreviation.setBackgroundColor(xColourPublicHoliConf);

                            } else {

                                int xColourleaveConf = ContextCompat.getColor(LeaveCalendar.this, R.color.whiteLilac);

                                float[] hsvLeave = new float[3];
                                Color.colorToHSV(xColourleaveConf, hsvLeave);
                                hsvLeave[2] *= 0.7f; // value component
                                xColourleaveConf = Color.HSVToColor(hsvLeave);

                                lLayoutDayViewWorkTypeAbbreviation.setBackgroundColor(xColourleaveConf);
                            }
                        } else {
                            int xColourPublicHoliConf = Converters.ClsConWorkTypeBackground(item.calBackColour, "");

                            float[] hsvPublicHoliday = new float[3];
                            Color.colorToHSV(xColourPublicHoliConf, hsvPublicHoliday);
                            hsvPublicHoliday[2] *= 0.7f; // value component
                            xColourPublicHoliConf = Color.HSVToColor(hsvPublicHoliday);
                            lLayoutDayViewWorkTypeAbbreviation.setBackgroundColor(xColourPublicHoliConf);
                        }
                        //found the item so break out of the loop
                        break;
                    }
                }
            }

            //use the theme's header text colour from Lollipop on
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                cellView.getDayOfMonthTextView().setTextColor(0xFF000000);
            } else {
                try {
                    final TypedValue value = new TypedValue();
                    cellView.getContext().getTheme().resolveAttribute(R.attr.contentheader_textColor, value, true);
                    int textColor = value.data;
                    cellView.getDayOfMonthTextView().setTextColor(textColor);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts postJSONObject to the leave calendar query and fills LeaveCalendarItemsSource on its
     * background thread. onPostExecute reads that field on the UI thread.
     */
    public class LeaveCalendarQuery extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        protected Boolean doInBackground(String... urls) {

            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(urls[0]);

                DataOutputStream wr = new DataOutputStream(
                        urlConnection.getOutputStream());
                wr.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject));
                wr.flush();
                wr.close();

                int responseCode = urlConnection.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonb.registerTypeHierarchyAdapter(byte[].class,
                            new ByteArrayToBase64TypeAdapter());

                    CloudApi_CheckIsErrorObject cloudApi_checkIsErrorObject = validateErrorObjectExist(streamReader);

                    Gson gson = gsonb.create();
                    Gson gson2 = new Gson();

                    try {
                        if (cloudApi_checkIsErrorObject.IsErrorObject) {
                            try {
                                Type type = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                this.ExceptionFromCloudApi = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, type);

                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                this.ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                this.ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                        } else {
                            try {
                                Type colType = new TypeToken<ObservableArrayList<LeaveCalendarItem>>() {
                                }.getType();
                                // If the body is valid JSON but not a list, the field stays as it
                                // was, and onPostExecute reports an error only when it is null.
                                LeaveCalendarItemsSource = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, colType);
                            } catch (Exception ex) {

                            }
                        }
                    } catch (Exception ex) {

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
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        protected void onPostExecute(Boolean success) {

            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(LeaveCalendar.this)) {
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(LeaveCalendar.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                        }
                                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {

                    if (LeaveCalendarItemsSource == null) {
                        progressBarLayout.hideProgressBar();

                        if (ActivityUtil.isActivityNotAvailable(LeaveCalendar.this)) {
                            return;
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(LeaveCalendar.this);
                        builder.setTitle("Error!");
                        builder.setMessage("There is a problem loading the leave calendar")
                                .setCancelable(false)
                                .setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {

                                            }
                                        });
                        AlertDialog alert = builder.create();
                        alert.show();

                    } else {
                        // Appends to the Session list that LoadLeaveCalendar replaced before the
                        // query. The calendar is then rebuilt so every cell reads the new items.
                        for (LeaveCalendarItem item : LeaveCalendarItemsSource) {
                            Session.LeaveCalendarItemsSource.add(item);
                        }

                        SetCalendarView();

                        progressBarLayout.hideProgressBar();
                        // Resumes the refresh sequence: it rechecks LOAD_LEAVE_DATA if that stage
                        // is still waiting, or only hides the progress bar once COMPLETED.
                        RefreshOrder(_nRefreshOrder);
                    }
                }
            } else {
                progressBarLayout.hideProgressBar();

                if (ActivityUtil.isActivityNotAvailable(LeaveCalendar.this)) {
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(LeaveCalendar.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
            }

        }
    }

    /**
     * Loads every manager for the viewed year for roles above AEU. When it succeeds it fills the
     * department spinner and applies a selection, which chains into the employee load.
     */
    public class ManagerComboGetRecordsAsync extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        protected Boolean doInBackground(String... urls) {

            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(urls[0]);

                DataOutputStream wr = new DataOutputStream(
                        urlConnection.getOutputStream());
                wr.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject4));
                wr.flush();
                wr.close();

                int responseCode = urlConnection.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonb.registerTypeHierarchyAdapter(byte[].class,
                            new ByteArrayToBase64TypeAdapter());

                    CloudApi_CheckIsErrorObject cloudApi_checkIsErrorObject = validateErrorObjectExist(streamReader);

                    Gson gson = gsonb.create();
                    Gson gson2 = new Gson();

                    try {
                        if (cloudApi_checkIsErrorObject.IsErrorObject) {
                            try {
                                Type type = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                this.ExceptionFromCloudApi = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, type);

                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                this.ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                this.ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                        } else {
                            try {
                                Type colType = new TypeToken<ObservableArrayList<Model_spManagerCombo>>() {
                                }.getType();
                                ManagerItemsSource = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, colType);
                            } catch (Exception ex) {

                            }
                        }
                    } catch (Exception ex) {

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
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        protected void onPostExecute(Boolean success) {

            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(LeaveCalendar.this)) {
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(LeaveCalendar.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                        }
                                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {

                    if (ManagerItemsSource == null) {
                        progressBarLayout.hideProgressBar();

                        if (ActivityUtil.isActivityNotAvailable(LeaveCalendar.this)) {
                            return;
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(LeaveCalendar.this);
                        builder.setTitle("Error!");
                        builder.setMessage("There is a problem loading the Manager Combo")
                                .setCancelable(false)
                                .setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {

                                            }
                                        });
                        AlertDialog alert = builder.create();
                        alert.show();

                    } else if (ManagerItemsSource.size() > 0 && ManagerItemsSource.get(0).errorMessage.length() > 0) {
                        progressBarLayout.hideProgressBar();

                        if (ActivityUtil.isActivityNotAvailable(LeaveCalendar.this)) {
                            return;
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(LeaveCalendar.this);
                        builder.setTitle("Error!");
                        builder.setMessage(ManagerItemsSource.get(0).errorMessage)
                                .setCancelable(false)
                                .setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {

                                            }
                                        });
                        AlertDialog alert = builder.create();
                        alert.show();

                    } else {
                        spLeaveCalendarManagerItemsSource.setItems(ManagerItemsSource);

                        // The first entry is selected only when nothing was chosen yet. An
                        // existing choice is reapplied, which refetches its employees.
                        if (SelectedManager == null) {
                            spLeaveCalendarManagerItemsSource.setSelectedIndex(0);
                            setSelectedManager(ManagerItemsSource.get(0));
                        } else {
                            setSelectedManager(SelectedManager);
                        }
                    }
                }
            } else {
                progressBarLayout.hideProgressBar();

                if (ActivityUtil.isActivityNotAvailable(LeaveCalendar.this)) {
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(LeaveCalendar.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
            }

        }
    }

    /**
     * Loads the leave types for the filter spinner. Its completion can trigger the first calendar
     * load.
     */
    public class LeaveLedgersGetRecords extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        protected Boolean doInBackground(String... urls) {

            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(urls[0]);

                DataOutputStream wr = new DataOutputStream(
                        urlConnection.getOutputStream());
                wr.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject2));
                wr.flush();
                wr.close();

                int responseCode = urlConnection.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonb.create();

                    CloudApi_CheckIsErrorObject cloudApi_checkIsErrorObject = validateErrorObjectExist(streamReader);

                    try {
                        if (cloudApi_checkIsErrorObject.IsErrorObject) {
                            try {
                                Type type = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                this.ExceptionFromCloudApi = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, type);

                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                this.ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                this.ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                        } else {
                            try {
                                Type colType = new TypeToken<ObservableArrayList<WorkTypeLegend>>() {
                                }.getType();
                                LeaveLedgerListItemsSource = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, colType);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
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
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        protected void onPostExecute(Boolean success) {

            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(LeaveCalendar.this)) {
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(LeaveCalendar.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                        }
                                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {

                    if (LeaveLedgerListItemsSource == null) {
                        progressBarLayout.hideProgressBar();

                        if (ActivityUtil.isActivityNotAvailable(LeaveCalendar.this)) {
                            return;
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(LeaveCalendar.this);
                        builder.setTitle("Error!");
                        builder.setMessage("There is a problem loading the leave ledger combo")
                                .setCancelable(false)
                                .setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {

                                            }
                                        });
                        AlertDialog alert = builder.create();
                        alert.show();

                    } else {
                        spLeaveCalendarLeaveLedgerListItemsSource.setItems(LeaveLedgerListItemsSource);

                        // The first entry is auto-selected, and the calendar reloaded, only on the
                        // first load. Later loads keep the user's choice and reload nothing.
                        if (SelectedLeaveLedgerList == null) {
                            SelectedLeaveLedgerList = LeaveLedgerListItemsSource.get(0);
                            spLeaveCalendarLeaveLedgerListItemsSource.setSelectedIndex(0);

                            setSelectedLeaveLedgerList();
                        }
                    }
                }
            } else {
                progressBarLayout.hideProgressBar();

                if (ActivityUtil.isActivityNotAvailable(LeaveCalendar.this)) {
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(LeaveCalendar.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
            }

        }
    }

    /**
     * Loads the staff of the selected manager with a GET (no request body). Its completion inserts
     * an "All Employees" row, selects it and resumes the refresh sequence.
     */
    public class EmployeeComboGetRecords extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        protected Boolean doInBackground(String... urls) {

            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(urls[0]);

                urlConnection.connect();
                int responseCode = urlConnection.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonb.create();

                    CloudApi_CheckIsErrorObject cloudApi_checkIsErrorObject = validateErrorObjectExist(streamReader);

                    try {
                        if (cloudApi_checkIsErrorObject.IsErrorObject) {
                            try {
                                Type type = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                this.ExceptionFromCloudApi = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, type);

                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                this.ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                this.ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                        } else {
                            try {
                                Type colType = new TypeToken<ObservableArrayList<SpEmployeeCombo>>() {
                                }.getType();
                                EmployeesItemsSource = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, colType);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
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
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        protected void onPostExecute(Boolean success) {

            if (success) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(LeaveCalendar.this)) {
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(LeaveCalendar.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                        }
                                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {

                    if (EmployeesItemsSource == null) {
                        progressBarLayout.hideProgressBar();

                        if (ActivityUtil.isActivityNotAvailable(LeaveCalendar.this)) {
                            return;
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(LeaveCalendar.this);
                        builder.setTitle("Error!");
                        builder.setMessage("There is a problem loading the employee combo")
                                .setCancelable(false)
                                .setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {

                                            }
                                        });
                        AlertDialog alert = builder.create();
                        alert.show();

                    } else {
                        // Synthetic first entry with the all-zero ID. LoadLeaveCalendar's filters
                        // treat it as "no employee filter", and its null end date keeps it out of
                        // the removal loop below.
                        SpEmployeeCombo item = new SpEmployeeCombo();
                        item.EmployeeName = "All Employees";
                        item.EmployeeUniqueID = new UUID(0, 0);
                        item.IsSelected = false;
                        item.EmployeeEmailAddress = "";
                        item.EmployeeReferenceNo = "";
                        item.IsLinked = false;
                        item.ManagerNameCurrent = "";
                        item.NodeEndDate = null;
                        item.NodeStartDate = null;

                        EmployeesItemsSource.add(0, item);


                        // Removes staff whose end date falls before today, comparing at start of
                        // day, so someone ending today stays. The loop runs backwards so each
                        // removal does not shift an entry it has yet to check.
                        for (int i = EmployeesItemsSource.size() - 1; i >= 0; i--) {
                            if (EmployeesItemsSource.get(i).NodeEndDate != null
                                    && EmployeesItemsSource.get(i).NodeEndDate.withTimeAtStartOfDay().isBefore(new DateTime().withTimeAtStartOfDay())) {
                                EmployeesItemsSource.remove(EmployeesItemsSource.get(i));
                            }
                        }

                        spLeaveCalendarEmployeesItemsSource.setItems(EmployeesItemsSource);

                        SelectedEmployee = EmployeesItemsSource.get(0);
                        spLeaveCalendarEmployeesItemsSource.setSelectedIndex(0);

                        // Selecting index 0 reloads the calendar through LoadLeaveCalendar, and
                        // then the refresh sequence is resumed from its stored stage.
                        setSelectedEmployee();

                        RefreshOrder(_nRefreshOrder);
                    }
                }
            } else {
                progressBarLayout.hideProgressBar();

                if (ActivityUtil.isActivityNotAvailable(LeaveCalendar.this)) {
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(LeaveCalendar.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
            }

        }
    }

}
