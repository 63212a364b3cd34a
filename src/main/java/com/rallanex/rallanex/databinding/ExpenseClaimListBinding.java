/*
 * Holds typed references to the views of the expense_claim_list layout and to the ExpenseClaimList
 * object they display. The static inflate and bind entry points build an instance through the data
 * binding library. A subclass finds the views, passes them to the constructor and implements
 * setExpenseclaimlist, which decides how the held object reaches the views. Callers inflate or
 * bind first, then set the list object; the views show nothing from it until a rebind runs.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffHeader;
import com.rallanex.rallanex.expenseclaims.ExpenseClaimList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public abstract class ExpenseClaimListBinding extends ViewDataBinding {

    @NonNull
    public final SearchView etExpenseClaimListSearchText;

    @NonNull
    public final StaffHeader expenseListStaffHeader;

    @NonNull
    public final ImageButton imageButton11;

    @NonNull
    public final LinearLayout lLayoutLeaveActivityStaffHeader;

    @NonNull
    public final StickyListHeadersListView listViewExpenseClaimList;

    @NonNull
    public final ProgressBarLayout progressBarLayout;

    @NonNull
    public final TextView textView112;

    @NonNull
    public final TextView tvNavigationDepartmentName;
 

    @Bindable
    protected ExpenseClaimList mExpenseclaimlist;

    protected ExpenseClaimListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SearchView etExpenseClaimListSearchText, StaffHeader expenseListStaffHeader,
        ImageButton imageButton11, LinearLayout lLayoutLeaveActivityStaffHeader,
        StickyListHeadersListView listViewExpenseClaimList, ProgressBarLayout progressBarLayout,
        TextView textView112, TextView tvNavigationDepartmentName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etExpenseClaimListSearchText = etExpenseClaimListSearchText;
        this.expenseListStaffHeader = expenseListStaffHeader;
        this.imageButton11 = imageButton11;
        this.lLayoutLeaveActivityStaffHeader = lLayoutLeaveActivityStaffHeader;
        this.listViewExpenseClaimList = listViewExpenseClaimList;
        this.progressBarLayout = progressBarLayout;
        this.textView112 = textView112;
        this.tvNavigationDepartmentName = tvNavigationDepartmentName;
    }

    /**
     * Implementations store the object and schedule a rebind; null is accepted and clears the
     * listeners and text the views took from the previous object.
     */
    public abstract void setExpenseclaimlist(@Nullable ExpenseClaimList expenseclaimlist);
    @Nullable
    public ExpenseClaimList getExpenseclaimlist() {
        return mExpenseclaimlist;
    }

    @NonNull
    public static ExpenseClaimListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which is null unless one has been
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExpenseClaimListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed expense_claim_list layout into root, attaching it only when
        // attachToRoot is true, and returns the binding created for it.
        return ViewDataBinding.<ExpenseClaimListBinding>inflateInternal(inflater, R.layout.expense_claim_list, root, attachToRoot, component);
    }
    @NonNull
    public static ExpenseClaimListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExpenseClaimListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the result has no parent and the caller must add
        // getRoot() to a view hierarchy itself.
        return ViewDataBinding.<ExpenseClaimListBinding>inflateInternal(inflater, R.layout.expense_claim_list, null, false, component);
    }
    public static ExpenseClaimListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExpenseClaimListBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from expense_claim_list; the cast relies on the library
        // returning this layout's binding type for that layout id.
        return (ExpenseClaimListBinding)bind(component, view, R.layout.expense_claim_list);
    }
}
