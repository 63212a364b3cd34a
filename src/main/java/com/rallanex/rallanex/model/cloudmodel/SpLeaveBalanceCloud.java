/*
 * Holds a leave balance entry. The accrued and in-advance amounts are nullable Double values,
 * while leaveBalanceOutStanding is a primitive that reads 0.0 when unset.
 */
package com.rallanex.rallanex.model.cloudmodel;

public class SpLeaveBalanceCloud {
    public int id;
    public String leaveBalanceType;
    public String leaveBalanceUnits;
    public Double leaveBalanceAccrued;
    public String leaveBalanceText;
    public double leaveBalanceOutStanding;
    public Double leaveBalanceInAdvance;
    public String leaveBalanceAccrualMethod;
    public String errorMessage;
}
