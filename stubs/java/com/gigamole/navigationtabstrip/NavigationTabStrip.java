/*
 * Draws the tabs as plain TextViews with no sliding indicator, unlike the library, which animates
 * between tabs; here onStartTabSelected and onEndTabSelected fire back to back at selection.
 */
package com.gigamole.navigationtabstrip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A stand-in for NavigationTabStrip: a row of tab titles, one of them selected (bold, underlined
 * colour); tapping a title selects it and tells the listener.
 */
public class NavigationTabStrip extends LinearLayout {

    public interface OnTabStripSelectedIndexListener {
        void onStartTabSelected(String title, int index);

        void onEndTabSelected(String title, int index);
    }

    private String[] mTitles = new String[0];
    private int mTabIndex = -1;
    private OnTabStripSelectedIndexListener mListener;

    public NavigationTabStrip(Context context) {
        this(context, null);
    }

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTitles(String... titles) {
        mTitles = titles;
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(8, 24, 8, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabIndex(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        mTabIndex = -1;
    }

    public String[] getTitles() {
        return mTitles;
    }

    public int getTabIndex() {
        return mTabIndex;
    }

    public void setTabIndex(int index) {
        if (index < 0 || index >= mTitles.length) {
            return;
        }
        mTabIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
            tab.setTextColor(i == index ? Color.rgb(0x1E, 0x6F, 0xB8) : Color.GRAY);
        }
        if (mListener != null) {
            mListener.onStartTabSelected(mTitles[index], index);
            mListener.onEndTabSelected(mTitles[index], index);
        }
    }

    public void setOnTabStripSelectedIndexListener(OnTabStripSelectedIndexListener listener) {
        mListener = listener;
    }
}
