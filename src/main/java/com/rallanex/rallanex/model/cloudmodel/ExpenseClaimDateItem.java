/*
 * Holds one claim as a list row: number, date, amount, employee, status and approvers, plus
 * selection flags. All field types are serializable, so the row can go through Java serialization.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.UUID;

import org.joda.time.DateTime;

public class ExpenseClaimDateItem implements Serializable {

    public UUID expClaimUID;
    public String expClaimDateDisplay;
    public String paymentDetails;
    public String approvedBy;
    public int expClaimNumber;
    public DateTime expClaimDate;
    public BigDecimal amount;
    public String employeeName;
    public UUID employeeUniqueID;
    public int expClaimStatus;
    public String expClaimTypeCode;
    public UUID managerUniqueID;
    public boolean isSelectedVisible;
    public boolean isSelected;
    public String finalApprovalBy;

    /**
     * Changing this value makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = -5388255628033784424L;
}
