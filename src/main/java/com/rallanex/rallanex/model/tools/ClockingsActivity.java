/*
 * Plain mutable record with public fields and no behaviour; both timestamps are Joda DateTime
 * values and the work code is a plain int.
 */
package com.rallanex.rallanex.model.tools;

import java.util.UUID;

import org.joda.time.DateTime;

public class ClockingsActivity
{
    public UUID ClockingUniqueID;
    public String ClockingComments;
    public String EmployeeName;
    public DateTime ClockingRecvdDateTime;
    public DateTime ClockingDateTime;
    public boolean ClockingIsProcessed;
    public int ClockingRecvdWorkCode;
    public String ErrorMessage;
}
