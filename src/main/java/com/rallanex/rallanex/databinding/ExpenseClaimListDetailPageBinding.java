/*
 * Holds typed references to the views of the expense_claim_list_detail_page layout and to the
 * ExpenseClaimDetailPage object bound to them. The static inflate and bind entry points build
 * instances through the data binding library. A subclass finds the views, passes them to the
 * constructor and implements setExpenseclaimlistdetail, which decides how the held object reaches
 * the views. Every view is exposed as a public final field, so callers can reach the spinners,
 * text inputs and list directly after inflating.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public abstract class ExpenseClaimListDetailPageBinding extends ViewDataBinding {

    @NonNull
    public final Button button18;

    @NonNull
    public final Button button20;

    @NonNull
    public final Button button22;

    @NonNull
    public final Button button222;

    @NonNull
    public final Button button9;

    @NonNull
    public final EditText editText4;

    @NonNull
    public final EditText editText8;

    @NonNull
    public final HorizontalScrollView horizontalScrollView;

    @NonNull
    public final LinearLayout lLayoutHeaderStausDetail;

    @NonNull
    public final LinearLayout lLayoutStaffDetailsItemContent;

    @NonNull
    public final StickyListHeadersListView listViewExpenseClaimDetail;

    @NonNull
    public final ProgressBarLayout progressBarLayout;

    @NonNull
    public final MaterialSpinner spExpenseClaimCostCodeItemsSource;

    @NonNull
    public final MaterialSpinner spExpenseClaimExpenseClaimTypeLabelsItemsSource;

    @NonNull
    public final TextView textView122;

    @NonNull
    public final TextView textView69;

    @NonNull
    public final TextView textView80;

    @NonNull
    public final TextView tvHeaderStausDetail1;

    @NonNull
    public final TextView tvHeaderStausDetail2;

    @NonNull
    public final TextView tvHeaderStausDetail3;

    @NonNull
    public final TextView tvNavigationDepartmentName;
 

    @Bindable
    protected ExpenseClaimDetailPage mExpenseclaimlistdetail;

    protected ExpenseClaimListDetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button button18, Button button20, Button button22, Button button222, Button button9,
        EditText editText4, EditText editText8, HorizontalScrollView horizontalScrollView,
        LinearLayout lLayoutHeaderStausDetail, LinearLayout lLayoutStaffDetailsItemContent,
        StickyListHeadersListView listViewExpenseClaimDetail, ProgressBarLayout progressBarLayout,
        MaterialSpinner spExpenseClaimCostCodeItemsSource,
        MaterialSpinner spExpenseClaimExpenseClaimTypeLabelsItemsSource, TextView textView122,
        TextView textView69, TextView textView80, TextView tvHeaderStausDetail1,
        TextView tvHeaderStausDetail2, TextView tvHeaderStausDetail3,
        TextView tvNavigationDepartmentName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button18 = button18;
        this.button20 = button20;
        this.button22 = button22;
        this.button222 = button222;
        this.button9 = button9;
        this.editText4 = editText4;
        this.editText8 = editText8;
        this.horizontalScrollView = horizontalScrollView;
        this.lLayoutHeaderStausDetail = lLayoutHeaderStausDetail;
        this.lLayoutStaffDetailsItemContent = lLayoutStaffDetailsItemContent;
        this.listViewExpenseClaimDetail = listViewExpenseClaimDetail;
        this.progressBarLayout = progressBarLayout;
        this.spExpenseClaimCostCodeItemsSource = spExpenseClaimCostCodeItemsSource;
        this.spExpenseClaimExpenseClaimTypeLabelsItemsSource = spExpenseClaimExpenseClaimTypeLabelsItemsSource;
        this.textView122 = textView122;
        this.textView69 = textView69;
        this.textView80 = textView80;
        this.tvHeaderStausDetail1 = tvHeaderStausDetail1;
        this.tvHeaderStausDetail2 = tvHeaderStausDetail2;
        this.tvHeaderStausDetail3 = tvHeaderStausDetail3;
        this.tvNavigationDepartmentName = tvNavigationDepartmentName;
    }

    /**
     * Implementations store the detail page object and arrange a rebind; the parameter may be
     * null.
     */
    public abstract void setExpenseclaimlistdetail(@Nullable ExpenseClaimDetailPage expenseclaimlistdetail);
    @Nullable
    public ExpenseClaimDetailPage getExpenseclaimlistdetail() {
        return mExpenseclaimlistdetail;
    }

    @NonNull
    public static ExpenseClaimListDetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default binding component, which is null unless one has been
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExpenseClaimListDetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed expense_claim_list_detail_page layout; root is optional, and
        // attachToRoot chooses whether the new view is added to it.
        return ViewDataBinding.<ExpenseClaimListDetailPageBinding>inflateInternal(inflater, R.layout.expense_claim_list_detail_page, root, attachToRoot, component);
    }
    @NonNull
    public static ExpenseClaimListDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExpenseClaimListDetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the caller must add getRoot() to its own hierarchy.
        return ViewDataBinding.<ExpenseClaimListDetailPageBinding>inflateInternal(inflater, R.layout.expense_claim_list_detail_page, null, false, component);
    }
    public static ExpenseClaimListDetailPageBinding bind(@NonNull View view) {
        // Uses the default component, the same as the inflate overloads without one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExpenseClaimListDetailPageBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from expense_claim_list_detail_page; the cast relies on the
        // library returning this layout's binding type for that layout id.
        return (ExpenseClaimListDetailPageBinding)bind(component, view, R.layout.expense_claim_list_detail_page);
    }
}
