/*
 * Runs a screen that changes the user's password or PIN in three steps, EXISTING, NEW and CONFIRM,
 * held as strings in PasswordStep and advanced by OnNext. Text comes from an EditText in
 * alphanumeric mode or from a digit keypad in PIN mode. The switch view toggles between these
 * modes only during the EXISTING step. RefreshOrder performs setup by passing through INITLAISE,
 * PRECOMPLETED and COMPLETED in that order, and chooses the first step from
 * Session.IsForcedChanged. After the confirmation matches, SavePIN builds a JSON body and, after a
 * delay, runs the ChangePassword AsyncTask, whose onPostExecute either resets the step or opens
 * Home_Menu.
 */
package com.rallanex.rallanex.signin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.RallanexBase;
import com.rallanex.rallanex.constant.StatisticKeys;
import com.rallanex.rallanex.home.Home_Menu;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.PasswordHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * postJSONObject, progressBarLayout, loadingProgressDialog and validateErrorObjectExist are not
 * declared here, so they come from RallanexBase or its ancestors; SavePIN writes postJSONObject
 * and ChangePassword reads it.
 */
public class SignIn_Change_Pin extends RallanexBase implements IStatisticPage {

    /**
     * Setup stages that RefreshOrder moves through in order, INITLAISE to PRECOMPLETED to
     * COMPLETED, with one recursive call per stage.
     */
    public enum REFRESH_ORDER {
        INITLAISE,
        PRECOMPLETED,
        COMPLETED
    }

    /**
     * Read only in the success branch of onPostExecute; when true, a successful save shows no
     * dialog and the screen stays open.
     */
    public boolean _IsForcedChanged = false;
    /**
     * Starts as COMPLETED and is overwritten by every RefreshOrder call, so it holds COMPLETED
     * again after each full setup pass.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    private View mMainView, mProgressView;

    public String UserName                      = "";
    /**
     * Holds "EXISTING", "NEW" or "CONFIRM"; OnNext and isInExistingStep compare it by exact
     * string, so any other value makes OnNext do nothing.
     */
    public String PasswordStep                  = "EXISTING";
    /**
     * Seeded from the "Password" intent extra and replaced by the typed text in the EXISTING step;
     * SavePIN sends it as currentPassword.
     */
    private String PasswordExisting             = "";
    /**
     * Set in the NEW step and compared with the confirmation in the CONFIRM step; a rejection or a
     * mismatch clears it to "".
     */
    private String PasswordNew                  = "";
    private String PasswordConfirm              = "";
    /**
     * Working copy of the field text, updated by every keypad tap and by the clear button, and
     * read again from the field in each OnNext step.
     */
    private String Password                     = "";
    private String PasswordErrorText            = "";
    private String PINLeftUserText              = "";

    private Button btnNext, btnBack, btnNumber0, btnNumber1, btnNumber2, btnNumber3,
                    btnNumber4, btnNumber5, btnNumber6, btnNumber7, btnNumber8, btnNumber9;
    private ImageButton btnPinClear, btnHeaderBack;

    TextView tvChangePinUserName, tvChangePinPinMode, tvChangePinMessage, tvChangePinPageTitle;
    EditText tvChangePinPassword;

    // Extra button for Alphanumeric passwords
    private View llChangePinAlphaMode, llChangePinPinMode, llChangePinSwitchPinMode;
    private Button btnChangePinNextAlpha;

    /**
     * Chooses the hints, messages, keypad and PasswordHelper checks used in every step. The switch
     * stores this flag in preferences, but onCreate always sets it back to true.
     */
    private boolean IsAlphaPasswordMode = true;

    @Override
    public String getPageName() {
        // Used as the key in the page-view event logged in onCreate.
        return StatisticKeys.PAGE_SIGNIN_CHANGE_PIN;
    }

