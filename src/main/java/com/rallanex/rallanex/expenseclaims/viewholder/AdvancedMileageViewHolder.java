/*
 * Plain holder for the text views of one advanced mileage expense row. It has label and value
 * pairs for account code, date, mileage, odometer start and end, start and end points, toll and
 * parking cost, net of GST and GST. It has no methods, so every field stays null until other code
 * assigns it.
 */
package com.rallanex.rallanex.expenseclaims.viewholder;

import android.widget.TextView;

import com.rallanex.rallanex.R;

public class AdvancedMileageViewHolder {

    /**
     * A compile-time id resource from R.id, shared by every instance as the constant identifier
     * for this row type.
     */
    public static final int KEY = R.id.layout_expense_claim_mileage_advanced_item;

    public TextView tvAccountCodeLabel;
    public TextView tvAccountCodeValue;
    public TextView tvDateLabel;
    public TextView tvDateValue;
    public TextView tvMileageLabel;
    public TextView tvMileageValue;

    public TextView tvOdometerStartLabel;
    public TextView tvOdometerStartValue;
    public TextView tvStartLabel;
    public TextView tvStartValue;

    public TextView tvOdometerEndLabel;
    public TextView tvOdometerEndValue;
    public TextView tvEndLabel;
    public TextView tvEndValue;

    public TextView tvTollCostLabel;
    public TextView tvTollCostValue;
    public TextView tvParkingCostLabel;
    public TextView tvParkingCostValue;

    public TextView tvNetOfGstLabel;
    public TextView tvNetOfGstValue;
    public TextView tvGstLabel;
    public TextView tvGstValue;
}
