package com.rallanex.rallanex.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Shows dialogs only while the activity they belong to is still there, so a reply that arrives
 * after the page has closed does not show a dialog on a finishing window.
 */
public class DialogUtils {

    public static void showDialog(Dialog dialog) {
        if (dialog == null) return;
        // findActivity gives null when the context chain holds no Activity. That null is still
        // passed on to the availability check.
        showDialog(dialog, findActivity(dialog.getContext()));
    }

    public static void showDialog(Dialog dialog, Activity activity) {
        if (dialog == null || ActivityUtil.isActivityNotAvailable(activity)) return;
        dialog.show();
    }

    // The dialog's context is its activity wrapped in a theme context.
    private static Activity findActivity(Context context) {
        // Unwraps nested ContextWrappers until an Activity is found. A context that is not a
        // wrapper ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
