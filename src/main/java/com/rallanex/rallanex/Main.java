/*
 * Drives the loading screen shown after sign-in through a staged state machine, RefreshOrder. Each
 * network call is an inner AsyncTask whose onPostExecute writes into the static Session and
 * Class_Security state, and several of them call RefreshOrder(_nRefreshOrder) to resume at the
 * stored stage. INITAILISE requests server details and, when the customer is changing, the manager
 * list; those callbacks lead to manager selection and the security profile load. LOADCUSTOMER
 * fills captions and starts the photo and column-label requests. PRECOMPLETED waits until column
 * headers and access pages exist, builds the menu, and COMPLETED fades out and opens Home_Menu.
 */
package com.rallanex.rallanex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.ObservableArrayList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.ClsTSColumns;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.MainItem;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.constant.StatisticKeys;
import com.rallanex.rallanex.home.Home_Menu;
import com.rallanex.rallanex.model.Model_SecurityAccessPage;
import com.rallanex.rallanex.model.Model_spManagerCombo;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.classes.SpEmployeePhoto;
import com.rallanex.rallanex.model.classes.SpEmployeePhotoStringType;
import com.rallanex.rallanex.model.classes.SpSetSeverDetails;
import com.rallanex.rallanex.model.classes.SpTimesheetColumns;
import com.rallanex.rallanex.orgstructure.OrgStructureMenu;
import com.rallanex.rallanex.settings.SettingsMenu;
import com.rallanex.rallanex.signin.SignIn_SignIn;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.statistic.PerformanceStatistic;
import com.rallanex.rallanex.tools.ToolsMenu;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.DialogUtils;
import com.rallanex.rallanex.util.UserRoleHelper;
import com.rallanex.rallanex.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONObject;

public class Main extends AppCompatActivity implements IStatisticPage {

    /**
     * Set back to 120 each time the INITAILISE stage runs.
     */
    public int _nIdleTimeout = 120;

    /**
     * Reset to the zero UUID by the INITAILISE stage.
     */
    public UUID _guidDefaultManagerUniqueID = new UUID(0, 0);
    public UUID _guidDefaultEmployeeUniqueID = new UUID(0, 0);
    public boolean _bReloadEmployees = false;
    /**
     * Starts at -1; LoadSecurityProfile(true, ...) sets it to 0, and each failed
     * SecurityProfileQuery result adds 1 before retrying, until it reaches 6.
     */
    public int _nLoadSecurityProfileFailedCount = -1;

    /**
     * Current stage of the startup sequence. RefreshOrder stores its argument here and advances it
     * before starting async work, so a callback that later calls RefreshOrder(_nRefreshOrder)
     * resumes at the next stage instead of repeating the one that launched it.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

    /**
     * Stages in the order RefreshOrder walks them: INITAILISE starts server-detail loading,
     * LOADCUSTOMER fills captions and starts the photo and column requests, PRECOMPLETED waits for
     * data and builds the menu, and COMPLETED fades out and moves on to Home_Menu.
     */
    public enum REFRESH_ORDER {
        INITAILISE,
        LOADCUSTOMER,
        PRECOMPLETED,
        COMPLETED
    }

    /**
     * Menu flags set from the user role and Class_Security by ShowToolbarControls; the
     * PRECOMPLETED stage reads them to decide which menu rows exist.
     */
    public boolean ImportMenuHasAccess = false;
    public boolean AccountMenuHasAccess = false;
    public boolean HumanResourceMenuHasAccess = false;
    public boolean ToolsMenuHasAccess = false;
    public boolean OrgStructureMenuHasAccess = false;
    public boolean VideoVaultMenuHasAccess = false;
    public boolean ManualsHasAccess = false;
    public boolean ThirdPartyLinkHasMenu = false;
    public boolean ReportsMenuHasAccess = false;
    public boolean HomeMenuHasAccess = false;
    public boolean SettingsHasAccess = false;
    public boolean CustomerSearchHasAccess = false;
    public boolean PayrollMenuHasAccess = false;
    public String CustomerSearchText = "";
    /**
     * Starts true. INITAILISE replaces it with whether the user has read-only access to
     * /Staff/StaffDetails, and several flags in ShowToolbarControls require it to be false.
     */
    public boolean IsReadOnly = true;

    public String Username;

    /**
     * Set false when a photo request starts, and true once SpGetEmployeePhoto receives image
     * bytes.
     */
    public boolean HasProfilePic;
    public String WelcomeMessage = "";

    public boolean IsClone1FrameVisible = false;
    public boolean IsClone2FrameVisible = false;

    /**
     * Persisted under the "HamburgerState" key of the "RallanexSettings" preferences. INITAILISE
     * reads it back, and ToggleHamburger and a successful sign-out flip it.
     */
    public boolean HamburgerState = false;

    public int PivotPageSelectedIndex = 1;

    public TextView tvMainSignOut;
    public TextView tvMainUserName;
    public TextView tvMainWelcomeMessage;
    public ImageView imgMainEmployeeImage;
    /**
     * Written by SpGetEmployeePhoto on its background thread and read in that task's
     * onPostExecute.
     */
    public SpEmployeePhoto spEmployeePhoto;
    public ImageView imageViewMainLoading;

    /**
     * Request body for ManagerComboGetRecords. LoadManagers must build it before the task runs,
     * because the background thread reads this field rather than a task parameter.
     */
    public JSONObject postJSONObject = null;
    /**
     * Called from INITAILISE after the null check on Session.NavigationDetails. tvMainSignOut must
     * already have been looked up in onCreate.
     */
    private void loadListeners(){
        OnClickSignOut();
    }

