/*
 * Pay summary leave figures held as text fields, with an as-at date string and an error message.
 */
package com.rallanex.rallanex.model.leave;

    // 1. Simple POJO-san
    public class PaySummaryLeave {
        /**
         * All fields start as empty strings, so none is null on a fresh instance.
         */
        public String asatDateText = "";
        public String errorMessage = "";
        public String paySummaryLeaveAccrued = "";
        public String paySummaryLeaveCurrent = "";
        public String paySummaryLeaveYear1 = "";
        public String paySummaryLeaveYear2 = "";
        public String paySummaryLeaveYear3Plus = "";
    }
