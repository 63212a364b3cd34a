package com.rallanex.rallanex.timesheet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;

import cn.qqtheme.framework.util.ScreenUtils;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.classes.Converters;
import com.rallanex.rallanex.classes.IntervalsTimePicker;
import com.rallanex.rallanex.databinding.TimesheetTimesheetBinding;
import com.rallanex.rallanex.model.timesheet.TimesheetItem;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.LogUtils;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

// Timesheet tab. TimesheetItemAdapter builds and binds each timesheet row view: its click handling,
// time and break pickers, and column visibility.
public class Timesheet extends StaffBaseTab implements IStatisticPage {
    public TimesheetItem SelectedTimesheetItem;
    public int _nTimesheetMinStatus;
    public ObservableBoolean IsModifyingTimes = new ObservableBoolean(false);
    public ObservableBoolean IsModifying = new ObservableBoolean(false);
    TimesheetTimesheetBinding binding;
    public int BreakCount = 0;
    public ObservableBoolean ColumnIsVisible1 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible2 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible3 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible4 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible5 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible6 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible7 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible8 = new ObservableBoolean(false);
    public ObservableBoolean ColumnIsVisible9 = new ObservableBoolean(false);
    public ObservableBoolean ColumnOTHandlingIsVisible = new ObservableBoolean(false);
    public ObservableBoolean ColumnAuthorisationIsVisible = new ObservableBoolean(false);
    public ObservableBoolean ColumnShiftLoadingsIsVisible = new ObservableBoolean(false);
    public ObservableBoolean ColumnAllowancesIsVisible = new ObservableBoolean(false);
    public ObservableBoolean ColumnRoleIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnPayRateIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnRosterArrowIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnRosterMoneyIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnVarianceMismatchIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnVarianceCommentIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnLocationIsVisible = new ObservableBoolean(true);
    public ObservableBoolean ColumnReferenceIsVisible = new ObservableBoolean(true);

    /**
     * Adapter for timesheet rows. The public view fields point at whichever row was bound most
     * recently, so click listeners reach their own row through the ViewHolder stored in each
     * view's tag instead of through these fields.
     */
    public class TimesheetItemAdapter extends ArrayAdapter<TimesheetItem> {
        private ArrayList<TimesheetItem> objects;
        public TextView tvTimesheetItemDate;
        public TextView tvTimesheetItemStatus;
        public TextView tvTimesheetItemStartTime;
        public TextView tvTimesheetItemEndTime;
        public TextView tvTimesheetItemBreakOne;
        public TextView tvTimesheetItemBreakOneEnd;
        public TextView tvTimesheetItemBreakTwo;
        public TextView tvTimesheetItemBreakTwoEnd;
        public TextView tvTimesheetItemBreakThree;
        public TextView tvTimesheetItemBreakThreeEnd;
        public TextView tvTimesheetItemBreakFour;
        public TextView tvTimesheetItemBreakFourEnd;
        public TextView tvTimesheetItemBreakFive;
        public TextView tvTimesheetItemBreakFiveEnd;
        public ImageButton ibtnTimesheetItemClock;
        public TextView tvTimesheetItemHeaderOne;
        public TextView tvTimesheetItemHeaderTwo;
        public TextView tvTimesheetItemHeaderThree;
        public TextView tvTimesheetItemHeaderFour;
        public TextView tvTimesheetItemHeaderFive;
        public TextView tvTimesheetItemHeaderSix;
        public TextView tvTimesheetItemHeaderSeven;
        public TextView tvTimesheetItemHeaderEight;
        public TextView tvTimesheetItemHeaderNine;
        public TextView tvTimesheetItemTotal;
        public TextView tvTimesheetItemAllowances;
        public TextView tvTimesheetItemLoadings;
        public TextView tvTimesheetItemPayrate;
        public TextView tvTimesheetItemRole;
        public TextView tvTimesheetItemOT;
        public TextView tvTimesheetItemAuthorisation;
        public TextView tvTimesheetItemType;
        public TextView tvTimesheetItemRPNO;
        public TextView tvTimesheetItemRoster;
        public TextView tvTimesheetItemVariance;
        public TextView tvTimesheetItemLocation;
        public ImageView imTimesheetItemAuthorisationFlag;
        public ImageView imTimesheetItemRosterMoney;
        public ImageView imTimesheetItemRosterStar;
        public ImageView imTimesheetItemRosterArrow;
        public ImageView imTimesheetItemVarianceMismatch;
        public ImageView imTimesheetItemVarianceComment;
        public CheckBox cbTimesheetItem;
        public LinearLayout lLayoutTimesheetItemDateStatus;

        /*
         * we are overriding the getView method here - this is what defines how each
         * list item will look.
         */

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // assign the view we are converting to a local variable
            View v = convertView;
            ViewHolder holder;
            // first check to see if the view is null. if so, we have to inflate it.
            // to inflate it basically means to render, or show, the view.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.timesheet_timesheet_item, null);

                // The holder is created only when a view is inflated; a recycled view gets its
                // holder back from its tag.
                holder = new ViewHolder();
                holder.mItemSeleted = v.findViewById(R.id.cbTimesheetItem);
                holder.mEndTime = v.findViewById(R.id.tvTimesheetItemEndTime);
                holder.mStartTime = v.findViewById(R.id.tvTimesheetItemStartTime);
                holder.mBrkStart1 = v.findViewById(R.id.tvTimesheetItemBreakOne);
                holder.mBrkStart2 = v.findViewById(R.id.tvTimesheetItemBreakTwo);
                holder.mBrkStart3 = v.findViewById(R.id.tvTimesheetItemBreakThree);
                holder.mBrkStart4 = v.findViewById(R.id.tvTimesheetItemBreakFour);
                holder.mBrkStart5 = v.findViewById(R.id.tvTimesheetItemBreakFive);
                holder.mBrkEnd1 = v.findViewById(R.id.tvTimesheetItemBreakOneEnd);
                holder.mBrkEnd2 = v.findViewById(R.id.tvTimesheetItemBreakTwoEnd);
                holder.mBrkEnd3 = v.findViewById(R.id.tvTimesheetItemBreakThreeEnd);
                holder.mBrkEnd4 = v.findViewById(R.id.tvTimesheetItemBreakFourEnd);
                holder.mBrkEnd5 = v.findViewById(R.id.tvTimesheetItemBreakFiveEnd);

