package com.rallanex.rallanex.timesheet;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.classes.LabelAndValue;
import com.rallanex.rallanex.classes.MaterialSpinner;
import com.rallanex.rallanex.databinding.TimesheetTimesheetBinding;
import com.rallanex.rallanex.model.finance.PackageNumberLabel;
import com.rallanex.rallanex.model.leave.WorkTypeByEmployee;
import com.rallanex.rallanex.model.rosters.LocationLabel;
import com.rallanex.rallanex.model.rosters.RoleLabel;
import com.rallanex.rallanex.model.rosters.StaffRateLabel;
import com.rallanex.rallanex.model.rosters.StaticShiftLabel;
import com.rallanex.rallanex.model.timesheet.ManagerLabel;
import com.rallanex.rallanex.model.timesheet.TimesheetAdjustment;
import com.rallanex.rallanex.model.timesheet.TimesheetBreakDuration;
import com.rallanex.rallanex.model.timesheet.TimesheetItem;
import com.rallanex.rallanex.model.timesheet.TimesheetOTPrompt;
import com.rallanex.rallanex.statistic.IStatisticPage;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Timesheet tab of the staff screen. Nearly all state is public ObservableBoolean or
 * ObservableField so data binding layouts can read it and redraw when it changes; plain fields
 * (strings, ints, DateTime) are read once at bind time and do not push updates on their own.
 */
public class Timesheet extends StaffBaseTab implements IStatisticPage {

    private static final String TAG = "timesheet";

    /**
     * Stages of a refresh, listed in the order they run. Code that checks progress may compare
     * positions, so new stages belong at the right place in the list rather than at the end. The
     * spelling of INITLAISE is the constant's real name.
     */
    public enum REFRESH_ORDER { INITLAISE, LOAD_TIMESHEET_DATA, WAIT_TIMESHEET_COLUMN_HEADERS, LOAD_TIMESHEET_ITEMS, WAITDATALOADED, SHOWCONTROLS, PRECOMPLETED, COMPLETED, }
    public ObservableBoolean EditModeIsStartTimeOnly = new ObservableBoolean(false);
    public ObservableBoolean EditModeIsAuthorised = new ObservableBoolean(false);

    /**
     * Pairs a date with the text shown for it. toString returns the label because list adapters
     * and spinners show an item's toString value.
     */
    public class DateItem {
       public DateTime Date;
       public String Label;

       public DateItem(DateTime dt, String strLabel) {
           this.Date = dt;
           this.Label = strLabel;
       }

       @Override
       public String toString() {
           return this.Label;
       }
   }

    /**
     * ADD_DAY adds a new entry for a chosen day. EDIT_CURRENT works on the item that is already
     * selected, and it is the starting mode.
     */
    public enum TIMESHEET_ITEM_MODE {
         ADD_DAY, EDIT_CURRENT
    }


    public boolean _bIsSelfApprovalReadOnly = false;


    /**
     * The page size is large enough that, in practice, a timesheet loads in a single page.
     */
    public int _nPageSize = 10000;
    /**
     * A date far in the past, in UTC, so that the first comparison against the last run always
     * sees the data as stale and runs.
     */
    private DateTime _dtLastRan = new DateTime(1901, 1, 1, 0, 0, 0).withZone(DateTimeZone.UTC);
    public DateTime _dtTimesheetDateToPrev = DateTime.now();
    public TimesheetBreakDuration SelectedBreakDuration;
    private String _strRosterMatchingTransUIDs = "";
    public DateTime _dtLastRefresh = DateTime.now();
    private String _strLastTimesheetAction = "";
    private boolean _bShowErrorMessages = true;
    private boolean _bReloadAfterProcessingResults = false;
    /**
     * The all-zero UUID stands for "nothing selected yet" in each of these remembered choices.
     */
    public UUID _guidLocationUniqueID = new UUID(0, 0);
    public UUID _guidManagerLastSelectedLocation = new UUID(0, 0);
    public UUID _guidManagerLastRateLabelSelected = new UUID(0, 0);
    public UUID _guidManagerLastRoleSelected = new UUID(0, 0);
    public UUID _guidManagerLastStaticShiftSelected = new UUID(0, 0);
    public UUID _guidEmployeeLastBreakSelected = new UUID(0, 0);
    public UUID _guidEmployeeLastWorkTypeSelected = new UUID(0, 0);
    public UUID _guidManagerLastPackageNumberLabelSelected = new UUID(0, 0);


