/*
 * A list view that caps its own height at half the screen height, keeping the width spec its
 * parent passes.
 */
package com.rallanex.rallanex.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListView;

import cn.qqtheme.framework.util.ScreenUtils;

public class ComboBoxListView extends ListView {
    public ComboBoxListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ComboBoxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComboBoxListView(Context context) {
        super(context);
    }

    /**
     * The incoming height spec is ignored; AT_MOST lets a short list shrink to its content while a
     * long one stops at half the screen (960 pixels on a 1920-pixel display) and scrolls.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View v = this;
        DisplayMetrics dm = ScreenUtils.displayMetrics(v.getContext());
        // NOW SIZE TO HALF OF SCREEN HEIGHT
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(dm.heightPixels / 2,
                View.MeasureSpec.AT_MOST));
    }
}
