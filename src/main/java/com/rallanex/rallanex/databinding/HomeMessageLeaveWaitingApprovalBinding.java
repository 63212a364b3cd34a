/*
 * Declares the typed view fields and the model variable for the
 * home_message_leave_waiting_approval layout, plus factories that inflate or bind that layout. The
 * non-deprecated inflate and bind overloads supply DataBindingUtil's default component and
 * delegate to the deprecated ones. Those hand the layout id to ViewDataBinding, which produces the
 * concrete binding that fills these fields through the protected constructor.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.home.HomeMessageLeaveWaitingApproval;

abstract public class HomeMessageLeaveWaitingApprovalBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imageButton11;
  @NonNull
  public final ListView listViewHomeMessageLeaveActivityItems;
  @NonNull
  public final ProgressBarLayout progressBarLayout;
  @NonNull
  public final TextView textView112;
  @NonNull
  public final TextView tvNavigationDepartmentName;
  /**
   * The model that the layout's expressions read. It is set through setLeavewaitingapproval, which
   * the concrete subclass implements, and read back through getLeavewaitingapproval.
   */
  @Bindable
  protected HomeMessageLeaveWaitingApproval mLeavewaitingapproval;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register;
   * the view fields are assigned once here and never change.
   */
  protected HomeMessageLeaveWaitingApprovalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imageButton11, ListView listViewHomeMessageLeaveActivityItems,
      ProgressBarLayout progressBarLayout, TextView textView112, TextView tvNavigationDepartmentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton11 = imageButton11;
    this.listViewHomeMessageLeaveActivityItems = listViewHomeMessageLeaveActivityItems;
    this.progressBarLayout = progressBarLayout;
    this.textView112 = textView112;
    this.tvNavigationDepartmentName = tvNavigationDepartmentName;
  }

  public abstract void setLeavewaitingapproval(@Nullable HomeMessageLeaveWaitingApproval leavewaitingapproval);

  @Nullable
  public HomeMessageLeaveWaitingApproval getLeavewaitingapproval() {
    return mLeavewaitingapproval;
  }

  @NonNull
  public static HomeMessageLeaveWaitingApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the usual LayoutInflater meaning: with false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMessageLeaveWaitingApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeMessageLeaveWaitingApprovalBinding>inflateInternal(inflater, R.layout.home_message_leave_waiting_approval, root, attachToRoot, component);
  }

  @NonNull
  public static HomeMessageLeaveWaitingApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMessageLeaveWaitingApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new view is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<HomeMessageLeaveWaitingApprovalBinding>inflateInternal(inflater, R.layout.home_message_leave_waiting_approval, null, false, component);
  }

  public static HomeMessageLeaveWaitingApprovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMessageLeaveWaitingApprovalBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated home_message_leave_waiting_approval layout;
    // the result is cast to this type.
    return (HomeMessageLeaveWaitingApprovalBinding)bind(component, view, R.layout.home_message_leave_waiting_approval);
  }
}
