package com.rallanex.rallanex.timesheet;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.qqtheme.framework.util.ScreenUtils;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.classes.IntervalsTimePicker;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.databinding.TimesheetTimesheetBinding;
import com.rallanex.rallanex.model.timesheet.TimesheetAdjustment;
import com.rallanex.rallanex.model.timesheet.TimesheetItem;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.LogUtils;
import com.rallanex.rallanex.util.UserRoleHelper;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;

/**
 * Staff timesheet screen. The data-binding click handlers forward to the cmd_ methods, and the
 * Observable flags control which edit and comment views are visible.
 */
public class Timesheet extends StaffBaseTab implements IStatisticPage {

    public TimesheetAdjustment SelectedTimesheetComment;
    public TimesheetItem SelectedTimesheetItem;

    public static enum TIMESHEET_ITEM_MODE { ADD_DAY, EDIT_CURRENT }
    private TIMESHEET_ITEM_MODE mCurrentTimesheetItemMode = TIMESHEET_ITEM_MODE.EDIT_CURRENT;

    TimesheetTimesheetBinding binding;

    TimesheetCommentItemsAdapter commentAdapter;
    TimesheetItemAdapter timesheetItemAdapter;

    public ObservableBoolean IsModifyingSelectedItem = new ObservableBoolean(false);
    public ObservableBoolean ShowItemView = new ObservableBoolean(false);
    public ObservableField<String> SelectedTimesheetCommentText = new ObservableField<>("");

    public ObservableBoolean IsSubmitOnly = new ObservableBoolean(false);
    public ObservableBoolean IsSubmitThenApprove = new ObservableBoolean(false);
    public ObservableBoolean IsSubmitNoEdit = new ObservableBoolean(false);
    public ObservableBoolean EditModeIsStartTimeOnly = new ObservableBoolean(false);
    public ObservableBoolean showStartTimeOnly = new ObservableBoolean(false);
    public ObservableBoolean EditModeIsAuthorised = new ObservableBoolean(false);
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
                if (((TimesheetItem) timesheetItemAdapter.getItem(iRowCounter)).canSelect) {
                    if (((TimesheetItem) timesheetItemAdapter.getItem(iRowCounter)).transUniqueID.equals(SelectedTimesheetItem.transUniqueID)) {
                        ((TimesheetItem) timesheetItemAdapter.getItem(iRowCounter)).isSelected = true;
                    } else {
                        ((TimesheetItem) timesheetItemAdapter.getItem(iRowCounter)).isSelected = false;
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
}
