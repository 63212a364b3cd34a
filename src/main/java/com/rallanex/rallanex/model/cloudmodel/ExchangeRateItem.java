/*
 * Holds a currency and its exchange rate as read through Gson, whose keys differ from the field
 * names. It is observable for data binding and Serializable. It gives the rate as a four-decimal
 * string and checks that both values are present.
 */
package com.rallanex.rallanex.model.cloudmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;
import com.rallanex.rallanex.util.NumberUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.UUID;

//region Class: ExchangeRateItem

public class ExchangeRateItem extends BaseObservable implements Serializable {
    /**
     * Gson reads and writes this field under the JSON key "errorMessage", not "currency".
     */
    @SerializedName("errorMessage")
    public String currency;

    /**
     * Gson maps the JSON key "resultText" onto this rate.
     */
    @SerializedName("resultText")
    public BigDecimal exchangeRate;

    @SerializedName("id")
    public UUID id;

    /**
     * Starts false and is not set or read anywhere in this class.
     */
    public boolean ext_expPerdiemExpenseIsExchangeRateOverridden = false;

    //region String Getter: ExchangeRate

    public String getExchangeRate() {
        // Formats the rate to four decimals through NumberUtil.toFixed, and yields an empty string
        // when no rate is set.
        return exchangeRate != null ? NumberUtil.toFixed(exchangeRate, 4).toString() : "";
    }

    //endregion

    //region Is Valid

    public boolean isValid() {
        // Valid needs a non-empty currency and a non-null rate.
        return !TextUtils.isEmpty(currency) && exchangeRate != null && !TextUtils.isEmpty(exchangeRate.toString());
    }

    //endregion
}

//endregion
