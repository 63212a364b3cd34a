package com.rallanex.rallanex.home;
import android.content.DialogInterface;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Menu_Base;
import com.rallanex.rallanex.classes.NavMenuItem;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.Model_SecurityAccessPage;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.payroll.PaymentTransactionWaitingApproval;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.DialogUtils;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;

/**
 * Home screen that builds the home tiles and the message count shown on the "/Home/HomeMessages"
 * tile. Several AsyncTasks each add their own count into _nTotalMessageNumber and then rewrite
 * that tile's total.
 */
public class Home_Menu extends Menu_Base implements IStatisticPage {

    ///=============Member Variable
    public int _nLoadSecurityProfileFailedCount = -1; //number of time it fail and re-call
    /**
     * Starts at -1, so the first task to add its count gives a total one lower than the sum of the
     * counts. Each task only adds when its own count is above zero.
     */
    public int _nTotalMessageNumber = -1;  //total number loaded from various queries for the main tile
    /**
     * Starts as COMPLETED. SecurityProfileQuery sets it to INITLAISE only after its retries run
     * out, and otherwise passes the current value on to RefreshOrder.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;  // controls in what sequence the refresh steps run
    HomeMenuAdapter homemenu_adapter;

    /**
     * Steps of the home refresh sequence, handed to RefreshOrder.
     */
    public enum REFRESH_ORDER {INITLAISE, LOADHOMEMENU, WAITINGCONTROLDATALOADED, COMPLETED}

    //============================Database Query Class==========================================
    public class DataPayrollWaitingApproveApplyForPaymentQuery {
        /**
         * Number of items waiting for payment approval. Only a value above zero is added to the
         * tile total.
         */
        public int count;
        public ObservableArrayList<PaymentTransactionWaitingApproval> result; // payment transactions waiting for approval
    }

    //=========================Async Task  [ payroll waiting apply for payment approval counter ]=======================================

    /**
     * Async Task for query from the server and returning as a DataPayrollWaitingApproveApplyForPaymentQuery object
     */
    public class PayrollWaitingApproveApplyForPaymentQuery extends AsyncTask<String, Void, Boolean> {

