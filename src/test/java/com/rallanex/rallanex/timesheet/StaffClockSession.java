/*
 * Prepares the static Session state that clocking tests start from, as a signed-in employee.
 * signedIn first serves the named data set and clears the dialogs recorded so far. It then grants
 * both location permissions and writes the same employee, manager and switch values into
 * NavigationDetails and into the matching Clone0 fields. Last, it removes any geofences held by
 * the geofence service's PendingIntent and places the device at a fix built by at().
 */
package com.rallanex.rallanex.timesheet;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationServices;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.GeofenceTransitionsIntentService;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.model.Model_NavigationDetails;

import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the clocking tests share: the Session a sign-in leaves for an employee (AEU) whose manager
 * has check-in/out (-CK-) and roles on check-in (-CKIR-), location permission granted, the device
 * at the Harbour Depot and no geofence left from an earlier test.
 */
public final class StaffClockSession {
    /**
     * Fixed ids, so requests and assertions in different tests can match on the same values.
     */
    public static final UUID EMPLOYEE = UUID.fromString("9d2f5b1a-6c3e-4f70-8a19-0b2c4d6e8f10");
    public static final UUID MANAGER = UUID.fromString("1b2c3d4e-5f60-4718-9a2b-3c4d5e6f7081");
    public static final UUID DEPOT = UUID.fromString("7c9e6679-7425-40de-944b-e07fc1f90ae7");

    private StaffClockSession() {
    }

    /**
     * managerSwitches goes into both strSelectedManagerSwitchesDefault and ManagerSwitchesClone0,
     * so the navigation defaults and the clone copy never disagree.
     */
    public static void signedIn(String data, String managerSwitches) throws Exception {
        TestSupport.serve(data);
        // Clears dialogs recorded by earlier tests, so a later wait for a dialog can only find one
        // this test opened.
        ShadowDialog.reset();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Session.SessionID = "6a1f0c2e-3b4d-4e5f-8a9b-0c1d2e3f4a5b";
        Session.NavigationDetails = new Model_NavigationDetails();
        Session.NavigationDetails.strKioskEmployeeUniqueIDs = "";
        Session.NavigationDetails.guidSelectedEmployeeUIDDefault = EMPLOYEE;
        Session.NavigationDetails.guidSelectedManagerUIDDefault = MANAGER;
        Session.NavigationDetails.strCustomerSwitches = "";
        Session.NavigationDetails.strSelectedManagerSwitchesDefault = managerSwitches;
        Session.NavigationDetails.strUserRole = "AEU";
        Session.EmployeeUniqueIDClone0 = EMPLOYEE;
        Session.ManagerUniqueIDClone0 = MANAGER;
        Session.ManagerSwitchesClone0 = managerSwitches;
        // Geofences are removed by PendingIntent, and Android matches a PendingIntent on its
        // request code and on the intent's component, here 0 and the geofence service.
        PendingIntent geofences = PendingIntent.getService(RuntimeEnvironment.getApplication(), 0,
                new Intent(RuntimeEnvironment.getApplication(), GeofenceTransitionsIntentService.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        LocationServices.GeofencingApi.removeGeofences(null, geofences);
        // Runs after the session fields are set, so any position callback sees the signed-in
        // employee.
        LocationServices.FusedLocationApi.setDevicePosition(at(-36.8486, 174.7634));
    }

    /**
     * Accuracy is in metres, so every fix built here reports an 8-metre radius under the "fused"
     * provider name.
     */
    public static Location at(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(8f);
        return location;
    }
}
