/*
 * One leave type's ledger settings as public fields: name, accrual method, weeks-in-advance limit,
 * UUID, projection flag and switches.
 */
package com.rallanex.rallanex.model.leave;

import java.util.UUID;

    public class PsgLoadLeaveLedgers {

        //// ENTITY FIELDS (PROPERTIES) ------------------------------------------------------------------------------
        public String leaveTypeName;
        public String leaveTypeAccrualMethod;
        public int maxWeeksInAdvance;
        public UUID leaveTypeUniqueID;
        public boolean hasProjections;
        public String leaveTypeSwitches;

        /**
         * Returns leaveTypeName, so string conversion shows it; null when unset.
         */
        public String toString() {
            return leaveTypeName;
        }


    }
