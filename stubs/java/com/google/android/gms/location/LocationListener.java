// Stand-in for Google Play services' com.google.android.gms.location.LocationListener: hears the positions
// that the fused location stand-in (FusedLocationProviderApi) delivers. Written for this project; not
// Google's code.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
