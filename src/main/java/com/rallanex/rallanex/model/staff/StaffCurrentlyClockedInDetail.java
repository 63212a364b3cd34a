/*
 * Mutable record of one clocked-in employee: employee and manager UUIDs, name, contact and device
 * texts, two Joda timestamps, a raw image byte array and an error text.
 */
package com.rallanex.rallanex.model.staff;

import java.util.UUID;

import org.joda.time.DateTime;

public class StaffCurrentlyClockedInDetail {
    public UUID EmployeeUniqueID;
    public UUID ManagerUniqueID;
    public String EmployeeName;
    public String EmployeeEmailAddress;
    public String EmployeeReferenceNo;
    public String RosterDetailTimeDisplay;
    public String DeviceName;
    public DateTime ClockingDateTime;
    public String ManagerName;
    public String ManagerSwitches;
    public String ManagerTimeZone;
    public DateTime TransStartDateTime;
    /**
     * Holds whatever array reference is assigned; nothing here copies it, and it stays null until
     * set.
     */
    public byte[] EmployeeImage;
    public String ErrorMessage;
}
