/*
 * Carries a transfer request; its strings start empty and both flags start false, so no field is
 * null at construction.
 */
package com.rallanex.rallanex.model.froms;

public class TransferApproverChangedInfo {
    public String transferComment = "";
    public boolean isApprove = false;
    public String newApproverUID = "";
    public String approver = "";

    public boolean isGroup = false;
}
