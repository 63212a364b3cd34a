/*
 * Describes a work type for a legend with colours, abbreviation, switches and flags. toString
 * returns workTypeLabel, which is null until assigned.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.util.UUID;

public class WorkTypeLegend {
    public UUID workTypeUniqueID;
    public String workTypeLabel;
    public String workTypeLabelBasic;
    public int workTypeForeColour;
    public int workTypeBackColour;
    public String workTypeAbbreviation;
    public boolean workTypeIsLeaveType;
    public String workTypeSwitches;
    public boolean isSelected;

    @Override
    public String toString() {
        return workTypeLabel;
    }
}
