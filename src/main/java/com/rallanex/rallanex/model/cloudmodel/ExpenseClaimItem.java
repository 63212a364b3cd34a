/*
 * Holds header data for one expense claim: employee, type, status, comments, submission and
 * payment details. The empty constructor leaves references null and the ints at 0.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.util.UUID;

import org.joda.time.DateTime;

public class ExpenseClaimItem {

    public UUID expClaimDefaultCostCodeUID;
    public UUID expClaimEmployeeUniqueID;

    public String expClaimPaymentRef;
    public UUID expClaimUID;
    public String employeeName;
    public String expClaimReviewerComments;
    public DateTime expClaimPaymentDate;
    public String expClaimComments;
    public String expClaimPaymentClaimID;
    public int expClaimStatus;
    public int expClaimNumber;
    public DateTime expClaimSubmittedDate;
    public String expClaimPaymentMethod;
    public UUID expClaimExpClaimTypeUID;
    public String auditInfo;
    public ExpenseClaimItem(){

    }
}
