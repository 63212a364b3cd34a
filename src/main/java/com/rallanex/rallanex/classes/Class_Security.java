package com.rallanex.rallanex.classes;

import androidx.databinding.ObservableArrayList;

import com.rallanex.rallanex.model.Model_SecurityAccessPage;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.util.ArrayList;
import java.util.List;

public class Class_Security {
    /**
     * Shared by every check in this class; the checks read it on each call, so the current
     * contents of the list decide every answer.
     */
    public static ObservableArrayList<Model_SecurityAccessPage> _ilAccessPages = new ObservableArrayList<>();
    public static boolean _bSecurityHasMultipleCustomers;

    /**
     * Each entry matches on either its internal URL or its display name, and one matching entry
     * grants access.
     */
    public static boolean SecurityHasAccess(String strPagePath){
        if (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()){
            return true; // RSU or higher has full access
        }
        int nPageCount = 0;
        if (_ilAccessPages != null) { // Not sure where all this security data resides so we check all nodes
            for (Model_SecurityAccessPage oNode : _ilAccessPages) {
                if (oNode.accessPageInternalURL.equals(strPagePath) || oNode.accessPageDisplayName.equals(strPagePath)) {
                    nPageCount++;
                }
            }
        }
        return nPageCount > 0 ? true : false;
    }
    /**
     * RSU or higher always gets false; everyone else gets true when a matching entry is "N/A" or
     * when no entry matches the page.
     */
    public static boolean SecurityHasNOAccess(String strPagePath){
        if (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()){
            return false; // No Access
        }
        boolean bMatched = false;
        if (_ilAccessPages != null) { // Not sure where all this security data resides so we check all nodes
            for (Model_SecurityAccessPage oNode : _ilAccessPages) {
                if ((oNode.accessPageInternalURL.equals(strPagePath) || oNode.accessPageDisplayName.equals(strPagePath)) && oNode.accessRolePageType.equals("N/A")) {
                    return true;
                }
                if (oNode.accessPageInternalURL.equals(strPagePath) || oNode.accessPageDisplayName.equals(strPagePath)) {
                    bMatched = true;
                }
            }
        }
        // Entries that match without "N/A" grant access; only a page with no entries falls back
        // to no access.
        return !bMatched; // No Record In List have assume same as no access
    }
    public static boolean SecurityHasAccessIsReadOnly(String strPagePath){
        if (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()){
            return false; // No Restrictions
        }
        int nPageCount = 0;
        if (_ilAccessPages != null) { // Not sure where all this security data resides so we check all nodes
            for (Model_SecurityAccessPage oNode : _ilAccessPages) {
                // Matches on the internal URL only, unlike SecurityHasAccess, which also accepts
                // the display name.
                if (oNode.accessPageInternalURL.equals(strPagePath) ) {
                    if (oNode.accessRolePageType.equals("FUL") && oNode.accessNodeIsReadOnly==false){
                        nPageCount++;
                    }
                }
            }
        }
        // A page with no entries at all also counts as read only, since the count stays zero.
        return nPageCount == 0 ? true : false; // True = read only, no writable full-access record found
    }
    public static boolean SecurityHasAccessNodeSwitches(String strPagePath,String strSwitchType){
        if (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()){
            return true; // No Restrictions
        }
        List<Model_SecurityAccessPage> oNode;
        oNode = new ArrayList<>();

        // Unlike the access checks, this loop has no null guard on _ilAccessPages, so a null list
        // throws here.
        for (Model_SecurityAccessPage sap : _ilAccessPages) {
            if (sap.accessPageInternalURL.equals(strPagePath)) {
                oNode.add(sap);
            }
        }

        if (oNode.size() > 0) {
            for (Model_SecurityAccessPage oNodeObj : oNode) {
                if (oNodeObj.accessNodeSwitches.contains(strSwitchType)){
                    return true;
                }
            }
        }

        return false;
    }
    public static boolean SecurityIsHRSuperuser(){
        // Roles at or below AEU are refused before the list is checked, even if the list holds an
        // "HR Superuser" entry.
        if (UserRoleHelper.isUserRoleLessThanOrEqualToAEU()){
            return false; // No Access - ESS or anything less
        }
        return SecurityHasRole("HR Superuser");
    }
    public static boolean SecurityHasMultipleCustomers() {
        if (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()){
            return true; // RSU or higher sees all customers
        }
        return _bSecurityHasMultipleCustomers;
    }
    public static boolean SecurityIsPayrollProcessor() {
        // Either of the two role names grants the payroll processor check.
        return SecurityHasRole("Payroll Processer") || SecurityHasRole("ProcessPayroll");
    }
    public static boolean SecurityIsUserSecurity() {
        return SecurityHasRole("User Security");
    }
    public static boolean SecurityHasRole(String strRoleName) {
        // Unlike the page checks, the RSU shortcut only applies once Session.NavigationDetails is
        // set; before that, roles come from the list alone.
        if (Session.NavigationDetails != null && UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()) {
            return true; // RSU or higher has every role
        }
        if (_ilAccessPages!=null && _ilAccessPages.size()>0) {
            for (Model_SecurityAccessPage oNode : _ilAccessPages) {
                if (oNode.accessRoleName.equals(strRoleName)) {
                    return true;
                }
            }
        }
        return false;
    }
    public static boolean SecurityHasRoleFullAccess(String strRoleName) {
        if (Session.NavigationDetails != null && UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()) {
            return true; // RSU or higher has every role
        }
        if (_ilAccessPages != null && _ilAccessPages.size() > 0) {
            for (Model_SecurityAccessPage oNode : _ilAccessPages) {
                if (oNode.accessRoleName.equals(strRoleName)) {
                    if (oNode.accessNodeIsReadOnly == false && oNode.accessRolePageType.equals("FUL")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    public static boolean SecurityHasSwitch(String strPagePath,String strSwitchName) {

        if (Session.NavigationDetails != null && UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()) {
            // Here the RSU shortcut gives false, while SecurityHasAccessNodeSwitches gives true
            // for the same role.
            return false; // RSU or higher is not limited by switches
        }
        List<Model_SecurityAccessPage> oNode;
        oNode = new ArrayList<>();

        for (Model_SecurityAccessPage sap : _ilAccessPages) {
            if (sap.accessPageInternalURL.equals(strPagePath)) {
                oNode.add(sap);
            }
        }
        boolean bHaveSwitch = false;
        if (oNode.size() > 0) {
            for (Model_SecurityAccessPage oNodeObj : oNode) {
                // contains() is a substring test, so a switch name that is part of a longer switch
                // name also matches.
                if (oNodeObj.accessPageSwitches.contains(strSwitchName)) {
                    bHaveSwitch = true;
                    break;
                }
            }
        }

        return bHaveSwitch;
    }
    public static String SecurityGetSwitches(String strPagePath) {
        String strSwitches = "";
        if (Session.NavigationDetails != null && UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()) {
            return "";
        }

        List<Model_SecurityAccessPage> oNode;
        oNode = new ArrayList<>();

        for (Model_SecurityAccessPage sap : _ilAccessPages) {
            if (sap.accessPageInternalURL.equals(strPagePath)) {
                oNode.add(sap);
            }
        }

        if (oNode.size() > 0) {
            for (Model_SecurityAccessPage oNodeObj : oNode) {
                // The switch strings of every matching entry are joined with no separator, e.g.
                // "AB" and "CD" give "ABCD".
                strSwitches += oNodeObj.accessPageSwitches;
            }
        }else{
            // No page entries found
            strSwitches = "";
        }
        return strSwitches;
    }
    public static boolean SecurityHasSettings() {
        // True when any one of these pages is accessible, so a single page grants the settings
        // area.
        return SecurityHasAccess("/Settings/Devices")
            || SecurityHasAccess("/Settings/EmployeeContracts")
            || SecurityHasAccess("/Settings/RuleTemplates")
            || SecurityHasAccess("/Finance/FinanceSettingsBase")
            || SecurityHasAccess("/Settings/RoundingRules")
            || SecurityHasAccess("/Settings/WorkTypes")
            || SecurityHasAccess("/Settings/TerminationTypes")
        ;
    }
}
