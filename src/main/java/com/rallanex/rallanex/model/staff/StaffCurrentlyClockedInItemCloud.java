/*
 * Clocked-in employee row with the detail record's fields, minus its error text and plus
 * TotalRecordCount; rows of this type fill the result list of StaffCurrentlyClockedInDataCloud.
 */
package com.rallanex.rallanex.model.staff;

import java.util.UUID;

import org.joda.time.DateTime;

public class StaffCurrentlyClockedInItemCloud {
    public UUID EmployeeUniqueID;
    public UUID ManagerUniqueID;
    public String EmployeeName;
    public String EmployeeReferenceNo;
    public String EmployeeEmailAddress;
    public String RosterDetailTimeDisplay;
    public String DeviceName;
    public DateTime ClockingDateTime;
    public String ManagerName;
    public String ManagerSwitches;
    public String ManagerTimeZone;
    public DateTime TransStartDateTime;
    public byte[] EmployeeImage;
    /**
     * An int count carried on each row, kept separately from the wrapper's own count field.
     */
    public int TotalRecordCount;
}
