/*
 * Location record with a distance, geo key, coordinates, session texts, role key and error text.
 */
package com.rallanex.rallanex.model.timesheet;

import java.util.UUID;

import org.joda.time.DateTime;

public class LocationToAutoCheckOut {
    public UUID LocationUniqueID;
    public String LocationName;
    public double Distance;
    public UUID LocationGeoUniqueID;
    public double LocationLatitude;
    public double LocationLongitude;
    /**
     * Holds a Joda DateTime timestamp.
     */
    public DateTime LocationLastModifiedBy;
    public String SessionUrlAddress;
    public String SessionUID;
    public UUID RoleUniqueID;
    public String ErrorMessage;
}
