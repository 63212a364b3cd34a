/*
 * Holds access switches, pay frequency and an export date range; errorMessage starts empty and the
 * rest start null.
 */
package com.rallanex.rallanex.model.classes;

import org.joda.time.DateTime;

public class SpSetSeverDetails
{
    public String accessSwitches;
    public String payFrequency;
    public DateTime maxPaySummaryExportStartDate;
    public DateTime maxPaySummaryExportEndDate;
    public String errorMessage = "";
}
