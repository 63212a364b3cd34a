/*
 * Holds one mileage expense line: odometer start and end, total mileage, parking and toll costs
 * with receipt flags and reasons, tax and net values. The constructor sets the date, several
 * comment texts, two UIDs and a zero mileage amount. The getters turn the numbers into two-place
 * strings through NumberUtil.toFixed and use a fallback string when a value is null.
 */
package com.rallanex.rallanex.model.cloudmodel;

import android.text.TextUtils;

import com.rallanex.rallanex.util.NumberUtil;

import java.math.BigDecimal;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ExpMileageExpensesList implements  Cloneable {
    public String accountCodeDescription;
    public String expMileageExpenseAccountCodeCode;
    public BigDecimal expMileageExpenseEndKM;
    public UUID expMileageExpenseUID;
    public BigDecimal expMileageExpenseParkingCost;
    public BigDecimal expMileageExpenseStartKM;
    public DateTime expMileageExpenseDate;
    public String expMileageExpenseMileageComments;
    public String expMileageExpenseStartComments;
    public String expMileageExpenseDestinationComments;
    public String expMileageExpenseParkingReceiptReason;
    public String expMileageExpenseTollReceiptReason;
    public String expMileageExpenseDescription;
    public UUID expMileageExpensePackageNumberUID;
    public UUID expMileageExpenseCostCodeUID;
    public BigDecimal expMileageExpenseMileageAmount;
    public BigDecimal expMileageExpenseTax;
    public BigDecimal expMileageExpenseTollCost;
    public boolean expMileageExpenseParkingReceipt;
    public boolean expMileageExpenseTollReceipt;
    public BigDecimal totalMileage;
    public boolean expMileageExpenseIsTaxOverridden;
    public String packageNumber;
    public String lastModified;
    public boolean hasAttachment;

    public BigDecimal netofTax;

    /**
     * expMileageExpenseMileageComments is not set here and stays null; isReturnJourney handles
     * that case.
     */
    public ExpMileageExpensesList() {
        expMileageExpenseDate = DateTime.now();
        expMileageExpenseStartComments = "";
        expMileageExpenseDestinationComments = "";
        expMileageExpenseParkingReceiptReason = "";
        expMileageExpenseTollReceiptReason = "";
        expMileageExpenseDescription = "";

        // The package number and cost code UIDs start as new UUID(0, 0) rather than null.
        expMileageExpensePackageNumberUID = new UUID(0, 0);
        expMileageExpenseCostCodeUID = new UUID(0, 0);

        expMileageExpenseMileageAmount = new BigDecimal(0);
    }

    public String getDate() {
        String date = "";
        if (expMileageExpenseDate != null) {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("dd/MM/yyyy");
            date = expMileageExpenseDate.toString(fmt);
        }

        return date;
    }

    public String getMileage() {

        // Falls back to "0.0", with one decimal place, while the cost getters fall back to "0.00".
        return totalMileage != null ? NumberUtil.toFixed(totalMileage, 2).toString() : "0.0";
    }

    /**
     * Reads the same field as getOdometerEnd; only the null fallback differs, "0.0" here and
     * "0.00" there.
     */
    public String getMileageExpenseEndKM() {

        return expMileageExpenseEndKM != null ? NumberUtil.toFixed(expMileageExpenseEndKM, 2).toString() : "0.0";
    }

    public boolean isReturnJourney() {
        // True only when the trimmed comment equals "(Return Journey)" exactly, case included. For
        // example " (Return Journey) " gives true, "(return journey)" gives false, and null or
        // empty gives false.
        return !TextUtils.isEmpty(expMileageExpenseMileageComments) && expMileageExpenseMileageComments.trim().equals("(Return Journey)");
    }

    public String getParkingCost() {

        return expMileageExpenseParkingCost != null ? NumberUtil.toFixed(expMileageExpenseParkingCost, 2).toString() : "0.00";
    }

    public String getGst() {

        // A null tax gives "", whereas null parking and toll costs give "0.00".
        return expMileageExpenseTax != null ? NumberUtil.toFixed(expMileageExpenseTax, 2).toString() : "";
    }

    public String getNetOfGst() {
        return netofTax != null ? NumberUtil.toFixed(netofTax, 2).toString() : "";
    }

    public String getTollCost() {

        return expMileageExpenseTollCost != null ? NumberUtil.toFixed(expMileageExpenseTollCost, 2).toString() : "0.00";
    }

    public String getOdometerStart() {
        return expMileageExpenseStartKM != null ? NumberUtil.toFixed(expMileageExpenseStartKM, 2).toString() : "0.00";
    }

    public String getOdometerEnd() {
        return expMileageExpenseEndKM != null ? NumberUtil.toFixed(expMileageExpenseEndKM, 2).toString() : "0.00";
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Makes a shallow copy; all fields are primitives or immutable types, so the clone and the
        // original share nothing that can change in place.
        return super.clone();
    }

}
