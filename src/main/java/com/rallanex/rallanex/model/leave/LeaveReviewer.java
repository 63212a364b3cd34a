/*
 * A leave reviewer's access details, rule and self-approver flag as public fields.
 */
package com.rallanex.rallanex.model.leave;

import java.util.UUID;

    // 1. Store leave approvers detail - approving and recommending
    public class LeaveReviewer {
        public String accessName;
        public UUID accessUniqueID;
        public String employeeReferenceNo;
        public UUID ruleUniqueID;
        public String nodeDates;
        public boolean isSelfApprover;

        /**
         * Returns accessName, so string conversion shows the name; it is null when never set.
         */
        public String toString() {
            return accessName;
        }


    }
