/*
 * Exposes typed references to the views of the humanresource_cert_training_item_list layout and
 * the one bound CertTrainingItemList variable. It also offers static factories that either inflate
 * that layout or attach to a view already inflated from it. Each factory without a component
 * argument forwards to its sibling with DataBindingUtil.getDefaultComponent(), and those siblings
 * hand the layout id to ViewDataBinding. The views are fixed once in the constructor, while the
 * variable is assigned later through the abstract setter.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.humanresource.CertTrainingItemList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public abstract class HumanresourceCertTrainingItemListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imageButton11;

  @NonNull
  public final ImageView imgCertTrainingItemListPhoto;

  @NonNull
  public final StickyListHeadersListView listViewHumanResourceCertTrainingItemList;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView tvCertTrainingItemListTitle;

  /**
   * Holds the model read when bindings run. The subclass's setter writes it, the getter below only
   * returns it, and it stays null until set.
   */
  @Bindable
  protected CertTrainingItemList mCertTrainingItemList;

  /**
   * Receives views the subclass has already located and stores them. _localFieldCount tells the
   * base class how many observables it must track.
   */
  protected HumanresourceCertTrainingItemListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imageButton11, ImageView imgCertTrainingItemListPhoto,
      StickyListHeadersListView listViewHumanResourceCertTrainingItemList,
      ProgressBarLayout progressBarLayout, TextView textView96, TextView tvCertTrainingItemListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton11 = imageButton11;
    this.imgCertTrainingItemListPhoto = imgCertTrainingItemListPhoto;
    this.listViewHumanResourceCertTrainingItemList = listViewHumanResourceCertTrainingItemList;
    this.progressBarLayout = progressBarLayout;
    this.textView96 = textView96;
    this.tvCertTrainingItemListTitle = tvCertTrainingItemListTitle;
  }

  public abstract void setCertTrainingItemList(@Nullable CertTrainingItemList certTrainingItemList);

  @Nullable
  public CertTrainingItemList getCertTrainingItemList() {
    return mCertTrainingItemList;
  }

  @NonNull
  public static HumanresourceCertTrainingItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HumanresourceCertTrainingItemListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to build for the inflated view.
    return ViewDataBinding.<HumanresourceCertTrainingItemListBinding>inflateInternal(inflater, R.layout.humanresource_cert_training_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static HumanresourceCertTrainingItemListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HumanresourceCertTrainingItemListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<HumanresourceCertTrainingItemListBinding>inflateInternal(inflater, R.layout.humanresource_cert_training_item_list, null, false, component);
  }

  @NonNull
  public static HumanresourceCertTrainingItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HumanresourceCertTrainingItemListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from humanresource_cert_training_item_list, because the layout id passed
    // here selects the binding that is built and then cast.
    return (HumanresourceCertTrainingItemListBinding)bind(component, view, R.layout.humanresource_cert_training_item_list);
  }
}
