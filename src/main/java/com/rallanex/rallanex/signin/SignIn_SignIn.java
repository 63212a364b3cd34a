/*
 * Runs the sign-in screen from credential entry to the next activity. It collects a username with
 * either an alphanumeric password or a keypad PIN, or a Microsoft account token, asks the server
 * which API base URL applies, authenticates, and then loads session data in a fixed order. Each
 * network step is an AsyncTask whose onPostExecute runs on the main thread and calls the next
 * method. The password path runs DetermineAPI, then OnSignIn, Authenticate and
 * AuthenticationQuery; RefreshOrder then walks the REFRESH_ORDER stages through navigation
 * details, the department list with manager selection, and the security profile. Request bodies
 * sit in JSON fields that are filled just before the task that reads them starts, and results go
 * into static Session and Class_Security fields for later screens. The RallanexSettings
 * preferences carry the remembered username, the password key, the theme and the PIN mode between
 * runs.
 */
package com.rallanex.rallanex.signin;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.exception.MsalException;
import com.rallanex.rallanex.Main;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.CookieHelper;
import com.rallanex.rallanex.base.JWTHelper;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.RallanexBase;
import com.rallanex.rallanex.constant.StatisticKeys;
import com.rallanex.rallanex.model.Model_AuthenticationResult;
import com.rallanex.rallanex.model.Model_NavigationDetails;
import com.rallanex.rallanex.model.Model_SecurityAccessPage;
import com.rallanex.rallanex.model.Model_spManagerCombo;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric_DetermineApi;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.statistic.PerformanceStatistic;
import com.rallanex.rallanex.statistic.SignInStage;
import com.rallanex.rallanex.statistic.RallanexStatisticEventHelper;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.DialogUtils;
import com.rallanex.rallanex.util.LogUtils;
import com.rallanex.rallanex.util.SsoHelper;
import com.rallanex.rallanex.util.UserRoleHelper;
import com.rallanex.rallanex.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import net.openid.appauth.AuthState;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * progressBarLayout, loadingProgressDialog and the postJSONObject request bodies are assigned here
 * but not declared, so they are instance fields inherited from RallanexBase. getPageName satisfies
 * IStatisticPage and supplies the key that tags every statistic logged from this screen.
 */
public class SignIn_SignIn extends RallanexBase implements IStatisticPage {

    /**
     * Log tag for the session and server-address trace written after a successful authentication;
     * TAG_SSO tags the Microsoft sign-in traces.
     */
    private static final String TAG = "sis";
    private static final String TAG_SSO = "sso";

    /**
     * Text shown on the progress bar while Authenticate runs. OnSignIn resets it to the verifying
     * text, and the server-cluster retry in AuthenticationQuery switches it to a signing-in
     * message before calling Authenticate again.
     */
    public String LoadingText;

    /**
     * Stages of the post-authentication loading sequence, in the order RefreshOrder walks them.
     * _nRefreshOrder holds the stage to run next, not the one in progress.
     */
    public enum REFRESH_ORDER {
        INITLAISE,
        LOAD_DETAILS,
        LOAD_DEPARTMENTS,
        LOAD_SECURITY_PROFILE,
        PRECOMPLETED,
        COMPLETED
    }

    /**
     * CanSignIn is cleared when Authenticate starts and set back to true on the failure paths of
     * AuthenticationQuery, the department selection and the security profile check.
     * ShowSignInControls is cleared only when onCreate starts an automatic remembered sign-in.
     */
    public boolean CanSignIn;
    public boolean ShowSignInControls;
    public boolean HasUserName;
    public boolean IsAlphaPasswordMode;

    private Button btnSignInAppha,btnSignInNext;
    private ImageButton btnSignInClearPin;
    private Button btnSignInForgottenPin,btnSignInWithMicrosoft;
    private Button btnSignInNumber1, btnSignInNumber2, btnSignInNumber3, btnSignInNumber4, btnSignInNumber5;
    private Button btnSignInNumber6, btnSignInNumber7, btnSignInNumber8, btnSignInNumber9, btnSignInNumber0;
    private EditText etSignInUsername, etSignInPassword;
    private TextView tvSignInUserName;
    private TextView tvSignInVersionNumber;
    private TextView tvNewUserLink;
    private TextView tvSignInAlphaForgottenPin;
    private TextView tvSignInPinMode;

    private ImageView imSignInSwitchPinMode;
    private ImageView imSwitchUser;
    private ImageView imSignInUserName;
    private ImageView imageLogoPhoto;
    private ImageView imageLogoText;
    private View llSignInUserName;
    private View llSignInSwitchUser;
    private View llPinMode;
    private View llAlphaMode;
    private View llSignInSwitchPinMode;
    private View rlSignInUserName;
    private View mProgressView;
    private View mMainView;

    /**
     * Credential snapshot taken by Authenticate: the raw password argument, the trimmed field
     * texts and the raw username argument. The field texts feed the server-cluster retry in
     * AuthenticationQuery, and the raw password goes to the change-PIN screen when the server
     * forces a password change.
     */
    public String _strAuthenticatePassword;
    public String _strtvAuthenticatePassword;
    public String _strtvAuthenticateSignInUserName;
    public String _strAuthenticateSignInUserName;
    public String _strCustomerServerIPAddr;
    /**
     * _strUserNameOrig and _strPasswordOrig are filled only while _strUserNameOrig is empty, so
     * they capture the first successful sign-in of this activity instance; a forced password
     * change applies only while the signed-in name still equals that first one.
     */
    public String _strUserNameOrig;
    public String _strPasswordOrig;
    public boolean _bProcessRemeberMe;
    /**
     * Set by AuthenticationQuery and consumed once in the COMPLETED stage, which resets it before
     * opening the change-PIN screen.
     */
    public boolean _bForceChangePassword;
    /**
     * Next stage for RefreshOrder. Each asynchronous stage stores its successor here before
     * starting its request, so the task's onPostExecute only has to call
     * RefreshOrder(_nRefreshOrder) to continue.
     */
    private REFRESH_ORDER _nRefreshOrder;
    /**
     * Counts server-reported authentication failures for this activity instance; onCreate resets
     * it.
     */
    private int _nFailedLogins;
    /**
     * Guards registerReceiver, so the push-registration receiver is registered at most once per
     * activity instance.
     */
    private boolean isReceiverRegistered;
    /**
     * Request code handed to the Google Play services error dialog in checkPlayServices.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * DetermineAPI clears this; the retries in AuthenticationQuery and SecurityProfileQuery set
     * their OpenID flag from whether it is non-null.
     */
    private AuthState azadAuthState = null;
    /**
     * Result of the last successful Microsoft sign-in, stored by the SsoHelper success callback.
     * Authenticate reads its ID token and iss claim for an OpenID sign-in, and returns without a
     * request if it is still null.
     */
    private IAuthenticationResult mAuthenticationResult;

    /**
     * Created on the first Microsoft sign-in tap and reused afterwards, so its callback listener
     * is attached once.
     */
    private SsoHelper mSsoHelper;


    /**
     * Defaults before onCreate: no stage pending (COMPLETED), empty server address and
     * first-captured credentials, remember-me processing on, sign-in enabled and alphanumeric
     * password mode.
     */
    public SignIn_SignIn() {
        super();
        azadAuthState = null;
        _nRefreshOrder = REFRESH_ORDER.COMPLETED;
        _strCustomerServerIPAddr = "";
        _strUserNameOrig = "";
        _strPasswordOrig = "";
        _bProcessRemeberMe = true;
        _bForceChangePassword = false;
        _nFailedLogins = 0;
        LoadingText = "Verifying...";
        CanSignIn = true;
        ShowSignInControls = true;
        HasUserName = true;
        IsAlphaPasswordMode = true;
    }

    /**
     * Key under which performance timing, page views and sign-in failure events for this screen
     * are recorded.
     */
    @Override
    public String getPageName() {
        return StatisticKeys.PAGE_SIGNIN_SIGNIN;
    }

