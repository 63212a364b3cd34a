/*
 * Logic-free search result row: an employee with raw image bytes, manager details, one extended
 * detail template name and value, and a Joda-Time end date.
 */
package com.rallanex.rallanex.model.classes;

import java.util.UUID;

import org.joda.time.DateTime;

public class ExtDetailSearchResult
{
    public UUID UID;
    public UUID EmployeeUniqueID;
    public String EmployeeName;
    public String EmployeeReferenceNo;
    public String EmployeeEmailAddress;
    public String ManagerTimeZone;
    public byte[] EmployeeImage;
    public UUID ManagerUniqueID;
    public String ManagerSwitches;
    public String ManagerName;
    public String ExtendedDetailTemplateName;
    public String ExtendedDetailItemValue;
    public DateTime NodeEndDate;
}
