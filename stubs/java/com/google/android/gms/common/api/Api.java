// Stand-in for Google Play services' com.google.android.gms.common.api.Api: names a service that a
// GoogleApiClient (stand-in) is built for. Written for this project; not Google's code.
package com.google.android.gms.common.api;

public final class Api {
    private final String mName;

    public Api(String name) {
        mName = name;
    }
}
