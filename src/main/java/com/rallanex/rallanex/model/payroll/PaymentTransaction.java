/*
 * Flat public-field record of a scheduled payment joined with its summary and template data, with
 * amounts as BigDecimal and dates as Joda DateTime; it has no methods.
 */
package com.rallanex.rallanex.model.payroll;

import java.math.BigDecimal;
import java.util.UUID;

import org.joda.time.DateTime;

public class PaymentTransaction {
    public UUID payrollSchedPaymentUID;
    public DateTime payrollSchedPaymentDate;
    public UUID payrollSchedPaymentPayrollSchedTmpltUID;
    public UUID payrollSchedPaymentPMProcedureUniqueID;
    public DateTime paySummaryDateTime;
    public UUID paySummaryPMProcedureUniqueID;
    public String pmProcedureTitle; // is the description
    public boolean isPMFiltered;
    public String payrollSchedTmpltName; // is the description
    public String payrollSchedTmpltSwitches;
    public boolean payrollSchedTmpltRequiresApproval;
    /**
     * An int here, while PayrollSchedTmpltsLabel stores the same-named value as a short, so
     * copying it there needs a cast that wraps values above 32767; for example 40000 becomes
     * -25536.
     */
    public int payrollSchedTmpltPriority;
    public String payrollSchedPaymenUnitsName;
    /**
     * Numeric fields start null, not zero, until assigned.
     */
    public BigDecimal payrollSchedPaymentAmount;
    public BigDecimal payrollSchedPaymentUnits;
    public BigDecimal payrollSchedPaymentRate;
    public BigDecimal payrollSchedPaymentHoursPerDay;
    public String status;
    public DateTime payrollSchedPaymentReferenceStartDate;
    public DateTime payrollSchedPaymentReferenceEndDate;
    public DateTime payrollSchedPaymentEndDate;
    public String payrollSchedPaymentLastModifiedBy;
    public DateTime payrollSchedPaymentLastModifiedDate;
    public String payrollSchedPaymentApprovedBy;
    public DateTime payrollSchedPaymentApprovedDate;
    public String payrollSchedPaymentComments;
    public String payrollSchedPaymentCommentsPrivate;
    public String dateText;
    public String lastModified;
}
