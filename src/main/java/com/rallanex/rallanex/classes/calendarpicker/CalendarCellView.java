package com.rallanex.rallanex.classes.calendarpicker;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One day cell of a CalendarPickerView month. The day view adapter fills it and names the text
 * view that shows the day of the month.
 */
public class CalendarCellView extends FrameLayout {

    /**
     * Null until the day view adapter sets it; cells for days of a neighbouring month never get
     * one.
     */
    private TextView dayOfMonthTextView;

    public CalendarCellView(Context context) {
        super(context);
    }

    public void setDayOfMonthTextView(TextView textView) {
        dayOfMonthTextView = textView;
    }

    public TextView getDayOfMonthTextView() {
        return dayOfMonthTextView;
    }
}
