package com.rallanex.rallanex.timesheet;

import android.content.DialogInterface;
import android.os.AsyncTask;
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

public class Timesheet extends StaffBaseTab implements IStatisticPage {

    boolean bHasSelectedItems = false;
    TimesheetItemAdapter timesheetItemAdapter; // Data model

    public ObservableBoolean ExcludeFromPayroll = new ObservableBoolean(false);
    public ObservableBoolean IsModifyingTimes = new ObservableBoolean(false);
    public ObservableBoolean IsModifying = new ObservableBoolean(false);


    // Used when perform an action on a timesheet item
    String strTransUIDs = "";



    // when user clicks SUBMIT
    private void cmd_Submit()
    {
        // Submitting is refused while times or items are being modified, so unsaved edits are not
        // submitted.
        if(IsModifying.get() || IsModifyingTimes.get())
        {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
            alertDialogBuilder.setTitle("Please save first!");
            alertDialogBuilder
                    .setMessage("Please save your timesheet before submitting it")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();
            // show alert
            alertDialog.show();
        }else {
            // Only users whose role is AEU or above get the confirmation; for other users the
            // click does nothing and no message is shown.
            if(UserRoleHelper.isUserRoleGreaterThanOrEqualToAEU())
            {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
                alertDialogBuilder.setTitle("Submit Timesheet");
                alertDialogBuilder
                        .setMessage("I confirm that I am authorised to submit this electronic time sheet. I confirm that the information given in this timesheet is true and correct.\r\n Are you sure that you want to submit this timesheet for approval?")
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Handler handler = new Handler(Looper.getMainLooper());
                                // The 200 ms delay gives the dialog time to close before the
                                // submit starts.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        new AsyncTask<String, String, String>() {
                                            protected String doInBackground(String... params) {
                                                // The background task only hands the work back to
                                                // the UI thread, so TimesheetAction always runs on
                                                // the main thread.
                                                Timesheet.this.runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        TimesheetAction("SUBMIT", "submitting the timesheet");
                                                    }
                                                });
                                                return null;
                                            }
                                        }.execute(new String[0]);
                                    }

                                }, 200);
                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }
    }

   /*
        Place the selected transactions back in the pending state
   */
    private void cmd_Review() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
        alertDialogBuilder.setTitle("Are you sure?");
        alertDialogBuilder
                .setMessage("Are you sure you want to place this timesheet in the pending state so adjustment can be performed?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Each selected row is deselected whether or not it is sent, so the
                        // selection is cleared after this pass.
                        for (TimesheetItem tsi : timesheetItemAdapter.objects) {
                            if (!tsi.isSelected)
                                continue;
                            // Rows of type T, W, R and X are never sent for review and are
                            // deselected. Unlike delete, every R row is excluded here, whatever
                            // its work type.
                            if (tsi.rowType.equals("T") || tsi.rowType.equals("W") || tsi.rowType.equals("R") || tsi.rowType.equals("X")) {
                                tsi.isSelected = false;
                                continue;
                            }
                            // items with status 60 or above cannot be reviewed
                            if (tsi.transactionSummaryStatus >= 60) {
                                tsi.isSelected = false;
                                continue;
                            }
                            // set variable Yes if something to review
                            bHasSelectedItems = true;

                            // mark as pending
                            tsi.transactionSummaryStatus = 1;

                            //review
                            tsi.isSelected = false;
                            // One review request is built and queued for each eligible row, each
                            // with its own progress text and 500 ms delay.
                            String url = ApiBase.API_Timesheets_TimesheetReview() + "strSession=" + Session.SessionID +
                                    "&strEmployeeUniqueID=" + EmployeeUniqueID + "&strManagerUniqueID=" + ManagerUniqueID +
                                    "&dtViewingStart=" + dtViewingStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")) +
                                    "&dtViewingEnd=" + dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")) +
                                    "&strTransUniqueID=" + ((tsi == null) ? new UUID(0, 0) : tsi.transUniqueID) +
                                    "&CLONE=" + 1;

                            // the session id is kept out of the log
                            LogUtils.d("timesheet", "cmd_Review() url = " + url.replace("strSession=" + Session.SessionID, "strSession=***"));
                            // send
                            progressBarLayout.setProgressText("Reviewing the selected items");
                            progressBarLayout.showProgressBar();
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    new TimesheetReviewAsync().execute(url);
                                }
                            }, 500);
                        }
                        // The message only appears when no row passed the checks during this or an
                        // earlier call, because nothing here sets the flag back to false.
                        if (bHasSelectedItems == false) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
                            alertDialogBuilder.setTitle("Nothing to review!");
                            alertDialogBuilder
                                    .setMessage("Please select the timesheet items you want to review")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            // create alert dialog
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            // show alert
                            alertDialog.show();
                        }
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Sends the current ExcludeFromPayroll value for the viewed period, so the same command both
     * excludes and includes the timesheet.
     */
    private void cmd_ExcludeFromPayroll() {
        // self actions
        String url = ApiBase.API_Timesheets_ExcludeTimesheetFromPayroll() +
                "strSession=" + Session.SessionID +
                "&clone=" + 1 +
                "&strEmployeeUniqueID=" + EmployeeUniqueID +
                "&dtViewingStart=" + dtViewingStart.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")) +
                "&dtViewingEnd=" + dtViewingEnd.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")) +
                "&bExcludeFromPayroll=" + ExcludeFromPayroll.get() +
                "&strManagerUniqueID=" + ManagerUniqueID +
                "&strManagerSwitches=" + ManagerSwitches;

        // The progress text follows the flag: true shows excluding, false shows including.
        progressBarLayout.setProgressText(ExcludeFromPayroll.get() ? "Excluding the timesheet" : "Including the timesheet");
        progressBarLayout.showProgressBar();
        // run the service
        Handler handler = new Handler(Looper.getMainLooper());
        // The request starts 500 ms later so the progress bar can appear first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new ExcludeTimesheetFromPayroll().execute(url);
            }
        }, 500);
    }

    private void cmd_Delete() {
        // The flag is cleared before the dialog opens, so the later check only reflects rows
        // accepted in this pass.
        bHasSelectedItems = false;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
        alertDialogBuilder.setTitle("Are you sure?");
        alertDialogBuilder
                .setMessage("Are you sure you want to DELETE the the selected shifts?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        for (TimesheetItem tsi : timesheetItemAdapter.objects) {
                            if(tsi.isSelected == false)
                                continue;

                            // rows of type T, W and X cannot be deleted
                            if (tsi.rowType.equals("T") || tsi.rowType.equals("W") || tsi.rowType.equals("X")) {
                                tsi.isSelected = false;
                                continue;
                            }
                            // forbid deleting resources
                            if(tsi.rowType.equals("R") && tsi.workTypeAbbreviation.isEmpty()) {
                                tsi.isSelected = false;
                                continue;
                            }
                            // items with status 45 or above cannot be deleted
                            if (tsi.transactionSummaryStatus >= 45) {
                                tsi.isSelected = false;
                                continue;
                            }
                            // set variable Yes if something to delete
                            bHasSelectedItems = true;
                            // Accepted ids are joined with a trailing tab after each one, for
                            // example "a\tb\t" for two rows.
                            strTransUIDs += tsi.transUniqueID + "\t";
                            tsi.isSelected = false;
                        }
                        if (bHasSelectedItems == false) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Timesheet.this);
                            alertDialogBuilder.setTitle("Nothing to delete!");
                            alertDialogBuilder
                                    .setMessage("Please select the timesheet items you want to delete")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            // create alert dialog
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            // show alert
                            alertDialog.show();
                        }
                        else {
                            // One request deletes all accepted rows at once, with clockings not
                            // preserved.
                            DeleteTransactions(strTransUIDs, false);
                        }
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    /**
     * Deletes the transactions in the tab-separated id list in one request. The clone parameter
     * carries the same list as strTransUIDs.
     */
    public void DeleteTransactions(String strTransactions, boolean bPreserveClockings)
    {
        // self actions
        String url = ApiBase.API_Timesheets_TimesheetItemDelete() +
                "strSession=" + Session.SessionID +
                "&clone=" + strTransactions +
                "&strTransUIDs=" + strTransactions +
                "&bPreserveClockings=" + bPreserveClockings;

        progressBarLayout.setProgressText("Removing the timesheet item...");
        progressBarLayout.showProgressBar();
        // run the service
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new TimesheetItemDeleteAsync().execute(url);
            }
        }, 500);
    }

    /**
     * Reports whether the last-modified times of the rows follow the same direction as their start
     * times.
     */
    protected boolean IsTimesheetInOrder() {
        // empty
        if(timesheetItemAdapter.objects.size() == 0)
            return true;

        // This reference date is earlier than any expected modification time, so the first counted
        // row always passes in ascending order.
        DateTime referenceLastModifiedDateTime = new DateTime(1901,1,1,0,0);
        // The direction is taken from the first and last rows only: if the first start is before
        // or equal to the last start, the list is treated as ascending, otherwise as descending.
        boolean bFromSmallToLarge = (timesheetItemAdapter.objects.get(0).startDateTime.isBefore(timesheetItemAdapter.objects.get(timesheetItemAdapter.objects.size() - 1).startDateTime) ||
                timesheetItemAdapter.objects.get(0).startDateTime.isEqual(timesheetItemAdapter.objects.get(timesheetItemAdapter.objects.size() - 1).startDateTime))
                ? true :false;
        for (TimesheetItem tsi : timesheetItemAdapter.objects) {
            // Rows of type T and W are skipped, so they neither fail the check nor move the
            // reference time.
            if(tsi.rowType.equals("T") || tsi.rowType.equals("W"))
                continue;
            // compare transaction last modified date time
            if(bFromSmallToLarge) {
                // In ascending order, each counted row's last-modified time must not be earlier
                // than that of the previous counted row; the first counted row is compared against
                // the 1 January 1901 reference.
                if (referenceLastModifiedDateTime.isAfter(tsi.transLastModifiedDate))
                    return false;
            }
            else {
                // In descending order, each counted row's last-modified time must not be later
                // than that of the previous counted row.
                if (referenceLastModifiedDateTime.isBefore(tsi.transLastModifiedDate))
                    return false;
            }
            // The reference moves to every counted row, so each row is compared only with the
            // nearest earlier counted row.
            referenceLastModifiedDateTime = tsi.transLastModifiedDate;
        }
        return true;
    }



}
