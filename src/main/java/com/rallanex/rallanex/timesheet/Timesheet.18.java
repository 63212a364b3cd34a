package com.rallanex.rallanex.timesheet;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.classes.MaterialSpinner;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.finance.PackageNumberLabel;
import com.rallanex.rallanex.model.leave.WorkTypeByEmployee;
import com.rallanex.rallanex.model.rosters.LocationLabel;
import com.rallanex.rallanex.model.rosters.RoleLabel;
import com.rallanex.rallanex.model.rosters.StaffRateLabel;
import com.rallanex.rallanex.model.timesheet.TimesheetBreakDuration;
import com.rallanex.rallanex.model.timesheet.TimesheetItem;
import com.rallanex.rallanex.model.timesheet.TimesheetOTPrompt;
import com.rallanex.rallanex.statistic.IStatisticPage;
import java.util.ArrayList;
import java.util.UUID;

import org.joda.time.DateTime;

public class Timesheet extends StaffBaseTab implements IStatisticPage {

    /**
     * Holds one selectable day. toString returns Label, so anything that renders the item through
     * toString shows the label.
     */
    public class DateItem {
        public DateItem(DateTime _dt, String _label){
            Date = _dt;
            Label = _label;
        }
        public DateTime Date;
        public String Label;
        public String toString(){
            return Label;
        }
    }

    public ObservableBoolean IsModifyingTimes = new ObservableBoolean(false);
    public ObservableBoolean IsModifyingSelectedItem = new ObservableBoolean(false);
    public ObservableBoolean ShowItemView = new ObservableBoolean(false);
    public ObservableBoolean ColumnAuthorisationgAlwaysShownWhenEditting = new ObservableBoolean(false);
    public ObservableBoolean EditModeIsStartTimeOnly = new ObservableBoolean(false);
    public ObservableBoolean EditModeIsAuthorised = new ObservableBoolean(false);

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
                            int length = (spTimesheetWorkTypeItemsSource == null ? 0 : spTimesheetWorkTypeItemsSource.getAdapterItemCount());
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
                int length = (spTimesheetWorkTypeItemsSource == null ? 0 : spTimesheetWorkTypeItemsSource.getAdapterItemCount());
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
                if (spTimesheetLocationItemsSource.getAdapterItemCount() > 0) {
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
                            if (index >= 0 && index <= spTimesheetLocationItemsSource.getAdapterItemCount()) {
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

    public ObservableArrayList<WorkTypeByEmployee> WorkTypeByEmployeeItemsSource;
    public WorkTypeByEmployee SelectedWorkTypeByEmployee;
    public LocationLabel SelectedLocation;
    public RoleLabel SelectedRole;
    public TimesheetOTPrompt SelectedTimesheetOTPrompt;
    public ObservableArrayList<TimesheetOTPrompt> TimesheetOTPromptsItemsSource;
    public PackageNumberLabel SelectedPackageNumberLabel;
    public ObservableArrayList<PackageNumberLabel> PackageNumberLabelItemsSource;
    public ObservableBoolean EditModeIsLocationsVisibile  = new ObservableBoolean(false);
    public ObservableBoolean EditModePackageNoVisible  = new ObservableBoolean(false);
    public ObservableBoolean EditModeRoleVisible  = new ObservableBoolean(false);
    public ObservableBoolean EditModeOTHandlingVisible  = new ObservableBoolean(false);
    public ObservableBoolean EditModeAllowancesVisible  = new ObservableBoolean(false);
    public ObservableBoolean EditModeAuthorisationVisible  = new ObservableBoolean(false);
    public ObservableBoolean EditModeAuthorisationCheckBoxVisible  = new ObservableBoolean(false);

    public ObservableBoolean IsStaticShift = new ObservableBoolean(false);
    public ObservableArrayList<DateItem> DaysOfWeekItemsSource;
    public ObservableField<DateItem> SelectedDayOfWeek;
    public TimesheetItem SelectedTimesheetItem;

    public ObservableArrayList<TimesheetBreakDuration> BreakDurationsItemsSource;
    public TimesheetBreakDuration SelectedBreakDuration;
    public ObservableArrayList<LocationLabel> LocationsItemsSource;
    public ObservableArrayList<RoleLabel> RolesItemsSource;
    public ObservableArrayList<StaffRateLabel> StaffRateLabelsItemsSource;
    public StaffRateLabel SelectedStaffRateLabel;

    public MaterialSpinner spTimesheetDayItemsSource;
    public MaterialSpinner spTimesheetWorkTypeItemsSource;
    public MaterialSpinner spTimesheetBreakDurationItemsSource;
    public MaterialSpinner spTimesheetPayrRateItemsSource;
    public MaterialSpinner spTimesheetLocationItemsSource;
    public MaterialSpinner spTimesheetRoleItemsSource;
    public MaterialSpinner spTimesheetOTItemsSource;
    public MaterialSpinner spTimesheetPackageNoItemsSource;

}
