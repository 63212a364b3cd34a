/*
 * Connects a SignIn_RegisterDevice model to the date-of-birth text view by installing a click
 * listener that forwards taps to the model. Setting the model or invalidating sets a dirty bit
 * under a lock and requests a rebind. executeBindings later reads and clears those bits and
 * reattaches the listener, passing null when no model is set. The model has no observable fields,
 * so onFieldChange reports nothing, and only setter calls or invalidateAll cause work.
 */
package com.rallanex.rallanex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallanex.rallanex.R;

/**
 * Binds SignIn_RegisterDevice to the date of birth text's click listener (OnClickChangeDOB).
 */
public class SigninRegisterDeviceBindingImpl extends SigninRegisterDeviceBinding  {

    /**
     * Maps the id of each view that has no binding expression to its slot in the bindings array.
     * Slot 0 is the root, and slot 1 (the date-of-birth text) is located through its binding tag,
     * so it is absent here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnRegisterDeviceHeaderBack, 2);
        sViewsWithIds.put(R.id.imUserName, 3);
        sViewsWithIds.put(R.id.tvRegisterDeviceUserName, 4);
        sViewsWithIds.put(R.id.etRegisterDevicePhoneDigits, 5);
        sViewsWithIds.put(R.id.btnRegisterDeviceNext, 6);
        sViewsWithIds.put(R.id.progressBarLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mSignInRegisterDeviceOnClickChangeDOBAndroidViewViewOnClickListener;

    /**
     * mapBindings fills an 8-entry array covering slots 0 through 7.
     */
    public SigninRegisterDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SigninRegisterDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots because the model exposes no observable fields to track;
        // bindings[1] becomes tvRegisterDeviceDOB.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the mapping tags on the root and the bound view; setRootTag stores this binding
        // on the root so a later bind call on the same view can find it.
        this.mboundView0.setTag(null);
        this.tvRegisterDeviceDOB.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x2 alone matches the 0x3 mask in executeBindings and
        // so forces the listener to be reapplied on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value before the
            // constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the generated BR id for SignInRegisterDevice.
        if (1 == variableId) {
            setSignInRegisterDevice((com.rallanex.rallanex.signin.SignIn_RegisterDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignInRegisterDevice(@Nullable com.rallanex.rallanex.signin.SignIn_RegisterDevice SignInRegisterDevice) {
        // Sets bit 0x1, notifies observers of property id 1, and then schedules executeBindings.
        this.mSignInRegisterDevice = SignInRegisterDevice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a bit set while this method runs survives
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rallanex.rallanex.signin.SignIn_RegisterDevice signInRegisterDevice = mSignInRegisterDevice;
        OnClickListenerImpl signInRegisterDeviceOnClickChangeDOBAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // One OnClickListenerImpl is created lazily and reused, and setValue points it at
                // the current model. With a null model this local stays null, so the DOB view's
                // listener is cleared.
                if (signInRegisterDevice != null) {
                    // SignInRegisterDevice::OnClickChangeDOB
                    signInRegisterDeviceOnClickChangeDOBAndroidViewViewOnClickListener = (((mSignInRegisterDeviceOnClickChangeDOBAndroidViewViewOnClickListener == null) ? (mSignInRegisterDeviceOnClickChangeDOBAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSignInRegisterDeviceOnClickChangeDOBAndroidViewViewOnClickListener).setValue(signInRegisterDevice));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.tvRegisterDeviceDOB.setOnClickListener(signInRegisterDeviceOnClickChangeDOBAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.signin.SignIn_RegisterDevice value;
        public OnClickListenerImpl setValue(com.rallanex.rallanex.signin.SignIn_RegisterDevice value) {
            this.value = value;
            // Returning null for a null value prevents a listener from being attached whose
            // onClick would call OnClickChangeDOB on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.OnClickChangeDOB(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SignInRegisterDevice
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
