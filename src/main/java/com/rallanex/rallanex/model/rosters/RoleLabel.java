/*
 * Role record with a UUID key, int background colour, label text, code and selection flag;
 * toString returns the label text as stored.
 */
package com.rallanex.rallanex.model.rosters;

import java.util.UUID;

public class RoleLabel {
    public UUID roleUniqueID;
    public int roleBKColour;
    public String roleLabelText;
    public String roleCode;
    public boolean isSelected;


    @Override
    public String toString() {
        return this.roleLabelText;
    }
}
