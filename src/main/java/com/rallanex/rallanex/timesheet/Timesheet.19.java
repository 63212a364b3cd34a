package com.rallanex.rallanex.timesheet;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.Class_Security;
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
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.UserRoleHelper;
import java.util.UUID;
import org.joda.time.format.DateTimeFormat;

public class Timesheet extends StaffBaseTab implements IStatisticPage{

    public ObservableArrayList<LocationLabel> LocationsItemsSource;
    public ObservableArrayList<StaffRateLabel> StaffRateLabelsItemsSource;
    public ObservableArrayList<RoleLabel> RolesItemsSource;
    public StaticShiftLabel SelectedStaticShift;
    public ObservableArrayList<StaticShiftLabel> StaticShiftsItemsSource;
    public ObservableArrayList<WorkTypeByEmployee> WorkTypeByEmployeeItemsSource;
    public ObservableArrayList<PackageNumberLabel> PackageNumberLabelItemsSource;
    public ObservableArrayList<TimesheetBreakDuration> BreakDurationsItemsSource;
    public TimesheetBreakDuration SelectedBreakDuration;
    public LocationLabel SelectedLocation;
    public StaffRateLabel SelectedStaffRateLabel;

    public MaterialSpinner spTimesheetPayrRateItemsSource;
    public MaterialSpinner spTimesheetBreakDurationItemsSource;

    public UUID _guidManagerLastRateLabelSelected = new UUID(0L, 0L);
    public UUID _guidManagerLastRoleSelected = new UUID(0L, 0L);
    public UUID _guidEmployeeLastBreakSelected = new UUID(0L, 0L);
    public UUID _guidEmployeeLastWorkTypeSelected = new UUID(0L, 0L);
    public UUID _guidManagerLastPackageNumberLabelSelected = new UUID(0L, 0L);

    public ObservableBoolean ExcludeFromPayroll = new ObservableBoolean(false);
    public ObservableBoolean IsPaidOutsidePayroll = new ObservableBoolean(false);
    public ObservableBoolean ColumnLocationIsVisible = new ObservableBoolean(true);
    public ObservableBoolean TimesheetShiftCanReview = new ObservableBoolean(false);
    public ObservableBoolean TimesheetShiftCanApprove = new ObservableBoolean(false);
    public ObservableBoolean TimesheetShiftCanSubmit = new ObservableBoolean(false);
    public ObservableBoolean TimesheetShiftCanExclude = new ObservableBoolean(false);
    public ObservableBoolean TimesheetCanShiftClockings = new ObservableBoolean(false);
    public ObservableBoolean TimesheetCanAddRemoveBreak = new ObservableBoolean(false);
    public ObservableBoolean ShowTimesheetApprovalMenu = new ObservableBoolean(false);
    public ObservableBoolean IsPayslipPublished = new ObservableBoolean(true);
    public ObservableBoolean CanUserApproveTimesheet = new ObservableBoolean(false);
    public ObservableBoolean CanUserReviewTimesheet = new ObservableBoolean(false);
    public ObservableBoolean UseRosteredTime = new ObservableBoolean(false);
    public ObservableBoolean IsReadOnly = new ObservableBoolean(false);
    public ObservableBoolean IsApprovalLevel1Only = new ObservableBoolean(false);
    public ObservableBoolean IsSubmitOnly = new ObservableBoolean(false);
    public ObservableBoolean IsSubmitThenApprove = new ObservableBoolean(false);

    public ObservableBoolean EditModePayrateVisible = new ObservableBoolean(false);
    public ObservableBoolean EditModeBreakDurationVisible = new ObservableBoolean(false);

    public TimesheetItem SelectedTimesheetItem;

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

}
