/*
 * Holds one question within a user attempt as public fields: identifiers, the question text, the
 * correct and given answers, comment, switches and type. It also has four booleans tracking the
 * question's marking state, all starting false.
 */
package com.rallanex.rallanex.model.cloudmodel;

import java.util.UUID;

public class TrainingMapUserAttemptQuestionItem {
    public UUID trainingMapUserAttemptQuestionUID;
    public UUID trainingMapUserAttemptQuestionAttemptUID;
    public UUID trainingMapUserAttemptQuestionQustionUID;
    public String trainingMapUserAttemptQusetionCorrectAnswer;
    public String trainingMapUserAttemptQusetionUserAnswer;
    public String trainingMapUserAttemptQusetionText;
    public String trainingMapUserAttemptQusetionAnswers;
    public String trainingMapUserAttemptQusetionComment;
    public String trainingMapQuestionSwitches;

    public String trainingMapUserAttemptQuestionType;
    public String lastModified;


    /**
     * These four flags are set independently, and nothing here stops a question from being both
     * marked and waiting for a mark.
     */
    public boolean trainingMapUserAttemptQusetionIsCorrect = false;
    public boolean trainingMapUserAttemptQusetionHasAnswered = false;
    public boolean trainingMapUserAttemptQusetionIsMarked = false;
    public boolean isWaitingMark = false;
}
