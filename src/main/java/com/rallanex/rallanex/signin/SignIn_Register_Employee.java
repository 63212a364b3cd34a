/*
 * Shows a "Register Account" screen that takes a username, checks it locally and, if it passes,
 * opens SignIn_Forgotten_Pin with the page title and username. onCreate binds the views and then
 * drives RefreshOrder from INITLAISE through PRECOMPLETED to COMPLETED. That pass wires the
 * buttons and pre-fills the username saved under "Username" in the "RallanexSettings" preferences,
 * and a non-empty saved name is checked at once. Two nested AsyncTasks talk to the server on a
 * background thread. DetermineAPI posts the username and stores the returned base URL in
 * Session.BaseUrl. ForgottenPasswordTransportQuery fetches the account's contact details, then
 * either forwards them, switches server cluster and re-checks, or shows an error.
 */
package com.rallanex.rallanex.signin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.rallanex.rallanex.model.Model_StaffKioskForgottenPassword;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.DialogUtils;
import com.rallanex.rallanex.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the inherited fields postJSONObject, progressBarLayout and loadingProgressDialog, and the
 * inherited validateErrorObjectExist, which are not declared in this class.
 */
public class SignIn_Register_Employee extends RallanexBase implements IStatisticPage
{
    /**
     * Supplies the statistics key that onCreate logs as a page view.
     */
    @Override
    public String getPageName() {
        return StatisticKeys.PAGE_SIGNIN_REGISTER_EMPLOYEE;
    }

    /**
     * Steps of the RefreshOrder state machine; the switch in RefreshOrder has no case for
     * LOAD_DETAILS or LOAD_SECURITY_PROFILE, so passing either only records it in _nRefreshOrder.
     */
    public enum REFRESH_ORDER
    {
        INITLAISE,
        LOAD_DETAILS,
        LOAD_SECURITY_PROFILE,
        PRECOMPLETED,
        COMPLETED
    }
    /**
     * Starts at COMPLETED and only moves when onCreate calls RefreshOrder(INITLAISE), which ends
     * back at COMPLETED after two recursive steps.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    /**
     * Set to "Changing Server..." when the server asks for a cluster switch and back to
     * "Checking..." once details load; nothing shown here reads it.
     */
    public String LoadingText="Checking...";

    private Button btnNext,btnBack;

    private EditText editTextUsername;

