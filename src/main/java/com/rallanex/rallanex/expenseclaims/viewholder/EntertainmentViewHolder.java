/*
 * Plain holder for the text views of an entertainment expense row: date, reason, amount figures,
 * account code and cost code. All fields are public and start null, and nothing in the class
 * assigns them.
 */
package com.rallanex.rallanex.expenseclaims.viewholder;

import android.widget.TextView;

import com.rallanex.rallanex.R;

public class EntertainmentViewHolder {

    public static final int KEY = R.id.layout_expense_claim_entertainment_item;

    public TextView tvEntertainmentDateLabel;
    public TextView tvEntertainmentDateValue;
    public TextView tvEntertainmentReasonLabel;
    public TextView tvEntertainmentReasonValue;

    /**
     * The six amount figures (amount, currency, exchange rate, FBT, net of GST and GST) have value
     * views only, with no matching label fields.
     */
    public TextView tvEntertainmentExpenseAmountValue;
    public TextView tvEntertainmentExpenseCurrencyValue;
    public TextView tvEntertainmentExpenseExRateValue;
    public TextView tvEntertainmentExpenseFBTValue;
    public TextView tvEntertainmentExpenseNetOfGstValue;
    public TextView tvEntertainmentExpenseGstValue;

    public TextView tvEntertainmentAccountCodeLabel;
    public TextView tvEntertainmentAccountCodeValue;
    public TextView tvEntertainmentCostCodeLabel;
    public TextView tvEntertainmentCostCodeValue;
}
