/*
 * Mutable holder whose toString returns countryName as is, so adapters that render items with
 * toString display that name.
 */
package com.rallanex.rallanex.model.tools;

import java.util.UUID;

@SuppressWarnings("WeakerAccess")
public class CountryLabel
{
    public UUID countryUniqueID;
    public String countryName;
    @SuppressWarnings("unused")
    public String countryCode;

    @Override
    public String toString()
    {
        return countryName;
    }
}
