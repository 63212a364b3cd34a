/*
 * Lets a user review the GPS position held in Session.UnknownGPSLocation, pick the matching
 * location label, and then either approve and save it under a name or delete it, each through a
 * web service call. onCreate applies a theme, binds the layout to this activity and calls
 * Initialize, which runs RefreshOrder. Its INITALISE step starts LoadLocationLabels, whose
 * LocationsLabelQuery task picks a label and resumes RefreshOrder at LOAD_CONTROLS, so the
 * sequence steps through ShowControls to COMPLETED. Save and delete each post their own AsyncTask,
 * whose onPostExecute shows a dialog and leaves the screen on success. The Observable fields carry
 * what the layout shows, and SelectedLocationLabel is shared by every step.
 */
package com.rallanex.rallanex.home;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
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
import com.rallanex.rallanex.databinding.LocationResolveUnknownBinding;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.rosters.LocationLabel;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.util.ActivityUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;

/**
 * Activity that the layout drives through data binding; it implements IStatisticPage only to
 * report a fixed page key.
 */
public class HomeMessageLocationResolveUnknown  extends FragmentActivity implements IStatisticPage {

    @Override
    public String getPageName() {
        // Constant key returned for IStatisticPage; it does not depend on any state of the screen.
        return "pg_hm_location_resolve_unknown";
    }


    //region Variables _Declarations
    public enum REFRESH_ORDER {
        /**
         * Steps of the load sequence run by RefreshOrder, in order: INITALISE starts the request
         * and records LOAD_CONTROLS, LOAD_CONTROLS moves straight to WAIT_LOAD_CONTROLS, and
         * WAIT_LOAD_CONTROLS shows the controls and moves to COMPLETED.
         */
        INITALISE,
        LOAD_CONTROLS,
        WAIT_LOAD_CONTROLS,
        COMPLETED
    }


    public UUID _guidLocationUniqueIDDefault = new UUID(0L,0L);
    public UUID _guidEmployeeUniqueID = new UUID(0L,0L);
    /**
     * Filled from Session.UnknownGPSLocation only when LocationsLabelQuery finds a label whose id
     * matches that record; otherwise it stays "". ShowControls puts it into the approval message,
     * so with no match the message reads "...entered by  via their mobile phone...".
     */
    public String _strEmployeeName = "";
    /**
     * Set together with _strEmployeeName and used in the heading; with no match the heading
     * becomes "Is this location ?".
     */
    public String _strLocationName = "";

    public double _dClockingGPSLatitude = 0;
    public double _dClockingGPSLongitude = 0;
    /**
     * Starts as COMPLETED. INITALISE stores LOAD_CONTROLS here before the request, and
     * LocationsLabelQuery passes this field back to RefreshOrder, so the sequence resumes at the
     * right step once the data arrives.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;

    /**
     * Null until the first successful query. LocationsLabelQuery replaces the whole list with the
     * parsed reply rather than adding to it; INITALISE only empties it, and CleanupViewModel both
     * empties it and drops the reference.
     */
    public ObservableArrayList<LocationLabel> LocationLabelsItemsSource;
    /**
     * Reset to null by LoadLocationLabels and set through setSelectedLocationLabel. cmd_Save and
     * cmd_Delete read its locationUniqueID, and ShowControls and the COMPLETED step read its
     * locationSwitches.
     */
    public LocationLabel SelectedLocationLabel;
    //endregion


    //region Methods
    public void cmdBack(View view) {
        // Each cmd* method takes a View so the layout can call it as a click handler; it forwards
        // to the matching cmd_ method.
        cmd_Back();
    }

    public void cmdSave(View view) {
        cmd_Save();
    }

    /**
     * Asks for confirmation first; only the YES button reaches cmd_Delete, which sends the delete
     * request.
     */
    public void cmdDelete(View view) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(HomeMessageLocationResolveUnknown.this);
        builder1.setTitle("Delete Location");
        builder1.setMessage("Are you sure to delete this location?");