    public boolean _bHasMultipleLocations = false;
    public boolean _bLastClearSelected = false;
    /**
     * -1 means no choice has been recorded yet. It is separate from any yes or no value.
     */
    public int _nSaveOverdrawnLeave = -1;
    /**
     * Starts true, so chaining counts as done until a load that needs chaining sets it otherwise.
     */
    public boolean _bChainingCompleted = true;

    boolean bHasSelectedItems = false;
    /**
     * Starts at COMPLETED so that no refresh counts as in progress before the first load begins.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

    private TIMESHEET_ITEM_MODE mCurrentTimesheetItemMode = TIMESHEET_ITEM_MODE.EDIT_CURRENT;

    TimesheetTimesheetBinding binding;

    public ListView listViewTimesheetItem, listViewTimesheetComments;

    public Button btnTimesheetCancel,
            btnTimesheetReview, btnTimesheetDelete, btnTimesheetApprove, btnTimesheetSubmit, btnTimesheetSave,
            btnTimesheetOptions;
    // The layouts
    public ScrollView scrollViewTimesheetItemDetail;
      public HorizontalScrollView scrollViewTimesheetMain, scrollViewTimesheetButtonLayout;
    // The controls on the "main" form
    public ImageButton imBtnTimeSheetBack;

    public LinearLayout lLayouttimeSheetDatePicker;

    public TextView tvHasNoTimeSheetItem, tvTimeSheetDatePickerDate,
            tvTimesheetHeaderColumnHeaderOne, tvTimesheetHeaderColumnHeaderTwo,
            tvTimesheetHeaderColumnHeaderThree, tvTimesheetHeaderColumnHeaderFour,
            tvTimesheetHeaderColumnHeaderFive, tvTimesheetHeaderColumnHeaderSIx,
            tvTimesheetHeaderColumnHeaderSeven, tvTimesheetHeaderColumnHeaderEight,
            tvTimesheetHeaderColumnHeaderNine;
    public TextView tvTimesheetHeaderStartTime, tvTimesheetHeaderEndTime, tvTimesheetHeaderType, tvTimesheetHeaderOT,
            tvTimesheetHeaderAuthorisation, tvTimesheetHeaderLoadings, tvTimesheetHeaderAllowances, tvTimesheetHeaderRole,
            tvTimesheetHeaderPayrate, tvTimesheetHeaderRoster, tvTimesheetHeaderRosterArrow, tvTimesheetHeaderRosterMoney,
            tvTimesheetHeaderVariance, tvTimesheetHeaderVarianceMismatch, tvTimesheetHeaderVarianceComment,
            tvTimesheetHeaderLocation, tvTimesheetHeaderRPNO, tvTimesheetHeaderTotal;
    public TextView tvTimesheetHeaderBreakOne, tvTimesheetHeaderBreakOneEnd, tvTimesheetHeaderBreakOneTotal, tvTimesheetHeaderBreakOneEndTotal;
    public TextView tvTimesheetHeaderBreakTwo, tvTimesheetHeaderBreakTwoEnd, tvTimesheetHeaderBreakTwoTotal, tvTimesheetHeaderBreakTwoEndTotal;
    public TextView tvTimesheetHeaderBreakThree, tvTimesheetHeaderBreakThreeEnd, tvTimesheetHeaderBreakThreeTotal, tvTimesheetHeaderBreakThreeEndTotal;
    public TextView tvTimesheetHeaderBreakFour, tvTimesheetHeaderBreakFourEnd, tvTimesheetHeaderBreakFourTotal, tvTimesheetHeaderBreakFourEndTotal;
    public TextView tvTimesheetHeaderBreakFive, tvTimesheetHeaderBreakFiveEnd, tvTimesheetHeaderBreakFiveTotal, tvTimesheetHeaderBreakFiveEndTotal;

    public Uri DownloadUri;
    public MaterialSpinner spTimesheetPayrRateItemsSource, spTimesheetWorkTypeItemsSource, spTimesheetBreakDurationItemsSource, spTimesheetRoleItemsSource,
            spTimesheetLocationItemsSource, spTimesheetPackageNoItemsSource, spTimesheetOTItemsSource,  spTimesheetDayItemsSource;
    public CheckBox cbTimesheetHeader;
    public ObservableBoolean dayOfWeekClickable = new ObservableBoolean(true);
    public ObservableBoolean ExcludeFromPayroll = new ObservableBoolean(false);
    public ObservableBoolean IsExcludeFromPayrollVisible = new ObservableBoolean(false);
    public ObservableBoolean IsIncludeFromPayrollVisible = new ObservableBoolean(false);
    public String ExcludeFromPayrollToolTip = "";
    public ObservableBoolean IsPaidOutsidePayroll = new ObservableBoolean(false);
    public String IsPaidOutsidePayrolllToolTip = "";
    public ObservableBoolean IsModifyingTimes = new ObservableBoolean(false);
    public ObservableBoolean IsModifying = new ObservableBoolean(false);
    public ObservableBoolean IsModifyingSelectedItem = new ObservableBoolean(false);
    public ObservableBoolean ShowItemView = new ObservableBoolean(false);
    public ObservableField<String> itemViewTitle = new ObservableField<>("");
    public ObservableBoolean ShowTimesheetCommentButton = new ObservableBoolean(false);
    public ObservableBoolean ShowTimesheetCommentPage = new ObservableBoolean(false);
    public ObservableField<String> TimesheetCommentsButtonText = new ObservableField<>("Comment");
    public ObservableBoolean ShowTimesheetCommentDetailPage = new ObservableBoolean(false);
    public ObservableField<String> SelectedTimesheetCommentText = new ObservableField<>("");
    public ObservableBoolean IsHeaderSelectionChecked = new ObservableBoolean(false);
    public ObservableBoolean IsHeaderUnitsModeChecked = new ObservableBoolean(false);
    public ObservableBoolean IsWholeWeeksOnly = new ObservableBoolean(false);
    public DateTime TimesheetDateTo = DateTime.now();
    public ObservableBoolean IsTimesheetRulesOverriden = new ObservableBoolean(false);
    public ObservableBoolean StaffDidNotWorkIsVisible = new ObservableBoolean(false);
    public int BreakCount = 0;
    public String TimesheetSummaryRecordsMessage = "";
    /**
     * Starts true because a load is expected as soon as the tab opens.
     */
    public ObservableBoolean IsLoading = new ObservableBoolean(true);

