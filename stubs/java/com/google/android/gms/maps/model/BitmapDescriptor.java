// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor: a marker's icon, here the
// hue of the default marker (the map stand-in draws nothing). Written for this project; not Google's code.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
