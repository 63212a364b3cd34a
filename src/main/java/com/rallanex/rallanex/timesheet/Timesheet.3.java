package com.rallanex.rallanex.timesheet;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import cn.qqtheme.framework.util.ScreenUtils;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.StaffHeader;
import com.rallanex.rallanex.classes.IntervalsTimePicker;
import com.rallanex.rallanex.classes.LabelAndValue;
import com.rallanex.rallanex.databinding.TimesheetTimesheetBinding;
import com.rallanex.rallanex.model.timesheet.ManagerLabel;
import com.rallanex.rallanex.model.timesheet.TimesheetItem;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.statistic.PerformanceStatistic;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Timesheet screen. Each break start/end field has its own time-picker handler, and reloads
 * triggered by sort or manager changes are gated on the refresh state machine.
 */
public class Timesheet extends StaffBaseTab implements IStatisticPage {
    /**
     * Stages of a timesheet refresh, in the order they are declared. Only COMPLETED is treated as
     * idle by the setters below.
     */
    public enum REFRESH_ORDER {
        INITLAISE,
        LOAD_TIMESHEET_DATA,
        WAIT_TIMESHEET_COLUMN_HEADERS,
        LOAD_TIMESHEET_ITEMS,
        WAITDATALOADED,
        SHOWCONTROLS,
        PRECOMPLETED,
        COMPLETED,
    }

    /**
     * Starts at COMPLETED, so filter changes made before any refresh runs can trigger a load
     * straight away.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

    TimesheetTimesheetBinding binding;

    public LabelAndValue SelectedSortBy;
    public ManagerLabel SelectedManagerFilter;
    public ObservableArrayList<TimesheetItem> TimesheetItemAdapterItemsSource;

    public Button btnTimesheetSave;
    public Button btnTimesheetCancel;
    public Button btnTimesheetApprove;
    public Button btnTimesheetSubmit;
    public Button btnTimesheetReview;
    public Button btnTimesheetDelete;

    /**
     * Bound flags. IsModifyingSelectedItem is set by every picker handler once a break time really
     * changes.
     */
    public ObservableBoolean IsModifyingTimes = new ObservableBoolean(false);
    public ObservableBoolean IsModifyingSelectedItem = new ObservableBoolean(false);
    public ObservableBoolean ShowItemView = new ObservableBoolean(false);

    public CheckBox cbTimesheetHeader;

    public TimesheetItem SelectedTimesheetItem;
    public ListView listViewTimesheetItem;

