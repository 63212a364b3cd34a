/*
 * Logic-free holder of the signed-in user's context: identity and date formats, the default
 * manager, employee and viewing period to preselect, customer roster settings, kiosk access flags
 * and customer server details. Every member is public and starts at its Java default: null for
 * strings, UUIDs and DateTimes, 0 for ints and false for booleans. Readers must null-check any
 * reference field a caller did not set.
 */
package com.rallanex.rallanex.model;

import java.util.UUID;

import org.joda.time.DateTime;

public class Model_NavigationDetails
    {
        //user details
        public String strFullName; //shows the name of who is signed in
        public String strFullNameOrig;
        public String strEmailAddress;
        public String strUserName; //shows the username which is used for logging in
        public String strUserTimezone;
        public String strCountryCode;
        public int nCustomerStartDOWDefault;
        public boolean bIsMobilePhoneApp; //decides whether the App is uses a mobile view
        public boolean bIsSandBox;
        public String strDateFormat;
        public String strDateFormatShort;
        public String strAccessSwitches;
        public String strEmployeeIDs;
        public String strSelectedManagerNameDefault;
        public String strSelectedManagerSwitchesDefault;
        public String strSelectedManagerTimeZoneDefault;
        public boolean bShowInactiveEmployeesDefault;
        public UUID guidSelectedManagerUIDDefault;
        public UUID guidSelectedEmployeeUIDDefault;
        public UUID guidCustomerUseBackgroundImageUID;
        public String strSelectedEmployeeNameDefault;
        public String strSelectedEmployeeReferenceNoDefault;
        public String strSelectedEmployeeEmailAddressDefault;
        /**
         * These are Joda-Time DateTime values carrying their own zone. The viewing start and end
         * are set separately, and nothing here checks that start comes before end.
         */
        public DateTime dtViewingStartDefault;
        public DateTime dtViewingEndDefault;
        public DateTime dtCustomerBaseRosterWeek1;
        public int nCustomerRosterMatchingThreshold;
        public int nViewingPeriodDefault;
        public boolean hasStaffKiosk; //defines if the User has access to the Kiosk
        public boolean hasManagementKiosk;
        public String lastSignedIn;
        public UUID guidSignInUserUniqueID;
        /**
         * Stays null rather than empty unless a caller assigns it.
         */
        public String errorMessage;
        public String strUserRole;
        public String colour;
        public String strCustomerSwitches;
        public String strKioskEmployeeUniqueIDs;

        public String payFrequency;
        public String strCustomerName;
        public String strCustomerServerIPAddr;
        public String strThirdPartyLinkURL;

    }
