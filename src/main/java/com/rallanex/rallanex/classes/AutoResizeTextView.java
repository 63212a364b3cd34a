package com.rallanex.rallanex.classes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * A text view whose text shrinks to fit its bounds, as the small calendar day cells need.
 */
public class AutoResizeTextView extends AppCompatTextView {

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text size runs from 6sp to 14sp in 1sp steps, and the largest size that fits is
        // used.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 6, 14, 1, android.util.TypedValue.COMPLEX_UNIT_SP);
    }
}
