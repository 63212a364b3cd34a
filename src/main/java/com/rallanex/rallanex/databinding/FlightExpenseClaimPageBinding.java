/*
 * Gives typed access to the views of the flight_expense_claim_page layout: three Buttons, two
 * EditTexts, a HorizontalScrollView, a RecyclerView, a ProgressBarLayout, seventeen TextViews, and
 * five LinearLayout and two RelativeLayout containers. Each view is resolved once at construction
 * and kept in a public final field, so callers can reach it without findViewById. A single
 * bindable FlightExpenseClaimPage variable links the layout to its page object. A concrete
 * subclass implements the abstract setter, and the getter reads the stored field. Instances come
 * from the inflate or bind factories, which differ only in whether the view tree is built here or
 * already exists.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage;

public abstract class FlightExpenseClaimPageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button button22;

  @NonNull
  public final Button button9;

  @NonNull
  public final EditText etFlightNo;

  @NonNull
  public final EditText etTicketNo;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout lLayoutStaffDetailsItemContent;

  @NonNull
  public final LinearLayout layoutFlightPageFlightNo;

  @NonNull
  public final LinearLayout layoutFlightPageFrom;

  @NonNull
  public final LinearLayout layoutFlightPageTicketNo;

  @NonNull
  public final LinearLayout layoutFlightPageTo;

  @NonNull
  public final RelativeLayout layoutTimeOfArrival;

  @NonNull
  public final RelativeLayout layoutTimeOfDeparture;

  @NonNull
  public final TextView middlePlaceholder;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  /**
   * This class sets no adapter or layout manager on this RecyclerView; whatever fills it must
   * supply both.
   */
  @NonNull
  public final RecyclerView reViewFormAttachments;

  @NonNull
  public final TextView spFromItemsSource;

  @NonNull
  public final TextView spToItemsSource;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView timeOfArrivalPlaceholder;

  @NonNull
  public final TextView timeOfDeparturePlaceholder;

  @NonNull
  public final TextView tvDateOfArrivalValue;

  @NonNull
  public final TextView tvDateOfDepartureValue;

  @NonNull
  public final TextView tvFlightNoLabel;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvNavigationDepartmentName;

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

  @NonNull
  public final TextView tvTo;

  /**
   * Stays null until a setter call stores a page object, so code that reads it through the getter
   * must allow for null.
   */
  @Bindable
  protected FlightExpenseClaimPage mFlightexpenseclaimpage;

  /**
   * Many neighbouring parameters share a type; seventeen are TextViews. A caller that swaps two of
   * them, say tvFrom and tvTo, still compiles but wires each field to the other's view, so
   * positional order is the only check.
   */
  protected FlightExpenseClaimPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDelete, Button button22, Button button9, EditText etFlightNo,
      EditText etTicketNo, HorizontalScrollView horizontalScrollView,
      LinearLayout lLayoutStaffDetailsItemContent, LinearLayout layoutFlightPageFlightNo,
      LinearLayout layoutFlightPageFrom, LinearLayout layoutFlightPageTicketNo,
      LinearLayout layoutFlightPageTo, RelativeLayout layoutTimeOfArrival,
      RelativeLayout layoutTimeOfDeparture, TextView middlePlaceholder,
      ProgressBarLayout progressBarLayout, RecyclerView reViewFormAttachments,
      TextView spFromItemsSource, TextView spToItemsSource, TextView textView14,
      TextView timeOfArrivalPlaceholder, TextView timeOfDeparturePlaceholder,
      TextView tvDateOfArrivalValue, TextView tvDateOfDepartureValue, TextView tvFlightNoLabel,
      TextView tvFrom, TextView tvNavigationDepartmentName, TextView tvTicketNoLabel,
      TextView tvTimeOfArrivalLabel, TextView tvTimeOfArrivalValue, TextView tvTimeOfDepartureLabel,
      TextView tvTimeOfDepartureValue, TextView tvTo) {
    // Java requires the super call first, and ViewDataBinding keeps the root view and
    // _localFieldCount before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned exactly once here, so a binding can never point at a
    // different view later. Showing a fresh view tree means inflating or binding a new instance.
    this.btnDelete = btnDelete;
    this.button22 = button22;
    this.button9 = button9;
    this.etFlightNo = etFlightNo;
    this.etTicketNo = etTicketNo;
    this.horizontalScrollView = horizontalScrollView;
    this.lLayoutStaffDetailsItemContent = lLayoutStaffDetailsItemContent;
    this.layoutFlightPageFlightNo = layoutFlightPageFlightNo;
    this.layoutFlightPageFrom = layoutFlightPageFrom;
    this.layoutFlightPageTicketNo = layoutFlightPageTicketNo;
    this.layoutFlightPageTo = layoutFlightPageTo;
    this.layoutTimeOfArrival = layoutTimeOfArrival;
    this.layoutTimeOfDeparture = layoutTimeOfDeparture;
    this.middlePlaceholder = middlePlaceholder;
    this.progressBarLayout = progressBarLayout;
    this.reViewFormAttachments = reViewFormAttachments;
    this.spFromItemsSource = spFromItemsSource;
    this.spToItemsSource = spToItemsSource;
    this.textView14 = textView14;
    this.timeOfArrivalPlaceholder = timeOfArrivalPlaceholder;
    this.timeOfDeparturePlaceholder = timeOfDeparturePlaceholder;
    this.tvDateOfArrivalValue = tvDateOfArrivalValue;
    this.tvDateOfDepartureValue = tvDateOfDepartureValue;
    this.tvFlightNoLabel = tvFlightNoLabel;
    this.tvFrom = tvFrom;
    this.tvNavigationDepartmentName = tvNavigationDepartmentName;
    this.tvTicketNoLabel = tvTicketNoLabel;
    this.tvTimeOfArrivalLabel = tvTimeOfArrivalLabel;
    this.tvTimeOfArrivalValue = tvTimeOfArrivalValue;
    this.tvTimeOfDepartureLabel = tvTimeOfDepartureLabel;
    this.tvTimeOfDepartureValue = tvTimeOfDepartureValue;
    this.tvTo = tvTo;
  }

  /**
   * Abstract here, so storing the page object and any view refresh are left to the concrete
   * subclass. The annotation allows null, which clears the variable.
   */
  public abstract void setFlightexpenseclaimpage(@Nullable FlightExpenseClaimPage flightexpenseclaimpage);

  @Nullable
  public FlightExpenseClaimPage getFlightexpenseclaimpage() {
    // Returns the stored field directly, so it reflects the last value the subclass's setter kept.
    return mFlightexpenseclaimpage;
  }

  @NonNull
  public static FlightExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // params and the caller attaches the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlightExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.flight_expense_claim_page and returns it typed as this
    // binding. Marked deprecated, so the component-free overloads are the ones to call.
    return ViewDataBinding.<FlightExpenseClaimPageBinding>inflateInternal(inflater, R.layout.flight_expense_claim_page, root, attachToRoot, component);
  }

  @NonNull
  public static FlightExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, so the view is created without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlightExpenseClaimPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root has no layout params from a
    // container.
    return ViewDataBinding.<FlightExpenseClaimPageBinding>inflateInternal(inflater, R.layout.flight_expense_claim_page, null, false, component);
  }

  public static FlightExpenseClaimPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlightExpenseClaimPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding's base return type; a view from another layout would not
    // yield this binding.
    return (FlightExpenseClaimPageBinding)bind(component, view, R.layout.flight_expense_claim_page);
  }
}
