/*
 * Logic-free search result row for one employee, with reference number, email, manager details,
 * start weekday and error text.
 */
package com.rallanex.rallanex.model.classes;

import java.util.UUID;

public class EmployeeSearchItem
{
    public UUID EmployeeUniqueID;
    public String EmployeeName;
    public String EmployeeReferenceNo;
    public String EmployeeEmailAddress;
    public int CustomerStartDOW;
    public String ManagerTimeZone;
    public UUID ManagerUniqueID;
    public String ManagerSwitches;
    public String ManagerName;
    public String ErrorMessage;
}
