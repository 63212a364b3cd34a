/*
 * Editable form of a scheduled payment: public fields combining payment, template and account
 * data, with no methods or validation. Amount, units, hours per day and rate are kept as Strings
 * here, while PaymentTransaction keeps them as BigDecimal, so moving values between the two means
 * parsing or formatting each one.
 */
package com.rallanex.rallanex.model.payroll;

import java.math.BigDecimal;
import java.util.UUID;

import org.joda.time.DateTime;

public class PayrollSchedPayment {
    public UUID payrollSchedPaymentUID;
    public DateTime payrollSchedPaymentDate;
    public DateTime payrollSchedPaymentEndDate;
    /**
     * Parsing with new BigDecimal(String) accepts text such as "12.50" but throws
     * NumberFormatException for an empty or non-numeric string, so callers must check before
     * converting.
     */
    public String payrollSchedPaymentAmount;
    public String payrollSchedPaymentUnits;
    public String payrollSchedPaymentHoursPerDay;
    public String payrollSchedPaymentLastModifiedBy;
    public DateTime payrollSchedPaymentLastModifiedDate;
    public String lastModified;
    public String payrollSchedPaymentApprovedBy;
    public boolean payrollSchedTmpltRequiresApproval;
    public DateTime payrollSchedPaymentApprovedDate;
    public String payrollSchedPaymentComments;
    public String payrollSchedPaymentCommentsPrivate;
    public UUID payrollSchedPaymentPayrollSchedTmpltUID;
    public String payrollSchedTmpltName;
    public String payrollSchedPaymentRate;
    public String payrollSchedPaymenUnitsName;
    public String  payrollSchedTmpltSwitches;
    /**
     * Unlike the amount fields above, this factor is already a BigDecimal and starts null.
     */
    public BigDecimal payrollSchedPaymentTaxFactor;
    public UUID payrollSchedPaymentEmployeeUniqueID;
    public DateTime payrollSchedPaymentReferenceStartDate;
    public DateTime payrollSchedPaymentReferenceEndDate;
    public UUID payrollSchedPayrollSchedTmpltCategoryUID;
    public String payrollSchedPaymentAccountCode;
    public String payrollSchedPaymentAccountCodeDescr;
    public UUID payrollSchedPaymentAccountCodeUID;
    public UUID payrollSchedPaymentCostCodeUID;
    public String payrollSchedPaymentAccountSubCode;
    public String payrollSchedPaymentReference1;
    public DateTime payrollSchedPaymentActualEventDate;
    public String payrollSchedPaymentSwitches;
    public String payrollSchedPaymentETPCode;
    public String payrollSchedPaymentCapitalBalance;
    public String payrollSchedPaymentLumpSumACode;
    public UUID payrollSchedPaymentPMProcedureUniqueID;
    /**
     * Booleans in this class default to false when not set.
     */
    public boolean payrollSchedPaymentInclAfterTermination;
    public String payrollSchedTmpltUnits;
    public boolean isAUSLumpSumA;
    public boolean hasPayTypeInDays;
    public boolean isAUSETP;
}
