/*
 * Location with primitive double coordinates and distance, which read 0.0 until set, plus a Joda
 * last-modified time and an error text.
 */
package com.rallanex.rallanex.model.timesheet;

import java.util.UUID;

import org.joda.time.DateTime;

public class LocationActiveCheckIn {
    public UUID locationUniqueID;
    public String locationName;
    public double locationLatitude;
    public double locationLongitude;
    public DateTime locationLastModified;
    public String errorMessage;
    public double distance;
}
