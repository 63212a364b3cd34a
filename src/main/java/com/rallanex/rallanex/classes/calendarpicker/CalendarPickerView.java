/*
 * Shows a vertical list of months between two bounds and records which days the user taps. init
 * fills the months list and sets minDate and maxDate; until it runs there are no months, so no
 * cells and no taps. MonthAdapter builds each month's grid on demand, has the day view adapter
 * fill each in-month cell, then runs every decorator on it. A tap goes to onCellClicked, which
 * edits selectedDays, redraws through the adapter and tells the listener. Every date is cut to
 * midnight by dayOf, so days are compared by instant.
 */
package com.rallanex.rallanex.classes.calendarpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A scrolling list of months from a first to a last date, each month a grid of day cells. The day
 * view adapter fills each cell and the decorators mark it; a tap selects a day (one day, or
 * several in MULTIPLE mode, where a second tap on a selected day unselects it).
 */
public class CalendarPickerView extends ListView {

    /**
     * SINGLE keeps at most one selected day; MULTIPLE keeps any number and toggles a day on a
     * second tap.
     */
    public enum SelectionMode {
        SINGLE,
        MULTIPLE
    }

    /**
     * onDateUnselected fires only in MULTIPLE mode, when a day that is already selected is tapped
     * again.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    /**
     * init returns this so the mode can be chained; inMode drops any selection made so far and
     * redraws.
     */
    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            selectedDays.clear();
            monthAdapter.notifyDataSetChanged();
            return this;
        }
    }

    private final MonthAdapter monthAdapter = new MonthAdapter();
    /**
     * First day of each shown month at midnight, in ascending order; an adapter position is an
     * index into this list.
     */
    private final List<Calendar> months = new ArrayList<>();
    /**
     * Midnight calendars of the selected days, in tap order; they are matched by instant, not by
     * reference.
     */
    private final List<Calendar> selectedDays = new ArrayList<>();
    private List<CalendarCellDecorator> decorators = new ArrayList<>();
    private EventsDayViewAdapter dayViewAdapter = new EventsDayViewAdapter();
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private OnDateSelectedListener dateListener;
    /**
     * Inclusive bounds at midnight; they stay null until init runs.
     */
    private Calendar minDate;
    private Calendar maxDate;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dividers are removed so the month views stack without separators.
        setDivider(null);
        setAdapter(monthAdapter);
    }

    public void setDecorators(List<CalendarCellDecorator> decorators) {
        this.decorators = decorators;
        monthAdapter.notifyDataSetChanged();
    }

    public void setCustomDayView(EventsDayViewAdapter dayViewAdapter) {
        this.dayViewAdapter = dayViewAdapter;
        monthAdapter.notifyDataSetChanged();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    /** Shows the months from minDate to maxDate; days outside that range can't be tapped. */
    public FluentInitializer init(Date minDate, Date maxDate) {
        this.minDate = dayOf(minDate);
        this.maxDate = dayOf(maxDate);
        months.clear();
        selectedDays.clear();
        // Walks from the first of minDate's month while that first day is not after maxDate. With
        // minDate on the 15th of one month and maxDate on the 3rd of the month two later, three
        // months are added, because the first of the last month is still on or before the 3rd. A
        // maxDate earlier than the first of minDate's month leaves the list empty.
        Calendar month = dayOf(minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (!month.after(this.maxDate)) {
            // The clone is needed because month keeps moving and each entry must stay fixed.
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        monthAdapter.notifyDataSetChanged();
        return new FluentInitializer();
    }

    /**
     * Matches by year and month only; a date outside every shown month leaves the scroll position
     * unchanged.
     */
    public void scrollToDate(Date date) {
        Calendar day = dayOf(date);
        for (int i = 0; i < months.size(); i++) {
            if (months.get(i).get(Calendar.YEAR) == day.get(Calendar.YEAR)
                    && months.get(i).get(Calendar.MONTH) == day.get(Calendar.MONTH)) {
                setSelection(i);
                return;
            }
        }
    }

    /**
     * Drops the time of day in the default time zone so each day maps to one instant, which the
     * range checks and indexOfSelected depend on.
     */
    private static Calendar dayOf(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /**
     * Linear search by instant; returns -1 when the day is not selected.
     */
    private int indexOfSelected(Calendar day) {
        for (int i = 0; i < selectedDays.size(); i++) {
            if (selectedDays.get(i).getTimeInMillis() == day.getTimeInMillis()) {
                return i;
            }
        }
        return -1;
    }

    private void onCellClicked(Calendar day) {
        // Taps on days outside the bounds change nothing and fire no callback.
        if (day.before(minDate) || day.after(maxDate)) {
            return;
        }
        int index = indexOfSelected(day);
        // In MULTIPLE mode a second tap on a selected day removes it and reports it as unselected.
        if (selectionMode == SelectionMode.MULTIPLE && index >= 0) {
            selectedDays.remove(index);
            monthAdapter.notifyDataSetChanged();
            if (dateListener != null) {
                dateListener.onDateUnselected(day.getTime());
            }
            return;
        }
        // In SINGLE mode the old day is dropped first, so tapping the selected day again clears
        // it, re-adds it and fires onDateSelected again.
        if (selectionMode == SelectionMode.SINGLE) {
            selectedDays.clear();
        }
        selectedDays.add(day);
        monthAdapter.notifyDataSetChanged();
        if (dateListener != null) {
            dateListener.onDateSelected(day.getTime());
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class MonthAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Builds a new month view on every call: a title, a weekday header and up to six week
         * rows.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            Calendar month = months.get(position);

            LinearLayout monthView = new LinearLayout(context);
            monthView.setOrientation(LinearLayout.VERTICAL);
            monthView.setPadding(0, dp(8), 0, dp(8));

            TextView title = new TextView(context);
            title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            monthView.addView(title);

            LinearLayout header = new LinearLayout(context);
            Calendar weekday = Calendar.getInstance();
            for (int i = 0; i < 7; i++) {
                // Maps column i to a weekday counted from the locale's first day, wrapping from
                // Saturday (7) to Sunday (1). With Monday (2) first, i = 0 gives 2 and i = 6 gives
                // (2 + 6 - 1) % 7 + 1 = 1, Sunday.
                weekday.set(Calendar.DAY_OF_WEEK, (weekday.getFirstDayOfWeek() + i - 1) % 7 + 1);
                TextView name = new TextView(context);
                name.setText(new SimpleDateFormat("EEE", Locale.getDefault()).format(weekday.getTime()));
                name.setGravity(Gravity.CENTER);
                name.setTextColor(Color.GRAY);
                header.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            monthView.addView(header);

            Calendar day = (Calendar) month.clone();
            // Counts the days between the start of the week and the first of the month. A month
            // beginning on Wednesday (4), with Monday (2) as the first day, gives offset 2, so the
            // grid starts on the Monday two days earlier.
            int offset = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
            day.add(Calendar.DAY_OF_MONTH, -offset);
            for (int week = 0; week < 6; week++) {
                LinearLayout row = new LinearLayout(context);
                for (int d = 0; d < 7; d++) {
                    // Cloned so each cell's click listener keeps its own day while day moves on.
                    final Calendar cellDay = (Calendar) day.clone();
                    CalendarCellView cell = new CalendarCellView(context);
                    row.addView(cell, new LinearLayout.LayoutParams(0, dp(56), 1));
                    // Cells that fall in neighbouring months stay empty, with no text, no
                    // decoration and no click listener.
                    if (cellDay.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                        // The cell must be filled first, because makeCellView is what sets the
                        // day-of-month text view read below.
                        dayViewAdapter.makeCellView(cell);
                        boolean selectable = !cellDay.before(minDate) && !cellDay.after(maxDate);
                        cell.getDayOfMonthTextView().setText(String.valueOf(cellDay.get(Calendar.DAY_OF_MONTH)));
                        cell.setEnabled(selectable);
                        cell.setSelected(indexOfSelected(cellDay) >= 0);
                        if (cell.isSelected()) {
                            cell.setBackgroundColor(0x553F51B5);
                        }
                        // Decorators run after the selection mark, so they can change how a
                        // selected cell looks.
                        for (CalendarCellDecorator decorator : decorators) {
                            decorator.decorate(cell, cellDay.getTime());
                        }
                        cell.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onCellClicked(cellDay);
                            }
                        });
                    }
                    day.add(Calendar.DAY_OF_MONTH, 1);
                }
                monthView.addView(row);
                // Stops once the next row would start in the following month, so each month uses
                // only the rows it needs; six rows cover the longest case.
                if (day.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
                    break;
                }
            }
            return monthView;
        }
    }
}
