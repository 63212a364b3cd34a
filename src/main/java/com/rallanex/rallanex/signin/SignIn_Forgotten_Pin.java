/*
 * Runs the forgotten-PIN screen of the sign-in flow: the user asks for a validation code by
 * tapping the SMS or Email label, types the code on an on-screen number pad, and taps Next to have
 * it checked by the authentication API. onCreate fills the views from intent extras and calls
 * RefreshOrder, which attaches every listener and, when no user name arrived, opens the register
 * page instead. SendPassword and checkValidationCode each show the progress bar and then, after
 * 500 ms, start a background task whose onPostExecute reports any failure in a dialog. Request
 * bodies travel through shared state: SendingMethod and the user name view feed SendPasswordAsync,
 * and checkValidationCode must fill the inherited postJSONObject field before AuthenticationQuery
 * sends it. An accepted code saves the user name, passes the code on to SignIn_SignIn and closes
 * this screen.
 */
package com.rallanex.rallanex.signin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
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

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.RallanexBase;
import com.rallanex.rallanex.constant.StatisticKeys;
import com.rallanex.rallanex.model.Model_AuthenticationResult;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.DialogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends RallanexBase, through which progressBarLayout, loadingProgressDialog, postJSONObject and
 * validateErrorObjectExist are inherited, since none of them is declared here; IStatisticPage
 * supplies getPageName for page-view logging.
 */
public class SignIn_Forgotten_Pin extends RallanexBase implements IStatisticPage {
    private View mMainView;
    private View mProgressView;

    /**
     * tvEmailAddress and tvMobileNumber act as tappable labels that request a code by email or
     * SMS; RefreshOrder also reads their text to decide whether to go on to the next stage.
     */
    private TextView tvEmailAddress;
    /**
     * Holds the validation code built digit by digit from the number pad; it is trimmed before it
     * is checked and sent.
     */
    private TextView tvPassword;
    private TextView tvPageTitle;
    private TextView tvUserName;
    private TextView tvMobileNumber;

    private Button btnBack;
    private ImageButton btnPinClear;
    private ImageButton btnHeaderBack;
    private Button btnNext;
    private Button btnNumber0, btnNumber1, btnNumber2, btnNumber3,
            btnNumber4, btnNumber5, btnNumber6, btnNumber7, btnNumber8, btnNumber9;
    private LinearLayout llForgottenPinPortalMessage;
    private LinearLayout llForgottenPinRegisterAccount;

    /**
     * Stages for RefreshOrder; only INITLAISE, PRECOMPLETED and COMPLETED have cases there, so
     * LOAD_DETAILS and LOAD_SECURITY_PROFILE are only stored if passed in.
     */
    public enum REFRESH_ORDER {
        INITLAISE, LOAD_DETAILS, LOAD_SECURITY_PROFILE, PRECOMPLETED, COMPLETED
    }
    /**
     * Starts at COMPLETED, is set to INITLAISE by the call at the end of onCreate, and is then
     * advanced inside RefreshOrder.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

    /**
     * Filled from intent extras in onCreate when any are present; Bundle.getString returns null
     * for a missing key, so these can turn null even though they start empty.
     */
    public String strPageTitle = "";
    public String strUserName = "";
    public String strMobileNumber = "";
    public String strEmailAddress = "";

    public String strSignInUserUID = "";
    public String strCustomerDBName = "";
    public String strCustomerServerIPAddress = "";
    public String strSignInUserFullName = "";
    public String strPortalMessage = "";

    /**
     * Returns the statistics key that onCreate logs as a page view.
     */
    @Override
    public String getPageName() {
        return StatisticKeys.PAGE_SIGNIN_FORGOTTEN_PIN;
    }

    /**
     * Goes to SignIn_New_To_Rallanex and finishes this activity; unlike OnBack, it leaves the
     * saved user name in place.
     */
    @Override
    public void onBackPressed() {
        Intent myIntent = new Intent(getApplicationContext(), SignIn_New_To_Rallanex.class);
        startActivity(myIntent);
        finish();
    }

