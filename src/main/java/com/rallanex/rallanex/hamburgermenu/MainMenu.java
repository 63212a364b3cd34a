/*
 * Builds and drives a slide-out menu panel through a four-stage start-up sequence held in
 * _nRefreshOrder. INITAILISE inflates the layout and binds views; LOADCUSTOMER sets the profile
 * picture, user name, welcome text and access flags and starts background loads of timesheet
 * column labels and the employer notification; PRECOMPLETED waits until those loads and the
 * security pages are in place, then builds the menu rows and their click handling; COMPLETED
 * clears the customer-changing flag. Most AsyncTask completions call RefreshOrder(_nRefreshOrder)
 * again, so the sequence resumes at whatever stage it was waiting on. State is shared through the
 * static Session and Class_Security fields and this view's public fields. Separate tasks fetch a
 * QR code, photos, server details and the security profile, and sign the user out.
 */
package com.rallanex.rallanex.hamburgermenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.ObservableArrayList;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ScreenUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.CustomerSearch;
import com.rallanex.rallanex.MainMenuAdapter;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.ClsTSColumns;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.MainItem;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.home.Home_Menu;
import com.rallanex.rallanex.model.Model_Authorized_Message;
import com.rallanex.rallanex.model.Model_QRCode;
import com.rallanex.rallanex.model.Model_SecurityAccessPage;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.classes.SpEmployeePhoto;
import com.rallanex.rallanex.model.classes.SpEmployeePhotoStringType;
import com.rallanex.rallanex.model.classes.SpSetSeverDetails;
import com.rallanex.rallanex.model.classes.SpTimesheetColumns;
import com.rallanex.rallanex.orgstructure.OrgStructureMenu;
import com.rallanex.rallanex.settings.SettingsMenu;
import com.rallanex.rallanex.signin.SignIn_Change_Pin;
import com.rallanex.rallanex.signin.SignIn_SignIn;
import com.rallanex.rallanex.tools.ToolsMenu;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.ImageUtil;
import com.rallanex.rallanex.util.UserRoleHelper;
import com.rallanex.rallanex.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONObject;

public class MainMenu extends RelativeLayout {

    /**
     * Used both as the menu row label and as the dialog title, and the row click handler matches
     * on this exact string, so changing it changes all three at once.
     */
    public static final String MENU_ITEM_EMPLOYER_NOTIFICATION = "Employer Notification";

    public TextView tvMainSignOut;
    public TextView tvMainUserName;
    public TextView tvMainWelcomeMessage;
    public TextView tvMainMenuVersionNumber;
    public boolean HasProfilePic;
    public ImageView imgMainEmployeeImage;
    public int _nIdleTimeout = 120;
    /**
     * Holds the theme key chosen in the theme picker before it is written to the "AppTheme"
     * preference; the picker maps each label to one of three keys.
     */
    public String _strSelectedTheme = "ThemeLight";
    public UUID _guidDefaultManagerUniqueID = new UUID(0, 0);
    public UUID _guidDefaultEmployeeUniqueID = new UUID(0, 0);
    public boolean _bReloadEmployees = false;
    public SpEmployeePhoto spEmployeePhoto;
    public SpEmployeePhoto mManagerPhoto;
    /**
     * Starts at -1, and LoadSecurityProfile(true, ...) resets it to 0; each failed security
     * profile load adds one until the retry limit in SecurityProfileQuery is reached.
     */
    public int _nLoadSecurityProfileFailedCount = -1;
    /**
     * Current stage of the start-up sequence. It starts at COMPLETED, so callbacks that re-enter
     * RefreshOrder before initialize() only reach the COMPLETED case.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    /**
     * The access flags below are computed by ShowToolbarControls; of these, only Home,
     * OrgStructure, Tools, Settings and CustomerSearch decide which rows PRECOMPLETED puts in the
     * list.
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
     * Starts true so the Tools, Import and Account flags stay false until the staff details page
     * access has been read in INITAILISE.
     */
    public boolean IsReadOnly = true;
    public String WelcomeMessage = "";
    public boolean IsClone1FrameVisible = false;
    public boolean IsClone2FrameVisible = false;
    public int PivotPageSelectedIndex = 1;
    /**
     * Null means the employer notification request has not finished, and WaitForCollectionsToLoad
     * blocks on that; the task turns null into "" when it ends, and only non-empty text adds a
     * menu row.
     */
    private String employerNotification = null;
    public View mProgressView;
    /**
     * Request body for the QR code and employer notification tasks. Each loader rebuilds it just
     * before executing, and the task reads this field from its background thread rather than
     * receiving it as a parameter.
     */
    public JSONObject postJSONObject = null;
    /**
     * Separate request body for the manager photo POST, so it is not replaced by the QR code or
     * notification loaders that reuse postJSONObject.
     */
    JSONObject mLoadManagerPhotoPostJSONObject = null;
    public String Username;
    public View mMainView;
    public ProgressBarLayout progressBarLayout;
    /**
     * Optional spinner, set through setProgressLayout and used only while the QR code loads; when
     * it is null, the load shows no progress.
     */
    private ProgressBarLayout mProgressLayout;
    /**
     * Cached QR code image. Once a load succeeds, later taps show it without another request.
     */
    private Bitmap mQrCodeBitmap;

    /**
     * None of the constructors inflate anything; the layout and view fields only exist after
     * initialize() has run the INITAILISE stage.
     */
    public MainMenu(Context context) {
        super(context);
    }

