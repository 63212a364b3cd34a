package com.rallanex.rallanex.model.cloudmodel;

import java.util.UUID;

/**
 * Names an expense claim type, with its UID and override cost code UID.
 */
public class ExpenseClaimTypeLabel {

    public String ExpClaimTypeName;
    public UUID ExpClaimOverrideCostCodeUID;
    public UUID ExpClaimTypeUID;

    @Override
    public String toString() {
        // String conversion shows the type name, or null if it is unset.
        return ExpClaimTypeName;
    }
}