    @Override
    public void onBackPressed() {
        // A forced change can't be skipped. Back clears the stored username and password and the
        // session password, then returns to SignIn_SignIn. CLEAR_TOP with SINGLE_TOP reuses a
        // running sign-in screen and removes the activities above it, and finish closes this
        // screen.
        if (Session.IsForcedChanged) {
            SharedPreferences settings = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("Username", "");
            editor.putString("Password", "");
            editor.apply();
            Session._strPassword = "";
            Intent my_intent = new Intent(getApplicationContext(), SignIn_SignIn.class);
            my_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(my_intent);
            finish();
        } else {
            // Not forced, so back takes the normal route to the previous screen.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.signin_change_pin);
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());
        Bundle extras = getIntent().getExtras();

        // Get details from parent page.
        if (extras != null) {
            // In forced mode the EXISTING step is skipped, so this extra is the value SavePIN
            // sends as currentPassword. If there are no extras, the field stays "".
            PasswordExisting = extras.getString("Password");
        }

        // This dialog is created here, but SavePIN and onPostExecute show progress through
        // progressBarLayout instead.
        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        progressBarLayout = findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        tvChangePinUserName =       (TextView) findViewById(R.id.tvChangePinUserName);
        tvChangePinPassword =       (EditText) findViewById(R.id.tvChangePinPassword);
        tvChangePinMessage =        (TextView) findViewById(R.id.tvChangePinMessage);
        tvChangePinPinMode =        (TextView) findViewById(R.id.tvChangePinPinMode);
        tvChangePinPageTitle =      (TextView) findViewById(R.id.tvChangePinPageTitle);

        llChangePinAlphaMode =      findViewById(R.id.llChangePinAlphaMode);
        llChangePinPinMode =        findViewById(R.id.llChangePinPinMode);
        llChangePinSwitchPinMode =  findViewById(R.id.llChangePinSwitchPinMode);

        btnNext =     (Button) findViewById(R.id.btnChangePinNext);
        btnBack =     (Button) findViewById(R.id.btnChangePinBack);

        // Numeric button pad
        btnNumber0 =  (Button) findViewById(R.id.btnChangePin0);
        btnNumber1 =  (Button) findViewById(R.id.btnChangePin1);
        btnNumber2 =  (Button) findViewById(R.id.btnChangePin2);
        btnNumber3 =  (Button) findViewById(R.id.btnChangePin3);
        btnNumber4 =  (Button) findViewById(R.id.btnChangePin4);
        btnNumber5 =  (Button) findViewById(R.id.btnChangePin5);
        btnNumber6 =  (Button) findViewById(R.id.btnChangePin6);
        btnNumber7 =  (Button) findViewById(R.id.btnChangePin7);
        btnNumber8 =  (Button) findViewById(R.id.btnChangePin8);
        btnNumber9 =  (Button) findViewById(R.id.btnChangePin9);
        // Alpha next button
        btnChangePinNextAlpha =  (Button) findViewById(R.id.btnChangePinNextAlpha);
        // Control buttons
        btnPinClear =  (ImageButton) findViewById(R.id.btnChangePinPinClear);
        btnHeaderBack = (ImageButton) findViewById(R.id.btnChangePinHeaderBack);

        mMainView = findViewById(R.id.mainSignInChangePin);

        ImageView pictureProfile = (ImageView) findViewById(R.id.imUserName);
        Common.setPictureSaturation(0.0f, this, pictureProfile, R.drawable.profilepic);

        // Starts in alphanumeric mode and sets the matching views to the same state the switch's
        // alpha branch uses. This has to happen before Initialize, because RefreshOrder picks its
        // hints and messages from this flag.
        IsAlphaPasswordMode = true;

        llChangePinAlphaMode.setVisibility(View.VISIBLE);
        llChangePinPinMode.setVisibility(View.GONE);
        tvChangePinPinMode.setText("PIN PW");
        tvChangePinPassword.setEnabled(true);
        tvChangePinPageTitle.setText("Change Password");

        // Runs the one-time setup pass, which attaches the listeners and chooses the starting
        // step.
        Initialize();
    }

