/*
 * Plain holder for the text views of a general expense row: date, description, the amount figures,
 * account code and cost code. Its fields match the entertainment holder in shape, with description
 * in place of reason.
 */
package com.rallanex.rallanex.expenseclaims.viewholder;

import android.widget.TextView;

import com.rallanex.rallanex.R;

public class GeneralViewHolder {

    public static final int KEY = R.id.layout_expense_claim_general_item;

    public TextView tvGeneralDateLabel;
    public TextView tvGeneralDateValue;

    public TextView tvGeneralDescriptionLabel;
    public TextView tvGeneralDescriptionValue;

    /**
     * Amount, currency, exchange rate, FBT, net of GST and GST are value views only, with no label
     * fields.
     */
    public TextView tvGeneralExpenseAmountValue;
    public TextView tvGeneralExpenseCurrencyValue;
    public TextView tvGeneralExpenseExRateValue;
    public TextView tvGeneralExpenseFBTValue;
    public TextView tvGeneralExpenseNetOfGstValue;
    public TextView tvGeneralExpenseGstValue;

    public TextView tvGeneralAccountCodeLabel;
    public TextView tvGeneralAccountCodeValue;
    public TextView tvGeneralCostCodeLabel;
    public TextView tvGeneralCostCodeValue;
}
