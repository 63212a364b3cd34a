/*
 * Holder of an ID and label pair whose toString returns Label, so combo adapters show the label.
 */
package com.rallanex.rallanex.model.tools;

import androidx.annotation.NonNull;

import java.util.UUID;

public class SpOrgLevelFilterCombo
{
    public UUID ID;
    public String Label;
    public String ErrorMessage;

    @NonNull
    @Override
    public String toString()
    {
        return Label;
    }
}
