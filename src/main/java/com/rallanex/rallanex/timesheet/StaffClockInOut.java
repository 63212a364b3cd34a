/*
 * Runs a staff check-in and check-out screen on a map. Once the map and a first device location
 * are both ready, it asks the server whether the employee is clocked in, fetches the clocking
 * locations near the current position and pins them, and loads roles when a manager switch calls
 * for them. RefreshOrder steps that chain through the REFRESH_ORDER value in _nRefreshOrder, and
 * each AsyncTask resumes it from onPostExecute on the main thread, so the queries run one after
 * another. Tapping a pin's info window, or naming another location, builds a JSON clocking and
 * posts it through ClockingsLogAdd; its result leads to a success dialog, an error dialog or a
 * fresh refresh. A successful check-in at a listed location may register a geofence and store a
 * LocationToAutoCheckOut record in shared preferences, which the next clocking removes again.
 */
package com.rallanex.rallanex.timesheet;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentManager;

import cn.qqtheme.framework.picker.OptionPicker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffBaseTab;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.classes.ByteArrayToBase64TypeAdapter;
import com.rallanex.rallanex.classes.DateTimeTypeConverter;
import com.rallanex.rallanex.classes.GeofenceTransitionsIntentService;
import com.rallanex.rallanex.classes.MapWrapperLayout;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.databinding.TimesheetStaffClockInOutBinding;
import com.rallanex.rallanex.home.Home_Menu;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.classes.SpEmployeePhoto;
import com.rallanex.rallanex.model.rosters.RoleLabel;
import com.rallanex.rallanex.model.timesheet.ClockingLocationStatus;
import com.rallanex.rallanex.model.timesheet.LocationActiveCheckIn;
import com.rallanex.rallanex.model.timesheet.LocationClockingDistance;
import com.rallanex.rallanex.model.timesheet.LocationToAutoCheckOut;
import com.rallanex.rallanex.statistic.CheckInOutBaseStage;
import com.rallanex.rallanex.statistic.CheckoutStage;
import com.rallanex.rallanex.statistic.EventStatistic;
import com.rallanex.rallanex.statistic.IStatisticPage;
import com.rallanex.rallanex.statistic.PerformanceStatistic;
import com.rallanex.rallanex.statistic.RallanexStatisticEventHelper;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.CharsetUtil;
import com.rallanex.rallanex.util.DialogUtils;
import com.rallanex.rallanex.util.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.json.JSONObject;

/**
 * Activity that serves as its own map, marker, info-window and location-client callback, so
 * onMapReady, onConnected, onMarkerClick and getInfoWindow all land in this class. onMapReady and
 * onConnected can arrive in either order. The refresh chain starts from onLocationFirstReady only
 * when a location and the map are both present, either in onConnected or on the first later
 * location update.
 */
@SuppressLint("NewApi")
public class StaffClockInOut extends StaffBaseTab implements IStatisticPage, GoogleMap.OnMyLocationButtonClickListener, OnMapReadyCallback, ActivityCompat.OnRequestPermissionsResultCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.InfoWindowAdapter, com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {

