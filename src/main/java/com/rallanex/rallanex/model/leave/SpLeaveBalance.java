/*
 * One leave balance result as public fields: amounts in units and weeks, text descriptions, an
 * error message and an int id.
 */
package com.rallanex.rallanex.model.leave;

    public class SpLeaveBalance {
        /**
         * Amounts are boxed Double, so each stays null until set, and unboxing a null one throws
         * NullPointerException.
         */
        public Double leaveBalanceAccrued;
        public String leaveBalanceAccrualMethod;
        public Double leaveBalanceAccruedWeeks;
        public Double leaveBalanceInAdvance;
        public Double leaveBalanceInAdvanceWeeks;
        public Double leaveBalanceOutStanding;
        public Double leaveBalanceOutStandingWeeks;
        public String leaveBalanceText;
        public String leaveBalanceType;
        public String leaveBalanceUnits;
        public String errorMessage;
        public int id;

    }
