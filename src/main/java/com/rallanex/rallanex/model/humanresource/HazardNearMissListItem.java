/*
 * Carries one near-miss list row as public fields with no behaviour. The event time is a Joda-Time
 * DateTime and last-modified is plain text, while risk colours, status, consequence and likelihood
 * are ints.
 */
package com.rallanex.rallanex.model.humanresource;

import java.util.UUID;

import org.joda.time.DateTime;

    public class HazardNearMissListItem {

        public UUID NearMissUID;
        public String NearMissTitle;
        public DateTime NearMissDateTime;
        public String NearMissRiskDescription;
        public int NearMissRiskBKColour;
        public int NearMissRiskForeColour;
        public String EmployeeName;
        public String ManagerName;
        public String LastModified;
        public int NearMissStatus;
        public int NearMissConsequence;
        public int NearMissLikelihood;

    }
