/*
 * Receiver for location broadcasts that reacts only to the ACTION_PROCESS_UPDATES action. Null
 * intents and other actions are ignored.
 */
package com.rallanex.rallanex.classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.LocationResult;

/**
 * Receiver for location update broadcasts.
 */
public class GeofenceTransitionsBroadcastReceiver extends BroadcastReceiver
{
    private static final String TAG = "LUBroadcastReceiver";

    /**
     * The two literals form one action string, and a sending PendingIntent must use exactly this
     * value to match.
     */
    static final String ACTION_PROCESS_UPDATES = "com.google.android.gms.location.sample.locationupdatespendingintent.action" + ".PROCESS_UPDATES";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent != null)
        {
            final String action = intent.getAction();
            if (ACTION_PROCESS_UPDATES.equals(action))
            {
                // extractResult reads the LocationResult carried in the intent's extras.
                LocationResult.extractResult(intent);
            }
        }
    }
}
