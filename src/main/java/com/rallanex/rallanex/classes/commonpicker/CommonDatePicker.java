/*
 * Wraps the platform DatePickerDialog so callers work with 1-based months and get text back. The
 * setters only store values. show reads them once, builds the dialog within the year bounds, and
 * the listener fires when the user confirms a date.
 */
package com.rallanex.rallanex.classes.commonpicker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker dialog of the pages: a year range, a preselected date, and a listener that gets the
 * picked year, month and day as text ("2014", "04", "02").
 */
public class CommonDatePicker {

    // The only mode the pages use: year, month and day.
    public static final int YEAR_MONTH_DAY = 0;

    private final Activity activity;
    private final int mode;
    /**
     * Inclusive year bounds; show turns them into the first day of startYear and the last day of
     * endYear.
     */
    private int startYear = 1900;
    private int endYear = 2100;
    private int selectedYear;
    /**
     * Runs from 1 to 12; show converts it to the dialog's 0-based month.
     */
    private int selectedMonth;
    private int selectedDay;
    private int width = 0;
    private int height = 0;
    private OnYearMonthDayPickListener onYearMonthDayPickListener;

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public CommonDatePicker(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        // The picker starts on today, with Calendar's 0-based month moved to 1-based.
        Calendar today = Calendar.getInstance();
        selectedYear = today.get(Calendar.YEAR);
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
    }

    // Years that can be picked, both included.
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    // Month runs from 1 to 12.
    public void setSelectedItem(int year, int month, int day) {
        this.selectedYear = year;
        this.selectedMonth = month;
        this.selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onYearMonthDayPickListener = listener;
    }

    // Size of the dialog window in pixels.
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (onYearMonthDayPickListener != null) {
                    onYearMonthDayPickListener.onDatePicked(String.valueOf(year),
                            String.format(Locale.US, "%02d", month + 1),
                            String.format(Locale.US, "%02d", dayOfMonth));
                }
            }
        }, selectedYear, selectedMonth - 1, selectedDay);

        Calendar minDate = Calendar.getInstance();
        // clear() zeroes every field first, so the bound is midnight at the start of that day and
        // does not carry the current time.
        minDate.clear();
        minDate.set(startYear, Calendar.JANUARY, 1);
        Calendar maxDate = Calendar.getInstance();
        maxDate.clear();
        maxDate.set(endYear, Calendar.DECEMBER, 31);
        dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());

        dialog.show();
        // The size is applied after show, and only when both sides are positive; the default of 0
        // keeps the dialog's own size.
        if (width > 0 && height > 0 && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(width, height);
        }
    }
}
