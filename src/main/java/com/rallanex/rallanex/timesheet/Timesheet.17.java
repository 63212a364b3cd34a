package com.rallanex.rallanex.timesheet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.classes.MaterialSpinner;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.finance.PackageNumberLabel;
import com.rallanex.rallanex.model.leave.WorkTypeByEmployee;
import com.rallanex.rallanex.model.rosters.LocationLabel;
import com.rallanex.rallanex.model.rosters.RoleLabel;
import com.rallanex.rallanex.model.rosters.StaffRateLabel;
import com.rallanex.rallanex.model.rosters.StaticShiftLabel;
import com.rallanex.rallanex.model.timesheet.TimesheetBreakDuration;
import com.rallanex.rallanex.model.timesheet.TimesheetItem;
import com.rallanex.rallanex.model.timesheet.TimesheetOTPrompt;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.LogUtils;
import java.util.ArrayList;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class Timesheet extends StaffBaseTab implements IStatisticPage {
    /**
     * toString returns Label, so the day spinner shows the formatted date, not the object.
     */
    public class DateItem {
        public DateTime Date;
        public String Label;
        public DateItem(DateTime dt, String Label) {
            this.Date = dt;
            this.Label = Label;
        }
        @Override
        public String toString() {
            return Label;
        }
    }

    /**
     * Tells WaitAddEditControlsLoaded which completion step to run.
     */
    public enum TIMESHEET_ITEM_MODE {
        ADD_DAY,
        EDIT_CURRENT
    }

    private TIMESHEET_ITEM_MODE mCurrentTimesheetItemMode = TIMESHEET_ITEM_MODE.EDIT_CURRENT;

    public ObservableField<DateItem> SelectedDayOfWeek;
    public ObservableArrayList<DateItem> DaysOfWeekItemsSource;
    public ObservableBoolean dayOfWeekClickable = new ObservableBoolean(true);
    public ObservableArrayList<WorkTypeByEmployee> WorkTypeByEmployeeItemsSource;
    public WorkTypeByEmployee SelectedWorkTypeByEmployee;
    public LocationLabel SelectedLocation;
    public ObservableArrayList<LocationLabel> LocationsItemsSource;
    public RoleLabel SelectedRole;
    public ObservableArrayList<RoleLabel> RolesItemsSource;
    public ObservableArrayList<PackageNumberLabel> PackageNumberLabelItemsSource;
    public PackageNumberLabel SelectedPackageNumberLabel;
    public ObservableArrayList<StaffRateLabel> StaffRateLabelsItemsSource;
    public StaffRateLabel SelectedStaffRateLabel;

    public TimesheetOTPrompt SelectedTimesheetOTPrompt;

    public ObservableArrayList<TimesheetBreakDuration> BreakDurationsItemsSource;
    public TimesheetBreakDuration SelectedBreakDuration;
    public ObservableArrayList<StaticShiftLabel> StaticShiftsItemsSource;
    public StaticShiftLabel SelectedStaticShift;
    public TimesheetItem SelectedTimesheetItem;
    public ObservableBoolean IsModifyingTimes = new ObservableBoolean(false);
    public ObservableBoolean IsModifyingSelectedItem = new ObservableBoolean(false);
    public ObservableBoolean ShowItemView = new ObservableBoolean(false);
    public ObservableField<String> itemViewTitle = new ObservableField<>("");
    public ObservableBoolean TimesheetCanAddRemoveBreak = new ObservableBoolean(false);
    public ObservableBoolean EditModeIsStartTimeOnly = new ObservableBoolean(false);
    public ObservableBoolean showStartTimeOnly = new ObservableBoolean(false);
    public ObservableBoolean EditModeIsAuthorised = new ObservableBoolean(false);
    public ObservableBoolean IsStaticShift = new ObservableBoolean(false);

    public ObservableBoolean EditModePayrateVisible = new ObservableBoolean(false);
    public ObservableBoolean EditModeBreakDurationVisible = new ObservableBoolean(false);
    public ObservableBoolean EditModeOTHandlingVisible = new ObservableBoolean(false);
    public ObservableBoolean EditModeAllowancesVisible = new ObservableBoolean(false);
    public ObservableBoolean EditModeAuthorisationVisible = new ObservableBoolean(false);

    public ScrollView scrollViewTimesheetItemDetail;
    public MaterialSpinner spTimesheetDayItemsSource;
    public MaterialSpinner spTimesheetWorkTypeItemsSource;
    public MaterialSpinner spTimesheetPackageNoItemsSource;
    public MaterialSpinner spTimesheetBreakDurationItemsSource;
    public MaterialSpinner spTimesheetLocationItemsSource;
    public MaterialSpinner spTimesheetRoleItemsSource;
    public MaterialSpinner spTimesheetOTItemsSource;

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
}
