/*
 * Gives typed access to the views of the form_approver_transfer layout: an AppBarLayout, an
 * EditText, an ImageButton, two MaterialSpinners, a ProgressBarLayout, two LinearLayouts and three
 * TextViews, each kept in a public final field. A bindable FormApproverTransferPage variable ties
 * the layout to its page object. A concrete subclass implements its abstract setter, and the
 * getter reads the stored field. Instances come from inflate, which builds the views, or bind,
 * which wraps an existing view from this layout.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.forms.FormApproverTransferPage;

public abstract class FormApproverTransferBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText etTransferComment;

  @NonNull
  public final ImageButton imageButton11;

  @NonNull
  public final LinearLayout lLayoutForCheckListDLGHeader;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  /**
   * Declared as a TextView despite its prefix, so only TextView methods are available through this
   * field.
   */
  @NonNull
  public final TextView spFormTemplateLabelComboLabel;

  /**
   * Typed as the library's MaterialSpinner rather than android.widget.Spinner, so its item and
   * selection calls are that library's own.
   */
  @NonNull
  public final MaterialSpinner spFormTransferName;

  @NonNull
  public final MaterialSpinner spFormTransferSource;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView9Label;

  /**
   * Null until something stores a page object, and the getter hands back this field unchanged.
   */
  @Bindable
  protected FormApproverTransferPage mFormapprovertransfer;

  /**
   * Eleven views are passed by position. Both MaterialSpinners, and the three TextViews, share a
   * type, so swapping either pair compiles but wires the fields to the wrong views.
   */
  protected FormApproverTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, EditText etTransferComment, ImageButton imageButton11,
      LinearLayout lLayoutForCheckListDLGHeader, LinearLayout layoutButton,
      ProgressBarLayout progressBarLayout, TextView spFormTemplateLabelComboLabel,
      MaterialSpinner spFormTransferName, MaterialSpinner spFormTransferSource, TextView textView112,
      TextView textView9Label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.etTransferComment = etTransferComment;
    this.imageButton11 = imageButton11;
    this.lLayoutForCheckListDLGHeader = lLayoutForCheckListDLGHeader;
    this.layoutButton = layoutButton;
    this.progressBarLayout = progressBarLayout;
    this.spFormTemplateLabelComboLabel = spFormTemplateLabelComboLabel;
    this.spFormTransferName = spFormTransferName;
    this.spFormTransferSource = spFormTransferSource;
    this.textView112 = textView112;
    this.textView9Label = textView9Label;
  }

  /**
   * Abstract here; the concrete subclass decides how the value is stored and whether the views
   * refresh. Null is allowed.
   */
  public abstract void setFormapprovertransfer(@Nullable FormApproverTransferPage formapprovertransfer);

  @Nullable
  public FormApproverTransferPage getFormapprovertransfer() {
    return mFormapprovertransfer;
  }

  @NonNull
  public static FormApproverTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormApproverTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.form_approver_transfer and returns it already typed as this binding.
    return ViewDataBinding.<FormApproverTransferBinding>inflateInternal(inflater, R.layout.form_approver_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static FormApproverTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormApproverTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is built with no parent and not attached, so the caller must place it in a
    // container.
    return ViewDataBinding.<FormApproverTransferBinding>inflateInternal(inflater, R.layout.form_approver_transfer, null, false, component);
  }

  public static FormApproverTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormApproverTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding's bind returns the base type.
    return (FormApproverTransferBinding)bind(component, view, R.layout.form_approver_transfer);
  }
}
