/*
 * Mutable record of one location: UUID key, name, switches and reference texts, two int colours
 * and a selection flag; toString returns the name, or null while it is unset.
 */
package com.rallanex.rallanex.model.rosters;

import java.util.UUID;

public class LocationLabel {
    public UUID locationUniqueID;
    public String locationName;
    public String locationSwitches;
    public String locationReferenceNo;
    public int locationBackgroundColour;
    public int locationForeColour;
    public boolean isSelected;

    @Override
    public String toString() {
        return this.locationName;
    }
}
