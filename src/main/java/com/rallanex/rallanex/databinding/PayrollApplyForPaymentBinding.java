/*
 * Keeps direct references to the seventeen views of the payroll_apply_for_payment layout, together
 * with the bound ApplyForPayment object. The views include a staff header, an add button, a list,
 * a progress layout and a row of column-header text views. The static inflate and bind overloads
 * resolve that layout through ViewDataBinding, and a subclass implements setApplyforpayment.
 * Callers inflate or bind first and then supply the ApplyForPayment instance, which
 * getApplyforpayment returns until it is replaced.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.rallanex.rallanex.payroll.ApplyForPayment;

public abstract class PayrollApplyForPaymentBinding extends ViewDataBinding {
  /**
   * This field is a HorizontalScrollView; inside this class the name ScrollView denotes both this
   * field and the android.widget.ScrollView type, and Java resolves each use by context.
   */
  @NonNull
  public final HorizontalScrollView ScrollView;

  /**
   * The StaffHeader view, held inside lLayoutApplyForPaymentStaffHeader in the layout only if the
   * XML nests it so; it is reached here directly either way.
   */
  @NonNull
  public final StaffHeader applyForPaymentStaffHeader;

  @NonNull
  public final Button btnApplyForPaymentAdd;

  /**
   * This field holds a vertical android.widget.ScrollView.
   */
  @NonNull
  public final ScrollView hscrollView;

  @NonNull
  public final ImageButton imageButton11;

  @NonNull
  public final LinearLayout lLayoutApplyForPaymentStaffHeader;

  /**
   * The ListView that shows the payment entries; its adapter is set outside this class.
   */
  @NonNull
  public final ListView listViewApplyForPayment;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final TextView textView112;

  /**
   * Each header cell has its own field, so each column header is reached by name rather than by
   * index into the row.
   */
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

  /**
   * The header cell for the reference date, held apart from the numbered columns.
   */
  @NonNull
  public final TextView tvLeaveBalanceHeaderReferenceDate;

  /**
   * Written only by the subclass's setter, so it is null until that setter runs.
   */
  @Bindable
  protected ApplyForPayment mApplyforpayment;

  /**
   * Only stores the seventeen views the subclass has already cast; the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected PayrollApplyForPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollView ScrollView, StaffHeader applyForPaymentStaffHeader,
      Button btnApplyForPaymentAdd, ScrollView hscrollView, ImageButton imageButton11,
      LinearLayout lLayoutApplyForPaymentStaffHeader, ListView listViewApplyForPayment,
      ProgressBarLayout progressBarLayout, TextView textView112,
      TextView tvLeaveBalanceHeaderCol0, TextView tvLeaveBalanceHeaderCol1,
      TextView tvLeaveBalanceHeaderCol2, TextView tvLeaveBalanceHeaderCol3,
      TextView tvLeaveBalanceHeaderCol5, TextView tvLeaveBalanceHeaderCol6,
      TextView tvLeaveBalanceHeaderCol7, TextView tvLeaveBalanceHeaderReferenceDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ScrollView = ScrollView;
    this.applyForPaymentStaffHeader = applyForPaymentStaffHeader;
    this.btnApplyForPaymentAdd = btnApplyForPaymentAdd;
    this.hscrollView = hscrollView;
    this.imageButton11 = imageButton11;
    this.lLayoutApplyForPaymentStaffHeader = lLayoutApplyForPaymentStaffHeader;
    this.listViewApplyForPayment = listViewApplyForPayment;
    this.progressBarLayout = progressBarLayout;
    this.textView112 = textView112;
    this.tvLeaveBalanceHeaderCol0 = tvLeaveBalanceHeaderCol0;
    this.tvLeaveBalanceHeaderCol1 = tvLeaveBalanceHeaderCol1;
    this.tvLeaveBalanceHeaderCol2 = tvLeaveBalanceHeaderCol2;
    this.tvLeaveBalanceHeaderCol3 = tvLeaveBalanceHeaderCol3;
    this.tvLeaveBalanceHeaderCol5 = tvLeaveBalanceHeaderCol5;
    this.tvLeaveBalanceHeaderCol6 = tvLeaveBalanceHeaderCol6;
    this.tvLeaveBalanceHeaderCol7 = tvLeaveBalanceHeaderCol7;
    this.tvLeaveBalanceHeaderReferenceDate = tvLeaveBalanceHeaderReferenceDate;
  }

  /**
   * The subclass alone defines what setting the object does to the views.
   */
  public abstract void setApplyforpayment(@Nullable ApplyForPayment applyforpayment);

  @Nullable
  public ApplyForPayment getApplyforpayment() {
    // Returns null if no object has been set yet.
    return mApplyforpayment;
  }

  @NonNull
  public static PayrollApplyForPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayrollApplyForPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.payroll_apply_for_payment; when attachToRoot is true the new tree is added
    // to root.
    return ViewDataBinding.<PayrollApplyForPaymentBinding>inflateInternal(inflater, R.layout.payroll_apply_for_payment, root, attachToRoot, component);
  }

  @NonNull
  public static PayrollApplyForPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayrollApplyForPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree is returned detached and without a parent's layout
    // params.
    return ViewDataBinding.<PayrollApplyForPaymentBinding>inflateInternal(inflater, R.layout.payroll_apply_for_payment, null, false, component);
  }

  @NonNull
  public static PayrollApplyForPaymentBinding bind(@NonNull View view) {
    // Binds an already-inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayrollApplyForPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of a payroll_apply_for_payment layout.
    return (PayrollApplyForPaymentBinding)bind(component, view, R.layout.payroll_apply_for_payment);
  }
}
