/*
 * A clocking made at a GPS point, with employee and location keys and names, a Joda time and
 * BigDecimal coordinates.
 */
package com.rallanex.rallanex.model.timesheet;

import java.math.BigDecimal;
import java.util.UUID;

import org.joda.time.DateTime;

public class UnknownGPSLocation {

    public UUID employeeUniqueID;
    public UUID locationUniqueID;
    public String employeeName;
    public DateTime clockingDateTime;
    public BigDecimal clockingGPSLatitude;
    public BigDecimal clockingGPSLongitude;
    public String locationName;

    /**
     * An explicit no-argument constructor that leaves every field at its default.
     */
    public UnknownGPSLocation() {

    }
}
