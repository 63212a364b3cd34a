/*
 * Plain data holder for one node in a training group, with its template, sub-group, order, error
 * and retry limits, and the user's attempt id, status and count; it has no behaviour.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.util.UUID;

public class CertTrainingGroupNodeListItem {

    public  String    TrainingMapGroupNodeSubGroup;
    public  UUID      TrainingMapGroupNodeTrainingMapSubGroupUID;
    public  String    TrainingMapTemplateName;
    public  UUID      TrainingMapNodeUID;
    public  UUID      TrainingMapTemplateUID;
    public  int       TrainingMapTemplateErrorsNumberLimit;
    public  int       TrainingMapTemplateRetriesNumberLimit;
    public  int       TrainingMapGroupNodeOrder;
    public  UUID      TrainingMapUserAttemptsUID;
    public  String    TrainingMapUserAttemptsStatus;
    public  int       Attempts;
    public int TrainingMapNodeOrder;
}
