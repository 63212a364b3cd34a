/*
 * Public-field record of a UUID, titles, dates and two flags, with no behavior.
 */
package com.rallanex.rallanex.model.payroll;

import java.util.UUID;

import org.joda.time.DateTime;

public class PsgPayslipGetPeriodEndDates {
    public UUID pmProcedureUniqueID;
    public String pmProcedureTitle; // is the description
    /**
     * Kept as a String while the other dates here are DateTime, so comparing it with them needs
     * parsing first.
     */
    public String paySummaryDateTime;
    public DateTime pmProcedureDateCompleted ;
    public String paySummaryNumber;
    public boolean isPublished;
    public DateTime paySummaryPaymentDate;
    public DateTime paySummaryExportEndDate;
    public String dateTimeDisplay;
    public boolean isSelected;

}
