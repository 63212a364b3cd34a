package com.rallanex.rallanex.timesheet;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.CommonGlobal;
import com.rallanex.rallanex.classes.LabelAndValue;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.finance.PackageNumberLabel;
import com.rallanex.rallanex.model.leave.WorkTypeByEmployee;
import com.rallanex.rallanex.model.rosters.LocationLabel;
import com.rallanex.rallanex.model.rosters.RoleLabel;
import com.rallanex.rallanex.model.rosters.StaffRateLabel;
import com.rallanex.rallanex.model.rosters.StaticShiftLabel;
import com.rallanex.rallanex.model.timesheet.ManagerLabel;
import com.rallanex.rallanex.model.timesheet.TimesheetBreakDuration;
import com.rallanex.rallanex.model.timesheet.TimesheetItem;
import com.rallanex.rallanex.model.timesheet.TimesheetOTPrompt;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.statistic.PerformanceStatistic;
import java.util.Iterator;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;

/**
 * Timesheet tab view model. A refresh walks the REFRESH_ORDER stages in sequence through
 * RefreshOrder, and IsLoading stays true until the COMPLETED stage clears it.
 */
public class Timesheet extends StaffBaseTab implements IStatisticPage {
    public ObservableField<DateItem> SelectedDayOfWeek;

    private DateTime _dtLastRan = new DateTime(1901,1,1,0,0,0).withZone(DateTimeZone.UTC);

