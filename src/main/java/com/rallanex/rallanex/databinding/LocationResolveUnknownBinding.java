/*
 * Defines the typed handle for the location_resolve_unknown layout. It holds public final
 * references to eight of its views, the bound HomeMessageLocationResolveUnknown in mResolvenknown,
 * and static factories that either inflate the layout or attach to a view that already exists.
 * Each factory without a component argument fetches DataBindingUtil's default component and
 * forwards to its deprecated overload, which asks ViewDataBinding to inflate or bind this layout
 * id. The setter is abstract, so the concrete subclass has to store mResolvenknown and schedule
 * the rebind.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.home.HomeMessageLocationResolveUnknown;

public abstract class LocationResolveUnknownBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText6;

  @NonNull
  public final ImageButton imageButton11;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView tvNavigationDepartmentName;

  @Bindable
  protected HomeMessageLocationResolveUnknown mResolvenknown;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable slots the subclass will register.
   */
  protected LocationResolveUnknownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText6, ImageButton imageButton11, ProgressBarLayout progressBarLayout,
      TextView textView109, TextView textView26, TextView textView93, TextView textView94,
      TextView tvNavigationDepartmentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText6 = editText6;
    this.imageButton11 = imageButton11;
    this.progressBarLayout = progressBarLayout;
    this.textView109 = textView109;
    this.textView26 = textView26;
    this.textView93 = textView93;
    this.textView94 = textView94;
    this.tvNavigationDepartmentName = tvNavigationDepartmentName;
  }

  public abstract void setResolvenknown(
      @Nullable HomeMessageLocationResolveUnknown resolvenknown);

  @Nullable
  public HomeMessageLocationResolveUnknown getResolvenknown() {
    // Returns null until a model has been set, and again after null is passed to the setter.
    return mResolvenknown;
  }

  @NonNull
  public static LocationResolveUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationResolveUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LocationResolveUnknownBinding>inflateInternal(inflater, R.layout.location_resolve_unknown, root, attachToRoot, component);
  }

  @NonNull
  public static LocationResolveUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationResolveUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocationResolveUnknownBinding>inflateInternal(inflater, R.layout.location_resolve_unknown, null, false, component);
  }

  @NonNull
  public static LocationResolveUnknownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationResolveUnknownBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a location_resolve_unknown layout for the base bind to produce
    // a binding of this type.
    return (LocationResolveUnknownBinding)bind(component, view, R.layout.location_resolve_unknown);
  }
}
