/*
 * Plain holder for the text views of a basic mileage row: label and value pairs for account code,
 * date, mileage, start, end and net of GST. It has no odometer, toll, parking or GST fields, and
 * nothing here assigns any field.
 */
package com.rallanex.rallanex.expenseclaims.viewholder;

import android.widget.TextView;

import com.rallanex.rallanex.R;

public class BasicMileageViewHolder {

    public static final int KEY = R.id.layout_expense_claim_mileage_basic_item;

    public TextView tvAccountCodeLabel;
    public TextView tvAccountCodeValue;
    public TextView tvDateLabel;
    public TextView tvDateValue;
    public TextView tvMileageLabel;
    public TextView tvMileageValue;

    public TextView tvStartLabel;
    public TextView tvStartValue;

    public TextView tvEndLabel;
    public TextView tvEndValue;

    public TextView tvNetOfGstLabel;
    public TextView tvNetOfGstValue;
}
