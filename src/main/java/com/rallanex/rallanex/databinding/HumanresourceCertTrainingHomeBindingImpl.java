/*
 * Binds a CertTrainingHome model to its inflated layout: it routes taps on imageButton11 and a
 * second image button to the model's cmdBack, and it shows textView96 only while the model's
 * ShowNoItemsText ObservableBoolean is true. setCertTrainingHome, invalidateAll and changes of the
 * observable each record a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits and refreshes just the views those bits cover. Construction maps the 8 views
 * first and then forces a full first pass.
 */
package com.rallanex.rallanex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.humanresource.CertTrainingHome;

public class HumanresourceCertTrainingHomeBindingImpl extends HumanresourceCertTrainingHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 of the bindings array come from these ids. Slots 0 to 3 are the root and
        // the views found by tag.
        sViewsWithIds.put(R.id.textView112, 4);
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 5);
        sViewsWithIds.put(R.id.listViewHumanResourceCertTrainingHome, 6);
        sViewsWithIds.put(R.id.progressBarLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mCertTrainingHomeCmdBackAndroidViewViewOnClickListener;

    public HumanresourceCertTrainingHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HumanresourceCertTrainingHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observable tracked, ShowNoItemsText, at local id 0. Slot 1
        // becomes imageButton11 and slot 3 becomes textView96.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (se.emilsjolander.stickylistheaders.StickyListHeadersListView) bindings[6]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.imageButton11.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.textView96.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so that the first pass binds every view, even with no model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 alone. This bit is caught by both the 0x7 and the
                // 0x6 masks, so listeners and visibility are both redone.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is handled. Any other id yields false.
        if (6 == variableId) {
            setCertTrainingHome((CertTrainingHome) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCertTrainingHome(@Nullable CertTrainingHome CertTrainingHome) {
        this.mCertTrainingHome = CertTrainingHome;
        synchronized(this) {
            // Bit 0x2 marks a new model, and it falls under both masks in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Reports id 6, the same id setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is where ShowNoItemsText is registered. Events for any other local id
                // return false.
                return onChangeCertTrainingHomeShowNoItemsText((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCertTrainingHomeShowNoItemsText(androidx.databinding.ObservableBoolean CertTrainingHomeShowNoItemsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is covered by 0x7 but not by 0x6. A flip of ShowNoItemsText alone
                    // therefore redoes textView96's visibility and keeps the current click
                    // listeners.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that comes in during the
        // pass sets new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int certTrainingHomeShowNoItemsTextGetMboundView3AndroidViewVisibility = 0;
        androidx.databinding.ObservableBoolean certTrainingHomeShowNoItemsText = null;
        boolean certTrainingHomeShowNoItemsTextGet = false;
        CertTrainingHome certTrainingHome = mCertTrainingHome;
        OnClickListenerImpl certTrainingHomeCmdBackAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (certTrainingHome != null) {
                    // read CertTrainingHome.ShowNoItemsText
                    certTrainingHomeShowNoItemsText = certTrainingHome.ShowNoItemsText;
                }
                // Moves the local-0 registration to the current observable. Passing null after the
                // model is cleared detaches the old one.
                updateRegistration(0, certTrainingHomeShowNoItemsText);


                // If the model or the field is null, the boolean stays false, giving GONE below.
                if (certTrainingHomeShowNoItemsText != null) {
                    // read CertTrainingHome.ShowNoItemsText.get()
                    certTrainingHomeShowNoItemsTextGet = certTrainingHomeShowNoItemsText.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(certTrainingHomeShowNoItemsTextGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read certTrainingHomeShowNoItemsText.get() ? View.VISIBLE : View.GONE
                certTrainingHomeShowNoItemsTextGetMboundView3AndroidViewVisibility = (certTrainingHomeShowNoItemsTextGet) ? View.VISIBLE : View.GONE;
        }
        // The click listener depends only on the model, so only bits 0x2 or 0x4 lead here.
        if ((dirtyFlags & 0x6L) != 0) {
                if (certTrainingHome != null) {
                    // read CertTrainingHome::cmdBack
                    certTrainingHomeCmdBackAndroidViewViewOnClickListener = (((mCertTrainingHomeCmdBackAndroidViewViewOnClickListener == null) ? (mCertTrainingHomeCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCertTrainingHomeCmdBackAndroidViewViewOnClickListener).setValue(certTrainingHome));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener here removes any earlier click handling from both buttons.
            this.imageButton11.setOnClickListener(certTrainingHomeCmdBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(certTrainingHomeCmdBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.textView96.setVisibility(certTrainingHomeShowNoItemsTextGetMboundView3AndroidViewVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CertTrainingHome value;
        public OnClickListenerImpl setValue(CertTrainingHome value) {
            this.value = value;
            // Returns null for a null model, so that value clears the listener when passed to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the model's cmdBack.
            this.value.cmdBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CertTrainingHome.ShowNoItemsText
        flag 1 (0x2L): CertTrainingHome
        flag 2 (0x4L): null
        flag 3 (0x8L): CertTrainingHome.ShowNoItemsText.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): CertTrainingHome.ShowNoItemsText.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
