/*
 * Form template entry with capitalised field names and an ImageURL field.
 */
package com.rallanex.rallanex.model.froms;

import java.util.UUID;

public class FormTemplateLabelMenu {
    public UUID FormTemplateUID;
    public UUID FormTemplateCountryUniqueID;
    public String FormTemplateName;
    public String FormTemplateSwitches;
    public String ImageURL;

    /**
     * Converts to FormTemplateName, as FormTemplateLabel does with its name.
     */
    @Override
    public String toString() {
        return FormTemplateName;
    }
}
