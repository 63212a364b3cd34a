/*
 * Gives typed access to every view in the entertainment_expense_claim_page layout and to one
 * bindable EntertainmentExpenseClaimPage. Callers get an instance either by inflating that layout
 * through the static inflate methods or by wrapping an existing view tree with bind; both delegate
 * to ViewDataBinding, which builds the concrete subclass. That subclass passes each resolved view
 * to the constructor, which copies it into a final field, and it implements the setter for the
 * page object that the getter reads back. The overloads without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated ones that take it.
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
import com.rallanex.rallanex.expenseclaims.entertainment.EntertainmentExpenseClaimPage;

/**
 * Abstract for the same reason as the other page bindings: only the setter's body depends on the
 * concrete subclass.
 */
public abstract class EntertainmentExpenseClaimPageBinding extends ViewDataBinding {
  /**
   * All view fields below are final, set once by the constructor, and declared non-null.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button button22;

  @NonNull
  public final Button button9;

  @NonNull
  public final EditText etAmountToClaimValue;

  @NonNull
  public final EditText etExchangeRate;

  @NonNull
  public final EditText etFbtTypeValue;

  @NonNull
  public final EditText etFbtValueValue;

  @NonNull
  public final EditText etNoTollReceiptReasonValue;

  @NonNull
  public final EditText etTicketNo;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout lLayoutStaffDetailsItemContent;

  @NonNull
  public final LinearLayout layoutAccountCode;

  @NonNull
  public final LinearLayout layoutAmountToClaim;

  @NonNull
  public final LinearLayout layoutCostCode;

  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutDocuments;

  /**
   * Declared as a TextView even though its name reads like the layout fields around it; callers
   * must treat it as a TextView.
   */
  @NonNull
  public final TextView layoutDocumentsLabel;

  @NonNull
  public final LinearLayout layoutExchangeRate;

  @NonNull
  public final LinearLayout layoutFbtType;

  @NonNull
  public final LinearLayout layoutFbtValue;

  @NonNull
  public final LinearLayout layoutGst;

  @NonNull
  public final LinearLayout layoutHasAmountReceipt;

  @NonNull
  public final LinearLayout layoutLocationTripDate;

  @NonNull
  public final LinearLayout layoutPeopleForEntertained;

  @NonNull
  public final RelativeLayout layoutTripDate;

  @NonNull
  public final TextView middlePlaceholder;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  /**
   * One of two RecyclerView references; neither gets an adapter in this class, so each must be set
   * up by the caller before it shows items.
   */
  @NonNull
  public final RecyclerView reViewForPeopleEntertained;

  @NonNull
  public final RecyclerView reViewFormAttachments;

  @NonNull
  public final MaterialSpinner spExpenseClaimAccountCodeItemsSource;

  @NonNull
  public final MaterialSpinner spExpenseClaimCostCodeItemsSource;

  /**
   * Typed as a TextView despite the sp prefix shared with the two MaterialSpinner fields above, so
   * spinner calls on it will not compile.
   */
  @NonNull
  public final TextView spLocationNameItemsSource;

  /**
   * The single Switch in this layout; nothing here reads or changes its state.
   */
  @NonNull
  public final Switch swHaveAmountReceipt;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tvAccountCodeLabel;

  @NonNull
  public final TextView tvAmountToClaimLabel;

  @NonNull
  public final TextView tvCostCodeLabel;

  @NonNull
  public final TextView tvCurrencyLabel;

  @NonNull
  public final TextView tvDescriptionLabel;

  @NonNull
  public final TextView tvExchangeRateLabel;

  @NonNull
  public final TextView tvFbtTypeLabel;

  @NonNull
  public final TextView tvFbtValueLabel;

  @NonNull
  public final TextView tvHasAmountReceiptLabel;

  @NonNull
  public final TextView tvLayoutPeopleForEntertainedLabel;

  @NonNull
  public final TextView tvNavigationDepartmentName;

  @NonNull
  public final TextView tvTicketNoLabel;

  @NonNull
  public final TextView tvTripDateLabel;

  @NonNull
  public final TextView tvTripDateValue;

  @Bindable
  protected EntertainmentExpenseClaimPage mPerdiemexpenseclaimpage;

