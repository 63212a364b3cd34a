/*
 * One calendar cell as public fields: an int date, two colours, tooltip text and a type string.
 */
package com.rallanex.rallanex.model.leave;

    public class LeaveCalendarItem {
        public int calDate;
        public int calBackColour;
        public int CalForeColour;
        public String calTooltipText;
        public String calType;
    }
