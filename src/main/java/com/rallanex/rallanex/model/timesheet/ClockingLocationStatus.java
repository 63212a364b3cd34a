/*
 * Clocking state at one location, with keys, name, coordinates, a roster detail key and kiosk and
 * rostered-time options.
 */
package com.rallanex.rallanex.model.timesheet;

import java.util.UUID;

public class ClockingLocationStatus {
    public UUID locationUniqueID;
    public boolean isClockedIn;
    public UUID roleUniqueID;
    /**
     * The coordinates are boxed Double, so they can be null while unset, unlike the primitive
     * doubles in LocationActiveCheckIn, which default to 0.0.
     */
    public Double locationLatitude;
    public Double locationLongitude;
    public String locationName;

    public UUID transRosterDetailUniqueID;
    public String strCanKioskCheckInOtherLocation;

    public boolean useRosteredTimes;

    public String errorMessage;


}
