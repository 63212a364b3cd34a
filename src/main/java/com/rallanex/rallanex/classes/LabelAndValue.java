package com.rallanex.rallanex.classes;

/**
 * A label to show and the value it stands for, as listed in the filter and sort spinners.
 */
public class LabelAndValue {
    /**
     * Both fields start empty, so toString gives "" and never null until Label is set.
     */
    public String Label = "";
    public String Value = "";

    // The spinners show an item by its text.
    @Override
    public String toString() {
        return Label;
    }
}
