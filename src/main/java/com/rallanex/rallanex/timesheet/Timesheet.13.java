package com.rallanex.rallanex.timesheet;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.timesheet.TimesheetItem;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.LogUtils;
import com.rallanex.rallanex.util.UserRoleHelper;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONObject;

//DESC: Timesheet page
public class Timesheet extends StaffBaseTab implements IStatisticPage {

//region ===================== -PROPERTIES- =====================
    TimesheetItemAdapter timesheetItemAdapter;
    private String strErrorTitle = "";
    private String _strLastTimesheetAction = "";
    public int _nSaveOverdrawnLeave = -1;
    public ObservableBoolean RequiresTimesheetChaining = new ObservableBoolean(false);
    public ObservableBoolean UseRosteredTime = new ObservableBoolean(false);
    public ObservableBoolean IsApprovalLevel1Only = new ObservableBoolean(false);
    public ObservableBoolean IsSubmitOnly = new ObservableBoolean(false);  //NOTE: If user have approval rights, but to rather submit for approval by payroll processor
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
//endregion
}
