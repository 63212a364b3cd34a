/*
 * Checks and requests runtime permissions for two fixed groups, location for check-in/out and
 * storage for documents. Each group has its own request code, so the activity's
 * onRequestPermissionsResult can tell the two apart, and isGrantedAccordingToGrantResults reads
 * that callback's result array. A non-cancelable dialog explains a missing location permission.
 */
package com.rallanex.rallanex.util;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

public class PermissionUtil {
    /**
     * Distinct codes identify which group a permission result belongs to.
     */
    public static final int PERMISSION_CHECKINOUT_REQUEST_CODE = 0x11;
    public static final int PERMISSION_DOCUMENT_REQUEST_CODE = 0x12;

    public static boolean isThisPermissionGranted(Activity activity, String sPermission)
    {
        return  ActivityCompat.checkSelfPermission(activity, sPermission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestAccess(Activity activity, String[] sPermissionList, final int nReqPermissionCode)
    {
        // When any permission in the list is missing, the whole list is requested; nothing is
        // requested when all are already granted.
        if (!isAllPermissionsGranted(activity, sPermissionList))
            ActivityCompat.requestPermissions(activity, sPermissionList, nReqPermissionCode);
    }

    public static boolean isAllPermissionsGranted(Activity activity, String[] sPermissionList){
        boolean bResult = false;

        // Stops at the first denied permission; a null or empty list counts as all granted.
        if (sPermissionList != null && sPermissionList.length > 0){
            for (String sPermission: sPermissionList) {
                bResult = isThisPermissionGranted(activity, sPermission);
                if (!bResult)
                    break;
            }
        } else {
            bResult = true;
        }

        return bResult;
    }

    public static String[] getCheckInOutPermissions(){
        // Both fine and coarse location must be granted for isAllCheckedInOutPermissionGranted to
        // return true.
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    public static boolean isAllCheckedInOutPermissionGranted(Activity activity){
        return isAllPermissionsGranted(activity, getCheckInOutPermissions());
    }

    public static void requestCheckInOutPermissions(Activity activity){
        requestAccess(activity, getCheckInOutPermissions(), PERMISSION_CHECKINOUT_REQUEST_CODE);
    }

    public static boolean isGrantedAccordingToGrantResults(int[] grantResults)
    {
        // Only the first entry is checked: {GRANTED, DENIED} gives true, and a null or empty array
        // gives false.
        boolean bResult = grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

        return bResult;
    }

    public static void showNeedPermissionsDialog(Activity activity){
        // Skips a null or finishing activity, so no dialog is attached to an activity that is
        // going away.
        if (ActivityUtil.isActivityNotAvailable(activity))
            return;

        String
                sTitle = "Sorry!",
                sDetails = "Sorry, we are unable to get your location status, please allow the permission";
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setTitle(sTitle);
        // The dialog cannot be cancelled, so the user must tap OK; the listener is empty and the
        // button's default behavior dismisses the dialog.
        builder1
                .setMessage(sDetails)
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialog,
                                    int id) {
                            }
                        });
        AlertDialog alertDialog = builder1.create();

        alertDialog.show();
    }

    public static String[] getDocumentPermissions() {
        // The document group uses the same request flow with its own request code.
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static boolean isAllDocumentPermissionGranted(Activity activity){
        return isAllPermissionsGranted(activity, getDocumentPermissions());
    }

    public static void requestDocumentPermissions(Activity activity){
        requestAccess(activity, getDocumentPermissions(), PERMISSION_DOCUMENT_REQUEST_CODE);
    }
}