        /**
         * Stays null when the response was an error object, or when parsing failed and the
         * exception was swallowed. onPostExecute then returns without changing the tile.
         */
        public DataPayrollWaitingApproveApplyForPaymentQuery DataPayrollWaitingApproveApplyForPaymentQuery;
        private String strErrorMessage = ""; //will be set if return false
        private ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected void onPreExecute() {
        }
        @Override
        protected Boolean doInBackground(String... params) {

            // Cleared at the start of each run so that a previous error cannot block this result.
            ExceptionFromCloudApi = null;
            HttpsURLConnection urlConnection = null;
            try {
                //create url object
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();
                // Any non-200 code skips the body and falls through to the generic connection
                // message below.
                if(urlConnection.getResponseCode()==200) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader responseBuff= new BufferedReader(new InputStreamReader(in));
                    //validate if data state is error otherwise do parsing to object
                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    // byte[] fields travel as Base64 strings in the JSON.
                    builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    //validate if error message exist
                    Gson gson = builder.create();
                    new Gson();
                    // Reads the whole response once. StrJsonObject then holds the text that is
                    // parsed either as an error or as data.
                    CloudApi_CheckIsErrorObject cinspect = validateErrorObjectExist(responseBuff);
                    try {
                        if (cinspect.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(cinspect.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                            }catch(Exception e) {
                                // When the error body itself cannot be parsed, a generic error
                                // with status 204 takes its place, so onPostExecute still sees an
                                // error.
                                ExceptionFromCloudApi=new ErrorCloudApi();
                                ExceptionFromCloudApi.message="There was a problem loading the data from server";
                                ExceptionFromCloudApi.status=204;
                                e.printStackTrace();
                            }
                        } else {
                            DataPayrollWaitingApproveApplyForPaymentQuery = gson.fromJson(cinspect.StrJsonObject, new TypeToken<DataPayrollWaitingApproveApplyForPaymentQuery>() {}.getType());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returns true for any 200 response, even when parsing failed. onPostExecute
                    // separates those cases by checking ExceptionFromCloudApi and the parsed
                    // object for null.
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
            // Reached only for a non-200 response code, because every exception path returns
            // earlier.
            strErrorMessage="There was a problem connecting to the server.";
            return false;
        }

        protected void onPostExecute(Boolean result) {
            if(result) {
                if(ExceptionFromCloudApi!=null) { //if not null then exception or error
                    // Only this task hides the progress bar when an error comes back.
                    progressBarLayout.hideProgressBar();
                    return;
                }
                //nothing parsed from the response
                if(DataPayrollWaitingApproveApplyForPaymentQuery == null) {
                    return;
                }
                if(DataPayrollWaitingApproveApplyForPaymentQuery.count>0) {
                    _nTotalMessageNumber += DataPayrollWaitingApproveApplyForPaymentQuery.count;
                }

                //change the total of NavMenuItem PageLocation="/Home/HomeMessages;
                if(homemenu_adapter!=null && homemenu_adapter.objects!=null) {
                    // Only the first item whose PageLocation is "/Home/HomeMessages" gets the
                    // running total.
                    for (NavMenuItem NavItem : homemenu_adapter.objects) {
                        if (NavItem.PageLocation.equals("/Home/HomeMessages")) { //Main Message Tile
                            NavItem.HasCount = true;
                            NavItem.CountTotal = _nTotalMessageNumber;
                            break;
                        }
                    }
                }
                if(homemenu_adapter!=null)
                    homemenu_adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Async Task for query from the server returning a single int value as string in resultText
     */
    public class StaffDetailWaitingApprovalQueryAsync extends AsyncTask<String, Void, Boolean> {

        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = ""; //will be set if return false
        private ErrorCloudApi ExceptionFromCloudApi = null;
        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                //create url object
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();
                if(urlConnection.getResponseCode()==200) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader responseBuff= new BufferedReader(new InputStreamReader(in));
                    //validate if data state is error otherwise do parsing to object
                    GsonBuilder builder = new GsonBuilder();
                    // serializeNulls affects only writing JSON. Parsing here is unchanged by it.
                    builder.serializeNulls(); //allows nulls
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = builder.create();
                    //validate if error message exist
                    CloudApi_CheckIsErrorObject cinspect = validateErrorObjectExist(responseBuff);
                    try {
                        if (cinspect.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(cinspect.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                            }catch(Exception e) {
                                ExceptionFromCloudApi=new ErrorCloudApi();
                                ExceptionFromCloudApi.message="There was a problem loading the data from server";
                                ExceptionFromCloudApi.status=204;
                                e.printStackTrace();
                            }
                        } else {
                            spGeneric = gson.fromJson(cinspect.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {}.getType());
                        }
                    }catch(Exception e) {
                        //parsing failure leaves the result null
                    }
                    // As above, true means a 200 response, not that a value was parsed.
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: "+e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: "+e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: "+e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        protected void onPostExecute(Boolean result) {
            if(result) {
                if(ExceptionFromCloudApi!=null) { //if not null then exception or error
                    return;
                }
                if(spGeneric == null) {
                    return;
                }
                //stop if an error message is populated
                if( spGeneric!=null && spGeneric.errorMessage.length() > 0){
                    return;
                }

                //Get data out
                try {
                    // For example, resultText "3" adds 3 to the total. "0" or a negative number
                    // adds nothing but still refreshes the tile.
                    int nTotalMessageTemp = Integer.parseInt(spGeneric.resultText);

                    if(nTotalMessageTemp>0) {
                        _nTotalMessageNumber+= nTotalMessageTemp;
                    }

                    // Unlike the payroll task, this assumes homemenu_adapter itself is non-null. A
                    // NullPointerException is caught below, and the tile is skipped.
                    if(homemenu_adapter.objects!=null) {
                        for (NavMenuItem NavItem : homemenu_adapter.objects) {
                            if (NavItem.PageLocation.equals("/Home/HomeMessages")) {
                                NavItem.HasCount = true;
                                NavItem.CountTotal = _nTotalMessageNumber;
                                break;
                            }
                        }
                    }
                    homemenu_adapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            }

        }

    }

//=========================Async Task  [ Arrears waiting for approval visibility counter ]=======================================

    /**
     * Async Task for query from the server returning three ; separated int values as string in resultText
     */
    public class PayElementsWaitingApprovalQuery extends AsyncTask<String, Void, Boolean> {

        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = ""; //will be set if return false
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                //create url object
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();
                if(urlConnection.getResponseCode()==200) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader responseBuff= new BufferedReader(new InputStreamReader(in));
                    //validate if data state is error otherwise do parsing to object
                    GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls(); //allows nulls
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = builder.create();
                    //validate if error message exist
                    CloudApi_CheckIsErrorObject cinspect = validateErrorObjectExist(responseBuff);
                    try {
                        if (cinspect.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(cinspect.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                            }catch(Exception e) {
                                ExceptionFromCloudApi=new ErrorCloudApi();
                                ExceptionFromCloudApi.message="There was a problem loading the data from server";
                                ExceptionFromCloudApi.status=204;
                                e.printStackTrace();
                            }
                        } else {
                            spGeneric = gson.fromJson(cinspect.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {}.getType());
                        }
                    }catch(Exception e) {
                        //parsing failure leaves the result null
                    }
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: "+e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: "+e.getMessage();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                strErrorMessage = "ERROR: "+e.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            strErrorMessage="There was a problem connecting to the server.";
            return false;

        }

        protected void onPostExecute(Boolean result) {
            if(result) {
                if(ExceptionFromCloudApi!=null) { //if not null then exception or error
                    return;
                }
                if(spGeneric == null) {
                    return;
                }
                //stop if an error message is populated
                if( spGeneric!=null && spGeneric.errorMessage.length() > 0){
                    return;
                }

                //Get data out
                String[] rgstrSplit = spGeneric.resultText.split(";"); //Split by delimiter

                try {

                    // Fewer than three parts, for example "2;1", throws
                    // ArrayIndexOutOfBoundsException. That is caught, and nothing is added.
                    int Arrears         = Integer.parseInt(rgstrSplit[0]);
                    int HoursBand       = Integer.parseInt(rgstrSplit[1]);
                    int Bonus           = Integer.parseInt(rgstrSplit[2]);

                    int nTotalMessageTemp = 0;
                    // A negative part still counts when any other part is positive: "5;-2;0" adds
                    // 3.
                    if(Arrears>0 || HoursBand>0 || Bonus>0) {
                        nTotalMessageTemp = Arrears + HoursBand + Bonus;
                    }
                    if(nTotalMessageTemp>0) {
                        _nTotalMessageNumber += nTotalMessageTemp;
                    }

                    if(homemenu_adapter.objects!=null) {
                        for (NavMenuItem NavItem : homemenu_adapter.objects) {
                            if (NavItem.PageLocation.equals("/Home/HomeMessages")) {
                                NavItem.HasCount = true;
                                NavItem.CountTotal = _nTotalMessageNumber;
                                break;
                            }
                        }
                    }
                    homemenu_adapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            }

        }

    }

    /**
     * Loads the user's access pages into the shared Class_Security._ilAccessPages. On success it
     * continues the home refresh through RefreshOrder.
     */
    public class SecurityProfileQuery extends AsyncTask<String, Void, Boolean>
    {
        private String strSecurityProfileQueryErrorMessage = ""; //will be set if return false
        private ErrorCloudApi ExceptionFromCloudApi=null;
        //Async task
        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            // Reset per attempt, because retries reuse the outer flow.
            ExceptionFromCloudApi=null;
            try {
                //create url object
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();

                if(urlConnection.getResponseCode()==200) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader responseBuff= new BufferedReader(new InputStreamReader(in));
                    //validate if data state is error otherwise do parsing to object
                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(DateTime.class,new DateTimeTypeConverter());
                    builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    //validate if error message exist
                    CloudApi_CheckIsErrorObject cinspect = validateErrorObjectExist(responseBuff);

                    Gson gson = builder.create();
                    new Gson();
                    try {
                        if (cinspect.IsErrorObject) {
                            try {
                                ExceptionFromCloudApi = gson.fromJson(cinspect.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                            }catch(Exception e) {
                                ExceptionFromCloudApi=new ErrorCloudApi();
                                ExceptionFromCloudApi.message="There was a problem loading the data from server";
                                ExceptionFromCloudApi.status=204;
                                e.printStackTrace();
                            }
                        } else {
                            // Replaces the shared access-page list. Other screens read it from
                            // Class_Security.
                            Class_Security._ilAccessPages = gson.fromJson(cinspect.StrJsonObject, new TypeToken<ObservableArrayList<Model_SecurityAccessPage>>() {}.getType());
                        }
                    }catch (Exception e){
                        //parsing failure leaves the access pages unchanged
                    }
                    // A 200 response whose body is an error object still returns true.
                    // onPostExecute then judges the result only by the contents of _ilAccessPages.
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
            strSecurityProfileQueryErrorMessage="There was a problem connecting to the server.";
            return false;
        }

        protected void onPostExecute(Boolean result) {
            if(result) {
                //Security profiles are held in the Class_Security class.
                if(Class_Security._ilAccessPages ==null || Class_Security._ilAccessPages.size() > 0 && Class_Security._ilAccessPages.get(0).errorMessage.length() > 0 )
                {
                    // Cleared before each retry, so a list holding an error never survives into
                    // the next attempt.
                    Class_Security._ilAccessPages = new ObservableArrayList<>();

                    //retry loading the security profile a limited number of times
                    if(_nLoadSecurityProfileFailedCount<6) { //try keep going until load ...
                        _nLoadSecurityProfileFailedCount++;  //keep increment by 1 each time call loadsecurityprofile
                        // Each retry starts a new load with the same session manager id and role.
                        // That load comes back into this method.
                        LoadSecurityProfile(false, Session.ManagerUniqueIDClone0, Session.NavigationDetails.strUserRole );
                        return;
                    }

                    // Once the retries are used up, the refresh sequence restarts from the first
                    // step.
                    _nRefreshOrder = REFRESH_ORDER.INITLAISE;
                    if(Class_Security._ilAccessPages != null && Class_Security._ilAccessPages.size()<= 0){ //empty
                        UserRoleHelper.isUserRoleLessThanRSU();
                    }
                    // The list was just replaced with an empty one, so this error dialog needs an
                    // entry to be added in between. Otherwise the flow goes on to RefreshOrder.
                    if( UserRoleHelper.isUserRoleLessThanRSU() && Class_Security._ilAccessPages.toArray().length>0 && Class_Security._ilAccessPages.get(0).errorMessage.length()>0 ) { //there is an error
                        AlertDialog.Builder dialog = new AlertDialog.Builder(Home_Menu.this);
                        dialog.setTitle("There is a problem loading the Security Profile");
                        dialog.setMessage(Class_Security._ilAccessPages.get(0).errorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) { }
                        });// OK button
                        //creating alert dialog and show it
                        AlertDialog alertDialog = dialog.create();
                        DialogUtils.showDialog(alertDialog);
                        return;
                    }
                    else{
                        // The security profile did not load after the retries, but the refresh
                        // still goes ahead with the INITLAISE order.
                        RefreshOrder(_nRefreshOrder);
                    }  //end element has no error
                }else {
                    RefreshOrder(_nRefreshOrder);  //refresh order to complete if success
                }
            }//end if result is success
            else{//error if failed - ie no connection
                // A false result means an exception or a non-200 response. No retry is made, and
                // the message saved in doInBackground is shown.
                AlertDialog.Builder dialog = new AlertDialog.Builder(Home_Menu.this);
                dialog.setTitle("Error!");
                dialog.setMessage(strSecurityProfileQueryErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) { }
                });// OK button
                //creating alert dialog and show it
                AlertDialog alertDialog = dialog.create();
                DialogUtils.showDialog(alertDialog);
            }

        }
    }


}
