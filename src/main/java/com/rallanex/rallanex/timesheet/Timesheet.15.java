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
import com.rallanex.rallanex.model.rosters.StaffRateLabel;
import com.rallanex.rallanex.model.timesheet.TimesheetBreakDuration;
import com.rallanex.rallanex.model.timesheet.TimesheetItem;
import com.rallanex.rallanex.model.timesheet.TimesheetOTPrompt;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.LogUtils;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;

public class Timesheet extends StaffBaseTab
        implements IStatisticPage {
    public ObservableArrayList<TimesheetItem> TimesheetItemsItemsSource;
    public ObservableArrayList<TimesheetOTPrompt> TimesheetOTPromptsItemsSource;
    public ObservableArrayList<StaffRateLabel> StaffRateLabelsItemsSource;
    public ObservableArrayList<TimesheetBreakDuration> BreakDurationsItemsSource;
    public ObservableArrayList<LocationLabel> LocationsItemsSource;
    public ObservableArrayList<RoleLabel> RolesItemsSource;
    public ObservableArrayList<PackageNumberLabel> PackageNumberLabelItemsSource;
    public TimesheetBreakDuration SelectedBreakDuration;
    public ObservableField<DateItem> SelectedDayOfWeek;
    public LocationLabel SelectedLocation;
    public PackageNumberLabel SelectedPackageNumberLabel;
    public RoleLabel SelectedRole;
    public StaffRateLabel SelectedStaffRateLabel;
    public TimesheetItem SelectedTimesheetItem;
    public TimesheetOTPrompt SelectedTimesheetOTPrompt;
    public WorkTypeByEmployee SelectedWorkTypeByEmployee;
    TimesheetItemAdapter timesheetItemAdapter;
    public ObservableBoolean ColumnOTHandlingIsVisible = new ObservableBoolean(false);
    public ObservableBoolean ColumnLocationIsVisible = new ObservableBoolean(true);
    public ObservableBoolean EditModeIsStartTimeOnly = new ObservableBoolean(false);
    public ObservableBoolean IsStaticShift = new ObservableBoolean(false);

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

    private String  strErrorTitle = "";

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

}
