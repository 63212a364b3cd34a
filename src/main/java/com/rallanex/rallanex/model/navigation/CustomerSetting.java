/*
 * Holds one customer's settings as public fields with no behaviour. Related records are UUIDs and
 * roster dates are DateTime values. It also carries switches, a terms-and-conditions byte array
 * and an error message.
 */
package com.rallanex.rallanex.model.navigation;

import java.util.UUID;

import org.joda.time.DateTime;

    public class CustomerSetting {
        public UUID CustomerAccessRoleUniqueID;
        public UUID CustomerBillingCountryUniqueID;
        public DateTime CustomerBaseRosterWeek1;
        /**
         * Thresholds, day settings and the fixed checkout time are strings, so no parsing happens
         * here.
         */
        public String CustomerClockingIgnoreThreshold;
        public DateTime CustomerLastBaseRosterScan;
        public String CustomerName;
        public UUID CustomerReplyToAccessUniqueID;
        public String CustomerRosterMatchingThreshold;
        public String CustomerSendTimeSheetSubmitApproveDays;
        public UUID CustomerSuperAdminUniqueID;
        public String CustomerSwitches;
        public String CustomerThirdPartyLink;
        public UUID CustomerUniqueID;
        public UUID CustomerUserGroupUniqueID;
        public String CustomerAutoCheckOutFixedTme;
        public String ErrorMessage;
        public byte[] CompanyTermsAndConditionsImage;

    }
