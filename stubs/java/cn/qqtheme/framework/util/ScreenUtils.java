package cn.qqtheme.framework.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * A stand-in for ScreenUtils of the cn.qqtheme.framework picker library: the screen's size and
 * density, read from the context's resources.
 */
public class ScreenUtils {

    /** A copy of the display metrics, so callers may read widthPixels and heightPixels freely. */
    public static DisplayMetrics displayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.setTo(context.getResources().getDisplayMetrics());
        return metrics;
    }
}
