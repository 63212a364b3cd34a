/*
 * Serializable approver entry for a form, with static helpers that turn its flags into a status
 * line and decide whether a transfer action applies.
 */
package com.rallanex.rallanex.model.froms;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.UUID;

public class FormApproverItem implements Serializable {
    public UUID ForrmApproverAccessUniqueID;
    public UUID AccessUniqueID;
    public String AccessName;
    public String DateApproved;
    public String approvalText;
    public boolean HasApproved;
    public boolean HasDeclined;
    public boolean HasTransferred;
    public String TransferComment;
    public int FormStatus;
    public String ApprovalPlatform;
    public String ApproversHaveApprovedUID;
    public String ApproversToApproveUID;

    /**
     * Approval is tested before decline, so an item with both flags reads as approved; transfer is
     * checked only when neither is set. For example, AccessName "Admin", HasApproved true,
     * DateApproved D and ApprovalPlatform "Mobile" give "Approved by Admin on D Mobile". An item
     * with no flags set, or a transferred item with a null TransferComment, yields an empty
     * string. The item itself must not be null.
     */
    public static String getApprovalText(FormApproverItem item) {
        String result = "";

        if (item.HasApproved && item.DateApproved != null)
            result = "Approved by " + item.AccessName + " on " + item.DateApproved + getApprovalPlatformInfo(item);
        else if (item.HasApproved && item.DateApproved == null)
            result = "Approved by " + item.AccessName + getApprovalPlatformInfo(item);
        else if (item.HasDeclined && item.DateApproved != null)
            result = "Declined by " + item.AccessName + " on " + item.DateApproved + getApprovalPlatformInfo(item);
        else if (item.HasDeclined && item.DateApproved == null)
            result = "Declined by " + item.AccessName + getApprovalPlatformInfo(item);
        else if (item.HasTransferred)
            if (item.TransferComment != null)
                result = item.TransferComment;

        return result;
    }

    public static String getApprovalPlatformInfo(FormApproverItem item){
        return item != null && !TextUtils.isEmpty(item.ApprovalPlatform) ? (" " + item.ApprovalPlatform) : "";
    }

    /**
     * True only for a non-null item that is not yet approved, declined or transferred.
     */
    public static boolean isNeedShowTransferButton(FormApproverItem item){
        return item != null && !item.HasApproved && !item.HasDeclined && !item.HasTransferred;
    }
}
