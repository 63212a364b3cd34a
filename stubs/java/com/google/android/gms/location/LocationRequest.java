// Stand-in for Google Play services' com.google.android.gms.location.LocationRequest: the priority and
// interval a caller asks location updates for. The fused location stand-in delivers a position when it
// changes, whatever the interval. Written for this project; not Google's code.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int mPriority = 102;
    private long mInterval = 3600000L;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        mPriority = priority;
        return this;
    }

    /**
     * A negative interval is kept here; Play services rejects it.
     */
    public LocationRequest setInterval(long millis) {
        mInterval = millis;
        return this;
    }
}
