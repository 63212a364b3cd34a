/*
 * Handles geofence transition intents from Location Services and, on an exit transition, posts an
 * automatic clock-out to a web service. onHandleWork runs on a worker thread: it parses the event,
 * creates a latch, starts a GoogleApiClient connection and then blocks until finishWork is called.
 * onConnected gets a device position and calls OnClockOut for exit transitions. OnClockOut
 * compares that position with the pending check-out stored under LocationToAutoCheckOut in the
 * RallanexSettings preferences, removes the triggering geofences and starts ClockingsLogAdd. That
 * task's onPostExecute notifies the user, clears or keeps the stored check-out, disconnects and
 * releases the latch. Failures are sent to the server through SendGeoFenceClockingOutErrorMessage,
 * and showNotification keeps every message in a notification history in preferences.
 */
package com.rallanex.rallanex.classes;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.databinding.ObservableArrayList;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.base.ApiBase;
import com.rallanex.rallanex.base.RallanexUrlConnectionFactory;
import com.rallanex.rallanex.model.classes.CloudApi_CheckIsErrorObject;
import com.rallanex.rallanex.model.classes.CloudApi_spGeneric;
import com.rallanex.rallanex.model.classes.ErrorCloudApi;
import com.rallanex.rallanex.model.classes.NotificationMessageItem;
import com.rallanex.rallanex.model.timesheet.LocationToAutoCheckOut;
import com.rallanex.rallanex.notification.NotificationMessage;
import com.rallanex.rallanex.util.CharsetUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;

/**
 * Implements both GoogleApiClient callback interfaces itself, so buildGoogleApiClient can register
 * this instance and the callbacks can read the event fields that onHandleWork set.
 */
