package com.rallanex.rallanex.home;
import android.os.AsyncTask;
import androidx.databinding.ObservableArrayList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Menu_Base;
import com.rallanex.rallanex.classes.NavMenuItem;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.froms.FormTemplateLabelMenu;
import com.rallanex.rallanex.model.payroll.PaymentTransactionWaitingApproval;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.NavigationDetailsHelper;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;

/**
 * Home page menu. It starts cloud queries on background tasks and writes the results into the
 * shared adapter: form templates become menu entries, and counts become badges.
 */
public class Home_Menu extends Menu_Base implements IStatisticPage {

    /*
    Members
    */
    public int _nTotalMessageNumber = -1;

    /* Views */
    HomeMenuAdapter homemenu_adapter; //the main adapter of the home page

    /*
    Override Methods
     */
    protected void OnNavigateToToMainMenu() {


    }


    @Override
    public String getPageName() {
        // The page name reported through IStatisticPage.
        return "pg_menu";
    }


    /*
    Load Menu Items
    */
    protected void LoadMenuItems() {
        String strURL = "";
        String strParam = "";

        strURL = ApiBase.API_Security_MenuItemQuery();
        // The parameters are appended to the base URL exactly as they are, with no encoding. The
        // session ID is read when this line runs.
        strParam = "strSession=" + Session.SessionID + "&MenuGroup=Home"
                + "&clone=1";
        strURL += strParam;

        // The request runs on a background task. Its result only reaches the UI through
        // onPostExecute.
        new MenuItemQuery().execute(strURL);
    }

    /*
    Implement Communication with Cloud
     */

    public class MenuItemQuery extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        /**
         * Returns true when the server answered HTTP 200, including when the body is an error
         * object. Returns false on an exception or any other status code.
         */
        protected Boolean doInBackground(String... strings) {

            //*Here goes our background code*//

            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strings[0]);
                urlConnection.connect();

                int iResponseCode = urlConnection.getResponseCode();
                if (iResponseCode == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());

                    //read the response stream that was returned from the cloud
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    //build the json deserialize class
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = gsonBuilder.create();
                    //check first if it is an error object

