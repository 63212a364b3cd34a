// Stand-in for Google Play services' geofencing (LocationServices.GeofencingApi). Written for this project;
// not Google's code. It keeps the geofences that are added, each with the PendingIntent to tell, and
// watches them against the device's position (FusedLocationProviderApi): when the position enters or leaves
// a geofence whose transition types include that transition, it sends the PendingIntent an intent that
// GeofencingEvent.fromIntent reads (the transition and the geofence's request id). A request with
// INITIAL_TRIGGER_ENTER reports ENTER at once for a geofence the device is already inside. Dwell is not
// reported.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GeofencingApi {
    private static final String TAG = "GeofencingApi";

    private static final class Registered {
        final Geofence.Circle geofence;
        final PendingIntent pendingIntent;
        final Context context;
        Boolean inside;

        Registered(Geofence.Circle geofence, PendingIntent pendingIntent, Context context) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
            this.context = context;
        }
    }

    private final List<Registered> mRegistered = new ArrayList<>();

    GeofencingApi() {
    }

    public PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
        Location position = LocationServices.FusedLocationApi.getLastLocation(client);
        List<Registered> added = new ArrayList<>();
        synchronized (this) {
            for (Geofence geofence : request.geofences) {
                Geofence.Circle circle = (Geofence.Circle) geofence;
                // A geofence added again under the same request id replaces the earlier one.
                for (Iterator<Registered> it = mRegistered.iterator(); it.hasNext(); ) {
                    if (it.next().geofence.requestId.equals(circle.requestId)) {
                        it.remove();
                    }
                }
                Registered registered = new Registered(circle, pendingIntent, client.getContext());
                if (position != null) {
                    registered.inside = isInside(circle, position);
                }
                mRegistered.add(registered);
                added.add(registered);
            }
        }
        // Only the ENTER initial trigger is acted on. Play services also reports EXIT at once, for
        // a geofence the device is outside, when INITIAL_TRIGGER_EXIT is set.
        if ((request.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
            for (Registered registered : added) {
                if (Boolean.TRUE.equals(registered.inside)) {
                    report(registered, Geofence.GEOFENCE_TRANSITION_ENTER);
                }
            }
        }
        // Always reports success. Play services checks location permission and a per-app geofence
        // limit; this stub checks neither.
        return new PendingResult<>(new Status(0));
    }

    public synchronized PendingResult<Status> removeGeofences(GoogleApiClient client, PendingIntent pendingIntent) {
        for (Iterator<Registered> it = mRegistered.iterator(); it.hasNext(); ) {
            if (it.next().pendingIntent.equals(pendingIntent)) {
                it.remove();
            }
        }
        return new PendingResult<>(new Status(0));
    }

    public synchronized PendingResult<Status> removeGeofences(GoogleApiClient client, List<String> geofenceRequestIds) {
        for (Iterator<Registered> it = mRegistered.iterator(); it.hasNext(); ) {
            if (geofenceRequestIds.contains(it.next().geofence.requestId)) {
                it.remove();
            }
        }
        return new PendingResult<>(new Status(0));
    }

    /** Told by the fused location stand-in each time the device's position changes. */
    void onPositionChanged(Location position) {
        List<Registered> entered = new ArrayList<>();
        List<Registered> exited = new ArrayList<>();
        synchronized (this) {
            for (Registered registered : mRegistered) {
                boolean inside = isInside(registered.geofence, position);
                if (registered.inside != null && registered.inside != inside) {
                    (inside ? entered : exited).add(registered);
                }
                registered.inside = inside;
            }
        }
        for (Registered registered : entered) {
            report(registered, Geofence.GEOFENCE_TRANSITION_ENTER);
        }
        for (Registered registered : exited) {
            report(registered, Geofence.GEOFENCE_TRANSITION_EXIT);
        }
    }

    private static boolean isInside(Geofence.Circle geofence, Location position) {
        float[] results = new float[1];
        Location.distanceBetween(position.getLatitude(), position.getLongitude(), geofence.latitude, geofence.longitude, results);
        return results[0] <= geofence.radius;
    }

    private static void report(Registered registered, int transition) {
        if ((registered.geofence.transitionTypes & transition) == 0) {
            return;
        }
        ArrayList<String> ids = new ArrayList<>();
        ids.add(registered.geofence.requestId);
        Intent fillIn = new Intent();
        fillIn.putExtra(GeofencingEvent.EXTRA_TRANSITION, transition);
        fillIn.putStringArrayListExtra(GeofencingEvent.EXTRA_GEOFENCE_IDS, ids);
        try {
            registered.pendingIntent.send(registered.context, 0, fillIn);
        } catch (PendingIntent.CanceledException e) {
            Log.w(TAG, "Geofence " + registered.geofence.requestId + ": its PendingIntent was cancelled", e);
        }
    }
}
