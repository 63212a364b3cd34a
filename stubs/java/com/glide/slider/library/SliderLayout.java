package com.glide.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A stand-in for SliderLayout: holds the slides added to it (plain views here) and shows one at a
 * time; a tap, or moveNextPosition, shows the next one, going round after the last.
 */
public class SliderLayout extends FrameLayout {

    private int mCurrentPosition = 0;

    public SliderLayout(Context context) {
        this(context, null);
    }

    /**
     * Slides move only on a tap or a call to moveNextPosition; the library's timed cycling does
     * not run here.
     */
    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveNextPosition();
            }
        });
    }

    public void addSlider(View slide) {
        addView(slide, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showPosition(mCurrentPosition);
    }

    public void removeAllSliders() {
        removeAllViews();
        mCurrentPosition = 0;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void moveNextPosition() {
        if (getChildCount() > 0) {
            showPosition((mCurrentPosition + 1) % getChildCount());
        }
    }

    private void showPosition(int position) {
        mCurrentPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }
}
