/*
 * Gives typed access to the views of the roster kiosk screen layout and holds the RosterKiosk
 * model that the screen reads. The concrete binding supplies setStaffroster. The static inflate
 * and bind overloads all end in ViewDataBinding calls for R.layout.rosters_rosterkiosk, and the
 * overloads without a component fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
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
import com.rallanex.rallanex.rosters.RosterKiosk;

/**
 * Abstract; concrete instances come from the static factories, and RostersRosterkioskBindingImpl
 * below is the subclass that wires the model to the views.
 */
public abstract class RostersRosterkioskBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnRosterKioskHeaderBack;

  @NonNull
  public final ImageButton btnRosterKioskItemHeaderBack;

  @NonNull
  public final GridView gridViewRosterItemKiosk;

  @NonNull
  public final GridView gridViewRosterKiosk;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final StaffHeader rosterKioskHeader;

  @NonNull
  public final LinearLayout rosterKioskItemLinearLayout;

  @NonNull
  public final LinearLayout rosterKioskLinearLayout;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView tvNavigationDepartmentName;

  /**
   * Backing store for the roster model, written by the subclass setter and read by getStaffroster;
   * it starts as null.
   */
  @Bindable
  protected RosterKiosk mStaffroster;

  /**
   * The view arguments arrive in declaration order, and each is stored once into its final field
   * after the base constructor has run.
   */
  protected RostersRosterkioskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnRosterKioskHeaderBack, ImageButton btnRosterKioskItemHeaderBack,
      GridView gridViewRosterItemKiosk, GridView gridViewRosterKiosk, ImageView imageButton,
      ProgressBarLayout progressBarLayout, StaffHeader rosterKioskHeader,
      LinearLayout rosterKioskItemLinearLayout, LinearLayout rosterKioskLinearLayout,
      TextView textView109, TextView textView92, TextView tvNavigationDepartmentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRosterKioskHeaderBack = btnRosterKioskHeaderBack;
    this.btnRosterKioskItemHeaderBack = btnRosterKioskItemHeaderBack;
    this.gridViewRosterItemKiosk = gridViewRosterItemKiosk;
    this.gridViewRosterKiosk = gridViewRosterKiosk;
    this.imageButton = imageButton;
    this.progressBarLayout = progressBarLayout;
    this.rosterKioskHeader = rosterKioskHeader;
    this.rosterKioskItemLinearLayout = rosterKioskItemLinearLayout;
    this.rosterKioskLinearLayout = rosterKioskLinearLayout;
    this.textView109 = textView109;
    this.textView92 = textView92;
    this.tvNavigationDepartmentName = tvNavigationDepartmentName;
  }

  /**
   * Null is accepted; the subclass then clears the click handler and year text it drives.
   */
  public abstract void setStaffroster(@Nullable RosterKiosk staffroster);

  @Nullable
  public RosterKiosk getStaffroster() {
    // Returns the last model passed to setStaffroster, or null.
    return mStaffroster;
  }

  @NonNull
  public static RostersRosterkioskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RostersRosterkioskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rosters_rosterkiosk; when attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<RostersRosterkioskBinding>inflateInternal(inflater, R.layout.rosters_rosterkiosk, root, attachToRoot, component);
  }

  @NonNull
  public static RostersRosterkioskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RostersRosterkioskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, with a null root and attachToRoot false.
    return ViewDataBinding.<RostersRosterkioskBinding>inflateInternal(inflater, R.layout.rosters_rosterkiosk, null, false, component);
  }

  /**
   * Wraps an existing view tree of this layout rather than inflating a new one.
   */
  public static RostersRosterkioskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RostersRosterkioskBinding bind(@NonNull View view, @Nullable Object component) {
    return (RostersRosterkioskBinding)bind(component, view, R.layout.rosters_rosterkiosk);
  }
}
