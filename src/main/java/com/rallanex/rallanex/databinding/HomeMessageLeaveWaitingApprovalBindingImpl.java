/*
 * Connects a HomeMessageLeaveWaitingApproval model to the views of the leave-approval screen. The
 * model is the only input: no observables are registered, so onFieldChange always reports no
 * change. Views refresh only after setLeavewaitingapproval or invalidateAll. Each pass wires
 * imageButton11 to the model's cmdBack and mboundView2 to its OnClikSortOrder, through listener
 * objects kept for reuse.
 */
package com.rallanex.rallanex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.R;

public class HomeMessageLeaveWaitingApprovalBindingImpl extends HomeMessageLeaveWaitingApprovalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 are found by view id; slots 0 to 2 are the root layout and the two buttons,
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.textView112, 3);
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 4);
        sViewsWithIds.put(R.id.listViewHomeMessageLeaveActivityItems, 5);
        sViewsWithIds.put(R.id.progressBarLayout, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    // listener
    private OnClickListenerImpl mLeavewaitingapprovalCmdBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mLeavewaitingapprovalOnClikSortOrderAndroidViewViewOnClickListener;

    public HomeMessageLeaveWaitingApprovalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one entry per slot 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeMessageLeaveWaitingApprovalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ListView) bindings[5]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.imageButton11.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the buttons get their listeners, or none while the
        // model is null, without any setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings tests mask 0x3, which covers it and
                // the model bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 26 is the only one this layout accepts; other ids are ignored and reported
        // with false.
        if (26 == variableId) {
            setLeavewaitingapproval((com.rallanex.rallanex.home.HomeMessageLeaveWaitingApproval) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLeavewaitingapproval(@Nullable com.rallanex.rallanex.home.HomeMessageLeaveWaitingApproval Leavewaitingapproval) {
        this.mLeavewaitingapproval = Leavewaitingapproval;
        synchronized(this) {
            // Several setter calls before the next pass only add the same bit, so they are all
            // handled by one executeBindings run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setter call made during this pass from
            // being lost; it sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener leavewaitingapprovalCmdBackAndroidViewViewOnClickListener = null;
        com.rallanex.rallanex.home.HomeMessageLeaveWaitingApproval leavewaitingapproval = mLeavewaitingapproval;
        android.view.View.OnClickListener leavewaitingapprovalOnClikSortOrderAndroidViewViewOnClickListener = null;

        // Both listeners depend only on the model, so one mask guards them. For example, after
        // setLeavewaitingapproval(null) both stay null and both buttons lose their listeners.
        if ((dirtyFlags & 0x3L) != 0) {
                if (leavewaitingapproval != null) {
                    // read (Leavewaitingapproval::cmdBack)
                    leavewaitingapprovalCmdBackAndroidViewViewOnClickListener = (((mLeavewaitingapprovalCmdBackAndroidViewViewOnClickListener == null) ? (mLeavewaitingapprovalCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLeavewaitingapprovalCmdBackAndroidViewViewOnClickListener).setValue(leavewaitingapproval));
                    // read (Leavewaitingapproval::OnClikSortOrder)
                    leavewaitingapprovalOnClikSortOrderAndroidViewViewOnClickListener = (((mLeavewaitingapprovalOnClikSortOrderAndroidViewViewOnClickListener == null) ? (mLeavewaitingapprovalOnClikSortOrderAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLeavewaitingapprovalOnClikSortOrderAndroidViewViewOnClickListener).setValue(leavewaitingapproval));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageButton11.setOnClickListener(leavewaitingapprovalCmdBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(leavewaitingapprovalOnClikSortOrderAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose cmdBack receives the back button's clicks.
         */
        private com.rallanex.rallanex.home.HomeMessageLeaveWaitingApproval value;
        public OnClickListenerImpl setValue(com.rallanex.rallanex.home.HomeMessageLeaveWaitingApproval value) {
            this.value = value;
            // Null for a null model, so the button ends up with no listener rather than one with
            // no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.cmdBack(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The same pattern for the sort-order button: this holds the model that receives
         * OnClikSortOrder.
         */
        private com.rallanex.rallanex.home.HomeMessageLeaveWaitingApproval value;
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.home.HomeMessageLeaveWaitingApproval value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the model's OnClikSortOrder.
            this.value.OnClikSortOrder(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leavewaitingapproval
        flag 1 (0x2L): null
    flag mapping end*/
}
