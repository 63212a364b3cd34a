/*
 * Binds an ApplyForPayment model to its layout. The constructor takes the inflated views by slot
 * index. A bitmask of dirty flags records which inputs changed. setApplyforpayment, a change in
 * the model's HasRecord observable and invalidateAll each set bits and request a rebind.
 * executeBindings then takes and clears those bits under a lock and applies only the affected
 * updates. Those updates toggle the visibility of a horizontal scroll view and a text view from
 * HasRecord, and install three reusable click listeners that forward to the model's cmdAdd,
 * cmdBack and cmdClickApplyForPaymentPicker.
 */
package com.rallanex.rallanex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.payroll.ApplyForPayment;

public class PayrollApplyForPaymentBindingImpl extends PayrollApplyForPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array
     * (slots 6 to 19). Slots 0 to 5 are not listed here; they are the views the constructor clears
     * tags on and binds against.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView112, 6);
        sViewsWithIds.put(R.id.lLayoutApplyForPaymentStaffHeader, 7);
        sViewsWithIds.put(R.id.applyForPaymentStaffHeader, 8);
        sViewsWithIds.put(R.id.tvLeaveBalanceHeaderCol0, 9);
        sViewsWithIds.put(R.id.tvLeaveBalanceHeaderCol3, 10);
        sViewsWithIds.put(R.id.tvLeaveBalanceHeaderCol1, 11);
        sViewsWithIds.put(R.id.tvLeaveBalanceHeaderCol2, 12);
        sViewsWithIds.put(R.id.tvLeaveBalanceHeaderCol7, 13);
        sViewsWithIds.put(R.id.tvLeaveBalanceHeaderCol5, 14);
        sViewsWithIds.put(R.id.tvLeaveBalanceHeaderReferenceDate, 15);
        sViewsWithIds.put(R.id.tvLeaveBalanceHeaderCol6, 16);
        sViewsWithIds.put(R.id.hscrollView, 17);
        sViewsWithIds.put(R.id.listViewApplyForPayment, 18);
        sViewsWithIds.put(R.id.progressBarLayout, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private OnClickListenerImpl mAddClickListener;
    private OnClickListenerImpl1 mBackClickListener;
    private OnClickListenerImpl2 mPickerClickListener;

    public PayrollApplyForPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, slots 0 through 19, so it must stay one above the
        // highest index placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PayrollApplyForPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: exactly one observable, HasRecord as local field 0, can
        // be registered. The casts pass views by position, so their order must match the
        // superclass constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.HorizontalScrollView) bindings[4]
            , (com.rallanex.rallanex.StaffHeader) bindings[8]
            , (android.widget.Button) bindings[3]
            , (android.widget.ScrollView) bindings[17]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ListView) bindings[18]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        this.ScrollView.setTag(null);
        this.btnApplyForPaymentAdd.setTag(null);
        this.imageButton11.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Links the root view to this binding object so that later lookups from the view find it.
        setRootTag(root);
        // Schedules the first bind; without it the views keep their layout defaults until the
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "everything" bit. Both masks tested in executeBindings (0x7 and 0x6)
                // include it, so every update runs. Plain assignment rather than OR is enough
                // because 0x4 already covers the other bits.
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
        // Only variable id 3 belongs to this layout. Any other id returns false so the caller can
        // tell the variable was not applied.
        if (3 == variableId) {
            setApplyforpayment((ApplyForPayment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApplyforpayment(@Nullable ApplyForPayment Applyforpayment) {
        this.mApplyforpayment = Applyforpayment;
        synchronized(this) {
            // 0x2 marks the model itself as changed. This falls inside both the 0x6 listener mask
            // and the 0x7 visibility mask, so a new model rebinds listeners and visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the HasRecord ObservableBoolean that executeBindings registers
                // with updateRegistration(0, ...). No other ids are registered, so the default
                // false return covers everything else.
                return onChangeApplyforpaymentHasRecord((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeApplyforpaymentHasRecord(androidx.databinding.ObservableBoolean ApplyforpaymentHasRecord, int fieldId) {
        // A plain ObservableBoolean.set notifies with field id 0. Setting 0x1 reruns only the
        // visibility block, and returning true tells the base class to schedule a rebind.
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
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-bind sets fresh bits
            // and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean applyforpaymentHasRecord = null;
        com.rallanex.rallanex.payroll.ApplyForPayment applyforpayment = mApplyforpayment;
        int applyforpaymentHasRecordViewGONEViewVISIBLE = 0;
        int applyforpaymentHasRecordViewVISIBLEViewGONE = 0;
        OnClickListenerImpl applyforpaymentCmdAddAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 applyforpaymentCmdBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 applyforpaymentCmdClickApplyForPaymentPickerAndroidViewViewOnClickListener = null;
        boolean applyforpaymentHasRecordGet = false;

        // 0x7 means HasRecord, the model or invalidate-all changed; any of these can alter
        // visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (applyforpayment != null) {
                    // read applyforpayment.HasRecord
                    applyforpaymentHasRecord = applyforpayment.HasRecord;
                }
                // Re-points the field 0 listener at the current HasRecord, or drops it when the
                // model is null, so an old model's observable stops causing rebinds.
                updateRegistration(0, applyforpaymentHasRecord);


                // With a null model or a null HasRecord the value stays false. The horizontal
                // scroll view is then GONE and mboundView5 is VISIBLE.
                if (applyforpaymentHasRecord != null) {
                    // read applyforpayment.HasRecord.get()
                    applyforpaymentHasRecordGet = applyforpaymentHasRecord.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(applyforpaymentHasRecordGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read applyforpayment.HasRecord.get() ? View.GONE : View.VISIBLE
                applyforpaymentHasRecordViewGONEViewVISIBLE = ((applyforpaymentHasRecordGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read applyforpayment.HasRecord.get() ? View.VISIBLE : View.GONE
                applyforpaymentHasRecordViewVISIBLEViewGONE = ((applyforpaymentHasRecordGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners depend only on the model, so a bare HasRecord change (0x1 alone) skips this
        // block.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model all three listeners stay null, and the setOnClickListener
                // calls below clear the click handlers.
                if (applyforpayment != null) {
                    // read applyforpayment::cmdAdd
                    applyforpaymentCmdAddAndroidViewViewOnClickListener = (((mAddClickListener == null) ? (mAddClickListener = new OnClickListenerImpl()) : mAddClickListener).setValue(applyforpayment));
                    // read applyforpayment::cmdBack
                    applyforpaymentCmdBackAndroidViewViewOnClickListener = (((mBackClickListener == null) ? (mBackClickListener = new OnClickListenerImpl1()) : mBackClickListener).setValue(applyforpayment));
                    // read applyforpayment::cmdClickApplyForPaymentPicker
                    applyforpaymentCmdClickApplyForPaymentPickerAndroidViewViewOnClickListener = (((mPickerClickListener == null) ? (mPickerClickListener = new OnClickListenerImpl2()) : mPickerClickListener).setValue(applyforpayment));
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The same listener objects are reused across binds; setValue only changes which model
            // they forward to.
            this.btnApplyForPaymentAdd.setOnClickListener(applyforpaymentCmdAddAndroidViewViewOnClickListener);
            this.imageButton11.setOnClickListener(applyforpaymentCmdBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(applyforpaymentCmdClickApplyForPaymentPickerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: HasRecord true gives the horizontal scroll view VISIBLE and mboundView5
            // GONE, so exactly one of the two is shown.
            this.ScrollView.setVisibility(applyforpaymentHasRecordViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(applyforpaymentHasRecordViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, replaced on every bind that touches the model.
         */
        private ApplyForPayment value;
        /**
         * Returns null for a null model, so the caller installs no listener rather than one that
         * would dereference null.
         */
        public OnClickListenerImpl setValue(ApplyForPayment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the add command of the model held at the last bind.
            this.value.cmdAdd(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ApplyForPayment value;
        /**
         * Same contract as OnClickListenerImpl.setValue: a null model yields no listener.
         */
        public OnClickListenerImpl1 setValue(ApplyForPayment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the back command of the current model.
            this.value.cmdBack(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ApplyForPayment value;
        /**
         * Same contract: a null model yields no listener.
         */
        public OnClickListenerImpl2 setValue(ApplyForPayment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the picker command of the current model.
            this.value.cmdClickApplyForPaymentPicker(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): applyforpayment.HasRecord
        flag 1 (0x2L): applyforpayment
        flag 2 (0x4L): null
        flag 3 (0x8L): applyforpayment.HasRecord.get() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): applyforpayment.HasRecord.get() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): applyforpayment.HasRecord.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): applyforpayment.HasRecord.get() ? View.VISIBLE : View.GONE
    */
}
