/*
 * Checks clocking in and out on the map page, and the automatic clock-out when the device leaves a
 * location, against the stubbed API and the location API's setDevicePosition. StaffClockSession
 * sets the session and answer set for each test, open starts the page, and infoWindow waits for
 * the location's pin. The tests then read the ClockingsLogAdd body and the result dialog. For the
 * automatic case the test clocks in through the page, moves the device away, and runs by hand the
 * geofence service whose start the page's registration caused. It then inspects the request, the
 * error report and the notification that service leaves.
 */
package com.rallanex.rallanex.timesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cloudapi.CloudApiStub;
import com.google.android.gms.location.LocationServices;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.TestSupport;
import com.rallanex.rallanex.classes.GeofenceTransitionsIntentService;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StaffClockInOutTest {

    // Home_Menu's Check In / Out tile opens the page with a plain intent.
    static StaffClockInOut open() {
        return TestSupport.start(StaffClockInOut.class, new Intent(RuntimeEnvironment.getApplication(), StaffClockInOut.class));
    }

    static String message(Dialog dialog) {
        // Returns an empty string when there is no dialog yet or it has no message view, so waits
        // can compare with equals before any dialog shows.
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    static View infoWindow(StaffClockInOut page) throws InterruptedException {
        // The info window is looked up again after the wait because it is absent until the page
        // has shown the location's pin.
        TestSupport.waitFor("the location's pin", () -> page.findViewById(R.id.rLayoutMapInfoWindowMain) != null);
        return page.findViewById(R.id.rLayoutMapInfoWindowMain);
    }

    @Test
    public void clockInSendsTheLocationAndThePickedRole() throws Exception {
        StaffClockSession.signedIn("clocking/in", "-CK--CKIR-");
        StaffClockInOut page = open();
        // The roles must be loaded before the role label is tapped, since the picker lists them.
        TestSupport.waitFor("the roles", () -> page.RoleLabelItemsSource != null);
        assertEquals("Please select your check in location:", ((TextView) page.findViewById(R.id.tvHasCheckInLocationText)).getText().toString());

        page.findViewById(R.id.tv_role_options).performClick();
        // Row 1 of the picker is Loader, whose ID is the role expected in the body below.
        pick((AlertDialog) ShadowDialog.getLatestDialog(), 1);
        assertEquals("Loader", ((TextView) page.findViewById(R.id.tv_role_options)).getText().toString());

        infoWindow(page).performClick();
        JSONObject sent = new JSONObject(TestSupport.waitForRequest("/api/Timesheets/ClockingsLogAdd").body());
        assertEquals(StaffClockSession.DEPOT.toString(), sent.getString("strLocationUniqueID"));
        assertEquals("a2b4c6d8-1e3f-4a5b-8c7d-9e0f1a2b3c4d", sent.getString("strRoleUniqueID"));
        assertEquals(-36.8486, sent.getDouble("dGPSLatitude"), 1e-9);
        // The comment is the location name in brackets followed by a space.
        assertEquals("[Harbour Depot] ", sent.getString("strClockingComments"));
        TestSupport.waitFor("the result", () -> message(ShadowDialog.getLatestDialog()).equals("Checked In successfully!"));
    }

    @Test
    public void aPinOutOfReachOnlyAsksToMoveCloser() throws Exception {
        StaffClockSession.signedIn("clocking/away", "-CK-");
        // This device position is the one both out-of-reach cases use, away from the depot's pin.
        LocationServices.FusedLocationApi.setDevicePosition(StaffClockSession.at(-36.8700, 174.7633));
        StaffClockInOut page = open();
        View pin = infoWindow(page);
        assertEquals(View.VISIBLE, pin.findViewById(R.id.tvMapWindowCheckInTips).getVisibility());
        assertEquals("Please move closer to this location to check in.", ((TextView) pin.findViewById(R.id.tvMapWindowCheckInTips)).getText().toString());
        assertEquals(View.GONE, pin.findViewById(R.id.tvMapWindowCheckIn).getVisibility());
        pin.performClick();
        // Running the main looper for two simulated seconds gives the click time to send a request
        // if it would, so the empty list below means none was sent.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(CloudApiStub.requests("/api/Timesheets/ClockingsLogAdd").isEmpty());
    }

    @Test
    public void clockOutSendsTheRoleClockedInWith() throws Exception {
        StaffClockSession.signedIn("clocking/out", "-CK--CKIR-");
        StaffClockInOut page = open();
        TextView location = page.findViewById(R.id.tvStaffClockInOutLocationName);
        TestSupport.waitFor("the clocking status", () -> location.getText().toString().equals("Harbour Depot"));
        // Once the status names the depot, the page title reads Check Out.
        assertEquals("Check Out", page.checkInOutPageTitle.get());

        page.findViewById(R.id.button19).performClick();
        JSONObject sent = new JSONObject(TestSupport.waitForRequest("/api/Timesheets/ClockingsLogAdd").body());
        assertEquals(StaffClockSession.DEPOT.toString(), sent.getString("strLocationUniqueID"));
        // No role is picked on this page, yet a role is sent, and it differs from the Loader role
        // picked in the clock-in test.
        assertEquals("3f1d0e52-8c4a-4b7e-9a51-2d6a0c3e9b10", sent.getString("strRoleUniqueID"));
        assertEquals("(There is no roster matching)", sent.getString("strClockingComments"));
        TestSupport.waitFor("the result", () -> message(ShadowDialog.getLatestDialog()).equals("Checked Out successfully!"));
    }

    // Clocks in at the depot through the page, then the device leaves it: the geofence the page
    // registered tells its service, which the system starts with the exit event.
    static void clockInAndLeave(String answersAfterwards) throws Exception {
        StaffClockSession.signedIn("clocking/in", "-CK-");
        StaffClockInOut page = open();
        infoWindow(page).performClick();
        TestSupport.waitFor("the clock-in", () -> message(ShadowDialog.getLatestDialog()).equals("Checked In successfully!"));
        // Requests made after the clock-in, including the service's, are answered from the given
        // set.
        TestSupport.serve(answersAfterwards);

        LocationServices.FusedLocationApi.setDevicePosition(StaffClockSession.at(-36.8700, 174.7633));
        Intent exit = null;
        // getNextStartedService removes each recorded start, so the loop drains them all and keeps
        // the last, which must be the geofence service's exit start.
        for (Intent started; (started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            exit = started;
        }
        assertEquals(GeofenceTransitionsIntentService.class.getName(), exit.getComponent().getClassName());
        // The service is created and handed the exit intent with start ID 1, as the system would
        // on the transition.
        Robolectric.buildService(GeofenceTransitionsIntentService.class, exit).create().startCommand(0, 1);
    }

    static Notification notification() throws InterruptedException {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits until the service has posted at least one notification, then returns the first.
        TestSupport.waitFor("the notification", () -> Shadows.shadowOf(manager).size() > 0);
        return Shadows.shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void leavingTheLocationClocksOutAutomatically() throws Exception {
        clockInAndLeave("clocking/in");
        JSONObject sent = new JSONObject(TestSupport.waitForRequest("/api/Timesheets/ClockingsLogAdd").body());
        assertEquals(StaffClockSession.DEPOT.toString(), sent.getString("strLocationUniqueID"));
        assertEquals("Harbour Depot(Auto Checked Out by Rallanex)", sent.getString("strClockingComments"));
        // The latitude sent is the device's new position, not the depot's.
        assertEquals(-36.87, sent.getDouble("dGPSLatitude"), 1e-9);
        assertEquals("Auto checked out", notification().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aRefusedAutomaticClockOutIsReportedAndNotified() throws Exception {
        clockInAndLeave("clocking/refused");
        // The report goes in the query and is decoded as UTF-8 so the message text can be matched.
        String report = URLDecoder.decode(TestSupport.waitForRequest("/api/Tools/GeoFenceClockingOutErrorMessage").query(), StandardCharsets.UTF_8);
        assertTrue(report, report.contains("strErrorMessage=OnClockOut ErrorMessage : You are not rostered at this location LocationUniqueID: " + StaffClockSession.DEPOT));
        assertEquals("Auto Check out failed!", notification().extras.getString(Notification.EXTRA_TEXT));
    }

    // The option picker's dialog: the user taps a row and OK.
    static void pick(AlertDialog picker, int row) {
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        // A null view with the row as position and id is enough for the list's item click listener
        // to take the choice.
        list.performItemClick(null, row, row);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper for 100 simulated milliseconds so the page applies the choice
        // before the test reads the label.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search returning the first view of the given type, or null when there is
        // none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
