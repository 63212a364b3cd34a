/*
 * Holds a form document's UID and filename as public fields, both null until assigned.
 */
package com.rallanex.rallanex.model.froms;

import java.util.UUID;

public class FormDocument {
    public UUID formDocumentUID;
    public String formDocumentFilename;
}
