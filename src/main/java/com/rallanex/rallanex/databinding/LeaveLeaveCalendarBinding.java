/*
 * Declares the typed binding for the leave_leave_calendar layout. Its final fields hold the
 * layout's views, which a subclass constructor has already resolved, and a single bindable
 * LeaveCalendar model variable. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated from it. Every
 * overload that takes no component passes DataBindingUtil.getDefaultComponent(). Setting the model
 * is abstract, so the concrete subclass decides how a new model reaches the views, while
 * getLeavecalendar only reads the stored field.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.rallanex.rallanex.classes.calendarpicker.CalendarPickerView;
import com.rallanex.rallanex.leave.LeaveCalendar;

public abstract class LeaveLeaveCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarPickerView calendarViewLeaveCalendar;

  @NonNull
  public final HorizontalScrollView horizontalScrollView3;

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
  public final ListView listViewLeaveCalendarItemDetails;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final MaterialSpinner spLeaveCalendarEmployeesItemsSource;

  @NonNull
  public final MaterialSpinner spLeaveCalendarLeaveLedgerListItemsSource;

  @NonNull
  public final MaterialSpinner spLeaveCalendarManagerItemsSource;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView tvNavigationDepartmentName;

  /**
   * The model whose observables and listeners the views reflect. Only the subclass's setter writes
   * it, so it stays null until setLeavecalendar is called.
   */
  @Bindable
  protected LeaveCalendar mLeavecalendar;

  /**
   * Only subclasses call this, passing views they have already found in the inflated tree.
   * _localFieldCount tells the base class how many observable slots to track; the implementation
   * in this package passes 6.
   */
  protected LeaveLeaveCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarPickerView calendarViewLeaveCalendar, HorizontalScrollView horizontalScrollView3,
      ImageButton imageButton11, ImageButton imageButton12, LinearLayout lLayoutLeaveActivityActionHeader,
      LinearLayout lLayoutLeaveActivityStaffHeader, StaffHeader leaveActivityStaffHeader,
      ListView listViewLeaveCalendarItemDetails, ProgressBarLayout progressBarLayout,
      MaterialSpinner spLeaveCalendarEmployeesItemsSource,
      MaterialSpinner spLeaveCalendarLeaveLedgerListItemsSource,
      MaterialSpinner spLeaveCalendarManagerItemsSource, TextView textView112, TextView textView95,
      TextView tvNavigationDepartmentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarViewLeaveCalendar = calendarViewLeaveCalendar;
    this.horizontalScrollView3 = horizontalScrollView3;
    this.imageButton11 = imageButton11;
    this.imageButton12 = imageButton12;
    this.lLayoutLeaveActivityActionHeader = lLayoutLeaveActivityActionHeader;
    this.lLayoutLeaveActivityStaffHeader = lLayoutLeaveActivityStaffHeader;
    this.leaveActivityStaffHeader = leaveActivityStaffHeader;
    this.listViewLeaveCalendarItemDetails = listViewLeaveCalendarItemDetails;
    this.progressBarLayout = progressBarLayout;
    this.spLeaveCalendarEmployeesItemsSource = spLeaveCalendarEmployeesItemsSource;
    this.spLeaveCalendarLeaveLedgerListItemsSource = spLeaveCalendarLeaveLedgerListItemsSource;
    this.spLeaveCalendarManagerItemsSource = spLeaveCalendarManagerItemsSource;
    this.textView112 = textView112;
    this.textView95 = textView95;
    this.tvNavigationDepartmentName = tvNavigationDepartmentName;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so views update on
   * the next binding pass rather than inside this call.
   */
  public abstract void setLeavecalendar(@Nullable LeaveCalendar leavecalendar);

  @Nullable
  public LeaveCalendar getLeavecalendar() {
    // Returns whatever was last set, including null. Reading it never triggers a binding pass.
    return mLeavecalendar;
  }

  @NonNull
  public static LeaveLeaveCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaveLeaveCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.leave_leave_calendar and returns the binding created for it, narrowed to
    // this type.
    return ViewDataBinding.<LeaveLeaveCalendarBinding>inflateInternal(inflater, R.layout.leave_leave_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static LeaveLeaveCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaveLeaveCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters declared on the layout's root view are not applied
    // until the view is added to a container.
    return ViewDataBinding.<LeaveLeaveCalendarBinding>inflateInternal(inflater, R.layout.leave_leave_calendar, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from leave_leave_calendar. The lookup is keyed on that
   * layout id, so the view must come from it.
   */
  public static LeaveLeaveCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaveLeaveCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class lookup for this layout id and narrows the result to this type.
    return (LeaveLeaveCalendarBinding)bind(component, view, R.layout.leave_leave_calendar);
  }
}
