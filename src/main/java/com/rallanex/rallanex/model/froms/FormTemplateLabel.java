/*
 * Form template reference with UID, name, switches, country ID and type.
 */
package com.rallanex.rallanex.model.froms;

import java.util.UUID;

public class FormTemplateLabel {

    public UUID formTemplateUID;
    public String formTemplateName;
    public String formTemplateSwitches;
    public UUID formTemplateCountryUniqueID;
    public String formTemplateType;

    /**
     * Returns formTemplateName, which is null while unset.
     */
    @Override
    public String toString() {
        return formTemplateName;
    }
}
