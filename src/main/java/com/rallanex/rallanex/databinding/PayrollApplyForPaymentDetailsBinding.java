/*
 * Declares the typed view references and the bindable ApplyForPaymentDetails model for the
 * payroll_apply_for_payment_details layout. A subclass supplies every view reference through the
 * constructor, and the model setter is left abstract for it. Static inflate overloads create the
 * view tree from that layout through ViewDataBinding.inflateInternal. The bind overloads attach to
 * a view tree that already exists. The overloads without a component argument delegate to the ones
 * that take one, passing DataBindingUtil.getDefaultComponent().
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
import com.rallanex.rallanex.payroll.ApplyForPaymentDetails;

public abstract class PayrollApplyForPaymentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.rallanex.rallanex.StaffHeader applyForPaymentDetailsStaffHeader;

  @NonNull
  public final Button btnApplyForLeaveDelete;

  @NonNull
  public final Button btnApplyForLeaveUpload;

  @NonNull
  public final Button button22;

  @NonNull
  public final Button button23;

  @NonNull
  public final Button button9;

  @NonNull
  public final Button buttonSaveAtt;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final EditText editText41;

  @NonNull
  public final EditText editText42;

  @NonNull
  public final EditText editText421;

  @NonNull
  public final EditText editText4s;

  @NonNull
  public final EditText editText4ss;

  @NonNull
  public final ImageButton imageButton10;

  @NonNull
  public final ImageView imApplyForPaymentPreview;

  @NonNull
  public final LinearLayout lLayoutApplyforPaymentContent;

  @NonNull
  public final LinearLayout lLayoutStaffDetailsItemPopWindow;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final MaterialSpinner spApplyforPaymentPayrollSchedTmpltsLabelItemsSource;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView117;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView122;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView181;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView722;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final com.rallanex.rallanex.ProgressBarLayout progressBarLayout;

  @NonNull
  public final TextView tvNavigationDepartmentName;

  /**
   * Marked bindable so its getter can be used as an observable property. It is protected so the
   * subclass's setter can write it; it is null until that setter runs.
   */
  @Bindable
  protected ApplyForPaymentDetails mApplyforpaymentdetails;

  /**
   * Arguments pass by position, and the parameter order differs from the field declaration order.
   * Swapping two views of the same type here would compile but bind the wrong widgets, so callers
   * must follow this exact order.
   */
  protected PayrollApplyForPaymentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StaffHeader applyForPaymentDetailsStaffHeader,
      Button btnApplyForLeaveDelete, Button btnApplyForLeaveUpload, Button button22,
      Button button23, Button button9, Button buttonSaveAtt, EditText editText4,
      EditText editText41, EditText editText42, EditText editText421, EditText editText4s,
      EditText editText4ss, HorizontalScrollView horizontalScrollView,
      ImageView imApplyForPaymentPreview, ImageButton imageButton10,
      LinearLayout lLayoutApplyforPaymentContent, LinearLayout lLayoutStaffDetailsItemPopWindow,
      ProgressBarLayout progressBarLayout,
      MaterialSpinner spApplyforPaymentPayrollSchedTmpltsLabelItemsSource, TextView textView109,
      TextView textView117, TextView textView118, TextView textView12, TextView textView122,
      TextView textView18, TextView textView181, TextView textView46, TextView textView69,
      TextView textView722, TextView textView75, TextView textView79, TextView textView8,
      TextView textView80, TextView textView9, TextView textView91,
      TextView tvNavigationDepartmentName) {
    // _localFieldCount sizes the base class's table of observable registrations; the subclass
    // decides the count.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned once here, so the view references cannot be re-pointed
    // after construction.
    this.applyForPaymentDetailsStaffHeader = applyForPaymentDetailsStaffHeader;
    this.btnApplyForLeaveDelete = btnApplyForLeaveDelete;
    this.btnApplyForLeaveUpload = btnApplyForLeaveUpload;
    this.button22 = button22;
    this.button23 = button23;
    this.button9 = button9;
    this.buttonSaveAtt = buttonSaveAtt;
    this.editText4 = editText4;
    this.editText41 = editText41;
    this.editText42 = editText42;
    this.editText421 = editText421;
    this.editText4s = editText4s;
    this.editText4ss = editText4ss;
    this.imageButton10 = imageButton10;
    this.imApplyForPaymentPreview = imApplyForPaymentPreview;
    this.lLayoutApplyforPaymentContent = lLayoutApplyforPaymentContent;
    this.lLayoutStaffDetailsItemPopWindow = lLayoutStaffDetailsItemPopWindow;
    this.horizontalScrollView = horizontalScrollView;
    this.spApplyforPaymentPayrollSchedTmpltsLabelItemsSource = spApplyforPaymentPayrollSchedTmpltsLabelItemsSource;
    this.textView109 = textView109;
    this.textView117 = textView117;
    this.textView118 = textView118;
    this.textView12 = textView12;
    this.textView122 = textView122;
    this.textView18 = textView18;
    this.textView181 = textView181;
    this.textView46 = textView46;
    this.textView69 = textView69;
    this.textView722 = textView722;
    this.textView75 = textView75;
    this.textView79 = textView79;
    this.textView8 = textView8;
    this.textView80 = textView80;
    this.textView9 = textView9;
    this.textView91 = textView91;
    this.progressBarLayout = progressBarLayout;
    this.tvNavigationDepartmentName = tvNavigationDepartmentName;
  }

  /**
   * Left to the subclass, which decides how the model is stored and when a rebind is requested.
   */
  public abstract void setApplyforpaymentdetails(@Nullable ApplyForPaymentDetails applyforpaymentdetails);

  @Nullable
  public ApplyForPaymentDetails getApplyforpaymentdetails() {
    // Returns whatever the subclass last stored, or null if no model has been set yet.
    return mApplyforpaymentdetails;
  }

  @NonNull
  public static PayrollApplyForPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayrollApplyForPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root may
    // still supply layout params. A null root gives neither.
    return ViewDataBinding.<PayrollApplyForPaymentDetailsBinding>inflateInternal(inflater, R.layout.payroll_apply_for_payment_details, root, attachToRoot, component);
  }

  @NonNull
  public static PayrollApplyForPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload below, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayrollApplyForPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root view has no parent and no parent-derived
    // layout params.
    return ViewDataBinding.<PayrollApplyForPaymentDetailsBinding>inflateInternal(inflater, R.layout.payroll_apply_for_payment_details, null, false, component);
  }

  public static PayrollApplyForPaymentDetailsBinding bind(@NonNull View view) {
    // Delegates with the default component; the view must be the root of a
    // payroll_apply_for_payment_details layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayrollApplyForPaymentDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind call producing a binding for this layout id.
    return (PayrollApplyForPaymentDetailsBinding)bind(component, view, R.layout.payroll_apply_for_payment_details);
  }
}
