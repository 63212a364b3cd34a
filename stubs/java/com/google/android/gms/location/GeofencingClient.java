// Stand-in for Google Play services' com.google.android.gms.location.GeofencingClient: the geofencing
// stand-in (GeofencingApi) for one context. Written for this project; not Google's code.
package com.google.android.gms.location;

import android.content.Context;

/**
 * Has no methods, unlike Play services' client, which adds and removes geofences.
 */
public class GeofencingClient {
    private final Context mContext;

    GeofencingClient(Context context) {
        mContext = context;
    }
}