    public enum REFRESH_ORDER {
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
     * Each stage stores the stage that follows it in _nRefreshOrder and then, apart from
     * LOAD_TIMESHEET_ITEMS, calls itself again straight away. The chain therefore runs
     * synchronously until it reaches the item load, and it resumes only when something calls
     * RefreshOrder with WAITDATALOADED or a later stage.
     */
    public void RefreshOrder(REFRESH_ORDER refreshOrder) {
        _nRefreshOrder = refreshOrder;
        switch (_nRefreshOrder) {
            case INITLAISE:
                // The next stage is stored before the labels and flags are reset, so the recursive
                // call below moves on to the data load and never repeats initialisation.
                _nRefreshOrder = REFRESH_ORDER.LOAD_TIMESHEET_DATA;
                if (timesheetItemAdapter != null) {
                    timesheetItemAdapter = null;
                }
                SetValirables();
                // The date label shows the viewing range on two lines, start above end. For a
                // range from 3 March to 9 March it reads "03 Mar" then "09 Mar".
                tvTimeSheetDatePickerDate.setText(dtViewingStart.toString(DateTimeFormat.forPattern(("dd MMM"))) + "\n" + dtViewingEnd.toString(DateTimeFormat.forPattern("dd MMM")));

                RequiresTimesheetChaining.set(false);
                UseRosteredTime.set(false);
                ExcludeFromPayroll.set(false);
                ExcludeFromPayrollToolTip = "";
                IsPaidOutsidePayroll.set(false);
                IsPaidOutsidePayrolllToolTip = "";
                IsExcludeFromPayrollVisible.set(false);
                // This defaults to true, unlike the other flags reset here.
                IsPayslipPublished.set(true);
                StaffDidNotWorkIsVisible.set(false);
                RefreshOrder(_nRefreshOrder);
                break;
            case LOAD_TIMESHEET_DATA:
                _nRefreshOrder = REFRESH_ORDER.WAIT_TIMESHEET_COLUMN_HEADERS;
                // This records when the load last started. The field begins at 1901-01-01 UTC so
                // that any real run is later than it.
                _dtLastRan = DateTime.now();
                _bShowErrorMessages = true;
                _strRosterMatchingTransUIDs = "";
                IsLoading.set(true);
                ShowItemView.set(false);
                IsModifying.set(false);
                setIsModifyingTimes(false);
                IsHeaderSelectionChecked.set(false);
                TimesheetSummaryRecordsMessage = "";

                _bReloadAfterProcessingResults = false;
                // An all-zero UUID marks that no location has been chosen yet.
                _guidLocationUniqueID = new UUID(0,0);
                NoTimesheetVisibleMessage.set("Loading the timesheet. Please wait...");

                if (RolesItemsSource != null) {
                    RolesItemsSource.clear();
                }
                if (PackageNumberLabelItemsSource != null) {
                    PackageNumberLabelItemsSource.clear();
                }
                if (StaffRateLabelsItemsSource != null) {
                    StaffRateLabelsItemsSource.clear();
                }
                if (WorkTypeByEmployeeItemsSource != null) {
                    WorkTypeByEmployeeItemsSource.clear();
                }
                if (BreakDurationsItemsSource != null) {
                    BreakDurationsItemsSource.clear();
                }
                if (TimesheetOTPromptsItemsSource != null) {
                    TimesheetOTPromptsItemsSource.clear();
                }
                // The location and timesheet item lists are set to null, not only cleared, while
                // the other lists keep their instances. Any code that reads LocationsItemsSource
                // or TimesheetItemsItemsSource after this point has to allow for null.
                if (LocationsItemsSource != null) {
                    LocationsItemsSource.clear();
                    LocationsItemsSource = null;
                }
                if (TimesheetItemsItemsSource != null) {
                    TimesheetItemsItemsSource.clear();
                    TimesheetItemsItemsSource = null;
                }
                SelectedLocation = null;
                // SelectedDayOfWeek is an ObservableField, and this replaces the field itself with
                // null rather than setting its value. Bindings that hold the old field object do
                // not see the change.
                SelectedDayOfWeek = null;
                SelectedRole = null;
                SelectedPackageNumberLabel = null;
                SelectedStaffRateLabel = null;
                SelectedBreakDuration = null;
                SelectedStaticShift = null;
                SelectedWorkTypeByEmployee = null;
                SelectedTimesheetOTPrompt = null;
                RefreshOrder(_nRefreshOrder);
                break;
            case WAIT_TIMESHEET_COLUMN_HEADERS:
                _nRefreshOrder = REFRESH_ORDER.LOAD_TIMESHEET_ITEMS;
                SetColumnHeaders();
                RefreshOrder(_nRefreshOrder);
                break;

            // This is the only stage that does not call itself again. The item query runs
            // asynchronously after a 500 ms delay, and the chain stops here with WAITDATALOADED
            // stored in _nRefreshOrder.
            case LOAD_TIMESHEET_ITEMS:
                _nRefreshOrder = REFRESH_ORDER.WAITDATALOADED;
                // loadTimesheetData sets TimesheetItemsItemsSource to null before it posts the
                // query. Until the results arrive, SHOWCONTROLS falls back to the empty-timesheet
                // view.
                loadTimesheetData();
                loadTimesheetComments();
                break;
            case WAITDATALOADED:
                _nRefreshOrder = REFRESH_ORDER.SHOWCONTROLS;
                RefreshOrder(_nRefreshOrder);
                break;
            case SHOWCONTROLS:
                IsTimesheetVisible.set(true);
                GetTimesheetUseRosteredTime();
                CheckIfChainingMode();
                if (IsEmployeeActive.get()) {
                    scrollViewTimesheetButtonLayout.setVisibility(View.VISIBLE);
                }
                else {
                    scrollViewTimesheetButtonLayout.setVisibility(View.GONE);
                }
                // The grid is shown only when there is at least one item and ShowTimesheet is set.
                // A null list, an empty list or a false ShowTimesheet all show the "no timesheet"
                // text instead.
                if (TimesheetItemsItemsSource != null && TimesheetItemsItemsSource.size() > 0 && ShowTimesheet.get()) {
                    tvHasNoTimeSheetItem.setVisibility(View.GONE);
                    scrollViewTimesheetMain.setVisibility(View.VISIBLE);
                }
                else {
                    tvHasNoTimeSheetItem.setVisibility(View.VISIBLE);
                    scrollViewTimesheetMain.setVisibility(View.GONE);
                }


                RefreshOrder(REFRESH_ORDER.PRECOMPLETED);
                break;

            // PRECOMPLETED does no work of its own and passes straight on to COMPLETED.
            case PRECOMPLETED:
                RefreshOrder(REFRESH_ORDER.COMPLETED);
                break;
            case COMPLETED:
                // Only this stage clears IsLoading and ends the performance measurement.
                IsLoading.set(false);
                PerformanceStatistic.getInstance().onEnd();
                break;
        }
    }
    public ObservableArrayList<ManagerLabel> ManagerFilterItemsSource;
    public ObservableArrayList<LocationLabel> LocationsItemsSource;
    public ObservableArrayList<RoleLabel> RolesItemsSource;

