/*
 * Declares the binding type for the leave_leave_balances layout. It holds every view in that
 * layout as a final field, keeps two bindable variables (a LeaveBalances and a PaySummaryLeave)
 * and offers static inflate and bind factories. The constructor only stores view references;
 * setting the variables and updating views is left to a subclass. The factories without a
 * component argument delegate to the deprecated ones using DataBindingUtil's default component.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffHeader;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.leave.LeaveBalances;
import com.rallanex.rallanex.model.leave.PaySummaryLeave;

/**
 * Abstract, so callers obtain an instance only through inflate or bind, which return the concrete
 * subclass for this layout.
 */
public abstract class LeaveLeaveBalancesBinding extends ViewDataBinding {
  /**
   * Despite its name this field holds a HorizontalScrollView, while hscrollView below holds a
   * vertical ScrollView.
   */
  @NonNull
  public final HorizontalScrollView ScrollView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView2;

  @NonNull
  public final ScrollView hscrollView;

  @NonNull
  public final ImageButton imageButton13;

  @NonNull
  public final ImageButton imageButton7;

  @NonNull
  public final LinearLayout layoutAccuredBalance;

  @NonNull
  public final LinearLayout layoutCurrentBalance;

  @NonNull
  public final LinearLayout layoutInadvanceBalance;

  @NonNull
  public final LinearLayout layoutOutstandingBalance;

  @NonNull
  public final StaffHeader leaveBalanceStaffHeader;

  @NonNull
  public final ListView listViewLeaveBalanceItems;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final MaterialSpinner spLeaveBalancesLeaveLedgerListItemsSource;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView113;

  @NonNull
  public final TextView textView114;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView tvLeaveBalanceHeaderCol0;

  @NonNull
  public final TextView tvLeaveBalanceHeaderCol1;

  @NonNull
  public final TextView tvLeaveBalanceHeaderCol2;

  @NonNull
  public final TextView tvLeaveBalanceHeaderCol3;

  @NonNull
  public final TextView tvLeaveBalanceHeaderCol5;

  @NonNull
  public final TextView tvLeaveBalanceHeaderCol6;

  @NonNull
  public final TextView tvLeaveBalanceHeaderCol7;

  @NonNull
  public final TextView tvLeaveBalanceHeaderCol8;

  @NonNull
  public final TextView tvLeaveBalanceHeaderColBalanceWeeks;

  @NonNull
  public final TextView tvLeaveBalanceHeaderColWeeks;

  @NonNull
  public final TextView tvNavigationDepartmentName;

  /**
   * Read by getLeavebalance and written only through the subclass's setter; it is null until a
   * value is set.
   */
  @Bindable
  protected LeaveBalances mLeavebalance;

  @Bindable
  protected PaySummaryLeave mPaysummaryleave;

