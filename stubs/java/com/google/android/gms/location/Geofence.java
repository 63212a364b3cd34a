// Stand-in for Google Play services' com.google.android.gms.location.Geofence: a circle around a place,
// with the transitions (enter, exit, dwell) its owner wants to hear of. The geofencing stand-in
// (GeofencingApi) watches it against the device's position. Written for this project; not Google's code.
package com.google.android.gms.location;

/**
 * A geofence here keeps only its request id, centre, radius and transition types: build drops the
 * expiration duration and loitering delay, so geofences never expire, unlike Play services, which
 * removes one once its expiration duration has passed.
 */
public interface Geofence {
    int GEOFENCE_TRANSITION_ENTER = 1;
    int GEOFENCE_TRANSITION_EXIT = 2;
    int GEOFENCE_TRANSITION_DWELL = 4;
    long NEVER_EXPIRE = -1L;

    String getRequestId();

    final class Builder {
        private String mRequestId;
        private double mLatitude;
        private double mLongitude;
        private float mRadius;
        private long mExpirationDuration = NEVER_EXPIRE;
        private int mTransitionTypes;
        private int mLoiteringDelay;

        public Builder setRequestId(String requestId) {
            mRequestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            mLatitude = latitude;
            mLongitude = longitude;
            mRadius = radius;
            return this;
        }

        public Builder setExpirationDuration(long durationMillis) {
            mExpirationDuration = durationMillis;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            mTransitionTypes = transitionTypes;
            return this;
        }

        public Builder setLoiteringDelay(int loiteringDelayMs) {
            mLoiteringDelay = loiteringDelayMs;
            return this;
        }

        public Geofence build() {
            if (mRequestId == null) {
                throw new IllegalArgumentException("Request ID not set.");
            }
            if (mTransitionTypes == 0) {
                throw new IllegalArgumentException("Transitions types not set.");
            }
            return new Circle(mRequestId, mLatitude, mLongitude, mRadius, mTransitionTypes);
        }
    }

    /** The geofence a Builder makes. */
    final class Circle implements Geofence {
        final String requestId;
        final double latitude;
        final double longitude;
        final float radius;
        final int transitionTypes;

        Circle(String requestId, double latitude, double longitude, float radius, int transitionTypes) {
            this.requestId = requestId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            this.transitionTypes = transitionTypes;
        }

        @Override
        public String getRequestId() {
            return requestId;
        }
    }
}
