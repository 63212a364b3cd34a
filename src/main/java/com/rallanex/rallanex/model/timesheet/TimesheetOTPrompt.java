/*
 * A UUID key with a handling option text; toString returns that text.
 */
package com.rallanex.rallanex.model.timesheet;

import java.util.UUID;

public class TimesheetOTPrompt {
    public UUID uid;
    public String otHandlingOption;

    @Override
    public String toString() {
        return otHandlingOption;
    }
}
