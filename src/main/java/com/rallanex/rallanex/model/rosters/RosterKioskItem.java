/*
 * Flat mutable record of one roster entry: a Joda DateTime start, several display texts, long
 * colours rather than the int colours of the label classes, a boolean, a UUID key and a location
 * reference.
 */
package com.rallanex.rallanex.model.rosters;

import java.util.UUID;

import org.joda.time.DateTime;

public class RosterKioskItem {
    public DateTime rosterStartDate;
    public String rosterText;
    public String rosterTimes;
    public String roleName;
    public String jobText;
    public String payRateName;
    public String publicholidayText;
    public long backColour;
    public long foreColour;
    public boolean ip;
    public UUID rosterDetailUniqueID;
    public String locationReference;
}
