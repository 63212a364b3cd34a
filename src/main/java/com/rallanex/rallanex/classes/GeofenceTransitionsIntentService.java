/*
 * Handles geofence events delivered to this IntentService. On an exit event it reads a stored
 * check-out record from the app's settings preferences, checks the device location against it,
 * posts an automatic check-out to the server, and shows a notification with the outcome; problems
 * are sent to a server error endpoint. onHandleIntent parses the event, connects a GoogleApiClient
 * and then blocks its worker thread on mDoneLatch. onConnected reads the last location and calls
 * OnClockOut, which may start ClockingsLogAdd. The latch is released by finishHandling,
 * onConnectionFailed, the connect-failure path, or by ClockingsLogAdd.onPostExecute when a post
 * was started.
 */
package com.rallanex.rallanex.classes;

import android.Manifest;
import android.app.IntentService;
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
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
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
 * Listener for geofence transition changes.
 * <p>
 * Receives geofence transition events from Location Services in the form of an Intent containing
 * the transition type and geofence id(s) that triggered the transition. On exit it auto checks
 * the user out and shows a notification with the outcome.
 */
public class GeofenceTransitionsIntentService extends IntentService implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Log tag used when onHandleIntent logs a geofencing error.
     */
    private static final String TAG = "GeofenceTransitions";

    /**
     * A new client is built for each handled event. onConnected, OnClockOut and ClockingsLogAdd
     * use it, and it is disconnected either by finishHandling or at the end of
     * ClockingsLogAdd.onPostExecute.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Counted down exactly once per event to unblock onHandleIntent. It is counted down from
     * callbacks that run while the worker thread is blocked, so they cannot run on that thread;
     * volatile makes the replacement done in onHandleIntent visible to them.
     */
    private volatile CountDownLatch mDoneLatch = new CountDownLatch(1);
    /**
     * Set by OnClockOut once a ClockingsLogAdd post has started. onConnected then skips
     * finishHandling, so the client stays connected and the latch stays closed until that task's
     * onPostExecute ends.
     */
    private volatile boolean mClockOutPending = false;

    /**
     * IntentService uses the name passed to super to name its worker thread.
     */
    public GeofenceTransitionsIntentService(){
        super("GeofenceTransitionsIntentServices");
    }

    /**
     * Registers this service for both connection callbacks and connects asynchronously, so the
     * result arrives later in onConnected or onConnectionFailed. If connect itself throws, no
     * callback will follow, so the catch notifies the user, reports the error and releases the
     * latch itself.
     */
    public void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        try{
            mGoogleApiClient.connect();
        }
        catch(Exception e){
            showNotification("Auto Check out failed!", "You have not been auto checked out, please check your connection!");
            String strMessage = "BuildGoogleApi Failed: " + e.getMessage();
            SendGeoFenceClockingOutErrorMessage(strMessage);

            e.printStackTrace();
            mDoneLatch.countDown();
        }
    }

    /**
     * Event for the intent being handled; OnClockOut reads its triggering geofences.
     */
    private GeofencingEvent mGeofencingEvent;
    /**
     * Set in onConnected from the last known fix. OnClockOut picks the measured-distance branch
     * when this is non-null and the stored-coordinates branch when it is null.
     */
    private Location mLocation;

    private LocationRequest mLocationRequest;
    /**
     * Stored by onHandleIntent and tested in onConnected; only GEOFENCE_TRANSITION_EXIT leads to a
     * check-out.
     */
    private int mGeofenceTransition;
    /**
     * Distance in metres as text, shown in the ClockingsLogAdd notifications. Only OnClockOut's
     * measured branch assigns it, so otherwise it keeps its earlier value, "0.0" at start.
     */
    private String strDistance = "0.0";

    /**
     * Runs on the IntentService worker thread. It returns only after the asynchronous work is
     * done, because IntentService moves to the next intent or stops once this method returns.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Read the geofencing event carried by the intent.
        mGeofencingEvent = GeofencingEvent.fromIntent(intent);

        // On an event error the message is only reported and logged. No client is built and the
        // latch is not awaited.
        if (mGeofencingEvent.hasError()){
            String strMessage = "Goefencing Error " + mGeofencingEvent.getErrorCode();
            SendGeoFenceClockingOutErrorMessage(strMessage);
            Log.e(TAG, strMessage);
            return;
        }

        // Get the transition type.
        mGeofenceTransition = mGeofencingEvent.getGeofenceTransition();
        // The transition type is stored, and the clock-out decision is made later in onConnected
        // once the API client connects. This thread waits until that processing has ended.
        mDoneLatch = new CountDownLatch(1);
        // Reset for each event so a pending flag left from an earlier event cannot stop
        // onConnected from finishing this one.
        mClockOutPending = false;
        buildGoogleApiClient();
        try {
            // Blocks until one of the release paths counts the latch down.
            mDoneLatch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the method then returns without waiting any longer.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Posts the check-out. params[0] is the URL and params[1] the location name used in the
     * success message; the body is the outer postContent field. doInBackground turns the reply
     * into spGeneric or ExceptionFromCloudApi. onPostExecute picks the notification, clears the
     * stored record on most paths, disconnects the client and releases the latch.
     */
    public class ClockingsLogAdd extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric  ;
        private String strErrorMessage          = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;
        private String strLocationName = "";

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection    = null;

            try {
                // If fewer than two params are given, this throws, and the generic catch returns
                // false.
                strLocationName = params[1];

                String strURL = params[0];
                //Create the Url Connection
                urlConnection = RallanexUrlConnectionFactory.httpPost().getUrlConnection(strURL);
                // Writes the JSON that OnClockOut put into postContent just before starting this
                // task.
                DataOutputStream uploadFileOutput = new DataOutputStream(urlConnection.getOutputStream());
                uploadFileOutput.write(CharsetUtil.convertJsonObjectToBytes(postContent));
                uploadFileOutput.flush();
                uploadFileOutput.close();

                // Only HTTP 200 is parsed. Any other code drops to the "problem connecting"
                // message after the finally block.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream stream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                    // Convert the bytes back into the object
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    gsonBuilder.registerTypeHierarchyAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
                    // The IsErrorObject flag in the result decides whether its StrJsonObject text
                    // is parsed as a normal result or as an error object.
                    CloudApi_CheckIsErrorObject checkIsErrorObject = Common.validateErrorObjectExist(reader);
                    Gson gsonSerializor = gsonBuilder.create();
                    Gson gsonDeserializor = new Gson();
                    try{
                        if (checkIsErrorObject.IsErrorObject == false) {
                            // The DateTime adapter registered above is needed because the result
                            // types may contain Joda DateTime fields.
                            this.spGeneric  = gsonSerializor.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {}.getType());
                        }
                        else
                        {
                            try{
                                ExceptionFromCloudApi = gsonSerializor.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                            }
                            catch (Exception e){
                                // If the error body cannot be parsed, a generic error with status
                                // 204 is used, so onPostExecute still sees a non-null error and
                                // reports failure.
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }

                        }
                    }
                    catch (Exception SpError){

                    }
                    // True only means a 200 reply was received, not that the check-out succeeded;
                    // onPostExecute checks the parsed objects.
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
                // Runs on every path, including the early returns, so the connection is always
                // released.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }

            }

            // Reached only when the response code was not 200.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;

        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Three outcomes. The first is a 200 reply with a parsed result, which may still hold
            // a server error. The second is a 200 reply with an error object or no parsed result.
            // The third is a failed request or a code other than 200.
            if (result)
            {
                if (ExceptionFromCloudApi == null && this.spGeneric != null) {

                    // The server rejected the check-out. It is reported and shown, and this branch
                    // keeps the stored record.
                    if (this.spGeneric != null && this.spGeneric.errorMessage.length() > 0)
                    {
                        String strMessage = "OnClockOut ErrorMessage : " + this.spGeneric.errorMessage;
                        SendGeoFenceClockingOutErrorMessage(strMessage);
                        showNotification("Auto Check out failed!", this.spGeneric.errorMessage);
                        try {
                            GeofenceTransitionsIntentService.this.mGoogleApiClient.disconnect();
                        } catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                    else {

                        // On success the stored record is removed. A later exit event then finds
                        // no record, and OnClockOut does nothing.
                        SharedPreferences preferencesRallanex = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
                        if (preferencesRallanex != null)
                        {
                            if (preferencesRallanex.contains("LocationToAutoCheckOut")) {
                                SharedPreferences.Editor editor = preferencesRallanex.edit();
                                editor.remove("LocationToAutoCheckOut");
                                editor.apply();
                            }
                        }

                        // The location name is added only when params[1] was non-empty.
                        if (strLocationName.length() > 0)
                            showNotification("Auto checked out", "You have been auto checked out at " + strLocationName + "! The distance from you checkin postion to your current postion is " + strDistance + "m");
                        else
                            showNotification("Auto checked out", "You have been auto checked out! The distance from you checkin postion to your current postion is " + strDistance + "m");
                        try {
                            GeofenceTransitionsIntentService.this.mGoogleApiClient.disconnect();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                }
                else
                {
                    // A 200 reply without a usable result still removes the stored record and
                    // shows a failure with the distance.
                    SharedPreferences preferencesRallanex = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
                    if (preferencesRallanex != null)
                    {
                        if (preferencesRallanex.contains("LocationToAutoCheckOut")) {

                            SharedPreferences.Editor editor = preferencesRallanex.edit();
                            editor.remove("LocationToAutoCheckOut");
                            editor.apply();
                        }
                    }

                    showNotification("Auto Check out failed!", "You have not been auto checked out! The distance from you checkin postion to your current postion is " + strDistance + "m");
                    try {
                        GeofenceTransitionsIntentService.this.mGoogleApiClient.disconnect();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
            else {
                // Request failure: same record removal and failure notification as the branch
                // above.
                SharedPreferences preferencesRallanex = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
                if (preferencesRallanex != null)
                {
                    if (preferencesRallanex.contains("LocationToAutoCheckOut")) {

                        SharedPreferences.Editor editor = preferencesRallanex.edit();
                        editor.remove("LocationToAutoCheckOut");
                        editor.apply();
                    }
                }

                showNotification("Auto Check out failed!", "You have not been auto checked out! The distance from you checkin postion to your current postion is " + strDistance + "m");
                try {
                    GeofenceTransitionsIntentService.this.mGoogleApiClient.disconnect();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Runs in every outcome. It is the only release of onHandleIntent when
            // mClockOutPending was set.
            mDoneLatch.countDown();

        }
    }


    /**
     * Appends the message to a notification history kept as JSON in preferences, then posts one
     * notification whose expanded inbox view lists message titles. Tapping it opens
     * NotificationMessage with the subject and message as extras.
     */
    public void showNotification(String strTitle, String strMessage) {
        //Get The activity
        Intent intent = new Intent(this, NotificationMessage.class);

        intent.putExtra("subject", strTitle);
        intent.putExtra("message",strMessage);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        ObservableArrayList<NotificationMessageItem> notificationMessageItemsSource = new ObservableArrayList<NotificationMessageItem>();
        SharedPreferences settings = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
        // With no stored history, the list holds only the new item.
        if (settings != null && settings.contains("NotificationMessageItemsSource")) {
            Gson gson = new Gson();
            String json = settings.getString("NotificationMessageItemsSource", "");
            if (json != null && json.length() > 0)
                notificationMessageItemsSource = gson.fromJson(json, new TypeToken<ObservableArrayList<NotificationMessageItem>>() {
                }.getType());
            // New entries are appended at the end, stamped with short day name, day, short month
            // and 24-hour time.
            notificationMessageItemsSource.add(new NotificationMessageItem(DateTime.now().toString(DateTimeFormat.forPattern("E dd MMM HH:mm")), strTitle, strMessage));

        } else {
            notificationMessageItemsSource.add(new NotificationMessageItem(DateTime.now().toString(DateTimeFormat.forPattern("E dd MMM HH:mm")), strTitle, strMessage));
        }

        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String jsonListMessages = gson.toJson(notificationMessageItemsSource);
        editor.putString("NotificationMessageItemsSource", jsonListMessages);
        // commit writes synchronously, so the history is saved before the notification appears.
        editor.commit();

        // FLAG_ONE_SHOT lets the pending intent be used only once.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder = null;

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Three builder setups by API level: below Lollipop; Oreo and up, which needs a channel;
        // and Lollipop up to below Oreo.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.rallanex_logo_88)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(strTitle))
                    .setContentTitle("1 new message")
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(strTitle))
                    .setContentText(strTitle)
                    .setAutoCancel(true)
                    .setSound(notification)
                    .setContentIntent(pIntent);
        }
        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating the channel on each call is allowed. If a channel with this id already
                // exists, its importance and vibration settings stay as they are.
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel("rallanex_channel_1", "rallanex_channel", importance);
                notificationChannel.setDescription("rallanex_second_channel");
                notificationChannel.enableVibration(true);
                mNotificationManager.createNotificationChannel(notificationChannel);

                mBuilder = new NotificationCompat.Builder(this, "rallanex_channel_1");
                mBuilder.setSmallIcon(R.drawable.logo_whitez_48)
                        .setColor(getResources().getColor(R.color.affair))
                        .setContentTitle("1 new message")
                        .setContentText(strTitle)
                        .setAutoCancel(true)
                        .setSound(notification)
                        .setContentIntent(pIntent);

            }
        }
        else {
            mBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.logo_whitez_48)
                    .setColor(getResources().getColor(R.color.affair))
                    .setContentTitle("1 new message")
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(strTitle))
                    .setContentText(strTitle)
                    .setAutoCancel(true)
                    .setSound(notification)
                    .setContentIntent(pIntent);
        }

        // Moves events into the expanded layout
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        // Title by history size: 1 gives "1 new message", 2 or 3 give for example "3 new
        // messages", and 4 or more give "3+ new messages". Both branches above add an item, so the
        // last case is not normally reached.
        if (notificationMessageItemsSource.size() == 1)
            inboxStyle.setBigContentTitle("1 new message");
        else if (notificationMessageItemsSource.size() > 1 && notificationMessageItemsSource.size() < 4)
            inboxStyle.setBigContentTitle(String.valueOf(notificationMessageItemsSource.size()) + " new messages");
        else if (notificationMessageItemsSource.size() >= 4)
            inboxStyle.setBigContentTitle("3+ new messages");
        else
            inboxStyle.setBigContentTitle("new message");

        // Up to three titles are listed. With more than three, the first three in the list are
        // shown, and those are the oldest because new items are appended; for example, 5 stored
        // items show items 0 to 2 and the summary line.
        if (notificationMessageItemsSource.size() >= 1 && notificationMessageItemsSource.size() <= 3) {
            for (NotificationMessageItem notificationMessage : notificationMessageItemsSource)
                inboxStyle.addLine(notificationMessage.MessageTitle);
        } else if (notificationMessageItemsSource.size() > 3) {
            for (int i = 0; i < 3; i++)
                inboxStyle.addLine(notificationMessageItemsSource.get(i).MessageTitle);
            inboxStyle.setSummaryText("3+ messages to view");
        }

        mBuilder.setStyle(inboxStyle);
        // Fixed id 0, so each call replaces the notification posted by the previous call.
        mNotificationManager.notify(0, mBuilder.build());

    }

    /**
     * Runs once the client connects. It reads a location, runs OnClockOut on an exit transition,
     * and finishes the event unless a check-out post is still running.
     */
    @Override
    public void onConnected(Bundle bundle) {

        try {
            // High accuracy with a 5 second interval. It only applies during the short window in
            // which updates are registered below.
            mLocationRequest = LocationRequest.create();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            mLocationRequest.setInterval(5000);

            LocationListener locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    mLocation = location;
                }
            };

            // When neither location permission is granted, onConnected returns entirely. The
            // transition is never processed and the client is disconnected.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                finishHandling();
                return;
            }
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, locationListener);
            // The last known location is read right after updates are requested, and the updates
            // are removed once it is read. OnClockOut runs synchronously below and uses whatever
            // value is set at this point.
            mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, locationListener);


        } catch (Exception locError){
            // A location failure is only logged. Processing goes on with whatever mLocation holds.
            locError.printStackTrace();
        }

        // Only exit acts. Enter and any other transition fall through to the finish check.
        if (mGeofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            // Entering a geofence needs no action.
        } else if (mGeofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            try {
                OnClockOut();
            } catch (Exception clockingError){
                clockingError.printStackTrace();
            }
        }
        // Covers every case where OnClockOut started no post: no stored record, a fix within 200
        // m, no matching geofence id, or an exception.
        if (!mClockOutPending) {
            finishHandling();
        }

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Reports the connection failure and releases the latch so onHandleIntent can return.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        String strMessage = "BuildGoogleApi on Connection Failed :" + connectionResult.getErrorMessage();
        SendGeoFenceClockingOutErrorMessage(strMessage);
        mDoneLatch.countDown();
    }

    /**
     * Ends the event when no check-out post is outstanding: disconnects the client, then releases
     * the worker thread.
     */
    private void finishHandling() {
        try {
            mGoogleApiClient.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mDoneLatch.countDown();
    }

    /**
     * Sends an error report as a GET whose URL carries the message in its query string. The reply
     * is parsed like ClockingsLogAdd's, but onPostExecute ignores the outcome.
     */
    public class GeoFenceClockingOutErrorMessage extends AsyncTask<String, Void, Boolean> {
        private CloudApi_spGeneric spGeneric  ;
        private String strErrorMessage          = "";
        private ErrorCloudApi ExceptionFromCloudApi = null;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpsURLConnection urlConnection    = null;

            try {
                String strURL = params[0];
                //Create the Url Connection
                urlConnection = RallanexUrlConnectionFactory.httpGet().getUrlConnection(strURL);
                // Opens the connection explicitly before the response code is read.
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream stream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                    // Convert the bytes back into the object
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
                    Gson gsonSerializor = gsonBuilder.create();
                    CloudApi_CheckIsErrorObject checkIsErrorObject = Common.validateErrorObjectExist(reader);

                    try{
                        if (checkIsErrorObject.IsErrorObject == false) {
                            this.spGeneric  = gsonSerializor.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<CloudApi_spGeneric>() {}.getType());
                        }
                        else
                        {
                            try{
                                ExceptionFromCloudApi = gsonSerializor.fromJson(checkIsErrorObject.StrJsonObject, new TypeToken<ErrorCloudApi>() {}.getType());
                            }
                            catch (Exception e){
                                ExceptionFromCloudApi = new ErrorCloudApi();
                                ExceptionFromCloudApi.message = "There was a problem loading the data from server";
                                ExceptionFromCloudApi.status = 204;
                                e.printStackTrace();
                            }
                        }
                    }
                    catch (Exception SpError){

                    }
                    // True for any 200 reply, whatever the body held.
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

            // Reached only when the response code was not 200.
            strErrorMessage = "There was a problem connecting to the server.";
            return false;

        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Error reports are fire-and-forget; the outcome is not acted on.
        }
    }

    /**
     * JSON body built by OnClockOut and sent by ClockingsLogAdd.doInBackground. It is an outer
     * field, so it holds the body of the most recent check-out.
     */
    public JSONObject postContent = null;
    /**
     * Needs a stored record with a LocationUniqueID, or it does nothing. With a fix it measures
     * the distance and gives up within 200 m. In both branches it removes the triggering geofences
     * and posts a check-out only when their ids contain the stored geofence id. Without a fix it
     * posts the stored coordinates and adds an "(F)" marker to the comment.
     */
    private void OnClockOut() {
        try {
            List<Geofence> triggeringGeofences = mGeofencingEvent.getTriggeringGeofences();
            List<String> geofenceRequestIds = new ArrayList<>();
            String strRequestIds = "";

            LocationToAutoCheckOut locationToAutoCheckOut = null;
            SharedPreferences preferencesRallanex = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
            if (preferencesRallanex != null)
            {
                if (preferencesRallanex.contains("LocationToAutoCheckOut"))
                {
                    Gson gson = new Gson();
                    String json = preferencesRallanex.getString("LocationToAutoCheckOut", "");
                    if (json != null && json.length() > 0)
                        locationToAutoCheckOut = gson.fromJson(json, new TypeToken<LocationToAutoCheckOut>() {
                        }.getType());
                }
            }

            // No record, or a record without LocationUniqueID: no check-out and no report.
            if (locationToAutoCheckOut != null && locationToAutoCheckOut.LocationUniqueID != null)
            {

                if (mLocation != null) {

                    float[] results = new float[1];
                    // distanceBetween writes the distance in metres into results[0].
                    Location.distanceBetween(mLocation.getLatitude(), mLocation.getLongitude(), locationToAutoCheckOut.LocationLatitude, locationToAutoCheckOut.LocationLongitude, results);

                    // Example: a fix 150 m from the stored point is reported and shown, and no
                    // check-out happens. mClockOutPending stays false, so onConnected finishes. At
                    // 350 m the code goes on and strDistance becomes "350.0".
                    if (results[0] < 200) //Lets ignore it coz its right there
                    {
                        strRequestIds = "Distance actually less than 200 meters. " + mLocation.getLatitude() + ", " + mLocation.getLongitude();
                        SendGeoFenceClockingOutErrorMessage(strRequestIds);

                        showNotification("Auto Check out failed!", "You have not been auto checked out since your gps is not very accruate!");
                        return;
                    }

                    strDistance = String.valueOf(results[0]);

                    // All triggering ids are joined into one string with no separator; for
                    // example, ids "A1" and "B2" give "A1B2".
                    for (Geofence geofence : triggeringGeofences) {
                        geofenceRequestIds.add(geofence.getRequestId());
                        strRequestIds += geofence.getRequestId();
                    }

                    // The triggering geofences are removed whether or not one of them matches the
                    // stored record.
                    LocationServices.GeofencingApi.removeGeofences(mGoogleApiClient, geofenceRequestIds);

                    // The match is a substring test on the joined ids, not a per-id comparison.
                    if (strRequestIds.contains(locationToAutoCheckOut.LocationGeoUniqueID.toString())) {

                        String strURL = locationToAutoCheckOut.SessionUrlAddress;
                        try {
                            // If building the body fails, postContent is set to null and the task
                            // still starts.
                            this.postContent = new JSONObject();
                            this.postContent.put("strSession", locationToAutoCheckOut.SessionUID.toString());
                            this.postContent.put("strClockingUniqueID", new UUID(0, 0).toString()); // EMPTY GUID
                            this.postContent.put("strLocationUniqueID", locationToAutoCheckOut.LocationUniqueID.toString());
                            this.postContent.put("strClockingRecvdWorkCode", "0");
                            this.postContent.put("strClockingComments", locationToAutoCheckOut.LocationName + "(Auto Checked Out by Rallanex)");
                            this.postContent.put("nClockingHasMatchingTransactions", 0);
                            this.postContent.put("dGPSLatitude", mLocation.getLatitude());
                            this.postContent.put("dGPSLongitude", mLocation.getLongitude());
                            this.postContent.put("strRoleUniqueID", locationToAutoCheckOut.RoleUniqueID.toString());
                            this.postContent.put("IsChangeRole", false);
                            this.postContent.put("IgnoreMinimumClockingThreshold", false);
                            // A fresh random tracking id is used for each post.
                            this.postContent.put("strClockingTrackingUniqueID", UUID.randomUUID().toString());

                        } catch (Exception err) {
                            this.postContent = null;
                        }
                        new ClockingsLogAdd().execute(new String[]{strURL, locationToAutoCheckOut.LocationName});
                        // Set on the same thread before onConnected checks it after OnClockOut
                        // returns, so onConnected leaves the latch release to the task.
                        mClockOutPending = true;

                    }
                }
                else
                {
                    // No fix is available, so the distance check is skipped and the stored
                    // coordinates are used below.
                    for (Geofence geofence : triggeringGeofences) {
                        geofenceRequestIds.add(geofence.getRequestId());
                        strRequestIds += geofence.getRequestId();
                    }

                    LocationServices.GeofencingApi.removeGeofences(mGoogleApiClient, geofenceRequestIds);
                    if (strRequestIds.contains(locationToAutoCheckOut.LocationGeoUniqueID.toString())) {

                        String strURL = locationToAutoCheckOut.SessionUrlAddress;
                        try {
                            this.postContent = new JSONObject();
                            this.postContent.put("strSession", locationToAutoCheckOut.SessionUID.toString());
                            this.postContent.put("strClockingUniqueID", new UUID(0, 0).toString()); // EMPTY GUID
                            this.postContent.put("strLocationUniqueID", locationToAutoCheckOut.LocationUniqueID.toString());
                            this.postContent.put("strClockingRecvdWorkCode", "0");
                            // The "(F)" suffix marks check-outs made with the stored coordinates
                            // instead of a device fix.
                            this.postContent.put("strClockingComments", locationToAutoCheckOut.LocationName + "(Auto Checked Out by Rallanex)" + "(F)");
                            this.postContent.put("nClockingHasMatchingTransactions", 0);
                            this.postContent.put("dGPSLatitude", locationToAutoCheckOut.LocationLatitude);
                            this.postContent.put("dGPSLongitude", locationToAutoCheckOut.LocationLongitude);
                            this.postContent.put("strRoleUniqueID", locationToAutoCheckOut.RoleUniqueID.toString());
                            this.postContent.put("IsChangeRole", false);
                            this.postContent.put("IgnoreMinimumClockingThreshold", false);
                            this.postContent.put("strClockingTrackingUniqueID", UUID.randomUUID().toString());


                        } catch (Exception err) {
                            this.postContent = null;
                        }
                        new ClockingsLogAdd().execute(new String[]{strURL, locationToAutoCheckOut.LocationName});
                        mClockOutPending = true;
                    }

                }


            }
        } catch (Exception clockOutErrorCatch){
            // Any exception is reported. mClockOutPending is left unchanged, so unless a post
            // already started, onConnected finishes the event.
            String strMessage = "OnClockOut Catch Exception : " + clockOutErrorCatch.getMessage();
            SendGeoFenceClockingOutErrorMessage(strMessage);
            clockOutErrorCatch.printStackTrace();

        }

    }


    /**
     * Reports an error message to the server. It needs the stored check-out record for the URL and
     * session, so with no record nothing is sent. Callers run before ClockingsLogAdd removes the
     * record.
     */
    public void SendGeoFenceClockingOutErrorMessage(String ErrMessage)
    {

        try {

            LocationToAutoCheckOut locationToAutoCheckOut = null;
            SharedPreferences preferencesRallanex = getSharedPreferences("RallanexSettings", MODE_PRIVATE);
            if (preferencesRallanex != null) {
                if (preferencesRallanex.contains("LocationToAutoCheckOut")) {
                    Gson gson = new Gson();
                    String json = preferencesRallanex.getString("LocationToAutoCheckOut", "");
                    if (json != null && json.length() > 0)
                        locationToAutoCheckOut = gson.fromJson(json, new TypeToken<LocationToAutoCheckOut>() {
                        }.getType());
                }
            }

            if (locationToAutoCheckOut != null && locationToAutoCheckOut.LocationUniqueID != null) {
                String strMessage =
                        ErrMessage +
                                " LocationUniqueID: " + locationToAutoCheckOut.LocationUniqueID.toString() +
                                " Default LocationLatitude: " + locationToAutoCheckOut.LocationLatitude +
                                " Default LocationLongitude: " + locationToAutoCheckOut.LocationLongitude +
                                " GeoFenceClockingOutErrorMessageAdd" + locationToAutoCheckOut.SessionUID;

                // Builds the error URL from the stored session address by swapping the check-out
                // endpoint path for the error endpoint path, then adds the session, clone=1 and
                // the message as query parameters.
                String strBuiltUrl = locationToAutoCheckOut.SessionUrlAddress.replace(ApiBase.API_Timesheets_ClockingsLogAdd_DIR_FILENAME(), ApiBase.API_Tools_GeoFenceClockingOutErrorMessage_DIR_FILENAME()) + "?strSession=" + locationToAutoCheckOut.SessionUID.toString() + "&clone=1" + "&strErrorMessage=" + strMessage;
                new GeoFenceClockingOutErrorMessage().execute(new String[]{strBuiltUrl});

            }
        } catch (Exception geoFenceClockingOutErrorMessageError){
            // A failure to build or start the report is only logged.
            geoFenceClockingOutErrorMessageError.printStackTrace();

        }

    }

}
