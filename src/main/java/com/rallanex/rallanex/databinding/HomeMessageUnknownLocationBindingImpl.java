/*
 * Binds a HomeMessageUnknownLocation model to its inflated layout: it hooks the model's cmdBack
 * handler to two image buttons, and it shows or hides textView96 from the model's
 * ShowNoLocationText ObservableBoolean. Three events each set a bit in mDirtyFlags and request a
 * rebind: setting the model, calling invalidateAll, or a change reported by the observable.
 * executeBindings later takes and clears those bits and updates only the views whose inputs they
 * cover. The constructor must run mapBindings first, because the view array it returns feeds both
 * the superclass fields and the two private views here.
 */
package com.rallanex.rallanex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.home.HomeMessageUnknownLocation;

public class HomeMessageUnknownLocationBindingImpl extends HomeMessageUnknownLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the views found by id into fixed slots 4 to 7 of the bindings array. Slots 0 to 3
        // hold the root and the views located through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView112, 4);
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 5);
        sViewsWithIds.put(R.id.listViewHomeMessageUnknownLocation, 6);
        sViewsWithIds.put(R.id.progressBarLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    // variables
    @Nullable
    private com.rallanex.rallanex.databinding.HomeMessageUnknownLocationBindingImpl.OnClickListenerImpl mUnknownlocationCmdBackAndroidViewViewOnClickListener;

    public HomeMessageUnknownLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array, one slot per bound view, and the private constructor
        // then unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeMessageUnknownLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding listens to, here only
        // ShowNoLocationText, registered under local id 0 in executeBindings. Slot order matters:
        // slot 1 becomes imageButton11, slot 3 becomes textView96, and slots 4 to 7 are the views
        // mapped by id.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (se.emilsjolander.stickylistheaders.StickyListHeadersListView) bindings[6]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Once the tagged views are captured, their tags are cleared.
        this.imageButton11.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.textView96.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so that the first executeBindings pass fills every view, even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone falls inside both the 0x7 and the 0x6
                // masks in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the all-ones starting value, which
            // stays until the constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 44, the id the setter below reports. Any other id returns
        // false, which tells the caller that this binding holds no such variable.
        if (44 == variableId) {
            setUnknownlocation((HomeMessageUnknownLocation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUnknownlocation(@Nullable HomeMessageUnknownLocation Unknownlocation) {
        this.mUnknownlocation = Unknownlocation;
        synchronized(this) {
            // Bit 0x2 marks a new model. It lies inside both masks, so the next pass rebinds the
            // click listeners and re-reads the observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot that updateRegistration uses for ShowNoLocationText, so
                // that observable's events land here. Any other local id returns false.
                return onChangeUnknownlocationShowNoLocationText((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnknownlocationShowNoLocationText(androidx.databinding.ObservableBoolean UnknownlocationShowNoLocationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies inside the 0x7 mask but not the 0x6 mask. For example, flags
                    // 0x1 give 0x1 & 0x7 = 1, so visibility is recomputed, and 0x1 & 0x6 = 0, so
                    // the click listeners are left alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during the pass
        // therefore sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int unknownlocationShowNoLocationTextGetMboundView3AndroidViewVisibility = 0;
        androidx.databinding.ObservableBoolean unknownlocationShowNoLocationText = null;
        boolean unknownlocationShowNoLocationTextGet = false;
        com.rallanex.rallanex.home.HomeMessageUnknownLocation unknownlocation = mUnknownlocation;
        com.rallanex.rallanex.databinding.HomeMessageUnknownLocationBindingImpl.OnClickListenerImpl unknownlocationCmdBackAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (unknownlocation != null) {
                    // read unknownlocation.ShowNoLocationText
                    unknownlocationShowNoLocationText = unknownlocation.ShowNoLocationText;
                }
                // Registers local field 0 on the current observable. With a null model this passes
                // null, which drops the listener on any earlier observable.
                updateRegistration(0, unknownlocationShowNoLocationText);


                // If the model or its observable is null, the boolean stays false and textView96
                // ends up GONE.
                if (unknownlocationShowNoLocationText != null) {
                    // read unknownlocation.ShowNoLocationText.get()
                    unknownlocationShowNoLocationTextGet = unknownlocationShowNoLocationText.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(unknownlocationShowNoLocationTextGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read unknownlocationShowNoLocationText.get() ? View.VISIBLE : View.GONE
                unknownlocationShowNoLocationTextGetMboundView3AndroidViewVisibility = (unknownlocationShowNoLocationTextGet) ? View.VISIBLE : View.GONE;
        }
        // The listener depends only on the model, so only bits 0x2 and 0x4 lead here.
        if ((dirtyFlags & 0x6L) != 0) {
                if (unknownlocation != null) {
                    // read unknownlocation::cmdBack
                    unknownlocationCmdBackAndroidViewViewOnClickListener = (((mUnknownlocationCmdBackAndroidViewViewOnClickListener == null) ? (mUnknownlocationCmdBackAndroidViewViewOnClickListener = new com.rallanex.rallanex.databinding.HomeMessageUnknownLocationBindingImpl.OnClickListenerImpl()) : mUnknownlocationCmdBackAndroidViewViewOnClickListener).setValue(unknownlocation));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both buttons share one listener, so tapping either calls cmdBack on the same model.
            this.imageButton11.setOnClickListener(unknownlocationCmdBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(unknownlocationCmdBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.textView96.setVisibility(unknownlocationShowNoLocationTextGetMboundView3AndroidViewVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HomeMessageUnknownLocation value;
        /**
         * Returning null for a null value lets the result go straight into setOnClickListener,
         * where it clears the listener.
         */
        public OnClickListenerImpl setValue(HomeMessageUnknownLocation value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the model's cmdBack.
            this.value.cmdBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unknownlocation.ShowNoLocationText
        flag 1 (0x2L): unknownlocation
        flag 2 (0x4L): null
        flag 3 (0x8L): unknownlocation.ShowNoLocationText.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): unknownlocation.ShowNoLocationText.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
