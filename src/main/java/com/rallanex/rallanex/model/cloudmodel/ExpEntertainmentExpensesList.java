/*
 * Holds one entertainment expense line of a claim, formats its values as display strings, and
 * turns it into a JSON string for saving. Display getters give an empty string for null, except
 * getFBTValue, which gives "0.00". toDic reuses getAmount, so the amount is sent as a two-decimal
 * string, while the other numbers and the UUIDs are put in as objects. Through
 * IExpenseClaimTypeItem it names its type and the page class that opens it, and clone gives a
 * shallow copy.
 */
package com.rallanex.rallanex.model.cloudmodel;

import android.text.TextUtils;

import com.rallanex.rallanex.expenseclaims.entertainment.EntertainmentExpenseClaimPage;
import com.rallanex.rallanex.util.LogUtils;
import com.rallanex.rallanex.util.NumberUtil;

import java.math.BigDecimal;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONException;
import org.json.JSONObject;

//region Class: ExpEntertainmentExpensesList

public class ExpEntertainmentExpensesList implements IExpenseClaimTypeItem, Cloneable {
    /**
     * Log tag used by toDic when it prints the built JSON.
     */
    private static final String TAG = "eeel";
    public UUID expEntertainmentUID;
    public UUID expEntertainmentExpClaimUID;
    public String expEntertainmentAccountCode;
    public UUID expEntertainmentAccountCodeUID;
    public BigDecimal expEntertainmentAmount;
    public String expEntertainmentCostCode;
    public UUID expEntertainmentCostCodeUID;
    public UUID expEntertainmentCountryUID;
    public String expEntertainmentCurrencyCode;

    /**
     * Set to the current time when the object is built, so a new entry starts dated now unless it
     * is overwritten.
     */
    public DateTime expEntertainmentDateTime = DateTime.now();
    /**
     * Starts empty instead of null, so a new entry has an empty description.
     */
    public String expEntertainmentDescription = "";
    public BigDecimal expEntertainmentExchangeRate;
    public boolean expEntertainmentHasReceipt;
    public boolean hasDocuments;
    public boolean expEntertainmentIsExchangeRateOverridden;
    public boolean expEntertainmentIsTaxOverridden;
    public String expEntertainmentFBTType;
    public BigDecimal expEntertainmentFBTValue;

    public String lastModified;
    public BigDecimal expEntertainmentTax;
    public BigDecimal netofTax;

    public String costCodeName;
    public String accountCodeDescription;

    //region Date-Time to String

    public String getDate() {
        // A null date gives an empty string instead of throwing.
        if (expEntertainmentDateTime != null) {
            // Day first with slashes, for display only; toDic uses a separate year-first format.
            DateTimeFormatter pattern = DateTimeFormat.forPattern("dd/MM/yyyy");
            return expEntertainmentDateTime.toString(pattern);
        }

        return "";
    }

    //endregion

    //region Amount to String

    public String getAmount() {
        // Two decimals for display and also for the saved amount in toDic.
        return expEntertainmentAmount != null ? NumberUtil.toFixed(expEntertainmentAmount, 2).toString() : "";
    }

    //endregion

    //region NetOfGST

    public String getNetOfGst() {
        return netofTax != null ? NumberUtil.toFixed(netofTax, 2).toString() : "";
    }

    //endregion

    //region GST

    public String getGst() {
        return expEntertainmentTax != null ? NumberUtil.toFixed(expEntertainmentTax, 2).toString() : "";
    }

    //endregion

    //region Exchange Rate to String

    public String getExchangeRate() {
        // Four decimals for list display.
        return expEntertainmentExchangeRate != null ? NumberUtil.toFixed(expEntertainmentExchangeRate, 4).toString() : "";
    }

    public String getExchangeRateInDetailPage() {
        // Eight decimals, giving more precision on the detail page than getExchangeRate.
        return expEntertainmentExchangeRate != null ? NumberUtil.toFixed(expEntertainmentExchangeRate, 8).toString() : "";
    }

    //endregion

    //region Currency Code to String

    public String getCurrency() {
        return expEntertainmentCurrencyCode != null ? expEntertainmentCurrencyCode.toString() : "";
    }

    //endregion

    //region FBT to String

    public String getFBT() {
        // Gives an empty string when unset, for display fields that should look blank.
        return expEntertainmentFBTValue != null ? NumberUtil.toFixed(expEntertainmentFBTValue, 2).toString() : "";
    }

    public String getFBTValue() {
        // Gives "0.00" instead of empty when unset, for callers that need a number-shaped value.
        return expEntertainmentFBTValue != null ? NumberUtil.toFixed(expEntertainmentFBTValue, 2).toString() : "0.00";
    }

    public String getFBTType() {
        return !TextUtils.isEmpty(expEntertainmentFBTType) ? expEntertainmentFBTType : "";
    }

    //endregion

    //region implementation: IExpenseClaimTypeItem

    @Override
    public String getType() {
        return "Entertainment";
    }

    @Override
    public UUID getExpenseClaimUID() {
        return expEntertainmentUID;
    }

    @Override
    public Class getDestinationClass() {
        return EntertainmentExpenseClaimPage.class;
    }

    //endregion

    //region create Saving Parameters

    public String toDic() {
        // Builds the save payload. Android's JSONObject.put drops any key whose value is null, so
        // unset fields are left out rather than sent as null.
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("expEntertainmentAccountCode", expEntertainmentAccountCode);
            jsonObject.put("expEntertainmentAccountCodeUID", expEntertainmentAccountCodeUID);
            // Goes through getAmount, so the amount is sent as a two-decimal string, or an empty
            // string when unset.
            jsonObject.put("expEntertainmentAmount", getAmount());
            jsonObject.put("expEntertainmentCostCode", expEntertainmentCostCode);
            jsonObject.put("expEntertainmentCostCodeUID", expEntertainmentCostCodeUID);
            jsonObject.put("expEntertainmentCountryUID", expEntertainmentCountryUID);
            jsonObject.put("expEntertainmentCurrencyCode", expEntertainmentCurrencyCode);
            // Needs a non-null date: a NullPointerException here is not a JSONException, so the
            // catch below does not handle it.
            jsonObject.put("expEntertainmentDateTime", expEntertainmentDateTime.toString("yyyy-MM-dd"));
            jsonObject.put("expEntertainmentDescription", expEntertainmentDescription);
            jsonObject.put("expEntertainmentExchangeRate", expEntertainmentExchangeRate);
            jsonObject.put("expEntertainmentExpClaimUID", expEntertainmentExpClaimUID);
            jsonObject.put("expEntertainmentFBTType", expEntertainmentFBTType);
            jsonObject.put("expEntertainmentFBTValue", expEntertainmentFBTValue);
            jsonObject.put("expEntertainmentHasReceipt", expEntertainmentHasReceipt);
            jsonObject.put("expEntertainmentIsExchangeRateOverridden", expEntertainmentIsExchangeRateOverridden);
            jsonObject.put("expEntertainmentIsTaxOverridden", expEntertainmentIsTaxOverridden);
            jsonObject.put("expEntertainmentTax", expEntertainmentTax);
            jsonObject.put("expEntertainmentUID", expEntertainmentUID);
        } catch (JSONException e) {
            e.printStackTrace();
            // After a JSONException, any partly filled object is replaced, so the method returns
            // "{}".
            jsonObject = new JSONObject();
        }

        String jsonString = jsonObject.toString();
        LogUtils.d(TAG, "Dic = " + jsonString);
        return jsonString;
    }

    //endregion

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone gives a shallow copy: the fields keep the same references as the original.
        return super.clone();
    }
}

//endregion
