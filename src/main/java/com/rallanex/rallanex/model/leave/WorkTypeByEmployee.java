/*
 * One work type available to an employee as public fields: UUID, display text, raw text, switches
 * and two flags.
 */
package com.rallanex.rallanex.model.leave;

import java.util.UUID;

    public class WorkTypeByEmployee {

        //// ATTRIBUTES ---------------------------------------------------------------------------------------------
        public UUID workTypeUniqueID;
        public String workTypeText;
        public String workTypeTextRaw;
        public String workTypeSwitches;
        public boolean workTypeIsLeaveType;
        public boolean workTypeUseDailyHoursCelling;


        /**
         * Returns workTypeText, not the raw text; null when unset.
         */
        public String toString() {
            return workTypeText;
        }

    }
