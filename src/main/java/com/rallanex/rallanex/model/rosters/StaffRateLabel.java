/*
 * Pay rate template entry with a UUID key, display and internal names and a default-rate flag;
 * toString returns the display name, or null while it is unset.
 */
package com.rallanex.rallanex.model.rosters;

import java.util.UUID;

public class StaffRateLabel {
    public UUID extendedDetailTemplateUniqueID;
    public String extendedDetailTemplateName;
    public String extendedDetailTemplateInternalName;
    public boolean isDefaultRate;

    @Override
    public String toString() {
        return this.extendedDetailTemplateName;
    }
}
