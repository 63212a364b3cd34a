/*
 * Binds the expense claim list management layout. It hands the root layout and three views found
 * by id to the base binding and keeps a dirty-flag word for pending work. No view takes a value
 * from an expression, so a rebind only clears the flags, and the one variable, the detail page, is
 * only stored.
 */
package com.rallanex.rallanex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.R;

public class ExpenseClaimListManagementPageBindingImpl extends ExpenseClaimListManagementPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views fill slots 1 to 3 of the bindings array; slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lLayoutHeaderStausManagement, 1);
        sViewsWithIds.put(R.id.lLayoutClaimFlightTab, 2);
        sViewsWithIds.put(R.id.expenseClaimFlightTab, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ExpenseClaimListManagementPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array that mapBindings fills from the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExpenseClaimListManagementPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.rallanex.rallanex.expenseclaims.FlightExpensesTab) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true until executeBindings clears
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id returns false, so the caller knows the
        // variable was not set.
        if (13 == variableId) {
            setExpenseclaimlistdetail((com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExpenseclaimlistdetail(@Nullable com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage Expenseclaimlistdetail) {
        // Stores the page without setting a flag or requesting a rebind.
        this.mExpenseclaimlistdetail = Expenseclaimlistdetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock that invalidateAll uses; there are no view
            // values to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
