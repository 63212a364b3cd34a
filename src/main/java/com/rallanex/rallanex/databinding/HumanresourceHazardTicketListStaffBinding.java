/*
 * Declares the view fields and factory methods for the staff hazard ticket list layout, with the
 * bound HazardTicketListStaff held in mStaffharzardticketlist. Subclasses supply
 * setStaffharzardticketlist and copy values onto the views. The static inflate and bind methods
 * build an instance from R.layout.humanresource_hazard_ticket_list_staff, either by inflating it
 * or by wrapping a view that is already inflated.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.humanresource.HazardTicketListStaff;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public abstract class HumanresourceHazardTicketListStaffBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHazardsAdd;

  @NonNull
  public final ImageButton imageButton11;

  @NonNull
  public final StickyListHeadersListView listViewHazardStaffListItems;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final MaterialSpinner spHazardsStaffManagerCombo;

  @NonNull
  public final TextView textView112;

  /**
   * Changed only through the abstract setter. The getter returns null until a value has been set.
   */
  @Bindable
  protected HazardTicketListStaff mStaffharzardticketlist;

  /**
   * _localFieldCount is the number of observables a subclass will watch; the view arguments are
   * the ones the subclass found in the layout.
   */
  protected HumanresourceHazardTicketListStaffBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnHazardsAdd, ImageButton imageButton11,
      StickyListHeadersListView listViewHazardStaffListItems, ProgressBarLayout progressBarLayout,
      MaterialSpinner spHazardsStaffManagerCombo, TextView textView112) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHazardsAdd = btnHazardsAdd;
    this.imageButton11 = imageButton11;
    this.listViewHazardStaffListItems = listViewHazardStaffListItems;
    this.progressBarLayout = progressBarLayout;
    this.spHazardsStaffManagerCombo = spHazardsStaffManagerCombo;
    this.textView112 = textView112;
  }

  public abstract void setStaffharzardticketlist(@Nullable HazardTicketListStaff staffharzardticketlist);

  @Nullable
  public HazardTicketListStaff getStaffharzardticketlist() {
    return mStaffharzardticketlist;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static HumanresourceHazardTicketListStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HumanresourceHazardTicketListStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<HumanresourceHazardTicketListStaffBinding>inflateInternal(inflater, R.layout.humanresource_hazard_ticket_list_staff, root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root view is not in any
   * hierarchy yet.
   */
  @NonNull
  public static HumanresourceHazardTicketListStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HumanresourceHazardTicketListStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<HumanresourceHazardTicketListStaffBinding>inflateInternal(inflater, R.layout.humanresource_hazard_ticket_list_staff, null, false, _bindingComponent);
  }

  /**
   * Wraps an already inflated view. The cast assumes that view came from
   * humanresource_hazard_ticket_list_staff.
   */
  @NonNull
  public static HumanresourceHazardTicketListStaffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HumanresourceHazardTicketListStaffBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (HumanresourceHazardTicketListStaffBinding) bind(_bindingComponent, view, R.layout.humanresource_hazard_ticket_list_staff);
  }
}
