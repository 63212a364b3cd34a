/*
 * Binds the check-list dialog layout to typed view references and one FormCheckListDLG property.
 * Instances come from the static inflate methods, which build the tree from
 * R.layout.forms_form_check_list_dlg, or from bind, which wraps a tree that already exists; every
 * path ends in ViewDataBinding with that same layout id. The constructor stores each view once and
 * the fields never change after that, while the dialog object is supplied later through the
 * abstract setter and read back through getFormchecklistdlg.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.forms.FormCheckListDLG;
import com.rallanex.rallanex.staff.StaffDetailsComponent;

/**
 * Abstract because setFormchecklistdlg has no body here and the constructor is protected, so
 * callers receive a concrete subclass from inflate or bind and hold it as this type.
 */
public abstract class FormsFormCheckListDlgBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button button11;

  @NonNull
  public final Button button23;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final EditText etStaffName;

  @NonNull
  public final StaffDetailsComponent formListDLGStaffDetail;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageButton imageButton11;

  @NonNull
  public final LinearLayout lLayoutForCheckListDLGHeader;

  @NonNull
  public final LinearLayout lLayoutFormListDLGStaffDetail;

  @NonNull
  public final LinearLayout layoutDeclineComment;

  @NonNull
  public final LinearLayout layoutEffectiveDate;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final ListView quickSearchEmployeeListView;

  @NonNull
  public final RecyclerView reViewFormApproverTransfer;

  @NonNull
  public final RecyclerView reViewFormAttachments;

  @NonNull
  public final MaterialSpinner spFormTemplateLabelCombo;

  @NonNull
  public final TextView spFormTemplateLabelComboLabel;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView9Label;

  @NonNull
  public final TextView tvApproverTransferLabel;

  @NonNull
  public final TextView tvDeclineCommentLabel;

  @NonNull
  public final TextView tvDeclineCommentValue;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEffectiveDateLabel;

  @NonNull
  public final TextView tvEffectiveDateValue;

  @Bindable
  protected FormCheckListDLG mFormchecklistdlg;

  /**
   * Arguments must follow the field order, because many share a type (two Buttons, five
   * LinearLayouts, ten TextViews, two RecyclerViews) and a swapped pair would still compile but
   * point fields at the wrong views.
   */
  protected FormsFormCheckListDlgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button button11, Button button23, CollapsingToolbarLayout collapsingToolbar,
      EditText etStaffName, StaffDetailsComponent formListDLGStaffDetail,
      HorizontalScrollView horizontalScrollView, ImageButton imageButton11,
      LinearLayout lLayoutForCheckListDLGHeader, LinearLayout lLayoutFormListDLGStaffDetail,
      LinearLayout layoutDeclineComment, LinearLayout layoutEffectiveDate, LinearLayout linearLayout,
      ProgressBarLayout progressBarLayout, ListView quickSearchEmployeeListView,
      RecyclerView reViewFormApproverTransfer, RecyclerView reViewFormAttachments,
      MaterialSpinner spFormTemplateLabelCombo, TextView spFormTemplateLabelComboLabel,
      TextView textView112, TextView textView14, TextView textView9Label,
      TextView tvApproverTransferLabel, TextView tvDeclineCommentLabel,
      TextView tvDeclineCommentValue, TextView tvDescription, TextView tvEffectiveDateLabel,
      TextView tvEffectiveDateValue) {
    // The superclass is set up first with the component, the root view and _localFieldCount, the
    // number of observable local fields it tracks for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.button11 = button11;
    this.button23 = button23;
    this.collapsingToolbar = collapsingToolbar;
    this.etStaffName = etStaffName;
    this.formListDLGStaffDetail = formListDLGStaffDetail;
    this.horizontalScrollView = horizontalScrollView;
    this.imageButton11 = imageButton11;
    this.lLayoutForCheckListDLGHeader = lLayoutForCheckListDLGHeader;
    this.lLayoutFormListDLGStaffDetail = lLayoutFormListDLGStaffDetail;
    this.layoutDeclineComment = layoutDeclineComment;
    this.layoutEffectiveDate = layoutEffectiveDate;
    this.linearLayout = linearLayout;
    this.progressBarLayout = progressBarLayout;
    this.quickSearchEmployeeListView = quickSearchEmployeeListView;
    this.reViewFormApproverTransfer = reViewFormApproverTransfer;
    this.reViewFormAttachments = reViewFormAttachments;
    this.spFormTemplateLabelCombo = spFormTemplateLabelCombo;
    this.spFormTemplateLabelComboLabel = spFormTemplateLabelComboLabel;
    this.textView112 = textView112;
    this.textView14 = textView14;
    this.textView9Label = textView9Label;
    this.tvApproverTransferLabel = tvApproverTransferLabel;
    this.tvDeclineCommentLabel = tvDeclineCommentLabel;
    this.tvDeclineCommentValue = tvDeclineCommentValue;
    this.tvDescription = tvDescription;
    this.tvEffectiveDateLabel = tvEffectiveDateLabel;
    this.tvEffectiveDateValue = tvEffectiveDateValue;
  }

  public abstract void setFormchecklistdlg(@Nullable FormCheckListDLG formchecklistdlg);

  /**
   * Returns mFormchecklistdlg as held, which is null on a new instance until a value has been set.
   */
  @Nullable
  public FormCheckListDLG getFormchecklistdlg() {
    return mFormchecklistdlg;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent, which is null unless one was registered with
   * setDefaultComponent; root and attachToRoot pass through unchanged, so with attachToRoot false
   * the parent only supplies layout parameters.
   */
  @NonNull
  public static FormsFormCheckListDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static FormsFormCheckListDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the layout id fixed, so the returned binding always
    // matches the views this class declares.
    return ViewDataBinding.<FormsFormCheckListDlgBinding>inflateInternal(inflater, R.layout.forms_form_check_list_dlg, root, attachToRoot, component);
  }

  /**
   * With no parent, the chain reaches inflateInternal with root null and attachToRoot false, so
   * the caller must place the returned root view itself.
   */
  @NonNull
  public static FormsFormCheckListDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static FormsFormCheckListDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FormsFormCheckListDlgBinding>inflateInternal(inflater, R.layout.forms_form_check_list_dlg, null, false, component);
  }

  /**
   * Wraps a view tree inflated elsewhere instead of creating a new one.
   */
  @NonNull
  public static FormsFormCheckListDlgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static FormsFormCheckListDlgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id, so the view passed in should be the root of a
    // forms_form_check_list_dlg tree.
    return (FormsFormCheckListDlgBinding)bind(component, view, R.layout.forms_form_check_list_dlg);
  }
}
