/*
 * Gson-mapped package-number label that reads camel-case or capitalised JSON keys and reports
 * whether it holds an identifier.
 */
package com.rallanex.rallanex.model.finance;

import com.google.gson.annotations.SerializedName;
import com.rallanex.rallanex.util.UuidUtil;

import java.util.UUID;

public class PackageNumberLabel {
    /**
     * Gson writes the first name and, when reading, also accepts the alternate, so either key
     * style fills the field.
     */
    @SerializedName(value = "packageNumberUID", alternate = "PackageNumberUID")
    public UUID packageNumberUID;
    @SerializedName(value = "packageNumberNumber", alternate = "PackageNumberNumber")
    public String packageNumberNumber;
    @SerializedName(value = "packageNumberName", alternate = "PackageNumberName")
    public String packageNumberName;

    public PackageNumberLabel() {
    }

    @Override
    public String toString() {
        return packageNumberName;
    }

    /**
     * The null check runs first, so UuidUtil.isEmpty never receives null, and a null UID counts as
     * invalid.
     */
    public boolean isValid() {
        return packageNumberUID != null && !UuidUtil.isEmpty(packageNumberUID);
    }
}
