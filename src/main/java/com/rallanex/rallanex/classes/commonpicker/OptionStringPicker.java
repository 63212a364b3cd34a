/*
 * Lets the user pick one entry from a list of strings in a dialog built in code and placed at the
 * bottom of the screen. The setters only store settings. show reads them and builds a NumberPicker
 * wheel whose values are the list indices and whose displayed text is the list. On OK, show hands
 * the chosen string and its index to the listener. Cancel, or an empty list, produces no callback.
 */
package com.rallanex.rallanex.classes.commonpicker;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * Picker of one string out of a list, shown as a dialog at the bottom of the screen with a wheel
 * and Cancel / OK buttons. The listener gets the picked string and its index in the list.
 */
public class OptionStringPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(String option, int index);
    }

    private final Activity activity;
    private final ArrayList<String> options;
    private OnOptionPickListener onOptionPickListener;
    private int offset = 1;
    /**
     * show resets it to 0 when it falls outside the list.
     */
    private int selectedIndex = 0;
    /**
     * In sp; it also sets the wheel's row height.
     */
    private int textSize = 16;
    /**
     * Window size in pixels or a LayoutParams constant, applied to the dialog window in show.
     */
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private Dialog dialog;
    private NumberPicker wheel;

    public OptionStringPicker(Activity activity, ArrayList<String> options) {
        this.activity = activity;
        // A null list is treated as empty, so show then does nothing.
        this.options = options != null ? options : new ArrayList<String>();
    }

    /**
     * Number of items shown on each side of the selected one (the wheel shows 2 * offset + 1 rows).
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    public void show() {
        // A wheel needs at least one value; with none, no dialog is shown and no callback fires.
        if (options.isEmpty()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button btnCancel = new Button(activity);
        btnCancel.setText(android.R.string.cancel);
        Button btnOk = new Button(activity);
        btnOk.setText(android.R.string.ok);
        View space = new View(activity);
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        buttons.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        buttons.addView(btnOk, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheel = new NumberPicker(activity);
        // Keeps the wheel's inner text field from taking focus, so entries can't be edited by
        // typing.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Displayed values are cleared before the range is set and given afterwards, because
        // NumberPicker rejects a displayed array shorter than the range it is checked against.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // Values run from 0 to size - 1, so the wheel value is the list index and the array
        // supplies the text.
        wheel.setMaxValue(options.size() - 1);
        wheel.setDisplayedValues(options.toArray(new String[0]));
        // Without wrap, scrolling stops at the first and last entries.
        wheel.setWrapSelectorWheel(false);
        // An index outside the list falls back to the first entry.
        int index = selectedIndex;
        if (index < 0 || index >= options.size()) {
            index = 0;
        }
        wheel.setValue(index);
        // The row height is three times the text size in sp. The wheel height is that row height
        // times (2 * offset + 1) / 3, with offset at least 1. For textSize 16 and offset 1 this
        // gives 48 sp * 3 / 3 = 48 sp; for offset 2 it gives 48 sp * 5 / 3 = 80 sp, both in
        // pixels.
        float rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize * 3, activity.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (rowHeight * (2 * Math.max(offset, 1) + 1) / 3));
        wheelParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(wheel, wheelParams);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The value is read after dismiss; the wheel still holds its last position.
                int index = wheel.getValue();
                if (onOptionPickListener != null) {
                    // The index is always inside the list, because the wheel's range is 0 to size
                    // - 1.
                    onOptionPickListener.onOptionPicked(options.get(index), index);
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Places the dialog at the bottom of the screen and applies the stored width and
            // height.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            window.setAttributes(params);
        }
        dialog.show();
    }
}
