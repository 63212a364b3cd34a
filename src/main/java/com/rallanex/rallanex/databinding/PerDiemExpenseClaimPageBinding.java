/*
 * Gives typed access to the views of the per diem expense claim page layout and holds the
 * PerDiemExpenseClaimPage model that the layout reads. Each view is a final field, and a single
 * abstract setter lets the concrete binding decide how the views react to a new model. Every
 * static inflate and bind overload ends in a call to ViewDataBinding with
 * R.layout.per_diem_expense_claim_page. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent().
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
import com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage;

/**
 * Abstract, so callers get instances from the static factories below; the object returned is
 * whatever concrete binding the data binding runtime creates for this layout.
 */
public abstract class PerDiemExpenseClaimPageBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once by the constructor, so callers can keep
   * these references for as long as they keep the binding.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button button22;

  @NonNull
  public final Button button9;

  @NonNull
  public final EditText etExchangeRate;

  @NonNull
  public final EditText etTicketNo;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout lLayoutStaffDetailsItemContent;

  @NonNull
  public final LinearLayout layoutExchangeRate;

  @NonNull
  public final LinearLayout layoutFlightPageAccountCode;

  @NonNull
  public final LinearLayout layoutFlightPageSwitcherHasHotelReceipt;

  @NonNull
  public final LinearLayout layoutGst;

  @NonNull
  public final LinearLayout layoutLocationName;

  @NonNull
  public final RelativeLayout layoutTimeOfArrival;

  @NonNull
  public final RelativeLayout layoutTimeOfDeparture;

  @NonNull
  public final TextView middlePlaceholder;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final RecyclerView reViewFormAttachments;

  /**
   * The cost-code picker is typed as a MaterialSpinner, so code that fills or reads it uses that
   * library's spinner API and not the Android Spinner one.
   */
  @NonNull
  public final MaterialSpinner spExpenseClaimCostCodeItemsSource;

  /**
   * Despite the sp prefix, this field is typed as a plain TextView, unlike the MaterialSpinner
   * above, so spinner methods cannot be called on it.
   */
  @NonNull
  public final TextView spLocationNameItemsSource;

  @NonNull
  public final Switch swHaveHotelReceipt;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView timeOfArrivalPlaceholder;

  @NonNull
  public final TextView timeOfDeparturePlaceholder;

  @NonNull
  public final TextView tvAccountCodeLabel;

  @NonNull
  public final TextView tvDateOfArrivalValue;

  @NonNull
  public final TextView tvDateOfDepartureValue;

  @NonNull
  public final TextView tvExchangeRateLabel;

  @NonNull
  public final TextView tvLocationNameLabel;

  @NonNull
  public final TextView tvNavigationDepartmentName;

  @NonNull
  public final TextView tvSwitcherHasHotelReceiptLabel;

  @NonNull
  public final TextView tvTicketNoLabel;

  @NonNull
  public final TextView tvTimeOfArrivalLabel;

  @NonNull
  public final TextView tvTimeOfArrivalValue;

  @NonNull
  public final TextView tvTimeOfDepartureLabel;

  @NonNull
  public final TextView tvTimeOfDepartureValue;

  @Bindable
  protected PerDiemExpenseClaimPage mPerdiemexpenseclaimpage;

  /**
   * The first three arguments go to ViewDataBinding, where _localFieldCount sizes its table of
   * observed fields. The view arguments follow in the same order as the field declarations.
   */
  protected PerDiemExpenseClaimPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelete, Button button22, Button button9, EditText etExchangeRate, EditText etTicketNo,
      HorizontalScrollView horizontalScrollView, LinearLayout lLayoutStaffDetailsItemContent,
      LinearLayout layoutExchangeRate, LinearLayout layoutFlightPageAccountCode,
      LinearLayout layoutFlightPageSwitcherHasHotelReceipt, LinearLayout layoutGst,
      LinearLayout layoutLocationName, RelativeLayout layoutTimeOfArrival,
      RelativeLayout layoutTimeOfDeparture, TextView middlePlaceholder,
      ProgressBarLayout progressBarLayout, RecyclerView reViewFormAttachments,
      MaterialSpinner spExpenseClaimCostCodeItemsSource, TextView spLocationNameItemsSource,
      Switch swHaveHotelReceipt, TextView textView14, TextView timeOfArrivalPlaceholder,
      TextView timeOfDeparturePlaceholder, TextView tvAccountCodeLabel,
      TextView tvDateOfArrivalValue, TextView tvDateOfDepartureValue,
      TextView tvExchangeRateLabel, TextView tvLocationNameLabel,
      TextView tvNavigationDepartmentName, TextView tvSwitcherHasHotelReceiptLabel,
      TextView tvTicketNoLabel, TextView tvTimeOfArrivalLabel, TextView tvTimeOfArrivalValue,
      TextView tvTimeOfDepartureLabel, TextView tvTimeOfDepartureValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.button22 = button22;
    this.button9 = button9;
    this.etExchangeRate = etExchangeRate;
    this.etTicketNo = etTicketNo;
    this.horizontalScrollView = horizontalScrollView;
    this.lLayoutStaffDetailsItemContent = lLayoutStaffDetailsItemContent;
    this.layoutExchangeRate = layoutExchangeRate;
    this.layoutFlightPageAccountCode = layoutFlightPageAccountCode;
    this.layoutFlightPageSwitcherHasHotelReceipt = layoutFlightPageSwitcherHasHotelReceipt;
    this.layoutGst = layoutGst;
    this.layoutLocationName = layoutLocationName;
    this.layoutTimeOfArrival = layoutTimeOfArrival;
    this.layoutTimeOfDeparture = layoutTimeOfDeparture;
    this.middlePlaceholder = middlePlaceholder;
    this.progressBarLayout = progressBarLayout;
    this.reViewFormAttachments = reViewFormAttachments;
    this.spExpenseClaimCostCodeItemsSource = spExpenseClaimCostCodeItemsSource;
    this.spLocationNameItemsSource = spLocationNameItemsSource;
    this.swHaveHotelReceipt = swHaveHotelReceipt;
    this.textView14 = textView14;
    this.timeOfArrivalPlaceholder = timeOfArrivalPlaceholder;
    this.timeOfDeparturePlaceholder = timeOfDeparturePlaceholder;
    this.tvAccountCodeLabel = tvAccountCodeLabel;
    this.tvDateOfArrivalValue = tvDateOfArrivalValue;
    this.tvDateOfDepartureValue = tvDateOfDepartureValue;
    this.tvExchangeRateLabel = tvExchangeRateLabel;
    this.tvLocationNameLabel = tvLocationNameLabel;
    this.tvNavigationDepartmentName = tvNavigationDepartmentName;
    this.tvSwitcherHasHotelReceiptLabel = tvSwitcherHasHotelReceiptLabel;
    this.tvTicketNoLabel = tvTicketNoLabel;
    this.tvTimeOfArrivalLabel = tvTimeOfArrivalLabel;
    this.tvTimeOfArrivalValue = tvTimeOfArrivalValue;
    this.tvTimeOfDepartureLabel = tvTimeOfDepartureLabel;
    this.tvTimeOfDepartureValue = tvTimeOfDepartureValue;
  }

  /**
   * Setter for the page model, implemented by the concrete binding. Null is accepted, as the
   * annotation states.
   */
  public abstract void setPerdiemexpenseclaimpage(@Nullable PerDiemExpenseClaimPage perdiemexpenseclaimpage);

  /**
   * Returns the most recently stored model, or null if none has been stored.
   */
  @Nullable
  public PerDiemExpenseClaimPage getPerdiemexpenseclaimpage() {
    return mPerdiemexpenseclaimpage;
  }

  /**
   * The DataBindingComponent comes from DataBindingUtil.getDefaultComponent(), which yields null
   * when the app has not set a default.
   */
  @NonNull
  public static PerDiemExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PerDiemExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, root only supplies layout parameters when attachToRoot is
    // false; when it is true, the inflated tree is added to root.
    return ViewDataBinding.<PerDiemExpenseClaimPageBinding>inflateInternal(inflater, R.layout.per_diem_expense_claim_page, root, attachToRoot, component);
  }

  @NonNull
  public static PerDiemExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the component overload below passes a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PerDiemExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PerDiemExpenseClaimPageBinding>inflateInternal(inflater, R.layout.per_diem_expense_claim_page, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of inflating a new one; the view must be
   * the root of per_diem_expense_claim_page.
   */
  public static PerDiemExpenseClaimPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PerDiemExpenseClaimPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime looks up the binding for this layout id; the cast narrows its generic
    // ViewDataBinding result to this type.
    return (PerDiemExpenseClaimPageBinding)bind(component, view, R.layout.per_diem_expense_claim_page);
  }
}
