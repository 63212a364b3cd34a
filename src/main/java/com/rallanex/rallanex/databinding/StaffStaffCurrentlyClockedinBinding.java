/*
 * Declares the view references and the bindable StaffCurrentlyClockedIn model for the
 * staff_staff_currently_clockedin layout, and leaves setStaffcurrentlyclockedin to a subclass. The
 * static inflate and bind methods create an instance either from a LayoutInflater or from an
 * already inflated view. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads that take one.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.staff.StaffCurrentlyClockedIn;

public abstract class StaffStaffCurrentlyClockedinBinding extends ViewDataBinding {
    @NonNull
    public final SearchView etStaffCurrentClockedInSearchText;
    @NonNull
    public final ImageButton ibtnStaffCurrentlyClockedInHeaderBack;
    @NonNull
    public final ImageButton ibtnStaffCurrentlyClockedSortOrder;
    @NonNull
    public final ListView listViewStaffCurrentlyClockedIn;
    @NonNull
    public final ProgressBarLayout progressBarLayout;
    @NonNull
    public final com.jaredrummler.materialspinner.MaterialSpinner spStaffCurrentClockedInManagerCombo;
    @NonNull
    public final TextView textView112;
    @NonNull
    public final TextView textView91;
    /**
     * Read by getStaffcurrentlyclockedin, which returns null until a value is stored here.
     */
    @Bindable
    protected StaffCurrentlyClockedIn mStaffcurrentlyclockedin;

    protected StaffStaffCurrentlyClockedinBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SearchView etStaffCurrentClockedInSearchText,
        ImageButton ibtnStaffCurrentlyClockedInHeaderBack,
        ImageButton ibtnStaffCurrentlyClockedSortOrder, ListView listViewStaffCurrentlyClockedIn,
        ProgressBarLayout progressBarLayout,
        com.jaredrummler.materialspinner.MaterialSpinner spStaffCurrentClockedInManagerCombo, TextView textView112,
        TextView textView91) {
        // _localFieldCount tells the base class how many observable slots this binding may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.etStaffCurrentClockedInSearchText = etStaffCurrentClockedInSearchText;
        this.ibtnStaffCurrentlyClockedInHeaderBack = ibtnStaffCurrentlyClockedInHeaderBack;
        this.ibtnStaffCurrentlyClockedSortOrder = ibtnStaffCurrentlyClockedSortOrder;
        this.listViewStaffCurrentlyClockedIn = listViewStaffCurrentlyClockedIn;
        this.progressBarLayout = progressBarLayout;
        this.spStaffCurrentClockedInManagerCombo = spStaffCurrentClockedInManagerCombo;
        this.textView112 = textView112;
        this.textView91 = textView91;
    }

    public abstract void setStaffcurrentlyclockedin(@Nullable StaffCurrentlyClockedIn staffcurrentlyclockedin);

    @Nullable
    public StaffCurrentlyClockedIn getStaffcurrentlyclockedin() {
        return mStaffcurrentlyclockedin;
    }

    @NonNull
    public static StaffStaffCurrentlyClockedinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true the inflated layout is
        // added to root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StaffStaffCurrentlyClockedinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StaffStaffCurrentlyClockedinBinding>inflateInternal(inflater, com.rallanex.rallanex.R.layout.staff_staff_currently_clockedin, root, attachToRoot, component);
    }
    @NonNull
    public static StaffStaffCurrentlyClockedinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StaffStaffCurrentlyClockedinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root view gets no layout parameters
        // from a container.
        return ViewDataBinding.<StaffStaffCurrentlyClockedinBinding>inflateInternal(inflater, com.rallanex.rallanex.R.layout.staff_staff_currently_clockedin, null, false, component);
    }
    public static StaffStaffCurrentlyClockedinBinding bind(@NonNull View view) {
        // Binds a view of this layout that is already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StaffStaffCurrentlyClockedinBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to build; its result is cast to this
        // type.
        return (StaffStaffCurrentlyClockedinBinding)bind(component, view, com.rallanex.rallanex.R.layout.staff_staff_currently_clockedin);
    }
}