    /**
     * Back opens the new-user screen and finishes this activity instead of performing the default
     * back action.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), SignIn_New_To_Rallanex.class);
        startActivity(intent);
        finish();
    }

    /**
     * Hides the soft keyboard when a finger is lifted or dragged outside the focused text field;
     * inputs whose class lies in android.webkit are left alone. The event is passed to the
     * superclass afterwards either way, so taps still reach their targets.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        if (v != null &&
                (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText &&
                !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts the raw screen position into the coordinates of the view's parent. Raw
            // minus the view's screen origin gives a position inside the view, and adding getLeft
            // or getTop moves it into the space where getLeft..getRight apply. Example: a field at
            // screen x 100 with getLeft 20, touched at raw x 50, gives 50 + 20 - 100 = -30, which
            // is left of 20, so the keyboard is hidden.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Builds the screen and shows a remembered username if one is stored. It then either starts an
     * automatic sign-in and returns early, or falls through to set up manual entry in alphanumeric
     * mode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the performance timer for this page; it is ended in the COMPLETED stage or when
        // the navigation details fail to load.
        PerformanceStatistic.getInstance().registerPage(getPageName()).onStart();
        setContentView(R.layout.signin_signin);

        EventStatistic.getInstance(this).logPageViewEvent(getPageName());

        // The progress layout is attached to the window's decor view; every network step below
        // shows and hides it through progressBarLayout.
        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        llSignInUserName = findViewById(R.id.llSignInUserName);
        llSignInSwitchUser = findViewById(R.id.llSignInSwitchUser);

        llPinMode = findViewById(R.id.llPinMode);
        llAlphaMode = findViewById(R.id.llAlphaMode);
        llSignInSwitchPinMode = findViewById(R.id.llSignInSwitchPinMode);

        rlSignInUserName = findViewById( R.id.rlSignInUserName);

        btnSignInAppha = (Button) findViewById(R.id.btnSignInAppha);
        btnSignInNext = (Button) findViewById(R.id.btnSignInNext);
        btnSignInForgottenPin = (Button) findViewById(R.id.btnSignInForgottenPin);
        btnSignInNumber1 = (Button) findViewById(R.id.btnSignInNumber1);
        btnSignInNumber2 = (Button) findViewById(R.id.btnSignInNumber2);
        btnSignInNumber3 = (Button) findViewById(R.id.btnSignInNumber3);
        btnSignInNumber4 = (Button) findViewById(R.id.btnSignInNumber4);
        btnSignInNumber5 = (Button) findViewById(R.id.btnSignInNumber5);
        btnSignInNumber6 = (Button) findViewById(R.id.btnSignInNumber6);
        btnSignInNumber7 = (Button) findViewById(R.id.btnSignInNumber7);
        btnSignInNumber8 = (Button) findViewById(R.id.btnSignInNumber8);
        btnSignInNumber9 = (Button) findViewById(R.id.btnSignInNumber9);
        btnSignInNumber0 = (Button) findViewById(R.id.btnSignInNumber0);
        btnSignInWithMicrosoft = (Button) findViewById(R.id.btnSignInWithMicrosoft);
        btnSignInClearPin = (ImageButton) findViewById(R.id.btnSignInClearPin);

        etSignInUsername = (EditText) findViewById(R.id.etSignInUserName);
        tvSignInUserName = (TextView) findViewById(R.id.tvSignInUserName);
        etSignInPassword = (EditText) findViewById(R.id.etSignInPassword);
        tvSignInVersionNumber = (TextView) findViewById(R.id.tvSignInVersionNumber);
        tvNewUserLink = (TextView) findViewById(R.id.tvNewUserLink);
        tvSignInAlphaForgottenPin = (TextView) findViewById(R.id.tvSignInAlphaForgottenPin);

        tvSignInPinMode =  (TextView) findViewById(R.id.tvSignInPinMode);
        imSignInSwitchPinMode =  (ImageView) findViewById(R.id.imSignInSwitchPinMode);

        imSwitchUser =  (ImageView) findViewById(R.id.imSwitchUser);
        imSignInUserName =  (ImageView) findViewById(R.id.imSignInUserName);
        imageLogoPhoto =  (ImageView) findViewById(R.id.imageLogoPhoto);
        imageLogoText =  (ImageView) findViewById(R.id.imageLogoText);

        // Masks the password field with the asterisk transformation defined at the end of this
        // class.
        etSignInPassword.setTransformationMethod(new AsteriskPasswordTransformationMethod());

        Common.setPictureSaturation(0, SignIn_SignIn.this, imSwitchUser, (R.drawable.profilepic));
        Common.setPictureSaturation(0, SignIn_SignIn.this, imageLogoText, (R.drawable.zambiontextpurple));
        Common.setPictureSaturation(0, SignIn_SignIn.this, imageLogoPhoto, (R.drawable.rallanex_logo_250));
        Common.setPictureSaturation(0, SignIn_SignIn.this, imSignInUserName, (R.drawable.profilepic));

        // RallanexSettings is the private preferences file this class reads and writes under the
        // keys Username, Password, AppTheme, IsAlphaPasswordMode and ManagerUniqueID.
        SharedPreferences _prefs = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
        if (_prefs != null) {
            if(_prefs.contains("Username"))
            {
                // A stored username containing either of two fixed domain fragments gets an
                // alternative logo and loses the text logo; the test is a plain substring match on
                // the stored value.
                if(_prefs.getString("Username","").contains("@hpay") || _prefs.getString("Username","").contains("@heritagehotels")){

                    Drawable logo = getResources().getDrawable( R.drawable.logo_hpay);

                    // Convert the dps to pixels, based on density scale
                    int calcHeight = (int) (160 * getResources().getDisplayMetrics().density + 0.5f);

                    imageLogoPhoto.setImageDrawable(logo);

                    // The logo height is 160 dp converted to pixels with rounding: at density 2.0
                    // that is 160 * 2.0 + 0.5 = 320.5, truncated to 320 px. The width fills the
                    // parent.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, calcHeight);
                    imageLogoPhoto.setLayoutParams(layoutParams);
                    imageLogoText. setVisibility(View.GONE);
                }
            }
        }

        _nFailedLogins = 0;
        CanSignIn = true;

        // Listeners are attached before either early return below, so the buttons respond even
        // while an automatic sign-in is running.
        loadListeners();

        tvSignInVersionNumber.setText(Utils.getDisplayVersion(getApplicationContext()));


        // A stored Username fills the label. The label, not the edit box, is where DetermineAPI,
        // AuthenticateLoginDetails and Authenticate read the username from.
        if (_prefs != null) {
            if (_prefs.contains("Username"))
                tvSignInUserName.setText(_prefs.getString("Username", ""));

        }
        // With a known username the compact row showing the name is visible and the entry row is
        // hidden; with none, the entry row is shown so a name can be typed.
        if (tvSignInUserName.getText().length() > 0) {
            llSignInUserName.setVisibility(View.VISIBLE);
            rlSignInUserName.setVisibility(View.GONE);
        }
        else {
            llSignInUserName.setVisibility(View.GONE);
            rlSignInUserName.setVisibility(View.VISIBLE);
        }
        // Automatic sign-in needs remember-me processing on and a Password key in preferences.
        // Only the key's presence is tested; its value is not used, and Authenticate and OnSignIn
        // write an empty string to it.
        if (Session.ProcessRemeberMe && _prefs != null && _prefs.contains("Password")) {
            // During a customer switch it re-authenticates straight away with the password kept in
            // Session._strPassword and the server address from the loaded navigation details. The
            // method returns even when that password is empty, so the manual-entry setup is
            // skipped in that case as well.
            if (Session.IsChangingCustomer) {
                if (!Session._strPassword.isEmpty()) {
                    Authenticate(tvSignInUserName.getText().toString(), Session._strPassword, true, "", Session.NavigationDetails.strCustomerServerIPAddr, false);
                }
                return;
            }
            // Otherwise the password comes from the launching intent's Password extra.
            // Authenticate removes that extra, so a later run of this code with the same intent
            // finds no password.
            etSignInPassword.setText(getIntent().getStringExtra("Password"));

            // Only with both a username and a password does it hide the controls and start the
            // usual DetermineAPI chain; in either case it returns and skips the mode setup below.
            if ((tvSignInUserName.getText().toString().length() > 0) && (etSignInPassword.getText().toString().length() > 0)) {
                if (Session.ProcessRemeberMe) {
                    ShowSignInControls = false;
                    DetermineAPI();
                }
                return;
            }
        }
        // Manual-entry path: remember-me processing is switched back on for the next visit, and
        // the screen starts in alphanumeric mode whatever IsAlphaPasswordMode value is stored.
        Session.ProcessRemeberMe = true;
        HasUserName = (tvSignInUserName.getText().length()>0);
        IsAlphaPasswordMode = true;

        llAlphaMode.setVisibility(View.VISIBLE);
        llPinMode.setVisibility(View.GONE);



        // The same alpha-mode state that onSwitchPinMode applies: the toggle label offers the PIN
        // mode, the field accepts typing and its click listener does nothing.
        tvSignInPinMode.setText("PIN PW");
        etSignInPassword.setHint("Password");
        etSignInPassword.setFocusableInTouchMode(true);
        etSignInPassword.setClickable(true);
        etSignInPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Runs one stage of the post-authentication loading sequence. Synchronous stages (INITLAISE,
     * PRECOMPLETED) recurse at once; asynchronous stages set _nRefreshOrder to the following stage
     * and start a task whose onPostExecute calls back with that field. Trace: INITLAISE clears the
     * password, LOAD_DETAILS starts the navigation query, its callback runs LOAD_DEPARTMENTS, the
     * manager-selection callback runs LOAD_SECURITY_PROFILE, and the security callback runs
     * PRECOMPLETED, which falls straight into COMPLETED. A task that ends without calling back
     * leaves the sequence stopped at the stored stage.
     */
    public void RefreshOrder(REFRESH_ORDER refresh_order) {
        _nRefreshOrder = refresh_order;
        switch (_nRefreshOrder) {
            // AuthenticationQuery has just written the password back into the field, so this
            // leaves it empty while the data loads. The password is still held in
            // _strAuthenticatePassword and Session._strPassword.
            case INITLAISE:
                _nRefreshOrder = REFRESH_ORDER.LOAD_DETAILS;
                etSignInPassword.setText(""); //clear the password!
                RefreshOrder(_nRefreshOrder);
                break;
            // The progress bar is shown again here because AuthenticationQuery hides it just
            // before starting the sequence.
            case LOAD_DETAILS:
                _nRefreshOrder = REFRESH_ORDER.LOAD_DEPARTMENTS;
                progressBarLayout.setProgressText("Loading your details...");
                progressBarLayout.showProgressBar();
                LoadNavigationDetails();
                break;
            // The department stage continues through SetSelectedManager: ManagerComboGetRecords
            // starts it after choosing a manager, and its callback calls RefreshOrder. When the
            // manager load returns false, ManagerComboGetRecords calls RefreshOrder itself.
            case LOAD_DEPARTMENTS:
                _nRefreshOrder = REFRESH_ORDER.LOAD_SECURITY_PROFILE;
                LoadManagers();
                break;
            // Reads the selected manager id and user role written by the department stage, so it
            // must run after LOAD_DEPARTMENTS.
            case LOAD_SECURITY_PROFILE:
                _nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;
                LoadSecurityProfile();
                break;
            // Nothing is loaded at this stage; it only advances to COMPLETED within the same call.
            case PRECOMPLETED:
                _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                RefreshOrder(_nRefreshOrder);
                break;
            // Final stage. It hides progress and registers the push-registration receiver. Only if
            // Google Play services are usable does it request a Firebase token, adjust the stored
            // theme and open the next screen; otherwise the user stays on this screen unless
            // checkPlayServices has finished the activity.
            case COMPLETED:
                progressBarLayout.hideProgressBar();
                // The receiver listens for the local registrationComplete broadcast; it reads the
                // sentTokenToServer preference and does nothing else with it.
                mRegistrationBroadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        PreferenceManager.getDefaultSharedPreferences(context).getBoolean("sentTokenToServer", false);
                    }
                };
                registerReceiver();

