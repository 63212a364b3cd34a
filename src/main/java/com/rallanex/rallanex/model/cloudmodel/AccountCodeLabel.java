/*
 * Holds an account code's code, description and id, and isValid reports whether all three are set,
 * with a non-empty id.
 */
package com.rallanex.rallanex.model.cloudmodel;

import android.text.TextUtils;

import com.rallanex.rallanex.util.UuidUtil;

import java.util.UUID;

public class AccountCodeLabel {
    public String accountCodeCode;
    public String accountCodeDescription;
    public UUID accountCodeUID;


    //region Valid
    public boolean isValid() {
        // Valid only when the UUID is non-null and not empty per UuidUtil, and both texts are
        // non-null and non-blank-length.
        return accountCodeUID != null && !UuidUtil.isEmpty(accountCodeUID)
                && !TextUtils.isEmpty(accountCodeDescription)
                && !TextUtils.isEmpty(accountCodeCode);
    }

    //endregion
}
