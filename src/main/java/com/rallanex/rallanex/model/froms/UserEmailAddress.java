/*
 * Holds an access ID, name and email address, all as strings.
 */
package com.rallanex.rallanex.model.froms;

public class UserEmailAddress {
    public String accessUniqueID;
    public String accessName;
    public String accessEmailAddress;
}
