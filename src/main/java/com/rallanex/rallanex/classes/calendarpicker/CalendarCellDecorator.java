package com.rallanex.rallanex.classes.calendarpicker;

import java.util.Date;

/**
 * Marks one day cell of a CalendarPickerView; called each time a cell is bound to its date.
 */
public interface CalendarCellDecorator {
    /**
     * Called after the day text, enabled and selected state are set; date is local midnight.
     */
    void decorate(CalendarCellView cellView, Date date);
}