    /**
     * Text for the nine configurable columns. Each number matches the same number in
     * ColumnIsVisible and ColumnDurationFontSize.
     */
    public String ColumnHeader1 = "";
    public String ColumnHeader2 = "";
    public String ColumnHeader3 = "";
    public String ColumnHeader4 = "";
    public String ColumnHeader5 = "";
    public String ColumnHeader6 = "";
    public String ColumnHeader7 = "";
    public String ColumnHeader8 = "";
    public String ColumnHeader9 = "";

    /**
     * Labels for up to fourteen days, which is two weeks of day columns.
     */
    public String ColumnHeaderDay1 = "";
    public String ColumnHeaderDay2 = "";
    public String ColumnHeaderDay3 = "";
    public String ColumnHeaderDay4 = "";
    public String ColumnHeaderDay5 = "";
    public String ColumnHeaderDay6 = "";
    public String ColumnHeaderDay7 = "";
    public String ColumnHeaderDay8 = "";
    public String ColumnHeaderDay9 = "";
    public String ColumnHeaderDay10 = "";
    public String ColumnHeaderDay11 = "";
    public String ColumnHeaderDay12 = "";
    public String ColumnHeaderDay13 = "";
    public String ColumnHeaderDay14 = "";

    /**
     * Font size per duration column. Every column starts at 13, and each can be set on its own.
     */
    public int ColumnDuration1FontSize = 13;
    public int ColumnDuration2FontSize = 13;
    public int ColumnDuration3FontSize = 13;
    public int ColumnDuration4FontSize = 13;
    public int ColumnDuration5FontSize = 13;
    public int ColumnDuration6FontSize = 13;
    public int ColumnDuration7FontSize = 13;
    public int ColumnDuration8FontSize = 13;
    public int ColumnDuration9FontSize = 13;

