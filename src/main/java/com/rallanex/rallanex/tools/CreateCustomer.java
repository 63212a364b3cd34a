/*
 * Runs a screen for creating a customer. On creation it loads the super-admin, country and
 * timezone lists from the cloud API in background tasks and fills four spinners. It preselects the
 * signed-in user, the session's country, that country's first region and a timezone whose name
 * contains the country, then sends the entered details as one GET request. The REFRESH_ORDER field
 * tracks setup: POPULATE_COMBOBOXES wires the listeners and starts the loads, and each task's
 * onPostExecute re-enters PRECOMPLETED, which moves on to COMPLETED only once all three main lists
 * are non-empty. The Selected* and *ItemsSource fields are the shared state. Spinner listeners and
 * task callbacks write them, and SaveValidation and cmd_CreateCustomer read them.
 */
package com.rallanex.rallanex.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.classes.RallanexBase;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.security.SuperAdminLabel;
import com.rallanex.rallanex.model.tools.CountryLabel;
import com.rallanex.rallanex.model.tools.RegionLabel;
import com.rallanex.rallanex.model.tools.Timezone;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;

/**
 * Activity that reports itself to the statistics engine through IStatisticPage. The inner
 * AsyncTask classes read and write the outer fields directly. The four *ItemsSource lists are
 * assigned in doInBackground; every other outer field is changed only from UI-thread callbacks.
 */
public class CreateCustomer extends RallanexBase implements IStatisticPage
{
    /**
     * Setup stages for the spinners. RefreshOrder drives the transitions, and each load callback
     * re-enters PRECOMPLETED until all three main lists have arrived.
     */
    public enum  REFRESH_ORDER
    {
        /**
         * Entry stage: wires the listeners, resets the model fields and starts the background
         * loads.
         */
        POPULATE_COMBOBOXES,
        /**
         * Waiting stage: RefreshOrder leaves early while any of the super-admin, country or
         * timezone lists is missing or empty.
         */
        PRECOMPLETED,
        /**
         * Settled stage, reached after the timezone match. RefreshOrder does nothing more here.
         */
        COMPLETED
    }
    /**
     * Starts at COMPLETED so the first Initialize call passes its guard. It becomes PRECOMPLETED
     * as soon as setup begins, so an Initialize call made while the loads are running does
     * nothing.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

    /**
     * Views looked up in onCreate. The text watchers added in LoadListeners copy their text into
     * CustomerName and CustomerDomain.
     */
    private EditText etCreateCustomerCustomerName = null;
    private EditText etCreateCustomerCustomerDomain = null;
    private Button btnCreateCustomer = null;
    private ImageButton ibtnCreateCustomerHeaderBack = null;

    /**
     * Spinners filled by the load tasks. Each selection listener writes the matching Selected*
     * field.
     */
    private MaterialSpinner spCreateCustomerSuperAdminLabelFields = null;
    private MaterialSpinner spCreateCustomerTimeZoneFields = null;
    private MaterialSpinner spCreateCustomerCountryFields = null;
    private MaterialSpinner spCreateCustomerRegionFields = null;

    /**
     * Raw text from the two edit boxes, reset to empty at setup. SaveValidation trims both and
     * lowercases the domain in place, so the request carries the normalised values.
     */
    public String CustomerName = null;
    public String CustomerDomain = null;

    public boolean IsSME = false;
    /**
     * Current choices. Each is set both by auto-selection in a task callback and by the user
     * through a spinner listener. Null items from a spinner are ignored, so only
     * SelectedRegionLabel is ever cleared, when a country returns no regions.
     */
    public SuperAdminLabel SelectedSuperAdminLabel = null;
    public Timezone SelectedTimezoneLabel = null;
    public CountryLabel SelectedCountryLabel = null;

    /**
     * A null argument is ignored and the previous country stays. Otherwise the country is stored
     * and a new region query starts, whose callback replaces SelectedRegionLabel with that
     * country's first region. Until that callback runs, SelectedRegionLabel still holds the region
     * picked for the previous country.
     */
    public void setSelectedCountryLabel(CountryLabel val)
    {
        if (val != null)
        {
            SelectedCountryLabel = val;
            LoadRegionItemsSource();
        }
    }

    public RegionLabel SelectedRegionLabel = null;

    /**
     * Each list is parsed from the server in its task's doInBackground and bound to its spinner in
     * onPostExecute. PRECOMPLETED treats null and empty alike as not yet loaded.
     */
    public ObservableArrayList<SuperAdminLabel> SuperAdminLabelItemsSource = null;
    public ObservableArrayList<Timezone> TimezoneLabelItemsSource = null;
    public ObservableArrayList<CountryLabel> CountryLabelItemsSource = null;
    public ObservableArrayList<RegionLabel> RegionLabelItemsSource = null;

    /**
     * Cleared after a successful create, together with hiding the create button.
     */
    public boolean CanCreateCustomer = true;