    private TextView txtPageTitle;
    private ImageView imRegisterEmployeeUsername, imageLogoPhoto, imageLogoText;
    private View   mProgressView;
    private View   mRegisterEmployeeView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.signin_register_employee);
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());
        loadingProgressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);

        progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
        // The progress bar is handed the window's decor view as its root so it can be shown and
        // hidden over the whole screen by the tasks below.
        progressBarLayout.initialize(viewGroup);

        mRegisterEmployeeView = findViewById(R.id.register_employee_layout);

        editTextUsername = (EditText) findViewById(R.id.editTextRegisterEmployeeUsername);
        txtPageTitle = (TextView) findViewById(R.id.txtRegisterEmployeePageTitle);
        txtPageTitle.setText("Register Account");
        imageLogoPhoto = (ImageView)findViewById(R.id.imageLogoPhoto);
        imageLogoText = (ImageView)findViewById(R.id.imageLogoText);
        imRegisterEmployeeUsername = (ImageView)findViewById(R.id.imRegisterEmployeeUsername);

        //Change pictures for GrayScale
        Common.setPictureSaturation(0, this, imRegisterEmployeeUsername, R.drawable.profilepic);
        // Saturation 0 turns all three images grayscale, before any logo swap below replaces the
        // photo logo.
        Common.setPictureSaturation(0, this, imageLogoText, R.drawable.zambiontextpurple);
        Common.setPictureSaturation(0, this, imageLogoPhoto, R.drawable.rallanex_logo_250);

        SharedPreferences sharedpreferences = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
        // The swap happens only when a saved username contains either of the two checked domain
        // substrings anywhere in it; the photo logo is then replaced and the text logo hidden but
        // left in the layout.
        if (sharedpreferences != null && sharedpreferences.contains("Username") &&
                (sharedpreferences.getString("Username", "").contains("@orgalpha") ||
                        sharedpreferences.getString("Username", "").contains("@orgbeta"))) {

            Drawable drawable = getResources().getDrawable(R.drawable.logo_hpay);
            imageLogoPhoto.setImageDrawable(drawable);
            imageLogoText.setVisibility(View.INVISIBLE);
        }
        //Get detail parameters from previous activity
        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            // A "PageTitle" extra from the calling screen overrides the default title, and that
            // title is later passed on to the next screen.
            txtPageTitle.setText(extras.getString("PageTitle"));
        }

        // Must run after every findViewById above, because INITLAISE sets text on editTextUsername
        // and looks up both buttons.
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }
    @Override
    public void onBackPressed() {
        // Back always opens SignIn_New_To_Rallanex and finishes this screen, rather than returning
        // to whatever screen came before.
        Intent newScreen = new Intent(getApplicationContext(), SignIn_New_To_Rallanex.class);
        startActivity(newScreen);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        View v = getCurrentFocus();
        if (v != null && (ev.getAction() == MotionEvent.ACTION_UP|| ev.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit."))
        {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];

            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
            {
                ((InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    public void RefreshOrder(REFRESH_ORDER nNewRefreshOrder)
    {
        //ALWAYS SET THE REFRESH STATE
        _nRefreshOrder = nNewRefreshOrder;

        switch (_nRefreshOrder)
        {
            case INITLAISE:
                // Setting the next state before the setup work means the recursive call below
                // advances the machine instead of repeating INITLAISE.
                _nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;
                loadListeners();
                SharedPreferences sharedpreferences = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
                // A saved username auto-advances the screen: when the stored value is non-empty,
                // CheckAccount runs during onCreate and can open SignIn_Forgotten_Pin and finish
                // this activity before the user sees it.
                if (sharedpreferences != null && sharedpreferences.contains("Username"))
                {
                    String strUsername = sharedpreferences.getString("Username", "");
                    editTextUsername.setText(strUsername);
                    // OnBack stores "" rather than removing the key, so contains("Username") stays
                    // true; this length test is what stops an empty saved name from triggering
                    // CheckAccount.
                    if(editTextUsername != null && editTextUsername.length() > 0)
                        CheckAccount();
                }
                else
                {
                    editTextUsername.setText("");
                }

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

    //Load button listeners
    private void loadListeners()
    {
        // Both listeners are attached here, once per INITLAISE pass, rather than in onCreate.
        onClickbtnNext();
        onClickbtnBack();
    }
    private void onClickbtnBack()
    {
        //Get Back Button
        btnBack = (Button) findViewById(R.id.btnRegisterEmployeeBack);
        //Add Click Listener
        btnBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                OnBack();
                Intent newScreen = new Intent(getApplicationContext(), SignIn_New_To_Rallanex.class);
                startActivity(newScreen);

            }
        });
    }
    private void onClickbtnNext()
    {
        //Get Next Button
        btnNext = (Button) findViewById(R.id.btnRegisterEmployeeNext);
        //Add Click Listener
        btnNext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                CheckAccount();
            }
        });
    }
    /**
     * apply() writes asynchronously; the empty value is what the length check in RefreshOrder
     * relies on to skip auto-checking.
     */
    private void OnBack()
    {

        SharedPreferences sharedpreferences = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("Username", "");
        editor.apply();

    }

    private void CheckAccount()
    {
        //Check Username entered
        if (editTextUsername == null)
        {
            editTextUsername.setText("");
        }
        else
        {
            editTextUsername.setText(editTextUsername.getText().toString().trim());
        }

        //Validate Username
        if ( editTextUsername.length() == 0)
        {
            // The empty-name dialog is skipped entirely when ActivityUtil reports the activity
            // unavailable, which matters because this path can run during onCreate.
            if(ActivityUtil.isActivityNotAvailable(SignIn_Register_Employee.this)) return;

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Oh no!");
            builder.setMessage("Please enter in your Rallanex Username and press the Next button." )
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        // The listener does nothing itself; the positive button closes the dialog
                        // and the user stays on this screen to edit the name.
                        public void onClick(DialogInterface dialog, int id)
                        {
                            return;
                        }
                    });
            builder.create().show();

            return;
        }
        else
        {
            //Validate Username
            boolean blnUsernameIsOk = Utils.isValidSigninName(editTextUsername.getText().toString());
            if (!blnUsernameIsOk)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Oh no!");
                builder.setMessage("Invalid username - Your username format is invalid." )
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {
                                return;
                            }
                        });
                builder.create().show();

                return;
            }
            else
            {
                // Both local checks passed; this screen hands off and finishes.
                goToForgottenPasswordPage();
            }
        }
    }

    /**
     * Passes only "PageTitle" and "Username" to SignIn_Forgotten_Pin, unlike the server path in
     * ForgottenPasswordTransportQuery, which adds the account's contact fields. finish() removes
     * this screen, so back from the next screen does not return here.
     */
    private void goToForgottenPasswordPage()
    {
        Bundle bundle = new Bundle();
        //Set Page title
        bundle.putString("PageTitle", this.txtPageTitle.getText().toString());
        //Set Username
        bundle.putString("Username", this.editTextUsername.getText().toString());
        //Pass page Name
        Intent newScreen = new Intent(getApplicationContext(), SignIn_Forgotten_Pin.class);
        newScreen.putExtras(bundle);
        //Start new screen
        startActivity(newScreen);

        // The progress bar may not be showing, and hiding it is guarded only against a null
        // layout.
        if(progressBarLayout != null)
        {
            progressBarLayout.hideProgressBar();
        }
        finish();
    }
    ////////////////////////
    ////DETERMINE API
    ////////////////////////
    //Determine which API cluster to use
    private void DetermineAPI()
    {
        //Get API Address
        String strAPIAddress = ApiBase.API_Authentication_DetermineAPI();
        //Create REST POST body
        postJSONObject = new JSONObject();

        try
        {
            postJSONObject.put("strUserName",editTextUsername.getText().toString().trim().replaceAll("\\s+", ""));
            postJSONObject.put("strCustomerDatabase","");
            postJSONObject.put("strVersionControl","");
        } catch (JSONException e)
        {
            // A JSONException is only printed, and the task still runs with whatever fields were
            // put before the failure.
            e.printStackTrace();
        }

        //Run REST
        DetermineAPI test = new DetermineAPI();
        test.execute(strAPIAddress);

    }

    /**
     * A true result means a 200 response was read, whether it held an error object, a
     * CloudApi_spGeneric, or unparseable JSON. A false result means an exception or a non-200
     * status, with strErrorMessage set.
     */
    public class DetermineAPI extends AsyncTask <String, Void, Boolean>
    {
        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;
        private ErrorCloudApi ExceptionFromCloudApi = null;

        protected Boolean doInBackground(String... arg0)
        {
            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try
            {
                //Connect to URL
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(arg0[0]);
                DataOutputStream printout = new DataOutputStream(urlConnection.getOutputStream());
                // The body is written as bytes from CharsetUtil and the stream is closed before
                // getResponseCode, which is what sends the request.
                printout.write(CharsetUtil.convertJsonObjectToBytes(postJSONObject));
                printout.flush();
                printout.close();

                //Check response had no errors
                if (urlConnection.getResponseCode() == 200)
                {
                    //Get Response from Server
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                    //Check if response has error object inside it
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(br);

                    //Create JSON obj from code below
                    GsonBuilder gsonb = new GsonBuilder();
                    // The DateTime and byte[] adapters let Gson read Joda dates and base64 byte
                    // arrays in the response.
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonb.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    Gson gson = gsonb.create();

                    Gson gsonError = new Gson();
                    try {
                        if (checkIsErrorObject.IsErrorObject)
                        {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                            } catch (Exception ex) {
                                // An error body that Gson cannot read is replaced by a generic
                                // message with status 204, so ExceptionFromCloudApi is never null
                                // on this branch.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;

                                ex.printStackTrace();
                            }
                            return true;
                        }
                        else
                        {
                            String jsonInpStr = checkIsErrorObject.StrJsonObject;
                            // A parse failure here is swallowed by the empty catch below, leaving
                            // spGeneric null while still returning true.
                            spGeneric = gson.fromJson(jsonInpStr, new TypeToken<CloudApi_spGeneric>(){}.getType());

                        }
                    }
                    catch(Exception e)
                    {
                    }

                    return true;
                }
            }
            catch (MalformedURLException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch(Exception e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            finally
            {
                // Runs on every return path, including the early returns inside the try, so the
                // connection is always released.
                if(urlConnection!=null)
                {
                    urlConnection.disconnect();
                }
            }

            // Reached only when the status was not 200.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;

        }

        /**
         * A false result does nothing here. On success, Session.BaseUrl is replaced only by a
         * non-empty resultText, so a missing or blank value keeps the previous base URL.
         * CheckAccount then re-validates the username, using the updated URL if one was stored.
         */
        protected void onPostExecute(Boolean result)
        {
            if(result)
            {
                //Check result isn't null
                if(spGeneric!=null && spGeneric.resultText!=null && spGeneric.resultText.length()>0)
                {
                    Session.BaseUrl =  spGeneric.resultText;
                }

                CheckAccount();
            }
        }
    }

    /**
     * A GET whose URL is the first execute argument. Its result decides between forwarding the
     * account details, switching server cluster, and showing an error.
     */
    public class ForgottenPasswordTransportQuery extends AsyncTask<String, Void, Boolean>
    {
        private Model_StaffKioskForgottenPassword modelStaffKioskForgottenPassword;
        private String strRegisterEmplyeeAuthErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        protected Boolean doInBackground(String... arg0)
        {
            HttpsURLConnection urlConnection = null;
            try{

                //Connect to URL
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(arg0[0]);
                urlConnection.connect();

                //Check response had no errors
                if (urlConnection.getResponseCode() == 200){
                    //Get Response from Server
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));

                    //Create JSON obj from code below
                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonb.create();

                    //Check response for error code
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(br);

                    try
                    {
                        if (checkIsErrorObject.IsErrorObject)
                        {
                            try
                            {
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                            }
                            catch (Exception ex)
                            {
                                // As in DetermineAPI, an unreadable error body becomes a generic
                                // message with status 204, so onPostExecute still shows a dialog.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;

                                ex.printStackTrace();
                            }
                            return true;
                        }
                        else
                        {
                            String jsonInpStr = checkIsErrorObject.StrJsonObject;
                            // A parse failure is swallowed by the empty catch below, leaving the
                            // model null, which onPostExecute reports as an authentication
                            // problem.
                            modelStaffKioskForgottenPassword = gson.fromJson(jsonInpStr, new TypeToken<Model_StaffKioskForgottenPassword>(){}.getType());
                        }
                    }
                    catch(Exception e)
                    {}

                    return true;
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();
                strRegisterEmplyeeAuthErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strRegisterEmplyeeAuthErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch(Exception e) {
                e.printStackTrace();
                strRegisterEmplyeeAuthErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            finally
            {
                if(urlConnection!=null)
                {
                    urlConnection.disconnect();
                }
            }

            // Reached on a non-200 status; the error message is left empty in this case.
            return false;

        }

        /**
         * Each failure path hides the progress bar and shows a dialog. The order of checks is: an
         * error object from the server, then a null model, then a non-empty errorMessage, and only
         * then success. A success forwards the details to SignIn_Forgotten_Pin.
         */
        protected void onPostExecute(Boolean result)
        {

            if(result)
            {
                if(ExceptionFromCloudApi!=null)
                {
                    // Hides the progress bar before the dialog so the error is not covered.
                    SignIn_Register_Employee.this.progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(SignIn_Register_Employee.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    return;
                                }
                            });
                    DialogUtils.showDialog(builder.create());
                    return;
                }

                // The model is null when the body could not be parsed as
                // Model_StaffKioskForgottenPassword.
                if(modelStaffKioskForgottenPassword == null)
                {
                    SignIn_Register_Employee.this.progressBarLayout.hideProgressBar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(SignIn_Register_Employee.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage("There was a problem authenticating your username. Please check your Internet connection and try again")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    return;
                                }
                            });

                    DialogUtils.showDialog(builder.create());
                }
                else
                {
                    if (modelStaffKioskForgottenPassword.errorMessage.length() > 0)
                    {
                        //If the server is wrong, redirect
                        if (modelStaffKioskForgottenPassword.errorMessage.contains("INVALID SERVER CLUSTER") && modelStaffKioskForgottenPassword.customerServerIPAddress.length() > 0) {
                            Session.LastRallanexServerUsed = modelStaffKioskForgottenPassword.customerServerIPAddress;

                            if (Session.NavigationDetails != null && Session.NavigationDetails.strCustomerServerIPAddr != null)
                            {
                                Session.NavigationDetails.strCustomerServerIPAddr = modelStaffKioskForgottenPassword.customerServerIPAddress;
                            }
                            LoadingText="Changing Server...";
                            CheckAccount();

                        }
                        else
                        {
                            SignIn_Register_Employee.this.progressBarLayout.hideProgressBar();
                            // Hides the progress bar first, then skips the dialog when the
                            // activity is reported unavailable.
                            if(ActivityUtil.isActivityNotAvailable(SignIn_Register_Employee.this)) return;

                            AlertDialog.Builder builder = new AlertDialog.Builder(SignIn_Register_Employee.this);
                            builder.setTitle("Oh no!");
                            builder.setMessage(modelStaffKioskForgottenPassword.errorMessage)
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int id)
                                        {
                                            return;
                                        }
                                    });
                            DialogUtils.showDialog(builder.create(), SignIn_Register_Employee.this);
                        }
                    }
                    else
                    {

                        // Resets the loading text that a preceding cluster switch may have
                        // changed.
                        LoadingText= "Checking...";


                        Bundle bundle = new Bundle();
                        // Null fields from the server are passed as "" so the next screen always
                        // gets a string for every key; signInUserUID is passed through its
                        // toString.
                        String strNull="";
                        //Set Page title and details
                        bundle.putString("PageTitle",txtPageTitle.getText().toString());
                        bundle.putString("Username", editTextUsername.getText().toString());
                        bundle.putString("MobileNumber",modelStaffKioskForgottenPassword.mobileNumber==null ? strNull : modelStaffKioskForgottenPassword.mobileNumber);
                        bundle.putString("EmailAddress",modelStaffKioskForgottenPassword.emailAddress==null ? strNull : modelStaffKioskForgottenPassword.emailAddress);
                        bundle.putString("SignInUserUID",modelStaffKioskForgottenPassword.signInUserUID==null ? strNull : modelStaffKioskForgottenPassword.signInUserUID.toString());
                        bundle.putString("CustomerDBName",modelStaffKioskForgottenPassword.customerDBName==null ? strNull : modelStaffKioskForgottenPassword.customerDBName);
                        bundle.putString("CustomerServerIPAddress",modelStaffKioskForgottenPassword.customerServerIPAddress==null ? strNull : modelStaffKioskForgottenPassword.customerServerIPAddress);
                        bundle.putString("SignInUserFullName",modelStaffKioskForgottenPassword.signInUserFullName==null ? strNull : modelStaffKioskForgottenPassword.signInUserFullName);
                        bundle.putString("PortalMessage",modelStaffKioskForgottenPassword.portalMessage==null ? strNull : modelStaffKioskForgottenPassword.portalMessage);


                        //Get the domain part of the username
                        String[] strSplit = editTextUsername.getText().toString().trim().split("@");
                        String strDomainName="";
                        if(strSplit.length >= 2)
                        {
                            strDomainName = strSplit[1];
                        }

                        //If the username's domain contains ihg then switch to IHG theme, otherwise remove the IHG theme
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        {
                            // The domain is lowercased before the substring test, so upper- and
                            // lower-case domains both match.
                            if(strDomainName.toLowerCase().contains("ihg"))
                            {
                                SharedPreferences sharedpreferences = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putString("AppTheme",  "ThemeIHG");
                                editor.commit();
                            }
                            else //Remove IHG theme
                            {
                                SharedPreferences sharedpreferences = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
                                if (sharedpreferences != null && sharedpreferences.contains("AppTheme"))
                                {
                                    String strApptheme = sharedpreferences.getString("AppTheme", "");
                                    // Falls back to "ThemeLight" only when the stored theme is the
                                    // domain-specific one; any other saved theme is kept.
                                    if (strApptheme != null && strApptheme.contains("ThemeIHG"))
                                    {
                                        SharedPreferences.Editor editor = getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE).edit();
                                        editor.putString("AppTheme",  "ThemeLight");
                                        editor.commit();
                                    }
                                }
                            }
                        }

                        //Pass page Name
                        Intent newScreen = new Intent(getApplicationContext(), SignIn_Forgotten_Pin.class);
                        newScreen.putExtras(bundle);
                        //Start new screen
                        startActivity(newScreen);
                        // Clears the model, hides the progress bar and finishes, so this screen is
                        // gone once SignIn_Forgotten_Pin opens.
                        modelStaffKioskForgottenPassword = null;
                        SignIn_Register_Employee.this.progressBarLayout.hideProgressBar();
                        finish();
                    }
                }
            }
            else
            {
                // Exception path: the dialog shows the "ERROR: " message set in doInBackground,
                // which stays empty after a non-200 response.
                SignIn_Register_Employee.this.progressBarLayout.hideProgressBar();
                if(ActivityUtil.isActivityNotAvailable(SignIn_Register_Employee.this)) return;

                AlertDialog.Builder builder = new AlertDialog.Builder(SignIn_Register_Employee.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strRegisterEmplyeeAuthErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {
                                return;
                            }
                        });
                DialogUtils.showDialog(builder.create());
            }

        }
    }
}
