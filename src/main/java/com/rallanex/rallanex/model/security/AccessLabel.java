/*
 * Access entry with a UUID key, name and error text; toString returns the name.
 */
package com.rallanex.rallanex.model.security;

import java.util.UUID;

public class AccessLabel {
    public UUID AccessUniqueID;
    public String AccessName;
    public String ErrorMessage;

    @Override
    public String toString() {
        return AccessName;
    }
}
