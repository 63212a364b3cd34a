// Stand-in for Google Play services' fused location provider (LocationServices.FusedLocationApi). Written
// for this project; not Google's code. The device's position comes from a test's call to setDevicePosition (a stand-in member, not Google's),
// else from the setting (Java system property) "stub.location", "latitude,longitude" or
// "latitude,longitude,accuracy in metres", e.g. -Dstub.location=-36.8485,174.7633,10; with neither there
// is no position. Listeners hear the position on the main thread when they ask for updates and each time it
// changes; the geofencing stand-in (GeofencingApi) is told of each change.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderApi {
    public static final String LOCATION_SETTING = "stub.location";

    private final Map<LocationListener, GoogleApiClient> mListeners = new LinkedHashMap<>();
    private Location mDevicePosition;

    FusedLocationProviderApi() {
    }

    /** The device's current position, or null when it has none. */
    public synchronized Location getLastLocation(GoogleApiClient client) {
        if (mDevicePosition != null) {
            return new Location(mDevicePosition);
        }
        String setting = System.getProperty(LOCATION_SETTING, "").trim();
        if (setting.isEmpty()) {
            return null;
        }
        String[] parts = setting.split(",");
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setAccuracy(parts.length > 2 ? Float.parseFloat(parts[2].trim()) : 10f);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * The request's interval and priority are ignored: listeners hear the position now and
     * afterwards only on setDevicePosition, unlike Google's periodic updates.
     */
    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        synchronized (this) {
            mListeners.put(listener, client);
        }
        final Location location = getLastLocation(client);
        if (location != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (isListening(listener)) {
                        listener.onLocationChanged(location);
                    }
                }
            });
        }
        return new PendingResult<>(new Status(0));
    }

    /**
     * Moves the device to the given position: the listeners hear it, and the registered geofences that
     * it enters or leaves report their transitions.
     */
    public PendingResult<Status> setDevicePosition(Location location) {
        final List<LocationListener> listeners;
        synchronized (this) {
            mDevicePosition = new Location(location);
            listeners = new ArrayList<>(mListeners.keySet());
        }
        final Location position = new Location(location);
        for (final LocationListener listener : listeners) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (isListening(listener)) {
                        listener.onLocationChanged(new Location(position));
                    }
                }
            });
        }
        LocationServices.GeofencingApi.onPositionChanged(position);
        return new PendingResult<>(new Status(0));
    }

    public synchronized PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        mListeners.remove(listener);
        return new PendingResult<>(new Status(0));
    }

    /** Stops the updates asked for through the client (GoogleApiClient.disconnect). */
    public synchronized void removeClient(GoogleApiClient client) {
        mListeners.values().removeIf(c -> c == client);
    }

    private synchronized boolean isListening(LocationListener listener) {
        return mListeners.containsKey(listener);
    }
}
