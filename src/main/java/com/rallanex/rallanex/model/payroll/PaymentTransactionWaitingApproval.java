/*
 * Repeats every field of PaymentTransaction and adds an employee UUID and name, as a separate
 * class with no shared supertype. Because neither extends the other, code handling one cannot
 * accept the other, and converting between them means copying each of the 29 common fields.
 */
package com.rallanex.rallanex.model.payroll;

import java.math.BigDecimal;
import java.util.UUID;

import org.joda.time.DateTime;

public class PaymentTransactionWaitingApproval {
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
    public int payrollSchedTmpltPriority;
    public String payrollSchedPaymenUnitsName;
    /**
     * Null until set, like the other BigDecimal fields.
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
    /**
     * These two fields are the only ones PaymentTransaction lacks, so a copy into that class drops
     * them.
     */
    public UUID employeeUniqueID;
    public String employeeName;
}
