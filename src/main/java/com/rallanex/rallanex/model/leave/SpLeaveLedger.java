/*
 * One leave ledger row as public fields with no behaviour: the entry's dates, duration and value,
 * increase, decrease and balance, status, colours, switches and comments. Duration, value and
 * balance amounts use BigDecimal while week counts use boxed Double. No field has an initializer,
 * so object fields start null.
 */
package com.rallanex.rallanex.model.leave;

import java.math.BigDecimal;
import java.util.UUID;

import org.joda.time.DateTime;

    public class SpLeaveLedger {
        public DateTime leaveStartDateTime;
        public BigDecimal leaveDuration;
        public String workTypeAbbreviation;
        public String recordType;
        public BigDecimal increase;
        public BigDecimal decrease;
        public BigDecimal balance;
        public boolean leaveIsLocked;

        /**
         * leaveStatus and leaveDisplayStatus are separate shorts; nothing here derives one from
         * the other.
         */
        public short leaveStatus;
        public String leaveType;


        public long rowNumber;
        public int workTypeBackColour;
        public int workTypeForeColour;
        public BigDecimal leaveValue;

        public boolean leaveCanDelete;
        public DateTime leaveApprovedDate;
        public String leaveApprovedBy;

        public Double balanceWeeks;

        public String leaveDurationUnit;

        /**
         * The leave ID is a String here, while the other IDs in this class are UUIDs.
         */
        public String leaveUniqueID;
        public UUID workTypeUniqueID;
        public String lastModifiedBy;
        public String leaveDurationText;
        public DateTime leaveEndDateTime;
        public short leaveDisplayStatus;
        public String leaveSwitches;
        public String workTypeSwitches;
        public String leaveTypeSwitches;
        public String leaveComments;

        public String leaveExComments;
        public UUID leaveEmployeeUniqueID;
        public Double leaveWeeks;
        public UUID leaveLEaveTypeUniqueID;
        public boolean hasAttachment;
        public UUID leaveLocationUniqueID;
        public DateTime dateSortOrder;
        public int id;

    }
