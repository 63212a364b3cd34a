package com.rallanex.rallanex.timesheet;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.timesheet.TimesheetAdjustment;
import com.rallanex.rallanex.model.timesheet.TimesheetItem;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.UserRoleHelper;
import java.util.ArrayList;
import java.util.UUID;
import org.joda.time.format.DateTimeFormat;

public class Timesheet extends StaffBaseTab implements IStatisticPage {

    public int _nSaveOverdrawnLeave = -1
            ,_nTimesheetMinStatus
    ;
    public ObservableBoolean ShowTimesheetCommentDetailPage = new ObservableBoolean(false)
            ,CanDeleteCommentDetail = new ObservableBoolean(false)
            ,IsApprovalLevel1Only = new ObservableBoolean(false)
            ,IsSubmitOnly = new ObservableBoolean(false)
    ;
    public ObservableField<String> SelectedTimesheetCommentText = new ObservableField<>("");
    public ObservableArrayList<TimesheetItem> TimesheetItemsItemsSource;
    public TimesheetItem SelectedTimesheetItem
    ;
    public ObservableArrayList<TimesheetAdjustment> TimesheetCommentsItemsSource;
    public TimesheetAdjustment SelectedTimesheetComment;
    public ListView listViewTimesheetComments;
    TimesheetCommentItemsAdapter commentAdapter;
    private String strErrorMessage = "";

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

    TimesheetItemAdapter timesheetItemAdapter;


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
}
