/*
 * One calendar day: its date, a visibility flag and a single leave activity item.
 */
package com.rallanex.rallanex.model.leave;

import org.joda.time.DateTime;

    public class LeaveCalendarDayItem {
        public DateTime Date;
        public boolean IsVisible;
        public LeaveActivityItem LeaveActivityItems;
    }
