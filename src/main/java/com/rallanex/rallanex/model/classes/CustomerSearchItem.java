/*
 * Logic-free search result row that joins a customer's access link, server address, database and
 * roster settings with one employee and that employee's manager. All members are public; the ints
 * default to 0 and the references to null until assigned.
 */
package com.rallanex.rallanex.model.classes;

import java.util.UUID;

import org.joda.time.DateTime;

public class CustomerSearchItem
{
    public UUID CustomerAccessLinkUserAccessUniqueID;
    public UUID CustomerUniqueID;
    public String CustomerName;
    public String CustomerSwitches;
    public String CustomerServerIPAddr;
    public String CustomerDatabase;
    public int CustomerRosterMatchingThreshold;
    public DateTime CustomerBaseRosterWeek1;
    public UUID EmployeeUniqueID;
    public String EmployeeName;
    public String EmployeeReferenceNo;
    public String EmployeeEmailAddress;
    public int OrgLevelStartDOW;
    public String ManagerTimeZone;
    public UUID ManagerUniqueID;
    public String ManagerSwitches;
    public String ManagerName;
    public String ErrorMessage;
    public String CustomerGroupLabel;
}
