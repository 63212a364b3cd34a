/*
 * Inflates the expense claim list detail layout as this fragment's view, attaching it to the
 * container only when the fragment is added, not during inflation.
 */
package com.rallanex.rallanex.expenseclaims;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallanex.rallanex.R;

public class ExpenseClaimListDetailFragment extends Fragment {

    public ExpenseClaimListDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.expense_claim_list_detail_page, container, false);
    }

}