    // Removes the keyboard on clicking outside of an editbox

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only when an EditText has focus and the event is an UP or MOVE does the code check
        // whether the touch fell outside that EditText; EditText classes from android.webkit are
        // excluded.
        View view = getCurrentFocus();
        if (view != null && (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_MOVE)
                && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Turns the raw screen touch into the view's parent coordinates: raw + left - screen
            // position. For example, with left 20, a screen x of 120 and rawX 300, x = 300 + 20 -
            // 120 = 200. That value is then tested against the left and right edges.
            float x = event.getRawX() + view.getLeft() - scrcoords[0];
            float y = event.getRawY() + view.getTop() - scrcoords[1];
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop()
                    || y > view.getBottom())
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        // The event is passed on either way, so hiding the keyboard never uses up the touch.
        return super.dispatchTouchEvent(event);
    }

    public void Initialize() {
        // Starts the RefreshOrder chain at its first stage; onCreate calls it and each switch tap
        // triggers it again.
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }

    //METHOD TO DETERMINE RE-Launching OF THE PAGE OF SOME OF IT's
    public void RefreshOrder(REFRESH_ORDER nGetRefresh) {
        // Makes recursive calls: INITLAISE does the setup and calls again with PRECOMPLETED,
        // PRECOMPLETED calls again with COMPLETED, and COMPLETED ends the chain. One INITLAISE
        // call therefore goes three frames deep and leaves _nRefreshOrder at COMPLETED.
        _nRefreshOrder = nGetRefresh;

        switch (_nRefreshOrder) {
            case INITLAISE:
                //Set Refresh Order into Pre-Completed to make it run
                _nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;
                // Runs on every INITLAISE, including after each mode switch. setOnClickListener
                // replaces any earlier listener, so the repeated calls don't add extra listeners.
                LoadListeners();

                SharedPreferences settings = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
                // If no username is stored, UserName becomes "" and the name view keeps whatever
                // text it had before.
                if (settings != null && settings.contains("Username")) {
                    UserName = settings.getString("Username", "");
                    tvChangePinUserName.setText(UserName);
                } else
                    UserName = "";

                // Clears any partial entry from before, so switching modes midway throws away what
                // was typed.
                PasswordErrorText = "";
                Password = "";
                tvChangePinPassword.setText("");

                // Normal change: the user first enters the existing value, and the hint depends on
                // the current mode.
                if (!Session.IsForcedChanged) {
                    PasswordStep = "EXISTING";

                    if (!IsAlphaPasswordMode)
                        tvChangePinMessage.setText(PasswordHelper.getPinInstruction());
                    else
                        tvChangePinMessage.setText(PasswordHelper.getPasswordInstruction());

                    tvChangePinPassword.setText("");

                    if (!IsAlphaPasswordMode)
                        tvChangePinPassword.setHint("Enter your existing PIN or password");
                    else
                        tvChangePinPassword.setHint("Enter your existing password");

                    PINLeftUserText = "Back";
                } else {
                    // Forced change: the step starts at NEW and the existing value comes from the
                    // intent extra. In PIN mode the EditText is disabled, so digits can only come
                    // from the keypad.
                    PasswordStep = "NEW";

                    if (!IsAlphaPasswordMode)
                        tvChangePinMessage.setText(PasswordHelper.getPinInstruction());
                    else
                        tvChangePinMessage.setText(PasswordHelper.getPasswordInstruction());

                    tvChangePinPassword.setText("");

                    if (!IsAlphaPasswordMode) {
                        tvChangePinPassword.setHint("Enter your new PIN");
                        tvChangePinPassword.setEnabled(false);
                    } else {
                        tvChangePinPassword.setHint("Enter your new password");
                        tvChangePinPassword.setEnabled(true);
                    }

                    PINLeftUserText = "Cancel";
                    Session.IsForcedChanged = true;
                }

                // Moves on to PRECOMPLETED, which finishes the chain at COMPLETED.
                RefreshOrder(_nRefreshOrder);
                break;
            case PRECOMPLETED:
                _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                RefreshOrder(_nRefreshOrder);
                break;
            case COMPLETED:
                break;
        }
    }

    private void LoadListeners() {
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
        onClickbtnSwitch();
    }

    /**
     * Only works during the EXISTING step. Each tap flips between alphanumeric and PIN mode.
     * INITLAISE then resets the step and the text.
     */
    private void onClickbtnSwitch() {
        llChangePinSwitchPinMode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A forced change starts at NEW, so in that case every tap is ignored and the
                // screen stays in alphanumeric mode.
                if(!isInExistingStep()) return;

                IsAlphaPasswordMode = !IsAlphaPasswordMode;

                SharedPreferences settings = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                // Stores the new mode under "IsAlphaPasswordMode" in the same preferences file
                // that holds the username.
                editor.putBoolean("IsAlphaPasswordMode", IsAlphaPasswordMode);
                editor.apply();

                if (IsAlphaPasswordMode) {
                    llChangePinAlphaMode.setVisibility(View.VISIBLE);
                    llChangePinPinMode.setVisibility(View.GONE);
                    tvChangePinPinMode.setText("PIN PW");
                    tvChangePinPassword.setEnabled(true);
                    tvChangePinPageTitle.setText("Change Password");
                } else {
                    llChangePinAlphaMode.setVisibility(View.GONE);
                    llChangePinPinMode.setVisibility(View.VISIBLE);

                    //enable PIN edittext only when it is in EXISTING password step
                    if(isInExistingStep()) tvChangePinPassword.setEnabled(true);
                    else  tvChangePinPassword.setEnabled(false);
                    tvChangePinPinMode.setText("Alpha PW");
                    tvChangePinPageTitle.setText("Change PIN");
                }

                // Re-runs setup so that the step, the cleared text, the hint and the instruction
                // all match the new mode.
                RefreshOrder(REFRESH_ORDER.INITLAISE);
            }
        });
    }

    private boolean isInExistingStep() {
        // The isEmpty check returns false for a null step before equals is reached.
        return !TextUtils.isEmpty(PasswordStep) && PasswordStep.equals("EXISTING");
    }

    private void onClickbtnBack() {
        // The footer back button and the header back button both call cmd_Back, so both follow the
        // forced-change rule in onBackPressed.
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cmd_Back();
            }
        });
    }

    private void onClickbtnHeaderBack() {
        btnHeaderBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cmd_Back();
            }
        });
    }

    private void onClickbtnNext() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                OnNext();
            }
        });
        // The alphanumeric layout has its own Next button, and it runs the same OnNext step logic
        // as the keypad's button.
        btnChangePinNextAlpha.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                OnNext();
            }
        });
    }

    private void onClickbtnForgottenPincmdPinClear() {
        btnPinClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Empties both the field and the Password buffer, which keeps the two the same.
                tvChangePinPassword.setText("");
                Password = tvChangePinPassword.getText().toString();
            }
        });
    }

    // Button events

    private void onClickbtnNumber0() {
        // Each digit button reads the current text, appends its digit and writes the result back,
        // then copies it into Password. For example, "12" followed by a tap on 3 gives "123". No
        // length limit is applied here.
        btnNumber0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tvChangePinPassword.setText(tvChangePinPassword.getText().toString() + "0");
                Password = tvChangePinPassword.getText().toString();
            }
        });
    }

    private void onClickbtnNumber1() {
        btnNumber1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tvChangePinPassword.setText(tvChangePinPassword.getText().toString() + "1");
                Password = tvChangePinPassword.getText().toString();
            }
        });
    }

    private void onClickbtnNumber2() {
        btnNumber2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tvChangePinPassword.setText(tvChangePinPassword.getText().toString() + "2");
                Password = tvChangePinPassword.getText().toString();
            }
        });
    }

    private void onClickbtnNumber3() {
        btnNumber3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tvChangePinPassword.setText(tvChangePinPassword.getText().toString() + "3");
                Password = tvChangePinPassword.getText().toString();
            }
        });
    }

    private void onClickbtnNumber4() {
        btnNumber4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tvChangePinPassword.setText(tvChangePinPassword.getText().toString() + "4");
                Password = tvChangePinPassword.getText().toString();
            }
        });
    }

    private void onClickbtnNumber5() {
        btnNumber5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tvChangePinPassword.setText(tvChangePinPassword.getText().toString() + "5");
                Password = tvChangePinPassword.getText().toString();
            }
        });
    }

    private void onClickbtnNumber6() {
        btnNumber6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tvChangePinPassword.setText(tvChangePinPassword.getText().toString() + "6");
                Password = tvChangePinPassword.getText().toString();
            }
        });
    }

    private void onClickbtnNumber7() {
        btnNumber7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tvChangePinPassword.setText(tvChangePinPassword.getText().toString() + "7");
                Password = tvChangePinPassword.getText().toString();
            }
        });
    }

    private void onClickbtnNumber8() {
        btnNumber8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tvChangePinPassword.setText(tvChangePinPassword.getText().toString() + "8");
                Password = tvChangePinPassword.getText().toString();
            }
        });
    }

    private void onClickbtnNumber9() {
        btnNumber9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tvChangePinPassword.setText(tvChangePinPassword.getText().toString() + "9");
                Password = tvChangePinPassword.getText().toString();
            }
        });
    }

    // Main Codes

    public void cmd_Back() {
        // Sends both back buttons through onBackPressed so they follow the same rules as the
        // system back key.
        SignIn_Change_Pin.this.onBackPressed();
    }

    public void OnNext() {
        // Each Next press handles only the current step; the step is changed only inside the
        // branches, in ValidatePIN and in onPostExecute.
        switch (PasswordStep) {
            case "EXISTING":
                // The existing value is only stored here, with no local check; it is sent later as
                // currentPassword.
                Password = tvChangePinPassword.getText().toString();
                PasswordExisting = Password;
                ValidatePIN(Password);

                // Clears the entry after moving to NEW, so the new value starts from an empty
                // field.
                tvChangePinPassword.setText("");
                Password = "";
                break;
            case "NEW":
                Password = tvChangePinPassword.getText().toString();
                PasswordNew = Password;

                if (!IsAlphaPasswordMode) {
                    // A non-empty result from PasswordHelper means the PIN is rejected. The text
                    // is shown in a dialog, the entry is cleared and the step stays at NEW.
                    String sHelperText = PasswordHelper.getPinHelperText(Password);
                    if (!TextUtils.isEmpty(sHelperText)) {
                        tvChangePinPassword.setText("");
                        Password = "";
                        PasswordNew = "";

                        AlertDialog.Builder alert = new AlertDialog.Builder(this);
                        alert.setTitle("Oh No!");
                        alert.setMessage(sHelperText).setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        AlertDialog dialog = alert.create();
                        dialog.show();
                    } else {
                        PasswordErrorText = "";
                        Password = "";
                        tvChangePinPassword.setText("");

                        // An empty helper text accepts the value; PasswordNew is kept and the next
                        // Next press runs the confirmation.
                        PasswordStep = "CONFIRM";
                        tvChangePinPassword.setHint("Re-enter your new PIN");
                        tvChangePinMessage.setText(PasswordHelper.getPinInstruction());
                    }

                } else {
                    // Same rule as in PIN mode, but it uses the password checks: non-empty text
                    // rejects the value and keeps the step at NEW.
                    String sHelperText = PasswordHelper.getPasswordHelperText(Password);
                    if (!TextUtils.isEmpty(sHelperText)) {
                        tvChangePinPassword.setText("");
                        Password = "";
                        PasswordNew = "";

                        AlertDialog.Builder alert = new AlertDialog.Builder(this);
                        alert.setTitle("Oh No!");
                        alert.setMessage(sHelperText).setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        AlertDialog dialog = alert.create();
                        dialog.show();
                    } else {
                        PasswordErrorText = "";
                        Password = "";
                        tvChangePinPassword.setText("");

                        PasswordStep = "CONFIRM";
                        tvChangePinPassword.setHint("Re-enter your new password");
                        tvChangePinMessage.setText(PasswordHelper.getPasswordInstruction());
                    }
                }
                break;
            case "CONFIRM":
                // The confirmation must equal PasswordNew exactly, case included. For example, new
                // "1234" with confirm "1243" fails; all three buffers are cleared, the step goes
                // back to NEW, and the return skips SavePIN.
                if (!IsAlphaPasswordMode) {
                    tvChangePinMessage.setText(PasswordHelper.getPinInstruction());
                    Password = tvChangePinPassword.getText().toString();
                    PasswordConfirm = Password;
                    if (!PasswordNew.equals(Password)) {
                        tvChangePinPassword.setText("");
                        Password = "";
                        PasswordNew = "";
                        PasswordConfirm = "";
                        PasswordStep = "NEW";
                        tvChangePinPassword.setHint("Enter your new PIN");

                        AlertDialog.Builder alert = new AlertDialog.Builder(this);
                        alert.setTitle("Error!");
                        alert.setMessage("The PIN does not matched the Confirmed PIN entered. Please try again.").setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        AlertDialog dialog = alert.create();
                        dialog.show();
                        return;
                    }
                } else {
                    tvChangePinMessage.setText(PasswordHelper.getPasswordInstruction());
                    Password = tvChangePinPassword.getText().toString();
                    PasswordConfirm = Password;
                    if (!PasswordNew.equals(Password)) {
                        tvChangePinPassword.setText("");
                        Password = "";
                        PasswordNew = "";
                        PasswordConfirm = "";
                        PasswordStep = "NEW";
                        tvChangePinPassword.setHint("Enter your new password");

                        AlertDialog.Builder alert = new AlertDialog.Builder(this);
                        alert.setTitle("Error!");
                        alert.setMessage("The password does not matched the Confirmed password entered. Please try again.").setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        AlertDialog dialog = alert.create();
                        dialog.show();
                        return;
                    }
                }

                // The two entries match, so PasswordConfirm equals PasswordNew and the change is
                // sent. The step stays at CONFIRM while the request runs.
                PasswordErrorText = "";
                SavePIN();
                break;
        }
    }

    /**
     * Moves from EXISTING to NEW and sets the field for the mode: in PIN mode it is disabled so
     * the keypad is the only input, and in alphanumeric mode it stays editable.
     */
    protected void ValidatePIN(String Password) {
        PasswordStep = "NEW";

        if (!IsAlphaPasswordMode) {
            tvChangePinPassword.setHint("Enter your new PIN");
            tvChangePinPassword.setEnabled(false);
            tvChangePinMessage.setText(PasswordHelper.getPinInstruction());
        } else {
            tvChangePinPassword.setHint("Enter your new password");
            tvChangePinPassword.setEnabled(true);
            tvChangePinMessage.setText(PasswordHelper.getPasswordInstruction());
        }
    }

    protected void SavePIN() {
        // The progress overlay stays up until onPostExecute hides it on the main thread.
        progressBarLayout.setProgressText("Storing your Password...");
        progressBarLayout.showProgressBar();

        // The session ID is added to the change-password endpoint as the strSession parameter.
        String url = ApiBase.API_Security_ChangePassword() + "strSession=" + Session.SessionID.toString();
        postJSONObject = new JSONObject();
        try {
            // The body holds the existing value, the confirmed new value and bSaveTACDateTime set
            // to false; ChangePassword reads this object on its worker thread.
            postJSONObject.put("currentPassword", PasswordExisting);
            postJSONObject.put("strNewPassword", PasswordConfirm);
            postJSONObject.put("bSaveTACDateTime", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String finalUrl = url;
        final Handler mHandler=new Handler(Looper.getMainLooper());
        // Waits 500 ms on the main looper before starting the task, so execute is called from the
        // UI thread as AsyncTask needs.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new SignIn_Change_Pin.ChangePassword().execute(new String[]{finalUrl});
            }
        },500);

    }

    public void clearPin() {
    }

    // ENDPOINTS

    //Service connection
    public class ChangePassword extends AsyncTask<String, Void, Boolean> {
        /**
         * Message shown by onPostExecute when doInBackground returns false.
         */
        private String strChangePasswordAsyncErrorMessage = "";
        /**
         * On a 200 reply, at most one of these two is set: spGeneric for a normal reply,
         * ExceptionFromCloudApi for an error reply.
         */
        private CloudApi_spGeneric spGeneric = null;
        private ErrorCloudApi ExceptionFromCloudApi = null;

        /**
         * Returns true for any HTTP 200 reply, even if its body can't be parsed, and leaves it to
         * onPostExecute to sort out the result from the two fields. Any other status or any thrown
         * exception returns false with a message.
         */
        @Override
        protected Boolean doInBackground(String... gsUrl) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(gsUrl[0]);
                DataOutputStream outputStream = new DataOutputStream(urlConnection.getOutputStream());
                // The body is the JSON object turned into bytes by CharsetUtil, written and closed
                // before the status is read.
                outputStream.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject));
                outputStream.flush();
                outputStream.close();

                // Reading the response code sends the request and waits for the reply status.
                int responseCode = urlConnection.getResponseCode();

                if(responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    GsonBuilder b = new GsonBuilder();
                    b.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    b.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    // Reads the reply and reports through IsErrorObject whether it has the error
                    // shape, with the raw JSON in StrJsonObject for the matching Gson parse below.
                    CloudApi_CheckIsErrorObject checkErrorObject = validateErrorObjectExist(reader);

                    Gson gson = b.create();
                    Gson g = new Gson();

                    try {

                        if (checkErrorObject.IsErrorObject) {

                            try {
                                ExceptionFromCloudApi = gson.fromJson(checkErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception e) {
                                // An error reply that Gson can't parse is replaced with a generic
                                // message and status 204, so the user still sees an error dialog.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }

                        } else {
                                // The reply is parsed with the DateTime and base64 byte[] adapters
                                // that were registered above.
                                spGeneric = gson.fromJson(checkErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                                }.getType());
                        }

                    } catch (Exception e) {
                        // Return default
                        return true;
                    }

                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strChangePasswordAsyncErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strChangePasswordAsyncErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strChangePasswordAsyncErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                // Runs on every path, including the early returns, so the connection is always
                // released.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            // Only a status other than 200 reaches this point.
            strChangePasswordAsyncErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean bResult) {
            // Branches are checked in order: a server error object first, then a missing result,
            // then a non-empty errorMessage, then success.
            progressBarLayout.hideProgressBar();

            if (bResult) {
                // A server error keeps the step at CONFIRM and leaves the entered values
                // untouched, so only the dialog changes.
                if(ExceptionFromCloudApi != null){
                    progressBarLayout.hideProgressBar();

                    // Returns without a dialog if ActivityUtil reports that the activity is gone,
                    // since the request can outlive the screen.
                    if(ActivityUtil.isActivityNotAvailable(SignIn_Change_Pin.this)) return;

                    AlertDialog.Builder alert = new AlertDialog.Builder(SignIn_Change_Pin.this);
                    alert.setTitle("Error!");
                    alert.setMessage(ExceptionFromCloudApi.message).setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    AlertDialog dialog = alert.create();
                    dialog.show();
                } else if (spGeneric == null) {
                        if(ActivityUtil.isActivityNotAvailable(SignIn_Change_Pin.this)) return;

                        AlertDialog.Builder alert = new AlertDialog.Builder(SignIn_Change_Pin.this);
                        alert.setTitle("Oh no!");
                        alert.setMessage("There was a problem remembering your details. Please refresh and try again.")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                        AlertDialog dialog = alert.create();
                        dialog.show();

                        PasswordStep = "EXISTING";
                        tvChangePinPassword.setText("");
                        tvChangePinPassword.setHint("Enter your existing PIN");
                } else {

                    // The server returned a non-empty errorMessage, so the message is shown and
                    // the flow goes back to the EXISTING step.
                    if(spGeneric.errorMessage.length() > 0){
                        if(ActivityUtil.isActivityNotAvailable(SignIn_Change_Pin.this)) return;

                        AlertDialog.Builder alert = new AlertDialog.Builder(SignIn_Change_Pin.this);
                        alert.setTitle("Oh no!");
                        alert.setMessage(spGeneric.errorMessage)
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        AlertDialog dialog = alert.create();
                        dialog.show();

                        PasswordStep = "EXISTING";
                        tvChangePinPassword.setText("");
                        tvChangePinPassword.setHint("Enter your existing PIN");
                    } else {
                        // _IsForcedChanged is a field of this activity and is never set in this
                        // class, so the success dialog always shows. Its OK button clears the
                        // forced flag, opens Home_Menu and finishes this screen.
                        if (!_IsForcedChanged) {
                            if(ActivityUtil.isActivityNotAvailable(SignIn_Change_Pin.this)) return;

                            AlertDialog.Builder alert = new AlertDialog.Builder(SignIn_Change_Pin.this);
                            alert.setTitle("Success!");
                            alert.setMessage("Your Password has been changed!").setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Session.IsForcedChanged = false;
                                            Intent my_intent = new Intent(getApplicationContext(), Home_Menu.class);
                                            startActivity(my_intent);
                                            finish();
                                        }
                                    });
                            AlertDialog dialog = alert.create();
                            dialog.show();
                        }
                    }
                }
            } else {
                // Covers network failures and replies other than 200: the message is shown and the
                // step goes back to NEW, while the existing value that was entered earlier is kept
                // for the retry.
                if(ActivityUtil.isActivityNotAvailable(SignIn_Change_Pin.this)) return;

                AlertDialog.Builder alert = new AlertDialog.Builder(SignIn_Change_Pin.this);
                alert.setTitle("Oh no!");
                alert.setMessage(strChangePasswordAsyncErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog dialog = alert.create();
                dialog.show();

                PasswordStep = "NEW";
                tvChangePinPassword.setText("");
                tvChangePinPassword.setHint("Enter your new PIN");
            }
        }
    }
}