        builder1.setPositiveButton(
                "YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        cmd_Delete();
                    }
                });

        builder1.setNegativeButton(
                "NO",
                new DialogInterface.OnClickListener() {
                    // Left empty because AlertDialog buttons dismiss the dialog on their own, so
                    // NO just closes it.
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    public void cmdCancel(View view) {
        cmd_Cancel();
    }

    public void cmdHasChanges(View view) {
        cmd_HasChanges();
    }

    public void cmdAdd(View view) {
        cmd_Add();
    }

    public void cmdLocationsMaintance(View view) {
        cmd_LocationsMaintance();
    }

    /**
     * Pushes each edit of the name field into the selected label, so cmd_Save, which reads
     * SelectedLocationLabel.locationName, sends the text currently on screen.
     */
    public TextWatcher onLocationNameChange = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            // While a reload is running LoadLocationLabels has set the selection to null, so any
            // typing in that window is dropped rather than throwing.
            if (SelectedLocationLabel != null) {
                SelectedLocationLabel.locationName = s.toString();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }
    };


    /**
     * Set up in onCreate before Initialize runs; every request path shows it and every result path
     * hides it.
     */
    private ProgressBarLayout progressBarLayout;
    /**
     * Gaining focus marks the screen as being modified through cmd_HasChanges; losing focus
     * changes nothing.
     */
    public View.OnFocusChangeListener onFocusChangeeEditText = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if(hasFocus){
                cmd_HasChanges();
            }
        }
    };


    /**
     * The layout binds to these fields; calling set on one notifies the binding, so the view
     * refreshes without explicit view code.
     */
    public ObservableField<String> GPSPushPinLocation = new ObservableField<>("");
    /**
     * ShowControls chooses between "Save" and "Approve & Save" from the selected label.
     */
    public ObservableField<String> SaveButtonText = new ObservableField<>("Save");
    public ObservableField<String> LocationName = new ObservableField<>("");
    /**
     * True until ShowControls runs; it stays true when there is no selection or the selection's
     * switches contain "-UNK-".
     */
    public ObservableBoolean IsUnknownLocation = new ObservableBoolean(true);
    /**
     * Heading and message text are built in ShowControls from _strLocationName and
     * _strEmployeeName.
     */
    public ObservableField<String> ApproveLoctionHeading = new ObservableField<>("");
    public ObservableField<String> ApproveLoctionMessage = new ObservableField<>("");
    /**
     * Written by many steps; the value that sticks after loading is the one set in the COMPLETED
     * step of RefreshOrder.
     */
    public ObservableBoolean IsModifying = new ObservableBoolean(false);
    /**
     * Cleared by Initialize and set true only after a save or delete succeeds.
     */
    public ObservableBoolean HasChanges = new ObservableBoolean(false);

    //endregion


    //region Methods_Gets_Sets
    public ObservableField<String> getGPSPushPinLocation() {
        return  GPSPushPinLocation;
    }

    public void setGPSPushPinLocation(ObservableField<String> value) {
        // Replaces the whole ObservableField object instead of calling set on it, and also marks
        // the screen as being modified.
        GPSPushPinLocation = value;IsModifying.set(true);

    }

    public LocationLabel getSelectedLocationLabel() {
        return  SelectedLocationLabel;
    }

    /**
     * The value must not be null, because its locationName is read straight away and null would
     * throw a NullPointerException.
     */
    public void setSelectedLocationLabel(LocationLabel value) {

        SelectedLocationLabel = value;
        // Copies the name into the bound field. Later edits are pushed back into the label by
        // onLocationNameChange, and cmd_Save sends the label's name.
        LocationName.set( SelectedLocationLabel.locationName);
        // Any selection counts as a modification here; after loading, the COMPLETED step
        // recomputes IsModifying from the label's switches.
        IsModifying.set(true);
    }

    //endregion


    public static FragmentManager fragmentManager;
    LocationResolveUnknownBinding binding;

	MapFragment mMapView;
    private GoogleMap googleMap;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before setContentView below, because Android applies setTheme only
        // to views inflated after it.
        super.onCreate(savedInstanceState);

        //Change the theme
        try {
            // Traced cases: API below 21, a missing "AppTheme" key, an empty value or any
            // exception all give LightTheme; "ThemeDark" gives DarkTheme; a non-empty unknown
            // value such as "ThemeX" calls setTheme with nothing, leaving the activity's default
            // theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                SharedPreferences pref = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
                if (pref != null && pref.contains("AppTheme")) {
                    String strAppTheme = pref.getString("AppTheme", "");
                    if (strAppTheme != null && strAppTheme.length() > 0) {
                        if (strAppTheme.equals("ThemeLight")) {
                            setTheme(R.style.LightTheme);
                        } else if (strAppTheme.equals("ThemeDark")) {
                            setTheme(R.style.DarkTheme);
                        } else if (strAppTheme.equals("ThemeIHG")) {
                            setTheme(R.style.IHGTheme);
                        }
                    } else {
                        setTheme(R.style.LightTheme);
                    }
                } else {
                    setTheme(R.style.LightTheme);
                }
            } else {
                setTheme(R.style.LightTheme);
            }
        } catch (Exception e) {
            setTheme(R.style.LightTheme);
            e.printStackTrace();
        }

        // Inflates the layout through data binding; setResolvenknown hands this activity to the
        // layout, so its expressions read the Observable fields and call the cmd* handlers.
        binding = DataBindingUtil.setContentView(this, R.layout.location_resolve_unknown);
        binding.setResolvenknown(this);

        // The progress bar must be ready before Initialize, since RefreshOrder and
        // LoadLocationLabels call it immediately.
        progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());


        // Static field, so it holds the fragment manager of whichever instance of this screen was
        // created last.
        fragmentManager = getSupportFragmentManager();


        // Starts the load sequence; this comes last because it depends on the binding and the
        // progress bar set up above.
        Initialize();

    }

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		// Acts only on ACTION_UP or ACTION_MOVE while an EditText has focus; because && binds
		// tighter than ||, a null focus or any other action returns early at once.
		View v = getCurrentFocus();

		if (v == null || event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_MOVE) {
			return super.dispatchTouchEvent(event);
		}

		if (!(v instanceof EditText)) {
			return super.dispatchTouchEvent(event);
		}

		// Focused views whose class lives in the android.webkit package are passed through
		// untouched.
		if (v.getClass().getName().startsWith("android.webkit.")) {
			return super.dispatchTouchEvent(event);
		}

		int scrcoords[] = new int[2];
		v.getLocationOnScreen(scrcoords);

		// Converts the raw screen touch point into the view parent's coordinates. Example: field
		// at screen x 100 with getLeft 20, touch at raw x 90, gives x = 90 + 20 - 100 = 10, which
		// is below getLeft 20, so the touch counts as outside.
		float x = event.getRawX() + v.getLeft() - scrcoords[0];
		float y = event.getRawY() + v.getTop() - scrcoords[1];


		// Hide the keyboard when touching outside the focused text field
		if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow
					(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
		}

		// The event is always passed on, so hiding the keyboard never swallows the touch.
		return super.dispatchTouchEvent(event);
	}


    /**
     * Clears HasChanges so only a save or delete in this visit sets it again, then starts the
     * sequence from its first step.
     */
    public void Initialize() {
        HasChanges.set( false);
        RefreshOrder(REFRESH_ORDER.INITALISE);
    }


    /**
     * Steps the load sequence. Every step except INITALISE continues by calling itself with the
     * next value; INITALISE stops after starting the request, and LocationsLabelQuery later calls
     * back with _nRefreshOrder, which is LOAD_CONTROLS by then.
     */
    public void RefreshOrder(REFRESH_ORDER refreshOrder) {

        switch (refreshOrder) {
            case INITALISE:
                // Recorded before the request so the task knows where to resume.
                _nRefreshOrder = REFRESH_ORDER.LOAD_CONTROLS;

                progressBarLayout.setProgressText("Loading, please wait...");
                progressBarLayout.showProgressBar();


                // Empties a list left from an earlier load; the query later swaps in a new list
                // anyway.
                if(LocationLabelsItemsSource != null) {
                    LocationLabelsItemsSource.clear();
                }

                IsModifying.set( false);


                LoadLocationLabels();

                break;

            case LOAD_CONTROLS:
                _nRefreshOrder = REFRESH_ORDER.WAIT_LOAD_CONTROLS;
                RefreshOrder(_nRefreshOrder);
                break;

            case WAIT_LOAD_CONTROLS:
                // ShowControls runs only when WaitControlsLoaded reports ready; otherwise the
                // spinner is hidden and _nRefreshOrder stays at WAIT_LOAD_CONTROLS.
                if (WaitControlsLoaded()) {
                    ShowControls();
                    _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                    RefreshOrder(_nRefreshOrder);
                } else {
                    progressBarLayout.hideProgressBar();
                }
                break;

            case COMPLETED:
                progressBarLayout.hideProgressBar();

                // Overrides the false written by ShowControls: IsModifying ends true only for a
                // selected label whose locationSwitches contains "-UNK-", and false when nothing
                // is selected. locationSwitches must be non-null here.
                IsModifying.set(SelectedLocationLabel != null && SelectedLocationLabel.locationSwitches.contains("-UNK-"));

                break;
        }
    }

    /**
     * Drops the list reference after emptying it; RefreshOrder INITALISE checks for null, so a
     * later reload still works.
     */
    public void CleanupViewModel() {
        //Unregister Data
        if(LocationLabelsItemsSource != null) {
            LocationLabelsItemsSource.clear();
            LocationLabelsItemsSource = null;
        }
    }

    protected void LoadLocationLabels() {
        // Cleared so LocationsLabelQuery can tell whether it found a match; when it did not, it
        // falls back to the first item.
        SelectedLocationLabel = null;

        // Session.UnknownGPSLocation must be non-null here, since its locationUniqueID is placed
        // in guidLocationToInclude.
        String strURLWebService = ApiBase.API_Rosters_LocationsLabelQuery();
        strURLWebService = strURLWebService + "strSession=" + Session.SessionID + "&strManagerUID=" +
                new UUID(0L, 0L) + "&bAddTBA=false&bAddAll=false&bUseRoster=false&bAddChooseLocation=true&strSearchFilter=&guidLocationToInclude=" + Session.UnknownGPSLocation.locationUniqueID + "&clone=1";

        progressBarLayout.setProgressText("Loading, please wait...");
        progressBarLayout.showProgressBar();
        final String url = strURLWebService;
        // The request starts 500 ms later on the main looper, where AsyncTask.execute has to be
        // called; the spinner is already showing in the meantime.
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                new LocationsLabelQuery().execute(url);
            }
        }, 500L);
    }

    public void cmd_HasChanges() {
        IsModifying.set(true);
    }

    /**
     * Example: a label whose switches contain "-UNK-" gives "Approve & Save" and IsUnknownLocation
     * true; a label without it gives "Save" and false; no selection gives "Approve & Save" and
     * true.
     */
    private void ShowControls() {
        IsModifying.set(false);
        SaveButtonText.set((SelectedLocationLabel != null && !SelectedLocationLabel.locationSwitches.contains("-UNK-")) ? "Save" : "Approve & Save");
        ApproveLoctionHeading.set("Is this location " + _strLocationName + "?");
        ApproveLoctionMessage.set("The location was entered by " + _strEmployeeName + " via their mobile phone. Please check that the location on the map below is correct and tap the 'Approve & Save' button.");
        IsUnknownLocation.set (SelectedLocationLabel ==null || SelectedLocationLabel.locationSwitches.contains("-UNK-"));
    }

    /**
     * Has the side effect of clearing IsModifying, and reports ready so RefreshOrder goes on to
     * ShowControls.
     */
    public boolean WaitControlsLoaded() {
        IsModifying.set( false);
        return true;
    }


    private void cmd_Cancel() {

        // Clears the shared unknown-location record before leaving, so later reads of
        // Session.UnknownGPSLocation see null.
        Session.UnknownGPSLocation = null;
        HomeMessageLocationResolveUnknown.this.onBackPressed();

    }

    /**
     * Needs both SelectedLocationLabel and Session.UnknownGPSLocation to be non-null. The
     * coordinates come from the session record and the employee id from
     * Session.EmployeeUniqueIDClone0, not from the selected label.
     */
    private void cmd_Save() {

        String strURLWebService = ApiBase.API_Rosters_LocationNodeResolveGPSPosition();

        // Only the name goes through Uri.encode; for example "North & South" becomes
        // "North%20%26%20South", so the space and ampersand cannot break the query string. Ids and
        // doubles are appended as their toString text.
        strURLWebService = strURLWebService
                + "strSession=" + Session.SessionID + "&clone=1&strLocationUniqueID="
                + SelectedLocationLabel.locationUniqueID + "&dLatitude="
                + Session.UnknownGPSLocation.clockingGPSLatitude + "&dLongitude=" + Session.UnknownGPSLocation.clockingGPSLongitude + "&strEmployeeUniqueID=" + Session.EmployeeUniqueIDClone0
                + "&strLocationName=" + Uri.encode(SelectedLocationLabel.locationName);

        progressBarLayout.setProgressText("Saving, please wait ...");
        progressBarLayout.showProgressBar();
        final String url = strURLWebService;
        Handler h = new Handler(Looper.getMainLooper());
        // Same 500 ms deferred start as LoadLocationLabels, with the spinner showing "Saving,
        // please wait ...".
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                new LocationNodeResolveGPSPosition().execute(url);
            }
        }, 500L);

    }

    public void cmd_Back() {
        // Same exit as cmd_Cancel: the shared record is cleared and the screen closes.
        Session.UnknownGPSLocation = null;
        HomeMessageLocationResolveUnknown.this.onBackPressed();
    }

    private void cmd_Delete() {

        // Sends only the session and the selected label's id; reached solely from the YES button
        // of cmdDelete.
        String strURLWebService = ApiBase.API_Rosters_LocationDelete();

        strURLWebService = strURLWebService
                + "strSession=" + Session.SessionID + "&clone=1&strLocationUniqueID="
                + SelectedLocationLabel.locationUniqueID;

        progressBarLayout.setProgressText("Deleting, please wait ...");
        progressBarLayout.showProgressBar();
        final String url = strURLWebService;
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                new LocationDelete().execute(url);
            }
        }, 500L);


    }

    private void cmd_LocationsMaintance() {

    }

    //region Asyncs
    public class LocationDelete extends AsyncTask<String, Void , Boolean> {
        ProgressDialog progressDialog = new ProgressDialog(HomeMessageLocationResolveUnknown.this,R.style.TransparentProgressDialog);

        /**
         * Parsed reply of the delete call; it stays null when the body could not be parsed, which
         * onPostExecute reports as "Unable to delete the location".
         */
        private CloudApi_spGeneric spGeneric;
        /**
         * Filled only on paths where doInBackground returns false, and shown by onPostExecute in
         * that case.
         */
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected void onPreExecute() {

        }
        /**
         * Returns true whenever an HTTP 200 body was read, even if parsing failed, and false for
         * any other status or any exception. Example: a 404 skips the block, passes through
         * finally and ends with "There was a problem connecting to the server.".
         */
        @Override
        protected Boolean doInBackground(String... params) {

            HttpsURLConnection urlConnection = null;
            try

            {
                // Connect to the web service
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                urlConnection.connect();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());

                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(in));


                    // serializeNulls only changes how Gson writes JSON; for reading, the DateTime
                    // adapter is what matters.
                    GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gsonObject = builder.create();


                    // The body goes to Common.validateErrorObjectExist; its IsErrorObject flag
                    // chooses between the error shape and the normal reply, and both are parsed
                    // from its StrJsonObject text.
                    CloudApi_CheckIsErrorObject checkIsErrorObj = Common.validateErrorObjectExist(streamReader);

                    try{
                        if (checkIsErrorObj.IsErrorObject) {

                            try{
                                //read basic return params
                                Type type = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                ExceptionFromCloudApi = gsonObject.fromJson(checkIsErrorObj.StrJsonObject, type);
                            }catch (Exception ex){

                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }


                            return true;
                        }

                        Type type = new TypeToken<CloudApi_spGeneric>() {
                        }.getType();
                        spGeneric = gsonObject.fromJson(checkIsErrorObj.StrJsonObject, type);



                    }catch (Exception e){

                        // A parse failure still reports true, leaving spGeneric null, so
                        // onPostExecute shows the generic delete failure rather than the exception
                        // text.
                        return true;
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

        /**
         * Runs on the main thread and checks in this order: server error object, missing reply,
         * non-empty errorMessage, success. Each dialog is skipped if ActivityUtil reports the
         * activity unavailable.
         */
        @Override
        protected void onPostExecute(Boolean result) {

            progressBarLayout.hideProgressBar();



            if (result) {


                if(ExceptionFromCloudApi !=  null){
                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(HomeMessageLocationResolveUnknown.this)) {
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessageLocationResolveUnknown.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    //do nothing
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                else if (spGeneric == null) {

                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(HomeMessageLocationResolveUnknown.this)) {
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessageLocationResolveUnknown.this);
                    builder.setTitle("Error!");
                    builder.setMessage("Unable to delete the location. Please refresh and try again")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    //do nothing
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else if (spGeneric.errorMessage.length() > 0) {
                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(HomeMessageLocationResolveUnknown.this)) {
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessageLocationResolveUnknown.this);
                    builder.setTitle("Error!");
                    builder.setMessage(spGeneric.errorMessage)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    //do nothing
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {

                    // The flags are set before the availability check, so they record the deletion
                    // even when the dialog is skipped.
                    IsModifying.set( false);
                    HasChanges.set( true);
                    if (ActivityUtil.isActivityNotAvailable(HomeMessageLocationResolveUnknown.this)) {
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessageLocationResolveUnknown.this);
                    builder.setTitle("Successful!");
                    builder.setMessage("Location deleted successfully!")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Leaves the screen only after the user acknowledges success;
                                    // unlike cmd_Back, this path does not clear
                                    // Session.UnknownGPSLocation.
                                    onBackPressed();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                }



            } else {
                // Reached for non-200 replies and exceptions; the message is either the generic
                // connection text or "ERROR: " followed by the exception message.
                if (ActivityUtil.isActivityNotAvailable(HomeMessageLocationResolveUnknown.this)) {
                    return;
                }


                AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessageLocationResolveUnknown.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //do nothing
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();

            }
        }
    }

    /**
     * Sends the approve-and-save request built by cmd_Save and handles the reply the same way
     * LocationDelete does. The difference is that each onPostExecute branch hides the progress bar
     * itself instead of once at the top.
     */
    public class LocationNodeResolveGPSPosition extends AsyncTask<String, Void , Boolean> {


        private CloudApi_spGeneric spGeneric;
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... params) {

            HttpsURLConnection urlConnection = null;
            // Starts from no error, so only a fault from this request can reach the error dialog.
            ExceptionFromCloudApi = null;
            try

            {
                // Connect to the web service
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                urlConnection.connect();

                // Only a 200 status reads the body; any other code falls through to the generic
                // connection message.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());

                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(in));


                    GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gsonObject = builder.create();


                    CloudApi_CheckIsErrorObject checkIsErrorObj = Common.validateErrorObjectExist(streamReader);

                    try{
                        if (checkIsErrorObj.IsErrorObject) {


                            try{
                                //read basic return params
                                Type type = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                // The server's error object supplies the message shown in the
                                // first branch of onPostExecute.
                                ExceptionFromCloudApi = gsonObject.fromJson(checkIsErrorObj.StrJsonObject, type);
                            }catch (Exception ex){

                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }


                            return true;
                        }

                        Type type = new TypeToken<CloudApi_spGeneric>() {
                        }.getType();
                        spGeneric = gsonObject.fromJson(checkIsErrorObj.StrJsonObject, type);



                    }catch (Exception e){

                        // Parsing failure returns true with spGeneric still null, which leads to
                        // "Unable to save the location".
                        return true;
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
        protected void onPostExecute(Boolean result) {

            // Same branch order as LocationDelete: server error, missing reply, non-empty
            // errorMessage, success.
            if (result) {



                if(ExceptionFromCloudApi !=  null){

                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(HomeMessageLocationResolveUnknown.this)) {
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessageLocationResolveUnknown.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    //do nothing
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                else if (spGeneric == null) {

                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(HomeMessageLocationResolveUnknown.this)) {
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessageLocationResolveUnknown.this);
                    builder.setTitle("Error!");
                    builder.setMessage("Unable to save the location. Please refresh and try again")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    //do nothing
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else if (spGeneric.errorMessage.length() > 0) {
                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(HomeMessageLocationResolveUnknown.this)) {
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessageLocationResolveUnknown.this);
                    builder.setTitle("Error!");
                    builder.setMessage(spGeneric.errorMessage)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    //do nothing
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {

                    // Marks the save as done and hides the spinner before the availability check,
                    // so the flags hold even if no dialog appears.
                    IsModifying.set( false);
                    HasChanges.set( true);
                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(HomeMessageLocationResolveUnknown.this)) {
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessageLocationResolveUnknown.this);
                    builder.setTitle("Successful!");
                    builder.setMessage("Location saved successfully!")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The screen closes only after OK; Session.UnknownGPSLocation
                                    // is left as it is on this path.
                                    onBackPressed();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();



                }



            } else {


                // Non-200 and exception results end here with strErrorMessage as the dialog text.
                progressBarLayout.hideProgressBar();

                if (ActivityUtil.isActivityNotAvailable(HomeMessageLocationResolveUnknown.this)) {
                    return;
                }


                AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessageLocationResolveUnknown.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //do nothing
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    public void cmd_Add() {

    }

    /**
     * Loads the location labels for the picker. It fills LocationLabelsItemsSource, picks a
     * selection, and resumes RefreshOrder. Error dialogs here are skipped once the activity is no
     * longer available.
     */
    public class LocationsLabelQuery extends AsyncTask<String, Void , Boolean> {


        /**
         * Set only when doInBackground returns false; the other failures use ExceptionFromCloudApi
         * or a null list.
         */
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        /**
         * Same request pattern as the other tasks, but Gson also gets a byte[] adapter so byte
         * arrays in the reply are read through ByteArrayToBase64TypeAdapter.
         */
        @Override
        protected Boolean doInBackground(String... params) {

            HttpsURLConnection urlConnection = null;
            ExceptionFromCloudApi = null;
            try

            {
                // Connect to the web service
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                urlConnection.connect();

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());

                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(in));


                    GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    Gson gsonObject = builder.create();


                    CloudApi_CheckIsErrorObject checkIsErrorObj = Common.validateErrorObjectExist(streamReader);

                    try{
                        if (checkIsErrorObj.IsErrorObject) {


                            try{
                                //read basic return params
                                Type type = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                ExceptionFromCloudApi = gsonObject.fromJson(checkIsErrorObj.StrJsonObject, type);
                            }catch (Exception ex){

                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }


                            return true;
                        }

                        Type type = new TypeToken<ObservableArrayList<LocationLabel>>() {
                        }.getType();
                        // Assigns the activity's list directly from the background thread;
                        // AsyncTask makes this write visible to onPostExecute. A JSON null body
                        // leaves it null.
                        LocationLabelsItemsSource = gsonObject.fromJson(checkIsErrorObj.StrJsonObject, type);



                    }catch (Exception e){

                        // On a parse failure the list keeps its earlier value: null on the first
                        // load, which gives "Unable to load the locations", but an emptied list on
                        // a reload, which takes the empty-list branch instead.
                        e.printStackTrace();
                        return true;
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
        protected void onPostExecute(Boolean result) {

            if (result) {


                // The error branches hide the spinner but do not resume RefreshOrder, so
                // _nRefreshOrder stays at LOAD_CONTROLS and ShowControls does not run.
                if(ExceptionFromCloudApi !=  null){
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(HomeMessageLocationResolveUnknown.this)) {
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessageLocationResolveUnknown.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    //do nothing
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                else if (LocationLabelsItemsSource == null) {

                    progressBarLayout.hideProgressBar();

                    if (ActivityUtil.isActivityNotAvailable(HomeMessageLocationResolveUnknown.this)) {
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessageLocationResolveUnknown.this);
                    builder.setTitle("Error!");
                    builder.setMessage("Unable to load the locations")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    //do nothing
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else  if (LocationLabelsItemsSource.size() <= 0) {

                    // With an empty list a new blank LocationLabel is selected, so later steps and
                    // the name field have an object to work on.
                    setSelectedLocationLabel(new LocationLabel());


                    cmd_Add();
                    // Resumes at LOAD_CONTROLS, stored by INITALISE, and runs through to
                    // COMPLETED.
                    RefreshOrder(_nRefreshOrder);
                    progressBarLayout.hideProgressBar();

                } else {


                    // A match is sought only when the session record exists and its
                    // employeeUniqueID differs from new UUID(0,0). The label with the same
                    // locationUniqueID as the record is selected, and the record's location and
                    // employee names feed the heading and message.
                    if (Session.UnknownGPSLocation != null
                            && !Session.UnknownGPSLocation.employeeUniqueID.equals(new UUID(0,0))) {

                        for (LocationLabel location : LocationLabelsItemsSource) {

                            if (location.locationUniqueID.equals(Session.UnknownGPSLocation.locationUniqueID)) {
                                IsModifying.set( true);
                                _strLocationName = Session.UnknownGPSLocation.locationName;
                                _strEmployeeName = Session.UnknownGPSLocation.employeeName;

                                setSelectedLocationLabel(location);
                                break;
                            }
                        }
                    }

                    // Fallback when no id matched or the check was skipped. Example: three labels
                    // with no match selects item 0, and _strLocationName stays "".
                    if (SelectedLocationLabel == null) {
                        setSelectedLocationLabel(LocationLabelsItemsSource.get(0));
                    }

                    // Continues the sequence so ShowControls runs with the chosen label, then
                    // COMPLETED hides the spinner.
                    RefreshOrder(_nRefreshOrder);


                }



            } else {
                // Failed request: the spinner is hidden and the error shown, while _nRefreshOrder
                // stays at LOAD_CONTROLS until Initialize runs again.
                progressBarLayout.hideProgressBar();
                if (ActivityUtil.isActivityNotAvailable(HomeMessageLocationResolveUnknown.this)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeMessageLocationResolveUnknown.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //do nothing
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();

            }
        }
    }

    //endregion
}
