/*
 * Mutable holder whose toString returns RegionAbbreviation, so adapters built on toString list
 * each region by that abbreviation.
 */
package com.rallanex.rallanex.model.tools;

import androidx.annotation.NonNull;

import java.util.UUID;

@SuppressWarnings("WeakerAccess")
public class RegionLabel
{
    public UUID RegionUniqueID;
    public String RegionAbbreviation;
    public String ErrorMessage;

    @NonNull
    @Override
    public String toString()
    {
        return RegionAbbreviation;
    }
}
