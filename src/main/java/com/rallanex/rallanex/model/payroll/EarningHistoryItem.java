/*
 * Carries one row of earnings: text fields, fourteen BigDecimal columns and a termination flag,
 * all public with no logic.
 */
package com.rallanex.rallanex.model.payroll;

import java.math.BigDecimal;

public class EarningHistoryItem {
    public String payGroupData;
    public String columnHeaders;
    /**
     * Unset columns stay null rather than zero, so summing them with BigDecimal.add throws
     * NullPointerException unless each is checked first.
     */
    public BigDecimal earningColumn1;
    public BigDecimal earningColumn2;
    public BigDecimal earningColumn3;
    public BigDecimal earningColumn4;
    public BigDecimal earningColumn5;
    public BigDecimal earningColumn6;
    public BigDecimal earningColumn7;
    public BigDecimal earningColumn8;
    public BigDecimal earningColumn9;
    public BigDecimal earningColumn10;
    public BigDecimal earningColumn11;
    public BigDecimal earningColumn12;
    public BigDecimal earningColumn13;
    public BigDecimal earningColumn14;
    public boolean isTermination;
}
