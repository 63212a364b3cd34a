/*
 * Gives typed access to every view in the basic_mileage_expense_claim_page layout and to one
 * bindable BasicExpenseClaimPage, so callers use fields rather than looking views up by id. The
 * static inflate methods build the views from that layout, and bind wraps a view tree already
 * inflated from it; both go through ViewDataBinding, which returns the concrete subclass. The
 * constructor receives each view already resolved and stores it in a final field. The page object
 * is attached afterwards through the abstract setter and read back through the getter. The
 * overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the deprecated ones that take it explicitly.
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
import com.rallanex.rallanex.expenseclaims.mileage.BasicExpenseClaimPage;

/**
 * Abstract because the setter for the bound page is implemented by a concrete subclass, which the
 * inflate and bind paths return typed as this class.
 */
public abstract class BasicMileageExpenseClaimPageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button button22;

  @NonNull
  public final Button button9;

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
  public final EditText etTotalKmValue;

  @NonNull
  public final EditText etTravelReasonValue;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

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
  public final LinearLayout layoutHasReturnJourney;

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
  public final LinearLayout layoutTotalKm;

  @NonNull
  public final LinearLayout layoutTravelReason;

  /**
   * The only RelativeLayout reference here; the other layout containers are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout layoutTripDate;

  @NonNull
  public final TextView middlePlaceholder;

  /**
   * ProgressBarLayout is the one view type taken from the app's own package, so changing that
   * class's constructor or type affects this binding too.
   */
  @NonNull
  public final ProgressBarLayout progressBarLayout;

  /**
   * Nothing in this class sets an adapter or layout manager on this RecyclerView, so callers must
   * configure it before it shows any rows.
   */
  @NonNull
  public final RecyclerView reViewFormAttachments;

  /**
   * The two MaterialSpinner fields come from the jaredrummler materialspinner library rather than
   * the platform widgets; their items must be supplied by callers, since nothing here fills them.
   */
  @NonNull
  public final MaterialSpinner spExpenseClaimAccountCodeItemsSource;

  @NonNull
  public final MaterialSpinner spExpenseClaimCostCodeItemsSource;

  /**
   * Three Switch references follow; their checked state is not read or written anywhere in this
   * class.
   */
  @NonNull
  public final Switch swHasParkingReceipt;

  @NonNull
  public final Switch swHasReturnJourney;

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
  public final TextView tvSwitcherHasReturnJourneyLabel;

  @NonNull
  public final TextView tvTollCostLabel;

  @NonNull
  public final TextView tvTotalKmLabel;

  @NonNull
  public final TextView tvTravelReasonLabel;

  @NonNull
  public final TextView tvTripDateLabel;

  @NonNull
  public final TextView tvTripDateValue;

  @Bindable
  protected BasicExpenseClaimPage mPerdiemexpenseclaimpage;

  /**
   * Parameter order must match the order in which the concrete subclass passes its resolved views,
   * because each argument is copied into the field of the same name; swapping two views of the
   * same type would compile but wire the wrong widget.
   */
  protected BasicMileageExpenseClaimPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDelete, Button button22, Button button9,
      EditText etDestinationLocationValue, EditText etNoParkingReceiptReasonValue,
      EditText etNoTollReceiptReasonValue, EditText etOdoEndValue, EditText etOdoStartValue,
      EditText etParkingCostValue, EditText etStartLocationValue, EditText etTollCostValue,
      EditText etTotalKmValue, EditText etTravelReasonValue, HorizontalScrollView horizontalScrollView,
      LinearLayout lLayoutStaffDetailsItemContent, LinearLayout layoutAccountCode,
      LinearLayout layoutCostCode, LinearLayout layoutDestinationLocation,
      LinearLayout layoutHasParkingReceipt, LinearLayout layoutHasReturnJourney,
      LinearLayout layoutHasTollReceipt, LinearLayout layoutLocationTripDate,
      LinearLayout layoutNoParkingReceiptReason, LinearLayout layoutNoTollReceiptReason,
      LinearLayout layoutOdoEnd, LinearLayout layoutOdoStart, LinearLayout layoutPackageNo,
      LinearLayout layoutParkingCost, LinearLayout layoutStartLocation, LinearLayout layoutTollCost,
      LinearLayout layoutTotalKm, LinearLayout layoutTravelReason, RelativeLayout layoutTripDate,
      TextView middlePlaceholder, ProgressBarLayout progressBarLayout,
      RecyclerView reViewFormAttachments, MaterialSpinner spExpenseClaimAccountCodeItemsSource,
      MaterialSpinner spExpenseClaimCostCodeItemsSource, Switch swHasParkingReceipt,
      Switch swHasReturnJourney, Switch swHaveTollReceipt, TextView textView14,
      TextView tvAccountCodeLabel, TextView tvCostCodeLabel, TextView tvDestinationLocationLabel,
      TextView tvHasTollReceiptLabel, TextView tvNavigationDepartmentName,
      TextView tvNoParkingReceiptReasonLabel, TextView tvNoTollReceiptReasonLabel,
      TextView tvOdoEndLabel, TextView tvOdoStartLabel, TextView tvPackageNoLabel,
      TextView tvPackageNoValue, TextView tvParkingCostLabel, TextView tvStartLocationLabel,
      TextView tvSwitcherHasParkingReceiptLabel, TextView tvSwitcherHasReturnJourneyLabel,
      TextView tvTollCostLabel, TextView tvTotalKmLabel, TextView tvTravelReasonLabel,
      TextView tvTripDateLabel, TextView tvTripDateValue) {
    // The superclass must be set up first; _localFieldCount tells it how many observable locals to
    // track for this layout.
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
    this.etTotalKmValue = etTotalKmValue;
    this.etTravelReasonValue = etTravelReasonValue;
    this.horizontalScrollView = horizontalScrollView;
    this.lLayoutStaffDetailsItemContent = lLayoutStaffDetailsItemContent;
    this.layoutAccountCode = layoutAccountCode;
    this.layoutCostCode = layoutCostCode;
    this.layoutDestinationLocation = layoutDestinationLocation;
    this.layoutHasParkingReceipt = layoutHasParkingReceipt;
    this.layoutHasReturnJourney = layoutHasReturnJourney;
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
    this.layoutTotalKm = layoutTotalKm;
    this.layoutTravelReason = layoutTravelReason;
    this.layoutTripDate = layoutTripDate;
    this.middlePlaceholder = middlePlaceholder;
    this.progressBarLayout = progressBarLayout;
    this.reViewFormAttachments = reViewFormAttachments;
    this.spExpenseClaimAccountCodeItemsSource = spExpenseClaimAccountCodeItemsSource;
    this.spExpenseClaimCostCodeItemsSource = spExpenseClaimCostCodeItemsSource;
    this.swHasParkingReceipt = swHasParkingReceipt;
    this.swHasReturnJourney = swHasReturnJourney;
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
    this.tvSwitcherHasReturnJourneyLabel = tvSwitcherHasReturnJourneyLabel;
    this.tvTollCostLabel = tvTollCostLabel;
    this.tvTotalKmLabel = tvTotalKmLabel;
    this.tvTravelReasonLabel = tvTravelReasonLabel;
    this.tvTripDateLabel = tvTripDateLabel;
    this.tvTripDateValue = tvTripDateValue;
  }

  /**
   * Accepts null, per the annotation; the concrete subclass stores the value in
   * mPerdiemexpenseclaimpage and handles any rebinding it needs.
   */
  public abstract void setPerdiemexpenseclaimpage(@Nullable BasicExpenseClaimPage perdiemexpenseclaimpage);

  @Nullable
  public BasicExpenseClaimPage getPerdiemexpenseclaimpage() {
    // Returns whatever the setter last stored, or null if it has not been called yet.
    return mPerdiemexpenseclaimpage;
  }

  @NonNull
  public static BasicMileageExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; with attachToRoot false, root is used
    // only for layout parameters and the new views are not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasicMileageExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.basic_mileage_expense_claim_page and returns the binding ViewDataBinding
    // creates for it; the generic argument only fixes the return type.
    return ViewDataBinding.<BasicMileageExpenseClaimPageBinding>inflateInternal(inflater, R.layout.basic_mileage_expense_claim_page, root, attachToRoot, component);
  }

  @NonNull
  public static BasicMileageExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Reuses the component-taking overload below, so the result has no parent and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasicMileageExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false means no parent supplies layout parameters for
    // the root view, so a caller adding it to a container later must size it there.
    return ViewDataBinding.<BasicMileageExpenseClaimPageBinding>inflateInternal(inflater, R.layout.basic_mileage_expense_claim_page, null, false, component);
  }

  public static BasicMileageExpenseClaimPageBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasicMileageExpenseClaimPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass lookup is keyed by the layout id, and the cast assumes the binding it returns
    // is of this type; the view should come from basic_mileage_expense_claim_page.
    return (BasicMileageExpenseClaimPageBinding)bind(component, view, R.layout.basic_mileage_expense_claim_page);
  }
}