    /**
     * Opens a time picker for break start 3, seeded from the stored "HH:mm" value. A picked value
     * is written back only if it differs from the stored one.
     */
    public void onChangeSelectedTimesheetItemBrkStartThree(View view) {
        IntervalsTimePicker mIntervalsTimePicker = new IntervalsTimePicker(this, 0);
        mIntervalsTimePicker.setTopLineVisible(false);

        DateTime timeSel = DateTime.now();
        try {
            // Parsing a null, empty or non-"HH:mm" value throws and is caught below, so the picker
            // then opens on the current time instead.
            DateTimeFormatter fmt = DateTimeFormat.forPattern("HH:mm");
            timeSel = fmt.parseDateTime(this.SelectedTimesheetItem.breakStart3);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mIntervalsTimePicker.setSelectedItem(timeSel.getHourOfDay(), timeSel.getMinuteOfHour());
        mIntervalsTimePicker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            public void onTimePicked(String hour, String minute) {
                boolean bValueChanged = true;
                // Only an exact "0" is padded. "0" and "0" become "00:00", matching the two-digit
                // "HH:mm" form the stored value is compared against.
                if (hour.equals("0"))
                    hour = hour + "0";
                if (minute.equals("0"))
                    minute = minute + "0";

                // A null or empty stored value always counts as changed, so the first pick is
                // always written.
                if (Timesheet.this.SelectedTimesheetItem.breakStart3 != null &&
                        Timesheet.this.SelectedTimesheetItem.breakStart3.length() > 0) {
                    if ((hour + ":" + minute).equals(Timesheet.this.SelectedTimesheetItem.breakStart3))
                        bValueChanged = false;
                }

                if (!bValueChanged)
                    return;

                if (bValueChanged) {
                    Timesheet.this.SelectedTimesheetItem.breakStart3 = hour + ":" + minute;
                    // Rebinding the same object pushes the new text to the view. Without it the
                    // layout would keep showing the old time.
                    Timesheet.this.binding.setSelecttimesheetitem(Timesheet.this.SelectedTimesheetItem);
                    Timesheet.this.IsModifyingSelectedItem.set(true);
                }
            }
        });

        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // In landscape the dialog is sized from the shorter side. For example, 1920x1080 gives a
        // 1080 by 540 picker. Portrait keeps the picker's default size.
        if (screenWidth > screenHeight)
            mIntervalsTimePicker.setSize(screenHeight, screenHeight / 2);
        mIntervalsTimePicker.show();
    }

    /**
     * Same flow as break start 3, for break start 4.
     */
    public void onChangeSelectedTimesheetItemBrkStartFour(View view) {
        IntervalsTimePicker mIntervalsTimePicker = new IntervalsTimePicker(this, 0);
        mIntervalsTimePicker.setTopLineVisible(false);

        DateTime timeSel = DateTime.now();
        try {
            timeSel = DateTimeFormat.forPattern("HH:mm").parseDateTime(this.SelectedTimesheetItem.breakStart4);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mIntervalsTimePicker.setSelectedItem(timeSel.getHourOfDay(), timeSel.getMinuteOfHour());
        mIntervalsTimePicker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            public void onTimePicked(String hour, String minute) {
                boolean bValueChanged = true;
                if (hour.equals("0"))
                    hour = hour + "0";
                if (minute.equals("0"))
                    minute = minute + "0";

                if (Timesheet.this.SelectedTimesheetItem.breakStart4 != null &&
                        Timesheet.this.SelectedTimesheetItem.breakStart4.length() > 0) {
                    if ((hour + ":" + minute).equals(Timesheet.this.SelectedTimesheetItem.breakStart4))
                        bValueChanged = false;
                }

                if (!bValueChanged)
                    return;

                if (bValueChanged) {
                    Timesheet.this.SelectedTimesheetItem.breakStart4 = hour + ":" + minute;
                    Timesheet.this.binding.setSelecttimesheetitem(Timesheet.this.SelectedTimesheetItem);
                    Timesheet.this.IsModifyingSelectedItem.set(true);
                }
            }
        });

        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (screenWidth > screenHeight)
            mIntervalsTimePicker.setSize(screenHeight, screenHeight / 2);
        mIntervalsTimePicker.show();
    }

    /**
     * Same flow as break start 3, for break start 5.
     */
    public void onChangeSelectedTimesheetItemBrkStartFive(View view) {
        IntervalsTimePicker mIntervalsTimePicker = new IntervalsTimePicker(this, 0);
        mIntervalsTimePicker.setTopLineVisible(false);

        DateTime timeSel = DateTime.now();
        try {
            timeSel = DateTimeFormat.forPattern("HH:mm").parseDateTime(this.SelectedTimesheetItem.breakStart5);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mIntervalsTimePicker.setSelectedItem(timeSel.getHourOfDay(), timeSel.getMinuteOfHour());
        mIntervalsTimePicker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            public void onTimePicked(String hour, String minute) {
                boolean bValueChanged = true;
                if (hour.equals("0"))
                    hour = hour + "0";
                if (minute.equals("0"))
                    minute = minute + "0";

                if (Timesheet.this.SelectedTimesheetItem.breakStart5 != null &&
                        Timesheet.this.SelectedTimesheetItem.breakStart5.length() > 0) {
                    if ((hour + ":" + minute).equals(Timesheet.this.SelectedTimesheetItem.breakStart5))
                        bValueChanged = false;
                }

                if (!bValueChanged)
                    return;

                if (bValueChanged) {
                    Timesheet.this.SelectedTimesheetItem.breakStart5 = hour + ":" + minute;
                    Timesheet.this.binding.setSelecttimesheetitem(Timesheet.this.SelectedTimesheetItem);
                    Timesheet.this.IsModifyingSelectedItem.set(true);
                }
            }
        });

        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (screenWidth > screenHeight)
            mIntervalsTimePicker.setSize(screenHeight, screenHeight / 2);
        mIntervalsTimePicker.show();
    }

    /**
     * Same flow as break start 3, for break end 1. This handler also re-checks at pick time that
     * an item is still selected, and returns without writing if it is not.
     */
    public void onChangeSelectedTimesheetItemBrkEndOne(View view) {
        IntervalsTimePicker mIntervalsTimePicker = new IntervalsTimePicker(this, 0);
        mIntervalsTimePicker.setTopLineVisible(false);

        DateTime timeSel = DateTime.now();
        try {
            timeSel = DateTimeFormat.forPattern("HH:mm").parseDateTime(this.SelectedTimesheetItem.breakEnd1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mIntervalsTimePicker.setSelectedItem(timeSel.getHourOfDay(), timeSel.getMinuteOfHour());
        mIntervalsTimePicker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            public void onTimePicked(String hour, String minute) {
                boolean bValueChanged = true;
                if (hour.equals("0"))
                    hour = hour + "0";
                if (minute.equals("0"))
                    minute = minute + "0";

                // The selection can be cleared while the dialog is open. In that case the picked
                // time is dropped.
                if (Timesheet.this.SelectedTimesheetItem == null)
                    return;

                if (Timesheet.this.SelectedTimesheetItem.breakEnd1 != null &&
                        Timesheet.this.SelectedTimesheetItem.breakEnd1.length() > 0) {
                    if ((hour + ":" + minute).equals(Timesheet.this.SelectedTimesheetItem.breakEnd1))
                        bValueChanged = false;
                }

                if (!bValueChanged)
                    return;

                if (bValueChanged) {
                    Timesheet.this.SelectedTimesheetItem.breakEnd1 = hour + ":" + minute;
                    Timesheet.this.binding.setSelecttimesheetitem(Timesheet.this.SelectedTimesheetItem);
                    Timesheet.this.IsModifyingSelectedItem.set(true);
                }
            }
        });

        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (screenWidth > screenHeight)
            mIntervalsTimePicker.setSize(screenHeight, screenHeight / 2);
        mIntervalsTimePicker.show();
    }

    /**
     * Same flow as break start 3, for break end 2.
     */
    public void onChangeSelectedTimesheetItemBrkEndTwo(View view) {
        IntervalsTimePicker mIntervalsTimePicker = new IntervalsTimePicker(this, 0);
        mIntervalsTimePicker.setTopLineVisible(false);

        DateTime timeSel = DateTime.now();
        try {
            timeSel = DateTimeFormat.forPattern("HH:mm").parseDateTime(this.SelectedTimesheetItem.breakEnd2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mIntervalsTimePicker.setSelectedItem(timeSel.getHourOfDay(), timeSel.getMinuteOfHour());
        mIntervalsTimePicker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            public void onTimePicked(String hour, String minute) {
                boolean bValueChanged = true;
                if (hour.equals("0"))
                    hour = hour + "0";
                if (minute.equals("0"))
                    minute = minute + "0";

                if (Timesheet.this.SelectedTimesheetItem.breakEnd2 != null &&
                        Timesheet.this.SelectedTimesheetItem.breakEnd2.length() > 0) {
                    if ((hour + ":" + minute).equals(Timesheet.this.SelectedTimesheetItem.breakEnd2))
                        bValueChanged = false;
                }

                if (!bValueChanged)
                    return;

                if (bValueChanged) {
                    Timesheet.this.SelectedTimesheetItem.breakEnd2 = hour + ":" + minute;
                    Timesheet.this.binding.setSelecttimesheetitem(Timesheet.this.SelectedTimesheetItem);
                    Timesheet.this.IsModifyingSelectedItem.set(true);
                }
            }
        });

        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (screenWidth > screenHeight)
            mIntervalsTimePicker.setSize(screenHeight, screenHeight / 2);
        mIntervalsTimePicker.show();
    }

    /**
     * Same flow as break start 3, for break end 3.
     */
    public void onChangeSelectedTimesheetItemBrkEndThree(View view) {
        IntervalsTimePicker mIntervalsTimePicker = new IntervalsTimePicker(this, 0);
        mIntervalsTimePicker.setTopLineVisible(false);

        DateTime timeSel = DateTime.now();
        try {
            timeSel = DateTimeFormat.forPattern("HH:mm").parseDateTime(this.SelectedTimesheetItem.breakEnd3);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mIntervalsTimePicker.setSelectedItem(timeSel.getHourOfDay(), timeSel.getMinuteOfHour());
        mIntervalsTimePicker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            public void onTimePicked(String hour, String minute) {
                boolean bValueChanged = true;
                if (hour.equals("0"))
                    hour = hour + "0";
                if (minute.equals("0"))
                    minute = minute + "0";

                if (Timesheet.this.SelectedTimesheetItem.breakEnd3 != null &&
                        Timesheet.this.SelectedTimesheetItem.breakEnd3.length() > 0) {
                    if ((hour + ":" + minute).equals(Timesheet.this.SelectedTimesheetItem.breakEnd3))
                        bValueChanged = false;
                }

                if (!bValueChanged)
                    return;

                if (bValueChanged) {
                    Timesheet.this.SelectedTimesheetItem.breakEnd3 = hour + ":" + minute;
                    Timesheet.this.binding.setSelecttimesheetitem(Timesheet.this.SelectedTimesheetItem);
                    Timesheet.this.IsModifyingSelectedItem.set(true);
                }
            }
        });

        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (screenWidth > screenHeight)
            mIntervalsTimePicker.setSize(screenHeight, screenHeight / 2);
        mIntervalsTimePicker.show();
    }

    /**
     * Same flow as break start 3, for break end 4.
     */
    public void onChangeSelectedTimesheetItemBrkEndFour(View view) {
        IntervalsTimePicker mIntervalsTimePicker = new IntervalsTimePicker(this, 0);
        mIntervalsTimePicker.setTopLineVisible(false);

        DateTime timeSel = DateTime.now();
        try {
            timeSel = DateTimeFormat.forPattern("HH:mm").parseDateTime(this.SelectedTimesheetItem.breakEnd4);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mIntervalsTimePicker.setSelectedItem(timeSel.getHourOfDay(), timeSel.getMinuteOfHour());
        mIntervalsTimePicker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            public void onTimePicked(String hour, String minute) {
                boolean bValueChanged = true;
                if (hour.equals("0"))
                    hour = hour + "0";
                if (minute.equals("0"))
                    minute = minute + "0";

                if (Timesheet.this.SelectedTimesheetItem.breakEnd4 != null &&
                        Timesheet.this.SelectedTimesheetItem.breakEnd4.length() > 0) {
                    if ((hour + ":" + minute).equals(Timesheet.this.SelectedTimesheetItem.breakEnd4))
                        bValueChanged = false;
                }

                if (!bValueChanged)
                    return;

                if (bValueChanged) {
                    Timesheet.this.SelectedTimesheetItem.breakEnd4 = hour + ":" + minute;
                    Timesheet.this.binding.setSelecttimesheetitem(Timesheet.this.SelectedTimesheetItem);
                    Timesheet.this.IsModifyingSelectedItem.set(true);
                }
            }
        });

        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (screenWidth > screenHeight)
            mIntervalsTimePicker.setSize(screenHeight, screenHeight / 2);
        mIntervalsTimePicker.show();
    }

    /**
     * Same flow as break start 3, for break end 5.
     */
    public void onChangeSelectedTimesheetItemBrkEndFive(View view) {
        IntervalsTimePicker mIntervalsTimePicker = new IntervalsTimePicker(this, 0);
        mIntervalsTimePicker.setTopLineVisible(false);

        DateTime timeSel = DateTime.now();
        try {
            timeSel = DateTimeFormat.forPattern("HH:mm").parseDateTime(this.SelectedTimesheetItem.breakEnd5);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        mIntervalsTimePicker.setSelectedItem(timeSel.getHourOfDay(), timeSel.getMinuteOfHour());
        mIntervalsTimePicker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
            public void onTimePicked(String hour, String minute) {
                boolean bValueChanged = true;
                if (hour.equals("0"))
                    hour = hour + "0";
                if (minute.equals("0"))
                    minute = minute + "0";

                if (Timesheet.this.SelectedTimesheetItem.breakEnd5 != null &&
                        Timesheet.this.SelectedTimesheetItem.breakEnd5.length() > 0) {
                    if ((hour + ":" + minute).equals(Timesheet.this.SelectedTimesheetItem.breakEnd5))
                        bValueChanged = false;
                }

                if (!bValueChanged)
                    return;

                if (bValueChanged) {
                    Timesheet.this.SelectedTimesheetItem.breakEnd5 = hour + ":" + minute;
                    Timesheet.this.binding.setSelecttimesheetitem(Timesheet.this.SelectedTimesheetItem);
                    Timesheet.this.IsModifyingSelectedItem.set(true);
                }
            }
        });

        DisplayMetrics dm = ScreenUtils.displayMetrics(this);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (screenWidth > screenHeight)
            mIntervalsTimePicker.setSize(screenHeight, screenHeight / 2);
        mIntervalsTimePicker.show();
    }

    /**
     * A null argument is ignored. The field is replaced only when it already holds a value that
     * differs from the new one, so the first value has to be assigned to the field directly.
     */
    public void setSelectedSortBy(LabelAndValue selectedSorting) {
        if(selectedSorting!=null) {
            if (this.SelectedSortBy != null && !(this.SelectedSortBy.equals(selectedSorting))) {
                this.SelectedSortBy = selectedSorting;

                if (this.SelectedSortBy != null) {
                    // Reloads only while no refresh is in progress. A change made mid-refresh is
                    // kept in the field but does not start a second load.
                    if (this._nRefreshOrder.equals(Timesheet.REFRESH_ORDER.COMPLETED)) {
                        this.loadTimesheetData();
                    }
                }
            }
        }
    }

    /**
     * Same rules as setSelectedSortBy, applied to the manager filter: nulls are ignored, there is
     * no first assignment through here, and a reload happens only when COMPLETED.
     */
    public void setSelectedManagerFilter(ManagerLabel selectedManagerFilter) {
        if(selectedManagerFilter!=null) {
            if (this.SelectedManagerFilter != null && !(this.SelectedManagerFilter.equals(selectedManagerFilter))) {
                this.SelectedManagerFilter = selectedManagerFilter;

                if (this.SelectedManagerFilter != null) {
                    if (this._nRefreshOrder.equals(Timesheet.REFRESH_ORDER.COMPLETED)) {
                        this.loadTimesheetData();
                    }
                }
            }
        }
    }

    /**
     * Switches between edit mode, where only Save and Cancel are shown, and normal mode. The
     * button fields must already be assigned before this is called.
     */
    public void setIsModifyingTimes(boolean IsModifying){
        this.IsModifyingTimes.set(IsModifying);

        if(IsModifying){
            this.btnTimesheetSave.setVisibility(View.VISIBLE);
            this.btnTimesheetCancel.setVisibility(View.VISIBLE);

            // The workflow actions are hidden while editing, so they cannot run against unsaved
            // times.
            this.btnTimesheetApprove.setVisibility(View.GONE);
            this.btnTimesheetSubmit.setVisibility(View.GONE);
            this.btnTimesheetReview.setVisibility(View.GONE);
            this.btnTimesheetDelete.setVisibility(View.GONE);

            // The header checkbox is locked only when the list has items and the list view exists.
            // An empty list leaves it untouched.
            if(this.TimesheetItemAdapterItemsSource!=null && this.TimesheetItemAdapterItemsSource.size()>0){
                if(this.listViewTimesheetItem!=null) {
                    for (TimesheetItem item : this.TimesheetItemAdapterItemsSource) {
                    }

                    if(this.cbTimesheetHeader!=null)
                        this.cbTimesheetHeader.setEnabled(false);

                }
            }
        }
        else{
            // Leaving edit mode hides Save and Cancel but does not re-show the workflow buttons.
            // Their visibility is left as it was.
            this.btnTimesheetSave.setVisibility(View.GONE);
            this.btnTimesheetCancel.setVisibility(View.GONE);

            if(this.TimesheetItemAdapterItemsSource!=null && this.TimesheetItemAdapterItemsSource.size()>0){
                if(this.listViewTimesheetItem!=null){
                    if(this.cbTimesheetHeader!=null)
                        this.cbTimesheetHeader.setEnabled(true);
                }
            }
        }

    }

    /**
     * Opening the item view while no refresh is running also cancels timesheet edit mode. During a
     * refresh, or when hiding the view, only the flag changes.
     */
    public void setShowItemView(boolean ShowItemView){
        if((this._nRefreshOrder.equals(Timesheet.REFRESH_ORDER.COMPLETED))&& ShowItemView) {
            // The flag is set before the cancel call, so cancel logic sees the item view as
            // already open.
            this.ShowItemView.set(ShowItemView);
            this.cmd_EditModeCancel();
        }
        else {
            this.ShowItemView.set(ShowItemView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        try {
            super.onCreate(savedInstanceState);

            // Performance timing starts before the layout is inflated, so inflation and binding
            // are included in the measurement.
            PerformanceStatistic.getInstance().registerPage(this.getPageName()).onStart();

            // The content view must be set before any findViewById below, or those lookups return
            // null.
            binding = DataBindingUtil.setContentView(this, R.layout.timesheet_timesheet);
            binding.setTimesheet(this);

            EventStatistic.getInstance(this).logPageViewEvent(this.getPageName());

            loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
            progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
            // The progress overlay is attached to the window's decor view so that it covers the
            // whole screen.
            progressBarLayout.initialize((ViewGroup)this.getWindow().getDecorView());

            StaffHeader staffHeader = (StaffHeader) findViewById(R.id.timeSheetStaffHeader);
            staffHeader.initialize();

            setTvNavigationDepartmentName();

            // Controls are bound before Initialize, so initial state can be applied to views that
            // are already found.
            BindingControls();
            Initialize();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    // Recreates the activity when it is restarted
    @Override
    public void onRestart(){
        // The activity is finished and relaunched with its original intent, so a restart always
        // rebuilds the screen from onCreate.
        super.onRestart();
        this.finish();
        startActivity(getIntent());
    }
}
