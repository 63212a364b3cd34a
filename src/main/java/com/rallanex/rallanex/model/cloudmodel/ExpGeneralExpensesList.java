/*
 * Holds one general expense line of a claim and turns its fields into display strings and a JSON
 * text. The constructor fills the date, description and category, so a new line is non-null there.
 * The getters map null numbers to fixed fallbacks, and toDic reuses getAmount, so the amount in
 * the JSON follows the same rule as the screen. Through IExpenseClaimTypeItem the line reports its
 * own UID, the label "General" and GeneralExpenseClaimPage as the page to open.
 */
package com.rallanex.rallanex.model.cloudmodel;

import android.text.TextUtils;

import com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage;
import com.rallanex.rallanex.util.LogUtils;
import com.rallanex.rallanex.util.NumberUtil;
import com.rallanex.rallanex.util.UuidUtil;

import java.math.BigDecimal;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpGeneralExpensesList implements IExpenseClaimTypeItem , Cloneable  {

    /**
     * Tag passed to LogUtils.d when toDic logs the JSON it built.
     */
    private final static String TAG = "egel";

    public UUID expGeneralUID;
    public String expGeneralAccountCode;
    public UUID expGeneralAccountCodeUID;
    public BigDecimal expGeneralAmount;
    public UUID expGeneralCategoryUID;
    public String expGeneralCostCode;
    public UUID expGeneralCostCodeUID;
    public UUID expGeneralCountryUID;
    public String expGeneralCurrencyCode;
    public DateTime expGeneralDateTime;
    public String expGeneralDescription;
    public BigDecimal expGeneralExchangeRate;
    public UUID expGeneralExpClaimUID;
    public String expGeneralFBTType;
    public BigDecimal expGeneralFBTValue;

    public boolean expGeneralHasReceipt;
    public boolean expGeneralIsExchangeRateOverridden;
    public boolean expGeneralIsTaxOverridden;
    public BigDecimal expGeneralTax;
    public String lastModified;
    public boolean hasDocuments;

    /**
     * Net amount excluding tax; getNetOfGst reads it, and toDic does not send it.
     */
    public BigDecimal netofTax;

    public String accountCodeDescription;
    public String costCodeName;

    /**
     * Amounts, the UIDs other than the category, and all flags stay null or false until set.
     */
    public ExpGeneralExpensesList()
    {
        // default values
        expGeneralDateTime = DateTime.now();
        expGeneralDescription = "";
        expGeneralCategoryUID = UuidUtil.createEmpty();
    }

    @Override
    public UUID getExpenseClaimUID() {
        // Reports this line's own UID, not expGeneralExpClaimUID of the parent claim.
        return expGeneralUID;
    }

    @Override
    public String getType() {
        return "General";
    }

    @Override
    public Class getDestinationClass() {
        return GeneralExpenseClaimPage.class;
    }

    /**
     * Gives dd/MM/yyyy text, or an empty string when no date is set.
     */
    public String getDate() {
        String date = "";
        if (expGeneralDateTime != null) {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("dd/MM/yyyy");
            date = expGeneralDateTime.toString(fmt);
        }
        return date;
    }

    public String getAmount()
    {
        // A null amount shows as "0.00"; otherwise the value goes through NumberUtil.toFixed with
        // 2 places.
        return expGeneralAmount != null ? NumberUtil.toFixed(expGeneralAmount, 2).toString() :  "0.00";
    }

    public String getNetOfGst()
    {
        // Unlike the amount and tax, a missing net value gives "", so the field shows blank rather
        // than zero.
        return netofTax != null ? NumberUtil.toFixed(netofTax, 2).toString() : "";
    }

    public String getGst()
    {
        return expGeneralTax != null ? NumberUtil.toFixed(expGeneralTax, 2).toString() :  "0.00";
    }

    public String getExchangeRate()
    {
        // Uses four places for list rows, while getExchangeRateInDetailPage uses eight places for
        // the same value; null gives "".
        return expGeneralExchangeRate != null ? NumberUtil.toFixed(expGeneralExchangeRate, 4).toString() : "";
    }

    public String getExchangeRateInDetailPage()
    {
        return expGeneralExchangeRate != null ? NumberUtil.toFixed(expGeneralExchangeRate, 8).toString() : "";
    }

    public String getCurrency()
    {
        return expGeneralCurrencyCode != null ? expGeneralCurrencyCode.toString() : "";
    }

    public String getFBTValue()
    {

        return expGeneralFBTValue != null ? NumberUtil.toFixed(expGeneralFBTValue, 2).toString() :  "0.00";
    }

    public String getFBTType()
    {
        // Null and "" both give "", so callers never receive null.
        return !TextUtils.isEmpty(expGeneralFBTType) ? expGeneralFBTType : "";
    }

    public String toDic() {
        JSONObject dic = new JSONObject();

        try {

            dic.put("expGeneralAccountCode", expGeneralAccountCode);
            dic.put("expGeneralAccountCodeUID", expGeneralAccountCodeUID);
            // The amount is written as the string from getAmount, so a null amount is sent as
            // "0.00" rather than being left out.
            dic.put("expGeneralAmount", getAmount());
            dic.put("expGeneralCategoryUID", expGeneralCategoryUID);
            dic.put("expGeneralCostCode", expGeneralCostCode);
            dic.put("expGeneralCostCodeUID", expGeneralCostCodeUID);
            dic.put("expGeneralCountryUID", expGeneralCountryUID);
            dic.put("expGeneralCurrencyCode", expGeneralCurrencyCode);
            // The date is sent as yyyy-MM-dd while getDate shows dd/MM/yyyy; expGeneralDateTime
            // must be non-null when this runs.
            dic.put("expGeneralDateTime", expGeneralDateTime.toString("yyyy-MM-dd"));
            dic.put("expGeneralDescription", expGeneralDescription);
            // The remaining fields go in as objects; with org.json a null value removes the key,
            // so unset fields are absent from the text.
            dic.put("expGeneralExchangeRate", expGeneralExchangeRate);
            dic.put("expGeneralExpClaimUID", expGeneralExpClaimUID);
            dic.put("expGeneralFBTType", expGeneralFBTType);
            dic.put("expGeneralFBTValue", expGeneralFBTValue);
            dic.put("expGeneralHasReceipt", expGeneralHasReceipt);
            dic.put("expGeneralIsExchangeRateOverridden", expGeneralIsExchangeRateOverridden);
            dic.put("expGeneralIsTaxOverridden", expGeneralIsTaxOverridden);
            dic.put("expGeneralTax", expGeneralTax);
            dic.put("expGeneralUID", expGeneralUID);

        } catch (JSONException e) {
            // Any JSONException throws away the partly built object, so the method returns "{}"
            // rather than a half-filled record.
            e.printStackTrace();
            dic = new JSONObject();
        }

        String jsonText = dic.toString();
        // Logs the whole JSON under TAG, including the description and amounts.
        LogUtils.d(TAG, "Dic = " + jsonText);

        return jsonText;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Makes a shallow copy. Every field is a primitive or an immutable type (String, UUID,
        // BigDecimal, Joda DateTime), so the copy can be changed by reassigning its fields without
        // touching the original.
        return super.clone();

    }

}