  /**
   * _localFieldCount sizes the superclass's observed-field slots; the view arguments are matched
   * by position, so a subclass must pass them in exactly this order.
   */
  protected LeaveLeaveBalancesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView scrollView, HorizontalScrollView horizontalScrollView2,
      ScrollView hscrollView, ImageButton imageButton13, ImageButton imageButton7,
      LinearLayout layoutAccuredBalance, LinearLayout layoutCurrentBalance,
      LinearLayout layoutInadvanceBalance, LinearLayout layoutOutstandingBalance,
      StaffHeader leaveBalanceStaffHeader, ListView listViewLeaveBalanceItems,
      ProgressBarLayout progressBarLayout, MaterialSpinner spLeaveBalancesLeaveLedgerListItemsSource,
      TextView textView109, TextView textView113, TextView textView114, TextView textView70,
      TextView textView71, TextView textView78, TextView textView81, TextView tvLeaveBalanceHeaderCol0,
      TextView tvLeaveBalanceHeaderCol1, TextView tvLeaveBalanceHeaderCol2,
      TextView tvLeaveBalanceHeaderCol3, TextView tvLeaveBalanceHeaderCol5,
      TextView tvLeaveBalanceHeaderCol6, TextView tvLeaveBalanceHeaderCol7,
      TextView tvLeaveBalanceHeaderCol8, TextView tvLeaveBalanceHeaderColBalanceWeeks,
      TextView tvLeaveBalanceHeaderColWeeks, TextView tvNavigationDepartmentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ScrollView = scrollView;
    this.horizontalScrollView2 = horizontalScrollView2;
    this.hscrollView = hscrollView;
    this.imageButton13 = imageButton13;
    this.imageButton7 = imageButton7;
    this.layoutAccuredBalance = layoutAccuredBalance;
    this.layoutCurrentBalance = layoutCurrentBalance;
    this.layoutInadvanceBalance = layoutInadvanceBalance;
    this.layoutOutstandingBalance = layoutOutstandingBalance;
    this.leaveBalanceStaffHeader = leaveBalanceStaffHeader;
    this.listViewLeaveBalanceItems = listViewLeaveBalanceItems;
    this.progressBarLayout = progressBarLayout;
    this.spLeaveBalancesLeaveLedgerListItemsSource = spLeaveBalancesLeaveLedgerListItemsSource;
    this.textView109 = textView109;
    this.textView113 = textView113;
    this.textView114 = textView114;
    this.textView70 = textView70;
    this.textView71 = textView71;
    this.textView78 = textView78;
    this.textView81 = textView81;
    this.tvLeaveBalanceHeaderCol0 = tvLeaveBalanceHeaderCol0;
    this.tvLeaveBalanceHeaderCol1 = tvLeaveBalanceHeaderCol1;
    this.tvLeaveBalanceHeaderCol2 = tvLeaveBalanceHeaderCol2;
    this.tvLeaveBalanceHeaderCol3 = tvLeaveBalanceHeaderCol3;
    this.tvLeaveBalanceHeaderCol5 = tvLeaveBalanceHeaderCol5;
    this.tvLeaveBalanceHeaderCol6 = tvLeaveBalanceHeaderCol6;
    this.tvLeaveBalanceHeaderCol7 = tvLeaveBalanceHeaderCol7;
    this.tvLeaveBalanceHeaderCol8 = tvLeaveBalanceHeaderCol8;
    this.tvLeaveBalanceHeaderColBalanceWeeks = tvLeaveBalanceHeaderColBalanceWeeks;
    this.tvLeaveBalanceHeaderColWeeks = tvLeaveBalanceHeaderColWeeks;
    this.tvNavigationDepartmentName = tvNavigationDepartmentName;
  }

  /**
   * Implementations decide how storing the value triggers view updates; this class only declares
   * the contract.
   */
  public abstract void setLeavebalance(@Nullable LeaveBalances leavebalance);

  /**
   * Returns whatever was last stored, with no copy.
   */
  @Nullable
  public LeaveBalances getLeavebalance() {
    return mLeavebalance;
  }

  /**
   * Same contract as setLeavebalance, for the pay-summary variable.
   */
  public abstract void setPaysummaryleave(@Nullable PaySummaryLeave paysummaryleave);

  @Nullable
  public PaySummaryLeave getPaysummaryleave() {
    return mPaysummaryleave;
  }

  /**
   * Inflates with an optional parent, using the default binding component.
   */
  @NonNull
  public static LeaveLeaveBalancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LeaveLeaveBalancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: the parent supplies layout params
    // and, when attachToRoot is true, the new view is added to it.
    return ViewDataBinding.<LeaveLeaveBalancesBinding>inflateInternal(inflater, R.layout.leave_leave_balances, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static LeaveLeaveBalancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LeaveLeaveBalancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the returned root view has no parent until the caller adds it.
    return ViewDataBinding.<LeaveLeaveBalancesBinding>inflateInternal(inflater, R.layout.leave_leave_balances, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from leave_leave_balances instead of inflating a new
   * one.
   */
  public static LeaveLeaveBalancesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaveLeaveBalancesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup for this layout id returns this type.
    return (LeaveLeaveBalancesBinding)bind(component, view, R.layout.leave_leave_balances);
  }
}
