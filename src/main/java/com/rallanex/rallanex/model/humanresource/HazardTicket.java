/*
 * Holds one hazard ticket as public fields with no behaviour. It has both a numeric ID and a UUID,
 * refers to related records by UUID, and keeps status, consequence and likelihood as ints.
 */
package com.rallanex.rallanex.model.humanresource;

import java.util.UUID;

import org.joda.time.DateTime;

    public class HazardTicket {
        public int hazardTicketID;
        public UUID hazardTicketUID;
        public String hazardTicketTitle;
        public UUID hazardTicketTypeHazardCategoryUID;
        public UUID hazardTicketManagerUniqueID;
        public DateTime hazardTicketEventDate;
        public String hazardTicketBody;
        public int hazardTicketStatus;
        public int hazardTicketConsequence;
        public int hazardTicketLikelihood;
        public UUID hazardTicketHazardCategoryUID;
        public UUID hazardTicketHSStatusUID;
    }
