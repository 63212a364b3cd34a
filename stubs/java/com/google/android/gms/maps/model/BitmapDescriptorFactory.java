// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptorFactory: makes the default
// marker icon in a given hue (0 to 360 degrees). Written for this project; not Google's code.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        if (hue < 0f || hue >= 360f) {
            throw new IllegalArgumentException("Hue must be in [0, 360): " + hue);
        }
        return new BitmapDescriptor(hue);
    }
}
