// Stand-in for Google Play services' com.google.android.gms.location.LocationResult: the positions that a
// location update intent carries (under EXTRA_LOCATIONS). Written for this project; not Google's code.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.List;

public final class LocationResult {
    public static final String EXTRA_LOCATIONS = "com.google.android.gms.location.EXTRA_LOCATION_RESULT";

    private final List<Location> mLocations;

    private LocationResult(List<Location> locations) {
        mLocations = locations;
    }

    /** The result the intent carries, or null when it carries none. */
    public static LocationResult extractResult(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_LOCATIONS)) {
            return null;
        }
        List<Location> locations = intent.getParcelableArrayListExtra(EXTRA_LOCATIONS);
        return locations == null ? null : new LocationResult(locations);
    }
}
