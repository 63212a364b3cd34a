// Stand-in for Google Play services' com.google.android.gms.common.GoogleApiAvailability. Written for this
// project; not Google's code. The Play services this app uses (location, geofencing, maps, messaging) are
// stand-ins that ship inside the app, so they are always present: the check reports SUCCESS. The other members
// answer for the codes ConnectionResult names, as the real class would.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability sInstance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return sInstance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    public boolean isUserResolvableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED;
    }

    /**
     * requestCode is ignored: this dialog only informs, unlike Google's, which starts the
     * resolution under that code.
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        String message;
        switch (errorCode) {
            case ConnectionResult.SERVICE_MISSING:
                message = "This app needs Google Play services, which this device lacks.";
                break;
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                message = "This app needs a newer version of Google Play services.";
                break;
            case ConnectionResult.SERVICE_DISABLED:
                message = "This app needs Google Play services, which is turned off.";
                break;
            default:
                return null;
        }
        return new AlertDialog.Builder(activity).setTitle("Google Play services").setMessage(message)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
