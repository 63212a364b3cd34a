package com.rallanex.rallanex.classes.calendarpicker;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.rallanex.rallanex.R;

/**
 * Fills a day cell with the leave day view: the day of the month, the work type abbreviation and
 * the status, which the decorators set.
 */
public class EventsDayViewAdapter {

    /**
     * Inflates into the cell itself; the layout must hold tvDayViewDayOfMonth, since the picker
     * sets its text right after.
     */
    public void makeCellView(CalendarCellView parent) {
        LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_calendar_day_view, parent, true);
        parent.setDayOfMonthTextView((TextView) parent.findViewById(R.id.tvDayViewDayOfMonth));
    }
}
