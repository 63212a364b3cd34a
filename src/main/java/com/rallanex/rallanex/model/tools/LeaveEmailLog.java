/*
 * Plain data record with public fields and no behaviour; AuditLastModified is kept as a String
 * while AuditDateTime is a Joda DateTime.
 */
package com.rallanex.rallanex.model.tools;

import org.joda.time.DateTime;

@SuppressWarnings("WeakerAccess")
public class LeaveEmailLog
{
    public int TotalRecordCount;
    public String LeaveEmailLogGroupLabel;
    public String LogType;
    public String AuditDescription;
    public String AuditLastModified;
    public String AuditModifiedBy;
    public DateTime AuditDateTime;
    public String EmployeeName;

}
