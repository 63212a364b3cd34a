/*
 * Labels a role. toString returns roleLabelText, which stays null until assigned.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.util.UUID;

public class RoleLabelCloud {
    public UUID roleUniqueID;
    public String roleCode;
    public String roleLabelText;
    public int roleBKColour;

    @Override
    public String toString() {
        return roleLabelText;
    }
}
