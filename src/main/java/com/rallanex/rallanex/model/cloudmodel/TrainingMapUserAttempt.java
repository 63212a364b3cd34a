/*
 * Records one user attempt at a template. It holds identifiers, a status string, an active flag,
 * and who completed, signed off and last modified it, each with a Joda DateTime. Dates are
 * nullable, while the flag defaults to false.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.util.UUID;

import org.joda.time.DateTime;

public class TrainingMapUserAttempt {
    public UUID TrainingMapUserAttemptsUID;
    public UUID TrainingMapUserAttemptsTrainingMapTemplateUID;
    public UUID TrainingMapUserAttemptsEmployeeUniqueID;
    /**
     * The question and answer identifiers are each held in a single string rather than as UUID
     * lists. This class does not split or parse them.
     */
    public String TrainingMapUserAttemptsQuestionUIDs;
    public String TrainingMapUserAttemptsAnswerUIDs;
    public String TrainingMapUserAttemptsStatus;
    public boolean TrainingMapUserAttemptsIsActive;
    public String TrainingMapUserAttemptsCompletedBy;
    public DateTime TrainingMapUserAttemptsCompletedDate;
    public String TrainingMapUserAttemptsSignedOffBy;
    public DateTime TrainingMapUserAttemptsSignedOffDate;
    public String TrainingMapUserAttemptsLastModifiedBy;
    public DateTime TrainingMapUserAttemptsLastModified;
}
