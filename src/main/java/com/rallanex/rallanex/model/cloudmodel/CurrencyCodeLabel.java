/*
 * Holds a country's id, currency code and name, tax label and country code. isValid requires the
 * id and currency code.
 */
package com.rallanex.rallanex.model.cloudmodel;

import android.text.TextUtils;

import com.rallanex.rallanex.util.UuidUtil;

import java.util.UUID;

public class CurrencyCodeLabel {
    public UUID countryUniqueID;
    public String countryCurrencyCode;
    public String countryCurrencyName;
    public String countryTaxLabel;
    public String countryCode;

    //region Valid

    public boolean isValid() {
        // Only the id and currency code are required; the name, tax label and country code may be
        // empty.
        return countryUniqueID != null && !UuidUtil.isEmpty(countryUniqueID)
                && !TextUtils.isEmpty(countryCurrencyCode);
    }

    //endregion
}
