/*
 * Gives typed access to the views of the timesheet job-management details layout and holds three
 * layout variables: a selected timesheet item, a details object and a total-summary item. An
 * instance comes from an inflate overload, which inflates
 * R.layout.timesheet_job_management_details, or from bind on a root view that was already
 * inflated. Each overload without a component argument forwards to its component-taking twin with
 * DataBindingUtil.getDefaultComponent(). The constructor stores each view reference once in a
 * final field, so callers read widgets straight from the binding instead of looking them up.
 * Variable values go in through the abstract setters and come back out through getters that read
 * the protected fields.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.model.cloudmodel.JobManagementTimesheetItemCloud;
import com.rallanex.rallanex.timesheet.JobManagementDetails;

/**
 * Abstract because the three variable setters have no body here, so a concrete subclass must
 * supply them; the static factories hand back that subclass typed as this class.
 */
public abstract class TimesheetJobManagementDetailsBinding extends ViewDataBinding {
  /**
   * The public view fields are final and set only in the constructor, so each keeps pointing at
   * the same widget for the life of the binding.
   */
  @NonNull
  public final Button btnJobManagementDetailsAdd;

  @NonNull
  public final Button btnJobManagementDetailsDelete;

  @NonNull
  public final ImageView btnJobManagementEditModeAddBreak;

  @NonNull
  public final ImageView btnJobManagementEditModeRemoveBreak;

  @NonNull
  public final Button button26;

  @NonNull
  public final Button button27;

  @NonNull
  public final CheckBox cbJobManagementDetailsHeader;

  /**
   * Typed as a TextView rather than a CheckBox like the field above it, so checked-state methods
   * such as setChecked are not available through this reference.
   */
  @NonNull
  public final TextView cbJobManagementDetailsHeaderTotal;

  @NonNull
  public final CheckBox cbJobManagementTimesheetEmployeeHeader;

  @NonNull
  public final HorizontalScrollView horizontalScrollView3;

  /**
   * Despite its name this is a ScrollView, which scrolls vertically; the horizontal scrollers are
   * the two HorizontalScrollView fields.
   */
  @NonNull
  public final ScrollView hscrollView;

  @NonNull
  public final ImageButton imBtnTimeSheetDetailBack;

  @NonNull
  public final ImageButton imJobManagementDetailsAddEmployeeBack;

  @NonNull
  public final LinearLayout lLayoutJobManagementDetailsAddEmployee;

  @NonNull
  public final ListView listViewJobManagementDetails;

  @NonNull
  public final ListView listViewJobManagementDetailsAddEmployee;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final HorizontalScrollView scrollViewJobManagementDetailsMain;

  @NonNull
  public final ScrollView scrollViewTimesheetItemDetail;

  /**
   * The three item-source spinners are MaterialSpinner from the imported library, not
   * android.widget.Spinner, so their listeners and item setters follow that library's API.
   */
  @NonNull
  public final MaterialSpinner spJobManagementDetailsPayrRateItemsSource;

  @NonNull
  public final MaterialSpinner spJobManagementDetailsRoleItemsSource;

  @NonNull
  public final MaterialSpinner spJobManagementDetailsWorkTypeItemsSource;

  @NonNull
  public final Switch switch2;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView149;

  @NonNull
  public final TextView textView151;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final TextView tvHasNoJobManagementDetailsItem;

  @NonNull
  public final TextView tvJobManagementDetailsDateLabel;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderAddBreak;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderAddBreakTotal;

  /**
   * Break columns come as five numbered groups, One through Five, each with a start view, an End
   * view and a Total twin for both; the constructor assigns them in that same grouped order.
   */
  @NonNull
  public final TextView tvJobManagementDetailsHeaderBreakFive;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderBreakFiveEnd;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderBreakFiveEndTotal;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderBreakFiveTotal;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderBreakFour;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderBreakFourEnd;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderBreakFourEndTotal;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderBreakFourTotal;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderBreakOne;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderBreakOneEnd;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderBreakOneEndTotal;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderBreakOneTotal;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderBreakThree;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderBreakThreeEnd;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderBreakThreeEndTotal;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderBreakThreeTotal;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderBreakTwo;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderBreakTwoEnd;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderBreakTwoEndTotal;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderBreakTwoTotal;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderComment;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderCommentTotal;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderEndTime;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderEndTimeTotal;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderPayrate;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderPayrateTotal;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderPieceRate;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderPieceRateTotal;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderPieces;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderPiecesTotal;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderRole;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderRoleTotal;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderStartTime;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderStartTimeTotal;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderTotal;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderTotalTotal;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderType;