    /**
     * Create the activity
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_create_customer);

        // Logs the page view under the fixed name returned by getPageName, before any view work.
        EventStatistic statistic = EventStatistic.getInstance(this);
        statistic.logPageViewEvent(getPageName());

        // progressBarLayout comes from the base class and is initialised against the window's
        // decor view. The task callbacks below only ever hide it, in their error-object branches.
        progressBarLayout = findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        ibtnCreateCustomerHeaderBack = findViewById(R.id.ibtnCreateCustomerHeaderBack);

        btnCreateCustomer = findViewById(R.id.btnCreateCustomer);
        etCreateCustomerCustomerName = findViewById(R.id.etCreateCustomerCustomerName);
        etCreateCustomerCustomerDomain = findViewById(R.id.etCreateCustomerCustomerDomain);
        spCreateCustomerSuperAdminLabelFields = findViewById(R.id.spCreateCustomerSuperAdminLabelFields);
        spCreateCustomerTimeZoneFields = findViewById(R.id.spCreateCustomerTimeZoneFields);
        spCreateCustomerCountryFields = findViewById(R.id.spCreateCustomerCountryFields);
        spCreateCustomerRegionFields = findViewById(R.id.spCreateCustomerRegionFields);

        spCreateCustomerSuperAdminLabelFields.setBackgroundColor(Color.parseColor("#555555"));
        spCreateCustomerSuperAdminLabelFields.setBackgroundResource(R.drawable.control_darkgray_background_with_corners);

        spCreateCustomerTimeZoneFields.setBackgroundColor(Color.parseColor("#555555"));
        spCreateCustomerTimeZoneFields.setBackgroundResource(R.drawable.control_darkgray_background_with_corners);

        spCreateCustomerCountryFields.setBackgroundColor(Color.parseColor("#555555"));
        spCreateCustomerCountryFields.setBackgroundResource(R.drawable.control_darkgray_background_with_corners);

        spCreateCustomerRegionFields.setBackgroundColor(Color.parseColor("#555555"));
        spCreateCustomerRegionFields.setBackgroundResource(R.drawable.control_darkgray_background_with_corners);

        // Every view must be bound before this call, because the POPULATE_COMBOBOXES stage
        // attaches listeners to them and sets the create button's visibility.
        Initialize();
    }

    /**
     * When the soft key board is open and you click the background it will now close
     * Handle finger on screen and hide keyboards
     * @param ev An touch event
     * @return A boolean
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        View v = getCurrentFocus();

        // Only a focused EditText whose class is outside android.webkit qualifies, and only when a
        // finger lifts or drags. Presses on other widgets are never affected.
        if ( v != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit."))
        {

            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);

            // Converts the raw screen touch into the parent's coordinates: the raw position, plus
            // the view's left/top, minus the view's own screen position. Example: rawX 500,
            // getLeft 20 and screen x 40 give x = 480. That lies outside a view spanning 20 to
            // 300, so the keyboard is hidden.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];

            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom())
            {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Uses the decor view's application window token rather than the focused field's
                // own token.
                imm.hideSoftInputFromWindow((getWindow().getDecorView().getApplicationWindowToken()), 0);
            }
        }

        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Here is where you setup the initial listeners and setup the default values before they get refreshed with the data
     */
    public void Initialize()
    {
        // While the loads are running the stage is PRECOMPLETED, so a call is ignored. A call
        // after setup has settled starts it again, which adds another pair of text watchers to the
        // edit boxes.
        if (_nRefreshOrder.equals(REFRESH_ORDER.COMPLETED))
        {
            this.RefreshOrder(REFRESH_ORDER.POPULATE_COMBOBOXES);
        }
    }

    /**
     * To refresh order means to populate the combo box with data the ability to trigger the REFRESH_ORDER.PRECOMPLETED stage
     * Once the ItemsSource has been populated it can sometimes trigger the Select Event
     * This method can trigger the REFRESH_ORDER.PRECOMPLETED stage
     * From there you can set the initial record
     * Once that is done refresh order usually triggers REFRESH_ORDER.COMPLETED
     * @param nNewRefreshOrder
     */
    public void RefreshOrder(REFRESH_ORDER nNewRefreshOrder)
    {
        // The stored stage is overwritten at once, and each case advances it before doing its
        // work. The recursion at the end of PRECOMPLETED therefore lands in the empty COMPLETED
        // case and stops.
        _nRefreshOrder = nNewRefreshOrder;

        switch (_nRefreshOrder)
        {
            case  POPULATE_COMBOBOXES:
                // Set before the loads start, so Initialize cannot restart setup while they are in
                // flight.
                _nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;
                this.LoadListeners();

                // Resets the model fields only, not the EditText contents. Text already on screen
                // is picked up again only after its next edit.
                CustomerName = "";
                CustomerDomain = "";
                CanCreateCustomer = true;
                // Shows the create button again in case an earlier successful create hid it.
                btnCreateCustomer.setVisibility(View.VISIBLE);

                // The three loads start in this order and run one after another in the background.
                // The item sources are only applied in each task's onPostExecute.
                LoadSuperAdminLabelItemsSource();

                LoadCountries();
                LoadTimezones();
                break;
            case PRECOMPLETED:
                // Every task callback lands here. These guards keep the stage at PRECOMPLETED
                // until the super-admin, country and timezone lists are all present and non-empty,
                // so whichever of them arrives last performs the timezone match.
                if (SuperAdminLabelItemsSource == null || SuperAdminLabelItemsSource.size() == 0) { return; }
                if (CountryLabelItemsSource == null || CountryLabelItemsSource.size() == 0) { return; }
                if (TimezoneLabelItemsSource == null || TimezoneLabelItemsSource.size() == 0) { return; }
                // Picks the first timezone whose display name contains the country name, ignoring
                // case. Example: country Canada matches a display name such as (UTC-05:00) Eastern
                // Time (US & Canada), because its lowercase form contains canada. With no match
                // the timezone choice is left unchanged. Region callbacks also come through here,
                // so choosing a new country re-runs this match.
                if (SelectedCountryLabel != null)
                {
                    for (Timezone timezoneRecord : TimezoneLabelItemsSource)
                    {
                        if (timezoneRecord.TimezoneDisplayName.toLowerCase().contains(SelectedCountryLabel.countryName.toLowerCase()))
                        {
                            SelectedTimezoneLabel = timezoneRecord;
                            int spTimeZoneFieldsIndex = TimezoneLabelItemsSource.indexOf(timezoneRecord);
                            spCreateCustomerTimeZoneFields.setSelectedIndex(spTimeZoneFieldsIndex);
                            break;
                        }
                    }
                }

                // After COMPLETED is reached, a later Initialize call can start setup again.
                _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                RefreshOrder(_nRefreshOrder);
                break;
            case COMPLETED: break;
        }
    }