    // Determines whether to show the column or not
    public ObservableBoolean ColumnIsVisible1 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible2 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible3 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible4 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible5 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible6 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible7 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible8 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible9 = new ObservableBoolean(false);

    /**
     * Columns for standard details start visible. The OT handling, authorisation, loadings and
     * allowances columns start hidden.
     */
    public ObservableBoolean ColumnStatusDateIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnStartTimeIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnEndTimeIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnWorkTypeIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnOTHandlingIsVisible = new ObservableBoolean(false);
    public ObservableBoolean ColumnAuthorisationIsVisible = new ObservableBoolean(false);
    public ObservableBoolean ColumnAuthorisationgAlwaysShownWhenEditting = new ObservableBoolean(false);
    public ObservableBoolean ColumnShiftLoadingsIsVisible = new ObservableBoolean(false);
    public ObservableBoolean ColumnAllowancesIsVisible = new ObservableBoolean(false);
    public ObservableBoolean ColumnRoleIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnPayRateIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnRosterTextIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnRosterArrowIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnRosterMoneyIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnVarianceIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnVarianceMismatchIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnVarianceCommentIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnLocationIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnReferenceIsVisible = new ObservableBoolean(true);
    public ObservableBoolean IsTimesheetVisible = new ObservableBoolean(false);
    public ObservableBoolean IsEmployeeActive = new ObservableBoolean(true);
    /**
     * Shown while IsTimesheetVisible is false, so the starting text covers the first load.
     */
    public ObservableField<String> NoTimesheetVisibleMessage = new ObservableField<>("Loading the timesheet. Please wait...");
    public ObservableBoolean IsRosterPublished = new ObservableBoolean(true);
    public ObservableBoolean ShowTimesheet = new ObservableBoolean(true);
    public ObservableBoolean CanOverrideTSPayRules = new ObservableBoolean(false);
    public ObservableBoolean TimesheetShiftCanReview = new ObservableBoolean(false);
    public ObservableBoolean TimesheetShiftCanApprove = new ObservableBoolean(false);
    public ObservableBoolean TimesheetShiftCanSubmit = new ObservableBoolean(false);
    public ObservableBoolean TimesheetShiftCanExclude = new ObservableBoolean(false);
    public ObservableBoolean TimesheetCanShiftClockings = new ObservableBoolean(false);
    public ObservableBoolean TimesheetCanAddRemoveBreak = new ObservableBoolean(false);
    public ObservableBoolean ShowTimesheetApprovalMenu = new ObservableBoolean(false);
    public ObservableBoolean IsPayslipPublished = new ObservableBoolean(true);
    /**
     * The CanX flags and the matching CanUserX flags are kept apart. Keep both in mind when
     * changing permission checks.
     */
    public ObservableBoolean CanApproveTimesheet = new ObservableBoolean(false);
    public ObservableBoolean CanUserApproveTimesheet = new ObservableBoolean(false);
    public ObservableBoolean CanSubmitTimesheet = new ObservableBoolean(false);
    public ObservableBoolean CanReviewTimesheet = new ObservableBoolean(false);
    public ObservableBoolean CanUserReviewTimesheet = new ObservableBoolean(false);
    public ObservableBoolean CanDeleteTimesheet = new ObservableBoolean(false);
    public ObservableBoolean CanRecalcTimesheet = new ObservableBoolean(false);
    public ObservableBoolean CanAdd = new ObservableBoolean(false);
    public ObservableBoolean CanAddComments = new ObservableBoolean(false);
    public ObservableBoolean CanDeleteCommentDetail = new ObservableBoolean(false);
    public ObservableBoolean RequiresTimesheetChaining = new ObservableBoolean(false);

    public ObservableBoolean UseRosteredTime = new ObservableBoolean(false);
    public ObservableBoolean IsReadOnly = new ObservableBoolean(false);
    public ObservableBoolean IsApprovalLevel1Only = new ObservableBoolean(false);

    // region Collection Bindings

