/*
 * Location key and name with a double distance and an error text.
 */
package com.rallanex.rallanex.model.timesheet;

import java.util.UUID;

public class LocationClockingDistance {
    public UUID LocationUniqueID;
    public String LocationName;
    public double Distance;
    public String ErrorMessage;
}
