package com.rallanex.rallanex.timesheet;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.finance.PackageNumberLabel;
import com.rallanex.rallanex.model.leave.WorkTypeByEmployee;
import com.rallanex.rallanex.model.rosters.LocationLabel;
import com.rallanex.rallanex.model.rosters.RoleLabel;
import com.rallanex.rallanex.model.timesheet.TimesheetAdjustment;
import com.rallanex.rallanex.model.timesheet.TimesheetItem;
import com.rallanex.rallanex.model.timesheet.TimesheetOTPrompt;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.LogUtils;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;

public class Timesheet extends StaffBaseTab implements IStatisticPage {

    /// Editor
    public ObservableBoolean IsModifyingSelectedItem = new ObservableBoolean(false);
    public ObservableField<DateItem> SelectedDayOfWeek;
    public ObservableBoolean ShowItemView = new ObservableBoolean(false);


    public ObservableBoolean ColumnOTHandlingIsVisible = new ObservableBoolean(false);
    public ObservableBoolean ColumnLocationIsVisible = new ObservableBoolean(true);
    public ObservableBoolean EditModeIsStartTimeOnly = new ObservableBoolean(false);
    public ObservableBoolean IsStaticShift = new ObservableBoolean(false);

    //BIND _ITEMSSOURCES
    public ObservableArrayList<LocationLabel> LocationsItemsSource;
    public ObservableArrayList<PackageNumberLabel> PackageNumberLabelItemsSource;
    public ObservableArrayList<RoleLabel> RolesItemsSource;
    public LocationLabel SelectedLocation;
    public PackageNumberLabel SelectedPackageNumberLabel; //Job Number
    public WorkTypeByEmployee SelectedWorkTypeByEmployee;
    public TimesheetItem SelectedTimesheetItem;
    public RoleLabel SelectedRole;
    public TimesheetOTPrompt SelectedTimesheetOTPrompt;

    private String strErrorTitle = "";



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

    //--Comment Mode--//
    public ObservableBoolean ShowTimesheetCommentPage = new ObservableBoolean(false);
    public ObservableBoolean ShowTimesheetCommentDetailPage = new ObservableBoolean(false);
    public TimesheetAdjustment SelectedTimesheetComment;
    public ObservableField<String> SelectedTimesheetCommentText = new ObservableField<>("");
    public ObservableBoolean CanDeleteCommentDetail = new ObservableBoolean(false);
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
}
