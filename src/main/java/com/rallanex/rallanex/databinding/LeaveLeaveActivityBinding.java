/*
 * Declares typed references to the views of the leave overview layout, including a calendar
 * picker, a leave item list and a swipe-to-refresh container, plus the LeaveActivity variable that
 * a subclass binds. The inflate overloads create the layout and its binding, bind wraps an
 * existing view, and each overload without a component falls back to the default component from
 * DataBindingUtil.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffHeader;
import com.rallanex.rallanex.classes.calendarpicker.CalendarPickerView;
import com.rallanex.rallanex.leave.LeaveActivity;

public abstract class LeaveLeaveActivityBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final ImageButton imageButton11;

  @NonNull
  public final ImageButton imageButton12;

  @NonNull
  public final LinearLayout lLayoutLeaveActivityActionHeader;

  @NonNull
  public final LinearLayout lLayoutLeaveActivityStaffHeader;

  @NonNull
  public final StaffHeader leaveActivityStaffHeader;

  @NonNull
  public final ListView listViewLeaveActivityItems;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final RelativeLayout rLayoutLeaveActivityMain;

  @NonNull
  public final SwipeRefreshLayout srLayoutcalendarViewLeaveActivity;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView tvLeaveActivityTips;

  @NonNull
  public final TextView tvNavigationDepartmentName;

  /**
   * Read only by getLeaveactivity in this class; writing it is left to the subclass's setter.
   */
  @Bindable
  protected LeaveActivity mLeaveactivity;

  /**
   * Views arrive in the same order as the fields; two ImageButtons, two LinearLayouts and four
   * TextViews share types, so swapping them would compile but bind the wrong views.
   */
  protected LeaveLeaveActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarPickerView calendarView, ImageButton imageButton11, ImageButton imageButton12,
      LinearLayout lLayoutLeaveActivityActionHeader, LinearLayout lLayoutLeaveActivityStaffHeader,
      StaffHeader leaveActivityStaffHeader, ListView listViewLeaveActivityItems,
      ProgressBarLayout progressBarLayout, RelativeLayout rLayoutLeaveActivityMain,
      SwipeRefreshLayout srLayoutcalendarViewLeaveActivity, TextView textView112, TextView textView74,
      TextView tvLeaveActivityTips, TextView tvNavigationDepartmentName) {
    // The local field count sizes the base class's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.imageButton11 = imageButton11;
    this.imageButton12 = imageButton12;
    this.lLayoutLeaveActivityActionHeader = lLayoutLeaveActivityActionHeader;
    this.lLayoutLeaveActivityStaffHeader = lLayoutLeaveActivityStaffHeader;
    this.leaveActivityStaffHeader = leaveActivityStaffHeader;
    this.listViewLeaveActivityItems = listViewLeaveActivityItems;
    this.progressBarLayout = progressBarLayout;
    this.rLayoutLeaveActivityMain = rLayoutLeaveActivityMain;
    this.srLayoutcalendarViewLeaveActivity = srLayoutcalendarViewLeaveActivity;
    this.textView112 = textView112;
    this.textView74 = textView74;
    this.tvLeaveActivityTips = tvLeaveActivityTips;
    this.tvNavigationDepartmentName = tvNavigationDepartmentName;
  }

  /**
   * Implemented by a subclass, which decides how a new LeaveActivity reaches the views.
   */
  public abstract void setLeaveactivity(@Nullable LeaveActivity leaveactivity);

  /**
   * Returns null until a subclass has stored a non-null object.
   */
  @Nullable
  public LeaveActivity getLeaveactivity() {
    return mLeaveactivity;
  }

  /**
   * Inflates without a parent by delegating to the component overload below.
   */
  @NonNull
  public static LeaveLeaveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is also added to root.
   */
  @NonNull
  public static LeaveLeaveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaveLeaveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.leave_leave_activity and returns the binding created for its root.
    return ViewDataBinding.<LeaveLeaveActivityBinding>inflateInternal(inflater, R.layout.leave_leave_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LeaveLeaveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LeaveLeaveActivityBinding>inflateInternal(inflater, R.layout.leave_leave_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static LeaveLeaveActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaveLeaveActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base bind pick the binding for this layout before the cast.
    return (LeaveLeaveActivityBinding)bind(component, view, R.layout.leave_leave_activity);
  }
}