    private void OnClickSignOut(){
        tvMainSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cookie and session cleanup runs before OnSignOut. OnSignOut reads
                // Session.SessionID to build the logout URL, so the request carries whatever
                // SessionID holds after that cleanup.
                Utils.cleanCookieAndSession();
                OnSignOut();
            }
        });
    }


    /**
     * The same page key registers the performance timer in onCreate and logs the page view event.
     */
    @Override
    public String getPageName() {
        return StatisticKeys.PAGE_MAIN;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the performance measurement for this page; the matching onEnd call is made when
        // RefreshOrder reaches COMPLETED.
        PerformanceStatistic.getInstance().registerPage(getPageName()).onStart();

        // The theme must be set before setContentView. On API 21 and above the stored "AppTheme"
        // preference picks it: "ThemeLight", "ThemeDark" and "ThemeIHG" select their styles, and a
        // missing or empty value selects LightTheme. Any other non-empty value leaves setTheme
        // uncalled, so the activity keeps its declared theme. Older versions always get
        // LightTheme.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //Change theme here
                SharedPreferences prefs = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
                if (prefs != null) {
                    if (prefs.contains("AppTheme")) {
                        String strAppTheme = prefs.getString("AppTheme", "");
                        if (strAppTheme != null && strAppTheme.length() > 0) {
                            if (strAppTheme.equals("ThemeLight")) {
                                setTheme(R.style.LightTheme);
                            } else if (strAppTheme.equals("ThemeDark")) {
                                setTheme(R.style.DarkTheme);
                            } else if (strAppTheme.equals("ThemeIHG")) {
                                setTheme(R.style.IHGTheme);
                            }
                        } else {
                            setTheme(R.style.LightTheme);
                        }
                    } else {
                        setTheme(R.style.LightTheme);
                    }
                } else {
                    setTheme(R.style.LightTheme);
                }
            } else {
                setTheme(R.style.LightTheme);
            }
        } catch (Exception e) {
            // If choosing the theme throws, LightTheme is tried once more. If that also throws,
            // onCreate returns before any layout is inflated.
            try {
                setTheme(R.style.LightTheme);
            } catch (Exception x) {
                x.printStackTrace();
                return;
            }
        }

        // Views are looked up before RefreshOrder runs, because its stages set the sign-out
        // listener and write to tvMainUserName, tvMainWelcomeMessage and imageViewMainLoading. Any
        // exception in this block is printed and the activity stays on whatever was inflated.
        try {
            setContentView(R.layout.main);
            EventStatistic.getInstance(this).logPageViewEvent(getPageName());


            tvMainSignOut = (TextView) findViewById(R.id.tvMainSignOut);
            tvMainUserName = (TextView) findViewById(R.id.tvMainUserName);
            tvMainWelcomeMessage = (TextView) findViewById(R.id.tvMainWelcomeMessage);
            imgMainEmployeeImage = (ImageView) findViewById(R.id.imgMainEmloyeeImage);
            imageViewMainLoading = (ImageView) findViewById(R.id.imageViewMainLoading);

            // Starts the staged load. From here on, progress is driven by RefreshOrder and the
            // callbacks of the async tasks it starts.
            RefreshOrder(REFRESH_ORDER.INITAILISE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning to this activity from the back stack does not resume it. The instance finishes and
     * a new one starts with the same intent, so onCreate and the whole load sequence run again.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        finish();
        startActivity(getIntent());
    }

    /**
     * Flips the state and writes it with apply(), which stores it asynchronously; INITAILISE reads
     * the same key on the next launch.
     */
    public void ToggleHamburger() {
        HamburgerState = !HamburgerState;
        SharedPreferences pref = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("HamburgerState", HamburgerState);
        editor.apply();
    }

    /**
     * Role checks compare role codes as strings, so they rely on alphabetical order: "AEU" < "CSU"
     * < "RSU". For example, with role "CSU" and IsReadOnly false, SettingsHasAccess is true only
     * if SecurityHasSettings() is true, because "CSU".compareTo("RSU") is negative. With "RSU" it
     * is true either way. This runs again after each successful security profile load, since most
     * flags read Class_Security.
     */
    public void ShowToolbarControls() {
        String strUserRole = Session.NavigationDetails.strUserRole;
        SettingsHasAccess = (!IsReadOnly && strUserRole.compareTo("CSU") >= 0 && (strUserRole.compareTo("RSU") >= 0 || Class_Security.SecurityHasSettings()));
        CustomerSearchHasAccess = Class_Security.SecurityHasMultipleCustomers();
        // Import access needs IsReadOnly false, plus either a role at or after "RSU", or a role
        // strictly after "AEU" that holds the "!ImportAccess" entry.
        ImportMenuHasAccess = (!IsReadOnly && (strUserRole.compareTo("RSU") >= 0 || (Class_Security.SecurityHasAccess("!ImportAccess") && strUserRole.compareTo("AEU") > 0)));
        ToolsMenuHasAccess = (!IsReadOnly && strUserRole.compareTo("RSU") >= 0);
        // Reports need a role strictly after "AEU"; role "AEU" itself fails because compareTo
        // returns 0.
        ReportsMenuHasAccess = (strUserRole.compareTo("AEU") > 0);
        HomeMenuHasAccess = true;
        PayrollMenuHasAccess = Class_Security.SecurityIsPayrollProcessor();
        // Video vault needs either a role at or after "CSU" or no denial of "Training Videos". In
        // both cases the customer switches must not contain "-3SP-".
        VideoVaultMenuHasAccess = (strUserRole.compareTo("CSU") >= 0 || !Class_Security.SecurityHasNOAccess("Training Videos")) && !(Session.NavigationDetails.strCustomerSwitches.contains("-3SP-"));
        ManualsHasAccess = (strUserRole.compareTo("CSU") >= 0 || !Class_Security.SecurityHasNOAccess("Downloads/Manuals"));
        AccountMenuHasAccess = (!IsReadOnly && strUserRole.compareTo("RSU") >= 0);
        // Human resources shows if any one of these checks passes; training access counts only
        // when it is not read-only.
        HumanResourceMenuHasAccess = (
                Class_Security.SecurityHasAccess("/HumanResource/AccidentTracking")
                        || Class_Security.SecurityHasAccess("/HumanResource/StaffIncidents")
                        || Class_Security.SecurityHasAccess("/Appraisals/Appraisals")
                        || (Class_Security.SecurityHasAccess("/HumanResource/Training") && !Class_Security.SecurityHasAccessIsReadOnly("/HumanResource/Training"))
                        || (Class_Security.SecurityIsHRSuperuser())
                        || (Class_Security.SecurityHasRoleFullAccess("Work Wear/Asset Manager"))
                        || (Class_Security.SecurityIsPayrollProcessor())
        );
        OrgStructureMenuHasAccess = (
                Class_Security.SecurityIsPayrollProcessor()
                        || Class_Security.SecurityIsHRSuperuser()
                        || Class_Security.SecurityIsUserSecurity()
        );
        // Needs the role to be exactly "AEU" and a non-empty third-party URL.
        ThirdPartyLinkHasMenu = (strUserRole.equals("AEU") && Session.NavigationDetails.strThirdPartyLinkURL.length() > 0);

        ShowFavouritesControls(strUserRole);
    }

    /**
     * Sends the logout request; LogOutQuery's onPostExecute handles the redirect to sign-in or the
     * error dialog.
     */
    public void OnSignOut() {
        String strServerURL = ApiBase.API_Authentication_LogOutQuery();
        strServerURL += "strSession=" + Session.SessionID;

        new LogOutQuery().execute(strServerURL);
    }

    public void cmd_Messages() {


    }

    public void HomeMessages() {


    }

    /**
     * Does nothing unless the user can see more than one customer; otherwise it hides both clone
     * frames.
     */
    private void cmd_CustomerSearch() {
        if (!Class_Security.SecurityHasMultipleCustomers()) {
            return;
        }

        IsClone1FrameVisible = false;
        IsClone2FrameVisible = false;


    }

    /**
     * Requests the manager combo list by POST. The start and end dates are each formatted from
     * their own new Date() in the device time zone, so both hold the current time to the second.
     */
    private void LoadManagers() {
        String strDateFrom = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String strDateTo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        String strServerURL = ApiBase.API_Navigation_ManagerComboGetRecordsPost();
        postJSONObject = null;
        try {
            postJSONObject = new JSONObject();
            postJSONObject.put("strSession", Session.SessionID.toString());
            postJSONObject.put("bAllManagers", false);
            postJSONObject.put("bInclKiosk", true);
            postJSONObject.put("bShowInactivies", false);
            postJSONObject.put("bUseEmployeeDefault", false);
            postJSONObject.put("dtStartDate", strDateFrom);
            postJSONObject.put("dtEndDate", strDateTo);
            postJSONObject.put("clone", 1);

        } catch (Exception x) {
            // A partly filled object is dropped here, so ManagerComboGetRecords receives null as
            // its body.
            postJSONObject = null;
        }

        // The URL travels as the task parameter, while the body travels through postJSONObject.
        new ManagerComboGetRecords().execute(strServerURL);
    }

    public void cmd_OrgStructureMenu() {



    }

    /**
     * Tells the server which manager entry was chosen, passing its uid, manager id and access role
     * as GET query parameters. The task's callback then starts the security profile load.
     */
    private void SetSelectedManager(Model_spManagerCombo spManagerCombo) {
        String strServerURL = ApiBase.API_Navigation_SetSelectedManager();
        strServerURL += "strSession=" + Session.SessionID;
        strServerURL += "&strUID=" + spManagerCombo.uid.toString();
        strServerURL += "&strManagerUniqueID=" + spManagerCombo.managerUniqueID.toString();
        strServerURL += "&strUserAccessRole=" + spManagerCombo.userAccessRole;

        new SetSelectedManager().execute(strServerURL);
    }

    /**
     * Asks the server to set details for the current session, manager, employee, sign-in user and
     * access switches. The flag reaches the task as its second string parameter ("true" or
     * "false"). It decides whether a failure sends the user back to sign-in or only shows a
     * dialog.
     */
    public void SetServerDetails(boolean bAuthenticateOnError) {
        String strServerURL = ApiBase.API_Navigation_SetServerDetails();
        strServerURL += "strSession=" + Session.SessionID.toString();
        strServerURL += "&strManagerUniqueID=" + Session.ManagerUniqueIDClone0;
        strServerURL += "&strEmployeeUID=" + Session.EmployeeUniqueIDClone0;
        strServerURL += "&strSignInUserUniqueID=" + Session.NavigationDetails.guidSignInUserUniqueID.toString();
        strServerURL += "&strAccessSwitches=" + Session.NavigationDetails.strAccessSwitches;

        new SetServerDetails().execute(strServerURL, Boolean.toString(bAuthenticateOnError));
    }

    /**
     * Roles below RSU see the customer name with the last sign-in time. Other roles see the
     * customer name followed by the server address in parentheses.
     */
    public void SetNavigationDetailText() {
        DateTimeFormatter dtFormat = DateTimeFormat.forPattern("MMM dd, yyyy HH:mm");

        if (UserRoleHelper.isUserRoleLessThanRSU()) {
            WelcomeMessage = Session.NavigationDetails.strCustomerName + ", Last signed in: " + Session.NavigationDetails.lastSignedIn;
            tvMainWelcomeMessage.setText(WelcomeMessage);
        } else {
            WelcomeMessage = Session.NavigationDetails.strCustomerName + " (" + Session.NavigationDetails.strCustomerServerIPAddr + ")";
            tvMainWelcomeMessage.setText(WelcomeMessage);
        }
    }

    /**
     * Opens Home_Menu without finishing this activity.
     */
    public void cmd_HomeMenu() {
        Intent singinIntent = new Intent(getApplicationContext(), Home_Menu.class);
        startActivity(singinIntent);
    }

    public void cmd_AccountMenu() {


    }

    public void cmd_HumanResourceMenu() {


    }

    public void cmd_ToolsMenu() {

    }

    public void cmd_ImportsMenu() {
        Class_Security.SecurityHasAccess("!ImportAccess");
    }

    public void cmd_ReportsMenu() {



    }

    public void cmd_SettingsMenu() {


    }

    public void ShowFavouritesControls(String strUserRole) {
    }


    /**
     * Starts SecurityProfileQuery for a manager and role. Passing true restarts the retry count at
     * 0; the retry path in SecurityProfileQuery passes false, so the count keeps growing. The
     * current access list is emptied first, which makes LOADCUSTOMER and WaitForCollectionsToLoad
     * wait again for roles below AEU.
     */
    private void LoadSecurityProfile(boolean bResetFailedCount, UUID guidManagerUniqueID, String strUserRole) {
        if (bResetFailedCount) {
            _nLoadSecurityProfileFailedCount = 0;
        }

        // Clears the existing list in place rather than replacing it, so any holder of the same
        // list instance sees it empty until the query assigns a new one.
        if (Class_Security._ilAccessPages != null)
            if (Class_Security._ilAccessPages.size() > 0) {
                Class_Security._ilAccessPages.clear();
            }

        // The selected manager id, the role and clone=1 go as query parameters; the reply replaces
        // Class_Security._ilAccessPages.
        String strServerURL = ApiBase.API_Security_SecurityProfileQuery();
        strServerURL += "strSession=" + Session.SessionID;
        strServerURL += "&strSelectedManagerUID=" + guidManagerUniqueID;
        strServerURL += "&strUserRole=" + strUserRole;
        strServerURL += "&clone=" + 1;

        new SecurityProfileQuery().execute(strServerURL);
    }

    /**
     * Nulls Session.ColumnHeaders before the request. PRECOMPLETED cannot pass
     * WaitForCollectionsToLoad until TimesheetColumnLabels stores a fresh array.
     */
    protected void LoadTimesheetColumnHeaders() {
        Session.ColumnHeaders = null;

        String strServerURL = ApiBase.API_Timesheets_TimesheetColumnLabels();
        strServerURL += "strSession=" + Session.SessionID;
        strServerURL += "&clone=" + 1;

        new TimesheetColumnLabels().execute(strServerURL);
    }

    /**
     * Picks one employee id and requests its photo. The ';'-separated kiosk id list is scanned for
     * the first non-empty entry that differs from the zero UUID. If the list is empty, or holds
     * only empty or zero entries, the default selected employee is used instead. No request is
     * made when that default is null or the zero UUID. For example, kiosk ids ";X;Y" request the
     * photo of X.
     */
    private void LoadEmployeePhoto() {
        UUID guidMustBeFilled = new UUID(0, 0);
        UUID guidKioskEmployeeUniqueID = new UUID(0, 0);

        HasProfilePic = false;

        String test = guidKioskEmployeeUniqueID.toString();
        // split drops trailing empty strings; the loop below skips empty entries in the middle.
        String[] strKioskEmployeeUniqueIDs = Session.NavigationDetails.strKioskEmployeeUniqueIDs.split(";");
        if (Session.NavigationDetails.strKioskEmployeeUniqueIDs.length() == 0) {
            if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault == null) {
                return;
            } else if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(guidMustBeFilled)) {
                return;
            }

            test = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();
        } else {
            for (String strGUID : strKioskEmployeeUniqueIDs) {
                if (strGUID != null && !strGUID.isEmpty()) {
                    test = strGUID;
                    if (!test.equals(guidKioskEmployeeUniqueID.toString())) {
                        break;
                    }
                }
            }
        }

        // Reached with the zero UUID when every kiosk entry was empty or zero, so the same
        // default-employee fallback applies as for an empty list.
        if (test.equals(guidKioskEmployeeUniqueID.toString())) {

            if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault == null) {
                return;
            } else if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(guidMustBeFilled)) {
                return;
            }

            test = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();
        }


        // The chosen id and clone=1 go as query parameters; SpGetEmployeePhoto handles the reply.
        String strServerURL = ApiBase.API_Staff_spGetEmployeePhoto();
        strServerURL += "strSession=" + Session.SessionID;
        strServerURL += "&clone=" + 1;
        strServerURL += "&strEmployeeUniqueID=" + test;

        new SpGetEmployeePhoto().execute(strServerURL);
    }

    /**
     * Runs one stage of the startup sequence. Each stage advances _nRefreshOrder before its async
     * work, so callbacks that call RefreshOrder(_nRefreshOrder) move forward. A stage that finds
     * its data missing returns without advancing and is re-entered later by a callback.
     * LOADCUSTOMER and PRECOMPLETED end by calling this method again, so one call can run through
     * several stages.
     */
    public void RefreshOrder(REFRESH_ORDER refreshOrder) {
        _nRefreshOrder = refreshOrder;


        switch (_nRefreshOrder)
        {
            // The stage advances before the null check, so even after an early return the next
            // call runs LOADCUSTOMER.
            case INITAILISE:
                _nRefreshOrder = REFRESH_ORDER.LOADCUSTOMER;

                if (Session.NavigationDetails == null) {
                    return;
                }

                // Listeners are attached only when navigation details exist.
                loadListeners();

                SharedPreferences preferences = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
                if (preferences != null) {
                    if (preferences.contains("HamburgerState")) {
                        HamburgerState = preferences.getBoolean("HamburgerState", false);
                    }
                }

                // Resets per-load state. SettingsHasAccess and CustomerSearchHasAccess are
                // recomputed later by ShowToolbarControls.
                IsReadOnly = Class_Security.SecurityHasAccessIsReadOnly("/Staff/StaffDetails");
                SettingsHasAccess = false;
                CustomerSearchHasAccess = false;
                IsClone1FrameVisible = false;
                IsClone2FrameVisible = false;
                PivotPageSelectedIndex = 1;
                _guidDefaultManagerUniqueID = new UUID(0, 0);
                _bReloadEmployees = true;
                _nIdleTimeout = 120;
                // true makes a failed server-details reply redirect to sign-in. On success its
                // callback may start the security profile load, then re-enters RefreshOrder, which
                // by then is at LOADCUSTOMER.
                SetServerDetails(true);
                Common.LoadAppColourScheme();

                // The manager list is fetched only when switching customer. Its callback picks a
                // manager and calls SetSelectedManager, and that task's callback reloads the
                // security profile.
                if (Session.IsChangingCustomer == true) {
                    LoadManagers();
                }
                break;
            case LOADCUSTOMER:

                // Roles below AEU need a non-empty access page list to continue. Until
                // SecurityProfileQuery fills it, this stage returns and stays at LOADCUSTOMER;
                // that task's callback re-enters it.
                if (Class_Security._ilAccessPages.size() == 0 && UserRoleHelper.isUserRoleLessThanAEU()) {
                    return;
                }

                // Advanced before starting the photo and column requests, so their callbacks
                // resume at PRECOMPLETED.
                _nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;

                HasProfilePic = false;
                LoadEmployeePhoto();

                Username = Session.NavigationDetails.strFullName;
                tvMainUserName.setText(Username);
                // Toolbar flags are computed here, before PRECOMPLETED builds the menu from them;
                // a later security profile callback recomputes them.
                ShowToolbarControls();
                SetNavigationDetailText();

                // This nulls ColumnHeaders, so the immediate PRECOMPLETED call below normally
                // returns at WaitForCollectionsToLoad. The stage is then finished from
                // TimesheetColumnLabels' onPostExecute.
                LoadTimesheetColumnHeaders();



                RefreshOrder(_nRefreshOrder);
                break;
            case PRECOMPLETED:

                // Returns while column headers, the access page list or navigation details are
                // missing. Each loader's callback calls RefreshOrder again, and the last one to
                // finish lets this stage continue. If the column request fails, the headers stay
                // null and this stage keeps returning.
                if (!WaitForCollectionsToLoad()) {
                    return;
                }

                _nRefreshOrder = REFRESH_ORDER.COMPLETED;

                // Rows are added in a fixed order. Home comes first. Messages, Payroll, Reports,
                // Human Resources, Imports and Account follow for roles at RSU or above. Then come
                // Organisation Structure, Tools (unconditional), and Settings and Change Customer
                // when allowed.
                ArrayList<MainItem> listMainItems = new ArrayList<MainItem>();

                if (HomeMenuHasAccess){
                    listMainItems.add(new MainItem("Home", R.drawable.home));
                }

                if (UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU()){
                    listMainItems.add(new MainItem("Messages", R.drawable.messaging));

                    if (PayrollMenuHasAccess)
                        listMainItems.add(new MainItem("Payroll", R.drawable.payroll));

                    if(ReportsMenuHasAccess){
                        listMainItems.add(new MainItem("Reports", R.drawable.reports));
                    }

                    if(HumanResourceMenuHasAccess){
                        listMainItems.add(new MainItem("Human Resources", R.drawable.human_resource));
                    }

                    if(ImportMenuHasAccess){
                        listMainItems.add(new MainItem("Imports", R.drawable.imports));
                    }

                    if (AccountMenuHasAccess){
                        listMainItems.add(new MainItem("Account", R.drawable.account));
                    }
                }

                if(OrgStructureMenuHasAccess){
                    listMainItems.add(new MainItem("Organisation Structure",R.drawable.org_structure));
                }

                listMainItems.add(new MainItem("Tools",R.drawable.tools));

                if (SettingsHasAccess){
                    listMainItems.add(new MainItem("Settings",R.drawable.settings));
                }

                if (CustomerSearchHasAccess){
                    listMainItems.add(new MainItem("Change Customer",R.drawable.company_search));
                }

                MainMenuAdapter adapter = new MainMenuAdapter(this,R.layout.main_item,listMainItems);

                final ListView listView = (ListView) findViewById(R.id.listViewMain);

                // Clicks are dispatched by the row's ItemName text, so a label changed above must
                // also be changed here. Rows with no activity here, such as Messages, Payroll or
                // Reports, show a "Stay Tuned" dialog whose OK button only closes it.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        MainItem selectedItem = (MainItem)parent.getItemAtPosition(position);
                        if(selectedItem.ItemName.equals("Home")){
                            Intent singinIntent = new Intent(getApplicationContext(),Home_Menu.class);
                            startActivity(singinIntent);
                        }else if(selectedItem.ItemName.equals("Change Customer")){
                            Intent singinIntent = new Intent(getApplicationContext(),CustomerSearch.class);
                            startActivity(singinIntent);
                        }else if(selectedItem.ItemName.equals("Tools")){
                            Intent singinIntent = new Intent(getApplicationContext(),ToolsMenu.class);
                            startActivity(singinIntent);
                        }else if(selectedItem.ItemName.equals("Settings")){
                            Intent singinIntent = new Intent(getApplicationContext(),SettingsMenu.class);
                            startActivity(singinIntent);
                        }else if(selectedItem.ItemName.equals("Organisation Structure")){
                            Intent singinIntent = new Intent(getApplicationContext(),OrgStructureMenu.class);
                            startActivity(singinIntent);
                        }
                        else {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Main.this);

                            alertDialogBuilder.setTitle("Stay Tuned");
                            alertDialogBuilder.setMessage("Sorry this feature is not quite ready. \nPlease check back soon...")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });

                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        }

                    }
                });
                // The adapter is set just before the COMPLETED stage runs, and that stage finishes
                // this activity once its fade ends.
                listView.setAdapter(adapter);

                RefreshOrder(_nRefreshOrder);
                break;
            case COMPLETED:
                // Forces the loading image fully opaque, then fades it to transparent. When the
                // animation ends, Home_Menu opens with the up_in/down_out transition, the
                // change-manager and changing-customer flags are cleared, and this activity
                // finishes.
                imageViewMainLoading.setAlpha(1f);
                imageViewMainLoading.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        //Go to home
                        Intent singinIntent = new Intent(getApplicationContext(),Home_Menu.class);
                        startActivity(singinIntent);
                        overridePendingTransition(R.anim.up_in, R.anim.down_out);
                        Session.ShowChangeManagerSplash = false;
                        Session.IsChangingCustomer = false;
                        finish();
                    }
                });


                // Runs as soon as the fade starts, not when it ends, so the measured time excludes
                // the animation.
                PerformanceStatistic.getInstance().onEnd();
                break;
        }
    }

    public void CleanupViewModel() {
    }

    /**
     * True only when column headers, the access page list and navigation details are all non-null,
     * and the access list is not empty for a role below AEU. For AEU and higher roles an empty
     * list is accepted.
     */
    public boolean WaitForCollectionsToLoad() {
        if (Session.ColumnHeaders != null && Class_Security._ilAccessPages != null && Session.NavigationDetails != null && !((Class_Security._ilAccessPages.size() == 0 && UserRoleHelper.isUserRoleLessThanAEU()))) {
            return true;
        } else {
            return false;
        }
    }

    public void PMProcedureList() {

    }

    /**
     * Loads timesheet column labels with a GET and turns them into the fixed nine-slot
     * Session.ColumnHeaders array. A successful finish re-enters RefreshOrder, which lets
     * PRECOMPLETED proceed.
     */
    public class TimesheetColumnLabels extends AsyncTask<String, Void, Boolean> {
        private String strTimesheetColumnLabelsErrorMessage = "";
        private BufferedReader bufferReader = null;
        ArrayList<SpTimesheetColumns> alTimesheetColumns = null;

        /**
         * Set when the server replies with an error object. If that object cannot be parsed, it
         * becomes a synthetic error with status 204 and a generic message.
         */
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... params) {

            HttpsURLConnection urlConnection = null;
            try {

                // A non-200 status skips the body and falls through the finally block, which
                // disconnects, then returns false with the connection message below. An exception
                // returns false with "ERROR: " plus its message.
                RallanexUrlConnectionFactory urlConnectionFactory = RallanexUrlConnectionFactory.httpGet();
                urlConnection = urlConnectionFactory.getUrlConnection(params[0]);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();

                if (statusCode == 200) {
                    BufferedInputStream inStream = new BufferedInputStream(urlConnection.getInputStream());
                    bufferReader = new BufferedReader(new InputStreamReader(inStream));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();

                    // The helper reads the body and reports whether it is an error object. Its
                    // StrJsonObject text is then parsed either as ErrorCloudApi or as the column
                    // list.
                    CloudApi_CheckIsErrorObject checkApiResponseIsError = Common.validateErrorObjectExist(bufferReader);
                    try {
                        if (checkApiResponseIsError.IsErrorObject) {
                            try {
                                Type cloudApiType = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                ExceptionFromCloudApi = gson.fromJson(checkApiResponseIsError.StrJsonObject, cloudApiType);
                            } catch (Exception ex1) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex1.printStackTrace();
                            }
                        } else {
                            Type empType = new TypeToken<ArrayList<SpTimesheetColumns>>() {
                            }.getType();
                            alTimesheetColumns = gson.fromJson(checkApiResponseIsError.StrJsonObject, empType);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returns true even when parsing failed. onPostExecute tells the cases apart
                    // by which field is set: an error object, a null list, or column data.
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strTimesheetColumnLabelsErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strTimesheetColumnLabelsErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strTimesheetColumnLabelsErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strTimesheetColumnLabelsErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                if (ExceptionFromCloudApi != null) {
                    if (ActivityUtil.isActivityNotAvailable(Main.this)) {
                        return;
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Main.this);

                    alertDialogBuilder.setTitle("Error!");
                    alertDialogBuilder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    DialogUtils.showDialog(alertDialog, Main.this);
                } else {
                    // A 200 reply that produced no list shows this dialog and leaves
                    // Session.ColumnHeaders null, so the startup sequence does not advance.
                    if (alTimesheetColumns == null) {
                        if (ActivityUtil.isActivityNotAvailable(Main.this)) {
                            return;
                        }
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Main.this);

                        alertDialogBuilder.setTitle("Oh no!");
                        alertDialogBuilder.setMessage("Unable to locate timesheet column elements")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        DialogUtils.showDialog(alertDialog);
                    } else {
                        // Exactly nine slots are filled. Server columns fill from index 0 in reply
                        // order and any beyond nine are dropped. With 6 columns, slots 0–5 hold
                        // them and 6–8 get blank columns; with 12, only the first 9 are kept.
                        ClsTSColumns[] column = new ClsTSColumns[9];

                        int nIndex = 0;
                        for (SpTimesheetColumns c : alTimesheetColumns) {
                            if (nIndex >= 9) {
                                break;
                            }
                            column[nIndex] = new ClsTSColumns(c.contractColumnNumber, c.contractColumnAbbreviation, c.contractColumnName, c.contractColumnEffectOnTotal, c.contractColumnMultiplier, c.contractColumnIsVisible);
                            nIndex++;
                        }


                        // Pad the remaining slots with empty columns
                        for (int j = nIndex; j < 9; j++) {
                            column[j] = new ClsTSColumns(0, "", "", "", 0, false);
                        }

                        Session.ColumnHeaders = null;
                        Session.ColumnHeaders = column;

                        // Re-enters the state machine at its stored stage, normally PRECOMPLETED,
                        // which now finds column headers present.
                        RefreshOrder(_nRefreshOrder);
                    }
                }
            } else {
                if (ActivityUtil.isActivityNotAvailable(Main.this)) {
                    return;
                }
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Main.this);
                alertDialogBuilder.setTitle("Error!");
                alertDialogBuilder.setMessage(strTimesheetColumnLabelsErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                DialogUtils.showDialog(alertDialog);
            }
        }
    }

    /**
     * Loads the security profile for the selected manager into Class_Security._ilAccessPages. An
     * error reply is retried; on success it recomputes the toolbar flags and re-enters
     * RefreshOrder.
     */
    public class SecurityProfileQuery extends AsyncTask<String, Void, Boolean> {
        private String strSecurityProfileQueryErrorMessage = "";

        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... params) {

            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {
                RallanexUrlConnectionFactory urlConnectionFactory = RallanexUrlConnectionFactory.httpGet();
                urlConnection = urlConnectionFactory.getUrlConnection(params[0]);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();

                if (statusCode == 200) {
                    BufferedInputStream inStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader bufferReader = new BufferedReader(new InputStreamReader(inStream));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    CloudApi_CheckIsErrorObject checkApiResponseIsError = Common.validateErrorObjectExist(bufferReader);

                    Gson gson = gsonBuilder.create();
                    new Gson();
                    try {
                        if (checkApiResponseIsError.IsErrorObject) {
                            try {
                                Type cloudApiType = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                ExceptionFromCloudApi = gson.fromJson(checkApiResponseIsError.StrJsonObject, cloudApiType);
                            } catch (Exception e1) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e1.printStackTrace();
                            }

                        } else {
                            Type empType = new TypeToken<ObservableArrayList<Model_SecurityAccessPage>>() {
                            }.getType();
                            // Assigned on the background thread into the shared static list that
                            // RefreshOrder and WaitForCollectionsToLoad read on the main thread.
                            Class_Security._ilAccessPages = gson.fromJson(checkApiResponseIsError.StrJsonObject, empType);
                        }
                    } catch (Exception e) {

                    }
                    // A parse failure in the block above is swallowed and still returns true. The
                    // list then stays as LoadSecurityProfile left it, emptied.
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strSecurityProfileQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strSecurityProfileQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strSecurityProfileQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strSecurityProfileQueryErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                // Success means a list exists and either is empty or its first entry has an empty
                // errorMessage; the server signals failure through that first entry. An empty list
                // counts as success here, but LOADCUSTOMER and WaitForCollectionsToLoad still hold
                // roles below AEU at an empty list.
                if (Class_Security._ilAccessPages != null && (Class_Security._ilAccessPages.size() <= 0 || Class_Security._ilAccessPages.get(0).errorMessage.length() <= 0)) {
                    ShowToolbarControls();
                    RefreshOrder(_nRefreshOrder);
                } else {
                    // The failed list is replaced with an empty one before any retry, so the stage
                    // guards keep waiting.
                    Class_Security._ilAccessPages = new ObservableArrayList<>();

                    // Retry a limited number of times before giving up
                    if (_nLoadSecurityProfileFailedCount <6)
                    {
                        // After a reset the count is 0, and a retry happens while it is below 6.
                        // Failures at counts 0 through 5 each add 1 and retry, so one reset allows
                        // up to 7 requests before the give-up branch.
                        _nLoadSecurityProfileFailedCount++;

                        // false keeps the count growing. The manager id and role are read again
                        // from Session on each retry.
                        Main.this.LoadSecurityProfile(false, Session.ManagerUniqueIDClone0, Session.NavigationDetails.strUserRole);
                    }
                    else {
                        // Giving up sends the state machine back to its first stage, which the
                        // Retry button below runs again.
                        _nRefreshOrder = REFRESH_ORDER.INITAILISE;

                        if (Session.NavigationDetails != null) {

                            if (Session.NavigationDetails.strUserRole != null) {


                                if (UserRoleHelper.isUserRoleLessThanRSU() && Class_Security._ilAccessPages != null) {
                                    if (Class_Security._ilAccessPages.size() > 0 && Class_Security._ilAccessPages.get(0).errorMessage.length() > 0) {

                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Main.this);

                                        alertDialogBuilder.setTitle("There is a problem loading the Security Profile");
                                        alertDialogBuilder.setMessage(Class_Security._ilAccessPages.get(0).errorMessage)
                                                .setCancelable(false)
                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                    }
                                                });
                                        AlertDialog alertDialog = alertDialogBuilder.create();
                                        DialogUtils.showDialog(alertDialog);
                                    }
                                }
                            }
                        }

                        if (ActivityUtil.isActivityNotAvailable(Main.this)) {
                            return;
                        }
                        // The Retry button calls RefreshOrder with the INITAILISE stage set above.
                        // Server details are requested again, and through their callback the
                        // security profile. The dialog appears only if the activity is still
                        // available.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Main.this);
                        alertDialogBuilder.setTitle("There is a problem loading the Security Profile");
                        alertDialogBuilder.setMessage("Please try again.")
                                .setCancelable(false)
                                .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        RefreshOrder(_nRefreshOrder);
                                    }
                                });
                        DialogUtils.showDialog(alertDialogBuilder.create());
                    }
                }
            } else {
                // A transport failure shows the error text without retrying or changing the stage,
                // so startup halts here.
                if (ActivityUtil.isActivityNotAvailable(Main.this)) {
                    return;
                }
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Main.this);
                alertDialogBuilder.setTitle("Error!");
                alertDialogBuilder.setMessage(strSecurityProfileQueryErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                DialogUtils.showDialog(alertDialog);
            }
        }
    }


    /**
     * POSTs postJSONObject to fetch the manager list into Session.ManagerItemsSource.
     * onPostExecute then chooses one entry and copies its values into Session.
     */
    public class ManagerComboGetRecords extends AsyncTask<String, Void, Boolean> {
        private String strManagerComboGetRecordsErrorMessage = "";

        private ErrorCloudApi ExceptionFromCloudApi = null;


        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {

                RallanexUrlConnectionFactory urlConnectionFactory = RallanexUrlConnectionFactory.httpPost();
                urlConnection = urlConnectionFactory.getUrlConnection(params[0]);

                // The body is written and the stream closed before getResponseCode, which
                // completes the request and reads the status.
                DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                os.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject));
                os.flush();
                os.close();

                int statusCode = urlConnection.getResponseCode();

                if (statusCode == 200) {
                    BufferedInputStream inStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader bufferReader = new BufferedReader(new InputStreamReader(inStream));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    CloudApi_CheckIsErrorObject checkApiResponseIsError = Common.validateErrorObjectExist(bufferReader);

                    Gson gson = gsonBuilder.create();
                    new Gson();
                    try {
                        // An error reply returns true after storing its message, without replacing
                        // Session.ManagerItemsSource.
                        if (checkApiResponseIsError.IsErrorObject) {
                            ErrorCloudApi ExceptionFromCloudApi;
                            try {
                                Type cloudApiType = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                ExceptionFromCloudApi = gson.fromJson(checkApiResponseIsError.StrJsonObject, cloudApiType);
                            } catch (Exception e) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            strManagerComboGetRecordsErrorMessage = ExceptionFromCloudApi.message;
                            return true;
                        } else {
                            Type empType = new TypeToken<ObservableArrayList<Model_spManagerCombo>>() {
                            }.getType();
                            Session.ManagerItemsSource = gson.fromJson(checkApiResponseIsError.StrJsonObject, empType);
                        }
                    } catch (Exception e) {

                    }

                    // After parsing, a null list, or a first entry with a non-empty errorMessage,
                    // returns false; an empty list returns true.
                    if (Session.ManagerItemsSource == null) {
                        strManagerComboGetRecordsErrorMessage = "Unable to load your department/kiosk. Please try again";
                        return false;
                    } else if (Session.ManagerItemsSource.toArray().length > 0) {
                        if (Session.ManagerItemsSource.get(0).errorMessage.length() > 0) {
                            strManagerComboGetRecordsErrorMessage = "Unable to load your department/kiosk. " + Session.ManagerItemsSource.get(0).errorMessage;
                            return false;
                        }
                    }

                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strManagerComboGetRecordsErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strManagerComboGetRecordsErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strManagerComboGetRecordsErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strManagerComboGetRecordsErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Only a true result is acted on.
            if (result) {
                Model_spManagerCombo itemToSelect = null;
                // First choice: the entry whose managerUniqueID equals
                // Session.ManagerUniqueIDClone0. Names starting with "(Kiosk) ", trailing space
                // included, are skipped.
                if (Session.ManagerUniqueIDClone0 != null) {
                    if (Session.ManagerItemsSource != null) {
                        for (Model_spManagerCombo s : Session.ManagerItemsSource) {
                            if (!s.managerName.startsWith("(Kiosk) ")) {
                                if (s.managerUniqueID.equals(Session.ManagerUniqueIDClone0)) {
                                    itemToSelect = s;
                                    break;
                                }
                            }
                        }
                    }
                }

                if (Session.ManagerItemsSource != null) {
                    // Fallback when nothing matched: the first entry unless its role is "AEU";
                    // then the second unless it is also "AEU"; otherwise the first. For example,
                    // [AEU, RSU] picks the RSU entry, while [AEU, AEU] or a single AEU entry picks
                    // index 0.
                    if (itemToSelect == null) {
                        if (Session.ManagerItemsSource.toArray().length > 0) {
                            if (!Session.ManagerItemsSource.get(0).userAccessRole.equals("AEU")) {
                                itemToSelect = Session.ManagerItemsSource.get(0);
                            } else if (Session.ManagerItemsSource.toArray().length > 1) {
                                if (!Session.ManagerItemsSource.get(1).userAccessRole.equals("AEU")) {
                                    itemToSelect = Session.ManagerItemsSource.get(1);
                                } else {
                                    itemToSelect = Session.ManagerItemsSource.get(0);
                                }
                            } else {
                                itemToSelect = Session.ManagerItemsSource.get(0);
                            }
                        }
                    }
                }

                // An entry whose switches contain "-DEF-" overrides both earlier choices, and its
                // id, switches and start day also become the navigation defaults. The first such
                // entry wins.
                if (Session.ManagerItemsSource != null) {
                    for (Model_spManagerCombo c : Session.ManagerItemsSource) {
                        if (c.managerSwitches.contains("-DEF-")) {
                            Session.NavigationDetails.guidSelectedManagerUIDDefault = c.managerUniqueID;
                            Session.NavigationDetails.strSelectedManagerSwitchesDefault = c.managerSwitches;
                            Session.NavigationDetails.nCustomerStartDOWDefault = c.customerStartDOW;
                            itemToSelect = c;
                            break;
                        }
                    }
                }

                if (itemToSelect != null) {
                    // Starts the server-side selection. Its callback loads the security profile
                    // from Session.ManagerUniqueIDClone0 and strUserRole. The lines below update
                    // both on the main thread before that callback can run.
                    SetSelectedManager(itemToSelect);

                    // For an "AEU" entry, the template node id becomes the default and current
                    // employee. A name starting with "(Kiosk)" loses that prefix: "(Kiosk) Front
                    // Desk" becomes "Front Desk".
                    if (itemToSelect.userAccessRole.compareTo("AEU") == 0) {
                        Session.NavigationDetails.bShowInactiveEmployeesDefault = false;
                        Session.NavigationDetails.guidSelectedEmployeeUIDDefault = itemToSelect.nodeTemplateUniqueID;
                        Session.EmployeeUniqueIDClone0 = itemToSelect.nodeTemplateUniqueID;

                        if (itemToSelect.managerName != null) {
                            if (itemToSelect.managerName.startsWith("(Kiosk)")) {
                                Session.NavigationDetails.strSelectedEmployeeNameDefault = itemToSelect.managerName.replace("(Kiosk)", "").trim();
                                Session.EmployeeNameClone0 = itemToSelect.managerName.replace("(Kiosk)", "").trim();
                            }
                        }
                    }
                    // The chosen entry becomes the clone 0 selection and the navigation defaults,
                    // including the user role. Later role checks therefore follow the selected
                    // entry's access role.
                    Session.ManagerNameClone0 = itemToSelect.managerName;
                    Session.ManagerUniqueIDClone0 = itemToSelect.managerUniqueID;
                    Session.ManagerSwitchesClone0 = itemToSelect.managerSwitches;
                    Session.ManagerTimeZoneClone0 = itemToSelect.managerTimeZone;
                    Session.CustomerStartDOWClone0 = itemToSelect.customerStartDOW;
                    Session.CustomerStartDOWClone0 = itemToSelect.customerStartDOW;
                    Session.Week1Date = itemToSelect.week1Date;
                    Session.NavigationDetails.strSelectedManagerNameDefault = itemToSelect.managerName;
                    Session.NavigationDetails.guidSelectedManagerUIDDefault = itemToSelect.managerUniqueID;
                    Session.NavigationDetails.strSelectedManagerSwitchesDefault = itemToSelect.managerSwitches;
                    Session.NavigationDetails.strSelectedManagerTimeZoneDefault = itemToSelect.managerTimeZone;
                    Session.NavigationDetails.strUserRole = itemToSelect.userAccessRole;
                    Session.NavigationDetails.nCustomerStartDOWDefault = itemToSelect.customerStartDOW;
                    Session.NavigationDetails.dtCustomerBaseRosterWeek1 = itemToSelect.week1Date;
                }
            }
        }
    }

    /**
     * Reports the chosen manager to the server. The response body is not parsed, and onPostExecute
     * starts LoadSecurityProfile with a reset retry count whatever the result.
     */
    public class SetSelectedManager extends AsyncTask<String, Void, Boolean> {
        private String strManagerComboGetRecordsErrorMessage = "";

        private ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {
                RallanexUrlConnectionFactory urlConnectionFactory = RallanexUrlConnectionFactory.httpGet();
                urlConnection = urlConnectionFactory.getUrlConnection(params[0]);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();

                if (statusCode == 200) {
                    BufferedInputStream inStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader bufferReader = new BufferedReader(new InputStreamReader(inStream));
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strManagerComboGetRecordsErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strManagerComboGetRecordsErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strManagerComboGetRecordsErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try {
                // Any exception, such as absent navigation details, is printed, and the security
                // profile is then not requested.
                Main.this.LoadSecurityProfile(true, Session.ManagerUniqueIDClone0, Session.NavigationDetails.strUserRole);
            } catch (Exception x) {
                x.printStackTrace();
            }
        }
    }

    /**
     * Fetches server details for the session. On failure it either sends the user to sign-in or
     * shows a dialog, depending on the flag passed as the second parameter. On success it updates
     * the access switches and the viewing periods of all three clones, may start the security
     * profile load, then re-enters RefreshOrder.
     */
    public class SetServerDetails extends AsyncTask<String, Void, Boolean> {
        private String strSetServerDetailsErrorMessage = "";
        private SpSetSeverDetails spSetSeverDetails = null;
        private Exception exception;

        /**
         * Defaults to true and is overwritten from params[1] only on the non-error path. An error
         * object returns earlier, so the value stays true there.
         */
        private boolean bAuthenticateOnError = true;

        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {
                RallanexUrlConnectionFactory urlConnectionFactory = RallanexUrlConnectionFactory.httpGet();
                urlConnection = urlConnectionFactory.getUrlConnection(params[0]);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();

                if (statusCode == 200) {
                    BufferedInputStream inStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader bufferReader = new BufferedReader(new InputStreamReader(inStream));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    CloudApi_CheckIsErrorObject checkApiResponseIsError = Common.validateErrorObjectExist(bufferReader);

                    Gson gson = gsonBuilder.create();
                    new Gson();
                    try {
                        if (checkApiResponseIsError.IsErrorObject) {
                            try {
                                Type cloudApiType = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                ExceptionFromCloudApi = gson.fromJson(checkApiResponseIsError.StrJsonObject, cloudApiType);
                            } catch (Exception e) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            // spSetSeverDetails stays null on this path, and onPostExecute treats
                            // that as a failure.
                            return true;
                        } else {
                            Type empType = new TypeToken<SpSetSeverDetails>() {
                            }.getType();
                            spSetSeverDetails = gson.fromJson(checkApiResponseIsError.StrJsonObject, empType);
                        }
                    } catch (Exception e) {

                    }
                    bAuthenticateOnError = Boolean.valueOf(params[1]);

                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strSetServerDetailsErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strSetServerDetailsErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strSetServerDetailsErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strSetServerDetailsErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                // Failure when no details were parsed or when they carry an errorMessage.
                if (spSetSeverDetails == null || spSetSeverDetails.errorMessage.length() > 0) {
                    if (bAuthenticateOnError) {
                        if (Session.LastRallanexServerUsed != Session.NavigationDetails.strCustomerServerIPAddr) {
                            Session.LastRallanexServerUsed = Session.NavigationDetails.strCustomerServerIPAddr;
                        }
                        // Removes every "!" from the user name, then saves the full name and a
                        // "!"-prefixed user name in the _Orig fields. A name "!abc" becomes "abc",
                        // and "!abc" is saved.
                        Session.NavigationDetails.strUserName = Session.NavigationDetails.strUserName.replace("!", "");

                        Session._strFullNameOrig = Session.NavigationDetails.strFullName;
                        Session._strUserNameOrig = "!" + Session.NavigationDetails.strUserName;

                        Intent signInIntent = new Intent(getApplicationContext(), SignIn_SignIn.class);
                        signInIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // CLEAR_TOP with SINGLE_TOP reuses a sign-in activity already in the task
                        // and finishes the activities above it; this method does not call finish
                        // itself.
                        signInIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                        startActivity(signInIntent);
                    } else {
                        // Without the redirect flag, a null reply and an errorMessage reply get
                        // different dialogs. Both require the activity to still be available.
                        if (spSetSeverDetails == null) {
                            if (ActivityUtil.isActivityNotAvailable(Main.this)) {
                                return;
                            }

                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Main.this);

                            alertDialogBuilder.setTitle("Oh no!");
                            alertDialogBuilder.setMessage("There is a problem setting the server details")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });

                            AlertDialog alertDialog = alertDialogBuilder.create();
                            DialogUtils.showDialog(alertDialog);
                        } else if (spSetSeverDetails != null && spSetSeverDetails.errorMessage.length() > 0) {
                            if (ActivityUtil.isActivityNotAvailable(Main.this)) {
                                return;
                            }

                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Main.this);

                            alertDialogBuilder.setTitle("There is a problem loading the Security Profile");
                            alertDialogBuilder.setMessage(spSetSeverDetails.errorMessage)
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            DialogUtils.showDialog(alertDialog);
                        }
                    }

                    // Either way the stage returns to INITAILISE. Nothing here re-enters
                    // RefreshOrder, so startup waits for another call.
                    _nRefreshOrder = REFRESH_ORDER.INITAILISE;
                } else {

                    if (!Session.LastRallanexServerUsed.equals(Session.NavigationDetails.strCustomerServerIPAddr)) {
                        Session.LastRallanexServerUsed = Session.NavigationDetails.strCustomerServerIPAddr;
                    }

                    // Only roles at or below CSU take the server's access switches.
                    if (UserRoleHelper.isUserRoleLessThanOrEqualToCSU()) {
                        Session.NavigationDetails.strAccessSwitches = spSetSeverDetails.accessSwitches;
                    }

                    // Both export dates must be present for the period to come from the pay
                    // frequency; otherwise the else branch below sets 7.
                    if (spSetSeverDetails.maxPaySummaryExportStartDate != null && spSetSeverDetails.maxPaySummaryExportEndDate != null) {

                        if (Session.NavigationDetails.strCustomerSwitches.contains("-TIW-")) {
                            Session.ViewingPeriodClone0 = 7;
                            Session.NavigationDetails.nViewingPeriodDefault = 7;
                        }

                        Session.ViewingPeriodClone0 = Days.daysBetween(Session.dtViewingStartClone0, Session.dtViewingEndClone0).getDays();
                        Session.ViewingPeriodClone0++;

                        // "Fortnightly" gives 14 days and "Bi-Monthly" 15, each written to both
                        // the clone 0 period and the navigation default. The comparisons are exact
                        // and case-sensitive.
                        if (Session.PayFrequencyClone0.equals("Fortnightly")) {
                            Session.ViewingPeriodClone0 = 14;
                            Session.NavigationDetails.nViewingPeriodDefault = 14;
                        }

                        if (Session.PayFrequencyClone0.equals("Bi-Monthly")) {
                            Session.ViewingPeriodClone0 = 15;
                            Session.NavigationDetails.nViewingPeriodDefault = 15;
                        }

                        // Any other pay frequency gets the weekly period of 7.
                        if (!Session.PayFrequencyClone0.equals("Fortnightly") && !Session.PayFrequencyClone0.equals("Bi-Monthly")) {
                            Session.ViewingPeriodClone0 = 7;
                            Session.NavigationDetails.nViewingPeriodDefault = 7;
                        }


                        if (Session.ViewingPeriodClone0 < 7) {
                            //Problem
                            DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
                            DateTime t1 = Session.dtViewingStartClone0;
                            DateTime t2 = Session.dtViewingEndClone0;

                            if (ActivityUtil.isActivityNotAvailable(Main.this)) {
                                return;
                            }

                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Main.this);

                            alertDialogBuilder.setTitle("Date difference is smaller than 7");
                            alertDialogBuilder.setMessage("nViewingPeriod<7" + ", dtViewingStart:" + t1.toString(fmt) + ", dtViewingEnd:" + t2.toString(fmt))
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            DialogUtils.showDialog(alertDialog);
                        }


                        // The end is the start plus the period in days, less one second, so it is
                        // the last second of the final day. A midnight start with a period of 14
                        // ends at 23:59:59 on the 14th day. The helper then receives the current
                        // time and the default period.
                        Session.dtViewingEndClone0 = Session.dtViewingStartClone0.plusDays(Session.ViewingPeriodClone0).minusSeconds(1);
                        Common.SetClosestViewingDates(DateTime.now(), Session.NavigationDetails.nViewingPeriodDefault);
                    } else {
                        // Without both export dates, both the clone 0 period and the navigation
                        // default fall back to 7.
                        Session.ViewingPeriodClone0 = 7;
                        Session.NavigationDetails.nViewingPeriodDefault = 7;
                    }

                    // Clones 1 and 2 start from clone 0's start date, period and pay frequency.
                    Session.dtViewingStartClone1 = Session.dtViewingStartClone0;
                    Session.ViewingPeriodClone1 = Session.ViewingPeriodClone0;
                    Session.PayFrequencyClone1 = Session.PayFrequencyClone0;

                    Session.dtViewingStartClone2 = Session.dtViewingStartClone0;
                    Session.ViewingPeriodClone2 = Session.ViewingPeriodClone0;
                    Session.PayFrequencyClone2 = Session.PayFrequencyClone0;

                    // The security profile is requested here only while the access list is still
                    // empty, with a reset retry count.
                    if (Class_Security._ilAccessPages.size() == 0) {
                        LoadSecurityProfile(true, Session.ManagerUniqueIDClone0, Session.NavigationDetails.strUserRole);
                    }

                    // Re-enters at the stored stage. After INITAILISE this is LOADCUSTOMER, which
                    // for roles below AEU waits for the security profile.
                    RefreshOrder(_nRefreshOrder);
                }
            } else {
                // A transport failure shows the message and leaves the stage at LOADCUSTOMER
                // without re-entering it.
                if (ActivityUtil.isActivityNotAvailable(Main.this)) {
                    return;
                }

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Main.this);

                alertDialogBuilder.setTitle("Oh no!");
                alertDialogBuilder.setMessage(strSetServerDetailsErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();
                DialogUtils.showDialog(alertDialog);
            }
        }
    }

    /**
     * Sends the logout request. Success opens sign-in; failure shows the error text.
     */
    public class LogOutQuery extends AsyncTask<String, Void, Boolean> {
        private String strLogOutQueryErrorMessage = "";
        private BufferedReader bufferReader = null;

        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... params) {

            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {

                RallanexUrlConnectionFactory urlConnectionFactory = RallanexUrlConnectionFactory.httpGet();
                urlConnection = urlConnectionFactory.getUrlConnection(params[0]);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();

                if (statusCode == 200) {
                    BufferedInputStream inStream = new BufferedInputStream(urlConnection.getInputStream());
                    bufferReader = new BufferedReader(new InputStreamReader(inStream));
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strLogOutQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strLogOutQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strLogOutQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strLogOutQueryErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                // Clears remember-me processing before the sign-in screen opens.
                Session.ProcessRemeberMe = false;
                // The same flip-and-save as ToggleHamburger, written inline through Main.this.
                Main.this.HamburgerState = !Main.this.HamburgerState;
                SharedPreferences pref = Main.this.getSharedPreferences("RallanexSettings", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("HamburgerState", Main.this.HamburgerState);
                editor.apply();

                // This activity is not finished here, so it stays beneath sign-in on the back
                // stack; returning to it triggers onRestart and a full reload.
                Intent signInIntent = new Intent(getApplicationContext(), SignIn_SignIn.class);
                startActivity(signInIntent);
            } else {
                if (ActivityUtil.isActivityNotAvailable(Main.this)) {
                    return;
                }
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Main.this);
                alertDialogBuilder.setTitle("Error!");
                alertDialogBuilder.setMessage(strLogOutQueryErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                DialogUtils.showDialog(alertDialog);
            }
        }
    }

    /**
     * Fetches the selected employee's photo and shows it with rounded corners in
     * imgMainEmployeeImage, or a placeholder when the record has no image.
     */
    public class SpGetEmployeePhoto extends AsyncTask<String, Void, Boolean> {
        private String strspGetEmployeePhotoErrorMessage = "";

        private ErrorCloudApi ExceptionFromCloudApi = null;
        private SpEmployeePhotoStringType spEmployeePhotoStringType = null;

        @Override
        protected Boolean doInBackground(String... params) {

            HttpsURLConnection urlConnection = null;
            try {

                RallanexUrlConnectionFactory urlConnectionFactory = RallanexUrlConnectionFactory.httpGet();
                urlConnection = urlConnectionFactory.getUrlConnection(params[0]);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();

                if (statusCode == 200) {
                    BufferedInputStream inStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader bufferReader = new BufferedReader(new InputStreamReader(inStream));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    Gson gson = gsonBuilder.create();


                    CloudApi_CheckIsErrorObject checkApiResponseIsError = Common.validateErrorObjectExist(bufferReader);
                    try {
                        if (checkApiResponseIsError.IsErrorObject) {
                            try {
                                Type cloudApiType = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                ExceptionFromCloudApi = gson.fromJson(checkApiResponseIsError.StrJsonObject, cloudApiType);
                            } catch (Exception e) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                        } else {
                            Type empType = new TypeToken<SpEmployeePhoto>() {
                            }.getType();
                            // Stored in the activity's spEmployeePhoto field rather than a task
                            // field, so the record outlives the task.
                            spEmployeePhoto = gson.fromJson(checkApiResponseIsError.StrJsonObject, empType);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strspGetEmployeePhotoErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strspGetEmployeePhotoErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strspGetEmployeePhotoErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strspGetEmployeePhotoErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                // An error reply, or a reply with no parsed record, leaves the image view
                // unchanged and shows no dialog.
                if (ExceptionFromCloudApi != null) {

                } else {
                    if (spEmployeePhoto == null) {

                    } else if (spEmployeePhoto.employeeImage == null) {

                        // With no image bytes, the add-picture drawable is shown through
                        // setPictureSaturation with a value of 0.
                        Common.setPictureSaturation(0,Main.this,imgMainEmployeeImage,R.drawable.profilepic_add);

                    } else {
                        HasProfilePic = true;
                        Bitmap bitmap = BitmapFactory.decodeByteArray(spEmployeePhoto.employeeImage, 0, spEmployeePhoto.employeeImage.length);

                        // The corner radius of 5 is in pixels and is applied to the decoded bitmap
                        // before it replaces the image view's drawable.
                        final RoundedBitmapDrawable rd = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                        rd.setCornerRadius(5);

                        imgMainEmployeeImage.setImageDrawable(rd);

                    }
                }
            } else {
                // A transport failure shows its message only while the activity is still
                // available; the startup stages do not wait on this task.
                if (ActivityUtil.isActivityNotAvailable(Main.this)) {
                    return;
                }
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Main.this);
                alertDialogBuilder.setTitle("Error!");
                alertDialogBuilder.setMessage(strspGetEmployeePhotoErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                DialogUtils.showDialog(alertDialog);
            }
        }
    }


}
