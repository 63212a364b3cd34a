/*
 * Gathers the static helpers used around check-in and check-out. These cover permission checks and
 * requests passed to PermissionUtil, whether Wi-Fi scanning stays available, dialogs that ask the
 * user to enable scanning or to move closer, and the straight-line distance between two
 * coordinates. None of the methods keeps state. Both dialogs are not cancelable, so only their OK
 * button closes them.
 */
package com.rallanex.rallanex.timesheet;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.rallanex.rallanex.home.Home_Menu;
import com.rallanex.rallanex.util.ActivityUtil;
import com.rallanex.rallanex.util.PermissionUtil;

public class CheckInOutHelper {
    /**
     * 当前环境所有的权限获取到
     */
    public static boolean isAllNeededPemissionGranted(Activity activity) {
        return PermissionUtil.isAllCheckedInOutPermissionGranted(activity);
    }

    public static void requestPermissions(Activity activity) {
        PermissionUtil.requestCheckInOutPermissions(activity);
    }



    public static boolean isWifeScanAvailable(Activity activity) {
        boolean isAvailable = true;
        // Below API 18 there is no scan-always setting to query, so the method reports true. From
        // API 18 on, it returns the system's scan-always-available flag.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            isAvailable = wifiManager.isScanAlwaysAvailable();
        }
        return isAvailable;
    }

    public static void showTurnOnWifiDialog(Activity activity) {
        // Returns without showing anything when ActivityUtil reports the Activity as unavailable.
        if (ActivityUtil.isActivityNotAvailable(activity)) {
            return;
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle("Please turn on your wifi scanning!");

        alertDialogBuilder
                .setMessage("Please turn on the wifi scanning to improve your location accuracy")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Intent requestScanAlwaysAvailableIntent = new Intent(WifiManager.ACTION_REQUEST_SCAN_ALWAYS_AVAILABLE);
                            // The request code identifies the result in Home_Menu's
                            // onActivityResult; failures to start the prompt are only printed.
                            activity.startActivityForResult(requestScanAlwaysAvailableIntent, Home_Menu.REQUEST_CODE_TURN_ON_WIFI_SCAN);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public static void showCheckoutMoveCloserDialog(Activity activity, String message) {
        // message is appended as-is after the fixed prompt, so a null message shows as the text
        // "null".
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle("Checkout Error");

        alertDialogBuilder
                .setMessage("Please move closer to the checkout location: " + message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    // OK only closes the dialog, and nothing else runs.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    public static float distanceBetween(double fromLatitude, double fromlongitude, double tolatitude, double tolongitude) {
        // Location.distanceBetween writes the distance in meters into results[0]. A one-element
        // array is enough because bearings are written only into longer arrays. Example: identical
        // coordinates return 0.
        float[] results = new float[1];
        Location.distanceBetween(fromLatitude, fromlongitude, tolatitude, tolongitude, results);
        return results[0];
    }
}