  /**
   * The subclass must pass views in exactly this parameter order, because each one is assigned to
   * the same-named field; a mix-up between views of the same type would still compile.
   */
  protected EntertainmentExpenseClaimPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDelete, Button button22, Button button9,
      EditText etAmountToClaimValue, EditText etExchangeRate, EditText etFbtTypeValue,
      EditText etFbtValueValue, EditText etNoTollReceiptReasonValue, EditText etTicketNo,
      HorizontalScrollView horizontalScrollView, LinearLayout lLayoutStaffDetailsItemContent,
      LinearLayout layoutAccountCode, LinearLayout layoutAmountToClaim, LinearLayout layoutCostCode,
      LinearLayout layoutCurrency, LinearLayout layoutDescription, LinearLayout layoutDocuments,
      TextView layoutDocumentsLabel, LinearLayout layoutExchangeRate, LinearLayout layoutFbtType,
      LinearLayout layoutFbtValue, LinearLayout layoutGst, LinearLayout layoutHasAmountReceipt,
      LinearLayout layoutLocationTripDate, LinearLayout layoutPeopleForEntertained,
      RelativeLayout layoutTripDate, TextView middlePlaceholder, ProgressBarLayout progressBarLayout,
      RecyclerView reViewForPeopleEntertained, RecyclerView reViewFormAttachments,
      MaterialSpinner spExpenseClaimAccountCodeItemsSource,
      MaterialSpinner spExpenseClaimCostCodeItemsSource, TextView spLocationNameItemsSource,
      Switch swHaveAmountReceipt, TextView textView14, TextView textView15,
      TextView tvAccountCodeLabel, TextView tvAmountToClaimLabel, TextView tvCostCodeLabel,
      TextView tvCurrencyLabel, TextView tvDescriptionLabel, TextView tvExchangeRateLabel,
      TextView tvFbtTypeLabel, TextView tvFbtValueLabel, TextView tvHasAmountReceiptLabel,
      TextView tvLayoutPeopleForEntertainedLabel, TextView tvNavigationDepartmentName,
      TextView tvTicketNoLabel, TextView tvTripDateLabel, TextView tvTripDateValue) {
    // The superclass is set up before any field is assigned; _localFieldCount sizes its tracking
    // of observable locals.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.button22 = button22;
    this.button9 = button9;
    this.etAmountToClaimValue = etAmountToClaimValue;
    this.etExchangeRate = etExchangeRate;
    this.etFbtTypeValue = etFbtTypeValue;
    this.etFbtValueValue = etFbtValueValue;
    this.etNoTollReceiptReasonValue = etNoTollReceiptReasonValue;
    this.etTicketNo = etTicketNo;
    this.horizontalScrollView = horizontalScrollView;
    this.lLayoutStaffDetailsItemContent = lLayoutStaffDetailsItemContent;
    this.layoutAccountCode = layoutAccountCode;
    this.layoutAmountToClaim = layoutAmountToClaim;
    this.layoutCostCode = layoutCostCode;
    this.layoutCurrency = layoutCurrency;
    this.layoutDescription = layoutDescription;
    this.layoutDocuments = layoutDocuments;
    this.layoutDocumentsLabel = layoutDocumentsLabel;
    this.layoutExchangeRate = layoutExchangeRate;
    this.layoutFbtType = layoutFbtType;
    this.layoutFbtValue = layoutFbtValue;
    this.layoutGst = layoutGst;
    this.layoutHasAmountReceipt = layoutHasAmountReceipt;
    this.layoutLocationTripDate = layoutLocationTripDate;
    this.layoutPeopleForEntertained = layoutPeopleForEntertained;
    this.layoutTripDate = layoutTripDate;
    this.middlePlaceholder = middlePlaceholder;
    this.progressBarLayout = progressBarLayout;
    this.reViewForPeopleEntertained = reViewForPeopleEntertained;
    this.reViewFormAttachments = reViewFormAttachments;
    this.spExpenseClaimAccountCodeItemsSource = spExpenseClaimAccountCodeItemsSource;
    this.spExpenseClaimCostCodeItemsSource = spExpenseClaimCostCodeItemsSource;
    this.spLocationNameItemsSource = spLocationNameItemsSource;
    this.swHaveAmountReceipt = swHaveAmountReceipt;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.tvAccountCodeLabel = tvAccountCodeLabel;
    this.tvAmountToClaimLabel = tvAmountToClaimLabel;
    this.tvCostCodeLabel = tvCostCodeLabel;
    this.tvCurrencyLabel = tvCurrencyLabel;
    this.tvDescriptionLabel = tvDescriptionLabel;
    this.tvExchangeRateLabel = tvExchangeRateLabel;
    this.tvFbtTypeLabel = tvFbtTypeLabel;
    this.tvFbtValueLabel = tvFbtValueLabel;
    this.tvHasAmountReceiptLabel = tvHasAmountReceiptLabel;
    this.tvLayoutPeopleForEntertainedLabel = tvLayoutPeopleForEntertainedLabel;
    this.tvNavigationDepartmentName = tvNavigationDepartmentName;
    this.tvTicketNoLabel = tvTicketNoLabel;
    this.tvTripDateLabel = tvTripDateLabel;
    this.tvTripDateValue = tvTripDateValue;
  }

  /**
   * The concrete subclass implements this, stores the value in mPerdiemexpenseclaimpage and
   * handles any rebinding; null is allowed.
   */
  public abstract void setPerdiemexpenseclaimpage(
      @Nullable EntertainmentExpenseClaimPage perdiemexpenseclaimpage);

  @Nullable
  public EntertainmentExpenseClaimPage getPerdiemexpenseclaimpage() {
    // Reflects the last value passed to the setter, or null if there has been none.
    return mPerdiemexpenseclaimpage;
  }

  @NonNull
  public static EntertainmentExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards; the root only gains the new views when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EntertainmentExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.entertainment_expense_claim_page through ViewDataBinding and returns the
    // binding it creates, typed as this class.
    return ViewDataBinding.<EntertainmentExpenseClaimPageBinding>inflateInternal(inflater, R.layout.entertainment_expense_claim_page, root, attachToRoot, component);
  }

  @NonNull
  public static EntertainmentExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree by routing to the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EntertainmentExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the root view gets no layout parameters from a
    // parent and is not attached to one.
    return ViewDataBinding.<EntertainmentExpenseClaimPageBinding>inflateInternal(inflater, R.layout.entertainment_expense_claim_page, null, false, component);
  }

  public static EntertainmentExpenseClaimPageBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EntertainmentExpenseClaimPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the layout id, and the cast assumes the returned binding has this
    // type, so the view should have been inflated from entertainment_expense_claim_page.
    return (EntertainmentExpenseClaimPageBinding)bind(component, view, R.layout.entertainment_expense_claim_page);
  }
}
