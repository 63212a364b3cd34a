/*
 * Public-field holder for a station UID, name and code; only the name has a getter, and it returns
 * the field as is, null included.
 */
package com.rallanex.rallanex.model.expenseclaim;

import java.util.UUID;

public class TravelDestinationStation {
    public UUID stationUID;
    public String stationName;
    public String stationCode;

    public String getStationName() {
        return stationName;
    }
}
