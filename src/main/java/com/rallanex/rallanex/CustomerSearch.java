/*
 * Shows a searchable customer list and, when a customer row is tapped, copies that customer's
 * manager and employee defaults into the shared Session before opening Main. On create,
 * RefreshOrder moves from INITLAISE to WAITINGCONTROLDATALOADED and starts two background HTTPS
 * requests: a customer quick search, posted after a 500 ms delay, and a group-label query. Each
 * task's onPostExecute either shows an alert or calls RefreshOrder again with the current state.
 * Once the customer list is non-null, the state becomes COMPLETED and SetCustomerSearchList binds
 * the list to a sticky-header view. Rows without a customer id become letters in a popup grid, and
 * tapping a letter reruns the customer query, whose result rebuilds the list through the COMPLETED
 * state.
 */
package com.rallanex.rallanex;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.Class_Security;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.RallanexBase;
import com.rallanex.rallanex.constant.StatisticKeys;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CustomerSearchGroupLabel;
import com.rallanex.rallanex.model.classes.CustomerSearchItem;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.UserRoleHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CustomerSearch extends RallanexBase implements IStatisticPage {
    /**
     * States of the load sequence driven by RefreshOrder. INITLAISE starts the queries,
     * WAITINGCONTROLDATALOADED holds until the customer list has arrived, and COMPLETED binds the
     * list to the screen.
     */
    public enum REFRESH_ORDER
    {
        INITLAISE,
        WAITINGCONTROLDATALOADED,
        COMPLETED
    }

    /**
     * Starts as COMPLETED and is set by RefreshOrder. The async tasks pass this current value back
     * into RefreshOrder, so a query run after the first load goes straight to COMPLETED and
     * rebuilds the list.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    /**
     * Set to true by INITLAISE and by cmd_GroupLabelTapped, and to false by cmd_GroupLabelClicked.
     */
    public boolean IsCustomerGroupLabelZoomedInViewActive = true;
    /**
     * Holds the CustomerName of every row that SetCustomerSearchList treats as a group header. It
     * feeds the letter grid in the popup, which seeds it with a single "#" when it is still null.
     */
    public ObservableArrayList<String> CustomerSearchItemGroupLetterItemSource;
    public PopupWindow customerSearchGroupLetterPopWindow;
    public GridView gridViewCustomerSearchGroupLetter;
    public ImageButton btnCustomerSearchLetterWindowBack;
    public ImageButton imCustomerSearchBack;

    //region Properties
    public ObservableArrayList<CustomerSearchItem> CustomerSearchItemItemsSource;
    /**
     * Filled by CustomerSearchGroupLabelQueryAsync. WaitControDatalsLoaded does not consult it, so
     * the list can be bound before this arrives.
     */
    public ObservableArrayList<CustomerSearchGroupLabel> CustomerSearchGroupLabelItemsSource;
    public CustomerSearchItem SelectedCustomerSearchItem;
    /**
     * Called from the list's item click listener. A header row or a repeat of the current
     * selection does not navigate.
     */
    public void setSelectedCustomerSearchItem(CustomerSearchItem value)
    {
        // Reference comparison: tapping the item that is already selected does nothing.
        // OnSelectedCustomerSearchItem clears the selection after it navigates, so the same row
        // can be chosen again later.
        if( SelectedCustomerSearchItem == value )
            return;

        SelectedCustomerSearchItem = value;
        // Only rows with an empty CustomerGroupLabel trigger navigation. Rows with a non-empty
        // label are stored as selected but cause no action.
        if( value != null && value.CustomerGroupLabel.length() == 0 )
        {
            OnSelectedCustomerSearchItem();
        }
    }
    //endregion

    //region Commands
    public void cmdBack()
    {
        cmd_Back();
    }
    public void cmdGroupLabelTapped()
    {
        // Passes an empty string, and cmd_GroupLabelTapped only queries for non-empty text, so
        // this command runs no query.
        cmd_GroupLabelTapped("");
    }
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_search);
        EventStatistic.getInstance(this).logPageViewEvent(getPageName());

        // The progress overlay must be initialised before Initialize runs, because
        // CustomerSearchQuery shows it straight away.
        progressBarLayout = (ProgressBarLayout) this.findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize((ViewGroup)getWindow().getDecorView());

	    // The back button is wired first. After that, Initialize starts the asynchronous load that
	    // later fills the list.
	    BindingControls();

        //initialization
        Initialize();
	}

    @Override
    public String getPageName() {
        return StatisticKeys.PAGE_CUSTOMERSEARCH;
    }

    public void Initialize(){
        // Entering INITLAISE kicks off both network queries. The rest of the sequence is advanced
        // by the tasks' onPostExecute callbacks.
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }

    /**
     * Small state machine re-entered from each async task's onPostExecute. It stores the given
     * state, then acts on it, and may recurse once, from WAITINGCONTROLDATALOADED into COMPLETED.
     */
    public void RefreshOrder(REFRESH_ORDER _nRefreshOrder)
    {
        this._nRefreshOrder = _nRefreshOrder;

        switch (this._nRefreshOrder)
        {
            // Moves to the waiting state before launching the queries, so their callbacks re-enter
            // RefreshOrder as WAITINGCONTROLDATALOADED rather than restarting the load. Both item
            // sources are nulled so that the wait check only passes once fresh data arrives.
            case INITLAISE:
                //Run Queries
                this._nRefreshOrder = REFRESH_ORDER.WAITINGCONTROLDATALOADED;

                IsCustomerGroupLabelZoomedInViewActive = true;
                CustomerSearchItemItemsSource = null;
                CustomerSearchGroupLabelItemsSource = null;

                CustomerSearchQuery("");
                CustomerSearchGroupLabelQuery();
                break;

            // Whichever task finishes first calls in here. If the customer list is still null, it
            // returns and leaves the state unchanged. The next callback tries again.
            case WAITINGCONTROLDATALOADED:
                //This is the waiting piece for all runnables to complete before moving to next step, update every time a new query is included
                if (!WaitControDatalsLoaded())
                    return;
                // Stores COMPLETED before recursing, so any later callback, such as the slower of
                // the two tasks or a letter-triggered search, goes straight to the COMPLETED
                // branch and rebuilds the list.
                this._nRefreshOrder = REFRESH_ORDER.COMPLETED;
                RefreshOrder(this._nRefreshOrder);

                break;

            // Can run more than once per load. Example: the customer task completes the sequence,
            // then the group-label task's callback calls RefreshOrder(COMPLETED) and the list is
            // bound again.
            case COMPLETED:
                SetCustomerSearchList();
                break;

            default:
                break;
        }
    }

    public void BindingControls()
    {
        imCustomerSearchBack = (ImageButton)this.findViewById(R.id.imCustomerSearchBack);
        // The on-screen back arrow behaves exactly like the system back action.
        imCustomerSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Empties and drops both item sources. Each is null-checked first, so it can be called before
     * any data has loaded.
     */
    public void CleanupViewModel()
    {
        if(this.CustomerSearchItemItemsSource != null){
            this.CustomerSearchItemItemsSource.clear();
            this.CustomerSearchItemItemsSource = null;
        }

        if (CustomerSearchGroupLabelItemsSource != null){
            this.CustomerSearchGroupLabelItemsSource.clear();
            this.CustomerSearchGroupLabelItemsSource = null;
        }
    }

    //region DB Query Area
    protected void CustomerSearchQuery(final String strSearchText) {
        // Builds a prefix match for the server. Empty text becomes "%", meaning every customer,
        // and "Ac" becomes "Ac%".
        String ParamStrSearchText = "%";

        if (strSearchText.length() > 0)
            ParamStrSearchText = strSearchText + "%";

        // The viewing start date is sent as a date only, for example 2000-01-31, and the result is
        // always requested as page 0.
        final String strSearchResourceURLWithParams = ApiBase.API_Navigation_QuickSearchCustomers()
                    + "strSession=" + Session.SessionID
                    + "&strQuickSearchText=" + ParamStrSearchText
                    + "&dtViewingStart=" +Session.dtViewingStartClone0.toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
                    + "&nPageNumber=" + 0
                    ;

        progressBarLayout.setProgressText("Loading customers...");
        progressBarLayout.showProgressBar();
        // Runs on the main looper after 500 ms. The AsyncTask is therefore created and executed on
        // the UI thread, with the progress overlay already visible.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable(){
            public void run(){
                new CustomerSearch.QuickSearchCustomersAsync().execute(strSearchResourceURLWithParams);
            }
        }, 500);
    }

    /**
     * Downloads the customer list as JSON. It stores the list directly in
     * CustomerSearchItemItemsSource and reports success or failure to onPostExecute through the
     * Boolean result.
     */
    public class QuickSearchCustomersAsync extends AsyncTask<String,Void, Boolean>
    {
        /**
         * Set only on failure paths and shown as the alert text when doInBackground returns false.
         */
        private String strQuickSearchCustomersAsyncErrorMessage = "";

        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;

            try {
                // params[0] is the full URL with query string built by CustomerSearchQuery.
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();
                int intResponse = urlConnection.getResponseCode();

                // Any status other than 200 skips parsing. It falls through the finally block to
                // the generic connection message below.
                if (intResponse == 200)
                {
                    BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    // DateTime values use the project's converter, and byte arrays are read as
                    // Base64 strings, so the items' typed fields can be filled from the JSON.
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    Gson gson = gsonBuilder.create();
                    ObservableArrayList<CustomerSearchItem> CustomerSearchListResults;

                    final TypeToken<ObservableArrayList<CustomerSearchItem>> observableArrayListTypeToken = new TypeToken<ObservableArrayList<CustomerSearchItem>>(){};
                    // Gson yields null for an empty body. onPostExecute reports that case as a
                    // failed customer search.
                    CustomerSearchListResults = gson.fromJson(bufferedReader, observableArrayListTypeToken.getType());

                    // Written from the background thread. onPostExecute and RefreshOrder read this
                    // field afterwards on the UI thread.
                    CustomerSearchItemItemsSource = CustomerSearchListResults;
                    return true;
                }
            } catch (MalformedURLException e) {
                // Each catch logs the exception and sends its message to the alert with an "ERROR:
                // " prefix. The finally block below disconnects in every case.
                e.printStackTrace();
                strQuickSearchCustomersAsyncErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strQuickSearchCustomersAsyncErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }catch(Exception e){
                e.printStackTrace();
                strQuickSearchCustomersAsyncErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null)
                    urlConnection.disconnect();
            }

            // Reached only when the response code was not 200.
            strQuickSearchCustomersAsyncErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        /**
         * Hides the overlay first, so it disappears on every outcome. It then shows an alert or
         * advances RefreshOrder.
         */
        protected void onPostExecute(final Boolean success) {
            //Update User Interface Stuff
            progressBarLayout.hideProgressBar();

            if (success)
            {
                // A successful request with a null list means the body parsed to nothing, so a
                // fixed failure message is shown.
                if (CustomerSearchItemItemsSource == null)
                {
                    // The dialog is skipped when ActivityUtil reports the activity as unavailable.
                    if (ActivityUtil.isActivityNotAvailable(CustomerSearch.this))
                        return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(CustomerSearch.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage("Customer search failed")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }

                // The server reports its own errors as a first item whose ErrorMessage is
                // non-empty. That message is shown and the list is not bound.
                if (CustomerSearchItemItemsSource.size() > 0 && CustomerSearchItemItemsSource.get(0).ErrorMessage.length() > 0)
                {
                    if (ActivityUtil.isActivityNotAvailable(CustomerSearch.this))
                        return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(CustomerSearch.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage(CustomerSearchItemItemsSource.get(0).ErrorMessage)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }

                // Passes the current state rather than a fixed one. During the first load this is
                // WAITINGCONTROLDATALOADED, and after that it is COMPLETED, which rebuilds the
                // list.
                RefreshOrder(_nRefreshOrder);
            }
            else
            {
                if (ActivityUtil.isActivityNotAvailable(CustomerSearch.this))
                    return;

                AlertDialog.Builder builder = new AlertDialog.Builder(CustomerSearch.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strQuickSearchCustomersAsyncErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    protected void CustomerSearchGroupLabelQuery() {
        // Unlike the customer search, this sends the viewing start with a time of day, for example
        // 2000-01-31 08:00:00.
        String strQuickSearchResourceURLWithParams = ApiBase.API_Navigation_CustomerSearchGroupLabelQuery()
                + "strSession=" + Session.SessionID
                + "&dtViewingStart=" +Session.dtViewingStartClone0.toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));

        // Executes immediately, with no delay and no progress overlay of its own. It normally runs
        // ahead of the delayed customer query.
        new CustomerSearch.CustomerSearchGroupLabelQueryAsync().execute(strQuickSearchResourceURLWithParams);
    }

    /**
     * Downloads the group labels. It first separates a server error object from a normal array
     * response, and stores any error in ExceptionFromCloudApi for onPostExecute.
     */
    public class CustomerSearchGroupLabelQueryAsync extends AsyncTask<String,Void, Boolean> {

        private String strCustomerSearchGroupLabelQueryAsyncErrorMessage = "";
        ProgressDialog progressDialog = new ProgressDialog(CustomerSearch.this, R.style.TransparentProgressDialog);

        /**
         * Reset at the start of each run, so onPostExecute only sees an error from the current
         * response.
         */
        private ErrorCloudApi ExceptionFromCloudApi = null;
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;

            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();
                int intResponse = urlConnection.getResponseCode();

                // As in the customer task, a non-200 response skips to the generic connection
                // message.
                if (intResponse == 200)
                {
                    BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    // validateErrorObjectExist consumes the reader. It hands back the body text in
                    // StrJsonObject together with an IsErrorObject flag, and all parsing below
                    // uses that text.
                    ObservableArrayList<CustomerSearchGroupLabel> CustomerSearchItemByGroupLabelListResults;

                    //VALIDATE FIT TO INCLUDE RESPONSE THAT IS JSUT A 1 vALUE
                    CloudApi_CheckIsErrorObject cloudApi_checkIsErrorObject = validateErrorObjectExist(bufferedReader);
                    Gson gson = gsonBuilder.create();
                    Gson gson1 = new Gson();

                    try {
                        // An error body still returns true. The error is carried in
                        // ExceptionFromCloudApi and shown by onPostExecute under the "Error!"
                        // title.
                        if (cloudApi_checkIsErrorObject.IsErrorObject) {
                            try {
                                //GIVE ERROR AND STOP REFRESHING
                                final TypeToken<ErrorCloudApi> errorCloudApiTypeToken = new TypeToken<ErrorCloudApi>() {
                                };
                                ExceptionFromCloudApi = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, errorCloudApiTypeToken.getType());
                            } catch (Exception e) {
                                //GIVE ERROR AND STOP REFRESHING
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                // Used when the error body itself cannot be parsed, so the user
                                // still gets a message.
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                //Inserting Real Exception to logs
                                e.printStackTrace();
                            }

                            return true;
                        } else {
                            final TypeToken<ObservableArrayList<CustomerSearchGroupLabel>> observableArrayListTypeToken = new TypeToken<ObservableArrayList<CustomerSearchGroupLabel>>() {
                            };
                            // If parsing throws, the catch below ignores it and the method still
                            // returns true. The field then keeps its previous value, and
                            // onPostExecute shows "Customer search group label failed" when that
                            // value is null.
                            CustomerSearchItemByGroupLabelListResults = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, observableArrayListTypeToken.getType());
                            CustomerSearchGroupLabelItemsSource = CustomerSearchItemByGroupLabelListResults;
                        }
                    } catch (Exception e){

                    }
                    return true;
                }
            }
            catch (MalformedURLException e) {
                e.printStackTrace();
                strCustomerSearchGroupLabelQueryAsyncErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                strCustomerSearchGroupLabelQueryAsyncErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }catch(Exception e){
                e.printStackTrace();
                strCustomerSearchGroupLabelQueryAsyncErrorMessage = "ERROR: " + e.getMessage();
                return false;
            } finally {
                if (urlConnection != null)
                    urlConnection.disconnect();
            }

            // Reached only for a non-200 response.
            strCustomerSearchGroupLabelQueryAsyncErrorMessage = "There was a problem connecting to the server.";
            return false;

        }

        @Override
        protected void onPostExecute(final Boolean success) {
            //Update User Interface Stuff
            if (success) {
                // A server error object takes priority over all other checks. This is the only
                // branch of this callback that hides the progress overlay.
                if (ExceptionFromCloudApi != null)
                {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(CustomerSearch.this))
                        return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(CustomerSearch.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }


                // Null means the group labels were never parsed, either from an empty body or from
                // a parse failure swallowed in doInBackground.
                if (CustomerSearchGroupLabelItemsSource == null)
                {
                    if (ActivityUtil.isActivityNotAvailable(CustomerSearch.this))
                        return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(CustomerSearch.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage("Customer search group label failed")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }

                // Same convention as the customer list: a non-empty errorMessage on the first
                // label marks a server-side error.
                if (CustomerSearchGroupLabelItemsSource.size() > 0 && CustomerSearchGroupLabelItemsSource.get(0).errorMessage.length() > 0)
                {
                    if (ActivityUtil.isActivityNotAvailable(CustomerSearch.this))
                        return;

                    AlertDialog.Builder builder = new AlertDialog.Builder(CustomerSearch.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage(CustomerSearchGroupLabelItemsSource.get(0).errorMessage)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }

                // Re-enters the state machine. While the customer list is still null, this returns
                // without binding.
                RefreshOrder(_nRefreshOrder);
            }
            else
            {
                if (ActivityUtil.isActivityNotAvailable(CustomerSearch.this))
                    return;

                AlertDialog.Builder builder = new AlertDialog.Builder(CustomerSearch.this);
                builder.setTitle("Oh no!");
                builder.setMessage(strCustomerSearchGroupLabelQueryAsyncErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Gate for leaving WAITINGCONTROLDATALOADED. It tests only the customer list, so the group
     * labels do not hold up binding.
     */
    protected boolean WaitControDatalsLoaded()
    {
        if(CustomerSearchItemItemsSource==null)
            return false;
        return true;
    }
    //endregion

    //region Events Area

    protected void OnSelectedCustomerSearchItem()
    {
        // Nothing to do without a selection, for example if the selection was already cleared
        // after an earlier navigation.
        if( SelectedCustomerSearchItem == null )
            return;

        Session.IsChangingCustomer=true;
        // Both flags are raised before the new details are copied. The customer name below has "("
        // + CustomerDatabase + ")" removed, for example "Acme(DB1)" with database "DB1" becomes
        // "Acme".
        Session.IsManagerChanged=true;

        //Setting the data into the global variable
        Session.NavigationDetails.strCustomerName =  SelectedCustomerSearchItem.CustomerName.replace("(" + SelectedCustomerSearchItem.CustomerDatabase + ")", "");
        Session.NavigationDetails.dtCustomerBaseRosterWeek1 =SelectedCustomerSearchItem.CustomerBaseRosterWeek1;
        Session.NavigationDetails.strCustomerServerIPAddr = SelectedCustomerSearchItem.CustomerServerIPAddr;
        Session.NavigationDetails.strCustomerSwitches = SelectedCustomerSearchItem.CustomerSwitches;
        Session.NavigationDetails.nCustomerRosterMatchingThreshold =SelectedCustomerSearchItem.CustomerRosterMatchingThreshold;

        // The manager defaults are written to NavigationDetails here and again to the Clone0
        // session fields further down, so both hold the same selection.
        Session.NavigationDetails.guidSelectedManagerUIDDefault =SelectedCustomerSearchItem.ManagerUniqueID;
        Session.NavigationDetails.strSelectedManagerNameDefault = SelectedCustomerSearchItem.ManagerName;
        Session.NavigationDetails.strSelectedManagerSwitchesDefault = SelectedCustomerSearchItem.ManagerSwitches;
        Session.NavigationDetails.strSelectedManagerTimeZoneDefault = SelectedCustomerSearchItem.ManagerTimeZone;
        Session.NavigationDetails.nCustomerStartDOWDefault = SelectedCustomerSearchItem.OrgLevelStartDOW;
        // Inactive employees are always hidden for a newly chosen customer, here and in
        // EmployeesShowInactivesClone0.
        Session.NavigationDetails.bShowInactiveEmployeesDefault = false;
        Session.NavigationDetails.guidSelectedEmployeeUIDDefault = SelectedCustomerSearchItem.EmployeeUniqueID;
        // Removes a space-prefixed reference suffix, for example "Jo Smith (1234)" with reference
        // "1234" becomes "Jo Smith".
        Session.NavigationDetails.strSelectedEmployeeNameDefault = SelectedCustomerSearchItem.EmployeeName.replace(" ("+ SelectedCustomerSearchItem.EmployeeReferenceNo +")","");
        Session.NavigationDetails.strSelectedEmployeeReferenceNoDefault = SelectedCustomerSearchItem.EmployeeReferenceNo;
        Session.NavigationDetails.strEmailAddress = SelectedCustomerSearchItem.EmployeeEmailAddress;

        Session.ManagerUniqueIDClone0 = SelectedCustomerSearchItem.ManagerUniqueID;
        Session.ManagerNameClone0 = SelectedCustomerSearchItem.ManagerName;
        Session.ManagerSwitchesClone0 =  SelectedCustomerSearchItem.ManagerSwitches;
        Session.ManagerTimeZoneClone0 = SelectedCustomerSearchItem.ManagerTimeZone;
        Session.CustomerStartDOWClone0 = SelectedCustomerSearchItem.OrgLevelStartDOW;

        Session.EmployeesShowInactivesClone0 = false;

        Session.EmployeeUniqueIDClone0 = SelectedCustomerSearchItem.EmployeeUniqueID;
        Session.EmployeeNameClone0 = SelectedCustomerSearchItem.EmployeeName.replace(" ("+ SelectedCustomerSearchItem.EmployeeReferenceNo +")","");
        Session.EmployeeReferenceNoClone0 = SelectedCustomerSearchItem.EmployeeReferenceNo;
        Session.EmployeeEmailAddressClone0 = SelectedCustomerSearchItem.EmployeeEmailAddress;

        // Every customer change resets the viewing period to 7.
        Session.ViewingPeriodClone0 = 7;

        // When UserRoleHelper reports a role at or below AEU, the navigation role is overwritten
        // with "BSU". The access-page list is then replaced with an empty one, discarding pages
        // loaded for the previous customer.
        if (UserRoleHelper.isUserRoleLessThanOrEqualToAEU())
        {
            //Backdoor way to do this
            Session.NavigationDetails.strUserRole = "BSU";
        }

        //Erase all previous
        Class_Security._ilAccessPages = new ObservableArrayList<>();

        // The selection is cleared before Main starts, so returning here and tapping the same row
        // passes the reference check in setSelectedCustomerSearchItem again.
        SelectedCustomerSearchItem = null;

        //Send to Main page
        startActivity(new Intent(getApplicationContext(), Main.class));
    }

    //endregion

    //region Methods

    public void cmd_Back()
    {
        onBackPressed();
        return;
    }

    /**
     * Runs a prefix search only for non-empty text. An empty string changes nothing, not even the
     * zoom flag.
     */
    protected void cmd_GroupLabelTapped(final String strSearchTextSelected)
    {
        if( strSearchTextSelected.length() > 0 ) //no search text if they didn't tap a header
        {
            CustomerSearchQuery(strSearchTextSelected);
            IsCustomerGroupLabelZoomedInViewActive = true;
        }
    }

    protected void cmd_GroupLabelClicked()
    {
            // The only place that sets the zoom flag to false.
            IsCustomerGroupLabelZoomedInViewActive = false;
    }

    /**
     * Binds the current customer list to the sticky-header list view. Before binding, it moves
     * every header row out of the list and into the letter list. Returns at once while the list is
     * null.
     */
    public void SetCustomerSearchList()
    {
        if( CustomerSearchItemItemsSource == null )
            return;

        if( CustomerSearchItemItemsSource != null )
        {
            if( CustomerSearchItemItemsSource.size() > 0 )
            {
                // Header rows are those whose CustomerUniqueID is null or equal to a UUID built
                // from two zero longs. Their CustomerName goes to the letter list and the row is
                // removed.
                for (int i = 0; i < CustomerSearchItemItemsSource.size(); i++) {
                    CustomerSearchItem customerSearchItem = CustomerSearchItemItemsSource.get(i);
                    if (customerSearchItem.CustomerUniqueID == null || customerSearchItem.CustomerUniqueID.equals(new UUID(0L, 0L)))
                    {
                        if (CustomerSearchItemGroupLetterItemSource == null)
                            CustomerSearchItemGroupLetterItemSource = new ObservableArrayList<>();

                        CustomerSearchItemGroupLetterItemSource.add(customerSearchItem.CustomerName);
                        CustomerSearchItemItemsSource.remove(i);
                        // Stepping back one index compensates for the removal. Example: removing
                        // index 2 shifts the old index 3 into slot 2, and the decrement makes the
                        // loop test slot 2 again.
                        i--;
                    }
                }
            }

            // The adapter is built over the same list object that was just filtered, so only real
            // customers appear as rows.
            CustomerSearchAdapter adapter = new CustomerSearchAdapter(this, R.layout.customer_search_item, CustomerSearchItemItemsSource);

            StickyListHeadersListView stickyListHeadersListView = (StickyListHeadersListView) findViewById(R.id.stickyListViewCustomerSearch);
            // Listeners are set again on every rebuild, replacing those from the previous call.
            stickyListHeadersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    // Each row is handed to the selection setter, which decides whether to
                    // navigate.
                    final CustomerSearchItem item = (CustomerSearchItem) (parent.getItemAtPosition(position));
                    setSelectedCustomerSearchItem(item);
                }
            });
            stickyListHeadersListView.setAreHeadersSticky(true);
            stickyListHeadersListView.setAdapter(adapter);

            // Tapping any section header opens the letter popup, whatever header was tapped.
            stickyListHeadersListView.setOnHeaderClickListener(new StickyListHeadersListView.OnHeaderClickListener() {
                @Override
                public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {
                    initiateCustomerSearchGroupLetterPopWindow();
                }
            });
        }
    }

    /**
     * Builds and shows a full-screen, focusable popup with a grid of group letters. Choosing a
     * letter closes the popup and reruns the customer search for that prefix.
     */
    private void initiateCustomerSearchGroupLetterPopWindow() {
        // Any exception while building or showing the popup is printed and the popup is not shown.
        try {
            //We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.customer_search_group_letter_popwindow,
                    (LinearLayout) findViewById(R.id.lLayoutCustomerSearchGroupLetterPopWindow), false);

            //Create a new PopupWindow with LayoutParams according with the content of its view
            customerSearchGroupLetterPopWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);

            // With no header rows loaded yet, the grid still offers a single "#" entry.
            if(CustomerSearchItemGroupLetterItemSource==null){
                CustomerSearchItemGroupLetterItemSource = new ObservableArrayList<>();
                CustomerSearchItemGroupLetterItemSource.add("#");
            }

            // The letter list is shared with SetCustomerSearchList, so headers found on a later
            // rebuild also appear in the next popup.
            CustomerSearchGroupLetterAdapter customerSearchGroupLetterAdapter = new CustomerSearchGroupLetterAdapter(this, R.layout.staff_menu_group_letter_item, CustomerSearchItemGroupLetterItemSource);

            //Reference it to grid view and back button
            gridViewCustomerSearchGroupLetter = ((GridView) layout.findViewById(R.id.gridViewCustomerSearchGroupLetter));
            gridViewCustomerSearchGroupLetter.setClickable(true);
            btnCustomerSearchLetterWindowBack = (ImageButton) layout.findViewById(R.id.btnCustomerSearchLetterWindowBack);

            gridViewCustomerSearchGroupLetter.setAdapter(customerSearchGroupLetterAdapter);

            btnCustomerSearchLetterWindowBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back button only dismisses the popup and leaves the current list as it
                    // is.
                    customerSearchGroupLetterPopWindow.dismiss();
                }
            });

            gridViewCustomerSearchGroupLetter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, final View view,
                                        int position, long id) {
                    //Reload the page with the CustomerGroupLabelSelected
                    customerSearchGroupLetterPopWindow.dismiss();

                    // "#" maps to an empty search, which CustomerSearchQuery turns into "%",
                    // meaning all customers. Any other letter becomes that letter followed by "%".
                    final String item = (String) (parent.getItemAtPosition(position));
                    if(item.equals("#"))
                        CustomerSearchQuery("");
                    else
                        CustomerSearchQuery(item);
                }
            });

            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Column count comes from integer division by 60 dp converted to pixels. Example: a
            // width of 1080 px at density 3 gives 60 dp = 180 px, so 6 columns.
            int windowWidth = size.x;

            //Set number of column dynamically based on width.
            int columnCount = Math.round(windowWidth / (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));

            gridViewCustomerSearchGroupLetter.setNumColumns(columnCount);
            gridViewCustomerSearchGroupLetter.setFocusable(true);
            customerSearchGroupLetterPopWindow.setTouchable(true);
            // With outside touches enabled, tapping outside the grid dismisses the popup. It is
            // then shown centred over the layout.
            customerSearchGroupLetterPopWindow.setOutsideTouchable(true);

            //Display the view of the popupWindow at the center of the layout
            customerSearchGroupLetterPopWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //endregion
}
