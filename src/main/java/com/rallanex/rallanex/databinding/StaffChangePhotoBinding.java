/*
 * Exposes the staff photo-change layout's views as final fields and a StaffChangePhoto model as a
 * bindable variable whose setter a subclass supplies. The inflate and bind factories build or
 * attach an instance for R.layout.staff_change_photo. The short overloads delegate to the
 * deprecated ones, passing the default binding component.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.staff.StaffChangePhoto;

/**
 * Instances come only from the factory methods or a subclass constructor, because the class is
 * abstract and its constructor protected.
 */
public abstract class StaffChangePhotoBinding extends ViewDataBinding {
    /**
     * The view fields are assigned once in the constructor, from the views a subclass maps out of
     * the layout, and do not change afterwards.
     */
    @NonNull
    public final Button button16;
    @NonNull
    public final Button button17;
    @NonNull
    public final Button button19;
    @NonNull
    public final Button button25;
    @NonNull
    public final ImageView imExpandedStaffPhoto;
    @NonNull
    public final ImageButton imageButton8;
    @NonNull
    public final ImageView imgStaffChangePhotoEmployeePhoto;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final ProgressBarLayout progressBarLayout;
    @NonNull
    public final LinearLayout staffChangePhotoContainer;
    @NonNull
    public final TextView textView102;
    @NonNull
    public final TextView tvStaffClockedInEmployeeName;
    /**
     * Null until setStaffchangephoto is called; getStaffchangephoto returns it as is.
     */
    @Bindable
    protected StaffChangePhoto mStaffchangephoto;

    /**
     * Arguments follow the field order, and localFieldCount tells the base class how many
     * observable slots the subclass will register.
     */
    protected StaffChangePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button button16, Button button17, Button button19, Button button25,
        ImageView imExpandedStaffPhoto, ImageButton imageButton8,
        ImageView imgStaffChangePhotoEmployeePhoto, LinearLayout linearLayout3,
        ProgressBarLayout progressBarLayout, LinearLayout staffChangePhotoContainer,
        TextView textView102, TextView tvStaffClockedInEmployeeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button16 = button16;
        this.button17 = button17;
        this.button19 = button19;
        this.button25 = button25;
        this.imExpandedStaffPhoto = imExpandedStaffPhoto;
        this.imageButton8 = imageButton8;
        this.imgStaffChangePhotoEmployeePhoto = imgStaffChangePhotoEmployeePhoto;
        this.linearLayout3 = linearLayout3;
        this.progressBarLayout = progressBarLayout;
        this.staffChangePhotoContainer = staffChangePhotoContainer;
        this.textView102 = textView102;
        this.tvStaffClockedInEmployeeName = tvStaffClockedInEmployeeName;
    }

    public abstract void setStaffchangephoto(@Nullable StaffChangePhoto staffchangephoto);

    @Nullable
    public StaffChangePhoto getStaffchangephoto() {
        return mStaffchangephoto;
    }

    @NonNull
    public static StaffChangePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout into root when attachToRoot is true; otherwise root, if given, only
     * supplies layout parameters.
     */
    @NonNull
    @Deprecated
    public static StaffChangePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StaffChangePhotoBinding>inflateInternal(inflater, com.rallanex.rallanex.R.layout.staff_change_photo, root, attachToRoot, component);
    }
    @NonNull
    public static StaffChangePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the returned view tree stands alone with no parent layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static StaffChangePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<StaffChangePhotoBinding>inflateInternal(inflater, com.rallanex.rallanex.R.layout.staff_change_photo, null, false, component);
    }
    public static StaffChangePhotoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Returns a binding for a view already inflated from staff_change_photo rather than inflating
     * it again.
     */
    @Deprecated
    public static StaffChangePhotoBinding bind(@NonNull View view, @Nullable Object component) {
        return (StaffChangePhotoBinding)bind(component, view, com.rallanex.rallanex.R.layout.staff_change_photo);
    }
}
