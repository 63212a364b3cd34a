/*
 * Wraps a report filter's UUID and name behind getters and setters, and returns the name from
 * toString so it displays by name.
 */
package com.rallanex.rallanex.model.reportswriter;

import java.util.UUID;

public class ReportFilterLabel {
    private UUID reportFilterUID;
    private String reportFilterName;

    public UUID getReportFilterUID() {
        return reportFilterUID;
    }

    public void setReportFilterUID(UUID reportFilterUID) {
        this.reportFilterUID = reportFilterUID;
    }

    public String getReportFilterName() {
        return reportFilterName;
    }

    public void setReportFilterName(String reportFilterName) {
        this.reportFilterName = reportFilterName;
    }

    /**
     * Defining this constructor removes the implicit no-argument one, so every instance must be
     * built with values.
     */
    public ReportFilterLabel(String Name, UUID UniqueIDValue, String reportFilterDescription) {
        this.reportFilterName = Name;
        this.reportFilterUID = UniqueIDValue;
    }

    @Override
    public String toString(){
        return reportFilterName;
    }
}