    /**
     * Clean up the items source
     */
    public void CleanupViewModel()
    {
        // Each list is emptied and then dropped. Afterwards PRECOMPLETED returns early until all
        // three main lists are loaded again.
        if (SuperAdminLabelItemsSource != null)
        {
            SuperAdminLabelItemsSource.clear();
            SuperAdminLabelItemsSource  = null;
        }

        if (CountryLabelItemsSource != null)
        {
            CountryLabelItemsSource.clear();
            CountryLabelItemsSource  = null;
        }

        if (TimezoneLabelItemsSource != null)
        {
            TimezoneLabelItemsSource.clear();
            TimezoneLabelItemsSource  = null;
        }

        if (RegionLabelItemsSource != null)
        {
            RegionLabelItemsSource.clear();
            RegionLabelItemsSource  = null;
        }
    }

    /**
     * Move back to the previous activity
     */
    public void cmd_Back()
    {
        onBackPressed();
    }

    /**
     * Go to the servers and hit the cloud api
     * Then turn it into objects
     * Then set the ItemsSource
     * And call
     * RefreshOrder(REFRESH_ORDER.PRECOMPLETED);
     */
    protected void LoadSuperAdminLabelItemsSource()
    {
        // Parameters are concatenated straight onto the helper's URL with no separator added here.
        // execute returns at once, and the spinner is filled later in the task's onPostExecute.
        String strUrl = ApiBase.API_Security_SuperAdminsLabelQuery() + "strSession=" + Session.SessionID + "&clone=1&accountManagersOnly=false";
        SuperAdminsLabelQuery superAdminsLabelQuery = new SuperAdminsLabelQuery();
        superAdminsLabelQuery.execute(strUrl);
    }

    /**
     * Load the countries
     */
    protected void LoadCountries()
    {
        // The countries callback also preselects the session's country, which starts the first
        // region query.
        String strUrl = ApiBase.API_Tools_CountryLabelQuery() + "strSession=" + Session.SessionID + "&bAddAny=true&clone=1&bAddNA=false";
        CountryLabelQuery countryLabelQuery = new CountryLabelQuery();
        countryLabelQuery.execute(strUrl);
    }

    /**
     * Load the Timezones
     */
    protected void LoadTimezones()
    {
        // Only the session is sent. The reply is parsed straight into a Timezone list, without the
        // error-object step used for super admins and countries.
        String strUrl = ApiBase.API_Tools_TimezoneLabelQuery() + "strSession=" + Session.SessionID;
        TimezoneLabelQuery timezoneLabelQuery = new TimezoneLabelQuery();
        timezoneLabelQuery.execute(strUrl);
    }

    /**
     * Load the regions, after a country has been selected
     */
    protected void LoadRegionItemsSource()
    {
        // With no country chosen there is nothing to query, and SelectedRegionLabel is left
        // unchanged.
        if (SelectedCountryLabel == null) { return; }

        // The selected country's unique ID is sent under the strCustomerUniqueID parameter name.
        String strUrl = ApiBase.API_Tools_RegionLabelQuery() + "strSession=" + Session.SessionID + "&strCustomerUniqueID=" + SelectedCountryLabel.countryUniqueID.toString();
        RegionLabelQuery regionLabelQuery = new RegionLabelQuery();
        regionLabelQuery.execute(strUrl);
    }

