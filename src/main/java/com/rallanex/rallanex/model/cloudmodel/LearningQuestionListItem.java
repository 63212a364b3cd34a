/*
 * Carries one training question with its answer text and three flags for selection, answering and
 * correctness, all public and unchecked.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.util.UUID;

public class LearningQuestionListItem {
    public UUID TrainingMapQuestionUID;
    public String TrainingMapAnswerText;

    public String TrainingMapQuestionType;
    public String TrainingMapQuestionText;
    public String TrainingMapQuestionComment;
    public boolean IsSelected = false;
    public boolean HasAnswered = false;
    public boolean IsCorrectAnswer = false;
}
