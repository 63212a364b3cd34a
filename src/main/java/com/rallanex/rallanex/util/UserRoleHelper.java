/*
 * Answers role checks against the shared Session.NavigationDetails.strUserRole by comparing it
 * with fixed three-letter codes through String.compareTo. "Greater" and "less" therefore mean
 * alphabetical order of the codes, compared char by char by UTF-16 value, so uppercase sorts
 * before lowercase. Every method returns false when NavigationDetails or the role is null, so with
 * no role a check and its opposite are both false.
 */
package com.rallanex.rallanex.util;

import com.rallanex.rallanex.classes.Session;

public class UserRoleHelper {
    /**
     * Example: role "RSU" gives a positive compareTo against "CSU" because 'R' follows 'C', so
     * this is true; role "AEU" gives a negative value, so it is false.
     */
    public static boolean isUserRoleGreaterThanOrEqualToCSU(){
        return Session.NavigationDetails != null && Session.NavigationDetails.strUserRole != null && Session.NavigationDetails.strUserRole.compareTo("CSU") >= 0;
    }

    public static boolean isUserRoleLessThanOrEqualToCSU(){
        return Session.NavigationDetails != null && Session.NavigationDetails.strUserRole != null && Session.NavigationDetails.strUserRole.compareTo("CSU") <= 0;
    }

    public static boolean isUserRoleLessThanCSU(){
        return Session.NavigationDetails != null && Session.NavigationDetails.strUserRole != null && Session.NavigationDetails.strUserRole.compareTo("CSU") < 0;
    }

    /**
     * Exact match only: compareTo is zero just for equal strings, so "aeu" or "AEU " with a
     * trailing space fail.
     */
    public static boolean isUserRoleEqualAEU(){
        return Session.NavigationDetails != null && Session.NavigationDetails.strUserRole != null && Session.NavigationDetails.strUserRole.compareTo("AEU") == 0;
    }

    public static boolean isUserRoleLessThanAEU(){
        return Session.NavigationDetails != null && Session.NavigationDetails.strUserRole != null && Session.NavigationDetails.strUserRole.compareTo("AEU") < 0;
    }

    public static boolean isUserRoleLessThanOrEqualToAEU(){
        return Session.NavigationDetails != null && Session.NavigationDetails.strUserRole != null && Session.NavigationDetails.strUserRole.compareTo("AEU") <= 0;
    }

    public static boolean isUserRoleGreaterThanAEU(){
        return Session.NavigationDetails != null && Session.NavigationDetails.strUserRole != null && Session.NavigationDetails.strUserRole.compareTo("AEU") > 0;
    }
    public static boolean isUserRoleGreaterThanOrEqualToAEU(){
        return Session.NavigationDetails != null && Session.NavigationDetails.strUserRole != null && Session.NavigationDetails.strUserRole.compareTo("AEU") >= 0;
    }

    /**
     * Same ordering as the "CSU" checks: role "BSU" is true here since 'B' precedes 'R', while
     * "RSU" itself is false because equal strings compare as zero.
     */
    public static boolean isUserRoleLessThanRSU(){
        return Session.NavigationDetails != null && Session.NavigationDetails.strUserRole != null && Session.NavigationDetails.strUserRole.compareTo("RSU") < 0;
    }
    public static boolean isUserRoleEqualToRSU(){
        return Session.NavigationDetails != null && Session.NavigationDetails.strUserRole != null && Session.NavigationDetails.strUserRole.compareTo("RSU") == 0;
    }
    public static boolean isUserRoleGreaterThanOrEqualToRSU(){
        return Session.NavigationDetails != null && Session.NavigationDetails.strUserRole != null && Session.NavigationDetails.strUserRole.compareTo("RSU") >= 0;
    }

    public static boolean isUserRoleGreaterThanOrEqualToBSU(){
        return Session.NavigationDetails != null && Session.NavigationDetails.strUserRole != null && Session.NavigationDetails.strUserRole.compareTo("BSU") >= 0;
    }

    /**
     * Codes that share a first letter are decided by the second one: role "BSU" returns false
     * because 'S' follows 'H', while role "AEU" returns true.
     */
    public static boolean isUserRoleLessThanBHR(){
        return Session.NavigationDetails != null && Session.NavigationDetails.strUserRole != null && Session.NavigationDetails.strUserRole.compareTo("BHR") < 0;
    }

    public static boolean isUserRoleLessThanAWU(){
        return Session.NavigationDetails != null && Session.NavigationDetails.strUserRole != null && Session.NavigationDetails.strUserRole.compareTo("AWU") < 0;
    }

    public static boolean isUserRoleGreaterThanOrEqualToBVU(){
        return Session.NavigationDetails != null && Session.NavigationDetails.strUserRole != null && Session.NavigationDetails.strUserRole.compareTo("BVU") >= 0;
    }

}
