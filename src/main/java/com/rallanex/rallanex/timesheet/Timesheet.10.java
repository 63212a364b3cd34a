package com.rallanex.rallanex.timesheet;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.leave.WorkTypeByEmployee;
import com.rallanex.rallanex.model.timesheet.TimesheetItem;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.LogUtils;
import com.rallanex.rallanex.util.UserRoleHelper;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;

/**
 * Timesheet tab of the staff screen. It tracks which rows the user is editing, validates and posts
 * them one by one to the timesheet save endpoint, and then clears the editing flags.
 */
public class Timesheet extends StaffBaseTab implements IStatisticPage
{
    public int _nTimesheetMinStatus;
    public ObservableArrayList<TimesheetItem> TimesheetItemsItemsSource;
    public ObservableArrayList<WorkTypeByEmployee> WorkTypeByEmployeeItemsSource;
    TimesheetItemAdapter timesheetItemAdapter;
    private String strErrorTitle = "";
    private boolean _bReloadAfterProcessingResults = false;
    public int _nSaveOverdrawnLeave = -1;
    public TimesheetItem SelectedTimesheetItem;
    public ObservableBoolean IsModifyingTimes = new ObservableBoolean(false);
    public ObservableBoolean IsModifying = new ObservableBoolean(false);
    public ObservableBoolean CanAdd = new ObservableBoolean(false);
    public ObservableBoolean IsReadOnly = new ObservableBoolean(false);
    private String strErrorMessage = "";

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

}
