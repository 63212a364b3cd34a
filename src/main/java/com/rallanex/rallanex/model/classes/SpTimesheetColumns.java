/*
 * Describes one timesheet contract column: its number, name, abbreviation, effect on totals,
 * multiplier and visibility. The no-argument constructor leaves the multiplier at 0.0 and the
 * column hidden.
 */
package com.rallanex.rallanex.model.classes;

import java.util.UUID;

public class SpTimesheetColumns
{

    public UUID id;
    public int contractColumnNumber;
    public String contractColumnName;
    public String contractColumnAbbreviation;
    public String contractColumnEffectOnTotal;
    public double contractColumnMultiplier;
    public boolean contractColumnIsVisible;

    public SpTimesheetColumns() {
    }

    /**
     * Copies each argument straight into its field with no checks, so a negative number or
     * multiplier is kept as given.
     */
    public SpTimesheetColumns(UUID id, int contractColumnNumber, String contractColumnName, String contractColumnAbbreviation, String contractColumnEffectOnTotal, double contractColumnMultiplier, boolean contractColumnIsVisible ) {
        this.id = id;
        this.contractColumnNumber = contractColumnNumber;
        this.contractColumnName = contractColumnName;
        this.contractColumnAbbreviation = contractColumnAbbreviation;
        this.contractColumnEffectOnTotal = contractColumnEffectOnTotal;
        this.contractColumnMultiplier = contractColumnMultiplier;
        this.contractColumnIsVisible = contractColumnIsVisible;
    }


}
