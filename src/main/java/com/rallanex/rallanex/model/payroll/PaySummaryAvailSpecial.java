/*
 * Pairs a DateTime with a title and UUID as public fields; errorMessage starts as an empty string
 * rather than null.
 */
package com.rallanex.rallanex.model.payroll;

import java.util.UUID;

import org.joda.time.DateTime;

public class PaySummaryAvailSpecial {
    public DateTime paySummaryDateTime;
    public String pmProcedureTitle; // is the description
    public UUID paySummaryPMProcedureUniqueID;
    public String errorMessage = "";

}
