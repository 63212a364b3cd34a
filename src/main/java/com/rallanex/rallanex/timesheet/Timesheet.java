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
import com.jaredrummler.materialspinner.MaterialSpinner;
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
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import cn.qqtheme.framework.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffHeader;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.CommonGlobal;
import com.rallanex.rallanex.classes.Converters;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.IntervalsTimePicker;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.commonpicker.CommonDatePicker;
import com.rallanex.rallanex.home.Home_Menu;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.PerformanceStatistic;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.DialogUtils;
import com.rallanex.rallanex.util.LogUtils;
import com.rallanex.rallanex.util.UserRoleHelper;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Iterator;
import javax.net.ssl.HttpsURLConnection;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONObject;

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

    public ObservableBoolean IsSubmitOnly = new ObservableBoolean(false);
    public ObservableBoolean IsSubmitThenApprove = new ObservableBoolean(false);
    public ObservableBoolean IsSubmitNoEdit = new ObservableBoolean(false);
    public ObservableBoolean showStartTimeOnly = new ObservableBoolean(false);
    public ObservableBoolean IsStaticShift = new ObservableBoolean(false);
    public ObservableBoolean EditModeIsLocationsVisibile = new ObservableBoolean(false);
    public ObservableBoolean ShowBaseRosterDetailsIsVisible = new ObservableBoolean(false);
    public ObservableBoolean EditModePackageNoVisible = new ObservableBoolean(false);
    public ObservableBoolean EditModePayrateVisible = new ObservableBoolean(false);
    public ObservableBoolean EditModeRoleVisible = new ObservableBoolean(false);
    public ObservableBoolean EditModeBreakDurationVisible = new ObservableBoolean(false);
    public ObservableBoolean EditModeOTHandlingVisible = new ObservableBoolean(false);
    public ObservableBoolean EditModeAllowancesVisible = new ObservableBoolean(false);
    public ObservableBoolean EditModeAuthorisationVisible = new ObservableBoolean(false);
    public ObservableBoolean EditModeAuthorisationCheckBoxVisible = new ObservableBoolean(false);

    private String strErrorMessage = "";
    String strTransUIDs = "";

    /**
     * Several handlers below only call cmd_Back() rather than a command of their own.
     */
    public void cmdBack(View view) {
        cmd_Back();
    }

    public void cmdGridHeaderSortDate(View view) {
        cmd_Back();
    }

    public void cmdHasChanges(View view) {
        cmd_HasChanges();
    }

    public void cmdHasChangesDuration(View view) {
        cmd_Back();
    }

    public void cmdSave(View view) {
        cmd_Save();
    }

    public void cmdCancel(View view) {
        cmd_Cancel();
    }

    public void cmdRecalc(View view) {
        cmd_Recalc();
    }

    public void cmdSubmit(View view) {
        cmd_Submit();
    }

    public void cmdApprove(View view) {
        cmd_Approve();
    }

    public void cmdReview(View view) {
        cmd_Review();
    }

    public void cmdDelete(View view) {
        cmd_Delete();
    }

    public void cmdAdd(View view) {
        SelectedTimesheetItem = new TimesheetItem();
        SelectedTimesheetItem.timeCategoryAllowances = "";
        // A new row starts with default times of 09:00 to 17:30. The 1901 date only carries the
        // time of day; the date part is not meaningful here.
        SelectedTimesheetItem.startDateTime = new DateTime(1901, 1, 1, 9, 0, 0);
        SelectedTimesheetItem.endDateTime = new DateTime(1901, 1, 1, 17, 30, 0);
        itemAddMode();
        binding.setSelecttimesheetitem(SelectedTimesheetItem);
    }

    public void cmdEditModeCancel(View view) {
        cmd_EditModeCancel();
    }

    public void cmdShowCommentModeTab(View view) {
        cmd_ShowCommentModeTab();
    }

    public void cmdCommentModeCancel(View view) {
        cmd_CommentModeCancel();
    }

    public void cmdSQLDownload(View view) {
        cmd_Back();
    }

    public void cmdExcludeFromPayroll(View view) {
        cmd_ExcludeFromPayroll();
    }

    public void cmdPrevPage(View view) {
        cmd_Back();
    }

    public void cmdRosterRecalc(View view) {
        cmd_Back();
    }

    public void cmdNextPage(View view) {
        cmd_Back();
    }

    public void cmdApproveAllSelected(View view) {
        cmd_Back();
    }

    public void cmdIgnoreAllSelected(View view) {
        cmd_Back();
    }

    public void cmdToggleUnitsModeItem(View view) {
        cmd_Back();
    }

    public void cmdReload(View view) {
        cmd_Back();
    }

    public void cmdAddToUnitTests(View view) {
        cmd_Back();
    }

    public void cmdStaffDidNotWork(View view) {
        cmd_Back();
    }

    public void cmdCommentDetailDelete(View view) {
        if (SelectedTimesheetComment == null) { return; }

        // Users ranked below RSU may delete only comments that are not read-only and whose parent
        // UID is the signed-in user; every other case shows a refusal dialog. Users at or above
        // RSU skip this check.
        if (UserRoleHelper.isUserRoleLessThanRSU()) {
            if (SelectedTimesheetComment.timesheetAdjReadOnly || !SelectedTimesheetComment.timesheetAdjParentUID.equals(Session.NavigationDetails.guidSignInUserUniqueID)) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Timesheet Comments");
                builder.setMessage("Sorry, you are not allowed to delete this comment.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                return;
            }
        }

        String url = ApiBase.API_Timesheets_TimesheetCommentDelete() + "strSession=" + Session.SessionID + "&clone=1" + "&strTimesheetAdjUID=" + SelectedTimesheetComment.timesheetAdjUID.toString();
        new TimesheetCommentDelete().execute(new String[]{url});
    }

    public void cmdCommentDetailSave(View view) {
        // An empty comment text is refused with a dialog, and nothing is sent to the server.
        if (SelectedTimesheetCommentText != null && SelectedTimesheetCommentText.get().length() > 0) {
            // With no comment selected, a new one is created with a fresh UID and dated at the
            // start of the viewing period. It is put at the top of the list so it shows before the
            // server replies.
            if (SelectedTimesheetComment == null) {
                SelectedTimesheetComment = new TimesheetAdjustment();
                SelectedTimesheetComment.isModifying = true;
                SelectedTimesheetComment.timesheetAdjUID = UUID.randomUUID();
                SelectedTimesheetComment.timesheetAdjLastModifiedDate = DateTime.now();
                SelectedTimesheetComment.timesheetAdjDateTime = dtViewingStart;

                if (commentAdapter != null && commentAdapter.objects != null) {
                    commentAdapter.objects.add(0, SelectedTimesheetComment);
                }
            }
            SelectedTimesheetComment.timesheetAdjComments = SelectedTimesheetCommentText.get();

            if (commentAdapter != null && commentAdapter.objects != null) {
                commentAdapter.notifyDataSetChanged();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Missing comments");
            builder.setMessage("Please enter in your comments.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
            return;
        }

        String url = ApiBase.API_Timesheets_TimesheetCommentSave();
        try {
            postJSONObject = new JSONObject();
            postJSONObject.put("SessionID", Session.SessionID.toString());
            postJSONObject.put("strTimesheetAdjUID", SelectedTimesheetComment.timesheetAdjUID.toString());
            postJSONObject.put("strTimesheetAdjEmployeeUniqueID", EmployeeUniqueID);
            postJSONObject.put("strTimesheetAdjComments", SelectedTimesheetComment.timesheetAdjComments);
            String dateFormatString = "yyyy-MM-dd HH:mm:ss";
            postJSONObject.put("dtTimesheetAdjDateTime", dtViewingStart.toString(DateTimeFormat.forPattern(dateFormatString)));
            postJSONObject.put("clone", 1);
        } catch (Exception ex1) {
            postJSONObject = null;
        }

        progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();
        // The save request is delayed by 500 ms on the main looper, which gives the progress bar a
        // chance to draw first.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new TimesheetCommentSave().execute(new String[]{url});
            }
        }, 500);
        return;
    }

    public void cmdTransactionReview(View view) {
        if (SelectedTimesheetItem == null) {
            return;
        }

        progressBarLayout.setProgressText("reviewing timesheets...");
        progressBarLayout.showProgressBar();

        String url = ApiBase.API_Timesheets_TimesheetReview() + "strSession=" + Session.SessionID + "&strEmployeeUniqueID=" + EmployeeUniqueID + "&strManagerUniqueID=" + ManagerUniqueID + "&dtViewingStart=" + dtViewingStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")) + "&dtViewingEnd=" + dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")) + "&strTransUniqueID=" + SelectedTimesheetItem.transUniqueID + "&clone=1";
        LogUtils.d("timesheet", "cmdTransactionReview() url = " + url);
        new TimesheetReviewAsync().execute(new String[]{url});

        ShowItemView.set(false);

        // Total ("T") and "W" rows are skipped. Every other row sharing the selected transaction's
        // transUniqueID has its summary status reset to 0 straight away, before the review request
        // returns.
        for (TimesheetItem ti : timesheetItemAdapter.objects) {
            if (ti.rowType.equals("T") || ti.rowType.equals("W")) {
            } else {
                if (SelectedTimesheetItem == null || SelectedTimesheetItem.transUniqueID.equals(ti.transUniqueID)) {
                    ti.transactionSummaryStatus = 0;
                }
            }
        }
    }

    public void cmdTransactionApprove(View view) {
        if (SelectedTimesheetItem == null) {
            return;
        }

        // Only the selectable rows belonging to the selected transaction are marked selected, and
        // all other selectable rows are cleared. This way TimesheetAction("APPROVE") acts on just
        // this transaction. Rows that cannot be selected keep their flag.
        if (timesheetItemAdapter != null && timesheetItemAdapter.getCount() > 0) {
            for (int iRowCounter = 0; iRowCounter < timesheetItemAdapter.getCount(); iRowCounter++) {
                if (timesheetItemAdapter.getItem(iRowCounter).canSelect) {
                    if (timesheetItemAdapter.getItem(iRowCounter).transUniqueID.equals(SelectedTimesheetItem.transUniqueID)) {
                        timesheetItemAdapter.getItem(iRowCounter).isSelected = true;
                    } else {
                        timesheetItemAdapter.getItem(iRowCounter).isSelected = false;
                    }
                }
            }
        }

        TimesheetAction("APPROVE", "approving the timesheet");
    }

    public void cmdTransactionSubmit(View view) {
        if (SelectedTimesheetItem == null) {
            return;
        }

        TimesheetRowAction("SUBMIT");
    }

    public void cmdTransactionExclude(View view) {
        if (SelectedTimesheetItem == null) {
            return;
        }

        TimesheetRowAction("EXCLUDE");
    }

    public void cmdTransactionAddBreak(View view) {
        if (SelectedTimesheetItem == null) {
            return;
        }

        // Only five break slots exist (breakStart1 to breakStart5), so the count is capped at 5;
        // further presses are ignored.
        if (SelectedTimesheetItem.breakCount < 5) {
            SelectedTimesheetItem.breakCount = SelectedTimesheetItem.breakCount + 1;
            binding.setSelecttimesheetitem(SelectedTimesheetItem);
        }
    }

    public void cmdTransactionRemoveBreak(View view) {
        if (SelectedTimesheetItem == null) {
            return;
        }

        // Breaks are filled from slot 1 upward, so the slot equal to breakCount is the last one in
        // use. Only that pair is cleared, then the count drops by one. With breakCount 0 nothing
        // happens.
        if (SelectedTimesheetItem.breakCount > 0) {
            //clear the last break times texts
            switch (SelectedTimesheetItem.breakCount) {
                case 1:
                    SelectedTimesheetItem.breakStart1 = "";
                    SelectedTimesheetItem.breakEnd1 = "";
                    break;
                case 2:
                    SelectedTimesheetItem.breakStart2 = "";
                    SelectedTimesheetItem.breakEnd2 = "";
                    break;
                case 3:
                    SelectedTimesheetItem.breakStart3 = "";
                    SelectedTimesheetItem.breakEnd3 = "";
                    break;
                case 4:
                    SelectedTimesheetItem.breakStart4 = "";
                    SelectedTimesheetItem.breakEnd4 = "";
                    break;
                case 5:
                    SelectedTimesheetItem.breakStart5 = "";
                    SelectedTimesheetItem.breakEnd5 = "";
                    break;
            }
            SelectedTimesheetItem.breakCount = SelectedTimesheetItem.breakCount - 1;
            binding.setSelecttimesheetitem(SelectedTimesheetItem);

            IsModifyingSelectedItem.set(true);
        }
    }

    public void onChangeSelectedTimesheetItemStartTime(View v) {
        IntervalsTimePicker picker = new IntervalsTimePicker(this, 0);
        picker.setTopLineVisible(false);

        if (SelectedTimesheetItem.startDateTime != null) {
            picker.setSelectedItem(SelectedTimesheetItem.startDateTime.getHourOfDay(), SelectedTimesheetItem.startDateTime.getMinuteOfHour());
        }

        picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                // A zero hour or minute arrives as "0"; padding it to "00" keeps the stored value
                // in "HH:mm" form, which the duplicate check below and later parsing rely on.
                // Other single-digit values are not padded here.
                if(hour.equals("0")) { hour = hour + "0"; }
                if(minute.equals("0")) { minute = minute + "0"; }

                // Picking the value already stored returns early, so IsModifyingSelectedItem is
                // not raised by a no-op selection.
                if (SelectedTimesheetItem.startTime != null && SelectedTimesheetItem.startTime.length() > 0) {
                    if (SelectedTimesheetItem.startTime.equals(hour + ":" + minute)) {
                        return;
                    }
                }

                SelectedTimesheetItem.startTime = hour + ":" + minute;
                binding.setSelecttimesheetitem(SelectedTimesheetItem);
                IsModifyingSelectedItem.set(true);
            }
        });

        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // In landscape the picker is sized from the screen height, giving a square width and
        // half-height dialog; for a 1080 pixel high screen that is 1080 by 540. In portrait the
        // picker keeps its own default size.
        if(screenWidth > screenHeight) {
            picker.setSize(screenHeight, screenHeight / 2);
        }

        picker.show();
    }

    public void onChangeSelectedTimesheetItemEndTime(View v) {
        IntervalsTimePicker picker = new IntervalsTimePicker(this, 0);
        picker.setTopLineVisible(false);

        if (SelectedTimesheetItem.endDateTime != null) {
            picker.setSelectedItem(SelectedTimesheetItem.endDateTime.getHourOfDay(), SelectedTimesheetItem.endDateTime.getMinuteOfHour());
        }

        picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                // The picker reports a zero hour or minute as the single character "0"; padding it
                // to "00" keeps the stored text in the same "HH:mm" shape as other values, so the
                // equality check below can match and parsing with "HH:mm" still works.
                if(hour.equals("0")) { hour = hour + "0"; }
                if(minute.equals("0")) { minute = minute + "0"; }

                // Picking the same end time returns early without marking the item as modified.
                if (SelectedTimesheetItem.endTime != null && SelectedTimesheetItem.endTime.length() > 0) {
                    if (SelectedTimesheetItem.endTime.equals(hour + ":" + minute)) {
                        return;
                    }
                }

                SelectedTimesheetItem.endTime = hour + ":" + minute;
                binding.setSelecttimesheetitem(SelectedTimesheetItem);
                IsModifyingSelectedItem.set(true);
            }
        });

        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if(screenWidth > screenHeight) {
            picker.setSize(screenHeight, screenHeight / 2);
        }

        picker.show();
    }

    public void onChangeSelectedTimesheetItemBrkStartOne(View v) {
        IntervalsTimePicker picker = new IntervalsTimePicker(this, 0);
        picker.setTopLineVisible(false);

        DateTime tm = DateTime.now();
        picker.setTopLineVisible(false);
        // An empty or malformed breakStart1 makes the parse throw; the exception is swallowed and
        // the picker then opens at the current time instead.
        try { tm = DateTimeFormat.forPattern("HH:mm").parseDateTime(SelectedTimesheetItem.breakStart1); } catch (Exception ex) { ex.printStackTrace(); }
        picker.setSelectedItem(tm.getHourOfDay(), tm.getMinuteOfHour());

        picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                // Same zero padding as the start and end time pickers, so an unchanged pick
                // matches the stored "HH:mm" text and returns early.
                if(hour.equals("0")) { hour = hour + "0"; }
                if(minute.equals("0")) { minute = minute + "0"; }

                if (SelectedTimesheetItem.breakStart1 != null && SelectedTimesheetItem.breakStart1.length() > 0) {
                    if (SelectedTimesheetItem.breakStart1.equals(hour + ":" + minute)) {
                        return;
                    }
                }

                SelectedTimesheetItem.breakStart1 = hour + ":" + minute;
                binding.setSelecttimesheetitem(SelectedTimesheetItem);
                IsModifyingSelectedItem.set(true);
            }
        });

        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if(screenWidth > screenHeight) {
            picker.setSize(screenHeight, screenHeight / 2);
        }

        picker.show();
    }

    public void onChangeSelectedTimesheetItemBrkStartTwo(View v) {
        IntervalsTimePicker picker = new IntervalsTimePicker(this, 0);
        picker.setTopLineVisible(false);

        DateTime tm = DateTime.now();
        // Same fallback as break one: a blank breakStart2 leaves tm as the current time, so the
        // picker opens at now.
        try { tm = DateTimeFormat.forPattern("HH:mm").parseDateTime(SelectedTimesheetItem.breakStart2); } catch (Exception ex) { ex.printStackTrace(); }
        picker.setSelectedItem(tm.getHourOfDay(), tm.getMinuteOfHour());

        picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                if(hour.equals("0")) { hour = hour + "0"; }
                if(minute.equals("0")) { minute = minute + "0"; }

                if (SelectedTimesheetItem.breakStart2 != null && SelectedTimesheetItem.breakStart2.length() > 0) {
                    if (SelectedTimesheetItem.breakStart2.equals(hour + ":" + minute)) {
                        return;
                    }
                }

                SelectedTimesheetItem.breakStart2 = hour + ":" + minute;
                binding.setSelecttimesheetitem(SelectedTimesheetItem);
                IsModifyingSelectedItem.set(true);
            }
        });

        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if(screenWidth > screenHeight) {
            picker.setSize(screenHeight, screenHeight / 2);
        }

        picker.show();
    }

    public void cmdCommentDetailCancel(View view) {
        cmd_CommentDetailCancel();
    }

    public void cmdCommentModeAdd(View view) {
        cmd_CommentModeAdd();
    }

    public void cmdEditModeSave(View view) {
        // The save is routed by mode: ADD_DAY saves a new day, EDIT_CURRENT saves changes to the
        // existing row. The default mode is EDIT_CURRENT.
        if (mCurrentTimesheetItemMode == TIMESHEET_ITEM_MODE.ADD_DAY) { cmd_AddDayModeSave(); return; }
        if (mCurrentTimesheetItemMode == TIMESHEET_ITEM_MODE.EDIT_CURRENT) { cmd_EditModeSave(); return; }
    }

    public void cmdRoster(View view) {
        cmd_Back();
    }

    /**
     * Opens a time picker for break start 3, seeded from the stored "HH:mm" value. A picked value
     * is written back only if it differs from the stored one.
     */
    public void onChangeSelectedTimesheetItemBrkStartThree(View view) {
        IntervalsTimePicker mIntervalsTimePicker = new IntervalsTimePicker(this, 0);
        mIntervalsTimePicker.setTopLineVisible(false);

        DateTime timeSel = DateTime.now();
        try {
            // Parsing a null, empty or non-"HH:mm" value throws and is caught below, so the picker
            // then opens on the current time instead.
            DateTimeFormatter fmt = DateTimeFormat.forPattern("HH:mm");
            timeSel = fmt.parseDateTime(this.SelectedTimesheetItem.breakStart3);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mIntervalsTimePicker.setSelectedItem(timeSel.getHourOfDay(), timeSel.getMinuteOfHour());
        mIntervalsTimePicker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            public void onTimePicked(String hour, String minute) {
                boolean bValueChanged = true;
                // Only an exact "0" is padded. "0" and "0" become "00:00", matching the two-digit
                // "HH:mm" form the stored value is compared against.
                if (hour.equals("0"))
                    hour = hour + "0";
                if (minute.equals("0"))
                    minute = minute + "0";

                // A null or empty stored value always counts as changed, so the first pick is
                // always written.
                if (Timesheet.this.SelectedTimesheetItem.breakStart3 != null &&
                        Timesheet.this.SelectedTimesheetItem.breakStart3.length() > 0) {
                    if ((hour + ":" + minute).equals(Timesheet.this.SelectedTimesheetItem.breakStart3))
                        bValueChanged = false;
                }

                if (!bValueChanged)
                    return;

                if (bValueChanged) {
                    Timesheet.this.SelectedTimesheetItem.breakStart3 = hour + ":" + minute;
                    // Rebinding the same object pushes the new text to the view. Without it the
                    // layout would keep showing the old time.
                    Timesheet.this.binding.setSelecttimesheetitem(Timesheet.this.SelectedTimesheetItem);
                    Timesheet.this.IsModifyingSelectedItem.set(true);
                }
            }
        });

        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // In landscape the dialog is sized from the shorter side. For example, 1920x1080 gives a
        // 1080 by 540 picker. Portrait keeps the picker's default size.
        if (screenWidth > screenHeight)
            mIntervalsTimePicker.setSize(screenHeight, screenHeight / 2);
        mIntervalsTimePicker.show();
    }

    /**
     * Same flow as break start 3, for break start 4.
     */
    public void onChangeSelectedTimesheetItemBrkStartFour(View view) {
        IntervalsTimePicker mIntervalsTimePicker = new IntervalsTimePicker(this, 0);
        mIntervalsTimePicker.setTopLineVisible(false);

        DateTime timeSel = DateTime.now();
        try {
            timeSel = DateTimeFormat.forPattern("HH:mm").parseDateTime(this.SelectedTimesheetItem.breakStart4);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mIntervalsTimePicker.setSelectedItem(timeSel.getHourOfDay(), timeSel.getMinuteOfHour());
        mIntervalsTimePicker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            public void onTimePicked(String hour, String minute) {
                boolean bValueChanged = true;
                if (hour.equals("0"))
                    hour = hour + "0";
                if (minute.equals("0"))
                    minute = minute + "0";

                if (Timesheet.this.SelectedTimesheetItem.breakStart4 != null &&
                        Timesheet.this.SelectedTimesheetItem.breakStart4.length() > 0) {
                    if ((hour + ":" + minute).equals(Timesheet.this.SelectedTimesheetItem.breakStart4))
                        bValueChanged = false;
                }

                if (!bValueChanged)
                    return;

                if (bValueChanged) {
                    Timesheet.this.SelectedTimesheetItem.breakStart4 = hour + ":" + minute;
                    Timesheet.this.binding.setSelecttimesheetitem(Timesheet.this.SelectedTimesheetItem);
                    Timesheet.this.IsModifyingSelectedItem.set(true);
                }
            }
        });

        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (screenWidth > screenHeight)
            mIntervalsTimePicker.setSize(screenHeight, screenHeight / 2);
        mIntervalsTimePicker.show();
    }

    /**
     * Same flow as break start 3, for break start 5.
     */
    public void onChangeSelectedTimesheetItemBrkStartFive(View view) {
        IntervalsTimePicker mIntervalsTimePicker = new IntervalsTimePicker(this, 0);
        mIntervalsTimePicker.setTopLineVisible(false);

        DateTime timeSel = DateTime.now();
        try {
            timeSel = DateTimeFormat.forPattern("HH:mm").parseDateTime(this.SelectedTimesheetItem.breakStart5);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mIntervalsTimePicker.setSelectedItem(timeSel.getHourOfDay(), timeSel.getMinuteOfHour());
        mIntervalsTimePicker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            public void onTimePicked(String hour, String minute) {
                boolean bValueChanged = true;
                if (hour.equals("0"))
                    hour = hour + "0";
                if (minute.equals("0"))
                    minute = minute + "0";

                if (Timesheet.this.SelectedTimesheetItem.breakStart5 != null &&
                        Timesheet.this.SelectedTimesheetItem.breakStart5.length() > 0) {
                    if ((hour + ":" + minute).equals(Timesheet.this.SelectedTimesheetItem.breakStart5))
                        bValueChanged = false;
                }

                if (!bValueChanged)
                    return;

                if (bValueChanged) {
                    Timesheet.this.SelectedTimesheetItem.breakStart5 = hour + ":" + minute;
                    Timesheet.this.binding.setSelecttimesheetitem(Timesheet.this.SelectedTimesheetItem);
                    Timesheet.this.IsModifyingSelectedItem.set(true);
                }
            }
        });

        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (screenWidth > screenHeight)
            mIntervalsTimePicker.setSize(screenHeight, screenHeight / 2);
        mIntervalsTimePicker.show();
    }

    /**
     * Same flow as break start 3, for break end 1. This handler also re-checks at pick time that
     * an item is still selected, and returns without writing if it is not.
     */
    public void onChangeSelectedTimesheetItemBrkEndOne(View view) {
        IntervalsTimePicker mIntervalsTimePicker = new IntervalsTimePicker(this, 0);
        mIntervalsTimePicker.setTopLineVisible(false);

        DateTime timeSel = DateTime.now();
        try {
            timeSel = DateTimeFormat.forPattern("HH:mm").parseDateTime(this.SelectedTimesheetItem.breakEnd1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mIntervalsTimePicker.setSelectedItem(timeSel.getHourOfDay(), timeSel.getMinuteOfHour());
        mIntervalsTimePicker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            public void onTimePicked(String hour, String minute) {
                boolean bValueChanged = true;
                if (hour.equals("0"))
                    hour = hour + "0";
                if (minute.equals("0"))
                    minute = minute + "0";

                // The selection can be cleared while the dialog is open. In that case the picked
                // time is dropped.
                if (Timesheet.this.SelectedTimesheetItem == null)
                    return;

                if (Timesheet.this.SelectedTimesheetItem.breakEnd1 != null &&
                        Timesheet.this.SelectedTimesheetItem.breakEnd1.length() > 0) {
                    if ((hour + ":" + minute).equals(Timesheet.this.SelectedTimesheetItem.breakEnd1))
                        bValueChanged = false;
                }

                if (!bValueChanged)
                    return;

                if (bValueChanged) {
                    Timesheet.this.SelectedTimesheetItem.breakEnd1 = hour + ":" + minute;
                    Timesheet.this.binding.setSelecttimesheetitem(Timesheet.this.SelectedTimesheetItem);
                    Timesheet.this.IsModifyingSelectedItem.set(true);
                }
            }
        });

        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (screenWidth > screenHeight)
            mIntervalsTimePicker.setSize(screenHeight, screenHeight / 2);
        mIntervalsTimePicker.show();
    }

    /**
     * Same flow as break start 3, for break end 2.
     */
    public void onChangeSelectedTimesheetItemBrkEndTwo(View view) {
        IntervalsTimePicker mIntervalsTimePicker = new IntervalsTimePicker(this, 0);
        mIntervalsTimePicker.setTopLineVisible(false);

        DateTime timeSel = DateTime.now();
        try {
            timeSel = DateTimeFormat.forPattern("HH:mm").parseDateTime(this.SelectedTimesheetItem.breakEnd2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mIntervalsTimePicker.setSelectedItem(timeSel.getHourOfDay(), timeSel.getMinuteOfHour());
        mIntervalsTimePicker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            public void onTimePicked(String hour, String minute) {
                boolean bValueChanged = true;
                if (hour.equals("0"))
                    hour = hour + "0";
                if (minute.equals("0"))
                    minute = minute + "0";

                if (Timesheet.this.SelectedTimesheetItem.breakEnd2 != null &&
                        Timesheet.this.SelectedTimesheetItem.breakEnd2.length() > 0) {
                    if ((hour + ":" + minute).equals(Timesheet.this.SelectedTimesheetItem.breakEnd2))
                        bValueChanged = false;
                }

                if (!bValueChanged)
                    return;

                if (bValueChanged) {
                    Timesheet.this.SelectedTimesheetItem.breakEnd2 = hour + ":" + minute;
                    Timesheet.this.binding.setSelecttimesheetitem(Timesheet.this.SelectedTimesheetItem);
                    Timesheet.this.IsModifyingSelectedItem.set(true);
                }
            }
        });

        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (screenWidth > screenHeight)
            mIntervalsTimePicker.setSize(screenHeight, screenHeight / 2);
        mIntervalsTimePicker.show();
    }

    /**
     * Same flow as break start 3, for break end 3.
     */
    public void onChangeSelectedTimesheetItemBrkEndThree(View view) {
        IntervalsTimePicker mIntervalsTimePicker = new IntervalsTimePicker(this, 0);
        mIntervalsTimePicker.setTopLineVisible(false);

        DateTime timeSel = DateTime.now();
        try {
            timeSel = DateTimeFormat.forPattern("HH:mm").parseDateTime(this.SelectedTimesheetItem.breakEnd3);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mIntervalsTimePicker.setSelectedItem(timeSel.getHourOfDay(), timeSel.getMinuteOfHour());
        mIntervalsTimePicker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            public void onTimePicked(String hour, String minute) {
                boolean bValueChanged = true;
                if (hour.equals("0"))
                    hour = hour + "0";
                if (minute.equals("0"))
                    minute = minute + "0";

                if (Timesheet.this.SelectedTimesheetItem.breakEnd3 != null &&
                        Timesheet.this.SelectedTimesheetItem.breakEnd3.length() > 0) {
                    if ((hour + ":" + minute).equals(Timesheet.this.SelectedTimesheetItem.breakEnd3))
                        bValueChanged = false;
                }

                if (!bValueChanged)
                    return;

                if (bValueChanged) {
                    Timesheet.this.SelectedTimesheetItem.breakEnd3 = hour + ":" + minute;
                    Timesheet.this.binding.setSelecttimesheetitem(Timesheet.this.SelectedTimesheetItem);
                    Timesheet.this.IsModifyingSelectedItem.set(true);
                }
            }
        });

        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (screenWidth > screenHeight)
            mIntervalsTimePicker.setSize(screenHeight, screenHeight / 2);
        mIntervalsTimePicker.show();
    }

    /**
     * Same flow as break start 3, for break end 4.
     */
    public void onChangeSelectedTimesheetItemBrkEndFour(View view) {
        IntervalsTimePicker mIntervalsTimePicker = new IntervalsTimePicker(this, 0);
        mIntervalsTimePicker.setTopLineVisible(false);

        DateTime timeSel = DateTime.now();
        try {
            timeSel = DateTimeFormat.forPattern("HH:mm").parseDateTime(this.SelectedTimesheetItem.breakEnd4);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mIntervalsTimePicker.setSelectedItem(timeSel.getHourOfDay(), timeSel.getMinuteOfHour());
        mIntervalsTimePicker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            public void onTimePicked(String hour, String minute) {
                boolean bValueChanged = true;
                if (hour.equals("0"))
                    hour = hour + "0";
                if (minute.equals("0"))
                    minute = minute + "0";

                if (Timesheet.this.SelectedTimesheetItem.breakEnd4 != null &&
                        Timesheet.this.SelectedTimesheetItem.breakEnd4.length() > 0) {
                    if ((hour + ":" + minute).equals(Timesheet.this.SelectedTimesheetItem.breakEnd4))
                        bValueChanged = false;
                }

                if (!bValueChanged)
                    return;

                if (bValueChanged) {
                    Timesheet.this.SelectedTimesheetItem.breakEnd4 = hour + ":" + minute;
                    Timesheet.this.binding.setSelecttimesheetitem(Timesheet.this.SelectedTimesheetItem);
                    Timesheet.this.IsModifyingSelectedItem.set(true);
                }
            }
        });

        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (screenWidth > screenHeight)
            mIntervalsTimePicker.setSize(screenHeight, screenHeight / 2);
        mIntervalsTimePicker.show();
    }

    /**
     * Same flow as break start 3, for break end 5.
     */
    public void onChangeSelectedTimesheetItemBrkEndFive(View view) {
        IntervalsTimePicker mIntervalsTimePicker = new IntervalsTimePicker(this, 0);
        mIntervalsTimePicker.setTopLineVisible(false);

        DateTime timeSel = DateTime.now();
        try {
            timeSel = DateTimeFormat.forPattern("HH:mm").parseDateTime(this.SelectedTimesheetItem.breakEnd5);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mIntervalsTimePicker.setSelectedItem(timeSel.getHourOfDay(), timeSel.getMinuteOfHour());
        mIntervalsTimePicker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            public void onTimePicked(String hour, String minute) {
                boolean bValueChanged = true;
                if (hour.equals("0"))
                    hour = hour + "0";
                if (minute.equals("0"))
                    minute = minute + "0";

                if (Timesheet.this.SelectedTimesheetItem.breakEnd5 != null &&
                        Timesheet.this.SelectedTimesheetItem.breakEnd5.length() > 0) {
                    if ((hour + ":" + minute).equals(Timesheet.this.SelectedTimesheetItem.breakEnd5))
                        bValueChanged = false;
                }

                if (!bValueChanged)
                    return;

                if (bValueChanged) {
                    Timesheet.this.SelectedTimesheetItem.breakEnd5 = hour + ":" + minute;
                    Timesheet.this.binding.setSelecttimesheetitem(Timesheet.this.SelectedTimesheetItem);
                    Timesheet.this.IsModifyingSelectedItem.set(true);
                }
            }
        });

        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (screenWidth > screenHeight)
            mIntervalsTimePicker.setSize(screenHeight, screenHeight / 2);
        mIntervalsTimePicker.show();
    }

    /**
     * A null argument is ignored. The field is replaced only when it already holds a value that
     * differs from the new one, so the first value has to be assigned to the field directly.
     */
    public void setSelectedSortBy(LabelAndValue selectedSorting) {
        if(selectedSorting!=null) {
            if (this.SelectedSortBy != null && !(this.SelectedSortBy.equals(selectedSorting))) {
                this.SelectedSortBy = selectedSorting;

                if (this.SelectedSortBy != null) {
                    // Reloads only while no refresh is in progress. A change made mid-refresh is
                    // kept in the field but does not start a second load.
                    if (this._nRefreshOrder.equals(Timesheet.REFRESH_ORDER.COMPLETED)) {
                        this.loadTimesheetData();
                    }
                }
            }
        }
    }

    /**
     * Same rules as setSelectedSortBy, applied to the manager filter: nulls are ignored, there is
     * no first assignment through here, and a reload happens only when COMPLETED.
     */
    public void setSelectedManagerFilter(ManagerLabel selectedManagerFilter) {
        if(selectedManagerFilter!=null) {
            if (this.SelectedManagerFilter != null && !(this.SelectedManagerFilter.equals(selectedManagerFilter))) {
                this.SelectedManagerFilter = selectedManagerFilter;

                if (this.SelectedManagerFilter != null) {
                    if (this._nRefreshOrder.equals(Timesheet.REFRESH_ORDER.COMPLETED)) {
                        this.loadTimesheetData();
                    }
                }
            }
        }
    }

    /**
     * Switches between edit mode, where only Save and Cancel are shown, and normal mode. The
     * button fields must already be assigned before this is called.
     */
    public void setIsModifyingTimes(boolean IsModifying){
        this.IsModifyingTimes.set(IsModifying);

        if(IsModifying){
            this.btnTimesheetSave.setVisibility(View.VISIBLE);
            this.btnTimesheetCancel.setVisibility(View.VISIBLE);

            // The workflow actions are hidden while editing, so they cannot run against unsaved
            // times.
            this.btnTimesheetApprove.setVisibility(View.GONE);
            this.btnTimesheetSubmit.setVisibility(View.GONE);
            this.btnTimesheetReview.setVisibility(View.GONE);
            this.btnTimesheetDelete.setVisibility(View.GONE);

            // The header checkbox is locked only when the list has items and the list view exists.
            // An empty list leaves it untouched.
            if(this.TimesheetItemAdapterItemsSource!=null && this.TimesheetItemAdapterItemsSource.size()>0){
                if(this.listViewTimesheetItem!=null) {
                    for (TimesheetItem item : this.TimesheetItemAdapterItemsSource) {
                    }

                    if(this.cbTimesheetHeader!=null)
                        this.cbTimesheetHeader.setEnabled(false);

                }
            }
        }
        else{
            // Leaving edit mode hides Save and Cancel but does not re-show the workflow buttons.
            // Their visibility is left as it was.
            this.btnTimesheetSave.setVisibility(View.GONE);
            this.btnTimesheetCancel.setVisibility(View.GONE);

            if(this.TimesheetItemAdapterItemsSource!=null && this.TimesheetItemAdapterItemsSource.size()>0){
                if(this.listViewTimesheetItem!=null){
                    if(this.cbTimesheetHeader!=null)
                        this.cbTimesheetHeader.setEnabled(true);
                }
            }
        }

    }

    /**
     * Opening the item view while no refresh is running also cancels timesheet edit mode. During a
     * refresh, or when hiding the view, only the flag changes.
     */
    public void setShowItemView(boolean ShowItemView){
        if((this._nRefreshOrder.equals(Timesheet.REFRESH_ORDER.COMPLETED))&& ShowItemView) {
            // The flag is set before the cancel call, so cancel logic sees the item view as
            // already open.
            this.ShowItemView.set(ShowItemView);
            this.cmd_EditModeCancel();
        }
        else {
            this.ShowItemView.set(ShowItemView);
        }
    }

    // Number of items the spinner has been given; none until setItems has run.
    private static int getAdapterItemCount(MaterialSpinner spinner) {
        java.util.List<Object> items = spinner.getItems();
        return items == null ? 0 : items.size();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        try {
            super.onCreate(savedInstanceState);

            // Performance timing starts before the layout is inflated, so inflation and binding
            // are included in the measurement.
            PerformanceStatistic.getInstance().registerPage(this.getPageName()).onStart();

            // The content view must be set before any findViewById below, or those lookups return
            // null.
            binding = DataBindingUtil.setContentView(this, R.layout.timesheet_timesheet);
            binding.setTimesheet(this);

            EventStatistic.getInstance(this).logPageViewEvent(this.getPageName());

            loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
            progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
            // The progress overlay is attached to the window's decor view so that it covers the
            // whole screen.
            progressBarLayout.initialize((ViewGroup)this.getWindow().getDecorView());

            StaffHeader staffHeader = (StaffHeader) findViewById(R.id.timeSheetStaffHeader);
            staffHeader.initialize();

            setTvNavigationDepartmentName();

            // Controls are bound before Initialize, so initial state can be applied to views that
            // are already found.
            BindingControls();
            Initialize();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    // Recreates the activity when it is restarted
    @Override
    public void onRestart(){
        // The activity is finished and relaunched with its original intent, so a restart always
        // rebuilds the screen from onCreate.
        super.onRestart();
        this.finish();
        startActivity(getIntent());
    }

    /**
     * Shows the first inBreakCount break start and end pairs in both the header and the totals row
     * and hides the rest. A count of 2, for example, shows One and Two with their End labels and
     * hides Three to Five. Every view field this touches must already be assigned, or a
     * NullPointerException is thrown.
     */
    public void setBreakCount(int inBreakCount) {
        BreakCount = inBreakCount;

        // Both switches list default together with case 0, so any count outside 0 to 5 (negative,
        // or 6 and up) hides every break column, the same as 0. BreakCount still keeps the raw
        // value passed in.
        switch (inBreakCount) {
            default:
            case 0:
                tvTimesheetHeaderBreakOne.setVisibility(View.GONE);
                tvTimesheetHeaderBreakTwo.setVisibility(View.GONE);
                tvTimesheetHeaderBreakThree.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFour.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFive.setVisibility(View.GONE);
                tvTimesheetHeaderBreakOneEnd.setVisibility(View.GONE);
                tvTimesheetHeaderBreakTwoEnd.setVisibility(View.GONE);
                tvTimesheetHeaderBreakThreeEnd.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFourEnd.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveEnd.setVisibility(View.GONE);
                break;
            case 1:
                tvTimesheetHeaderBreakOne.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwo.setVisibility(View.GONE);
                tvTimesheetHeaderBreakThree.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFour.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFive.setVisibility(View.GONE);
                tvTimesheetHeaderBreakOneEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoEnd.setVisibility(View.GONE);
                tvTimesheetHeaderBreakThreeEnd.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFourEnd.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveEnd.setVisibility(View.GONE);
                break;
            case 2:
                tvTimesheetHeaderBreakOne.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwo.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThree.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFour.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFive.setVisibility(View.GONE);
                tvTimesheetHeaderBreakOneEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeEnd.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFourEnd.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveEnd.setVisibility(View.GONE);
                break;
            case 3:
                tvTimesheetHeaderBreakOne.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwo.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThree.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFour.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFive.setVisibility(View.GONE);
                tvTimesheetHeaderBreakOneEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFourEnd.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveEnd.setVisibility(View.GONE);
                break;
            case 4:
                tvTimesheetHeaderBreakOne.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwo.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThree.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFour.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFive.setVisibility(View.GONE);
                tvTimesheetHeaderBreakOneEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFourEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFiveEnd.setVisibility(View.GONE);
                break;
            case 5:
                tvTimesheetHeaderBreakOne.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwo.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThree.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFour.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFive.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakOneEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFourEnd.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFiveEnd.setVisibility(View.VISIBLE);
                break;
        }

        // This second switch repeats the same count rule for the totals row, so the header labels
        // and the total labels always show the same number of break pairs. A change to one switch
        // must be made in the other as well, or the two rows fall out of step.
        switch (inBreakCount) {
            default:
            case 0:
                tvTimesheetHeaderBreakOneTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakTwoTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakThreeTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFourTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakOneEndTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakTwoEndTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakThreeEndTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFourEndTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveEndTotal.setVisibility(View.GONE);
                break;
            case 1:
                tvTimesheetHeaderBreakOneTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakThreeTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFourTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakOneEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoEndTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakThreeEndTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFourEndTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveEndTotal.setVisibility(View.GONE);
                break;
            case 2:
                tvTimesheetHeaderBreakOneTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFourTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakOneEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeEndTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFourEndTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveEndTotal.setVisibility(View.GONE);
                break;
            case 3:
                tvTimesheetHeaderBreakOneTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFourTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakOneEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFourEndTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakFiveEndTotal.setVisibility(View.GONE);
                break;
            case 4:
                tvTimesheetHeaderBreakOneTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFourTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFiveTotal.setVisibility(View.GONE);
                tvTimesheetHeaderBreakOneEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFourEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFiveEndTotal.setVisibility(View.GONE);
                break;
            case 5:
                tvTimesheetHeaderBreakOneTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFourTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFiveTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakOneEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakTwoEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakThreeEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFourEndTotal.setVisibility(View.VISIBLE);
                tvTimesheetHeaderBreakFiveEndTotal.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Stores the header text and writes it straight to the view, so the view field must be
     * assigned before this is called. The other eight header setters follow the same pattern with
     * their own view.
     */
    public void setColumnHeader1(String inColumnHeader1) {
        ColumnHeader1 = inColumnHeader1;
        tvTimesheetHeaderColumnHeaderOne.setText(inColumnHeader1);
    }

    public void setColumnHeader2(String inColumnHeader2) {
        ColumnHeader2 = inColumnHeader2;
        tvTimesheetHeaderColumnHeaderTwo.setText(inColumnHeader2);
    }

    public void setColumnHeader3(String inColumnHeader3) {
        ColumnHeader3 = inColumnHeader3;
        tvTimesheetHeaderColumnHeaderThree.setText(inColumnHeader3);
    }

    public void setColumnHeader4(String inColumnHeader4) {
        ColumnHeader4 = inColumnHeader4;
        tvTimesheetHeaderColumnHeaderFour.setText(inColumnHeader4);
    }

    public void setColumnHeader5(String inColumnHeader5) {
        ColumnHeader5 = inColumnHeader5;
        tvTimesheetHeaderColumnHeaderFive.setText(inColumnHeader5);
    }

    public void setColumnHeader6(String inColumnHeader6) {
        ColumnHeader6 = inColumnHeader6;
        // The view field for column six is spelled SIx, and that is the name this setter must use.
        tvTimesheetHeaderColumnHeaderSIx.setText(inColumnHeader6);
    }

    public void setColumnHeader7(String inColumnHeader7) {
        ColumnHeader7 = inColumnHeader7;
        tvTimesheetHeaderColumnHeaderSeven.setText(inColumnHeader7);
    }

    public void setColumnHeader8(String inColumnHeader8) {
        ColumnHeader8 = inColumnHeader8;
        tvTimesheetHeaderColumnHeaderEight.setText(inColumnHeader8);
    }

    public void setColumnHeader9(String inColumnHeader9) {
        ColumnHeader9 = inColumnHeader9;
        tvTimesheetHeaderColumnHeaderNine.setText(inColumnHeader9);
    }


    /**
     * A false value uses GONE rather than INVISIBLE, so the column takes up no space and the
     * columns after it shift over. The observable flag is set first, which lets bound row views
     * follow the same state. Columns 2 to 9 follow this same pattern.
     */
    public void setColumnIsVisible1(boolean inColumnIsVisible1) {
        ColumnIsVisible1.set(inColumnIsVisible1);
        if (inColumnIsVisible1)
            tvTimesheetHeaderColumnHeaderOne.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderColumnHeaderOne.setVisibility(View.GONE);
    }

    public void setColumnIsVisible2(boolean inColumnIsVisible2) {
        ColumnIsVisible2.set(inColumnIsVisible2);
        if (inColumnIsVisible2)
            tvTimesheetHeaderColumnHeaderTwo.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderColumnHeaderTwo.setVisibility(View.GONE);
    }

    public void setColumnIsVisible3(boolean inColumnIsVisible3) {
        ColumnIsVisible3.set(inColumnIsVisible3);
        if (inColumnIsVisible3)
            tvTimesheetHeaderColumnHeaderThree.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderColumnHeaderThree.setVisibility(View.GONE);
    }

    public void setColumnIsVisible4(boolean inColumnIsVisible4) {
        ColumnIsVisible4.set(inColumnIsVisible4);
        if (inColumnIsVisible4)
            tvTimesheetHeaderColumnHeaderFour.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderColumnHeaderFour.setVisibility(View.GONE);
    }

    public void setColumnIsVisible5(boolean inColumnIsVisible5) {
        ColumnIsVisible5.set(inColumnIsVisible5);
        if (inColumnIsVisible5)
            tvTimesheetHeaderColumnHeaderFive.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderColumnHeaderFive.setVisibility(View.GONE);
    }

    public void setColumnIsVisible6(boolean inColumnIsVisible6) {
        ColumnIsVisible6.set(inColumnIsVisible6);
        if (inColumnIsVisible6)
            tvTimesheetHeaderColumnHeaderSIx.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderColumnHeaderSIx.setVisibility(View.GONE);
    }

    public void setColumnIsVisible7(boolean inColumnIsVisible7) {
        ColumnIsVisible7.set(inColumnIsVisible7);
        if (inColumnIsVisible7)
            tvTimesheetHeaderColumnHeaderSeven.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderColumnHeaderSeven.setVisibility(View.GONE);
    }

    public void setColumnIsVisible8(boolean inColumnIsVisible8) {
        ColumnIsVisible8.set(inColumnIsVisible8);
        if (inColumnIsVisible8)
            tvTimesheetHeaderColumnHeaderEight.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderColumnHeaderEight.setVisibility(View.GONE);
    }

    public void setColumnIsVisible9(boolean inColumnIsVisible9) {
        ColumnIsVisible9.set(inColumnIsVisible9);
        if (inColumnIsVisible9)
            tvTimesheetHeaderColumnHeaderNine.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderColumnHeaderNine.setVisibility(View.GONE);
    }

    /**
     * The status date flag controls the header checkbox, not a text view. Hiding it also removes
     * that checkbox from the layout.
     */
    public void setColumnStatusDateIsVisible(boolean inColumnStatusDateVisible) {
        ColumnStatusDateIsVisible.set(inColumnStatusDateVisible);
        if (inColumnStatusDateVisible)
            cbTimesheetHeader.setVisibility(View.VISIBLE);
        else
            cbTimesheetHeader.setVisibility(View.GONE);
    }

    /**
     * Keeps the observable flag and the header view in step. The same pattern applies to the end
     * time, work type, overtime, authorisation, loadings and allowances setters below.
     */
    public void setColumnStartTimeIsVisible(boolean inColumnStartTimeIsVisible) {
        ColumnStartTimeIsVisible.set(inColumnStartTimeIsVisible);
        if (inColumnStartTimeIsVisible)
            tvTimesheetHeaderStartTime.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderStartTime.setVisibility(View.GONE);
    }

    public void setColumnEndTimeIsVisible(boolean inColumnEndTimeIsVisible) {
        ColumnEndTimeIsVisible.set(inColumnEndTimeIsVisible);
        if (inColumnEndTimeIsVisible)
            tvTimesheetHeaderEndTime.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderEndTime.setVisibility(View.GONE);
    }

    public void setColumnWorkTypeIsVisible(boolean inColumnWorkTypeIsVisible) {
        ColumnWorkTypeIsVisible.set(inColumnWorkTypeIsVisible);
        if (inColumnWorkTypeIsVisible)
            tvTimesheetHeaderType.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderType.setVisibility(View.GONE);
    }

    public void setColumnOTHandlingIsVisible(boolean inColumnOTHandlingIsVisible) {
        ColumnOTHandlingIsVisible.set(inColumnOTHandlingIsVisible);
        if (inColumnOTHandlingIsVisible)
            tvTimesheetHeaderOT.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderOT.setVisibility(View.GONE);
    }

    public void setColumnAuthorisationIsVisible(boolean inColumnAuthorisationIsVisible) {
        ColumnAuthorisationIsVisible.set(inColumnAuthorisationIsVisible);
        if (inColumnAuthorisationIsVisible)
            tvTimesheetHeaderAuthorisation.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderAuthorisation.setVisibility(View.GONE);
    }

    public void setColumnShiftLoadingsIsVisible(boolean inColumnShiftLoadingsIsVisible) {
        ColumnShiftLoadingsIsVisible.set(inColumnShiftLoadingsIsVisible);
        if (inColumnShiftLoadingsIsVisible)
            tvTimesheetHeaderLoadings.setVisibility(View.VISIBLE);
        else
            tvTimesheetHeaderLoadings.setVisibility(View.GONE);
    }

    public void setColumnAllowancesIsVisible(boolean inColumnAllowancesIsVisible) {
        ColumnAllowancesIsVisible.set(inColumnAllowancesIsVisible);
        if (inColumnAllowancesIsVisible) {
            tvTimesheetHeaderAllowances.setVisibility(View.VISIBLE);
        } else {
            tvTimesheetHeaderAllowances.setVisibility(View.GONE);
        }
    }

	/**
	 * Each column setter updates the observable flag and the header cell together, so the header
	 * stays in line with item rows bound to the same flag. GONE is used rather than INVISIBLE so
	 * that a hidden column takes up no width.
	 */
	public void setColumnRoleIsVisible(boolean VisibleOrNot) {
		ColumnRoleIsVisible.set(VisibleOrNot);
		if (VisibleOrNot) {
			tvTimesheetHeaderRole.setVisibility(View.VISIBLE);
		} else {
			tvTimesheetHeaderRole.setVisibility(View.GONE);
		}
	}

	public void setColumnPayRateIsVisible(boolean VisibleOrNot) {
		ColumnPayRateIsVisible.set(VisibleOrNot);
		if (VisibleOrNot) {
			tvTimesheetHeaderPayrate.setVisibility(View.VISIBLE);
		} else {
			tvTimesheetHeaderPayrate.setVisibility(View.GONE);
		}
	}

	public void setColumnRosterTextIsVisible(boolean VisibleOrNot) {
		ColumnRosterTextIsVisible.set(VisibleOrNot);
		if (VisibleOrNot) {
			tvTimesheetHeaderRoster.setVisibility(View.VISIBLE);
		} else {
			tvTimesheetHeaderRoster.setVisibility(View.GONE);
		}
	}

	public void setColumnRosterArrowIsVisible(boolean VisibleOrNot) {
		ColumnRosterArrowIsVisible.set(VisibleOrNot);
		if (VisibleOrNot) {
			tvTimesheetHeaderRosterArrow.setVisibility(View.VISIBLE);
		} else {
			tvTimesheetHeaderRosterArrow.setVisibility(View.GONE);
		}
	}

	public void setColumnRosterMoneyIsVisible(boolean VisibleOrNot) {
		ColumnRosterMoneyIsVisible.set(VisibleOrNot);
		if (VisibleOrNot) {
			tvTimesheetHeaderRosterMoney.setVisibility(View.VISIBLE);
		} else {
			tvTimesheetHeaderRosterMoney.setVisibility(View.GONE);
		}
	}

	public void setColumnVarianceIsVisible(boolean VisibleOrNot) {
		ColumnVarianceIsVisible.set(VisibleOrNot);
		if (VisibleOrNot) {
			tvTimesheetHeaderVariance.setVisibility(View.VISIBLE);
		} else {
			tvTimesheetHeaderVariance.setVisibility(View.GONE);
		}
	}

	public void setColumnVarianceMismatchIsVisible(boolean VisibleOrNot) {
		ColumnVarianceMismatchIsVisible.set(VisibleOrNot);
		if (VisibleOrNot) {
			tvTimesheetHeaderVarianceMismatch.setVisibility(View.VISIBLE);
		} else {
			tvTimesheetHeaderVarianceMismatch.setVisibility(View.GONE);
		}
	}

	public void setColumnVarianceCommentIsVisible(boolean VisibleOrNot) {
		ColumnVarianceCommentIsVisible.set(VisibleOrNot);
		if (VisibleOrNot) {
			tvTimesheetHeaderVarianceComment.setVisibility(View.VISIBLE);
		} else {
			tvTimesheetHeaderVarianceComment.setVisibility(View.GONE);
		}
	}

	public void setColumnLocationIsVisible(boolean VisibleOrNot) {
		ColumnLocationIsVisible.set(VisibleOrNot);
		if (VisibleOrNot) {
			tvTimesheetHeaderLocation.setVisibility(View.VISIBLE);
		} else {
			tvTimesheetHeaderLocation.setVisibility(View.GONE);
		}
	}

	public void setColumnReferenceIsVisible(boolean VisibleOrNot) {
		ColumnReferenceIsVisible.set(VisibleOrNot);
		if (VisibleOrNot) {
			tvTimesheetHeaderRPNO.setVisibility(View.VISIBLE);
		} else {
			tvTimesheetHeaderRPNO.setVisibility(View.GONE);
		}
	}

	public void cmd_Back(){

		// Clear the flag before leaving, so the next back press takes the normal onBackPressed
		// path instead of opening Home_Menu again. When the manager has changed, this goes to
		// Home_Menu rather than back to the previous screen, which may still show data for the
		// earlier manager.
		if(Session.IsManagerChanged){

			Session.IsManagerChanged = false;
			Intent intent = new Intent(getApplicationContext(), Home_Menu.class);
			startActivity(intent);

		}else {

			onBackPressed();
		}

	}

	/**
	 * Every header view, button and spinner field is null until this method runs. It must be
	 * called before Initialize or any setColumn...IsVisible setter, or those calls throw
	 * NullPointerException.
	 */
	public void BindingControls() {

		scrollViewTimesheetMain = findViewById(R.id.scrollViewTimesheetMain);
		scrollViewTimesheetButtonLayout = findViewById(R.id.horizontalScrollView3);
		cbTimesheetHeader = findViewById(R.id.cbTimesheetHeader);
		tvTimesheetHeaderStartTime = findViewById(R.id.tvTimesheetHeaderStartTime);
		tvTimesheetHeaderBreakOne = findViewById(R.id.tvTimesheetHeaderBreakOne);
		tvTimesheetHeaderBreakTwo = findViewById(R.id.tvTimesheetHeaderBreakTwo);
		tvTimesheetHeaderBreakThree = findViewById(R.id.tvTimesheetHeaderBreakThree);
		tvTimesheetHeaderBreakFour = findViewById(R.id.tvTimesheetHeaderBreakFour);
		tvTimesheetHeaderBreakFive = findViewById(R.id.tvTimesheetHeaderBreakFive);
		tvTimesheetHeaderBreakOneEnd = findViewById(R.id.tvTimesheetHeaderBreakOneEnd);
		tvTimesheetHeaderBreakTwoEnd = findViewById(R.id.tvTimesheetHeaderBreakTwoEnd);
		tvTimesheetHeaderBreakThreeEnd = findViewById(R.id.tvTimesheetHeaderBreakThreeEnd);
		tvTimesheetHeaderBreakFourEnd = findViewById(R.id.tvTimesheetHeaderBreakFourEnd);
		tvTimesheetHeaderBreakFiveEnd = findViewById(R.id.tvTimesheetHeaderBreakFiveEnd);
		tvTimesheetHeaderBreakOneTotal = findViewById(R.id.tvTimesheetHeaderBreakOneTotal);
		tvTimesheetHeaderBreakTwoTotal = findViewById(R.id.tvTimesheetHeaderBreakTwoTotal);
		tvTimesheetHeaderBreakThreeTotal = findViewById(R.id.tvTimesheetHeaderBreakThreeTotal);
		tvTimesheetHeaderBreakFourTotal = findViewById(R.id.tvTimesheetHeaderBreakFourTotal);
		tvTimesheetHeaderBreakFiveTotal = findViewById(R.id.tvTimesheetHeaderBreakFiveTotal);
		tvTimesheetHeaderBreakOneEndTotal = findViewById(R.id.tvTimesheetHeaderBreakOneEndTotal);
		tvTimesheetHeaderBreakTwoEndTotal = findViewById(R.id.tvTimesheetHeaderBreakTwoEndTotal);
		tvTimesheetHeaderBreakThreeEndTotal = findViewById(R.id.tvTimesheetHeaderBreakThreeEndTotal);
		tvTimesheetHeaderBreakFourEndTotal = findViewById(R.id.tvTimesheetHeaderBreakFourEndTotal);
		tvTimesheetHeaderBreakFiveEndTotal = findViewById(R.id.tvTimesheetHeaderBreakFiveEndTotal);
		tvTimesheetHeaderEndTime = findViewById(R.id.tvTimesheetHeaderEndTime);
		tvTimesheetHeaderType = findViewById(R.id.tvTimesheetHeaderType);
		tvTimesheetHeaderTotal = findViewById(R.id.tvTimesheetHeaderTotal);
		tvTimesheetHeaderColumnHeaderOne = findViewById(R.id.tvTimesheetHeaderColumnHeaderOne);
		tvTimesheetHeaderColumnHeaderTwo = findViewById(R.id.tvTimesheetHeaderColumnHeaderTwo);
		tvTimesheetHeaderColumnHeaderThree = findViewById(R.id.tvTimesheetHeaderColumnHeaderThree);
		tvTimesheetHeaderColumnHeaderFour = findViewById(R.id.tvTimesheetHeaderColumnHeaderFour);
		tvTimesheetHeaderColumnHeaderFive = findViewById(R.id.tvTimesheetHeaderColumnHeaderFive);
		tvTimesheetHeaderColumnHeaderSIx = findViewById(R.id.tvTimesheetHeaderColumnHeaderSIx);
		tvTimesheetHeaderColumnHeaderSeven = findViewById(R.id.tvTimesheetHeaderColumnHeaderSeven);
		tvTimesheetHeaderColumnHeaderEight = findViewById(R.id.tvTimesheetHeaderColumnHeaderEight);
		tvTimesheetHeaderColumnHeaderNine = findViewById(R.id.tvTimesheetHeaderColumnHeaderNine);

		tvTimesheetHeaderAllowances = findViewById(R.id.tvTimesheetHeaderAllowances);
		tvTimesheetHeaderLoadings = findViewById(R.id.tvTimesheetHeaderLoadings);
		tvTimesheetHeaderPayrate = findViewById(R.id.tvTimesheetHeaderPayrate);
		tvTimesheetHeaderRole = findViewById(R.id.tvTimesheetHeaderRole);
		tvTimesheetHeaderOT = findViewById(R.id.tvTimesheetHeaderOT);
		tvTimesheetHeaderAuthorisation = findViewById(R.id.tvTimesheetHeaderAuthorisation);
		tvTimesheetHeaderRPNO = findViewById(R.id.tvTimesheetHeaderRPNO);
		tvTimesheetHeaderRoster = findViewById(R.id.tvTimesheetHeaderRoster);
		tvTimesheetHeaderRosterArrow = findViewById(R.id.tvTimesheetHeaderRosterArrow);
		tvTimesheetHeaderRosterMoney = findViewById(R.id.tvTimesheetHeaderRosterMoney);
		tvTimesheetHeaderVariance = findViewById(R.id.tvTimesheetHeaderVariance);
		tvTimesheetHeaderVarianceComment = findViewById(R.id.tvTimesheetHeaderVarianceComment);
		tvTimesheetHeaderVarianceMismatch = findViewById(R.id.tvTimesheetHeaderVarianceMismatch);
		tvTimesheetHeaderLocation = findViewById(R.id.tvTimesheetHeaderLocation);

		tvTimeSheetDatePickerDate = findViewById(R.id.tvTimeSheetDatePickerDate);
		tvHasNoTimeSheetItem = findViewById(R.id.tvHasNoTimeSheetItem);

		//Button
		btnTimesheetSave = findViewById(R.id.btnTimesheetSave);
		btnTimesheetCancel = findViewById(R.id.btnTimesheetCancel);
		btnTimesheetSubmit = findViewById(R.id.btnTimesheetSubmit);
		btnTimesheetApprove = findViewById(R.id.btnTimesheetApprove);
		btnTimesheetReview = findViewById(R.id.btnTimesheetReview);
		btnTimesheetOptions = findViewById(R.id.btnTimesheetOptions);
		btnTimesheetDelete = findViewById(R.id.btnTimesheetDelete);
		imBtnTimeSheetBack = findViewById(R.id.imBtnTimeSheetBack);
		imBtnTimeSheetBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				cmd_Back();

			}
		});

		scrollViewTimesheetItemDetail = findViewById(R.id.scrollViewTimesheetItemDetail);
		lLayouttimeSheetDatePicker = findViewById(R.id.lLayouttimeSheetDatePicker);
		lLayouttimeSheetDatePicker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// A new picker is built on every tap, so it always opens with the current saved
				// date selected.
				CommonDatePicker picker = new CommonDatePicker(Timesheet.this, 0);

				// The selectable years run from 30 years before to 30 years after the current
				// year. For example, in 2024 that is 1994 to 2054.
				picker.setRange(DateTime.now().getYear() - 30, DateTime.now().getYear() + 30);

				// The saved viewing end date is preselected when there is one, otherwise today.
				// Each part of today is read with its own DateTime.now() call, so just after
				// midnight the three values can come from different days.
				if(Session.NavigationDetails.dtViewingEndDefault != null){

					picker.setSelectedItem(
							Session.NavigationDetails.dtViewingEndDefault.getYear(),
							Session.NavigationDetails.dtViewingEndDefault.getMonthOfYear(),
							Session.NavigationDetails.dtViewingEndDefault.getDayOfMonth());

				}else{

					picker.setSelectedItem(
							DateTime.now().getYear(),
							DateTime.now().getMonthOfYear(),
							DateTime.now().getDayOfMonth());
				}

				picker.setOnDatePickListener(new CommonDatePicker.OnYearMonthDayPickListener() {
					@Override
					public void onDatePicked(String year, String month, String day) {

						// The date is built from new DateTime(), so it keeps the current time of
						// day and time zone. The day is set last on purpose. Setting the year and
						// month first can clamp the day, for example 31 January with the month set
						// to February gives 28 or 29 February, and the picked day then overwrites
						// the clamped value. Integer.parseInt throws NumberFormatException if the
						// picker returns text that is not a number.
						Common.SetClosestViewingDates(
								new DateTime().withYear(Integer.parseInt(year)).withMonthOfYear(Integer.parseInt(month)).withDayOfMonth(Integer.parseInt(day)),
								Session.ViewingPeriodClone0);

						// Reload only after SetClosestViewingDates has updated the viewing period,
						// so the refresh reads the new dates.
						RefreshOrder(REFRESH_ORDER.INITLAISE);

					}
				});

				DisplayMetrics dm = ScreenUtils.displayMetrics(Timesheet.this);
				int width = dm.widthPixels;
				int height = dm.heightPixels;

				// The picker is resized only in landscape, to a width equal to the screen height
				// and half that as its height. For example, a 1920x1080 screen gives a 1080x540
				// picker. In portrait the picker keeps its default size.
				if (width > height) {
					picker.setSize(height, height / 2);
				}

				picker.show();


			}
		});

		// The header check box checks or clears every selectable row at once.
		cbTimesheetHeader.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean checkedOrNot) {

				// This listener can fire before the adapter has been created, so a check at that
				// point has no effect on any rows.
				if (timesheetItemAdapter == null)
					return;

				// Checking the header box marks selectable rows as selected, and clearing it
				// unmarks them. Rows are changed in place on the adapter's items.
				if(checkedOrNot){
					// is Checked..

					if (timesheetItemAdapter.getCount() > 0)
						for (int index = 0; index < timesheetItemAdapter.getCount(); index++) {
							// Only rows with canSelect are changed. Rows that cannot be selected
							// keep their current isSelected value whether the header box is
							// checked or cleared.
							if (timesheetItemAdapter.getItem(index).canSelect) {
								timesheetItemAdapter.getItem(index).isSelected = true;
							}
						}

				}else{

					if (timesheetItemAdapter.getCount() > 0)
						for (int index = 0; index < timesheetItemAdapter.getCount(); index++) {
							if (timesheetItemAdapter.getItem(index).canSelect) {
								timesheetItemAdapter.getItem(index).isSelected = false;
							}
						}
				}

				// The adapter is told about the change once, after the loop, so the list redraws a
				// single time instead of once per row.
				timesheetItemAdapter.notifyDataSetChanged();

			}
		});

		spTimesheetWorkTypeItemsSource = findViewById(R.id.spTimesheetWorkTypeItemsSource);
		spTimesheetBreakDurationItemsSource = findViewById(R.id.spTimesheetBreakDurationItemsSource);

		spTimesheetLocationItemsSource = findViewById(R.id.spTimesheetLocationItemsSource);
		spTimesheetPayrRateItemsSource = findViewById(R.id.spTimesheetPayrRateItemsSource);
		spTimesheetRoleItemsSource = findViewById(R.id.spTimesheetRoleItemsSource);
		spTimesheetOTItemsSource = findViewById(R.id.spTimesheetOTItemsSource);
		spTimesheetPackageNoItemsSource = findViewById(R.id.spTimesheetPackageNoItemsSource);
		spTimesheetDayItemsSource = findViewById(R.id.spTimesheetDayItemsSource);


	}


	public void Initialize() {

		// The first load uses the same INITLAISE path as choosing a new date, so both start from
		// the same state.
		RefreshOrder(REFRESH_ORDER.INITLAISE);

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

    /**
     * Recomputes every column flag from the current rows. When the adapter is missing or has no
     * rows, it reads TimesheetItemsItemsSource. Otherwise it reads timesheetItemAdapter.objects.
     * Both branches apply the same rules, so a change to one branch has to be copied to the other.
     */
    public void SetColumnVisibility() {
        // Set to 1 when any row is in units mode with a summary status of "0". It then seeds
        // columns 1 to 9 from the headers and changes which rows may add to them.
        int i = 0;

        if (timesheetItemAdapter == null || timesheetItemAdapter.getCount() <= 0) {

            // BreakCount is reset before the scan so it ends up as the largest breakCount of the
            // current rows, not of an earlier call. If the source is null, it stays 0 while every
            // other flag keeps its earlier value.
            setBreakCount(0);

            if (TimesheetItemsItemsSource == null)
                return;

            try {
                for (TimesheetItem ti : TimesheetItemsItemsSource) {
                    // String.valueOf lets the status compare the same way whatever its primitive
                    // or boxed type is. A status that prints as "0" is the only one that matches.
                    if (ti.isUnitsMode && String.valueOf(ti.transactionSummaryStatus).equals("0"))
                        i = 1;

                    if (BreakCount < ti.breakCount)
                        setBreakCount(ti.breakCount);
                }
            } catch (Exception ex) {
                // If a row throws here, the rest of the scan is skipped. In that case i and
                // BreakCount reflect only the rows before the failure.
                ex.printStackTrace();
            }

            // Check if we need to show the authorisation column. Initially FALSE only change to TRUE
            ColumnStatusDateIsVisible.set(true);
            // Fixed columns are always shown. The data-driven columns below start hidden, and the
            // row loop can only turn them on.
            setColumnStatusDateIsVisible(true);
            ColumnStartTimeIsVisible.set(true);
            setColumnStartTimeIsVisible(true);
            ColumnEndTimeIsVisible.set(true);
            setColumnEndTimeIsVisible(true);
            ColumnWorkTypeIsVisible.set(true);
            setColumnWorkTypeIsVisible(true);
            ColumnOTHandlingIsVisible.set(false);
            setColumnOTHandlingIsVisible(false);
            ColumnAuthorisationIsVisible.set(false);
            setColumnAuthorisationIsVisible(false);
            ColumnShiftLoadingsIsVisible.set(false);
            setColumnShiftLoadingsIsVisible(false);
            ColumnRosterMoneyIsVisible.set(false);
            setColumnRosterMoneyIsVisible(false);
            ColumnRosterArrowIsVisible.set(false);
            setColumnRosterArrowIsVisible(false);
            ColumnVarianceMismatchIsVisible.set(false);
            setColumnVarianceMismatchIsVisible(false);
            ColumnVarianceCommentIsVisible.set(false);
            setColumnVarianceCommentIsVisible(false);

            // ---> Calculate the column header visibilities

            ColumnIsVisible1.set((i != 0) && (Session.ColumnHeaders[0]._strColAbbreviation.length() > 0));
            setColumnIsVisible1(ColumnIsVisible1.get());
            ColumnIsVisible2.set((i != 0) && (Session.ColumnHeaders[1]._strColAbbreviation.length() > 0));
            setColumnIsVisible2(ColumnIsVisible2.get());
            ColumnIsVisible3.set((i != 0) && (Session.ColumnHeaders[2]._strColAbbreviation.length() > 0));
            setColumnIsVisible3(ColumnIsVisible3.get());
            ColumnIsVisible4.set((i != 0) && (Session.ColumnHeaders[3]._strColAbbreviation.length() > 0));
            setColumnIsVisible4(ColumnIsVisible4.get());
            ColumnIsVisible5.set((i != 0) && (Session.ColumnHeaders[4]._strColAbbreviation.length() > 0));
            setColumnIsVisible5(ColumnIsVisible5.get());
            ColumnIsVisible6.set((i != 0) && (Session.ColumnHeaders[5]._strColAbbreviation.length() > 0));
            setColumnIsVisible6(ColumnIsVisible6.get());
            ColumnIsVisible7.set((i != 0) && (Session.ColumnHeaders[6]._strColAbbreviation.length() > 0));
            setColumnIsVisible7(ColumnIsVisible7.get());
            ColumnIsVisible8.set((i != 0) && (Session.ColumnHeaders[7]._strColAbbreviation.length() > 0));
            setColumnIsVisible8(ColumnIsVisible8.get());
            ColumnIsVisible9.set((i != 0) && (Session.ColumnHeaders[8]._strColAbbreviation.length() > 0));
            setColumnIsVisible9(ColumnIsVisible9.get());

            // Allowances, role and pay rate start visible while modifying, so they can be edited
            // even when no row has a value. Allowances also start visible in units mode.
            ColumnAllowancesIsVisible.set((IsModifying.get()) || (i != 0));
            setColumnAllowancesIsVisible((IsModifying.get()) || (i != 0));
            ColumnRoleIsVisible.set(IsModifying.get());
            setColumnRoleIsVisible(IsModifying.get());
            ColumnPayRateIsVisible.set(IsModifying.get());
            setColumnPayRateIsVisible(IsModifying.get());
            // The reference column needs the "-ETR-" customer switch in addition to edit mode.
            ColumnReferenceIsVisible.set(IsModifying.get() && (Session.NavigationDetails.strCustomerSwitches.contains("-ETR-")));
            setColumnReferenceIsVisible(IsModifying.get() && (Session.NavigationDetails.strCustomerSwitches.contains("-ETR-")));
            ColumnRosterTextIsVisible.set(true);
            setColumnRosterTextIsVisible(true);
            ColumnVarianceIsVisible.set(ManagerSwitches.contains("-TRV-"));
            setColumnVarianceIsVisible(ManagerSwitches.contains("-TRV-"));
            // Location is shown while modifying, for multiple locations, or when the manager
            // switch "-ESL-" is set.
            ColumnLocationIsVisible.set((IsModifying.get())||(_bHasMultipleLocations || (ManagerSwitches.contains("-ESL-"))));
            setColumnLocationIsVisible((IsModifying.get())||(_bHasMultipleLocations || (ManagerSwitches.contains("-ESL-"))));

            // Each "if not yet visible" guard makes a flag sticky. After any row turns it on,
            // later rows cannot turn it off. Example: rows with shift abbreviations "", "N" and ""
            // leave shift loadings visible.
            try {
                for (TimesheetItem ti : TimesheetItemsItemsSource) {

                    if (!ColumnAuthorisationIsVisible.get()) {
                        // Shown if any row needs approval or already carries an authorisation
                        // reason.
                        ColumnAuthorisationIsVisible.set((ti.timeCategoryApprovalLevel > 0) || (ti.transAuthorisationReason.length() > 0));
                        setColumnAuthorisationIsVisible((ti.timeCategoryApprovalLevel > 0) || (ti.transAuthorisationReason.length() > 0));
                    }

                    if (!ColumnOTHandlingIsVisible.get()) {
                        ColumnOTHandlingIsVisible.set((ti.timeCategorySwitches.contains("-OTP-")));
                        setColumnOTHandlingIsVisible((ti.timeCategorySwitches.contains("-OTP-")));
                    }

                    // Outside units mode every row counts. In units mode, rows with summary status
                    // "0" are skipped because the header seeding above already covers them.
                    if ((i == 0) || (!String.valueOf(ti.transactionSummaryStatus).equals("0"))) {
                        if (!ColumnIsVisible1.get()) {
                            // compareTo ignores scale, so 0.00 counts as zero and 0.25 turns the
                            // column on. A null duration throws and ends the scan.
                            ColumnIsVisible1.set(ti.timeCat1Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible1(ColumnIsVisible1.get());
                        }
                        if (!ColumnIsVisible2.get()) {
                            ColumnIsVisible2.set((ti.timeCat2Duration.compareTo(BigDecimal.valueOf(0)) != 0));
                            setColumnIsVisible2(ColumnIsVisible2.get());
                        }
                        if (!ColumnIsVisible3.get()) {
                            ColumnIsVisible3.set(ti.timeCat3Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible3(ColumnIsVisible3.get());
                        }
                        if (!ColumnIsVisible4.get()) {
                            ColumnIsVisible4.set(ti.timeCat4Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible4(ColumnIsVisible4.get());
                        }
                        if (!ColumnIsVisible5.get()) {
                            ColumnIsVisible5.set(ti.timeCat5Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible5(ColumnIsVisible5.get());
                        }
                        if (!ColumnIsVisible6.get()) {
                            ColumnIsVisible6.set(ti.timeCat6Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible6(ColumnIsVisible6.get());
                        }
                        if (!ColumnIsVisible7.get()) {
                            ColumnIsVisible7.set(ti.timeCat7Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible7(ColumnIsVisible7.get());
                        }
                        if (!ColumnIsVisible8.get()) {
                            ColumnIsVisible8.set(ti.timeCat8Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible8(ColumnIsVisible8.get());
                        }
                        if (!ColumnIsVisible9.get()) {
                            ColumnIsVisible9.set(ti.timeCat9Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible9(ColumnIsVisible9.get());
                        }
                    }

                    // The header's own visibility flag is applied on every row. A column hidden in
                    // the header stays off even if a row has a nonzero duration.
                    ColumnIsVisible1.set(ColumnIsVisible1.get() && Session.ColumnHeaders[0]._bIsVisible);
                    setColumnIsVisible1(ColumnIsVisible1.get());
                    ColumnIsVisible2.set(ColumnIsVisible2.get() && Session.ColumnHeaders[1]._bIsVisible);
                    setColumnIsVisible2(ColumnIsVisible2.get());
                    ColumnIsVisible3.set(ColumnIsVisible3.get() && Session.ColumnHeaders[2]._bIsVisible);
                    setColumnIsVisible3(ColumnIsVisible3.get());
                    ColumnIsVisible4.set(ColumnIsVisible4.get() && Session.ColumnHeaders[3]._bIsVisible);
                    setColumnIsVisible4(ColumnIsVisible4.get());
                    ColumnIsVisible5.set(ColumnIsVisible5.get() && Session.ColumnHeaders[4]._bIsVisible);
                    setColumnIsVisible5(ColumnIsVisible5.get());
                    ColumnIsVisible6.set(ColumnIsVisible6.get() && Session.ColumnHeaders[5]._bIsVisible);
                    setColumnIsVisible6(ColumnIsVisible6.get());
                    ColumnIsVisible7.set(ColumnIsVisible7.get() && Session.ColumnHeaders[6]._bIsVisible);
                    setColumnIsVisible7(ColumnIsVisible7.get());
                    ColumnIsVisible8.set(ColumnIsVisible8.get() && Session.ColumnHeaders[7]._bIsVisible);
                    setColumnIsVisible8(ColumnIsVisible8.get());
                    ColumnIsVisible9.set(ColumnIsVisible9.get() && Session.ColumnHeaders[8]._bIsVisible);
                    setColumnIsVisible9(ColumnIsVisible9.get());

                    // The break combo appears only while modifying, for a time-mode row with no
                    // breaks, when the first header's abbreviation is "brk" in any case.
                    ti.columnBreakComboIsVisible = IsModifying.get() && !ti.isUnitsMode && (ti.breakCount <= 0) && (Session.ColumnHeaders[0]._strColAbbreviation.toLowerCase().equals("brk"));
                    // This runs after the header mask, so column 1 is shown for this row even when
                    // header 0 is hidden. Only the observable is changed. The next row's mask can
                    // clear it again.
                    if (ti.columnBreakComboIsVisible)
                        ColumnIsVisible1.set(true);

                    if (!ColumnShiftLoadingsIsVisible.get()) {
                        // Trim makes a whitespace-only abbreviation count as none.
                        ColumnShiftLoadingsIsVisible.set((ti.shiftAbbreviation.trim().length() > 0));
                        setColumnShiftLoadingsIsVisible((ti.shiftAbbreviation.trim().length() > 0));
                    }
                    if (!ColumnAllowancesIsVisible.get()) {
                        ColumnAllowancesIsVisible.set((ti.timeCategoryAllowances.length() > 0));
                        setColumnAllowancesIsVisible((ti.timeCategoryAllowances.length() > 0));
                    }
                    if (!ColumnRoleIsVisible.get()) {
                        // "N/A" counts as no role, the same as an empty name.
                        ColumnRoleIsVisible.set((!ti.roleName.equals("N/A")) && (ti.roleName.length() > 0));
                        setColumnRoleIsVisible((!ti.roleName.equals("N/A")) && (ti.roleName.length() > 0));
                    }
                    if (!ColumnPayRateIsVisible.get()) {
                        ColumnPayRateIsVisible.set((ti.payRateName.length() > 0));
                        setColumnPayRateIsVisible((ti.payRateName.length() > 0));
                    }
                    if (!ColumnReferenceIsVisible.get()) {
                        // The explicit null check means a row without a reference does not throw.
                        // The other text fields here are dereferenced directly, so a null in one
                        // of them ends the scan.
                        ColumnReferenceIsVisible.set(Session.NavigationDetails.strCustomerSwitches.contains("-ETR-") && (ti.transactionReference != null) && (ti.transactionReference.length() > 0));
                        setColumnReferenceIsVisible(Session.NavigationDetails.strCustomerSwitches.contains("-ETR-") && (ti.transactionReference != null) && (ti.transactionReference.length() > 0));
                    }
                    if (!ColumnRosterArrowIsVisible.get()) {

                        ColumnRosterArrowIsVisible.set((ti.rosterShiftSwapText.length() > 0));
                        setColumnRosterArrowIsVisible((ti.rosterShiftSwapText.length() > 0));
                    }
                    if (!ColumnRosterMoneyIsVisible.get()) {
                        ColumnRosterMoneyIsVisible.set((ti.hasRosterAllowances));
                        setColumnRosterMoneyIsVisible((ti.hasRosterAllowances));
                    }
                    if (!ColumnVarianceMismatchIsVisible.get()) {
                        ColumnVarianceMismatchIsVisible.set((ti.payRatesMismatchText.length() > 0));
                        setColumnVarianceMismatchIsVisible((ti.payRatesMismatchText.length() > 0));
                    }
                    if (!ColumnVarianceCommentIsVisible.get()) {
                        ColumnVarianceCommentIsVisible.set((ti.rosterDetailComments.length() > 0));
                        setColumnVarianceCommentIsVisible((ti.rosterDetailComments.length() > 0));
                    }

                    // record on the item which optional columns are visible
                    ti.columnVisibility = "";
                    if (ColumnAllowancesIsVisible.get())
                        ti.columnVisibility += "-Allowance-";
                    if (ColumnRoleIsVisible.get())
                        ti.columnVisibility += "-Role-";
                    if (ColumnPayRateIsVisible.get())
                        ti.columnVisibility += "-Payrate-";
                    if (ColumnReferenceIsVisible.get())
                        ti.columnVisibility += "-Reference-";
                    if (ColumnAuthorisationIsVisible.get())
                        ti.columnVisibility += "-Authorisation-";
                    if (ColumnOTHandlingIsVisible.get())
                        ti.columnVisibility += "-OTHandling-";
                    if (ColumnShiftLoadingsIsVisible.get())
                        ti.columnVisibility += "-ShiftLoadings-";
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else {

            setBreakCount(0);

            // Returns with BreakCount already 0 and every other flag left as it was.
            if (timesheetItemAdapter.objects == null)
                return;

            try {
                for (TimesheetItem ti : timesheetItemAdapter.objects) {
                    if (ti.isUnitsMode && String.valueOf(ti.transactionSummaryStatus).equals("0"))
                        i = 1;

                    if (BreakCount < ti.breakCount)
                        setBreakCount(ti.breakCount);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Check if we need to show the authorisation column. Initially FALSE only change to TRUE

            ColumnStatusDateIsVisible.set(true);
            setColumnStatusDateIsVisible(true);
            ColumnStartTimeIsVisible.set(true);
            setColumnStartTimeIsVisible(true);
            ColumnEndTimeIsVisible.set(true);
            setColumnEndTimeIsVisible(true);
            ColumnWorkTypeIsVisible.set(true);
            setColumnWorkTypeIsVisible(true);
            ColumnOTHandlingIsVisible.set(false);
            setColumnOTHandlingIsVisible(false);
            ColumnAuthorisationIsVisible.set(false);
            setColumnAuthorisationIsVisible(false);
            ColumnShiftLoadingsIsVisible.set(false);
            setColumnShiftLoadingsIsVisible(false);
            ColumnRosterMoneyIsVisible.set(false);
            setColumnRosterMoneyIsVisible(false);
            ColumnRosterArrowIsVisible.set(false);
            setColumnRosterArrowIsVisible(false);
            ColumnVarianceMismatchIsVisible.set(false);
            setColumnVarianceMismatchIsVisible(false);
            ColumnVarianceCommentIsVisible.set(false);
            setColumnVarianceCommentIsVisible(false);

            // ---> Calculate the column header visibilities

            ColumnIsVisible1.set((i != 0) && (Session.ColumnHeaders[0]._strColAbbreviation.length() > 0));
            setColumnIsVisible1(ColumnIsVisible1.get());
            ColumnIsVisible2.set((i != 0) && (Session.ColumnHeaders[1]._strColAbbreviation.length() > 0));
            setColumnIsVisible2(ColumnIsVisible2.get());
            ColumnIsVisible3.set((i != 0) && (Session.ColumnHeaders[2]._strColAbbreviation.length() > 0));
            setColumnIsVisible3(ColumnIsVisible3.get());
            ColumnIsVisible4.set((i != 0) && (Session.ColumnHeaders[3]._strColAbbreviation.length() > 0));
            setColumnIsVisible4(ColumnIsVisible4.get());
            ColumnIsVisible5.set((i != 0) && (Session.ColumnHeaders[4]._strColAbbreviation.length() > 0));
            setColumnIsVisible5(ColumnIsVisible5.get());
            ColumnIsVisible6.set((i != 0) && (Session.ColumnHeaders[5]._strColAbbreviation.length() > 0));
            setColumnIsVisible6(ColumnIsVisible6.get());
            ColumnIsVisible7.set((i != 0) && (Session.ColumnHeaders[6]._strColAbbreviation.length() > 0));
            setColumnIsVisible7(ColumnIsVisible7.get());
            ColumnIsVisible8.set((i != 0) && (Session.ColumnHeaders[7]._strColAbbreviation.length() > 0));
            setColumnIsVisible8(ColumnIsVisible8.get());
            ColumnIsVisible9.set((i != 0) && (Session.ColumnHeaders[8]._strColAbbreviation.length() > 0));
            setColumnIsVisible9(ColumnIsVisible9.get());

            ColumnAllowancesIsVisible.set((IsModifying.get()) || (i != 0));
            setColumnAllowancesIsVisible((IsModifying.get()) || (i != 0));
            ColumnRoleIsVisible.set(IsModifying.get());
            setColumnRoleIsVisible(IsModifying.get());
            ColumnPayRateIsVisible.set(IsModifying.get());
            setColumnPayRateIsVisible(IsModifying.get());
            ColumnReferenceIsVisible.set(IsModifying.get() && (Session.NavigationDetails.strCustomerSwitches.contains("-ETR-")));
            setColumnReferenceIsVisible(IsModifying.get() && (Session.NavigationDetails.strCustomerSwitches.contains("-ETR-")));
            ColumnRosterTextIsVisible.set(true);
            setColumnRosterTextIsVisible(true);
            ColumnVarianceIsVisible.set(ManagerSwitches.contains("-TRV-"));
            setColumnVarianceIsVisible(ManagerSwitches.contains("-TRV-"));
            ColumnLocationIsVisible.set((IsModifying.get())||(_bHasMultipleLocations || (ManagerSwitches.contains("-ESL-"))));
            setColumnLocationIsVisible((IsModifying.get())||(_bHasMultipleLocations || (ManagerSwitches.contains("-ESL-"))));
            // The always-shown-when-editing authorisation flag comes from the "-TRAS-" customer
            // switch. It is only set in this branch, when the adapter has rows.
            ColumnAuthorisationgAlwaysShownWhenEditting.set(Session.NavigationDetails.strCustomerSwitches.contains("-TRAS-"));

            try {
                // Same per-row rules as the branch above, applied to the adapter's rows.
                for (TimesheetItem ti : timesheetItemAdapter.objects) {

                    if (!ColumnAuthorisationIsVisible.get()) {
                        ColumnAuthorisationIsVisible.set((ti.timeCategoryApprovalLevel > 0) || (ti.transAuthorisationReason.length() > 0));
                        setColumnAuthorisationIsVisible((ti.timeCategoryApprovalLevel > 0) || (ti.transAuthorisationReason.length() > 0));
                    }

                    if (!ColumnOTHandlingIsVisible.get()) {
                        ColumnOTHandlingIsVisible.set((ti.timeCategorySwitches.contains("-OTP-")));
                        setColumnOTHandlingIsVisible((ti.timeCategorySwitches.contains("-OTP-")));
                    }

                    if ((i == 0) || (!String.valueOf(ti.transactionSummaryStatus).equals("0"))) {
                        if (!ColumnIsVisible1.get()) {
                            ColumnIsVisible1.set(ti.timeCat1Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible1(ColumnIsVisible1.get());
                        }
                        if (!ColumnIsVisible2.get()) {
                            ColumnIsVisible2.set((ti.timeCat2Duration.compareTo(BigDecimal.valueOf(0)) != 0));
                            setColumnIsVisible2(ColumnIsVisible2.get());
                        }
                        if (!ColumnIsVisible3.get()) {
                            ColumnIsVisible3.set(ti.timeCat3Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible3(ColumnIsVisible3.get());
                        }
                        if (!ColumnIsVisible4.get()) {
                            ColumnIsVisible4.set(ti.timeCat4Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible4(ColumnIsVisible4.get());
                        }
                        if (!ColumnIsVisible5.get()) {
                            ColumnIsVisible5.set(ti.timeCat5Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible5(ColumnIsVisible5.get());
                        }
                        if (!ColumnIsVisible6.get()) {
                            ColumnIsVisible6.set(ti.timeCat6Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible6(ColumnIsVisible6.get());
                        }
                        if (!ColumnIsVisible7.get()) {
                            ColumnIsVisible7.set(ti.timeCat7Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible7(ColumnIsVisible7.get());
                        }
                        if (!ColumnIsVisible8.get()) {
                            ColumnIsVisible8.set(ti.timeCat8Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible8(ColumnIsVisible8.get());
                        }
                        if (!ColumnIsVisible9.get()) {
                            ColumnIsVisible9.set(ti.timeCat9Duration.compareTo(BigDecimal.valueOf(0)) != 0);
                            setColumnIsVisible9(ColumnIsVisible9.get());
                        }
                    }

                    ColumnIsVisible1.set(ColumnIsVisible1.get() && Session.ColumnHeaders[0]._bIsVisible);
                    setColumnIsVisible1(ColumnIsVisible1.get());
                    ColumnIsVisible2.set(ColumnIsVisible2.get() && Session.ColumnHeaders[1]._bIsVisible);
                    setColumnIsVisible2(ColumnIsVisible2.get());
                    ColumnIsVisible3.set(ColumnIsVisible3.get() && Session.ColumnHeaders[2]._bIsVisible);
                    setColumnIsVisible3(ColumnIsVisible3.get());
                    ColumnIsVisible4.set(ColumnIsVisible4.get() && Session.ColumnHeaders[3]._bIsVisible);
                    setColumnIsVisible4(ColumnIsVisible4.get());
                    ColumnIsVisible5.set(ColumnIsVisible5.get() && Session.ColumnHeaders[4]._bIsVisible);
                    setColumnIsVisible5(ColumnIsVisible5.get());
                    ColumnIsVisible6.set(ColumnIsVisible6.get() && Session.ColumnHeaders[5]._bIsVisible);
                    setColumnIsVisible6(ColumnIsVisible6.get());
                    ColumnIsVisible7.set(ColumnIsVisible7.get() && Session.ColumnHeaders[6]._bIsVisible);
                    setColumnIsVisible7(ColumnIsVisible7.get());
                    ColumnIsVisible8.set(ColumnIsVisible8.get() && Session.ColumnHeaders[7]._bIsVisible);
                    setColumnIsVisible8(ColumnIsVisible8.get());
                    ColumnIsVisible9.set(ColumnIsVisible9.get() && Session.ColumnHeaders[8]._bIsVisible);
                    setColumnIsVisible9(ColumnIsVisible9.get());

                    // Same break combo rule as above. Column 1 is forced on after the header mask,
                    // and only the observable is changed.
                    ti.columnBreakComboIsVisible = IsModifying.get() && !ti.isUnitsMode && (ti.breakCount <= 0) && (Session.ColumnHeaders[0]._strColAbbreviation.toLowerCase().equals("brk"));
                    if (ti.columnBreakComboIsVisible)
                        ColumnIsVisible1.set(true);

                    if (!ColumnShiftLoadingsIsVisible.get()) {
                        ColumnShiftLoadingsIsVisible.set((ti.shiftAbbreviation.trim().length() > 0));
                        setColumnShiftLoadingsIsVisible((ti.shiftAbbreviation.trim().length() > 0));
                    }
                    if (!ColumnAllowancesIsVisible.get()) {
                        ColumnAllowancesIsVisible.set((ti.timeCategoryAllowances.length() > 0));
                        setColumnAllowancesIsVisible((ti.timeCategoryAllowances.length() > 0));
                    }
                    if (!ColumnRoleIsVisible.get()) {
                        ColumnRoleIsVisible.set((!ti.roleName.equals("N/A")) && (ti.roleName.length() > 0));
                        setColumnRoleIsVisible((!ti.roleName.equals("N/A")) && (ti.roleName.length() > 0));
                    }
                    if (!ColumnPayRateIsVisible.get()) {
                        ColumnPayRateIsVisible.set((ti.payRateName.length() > 0));
                        setColumnPayRateIsVisible((ti.payRateName.length() > 0));
                    }
                    if (!ColumnReferenceIsVisible.get()) {
                        ColumnReferenceIsVisible.set(Session.NavigationDetails.strCustomerSwitches.contains("-ETR-") && (ti.transactionReference != null) && (ti.transactionReference.length() > 0));
                        setColumnReferenceIsVisible(Session.NavigationDetails.strCustomerSwitches.contains("-ETR-") && (ti.transactionReference != null) && (ti.transactionReference.length() > 0));
                    }
                    if (!ColumnRosterArrowIsVisible.get()) {

                        ColumnRosterArrowIsVisible.set((ti.rosterShiftSwapText.length() > 0));
                        setColumnRosterArrowIsVisible((ti.rosterShiftSwapText.length() > 0));
                    }
                    if (!ColumnRosterMoneyIsVisible.get()) {
                        ColumnRosterMoneyIsVisible.set((ti.hasRosterAllowances));
                        setColumnRosterMoneyIsVisible((ti.hasRosterAllowances));
                    }
                    if (!ColumnVarianceMismatchIsVisible.get()) {
                        ColumnVarianceMismatchIsVisible.set((ti.payRatesMismatchText.length() > 0));
                        setColumnVarianceMismatchIsVisible((ti.payRatesMismatchText.length() > 0));
                    }
                    if (!ColumnVarianceCommentIsVisible.get()) {
                        ColumnVarianceCommentIsVisible.set((ti.rosterDetailComments.length() > 0));
                        setColumnVarianceCommentIsVisible((ti.rosterDetailComments.length() > 0));
                    }

                    // record on the item which optional columns are visible
                    ti.columnVisibility = "";
                    if (ColumnAllowancesIsVisible.get())
                        ti.columnVisibility += "-Allowance-";
                    if (ColumnRoleIsVisible.get())
                        ti.columnVisibility += "-Role-";
                    if (ColumnPayRateIsVisible.get())
                        ti.columnVisibility += "-Payrate-";
                    if (ColumnReferenceIsVisible.get())
                        ti.columnVisibility += "-Reference-";
                    if (ColumnAuthorisationIsVisible.get())
                        ti.columnVisibility += "-Authorisation-";
                    if (ColumnOTHandlingIsVisible.get())
                        ti.columnVisibility += "-OTHandling-";
                    if (ColumnShiftLoadingsIsVisible.get())
                        ti.columnVisibility += "-ShiftLoadings-";
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        EmployeeUniqueID.equals(new UUID(0, 0));
    }

    private void CalculateRosterVariance()
    {
        // Two paths with the same arithmetic. When the adapter holds rows, its list is used and a
        // new summary item is built. Otherwise TimesheetItemsItemsSource is used and its existing
        // "T" row is overwritten. Changes to one path must be mirrored in the other.
        if (timesheetItemAdapter != null && timesheetItemAdapter.objects.size() > 0) {
            // Roster IDs already counted, each followed by ";"
            String TimeSheetHeaderUniqueID = "";
            // The all-zero UUID is a "no previous roster" marker. A roster row never matches it,
            // so the first roster row always takes the new-shift branch.
            UUID LastTimeSheetHeaderUniqueID = new UUID((long) 0, (long) 0);
            BigDecimal LastRosterDuration = BigDecimal.valueOf(0);
            BigDecimal LastTimeCategoryTotalDuration = BigDecimal.valueOf(0);
            BigDecimal TotalRosterDuration = BigDecimal.valueOf(0);
            // Index 0 holds the overall duration and indexes 1 to 9 hold the nine time categories.
            BigDecimal[] TimeCategoryTotalCollection = new BigDecimal[11];
            for (int bdi = 0; bdi < 11; bdi++) {
                TimeCategoryTotalCollection[bdi] = BigDecimal.valueOf(0);
            }
            TimesheetItem lastRow = null;
            for (TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
                // "T" rows are totals and are left out, so the total is never added to itself.
                if (!timesheetItem.rowType.equals("T")) {
                    TimeCategoryTotalCollection[0] = TimeCategoryTotalCollection[0].add(timesheetItem.timeCategoryTotalDuration);
                    TimeCategoryTotalCollection[1] = TimeCategoryTotalCollection[1].add(timesheetItem.timeCat1Duration);
                    TimeCategoryTotalCollection[2] = TimeCategoryTotalCollection[2].add(timesheetItem.timeCat2Duration);
                    TimeCategoryTotalCollection[3] = TimeCategoryTotalCollection[3].add(timesheetItem.timeCat3Duration);
                    TimeCategoryTotalCollection[4] = TimeCategoryTotalCollection[4].add(timesheetItem.timeCat4Duration);
                    TimeCategoryTotalCollection[5] = TimeCategoryTotalCollection[5].add(timesheetItem.timeCat5Duration);
                    TimeCategoryTotalCollection[6] = TimeCategoryTotalCollection[6].add(timesheetItem.timeCat6Duration);
                    TimeCategoryTotalCollection[7] = TimeCategoryTotalCollection[7].add(timesheetItem.timeCat7Duration);
                    TimeCategoryTotalCollection[8] = TimeCategoryTotalCollection[8].add(timesheetItem.timeCat8Duration);
                    TimeCategoryTotalCollection[9] = TimeCategoryTotalCollection[9].add(timesheetItem.timeCat9Duration);
                    if (timesheetItem.transRosterDetailUniqueID != null) {
                        // A roster duration is counted once per roster ID across the whole list,
                        // even when its rows are not next to each other. The ";" after each ID
                        // stops one ID from matching inside a longer one.
                        if (TimeSheetHeaderUniqueID.indexOf(timesheetItem.transRosterDetailUniqueID.toString() + ";") < 0) {
                            TotalRosterDuration = TotalRosterDuration.add(timesheetItem.rosterDuration);
                            TimeSheetHeaderUniqueID = TimeSheetHeaderUniqueID + timesheetItem.transRosterDetailUniqueID.toString() + ";";
                        }
                        // A roster shift can span several consecutive rows. Only the last of them
                        // keeps the variance for the whole shift.
                        if (!LastTimeSheetHeaderUniqueID.equals(timesheetItem.transRosterDetailUniqueID)) {
                            LastTimeSheetHeaderUniqueID = timesheetItem.transRosterDetailUniqueID;
                            LastRosterDuration = timesheetItem.rosterDuration;
                            LastTimeCategoryTotalDuration = timesheetItem.timeCategoryTotalDuration;
                            // Variance is worked duration minus rostered duration. For example, 5
                            // worked against 8 rostered gives -3 and a percentage of -3/8 =
                            // -0.375, which becomes -0.38.
                            timesheetItem.variance = LastTimeCategoryTotalDuration.subtract(LastRosterDuration);
                            if (timesheetItem.variance.compareTo(BigDecimal.valueOf(0)) == 0) {
                                timesheetItem.variancePercentage = BigDecimal.valueOf(0);
                            } else {
                                // If nothing was rostered but time was worked, the percentage is
                                // set to 1 so it never divides by zero.
                                if (LastRosterDuration.compareTo(BigDecimal.valueOf(0)) == 0) {
                                    timesheetItem.variancePercentage = BigDecimal.valueOf(1);
                                } else {
                                    timesheetItem.variancePercentage = timesheetItem.variance.divide(LastRosterDuration, 2, RoundingMode.HALF_UP);
                                }
                            }
                        } else {
                            // Same roster shift as the previous row: the variance moves to this row
                            if (lastRow != null) {
                                // The previous row of the same shift is reset to zero, so the
                                // shift's variance is never shown twice.
                                lastRow.variance = BigDecimal.valueOf(0);
                                lastRow.variancePercentage = BigDecimal.valueOf(0);
                            }
                            // Worked time builds up across the shift's rows. For example, with 8
                            // rostered, rows of 5 and 4 make 9. That gives a variance of 1 and a
                            // percentage of 1/8 = 0.125, which becomes 0.13.
                            LastTimeCategoryTotalDuration = LastTimeCategoryTotalDuration.add(timesheetItem.timeCategoryTotalDuration);
                            timesheetItem.variance = LastTimeCategoryTotalDuration.subtract(LastRosterDuration);
                            // Here the percentage is 1 whenever the roster is zero, even if the
                            // summed variance is zero.
                            if (LastRosterDuration.compareTo(BigDecimal.valueOf(0).stripTrailingZeros()) == 0) {
                                timesheetItem.variancePercentage = BigDecimal.valueOf(1);
                            } else {
                                timesheetItem.variancePercentage = timesheetItem.variance.divide(LastRosterDuration, 2, RoundingMode.HALF_UP);
                            }
                        }
                        lastRow = timesheetItem;
                    } else {
                        // A row without a roster ID ends the current shift. A later row with the
                        // same roster ID is then treated as a new shift.
                        LastTimeSheetHeaderUniqueID = new UUID((long) 0, (long) 0);
                        // With no roster, all worked time counts as variance. The percentage is 1
                        // when time was worked and 0 when none was.
                        timesheetItem.variance = timesheetItem.timeCategoryTotalDuration;
                        if (timesheetItem.timeCategoryTotalDuration.compareTo(BigDecimal.valueOf(0)) == 0) {
                            timesheetItem.variancePercentage = BigDecimal.valueOf(0);
                        } else {
                            timesheetItem.variancePercentage = BigDecimal.valueOf(1);
                        }
                    }
                }
            }
            TimesheetItem timesheetItem = new TimesheetItem();
            timesheetItem.timeCategoryTotalDuration = TimeCategoryTotalCollection[0];
            timesheetItem.timeCat1Duration = TimeCategoryTotalCollection[1];
            timesheetItem.timeCat2Duration = TimeCategoryTotalCollection[2];
            timesheetItem.timeCat3Duration = TimeCategoryTotalCollection[3];
            timesheetItem.timeCat4Duration = TimeCategoryTotalCollection[4];
            timesheetItem.timeCat5Duration = TimeCategoryTotalCollection[5];
            timesheetItem.timeCat6Duration = TimeCategoryTotalCollection[6];
            timesheetItem.timeCat7Duration = TimeCategoryTotalCollection[7];
            timesheetItem.timeCat8Duration = TimeCategoryTotalCollection[8];
            timesheetItem.timeCat9Duration = TimeCategoryTotalCollection[9];
            // The roster total is shown cut to two decimals, not rounded. For example, 7.999 is
            // shown as "7.99".
            timesheetItem.rosterDescription = TotalRosterDuration.setScale(2, RoundingMode.DOWN).toString();
            timesheetItem.variance = timesheetItem.timeCategoryTotalDuration.subtract(TotalRosterDuration);
            if (TotalRosterDuration.compareTo(BigDecimal.valueOf(0)) == 0) {
                timesheetItem.variancePercentage = BigDecimal.valueOf(1);
            } else {
                // This equals total / roster - 1, with the ratio rounded first. For example, 9
                // worked against 8 rostered gives 1.125, which rounds to 1.13, so the result is
                // 0.13.
                timesheetItem.variancePercentage = BigDecimal.valueOf(1).subtract(timesheetItem.timeCategoryTotalDuration.divide(TotalRosterDuration, 2, RoundingMode.HALF_UP)).multiply(BigDecimal.valueOf(-1));
            }

            // A zero total variance is stored as null, so the summary has no variance value.
            if (timesheetItem.variance.compareTo(BigDecimal.valueOf(0)) == 0) {
                timesheetItem.variance = null;
            }
            binding.setTimesheettotalsummary(timesheetItem);

        } else {
            // Roster IDs already counted, each followed by ";"
            String TimeSheetHeaderUniqueID = "";
            UUID LastTimeSheetHeaderUniqueID = new UUID((long) 0, (long) 0);
            BigDecimal LastRosterDuration = BigDecimal.valueOf(0);
            BigDecimal LastTimeCategoryTotalDuration = BigDecimal.valueOf(0);
            BigDecimal TotalRosterDuration = BigDecimal.valueOf(0);
            BigDecimal[] TimeCategoryTotalCollection = new BigDecimal[11];
            for (int bdi = 0; bdi < 11; bdi++) {
                TimeCategoryTotalCollection[bdi] = BigDecimal.valueOf(0);
            }

            TimesheetItem lastRow = null;
            // The "T" row that was found last receives the totals. If there is none, the summary
            // binding is not updated.
            TimesheetItem totalRow = null;
            for (TimesheetItem timesheetItem : TimesheetItemsItemsSource) {
                if (timesheetItem.rowType.equals("T")) {
                    totalRow = timesheetItem;
                } else {
                    TimeCategoryTotalCollection[0] = TimeCategoryTotalCollection[0].add(timesheetItem.timeCategoryTotalDuration);
                    TimeCategoryTotalCollection[1] = TimeCategoryTotalCollection[1].add(timesheetItem.timeCat1Duration);
                    TimeCategoryTotalCollection[2] = TimeCategoryTotalCollection[2].add(timesheetItem.timeCat2Duration);
                    TimeCategoryTotalCollection[3] = TimeCategoryTotalCollection[3].add(timesheetItem.timeCat3Duration);
                    TimeCategoryTotalCollection[4] = TimeCategoryTotalCollection[4].add(timesheetItem.timeCat4Duration);
                    TimeCategoryTotalCollection[5] = TimeCategoryTotalCollection[5].add(timesheetItem.timeCat5Duration);
                    TimeCategoryTotalCollection[6] = TimeCategoryTotalCollection[6].add(timesheetItem.timeCat6Duration);
                    TimeCategoryTotalCollection[7] = TimeCategoryTotalCollection[7].add(timesheetItem.timeCat7Duration);
                    TimeCategoryTotalCollection[8] = TimeCategoryTotalCollection[8].add(timesheetItem.timeCat8Duration);
                    TimeCategoryTotalCollection[9] = TimeCategoryTotalCollection[9].add(timesheetItem.timeCat9Duration);
                    if (timesheetItem.transRosterDetailUniqueID != null) {
                        if (TimeSheetHeaderUniqueID.indexOf(timesheetItem.transRosterDetailUniqueID.toString() + ";") < 0) {
                            TotalRosterDuration = TotalRosterDuration.add(timesheetItem.rosterDuration);
                            TimeSheetHeaderUniqueID = TimeSheetHeaderUniqueID + timesheetItem.transRosterDetailUniqueID.toString() + ";";
                        }
                        if (!LastTimeSheetHeaderUniqueID.equals(timesheetItem.transRosterDetailUniqueID)) {
                            LastTimeSheetHeaderUniqueID = timesheetItem.transRosterDetailUniqueID;
                            LastRosterDuration = timesheetItem.rosterDuration;
                            LastTimeCategoryTotalDuration = timesheetItem.timeCategoryTotalDuration;
                            timesheetItem.variance = LastTimeCategoryTotalDuration.subtract(LastRosterDuration);
                            if (timesheetItem.variance.compareTo(BigDecimal.valueOf(0)) == 0) {
                                timesheetItem.variancePercentage = BigDecimal.valueOf(0);
                            } else {
                                if (LastRosterDuration.compareTo(BigDecimal.valueOf(0)) == 0) {
                                    timesheetItem.variancePercentage = BigDecimal.valueOf(1);
                                } else {
                                    timesheetItem.variancePercentage = timesheetItem.variance.divide(LastRosterDuration, 2, RoundingMode.HALF_UP);
                                }
                            }
                        } else {
                            // Same roster shift as the previous row: the variance moves to this row
                            if (lastRow != null) {
                                lastRow.variance = BigDecimal.valueOf(0);
                                lastRow.variancePercentage = BigDecimal.valueOf(0);
                            }
                            LastTimeCategoryTotalDuration = LastTimeCategoryTotalDuration.add(timesheetItem.timeCategoryTotalDuration);
                            timesheetItem.variance = LastTimeCategoryTotalDuration.subtract(LastRosterDuration);
                            if (LastRosterDuration.compareTo(BigDecimal.valueOf(0).stripTrailingZeros()) == 0) {
                                timesheetItem.variancePercentage = BigDecimal.valueOf(1);
                            } else {
                                timesheetItem.variancePercentage = timesheetItem.variance.divide(LastRosterDuration, 2, RoundingMode.HALF_UP);
                            }
                        }
                        lastRow = timesheetItem;
                    } else {
                        LastTimeSheetHeaderUniqueID = new UUID((long) 0, (long) 0);
                        timesheetItem.variance = timesheetItem.timeCategoryTotalDuration;
                        if (timesheetItem.timeCategoryTotalDuration.compareTo(BigDecimal.valueOf(0)) == 0) {
                            timesheetItem.variancePercentage = BigDecimal.valueOf(0);
                        } else {
                            timesheetItem.variancePercentage = BigDecimal.valueOf(1);
                        }
                    }
                }
            }
            // Without a "T" row the sums are computed but discarded.
            if (totalRow != null) {
                totalRow.timeCategoryTotalDuration = TimeCategoryTotalCollection[0];
                totalRow.timeCat1Duration = TimeCategoryTotalCollection[1];
                totalRow.timeCat2Duration = TimeCategoryTotalCollection[2];
                totalRow.timeCat3Duration = TimeCategoryTotalCollection[3];
                totalRow.timeCat4Duration = TimeCategoryTotalCollection[4];
                totalRow.timeCat5Duration = TimeCategoryTotalCollection[5];
                totalRow.timeCat6Duration = TimeCategoryTotalCollection[6];
                totalRow.timeCat7Duration = TimeCategoryTotalCollection[7];
                totalRow.timeCat8Duration = TimeCategoryTotalCollection[8];
                totalRow.timeCat9Duration = TimeCategoryTotalCollection[9];
                totalRow.rosterDescription = TotalRosterDuration.setScale(2, RoundingMode.DOWN).toString();
                totalRow.variance = totalRow.timeCategoryTotalDuration.subtract(TotalRosterDuration);
                if (TotalRosterDuration.compareTo(BigDecimal.valueOf(0)) == 0) {
                    totalRow.variancePercentage = BigDecimal.valueOf(1);
                } else {
                    totalRow.variancePercentage = BigDecimal.valueOf(1).subtract(totalRow.timeCategoryTotalDuration.divide(TotalRosterDuration, 2, RoundingMode.HALF_UP)).multiply(BigDecimal.valueOf(-1));
                }

                if (totalRow.variance.compareTo(BigDecimal.valueOf(0)) == 0) {
                    totalRow.variance = null;
                }
                binding.setTimesheettotalsummary(totalRow);
            }

        }
    }

    /**
     * This sets the minimum and maximum status over rows that are not "T", "W" or "R". It then
     * locks or unlocks roster rows and refreshes column visibility and controls. It uses the
     * adapter list when the adapter has rows, otherwise the items source.
     */
    private void GetTimesheetStatuses() {

        if (timesheetItemAdapter == null || timesheetItemAdapter.getCount() <= 0) {
            try {
                // The minimum starts at 60 and the maximum at 0. If no row is counted, both are
                // later forced to 0.
                _nTimesheetMinStatus = 60;
                _nTimesheetMaxStatus = 0;
                boolean isRecordsTypeT = false;
                boolean isRecordsTypeR = false;
                // A list of zero or one rows counts no rows. This leaves the statuses at 0 and the
                // roster rows unchanged.
                if (TimesheetItemsItemsSource.size() > 1) {
                    for (TimesheetItem timesheetItem : TimesheetItemsItemsSource) {
                        if (!timesheetItem.rowType.equals("T") && !timesheetItem.rowType.equals("W")) {
                            if (timesheetItem.rowType.equals("R")) {
                                isRecordsTypeR = true;
                            } else {
                                // "X" rows also count toward the statuses. A locked roster row
                                // therefore adds 999 to the maximum and can hold the minimum at
                                // 60.
                                if (timesheetItem.transactionSummaryStatus < _nTimesheetMinStatus) {
                                    _nTimesheetMinStatus = timesheetItem.transactionSummaryStatus;
                                }
                                if (timesheetItem.transactionSummaryStatus > _nTimesheetMaxStatus) {
                                    _nTimesheetMaxStatus = timesheetItem.transactionSummaryStatus;
                                }
                                isRecordsTypeT = true;
                            }
                        }
                    }
                } else {
                    isRecordsTypeT = false;
                }

                if (TimesheetItemsItemsSource.size() > 1 && isRecordsTypeT) {
                    // This unlocks "X" rows held at 999 back to "R" with status 0. It happens when
                    // any counted row is still at status 0 or below, or when no "R" row exists.
                    if (!isRecordsTypeT || _nTimesheetMinStatus <= 0 || !isRecordsTypeR) {
                        for (TimesheetItem _r : TimesheetItemsItemsSource) {
                            if (_r.rowType.equals("X") && _r.transactionSummaryStatus == 999) {
                                _r.transactionSummaryStatus = 0;
                                // The status is set before this flag is computed. An unlocked row
                                // is then editable exactly when it is in units mode.
                                _r.isUnitsModeCanEdit = (_r.isUnitsMode && _r.transactionSummaryStatus == 0);
                                _r.rowType = "R";
                            }
                        }
                    } else {
                        // Lock roster rows once every timesheet row has a status above 0
                        for (TimesheetItem _r : TimesheetItemsItemsSource) {
                            if (_r.rowType.equals("R")) {
                                // Status 999 together with type "X" marks a locked roster row. The
                                // unlock branch matches on both values, so they must stay paired.
                                _r.transactionSummaryStatus = 999;
                                // Locked rows always come out non-editable, because the status is
                                // no longer 0.
                                _r.isUnitsModeCanEdit = (_r.isUnitsMode && _r.transactionSummaryStatus == 0);
                                _r.rowType = "X";
                            }
                        }
                    }
                } else {
                    _nTimesheetMinStatus = 0;
                    _nTimesheetMaxStatus = 0;
                }

                // These run only after the statuses are final, since the visibility and controls
                // may depend on them. An exception skips both calls and only prints the stack
                // trace.
                SetColumnVisibility();
                ShowControls();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            try {
                _nTimesheetMinStatus = 60;
                _nTimesheetMaxStatus = 0;
                boolean isRecordsTypeT = false;
                boolean isRecordsTypeR = false;
                if (timesheetItemAdapter.getCount() > 1) {
                    for (TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
                        if (!timesheetItem.rowType.equals("T") && !timesheetItem.rowType.equals("W")) {
                            if (timesheetItem.rowType.equals("R")) {
                                isRecordsTypeR = true;
                            } else {
                                if (timesheetItem.transactionSummaryStatus < _nTimesheetMinStatus) {
                                    _nTimesheetMinStatus = timesheetItem.transactionSummaryStatus;
                                }
                                if (timesheetItem.transactionSummaryStatus > _nTimesheetMaxStatus) {
                                    _nTimesheetMaxStatus = timesheetItem.transactionSummaryStatus;
                                }
                                isRecordsTypeT = true;
                            }
                        }
                    }
                } else {
                    isRecordsTypeT = false;
                }

                if (timesheetItemAdapter.getCount() > 1 && isRecordsTypeT) {
                    if (!isRecordsTypeT || _nTimesheetMinStatus <= 0 || !isRecordsTypeR) {
                        for (TimesheetItem _r : timesheetItemAdapter.objects) {
                            if (_r.rowType.equals("X") && _r.transactionSummaryStatus == 999) {
                                _r.transactionSummaryStatus = 0;
                                _r.isUnitsModeCanEdit = (_r.isUnitsMode && _r.transactionSummaryStatus == 0);
                                _r.rowType = "R";
                            }
                        }
                    } else {
                        // Lock roster rows once every timesheet row has a status above 0
                        for (TimesheetItem _r : timesheetItemAdapter.objects) {
                            if (_r.rowType.equals("R")) {
                                _r.transactionSummaryStatus = 999;
                                _r.isUnitsModeCanEdit = (_r.isUnitsMode && _r.transactionSummaryStatus == 0);
                                _r.rowType = "X";
                            }
                        }
                    }
                } else {
                    _nTimesheetMinStatus = 0;
                    _nTimesheetMaxStatus = 0;
                }

                SetColumnVisibility();
                ShowControls();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * This decides whether to ask the server if a payslip is published. It reads
     * _nTimesheetMinStatus as last set by GetTimesheetStatuses.
     */
    private void GetIsPayslipPublished()
    {
        // The all-zero UUID means no employee is selected. In that case nothing is reset and no
        // query is sent.
        if (EmployeeUniqueID.equals( new UUID((long) 0, (long) 0))) {
            return;
        }

        // The flag is reset to true first. It stays true whenever the status and role check below
        // does not pass.
        IsPayslipPublished.set(true);

        // Because of the first clause, any minimum of 40 or less queries regardless of role. A
        // status of 43 needs CSU or higher. A status of 45 needs RSU or higher, or payroll
        // processor rights. Every other status skips the query.
        if (_nTimesheetMinStatus <= 40
                || ((_nTimesheetMinStatus == 40 || _nTimesheetMinStatus == 43) && UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU())
                || (_nTimesheetMinStatus == 45 && (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU() || Class_Security.SecurityIsPayrollProcessor() ))) {

            PayslipIsPublishedQuery();

        }
    }

    private void PayslipIsPublishedQuery() {
        String _strApiUri;
        _strApiUri = ApiBase.API_Payroll_PayslipIsPublishedQuery();
        // The parameters are appended straight after the base URI. That URI must therefore already
        // end where a parameter can begin.
        _strApiUri += "strSession=" + Session.SessionID;
        _strApiUri += "&strEmployeeUniqueID=" + EmployeeUniqueID;
        // Both ends of the viewing window are sent as "yyyy-MM-dd HH:mm:ss" and are not encoded
        // here.
        _strApiUri += "&dtViewingStart=" + dtViewingStart.toString( DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        _strApiUri += "&dtViewingEnd=" + dtViewingEnd.toString( DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        _strApiUri += "&clone=1";

        PayslipIsPublishedQuery wsPayslipIsPublishedQuery = new PayslipIsPublishedQuery();
        // The request is asynchronous. Its result arrives after this method returns.
        wsPayslipIsPublishedQuery.execute(_strApiUri);

    }


  /**
   * This recomputes every button, visibility and per-row editable/selectable flag from session
   * role and switches, security access for the Timesheets node, and each row's status and type.
   * Call it after the rows or the selection change.
   */
  private void ShowControls() {
    String strUserRole;

    if (Session.NavigationDetails.strCustomerSwitches.contains("-TCTLTBA-")) {
      ShowTimesheetCommentButton.set(UserRoleHelper.isUserRoleGreaterThanOrEqualToBSU());
    } else {
      ShowTimesheetCommentButton.set(true);
    }

    // The first branch walks the adapter's own objects, and the second walks
    // TimesheetItemsItemsSource. The first is taken when the adapter holds at least one row, or
    // when there is no items source at all. Any rule changed in one branch has to be repeated in
    // the other.
    if ((this.timesheetItemAdapter != null && this.timesheetItemAdapter.getCount() >= 1)
        || TimesheetItemsItemsSource == null) {
      ShowAuthorisationControls();
      strUserRole = Session.NavigationDetails.strUserRole;
      boolean bIsManagersView = IsSelfApproval();
      CanOverrideTSPayRules.set(UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()
          || (
          UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU()
              && Session.NavigationDetails.strAccessSwitches.contains("-OTPR-")));
      CanApproveTimesheet.set(false);
      CanUserApproveTimesheet.set(false);
      CanReviewTimesheet.set(false);
      CanUserReviewTimesheet.set(false);
      CanDeleteTimesheet.set(false);
      CanSubmitTimesheet.set(false);
      CanRecalcTimesheet.set(false);
      IsIncludeFromPayrollVisible.set(false);
      IsReadOnly.set(
          IsPayslipPublished.get() || _bIsSelfApprovalReadOnly
              || Class_Security.SecurityHasAccessIsReadOnly("/Timesheets/Timesheets"));

      // A payroll processor regains edit rights when at least one row is still at status 40 or
      // below. The published-payslip and access-node read-only flags are overridden here, but
      // self-approval read-only is never overridden.
      if (!_bIsSelfApprovalReadOnly && IsReadOnly.get() && Class_Security.SecurityIsPayrollProcessor()) {
        for (TimesheetItem item : this.timesheetItemAdapter.objects) {
          if (item.transactionSummaryStatus <= 40) {
            IsReadOnly.set(false);
            break;
          }
        }
      }

      IsApprovalLevel1Only.set(
          Class_Security.SecurityHasAccessNodeSwitches("/Timesheets/Timesheets", "-L1A-")
              && strUserRole.compareTo("RSU") < 0);
      IsSubmitOnly.set(
          Class_Security.SecurityHasAccessNodeSwitches("/Timesheets/Timesheets", "-SO-")
              && strUserRole.compareTo("RSU") < 0);
      IsSubmitThenApprove.set(
          Class_Security.SecurityHasAccessNodeSwitches("/Timesheets/Timesheets",
              "-STA-") && strUserRole.compareTo("RSU") < 0);

      // This must run after the read-only override above. SUBNOED forces read-only back on for AEU
      // users, so the override cannot leave them editable. IsSubmitNoEdit then marks the one mode
      // in which submitting is still allowed while read-only.
      if (Class_Security.SecurityHasSwitch("/Timesheets/Timesheets", "-SUBNOED-")
          && strUserRole.compareTo("AEU") == 0) {
        IsSubmitOnly.set(true);
        IsReadOnly.set(true);
        IsSubmitNoEdit.set(true);
      } else {
        IsSubmitNoEdit.set(false);
      }

      CanAdd.set(!IsReadOnly.get() && _nTimesheetMinStatus <= 40 && !IsModifying.get());
      // At status 60 adding is re-enabled only when an "X" row exists and the latest start of a
      // status-60 row falls before the end of the viewed range. The 1901 start date means any real
      // status-60 row replaces it. If no row is at status 60, only the X-row test matters.
      if (!CanAdd.get() && _nTimesheetMinStatus == 60) {
        boolean bHasXRow = false;
        DateTime dtMaxPayslipDate = new DateTime(1901, 1, 1, 0, 0, 0);
        for (TimesheetItem oTimesheet : this.timesheetItemAdapter.objects) {
          if (oTimesheet.transactionSummaryStatus == 60
              && dtMaxPayslipDate.isBefore(oTimesheet.startDateTime)) {
            dtMaxPayslipDate = oTimesheet.startDateTime;
          }
          if (oTimesheet.rowType.equals("X")) {
            bHasXRow = true;
          }
        }
        if (bHasXRow
            && dtMaxPayslipDate.isBefore(
            dtViewingEnd)) {
          CanAdd.set(true);
        }
      }

      if (TimesheetItemsItemsSource != null) {
        IsExcludeFromPayrollVisible.set(false);
        for (TimesheetItem oTimesheet : this.timesheetItemAdapter.objects) {
          if (!(oTimesheet.rowType.equals("R")) && !(oTimesheet.rowType.equals("W"))) {
            if (!IsReadOnly.get() || Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityIsPayrollProcessor() || strUserRole.compareTo("CSU") >= 0) {
              switch (oTimesheet.transactionSummaryStatus) {
                case 0:
                case 10:
                case 25:
                case 30:
                case 40:
                case 43:
                case 998:
                case 999:
                  // Each qualifying row overwrites the flag with the same role test. The loop
                  // below stops at the first row that sets it true, so the result is "any
                  // qualifying row" rather than "the last one".
                  IsExcludeFromPayrollVisible.set(
                      !IsPaidOutsidePayroll.get()
                          && (
                          Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityIsPayrollProcessor())
                          && strUserRole.compareTo("CSU") >= 0);
                  break;
              }
            }
          }
          if (IsExcludeFromPayrollVisible.get()) {
            break;
          }
        }

        // bHasSelectedItems feeds the button enables below. Those enables only run for selected
        // rows, so there it is always true. The unselected cases set only the CanUser... flags.
        this.bHasSelectedItems = false;
        for (TimesheetItem oTimesheet : this.timesheetItemAdapter.objects) {
          if (!this.bHasSelectedItems && oTimesheet.isSelected) {
            this.bHasSelectedItems = true;
          }
        }
        String strSwitches = Class_Security.SecurityGetSwitches("/Timesheets/Timesheets");
        // Read-only access still allows comments. Role "AEU" is matched exactly, not by ordering.
        CanAddComments.set(
            Class_Security.SecurityHasAccessIsReadOnly("/Timesheets/Timesheets") || strUserRole.compareTo("BHR") >= 0 || strUserRole.compareTo("AEU") == 0);
        // The rules are applied row by row, and a flag is only ever raised here, never cleared.
        // After the resets above, a flag ends true if any row grants it. "T" rows never
        // contribute.
        for (TimesheetItem oTimesheet : this.timesheetItemAdapter.objects) {
          if ((!IsReadOnly.get() || IsSubmitNoEdit.get()) && !(oTimesheet.rowType.equals("T"))) {
            if (oTimesheet.isSelected) {
              switch (oTimesheet.transactionSummaryStatus) {
                case 0:
                  // "BAR" is excluded by an exact match even where its ordering would otherwise
                  // pass the test.
                  if (!IsReadOnly.get() && strUserRole.compareTo("BAR") != 0) {
                    // Submit-style users (AEU, manager self-view, submit-only,
                    // submit-then-approve) get Submit for drafts, and submit-then-approve adds
                    // Approve as well. Everyone else gets Approve directly.
                    if (strUserRole.compareTo("AEU") == 0 || bIsManagersView || IsSubmitOnly.get()
                        || IsSubmitThenApprove.get()) {
                      CanSubmitTimesheet.set(true);
                      if (IsSubmitThenApprove.get()) {
                        CanApproveTimesheet.set(this.bHasSelectedItems);
                        CanUserApproveTimesheet.set(true);
                      }
                    } else {
                      CanApproveTimesheet.set(this.bHasSelectedItems);
                      CanUserApproveTimesheet.set(true);
                    }
                    CanDeleteTimesheet.set(this.bHasSelectedItems);
                    CanRecalcTimesheet.set(true);
                  }
                  // Submit-no-edit overrides the block above: only Submit survives for drafts.
                  // This case is reached even though IsReadOnly is true, because the outer test
                  // admits IsSubmitNoEdit.
                  if (IsSubmitNoEdit.get()) {
                    CanSubmitTimesheet.set(true);
                    CanDeleteTimesheet.set(false);
                    CanRecalcTimesheet.set(false);
                    CanApproveTimesheet.set(false);
                    CanUserApproveTimesheet.set(false);
                  }
                  break;
                case 10:
                  // RSU and above may approve status-10 rows outside their own view. Lower roles
                  // need BHR or higher plus a first- or second-level approval switch, and
                  // submit-only users need level-1, HR superuser or payroll processor rights as
                  // well.
                  if (strUserRole.compareTo("RSU") >= 0 && !bIsManagersView) {
                    CanApproveTimesheet.set(this.bHasSelectedItems);
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                  } else if (!bIsManagersView && !IsReadOnly.get()
                      && (
                      IsApprovalLevel1Only.get() || !IsSubmitOnly.get() || Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityIsPayrollProcessor())
                      && strUserRole.compareTo("BHR") >= 0 && (
                      strSwitches.indexOf(
                          "-APRV1ST-")
                          >= 0
                          || strSwitches.indexOf(
                          "-APRV2ND-")
                          >= 0)) {
                    CanApproveTimesheet.set(this.bHasSelectedItems);
                    CanUserApproveTimesheet.set(true);
                  }
                  break;
                case 30:
                case 40:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BHR") >= 0 && strUserRole.compareTo("BAR") != 0) {
                    CanReviewTimesheet.set(this.bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                    CanDeleteTimesheet.set(this.bHasSelectedItems);
                    CanRecalcTimesheet.set(true);
                  }
                  break;
                case 43:
                  // Statuses 43 and 998 are open only to a payroll processor, while the payslip is
                  // unpublished and the view is not the manager's own. Level-1-only and
                  // submit-only modes block them.
                  if (Class_Security.SecurityIsPayrollProcessor() && !IsPayslipPublished.get()
                      && !IsApprovalLevel1Only.get() && !IsSubmitOnly.get() && !bIsManagersView) {
                    CanApproveTimesheet.set(this.bHasSelectedItems);
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                    CanReviewTimesheet.set(this.bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                    CanDeleteTimesheet.set(this.bHasSelectedItems);
                  }
                  break;
                case 25:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BHR") >= 0) {
                    CanReviewTimesheet.set(this.bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                    CanDeleteTimesheet.set(this.bHasSelectedItems);
                    CanRecalcTimesheet.set(true);
                  }
                  // Status 25 can be both reviewed and approved. Approval also opens to
                  // level-1-only users below BHR.
                  if (!bIsManagersView && !IsReadOnly.get()
                      && (strUserRole.compareTo("BHR") >= 0
                      || IsApprovalLevel1Only.get())) {
                    CanApproveTimesheet.set(this.bHasSelectedItems);
                    CanUserApproveTimesheet.set(true);
                  }
                  break;
                case 45:
                  // Status 45 is not gated by IsReadOnly, only by the payslip being unpublished.
                  // This lets payroll act after ordinary editing is closed.
                  if (!IsPayslipPublished.get() && (strUserRole.compareTo("RSU") >= 0
                      || Class_Security.SecurityIsPayrollProcessor())) {
                    CanRecalcTimesheet.set(true);
                    CanReviewTimesheet.set(this.bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                    CanDeleteTimesheet.set(this.bHasSelectedItems);
                  }
                  break;
                case 60:
                  // Status 60 lacks a Delete enable, unlike the other statuses.
                  if (strUserRole.compareTo("RSU") >= 0) {
                    CanRecalcTimesheet.set(true);
                    CanReviewTimesheet.set(this.bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                  }
                  break;
                case 998:
                  if (Class_Security.SecurityIsPayrollProcessor() && !IsPayslipPublished.get()
                      && !IsApprovalLevel1Only.get() && !IsSubmitOnly.get() && !bIsManagersView) {
                    CanApproveTimesheet.set(this.bHasSelectedItems);
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                    CanReviewTimesheet.set(this.bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                    CanDeleteTimesheet.set(this.bHasSelectedItems);
                  }
              }
            } else {
              // Unselected rows only raise the CanUser... capability flags and Recalc, never the
              // action buttons. The capability flags later decide selectability for CSU and above.
              switch (oTimesheet.transactionSummaryStatus) {
                case 0:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BAR") != 0) {
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                  }
                  if (IsSubmitNoEdit.get()) {
                    CanRecalcTimesheet.set(false);
                    CanUserApproveTimesheet.set(false);
                  }
                  break;
                case 10:
                  if (strUserRole.compareTo("RSU") >= 0 && !bIsManagersView) {
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                  } else if (!bIsManagersView && !IsReadOnly.get() && (
                      IsApprovalLevel1Only.get() || !IsSubmitOnly.get() || Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityIsPayrollProcessor())
                      && strUserRole.compareTo("BHR") >= 0 && (
                      strSwitches.indexOf("-APRV1ST-") >= 0
                          || strSwitches.indexOf("-APRV2ND-") >= 0)) {
                    CanUserApproveTimesheet.set(true);
                  }
                  break;
                case 30:
                case 40:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BHR") >= 0 && strUserRole.compareTo("BAR") != 0) {
                    CanUserReviewTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                  }
                  break;
                case 43:
                  if (Class_Security.SecurityIsPayrollProcessor() && !IsPayslipPublished.get()
                      && !IsApprovalLevel1Only.get() && !IsSubmitOnly.get() && !bIsManagersView) {
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                    CanUserReviewTimesheet.set(true);
                  }
                  break;
                case 25:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BHR") >= 0) {
                    CanUserReviewTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                  }
                  if (!bIsManagersView && !IsReadOnly.get()
                      && (strUserRole.compareTo("BHR") >= 0 || IsApprovalLevel1Only.get())) {
                    CanUserApproveTimesheet.set(true);
                  }
                  break;
                case 45:
                  if (!IsPayslipPublished.get() && (strUserRole.compareTo("RSU") >= 0
                      || Class_Security.SecurityIsPayrollProcessor())) {
                    CanRecalcTimesheet.set(true);
                    CanUserReviewTimesheet.set(true);
                  }
                  break;
                case 60:
                  if (strUserRole.compareTo("RSU") >= 0) {
                    CanRecalcTimesheet.set(true);
                    CanUserReviewTimesheet.set(true);
                  }
                  break;
                case 998:
                  if (Class_Security.SecurityIsPayrollProcessor() && !IsPayslipPublished.get()
                      && !IsApprovalLevel1Only.get() && !IsSubmitOnly.get() && !bIsManagersView) {
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                    CanUserReviewTimesheet.set(true);
                  }
              }
            }
          }
        }

        for (TimesheetItem oTimesheet : this.timesheetItemAdapter.objects) {
          // Full read-only locks every row. In submit-no-edit mode rows stay locked, but the
          // review and select rules below still run.
          if (IsReadOnly.get() && !IsSubmitNoEdit.get()) {
            oTimesheet.isReadOnly = true;
          } else {
            if (IsReadOnly.get()) {
              oTimesheet.isReadOnly = true;
            }
            // Statuses 10 and 30 grant Review regardless of role ordering, "BAR" only excluded.
            // This also applies in submit-no-edit mode, though Delete is withheld there.
            if ((oTimesheet.transactionSummaryStatus == 10
                || oTimesheet.transactionSummaryStatus == 30) && (
                !IsReadOnly.get() || IsSubmitNoEdit.get()) && strUserRole.compareTo("BAR") != 0) {
              CanReviewTimesheet.set(this.bHasSelectedItems);
              CanUserReviewTimesheet.set(true);
              if (!IsSubmitNoEdit.get()) {
                CanDeleteTimesheet.set(this.bHasSelectedItems);
              }
            }

            // Any status in this list is never row-editable. Only drafts (0) and unlisted statuses
            // can fall to the default branch.
            switch (oTimesheet.transactionSummaryStatus) {
              case 1:
              case 5:
              case 10:
              case 25:
              case 30:
              case 40:
              case 43:
              case 45:
              case 50:
              case 60:
              case 998:
                oTimesheet.isReadOnly = true;
                break;
              default:
                // Without the manager "-SEL-" switch, an AEU-or-lower user cannot edit a
                // selectable row linked to a leave transaction. A nil UUID (all zero bits) means
                // no leave link.
                if (!this.ManagerSwitches.contains("-SEL-") && oTimesheet.canSelect
                    && strUserRole.compareTo("AEU") <= 0
                    && !oTimesheet.transLeaveUniqueID.equals(new UUID(0, 0))) {
                  oTimesheet.isReadOnly = true;

                } else if (!IsSubmitNoEdit.get()) {
                  oTimesheet.isReadOnly = false;
                }
                break;
            }
          }
        }

        for (TimesheetItem oTimesheet : this.timesheetItemAdapter.objects) {
          if (IsReadOnly.get() && !IsSubmitNoEdit.get()) {
            oTimesheet.canSelect = false;
          } else {
            // This must match the leave-link test in the read-only loop above. It reads canSelect
            // before overwriting it, so the loop order matters.
            if (!this.ManagerSwitches.contains("-SEL-") && oTimesheet.canSelect
                && strUserRole.compareTo("AEU") <= 0
                && !oTimesheet.transLeaveUniqueID.equals(new UUID(0, 0))) {
              oTimesheet.canSelect = false;

            } else if (oTimesheet.transactionSummaryStatus == 0 && oTimesheet.rowType.equals("R")
                && (oTimesheet.workTypeAbbreviation.length() == 0
                || oTimesheet.workTypeAbbreviation.contains("BRK")) && (
                this.UseRosteredTime == null || (this.UseRosteredTime != null && !(this.UseRosteredTime.get())))) {
              oTimesheet.canSelect = false;
            } else if (UserRoleHelper.isUserRoleLessThanOrEqualToAEU()) {
              if (oTimesheet.transactionSummaryStatus <= 10) {
                oTimesheet.canSelect = true;
              }
            } else if (UserRoleHelper.isUserRoleLessThanCSU()) {
              if (oTimesheet.transactionSummaryStatus <= 40) {
                oTimesheet.canSelect = true;
              }
            } else if (this.CanUserApproveTimesheet.get() || this.CanUserReviewTimesheet.get()) {
              if (oTimesheet.transactionSummaryStatus <= 45) {
                oTimesheet.canSelect = true;
              }
            }
          }
        }

        StaffDidNotWorkIsVisible.set(false);
        // The "did not work" option shows when the list is empty, or when every row is a PREEMP or
        // POSTEMP placeholder. Under read-only no row fails the test, so it shows. This branch
        // compares case-sensitively, while the other uppercases first.
        if (UserRoleHelper.isUserRoleGreaterThanOrEqualToBSU()) {
          if (TimesheetItemsItemsSource.size() != 0) {
            boolean outcome = true;
            for (TimesheetItem oTimesheet : this.timesheetItemAdapter.objects) {
              if (!IsReadOnly.get() && !oTimesheet.workTypeAbbreviation.equals("PREEMP") && !oTimesheet.workTypeAbbreviation.equals(
                  "POSTEMP")) {
                outcome = false;
                break;
              }
            }
            StaffDidNotWorkIsVisible.set(outcome);
          } else {
            StaffDidNotWorkIsVisible.set(true);
          }
        }

        // This checks whether only "R"/"T" rows remain below status 998. If so, the page offers
        // Include rather than Exclude and all actions are cleared. When every row is "R"/"T" at
        // any status, Include is hidden too.
        boolean rowTypeIsRT = true;
        for (TimesheetItem oTimesheet : this.timesheetItemAdapter.objects) {
          if (!(oTimesheet.rowType.equals("R")) && !(oTimesheet.rowType.equals("T")) && oTimesheet.transactionSummaryStatus < 998) {
            rowTypeIsRT = false;
            break;
          }
        }
        if (rowTypeIsRT) {
          IsExcludeFromPayrollVisible.set(false);
          IsIncludeFromPayrollVisible.set(true);
          // An empty list also passes the scan above, so this keeps Include hidden when there are
          // no rows.
          if (this.timesheetItemAdapter.objects == null || this.timesheetItemAdapter.objects.size() == 0) {
            IsIncludeFromPayrollVisible.set(false);
          }

          rowTypeIsRT = true;
          for (TimesheetItem oTimesheet : this.timesheetItemAdapter.objects) {
            if (!(oTimesheet.rowType.equals("R")) && !(oTimesheet.rowType.equals("T"))) {
              rowTypeIsRT = false;
              break;
            }
          }
          if (rowTypeIsRT && IsIncludeFromPayrollVisible.get()) {
            IsIncludeFromPayrollVisible.set(false);
          }

          CanSubmitTimesheet.set(false);
          CanDeleteTimesheet.set(false);
          CanRecalcTimesheet.set(false);
          CanApproveTimesheet.set(false);
          CanReviewTimesheet.set(false);
          CanUserApproveTimesheet.set(false);
          CanUserReviewTimesheet.set(false);
        }

        // Rows' isReadOnly and canSelect were changed in place, so the list must be redrawn.
        timesheetItemAdapter.notifyDataSetChanged();
      } else {
        return;
      }
    } else {
      ShowAuthorisationControls();
      strUserRole = Session.NavigationDetails.strUserRole;
      boolean bIsManagersView3 = IsSelfApproval();
      CanOverrideTSPayRules.set(UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()
          || (
          UserRoleHelper.isUserRoleGreaterThanOrEqualToCSU()
              && Session.NavigationDetails.strAccessSwitches.contains("-OTPR-")));
      CanApproveTimesheet.set(false);
      CanUserApproveTimesheet.set(false);
      CanReviewTimesheet.set(false);
      CanUserReviewTimesheet.set(false);
      CanDeleteTimesheet.set(false);
      CanSubmitTimesheet.set(false);
      CanRecalcTimesheet.set(false);
      IsIncludeFromPayrollVisible.set(false);
      IsReadOnly.set(
          IsPayslipPublished.get() || _bIsSelfApprovalReadOnly
              || Class_Security.SecurityHasAccessIsReadOnly("/Timesheets/Timesheets"));

      if (!_bIsSelfApprovalReadOnly && IsReadOnly.get() && Class_Security.SecurityIsPayrollProcessor()) {
        for (TimesheetItem item : this.TimesheetItemsItemsSource) {
          if (item.transactionSummaryStatus <= 40) {
            IsReadOnly.set(false);
            break;
          }
        }
      }

      IsApprovalLevel1Only.set(
          Class_Security.SecurityHasAccessNodeSwitches("/Timesheets/Timesheets", "-L1A-")
              && strUserRole.compareTo("RSU") < 0);
      IsSubmitOnly.set(
          Class_Security.SecurityHasAccessNodeSwitches("/Timesheets/Timesheets", "-SO-")
              && strUserRole.compareTo("RSU") < 0);
      IsSubmitThenApprove.set(
          Class_Security.SecurityHasAccessNodeSwitches("/Timesheets/Timesheets",
              "-STA-") && strUserRole.compareTo("RSU") < 0);

      if (Class_Security.SecurityHasSwitch("/Timesheets/Timesheets", "-SUBNOED-")
          && strUserRole.compareTo("AEU") == 0) {
        IsSubmitOnly.set(true);
        IsReadOnly.set(true);
        IsSubmitNoEdit.set(true);
      } else {
        IsSubmitNoEdit.set(false);
      }

      CanAdd.set(!IsReadOnly.get() && _nTimesheetMinStatus <= 40 && !IsModifying.get());
      if (!CanAdd.get() && _nTimesheetMinStatus == 60) {
        boolean bHasXRow = false;
        DateTime dtMaxPayslipDate = new DateTime(1901, 1, 1, 0, 0, 0);
        for (TimesheetItem timesheet : TimesheetItemsItemsSource) {
          if (timesheet.transactionSummaryStatus == 60
              && dtMaxPayslipDate.isBefore(timesheet.startDateTime)) {
            dtMaxPayslipDate = timesheet.startDateTime;
          }
          if (timesheet.rowType.equals("X")) {
            bHasXRow = true;
          }
        }
        if (bHasXRow
            && dtMaxPayslipDate.isBefore(
            dtViewingEnd)) {
          CanAdd.set(true);
        }
      }

      if (TimesheetItemsItemsSource != null) {
        IsExcludeFromPayrollVisible.set(false);
        for (TimesheetItem timesheet : TimesheetItemsItemsSource) {
          if (!(timesheet.rowType.equals("R")) && !(timesheet.rowType.equals("W"))) {
            if (!IsReadOnly.get() || Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityIsPayrollProcessor() || strUserRole.compareTo("CSU") >= 0) {
              switch (timesheet.transactionSummaryStatus) {
                case 0:
                case 10:
                case 25:
                case 30:
                case 40:
                case 43:
                case 998:
                case 999:
                  IsExcludeFromPayrollVisible.set(
                      !IsPaidOutsidePayroll.get()
                          && (
                          Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityIsPayrollProcessor())
                          && strUserRole.compareTo("CSU") >= 0);
                  break;
              }
            }
          }
          if (IsExcludeFromPayrollVisible.get()) {
            break;
          }
        }

        bHasSelectedItems = false;
        for (TimesheetItem timesheet : TimesheetItemsItemsSource) {
          if (!bHasSelectedItems && timesheet.isSelected) {
            bHasSelectedItems = true;
          }
        }
        // This value is computed but not read in this method.
        boolean bHasSelectedNonDraftItems = false;
        for (TimesheetItem timesheet : TimesheetItemsItemsSource) {
          if (!bHasSelectedNonDraftItems
              && timesheet.isSelected
              && timesheet.transactionSummaryStatus != 0) {
            bHasSelectedNonDraftItems = true;
          }
        }
        String strSwitches = Class_Security.SecurityGetSwitches("/Timesheets/Timesheets");
        CanAddComments.set(
            Class_Security.SecurityHasAccessIsReadOnly("/Timesheets/Timesheets") || strUserRole.compareTo("BHR") >= 0 || strUserRole.compareTo("AEU") == 0);
        for (TimesheetItem timesheet : TimesheetItemsItemsSource) {
          if ((!IsReadOnly.get() || IsSubmitNoEdit.get()) && !(timesheet.rowType.equals("T"))) {
            if (timesheet.isSelected) {
              switch (timesheet.transactionSummaryStatus) {
                case 0:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BAR") != 0) {
                    if (strUserRole.compareTo("AEU") == 0 || bIsManagersView3 || IsSubmitOnly.get()
                        || IsSubmitThenApprove.get()) {
                      CanSubmitTimesheet.set(true);
                      if (IsSubmitThenApprove.get()) {
                        CanApproveTimesheet.set(bHasSelectedItems);
                        CanUserApproveTimesheet.set(true);
                      }
                    } else {
                      CanApproveTimesheet.set(bHasSelectedItems);
                      CanUserApproveTimesheet.set(true);
                    }
                    CanDeleteTimesheet.set(bHasSelectedItems);
                    CanRecalcTimesheet.set(true);
                  }
                  if (IsSubmitNoEdit.get()) {
                    CanSubmitTimesheet.set(true);
                    CanDeleteTimesheet.set(false);
                    CanRecalcTimesheet.set(false);
                    CanApproveTimesheet.set(false);
                    CanUserApproveTimesheet.set(false);
                  }
                  break;
                case 10:
                  if (strUserRole.compareTo("RSU") >= 0 && !bIsManagersView3) {
                    CanApproveTimesheet.set(bHasSelectedItems);
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                  } else if (!bIsManagersView3 && !IsReadOnly.get()
                      && (
                      IsApprovalLevel1Only.get() || !IsSubmitOnly.get() || Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityIsPayrollProcessor())
                      && strUserRole.compareTo("BHR") >= 0 && (
                      strSwitches.indexOf(
                          "-APRV1ST-")
                          >= 0
                          || strSwitches.indexOf(
                          "-APRV2ND-")
                          >= 0)) {
                    CanApproveTimesheet.set(bHasSelectedItems);
                    CanUserApproveTimesheet.set(true);
                  }
                  break;
                case 30:
                case 40:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BHR") >= 0 && strUserRole.compareTo("BAR") != 0) {
                    CanReviewTimesheet.set(bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                    CanDeleteTimesheet.set(bHasSelectedItems);
                    CanRecalcTimesheet.set(true);
                  }
                  break;
                case 43:
                  if (Class_Security.SecurityIsPayrollProcessor() && !IsPayslipPublished.get()
                      && !IsApprovalLevel1Only.get() && !IsSubmitOnly.get() && !bIsManagersView3) {
                    CanApproveTimesheet.set(bHasSelectedItems);
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                    CanReviewTimesheet.set(bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                    CanDeleteTimesheet.set(bHasSelectedItems);
                  }
                  break;
                case 25:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BHR") >= 0) {
                    CanReviewTimesheet.set(bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                    CanDeleteTimesheet.set(bHasSelectedItems);
                    CanRecalcTimesheet.set(true);
                  }
                  if (!bIsManagersView3 && !IsReadOnly.get()
                      && (strUserRole.compareTo("BHR") >= 0
                      || IsApprovalLevel1Only.get())) {
                    CanApproveTimesheet.set(bHasSelectedItems);
                    CanUserApproveTimesheet.set(true);
                  }
                  break;
                case 45:
                  if (!IsPayslipPublished.get() && (strUserRole.compareTo("RSU") >= 0
                      || Class_Security.SecurityIsPayrollProcessor())) {
                    CanRecalcTimesheet.set(true);
                    CanReviewTimesheet.set(bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                    CanDeleteTimesheet.set(bHasSelectedItems);
                  }
                  break;
                case 60:
                  if (strUserRole.compareTo("RSU") >= 0) {
                    CanRecalcTimesheet.set(true);
                    CanReviewTimesheet.set(bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                  }
                  break;
                case 998:
                  if (Class_Security.SecurityIsPayrollProcessor() && !IsPayslipPublished.get()
                      && !IsApprovalLevel1Only.get() && !IsSubmitOnly.get() && !bIsManagersView3) {
                    CanApproveTimesheet.set(bHasSelectedItems);
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                    CanReviewTimesheet.set(bHasSelectedItems);
                    CanUserReviewTimesheet.set(true);
                    CanDeleteTimesheet.set(bHasSelectedItems);
                  }
              }
            } else {
              switch (timesheet.transactionSummaryStatus) {
                case 0:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BAR") != 0) {
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                  }
                  if (IsSubmitNoEdit.get()) {
                    CanRecalcTimesheet.set(false);
                    CanUserApproveTimesheet.set(false);
                  }
                  break;
                case 10:
                  if (strUserRole.compareTo("RSU") >= 0 && !bIsManagersView3) {
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                  } else if (!bIsManagersView3 && !IsReadOnly.get() && (
                      IsApprovalLevel1Only.get() || !IsSubmitOnly.get() || Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityIsPayrollProcessor())
                      && strUserRole.compareTo("BHR") >= 0 && (
                      strSwitches.indexOf("-APRV1ST-") >= 0
                          || strSwitches.indexOf("-APRV2ND-") >= 0)) {
                    CanUserApproveTimesheet.set(true);
                  }
                  break;
                case 30:
                case 40:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BHR") >= 0 && strUserRole.compareTo("BAR") != 0) {
                    CanUserReviewTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                  }
                  break;
                case 43:
                  if (Class_Security.SecurityIsPayrollProcessor() && !IsPayslipPublished.get()
                      && !IsApprovalLevel1Only.get() && !IsSubmitOnly.get() && !bIsManagersView3) {
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                    CanUserReviewTimesheet.set(true);
                  }
                  break;
                case 25:
                  if (!IsReadOnly.get() && strUserRole.compareTo("BHR") >= 0) {
                    CanUserReviewTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                  }
                  if (!bIsManagersView3 && !IsReadOnly.get()
                      && (strUserRole.compareTo("BHR") >= 0 || IsApprovalLevel1Only.get())) {
                    CanUserApproveTimesheet.set(true);
                  }
                  break;
                case 45:
                  if (!IsPayslipPublished.get() && (strUserRole.compareTo("RSU") >= 0
                      || Class_Security.SecurityIsPayrollProcessor())) {
                    CanRecalcTimesheet.set(true);
                    CanUserReviewTimesheet.set(true);
                  }
                  break;
                case 60:
                  if (strUserRole.compareTo("RSU") >= 0) {
                    CanRecalcTimesheet.set(true);
                    CanUserReviewTimesheet.set(true);
                  }
                  break;
                case 998:
                  if (Class_Security.SecurityIsPayrollProcessor() && !IsPayslipPublished.get()
                      && !IsApprovalLevel1Only.get() && !IsSubmitOnly.get() && !bIsManagersView3) {
                    CanUserApproveTimesheet.set(true);
                    CanRecalcTimesheet.set(true);
                    CanUserReviewTimesheet.set(true);
                  }
              }
            }
          }
        }

        for (TimesheetItem timesheet : TimesheetItemsItemsSource) {
          if (IsReadOnly.get() && !IsSubmitNoEdit.get()) {
            timesheet.isReadOnly = true;
          } else {
            if (IsReadOnly.get()) {
              timesheet.isReadOnly = true;
            }
            if ((timesheet.transactionSummaryStatus == 10
                || timesheet.transactionSummaryStatus == 30) && (
                !IsReadOnly.get() || IsSubmitNoEdit.get()) && strUserRole.compareTo("BAR") != 0) {
              CanReviewTimesheet.set(bHasSelectedItems);
              CanUserReviewTimesheet.set(true);
              if (!IsSubmitNoEdit.get()) {
                CanDeleteTimesheet.set(bHasSelectedItems);
              }
            }

            switch (timesheet.transactionSummaryStatus) {
              case 1:
              case 5:
              case 10:
              case 25:
              case 30:
              case 40:
              case 43:
              case 45:
              case 50:
              case 60:
              case 998:
                timesheet.isReadOnly = true;
                break;
              default:
                if (!this.ManagerSwitches.contains("-SEL-") && timesheet.canSelect
                    && strUserRole.compareTo("AEU") <= 0
                    && !timesheet.transLeaveUniqueID.equals(new UUID(0, 0))) {
                  timesheet.isReadOnly = true;

                } else if (!IsSubmitNoEdit.get()) {
                  timesheet.isReadOnly = false;
                }
                break;
            }
          }
        }

        for (TimesheetItem timesheet : TimesheetItemsItemsSource) {
          if (IsReadOnly.get() && !IsSubmitNoEdit.get()) {
            timesheet.canSelect = false;
          } else {
            if (!this.ManagerSwitches.contains("-SEL-") && timesheet.canSelect
                && strUserRole.compareTo("AEU") <= 0
                && !timesheet.transLeaveUniqueID.equals(new UUID(0, 0))) {
              timesheet.canSelect = false;

            } else if (timesheet.transactionSummaryStatus == 0 && timesheet.rowType.equals("R")
                && (timesheet.workTypeAbbreviation.length() == 0
                || timesheet.workTypeAbbreviation.contains("BRK")) && (
                this.UseRosteredTime == null || (this.UseRosteredTime != null && !(this.UseRosteredTime.get())))) {
              timesheet.canSelect = false;
            } else if (UserRoleHelper.isUserRoleLessThanOrEqualToAEU()) {
              if (timesheet.transactionSummaryStatus <= 10) {
                timesheet.canSelect = true;
              }
            } else if (UserRoleHelper.isUserRoleLessThanCSU()) {
              if (timesheet.transactionSummaryStatus <= 40) {
                timesheet.canSelect = true;
              }
            } else if (CanUserApproveTimesheet.get() || CanUserReviewTimesheet.get()) {
              if (timesheet.transactionSummaryStatus <= 45) {
                timesheet.canSelect = true;
              }
            }
          }
        }

        StaffDidNotWorkIsVisible.set(false);
        if (UserRoleHelper.isUserRoleGreaterThanOrEqualToBSU()) {
          if (TimesheetItemsItemsSource.size() != 0) {
            boolean outcome = true;
            for (TimesheetItem item : TimesheetItemsItemsSource) {
              // Work types are uppercased here, so "preemp" counts as a placeholder.
              if (!IsReadOnly.get() && !item.workTypeAbbreviation.toUpperCase().equals("PREEMP")
                  && !item.workTypeAbbreviation.toUpperCase().equals("POSTEMP")) {
                outcome = false;
                break;
              }
            }
            StaffDidNotWorkIsVisible.set(outcome);
          } else {
            StaffDidNotWorkIsVisible.set(true);
          }
        }

        boolean rowTypeIsRT = true;
        for (TimesheetItem item : TimesheetItemsItemsSource) {
          if (!(item.rowType.equals("R")) && !(item.rowType.equals("T")) && item.transactionSummaryStatus < 998) {
            rowTypeIsRT = false;
            break;
          }
        }
        if (rowTypeIsRT) {
          // Only this branch writes ExcludeFromPayroll, setting it false when only "R"/"T" rows
          // remain below 998 and true otherwise. The adapter branch leaves it unchanged.
          ExcludeFromPayroll.set(false);
          IsExcludeFromPayrollVisible.set(false);
          IsIncludeFromPayrollVisible.set(true);
          if (TimesheetItemsItemsSource == null || TimesheetItemsItemsSource.size() == 0) {
            IsIncludeFromPayrollVisible.set(false);
          }

          rowTypeIsRT = true;
          for (TimesheetItem item : TimesheetItemsItemsSource) {
            if (!(item.rowType.equals("R")) && !(item.rowType.equals("T"))) {
              rowTypeIsRT = false;
              break;
            }
          }
          if (rowTypeIsRT && IsIncludeFromPayrollVisible.get()) {
            IsIncludeFromPayrollVisible.set(false);
          }

          CanSubmitTimesheet.set(false);
          CanDeleteTimesheet.set(false);
          CanRecalcTimesheet.set(false);
          CanApproveTimesheet.set(false);
          CanReviewTimesheet.set(false);
          CanUserApproveTimesheet.set(false);
          CanUserReviewTimesheet.set(false);
        } else {
          ExcludeFromPayroll.set(true);
        }
      } else {
        return;
      }
    }
  }

    protected void ShowAuthorisationControls()
    {
        if ( TimesheetItemsItemsSource == null )
        {
            return;
        }
        else
        {
            for (TimesheetItem timesheetItem : TimesheetItemsItemsSource)
            {

                // Only rows with a nonzero approval level and summary status 10 are considered.
                // Every other row keeps whatever visibility flag it already had.
                if (timesheetItem.timeCategoryApprovalLevel > 0 && timesheetItem.transactionSummaryStatus == 10 )
                {

                    int nTimeCategoryApprovalLevel = timesheetItem.timeCategoryApprovalLevel;

                    timesheetItem.isAuthorisationChkApprovalVisible = true;

                    // Levels 25 and 45 hide the approval checkbox and level 43 shows it. Any other
                    // positive level keeps the default of visible set just above.
                    if ( nTimeCategoryApprovalLevel == 25 ) timesheetItem.isAuthorisationChkApprovalVisible = false;
                    else if (nTimeCategoryApprovalLevel == 43) timesheetItem.isAuthorisationChkApprovalVisible = true;
                    else if ( nTimeCategoryApprovalLevel == 45 ) timesheetItem.isAuthorisationChkApprovalVisible = false;

                    // Users whose role is below BHR never see the checkbox, whatever the level.
                    if ( timesheetItem.isAuthorisationChkApprovalVisible==true && UserRoleHelper.isUserRoleLessThanBHR() )
                    {
                        timesheetItem.isAuthorisationChkApprovalVisible = false;
                    }

                }

            }
        }
    }

    public void cmd_ItemHasChanges(TimesheetItem tsItem)
    {

        if ( tsItem == null || IsReadOnly.get() == true ) return;

        // Rows whose transaction type contains "-W-" can never enter edit mode.
        if ( tsItem.transType.contains("-W-")) return;

        // Once the timesheet's minimum status reaches 45, a row can be edited only if some modify
        // or add mode is already active.
        if ( _nTimesheetMinStatus >= 45 )
        {
            if ( IsModifyingTimes.get() == false && IsModifying.get() == false && CanAdd.get() == false ) return;
        }

        tsItem.isModifying = true;

        IsModifying.set(true);
        IsModifyingTimes.set(true);

        setIsModifyingTimes(true);

        // A nil work type UUID is swapped for the UUID ending in 1 as soon as editing starts, so
        // later steps never see the nil value.
        if (tsItem.transWorkTypeUniqueID.equals( new UUID(0L, 0L) ) )
        {
            tsItem.transWorkTypeUniqueID = UUID.fromString( "00000000-0000-0000-0000-000000000001" );
        }

        // Work types are loaded only once here. Unlike cmd_HasChanges, this path does not reload
        // the other lookup lists.
        if ( WorkTypeByEmployeeItemsSource == null ) LoadWorkTypes();

    }

    public void cmd_HasChanges()
    {

        if ( SelectedTimesheetItem == null || IsReadOnly.get() == true) return;

        // A row already in edit mode returns early, so the lookup lists below are not reloaded on
        // every change.
        if ( SelectedTimesheetItem.isModifying ) return;

        if ( SelectedTimesheetItem.transType.contains("-W-") ) return;

        // Rows in any of these summary statuses are locked against editing. Status 1 is also the
        // value SaveTransactionItem sets while a save is in flight.
        switch (SelectedTimesheetItem.transactionSummaryStatus)
        {
            case 1:
            case 5:
            case 10:
            case 25:
            case 30:
            case 40:
            case 43:
            case 45:
            case 50:
            case 60:
            case 998:
            {
                return;
            }
        }

        if ( _nTimesheetMinStatus >= 45 )
        {
            if ( IsModifyingTimes.get() == false && IsModifying.get() == false && CanAdd.get() == false ) return;
        }

        SelectedTimesheetItem.isModifying = true;

        IsModifying.set(true);
        IsModifyingTimes.set(true);

        setIsModifyingTimes(true);

        if (SelectedTimesheetItem.transWorkTypeUniqueID.equals( new UUID(0L, 0L) ) )
        {
            SelectedTimesheetItem.transWorkTypeUniqueID = UUID.fromString( "00000000-0000-0000-0000-000000000001" );
        }

        // The lookups are loaded before SetColumnVisibility and ShowControls, since those two run
        // after the data they display is in place.
        LoadWorkTypes();
        LoadBreakDurations();
        LoadLocations();
        LoadRoles();
        LoadRateLabels(false);
        LoadPackageNumberLabels(false);
        SetColumnVisibility();
        ShowControls();

    }

    private void cmd_Cancel()
    {
        // Cancelling discards local edits by rebuilding the whole tab rather than reverting rows
        // one at a time.
        Initialize();
    }

    protected void CancelTimesheetItemChanges(TimesheetItem tsItem)
    {

        // Requests a fresh copy of one row, using clone=1, the row and employee IDs and its start
        // time in yyyy-MM-dd HH:mm:ss, so that row's edits can be replaced by the stored values.
        String strPath = ApiBase.API_Timesheets_TimesheetItemRowQuery();

        strPath += "strSession=" + Session.SessionID;
        strPath += "&clone=1";
        strPath += "&strTransUniqueID=" + tsItem.transUniqueID.toString();
        strPath += "&strEmployeeUniqueID=" + tsItem.employeeUniqueID.toString();
        strPath += "&dtViewingEnd=" + tsItem.startDateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        strPath += "&strManagerSwitches=" + ManagerSwitches;

        new TimesheetItemRowQuery().execute(strPath);

    }

    private void cmd_Recalc()
    {

        // Recalculation is refused while edits are pending, because it would work from the saved
        // data rather than the edits on screen.
        if (IsModifying.get() == true || IsModifyingTimes.get() == true)
        {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Please save first!");
            builder.setMessage("Before you recalculate the timesheet, please save it.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });

            AlertDialog alert = builder.create();
            alert.show();
            return;

        }

        TimesheetAction("RECALC", "recalculating the timesheet");

    }

    private void cmd_Save()
    {
        LogUtils.d("timesheet", "cmd_Save()");

        strErrorMessage = "";
        strErrorTitle = "";

        // With no adapter there are no rows to save, so nothing happens and no dialog appears.
        if ( timesheetItemAdapter == null ) return;

        boolean _bIsUnitsModeFound = false;
        for (TimesheetItem tsItem : timesheetItemAdapter.objects )
        {
            if (tsItem.isModifying == true && tsItem.isUnitsMode == true)
            {
                _bIsUnitsModeFound = true;
                break;
            }
        }

        // Units-mode rows need an explicit confirmation before saving. If any modified row is in
        // units mode, the whole save goes through the "rule override" dialog instead of saving
        // straight away.
        if ( _bIsUnitsModeFound == false )
        {

            for (TimesheetItem tsItem : timesheetItemAdapter.objects)
            {

                // This is reset for every row, so only the last row's processing decides the value
                // seen after the loop.
                _bReloadAfterProcessingResults = false;

                if (tsItem.isModifying == true)
                {

                    SelectedTimesheetItem = tsItem;

                    // A nil work type is replaced by the UUID ending in 1 before validation. The
                    // leave UUID is nil-ed at the same time so the saved row carries no leave.
                    if (tsItem.transWorkTypeUniqueID.equals( new UUID(0L, 0L) ) )
                    {
                        tsItem.transWorkTypeUniqueID = UUID.fromString( "00000000-0000-0000-0000-000000000001" );
                        tsItem.transLeaveUniqueID = new UUID(0L, 0L);
                    }

                    // Perform some validation...

                    strErrorMessage = SaveValidation(tsItem, Session.NavigationDetails.strDateFormat);

                    if (strErrorMessage.length() > 0)
                    {

                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(strErrorTitle);
                        builder.setMessage(strErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {
                            }
                        });

                        AlertDialog alert = builder.create();
                        alert.show();
                        // Returning on the first failed validation leaves the remaining rows
                        // unsaved. Rows already handed to SaveTransactionItem earlier in this loop
                        // are still posted, and the editing flags stay set.
                        return;
                    }

                    // The "-A-" and "-CI-" markers are stripped from the transaction type before
                    // posting. Other markers, such as "-W-", are kept.
                    tsItem.transType = tsItem.transType.replace("-A-", "").replace("-CI-", "");

                    tsItem.applyRounding = false;

                    SaveTransactionItem(tsItem, true);

                }

            }

            // Remove the rows dated 2999-12-31 whose row type is not "T"
            while (true)
            {

                TimesheetItem _tsItem = null;

                for (TimesheetItem tsItem : timesheetItemAdapter.objects)
                {

                    // Rows stamped 2999-12-31 00:00 that are not row type "T" are dropped after
                    // saving. Because equals compares the DateTime's chronology and zone as well
                    // as the instant, a row only matches if its start was built in the default
                    // zone.
                    if ( tsItem.startDateTime.equals( new DateTime(2999, 12, 31, 0, 0, 0 ) ) && tsItem.rowType.equals("T")==false )
                    {
                        _tsItem = tsItem;
                    }

                }

                if ( _tsItem == null )
                {
                    break;
                }
                else
                {
                    timesheetItemAdapter.objects.remove(_tsItem);
                }

            }

            IsModifying.set(false);
            IsModifyingTimes.set(false);

            setIsModifyingTimes(false);

            timesheetItemAdapter.notifyDataSetChanged();

        }
        else
        {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Timesheet rule override");
            builder.setMessage("You are overriding the timesheet rules for a shift\n\nContinue?");
            builder.setPositiveButton("YES", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id)
                {

                    // Runs only after the user taps YES, and repeats the non-units save path for
                    // every modified row, whatever its mode.
                    for (TimesheetItem tsItem : timesheetItemAdapter.objects)
                    {

                        if (tsItem.isModifying == true)
                        {

                            SelectedTimesheetItem = tsItem;

                            if (tsItem.transWorkTypeUniqueID.equals( new UUID(0L, 0L) ) )
                            {

                                tsItem.transWorkTypeUniqueID = UUID.fromString( "00000000-0000-0000-0000-000000000001" );
                                tsItem.transLeaveUniqueID = new UUID(0L, 0L);

                            }

                            // Perform some validation...

                            strErrorMessage = SaveValidation(tsItem, Session.NavigationDetails.strDateFormat);

                            if (strErrorMessage.length() > 0)
                            {

                                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                                builder.setTitle(strErrorTitle);
                                builder.setMessage(strErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int id)
                                    {
                                    }
                                });

                                AlertDialog alert = builder.create();
                                alert.show();
                                return;

                            }

                            tsItem.transType = tsItem.transType.replace("-A-", "").replace("-CI-", "");

                            tsItem.applyRounding = false;

                            SaveTransactionItem(tsItem, true);

                        }

                    }

                    // Remove the rows dated 2999-12-31 whose row type is not "T"
                    while (true)
                    {

                        TimesheetItem _tsItem = null;

                        for (TimesheetItem tsItem : timesheetItemAdapter.objects)
                        {

                            if (tsItem.startDateTime.equals(new DateTime(2999, 12, 31, 0, 0, 0)) && tsItem.rowType.equals("T") == false)
                            {
                                _tsItem = tsItem;
                            }

                        }

                        if (_tsItem == null)
                        {
                            break;
                        }
                        else
                        {
                            timesheetItemAdapter.objects.remove(_tsItem);
                        }

                    }

                    IsModifying.set(false);
                    IsModifyingTimes.set(false);

                    setIsModifyingTimes(false);

                    timesheetItemAdapter.notifyDataSetChanged();

                }

            });
            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });

            AlertDialog alert = builder.create();
            alert.show();

        }

    }

    public void SaveTransactionItem(TimesheetItem tsItem, boolean bTimesheetActionSave)
    {

        try
        {

            // Reset to -1 before each post.
            _nSaveOverdrawnLeave = -1;

            progressBarLayout.setProgressText("Saving the changes...");
            progressBarLayout.showProgressBar();

            // The row is marked with status 1 before the post, and that value is the one sent as
            // nTransactionSummaryStatus.
            tsItem.transactionSummaryStatus = 1;

            // A roster row whose transaction ID still equals its roster detail ID has not yet had
            // its own transaction, so it gets a new random ID before it is saved.
            if (tsItem.rowType.equals("R") && tsItem.transUniqueID.equals( tsItem.transRosterDetailUniqueID ))
            {
                tsItem.transUniqueID = UUID.randomUUID();
            }

            String strPath = ApiBase.API_Timesheets_TimesheetItemSavePost();

            TimesheetItemSavePostAsync saveAsyncTask = new TimesheetItemSavePostAsync();
            saveAsyncTask.setPostContent( createSaveTransactionItemPostContent(tsItem, bTimesheetActionSave) );
            // The async task receives the path and the row's string transaction ID along with the
            // JSON body built from the row.
            saveAsyncTask.execute(strPath, tsItem.strTransUniqueID.toString());

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
    /**
     * Builds the JSON body for a single-row save. Nullable strings and IDs are sent as "" so the
     * keys are always present. bVerifyLeaveBalances follows bTimesheetActionSave, and leave rules
     * and roster-conflict removal are always off.
     */
    private JSONObject createSaveTransactionItemPostContent(TimesheetItem tsItem, boolean bTimesheetActionSave)
    {

        JSONObject postContent = new JSONObject();
        try {

            postContent.put("strSession", Session.SessionID);
            postContent.put("clone", 1);
            postContent.put("strAction", "Save");
            postContent.put("strEmployeeUniqueID", EmployeeUniqueID );
            postContent.put("strEmployeeName", EmployeeName );
            postContent.put("bVerifyLeaveBalances", bTimesheetActionSave);
            postContent.put("strManagerUniqueID", Session.ManagerUniqueIDClone0);
            postContent.put("strManagerSwitches", Session.ManagerSwitchesClone0);
            postContent.put("strManagerTimeZone", Session.ManagerTimeZoneClone0);
            postContent.put("bExecuteLeaveRules", false);
            postContent.put("bReturnUpdatedTimesheetRows", true);
            postContent.put("bRemoveConflictingRosters", false);
            postContent.put("strTraceMark", "tb2");
            postContent.put("bIsManuallySaved", true);

            postContent.put("nTransactionSummaryStatus", tsItem.transactionSummaryStatus);
            postContent.put("bIsUnitsMode", tsItem.isUnitsMode);
            postContent.put("dtStartDateTime", tsItem.startDateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")));
            // An open-ended row has no end time, so it is sent as "" rather than a formatted date.
            postContent.put("dtEndDateTime", tsItem.endDateTime == null ? "" : tsItem.endDateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")));
            postContent.put("guidTransRosterDetailUniqueID", tsItem.transRosterDetailUniqueID == null? "" :  tsItem.transRosterDetailUniqueID);
            postContent.put("strTransType", tsItem.transType);
            postContent.put("strTransUniqueID", tsItem.transUniqueID);
            postContent.put("strBreakStart1", tsItem.breakStart1 == null? "" : tsItem.breakStart1);
            postContent.put("strBreakEnd1", tsItem.breakEnd1 == null? "" : tsItem.breakEnd1);
            postContent.put("bBreakIsPaid1", tsItem.breakIsPaid1);
            postContent.put("strBreakStart2", tsItem.breakStart2 == null? "" : tsItem.breakStart2);
            postContent.put("strBreakEnd2", tsItem.breakEnd2 == null? "" : tsItem.breakEnd2);
            postContent.put("bBreakIsPaid2", tsItem.breakIsPaid2);
            postContent.put("strBreakStart3", tsItem.breakStart3 == null? "" : tsItem.breakStart3);
            postContent.put("strBreakEnd3", tsItem.breakEnd3 == null? "" : tsItem.breakEnd3);
            postContent.put("bBreakIsPaid3", tsItem.breakIsPaid3);
            postContent.put("strBreakStart4", tsItem.breakStart4 == null? "" : tsItem.breakStart4);
            postContent.put("strBreakEnd4", tsItem.breakEnd4 == null? "" : tsItem.breakEnd4);
            postContent.put("bBreakIsPaid4", tsItem.breakIsPaid4);
            postContent.put("strBreakStart5", tsItem.breakStart5 == null? "" : tsItem.breakStart5);
            postContent.put("strBreakEnd5", tsItem.breakEnd5 == null? "" : tsItem.breakEnd5);
            postContent.put("bBreakIsPaid5", tsItem.breakIsPaid5);

            postContent.put("guidTransStartLocationUniqueID", tsItem.transStartLocationUniqueID);
            postContent.put("strTimeCategoryAllowances", tsItem.timeCategoryAllowances);
            postContent.put("guidTransWorkTypeUniqueID", tsItem.transWorkTypeUniqueID);
            postContent.put("strTransAuthorisationReason", tsItem.transAuthorisationReason);
            postContent.put("strTimeCategorySwitches", tsItem.timeCategorySwitches == null? "" : tsItem.timeCategorySwitches);
            postContent.put("guidTransRoleUniqueID", tsItem.transRoleUniqueID);
            postContent.put("strTransOverTimeBehaviour", tsItem.transOverTimeBehaviour == null? "" : tsItem.transOverTimeBehaviour);
            postContent.put("guidTransExPayRateExtendedDetailTemplateUniqueID", tsItem.transExPayRateExtendedDetailTemplateUniqueID == null? "" : tsItem.transExPayRateExtendedDetailTemplateUniqueID);
            postContent.put("bColumnBreakComboIsVisible", tsItem.columnBreakComboIsVisible);

            postContent.put("dTimeCat1Duration", tsItem.timeCat1Duration);
            postContent.put("dTimeCat2Duration", tsItem.timeCat2Duration);
            postContent.put("dTimeCat3Duration", tsItem.timeCat3Duration);
            postContent.put("dTimeCat4Duration", tsItem.timeCat4Duration);
            postContent.put("dTimeCat5Duration", tsItem.timeCat5Duration);
            postContent.put("dTimeCat6Duration", tsItem.timeCat6Duration);
            postContent.put("dTimeCat7Duration", tsItem.timeCat7Duration);
            postContent.put("dTimeCat8Duration", tsItem.timeCat8Duration);
            postContent.put("dTimeCat9Duration", tsItem.timeCat9Duration);
            postContent.put("dTransBreakDuration", tsItem.transBreakDuration);

            postContent.put("guidTransLeaveUniqueID", tsItem.transLeaveUniqueID);
            postContent.put("bApplyRounding", tsItem.applyRounding);
            postContent.put("bIsAuthorised", tsItem.isAuthorised);

            postContent.put("strTransactionReference", tsItem.transactionReference == null ? "" : tsItem.transactionReference);

            postContent.put("nTimeCategoryApprovalLevel", tsItem.timeCategoryApprovalLevel);

        } catch (Exception e) {
            e.printStackTrace();
            // If any put fails, an empty object is sent instead of a partly filled one.
            postContent = new JSONObject();
        }
        LogUtils.d("timesheet", "createSaveTransactionItemPostContent() postContent = " + postContent.toString());
        return postContent;
    }

    protected void FinaliseTimesheetProcessing(boolean bCheckSubmitSanities) {

        // Finalising waits until every roster-matching transaction has come back. A later call has
        // to run it once the text is empty again.
        if (_strRosterMatchingTransUIDs.length()>0)
            return; // Roster matching is still pending

        EnableOTPPrompt();
        GetTimesheetStatuses();
        GetIsPayslipPublished();
        CalculateRosterVariance();
        // The cost code block is checked only for roles above AEU with -CCB- in the manager
        // switches. It runs once no type "A" row is left at status 0, or when the caller asks for
        // submit sanities.
        if (UserRoleHelper.isUserRoleGreaterThanAEU() && ManagerSwitches.contains("-CCB-")) {
            boolean bAllApproved = true;
            for (TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
                if (timesheetItem.rowType.equals("A") && timesheetItem.transactionSummaryStatus == 0) {
                    bAllApproved = false;
                    break;
                }
            }
            if (bAllApproved || bCheckSubmitSanities) {
                ValidateCostCodeBlock(true);
            }
        }
        // Clearing the last action lets the next result take the normal finalise path again.
        _strLastTimesheetAction = "";
    }

    public void SaveTransactionItem(final TimesheetItem timesheetItemToSave,
                                    final String strAction,
                                    final boolean bVerifyLeaveBalances,
                                    final boolean bExecuteLeaveRules,
                                    final boolean bReturnUpdatedTimesheetRows,
                                    final boolean bRemoveConflictingRosters,
                                    final String strTraceMark,
                                    final boolean bIsManuallySaved,
                                    final boolean bSendNotification){
        final String url;
        try {
            url = ApiBase.API_Timesheets_TimesheetItemSavePost();

            final JSONObject postContent = new JSONObject();
            postContent.put("strSession", Session.SessionID);
            postContent.put("clone", 1);
            postContent.put("strAction", strAction);
            postContent.put("strEmployeeUniqueID", EmployeeUniqueID);
            postContent.put("strEmployeeName", EmployeeName);
            postContent.put("bVerifyLeaveBalances", bVerifyLeaveBalances);
            postContent.put("strManagerUniqueID", Session.ManagerUniqueIDClone0);
            postContent.put("strManagerSwitches", Session.ManagerSwitchesClone0);
            postContent.put("strManagerTimeZone", Session.ManagerTimeZoneClone0);
            postContent.put("bExecuteLeaveRules", bExecuteLeaveRules);
            postContent.put("bReturnUpdatedTimesheetRows", bReturnUpdatedTimesheetRows);
            postContent.put("bRemoveConflictingRosters", bRemoveConflictingRosters);
            postContent.put("strTraceMark", strTraceMark);
            postContent.put("bIsManuallySaved", bIsManuallySaved);
            postContent.put("nTransactionSummaryStatus", timesheetItemToSave.transactionSummaryStatus);
            postContent.put("bIsUnitsMode", timesheetItemToSave.isUnitsMode);
            postContent.put("dtStartDateTime", timesheetItemToSave.startDateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")));
            // The server receives an empty string instead of null for optional fields. The piece
            // units and piece rate fields fall back to "0.0".
            postContent.put("dtEndDateTime",
                    timesheetItemToSave.endDateTime == null ? "" : timesheetItemToSave.endDateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")));
            postContent.put("guidTransRosterDetailUniqueID",
                    timesheetItemToSave.transRosterDetailUniqueID == null ? "" : timesheetItemToSave.transRosterDetailUniqueID);
            postContent.put("strTransType", timesheetItemToSave.transType);
            postContent.put("strTransUniqueID", timesheetItemToSave.transUniqueID);
            postContent.put("strBreakStart1", timesheetItemToSave.breakStart1 == null ? "" : timesheetItemToSave.breakStart1);
            postContent.put("strBreakEnd1", timesheetItemToSave.breakEnd1 == null ? "" : timesheetItemToSave.breakEnd1);
            postContent.put("bBreakIsPaid1", timesheetItemToSave.breakIsPaid1);
            postContent.put("strBreakStart2", timesheetItemToSave.breakStart2 == null ? "" : timesheetItemToSave.breakStart2);
            postContent.put("strBreakEnd2", timesheetItemToSave.breakEnd2 == null ? "" : timesheetItemToSave.breakEnd2);
            postContent.put("bBreakIsPaid2", timesheetItemToSave.breakIsPaid2);
            postContent.put("strBreakStart3", timesheetItemToSave.breakStart3 == null ? "" : timesheetItemToSave.breakStart3);
            postContent.put("strBreakEnd3", timesheetItemToSave.breakEnd3 == null ? "" : timesheetItemToSave.breakEnd3);
            postContent.put("bBreakIsPaid3", timesheetItemToSave.breakIsPaid3);
            postContent.put("strBreakStart4", timesheetItemToSave.breakStart4 == null ? "" : timesheetItemToSave.breakStart4);
            postContent.put("strBreakEnd4", timesheetItemToSave.breakEnd4 == null ? "" : timesheetItemToSave.breakEnd4);
            postContent.put("bBreakIsPaid4", timesheetItemToSave.breakIsPaid4);
            postContent.put("strBreakStart5", timesheetItemToSave.breakStart5 == null ? "" : timesheetItemToSave.breakStart5);
            postContent.put("strBreakEnd5", timesheetItemToSave.breakEnd5 == null ? "" : timesheetItemToSave.breakEnd5);
            postContent.put("bBreakIsPaid5", timesheetItemToSave.breakIsPaid5);
            postContent.put("guidTransStartLocationUniqueID", timesheetItemToSave.transStartLocationUniqueID);
            postContent.put("strTimeCategoryAllowances", timesheetItemToSave.timeCategoryAllowances);
            postContent.put("guidTransWorkTypeUniqueID", timesheetItemToSave.transWorkTypeUniqueID);
            postContent.put("strTransAuthorisationReason", timesheetItemToSave.transAuthorisationReason);
            postContent.put("strTimeCategorySwitches", timesheetItemToSave.timeCategorySwitches == null? "" : timesheetItemToSave.timeCategorySwitches);
            postContent.put("guidTransRoleUniqueID", timesheetItemToSave.transRoleUniqueID);
            postContent.put("strTransOverTimeBehaviour", timesheetItemToSave.transOverTimeBehaviour == null? "" : timesheetItemToSave.transOverTimeBehaviour);
            postContent.put("guidTransExPayRateExtendedDetailTemplateUniqueID",
                    timesheetItemToSave.transExPayRateExtendedDetailTemplateUniqueID == null ? "" : timesheetItemToSave.transExPayRateExtendedDetailTemplateUniqueID);
            postContent.put("bColumnBreakComboIsVisible", timesheetItemToSave.columnBreakComboIsVisible);
            postContent.put("dTimeCat1Duration", timesheetItemToSave.timeCat1Duration);
            postContent.put("dTimeCat2Duration", timesheetItemToSave.timeCat2Duration);
            postContent.put("dTimeCat3Duration", timesheetItemToSave.timeCat3Duration);
            postContent.put("dTimeCat4Duration", timesheetItemToSave.timeCat4Duration);
            postContent.put("dTimeCat5Duration", timesheetItemToSave.timeCat5Duration);
            postContent.put("dTimeCat6Duration", timesheetItemToSave.timeCat6Duration);
            postContent.put("dTimeCat7Duration", timesheetItemToSave.timeCat7Duration);
            postContent.put("dTimeCat8Duration", timesheetItemToSave.timeCat8Duration);
            postContent.put("dTimeCat9Duration", timesheetItemToSave.timeCat9Duration);
            postContent.put("dTransBreakDuration", timesheetItemToSave.transBreakDuration);
            postContent.put("guidTransLeaveUniqueID", timesheetItemToSave.transLeaveUniqueID);
            postContent.put("bApplyRounding", timesheetItemToSave.applyRounding);
            postContent.put("bIsAuthorised", timesheetItemToSave.isAuthorised);
            postContent.put("strTransactionReference", timesheetItemToSave.transactionReference == null ? "" : timesheetItemToSave.transactionReference);
            postContent.put("nTimeCategoryApprovalLevel", timesheetItemToSave.timeCategoryApprovalLevel);
            postContent.put("bSendNotification", bSendNotification);
            postContent.put("dTransExPieceUnits",
                    timesheetItemToSave.transExPieceUnits == null ? "0.0" : timesheetItemToSave.transExPieceUnits.toString());
            postContent.put("dTransExPieceRate",
                    timesheetItemToSave.transExPieceRate == null ? "0.0" : timesheetItemToSave.transExPieceRate.toString());

            // Marks the row as saving (status 1) only when it is already in the list.
            // ProcessTimesheetResult treats status 1 as an outstanding save and holds back the
            // finishing steps until none are left.
            for(TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
                if (timesheetItem.transUniqueID.equals(timesheetItemToSave.transUniqueID)) {
                    timesheetItemToSave.transactionSummaryStatus = 1;
                    break;
                }
            }

            // The save request starts 500 ms after the progress bar is shown. The row ID is passed
            // so the result can be matched back to its row.
            progressBarLayout.showProgressBar();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    TimesheetItemSavePostAsync timesheetItemSavePostAsync = new TimesheetItemSavePostAsync();
                    timesheetItemSavePostAsync.setPostContent(postContent);
                    timesheetItemSavePostAsync.execute(url, timesheetItemToSave.transUniqueID.toString());
                }
            }, 500);

        } catch (Exception e) {
            // The spinner is hidden only if building the request fails. Otherwise the result
            // handling hides it.
            e.printStackTrace();
            progressBarLayout.hideProgressBar();
        }
    }

    /**
     * Merges one save result into the row list. Returns false in most cases; true only on the
     * early-exit date, or on the zero-employee path when no row is still selected.
     */
    protected boolean ProcessTimesheetResult(TimesheetItem timesheetItemNew, String s) {
        if (timesheetItemAdapter == null || timesheetItemAdapter.objects == null)
            return false;
        // A result whose start is exactly midnight on 2999-12-31 is taken as finished without
        // touching any row, and true is returned.
        if (timesheetItemNew.startDateTime.equals(new DateTime(2999,12,31,0,0,0)))
            return true;
        // The all-zero employee ID takes its own path: a successful result removes the matching
        // row, and an error result resets that row to status 0.
        if (EmployeeUniqueID.equals(new UUID(0,0))) {
            if (timesheetItemNew.errorMessage != null && timesheetItemNew.errorMessage.length() > 0) {
                boolean bStillProcessing = false;
                for (TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
                    // Once chaining is not completed, the error dialog is held back whatever the
                    // rows hold.
                    if (!_bChainingCompleted) {
                        bStillProcessing = true;
                        break;
                    }
                    if (timesheetItem.transUniqueID.equals(timesheetItemNew.transUniqueID)) {
                        timesheetItem.transactionSummaryStatus = 0;
                        timesheetItem.isUnitsModeCanEdit = timesheetItem.isUnitsMode && timesheetItem.transactionSummaryStatus == 0;
                    } else if (timesheetItem.transactionSummaryStatus == 1) {
                        bStillProcessing = true;
                        break;
                    }
                }

                if (!bStillProcessing) {
                    _bShowErrorMessages = false;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    alertDialogBuilder.setTitle("Oh no!");
                    alertDialogBuilder.setMessage(timesheetItemNew.errorMessage+(UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()? s : ""))
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
                return false;
            }
            for (TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
                if (timesheetItem.transUniqueID.equals(timesheetItemNew.transUniqueID)) {
                    timesheetItemAdapter.objects.remove(timesheetItem);
                    break;
                }

            }
            // Report false while other rows are still selected
            for (TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
                if (timesheetItem.isSelected) {
                    return false;
                }
            }
            return true;
        }
        // Results starting outside the default viewing range are not merged into the list. The
        // spinner is hidden only when no row is at status 1 and chaining has completed.
        if (!(timesheetItemNew.startDateTime.equals(new DateTime(2999, 12, 31, 0, 0, 0)) &&
                timesheetItemNew.endDateTime.equals(new DateTime(2999, 12, 31, 0, 0, 0)))
                && (timesheetItemNew.startDateTime.isBefore(Session.NavigationDetails.dtViewingStartDefault) ||
                timesheetItemNew.startDateTime.isAfter(Session.NavigationDetails.dtViewingEndDefault))) {
            boolean bStillProcessing = false;
            for (TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
                if (!_bChainingCompleted || (timesheetItem.transactionSummaryStatus == 1)) {
                    bStillProcessing = true;
                    break;
                }
            }
            if (!bStillProcessing) {
                progressBarLayout.hideProgressBar();
            }
            return false;
        }

        boolean bRowFound = false;
        boolean bRowBlanked = false;

        for (TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
            if (timesheetItem.transUniqueID.equals(timesheetItemNew.transUniqueID)) {
                // A row already dated 2999-12-31 at both start and end is given status 998 instead
                // of being replaced. Status 998 later forces a full reload through RefreshOrder.
                if (timesheetItem.startDateTime.equals(new DateTime(2999, 12, 31, 0, 0, 0)) &&
                        timesheetItem.endDateTime.equals(new DateTime(2999, 12, 31, 0, 0, 0))) {
                    timesheetItem.transactionSummaryStatus = 998;
                    timesheetItem.isUnitsModeCanEdit = timesheetItem.isUnitsMode && timesheetItem.transactionSummaryStatus == 0;
                    bRowBlanked = true;
                } else {
                    // The OT handling column is switched on the first time any result carries
                    // -OTP- in its switches. The visibility flag stops LoadOTPromptOptions from
                    // running again for later results.
                    if (timesheetItemNew.timeCategorySwitches.contains("-OTP-") && !ColumnOTHandlingIsVisible.get()) {
                        ColumnOTHandlingIsVisible.set(true);
                        LoadOTPromptOptions(true);
                    }
                    timesheetItem.transactionSummaryStatus = timesheetItemNew.transactionSummaryStatusReadOnly;
                    timesheetItem.isUnitsModeCanEdit = timesheetItem.isUnitsMode && timesheetItem.transactionSummaryStatus == 0;
                    // Selection and modify state are cleared only on success, so a failed row
                    // stays open for editing.
                    if (timesheetItemNew.errorMessage.length() == 0) {
                        timesheetItem.isModifying = false;
                        timesheetItem.isSelected = false;
                    }
                    SelectedTimesheetItem = null;
                }
                bRowFound = true;
                break;
            }
        }

        // On error the page is put back into modify mode, which makes cmd_Approve refuse until the
        // user saves again.
        if (timesheetItemNew.errorMessage.length() > 0) {
            IsModifying.set(true);
            IsModifyingTimes.set(true);
            setIsModifyingTimes(true);
            if (_bShowErrorMessages || !_bShowErrorMessages) {
                _bShowErrorMessages = false;
                // Messages starting with these three texts (compared in lower case) get no dialog,
                // but modify mode is still set.
                if (!timesheetItemNew.errorMessage.toLowerCase().startsWith("concurrency violation")
                        && !timesheetItemNew.errorMessage.toLowerCase().startsWith("insert duplicate key in object")
                        && !timesheetItemNew.errorMessage.toLowerCase().startsWith("violantion of primary key")) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    alertDialogBuilder.setTitle("Oh no!");
                    alertDialogBuilder.setMessage(timesheetItemNew.errorMessage+(UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()?s : ""))
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            }
            // Error dialogs are re-enabled only when no row is at status 1 and chaining has
            // completed.
            boolean bShowAuditPageWarning = false;
            for (TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
                if (!_bChainingCompleted || (timesheetItem.transactionSummaryStatus == 1)) {
                    bShowAuditPageWarning = true;
                    break;
                }
            }
            if (!bShowAuditPageWarning) {
                _bShowErrorMessages = true;
            }
            return false;
        }
        // An unknown row is appended, and a blanked row stays in place. In both cases the columns
        // and controls are laid out again.
        if (!bRowFound || bRowBlanked) {
            if (!bRowBlanked) {
                timesheetItemAdapter.objects.add(timesheetItemNew);
            }
            SetColumnVisibility();
            ShowControls();
        }
        // totalProcessing counts rows at status 1 plus type "A" rows at status 0. bJustSaved is
        // true while any save is still outstanding, which delays the final steps until the last
        // result arrives.
        int totalProcessing = 0;
        boolean bJustSaved = false;
        for (TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
            if (!_bChainingCompleted) {
                bJustSaved = true;
                break;
            } else if (timesheetItem.transactionSummaryStatus == 1) {
                bJustSaved = true;
                totalProcessing++;
            } else if (timesheetItem.rowType.equals("A") && timesheetItem.transactionSummaryStatus == 0) {
                totalProcessing++;
            }
        }
        // Finds the row's position so the server copy can replace it in place. If several rows
        // share the ID, the last one found wins.
        int _intViewingRowIndex = -1;
        for(TimesheetItem ti: timesheetItemAdapter.objects) {
            if (ti.transUniqueID.equals(timesheetItemNew.transUniqueID)) {
                _intViewingRowIndex = timesheetItemAdapter.getPosition(ti);
            }
        }
        timesheetItemAdapter.objects.remove(_intViewingRowIndex);
        timesheetItemAdapter.objects.add(_intViewingRowIndex, timesheetItemNew);
        // The steps below run only for the last outstanding result.
        if (!bJustSaved) {
            _bShowErrorMessages = true;
            progressBarLayout.hideProgressBar();
            // Outside a RECALC action, while status is below 10 and rows are still pending or
            // unapproved, processing is finalised locally instead of being sent for
            // post-processing.
            if (!_strLastTimesheetAction.equals("RECALC") && timesheetItemNew.transactionSummaryStatus < 10 && totalProcessing > 0) {
                FinaliseTimesheetProcessing(false);
            } else if (_strRosterMatchingTransUIDs.length() == 0) {
                String strUrl = ApiBase.API_Timesheets_TimesheetPostProcessing();
                strUrl += "strSession=" + Session.SessionID;
                strUrl += "&clone=" + 1;
                strUrl += "&strEmployeeUniqueID=" + timesheetItemNew.employeeUniqueID.toString();
                strUrl += "&nTimesheetStatus=" + timesheetItemNew.transactionSummaryStatus;
                strUrl += "&dtViewingStart=" + dtViewingStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
                strUrl += "&dtViewingEnd=" + dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
                strUrl += "&strManagerUID=" + ManagerUniqueID.toString();
                strUrl += "&strManagerSwitches=" + ManagerSwitches;
                // Submit sanity checks are requested when nothing is pending or the row has no
                // work type abbreviation.
                strUrl += "&bCheckSubmitSanities=" + (totalProcessing == 0 || timesheetItemNew.workTypeAbbreviation.length() <= 0);

                TimesheetPostProcessing timesheetPostProcessing = new TimesheetPostProcessing();
                timesheetPostProcessing.setTimesheetItemResultOrig(timesheetItemNew);
                timesheetPostProcessing.execute(strUrl);
            }
            // The reload check is skipped once the pending roster-matching text reaches 5
            // characters or more.
            if (_strRosterMatchingTransUIDs.length() < 5) {
                for (TimesheetItem timesheetItem : timesheetItemAdapter.objects) {
                    // Any blanked row (status 998), or a pending reload request, restarts the page
                    // from LOAD_TIMESHEET_DATA. In that case the column and control refresh below
                    // is skipped.
                    if (timesheetItem.transactionSummaryStatus == 998 || _bReloadAfterProcessingResults) {
                        RefreshOrder(REFRESH_ORDER.LOAD_TIMESHEET_DATA);
                        return false;
                    }
                }
            }
            SetColumnVisibility();
            ShowControls();
        }
        PopulateClockingsText();
        return false;
    }

    /**
     * Sends the row for review, or the whole period when the row is null (the zero UUID is sent).
     * Matching rows other than types "T" and "W" are set back to status 0 right away, without
     * waiting for the reply.
     */
    public void PostProcessingReviewTimesheetRow (TimesheetItem timesheetItem) {
        String url = ApiBase.API_Timesheets_TimesheetReview();
        url += "strSession=" + Session.SessionID;
        url += "&strEmployeeUniqueID=" + EmployeeUniqueID;
        url += "&strManagerUniqueID=" + ManagerUniqueID;
        url += "&dtViewingStart=" + dtViewingStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        url += "&dtViewingEnd=" + dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        url += "&strTransUniqueID=" + (timesheetItem != null ? timesheetItem.transUniqueID : new UUID(0, 0));
        url += "&clone=" + 1;
        LogUtils.d("timesheet", "PostProcessingReviewTimesheetRow() url = "+url);
        new TimesheetReviewAsync().execute(url);

        for (TimesheetItem ti : timesheetItemAdapter.objects) {
            if (!ti.rowType.equals("T") && !ti.rowType.equals("W") && (timesheetItem == null || timesheetItem.transUniqueID.equals(ti.transUniqueID)))
                ti.transactionSummaryStatus = 0;
        }
    }

    /**
     * Approval is blocked while there are unsaved edits, including edits left open by a failed
     * save.
     */
    private void cmd_Approve() {
        if (IsModifying.get() || IsModifyingTimes.get()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Please save first!");
            alertDialogBuilder.setMessage("Please save your timesheet before approving it")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        else
            TimesheetAction("APPROVE", "approving the timesheet");

    }



    // when user clicks SUBMIT
    private void cmd_Submit()
    {
        // Submitting is refused while times or items are being modified, so unsaved edits are not
        // submitted.
        if(IsModifying.get() || IsModifyingTimes.get())
        {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
            alertDialogBuilder.setTitle("Please save first!");
            alertDialogBuilder
                    .setMessage("Please save your timesheet before submitting it")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();
            // show alert
            alertDialog.show();
        }else {
            // Only users whose role is AEU or above get the confirmation; for other users the
            // click does nothing and no message is shown.
            if(UserRoleHelper.isUserRoleGreaterThanOrEqualToAEU())
            {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
                alertDialogBuilder.setTitle("Submit Timesheet");
                alertDialogBuilder
                        .setMessage("I confirm that I am authorised to submit this electronic time sheet. I confirm that the information given in this timesheet is true and correct.\r\n Are you sure that you want to submit this timesheet for approval?")
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Handler handler = new Handler(Looper.getMainLooper());
                                // The 200 ms delay gives the dialog time to close before the
                                // submit starts.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        new AsyncTask<String, String, String>() {
                                            protected String doInBackground(String... params) {
                                                // The background task only hands the work back to
                                                // the UI thread, so TimesheetAction always runs on
                                                // the main thread.
                                                Timesheet.this.runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        TimesheetAction("SUBMIT", "submitting the timesheet");
                                                    }
                                                });
                                                return null;
                                            }
                                        }.execute(new String[0]);
                                    }

                                }, 200);
                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }
    }

   /*
        Place the selected transactions back in the pending state
   */
    private void cmd_Review() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
        alertDialogBuilder.setTitle("Are you sure?");
        alertDialogBuilder
                .setMessage("Are you sure you want to place this timesheet in the pending state so adjustment can be performed?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Each selected row is deselected whether or not it is sent, so the
                        // selection is cleared after this pass.
                        for (TimesheetItem tsi : timesheetItemAdapter.objects) {
                            if (!tsi.isSelected)
                                continue;
                            // Rows of type T, W, R and X are never sent for review and are
                            // deselected. Unlike delete, every R row is excluded here, whatever
                            // its work type.
                            if (tsi.rowType.equals("T") || tsi.rowType.equals("W") || tsi.rowType.equals("R") || tsi.rowType.equals("X")) {
                                tsi.isSelected = false;
                                continue;
                            }
                            // items with status 60 or above cannot be reviewed
                            if (tsi.transactionSummaryStatus >= 60) {
                                tsi.isSelected = false;
                                continue;
                            }
                            // set variable Yes if something to review
                            bHasSelectedItems = true;

                            // mark as pending
                            tsi.transactionSummaryStatus = 1;

                            //review
                            tsi.isSelected = false;
                            // One review request is built and queued for each eligible row, each
                            // with its own progress text and 500 ms delay.
                            String url = ApiBase.API_Timesheets_TimesheetReview() + "strSession=" + Session.SessionID +
                                    "&strEmployeeUniqueID=" + EmployeeUniqueID + "&strManagerUniqueID=" + ManagerUniqueID +
                                    "&dtViewingStart=" + dtViewingStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")) +
                                    "&dtViewingEnd=" + dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")) +
                                    "&strTransUniqueID=" + ((tsi == null) ? new UUID(0, 0) : tsi.transUniqueID) +
                                    "&CLONE=" + 1;

                            // the session id is kept out of the log
                            LogUtils.d("timesheet", "cmd_Review() url = " + url.replace("strSession=" + Session.SessionID, "strSession=***"));
                            // send
                            progressBarLayout.setProgressText("Reviewing the selected items");
                            progressBarLayout.showProgressBar();
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    new TimesheetReviewAsync().execute(url);
                                }
                            }, 500);
                        }
                        // The message only appears when no row passed the checks during this or an
                        // earlier call, because nothing here sets the flag back to false.
                        if (bHasSelectedItems == false) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
                            alertDialogBuilder.setTitle("Nothing to review!");
                            alertDialogBuilder
                                    .setMessage("Please select the timesheet items you want to review")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            // create alert dialog
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            // show alert
                            alertDialog.show();
                        }
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Sends the current ExcludeFromPayroll value for the viewed period, so the same command both
     * excludes and includes the timesheet.
     */
    private void cmd_ExcludeFromPayroll() {
        // self actions
        String url = ApiBase.API_Timesheets_ExcludeTimesheetFromPayroll() +
                "strSession=" + Session.SessionID +
                "&clone=" + 1 +
                "&strEmployeeUniqueID=" + EmployeeUniqueID +
                "&dtViewingStart=" + dtViewingStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")) +
                "&dtViewingEnd=" + dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")) +
                "&bExcludeFromPayroll=" + ExcludeFromPayroll.get() +
                "&strManagerUniqueID=" + ManagerUniqueID +
                "&strManagerSwitches=" + ManagerSwitches;

        // The progress text follows the flag: true shows excluding, false shows including.
        progressBarLayout.setProgressText(ExcludeFromPayroll.get() ? "Excluding the timesheet" : "Including the timesheet");
        progressBarLayout.showProgressBar();
        // run the service
        Handler handler = new Handler(Looper.getMainLooper());
        // The request starts 500 ms later so the progress bar can appear first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new ExcludeTimesheetFromPayroll().execute(url);
            }
        }, 500);
    }

    private void cmd_Delete() {
        // The flag is cleared before the dialog opens, so the later check only reflects rows
        // accepted in this pass.
        bHasSelectedItems = false;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
        alertDialogBuilder.setTitle("Are you sure?");
        alertDialogBuilder
                .setMessage("Are you sure you want to DELETE the the selected shifts?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        for (TimesheetItem tsi : timesheetItemAdapter.objects) {
                            if(tsi.isSelected == false)
                                continue;

                            // rows of type T, W and X cannot be deleted
                            if (tsi.rowType.equals("T") || tsi.rowType.equals("W") || tsi.rowType.equals("X")) {
                                tsi.isSelected = false;
                                continue;
                            }
                            // forbid deleting resources
                            if(tsi.rowType.equals("R") && tsi.workTypeAbbreviation.isEmpty()) {
                                tsi.isSelected = false;
                                continue;
                            }
                            // items with status 45 or above cannot be deleted
                            if (tsi.transactionSummaryStatus >= 45) {
                                tsi.isSelected = false;
                                continue;
                            }
                            // set variable Yes if something to delete
                            bHasSelectedItems = true;
                            // Accepted ids are joined with a trailing tab after each one, for
                            // example "a\tb\t" for two rows.
                            strTransUIDs += tsi.transUniqueID + "\t";
                            tsi.isSelected = false;
                        }
                        if (bHasSelectedItems == false) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
                            alertDialogBuilder.setTitle("Nothing to delete!");
                            alertDialogBuilder
                                    .setMessage("Please select the timesheet items you want to delete")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            // create alert dialog
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            // show alert
                            alertDialog.show();
                        }
                        else {
                            // One request deletes all accepted rows at once, with clockings not
                            // preserved.
                            DeleteTransactions(strTransUIDs, false);
                        }
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    /**
     * Deletes the transactions in the tab-separated id list in one request. The clone parameter
     * carries the same list as strTransUIDs.
     */
    public void DeleteTransactions(String strTransactions, boolean bPreserveClockings)
    {
        // self actions
        String url = ApiBase.API_Timesheets_TimesheetItemDelete() +
                "strSession=" + Session.SessionID +
                "&clone=" + strTransactions +
                "&strTransUIDs=" + strTransactions +
                "&bPreserveClockings=" + bPreserveClockings;

        progressBarLayout.setProgressText("Removing the timesheet item...");
        progressBarLayout.showProgressBar();
        // run the service
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new TimesheetItemDeleteAsync().execute(url);
            }
        }, 500);
    }

    /**
     * Reports whether the last-modified times of the rows follow the same direction as their start
     * times.
     */
    protected boolean IsTimesheetInOrder() {
        // empty
        if(timesheetItemAdapter.objects.size() == 0)
            return true;

        // This reference date is earlier than any expected modification time, so the first counted
        // row always passes in ascending order.
        DateTime referenceLastModifiedDateTime = new DateTime(1901,1,1,0,0);
        // The direction is taken from the first and last rows only: if the first start is before
        // or equal to the last start, the list is treated as ascending, otherwise as descending.
        boolean bFromSmallToLarge = (timesheetItemAdapter.objects.get(0).startDateTime.isBefore(timesheetItemAdapter.objects.get(timesheetItemAdapter.objects.size() - 1).startDateTime) ||
                timesheetItemAdapter.objects.get(0).startDateTime.isEqual(timesheetItemAdapter.objects.get(timesheetItemAdapter.objects.size() - 1).startDateTime))
                ? true :false;
        for (TimesheetItem tsi : timesheetItemAdapter.objects) {
            // Rows of type T and W are skipped, so they neither fail the check nor move the
            // reference time.
            if(tsi.rowType.equals("T") || tsi.rowType.equals("W"))
                continue;
            // compare transaction last modified date time
            if(bFromSmallToLarge) {
                // In ascending order, each counted row's last-modified time must not be earlier
                // than that of the previous counted row; the first counted row is compared against
                // the 1 January 1901 reference.
                if (referenceLastModifiedDateTime.isAfter(tsi.transLastModifiedDate))
                    return false;
            }
            else {
                // In descending order, each counted row's last-modified time must not be later
                // than that of the previous counted row.
                if (referenceLastModifiedDateTime.isBefore(tsi.transLastModifiedDate))
                    return false;
            }
            // The reference moves to every counted row, so each row is compared only with the
            // nearest earlier counted row.
            referenceLastModifiedDateTime = tsi.transLastModifiedDate;
        }
        return true;
    }  //NOTE: If user have approval rights, but to rather submit for approval by payroll processor
//endregion -PROPERTIES-

//region ===================== -UI-VALIDATION- =====================
    public void TimesheetAction(String strTimesheetAction, String strAction) {
        int nStatusLevelToSetTo = 1;
        progressBarLayout.setProgressText("Start " + strAction);
        progressBarLayout.showProgressBar();

        // Both fields are reset on every call so that state left over from an earlier action is
        // not reused. The action is kept as the user asked for it, before any remapping.
        _nSaveOverdrawnLeave = -1;
        _strLastTimesheetAction = strTimesheetAction;

        // Level-1-only approvers always send APPROVELEVEL1. Submit-only users who are neither
        // payroll processor nor HR superuser have APPROVE turned into SUBMIT, and the status level
        // below is chosen from the remapped action.
        if (IsApprovalLevel1Only.get() && strTimesheetAction.equals("APPROVE")) {
            strTimesheetAction = "APPROVELEVEL1";
        } else if (IsSubmitOnly.get() && strTimesheetAction.equals("APPROVE")
                && !Class_Security.SecurityIsPayrollProcessor() && !Class_Security.SecurityIsHRSuperuser()) {
            strTimesheetAction = "SUBMIT";
        }

        // These are the target status levels: SUBMIT 10, APPROVELEVEL1 25, APPROVE 30. A row
        // already at or above the target is skipped, except in the payroll processor case further
        // down.
        if (strTimesheetAction.equals("SUBMIT")) {
            nStatusLevelToSetTo = 10;
        } else if (strTimesheetAction.equals("APPROVELEVEL1")) {
            nStatusLevelToSetTo = 25;
        } else if (strTimesheetAction.equals("APPROVE") || !strTimesheetAction.equals("RECALC")) {
            nStatusLevelToSetTo = 30;
        } else if (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()) {
            nStatusLevelToSetTo = 45;
        } else if (Class_Security.SecurityIsPayrollProcessor()) {
            nStatusLevelToSetTo = 43;
        } else {
            nStatusLevelToSetTo = 40;
        }

        if (RequiresTimesheetChaining.get()) {
            IsTimesheetInOrder();
        }
//region ===================== == BEGIN- SAVE (SINGLE AND BATCH) == =====================
        boolean blnRun = RequiresTimesheetChaining.get();
        // Outside chaining mode, three or more leave rows, or any transferable public holiday,
        // switch this action into the weekly batched save below instead of saving row by row.
        if (!blnRun) {   //NOTE: If more than 2 leave items , send directly to webservice
            int nLeaveRows = 0;
            for (TimesheetItem cTimesheetItem : timesheetItemAdapter.objects) {
                if (!cTimesheetItem.rowType.equals("T") && !cTimesheetItem.rowType.equals("W")) {
                    // An all-zero transLeaveUniqueID marks a row with no leave attached, so it is
                    // not counted.
                    if (!cTimesheetItem.transLeaveUniqueID.equals(new UUID(0, 0))) {
                        nLeaveRows++;
                        if (nLeaveRows > 2) {
                            blnRun = true;
                            break;
                        }
                    }
                    if (cTimesheetItem.publicHolidayName != null &&
                            cTimesheetItem.publicHolidayName.toLowerCase().contains("transferable")) {
                        blnRun = true;
                        break;
                    }
                }
            }
        }

        TimesheetItem cSingleSave = null;
        boolean blnAnyTimesheetSaved = false;
        String strItemAction = strTimesheetAction;  //Action used for the current item

        if (!blnRun) {
            boolean blnSaveSelection = false;

            // For RECALC and SUBMIT, selecting any row limits the action to the selection. With
            // nothing selected, all rows are used.
            if (strTimesheetAction.equals("RECALC") || strTimesheetAction.equals("SUBMIT")) {
                for (TimesheetItem cTimesheetItem : timesheetItemAdapter.objects) {
                    if (!cTimesheetItem.rowType.equals("T") && !cTimesheetItem.rowType.equals("W")) {
                        if (cTimesheetItem.isSelected) {
                            blnSaveSelection = true;
                            break;
                        }
                    }
                }
            }

            boolean blnSingleSave = false;
            // A single save only applies when every unsaved row (status 0) is selected. The first
            // unselected unsaved row clears the flag. If several rows qualify, the last one found
            // becomes cSingleSave.
            if (strTimesheetAction.equals("SUBMIT")) {
                for (TimesheetItem cTimesheetItem_SuperVisor : timesheetItemAdapter.objects) {
                    if (!cTimesheetItem_SuperVisor.isSelected && cTimesheetItem_SuperVisor.transactionSummaryStatus == 0) {
                        //Multiple saves = false
                        blnSingleSave = false;
                        break;
                    } else if (cTimesheetItem_SuperVisor.isSelected && cTimesheetItem_SuperVisor.transactionSummaryStatus == 0) {
                        blnSingleSave = true;
                        cSingleSave = cTimesheetItem_SuperVisor;
                    }
                }
            }

            boolean blnShouldLogin = false;
            for (TimesheetItem cTimesheetItem : timesheetItemAdapter.objects) {
                strItemAction = strTimesheetAction;
                if (!cTimesheetItem.rowType.equals("T") && !cTimesheetItem.rowType.equals("W")) {
                    boolean blnSkipAction = false;
                    if (strTimesheetAction.equals("RECALC")) {
                        if (cTimesheetItem.transactionSummaryStatus > nStatusLevelToSetTo) {
                            blnSkipAction = true;
                        } else if (!UseRosteredTime.get() && (cTimesheetItem.rowType.equals("R") || cTimesheetItem.rowType.equals("X"))
                                && cTimesheetItem.transWorkTypeUniqueID.toString().startsWith("00000000-0000-0000-0000-0000000000")) {
                            blnSkipAction = true;
                        } else if (blnSaveSelection && !cTimesheetItem.isSelected) {
                            blnSkipAction = true;
                        }
                    } else {
                        if (((strTimesheetAction.equals("APPROVE") || strTimesheetAction.equals("APPROVELEVEL1")) && !cTimesheetItem.isSelected) ||
                                (strTimesheetAction.equals("SUBMIT") && blnSaveSelection && !cTimesheetItem.isSelected)) {
                            blnSkipAction = true;
                        } else if (!UseRosteredTime.get() && nStatusLevelToSetTo >= 30 && cTimesheetItem.rowType.equals("R") &&
                                cTimesheetItem.transWorkTypeUniqueID.toString().startsWith("00000000-0000-0000-0000-00000000000")) {
                            blnSkipAction = true;
                        } else {
                            if (cTimesheetItem.transactionSummaryStatus >= nStatusLevelToSetTo) {
                                // A payroll processor running APPROVELEVEL1 on a row already at
                                // level 25 approves it fully instead of skipping it.
                                if (strTimesheetAction.equals("APPROVELEVEL1") && (cTimesheetItem.transactionSummaryStatus == 25) &&
                                        Class_Security.SecurityIsPayrollProcessor()) {
                                    strItemAction = "APPROVE";  //NOTE: This so that when a P can approve on level 1 he should be able to level to APPROVED
                                } else {
                                    blnSkipAction = true;
                                }
                            }

                            if (!blnSkipAction) {
                                if (!strItemAction.equals("SUBMIT")) {
                                    // Future rows that may not be approved in advance are skipped,
                                    // and the user is told after the loop instead of the whole
                                    // action being stopped.
                                    if (!CanApproveInAdvance(cTimesheetItem.endDateTime)) {
                                        blnSkipAction = true;
                                        blnShouldLogin = true;
                                    }
                                }

                                if (strItemAction.equals("SUBMIT") && cTimesheetItem.rowType.equals("R") && !UseRosteredTime.get()) {
                                    blnSkipAction = true;
                                }
                            }
                        }
                    }

                    if (!blnSkipAction) {   //All the line specific reasons not to approve were checked in above and did not activate "blnSkipAction". Now we can coninue with saving
                        if (strItemAction.equals("SUBMIT") || strItemAction.equals("APPROVE") || strItemAction.equals("APPROVELEVEL1")) {
                            strErrorTitle = "";
                            String strErrorMessage = SaveValidation(cTimesheetItem, Session.NavigationDetails.strDateFormat);
                            if (strErrorMessage.length() == 0) {
                                // The "-A-" and "-CI-" markers are removed from transType only
                                // after validation has passed and before the save.
                                cTimesheetItem.transType =cTimesheetItem.transType.replace("-A-", "").replace("-CI-", "");
                                strErrorMessage = CanSumbitApproveTimesheet(cTimesheetItem);
                            }
                            // The first validation error shows a dialog and returns. Rows already
                            // handed to SaveTransactionItem earlier in the loop stay saved.
                            if (strErrorMessage.length() > 0) {
                                //NOTE: Do not execute for "RECALC" etc.
                                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                                builder.setTitle("Timesheet validation error");
                                builder.setMessage(strErrorMessage)
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                //Nothing to do here
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                                return;
                            }
                        }

                        // An open "-U-" row with no end time is closed at its start time, giving
                        // it zero length before saving.
                        if (cTimesheetItem.transType.contains("-U-") && cTimesheetItem.endTime.isEmpty()) {
                            cTimesheetItem.endDateTime = cTimesheetItem.startDateTime;
                            cTimesheetItem.endTime = cTimesheetItem.startTime;
                        }

                        // Status 1 marks the row for saving. This overwrites the status that was
                        // checked above, so the row is not re-evaluated later in the same action.
                        cTimesheetItem.transactionSummaryStatus = 1;                                                        //Mark for saving

                        // An empty work type is replaced with the default ...0001 ID, except for
                        // "A" rows, which keep the empty ID.
                        if (cTimesheetItem.transWorkTypeUniqueID.equals(new UUID(0, 0)) && (!cTimesheetItem.rowType.equals("A"))) {
                            cTimesheetItem.transWorkTypeUniqueID = UUID.fromString("00000000-0000-0000-0000-000000000001");
                        }

                        LogUtils.d("timesheet", "TimesheetAction() action = " + strItemAction);

                        blnAnyTimesheetSaved = true;
                        progressBarLayout.setProgressText("Saving the changes...");
                        progressBarLayout.showProgressBar();

                        // Only the row chosen as cSingleSave is saved with the final flag set to
                        // true. All other rows use false.
                        if (blnSingleSave && cSingleSave != null && cSingleSave == cTimesheetItem) {
                            SaveTransactionItem(cTimesheetItem, strItemAction, true, false, true, false, "tb4", false, true);
                        } else {
                            SaveTransactionItem(cTimesheetItem, strItemAction, true, false, true, false, "tb4", false, false);
                        }
                    }
                }
            }

            if (blnShouldLogin) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Unable to approve in advance");
                builder.setMessage("Some of the timesheet items you have selected are in the future which you are not allowed to approve at this point in time. These will be ignoreed.")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //Nothing to do here
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
                // This return stops before the "Nothing to approve" dialog, so only one dialog is
                // shown.
                return;
            }
//endregion
//region ===================== == BEGIN- SAVE (CHAINING MODE) == =====================
        } else {
//region ===================== ==== BEGIN- TIMESHEET VALIDATION ==== =====================
            DateTime dtMinSelectedDate = new DateTime(Long.MAX_VALUE);
            DateTime dtMaxSelectedDate = new DateTime(Long.MIN_VALUE);

            if (strTimesheetAction.equals("SUBMIT") || strTimesheetAction.equals("APPROVE") || strTimesheetAction.equals("APPROVELEVEL1")) {
                int nSelectedRecords = 0;
                for (TimesheetItem cTimesheetItem_SuperVisor : timesheetItemAdapter.objects) {
                    if (!cTimesheetItem_SuperVisor.rowType.equals("T") && !cTimesheetItem_SuperVisor.rowType.equals("W")) {
                        if (cTimesheetItem_SuperVisor.isSelected) {
                            nSelectedRecords++;
                        }
                    }
                }

                // In chaining mode, submitting or approving with nothing selected selects every
                // non-"T"/"W" row.
                if (nSelectedRecords == 0) {
                    for (TimesheetItem cTimesheetItem : timesheetItemAdapter.objects) {
                        if (!cTimesheetItem.rowType.equals("T") && !cTimesheetItem.rowType.equals("W")) {
                            cTimesheetItem.isSelected = true;
                        }
                    }
                }
            }

            int nSelectedRecords = 0;
            for (TimesheetItem cTimesheetItem_SuperVisor : timesheetItemAdapter.objects) {
                if (!cTimesheetItem_SuperVisor.rowType.equals("T") && !cTimesheetItem_SuperVisor.rowType.equals("W")) {
                    if (cTimesheetItem_SuperVisor.isSelected) {
                        nSelectedRecords++;
                        //Check min and max date, this will be one seq to save later on
                        if (cTimesheetItem_SuperVisor.startDateTime.isBefore(dtMinSelectedDate)) {
                            dtMinSelectedDate = cTimesheetItem_SuperVisor.startDateTime;
                        }
                        if (cTimesheetItem_SuperVisor.startDateTime.isAfter(dtMaxSelectedDate)) {
                            dtMaxSelectedDate = cTimesheetItem_SuperVisor.startDateTime;
                        }
                    }
                }
            }

            DateTime dtDateToCheck = dtViewingStart;

            ObservableArrayList<TimesheetItem> lstTimesheetItemClean = new ObservableArrayList<>();
            String nProcessedTransSequence = "";
            String strHolidayResetDateList = "";
            DateTime dtEndDate = dtViewingEnd;

            if (!strTimesheetAction.equals("RECALC")) {
                if (nSelectedRecords > 0) {
                    // When every selected row falls in the first week, the walk stops after that
                    // week. When none fall in it, the walk starts at the second week. The
                    // narrowing is only done for non-RECALC actions that have a selection.
                    if (dtMaxSelectedDate.isBefore(dtViewingStart.plusDays(7))) {
                        dtEndDate = dtViewingStart.plusDays(7);
                    }

                    if (!dtMinSelectedDate.isBefore(dtViewingStart.plusDays(7))) {
                        dtDateToCheck = dtViewingStart.plusDays(7);
                    }
                }
            }
//endregion ===================== ==== BEGIN- TIMESHEET VALIDATION ==== =====================
//region ===================== ==== BEGIN- TIMESHEET AND HOLIDAY BOOKING ==== =====================
            while (dtDateToCheck.isBefore(dtEndDate)) {
                // Each pass covers one seven-day window. The end is one second before the next
                // window starts, for example start 00:00:00 on day 1 and end 23:59:59 on day 7.
                DateTime dtWeekEnding = dtDateToCheck.plusDays(7).plusSeconds(-1);

                // Sequence 1 adds leave and public holiday rows, 2 and 3 add rows whose start lies after their end
                // and that touch a public holiday date added in sequence 1, 4 adds all remaining rows
                for (int intTimesheetSequence = 1; intTimesheetSequence < 5; intTimesheetSequence++) {
                    for (TimesheetItem cTimesheetItem : timesheetItemAdapter.objects) {
                        strItemAction = strTimesheetAction;
                        if (!cTimesheetItem.rowType.equals("T") && !cTimesheetItem.rowType.equals("W")) {
                            // Outside chaining mode with few leave rows, only selected rows are
                            // taken when exactly one row is selected; chaining mode or the
                            // leave/transferable trigger takes every row that passes the status
                            // checks.
                            if (blnRun || (nSelectedRecords != 1 || cTimesheetItem.isSelected)
                                    && (RequiresTimesheetChaining.get() || cTimesheetItem.isSelected)) {
                                boolean blnSkipIteration = false;

                                if (strTimesheetAction.equals("RECALC")) {
                                    if (cTimesheetItem.transactionSummaryStatus > nStatusLevelToSetTo) {
                                        blnSkipIteration = true;
                                    } else if (!UseRosteredTime.get() && (cTimesheetItem.rowType.equals("R") || cTimesheetItem.rowType.equals("X"))
                                            && cTimesheetItem.transWorkTypeUniqueID.toString().startsWith("00000000-0000-0000-0000-00000000000")) {
                                        blnSkipIteration = true;
                                    }
                                } else if (cTimesheetItem.transactionSummaryStatus >= nStatusLevelToSetTo) {
                                    if (strTimesheetAction.equals("APPROVELEVEL1") && (cTimesheetItem.transactionSummaryStatus == 25) &&
                                            Class_Security.SecurityIsPayrollProcessor()) {
                                        strItemAction = "APPROVE";  //NOTE: This so that when a P can approve on level 1 he should be able to level to APPROVED
                                    } else {
                                        blnSkipIteration = true;
                                    }
                                }

                                if (!blnSkipIteration) {
                                    if ((!UseRosteredTime.get()) &&
                                            (cTimesheetItem.rowType.equals("R") || cTimesheetItem.rowType.equals("X"))
                                            && cTimesheetItem.transWorkTypeUniqueID.toString().startsWith("00000000-0000-0000-0000-00000000000")) {
                                        blnSkipIteration = true;
                                    } else if ((strItemAction.equals("APPROVE") && !cTimesheetItem.isSelected)) {
                                        blnSkipIteration = true;
                                    } else if (nProcessedTransSequence.contains(cTimesheetItem.transUniqueID + ";")) {
                                        blnSkipIteration = true;
                                    } else if (!cTimesheetItem.startDateTime.isBefore(dtDateToCheck) && !cTimesheetItem.startDateTime.isAfter(dtWeekEnding)) {
                                        if (strItemAction.equals("SUBMIT") || strItemAction.equals("APPROVE") || strItemAction.equals("APPROVELEVEL1")) {
                                            String strErrorMessage = SaveValidation(cTimesheetItem, Session.NavigationDetails.strDateFormat);
                                            if (strErrorMessage.length() == 0) {
                                                strErrorMessage = CanSumbitApproveTimesheet(cTimesheetItem);
                                            }
                                            if (strErrorMessage.length() > 0) {
                                                // A single validation failure discards everything
                                                // collected so far, so nothing from this action is
                                                // sent to the chaining save.
                                                lstTimesheetItemClean.clear();  //Clear saving
                                                //Do not execute for "RECALC" etc.
                                                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                                                builder.setTitle("Unable to approve");
                                                builder.setMessage(strErrorMessage)
                                                        .setCancelable(false)
                                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                //Nothing to do here
                                                            }
                                                        });
                                                AlertDialog alert = builder.create();
                                                alert.show();
                                                return;
                                            }
                                        }

                                        // Removing "WORKING" and "ACTUALTIME" means a work type
                                        // made only of those words counts as empty for the
                                        // sequence 1 test.
                                        String strWorkTypeCleanUp = cTimesheetItem.workTypeAbbreviation.trim().toUpperCase().
                                                replace("WORKING", "").trim().replace("ACTUALTIME", "").trim();
                                        switch (intTimesheetSequence) {
                                            case 1:
                                                if ((cTimesheetItem.rowType.equals("P") || cTimesheetItem.rowType.equals("A")) && (
                                                        (!strWorkTypeCleanUp.isEmpty() || (cTimesheetItem.publicHolidayName != null && !cTimesheetItem.publicHolidayName.equals("") && cTimesheetItem.publicHolidayName.length() > 0))
                                                                && ((!strWorkTypeCleanUp.equals("OFF") && !strWorkTypeCleanUp.equals("RDO")
                                                                     && (UseRosteredTime.get() || (!cTimesheetItem.transWorkTypeUniqueID.equals(new UUID(0, 0)) || (cTimesheetItem.publicHolidayName != null && cTimesheetItem.publicHolidayName.length() > 0)))
                                                                      )))
                                                        || cTimesheetItem.rowType.equals("T")
                                                ) {
                                                    // Rows are taken in sequence 1 when the work type
                                                    // priority is below 999, the row has a
                                                    // non-transferable holiday name, or it is in units
                                                    // mode.
                                                    if ((cTimesheetItem.workTypePriority < 999 || (cTimesheetItem.publicHolidayName != null && cTimesheetItem.publicHolidayName.length() > 0 && !cTimesheetItem.publicHolidayName.toLowerCase().contains("transferable")))
                                                            || cTimesheetItem.isUnitsMode
                                                    ) {
                                                        if (cTimesheetItem.publicHolidayName != null && cTimesheetItem.publicHolidayName.length() > 0) {
                                                            // Holiday dates are kept as "yyyy-MM-dd;" entries,
                                                            // for example "2024-12-25;". Sequences 2 and 3
                                                            // search this list, so they only pick up rows that
                                                            // start or end on a holiday date collected in
                                                            // sequence 1.
                                                            strHolidayResetDateList = strHolidayResetDateList + cTimesheetItem.startDateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd")) + ";";
                                                        }

                                                        cTimesheetItem.transactionSummaryStatus = 1;                                                        //Mark for saving
                                                        lstTimesheetItemClean.add(cTimesheetItem);
                                                        nProcessedTransSequence = nProcessedTransSequence + cTimesheetItem.transUniqueID.toString() + ";";
                                                    }
                                                }
                                                break;

                                            case 2:
                                                if ((cTimesheetItem.rowType.equals("P") && UseRosteredTime.get()) || cTimesheetItem.rowType.equals("T")) {
                                                    // Comparing the dates with the time cut to midnight
                                                    // means only the calendar day counts, so a row whose
                                                    // start day lies after its end day is taken here.
                                                    if (cTimesheetItem.endDateTime != null && cTimesheetItem.startDateTime.withTime(0, 0, 0, 0).isAfter(cTimesheetItem.endDateTime.withTime(0, 0, 0, 0))) {
                                                        if (strHolidayResetDateList.lastIndexOf(cTimesheetItem.startDateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd;"))) >= 0) {
                                                            cTimesheetItem.transactionSummaryStatus = 1;                                                        //Mark for saving
                                                            lstTimesheetItemClean.add(cTimesheetItem);
                                                            nProcessedTransSequence = nProcessedTransSequence + cTimesheetItem.transUniqueID.toString() + ";";
                                                        }
                                                    }
                                                }
                                                break;

                                            case 3:
                                                if (cTimesheetItem.rowType.equals("P") || cTimesheetItem.rowType.equals("A") || cTimesheetItem.rowType.equals("T")) {
                                                    if (cTimesheetItem.endDateTime != null) {
                                                        // This compares "HH:mm" text. For example "22:00"
                                                        // sorts after "06:00", so a shift that starts later
                                                        // in the day than it ends is treated as running past
                                                        // midnight.
                                                        if (cTimesheetItem.startDateTime.toString(DateTimeFormat.forPattern("HH:mm")).compareTo(cTimesheetItem.endDateTime.toString(DateTimeFormat.forPattern("HH:mm"))) > 0) {
                                                            if (strHolidayResetDateList.lastIndexOf(cTimesheetItem.endDateTime.toString(DateTimeFormat.forPattern("yyy-MM-dd;"))) >= 0) {
                                                                cTimesheetItem.transactionSummaryStatus = 1;                                                        //Mark for saving
                                                                lstTimesheetItemClean.add(cTimesheetItem);
                                                                nProcessedTransSequence = nProcessedTransSequence + cTimesheetItem.transUniqueID.toString() + ";";
                                                            }
                                                        }
                                                    }
                                                }
                                                break;
                                            case 4:
                                                cTimesheetItem.transactionSummaryStatus = 1;                                                        //Mark for saving
                                                lstTimesheetItemClean.add(cTimesheetItem);
                                                nProcessedTransSequence = nProcessedTransSequence + cTimesheetItem.transUniqueID.toString() + ";";
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                dtDateToCheck = dtDateToCheck.plusDays(7);
            }
//endregion ===================== ==== BEGIN- TIMESHEET AND HOLIDAY BOOKING ==== =====================
//region ===================== == BEGIN- CALLING API TO PROCESS SAVE FOR CHAINING MODE) == =====================

            if (lstTimesheetItemClean.size() > 0) {
                final String url = ApiBase.API_Timesheets_TimesheetSaveChaining();
                blnAnyTimesheetSaved = true;
                try {
                    Gson gson = new GsonBuilder().serializeNulls()
                            .registerTypeAdapter(DateTime.class, new DateTimeTypeConverter())
                            .create();

                    String timesheetItemsSerialized = gson.toJson(lstTimesheetItemClean);
                    // Parsing the Gson output with JSONArray checks that it is a valid JSON array.
                    // The field is then sent as a string, not as a nested array.
                    String timesheetItemsArray = new JSONArray(timesheetItemsSerialized).toString();

                    postJSONObject = new JSONObject();
                    postJSONObject.put("strSession",  Session.SessionID.toString());
                    // strItemAction holds the value from the last row looked at in the loops,
                    // which may be APPROVE where a payroll processor was promoted from level 1.
                    postJSONObject.put("action", strItemAction);
                    postJSONObject.put("employeeUniqueID", EmployeeUniqueID.toString());
                    postJSONObject.put("managerUniqueID", Session.ManagerUniqueIDClone0.toString());
                    postJSONObject.put("managerSwitches", Session.ManagerSwitchesClone0);
                    postJSONObject.put("managerTimeZone", Session.ManagerTimeZoneClone0);
                    postJSONObject.put("viewingStart", dtViewingStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")));
                    postJSONObject.put("viewingEnd", dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")));
                    postJSONObject.put("clone", 1);
                    postJSONObject.put("timesheetItems",  timesheetItemsArray);
                } catch (Exception e) {
                    // If building the request fails, postJSONObject is left null and the request
                    // task still runs.
                    postJSONObject = null;
                }
                progressBarLayout.setProgressText(strItemAction + " the timesheet. please wait..");
                progressBarLayout.showProgressBar();
                Handler handler = new Handler(Looper.getMainLooper());
                // The chaining save starts on the main thread after a 500 ms delay, after this
                // method has already returned.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        new TimesheetSaveChaining().execute(url);
                    }
                }, 500);

            } else {
                blnAnyTimesheetSaved = false;
            }
//endregion ===================== == BEGIN- CALLING API TO PROCESS SAVE FOR CHAINING MODE) == =====================
        }
//endregion ===================== == BEGIN- SAVE (CHAINING MODE) == =====================

        if (!blnAnyTimesheetSaved && (strItemAction.equals("APPROVE") || strItemAction.equals("APPROVELEVEL1"))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
            builder.setTitle("Nothing to approve");
            builder.setMessage("Please select the timesheets items to " + (!strItemAction.equals("APPROVE") && !Class_Security.SecurityIsPayrollProcessor() ? "1st level approve" : "approve"))
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            //Nothing to do here
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }
//endregion -UI-VALIDATION-

//region ===================== -CHECK IF APPROVAL CAN BE PROCEEDED WITH- =====================
    public String CanSumbitApproveTimesheet(TimesheetItem TimesheetItem) {
        // Validation fails only when the authorisation reason is blank and the category approval
        // level is 25, 30 or 40, or 20 on a row that is not yet authorised.
        if (TimesheetItem.transAuthorisationReason.trim().length() == 0 &&
                (
                        (TimesheetItem.timeCategoryApprovalLevel == 20 && !TimesheetItem.isAuthorised)
                        || (TimesheetItem.timeCategoryApprovalLevel == 25)
                        || (TimesheetItem.timeCategoryApprovalLevel == 30)
                        || (TimesheetItem.timeCategoryApprovalLevel == 40)
                )) {
            return "Before this timesheet can be submitted all currently checked in times (highlighted in green) must be closed and all reason boxes must be filled in (reason boxes are in the status column under the red flag)";
        } else {
            return "";
        }
    }
//endregion

//region ===================== -RELOAD ITEMS- =====================
    private void GetTimesheetUseRosteredTime() {
        // An all-zero employee ID means no employee is loaded, so rostered time is turned off
        // without querying the server.
        if (EmployeeUniqueID.equals(new UUID(0, 0))) {
            UseRosteredTime.set(false);
            return;
        }
        String url = ApiBase.API_Timesheets_TimesheetUseRosteredTimeQuery() + "strSession=" + Session.SessionID +
                "&clone=1&strEmployeeUniqueID=" + EmployeeUniqueID + "&dtViewingEnd=" + dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")) +
                "&strManagerSwitches=" + ManagerSwitches;
        new TimesheetUseRosteredTimeQuery().execute(url);
    }

    private void CheckIfChainingMode() {
        String url = ApiBase.API_Timesheets_TimesheetIsChainingQuery() + "strSession=" + Session.SessionID +
                "&clone=1&strEmployeeUniqueID=" + EmployeeUniqueID + "&dtViewingStart=" + dtViewingStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")) +
                "&dtViewingEnd=" + dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        new CheckIfChainingModeQuery().execute(url);
    }
    /**
     * Roles at RSU level or above, and managers whose switches contain "-PA-", may approve rows in
     * the future. Everyone else may approve only rows that end now or earlier. A null end date is
     * always allowed.
     */
    protected boolean CanApproveInAdvance(DateTime dtDate) {
        if (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()) {
            return true;
        }
        return (ManagerSwitches.contains("-PA-") ||   //Approve in advance
                dtDate == null || !dtDate.isAfter(DateTime.now()));
    }

    /**
     * Validates one item before saving and normalises its times in place. Returns "" when the item
     * may be saved, otherwise a message, with strErrorTitle holding a matching title. Items whose
     * isModifying flag is not set pass without any change.
     */
    public String SaveValidation(TimesheetItem timesheetItem, String timeformat){
        // Cleared on every call so the title always belongs to the latest result.
        strErrorTitle = "";
        if(!timesheetItem.isModifying) return "";
        // Both times blank marks an off day. Start and end are set to 2999-12-31 00:00, and break
        // and leave checks are skipped.
        if(timesheetItem.startTime.trim().length() == 0 && timesheetItem.endTime.trim().length() == 0){
            //OFF Day
            timesheetItem.startDateTime = new DateTime(2999,12,31,0,0);
            timesheetItem.endDateTime = new DateTime(2999,12,31,0,0);
            return "";
        }

        String strFormattedTime = Common.FormatTime(timesheetItem.startTime,timesheetItem.startDateTime, timeformat);
        strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
        // A formatted time counts as valid only when it is exactly five characters, as in HH:mm.
        // Any other result from FormatTime, including null turned into "", is returned to the
        // caller as the error text.
        if(strFormattedTime.length() != 5){
            strErrorTitle = "Invalid START time";
            return strFormattedTime;
        }
        timesheetItem.startTime = strFormattedTime;

        try {
            // The typed time is combined with the date already held in startDateTime. The time of
            // day of the old value is discarded.
            timesheetItem.startDateTime = timesheetItem.startDateTime.parse(timesheetItem.startDateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
        }catch (Exception e){
            e.printStackTrace();
        }

        // A blank end with a non-blank start leaves endDateTime null. Break checks then have no
        // upper bound.
        if(timesheetItem.endTime.trim().length() == 0){
            timesheetItem.endDateTime = null;
        }else {
            strFormattedTime = Common.FormatTime(timesheetItem.endTime, timesheetItem.startDateTime, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid END time";
                return strFormattedTime;
            }
            timesheetItem.endTime = strFormattedTime;

            try {
                // The end is parsed on the start's date and only moved forward by the check below.
                timesheetItem.endDateTime = timesheetItem.endDateTime.parse(timesheetItem.startDateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An end earlier than the start is read as crossing midnight and moves to the next
            // day. For example, start 22:00 and end 06:00 become 22:00 on day D and 06:00 on day
            // D+1. An end equal to the start stays on the same day.
            if (timesheetItem.endDateTime.isBefore(timesheetItem.startDateTime)) {
                timesheetItem.endDateTime = timesheetItem.endDateTime.plusDays(1);
            }
        }

        // A 00:00 to 00:00 entry is rejected only when all of these hold. A work type is set, the
        // manager switches lack "-BRL-", and the matching work type is a leave type without a
        // daily hours ceiling and without the "-ZR-" or "-ROW-" switches.
        if(timesheetItem.startTime.equals("00:00") && timesheetItem.endTime.equals("00:00") && !timesheetItem.transWorkTypeUniqueID.equals(new UUID(0,0)) && !ManagerSwitches.contains("-BRL-")){
            boolean blnFound = false;
            for(WorkTypeByEmployee row : WorkTypeByEmployeeItemsSource){
                if(row.workTypeUniqueID.equals(timesheetItem.transWorkTypeUniqueID) && row.workTypeIsLeaveType && !row.workTypeUseDailyHoursCelling && !row.workTypeSwitches.contains("-ZR-") && !row.workTypeSwitches.contains("-ROW-")){
                    blnFound = true;
                    break;
                }
            }
            if(blnFound) {
                strErrorTitle = "Invalid Start and End Times";
                return "The leave you have entered can not have start and end times of 00:00. If you require this to be an OFF day please use the OFF work type";
            }
        }

        timesheetItem.transType = "";

        // Break validation runs only after the start and end times have been normalised. It relies
        // on startDateTime and endDateTime as set above.
        strFormattedTime = ValidateBreaks(timesheetItem, timeformat);

        if(strFormattedTime.length() > 0){
            return strFormattedTime;
        }

        // When the break combo is shown, the chosen break duration is copied into the first time
        // category.
        if(timesheetItem.columnBreakComboIsVisible){
            timesheetItem.timeCat1Duration = timesheetItem.transBreakDuration;
        }

        // Self approval is blocked unless the access switches contain "-SA-". A matching work type
        // that is a leave type is refused.
        if(IsSelfApproval() && !Session.NavigationDetails.strAccessSwitches.contains("-SA-")){
            boolean blnFound = false;
            if(this.WorkTypeByEmployeeItemsSource != null && this.WorkTypeByEmployeeItemsSource.size() > 0){
                for(WorkTypeByEmployee e: this.WorkTypeByEmployeeItemsSource){
                    if(e.workTypeUniqueID.equals(timesheetItem.transWorkTypeUniqueID)){
                        if(e.workTypeIsLeaveType){
                            strErrorTitle = "Unable to approve your own leave";
                            return "Sorry you are not allowed to enter/approve your own leave.";
                        }
                        blnFound = true;
                        break;
                    }
                }
            }
            // A work type not found in the list is also refused, unless its identifier starts with
            // the prefix tested here.
            if(!blnFound && !timesheetItem.transWorkTypeUniqueID.toString().startsWith("00000000-0000-0000-0000-00000000000")){
                strErrorTitle = "Unable to approve your own leave";
                return "Sorry you are not allowed to enter/approve your own leave.";
            }
        }


        return "";
    }

    /**
     * Checks up to five breaks in order against the shift start and, when set, the shift end.
     * Returns "" on success, or a message with strErrorTitle set. Each break field is rewritten to
     * HH:mm as soon as it passes formatting. A failure on a later break leaves the earlier breaks
     * already normalised on the item.
     */
    public String ValidateBreaks(TimesheetItem timesheetItem, String timeformat){
        strErrorTitle = "";
        DateTime dteStart = timesheetItem.startDateTime;
        // the shift start; every break time is checked against it
        DateTime dteStart2 = timesheetItem.startDateTime;
        String strFormattedTime = "";
        if(timesheetItem.breakCount >= 1) {
            if(timesheetItem.breakStart1 == null || TextUtils.isEmpty(timesheetItem.breakStart1.trim())){
                strErrorTitle = "Missing BREAK 1 START TIME";
                return "Please enter in the START TIME for the first break";
            }
            // Once the blank check above has passed, this null guard never takes its "" branch.
            strFormattedTime = timesheetItem.breakStart1 == null ? "" : timesheetItem.breakStart1;
            strFormattedTime = Common.FormatTime(strFormattedTime, null, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid BREAK 1 START time";
                return strFormattedTime;
            }
            timesheetItem.breakStart1 = strFormattedTime;
            DateTime dteBreakStart;
            try {
                // A parse failure here stops validation. It returns the exception text with the
                // title "Exception". In SaveValidation, the same failure is only logged.
                dteBreakStart = DateTime.parse(dteStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                strErrorTitle = "Exception";
                e.printStackTrace();
                return e.toString();
            }
            // Each break time is first placed on the date of the previous anchor, then moved
            // forward one day if it falls before the shift start. This lets breaks fall after
            // midnight on an overnight shift. For example, a shift starting 22:00 with a break at
            // 01:30 is placed at 01:30 the next day.
            if (dteBreakStart.isBefore(dteStart2)) {
                dteBreakStart = dteBreakStart.plusDays(1);
            }

            // This repeats the check made before the roll forward. After adding a day it only
            // fails if the parsed date was more than a day before the shift start.
            if (dteBreakStart.isBefore(dteStart2)) {
                strErrorTitle = "Invalid BREAK 1 START time";
                // The message shows dteStart, the previous anchor. For break 1 that anchor is the
                // shift start.
                return "The BREAK 1 START Time must be greater than " + dteStart.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }

            // With no shift end, meaning endDateTime is null, only the lower bound against the
            // shift start is enforced.
            if (timesheetItem.endDateTime != null && dteBreakStart.isAfter(timesheetItem.endDateTime)) {
                strErrorTitle = "Invalid BREAK 1 START time";
                return "The BREAK 1 START Time must be less than the end time " + timesheetItem.endDateTime.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }
            if(timesheetItem.breakEnd1 == null || TextUtils.isEmpty(timesheetItem.breakEnd1.trim())){
                strErrorTitle = "Missing BREAK 1 END time";
                return "Please enter in the END TIME for the first break";
            }
            strFormattedTime = Common.FormatTime(timesheetItem.breakEnd1, null, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid BREAK 1 END time";
                return strFormattedTime;
            }
            timesheetItem.breakEnd1 = strFormattedTime;
            try {
                // dteStart is reassigned to this break's end. Later breaks take their date from
                // it, so a break after an earlier post-midnight break also lands on the later day.
                dteStart = DateTime.parse(dteBreakStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                strErrorTitle = "Exception";
                e.printStackTrace();
                return e.toString();
            }

            // A break end before the shift start rolls to the next day, the same way as the break
            // start. It is not compared with its own break start, so an end earlier than the start
            // on the same day is not rejected here.
            if (dteStart.isBefore(dteStart2)) {
                dteStart = dteStart.plusDays(1);
            }

            if (dteStart.isBefore(dteStart2)) {
                strErrorTitle = "Invalid BREAK 1 END time";
                return "The BREAK 1 END Time must be greater than " + dteBreakStart.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }

            if (timesheetItem.endDateTime != null && dteStart.isAfter(timesheetItem.endDateTime)) {
                strErrorTitle = "Invalid BREAK 1 END time";
                return "The BREAK 1 END Time must be less than the end time " + timesheetItem.endDateTime.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }
        }

        // Each block runs only when breakCount reaches its number. A count of 3 therefore checks
        // breaks 1, 2 and 3 in sequence, and a count of 0 or less checks none.
        if(timesheetItem.breakCount >= 2) {
            if(timesheetItem.breakStart2 == null || TextUtils.isEmpty(timesheetItem.breakStart2.trim())){
                strErrorTitle = "Missing BREAK 2 START TIME";
                return "Please enter in the START TIME for the second break";
            }
            strFormattedTime = timesheetItem.breakStart2 == null ? "" : timesheetItem.breakStart2;


            strFormattedTime = Common.FormatTime(strFormattedTime, null, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid BREAK 2 START time";
                return strFormattedTime;
            }
            timesheetItem.breakStart2 = strFormattedTime;
            DateTime dteBreakStart;
            try {
                dteBreakStart = DateTime.parse(dteStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                strErrorTitle = "Exception";
                e.printStackTrace();
                return e.toString();
            }

            if (dteBreakStart.isBefore(dteStart2)) {
                dteBreakStart = dteBreakStart.plusDays(1);
            }

            if (dteBreakStart.isBefore(dteStart2)) {
                strErrorTitle = "Invalid BREAK 2 START time";
                return "The BREAK 2 START Time must be greater than " + dteStart.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }

            if (timesheetItem.endDateTime != null && dteBreakStart.isAfter(timesheetItem.endDateTime)) {
                strErrorTitle = "Invalid BREAK 2 START time";
                return "The BREAK 2 START Time must be less than the end time " + timesheetItem.endDateTime.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }
            if(timesheetItem.breakEnd2 == null || TextUtils.isEmpty(timesheetItem.breakEnd2.trim())){
                strErrorTitle = "Missing BREAK 2 END time";
                return "Please enter in the END TIME for the second break";
            }
            strFormattedTime = timesheetItem.breakEnd2 == null ? "" : timesheetItem.breakEnd2;
            strFormattedTime = Common.FormatTime(strFormattedTime, null, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid BREAK 2 END time";
                return strFormattedTime;
            }
            timesheetItem.breakEnd2 = strFormattedTime;

            try {
                dteStart = DateTime.parse(dteBreakStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                strErrorTitle = "Exception";
                e.printStackTrace();
                return e.toString();
            }

            if (dteStart.isBefore(dteStart2)) {
                dteStart = dteStart.plusDays(1);
            }

            if (dteStart.isBefore(dteStart2)) {
                strErrorTitle = "Invalid BREAK 2 END time";
                return "The BREAK 2 END Time must be greater than " + dteBreakStart.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }

            if (timesheetItem.endDateTime != null && dteStart.isAfter(timesheetItem.endDateTime)) {
                strErrorTitle = "Invalid BREAK 2 END time";
                return "The BREAK 2 END Time must be less than the end time " + timesheetItem.endDateTime.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }
        }

        if(timesheetItem.breakCount >= 3) {
            if(timesheetItem.breakStart3 == null || TextUtils.isEmpty(timesheetItem.breakStart3.trim())){
                strErrorTitle = "Missing BREAK 3 START TIME";
                return "Please enter in the START TIME for the third break";
            }
            strFormattedTime = timesheetItem.breakStart3  == null ? "" : timesheetItem.breakStart3;
            strFormattedTime = Common.FormatTime(strFormattedTime, null, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid BREAK 3 START time";
                return strFormattedTime;
            }
            timesheetItem.breakStart3 = strFormattedTime;
            DateTime dteBreakStart;
            try {
                dteBreakStart = DateTime.parse(dteStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                strErrorTitle = "Exception";
                e.printStackTrace();
                return e.toString();
            }

            if (dteBreakStart.isBefore(dteStart2)) {
                dteBreakStart = dteBreakStart.plusDays(1);
            }

            if (dteBreakStart.isBefore(dteStart2)) {
                strErrorTitle = "Invalid BREAK 3 START time";
                return "The BREAK 3 START Time must be greater than " + dteStart.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }

            if (timesheetItem.endDateTime != null && dteBreakStart.isAfter(timesheetItem.endDateTime)) {
                strErrorTitle = "Invalid BREAK 3 START time";
                return "The BREAK 3 START Time must be less than the end time " + timesheetItem.endDateTime.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }
            if(timesheetItem.breakEnd3 == null || TextUtils.isEmpty(timesheetItem.breakEnd3.trim())){
                strErrorTitle = "Missing BREAK 3 END time";
                return "Please enter in the END TIME for the third break";
            }
            strFormattedTime = timesheetItem.breakEnd3 == null ? "" : timesheetItem.breakEnd3;
            strFormattedTime = Common.FormatTime(strFormattedTime, null, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid BREAK 3 END time";
                return strFormattedTime;
            }
            timesheetItem.breakEnd3 = strFormattedTime;
            try {
                dteStart = DateTime.parse(dteBreakStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            }catch(Exception e){
                strErrorTitle = "Exception";
                e.printStackTrace();
                return e.toString();
            }

            if (dteStart.isBefore(dteStart2)) {
                dteStart = dteStart.plusDays(1);
            }

            if (dteStart.isBefore(dteStart2)) {
                strErrorTitle = "Invalid BREAK 3 END time";
                return "The BREAK 3 END Time must be greater than " + dteBreakStart.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }

            if (timesheetItem.endDateTime != null && dteStart.isAfter(timesheetItem.endDateTime)) {
                strErrorTitle = "Invalid BREAK 3 END time";
                return "The BREAK 3 END Time must be less than the end time " + timesheetItem.endDateTime.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }
        }

        if(timesheetItem.breakCount >= 4) {
            if(timesheetItem.breakStart4 == null || TextUtils.isEmpty(timesheetItem.breakStart4.trim())){
                strErrorTitle = "Missing BREAK 4 START TIME";
                return "Please enter in the START TIME for the fourth break";
            }
            strFormattedTime = timesheetItem.breakStart4  == null ? "" : timesheetItem.breakStart4;
            strFormattedTime = Common.FormatTime(strFormattedTime, null, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid BREAK 4 START time";
                return strFormattedTime;
            }
            timesheetItem.breakStart4 = strFormattedTime;
            DateTime dteBreakStart;
            try {
                dteBreakStart = DateTime.parse(dteStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                strErrorTitle = "Exception";
                e.printStackTrace();
                return e.toString();
            }

            if (dteBreakStart.isBefore(dteStart2)) {
                dteBreakStart = dteBreakStart.plusDays(1);
            }

            if (dteBreakStart.isBefore(dteStart2)) {
                strErrorTitle = "Invalid BREAK 4 START time";
                return "The BREAK 4 START Time must be greater than " + dteStart.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }

            if (timesheetItem.endDateTime != null && dteBreakStart.isAfter(timesheetItem.endDateTime)) {
                strErrorTitle = "Invalid BREAK 4 START time";
                return "The BREAK 4 START Time must be less than the end time " + timesheetItem.endDateTime.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }
            if(timesheetItem.breakEnd4 == null || TextUtils.isEmpty(timesheetItem.breakEnd4.trim())){
                strErrorTitle = "Missing BREAK 4 END time";
                return "Please enter in the END TIME for the fourth break";
            }
            strFormattedTime = timesheetItem.breakEnd4 == null ? "" : timesheetItem.breakEnd4;
            strFormattedTime = Common.FormatTime(strFormattedTime, null, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid BREAK 4 END time";
                return strFormattedTime;
            }
            timesheetItem.breakEnd4 = strFormattedTime;
            try {
                dteStart = DateTime.parse(dteBreakStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            }catch(Exception e){
                strErrorTitle = "Exception";
                e.printStackTrace();
                return e.toString();
            }

            if (dteStart.isBefore(dteStart2)) {
                dteStart = dteStart.plusDays(1);
            }

            if (dteStart.isBefore(dteStart2)) {
                strErrorTitle = "Invalid BREAK 4 END time";
                return "The BREAK 4 END Time must be greater than " + dteBreakStart.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }

            if (timesheetItem.endDateTime != null && dteStart.isAfter(timesheetItem.endDateTime)) {
                strErrorTitle = "Invalid BREAK 4 END time";
                return "The BREAK 4 END Time must be less than the end time " + timesheetItem.endDateTime.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }
        }

        if(timesheetItem.breakCount >= 5) {
            if(timesheetItem.breakStart5 == null || TextUtils.isEmpty(timesheetItem.breakStart5.trim())){
                strErrorTitle = "Missing BREAK 5 START TIME";
                return "Please enter in the START TIME for the fifth break";
            }
            strFormattedTime = timesheetItem.breakStart5  == null ? "" : timesheetItem.breakStart5;
            strFormattedTime = Common.FormatTime(strFormattedTime, null, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid BREAK 5 START time";
                return strFormattedTime;
            }
            timesheetItem.breakStart5 = strFormattedTime;
            DateTime dteBreakStart;
            try {
                dteBreakStart = DateTime.parse(dteStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                strErrorTitle = "Exception";
                e.printStackTrace();
                return e.toString();
            }

            if (dteBreakStart.isBefore(dteStart2)) {
                dteBreakStart = dteBreakStart.plusDays(1);
            }

            if (dteBreakStart.isBefore(dteStart2)) {
                strErrorTitle = "Invalid BREAK 5 START time";
                return "The BREAK 5 START Time must be greater than " + dteStart.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }

            if (timesheetItem.endDateTime != null && dteBreakStart.isAfter(timesheetItem.endDateTime)) {
                strErrorTitle = "Invalid BREAK 5 START time";
                return "The BREAK 5 START Time must be less than the end time " + timesheetItem.endDateTime.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }
            if(timesheetItem.breakEnd5 == null || TextUtils.isEmpty(timesheetItem.breakEnd5.trim())){
                strErrorTitle = "Missing BREAK 5 END time";
                return "Please enter in the END TIME for the fifth break";
            }
            strFormattedTime = timesheetItem.breakEnd5 == null ? "" : timesheetItem.breakEnd5;
            strFormattedTime = Common.FormatTime(strFormattedTime, null, timeformat);
            strFormattedTime = strFormattedTime == null ? "" : strFormattedTime;
            if (strFormattedTime.length() != 5) {
                strErrorTitle = "Invalid BREAK 5 END time";
                return strFormattedTime;
            }
            timesheetItem.breakEnd5 = strFormattedTime;
            try {
                dteStart = DateTime.parse(dteBreakStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + strFormattedTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            }catch(Exception e){
                strErrorTitle = "Exception";
                e.printStackTrace();
                return e.toString();
            }

            if (dteStart.isBefore(dteStart2)) {
                dteStart = dteStart.plusDays(1);
            }

            if (dteStart.isBefore(dteStart2)) {
                strErrorTitle = "Invalid BREAK 5 END time";
                return "The BREAK 5 END Time must be greater than " + dteBreakStart.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }

            if (timesheetItem.endDateTime != null && dteStart.isAfter(timesheetItem.endDateTime)) {
                strErrorTitle = "Invalid BREAK 5 END time";
                return "The BREAK 5 END Time must be less than the end time " + timesheetItem.endDateTime.toString(DateTimeFormat.forPattern("MMM, dd HH:mm"));
            }
        }

        return "";
    }

    private void LoadOTPromptOptions(boolean bForce) {
        String strQuery;
        String strEndDate;

        //Load OT Prompts
        if (timesheetItemAdapter != null && timesheetItemAdapter.objects.size() >= 1) {
            // Without force the query is sent only when some item carries the "-OTP-" switch,
            // which avoids a server call nobody needs.
            if(!bForce) {
                boolean bFound = false;
                for (TimesheetItem ti : timesheetItemAdapter.objects) {
                    if(!ti.timeCategorySwitches.contains("-OTP-")) continue;
                    bFound = true;
                    break;
                }
                if(!bFound) return;
            }

            // A placeholder with a zero UUID fills the empty list, so it is not empty while the
            // query runs.
            if(TimesheetOTPromptsItemsSource != null && TimesheetOTPromptsItemsSource.size()==0) {
                TimesheetOTPrompt tp = new TimesheetOTPrompt();
                tp.uid = new UUID(0,0);
                tp.otHandlingOption = "loading...";
                TimesheetOTPromptsItemsSource.add(tp);
            }
            // The query uses the end of the viewed range in "yyyy-MM-dd HH:mm:ss", e.g.
            // "2000-01-31 23:59:59", and always sends clone=1.
            strEndDate = dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
            strQuery = ApiBase.API_Timesheets_OTPromptQuery()
                    + "strSession=" + Session.SessionID
                    + "&clone=" + 1
                    + "&strEmployeeUniqueID=" + EmployeeUniqueID
                    + "&dtViewingEnd=" + strEndDate;
            new Timesheet.OTPromptQuery().execute(strQuery);
        } else {
            if(!bForce) {
                boolean bFound = false;
                for (TimesheetItem ti : TimesheetItemsItemsSource) {
                    if(!ti.timeCategorySwitches.contains("-OTP-")) continue;
                    bFound = true;
                    break;
                }
                if(!bFound) return;
            }

            if(TimesheetOTPromptsItemsSource != null && TimesheetOTPromptsItemsSource.size() == 0) {
                TimesheetOTPrompt tp = new TimesheetOTPrompt();
                tp.uid = new UUID(0,0);
                tp.otHandlingOption = "loading...";
                TimesheetOTPromptsItemsSource.add(tp);
            }
            strEndDate = dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
            strQuery = ApiBase.API_Timesheets_OTPromptQuery()
                    + "strSession=" + Session.SessionID
                    + "&clone=" + 1
                    + "&strEmployeeUniqueID=" + EmployeeUniqueID
                    + "&dtViewingEnd=" + strEndDate;
            new Timesheet.OTPromptQuery().execute(strQuery);
        }
    }

    private void EnableOTPPrompt() {
        if (timesheetItemAdapter != null && timesheetItemAdapter.objects.size() >= 1) {
            if(TimesheetOTPromptsItemsSource == null) {
                //load the list of options
                LoadOTPromptOptions(true);
            } else if(TimesheetOTPromptsItemsSource.size() == 0) { //loading the list
                if (timesheetItemAdapter != null && timesheetItemAdapter.objects != null) {
                    for (TimesheetItem ti : timesheetItemAdapter.objects) {
                        if (ti.timeCategorySwitches.contains("-OTP-")) {
                            ti.timeCategorySwitches = ti.timeCategorySwitches.replace("-OTP-", "");
                        }
                    }
                }
            } else {
                ForcePropertyChangeOTPPrompts();
            }
        } else {
            if(TimesheetOTPromptsItemsSource == null) {
                //load the list of options
                LoadOTPromptOptions(true);
            } else if(TimesheetOTPromptsItemsSource.size() == 0) { //loading the list
                if (TimesheetItemsItemsSource != null) {
                    for (TimesheetItem ti : TimesheetItemsItemsSource) {
                        if (ti.timeCategorySwitches.contains("-OTP-")) {
                            ti.timeCategorySwitches = ti.timeCategorySwitches.replace("-OTP-", "");
                        }
                    }
                }
            } else {
                 ForcePropertyChangeOTPPrompts();
            }
        }
    }

    /**
     * Gives each unsubmitted item (status 0) flagged "-OTP-" that has no overtime behaviour the
     * first option in the list. It is reached only when that list is non-empty.
     */
    private void ForcePropertyChangeOTPPrompts() {
        TimesheetItem ti;

        if(timesheetItemAdapter != null && timesheetItemAdapter.objects.size() >= 1) {
            // This check can never succeed, because the condition above already ensures the
            // adapter is not null.
            if(timesheetItemAdapter == null) return;
            for (TimesheetItem tix : timesheetItemAdapter.objects) {
                ti = tix;
                if (ti.timeCategorySwitches.contains("-OTP-") && ti.transactionSummaryStatus==0
                        && (ti.transOverTimeBehaviour == null || ti.transOverTimeBehaviour.length()==0)) {
                    ti.transOverTimeBehaviour = TimesheetOTPromptsItemsSource.get(0).otHandlingOption;
                }
            }
        } else {
            if(TimesheetItemsItemsSource == null) return;
            for (TimesheetItem tix : TimesheetItemsItemsSource) {
                ti = tix;
                if (ti.timeCategorySwitches.contains("-OTP-") && ti.transactionSummaryStatus==0
                        && (ti.transOverTimeBehaviour == null || ti.transOverTimeBehaviour.length()==0)) {
                    ti.transOverTimeBehaviour = TimesheetOTPromptsItemsSource.get(0).otHandlingOption;
                }
            }
        }
    }

    /**
     * Returns an empty string on success, or else the message to show, and sets strErrorTitle for
     * most failures. It fills in ti and SelectedTimesheetItem as it goes, so an early return can
     * leave them partly updated.
     */
    public String  EditModeSaveValidation(TimesheetItem ti) {
        DateTime dateTimeStart = null;
        DateTime dateTimeEnd = null;
        String strTime = "";
        String strValidationMsg = "";

        strErrorTitle = "";

        //check day of week
        if(SelectedDayOfWeek == null) {
             strErrorTitle = "Missing day of the week";
            return "Please enter the DAY OF THE WEEK for this timesheet entry";
        }

        //check if shift is static shift
        if(IsStaticShift.get()) {
            // A static shift skips all time checks, so startDateTime is set to null further down.
            dateTimeStart = dateTimeEnd = null;
        } else {
            //validate and fix time format
            strTime = Common.FormatTime(ti.startTime, ti.startDateTime, Session.DateFormat);
            if(strTime == null) strTime = "";
            // A valid result from Common.FormatTime is exactly five characters ("HH:mm", e.g.
            // "09:30"); any other non-empty string is returned to the caller as the error message
            // itself.
            if (strTime.length() == 5) {
                // The formatted value is written to SelectedTimesheetItem while it was read from
                // ti; the later parse reads SelectedTimesheetItem, so both must refer to the same
                // item for the check to hold.
                SelectedTimesheetItem.startTime = strTime;
            } else {
                strErrorTitle = "Invalid START time";
                // When FormatTime returned null this returns an empty string, which the caller
                // reads as success, so the save can go ahead without a parsed start time.
                return strTime;
            }
            if(EditModeIsStartTimeOnly.get()) {
                SelectedTimesheetItem.endDateTime = null;
            } else {
                strTime = Common.FormatTime(ti.endTime, ti.startDateTime, Session.DateFormat);
                if (strTime == null) strTime = "";
                if (strTime.length() == 5) {
                    SelectedTimesheetItem.endTime = strTime;
                } else {
                    strErrorTitle = "Invalid End time";
                    return strTime;
                }
            }

            //check time format
            try {
                dateTimeStart = DateTime.now();
                // Both dates are parsed against the selected day's date, so a start of "22:00"
                // becomes that day at 22:00; the earlier DateTime.now() value is always
                // overwritten or discarded by the catch.
                dateTimeStart = DateTime.parse(SelectedDayOfWeek.get().Date.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + SelectedTimesheetItem.startTime.trim(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            } catch (Exception ex) {
                ex.printStackTrace();
                dateTimeStart = null;
                strErrorTitle = "Invalid DAY OF WEEK or START TIME";
                return "The DAY OF WEEK or the START TIME is invalid";
            }

            if(EditModeIsStartTimeOnly.get()) {
                dateTimeEnd = dateTimeStart;
            } else {
                try {
                    if (SelectedTimesheetItem.endTime.trim().length() > 0) {
                        dateTimeEnd = DateTime.now();
                        dateTimeEnd = DateTime.parse(SelectedDayOfWeek.get().Date.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + SelectedTimesheetItem.endTime.trim(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
                        // An end earlier than the start is taken as crossing midnight, e.g. start
                        // 22:00 and end 06:00 on the 3rd gives an end of 06:00 on the 4th.
                        if (dateTimeStart.isAfter(dateTimeEnd)) dateTimeEnd = dateTimeEnd.plusDays(1);
                    } else {
                        // A blank end time makes the entry zero length, ending at the same instant
                        // it starts.
                        dateTimeEnd = dateTimeStart;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    dateTimeEnd = null;
                    // A failure parsing the end time reports the same title and message as a
                    // failure parsing the start time.
                    strErrorTitle = "Invalid DAY OF WEEK or START TIME";
                    return "The DAY OF WEEK or the START TIME is invalid";
                }
            }
        }

        //check break
        strValidationMsg = ValidateBreaks(SelectedTimesheetItem, Session.NavigationDetails.strDateFormat);
        if(strValidationMsg.length() > 0) {
            //validation error
            return strValidationMsg;
        }

        SelectedTimesheetItem.startDateTime = dateTimeStart;
        if(EditModeIsStartTimeOnly.get()) {
            SelectedTimesheetItem.endDateTime = null;
        } else {
            SelectedTimesheetItem.endDateTime = dateTimeEnd;
        }

        //check work type
        if(SelectedWorkTypeByEmployee == null) {
             strErrorTitle = "Missing Work Type";
            return "Please specify a WORK TYPE for this timesheet entry";
        }
        ti.transWorkTypeUniqueID = SelectedWorkTypeByEmployee.workTypeUniqueID;

        if(SelectedLocation == null) {
            if(LocationsItemsSource != null && LocationsItemsSource.size() == 1) {
                SelectedLocation = LocationsItemsSource.get(0);
            } else if(LocationsItemsSource == null || LocationsItemsSource.size() < 1 || ColumnLocationIsVisible.get()){
                strErrorTitle = "Missing Location";
                return "Please specify a LOCATION";
            } else {
                SelectedLocation = LocationsItemsSource.get(0);
            }
        }

        ti.transStartLocationUniqueID = SelectedLocation.locationUniqueID;

        if(SelectedRole == null) {
            // Role, pay rate and break duration are picked automatically only when exactly one
            // option exists; zero or several options without a selection is an error.
            if(RolesItemsSource == null || RolesItemsSource.size() != 1) {
                strErrorTitle = "Missing role";
                return "Please specify a ROLE";
            }
            SelectedRole = RolesItemsSource.get(0);
        }
        ti.transRoleUniqueID = SelectedRole.roleUniqueID;

        //get package number
        if(PackageNumberLabelItemsSource == null) {
            ti.transactionReference = "";
        } else if(PackageNumberLabelItemsSource!=null && PackageNumberLabelItemsSource.size() == 0) {
            ti.transactionReference = "";
        } else {
            if(SelectedPackageNumberLabel == null) {
                ti.transactionReference = "";
            } else {
                ti.transactionReference = SelectedPackageNumberLabel.packageNumberNumber;
            }
        }

        //check pay rate
        if(SelectedStaffRateLabel == null) {
            if(StaffRateLabelsItemsSource == null || StaffRateLabelsItemsSource.size() != 1) {
                strErrorTitle = "Missing PAY RATE";
                return "Please specify a PAY RATE";
            }
            SelectedStaffRateLabel = StaffRateLabelsItemsSource.get(0);
        }
        ti.transExPayRateExtendedDetailTemplateUniqueID = SelectedStaffRateLabel.extendedDetailTemplateUniqueID;

        //check break
        if(SelectedBreakDuration == null) {
            if(BreakDurationsItemsSource == null || BreakDurationsItemsSource.size() != 1) {
                strErrorTitle = "Missing BREAK DURATION";
                return "Please specify a BREAK DURATION";
            }
            SelectedBreakDuration = BreakDurationsItemsSource.get(0);
        }
        ti.transBreakDuration = SelectedBreakDuration.breakDuration;
        // The break duration is stored twice, as the transaction break and as the first time
        // category duration.
        ti.timeCat1Duration = SelectedBreakDuration.breakDuration;

        //check OTP Prompt
        if(ColumnOTHandlingIsVisible.get() && ti != null && ti.timeCategorySwitches != null && ti.timeCategorySwitches.contains("-OTP-")) {
            if (SelectedTimesheetOTPrompt == null) {
                strErrorTitle = "Missing OVERTIME HANDLING method";
                return "Please specify the OVERTIME HANDLING method";
            }
            ti.transOverTimeBehaviour = SelectedTimesheetOTPrompt.otHandlingOption;
        }

        //check if self
        if(IsSelfApproval() && SelectedWorkTypeByEmployee.workTypeIsLeaveType) {
            if(!Session.NavigationDetails.strAccessSwitches.contains("-SA-")) {
                strErrorTitle = "Unable to approve your own leave";
                return "Sorry you are not allowed to enter/approve your own leave.";
            }
        }

        //set defaults
        ti.timeCategoryAllowances = ti.timeCategoryAllowances.trim().toUpperCase();
        if(ti.shiftAbbreviation != null)
            ti.shiftAbbreviation = ti.shiftAbbreviation.trim().toUpperCase();
        ti.employeeUniqueID = EmployeeUniqueID;
        // Every validated entry is marked with summary status 1 and a roster detail id of all
        // zeros, so the item is saved as a standalone entry.
        ti.transactionSummaryStatus = 1;
        ti.transRosterDetailUniqueID = new UUID(0, 0);
        ti.errorMessage = "";
        ti.isModifying = true;
        ti.transType = "";

        //return error message as empty here- no error if got to this point
        return "";
    }

    private void cmd_EditModeSave() {
        LogUtils.d("timesheet", "cmd_EditModeSave()");

        String strMsg = EditModeSaveValidation(SelectedTimesheetItem);
        // A non-empty result is shown in a dialog that cannot be cancelled, and nothing is saved.
        if(strMsg.length() > 0) {
            //show the error message
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("");
            builder.setMessage(strMsg).setCancelable(
                    false).setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                                //do nothing
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
            return;
        }

        // A new entry gets a random id here; the same id is passed along with the post.
        if(SelectedTimesheetItem.transUniqueID==null)
            SelectedTimesheetItem.transUniqueID = UUID.randomUUID();

        final String url = ApiBase.API_Timesheets_TimesheetItemSavePost();
        progressBarLayout.setProgressText("Saving the changes...");
        progressBarLayout.showProgressBar();

        progressBarLayout.showProgressBar();


        //add a small delay so the progress bar shows
        final Handler handler = new Handler(Looper.getMainLooper());
        // The post is delayed by 500 ms on the main looper so the progress bar is drawn first. The
        // JSON is built when the runnable runs, so it reflects the state at that moment, not at
        // the time of the click.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TimesheetItemSavePostAsync  savePostAsync = new Timesheet.TimesheetItemSavePostAsync();
                JSONObject jsonPost = createEditModeSavePostContent();
                savePostAsync.setPostContent(jsonPost);
                savePostAsync.execute(url, SelectedTimesheetItem.transUniqueID.toString());
            }
        }, 500);
    }



    ////////////////////////////////////

    public String addDayModeSaveValidation(TimesheetItem tsItem) {

        LogUtils.d("timesheet", "addDayModeSaveValidation()");

        DateTime endDate = null;
        DateTime startDate = null;

        String returnMessage = "";
        strErrorTitle = "";

        if (SelectedDayOfWeek == null) {
            returnMessage = "Please enter the DAY OF THE WEEK for this timesheet entry";
            strErrorTitle = "Missing day of the week";
            return returnMessage;
        }

        // For a static shift both dates stay null, and the save below writes a null startDateTime.
        // createEditModeSavePostContent formats that field without a null check.
        if (!IsStaticShift.get()) {

            //--Parse Timestring Start Time backin to a Date object to ensure correctness--//
            String startTimeString = Common.FormatTime(tsItem.startTime, tsItem.startDateTime, Session.DateFormat);
            if (startTimeString == null)
                startTimeString = "";

            //--Length Test--//
            if (startTimeString.length() != 5) {
                strErrorTitle = "Invalid START time";
                return startTimeString;
            } else {
                SelectedTimesheetItem.startTime = startTimeString;
            }


            //--Parse Timestring End Time backin to a Date object to ensure correctness--//
            if (EditModeIsStartTimeOnly.get()) {
                SelectedTimesheetItem.endDateTime = null;
            } else {
                String endTimeString = Common.FormatTime(tsItem.endTime, tsItem.startDateTime, Session.DateFormat);
                if (endTimeString == null)
                    endTimeString = "";

                //--Length Test--//
                if (endTimeString.length() != 5) {
                    strErrorTitle = "Invalid End time";
                    return endTimeString;
                } else {
                    SelectedTimesheetItem.endTime = endTimeString;
                }
            }


            //--Stitch Start Date and Time with correct format--//
            try {
                DateTime.now();
                // Builds "yyyy-MM-dd HH:mm" by joining the selected day with the start time, e.g.
                // day 2024-03-04 and "07:30" give "2024-03-04 07:30". Any text that fails this
                // strict pattern throws, and the method returns the day/start-time message.
                startDate = DateTime.parse(SelectedDayOfWeek.get().Date.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + SelectedTimesheetItem.startTime.trim(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                e.printStackTrace();
                returnMessage = "The DAY OF WEEK or the START TIME is invalid";
                strErrorTitle = "Invalid DAY OF WEEK or START TIME";
                return returnMessage;
            }


            if (EditModeIsStartTimeOnly.get()) {
                endDate = startDate;
            } else {

                //--Stitch End Date and Time with correct format--//
                if (SelectedTimesheetItem.endTime.trim().length() > 0) {
                    try {
                        DateTime.now();
                        // The end time is joined to the same selected day as the start time, so a
                        // rollover past midnight is only applied in the check that follows. A
                        // parse failure here reports the START TIME message and title.
                        endDate = DateTime.parse(SelectedDayOfWeek.get().Date.toString(DateTimeFormat.forPattern("yyyy-MM-dd ")) + SelectedTimesheetItem.endTime.trim(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        returnMessage = "The DAY OF WEEK or the START TIME is invalid";
                        strErrorTitle = "Invalid DAY OF WEEK or START TIME";
                        return returnMessage;
                    }
                    //Add one day if time is overnight
                    if (startDate.isAfter(endDate)) {
                        endDate = endDate.plusDays(1);
                    }
                } else {
                    //End Time can be empty
                    endDate = startDate;
                }
            }

        }

        //--Check Break List--//
        String breakValidation = ValidateBreaks(SelectedTimesheetItem, Session.NavigationDetails.strDateFormat);
        if (breakValidation.length() > 0) {
            return breakValidation;
        }


        //--Save Updated Values--//
        SelectedTimesheetItem.startDateTime = startDate;
        if (EditModeIsStartTimeOnly.get()) {
            SelectedTimesheetItem.endDateTime = null;
        } else {
            SelectedTimesheetItem.endDateTime = endDate;
        }


        //--[2]TIME TYPE--//
        if (SelectedWorkTypeByEmployee == null) {
            returnMessage = "Please specify a WORK TYPE for this timesheet entry";
            strErrorTitle = "Missing Work Type";
            return returnMessage;
        }


        //---------------------------------------------------------------------------------------------// <-- ADDVM LOGIC
        //SAVE VM VALUES TO OBJECT
        //---------------------------------------------------------------------------------------------//

        tsItem.transWorkTypeUniqueID = SelectedWorkTypeByEmployee.workTypeUniqueID;


        //--[3]LOCATION
        //If Location combbox has only one value, then select it automatically.
        if (SelectedLocation == null) {
            if ((LocationsItemsSource != null) && (LocationsItemsSource.size() == 1)) {
                SelectedLocation = LocationsItemsSource.get(0);
            } else {

                if ((LocationsItemsSource != null) && (LocationsItemsSource.size() >= 1) && (!ColumnLocationIsVisible.get())) {
                    SelectedLocation = LocationsItemsSource.get(0);
                } else {
                    returnMessage = "Please specify a LOCATION";
                    strErrorTitle = "Missing Location";
                    return returnMessage;
                }
            }
        }
        tsItem.transStartLocationUniqueID = SelectedLocation.locationUniqueID;


        //--[4]ROLE--//
        if (SelectedRole == null) {
            if ((RolesItemsSource != null) && (RolesItemsSource.size() == 1)) {
                SelectedRole = RolesItemsSource.get(0);
            } else {
                returnMessage = "Please specify a ROLE";
                strErrorTitle = "Missing role";
                return returnMessage;
            }
        }
        tsItem.transRoleUniqueID = SelectedRole.roleUniqueID;


        //--RECEIPTNUMBER--//
        if (PackageNumberLabelItemsSource == null) {
            tsItem.transactionReference = "";
        } else {
            if ((PackageNumberLabelItemsSource != null) && (PackageNumberLabelItemsSource.size() == 0)) {
                tsItem.transactionReference = "";
            } else {
                if (SelectedPackageNumberLabel == null) {
                    tsItem.transactionReference = "";
                } else {
                    tsItem.transactionReference = SelectedPackageNumberLabel.packageNumberNumber;
                }
            }
        }

        //--OVERTIME HANDLING--//
        if (ColumnOTHandlingIsVisible.get()) {
            //Check Categories, validate if -OTP-
            if (tsItem != null && tsItem.timeCategorySwitches != null && tsItem.timeCategorySwitches.contains("-OTP-")) {

                if (SelectedTimesheetOTPrompt == null) {
                    returnMessage = "Please specify the OVERTIME HANDLING method";
                    strErrorTitle = "Missing OVERTIME HANDLING method";
                    return returnMessage;
                }
                tsItem.transOverTimeBehaviour = SelectedTimesheetOTPrompt.otHandlingOption;

            }
        }

        //Self approval of leave needs the -SA- access switch
        if (IsSelfApproval()) {
            if (SelectedWorkTypeByEmployee.workTypeIsLeaveType) {
                if (!Session.NavigationDetails.strAccessSwitches.contains("-SA-")) {
                    returnMessage = "Sorry you are not allowed to enter/approve your own leave.";
                    strErrorTitle = "Unable to approve your own leave";
                    return returnMessage;
                }
            }
        }

        //Get rid of any leading/trailing spaces in the allowances string
        tsItem.timeCategoryAllowances = tsItem.timeCategoryAllowances.trim().toUpperCase();

        //Get rid of any leading/trailing spaces in the shift abbreviation
        if (tsItem.shiftAbbreviation != null) {
            tsItem.shiftAbbreviation = tsItem.shiftAbbreviation.trim().toUpperCase();
        }

        tsItem.employeeUniqueID = EmployeeUniqueID;
        //---------------------------------------------------------------------------------------------//
        //END SAVE VM VALUES TO OBJECT
        //---------------------------------------------------------------------------------------------//


        //--Timesheet Status
        tsItem.transactionSummaryStatus = 1;

        //--transRosterDetailUniqueID
        tsItem.transRosterDetailUniqueID = new UUID(0L, 0L);

        tsItem.errorMessage = "";
        tsItem.isModifying = true;
        tsItem.transType = "";

        return "";
    }

    /**
     * Runs validation and shows any message in a dialog. On success it gives the item an ID if it
     * has none, then posts it. The dialog's title stays blank even though strErrorTitle is set.
     */
    private void cmd_AddDayModeSave() {
        LogUtils.d("timesheet", "cmd_AddDayModeSave()");

        String validationMessage = addDayModeSaveValidation(SelectedTimesheetItem);
        if (validationMessage.length() > 0) {
            //Display Warning Dialog
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("");
            alertDialogBuilder
                    .setMessage(validationMessage)
                    .setCancelable(false)
                    .setPositiveButton("OK", new AlertDialog.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            //--Nothing to do here
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            return; //Exit
        }


        // A new UUID is created only for items that don't have one yet, so existing items keep
        // their ID when they are saved again.
        if (SelectedTimesheetItem.transUniqueID == null) {
            SelectedTimesheetItem.transUniqueID = UUID.randomUUID();
        }

        //Build String
        String url = ApiBase.API_Timesheets_TimesheetItemSavePost();

        //Show Progress Bar
        progressBarLayout.setProgressText("Saving the changes...");
        progressBarLayout.showProgressBar();
        progressBarLayout.showProgressBar();

        // The post is built after a 500 ms delay on the main thread, so it reads
        // SelectedTimesheetItem as it is at that moment, not as it was at validation time.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                //--Create POST Content--//
                TimesheetItemSavePostAsync savePostTask = new TimesheetItemSavePostAsync();
                savePostTask.setPostContent(createEditModeSavePostContent());
                savePostTask.execute(url, SelectedTimesheetItem.transUniqueID.toString());
            }

        }, 500);
        return;
    }

    /**
     * Builds the save request from SelectedTimesheetItem. Any exception while filling it in is
     * swallowed and an empty JSONObject is returned in its place. Null strings are sent as "", and
     * null category durations are sent as "0.0".
     */
    private JSONObject createEditModeSavePostContent() {
        JSONObject postContent;

        try {
            postContent = new JSONObject();

            postContent.put("strSession", Session.SessionID);
            postContent.put("clone", 1);
            postContent.put("strAction", "Save");

            postContent.put("strEmployeeUniqueID", EmployeeUniqueID);
            postContent.put("strEmployeeName", EmployeeName);

            postContent.put("bVerifyLeaveBalances", true);
            postContent.put("strManagerUniqueID", Session.ManagerUniqueIDClone0);
            postContent.put("strManagerSwitches", Session.ManagerSwitchesClone0);
            postContent.put("strManagerTimeZone", Session.ManagerTimeZoneClone0);
            postContent.put("bExecuteLeaveRules", false);
            postContent.put("bReturnUpdatedTimesheetRows", false);
            postContent.put("bRemoveConflictingRosters", true);

            postContent.put("strTraceMark", "tb1");
            postContent.put("bIsManuallySaved", false);

            postContent.put("nTransactionSummaryStatus", SelectedTimesheetItem.transactionSummaryStatus);
            postContent.put("bIsUnitsMode", SelectedTimesheetItem.isUnitsMode);

            // Throws when startDateTime is null, which the catch below turns into an empty
            // request.
            postContent.put("dtStartDateTime", SelectedTimesheetItem.startDateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")));

            String endDateTimeString = "";
            if (SelectedTimesheetItem.endDateTime != null) {
                endDateTimeString = SelectedTimesheetItem.endDateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
            }
            postContent.put("dtEndDateTime", endDateTimeString);

            postContent.put("guidTransRosterDetailUniqueID", SelectedTimesheetItem.transRosterDetailUniqueID != null ? SelectedTimesheetItem.transRosterDetailUniqueID : "");

            postContent.put("strTransType", SelectedTimesheetItem.transType);
            postContent.put("strTransUniqueID", SelectedTimesheetItem.transUniqueID);
            postContent.put("strBreakStart1", SelectedTimesheetItem.breakStart1 != null ? SelectedTimesheetItem.breakStart1 : "");
            postContent.put("strBreakEnd1", SelectedTimesheetItem.breakEnd1 != null ? SelectedTimesheetItem.breakEnd1 : "");
            postContent.put("bBreakIsPaid1", SelectedTimesheetItem.breakIsPaid1);
            postContent.put("strBreakStart2", SelectedTimesheetItem.breakStart2 != null ? SelectedTimesheetItem.breakStart2 : "");
            postContent.put("strBreakEnd2", SelectedTimesheetItem.breakEnd2 != null ? SelectedTimesheetItem.breakEnd2 : "");
            postContent.put("bBreakIsPaid2", SelectedTimesheetItem.breakIsPaid2);
            postContent.put("strBreakStart3", SelectedTimesheetItem.breakStart3 != null ? SelectedTimesheetItem.breakStart3 : "");
            postContent.put("strBreakEnd3", SelectedTimesheetItem.breakEnd3 != null ? SelectedTimesheetItem.breakEnd3 : "");
            postContent.put("bBreakIsPaid3", SelectedTimesheetItem.breakIsPaid3);
            postContent.put("strBreakStart4", SelectedTimesheetItem.breakStart4 != null ? SelectedTimesheetItem.breakStart4 : "");
            postContent.put("strBreakEnd4", SelectedTimesheetItem.breakEnd4 != null ? SelectedTimesheetItem.breakEnd4 : "");
            postContent.put("bBreakIsPaid4", SelectedTimesheetItem.breakIsPaid4);
            postContent.put("strBreakStart5", SelectedTimesheetItem.breakStart5 != null ? SelectedTimesheetItem.breakStart5 : "");
            postContent.put("strBreakEnd5", SelectedTimesheetItem.breakEnd5 != null ? SelectedTimesheetItem.breakEnd5 : "");
            postContent.put("bBreakIsPaid5", SelectedTimesheetItem.breakIsPaid5);

            postContent.put("guidTransStartLocationUniqueID", SelectedTimesheetItem.transStartLocationUniqueID);

            postContent.put("strTimeCategoryAllowances", SelectedTimesheetItem.timeCategoryAllowances);
            postContent.put("guidTransWorkTypeUniqueID", SelectedTimesheetItem.transWorkTypeUniqueID);
            postContent.put("strTransAuthorisationReason", SelectedTimesheetItem.transAuthorisationReason != null ? SelectedTimesheetItem.transAuthorisationReason : "");
            postContent.put("strTimeCategorySwitches", SelectedTimesheetItem.timeCategorySwitches != null ? SelectedTimesheetItem.timeCategorySwitches : "");

            postContent.put("guidTransRoleUniqueID", SelectedTimesheetItem.transRoleUniqueID);
            postContent.put("strTransOverTimeBehaviour", SelectedTimesheetItem.transOverTimeBehaviour != null ? SelectedTimesheetItem.transOverTimeBehaviour : "");
            postContent.put("guidTransExPayRateExtendedDetailTemplateUniqueID", SelectedTimesheetItem.transExPayRateExtendedDetailTemplateUniqueID != null ? SelectedTimesheetItem.transExPayRateExtendedDetailTemplateUniqueID : "");

            postContent.put("bColumnBreakComboIsVisible", SelectedTimesheetItem.columnBreakComboIsVisible);

            postContent.put("dTimeCat1Duration", (SelectedTimesheetItem.timeCat1Duration) != null ? SelectedTimesheetItem.timeCat1Duration : "0.0");
            postContent.put("dTimeCat2Duration", (SelectedTimesheetItem.timeCat2Duration) != null ? SelectedTimesheetItem.timeCat2Duration : "0.0");
            postContent.put("dTimeCat3Duration", (SelectedTimesheetItem.timeCat3Duration) != null ? SelectedTimesheetItem.timeCat3Duration : "0.0");
            postContent.put("dTimeCat4Duration", (SelectedTimesheetItem.timeCat4Duration) != null ? SelectedTimesheetItem.timeCat4Duration : "0.0");
            postContent.put("dTimeCat5Duration", (SelectedTimesheetItem.timeCat5Duration) != null ? SelectedTimesheetItem.timeCat5Duration : "0.0");
            postContent.put("dTimeCat6Duration", (SelectedTimesheetItem.timeCat6Duration) != null ? SelectedTimesheetItem.timeCat6Duration : "0.0");
            postContent.put("dTimeCat7Duration", (SelectedTimesheetItem.timeCat7Duration) != null ? SelectedTimesheetItem.timeCat7Duration : "0.0");
            postContent.put("dTimeCat8Duration", (SelectedTimesheetItem.timeCat8Duration) != null ? SelectedTimesheetItem.timeCat8Duration : "0.0");
            postContent.put("dTimeCat9Duration", (SelectedTimesheetItem.timeCat9Duration) != null ? SelectedTimesheetItem.timeCat9Duration : "0.0");

            postContent.put("dTransBreakDuration", SelectedTimesheetItem.transBreakDuration);
            // A missing leave ID is sent as the all-zero UUID rather than as "".
            postContent.put("guidTransLeaveUniqueID", (SelectedTimesheetItem.transLeaveUniqueID) != null ? SelectedTimesheetItem.transLeaveUniqueID : new UUID(0L, 0L));

            postContent.put("bApplyRounding", SelectedTimesheetItem.applyRounding);
            postContent.put("bIsAuthorised", SelectedTimesheetItem.isAuthorised);

            postContent.put("strTransactionReference", SelectedTimesheetItem.transactionReference != null ? SelectedTimesheetItem.transactionReference : "");
            postContent.put("nTimeCategoryApprovalLevel", SelectedTimesheetItem.timeCategoryApprovalLevel);

        } catch (Exception e) {
            e.printStackTrace();
            postContent = new JSONObject();
        }

        //--Log a copy without the session ID--//
        String logContent;
        // The copy is parsed again from text, so removing strSession does not change the object
        // that is sent.
        try {
            JSONObject logObject = new JSONObject(postContent.toString());
            logObject.remove("strSession");
            logContent = logObject.toString();
        } catch (Exception e) {
            logContent = "";
        }

        LogUtils.d("timesheet", "createEditModeSavePostContent() postContent = " + logContent);
        return postContent;
    }


    /**
     * Hides the item view first. The edit is then left unchanged when there is no selected item or
     * the item has no ID, and IsModifyingSelectedItem stays set in those cases.
     */
    protected void cmd_EditModeCancel() {

        ShowItemView.set(false);

        if (SelectedTimesheetItem == null) {
            return;
        }

        if (SelectedTimesheetItem.transUniqueID == null) {
            return;
        }

        //////////////////////////////////////////////////////////////////////////////
        ////ACTION
        if (!SelectedTimesheetItem.isReadOnly) {
            CancelTimesheetItemChanges(SelectedTimesheetItem);
        }

        IsModifyingSelectedItem.set(false);
        //////////////////////////////////////////////////////////////////////////////

    }
    //--END Comment Mode--//

    protected void cmd_CommentModeCancel() {
        ShowTimesheetCommentPage.set(false);
    }

    protected void cmd_ShowCommentModeTab() { ShowTimesheetCommentPage.set(true); }

    protected void cmd_CommentDetailCancel(){
        ShowTimesheetCommentDetailPage.set(false);
    }

    /**
     * Opens the detail page for a new comment: no selected comment, empty text, and delete turned
     * off.
     */
    protected void cmd_CommentModeAdd(){
        SelectedTimesheetComment = null;
        SelectedTimesheetCommentText.set("");
        ShowTimesheetCommentDetailPage.set(true);
        CanDeleteCommentDetail.set(false);
    }

    /**
     * Prepares the item view for editing SelectedTimesheetItem. It resets every selection and item
     * source, rebuilds the day list, starts the loaders and then tries to show the view. It does
     * nothing if no item is selected.
     */
    protected void ItemEditMode() {
        LogUtils.d("timesheet", "Timesheet ItemEditMode()");
        mCurrentTimesheetItemMode = TIMESHEET_ITEM_MODE.EDIT_CURRENT;

        this.itemViewTitle.set("Edit Timesheet Item");

        if (SelectedTimesheetItem == null)
            return;

        progressBarLayout.setProgressText(getResources().getString(R.string.loading_please_wait));
        progressBarLayout.showProgressBar();

        // make sure all items are enabled/disabled - if the previous item was
        // disabled we need to re-enable it
        if (SelectedTimesheetItem.isReadOnly)
            disableEnableControls(false, scrollViewTimesheetItemDetail);
        else
            disableEnableControls(true, scrollViewTimesheetItemDetail);

        SelectedLocation = null;
        SelectedDayOfWeek = null;
        SelectedRole = null;
        SelectedPackageNumberLabel = null;
        SelectedStaffRateLabel = null;
        SelectedBreakDuration = null;
        SelectedStaticShift = null;
        SelectedWorkTypeByEmployee = null;
        SelectedTimesheetOTPrompt = null;

        // The sources are set to null, not cleared, so the null checks in
        // WaitAddNewItemControlsLoaded fail until each loader assigns a new list. This stops the
        // view from showing options left over from the previous item.
        if (RolesItemsSource != null)
            RolesItemsSource = null;
        if (PackageNumberLabelItemsSource != null)
            PackageNumberLabelItemsSource = null;
        if (StaffRateLabelsItemsSource != null)
            StaffRateLabelsItemsSource = null;
        if (WorkTypeByEmployeeItemsSource != null)
            WorkTypeByEmployeeItemsSource = null;
        if (BreakDurationsItemsSource != null)
            BreakDurationsItemsSource = null;
        if (LocationsItemsSource != null)
            LocationsItemsSource = null;
        if (StaticShiftsItemsSource != null)
            StaticShiftsItemsSource = null;

        // The day list is cleared rather than set to null because it is rebuilt right below,
        // before the wait check runs.
        if (DaysOfWeekItemsSource != null)
            DaysOfWeekItemsSource.clear();
        else
            DaysOfWeekItemsSource = new ObservableArrayList<>();

        DateTime dt = this.dtViewingStart;
        DateTime dtLastViewDate = this.dtViewingEnd;
        // Adds one entry per day from dtViewingStart to dtViewingEnd, counting both ends. A
        // Monday-to-Sunday view gives 7 entries. If the start is after the end, the list stays
        // empty.
        while (!dt.isAfter(dtLastViewDate)) {
            DaysOfWeekItemsSource.add(new DateItem(dt, dt.toString(DateTimeFormat.forPattern("E MMM dd"))));
            dt = dt.plusDays(1);
        }

        // fall back to the default work type when none is set
        if (SelectedTimesheetItem.transWorkTypeUniqueID == null || SelectedTimesheetItem.transWorkTypeUniqueID.equals(new UUID(0, 0))) {
            SelectedTimesheetItem.transWorkTypeUniqueID = UUID.fromString("00000000-0000-0000-0000-000000000001");
        }

        // no end date yet, so clear the end time
        if (SelectedTimesheetItem.endDateTime == null) {
            SelectedTimesheetItem.endTime = "";
        }

        // A row with no type, or with a type containing "R", shows the placeholder text "add time"
        // for both times instead of a value.
        if (SelectedTimesheetItem.rowType == null || SelectedTimesheetItem.rowType.contains("R")) {
            SelectedTimesheetItem.startTime = "add time";
            SelectedTimesheetItem.endTime = "add time";
        }

        showStartTimeOnly.set(false);
        // When editing, the day cannot be changed. Only the background is reset, so the spinner
        // looks the same as the other controls.
        dayOfWeekClickable.set(false);
        spTimesheetDayItemsSource.setBackground(getResources().getDrawable(R.drawable.control_content_selector));

        LoadWorkTypes();

        // The break combo is shown only when the item is not in units mode, has no breaks yet, and
        // the first session column header's abbreviation is "brk", in any letter case. The null
        // and length checks must come before the index so an empty header array doesn't throw.
        SelectedTimesheetItem.columnBreakComboIsVisible = (SelectedTimesheetItem.isUnitsMode || SelectedTimesheetItem.breakCount > 0 || Session.ColumnHeaders == null || Session.ColumnHeaders.length <= 0 || !Session.ColumnHeaders[0]._strColAbbreviation.toLowerCase().equals("brk")) ? false : true;
        LoadBreakDurations();

        LoadLocations();
        LoadRoles();
        LoadRateLabels(false);
        LoadPackageNumberLabels(false);
        SetTimesheetApprovalMenuItems();

        WaitAddEditControlsLoaded();
    }

    /**
     * Picks the completion step for the current mode. Both modes share the same loaders.
     */
    private void WaitAddEditControlsLoaded() {
        if (mCurrentTimesheetItemMode == TIMESHEET_ITEM_MODE.ADD_DAY)
            WaitAddNewItemControlsLoaded();
        else if (mCurrentTimesheetItemMode == TIMESHEET_ITEM_MODE.EDIT_CURRENT)
            WaitEditCurrentItemControlsLoaded();
    }

    /**
     * Prepares the item view for adding a day. Unlike ItemEditMode, the day spinner can be
     * clicked, only the start time is shown, breaks can be added or removed, and break durations
     * and rate labels are not loaded.
     */
    protected void itemAddMode() {
        LogUtils.d("timesheet", "Timesheet ItemAddMode()");
        mCurrentTimesheetItemMode = TIMESHEET_ITEM_MODE.ADD_DAY;
        this.itemViewTitle.set("Add Timesheet Day");

        if (SelectedTimesheetItem == null)
            return;

        progressBarLayout.setProgressText(getResources().getString(R.string.loading_please_wait));
        progressBarLayout.showProgressBar();

        // make sure all items are enabled/disabled - if the previous item was
        // disabled we need to re-enable it
        if (SelectedTimesheetItem.isReadOnly)
            disableEnableControls(false, scrollViewTimesheetItemDetail);
        else
            disableEnableControls(true, scrollViewTimesheetItemDetail);

        SelectedLocation = null;
        SelectedDayOfWeek = null;
        SelectedRole = null;
        SelectedPackageNumberLabel = null;
        SelectedStaffRateLabel = null;
        SelectedBreakDuration = null;
        SelectedStaticShift = null;
        SelectedWorkTypeByEmployee = null;
        SelectedTimesheetOTPrompt = null;

        if (RolesItemsSource != null)
            RolesItemsSource = null;
        if (PackageNumberLabelItemsSource != null)
            PackageNumberLabelItemsSource = null;
        if (StaffRateLabelsItemsSource != null)
            StaffRateLabelsItemsSource = null;
        if (WorkTypeByEmployeeItemsSource != null)
            WorkTypeByEmployeeItemsSource = null;
        if (BreakDurationsItemsSource != null)
            BreakDurationsItemsSource = null;
        if (LocationsItemsSource != null)
            LocationsItemsSource = null;
        if (StaticShiftsItemsSource != null)
            StaticShiftsItemsSource = null;

        if (DaysOfWeekItemsSource != null)
            DaysOfWeekItemsSource.clear();
        else
            DaysOfWeekItemsSource = new ObservableArrayList<>();

        DateTime dt = this.dtViewingStart;
        DateTime dtLastViewDate = this.dtViewingEnd;
        while (!dt.isAfter(dtLastViewDate)) {
            DaysOfWeekItemsSource.add(new DateItem(dt, dt.toString(DateTimeFormat.forPattern("E MMM dd"))));
            dt = dt.plusDays(1);
        }

        // fall back to the default work type when none is set
        if (SelectedTimesheetItem.transWorkTypeUniqueID == null || SelectedTimesheetItem.transWorkTypeUniqueID.equals(new UUID(0, 0))) {
            SelectedTimesheetItem.transWorkTypeUniqueID = UUID.fromString("00000000-0000-0000-0000-000000000001");
        }

        if (SelectedTimesheetItem.rowType == null || SelectedTimesheetItem.rowType.contains("R")) {
            SelectedTimesheetItem.startTime = "add time";
            SelectedTimesheetItem.endTime = "add time";
        }

        showStartTimeOnly.set(true);
        dayOfWeekClickable.set(true);
        spTimesheetDayItemsSource.setBackground(getResources().getDrawable(R.drawable.control_content_selector));

        LoadWorkTypes();

        SelectedTimesheetItem.columnBreakComboIsVisible = (SelectedTimesheetItem.isUnitsMode || SelectedTimesheetItem.breakCount > 0 || Session.ColumnHeaders == null || Session.ColumnHeaders.length <= 0 || !Session.ColumnHeaders[0]._strColAbbreviation.toLowerCase().equals("brk")) ? false : true;

        LoadLocations();
        LoadRoles();
        LoadPackageNumberLabels(false);
        SetTimesheetApprovalMenuItems();

        TimesheetCanAddRemoveBreak.set(true);

        WaitAddNewItemControlsLoaded();
    }

    /**
     * Fills the spinners and shows the item view, but only once every required source is non-null.
     * StaffRateLabelsItemsSource and BreakDurationsItemsSource are not required here.
     */
    protected void WaitAddNewItemControlsLoaded() {
        LogUtils.d("timesheet", "WaitAddNewItemControlsLoaded()");
        // If the view is already showing or times are being edited, this returns, so the spinners
        // and listeners are not reset while the view is in use.
        if (this.ShowItemView.get() ||
                this.IsModifyingTimes.get()) {
            return;
        }

        if (SelectedTimesheetItem == null) {
            LogUtils.d("timesheet", "WaitAddNewItemControlsLoaded() SelectedTimesheetItem == null");
            return;
        }

        // Until every source is set, this returns early. The view stays hidden and the progress
        // bar stays up.
        if (PackageNumberLabelItemsSource == null ||
                WorkTypeByEmployeeItemsSource == null ||
                LocationsItemsSource == null ||
                RolesItemsSource == null ||
                DaysOfWeekItemsSource == null) {
            LogUtils.d("timesheet", "WaitAddNewItemControlsLoaded() PackageNumberLabelItemsSource = " + PackageNumberLabelItemsSource + " WorkTypeByEmployeeItemsSource = " + WorkTypeByEmployeeItemsSource + " LocationsItemsSource = " + LocationsItemsSource + " StaffRateLabelsItemsSource = " + StaffRateLabelsItemsSource + " RolesItemsSource = " + RolesItemsSource);
            return;
        }

        spTimesheetDayItemsSource.setItems(DaysOfWeekItemsSource);
        // An empty work type list leaves the spinner's previous items in place.
        if (WorkTypeByEmployeeItemsSource != null && WorkTypeByEmployeeItemsSource.size() > 0)
            spTimesheetWorkTypeItemsSource.setItems(WorkTypeByEmployeeItemsSource);
        EditModeBreakDurationVisible.set(false);
        spTimesheetLocationItemsSource.setItems(LocationsItemsSource);
        // there may not be any package numbers
        if (PackageNumberLabelItemsSource.size() > 0)
            spTimesheetPackageNoItemsSource.setItems(PackageNumberLabelItemsSource);
        spTimesheetRoleItemsSource.setItems(RolesItemsSource);
        EditModeAllowancesVisible.set(true);
        EditModePayrateVisible.set(false);
        EditModeAuthorisationVisible.set(true);
        EditModeIsAuthorised.set(SelectedTimesheetItem.isAuthorised);

        // The selections are applied before the listeners below are attached.
        this.SetSelectedDayOfWeek();
        this.SetSelectedWorkTypeByEmployee();

        this.SetSelectedLocation();
        this.SetSelectedRole();

        this.SetSelectedPackageNumberLabel();

        EditModeOTHandlingVisible.set(false);
        // Overtime handling is hidden, and its spinner is emptied so no prompt from a previous
        // item can be picked.
        spTimesheetOTItemsSource.setItems(new ArrayList<TimesheetOTPrompt>());

        spTimesheetDayItemsSource.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<DateItem>() {
            @Override
            public void onItemSelected(MaterialSpinner materialSpinner, int position, long id, DateItem item) {
                // SelectedDayOfWeek is set to null when either mode starts, so the field is
                // created again on the first pick.
                if (SelectedDayOfWeek == null)
                    SelectedDayOfWeek = new ObservableField<DateItem>();
                SelectedDayOfWeek.set(item);
                // Any user pick marks the item as modified.
                IsModifyingSelectedItem.set(true);
            }
        });

        spTimesheetWorkTypeItemsSource.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<WorkTypeByEmployee>() {
            @Override
            public void onItemSelected(MaterialSpinner materialSpinner, int position, long id, WorkTypeByEmployee item) {
                SelectedWorkTypeByEmployee = item;
                IsModifyingSelectedItem.set(true);
            }
        });

        spTimesheetBreakDurationItemsSource.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<TimesheetBreakDuration>() {
            @Override
            public void onItemSelected(MaterialSpinner materialSpinner, int position, long id, TimesheetBreakDuration item) {
                SelectedBreakDuration = item;
                IsModifyingSelectedItem.set(true);
            }
        });

        // The package listener is attached only when there are package numbers to pick, matching
        // the setItems check above.
        if (PackageNumberLabelItemsSource.size() > 0) {
            spTimesheetPackageNoItemsSource.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<PackageNumberLabel>() {
                @Override
                public void onItemSelected(MaterialSpinner materialSpinner, int position, long id, PackageNumberLabel item) {
                    SelectedPackageNumberLabel = item;
                    IsModifyingSelectedItem.set(true);
                }
            });
        }

        spTimesheetRoleItemsSource.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<RoleLabel>() {
            @Override
            public void onItemSelected(MaterialSpinner materialSpinner, int position, long id, RoleLabel item) {
                SelectedRole = item;
                IsModifyingSelectedItem.set(true);
            }
        });

        spTimesheetLocationItemsSource.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<LocationLabel>() {
            @Override
            public void onItemSelected(MaterialSpinner materialSpinner, int position, long id, LocationLabel item) {
                SelectedLocation = item;

                IsModifyingSelectedItem.set(true);
            }
        });

        // only an existing entry without an end date is start-time-only
        if (SelectedTimesheetItem.transUniqueID == null  || SelectedTimesheetItem.transUniqueID.equals(new UUID(0, 0))) {
            this.EditModeIsStartTimeOnly.set(false);
        }
        else
            this.EditModeIsStartTimeOnly.set(SelectedTimesheetItem.endDateTime == null);

        // The modified flag is reset last, so the item starts out unmodified once the view is
        // shown.
        this.IsModifyingSelectedItem.set(false);
        this.IsStaticShift.set(false);
        this.ShowItemView.set(true);
        progressBarLayout.hideProgressBar();
    }

    /**
     * Recursively enables or disables every view under vg, including clickability. Children of
     * nested groups are also handled in the inner loop, so they get their state set twice.
     * Spinners and EditTexts found there also get their background reset.
     */
    private void disableEnableControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++){
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setClickable(enable);
            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup)child);
                for (int j = 0; j < ((ViewGroup)child).getChildCount(); j++) {
                    View gchild = ((ViewGroup)child).getChildAt(j);

                    gchild.setEnabled(enable);
                    gchild.setClickable(enable);

                    if (gchild instanceof MaterialSpinner)
                        gchild.setBackground(getResources().getDrawable(R.drawable.control_content_selector));

                    if (gchild instanceof EditText)
                        gchild.setBackground(getResources().getDrawable(R.drawable.control_content_selector));
                }
            }
        }
    }

    /**
     * Called repeatedly while the edit pane loads and does nothing until every list is loaded. It
     * also does nothing if the pane is already shown or times are being edited. Once it runs,
     * ShowItemView becomes true, so later calls return at once.
     */
    protected void WaitEditCurrentItemControlsLoaded() {
        if (ShowItemView.get() || IsModifyingTimes.get()) {
            return;
        }

        if (SelectedTimesheetItem == null) {
            return;
        }

        // Every one of these lists must be loaded before the pane is filled, since the lists are
        // used below without further null checks.
        if (PackageNumberLabelItemsSource == null ||
                WorkTypeByEmployeeItemsSource == null ||
                BreakDurationsItemsSource == null ||
                LocationsItemsSource == null ||
                StaffRateLabelsItemsSource == null ||
                RolesItemsSource == null
            ) {
            return;
        }

        if (DaysOfWeekItemsSource == null) {
            return;
        }
        spTimesheetDayItemsSource.setItems(DaysOfWeekItemsSource);

        // The work type spinner keeps its previous items when the list is empty.
        if (WorkTypeByEmployeeItemsSource != null && WorkTypeByEmployeeItemsSource.size() > 0) {
            spTimesheetWorkTypeItemsSource.setItems(WorkTypeByEmployeeItemsSource);
        }

        spTimesheetBreakDurationItemsSource.setItems(BreakDurationsItemsSource);

        spTimesheetLocationItemsSource.setItems(LocationsItemsSource);

        // The package spinner only gets items when there are some. Its listener, further down, is
        // attached under the same condition.
        if (PackageNumberLabelItemsSource.size() > 0) {
            spTimesheetPackageNoItemsSource.setItems(PackageNumberLabelItemsSource);
        }

        spTimesheetPayrRateItemsSource.setItems(StaffRateLabelsItemsSource);

        spTimesheetRoleItemsSource.setItems(RolesItemsSource);

        // The OT prompt list is optional, unlike the lists checked above.
        if (TimesheetOTPromptsItemsSource != null) {
            spTimesheetOTItemsSource.setItems(TimesheetOTPromptsItemsSource);
        }

        //
        // EDIT PANE DISPLAY BEHAVIOURS
        //
        EditModeAllowancesVisible.set(true);
        // Authorisation is shown when the item has a nonzero approval level and a zero transaction
        // summary status. The ColumnAuthorisationgAlwaysShownWhenEditting flag forces it on
        // regardless.
        EditModeAuthorisationVisible.set((SelectedTimesheetItem.timeCategoryApprovalLevel != 0 && SelectedTimesheetItem.transactionSummaryStatus == 0) || ColumnAuthorisationgAlwaysShownWhenEditting.get());
        // The checkbox depends on a nonzero approval level plus the item's own visibility flag. It
        // does not depend on summary status.
        EditModeAuthorisationCheckBoxVisible.set((SelectedTimesheetItem.timeCategoryApprovalLevel != 0 && SelectedTimesheetItem.isAuthorisationChkApprovalVisible));
        EditModeIsAuthorised.set(SelectedTimesheetItem.isAuthorised);

        // The selections run after setItems so that each spinner index refers to the list just
        // loaded into that spinner.
        SetSelectedDayOfWeek();
        SetSelectedWorkTypeByEmployee();
        SetSelectedLocation();
        SetSelectedRole();
        SetSelectedPackageNumberLabel();
        SetSelectedStaffRateLabel();
        SetSelectedBreakDuration();
        SetSelectedTimesheetOTPrompt();

        if (TimesheetOTPromptsItemsSource != null) {
            spTimesheetOTItemsSource.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<TimesheetOTPrompt>() {
                @Override
                public void onItemSelected(MaterialSpinner view, int position, long id, TimesheetOTPrompt item) {
                    SelectedTimesheetOTPrompt = item;
                    IsModifyingSelectedItem.set(true);
                }
            });
        }

        spTimesheetDayItemsSource.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<DateItem>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, DateItem item) {
                // The field can be null after an empty day list, so it is created before use.
                if(SelectedDayOfWeek == null)
                    SelectedDayOfWeek = new ObservableField<DateItem>();
                SelectedDayOfWeek.set(item);
                IsModifyingSelectedItem.set(true);
            }
        });

        spTimesheetWorkTypeItemsSource.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<WorkTypeByEmployee>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, WorkTypeByEmployee item) {
                SelectedWorkTypeByEmployee = item;
                IsModifyingSelectedItem.set(true);
            }
        });

        spTimesheetBreakDurationItemsSource.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<TimesheetBreakDuration>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, TimesheetBreakDuration item) {
                SelectedBreakDuration = item;
                IsModifyingSelectedItem.set(true);
            }
        });

        spTimesheetPayrRateItemsSource.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<StaffRateLabel>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, StaffRateLabel item) {
                SelectedStaffRateLabel = item;
                IsModifyingSelectedItem.set(true);
            }
        });

        if (PackageNumberLabelItemsSource.size() > 0) {
            spTimesheetPackageNoItemsSource.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<PackageNumberLabel>() {
                @Override
                public void onItemSelected(MaterialSpinner view, int position, long id, PackageNumberLabel item) {
                    SelectedPackageNumberLabel = item;
                    IsModifyingSelectedItem.set(true);
                }
            });
        }

        spTimesheetRoleItemsSource.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<RoleLabel>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, RoleLabel item) {
                SelectedRole = item;
                IsModifyingSelectedItem.set(true);
            }
        });

        spTimesheetLocationItemsSource.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<LocationLabel>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, LocationLabel item) {
                SelectedLocation = item;
                IsModifyingSelectedItem.set(true);
            }
        });

        // A null id and the all-zero UUID are both treated as having no transaction id.
        if(SelectedTimesheetItem.transUniqueID != null && !SelectedTimesheetItem.transUniqueID.equals(new UUID(0,0))){
            EditModeIsStartTimeOnly.set(false);
        } else {
            EditModeIsStartTimeOnly.set(false);
        }

        // The listeners above set this flag on every selection. It is cleared after all of them
        // are attached and all selections are made, so a freshly opened pane starts as unmodified.
        IsModifyingSelectedItem.set(false);
        IsStaticShift.set(false);
        ShowItemView.set(true);
        progressBarLayout.hideProgressBar();
    }

    /**
     * Decides whether OT handling is visible and which prompt starts selected.
     */
    protected void SetSelectedTimesheetOTPrompt() {
        if (SelectedTimesheetItem == null) {
            return;
        }

        // Switches are dash-delimited tokens. OT handling is offered only when the item carries
        // -OTP- and at least one prompt exists.
        if (TimesheetOTPromptsItemsSource != null && TimesheetOTPromptsItemsSource.size() > 0 && (SelectedTimesheetItem.timeCategorySwitches.contains("-OTP-"))) {
            EditModeOTHandlingVisible.set(true);

                // With exactly one prompt it is chosen without looking at the item's stored
                // behaviour.
                if (TimesheetOTPromptsItemsSource != null && TimesheetOTPromptsItemsSource.size() == 1) {
                    SelectedTimesheetOTPrompt = TimesheetOTPromptsItemsSource.get(0);
                    spTimesheetOTItemsSource.setSelectedIndex(0);
                } else if (TimesheetOTPromptsItemsSource != null && SelectedTimesheetItem.transOverTimeBehaviour != null) {
                    for (TimesheetOTPrompt _otprompt : TimesheetOTPromptsItemsSource) {

                        // Matches a prompt to the item's stored overtime behaviour by
                        // otHandlingOption.
                        if (_otprompt.otHandlingOption.equals(SelectedTimesheetItem.transOverTimeBehaviour)) {
                            SelectedTimesheetOTPrompt = _otprompt;
                            spTimesheetOTItemsSource.setSelectedIndex(TimesheetOTPromptsItemsSource.indexOf(_otprompt));
                            return;
                        }
                    }
                    // No prompt matched the stored behaviour, so nothing is selected.
                    SelectedTimesheetOTPrompt = null;
                } else {
                    SelectedTimesheetOTPrompt = null;
                }

        } else {
            EditModeOTHandlingVisible.set(false);
            SelectedTimesheetOTPrompt = null;
            // Empties the OT spinner so no stale prompts stay selectable while the section is
            // hidden.
            spTimesheetOTItemsSource.setItems(new ArrayList<>());
        }
    }

    // Removes entries other than the selected one until a single entry is left.
    protected void ClearSelectedTimesheetOTPrompt() {
        if (TimesheetOTPromptsItemsSource == null) {
            return;
        }

        int i = 0;
        while (TimesheetOTPromptsItemsSource.size() > 1) {
            if (!TimesheetOTPromptsItemsSource.get(i).equals(SelectedTimesheetOTPrompt)) {
                TimesheetOTPromptsItemsSource.remove(i);
            } else {
                i++;
            }
        }
    }

    /**
     * Picks the day matching the item's start date. It falls back to the first day, or to null
     * when there are no days.
     */
    protected void SetSelectedDayOfWeek() {
        if (SelectedTimesheetItem == null) {
            return;
        }

        if(SelectedDayOfWeek == null)
            SelectedDayOfWeek = new ObservableField<DateItem>();

            if (DaysOfWeekItemsSource != null && DaysOfWeekItemsSource.size() == 1) {
                SelectedDayOfWeek.set(DaysOfWeekItemsSource.get(0));
                spTimesheetDayItemsSource.setSelectedIndex(0);
                return;
            } else {
                for (DateItem _dateItem : DaysOfWeekItemsSource) {

                    // Compares calendar days only. Zeroing the time on both sides makes, say,
                    // 09:00 and 17:30 on the same date match.
                    if (_dateItem.Date.withTime(0, 0, 0, 0).isEqual(SelectedTimesheetItem.startDateTime.withTime(0, 0, 0, 0))) {
                        SelectedDayOfWeek.set(_dateItem);
                        spTimesheetDayItemsSource.setSelectedIndex(DaysOfWeekItemsSource.indexOf(_dateItem));
                        return;
                    }
                }
            }

        if (DaysOfWeekItemsSource.size() > 0) {
            SelectedDayOfWeek.set(DaysOfWeekItemsSource.get(0));
            spTimesheetDayItemsSource.setSelectedIndex(0);
        } else {
            // Sets the field itself to null, not just its value. The day listener and the next
            // SetSelectedDayOfWeek call recreate it.
            SelectedDayOfWeek = null;
        }
    }

    /**
     * Same single-entry pruning as the OT prompts. A null SelectedDayOfWeek is compared as a null
     * item.
     */
    protected void ClearSelectedDayOfWeek() {
            int i = 0;
            while (DaysOfWeekItemsSource.size() > 1) {
                if (!DaysOfWeekItemsSource.get(i).equals(SelectedDayOfWeek == null ? null : SelectedDayOfWeek.get())) {

                    DaysOfWeekItemsSource.remove(i);
                } else {
                    i++;
                }
            }
    }

    /**
     * Picks the work type matching the item's work type id, falling back to the first entry.
     */
    protected void SetSelectedWorkTypeByEmployee() {
        if (SelectedTimesheetItem == null) {
            return;
        }

            if (WorkTypeByEmployeeItemsSource != null && WorkTypeByEmployeeItemsSource.size() == 1) {
                SelectedWorkTypeByEmployee = WorkTypeByEmployeeItemsSource.get(0);
                spTimesheetWorkTypeItemsSource.setSelectedIndex(0);
                return;
            } else {
                if (SelectedTimesheetItem.transWorkTypeUniqueID != null) {
                    for (WorkTypeByEmployee _wtbe : WorkTypeByEmployeeItemsSource) {
                        if (_wtbe.workTypeUniqueID.equals(SelectedTimesheetItem.transWorkTypeUniqueID)) {
                            SelectedWorkTypeByEmployee = _wtbe;
                            // The work type spinner is only given items when the list is
                            // non-empty. The index is checked against the spinner's own adapter
                            // count, not only the list size, before selecting.
                            int length = (spTimesheetWorkTypeItemsSource == null ? 0 : getAdapterItemCount(spTimesheetWorkTypeItemsSource));
                            int index = WorkTypeByEmployeeItemsSource.indexOf(_wtbe);

                            if (index >= 0 && index < length) {
                                spTimesheetWorkTypeItemsSource.setSelectedIndex(index);
                                return;
                            }
                        }
                    }
                }
            }

            if (WorkTypeByEmployeeItemsSource.size() > 0) {
                SelectedWorkTypeByEmployee = WorkTypeByEmployeeItemsSource.get(0);
                // Selects index 0 only if the spinner actually holds items.
                int length = (spTimesheetWorkTypeItemsSource == null ? 0 : getAdapterItemCount(spTimesheetWorkTypeItemsSource));
                if ( length > 0) {
                    spTimesheetWorkTypeItemsSource.setSelectedIndex(0);
                }
            } else {
                SelectedWorkTypeByEmployee = null;
            }
    }

    protected void ClearSelectedWorkTypeByEmployee() {
            int i = 0;
            while (WorkTypeByEmployeeItemsSource.size() > 1) {
                if (!WorkTypeByEmployeeItemsSource.get(i).equals(SelectedWorkTypeByEmployee)) {

                    WorkTypeByEmployeeItemsSource.remove(i);
                } else {
                    i++;
                }
            }
    }

    /**
     * Sets location visibility, then picks the item's start location, falling back to the first
     * entry.
     */
    protected void SetSelectedLocation() {
        if (SelectedTimesheetItem == null) {
            return;
        }

        // Locations are shown either when there are any, or when the manager switches contain
        // -TL-, even with an empty list.
        if ((LocationsItemsSource != null && LocationsItemsSource.size() > 0) || Session.NavigationDetails.strSelectedManagerSwitchesDefault.contains("-TL-")) {
            EditModeIsLocationsVisibile.set(true);
        } else {
            EditModeIsLocationsVisibile.set(false);
        }

            if (LocationsItemsSource != null && LocationsItemsSource.size() == 1) {
                SelectedLocation = LocationsItemsSource.get(0);

                // Selects index 0 only if the spinner holds items.
                if (getAdapterItemCount(spTimesheetLocationItemsSource) > 0) {
                    spTimesheetLocationItemsSource.setSelectedIndex(0);
                }
                return;
            } else {
                // Looks up the item's start location by id. The first matching label wins.
                if (SelectedTimesheetItem.transStartLocationUniqueID != null) {
                    for (LocationLabel _locationLabel : LocationsItemsSource) {

                        if (_locationLabel.locationUniqueID.equals(SelectedTimesheetItem.transStartLocationUniqueID)) {
                            SelectedLocation = _locationLabel;
                            int index = LocationsItemsSource.indexOf(_locationLabel);
                            if (index >= 0 && index <= getAdapterItemCount(spTimesheetLocationItemsSource)) {
                                spTimesheetLocationItemsSource.setSelectedIndex(index);
                            }
                            return;
                        }
                    }
                }
            }

            if (LocationsItemsSource.size() > 0) {
                SelectedLocation = LocationsItemsSource.get(0);
                spTimesheetLocationItemsSource.setSelectedIndex(0);
            } else {
                SelectedLocation = null;
            }
    }

    protected void ClearSelectedLocation() {
            int i = 0;
            while (LocationsItemsSource.size() > 1) {
                if (!LocationsItemsSource.get(i).equals(SelectedLocation)) {

                    LocationsItemsSource.remove(i);
                } else {
                    i++;
                }
            }
    }

    /**
     * Picks the item's role by id when roles exist, falling back to the first role.
     */
    protected void SetSelectedRole() {
        if (SelectedTimesheetItem == null) {
            return;
        }

        // With no roles the role section is hidden and SelectedRole is left as it was.
        if (RolesItemsSource != null && RolesItemsSource.size() > 0) {
            EditModeRoleVisible.set(true);

            if (RolesItemsSource != null && RolesItemsSource.size() == 1) {
                SelectedRole = RolesItemsSource.get(0);
                spTimesheetRoleItemsSource.setSelectedIndex(0);
                return;
            } else if (SelectedTimesheetItem.transRoleUniqueID != null) {
                for (RoleLabel _roleLabel : RolesItemsSource) {
                    if (_roleLabel.roleUniqueID.equals(SelectedTimesheetItem.transRoleUniqueID)) {
                        SelectedRole = _roleLabel;
                        int index = RolesItemsSource.indexOf(_roleLabel);
                        spTimesheetRoleItemsSource.setSelectedIndex(index);
                        return;
                    }
                }
            }

            if (RolesItemsSource.size() > 0) {
                SelectedRole = RolesItemsSource.get(0);
                spTimesheetRoleItemsSource.setSelectedIndex(0);
            } else {
                SelectedRole = null;
            }

        } else {
            EditModeRoleVisible.set(false);
        }
    }

    protected void ClearSelectedRole() {
            int i = 0;
            while (RolesItemsSource.size() > 1) {
                if (!RolesItemsSource.get(i).equals(SelectedRole)) {

                    RolesItemsSource.remove(i);
                } else {
                    i++;
                }
            }
    }

    /**
     * Picks the package label matching the item's transaction reference, falling back to the first
     * label.
     */
    protected void SetSelectedPackageNumberLabel() {
        if (SelectedTimesheetItem == null) {
            return;
        }

        // An empty or missing package list returns here, so EditModePackageNoVisible and
        // SelectedPackageNumberLabel keep their previous values.
        if (PackageNumberLabelItemsSource == null || PackageNumberLabelItemsSource.size() == 0) {
            return;
        }

        // Package numbers are offered only when the customer switches contain -ETR-.
        if (Session.NavigationDetails.strCustomerSwitches.contains("-ETR-")) {
            EditModePackageNoVisible.set(true);

            if (PackageNumberLabelItemsSource != null && PackageNumberLabelItemsSource.size() == 1) {
                SelectedPackageNumberLabel = PackageNumberLabelItemsSource.get(0);
                spTimesheetPackageNoItemsSource.setSelectedIndex(0);
                return;
            } else {
                if (SelectedTimesheetItem.transactionReference != null) {
                    for (PackageNumberLabel _packageNumberLabel : PackageNumberLabelItemsSource) {
                        // Matches on the package number against the item's transaction reference.
                        if (_packageNumberLabel.packageNumberNumber.equals(SelectedTimesheetItem.transactionReference)) {
                            SelectedPackageNumberLabel = _packageNumberLabel;
                            spTimesheetPackageNoItemsSource.setSelectedIndex(PackageNumberLabelItemsSource.indexOf(_packageNumberLabel));
                            return;
                        }
                    }
                }
            }

            if (PackageNumberLabelItemsSource.size() > 0) {
                SelectedPackageNumberLabel = PackageNumberLabelItemsSource.get(0);
                spTimesheetPackageNoItemsSource.setSelectedIndex(0);
            } else {
                SelectedPackageNumberLabel = null;
            }

        } else {
            EditModePackageNoVisible.set(false);
        }
    }

     protected void ClearSelectedPackageNumberLabel() {
            int i = 0;
            while (PackageNumberLabelItemsSource.size() > 1) {
                if (!PackageNumberLabelItemsSource.get(i).equals(SelectedPackageNumberLabel)) {

                    PackageNumberLabelItemsSource.remove(i);
                } else {
                    i++;
                }
            }
    }

    /**
     * Picks the pay rate matching the selected item. A single entry is always chosen. Otherwise
     * the item's template ID is matched, falling back to the first entry, or to null when the list
     * is empty.
     */
    protected void SetSelectedStaffRateLabel()
    {
        if(SelectedTimesheetItem== null)
            return ;

        if(StaffRateLabelsItemsSource!=null && StaffRateLabelsItemsSource.size()>0)
            EditModePayrateVisible.set(true);

        if(StaffRateLabelsItemsSource!=null && StaffRateLabelsItemsSource.size()==1)
        {
            SelectedStaffRateLabel = StaffRateLabelsItemsSource.get(0);
            // Keeps the spinner in step with the chosen label. The spinner must already be bound
            // here.
            spTimesheetPayrRateItemsSource.setSelectedIndex(0);
        }
        else
        {
            if (SelectedTimesheetItem.transExPayRateExtendedDetailTemplateUniqueID != null)
            {

                // The first label with an equal template ID wins, so any later duplicates are
                // ignored.
                for (StaffRateLabel label : StaffRateLabelsItemsSource)
                {
                    if (label.extendedDetailTemplateUniqueID.equals(SelectedTimesheetItem.transExPayRateExtendedDetailTemplateUniqueID))
                    {
                        SelectedStaffRateLabel = label;
                        spTimesheetPayrRateItemsSource.setSelectedIndex(StaffRateLabelsItemsSource.indexOf(label));
                        return;
                    }

                }
            }
            //No rate matches the item's rate, so fall back to the first one
            if (StaffRateLabelsItemsSource.size() > 0)
            {
                SelectedStaffRateLabel = StaffRateLabelsItemsSource.get(0);
                spTimesheetPayrRateItemsSource.setSelectedIndex(0);
            }
            else
            {
                SelectedStaffRateLabel = null;
            }
        }
    }
    /**
     * Removes every entry that is not equal to the current selection until only one is left. For
     * example [A, B, C] with B selected: A is removed, giving [B, C]. B is skipped (i becomes 1),
     * then C is removed, leaving [B].
     */
    protected void ClearSelectedStaffRateLabel()
    {
        int i=0;
        while (StaffRateLabelsItemsSource.size() > 1)
        {
            if (StaffRateLabelsItemsSource.get(i).equals(SelectedStaffRateLabel))
            {
                i++;
            }
            else
            {
                StaffRateLabelsItemsSource.remove(i);
            }
        }
    }
    /**
     * Same matching rules as the pay rate, but on break duration. Durations are compared with
     * compareTo, so values of different scale still match.
     */
    protected void SetSelectedBreakDuration()
    {
        if(SelectedTimesheetItem==null)
            return;

        // The edit-mode duration field shows only when the grid's break combo is hidden.
        EditModeBreakDurationVisible.set(!SelectedTimesheetItem.columnBreakComboIsVisible);

        if(BreakDurationsItemsSource!=null && BreakDurationsItemsSource.size()==1)
        {
            SelectedBreakDuration = BreakDurationsItemsSource.get(0);
            spTimesheetBreakDurationItemsSource.setSelectedIndex(0);
        }
        else
        {
            if (SelectedTimesheetItem.transBreakDuration != null)
            {
                for(TimesheetBreakDuration duration : BreakDurationsItemsSource)
                {
                    if (duration.breakDuration.compareTo(SelectedTimesheetItem.transBreakDuration) == 0)
                    {
                        SelectedBreakDuration = duration;
                        spTimesheetBreakDurationItemsSource.setSelectedIndex(BreakDurationsItemsSource.indexOf(duration));
                        return;
                    }
                }
            }
            // In this fallback the spinner index is not updated, unlike the matched case above.
            if (BreakDurationsItemsSource.size() > 0)
                SelectedBreakDuration = BreakDurationsItemsSource.get(0);
            else
                SelectedBreakDuration = null;
        }
    }
    /**
     * Trims the list down to the selected duration, in the same way as the pay rate list.
     */
    protected void ClearSelectedBreakDuration()
    {
        int i=0;
        while(BreakDurationsItemsSource.size()>1)
        {
            if(BreakDurationsItemsSource.get(i).equals(SelectedBreakDuration))
            {
                i++;
            }
            else
            {
                BreakDurationsItemsSource.remove(i);
            }
        }
    }
    /**
     * A shift matches when both its start and end strings equal the item's times. When nothing
     * matches, the selection is cleared.
     */
    protected void SetStaticShiftsItemsSource()
    {
        if(SelectedTimesheetItem==null)
            return;

        if(StaticShiftsItemsSource!=null && StaticShiftsItemsSource.size()==1)
        {
            SelectedStaticShift = StaticShiftsItemsSource.get(0);
        }
        else {
            for (StaticShiftLabel label : StaticShiftsItemsSource) {
                if (label.StaticShiftStartTime.equals(SelectedTimesheetItem.startTime) &&
                        label.StaticShiftEndTime.equals(SelectedTimesheetItem.endTime)) {
                    SelectedStaticShift = label;
                    return;
                }
            }

            SelectedStaticShift = null;
        }
    }
    /**
     * Trims the static shifts down to the selected one, in the same way as the lists above.
     */
    protected void ClearStaticShiftsItemsSource()
    {
        int i=0;
        while(StaticShiftsItemsSource.size()>1)
        {
            if(StaticShiftsItemsSource.get(i).equals(SelectedStaticShift))
            {
                i++;
            }
            else
            {
                StaticShiftsItemsSource.remove(i);
            }
        }
    }
    /**
     * Skips the request when the same employee was loaded last and the list is not empty.
     * Otherwise the work types are fetched again.
     */
    private void LoadWorkTypes()
    {
        if(!EmployeeUniqueID.equals(new UUID(0L,0L)) && _guidEmployeeLastWorkTypeSelected.equals(EmployeeUniqueID)){
            if(WorkTypeByEmployeeItemsSource!=null && WorkTypeByEmployeeItemsSource.size()>0){
                return;
            }
        }


        String strJSON =  ApiBase.API_Leave_WorkTypeByEmployeeQuery() +
                "strSession=" + Session.SessionID +
                "&clone=" + 1 +
                "&strEmployeeUniqueID=" + EmployeeUniqueID +
                "&strManagerUniqueID=" + ManagerUniqueID +
                "&bAddWorking=" + false +
                "&bAddSelectLeaveType=" + false +
                "&bAddActualTime=" + true +
                "&bLeaveTypesOnly=" + false +
                "&bExecuteVisibleRules=" + true +
                "&bExcludeLeaveTypes=" +
                (!Class_Security.SecurityIsPayrollProcessor() &&
                        (!Session.NavigationDetails.strCustomerSwitches.contains("-LVR-") ||
                                (UserRoleHelper.isUserRoleLessThanOrEqualToAEU() && !Session.NavigationDetails.strSelectedManagerSwitchesDefault.contains("-SEL-")))) +
                "&bHide3rdLevelApprovals=" + !(Class_Security.SecurityIsPayrollProcessor()) +
                "&bInclWorkTypeCombinations=" + false;

        new WorkTypeByEmployeeQueryCompleted().execute(strJSON);



    }
    /**
     * The cache check is keyed on the session's selected employee, not on EmployeeUniqueID.
     */
    private void LoadBreakDurations()
    {
        if(_guidEmployeeLastBreakSelected.equals(Session.NavigationDetails.guidSelectedEmployeeUIDDefault))
        {
            if(BreakDurationsItemsSource != null && BreakDurationsItemsSource.size() > 0) {
                return;
            }
        }

        String strJSON =  ApiBase.API_Timesheets_TimesheetTSBreakDurationQuery() +
                "strSession=" + Session.SessionID +
                "&clone=" + 1 +
                "&strManagerUniqueID=" + ManagerUniqueID;

        new TimesheetTSBreakDurationQueryCompleted().execute(strJSON);

    }
    /**
     * Managers with the -TL- switch never load locations.
     */
    private void LoadLocations()
    {
        if(Session.NavigationDetails.strSelectedManagerSwitchesDefault.contains("-TL-"))
            return;

        // The visibility and single-entry selection use whatever list is already held. The query
        // below still runs every time.
        if(LocationsItemsSource != null)
        {
            ColumnLocationIsVisible.set(LocationsItemsSource.size() > 0);

            if(LocationsItemsSource.size()==1)
                SelectedLocation = LocationsItemsSource.get(0);
        }



        String strJSON =  ApiBase.API_Rosters_LocationsLabelTimesheetQuery() +
                "strSession=" + Session.SessionID +
                "&clone=" + 1 +
                "&strManagerUID=" + ManagerUniqueID +
                "&strEmployeeUniqueID=" + EmployeeUniqueID +
                "&dtViewingStart=" + dtViewingStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")) +
                "&dtViewingEnd=" + dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")) +
                "&strSearchFilter=";

        new LocationsLabelTimesheetQuery().execute(strJSON);



    }
    /**
     * Passing refresh=true always fetches again. Otherwise the cached rates are reused while the
     * same manager stays selected.
     */
    protected void LoadRateLabels(boolean refresh)
    {
        if (!refresh && _guidManagerLastRateLabelSelected.equals(Session.NavigationDetails.guidSelectedManagerUIDDefault) && !refresh)
        {
            if(StaffRateLabelsItemsSource!=null && StaffRateLabelsItemsSource.size()>0)
                return;
        }

        String strJSON =  ApiBase.API_Rosters_StaffRateLabelsQuery() +
                "strSession=" + Session.SessionID +
                "&clone=" + 1 +
                "&bUseNameRatesOnly=" + Session.NavigationDetails.strSelectedManagerSwitchesDefault.contains("-NPR-");

        new StaffRateLabelsQueryCompleted().execute(strJSON);


    }
    public void LoadRoles()
    {
        if(_guidManagerLastRoleSelected.equals(Session.NavigationDetails.guidSelectedManagerUIDDefault))
        {
            if (RolesItemsSource != null && RolesItemsSource.size() > 0)
            {
                return;
            }
        }

        String strJSON =  ApiBase.API_Rosters_RoleLabelQuery() +
                "strSession=" + Session.SessionID +
                "&clone=" + 1 +
                "&strManagerUID=" + ManagerUniqueID +
                "&bAddTBA=" + false +
                "&bAddNoRole=" + true +
                "&bAddAll=" + false;

        new RoleLabelQueryCompleted().execute(strJSON);


    }
    /**
     * Uses the same refresh and caching rule as LoadRateLabels.
     */
    public void LoadPackageNumberLabels(boolean refresh)
    {
        if(!refresh && _guidManagerLastPackageNumberLabelSelected.equals(Session.NavigationDetails.guidSelectedManagerUIDDefault) && !refresh)
        {
            if (PackageNumberLabelItemsSource != null && PackageNumberLabelItemsSource.size() > 0)
            {
                return;
            }
        }


        String strJSON =  ApiBase.API_Finance_PackageNumberLabelQuery() +
                "strSession=" + Session.SessionID +
                "&clone=" + 1 +
                "&strFilterText=" +
                "&bSortByName=" + true +
                "&bAddNA=" + true ;


        new PackageNumberLabelQueryCompleted().execute(strJSON);


    }

    public void SetTimesheetApprovalMenuItems() {
        // Hidden before the null check, so a cleared selection leaves no menu visible.
        ShowTimesheetApprovalMenu.set(false);

        if (SelectedTimesheetItem == null) {
            return;
        }

        String strUserRole = Session.NavigationDetails.strUserRole;

        // Every action flag is reset on each call, so the previous item's permissions never carry
        // over.
        TimesheetShiftCanReview.set(false);
        TimesheetShiftCanApprove.set(false);
        TimesheetShiftCanSubmit.set(false);
        TimesheetShiftCanExclude.set(false);
        TimesheetCanShiftClockings.set(false);
        TimesheetCanAddRemoveBreak.set(false);

        // An unsaved transaction, a published payslip or read-only mode all hide the menu. The
        // action flags stay false.
        if (SelectedTimesheetItem.transUniqueID == null || SelectedTimesheetItem.transUniqueID.equals(new UUID(0L, 0L)) || IsPayslipPublished.get()|| IsReadOnly.get())
        {
            ShowTimesheetApprovalMenu.set(false);
        }
        else if (SelectedTimesheetItem != null && SelectedTimesheetItem.rowType.equals("X") || SelectedTimesheetItem.rowType.equals("T") || SelectedTimesheetItem.rowType.equals("W"))
        {
            ShowTimesheetApprovalMenu.set(false);
        }
        else
        {

            boolean bIsSelfApproval = IsSelfApproval();

            // Status 998 is handled apart from the numbered workflow. Only a review action can
            // come from it, and only for customers whose name matches the list below. The method
            // returns here, so the exclude filter and the final menu calculation further down
            // never run for this status.
            if (SelectedTimesheetItem.transactionSummaryStatus == 998)
            {
                if(Session.NavigationDetails.strCustomerName.toLowerCase().contains("baptist care") || Session.NavigationDetails.strCustomerName.toLowerCase().contains("abc (demo)"))
                {
                    // Roles are compared as strings, so order is alphabetical, not by rank. For
                    // example "CSU".compareTo("AEU") is positive because 'C' sorts after 'A'. Any
                    // new role code must sort correctly against "AEU", "CSU" and "RSU" for these
                    // checks to keep working.
                    if(strUserRole.compareTo("CSU") >= 0)
                    {
                        TimesheetShiftCanReview.set (CanUserReviewTimesheet.get() && strUserRole.compareTo("CSU") >= 0 && (Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityIsPayrollProcessor()) && !bIsSelfApproval && !ExcludeFromPayroll.get() && !IsPaidOutsidePayroll.get() && !IsPayslipPublished.get());
                        ShowTimesheetApprovalMenu.set(TimesheetShiftCanReview.get());
                    }
                    else
                    {
                        ShowTimesheetApprovalMenu.set(false);
                    }
                }
                else
                {
                    ShowTimesheetApprovalMenu.set(false);
                }
                return;
            }
            else if (SelectedTimesheetItem.transactionSummaryStatus > 45 && SelectedTimesheetItem.transactionSummaryStatus != 60)
            {
                ShowTimesheetApprovalMenu.set(false);
                return;
            }
            else
            {

                //Allowed actions depend on the item's workflow status
                switch (SelectedTimesheetItem.transactionSummaryStatus)
                {
                    case 0:

                        // With rostered time off, rows of type "R" cannot be approved or excluded.
                        TimesheetShiftCanApprove.set(CanUserApproveTimesheet.get() && strUserRole.compareTo("AEU") > 0 && !bIsSelfApproval && !IsSubmitThenApprove.get() && !IsSubmitOnly.get() && (UseRosteredTime.get() || (!UseRosteredTime.get() && !SelectedTimesheetItem.rowType.equals("R"))));
                        // A submit is offered when approving is not, which covers the AEU role,
                        // self approval, or a submit-first workflow.
                        TimesheetShiftCanSubmit.set(strUserRole.compareTo("AEU") == 0 || bIsSelfApproval || IsSubmitOnly.get() || IsSubmitThenApprove.get());
                        TimesheetShiftCanExclude.set(CanUserApproveTimesheet.get() && strUserRole.compareTo("CSU") >= 0 && !bIsSelfApproval && !IsSubmitThenApprove.get() && !IsSubmitOnly.get() && (UseRosteredTime.get() || (!UseRosteredTime.get() && !SelectedTimesheetItem.rowType.equals("R"))));
                        // Shifting clockings needs a recorded first break start and no end time
                        // yet.
                        TimesheetCanShiftClockings.set(CanUserApproveTimesheet.get() && !SelectedTimesheetItem.rowType.equals("R") && SelectedTimesheetItem.breakStart1!= null && SelectedTimesheetItem.breakStart1.length()>0 && SelectedTimesheetItem.endTime.length()==0);
                        TimesheetCanAddRemoveBreak.set(true);
                        break;

                    case 10:

                        // This condition is false only when both submit flags are set and the user
                        // is neither an HR superuser nor a payroll processor.
                        TimesheetShiftCanApprove.set(CanUserApproveTimesheet.get() && strUserRole.compareTo("AEU") > 0 && (!IsSubmitThenApprove.get() || !IsSubmitOnly.get() || Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityIsPayrollProcessor()) && !bIsSelfApproval);
                        TimesheetShiftCanReview.set(CanUserReviewTimesheet.get());
                        TimesheetShiftCanExclude.set(CanUserApproveTimesheet.get() && strUserRole.compareTo("CSU") >= 0 && (!IsSubmitThenApprove.get() || !IsSubmitOnly.get() || Class_Security.SecurityIsHRSuperuser() || Class_Security.SecurityIsPayrollProcessor()) && !bIsSelfApproval);

                        break;

                    case 25:

                        TimesheetShiftCanApprove.set(CanUserApproveTimesheet.get() && strUserRole.compareTo("AEU") > 0 && (!IsApprovalLevel1Only.get() || Class_Security.SecurityIsPayrollProcessor()) && !bIsSelfApproval);
                        TimesheetShiftCanReview.set(CanUserReviewTimesheet.get());
                        TimesheetShiftCanExclude.set(CanUserApproveTimesheet.get() && strUserRole.compareTo("AEU") > 0 && (!IsApprovalLevel1Only.get() || Class_Security.SecurityIsPayrollProcessor()) && !bIsSelfApproval);

                        break;

                    case 30:
                    case 40:
                        TimesheetShiftCanApprove.set(false);
                        TimesheetShiftCanReview.set(CanUserReviewTimesheet.get());
                        break;

                    case 43:
                        TimesheetShiftCanApprove.set(false);
                        TimesheetShiftCanReview.set(Class_Security.SecurityIsPayrollProcessor() && CanUserReviewTimesheet.get());

                        // Without review rights, a payroll processor can still review as long as
                        // the payslip is unpublished.
                        if (TimesheetShiftCanReview.get() == false)
                        {
                            TimesheetShiftCanReview.set(!IsPayslipPublished.get() && Class_Security.SecurityIsPayrollProcessor());
                        }
                        break;
                    case 45:

                        TimesheetShiftCanApprove.set(false);
                        // Review is cleared first, so the fallback below always decides the result
                        // for status 45.
                        TimesheetShiftCanReview.set(false);

                        if (TimesheetShiftCanReview.get() == false)
                        {
                            TimesheetShiftCanReview.set(!IsPayslipPublished.get() && strUserRole.compareTo("RSU") >= 0);
                        }
                        break;
                    case 60:
                        TimesheetShiftCanApprove.set(false);
                        TimesheetShiftCanReview.set(false);

                        if (strUserRole.compareTo("RSU") >= 0)
                        {
                            TimesheetShiftCanApprove.set(false);
                            TimesheetShiftCanReview.set(true);
                        }
                        break;
                }
            }

            // Exclude survives only for customers whose name matches, and never for the AEU role.
            if (TimesheetShiftCanExclude.get())
            {
                if (Session.NavigationDetails.strCustomerName.toLowerCase().contains("baptist") || Session.NavigationDetails.strCustomerName.toLowerCase().contains("abc (demo)"))
                {

                }
                else
                {
                    TimesheetShiftCanExclude.set(false);
                }

                if (strUserRole.compareTo("AEU") == 0)
                {
                    TimesheetShiftCanExclude.set(false);
                }
            }

            // Recomputed from the individual flags, so the menu shows exactly when at least one
            // action is offered. Exclude on its own does not show it.
            ShowTimesheetApprovalMenu.set(TimesheetShiftCanSubmit.get() || TimesheetShiftCanReview.get() || TimesheetShiftCanApprove.get());

        }

    }

    /**
     * Builds and sends the save request for SelectedTimesheetItem with the given action, after
     * remapping the action for the approval mode and running the validations in order. Does
     * nothing when no row is selected.
     */
    private void TimesheetRowAction(String strActionType) {
        String strURL = "";
        if (SelectedTimesheetItem == null) return;

        String strAPI_TimesheetItemSave;
        _nSaveOverdrawnLeave = -1;

        // In approval-level-1-only mode, an APPROVE becomes APPROVELEVEL1 unless the row is
        // already at status 25 and the user is a payroll processor, who may then give full
        // approval.
        if (IsApprovalLevel1Only.get() && strActionType.equals("APPROVE")) {
            if (SelectedTimesheetItem.transactionSummaryStatus == 25 && Class_Security.SecurityIsPayrollProcessor()) {
                strActionType = "APPROVE";
            } else {
                strActionType = "APPROVELEVEL1";
            }
        } else if (IsSubmitOnly.get() && strActionType.equals("APPROVE")) {
            if (SelectedTimesheetItem.transactionSummaryStatus == 10 && Class_Security.SecurityIsPayrollProcessor()) {
                strActionType = "APPROVE";
            } else {
                strActionType = "SUBMIT";
            }
        }

        // Submission-type actions are checked by CanSumbitApproveTimesheet first; any non-empty
        // message stops the save and is shown in a dialog, leaving the row status unchanged.
        if (strActionType.equals("SUBMIT") || strActionType.equals("APPROVE") || strActionType.equals("APPROVELEVEL1") || strActionType.equals("EXCLUDE")) {
            strErrorMessage = CanSumbitApproveTimesheet(SelectedTimesheetItem);
            if (strErrorMessage.length() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Timesheet validation error!");
                builder.setMessage(strErrorMessage)
                       .setCancelable(false)
                       .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int which) {
                               return;
                           }
                       });
                AlertDialog alert = builder.create();
                alert.show();
                return;
            }
        }

        // Only approval actions are refused for a future end date. The dialog body reuses
        // strErrorMessage, which here holds the empty result of the previous check, so the title
        // carries the explanation.
        if (strActionType.equals("APPROVE") || strActionType.equals("APPROVELEVEL1")) {
            if (!CanApproveInAdvance(SelectedTimesheetItem.endDateTime)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Unable to approve this timesheet item as it is for a future date.");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                return;
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
                return;
            }
        }

        // The assignment keeps the SaveValidation message in strErrorMessage so the dialog can
        // show it; any non-empty result stops before the row is marked as saving.
        if((strErrorMessage = SaveValidation(SelectedTimesheetItem, Session.NavigationDetails.strDateFormat)).length() > 0) {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(this);
            builder.setTitle("Validation Error");
            builder.setMessage(strErrorMessage)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            return;
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
            return;
        }

        // Status 1 marks the row as saving; RevertTimesheetItemsSavingRowStatus looks for this
        // value to restore the read-only status when a save does not complete.
        SelectedTimesheetItem.transactionSummaryStatus = 1;

        _nSaveOverdrawnLeave = -1;
        progressBarLayout.setProgressText("Saving the changes...");
        progressBarLayout.showProgressBar();

        SelectedTimesheetItem.transactionSummaryStatus = 1;


        // A roster row whose own id still equals its roster detail id gets a fresh transUniqueID,
        // so the save is sent as a new record distinct from the roster entry it came from.
        if (SelectedTimesheetItem.rowType.equals("R") && SelectedTimesheetItem.transUniqueID.equals(SelectedTimesheetItem.transRosterDetailUniqueID)) {
            SelectedTimesheetItem.transUniqueID = UUID.randomUUID();    // We generate a new guid before saving the roster item
        }

        strAPI_TimesheetItemSave = ApiBase.API_Timesheets_TimesheetItemSave();

        // Parameter values are concatenated without URL encoding, so names or text containing "&",
        // "=" or spaces change how the query is split. Null optional fields are sent as empty
        // strings; other fields are sent as their string form.
        strURL = strAPI_TimesheetItemSave + "strSession=" + Session.SessionID + "&" +
                                            "clone=1&" +
                                            "strAction=" + strActionType + "&" +
                                            "strEmployeeUniqueID=" + EmployeeUniqueID + "&" +
                                            "strEmployeeName=" + EmployeeName + "&" +
                                            "bVerifyLeaveBalances=" + true + "&" +
                                            "strManagerUniqueID=" + Session.ManagerUniqueIDClone0 + "&" +
                                            "strManagerSwitches=" + Session.ManagerSwitchesClone0 + "&" +
                                            "strManagerTimeZone=" + Session.ManagerTimeZoneClone0 + "&" +
                                            "bExecuteLeaveRules=True&" +
                                            "bReturnUpdatedTimesheetRows=True&" +
                                            "bRemoveConflictingRosters=False&" +
                                            "strTraceMark=tb3&" +
                                            "bIsManuallySaved=False&" +
                                            "nTransactionSummaryStatus=" + SelectedTimesheetItem.transactionSummaryStatus + "&" +
                                            "bIsUnitsMode=" + SelectedTimesheetItem.isUnitsMode + "&" +

                                            "dtStartDateTime=" + SelectedTimesheetItem.startDateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")) + "&" +
                                            "dtEndDateTime=" + (SelectedTimesheetItem.endDateTime == null ? "" : SelectedTimesheetItem.endDateTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))) + "&" +
                                            "guidTransRosterDetailUniqueID=" + (SelectedTimesheetItem.transRosterDetailUniqueID == null ? "" : SelectedTimesheetItem.transRosterDetailUniqueID) + "&" +
                                            "strTransType=" + SelectedTimesheetItem.transType + "&" +
                                            "strTransUniqueID=" + SelectedTimesheetItem.transUniqueID + "&" +
                                            "strBreakStart1=" + (SelectedTimesheetItem.breakStart1 == null ? "" : SelectedTimesheetItem.breakStart1) + "&" +
                                            "strBreakEnd1=" + (SelectedTimesheetItem.breakEnd1 == null ? "" : SelectedTimesheetItem.breakEnd1) + "&" +
                                            "bBreakIsPaid1=" + SelectedTimesheetItem.breakIsPaid1 + "&" +

                                            "strBreakStart2=" + (SelectedTimesheetItem.breakStart2 == null ? "" : SelectedTimesheetItem.breakStart2) + "&" +
                                            "strBreakEnd2=" + (SelectedTimesheetItem.breakEnd2 == null ? "" : SelectedTimesheetItem.breakEnd2) + "&" +
                                            "bBreakIsPaid2=" + SelectedTimesheetItem.breakIsPaid2 + "&" +

                                            "strBreakStart3=" + (SelectedTimesheetItem.breakStart3 == null ? "" : SelectedTimesheetItem.breakStart3) + "&" +
                                            "strBreakEnd3=" + (SelectedTimesheetItem.breakEnd3 == null ? "" : SelectedTimesheetItem.breakEnd3) + "&" +
                                            "bBreakIsPaid3=" + SelectedTimesheetItem.breakIsPaid3 + "&" +
                                            "strBreakStart4=" + (SelectedTimesheetItem.breakStart4 == null ? "" : SelectedTimesheetItem.breakStart4) + "&" +
                                            "strBreakEnd4=" + (SelectedTimesheetItem.breakEnd4 == null ? "" : SelectedTimesheetItem.breakEnd4) + "&" +
                                            "bBreakIsPaid4=" + SelectedTimesheetItem.breakIsPaid4 + "&" +

                                            "strBreakStart5=" + (SelectedTimesheetItem.breakStart5 == null ? "" : SelectedTimesheetItem.breakStart5) + "&" +
                                            "strBreakEnd5=" + (SelectedTimesheetItem.breakEnd5 == null ? "" : SelectedTimesheetItem.breakEnd5) + "&" +
                                            "bBreakIsPaid5=" + SelectedTimesheetItem.breakIsPaid5 + "&" +

                                            "guidTransStartLocationUniqueID=" + SelectedTimesheetItem.transStartLocationUniqueID + "&" +

                                            "strTimeCategoryAllowances=" + SelectedTimesheetItem.timeCategoryAllowances + "&" +

                                            "guidTransWorkTypeUniqueID=" + SelectedTimesheetItem.transWorkTypeUniqueID + "&" +

                                            "strTransAuthorisationReason=" + SelectedTimesheetItem.transAuthorisationReason + "&" +

                                            "strTimeCategorySwitches=" + (SelectedTimesheetItem.timeCategorySwitches == null ? "" : SelectedTimesheetItem.timeCategorySwitches) + "&" +

                                            "guidTransRoleUniqueID=" + SelectedTimesheetItem.transRoleUniqueID + "&" +

                                            "strTransOverTimeBehaviour=" + (SelectedTimesheetItem.transOverTimeBehaviour == null ? "" : SelectedTimesheetItem.transOverTimeBehaviour) + "&" +

                                            "guidTransExPayRateExtendedDetailTemplateUniqueID=" + (SelectedTimesheetItem.transExPayRateExtendedDetailTemplateUniqueID == null ? "" : SelectedTimesheetItem.transExPayRateExtendedDetailTemplateUniqueID) + "&" +

                                            "bColumnBreakComboIsVisible=" + SelectedTimesheetItem.columnBreakComboIsVisible + "&" +

                                            "dTimeCat1Duration=" + SelectedTimesheetItem.timeCat1Duration + "&" +
                                            "dTimeCat2Duration=" + SelectedTimesheetItem.timeCat2Duration + "&" +
                                            "dTimeCat3Duration=" + SelectedTimesheetItem.timeCat3Duration + "&" +
                                            "dTimeCat4Duration=" + SelectedTimesheetItem.timeCat4Duration + "&" +
                                            "dTimeCat5Duration=" + SelectedTimesheetItem.timeCat5Duration + "&" +
                                            "dTimeCat6Duration=" + SelectedTimesheetItem.timeCat6Duration + "&" +
                                            "dTimeCat7Duration=" + SelectedTimesheetItem.timeCat7Duration + "&" +
                                            "dTimeCat8Duration=" + SelectedTimesheetItem.timeCat8Duration + "&" +
                                            "dTimeCat9Duration=" + SelectedTimesheetItem.timeCat9Duration + "&" +


                                            "dTransBreakDuration=" + SelectedTimesheetItem.transBreakDuration + "&" +

                                            "guidTransLeaveUniqueID=" + SelectedTimesheetItem.transLeaveUniqueID + "&" +

                                            "bApplyRounding=" + SelectedTimesheetItem.applyRounding + "&" +

                                            "bIsAuthorised=" + SelectedTimesheetItem.isAuthorised + "&" +

                                            "strTransactionReference=" + (SelectedTimesheetItem.transactionReference != null ? SelectedTimesheetItem.transactionReference : "")  + "&" +

                                            "nTimeCategoryApprovalLevel=" + SelectedTimesheetItem.timeCategoryApprovalLevel;


        // The row's id string is passed alongside the URL so the async task can match the response
        // to this row.
        new TimesheetItemSaveAsync().execute(strURL, SelectedTimesheetItem.strTransUniqueID.toString());
    }

    /**
     * Requests the comments for the current employee across the viewing period from dtViewingStart
     * to dtViewingEnd; the result is handled by TimesheetCommentsQuery.
     */
    private void loadTimesheetComments()
    {
        String strAPI_TimesheetCommentsQuery;
        String strURL = "";

        strAPI_TimesheetCommentsQuery = ApiBase.API_Timesheets_TimesheetCommentsQuery();

        strURL = strAPI_TimesheetCommentsQuery + "strSession=" + Session.SessionID + "&" +
                                                 "clone=1&" +
                                                 "strEmployeeUniqueID=" + EmployeeUniqueID + "&" +
                                                 "dtViewingStart=" + dtViewingStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")) + "&" +
                                                 "dtViewingEnd=" + dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));


        new TimesheetCommentsQuery().execute(strURL);    // send the url to our async task
    }

    /**
     * Cost code block validation runs only when the manager switches contain "-CCB-" and the user
     * role is not below AEU; otherwise it returns without a request.
     */
    public void ValidateCostCodeBlock(boolean bReviewLastTimesheetRowIfError) {
        if(ManagerSwitches.contains("-CCB-") == false) {
            return;
        }

        if(UserRoleHelper.isUserRoleLessThanAEU()) return;

        String strAPI_CostCodeBlockValidate = ApiBase.API_Timesheets_CostCodeBlockValidate();

        String strURL = strAPI_CostCodeBlockValidate + "strSession=" + Session.SessionID + "&" +
                                                       "clone=1&" +
                                                       "strEmployeeUniqueID=" + EmployeeUniqueID.toString() + "&" +
                                                       "strManagerUniqueID=" + ManagerUniqueID.toString() + "&" +
                                                       "dtViewingStart=" + dtViewingStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")) + "&" +
                                                       "dtViewingEnd=" + dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")) + "&" +
                                                       "nTimesheetStatus=" + _nTimesheetMinStatus + "&" +
                                                       "bAutoBuildCostings=true";

        CostCodeBlockValidateTask validateCostCodeBlockTask;
        validateCostCodeBlockTask = new CostCodeBlockValidateTask();
        // The task keeps the review flag and the minimum status used in the request so its result
        // can be handled against the same values.
        validateCostCodeBlockTask.bReviewLastTimesheetRowIfError = bReviewLastTimesheetRowIfError;
        validateCostCodeBlockTask.timesheetStatus = this._nTimesheetMinStatus;
        validateCostCodeBlockTask.execute(strURL);
    }

    /**
     * Marks the last editable timesheet row as saving and passes it to
     * PostProcessingReviewTimesheetRow. nDepth counts retries while the items are not loaded yet.
     */
    public void onReviewTimesheetLastRow(int nDepth) {
        int i;

        if (TimesheetItemsItemsSource == null) {
            // retry later, a limited number of times, until the items are loaded
            if (nDepth <= 5) {
                // At most six retries, started at nDepth 0 and spaced 2000 ms apart, so about 12
                // seconds in all before giving up. The retry runs on a background thread, not the
                // UI thread.
                setTimeout(() -> onReviewTimesheetLastRow(nDepth + 1), 2000);
            }
            return;
        }

        if(TimesheetItemsItemsSource.size() <= 0) {
            return;
        }

        if(timesheetItemAdapter == null || timesheetItemAdapter.objects == null) {
            return;
        }

        // Walks from the end so the first eligible row found is the last one. Rows of type T, W, R
        // and X are skipped, and so are rows whose status is 60 or higher; only one row is
        // processed.
        for(i=timesheetItemAdapter.getCount()-1; i>=0; i--) {
            if(timesheetItemAdapter.getItem(i).rowType.equals("T") ||
               timesheetItemAdapter.getItem(i).rowType.equals("W") ||
               timesheetItemAdapter.getItem(i).rowType.equals("R") ||
               timesheetItemAdapter.getItem(i).rowType.equals("X")) {
                continue;
            }
            else {
                if(timesheetItemAdapter.getItem(i).transactionSummaryStatus >= 60) continue;

                timesheetItemAdapter.getItem(i).transactionSummaryStatus = 1;
            }

            PostProcessingReviewTimesheetRow(timesheetItemAdapter.getItem(i));
            break;
        }
    }

    // Use it to call a function after a delay.
    public void setTimeout(Runnable runnable, int delay){
        new Thread(() -> {
            try {
                Thread.sleep(delay);
                runnable.run();
            }
            catch (Exception e){
                System.err.println(e);
            }
        }).start();
    }

    /**
     * Rebuilds the comment adapter from a copy filled with TimesheetCommentsItemsSource, so later
     * changes to the source list do not show until this is called again.
     */
    public void SetListViewTimesheetCommentItems() {
        commentAdapter = new TimesheetCommentItemsAdapter(this, R.layout.timesheet_comment_item, new ObservableArrayList<TimesheetAdjustment>() );

        if(TimesheetCommentsItemsSource != null && TimesheetCommentsItemsSource.size() > 0) {
            for(TimesheetAdjustment adjustment: TimesheetCommentsItemsSource) {
                commentAdapter.add(adjustment);
            }
        }

        listViewTimesheetComments = (ListView) findViewById(R.id.listViewTimesheetComments);
        listViewTimesheetComments.setAdapter(commentAdapter);
        listViewTimesheetComments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a comment opens the detail page with its text and allows it to be
                // deleted.
                TimesheetAdjustment comment = (TimesheetAdjustment)parent.getItemAtPosition(position);
                if(comment == null) {
                    return;
                }

                SelectedTimesheetCommentText.set(comment.timesheetAdjComments);

                SelectedTimesheetComment = comment;

                ShowTimesheetCommentDetailPage.set(true);
                CanDeleteCommentDetail.set(true);
            }
        });
        listViewTimesheetComments.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    /**
     * Binds each TimesheetAdjustment to a comment row that shows its last modified date, time,
     * author and text.
     */
    private class TimesheetCommentItemsAdapter extends ArrayAdapter<TimesheetAdjustment> {
        private ArrayList<TimesheetAdjustment> objects;

        public TimesheetCommentItemsAdapter(Context context, int textViewResourceId, ArrayList<TimesheetAdjustment> comments) {
            super(context, textViewResourceId, comments);
            this.objects = comments;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;

            // Reuses the recycled row view when one is given, and inflates a new one only when it
            // is null.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.timesheet_comment_item, null);
            }

            TimesheetAdjustment comment = objects.get(position);

            if (comment != null) {
                TextView tvLastModifiedDate = (TextView) v.findViewById(R.id.tvTimesheetItemLastModifiedDate);
                TextView tvLastModifiedTime = (TextView) v.findViewById(R.id.tvTimesheetItemLastModifiedTime);
                TextView tvLastModifiedBy = (TextView) v.findViewById(R.id.tvTimesheetItemLastModifiedBy);
                TextView tvComments = (TextView) v.findViewById(R.id.tvTimesheetItemComments);

                // Date and time come from the same timestamp and are left as they were when it is
                // null. Because views are reused, a recycled row can then still show a previous
                // comment's values.
                if (tvLastModifiedDate != null && comment.timesheetAdjLastModifiedDate != null) {
                    tvLastModifiedDate.setText(comment.timesheetAdjLastModifiedDate.toString(DateTimeFormat.forPattern("dd/MM/yyyy")));
                }
                if (tvLastModifiedTime != null && comment.timesheetAdjLastModifiedDate != null) {
                    tvLastModifiedTime.setText(comment.timesheetAdjLastModifiedDate.toString(DateTimeFormat.forPattern("HH:mm")));
                }
                if (tvLastModifiedBy != null) {
                    tvLastModifiedBy.setText((comment.timesheetAdjLastModifiedBy == null ? "" : comment.timesheetAdjLastModifiedBy));
                }
                if (tvComments != null) {
                    tvComments.setText(comment.timesheetAdjComments);
                }
            }
            return v;
        }
    }


    /**
     * Restores the read-only status of the first row still marked as saving (status 1). Only one
     * row is reverted, which matches TimesheetRowAction marking a single row at a time.
     */
    public void RevertTimesheetItemsSavingRowStatus() {
        if(timesheetItemAdapter == null || timesheetItemAdapter.objects == null) {
            return;
        }

        for(TimesheetItem item : timesheetItemAdapter.objects) {
            if (item.transactionSummaryStatus == 1) {
                item.transactionSummaryStatus = item.transactionSummaryStatusReadOnly;
                break;
            }
        }

        return;
    }

    public void PopulateClockingsText() {
        return;
    }

    private void cmd_HasChangesDuration()
    {
    }

    @Override
    public String getPageName() {
        return "pg_timesheet";
    }

    /**
     * Async task to check costcode block and display the dialog message to user
     */
    public class CostCodeBlockValidateTask extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        /**
         * Both flags keep their defaults here, so the reload and row-review branches in
         * onPostExecute run only if something else in this class sets them before execute.
         */
        private boolean bReviewLastTimesheetRowIfError = false;
        private int timesheetStatus = 0;



        protected void onPreExecute() {
        }

        protected Boolean doInBackground(String... params) {
            boolean isSuccess = false;
            HttpsURLConnection urlConnection = null;
            try {
                //call to http get method
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                // send it
                urlConnection.connect();
                //Get the returned value from server
                if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    // Set before the body is read, so a body that fails to parse still counts as
                    // success. In that case spGeneric stays null, and onPostExecute reports it
                    // with its own dialog.
                    isSuccess = true;
                    //Read the ServerResponse
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    //Convert to GSON
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // The same Gson setup is used in every task in this class so DateTime fields
                    // are read with DateTimeTypeConverter.
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                    //Check if it is an Error Object
                    CloudApi_CheckIsErrorObject ObjOut = validateErrorObjectExist(reader);
                    try {
                        if (ObjOut.IsErrorObject) {
                            //Try to Catch the error if there is a problem Handling the data
                            try {
                                Type errorCloudApi = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                ExceptionFromCloudApi = gson.fromJson(ObjOut.StrJsonObject, errorCloudApi);
                            } catch (Exception ex2) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                // 204 is set only on this locally built error, so it tells a parse
                                // failure apart from an error the server sent.
                                ExceptionFromCloudApi.status = 204;//No Content
                                ex2.printStackTrace();
                            }
                        } else {
                            //Convert from GSON to Generic class collections
                            Type spGenericCloudApi = new TypeToken<CloudApi_spGeneric>() {
                            }.getType();
                            // Any exception from this parse is caught by the empty catch below,
                            // leaving spGeneric null.
                            spGeneric = gson.fromJson(ObjOut.StrJsonObject, spGenericCloudApi);
                        }
                    } catch (Exception ex) {

                    }
                } else {
                    isSuccess = false;
                    strErrorMessage = "There was a problem connecting to the server.";
                }


            } catch (MalformedURLException e) {
                isSuccess = false;
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
            } catch (IOException e) {
                isSuccess = false;
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
            } catch (Exception ex) {
                isSuccess = false;
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            //hide the progress bar
            progressBarLayout.hideProgressBar();
            //display error message
            if (result) {
                //Error Exception from CloudAPI
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    // A dialog needs a live activity, so each branch returns without showing
                    // anything once the activity is gone.
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
                // A null result means the body was not an error object and also did not parse as
                // CloudApi_spGeneric.
                if (spGeneric == null) {
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem deleting the timesheet comment...")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
                // An empty errorMessage shows nothing, and the page is not refreshed.
                if (spGeneric.errorMessage.length() > 0) {
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    // A message containing HASCHANGES ends here with no dialog, no reload and no
                    // row review.
                    if (spGeneric.errorMessage.contains("HASCHANGES")) {
                        return;
                    } else {

                        // A status of 10 or more reloads the timesheet items before the error
                        // dialog is shown.
                        if (timesheetStatus >= 10) {
                            RefreshOrder(REFRESH_ORDER.LOAD_TIMESHEET_ITEMS);
                        }

                        if (bReviewLastTimesheetRowIfError) {
                            onReviewTimesheetLastRow(0);
                        }
                    }
                    // The dialog is built after the reload and row review have started, so it
                    // appears on top of the refreshed page.
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(spGeneric.errorMessage)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
            } else {
                if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                DialogUtils.showDialog(builder.create());
            }
        }
    }


    /**
     * Async task to load the timesheet comments and update the comments button text
     */
    public class TimesheetCommentsQuery extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;


        protected Boolean doInBackground(String... params) {
            boolean isSuccess = false;
            HttpsURLConnection urlConnection = null;
            try {
                //call to http get method
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                // send it
                urlConnection.connect();
                //Get the returned value from server
                if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    // As in CostCodeBlockValidateTask, a 200 with a body that fails to parse still
                    // returns true, with the list left as it was before.
                    isSuccess = true;
                    //Read the ServerResponse
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    //Convert to GSON
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                    //Check if it is an Error Object
                    CloudApi_CheckIsErrorObject ObjOut = validateErrorObjectExist(reader);
                    try {
                        if (ObjOut.IsErrorObject) {
                            //Try to Catch the error if there is a problem Handling the data
                            try {
                                Type errorCloudApi = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                ExceptionFromCloudApi = gson.fromJson(ObjOut.StrJsonObject, errorCloudApi);
                            } catch (Exception ex2) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;//No Content
                                ex2.printStackTrace();
                            }
                        } else {
                            //Convert from GSON to Generic class collections
                            Type timesheetAdjustmentsCloudApi = new TypeToken<ObservableArrayList<TimesheetAdjustment>>() {
                            }.getType();
                            // This writes the outer field directly from the background thread, and
                            // onPostExecute reads it on the UI thread afterwards.
                            TimesheetCommentsItemsSource = gson.fromJson(ObjOut.StrJsonObject, timesheetAdjustmentsCloudApi);
                        }
                    } catch (Exception ex) {

                    }
                } else {
                    isSuccess = false;
                    strErrorMessage = "There was a problem connecting to the server.";
                }


            } catch (MalformedURLException e) {
                isSuccess = false;
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
            } catch (IOException e) {
                isSuccess = false;
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
            } catch (Exception ex) {
                isSuccess = false;
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            //display error message
            if (result) {
                //Error Exception from CloudAPI
                if (ExceptionFromCloudApi != null) {
                    // The progress bar is hidden only on this path. The other outcomes of this
                    // task leave it as it is.
                    progressBarLayout.hideProgressBar();
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
                // If the parse failed and no list was ever loaded, the field is still null and
                // this dialog is shown. If an earlier list exists, it is kept and shown again.
                if (TimesheetCommentsItemsSource == null) {
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem loading the comments")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
                // Example: a list of 2 gives "Comments (2)", and an empty list gives "Comments".
                if (TimesheetCommentsItemsSource.size() > 0) {
                    TimesheetCommentsButtonText.set("Comments (" + TimesheetCommentsItemsSource.size() + ")");
                } else {
                    TimesheetCommentsButtonText.set("Comments");
                }
                SetListViewTimesheetCommentItems();
            } else {
                if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                DialogUtils.showDialog(builder.create());
            }
        }
    }

    /**
     * Async task to load the package number labels for the add/edit controls
     */
    public class PackageNumberLabelQueryCompleted extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;


        protected Boolean doInBackground(String... params) {
            boolean isSuccess = false;
            HttpsURLConnection urlConnection = null;
            try {
                //call to http get method
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                // send it
                urlConnection.connect();
                //Get the returned value from server
                if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    isSuccess = true;
                    //Read the ServerResponse
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    //Convert to GSON
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                    //Check if it is an Error Object
                    CloudApi_CheckIsErrorObject ObjOut = validateErrorObjectExist(reader);
                    try {
                        if (ObjOut.IsErrorObject) {
                            //Try to Catch the error if there is a problem Handling the data
                            try {
                                Type errorCloudApi = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                ExceptionFromCloudApi = gson.fromJson(ObjOut.StrJsonObject, errorCloudApi);
                            } catch (Exception ex2) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;//No Content
                                ex2.printStackTrace();
                            }
                        } else {
                            //Convert from GSON to Generic class collections
                            Type packageNumberLabelCloudApi = new TypeToken<ObservableArrayList<PackageNumberLabel>>() {
                            }.getType();
                            // Written from the background thread and read in onPostExecute after
                            // doInBackground returns.
                            PackageNumberLabelItemsSource = gson.fromJson(ObjOut.StrJsonObject, packageNumberLabelCloudApi);
                        }
                    } catch (Exception ex) {

                    }
                } else {
                    isSuccess = false;
                    strErrorMessage = "There was a problem connecting to the server.";
                }


            } catch (MalformedURLException e) {
                isSuccess = false;
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
            } catch (IOException e) {
                isSuccess = false;
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
            } catch (Exception ex) {
                isSuccess = false;
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            //display error message
            if (result) {
                //Error Exception from CloudAPI
                if (ExceptionFromCloudApi != null) {
                    // The progress bar is hidden only for an error object in this task.
                    progressBarLayout.hideProgressBar();
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
                // Null means no list has been parsed, because the request body was neither an
                // error object nor a readable list.
                if (PackageNumberLabelItemsSource == null) {
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem loading the package number")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
                // The manager is recorded before the controls are finished, so later code can
                // compare it with ManagerUniqueID.
                _guidManagerLastPackageNumberLabelSelected = ManagerUniqueID;
                // A non-empty list clears the selection so none is preselected. An empty list
                // leaves SelectedPackageNumberLabel as it was.
                if (PackageNumberLabelItemsSource.size() > 0) {
                    SelectedPackageNumberLabel = null;
                }
                // Called on success even when the list is empty.
                WaitAddEditControlsLoaded();
            } else {
                if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                DialogUtils.showDialog(builder.create());
            }
        }
    }

    /**
     * Async task to load the roles for the add/edit controls and select the first one
     */
    public class RoleLabelQueryCompleted extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        protected void onPreExecute() {
        }

        protected Boolean doInBackground(String... params) {
            boolean isSuccess = false;
            HttpsURLConnection urlConnection = null;
            try {
                //call to http get method
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                // send it
                urlConnection.connect();
                //Get the returned value from server
                if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    isSuccess = true;
                    //Read the ServerResponse
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    //Convert to GSON
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                    //Check if it is an Error Object
                    CloudApi_CheckIsErrorObject ObjOut = validateErrorObjectExist(reader);
                    try {
                        if (ObjOut.IsErrorObject) {
                            //Try to Catch the error if there is a problem Handling the data
                            try {
                                Type errorCloudApi = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                ExceptionFromCloudApi = gson.fromJson(ObjOut.StrJsonObject, errorCloudApi);
                            } catch (Exception ex2) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;//No Content
                                ex2.printStackTrace();
                            }
                        } else {
                            //Convert from GSON to Generic class collections
                            Type roleLabelCloudApi = new TypeToken<ObservableArrayList<RoleLabel>>() {
                            }.getType();
                            // Written from the background thread. Any parse exception is swallowed
                            // below and leaves the earlier value in place.
                            RolesItemsSource = gson.fromJson(ObjOut.StrJsonObject, roleLabelCloudApi);
                        }
                    } catch (Exception ex) {

                    }
                } else {
                    isSuccess = false;
                    strErrorMessage = "There was a problem connecting to the server.";
                }


            } catch (MalformedURLException e) {
                isSuccess = false;
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
            } catch (IOException e) {
                isSuccess = false;
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
            } catch (Exception ex) {
                isSuccess = false;
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            //display error message
            if (result) {
                //Error Exception from CloudAPI
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
                if (RolesItemsSource == null) {
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem loading the roles")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
                // Recorded on every successful load, including one with no roles.
                _guidManagerLastRoleSelected = ManagerUniqueID;
                // Unlike the package numbers, the first role is preselected. An empty list keeps
                // the earlier SelectedRole.
                if (RolesItemsSource.size() > 0) {
                    SelectedRole = RolesItemsSource.get(0);
                }
                // Both label tasks call this on success, in whichever order they finish.
                WaitAddEditControlsLoaded();
            } else {
                if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                DialogUtils.showDialog(builder.create());
            }
        }
    }

    /**
     * Loads the staff rate labels from the URL in params[0] into StaffRateLabelsItemsSource. The
     * other three query classes below follow the same flow for their own list.
     */
    public class StaffRateLabelsQueryCompleted extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                // params[0] must be present, or the index throws and is reported through the
                // generic catch as an "ERROR: " message.
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();
                if (statusCode ==  HttpURLConnection.HTTP_OK) {
                    BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    // Registered so any Joda DateTime fields in the response go through
                    // DateTimeTypeConverter rather than Gson's reflective handling.
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonb.create();
                    // validateErrorObjectExist consumes the reader. From here on, the body is read
                    // only through checkResult.StrJsonObject.
                    CloudApi_CheckIsErrorObject checkResult = validateErrorObjectExist(reader);
                    try{
                        if(checkResult.IsErrorObject){
                            try{
                                Type ErrorObjectType = new TypeToken<ErrorCloudApi>() {}.getType();
                                // The server returned an error object instead of the list. Storing
                                // it here sends onPostExecute down the error-dialog branch even
                                // though this method returns true.
                                ExceptionFromCloudApi = gson.fromJson(checkResult.StrJsonObject, ErrorObjectType);
                            }catch(Exception exErrorObject){
                                // If the error body itself cannot be parsed, this substitutes a
                                // generic error carrying status 204, so the user still sees a
                                // message.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                exErrorObject.printStackTrace();
                            }
                        }else{
                            Type AllObjectTypes = new TypeToken<ObservableArrayList<StaffRateLabel>>() {}.getType();
                            // If this parse throws, the empty catch below leaves
                            // StaffRateLabelsItemsSource unchanged and the task still returns
                            // true. A null field then produces the "problem loading" dialog in
                            // onPostExecute.
                            StaffRateLabelsItemsSource = gson.fromJson(checkResult.StrJsonObject, AllObjectTypes);
                        }
                    }catch(Exception ex){

                    }
                }else{
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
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
            }
            finally {
                // Runs on every return path, including the early false returns, so the connection
                // is always released.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return true;
        }

        @Override
        protected void onPreExecute() {

        }
        @Override
        protected void onPostExecute(Boolean asyncTaskComplete) {
            // true means the HTTP call succeeded. The result may still be a server error object or
            // a null list.
            if(asyncTaskComplete){
                if(ExceptionFromCloudApi != null){
                    // The progress bar is hidden only on this server-error branch. On the other
                    // branches it is left unchanged here.
                    progressBarLayout.hideProgressBar();
                    // Checked before building any dialog, because the activity may have been
                    // closed while the request ran. If it has, the result is dropped without a
                    // dialog.
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                    dlgAlert.setTitle("Error!");
                    dlgAlert.setMessage(ExceptionFromCloudApi.message);
                    dlgAlert.setCancelable(false);
                    dlgAlert.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                }
                            });
                    AlertDialog alert = dlgAlert.create();
                    DialogUtils.showDialog(alert);
                }else{
                    if(StaffRateLabelsItemsSource == null){
                        if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                            return;
                        }
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                        dlgAlert.setTitle("Error!");
                        dlgAlert.setMessage("There is a problem loading the staff rates");
                        dlgAlert.setCancelable(false);
                        dlgAlert.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                    }
                                });
                        AlertDialog alert = dlgAlert.create();
                        DialogUtils.showDialog(alert);
                        return;
                    }
                    // Records the manager the rate labels now belong to. This is skipped when the
                    // list is null, so the old value stays in place.
                    _guidManagerLastRateLabelSelected = ManagerUniqueID;
                    // With an empty list, SelectedStaffRateLabel keeps its previous value.
                    // Otherwise the first label becomes the default.
                    if(StaffRateLabelsItemsSource.size() > 0){
                        SelectedStaffRateLabel = StaffRateLabelsItemsSource.get(0);
                    }
                    // Called after each list loads successfully, so it runs once per completed
                    // query.
                    WaitAddEditControlsLoaded();
                }
            }else{
                if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                    return;
                }
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                dlgAlert.setTitle("Error!");
                dlgAlert.setMessage(strErrorMessage);
                dlgAlert.setCancelable(false);
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                //Do Nothing
                            }
                        });
                AlertDialog alert = dlgAlert.create();
                DialogUtils.showDialog(alert);
            }

        }
    }

    /**
     * Loads the locations for params[0] into LocationsItemsSource and sets location visibility
     * from how many locations are returned.
     */
    public class LocationsLabelTimesheetQuery extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();
                if (statusCode ==  HttpURLConnection.HTTP_OK) {
                    BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonb.create();
                    CloudApi_CheckIsErrorObject checkResult = validateErrorObjectExist(reader);
                    try{
                        if(checkResult.IsErrorObject){
                            try{
                                Type ErrorObjectType = new TypeToken<ErrorCloudApi>() {}.getType();
                                ExceptionFromCloudApi = gson.fromJson(checkResult.StrJsonObject, ErrorObjectType);
                            }catch(Exception exErrorObject){
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                exErrorObject.printStackTrace();
                            }
                        }else{
                            Type AllObjectTypes = new TypeToken<ObservableArrayList<LocationLabel>>() {}.getType();
                            // A parse exception is swallowed below, the same as for the rate
                            // labels. The field then keeps its earlier value.
                            LocationsItemsSource = gson.fromJson(checkResult.StrJsonObject, AllObjectTypes);
                        }
                    }catch(Exception ex){

                    }
                }else{
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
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
            }
            finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return true;
        }

        @Override
        protected void onPreExecute() {

        }
        @Override
        protected void onPostExecute(Boolean asyncTaskComplete) {
            if(asyncTaskComplete){
                if(ExceptionFromCloudApi != null){
                    progressBarLayout.hideProgressBar();
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                    dlgAlert.setTitle("Error!");
                    dlgAlert.setMessage(ExceptionFromCloudApi.message);
                    dlgAlert.setCancelable(false);
                    dlgAlert.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                }
                            });
                    AlertDialog alert = dlgAlert.create();
                    DialogUtils.showDialog(alert);
                }else{
                    if(LocationsItemsSource == null){
                        if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                            return;
                        }
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                        dlgAlert.setTitle("Error!");
                        dlgAlert.setMessage("There is a problem loading the locations");
                        dlgAlert.setCancelable(false);
                        dlgAlert.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                    }
                                });
                        AlertDialog alert = dlgAlert.create();
                        DialogUtils.showDialog(alert);
                        return;
                    }
                    _guidManagerLastSelectedLocation = ManagerUniqueID;
                    if(LocationsItemsSource.size() > 0){
                        // The location picker in edit mode is shown only when at least one
                        // location exists.
                        EditModeIsLocationsVisibile.set(true);
                    }else{
                        EditModeIsLocationsVisibile.set(false);
                    }
                    // A single location is selected automatically. With zero, or with two or more,
                    // SelectedLocation is left as it was for the user to choose.
                    if(LocationsItemsSource.size() == 1){
                        SelectedLocation = LocationsItemsSource.get(0);
                    }
                    if(LocationsItemsSource.size() > 0){
                        // The location column is hidden when there are no locations.
                        // SetColumnVisibility then applies the flags, so it must run after they
                        // are set.
                        ColumnLocationIsVisible.set(true);
                    }else{
                        ColumnLocationIsVisible.set(false);
                    }
                    SetColumnVisibility();
                    WaitAddEditControlsLoaded();
                }
            }else{
                if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                    return;
                }
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                dlgAlert.setTitle("Error!");
                dlgAlert.setMessage(strErrorMessage);
                dlgAlert.setCancelable(false);
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                //Do Nothing
                            }
                        });
                AlertDialog alert = dlgAlert.create();
                DialogUtils.showDialog(alert);
            }

        }
    }

    /**
     * Loads the timesheet break durations for params[0] into BreakDurationsItemsSource. This class
     * has no onPreExecute override.
     */
    public class TimesheetTSBreakDurationQueryCompleted extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();
                if (statusCode ==  HttpURLConnection.HTTP_OK) {
                    BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonb.create();
                    CloudApi_CheckIsErrorObject checkResult = validateErrorObjectExist(reader);
                    try{
                        if(checkResult.IsErrorObject){
                            try{
                                Type ErrorObjectType = new TypeToken<ErrorCloudApi>() {}.getType();
                                ExceptionFromCloudApi = gson.fromJson(checkResult.StrJsonObject, ErrorObjectType);
                            }catch(Exception exErrorObject){
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                exErrorObject.printStackTrace();
                            }
                        }else{
                            Type AllObjectTypes = new TypeToken<ObservableArrayList<TimesheetBreakDuration>>() {}.getType();
                            BreakDurationsItemsSource = gson.fromJson(checkResult.StrJsonObject, AllObjectTypes);
                        }
                    }catch(Exception ex){

                    }
                }else{
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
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
            }
            finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean asyncTaskComplete) {
            if(asyncTaskComplete){
                if(ExceptionFromCloudApi != null){
                    progressBarLayout.hideProgressBar();
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                    dlgAlert.setTitle("Error!");
                    dlgAlert.setMessage(ExceptionFromCloudApi.message);
                    dlgAlert.setCancelable(false);
                    dlgAlert.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                }
                            });
                    AlertDialog alert = dlgAlert.create();
                    DialogUtils.showDialog(alert);
                }else{
                    if(BreakDurationsItemsSource == null){
                        if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                            return;
                        }
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                        dlgAlert.setTitle("Error!");
                        dlgAlert.setMessage("There is a problem loading the timesheet break durations");
                        dlgAlert.setCancelable(false);
                        dlgAlert.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                    }
                                });
                        AlertDialog alert = dlgAlert.create();
                        DialogUtils.showDialog(alert);
                        return;
                    }
                    // The server can report an error inside the list itself: a non-empty
                    // errorMessage on the first item. That message is shown instead of continuing,
                    // and the employee marker and control setup are skipped.
                    if(BreakDurationsItemsSource.size() > 0 && BreakDurationsItemsSource.get(0).errorMessage.length() > 0){
                        if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                            return;
                        }
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                        dlgAlert.setTitle("Error!");
                        dlgAlert.setMessage(BreakDurationsItemsSource.get(0).errorMessage);
                        dlgAlert.setCancelable(false);
                        dlgAlert.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                    }
                                });
                        AlertDialog alert = dlgAlert.create();
                        DialogUtils.showDialog(alert);
                        return;
                    }
                    // Set only after both the null check and the embedded-error check have passed.
                    _guidEmployeeLastBreakSelected = EmployeeUniqueID;
                    WaitAddEditControlsLoaded();
                }
            }else{
                if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                    return;
                }
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                dlgAlert.setTitle("Error!");
                dlgAlert.setMessage(strErrorMessage);
                dlgAlert.setCancelable(false);
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                //Do Nothing
                            }
                        });
                AlertDialog alert = dlgAlert.create();
                DialogUtils.showDialog(alert);
            }

        }
    }

    /**
     * Loads the work types for the employee from params[0] into WorkTypeByEmployeeItemsSource.
     */
    public class WorkTypeByEmployeeQueryCompleted extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();
                if (statusCode ==  HttpURLConnection.HTTP_OK) {
                    BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonb.create();
                    CloudApi_CheckIsErrorObject checkResult = validateErrorObjectExist(reader);
                    try{
                        if(checkResult.IsErrorObject){
                            try{
                                Type ErrorObjectType = new TypeToken<ErrorCloudApi>() {}.getType();
                                ExceptionFromCloudApi = gson.fromJson(checkResult.StrJsonObject, ErrorObjectType);
                            }catch(Exception exErrorObject){
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                exErrorObject.printStackTrace();
                            }
                        }else{
                            Type AllObjectTypes = new TypeToken<ObservableArrayList<WorkTypeByEmployee>>() {}.getType();
                            WorkTypeByEmployeeItemsSource = gson.fromJson(checkResult.StrJsonObject, AllObjectTypes);
                        }
                    }catch(Exception ex){

                    }
                }else{
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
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
            }
            finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return true;
        }

        @Override
        protected void onPreExecute() {

        }
        @Override
        protected void onPostExecute(Boolean asyncTaskComplete) {
            if(asyncTaskComplete){
                if(ExceptionFromCloudApi != null){
                    progressBarLayout.hideProgressBar();
                    if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                        return;
                    }
                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                    dlgAlert.setTitle("Error!");
                    dlgAlert.setMessage(ExceptionFromCloudApi.message);
                    dlgAlert.setCancelable(false);
                    dlgAlert.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                }
                            });
                    AlertDialog alert = dlgAlert.create();
                    DialogUtils.showDialog(alert);
                }else{
                    // A null list here means either the body parsed to null or parsing threw while
                    // the field was still null.
                    if(WorkTypeByEmployeeItemsSource == null){
                        if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                            return;
                        }
                        AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                        dlgAlert.setTitle("Error!");
                        dlgAlert.setMessage("There is a problem loading the work types");
                        dlgAlert.setCancelable(false);
                        dlgAlert.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                    }
                                });
                        AlertDialog alert = dlgAlert.create();
                        DialogUtils.showDialog(alert);
                        return;
                    }
                    // Records the employee the work types belong to. An empty list still counts as
                    // loaded.
                    _guidEmployeeLastWorkTypeSelected = EmployeeUniqueID;
                    WaitAddEditControlsLoaded();
                }
            }else{
                if(ActivityUtil.isActivityNotAvailable(Timesheet.this)){
                    return;
                }
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(Timesheet.this);
                dlgAlert.setTitle("Error!");
                dlgAlert.setMessage(strErrorMessage);
                dlgAlert.setCancelable(false);
                dlgAlert.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                //Do Nothing
                            }
                        });
                AlertDialog alert = dlgAlert.create();
                DialogUtils.showDialog(alert);
            }

        }
    }

	/**
	 * Fetches the OT prompt list from the URL in strings[0] on a background thread. onPostExecute
	 * then runs on the UI thread and either shows an error dialog or enables the prompt.
	 */
	public class OTPromptQuery extends AsyncTask<String, Void, Boolean> {
		private String strErrorMessage = "";
		private ErrorCloudApi ExceptionFromCloudApi = null;

		@Override
		protected Boolean doInBackground(String... strings) {
			HttpsURLConnection urlConnection = null;
			try {
				// strings[0] must hold the full request URL. Any further arguments are ignored.
				urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strings[0]);
				urlConnection.connect();
				//Verify whether the http response was valid
				int responseCode = urlConnection.getResponseCode();
				if (responseCode == HttpURLConnection.HTTP_OK) {
					InputStream in = new BufferedInputStream(urlConnection.getInputStream());
					//reading the values from the inputstream
					BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
					//Setting gson to a new Gson object which will enable it to work with the json.
					GsonBuilder gBuilder = new GsonBuilder();
					// Nulls are kept when serializing, and DateTime fields go through the Joda
					// converter. Without that adapter, Gson could not map the DateTime fields of
					// the models.
					gBuilder.serializeNulls();
					gBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
					Gson gson = gBuilder.create();

					// The body is inspected once to decide whether it is an error object. Its text
					// is kept in StrJsonObject, so both branches below parse that string rather
					// than the reader.
					CloudApi_CheckIsErrorObject cloudApiCheckIsErrorObject = validateErrorObjectExist(bufferedReader);
					try {
						// The error branch must come first. An error body parsed as the expected
						// type would give a wrong or empty result instead of the server's message.
						if (cloudApiCheckIsErrorObject.IsErrorObject) {
							try {
								Type type = new TypeToken<ErrorCloudApi>() {
								}.getType();
								ExceptionFromCloudApi = gson.fromJson(cloudApiCheckIsErrorObject.StrJsonObject, type);
							} catch (Exception ex) {
								// If the error body itself cannot be parsed, a generic error with
								// status 204 is built. ExceptionFromCloudApi is then still
								// non-null, so the UI shows a message instead of treating the call
								// as a success.
								ExceptionFromCloudApi = new ErrorCloudApi();
								ExceptionFromCloudApi.message = "There was a problem loading the data from server";
								ExceptionFromCloudApi.status = HttpsURLConnection.HTTP_NO_CONTENT;
								ex.printStackTrace();
							}
							return true;
						}
						Type type = new TypeToken<ObservableArrayList<TimesheetOTPrompt>>() {
						}.getType();
						TimesheetOTPromptsItemsSource = gson.fromJson(cloudApiCheckIsErrorObject.StrJsonObject, type);
					} catch (Exception ex) {
					}
					// Returning true here only means a 200 response was read. If the list could
					// not be parsed, the exception is swallowed and TimesheetOTPromptsItemsSource
					// keeps its previous value, which onPostExecute checks for null.
					return true;
				}
			} catch (MalformedURLException ex) {
				ex.printStackTrace();
				strErrorMessage = "ERROR: " + ex.getMessage();
				return false;
			} catch (IOException ex) {
				ex.printStackTrace();
				strErrorMessage = "ERROR: " + ex.getMessage();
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
			// Reached only when the response code is not HTTP_OK. Every 200 response returns true
			// above, and every exception returns false from its catch, so this message covers only
			// non-OK status codes.
			strErrorMessage = "There was a problem connecting to the server.";
			return false;

		}

		@Override
		protected void onPostExecute(Boolean b) {
			// Here b is true for any 200 response. The cases are then split into three: a server
			// error object, a missing result, and a usable result.
			if (b) {
				if (ExceptionFromCloudApi != null) {
					// The progress bar is hidden only on the server-error path. The other paths
					// leave it as it is.
					progressBarLayout.hideProgressBar();
					// Checked before building the dialog, because showing a dialog for a finished
					// or destroyed activity is not allowed. The task may outlive the screen that
					// started it.
					if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
						return;
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
					alertDialogBuilder.setTitle("Error!");
					alertDialogBuilder.setMessage(ExceptionFromCloudApi.message)
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					DialogUtils.showDialog(alertDialog);
					return;
				}
				// Null means the list was never parsed from this response, or a previous null
				// value was kept.
				if (TimesheetOTPromptsItemsSource == null) {
					if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
						return;
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
					alertDialogBuilder.setTitle("Error!");
					alertDialogBuilder.setMessage("Unable to load the OT Prompts")
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					DialogUtils.showDialog(alertDialog);
					return;
				}

				// Reached only when there is no server error and the list is non-null. The list
				// may still be empty.
				EnableOTPPrompt();

				return;
			}
			// Path for false: an exception or a non-OK status. strErrorMessage was set in
			// doInBackground before it returned.
			if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
				return;
			}
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
			alertDialogBuilder.setTitle("Error!");
			alertDialogBuilder.setMessage(strErrorMessage)
					.setCancelable(false)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
								}
							});
			AlertDialog alertDialog = alertDialogBuilder.create();
			DialogUtils.showDialog(alertDialog);

		}
	}

	/**
	 * Fetches whether timesheet chaining is required. A non-empty errorMessage from the server
	 * wins over resultText.
	 */
	public class CheckIfChainingModeQuery extends AsyncTask<String, Void, Boolean> {
		private String strErrorMessage = "";
		private ErrorCloudApi ExceptionFromCloudApi = null;

		@Override
		protected void onPreExecute() {
		}

		private CloudApi_spGeneric spGeneric;

		@Override
		protected Boolean doInBackground(String... strings) {
			HttpsURLConnection urlConnection = null;
			try {
				urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strings[0]);
				urlConnection.connect();
				//Verify whether the http response was valid
				int responseCode = urlConnection.getResponseCode();
				if (responseCode == HttpURLConnection.HTTP_OK) {
					InputStream in = new BufferedInputStream(urlConnection.getInputStream());
					//reading the values from the inputstream
					BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
					//Setting gson to a new Gson object which will enable it to work with the json.
					GsonBuilder gBuilder = new GsonBuilder();
					gBuilder.serializeNulls();
					gBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
					Gson gson = gBuilder.create();

					CloudApi_CheckIsErrorObject cloudApiCheckIsErrorObject = validateErrorObjectExist(bufferedReader);
					try {
						// The error object is checked before the spGeneric parse, so a server
						// error is never read as a result.
						if (cloudApiCheckIsErrorObject.IsErrorObject) {
							try {
								Type type = new TypeToken<ErrorCloudApi>() {
								}.getType();
								ExceptionFromCloudApi = gson.fromJson(cloudApiCheckIsErrorObject.StrJsonObject, type);
							} catch (Exception ex) {
								ExceptionFromCloudApi = new ErrorCloudApi();
								ExceptionFromCloudApi.message = "There was a problem loading the data from server";
								ExceptionFromCloudApi.status = HttpsURLConnection.HTTP_NO_CONTENT;
								ex.printStackTrace();
							}
							return true;
						}
						Type type = new TypeToken<CloudApi_spGeneric>() {
						}.getType();
						spGeneric = gson.fromJson(cloudApiCheckIsErrorObject.StrJsonObject, type);
					} catch (Exception ex) {
					}
					// True only means a 200 response was read. If parsing failed, spGeneric stays
					// null and onPostExecute shows the chaining-mode error.
					return true;
				}
			} catch (MalformedURLException ex) {
				ex.printStackTrace();
				strErrorMessage = "ERROR: " + ex.getMessage();
				return false;
			} catch (IOException ex) {
				ex.printStackTrace();
				strErrorMessage = "ERROR: " + ex.getMessage();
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
			strErrorMessage = "There was a problem connecting to the server.";
			return false;

		}

		@Override
		protected void onPostExecute(Boolean b) {
			if (b) {
				if (ExceptionFromCloudApi != null) {
					progressBarLayout.hideProgressBar();
					if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
						return;
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
					alertDialogBuilder.setTitle("Error!");
					alertDialogBuilder.setMessage(ExceptionFromCloudApi.message)
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					DialogUtils.showDialog(alertDialog);
					return;
				}
				if (spGeneric == null) {
					if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
						return;
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
					alertDialogBuilder.setTitle("Error!");
					alertDialogBuilder.setMessage("Unable to check if the timesheet is chaining mode")
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					DialogUtils.showDialog(alertDialog);
					return;
				}

				//Error Message
				if (spGeneric.errorMessage.length() > 0) {
					if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
						return;
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
					alertDialogBuilder.setTitle("Error!");
					alertDialogBuilder.setMessage(spGeneric.errorMessage)
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					DialogUtils.showDialog(alertDialog);
					return;
				}

				// Boolean.parseBoolean gives true only for "true" in any letter case, and false
				// for anything else, including null, so an unexpected resultText quietly turns
				// chaining off.
				RequiresTimesheetChaining = new ObservableBoolean(false);
				try {
					RequiresTimesheetChaining.set(Boolean.parseBoolean(spGeneric.resultText));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
					return;
				}
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
				alertDialogBuilder.setTitle("Error!");
				alertDialogBuilder.setMessage(strErrorMessage)
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
									}
								});
				AlertDialog alertDialog = alertDialogBuilder.create();
				DialogUtils.showDialog(alertDialog);
			}
		}
	}

	/**
	 * Fetches the use-rostered-time switch. The flow is the same as the chaining query, but it
	 * writes UseRosteredTime.
	 */
	public class TimesheetUseRosteredTimeQuery extends AsyncTask<String, Void, Boolean> {
		private String strErrorMessage = "";
		private ErrorCloudApi ExceptionFromCloudApi = null;

		@Override
		protected void onPreExecute() {
		}

		private CloudApi_spGeneric spGeneric;

		@Override
		protected Boolean doInBackground(String... strings) {
			HttpsURLConnection urlConnection = null;
			try {
				urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strings[0]);
				urlConnection.connect();
				//Verify whether the http response was valid
				int responseCode = urlConnection.getResponseCode();
				if (responseCode == HttpURLConnection.HTTP_OK) {
					InputStream in = new BufferedInputStream(urlConnection.getInputStream());
					//reading the values from the inputstream
					BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
					//Setting gson to a new Gson object which will enable it to work with the json.
					GsonBuilder gBuilder = new GsonBuilder();
					gBuilder.serializeNulls();
					gBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
					Gson gson = gBuilder.create();

					CloudApi_CheckIsErrorObject cloudApiCheckIsErrorObject = validateErrorObjectExist(bufferedReader);
					try {
						if (cloudApiCheckIsErrorObject.IsErrorObject) {
							try {
								Type type = new TypeToken<ErrorCloudApi>() {
								}.getType();
								ExceptionFromCloudApi = gson.fromJson(cloudApiCheckIsErrorObject.StrJsonObject, type);
							} catch (Exception ex) {
								ExceptionFromCloudApi = new ErrorCloudApi();
								ExceptionFromCloudApi.message = "There was a problem loading the data from server";
								ExceptionFromCloudApi.status = HttpsURLConnection.HTTP_NO_CONTENT;
								ex.printStackTrace();
							}
							return true;
						}
						Type type = new TypeToken<CloudApi_spGeneric>() {
						}.getType();
						spGeneric = gson.fromJson(cloudApiCheckIsErrorObject.StrJsonObject, type);
					} catch (Exception ex) {
					}
					// True only means a 200 response was read. If parsing failed, spGeneric stays
					// null and onPostExecute shows the rostered-time error.
					return true;
				}
			} catch (MalformedURLException ex) {
				ex.printStackTrace();
				strErrorMessage = "ERROR: " + ex.getMessage();
				return false;
			} catch (IOException ex) {
				ex.printStackTrace();
				strErrorMessage = "ERROR: " + ex.getMessage();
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
			strErrorMessage = "There was a problem connecting to the server.";
			return false;

		}

		@Override
		protected void onPostExecute(Boolean b) {
			if (b) {
				if (ExceptionFromCloudApi != null) {
					progressBarLayout.hideProgressBar();
					if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
						return;
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
					alertDialogBuilder.setTitle("Error!");
					alertDialogBuilder.setMessage(ExceptionFromCloudApi.message)
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					DialogUtils.showDialog(alertDialog);
					return;
				}
				if (spGeneric == null) {
					if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
						return;
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
					alertDialogBuilder.setTitle("Error!");
					alertDialogBuilder.setMessage("Unable to get the use rostered time switch")
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					DialogUtils.showDialog(alertDialog);
					return;
				}

				//Error Message
				if (spGeneric.errorMessage.length() > 0) {
					if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
						return;
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
					alertDialogBuilder.setTitle("Error!");
					alertDialogBuilder.setMessage(spGeneric.errorMessage)
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					DialogUtils.showDialog(alertDialog);
					return;
				}

				// Boolean.parseBoolean gives true only for "true" in any letter case, and false
				// for anything else, including null, so an unexpected resultText leaves rostered
				// time off.
				UseRosteredTime = new ObservableBoolean(false);
				try {
					UseRosteredTime.set(Boolean.parseBoolean(spGeneric.resultText));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
					return;
				}
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
				alertDialogBuilder.setTitle("Error!");
				alertDialogBuilder.setMessage(strErrorMessage)
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
									}
								});
				AlertDialog alertDialog = alertDialogBuilder.create();
				DialogUtils.showDialog(alertDialog);
			}
		}
	}

	/**
	 * Calls the restore-roster endpoint. On success nothing is changed locally; only failures are
	 * reported to the user.
	 */
	public class TimesheetRestoreRosterAsync extends AsyncTask<String, Void, Boolean> {
		private String strErrorMessage = "";
		private ErrorCloudApi ExceptionFromCloudApi = null;

		private CloudApi_spGeneric spGeneric;

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Boolean doInBackground(String... strings) {
			HttpsURLConnection urlConnection = null;
			try {
				urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strings[0]);
				urlConnection.connect();
				//Verify whether the http response was valid
				int responseCode = urlConnection.getResponseCode();
				if (responseCode == HttpURLConnection.HTTP_OK) {
					InputStream in = new BufferedInputStream(urlConnection.getInputStream());
					//reading the values from the inputstream
					BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
					//Setting gson to a new Gson object which will enable it to work with the json.
					GsonBuilder gBuilder = new GsonBuilder();
					gBuilder.serializeNulls();
					gBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
					Gson gson = gBuilder.create();

					CloudApi_CheckIsErrorObject cloudApiCheckIsErrorObject = validateErrorObjectExist(bufferedReader);
					try {
						if (cloudApiCheckIsErrorObject.IsErrorObject) {
							try {
								Type type = new TypeToken<ErrorCloudApi>() {
								}.getType();
								ExceptionFromCloudApi = gson.fromJson(cloudApiCheckIsErrorObject.StrJsonObject, type);
							} catch (Exception ex) {
								ExceptionFromCloudApi = new ErrorCloudApi();
								ExceptionFromCloudApi.message = "There was a problem loading the data from server";
								ExceptionFromCloudApi.status = HttpsURLConnection.HTTP_NO_CONTENT;
								ex.printStackTrace();
							}
							return true;
						}
						Type type = new TypeToken<CloudApi_spGeneric>() {
						}.getType();
						spGeneric = gson.fromJson(cloudApiCheckIsErrorObject.StrJsonObject, type);
					} catch (Exception ex) {
					}
					// True only means a 200 response was read. If parsing failed, spGeneric stays
					// null and onPostExecute returns without any message.
					return true;
				}
			} catch (MalformedURLException ex) {
				ex.printStackTrace();
				strErrorMessage = "ERROR: " + ex.getMessage();
				return false;
			} catch (IOException ex) {
				ex.printStackTrace();
				strErrorMessage = "ERROR: " + ex.getMessage();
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
			strErrorMessage = "There was a problem connecting to the server.";
			return false;

		}

		@Override
		protected void onPostExecute(Boolean b) {
			if (b) {
				if (ExceptionFromCloudApi != null) {
					progressBarLayout.hideProgressBar();
					if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
						return;
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
					alertDialogBuilder.setTitle("Error!");
					alertDialogBuilder.setMessage(ExceptionFromCloudApi.message)
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					DialogUtils.showDialog(alertDialog);
					return;
				}
				// Unlike the other queries, a missing or unparsable result ends here silently,
				// with no dialog shown.
				if (spGeneric == null) {
					return;
				}

				//Error Message
				if (spGeneric.errorMessage.length() > 0) {
					if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
						return;
					}
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
					alertDialogBuilder.setTitle("Error!");
					alertDialogBuilder.setMessage(spGeneric.errorMessage)
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					DialogUtils.showDialog(alertDialog);
					return;
				}
			} else {
				if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) {
					return;
				}
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
				alertDialogBuilder.setTitle("Error!");
				alertDialogBuilder.setMessage(strErrorMessage)
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
									}
								});
				AlertDialog alertDialog = alertDialogBuilder.create();
				DialogUtils.showDialog(alertDialog);
			}
		}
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
    /**
     * Sends a GET to params[0] to exclude an item from payroll. The outcome is decided in
     * onPostExecute, with this order of checks: transport failure, then a cloud error object, then
     * a missing result, then the server's errorMessage, then success.
     */
    public class ExcludeTimesheetFromPayroll extends AsyncTask<String, Void, Boolean>
    {
        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                urlConnection.connect();

                // Any non-200 status returns false with a generic message. The response body is
                // not read in that case.
                if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = gsonb.create();

                    // The body is read once here and routed to either the error type or the normal
                    // result type. The reader must not be read again after this.
                    CloudApi_CheckIsErrorObject errorObjectCheck = validateErrorObjectExist(r);
                    // Any parse failure in this block is swallowed, so both ExceptionFromCloudApi
                    // and spGeneric stay null and the result is still true. onPostExecute then
                    // reports this through its spGeneric == null branch.
                    try {
                        if (errorObjectCheck.IsErrorObject)
                        {
                            Type type = new TypeToken<ErrorCloudApi>() {}.getType();
                            try {
                                ExceptionFromCloudApi = gson.fromJson(errorObjectCheck.StrJsonObject, type);
                            }
                            catch (Exception e)
                            {
                                // If the error body itself cannot be parsed, a placeholder error
                                // with status 204 is built so onPostExecute still takes the error
                                // branch instead of the success path.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;

                                e.printStackTrace();
                            }
                        }
                        else
                        {
                            Type type = new TypeToken<CloudApi_spGeneric>() {}.getType();
                            spGeneric = gson.fromJson(errorObjectCheck.StrJsonObject, type);
                        }
                    }
                    catch(Exception ex)
                    {
                    }
                }
                else
                {
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
                }

                // true only means the HTTP exchange finished with 200. The caller must still check
                // ExceptionFromCloudApi and spGeneric for the actual outcome.
                return true;
            }
            catch( MalformedURLException mE)
            {
                mE.printStackTrace();
                strErrorMessage = "ERROR: " + mE.getMessage();
                return false;
            }
            catch( IOException iE)
            {
                iE.printStackTrace();
                strErrorMessage = "ERROR: " + iE.getMessage();
                return false;
            }
            catch( Exception e)
            {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            finally {
                // Disconnect runs on every exit, including the early false returns and exceptions.
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            // The progress bar is hidden up front, so it goes away on every path, including the
            // early returns taken when the activity is gone.
            progressBarLayout.hideProgressBar();
            if (result)
            {
                if (ExceptionFromCloudApi != null)
                {
                    progressBarLayout.hideProgressBar();
                    // Dialogs are skipped if the activity is finishing or destroyed, since showing
                    // one on a dead window would fail.
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                        return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }

                if (spGeneric == null)
                {
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                        return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage("There is a problem excluding the timesheet item")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    // Resets the exclude toggle on a failed call so the switch does not show a
                    // state the server refused. The successful path leaves it as set and triggers
                    // a refresh.
                    ExcludeFromPayroll.set(false);
                    return;
                }

                // errorMessage is dereferenced without a null check, so a response that
                // deserialises with a null errorMessage throws here, on the UI thread.
                if (spGeneric.errorMessage.length() > 0)
                {
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                        return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage(spGeneric.errorMessage)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    ExcludeFromPayroll.set(false);
                    return;
                }

                // On success the sheet is refreshed through the refresh state machine, starting at
                // LOAD_TIMESHEET_DATA, rather than by calling loadTimesheetData directly as the
                // delete task does.
                RefreshOrder(REFRESH_ORDER.LOAD_TIMESHEET_DATA);
            }
            else
            {
                if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                    return;

                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                DialogUtils.showDialog(builder.create());
            }
        }
    }

    /**
     * Same request and parse flow as the payroll exclusion, used for deleting an item. The
     * progress bar is hidden per branch here, not up front.
     */
    public class TimesheetItemDeleteAsync extends AsyncTask<String, Void, Boolean>
    {
        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                urlConnection.connect();

                if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = gsonb.create();

                    CloudApi_CheckIsErrorObject errorObjectCheck = validateErrorObjectExist(r);
                    try {
                        if (errorObjectCheck.IsErrorObject)
                        {
                            Type type = new TypeToken<ErrorCloudApi>() {}.getType();
                            try {
                                ExceptionFromCloudApi = gson.fromJson(errorObjectCheck.StrJsonObject, type);
                            }
                            catch (Exception e)
                            {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;

                                e.printStackTrace();
                            }
                        }
                        else
                        {
                            Type type = new TypeToken<CloudApi_spGeneric>() {}.getType();
                            spGeneric = gson.fromJson(errorObjectCheck.StrJsonObject, type);
                        }
                    }
                    catch(Exception ex)
                    {
                    }
                }
                else
                {
                    strErrorMessage = "There was a problem connecting to the server.";
                    return false;
                }

                return true;
            }
            catch( MalformedURLException mE)
            {
                mE.printStackTrace();
                strErrorMessage = "ERROR: " + mE.getMessage();
                return false;
            }
            catch( IOException iE)
            {
                iE.printStackTrace();
                strErrorMessage = "ERROR: " + iE.getMessage();
                return false;
            }
            catch( Exception e)
            {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            finally {
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
        }

        @Override
        protected void onPostExecute(Boolean result)
        {
            if (result)
            {
                if (ExceptionFromCloudApi != null)
                {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                        return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }

                progressBarLayout.hideProgressBar();

                if (spGeneric == null)
                {
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                        return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage("There is a problem deleting the timesheet item")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }

                // An empty errorMessage means success. A non-empty one is shown as it stands, and
                // the list is not reloaded.
                if (spGeneric.errorMessage.length() > 0)
                {
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                        return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage(spGeneric.errorMessage)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }

                // A successful delete reloads the whole timesheet so the removed row disappears.
                loadTimesheetData();
            }
            else
            {
                // On a transport failure this branch does not hide the progress bar, so the bar
                // stays visible after the error dialog.
                if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                    return;

                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                DialogUtils.showDialog(builder.create());
            }
        }
    }

    /**
     * POSTs the shared postJSONObject to params[0]. The JSON response may carry result (the saved
     * items), hasAutoRecalcd and errorMessage, each of which is optional.
     */
    public class TimesheetSaveChaining extends AsyncTask<String, Void, Boolean>
    {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private JSONObject data = null;
        private ArrayList<TimesheetItem> result = null;
        private boolean hasAutoRecalcd = false;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory
                        .httpPost().getUrlConnection(params[0]);

                // The body must be written and closed before getResponseCode, because asking for
                // the code sends the request.
                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                wr.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject));
                wr.flush();
                wr.close();

                if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonb.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    // Runs before the Gson instance is built. Only the raw JSON string matters at
                    // this point, so the order does not affect parsing.
                    CloudApi_CheckIsErrorObject errorObjectCheck = validateErrorObjectExist(r);

                    Gson gson = gsonb.create();

                    Gson parseSource = new Gson();
                    try {
                        if (errorObjectCheck.IsErrorObject)
                        {
                            Type type = new TypeToken<ErrorCloudApi>() {}.getType();
                            try {
                                ExceptionFromCloudApi = gson.fromJson(errorObjectCheck.StrJsonObject, type);
                            }
                            catch (Exception e)
                            {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;

                                e.printStackTrace();
                            }

                        }
                        else
                        {
                            // Parsed as a raw JSONObject, not a typed class, so missing keys can
                            // be probed with has() instead of failing.
                            data = new JSONObject(errorObjectCheck.StrJsonObject);

                            if (data.has("result")) {
                                JSONArray jsonresult = data.getJSONArray("result");

                                Type type = new TypeToken<ObservableArrayList<TimesheetItem>>() {
                                }.getType();
                                // Deserialised as ObservableArrayList and held as an ArrayList;
                                // the list type is a subclass, so the assignment compiles.
                                result = gson.fromJson(jsonresult.toString(), type);
                            }

                            // Missing hasAutoRecalcd leaves the default of false, which means no
                            // full reload.
                            if (data.has("hasAutoRecalcd"))
                            {
                                hasAutoRecalcd = data.getBoolean("hasAutoRecalcd");
                            }
                        }
                    }
                    catch (Exception ex)
                    {

                    }
                }
                else
                {
                    strErrorMessage = "There was a problem connecting to the server.";

                    return false;
                }

                return true;
            }
            catch( MalformedURLException mE)
            {
                mE.printStackTrace();
                strErrorMessage = "ERROR: " + mE.getMessage();
                return false;
            }
            catch( IOException iE)
            {
                iE.printStackTrace();
                strErrorMessage = "ERROR: " + iE.getMessage();
                return false;
            }
            catch( Exception e)
            {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            finally {
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
        }

        @Override
        protected void onPostExecute(Boolean success)
        {
            if (success)
            {
                if (ExceptionFromCloudApi != null)
                {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                        return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    // Save failures put every row back out of its saving state so it can be edited
                    // or saved again.
                    RevertTimesheetItemsSavingRowStatus();
                    return;
                }

                // data stays null when the success body failed to parse, since the parse exception
                // is swallowed in doInBackground.
                if (data == null)
                {
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                        return;

                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem saving the timesheet comment...")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    RevertTimesheetItemsSavingRowStatus();
                    return;
                }

                try
                {
                    // An errorMessage here does not return. Processing carries on into the result
                    // list and the rest of the block, so any returned items are still applied
                    // after the dialog is shown.
                    if (data.has("errorMessage"))
                    {
                        if (data.getString("errorMessage").length() > 0) {
                            if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                                return;

                            progressBarLayout.hideProgressBar();
                            AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                            builder.setTitle("Error!");
                            builder.setMessage(data.getString("errorMessage"))
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                            DialogUtils.showDialog(builder.create());
                            RevertTimesheetItemsSavingRowStatus();
                        }
                    }

                    if (result != null)
                    {
                        // Cleared before the loop and set back to true only on the last item, so
                        // ProcessTimesheetResult can tell the final item apart from the earlier
                        // ones. If result is empty the loop never runs and the flag stays false.
                        _bChainingCompleted = false;

                        // chaining is marked completed just before the last item is processed
                        int iSizeLoaded = 0;
                        for(TimesheetItem tsItm : result) {
                            iSizeLoaded++;

                            // Compares the 1-based counter with the list size, so for three items
                            // the flag flips on the third pass, before that item is handed to
                            // ProcessTimesheetResult.
                            if (iSizeLoaded == result.size())
                                _bChainingCompleted = true;

                            ProcessTimesheetResult(tsItm, "TimesheetSaveChainingCompleted");
                        }

                        progressBarLayout.hideProgressBar();
                    }

                    // Runs on every path through this block, whether or not an error message or
                    // items came back, so the rows never stay marked as saving.
                    RevertTimesheetItemsSavingRowStatus();

                    if (ShowItemView.get())
                        ShowItemView.set(false);

                    // When the server reports it recalculated, the whole sheet is reloaded, and
                    // that reload is left in charge of the progress bar. Otherwise the bar is
                    // hidden here.
                    if (hasAutoRecalcd)
                    {
                        //load the timesheet data again
                        loadTimesheetData();
                    }
                    else {
                        progressBarLayout.hideProgressBar();
                    }
                }
                catch (Exception ex)
                {
                    // This fallback skips the activity-availability check and does not hide the
                    // progress bar.
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage("please try again")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    RevertTimesheetItemsSavingRowStatus();
                }
            }
            else
            {
                progressBarLayout.hideProgressBar();
                if (ActivityUtil.isActivityNotAvailable(Timesheet.this))
                    return;

                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                DialogUtils.showDialog(builder.create());
            }
        }

        @Override
        protected void onPreExecute() {

        }
    }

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

        /*
         * we are overriding the getView method here - this is what defines how each
         * list item will look.
         */

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // assign the view we are converting to a local variable
            View v = convertView;
            ViewHolder holder;
            // first check to see if the view is null. if so, we have to inflate it.
            // to inflate it basically means to render, or show, the view.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.timesheet_timesheet_item, null);

                // The holder is created only when a view is inflated; a recycled view gets its
                // holder back from its tag.
                holder = new ViewHolder();
                holder.mItemSeleted = v.findViewById(R.id.cbTimesheetItem);
                holder.mEndTime = v.findViewById(R.id.tvTimesheetItemEndTime);
                holder.mStartTime = v.findViewById(R.id.tvTimesheetItemStartTime);
                holder.mBrkStart1 = v.findViewById(R.id.tvTimesheetItemBreakOne);
                holder.mBrkStart2 = v.findViewById(R.id.tvTimesheetItemBreakTwo);
                holder.mBrkStart3 = v.findViewById(R.id.tvTimesheetItemBreakThree);
                holder.mBrkStart4 = v.findViewById(R.id.tvTimesheetItemBreakFour);
                holder.mBrkStart5 = v.findViewById(R.id.tvTimesheetItemBreakFive);
                holder.mBrkEnd1 = v.findViewById(R.id.tvTimesheetItemBreakOneEnd);
                holder.mBrkEnd2 = v.findViewById(R.id.tvTimesheetItemBreakTwoEnd);
                holder.mBrkEnd3 = v.findViewById(R.id.tvTimesheetItemBreakThreeEnd);
                holder.mBrkEnd4 = v.findViewById(R.id.tvTimesheetItemBreakFourEnd);
                holder.mBrkEnd5 = v.findViewById(R.id.tvTimesheetItemBreakFiveEnd);

                objects.get(position);
                v.setTag(holder);

            } else {
                holder = (ViewHolder) v.getTag();
            }
            /*
             * the parameter "position" is the specific array element that we are working on
             * in the array for this particular row in our list. So the first time this is called,
             * position will be zero. The second time, position will be 1 and so on.
             */
            final TimesheetItem timesheetItem = objects.get(position);
            // The row views are looked up again on every bind so the adapter fields point at this
            // row.
            if (timesheetItem != null) {
                /*
                 * we are assigning our TextView to a variable so we can access it
                 */
                lLayoutTimesheetItemDateStatus = v.findViewById(R.id.lLayoutTimesheetItemDateStatus);
                cbTimesheetItem = v.findViewById(R.id.cbTimesheetItem);
                tvTimesheetItemDate = v.findViewById(R.id.tvTimesheetItemDate);
                tvTimesheetItemStatus = v.findViewById(R.id.tvTimesheetItemStatus);
                tvTimesheetItemStartTime = v.findViewById(R.id.tvTimesheetItemStartTime);
                tvTimesheetItemBreakOne = v.findViewById(R.id.tvTimesheetItemBreakOne);
                tvTimesheetItemBreakTwo = v.findViewById(R.id.tvTimesheetItemBreakTwo);
                tvTimesheetItemBreakThree = v.findViewById(R.id.tvTimesheetItemBreakThree);
                tvTimesheetItemBreakFour = v.findViewById(R.id.tvTimesheetItemBreakFour);
                tvTimesheetItemBreakFive = v.findViewById(R.id.tvTimesheetItemBreakFive);
                tvTimesheetItemBreakOneEnd = v.findViewById(R.id.tvTimesheetItemBreakOneEnd);
                tvTimesheetItemBreakTwoEnd = v.findViewById(R.id.tvTimesheetItemBreakTwoEnd);
                tvTimesheetItemBreakThreeEnd = v.findViewById(R.id.tvTimesheetItemBreakThreeEnd);
                tvTimesheetItemBreakFourEnd = v.findViewById(R.id.tvTimesheetItemBreakFourEnd);
                tvTimesheetItemBreakFiveEnd = v.findViewById(R.id.tvTimesheetItemBreakFiveEnd);
                tvTimesheetItemEndTime = v.findViewById(R.id.tvTimesheetItemEndTime);
                tvTimesheetItemType = v.findViewById(R.id.tvTimesheetItemType);
                tvTimesheetItemTotal = v.findViewById(R.id.tvTimesheetItemTotal);
                tvTimesheetItemHeaderOne = v.findViewById(R.id.tvTimesheetItemHeaderOne);
                tvTimesheetItemHeaderTwo = v.findViewById(R.id.tvTimesheetItemHeaderTwo);
                tvTimesheetItemHeaderThree = v.findViewById(R.id.tvTimesheetItemHeaderThree);
                tvTimesheetItemHeaderFour = v.findViewById(R.id.tvTimesheetItemHeaderFour);
                tvTimesheetItemHeaderFive = v.findViewById(R.id.tvTimesheetItemHeaderFive);
                tvTimesheetItemHeaderSix = v.findViewById(R.id.tvTimesheetItemHeaderSix);
                tvTimesheetItemHeaderSeven = v.findViewById(R.id.tvTimesheetItemHeaderSeven);
                tvTimesheetItemHeaderEight = v.findViewById(R.id.tvTimesheetItemHeaderEight);
                tvTimesheetItemHeaderNine = v.findViewById(R.id.tvTimesheetItemHeaderNine);
                tvTimesheetItemAllowances = v.findViewById(R.id.tvTimesheetItemAllowances);
                tvTimesheetItemLoadings = v.findViewById(R.id.tvTimesheetItemLoadings);
                tvTimesheetItemPayrate = v.findViewById(R.id.tvTimesheetItemPayrate);
                tvTimesheetItemRole = v.findViewById(R.id.tvTimesheetItemRole);
                tvTimesheetItemOT = v.findViewById(R.id.tvTimesheetItemOT);
                tvTimesheetItemAuthorisation = v.findViewById(R.id.tvTimesheetItemAuthorisation);
                tvTimesheetItemRPNO = v.findViewById(R.id.tvTimesheetItemRPNO);
                tvTimesheetItemRoster = v.findViewById(R.id.tvTimesheetItemRoster);
                tvTimesheetItemVariance = v.findViewById(R.id.tvTimesheetItemVariance);
                tvTimesheetItemLocation = v.findViewById(R.id.tvTimesheetItemLocation);
                ibtnTimesheetItemClock = v.findViewById(R.id.ibtnTimesheetItemClock);
                imTimesheetItemAuthorisationFlag = v.findViewById(R.id.imTimesheetItemAuthorisationFlag);
                imTimesheetItemRosterMoney = v.findViewById(R.id.imTimesheetItemRosterMoney);
                imTimesheetItemRosterStar = v.findViewById(R.id.imTimesheetItemRosterStar);
                imTimesheetItemRosterArrow = v.findViewById(R.id.imTimesheetItemRosterArrow);
                imTimesheetItemVarianceMismatch = v.findViewById(R.id.imTimesheetItemVarianceMismatch);
                imTimesheetItemVarianceComment = v.findViewById(R.id.imTimesheetItemVarianceComment);

                // Defaults are reset before binding because a recycled view still holds the
                // previous row's visibility.
                setItemDefaultVisibility();

                /*
                 * a ListAdapter does not handle any click events on individual rows or
                 * buttons so we have to do this ourselves. We are now setting the click events
                 * for this row.
                 */
                final TimesheetItem finalTimesheetItem = timesheetItem;
                v.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        LogUtils.d("timesheet", "TimesheetItemAdapter onClick()");
                        // Another row cannot be selected while time or item edits are unsaved. The
                        // dialog only informs, and its OK does nothing further.
                        if (IsModifying.get() || IsModifyingTimes.get()) {
                            progressBarLayout.hideProgressBar();
                            AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                            builder.setTitle("Please save first!");
                            builder.setMessage("You have changes that are not saved yet, please check and save them first.")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            builder.create().show();
                            return;
                        }
                        if (finalTimesheetItem != null) {
                            SelectedTimesheetItem = finalTimesheetItem;
                            binding.setSelecttimesheetitem(SelectedTimesheetItem);
                            LogUtils.d("timesheet", "TimesheetItemAdapter onClick() timesheet" + finalTimesheetItem.toString());
                        }
                        if (SelectedTimesheetItem == null) {
                            return;
                        }
                        // A tap on a row with status 999 and row type "X", while
                        // _nTimesheetMinStatus is 40 or less, turns it into an "R" row with status
                        // 0 and redraws the list. Any other row goes into ItemEditMode instead.
                        if ((SelectedTimesheetItem.transactionSummaryStatus == 999) && (!(_nTimesheetMinStatus > 40)) && (SelectedTimesheetItem.rowType.equals("X"))) {
                            SelectedTimesheetItem.transactionSummaryStatus = 0;
                            SelectedTimesheetItem.rowType = "R";
                            TimesheetItemAdapter.this.notifyDataSetChanged();
                        } else {
                            ItemEditMode();
                        }
                    }
                });
                if (timesheetItem != null) {
                    imTimesheetItemAuthorisationFlag.setImageResource(R.drawable.flag);
                    imTimesheetItemRosterMoney.setImageResource(R.drawable.moneybag);
                    imTimesheetItemRosterArrow.setImageResource(R.drawable.shuffle);
                    imTimesheetItemVarianceMismatch.setImageResource(R.drawable.warning);
                    imTimesheetItemVarianceComment.setImageResource(R.drawable.comment);
                    int nVisible = View.INVISIBLE;
                    if (timesheetItem.rowType != null) {
                        nVisible = Converters.ClsConRowTypeVisibility(timesheetItem.rowType, "");
                        try {
                            lLayoutTimesheetItemDateStatus.setVisibility(nVisible);
                            lLayoutTimesheetItemDateStatus.setBackgroundResource(R.drawable.control_corners);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // The listener is replaced on every bind, so a recycled checkbox updates
                        // only the item now bound to it. The first item with a matching
                        // transUniqueID is flagged, and ShowControls refreshes the controls that
                        // depend on selection.
                        cbTimesheetItem.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                final ViewHolder holderTimes = (ViewHolder) buttonView.getTag();
                                if (isChecked) {
                                    for (TimesheetItem ti : objects) {
                                        if (ti.transUniqueID.equals(finalTimesheetItem.transUniqueID)) {
                                            ti.isSelected = true;
                                            ShowControls();
                                            break;
                                        }
                                    }
                                } else {
                                    for (TimesheetItem ti : objects) {
                                        if (ti.transUniqueID.equals(finalTimesheetItem.transUniqueID)) {
                                            ti.isSelected = false;
                                            ShowControls();
                                            break;
                                        }
                                    }
                                }
                            }
                        });
                        // The checkbox is shown only for rows that can be selected. The checked
                        // state is restored from isSelected because recycled checkboxes keep their
                        // previous state.
                        if (timesheetItem.canSelect) {
                            cbTimesheetItem.setVisibility(View.VISIBLE);
                            holder.mItemSeleted.setChecked(timesheetItem.isSelected);
                        } else {
                            cbTimesheetItem.setVisibility(View.INVISIBLE);
                        }
                        // nVisible holds a colour here, not a visibility. It is reused for the
                        // status and date backgrounds.
                        nVisible = Converters.ClsConTimesheetStatusBackground(timesheetItem.transactionSummaryStatus, "");
                        String s = Converters.ClsConTimesheetStatus(timesheetItem.transactionSummaryStatus, "full");
                        if (s != null) {
                            tvTimesheetItemStatus.setText(s);
                            // The background is set from control_corners_bottom before casting,
                            // because setColor needs that GradientDrawable.
                            tvTimesheetItemStatus.setBackgroundResource(R.drawable.control_corners_bottom);
                            ((GradientDrawable) tvTimesheetItemStatus.getBackground()).setColor(nVisible);
                        }
                        if (timesheetItem.startDateTime != null) {
                            // This uses the same 999 / "X" / status-40 test as the row click, so
                            // the rows that click converts are also the rows that force the
                            // date/status block visible.
                            if ((timesheetItem.transactionSummaryStatus == 999) && (!(_nTimesheetMinStatus > 40)) && (timesheetItem.rowType.equals("X"))) {
                                lLayoutTimesheetItemDateStatus.setVisibility(View.VISIBLE);
                                s = Converters.ClsConDateConverterddd_dd_MMM(timesheetItem.startDateTime, "");
                                tvTimesheetItemDate.setBackgroundResource(R.drawable.control_corners_top);
                                ((GradientDrawable) tvTimesheetItemDate.getBackground()).setColor(nVisible);
                                tvTimesheetItemDate.setText(s);
                            } else {
                                s = Converters.ClsConDateConverterddd_dd_MMM(timesheetItem.startDateTime, "");
                                tvTimesheetItemDate.setText(s);
                                tvTimesheetItemDate.setBackgroundResource(R.drawable.control_corners_top);
                                final GradientDrawable background = ((GradientDrawable) tvTimesheetItemDate.getBackground());
                                background.setColor(nVisible);
                                // if is public holiday then colour background
                                if (timesheetItem.publicHolidayName != null) {
                                    // A holiday name containing "(transferable)" gets one colour,
                                    // any other non-empty name gets another, and an empty name
                                    // keeps the status colour.
                                    if (timesheetItem.publicHolidayName.contains("(transferable)")) {
                                        background.setColor(Color.parseColor("#FF755099"));
                                    } else if (timesheetItem.publicHolidayName.length() > 0) {
                                        // public holiday
                                        background.setColor(Color.parseColor("#FF5E4B77"));
                                    } else {
                                        background.setColor(nVisible);
                                    }
                                }
                            }
                        }

                    }

                    if (timesheetItem.rowType != null) {
                        nVisible = Converters.ClsConRowTypeVisibility(timesheetItem.rowType, "");
                        try {
                            tvTimesheetItemEndTime.setVisibility(nVisible);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // The clock button is shown only when the item has at least one clocking.
                        if (timesheetItem.clockings != null && !timesheetItem.clockings.isEmpty()) {
                            ibtnTimesheetItemClock.setVisibility(View.VISIBLE);
                            ibtnTimesheetItemClock.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v2) {
                                }
                            });
                        } else {
                            ibtnTimesheetItemClock.setVisibility(View.INVISIBLE);
                        }
                        if (timesheetItem.endTime != null) {
                            tvTimesheetItemEndTime.setText(timesheetItem.endTime);
                            // For "-A-" transactions the end time is shown in the start column,
                            // and the end column is left blank.
                            if (timesheetItem.transType.contains("-A-")) {
                                tvTimesheetItemStartTime.setText(timesheetItem.endTime);
                                tvTimesheetItemEndTime.setText("");
                            }
                            // "R" rows show "add time" instead of a time and clear endTime on the
                            // matching item in objects. A later save then does not carry the
                            // earlier value.
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemEndTime.setText("add time");
                                for (TimesheetItem ti : objects) {
                                    if (ti.transUniqueID.equals(finalTimesheetItem.transUniqueID)) {
                                        ti.endTime = "";
                                        break;
                                    }
                                }
                            }
                            if (timesheetItem.transType != null) {
                                String transType = timesheetItem.transType;
                                if (transType.contains("-CI-")) {
                                    tvTimesheetItemEndTime.setBackgroundResource(R.drawable.control_green_border);
                                } else if (transType.contains("-A-")) {
                                    tvTimesheetItemEndTime.setBackgroundResource(R.drawable.control_yellow_border);
                                } else {
                                    tvTimesheetItemEndTime.setBackgroundResource(R.drawable.control_blue_border);
                                }
                            }

                            tvTimesheetItemEndTime.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(finalTimesheetItem.endTime);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }
                                    // The picker is preset from endDateTime only when it exists;
                                    // otherwise it opens at its own default.
                                    if (finalTimesheetItem.endDateTime != null) {
                                        picker.setSelectedItem(finalTimesheetItem.endDateTime.getHourOfDay(), finalTimesheetItem.endDateTime.getMinuteOfHour());
                                    }
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            // The pick counts as a change only when
                                            // hour+":"+minute differs from the text shown.
                                            // Choosing the same value leaves the modify flags
                                            // untouched.
                                            if(!holderTimes.mEndTime.getText().equals(hour+":"+minute)){
                                                holderTimes.mEndTime.setText(hour+":"+minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                // The match is by transUniqueID, and the loop stops
                                                // at the first matching item. Editing a time also
                                                // clears that item's selection and hides its
                                                // checkbox.
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(finalTimesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.endTime = hour+":"+minute;
                                                        ti.isModifying = true;
                                                        cmd_ItemHasChanges(ti);
                                                        // If the start field still shows "add time",
                                                        // startTime is cleared so only the picked end time
                                                        // is stored for this row.
                                                        if (holderTimes.mStartTime.getText().equals("add time")) {
                                                            ti.startTime = "";
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    // In landscape the picker is sized to the screen height.
                                    // Example: on a 1920x1080 screen it is set to 1080 by 540.
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });

                            // Read-only rows keep their times visible but disabled and dimmed to
                            // 40% opacity.
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemEndTime.setEnabled(false);
                                tvTimesheetItemEndTime.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemEndTime.setEnabled(true);
                                tvTimesheetItemEndTime.setAlpha(1.0f);
                            }
                        }
                    } else {
                        tvTimesheetItemEndTime.setVisibility(View.INVISIBLE);
                    }

                    if (timesheetItem.rowType != null) {
                        nVisible = Converters.ClsConRowTypeVisibility(timesheetItem.rowType, "");
                        try {
                            tvTimesheetItemStartTime.setVisibility(nVisible);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (timesheetItem.startTime != null) {
                            tvTimesheetItemStartTime.setText(timesheetItem.startTime);
                            // This mirrors the end-time binding: an "-A-" row with a non-empty
                            // endTime shows that value in the start column.
                            if (timesheetItem.transType.contains("-A-") && timesheetItem.endTime != null) {
                                if (timesheetItem.endTime.length() > 0) {
                                    tvTimesheetItemStartTime.setText(timesheetItem.endTime);
                                }
                            }
                            // As with the end column, "R" rows show "add time" here and the stored
                            // startTime is cleared.
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemStartTime.setText("add time");
                                for (TimesheetItem ti : objects) {
                                    if (ti.transUniqueID.equals(finalTimesheetItem.transUniqueID)) {
                                        ti.startTime = "";
                                        break;
                                    }
                                }
                            }
                            if (timesheetItem.transType != null) {
                                String transType = timesheetItem.transType;
                                if (transType.contains("-CI-")) {
                                    tvTimesheetItemStartTime.setBackgroundResource(R.drawable.control_green_border);
                                } else if (transType.contains("-A-")) {
                                    tvTimesheetItemStartTime.setBackgroundResource(R.drawable.control_yellow_border);
                                } else {
                                    tvTimesheetItemStartTime.setBackgroundResource(R.drawable.control_blue_border);
                                }
                            }

                            tvTimesheetItemStartTime.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    picker.setTopLineVisible(false);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(finalTimesheetItem.startTime);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }
                                    if (finalTimesheetItem.startDateTime != null) {
                                        picker.setSelectedItem(finalTimesheetItem.startDateTime.getHourOfDay(), finalTimesheetItem.startDateTime.getMinuteOfHour());
                                    }
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mStartTime.getText().equals(hour+":"+minute)) {
                                                holderTimes.mStartTime.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(finalTimesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.startTime = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        // Same rule the other way round: an end field still
                                                        // showing "add time" is stored as an empty endTime.
                                                        if (holderTimes.mEndTime.getText().equals("add time")) {
                                                            ti.endTime = "";
                                                        }
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemStartTime.setEnabled(false);
                                tvTimesheetItemStartTime.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemStartTime.setEnabled(true);
                                tvTimesheetItemStartTime.setAlpha(1.0f);
                            }
                        }
                    } else {
                        tvTimesheetItemStartTime.setVisibility(View.INVISIBLE);
                    }

                    // nVisible is recomputed here because the blocks above overwrote it with
                    // colour values. The break blocks compare it with View.VISIBLE.
                    nVisible = View.INVISIBLE;
                    if (timesheetItem.rowType != null) {
                        nVisible = Converters.ClsConRowTypeVisibility(timesheetItem.rowType, "");
                    }
                    // A break time is shown only when its value is non-null and the row type maps
                    // to VISIBLE. Otherwise the slot is hidden but keeps its space until the
                    // BreakCount switch below runs.
                    if (timesheetItem.breakStart1 != null) {
                        if (nVisible == View.VISIBLE) {
                            tvTimesheetItemBreakOne.setText(timesheetItem.breakStart1);
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemBreakOne.setText("add time");
                            }
                            // Start and end of the same break use the same paid/unpaid border,
                            // taken from breakIsPaid1.
                            int resourceID = Converters.ClsConBreakBorderColour(timesheetItem.breakIsPaid1, "");
                            tvTimesheetItemBreakOne.setBackgroundResource(resourceID);
                            tvTimesheetItemBreakOne.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        // If breakStart1 is null or not "HH:mm", parsing throws
                                        // and dt keeps DateTime.now(), so the picker opens at the
                                        // current time.
                                        dt = fmt.parseDateTime(timesheetItem.breakStart1);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }

                                    picker.setSelectedItem(dt.getHourOfDay(), dt.getMinuteOfHour());
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mBrkStart1.getText().equals(hour+":"+minute)) {
                                                holderTimes.mBrkStart1.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(timesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.breakStart1 = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemBreakOne.setEnabled(false);
                                tvTimesheetItemBreakOne.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemBreakOne.setEnabled(true);
                                tvTimesheetItemBreakOne.setAlpha(1f);
                            }
                        } else {
                            tvTimesheetItemBreakOne.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tvTimesheetItemBreakOne.setVisibility(View.INVISIBLE);
                    }
                    if (timesheetItem.breakEnd1 != null) {
                        if (nVisible == View.VISIBLE) {
                            tvTimesheetItemBreakOneEnd.setText(timesheetItem.breakEnd1);
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemBreakOneEnd.setText("add time");
                            }
                            int resourceID = Converters.ClsConBreakBorderColour(timesheetItem.breakIsPaid1, "");
                            tvTimesheetItemBreakOneEnd.setBackgroundResource(resourceID);
                            tvTimesheetItemBreakOneEnd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(timesheetItem.breakEnd1);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }

                                    picker.setSelectedItem(dt.getHourOfDay(), dt.getMinuteOfHour());
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mBrkEnd1.getText().equals(hour+":"+minute)) {
                                                holderTimes.mBrkEnd1.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(timesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.breakEnd1 = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemBreakOneEnd.setEnabled(false);
                                tvTimesheetItemBreakOneEnd.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemBreakOneEnd.setEnabled(true);
                                tvTimesheetItemBreakOneEnd.setAlpha(1f);
                            }
                        } else {
                            tvTimesheetItemBreakOneEnd.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tvTimesheetItemBreakOneEnd.setVisibility(View.INVISIBLE);
                    }
                    if (timesheetItem.breakStart2 != null) {
                        if (nVisible == View.VISIBLE) {
                            tvTimesheetItemBreakTwo.setText(timesheetItem.breakStart2);
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemBreakTwo.setText("add time");
                            }
                            int resourceID = Converters.ClsConBreakBorderColour(timesheetItem.breakIsPaid2, "");
                            tvTimesheetItemBreakTwo.setBackgroundResource(resourceID);
                            tvTimesheetItemBreakTwo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(timesheetItem.breakStart2);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }

                                    picker.setSelectedItem(dt.getHourOfDay(), dt.getMinuteOfHour());
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mBrkStart2.getText().equals(hour+":"+minute)) {
                                                holderTimes.mBrkStart2.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(timesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.breakStart2 = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemBreakTwo.setEnabled(false);
                                tvTimesheetItemBreakTwo.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemBreakTwo.setEnabled(true);
                                tvTimesheetItemBreakTwo.setAlpha(1f);
                            }
                        } else {
                            tvTimesheetItemBreakTwo.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tvTimesheetItemBreakTwo.setVisibility(View.INVISIBLE);
                    }
                    if (timesheetItem.breakEnd2 != null) {
                        if (nVisible == View.VISIBLE) {
                            tvTimesheetItemBreakTwoEnd.setText(timesheetItem.breakEnd2);
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemBreakTwoEnd.setText("add time");
                            }
                            int resourceID = Converters.ClsConBreakBorderColour(timesheetItem.breakIsPaid2, "");
                            tvTimesheetItemBreakTwoEnd.setBackgroundResource(resourceID);
                            tvTimesheetItemBreakTwoEnd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(timesheetItem.breakEnd2);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }

                                    picker.setSelectedItem(dt.getHourOfDay(), dt.getMinuteOfHour());
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mBrkEnd2.getText().equals(hour + ":" + minute)) {
                                                holderTimes.mBrkEnd2.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(timesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.breakEnd2 = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemBreakTwoEnd.setEnabled(false);
                                tvTimesheetItemBreakTwoEnd.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemBreakTwoEnd.setEnabled(true);
                                tvTimesheetItemBreakTwoEnd.setAlpha(1f);
                            }
                        } else {
                            tvTimesheetItemBreakTwoEnd.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tvTimesheetItemBreakTwoEnd.setVisibility(View.INVISIBLE);
                    }
                    if (timesheetItem.breakStart3 != null) {
                        if (nVisible == View.VISIBLE) {
                            tvTimesheetItemBreakThree.setText(timesheetItem.breakStart3);
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemBreakThree.setText("add time");
                            }
                            int resourceID = Converters.ClsConBreakBorderColour(timesheetItem.breakIsPaid3, "");
                            tvTimesheetItemBreakThree.setBackgroundResource(resourceID);
                            tvTimesheetItemBreakThree.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(timesheetItem.breakStart3);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }

                                    picker.setSelectedItem(dt.getHourOfDay(), dt.getMinuteOfHour());
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mBrkStart3.getText().equals(hour + ":" + minute)) {
                                                holderTimes.mBrkStart3.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(timesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.breakStart3 = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemBreakThree.setEnabled(false);
                                tvTimesheetItemBreakThree.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemBreakThree.setEnabled(true);
                                tvTimesheetItemBreakThree.setAlpha(1f);
                            }
                        } else {
                            tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                    }
                    if (timesheetItem.breakEnd3 != null) {
                        if (nVisible == View.VISIBLE) {
                            tvTimesheetItemBreakThreeEnd.setText(timesheetItem.breakEnd3);
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemBreakThreeEnd.setText("add time");
                            }
                            int resourceID = Converters.ClsConBreakBorderColour(timesheetItem.breakIsPaid3, "");
                            tvTimesheetItemBreakThreeEnd.setBackgroundResource(resourceID);
                            tvTimesheetItemBreakThreeEnd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(timesheetItem.breakEnd3);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }

                                    picker.setSelectedItem(dt.getHourOfDay(), dt.getMinuteOfHour());
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mBrkEnd3.getText().equals(hour + ":" + minute)) {
                                                holderTimes.mBrkEnd3.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(timesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.breakEnd3 = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemBreakThreeEnd.setEnabled(false);
                                tvTimesheetItemBreakThreeEnd.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemBreakThreeEnd.setEnabled(true);
                                tvTimesheetItemBreakThreeEnd.setAlpha(1f);
                            }
                        } else {
                            tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                    }
                    if (timesheetItem.breakStart4 != null) {
                        if (nVisible == View.VISIBLE) {
                            tvTimesheetItemBreakFour.setText(timesheetItem.breakStart4);
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemBreakFour.setText("add time");
                            }
                            int resourceID = Converters.ClsConBreakBorderColour(timesheetItem.breakIsPaid4, "");
                            tvTimesheetItemBreakFour.setBackgroundResource(resourceID);
                            tvTimesheetItemBreakFour.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(timesheetItem.breakStart4);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }

                                    picker.setSelectedItem(dt.getHourOfDay(), dt.getMinuteOfHour());
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mBrkStart4.getText().equals(hour + ":" + minute)) {
                                                holderTimes.mBrkStart4.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(timesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.breakStart4 = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemBreakFour.setEnabled(false);
                                tvTimesheetItemBreakFour.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemBreakFour.setEnabled(true);
                                tvTimesheetItemBreakFour.setAlpha(1f);
                            }
                        } else {
                            tvTimesheetItemBreakFour.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tvTimesheetItemBreakFour.setVisibility(View.INVISIBLE);
                    }
                    if (timesheetItem.breakEnd4 != null) {
                        if (nVisible == View.VISIBLE) {
                            tvTimesheetItemBreakFourEnd.setText(timesheetItem.breakEnd4);
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemBreakFourEnd.setText("add time");
                            }
                            int resourceID = Converters.ClsConBreakBorderColour(timesheetItem.breakIsPaid4, "");
                            tvTimesheetItemBreakFourEnd.setBackgroundResource(resourceID);
                            tvTimesheetItemBreakFourEnd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(timesheetItem.breakEnd4);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }

                                    picker.setSelectedItem(dt.getHourOfDay(), dt.getMinuteOfHour());
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mBrkEnd4.getText().equals(hour + ":" + minute)) {
                                                holderTimes.mBrkEnd4.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(timesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.breakEnd4 = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemBreakFourEnd.setEnabled(false);
                                tvTimesheetItemBreakFourEnd.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemBreakFourEnd.setEnabled(true);
                                tvTimesheetItemBreakFourEnd.setAlpha(1f);
                            }
                        } else {
                            tvTimesheetItemBreakFourEnd.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tvTimesheetItemBreakFourEnd.setVisibility(View.INVISIBLE);
                    }
                    if (timesheetItem.breakStart5 != null) {
                        if (nVisible == View.VISIBLE) {
                            tvTimesheetItemBreakFive.setText(timesheetItem.breakStart5);
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemBreakFive.setText("add time");
                            }
                            int resourceID = Converters.ClsConBreakBorderColour(timesheetItem.breakIsPaid5, "");
                            tvTimesheetItemBreakFive.setBackgroundResource(resourceID);
                            tvTimesheetItemBreakFive.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(timesheetItem.breakStart5);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }

                                    picker.setSelectedItem(dt.getHourOfDay(), dt.getMinuteOfHour());
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mBrkStart5.getText().equals(hour + ":" + minute)) {
                                                holderTimes.mBrkStart5.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(timesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.breakStart5 = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemBreakFive.setEnabled(false);
                                tvTimesheetItemBreakFive.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemBreakFive.setEnabled(true);
                                tvTimesheetItemBreakFive.setAlpha(1f);
                            }
                        } else {
                            tvTimesheetItemBreakFive.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tvTimesheetItemBreakFive.setVisibility(View.INVISIBLE);
                    }
                    if (timesheetItem.breakEnd5 != null) {
                        if (nVisible == View.VISIBLE) {
                            tvTimesheetItemBreakFiveEnd.setText(timesheetItem.breakEnd5);
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemBreakFiveEnd.setText("add time");
                            }
                            int resourceID = Converters.ClsConBreakBorderColour(timesheetItem.breakIsPaid5, "");
                            tvTimesheetItemBreakFiveEnd.setBackgroundResource(resourceID);
                            tvTimesheetItemBreakFiveEnd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();

                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(timesheetItem.breakEnd5);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }

                                    picker.setSelectedItem(dt.getHourOfDay(), dt.getMinuteOfHour());
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mBrkEnd5.getText().equals(hour + ":" + minute)) {
                                                holderTimes.mBrkEnd5.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(timesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.breakEnd5 = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemBreakFiveEnd.setEnabled(false);
                                tvTimesheetItemBreakFiveEnd.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemBreakFiveEnd.setEnabled(true);
                                tvTimesheetItemBreakFiveEnd.setAlpha(1f);
                            }
                        } else {
                            tvTimesheetItemBreakFiveEnd.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tvTimesheetItemBreakFiveEnd.setVisibility(View.INVISIBLE);
                    }

                    // BreakCount is one value for the whole tab and decides how many break
                    // start/end pairs take up space; slots past it are GONE. nBreakCount is per
                    // row and turns the row's unused slots INVISIBLE so its columns stay aligned
                    // with other rows. Example: BreakCount 3 and a row with 1 break shows pair 1,
                    // leaves pairs 2-3 blank but reserved, and removes pairs 4-5. This overrides
                    // the visibility set earlier in the per-break blocks.
                    int nBreakCount = timesheetItem.breakCount;
                    // Any BreakCount other than 1 to 5, including 0, falls to default and removes
                    // every break column.
                    switch (BreakCount) {
                        case 1:
                            tvTimesheetItemBreakOne.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakTwo.setVisibility(View.GONE);
                            tvTimesheetItemBreakThree.setVisibility(View.GONE);
                            tvTimesheetItemBreakFour.setVisibility(View.GONE);
                            tvTimesheetItemBreakFive.setVisibility(View.GONE);
                            tvTimesheetItemBreakOneEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakTwoEnd.setVisibility(View.GONE);
                            tvTimesheetItemBreakThreeEnd.setVisibility(View.GONE);
                            tvTimesheetItemBreakFourEnd.setVisibility(View.GONE);
                            tvTimesheetItemBreakFiveEnd.setVisibility(View.GONE);
                            switch (nBreakCount) {
                                case 0:
                                    tvTimesheetItemBreakOne.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakOneEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                            }
                            break;
                        case 2:
                            tvTimesheetItemBreakOne.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakTwo.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakThree.setVisibility(View.GONE);
                            tvTimesheetItemBreakFour.setVisibility(View.GONE);
                            tvTimesheetItemBreakFive.setVisibility(View.GONE);
                            tvTimesheetItemBreakOneEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakTwoEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakThreeEnd.setVisibility(View.GONE);
                            tvTimesheetItemBreakFourEnd.setVisibility(View.GONE);
                            tvTimesheetItemBreakFiveEnd.setVisibility(View.GONE);
                            switch (nBreakCount) {
                                case 0:
                                    tvTimesheetItemBreakOne.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwo.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakOneEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwoEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 1:
                                    tvTimesheetItemBreakTwo.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwoEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                            }
                            break;
                        case 3:
                            tvTimesheetItemBreakOne.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakTwo.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakThree.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakFour.setVisibility(View.GONE);
                            tvTimesheetItemBreakFive.setVisibility(View.GONE);
                            tvTimesheetItemBreakOneEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakTwoEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakThreeEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakFourEnd.setVisibility(View.GONE);
                            tvTimesheetItemBreakFiveEnd.setVisibility(View.GONE);
                            switch (nBreakCount) {
                                case 0:
                                    tvTimesheetItemBreakOne.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwo.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakOneEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwoEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 1:
                                    tvTimesheetItemBreakTwo.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwoEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 2:
                                    tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 3:
                                case 4:
                                case 5:
                            }
                            break;
                        case 4:
                            tvTimesheetItemBreakOne.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakTwo.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakThree.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakFour.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakFive.setVisibility(View.GONE);
                            tvTimesheetItemBreakOneEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakTwoEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakThreeEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakFourEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakFiveEnd.setVisibility(View.GONE);
                            switch (nBreakCount) {
                                case 0:
                                    tvTimesheetItemBreakOne.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwo.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFour.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakOneEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwoEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFourEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 1:
                                    tvTimesheetItemBreakTwo.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFour.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwoEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFourEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 2:
                                    tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFour.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFourEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 3:
                                    tvTimesheetItemBreakFour.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFourEnd.setVisibility(View.INVISIBLE);
                                // Case 3 falls through to the empty cases 4 and 5, so the result
                                // equals ending with a break.
                                case 4:
                                case 5:
                            }
                            break;
                        case 5:
                            tvTimesheetItemBreakOne.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakTwo.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakThree.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakFour.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakFive.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakOneEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakTwoEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakThreeEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakFourEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakFiveEnd.setVisibility(View.VISIBLE);
                            switch (nBreakCount) {
                                case 0:
                                    tvTimesheetItemBreakOne.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwo.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFour.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakOneEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwoEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFourEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 1:
                                    tvTimesheetItemBreakTwo.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFour.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFive.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwoEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFourEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFiveEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 2:
                                    tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFour.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFive.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFourEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFiveEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 3:
                                    tvTimesheetItemBreakFour.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFive.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFourEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFiveEnd.setVisibility(View.INVISIBLE);
                                // With no break between them, case 3 falls through into case 4,
                                // which hides break five again. Cases 4 and 5 do nothing more.
                                case 4:
                                    tvTimesheetItemBreakFive.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFiveEnd.setVisibility(View.INVISIBLE);
                                case 5:
                            }
                            break;
                        default:
                            tvTimesheetItemBreakOne.setVisibility(View.GONE);
                            tvTimesheetItemBreakTwo.setVisibility(View.GONE);
                            tvTimesheetItemBreakThree.setVisibility(View.GONE);
                            tvTimesheetItemBreakFour.setVisibility(View.GONE);
                            tvTimesheetItemBreakFive.setVisibility(View.GONE);
                            tvTimesheetItemBreakOneEnd.setVisibility(View.GONE);
                            tvTimesheetItemBreakTwoEnd.setVisibility(View.GONE);
                            tvTimesheetItemBreakThreeEnd.setVisibility(View.GONE);
                            tvTimesheetItemBreakFourEnd.setVisibility(View.GONE);
                            tvTimesheetItemBreakFiveEnd.setVisibility(View.GONE);
                            break;
                    }
                    if (timesheetItem.rowType != null) {
                        // Rows of type "T" get the opposite visibility through
                        // ClsConRowTypeVisibilityNot. This applies to the type and all the columns
                        // that follow.
                        nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                        try {
                            tvTimesheetItemType.setVisibility(nVisible);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (timesheetItem.workTypeAbbreviation != null) {
                            tvTimesheetItemType.setText(timesheetItem.workTypeAbbreviation);
                            nVisible = Converters.ClsConColorConverterDefTransparent(timesheetItem.workTypeBackColour, "");
                            tvTimesheetItemType.setBackgroundResource(R.drawable.control_corners);
                            ((GradientDrawable) tvTimesheetItemType.getBackground()).setColor(nVisible);
                            int nForeColour = Converters.ClsConColorConverterDefWhite(timesheetItem.workTypeForeColour, "");
                            tvTimesheetItemType.setTextColor(nForeColour);
                            // A background colour of 0 is fully transparent. The text colour then
                            // comes from the theme's contentheader_textColor on API 21 and above,
                            // or black below, instead of the work type's foreground colour.
                            if (nVisible == 0) {
                                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                    try {
                                        TypedValue typedValue = new TypedValue();
                                        Resources.Theme theme = getContext().getTheme();
                                        theme.resolveAttribute(R.attr.contentheader_textColor, typedValue, true);
                                        nForeColour = typedValue.data;
                                        tvTimesheetItemType.setTextColor(nForeColour);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                else{
                                    tvTimesheetItemType.setTextColor(Color.BLACK);
                                }
                            }
                        }
                    }
                    if (timesheetItem.rowType != null) {
                        nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                        try {
                            tvTimesheetItemTotal.setVisibility(nVisible);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (timesheetItem.timeCategoryTotalDuration != null) {
                            // The total is passed through ClsConDecimal with 2 as its argument
                            // before being shown.
                            BigDecimal totalDuration = Converters.ClsConDecimal(timesheetItem.timeCategoryTotalDuration, 2);
                            tvTimesheetItemTotal.setText(totalDuration.toString());
                        }
                    }
                    if (ColumnAllowancesIsVisible.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try {
                                tvTimesheetItemAllowances.setVisibility(nVisible);
                            } catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.timeCategoryAllowances != null) {
                                // The column switch decides whether a column exists at all. The
                                // item's columnVisibility, searched for a tag such as
                                // "-Allowance-", then sets the final visibility when a value is
                                // present, overriding the row-type visibility set just above.
                                int visible = Converters.ClsConTimesheetColumnVisibility(timesheetItem.columnVisibility, "-Allowance-");
                                tvTimesheetItemAllowances.setText(timesheetItem.timeCategoryAllowances);
                                tvTimesheetItemAllowances.setVisibility(visible);
                            }
                        }
                    } else {
                        tvTimesheetItemAllowances.setVisibility(View.GONE);
                    }
                    if (ColumnShiftLoadingsIsVisible.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try {
                                tvTimesheetItemLoadings.setVisibility(nVisible);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            if (timesheetItem.shiftAbbreviation != null) {
                                int visible = Converters.ClsConTimesheetColumnVisibility(timesheetItem.columnVisibility, "-ShiftLoadings-");
                                // Html.fromHtml turns the markup into plain text; for example
                                // "&amp;" is shown as "&".
                                String abbv = Html.fromHtml(timesheetItem.shiftAbbreviation).toString();
                                tvTimesheetItemLoadings.setText(abbv);
                                tvTimesheetItemLoadings.setVisibility(visible);
                            }
                        }
                    } else {
                        tvTimesheetItemLoadings.setVisibility(View.GONE);
                    }
                    if (ColumnPayRateIsVisible.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemPayrate.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.payRateName != null) {
                                int visible = Converters.ClsConTimesheetColumnVisibility(timesheetItem.columnVisibility, "-Payrate-");
                                tvTimesheetItemPayrate.setText(timesheetItem.payRateName);
                                tvTimesheetItemPayrate.setVisibility(visible);
                            }
                        }
                    } else {
                        tvTimesheetItemPayrate.setVisibility(View.GONE);
                    }
                    if (ColumnRoleIsVisible.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemRole.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.roleName != null) {
                                int visible = Converters.ClsConTimesheetColumnVisibility(timesheetItem.columnVisibility, "-Role-");
                                tvTimesheetItemRole.setText(timesheetItem.roleName);
                                tvTimesheetItemRole.setVisibility(visible);
                            }
                        }
                    } else {
                        tvTimesheetItemRole.setVisibility(View.GONE);
                    }
                    if (ColumnOTHandlingIsVisible.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemOT.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.transOverTimeBehaviour != null) {
                                int visible = Converters.ClsConTimesheetColumnVisibility(timesheetItem.columnVisibility, "-OTHandling-");
                                tvTimesheetItemOT.setText(timesheetItem.transOverTimeBehaviour);
                                tvTimesheetItemOT.setVisibility(visible);
                            }
                        }
                    } else {
                        tvTimesheetItemOT.setVisibility(View.GONE);
                    }

                    if (ColumnAuthorisationIsVisible.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemAuthorisation.setVisibility(nVisible);
                                imTimesheetItemAuthorisationFlag.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            // The flag shows for any non-zero approval level.
                            if (timesheetItem.timeCategoryApprovalLevel !=0) {
                                imTimesheetItemAuthorisationFlag.setImageResource(R.drawable.flag);
                                imTimesheetItemAuthorisationFlag.setVisibility(View.VISIBLE);
                            } else {
                                imTimesheetItemAuthorisationFlag.setVisibility(View.INVISIBLE);
                            }
                            // transAuthorisationReason is expected to be non-null here; an empty
                            // reason hides the text but keeps its space.
                            if (!timesheetItem.transAuthorisationReason.isEmpty()) {
                                tvTimesheetItemAuthorisation.setText(timesheetItem.transAuthorisationReason);
                                tvTimesheetItemAuthorisation.setVisibility(View.VISIBLE);
                            } else {
                                tvTimesheetItemAuthorisation.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {
                        imTimesheetItemAuthorisationFlag.setVisibility(View.GONE);
                        tvTimesheetItemAuthorisation.setVisibility(View.GONE);
                    }
                    if (ColumnReferenceIsVisible.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemRPNO.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.transactionReference != null) {
                                int visible = Converters.ClsConTimesheetColumnVisibility(timesheetItem.columnVisibility, "-Reference-");
                                tvTimesheetItemRPNO.setText(timesheetItem.transactionReference);
                                tvTimesheetItemRPNO.setVisibility(visible);
                            }
                        }
                    } else {
                        tvTimesheetItemRPNO.setVisibility(View.GONE);
                    }

                    if (timesheetItem.rowType != null) {
                        nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                        try{
                            tvTimesheetItemRoster.setVisibility(nVisible);
                            imTimesheetItemRosterStar.setVisibility(nVisible);
                            imTimesheetItemRosterArrow.setVisibility(nVisible);
                            imTimesheetItemRosterMoney.setVisibility(nVisible);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                        // nVisible holds a drawable resource id here; 0 means no image.
                        nVisible = Converters.ClsConBaseRosterImage(timesheetItem.rosterBaseType, "");
                        int star = Converters.ClsConValueContainsParamVisibilityNot(timesheetItem.rosterBaseType, -1);
                        try{
                            imTimesheetItemRosterStar.setVisibility(star);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                        if (nVisible == 0) {
                            imTimesheetItemRosterStar.setVisibility(View.GONE);
                        } else {
                            imTimesheetItemRosterStar.setVisibility(View.GONE);
                            imTimesheetItemRosterStar.setImageResource(nVisible);
                        }
                        if (ColumnRosterArrowIsVisible.get()) {
                            // A null or empty swap text hides the arrow but keeps its space.
                            // Switching the column off removes it.
                            if (timesheetItem.rosterShiftSwapText != null) {
                                if (!timesheetItem.rosterShiftSwapText.isEmpty()) {
                                    imTimesheetItemRosterArrow.setVisibility(View.VISIBLE);
                                } else {
                                    imTimesheetItemRosterArrow.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                imTimesheetItemRosterArrow.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            imTimesheetItemRosterArrow.setVisibility(View.GONE);
                        }
                        if (ColumnRosterMoneyIsVisible.get()) {
                            if (timesheetItem.hasRosterAllowances) {
                                imTimesheetItemRosterMoney.setVisibility(View.VISIBLE);
                            } else {
                                imTimesheetItemRosterMoney.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            imTimesheetItemRosterMoney.setVisibility(View.GONE);
                        }
                        nVisible = Converters.ClsConColorConverterDefTransparent(timesheetItem.rosterWorkTypeBackColour, "");
                        int nForeColour = Converters.ClsConColorConverterDefWhite(timesheetItem.rosterWorkTypeForeColour, "");
                        tvTimesheetItemRoster.setBackgroundResource(R.drawable.control_corners);
                        ((GradientDrawable) tvTimesheetItemRoster.getBackground()).setColor(nVisible);
                        tvTimesheetItemRoster.setTextColor(nForeColour);
                        if (nVisible == 0) {
                            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                try {
                                    TypedValue typedValue = new TypedValue();
                                    Resources.Theme theme = getContext().getTheme();
                                    theme.resolveAttribute(R.attr.contentheader_textColor, typedValue, true);
                                    nForeColour = typedValue.data;
                                    tvTimesheetItemRoster.setTextColor(nForeColour);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            else{
                                tvTimesheetItemRoster.setTextColor(Color.BLACK);
                            }
                        }
                        if (timesheetItem.rosterDescription != null) {
                            String roster = Html.fromHtml(timesheetItem.rosterDescription).toString();
                            tvTimesheetItemRoster.setText(roster);
                        } else {
                            tvTimesheetItemRoster.setText("");
                        }
                    }

                    if (timesheetItem.rowType != null) {
                        nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                        try{
                            tvTimesheetItemVariance.setVisibility(nVisible);
                            imTimesheetItemVarianceComment.setVisibility(nVisible);
                            imTimesheetItemVarianceMismatch.setVisibility(nVisible);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                        if (ColumnVarianceMismatchIsVisible.get()) {
                            if (timesheetItem.payRatesMismatchText != null) {
                                if (!timesheetItem.payRatesMismatchText.isEmpty()) {
                                    imTimesheetItemVarianceMismatch.setVisibility(View.VISIBLE);
                                } else {
                                    imTimesheetItemVarianceMismatch.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                imTimesheetItemVarianceMismatch.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            // hide completely when the column is switched off
                            imTimesheetItemVarianceMismatch.setVisibility(View.GONE);
                        }
                        if (ColumnVarianceCommentIsVisible.get()) {
                            if (timesheetItem.rosterDetailComments != null) {
                                if (!timesheetItem.rosterDetailComments.isEmpty()) {
                                    imTimesheetItemVarianceComment.setVisibility(View.VISIBLE);
                                } else {
                                    imTimesheetItemVarianceComment.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                imTimesheetItemVarianceComment.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            imTimesheetItemVarianceComment.setVisibility(View.GONE);
                        }
                        // The variance background colour comes from variancePercentage, not from
                        // the displayed variance value.
                        nVisible = Converters.ClsConVarianceBackground(timesheetItem.variancePercentage, "");
                        tvTimesheetItemVariance.setBackgroundResource(R.drawable.control_corners);
                        ((GradientDrawable) tvTimesheetItemVariance.getBackground()).setColor(nVisible);

                        if (timesheetItem.variance != null) {
                            // The variance is passed through ClsConSuppressIfZeroConverter, and a
                            // null variance shows as an empty string.
                            String variance = Converters.ClsConSuppressIfZeroConverter(timesheetItem.variance, "");
                            tvTimesheetItemVariance.setText(variance);
                        } else {
                            tvTimesheetItemVariance.setText("");
                        }
                    }

                    if (ColumnLocationIsVisible.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemLocation.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.locationStartName != null) {
                                tvTimesheetItemLocation.setText(timesheetItem.locationStartName);
                            } else {
                                tvTimesheetItemLocation.setText("");
                            }
                        }
                    } else {
                        tvTimesheetItemLocation.setVisibility(View.GONE);
                    }

                    if (ColumnIsVisible1.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemHeaderOne.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            // compareTo is used because equals would treat 0.00 and 0 as
                            // different. Only category 1 falls back to its comments text when the
                            // duration is zero or null.
                            if (timesheetItem.timeCat1Duration != null && timesheetItem.timeCat1Duration.compareTo(BigDecimal.valueOf(0)) != 0) {
                                tvTimesheetItemHeaderOne.setVisibility(View.VISIBLE);
                                tvTimesheetItemHeaderOne.setText(timesheetItem.timeCat1Duration.toString());
                            } else if (timesheetItem.timeCat1DurationComments != null && timesheetItem.timeCat1DurationComments.length() > 0) {
                                tvTimesheetItemHeaderOne.setVisibility(View.VISIBLE);
                                tvTimesheetItemHeaderOne.setText(timesheetItem.timeCat1DurationComments);
                            } else {
                                tvTimesheetItemHeaderOne.setVisibility(View.INVISIBLE);
                                tvTimesheetItemHeaderOne.setText("");
                            }
                        }
                    } else {
                        tvTimesheetItemHeaderOne.setVisibility(View.GONE);
                    }

                    if (ColumnIsVisible2.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemHeaderTwo.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            // For categories 2 to 9, a zero or null duration blanks the cell but
                            // keeps its space.
                            if (timesheetItem.timeCat2Duration != null && timesheetItem.timeCat2Duration.compareTo(BigDecimal.valueOf(0)) != 0) {
                                tvTimesheetItemHeaderTwo.setVisibility(View.VISIBLE);
                                tvTimesheetItemHeaderTwo.setText(timesheetItem.timeCat2Duration.toString());
                            } else {
                                tvTimesheetItemHeaderTwo.setVisibility(View.INVISIBLE);
                                tvTimesheetItemHeaderTwo.setText("");
                            }
                        }
                    } else {
                        tvTimesheetItemHeaderTwo.setVisibility(View.GONE);
                    }

                    if (ColumnIsVisible3.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemHeaderThree.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.timeCat3Duration != null && timesheetItem.timeCat3Duration.compareTo(BigDecimal.valueOf(0)) != 0) {
                                tvTimesheetItemHeaderThree.setVisibility(View.VISIBLE);
                                tvTimesheetItemHeaderThree.setText(timesheetItem.timeCat3Duration.toString());
                            } else {
                                tvTimesheetItemHeaderThree.setVisibility(View.INVISIBLE);
                                tvTimesheetItemHeaderThree.setText("");
                            }
                        }
                    } else {
                        tvTimesheetItemHeaderThree.setVisibility(View.GONE);
                    }

                    if (ColumnIsVisible4.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemHeaderFour.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.timeCat4Duration != null && timesheetItem.timeCat4Duration.compareTo(BigDecimal.valueOf(0)) != 0) {
                                tvTimesheetItemHeaderFour.setVisibility(View.VISIBLE);
                                tvTimesheetItemHeaderFour.setText(timesheetItem.timeCat4Duration.toString());
                            } else {
                                tvTimesheetItemHeaderFour.setVisibility(View.INVISIBLE);
                                tvTimesheetItemHeaderFour.setText("");
                            }
                        }
                    } else {
                        tvTimesheetItemHeaderFour.setVisibility(View.GONE);
                    }

                    if (ColumnIsVisible5.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemHeaderFive.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.timeCat5Duration != null && timesheetItem.timeCat5Duration.compareTo(BigDecimal.valueOf(0)) != 0) {
                                tvTimesheetItemHeaderFive.setVisibility(View.VISIBLE);
                                tvTimesheetItemHeaderFive.setText(timesheetItem.timeCat5Duration.toString());
                            } else {
                                tvTimesheetItemHeaderFive.setVisibility(View.INVISIBLE);
                                tvTimesheetItemHeaderFive.setText("");
                            }
                        }
                    } else {
                        tvTimesheetItemHeaderFive.setVisibility(View.GONE);
                    }

                    if (ColumnIsVisible6.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemHeaderSix.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.timeCat6Duration != null && timesheetItem.timeCat6Duration.compareTo(BigDecimal.valueOf(0)) != 0) {
                                tvTimesheetItemHeaderSix.setVisibility(View.VISIBLE);
                                tvTimesheetItemHeaderSix.setText(timesheetItem.timeCat6Duration.toString());
                            } else {
                                tvTimesheetItemHeaderSix.setVisibility(View.INVISIBLE);
                                tvTimesheetItemHeaderSix.setText("");
                            }
                        }
                    } else {
                        tvTimesheetItemHeaderSix.setVisibility(View.GONE);
                    }

                    if (ColumnIsVisible7.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemHeaderSeven.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.timeCat7Duration != null && timesheetItem.timeCat7Duration.compareTo(BigDecimal.valueOf(0)) != 0) {
                                tvTimesheetItemHeaderSeven.setVisibility(View.VISIBLE);
                                tvTimesheetItemHeaderSeven.setText(timesheetItem.timeCat7Duration.toString());
                            } else {
                                tvTimesheetItemHeaderSeven.setVisibility(View.INVISIBLE);
                                tvTimesheetItemHeaderSeven.setText("");
                            }
                        }
                    } else {
                        tvTimesheetItemHeaderSeven.setVisibility(View.GONE);
                    }

                    if (ColumnIsVisible8.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemHeaderEight.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.timeCat8Duration != null && timesheetItem.timeCat8Duration.compareTo(BigDecimal.valueOf(0)) != 0) {
                                tvTimesheetItemHeaderEight.setVisibility(View.VISIBLE);
                                tvTimesheetItemHeaderEight.setText(timesheetItem.timeCat8Duration.toString());
                            } else {
                                tvTimesheetItemHeaderEight.setVisibility(View.INVISIBLE);
                                tvTimesheetItemHeaderEight.setText("");
                            }
                        }
                    } else {
                        tvTimesheetItemHeaderEight.setVisibility(View.GONE);
                    }

                    if (ColumnIsVisible9.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemHeaderNine.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.timeCat9Duration != null && timesheetItem.timeCat9Duration.compareTo(BigDecimal.valueOf(0)) != 0) {
                                tvTimesheetItemHeaderNine.setVisibility(View.VISIBLE);
                                tvTimesheetItemHeaderNine.setText(timesheetItem.timeCat9Duration.toString());
                            } else {
                                tvTimesheetItemHeaderNine.setVisibility(View.INVISIBLE);
                                tvTimesheetItemHeaderNine.setText("");
                            }
                        }
                    } else {
                        tvTimesheetItemHeaderNine.setVisibility(View.GONE);
                    }
                }
            }
            // Every editable time view and the checkbox carry the row's ViewHolder as their tag.
            // The listeners read it back with v.getTag() to update sibling views in the same row.
            // The tags are set again on every bind because recycled views belong to a new row each
            // time.
            holder.mEndTime.setTag(holder);
            holder.mStartTime.setTag(holder);
            holder.mBrkStart1.setTag(holder);
            holder.mBrkStart2.setTag(holder);
            holder.mBrkStart3.setTag(holder);
            holder.mBrkStart4.setTag(holder);
            holder.mBrkStart5.setTag(holder);
            holder.mBrkEnd1.setTag(holder);
            holder.mBrkEnd2.setTag(holder);
            holder.mBrkEnd3.setTag(holder);
            holder.mBrkEnd4.setTag(holder);
            holder.mBrkEnd5.setTag(holder);
            holder.mItemSeleted.setTag(holder);

            return v;

        }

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
    public enum DGCOLS {
        STATUS_DATE, START_TIME, START_TIME_BRK1, END_TIME_BRK1, START_TIME_BRK2, END_TIME_BRK2,
        START_TIME_BRK3, END_TIME_BRK3, START_TIME_BRK4, END_TIME_BRK4, START_TIME_BRK5, END_TIME_BRK5,
        END_TIME, WORKTYPE, REFERENCE, OT_HANDLING, AUTHORISATION, SHIFT_LOADINGS, DURATION_TOTAL,
        COL1, COL2, COL3, COL4, COL5, COL6, COL7, COL8, COL9, ALLOWANCES, PAYRATE, ROLE,
        ROSTER_TEXT, VARIANCE, LOCATION, LAST_MODIFIED_DATE, LAST_MODIFIED_BY
    }


    /**
     * Posts postJSONObject to the URL given as the first parameter and reports the server reply on
     * the UI thread. On every outcome except a failed request, the comment list is reloaded from
     * the server.
     */
    public class TimesheetCommentSave extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... strings) {
            HttpsURLConnection connection = null;
            String strURL = strings[0];

            try {
                connection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(strURL);

                /* Send data */
                DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
                // The body is taken from the enclosing tab's postJSONObject at run time, so it
                // must be set before execute is called.
                outputStream.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject));
                outputStream.flush();
                outputStream.close();

                /* Get Response */
                int HttpResult = connection.getResponseCode();
                // Only a 200 response is parsed; any other status skips this block, leaves the try
                // without returning and falls through to the generic "problem connecting" message
                // below with a false result.
                if(HttpResult == 200){
                    BufferedInputStream inputStream = new BufferedInputStream(connection.getInputStream());
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    // The body is read once by validateErrorObjectExist, which splits it into an
                    // error flag and the raw JSON string; both branches below parse StrJsonObject
                    // rather than the reader, so the reader must not be consumed again.
                    CloudApi_CheckIsErrorObject checkedObject = validateErrorObjectExist(bufferedReader);
                    Gson gson = gsonBuilder.create();
                    new Gson();

                    try {
                        if (checkedObject.IsErrorObject) {
                            try{
                                // A body the server marks as an error is parsed as ErrorCloudApi.
                                // If that parse throws, a local ErrorCloudApi with status 204 and
                                // a generic message is built, so onPostExecute still takes the
                                // error branch instead of seeing a null.
                                ExceptionFromCloudApi = gson.fromJson(checkedObject.StrJsonObject, new
                                        TypeToken<ErrorCloudApi>() {
                                        }.getType());
                            }catch(Exception exception){
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                exception.printStackTrace();
                            }
                        }else {
                            // A non-error body becomes spGeneric. If this parse throws, the outer
                            // catch swallows it and spGeneric stays null, which onPostExecute
                            // reports as a save failure while the task still returns true.
                            spGeneric = gson.fromJson(checkedObject.StrJsonObject,
                                    new TypeToken<CloudApi_spGeneric>() {
                                    }.getType());
                        }
                    } catch (Exception e) {

                    }

                    // True means only that a 200 body was received. The outcome is decided in
                    // onPostExecute from ExceptionFromCloudApi, then spGeneric, then
                    // spGeneric.errorMessage, in that order.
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
            }catch (Exception e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }finally{
                // The connection is released on every path, including the early returns above,
                // because the finally block runs after each return.
                if (connection !=null){
                    connection.disconnect();
                }
            }

            // Reached only when the response code is not 200; the exception paths have already set
            // their own message and returned.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;

        }


        /**
         * Branch order matters: a server error object wins over everything, a missing spGeneric
         * means the reply could not be parsed, and a non-empty errorMessage is a failure reported
         * by the stored procedure.
         */
        @Override
        protected void onPostExecute(Boolean result) {

            // ----- Request completed: check the server response
            if (result) {
                progressBarLayout.hideProgressBar();
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();

                    // .. Montior Activity Allive for showing Dialog
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) { return; }

                    // .. Show Error Box
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {}
                            });
                    DialogUtils.showDialog(builder.create());
                    loadTimesheetComments();
                } else if (spGeneric == null) {
                    // .. Montior Activity Allive for showing Dialog
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) { return; }

                    // .. Show Error Box
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem saving the timesheet comment...")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {}
                            });
                    DialogUtils.showDialog(builder.create());
                    loadTimesheetComments();
                } else {
                    // An empty errorMessage is treated as success; the check assumes the server
                    // always sends the field, since a null value would throw here.
                    if (spGeneric.errorMessage.length() > 0) {
                        // .. Montior Activity Allive for showing Dialog
                        if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) { return; }

                        // .. Show Error Box
                        AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                        builder.setTitle("Error!");
                        builder.setMessage(spGeneric.errorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {}
                        });
                        DialogUtils.showDialog(builder.create());
                        loadTimesheetComments();
                    } else {
                        ShowTimesheetCommentDetailPage.set(false);
                        // The button text is refreshed from the current adapter count before the
                        // reload, so for example 3 items gives "Comments (3)" and an empty list
                        // gives "Comments".
                        if (commentAdapter.objects.size() > 0) {
                            TimesheetCommentsButtonText.set("Comments (" + commentAdapter.objects.size() + ")");
                        } else {
                            TimesheetCommentsButtonText.set("Comments");
                        }
                        loadTimesheetComments();
                    }
                }

            } else {

                progressBarLayout.hideProgressBar();

                if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) { return; }

                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {}
                    });
                DialogUtils.showDialog(builder.create());
            }

        }

        @Override
        protected void onPreExecute() {

        }

    }


    /**
     * Requests deletion with a GET to the URL passed as the first parameter. On success the
     * comment is removed from the local list instead of reloading it from the server.
     */
    public class TimesheetCommentDelete extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... strings) {
            String strURL = strings[0];
            HttpsURLConnection connection = null;

            try {
                connection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strURL);

                /* Get Response */
                connection.connect();
                int HttpResult = connection.getResponseCode();
                BufferedInputStream inputStream;
                // As in the save task, a status other than 200 falls through to the generic
                // connection message after the try.
                if (HttpResult == 200) {
                    inputStream = new BufferedInputStream(connection.getInputStream());
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // Null fields are kept when serialising; parsing is unaffected. This builder,
                    // unlike the save task's, has no byte[] adapter.
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                    // The body is consumed here, once, and only the extracted string is parsed
                    // afterwards.
                    CloudApi_CheckIsErrorObject checkedObject = validateErrorObjectExist(bufferedReader);

                    try {
                        if (checkedObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(checkedObject.StrJsonObject, new
                                        TypeToken<ErrorCloudApi>() {
                                        }.getType());
                            } catch (Exception exception) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                exception.printStackTrace();
                            }
                        } else {
                            spGeneric = gson.fromJson(checkedObject.StrJsonObject,
                                    new TypeToken<CloudApi_spGeneric>() {
                                    }.getType());
                        }

                    } catch (Exception ex) {

                    }

                    return true;
                }

            }catch (MalformedURLException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }catch (Exception e){
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }finally{
                if (connection !=null){
                    connection.disconnect();
                }
            }

            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            // Always hidden Progress Bar!
            progressBarLayout.hideProgressBar();

            // .. Handling Error message
            if (result) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();

                    // .. Montior Activity Allive for showing Dialog
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) { return; }

                    // .. Show Error Box
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {}
                            });
                    DialogUtils.showDialog(builder.create());
                } else if (spGeneric == null) {
                    // .. Montior Activity Allive for showing Dialog
                    if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) { return; }

                    // .. Show Error Box
                    AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There is a problem deleting the timesheet comment...")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {}
                            });
                    DialogUtils.showDialog(builder.create());
                } else {
                    if (spGeneric.errorMessage.length() > 0) {
                        // .. Montior Activity Allive for showing Dialog
                        if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) { return; }

                        // .. Show Error Box
                        AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                        builder.setTitle("Error!");
                        builder.setMessage(spGeneric.errorMessage)
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {}
                                });
                        DialogUtils.showDialog(builder.create());
                    } else {
                        // .. Remove the deleted comment from the list
                        int index = -1;
                        // The loop matches the deleted row on timesheetAdjUID against the id the
                        // server returns. If several rows match, the last match's position is the
                        // one used.
                        for (TimesheetAdjustment comment : commentAdapter.objects) {
                            if (comment.timesheetAdjUID.equals(spGeneric.id))
                                index = commentAdapter.getPosition(comment);
                        }
                        // When no row matches, index stays at -1 and nothing is removed, but the
                        // list is still refreshed and the counter recomputed.
                        if (index >= 0)
                            commentAdapter.objects.remove(index);
                        commentAdapter.notifyDataSetChanged();
                        // The counter mirrors the list after removal: for example, deleting one of
                        // 2 comments gives "Comments (1)".
                        if (commentAdapter.objects.size() > 0)
                            TimesheetCommentsButtonText.set("Comments (" + commentAdapter.objects.size() + ")");
                        else
                            TimesheetCommentsButtonText.set("Comments");

                        // The detail page is closed only after a successful delete; on error it
                        // stays open so the user can retry.
                        ShowTimesheetCommentDetailPage.set(false);
                    }
                }

            } else {

                // .. Montior Activity Allive for showing Dialog
                if (ActivityUtil.isActivityNotAvailable(Timesheet.this)) { return; }

                // .. Show the request error
                AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                builder.setTitle("Oh no!");
                builder.setMessage( strErrorMessage )
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {}
                        });
                DialogUtils.showDialog(builder.create());
            }

        }


        @Override
        protected void onPreExecute() {
        }
    }


    // endregion
}
