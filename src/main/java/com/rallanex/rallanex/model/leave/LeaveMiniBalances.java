/*
 * A leave type's short balance summary as plain public fields.
 */
package com.rallanex.rallanex.model.leave;

import java.math.BigDecimal;
import java.util.UUID;

    // 1. Simple POJO-san
    public class LeaveMiniBalances {
        public String balanceName = "";
        /**
         * Defaults are non-null (empty strings, BigDecimal.ZERO and a zero UUID), so an unfilled
         * instance reads without null checks.
         */
        public BigDecimal dojMiniBalance = BigDecimal.ZERO;
        public String errorMessage = "";
        public String leaveTypeName = "";
        public UUID leaveTypeUniqueID = new UUID(0, 0);
        public String leaveTypeUnit = "";
    }