    /**
     * Creates activity and sets defaults
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.signin_forgotten_pin);
        // Logs once per onCreate, so an activity that is recreated, for example on rotation, logs
        // another page view.
        EventStatistic.getInstance(SignIn_Forgotten_Pin.this).logPageViewEvent(getPageName());

        // progressBarLayout must be found and initialised here, because SendPassword,
        // checkValidationCode and both tasks' onPostExecute show and hide it.
        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        progressBarLayout = findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        mMainView = findViewById(R.id.mainSignInForgottenPin);

        llForgottenPinPortalMessage = findViewById(R.id.llForgottenPinPortalMessage);
        llForgottenPinRegisterAccount = findViewById(R.id.llForgottenPinRegisterAccount);
        tvUserName = findViewById(R.id.tvForgottenPinUserName);
        tvMobileNumber = findViewById(R.id.tvForgottenPinMobileNumber );
        tvEmailAddress = findViewById(R.id.tvForgottenPinEmailAddress);
        tvPageTitle = findViewById(R.id.tvForgottenPinPageTitle);
        tvPassword = findViewById(R.id.tvForgottenPinPassword);
        btnBack = findViewById(R.id.btnForgottenPinBack);
        btnNext = findViewById(R.id.btnForgottenPinNext);
        btnNumber0 = findViewById(R.id.btnForgottenPin0);
        btnNumber1 = findViewById(R.id.btnForgottenPin1);
        btnNumber2 = findViewById(R.id.btnForgottenPin2);
        btnNumber3 = findViewById(R.id.btnForgottenPin3);
        btnNumber4 = findViewById(R.id.btnForgottenPin4);
        btnNumber5 = findViewById(R.id.btnForgottenPin5);
        btnNumber6 = findViewById(R.id.btnForgottenPin6);
        btnNumber7 = findViewById(R.id.btnForgottenPin7);
        btnNumber8 = findViewById(R.id.btnForgottenPin8);
        btnNumber9 = findViewById(R.id.btnForgottenPin9);
        btnPinClear = findViewById(R.id.btnForgottenPincmdPinClear);
        btnHeaderBack = findViewById(R.id.btnForgottenPinHeaderBack);

        Common.setPictureSaturation(0.0f, SignIn_Forgotten_Pin.this, (ImageView) findViewById(R.id.imUserName), R.drawable.profilepic);

        // read the sign-in details passed in, if any
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A sender that leaves out "Username" gives null here, and TextView.setText(null)
            // shows empty text, which then makes RefreshOrder open the register page.
            strPageTitle = extras.getString("PageTitle");
            strUserName = extras.getString("Username");
            strMobileNumber = extras.getString("MobileNumber");
            strEmailAddress = extras.getString("EmailAddress");

            strSignInUserUID = extras.getString("SignInUserUID");
            strCustomerDBName = extras.getString("CustomerDBName");
            strCustomerServerIPAddress = extras.getString("CustomerServerIPAddress");
            strSignInUserFullName = extras.getString("SignInUserFullName");
            strPortalMessage = extras.getString("PortalMessage");

            tvUserName.setText(strUserName);
            tvPageTitle.setText(strPageTitle);
            tvPassword.setText("");

            // Both panels are made visible only when extras arrived; otherwise they keep the
            // visibility set in the layout.
            llForgottenPinPortalMessage.setVisibility(View.VISIBLE );
            llForgottenPinRegisterAccount.setVisibility(View.VISIBLE );

        } else {
            // Without extras the user name is blank, so the RefreshOrder call below always opens
            // the register page.
            tvUserName.setText("");
            tvPageTitle.setText("Register Account");
            tvPassword.setText("");
        }
        // Must run after every view has been found, because RefreshOrder reads their text and
        // attaches listeners to them.
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }

    /**
     * Called when touch events happen anywhere on the screen. Hides the keyboard when the user touches outside the focused text box.
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Only a focused EditText counts, excluding editors inside android.webkit views, and only
        // on a finger lift or move; the touch is then mapped from screen coordinates into the
        // coordinate space of v's parent so it can be compared with getLeft, getRight, getTop and
        // getBottom.
        View v = getCurrentFocus();
        if (v != null &&
                (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE)
                && v instanceof EditText
                && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // For example, with getLeft 20 and v's left edge at screen x 100, a touch at raw x 90
            // gives 90 + 20 - 100 = 10, which is left of 20, so the keyboard is hidden.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
                ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((getWindow().getDecorView().getApplicationWindowToken()), 0);
        }

        try {
            // this is supposed to ensure that there isnt a crash at the action_up part of android click event
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            // Any exception from normal dispatch is swallowed and the event is reported as not
            // handled.
            return false;
        }
    }

    /***
     * Moves the screen through its refresh stages, one stage after another.
     * @param orderToCall - The stage to run. It is stored in the global variable before the switch.
     */
    public void RefreshOrder(REFRESH_ORDER orderToCall) {

        switch (_nRefreshOrder = orderToCall) {
            case INITLAISE:
                // The field is advanced before any other work, so the recursive call in the last
                // branch runs the PRECOMPLETED case instead of INITLAISE again.
                _nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;
                // Listeners are attached on every INITLAISE run, including the one that leaves for
                // the register page.
                loadListeners();

                if (tvUserName.getText().toString().length() == 0) {
                    // no user name, so go to the register account page
                    Intent myIntent = new Intent(getApplicationContext(), SignIn_Register_Employee.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("PageTitle", tvPageTitle.getText().toString());
                    myIntent.putExtras(bundle);
                    startActivity(myIntent);
                }else if((tvEmailAddress.getText().toString().length() ==0) && (tvMobileNumber.getText().toString().length() == 0)) {
                    // neither sending method is shown, so stay on this stage
                }else{
                    // Continues to PRECOMPLETED, which relabels both sending options and then
                    // moves to COMPLETED.
                    RefreshOrder(_nRefreshOrder);
                }
                break;
            case PRECOMPLETED:
                // These texts replace whatever the views showed before, so from here on both
                // labels are non-empty.
                tvMobileNumber.setText("SMS");   
                tvEmailAddress.setText("Email");    
                // The assignment and the call both move to COMPLETED, which ends the chain.
                RefreshOrder(_nRefreshOrder = REFRESH_ORDER.COMPLETED);
                break;
            // COMPLETED is the resting stage; reaching it does nothing further.
            case COMPLETED:
                break;
        }
    }

    /**
     * Called when we start this screen up allows to set the events (click etc)
     */
    private void loadListeners() {
        // Each helper attaches one anonymous listener; calling this again replaces the listeners
        // rather than adding more, since setOnClickListener keeps a single listener per view.
        onClicktvMobileNumber();  
        onClicktvEmailAddress();  
        onClickbtnNext();
        onClickbtnBack();
        onClickbtnHeaderBack();

        onClickbtnForgottenPincmdPinClear();
        onClickbtnNumber0();
        onClickbtnNumber1();
        onClickbtnNumber2();
        onClickbtnNumber3();
        onClickbtnNumber4();
        onClickbtnNumber5();
        onClickbtnNumber6();
        onClickbtnNumber7();
        onClickbtnNumber8();
        onClickbtnNumber9();
    }

    
	/**
     * Requests the validation code by SMS when tapped
     */
    private void onClicktvMobileNumber() {
        tvMobileNumber .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The method string is stored in SendingMethod and later sent as strMethod in the
                // request body.
                SendPassword("SMS");
            }
        });
    }

    private void onClicktvEmailAddress() {
        tvEmailAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server receives the upper-case "EMAIL", while the label itself reads
                // "Email".
                SendPassword("EMAIL");
            }
        });
    }
    private void onClickbtnBack() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both back controls share OnBack, so each of them clears the saved user name.
                OnBack();
            }
        });
    }

    private void onClickbtnHeaderBack() {
        btnHeaderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnBack();
            }
        });
    }

    /**
     * Called when user pressed the Next button
     */
    private void onClickbtnNext() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextClicked();
            }
        });
    }
    
    private void onClickbtnForgottenPincmdPinClear() {
        btnPinClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the whole code at once, so a wrong digit means re-entering the code from
                // the start.
                tvPassword.setText("");
            }
        });
    }
    
    private void onClickbtnNumber0() {
        btnNumber0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each digit button appends its own digit to the current text, so pressing 4, 0
                // and 7 in turn yields "407"; no length limit is applied here.
                tvPassword.setText(tvPassword.getText().toString() + "0");
            }
        });
    }
    
    private void onClickbtnNumber1() {
        btnNumber1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPassword.setText(tvPassword.getText().toString() + "1");
            }
        });
    }
    
    private void onClickbtnNumber2() {
        btnNumber2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPassword.setText(tvPassword.getText().toString() + "2");
            }
        });
    }       
    
    private void onClickbtnNumber3() {
        btnNumber3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPassword.setText(tvPassword.getText().toString() + "3");
            }
        });
    }
    
    private void onClickbtnNumber4() {
        btnNumber4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPassword.setText(tvPassword.getText().toString() + "4");
            }
        });
    }
    
    private void onClickbtnNumber5() {
        btnNumber5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPassword.setText(tvPassword.getText().toString() + "5");
            }
        });
    }
    
    private void onClickbtnNumber6() {
        btnNumber6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPassword.setText(tvPassword.getText().toString() + "6");
            }
        });
    }

    private void onClickbtnNumber7() {
        btnNumber7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPassword.setText(tvPassword.getText().toString() + "7");
            }
        });
    }
    
    private void onClickbtnNumber8() {
        btnNumber8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPassword.setText(tvPassword.getText().toString() + "8");
            }
        });
    }

    private void onClickbtnNumber9() {
        btnNumber9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPassword.setText(tvPassword.getText().toString() + "9");
            }
        });
    }

    /**
     * Clears the saved user name and returns to the new to Rallanex page
     */
    private void OnBack() {
        // Mode 0 is MODE_PRIVATE; the user name is stored as an empty string rather than removed,
        // so later reads of "Username" get "" instead of their default value.
        SharedPreferences sharedPreferences = getSharedPreferences("RallanexSettings", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Username", "");
        editor.apply();

        // Unlike onBackPressed, this does not call finish, so this activity stays on the back
        // stack.
        Intent myIntent = new Intent(getApplicationContext(), SignIn_New_To_Rallanex.class);
        startActivity(myIntent);
    }

    /**
     * Called when user taps the Next button
     */
    private void onNextClicked() {
        // Show an error message if validation code is empty
        if (isValidationCodeEmpty()) {

            // The dialog cannot be dismissed by tapping outside it or pressing back, only by OK,
            // and no request is sent in this case.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Oh no!");
            builder.setMessage("Please enter in your validation code before clicking the Next button").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Do nothing, just exit
                }
            });
            DialogUtils.showDialog(builder.create());

            return;
        }

        // Pass the Username & validation code to the web service
        checkValidationCode(tvUserName.getText().toString().trim(), tvPassword.getText().toString().trim());

    }

    /**
     * @return true if validation code text box is empty
     */
    private boolean isValidationCodeEmpty() {
        // Trimming first means a code made only of spaces counts as empty: "  " becomes "" and the
        // method returns true.
        return TextUtils.isEmpty(tvPassword.getText().toString().trim());
    }

    /**
     * Builds the authentication request in the inherited postJSONObject field and schedules
     * AuthenticationQuery to send it; the strUserName and strPassword parameters hide the activity
     * fields of the same names.
     */
    public void checkValidationCode(String strUserName, String strPassword) {
        String Android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        String Model = Build.MODEL;
        // Device local time in a fixed pattern; the text carries no time zone.
        String Local = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String strVersion;

        try {
            PackageManager pm = getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            // The SDK level is appended directly to the version name with no separator, so version
            // "3.2" on SDK 33 gives "3.233".
            pi.versionName = pi.versionName + android.os.Build.VERSION.SDK_INT;
            strVersion = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            strVersion = "Android 1.0.0.0";
        }

        // Fixed values for every request from this screen: no impersonation, the android platform,
        // not the virtual assistant app, and environment type "A".
        boolean bIsImpersonating = false;
        String OriginatingPlatform = "android";
        boolean bIsVirtualAssistantApp = false;
        String EnvironmentType = "A";

        progressBarLayout.setProgressText("Loading");
        progressBarLayout.showProgressBar();

        final String url = ApiBase.API_Authentication_AuthenticationEnvironmentValidationQuery();
        postJSONObject = new JSONObject();
        try {
            // All whitespace is removed from the user name, not just the ends, so " jo smith " is
            // sent as "josmith"; the code is only trimmed.
            postJSONObject.put("strUserName", strUserName.trim().replaceAll("\\s+", ""));
            postJSONObject.put("strPassword", strPassword.trim());
            postJSONObject.put("dtLocal", Local);
            postJSONObject.put("bIsImpersonating", bIsImpersonating);
            postJSONObject.put("strDefaultCustomerDatabase", "");
            postJSONObject.put("strVersion", strVersion);
            postJSONObject.put("strOriginatingPlatform", OriginatingPlatform);
            // The Android ID fills the device ID, the environment IP address and the environment
            // ID alike.
            postJSONObject.put("strDeviceID", Android_id);
            postJSONObject.put("bIsVirtualAssistantApp", bIsVirtualAssistantApp);
            postJSONObject.put("strEnvironmentName", Model);
            postJSONObject.put("strEnvironmentType", EnvironmentType);
            postJSONObject.put("strEnvironmentIPAddress", Android_id);
            postJSONObject.put("strEnvironmentID", Android_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        progressBarLayout.showProgressBar();
        // start the request after a short delay so the progress bar can show first
        Handler handler = new Handler(Looper.getMainLooper());

        // The 500 ms delay lets the progress bar draw before the task starts; the task is started
        // from the main looper, as AsyncTask.execute requires.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AuthenticationQuery aq = new AuthenticationQuery();
                // Only the URL is used to connect; the user name and code are copied into task
                // fields, while the body comes from postJSONObject as it stands when the task
                // runs.
                aq.execute(url, strUserName, strPassword);
            }
        }, 500);
    }

    /**
     * executed after the validation code has been accepted
     */
    private void onCheckValidationCodeSuccess() {
        // Writes to the same "RallanexSettings" file that OnBack clears: the user name is saved,
        // and any stored password is blanked.
        SharedPreferences sharedPreferences = getSharedPreferences("RallanexSettings", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Username", tvUserName.getText().toString());
        // the code goes to sign-in with the intent, not in the settings; the empty entry lets sign-in use it
        editor.putString("Password", "");
        editor.apply();
        // These static Session flags are set before SignIn_SignIn starts, turning remember-me
        // processing on and marking that no customer switch is under way.
        Session.ProcessRemeberMe = true;
        Session.IsChangingCustomer = false;
        Intent myIntent = new Intent(getApplicationContext(), SignIn_SignIn.class);
        myIntent.putExtra("Password", tvPassword.getText().toString());
        startActivity(myIntent);
        // Finishing removes this screen, so pressing back in sign-in does not return to code
        // entry.
        finish();
    }

    //---------------------- new password

    public String SendingMethod = "";

    /**
     * Unlike checkValidationCode, this builds no request body; the body is built inside the
     * background task.
     */
    public void SendPassword(String strMethod) {

        SendingMethod = strMethod;

        progressBarLayout.setProgressText("Requesting your validation code, please wait...");
        progressBarLayout.showProgressBar();

        final String url = ApiBase.API_Security_CheckAndSendPasswordByUserName();

        // start the request after a short delay so the progress bar can show first
        Handler handler = new Handler(Looper.getMainLooper());

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                SendPasswordAsync sp = new SendPasswordAsync();
                // The task receives only the URL; the method and user name come from SendingMethod
                // and the user name view.
                sp.execute(url);

            }
        }, 500);
    }

    /**
     * Called from SendPasswordAsync.doInBackground, so it reads SendingMethod and the user name
     * view at the moment the task runs; getText returns a CharSequence, which the JSON writer
     * outputs as its string form.
     */
    private JSONObject getCheckAndSendPasswordBody() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("strMethod", SendingMethod);
            jsonObject.put("strUserSignInName", tvUserName.getText());
            jsonObject.put("strEmployeeName", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Reports through the strings "true" and "false": "true" means an HTTP 200 body was read,
     * whatever it held, and "false" means the request itself failed, with
     * strAuthenticationErrorMessage set.
     */
    public class AuthenticationQuery extends AsyncTask<String, Void, String> {
        private Model_AuthenticationResult mModel_AuthenticationResult;
        private String strAuthenticationErrorMessage = "";
        private String strUserName = "";
        private String strPassword = "";
        /**
         * Set only when the server returned its error shape; onPostExecute checks it before it
         * looks at the result model.
         */
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected String doInBackground(String... params) {

            HttpsURLConnection urlConnection = null;
            BufferedReader reader;
            final String strTrue = "true";
            final String strFalse = "false";

            // params must hold the URL, user name and code in that order, as checkValidationCode
            // passes them.
            strUserName = params[1];
            strPassword = params[2];

            try {
                try {
                    // By using "MalformedURLException" we can show specific error messages to the user! (rather than a generic exception)
                    String strUrl;

                    strUrl = params[0]; // the url that is sent to us.

                    urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(strUrl);
                    //Create data to send to server, then write it using a dataOutputStream
                    DataOutputStream dataOutputStream = new DataOutputStream(urlConnection.getOutputStream());

                    // The whole body is written and the stream closed before the response code is
                    // read, because reading the code is what completes the request.
                    byte[] bytes = CharsetUtil.convertJsonObjectToBytes(postJSONObject);
                    dataOutputStream.write(bytes);

                    // Tidy up
                    dataOutputStream.flush();
                    dataOutputStream.close();

                    // Only 200 counts as success; any other status, other 2xx codes included,
                    // gives "false" with a message about the internet connection.
                    if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                        reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(urlConnection.getInputStream())));

                        // Make gson more intelligent
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // The registered adapters cover Joda DateTime values and byte arrays found
                        // in the response.
                        gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                        gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                        // check if error object was sent back instead of object
                        CloudApi_CheckIsErrorObject cloudApi_checkIsErrorObject = validateErrorObjectExist(reader);
                        Gson gson = gsonBuilder.create();
                        Gson gsonError = new Gson();

                        try {

                            if (cloudApi_checkIsErrorObject.IsErrorObject) {
                                try {
                                    //Create data to send object to json object
                                    ExceptionFromCloudApi = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                    }.getType());
                                } catch (Exception ex) {
                                    // If even the error body cannot be parsed, a generic message
                                    // with status 204 is substituted so the user still sees an
                                    // error.
                                    ExceptionFromCloudApi = new ErrorCloudApi();
                                    ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                    ExceptionFromCloudApi.status = 204;
                                    ex.printStackTrace();
                                }

                                return strTrue;
                            } else {
                                // A body that Gson cannot read as Model_AuthenticationResult
                                // leaves the field null, yet the task still returns "true".
                                mModel_AuthenticationResult = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, new TypeToken<Model_AuthenticationResult>() {
                                }.getType());
                            }
                        } catch (Exception ex) {
                            // a missing result is reported in onPostExecute
                        }
                        return strTrue;
                    } else {
                        strAuthenticationErrorMessage = "There was a problem trying to submit validation code. Please check your internet connection and try again.";
                        return strFalse;
                    }
                } catch (MalformedURLException ex) {
                    ex.printStackTrace();
                    // Exception messages reach the user prefixed with "ERROR: "; onPostExecute
                    // rewrites those about unresolved hosts.
                    strAuthenticationErrorMessage = "ERROR: " + ex.getMessage();
                    return strFalse;
                } catch (IOException ex) {
                    ex.printStackTrace();
                    strAuthenticationErrorMessage = "ERROR: " + ex.getMessage();
                    return strFalse;
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                strAuthenticationErrorMessage = "ERROR: " + ex.getMessage();
                return strFalse;
            }finally {
                // Runs on every path, including the early returns inside the try, so the
                // connection is always released.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Checks run in order: server error object, missing model, then the server's error
            // message; only if all three pass is the code accepted.
            if (result.equals("true")) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(SignIn_Forgotten_Pin.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Do nothing, just exit
                        }
                    });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
                // No result could be read from the server response
                if (mModel_AuthenticationResult == null) {
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(SignIn_Forgotten_Pin.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage("Unable to connect to the internet to sign in. Please try again.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Do nothing, just exit
                        }
                    });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
                // A non-empty errorMessage from the server means the code was rejected, and it is
                // shown exactly as the server sent it.
                if (!TextUtils.isEmpty(mModel_AuthenticationResult.errorMessage)) {
                    if (mModel_AuthenticationResult.errorMessage.length() > 0) {
                        progressBarLayout.hideProgressBar();
                        AlertDialog.Builder builder = new AlertDialog.Builder(SignIn_Forgotten_Pin.this);
                        builder.setTitle("Oh no!");
                        builder.setMessage(mModel_AuthenticationResult.errorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Do nothing, just exit
                            }
                        });
                        DialogUtils.showDialog(builder.create());
                        return;
                    }
                }
                // The progress bar is left showing here, because onCheckValidationCodeSuccess
                // finishes this activity.
                onCheckValidationCodeSuccess();
            } else if (result.equals("false")) {
                progressBarLayout.hideProgressBar();
                // A lookup failure such as "Unable to resolve host ...", matched without regard to
                // case, is replaced by a plainer connection message.
                if (strAuthenticationErrorMessage.toLowerCase().contains("unable to resolve host")) {
                    strAuthenticationErrorMessage = "Please check your internet connection and try again.";
                }

                // If ActivityUtil reports the activity unavailable, the error is dropped and no
                // dialog is shown.
                if (ActivityUtil.isActivityNotAvailable(SignIn_Forgotten_Pin.this)) {
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(SignIn_Forgotten_Pin.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strAuthenticationErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Do nothing, just exit
                    }
                });
                DialogUtils.showDialog(builder.create());
            } else {
                finish();
            }
        }
    }

    // Requests the validation code to be sent by SMS or email
    public class SendPasswordAsync extends AsyncTask<String, Void, Boolean> {

        /**
         * Stays null until a 200 body parses as CloudApi_spGeneric; onPostExecute treats null as a
         * failed send.
         */
        private CloudApi_spGeneric spGeneric;

        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... params) {

            HttpsURLConnection urlConnection = null;

            try {
                try {
                    // starting to send out a request to the web service
                    final String strUrl;

                    strUrl = params[0]; // the url that is sent to us.
                    urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(strUrl);
                    DataOutputStream dataOutputStream = new DataOutputStream(urlConnection.getOutputStream());
                    // The body is built here, on the background thread, from SendingMethod and the
                    // user name view.
                    byte[] bytes = CharsetUtil.convertJsonObjectToBytes(getCheckAndSendPasswordBody());
                    dataOutputStream.write(bytes);

                    // Tidy up
                    dataOutputStream.flush();
                    dataOutputStream.close();

                    // Only HTTP_OK has a case, and that case always returns, so every other status
                    // leaves the switch and reaches the failure lines below it.
                    switch (urlConnection.getResponseCode()){
                        // getting back a response from the web service.
                        case HttpsURLConnection.HTTP_OK: // the response was OK. HTTP_OK = 200.
                            // Downloading response
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(urlConnection.getInputStream());

                            //create a BufferedReader to deal with the InputStream so we can get it out as a string
                            BufferedReader reader = new BufferedReader(new InputStreamReader(bufferedInputStream));

                            // Make gson more intelligent
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                            gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                            // check if an error object was sent back instead of the result
                            CloudApi_CheckIsErrorObject cloudApi_checkIsErrorObject = validateErrorObjectExist(reader);
                            Gson gson = gsonBuilder.create();
                            Gson gsonError = new Gson();
                            try {
                                if (cloudApi_checkIsErrorObject.IsErrorObject) {
                                    try {
                                        // handling exception from cloud api
                                        ExceptionFromCloudApi = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                        }.getType());
                                    } catch (Exception ex) {
                                        ExceptionFromCloudApi = new ErrorCloudApi();
                                        ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                        ExceptionFromCloudApi.status = 204;
                                        ex.printStackTrace();
                                    }
                                    // An error object still returns true; onPostExecute tells it
                                    // apart from a real result because ExceptionFromCloudApi is
                                    // set.
                                    return true;
                                }
                                spGeneric = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                            } catch (Exception ex) {
                                // a missing result is reported in onPostExecute
                            }
                            return true;
                    }
                // Reached for any status other than 200.
                strErrorMessage = "There was a problem connecting to the server.";
                return false;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    strErrorMessage = "ERROR: " + e.getMessage();
                    return false;
                } catch (IOException e) {
                    e.printStackTrace();
                    strErrorMessage = "ERROR: " + e.getMessage();
                    return false;
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
                return false;
            }finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }

            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {

            // Stop the loading progress animation
            progressBarLayout.hideProgressBar();

            // Checks run in order: server error object, missing result, unavailable activity, then
            // errorMessage before resultText; when both texts are empty, no dialog appears and the
            // progress bar has already been hidden.
            if (aBoolean) { // successful result
                if (ExceptionFromCloudApi != null) {
                    // Hide progress animation
                    progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(SignIn_Forgotten_Pin.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Do nothing, just exit
                        }
                    });
                    DialogUtils.showDialog(builder.create());
                    return;
                }
                if (spGeneric == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SignIn_Forgotten_Pin.this);
                    builder.setTitle("Error!");
                    builder.setMessage("There was a problem sending your authentication code. Please refresh and try again").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Do nothing, just exit
                        }
                    });
                    DialogUtils.showDialog(builder.create());
                    return;
                }

                if (spGeneric != null){
                    if (ActivityUtil.isActivityNotAvailable(SignIn_Forgotten_Pin.this)) {
                        return;
                    }
                    
                    // A non-empty errorMessage from the server is shown under an "Error!" title
                    // and stops the checks.
                    if (spGeneric.errorMessage.length() > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SignIn_Forgotten_Pin.this);
                        builder.setTitle("Error!");
                        builder.setMessage(spGeneric.errorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                        DialogUtils.showDialog(builder.create());
                        return;
                    }else if (!TextUtils.isEmpty(spGeneric.resultText)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SignIn_Forgotten_Pin.this);
                        builder.setMessage(spGeneric.resultText).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                        DialogUtils.showDialog(builder.create());
                    }
                }
            } else {
                // strErrorMessage holds either the connection message or an "ERROR: " exception
                // message set in doInBackground.
                AlertDialog.Builder builder = new AlertDialog.Builder(SignIn_Forgotten_Pin.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Do nothing, just exit
                    }
                });
                DialogUtils.showDialog(builder.create());
            }
        }
    }
}
