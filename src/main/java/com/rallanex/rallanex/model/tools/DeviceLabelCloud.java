/*
 * Mutable holder with lower-camel fields whose toString returns deviceName for display.
 */
package com.rallanex.rallanex.model.tools;

import androidx.annotation.NonNull;

import java.util.UUID;

public class DeviceLabelCloud
{
    public UUID deviceUniqueID;
    public String deviceName;

    @NonNull
    @Override
    public String toString()
    {
        return deviceName;
    }
}
