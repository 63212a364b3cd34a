/*
 * Finds the cert-training list layout's views, records pending changes in a bit mask guarded by
 * this object's lock, and later copies the CertTrainingItemList's state into the views. Bit 0x1
 * marks a change inside the observed ShowNoItemsText flag, 0x2 a newly assigned
 * CertTrainingItemList, and 0x4 a full invalidation. Setters and observer callbacks only set bits
 * and request a rebind. executeBindings then reads and clears the mask, wires the back-button
 * listener to both buttons and sets the empty-text visibility.
 */
package com.rallanex.rallanex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.R;

public class HumanresourceCertTrainingItemListBindingImpl extends HumanresourceCertTrainingItemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 7 of the bindings array. The constructor reads slots 0 to 3
        // from the same array without ids listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCertTrainingItemListTitle, 4);
        sViewsWithIds.put(R.id.imgCertTrainingItemListPhoto, 5);
        sViewsWithIds.put(R.id.listViewHumanResourceCertTrainingItemList, 6);
        sViewsWithIds.put(R.id.progressBarLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    // listeners
    private OnClickListenerImpl mCertTrainingItemListCmdBackAndroidViewViewOnClickListener;

    public HumanresourceCertTrainingItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HumanresourceCertTrainingItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 declares a single observable slot, local field 0, which holds ShowNoItemsText.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (se.emilsjolander.stickylistheaders.StickyListHeadersListView) bindings[6]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags drops the markers that were only needed to locate these views during
        // mapping.
        this.imageButton11.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.textView96.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits. 0x4 alone passes both the
                // 0x6 and 0x7 checks in executeBindings, so the first pass sets the listener and
                // the visibility even before any variable is assigned.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the only variable id accepted here. Any other id is ignored and reported by
        // returning false.
        if (8 == variableId) {
            setCertTrainingItemList((com.rallanex.rallanex.humanresource.CertTrainingItemList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCertTrainingItemList(@Nullable com.rallanex.rallanex.humanresource.CertTrainingItemList CertTrainingItemList) {
        this.mCertTrainingItemList = CertTrainingItemList;
        synchronized(this) {
            // Bit 0x2 makes the next pass rebuild the click listener and re-register the observer
            // on the new object's ShowNoItemsText.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the ObservableBoolean registered by updateRegistration(0, ...) in
            // executeBindings.
            case 0 :
                return onChangeCertTrainingItemListShowNoItemsText((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCertTrainingItemListShowNoItemsText(androidx.databinding.ObservableBoolean CertTrainingItemListShowNoItemsText, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true lets the base class schedule a rebind. Bit 0x1 alone reruns
                    // only the visibility branch and leaves the click listener untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change flagged during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rallanex.rallanex.humanresource.CertTrainingItemList certTrainingItemList = mCertTrainingItemList;
        androidx.databinding.ObservableBoolean CertTrainingItemListShowNoItemsText = null;
        int CertTrainingItemListShowNoItemsTextViewVISIBLEViewGONE = 0;
        OnClickListenerImpl certTrainingItemListCmdBackAndroidViewViewOnClickListener = null;
        boolean CertTrainingItemListShowNoItemsTextGet = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if ((dirtyFlags & 0x6L) != 0) {

                        // read CertTrainingItemList::cmdBack
                        certTrainingItemListCmdBackAndroidViewViewOnClickListener = ((certTrainingItemList) != (null) ? (((mCertTrainingItemListCmdBackAndroidViewViewOnClickListener == null) ? (mCertTrainingItemListCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCertTrainingItemListCmdBackAndroidViewViewOnClickListener).setValue(certTrainingItemList)) : null);
                }



                if (certTrainingItemList != null) {
                    // read CertTrainingItemList.ShowNoItemsText
                    CertTrainingItemListShowNoItemsText = certTrainingItemList.ShowNoItemsText;
                }
                // Moves the observer to the current ShowNoItemsText, or drops it when that is
                // null, so only the current object's flag can set bit 0x1.
                updateRegistration(0, CertTrainingItemListShowNoItemsText);


                if (CertTrainingItemListShowNoItemsText != null) {
                    // read CertTrainingItemList.ShowNoItemsText.get()
                    CertTrainingItemListShowNoItemsTextGet = CertTrainingItemListShowNoItemsText.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(CertTrainingItemListShowNoItemsTextGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read CertTrainingItemList.ShowNoItemsText.get() ? View.VISIBLE : View.GONE
                CertTrainingItemListShowNoItemsTextViewVISIBLEViewGONE = ((CertTrainingItemListShowNoItemsTextGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both buttons share one listener, so either of them calls cmdBack.
            this.imageButton11.setOnClickListener(certTrainingItemListCmdBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(certTrainingItemListCmdBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.textView96.setVisibility(CertTrainingItemListShowNoItemsTextViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.humanresource.CertTrainingItemList value;
        public OnClickListenerImpl setValue(com.rallanex.rallanex.humanresource.CertTrainingItemList value) {
            this.value = value;
            // Returning null lets the caller pass the result straight to setOnClickListener, which
            // clears the handler when there is no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the current model's cmdBack.
            this.value.cmdBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
