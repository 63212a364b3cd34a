/*
 * Holds one per diem line, a stay running from expPerdiemExpenseFrom to expPerdiemExpenseTo, and
 * formats it for display and for saving. Each new instance gets a random UID, which
 * getExpenseClaimUID reports. The date getters give dd/MM/yyyy for screens and yyyy-MM-dd for
 * createSaveParameters, while departure and arrival times travel separately in the ext_atdTime and
 * ext_ataTime strings. The numeric getters give two places, or four and eight for the exchange
 * rate, and "0.00" when a value is null.
 */
package com.rallanex.rallanex.model.cloudmodel;

import com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage;
import com.rallanex.rallanex.util.NumberUtil;

import java.math.BigDecimal;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpPerdiemExpensesList implements IExpenseClaimTypeItem, Cloneable {

    public String accountCodeDescription;
    public BigDecimal expPerdiemExpenseAmount;
    public String expPerdiemExpenseAccountCodeCode;
    public UUID expPerdiemExpenseExpClaimUID;
    /**
     * Each object gets a fresh random UID, so even a blank line has an ID; clone copies the same
     * value rather than drawing a new one.
     */
    public UUID expPerdiemExpenseUID = UUID.randomUUID();
    public DateTime expPerdiemExpenseFrom;
    /**
     * createSaveParameters sends this under the key "expPerdiemExpenseAccountCodeUniqueID".
     */
    public UUID ext_expPerdiemExpenseAccountCodeUniqueID;
    public boolean expPerdiemExpenseHotelReceipt;
    public boolean expPerdiemExpenseIsExchangeRateOverridden;
    public BigDecimal expPerdiemExpenseNetofTax;
    public BigDecimal expPerdiemExpenseRate;
    public String expPerdiemExpenseRateComments;
    public DateTime expPerdiemExpenseTo;
    public boolean hasDocuments;
    public String expPerdiemExpenseCurrency;
    public String expPerdiemExpenseStationVisited;
    public String lastModified;
    public BigDecimal expPerdiemExpenseTax;
    public BigDecimal expPerdiemExpenseExchangeRate;

    /**
     * Saved under "ataTime" and "atdTime". They are set separately from the DateTime fields, and
     * nothing here derives one from the other.
     */
    public String ext_ataTime;
    public String ext_atdTime;
    public String ext_StationName;


    /**
     * Every field except the UID stays null or false until assigned.
     */
    public ExpPerdiemExpensesList(){

    }

    public String getFromDate(){
        String fromText = "";
        if (expPerdiemExpenseFrom != null) {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("dd/MM/yyyy");
            fromText = expPerdiemExpenseFrom.toString(fmt);
        }
        return fromText;
    }

    public String getToDate(){
        String toText = "";
        if (expPerdiemExpenseTo != null) {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("dd/MM/yyyy");
            toText = expPerdiemExpenseTo.toString(fmt);
        }
        return toText;
    }

    /**
     * Gives the same text as getFromDate; both read expPerdiemExpenseFrom.
     */
    public String getDepartureDate(){
        String fromText = "";
        if (expPerdiemExpenseFrom != null) {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("dd/MM/yyyy");
            fromText = expPerdiemExpenseFrom.toString(fmt);
        }
        return fromText;
    }

    public LocalDateTime getDepartureLocalDateTime() {

        // With no departure set, the method returns the current local date-time rather than null.
        // Otherwise it drops the zone and keeps the fields as they read in the DateTime's own
        // zone.
        LocalDateTime returnLocalDateTime = new LocalDateTime();
        if(expPerdiemExpenseFrom != null)
        {
            returnLocalDateTime =  expPerdiemExpenseFrom.toLocalDateTime();
        }
        return returnLocalDateTime;

    }

    public String getDepartureTime(){
        // A missing departure gives "00:00" and a missing arrival gives "23:59", so an unset pair
        // covers a whole day.
        String fromText = "00:00";
        if (expPerdiemExpenseFrom != null) {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("HH:mm");
            fromText = expPerdiemExpenseFrom.toString(fmt);
        }
        return fromText;
    }

    /**
     * Returns only the date, as yyyy-MM-dd; the time of day is left off.
     */
    public String getDepartureDateTimeSaveParameter(){
        String fromText = "";
        if (expPerdiemExpenseFrom != null) {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
            fromText = expPerdiemExpenseFrom.toString(fmt);
        }
        return fromText;
    }

    /**
     * Gives the same text as getToDate; both read expPerdiemExpenseTo.
     */
    public String getArrivalDate(){
        String toText = "";
        if (expPerdiemExpenseTo != null) {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("dd/MM/yyyy");
            toText = expPerdiemExpenseTo.toString(fmt);
        }
        return toText;
    }

    public LocalDateTime getArrivalLocalDateTime() {
        LocalDateTime returnDateTime = new LocalDateTime();
        if(expPerdiemExpenseTo != null)
        {
            returnDateTime =  expPerdiemExpenseTo.toLocalDateTime();
        }

        return returnDateTime;
    }

    public String getArrivalDateTimeSaveParameter(){
        String toText = "";
        if (expPerdiemExpenseTo != null) {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
            toText = expPerdiemExpenseTo.toString(fmt);
        }
        return toText;
    }

    public String getArrivalTime(){
        String arrivalTime = "23:59";
        if (expPerdiemExpenseTo != null) {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("HH:mm");
            arrivalTime = expPerdiemExpenseTo.toString(fmt);
        }
        return arrivalTime;
    }

    public String getExpenseRate(){
        return expPerdiemExpenseRate != null ? NumberUtil.toFixed(expPerdiemExpenseRate, 2).toString() : "0.00";
    }

    public String getAmount(){
        return expPerdiemExpenseAmount != null ? NumberUtil.toFixed(expPerdiemExpenseAmount, 2).toString() : "0.00";
    }

    public String getNetOfGst()
    {
        return expPerdiemExpenseNetofTax != null ? NumberUtil.toFixed(expPerdiemExpenseNetofTax, 2).toString() : "0.00";
    }

    public String getGst()
    {
        return expPerdiemExpenseTax != null ? NumberUtil.toFixed(expPerdiemExpenseTax, 2).toString() : "0.00";
    }

    public String getExchangeRate()
    {
        // Null gives "0.00" with two places, even though a set rate gets four places.
        return expPerdiemExpenseExchangeRate != null ? NumberUtil.toFixed(expPerdiemExpenseExchangeRate, 4).toString() : "0.00";
    }

    public String getExchangeRateInDetailPage()
    {
        return expPerdiemExpenseExchangeRate != null ? NumberUtil.toFixed(expPerdiemExpenseExchangeRate, 8).toString() : "0.00";

    }

    public String getCurrency()
    {
        return expPerdiemExpenseCurrency != null ? expPerdiemExpenseCurrency.toString() : "";
    }

    @Override
    public String getType() {
        return "Per Diem";
    }

    @Override
    public Class getDestinationClass() {
        return PerDiemExpenseClaimPage.class;
    }

    @Override
    public UUID getExpenseClaimUID() {
        // Reports this line's own UID, not expPerdiemExpenseExpClaimUID of the parent claim.
        return expPerdiemExpenseUID;
    }

    /**
     * Builds the JSON text used to save this line. Only the keys below are written; the amount,
     * rate, net value, currency and rate comments are not part of it.
     */
    public String createSaveParameters() {
        JSONObject dic = new JSONObject();

        try {

            dic.put("expPerdiemExpenseExpClaimUID", expPerdiemExpenseExpClaimUID);
            dic.put("expPerdiemExpenseUID", expPerdiemExpenseUID);

            dic.put("stationName", ext_StationName);

            dic.put("expPerdiemExpenseStationVisited", expPerdiemExpenseStationVisited);
            // The rate goes in as the eight-place string and the tax as getGst text, so null
            // numbers are sent as "0.00" rather than being left out.
            dic.put("expPerdiemExpenseExchangeRate", getExchangeRateInDetailPage());

            dic.put("expPerdiemExpenseIsExchangeRateOverridden", expPerdiemExpenseIsExchangeRateOverridden);
            dic.put("expPerdiemExpenseTax", getGst());

            dic.put("expPerdiemExpenseAccountCodeCode", expPerdiemExpenseAccountCodeCode);
            dic.put("expPerdiemExpenseAccountCodeUniqueID", ext_expPerdiemExpenseAccountCodeUniqueID);
            dic.put("expPerdiemExpenseHotelReceipt", expPerdiemExpenseHotelReceipt);

            // Dates go in as yyyy-MM-dd strings; an unset date becomes "", and the key is still
            // present.
            dic.put("expPerdiemExpenseFrom", getDepartureDateTimeSaveParameter());
            dic.put("expPerdiemExpenseTo", getArrivalDateTimeSaveParameter());

            dic.put("atdTime", ext_atdTime);
            dic.put("ataTime", ext_ataTime);

        } catch (JSONException e) {
            // A JSONException discards the partial object, so the method returns "{}".
            e.printStackTrace();
            dic = new JSONObject();
        }

        String jsonText = dic.toString();

        return jsonText;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Makes a shallow copy that keeps the same expPerdiemExpenseUID; every field is a
        // primitive or an immutable type.
        return super.clone();

    }

}
