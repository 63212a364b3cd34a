/*
 * Exposes the humanresource_hazard_ticket_kiosk_detail layout as a binding with one bindable
 * HazardTicketKioskDetails model. It holds final references to the layout's buttons, text input,
 * images, layouts, attachment RecyclerView, scroll view and two MaterialSpinner pickers. The
 * constructor takes views already found by a concrete subclass, and the model is assigned later
 * through the abstract setter. Static factories either inflate the layout or bind an existing
 * view. Those without a component forward to siblings using DataBindingUtil.getDefaultComponent(),
 * and the siblings pass the layout id to ViewDataBinding.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.rallanex.rallanex.humanresource.HazardTicketKioskDetails;

public abstract class HumanresourceHazardTicketKioskDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button button10;

  @NonNull
  public final Button button11;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imHazardExtendedImage;

  @NonNull
  public final ImageButton imageButton11;

  @NonNull
  public final LinearLayout lLayoutExtendedImage;

  @NonNull
  public final LinearLayout lLayoutSuperfundsContentNotNull;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBarLayout progressBarLayout;

  /**
   * Attachments are listed through a RecyclerView, which shows no items until a caller gives it an
   * adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView reViewHazardKioskAttachments;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * This is the library's MaterialSpinner type, not android.widget.Spinner, so code using these
   * two fields must follow that library's API.
   */
  @NonNull
  public final MaterialSpinner spHazardKioskConsequenceCombo;

  @NonNull
  public final MaterialSpinner spHazardKioskLikelihoodCombo;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  /**
   * Holds the model the subclass binds from. It stays null until the setter runs, and the getter
   * only returns it.
   */
  @Bindable
  protected HazardTicketKioskDetails mHazardTicketKioskDetails;

  /**
   * Receives all nineteen views in a fixed order and stores each one. Many of them share a type,
   * so a subclass that passes two of them in swapped order would still compile.
   */
  protected HumanresourceHazardTicketKioskDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button10, Button button11, EditText editText,
      ImageView imHazardExtendedImage, ImageButton imageButton11, LinearLayout lLayoutExtendedImage,
      LinearLayout lLayoutSuperfundsContentNotNull, LinearLayout linearLayout,
      ProgressBarLayout progressBarLayout, RecyclerView reViewHazardKioskAttachments,
      ScrollView scrollView2, MaterialSpinner spHazardKioskConsequenceCombo,
      MaterialSpinner spHazardKioskLikelihoodCombo, TextView textView112, TextView textView14,
      TextView textView38, TextView textView39, TextView textView4, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button10 = button10;
    this.button11 = button11;
    this.editText = editText;
    this.imHazardExtendedImage = imHazardExtendedImage;
    this.imageButton11 = imageButton11;
    this.lLayoutExtendedImage = lLayoutExtendedImage;
    this.lLayoutSuperfundsContentNotNull = lLayoutSuperfundsContentNotNull;
    this.linearLayout = linearLayout;
    this.progressBarLayout = progressBarLayout;
    this.reViewHazardKioskAttachments = reViewHazardKioskAttachments;
    this.scrollView2 = scrollView2;
    this.spHazardKioskConsequenceCombo = spHazardKioskConsequenceCombo;
    this.spHazardKioskLikelihoodCombo = spHazardKioskLikelihoodCombo;
    this.textView112 = textView112;
    this.textView14 = textView14;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView4 = textView4;
    this.textView6 = textView6;
  }

  /**
   * Abstract, so the concrete binding supplies what assigning the model does to its views.
   */
  public abstract void setHazardTicketKioskDetails(
      @Nullable HazardTicketKioskDetails hazardTicketKioskDetails);

  @Nullable
  public HazardTicketKioskDetails getHazardTicketKioskDetails() {
    return mHazardTicketKioskDetails;
  }

  @NonNull
  public static HumanresourceHazardTicketKioskDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HumanresourceHazardTicketKioskDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to build for the inflated view.
    return ViewDataBinding.<HumanresourceHazardTicketKioskDetailBinding>inflateInternal(inflater, R.layout.humanresource_hazard_ticket_kiosk_detail, root, attachToRoot, component);
  }

  @NonNull
  public static HumanresourceHazardTicketKioskDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HumanresourceHazardTicketKioskDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates unattached and with no parent, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<HumanresourceHazardTicketKioskDetailBinding>inflateInternal(inflater, R.layout.humanresource_hazard_ticket_kiosk_detail, null, false, component);
  }

  @NonNull
  public static HumanresourceHazardTicketKioskDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HumanresourceHazardTicketKioskDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated humanresource_hazard_ticket_kiosk_detail layout for
    // this cast to match.
    return (HumanresourceHazardTicketKioskDetailBinding)bind(component, view, R.layout.humanresource_hazard_ticket_kiosk_detail);
  }
}