                objects.get(position);
                v.setTag(holder);

            } else {
                holder = (ViewHolder) v.getTag();
            }
            /*
             * the parameter "position" is the specific array element that we are working on
             * in the array for this particular row in our list. So the first time this is called,
             * position will be zero. The second time, position will be 1 and so on.
             */
            final TimesheetItem timesheetItem = objects.get(position);
            // The row views are looked up again on every bind so the adapter fields point at this
            // row.
            if (timesheetItem != null) {
                /*
                 * we are assigning our TextView to a variable so we can access it
                 */
                lLayoutTimesheetItemDateStatus = v.findViewById(R.id.lLayoutTimesheetItemDateStatus);
                cbTimesheetItem = v.findViewById(R.id.cbTimesheetItem);
                tvTimesheetItemDate = v.findViewById(R.id.tvTimesheetItemDate);
                tvTimesheetItemStatus = v.findViewById(R.id.tvTimesheetItemStatus);
                tvTimesheetItemStartTime = v.findViewById(R.id.tvTimesheetItemStartTime);
                tvTimesheetItemBreakOne = v.findViewById(R.id.tvTimesheetItemBreakOne);
                tvTimesheetItemBreakTwo = v.findViewById(R.id.tvTimesheetItemBreakTwo);
                tvTimesheetItemBreakThree = v.findViewById(R.id.tvTimesheetItemBreakThree);
                tvTimesheetItemBreakFour = v.findViewById(R.id.tvTimesheetItemBreakFour);
                tvTimesheetItemBreakFive = v.findViewById(R.id.tvTimesheetItemBreakFive);
                tvTimesheetItemBreakOneEnd = v.findViewById(R.id.tvTimesheetItemBreakOneEnd);
                tvTimesheetItemBreakTwoEnd = v.findViewById(R.id.tvTimesheetItemBreakTwoEnd);
                tvTimesheetItemBreakThreeEnd = v.findViewById(R.id.tvTimesheetItemBreakThreeEnd);
                tvTimesheetItemBreakFourEnd = v.findViewById(R.id.tvTimesheetItemBreakFourEnd);
                tvTimesheetItemBreakFiveEnd = v.findViewById(R.id.tvTimesheetItemBreakFiveEnd);
                tvTimesheetItemEndTime = v.findViewById(R.id.tvTimesheetItemEndTime);
                tvTimesheetItemType = v.findViewById(R.id.tvTimesheetItemType);
                tvTimesheetItemTotal = v.findViewById(R.id.tvTimesheetItemTotal);
                tvTimesheetItemHeaderOne = v.findViewById(R.id.tvTimesheetItemHeaderOne);
                tvTimesheetItemHeaderTwo = v.findViewById(R.id.tvTimesheetItemHeaderTwo);
                tvTimesheetItemHeaderThree = v.findViewById(R.id.tvTimesheetItemHeaderThree);
                tvTimesheetItemHeaderFour = v.findViewById(R.id.tvTimesheetItemHeaderFour);
                tvTimesheetItemHeaderFive = v.findViewById(R.id.tvTimesheetItemHeaderFive);
                tvTimesheetItemHeaderSix = v.findViewById(R.id.tvTimesheetItemHeaderSix);
                tvTimesheetItemHeaderSeven = v.findViewById(R.id.tvTimesheetItemHeaderSeven);
                tvTimesheetItemHeaderEight = v.findViewById(R.id.tvTimesheetItemHeaderEight);
                tvTimesheetItemHeaderNine = v.findViewById(R.id.tvTimesheetItemHeaderNine);
                tvTimesheetItemAllowances = v.findViewById(R.id.tvTimesheetItemAllowances);
                tvTimesheetItemLoadings = v.findViewById(R.id.tvTimesheetItemLoadings);
                tvTimesheetItemPayrate = v.findViewById(R.id.tvTimesheetItemPayrate);
                tvTimesheetItemRole = v.findViewById(R.id.tvTimesheetItemRole);
                tvTimesheetItemOT = v.findViewById(R.id.tvTimesheetItemOT);
                tvTimesheetItemAuthorisation = v.findViewById(R.id.tvTimesheetItemAuthorisation);
                tvTimesheetItemRPNO = v.findViewById(R.id.tvTimesheetItemRPNO);
                tvTimesheetItemRoster = v.findViewById(R.id.tvTimesheetItemRoster);
                tvTimesheetItemVariance = v.findViewById(R.id.tvTimesheetItemVariance);
                tvTimesheetItemLocation = v.findViewById(R.id.tvTimesheetItemLocation);
                ibtnTimesheetItemClock = v.findViewById(R.id.ibtnTimesheetItemClock);
                imTimesheetItemAuthorisationFlag = v.findViewById(R.id.imTimesheetItemAuthorisationFlag);
                imTimesheetItemRosterMoney = v.findViewById(R.id.imTimesheetItemRosterMoney);
                imTimesheetItemRosterStar = v.findViewById(R.id.imTimesheetItemRosterStar);
                imTimesheetItemRosterArrow = v.findViewById(R.id.imTimesheetItemRosterArrow);
                imTimesheetItemVarianceMismatch = v.findViewById(R.id.imTimesheetItemVarianceMismatch);
                imTimesheetItemVarianceComment = v.findViewById(R.id.imTimesheetItemVarianceComment);

                // Defaults are reset before binding because a recycled view still holds the
                // previous row's visibility.
                setItemDefaultVisibility();

                /*
                 * a ListAdapter does not handle any click events on individual rows or
                 * buttons so we have to do this ourselves. We are now setting the click events
                 * for this row.
                 */
                final TimesheetItem finalTimesheetItem = timesheetItem;
                v.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        LogUtils.d("timesheet", "TimesheetItemAdapter onClick()");
                        // Another row cannot be selected while time or item edits are unsaved. The
                        // dialog only informs, and its OK does nothing further.
                        if (IsModifying.get() || IsModifyingTimes.get()) {
                            progressBarLayout.hideProgressBar();
                            AlertDialog.Builder builder = new AlertDialog.Builder(Timesheet.this);
                            builder.setTitle("Please save first!");
                            builder.setMessage("You have changes that are not saved yet, please check and save them first.")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            builder.create().show();
                            return;
                        }
                        if (finalTimesheetItem != null) {
                            SelectedTimesheetItem = finalTimesheetItem;
                            binding.setSelecttimesheetitem(SelectedTimesheetItem);
                            LogUtils.d("timesheet", "TimesheetItemAdapter onClick() timesheet" + finalTimesheetItem.toString());
                        }
                        if (SelectedTimesheetItem == null) {
                            return;
                        }
                        // A tap on a row with status 999 and row type "X", while
                        // _nTimesheetMinStatus is 40 or less, turns it into an "R" row with status
                        // 0 and redraws the list. Any other row goes into ItemEditMode instead.
                        if ((SelectedTimesheetItem.transactionSummaryStatus == 999) && (!(_nTimesheetMinStatus > 40)) && (SelectedTimesheetItem.rowType.equals("X"))) {
                            SelectedTimesheetItem.transactionSummaryStatus = 0;
                            SelectedTimesheetItem.rowType = "R";
                            TimesheetItemAdapter.this.notifyDataSetChanged();
                        } else {
                            ItemEditMode();
                        }
                    }
                });
                if (timesheetItem != null) {
                    imTimesheetItemAuthorisationFlag.setImageResource(R.drawable.flag);
                    imTimesheetItemRosterMoney.setImageResource(R.drawable.moneybag);
                    imTimesheetItemRosterArrow.setImageResource(R.drawable.shuffle);
                    imTimesheetItemVarianceMismatch.setImageResource(R.drawable.warning);
                    imTimesheetItemVarianceComment.setImageResource(R.drawable.comment);
                    int nVisible = View.INVISIBLE;
                    if (timesheetItem.rowType != null) {
                        nVisible = Converters.ClsConRowTypeVisibility(timesheetItem.rowType, "");
                        try {
                            lLayoutTimesheetItemDateStatus.setVisibility(nVisible);
                            lLayoutTimesheetItemDateStatus.setBackgroundResource(R.drawable.control_corners);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // The listener is replaced on every bind, so a recycled checkbox updates
                        // only the item now bound to it. The first item with a matching
                        // transUniqueID is flagged, and ShowControls refreshes the controls that
                        // depend on selection.
                        cbTimesheetItem.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                final ViewHolder holderTimes = (ViewHolder) buttonView.getTag();
                                if (isChecked) {
                                    for (TimesheetItem ti : objects) {
                                        if (ti.transUniqueID.equals(finalTimesheetItem.transUniqueID)) {
                                            ti.isSelected = true;
                                            ShowControls();
                                            break;
                                        }
                                    }
                                } else {
                                    for (TimesheetItem ti : objects) {
                                        if (ti.transUniqueID.equals(finalTimesheetItem.transUniqueID)) {
                                            ti.isSelected = false;
                                            ShowControls();
                                            break;
                                        }
                                    }
                                }
                            }
                        });
                        // The checkbox is shown only for rows that can be selected. The checked
                        // state is restored from isSelected because recycled checkboxes keep their
                        // previous state.
                        if (timesheetItem.canSelect) {
                            cbTimesheetItem.setVisibility(View.VISIBLE);
                            holder.mItemSeleted.setChecked(timesheetItem.isSelected);
                        } else {
                            cbTimesheetItem.setVisibility(View.INVISIBLE);
                        }
                        // nVisible holds a colour here, not a visibility. It is reused for the
                        // status and date backgrounds.
                        nVisible = Converters.ClsConTimesheetStatusBackground(timesheetItem.transactionSummaryStatus, "");
                        String s = Converters.ClsConTimesheetStatus(timesheetItem.transactionSummaryStatus, "full");
                        if (s != null) {
                            tvTimesheetItemStatus.setText(s);
                            // The background is set from control_corners_bottom before casting,
                            // because setColor needs that GradientDrawable.
                            tvTimesheetItemStatus.setBackgroundResource(R.drawable.control_corners_bottom);
                            ((GradientDrawable) tvTimesheetItemStatus.getBackground()).setColor(nVisible);
                        }
                        if (timesheetItem.startDateTime != null) {
                            // This uses the same 999 / "X" / status-40 test as the row click, so
                            // the rows that click converts are also the rows that force the
                            // date/status block visible.
                            if ((timesheetItem.transactionSummaryStatus == 999) && (!(_nTimesheetMinStatus > 40)) && (timesheetItem.rowType.equals("X"))) {
                                lLayoutTimesheetItemDateStatus.setVisibility(View.VISIBLE);
                                s = Converters.ClsConDateConverterddd_dd_MMM(timesheetItem.startDateTime, "");
                                tvTimesheetItemDate.setBackgroundResource(R.drawable.control_corners_top);
                                ((GradientDrawable) tvTimesheetItemDate.getBackground()).setColor(nVisible);
                                tvTimesheetItemDate.setText(s);
                            } else {
                                s = Converters.ClsConDateConverterddd_dd_MMM(timesheetItem.startDateTime, "");
                                tvTimesheetItemDate.setText(s);
                                tvTimesheetItemDate.setBackgroundResource(R.drawable.control_corners_top);
                                final GradientDrawable background = ((GradientDrawable) tvTimesheetItemDate.getBackground());
                                background.setColor(nVisible);
                                // if is public holiday then colour background
                                if (timesheetItem.publicHolidayName != null) {
                                    // A holiday name containing "(transferable)" gets one colour,
                                    // any other non-empty name gets another, and an empty name
                                    // keeps the status colour.
                                    if (timesheetItem.publicHolidayName.contains("(transferable)")) {
                                        background.setColor(Color.parseColor("#FF755099"));
                                    } else if (timesheetItem.publicHolidayName.length() > 0) {
                                        // public holiday
                                        background.setColor(Color.parseColor("#FF5E4B77"));
                                    } else {
                                        background.setColor(nVisible);
                                    }
                                }
                            }
                        }

                    }

                    if (timesheetItem.rowType != null) {
                        nVisible = Converters.ClsConRowTypeVisibility(timesheetItem.rowType, "");
                        try {
                            tvTimesheetItemEndTime.setVisibility(nVisible);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // The clock button is shown only when the item has at least one clocking.
                        if (timesheetItem.clockings != null && !timesheetItem.clockings.isEmpty()) {
                            ibtnTimesheetItemClock.setVisibility(View.VISIBLE);
                            ibtnTimesheetItemClock.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v2) {
                                }
                            });
                        } else {
                            ibtnTimesheetItemClock.setVisibility(View.INVISIBLE);
                        }
                        if (timesheetItem.endTime != null) {
                            tvTimesheetItemEndTime.setText(timesheetItem.endTime);
                            // For "-A-" transactions the end time is shown in the start column,
                            // and the end column is left blank.
                            if (timesheetItem.transType.contains("-A-")) {
                                tvTimesheetItemStartTime.setText(timesheetItem.endTime);
                                tvTimesheetItemEndTime.setText("");
                            }
                            // "R" rows show "add time" instead of a time and clear endTime on the
                            // matching item in objects. A later save then does not carry the
                            // earlier value.
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemEndTime.setText("add time");
                                for (TimesheetItem ti : objects) {
                                    if (ti.transUniqueID.equals(finalTimesheetItem.transUniqueID)) {
                                        ti.endTime = "";
                                        break;
                                    }
                                }
                            }
                            if (timesheetItem.transType != null) {
                                String transType = timesheetItem.transType;
                                if (transType.contains("-CI-")) {
                                    tvTimesheetItemEndTime.setBackgroundResource(R.drawable.control_green_border);
                                } else if (transType.contains("-A-")) {
                                    tvTimesheetItemEndTime.setBackgroundResource(R.drawable.control_yellow_border);
                                } else {
                                    tvTimesheetItemEndTime.setBackgroundResource(R.drawable.control_blue_border);
                                }
                            }

                            tvTimesheetItemEndTime.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(finalTimesheetItem.endTime);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }
                                    // The picker is preset from endDateTime only when it exists;
                                    // otherwise it opens at its own default.
                                    if (finalTimesheetItem.endDateTime != null) {
                                        picker.setSelectedItem(finalTimesheetItem.endDateTime.getHourOfDay(), finalTimesheetItem.endDateTime.getMinuteOfHour());
                                    }
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            // The pick counts as a change only when
                                            // hour+":"+minute differs from the text shown.
                                            // Choosing the same value leaves the modify flags
                                            // untouched.
                                            if(!holderTimes.mEndTime.getText().equals(hour+":"+minute)){
                                                holderTimes.mEndTime.setText(hour+":"+minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                // The match is by transUniqueID, and the loop stops
                                                // at the first matching item. Editing a time also
                                                // clears that item's selection and hides its
                                                // checkbox.
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(finalTimesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.endTime = hour+":"+minute;
                                                        ti.isModifying = true;
                                                        cmd_ItemHasChanges(ti);
                                                        // If the start field still shows "add time",
                                                        // startTime is cleared so only the picked end time
                                                        // is stored for this row.
                                                        if (holderTimes.mStartTime.getText().equals("add time")) {
                                                            ti.startTime = "";
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    // In landscape the picker is sized to the screen height.
                                    // Example: on a 1920x1080 screen it is set to 1080 by 540.
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });

                            // Read-only rows keep their times visible but disabled and dimmed to
                            // 40% opacity.
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemEndTime.setEnabled(false);
                                tvTimesheetItemEndTime.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemEndTime.setEnabled(true);
                                tvTimesheetItemEndTime.setAlpha(1.0f);
                            }
                        }
                    } else {
                        tvTimesheetItemEndTime.setVisibility(View.INVISIBLE);
                    }

                    if (timesheetItem.rowType != null) {
                        nVisible = Converters.ClsConRowTypeVisibility(timesheetItem.rowType, "");
                        try {
                            tvTimesheetItemStartTime.setVisibility(nVisible);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (timesheetItem.startTime != null) {
                            tvTimesheetItemStartTime.setText(timesheetItem.startTime);
                            // This mirrors the end-time binding: an "-A-" row with a non-empty
                            // endTime shows that value in the start column.
                            if (timesheetItem.transType.contains("-A-") && timesheetItem.endTime != null) {
                                if (timesheetItem.endTime.length() > 0) {
                                    tvTimesheetItemStartTime.setText(timesheetItem.endTime);
                                }
                            }
                            // As with the end column, "R" rows show "add time" here and the stored
                            // startTime is cleared.
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemStartTime.setText("add time");
                                for (TimesheetItem ti : objects) {
                                    if (ti.transUniqueID.equals(finalTimesheetItem.transUniqueID)) {
                                        ti.startTime = "";
                                        break;
                                    }
                                }
                            }
                            if (timesheetItem.transType != null) {
                                String transType = timesheetItem.transType;
                                if (transType.contains("-CI-")) {
                                    tvTimesheetItemStartTime.setBackgroundResource(R.drawable.control_green_border);
                                } else if (transType.contains("-A-")) {
                                    tvTimesheetItemStartTime.setBackgroundResource(R.drawable.control_yellow_border);
                                } else {
                                    tvTimesheetItemStartTime.setBackgroundResource(R.drawable.control_blue_border);
                                }
                            }

                            tvTimesheetItemStartTime.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    picker.setTopLineVisible(false);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(finalTimesheetItem.startTime);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }
                                    if (finalTimesheetItem.startDateTime != null) {
                                        picker.setSelectedItem(finalTimesheetItem.startDateTime.getHourOfDay(), finalTimesheetItem.startDateTime.getMinuteOfHour());
                                    }
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mStartTime.getText().equals(hour+":"+minute)) {
                                                holderTimes.mStartTime.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(finalTimesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.startTime = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        // Same rule the other way round: an end field still
                                                        // showing "add time" is stored as an empty endTime.
                                                        if (holderTimes.mEndTime.getText().equals("add time")) {
                                                            ti.endTime = "";
                                                        }
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemStartTime.setEnabled(false);
                                tvTimesheetItemStartTime.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemStartTime.setEnabled(true);
                                tvTimesheetItemStartTime.setAlpha(1.0f);
                            }
                        }
                    } else {
                        tvTimesheetItemStartTime.setVisibility(View.INVISIBLE);
                    }

                    // nVisible is recomputed here because the blocks above overwrote it with
                    // colour values. The break blocks compare it with View.VISIBLE.
                    nVisible = View.INVISIBLE;
                    if (timesheetItem.rowType != null) {
                        nVisible = Converters.ClsConRowTypeVisibility(timesheetItem.rowType, "");
                    }
                    // A break time is shown only when its value is non-null and the row type maps
                    // to VISIBLE. Otherwise the slot is hidden but keeps its space until the
                    // BreakCount switch below runs.
                    if (timesheetItem.breakStart1 != null) {
                        if (nVisible == View.VISIBLE) {
                            tvTimesheetItemBreakOne.setText(timesheetItem.breakStart1);
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemBreakOne.setText("add time");
                            }
                            // Start and end of the same break use the same paid/unpaid border,
                            // taken from breakIsPaid1.
                            int resourceID = Converters.ClsConBreakBorderColour(timesheetItem.breakIsPaid1, "");
                            tvTimesheetItemBreakOne.setBackgroundResource(resourceID);
                            tvTimesheetItemBreakOne.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        // If breakStart1 is null or not "HH:mm", parsing throws
                                        // and dt keeps DateTime.now(), so the picker opens at the
                                        // current time.
                                        dt = fmt.parseDateTime(timesheetItem.breakStart1);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }

                                    picker.setSelectedItem(dt.getHourOfDay(), dt.getMinuteOfHour());
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mBrkStart1.getText().equals(hour+":"+minute)) {
                                                holderTimes.mBrkStart1.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(timesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.breakStart1 = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemBreakOne.setEnabled(false);
                                tvTimesheetItemBreakOne.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemBreakOne.setEnabled(true);
                                tvTimesheetItemBreakOne.setAlpha(1f);
                            }
                        } else {
                            tvTimesheetItemBreakOne.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tvTimesheetItemBreakOne.setVisibility(View.INVISIBLE);
                    }
                    if (timesheetItem.breakEnd1 != null) {
                        if (nVisible == View.VISIBLE) {
                            tvTimesheetItemBreakOneEnd.setText(timesheetItem.breakEnd1);
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemBreakOneEnd.setText("add time");
                            }
                            int resourceID = Converters.ClsConBreakBorderColour(timesheetItem.breakIsPaid1, "");
                            tvTimesheetItemBreakOneEnd.setBackgroundResource(resourceID);
                            tvTimesheetItemBreakOneEnd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(timesheetItem.breakEnd1);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }

                                    picker.setSelectedItem(dt.getHourOfDay(), dt.getMinuteOfHour());
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mBrkEnd1.getText().equals(hour+":"+minute)) {
                                                holderTimes.mBrkEnd1.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(timesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.breakEnd1 = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemBreakOneEnd.setEnabled(false);
                                tvTimesheetItemBreakOneEnd.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemBreakOneEnd.setEnabled(true);
                                tvTimesheetItemBreakOneEnd.setAlpha(1f);
                            }
                        } else {
                            tvTimesheetItemBreakOneEnd.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tvTimesheetItemBreakOneEnd.setVisibility(View.INVISIBLE);
                    }
                    if (timesheetItem.breakStart2 != null) {
                        if (nVisible == View.VISIBLE) {
                            tvTimesheetItemBreakTwo.setText(timesheetItem.breakStart2);
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemBreakTwo.setText("add time");
                            }
                            int resourceID = Converters.ClsConBreakBorderColour(timesheetItem.breakIsPaid2, "");
                            tvTimesheetItemBreakTwo.setBackgroundResource(resourceID);
                            tvTimesheetItemBreakTwo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(timesheetItem.breakStart2);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }

                                    picker.setSelectedItem(dt.getHourOfDay(), dt.getMinuteOfHour());
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mBrkStart2.getText().equals(hour+":"+minute)) {
                                                holderTimes.mBrkStart2.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(timesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.breakStart2 = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemBreakTwo.setEnabled(false);
                                tvTimesheetItemBreakTwo.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemBreakTwo.setEnabled(true);
                                tvTimesheetItemBreakTwo.setAlpha(1f);
                            }
                        } else {
                            tvTimesheetItemBreakTwo.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tvTimesheetItemBreakTwo.setVisibility(View.INVISIBLE);
                    }
                    if (timesheetItem.breakEnd2 != null) {
                        if (nVisible == View.VISIBLE) {
                            tvTimesheetItemBreakTwoEnd.setText(timesheetItem.breakEnd2);
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemBreakTwoEnd.setText("add time");
                            }
                            int resourceID = Converters.ClsConBreakBorderColour(timesheetItem.breakIsPaid2, "");
                            tvTimesheetItemBreakTwoEnd.setBackgroundResource(resourceID);
                            tvTimesheetItemBreakTwoEnd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(timesheetItem.breakEnd2);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }

                                    picker.setSelectedItem(dt.getHourOfDay(), dt.getMinuteOfHour());
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mBrkEnd2.getText().equals(hour + ":" + minute)) {
                                                holderTimes.mBrkEnd2.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(timesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.breakEnd2 = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemBreakTwoEnd.setEnabled(false);
                                tvTimesheetItemBreakTwoEnd.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemBreakTwoEnd.setEnabled(true);
                                tvTimesheetItemBreakTwoEnd.setAlpha(1f);
                            }
                        } else {
                            tvTimesheetItemBreakTwoEnd.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tvTimesheetItemBreakTwoEnd.setVisibility(View.INVISIBLE);
                    }
                    if (timesheetItem.breakStart3 != null) {
                        if (nVisible == View.VISIBLE) {
                            tvTimesheetItemBreakThree.setText(timesheetItem.breakStart3);
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemBreakThree.setText("add time");
                            }
                            int resourceID = Converters.ClsConBreakBorderColour(timesheetItem.breakIsPaid3, "");
                            tvTimesheetItemBreakThree.setBackgroundResource(resourceID);
                            tvTimesheetItemBreakThree.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(timesheetItem.breakStart3);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }

                                    picker.setSelectedItem(dt.getHourOfDay(), dt.getMinuteOfHour());
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mBrkStart3.getText().equals(hour + ":" + minute)) {
                                                holderTimes.mBrkStart3.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(timesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.breakStart3 = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemBreakThree.setEnabled(false);
                                tvTimesheetItemBreakThree.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemBreakThree.setEnabled(true);
                                tvTimesheetItemBreakThree.setAlpha(1f);
                            }
                        } else {
                            tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                    }
                    if (timesheetItem.breakEnd3 != null) {
                        if (nVisible == View.VISIBLE) {
                            tvTimesheetItemBreakThreeEnd.setText(timesheetItem.breakEnd3);
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemBreakThreeEnd.setText("add time");
                            }
                            int resourceID = Converters.ClsConBreakBorderColour(timesheetItem.breakIsPaid3, "");
                            tvTimesheetItemBreakThreeEnd.setBackgroundResource(resourceID);
                            tvTimesheetItemBreakThreeEnd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(timesheetItem.breakEnd3);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }

                                    picker.setSelectedItem(dt.getHourOfDay(), dt.getMinuteOfHour());
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mBrkEnd3.getText().equals(hour + ":" + minute)) {
                                                holderTimes.mBrkEnd3.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(timesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.breakEnd3 = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemBreakThreeEnd.setEnabled(false);
                                tvTimesheetItemBreakThreeEnd.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemBreakThreeEnd.setEnabled(true);
                                tvTimesheetItemBreakThreeEnd.setAlpha(1f);
                            }
                        } else {
                            tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                    }
                    if (timesheetItem.breakStart4 != null) {
                        if (nVisible == View.VISIBLE) {
                            tvTimesheetItemBreakFour.setText(timesheetItem.breakStart4);
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemBreakFour.setText("add time");
                            }
                            int resourceID = Converters.ClsConBreakBorderColour(timesheetItem.breakIsPaid4, "");
                            tvTimesheetItemBreakFour.setBackgroundResource(resourceID);
                            tvTimesheetItemBreakFour.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(timesheetItem.breakStart4);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }

                                    picker.setSelectedItem(dt.getHourOfDay(), dt.getMinuteOfHour());
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mBrkStart4.getText().equals(hour + ":" + minute)) {
                                                holderTimes.mBrkStart4.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(timesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.breakStart4 = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemBreakFour.setEnabled(false);
                                tvTimesheetItemBreakFour.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemBreakFour.setEnabled(true);
                                tvTimesheetItemBreakFour.setAlpha(1f);
                            }
                        } else {
                            tvTimesheetItemBreakFour.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tvTimesheetItemBreakFour.setVisibility(View.INVISIBLE);
                    }
                    if (timesheetItem.breakEnd4 != null) {
                        if (nVisible == View.VISIBLE) {
                            tvTimesheetItemBreakFourEnd.setText(timesheetItem.breakEnd4);
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemBreakFourEnd.setText("add time");
                            }
                            int resourceID = Converters.ClsConBreakBorderColour(timesheetItem.breakIsPaid4, "");
                            tvTimesheetItemBreakFourEnd.setBackgroundResource(resourceID);
                            tvTimesheetItemBreakFourEnd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(timesheetItem.breakEnd4);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }

                                    picker.setSelectedItem(dt.getHourOfDay(), dt.getMinuteOfHour());
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mBrkEnd4.getText().equals(hour + ":" + minute)) {
                                                holderTimes.mBrkEnd4.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(timesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.breakEnd4 = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemBreakFourEnd.setEnabled(false);
                                tvTimesheetItemBreakFourEnd.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemBreakFourEnd.setEnabled(true);
                                tvTimesheetItemBreakFourEnd.setAlpha(1f);
                            }
                        } else {
                            tvTimesheetItemBreakFourEnd.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tvTimesheetItemBreakFourEnd.setVisibility(View.INVISIBLE);
                    }
                    if (timesheetItem.breakStart5 != null) {
                        if (nVisible == View.VISIBLE) {
                            tvTimesheetItemBreakFive.setText(timesheetItem.breakStart5);
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemBreakFive.setText("add time");
                            }
                            int resourceID = Converters.ClsConBreakBorderColour(timesheetItem.breakIsPaid5, "");
                            tvTimesheetItemBreakFive.setBackgroundResource(resourceID);
                            tvTimesheetItemBreakFive.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();
                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(timesheetItem.breakStart5);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }

                                    picker.setSelectedItem(dt.getHourOfDay(), dt.getMinuteOfHour());
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mBrkStart5.getText().equals(hour + ":" + minute)) {
                                                holderTimes.mBrkStart5.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(timesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.breakStart5 = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemBreakFive.setEnabled(false);
                                tvTimesheetItemBreakFive.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemBreakFive.setEnabled(true);
                                tvTimesheetItemBreakFive.setAlpha(1f);
                            }
                        } else {
                            tvTimesheetItemBreakFive.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tvTimesheetItemBreakFive.setVisibility(View.INVISIBLE);
                    }
                    if (timesheetItem.breakEnd5 != null) {
                        if (nVisible == View.VISIBLE) {
                            tvTimesheetItemBreakFiveEnd.setText(timesheetItem.breakEnd5);
                            if (timesheetItem.rowType.contains("R")) {
                                tvTimesheetItemBreakFiveEnd.setText("add time");
                            }
                            int resourceID = Converters.ClsConBreakBorderColour(timesheetItem.breakIsPaid5, "");
                            tvTimesheetItemBreakFiveEnd.setBackgroundResource(resourceID);
                            tvTimesheetItemBreakFiveEnd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final ViewHolder holderTimes = (ViewHolder) v.getTag();

                                    IntervalsTimePicker picker = new IntervalsTimePicker(Timesheet.this, 0);
                                    DateTime dt = DateTime.now();
                                    picker.setTopLineVisible(false);
                                    try {
                                        DateTimeFormatter fmt;
                                        fmt = DateTimeFormat.forPattern("HH:mm");
                                        dt = fmt.parseDateTime(timesheetItem.breakEnd5);
                                    } catch (Exception ex5) {
                                        ex5.printStackTrace();
                                    }

                                    picker.setSelectedItem(dt.getHourOfDay(), dt.getMinuteOfHour());
                                    picker.setOnTimePickListener(new IntervalsTimePicker.OnTimePickListener() {
                                        @Override
                                        public void onTimePicked(String hour, String minute) {
                                            if(!holderTimes.mBrkEnd5.getText().equals(hour + ":" + minute)) {
                                                holderTimes.mBrkEnd5.setText(hour + ":" + minute);
                                                setIsModifyingTimes(true);
                                                holderTimes.mItemSeleted.setVisibility(View.INVISIBLE);
                                                for (TimesheetItem ti : objects) {
                                                    if (ti.transUniqueID.equals(timesheetItem.transUniqueID)) {
                                                        ti.isSelected = false;
                                                        ti.breakEnd5 = hour + ":" + minute;
                                                        cmd_ItemHasChanges(ti);
                                                        ti.isModifying = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    DisplayMetrics displayMetrics = ScreenUtils.displayMetrics(Timesheet.this);
                                    int screenWidthInPx = displayMetrics.widthPixels;
                                    int screenHeightInPx = displayMetrics.heightPixels;
                                    if (screenWidthInPx > screenHeightInPx) {
                                        picker.setSize(screenHeightInPx, screenHeightInPx / 2);
                                    }

                                    picker.show();
                                }
                            });
                            if (timesheetItem.isReadOnly) {
                                tvTimesheetItemBreakFiveEnd.setEnabled(false);
                                tvTimesheetItemBreakFiveEnd.setAlpha(0.4f);
                            } else {
                                tvTimesheetItemBreakFiveEnd.setEnabled(true);
                                tvTimesheetItemBreakFiveEnd.setAlpha(1f);
                            }
                        } else {
                            tvTimesheetItemBreakFiveEnd.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        tvTimesheetItemBreakFiveEnd.setVisibility(View.INVISIBLE);
                    }

                    // BreakCount is one value for the whole tab and decides how many break
                    // start/end pairs take up space; slots past it are GONE. nBreakCount is per
                    // row and turns the row's unused slots INVISIBLE so its columns stay aligned
                    // with other rows. Example: BreakCount 3 and a row with 1 break shows pair 1,
                    // leaves pairs 2-3 blank but reserved, and removes pairs 4-5. This overrides
                    // the visibility set earlier in the per-break blocks.
                    int nBreakCount = timesheetItem.breakCount;
                    // Any BreakCount other than 1 to 5, including 0, falls to default and removes
                    // every break column.
                    switch (BreakCount) {
                        case 1:
                            tvTimesheetItemBreakOne.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakTwo.setVisibility(View.GONE);
                            tvTimesheetItemBreakThree.setVisibility(View.GONE);
                            tvTimesheetItemBreakFour.setVisibility(View.GONE);
                            tvTimesheetItemBreakFive.setVisibility(View.GONE);
                            tvTimesheetItemBreakOneEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakTwoEnd.setVisibility(View.GONE);
                            tvTimesheetItemBreakThreeEnd.setVisibility(View.GONE);
                            tvTimesheetItemBreakFourEnd.setVisibility(View.GONE);
                            tvTimesheetItemBreakFiveEnd.setVisibility(View.GONE);
                            switch (nBreakCount) {
                                case 0:
                                    tvTimesheetItemBreakOne.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakOneEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                            }
                            break;
                        case 2:
                            tvTimesheetItemBreakOne.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakTwo.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakThree.setVisibility(View.GONE);
                            tvTimesheetItemBreakFour.setVisibility(View.GONE);
                            tvTimesheetItemBreakFive.setVisibility(View.GONE);
                            tvTimesheetItemBreakOneEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakTwoEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakThreeEnd.setVisibility(View.GONE);
                            tvTimesheetItemBreakFourEnd.setVisibility(View.GONE);
                            tvTimesheetItemBreakFiveEnd.setVisibility(View.GONE);
                            switch (nBreakCount) {
                                case 0:
                                    tvTimesheetItemBreakOne.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwo.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakOneEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwoEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 1:
                                    tvTimesheetItemBreakTwo.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwoEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                            }
                            break;
                        case 3:
                            tvTimesheetItemBreakOne.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakTwo.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakThree.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakFour.setVisibility(View.GONE);
                            tvTimesheetItemBreakFive.setVisibility(View.GONE);
                            tvTimesheetItemBreakOneEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakTwoEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakThreeEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakFourEnd.setVisibility(View.GONE);
                            tvTimesheetItemBreakFiveEnd.setVisibility(View.GONE);
                            switch (nBreakCount) {
                                case 0:
                                    tvTimesheetItemBreakOne.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwo.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakOneEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwoEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 1:
                                    tvTimesheetItemBreakTwo.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwoEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 2:
                                    tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 3:
                                case 4:
                                case 5:
                            }
                            break;
                        case 4:
                            tvTimesheetItemBreakOne.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakTwo.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakThree.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakFour.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakFive.setVisibility(View.GONE);
                            tvTimesheetItemBreakOneEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakTwoEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakThreeEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakFourEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakFiveEnd.setVisibility(View.GONE);
                            switch (nBreakCount) {
                                case 0:
                                    tvTimesheetItemBreakOne.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwo.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFour.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakOneEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwoEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFourEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 1:
                                    tvTimesheetItemBreakTwo.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFour.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwoEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFourEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 2:
                                    tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFour.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFourEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 3:
                                    tvTimesheetItemBreakFour.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFourEnd.setVisibility(View.INVISIBLE);
                                // Case 3 falls through to the empty cases 4 and 5, so the result
                                // equals ending with a break.
                                case 4:
                                case 5:
                            }
                            break;
                        case 5:
                            tvTimesheetItemBreakOne.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakTwo.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakThree.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakFour.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakFive.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakOneEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakTwoEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakThreeEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakFourEnd.setVisibility(View.VISIBLE);
                            tvTimesheetItemBreakFiveEnd.setVisibility(View.VISIBLE);
                            switch (nBreakCount) {
                                case 0:
                                    tvTimesheetItemBreakOne.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwo.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFour.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakOneEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwoEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFourEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 1:
                                    tvTimesheetItemBreakTwo.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFour.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFive.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakTwoEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFourEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFiveEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 2:
                                    tvTimesheetItemBreakThree.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFour.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFive.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakThreeEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFourEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFiveEnd.setVisibility(View.INVISIBLE);
                                    break;
                                case 3:
                                    tvTimesheetItemBreakFour.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFive.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFourEnd.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFiveEnd.setVisibility(View.INVISIBLE);
                                // With no break between them, case 3 falls through into case 4,
                                // which hides break five again. Cases 4 and 5 do nothing more.
                                case 4:
                                    tvTimesheetItemBreakFive.setVisibility(View.INVISIBLE);
                                    tvTimesheetItemBreakFiveEnd.setVisibility(View.INVISIBLE);
                                case 5:
                            }
                            break;
                        default:
                            tvTimesheetItemBreakOne.setVisibility(View.GONE);
                            tvTimesheetItemBreakTwo.setVisibility(View.GONE);
                            tvTimesheetItemBreakThree.setVisibility(View.GONE);
                            tvTimesheetItemBreakFour.setVisibility(View.GONE);
                            tvTimesheetItemBreakFive.setVisibility(View.GONE);
                            tvTimesheetItemBreakOneEnd.setVisibility(View.GONE);
                            tvTimesheetItemBreakTwoEnd.setVisibility(View.GONE);
                            tvTimesheetItemBreakThreeEnd.setVisibility(View.GONE);
                            tvTimesheetItemBreakFourEnd.setVisibility(View.GONE);
                            tvTimesheetItemBreakFiveEnd.setVisibility(View.GONE);
                            break;
                    }
                    if (timesheetItem.rowType != null) {
                        // Rows of type "T" get the opposite visibility through
                        // ClsConRowTypeVisibilityNot. This applies to the type and all the columns
                        // that follow.
                        nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                        try {
                            tvTimesheetItemType.setVisibility(nVisible);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (timesheetItem.workTypeAbbreviation != null) {
                            tvTimesheetItemType.setText(timesheetItem.workTypeAbbreviation);
                            nVisible = Converters.ClsConColorConverterDefTransparent(timesheetItem.workTypeBackColour, "");
                            tvTimesheetItemType.setBackgroundResource(R.drawable.control_corners);
                            ((GradientDrawable) tvTimesheetItemType.getBackground()).setColor(nVisible);
                            int nForeColour = Converters.ClsConColorConverterDefWhite(timesheetItem.workTypeForeColour, "");
                            tvTimesheetItemType.setTextColor(nForeColour);
                            // A background colour of 0 is fully transparent. The text colour then
                            // comes from the theme's contentheader_textColor on API 21 and above,
                            // or black below, instead of the work type's foreground colour.
                            if (nVisible == 0) {
                                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                    try {
                                        TypedValue typedValue = new TypedValue();
                                        Resources.Theme theme = getContext().getTheme();
                                        theme.resolveAttribute(R.attr.contentheader_textColor, typedValue, true);
                                        nForeColour = typedValue.data;
                                        tvTimesheetItemType.setTextColor(nForeColour);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                else{
                                    tvTimesheetItemType.setTextColor(Color.BLACK);
                                }
                            }
                        }
                    }
                    if (timesheetItem.rowType != null) {
                        nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                        try {
                            tvTimesheetItemTotal.setVisibility(nVisible);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (timesheetItem.timeCategoryTotalDuration != null) {
                            // The total is passed through ClsConDecimal with 2 as its argument
                            // before being shown.
                            BigDecimal totalDuration = Converters.ClsConDecimal(timesheetItem.timeCategoryTotalDuration, 2);
                            tvTimesheetItemTotal.setText(totalDuration.toString());
                        }
                    }
                    if (ColumnAllowancesIsVisible.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try {
                                tvTimesheetItemAllowances.setVisibility(nVisible);
                            } catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.timeCategoryAllowances != null) {
                                // The column switch decides whether a column exists at all. The
                                // item's columnVisibility, searched for a tag such as
                                // "-Allowance-", then sets the final visibility when a value is
                                // present, overriding the row-type visibility set just above.
                                int visible = Converters.ClsConTimesheetColumnVisibility(timesheetItem.columnVisibility, "-Allowance-");
                                tvTimesheetItemAllowances.setText(timesheetItem.timeCategoryAllowances);
                                tvTimesheetItemAllowances.setVisibility(visible);
                            }
                        }
                    } else {
                        tvTimesheetItemAllowances.setVisibility(View.GONE);
                    }
                    if (ColumnShiftLoadingsIsVisible.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try {
                                tvTimesheetItemLoadings.setVisibility(nVisible);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            if (timesheetItem.shiftAbbreviation != null) {
                                int visible = Converters.ClsConTimesheetColumnVisibility(timesheetItem.columnVisibility, "-ShiftLoadings-");
                                // Html.fromHtml turns the markup into plain text; for example
                                // "&amp;" is shown as "&".
                                String abbv = Html.fromHtml(timesheetItem.shiftAbbreviation).toString();
                                tvTimesheetItemLoadings.setText(abbv);
                                tvTimesheetItemLoadings.setVisibility(visible);
                            }
                        }
                    } else {
                        tvTimesheetItemLoadings.setVisibility(View.GONE);
                    }
                    if (ColumnPayRateIsVisible.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemPayrate.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.payRateName != null) {
                                int visible = Converters.ClsConTimesheetColumnVisibility(timesheetItem.columnVisibility, "-Payrate-");
                                tvTimesheetItemPayrate.setText(timesheetItem.payRateName);
                                tvTimesheetItemPayrate.setVisibility(visible);
                            }
                        }
                    } else {
                        tvTimesheetItemPayrate.setVisibility(View.GONE);
                    }
                    if (ColumnRoleIsVisible.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemRole.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.roleName != null) {
                                int visible = Converters.ClsConTimesheetColumnVisibility(timesheetItem.columnVisibility, "-Role-");
                                tvTimesheetItemRole.setText(timesheetItem.roleName);
                                tvTimesheetItemRole.setVisibility(visible);
                            }
                        }
                    } else {
                        tvTimesheetItemRole.setVisibility(View.GONE);
                    }
                    if (ColumnOTHandlingIsVisible.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemOT.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.transOverTimeBehaviour != null) {
                                int visible = Converters.ClsConTimesheetColumnVisibility(timesheetItem.columnVisibility, "-OTHandling-");
                                tvTimesheetItemOT.setText(timesheetItem.transOverTimeBehaviour);
                                tvTimesheetItemOT.setVisibility(visible);
                            }
                        }
                    } else {
                        tvTimesheetItemOT.setVisibility(View.GONE);
                    }

                    if (ColumnAuthorisationIsVisible.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemAuthorisation.setVisibility(nVisible);
                                imTimesheetItemAuthorisationFlag.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            // The flag shows for any non-zero approval level.
                            if (timesheetItem.timeCategoryApprovalLevel !=0) {
                                imTimesheetItemAuthorisationFlag.setImageResource(R.drawable.flag);
                                imTimesheetItemAuthorisationFlag.setVisibility(View.VISIBLE);
                            } else {
                                imTimesheetItemAuthorisationFlag.setVisibility(View.INVISIBLE);
                            }
                            // transAuthorisationReason is expected to be non-null here; an empty
                            // reason hides the text but keeps its space.
                            if (!timesheetItem.transAuthorisationReason.isEmpty()) {
                                tvTimesheetItemAuthorisation.setText(timesheetItem.transAuthorisationReason);
                                tvTimesheetItemAuthorisation.setVisibility(View.VISIBLE);
                            } else {
                                tvTimesheetItemAuthorisation.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {
                        imTimesheetItemAuthorisationFlag.setVisibility(View.GONE);
                        tvTimesheetItemAuthorisation.setVisibility(View.GONE);
                    }
                    if (ColumnReferenceIsVisible.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemRPNO.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.transactionReference != null) {
                                int visible = Converters.ClsConTimesheetColumnVisibility(timesheetItem.columnVisibility, "-Reference-");
                                tvTimesheetItemRPNO.setText(timesheetItem.transactionReference);
                                tvTimesheetItemRPNO.setVisibility(visible);
                            }
                        }
                    } else {
                        tvTimesheetItemRPNO.setVisibility(View.GONE);
                    }

                    if (timesheetItem.rowType != null) {
                        nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                        try{
                            tvTimesheetItemRoster.setVisibility(nVisible);
                            imTimesheetItemRosterStar.setVisibility(nVisible);
                            imTimesheetItemRosterArrow.setVisibility(nVisible);
                            imTimesheetItemRosterMoney.setVisibility(nVisible);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                        // nVisible holds a drawable resource id here; 0 means no image.
                        nVisible = Converters.ClsConBaseRosterImage(timesheetItem.rosterBaseType, "");
                        int star = Converters.ClsConValueContainsParamVisibilityNot(timesheetItem.rosterBaseType, -1);
                        try{
                            imTimesheetItemRosterStar.setVisibility(star);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                        if (nVisible == 0) {
                            imTimesheetItemRosterStar.setVisibility(View.GONE);
                        } else {
                            imTimesheetItemRosterStar.setVisibility(View.GONE);
                            imTimesheetItemRosterStar.setImageResource(nVisible);
                        }
                        if (ColumnRosterArrowIsVisible.get()) {
                            // A null or empty swap text hides the arrow but keeps its space.
                            // Switching the column off removes it.
                            if (timesheetItem.rosterShiftSwapText != null) {
                                if (!timesheetItem.rosterShiftSwapText.isEmpty()) {
                                    imTimesheetItemRosterArrow.setVisibility(View.VISIBLE);
                                } else {
                                    imTimesheetItemRosterArrow.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                imTimesheetItemRosterArrow.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            imTimesheetItemRosterArrow.setVisibility(View.GONE);
                        }
                        if (ColumnRosterMoneyIsVisible.get()) {
                            if (timesheetItem.hasRosterAllowances) {
                                imTimesheetItemRosterMoney.setVisibility(View.VISIBLE);
                            } else {
                                imTimesheetItemRosterMoney.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            imTimesheetItemRosterMoney.setVisibility(View.GONE);
                        }
                        nVisible = Converters.ClsConColorConverterDefTransparent(timesheetItem.rosterWorkTypeBackColour, "");
                        int nForeColour = Converters.ClsConColorConverterDefWhite(timesheetItem.rosterWorkTypeForeColour, "");
                        tvTimesheetItemRoster.setBackgroundResource(R.drawable.control_corners);
                        ((GradientDrawable) tvTimesheetItemRoster.getBackground()).setColor(nVisible);
                        tvTimesheetItemRoster.setTextColor(nForeColour);
                        if (nVisible == 0) {
                            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                try {
                                    TypedValue typedValue = new TypedValue();
                                    Resources.Theme theme = getContext().getTheme();
                                    theme.resolveAttribute(R.attr.contentheader_textColor, typedValue, true);
                                    nForeColour = typedValue.data;
                                    tvTimesheetItemRoster.setTextColor(nForeColour);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            else{
                                tvTimesheetItemRoster.setTextColor(Color.BLACK);
                            }
                        }
                        if (timesheetItem.rosterDescription != null) {
                            String roster = Html.fromHtml(timesheetItem.rosterDescription).toString();
                            tvTimesheetItemRoster.setText(roster);
                        } else {
                            tvTimesheetItemRoster.setText("");
                        }
                    }

                    if (timesheetItem.rowType != null) {
                        nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                        try{
                            tvTimesheetItemVariance.setVisibility(nVisible);
                            imTimesheetItemVarianceComment.setVisibility(nVisible);
                            imTimesheetItemVarianceMismatch.setVisibility(nVisible);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                        if (ColumnVarianceMismatchIsVisible.get()) {
                            if (timesheetItem.payRatesMismatchText != null) {
                                if (!timesheetItem.payRatesMismatchText.isEmpty()) {
                                    imTimesheetItemVarianceMismatch.setVisibility(View.VISIBLE);
                                } else {
                                    imTimesheetItemVarianceMismatch.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                imTimesheetItemVarianceMismatch.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            // hide completely when the column is switched off
                            imTimesheetItemVarianceMismatch.setVisibility(View.GONE);
                        }
                        if (ColumnVarianceCommentIsVisible.get()) {
                            if (timesheetItem.rosterDetailComments != null) {
                                if (!timesheetItem.rosterDetailComments.isEmpty()) {
                                    imTimesheetItemVarianceComment.setVisibility(View.VISIBLE);
                                } else {
                                    imTimesheetItemVarianceComment.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                imTimesheetItemVarianceComment.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            imTimesheetItemVarianceComment.setVisibility(View.GONE);
                        }
                        // The variance background colour comes from variancePercentage, not from
                        // the displayed variance value.
                        nVisible = Converters.ClsConVarianceBackground(timesheetItem.variancePercentage, "");
                        tvTimesheetItemVariance.setBackgroundResource(R.drawable.control_corners);
                        ((GradientDrawable) tvTimesheetItemVariance.getBackground()).setColor(nVisible);

                        if (timesheetItem.variance != null) {
                            // The variance is passed through ClsConSuppressIfZeroConverter, and a
                            // null variance shows as an empty string.
                            String variance = Converters.ClsConSuppressIfZeroConverter(timesheetItem.variance, "");
                            tvTimesheetItemVariance.setText(variance);
                        } else {
                            tvTimesheetItemVariance.setText("");
                        }
                    }

                    if (ColumnLocationIsVisible.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemLocation.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.locationStartName != null) {
                                tvTimesheetItemLocation.setText(timesheetItem.locationStartName);
                            } else {
                                tvTimesheetItemLocation.setText("");
                            }
                        }
                    } else {
                        tvTimesheetItemLocation.setVisibility(View.GONE);
                    }

                    if (ColumnIsVisible1.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemHeaderOne.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            // compareTo is used because equals would treat 0.00 and 0 as
                            // different. Only category 1 falls back to its comments text when the
                            // duration is zero or null.
                            if (timesheetItem.timeCat1Duration != null && timesheetItem.timeCat1Duration.compareTo(BigDecimal.valueOf(0)) != 0) {
                                tvTimesheetItemHeaderOne.setVisibility(View.VISIBLE);
                                tvTimesheetItemHeaderOne.setText(timesheetItem.timeCat1Duration.toString());
                            } else if (timesheetItem.timeCat1DurationComments != null && timesheetItem.timeCat1DurationComments.length() > 0) {
                                tvTimesheetItemHeaderOne.setVisibility(View.VISIBLE);
                                tvTimesheetItemHeaderOne.setText(timesheetItem.timeCat1DurationComments);
                            } else {
                                tvTimesheetItemHeaderOne.setVisibility(View.INVISIBLE);
                                tvTimesheetItemHeaderOne.setText("");
                            }
                        }
                    } else {
                        tvTimesheetItemHeaderOne.setVisibility(View.GONE);
                    }

                    if (ColumnIsVisible2.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemHeaderTwo.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            // For categories 2 to 9, a zero or null duration blanks the cell but
                            // keeps its space.
                            if (timesheetItem.timeCat2Duration != null && timesheetItem.timeCat2Duration.compareTo(BigDecimal.valueOf(0)) != 0) {
                                tvTimesheetItemHeaderTwo.setVisibility(View.VISIBLE);
                                tvTimesheetItemHeaderTwo.setText(timesheetItem.timeCat2Duration.toString());
                            } else {
                                tvTimesheetItemHeaderTwo.setVisibility(View.INVISIBLE);
                                tvTimesheetItemHeaderTwo.setText("");
                            }
                        }
                    } else {
                        tvTimesheetItemHeaderTwo.setVisibility(View.GONE);
                    }

                    if (ColumnIsVisible3.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemHeaderThree.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.timeCat3Duration != null && timesheetItem.timeCat3Duration.compareTo(BigDecimal.valueOf(0)) != 0) {
                                tvTimesheetItemHeaderThree.setVisibility(View.VISIBLE);
                                tvTimesheetItemHeaderThree.setText(timesheetItem.timeCat3Duration.toString());
                            } else {
                                tvTimesheetItemHeaderThree.setVisibility(View.INVISIBLE);
                                tvTimesheetItemHeaderThree.setText("");
                            }
                        }
                    } else {
                        tvTimesheetItemHeaderThree.setVisibility(View.GONE);
                    }

                    if (ColumnIsVisible4.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemHeaderFour.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.timeCat4Duration != null && timesheetItem.timeCat4Duration.compareTo(BigDecimal.valueOf(0)) != 0) {
                                tvTimesheetItemHeaderFour.setVisibility(View.VISIBLE);
                                tvTimesheetItemHeaderFour.setText(timesheetItem.timeCat4Duration.toString());
                            } else {
                                tvTimesheetItemHeaderFour.setVisibility(View.INVISIBLE);
                                tvTimesheetItemHeaderFour.setText("");
                            }
                        }
                    } else {
                        tvTimesheetItemHeaderFour.setVisibility(View.GONE);
                    }

                    if (ColumnIsVisible5.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemHeaderFive.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.timeCat5Duration != null && timesheetItem.timeCat5Duration.compareTo(BigDecimal.valueOf(0)) != 0) {
                                tvTimesheetItemHeaderFive.setVisibility(View.VISIBLE);
                                tvTimesheetItemHeaderFive.setText(timesheetItem.timeCat5Duration.toString());
                            } else {
                                tvTimesheetItemHeaderFive.setVisibility(View.INVISIBLE);
                                tvTimesheetItemHeaderFive.setText("");
                            }
                        }
                    } else {
                        tvTimesheetItemHeaderFive.setVisibility(View.GONE);
                    }

                    if (ColumnIsVisible6.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemHeaderSix.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.timeCat6Duration != null && timesheetItem.timeCat6Duration.compareTo(BigDecimal.valueOf(0)) != 0) {
                                tvTimesheetItemHeaderSix.setVisibility(View.VISIBLE);
                                tvTimesheetItemHeaderSix.setText(timesheetItem.timeCat6Duration.toString());
                            } else {
                                tvTimesheetItemHeaderSix.setVisibility(View.INVISIBLE);
                                tvTimesheetItemHeaderSix.setText("");
                            }
                        }
                    } else {
                        tvTimesheetItemHeaderSix.setVisibility(View.GONE);
                    }

                    if (ColumnIsVisible7.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemHeaderSeven.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.timeCat7Duration != null && timesheetItem.timeCat7Duration.compareTo(BigDecimal.valueOf(0)) != 0) {
                                tvTimesheetItemHeaderSeven.setVisibility(View.VISIBLE);
                                tvTimesheetItemHeaderSeven.setText(timesheetItem.timeCat7Duration.toString());
                            } else {
                                tvTimesheetItemHeaderSeven.setVisibility(View.INVISIBLE);
                                tvTimesheetItemHeaderSeven.setText("");
                            }
                        }
                    } else {
                        tvTimesheetItemHeaderSeven.setVisibility(View.GONE);
                    }

                    if (ColumnIsVisible8.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemHeaderEight.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.timeCat8Duration != null && timesheetItem.timeCat8Duration.compareTo(BigDecimal.valueOf(0)) != 0) {
                                tvTimesheetItemHeaderEight.setVisibility(View.VISIBLE);
                                tvTimesheetItemHeaderEight.setText(timesheetItem.timeCat8Duration.toString());
                            } else {
                                tvTimesheetItemHeaderEight.setVisibility(View.INVISIBLE);
                                tvTimesheetItemHeaderEight.setText("");
                            }
                        }
                    } else {
                        tvTimesheetItemHeaderEight.setVisibility(View.GONE);
                    }

                    if (ColumnIsVisible9.get()) {
                        if (timesheetItem.rowType != null) {
                            nVisible = Converters.ClsConRowTypeVisibilityNot(timesheetItem.rowType, "T");
                            try{
                                tvTimesheetItemHeaderNine.setVisibility(nVisible);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            if (timesheetItem.timeCat9Duration != null && timesheetItem.timeCat9Duration.compareTo(BigDecimal.valueOf(0)) != 0) {
                                tvTimesheetItemHeaderNine.setVisibility(View.VISIBLE);
                                tvTimesheetItemHeaderNine.setText(timesheetItem.timeCat9Duration.toString());
                            } else {
                                tvTimesheetItemHeaderNine.setVisibility(View.INVISIBLE);
                                tvTimesheetItemHeaderNine.setText("");
                            }
                        }
                    } else {
                        tvTimesheetItemHeaderNine.setVisibility(View.GONE);
                    }
                }
            }
            // Every editable time view and the checkbox carry the row's ViewHolder as their tag.
            // The listeners read it back with v.getTag() to update sibling views in the same row.
            // The tags are set again on every bind because recycled views belong to a new row each
            // time.
            holder.mEndTime.setTag(holder);
            holder.mStartTime.setTag(holder);
            holder.mBrkStart1.setTag(holder);
            holder.mBrkStart2.setTag(holder);
            holder.mBrkStart3.setTag(holder);
            holder.mBrkStart4.setTag(holder);
            holder.mBrkStart5.setTag(holder);
            holder.mBrkEnd1.setTag(holder);
            holder.mBrkEnd2.setTag(holder);
            holder.mBrkEnd3.setTag(holder);
            holder.mBrkEnd4.setTag(holder);
            holder.mBrkEnd5.setTag(holder);
            holder.mItemSeleted.setTag(holder);

            return v;

        }
    }
}
