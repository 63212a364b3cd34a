/*
 * A clocked-in flag with the location key and name, plus an error text.
 */
package com.rallanex.rallanex.model.timesheet;

import java.util.UUID;

public class ClockingStatus {
    public boolean IsClockedIn;
    public UUID LocationUniqueID;
    public String LocationName;
    public String ErrorMessage;
}
