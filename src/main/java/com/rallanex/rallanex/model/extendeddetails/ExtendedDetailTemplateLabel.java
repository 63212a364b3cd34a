/*
 * Lightweight template reference with ID, internal and display names, group, constants and an
 * errorMessage field.
 */
package com.rallanex.rallanex.model.extendeddetails;

import java.util.UUID;

public class ExtendedDetailTemplateLabel {
    public UUID extendedDetailTemplateUniqueID;
    public String extendedDetailTemplateInternalName;

    public String extendedDetailTemplateName;
    public String extendedDetailTemplateGroup;
    public String extendedDetailTemplateConstants;
    public String errorMessage;

    /**
     * Returns the display name rather than the internal name, so it returns null while the name is
     * unset.
     */
    @Override
    public String toString() {
        return extendedDetailTemplateName;
    }
}
