/*
 * Binds the advanced mileage expense claim layout to typed view references and one bindable page
 * variable. The static inflate methods create the layout and its binding together, while bind
 * attaches a binding to a view that already holds this layout. The overloads without a component
 * argument fill in DataBindingUtil's default component. The constructor receives every view once
 * and stores it in a final field, so callers reach widgets through these fields instead of looking
 * them up by id. The page variable is read through the getter and written through an abstract
 * setter left to the concrete subclass.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.expenseclaims.mileage.AdvancedExpenseClaimPage;

/**
 * The class is abstract, so callers obtain an instance through inflate or bind instead of
 * constructing one. The object those return must implement setPerdiemexpenseclaimpage.
 */
public abstract class AdvancedMileageExpenseClaimPageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button button22;

  @NonNull
  public final Button button9;

  /**
   * These are the nine EditText fields. The binding only holds their references and never reads or
   * checks what is typed in them.
   */
  @NonNull
  public final EditText etDestinationLocationValue;

  @NonNull
  public final EditText etNoParkingReceiptReasonValue;

  @NonNull
  public final EditText etNoTollReceiptReasonValue;

  @NonNull
  public final EditText etOdoEndValue;

  @NonNull
  public final EditText etOdoStartValue;

  @NonNull
  public final EditText etParkingCostValue;

  @NonNull
  public final EditText etStartLocationValue;

  @NonNull
  public final EditText etTollCostValue;

  @NonNull
  public final EditText etTravelReasonValue;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * Container layouts from here through layoutTripDate. A caller can show or hide a whole group
   * through one of these without touching the views inside it.
   */
  @NonNull
  public final LinearLayout lLayoutStaffDetailsItemContent;

  @NonNull
  public final LinearLayout layoutAccountCode;

  @NonNull
  public final LinearLayout layoutCostCode;

  @NonNull
  public final LinearLayout layoutDestinationLocation;

  @NonNull
  public final LinearLayout layoutHasParkingReceipt;

  @NonNull
  public final LinearLayout layoutHasTollReceipt;

  @NonNull
  public final LinearLayout layoutLocationTripDate;

  @NonNull
  public final LinearLayout layoutNoParkingReceiptReason;

  @NonNull
  public final LinearLayout layoutNoTollReceiptReason;

  @NonNull
  public final LinearLayout layoutOdoEnd;

  @NonNull
  public final LinearLayout layoutOdoStart;

  @NonNull
  public final LinearLayout layoutPackageNo;

  @NonNull
  public final LinearLayout layoutParkingCost;

  @NonNull
  public final LinearLayout layoutStartLocation;

  @NonNull
  public final LinearLayout layoutTollCost;

  @NonNull
  public final LinearLayout layoutTravelReason;

  @NonNull
  public final RelativeLayout layoutTripDate;

  @NonNull
  public final TextView middlePlaceholder;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final RecyclerView reViewFormAttachments;

  /**
   * The two MaterialSpinner fields come from the com.jaredrummler.materialspinner library, not the
   * Android framework, so their item and selection methods are that library's.
   */
  @NonNull
  public final MaterialSpinner spExpenseClaimAccountCodeItemsSource;

  @NonNull
  public final MaterialSpinner spExpenseClaimCostCodeItemsSource;

  /**
   * Framework Switch widgets. This class stores them but attaches no listener, so toggling one
   * changes nothing else here.
   */
  @NonNull
  public final Switch swHasParkingReceipt;

  @NonNull
  public final Switch swHaveTollReceipt;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView tvAccountCodeLabel;

  @NonNull
  public final TextView tvCostCodeLabel;

  @NonNull
  public final TextView tvDestinationLocationLabel;

  @NonNull
  public final TextView tvHasTollReceiptLabel;

  @NonNull
  public final TextView tvNavigationDepartmentName;

  @NonNull
  public final TextView tvNoParkingReceiptReasonLabel;

  @NonNull
  public final TextView tvNoTollReceiptReasonLabel;

  @NonNull
  public final TextView tvOdoEndLabel;

  @NonNull
  public final TextView tvOdoStartLabel;

  @NonNull
  public final TextView tvPackageNoLabel;

  @NonNull
  public final TextView tvPackageNoValue;

  @NonNull
  public final TextView tvParkingCostLabel;

  @NonNull
  public final TextView tvStartLocationLabel;

  @NonNull
  public final TextView tvSwitcherHasParkingReceiptLabel;

  @NonNull
  public final TextView tvTollCostLabel;

  @NonNull
  public final TextView tvTravelReasonLabel;

  @NonNull
  public final TextView tvTripDateLabel;

  @NonNull
  public final TextView tvTripDateValue;

  @Bindable
  protected AdvancedExpenseClaimPage mPerdiemexpenseclaimpage;

  /**
   * Receives the binding component, root view and local field count for the base class, then one
   * argument per view in field order. Callers must pass the views in exactly this positional
   * order: many share a type, so a swapped pair would still compile.
   */
  protected AdvancedMileageExpenseClaimPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDelete, Button button22, Button button9,
      EditText etDestinationLocationValue, EditText etNoParkingReceiptReasonValue,
      EditText etNoTollReceiptReasonValue, EditText etOdoEndValue, EditText etOdoStartValue,
      EditText etParkingCostValue, EditText etStartLocationValue, EditText etTollCostValue,
      EditText etTravelReasonValue, HorizontalScrollView horizontalScrollView,
      LinearLayout lLayoutStaffDetailsItemContent, LinearLayout layoutAccountCode,
      LinearLayout layoutCostCode, LinearLayout layoutDestinationLocation,
      LinearLayout layoutHasParkingReceipt, LinearLayout layoutHasTollReceipt,
      LinearLayout layoutLocationTripDate, LinearLayout layoutNoParkingReceiptReason,
      LinearLayout layoutNoTollReceiptReason, LinearLayout layoutOdoEnd,
      LinearLayout layoutOdoStart, LinearLayout layoutPackageNo, LinearLayout layoutParkingCost,
      LinearLayout layoutStartLocation, LinearLayout layoutTollCost,
      LinearLayout layoutTravelReason, RelativeLayout layoutTripDate, TextView middlePlaceholder,
      ProgressBarLayout progressBarLayout, RecyclerView reViewFormAttachments,
      MaterialSpinner spExpenseClaimAccountCodeItemsSource,
      MaterialSpinner spExpenseClaimCostCodeItemsSource, Switch swHasParkingReceipt,
      Switch swHaveTollReceipt, TextView textView14, TextView tvAccountCodeLabel,
      TextView tvCostCodeLabel, TextView tvDestinationLocationLabel,
      TextView tvHasTollReceiptLabel, TextView tvNavigationDepartmentName,
      TextView tvNoParkingReceiptReasonLabel, TextView tvNoTollReceiptReasonLabel,
      TextView tvOdoEndLabel, TextView tvOdoStartLabel, TextView tvPackageNoLabel,
      TextView tvPackageNoValue, TextView tvParkingCostLabel, TextView tvStartLocationLabel,
      TextView tvSwitcherHasParkingReceiptLabel, TextView tvTollCostLabel,
      TextView tvTravelReasonLabel, TextView tvTripDateLabel, TextView tvTripDateValue) {
    // Java requires the base constructor to run first. The assignments below only copy references
    // and create no views.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.button22 = button22;
    this.button9 = button9;
    this.etDestinationLocationValue = etDestinationLocationValue;
    this.etNoParkingReceiptReasonValue = etNoParkingReceiptReasonValue;
    this.etNoTollReceiptReasonValue = etNoTollReceiptReasonValue;
    this.etOdoEndValue = etOdoEndValue;
    this.etOdoStartValue = etOdoStartValue;
    this.etParkingCostValue = etParkingCostValue;
    this.etStartLocationValue = etStartLocationValue;
    this.etTollCostValue = etTollCostValue;
    this.etTravelReasonValue = etTravelReasonValue;
    this.horizontalScrollView = horizontalScrollView;
    this.lLayoutStaffDetailsItemContent = lLayoutStaffDetailsItemContent;
    this.layoutAccountCode = layoutAccountCode;
    this.layoutCostCode = layoutCostCode;
    this.layoutDestinationLocation = layoutDestinationLocation;
    this.layoutHasParkingReceipt = layoutHasParkingReceipt;
    this.layoutHasTollReceipt = layoutHasTollReceipt;
    this.layoutLocationTripDate = layoutLocationTripDate;
    this.layoutNoParkingReceiptReason = layoutNoParkingReceiptReason;
    this.layoutNoTollReceiptReason = layoutNoTollReceiptReason;
    this.layoutOdoEnd = layoutOdoEnd;
    this.layoutOdoStart = layoutOdoStart;
    this.layoutPackageNo = layoutPackageNo;
    this.layoutParkingCost = layoutParkingCost;
    this.layoutStartLocation = layoutStartLocation;
    this.layoutTollCost = layoutTollCost;
    this.layoutTravelReason = layoutTravelReason;
    this.layoutTripDate = layoutTripDate;
    this.middlePlaceholder = middlePlaceholder;
    this.progressBarLayout = progressBarLayout;
    this.reViewFormAttachments = reViewFormAttachments;
    this.spExpenseClaimAccountCodeItemsSource = spExpenseClaimAccountCodeItemsSource;
    this.spExpenseClaimCostCodeItemsSource = spExpenseClaimCostCodeItemsSource;
    this.swHasParkingReceipt = swHasParkingReceipt;
    this.swHaveTollReceipt = swHaveTollReceipt;
    this.textView14 = textView14;
    this.tvAccountCodeLabel = tvAccountCodeLabel;
    this.tvCostCodeLabel = tvCostCodeLabel;
    this.tvDestinationLocationLabel = tvDestinationLocationLabel;
    this.tvHasTollReceiptLabel = tvHasTollReceiptLabel;
    this.tvNavigationDepartmentName = tvNavigationDepartmentName;
    this.tvNoParkingReceiptReasonLabel = tvNoParkingReceiptReasonLabel;
    this.tvNoTollReceiptReasonLabel = tvNoTollReceiptReasonLabel;
    this.tvOdoEndLabel = tvOdoEndLabel;
    this.tvOdoStartLabel = tvOdoStartLabel;
    this.tvPackageNoLabel = tvPackageNoLabel;
    this.tvPackageNoValue = tvPackageNoValue;
    this.tvParkingCostLabel = tvParkingCostLabel;
    this.tvStartLocationLabel = tvStartLocationLabel;
    this.tvSwitcherHasParkingReceiptLabel = tvSwitcherHasParkingReceiptLabel;
    this.tvTollCostLabel = tvTollCostLabel;
    this.tvTravelReasonLabel = tvTravelReasonLabel;
    this.tvTripDateLabel = tvTripDateLabel;
    this.tvTripDateValue = tvTripDateValue;
  }

  public abstract void setPerdiemexpenseclaimpage(
      @Nullable AdvancedExpenseClaimPage perdiemexpenseclaimpage);

  @Nullable
  public AdvancedExpenseClaimPage getPerdiemexpenseclaimpage() {
    // Returns the stored page variable directly, or null if none has been set.
    return mPerdiemexpenseclaimpage;
  }

  @NonNull
  public static AdvancedMileageExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, supplying DataBindingUtil.getDefaultComponent() as the
    // component, so both overloads inflate the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvancedMileageExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.advanced_mileage_expense_claim_page and returns its binding. The explicit
    // type argument fixes the result type, so no cast is needed. This overload is marked
    // deprecated, and the three-argument form reaches the same call.
    return ViewDataBinding.<AdvancedMileageExpenseClaimPageBinding>inflateInternal(inflater, R.layout.advanced_mileage_expense_claim_page, root, attachToRoot, component);
  }

  @NonNull
  public static AdvancedMileageExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null root and false for attachToRoot, reached through the component overload
    // below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvancedMileageExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is created detached and its root layout parameters
    // are not resolved against any parent. The caller adds the binding's root view to a hierarchy
    // if needed.
    return ViewDataBinding.<AdvancedMileageExpenseClaimPageBinding>inflateInternal(inflater, R.layout.advanced_mileage_expense_claim_page, null, false, component);
  }

  public static AdvancedMileageExpenseClaimPageBinding bind(@NonNull View view) {
    // Uses the default component. The view passed in must already hold this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvancedMileageExpenseClaimPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by the layout id and returns a general ViewDataBinding, hence the
    // cast to this type.
    return (AdvancedMileageExpenseClaimPageBinding)bind(component, view, R.layout.advanced_mileage_expense_claim_page);
  }
}
