/*
 * Gives typed access to the views of the expense_claim_list_management_page layout: one
 * FlightExpensesTab and two LinearLayouts, each kept in a public final field, plus one bindable
 * ExpenseClaimDetailPage variable. Callers get an instance from inflate, which builds the view
 * tree from the layout, or from bind, which wraps a view already inflated from it. The overloads
 * without a component forward to their deprecated siblings with DataBindingUtil's default
 * component. The variable is written through the abstract setter, which a concrete subclass
 * implements, and read back through the getter.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage;
import com.rallanex.rallanex.expenseclaims.FlightExpensesTab;

public abstract class ExpenseClaimListManagementPageBinding extends ViewDataBinding {
  @NonNull
  public final FlightExpensesTab expenseClaimFlightTab;

  @NonNull
  public final LinearLayout lLayoutClaimFlightTab;

  @NonNull
  public final LinearLayout lLayoutHeaderStausManagement;

  /**
   * Backs the bindable variable; the getter returns it as stored, and it stays null until
   * something assigns it.
   */
  @Bindable
  protected ExpenseClaimDetailPage mExpenseclaimlistdetail;

  /**
   * The views arrive already resolved from the inflated layout and are stored once. The first
   * three arguments go unchanged to ViewDataBinding, which keeps the root view and its tracking
   * state.
   */
  protected ExpenseClaimListManagementPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlightExpensesTab expenseClaimFlightTab, LinearLayout lLayoutClaimFlightTab,
      LinearLayout lLayoutHeaderStausManagement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expenseClaimFlightTab = expenseClaimFlightTab;
    this.lLayoutClaimFlightTab = lLayoutClaimFlightTab;
    this.lLayoutHeaderStausManagement = lLayoutHeaderStausManagement;
  }

  public abstract void setExpenseclaimlistdetail(@Nullable ExpenseClaimDetailPage expenseclaimlistdetail);

  @Nullable
  public ExpenseClaimDetailPage getExpenseclaimlistdetail() {
    return mExpenseclaimlistdetail;
  }

  @NonNull
  public static ExpenseClaimListManagementPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil was configured with, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpenseClaimListManagementPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpenseClaimListManagementPageBinding>inflateInternal(inflater, R.layout.expense_claim_list_management_page, root, attachToRoot, component);
  }

  @NonNull
  public static ExpenseClaimListManagementPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpenseClaimListManagementPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view with no parent layout
    // params, so the caller must add it to a container itself.
    return ViewDataBinding.<ExpenseClaimListManagementPageBinding>inflateInternal(inflater, R.layout.expense_claim_list_management_page, null, false, component);
  }

  public static ExpenseClaimListManagementPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpenseClaimListManagementPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding's bind returns the base type, so the view passed
    // in must come from this layout.
    return (ExpenseClaimListManagementPageBinding)bind(component, view, R.layout.expense_claim_list_management_page);
  }
}