    /**
     * Validate the data that the user entered
     * Once the validation is complete return an appropriate error message
     * @return A real validation error message or blank
     */
    public String SaveValidation()
    {
        // Checks run in a fixed order and the first failure is returned, so the user sees one
        // message at a time. The builder is never appended to, so success returns an empty string,
        // which cmd_CreateCustomer treats as valid.
        StringBuilder sbErrorMessage = new StringBuilder();
        sbErrorMessage.setLength(0);

        // A null name becomes empty and the trimmed value is written back, so surrounding spaces
        // never reach the request. Example: "  Acme  " becomes "Acme" (4 characters) and passes,
        // while 51 characters after trimming fails.
        if (CustomerName == null) { CustomerName = ""; }
        CustomerName = CustomerName.trim();
        if (CustomerName.length() == 0)
        {
            return "Please enter in the NAME of the new customer";
        }
        if (CustomerName.length() > 50) { return "The customer name must be between 1 and 50 characters"; }

        if (CustomerDomain == null) { CustomerDomain = ""; }
        CustomerDomain = CustomerDomain.trim().toLowerCase();
        if (CustomerDomain.length() == 0)
        {
            return "Please enter in the DOMAIN of the new customer";
        }
        if (CustomerDomain.length() > 50) { return "The DOMAIN name must be between 1 and 50 characters"; }
        if (CustomerDomain.contains("@")) { return "The DOMAIN cannot contain @ characters"; }
        if (CustomerDomain.contains(" ")) { return "The DOMAIN cannot contain spaces"; }

        // The four selections are checked in order: country, region, account manager, timezone.
        // Only a null fails; whether the region belongs to the chosen country is not checked here.
        if (SelectedCountryLabel == null) { return "Please select the country where this customer is based or their HQ is based"; }

        if (SelectedRegionLabel == null) { return "Please select the REGION within the country where this customer is based or their HQ is based"; }

        if (SelectedSuperAdminLabel == null) { return "Please select the rallanex ACCOUNT MANAGER where this customer will be invoiced from"; }

        if (SelectedTimezoneLabel == null) { return "Please select the timezone where this customer is based or their HQ is based"; }

        return sbErrorMessage.toString();
    }

