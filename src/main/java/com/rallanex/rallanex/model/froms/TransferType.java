/*
 * Defines the two transfer type strings and case-sensitive checks against them.
 */
package com.rallanex.rallanex.model.froms;

import android.text.TextUtils;

public class TransferType {

    public static final String TRANSFER_TYPE_USER = "User";
    public static final String TRANSFER_TYPE_GROUP = "Group";

    /**
     * Null or empty input gives false, and so does "user" in lower case, because equals is
     * case-sensitive.
     */
    public static boolean isUser(String transferType){
        return !TextUtils.isEmpty(transferType) && TRANSFER_TYPE_USER.equals(transferType);
    }

    public static boolean isGroup(String transferType){
        return !TextUtils.isEmpty(transferType) && TRANSFER_TYPE_GROUP.equals(transferType);
    }
}
