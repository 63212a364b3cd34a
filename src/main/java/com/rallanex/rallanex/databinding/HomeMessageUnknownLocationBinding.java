/*
 * Declares the typed view fields and the model variable for the home_message_unknown_location
 * layout, plus factories that inflate or bind it. The list field is a StickyListHeadersListView
 * rather than a platform list view. The non-deprecated overloads supply DataBindingUtil's default
 * component and delegate to the deprecated ones. Those pass the layout id to ViewDataBinding,
 * which produces the concrete binding that fills these fields through the protected constructor.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.home.HomeMessageUnknownLocation;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

abstract public class HomeMessageUnknownLocationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imageButton11;
  @NonNull
  public final StickyListHeadersListView listViewHomeMessageUnknownLocation;
  @NonNull
  public final ProgressBarLayout progressBarLayout;
  @NonNull
  public final TextView textView112;
  @NonNull
  public final TextView textView96;
  @NonNull
  public final TextView tvNavigationDepartmentName;
  /**
   * The model read by the layout's expressions. It is set through setUnknownlocation, which the
   * concrete subclass implements, and returned as is by getUnknownlocation.
   */
  @Bindable
  protected HomeMessageUnknownLocation mUnknownlocation;

  /**
   * Each field is assigned once here from a view the caller has already located; _localFieldCount
   * is passed on as the number of observable slots.
   */
  protected HomeMessageUnknownLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imageButton11,
      StickyListHeadersListView listViewHomeMessageUnknownLocation,
      ProgressBarLayout progressBarLayout, TextView textView112, TextView textView96,
      TextView tvNavigationDepartmentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton11 = imageButton11;
    this.listViewHomeMessageUnknownLocation = listViewHomeMessageUnknownLocation;
    this.progressBarLayout = progressBarLayout;
    this.textView112 = textView112;
    this.textView96 = textView96;
    this.tvNavigationDepartmentName = tvNavigationDepartmentName;
  }

  public abstract void setUnknownlocation(@Nullable HomeMessageUnknownLocation unknownlocation);

  @Nullable
  public HomeMessageUnknownLocation getUnknownlocation() {
    return mUnknownlocation;
  }

  @NonNull
  public static HomeMessageUnknownLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot are passed through unchanged, with the default binding component
    // added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMessageUnknownLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeMessageUnknownLocationBinding>inflateInternal(inflater, R.layout.home_message_unknown_location, root, attachToRoot, component);
  }

  @NonNull
  public static HomeMessageUnknownLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMessageUnknownLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<HomeMessageUnknownLocationBinding>inflateInternal(inflater, R.layout.home_message_unknown_location, null, false, component);
  }

  public static HomeMessageUnknownLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMessageUnknownLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated home_message_unknown_location layout; the
    // result is cast to this type.
    return (HomeMessageUnknownLocationBinding)bind(component, view, R.layout.home_message_unknown_location);
  }
}
