// Stand-in for Google Maps' com.google.android.gms.maps.model.LatLng: a latitude and longitude in degrees.
// Written for this project; not Google's code.
package com.google.android.gms.maps.model;

/**
 * No equals or hashCode here, unlike Maps' LatLng, which compares by value.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        this.longitude = longitude >= -180.0 && longitude < 180.0 ? longitude : ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
