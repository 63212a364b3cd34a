/*
 * Reports whether the session's customer-switch string contains the given fragment as a plain
 * substring, so "BC" matches in "ABC,DEF"; false when navigation details or the switch string are
 * missing.
 */
package com.rallanex.rallanex.util;

import com.rallanex.rallanex.classes.Session;

public class CustomerSwitchHelper {
    public static boolean contains(String sPartialCustomerSwitch) {
        boolean bResult = false;

        if (Session.NavigationDetails != null && Session.NavigationDetails.strCustomerSwitches != null) {
            bResult = Session.NavigationDetails.strCustomerSwitches.contains(sPartialCustomerSwitch);
        }

        return bResult;
    }
}
