/*
 * Access role entry holding an error text, a UUID key and a name; toString returns the name.
 */
package com.rallanex.rallanex.model.security;

import java.util.UUID;

public class AccessRoleLabel {
    public String ErrorMessage;
    public UUID AccessRoleUniqueID;
    public String AccessRoleName;

    @Override
    public String toString() {
        return AccessRoleName;
    }
}
