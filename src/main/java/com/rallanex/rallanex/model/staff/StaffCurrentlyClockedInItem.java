/*
 * Clocked-in employee row much like the detail record, except that the employee key is the String
 * EmployeeUID rather than a UUID, and there are no manager key, email, switches or time zone
 * fields.
 */
package com.rallanex.rallanex.model.staff;

import org.joda.time.DateTime;

public class StaffCurrentlyClockedInItem {
    public String EmployeeUID;
    public String EmployeeName;
    public String EmployeeReferenceNo;
    public String RosterDetailTimeDisplay;
    public String DeviceName;
    public DateTime ClockingDateTime;
    public String ManagerName;
    public DateTime TransStartDateTime;
    public byte[] EmployeeImage;
    public String ErrorMessage;
}
