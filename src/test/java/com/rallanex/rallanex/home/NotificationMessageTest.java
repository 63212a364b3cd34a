/*
 * Stores a message as JSON under NotificationMessageItemsSource in the RallanexSettings
 * preferences, then opens NotificationMessage. It checks that the page shows the content with its
 * HTML tags rendered away and removes the stored entry. With Session.InRunningMode empty, the
 * first button in the page's view tree then starts SignIn_SignIn.
 */
package com.rallanex.rallanex.home;

import static com.rallanex.rallanex.home.SignedIn.startedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.Session;
import com.rallanex.rallanex.notification.NotificationMessage;
import com.rallanex.rallanex.signin.SignIn_SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationMessageTest {
    @Test
    public void showsThePushedMessageAndOpensSignInWhenTheAppIsNotRunning() throws Exception {
        // Empty here, unlike the "Is running" that SignedIn.as sets. With this value the button
        // below leads to sign-in.
        Session.InRunningMode = "";
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("RallanexSettings", Context.MODE_PRIVATE);
        // As the geofence service hands a message over before it posts the notification.
        prefs.edit().putString("NotificationMessageItemsSource", "[{\"ReceivedTime\":\"Mon 02 Mar 09:00\",\"MessageTitle\":\"triggered\",\"MessageContent\":\"You are <b>near</b> Acme Cafe\"}]").commit();
        // The subject extra equals the stored message's title.
        NotificationMessage page = Robolectric.buildActivity(NotificationMessage.class, new Intent(RuntimeEnvironment.getApplication(), NotificationMessage.class).putExtra("subject", "triggered")).setup().get();
        ListView list = page.findViewById(R.id.listViewNotificationMessages);
        TextView content = list.getAdapter().getView(0, null, list).findViewById(R.id.tvNotificationMessageContent);
        // The <b> tags do not appear in the shown text, so the content is treated as HTML.
        assertEquals("You are near Acme Cafe", content.getText().toString());
        // The page deletes the stored key once it has read it.
        assertFalse(prefs.contains("NotificationMessageItemsSource"));

        // Takes the first Button in SideMenuTest's depth-first walk of the window's views.
        SideMenuTest.find(page.getWindow().getDecorView(), Button.class).performClick();
        assertEquals(SignIn_SignIn.class.getName(), startedActivity().getComponent().getClassName());
    }
}
