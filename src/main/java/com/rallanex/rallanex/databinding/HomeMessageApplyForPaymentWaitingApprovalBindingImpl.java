/*
 * Keeps the views of the payment-approval screen in step with a
 * HomeMessageApplyForPaymentWaitingApproval model. The constructor maps the inflated view
 * hierarchy into slots and marks everything dirty. The setter and the two observable callbacks set
 * bits in mDirtyFlags. executeBindings then takes and clears those bits and refreshes only the
 * views whose inputs changed. The model's HasRecord and PayElementsWaitingApprovalTitle
 * observables are registered in local slots 0 and 1, so their changes come back through
 * onFieldChange. The back button gets a reusable listener that forwards clicks to the model's
 * cmdBack.
 */
package com.rallanex.rallanex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.R;

public class HomeMessageApplyForPaymentWaitingApprovalBindingImpl extends HomeMessageApplyForPaymentWaitingApprovalBinding  {

    /**
     * Null, so mapBindings is told there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: slots 5 to 17 are found by id, and
        // slots 0 to 4 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView112, 5);
        sViewsWithIds.put(R.id.tvCol0, 6);
        sViewsWithIds.put(R.id.tvCol01, 7);
        sViewsWithIds.put(R.id.tvCol3, 8);
        sViewsWithIds.put(R.id.tvLeaveBalanceHeaderCol1, 9);
        sViewsWithIds.put(R.id.tvLeaveBalanceHeaderCol2, 10);
        sViewsWithIds.put(R.id.tvLeaveBalanceHeaderCol7, 11);
        sViewsWithIds.put(R.id.tvLeaveBalanceHeaderCol5, 12);
        sViewsWithIds.put(R.id.tvLeaveBalanceHeaderReferenceDate, 13);
        sViewsWithIds.put(R.id.tvLeaveBalanceHeaderCol6, 14);
        sViewsWithIds.put(R.id.hscrollView, 15);
        sViewsWithIds.put(R.id.listViewApplyForPaymentWaitingApproval, 16);
        sViewsWithIds.put(R.id.progressBarLayout, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Text view shown only when HasRecord is false or unavailable; mboundView0 above is the root
     * RelativeLayout.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listener
    private OnClickListenerImpl mApplyforpaymentwaitingapprovalCmdBackAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root and fills an 18-element array, one entry per slot 0 to 17, which
     * the private constructor then unpacks by index.
     */
    public HomeMessageApplyForPaymentWaitingApprovalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HomeMessageApplyForPaymentWaitingApprovalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding may register, matching the
        // HasRecord and title registrations made in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.HorizontalScrollView) bindings[3]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ListView) bindings[16]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Each bound view's tag is cleared once it is captured; only the root keeps a tag, set by
        // setRootTag, which links the root view back to this binding.
        this.ScrollView.setTag(null);
        this.imageButton11.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCol011.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views show the model state, or the null-model defaults,
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x8 alone is enough for a full refresh because every mask tested in
        // executeBindings (0xd, 0xe, 0xc) contains that bit.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a rebind is still owed, including the all-ones starting value
        // before invalidateAll replaces it.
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
        // Only variable id 5 belongs to this layout; for any other id nothing is stored, and false
        // tells the caller the variable was not taken.
        if (5 == variableId) {
            setApplyforpaymentwaitingapproval((com.rallanex.rallanex.home.HomeMessageApplyForPaymentWaitingApproval) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApplyforpaymentwaitingapproval(@Nullable com.rallanex.rallanex.home.HomeMessageApplyForPaymentWaitingApproval Applyforpaymentwaitingapproval) {
        this.mApplyforpaymentwaitingapproval = Applyforpaymentwaitingapproval;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so a new model, or null, recomputes the visibilities,
            // the title and the click listener together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for HasRecord, 1 for the title,
        // and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeApplyforpaymentwaitingapprovalHasRecord((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeApplyforpaymentwaitingapprovalPayElementsWaitingApprovalTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeApplyforpaymentwaitingapprovalHasRecord(androidx.databinding.ObservableBoolean ApplyforpaymentwaitingapprovalHasRecord, int fieldId) {
        // Only fieldId 0 counts. It sets 0x1, which only mask 0xd tests, so a HasRecord change
        // recomputes just the two visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeApplyforpaymentwaitingapprovalPayElementsWaitingApprovalTitle(androidx.databinding.ObservableField<java.lang.String> ApplyforpaymentwaitingapprovalPayElementsWaitingApprovalTitle, int fieldId) {
        // Same rule for the title observable: it sets 0x2, which only mask 0xe tests, so only the
        // title text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or an observable is null: HasRecord reads as false,
        // and the title and listener stay null.
        boolean applyforpaymentwaitingapprovalHasRecordGet = false;
        android.view.View.OnClickListener applyforpaymentwaitingapprovalCmdBackAndroidViewViewOnClickListener = null;
        int applyforpaymentwaitingapprovalRecordVisibilityValue = 0;
        androidx.databinding.ObservableField<java.lang.String> applyforpaymentwaitingapprovalPayElementsWaitingApprovalTitle = null;
        androidx.databinding.ObservableBoolean applyforpaymentwaitingapprovalHasRecord = null;
        java.lang.String applyforpaymentwaitingapprovalPayElementsWaitingApprovalTitleGet = null;
        com.rallanex.rallanex.home.HomeMessageApplyForPaymentWaitingApproval applyforpaymentwaitingapproval = mApplyforpaymentwaitingapproval;
        int applyforpaymentwaitingapprovalVisibilityColumns = 0;

        // 0xf covers bits 0 to 3, so this value-reading block runs if any input changed.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1: a full refresh, a new model, or a HasRecord change.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (applyforpaymentwaitingapproval != null) {
                        // read Applyforpaymentwaitingapproval.HasRecord
                        applyforpaymentwaitingapprovalHasRecord = applyforpaymentwaitingapproval.HasRecord;
                    }
                    // Registers the current HasRecord observable in slot 0 so its later changes
                    // reach onFieldChange; this runs even when the model is null.
                    updateRegistration(0, applyforpaymentwaitingapprovalHasRecord);


                    if (applyforpaymentwaitingapprovalHasRecord != null) {
                        // read Applyforpaymentwaitingapproval.HasRecord.get()
                        applyforpaymentwaitingapprovalHasRecordGet = applyforpaymentwaitingapprovalHasRecord.get();
                    }
                // Example: with HasRecord true, the ScrollView field gets VISIBLE and mboundView4
                // gets GONE; with false, or with no model, the ScrollView field gets GONE and
                // mboundView4 gets VISIBLE.
                if((dirtyFlags & 0xdL) != 0) {
                    if(applyforpaymentwaitingapprovalHasRecordGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read Applyforpaymentwaitingapproval.HasRecord.get() ? View.GONE : View.VISIBLE
                    applyforpaymentwaitingapprovalRecordVisibilityValue = ((applyforpaymentwaitingapprovalHasRecordGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read Applyforpaymentwaitingapproval.HasRecord.get() ? View.VISIBLE : View.GONE
                    applyforpaymentwaitingapprovalVisibilityColumns = ((applyforpaymentwaitingapprovalHasRecordGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x8|0x4|0x2: a full refresh, a new model, or a title change.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (applyforpaymentwaitingapproval != null) {
                        // read Applyforpaymentwaitingapproval.PayElementsWaitingApprovalTitle
                        applyforpaymentwaitingapprovalPayElementsWaitingApprovalTitle = applyforpaymentwaitingapproval.PayElementsWaitingApprovalTitle;
                    }
                    // Registers the title observable in slot 1, so a new string set on it reaches
                    // onFieldChange as slot 1.
                    updateRegistration(1, applyforpaymentwaitingapprovalPayElementsWaitingApprovalTitle);


                    if (applyforpaymentwaitingapprovalPayElementsWaitingApprovalTitle != null) {
                        // read Applyforpaymentwaitingapproval.PayElementsWaitingApprovalTitle.get()
                        applyforpaymentwaitingapprovalPayElementsWaitingApprovalTitleGet = applyforpaymentwaitingapprovalPayElementsWaitingApprovalTitle.get();
                    }
            }
            // 0xc is 0x8|0x4: the listener depends only on the model itself, so observable changes
            // never rebuild it.
            if ((dirtyFlags & 0xcL) != 0) {



                    // One OnClickListenerImpl is created the first time it is needed and then
                    // reused across passes; setValue points it at the current model.
                    if (applyforpaymentwaitingapproval != null) {
                        // read (Applyforpaymentwaitingapproval::cmdBack)
                        applyforpaymentwaitingapprovalCmdBackAndroidViewViewOnClickListener = (((mApplyforpaymentwaitingapprovalCmdBackAndroidViewViewOnClickListener == null) ? (mApplyforpaymentwaitingapprovalCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mApplyforpaymentwaitingapprovalCmdBackAndroidViewViewOnClickListener).setValue(applyforpaymentwaitingapproval));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The two visibilities are complementary, so exactly one of these two views is shown
            // after each pass.
            this.ScrollView.setVisibility(applyforpaymentwaitingapprovalVisibilityColumns);
            this.mboundView4.setVisibility(applyforpaymentwaitingapprovalRecordVisibilityValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null model the listener variable stays null, which removes the button's
            // previous click listener.
            this.imageButton11.setOnClickListener(applyforpaymentwaitingapprovalCmdBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null title, from a null model or an empty observable, is passed to setText as it
            // is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCol011, applyforpaymentwaitingapprovalPayElementsWaitingApprovalTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose cmdBack receives clicks; it is replaced on each setValue.
         */
        private com.rallanex.rallanex.home.HomeMessageApplyForPaymentWaitingApproval value;
        public OnClickListenerImpl setValue(com.rallanex.rallanex.home.HomeMessageApplyForPaymentWaitingApproval value) {
            this.value = value;
            // Returning null for a null model lets executeBindings pass null to setOnClickListener
            // instead of a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the model's cmdBack.
            this.value.cmdBack(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Applyforpaymentwaitingapproval.HasRecord
        flag 1 (0x2L): Applyforpaymentwaitingapproval.PayElementsWaitingApprovalTitle
        flag 2 (0x4L): applyforpaymentwaitingapproval
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of Applyforpaymentwaitingapproval.HasRecord.get()
    flag mapping end*/
}
