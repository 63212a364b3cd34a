/*
 * Records a document's identifiers, filename, extension, URL, and last-modified time and author as
 * public fields with no behaviour.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.util.UUID;

import org.joda.time.DateTime;

public class TrainingMapTemplateDocument {
    public UUID trainingMapTemplateDocumentUID;
    public UUID trainingMapTemplateDocumentTrainingMapTemplateUID;
    public String trainingMapTemplateDocumentFilename;
    public String trainingMapTemplateDocumentExt;
    /**
     * This field starts as an empty string, so unlike the other reference fields it is not null on
     * a fresh instance.
     */
    public String documentUrl = "";
    public DateTime trainingMapTemplateDocumentLastModified;
    public String trainingMapTemplateDocumentLastModifiedBy;
}
