// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker: a marker on a map stand-in, which
// keeps it and draws nothing. showInfoWindow asks the map for the marker's info window. Written for this
// project; not Google's code.
package com.google.android.gms.maps.model;

public final class Marker {
    /** The map that shows a marker's info window (GoogleMap). */
    public interface InfoWindowHost {
        void showInfoWindow(Marker marker);
    }

    private final InfoWindowHost mHost;
    private final LatLng mPosition;
    private final String mTitle;
    private final BitmapDescriptor mIcon;

    public Marker(InfoWindowHost host, MarkerOptions options) {
        mHost = host;
        mPosition = options.position;
        mTitle = options.title;
        mIcon = options.icon;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public void showInfoWindow() {
        mHost.showInfoWindow(this);
    }
}
