package com.rallanex.rallanex.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.GoogleMap;

/**
 * The layout that holds the clock in/out map. init gives it the map and the height, in pixels, that
 * a marker's info window stands above the marker's point.
 */
public class MapWrapperLayout extends RelativeLayout {
    private GoogleMap map;
    private int bottomOffsetPixels;

    public MapWrapperLayout(Context context) {
        super(context);
    }

    public MapWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapWrapperLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Until this runs, map is null and the offset is 0. Calling it again replaces both.
     */
    public void init(GoogleMap map, int bottomOffsetPixels) {
        this.map = map;
        this.bottomOffsetPixels = bottomOffsetPixels;
    }
}
