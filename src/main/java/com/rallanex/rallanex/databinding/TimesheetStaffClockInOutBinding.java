/*
 * Gives typed access to the views of the staff clock-in/out layout and holds one layout variable,
 * a StaffClockInOut object. Instances come from the inflate overloads, which inflate
 * R.layout.timesheet_staff_clock_in_out, or from bind on an existing root, and each overload
 * without a component forwards with DataBindingUtil.getDefaultComponent(). The constructor stores
 * each view reference once in a final field.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.MapWrapperLayout;
import com.rallanex.rallanex.timesheet.StaffClockInOut;

/**
 * Abstract because setClockinout has no body here; a concrete subclass supplies it, and the
 * factories return that subclass under this type.
 */
public abstract class TimesheetStaffClockInOutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheckoutOtherLocation;

  @NonNull
  public final Button button15;

  @NonNull
  public final Button button19;

  @NonNull
  public final Button button28;

  @NonNull
  public final ImageButton imageButton8;

  @NonNull
  public final LinearLayout lLayoutStaffDetailsPhoto;

  /**
   * Typed as the project's MapWrapperLayout rather than a stock Android container, so map-related
   * calls go through that class.
   */
  @NonNull
  public final MapWrapperLayout mLayoutMapCheckin;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView textViews;

  @NonNull
  public final TextView tvCheckoutLocationText;

  @NonNull
  public final TextView tvHasCheckInLocationText;

  @NonNull
  public final TextView tvRoleOptions;

  @NonNull
  public final TextView tvStaffClockInOutLocationName;

  /**
   * Backing field for the clockinout variable; null until the concrete setter stores a value,
   * which getClockinout then returns unchanged.
   */
  @Bindable
  protected StaffClockInOut mClockinout;

  /**
   * Parameter order matches the field order; many share Button or TextView, so a positional swap
   * in a subclass call compiles yet binds the wrong widget.
   */
  protected TimesheetStaffClockInOutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCheckoutOtherLocation, Button button15, Button button19,
      Button button28, ImageButton imageButton8, LinearLayout lLayoutStaffDetailsPhoto,
      MapWrapperLayout mLayoutMapCheckin, ProgressBarLayout progressBarLayout,
      TextView textView102, TextView textView104, TextView textView111, TextView textView68,
      TextView textViews, TextView tvCheckoutLocationText, TextView tvHasCheckInLocationText,
      TextView tvRoleOptions, TextView tvStaffClockInOutLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckoutOtherLocation = btnCheckoutOtherLocation;
    this.button15 = button15;
    this.button19 = button19;
    this.button28 = button28;
    this.imageButton8 = imageButton8;
    this.lLayoutStaffDetailsPhoto = lLayoutStaffDetailsPhoto;
    this.mLayoutMapCheckin = mLayoutMapCheckin;
    this.progressBarLayout = progressBarLayout;
    this.textView102 = textView102;
    this.textView104 = textView104;
    this.textView111 = textView111;
    this.textView68 = textView68;
    this.textViews = textViews;
    this.tvCheckoutLocationText = tvCheckoutLocationText;
    this.tvHasCheckInLocationText = tvHasCheckInLocationText;
    this.tvRoleOptions = tvRoleOptions;
    this.tvStaffClockInOutLocationName = tvStaffClockInOutLocationName;
  }

  /**
   * Writing mClockinout and updating bound views is up to the concrete subclass.
   */
  public abstract void setClockinout(@Nullable StaffClockInOut clockinout);

  @Nullable
  public StaffClockInOut getClockinout() {
    return mClockinout;
  }

  @NonNull
  public static TimesheetStaffClockInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TimesheetStaffClockInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id; with attachToRoot true the new root joins root, otherwise root only
    // provides layout parameters.
    return ViewDataBinding.<TimesheetStaffClockInOutBinding>inflateInternal(inflater, R.layout.timesheet_staff_clock_in_out, root, attachToRoot, component);
  }

  @NonNull
  public static TimesheetStaffClockInOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TimesheetStaffClockInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach leave the inflated view detached, without a parent's layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<TimesheetStaffClockInOutBinding>inflateInternal(inflater, R.layout.timesheet_staff_clock_in_out, null, false, component);
  }

  public static TimesheetStaffClockInOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TimesheetStaffClockInOutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of timesheet_staff_clock_in_out, since the base lookup is
    // keyed by that layout id.
    return (TimesheetStaffClockInOutBinding)bind(component, view, R.layout.timesheet_staff_clock_in_out);
  }
}