                if (checkPlayServices()){
                    // Token retrieval is asynchronous, so the navigation below does not wait for
                    // it. A failed task is ignored; a successful one passes its token to
                    // sendRegistrationToServer.
                    FirebaseInstanceId.getInstance().getInstanceId()
                            .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                                @Override
                                public void onComplete(Task<InstanceIdResult> task) {
                                    if (!task.isSuccessful()) {

                                        return;
                                    }

                                    // Get new Instance ID token
                                    String token = task.getResult().getToken();
                                    sendRegistrationToServer(token);
                                }
                            });

                    // On API 21 and above, a signed-in domain containing a fixed substring stores
                    // a domain-specific theme. For any other domain a stored theme of that name is
                    // replaced by ThemeLight, so that theme does not carry over to another
                    // customer. commit writes synchronously before the next activity starts.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (Session.DomainName!=null && Session.DomainName.toLowerCase().contains("ihg")) {
                            SharedPreferences.Editor editor = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE).edit();
                            editor.putString("AppTheme", "ThemeIHG");
                            editor.commit();
                        }
                        else{
                            SharedPreferences _prefs = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);

                            if (_prefs != null && _prefs.contains("AppTheme")) {
                                String themeName = _prefs.getString("AppTheme","");
                                if(themeName !=null && themeName.contains("ThemeIHG")){
                                    SharedPreferences.Editor editor = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE).edit();
                                    editor.putString("AppTheme", "ThemeLight");
                                    editor.commit();
                                }
                            }
                        }
                    }

                    PerformanceStatistic.getInstance().onEnd();
                    // A server-forced password change opens the change-PIN screen with the
                    // password captured by Authenticate and sets Session.IsForcedChanged;
                    // otherwise Main opens. Both paths finish this activity, and the flag is
                    // cleared first so it is used only once.
                    if (_bForceChangePassword) {
                        _bForceChangePassword = false;
                        Session.IsForcedChanged = true;
                        Bundle newBundle = new Bundle();
                        newBundle.putString("Password", this._strAuthenticatePassword.toString());

                        Intent ChgPinSignIn = new Intent(getApplicationContext(), SignIn_Change_Pin.class);
                        ChgPinSignIn.putExtras(newBundle);
                        startActivity(ChgPinSignIn);
                        finish();
                    } else {
                        Intent signinSignIn = new Intent(getApplicationContext(), Main.class);

                        startActivity(signinSignIn);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Registers the device for push notifications through a GET whose query string carries the
     * session id, ANDROID_ID, the device model, the Firebase token and the type Android, with
     * clone=1. RegisterNewDeviceNotification handles the reply.
     */
    private void sendRegistrationToServer(String token) {
        // sending the push token to server
        String strDeviceUID = Settings.Secure.getString(getBaseContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        String strDeviceName = android.os.Build.MODEL;
        String strDeviceRegistrationID = token;
        String strType = "Android";

        final String urlPath = ApiBase.API_Authentication_RegisterNewDeviceNotificationWithType()
                + "strSession=" + Session.SessionID
                + "&clone=1"
                + "&strDeviceUID=" + strDeviceUID
                + "&strDeviceName=" + strDeviceName
                + "&strDeviceRegistrationID=" + strDeviceRegistrationID
                + "&strDeviceType=" + strType;


        new RegisterNewDeviceNotification().execute(urlPath);
    }

    /**
     * Attaches every click and text listener, once per onCreate. Each numeric keypad handler
     * appends one digit to the password field.
     */
    private void loadListeners() {
        OnTextChangeetSignInUsername();
        onClicktvNewUserLink();
        onClickbtnSignInNext();
        onClickbtnSignInForgottenPin();
        onClickbtnbtnSignInSwitchUser();
        onClickbtnSignInClearPin();
        onClickbtnSignInNumber1();
        onClickbtnSignInNumber2();
        onClickbtnSignInNumber3();
        onClickbtnSignInNumber4();
        onClickbtnSignInNumber5();
        onClickbtnSignInNumber6();
        onClickbtnSignInNumber7();
        onClickbtnSignInNumber8();
        onClickbtnSignInNumber9();
        onClickbtnSignInNumber0();

        onSwitchPinMode();
    }

    /**
     * Toggles between alphanumeric entry and keypad PIN entry and saves the choice under
     * IsAlphaPasswordMode. Only the visible input panel, the labels and the field's focus and
     * click behaviour change; the same password field holds the value in both modes.
     */
    private void onSwitchPinMode() {
        llSignInSwitchPinMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first, so the branch below sets up the new mode rather than
                // the old one.
                IsAlphaPasswordMode = !IsAlphaPasswordMode;
                SharedPreferences.Editor editorTS = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE).edit();
                editorTS.putBoolean("IsAlphaPasswordMode", IsAlphaPasswordMode);
                editorTS.apply();

                if (IsAlphaPasswordMode)
                {
                    llAlphaMode.setVisibility(View.VISIBLE);
                    llPinMode.setVisibility(View.GONE);
                    tvSignInPinMode.setText("PIN PW");
                    etSignInPassword.setHint("Password");

                    etSignInPassword.setFocusableInTouchMode(true);
                    etSignInPassword.setClickable(true);
                    etSignInPassword.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
                else{
                    llAlphaMode.setVisibility(View.GONE);
                    llPinMode.setVisibility(View.VISIBLE);
                    tvSignInPinMode.setText("Alpha PW");
                    etSignInPassword.setHint("PIN");

                    // In PIN mode the field cannot take focus, so the system keyboard does not
                    // open and only the keypad buttons change its text; tapping the field shows a
                    // toast instead. The listener is cleared and then replaced.
                    etSignInPassword.setFocusable(false);
                    etSignInPassword.setClickable(true);
                    etSignInPassword.setOnClickListener(null);
                    etSignInPassword.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(SignIn_SignIn.this, "Please use the numeric keys.", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Copies the typed username into tvSignInUserName, which the sign-in code reads. Empty text is
     * ignored, so the label keeps its last value: typing a and then deleting it leaves a in the
     * label. The switch-user handler clears both views itself.
     */
    private void OnTextChangeetSignInUsername() {
        etSignInUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etSignInUsername.getText().toString().isEmpty())
                    tvSignInUserName.setText(etSignInUsername.getText().toString());
            }
        });
    }

    /**
     * Clears the remembered username and opens the new-user screen. This activity is not finished,
     * so it stays below on the back stack.
     */
    private void onClicktvNewUserLink() {
        tvNewUserLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor editor = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE).edit();
                editor.putString("Username", "");
                editor.apply();

                Intent signinsignin = new Intent(getApplicationContext(), SignIn_New_To_Rallanex.class);
                startActivity(signinsignin);
            }
        });
    }

    /**
     * Both forgotten-PIN entry points open the same screen and differ only in the PageTitle extra
     * they pass.
     */
    private void onClickbtnSignInForgottenPin() {
        btnSignInForgottenPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent signinForgottenPin = new Intent(getApplicationContext(), SignIn_Forgotten_Pin.class);
                Bundle newBundle = new Bundle();
                newBundle.putString("PageTitle", "Forgotten PIN");
                signinForgottenPin.putExtras(newBundle);
                startActivity(signinForgottenPin);
            }
        });
        tvSignInAlphaForgottenPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent signinForgottenPin = new Intent(getApplicationContext(), SignIn_Forgotten_Pin.class);
                Bundle newBundle = new Bundle();
                newBundle.putString("PageTitle", "Recover Account");
                signinForgottenPin.putExtras(newBundle);
                startActivity(signinForgottenPin);
            }
        });
    }

    /**
     * The keypad Next button and the alpha sign-in button take the same username/password path:
     * record the login type, reset cookies and session through Utils, then start DetermineAPI.
     */
    private void onClickbtnSignInNext() {
        btnSignInNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Session.UserLoginType = Session.LOGIN_TYPE.USERNAME_PASSWORD;
                Utils.cleanCookieAndSession();
                DetermineAPI();
            }
        });

        btnSignInAppha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Session.UserLoginType = Session.LOGIN_TYPE.USERNAME_PASSWORD;
                Utils.cleanCookieAndSession();
                DetermineAPI();
            }
        });

        // Microsoft sign-in records the SSO login type before SsoHelper runs. This matters later:
        // AuthenticationQuery flags a forced password change only for the username/password login
        // type.
        btnSignInWithMicrosoft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Session.UserLoginType = Session.LOGIN_TYPE.SSO;
                Utils.cleanCookieAndSession();
                signInWithMicrosft();
            }
        });

    }

    /**
     * Creates the helper on first use; later calls reuse the same instance and its listener.
     */
    private void signInWithMicrosft(){

        if(mSsoHelper == null){
            initSsoHelper();
        }

        mSsoHelper.signInWithMicrosft();
    }

    /**
     * Connects SsoHelper results to the server flow. On success the result is kept for
     * Authenticate and its ID token and iss claim go to DetermineAPIAZAD; an error shows a dialog
     * with the MSAL message; cancelling does nothing and leaves the screen as it was.
     */
    private void initSsoHelper() {
            mSsoHelper = new SsoHelper(SignIn_SignIn.this);
            mSsoHelper.setOnAuthenticationCallbackListener(new SsoHelper.AuthenticationCallbackListener() {
                @Override
                public void onSuccess(IAuthenticationResult authenticationResult) {
                    mAuthenticationResult = authenticationResult;
                    String strToken = authenticationResult.getAccount().getIdToken();
                    // The iss claim is cast to String; it is sent as strIssuerIdentity here and
                    // again by Authenticate.
                    String strIssuerIdentity = (String) authenticationResult.getAccount().getClaims().get("iss");
                    LogUtils.d(TAG_SSO, "AuthenticationCallback onSuccess() strIssuerIdentity: " + strIssuerIdentity);
                    DetermineAPIAZAD(strToken, strIssuerIdentity);
                }

                @Override
                public void onError(MsalException exception) {
                    AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
                    alertSignInFailed.setTitle("Oh no!");
                    alertSignInFailed.setMessage("Sign in with Microsoft failed: " + exception.getMessage()).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    DialogUtils.showDialog(alertSignInFailed.create());
                }

                @Override
                public void onCancel() {

                }
            });
    }

    /**
     * Forgets the current user: clears the stored Username and both username views, then swaps
     * back to the entry row so a new name can be typed.
     */
    private void onClickbtnbtnSignInSwitchUser() {
        llSignInSwitchUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HasUserName = false;

                SharedPreferences.Editor editor = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE).edit();
                editor.putString("Username", "");
                editor.apply();

                tvSignInUserName.setText("");
                etSignInUsername.setText("");
                rlSignInUserName.setVisibility(View.VISIBLE);
                llSignInUserName.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Clears the whole password, not just the last character.
     */
    private void onClickbtnSignInClearPin() {
        btnSignInClearPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSignInPassword.setText("");
            }
        });

    }

    /**
     * Each keypad button rebuilds the text with its digit appended: 12 followed by a press of 0
     * gives 120. The same pattern repeats for digits 1 to 9 below.
     */
    private void onClickbtnSignInNumber0() {
        btnSignInNumber0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSignInPassword.setText(etSignInPassword.getText().toString() + "0");
            }
        });

    }

    private void onClickbtnSignInNumber1() {
        btnSignInNumber1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSignInPassword.setText(etSignInPassword.getText().toString() + "1");
            }
        });

    }

    private void onClickbtnSignInNumber2() {
        btnSignInNumber2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSignInPassword.setText(etSignInPassword.getText().toString() + "2");
            }
        });

    }

    private void onClickbtnSignInNumber3() {
        btnSignInNumber3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSignInPassword.setText(etSignInPassword.getText().toString() + "3");
            }
        });

    }

    private void onClickbtnSignInNumber4() {
        btnSignInNumber4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSignInPassword.setText(etSignInPassword.getText().toString() + "4");
            }
        });

    }

    private void onClickbtnSignInNumber5() {
        btnSignInNumber5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSignInPassword.setText(etSignInPassword.getText().toString() + "5");
            }
        });

    }

    private void onClickbtnSignInNumber6() {
        btnSignInNumber6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSignInPassword.setText(etSignInPassword.getText().toString() + "6");
            }
        });

    }

    private void onClickbtnSignInNumber7() {
        btnSignInNumber7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSignInPassword.setText(etSignInPassword.getText().toString() + "7");
            }
        });

    }

    private void onClickbtnSignInNumber8() {
        btnSignInNumber8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSignInPassword.setText(etSignInPassword.getText().toString() + "8");
            }
        });

    }

    private void onClickbtnSignInNumber9() {
        btnSignInNumber9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSignInPassword.setText(etSignInPassword.getText().toString() + "9");
            }
        });

    }



    /**
     * Checks the username and asks the server which API serves it. The name must contain @ and
     * have something after it; a failed check shows a dialog and sends nothing. Example: user@
     * passes the contains test, but split drops trailing empty strings and returns [user] of
     * length 1, so the second test rejects it.
     */
    private void DetermineAPI() {
        // Clears any stored OpenID state, so the retry paths that test azadAuthState treat this
        // attempt as a password sign-in.
        azadAuthState = null; // clear the auth state
        String strInputUserName = tvSignInUserName.getText().toString();

        if (!strInputUserName.toLowerCase().contains("@")) {
            AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
            alertSignInFailed.setTitle("Oh no!");

            alertSignInFailed.setMessage("The username you are using is " + strInputUserName + ". Please specify your username (i.e. username@xyzcompany.com) and enter the username again.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });

            alertSignInFailed.create().show();
            return;
        } else {
            String[] aZAMusr = strInputUserName.toLowerCase().trim().split("@");
            if (aZAMusr.length <= 1) {
                AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
                alertSignInFailed.setTitle("Oh no!");

                alertSignInFailed.setMessage("The username you are using is " + strInputUserName + ". Please specify your username (i.e. username@xyzcompany.com) and enter the username again.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

                alertSignInFailed.create().show();
                return;
            }
        }

       String urlPath ;
       urlPath = ApiBase.API_Authentication_DetermineAPI();

        postJSONObject2 =  new JSONObject();
        try {
            postJSONObject2.put("strUserName", tvSignInUserName.getText().toString().trim().replaceAll("\\s+",""));
            postJSONObject2.put("strCustomerDatabase", "");
            postJSONObject2.put("strVersionControl", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new DetermineAPI().execute(urlPath);

    }

    /**
     * Starts the Microsoft sign-in server flow: shows the validating message, builds the
     * DetermineAPIAZAD body from the ID token and issuer identity with the issuer fixed to
     * microsoft, and starts the task. If the JSON cannot be built it returns without a request.
     */
    private void DetermineAPIAZAD(String strToken, String strIssuerIdentity) {
        progressBarLayout.setProgressText("Validating...");
        progressBarLayout.showProgressBar();
        String urlPath;
        urlPath = ApiBase.API_Authentication_DetermineAPIAZAD();
        apiZadJSONObject = new JSONObject();

        try {
            apiZadJSONObject.put("strToken", strToken);
            apiZadJSONObject.put("strIssuer", "microsoft");
            apiZadJSONObject.put("strIssuerIdentity", strIssuerIdentity);
            apiZadJSONObject.put("strVersionControl", "");

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        new DetermineAPIAZAD().execute(urlPath);
    }

    /**
     * Request body for the DetermineAPIAZAD task, filled by the method of the same name just
     * before the task starts.
     */
    private JSONObject apiZadJSONObject = new JSONObject();

    /**
     * POSTs apiZadJSONObject. When the reply carries a non-empty resultText it becomes
     * Session.BaseUrl, and the sign-in then continues through Authenticate with the OpenID flag
     * set.
     */
    public class DetermineAPIAZAD extends AsyncTask<String, Void, Boolean> {
        // doInBackground methods runs on the worker thread of AsyncTask class
        // because network operation cannot be done on the main thread
        private String strErrorMessage="";
        private  CloudApi_spGeneric spGeneric;
        private  ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected Boolean doInBackground(String... path) {

            // Pattern shared by the tasks below. A 200 response is parsed: a body flagged as an
            // error object fills ExceptionFromCloudApi, falling back to a fixed message with
            // status 204 if that object cannot be parsed, while a failed parse of the normal
            // object is swallowed and leaves the result null. Any other response code falls
            // through to a generic connection message and false; exceptions give ERROR: plus their
            // message and false; the connection is disconnected in finally whenever one was
            // opened.
            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {
                //encode POST variables for ZMCS
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(path[0]);

                // The body bytes come from CharsetUtil and are flushed and the stream closed
                // before the response code is requested.
                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                wr.write(CharsetUtil.convertJsonObjectToBytes(apiZadJSONObject));

                wr.flush();
                wr.close();

                // Receive response as inputStream
                int responseCode = urlConnection.getResponseCode();

                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    CloudApi_CheckIsErrorObject CheckIsErrorObject;
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));
                    // Gson gets adapters for Joda DateTime and for byte arrays as Base64, so model
                    // fields of those types deserialize. validateErrorObjectExist reads the body
                    // and reports whether it is an error object, together with the JSON text to
                    // parse.
                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    CheckIsErrorObject = validateErrorObjectExist(r);
                    Gson gson = builder.create();
                    Gson gson2 = new Gson();
                    try {
                        if (CheckIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(CheckIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                            } catch (Exception e) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                        } else {
                            spGeneric = gson.fromJson(CheckIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {}.getType());
                        }
                    } catch (Exception e) {
                    }
                    // Every 200 response returns true, whether or not parsing produced an object;
                    // onPostExecute deals with a null result.
                    return true;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }catch (Exception e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        /**
         * On success it authenticates with the current field texts and bSignedWithOpenIDConnection
         * true, which makes Authenticate add the token fields to the body. On failure it hides
         * progress and shows the error text.
         */
        @Override
        protected void onPostExecute(Boolean bSuccess) {
            if (bSuccess) {
                if(spGeneric!=null) {
                    if (spGeneric.resultText!=null && spGeneric.resultText.length()> 0) {
                        Session.BaseUrl = spGeneric.resultText;
                    }
                }
                Authenticate(tvSignInUserName.getText().toString().trim(), etSignInPassword.getText().toString().trim(), false, "", Session.LastRallanexServerUsed, true);
            } else {
                progressBarLayout.hideProgressBar();
                AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
                alertSignInFailed.setTitle("Oh no!");
                alertSignInFailed.setMessage(strErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                DialogUtils.showDialog(alertSignInFailed.create());
            }
        }
    }

    /**
     * Second step of the password path, called once DetermineAPI succeeds. It validates the form,
     * remembers the username, blanks the stored password and authenticates against
     * Session.LastRallanexServerUsed. The force-change flag and loading text are reset first, so
     * values from an earlier attempt do not carry into this one.
     */
    private void OnSignIn() {

        _bForceChangePassword = false;
        LoadingText = "Verifying...";
        if (!AuthenticateLoginDetails()) {
            return;
        }

        // Only the username is remembered. Password is written as an empty string, which still
        // leaves the key present for the remember-me test in onCreate.
        SharedPreferences.Editor editor = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE).edit();
        editor.putString("Username", tvSignInUserName.getText().toString());

        editor.putString("Password", "");
        editor.apply();

        Authenticate(tvSignInUserName.getText().toString().trim(), etSignInPassword.getText().toString().trim(), false, "", Session.LastRallanexServerUsed, false);

    }

    /**
     * Checks in turn for an empty username, a username ending in @ after trailing spaces, one
     * starting with @, more than one @, and an empty password. The first failure shows a dialog
     * and returns false. The ending check is needed on its own because split drops trailing empty
     * parts, so a@ splits to a single part.
     */
    public boolean AuthenticateLoginDetails() {
        if (tvSignInUserName.getText().toString().length() == 0) {
            AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
            alertSignInFailed.setTitle("Oh no!");

            alertSignInFailed.setMessage("Please enter in your username").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });

            DialogUtils.showDialog(alertSignInFailed.create());
            return false;
        }

        // Only trailing space characters are stripped, so user@ followed by spaces is caught.
        if (tvSignInUserName.getText().toString().replaceAll(" +$", "").endsWith("@")) {
            AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
            alertSignInFailed.setTitle("Oh no!");

            alertSignInFailed.setMessage("Please specify your company domain name (i.e. username@xyzcompany.com)").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });

            DialogUtils.showDialog(alertSignInFailed.create());
            return false;
        }

        // trim also removes leading spaces, so a name typed as a space followed by @site is caught
        // too.
        if (tvSignInUserName.getText().toString().trim().startsWith("@")) {
            AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
            alertSignInFailed.setTitle("Oh no!");
            alertSignInFailed.setMessage("Please specify your username (i.e. username@xyzcompany.com)").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });

            DialogUtils.showDialog(alertSignInFailed.create());
            return false;
        }

        // More than one @ gives at least three parts: a@b@c splits to [a, b, c] and is rejected.
        if (tvSignInUserName.getText().toString().split("@").length > 2) {
            AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
            alertSignInFailed.setTitle("Oh no!");

            alertSignInFailed.setMessage("Invalid username: cannot have more than one @ symbol").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });

            DialogUtils.showDialog(alertSignInFailed.create());
            return false;
        }

        if ((etSignInPassword.getText().toString() != null) && (etSignInPassword.getText().toString().isEmpty())) {

            // When ActivityUtil reports the activity unavailable, it returns false without showing
            // a dialog.
            if ( ActivityUtil.isActivityNotAvailable(this)) {
                return false;
            }

            AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);

            alertSignInFailed.setTitle("Oh no!");
            alertSignInFailed.setMessage("Please enter in your password").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });

            DialogUtils.showDialog(alertSignInFailed.create());
            return false;
        }

        return true;

    }

    /**
     * POSTs postJSONObject2 to get the API base URL and customer colour for the username, then
     * continues to OnSignIn. An error object from the server leaves spGeneric null, so
     * onPostExecute keeps the existing Session.BaseUrl and Session.Colour and still continues.
     */
    public class DetermineAPI extends AsyncTask<String, Void, Boolean> {
        // doInBackground methods runs on the worker thread of AsyncTask class
        // because network operation cannot be done on the main thread

        private String strErrorMessage="";
        private  CloudApi_spGeneric_DetermineApi spGeneric;
        private  ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected Boolean doInBackground(String... path) {

            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {
                //encode POST variables for ZMCS
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(path[0]);

                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                wr.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject2));
                wr.flush();
                wr.close();

                // Receive response as inputStream
                int responseCode = urlConnection.getResponseCode();

                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    CloudApi_CheckIsErrorObject CheckIsErrorObject;
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    CheckIsErrorObject = validateErrorObjectExist(r);
                    Gson gson = builder.create();
                    Gson gson2 = new Gson();
                    try {
                        if (CheckIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(CheckIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                            } catch (Exception e) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                        } else {
                            spGeneric = gson.fromJson(CheckIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric_DetermineApi>() {}.getType());
                        }
                    } catch (Exception e) {
                    }
                    return true;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }catch (Exception e) {
                e.printStackTrace();
                 strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        /**
         * Applies the server's answer: a non-empty resultText replaces Session.BaseUrl, and a
         * non-empty colour replaces Session.Colour and refreshes the cookie through CookieHelper.
         * A failed request only logs a sign-in failure event for the determine stage; no dialog
         * appears and progress is not touched.
         */
        @Override
        protected void onPostExecute(Boolean bSuccess) {
            if (bSuccess) {
                if(spGeneric!=null) {
                    if (spGeneric.resultText!=null && spGeneric.resultText.length()> 0) {
                        Session.BaseUrl = spGeneric.resultText;
                    }
                }

                String strSubbedDomain = "";

                // Checks again that the username still has a domain part; if not, it returns
                // before OnSignIn.
                if (tvSignInUserName.getText().toString().toLowerCase().contains("@")) {
                    String strInputUserName = tvSignInUserName.getText().toString();
                    String[] aZAMusr = strInputUserName.toLowerCase().trim().split("@");
                    if ( (aZAMusr==null) || (aZAMusr.length<=1)){
                        return;
                    }
                    strSubbedDomain = aZAMusr[1];
                }
                if (strSubbedDomain.contains("\\.")) {
                    String[] aZAMdomain = strSubbedDomain.split(".");
                    String strDomainFirst = aZAMdomain[0];
                }


                if (spGeneric==null || TextUtils.isEmpty(spGeneric.colour) ) {
                }else{
                    Session.Colour = spGeneric.colour;
                    CookieHelper.getInstance().setRallanexCookie();
                }

                // Continues to form validation and authentication.
                OnSignIn();

            } else {
                EventStatistic.getInstance(SignIn_SignIn.this).logRallanexEvent(
                        RallanexStatisticEventHelper.getSigninFailedEvent(
                                SignInStage.DETERMINE.getText(),
                                strErrorMessage)
                );
            }
        }
    }

    /**
     * Sends the authentication request for the given credentials. It disables sign-in, clears the
     * stored and intent-passed password, writes the trimmed credentials back into the fields, and
     * builds postJSONObject from those fields plus device and version details. It optionally adds
     * the Microsoft token, snapshots the credentials, and starts AuthenticationQuery 500 ms later
     * on the main thread.
     */
    public void Authenticate(String _strUserName, String _strPassword, boolean bIsRememberMe, String strDefaultCustomerDatabase, String strCustomerServerIPAddr, boolean bSignedWithOpenIDConnection) {

        String urlPath;

        // ANDROID_ID is sent as strDeviceID, strEnvironmentIPAddress and strEnvironmentID; the
        // device model is sent as strEnvironmentName.
        String deviceUID = Settings.Secure.getString(
                getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String strDeviceUID = Build.MANUFACTURER;
        String strDeviceName = Build.MODEL;


        CanSignIn = false;

        // Clears the stored password and the intent extra before any request, so the extra is not
        // read again if onCreate runs with this intent.
        SharedPreferences.Editor editor = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE).edit();
        editor.putString("Password", "");
        editor.apply();
        getIntent().removeExtra("Password");
        if (strCustomerServerIPAddr==null || strCustomerServerIPAddr.isEmpty())
        {
        }

        final String dtLocal;


        // dtLocal is the device's current time, formatted as year-month-day followed by a 24-hour
        // time to the second, in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date newdate = new Date();
        dtLocal = sdf.format(newdate);
        String strVersion;
        String strOriginatingPlatform = "android";

        // The JSON below and the AuthenticationQuery arguments read the field texts rather than
        // the parameters, so the trimmed values must be in the fields first.
        this.tvSignInUserName.setText(_strUserName.trim());
        this.etSignInPassword.setText(_strPassword.trim());

        try
        {
            // strVersion is the package versionName with the SDK level appended directly, so a
            // name N on level 30 becomes N30. If the package lookup fails, a fixed fallback string
            // is sent.
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            strVersion = pInfo.versionName;
            strVersion += Build.VERSION.SDK_INT;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            strVersion = "Android 1.0.0.0";
        }

        progressBarLayout.setProgressText(this.LoadingText);
        progressBarLayout.showProgressBar();

        //encode POST variables for ZMCS
        urlPath = ApiBase.API_Authentication_AuthenticationEnvironmentValidationQuery();

         // postJSONObject is shared with the AuthenticationQuery task, which serialises it only
         // when its background work runs.
         postJSONObject = new JSONObject();
        try {
            postJSONObject.put("strUserName", this.tvSignInUserName.getText().toString().trim().replaceAll("\\s+",""));
            postJSONObject.put("strPassword", this.etSignInPassword.getText().toString().trim());
            postJSONObject.put("dtLocal",dtLocal);
            postJSONObject.put("bIsImpersonating",false);
            postJSONObject.put("strDefaultCustomerDatabase",strDefaultCustomerDatabase);
            postJSONObject.put("strVersion",strVersion);
            postJSONObject.put("strOriginatingPlatform",strOriginatingPlatform);
            postJSONObject.put("strDeviceID",deviceUID);
            postJSONObject.put("bIsVirtualAssistantApp",false);
            postJSONObject.put("strEnvironmentName",strDeviceName);
            postJSONObject.put("strEnvironmentType","A");
            postJSONObject.put("strEnvironmentIPAddress",deviceUID);
            postJSONObject.put("strEnvironmentID",deviceUID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For an OpenID sign-in the same fields are written again (put replaces values), and the
        // ID token, the issuer microsoft, the iss claim and bSignedWithOpenIDConnection are added.
        // Without a stored Microsoft result the method returns here and no request is made.
        if(bSignedWithOpenIDConnection){
            if(mAuthenticationResult == null){
                return;
            }

            try {
                postJSONObject.put("strUserName", this.tvSignInUserName.getText().toString().trim().replaceAll("\\s+",""));
                postJSONObject.put("strPassword", this.etSignInPassword.getText().toString().trim());
                postJSONObject.put("dtLocal",dtLocal);
                postJSONObject.put("bIsImpersonating",false);
                postJSONObject.put("strDefaultCustomerDatabase",strDefaultCustomerDatabase);
                postJSONObject.put("strVersion",strVersion);
                postJSONObject.put("strOriginatingPlatform",strOriginatingPlatform);
                postJSONObject.put("strDeviceID",deviceUID);
                postJSONObject.put("bIsVirtualAssistantApp",false);
                postJSONObject.put("strEnvironmentName",strDeviceName);
                postJSONObject.put("strEnvironmentType","A");
                postJSONObject.put("strEnvironmentIPAddress",deviceUID);
                postJSONObject.put("strToken",mAuthenticationResult.getAccount().getIdToken());
                postJSONObject.put("strIssuer","microsoft");
                String strIssuerIdentity = (String) mAuthenticationResult.getAccount().getClaims().get("iss");
                postJSONObject.put("strIssuerIdentity",strIssuerIdentity);
                postJSONObject.put("bSignedWithOpenIDConnection", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Snapshot used by the server-cluster retry in AuthenticationQuery and by the change-PIN
        // hand-off in the COMPLETED stage.
        _strAuthenticatePassword = _strPassword;
        _strtvAuthenticateSignInUserName = tvSignInUserName.getText().toString();
        _strtvAuthenticatePassword = etSignInPassword.getText().toString();
        _strAuthenticateSignInUserName = _strUserName;

        progressBarLayout.showProgressBar();
        final String url = urlPath;
        // The task is created and executed inside a Runnable posted to the main looper with a 500
        // ms delay. Its varargs carry the URL at index 0, the raw password at index 1 and the raw
        // username at index 4, the positions AuthenticationQuery reads.
        final android.os.Handler handler = new Handler(Looper.getMainLooper());
        final Runnable r = new Runnable() {
            public void run() {
                new AuthenticationQuery().execute(url, _strPassword, tvSignInUserName.getText().toString(), etSignInPassword.getText().toString(), _strUserName);
            }
        };

        handler.postDelayed(r, 500);
    }


    /**
     * Sends postJSONObject and dispatches on the reply: error object, missing result,
     * server-rejected sign-in with several special messages, or success, which starts the loading
     * sequence.
     */
    public class AuthenticationQuery extends AsyncTask<String, Void, String> {
        // doInBackground methods runs on the worker thread of AsyncTask class
        // because network operation cannot be done on the main thread

        private String strAuthenticationErrorMessage="";
        /**
         * Parsed reply; stays null when the reply was an error object or could not be parsed.
         */
        private Model_AuthenticationResult mModel_AuthenticationResult;
        private String strUserName="";
        private String strPassword="";
        private  ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected String doInBackground(String... path) {

            HttpsURLConnection urlConnection = null;
            // strUserName and strPassword hold the raw arguments from Authenticate; the password
            // is written back into the field on success.
            strUserName = path[4];
            strPassword = path[1];
            ExceptionFromCloudApi = null;
            try {
                //encode POST variables for ZMCS
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(path[0]);

                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                wr.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject));

                wr.flush();
                wr.close();

                // Receive response as inputStream
                int responseCode = urlConnection.getResponseCode();

                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    CloudApi_CheckIsErrorObject CheckIsErrorObject;
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    CheckIsErrorObject = validateErrorObjectExist(r);
                    Gson gson = builder.create();
                    Gson gson2 = new Gson();
                    try {

                        if (CheckIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(CheckIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                            } catch (Exception e) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                        } else {
                            mModel_AuthenticationResult = gson.fromJson(CheckIsErrorObject.StrJsonObject, new TypeToken<Model_AuthenticationResult>() {}.getType());
                        }


                    } catch (Exception e) {
                    }
                    return "true";

                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                strAuthenticationErrorMessage = "ERROR: " + e.getMessage();
                return "false";
            } catch (IOException e) {
                e.printStackTrace();
                strAuthenticationErrorMessage = "ERROR: " + e.getMessage();
                return "false";
            }catch (Exception e) {
                e.printStackTrace();
                strAuthenticationErrorMessage = "ERROR: " + e.getMessage();
                return "false";
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strAuthenticationErrorMessage = "There was a problem connecting to the server.";
            return "false";
        }

        /**
         * Outcomes: an error object or a null model shows a dialog and logs a failure; a non-empty
         * errorMessage means a rejected sign-in and is handled by message; otherwise the session
         * is set up and the loading sequence starts. A false result re-enables sign-in, clears the
         * password and shows the connection error.
         */
        @Override
        protected void onPostExecute(String strObj) {

            if (strObj.equals("true")) {


                // An error-object reply ends the attempt with the server's message and logs the
                // failure against the authentication stage.
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
                    alertSignInFailed.setTitle("Error!");
                    alertSignInFailed.setMessage(ExceptionFromCloudApi.message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    DialogUtils.showDialog(alertSignInFailed.create());

                    EventStatistic.getInstance(SignIn_SignIn.this).logRallanexEvent(
                            RallanexStatisticEventHelper.getSigninFailedEvent(
                                    SignInStage.AuthenticationEnvironmentValidationQuery.getText(),
                                    ExceptionFromCloudApi.message)
                    );
                    return;
                }

                if (mModel_AuthenticationResult==null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
                    alertSignInFailed.setTitle("Oh no!");
                    alertSignInFailed.setMessage("Unable to connect to the internet to sign in. Please try again.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    DialogUtils.showDialog(alertSignInFailed.create());

                    EventStatistic.getInstance(SignIn_SignIn.this).logRallanexEvent(
                            RallanexStatisticEventHelper.getSigninFailedEvent(
                                    SignInStage.AuthenticationEnvironmentValidationQuery.getText(),
                                    "mModel_AuthenticationResult is null")
                    );
                    return;
                }
                // isEmpty treats null as empty, so a null errorMessage counts as success; any
                // non-empty text is a rejected sign-in and increments _nFailedLogins.
                if (TextUtils.isEmpty(mModel_AuthenticationResult.errorMessage)==false && mModel_AuthenticationResult.errorMessage.length()>0) {
                    // Login failed
                    _nFailedLogins += 1;

                    EventStatistic.getInstance(SignIn_SignIn.this).logRallanexEvent(
                            RallanexStatisticEventHelper.getSigninFailedEvent(
                                    SignInStage.AuthenticationEnvironmentValidationQuery.getText(),
                                    mModel_AuthenticationResult.errorMessage)
                    );
                    // Message tests ignore case: no password is compared in lower case,
                    // UNKNOWNDEVICE in upper case.
                    if (mModel_AuthenticationResult.errorMessage.toLowerCase().equals("no password")) {
                        progressBarLayout.hideProgressBar();
                        AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
                        alertSignInFailed.setTitle("Oh no!");
                        alertSignInFailed.setMessage("Unable to connect to the internet to sign in. Please try again.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                        DialogUtils.showDialog(alertSignInFailed.create());
                    }
                    // An unknown device goes to device registration with the password as an extra.
                    // CLEAR_TOP with SINGLE_TOP brings an existing instance of that screen to the
                    // top instead of stacking another; this activity stays open.
                    if (mModel_AuthenticationResult.errorMessage.toUpperCase().equals("UNKNOWNDEVICE")) {
                        progressBarLayout.hideProgressBar();

                        SharedPreferences.Editor editor = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE).edit();
                        editor.putString("Password", "");
                        editor.apply();

                        Intent intent = new Intent(
                                getApplicationContext(),
                                SignIn_RegisterDevice.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("Password", _strAuthenticatePassword);

                        startActivity(intent);
                    }
                    else {
                        // A reply naming an invalid server cluster, or containing ..managers,
                        // carries the server address to use. It becomes
                        // Session.LastRallanexServerUsed, and the navigation details' address when
                        // that exists, and Authenticate is repeated with the credentials snapshot
                        // while the progress bar stays visible.
                        if (mModel_AuthenticationResult.errorMessage.toUpperCase().contains("INVALID SERVER CLUSTER") || mModel_AuthenticationResult.errorMessage.toLowerCase().contains("..managers")) {
                            Session.LastRallanexServerUsed = mModel_AuthenticationResult.customerServerIPAddr;
                            if (Session.NavigationDetails != null && Session.NavigationDetails.strCustomerServerIPAddr != null) {
                                Session.NavigationDetails.strCustomerServerIPAddr = mModel_AuthenticationResult.customerServerIPAddr;
                            }

                            LoadingText = "Signing you in...";
                            Authenticate(_strtvAuthenticateSignInUserName.trim(), _strtvAuthenticatePassword.trim(), false, "", mModel_AuthenticationResult.customerServerIPAddr, azadAuthState!=null);
                            return;
                        } else {
                            // Any other message is shown after Unable to sign in:, and the
                            // password field is cleared for another try.
                            progressBarLayout.hideProgressBar();
                            strAuthenticationErrorMessage = "Unable to sign in: " + mModel_AuthenticationResult.errorMessage;

                            if ( ActivityUtil.isActivityNotAvailable(SignIn_SignIn.this)) {
                                return;
                            }

                            AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
                            alertSignInFailed.setTitle("Oh no!");
                            alertSignInFailed.setMessage("Unable to sign in: " + mModel_AuthenticationResult.errorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                            DialogUtils.showDialog(alertSignInFailed.create());

                            etSignInPassword.setText("");
                        }
                    }
                } else {
                    if (mModel_AuthenticationResult.sessionID != null) {
                        Session.SessionID = mModel_AuthenticationResult.sessionID.toString();
                    }
                    Session.SessionID = Session.SESSION_ID_DEFAULT;

                    // Successful sign-in: stores the customer server address, builds the JWT
                    // header and cookie, and keeps credentials for the later steps.
                    Session.CustomerServerIPAddr = mModel_AuthenticationResult.customerServerIPAddr;

                    LogUtils.d(TAG, "jwt customerServerIPAddr = "+mModel_AuthenticationResult.customerServerIPAddr);

                    // The JWT input is the session token followed directly by the server address,
                    // with null parts skipped: token T and address A give TA; both null give the
                    // empty string.
                    String tmpJWT = "";
                    if(mModel_AuthenticationResult.sessionToken != null){
                        tmpJWT += mModel_AuthenticationResult.sessionToken;
                    }
                    if(mModel_AuthenticationResult.customerServerIPAddr != null){
                        tmpJWT += mModel_AuthenticationResult.customerServerIPAddr;
                    }
                    Session.HeaderJWT = JWTHelper.createRallanexHeaderJwt(tmpJWT);

                    CookieHelper.getInstance().setRallanexCookie();

                    // A non-empty password field is kept in Session._strPassword; onCreate uses it
                    // to re-authenticate when a customer switch brings the user back to this
                    // screen.
                    if (etSignInPassword.getText().toString().length() > 0) {
                        Session._strPassword = etSignInPassword.getText().toString();
                    }

                    // Captured once per activity instance. passwordRaw from the server is
                    // preferred over the field text when it is non-empty.
                    if (_strUserNameOrig.length() == 0) {
                        _strUserNameOrig = tvSignInUserName.getText().toString();
                        if (mModel_AuthenticationResult.passwordRaw != null && mModel_AuthenticationResult.passwordRaw.length() > 0) {
                            _strPasswordOrig = mModel_AuthenticationResult.passwordRaw;
                        } else {
                            _strPasswordOrig = etSignInPassword.getText().toString();
                        }
                    }

                    // domain part of the username
                    String[] aZAMusr = tvSignInUserName.getText().toString().split("@");
                    if ( (aZAMusr!=null) && (aZAMusr.length>=2)) {
                        Session.DomainName = aZAMusr[1];
                    }

                    // A forced change applies only to username/password sign-ins, and only while
                    // the signed-in name equals _strUserNameOrig, so an SSO sign-in never opens
                    // the change-PIN screen.
                    if (mModel_AuthenticationResult.forceChangePassword && _strUserNameOrig.equals(tvSignInUserName.getText().toString()) && Session.UserLoginType == Session.LOGIN_TYPE.USERNAME_PASSWORD) {
                        _bForceChangePassword = true;
                    }
                    // Puts the trimmed raw password back into the field; the INITLAISE stage
                    // clears it again straight away.
                    etSignInPassword.setText(strPassword.trim());

                    // Progress is hidden here and shown again by LOAD_DETAILS within the same call
                    // chain.
                    progressBarLayout.hideProgressBar();
                    RefreshOrder(REFRESH_ORDER.INITLAISE);

                }

            }
            else {
                // Connection failure: an error containing unable to resolve host is replaced by a
                // message asking the user to check the internet connection; other texts appear as
                // doInBackground produced them.
                if (strObj.equals("false")) {
                    progressBarLayout.hideProgressBar();
                    CanSignIn = true;
                    etSignInPassword.setText("");

                    if (strAuthenticationErrorMessage.toLowerCase().contains("unable to resolve host")) // no internet
                        strAuthenticationErrorMessage="Please check your internet connection and try again.";

                    if ( ActivityUtil.isActivityNotAvailable(SignIn_SignIn.this)) {
                        return;
                    }

                    AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
                    alertSignInFailed.setTitle("Oh no!");
                    alertSignInFailed.setMessage(strAuthenticationErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    DialogUtils.showDialog(alertSignInFailed.create());
                }
                else {
                    // Any result string other than true or false finishes the activity.
                    finish();
                }
            }
        }
    }

    /**
     * GETs the navigation details for the session. Success needs a parsed model with an empty
     * errorMessage; an error object, a null model or error text returns false with a message.
     */
    public class AuthenticationNavigationSessionQuery extends AsyncTask<String, Void, Boolean> {
        // doInBackground methods runs on the worker thread of AsyncTask class
        // because network operation cannot be done on the main thread

        private String strLoadNavigationDetailsErrorMessage="";
        private Model_NavigationDetails  model_navigationDetails;
        private  ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected Boolean doInBackground(String... path) {

            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(path[0]);
                urlConnection.connect();

                // Receive response as inputStream
                int responseCode = urlConnection.getResponseCode();

                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    CloudApi_CheckIsErrorObject CheckIsErrorObject;
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    CheckIsErrorObject = validateErrorObjectExist(r);
                    Gson gson = builder.create();
                    Gson gson2 = new Gson();
                    try {

                        if (CheckIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(CheckIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                            } catch (Exception e) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            // Unlike the other tasks here, an error object becomes a false result
                            // carrying the server's message.
                            strLoadNavigationDetailsErrorMessage = ExceptionFromCloudApi.message;
                            return false;
                        } else {
                            model_navigationDetails = gson.fromJson(CheckIsErrorObject.StrJsonObject, new TypeToken<Model_NavigationDetails >() {}.getType());
                        }

                    } catch (Exception e) {
                    }


                    if (model_navigationDetails==null) {
                        strLoadNavigationDetailsErrorMessage = "Unable to load your user details. Please try again";
                        return false;
                    }

                    if (model_navigationDetails.errorMessage.length()>0) {
                        strLoadNavigationDetailsErrorMessage = "Unable to load your user details  " + model_navigationDetails.errorMessage;
                        return false;
                    }
                    return true;

                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                strLoadNavigationDetailsErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strLoadNavigationDetailsErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }catch (Exception e) {
                e.printStackTrace();
                strLoadNavigationDetailsErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strLoadNavigationDetailsErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean strObj) {

            // Copies the loaded details into Session: the details object itself, a non-null kiosk
            // id string, and the Clone0 viewing period, employee and manager fields.
            // Common.SetClosestViewingDates then works out viewing dates from the current time and
            // the default viewing period, and the sequence continues with LOAD_DEPARTMENTS.
            if (strObj) {
                Session.NavigationDetails = model_navigationDetails;
                if (Session.NavigationDetails.strKioskEmployeeUniqueIDs==null){
                    Session.NavigationDetails.strKioskEmployeeUniqueIDs = "";
                }
                Session.dtViewingStartClone0 = model_navigationDetails.dtViewingStartDefault;
                Session.dtViewingEndClone0 = model_navigationDetails.dtViewingEndDefault;
                Session.PayFrequencyClone0 = model_navigationDetails.payFrequency;
                Session.ViewingPeriodClone0 = model_navigationDetails.nViewingPeriodDefault;
                Session.CustomerStartDOWClone0 = model_navigationDetails.nCustomerStartDOWDefault;
                Session.EmployeeUniqueIDClone0 = model_navigationDetails.guidSelectedEmployeeUIDDefault;
                Session.EmployeeNameClone0 = model_navigationDetails.strSelectedEmployeeNameDefault;
                Session.EmployeeReferenceNoClone0 = model_navigationDetails.strSelectedEmployeeReferenceNoDefault;
                Session.EmployeeEmailAddressClone0 = model_navigationDetails.strSelectedEmployeeEmailAddressDefault;
                Session.EmployeesShowInactivesClone0 = model_navigationDetails.bShowInactiveEmployeesDefault;
                Session.ManagerNameClone0 = model_navigationDetails.strSelectedManagerNameDefault;
                Session.ManagerUniqueIDClone0 = model_navigationDetails.guidSelectedManagerUIDDefault;
                Session.ManagerSwitchesClone0 = model_navigationDetails.strSelectedManagerSwitchesDefault;
                Session.ManagerTimeZoneClone0 = model_navigationDetails.strSelectedManagerTimeZoneDefault;
                Session.Week1Date = model_navigationDetails.dtCustomerBaseRosterWeek1;
                Session.Colour = model_navigationDetails.colour;
                Session.isSandBox = model_navigationDetails.bIsSandBox;
                Common.SetClosestViewingDates(DateTime.now(), Session.NavigationDetails.nViewingPeriodDefault);

                RefreshOrder(_nRefreshOrder);
            } else {
                // A failure stops the sequence: progress hidden, performance timer ended and a
                // failure event logged, with no dialog shown.
                progressBarLayout.hideProgressBar();
                PerformanceStatistic.getInstance().onEnd();
                EventStatistic.getInstance(SignIn_SignIn.this).logRallanexEvent(RallanexStatisticEventHelper.getSigninFailedEvent(SignInStage.AuthenticationNavigationSessionQuery.getText(), strLoadNavigationDetailsErrorMessage));
            }
        }
    }

    /**
     * Tells the server which manager was chosen. The response body is not parsed; whatever the
     * outcome, onPostExecute advances RefreshOrder to the stored stage, LOAD_SECURITY_PROFILE.
     */
    public class SetSelectedManager extends AsyncTask<String, Void, Boolean> {
        // doInBackground methods runs on the worker thread of AsyncTask class
        // because network operation cannot be done on the main thread

        private String strManagerComboGetRecordsErrorMessage="";

        private  ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected Boolean doInBackground(String... path) {

            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(path[0]);
                urlConnection.connect();
                // Receive response as inputStream
                int responseCode = urlConnection.getResponseCode();

                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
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
            }catch (Exception e) {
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
        protected void onPostExecute(Boolean strObj) {

            RefreshOrder(_nRefreshOrder);
        }
    }

    /**
     * POSTs postJSONObject3 and stores the returned manager list directly in
     * Session.ManagerItemsSource. A server error object returns true with ExceptionFromCloudApi
     * set, so onPostExecute can show it; a null list or a first entry with error text returns
     * false.
     */
    public class ManagerComboGetRecords extends AsyncTask<String, Void, Boolean> {
        // doInBackground methods runs on the worker thread of AsyncTask class
        // because network operation cannot be done on the main thread

        private String strManagerComboGetRecordsErrorMessage="";

        private  ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected Boolean doInBackground(String... path) {

            HttpsURLConnection urlConnection = null;
            try {
                //encode POST variables for ZMCS
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(path[0]);
                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                wr.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject3));

                wr.flush();
                wr.close();

                // Receive response as inputStream
                int responseCode = urlConnection.getResponseCode();

                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    CloudApi_CheckIsErrorObject CheckIsErrorObject;
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    CheckIsErrorObject = validateErrorObjectExist(r);
                    Gson gson = builder.create();
                    Gson gson2 = new Gson();
                    try {

                        if (CheckIsErrorObject.IsErrorObject) {
                            ErrorCloudApi errorCloudApi;
                            try {
                                errorCloudApi = gson.fromJson(CheckIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                            } catch (Exception e) {
                                errorCloudApi = new ErrorCloudApi();
                                errorCloudApi.message = "There was a problem loading the data from server";
                                errorCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            strManagerComboGetRecordsErrorMessage = errorCloudApi.message;
                            ExceptionFromCloudApi = errorCloudApi;
                            return true;
                        } else {
                            Session.ManagerItemsSource = gson.fromJson(CheckIsErrorObject.StrJsonObject, new TypeToken< ObservableArrayList<Model_spManagerCombo>>() {}.getType());

                        }

                    } catch (Exception e) {
                    }


                    if (Session.ManagerItemsSource==null) {
                        strManagerComboGetRecordsErrorMessage = "Unable to load your department/kiosk. Please try again";
                        return false;
                    }

                    // Only the first entry's errorMessage is checked; an empty list passes this
                    // test.
                    if (Session.ManagerItemsSource.toArray().length>0) {
                        if (Session.ManagerItemsSource.get(0).errorMessage.length()>0) {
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
            }catch (Exception e) {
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

        /**
         * Chooses a manager from the loaded list, starts SetSelectedManager for it and copies its
         * details into Session. On a false result the selection is skipped and the sequence goes
         * straight on to the security profile stage.
         */
        @Override
        protected void onPostExecute(Boolean bSuccess) {
            if (bSuccess) {
                // A server error object ends the sequence with a dialog; RefreshOrder is not
                // called.
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
                    alertSignInFailed.setTitle("Error!");
                    alertSignInFailed.setMessage(ExceptionFromCloudApi.message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    DialogUtils.showDialog(alertSignInFailed.create());

                    return;
                }
                SharedPreferences _prefs = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
                if (_prefs != null && _prefs.contains("ManagerUniqueID")) {
                    new UUID(0, 0).toString();
                }
                Model_spManagerCombo _spManagerCombo = null;

                if (Session.ManagerItemsSource==null)
                    return;

                // First choice: the entry whose id matches the default manager id from the
                // navigation details, skipping entries whose name starts with (Kiosk) followed by
                // a space.
                if (Session.ManagerUniqueIDClone0!=null) {
                    for (Model_spManagerCombo new_spManagerCombo : Session.ManagerItemsSource) {
                        if (new_spManagerCombo.managerName.startsWith("(Kiosk) ")) {

                        } else {
                            if (new_spManagerCombo.managerUniqueID.equals(Session.ManagerUniqueIDClone0)) {
                                _spManagerCombo = new_spManagerCombo;
                                break;
                            }
                        }
                    }
                }

                // Fallback when nothing matched: the first entry, unless its role is AEU and a
                // second entry with another role exists, in which case the second. Examples: roles
                // [AEU, X] pick index 1; [AEU] or [AEU, AEU] pick index 0; [X, AEU] picks index 0.
                if (Session.ManagerItemsSource!=null && _spManagerCombo==null) {
                    if (Session.ManagerItemsSource.toArray().length > 0) {
                        if (Session.ManagerItemsSource.get(0).userAccessRole.equals("AEU")) {
                            if (Session.ManagerItemsSource.toArray().length > 1) {
                                if (Session.ManagerItemsSource.get(1).userAccessRole.equals("AEU")) {
                                    _spManagerCombo = Session.ManagerItemsSource.get(0);
                                }
                                else{
                                    _spManagerCombo = Session.ManagerItemsSource.get(1);
                                }
                            }
                            else{
                                _spManagerCombo = Session.ManagerItemsSource.get(0);
                            }
                        }
                        else{
                            _spManagerCombo = Session.ManagerItemsSource.get(0);
                        }
                    }
                }

                // An entry whose managerSwitches contain -DEF- overrides both earlier choices; the
                // first such entry wins, and its id, switches and start day are also written into
                // NavigationDetails.
                for (Model_spManagerCombo new_spManagerCombo : Session.ManagerItemsSource) {
                    if (new_spManagerCombo.managerSwitches.contains("-DEF-")){
                        Session.NavigationDetails.guidSelectedManagerUIDDefault = new_spManagerCombo.managerUniqueID;
                        Session.NavigationDetails.strSelectedManagerSwitchesDefault = new_spManagerCombo.managerSwitches;
                        Session.NavigationDetails.nCustomerStartDOWDefault = new_spManagerCombo.customerStartDOW;
                        _spManagerCombo = new_spManagerCombo;
                        break;
                    }
                }

                // No usable entry, which happens with an empty list, re-enables sign-in and shows
                // a dialog; the sequence stops.
                if (_spManagerCombo == null) {
                    progressBarLayout.hideProgressBar();
                    CanSignIn = true;
                    AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
                    alertSignInFailed.setTitle("Oh no!");
                    alertSignInFailed.setMessage("Unable to load your department/kiosk. Please try again").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    DialogUtils.showDialog(alertSignInFailed.create());
                    return;
                }
                // The request starts before Session is updated below. Its onPostExecute runs later
                // on the main thread, after this method returns, so these values are in place when
                // LOAD_SECURITY_PROFILE reads them.
                SetSelectedManager(_spManagerCombo);

                Session.ManagerNameClone0 = _spManagerCombo.managerName;
                Session.ManagerUniqueIDClone0 = _spManagerCombo.managerUniqueID;
                Session.ManagerSwitchesClone0 = _spManagerCombo.managerSwitches;
                Session.ManagerTimeZoneClone0 = _spManagerCombo.managerTimeZone;
                Session.Week1Date = _spManagerCombo.week1Date;
                Session.CustomerStartDOWClone0 = _spManagerCombo.customerStartDOW;
                Session.CustomerStartDOWClone0 = _spManagerCombo.customerStartDOW;

                Session.NavigationDetails.strSelectedManagerNameDefault = _spManagerCombo.managerName;
                Session.NavigationDetails.guidSelectedManagerUIDDefault = _spManagerCombo.managerUniqueID;
                Session.NavigationDetails.strSelectedManagerSwitchesDefault = _spManagerCombo.managerSwitches;
                Session.NavigationDetails.strSelectedManagerTimeZoneDefault = _spManagerCombo.managerTimeZone;
                // The manager id and strUserRole written here are what LoadSecurityProfile sends.
                Session.NavigationDetails.strUserRole = _spManagerCombo.userAccessRole;
                Session.NavigationDetails.nCustomerStartDOWDefault = _spManagerCombo.customerStartDOW;
                Session.NavigationDetails.dtCustomerBaseRosterWeek1 = _spManagerCombo.week1Date;
                Common.SetClosestViewingDates(DateTime.now(), Session.NavigationDetails.nViewingPeriodDefault);



            } else {
                RefreshOrder(_nRefreshOrder);
            }
        }
    }

    /**
     * The username is sent with a ! prefix, the same form that SecurityProfileQuery compares
     * against the loaded details.
     */
    private void LoadNavigationDetails() {
        String urlPath;

        urlPath = ApiBase.API_Authentication_AuthenticationNavigationSessionQuery()
                + "strSession=" + Session.SessionID
                + "&strFullNameOrig=" + Session._strFullNameOrig
                + "&strUserNameOrig=" +"!"+ Session._strUserNameOrig;
        new AuthenticationNavigationSessionQuery().execute(urlPath);
    }

    /**
     * Sends the chosen entry's uid, manager id and role with clone=1; uid and managerUniqueID must
     * be non-null for toString.
     */
    private void SetSelectedManager(Model_spManagerCombo _spManagerCombo) {
        String urlPath;

        urlPath = ApiBase.API_Navigation_SetSelectedManager()
                + "strSession=" + Session.SessionID
                + "&strUID=" + _spManagerCombo.uid.toString()
                + "&strManagerUniqueID=" + _spManagerCombo.managerUniqueID.toString()
                + "&strUserAccessRole=" + _spManagerCombo.userAccessRole
                + "&clone=1";
        new SetSelectedManager().execute(urlPath);
    }

    /**
     * Start and end date are both the current time in the same format. Kiosk entries are
     * requested; inactive entries and all managers are not. If building the JSON fails, the body
     * field is set to null and the task still runs.
     */
    private void LoadManagers() {
        String urlPath;

        String dtStart = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        String dtEnd = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));

        urlPath = ApiBase.API_Navigation_ManagerComboGetRecordsPost();

        try {

            postJSONObject3 = new JSONObject();
            postJSONObject3.put("strSession", Session.SessionID.toString());
            postJSONObject3.put("bAllManagers", false);
            postJSONObject3.put("bInclKiosk", true);
            postJSONObject3.put("bShowInactivies", false);
            postJSONObject3.put("bUseEmployeeDefault", false);
            postJSONObject3.put("dtStartDate", dtStart);
            postJSONObject3.put("dtEndDate", dtEnd);
            postJSONObject3.put("clone", 1);
        }
        catch(Exception e){
            postJSONObject3 = null;
        }

        new ManagerComboGetRecords().execute(urlPath);
    }

    /**
     * Resets the access page list to empty before the query, so a failed or unparsed reply leaves
     * no pages from an earlier sign-in.
     */
    private void LoadSecurityProfile() {
        Class_Security._ilAccessPages = new ObservableArrayList<>();

        String urlPath;

        urlPath = ApiBase.API_Security_SecurityProfileQuery()
                + "strSession=" + Session.SessionID
                + "&strSelectedManagerUID=" + Session.NavigationDetails.guidSelectedManagerUIDDefault.toString()
                + "&strUserRole="+ Session.NavigationDetails.strUserRole
                + "&clone=1";
        new SecurityProfileQuery().execute(urlPath);
    }

    /**
     * Builds the multiple-customer query URL from the session id and starts that task.
     */
    private void SecurityProfileHasMultipleCustomersQuery() {

        String urlPath;

        urlPath = ApiBase.API_Security_SecurityProfileHasMultipleCustomersQuery()
                + "strSession=" + Session.SessionID;
        new SecurityProfileHasMultipleCustomersQuery().execute(urlPath);

    }




    /**
     * Sets Class_Security._bSecurityHasMultipleCustomers from a count in resultText: more than one
     * sets it true. Examples: 3 gives true; 1 or 0 gives false; non-numeric text keeps the initial
     * -1 and gives false. Dialogs cover an error object, a missing result and server error text,
     * and a failed request shows a connection dialog.
     */
    public class SecurityProfileHasMultipleCustomersQuery extends AsyncTask<String, Void, Boolean> {
        // doInBackground methods runs on the worker thread of AsyncTask class
        // because network operation cannot be done on the main thread

        CloudApi_spGeneric CloudApi_spGeneric;

        private  ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected Boolean doInBackground(String... path) {

            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(path[0]);
                urlConnection.connect();
                // Receive response as inputStream
                int responseCode = urlConnection.getResponseCode();

                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    CloudApi_CheckIsErrorObject CheckIsErrorObject;
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    CheckIsErrorObject = validateErrorObjectExist(r);
                    Gson gson = builder.create();
                    Gson gson2 = new Gson();
                    try {

                        if (CheckIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(CheckIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                            } catch (Exception e) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                        } else {
                            CloudApi_spGeneric = gson.fromJson(CheckIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {}.getType());
                        }

                    } catch (Exception e) {
                    }

                    return true;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean bSuccess) {
            if (bSuccess) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
                    alertSignInFailed.setTitle("Error!");
                    alertSignInFailed.setMessage(ExceptionFromCloudApi.message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    DialogUtils.showDialog(alertSignInFailed.create());

                    return;
                }

                if (CloudApi_spGeneric==null) {
                    AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
                    alertSignInFailed.setTitle("Oh no!");

                    alertSignInFailed.setMessage("Unable sign in. There was a problem retrieving your session details. Please try again.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });

                    DialogUtils.showDialog(alertSignInFailed.create());
                    return;
                }

                if (CloudApi_spGeneric.errorMessage.length()>0) {
                    AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
                    alertSignInFailed.setTitle("Oh no!");

                    alertSignInFailed.setMessage("Unable sign in. There was a problem retrieving your session details. " +CloudApi_spGeneric.errorMessage +" Please try again.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    DialogUtils.showDialog(alertSignInFailed.create());

                    return;
                }
                int nCustomerCount = -1;
                try {
                    nCustomerCount = Integer.parseInt(CloudApi_spGeneric.resultText);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (nCustomerCount>1){
                    Class_Security._bSecurityHasMultipleCustomers = true;
                } else{
                    Class_Security._bSecurityHasMultipleCustomers = false;
                }

            } else {

                 // There was a problem connecting to the server, check internet connection
                    AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
                    alertSignInFailed.setTitle("Oh no!");
                    alertSignInFailed.setMessage("There was a problem connecting to the server, please try again").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                DialogUtils.showDialog(alertSignInFailed.create());

            }
        }
    }

    /**
     * GETs the access page list for the selected manager and role into
     * Class_Security._ilAccessPages. It then decides whether the sign-in can finish, must be
     * repeated against a reset server, or stops.
     */
    public class SecurityProfileQuery extends AsyncTask<String, Void, Boolean> {
        // doInBackground methods runs on the worker thread of AsyncTask class
        // because network operation cannot be done on the main thread

        private String strSecurityProfileQueryErrorMessage="";
        private  ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected Boolean doInBackground(String... path) {

            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(path[0]);
                urlConnection.connect();
                // Receive response as inputStream
                int responseCode = urlConnection.getResponseCode();

                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    CloudApi_CheckIsErrorObject CheckIsErrorObject;
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    CheckIsErrorObject = validateErrorObjectExist(r);
                    Gson gson = builder.create();
                    Gson gson2 = new Gson();
                    try {

                        if (CheckIsErrorObject.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(CheckIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                            } catch (Exception e) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                        } else {
                            Class_Security._ilAccessPages = gson.fromJson(CheckIsErrorObject.StrJsonObject, new TypeToken<ObservableArrayList<Model_SecurityAccessPage>>() {}.getType());

                        }

                    } catch (Exception e) {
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
            }catch (Exception e) {
                e.printStackTrace();
                strSecurityProfileQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            strSecurityProfileQueryErrorMessage =  "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean bSuccess) {
            if (bSuccess) {
                // A server error object ends the sequence with a dialog; the access page list is
                // not examined.
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
                    alertSignInFailed.setTitle("Error!");
                    alertSignInFailed.setMessage(ExceptionFromCloudApi.message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    DialogUtils.showDialog(alertSignInFailed.create());

                    return;
                }
                String strError = "";
                // The first access page's errorMessage counts as a failure only for roles that
                // UserRoleHelper.isUserRoleLessThanRSU reports; for other roles strError stays
                // empty.
                if (UserRoleHelper.isUserRoleLessThanRSU()) {
                    if (Class_Security._ilAccessPages != null && Class_Security._ilAccessPages.toArray().length > 0) {
                        if (Class_Security._ilAccessPages.get(0).errorMessage.length() > 0) {
                            strError = "Unable sign in. There was a problem retrieving your session details. " + Class_Security._ilAccessPages.get(0).errorMessage + " Please try again.";
                        }
                    }

                    if (strError.length() > 0) {
                        if (ActivityUtil.isActivityNotAvailable(SignIn_SignIn.this)) {
                            return;
                        }
                        AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
                        alertSignInFailed.setTitle("Oh no!");

                        alertSignInFailed.setMessage(strError).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

                        // This dialog call passes the activity as well, unlike the other dialogs
                        // in this class.
                        DialogUtils.showDialog(alertSignInFailed.create(), SignIn_SignIn.this);
                    }
                }
                if (strError.length()>0){

                    // With an error during a customer switch, the navigation server address is set
                    // to localhost when present, the last server is cleared, and Authenticate is
                    // repeated with the current field texts. Outside a switch, sign-in is simply
                    // re-enabled.
                    if (Session.IsChangingCustomer) {
                        //change customer detected, then redo
                        if(Session.NavigationDetails != null && Session.NavigationDetails.strCustomerServerIPAddr != null)
                        { Session.NavigationDetails.strCustomerServerIPAddr = "localhost";}
                        Session.LastRallanexServerUsed = "";
                        Authenticate(tvSignInUserName.getText().toString(), etSignInPassword.getText().toString(), false, "", "", (azadAuthState!=null));
                    } else {
                        CanSignIn = true;
                    }
                }
                else{ //else we are in the same user boat
                    // No error: if the username in Session._strUserNameOrig is set and the loaded
                    // full name and !-prefixed username match the Session values, the sequence
                    // continues; otherwise IsChangingCustomer is set first, which changes what
                    // onCreate and the error branch above do on a later pass.
                    if ( (Session._strUserNameOrig.length()>0) && (Session.NavigationDetails.strFullName.equals(Session._strFullNameOrig)) && (Session.NavigationDetails.strUserName.equals("!"+Session._strUserNameOrig))) {//same as original username
                        RefreshOrder(_nRefreshOrder);
                    }
                    else { //else we are changing username
                        Session.IsChangingCustomer = true;

                        RefreshOrder(_nRefreshOrder);
                    }
                }

            } else {
                // On a connection failure the dialog is shown unless the activity is gone; the
                // sequence stops either way.
                if ( ActivityUtil.isActivityNotAvailable(SignIn_SignIn.this)) {
                    return;
                }
                    AlertDialog.Builder alertSignInFailed = new AlertDialog.Builder(SignIn_SignIn.this);
                    alertSignInFailed.setTitle("Oh no!");
                    alertSignInFailed.setMessage("There was a problem connecting to the server, please try again").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                DialogUtils.showDialog(alertSignInFailed.create());


            }
        }
    }

    /**
     * Shows every character as * while keeping the length, so the field displays one asterisk per
     * character typed.
     */
    public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new AsteriskPasswordTransformationMethod.PasswordCharSequence(source);
        }

        private class PasswordCharSequence implements CharSequence {
            private CharSequence mSource;
            public PasswordCharSequence(CharSequence source) {
                mSource = source; // Store char sequence
            }
            public char charAt(int index) {
                return '*'; // Every character is shown as an asterisk
            }
            public int length() {
                return mSource.length(); // Return default
            }
            /**
             * subSequence returns the matching range of the source text.
             */
            public CharSequence subSequence(int start, int end) {
                return mSource.subSequence(start, end); // Return default
            }
        }
    }




    /**
     * Reply handler for the push-registration GET: a 200 body is parsed as a JSON string into
     * strErrorMessage, and onPostExecute takes no action on it.
     */
    public class RegisterNewDeviceNotification extends AsyncTask<String, Void, Boolean> {
        // doInBackground methods runs on the worker thread of AsyncTask class
        // because network operation cannot be done on the main thread
        private String strErrorMessage="";

        private  ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected Boolean doInBackground(String... path) {

            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(path[0]);
                urlConnection.connect();
                // Receive response as inputStream
                int responseCode = urlConnection.getResponseCode();

                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));

                    strErrorMessage = new Gson().fromJson(r, String.class);

                    return true;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }catch (Exception e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPreExecute() {
        }
        @Override
        protected void onPostExecute(Boolean bSuccess) {
            if (bSuccess) {
                if (strErrorMessage!=null) {
                    if (strErrorMessage.isEmpty()) {

                    }
                }
            }
        }
    }



    /************************************************************************************************
     * Push notification registration
     * **********************************************************************************************/

    private BroadcastReceiver mRegistrationBroadcastReceiver;

    /**
     * Registers with LocalBroadcastManager for registrationComplete, so only broadcasts sent
     * within this app reach the receiver.
     */
    private void registerReceiver() {
        if (!isReceiverRegistered) {
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter("registrationComplete"));
            isReceiverRegistered = true;
        }
    }

    /**
     * Returns true only when Google Play services report SUCCESS. A problem the user can resolve
     * shows the resolution dialog; any other problem logs and finishes this activity. In both
     * cases the COMPLETED stage skips the token request and the navigation.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i("Rallanex", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }
}