  @NonNull
  public final TextView tvJobManagementDetailsHeaderTypeTotal;

  @NonNull
  public final TextView tvJobManagementTimesheetEmployeeAdd;

  @NonNull
  public final TextView tvNavigationDepartmentName;

  /**
   * Backing field for the selecttimesheetitem variable, protected so the concrete setter can write
   * it; it stays null until that setter stores something.
   */
  @Bindable
  protected JobManagementTimesheetItemCloud mSelecttimesheetitem;

  @Bindable
  protected JobManagementDetails mJobmanagementdetails;

  /**
   * Same type as mSelecttimesheetitem but a separate slot, so setting the summary leaves the
   * selected item untouched and the reverse.
   */
  @Bindable
  protected JobManagementTimesheetItemCloud mTimesheettotalsummary;

  /**
   * Parameters arrive in the same order as the field declarations; since dozens share the TextView
   * type, swapping two in a subclass call would still compile and silently bind the wrong widgets.
   */
  protected TimesheetJobManagementDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnJobManagementDetailsAdd, Button btnJobManagementDetailsDelete,
      ImageView btnJobManagementEditModeAddBreak, ImageView btnJobManagementEditModeRemoveBreak,
      Button button26, Button button27, CheckBox cbJobManagementDetailsHeader,
      TextView cbJobManagementDetailsHeaderTotal, CheckBox cbJobManagementTimesheetEmployeeHeader,
      HorizontalScrollView horizontalScrollView3, ScrollView hscrollView,
      ImageButton imBtnTimeSheetDetailBack, ImageButton imJobManagementDetailsAddEmployeeBack,
      LinearLayout lLayoutJobManagementDetailsAddEmployee, ListView listViewJobManagementDetails,
      ListView listViewJobManagementDetailsAddEmployee, ProgressBarLayout progressBarLayout,
      HorizontalScrollView scrollViewJobManagementDetailsMain,
      ScrollView scrollViewTimesheetItemDetail,
      MaterialSpinner spJobManagementDetailsPayrRateItemsSource,
      MaterialSpinner spJobManagementDetailsRoleItemsSource,
      MaterialSpinner spJobManagementDetailsWorkTypeItemsSource, Switch switch2, TextView textView100,
      TextView textView101, TextView textView109, TextView textView149, TextView textView151,
      TextView textView42, TextView textView98, TextView textView99,
      TextView tvHasNoJobManagementDetailsItem, TextView tvJobManagementDetailsDateLabel,
      TextView tvJobManagementDetailsHeaderAddBreak,
      TextView tvJobManagementDetailsHeaderAddBreakTotal,
      TextView tvJobManagementDetailsHeaderBreakFive,
      TextView tvJobManagementDetailsHeaderBreakFiveEnd,
      TextView tvJobManagementDetailsHeaderBreakFiveEndTotal,
      TextView tvJobManagementDetailsHeaderBreakFiveTotal,
      TextView tvJobManagementDetailsHeaderBreakFour,
      TextView tvJobManagementDetailsHeaderBreakFourEnd,
      TextView tvJobManagementDetailsHeaderBreakFourEndTotal,
      TextView tvJobManagementDetailsHeaderBreakFourTotal,
      TextView tvJobManagementDetailsHeaderBreakOne,
      TextView tvJobManagementDetailsHeaderBreakOneEnd,
      TextView tvJobManagementDetailsHeaderBreakOneEndTotal,
      TextView tvJobManagementDetailsHeaderBreakOneTotal,
      TextView tvJobManagementDetailsHeaderBreakThree,
      TextView tvJobManagementDetailsHeaderBreakThreeEnd,
      TextView tvJobManagementDetailsHeaderBreakThreeEndTotal,
      TextView tvJobManagementDetailsHeaderBreakThreeTotal,
      TextView tvJobManagementDetailsHeaderBreakTwo,
      TextView tvJobManagementDetailsHeaderBreakTwoEnd,
      TextView tvJobManagementDetailsHeaderBreakTwoEndTotal,
      TextView tvJobManagementDetailsHeaderBreakTwoTotal, TextView tvJobManagementDetailsHeaderComment,
      TextView tvJobManagementDetailsHeaderCommentTotal, TextView tvJobManagementDetailsHeaderEndTime,
      TextView tvJobManagementDetailsHeaderEndTimeTotal, TextView tvJobManagementDetailsHeaderPayrate,
      TextView tvJobManagementDetailsHeaderPayrateTotal,
      TextView tvJobManagementDetailsHeaderPieceRate,
      TextView tvJobManagementDetailsHeaderPieceRateTotal,
      TextView tvJobManagementDetailsHeaderPieces, TextView tvJobManagementDetailsHeaderPiecesTotal,
      TextView tvJobManagementDetailsHeaderRole, TextView tvJobManagementDetailsHeaderRoleTotal,
      TextView tvJobManagementDetailsHeaderStartTime,
      TextView tvJobManagementDetailsHeaderStartTimeTotal,
      TextView tvJobManagementDetailsHeaderTotal,
      TextView tvJobManagementDetailsHeaderTotalTotal, TextView tvJobManagementDetailsHeaderType,
      TextView tvJobManagementDetailsHeaderTypeTotal,
      TextView tvJobManagementTimesheetEmployeeAdd, TextView tvNavigationDepartmentName) {
    // Java requires super to run first; the base class records the component and root view and
    // uses _localFieldCount as the number of observable fields it tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the reference as given with no null check, despite the @NonNull
    // marks, so the caller must pass real views.
    this.btnJobManagementDetailsAdd = btnJobManagementDetailsAdd;
    this.btnJobManagementDetailsDelete = btnJobManagementDetailsDelete;
    this.btnJobManagementEditModeAddBreak = btnJobManagementEditModeAddBreak;
    this.btnJobManagementEditModeRemoveBreak = btnJobManagementEditModeRemoveBreak;
    this.button26 = button26;
    this.button27 = button27;
    this.cbJobManagementDetailsHeader = cbJobManagementDetailsHeader;
    this.cbJobManagementDetailsHeaderTotal = cbJobManagementDetailsHeaderTotal;
    this.cbJobManagementTimesheetEmployeeHeader = cbJobManagementTimesheetEmployeeHeader;
    this.horizontalScrollView3 = horizontalScrollView3;
    this.hscrollView = hscrollView;
    this.imBtnTimeSheetDetailBack = imBtnTimeSheetDetailBack;
    this.imJobManagementDetailsAddEmployeeBack = imJobManagementDetailsAddEmployeeBack;
    this.lLayoutJobManagementDetailsAddEmployee = lLayoutJobManagementDetailsAddEmployee;
    this.listViewJobManagementDetails = listViewJobManagementDetails;
    this.listViewJobManagementDetailsAddEmployee = listViewJobManagementDetailsAddEmployee;
    this.progressBarLayout = progressBarLayout;
    this.scrollViewJobManagementDetailsMain = scrollViewJobManagementDetailsMain;
    this.scrollViewTimesheetItemDetail = scrollViewTimesheetItemDetail;
    this.spJobManagementDetailsPayrRateItemsSource = spJobManagementDetailsPayrRateItemsSource;
    this.spJobManagementDetailsRoleItemsSource = spJobManagementDetailsRoleItemsSource;
    this.spJobManagementDetailsWorkTypeItemsSource = spJobManagementDetailsWorkTypeItemsSource;
    this.switch2 = switch2;
    this.textView100 = textView100;
    this.textView101 = textView101;
    this.textView109 = textView109;
    this.textView149 = textView149;
    this.textView151 = textView151;
    this.textView42 = textView42;
    this.textView98 = textView98;
    this.textView99 = textView99;
    this.tvHasNoJobManagementDetailsItem = tvHasNoJobManagementDetailsItem;
    this.tvJobManagementDetailsDateLabel = tvJobManagementDetailsDateLabel;
    this.tvJobManagementDetailsHeaderAddBreak = tvJobManagementDetailsHeaderAddBreak;
    this.tvJobManagementDetailsHeaderAddBreakTotal = tvJobManagementDetailsHeaderAddBreakTotal;
    this.tvJobManagementDetailsHeaderBreakFive = tvJobManagementDetailsHeaderBreakFive;
    this.tvJobManagementDetailsHeaderBreakFiveEnd = tvJobManagementDetailsHeaderBreakFiveEnd;
    this.tvJobManagementDetailsHeaderBreakFiveEndTotal = tvJobManagementDetailsHeaderBreakFiveEndTotal;
    this.tvJobManagementDetailsHeaderBreakFiveTotal = tvJobManagementDetailsHeaderBreakFiveTotal;
    this.tvJobManagementDetailsHeaderBreakFour = tvJobManagementDetailsHeaderBreakFour;
    this.tvJobManagementDetailsHeaderBreakFourEnd = tvJobManagementDetailsHeaderBreakFourEnd;
    this.tvJobManagementDetailsHeaderBreakFourEndTotal = tvJobManagementDetailsHeaderBreakFourEndTotal;
    this.tvJobManagementDetailsHeaderBreakFourTotal = tvJobManagementDetailsHeaderBreakFourTotal;
    this.tvJobManagementDetailsHeaderBreakOne = tvJobManagementDetailsHeaderBreakOne;
    this.tvJobManagementDetailsHeaderBreakOneEnd = tvJobManagementDetailsHeaderBreakOneEnd;
    this.tvJobManagementDetailsHeaderBreakOneEndTotal = tvJobManagementDetailsHeaderBreakOneEndTotal;
    this.tvJobManagementDetailsHeaderBreakOneTotal = tvJobManagementDetailsHeaderBreakOneTotal;
    this.tvJobManagementDetailsHeaderBreakThree = tvJobManagementDetailsHeaderBreakThree;
    this.tvJobManagementDetailsHeaderBreakThreeEnd = tvJobManagementDetailsHeaderBreakThreeEnd;
    this.tvJobManagementDetailsHeaderBreakThreeEndTotal = tvJobManagementDetailsHeaderBreakThreeEndTotal;
    this.tvJobManagementDetailsHeaderBreakThreeTotal = tvJobManagementDetailsHeaderBreakThreeTotal;
    this.tvJobManagementDetailsHeaderBreakTwo = tvJobManagementDetailsHeaderBreakTwo;
    this.tvJobManagementDetailsHeaderBreakTwoEnd = tvJobManagementDetailsHeaderBreakTwoEnd;
    this.tvJobManagementDetailsHeaderBreakTwoEndTotal = tvJobManagementDetailsHeaderBreakTwoEndTotal;
    this.tvJobManagementDetailsHeaderBreakTwoTotal = tvJobManagementDetailsHeaderBreakTwoTotal;
    this.tvJobManagementDetailsHeaderComment = tvJobManagementDetailsHeaderComment;
    this.tvJobManagementDetailsHeaderCommentTotal = tvJobManagementDetailsHeaderCommentTotal;
    this.tvJobManagementDetailsHeaderEndTime = tvJobManagementDetailsHeaderEndTime;
    this.tvJobManagementDetailsHeaderEndTimeTotal = tvJobManagementDetailsHeaderEndTimeTotal;
    this.tvJobManagementDetailsHeaderPayrate = tvJobManagementDetailsHeaderPayrate;
    this.tvJobManagementDetailsHeaderPayrateTotal = tvJobManagementDetailsHeaderPayrateTotal;
    this.tvJobManagementDetailsHeaderPieceRate = tvJobManagementDetailsHeaderPieceRate;
    this.tvJobManagementDetailsHeaderPieceRateTotal = tvJobManagementDetailsHeaderPieceRateTotal;
    this.tvJobManagementDetailsHeaderPieces = tvJobManagementDetailsHeaderPieces;
    this.tvJobManagementDetailsHeaderPiecesTotal = tvJobManagementDetailsHeaderPiecesTotal;
    this.tvJobManagementDetailsHeaderRole = tvJobManagementDetailsHeaderRole;
    this.tvJobManagementDetailsHeaderRoleTotal = tvJobManagementDetailsHeaderRoleTotal;
    this.tvJobManagementDetailsHeaderStartTime = tvJobManagementDetailsHeaderStartTime;
    this.tvJobManagementDetailsHeaderStartTimeTotal = tvJobManagementDetailsHeaderStartTimeTotal;
    this.tvJobManagementDetailsHeaderTotal = tvJobManagementDetailsHeaderTotal;
    this.tvJobManagementDetailsHeaderTotalTotal = tvJobManagementDetailsHeaderTotalTotal;
    this.tvJobManagementDetailsHeaderType = tvJobManagementDetailsHeaderType;
    this.tvJobManagementDetailsHeaderTypeTotal = tvJobManagementDetailsHeaderTypeTotal;
    this.tvJobManagementTimesheetEmployeeAdd = tvJobManagementTimesheetEmployeeAdd;
    this.tvNavigationDepartmentName = tvNavigationDepartmentName;
  }

  /**
   * Storing into mSelecttimesheetitem and refreshing bound views is left to the concrete subclass;
   * the getter below only returns what that setter left in the field.
   */
  public abstract void setSelecttimesheetitem(
      @Nullable JobManagementTimesheetItemCloud selecttimesheetitem);

  @Nullable
  public JobManagementTimesheetItemCloud getSelecttimesheetitem() {
    // Returns the field directly, which is null when no value has been set yet.
    return mSelecttimesheetitem;
  }

  /**
   * Abstract like the other setters; getJobmanagementdetails reflects a new value only once the
   * subclass implementation has written mJobmanagementdetails.
   */
  public abstract void setJobmanagementdetails(@Nullable JobManagementDetails jobmanagementdetails);

  @Nullable
  public JobManagementDetails getJobmanagementdetails() {
    return mJobmanagementdetails;
  }

  /**
   * Receives a JobManagementTimesheetItemCloud just like setSelecttimesheetitem, so passing an
   * item to the wrong one of these two setters type-checks but fills the other variable.
   */
  public abstract void setTimesheettotalsummary(
      @Nullable JobManagementTimesheetItemCloud timesheettotalsummary);

  @Nullable
  public JobManagementTimesheetItemCloud getTimesheettotalsummary() {
    return mTimesheettotalsummary;
  }

  @NonNull
  public static TimesheetJobManagementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was installed with DataBindingUtil.setDefaultComponent, or
    // null if none was; with attachToRoot true the inflated view is added to root, with false root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TimesheetJobManagementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding created for it;
    // the type argument fixes the static type, so a layout id that maps to another binding class
    // would fail with a ClassCastException here.
    return ViewDataBinding.<TimesheetJobManagementDetailsBinding>inflateInternal(inflater, R.layout.timesheet_job_management_details, root, attachToRoot, component);
  }

  @NonNull
  public static TimesheetJobManagementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component path as the three-argument overload, but with no parent, so the
    // result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TimesheetJobManagementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated root view has no parent and gets no
    // layout parameters from a container until the caller adds it to one.
    return ViewDataBinding.<TimesheetJobManagementDetailsBinding>inflateInternal(inflater, R.layout.timesheet_job_management_details, null, false, component);
  }

  public static TimesheetJobManagementDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as one produced without data binding;
    // this forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TimesheetJobManagementDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call looks up the binding for the given layout id; the cast narrows it to this
    // class, so view must be the root of timesheet_job_management_details.
    return (TimesheetJobManagementDetailsBinding)bind(component, view, R.layout.timesheet_job_management_details);
  }
}