    /**
     * One someone clicks the Create Customer button you want to show the are you sure box.
     */
    private void cmd_CreateCustomer()
    {
        AlertDialog.Builder builder;

        // When the last server used does not contain the required substring, only an explanatory
        // dialog is shown, and nothing is validated or sent.
        if (!Session.LastRallanexServerUsed.contains("secure117"))
        {
            builder = new AlertDialog.Builder(this);
            builder.setTitle("Oh no!");
            builder.setMessage("New Customers can only be created on 117 and then sam or kim needs to replciate them to all server clusters")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {

                        }
                    });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            return;
        }

        // Validation runs before the confirmation dialog is shown. On a validation error a
        // dialog is shown and no request is sent.
        String strErrorMessage = this.SaveValidation();
        if (strErrorMessage.length() > 0)
        {
            builder = new AlertDialog.Builder(this);
            builder.setTitle("Oh no!");
            builder.setMessage(strErrorMessage)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {

                        }
                    });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return;
        }

        // Name, domain and timezone are URL-encoded with Uri.encode, and IsSME is always sent as
        // false. The ids come from the selected labels, which SaveValidation has already checked
        // are non-null.
        final String strUrl = ApiBase.API_Tools_CreateCustomer() + "strSession=" + Session.SessionID + "&strCustomerName=" + Uri.encode(CustomerName) + "&strCustomerDomain=" + Uri.encode(CustomerDomain) + "&bIsSME=false&strCountryUniqueID=" + SelectedCountryLabel.countryUniqueID.toString() + "&strRegionUniqueID=" + SelectedRegionLabel.RegionUniqueID.toString() + "&strSuperAdminUniqueID=" + SelectedSuperAdminLabel.superAdminUniqueID.toString() + "&strTimezoneName=" + Uri.encode(SelectedTimezoneLabel.TimezoneName) + "&strCustomerSwitches=";

        builder = new AlertDialog.Builder(this);
        builder.setTitle("Create the customer?");
        // Unlike the error dialogs, this confirmation stays cancelable. Cancelling it sends
        // nothing, just like NO.
        builder.setMessage("Are you sure you want to create the customer " + CustomerName + "?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // Each YES creates and runs a new task, sending one request. The button is
                        // hidden only after a successful reply.
                        CreateCustomerAsync createCustomerAsync = new CreateCustomerAsync();
                        createCustomerAsync.execute(strUrl);
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {

                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Load listeners that are important to the user interface
     */
    public void LoadListeners()
    {
        // Each watcher copies the whole text into the model after every edit. Calling this method
        // again adds further watchers rather than replacing these.
        etCreateCustomerCustomerName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s)
            {
                CustomerName = s.toString();
            }
        });

        etCreateCustomerCustomerDomain.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s)
            {
                CustomerDomain = s.toString();
            }
        });

        // Click listeners replace any earlier ones, unlike the text watchers above.
        btnCreateCustomer.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                cmd_CreateCustomer();
            }
        });

        ibtnCreateCustomerHeaderBack.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                cmd_Back();
            }
        });

        spCreateCustomerSuperAdminLabelFields.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<SuperAdminLabel>()
        {
            @Override public void onItemSelected(MaterialSpinner view, int position, long id, SuperAdminLabel item)
            {
                // A selection event without an item keeps the previous choice.
                if (item != null) { SelectedSuperAdminLabel = item; }
            }
        });

        spCreateCustomerTimeZoneFields.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<Timezone>()
        {
            @Override public void onItemSelected(MaterialSpinner view, int position, long id, Timezone item)
            {
                if (item != null) { SelectedTimezoneLabel = item; }
            }
        });

        spCreateCustomerCountryFields.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<CountryLabel>()
        {
            @Override public void onItemSelected(MaterialSpinner view, int position, long id, CountryLabel item)
            {
                if (item != null)
                {
                    SelectedCountryLabel = item;
                    // Goes through the setter so that a fresh region list is requested for every
                    // country picked.
                    setSelectedCountryLabel(SelectedCountryLabel);
                }
            }
        });

        spCreateCustomerRegionFields.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<RegionLabel>()
        {
            @Override public void onItemSelected(MaterialSpinner view, int position, long id, RegionLabel item)
            {
                if (item != null) { SelectedRegionLabel = item; }
            }
        });
    }

    /**
     * This is used by the statistic engine
     * @return A sub page name
     */
    @Override
    public String getPageName()
    {
        // Fixed key under which onCreate logs the page view.
        return "pg_create_customer";
    }

    /**
     * Fetches the super-admin list in doInBackground and applies it in onPostExecute on the UI
     * thread. True means a 200 reply was read, as either a list or a server error object. False
     * means a connection failure or an exception, with the text kept in
     * strSuperAdminsLabelQueryErrorMessage.
     */
    public class SuperAdminsLabelQuery extends AsyncTask<String, Void, Boolean>
    {
        /**
         * Message shown by onPostExecute when doInBackground returns false.
         */
        private String strSuperAdminsLabelQueryErrorMessage = "";
        /**
         * Set only when the reply is an error object. onPostExecute checks it before the list.
         */
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... strings)
        {
            InputStream is = null;
            InputStreamReader isr = null;
            HttpsURLConnection urlConnection = null;
            try
            {
                // The factory builds a GET connection for the full URL. The finally block
                // disconnects it on every path, including the early returns.
                RallanexUrlConnectionFactory httpsURLConnectionFactory = RallanexUrlConnectionFactory.httpGet();
                urlConnection = httpsURLConnectionFactory.getUrlConnection(strings[0]);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();

                // Any status other than 200 skips parsing and falls through to the generic
                // connection message after the try.
                if (statusCode == 200)
                {
                    is = new BufferedInputStream(urlConnection.getInputStream());
                    isr = new InputStreamReader(is);
                    BufferedReader r = new BufferedReader(isr);

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    // DateTime fields are read through DateTimeTypeConverter. The same Gson
                    // instance parses either the error object or the list.
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();

                    // The helper is given the reader. Its IsErrorObject flag chooses which type
                    // StrJsonObject is parsed into below.
                    CloudApi_CheckIsErrorObject responseObject = validateErrorObjectExist(r);
                    try
                    {
                        if (responseObject.IsErrorObject)
                        {
                            try
                            {
                                java.lang.reflect.Type cloudApi_Error = new TypeToken<ErrorCloudApi>() {}.getType();
                                ExceptionFromCloudApi = gson.fromJson(responseObject.StrJsonObject, cloudApi_Error);
                            }
                            catch (Exception ex1)
                            {
                                // Fallback used when the error JSON itself cannot be parsed. It
                                // gives onPostExecute a generic message to show.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex1.printStackTrace();
                            }

                            // Returning true sends the error to onPostExecute's error-object
                            // branch rather than the connection-failure branch.
                            return true;
                        }

                        // A parse failure here is swallowed and the field keeps its previous
                        // value, which is null on the first load. onPostExecute then reports that
                        // it could not load the super admins.
                        SuperAdminLabelItemsSource = gson.fromJson(responseObject.StrJsonObject, new TypeToken<ObservableArrayList<SuperAdminLabel>>(){}.getType());
                    }
                    catch (Exception streamParserException)
                    {
                        // An unreadable response leaves the items source unset
                    }

                    return true;
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();
                strSuperAdminsLabelQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            catch (IOException e)
            {
                e.printStackTrace();
                strSuperAdminsLabelQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                strSuperAdminsLabelQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            finally
            {
                if (urlConnection != null)
                {
                    urlConnection.disconnect();
                }
            }

            // Reached only for a non-200 status, since every other path returns inside the try.
            strSuperAdminsLabelQueryErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean blnResult)
        {
            // Runs on the UI thread, so it may touch the spinners. Each error branch shows a
            // dialog and returns without advancing setup, leaving the stage at PRECOMPLETED.
            if (blnResult)
            {
                if (ExceptionFromCloudApi != null)
                {
                    progressBarLayout.hideProgressBar();

                    AlertDialog.Builder builder = new AlertDialog.Builder(CreateCustomer.this);

                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {

                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                    return;
                }

                if (SuperAdminLabelItemsSource == null)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CreateCustomer.this);

                    builder.setTitle("Error!");
                    builder.setMessage("Unable to load the super admins")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {

                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                    return;
                }

                // An empty list is not bound, and the PRECOMPLETED guard will then keep setup from
                // completing.
                if (SuperAdminLabelItemsSource.size() > 0)
                {
                    spCreateCustomerSuperAdminLabelFields.setItems(SuperAdminLabelItemsSource);
                }

                //Target current sign in user
                for (SuperAdminLabel superAdminLabelRecord : SuperAdminLabelItemsSource)
                {
                    // Preselects the entry whose unique ID equals the signed-in user's. With no
                    // match, SelectedSuperAdminLabel keeps its previous value until the user picks
                    // one.
                    if (superAdminLabelRecord.superAdminUniqueID.equals(Session.NavigationDetails.guidSignInUserUniqueID))
                    {
                        SelectedSuperAdminLabel = superAdminLabelRecord;
                        int nIndex = SuperAdminLabelItemsSource.indexOf(superAdminLabelRecord);
                        spCreateCustomerSuperAdminLabelFields.setSelectedIndex(nIndex);
                        break;
                    }
                }

                // Assigns PRECOMPLETED and passes it in one expression. RefreshOrder returns early
                // until the countries and timezones are also loaded.
                RefreshOrder(_nRefreshOrder = REFRESH_ORDER.PRECOMPLETED);
            }
            else
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(CreateCustomer.this);

                builder.setTitle("Error!");
                builder.setMessage(strSuperAdminsLabelQueryErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {

                            }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }

    /**
     * Loads the country list with the same request pattern, error-object handling and result
     * meaning as SuperAdminsLabelQuery. Its callback also preselects the session's country, which
     * starts a region query.
     */
    public class CountryLabelQuery extends AsyncTask<String, Void, Boolean>
    {

        private String strCountryLabelQueryErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... strings)
        {
            InputStream is = null;
            InputStreamReader isr = null;
            HttpsURLConnection urlConnection = null;
            try
            {
                RallanexUrlConnectionFactory httpsURLConnectionFactory = RallanexUrlConnectionFactory.httpGet();
                // Built as a GET. The connection is released in finally whatever the outcome.
                urlConnection = httpsURLConnectionFactory.getUrlConnection(strings[0]);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();

                // Only a 200 reply is parsed. Other codes reach the generic message after the try.
                if (statusCode == 200)
                {
                    is = new BufferedInputStream(urlConnection.getInputStream());
                    isr = new InputStreamReader(is);
                    BufferedReader r = new BufferedReader(isr);

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();

                    CloudApi_CheckIsErrorObject responseObject = validateErrorObjectExist(r);
                    try
                    {
                        // An error reply is parsed as ErrorCloudApi, and true is returned so the
                        // callback can show its message.
                        if (responseObject.IsErrorObject)
                        {
                            try
                            {
                                java.lang.reflect.Type cloudApi_Error = new TypeToken<ErrorCloudApi>() {}.getType();
                                ExceptionFromCloudApi = gson.fromJson(responseObject.StrJsonObject, cloudApi_Error);
                            }
                            catch (Exception ex1)
                            {
                                // Fallback error used when the error JSON itself cannot be parsed.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex1.printStackTrace();
                            }

                            return true;
                        }

                        CountryLabelItemsSource = gson.fromJson(responseObject.StrJsonObject, new TypeToken<ObservableArrayList<CountryLabel>>() { }.getType());
                    }
                    catch (Exception streamParserException)
                    {
                        // An unreadable response leaves the items source unset
                    }

                    // True is returned even if the list parse failed. onPostExecute then finds the
                    // list null and reports it.
                    return true;
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();
                strCountryLabelQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            catch (IOException e)
            {
                e.printStackTrace();
                strCountryLabelQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                strCountryLabelQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            finally
            {
                if (urlConnection != null)
                {
                    urlConnection.disconnect();
                }
            }

            strCountryLabelQueryErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean blnResult)
        {
            // Checks the error object first, then a missing list. Either one shows a dialog and
            // leaves setup waiting in PRECOMPLETED.
            if (blnResult)
            {
                if (ExceptionFromCloudApi != null)
                {
                    progressBarLayout.hideProgressBar();

                    AlertDialog.Builder builder = new AlertDialog.Builder(CreateCustomer.this);

                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                            public void onClick(DialogInterface dialog, int id)
                                {

                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                    return;
                }

                if (CountryLabelItemsSource == null)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CreateCustomer.this);

                    builder.setTitle("Error!");
                    builder.setMessage("Unable to load the country information")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {

                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                    return;
                }

                // An empty country list is not bound to the spinner.
                if (CountryLabelItemsSource.size() > 0)
                {
                    spCreateCustomerCountryFields.setItems(CountryLabelItemsSource);
                }

                //Target the country of the current session
                for (CountryLabel countryLabelRecord : CountryLabelItemsSource)
                {
                    // Matches on the session's country code. The setter call starts the region
                    // query before the spinner index is set. With no match, no region query runs
                    // until the user picks a country, and SaveValidation will then reject the
                    // missing region.
                    if (countryLabelRecord.countryCode.equals(Session.NavigationDetails.strCountryCode))
                    {
                        SelectedCountryLabel = countryLabelRecord;
                        setSelectedCountryLabel(SelectedCountryLabel);

                        int nIndex = CountryLabelItemsSource.indexOf(countryLabelRecord);
                        spCreateCustomerCountryFields.setSelectedIndex(nIndex);
                        break;
                    }
                }

                // Returns early unless the super-admin and timezone lists have already arrived.
                RefreshOrder(_nRefreshOrder = REFRESH_ORDER.PRECOMPLETED);
            }
            else
            {
                // Reached for a non-200 status or an exception, with the message set in
                // doInBackground.
                AlertDialog.Builder builder = new AlertDialog.Builder(CreateCustomer.this);

                builder.setTitle("Error!");
                builder.setMessage(strCountryLabelQueryErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {

                            }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }

    /**
     * Parses the reply directly as a Timezone list, with no separate error-object step. A server
     * error shows up as a non-empty ErrorMessage on the first element, checked in onPostExecute.
     */
    public class TimezoneLabelQuery extends AsyncTask<String, Void, Boolean>
    {

        private String strTimezoneLabelQueryErrorMessage = "";

        @Override
        protected Boolean doInBackground(String... strings)
        {
            InputStream is = null;
            InputStreamReader isr = null;
            HttpsURLConnection urlConnection = null;
            try
            {
                RallanexUrlConnectionFactory httpsURLConnectionFactory = RallanexUrlConnectionFactory.httpGet();
                urlConnection = httpsURLConnectionFactory.getUrlConnection(strings[0]);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();

                // Only a 200 reply is parsed. Other codes reach the generic message after the try.
                if (statusCode == 200)
                {
                    is = new BufferedInputStream(urlConnection.getInputStream());
                    isr = new InputStreamReader(is);
                    BufferedReader r = new BufferedReader(isr);

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gson = gsonBuilder.create();

                    java.lang.reflect.Type itemsListType = new TypeToken<ObservableArrayList<Timezone>>() {}.getType();
                    // Gson reads straight from the stream. Malformed JSON is caught by the generic
                    // Exception handler and reported through the false branch.
                    TimezoneLabelItemsSource = gson.fromJson(r, itemsListType);

                    return true;
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();
                strTimezoneLabelQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            catch (IOException e)
            {
                e.printStackTrace();
                strTimezoneLabelQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                strTimezoneLabelQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            finally
            {
                if (urlConnection != null)
                {
                    urlConnection.disconnect();
                }
            }

            // Reached only for a non-200 status.
            strTimezoneLabelQueryErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean blnResult)
        {
            if (blnResult)
            {
                // Null means no list was parsed, and setup stays at PRECOMPLETED.
                if (TimezoneLabelItemsSource == null)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CreateCustomer.this);

                    builder.setTitle("Error!");
                    builder.setMessage("Unable to load the timezones")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {

                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                    return;
                }

                if (TimezoneLabelItemsSource.size() > 0)
                {
                    // A non-empty ErrorMessage on the first element marks the whole reply as an
                    // error. Its text is shown, and this callback neither binds the list nor
                    // advances setup.
                    if (TimezoneLabelItemsSource.get(0).ErrorMessage.length() > 0)
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(CreateCustomer.this);

                        builder.setTitle("Error!");
                        builder.setMessage(TimezoneLabelItemsSource.get(0).ErrorMessage)
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int id)
                                    {

                                    }
                                });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                        return;
                    }
                }

                if (TimezoneLabelItemsSource.size() > 0)
                {
                    spCreateCustomerTimeZoneFields.setItems(TimezoneLabelItemsSource);
                }

                // If the super-admin and country lists are already in place, this call performs
                // the timezone match and completes setup.
                RefreshOrder(_nRefreshOrder = REFRESH_ORDER.PRECOMPLETED);
            }
            else
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(CreateCustomer.this);

                builder.setTitle("Error!");
                builder.setMessage(strTimezoneLabelQueryErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {

                            }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }

    /**
     * Loads the regions of the selected country. It is started by setSelectedCountryLabel each
     * time a non-null country is chosen, so the callback that runs last decides the region
     * spinner's contents and selection.
     */
    public class RegionLabelQuery extends AsyncTask<String, Void, Boolean>
    {

        private String strRegionLabelQueryErrorMessage = "";

        @Override
        protected Boolean doInBackground(String... strings)
        {
            InputStream is = null;
            InputStreamReader isr = null;
            HttpsURLConnection urlConnection = null;
            try
            {
                RallanexUrlConnectionFactory httpsURLConnectionFactory = RallanexUrlConnectionFactory.httpGet();
                urlConnection = httpsURLConnectionFactory.getUrlConnection(strings[0]);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();

                // Only a 200 reply is parsed. Other codes reach the generic message after the try.
                if (statusCode == 200)
                {
                    is = new BufferedInputStream(urlConnection.getInputStream());
                    isr = new InputStreamReader(is);
                    BufferedReader r = new BufferedReader(isr);

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = gsonBuilder.create();
                    java.lang.reflect.Type itemsListType = new TypeToken<ObservableArrayList<RegionLabel>>() {}.getType();
                    // Parsed directly, like the timezones. The error signal is again the first
                    // element's ErrorMessage.
                    RegionLabelItemsSource = gson.fromJson(r, itemsListType);

                    return true;
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();
                strRegionLabelQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            catch (IOException e)
            {
                e.printStackTrace();
                strRegionLabelQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                strRegionLabelQueryErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            finally
            {
                if (urlConnection != null)
                {
                    urlConnection.disconnect();
                }
            }

            strRegionLabelQueryErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean blnResult)
        {
            if (blnResult)
            {
                if (RegionLabelItemsSource == null)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CreateCustomer.this);

                    builder.setTitle("Error!");
                    builder.setMessage("Unable to load the regions")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {

                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                    return;
                }

                if (RegionLabelItemsSource.size() > 0)
                {
                    // An error element stops here: the regions are not bound and
                    // SelectedRegionLabel keeps its previous value.
                    if (RegionLabelItemsSource.get(0).ErrorMessage.length() > 0)
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(CreateCustomer.this);

                        builder.setTitle("Error!");
                        builder.setMessage(RegionLabelItemsSource.get(0).ErrorMessage)
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int id)
                                    {

                                    }
                                });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                        return;
                    }
                }

                if (RegionLabelItemsSource.size() > 0)
                {
                    spCreateCustomerRegionFields.setItems(RegionLabelItemsSource);
                }

                //Target first item
                if (RegionLabelItemsSource.size() > 0)
                {
                    // Defaults to the first region, so a region is selected without any user
                    // action. An empty list clears the selection, which then fails
                    // SaveValidation's region check.
                    SelectedRegionLabel = RegionLabelItemsSource.get(0);
                    spCreateCustomerRegionFields.setSelectedIndex(0);
                }
                else
                {
                    SelectedRegionLabel = null;
                }

                // Re-enters PRECOMPLETED. Once all three main lists are present, this re-runs the
                // timezone match for the current country.
                RefreshOrder(_nRefreshOrder = REFRESH_ORDER.PRECOMPLETED);
            }
            else
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(CreateCustomer.this);

                builder.setTitle("Error!");
                builder.setMessage(strRegionLabelQueryErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {

                            }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }

    /**
     * Sends the prepared create request and parses the reply as a single CloudApi_spGeneric. Its
     * errorMessage decides between the refusal and success dialogs.
     */
    public class CreateCustomerAsync extends AsyncTask<String, Void, Boolean>
    {
        private String strCreateCustomerAsyncErrorMessage = "";
        /**
         * Result of the parse, read in onPostExecute. It stays null when nothing was parsed.
         */
        CloudApi_spGeneric spGeneric;

        @Override
        protected Boolean doInBackground(String... strings)
        {
            InputStream is = null;
            InputStreamReader isr = null;
            HttpsURLConnection urlConnection = null;
            try
            {
                RallanexUrlConnectionFactory httpsURLConnectionFactory = RallanexUrlConnectionFactory.httpGet();
                // The create call is also a GET, with every value in the query string built by
                // cmd_CreateCustomer.
                urlConnection = httpsURLConnectionFactory.getUrlConnection(strings[0]);
                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();

                // Only a 200 reply is parsed. Success or refusal is then decided from the body,
                // not the status code.
                if (statusCode == 200)
                {
                    is = new BufferedInputStream(urlConnection.getInputStream());
                    isr = new InputStreamReader(is);
                    BufferedReader r = new BufferedReader(isr);

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    Gson gson = gsonBuilder.create();
                    java.lang.reflect.Type spGenericType = new TypeToken<CloudApi_spGeneric>() {}.getType();
                    spGeneric = gson.fromJson(r, spGenericType);

                    return true;
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();
                strCreateCustomerAsyncErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            catch (IOException e)
            {
                e.printStackTrace();
                strCreateCustomerAsyncErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                strCreateCustomerAsyncErrorMessage = "ERROR: " + e.getMessage();
                return false;
            }
            finally
            {
                if (urlConnection != null)
                {
                    urlConnection.disconnect();
                }
            }

            // Reached only for a non-200 status.
            strCreateCustomerAsyncErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean blnResult)
        {
            if (blnResult)
            {
                // A null reply is treated as unusable, and the user is told to refresh.
                if (this.spGeneric == null)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CreateCustomer.this);

                    builder.setTitle("Error!");
                    builder.setMessage("Unable to create a new customer. Please refresh and try again")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {

                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                    return;
                }

                // A non-empty errorMessage is the server's refusal and is shown as is. The button
                // stays visible so the user can correct the form and retry.
                if (spGeneric.errorMessage.length() > 0)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CreateCustomer.this);

                    builder.setTitle("Error!");
                    builder.setMessage(spGeneric.errorMessage)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {

                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                    return;
                }

                // Success. The message uses the trimmed name from SaveValidation. The button is
                // then hidden, so this form cannot submit again until POPULATE_COMBOBOXES shows
                // the button again.
                AlertDialog.Builder builder = new AlertDialog.Builder(CreateCustomer.this);
                builder.setTitle("Successfull");
                builder.setMessage(CustomerName + " has been created")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener()
                        {
                        public void onClick(DialogInterface dialog, int id)
                        {

                        }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

                CanCreateCustomer = false;
                btnCreateCustomer.setVisibility(View.GONE);
            }
            else
            {
                // Connection failures, exceptions and non-200 statuses all end here, showing the
                // message stored in doInBackground.
                AlertDialog.Builder builder = new AlertDialog.Builder(CreateCustomer.this);
                builder.setTitle("Error!");
                builder.setMessage(strCreateCustomerAsyncErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener()
                        {
                        public void onClick(DialogInterface dialog, int id)
                        {

                        }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }
}
