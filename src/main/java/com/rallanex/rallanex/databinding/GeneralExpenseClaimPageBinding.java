/*
 * Binds the general expense claim page layout to typed references for its buttons, input fields,
 * labels, spinners, switch and attachment list, plus one GeneralExpenseClaimPage property. Callers
 * get an instance from inflate, which builds the tree from R.layout.general_expense_claim_page, or
 * from bind, which wraps an existing tree; all overloads meet in ViewDataBinding with that layout
 * id. View references are fixed in the constructor, while the page object is attached afterwards
 * through setPerdiemexpenseclaimpage and read through getPerdiemexpenseclaimpage.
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
import com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage;

/**
 * Abstract with a protected constructor, so code obtains instances only through inflate or bind
 * and never builds one directly.
 */
public abstract class GeneralExpenseClaimPageBinding extends ViewDataBinding {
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
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutCostCode;

  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final LinearLayout layoutDescription;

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

  /**
   * Declared as a RelativeLayout, unlike the layout* fields around it, which are LinearLayouts, so
   * LinearLayout-only calls such as setOrientation do not apply here.
   */
  @NonNull
  public final RelativeLayout layoutTripDate;

  @NonNull
  public final TextView middlePlaceholder;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final RecyclerView reViewFormAttachments;

  @NonNull
  public final MaterialSpinner spExpenseClaimAccountCodeItemsSource;

  @NonNull
  public final MaterialSpinner spExpenseClaimCostCodeItemsSource;

  /**
   * Declared as a plain TextView even though its name starts like the MaterialSpinner fields
   * above, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView spLocationNameItemsSource;

  /**
   * android.widget.Switch, so its state is read with isChecked and watched through
   * setOnCheckedChangeListener.
   */
  @NonNull
  public final Switch swHaveAmountReceipt;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView tvAccountCodeLabel;

  @NonNull
  public final TextView tvAmountToClaimLabel;

  @NonNull
  public final TextView tvCategoryLabel;

  @NonNull
  public final TextView tvCategoryValue;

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
  public final TextView tvNavigationDepartmentName;

  @NonNull
  public final TextView tvTicketNoLabel;

  @NonNull
  public final TextView tvTripDateLabel;

  @NonNull
  public final TextView tvTripDateValue;

  /**
   * The property name, not the type name, decides the accessor names: the type is
   * GeneralExpenseClaimPage but the methods are setPerdiemexpenseclaimpage and
   * getPerdiemexpenseclaimpage. It is null until a value is set, because the constructor leaves it
   * unassigned.
   */
  @Bindable
  protected GeneralExpenseClaimPage mPerdiemexpenseclaimpage;

