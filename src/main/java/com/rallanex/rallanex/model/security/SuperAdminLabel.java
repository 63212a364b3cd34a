/*
 * Pairs a UUID key with a name; toString returns the name, or null while it is unset.
 */
package com.rallanex.rallanex.model.security;

import java.util.UUID;

public class SuperAdminLabel {
    public UUID superAdminUniqueID;
    public String superAdminName;

    @Override
    public String toString() {
        return superAdminName;
    }
}
