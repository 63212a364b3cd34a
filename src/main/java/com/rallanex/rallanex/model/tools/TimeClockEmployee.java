/*
 * Plain mutable record; employee ID, card number and password are BigInteger, so values beyond
 * long range still fit.
 */
package com.rallanex.rallanex.model.tools;

import java.math.BigInteger;

import org.joda.time.DateTime;

public class TimeClockEmployee
{
    public BigInteger EmployeeID;
    public String EmployeeName;
    public BigInteger CardNumber;
    public boolean HasFingerPrint1;
    public boolean HasFingerPrint2;
    public BigInteger Password;
    public DateTime EmployeeLastSync;
    public boolean IsSelected;
    public String ErrorMessage;
}
