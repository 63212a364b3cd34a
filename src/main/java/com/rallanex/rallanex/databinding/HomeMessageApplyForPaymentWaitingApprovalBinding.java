/*
 * Binds the apply-for-payment waiting-approval layout to typed references for its two scroll
 * containers, list view, header and column labels, image button and progress layout, plus one
 * HomeMessageApplyForPaymentWaitingApproval property. Instances are made only by inflate or bind,
 * which all use R.layout.home_message_apply_for_payment_waiting_approval, and the property is set
 * afterwards through the abstract setter.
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

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.home.HomeMessageApplyForPaymentWaitingApproval;

/**
 * Abstract with a protected constructor, so instances come only from inflate or bind;
 * setApplyforpaymentwaitingapproval has its body in the concrete subclass.
 */
public abstract class HomeMessageApplyForPaymentWaitingApprovalBinding extends ViewDataBinding {
  /**
   * The field named ScrollView holds a HorizontalScrollView, and hscrollView below holds a
   * vertical ScrollView, so go by the declared types when choosing scroll calls. Inside this class
   * the name ScrollView means this field in expressions and android.widget.ScrollView in type
   * positions.
   */
  @NonNull
  public final HorizontalScrollView ScrollView;

  @NonNull
  public final ScrollView hscrollView;

  @NonNull
  public final ImageButton imageButton11;

  @NonNull
  public final ListView listViewApplyForPaymentWaitingApproval;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView tvCol0;

  @NonNull
  public final TextView tvCol01;

  @NonNull
  public final TextView tvCol011;

  @NonNull
  public final TextView tvCol3;

  @NonNull
  public final TextView tvLeaveBalanceHeaderCol1;

  @NonNull
  public final TextView tvLeaveBalanceHeaderCol2;

  @NonNull
  public final TextView tvLeaveBalanceHeaderCol5;

  @NonNull
  public final TextView tvLeaveBalanceHeaderCol6;

  @NonNull
  public final TextView tvLeaveBalanceHeaderCol7;

  @NonNull
  public final TextView tvLeaveBalanceHeaderReferenceDate;

  @Bindable
  protected HomeMessageApplyForPaymentWaitingApproval mApplyforpaymentwaitingapproval;

  /**
   * In this parameter list, HorizontalScrollView ScrollView names a parameter while the following
   * ScrollView is still the android.widget type, since Java keeps type names and variable names
   * apart.
   */
  protected HomeMessageApplyForPaymentWaitingApprovalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollView ScrollView, ScrollView hscrollView,
      ImageButton imageButton11, ListView listViewApplyForPaymentWaitingApproval,
      ProgressBarLayout progressBarLayout, TextView textView112, TextView tvCol0, TextView tvCol01,
      TextView tvCol011, TextView tvCol3, TextView tvLeaveBalanceHeaderCol1,
      TextView tvLeaveBalanceHeaderCol2, TextView tvLeaveBalanceHeaderCol5,
      TextView tvLeaveBalanceHeaderCol6, TextView tvLeaveBalanceHeaderCol7,
      TextView tvLeaveBalanceHeaderReferenceDate) {
    // The superclass must be set up before the fields, with the component, root view and count of
    // observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ScrollView = ScrollView;
    this.hscrollView = hscrollView;
    this.imageButton11 = imageButton11;
    this.listViewApplyForPaymentWaitingApproval = listViewApplyForPaymentWaitingApproval;
    this.progressBarLayout = progressBarLayout;
    this.textView112 = textView112;
    this.tvCol0 = tvCol0;
    this.tvCol01 = tvCol01;
    this.tvCol011 = tvCol011;
    this.tvCol3 = tvCol3;
    this.tvLeaveBalanceHeaderCol1 = tvLeaveBalanceHeaderCol1;
    this.tvLeaveBalanceHeaderCol2 = tvLeaveBalanceHeaderCol2;
    this.tvLeaveBalanceHeaderCol5 = tvLeaveBalanceHeaderCol5;
    this.tvLeaveBalanceHeaderCol6 = tvLeaveBalanceHeaderCol6;
    this.tvLeaveBalanceHeaderCol7 = tvLeaveBalanceHeaderCol7;
    this.tvLeaveBalanceHeaderReferenceDate = tvLeaveBalanceHeaderReferenceDate;
  }

  public abstract void setApplyforpaymentwaitingapproval(
      @Nullable HomeMessageApplyForPaymentWaitingApproval applyforpaymentwaitingapproval);

  /**
   * Returns the held value directly, which is null until a value has been set.
   */
  @Nullable
  public HomeMessageApplyForPaymentWaitingApproval getApplyforpaymentwaitingapproval() {
    return mApplyforpaymentwaitingapproval;
  }

  /**
   * Adds the default component, null unless one was registered, and passes root and attachToRoot
   * through unchanged.
   */
  @NonNull
  public static HomeMessageApplyForPaymentWaitingApprovalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static HomeMessageApplyForPaymentWaitingApprovalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All inflate overloads end here, with the layout id fixed to this page's layout.
    return ViewDataBinding.<HomeMessageApplyForPaymentWaitingApprovalBinding>inflateInternal(inflater, R.layout.home_message_apply_for_payment_waiting_approval, root, attachToRoot, component);
  }

  /**
   * With no parent, the chain ends with root null and attachToRoot false, so the caller places the
   * returned root view.
   */
  @NonNull
  public static HomeMessageApplyForPaymentWaitingApprovalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static HomeMessageApplyForPaymentWaitingApprovalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeMessageApplyForPaymentWaitingApprovalBinding>inflateInternal(inflater, R.layout.home_message_apply_for_payment_waiting_approval, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one.
   */
  @NonNull
  public static HomeMessageApplyForPaymentWaitingApprovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static HomeMessageApplyForPaymentWaitingApprovalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id, so the view should be the root of a
    // home_message_apply_for_payment_waiting_approval tree.
    return (HomeMessageApplyForPaymentWaitingApprovalBinding)bind(component, view, R.layout.home_message_apply_for_payment_waiting_approval);
  }
}
