/*
 * Public-field record of a template's settings whose toString gives its name, so a list or string
 * conversion of these objects shows names.
 */
package com.rallanex.rallanex.model.payroll;

import java.math.BigDecimal;
import java.util.UUID;

public class PayrollSchedTmpltsLabel {
    public UUID payrollSchedTmpltUID;
    /**
     * Narrower than the int that PaymentTransaction uses for a value of the same name.
     */
    public short payrollSchedTmpltPriority;
    public String payrollSchedTmpltName;
    public String payrollSchedTmpltType;
    public String payrollSchedTmpltParameterFieldName;
    public String payrollSchedTmpltParameterFieldValues;
    public boolean payrollSchedTmpltAllowPartial;
    public BigDecimal payrollSchedTmpltDefaultHourlyRateMultiplier;
    public UUID payrollSchedTmpltOnInitRuleUniqueID;
    public String payrollSchedTmpltSwitches;
    public boolean payrollSchedTmpltRequiresApproval;
    public String payrollSchedTmpltUnits;
    public BigDecimal payrollSchedTmpltDefaultAmount;
    public String payrollSchedTmpltBankAccountNo;
    public UUID payrollSchedTmpltAccountCodeUID;
    public UUID payrollSchedTmpltCostCodeUID;
    public boolean hasPayTypeInDays;
    public boolean isAUSETP;
    public boolean isAUSLumpSumA;


    /**
     * Returns the name field as is, which is null when the name was never set.
     */
    @Override
    public String toString(){
        return payrollSchedTmpltName;
    }
}
