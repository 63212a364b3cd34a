/*
 * Binds the check list screen to a FormCheckList. It attaches the page's back and add handlers and
 * three spinner listeners, and shows the filter-option spinner only when hasAllStaffAccess is
 * true. Setting the page, invalidateAll, or a change to hasAllStaffAccess each ORs a bit into
 * mDirtyFlags and requests a rebind; executeBindings then takes and clears those bits under the
 * lock, reads the page members they cover and updates the views. Bits are 0x1 for
 * hasAllStaffAccess, 0x2 for a new page and 0x4 for invalidateAll; mask 0x6 covers the listeners
 * and mask 0x7 the visibility.
 */
package com.rallanex.rallanex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallanex.rallanex.R;

public class FormsFormCheckListBindingImpl extends FormsFormCheckListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 6 to 11 hold views with ids but no binding expression; slots 0 to 5 hold the root
        // and the bound views.
        sViewsWithIds.put(R.id.textView112, 6);
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 7);
        sViewsWithIds.put(R.id.imageButton12, 8);
        sViewsWithIds.put(R.id.formChecklistStaffHeader, 9);
        sViewsWithIds.put(R.id.listViewFormChecklist, 10);
        sViewsWithIds.put(R.id.progressBarLayout, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mFormchecklistCmdBackAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mFormchecklistCmdAddAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FormsFormCheckListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 to 11, the highest being the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FormsFormCheckListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, used for hasAllStaffAccess. Arguments follow the base
        // constructor's field order, not slot order: the filter-option, status and template
        // spinners come from slots 3, 5 and 4.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.rallanex.rallanex.StaffHeader) bindings[9]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[8]
            , (se.emilsjolander.stickylistheaders.StickyListHeadersListView) bindings[10]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[11]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[3]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[5]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.btnHazardsAdd.setTag(null);
        this.imageButton11.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spFormFilterOptionCombo.setTag(null);
        this.spFormStatusFilterCombo.setTag(null);
        this.spFormTemplateFilterCombo.setTag(null);
        setRootTag(root);
        // Swaps the all-ones initial flags for bit 0x4, which both masks include, so the first
        // bind sets every listener and the spinner visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted; any other id returns false and changes nothing.
        if (16 == variableId) {
            setFormchecklist((com.rallanex.rallanex.forms.FormCheckList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormchecklist(@Nullable com.rallanex.rallanex.forms.FormCheckList Formchecklist) {
        this.mFormchecklist = Formchecklist;
        synchronized(this) {
            // Bit 0x2 lies in both masks, so a new page rewires listeners and recomputes
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, registered in executeBindings, is the only observed field; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFormchecklistHasAllStaffAccess((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormchecklistHasAllStaffAccess(androidx.databinding.ObservableBoolean FormchecklistHasAllStaffAccess, int fieldId) {
        // Only fieldId 0, reported when the ObservableBoolean's value is set, marks bit 0x1;
        // returning true lets the base class schedule a rebind. Bit 0x1 is outside mask 0x6, so
        // only the visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a change arriving mid-bind keeps its bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean formchecklistHasAllStaffAccess = null;
        int formchecklistHasAllStaffAccessViewGoneViewVISIBLE = 0;
        com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener<com.rallanex.rallanex.classes.LabelAndValue> formchecklistOnChangeSelectedFormTemplate = null;
        com.rallanex.rallanex.forms.FormCheckList formchecklist = mFormchecklist;
        OnClickListenerImpl formchecklistCmdBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 formchecklistCmdAddAndroidViewViewOnClickListener = null;
        com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener<java.lang.String> formchecklistOnChangeSelectedFormStatus = null;
        com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener<java.lang.String> formchecklistOnChangeSelectedFormOption = null;
        boolean formchecklistHasAllStaffAccessGet = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // Listeners are reread only for a new page or a full invalidate; a null page leaves
            // them null, which clears the views' listeners below.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (formchecklist != null) {
                        // read formchecklist::cmdBack
                        if (mFormchecklistCmdBackAndroidViewViewOnClickListener == null) {
                            mFormchecklistCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // The listener object is reused and pointed at the current page; setValue
                        // returns null for a null page.
                        formchecklistCmdBackAndroidViewViewOnClickListener = mFormchecklistCmdBackAndroidViewViewOnClickListener.setValue(formchecklist);
                        formchecklistOnChangeSelectedFormTemplate = formchecklist.onChangeSelectedFormTemplate;
                        formchecklistOnChangeSelectedFormOption = formchecklist.onChangeSelectedFormOption;
                        // read formchecklist::cmdAdd
                        if (mFormchecklistCmdAddAndroidViewViewOnClickListener == null) {
                            mFormchecklistCmdAddAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        formchecklistCmdAddAndroidViewViewOnClickListener = mFormchecklistCmdAddAndroidViewViewOnClickListener.setValue(formchecklist);
                        formchecklistOnChangeSelectedFormStatus = formchecklist.onChangeSelectedFormStatus;
                    }
            }
                // Runs on every pass that gets here, since the outer 0x7 test already covers all
                // three bits.
                if (formchecklist != null) {
                    // read formchecklist.hasAllStaffAccess
                    formchecklistHasAllStaffAccess = formchecklist.hasAllStaffAccess;
                }
                // Points observation slot 0 at the current field, or drops it when null, so later
                // set() calls on it reach onFieldChange.
                updateRegistration(0, formchecklistHasAllStaffAccess);


                if ((dirtyFlags & 0x7L) != 0) {
                    // A null page or null field leaves the value false. Example: hasAllStaffAccess
                    // set to false raises only bit 0x1; 0x1 & 0x6 is 0 so the listeners stay, and
                    // the spinner gets GONE, while true gives VISIBLE.
                    if(formchecklistHasAllStaffAccess != null) {
                        // read formchecklist.hasAllStaffAccess.get()
                        formchecklistHasAllStaffAccessGet = formchecklistHasAllStaffAccess.get();
                    }
                    if((dirtyFlags & 0x7L) != 0) {
                        if(formchecklistHasAllStaffAccessGet) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                        // read formchecklist.hasAllStaffAccess.get() ? View.VISIBLE : View.GONE
                        formchecklistHasAllStaffAccessViewGoneViewVISIBLE = ((formchecklistHasAllStaffAccessGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Applied under the same 0x6 mask used to read them, so each view's listener matches
            // the page read in this pass.
            this.btnHazardsAdd.setOnClickListener(formchecklistCmdAddAndroidViewViewOnClickListener);
            this.imageButton11.setOnClickListener(formchecklistCmdBackAndroidViewViewOnClickListener);
            this.spFormFilterOptionCombo.setOnItemSelectedListener(formchecklistOnChangeSelectedFormOption);
            this.spFormStatusFilterCombo.setOnItemSelectedListener(formchecklistOnChangeSelectedFormStatus);
            this.spFormTemplateFilterCombo.setOnItemSelectedListener(formchecklistOnChangeSelectedFormTemplate);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // GONE takes the filter-option spinner out of the layout, giving up its space.
            this.spFormFilterOptionCombo.setVisibility(formchecklistHasAllStaffAccessViewGoneViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The page clicks are forwarded to; reassigned by setValue on every listener rebind.
         */
        private com.rallanex.rallanex.forms.FormCheckList value;
        public OnClickListenerImpl setValue(com.rallanex.rallanex.forms.FormCheckList value) {
            this.value = value;
            // Returns null for a null page, so the view is left with no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the page's cmdBack; attached to imageButton11.
            this.value.cmdBack(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.forms.FormCheckList value;
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.forms.FormCheckList value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the page's cmdAdd; attached to btnHazardsAdd.
            this.value.cmdAdd(arg0); 
        }
    }
}
