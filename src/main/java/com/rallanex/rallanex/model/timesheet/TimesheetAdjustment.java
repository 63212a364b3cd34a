/*
 * One adjustment entry on a timesheet: its own UUID, a second parent UUID, an employee key, Joda
 * timestamps, page type and comment texts, and four flags that default to false.
 */
package com.rallanex.rallanex.model.timesheet;

import java.util.UUID;

import org.joda.time.DateTime;

public class TimesheetAdjustment {

    public UUID timesheetAdjUID;

    public UUID timesheetAdjParentUID;

    public UUID timesheetAdjEmployeeUniqueID;

    public String timesheetAdjLastModifiedBy;

    public DateTime timesheetAdjLastModifiedDate;

    public DateTime timesheetAdjDateTime;

    public String timesheetAdjPageType;

    public String timesheetAdjComments;

    public boolean timesheetAdjReadOnly;

    public boolean showControls;

    public boolean isModifying;

    public boolean canModify;


    /**
     * A String kept beside the DateTime last-modified field; this class does not derive one from
     * the other.
     */
    public String lastModified;
}
