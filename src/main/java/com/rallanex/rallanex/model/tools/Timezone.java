/*
 * Holder whose toString returns TimezoneDisplayName, so adapters show that text while TimezoneName
 * stays alongside.
 */
package com.rallanex.rallanex.model.tools;

import androidx.annotation.NonNull;

public class Timezone
{
    public String TimezoneName;
    public String TimezoneDisplayName;
    public String ErrorMessage;

    @NonNull
    @Override
    public String toString()
    {
        return TimezoneDisplayName;
    }
}
