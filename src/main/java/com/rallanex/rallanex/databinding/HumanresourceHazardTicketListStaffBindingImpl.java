/*
 * Connects a HazardTicketListStaff object to a hazard ticket list screen by wiring three button
 * click listeners and one spinner selection listener to that object's commands. The constructor
 * finds the views through mapBindings, clears their tags and calls invalidateAll, so a first
 * binding pass is always scheduled. setStaffharzardticketlist, reached directly or through
 * setVariable, stores the object, sets a dirty bit and requests a rebind. executeBindings then
 * reads and clears the dirty bits under the instance lock and applies the listeners. The nested
 * listener classes hold the object and forward each click to one of its methods.
 */
package com.rallanex.rallanex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.humanresource.HazardTicketListStaff;

public class HumanresourceHazardTicketListStaffBindingImpl extends HumanresourceHazardTicketListStaffBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding tag to their slots in the bindings array,
        // here 5, 6 and 7, after the tagged views in slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView112, 5);
        sViewsWithIds.put(R.id.listViewHazardStaffListItems, 6);
        sViewsWithIds.put(R.id.progressBarLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Kept as a private field because this button is not among the views passed to the superclass
     * constructor; executeBindings gives it the filter click listener.
     */
    @NonNull
    private final android.widget.ImageButton mboundView2;
    // listeners
    @Nullable
    private OnClickListenerImpl mStaffharzardticketlistCmdBackAndroidViewViewOnClickListener;
    /**
     * Each listener is created on the first binding pass that has a non-null object and then
     * reused; later passes only repoint it at the current object.
     */
    @Nullable
    private OnClickListenerImpl1 mStaffharzardticketlistCmdAddAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mStaffharzardticketlistCmdClickHazardFilterAndroidViewViewOnClickListener;

    public HumanresourceHazardTicketListStaffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each view index 0 to 7 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HumanresourceHazardTicketListStaffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false. Each cast reads the slot its view was mapped to, so a
        // changed slot must be matched here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (se.emilsjolander.stickylistheaders.StickyListHeadersListView) bindings[6]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[7]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.btnHazardsAdd.setTag(null);
        this.imageButton11.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.spHazardsStaffManagerCombo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value with the
                // all-invalidate bit; 0x2 lies inside the 0x3 mask, so every listener is reapplied
                // even when no staff object has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from invalidateAll or from a new staff object, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 35 is handled; any other id changes nothing and returns false, so the
        // caller can tell the variable was not accepted.
        if (35 == variableId) {
            setStaffharzardticketlist((HazardTicketListStaff) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaffharzardticketlist(@Nullable HazardTicketListStaff Staffharzardticketlist) {
        this.mStaffharzardticketlist = Staffharzardticketlist;
        synchronized(this) {
            // OR keeps a pending all-invalidate bit: with 0x2 already set the flags become 0x3,
            // and one pass serves both requests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a variable set during the pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener<com.rallanex.rallanex.model.Model_spManagerCombo> javaLangObjectSpHazardsStaffManagerComboAndroidxAnnotationNullableSpHazardsStaffManagerComboCmdChange = null;
        com.rallanex.rallanex.humanresource.HazardTicketListStaff staffharzardticketlist = mStaffharzardticketlist;
        android.view.View.OnClickListener staffharzardticketlistCmdAddAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener staffharzardticketlistCmdBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener staffharzardticketlistCmdClickHazardFilterAndroidViewViewOnClickListener = null;

        // The mask covers both flags; for example flags 0x1 after a new staff object give 0x1 &
        // 0x3 = 1, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null object all four locals stay null, and the block below then removes
                // the listeners from the views.
                if (staffharzardticketlist != null) {
                    // read staffharzardticketlist.onChangeSelectedManager
                    javaLangObjectSpHazardsStaffManagerComboAndroidxAnnotationNullableSpHazardsStaffManagerComboCmdChange = staffharzardticketlist.onChangeSelectedManager;
                    if(mStaffharzardticketlistCmdBackAndroidViewViewOnClickListener == null) {
                        mStaffharzardticketlistCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    staffharzardticketlistCmdBackAndroidViewViewOnClickListener = mStaffharzardticketlistCmdBackAndroidViewViewOnClickListener.setValue(staffharzardticketlist);
                    if(mStaffharzardticketlistCmdAddAndroidViewViewOnClickListener == null) {
                        mStaffharzardticketlistCmdAddAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    staffharzardticketlistCmdAddAndroidViewViewOnClickListener = mStaffharzardticketlistCmdAddAndroidViewViewOnClickListener.setValue(staffharzardticketlist);
                    if(mStaffharzardticketlistCmdClickHazardFilterAndroidViewViewOnClickListener == null) {
                        mStaffharzardticketlistCmdClickHazardFilterAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    staffharzardticketlistCmdClickHazardFilterAndroidViewViewOnClickListener = mStaffharzardticketlistCmdClickHazardFilterAndroidViewViewOnClickListener.setValue(staffharzardticketlist);
                }
        }
        // Passing null here detaches any listener set by an earlier pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnHazardsAdd.setOnClickListener(staffharzardticketlistCmdAddAndroidViewViewOnClickListener);
            this.imageButton11.setOnClickListener(staffharzardticketlistCmdBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(staffharzardticketlistCmdClickHazardFilterAndroidViewViewOnClickListener);
            this.spHazardsStaffManagerCombo.setOnItemSelectedListener(javaLangObjectSpHazardsStaffManagerComboAndroidxAnnotationNullableSpHazardsStaffManagerComboCmdChange);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HazardTicketListStaff value;
        /**
         * Returns null for a null object, so the view gets no listener; otherwise returns this
         * same instance.
         */
        public OnClickListenerImpl setValue(HazardTicketListStaff value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.cmdBack(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private HazardTicketListStaff value;
        public OnClickListenerImpl1 setValue(HazardTicketListStaff value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.cmdAdd(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private HazardTicketListStaff value;
        public OnClickListenerImpl2 setValue(HazardTicketListStaff value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.cmdClickHazardFilter(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staffharzardticketlist
        flag 1 (0x2L): null
    flag mapping end*/
}