    private static final String TAG = "scio";
    /**
     * Log tag kept apart from TAG so the check-out distance diagnostics can be filtered on their
     * own.
     */
    private static final String TAG_CHECKOUT_DISTANCE = "checkout_distance";
    /**
     * Static, so the list outlives any one activity instance; GetNearByCheckInLocationQuery
     * replaces it with each parsed response and then pins its entries.
     */
    public static ObservableArrayList<LocationActiveCheckIn> NearByCheckInLocationItemsSource;
    public static FragmentManager fragmentManager;
    /**
     * Requested by the platform location listener in onCreate when neither location permission is
     * held; REQUEST_PERMISSION_CODE identifies that request.
     */
    private final static String[] REQUIRE_PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET};
    private static final int REQUEST_PERMISSION_CODE = 20;

    PendingIntent mGeofencePendingIntent;
    ImageView imgStaffClockedInEmployee;
    /**
     * Looked up again by BindingControls at every INITLAISE step, so they stay null until the
     * first refresh has started; the task callbacks that set their text run only after that point.
     */
    TextView tvStaffClockInOutLocationName, tvStaffClockedInEmployeeName, tvHasCheckInLocationText, tvCheckoutLocationText, tvRoleOptions;
    TimesheetStaffClockInOutBinding binding;
    /**
     * JSON body for the next clocking. OnClockInClockOut builds it on the main thread and
     * ClockingsLogAdd reads it on its worker thread; it is set to null when building the object
     * throws.
     */
    public JSONObject postContent = null;
    /**
     * Filled from the server's resultText after a successful clocking; it keeps its old value when
     * that text is not a UUID.
     */
    public UUID ClockingUID;
    /**
     * Steps of the refresh chain in the order RefreshOrder runs them. Callers enter only through
     * INITLAISE, and each step advances _nRefreshOrder to the next step before doing its own work.
     */
    public enum REFRESH_ORDER {
        INITLAISE,
        LOAD_STAFF_INFORMATION,
        LOAD_LOCATION_STATUS,
        PRECOMPLETED,
        COMPLETED;

        private REFRESH_ORDER() {
        }
    }

    /**
     * Holds the step to run next, not the one that is running; async tasks resume the chain by
     * passing this value back to RefreshOrder. Starting at COMPLETED means no step is pending
     * until Initialize runs.
     */
    public REFRESH_ORDER _nRefreshOrder = REFRESH_ORDER.COMPLETED;
    /**
     * Location chosen for a check-in, set by a pin's info-window click or by the other-location
     * dialog. After a successful check-in its coordinates feed createGeofences, unless its id is
     * the nil UUID.
     */
    public LocationActiveCheckIn CheckedInLocation;
    public LocationClockingDistance SelectedLocationClockingDistance = null;
    /**
     * Role picked in the picker, or set automatically when only one role is loaded. A check-in is
     * refused while the role picker is shown and this is null or carries the nil role id.
     */
    public RoleLabel SelectedRoleLabel = null;
    /**
     * Latest answer from GetClockingStatusQuery. It drives IsClockedIn, the check-out pins, the
     * page texts and the distance checks, and it stays null until the first status query succeeds.
     */
    private ClockingLocationStatus ClockedLocationStatusInfo;
    /**
     * Locations returned for the current position. Each GetLocationStatusQuery replaces the list,
     * and CleanupViewModel sets it to null at every INITLAISE step.
     */
    public ObservableArrayList<LocationActiveCheckIn> LocationClockingDistanceItemsSource;
    /**
     * Roles for the picker; null until RoleLabelQuery parses a response, and reset to null by
     * finishRolesViewModel.
     */
    public ObservableArrayList<RoleLabel> RoleLabelItemsSource;
    /**
     * Captured from the clocking status when the employee is clocked in. OnClockInClockOut sends
     * this role on check-out instead of the picker's choice, and a nil roster detail id adds a
     * note to the clocking comments.
     */
    private UUID RoleUniqueIDToCheckOut;
    private UUID TransRosterDetailUniqueIDToCheck;
    private Marker mSelectedMarker;
    /**
     * Maps each marker to the location it was made from, so prepareInfoView can find the location
     * behind the marker whose info window is being drawn.
     */
    private Map<Marker, LocationActiveCheckIn> MarkersMapNearbyLocation = new HashMap<Marker, LocationActiveCheckIn>();
    private LocationManager locationManager;
    private LocationListener locationListener;
    /**
     * _location is the newest fused location. _lastLocation is the location used by the last
     * location query and serves as the baseline for the 100 m movement check in onConnected.
     */
    private Location _lastLocation, _location;
    private boolean IsRequestingLocation = false;
    /**
     * The fields from here down are read by the layout through data binding once onCreate passes
     * this activity to binding.setClockinout.
     */
    public ObservableField<String> Username = new ObservableField<>("");
    public ObservableField<String> LocationLatitude = new ObservableField<>("");
    /**
     * Holds more than the longitude, because the listener appends the reading's accuracy, for
     * example "151.2 Acc: 12.0".
     */
    public ObservableField<String> LocationLongitude = new ObservableField<>("");
    public ObservableBoolean IsClockedIn = new ObservableBoolean(false);
    /**
     * False only while clocked in with the nearby check-out restriction on; GetClockingStatusQuery
     * sets it after every status load.
     */
    public ObservableBoolean IsNeedShowCheckoutBtn = new ObservableBoolean(true);
    /**
     * Seeded by LoadClockingStatus from the manager switches, then overridden by the server's yes
     * or no answer. When it is true, the empty-list hint still asks for a selection instead of
     * telling the user to move closer.
     */
    public ObservableBoolean CanCheckInOtherLocation = new ObservableBoolean(false);
    /**
     * True only while not clocked in, with the -CKIR- manager switch present and at least one role
     * loaded; OnClockInClockOut requires a role while it is true.
     */
    public ObservableBoolean ShowComboRoleLabelItemsSource = new ObservableBoolean(false);
    public ObservableField<String> checkInOutPageTitle = new ObservableField<>("Check In/Out");
    /**
     * Bracketed names of the locations listed for the current position, for example "[Depot]
     * [Office] ", sent as the clocking comments. OnClockInClockOut clears it after copying it into
     * the request body.
     */
    private String NearbyLocations = "";
    private boolean bCanKioskCheckInOtherLocation = false;
    /**
     * Server error messages that are treated as a successful clocking; the match is exact and
     * case-sensitive.
     */
    private ArrayList<String> skipableErrorMessageList = new ArrayList<>(Arrays.asList(new String[]{"Clocking ignored as per the extended details settings"}));

    /**
     * Posts the clocking body in postContent to params[0]; params[1] and params[2] carry the
     * location id and name. doInBackground returns true for every 200 response, even one that
     * fails to parse, so onPostExecute tells the outcomes apart by which of ExceptionFromCloudApi
     * and spGeneric was set. False means an exception or a non-200 status, and strErrorMessage
     * then holds the text to show.
     */
    public class ClockingsLogAdd extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private UUID uuidLocationUniqueID;
        private String strLocationName = "";
        private CloudApi_spGeneric spGeneric;
        private ErrorCloudApi ExceptionFromCloudApi = null;

        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                try {
                    // A malformed location id is only logged; the request is still sent, since the
                    // body was built beforehand.
                    this.uuidLocationUniqueID = UUID.fromString(params[1]);
                    this.strLocationName = params[2];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The factory returns a connection already set up for POST; the method and headers
                // all come from it.
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(params[0]);
                // A chunk length of 0 asks for the default chunk size, so the body is streamed
                // without first computing a Content-Length.
                urlConnection.setChunkedStreamingMode(0);
                OutputStream out = new DataOutputStream(urlConnection.getOutputStream());
                out.write(CharsetUtil.convertJsonObjectToBytes(postContent));
                out.flush();
                out.close();
                // Blocks until the response headers arrive; any status other than 200 falls
                // through to the generic message after the finally block.
                int statusCode = urlConnection.getResponseCode();
                if (statusCode == 200) {
                    BufferedReader r = new BufferedReader(new InputStreamReader(new BufferedInputStream(urlConnection.getInputStream())));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    // Lets Gson read byte arrays from base64 strings in the response, alongside
                    // the DateTime converter.
                    gsonb.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());

                    // Reads the body once and reports whether it is an error object, handing back
                    // the raw JSON as StrJsonObject; both branches below parse that string rather
                    // than the reader.
                    CloudApi_CheckIsErrorObject errorObject = validateErrorObjectExist(r);
                    Gson gson = gsonb.create();
                    Gson gson2 = new Gson();
                    try {
                        if (errorObject.IsErrorObject) {
                            try {
                                Type type = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                this.ExceptionFromCloudApi = (ErrorCloudApi) gson.fromJson(errorObject.StrJsonObject, type);
                            } catch (Exception e) {
                                // When even the error JSON cannot be parsed, a fallback error with
                                // a fixed message is built so onPostExecute still has something to
                                // show.
                                this.ExceptionFromCloudApi = new ErrorCloudApi();
                                this.ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                this.ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            return true;
                        }
                        Type type = new TypeToken<CloudApi_spGeneric>() {
                        }.getType();
                        // A successful body becomes the spGeneric result; its errorMessage decides
                        // between success and failure in onPostExecute.
                        this.spGeneric = (CloudApi_spGeneric) gson.fromJson(errorObject.StrJsonObject, type);
                        return true;
                    } catch (Exception e2) {
                        return true;
                    }
                }
            } catch (MalformedURLException e3) {
                e3.printStackTrace();
                this.strErrorMessage = "ERROR: " + e3.getMessage();
                return false;
            } catch (IOException e4) {
                e4.printStackTrace();
                this.strErrorMessage = "ERROR: " + e4.getMessage();
                return false;
            } catch (Exception ee) {
                ee.printStackTrace();
                this.strErrorMessage = "ERROR: " + ee.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // Reached only when the status code was not 200.
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        /**
         * Runs on the main thread after the post. It first settles any stored auto check-out
         * record and removes the registered geofence. It then picks a dialog in this order: server
         * error object, unparsable body, accepted clocking, rejected clocking, transport failure.
         * IsClockedIn still holds the state from before the request, so true here means a
         * check-out was sent.
         */
        protected void onPostExecute(Boolean result) {
            SharedPreferences mySharedPreferences = StaffClockInOut.this.getSharedPreferences("RallanexSettings", 0);
            // A record stored by createGeofences is still present. On a check-in it is first
            // reported to the server, because SendGeoFenceClockingOutErrorMessage reads it back
            // from preferences, and only then removed; on a check-out it is just removed.
            if (mySharedPreferences != null && mySharedPreferences.contains("LocationToAutoCheckOut")) {
                if (!IsClockedIn.get()) {
                    String LocationToAutoCheckOutString = "There is one item left not auto checked out, it might because of the phone lose internet or phone off";
                    SendGeoFenceClockingOutErrorMessage(LocationToAutoCheckOutString);
                }
                SharedPreferences.Editor editor = mySharedPreferences.edit();
                editor.remove("LocationToAutoCheckOut");
                editor.apply();
            }
            try {
                // Uses the same PendingIntent as addGeofences, so the fence from an earlier
                // check-in is dropped whatever the outcome. It runs before the success branch
                // below, so a new check-in ends up with only its own fence. Failures are only
                // logged.
                LocationServices.GeofencingApi.removeGeofences(
                        mGoogleApiClient,
                        getGeofencePendingIntent()
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressBarLayout.hideProgressBar();
            if (result) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    // Each dialog branch first asks ActivityUtil whether the activity is still
                    // usable, and returns without a dialog or any further work when it is not.
                    if (ActivityUtil.isActivityNotAvailable(StaffClockInOut.this)) {
                        return;
                    }
                    // The failure event is sent before the dialog; sendCheckInOutFailureEvent
                    // chooses check-in or check-out from IsClockedIn.
                    sendCheckInOutFailureEvent(CheckInOutBaseStage.RESPONSE_SUCCESS_EXCEPTION_FROM_CLOUD_API.getText(), ExceptionFromCloudApi.message);
                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    AlertDialog errorDialog = builder.create();
                    errorDialog.show();
                } else if (spGeneric == null) {
                    if (ActivityUtil.isActivityNotAvailable(StaffClockInOut.this)) {
                        return;
                    }
                    sendCheckInOutFailureEvent(CheckInOutBaseStage.RESPONSE_SUCCESS_SP_GENERIC_IS_NULL.getText(), "Unable to check in/out.");
                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                    builder.setTitle("Error!");
                    builder.setMessage("Unable to check in/out.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    AlertDialog errorDialog = builder.create();
                    errorDialog.show();
                } else if (spGeneric == null || spGeneric.errorMessage.length() <= 0 || StaffClockInOut.this.isSkipableErrorMessage(spGeneric.errorMessage)) {
                    try {
                        // resultText is expected to carry the clocking id; any other text is
                        // logged and ClockingUID keeps its old value.
                        ClockingUID = UUID.fromString(spGeneric.resultText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // True means the request was a check-out, since the status has not been
                    // reloaded yet; the OK button returns to the home menu.
                    if (IsClockedIn.get()) {
                        if (ActivityUtil.isActivityNotAvailable(StaffClockInOut.this)) {
                            return;
                        }
                        EventStatistic.getInstance(StaffClockInOut.this)
                                .logRallanexEvent(RallanexStatisticEventHelper.getCheckoutSuccessEvent());
                        AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                        builder.setTitle("Successful!");
                        builder.setMessage(getCheckInOutResultText() + " successfully!").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent i = new Intent(getApplicationContext(), Home_Menu.class);
                                startActivity(i);
                            }
                        });
                        DialogUtils.showDialog(builder.create(), StaffClockInOut.this);
                    } else if (CheckedInLocation != null && !CheckedInLocation.locationUniqueID.equals(new UUID(0, 0))) {
                        if(!Session.NavigationDetails.strCustomerSwitches.contains("-DGFAL-")) {
                            createGeofences(CheckedInLocation.locationLatitude, CheckedInLocation.locationLongitude, CheckedInLocation.locationUniqueID, CheckedInLocation.locationName);
                        }

                        if (ActivityUtil.isActivityNotAvailable(StaffClockInOut.this)) {
                            return;
                        }
                        EventStatistic.getInstance(StaffClockInOut.this)
                                .logRallanexEvent(RallanexStatisticEventHelper.getCheckinSuccessEvent());
                        AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                        builder.setTitle("Successful!");
                        builder.setMessage(getCheckInOutResultText() + " successfully!").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent i = new Intent(getApplicationContext(), Home_Menu.class);
                                startActivity(i);
                            }
                        });
                        DialogUtils.showDialog(builder.create(), StaffClockInOut.this);
                    } else {
                        RefreshOrder(REFRESH_ORDER.INITLAISE);
                    }
                } else {
                    if (ActivityUtil.isActivityNotAvailable(StaffClockInOut.this)) {
                        return;
                    }
                    // The server rejected the clocking: its message is logged with the failure
                    // event and shown as given.
                    sendCheckInOutFailureEvent(CheckInOutBaseStage.RESPONSE_SUCCESS_SP_GENERIC_IS_VALID.getText(), spGeneric.errorMessage);
                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                    builder.setTitle("Error!");
                    builder.setMessage(spGeneric.errorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    AlertDialog errorDialog = builder.create();
                    errorDialog.show();
                }

            } else {
                if (ActivityUtil.isActivityNotAvailable(StaffClockInOut.this)) {
                    return;
                }
                // Transport failure or non-200 status; strErrorMessage holds either the exception
                // text or the generic connection message.
                sendCheckInOutFailureEvent(CheckInOutBaseStage.RESPONSE_FAILED_ERROR.getText(), strErrorMessage);
                AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                AlertDialog errorDialog = builder.create();
                errorDialog.show();
            }

        }
    }

    /**
     * Sends a GET to the report URL in params[0], built by SendGeoFenceClockingOutErrorMessage,
     * and parses the reply into the same error and spGeneric fields as the other tasks.
     */
    public class GeoFenceClockingOutErrorMessage extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private CloudApi_spGeneric spGeneric;
        private ErrorCloudApi ExceptionFromCloudApi = null;

        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                // The whole message travels in the query string of params[0]; nothing is written
                // to a request body.
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == 200) {
                    BufferedInputStream buffi = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader r = new BufferedReader(new InputStreamReader(buffi));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    CloudApi_CheckIsErrorObject errorObject = validateErrorObjectExist(r);
                    Gson gson = gsonb.create();
                    try {
                        if (errorObject.IsErrorObject) {
                            try {
                                Type type = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                this.ExceptionFromCloudApi = gson.fromJson(errorObject.StrJsonObject, type);
                            } catch (Exception e) {
                                this.ExceptionFromCloudApi = new ErrorCloudApi();
                                this.ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                this.ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            return true;
                        }

                        Type type = new TypeToken<CloudApi_spGeneric>() {
                        }.getType();
                        this.spGeneric = gson.fromJson(errorObject.StrJsonObject, type);
                        return true;

                    } catch (Exception e) {
                        return true;
                    }

                }
            } catch (MalformedURLException e3) {
                e3.printStackTrace();
                this.strErrorMessage = "ERROR: " + e3.getMessage();
                return false;
            } catch (IOException e4) {
                e4.printStackTrace();
                this.strErrorMessage = "ERROR: " + e4.getMessage();
                return false;
            } catch (Exception ee) {
                ee.printStackTrace();
                this.strErrorMessage = "ERROR: " + ee.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        protected void onPostExecute(Boolean result) {
            if (result) {

            }
        }
    }

    /**
     * Fetches the clocking locations around the current position and writes them straight into the
     * activity's LocationClockingDistanceItemsSource from the worker thread. onPostExecute runs
     * after doInBackground and reads them on the main thread.
     */
    public class GetLocationStatusQuery extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == 200) {
                    BufferedInputStream buffi = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader r = new BufferedReader(new InputStreamReader(buffi));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    CloudApi_CheckIsErrorObject errorObject = validateErrorObjectExist(r);
                    Gson gson = gsonb.create();
                    try {
                        if (errorObject.IsErrorObject) {
                            try {
                                Type type = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                this.ExceptionFromCloudApi = gson.fromJson(errorObject.StrJsonObject, type);
                            } catch (Exception e) {
                                this.ExceptionFromCloudApi = new ErrorCloudApi();
                                this.ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                this.ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            return true;
                        }
                        Type type = new TypeToken<ObservableArrayList<LocationActiveCheckIn>>() {
                        }.getType();
                        // Replaces the activity's list outright rather than filling the existing
                        // one.
                        LocationClockingDistanceItemsSource = gson.fromJson(errorObject.StrJsonObject, type);
                        return true;
                    } catch (Exception e2) {
                        return true;
                    }

                }
            } catch (MalformedURLException e3) {
                e3.printStackTrace();
                this.strErrorMessage = "ERROR: " + e3.getMessage();
                return false;
            } catch (IOException e4) {
                e4.printStackTrace();
                this.strErrorMessage = "ERROR: " + e4.getMessage();
                return false;
            } catch (Exception ee) {
                ee.printStackTrace();
                this.strErrorMessage = "ERROR: " + ee.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        /**
         * On success it pins the locations for a check-in, or hands over to initCheckoutPins when
         * clocked in. It then resumes the chain with _nRefreshOrder, which is PRECOMPLETED at this
         * point. The error branches show a dialog and do not resume it, so the chain waits until
         * the user taps refresh or the device moves more than 100 m.
         */
        protected void onPostExecute(Boolean result) {

            progressBarLayout.hideProgressBar();
            if (result) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(StaffClockInOut.this)) {
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    DialogUtils.showDialog(builder.create());
                } else if (LocationClockingDistanceItemsSource == null) {
                    if (ActivityUtil.isActivityNotAvailable(StaffClockInOut.this)) {
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                    builder.setTitle("Error!");
                    builder.setMessage("Unable to check your location status").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    DialogUtils.showDialog(builder.create());
                } else {
                    try {
                        // Uses the status that GetClockingStatusQuery set just before this query
                        // was started.
                        if (!IsClockedIn.get()) {
                            for (int i = 0; i < LocationClockingDistanceItemsSource.size(); i++) {
                                // Each name is added once, bracketed and followed by a space: a
                                // list of A, B, A yields "[A] [B] ". The string is reset only
                                // after a clocking is sent, so names from earlier refreshes stay
                                // in it.
                                String locationNameWithSquareBrackets = "[" + LocationClockingDistanceItemsSource.get(i).locationName + "]";
                                if (!NearbyLocations.contains(locationNameWithSquareBrackets)) {
                                    NearbyLocations += locationNameWithSquareBrackets + " ";
                                }

                            }

                            tvHasCheckInLocationText.setText("Please select your " + getCheckInOutReminderText() + " location:");
                            // With an empty list, the selection prompt stays when typing another
                            // location is allowed; otherwise the user is told to move closer and
                            // refresh.
                            if (LocationClockingDistanceItemsSource != null && LocationClockingDistanceItemsSource.size() == 0) {
                                if (CanCheckInOtherLocation.get()) {
                                    tvHasCheckInLocationText.setText("Please select your " + getCheckInOutReminderText() + " location:");
                                } else {
                                    tvHasCheckInLocationText.setText("There are no available " + getCheckInOutReminderText() + " locations close to you, please move closer and tap refresh");
                                }
                            }
                            if (LocationClockingDistanceItemsSource.size() > 0) {
                                for (LocationActiveCheckIn LocationActiveCheckIn : LocationClockingDistanceItemsSource) {
                                    MarkerOptions options = new MarkerOptions()
                                            .position(new LatLng(LocationActiveCheckIn.locationLatitude, LocationActiveCheckIn.locationLongitude))
                                            .title(LocationActiveCheckIn.locationName);
                                    // Every check-in pin uses hue 330; only the check-out pins set
                                    // in initNearbyCheckoutPins and initDefaultCheckoutPins can
                                    // use another hue.
                                    options.icon(BitmapDescriptorFactory.defaultMarker(330f));
                                    Marker marker = mMap.addMarker(options);
                                    // The marker is keyed to its location so prepareInfoView can
                                    // read that location's distance when the window is drawn.
                                    MarkersMapNearbyLocation.put(marker, LocationActiveCheckIn);

                                    // With exactly one location, its window opens at once, which
                                    // also runs prepareInfoView and binds the click handler for
                                    // it.
                                    if(options!=null && LocationClockingDistanceItemsSource.size()==1){
                                        marker.showInfoWindow();
                                    }

                                }
                            }

                        } else {
                            initCheckoutPins();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    RefreshOrder(_nRefreshOrder);
                }

            } else {
                if (ActivityUtil.isActivityNotAvailable(StaffClockInOut.this)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                DialogUtils.showDialog(builder.create());
            }

        }
    }

    /**
     * Fetches the employee's clocking status for the current position into the activity's
     * ClockedLocationStatusInfo. On success onPostExecute applies it and always moves on to
     * LoadLocationStatus, which continues the chain.
     */
    public class GetClockingStatusQuery extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        protected void onPreExecute() {
        }

        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;

            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);

                urlConnection.connect();
                if (urlConnection.getResponseCode() == 200) {
                    BufferedInputStream buffi = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader r = new BufferedReader(new InputStreamReader(buffi));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    CloudApi_CheckIsErrorObject errorObject = validateErrorObjectExist(r);
                    Gson gson = gsonb.create();
                    try {
                        if (errorObject.IsErrorObject) {
                            try {
                                Type type = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                this.ExceptionFromCloudApi = gson.fromJson(errorObject.StrJsonObject, type);
                            } catch (Exception e) {
                                this.ExceptionFromCloudApi = new ErrorCloudApi();
                                this.ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                this.ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            return true;
                        }

                        Type type = new TypeToken<ClockingLocationStatus>() {
                        }.getType();
                        // Written to the activity's field from the worker thread; a parse failure
                        // leaves whatever value the field held before.
                        ClockedLocationStatusInfo = gson.fromJson(errorObject.StrJsonObject, type);
                        if(ClockedLocationStatusInfo != null){
                            LogUtils.d(TAG_CHECKOUT_DISTANCE, "ClockedLocationStatusInfo is inited");
                        }
                        return true;

                    } catch (Exception e) {
                        return true;
                    }

                }
            } catch (MalformedURLException e3) {
                e3.printStackTrace();
                this.strErrorMessage = "ERROR: " + e3.getMessage();
                return false;
            } catch (IOException e4) {
                e4.printStackTrace();
                this.strErrorMessage = "ERROR: " + e4.getMessage();
                return false;
            } catch (Exception ee) {
                ee.printStackTrace();
                this.strErrorMessage = "ERROR: " + ee.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        /**
         * Applies the status on the main thread: the other-location flag, IsClockedIn, the title
         * and the check-out button, plus the location name and the check-out ids when clocked in.
         * LoadLocationStatus follows in both branches; the error branches show a dialog and stop
         * the chain.
         */
        protected void onPostExecute(Boolean result) {

            progressBarLayout.hideProgressBar();
            if (result) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(StaffClockInOut.this)) {
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    DialogUtils.showDialog(builder.create());
                } else if (ClockedLocationStatusInfo == null) {
                    if (ActivityUtil.isActivityNotAvailable(StaffClockInOut.this)) {
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                    builder.setTitle("Error!");
                    builder.setMessage("Unable to check your clocking status").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    DialogUtils.showDialog(builder.create());
                } else {
                    // Only the words yes or no, in any letter case, change the flag; any other
                    // value, or null, keeps the value LoadClockingStatus took from the manager
                    // switches.
                    if (ClockedLocationStatusInfo != null && ClockedLocationStatusInfo.strCanKioskCheckInOtherLocation != null && ClockedLocationStatusInfo.strCanKioskCheckInOtherLocation.toLowerCase().equals("no")) {
                        CanCheckInOtherLocation.set(false);
                    } else if (ClockedLocationStatusInfo != null && ClockedLocationStatusInfo.strCanKioskCheckInOtherLocation != null && ClockedLocationStatusInfo.strCanKioskCheckInOtherLocation.toLowerCase().equals("yes")) {
                        CanCheckInOtherLocation.set(true);
                    }

                    // IsClockedIn must be set before updatePageTitle and the pin code, since both
                    // read it to choose check-in or check-out wording.
                    IsClockedIn.set(ClockedLocationStatusInfo.isClockedIn);
                    updatePageTitle();
                    // The button is hidden only when clocked in and isCheckoutNearbyRestrict
                    // holds; every other case shows it.
                    if (ClockedLocationStatusInfo.isClockedIn && isCheckoutNearbyRestrict()) {
                        IsNeedShowCheckoutBtn.set(false);
                    } else {
                        IsNeedShowCheckoutBtn.set(true);
                    }

                    if (ClockedLocationStatusInfo.isClockedIn) {
                        tvStaffClockInOutLocationName.setText(ClockedLocationStatusInfo.locationName);
                        // Kept for the check-out request: OnClockInClockOut sends this role and
                        // tests this roster id.
                        RoleUniqueIDToCheckOut = ClockedLocationStatusInfo.roleUniqueID;
                        TransRosterDetailUniqueIDToCheck = ClockedLocationStatusInfo.transRosterDetailUniqueID;
                        LoadLocationStatus();
                    } else {
                        LoadLocationStatus();
                    }

                }

            } else {
                if (ActivityUtil.isActivityNotAvailable(StaffClockInOut.this)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                DialogUtils.showDialog(builder.create());
            }
        }
    }

    /**
     * Loads the role labels for the manager into RoleLabelItemsSource. On success onPostExecute
     * fills the picker and resumes the chain, which stands at COMPLETED by then.
     */
    public class RoleLabelQuery extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        protected void onPreExecute() {
        }

        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();

                if (urlConnection.getResponseCode() == 200) {
                    BufferedInputStream buffi = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader r = new BufferedReader(new InputStreamReader(buffi));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

                    CloudApi_CheckIsErrorObject errorObject = validateErrorObjectExist(r);
                    Gson gson = gsonb.create();
                    try {
                        if (errorObject.IsErrorObject) {
                            try {
                                Type type = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                this.ExceptionFromCloudApi = gson.fromJson(errorObject.StrJsonObject, type);
                            } catch (Exception e) {
                                this.ExceptionFromCloudApi = new ErrorCloudApi();
                                this.ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                this.ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            return true;
                        }

                        Type type = new TypeToken<ObservableArrayList<RoleLabel>>() {
                        }.getType();
                        RoleLabelItemsSource = gson.fromJson(errorObject.StrJsonObject, type);
                        return true;
                    } catch (Exception e2) {
                        return true;
                    }
                }
            } catch (MalformedURLException e3) {
                e3.printStackTrace();
                this.strErrorMessage = "ERROR: " + e3.getMessage();
                return false;
            } catch (IOException e4) {
                e4.printStackTrace();
                this.strErrorMessage = "ERROR: " + e4.getMessage();
                return false;
            } catch (Exception ee) {
                ee.printStackTrace();
                this.strErrorMessage = "ERROR: " + ee.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        protected void onPostExecute(Boolean result) {
            if (result) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(StaffClockInOut.this)) {
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    builder.create().show();
                } else if (RoleLabelItemsSource == null) {
                    if (ActivityUtil.isActivityNotAvailable(StaffClockInOut.this)) {
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                    builder.setTitle("Error!");
                    builder.setMessage("Unable to load the role label").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    DialogUtils.showDialog(builder.create());
                } else {
                    // Runs before resuming, so the picker and the single-role preselection are
                    // ready when the page is done.
                    updateRoleLabelUi();
                    RefreshOrder(_nRefreshOrder);
                }
            } else {
                if (ActivityUtil.isActivityNotAvailable(StaffClockInOut.this)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                DialogUtils.showDialog(builder.create());
            }
        }
    }

    /**
     * Runs the same nearby-location query as GetLocationStatusQuery, storing the result in the
     * static list and adding a pin for each entry. It neither clears the map nor resumes the
     * refresh chain.
     */
    public class GetNearByCheckInLocationQuery extends AsyncTask<String, Void, Boolean> {

        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == 200) {
                    BufferedInputStream buffi = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader r = new BufferedReader(new InputStreamReader(buffi));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    CloudApi_CheckIsErrorObject errorObject = validateErrorObjectExist(r);
                    Gson gson = gsonb.create();
                    try {
                        if (errorObject.IsErrorObject) {
                            try {
                                Type type = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                this.ExceptionFromCloudApi = gson.fromJson(errorObject.StrJsonObject, type);
                            } catch (Exception e) {
                                this.ExceptionFromCloudApi = new ErrorCloudApi();
                                this.ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                this.ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            return true;
                        }
                        Type type = new TypeToken<ObservableArrayList<LocationActiveCheckIn>>() {
                        }.getType();
                        NearByCheckInLocationItemsSource = gson.fromJson(errorObject.StrJsonObject, type);
                        return true;
                    } catch (Exception e2) {
                        return true;
                    }


                }
            } catch (MalformedURLException e3) {
                e3.printStackTrace();
                this.strErrorMessage = "ERROR: " + e3.getMessage();
                return false;
            } catch (IOException e4) {
                e4.printStackTrace();
                this.strErrorMessage = "ERROR: " + e4.getMessage();
                return false;
            } catch (Exception ee) {
                ee.printStackTrace();
                this.strErrorMessage = "ERROR: " + ee.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        protected void onPostExecute(Boolean result) {

            if (result) {
                if (ExceptionFromCloudApi != null) {
                    progressBarLayout.hideProgressBar();
                    if (ActivityUtil.isActivityNotAvailable(StaffClockInOut.this)) {
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                    builder.setTitle("Error!");
                    builder.setMessage(ExceptionFromCloudApi.message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    builder.create().show();
                } else if (NearByCheckInLocationItemsSource != null && NearByCheckInLocationItemsSource.size() > 0) {
                    for (LocationActiveCheckIn LocationActiveCheckIn : NearByCheckInLocationItemsSource) {
                        MarkerOptions options = new MarkerOptions()
                                .position(new LatLng(LocationActiveCheckIn.locationLatitude, LocationActiveCheckIn.locationLongitude))
                                .title(LocationActiveCheckIn.locationName);
                        options.icon(BitmapDescriptorFactory.defaultMarker(330f));
                        Marker marker = mMap.addMarker(options);
                        MarkersMapNearbyLocation.put(marker, LocationActiveCheckIn);

                    }
                }
            } else {
                progressBarLayout.hideProgressBar();
                if (ActivityUtil.isActivityNotAvailable(StaffClockInOut.this)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                builder.setTitle("Error!");
                builder.setMessage(strErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                builder.create().show();
            }
        }
    }

    /**
     * Fetches the employee photo and, when one comes back, crops it to a centred square and masks
     * it to a circle. Success resumes the refresh chain; a server error or an empty body returns
     * silently without resuming it.
     */
    public class SpGetEmployeePhoto extends AsyncTask<String, Void, Boolean> {
        private String strspGetEmployeePhotoErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private SpEmployeePhoto spEmployeePhoto;

        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == 200) {
                    BufferedInputStream buffi = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader r = new BufferedReader(new InputStreamReader(buffi));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonb.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    CloudApi_CheckIsErrorObject errorObject = validateErrorObjectExist(r);
                    Gson gson = gsonb.create();
                    try {
                        if (errorObject.IsErrorObject) {
                            try {
                                Type type = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                this.ExceptionFromCloudApi = gson.fromJson(errorObject.StrJsonObject, type);
                            } catch (Exception e) {
                                this.ExceptionFromCloudApi = new ErrorCloudApi();
                                this.ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                this.ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            return true;
                        }
                        Type type = new TypeToken<SpEmployeePhoto>() {
                        }.getType();
                        this.spEmployeePhoto = gson.fromJson(errorObject.StrJsonObject, type);
                    } catch (Exception e2) {
                        return true;
                    }
                    return true;


                }
            } catch (MalformedURLException e3) {
                e3.printStackTrace();
                this.strspGetEmployeePhotoErrorMessage = "ERROR: " + e3.getMessage();
                return false;
            } catch (IOException e4) {
                e4.printStackTrace();
                this.strspGetEmployeePhotoErrorMessage = "ERROR: " + e4.getMessage();
                return false;
            } catch (Exception ee) {
                ee.printStackTrace();
                this.strspGetEmployeePhotoErrorMessage = "ERROR: " + ee.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            this.strspGetEmployeePhotoErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        protected void onPreExecute() {
        }

        protected void onPostExecute(Boolean result) {
            if (result) {
                // Both silent returns leave the chain where it stands, unlike the success path
                // below.
                if (ExceptionFromCloudApi != null) {
                    return;
                }
                if (spEmployeePhoto == null) {
                    return;
                }

                if (this.spEmployeePhoto.employeeImage != null) {
                    Bitmap bm = BitmapFactory.decodeByteArray(this.spEmployeePhoto.employeeImage, 0, this.spEmployeePhoto.employeeImage.length);
                    // The square's side is the shorter edge: a 300 x 200 photo becomes a 200 x 200
                    // centre crop.
                    int dimension = Math.min(bm.getWidth(), bm.getHeight());
                    bm = ThumbnailUtils.extractThumbnail(bm, dimension, dimension);
                    // ARGB_8888 keeps an alpha channel, so the corners outside the circle can stay
                    // transparent.
                    Bitmap output = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(output);

                    final Paint paint = new Paint();
                    final Rect rect = new Rect(0, 0, bm.getWidth(), bm.getHeight());
                    final RectF rectF = new RectF(rect);

                    paint.setAntiAlias(true);
                    paint.setDither(true);
                    paint.setFilterBitmap(true);
                    // Starts from fully transparent pixels so that only the oval drawn next is
                    // opaque.
                    canvas.drawARGB(0, 0, 0, 0);
                    paint.setColor(Color.RED);
                    // The oval is only a mask; its colour is never seen, because the photo drawn
                    // with SRC_IN replaces it.
                    canvas.drawOval(rectF, paint);

                    paint.setColor(Color.BLUE);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(4);
                    // SRC_IN keeps the photo's pixels only where the canvas is already opaque,
                    // that is, inside the oval.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(bm, rect, rect, paint);
                    Resources resources = getResources();
                    RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory
                            .create(resources, bm);
                    BitmapDrawable BMapDraw = new BitmapDrawable(resources, output);
                }
                // Runs whether or not the response carried an image.
                RefreshOrder(_nRefreshOrder);
            } else {
                if (ActivityUtil.isActivityNotAvailable(StaffClockInOut.this)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                builder.setTitle("Error!");
                builder.setMessage(strspGetEmployeePhotoErrorMessage).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                builder.create().show();
            }

        }
    }

    /**
     * Click handlers for the layout; each takes the View that the platform passes in.
     */
    public void cmdBack(View view) {
        cmd_Back();
    }

    public void cmdGoToTimesheets(View view) {
        Intent i = new Intent(this.getApplicationContext(), Timesheet.class);
        startActivity(i);
    }

    /**
     * Clocks at the location from the last status answer, so GetClockingStatusQuery must have
     * filled ClockedLocationStatusInfo first.
     */
    public void cmdClocking(View view) {
        OnClockInClockOut(ClockedLocationStatusInfo.locationUniqueID, ClockedLocationStatusInfo.locationName);
    }

    public void cmdClockingOtherLocation(View view) {
        OnClockInOtherLocation();
    }

    /**
     * Restarts the chain from the beginning, which also rereads the radius switches and reloads
     * locations and roles.
     */
    public void cmdRefreshLoacation(View view) {
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }

    /**
     * The picker is built on demand; with no roles loaded, nothing is shown.
     */
    public void cmdOpenRoleOptions(View view) {
        initRolePickerIfNeed();
        if (mRolePicker != null) {
            mRolePicker.show();
        }
    }

    /**
     * Built once per role list; finishRolesViewModel drops it so the next list gets a picker with
     * fresh options.
     */
    private OptionPicker mRolePicker;

    /**
     * Does nothing without roles and keeps an existing picker, so its options match the list it
     * was built from.
     */
    private void initRolePickerIfNeed() {
        if (RoleLabelItemsSource == null || RoleLabelItemsSource.size() == 0) {
            return;
        }
        if (mRolePicker == null) {
            mRolePicker = new OptionPicker(this, createRolesOptions());
            mRolePicker.setTitleText("Choose a role");
            mRolePicker.setOffset(1);
            mRolePicker.setTextSize(14);
            mRolePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(String option) {
                    // The picker hands back only the display text, so that text is mapped back to
                    // its RoleLabel before the label view is updated.
                    SelectedRoleLabel = getSelectedRoleLabel(option);
                    updateRoleLabelText();
                }
            });
        }
    }

    /**
     * One entry per role, in list order, using each role's toString; an empty array when there are
     * no roles.
     */
    private String[] createRolesOptions() {
        String[] rolesOptions = new String[0];
        if (RoleLabelItemsSource != null && RoleLabelItemsSource.size() > 0) {
            rolesOptions = new String[RoleLabelItemsSource.size()];
            for (int i = 0, count = RoleLabelItemsSource.size(); i < count; i++) {
                rolesOptions[i] = RoleLabelItemsSource.get(i).toString();
            }
        }
        return rolesOptions;
    }

    /**
     * Returns the first role whose toString equals the picked text, so with two equal labels the
     * first wins; null for empty text, no match or no list.
     */
    private RoleLabel getSelectedRoleLabel(String selectedRoleLabel) {
        if (RoleLabelItemsSource != null && RoleLabelItemsSource.size() > 0) {
            for (int i = 0, count = RoleLabelItemsSource.size(); i < count; i++) {
                RoleLabel roleLabel = RoleLabelItemsSource.get(i);
                if (roleLabel != null && !TextUtils.isEmpty(roleLabel.toString())) {
                    if (!TextUtils.isEmpty(selectedRoleLabel) && roleLabel.toString().equals(selectedRoleLabel)) {
                        return roleLabel;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Sets up the screen and starts the two asynchronous sources, the location client and the map.
     * Data binding must set the content view before any findViewById. Nothing here waits for
     * either source; their callbacks, onConnected and onMapReady, drive everything that follows.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts the page timing that the COMPLETED step ends.
        PerformanceStatistic.getInstance().registerPage(getPageName()).onStart();

        loadingProgressDialog = new ProgressDialog(StaffClockInOut.this, R.style.TransparentProgressDialog);
        binding = DataBindingUtil.setContentView(StaffClockInOut.this, R.layout.timesheet_staff_clock_in_out);
        // Exposes the activity's observable fields and click handlers to the layout.
        binding.setClockinout(this);

        EventStatistic.getInstance(StaffClockInOut.this).logPageViewEvent(getPageName());

        progressBarLayout = (ProgressBarLayout) findViewById(R.id.progressBarLayout);
        progressBarLayout.initialize((ViewGroup) getWindow().getDecorView());

        // connect is asynchronous; the client reports back through onConnected or
        // onConnectionFailed.
        buildGoogleApiClient();
        mGeofencingClient = LocationServices.getGeofencingClient(this);

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Platform listener used only by getLocationUpdate, and it never records a location. On
        // API 23 and above it acts only when both location permissions are denied, asking for them
        // and stopping updates; below 23 it stops updates on the first update.
        locationListener = new LocationListener() {
            public void onLocationChanged(Location location) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if ((ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                        requestPermissions(REQUIRE_PERMISSIONS, REQUEST_PERMISSION_CODE);
                        stopLocationUpdates();
                        return;
                    }
                } else {
                    stopLocationUpdates();
                }
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onProviderDisabled(String provider) {
            }
        };

        // The map arrives later, in onMapReady.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapViewCheckInOut);
        mapFragment.getMapAsync(this);

    }

    /**
     * Key under which page views and timings are reported.
     */
    @Override
    public String getPageName() {
        return "pg_staff_checkinout";
    }

    /**
     * Coming back from the background finishes the activity and starts it again from its own
     * intent, rerunning the whole flow with a new location client; onStop had disconnected the old
     * one.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        LogUtils.d(TAG, "onRestart()");
        finish();
        startActivity(getIntent());
    }

    MapWrapperLayout mLayoutMapCheckin;

    /**
     * The returned view replaces the whole default window. When prepareInfoView returns null the
     * map falls back to getInfoContents, and since that is null too, to its default window.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return prepareInfoView(marker);
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Returns null from both methods, which leaves the map's default info window in place.
     */
    class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        private final View myContentsView = getLayoutInflater().inflate(R.layout.timesheet_staff_clock_in_out_map_infowindow, null);

        @Override
        public View getInfoWindow(Marker marker) {

            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }


    }

    private GoogleMap mMap;
    private LocationRequest mLocationRequest;

    /**
     * Installs this activity as the info-window adapter and marker listener and turns on the
     * location layer; the refresh chain starts only once a location is also present.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        LogUtils.d(TAG, "onMapReady() mMap = " + googleMap);
        mMap = googleMap;
        mMap.setInfoWindowAdapter(StaffClockInOut.this);
        mMap.setOnMarkerClickListener(this);
        mLayoutMapCheckin = (MapWrapperLayout) findViewById(R.id.mLayoutMapCheckin);

        // Passes 59 dp in pixels; at a density of 2.0 that is (int)(59 * 2.0 + 0.5) = 118.
        mLayoutMapCheckin.init(mMap, getPixelsFromDp(this, 59));

        enableMyLocation();

    }

    /**
     * Remembers the tapped marker and returns false, so the map still runs its default handling,
     * moving to the marker and opening its info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        mSelectedMarker = marker;
        return false;
    }

    /**
     * Starts fused updates at high accuracy every 10 seconds, then uses the last known location.
     * When neither location permission is held it returns quietly and no refresh starts. If no
     * location or no map is ready yet, a loading message stays up until the listener's first
     * usable update.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        LogUtils.d(TAG, "onConnected()");
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(10 * 1000); // 10 seconds, in milliseconds

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        com.google.android.gms.location.LocationListener listener = new com.google.android.gms.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                LogUtils.d(TAG, "onLocationChanged()");
                // The listener replaces _location on every update, so later queries and clockings
                // use the newest position.
                _location = location;
                LocationLatitude.set(String.valueOf(location.getLatitude()));
                // For example, a reading at longitude 151.2 with an accuracy of 12 m shows "151.2
                // Acc: 12.0".
                LocationLongitude.set(String.valueOf(location.getLongitude()) + " Acc: " + String.valueOf(_location.getAccuracy()));

                // The first update that arrives while the map is ready starts the chain once;
                // isLocationInitSucceed keeps later updates from starting it again.
                if(_location != null && mMap !=null && !isLocationInitSucceed){
                    onLocationFirstReady();
                    return;
                }
                try {
                    // _lastLocation is set only by LoadLocationStatus, so movement is measured
                    // from the position of the last location query; a move of 120 m restarts the
                    // whole chain, which also resets the baseline.
                    if(_lastLocation != null){
                        if (_location.distanceTo(_lastLocation) > 100) { //check whether moved more than 100 meters
                            RefreshOrder(REFRESH_ORDER.INITLAISE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, listener);

        // Can be null, for instance with location services off; the branch below then waits for
        // the listener.
        _location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

        if(_location != null && mMap !=null){
            onLocationFirstReady();
        } else {
            // Hiding the bar first lets the new text take effect before it is shown again.
            progressBarLayout.hideProgressBar();
            progressBarLayout.setProgressText("Loading your location, please wait...");
            progressBarLayout.showProgressBar();
        }
    }

    private boolean isLocationInitSucceed = false;

    /**
     * Centres the camera on the location at zoom 16 and starts the chain; callers have already
     * checked that both _location and mMap are set.
     */
    private void onLocationFirstReady() {
        LogUtils.d(TAG, "onLocationFirstReady() mMap = " + mMap);
        isLocationInitSucceed = true;
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(_location.getLatitude(), _location.getLongitude()))      // Sets the center of the map to location user
                .zoom(16)                   // Sets the zoom
                .build();                   // Creates a CameraPosition from the builder
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        Initialize();
    }

    @Override
    public void onConnectionSuspended(int i) {
        LogUtils.d(TAG, "onConnectionSuspended()");

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        LogUtils.d(TAG, "onConnectionFailed()");
        // The first failed connection builds and connects a new client. The old one is dropped,
        // and geofence calls then use the new instance. Later failures do not rebuild again.
        if (mHasRetriedConnection) {
            return;
        }
        mHasRetriedConnection = true;
        buildGoogleApiClient();
    }

    private boolean mHasRetriedConnection = false;

    /**
     * Replaced on the first connection failure; onStop and onDestroy disconnect whichever instance
     * is current.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * Builds a location-services client with this activity as both callback kinds and starts
     * connecting. The catch covers only an exception thrown by connect itself; it shows a dialog
     * whose OK opens the home menu.
     */
    public void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        try {
            mGoogleApiClient.connect();
        } catch (Exception er) {
            AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
            builder.setTitle("Sorry!");
            builder.setMessage("Sorry, we are unable to get your location status, please check with your Google service").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Intent i = new Intent(getApplicationContext(), Home_Menu.class);
                    startActivity(i);
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
            er.printStackTrace();
            return;
        }
    }

    /**
     * Reach for check-in and nearby check-out pins, compared with the location distance values
     * after dividing by 100000, and also the limit for the check-out distance; SetRadius may
     * change it from the customer switches.
     */
    private int GPSCheckInRadius = 500;
    /**
     * Sent as nDistance in the location queries, so it sets how far out locations are listed and
     * pinned.
     */
    private int GPSCheckInRadiusPinning = 5000;

    /**
     * Reads both radii from the customer switches; the first value in the listed order that is
     * found wins, so a string holding both -GCR:200- and -GCR:1000- gives 200. A -GCR:n- test
     * never matches a -GCRP:n- entry because of the extra letter, so "-GCR:700-GCRP:200-" gives
     * 700 and 200. With no session details, no switches or no match, the previous values stay.
     */
    protected void SetRadius() {
        if (Session.NavigationDetails == null) {
            return;
        }
        if (Session.NavigationDetails.strCustomerSwitches == null) {
            return;
        }
        if (Session.NavigationDetails.strCustomerSwitches.contains("-GCR:200-")) {
            GPSCheckInRadius = 200;
        } else if (Session.NavigationDetails.strCustomerSwitches.contains("-GCR:300-")) {
            GPSCheckInRadius = 300;
        } else if (Session.NavigationDetails.strCustomerSwitches.contains("-GCR:400-")) {
            GPSCheckInRadius = 400;
        } else if (Session.NavigationDetails.strCustomerSwitches.contains("-GCR:500-")) {
            GPSCheckInRadius = 500;
        } else if (Session.NavigationDetails.strCustomerSwitches.contains("-GCR:600-")) {
            GPSCheckInRadius = 600;
        } else if (Session.NavigationDetails.strCustomerSwitches.contains("-GCR:700-")) {
            GPSCheckInRadius = 700;
        } else if (Session.NavigationDetails.strCustomerSwitches.contains("-GCR:1000-")) {
            GPSCheckInRadius = 1000;
        }

        if (Session.NavigationDetails.strCustomerSwitches.contains("-GCRP:200-")) {
            GPSCheckInRadiusPinning = 200;
        } else if (Session.NavigationDetails.strCustomerSwitches.contains("-GCRP:300-")) {
            GPSCheckInRadiusPinning = 300;
        } else if (Session.NavigationDetails.strCustomerSwitches.contains("-GCRP:400-")) {
            GPSCheckInRadiusPinning = 400;
        } else if (Session.NavigationDetails.strCustomerSwitches.contains("-GCRP:500-")) {
            GPSCheckInRadiusPinning = 500;
        } else if (Session.NavigationDetails.strCustomerSwitches.contains("-GCRP:600-")) {
            GPSCheckInRadiusPinning = 600;
        } else if (Session.NavigationDetails.strCustomerSwitches.contains("-GCRP:700-")) {
            GPSCheckInRadiusPinning = 700;
        } else if (Session.NavigationDetails.strCustomerSwitches.contains("-GCRP:1000-")) {
            GPSCheckInRadiusPinning = 1000;
        }
    }

    /**
     * Enables the My Location layer if the fine location permission has been granted.
     */
    private void enableMyLocation() {
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // Access to the location has been granted to the app.
            if (mMap != null) {
                mMap.setMyLocationEnabled(true);
            }
        }
    }

    @Override
    public boolean onMyLocationButtonClick() {
        Toast.makeText(this, "MyLocation button clicked", Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Disconnects the client when the activity is destroyed; any exception is only logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            mGoogleApiClient.disconnect();
        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    /**
     * The client is disconnected on every stop; onRestart then rebuilds the activity rather than
     * reconnecting it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            mGoogleApiClient.disconnect();
        } catch (Exception er) {
            er.printStackTrace();
        }
    }


    /**
     * Public entry point to the chain, called once the first location is ready.
     */
    public void Initialize() {
        RefreshOrder(REFRESH_ORDER.INITLAISE);
    }

    /**
     * Runs the refresh chain as a small state machine. Steps that finish at once recurse straight
     * into the next one; LOAD_LOCATION_STATUS and PRECOMPLETED start requests, and those tasks
     * resume with RefreshOrder(_nRefreshOrder). The full path is INITLAISE,
     * LOAD_STAFF_INFORMATION, LOAD_LOCATION_STATUS (status query, then location query),
     * PRECOMPLETED (roles) and COMPLETED.
     */
    public void RefreshOrder(REFRESH_ORDER order) {
        _nRefreshOrder = order;
        switch (_nRefreshOrder) {
            case INITLAISE:
                // Advanced before the reset work so that the recursive call below runs the next
                // step.
                _nRefreshOrder = REFRESH_ORDER.LOAD_STAFF_INFORMATION;
                BindingControls();
                // Until the status query answers, every text and pin treats the user as not
                // clocked in.
                IsClockedIn.set(false);
                Session.MapZoomLevel = -1f;
                SetValirables();
                // Drops locations and roles from the previous pass so that no stale pin or role
                // survives a refresh.
                CleanupViewModel();
                // The radii are reread on every refresh, before any query uses them.
                SetRadius();

                // Without a location the chain stops here, with _nRefreshOrder at
                // LOAD_STAFF_INFORMATION; OK opens the home menu and then the system location
                // settings.
                if (_location == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                    builder.setTitle("Oh no!");
                    builder.setMessage("We are unable to determine your location. Please ensure you have the location service turned on in your phone. Once enabled please try again.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent i = new Intent(getApplicationContext(), Home_Menu.class);
                            startActivity(i);
                            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }

                RefreshOrder(_nRefreshOrder);
                break;
            case LOAD_STAFF_INFORMATION:
                // Does nothing but move on to the status step.
                _nRefreshOrder = REFRESH_ORDER.LOAD_LOCATION_STATUS;
                RefreshOrder(_nRefreshOrder);
                break;
            case LOAD_LOCATION_STATUS:
                _nRefreshOrder = REFRESH_ORDER.PRECOMPLETED;
                // Starts the status query and returns; if no employee id can be found, it returns
                // without a request and the chain waits at PRECOMPLETED.
                LoadClockingStatus();
                break;
            case PRECOMPLETED:
                _nRefreshOrder = REFRESH_ORDER.COMPLETED;
                // Either resumes the chain itself when roles are not needed, or starts
                // RoleLabelQuery, which resumes it later.
                LoadRoleItemsSource();
                // _nRefreshOrder is already COMPLETED, so this ends the page timing right after
                // the role request has started.
                RefreshOrder(_nRefreshOrder);
                break;
            case COMPLETED:
                // Pairs with the onStart call in onCreate.
                PerformanceStatistic.getInstance().onEnd();
                break;
        }
    }

    /**
     * Clears the lists in place before dropping them, so anything still bound to the old
     * observable list sees it empty.
     */
    public void CleanupViewModel() {
        if (LocationClockingDistanceItemsSource != null) {
            LocationClockingDistanceItemsSource.clear();
            LocationClockingDistanceItemsSource = null;
        }
        finishRolesViewModel();
    }

    /**
     * Drops the roles and the picker built from them; the label view is reset to its prompt only
     * when a role had been selected.
     */
    private void finishRolesViewModel() {
        if (RoleLabelItemsSource != null) {
            RoleLabelItemsSource.clear();
            RoleLabelItemsSource = null;
        }
        if (mRolePicker != null) {
            mRolePicker = null;
        }
        if (SelectedRoleLabel != null) {
            SelectedRoleLabel = null;
            updateRoleLabelText();
        }
    }

    /**
     * Finds the employee id for the photo request, sets the user name and starts
     * SpGetEmployeePhoto; it returns without a request when no id is found.
     */
    private void LoadEmployeePhoto() {
        if (Session.NavigationDetails == null) {
            return;
        }
        // The nil UUID string marks "no id found yet" through the selection below.
        String KioskEmployeeUniqueData = new UUID(0L, 0L).toString();
        String[] KioskEmployeeUniqueDatas = Session.NavigationDetails.strKioskEmployeeUniqueIDs.split(";");
        if (Session.NavigationDetails.strUserName != null) {
            Username.set(Session.NavigationDetails.strUserName);
        }
        if (Session.NavigationDetails.strKioskEmployeeUniqueIDs.length() == 0) {
            if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault == null || Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0L, 0L))) {
                return;
            } else {
                KioskEmployeeUniqueData = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();
            }
        } else {
            // Takes the first non-empty entry that is not the nil UUID; nil entries are kept, but
            // the loop goes on. For "nil;;E1;E2" the result is E1; for "nil;nil" it stays nil and
            // the default id is tried next.
            for (String itemUnique : KioskEmployeeUniqueDatas) {
                if (!(itemUnique == null || itemUnique.isEmpty())) {
                    KioskEmployeeUniqueData = itemUnique;
                    if (!itemUnique.equals(new UUID(0L, 0L).toString())) {
                        break;
                    }
                }
            }
        }
        // Falls back to the session's default employee id; when none is set, no request is made.
        if (KioskEmployeeUniqueData.equals(new UUID(0L, 0L).toString())) {
            if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault == null || Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0L, 0L))) {
                return;
            }
            KioskEmployeeUniqueData = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();
        }
        String url = ApiBase.API_Staff_spGetEmployeePhoto() + "strSession=" + Session.SessionID + "&clone=1&strEmployeeUniqueID=" + KioskEmployeeUniqueData;
        SpGetEmployeePhoto spGetEmployeePhoto = new SpGetEmployeePhoto();
        spGetEmployeePhoto.execute(new String[]{url});
    }

    /**
     * Decides whether the role picker is needed. Roles are loaded only when not clocked in and the
     * manager switches contain -CKIR-; otherwise the picker is hidden and the chain resumes at
     * once.
     */
    private void LoadRoleItemsSource() {
        if (RoleLabelItemsSource != null) {
            if (RoleLabelItemsSource.size() > 0) {
                RoleLabelItemsSource.clear();
            }
        }
        // IsClockedIn was set by the status query earlier in this pass, so a check-out never asks
        // for a role.
        if (!IsClockedIn.get() && Session.ManagerSwitchesClone0.contains("-CKIR-")) {
            ShowComboRoleLabelItemsSource.set(true);
        } else {
            ShowComboRoleLabelItemsSource.set(false);
            RefreshOrder(_nRefreshOrder);
            return;
        }
        String url = ApiBase.API_Rosters_RoleLabelQuery() + "strSession=" + Session.SessionID + "&clone=1&strManagerUID=" + Session.ManagerUniqueIDClone0 + "&bAddTBA=false&bAddNoRole=false&bAddAll=false";
        RoleLabelQuery RoleLabelQuery = new RoleLabelQuery();
        RoleLabelQuery.execute(new String[]{url});
    }

    /**
     * Shows the picker only when not clocked in and roles exist. initRolePickerIfNeed has built
     * the picker whenever the list is non-empty, so mRolePicker is set in the one-role case, where
     * that role is chosen without asking.
     */
    private void updateRoleLabelUi() {
        ShowComboRoleLabelItemsSource.set((IsClockedIn.get() || RoleLabelItemsSource.size() <= 0) ? false : true);
        if (RoleLabelItemsSource.size() > 0) {
            initRolePickerIfNeed();
            if (RoleLabelItemsSource.size() == 1) {
                mRolePicker.setSelectedIndex(0);
                SelectedRoleLabel = RoleLabelItemsSource.get(0);
                updateRoleLabelText();
            }
        }
    }

    /**
     * Works out which employee to query, seeds CanCheckInOtherLocation and starts
     * GetClockingStatusQuery with the current coordinates. Unlike the other id lookups, it
     * tolerates null session details. It returns without a request when no employee id can be
     * found.
     */
    private void LoadClockingStatus() {
        if (Session.NavigationDetails != null && Session.NavigationDetails.strSelectedManagerSwitchesDefault != null) {
            // The flag starts true unless the default manager switches contain -KCKLO-; the status
            // answer may change it later.
            CanCheckInOtherLocation.set(Session.NavigationDetails.strSelectedManagerSwitchesDefault.contains("-KCKLO-") ? false : true);
        }
        String KioskEmployeeUniqueData = new UUID(0L, 0L).toString();

        String[] KioskEmployeeUniqueDatas = null;
        if (Session.NavigationDetails != null && Session.NavigationDetails.strKioskEmployeeUniqueIDs != null) {
            KioskEmployeeUniqueDatas = Session.NavigationDetails.strKioskEmployeeUniqueIDs.split(";");
        } else {
            KioskEmployeeUniqueDatas = new String[]{""};
        }
        // An empty id list goes straight to the default employee id; a null list is treated as one
        // empty entry and so reaches the fallback after the loop.
        if (Session.NavigationDetails != null && Session.NavigationDetails.strKioskEmployeeUniqueIDs != null && Session.NavigationDetails.strKioskEmployeeUniqueIDs.length() == 0) {
            if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault == null || Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0L, 0L))) {
                return;
            } else {
                KioskEmployeeUniqueData = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();
            }
        } else {
            for (String itemUnique : KioskEmployeeUniqueDatas) {
                if (!(itemUnique == null || itemUnique.isEmpty())) {
                    KioskEmployeeUniqueData = itemUnique;
                    if (!itemUnique.equals(new UUID(0L, 0L).toString())) {
                        break;
                    }
                }
            }
        }
        if (KioskEmployeeUniqueData.equals(new UUID(0L, 0L).toString())) {
            if (Session.NavigationDetails == null || Session.NavigationDetails.guidSelectedEmployeeUIDDefault == null || Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0L, 0L))) {
                return;
            }
            KioskEmployeeUniqueData = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();
        }
        // _location is non-null here because INITLAISE stops the chain when it is null.
        String url = ApiBase.API_Timesheets_GetClockingLocationStatusQueryTwo() + "strSession=" + Session.SessionID + "&clone=1&strEmployeeUniqueID=" + KioskEmployeeUniqueData + "&dGPSLatitude=" + _location.getLatitude() + "&dGPSLongitude=" + _location.getLongitude();
        progressBarLayout.setProgressText("Loading Checked In/Out Status...");
        progressBarLayout.showProgressBar();
        // The request runs 500 ms later from the main looper, after the progress bar has been
        // shown.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                GetClockingStatusQuery GetClockingStatusQuery = new GetClockingStatusQuery();
                GetClockingStatusQuery.execute(new String[]{url});
            }
        }, 500);


    }

    /**
     * Same employee id lookup as LoadClockingStatus, but against the other status query, and it
     * starts GetOtherLocationClockingStatusQuery; it expects the session details and their id list
     * to be present.
     */
    private void LoadOtherLocationClockingStatus() {
        String KioskEmployeeUniqueData = new UUID(0L, 0L).toString();
        String[] KioskEmployeeUniqueDatas = Session.NavigationDetails.strKioskEmployeeUniqueIDs.split(";");
        if (Session.NavigationDetails.strKioskEmployeeUniqueIDs.length() == 0) {
            if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault == null || Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0L, 0L))) {
                return;
            } else {
                KioskEmployeeUniqueData = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();
            }
        } else {
            for (String itemUnique : KioskEmployeeUniqueDatas) {
                if (!(itemUnique == null || itemUnique.isEmpty())) {
                    KioskEmployeeUniqueData = itemUnique;
                    if (!itemUnique.equals(new UUID(0L, 0L).toString())) {
                        break;
                    }
                }
            }
        }
        if (KioskEmployeeUniqueData.equals(new UUID(0L, 0L).toString())) {
            if (Session.NavigationDetails.guidSelectedEmployeeUIDDefault == null || Session.NavigationDetails.guidSelectedEmployeeUIDDefault.equals(new UUID(0L, 0L))) {
                return;
            }
            KioskEmployeeUniqueData = Session.NavigationDetails.guidSelectedEmployeeUIDDefault.toString();
        }
        String url = ApiBase.API_Timesheets_GetClockingLocationStatusQuery() + "strSession=" + Session.SessionID + "&clone=1&strEmployeeUniqueID=" + KioskEmployeeUniqueData + "&dGPSLatitude=" + _location.getLatitude() + "&dGPSLongitude=" + _location.getLongitude();
        GetOtherLocationClockingStatusQuery GetClockingOtherLocationStatusQuery = new GetOtherLocationClockingStatusQuery();
        GetClockingOtherLocationStatusQuery.execute(new String[]{url});
    }

    /**
     * Fetches a clocking status for another location. On success it may register a geofence for
     * that location and then shows a check-in success dialog.
     */
    public class GetOtherLocationClockingStatusQuery extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ClockingLocationStatus ClockingOtherLocationStatusInfo;
        private ErrorCloudApi ExceptionFromCloudApi = null;

        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection = null;
            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(params[0]);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == 200) {
                    BufferedInputStream buffi = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader r = new BufferedReader(new InputStreamReader(buffi));

                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.serializeNulls();
                    gsonb.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    CloudApi_CheckIsErrorObject errorObject = validateErrorObjectExist(r);
                    Gson gson = gsonb.create();
                    try {
                        if (errorObject.IsErrorObject) {
                            try {
                                Type type = new TypeToken<ErrorCloudApi>() {
                                }.getType();
                                this.ExceptionFromCloudApi = gson.fromJson(errorObject.StrJsonObject, type);
                            } catch (Exception e) {
                                this.ExceptionFromCloudApi = new ErrorCloudApi();
                                this.ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                this.ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                            return true;
                        }
                        Type type = new TypeToken<ObservableArrayList<ClockingLocationStatus>>() {
                        }.getType();
                        this.ClockingOtherLocationStatusInfo = (ClockingLocationStatus) gson.fromJson(errorObject.StrJsonObject, type);
                        return true;
                    } catch (Exception e2) {
                        return true;
                    }
                }
            } catch (MalformedURLException e3) {
                e3.printStackTrace();
                this.strErrorMessage = "ERROR: " + e3.getMessage();
                return false;
            } catch (IOException e4) {
                e4.printStackTrace();
                this.strErrorMessage = "ERROR: " + e4.getMessage();
                return false;
            } catch (Exception ee) {
                ee.printStackTrace();
                this.strErrorMessage = "ERROR: " + ee.getMessage();
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            this.strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        protected void onPostExecute(Boolean result) {
            if (result) {
                // A status with a real location id gets a geofence unless -DGFAL- is set. Null
                // coordinates return before both the geofence and the dialog, while a null status
                // or the nil id skips only the geofence.
                if (ClockingOtherLocationStatusInfo != null && !ClockingOtherLocationStatusInfo.locationUniqueID.equals(new UUID(0, 0))) {
                    if (ClockingOtherLocationStatusInfo.locationLatitude == null || ClockingOtherLocationStatusInfo.locationLongitude == null) {
                        return;
                    }
                    if(!Session.NavigationDetails.strCustomerSwitches.contains("-DGFAL-")) {
                        createGeofences(ClockingOtherLocationStatusInfo.locationLatitude, ClockingOtherLocationStatusInfo.locationLongitude, ClockingOtherLocationStatusInfo.locationUniqueID, ClockingOtherLocationStatusInfo.locationName);
                    }
                }

                if (ActivityUtil.isActivityNotAvailable(StaffClockInOut.this)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                builder.setTitle("Successful!");
                builder.setMessage("Checked in successfully!").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent i = new Intent(getApplicationContext(), Home_Menu.class);
                        startActivity(i);
                    }
                });
                builder.create().show();
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
        }
    }

    /**
     * Registers the platform listener for GPS updates and returns the newer of the last GPS and
     * network locations. A reading that is not there counts as time 0, and ties go to the network
     * result: GPS at 1000 and network at 900 returns the GPS reading, and with neither available
     * it returns the network result, which is null.
     */
    private Location getLocationUpdate() {
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return null;
        }
        ConnectivityManager ConnMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi1 = ConnMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        try {
            if (mWifi1.isConnected()) {
                // Updates come at most every 3000 ms and only after a move of 5 m.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 5, locationListener);
                IsRequestingLocation = true;
            } else {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 5, locationListener);
                IsRequestingLocation = true;
            }
        } catch (Exception er) {
            er.printStackTrace();
        }

        android.location.Location gpslocation = locationManager
                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        android.location.Location networkLocation = locationManager
                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        long GPSLocationTime = 0;
        if (null != gpslocation) {
            GPSLocationTime = gpslocation.getTime();
        }
        long NetLocationTime = 0;
        if (null != networkLocation) {
            NetLocationTime = networkLocation.getTime();
        }

        if (0 < GPSLocationTime - NetLocationTime) {
            return gpslocation;
        } else {
            return networkLocation;
        }

    }

    /**
     * Removes the platform listener; it returns without removing it when neither location
     * permission is held.
     */
    public void stopLocationUpdates() {
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return;
        } else {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * True when the default manager switches contain -KCNBLO-; it selects the nearby-only
     * check-out pins and hides the check-out button.
     */
    private boolean isCheckoutNearbyRestrict() {
        return Session.NavigationDetails.strSelectedManagerSwitchesDefault.contains("-KCNBLO-");
    }

    /**
     * True only when clocked in and the checked-in location is farther than GPSCheckInRadius from
     * the current position; that case is also logged as a check-out failure, with the details from
     * createCheckoutStageError. An invalid status gives a distance of 0 and so returns false.
     */
    private boolean isNeedToPopupCheckoutReminderDialog() {
        if (IsClockedIn.get()) {
            float distance = getDistanceBetweenCurrentLocationAndCheckoutLocation();
            if (distance > GPSCheckInRadius) {
                EventStatistic.getInstance(StaffClockInOut.this)
                        .logRallanexEvent(RallanexStatisticEventHelper.getCheckoutFailedEvent(
                                CheckoutStage.CHECK_DISTANCE_BETWEEN_CHECKOUT_PIN_AND_CHECKIN_PIN.getText(),
                                createCheckoutStageError(distance)));
                return true;
            }
        }
        return false;
    }

    /**
     * Joins status latitude, status longitude, current latitude, current longitude, distance and
     * radius with commas, for example "10.0,20.0,10.01,20.0,640.0,500"; the result is empty when
     * the status has no usable coordinates.
     */
    private String createCheckoutStageError(float distance) {
        String error = "";
        if (isValidClockedLocationStatusInfo()) {
            error = ClockedLocationStatusInfo.locationLatitude
                    + "," + ClockedLocationStatusInfo.locationLongitude + ","
                    + _location.getLatitude() + "," + _location.getLongitude() + ","
                    + distance + "," + GPSCheckInRadius;
        }
        LogUtils.d(TAG_CHECKOUT_DISTANCE, "createCheckoutStageError = " + error);
        return error;
    }

    /**
     * Distance from the checked-in location to the current position, or 0 when the status has no
     * usable coordinates.
     */
    private float getDistanceBetweenCurrentLocationAndCheckoutLocation() {
        float distance = 0;
        if (isValidClockedLocationStatusInfo()) {
            distance = CheckInOutHelper.distanceBetween(ClockedLocationStatusInfo.locationLatitude,
                    ClockedLocationStatusInfo.locationLongitude, _location.getLatitude(), _location.getLongitude());
        }
        LogUtils.d(TAG_CHECKOUT_DISTANCE, "checkoutDistance distance = " + distance);
        return distance;
    }

    /**
     * The coordinates are boxed, so each is checked for null; a latitude or longitude of exactly 0
     * is treated the same as null.
     */
    private boolean isValidClockedLocationStatusInfo() {
        return ClockedLocationStatusInfo != null
                && ClockedLocationStatusInfo.locationLatitude != null
                && ClockedLocationStatusInfo.locationLongitude != null
                && 0 != ClockedLocationStatusInfo.locationLatitude
                && 0 != ClockedLocationStatusInfo.locationLongitude;
    }

    /**
     * Builds a fresh window view for the marker being drawn and also rebinds the map's single
     * info-window click listener for it. The map shows one info window at a time, so the listener
     * always belongs to the window drawn last. Any exception returns null, and the map falls back
     * to its default window.
     */
    private View prepareInfoView(Marker marker) {
        try {
            // A marker that is not in the map gives null; while not clocked in, reading that
            // location's distance throws and the catch returns null.
            final LocationActiveCheckIn checkInLocation = MarkersMapNearbyLocation.get(marker);
            View infoView = getLayoutInflater().inflate(R.layout.timesheet_staff_clock_in_out_map_infowindow, null);
            TextView tvMapWindowPostionTitle = (TextView) infoView.findViewById(R.id.tvMapWindowPostionTitle);
            tvMapWindowPostionTitle.setText(marker.getTitle());
            RelativeLayout rLayoutMapInfoWindowMain = (RelativeLayout) infoView.findViewById(R.id.rLayoutMapInfoWindowMain);
            LinearLayout lLayoutMapWindowPostionTitle = (LinearLayout) infoView.findViewById(R.id.lLayoutMapWindowPostionTitle);
            TextView tvMapWindowCheckInTips = (TextView) infoView.findViewById(R.id.tvMapWindowCheckInTips);
            TextView tvMapWindowCheckoutTips = (TextView) infoView.findViewById(R.id.tvMapWindowCheckoutTips);
            TextView tvMapWindowCheckIn = (TextView) infoView.findViewById(R.id.tvMapWindowCheckIn);
            TextView tvMapWindowCheckOut = (TextView) infoView.findViewById(R.id.tvMapWindowCheckOut);
            getResources().getColor(R.color.governorBay);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    // Title background follows the theme's table header colour
                    TypedValue typedValue = new TypedValue();
                    // When resolving the theme attribute fails, the governorBay colour is used
                    // instead; both ways assume the title's background is a GradientDrawable.
                    getTheme().resolveAttribute(R.attr.table_header, typedValue, true);
                    int headerColor = typedValue.data;
                    ((GradientDrawable) lLayoutMapWindowPostionTitle.getBackground()).setColor(headerColor);
                } catch (Exception e) {
                    int headerColor = getResources().getColor(R.color.governorBay);
                    ((GradientDrawable) lLayoutMapWindowPostionTitle.getBackground()).setColor(headerColor);
                    e.printStackTrace();
                }
            } else {
                int headerColor = getResources().getColor(R.color.governorBay);
                ((GradientDrawable) lLayoutMapWindowPostionTitle.getBackground()).setColor(headerColor);
            }
            // The body uses the white_70 colour on every API level.
            int mainColor = getResources().getColor(R.color.white_70);
            ((GradientDrawable) rLayoutMapInfoWindowMain.getBackground()).setColor(mainColor);
            // All four texts start hidden; the branches below show exactly one text from the
            // relevant pair.
            tvMapWindowCheckInTips.setVisibility(View.GONE);
            tvMapWindowCheckIn.setVisibility(View.GONE);
            tvMapWindowCheckoutTips.setVisibility(View.GONE);
            tvMapWindowCheckOut.setVisibility(View.GONE);
            tvMapWindowCheckIn.setText("Tap here to " + getCheckInOutPinText());
            tvMapWindowCheckInTips.setText("Please move closer to this location to " + getCheckInOutPinText() + ".");
            tvMapWindowCheckOut.setText("Tap here to " + getCheckInOutPinText());
            tvMapWindowCheckoutTips.setText("Please move closer to this location to " + getCheckInOutPinText() + ".");
            if (!IsClockedIn.get()) {
                // A pin is in reach when the location's distance value is at most GPSCheckInRadius
                // / 100000.0. With a radius of 500 that limit is 0.005, so 0.0042 offers check-in
                // and 0.006 shows the move-closer tip.
                if (checkInLocation.distance <= GPSCheckInRadius / 100000.0) {
                    tvMapWindowCheckInTips.setVisibility(View.GONE);
                    tvMapWindowCheckIn.setVisibility(View.VISIBLE);
                    // CheckedInLocation is set before clocking so the success handler can register
                    // a geofence for this location.
                    mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                        @Override
                        public void onInfoWindowClick(Marker clickedMarker) {
                            CheckedInLocation = checkInLocation;
                            OnClockInClockOut(checkInLocation.locationUniqueID, checkInLocation.locationName);
                        }
                    });
                } else {
                    tvMapWindowCheckInTips.setVisibility(View.VISIBLE);
                    tvMapWindowCheckIn.setVisibility(View.GONE);
                    // An empty listener replaces the one left by a previous window, so tapping an
                    // out-of-reach window does nothing.
                    mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                        @Override
                        public void onInfoWindowClick(Marker clickedMarker) {
                        }
                    });
                }
            } else {
                // While clocked in, the window offers check-out; the manager switch chooses
                // between the nearby-only and the default rules.
                initCheckoutPinUi(checkInLocation, tvMapWindowCheckoutTips, tvMapWindowCheckOut);
            }
            return infoView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Chooses the check-out rules by isCheckoutNearbyRestrict, the same switch that hid the
     * check-out button.
     */
    private void initCheckoutPinUi(LocationActiveCheckIn checkoutLocation, TextView tvCheckoutTips, TextView tvCheckOut) {
        if (isCheckoutNearbyRestrict()) {
            initCheckoutNearbyPinUi(checkoutLocation, tvCheckoutTips, tvCheckOut);
        } else {
            initCheckoutDefaultPinUi(checkoutLocation, tvCheckoutTips, tvCheckOut);
        }
    }

    /**
     * Same reach test as for check-in; pins beyond GPSCheckInRadius / 100000.0 only show the tip.
     * CheckedInLocation is not set, since a check-out registers no geofence.
     */
    private void initCheckoutNearbyPinUi(final LocationActiveCheckIn checkoutLocation, TextView tvCheckoutTips, TextView tvCheckOut) {
        if (checkoutLocation.distance <= GPSCheckInRadius / 100000.0) {
            tvCheckoutTips.setVisibility(View.GONE);
            tvCheckOut.setVisibility(View.VISIBLE);
            mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    OnClockInClockOut(checkoutLocation.locationUniqueID, checkoutLocation.locationName);
                }
            });
        } else {
            tvCheckoutTips.setVisibility(View.VISIBLE);
            tvCheckOut.setVisibility(View.GONE);
            mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                }
            });
        }
    }

    /**
     * Offers check-out on any pin, with no distance test; the tip text stays hidden.
     */
    private void initCheckoutDefaultPinUi(final LocationActiveCheckIn checkoutLocation, TextView tvCheckoutTips, TextView tvCheckOut) {
        tvCheckOut.setVisibility(View.VISIBLE);
        mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                OnClockInClockOut(checkoutLocation.locationUniqueID, checkoutLocation.locationName);
            }
        });
    }

    /**
     * Places the check-out pins under the same switch as initCheckoutPinUi, so pins and windows
     * follow one rule.
     */
    private void initCheckoutPins() {
        if (isCheckoutNearbyRestrict()) {
            initNearbyCheckoutPins();
        } else {
            initDefaultCheckoutPins();
        }
    }

    /**
     * Pins every listed location, marking the one the employee is checked in at with hue 120 and
     * the others with hue 330; the empty-list text follows the same rules as the check-in hint.
     */
    private void initNearbyCheckoutPins() {
        tvCheckoutLocationText.setText("Please select your " + getCheckInOutReminderText() + " location:");
        if (LocationClockingDistanceItemsSource != null && LocationClockingDistanceItemsSource.size() == 0) {
            if (CanCheckInOtherLocation.get()) {
                tvCheckoutLocationText.setText("Please select your " + getCheckInOutReminderText() + " location:");
            } else {
                tvCheckoutLocationText.setText("There are no available " + getCheckInOutReminderText() + " locations close to you, please move closer and tap refresh");
            }
        }
        if (LocationClockingDistanceItemsSource.size() > 0) {
            for (LocationActiveCheckIn LocationActiveCheckIn : LocationClockingDistanceItemsSource) {
                MarkerOptions options = new MarkerOptions()
                        .position(new LatLng(LocationActiveCheckIn.locationLatitude, LocationActiveCheckIn.locationLongitude))
                        .title(LocationActiveCheckIn.locationName);
                if (isCheckedInLocation(LocationActiveCheckIn)) {
                    options.icon(BitmapDescriptorFactory.defaultMarker(120f));
                } else {
                    options.icon(BitmapDescriptorFactory.defaultMarker(330f));
                }

                Marker marker = mMap.addMarker(options);
                MarkersMapNearbyLocation.put(marker, LocationActiveCheckIn);
                // A single listed location opens its window at once, which binds its click
                // handler.
                if (options != null && LocationClockingDistanceItemsSource.size() == 1) {
                    marker.showInfoWindow();
                }
            }
        }
    }

    /**
     * Null-safe match on location id between a listed location and the clocking status.
     */
    private boolean isCheckedInLocation(LocationActiveCheckIn LocationActiveCheckIn) {
        return LocationActiveCheckIn != null
                && LocationActiveCheckIn.locationUniqueID != null
                && ClockedLocationStatusInfo != null
                && ClockedLocationStatusInfo.locationUniqueID != null
                && LocationActiveCheckIn.locationUniqueID.equals(ClockedLocationStatusInfo.locationUniqueID);
    }

    /**
     * Pins only the checked-in location and opens its window at once. The location is taken from
     * the list when present, otherwise it is built from the status coordinates, for example when
     * it lies beyond GPSCheckInRadiusPinning. With no location id, or neither source available, no
     * pin is placed.
     */
    private void initDefaultCheckoutPins() {
        if (ClockedLocationStatusInfo.locationUniqueID == null || ClockedLocationStatusInfo.locationUniqueID.equals(new UUID(0, 0))) {
            return;
        }
        LocationActiveCheckIn checkoutLocation = null;
        MarkerOptions options = null;
        Iterator iterator = LocationClockingDistanceItemsSource.iterator();
        while (iterator.hasNext()) {
            LocationActiveCheckIn pinnedLocation = (LocationActiveCheckIn) iterator.next();
            if (pinnedLocation.locationUniqueID.equals(ClockedLocationStatusInfo.locationUniqueID)) {
                checkoutLocation = pinnedLocation;
                options = new MarkerOptions()
                        .position(new LatLng(checkoutLocation.locationLatitude, checkoutLocation.locationLongitude))
                        .title(checkoutLocation.locationName);
                break;
            }
        }

        // Only the id, name and coordinates are copied; the built location's distance keeps its
        // default value.
        if (checkoutLocation == null && ClockedLocationStatusInfo.locationLatitude != null && ClockedLocationStatusInfo.locationLongitude != null) {
            checkoutLocation = new LocationActiveCheckIn();
            checkoutLocation.locationUniqueID = ClockedLocationStatusInfo.locationUniqueID;
            checkoutLocation.locationName = ClockedLocationStatusInfo.locationName;
            checkoutLocation.locationLatitude = ClockedLocationStatusInfo.locationLatitude;
            checkoutLocation.locationLongitude = ClockedLocationStatusInfo.locationLongitude;

            options = new MarkerOptions()
                    .position(new LatLng(ClockedLocationStatusInfo.locationLatitude, ClockedLocationStatusInfo.locationLongitude))
                    .title(ClockedLocationStatusInfo.locationName);
        }

        if (options != null) {
            options.icon(BitmapDescriptorFactory.defaultMarker(120f));
            Marker marker = mMap.addMarker(options);
            MarkersMapNearbyLocation.put(marker, checkoutLocation);
            // Opening the window here runs prepareInfoView and binds the check-out click.
            marker.showInfoWindow();
        }
    }

    /**
     * Clears all markers, records the query position as the movement baseline and, 500 ms later,
     * starts GetLocationStatusQuery for locations within GPSCheckInRadiusPinning.
     */
    private void LoadLocationStatus() {

        if (mMap != null) {
            mMap.clear();
        }

        // The 100 m movement test in onConnected measures from this position.
        _lastLocation = _location;

        String url = ApiBase.API_Timesheets_GetNearByCheckInLocationQuery() + "strSession=" + Session.SessionID + "&clone=1&dGPSLatitude=" + _location.getLatitude() + "&dGPSLongitude=" + _location.getLongitude() + "&strEmployeeUniqueID=" + EmployeeUniqueID + "&nDistance=" + GPSCheckInRadiusPinning;
        progressBarLayout.setProgressText("Loading locations status..");
        progressBarLayout.showProgressBar();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                GetLocationStatusQuery GetLocationStatusQuery = new GetLocationStatusQuery();
                GetLocationStatusQuery.execute(new String[]{url});
            }
        }, 500);


    }

    /**
     * Same request as LoadLocationStatus, but sent through GetNearByCheckInLocationQuery, with no
     * map clearing, no progress bar and no chain step.
     */
    public void LoadNearByCheckInLocation() {
        String url = ApiBase.API_Timesheets_GetNearByCheckInLocationQuery() + "strSession=" + Session.SessionID + "&clone=1&dGPSLatitude=" + _location.getLatitude() + "&dGPSLongitude=" + _location.getLongitude() + "&strEmployeeUniqueID=" + EmployeeUniqueID + "&nDistance=" + GPSCheckInRadiusPinning;
        GetNearByCheckInLocationQuery GetNearByCheckInLocationQuery = new GetNearByCheckInLocationQuery();
        GetNearByCheckInLocationQuery.execute(new String[]{url});
    }

    /**
     * Row adapter that shows each location's name in the location item layout.
     */
    public class LocationClockingDistanceAdapter extends ArrayAdapter<LocationActiveCheckIn> {

        private ArrayList<LocationActiveCheckIn> objects;

        public LocationClockingDistanceAdapter(Context context, int textViewResourceId, ArrayList<LocationActiveCheckIn> objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when the list supplies one and inflates the item layout
            // otherwise.
            View v = convertView;
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.timesheet_staff_clock_in_out_location_item, null);
            }
            LocationActiveCheckIn LocationActiveCheckIn = objects.get(position);
            // A null item leaves whatever text the recycled row already had.
            if (LocationActiveCheckIn != null) {
                TextView tvStaffClockInOutLocationItemName = (TextView) v.findViewById(R.id.tvStaffClockInOutLocationItemName);
                if (tvStaffClockInOutLocationItemName != null) {
                    tvStaffClockInOutLocationItemName.setText(LocationActiveCheckIn.locationName);
                }
            }
            return v;

        }

    }

    /**
     * Asks for a location name and checks in there with the nil location id. On OK,
     * CheckedInLocation records the current coordinates and the bracketed nearby names before
     * NearbyLocations is overwritten by the typed name, which then goes out as the clocking
     * comments. With the nil id, the success handler refreshes instead of registering a geofence.
     */
    private void OnClockInOtherLocation() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Location Name:");
        final EditText input = new EditText(this);
        input.setTextColor(Color.GRAY);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        alert.setView(input);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                CheckedInLocation = new LocationActiveCheckIn();
                CheckedInLocation.locationUniqueID = new UUID(0L, 0L);
                CheckedInLocation.locationName = NearbyLocations;
                CheckedInLocation.locationLatitude = _location.getLatitude();
                CheckedInLocation.locationLongitude = _location.getLongitude();

                NearbyLocations = input.getText().toString();
                OnClockInClockOut(UUID.fromString("00000000-0000-0000-0000-000000000000"), NearbyLocations);
            }
        });
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });
        alert.show();
    }

    /**
     * Checks that the location is not mocked and that a role is chosen when one is required,
     * builds the clocking body in postContent and, 500 ms later, starts ClockingsLogAdd. The same
     * path serves check-in and check-out; IsClockedIn decides which role id goes out.
     */
    private void OnClockInClockOut(UUID uuidLocationUniqueID, String strFinalLocationName) {
        if (Build.VERSION.SDK_INT >= 18) {
            Boolean real;
            // From API 18 on, the current location itself is asked whether it came from a mock
            // provider; older versions check the global mock setting instead.
            real = _location.isFromMockProvider();
            if (real) {
                AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                builder.setTitle("Sorry!");
                builder.setMessage("We are unable to check you in/out since your location might be mocked on this device, please disable it and try again.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                return;
            }
        } else {
            if (isMockSettingsON(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                builder.setTitle("Sorry!");
                builder.setMessage("We are unable to check you in/out since the mock location setting might be on for this device, please turn off it and try again.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                return;

            }
        }
        // Checked after the mock test, so a mocked location is reported even when no location id
        // was passed.
        if (uuidLocationUniqueID == null) {
            return;
        }
        if (ShowComboRoleLabelItemsSource.get()) {
            // The nil role id counts as no role.
            if (SelectedRoleLabel == null || SelectedRoleLabel.roleUniqueID.equals(new UUID(0L, 0L))) {
                if (ActivityUtil.isActivityNotAvailable(StaffClockInOut.this)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(StaffClockInOut.this);
                builder.setTitle("Please select your role!");
                builder.setMessage("Please select your role and try again.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                return;
            }
        }

        // Defaults to the nil role id when no role list was loaded or nothing was selected.
        String _strRoleUniqueID = new UUID(0L, 0L).toString();
        if (RoleLabelItemsSource != null && RoleLabelItemsSource.size() > 0 && SelectedRoleLabel != null) {
            _strRoleUniqueID = SelectedRoleLabel.roleUniqueID.toString();
        }
        if (IsClockedIn.get()) {
            // A check-out always uses the role from the clocking status, whatever the picker
            // shows. A nil roster id appends a note, turning "[A] " into "[A] (There is no roster
            // matching)".
            _strRoleUniqueID = RoleUniqueIDToCheckOut.toString();
            if (new UUID(0L, 0L).equals(TransRosterDetailUniqueIDToCheck)) {
                NearbyLocations += "(There is no roster matching)";
            }
        }

        String url = ApiBase.API_Timesheets_ClockingsLogAdd();

        try {

            // Every clocking carries a new random tracking id; a put that throws leaves
            // postContent null instead of half-filled.
            postContent = new JSONObject();
            postContent.put("strSession", Session.SessionID.toString());
            postContent.put("strClockingUniqueID", new UUID(0L, 0L).toString());
            postContent.put("strLocationUniqueID", uuidLocationUniqueID.toString());
            postContent.put("strClockingRecvdWorkCode", "0");
            postContent.put("strClockingComments", NearbyLocations);
            postContent.put("nClockingHasMatchingTransactions", 0);
            postContent.put("dGPSLatitude", _location.getLatitude());
            postContent.put("dGPSLongitude", _location.getLongitude());
            postContent.put("strRoleUniqueID", _strRoleUniqueID);
            postContent.put("IsChangeRole", false);
            postContent.put("IgnoreMinimumClockingThreshold", false);
            postContent.put("strClockingTrackingUniqueID", UUID.randomUUID().toString());
        } catch (Exception e) {
            postContent = null;
        }

        // Cleared only after it was copied into the JSON, so the sent comments are unaffected and
        // the next attempt starts from an empty list.
        NearbyLocations = "";
        progressBarLayout.setProgressText(getCheckInOutLoadingText());
        progressBarLayout.showProgressBar();
        String finalUrl = url;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ClockingsLogAdd spClockingsLogAdd = new ClockingsLogAdd();
                // The parameter order matches ClockingsLogAdd.doInBackground: URL, location id,
                // location name.
                spClockingsLogAdd.execute(new String[]{finalUrl, uuidLocationUniqueID.toString(), strFinalLocationName});
            }
        }, 500);

    }

    /**
     * Opens the home menu without finishing this activity.
     */
    public void cmd_Back() {
        Intent i = new Intent(getApplicationContext(), Home_Menu.class);
        startActivity(i);
    }

    /**
     * Looks up the text views on each refresh; they must be set before task callbacks write their
     * text.
     */
    public void BindingControls() {
        tvStaffClockInOutLocationName = (TextView) findViewById(R.id.tvStaffClockInOutLocationName);
        tvStaffClockedInEmployeeName = (TextView) findViewById(R.id.tvStaffClockedInEmployeeName);
        tvHasCheckInLocationText = (TextView) findViewById(R.id.tvHasCheckInLocationText);
        tvCheckoutLocationText = (TextView) findViewById(R.id.tvCheckoutLocationText);
        tvRoleOptions = (TextView) findViewById(R.id.tv_role_options);
    }

    private void updatePageTitle() {
        checkInOutPageTitle.set(getCheckInOutTitleText());
    }

    /**
     * Shows the chosen role's text, or a prompt when none is selected.
     */
    private void updateRoleLabelText() {
        if (SelectedRoleLabel != null) {
            tvRoleOptions.setText(SelectedRoleLabel.toString());
        } else {
            tvRoleOptions.setText("Tap here to choose a role");
        }
    }

    /**
     * The text helpers below follow one rule: IsClockedIn picks check-out or check-in wording, and
     * a status with rostered times overrides both with the combined form. Clocked in without
     * rostered times gives "Check Out"; with them it gives "Check In/Out".
     */
    private String getCheckInOutTitleText() {
        String title = IsClockedIn.get() ? "Check Out" : "Check In";
        if (isUseRosteredTimes()) {
            title = "Check In/Out";
        }
        return title;
    }

    /**
     * The reminder and pin texts share the lower-case status wording.
     */
    private String getCheckInOutReminderText() {
        return getCheckInOutStatusText();
    }

    private String getCheckInOutPinText() {
        return getCheckInOutStatusText();
    }

    private String getCheckInOutLoadingText() {
        String text = IsClockedIn.get() ? "Checking out..." : "Checking in...";
        if (isUseRosteredTimes()) {
            text = "Checking in/out...";
        }
        return text;
    }

    private String getCheckInOutStatusText() {
        String status = IsClockedIn.get() ? "check out" : "check in";
        if (isUseRosteredTimes()) {
            status = "check in/out";
        }
        return status;
    }

    private String getCheckInOutResultText() {
        String result = IsClockedIn.get() ? "Checked Out" : "Checked In";
        if (isUseRosteredTimes()) {
            result = "Checked In/Out";
        }
        return result;
    }

    /**
     * False until a status is loaded.
     */
    private boolean isUseRosteredTimes() {
        return ClockedLocationStatusInfo != null && ClockedLocationStatusInfo.useRosteredTimes;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 59 dp at density 2.0 gives 118,
     * and at 1.5 gives (int)(88.5 + 0.5) = 89.
     */
    public static int getPixelsFromDp(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    /**
     * Any value of the mock_location secure setting other than "0" counts as on.
     */
    public static boolean isMockSettingsON(Context context) {
        return !(Settings.Secure.getString(context.getContentResolver(), "mock_location").equals("0"));
    }

    /**
     * Counts running processes of other installed apps that request ACCESS_MOCK_LOCATION, skipping
     * this app's own package; a single such process makes the result true.
     */
    public boolean areThereMockPermissionApps(Context context) {
        int count = 0;

        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> packages =
                pm.getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo applicationInfo : packages) {
            try {
                // A package that disappears between the listing and the lookup is logged and
                // skipped.
                PackageInfo packageInfo = pm.getPackageInfo(applicationInfo.packageName,
                        PackageManager.GET_PERMISSIONS);

                // Get Permissions
                String[] requestedPermissions = packageInfo.requestedPermissions;

                if (requestedPermissions != null) {
                    for (int i = 0; i < requestedPermissions.length; i++) {
                        if (requestedPermissions[i]
                                .equals("android.permission.ACCESS_MOCK_LOCATION")
                                && !applicationInfo.packageName.equals(context.getPackageName())) {
                            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                            List<ActivityManager.RunningAppProcessInfo> pids = manager.getRunningAppProcesses();
                            for (int z = 0; z < pids.size(); z++) {
                                if (pids.get(z).processName.equals(applicationInfo.packageName)) {
                                    count++;
                                }
                            }
                        }
                    }
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (count > 0)
            return true;
        return false;
    }

    /**
     * The intent is built on each call, because the field is never assigned here.
     * FLAG_UPDATE_CURRENT with request code 0 yields an equivalent PendingIntent each time, so add
     * and remove refer to the same registration. It is mutable, as geofencing fills in the event.
     */
    private PendingIntent getGeofencePendingIntent() {
        if (mGeofencePendingIntent != null) {
            return mGeofencePendingIntent;
        }
        Intent intent = new Intent(this, GeofenceTransitionsIntentService.class);
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    private GeofencingClient mGeofencingClient;
    /**
     * Rebuilt by createGeofences, so it holds only the latest fence.
     */
    private List<Geofence> mGeofenceList;

    /**
     * INITIAL_TRIGGER_ENTER makes the platform fire an enter event at once when the device is
     * already inside the fence as it is added.
     */
    private GeofencingRequest getGeofencingRequest() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(mGeofenceList);
        return builder.build();
    }

    /**
     * Registers one geofence around a checked-in location and stores a LocationToAutoCheckOut
     * record describing it in shared preferences. The record is saved before the permission check,
     * so it exists even when no fence is added. The next ClockingsLogAdd removes both, and
     * SendGeoFenceClockingOutErrorMessage reads the record back.
     */
    public void createGeofences(double locationLatitude, double locationLongitude, UUID locationUniqueID, String locationName) {

        try {
            mGeofenceList = new ArrayList<Geofence>();
            // The random request id is also stored in the record as LocationGeoUniqueID, tying the
            // record and the fence together.
            UUID uuidGeoUniqueID = UUID.randomUUID();
            String strGeoUniqueID = uuidGeoUniqueID.toString();
            // An 800 m circle that never expires and reports enter, exit and dwell, with dwell
            // after 30000 ms inside.
            Geofence geofence1 = new Geofence.Builder()
                    // Set the request ID of the geofence. This is a string to identify this
                    // geofence.
                    .setRequestId(strGeoUniqueID)

                    // Set the circular region of this geofence.
                    .setCircularRegion(
                            locationLatitude,
                            locationLongitude,
                            800f
                    )

                    .setExpirationDuration(Geofence.NEVER_EXPIRE)

                    // Set the transition types of interest. Alerts are only generated for these
                    // transitions: entry, exit and dwell.
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER |
                            Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_DWELL)

                    // Set the delay acceptable in triggering GEOFENCE_TRANSITION_DWELL
                    .setLoiteringDelay(30000)

                    // Create the geofence.
                    .build();

            mGeofenceList.add(geofence1);
            LocationToAutoCheckOut LocationToAutoCheckOut = new LocationToAutoCheckOut();
            LocationToAutoCheckOut.LocationUniqueID = locationUniqueID;
            LocationToAutoCheckOut.SessionUrlAddress = ApiBase.API_Timesheets_ClockingsLogAdd();
            LocationToAutoCheckOut.SessionUID = Session.SessionID.toString();

            // The role selected at check-in, or the nil id when none was chosen.
            LocationToAutoCheckOut.RoleUniqueID = SelectedRoleLabel == null ? new UUID(0L, 0L) : SelectedRoleLabel.roleUniqueID;
            LocationToAutoCheckOut.LocationLatitude = locationLatitude;
            LocationToAutoCheckOut.LocationLongitude = locationLongitude;
            LocationToAutoCheckOut.LocationName = locationName == null ? "" : locationName;
            LocationToAutoCheckOut.LocationGeoUniqueID = uuidGeoUniqueID;

            // Mode 0 is Context.MODE_PRIVATE; the record is stored as Gson JSON under the key
            // "LocationToAutoCheckOut", the same key that ClockingsLogAdd checks and removes.
            SharedPreferences mySharedPreferences = getSharedPreferences("RallanexSettings", 0);
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            String LocationToAutoCheckOutString = new Gson().toJson(LocationToAutoCheckOut);
            editor.putString("LocationToAutoCheckOut", LocationToAutoCheckOutString);
            editor.apply();
            // Only fine location permission allows adding the fence; without it the method returns
            // with the record already saved.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Uses the same PendingIntent as the removal in ClockingsLogAdd; the result callback
            // only logs.
            LocationServices.GeofencingApi.addGeofences(
                    mGoogleApiClient,
                    getGeofencingRequest(),
                    getGeofencePendingIntent()
            ).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    if (status.isSuccess()) {
                        Log.i("Message", "Saving Geofence");

                    } else {
                        Log.e("Message", "Registering geofence failed: " + status.getStatusMessage() + " : " + status.getStatusCode());

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets a list's height to fit all of its rows: each row is measured at the list's width, and
     * the row heights plus the dividers are summed. Three rows of 40 px with 2 px dividers give
     * 120 + 2 * 2 = 124 px. A list without an adapter is left alone.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        // UNSPECIFIED lets each row report its natural size.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passes the previous row back as convertView, so an adapter that recycles rows
            // measures every position with one view.
            view = listAdapter.getView(i, view, listView);
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Exact, case-sensitive match against skipableErrorMessageList.
     */
    private boolean isSkipableErrorMessage(String errorMessage) {
        return skipableErrorMessageList.contains(errorMessage);
    }

    /**
     * Logs a check-out failure when IsClockedIn is true and a check-in failure otherwise, and
     * sends no event when the activity is unavailable.
     */
    private void sendCheckInOutFailureEvent(String stage, String message) {
        if (ActivityUtil.isActivityNotAvailable(StaffClockInOut.this)) {
            return;
        }
        if (IsClockedIn.get()) {
            EventStatistic.getInstance(StaffClockInOut.this)
                    .logRallanexEvent(RallanexStatisticEventHelper.getCheckoutFailedEvent(stage, message));
        } else {
            EventStatistic.getInstance(StaffClockInOut.this)
                    .logRallanexEvent(RallanexStatisticEventHelper.getCheckinFailedEvent(stage, message));
        }
    }

    /**
     * Reads the stored LocationToAutoCheckOut record, appends its id, coordinates and session id
     * to the given message, and sends it through GeoFenceClockingOutErrorMessage. Nothing is sent
     * when no record is stored, or when the stored record has no LocationUniqueID; any exception
     * is only logged.
     */
    public void SendGeoFenceClockingOutErrorMessage(String LocationToAutoCheckOutString) {
        LocationToAutoCheckOut LocationToAutoCheckOut = null;
        try {
            SharedPreferences mySharedPreferences = getSharedPreferences("RallanexSettings", 0);
            if (mySharedPreferences != null && mySharedPreferences.contains("LocationToAutoCheckOut")) {
                Gson gson = new Gson();
                String json = mySharedPreferences.getString("LocationToAutoCheckOut", "");
                if (json != null && json.length() > 0) {
                    LocationToAutoCheckOut = gson.fromJson(json, new TypeToken<LocationToAutoCheckOut>() {
                    }.getType());
                }
            }

            if (LocationToAutoCheckOut != null && LocationToAutoCheckOut.LocationUniqueID != null) {
                LocationToAutoCheckOutString = LocationToAutoCheckOutString + " LocationUniqueID: " + LocationToAutoCheckOut.LocationUniqueID.toString();
                LocationToAutoCheckOutString = LocationToAutoCheckOutString + " Default LocationLatitude: " + LocationToAutoCheckOut.LocationLatitude;
                LocationToAutoCheckOutString = LocationToAutoCheckOutString + " Default LocationLongitude: " + LocationToAutoCheckOut.LocationLongitude;
                LocationToAutoCheckOutString = LocationToAutoCheckOutString + " GeoFenceClockingOutErrorMessage" + LocationToAutoCheckOut.SessionUID.toString();

                // The report endpoint is derived from the clocking URL saved in the record by
                // swapping its path, so the report goes to the host that was in use at check-in.
                String url = LocationToAutoCheckOut.SessionUrlAddress.replace(ApiBase.API_Timesheets_ClockingsLogAdd_DIR_FILENAME(), ApiBase.API_Tools_GeoFenceClockingOutErrorMessage_DIR_FILENAME());
                // The message is appended to the query string exactly as assembled above.
                url = url + "?strSession=" + LocationToAutoCheckOut.SessionUID.toString() + "&clone=1&strErrorMessage=" + LocationToAutoCheckOutString;
                GeoFenceClockingOutErrorMessage task = new GeoFenceClockingOutErrorMessage();
                task.execute(new String[]{url});
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
