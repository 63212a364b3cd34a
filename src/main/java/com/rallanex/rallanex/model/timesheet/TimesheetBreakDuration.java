/*
 * Break length as an exact BigDecimal with its display text; toString returns that text.
 */
package com.rallanex.rallanex.model.timesheet;

import java.math.BigDecimal;

public class TimesheetBreakDuration {
    public BigDecimal breakDuration;
    public String breakDurationText;
    public String errorMessage;

    @Override
    public String toString() {
        return breakDurationText;
    }
}
