/*
 * Describes a location by identifiers, colours, switches and a selection flag. toString returns
 * locationName, so it yields null until that field is set.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.util.UUID;

public class LocationLabelCloud {
    public UUID locationUniqueID;
    public String locationName;
    public String locationReferenceNo;
    public int locationForeColour;
    public int locationBackgroundColour;
    public String locationSwitches;
    public boolean isSelected;

    @Override
    public String toString() {
        return locationName;
    }
}
