// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdateFactory: makes camera moves for the map
// stand-in. Written for this project; not Google's code.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(cameraPosition);
    }
}
