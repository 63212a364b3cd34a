/*
 * Declares typed references to the views of the leave application layout together with the
 * ApplyForLeave variable that a subclass binds to them. The protected constructor stores each view
 * it is handed, and setApplyforleave is left abstract so the subclass decides how a new object
 * reaches the views. The static inflate overloads inflate the layout and return its binding, while
 * bind wraps a view that already exists. Overloads without a component argument pass the default
 * component from DataBindingUtil.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffHeader;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.leave.ApplyForLeave;

/**
 * Each public view field is final and assigned once by the constructor below, so its reference
 * never changes for the life of the binding.
 */
public abstract class LeaveLeaveActivityApplyLeaveBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final StaffHeader applyforLeaveStaffHeader;

  @NonNull
  public final Button btnApplyForLeaveDelete;

  @NonNull
  public final Button btnApplyForLeaveUpload;

  @NonNull
  public final Button button18;

  @NonNull
  public final Button button20;

  @NonNull
  public final Button button21;

  @NonNull
  public final Button button22;

  @NonNull
  public final Button button222;

  @NonNull
  public final Button button23;

  @NonNull
  public final Button button9;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final EditText editText8;

  @NonNull
  public final EditText etStaffDetailsItemTemplateValue;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imApplyForLeavePreview;

  @NonNull
  public final ImageButton imageButton10;

  @NonNull
  public final LinearLayout lLayoutApplyforLeaveContent;

  @NonNull
  public final LinearLayout lLayoutApplyforLeaveStaffHeader;

  @NonNull
  public final LinearLayout lLayoutStaffDetailsItemContent;

  @NonNull
  public final LinearLayout lLayoutStaffDetailsItemPopWindow;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  /**
   * The three MaterialSpinner fields share a type, so they are told apart only by their position
   * in the constructor's argument list.
   */
  @NonNull
  public final MaterialSpinner spApplyforLeaveFixedTimesItemsSource;

  @NonNull
  public final MaterialSpinner spApplyforLeaveReviewersItemsSource;

  @NonNull
  public final MaterialSpinner spApplyforLeaveWorkTypeByEmployeeItemsSource;

  /**
   * Both Switch fields likewise share a type and depend on argument order.
   */
  @NonNull
  public final Switch swApplyforleaveIsPartDay;

  @NonNull
  public final Switch swApplyforleaveRequestPayB4Holiday;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView117;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView textView119;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final TextView textView122;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final TextView tvApplyForLeaveStatusText;

  @NonNull
  public final TextView tvNavigationDepartmentName;

  @Bindable
  protected ApplyForLeave mApplyforleave;

  /**
   * Views are positional and many share a type, so passing two Buttons or TextViews in swapped
   * order would still compile but attach the wrong views; the order matches the field declarations
   * above.
   */
  protected LeaveLeaveActivityApplyLeaveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StaffHeader applyforLeaveStaffHeader, Button btnApplyForLeaveDelete,
      Button btnApplyForLeaveUpload, Button button18, Button button20, Button button21,
      Button button22, Button button222, Button button23, Button button9, EditText editText4,
      EditText editText8, EditText etStaffDetailsItemTemplateValue,
      HorizontalScrollView horizontalScrollView, ImageView imApplyForLeavePreview,
      ImageButton imageButton10, LinearLayout lLayoutApplyforLeaveContent,
      LinearLayout lLayoutApplyforLeaveStaffHeader, LinearLayout lLayoutStaffDetailsItemContent,
      LinearLayout lLayoutStaffDetailsItemPopWindow, ProgressBarLayout progressBarLayout,
      MaterialSpinner spApplyforLeaveFixedTimesItemsSource,
      MaterialSpinner spApplyforLeaveReviewersItemsSource,
      MaterialSpinner spApplyforLeaveWorkTypeByEmployeeItemsSource,
      Switch swApplyforleaveIsPartDay, Switch swApplyforleaveRequestPayB4Holiday,
      TextView textView109, TextView textView110, TextView textView117, TextView textView118,
      TextView textView119, TextView textView120, TextView textView122, TextView textView69,
      TextView textView72, TextView textView73, TextView textView75, TextView textView76,
      TextView textView77, TextView textView79, TextView textView80, TextView tvApplyForLeaveStatusText,
      TextView tvNavigationDepartmentName) {
    // _localFieldCount tells the base class how many observable fields it must track for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyforLeaveStaffHeader = applyforLeaveStaffHeader;
    this.btnApplyForLeaveDelete = btnApplyForLeaveDelete;
    this.btnApplyForLeaveUpload = btnApplyForLeaveUpload;
    this.button18 = button18;
    this.button20 = button20;
    this.button21 = button21;
    this.button22 = button22;
    this.button222 = button222;
    this.button23 = button23;
    this.button9 = button9;
    this.editText4 = editText4;
    this.editText8 = editText8;
    this.etStaffDetailsItemTemplateValue = etStaffDetailsItemTemplateValue;
    this.horizontalScrollView = horizontalScrollView;
    this.imApplyForLeavePreview = imApplyForLeavePreview;
    this.imageButton10 = imageButton10;
    this.lLayoutApplyforLeaveContent = lLayoutApplyforLeaveContent;
    this.lLayoutApplyforLeaveStaffHeader = lLayoutApplyforLeaveStaffHeader;
    this.lLayoutStaffDetailsItemContent = lLayoutStaffDetailsItemContent;
    this.lLayoutStaffDetailsItemPopWindow = lLayoutStaffDetailsItemPopWindow;
    this.progressBarLayout = progressBarLayout;
    this.spApplyforLeaveFixedTimesItemsSource = spApplyforLeaveFixedTimesItemsSource;
    this.spApplyforLeaveReviewersItemsSource = spApplyforLeaveReviewersItemsSource;
    this.spApplyforLeaveWorkTypeByEmployeeItemsSource = spApplyforLeaveWorkTypeByEmployeeItemsSource;
    this.swApplyforleaveIsPartDay = swApplyforleaveIsPartDay;
    this.swApplyforleaveRequestPayB4Holiday = swApplyforleaveRequestPayB4Holiday;
    this.textView109 = textView109;
    this.textView110 = textView110;
    this.textView117 = textView117;
    this.textView118 = textView118;
    this.textView119 = textView119;
    this.textView120 = textView120;
    this.textView122 = textView122;
    this.textView69 = textView69;
    this.textView72 = textView72;
    this.textView73 = textView73;
    this.textView75 = textView75;
    this.textView76 = textView76;
    this.textView77 = textView77;
    this.textView79 = textView79;
    this.textView80 = textView80;
    this.tvApplyForLeaveStatusText = tvApplyForLeaveStatusText;
    this.tvNavigationDepartmentName = tvNavigationDepartmentName;
  }

  /**
   * Abstract so the concrete binding decides how a new ApplyForLeave object is stored and pushed
   * to the views.
   */
  public abstract void setApplyforleave(@Nullable ApplyForLeave applyforleave);

  /**
   * Returns null until a non-null object has been stored, since the field starts null.
   */
  @Nullable
  public ApplyForLeave getApplyforleave() {
    return mApplyforleave;
  }

  /**
   * Builds a tree with no parent by going through the component overload below with the default
   * component, which inflates with a null root and attachToRoot false.
   */
  @NonNull
  public static LeaveLeaveActivityApplyLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the inflated views, and attachToRoot true also adds them
   * to root.
   */
  @NonNull
  public static LeaveLeaveActivityApplyLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaveLeaveActivityApplyLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id given here and returns the binding for the new root,
    // typed by the explicit type argument.
    return ViewDataBinding.<LeaveLeaveActivityApplyLeaveBinding>inflateInternal(inflater, R.layout.leave_leave_activity_apply_leave, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LeaveLeaveActivityApplyLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflated tree has no parent to take layout parameters from and is not
    // attached anywhere.
    return ViewDataBinding.<LeaveLeaveActivityApplyLeaveBinding>inflateInternal(inflater, R.layout.leave_leave_activity_apply_leave, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static LeaveLeaveActivityApplyLeaveBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaveLeaveActivityApplyLeaveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which layout the view came from; the result is then cast
    // to this binding type.
    return (LeaveLeaveActivityApplyLeaveBinding)bind(component, view, R.layout.leave_leave_activity_apply_leave);
  }
}