    public ObservableArrayList<TimesheetAdjustment> TimesheetCommentsItemsSource;
    public ObservableArrayList<TimesheetItem> TimesheetItemsItemsSource;
    public TimesheetItem SummaryTimesheetItem;
    public ObservableArrayList<TimesheetItem> TimesheetItemAdapterItemsSource;
    public TimesheetItem SelectedTimesheetItem;
    public ObservableArrayList<LabelAndValue> SortByItemsSource;
    public ObservableArrayList<DateItem> DaysOfWeekItemsSource;
    public ObservableField<DateItem> SelectedDayOfWeek;
    public LabelAndValue SelectedSortBy;
    public ObservableArrayList<RoleLabel> RolesItemsSource;
    public RoleLabel SelectedRole;
    public ObservableArrayList<StaticShiftLabel> StaticShiftsItemsSource;
    public StaticShiftLabel SelectedStaticShift;
    public ObservableArrayList<WorkTypeByEmployee> WorkTypeByEmployeeItemsSource;
    public WorkTypeByEmployee SelectedWorkTypeByEmployee;
    public ObservableArrayList<TimesheetBreakDuration> BreakDurationsItemsSource;
    public ObservableArrayList<StaffRateLabel> StaffRateLabelsItemsSource;
    public StaffRateLabel SelectedStaffRateLabel;
    public ObservableArrayList<LocationLabel> LocationsItemsSource;
    public LocationLabel SelectedLocation;
    public ObservableArrayList<TimesheetOTPrompt> TimesheetOTPromptsItemsSource;
    public TimesheetOTPrompt SelectedTimesheetOTPrompt;
    public ObservableArrayList<PackageNumberLabel> PackageNumberLabelItemsSource;
    public PackageNumberLabel SelectedPackageNumberLabel;
    public ObservableArrayList<ManagerLabel> ManagerFilterItemsSource;
    public ManagerLabel SelectedManagerFilter;
    public TimesheetAdjustment SelectedTimesheetComment;
    /**
     * Lowest and highest status among the loaded items, used as a range for what actions are
     * allowed.
     */
    public int _nTimesheetMinStatus, _nTimesheetMaxStatus;
    TimesheetItemAdapter timesheetItemAdapter;
    TimesheetCommentItemsAdapter commentAdapter;

    private String strErrorTitle = "";

    /**
     * Toggling start-time-only changes the edit mode and also counts as modifying the selected
     * item.
     */
    public CompoundButton.OnCheckedChangeListener onCheckStartTimeOnly = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            EditModeIsStartTimeOnly.set(isChecked);
            IsModifyingSelectedItem.set(true);
        }
    };

    /**
     * Writes to SelectedTimesheetItem without a null check, unlike the text watchers below, so the
     * authorisation checkbox must only be reachable while an item is selected.
     */
    public CompoundButton.OnCheckedChangeListener onCheckAuthorision = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            EditModeIsAuthorised.set(isChecked);
            // Keeps the bound flag and the item's own field the same, so the value is still there
            // if the item is saved after the edit view closes.
            SelectedTimesheetItem.isAuthorised = isChecked;
            // Any change here marks the selected item as modified, so save or cancel handling
            // knows there is something to keep or throw away.
            IsModifyingSelectedItem.set(true);
        }
    };

    public TextWatcher onChangeAllowances = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Copies the allowances text into the selected item on every edit. When no item is
        // selected the text is dropped, not kept.
        @Override
        public void afterTextChanged(Editable s) {
            // Exceptions are printed and swallowed so a failed copy never stops typing in the
            // field.
            try {
                if (SelectedTimesheetItem != null)
                    SelectedTimesheetItem.timeCategoryAllowances = s.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public TextWatcher onChangeTimesheetCommentText = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Holds the comment text in an observable field, not on a comment object, so a new comment
        // can be typed before any TimesheetAdjustment exists.
        @Override
        public void afterTextChanged(Editable s) {
            try {
                SelectedTimesheetCommentText.set(s.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public TextWatcher onChangeAuthorisation = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Same pattern as the allowances watcher: the reason goes straight into the selected item
        // and is ignored when there is none.
        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (SelectedTimesheetItem != null)
                    SelectedTimesheetItem.transAuthorisationReason = s.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Focus entering any bound edit box is treated as the start of a change, even before a
     * character is typed. Losing focus does not clear the flag.
     */
    public View.OnFocusChangeListener onFocusChangeeEditText = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                IsModifyingSelectedItem.set(true);
            }
        }
    };


    // endregion
}
