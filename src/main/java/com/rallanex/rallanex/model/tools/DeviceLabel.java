/*
 * Mutable holder whose toString returns DeviceName, so list and spinner adapters show the name
 * directly.
 */
package com.rallanex.rallanex.model.tools;

import androidx.annotation.NonNull;

import java.util.UUID;

public class DeviceLabel
{
    public UUID DeviceUniqueID;
    public String DeviceName;
    public String ErrorMessage;

    @NonNull
    @Override
    public String toString()
    {
        return DeviceName;
    }
}
