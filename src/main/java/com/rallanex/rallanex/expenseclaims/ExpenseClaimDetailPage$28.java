package com.rallanex.rallanex.expenseclaims;

import android.content.DialogInterface;

class ExpenseClaimDetailPage$28 implements DialogInterface.OnClickListener {
    final ExpenseClaimDetailPage this$0;

    ExpenseClaimDetailPage$28(ExpenseClaimDetailPage page) {
        this.this$0 = page;
    }

    /**
     * This is left empty on purpose; the dialog button dismisses the dialog without extra
     * handling.
     */
    public void onClick(DialogInterface dialog, int which) {
    }
}
