/*
 * Exposes the views of the timehsheet_job_management_mode_costing layout as typed final fields and
 * holds the JobManagementModeCosting model for them. The static inflate and bind methods create an
 * instance or attach one to an existing view, through ViewDataBinding with that layout id. Each
 * returns a subclass that implements setJobmanagementmodecosting. The getter reads
 * mJobmanagementmodecosting, which is null until a model is stored.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Switch;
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
import com.rallanex.rallanex.timesheet.JobManagementModeCosting;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public abstract class TimehsheetJobManagementModeCostingBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView acTextViewJobCode;

  @NonNull
  public final Button btnJobManagementModeCostingAdd;

  @NonNull
  public final Button button27;

  @NonNull
  public final ImageButton ibtnJobManagementModeCostingBack;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final StaffHeader jobCostingHeader;

  @NonNull
  public final StickyListHeadersListView listViewJobManagementModeCostingListItems;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final ScrollView scrollViewJobCostingItemDetail;

  @NonNull
  public final MaterialSpinner spJobCostingDayItemsSource;

  @NonNull
  public final MaterialSpinner spJobCostingWorkTypeItemsSource;

  @NonNull
  public final MaterialSpinner spJobcostingLocationItemsSource;

  @NonNull
  public final MaterialSpinner spJobcostingRoleItemsSource;

  @NonNull
  public final Switch switch11;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView tvNavigationDepartmentName;

  @Bindable
  protected JobManagementModeCosting mJobmanagementmodecosting;

  protected TimehsheetJobManagementModeCostingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView acTextViewJobCode,
      Button btnJobManagementModeCostingAdd, Button button27,
      ImageButton ibtnJobManagementModeCostingBack, ImageButton imageButton2,
      StaffHeader jobCostingHeader, StickyListHeadersListView listViewJobManagementModeCostingListItems,
      ProgressBarLayout progressBarLayout, ScrollView scrollViewJobCostingItemDetail,
      MaterialSpinner spJobCostingDayItemsSource, MaterialSpinner spJobCostingWorkTypeItemsSource,
      MaterialSpinner spJobcostingLocationItemsSource, MaterialSpinner spJobcostingRoleItemsSource,
      Switch switch11, TextView textView109, TextView textView42, TextView textView97,
      TextView tvNavigationDepartmentName) {
    // _localFieldCount is the number of observable slots the concrete binding tracks; the base
    // class sizes its listener table from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.acTextViewJobCode = acTextViewJobCode;
    this.btnJobManagementModeCostingAdd = btnJobManagementModeCostingAdd;
    this.button27 = button27;
    this.ibtnJobManagementModeCostingBack = ibtnJobManagementModeCostingBack;
    this.imageButton2 = imageButton2;
    this.jobCostingHeader = jobCostingHeader;
    this.listViewJobManagementModeCostingListItems = listViewJobManagementModeCostingListItems;
    this.progressBarLayout = progressBarLayout;
    this.scrollViewJobCostingItemDetail = scrollViewJobCostingItemDetail;
    this.spJobCostingDayItemsSource = spJobCostingDayItemsSource;
    this.spJobCostingWorkTypeItemsSource = spJobCostingWorkTypeItemsSource;
    this.spJobcostingLocationItemsSource = spJobcostingLocationItemsSource;
    this.spJobcostingRoleItemsSource = spJobcostingRoleItemsSource;
    this.switch11 = switch11;
    this.textView109 = textView109;
    this.textView42 = textView42;
    this.textView97 = textView97;
    this.tvNavigationDepartmentName = tvNavigationDepartmentName;
  }

  /**
   * Implemented by the concrete subclass; null is accepted.
   */
  public abstract void setJobmanagementmodecosting(@Nullable JobManagementModeCosting jobmanagementmodecosting);

  @Nullable
  public JobManagementModeCosting getJobmanagementmodecosting() {
    // Returns null before any model is set, or after null was passed to the setter.
    return mJobmanagementmodecosting;
  }

  @NonNull
  public static TimehsheetJobManagementModeCostingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
    // params and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimehsheetJobManagementModeCostingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this class's fixed layout id. The explicit component is the only difference from
    // the overload above.
    return ViewDataBinding.<TimehsheetJobManagementModeCostingBinding>inflateInternal(inflater, R.layout.timehsheet_job_management_mode_costing, root, attachToRoot, component);
  }

  @NonNull
  public static TimehsheetJobManagementModeCostingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimehsheetJobManagementModeCostingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<TimehsheetJobManagementModeCostingBinding>inflateInternal(inflater, R.layout.timehsheet_job_management_mode_costing, null, false, component);
  }

  public static TimehsheetJobManagementModeCostingBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimehsheetJobManagementModeCostingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of timehsheet_job_management_mode_costing; a view
    // from another layout does not yield this type.
    return (TimehsheetJobManagementModeCostingBinding)bind(component, view, R.layout.timehsheet_job_management_mode_costing);
  }
}
