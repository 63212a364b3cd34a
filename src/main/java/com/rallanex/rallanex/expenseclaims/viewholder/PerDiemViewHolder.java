/*
 * Plain holder for the text views of a per diem expense row: from, to, station, rate, amount
 * figures and account code. Unlike the general and entertainment holders it has no FBT field and
 * no cost code.
 */
package com.rallanex.rallanex.expenseclaims.viewholder;

import android.widget.TextView;

import com.rallanex.rallanex.R;

public class PerDiemViewHolder {

    /**
     * Unlike most of the other holders, this key comes from R.layout rather than R.id.
     */
    public static final int KEY = R.layout.expense_claim_type_per_diem_item;

    public TextView tvPerDeiemFromLabel;
    public TextView tvPerDeiemFromValue;
    public TextView tvPerDiemToLabel;
    public TextView tvPerDiemToValue;
    public TextView tvPerDiemStationLabel;
    public TextView tvPerDiemStationValue;
    public TextView tvPerDiemPerDiemRateLabel;
    public TextView tvPerDiemPerDiemRateValue;

    /**
     * These five amount figures have value views only and no label fields.
     */
    public TextView tvPerDiemExpenseAmountValue;
    public TextView tvPerDiemExpenseCurrencyValue;
    public TextView tvPerDiemExpenseExRateValue;
    public TextView tvPerDiemExpenseNetOfGstValue;
    public TextView tvPerDiemExpenseGstValue;

    public TextView tvPerDiemExpenseAccountCodeLabel;
    public TextView tvPerDiemExpenseAccountCodeValue;
}
