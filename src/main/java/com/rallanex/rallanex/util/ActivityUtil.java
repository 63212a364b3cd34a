/*
 * Null-safe checks for whether an activity can still be used and whether a context is actually an
 * Activity.
 */
package com.rallanex.rallanex.util;

import android.app.Activity;
import android.content.Context;

public class ActivityUtil {

    public static boolean isActivityNotAvailable(Activity activity){
        return (activity == null || activity.isFinishing());
    }

    public static boolean isNotActivity(Context context) {

        return context == null || !(context instanceof Activity);
    }
}
