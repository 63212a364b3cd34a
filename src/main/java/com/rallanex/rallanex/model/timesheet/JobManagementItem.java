/*
 * Totals for one cost code at a location; locationUniqueID is a String here while costCodeUID is a
 * UUID.
 */
package com.rallanex.rallanex.model.timesheet;

import java.math.BigDecimal;
import java.util.UUID;

public class JobManagementItem {
    public UUID costCodeUID;
    public String locationName;
    public String locationUniqueID;
    public String costCodeName;
    public String costCodeCode;
    public int totalEmployeesCount;
    /**
     * BigDecimal keeps the hour and piece totals as exact decimals.
     */
    public BigDecimal totalHours;
    public BigDecimal totalPieces;



}
