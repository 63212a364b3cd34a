/*
 * Declares the typed view references and the bindable EarningHistory model for the
 * payroll_earninghistory layout. A subclass supplies all view references through the constructor
 * and implements the abstract model setter. Static inflate overloads build the view tree from that
 * layout, and bind overloads attach to an existing tree. The overloads without a component
 * delegate to those that take one, using DataBindingUtil.getDefaultComponent().
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffHeader;
import com.rallanex.rallanex.payroll.EarningHistory;

public abstract class PayrollEarninghistoryBinding extends ViewDataBinding {
  /**
   * Named ScrollView but typed HorizontalScrollView; the vertical ScrollView is the field
   * hscrollView.
   */
  @NonNull
  public final HorizontalScrollView ScrollView;

  @NonNull
  public final com.rallanex.rallanex.StaffHeader earningsHistoryStaffHeader;

  /**
   * Typed as a vertical ScrollView despite its name.
   */
  @NonNull
  public final ScrollView hscrollView;

  @NonNull
  public final ImageButton imageButton9;

  /**
   * The screen holds both this ListView and a RecyclerView, so item data and calculation data fill
   * separate widgets.
   */
  @NonNull
  public final ListView listViewEarningHistoryItems;

  /**
   * Being a RecyclerView, it shows nothing until a layout manager and adapter are attached
   * elsewhere.
   */
  @NonNull
  public final RecyclerView reViewEarningsHistoryCalculationItems;

  @NonNull
  public final TextView textView106;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView tvEarningHistoryHeaderCol1;

  @NonNull
  public final TextView tvEarningHistoryHeaderCol10;

  @NonNull
  public final TextView tvEarningHistoryHeaderCol11;

  @NonNull
  public final TextView tvEarningHistoryHeaderCol12;

  @NonNull
  public final TextView tvEarningHistoryHeaderCol13;

  @NonNull
  public final TextView tvEarningHistoryHeaderCol14;

  @NonNull
  public final TextView tvEarningHistoryHeaderCol2;

  @NonNull
  public final TextView tvEarningHistoryHeaderCol3;

  @NonNull
  public final TextView tvEarningHistoryHeaderCol4;

  @NonNull
  public final TextView tvEarningHistoryHeaderCol5;

  @NonNull
  public final TextView tvEarningHistoryHeaderCol6;

  @NonNull
  public final TextView tvEarningHistoryHeaderCol7;

  @NonNull
  public final TextView tvEarningHistoryHeaderCol8;

  @NonNull
  public final TextView tvEarningHistoryHeaderCol9;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final TextView tvNavigationDepartmentName;

  /**
   * Bindable so its getter is an observable property; the subclass's setter writes it, and it
   * stays null until then.
   */
  @Bindable
  protected EarningHistory mEarninghistory;

  /**
   * Arguments pass by position, and the order here differs from the field declarations:
   * progressBarLayout comes before the RecyclerView. Swapping two same-typed TextViews would
   * compile silently but wire the wrong header columns.
   */
  protected PayrollEarninghistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView ScrollView, StaffHeader earningsHistoryStaffHeader,
      ScrollView hscrollView, ImageButton imageButton9, ListView listViewEarningHistoryItems,
      ProgressBarLayout progressBarLayout, RecyclerView reViewEarningsHistoryCalculationItems,
      TextView textView106, TextView textView107, TextView textView108, TextView textView109,
      TextView tvEarningHistoryHeaderCol1, TextView tvEarningHistoryHeaderCol10,
      TextView tvEarningHistoryHeaderCol11, TextView tvEarningHistoryHeaderCol12,
      TextView tvEarningHistoryHeaderCol13, TextView tvEarningHistoryHeaderCol14,
      TextView tvEarningHistoryHeaderCol2, TextView tvEarningHistoryHeaderCol3,
      TextView tvEarningHistoryHeaderCol4, TextView tvEarningHistoryHeaderCol5,
      TextView tvEarningHistoryHeaderCol6, TextView tvEarningHistoryHeaderCol7,
      TextView tvEarningHistoryHeaderCol8, TextView tvEarningHistoryHeaderCol9,
      TextView tvNavigationDepartmentName) {
    // _localFieldCount sizes the base class's observable registration table for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.ScrollView = ScrollView;
    this.earningsHistoryStaffHeader = earningsHistoryStaffHeader;
    this.hscrollView = hscrollView;
    this.imageButton9 = imageButton9;
    this.listViewEarningHistoryItems = listViewEarningHistoryItems;
    this.progressBarLayout = progressBarLayout;
    this.reViewEarningsHistoryCalculationItems = reViewEarningsHistoryCalculationItems;
    this.textView106 = textView106;
    this.textView107 = textView107;
    this.textView108 = textView108;
    this.textView109 = textView109;
    this.tvEarningHistoryHeaderCol1 = tvEarningHistoryHeaderCol1;
    this.tvEarningHistoryHeaderCol10 = tvEarningHistoryHeaderCol10;
    this.tvEarningHistoryHeaderCol11 = tvEarningHistoryHeaderCol11;
    this.tvEarningHistoryHeaderCol12 = tvEarningHistoryHeaderCol12;
    this.tvEarningHistoryHeaderCol13 = tvEarningHistoryHeaderCol13;
    this.tvEarningHistoryHeaderCol14 = tvEarningHistoryHeaderCol14;
    this.tvEarningHistoryHeaderCol2 = tvEarningHistoryHeaderCol2;
    this.tvEarningHistoryHeaderCol3 = tvEarningHistoryHeaderCol3;
    this.tvEarningHistoryHeaderCol4 = tvEarningHistoryHeaderCol4;
    this.tvEarningHistoryHeaderCol5 = tvEarningHistoryHeaderCol5;
    this.tvEarningHistoryHeaderCol6 = tvEarningHistoryHeaderCol6;
    this.tvEarningHistoryHeaderCol7 = tvEarningHistoryHeaderCol7;
    this.tvEarningHistoryHeaderCol8 = tvEarningHistoryHeaderCol8;
    this.tvEarningHistoryHeaderCol9 = tvEarningHistoryHeaderCol9;
    this.tvNavigationDepartmentName = tvNavigationDepartmentName;
  }

  /**
   * The subclass implements storing the model and requesting a rebind.
   */
  public abstract void setEarninghistory(@Nullable EarningHistory earninghistory);

  @Nullable
  public EarningHistory getEarninghistory() {
    // Returns the last model stored by the subclass, or null before any set.
    return mEarninghistory;
  }

  @NonNull
  public static PayrollEarninghistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayrollEarninghistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout params
    // when root is non-null.
    return ViewDataBinding.<PayrollEarninghistoryBinding>inflateInternal(inflater, R.layout.payroll_earninghistory, root, attachToRoot, component);
  }

  @NonNull
  public static PayrollEarninghistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the default component is added by the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayrollEarninghistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned root view has no parent and no parent-derived
    // layout params.
    return ViewDataBinding.<PayrollEarninghistoryBinding>inflateInternal(inflater, R.layout.payroll_earninghistory, null, false, component);
  }

  public static PayrollEarninghistoryBinding bind(@NonNull View view) {
    // The view must be the root of an inflated payroll_earninghistory layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayrollEarninghistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind call resolving a binding for this layout id.
    return (PayrollEarninghistoryBinding)bind(component, view, R.layout.payroll_earninghistory);
  }
}
