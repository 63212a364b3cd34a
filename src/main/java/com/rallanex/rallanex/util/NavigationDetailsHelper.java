/*
 * Null-safe readers of fields on Session.NavigationDetails, each falling back to a fixed value
 * when the details object or the field is missing, so callers get a usable string and never null.
 */
package com.rallanex.rallanex.util;

import android.text.TextUtils;

import com.rallanex.rallanex.classes.Session;

import java.util.UUID;

public class NavigationDetailsHelper {
    /**
     * The prefix includes a trailing space: "(Kiosk) Desk" matches, "(Kiosk)Desk" does not.
     */
    public static boolean isSelectedManagerNameStartWithKiosk(){
        return
            Session.NavigationDetails != null &&
            Session.NavigationDetails.strSelectedManagerNameDefault != null &&
            Session.NavigationDetails.strSelectedManagerNameDefault.startsWith("(Kiosk) ");
    }

    public static String getGuidSelectedManagerUIDDefault() {
        // The fallback is the text of a UUID built from two zero halves.
        String strResult = new UUID(0,0).toString();

        if (Session.NavigationDetails != null && Session.NavigationDetails.guidSelectedManagerUIDDefault != null)
        {
            strResult = Session.NavigationDetails.guidSelectedManagerUIDDefault.toString();
            // If the field's text form is empty, the zero-UUID fallback is restored.
            if (TextUtils.isEmpty(strResult))
            {
                strResult = new UUID(0,0).toString();
            }
        }

        return strResult;
    }

    public static String getStrSelectedEmployeeReferenceNoDefault() {
        // A null or empty reference number returns "".
        return (Session.NavigationDetails != null && !TextUtils.isEmpty((Session.NavigationDetails.strSelectedEmployeeReferenceNoDefault))) ? Session.NavigationDetails.strSelectedEmployeeReferenceNoDefault : "";
    }

    public static String getStrCustomerSwitches() {
        // A null or empty switch string returns "", so callers need no null check.
        return (Session.NavigationDetails != null && !TextUtils.isEmpty(Session.NavigationDetails.strCustomerSwitches)) ? Session.NavigationDetails.strCustomerSwitches : "";
    }
}
