/*
 * Holds one employee entry for a selection list, with node start and end dates and link flags;
 * toString returns only the employee name.
 */
package com.rallanex.rallanex.model.classes;

import java.util.UUID;

import org.joda.time.DateTime;

public class SpEmployeeCombo
{
    public UUID EmployeeUniqueID;
    public String EmployeeName;
    public String EmployeeReferenceNo;
    public String EmployeeEmailAddress;
    public boolean IsSelected;
    public String ManagerNameCurrent;
    public DateTime NodeStartDate;
    public DateTime NodeEndDate;
    public boolean IsLinked;


    @Override
    public String toString()
    {
        return this.EmployeeName;
    }
}
