/*
 * Exposes the views of the timesheet_job_management layout as typed final fields and holds the
 * JobManagement model for them. The views are a search view, back button, date picker row, job
 * list, date RecyclerView, progress bar and text views. The static inflate and bind methods go
 * through ViewDataBinding with that layout id and return a subclass that implements
 * setJobmanagement.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.timesheet.JobManagement;

public abstract class TimesheetJobManagementBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never changes for the binding's
   * lifetime.
   */
  @NonNull
  public final SearchView etJobManagementSearchText;

  @NonNull
  public final ImageButton ibtnJobManagementHeaderBack;

  @NonNull
  public final LinearLayout lLayoutJobManagementDatePicker;

  @NonNull
  public final ListView listViewJobManagement;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final RecyclerView reViewJobManagementDateItemsSource;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView tvJobManagementDatePickerDate;

  @NonNull
  public final TextView tvNavigationDepartmentName;

  @Bindable
  protected JobManagement mJobmanagement;

  protected TimesheetJobManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchView etJobManagementSearchText,
      ImageButton ibtnJobManagementHeaderBack, LinearLayout lLayoutJobManagementDatePicker,
      ListView listViewJobManagement, ProgressBarLayout progressBarLayout,
      RecyclerView reViewJobManagementDateItemsSource, TextView textView109, TextView textView91,
      TextView tvJobManagementDatePickerDate, TextView tvNavigationDepartmentName) {
    // The base class receives the count of observable slots it must track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.etJobManagementSearchText = etJobManagementSearchText;
    this.ibtnJobManagementHeaderBack = ibtnJobManagementHeaderBack;
    this.lLayoutJobManagementDatePicker = lLayoutJobManagementDatePicker;
    this.listViewJobManagement = listViewJobManagement;
    this.progressBarLayout = progressBarLayout;
    this.reViewJobManagementDateItemsSource = reViewJobManagementDateItemsSource;
    this.textView109 = textView109;
    this.textView91 = textView91;
    this.tvJobManagementDatePickerDate = tvJobManagementDatePickerDate;
    this.tvNavigationDepartmentName = tvNavigationDepartmentName;
  }

  /**
   * Implemented by the concrete subclass; null is accepted.
   */
  public abstract void setJobmanagement(@Nullable JobManagement jobmanagement);

  @Nullable
  public JobManagement getJobmanagement() {
    // Returns null until a model has been set.
    return mJobmanagement;
  }

  @NonNull
  public static TimesheetJobManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimesheetJobManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates timesheet_job_management with the given component, attaching to root only if
    // attachToRoot is true.
    return ViewDataBinding.<TimesheetJobManagementBinding>inflateInternal(inflater, R.layout.timesheet_job_management, root, attachToRoot, component);
  }

  @NonNull
  public static TimesheetJobManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimesheetJobManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: a null parent and attachToRoot false, so the caller places the root
    // view.
    return ViewDataBinding.<TimesheetJobManagementBinding>inflateInternal(inflater, R.layout.timesheet_job_management, null, false, component);
  }

  public static TimesheetJobManagementBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimesheetJobManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from timesheet_job_management.
    return (TimesheetJobManagementBinding)bind(component, view, R.layout.timesheet_job_management);
  }
}
