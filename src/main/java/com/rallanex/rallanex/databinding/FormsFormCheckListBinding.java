/*
 * Declares the view fields and the FormCheckList variable for the forms_form_check_list layout,
 * and offers static inflate and bind factories. These factories hand the layout id to the data
 * binding library, which builds the matching concrete binding. Subclasses fill the view fields
 * through the constructor and implement setFormchecklist.
 */
package com.rallanex.rallanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.StaffHeader;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.forms.FormCheckList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public abstract class FormsFormCheckListBinding extends ViewDataBinding {
    @NonNull
    public final Button btnHazardsAdd;
    @NonNull
    public final StaffHeader formChecklistStaffHeader;
    @NonNull
    public final ImageButton imageButton11;
    @NonNull
    public final ImageButton imageButton12;
    @NonNull
    public final StickyListHeadersListView listViewFormChecklist;
    @NonNull
    public final ProgressBarLayout progressBarLayout;
    @NonNull
    public final MaterialSpinner spFormFilterOptionCombo;
    @NonNull
    public final MaterialSpinner spFormStatusFilterCombo;
    @NonNull
    public final MaterialSpinner spFormTemplateFilterCombo;
    @NonNull
    public final TextView textView112;
    @NonNull
    public final TextView tvNavigationDepartmentName;
    /**
     * Holds the last page given to the subclass's setFormchecklist; it is null until that is
     * called.
     */
    @Bindable
    protected FormCheckList mFormchecklist;

    /**
     * _localFieldCount is how many observables the subclass watches. The views arrive already
     * resolved from the inflated layout and are stored once in final fields.
     */
    protected FormsFormCheckListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnHazardsAdd, StaffHeader formChecklistStaffHeader, ImageButton imageButton11, ImageButton imageButton12, StickyListHeadersListView listViewFormChecklist, ProgressBarLayout progressBarLayout, MaterialSpinner spFormFilterOptionCombo, MaterialSpinner spFormStatusFilterCombo, MaterialSpinner spFormTemplateFilterCombo, TextView textView112, TextView tvNavigationDepartmentName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHazardsAdd = btnHazardsAdd;
        this.formChecklistStaffHeader = formChecklistStaffHeader;
        this.imageButton11 = imageButton11;
        this.imageButton12 = imageButton12;
        this.listViewFormChecklist = listViewFormChecklist;
        this.progressBarLayout = progressBarLayout;
        this.spFormFilterOptionCombo = spFormFilterOptionCombo;
        this.spFormStatusFilterCombo = spFormStatusFilterCombo;
        this.spFormTemplateFilterCombo = spFormTemplateFilterCombo;
        this.textView112 = textView112;
        this.tvNavigationDepartmentName = tvNavigationDepartmentName;
    }

    public abstract void setFormchecklist(@Nullable FormCheckList formchecklist);

    @Nullable
    public FormCheckList getFormchecklist() {
        return mFormchecklist;
    }

    @NonNull
    public static FormsFormCheckListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FormsFormCheckListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.forms_form_check_list and returns the binding the
        // library maps to that layout id.
        return androidx.databinding.ViewDataBinding.<FormsFormCheckListBinding>inflateInternal(inflater, R.layout.forms_form_check_list, root, attachToRoot, component);
    }

    @NonNull
    public static FormsFormCheckListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FormsFormCheckListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FormsFormCheckListBinding>inflateInternal(inflater, R.layout.forms_form_check_list, null, false, component);
    }

    /**
     * Binds an already inflated view using the default component.
     */
    public static FormsFormCheckListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FormsFormCheckListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from forms_form_check_list.
        return (FormsFormCheckListBinding)bind(component, view, R.layout.forms_form_check_list);
    }
}
