/*
 * Builds a new AlertDialog with two NumberPicker wheels on each show call, from the range and
 * selection that the constructor and setters stored beforehand. The hour wheel spans startHour to
 * endHour. minutesOfHour trims the quarter-hour list at those two hours, and setMinuteValues loads
 * it into the minute wheel as zero-padded labels. Each hour change rebuilds the minute wheel
 * around the minute already picked, and OK passes both wheels' values to the listener when one is
 * set.
 */
package com.rallanex.rallanex.classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Time picker dialog of the pages: an hour wheel and a minute wheel that steps in fixed intervals
 * (00, 15, 30, 45), limited to a start and end time. The listener gets the picked hour as a plain
 * number in text ("0", "9", "16") and the minute as the wheel shows it ("00", "15").
 */
public class IntervalsTimePicker {

    // Minutes between two entries of the minute wheel.
    public static final int MINUTE_INTERVAL = 15;

    private final Activity activity;
    private final int mode;
    private final int startHour;
    private final int startMinute;
    private final int endHour;
    private final int endMinute;
    /**
     * These are the start positions for show: the hour defaults to the start hour and is clamped
     * into the range there, and the minute defaults to 0.
     */
    private int selectedHour;
    private int selectedMinute;
    private boolean topLineVisible = true;
    /**
     * Zero means unset; show resizes the window only when both values are positive.
     */
    private int width = 0;
    private int height = 0;
    private OnTimePickListener onTimePickListener;

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    public IntervalsTimePicker(Activity activity, int mode) {
        this(activity, mode, "0", "0", "23", "59");
    }

    // The range is given as text, hour and minute of the first and the last time offered.
    public IntervalsTimePicker(Activity activity, int mode, String startHour, String startMinute, String endHour, String endMinute) {
        this.activity = activity;
        this.mode = mode;
        // A leading zero is accepted, so "09" parses to 9; text that is not a decimal integer
        // makes the constructor throw NumberFormatException.
        this.startHour = Integer.parseInt(startHour);
        this.startMinute = Integer.parseInt(startMinute);
        this.endHour = Integer.parseInt(endHour);
        this.endMinute = Integer.parseInt(endMinute);
        this.selectedHour = this.startHour;
        // With minute 0 the minute wheel opens on its first entry, whatever minute that entry is.
        this.selectedMinute = 0;
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    // The minute is moved to the nearest interval at or below it.
    public void setSelectedItem(int hour, int minute) {
        this.selectedHour = hour;
        // For 37, 37 % 15 is 7, so 30 is kept.
        this.selectedMinute = minute - (minute % MINUTE_INTERVAL);
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.onTimePickListener = listener;
    }

    // Size of the dialog window in pixels.
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Minutes offered for the given hour, kept inside the start and end time.
    private List<Integer> minutesOfHour(int hour) {
        List<Integer> minutes = new ArrayList<>();
        // The steps are 0, 15, 30 and 45. With a start of 9:20, hour 9 keeps 30 and 45; with an
        // end of 17:30, hour 17 keeps 0 to 30. When the start and end hour are the same, both
        // limits apply.
        for (int m = 0; m < 60; m += MINUTE_INTERVAL) {
            if (hour == startHour && m < startMinute) {
                continue;
            }
            if (hour == endHour && m > endMinute) {
                continue;
            }
            minutes.add(m);
        }
        return minutes;
    }

    private static void setMinuteValues(NumberPicker minutePicker, List<Integer> minutes, int selected) {
        String[] labels = new String[minutes.size()];
        int index = 0;
        for (int i = 0; i < minutes.size(); i++) {
            labels[i] = String.format("%02d", minutes.get(i));
            // The index ends at the last entry not above selected: 40 in 0, 15, 30, 45 gives index
            // 2, the 30. A selection below every entry leaves the index at 0.
            if (minutes.get(i) <= selected) {
                index = i;
            }
        }
        // The displayed values must be cleared before the range shrinks below their count.
        minutePicker.setDisplayedValues(null);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(labels.length - 1);
        minutePicker.setDisplayedValues(labels);
        // The wheel's value is the label index, not the minute itself.
        minutePicker.setValue(index);
    }

    public void show() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);

        View topLine = new View(activity);
        topLine.setBackgroundColor(Color.LTGRAY);
        topLine.setVisibility(topLineVisible ? View.VISIBLE : View.GONE);
        content.addView(topLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        content.addView(wheels, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        final NumberPicker hourPicker = new NumberPicker(activity);
        hourPicker.setMinValue(startHour);
        hourPicker.setMaxValue(endHour);
        // An hour from setSelectedItem outside the range opens on the nearer end, so 22 with an
        // end of 18 opens on 18.
        hourPicker.setValue(Math.max(startHour, Math.min(endHour, selectedHour)));
        wheels.addView(hourPicker);

        final NumberPicker minutePicker = new NumberPicker(activity);
        // A one-element holder lets the listener below replace the minute list, which it could not
        // do through the captured final local.
        final List<List<Integer>> current = new ArrayList<>();
        current.add(minutesOfHour(hourPicker.getValue()));
        setMinuteValues(minutePicker, current.get(0), selectedMinute);
        wheels.addView(minutePicker);

        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The old hour's list is read before it is replaced, because the wheel value is
                // only an index into it. Going from hour 9 (30, 45) at index 0 to hour 10 carries
                // minute 30 over to index 2.
                int minute = current.get(0).get(minutePicker.getValue());
                current.set(0, minutesOfHour(newVal));
                setMinuteValues(minutePicker, current.get(0), minute);
            }
        });

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(content)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onTimePickListener != null) {
                            onTimePickListener.onTimePicked(String.valueOf(hourPicker.getValue()),
                                    minutePicker.getDisplayedValues()[minutePicker.getValue()]);
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
        dialog.show();
        // The window is resized only after show, and only when setSize gave two positive sizes;
        // otherwise it keeps the dialog's default size.
        if (width > 0 && height > 0 && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(width, height);
        }
    }
}
