/*
 * User group entry with a UUID key, name and error text; toString returns the name.
 */
package com.rallanex.rallanex.model.security;

import java.util.UUID;

public class UserGroupLabel {
    public UUID UserGroupUniqueID;
    public String UserGroupName;
    public String ErrorMessage;

    @Override
    public String toString() {
        return UserGroupName;
    }
}
