/*
 * Holds the single text view of an empty expense row, keyed by a layout resource id.
 */
package com.rallanex.rallanex.expenseclaims.viewholder;

import android.widget.TextView;

import com.rallanex.rallanex.R;

public class ExpenseEmptyViewHolder {

    public static final int KEY = R.layout.expense_claim_type_empty_item;

    public TextView tvEmptyItem;
}
