/*
 * Exposes the humanresource_hazard_nearmiss_list layout as a binding that has one
 * HazardNearMissList variable and no view fields. Static factories inflate that layout or bind a
 * view already inflated from it. The factories without a component forward to their siblings with
 * the default component, and those siblings pass the layout id to ViewDataBinding.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.humanresource.HazardNearMissList;

public abstract class HumanresourceHazardNearmissListBinding extends ViewDataBinding {

  /**
   * Stored model for the layout, null until the subclass's setter assigns it. The getter below
   * only returns it.
   */
  @Bindable
  protected HazardNearMissList mHarzardnearmisslist;

  /**
   * Only the root is bound, so the constructor takes no view arguments. _localFieldCount sets how
   * many observables the base class tracks.
   */
  protected HumanresourceHazardNearmissListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHarzardnearmisslist(@Nullable HazardNearMissList harzardnearmisslist);

  @Nullable
  public HazardNearMissList getHarzardnearmisslist() {
    return mHarzardnearmisslist;
  }

  @NonNull
  public static HumanresourceHazardNearmissListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HumanresourceHazardNearmissListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HumanresourceHazardNearmissListBinding>inflateInternal(inflater, R.layout.humanresource_hazard_nearmiss_list, root, attachToRoot, component);
  }

  @NonNull
  public static HumanresourceHazardNearmissListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HumanresourceHazardNearmissListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<HumanresourceHazardNearmissListBinding>inflateInternal(inflater, R.layout.humanresource_hazard_nearmiss_list, null, false, component);
  }

  @NonNull
  public static HumanresourceHazardNearmissListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HumanresourceHazardNearmissListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from humanresource_hazard_nearmiss_list, because that layout id decides
    // which binding is built and cast.
    return (HumanresourceHazardNearmissListBinding)bind(component, view, R.layout.humanresource_hazard_nearmiss_list);
  }
}
