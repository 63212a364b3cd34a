/*
 * Holds one leave entry's UUID with its work type abbreviation and its back and fore colours as
 * ints.
 */
package com.rallanex.rallanex.model.leave;

import java.util.UUID;

    public class LeaveActivityItem {
        public UUID LeaveUniqueID;
        public String WorkTypeAbbreviation;
        public int WorkTypeBackColour;
        public int WorkTypeForeColour;
    }