  /**
   * Views arrive in field order; with 18 TextViews, 13 LinearLayouts, 6 EditTexts and 3 Buttons
   * among the arguments, swapping two of the same type would compile and silently misassign
   * fields.
   */
  protected GeneralExpenseClaimPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDelete, Button button22, Button button9,
      EditText etAmountToClaimValue, EditText etExchangeRate, EditText etFbtTypeValue,
      EditText etFbtValueValue, EditText etNoTollReceiptReasonValue, EditText etTicketNo,
      HorizontalScrollView horizontalScrollView, LinearLayout lLayoutStaffDetailsItemContent,
      LinearLayout layoutAccountCode, LinearLayout layoutAmountToClaim, LinearLayout layoutCategory,
      LinearLayout layoutCostCode, LinearLayout layoutCurrency, LinearLayout layoutDescription,
      LinearLayout layoutExchangeRate, LinearLayout layoutFbtType, LinearLayout layoutFbtValue,
      LinearLayout layoutGst, LinearLayout layoutHasAmountReceipt,
      LinearLayout layoutLocationTripDate, RelativeLayout layoutTripDate, TextView middlePlaceholder,
      ProgressBarLayout progressBarLayout, RecyclerView reViewFormAttachments,
      MaterialSpinner spExpenseClaimAccountCodeItemsSource,
      MaterialSpinner spExpenseClaimCostCodeItemsSource, TextView spLocationNameItemsSource,
      Switch swHaveAmountReceipt, TextView textView14, TextView tvAccountCodeLabel,
      TextView tvAmountToClaimLabel, TextView tvCategoryLabel, TextView tvCategoryValue,
      TextView tvCostCodeLabel, TextView tvCurrencyLabel, TextView tvDescriptionLabel,
      TextView tvExchangeRateLabel, TextView tvFbtTypeLabel, TextView tvFbtValueLabel,
      TextView tvHasAmountReceiptLabel, TextView tvNavigationDepartmentName,
      TextView tvTicketNoLabel, TextView tvTripDateLabel, TextView tvTripDateValue) {
    // Runs before any field assignment, as Java requires, and gives ViewDataBinding the component,
    // root view and count of observable local fields.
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
    this.layoutCategory = layoutCategory;
    this.layoutCostCode = layoutCostCode;
    this.layoutCurrency = layoutCurrency;
    this.layoutDescription = layoutDescription;
    this.layoutExchangeRate = layoutExchangeRate;
    this.layoutFbtType = layoutFbtType;
    this.layoutFbtValue = layoutFbtValue;
    this.layoutGst = layoutGst;
    this.layoutHasAmountReceipt = layoutHasAmountReceipt;
    this.layoutLocationTripDate = layoutLocationTripDate;
    this.layoutTripDate = layoutTripDate;
    this.middlePlaceholder = middlePlaceholder;
    this.progressBarLayout = progressBarLayout;
    this.reViewFormAttachments = reViewFormAttachments;
    this.spExpenseClaimAccountCodeItemsSource = spExpenseClaimAccountCodeItemsSource;
    this.spExpenseClaimCostCodeItemsSource = spExpenseClaimCostCodeItemsSource;
    this.spLocationNameItemsSource = spLocationNameItemsSource;
    this.swHaveAmountReceipt = swHaveAmountReceipt;
    this.textView14 = textView14;
    this.tvAccountCodeLabel = tvAccountCodeLabel;
    this.tvAmountToClaimLabel = tvAmountToClaimLabel;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvCategoryValue = tvCategoryValue;
    this.tvCostCodeLabel = tvCostCodeLabel;
    this.tvCurrencyLabel = tvCurrencyLabel;
    this.tvDescriptionLabel = tvDescriptionLabel;
    this.tvExchangeRateLabel = tvExchangeRateLabel;
    this.tvFbtTypeLabel = tvFbtTypeLabel;
    this.tvFbtValueLabel = tvFbtValueLabel;
    this.tvHasAmountReceiptLabel = tvHasAmountReceiptLabel;
    this.tvNavigationDepartmentName = tvNavigationDepartmentName;
    this.tvTicketNoLabel = tvTicketNoLabel;
    this.tvTripDateLabel = tvTripDateLabel;
    this.tvTripDateValue = tvTripDateValue;
  }

  public abstract void setPerdiemexpenseclaimpage(@Nullable GeneralExpenseClaimPage perdiemexpenseclaimpage);

  /**
   * Plain read of mPerdiemexpenseclaimpage with no fallback, so callers must handle null before a
   * page has been set.
   */
  @Nullable
  public GeneralExpenseClaimPage getPerdiemexpenseclaimpage() {
    return mPerdiemexpenseclaimpage;
  }

  /**
   * Supplies the default component from DataBindingUtil, null unless one was registered; with
   * attachToRoot true the inflated tree is added to root, and with false root only provides layout
   * parameters.
   */
  @NonNull
  public static GeneralExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static GeneralExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here, and the fixed layout id ties the returned binding to
    // general_expense_claim_page.
    return ViewDataBinding.<GeneralExpenseClaimPageBinding>inflateInternal(inflater, R.layout.general_expense_claim_page, root, attachToRoot, component);
  }

  /**
   * Convenience form with no parent, for example inflate(inflater), which goes through the Object
   * overload below and ends with root null.
   */
  @NonNull
  public static GeneralExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static GeneralExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, layout parameters on the layout's top element are not
    // applied until the caller adds the returned root to a parent.
    return ViewDataBinding.<GeneralExpenseClaimPageBinding>inflateInternal(inflater, R.layout.general_expense_claim_page, null, false, component);
  }

  /**
   * For a tree that is already inflated; the default component is added and the work is passed to
   * the overload below.
   */
  @NonNull
  public static GeneralExpenseClaimPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static GeneralExpenseClaimPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding type and the cast depends on it, so the view should be the
    // root of a general_expense_claim_page tree.
    return (GeneralExpenseClaimPageBinding)bind(component, view, R.layout.general_expense_claim_page);
  }
}
