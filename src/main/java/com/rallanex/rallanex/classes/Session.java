package com.rallanex.rallanex.classes;

import androidx.databinding.ObservableArrayList;

import com.rallanex.rallanex.model.Model_NavigationDetails;
import com.rallanex.rallanex.model.Model_spManagerCombo;
import com.rallanex.rallanex.model.classes.SpEmployeeCombo;
import com.rallanex.rallanex.model.leave.LeaveCalendarItem;
import com.rallanex.rallanex.model.leave.PsgLeaveActivityGetRecords;
import com.rallanex.rallanex.model.timesheet.UnknownGPSLocation;

import org.joda.time.DateTime;

import java.util.HashMap;
import java.util.UUID;

/**
 * Static state shared by every screen for the life of the process: the signed-in session, the
 * navigation details loaded after sign-in and the current manager, employee and viewing period.
 * The Clone0 fields hold the current selection; Clone1 and Clone2 keep copies of it.
 */
public class Session {

    public enum LOGIN_TYPE {USERNAME_PASSWORD, SSO}

    // Session id sent while no signed-in session exists.
    public static final String SESSION_ID_DEFAULT = "00000000-0000-0000-0000-000000000000";

    // Sign-in state
    public static String SessionID = SESSION_ID_DEFAULT;
    public static String HeaderJWT = "";
    public static LOGIN_TYPE UserLoginType = LOGIN_TYPE.USERNAME_PASSWORD;
    public static String InRunningMode = "";
    // Region host the service URIs are built from; sign-in replaces it with the one the server picks.
    public static String BaseUrl = "https://syd.hr-cloud.example:443";
    public static String Colour = "";
    public static String CustomerServerIPAddr = "";
    public static String LastRallanexServerUsed = "";
    public static String DomainName = "";
    public static boolean isSandBox = false;
    public static String _strUserNameOrig = "";
    public static String _strFullNameOrig = "";
    public static String _strPassword = "";
    public static boolean ProcessRemeberMe = true;
    public static boolean IsChangingCustomer = false;
    public static boolean IsForcedChanged = false;
    public static boolean IsManagerChanged = false;
    public static boolean ShowChangeManagerSplash = false;

    // Details of the signed-in user and customer, loaded after sign-in.
    public static Model_NavigationDetails NavigationDetails;
    // Joda pattern for dates shown to the user.
    public static String DateFormat = "dd/MM/yyyy";
    // Status name to ARGB colour; filled by Common.LoadAppColourScheme.
    public static HashMap<String, String> ActiveColorScheme;
    public static ClsTSColumns[] ColumnHeaders;

    // Manager and employee selection
    public static ObservableArrayList<Model_spManagerCombo> ManagerItemsSource;
    /**
     * ObservableArrayList notifies its list listeners on each add and remove, so views bound to
     * these lists update as the lists change.
     */
    public static ObservableArrayList<SpEmployeeCombo> EmployeesItemsSource;
    /**
     * Object fields without an initial value, such as these UUIDs and the DateTime fields below,
     * are null until assigned, so readers must allow for null.
     */
    public static UUID ManagerUniqueIDClone0;
    public static String ManagerNameClone0 = "";
    public static String ManagerSwitchesClone0 = "";
    public static String ManagerTimeZoneClone0 = "";
    public static UUID EmployeeUniqueIDClone0;
    public static String EmployeeNameClone0 = "";
    public static String EmployeeReferenceNoClone0 = "";
    public static String EmployeeEmailAddressClone0 = "";
    public static boolean EmployeesShowInactivesClone0 = false;
    public static UUID PMProcedureUniqueIDClone0;
    public static int CustomerStartDOWClone0 = 0;

    // Viewing period and pay period
    public static int ViewingPeriodClone0 = 0;
    /**
     * This class never copies Clone0 into Clone1 or Clone2; each copy changes only where it is
     * assigned.
     */
    public static int ViewingPeriodClone1 = 0;
    public static int ViewingPeriodClone2 = 0;
    public static DateTime dtViewingStartClone0;
    public static DateTime dtViewingStartClone1;
    public static DateTime dtViewingStartClone2;
    public static DateTime dtViewingEndClone0;
    public static String PayFrequencyClone0 = "";
    public static String PayFrequencyClone1 = "";
    public static String PayFrequencyClone2 = "";
    public static DateTime Week1Date;

    // Items handed from one screen to the next
    public static PsgLeaveActivityGetRecords LeaveActivityItem;
    public static ObservableArrayList<PsgLeaveActivityGetRecords> LeaveActivityItemsSource;
    public static ObservableArrayList<LeaveCalendarItem> LeaveCalendarItemsSource;
    /**
     * The field has the same name as its type; inside this class the bare name means the field, so
     * the type must be written in full there.
     */
    public static UnknownGPSLocation UnknownGPSLocation;
    public static UUID SelectedHazardTicketUserDetailsUID;
    public static float MapZoomLevel = -1f;
}