    public LocationLabel SelectedLocation;
    public RoleLabel SelectedRole;
    public StaticShiftLabel SelectedStaticShift;

    public UUID _guidLocationUniqueID = new UUID(0L, 0L);
    public ObservableBoolean IsModifying = new ObservableBoolean(false);
    public ObservableBoolean ShowItemView = new ObservableBoolean(false);
    public ObservableBoolean IsHeaderSelectionChecked = new ObservableBoolean(false);

    public TimesheetItem SummaryTimesheetItem;

    public TextView tvHasNoTimeSheetItem;
    public TextView tvTimeSheetDatePickerDate;

    public LabelAndValue SelectedSortBy;
    public ObservableArrayList<LabelAndValue> SortByItemsSource;

    public ObservableBoolean IsWholeWeeksOnly = new ObservableBoolean(false);
    public PackageNumberLabel SelectedPackageNumberLabel;
    public ObservableArrayList<PackageNumberLabel> PackageNumberLabelItemsSource;
    public StaffRateLabel SelectedStaffRateLabel;
    public ObservableArrayList<StaffRateLabel> StaffRateLabelsItemsSource;
    public ObservableBoolean ExcludeFromPayroll = new ObservableBoolean(false);
    public ObservableBoolean IsExcludeFromPayrollVisible = new ObservableBoolean(false);
    public String ExcludeFromPayrollToolTip="";
    public WorkTypeByEmployee SelectedWorkTypeByEmployee;
    public ObservableArrayList<WorkTypeByEmployee> WorkTypeByEmployeeItemsSource;
    public ObservableArrayList<TimesheetBreakDuration> BreakDurationsItemsSource;
    public TimesheetBreakDuration SelectedBreakDuration;
    public ObservableBoolean IsPaidOutsidePayroll = new ObservableBoolean(false);
    public String IsPaidOutsidePayrolllToolTip = "";
    public DateTime TimesheetDateTo = DateTime.now();
    public ObservableArrayList<TimesheetOTPrompt> TimesheetOTPromptsItemsSource;
    public TimesheetOTPrompt SelectedTimesheetOTPrompt;
    public ObservableBoolean StaffDidNotWorkIsVisible = new ObservableBoolean(false);
    public String TimesheetSummaryRecordsMessage = "";
    public ObservableBoolean IsLoading = new ObservableBoolean(true);
    public String ColumnHeader1 = "", ColumnHeader2 = "", ColumnHeader3 = "", ColumnHeader4 = "", ColumnHeader5 = "", ColumnHeader6 = "", ColumnHeader7 = "", ColumnHeader8 = "", ColumnHeader9 = "";
    public ObservableField<String> NoTimesheetVisibleMessage = new ObservableField<>("Loading the timesheet. Please wait...");
    public ObservableBoolean IsTimesheetVisible = new ObservableBoolean(false);
    public ObservableBoolean IsEmployeeActive = new ObservableBoolean(true);
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    public ObservableBoolean ShowTimesheet = new ObservableBoolean(true);

    public ObservableBoolean IsPayslipPublished = new ObservableBoolean(true);
    public ObservableBoolean RequiresTimesheetChaining = new ObservableBoolean(false);
    public ObservableBoolean UseRosteredTime = new ObservableBoolean(false);

    private boolean _bShowErrorMessages = true;
    private String _strRosterMatchingTransUIDs = "";
    private boolean _bReloadAfterProcessingResults = false;

    /**
     * Splits the loaded rows. The row with rowType "T" becomes SummaryTimesheetItem, and every
     * other row goes into the adapter list. If more than one "T" row arrives, the last one wins.
     */
    public void SetTimesheetListViewAdapter() {
        if (TimesheetItemsItemsSource == null) {
            return;
        }
        TimesheetItemAdapterItemsSource = new ObservableArrayList<>();
        Iterator it = TimesheetItemsItemsSource.iterator();
        while (it.hasNext()) {
            TimesheetItem item = (TimesheetItem) it.next();
            // rowType must not be null, or equals throws here.
            if (item.rowType.equals("T")) {
                this.SummaryTimesheetItem = item;
            }
            else {
                TimesheetItemAdapterItemsSource.add(item);
            }
        }
        // After this, TimesheetItemsItemsSource and the adapter list are the same instance, so the
        // summary row is no longer in it. Clearing one clears the other.
        TimesheetItemsItemsSource = TimesheetItemAdapterItemsSource;
        // With no detail rows, the previous adapter stays attached to the ListView.
        if (TimesheetItemsItemsSource.size() > 0) {
            timesheetItemAdapter = new TimesheetItemAdapter(Timesheet.this,
                    R.layout.timesheet_timesheet_item,
                    TimesheetItemAdapterItemsSource);
            listViewTimesheetItem = (ListView) findViewById(R.id.listViewTimesheetItem);
            listViewTimesheetItem.setAdapter(timesheetItemAdapter);
        }
    }

