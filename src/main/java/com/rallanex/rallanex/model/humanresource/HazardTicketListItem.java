/*
 * One hazard ticket list row as public fields with no behaviour. Status here is text with a
 * separate int colour, alongside manager name, category name and an accident count.
 */
package com.rallanex.rallanex.model.humanresource;

import java.util.UUID;

import org.joda.time.DateTime;

    public class HazardTicketListItem {
        public UUID hazardTicketUID;
        public int hazardTicketID;
        public String hazardTicketTitle;
        public DateTime hazardTicketEventDate;
        /**
         * Risk colours are long here but int in the near-miss list item.
         */
        public long hazardTicketRiskBKColour;
        public long hazardTicketRiskForeColour;
        public String managerName;
        public String lastModified;
        public int hazardTicketStatusColour;
        public String hazardTicketStatus;
        public int hazardTicketConsequence;
        public int hazardTicketLikelihood;
        public String hazardTicketRiskDescription;
        public String categoryName;
        public int accidentCount;
    }
