/*
 * Holds typed references to the views of the timesheet_timesheet_summary layout, along with the
 * TimesheetSummary model bound to that layout. A caller gets an instance in one of two ways: an
 * inflate method builds the view tree from the layout, or bind attaches to a view tree that was
 * already inflated. Both routes go through the ViewDataBinding base class, which creates the
 * concrete subclass and hands each view to the protected constructor. The constructor stores each
 * view in a final field, so the references stay fixed for the binding's whole life. The model is
 * set through the abstract setTimesheetsummary and read back through getTimesheetsummary.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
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
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.timesheet.TimesheetSummary;

/**
 * The class is abstract and leaves the handling of the TimesheetSummary variable to a subclass.
 * This base fixes the set of view fields, the model field and the factory methods, so code that
 * holds this type works with whichever subclass the inflate and bind paths return.
 */
public abstract class TimesheetTimesheetSummaryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTimesheetApprove;

  @NonNull
  public final Button btnTimesheetOptions;

  @NonNull
  public final Button btnTimesheetReview;

  @NonNull
  public final Button button24;

  @NonNull
  public final CheckBox cbTimesheetSummaryHeaderSelection;

  @NonNull
  public final HorizontalScrollView horizontalScrollView3;

  @NonNull
  public final ImageButton imageButton2;

  /**
   * The rows of the summary list live in this ListView and are not held as fields here, so any
   * per-row views must be reached through the ListView's adapter.
   */
  @NonNull
  public final ListView listViewTimesheetSummaryItem;

  /**
   * ProgressBarLayout is a view type from this app's own package, unlike the other widgets here,
   * which come from Android or from the MaterialSpinner library.
   */
  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final HorizontalScrollView scrollViewTimeSheetSummary;

  @NonNull
  public final MaterialSpinner spReportFiltersLabelsSource;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView116;

  @NonNull
  public final TextView textView121;

  @NonNull
  public final TextView textView123;

  @NonNull
  public final TextView textView124;

  @NonNull
  public final TextView textView125;

  @NonNull
  public final TextView textView126;

  @NonNull
  public final TextView textView127;

  @NonNull
  public final TextView textView128;

  @NonNull
  public final TextView textView129;

  @NonNull
  public final TextView textView130;

  @NonNull
  public final TextView textView131;

  @NonNull
  public final TextView textView132;

  @NonNull
  public final TextView textView133;

  @NonNull
  public final TextView textView134;

  @NonNull
  public final TextView textView135;

  @NonNull
  public final TextView textView136;

  @NonNull
  public final TextView textView137;

  @NonNull
  public final TextView textView138;

  @NonNull
  public final TextView textView139;

  @NonNull
  public final TextView textView140;

  @NonNull
  public final TextView textView141;

  @NonNull
  public final TextView textView142;

  @NonNull
  public final TextView textView143;

  @NonNull
  public final TextView textView144;

  @NonNull
  public final TextView textView145;

  @NonNull
  public final TextView textView146;

  @NonNull
  public final TextView textView147;

  @NonNull
  public final TextView textView148;

  @NonNull
  public final TextView textView150;

  @NonNull
  public final TextView tvNavigationDepartmentName;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderAllowances;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderBreakStatus;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeader1;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeader2;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeader3;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeader4;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeader5;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeader6;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeader7;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeader8;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeader9;

  /**
   * The Day1 to Day14 header fields are declared in string order, so Day10 through Day14 sit
   * between Day1 and Day2. Code that walks the day columns in calendar order must pick each field
   * by its name and not rely on declaration order.
   */
  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeaderDay1;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeaderDay10;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeaderDay11;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeaderDay12;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeaderDay13;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeaderDay14;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeaderDay2;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeaderDay3;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeaderDay4;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeaderDay5;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeaderDay6;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeaderDay7;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeaderDay8;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderColumnHeaderDay9;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderDepartment;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderName;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderRoster;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderTotal;

  @NonNull
  public final TextView tvTimesheetSummaryHeaderVariance;

  @NonNull
  public final TextView tvTimesheetSummaryVarianceFooter;

  @Bindable
  protected TimesheetSummary mTimesheetsummary;

  /**
   * _bindingComponent and _root go straight to ViewDataBinding. _localFieldCount tells the base
   * class how many observable local fields to track. The view arguments arrive in the same order
   * as the field declarations, so adding or removing a view means changing the parameter list, the
   * field list and the assignments together.
   */
  protected TimesheetTimesheetSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTimesheetApprove, Button btnTimesheetOptions, Button btnTimesheetReview, Button button24,
      CheckBox cbTimesheetSummaryHeaderSelection, HorizontalScrollView horizontalScrollView3,
      ImageButton imageButton2, ListView listViewTimesheetSummaryItem, ProgressBarLayout progressBarLayout,
      HorizontalScrollView scrollViewTimeSheetSummary, MaterialSpinner spReportFiltersLabelsSource,
      TextView textView109, TextView textView115, TextView textView116, TextView textView121, TextView textView123,
      TextView textView124, TextView textView125, TextView textView126, TextView textView127, TextView textView128,
      TextView textView129, TextView textView130, TextView textView131, TextView textView132, TextView textView133,
      TextView textView134, TextView textView135, TextView textView136, TextView textView137, TextView textView138,
      TextView textView139, TextView textView140, TextView textView141, TextView textView142, TextView textView143,
      TextView textView144, TextView textView145, TextView textView146, TextView textView147, TextView textView148,
      TextView textView150, TextView tvNavigationDepartmentName, TextView tvTimesheetSummaryHeaderAllowances,
      TextView tvTimesheetSummaryHeaderBreakStatus, TextView tvTimesheetSummaryHeaderColumnHeader1,
      TextView tvTimesheetSummaryHeaderColumnHeader2, TextView tvTimesheetSummaryHeaderColumnHeader3,
      TextView tvTimesheetSummaryHeaderColumnHeader4, TextView tvTimesheetSummaryHeaderColumnHeader5,
      TextView tvTimesheetSummaryHeaderColumnHeader6, TextView tvTimesheetSummaryHeaderColumnHeader7,
      TextView tvTimesheetSummaryHeaderColumnHeader8, TextView tvTimesheetSummaryHeaderColumnHeader9,
      TextView tvTimesheetSummaryHeaderColumnHeaderDay1, TextView tvTimesheetSummaryHeaderColumnHeaderDay10,
      TextView tvTimesheetSummaryHeaderColumnHeaderDay11, TextView tvTimesheetSummaryHeaderColumnHeaderDay12,
      TextView tvTimesheetSummaryHeaderColumnHeaderDay13, TextView tvTimesheetSummaryHeaderColumnHeaderDay14,
      TextView tvTimesheetSummaryHeaderColumnHeaderDay2, TextView tvTimesheetSummaryHeaderColumnHeaderDay3,
      TextView tvTimesheetSummaryHeaderColumnHeaderDay4, TextView tvTimesheetSummaryHeaderColumnHeaderDay5,
      TextView tvTimesheetSummaryHeaderColumnHeaderDay6, TextView tvTimesheetSummaryHeaderColumnHeaderDay7,
      TextView tvTimesheetSummaryHeaderColumnHeaderDay8, TextView tvTimesheetSummaryHeaderColumnHeaderDay9,
      TextView tvTimesheetSummaryHeaderDepartment, TextView tvTimesheetSummaryHeaderName,
      TextView tvTimesheetSummaryHeaderRoster, TextView tvTimesheetSummaryHeaderTotal,
      TextView tvTimesheetSummaryHeaderVariance, TextView tvTimesheetSummaryVarianceFooter) {
    // Java requires this call to come first, so the base class records the root view and the
    // component before any view field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTimesheetApprove = btnTimesheetApprove;
    this.btnTimesheetOptions = btnTimesheetOptions;
    this.btnTimesheetReview = btnTimesheetReview;
    this.button24 = button24;
    this.cbTimesheetSummaryHeaderSelection = cbTimesheetSummaryHeaderSelection;
    this.horizontalScrollView3 = horizontalScrollView3;
    this.imageButton2 = imageButton2;
    this.listViewTimesheetSummaryItem = listViewTimesheetSummaryItem;
    this.progressBarLayout = progressBarLayout;
    this.scrollViewTimeSheetSummary = scrollViewTimeSheetSummary;
    this.spReportFiltersLabelsSource = spReportFiltersLabelsSource;
    this.textView109 = textView109;
    this.textView115 = textView115;
    this.textView116 = textView116;
    this.textView121 = textView121;
    this.textView123 = textView123;
    this.textView124 = textView124;
    this.textView125 = textView125;
    this.textView126 = textView126;
    this.textView127 = textView127;
    this.textView128 = textView128;
    this.textView129 = textView129;
    this.textView130 = textView130;
    this.textView131 = textView131;
    this.textView132 = textView132;
    this.textView133 = textView133;
    this.textView134 = textView134;
    this.textView135 = textView135;
    this.textView136 = textView136;
    this.textView137 = textView137;
    this.textView138 = textView138;
    this.textView139 = textView139;
    this.textView140 = textView140;
    this.textView141 = textView141;
    this.textView142 = textView142;
    this.textView143 = textView143;
    this.textView144 = textView144;
    this.textView145 = textView145;
    this.textView146 = textView146;
    this.textView147 = textView147;
    this.textView148 = textView148;
    this.textView150 = textView150;
    this.tvNavigationDepartmentName = tvNavigationDepartmentName;
    this.tvTimesheetSummaryHeaderAllowances = tvTimesheetSummaryHeaderAllowances;
    this.tvTimesheetSummaryHeaderBreakStatus = tvTimesheetSummaryHeaderBreakStatus;
    this.tvTimesheetSummaryHeaderColumnHeader1 = tvTimesheetSummaryHeaderColumnHeader1;
    this.tvTimesheetSummaryHeaderColumnHeader2 = tvTimesheetSummaryHeaderColumnHeader2;
    this.tvTimesheetSummaryHeaderColumnHeader3 = tvTimesheetSummaryHeaderColumnHeader3;
    this.tvTimesheetSummaryHeaderColumnHeader4 = tvTimesheetSummaryHeaderColumnHeader4;
    this.tvTimesheetSummaryHeaderColumnHeader5 = tvTimesheetSummaryHeaderColumnHeader5;
    this.tvTimesheetSummaryHeaderColumnHeader6 = tvTimesheetSummaryHeaderColumnHeader6;
    this.tvTimesheetSummaryHeaderColumnHeader7 = tvTimesheetSummaryHeaderColumnHeader7;
    this.tvTimesheetSummaryHeaderColumnHeader8 = tvTimesheetSummaryHeaderColumnHeader8;
    this.tvTimesheetSummaryHeaderColumnHeader9 = tvTimesheetSummaryHeaderColumnHeader9;
    this.tvTimesheetSummaryHeaderColumnHeaderDay1 = tvTimesheetSummaryHeaderColumnHeaderDay1;
    this.tvTimesheetSummaryHeaderColumnHeaderDay10 = tvTimesheetSummaryHeaderColumnHeaderDay10;
    this.tvTimesheetSummaryHeaderColumnHeaderDay11 = tvTimesheetSummaryHeaderColumnHeaderDay11;
    this.tvTimesheetSummaryHeaderColumnHeaderDay12 = tvTimesheetSummaryHeaderColumnHeaderDay12;
    this.tvTimesheetSummaryHeaderColumnHeaderDay13 = tvTimesheetSummaryHeaderColumnHeaderDay13;
    this.tvTimesheetSummaryHeaderColumnHeaderDay14 = tvTimesheetSummaryHeaderColumnHeaderDay14;
    this.tvTimesheetSummaryHeaderColumnHeaderDay2 = tvTimesheetSummaryHeaderColumnHeaderDay2;
    this.tvTimesheetSummaryHeaderColumnHeaderDay3 = tvTimesheetSummaryHeaderColumnHeaderDay3;
    this.tvTimesheetSummaryHeaderColumnHeaderDay4 = tvTimesheetSummaryHeaderColumnHeaderDay4;
    this.tvTimesheetSummaryHeaderColumnHeaderDay5 = tvTimesheetSummaryHeaderColumnHeaderDay5;
    this.tvTimesheetSummaryHeaderColumnHeaderDay6 = tvTimesheetSummaryHeaderColumnHeaderDay6;
    this.tvTimesheetSummaryHeaderColumnHeaderDay7 = tvTimesheetSummaryHeaderColumnHeaderDay7;
    this.tvTimesheetSummaryHeaderColumnHeaderDay8 = tvTimesheetSummaryHeaderColumnHeaderDay8;
    this.tvTimesheetSummaryHeaderColumnHeaderDay9 = tvTimesheetSummaryHeaderColumnHeaderDay9;
    this.tvTimesheetSummaryHeaderDepartment = tvTimesheetSummaryHeaderDepartment;
    this.tvTimesheetSummaryHeaderName = tvTimesheetSummaryHeaderName;
    this.tvTimesheetSummaryHeaderRoster = tvTimesheetSummaryHeaderRoster;
    this.tvTimesheetSummaryHeaderTotal = tvTimesheetSummaryHeaderTotal;
    this.tvTimesheetSummaryHeaderVariance = tvTimesheetSummaryHeaderVariance;
    this.tvTimesheetSummaryVarianceFooter = tvTimesheetSummaryVarianceFooter;
  }

  /**
   * The setter accepts null so the layout's model can be cleared. The subclass decides how the
   * value reaches mTimesheetsummary and how the views are refreshed from it. Because nothing here
   * stores the value, getTimesheetsummary reflects only what that implementation writes.
   */
  public abstract void setTimesheetsummary(@Nullable TimesheetSummary timesheetsummary);

  @Nullable
  public TimesheetSummary getTimesheetsummary() {
    return mTimesheetsummary;
  }

  @NonNull
  public static TimesheetTimesheetSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component from DataBindingUtil, which may be null, to the
    // four-argument overload, so both overloads build the layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimesheetTimesheetSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, inflateInternal adds the inflated tree to root. When it is false,
    // root still supplies layout parameters, as with LayoutInflater. Passing null for root with
    // true has no parent to attach to. The method returns the binding, not the view; the view is
    // reached through getRoot.
    return ViewDataBinding.<TimesheetTimesheetSummaryBinding>inflateInternal(inflater, R.layout.timesheet_timesheet_summary, root, attachToRoot, component);
  }

  @NonNull
  public static TimesheetTimesheetSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when there is no parent yet, for example for a dialog or for setContentView. The tree
    // is built without parent layout parameters, so attributes from its root element that depend
    // on a parent have no effect until the view is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimesheetTimesheetSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate, with root fixed to null and attachToRoot fixed to false,
    // so the caller has to add the returned root view to a parent itself.
    return ViewDataBinding.<TimesheetTimesheetSummaryBinding>inflateInternal(inflater, R.layout.timesheet_timesheet_summary, null, false, component);
  }

  @NonNull
  public static TimesheetTimesheetSummaryBinding bind(@NonNull View view) {
    // Used when the layout was inflated by other means, such as a plain LayoutInflater call or a
    // fragment. Delegates with the default component, just as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimesheetTimesheetSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind on ViewDataBinding returns the base type, hence the cast. The view must be
    // the root of an inflated timesheet_timesheet_summary layout, so that the binding created for
    // that layout id is of this class and its view fields point at the views in that tree.
    return (TimesheetTimesheetSummaryBinding)bind(component, view, R.layout.timesheet_timesheet_summary);
  }
}