                    CloudApi_CheckIsErrorObject myResult;
                    // Reads the response body once. Its StrJsonObject is the only copy of the
                    // JSON, used by both the error parse and the normal parse.
                    myResult = validateErrorObjectExist(reader);
                    try {
                        if (myResult.IsErrorObject) {
                            //Error Here
                            try {
                                ExceptionFromCloudApi = gson.fromJson(myResult.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {

                                // Used as a fallback when the error JSON itself cannot be parsed.
                                // Setting a non-null ExceptionFromCloudApi still marks the result
                                // as an error.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;

                                ex.printStackTrace();
                            }

                            // Reports success even for a server error object. A caller has to
                            // check ExceptionFromCloudApi to tell the two apart.
                            return true;
                        }
                    } catch (Exception ex) {
                        // an unreadable result is treated as empty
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
            } catch (Exception e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                // The finally block runs on every return path, so the connection is always
                // released.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            // Reached only when the response code is not 200.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            //*When doInBackground task finished this part will execute *//

            if (success) {
            }
        }
    }

    protected void loadForms() {
        // Requests only form templates that are not checklists, for the manager unique ID stored
        // in the session.
        String strURL = ApiBase.API_Forms_FormTemplateHomeMenuQuery();
        String strParam = "strSession=" + Session.SessionID + "&bShowAll=false" +
                "&clone=1&bIsChecklist=false" +
                "&strManagerUniqueID=" + Session.ManagerUniqueIDClone0;

        strURL += strParam;

        new Home_Menu.FormTemplateHomeMenuQuery().execute(strURL);
    }

    public class FormTemplateHomeMenuQuery extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        public ArrayList<FormTemplateLabelMenu> FormMenuItemsSource = null;

        protected Boolean doInBackground(String... strings) {

            //*Here goes our background code*//

            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strings[0]);
                urlConnection.connect();

                int iResponseCode = urlConnection.getResponseCode();
                if (iResponseCode == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());

                    //read the response stream that was returned from the cloud
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    //build the json deserialize class
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = gsonBuilder.create();
                    //check first if it is an error object

                    CloudApi_CheckIsErrorObject myResult;
                    // The error check and the normal parse below both read from this one result.
                    myResult = validateErrorObjectExist(reader);
                    try {
                        if (myResult.IsErrorObject) {
                            //Error Here
                            try {
                                ExceptionFromCloudApi = gson.fromJson(myResult.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {

                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;

                                ex.printStackTrace();
                            }

                            return true;
                        }

                        //At this point it is like a normal flow
                        FormMenuItemsSource = gson.fromJson(myResult.StrJsonObject, new TypeToken<ArrayList<FormTemplateLabelMenu>>() {
                        }.getType());

                    } catch (Exception ex) {
                        // an unreadable result is treated as empty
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
            } catch (Exception e) {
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
        protected void onPostExecute(final Boolean success) {
            //*When doInBackground task finished this part will execute *//

            if (success) {
                //load menus
                if (FormMenuItemsSource != null && FormMenuItemsSource.size() > 0) {

                    // Form entries are added only if the adapter and its list already exist.
                    // Otherwise the forms from this response are dropped.
                    if (homemenu_adapter != null && homemenu_adapter.objects != null) {

                        for (FormTemplateLabelMenu mItem : FormMenuItemsSource) {
                            // Each form is appended with its template UID as a string. Running
                            // loadForms a second time appends the same forms again.
                            homemenu_adapter.objects.add(new NavMenuItem(mItem.FormTemplateName,mItem.FormTemplateUID.toString(), getPopulateMenuItemsDrawableId("menu_form_checklist"), "/Forms/FormCheckListDLG", false, false, 0, false, 0));
                        }
                    }
                }
                ////* Notify the Data Changed
                homemenu_adapter.notifyDataSetChanged();
            }
        }
    }


    /*
    Count/Badge menu
     */
    public void LoadPendingLeaveCount() {

        // Users with the AEU role never request this count.
        if (UserRoleHelper.isUserRoleEqualAEU())
            return;

        String strURL = ApiBase.API_Leave_LeaveRequestsQuery();
        String strParam = "strSession=" + Session.SessionID + "&clone=1";
        strURL += strParam;

        new Home_Menu.LeaveRequestsQueryAsync().execute(strURL);
    }

    /**
     * Users with the AEU role never request this count.
     */
    public void LoadUnknownLocationCount() {
        if (UserRoleHelper.isUserRoleEqualAEU())
            return;

        String strURL = ApiBase.API_Timesheets_UnknownGPSLocationsCountQuery();
        String strParam = "strSession=" + Session.SessionID + "&clone=1";
        strURL += strParam;

        new Home_Menu.UnknownGPSLocationsCountQuery().execute(strURL);
    }

    public void LoadTimesheetsWaitingApprovalCount(boolean bFetchPlacedTimesheetCount) {
        String strURL = ApiBase.API_Timesheets_TimesheetsWaitingApprovalQuery();
        String strParam = "strSession=" + Session.SessionID + "&clone=1";

        strURL += strParam;

        new Home_Menu.TimesheetsWaitingApprovalQueryAsync().execute(strURL);
    }

    /**
     * Skipped for users with the AEU role and when the selected manager name starts with the kiosk
     * prefix.
     */
    public void LoadExpenseClaimsApprovalCount() {
        if (UserRoleHelper.isUserRoleEqualAEU())
            return;

        if (NavigationDetailsHelper.isSelectedManagerNameStartWithKiosk())
            return;

        String strURL = ApiBase.API_ExpenseClaims_ExpenseClaimsWaitingApprovalQuery();
        // The finance-checker role result is sent as the literal true or false.
        String strParam = "strSession=" + Session.SessionID + "&clone=1" + "&bIsFinanceApprover=" + Class_Security.SecurityHasRoleFullAccess("Expense Claims (Finance Checker)");
        strURL += strParam;

        new Home_Menu.ExpenseClaimsWaitingApprovalQueryAsync().execute(strURL);
    }


    /**
     * Holds a list of payment transactions waiting for approval together with a count.
     */
    public class DataPayrollWaitingApproveApplyForPaymentQuery {

        public ObservableArrayList<PaymentTransactionWaitingApproval> result;
        public int count;
    }

    /*
    Policy Documents
     */
    public void LoadPolicyDocumentCount() {
        String strURL = ApiBase.API_HumanResources_PolicyDocumentCountQuery();
        // bIncludeOnlyUnread=false asks for all policy documents. The HR superuser flag is sent as
        // true or false.
        String strParam = "strSession=" + Session.SessionID + "&clone=1"
                + "&bIncludeOnlyUnread=false" + "&bIsHRSuperUser=" + Class_Security.SecurityIsHRSuperuser();
        strURL += strParam;

        new Home_Menu.PolicyDocumentCountQueryAsync().execute(strURL);
    }

    /*
    Exit Survey
     */
    public void LoadExitSurveyCount() {

        String strURL = ApiBase.API_HumanResources_ExitSurveyMenuBadgeQuery();
        String strParam = "strSession=" + Session.SessionID + "&clone=" + 1
                + "&bIsHRSuperUser=" + Class_Security.SecurityIsHRSuperuser()
                + "&strEmployeeUniqueID=" + (UserRoleHelper.isUserRoleEqualAEU() ? Session.NavigationDetails.guidSelectedEmployeeUIDDefault : new UUID(0, 0));
        strURL += strParam;

        new Home_Menu.ExitSurveyCountQuery().execute(strURL);
    }

    /*
    Complaints and Compliments
     */
    public void LoadComplaintsComplimentsCount() {

        // Users with the AEU role never request this count.
        if (UserRoleHelper.isUserRoleEqualAEU())
            return;

        String strURL = ApiBase.API_HumanResources_ComplaintsComplimentsCountQuery();
        // Only unread complaints and compliments are counted.
        String strParam = "strSession=" + Session.SessionID + "&clone=1&bIncludeOnlyUnread=true";
        strURL += strParam;

        new Home_Menu.ComplaintsComplimentsCountQueryAsync().execute(strURL);
    }

    /*
    Meeting Attend
     */
    public void LoadMeetingAttendCount() {
        String strURL = ApiBase.API_HumanResources_MeetingAttendCountQuery();
        String strParam = "strSession=" + Session.SessionID + "&clone=1";
        strURL += strParam;

        new Home_Menu.MeetingAttendCountQueryAsync().execute(strURL);
    }

    /*
    Training Course Staff
     */
    public void LoadTrainingCourseStaffCount() {
        String strURL = ApiBase.API_HumanResources_TrainingCourseStaffCountQuery();
        String strParam = "strSession=" + Session.SessionID + "&clone=1";
        strURL += strParam;

        new Home_Menu.TrainingCourseStaffCountQueryAsync().execute(strURL);
    }

    /*
    accident management
     */
    public void LoadAccidentActionsRequiredCount() {
        String strURL = ApiBase.API_HumanResources_AccidentActionsRequiredCountQuery();
        String strParam = "strSession=" + Session.SessionID + "&clone=1";
        strURL += strParam;

        new Home_Menu.AccidentActionsRequiredCountQueryAsync().execute(strURL);
    }


    public class TrainingCourseStaffCountQueryAsync extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        /**
         * Stays null if the server returned an error object or the body could not be parsed.
         */
        private CloudApi_spGeneric spGeneric;

        protected Boolean doInBackground(String... strings) {

            //*Here goes our background code*//

            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strings[0]);
                urlConnection.connect();

                int iResponseCode = urlConnection.getResponseCode();
                if (iResponseCode == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());

                    //read the response stream that was returned from the cloud
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    //build the json deserialize class
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = gsonBuilder.create();
                    //check first if it is an error object

                    CloudApi_CheckIsErrorObject myResult;
                    myResult = validateErrorObjectExist(reader);
                    try {
                        if (myResult.IsErrorObject) {
                            //Error Here
                            try {
                                ExceptionFromCloudApi = gson.fromJson(myResult.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {

                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;

                                ex.printStackTrace();
                            }

                            return true;
                        }

                        //At this point it is like a normal flow
                        spGeneric = gson.fromJson(myResult.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                        }.getType());
                    } catch (Exception ex) {
                        // an unreadable result is treated as empty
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
            } catch (Exception e) {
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
        protected void onPostExecute(final Boolean success) {
            //*When doInBackground task finished this part will execute *//

            if (success) {


                // A server error object was received, so the badge is left unchanged.
                if (ExceptionFromCloudApi != null)
                    return;

                // The body could not be parsed into spGeneric, so the badge is left unchanged.
                if (spGeneric == null)
                    return;

                // A non-empty errorMessage means the server reported a failure, so no count is
                // applied.
                if (spGeneric.errorMessage.length() > 0)
                    return;


                try {
                    // A null or non-numeric resultText throws here. The catch below handles it,
                    // and the badge is not updated.
                    int nCount = Integer.parseInt(spGeneric.resultText);

                    // Only positive counts are added, so zero or negative values never lower the
                    // shared total.
                    if (nCount > 0) {
                        // Adds to the shared total so that the accident count task and this task
                        // add up on one badge.
                        _nTotalMessageNumber += nCount;
                    }

                    if (homemenu_adapter.objects != null) {
                        for (NavMenuItem mItem : homemenu_adapter.objects) {
                            // Only the first item whose location is /Home/HomeMessages gets the
                            // badge. The break stops the search there.
                            if (mItem.PageLocation.equals("/Home/HomeMessages")) {
                                mItem.HasCount = true;
                                mItem.CountTotal = _nTotalMessageNumber;
                                break;
                            }
                        }
                    }


                    ////* Notify the Data Changed
                    homemenu_adapter.notifyDataSetChanged();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
    }

    /**
     * Works like TrainingCourseStaffCountQueryAsync and adds its count to the same
     * _nTotalMessageNumber.
     */
    public class AccidentActionsRequiredCountQueryAsync extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        private CloudApi_spGeneric spGeneric;

        protected Boolean doInBackground(String... strings) {

            //*Here goes our background code*//

            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strings[0]);
                urlConnection.connect();

                int iResponseCode = urlConnection.getResponseCode();
                if (iResponseCode == HttpsURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());

                    //read the response stream that was returned from the cloud
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    //build the json deserialize class
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = gsonBuilder.create();
                    //check first if it is an error object

                    CloudApi_CheckIsErrorObject myResult;
                    // The error check and the normal parse below both read from this one result.
                    myResult = validateErrorObjectExist(reader);
                    try {
                        if (myResult.IsErrorObject) {
                            //Error Here
                            try {
                                ExceptionFromCloudApi = gson.fromJson(myResult.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {

                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;

                                ex.printStackTrace();
                            }

                            return true;
                        }

                        //At this point it is like a normal flow
                        spGeneric = gson.fromJson(myResult.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                        }.getType());
                    } catch (Exception ex) {
                        // an unreadable result is treated as empty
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
            } catch (Exception e) {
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
        protected void onPostExecute(final Boolean success) {
            //*When doInBackground task finished this part will execute *//

            if (success) {


                // A server error object was received, so the badge is left unchanged.
                if (ExceptionFromCloudApi != null)
                    return;

                // The body could not be parsed into spGeneric, so the badge is left unchanged.
                if (spGeneric == null)
                    return;

                // A non-empty errorMessage means the server reported a failure, so no count is
                // applied.
                if (spGeneric.errorMessage.length() > 0)
                    return;


                try {
                    // A null or non-numeric resultText throws here. The catch below handles it,
                    // and the total is not changed.
                    int nCount = Integer.parseInt(spGeneric.resultText);

                    // Only positive counts are added to the total that the training-course task
                    // also adds to.
                    if (nCount > 0) {
                        _nTotalMessageNumber += nCount;
                    }

                    if (homemenu_adapter.objects != null) {
                        for (NavMenuItem mItem : homemenu_adapter.objects) {
                            // Only the first item whose location is /Home/HomeMessages gets the
                            // badge. The break stops the search there.
                            if (mItem.PageLocation.equals("/Home/HomeMessages")) {
                                mItem.HasCount = true;
                                mItem.CountTotal = _nTotalMessageNumber;
                                break;
                            }
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
    }

}
