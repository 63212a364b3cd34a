package com.rallanex.rallanex.timesheet;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.timesheet.TimesheetItem;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.LogUtils;
import com.rallanex.rallanex.util.UserRoleHelper;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;

public class Timesheet extends StaffBaseTab implements IStatisticPage {

    /**
     * objects is treated as a mutable list that holds every row on the page.
     */
    TimesheetItemAdapter timesheetItemAdapter;
    public TimesheetItem SelectedTimesheetItem;
    /**
     * Non-empty while roster matching is pending. FinaliseTimesheetProcessing does nothing until
     * it is empty.
     */
    private String _strRosterMatchingTransUIDs = "";
    private String _strLastTimesheetAction = "";
    private boolean _bShowErrorMessages = true;
    private boolean _bReloadAfterProcessingResults = false;
    /**
     * False while chained saves are still running. Every completion check treats that as work
     * still in progress.
     */
    public boolean _bChainingCompleted = true;

    /**
     * Stages of a page refresh, in the order they run.
     */
    public enum REFRESH_ORDER {
        INITLAISE,              //0
        LOAD_TIMESHEET_DATA,    //1
        WAIT_TIMESHEET_COLUMN_HEADERS, //2
        LOAD_TIMESHEET_ITEMS,   //3
        WAITDATALOADED,         //4
        SHOWCONTROLS,           //5
        PRECOMPLETED,           //6
        COMPLETED               //7
    }
    public ObservableBoolean IsModifyingTimes = new ObservableBoolean(false);

    public ObservableBoolean IsModifying = new ObservableBoolean(false);
    public ObservableBoolean ColumnOTHandlingIsVisible = new ObservableBoolean(false);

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
}