    public MainMenu(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public MainMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run after tvMainSignOut has been bound in INITAILISE, because OnClickSignOut calls a
     * method on that field.
     */
    private void loadListeners() {
        OnClickSignOut();
    }

    private void OnClickSignOut() {
        tvMainSignOut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Utils.cleanCookieAndSession runs before OnSignOut sends the log-out request and
                // resets Session fields in its completion.
                Utils.cleanCookieAndSession();
                MainMenu.this.OnSignOut();
            }
        });
    }

    /**
     * Entry point for the start-up sequence. Starting at INITAILISE lets one call run straight
     * through as many stages as the available data allows.
     */
    public synchronized void initialize() {
        RefreshOrder(REFRESH_ORDER.INITAILISE);
    }

    /**
     * Stages in the order RefreshOrder moves through them; each case sets the next value before
     * doing its work.
     */
    public enum REFRESH_ORDER {
        INITAILISE,
        LOADCUSTOMER,
        PRECOMPLETED,
        COMPLETED,
    }

    /**
     * Re-entrant stage switch. Each case stores the next stage in _nRefreshOrder and, once its
     * work is done, calls itself with that stage, so one call can run several stages. A case that
     * returns early stays parked until an async completion calls RefreshOrder(_nRefreshOrder). Any
     * exception is printed and swallowed, leaving whatever stage was last stored.
     */
    public void RefreshOrder(REFRESH_ORDER nOrder) {
        try {
            _nRefreshOrder = nOrder;
            switch (_nRefreshOrder) {
                case INITAILISE:
                    // The stage moves to LOADCUSTOMER before the null check, so if
                    // NavigationDetails is missing the method returns with the stage advanced but
                    // the layout not inflated.
                    _nRefreshOrder = REFRESH_ORDER.LOADCUSTOMER;
                    if (Session.NavigationDetails == null) return;

                    // Inflates main_menu into this view; the findViewById lookups that follow
                    // depend on it having run first.
                    initMenu();
                    tvMainSignOut = (TextView) findViewById(R.id.tvMainSignOut);
                    tvMainUserName = (TextView) findViewById(R.id.tvMainUserName);
                    tvMainWelcomeMessage = (TextView) findViewById(R.id.tvMainWelcomeMessage);
                    tvMainMenuVersionNumber = (TextView) findViewById(R.id.tvMainMenuVersionNumber);
                    imgMainEmployeeImage = (ImageView) findViewById(R.id.imgMainEmloyeeImage);


                    loadListeners();
                    tvMainMenuVersionNumber.setText(Utils.getDisplayVersion(getContext()));
                    // Read-only access to the staff details page later turns off the Tools, Import
                    // and Account flags in ShowToolbarControls.
                    IsReadOnly = Class_Security.SecurityHasAccessIsReadOnly("/Staff/StaffDetails");
                    SettingsHasAccess = false;
                    CustomerSearchHasAccess = false;
                    PivotPageSelectedIndex = 1;
                    _guidDefaultManagerUniqueID = new UUID(0, 0);
                    _bReloadEmployees = true;
                    // Recurses straight into LOADCUSTOMER without waiting for any callback.
                    RefreshOrder(_nRefreshOrder);
                    break;
                case LOADCUSTOMER:
                    // With no security pages loaded and a role below AEU, the stage stays at
                    // LOADCUSTOMER until a later completion calls RefreshOrder(_nRefreshOrder)
                    // once the pages exist.
                    if (Class_Security._ilAccessPages.size() == 0) {
                        if (UserRoleHelper.isUserRoleLessThanAEU()) {
                            return;
                        }
                    }
                    // The stage advances to PRECOMPLETED before the async loads below start, so
                    // every one of their completions re-enters at the waiting gate rather than
                    // repeating this stage.
                    _nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;
                    HasProfilePic = false;
                    // Users above AEU get a manager placeholder image followed by a manager photo
                    // request; everyone else goes straight to an employee photo request.
                    if (UserRoleHelper.isUserRoleGreaterThanAEU()) {
                        try {
                            // Set picture to unknown....
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                SharedPreferences prefs = ((Activity) getContext()).getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
                                if (prefs != null && prefs.contains("AppTheme")) {
                                    String theme = prefs.getString("AppTheme", "");
                                    // Lower-cases the stored theme name so the substring check
                                    // ignores case; a match swaps in a drawable looked up by name
                                    // instead of the default manager image.
                                    if (theme != null && theme.toLowerCase().contains("ihg")) {
                                        // getIdentifier returns 0 when no drawable has that name,
                                        // and getDrawable(0) then throws
                                        // Resources.NotFoundException, which the catch below turns
                                        // into the default image.
                                        int id = getResources().getIdentifier("@drawable/ihg_manager", null, ((Activity) getContext()).getPackageName());
                                        Drawable localDrawable = getResources().getDrawable(id);
                                        imgMainEmployeeImage.setImageDrawable(localDrawable);
                                    } else {
                                        Common.setPictureSaturation(0.0F, (Activity) getContext(), imgMainEmployeeImage, R.drawable.manager);
                                    }
                                } else {
                                    Common.setPictureSaturation(0.0F, (Activity) getContext(), imgMainEmployeeImage, R.drawable.manager);
                                }
                            } else {
                                Common.setPictureSaturation(0.0F, (Activity) getContext(), imgMainEmployeeImage, R.drawable.manager);
                            }
                        } catch (Exception ex) {
                            // Any failure while reading preferences or resources falls back to the
                            // manager drawable passed through Common.setPictureSaturation at 0.0F.
                            Common.setPictureSaturation(0.0F, (Activity) getContext(), imgMainEmployeeImage, R.drawable.manager);
                        }
                        loadManagerPhoto();
                    } else {
                        LoadEmployeePhoto();
                    }
                    // NavigationDetails was checked for null in INITAILISE, which is the only path
                    // that reaches this stage through initialize().
                    Username = Session.NavigationDetails.strFullName;
                    tvMainUserName.setText(Username);
                    // Computes the access flags now, because PRECOMPLETED reads them to decide
                    // which rows to add.
                    ShowToolbarControls();
                    SetNavigationDetailText();
                    // Sets Session.ColumnHeaders to null before its request, which keeps the
                    // PRECOMPLETED gate closed until the column labels arrive.
                    LoadTimesheetColumnHeaders();
                    loadEmployerNotification();
                    // Enters PRECOMPLETED at once; since the column headers were just cleared, the
                    // gate normally returns here and a later task completion finishes the stage.
                    RefreshOrder(_nRefreshOrder);

                    break;
                case PRECOMPLETED:
                    // Gate: it stays at PRECOMPLETED until column headers, access pages,
                    // navigation details and the employer notification are all in place.
                    if (!WaitForCollectionsToLoad()) return;
                    // Set to COMPLETED before the list is built, so completions arriving later
                    // only reach the COMPLETED case and do not rebuild the rows.
                    _nRefreshOrder = MainMenu.REFRESH_ORDER.COMPLETED;
                    // Rows are added in a fixed order, and each conditional row appears only when
                    // its flag or session condition holds.
                    ArrayList<MainItem> ItemList = new ArrayList<MainItem>();

                    if (this.HomeMenuHasAccess)
                        ItemList.add(new MainItem("Home", R.drawable.home));

                    UserRoleHelper.isUserRoleGreaterThanOrEqualToRSU();

                    if (OrgStructureMenuHasAccess)
                        ItemList.add(new MainItem("Organisation Structure", R.drawable.org_structure));

                    if (ToolsMenuHasAccess)
                        ItemList.add(new MainItem("Tools", R.drawable.tools));

                    if (SettingsHasAccess)
                        ItemList.add(new MainItem("Settings", R.drawable.settings));

                    if (CustomerSearchHasAccess)
                        ItemList.add(new MainItem("Change Customer", R.drawable.company_search));

                    // The Change Theme row needs API 21 or later and a Session.DomainName without
                    // the theme marker; DomainName must be non-null here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (!Session.DomainName.toLowerCase().contains("ihg"))
                            ItemList.add(new MainItem("Change Theme", R.drawable.change_theme));
                    }

                    // Only users who signed in with a username and password are offered a password
                    // change.
                    if (Session.UserLoginType == Session.LOGIN_TYPE.USERNAME_PASSWORD) {
                        ItemList.add(new MainItem("Change Password", R.drawable.change_pin));
                    }
                    // The QR Code row is always present; its image is fetched on first tap.
                    ItemList.add(new MainItem("QR Code", R.drawable.qr_code));

                    // The task sets the text to "" when the fetch fails or returns nothing, so the
                    // row is hidden in those cases rather than blocking the list.
                    if (!TextUtils.isEmpty(employerNotification)) {
                        ItemList.add(new MainItem(MENU_ITEM_EMPLOYER_NOTIFICATION, R.drawable.main_menu_employer_notification));
                    }

                    MainMenuAdapter adapter = new MainMenuAdapter(getContext(), R.layout.main_item, ItemList);
                    ListView listView = (ListView) findViewById(R.id.listViewMain);
                    // Dispatches on the row's ItemName string, so these labels must stay identical
                    // to the ones used when the rows were added above.
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                            MainItem item = (MainItem) parent.getItemAtPosition(position);
                            // Home, Tools, Settings and Organisation Structure start their
                            // activity and slide the menu away; Change Password and Change
                            // Customer start theirs but leave the menu visible.
                            if (item.ItemName.equals("Home")) {
                                Intent loginIntent = new Intent(getContext(), Home_Menu.class);
                                ((Activity) getContext()).startActivity(loginIntent);

                                hideMainMenu();

                            } else if (item.ItemName.equals("Change Password")) {
                                Intent loginIntent = new Intent(getContext(), SignIn_Change_Pin.class);
                                ((Activity) getContext()).startActivity(loginIntent);
                            } else if (item.ItemName.equals("Change Customer")) {
                                Intent loginIntent = new Intent(getContext(), CustomerSearch.class);
                                ((Activity) getContext()).startActivity(loginIntent);
                            } else if (item.ItemName.equals("Tools")) {
                                Intent loginIntent = new Intent(getContext(), ToolsMenu.class);
                                ((Activity) getContext()).startActivity(loginIntent);

                                hideMainMenu();
                            } else if (item.ItemName.equals("Settings")) {
                                Intent loginIntent = new Intent(getContext(), SettingsMenu.class);
                                ((Activity) getContext()).startActivity(loginIntent);

                                hideMainMenu();
                            } else if (item.ItemName.equals("Organisation Structure")) {
                                Intent loginIntent = new Intent(getContext(), OrgStructureMenu.class);
                                ((Activity) getContext()).startActivity(loginIntent);

                                hideMainMenu();
                            } else if (item.ItemName.equals("Change Theme")) {
                                // Reads the stored theme key, defaulting to "ThemeLight" when
                                // absent, and maps it to the matching picker label so the current
                                // theme is preselected; an unrecognised or empty stored key leaves
                                // "Purple Theme" selected.
                                SharedPreferences prefs = getContext().getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
                                String localTheme = "ThemeLight";
                                if (prefs != null && prefs.contains("AppTheme")) {
                                    localTheme = prefs.getString("AppTheme", "");
                                }
                                String actTheme = "Purple Theme";
                                switch (localTheme) {
                                    case "ThemeLight":
                                        actTheme = "Purple Theme";
                                        break;
                                    case "ThemeDark":
                                        actTheme = "Mono Theme";
                                        break;
                                    case "ThemeIHG":
                                        actTheme = "IHG Theme";
                                        break;
                                }
                                OptionPicker picker;
                                // The third theme option is offered only when both the domain name
                                // and the signed-in user name contain the substrings checked here;
                                // other users see two choices.
                                if (Session.DomainName.contains("abc") && Session.NavigationDetails.strUserName.contains("demo.user")) {
                                    picker = new OptionPicker(((Activity) getContext()), new String[]{
                                        "Purple Theme", "Mono Theme", "IHG Theme"
                                    });
                                } else {
                                    picker = new OptionPicker(((Activity) getContext()), new String[]{
                                        "Purple Theme", "Mono Theme"
                                    });
                                }

                                picker.setOffset(1);
                                picker.setSelectedItem(actTheme);
                                picker.setTextSize(14);
                                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                                    @Override
                                    public void onOptionPicked(String option) {
                                        // Maps the picked label back to a theme key; any label not
                                        // listed falls to the default key.
                                        switch (option) {
                                            case "Purple Theme":
                                                MainMenu.this._strSelectedTheme = "ThemeLight";
                                                break;
                                            case "Mono Theme":
                                                MainMenu.this._strSelectedTheme = "ThemeDark";
                                                break;
                                            case "IHG Theme":
                                                MainMenu.this._strSelectedTheme = "ThemeIHG";
                                                break;
                                            default:
                                                MainMenu.this._strSelectedTheme = "ThemeLight";
                                                break;
                                        }
                                        SharedPreferences.Editor editor = getContext().getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE).edit();
                                        editor.putString("AppTheme", MainMenu.this._strSelectedTheme);
                                        // commit() writes the preference synchronously, so the
                                        // value is already stored when recreate() below rebuilds
                                        // the activity and reads its theme.
                                        editor.commit();
                                        // Recreate the activity to apply the new theme
                                        (((Activity) getContext())).recreate();
                                    }
                                });
                                // In landscape the picker is limited to the screen height; for
                                // example, a 1920 by 1080 display gives setSize(1080, 540).
                                DisplayMetrics dm = ScreenUtils.displayMetrics(((Activity) getContext()));
                                int screenWidth = dm.widthPixels;
                                int screenHeight = dm.heightPixels;

                                if (screenWidth > screenHeight) {
                                    picker.setSize(screenHeight, screenHeight / 2); // limit size in landscape mode
                                }
                                picker.show();
                            } else if (item.ItemName.equals("QR Code")) {
                                onQrCodeMenuClicked();
                            } else if (item.ItemName.equals(MENU_ITEM_EMPLOYER_NOTIFICATION)) {
                                onEmployerNotificationClicked();
                            } else {
                                // Fallback for any row label not matched above; it shows a
                                // not-ready notice with an OK button that does nothing further.
                                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                builder.setTitle("Stay Tuned");
                                builder.setMessage("Sorry this feature is not quite ready. \nPlease check back soon...")
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // ok
                                            }
                                        });
                                AlertDialog alertNoConnection = builder.create();
                                alertNoConnection.show();
                            }
                        }
                    });
                    // The listener is attached before the adapter, then the sequence moves on to
                    // COMPLETED.
                    listView.setAdapter(adapter);
                    RefreshOrder(_nRefreshOrder);
                    break;
                case COMPLETED:
                    // Clears the customer-changing flag on every entry into this stage, including
                    // repeat entries from later completions.
                    Session.IsChangingCustomer = false;
                    invalidate();
                    break;
            }
        } catch (Exception ex) {
            // Printed and swallowed, so a failure mid-stage leaves _nRefreshOrder at the value
            // stored at the start of that case.
            ex.printStackTrace();
        }
    }


    /**
     * Fetches the image on first use; after a successful load it reuses the cached bitmap.
     */
    private void onQrCodeMenuClicked() {
        if (mQrCodeBitmap == null) {
            /*
             * Load the qr code image from the server, when the image is loaded, we'll show it.
             */
            loadQRCodeImage();
        } else {
            showQrCode(mQrCodeBitmap);
        }
    }

    /**
     * Does nothing for a null bitmap or a detached view. The image sits in a plain ImageView, and
     * adjustViewBounds keeps its aspect ratio inside the dialog.
     */
    private void showQrCode(Bitmap bitmap) {
        if (bitmap == null) return;
        if (getContext() == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("QR Code")
                .setCancelable(false)
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // ok
                    }
                });
        ImageView imageView = new ImageView(getContext());
        imageView.setImageBitmap(bitmap);
        imageView.setAdjustViewBounds(true);
        builder.setView(imageView);
        AlertDialog alertNoConnection = builder.create();
        alertNoConnection.show();
    }

    private void onEmployerNotificationClicked() {
        showEmployerNotification();
    }

    /**
     * Empty or null text shows nothing, matching the rule that hides the menu row in that case.
     */
    private void showEmployerNotification() {
        if (!TextUtils.isEmpty(employerNotification)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(MENU_ITEM_EMPLOYER_NOTIFICATION)
                    .setCancelable(false)
                    .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // ok
                        }
                    });
            builder.setMessage(employerNotification);
            AlertDialog alertNoConnection = builder.create();
            alertNoConnection.show();
        }
    }

    public void CleanupViewModel() {
    }

    public void HomeMessages() {
    }

    public void ShowFavouritesControls(String strUserRole) {
    }

    /**
     * Must be called before the QR code is first tapped for a loading spinner to appear; without
     * it the request runs with no visible progress.
     */
    public void setProgressLayout(ProgressBarLayout progressLayout) {
        mProgressLayout = progressLayout;
    }

    private void showProgressLayout() {
        if (mProgressLayout != null) {
            mProgressLayout.setProgressText("Loading QR Code ...");
            mProgressLayout.showProgressBar();
        }
    }

    private void hideProgressLayout() {
        if (mProgressLayout != null) {
            mProgressLayout.hideProgressBar();
        }
    }

    /**
     * Sends a POST with clone 1 and the session ID; if building the body throws, the request is
     * not started.
     */
    private void loadQRCodeImage() {
        showProgressLayout();
        String url = ApiBase.API_Staff_GenerateAppStaffQRCode();
        try {
            postJSONObject = new JSONObject();
            postJSONObject.put("clone", 1);
            postJSONObject.put("strSession", Session.SessionID.toString());
        } catch (Exception ex) {
            postJSONObject = null;
            return;
        }
        LoadQRCodeTask qrCodeTask = new LoadQRCodeTask();
        qrCodeTask.execute(url);
    }

    /**
     * Fetches and decodes the QR image in the background. doInBackground stores the bitmap in
     * mQrCodeBitmap and returns true only when decoding succeeded; otherwise it leaves a message
     * for onPostExecute to show.
     */
    public class LoadQRCodeTask extends AsyncTask<String, Void, Boolean> {
        private String strGetQrCodeErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;


        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(params[0]);
                // The body is written and closed before the response code is requested, because
                // HttpURLConnection sends the request when getResponseCode is called.
                DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                os.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject));
                os.flush();
                os.close();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {


                    InputStream bis = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(bis));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    Gson gson = gsonBuilder.create();
                    // Common.validateErrorObjectExist consumes the reader and supplies both the
                    // error flag and the raw JSON (StrJsonObject) that each branch below parses.
                    CloudApi_CheckIsErrorObject isError = Common.validateErrorObjectExist(reader);
                    try {
                        if (isError.IsErrorObject) {
                            ErrorCloudApi error;
                            try {
                                // If even the error object cannot be parsed, a generic message
                                // with status 204 is substituted so the user still sees a reason.
                                error = gson.fromJson(isError.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {
                                error = new ErrorCloudApi();
                                error.message = "There was a problem loading the data from server";
                                error.status = 204;
                                ex.printStackTrace();
                            }
                            strGetQrCodeErrorMessage = error.message;
                            return false;

                        } else {
                            // The payload carries the image as base64 text; an empty string, or
                            // text that ImageUtil cannot turn into a bitmap, leaves mQrCodeBitmap
                            // null and is reported as a data error.
                            Model_QRCode qrCodeData = gson.fromJson(isError.StrJsonObject, new TypeToken<Model_QRCode>() {
                            }.getType());
                            if (qrCodeData != null) {
                                if (!TextUtils.isEmpty(qrCodeData.strBase64QR)) {
                                    mQrCodeBitmap = ImageUtil.convertBase64StringToBitmap(qrCodeData.strBase64QR);
                                }
                            }
                            if (mQrCodeBitmap == null) {
                                strGetQrCodeErrorMessage = "QR Code Data Error, Please try it later.";
                                return false;
                            }
                        }
                    } catch (Exception ex) {
                        strGetQrCodeErrorMessage = "ERROR: " + ex.getMessage();
                        return false;
                    }


                    return true;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                strGetQrCodeErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strGetQrCodeErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strGetQrCodeErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                // Runs on every exit, including the returns inside the try, so the connection is
                // always released.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // Reached only when the server answered with a code other than 200.
            strGetQrCodeErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean successData) {
            hideProgressLayout();
            // doInBackground only returns literal true or false, so unboxing here cannot meet
            // null.
            if (successData) {
                showQrCode(mQrCodeBitmap);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Oh no!");
                builder.setMessage(strGetQrCodeErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                AlertDialog alertNoConnection = builder.create();
                alertNoConnection.show();
            }

        }

    }

    /**
     * Uses the same body shape as the QR request. Its result feeds the PRECOMPLETED gate through
     * employerNotification.
     */
    private void loadEmployerNotification() {
        String url = ApiBase.API_Staff_GetEssentialServicesWorkerMessage();
        try {
            postJSONObject = new JSONObject();
            postJSONObject.put("clone", 1);
            postJSONObject.put("strSession", Session.SessionID.toString());
        } catch (Exception ex) {
            postJSONObject = null;
            return;
        }
        LoadEmployerNotificationTask employerNotificationTask = new LoadEmployerNotificationTask();
        employerNotificationTask.execute(url);
    }

    /**
     * Loads the notification text into employerNotification. A server error or parse failure
     * leaves the field untouched, and onPostExecute ignores the success flag.
     */
    public class LoadEmployerNotificationTask extends AsyncTask<String, Void, Boolean> {
        private String strLoadEmployerNotificationErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;


        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(params[0]);
                DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                os.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject));
                os.flush();
                os.close();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {


                    InputStream bis = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(bis));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    CloudApi_CheckIsErrorObject isError = Common.validateErrorObjectExist(reader);
                    Gson gson = gsonBuilder.create();
                    Gson gson2 = new Gson();
                    try {
                        if (isError.IsErrorObject) {
                            ErrorCloudApi error;
                            try {
                                error = gson.fromJson(isError.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {
                                error = new ErrorCloudApi();
                                error.message = "There was a problem loading the data from server";
                                error.status = 204;
                                ex.printStackTrace();
                            }
                            strLoadEmployerNotificationErrorMessage = error.message;
                            return false;

                        } else {
                            Model_Authorized_Message payload = gson.fromJson(isError.StrJsonObject, new TypeToken<Model_Authorized_Message>() {
                            }.getType());
                            if (payload != null) {
                                // resultText may itself be null; onPostExecute converts that to ""
                                // as well.
                                employerNotification = payload.resultText;
                            }
                        }
                    } catch (Exception ex) {
                        strLoadEmployerNotificationErrorMessage = "ERROR: " + ex.getMessage();
                        return false;
                    }


                    return true;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                strLoadEmployerNotificationErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strLoadEmployerNotificationErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strLoadEmployerNotificationErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strLoadEmployerNotificationErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean successData) {
            // Turning null into "" marks the fetch as finished even after a failure, which opens
            // the gate without adding a notification row.
            if (employerNotification == null) {
                employerNotification = "";
            }
            // Resumes the sequence; if column headers and security pages are ready too, this
            // builds the menu list.
            RefreshOrder(_nRefreshOrder);
        }

    }


    ///SERVER CALLS

    public void SetServerDetails(boolean authenticateOnError) {
        // Builds a GET query from session, manager, employee, sign-in user IDs and access
        // switches; NavigationDetails and its sign-in ID must be non-null. The flag travels to the
        // task as the second parameter in string form.
        String url = ApiBase.API_Navigation_SetServerDetails() + "strSession=" + Session.SessionID.toString() + "&strManagerUniqueID=" + Session.ManagerUniqueIDClone0 + "&strEmployeeUID=" + Session.EmployeeUniqueIDClone0 + "&strSignInUserUniqueID=" + Session.NavigationDetails.guidSignInUserUniqueID.toString() + "&strAccessSwitches=" + Session.NavigationDetails.strAccessSwitches;
        SetServerDetails loginTask = new SetServerDetails();
        loginTask.execute(url, String.valueOf(authenticateOnError));
    }

    /**
     * Fetches server details for the current customer and, on completion, applies access switches
     * and the viewing period, copies them to clones 1 and 2, and loads the security profile if it
     * is empty.
     */
    public class SetServerDetails extends AsyncTask<String, Void, Boolean> {

        private Exception exception;
        private String strSetServerDetailsErrorMessage = "";
        private SpSetSeverDetails spSetSeverDetails = null;
        private boolean bAuthenticateOnError = true;
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {


                    InputStream bis = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(bis));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    CloudApi_CheckIsErrorObject isError = Common.validateErrorObjectExist(reader);
                    Gson gson = gsonBuilder.create();
                    Gson gson2 = new Gson();
                    try {
                        if (isError.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(isError.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            // A server error object still returns true but leaves
                            // spSetSeverDetails null, so onPostExecute takes the failure branch
                            // with the default bAuthenticateOnError of true.
                            return true;

                        } else {
                            // A parse failure here is swallowed and also leaves spSetSeverDetails
                            // null, which is handled like an error response.
                            spSetSeverDetails = gson.fromJson(isError.StrJsonObject, new TypeToken<SpSetSeverDetails>() {
                            }.getType());

                        }
                    } catch (Exception ex) {
                    }

                    // Only this success path reads the caller's flag; error-object responses
                    // return earlier and keep the field's default of true.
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
        protected void onPostExecute(final Boolean successData) {
            // A false result from doInBackground, meaning a transport failure or a non-200 code,
            // changes nothing, not even the stage.
            if (successData) {
                // Accepts the details only when they parsed and carry an empty error message;
                // errorMessage must be non-null at this point.
                if (spSetSeverDetails != null && spSetSeverDetails.errorMessage.length() <= 0) {
                    if (Session.LastRallanexServerUsed != Session.NavigationDetails.strCustomerServerIPAddr) {
                        Session.LastRallanexServerUsed = Session.NavigationDetails.strCustomerServerIPAddr;
                    }
                    // For CSU and lower roles, the server's access switches replace the ones in
                    // NavigationDetails.
                    if (UserRoleHelper.isUserRoleLessThanOrEqualToCSU())
                        Session.NavigationDetails.strAccessSwitches = spSetSeverDetails.accessSwitches;
                    // When both export dates exist, the period ends up set by pay frequency alone:
                    // Fortnightly gives 14, Bi-Monthly gives 15, any other value gives 7. For
                    // example, Fortnightly with a start 13 days before the end first gives 13 + 1
                    // = 14, and the Fortnightly branch then sets 14 again.
                    if (spSetSeverDetails.maxPaySummaryExportStartDate != null && spSetSeverDetails.maxPaySummaryExportEndDate != null) {
                        if (Session.NavigationDetails.strCustomerSwitches.contains("-TIW-")) {
                            Session.ViewingPeriodClone0 = 7;// 1 Week cycle
                            Session.NavigationDetails.nViewingPeriodDefault = 7;
                        }
                        Session.ViewingPeriodClone0 = Days.daysBetween(Session.dtViewingStartClone0, Session.dtViewingEndClone0).getDays();
                        Session.ViewingPeriodClone0 += 1;
                        if (Session.PayFrequencyClone0.equals("Fortnightly")) {
                            Session.ViewingPeriodClone0 = 14;
                            Session.NavigationDetails.nViewingPeriodDefault = 14;
                        }
                        if (Session.PayFrequencyClone0.equals("Bi-Monthly")) {
                            Session.ViewingPeriodClone0 = 15;
                            Session.NavigationDetails.nViewingPeriodDefault = 15;
                        } else if (!Session.PayFrequencyClone0.equals("Fortnightly")) {
                            Session.ViewingPeriodClone0 = 7;
                            Session.NavigationDetails.nViewingPeriodDefault = 7;
                        } else {
                            if (Session.ViewingPeriodClone0 < 7) {
                                DateTimeFormatter fm = DateTimeFormat.forPattern("yyyy-MM-dd");
                                DateTime st = Session.dtViewingStartClone0;
                                DateTime e = Session.dtViewingEndClone0;
                            }
                        }
                        // The end is the start plus the period minus one second; with a period of
                        // 7 and a midnight start, the end falls at 23:59:59 on the sixth day after
                        // the start.
                        Session.dtViewingEndClone0 = Session.dtViewingStartClone0.plusDays(Session.ViewingPeriodClone0).minusSeconds(1);
                        Common.SetClosestViewingDates(DateTime.now(), Session.NavigationDetails.nViewingPeriodDefault);
                    } else {
                        // Without both export dates the viewing period falls back to one week.
                        Session.ViewingPeriodClone0 = 7;// 1 Week cycle
                        Session.NavigationDetails.nViewingPeriodDefault = 7;
                    }
                    // Clones 1 and 2 start from the same viewing start, period and pay frequency
                    // as clone 0.
                    Session.dtViewingStartClone1 = Session.dtViewingStartClone0;
                    Session.ViewingPeriodClone1 = Session.ViewingPeriodClone0;
                    Session.PayFrequencyClone1 = Session.PayFrequencyClone0;
                    Session.dtViewingStartClone2 = Session.dtViewingStartClone0;
                    Session.ViewingPeriodClone2 = Session.ViewingPeriodClone0;
                    Session.PayFrequencyClone2 = Session.PayFrequencyClone0;

                    // The security profile is loaded only when the access pages are empty, and its
                    // retry counter is reset first.
                    if (Class_Security._ilAccessPages.size() == 0) {
                        LoadSecurityProfile(true, Session.ManagerUniqueIDClone0, Session.NavigationDetails.strUserRole);
                    }
                    RefreshOrder(_nRefreshOrder);

                } else {
                    // On rejected details with authentication requested, the "!" marker is
                    // stripped from the user name, the originals are saved with the marker
                    // prefixed, sign-in is opened on top of a cleared stack, and the stage returns
                    // to INITAILISE.
                    if (bAuthenticateOnError) {
                        if (Session.LastRallanexServerUsed != Session.NavigationDetails.strCustomerServerIPAddr) {
                            Session.LastRallanexServerUsed = Session.NavigationDetails.strCustomerServerIPAddr;
                        }
                        Session.NavigationDetails.strUserName = Session.NavigationDetails.strUserName.replace("!", "");
                        Session._strFullNameOrig = Session.NavigationDetails.strFullName;
                        Session._strUserNameOrig = "!" + Session.NavigationDetails.strUserName;

                        Intent loginIntent = new Intent(getContext(), SignIn_SignIn.class);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        ((Activity) getContext()).startActivity(loginIntent);

                        _nRefreshOrder = REFRESH_ORDER.INITAILISE;
                    } else {
                        if (spSetSeverDetails != null) {
                            spSetSeverDetails.errorMessage.length();
                        }
                        _nRefreshOrder = REFRESH_ORDER.INITAILISE;
                    }
                }
            }
        }
    }

    /**
     * Users below RSU see the customer name with their last sign-in; others see the customer name
     * with the customer server address in parentheses.
     */
    public void SetNavigationDetailText() {
        DateTimeFormatter fmt = DateTimeFormat.forPattern("MMM dd, yyyy HH:mm");
        if (UserRoleHelper.isUserRoleLessThanRSU()) {
            WelcomeMessage = Session.NavigationDetails.strCustomerName + ", Last signed in: " + Session.NavigationDetails.lastSignedIn;
            tvMainWelcomeMessage.setText(WelcomeMessage);
        } else {
            WelcomeMessage = Session.NavigationDetails.strCustomerName + " (" + Session.NavigationDetails.strCustomerServerIPAddr + ")";
            tvMainWelcomeMessage.setText(WelcomeMessage);
        }
    }

    /**
     * Role codes are compared with String.compareTo, which orders them alphabetically; for
     * example, "CSU".compareTo("RSU") is negative, so a CSU user gets no Tools access, while
     * "CSU".compareTo("AEU") is positive, so Reports is on.
     */
    public void ShowToolbarControls() {
        String strUserRole = Session.NavigationDetails.strUserRole;
        SettingsHasAccess = false;
        CustomerSearchHasAccess = Class_Security.SecurityHasMultipleCustomers();
        // && binds tighter than ||, so Import needs write access plus either a role of RSU or
        // above, or the "!ImportAccess" page together with a role above AEU.
        ImportMenuHasAccess = (IsReadOnly) ? false : strUserRole.compareTo("RSU") >= 0 || Class_Security.SecurityHasAccess("!ImportAccess") && strUserRole.compareTo("AEU") > 0;
        ToolsMenuHasAccess = (IsReadOnly) ? false : (strUserRole.compareTo("RSU") >= 0);
        ReportsMenuHasAccess = strUserRole.compareTo("AEU") > 0;
        HomeMenuHasAccess = true;
        PayrollMenuHasAccess = Class_Security.SecurityIsPayrollProcessor();
        // CSU and above always get training videos; below that, access holds unless the page is
        // explicitly denied, and the "-3SP-" customer switch turns it off for everyone.
        VideoVaultMenuHasAccess = (strUserRole.compareTo("CSU") >= 0) ? true : !Class_Security.SecurityHasNOAccess("Training Videos");
        if (Session.NavigationDetails.strCustomerSwitches.contains("-3SP-")) VideoVaultMenuHasAccess = false;
        ManualsHasAccess = (strUserRole.compareTo("CSU") >= 0) ? true : !Class_Security.SecurityHasNOAccess("Downloads/Manuals");
        AccountMenuHasAccess = !IsReadOnly && strUserRole.compareTo("RSU") >= 0;
        // The Training page counts only when it is not read-only; any one of the other pages or
        // roles is enough on its own.
        HumanResourceMenuHasAccess = (Class_Security.SecurityHasAccess("/HumanResource/AccidentTracking") ||
                Class_Security.SecurityHasAccess("/HumanResource/StaffIncidents")) ||
                Class_Security.SecurityHasAccess("/Appraisals/Appraisals") ||
                Class_Security.SecurityHasAccess("/HumanResource/Training") && !Class_Security.SecurityHasAccessIsReadOnly("/HumanResource/Training") ||
                Class_Security.SecurityIsHRSuperuser() ||
                Class_Security.SecurityHasRoleFullAccess("Work Wear/Asset Manager") ||
                Class_Security.SecurityIsPayrollProcessor();
        OrgStructureMenuHasAccess = (Class_Security.SecurityIsPayrollProcessor() ||
                Class_Security.SecurityIsHRSuperuser() ||
                Class_Security.SecurityIsUserSecurity());

        ThirdPartyLinkHasMenu = false;
        // Only the exact role "AEU" with a non-empty link URL gets the third-party link.
        if (strUserRole.equals("AEU"))
            if (Session.NavigationDetails.strThirdPartyLinkURL.length() > 0)
                ThirdPartyLinkHasMenu = true;

        ShowFavouritesControls(strUserRole);
    }

    /**
     * Shows the activity's progress overlay over the window's decor view, then sends a log-out
     * GET. The local session is cleared when the request finishes, whatever its result.
     */
    public void OnSignOut() {
        progressBarLayout = (ProgressBarLayout) ((Activity) getContext()).findViewById(R.id.progressBarLayout);

        progressBarLayout.initialize((ViewGroup) ((Activity) getContext()).getWindow().getDecorView());
        progressBarLayout.setProgressText("Loading...");
        progressBarLayout.showProgressBar();
        String url = ApiBase.API_Authentication_LogOutQuery() + "strSession=" + Session.SessionID;
        LogOutQuery authenticateTask = new LogOutQuery();
        authenticateTask.execute(url);
    }

    public class LogOutQuery extends AsyncTask<String, Void, Boolean> {
        private String strLogOutQueryErrorMessage = "";
        private BufferedReader bufferReader = null;

        /**
         * Returns true only on a 200 response; onPostExecute does not look at the result.
         */
        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream bis = new BufferedInputStream(urlConnection.getInputStream());
                    bufferReader = new BufferedReader(new InputStreamReader(bis));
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
        protected void onPostExecute(final Boolean successData) {
            // Clears remember-me, the password and the session ID and sets the access pages to
            // null, so WaitForCollectionsToLoad and LoadSecurityProfile treat them as not loaded,
            // then opens sign-in.
            progressBarLayout.hideProgressBar();
            Session.ProcessRemeberMe = false;
            Session._strPassword = "";
            Session.SessionID = "00000000-0000-0000-0000-00000000000";
            Class_Security._ilAccessPages = null;
            Intent loginIntent = new Intent(getContext(), SignIn_SignIn.class);
            getContext().startActivity(loginIntent);
        }
    }

    public void cmd_AccountMenu() {

    }

    public void cmd_HomeMenu() {

    }

    public void cmd_ReportsMenu() {

    }

    public void cmd_Messages() {

    }

    public void cmd_HumanResourceMenu() {

    }

    public void cmd_ToolsMenu() {

    }

    public void cmd_OrgStructureMenu() {

    }

    public void cmd_SettingsMenu() {

    }

    public void cmd_ImportsMenu() {
        Class_Security.SecurityHasAccess("!ImportAccess");
    }

    /**
     * Returns at once for single-customer users; otherwise it only clears the two clone frame
     * visibility flags.
     */
    private void cmd_CustomerSearch() {

        if (!Class_Security.SecurityHasMultipleCustomers()) return;
        IsClone1FrameVisible = false;
        IsClone2FrameVisible = false;
    }

    /**
     * Clears the existing access page list in place before the request, so code holding the same
     * list sees it empty while the query runs.
     */
    private void LoadSecurityProfile(boolean bResetFailedCount, UUID _managerUniqueID, String _strUserRole) {
        if (bResetFailedCount) _nLoadSecurityProfileFailedCount = 0;

        if (Class_Security._ilAccessPages != null)
            if (Class_Security._ilAccessPages.size() > 0) Class_Security._ilAccessPages.clear();

        String url = ApiBase.API_Security_SecurityProfileQuery() + "strSession=" + Session.SessionID + "&strSelectedManagerUID=" + _managerUniqueID + "&strUserRole=" + _strUserRole + "&clone=" + _strUserRole;
        SecurityProfileQuery task = new SecurityProfileQuery();
        task.execute(url);
    }

    /**
     * On success, replaces Class_Security._ilAccessPages with the parsed list. A server error
     * object returns true and leaves the list as LoadSecurityProfile left it: emptied, or still
     * null.
     */
    public class SecurityProfileQuery extends AsyncTask<String, Void, Boolean> {
        private String strSecurityProfileQueryErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;


        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection connection = null;
            ExceptionFromCloudApi = null;
            try {
                connection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                connection.connect();
                if (connection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    InputStream bis = new BufferedInputStream(connection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(bis));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    CloudApi_CheckIsErrorObject isError = Common.validateErrorObjectExist(reader);
                    Gson gson = gsonBuilder.create();
                    Gson gson2 = new Gson();
                    try {
                        if (isError.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(isError.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;

                        } else {
                            Class_Security._ilAccessPages = gson.fromJson(isError.StrJsonObject, new TypeToken<ObservableArrayList<Model_SecurityAccessPage>>() {
                            }.getType());

                        }
                    } catch (Exception ex) {
                    }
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
                if (connection != null) {
                    connection.disconnect();
                }
            }
            strSecurityProfileQueryErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean successData) {
            if (successData) {
                // Retries when the list is null or its first entry carries an error message. An
                // emptied, non-null list skips the retry and goes on to the multiple customers
                // query.
                if (Class_Security._ilAccessPages == null || (Class_Security._ilAccessPages.size() > 0 && Class_Security._ilAccessPages.get(0).errorMessage.length() > 0)) {
                    {
                        // Installs an empty list so the null checks elsewhere pass while the retry
                        // runs.
                        Class_Security._ilAccessPages = new ObservableArrayList<Model_SecurityAccessPage>();
                        // With the counter reset to 0, retries happen at counts 0 through 5,
                        // giving at most six retries and seven requests in total.
                        if (_nLoadSecurityProfileFailedCount < 6) { // Limit the number of retries
                            _nLoadSecurityProfileFailedCount++;
                            LoadSecurityProfile(false, Session.ManagerUniqueIDClone0, Session.NavigationDetails.strUserRole);
                        } else {
                            // After the last retry the stage returns to INITAILISE and the
                            // sequence restarts from the beginning with a fresh read-only check.
                            _nRefreshOrder = REFRESH_ORDER.INITAILISE;
                            if (Class_Security._ilAccessPages != null)
                                if (Class_Security._ilAccessPages.size() <= 0) if (UserRoleHelper.isUserRoleLessThanRSU()) { }

                            if (UserRoleHelper.isUserRoleLessThanRSU())
                                if (Class_Security._ilAccessPages.toArray().length > 0)
                                    if (Class_Security._ilAccessPages.get(0).errorMessage.length() > 0) {

                                    }

                            IsReadOnly = Class_Security.SecurityHasAccessIsReadOnly("/Staff/StaffDetails");
                            RefreshOrder(_nRefreshOrder);
                        }
                    }
                } else {
                    // On a usable profile, asks whether the user has several customers, then
                    // recomputes read-only access and the flags; the sequence resumes from that
                    // query's completion.
                    SecurityProfileHasMultipleCustomersQuery();
                    IsReadOnly = Class_Security.SecurityHasAccessIsReadOnly("/Staff/StaffDetails");
                    ShowToolbarControls();
                }
            }
        }
    }

    private void SecurityProfileHasMultipleCustomersQuery() {
        String url = ApiBase.API_Security_SecurityProfileHasMultipleCustomersQuery() + "strSession=" + Session.SessionID;
        SecurityProfileHasMultipleCustomersQuery task = new SecurityProfileHasMultipleCustomersQuery();
        task.execute(url);
    }

    /**
     * Stores whether the user spans several customers in
     * Class_Security._bSecurityHasMultipleCustomers. Every path through onPostExecute calls
     * RefreshOrder exactly once, including failures.
     */
    public class SecurityProfileHasMultipleCustomersQuery extends AsyncTask<String, Void, Boolean> {
        CloudApi_spGeneric CloudApi_spGeneric;
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection connection = null;
            ExceptionFromCloudApi = null;
            try {
                connection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                connection.connect();

                if (connection.getResponseCode() == HttpsURLConnection.HTTP_OK) {

                    InputStream bis = new BufferedInputStream(connection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(bis));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    CloudApi_CheckIsErrorObject isError = Common.validateErrorObjectExist(reader);
                    Gson gson = gsonBuilder.create();
                    Gson gson2 = new Gson();
                    try {
                        if (isError.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(isError.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;
                        } else {
                            CloudApi_spGeneric = gson.fromJson(isError.StrJsonObject, new TypeToken<com.rallanex.rallanex.model.classes.CloudApi_spGeneric>() {
                            }.getType());
                        }
                    } catch (Exception ex) {
                    }


                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean successData) {
            if (successData) {
                if (CloudApi_spGeneric == null) {
                    RefreshOrder(_nRefreshOrder);
                    return;
                }
                // errorMessage must be non-null here; a non-empty message leaves the previous
                // multiple-customers value in place.
                if (CloudApi_spGeneric.errorMessage.length() > 0) {
                    RefreshOrder(_nRefreshOrder);
                    return;
                }
                try {
                    // Boolean.parseBoolean returns true only for "true" in any letter case; null
                    // or other text gives false without throwing.
                    Class_Security._bSecurityHasMultipleCustomers = Boolean.parseBoolean(CloudApi_spGeneric.resultText);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            RefreshOrder(_nRefreshOrder);
        }
    }

    /**
     * Clearing ColumnHeaders first keeps the PRECOMPLETED gate closed until this task stores a new
     * array.
     */
    protected void LoadTimesheetColumnHeaders() {
        Session.ColumnHeaders = null;
        String url = ApiBase.API_Timesheets_TimesheetColumnLabels() + "strSession=" + Session.SessionID + "&clone=1";
        TimesheetColumnLabels task = new TimesheetColumnLabels();
        task.execute(url);
    }

    /**
     * Loads the contract column definitions and always stores a nine-slot header array in
     * Session.ColumnHeaders on completion, even after a failure.
     */
    public class TimesheetColumnLabels extends AsyncTask<String, Void, Boolean> {
        private String strTimesheetColumnLabelsErrorMessage = "";
        private BufferedReader bufferReader = null;
        private ErrorCloudApi ExceptionFromCloudApi;

        ArrayList<SpTimesheetColumns> alTimesheetColumns = null;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection connection = null;
            ExceptionFromCloudApi = null;
            try {
                connection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                connection.connect();

                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {


                    InputStream bis = new BufferedInputStream(connection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(bis));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();
                    CloudApi_CheckIsErrorObject isError = Common.validateErrorObjectExist(reader);

                    try {
                        if (isError.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(isError.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;
                        }

                        alTimesheetColumns = gson.fromJson(isError.StrJsonObject, new TypeToken<ArrayList<SpTimesheetColumns>>() {
                        }.getType());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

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
                if (connection != null) {
                    connection.disconnect();
                }
            }
            strTimesheetColumnLabelsErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean successData) {
            if (successData != null) {

                // After a failed request, a server error or a missing list, blank headers are
                // used so the start-up steps can go on.
                if (!successData || ExceptionFromCloudApi != null || alTimesheetColumns == null) {
                    alTimesheetColumns = new ArrayList<SpTimesheetColumns>();
                }
                // The first nine server rows fill slots in order and extra rows are ignored; for
                // example, four rows fill slots 0 to 3 and slots 4 to 8 get blank columns with
                // number 0 and no visibility.
                ClsTSColumns[] ColumnHeaders = new ClsTSColumns[9];

                int i = 0;
                for (SpTimesheetColumns item : alTimesheetColumns) {
                    ColumnHeaders[i] = new ClsTSColumns(item.contractColumnNumber, item.contractColumnAbbreviation, item.contractColumnName, item.contractColumnEffectOnTotal, item.contractColumnMultiplier, item.contractColumnIsVisible);
                    i++;
                    if (i >= 9) break;
                }
                while (i < 9) {
                    ColumnHeaders[i] = new ClsTSColumns(0, "", "", "", 0, false);
                    i++;
                }
                Session.ColumnHeaders = null;
                Session.ColumnHeaders = ColumnHeaders;
                // Resumes the sequence now that the headers the gate waits for are set.
                RefreshOrder(_nRefreshOrder);
            }
        }
    }

    /**
     * Returns false while any input to the menu is missing. The && clause binds tighter, so an
     * empty access list blocks only roles below AWU, and the null checks come first so size() is
     * never called on null.
     */
    public boolean WaitForCollectionsToLoad() {
        boolean result = true;
        if (Session.ColumnHeaders == null ||
                Class_Security._ilAccessPages == null ||
                Session.NavigationDetails == null ||
                Class_Security._ilAccessPages.size() == 0 && UserRoleHelper.isUserRoleLessThanAWU() ||
                employerNotification == null ) { // null means the task has not been executed.
            result = false;
        }

        return result;
    }

    /**
     * Picks the photo source by role: AEU and below load an employee photo, higher roles load the
     * manager photo.
     */
    private void loadPhoto() {
        if (UserRoleHelper.isUserRoleLessThanOrEqualToAEU()) {
            LoadEmployeePhoto();
        } else {
            loadManagerPhoto();
        }
    }

    /**
     * Resolves one employee ID, then requests its photo. With no kiosk IDs, the default selected
     * employee is used and nothing is sent if that is null or all zeros. Otherwise the first
     * non-empty, non-zero entry of the ";"-separated list wins; for example, "zero-id;X;Y" picks
     * X, and a list of only zero IDs falls back to the default employee.
     */
    private void LoadEmployeePhoto() {
        HasProfilePic = false;
        String emplInstance = new UUID(0, 0).toString();
        String[] kioskInstance = Session.NavigationDetails.strKioskEmployeeUniqueIDs.split(";");
        if (Session.NavigationDetails.strKioskEmployeeUniqueIDs.length() == 0) {
            if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault == null) return;
            if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0, 0))) return;
            emplInstance = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();
        } else {
            for (String kiosk : kioskInstance) {
                if (kiosk != null && !kiosk.isEmpty()) {
                    // All-zero entries are skipped, but one is remembered so the fallback check
                    // below can detect that no real ID was found.
                    if (kiosk.equals(new UUID(0, 0).toString())) {
                        emplInstance = kiosk;
                        continue;
                    }
                    emplInstance = kiosk;
                    break;
                }
            }
            if (emplInstance.equals(new UUID(0, 0).toString())) {
                if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault == null) return;
                if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0, 0)))
                    return;
                emplInstance = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();
            }
        }

        String url = ApiBase.API_Staff_spGetEmployeePhoto() + "strSession=" + Session.SessionID + "&clone=1&strEmployeeUniqueID=" + emplInstance;
        SpGetEmployeePhoto spgetEmployeePhotoInstance = new SpGetEmployeePhoto();
        spgetEmployeePhotoInstance.execute(url);

    }

    /**
     * POSTs clone 1, the session and the sign-in user's ID; if the body cannot be built, it is
     * replaced with an empty object and no request is sent.
     */
    private void loadManagerPhoto() {

        String url = ApiBase.API_Staff_GetManagerPhoto();
        try {
            mLoadManagerPhotoPostJSONObject = new JSONObject();
            mLoadManagerPhotoPostJSONObject.put("clone", 1);
            mLoadManagerPhotoPostJSONObject.put("strSession", Session.SessionID.toString());
            mLoadManagerPhotoPostJSONObject.put("strAccessUniqueID", Session.NavigationDetails.guidSignInUserUniqueID.toString());
        } catch (Exception ex) {
            mLoadManagerPhotoPostJSONObject = new JSONObject();
            return;
        }

        GetManagerPhoto instance = new GetManagerPhoto();
        instance.execute(url);
    }

    /**
     * Fetches the manager photo into mManagerPhoto. On completion, failures and server errors
     * leave the current image; a missing image shows a themed default; bytes are decoded into a
     * round picture.
     */
    public class GetManagerPhoto extends AsyncTask<String, Void, Boolean> {
        private String strspGetEmployeePhotoErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private SpEmployeePhotoStringType spEmployeePhotoStringType = null;


        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(params[0]);
                DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                os.write(CharsetUtil.convertJsonObjectToBytes(mLoadManagerPhotoPostJSONObject));
                os.flush();
                os.close();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {


                    InputStream bis = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(bis));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    Gson gson = gsonBuilder.create();
                    CloudApi_CheckIsErrorObject isError = Common.validateErrorObjectExist(reader);

                    try {
                        if (isError.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(isError.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;

                        } else {
                            mManagerPhoto = gson.fromJson(isError.StrJsonObject, new TypeToken<SpEmployeePhoto>() {
                            }.getType());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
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
        protected void onPostExecute(final Boolean successData) {
            //atm don't care if is false
            if (successData) {
                if (ExceptionFromCloudApi != null) {
                    return;
                }
                if (mManagerPhoto == null) {
                    return;
                }
                // The themed default is chosen the same way as the manager placeholder in
                // LOADCUSTOMER, but with the profile picture drawables.
                if (mManagerPhoto.employeeImage == null) {
                    // Set picture to unknown....
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            SharedPreferences prefs = ((Activity) getContext()).getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
                            if (prefs != null && prefs.contains("AppTheme")) {
                                String theme = prefs.getString("AppTheme", "");
                                if (theme != null && theme.toLowerCase().contains("ihg")) {
                                    int id = getResources().getIdentifier("@drawable/ihg_profilepic", null, ((Activity) getContext()).getPackageName());
                                    Drawable localDrawable = getResources().getDrawable(id);
                                    imgMainEmployeeImage.setImageDrawable(localDrawable);
                                } else {
                                    Common.setPictureSaturation(0.0F, (Activity) getContext(), imgMainEmployeeImage, R.drawable.profilepic);
                                }
                            } else {
                                Common.setPictureSaturation(0.0F, (Activity) getContext(), imgMainEmployeeImage, R.drawable.profilepic);
                            }
                        } else {
                            Common.setPictureSaturation(0.0F, (Activity) getContext(), imgMainEmployeeImage, R.drawable.profilepic);
                        }
                    } catch (Exception ex) {
                        Common.setPictureSaturation(0.0F, (Activity) getContext(), imgMainEmployeeImage, R.drawable.profilepic);
                    }
                } else {
                    HasProfilePic = true;
                    // decodeByteArray returns null for bytes it cannot decode, and the current
                    // image is then kept, although HasProfilePic is already true.
                    Bitmap bmp = BitmapFactory.decodeByteArray(mManagerPhoto.employeeImage, 0, mManagerPhoto.employeeImage.length);
                    if (bmp == null)
                        return;
                    // Make rounded image......
                    int widthLight = bmp.getWidth();
                    int heightLight = bmp.getHeight();
                    // Centre-crops to a square of the shorter side; a 300 by 400 image becomes 300
                    // by 300.
                    Bitmap bmpSquared = ThumbnailUtils.extractThumbnail(bmp, Math.min(widthLight, heightLight), Math.min(widthLight, heightLight));

                    // A transparent ARGB_8888 canvas gets a filled oval as a mask, then the photo
                    // is drawn with SRC_IN, which keeps photo pixels only where the oval was
                    // painted, giving a circular crop.
                    Bitmap circleBitmap = Bitmap.createBitmap(bmpSquared.getWidth(), bmpSquared.getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas c = new Canvas(circleBitmap);
                    Paint p = new Paint();
                    Rect rectBorder = new Rect(0, 0, bmpSquared.getWidth(), bmpSquared.getHeight());
                    RectF rectF = new RectF(rectBorder);
                    p.setAntiAlias(true);
                    p.setDither(true);
                    p.setFilterBitmap(true);
                    c.drawARGB(0, 0, 0, 0);
                    p.setColor(Color.RED);
                    c.drawOval(rectF, p);
                    p.setColor(Color.BLUE);
                    p.setStyle(Paint.Style.STROKE);
                    p.setStrokeWidth(4);
                    p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    c.drawBitmap(bmpSquared, rectBorder, rectBorder, p);
                    Resources mResources = getResources();
                    RoundedBitmapDrawableFactory.create(mResources, bmpSquared);
                    // Wraps the circular bitmap for the view using the current resources' density.
                    BitmapDrawable drawableBmp = new BitmapDrawable(mResources, circleBitmap);

                    imgMainEmployeeImage.setImageDrawable(drawableBmp);
                }
            }
        }
    }

    /**
     * Same flow as GetManagerPhoto, but it uses a GET with the employee ID in the query and stores
     * the result in spEmployeePhoto.
     */
    public class SpGetEmployeePhoto extends AsyncTask<String, Void, Boolean> {
        private String strspGetEmployeePhotoErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private SpEmployeePhotoStringType spEmployeePhotoStringType = null;


        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {


                    InputStream bis = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(bis));
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    Gson gson = gsonBuilder.create();
                    CloudApi_CheckIsErrorObject isError = Common.validateErrorObjectExist(reader);

                    try {
                        if (isError.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(isError.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;

                        } else {
                            spEmployeePhoto = gson.fromJson(isError.StrJsonObject, new TypeToken<SpEmployeePhoto>() {
                            }.getType());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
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
        protected void onPostExecute(final Boolean successData) {
            //atm don't care if is false
            if (successData) {
                if (ExceptionFromCloudApi != null) {
                    return;
                }
                if (spEmployeePhoto == null) {
                    return;
                }
                // No image bytes means the themed default profile picture, chosen by the same
                // preference check as in the manager photo task.
                if (spEmployeePhoto.employeeImage == null) {
                    // Set picture to unknown....
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            SharedPreferences prefs = ((Activity) getContext()).getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
                            if (prefs != null && prefs.contains("AppTheme")) {
                                String theme = prefs.getString("AppTheme", "");
                                if (theme != null && theme.toLowerCase().contains("ihg")) {
                                    int id = getResources().getIdentifier("@drawable/ihg_profilepic", null, ((Activity) getContext()).getPackageName());
                                    Drawable localDrawable = getResources().getDrawable(id);
                                    imgMainEmployeeImage.setImageDrawable(localDrawable);
                                } else {
                                    Common.setPictureSaturation(0.0F, (Activity) getContext(), imgMainEmployeeImage, R.drawable.profilepic);
                                }
                            } else {
                                Common.setPictureSaturation(0.0F, (Activity) getContext(), imgMainEmployeeImage, R.drawable.profilepic);
                            }
                        } else {
                            Common.setPictureSaturation(0.0F, (Activity) getContext(), imgMainEmployeeImage, R.drawable.profilepic);
                        }
                    } catch (Exception ex) {
                        Common.setPictureSaturation(0.0F, (Activity) getContext(), imgMainEmployeeImage, R.drawable.profilepic);
                    }
                } else {
                    HasProfilePic = true;
                    // Undecodable bytes give null and leave the current image in place.
                    Bitmap bmp = BitmapFactory.decodeByteArray(spEmployeePhoto.employeeImage, 0, spEmployeePhoto.employeeImage.length);
                    if (bmp == null)
                        return;
                    // Make rounded image......
                    int widthLight = bmp.getWidth();
                    int heightLight = bmp.getHeight();
                    // Centre-crops to a square of the shorter side before masking, so the oval
                    // becomes a circle.
                    Bitmap bmpSquared = ThumbnailUtils.extractThumbnail(bmp, Math.min(widthLight, heightLight), Math.min(widthLight, heightLight));

                    Bitmap circleBitmap = Bitmap.createBitmap(bmpSquared.getWidth(), bmpSquared.getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas c = new Canvas(circleBitmap);
                    Paint p = new Paint();
                    Rect rectBorder = new Rect(0, 0, bmpSquared.getWidth(), bmpSquared.getHeight());
                    RectF rectF = new RectF(rectBorder);
                    p.setAntiAlias(true);
                    p.setDither(true);
                    p.setFilterBitmap(true);
                    c.drawARGB(0, 0, 0, 0);
                    p.setColor(Color.RED);
                    c.drawOval(rectF, p);
                    p.setColor(Color.BLUE);
                    p.setStyle(Paint.Style.STROKE);
                    p.setStrokeWidth(4);
                    // SRC_IN keeps the photo only inside the oval painted just before, producing
                    // the round picture.
                    p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    c.drawBitmap(bmpSquared, rectBorder, rectBorder, p);
                    Resources mResources = getResources();
                    RoundedBitmapDrawableFactory.create(mResources, bmpSquared);
                    BitmapDrawable drawableBmp = new BitmapDrawable(mResources, circleBitmap);

                    imgMainEmployeeImage.setImageDrawable(drawableBmp);
                }
            }
        }
    }

    public void initMenu() {
        inflateMenu();
    }

    /**
     * Inflates main_menu with this view as the attached parent, so its children become this
     * layout's children.
     */
    private void inflateMenu() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.main_menu, this);
    }

    /**
     * Recursively sets the enabled state on every descendant, so nested groups are covered as well
     * as direct children.
     */
    private void disableEnableControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);
            }
        }
    }

    /**
     * Slides the panel left by its width minus one density-independent pixel while fading out,
     * then hides it and re-enables every control in the window. For example, a 600-pixel-wide
     * panel at density 2 moves to x = -598.
     */
    private void hideMainMenu() {
        try {
            float dp = 1;
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
            // Resets alpha to fully opaque so the fade always starts from visible, even after an
            // earlier hide left it at 0.
            setAlpha(1.0f);
            animate()
                    .translationX(-getWidth() + px)
                    .alpha(0.0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Once the animation ends the view is GONE, so it takes no layout
                            // space and no touches until shown again.
                            setVisibility(View.GONE);
                            try {
                                ViewGroup vg = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
                                disableEnableControls(true, vg);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