public class GeofenceTransitionsJobIntentService extends JobIntentService implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Identifies this job to JobIntentService; the enqueueWork helper below always passes this id.
     */
    static final int JOB_ID = 1000;
    private static final String TAG = "GeofenceTransitions";
    private LocationRequest mLocationRequest;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Latest known device position. getLastLocation and the location listener write it, and
     * OnClockOut reads it. When neither produced a fix it stays null, which sends OnClockOut down
     * its stored-coordinates branch.
     */
    private Location mLocation;
    /**
     * Text of the measured distance in meters. OnClockOut sets it only when a fix is at least 200
     * m away (350.0f becomes "350.0"), and ClockingsLogAdd quotes it in its notifications; on
     * other paths it keeps its earlier value.
     */
    private String strDistance = "0.0";
    /**
     * Request body that OnClockOut builds and ClockingsLogAdd reads on its background thread, so
     * it is assigned before that task is executed.
     */
    public JSONObject postContent = null;

    /**
     * Starts an asynchronous connection; the result arrives later in onConnected or
     * onConnectionFailed, and both of them release the waiting job.
     */
    public void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        try {
            mGoogleApiClient.connect();
        }catch (Exception ex)
        {
            // If connect itself throws, no callback will follow, so the user is told, the failure
            // is reported and the waiting job is released here.
            showNotification("Auto Check out failed!","You have not been auto checked out, please check your connection!");
            SendGeoFenceClockingOutErrorMessage("BuildGoogleApi Failed: " + ex.getMessage());
            ex.printStackTrace();
            finishWork();
        }

    }

    /**
     * Queues the intent for this service; JobIntentService later delivers it to onHandleWork on a
     * worker thread.
     */
    static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, GeofenceTransitionsJobIntentService.class, JOB_ID, intent);
    }
    /**
     * Geofence Tranistion constants
     */
    private int mGeofenceTransition;

    /**
     * Geofencing event object
     */
    private GeofencingEvent mGeofencingEvent;

    /**
     * Released when the current event has been handled
     */
    private volatile CountDownLatch mWorkDone;
    /**
     * OnClockOut sets this once ClockingsLogAdd has started. onConnected reads it and, when it is
     * true, leaves disconnecting and finishWork to that task's onPostExecute.
     */
    private volatile boolean mClockingPosted;

    /**
     * Copies the volatile latch to a local, so the null check and countDown act on the same
     * instance. Counting down a latch already at zero does nothing, so extra calls from several
     * paths have no effect.
     */
    private void finishWork() {
        CountDownLatch workDone = mWorkDone;
        if (workDone != null) {
            workDone.countDown();
        }
    }

    /**
     * Handles incoming intents
     * @param intent sent by Location Services. This Intent is provided to Location Services
     * (inside a PendingIntent) when addGeofences() is called
     */
    @Override
    protected void onHandleWork(Intent intent) {
        // Get the geofence event and error message from the intent
        mGeofencingEvent = GeofencingEvent.fromIntent(intent);

        // Retrieve the Geofencing intent and check for error
        if (mGeofencingEvent.hasError()) {
            // An event with an error returns before the latch is created, so the job ends at once
            // and no client is connected.
            SendGeoFenceClockingOutErrorMessage("Goefencing Error " + mGeofencingEvent.getErrorCode());
            Log.e(TAG, "Goefencing Error " + mGeofencingEvent.getErrorCode());
            return;
        }
        // Shows a notification and adds a history entry for every event without an error, before
        // the transition type is checked.
        showNotification("triggered","geofencetriggered");
        // Retrieve the Geofencing transition type
        mGeofenceTransition = mGeofencingEvent.getGeofenceTransition();

        // The transition is handled once mGoogleApiClient is connected; the job waits until it is handled
        mClockingPosted = false;
        // The latch has to exist before buildGoogleApiClient runs, because that method's
        // connect-failure path can call finishWork synchronously from inside it.
        mWorkDone = new CountDownLatch(1);
        buildGoogleApiClient();
        try {
            // Blocks the worker thread so the job stays alive until a callback or
            // ClockingsLogAdd.onPostExecute calls finishWork; once this returns, JobIntentService
            // treats the work as finished.
            mWorkDone.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag, and the job ends without waiting further.
            Thread.currentThread().interrupt();
        }

    }

    /**
     * Appends the message to a JSON history list in the RallanexSettings preferences, then shows
     * one notification with id 0 whose inbox style sums up that history. Each call therefore
     * replaces the earlier notification instead of adding another.
     */
    public void showNotification(String title,String message) {
        Intent intent = new Intent(this, NotificationMessage.class);
        intent.putExtra("subject", title);
        intent.putExtra("message", message);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        ObservableArrayList<NotificationMessageItem> NotificationMessageItemsSource = new ObservableArrayList<>();

        SharedPreferences rallanexPreference = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
        // When the key exists but holds an empty string, the list stays empty and only the new
        // item is added, the same result as the else branch.
        if (rallanexPreference != null && rallanexPreference.contains("NotificationMessageItemsSource")) {
            Gson gson = new Gson();
            String json = rallanexPreference.getString("NotificationMessageItemsSource", "");
            if (json != null && json.length() > 0) {
                NotificationMessageItemsSource = gson.fromJson(json, new TypeToken<ObservableArrayList<NotificationMessageItem>>() {
                }.getType());
            }

            // New items go to the end, so the list runs from oldest to newest.
            NotificationMessageItemsSource.add(new NotificationMessageItem(DateTime.now().toString(DateTimeFormat.forPattern("E dd MMM HH:mm")), title, message));

        } else {
            NotificationMessageItemsSource.add(new NotificationMessageItem(DateTime.now().toString(DateTimeFormat.forPattern("E dd MMM HH:mm")), title, message));
        }

        SharedPreferences.Editor edit = rallanexPreference.edit();
        edit.putString("NotificationMessageItemsSource", new Gson().toJson(NotificationMessageItemsSource));
        // commit writes synchronously, so the saved history already includes this message before
        // the notification is built. Nothing here trims the list, so it grows with every call.
        edit.commit();

        // FLAG_ONE_SHOT lets the pending intent be used once, and FLAG_IMMUTABLE keeps its subject
        // and message extras fixed.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = null;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // There are three builder variants by API level: a plain builder below Lollipop, a
        // channel-bound builder on Oreo and later, and a coloured builder without a channel in
        // between. Any style set in them is replaced by the inbox style below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.rallanex_logo_88)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(title))
                    .setContentTitle("1 new message")
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(title))
                    .setContentText(title)
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setContentIntent(pendingIntent);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Notifications on Oreo and later need a channel. Creating one with an id that
                    // already exists does not add a second channel, so doing this on each call is
                    // allowed.
                    NotificationChannel notifyChannel = new NotificationChannel("rallanex_channel_1",
                            "rallanex_channel", NotificationManager.IMPORTANCE_HIGH);
                    notifyChannel.setDescription("rallanex_second_channel");
                    notifyChannel.enableVibration(true);
                    notificationManager.createNotificationChannel(notifyChannel);

                    notificationBuilder = new NotificationCompat.Builder(this, "rallanex_channel_1");
                    notificationBuilder.setSmallIcon(R.drawable.logo_whitez_48)
                            .setColor(getResources().getColor(R.color.affair))
                            .setContentTitle("1 new message")
                            .setContentText(title)
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setContentIntent(pendingIntent);
                }
            } else {
                notificationBuilder = new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.logo_whitez_48)
                        .setColor(getResources().getColor(R.color.affair))
                        .setContentTitle("1 new message")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(title))
                        .setContentText(title)
                        .setAutoCancel(true)
                        .setSound(soundUri)
                        .setContentIntent(pendingIntent);
            }
        }
        //region Set the new Style
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        String BigContentTitle = "new message";

        // The heading depends on history size: 1 gives "1 new message", 2 or 3 give for example "3
        // new messages", and 4 or more give "3+ new messages". The list always holds at least the
        // new item here.
        if (NotificationMessageItemsSource.size() == 1) {
            BigContentTitle = "1 new message";
        } else if (NotificationMessageItemsSource.size() > 1 && NotificationMessageItemsSource.size() < 4) {
            BigContentTitle = String.valueOf(NotificationMessageItemsSource.size()) + " new messages";

        } else if (NotificationMessageItemsSource.size() >= 4) {
            BigContentTitle = "3+ new messages";
        }

        inboxStyle.setBigContentTitle(BigContentTitle);
        // At most three lines are shown, taken from the start of the list. With 5 stored items the
        // three oldest titles appear, along with a summary line saying there are more.
        if (NotificationMessageItemsSource.size() >= 1 && NotificationMessageItemsSource.size() <= 3) {
            for (NotificationMessageItem item : NotificationMessageItemsSource) {
                inboxStyle.addLine(item.MessageTitle);
            }

        } else if (NotificationMessageItemsSource.size() > 3) {
            for (int i = 0; i < 3; i++) {
                inboxStyle.addLine(NotificationMessageItemsSource.get(i).MessageTitle);
            }
            inboxStyle.setSummaryText("3+ messages to view");
        }

        notificationBuilder.setStyle(inboxStyle);
        //endregion
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Runs when a GoogleApiClient object successfully connects
     * @param connectionHint Bundle of data provided to clients by Google Play services
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        try{
            // Asks for high-accuracy updates every 5000 ms. The listener only overwrites
            // mLocation; OnClockOut reads whatever value it holds when called below.
            mLocationRequest = LocationRequest.create();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            mLocationRequest.setInterval(5000);

            LocationListener locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    mLocation = location;
                }
            };

            // Without either location permission the job ends here with no clock-out, even for an
            // exit transition.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                finishWork();
                return;
            }

            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, locationListener);
            // getLastLocation can return null when no fix is cached. mLocation then stays null and
            // OnClockOut uses the stored coordinates.
            mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        }catch (Exception ex)
        {
            // An exception here is only logged. The transition is still handled below, possibly
            // with mLocation unset.
            ex.printStackTrace();
        }


        // Only exit transitions clock out. Enter and dwell transitions end here, and the client
        // is disconnected.
        if (mGeofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            // Enter transitions are not handled
        } else{
            if (mGeofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {

                try {
                    // OnClockOut catches its own exceptions, so this outer catch only covers
                    // anything that escapes it.
                    OnClockOut();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // After a clock-out post has started, disconnecting and finishWork move to
        // ClockingsLogAdd.onPostExecute; doing them here would release the job before the server
        // reply is handled.
        if (!mClockingPosted) {
            mGoogleApiClient.disconnect();
            finishWork();
        }




    }

    /**
     * Runs when the GoogleApiClient object's connection is suspended.
     */
    @Override
    public void onConnectionSuspended(int cause) {
    }

    /*
     * Handles the Failure Connection
     * Reporting the failure to the server
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // No location request or clock-out follows a failed connection; the failure is reported
        // and the job released.
        SendGeoFenceClockingOutErrorMessage("BuildGoogleApi on Connection Failed :" + connectionResult.getErrorMessage());
        finishWork();
    }

    /**
     * Reads the pending check-out from preferences, removes the geofences that triggered, and
     * starts ClockingsLogAdd only when the stored geofence id is among them. With a device fix it
     * first requires at least 200 m from the stored coordinates and posts the device position.
     * Without a fix it posts the stored coordinates and tags the comment with (F).
     */
    private void OnClockOut() {
        try {
            List<Geofence> triggeringGeofences = mGeofencingEvent.getTriggeringGeofences();

            List<String> listGeofencesToRemove = new ArrayList<>();
            LocationToAutoCheckOut currentLocationAutoCheckOut = null;
            SharedPreferences rallanexPreference = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
            if (rallanexPreference != null && rallanexPreference.contains("LocationToAutoCheckOut")) {
                Gson gson = new Gson();
                String json = rallanexPreference.getString("LocationToAutoCheckOut", "");
                if (json != null && json.length() > 0) {
                    currentLocationAutoCheckOut = gson.fromJson(json, new TypeToken<LocationToAutoCheckOut>() {
                    }.getType());
                }
            }

            // If nothing is stored, or the stored check-out has no LocationUniqueID, no check-out
            // is pending. Returning here removes no geofences and leaves mClockingPosted false, so
            // onConnected ends the job.
            if (currentLocationAutoCheckOut == null || currentLocationAutoCheckOut.LocationUniqueID == null)
                return;

            if (mLocation != null) {
                float[] results = new float[1];
                Location.distanceBetween(mLocation.getLatitude(), mLocation.getLongitude(), currentLocationAutoCheckOut.LocationLatitude, currentLocationAutoCheckOut.LocationLongitude, results);
                float distanceInMeters = results[0];
                // For example, a fix 150 m from the stored point is reported and notified, and the
                // method returns before any geofence is removed. At 350 m strDistance becomes
                // "350.0" and the clock-out goes ahead.
                if (distanceInMeters < 200) { // if distance is less than 200 the just return, it's just gps fluctuation
                    SendGeoFenceClockingOutErrorMessage("Distance actually less than 200 meters. " + mLocation.getLatitude() + ", " + mLocation.getLongitude());
                    showNotification("Auto Check out failed!","You have not been auto checked out since your gps is not very accruate!");
                    return;
                }
                strDistance = String.valueOf(distanceInMeters);
                String AllGeoFenceTrackingID = "";

                // Each request id is both collected for removal and appended to one string for the
                // match below.
                for (Geofence geofence : triggeringGeofences) {
                    listGeofencesToRemove.add(geofence.getRequestId());
                    AllGeoFenceTrackingID += geofence.getRequestId();
                }

                // Removal is requested for every triggering geofence, whether or not it matches
                // the stored location.
                LocationServices.GeofencingApi.removeGeofences(
                        mGoogleApiClient,
                        listGeofencesToRemove
                );


                // Substring match on the joined ids. With triggering ids A1 and B2 the string is
                // A1B2, so a stored id of B2 matches. A stored id that matches none leaves
                // mClockingPosted false and no post is sent.
                if (AllGeoFenceTrackingID.contains(currentLocationAutoCheckOut.LocationGeoUniqueID.toString())) {
                    String StrWebServiceClockingsLogAddUrl = currentLocationAutoCheckOut.SessionUrlAddress;

                    try {
                        // The body carries the session, location and role ids, the device
                        // coordinates, a comment naming the location and a fresh random tracking
                        // id.
                        postContent = new JSONObject();
                        postContent.put("strSession", currentLocationAutoCheckOut.SessionUID.toString());
                        postContent.put("strClockingUniqueID", new UUID(0, 0).toString());
                        postContent.put("strLocationUniqueID", currentLocationAutoCheckOut.LocationUniqueID.toString());
                        postContent.put("strClockingRecvdWorkCode", "0");
                        postContent.put("strClockingComments", currentLocationAutoCheckOut.LocationName + "(Auto Checked Out by Rallanex)");
                        postContent.put("nClockingHasMatchingTransactions", 0);
                        postContent.put("dGPSLatitude", mLocation.getLatitude());
                        postContent.put("dGPSLongitude", mLocation.getLongitude());
                        postContent.put("strRoleUniqueID", currentLocationAutoCheckOut.RoleUniqueID.toString());
                        postContent.put("IsChangeRole", false);
                        postContent.put("IgnoreMinimumClockingThreshold", false);
                        postContent.put("strClockingTrackingUniqueID", UUID.randomUUID().toString());

                    } catch (Exception ex) {
                        postContent = null;
                    }

                    // The arguments are the target URL and the location name for the result
                    // notification. execute returns at once, and the reply is handled later in
                    // onPostExecute.
                    new ClockingsLogAdd().execute(StrWebServiceClockingsLogAddUrl, currentLocationAutoCheckOut.LocationName);
                    mClockingPosted = true;
                }

            } else {

                //<editor-fold desc="Geofencing Remove regardless">
                String AllGeoFenceTrackingID = "";
                // Without a fix there is no distance check; removal and id matching work as in the
                // branch above.
                for (Geofence geofence : triggeringGeofences) {
                    listGeofencesToRemove.add(geofence.getRequestId());
                    AllGeoFenceTrackingID += geofence.getRequestId();
                }

                LocationServices.GeofencingApi.removeGeofences(
                        mGoogleApiClient,
                        listGeofencesToRemove
                );
                if (AllGeoFenceTrackingID.contains(currentLocationAutoCheckOut.LocationGeoUniqueID.toString())) {
                    //<editor-fold desc="Web Service">
                    String StrWebServiceClockingsLogAddUrl = currentLocationAutoCheckOut.SessionUrlAddress;

                    try {
                        postContent = new JSONObject();
                        postContent.put("strSession", currentLocationAutoCheckOut.SessionUID.toString());
                        postContent.put("strClockingUniqueID", new UUID(0, 0).toString());
                        postContent.put("strLocationUniqueID", currentLocationAutoCheckOut.LocationUniqueID.toString());
                        postContent.put("strClockingRecvdWorkCode", "0");
                        // The (F) suffix and the stored coordinates below mark a check-out posted
                        // without a device position. strDistance is not updated on this path.
                        postContent.put("strClockingComments", currentLocationAutoCheckOut.LocationName + "(Auto Checked Out by Rallanex)(F)");
                        postContent.put("nClockingHasMatchingTransactions", 0);
                        postContent.put("dGPSLatitude", currentLocationAutoCheckOut.LocationLatitude);
                        postContent.put("dGPSLongitude", currentLocationAutoCheckOut.LocationLongitude);
                        postContent.put("strRoleUniqueID", currentLocationAutoCheckOut.RoleUniqueID.toString());
                        postContent.put("IsChangeRole", false);
                        postContent.put("IgnoreMinimumClockingThreshold", false);
                        postContent.put("strClockingTrackingUniqueID", UUID.randomUUID().toString());

                    } catch (Exception ex) {
                        postContent = null;
                    }

                    new ClockingsLogAdd().execute(StrWebServiceClockingsLogAddUrl, currentLocationAutoCheckOut.LocationName);
                    mClockingPosted = true;
                    //</editor-fold>

                }
                //</editor-fold>
            }
        } catch (Exception ex) {
            // Exceptions are reported instead of rethrown, so onConnected still reaches its
            // disconnect check.
            SendGeoFenceClockingOutErrorMessage("OnClockOut Catch Exception : " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Sends a diagnostic message to the server by GET. It does so only when a pending check-out
     * with a LocationUniqueID is stored, because the session id and base address come from it;
     * otherwise nothing is sent.
     */
    public void SendGeoFenceClockingOutErrorMessage(String ErrorMessage) {


        try {

            LocationToAutoCheckOut currentLocationAutoCheckOut = null;
            SharedPreferences rallanexPreference = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
            if (rallanexPreference != null && rallanexPreference.contains("LocationToAutoCheckOut")) {
                Gson gson = new Gson();
                String json = rallanexPreference.getString("LocationToAutoCheckOut", "");
                if (json != null && json.length() > 0) {
                    currentLocationAutoCheckOut = gson.fromJson(json, new TypeToken<LocationToAutoCheckOut>() {
                    }.getType());
                }
            }

            if (currentLocationAutoCheckOut != null && currentLocationAutoCheckOut.LocationUniqueID != null) {


                // Appends the stored location id, default coordinates and session id to the
                // message for context.
                ErrorMessage = ErrorMessage + " LocationUniqueID: " +
                        currentLocationAutoCheckOut.LocationUniqueID.toString() +
                        " Default LocationLatitude: " +
                        currentLocationAutoCheckOut.LocationLatitude +
                        " Default LocationLongitude: " +
                        currentLocationAutoCheckOut.LocationLongitude +
                        " GeoFenceClockingOutErrorMessageAdd" +
                        currentLocationAutoCheckOut.SessionUID;


                // Derives the error endpoint from the stored clock-out address by swapping the
                // ClockingsLogAdd path for the error-message path, so both share the same host and
                // prefix.
                String BlankConnectionString = currentLocationAutoCheckOut.SessionUrlAddress.replace(ApiBase.API_Timesheets_ClockingsLogAdd_DIR_FILENAME(),
                        ApiBase.API_Tools_GeoFenceClockingOutErrorMessage_DIR_FILENAME());

                // The query carries the session id, a clone flag of 1 and the message text exactly
                // as passed in.
                String StrWebServiceAddGeoFenceClockingOutErrorMessageUrl = BlankConnectionString + "?strSession=" + currentLocationAutoCheckOut.SessionUID.toString() +
                        "&clone=" + 1 +
                        "&strErrorMessage=" + ErrorMessage;

                // Runs asynchronously, and nothing waits for it, so finishWork may release the job
                // before this request completes.
                new GeoFenceClockingOutErrorMessage().execute(StrWebServiceAddGeoFenceClockingOutErrorMessageUrl);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Performs the GET built by SendGeoFenceClockingOutErrorMessage. The parsed reply and error
     * text stay inside the task, and onPostExecute takes no action on either outcome.
     */
    public class GeoFenceClockingOutErrorMessage extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private ErrorCloudApi ExceptionFromCloudApi;
        private CloudApi_spGeneric spGeneric;

        public GeoFenceClockingOutErrorMessage() {
            super();
            ExceptionFromCloudApi = null;
        }

        /**
         * Returns true for any HTTP 200 reply, whether the body is a server error object or a
         * generic result. It returns false for a non-200 status or any exception, and
         * strErrorMessage records why.
         */
        @Override
        protected Boolean doInBackground(String... values) {
            HttpsURLConnection urlConnection = null;

            try {
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(values[0]);

                urlConnection.connect();

                int statusCode = urlConnection.getResponseCode();

                if (statusCode == HttpsURLConnection.HTTP_OK) {

                    BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));

                    final GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());


                    Gson gson = builder.create();

                    // Common.validateErrorObjectExist reads the reply and reports whether it is an
                    // error object; its JSON text is then parsed into the matching type.
                    CloudApi_CheckIsErrorObject cloudApi_checkIsErrorObject = Common.validateErrorObjectExist(rd);
                    try {
                        if (cloudApi_checkIsErrorObject.IsErrorObject) {

                            try {
                                ExceptionFromCloudApi = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {
                                // If the error object cannot be parsed, a placeholder error with
                                // status 204 is used instead.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;
                        }
                        spGeneric = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                        }.getType());
                    } catch (Exception ex) {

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
                // The connection is closed on every exit path, including the returns inside the
                // try.
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
            // Reached only when the status code is not 200.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {

            if (success) {


            } else {
            }
        }
    }

    /**
     * Posts postContent to the clock-out URL. Then, on the main thread, it settles the job: it
     * notifies the user, clears or keeps the stored check-out, disconnects the API client and
     * calls finishWork on every path.
     */
    public class ClockingsLogAdd extends AsyncTask<String, Void, Boolean> {
        private String strErrorMessage = "";
        private String strLocationName = "";
        private ErrorCloudApi ExceptionFromCloudApi;
        private CloudApi_spGeneric spGeneric;

        public ClockingsLogAdd() {
            super();
            ExceptionFromCloudApi = null;
        }

        @Override
        protected Boolean doInBackground(String... values) {
            HttpsURLConnection urlConnection = null;

            try {
                // values[1] is kept for the success notification, and values[0] is the URL.
                strLocationName = values[1];
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(values[0]);

                // The body is the shared postContent turned into bytes by CharsetUtil; it is
                // written in full before the status code is read.
                DataOutputStream mDataOutputStream = new DataOutputStream(urlConnection.getOutputStream());
                mDataOutputStream.write(CharsetUtil.convertJsonObjectToBytes(postContent));
                mDataOutputStream.flush();
                mDataOutputStream.close();

                int statusCode = urlConnection.getResponseCode();

                if (statusCode == HttpsURLConnection.HTTP_OK) {

                    BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));

                    final GsonBuilder builder = new GsonBuilder();

                    builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    // Byte arrays in the reply are read as Base64 text by this adapter.
                    builder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    CloudApi_CheckIsErrorObject cloudApi_checkIsErrorObject = Common.validateErrorObjectExist(rd);

                    final Gson gson = builder.create();
                    Gson tmpGson = new Gson();
                    try {
                        if (cloudApi_checkIsErrorObject.IsErrorObject) {

                            try {
                                ExceptionFromCloudApi = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {
                                }.getType());
                            } catch (Exception ex) {
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                ex.printStackTrace();
                            }
                            return true;
                        }
                        spGeneric = gson.fromJson(cloudApi_checkIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {
                        }.getType());
                    } catch (Exception ex) {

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
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
            strErrorMessage = "There was a problem connecting to the server.";
            return false;
        }

        /**
         * A generic reply with a non-empty errorMessage is reported and notified as a failure, and
         * the stored check-out is kept. A generic reply with an empty errorMessage removes the
         * stored check-out and notifies success with strDistance. An error object, a missing
         * result or a failed request also remove it but notify failure.
         */
        @Override
        protected void onPostExecute(Boolean success) {

            if (success) {
                if (ExceptionFromCloudApi == null) {
                    if (spGeneric == null) {

                    } else {
                        // This early return keeps LocationToAutoCheckOut in preferences, so a
                        // later call to OnClockOut still finds the pending check-out.
                        if (spGeneric != null && spGeneric.errorMessage.length() > 0) {
                            SendGeoFenceClockingOutErrorMessage("OnClockOut ErrorMessage : " + spGeneric.errorMessage);
                            showNotification("Auto Check out failed!", spGeneric.errorMessage);
                            try {
                                mGoogleApiClient.disconnect();

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            finishWork();
                            return;
                        }
                        SharedPreferences rallanexPreference = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
                        if (rallanexPreference != null && rallanexPreference.contains("LocationToAutoCheckOut")) {

                            SharedPreferences.Editor editor = rallanexPreference.edit();
                            editor.remove("LocationToAutoCheckOut");
                            editor.apply();
                        }
                        // An empty location name drops the location from the success message.
                        if (strLocationName.length() > 0) {
                            showNotification("Auto checked out", "You have been auto checked out at " + strLocationName + "! The distance from you checkin postion to your current postion is " + strDistance + "m");
                        } else {
                            showNotification("Auto checked out", "You have been auto checked out! The distance from you checkin postion to your current postion is " + strDistance + "m");
                        }

                        try {
                            mGoogleApiClient.disconnect();

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        finishWork();
                        return;
                    }

                }

                // Reached for a server error object, or for a 200 reply that produced no generic
                // result; finishWork runs at the end of the method.
                SharedPreferences rallanexPreference = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
                if (rallanexPreference != null && rallanexPreference.contains("LocationToAutoCheckOut")) {

                    SharedPreferences.Editor editor = rallanexPreference.edit();
                    editor.remove("LocationToAutoCheckOut");
                    editor.apply();
                }

                showNotification("Auto Check out failed!", "You have not been auto checked out! The distance from you checkin postion to your current postion is " + strDistance + "m");
                try {
                    mGoogleApiClient.disconnect();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            } else {

                // The request threw or returned a non-200 status.
                SharedPreferences rallanexPreference = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
                if (rallanexPreference != null && rallanexPreference.contains("LocationToAutoCheckOut")) {

                    SharedPreferences.Editor editor = rallanexPreference.edit();
                    editor.remove("LocationToAutoCheckOut");
                    editor.apply();
                }
                showNotification("Auto Check out failed!", "You have not been auto checked out! The distance from you checkin postion to your current postion is " + strDistance + "m");


                try {
                    mGoogleApiClient.disconnect();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Releases the latch on the paths that did not return early, which ends onHandleWork's
            // wait.
            finishWork();
        }
    }

}
