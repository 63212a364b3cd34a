/*
 * Plain mutable record for one payslip line, exposing amounts, flags and display text as public
 * fields; no method reads or checks them.
 */
package com.rallanex.rallanex.model.payroll;

import java.math.BigDecimal;
import java.util.UUID;

public class PaySlipItem {
    public String paySummaryNumber;
    public UUID paySummaryUniqueID;
    public String payslipText;
    public String paySummaryType ;
    /**
     * Defaults to 0 when never assigned, so items left unset tie when sorted by it.
     */
    public int nOrder;
    public boolean bHasRebuildEvents;
    /**
     * Starts as a non-null empty string, unlike the other String fields here, which start null.
     */
    public String errorMessage = "";
    public BigDecimal units;
    public BigDecimal unitsRaw;
    public BigDecimal rate;
    public BigDecimal amount;
    public BigDecimal accrued;
    public BigDecimal inAdvance;
    public BigDecimal outstanding;
    public boolean canDelete;
    public boolean canEdit;
    public boolean isPublished;
    public boolean bIsSalary;
    public boolean bIsPayslipComplete;
    public String sectionPayslipInCompleteHeader;
    public boolean requiesRebuild;
    public String excludedText;
    public boolean canExclude;
    public boolean isExcluded;
    public UUID parentUniqueID2;
    public String rowSwitches;
    public boolean isRateVisible;
    public boolean isUnitsVisible;
    public String sectionHeader;
    public String LastModified;

}