    /**
     * Self-approval is refused whenever the access switches contain "-TSSA-".
     */
    protected boolean IsSelfApproval() {
        if (Session.NavigationDetails.strAccessSwitches.contains("-TSSA-")) {
            return false;
        }
        // All three conditions must hold before the ID is checked: the kiosk ID list is non-blank,
        // the reference number is non-blank, and the role string sorts at or after "BHR" in plain
        // string order.
        if(Session.NavigationDetails.strKioskEmployeeUniqueIDs.trim().length() > 0 && EmployeeReferenceNo.trim().length() > 0 && Session.NavigationDetails.strUserRole.compareTo("BHR") >= 0) {
            // The kiosk list is matched as ";id;", so it must use ';' as a delimiter with one on
            // each side of every ID. The ID is lower-cased but the list is not, so the list must
            // already be in lower case.
            if (Session.NavigationDetails.strKioskEmployeeUniqueIDs.indexOf(";" + EmployeeUniqueID.toString().trim().toLowerCase() + ";") >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the abbreviations of up to nine session column headers into ColumnHeader1 to
     * ColumnHeader9. Any headers past the ninth are ignored.
     */
    private void SetColumnHeaders() {
        // When there are no session headers, the existing header values are left as they are.
        if (Session.ColumnHeaders == null) {
            return;
        }
        int nColumnHeaderCount = Session.ColumnHeaders.length;
        for (int i = 0; i < nColumnHeaderCount; i++) {
            switch(i) {
                case 0 :
                    ColumnHeader1 = Session.ColumnHeaders[i + 0]._strColAbbreviation;
                    setColumnHeader1(ColumnHeader1);
                    break;
                case 1:
                    ColumnHeader2 = Session.ColumnHeaders[i + 0]._strColAbbreviation;
                    setColumnHeader2(ColumnHeader2);
                    break;
                case 2:
                    ColumnHeader3 = Session.ColumnHeaders[i + 0]._strColAbbreviation;
                    setColumnHeader3(ColumnHeader3);
                    break;
                case 3:
                    ColumnHeader4 = Session.ColumnHeaders[i + 0]._strColAbbreviation;
                    setColumnHeader4(ColumnHeader4);
                    break;
                case 4:
                    ColumnHeader5 = Session.ColumnHeaders[i + 0]._strColAbbreviation;
                    setColumnHeader5(ColumnHeader5);
                    break;
                case 5:
                    ColumnHeader6 = Session.ColumnHeaders[i + 0]._strColAbbreviation;
                    setColumnHeader6(ColumnHeader6);
                    break;
                case 6:
                    ColumnHeader7 = Session.ColumnHeaders[i + 0]._strColAbbreviation;
                    setColumnHeader7(ColumnHeader7);
                    break;
                case 7:
                    ColumnHeader8 = Session.ColumnHeaders[i + 0]._strColAbbreviation;
                    setColumnHeader8(ColumnHeader8);
                    break;
                case 8:
                    ColumnHeader9 = Session.ColumnHeaders[i + 0]._strColAbbreviation;
                    setColumnHeader9(ColumnHeader9);
                    break;
                default:
                    break;
            }
        }
    }

    public HorizontalScrollView scrollViewTimesheetMain;
    public HorizontalScrollView scrollViewTimesheetButtonLayout;

    TimesheetItemAdapter timesheetItemAdapter;

    public ObservableArrayList<TimesheetItem> TimesheetItemAdapterItemsSource;
    public ObservableArrayList<TimesheetItem> TimesheetItemsItemsSource;
    public ListView listViewTimesheetItem;

    /**
     * Clears every list source and sets it to null. After this, any list read must check for null
     * first.
     */
    public void CleanupViewModel() {
        if (TimesheetItemsItemsSource != null) {
            TimesheetItemsItemsSource.clear();
            TimesheetItemsItemsSource = null;
        }

        if (SortByItemsSource != null) {
            SortByItemsSource.clear();
            SortByItemsSource = null;
        }
        if (ManagerFilterItemsSource != null) {
            ManagerFilterItemsSource.clear();
            ManagerFilterItemsSource = null;
        }
        if (LocationsItemsSource != null) {
            LocationsItemsSource.clear();
            LocationsItemsSource = null;
        }
        if (RolesItemsSource != null) {
            RolesItemsSource.clear();
            RolesItemsSource = null;
        }
        if (PackageNumberLabelItemsSource != null) {
            PackageNumberLabelItemsSource.clear();
            PackageNumberLabelItemsSource = null;
        }
        if (StaffRateLabelsItemsSource != null) {
            StaffRateLabelsItemsSource.clear();
            StaffRateLabelsItemsSource = null;
        }
        if (WorkTypeByEmployeeItemsSource != null) {
            WorkTypeByEmployeeItemsSource.clear();
            WorkTypeByEmployeeItemsSource = null;
        }
        if (BreakDurationsItemsSource != null) {
            BreakDurationsItemsSource.clear();
            BreakDurationsItemsSource = null;
        }
        if (TimesheetOTPromptsItemsSource != null) {
            TimesheetOTPromptsItemsSource.clear();
            TimesheetOTPromptsItemsSource = null;
        }
    }

    /**
     * Builds the item query request and starts it on the main looper after a 500 ms delay.
     */
    protected void loadTimesheetData() {
        if (TimesheetItemsItemsSource != null) {
            TimesheetItemsItemsSource.clear();
            TimesheetItemsItemsSource = null;
        }
        IsModifying.set(false);
        setIsModifyingTimes(false);
        String strSortOrder = SelectedSortBy != null ? SelectedSortBy.Value : "";
        if (IsWholeWeeksOnly.get()) {
            // In whole-weeks mode, the end date is one second before the nearest customer
            // week-start date. Only the date part is sent, so when the week starts on a Monday at
            // midnight, the day sent is the Sunday before it.
            TimesheetDateTo = CommonGlobal.SelectNearestStartDate(DateTime.now(), Session.NavigationDetails.nCustomerStartDOWDefault);
            TimesheetDateTo = TimesheetDateTo.plusSeconds(-1);
        }
        final String url = ApiBase.API_Timesheets_TimesheetItemQuery();
        try {
            postJSONObject = new JSONObject();
            // "clone", "bSortAsc", "nPageNumber" and "nPageSize" are fixed. The page size of 9999
            // requests every row in a single page.
            postJSONObject.put("strSession", Session.SessionID.toString());
            postJSONObject.put("clone", 1);
            postJSONObject.put("strEmployeeUniqueID", EmployeeUniqueID.toString());
            // The viewing dates are sent as local wall-clock text with no zone. The manager's time
            // zone goes in strManagerTimezone instead.
            postJSONObject.put("dtViewingStart", dtViewingStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")));
            postJSONObject.put("dtViewingEnd", dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")));
            postJSONObject.put("bSortAsc", "true");
            postJSONObject.put("strManagerUniqueID", ManagerUniqueID.toString());
            postJSONObject.put("strManagerSwitches", ManagerSwitches);
            postJSONObject.put("nPageNumber", "0");
            postJSONObject.put("nPageSize", "9999");
            postJSONObject.put("dtTimesheetDateTo", TimesheetDateTo.toString(DateTimeFormat.forPattern("yyyy-MM-dd")));
            postJSONObject.put("strSortOrder", strSortOrder);
            postJSONObject.put("bIsSelfApproval", IsSelfApproval());
            postJSONObject.put("strManagerTimezone", ManagerTimeZone);

        } catch (Exception ex) {
            // If building the body fails, postJSONObject is set to null, but the query is still
            // started below.
            postJSONObject = null;
        }
        progressBarLayout.setProgressText("Loading timesheets...");
        progressBarLayout.showProgressBar();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                new TimesheetItemQueryAsync().execute(url);
            }
        }, 500);
    }
}
