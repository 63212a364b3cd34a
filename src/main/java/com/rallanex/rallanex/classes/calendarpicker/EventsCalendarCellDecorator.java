/*
 * Paints each in-month day cell with the first leave record that covers that day, reading the
 * shared Session.LeaveActivityItemsSource on each call, so a redraw of the calendar shows the list
 * as it is at that moment. The work type abbreviation and the status are set as text, and their
 * colours come from the Converters helpers.
 */
package com.rallanex.rallanex.classes.calendarpicker;

import android.view.View;
import android.widget.TextView;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.Converters;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.leave.PsgLeaveActivityGetRecords;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.Date;

/**
 * Marks each day cell with the leave of Session.LeaveActivityItemsSource that covers it: the work
 * type abbreviation on its work type colour and the leave status on its status colour.
 */
public class EventsCalendarCellDecorator implements CalendarCellDecorator {

    private static final DateTimeFormatter FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        TextView tvLeaveCode = (TextView) cellView.findViewById(R.id.tvDayViewWorkTypeAbbreviation);
        TextView tvStatus = (TextView) cellView.findViewById(R.id.tvDayViewWorkTypeStatus);
        View lLayoutDayViewItemStatus = cellView.findViewById(R.id.lLayoutDayViewItemStatus);
        View lLayoutDayViewWorkTypeAbbreviation = cellView.findViewById(R.id.lLayoutDayViewWorkTypeAbbreviation);
        // Cells without the leave day view have no such text views and are left as they are.
        if (tvLeaveCode == null || tvStatus == null) {
            return;
        }

        // Marks are cleared first so a day that no leave covers shows blank.
        tvLeaveCode.setText("");
        tvStatus.setText("");
        lLayoutDayViewWorkTypeAbbreviation.setBackgroundColor(0);
        lLayoutDayViewItemStatus.setBackgroundColor(0);

        if (Session.LeaveActivityItemsSource == null) {
            return;
        }
        // The cell's date without a time, in the default time zone, to compare with the leave's
        // start and end dates.
        LocalDate day = new LocalDate(date);
        for (PsgLeaveActivityGetRecords item : Session.LeaveActivityItemsSource) {
            LocalDate start;
            LocalDate end;
            // A record whose start or end text does not match the pattern is skipped, and the cell
            // is still marked.
            try {
                start = FORMATTER.parseDateTime(item.leaveStartDateTime).toLocalDate();
                end = FORMATTER.parseDateTime(item.leaveEndDateTime).toLocalDate();
            } catch (Exception x) {
                continue;
            }
            // Both ends are inclusive and compared by date only: leave from the 2nd at 09:00 to
            // the 4th at 17:00 marks the 2nd, 3rd and 4th.
            if (day.isBefore(start) || day.isAfter(end)) {
                continue;
            }
            tvLeaveCode.setText(item.workTypeAbbreviation);
            tvLeaveCode.setTextColor(0xFFFFFFFF);
            lLayoutDayViewWorkTypeAbbreviation.setBackgroundColor(Converters.ClsConWorkTypeBackground(item.workTypeBackColour, ""));
            tvStatus.setText(Converters.ClsConLeaveStatusText(item.leaveStatus, ""));
            tvStatus.setTextColor(0xFFFFFFFF);
            lLayoutDayViewItemStatus.setBackgroundColor(Converters.ClsConLeaveStatusBackground(item.leaveStatus, ""));
            // The first covering record in list order wins; later overlapping records are not
            // shown.
            break;
        }
    }
}
