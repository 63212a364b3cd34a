/*
 * Declares the view fields and the model slot for the binding of the
 * humanresource_cert_training_home layout, plus static methods that either inflate that layout or
 * bind a view that already exists. Each inflate or bind overload without a component fetches
 * DataBindingUtil's default component and forwards to the Object-typed overload. That overload
 * calls ViewDataBinding's inflateInternal or bind with the layout id. The model lives in
 * mCertTrainingHome: the getter reads it and a subclass's setCertTrainingHome writes it.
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

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.humanresource.CertTrainingHome;

@SuppressWarnings("all")
public abstract class HumanresourceCertTrainingHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton imageButton11;
    @NonNull
    public final se.emilsjolander.stickylistheaders.StickyListHeadersListView listViewHumanResourceCertTrainingHome;
    @NonNull
    public final com.rallanex.rallanex.ProgressBarLayout progressBarLayout;
    @NonNull
    public final TextView textView112;
    @NonNull
    public final TextView textView96;
    @NonNull
    public final TextView tvNavigationDepartmentName;
    @Bindable
    protected CertTrainingHome mCertTrainingHome;
    /**
     * Stores each view handed over by the subclass. The three TextView parameters share a type, so
     * passing them in a different order still compiles but binds the wrong views.
     */
    protected HumanresourceCertTrainingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   ImageButton imageButton11,
                                                   se.emilsjolander.stickylistheaders.StickyListHeadersListView listViewHumanResourceCertTrainingHome,
                                                   com.rallanex.rallanex.ProgressBarLayout progressBarLayout, TextView textView112,
                                                   TextView textView96, TextView tvNavigationDepartmentName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButton11 = imageButton11;
        this.listViewHumanResourceCertTrainingHome = listViewHumanResourceCertTrainingHome;
        this.progressBarLayout = progressBarLayout;
        this.textView112 = textView112;
        this.textView96 = textView96;
        this.tvNavigationDepartmentName = tvNavigationDepartmentName;
    }

    /**
     * A subclass implements this to store the model and schedule a rebind.
     */
    public abstract void setCertTrainingHome(@Nullable CertTrainingHome CertTrainingHome);

    @Nullable
    public CertTrainingHome getCertTrainingHome() {
        // Returns null until a model has been set.
        return mCertTrainingHome;
    }

    @NonNull
    public static HumanresourceCertTrainingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whichever component is registered as the default with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static HumanresourceCertTrainingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable
                                                               ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through, so the new view takes layout params from root and
        // is attached only when asked.
        return ViewDataBinding.<HumanresourceCertTrainingHomeBinding>inflateInternal(inflater,
                R.layout.humanresource_cert_training_home, root, attachToRoot, component);
    }

    @NonNull
    public static HumanresourceCertTrainingHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static HumanresourceCertTrainingHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // With a null root and no attaching, the caller must add the returned root view to a
        // parent itself.
        return ViewDataBinding.<HumanresourceCertTrainingHomeBinding>inflateInternal(inflater,
                R.layout.humanresource_cert_training_home, null, false, component);
    }

    public static HumanresourceCertTrainingHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static HumanresourceCertTrainingHomeBinding bind(@NonNull View view, @Nullable
            Object component) {
        // The layout id tells bind which binding to build for the view, and the result is cast to
        // this type.
        return (HumanresourceCertTrainingHomeBinding) bind(component, view, R.layout.humanresource_cert_training_home);
    }
}
