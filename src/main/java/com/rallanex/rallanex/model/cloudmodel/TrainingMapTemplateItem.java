/*
 * Holds a template's identifier, descriptive texts, three URL strings and three int limits.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.util.UUID;

public class TrainingMapTemplateItem {
    /**
     * lastModified is a String here rather than a DateTime, so any date parsing happens outside
     * this class.
     */
    public String lastModified;
    public UUID TrainingMapTemplateUID;
    public String TrainingMapTemplateName;
    public String TrainingMapTemplateType;
    public String TrainingMapTemplateDescription;
    public String TrainingMapTemplateVideoURL;
    public String TrainingMapTemplateWebSiteURL;
    public String TrainingMapTemplateSCORMURL;
    /**
     * The three int counts read 0 when never set.
     */
    public int TrainingMapTemplateRandomQuestionsNumber;
    public int TrainingMapTemplateErrorsNumberLimit;
    public int TrainingMapTemplateRetriesNumberLimit;
}
