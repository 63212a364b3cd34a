package com.rallanex.rallanex.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A list that takes the focus away from the view holding it (an edited field, and with it the
 * keyboard) when it is scrolled past its top or bottom.
 */
public class OverScrollLoseFocusView extends ListView {

    public OverScrollLoseFocusView(Context context) {
        super(context);
    }

    public OverScrollLoseFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverScrollLoseFocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // clampedY is true when the scroll has reached the top or bottom limit of the list.
        if (clampedY) {
            // The search starts at the root view, so a focused field anywhere in the window loses
            // focus, not only one inside the list.
            View focused = getRootView().findFocus();
            if (focused != null) {
                focused.clearFocus();
            }
        }
    }
}
