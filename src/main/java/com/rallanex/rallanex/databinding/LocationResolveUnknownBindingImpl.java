/*
 * Keeps the location_resolve_unknown views in step with one HomeMessageLocationResolveUnknown and
 * its five observable fields. Setters and field-change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and refreshes
 * only the views whose bits are set. The constructor finds the views through mapBindings, clears
 * their tags and calls invalidateAll, so the first pass fills every view. Click handling goes
 * through three small listener classes that hold the current model and forward each click to its
 * cmdSave, cmdCancel or cmdDelete method.
 */
package com.rallanex.rallanex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallanex.rallanex.R;

public class LocationResolveUnknownBindingImpl extends LocationResolveUnknownBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView109, 8);
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 9);
        sViewsWithIds.put(R.id.textView26, 10);
        sViewsWithIds.put(R.id.progressBarLayout, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    private OnClickListenerImpl mResolvenknownCmdSaveAndroidViewViewOnClickListener;
    /**
     * These cached listeners, like the save listener above, are created the first time
     * executeBindings needs them and afterwards only re-pointed at the current model.
     */
    private OnClickListenerImpl1 mResolvenknownCmdCancelAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mResolvenknownCmdDeleteAndroidViewViewOnClickListener;

    public LocationResolveUnknownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the 12-slot view array, and the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LocationResolveUnknownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots (0 to 4) that executeBindings registers through
        // updateRegistration and that onFieldChange switches on.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // The tags used to find the bound views are cleared once the views are in hand; setRootTag
        // then tags the root so this binding can be recovered from it.
        this.editText6.setTag(null);
        this.imageButton11.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.textView93.setTag(null);
        this.textView94.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which shows the model's values, or nulls and a hidden
        // mboundView2 while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Every mask tested in executeBindings includes it,
                // so plain assignment is enough and the next pass re-reads the model and every
                // field.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so a set dirty bit is the only sign of pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30, the same id this class passes to notifyPropertyChanged, is
        // accepted; any other id returns false and changes nothing. A value of another type makes
        // the cast throw ClassCastException.
        if (30 == variableId) {
            setResolvenknown((com.rallanex.rallanex.home.HomeMessageLocationResolveUnknown) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResolvenknown(@Nullable com.rallanex.rallanex.home.HomeMessageLocationResolveUnknown Resolvenknown) {
        // Bit 0x20 is in every block mask in executeBindings, so a new model rebinds all views and
        // listeners and moves the five field registrations onto the new model's fields.
        this.mResolvenknown = Resolvenknown;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding are told about the new model before the rebind is scheduled.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 SaveButtonText, 1
        // ApproveLoctionMessage, 2 LocationName, 3 ApproveLoctionHeading, 4 IsModifying. The
        // return value tells the base class whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeResolvenknownSaveButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeResolvenknownApproveLoctionMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeResolvenknownLocationName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeResolvenknownApproveLoctionHeading((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeResolvenknownIsModifying((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResolvenknownSaveButtonText(androidx.databinding.ObservableField<java.lang.String> ResolvenknownSaveButtonText, int fieldId) {
        // An ObservableField reports its value changes with field id BR._all. Such a change sets
        // bit 0x1, which later refreshes only mboundView3's text, and returns true; any other
        // field id is ignored.
        if (fieldId == com.rallanex.rallanex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResolvenknownApproveLoctionMessage(androidx.databinding.ObservableField<java.lang.String> ResolvenknownApproveLoctionMessage, int fieldId) {
        // Bit 0x2 later refreshes only textView93's text.
        if (fieldId == com.rallanex.rallanex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResolvenknownLocationName(androidx.databinding.ObservableField<java.lang.String> ResolvenknownLocationName, int fieldId) {
        // Bit 0x4 later rewrites only editText6's text.
        if (fieldId == com.rallanex.rallanex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResolvenknownApproveLoctionHeading(androidx.databinding.ObservableField<java.lang.String> ResolvenknownApproveLoctionHeading, int fieldId) {
        // Bit 0x8 later refreshes only textView94's text.
        if (fieldId == com.rallanex.rallanex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResolvenknownIsModifying(androidx.databinding.ObservableBoolean ResolvenknownIsModifying, int fieldId) {
        // Bit 0x10 later changes only mboundView2's visibility.
        if (fieldId == com.rallanex.rallanex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resolvenknownSaveButtonTextGet = null;
        java.lang.String resolvenknownApproveLoctionMessageGet = null;
        java.lang.String resolvenknownLocationNameGet = null;
        java.lang.String resolvenknownApproveLoctionHeadingGet = null;
        boolean resolvenknownIsModifyingGet = false;
        androidx.databinding.ObservableField<java.lang.String> resolvenknownSaveButtonText = null;
        OnClickListenerImpl resolvenknownCmdSaveAndroidViewViewOnClickListener = null;
        // The model is read once, so every block below works on the same instance.
        com.rallanex.rallanex.home.HomeMessageLocationResolveUnknown resolvenknown = mResolvenknown;
        android.text.TextWatcher onLocationNameChange = null;
        int resolvenknownIsModifyingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> resolvenknownApproveLoctionMessage = null;
        androidx.databinding.ObservableField<java.lang.String> resolvenknownLocationName = null;
        android.view.View.OnFocusChangeListener onFocusChangeeEditText = null;
        OnClickListenerImpl1 resolvenknownCmdCancelAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 resolvenknownCmdDeleteAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> resolvenknownApproveLoctionHeading = null;
        androidx.databinding.ObservableBoolean resolvenknownIsModifying = null;

        // 0x7f covers bits 0 to 6. When none of them is set, nothing from the model is read and
        // the locals keep their null, false and 0 defaults.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x60 is the model bit plus the full-refresh bit, so listeners and the two handler
            // fields are read only when the model is replaced or everything is invalidated. With a
            // null model these locals stay null.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (resolvenknown != null) {
                        // read resolvenknown::cmdSave
                        resolvenknownCmdSaveAndroidViewViewOnClickListener = (((mResolvenknownCmdSaveAndroidViewViewOnClickListener == null) ? (mResolvenknownCmdSaveAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mResolvenknownCmdSaveAndroidViewViewOnClickListener).setValue(resolvenknown));
                        // read resolvenknown::cmdCancel
                        resolvenknownCmdCancelAndroidViewViewOnClickListener = (((mResolvenknownCmdCancelAndroidViewViewOnClickListener == null) ? (mResolvenknownCmdCancelAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mResolvenknownCmdCancelAndroidViewViewOnClickListener).setValue(resolvenknown));
                        // read resolvenknown::cmdDelete
                        resolvenknownCmdDeleteAndroidViewViewOnClickListener = (((mResolvenknownCmdDeleteAndroidViewViewOnClickListener == null) ? (mResolvenknownCmdDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mResolvenknownCmdDeleteAndroidViewViewOnClickListener).setValue(resolvenknown));
                        // read resolvenknown.onLocationNameChange
                        onLocationNameChange = resolvenknown.onLocationNameChange;
                        // read resolvenknown.onFocusChangeeEditText
                        onFocusChangeeEditText = resolvenknown.onFocusChangeeEditText;
                    }
            }
            // Runs on a SaveButtonText change (0x1), a new model (0x20) or a full refresh (0x40).
            // Example: after setResolvenknown the flags are 0x20, and 0x20 & 0x61 is 0x20, so the
            // block runs. After only a LocationName change the flags are 0x4, and 0x4 & 0x61 is 0,
            // so it is skipped.
            if ((dirtyFlags & 0x61L) != 0) {



                    if (resolvenknown != null) {
                        // read resolvenknown.SaveButtonText
                        resolvenknownSaveButtonText = resolvenknown.SaveButtonText;
                    }
                    // Registers slot 0 on the current field so its later changes reach
                    // onFieldChange. A null here, from a missing model or field, removes the
                    // registration left by an earlier model.
                    updateRegistration(0, resolvenknownSaveButtonText);


                    // A missing field, or a field holding null, leaves the text null.
                    if (resolvenknownSaveButtonText != null) {
                        // read resolvenknown.SaveButtonText.get()
                        resolvenknownSaveButtonTextGet = resolvenknownSaveButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {



                    if (resolvenknown != null) {
                        // read resolvenknown.ApproveLoctionMessage
                        resolvenknownApproveLoctionMessage = resolvenknown.ApproveLoctionMessage;
                    }
                    updateRegistration(1, resolvenknownApproveLoctionMessage);


                    if (resolvenknownApproveLoctionMessage != null) {
                        // read resolvenknown.ApproveLoctionMessage.get()
                        resolvenknownApproveLoctionMessageGet = resolvenknownApproveLoctionMessage.get();
                    }
            }
            // Runs for LocationName changes (0x4), a new model or a full refresh; this is the only
            // path that rewrites editText6's text.
            if ((dirtyFlags & 0x64L) != 0) {



                    if (resolvenknown != null) {
                        // read resolvenknown.LocationName
                        resolvenknownLocationName = resolvenknown.LocationName;
                    }
                    updateRegistration(2, resolvenknownLocationName);


                    if (resolvenknownLocationName != null) {
                        // read resolvenknown.LocationName.get()
                        resolvenknownLocationNameGet = resolvenknownLocationName.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {



                    if (resolvenknown != null) {
                        // read resolvenknown.ApproveLoctionHeading
                        resolvenknownApproveLoctionHeading = resolvenknown.ApproveLoctionHeading;
                    }
                    updateRegistration(3, resolvenknownApproveLoctionHeading);


                    if (resolvenknownApproveLoctionHeading != null) {
                        // read resolvenknown.ApproveLoctionHeading.get()
                        resolvenknownApproveLoctionHeadingGet = resolvenknownApproveLoctionHeading.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {



                    if (resolvenknown != null) {
                        // read resolvenknown.IsModifying
                        resolvenknownIsModifying = resolvenknown.IsModifying;
                    }
                    // Slot 4 is the only ObservableBoolean. A missing model or field leaves
                    // resolvenknownIsModifyingGet false.
                    updateRegistration(4, resolvenknownIsModifying);


                    if (resolvenknownIsModifying != null) {
                        // read resolvenknown.IsModifying.get()
                        resolvenknownIsModifyingGet = resolvenknownIsModifying.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(resolvenknownIsModifyingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read resolvenknown.IsModifying.get() ? View.VISIBLE : View.GONE
                    resolvenknownIsModifyingViewVISIBLEViewGONE = ((resolvenknownIsModifyingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Reached only when bit 0x20 or 0x40 is set, so the listeners are re-pointed when the
            // model changes and left alone when a single field changes.
            this.editText6.addTextChangedListener(onLocationNameChange);
            this.editText6.setOnFocusChangeListener(onFocusChangeeEditText);
            // The image button cancels, mboundView3 saves and mboundView4 deletes, each through a
            // cached listener aimed at the current model; a null model passes null and clears the
            // click listener.
            this.imageButton11.setOnClickListener(resolvenknownCmdCancelAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(resolvenknownCmdSaveAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(resolvenknownCmdDeleteAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // TextViewBindingAdapter.setText skips views whose text already matches, so editText6
            // is not reset when the model returns the value the user just typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText6, resolvenknownLocationNameGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Example: IsModifying true gives View.VISIBLE. False, or a missing field, gives
            // View.GONE, so mboundView2 takes up no space.
            this.mboundView2.setVisibility(resolvenknownIsModifyingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, resolvenknownSaveButtonTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView93, resolvenknownApproveLoctionMessageGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView94, resolvenknownApproveLoctionHeadingGet);
        }
    }
    /**
     * Forwards save clicks to the model. setValue returns null for a null model, so the view gets
     * no listener; otherwise it returns this, so one instance is reused across passes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.home.HomeMessageLocationResolveUnknown value;
        public OnClickListenerImpl setValue(com.rallanex.rallanex.home.HomeMessageLocationResolveUnknown value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.cmdSave(view); 
        }
    }
    /**
     * Same scheme for cancel clicks, which go to cmdCancel.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.home.HomeMessageLocationResolveUnknown value;
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.home.HomeMessageLocationResolveUnknown value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.cmdCancel(view); 
        }
    }
    /**
     * Same scheme for delete clicks, which go to cmdDelete.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.home.HomeMessageLocationResolveUnknown value;
        public OnClickListenerImpl2 setValue(com.rallanex.rallanex.home.HomeMessageLocationResolveUnknown value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.cmdDelete(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resolvenknown.SaveButtonText
        flag 1 (0x2L): resolvenknown.ApproveLoctionMessage
        flag 2 (0x4L): resolvenknown.LocationName
        flag 3 (0x8L): resolvenknown.ApproveLoctionHeading
        flag 4 (0x10L): resolvenknown.IsModifying
        flag 5 (0x20L): resolvenknown
        flag 6 (0x40L): null
        flag 7 (0x80L): IsModifying ? View.VISIBLE : View.GONE
        flag 8 (0x100L): IsModifying ? View.VISIBLE : View.GONE
    flag mapping end*/
}
