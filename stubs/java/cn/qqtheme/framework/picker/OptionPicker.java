/*
 * Shows the options as a single-choice list inside an AlertDialog, unlike the library, which
 * scrolls them on a wheel. OK hands the checked option to the listener, while cancel, or OK with
 * nothing checked, gives no callback.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A stand-in for OptionPicker of the cn.qqtheme.framework picker library: a list of string options
 * shown in a dialog. The user taps an option and confirms; the listener then gets that option.
 * Offset is how many rows show above and below the selected one.
 */
public class OptionPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(String option);
    }

    private final Activity activity;
    private final List<String> options;
    private int offset = 2;
    private int textSize = 16;
    private int selectedIndex = 0;
    private CharSequence titleText;
    private int width;
    private int height;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] options) {
        this(activity, Arrays.asList(options));
    }

    public OptionPicker(Activity activity, List<String> options) {
        this.activity = activity;
        this.options = new ArrayList<>(options);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /** In sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < options.size()) {
            selectedIndex = index;
        }
    }

    public void setSelectedItem(String option) {
        setSelectedIndex(options.indexOf(option));
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    /** The dialog's size in pixels; without it the dialog takes its own size. */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    public void show() {
        final int rowHeight = Math.round(3 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                textSize, activity.getResources().getDisplayMetrics()));
        final ListView list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, options) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                row.setMinHeight(rowHeight);
                return row;
            }
        });
        list.setItemChecked(selectedIndex, true);
        list.setSelectionFromTop(selectedIndex, offset * rowHeight);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? ViewGroup.LayoutParams.MATCH_PARENT : rowHeight * (2 * offset + 1)));

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(titleText)
                .setView(frame)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        int checked = list.getCheckedItemPosition();
                        if (checked == ListView.INVALID_POSITION) {
                            return;
                        }
                        selectedIndex = checked;
                        if (onOptionPickListener != null) {
                            onOptionPickListener.onOptionPicked(options.get(checked));
                        }
                    }
                })
                .create();
        dialog.show();
        if (width > 0 && height > 0) {
            dialog.getWindow().setLayout(width, height);
        }
    }
}
