/*
 * Holds two named BigDecimal results and the DateTime they were calculated for, as public mutable
 * fields with no behavior.
 */
package com.rallanex.rallanex.model.payroll;

import java.math.BigDecimal;

import org.joda.time.DateTime;

public class EarningHistoryCalculation {
    public String calculationName1;
    public BigDecimal dCalculationResult1;
    public String calculationName2;
    public BigDecimal dCalculationResult2;
    public DateTime dtCalculationDate;
}
