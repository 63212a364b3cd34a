// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdate: a move of a map's camera, here to a
// given camera position. Written for this project; not Google's code.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
