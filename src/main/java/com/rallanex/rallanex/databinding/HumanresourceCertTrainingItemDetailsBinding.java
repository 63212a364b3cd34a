/*
 * Holds typed references to the views of the humanresource_cert_training_item_details layout and a
 * nullable CertTrainingItemDetails model, and offers static inflate and bind methods for that
 * layout. Judging by the field types, the layout combines an app bar with a collapsing toolbar, an
 * image slider, a tab strip, three list views, a WebView and several text views. A subclass
 * supplies the views through the constructor and implements the model setter. The getter only
 * returns what that setter stored. Each inflate or bind overload without a component routes
 * through its deprecated Object-component twin, using DataBindingUtil's default component.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.glide.slider.library.SliderLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.OverScrollLoseFocusView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import com.rallanex.rallanex.humanresource.CertTrainingItemDetails;

@SuppressWarnings("all")
public abstract class HumanresourceCertTrainingItemDetailsBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so a binding keeps the same view
     * objects for its whole life.
     */
    @NonNull
    public final AppBarLayout appBarCertTrainingItemDetail;
    @NonNull
    public final CoordinatorLayout cLayoutCertTrainingItemDetail;
    @NonNull
    public final LinearLayout certTrainingItemDetailResult;
    @NonNull
    public final RelativeLayout certTrainingItemDetailnonVideoLayout;
    @NonNull
    public final LinearLayout certTrainingItemDetailvideoLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageButton imageButton11;
    @NonNull
    public final SliderLayout imageSliderCertTrainingItemDetails;
    @NonNull
    public final LinearLayout lLayoutCertTrainingItemDetailsActionHeader;
    /**
     * listViewCertTrainingItemDetailsDouments and listViewCertTrainingItemDetailsLinks share the
     * OverScrollLoseFocusView type. Only the order of constructor arguments keeps them apart.
     */
    @NonNull
    public final OverScrollLoseFocusView listViewCertTrainingItemDetailsDouments;
    @NonNull
    public final OverScrollLoseFocusView listViewCertTrainingItemDetailsLinks;
    /**
     * This is a StickyListHeadersListView, unlike the two OverScrollLoseFocusView lists above.
     */
    @NonNull
    public final StickyListHeadersListView listViewHumanResourceCertTrainingItemDetailQuestions;
    @NonNull
    public final NavigationTabStrip ntsTop;
    @NonNull
    public final ProgressBarLayout progressBarLayout;
    @NonNull
    public final LinearLayout tabLayoutCertTrainingItemDetails;
    /**
     * Five TextView fields are declared from here down, so a mix-up among them in the constructor
     * compiles without error.
     */
    @NonNull
    public final TextView textView69;
    @NonNull
    public final TextView textView96;
    @NonNull
    public final TextView tvCertTrainingItemDetailDescription;
    @NonNull
    public final TextView tvCertTrainingItemDetailResult;
    @NonNull
    public final TextView tvCertTrainingItemDetailTitle;
    /**
     * WebView field named webViewScrom.
     */
    @NonNull
    public final WebView webViewScrom;
    /**
     * Written only through the subclass's setter and read through getCertTrainingItemDetails.
     */
    @Bindable
    protected CertTrainingItemDetails mCertTrainingItemDetails;
    /**
     * _localFieldCount is passed straight to ViewDataBinding. The views arrive in this fixed
     * parameter order, and same-typed neighbours such as the LinearLayouts, the TextViews and the
     * two OverScrollLoseFocusView lists can be swapped by mistake without a compile error.
     */
    protected HumanresourceCertTrainingItemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                          AppBarLayout appBarCertTrainingItemDetail,
                                                          CoordinatorLayout cLayoutCertTrainingItemDetail, LinearLayout certTrainingItemDetailResult,
                                                          RelativeLayout certTrainingItemDetailnonVideoLayout,
                                                          LinearLayout certTrainingItemDetailvideoLayout, CollapsingToolbarLayout collapsingToolbar,
                                                          ImageButton imageButton11, SliderLayout imageSliderCertTrainingItemDetails,
                                                          LinearLayout lLayoutCertTrainingItemDetailsActionHeader,
                                                          OverScrollLoseFocusView listViewCertTrainingItemDetailsDouments,
                                                          OverScrollLoseFocusView listViewCertTrainingItemDetailsLinks,
                                                          StickyListHeadersListView listViewHumanResourceCertTrainingItemDetailQuestions,
                                                          NavigationTabStrip ntsTop, ProgressBarLayout progressBarLayout,
                                                          LinearLayout tabLayoutCertTrainingItemDetails, TextView textView69,
                                                          TextView textView96, TextView tvCertTrainingItemDetailDescription,
                                                          TextView tvCertTrainingItemDetailResult, TextView tvCertTrainingItemDetailTitle,
                                                          WebView webViewScrom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarCertTrainingItemDetail = appBarCertTrainingItemDetail;
        this.cLayoutCertTrainingItemDetail = cLayoutCertTrainingItemDetail;
        this.certTrainingItemDetailResult = certTrainingItemDetailResult;
        this.certTrainingItemDetailnonVideoLayout = certTrainingItemDetailnonVideoLayout;
        this.certTrainingItemDetailvideoLayout = certTrainingItemDetailvideoLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.imageButton11 = imageButton11;
        this.imageSliderCertTrainingItemDetails = imageSliderCertTrainingItemDetails;
        this.lLayoutCertTrainingItemDetailsActionHeader = lLayoutCertTrainingItemDetailsActionHeader;
        this.listViewCertTrainingItemDetailsDouments = listViewCertTrainingItemDetailsDouments;
        this.listViewCertTrainingItemDetailsLinks = listViewCertTrainingItemDetailsLinks;
        this.listViewHumanResourceCertTrainingItemDetailQuestions = listViewHumanResourceCertTrainingItemDetailQuestions;
        this.ntsTop = ntsTop;
        this.progressBarLayout = progressBarLayout;
        this.tabLayoutCertTrainingItemDetails = tabLayoutCertTrainingItemDetails;
        this.textView69 = textView69;
        this.textView96 = textView96;
        this.tvCertTrainingItemDetailDescription = tvCertTrainingItemDetailDescription;
        this.tvCertTrainingItemDetailResult = tvCertTrainingItemDetailResult;
        this.tvCertTrainingItemDetailTitle = tvCertTrainingItemDetailTitle;
        this.webViewScrom = webViewScrom;
    }

    /**
     * A subclass implements this to store the model in mCertTrainingItemDetails and trigger a
     * rebind.
     */
    public abstract void setCertTrainingItemDetails(@Nullable CertTrainingItemDetails CertTrainingItemDetails);

    @Nullable
    public CertTrainingItemDetails getCertTrainingItemDetails() {
        // Returns null until the setter has been called with a model.
        return mCertTrainingItemDetails;
    }

    @NonNull
    public static HumanresourceCertTrainingItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the component registered as the default with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static HumanresourceCertTrainingItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Forwards root and attachToRoot, so the inflated view is sized against root and attached
        // to it only when attachToRoot is true.
        return ViewDataBinding
                .<HumanresourceCertTrainingItemDetailsBinding>inflateInternal(inflater,
                        R.layout.humanresource_cert_training_item_details, root, attachToRoot, component
                );
    }

    @NonNull
    public static HumanresourceCertTrainingItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload above, but with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static HumanresourceCertTrainingItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable Object component) {
        // Inflates with a null parent and without attaching, so the caller must place the returned
        // root view in the hierarchy.
        return ViewDataBinding
                .<HumanresourceCertTrainingItemDetailsBinding>inflateInternal(inflater,
                        R.layout.humanresource_cert_training_item_details, null, false, component
                );
    }

    public static HumanresourceCertTrainingItemDetailsBinding bind(@NonNull View view) {
        // Binds an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static HumanresourceCertTrainingItemDetailsBinding bind(@NonNull View view, @Nullable
            Object component) {
        // Passes this layout's id so that bind builds the matching binding, then casts the result
        // to this type.
        return (HumanresourceCertTrainingItemDetailsBinding) bind(component, view, R.layout.humanresource_cert_training_item_details);
    }
}
