package com.rallanex.rallanex.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.Common;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Menu_Base;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.Model_spManagerCombo;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.classes.SpEmployeeCombo;
import com.rallanex.rallanex.model.classes.SpSetSeverDetails;
import com.rallanex.rallanex.signin.SignIn_SignIn;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.DialogUtils;
import com.rallanex.rallanex.util.UserRoleHelper;
import com.rallanex.rallanex.util.UuidUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.MalformedURLException;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Home_Menu extends Menu_Base implements IStatisticPage {

    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    public boolean IsWaitSetServerFinished = false;

    public Model_spManagerCombo SelectedManager;
    public ObservableArrayList<SpEmployeeCombo> EmployeesItemsSource;
    public boolean IsManagementMode = false;

    /**
     * Stages of the home screen refresh, handled by RefreshOrder()
     */
    public enum REFRESH_ORDER
    {
        INITLAISE,
        LOADHOMEMENU,
        WAITINGCONTROLDATALOADED,
        COMPLETED
    }

    /**
     * Background task that fetches the server details for the signed-in user. The first argument
     * is the request URL. The second is parsed as a boolean and decides whether a failed or empty
     * result sends the user back to sign-in.
     */
    public class SetServerDetails extends AsyncTask<String, Void, Boolean> {

        private String strSetServerDetailsErrorMessage = "";
        private SpSetSeverDetails spSetSeverDetails = null;
        private boolean bAuthenticateOnError = true;
        private Exception exception;

        private com.rallanex.rallanex.model.classes.ErrorCloudApi ExceptionFromCloudApi = null;

        /**
         * Returns true whenever the server answered HTTP 200, even if the body was an error object
         * or could not be parsed. onPostExecute tells those cases apart through
         * ExceptionFromCloudApi and spSetSeverDetails. False means no usable response, and
         * strSetServerDetailsErrorMessage then holds the text to show.
         */
        protected Boolean doInBackground(String... strCallingAuthenticateOnError) {

            boolean bResult = false;
            InputStream inputStream;
            HttpsURLConnection httpsURLConnection = null;
            ExceptionFromCloudApi = null;

            try
            {
                httpsURLConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strCallingAuthenticateOnError[0]);
                httpsURLConnection.connect();

                if (httpsURLConnection.getResponseCode() == HttpsURLConnection.HTTP_OK)
                {
                    inputStream = new BufferedInputStream(httpsURLConnection.getInputStream());
                    BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));

                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    // This consumes the reader. The JSON text it returns in StrJsonObject is what
                    // both branches below parse, so the stream is not read again.
                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(rd);

                    Gson gson = builder.create();
                    Gson gson2 = new Gson();

                    try
                    {
                        if (checkIsErrorObject.IsErrorObject)
                        {
                            try
                            {
                                Type type = new TypeToken<com.rallanex.rallanex.model.classes.ErrorCloudApi>()
                                {
                                }.getType();
                                // A server error object is kept for onPostExecute to show. It
                                // takes priority over every other result there.
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, type);
                            } catch (Exception exInner) {
                                // If the error object itself cannot be parsed, a local one with a
                                // generic message and status 204 is built, so the user still sees
                                // an error dialog.
                                ExceptionFromCloudApi = new com.rallanex.rallanex.model.classes.ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                exInner.printStackTrace();
                            }
                            // Returning here skips reading the second argument, so
                            // bAuthenticateOnError keeps its default of true. onPostExecute leaves
                            // through the error dialog before that flag is used.
                            return true;
                        }
                        else
                        {
                            Type type = new TypeToken<SpSetSeverDetails>() {
                            }.getType();
                            // If parsing fails, the empty catch below leaves spSetSeverDetails
                            // null. onPostExecute treats that the same as a server-side error
                            // message.
                            spSetSeverDetails = gson.fromJson(checkIsErrorObject.StrJsonObject, type);
                        }
                    }
                    catch (Exception exInner)
                    {
                    }


                    // Boolean.valueOf is true only for "true" in any letter case. Any other text,
                    // or null, turns off the sign-in redirect.
                    bAuthenticateOnError = Boolean.valueOf(strCallingAuthenticateOnError[1]);
                    bResult = true;
                }
                else
                {
                    strSetServerDetailsErrorMessage = "There was a problem connecting to the server.";
                }
            }
            catch (MalformedURLException ex)
            {
                bResult = false;
                ex.printStackTrace();
                strSetServerDetailsErrorMessage = "ERROR: " + ex.getMessage();
            }
            catch (IOException exInner)
            {
                bResult = false;
                exInner.printStackTrace();
                strSetServerDetailsErrorMessage = "ERROR: " + exInner.getMessage();
            }
            catch (Exception exInner)
            {
                bResult = false;
                exInner.printStackTrace();
                strSetServerDetailsErrorMessage = "ERROR: " + exInner.getMessage();
            }
            finally
            {
                // Runs on every path, including the early return for an error object, so the
                // connection is always released.
                if (httpsURLConnection != null)
                    httpsURLConnection.disconnect();
            }
            return bResult;
        } // doInBackground

        /**
         * The checks run in this order: server error object, then a missing or failed details
         * result, then applying the details. Each earlier case returns before the next one.
         */
        protected void onPostExecute(Boolean bResult) {

            if (bResult) {

                if (ExceptionFromCloudApi != null)
                {
                    // The progress bar is hidden before the activity check, so it is cleared even
                    // when no dialog can be shown.
                    progressBarLayout.hideProgressBar();

                    // Building a dialog on a finishing or destroyed activity would fail, so the
                    // result is dropped in that case.
                    if (ActivityUtil.isActivityNotAvailable(Home_Menu.this))
                    {
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(Home_Menu.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

					                //Do nothing
                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    DialogUtils.showDialog(alertDialog);
                    return;
                }

                // Either outcome means the details were not applied. With the redirect on, the
                // user goes back to sign-in. With it off, one of the two dialogs below is shown.
                // Both paths reset the refresh stage.
                if (spSetSeverDetails == null || spSetSeverDetails.errorMessage.length() > 0) {

                    if (bAuthenticateOnError) {

                        if (Session.LastRallanexServerUsed != Session.NavigationDetails.strCustomerServerIPAddr) {
                            Session.LastRallanexServerUsed = Session.NavigationDetails.strCustomerServerIPAddr;
                        }

                        // Any "!" is stripped from the working user name, and the saved original
                        // has exactly one "!" in front. For example, "!bob" becomes "bob", and the
                        // original is stored as "!bob".
                        Session.NavigationDetails.strUserName = Session.NavigationDetails.strUserName.replace("!", "");
                        Session._strFullNameOrig = Session.NavigationDetails.strFullName;
                        Session._strUserNameOrig = "!" + Session.NavigationDetails.strUserName;

                        Intent signInIntent = new Intent(getApplicationContext(), SignIn_SignIn.class);
                        // CLEAR_TOP with SINGLE_TOP reuses an existing sign-in screen in the back
                        // stack rather than stacking a new one.
                        signInIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(signInIntent);

                        // Resetting to the first stage makes the home screen controls reload from
                        // the start once sign-in returns here.
                        _nRefreshOrder = REFRESH_ORDER.INITLAISE;  // For control item source on Home screen
                        return;
                    }

                    if (spSetSeverDetails == null) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Home_Menu.this);
                        alertDialogBuilder.setTitle("Oh no!");
                        alertDialogBuilder
                                .setMessage("There is a problem setting your details")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        DialogUtils.showDialog(alertDialog);
                    }

                    else if (spSetSeverDetails != null && spSetSeverDetails.errorMessage.length() > 0) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Home_Menu.this);
                        alertDialogBuilder.setTitle("There is a problem loading the Security Profile");
                        alertDialogBuilder
                                .setMessage(spSetSeverDetails.errorMessage)
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

					                            //Do nothing
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        DialogUtils.showDialog(alertDialog);
                    }

                    // Same reset as the redirect path, so a later refresh starts from the first
                    // stage.
                    _nRefreshOrder = REFRESH_ORDER.INITLAISE;  // For control item source on Home screen
                    return;
                }

                if (Session.LastRallanexServerUsed != Session.NavigationDetails.strCustomerServerIPAddr) {
                    Session.LastRallanexServerUsed = Session.NavigationDetails.strCustomerServerIPAddr;
                }

                // Access switches from the server replace the session ones only for roles up to
                // CSU. Other roles keep their existing switches.
                if (UserRoleHelper.isUserRoleLessThanOrEqualToCSU())
                    Session.NavigationDetails.strAccessSwitches = spSetSeverDetails.accessSwitches;

                // Both export dates are needed to derive a viewing period. Without them, the
                // period falls back to 7 days and the stored viewing dates are left unchanged.
                if (spSetSeverDetails.maxPaySummaryExportStartDate != null && spSetSeverDetails.maxPaySummaryExportEndDate != null) {


                    Session.NavigationDetails.dtViewingStartDefault = spSetSeverDetails.maxPaySummaryExportStartDate;
                    Session.NavigationDetails.dtViewingEndDefault = spSetSeverDetails.maxPaySummaryExportEndDate;

                    Session.dtViewingStartClone0 = spSetSeverDetails.maxPaySummaryExportStartDate;
                    Session.dtViewingEndClone0 = spSetSeverDetails.maxPaySummaryExportEndDate;
                    if (Session.NavigationDetails.strCustomerSwitches.contains("-TIW-")) {
                        Session.ViewingPeriodClone0 = 7;  // default weekly period
                        Session.NavigationDetails.nViewingPeriodDefault = 7; // default weekly period
                    }

                    /// 0 based
                    Session.ViewingPeriodClone0 = (int) (long) (Days.daysBetween(Session.dtViewingStartClone0, Session.dtViewingEndClone0)).getDays();
                    Session.ViewingPeriodClone0 = Session.ViewingPeriodClone0 + 1;  // now 1 based

                    // The three pay-frequency checks together cover every value, so the period
                    // always ends up as 14 for "Fortnightly", 15 for "Bi-Monthly", or 7 otherwise.
                    // That replaces both the day count above and the -TIW- setting.
                    if (Session.PayFrequencyClone0.equals("Fortnightly")) {
                        Session.ViewingPeriodClone0 = 14;  // Over-ride - Set fortnightly period
                        Session.NavigationDetails.nViewingPeriodDefault = 14; // default fortnightly period
                    }

                    if (Session.PayFrequencyClone0.equals("Bi-Monthly")) {
                        Session.ViewingPeriodClone0 = 15;  // Over-ride 15 days bi-monthly period
                        Session.NavigationDetails.nViewingPeriodDefault = 15; // default period
                    }

                    if (!Session.PayFrequencyClone0.equals("Fortnightly") && !Session.PayFrequencyClone0.equals("Bi-Monthly"))
                    {
                        Session.ViewingPeriodClone0 = 7;  // default weekly period
                        Session.NavigationDetails.nViewingPeriodDefault = 7; // default weekly period
                    }

                    if (Session.ViewingPeriodClone0 < 7) {

                        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
                        DateTime strVPSD = Session.dtViewingStartClone0;
                        DateTime strVPED = Session.dtViewingEndClone0;
                    }

                    // The end is rebuilt as start + period days - 1 second. For example, a 7-day
                    // period from Monday 00:00:00 ends Sunday 23:59:59.
                    Session.dtViewingEndClone0 = Session.dtViewingStartClone0.plusDays(Session.ViewingPeriodClone0).minusSeconds(1);

                    // Set the viewing period closest to the current date
                    Common.SetClosestViewingDates(DateTime.now(),Session.NavigationDetails.nViewingPeriodDefault);

                } else {
                    Session.ViewingPeriodClone0 = 7;  // default weekly period
                    Session.NavigationDetails.nViewingPeriodDefault = 7; // default weekly period
                }

                // Clones 1 and 2 copy clone 0 only after its period has been fully derived. Moving
                // these lines above the calculation would copy stale values.
                Session.dtViewingStartClone1 = Session.dtViewingStartClone0;
                Session.ViewingPeriodClone1 = Session.ViewingPeriodClone0;
                Session.PayFrequencyClone1  = Session.PayFrequencyClone0;

                Session.dtViewingStartClone2 = Session.dtViewingStartClone0;
                Session.ViewingPeriodClone2 = Session.ViewingPeriodClone0;
                Session.PayFrequencyClone2  = Session.PayFrequencyClone0;

                // This is set before the security load or refresh starts, so those steps can see
                // that the server details are in place.
                IsWaitSetServerFinished = true;

                // An empty or missing access list forces a security profile reload. That is the
                // route taken after SetSelectedManager clears the list. Otherwise the refresh goes
                // on from the current stage.
                if (Class_Security._ilAccessPages == null || Class_Security._ilAccessPages.size() == 0) {
                    LoadSecurityProfile(true, Session.ManagerUniqueIDClone0, Session.NavigationDetails.strUserRole);
                }
                else
                {
                    RefreshOrder(_nRefreshOrder);  // For control item source on Home screen
                }

            } else {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Home_Menu.this);
                alertDialogBuilder.setTitle("Oh no!");
                alertDialogBuilder
                        .setMessage(strSetServerDetailsErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

					            //Do nothing
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                DialogUtils.showDialog(alertDialog);
            }
        } //onPostExecute
    }

    /**
     * Background task that tells the server about a manager change. Only the HTTP status matters;
     * the response body is opened but never read.
     */
    public class SetSelectedManager extends AsyncTask<String, Void, Boolean> {

        private String strLSetSelectedManagerErrorMessage = "";

        private com.rallanex.rallanex.model.classes.ErrorCloudApi ExceptionFromCloudApi = null;

        protected Boolean doInBackground(String... strCallingUrl) {

            boolean bResult = false;
            InputStream inputStream;
            HttpsURLConnection httpsURLConnection = null;
            ExceptionFromCloudApi = null;

            try
            {
                httpsURLConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strCallingUrl[0]);
                httpsURLConnection.connect();

                // Only a 200 response counts as success. Any other status shows the connection
                // error.
                if (httpsURLConnection.getResponseCode() == 200)
                {
                    inputStream = new BufferedInputStream(httpsURLConnection.getInputStream());
                    BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
                    bResult = true;
                }
                else
                {
                    strLSetSelectedManagerErrorMessage = "There was a problem connecting to the server.";
                }
            }
            catch (MalformedURLException ex)
            {
                bResult = false;
                ex.printStackTrace();
                strLSetSelectedManagerErrorMessage = "ERROR: " + ex.getMessage();
            }
            catch (IOException ex)
            {
                bResult = false;
                ex.printStackTrace();
                strLSetSelectedManagerErrorMessage = "ERROR: " + ex.getMessage();
            }
            catch (Exception exInner)
            {
                bResult = false;
                exInner.printStackTrace();
                strLSetSelectedManagerErrorMessage = "ERROR: " + exInner.getMessage();
            }
            finally
            {
                if (httpsURLConnection != null)
                    httpsURLConnection.disconnect();
            }
            return bResult;
        } // doInBackground

        protected void onPostExecute(Boolean bResult) {

            if (bResult) {

                // The pay frequency is switched to the new manager before the activity is
                // recreated, so the rebuilt screen starts with it.
                ChangePayFrequency(SelectedManager);

                //reload new set of securities
                Class_Security._ilAccessPages = new ObservableArrayList<>();

                Session.IsManagerChanged = true;

                // recreate() comes last, so the rebuilt activity sees the cleared access list and
                // the IsManagerChanged flag.
                recreate();

            } else {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Home_Menu.this);
                alertDialogBuilder.setTitle("Error!");
                alertDialogBuilder
                        .setMessage(strLSetSelectedManagerErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                //Do nothing
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                DialogUtils.showDialog(alertDialog);
            }
        } //onPostExecute
    }

    /**
     * Background task that loads the employee combo. It fills EmployeesItemsSource, picks the
     * selected employee, and then applies SelectedManager.
     */
    public class EmployeeComboGetRecords extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        protected Boolean doInBackground(String... strCallingUrl) {

            boolean bResult = false;
            InputStream inputStream;
            HttpsURLConnection httpsURLConnection = null;

            try
            {
                httpsURLConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strCallingUrl[0]);
                httpsURLConnection.connect();

                if (httpsURLConnection.getResponseCode() == HttpsURLConnection.HTTP_OK)
                {
                    inputStream = new BufferedInputStream(httpsURLConnection.getInputStream());
                    BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));

                    GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = builder.create();

                    CloudApi_CheckIsErrorObject checkIsErrorObject = validateErrorObjectExist(rd);

                    try
                    {

                        if (checkIsErrorObject.IsErrorObject)
                        {
                            try
                            {
                                Type type = new TypeToken<com.rallanex.rallanex.model.classes.ErrorCloudApi>()
                                {
                                }.getType();
                                ExceptionFromCloudApi = gson.fromJson(checkIsErrorObject.StrJsonObject, type);
                            }
                            catch (Exception exInner)
                            {
                                ExceptionFromCloudApi = new com.rallanex.rallanex.model.classes.ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                exInner.printStackTrace();
                            }
                        }
                        else
                        {
                            Type EmployeesItemsSourceType = new TypeToken<ObservableArrayList<SpEmployeeCombo>>() {
                            }.getType();
                            // This replaces the shared field from the background thread.
                            // onPostExecute reads it afterwards.
                            EmployeesItemsSource = gson.fromJson(checkIsErrorObject.StrJsonObject, EmployeesItemsSourceType);
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }

                    // Success is reported even if parsing threw. In that case EmployeesItemsSource
                    // may be null, and that is caught in onPostExecute.
                    bResult = true;
                }
                else
                {
                    strErrorMessage = "There was a problem connecting to the server.";
                }
            }
            catch (MalformedURLException ex)
            {
                bResult = false;
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
            }
            catch (IOException ex)
            {
                bResult = false;
                ex.printStackTrace();
                strErrorMessage = "ERROR: " + ex.getMessage();
            }
            catch (Exception exInner)
            {
                bResult = false;
                exInner.printStackTrace();
                strErrorMessage = "ERROR: " + exInner.getMessage();
            }
            finally
            {
                if (httpsURLConnection != null)
                    httpsURLConnection.disconnect();
            }
            return bResult;
        } // doInBackground

        protected void onPostExecute(Boolean bResult) {

            if (bResult) {

                if (ExceptionFromCloudApi != null)
                {
                    progressBarLayout.hideProgressBar();

                    AlertDialog.Builder builder = new AlertDialog.Builder(Home_Menu.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    //Do nothing
                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    DialogUtils.showDialog(alertDialog);
                    return;
                }

                if (EmployeesItemsSource == null) {

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Home_Menu.this);
                    alertDialogBuilder.setTitle("Error!");
                    alertDialogBuilder
                            .setMessage("There is a problem loading the employee combo")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    DialogUtils.showDialog(alertDialog);
                    return;
                }

                ObservableArrayList<SpEmployeeCombo> _EmployeesItemsSource = new ObservableArrayList<SpEmployeeCombo>();

                if (EmployeesItemsSource.size() > 0) {
                    for (SpEmployeeCombo row : EmployeesItemsSource) {
                        // Only employees whose node end date is strictly after now are kept. A row
                        // ending exactly now is dropped.
                        if (row.NodeEndDate.isAfter(DateTime.now())) {
                            _EmployeesItemsSource.add(row);
                        }
                    }
                }
                // The unfiltered list is replaced, so everything after this point sees only
                // current employees.
                EmployeesItemsSource = _EmployeesItemsSource;

                // Management mode starts with the first employee; otherwise keep the default one
                if (EmployeesItemsSource.size() > 0) {
                    if (!IsManagementMode) {
                        for (SpEmployeeCombo row : EmployeesItemsSource) {
                            // If no row matches the default employee, the session selection is
                            // left as it was. If several match, the last one wins.
                            if (row.EmployeeUniqueID.equals(Session.NavigationDetails.guidSelectedEmployeeUIDDefault)) {
                                Session.EmployeeUniqueIDClone0 = row.EmployeeUniqueID;
                                // The reference suffix is removed from the display name. For
                                // example, "Ann Lee (123)" with reference "123" becomes "Ann Lee".
                                Session.EmployeeNameClone0 = row.EmployeeName.replace(" (" + row.EmployeeReferenceNo + ")", "");
                                Session.EmployeeReferenceNoClone0 = row.EmployeeReferenceNo;
                                Session.EmployeeEmailAddressClone0 = row.EmployeeEmailAddress;

                                Session.NavigationDetails.guidSelectedEmployeeUIDDefault = row.EmployeeUniqueID;
                                Session.NavigationDetails.strSelectedEmployeeNameDefault = row.EmployeeName.replace(" (" + row.EmployeeReferenceNo + ")", "");
                                Session.NavigationDetails.strSelectedEmployeeReferenceNoDefault = row.EmployeeReferenceNo;
                                Session.NavigationDetails.strEmailAddress = row.EmployeeEmailAddress;
                            }
                        }
                    } else {
                        Session.EmployeeUniqueIDClone0 = EmployeesItemsSource.get(0).EmployeeUniqueID;
                        Session.EmployeeNameClone0 = EmployeesItemsSource.get(0).EmployeeName.replace(" (" + EmployeesItemsSource.get(0).EmployeeReferenceNo + ")", "");
                        Session.EmployeeReferenceNoClone0 = EmployeesItemsSource.get(0).EmployeeReferenceNo;
                        Session.EmployeeEmailAddressClone0 = EmployeesItemsSource.get(0).EmployeeEmailAddress;

                        Session.NavigationDetails.guidSelectedEmployeeUIDDefault = EmployeesItemsSource.get(0).EmployeeUniqueID;
                        Session.NavigationDetails.strSelectedEmployeeNameDefault = EmployeesItemsSource.get(0).EmployeeName.replace(" (" + EmployeesItemsSource.get(0).EmployeeReferenceNo + ")", "");
                        Session.NavigationDetails.strSelectedEmployeeReferenceNoDefault = EmployeesItemsSource.get(0).EmployeeReferenceNo;
                        Session.NavigationDetails.strEmailAddress = EmployeesItemsSource.get(0).EmployeeEmailAddress;
                    }
                } else {

                    // With no current employees, only management mode clears the selection to an
                    // empty UUID and empty strings. Otherwise the previous selection stays.
                    if (IsManagementMode)
                    {
                        Session.EmployeeUniqueIDClone0 = UuidUtil.createEmpty();
                        Session.EmployeeNameClone0 = "";
                        Session.EmployeeReferenceNoClone0 = "";
                        Session.EmployeeEmailAddressClone0 = "";

                        Session.NavigationDetails.guidSelectedEmployeeUIDDefault = UuidUtil.createEmpty();
                        Session.NavigationDetails.strSelectedEmployeeNameDefault = "";
                        Session.NavigationDetails.strSelectedEmployeeReferenceNoDefault = "";
                        Session.NavigationDetails.strEmailAddress = "";
                    }
                }

                // This is reached on every successful load that got past the two error dialogs,
                // whether or not any employee was selected.
                ChangeManager(SelectedManager);

            } else {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Home_Menu.this);
                alertDialogBuilder.setTitle("Error!");
                alertDialogBuilder
                        .setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

					//Do nothing
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                DialogUtils.showDialog(alertDialog);
            }
        } //onPostExecute
    } //EmployeeComboGetRecords

}
