/*
 * Keeps the views of a payroll payment-details screen in step with an ApplyForPaymentDetails model
 * through Android data binding. setApplyforpaymentdetails or invalidateAll marks the layout dirty
 * and asks for a rebind. Each of the model's thirty observable fields, once registered in
 * executeBindings, reports its changes through onFieldChange, which sets one dirty bit per field.
 * executeBindings then takes and clears those bits under the object's lock, reads only the model
 * values whose bits are set, derives text and visibilities from them, and writes them to the
 * views. Clicks reach the model through small listener objects that forward to its command
 * methods.
 */
package com.rallanex.rallanex.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rallanex.rallanex.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.model.payroll.PayrollSchedTmpltsLabel;
import com.rallanex.rallanex.payroll.ApplyForPaymentDetails;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * Holds the views that carry expressions but have no layout id, the cached click listeners and the
 * dirty-bit bookkeeping. The views named by layout ids are fields of the superclass, which the
 * private constructor fills from the mapped bindings array.
 */
public class PayrollApplyForPaymentDetailsBindingImpl extends PayrollApplyForPaymentDetailsBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that have an id but no bound expression to slots 33 to 39 of
     * the bindings array. The private constructor reads those slots back by the same numbers, so
     * the two must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lLayoutStaffDetailsItemPopWindow, 33);
        sViewsWithIds.put(R.id.textView109, 34);
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 35);
        // For example, the staff header lands in slot 36, which the private constructor casts to
        // StaffHeader.
        sViewsWithIds.put(R.id.applyForPaymentDetailsStaffHeader, 36);
        sViewsWithIds.put(R.id.lLayoutApplyforPaymentContent, 37);
        sViewsWithIds.put(R.id.textView117, 38);
        sViewsWithIds.put(R.id.progressBarLayout, 39);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The superclass has no field for this view because it has no layout id. Its visibility
     * follows CanEditDocument.
     */
    @NonNull
    private final LinearLayout mboundView29;
    /**
     * Also reachable only through this class; it shows the employee name.
     */
    @NonNull
    private final TextView mboundView7;
    // cached click listeners
    private OnClickListenerImpl3 mApplyforpaymentdetailsCmdDeleteAndroidViewViewOnClickListener;
    /**
     * One listener object per command is kept and reused across rebinds. executeBindings creates
     * it the first time it is needed, then calls setValue to point it at the current model, so a
     * model swap reuses the same objects.
     */
    private OnClickListenerImpl5 mApplyforpaymentdetailsCmdDeleteDocumentAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mApplyforpaymentdetailsCmdDownloadDocumentAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mApplyforpaymentdetailsCmdSaveAttachmentAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mApplyforpaymentdetailsCmdUploadDocumentAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mApplyforpaymentdetailsCmdSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mApplyforpaymentdetailsCmdBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl mApplyforpaymentdetailsOnChangePaymentEndDateAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mApplyforpaymentdetailsOnChangePaymentStartDateAndroidViewViewOnClickListener;

    /**
     * Inflation entry. mapBindings walks the root view tree and returns a 40-slot array (indexes 0
     * to 39). Views tagged for binding sit at their tag numbers, and views with ids only sit at
     * the slots given in sViewsWithIds.
     */
    public PayrollApplyForPaymentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 30 to the superclass as the count of observable slots, matching local field ids 0 to
     * 29 used by updateRegistration and onFieldChange. It then casts each array slot to the view
     * type the superclass expects, so a slot number that disagrees with the layout fails here with
     * a ClassCastException.
     */
    private PayrollApplyForPaymentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 30
            , (com.rallanex.rallanex.StaffHeader) bindings[36]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[23]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[33]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[39]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[10]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[35]
            );
        // The binding tags are cleared once mapping is done, which frees each view's tag for other
        // use. The same is done below for the three views held in this class.
        this.btnApplyForLeaveDelete.setTag(null);
        this.btnApplyForLeaveUpload.setTag(null);
        this.button22.setTag(null);
        this.button23.setTag(null);
        this.button9.setTag(null);
        this.buttonSaveAtt.setTag(null);
        this.editText4.setTag(null);
        this.editText41.setTag(null);
        this.editText42.setTag(null);
        this.editText421.setTag(null);
        this.editText4s.setTag(null);
        this.editText4ss.setTag(null);
        this.horizontalScrollView.setTag(null);
        this.imApplyForPaymentPreview.setTag(null);
        this.imageButton10.setTag(null);
        // Slot 0 is the root layout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.spApplyforPaymentPayrollSchedTmpltsLabelItemsSource.setTag(null);
        this.textView118.setTag(null);
        this.textView12.setTag(null);
        this.textView122.setTag(null);
        this.textView18.setTag(null);
        this.textView181.setTag(null);
        this.textView46.setTag(null);
        this.textView69.setTag(null);
        this.textView722.setTag(null);
        this.textView75.setTag(null);
        this.textView79.setTag(null);
        this.textView8.setTag(null);
        this.textView80.setTag(null);
        this.textView9.setTag(null);
        this.textView91.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Construction ends by marking everything dirty, so the first executeBindings pass writes
        // every bound view. With no model set, texts become null, click listeners are cleared and
        // visibilities take their defaults for missing fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 31 is set on its own. Every section mask in executeBindings that starts from the
        // model includes bit 31 (0xc0000000 is bits 30 and 31), so this one bit reruns all of
        // those sections. No handler in this class sets bits in the second word, so it is simply
        // reset to zero.
        synchronized(this) {
                mDirtyFlags = 0x80000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold this object's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads both words under the same lock the writers use, so a bit set by onFieldChange is
        // seen here. A nonzero value in either word means executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 4 is handled. Any other id returns false, which tells the caller this
        // layout has no such variable, and the value is ignored.
        boolean variableSet = true;
        if (4 == variableId) {
            // A value of another type passed with id 4 fails at this cast with a
            // ClassCastException.
            setApplyforpaymentdetails((com.rallanex.rallanex.payroll.ApplyForPaymentDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApplyforpaymentdetails(@Nullable com.rallanex.rallanex.payroll.ApplyForPaymentDetails Applyforpaymentdetails) {
        // The model is stored before the dirty bit is set, so the rebind that follows reads the
        // new model. Bit 30 (0x40000000) is in the mask of every top-block section and every view
        // write. Swapping or clearing the model therefore rereads the observables and moves their
        // registrations to the new model's fields.
        this.mApplyforpaymentdetails = Applyforpaymentdetails;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        // Observers of this binding's own properties are told of the change under the same id 4.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number that executeBindings gave to updateRegistration. Each slot
        // maps to one handler, which sets the bit 1 shifted left by the slot; for example, slot 13
        // (HasAttachment) sets 0x2000. A true result tells the base class to schedule a rebind,
        // while an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeApplyforpaymentdetailsIsEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeApplyforpaymentdetailsIsReadOnly((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeApplyforpaymentdetailsIsPayAmountEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeApplyforpaymentdetailsIsModifyingAttachment((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeApplyforpaymentdetailsSaveButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeApplyforpaymentdetailsPayrollSchedPaymentHoursPerDayText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeApplyforpaymentdetailsQuantityLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeApplyforpaymentdetailsPayrollSchedPaymentRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeApplyforpaymentdetailsDocumentNoImage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeApplyforpaymentdetailsPaymentReferenceEndDate((androidx.databinding.ObservableField<org.joda.time.LocalDate>) object, fieldId);
            case 10 :
                return onChangeApplyforpaymentdetailsIsPayHoursPerDayVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeApplyforpaymentdetailsPaymentReferenceStartDate((androidx.databinding.ObservableField<org.joda.time.LocalDate>) object, fieldId);
            case 12 :
                return onChangeApplyforpaymentdetailsPayrollSchedPaymentUnits((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeApplyforpaymentdetailsHasAttachment((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeApplyforpaymentdetailsPayrollSchedPaymentAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeApplyforpaymentdetailsPayrollSchedPaymentHoursPerDay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeApplyforpaymentdetailsIsNumberOfDaysVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeApplyforpaymentdetailsCanApprovePayment((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeApplyforpaymentdetailsCanStaffModifyStartDate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeApplyforpaymentdetailsIsPayRateVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeApplyforpaymentdetailsPayrollSchedPaymentEmployeeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeApplyforpaymentdetailsCanStaffModifyEndDate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeApplyforpaymentdetailsUnitsOfMeasure((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeApplyforpaymentdetailsCanDelete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeApplyforpaymentdetailsIsPayQuantityVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeApplyforpaymentdetailsLastModifiedBy((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeApplyforpaymentdetailsIsModifying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 27 :
                return onChangeApplyforpaymentdetailsCanEditDocument((androidx.databinding.ObservableBoolean) object, fieldId);
            case 28 :
                return onChangeApplyforpaymentdetailsIsPayrollProcessor((androidx.databinding.ObservableBoolean) object, fieldId);
            case 29 :
                return onChangeApplyforpaymentdetailsPayrollSchedPaymentComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is handled. ObservableBoolean and ObservableField announce a set through
     * notifyChange with id 0, so any new value sets bit 0, which drives the enabled state of the
     * editable inputs.
     */
    private boolean onChangeApplyforpaymentdetailsIsEditable(androidx.databinding.ObservableBoolean ApplyforpaymentdetailsIsEditable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 1 drives the horizontal scroll view's visibility, which is hidden when the entry is
     * read-only.
     */
    private boolean onChangeApplyforpaymentdetailsIsReadOnly(androidx.databinding.ObservableBoolean ApplyforpaymentdetailsIsReadOnly, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 2 affects only whether the amount field is enabled.
     */
    private boolean onChangeApplyforpaymentdetailsIsPayAmountEnabled(androidx.databinding.ObservableBoolean ApplyforpaymentdetailsIsPayAmountEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 3 is inside mask 0xc4020008. A change here reruns the block that sets the
     * save-attachment and back-button visibilities, although the value itself is read later, after
     * the approval logic.
     */
    private boolean onChangeApplyforpaymentdetailsIsModifyingAttachment(androidx.databinding.ObservableBoolean ApplyforpaymentdetailsIsModifyingAttachment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeApplyforpaymentdetailsSaveButtonText(androidx.databinding.ObservableField<java.lang.String> ApplyforpaymentdetailsSaveButtonText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeApplyforpaymentdetailsPayrollSchedPaymentHoursPerDayText(androidx.databinding.ObservableField<java.lang.String> ApplyforpaymentdetailsPayrollSchedPaymentHoursPerDayText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeApplyforpaymentdetailsQuantityLabel(androidx.databinding.ObservableField<java.lang.String> ApplyforpaymentdetailsQuantityLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeApplyforpaymentdetailsPayrollSchedPaymentRate(androidx.databinding.ObservableField<java.lang.String> ApplyforpaymentdetailsPayrollSchedPaymentRate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 8 controls the preview image. The flag is negated when read, so true here hides the
     * image.
     */
    private boolean onChangeApplyforpaymentdetailsDocumentNoImage(androidx.databinding.ObservableBoolean ApplyforpaymentdetailsDocumentNoImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 9 causes the end date to be formatted again and written to textView75.
     */
    private boolean onChangeApplyforpaymentdetailsPaymentReferenceEndDate(androidx.databinding.ObservableField<org.joda.time.LocalDate> ApplyforpaymentdetailsPaymentReferenceEndDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeApplyforpaymentdetailsIsPayHoursPerDayVisible(androidx.databinding.ObservableBoolean ApplyforpaymentdetailsIsPayHoursPerDayVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 11 does the same for the start date shown in textView722.
     */
    private boolean onChangeApplyforpaymentdetailsPaymentReferenceStartDate(androidx.databinding.ObservableField<org.joda.time.LocalDate> ApplyforpaymentdetailsPaymentReferenceStartDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeApplyforpaymentdetailsPayrollSchedPaymentUnits(androidx.databinding.ObservableField<java.lang.String> ApplyforpaymentdetailsPayrollSchedPaymentUnits, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeApplyforpaymentdetailsHasAttachment(androidx.databinding.ObservableBoolean ApplyforpaymentdetailsHasAttachment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeApplyforpaymentdetailsPayrollSchedPaymentAmount(androidx.databinding.ObservableField<java.lang.String> ApplyforpaymentdetailsPayrollSchedPaymentAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeApplyforpaymentdetailsPayrollSchedPaymentHoursPerDay(androidx.databinding.ObservableField<java.lang.String> ApplyforpaymentdetailsPayrollSchedPaymentHoursPerDay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeApplyforpaymentdetailsIsNumberOfDaysVisible(androidx.databinding.ObservableBoolean ApplyforpaymentdetailsIsNumberOfDaysVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 17 is in masks 0xc4020008 and 0xc4020000, so besides the approval flag being read again,
     * the save button's visibility is refreshed. The read itself happens after the top block and
     * is gated by the not-modifying branch bits.
     */
    private boolean onChangeApplyforpaymentdetailsCanApprovePayment(androidx.databinding.ObservableBoolean ApplyforpaymentdetailsCanApprovePayment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeApplyforpaymentdetailsCanStaffModifyStartDate(androidx.databinding.ObservableBoolean ApplyforpaymentdetailsCanStaffModifyStartDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeApplyforpaymentdetailsIsPayRateVisible(androidx.databinding.ObservableBoolean ApplyforpaymentdetailsIsPayRateVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeApplyforpaymentdetailsPayrollSchedPaymentEmployeeName(androidx.databinding.ObservableField<java.lang.String> ApplyforpaymentdetailsPayrollSchedPaymentEmployeeName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeApplyforpaymentdetailsCanStaffModifyEndDate(androidx.databinding.ObservableBoolean ApplyforpaymentdetailsCanStaffModifyEndDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeApplyforpaymentdetailsUnitsOfMeasure(androidx.databinding.ObservableField<java.lang.String> ApplyforpaymentdetailsUnitsOfMeasure, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeApplyforpaymentdetailsCanDelete(androidx.databinding.ObservableBoolean ApplyforpaymentdetailsCanDelete, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeApplyforpaymentdetailsIsPayQuantityVisible(androidx.databinding.ObservableBoolean ApplyforpaymentdetailsIsPayQuantityVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeApplyforpaymentdetailsLastModifiedBy(androidx.databinding.ObservableField<java.lang.String> ApplyforpaymentdetailsLastModifiedBy, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 26 reruns the IsModifying read, which in turn decides whether CanApprovePayment and
     * IsModifyingAttachment are read in the same pass.
     */
    private boolean onChangeApplyforpaymentdetailsIsModifying(androidx.databinding.ObservableBoolean ApplyforpaymentdetailsIsModifying, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeApplyforpaymentdetailsCanEditDocument(androidx.databinding.ObservableBoolean ApplyforpaymentdetailsCanEditDocument, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 28 reaches the rate field and its label through mask 0xd0000000, which is bits 28, 30
     * and 31.
     */
    private boolean onChangeApplyforpaymentdetailsIsPayrollProcessor(androidx.databinding.ObservableBoolean ApplyforpaymentdetailsIsPayrollProcessor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 29 falls in mask 0xe0000000 (bits 29, 30 and 31), which refreshes the comment text.
     */
    private boolean onChangeApplyforpaymentdetailsPayrollSchedPaymentComment(androidx.databinding.ObservableField<java.lang.String> ApplyforpaymentdetailsPayrollSchedPaymentComment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags1 = 0;
        // Both words are copied and cleared in one locked step. A change that arrives while the
        // views are being updated sets fresh bits and schedules another pass, instead of being
        // wiped by a later clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The model is read once into a local, so every section in this pass works on the same
        // model even if setApplyforpaymentdetails runs meanwhile.
        ApplyForPaymentDetails applyforpaymentdetails = mApplyforpaymentdetails;
        // The locals start at null, false or 0 (View.VISIBLE is 0) and keep those values for
        // sections whose bits are clear. Each view write at the end is gated by the same mask as
        // its section, so a default is never written for an untouched section.
        boolean isEditable = false;
        int readOnlyVisibility = 0;
        boolean isPayAmountEnabled = false;
        String saveButtonText = null;
        String hoursPerDayText = null;
        String quantityLabel = null;
        String payRate = null;
        int documentImageVisibility = 0;
        String endDateText = null;
        int payHoursPerDayVisibility = 0;
        String startDateText = null;
        String payUnits = null;
        int hasAttachmentVisibility = 0;
        String payAmount = null;
        String hoursPerDay = null;
        int numberOfDaysVisibility = 0;
        int startDateVisibility = 0;
        int payRateVisibility = 0;
        String employeeName = null;
        int endDateVisibility = 0;
        String unitsOfMeasure = null;
        int canDeleteVisibility = 0;
        int payQuantityVisibility = 0;
        String lastModifiedBy = null;
        boolean isModifying = false;
        boolean notModifying = false;
        int canEditDocumentVisibility = 0;
        boolean isPayrollProcessor = false;
        String comment = null;
        TextWatcher onChangePayrollSchedPaymentComment = null;
        TextWatcher onChangePayrollSchedPaymentHoursPerDay = null;
        TextWatcher onChangePayrollSchedPaymentUnits = null;
        TextWatcher onChangePayrollSchedPaymentAmount = null;
        TextWatcher onChangePayrollSchedPaymentRate = null;
        View.OnFocusChangeListener onFocusChangeEditText = null;
        MaterialSpinner.OnItemSelectedListener<PayrollSchedTmpltsLabel> onSelectedPayrollSchedTemplateChanged = null;
        View.OnClickListener endDateListener = null;
        View.OnClickListener saveAttachmentListener = null;
        View.OnClickListener startDateListener = null;
        View.OnClickListener deleteListener = null;
        View.OnClickListener downloadDocumentListener = null;
        View.OnClickListener deleteDocumentListener = null;
        View.OnClickListener saveListener = null;
        View.OnClickListener uploadDocumentListener = null;
        View.OnClickListener backListener = null;

        // At this point bits 0 to 31 of the copy hold the requests from onFieldChange,
        // setApplyforpaymentdetails and invalidateAll. The higher bits are empty and are filled in
        // below to record which branch each condition took.
        if ((dirtyFlags & 0xffffffffL) != 0) {
            // The listener and text-watcher wiring changes only with the model itself (bit 30) or
            // a full refresh (bit 31). With no model this block is skipped and the listener locals
            // stay null, so the click, focus and item-selected listeners set further down are
            // cleared.
            if ((dirtyFlags & 0xc0000000L) != 0 && applyforpaymentdetails != null) {
                onChangePayrollSchedPaymentComment = applyforpaymentdetails.onChangePayrollSchedPaymentComment;
                onChangePayrollSchedPaymentHoursPerDay = applyforpaymentdetails.onChangePayrollSchedPaymentHoursPerDay;
                onSelectedPayrollSchedTemplateChanged = applyforpaymentdetails.OnSelectedPayrollSchedTemplateChanged;
                // Each cached listener is created on first use and then pointed at the current
                // model by setValue. Because the model is non-null here, setValue returns the
                // listener itself.
                endDateListener = (((mApplyforpaymentdetailsOnChangePaymentEndDateAndroidViewViewOnClickListener == null) ? (mApplyforpaymentdetailsOnChangePaymentEndDateAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mApplyforpaymentdetailsOnChangePaymentEndDateAndroidViewViewOnClickListener).setValue(applyforpaymentdetails));
                saveAttachmentListener = (((mApplyforpaymentdetailsCmdSaveAttachmentAndroidViewViewOnClickListener == null) ? (mApplyforpaymentdetailsCmdSaveAttachmentAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mApplyforpaymentdetailsCmdSaveAttachmentAndroidViewViewOnClickListener).setValue(applyforpaymentdetails));
                startDateListener = (((mApplyforpaymentdetailsOnChangePaymentStartDateAndroidViewViewOnClickListener == null) ? (mApplyforpaymentdetailsOnChangePaymentStartDateAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mApplyforpaymentdetailsOnChangePaymentStartDateAndroidViewViewOnClickListener).setValue(applyforpaymentdetails));
                deleteListener = (((mApplyforpaymentdetailsCmdDeleteAndroidViewViewOnClickListener == null) ? (mApplyforpaymentdetailsCmdDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mApplyforpaymentdetailsCmdDeleteAndroidViewViewOnClickListener).setValue(applyforpaymentdetails));
                downloadDocumentListener = (((mApplyforpaymentdetailsCmdDownloadDocumentAndroidViewViewOnClickListener == null) ? (mApplyforpaymentdetailsCmdDownloadDocumentAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mApplyforpaymentdetailsCmdDownloadDocumentAndroidViewViewOnClickListener).setValue(applyforpaymentdetails));
                deleteDocumentListener = (((mApplyforpaymentdetailsCmdDeleteDocumentAndroidViewViewOnClickListener == null) ? (mApplyforpaymentdetailsCmdDeleteDocumentAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mApplyforpaymentdetailsCmdDeleteDocumentAndroidViewViewOnClickListener).setValue(applyforpaymentdetails));
                onChangePayrollSchedPaymentUnits = applyforpaymentdetails.onChangePayrollSchedPaymentUnits;
                onChangePayrollSchedPaymentAmount = applyforpaymentdetails.onChangePayrollSchedPaymentAmount;
                saveListener = (((mApplyforpaymentdetailsCmdSaveAndroidViewViewOnClickListener == null) ? (mApplyforpaymentdetailsCmdSaveAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mApplyforpaymentdetailsCmdSaveAndroidViewViewOnClickListener).setValue(applyforpaymentdetails));
                onChangePayrollSchedPaymentRate = applyforpaymentdetails.onChangePayrollSchedPaymentRate;
                uploadDocumentListener = (((mApplyforpaymentdetailsCmdUploadDocumentAndroidViewViewOnClickListener == null) ? (mApplyforpaymentdetailsCmdUploadDocumentAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mApplyforpaymentdetailsCmdUploadDocumentAndroidViewViewOnClickListener).setValue(applyforpaymentdetails));
                onFocusChangeEditText = applyforpaymentdetails.onFocusChangeEditText;
                backListener = (((mApplyforpaymentdetailsCmdBackAndroidViewViewOnClickListener == null) ? (mApplyforpaymentdetailsCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mApplyforpaymentdetailsCmdBackAndroidViewViewOnClickListener).setValue(applyforpaymentdetails));
            }
            // Each section below follows one pattern. It takes the observable from the model (null
            // when there is no model) and registers it under its slot so later changes reach
            // onFieldChange, or drops the old registration when null. It then reads the value,
            // keeping the default when the field is null. Each mask pairs the field's own bit with
            // bits 30 and 31.
            if ((dirtyFlags & 0xc0000001L) != 0) {
                ObservableBoolean isEditableField = (applyforpaymentdetails != null) ? applyforpaymentdetails.IsEditable : null;
                updateRegistration(0, isEditableField);
                if (isEditableField != null) {
                    isEditable = isEditableField.get();
                }
            }
            if ((dirtyFlags & 0xc0000002L) != 0) {
                ObservableBoolean isReadOnlyField = (applyforpaymentdetails != null) ? applyforpaymentdetails.IsReadOnly : null;
                updateRegistration(1, isReadOnlyField);
                // A missing field counts as not read-only, so the scroll view stays visible
                // without a model. The branch taken is noted in bit 37 (read-only) or bit 36 of
                // the local copy.
                boolean isReadOnly = (isReadOnlyField != null) ? isReadOnlyField.get() : false;
                dirtyFlags |= isReadOnly ? 0x2000000000L : 0x1000000000L;
                readOnlyVisibility = isReadOnly ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc0000004L) != 0) {
                ObservableBoolean isPayAmountEnabledField = (applyforpaymentdetails != null) ? applyforpaymentdetails.IsPayAmountEnabled : null;
                updateRegistration(2, isPayAmountEnabledField);
                if (isPayAmountEnabledField != null) {
                    isPayAmountEnabled = isPayAmountEnabledField.get();
                }
            }
            if ((dirtyFlags & 0xc0000010L) != 0) {
                ObservableField<String> saveButtonTextField = (applyforpaymentdetails != null) ? applyforpaymentdetails.SaveButtonText : null;
                updateRegistration(4, saveButtonTextField);
                if (saveButtonTextField != null) {
                    saveButtonText = saveButtonTextField.get();
                }
            }
            if ((dirtyFlags & 0xc0000020L) != 0) {
                ObservableField<String> hoursPerDayTextField = (applyforpaymentdetails != null) ? applyforpaymentdetails.PayrollSchedPaymentHoursPerDayText : null;
                updateRegistration(5, hoursPerDayTextField);
                if (hoursPerDayTextField != null) {
                    hoursPerDayText = hoursPerDayTextField.get();
                }
            }
            if ((dirtyFlags & 0xc0000040L) != 0) {
                ObservableField<String> quantityLabelField = (applyforpaymentdetails != null) ? applyforpaymentdetails.QuantityLabel : null;
                updateRegistration(6, quantityLabelField);
                if (quantityLabelField != null) {
                    quantityLabel = quantityLabelField.get();
                }
            }
            if ((dirtyFlags & 0xc0000080L) != 0) {
                ObservableField<String> payRateField = (applyforpaymentdetails != null) ? applyforpaymentdetails.PayrollSchedPaymentRate : null;
                updateRegistration(7, payRateField);
                if (payRateField != null) {
                    payRate = payRateField.get();
                }
            }
            if ((dirtyFlags & 0xc0000100L) != 0) {
                ObservableBoolean documentNoImageField = (applyforpaymentdetails != null) ? applyforpaymentdetails.DocumentNoImage : null;
                updateRegistration(8, documentNoImageField);
                // The stored flag means "no image", so it is negated. A null field gives hasImage
                // true and the preview shows; a true flag hides it with GONE.
                boolean hasImage = !((documentNoImageField != null) ? documentNoImageField.get() : false);
                dirtyFlags |= hasImage ? 0x2000000000000000L : 0x1000000000000000L;
                documentImageVisibility = hasImage ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0000200L) != 0) {
                ObservableField<LocalDate> endDateField = (applyforpaymentdetails != null) ? applyforpaymentdetails.PaymentReferenceEndDate : null;
                updateRegistration(9, endDateField);
                // The date is shown as day, month and four-digit year separated by slashes. A null
                // field or null date leaves the text null, which empties the view when written.
                LocalDate endDate = (endDateField != null) ? endDateField.get() : null;
                if (endDate != null) {
                    endDateText = endDate.toString(DateTimeFormat.forPattern("dd/MM/yyyy"));
                }
            }
            if ((dirtyFlags & 0xc0000400L) != 0) {
                ObservableBoolean payHoursPerDayVisibleField = (applyforpaymentdetails != null) ? applyforpaymentdetails.IsPayHoursPerDayVisible : null;
                updateRegistration(10, payHoursPerDayVisibleField);
                // Visibility flags like this one map true to VISIBLE and false or missing to GONE,
                // so a hidden row takes no layout space.
                boolean payHoursPerDayVisible = (payHoursPerDayVisibleField != null) ? payHoursPerDayVisibleField.get() : false;
                dirtyFlags |= payHoursPerDayVisible ? 0x200000000000000L : 0x100000000000000L;
                payHoursPerDayVisibility = payHoursPerDayVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0000800L) != 0) {
                ObservableField<LocalDate> startDateField = (applyforpaymentdetails != null) ? applyforpaymentdetails.PaymentReferenceStartDate : null;
                updateRegistration(11, startDateField);
                LocalDate startDate = (startDateField != null) ? startDateField.get() : null;
                if (startDate != null) {
                    startDateText = startDate.toString(DateTimeFormat.forPattern("dd/MM/yyyy"));
                }
            }
            if ((dirtyFlags & 0xc0001000L) != 0) {
                ObservableField<String> payUnitsField = (applyforpaymentdetails != null) ? applyforpaymentdetails.PayrollSchedPaymentUnits : null;
                updateRegistration(12, payUnitsField);
                if (payUnitsField != null) {
                    payUnits = payUnitsField.get();
                }
            }
            if ((dirtyFlags & 0xc0002000L) != 0) {
                ObservableBoolean hasAttachmentField = (applyforpaymentdetails != null) ? applyforpaymentdetails.HasAttachment : null;
                updateRegistration(13, hasAttachmentField);
                boolean hasAttachment = (hasAttachmentField != null) ? hasAttachmentField.get() : false;
                dirtyFlags |= hasAttachment ? 0x200000000000L : 0x100000000000L;
                hasAttachmentVisibility = hasAttachment ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0004000L) != 0) {
                ObservableField<String> payAmountField = (applyforpaymentdetails != null) ? applyforpaymentdetails.PayrollSchedPaymentAmount : null;
                updateRegistration(14, payAmountField);
                if (payAmountField != null) {
                    payAmount = payAmountField.get();
                }
            }
            if ((dirtyFlags & 0xc0008000L) != 0) {
                ObservableField<String> hoursPerDayField = (applyforpaymentdetails != null) ? applyforpaymentdetails.PayrollSchedPaymentHoursPerDay : null;
                updateRegistration(15, hoursPerDayField);
                if (hoursPerDayField != null) {
                    hoursPerDay = hoursPerDayField.get();
                }
            }
            if ((dirtyFlags & 0xc0010000L) != 0) {
                ObservableBoolean numberOfDaysVisibleField = (applyforpaymentdetails != null) ? applyforpaymentdetails.IsNumberOfDaysVisible : null;
                updateRegistration(16, numberOfDaysVisibleField);
                boolean numberOfDaysVisible = (numberOfDaysVisibleField != null) ? numberOfDaysVisibleField.get() : false;
                dirtyFlags |= numberOfDaysVisible ? 0x800000000L : 0x400000000L;
                numberOfDaysVisibility = numberOfDaysVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0040000L) != 0) {
                ObservableBoolean canModifyStartDateField = (applyforpaymentdetails != null) ? applyforpaymentdetails.CanStaffModifyStartDate : null;
                updateRegistration(18, canModifyStartDateField);
                boolean canModifyStartDate = (canModifyStartDateField != null) ? canModifyStartDateField.get() : false;
                // This branch goes into the second local word (bits 0 and 1). The same word later
                // carries the combined approval branch in bits 2 and 3.
                dirtyFlags1 |= canModifyStartDate ? 0x2L : 0x1L;
                startDateVisibility = canModifyStartDate ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0080000L) != 0) {
                ObservableBoolean payRateVisibleField = (applyforpaymentdetails != null) ? applyforpaymentdetails.IsPayRateVisible : null;
                updateRegistration(19, payRateVisibleField);
                boolean payRateVisible = (payRateVisibleField != null) ? payRateVisibleField.get() : false;
                dirtyFlags |= payRateVisible ? 0x20000000000000L : 0x10000000000000L;
                payRateVisibility = payRateVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0100000L) != 0) {
                ObservableField<String> employeeNameField = (applyforpaymentdetails != null) ? applyforpaymentdetails.PayrollSchedPaymentEmployeeName : null;
                updateRegistration(20, employeeNameField);
                if (employeeNameField != null) {
                    employeeName = employeeNameField.get();
                }
            }
            if ((dirtyFlags & 0xc0200000L) != 0) {
                ObservableBoolean canModifyEndDateField = (applyforpaymentdetails != null) ? applyforpaymentdetails.CanStaffModifyEndDate : null;
                updateRegistration(21, canModifyEndDateField);
                boolean canModifyEndDate = (canModifyEndDateField != null) ? canModifyEndDateField.get() : false;
                dirtyFlags |= canModifyEndDate ? 0x800000000000000L : 0x400000000000000L;
                endDateVisibility = canModifyEndDate ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0400000L) != 0) {
                ObservableField<String> unitsOfMeasureField = (applyforpaymentdetails != null) ? applyforpaymentdetails.UnitsOfMeasure : null;
                updateRegistration(22, unitsOfMeasureField);
                if (unitsOfMeasureField != null) {
                    unitsOfMeasure = unitsOfMeasureField.get();
                }
            }
            if ((dirtyFlags & 0xc0800000L) != 0) {
                ObservableBoolean canDeleteField = (applyforpaymentdetails != null) ? applyforpaymentdetails.CanDelete : null;
                updateRegistration(23, canDeleteField);
                boolean canDelete = (canDeleteField != null) ? canDeleteField.get() : false;
                dirtyFlags |= canDelete ? 0x80000000000L : 0x40000000000L;
                canDeleteVisibility = canDelete ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc1000000L) != 0) {
                ObservableBoolean payQuantityVisibleField = (applyforpaymentdetails != null) ? applyforpaymentdetails.IsPayQuantityVisible : null;
                updateRegistration(24, payQuantityVisibleField);
                boolean payQuantityVisible = (payQuantityVisibleField != null) ? payQuantityVisibleField.get() : false;
                dirtyFlags |= payQuantityVisible ? 0x20000000000L : 0x10000000000L;
                payQuantityVisibility = payQuantityVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc2000000L) != 0) {
                ObservableField<String> lastModifiedByField = (applyforpaymentdetails != null) ? applyforpaymentdetails.LastModifiedBy : null;
                updateRegistration(25, lastModifiedByField);
                if (lastModifiedByField != null) {
                    lastModifiedBy = lastModifiedByField.get();
                }
            }
            // Mask 0xc4020008 reruns this read for IsModifying (bit 26) and also for
            // CanApprovePayment (bit 17) and IsModifyingAttachment (bit 3). The approval block
            // below needs isModifying and notModifying whenever any of the three changes.
            if ((dirtyFlags & 0xc4020008L) != 0) {
                ObservableBoolean isModifyingField = (applyforpaymentdetails != null) ? applyforpaymentdetails.IsModifying : null;
                updateRegistration(26, isModifyingField);
                if (isModifyingField != null) {
                    isModifying = isModifyingField.get();
                }
                // Both polarities are recorded. Bit 55 or 54 marks isModifying true or false, and
                // bit 47 or 46 marks notModifying true or false. The CanApprovePayment read below
                // tests bits 54 and 47.
                dirtyFlags |= isModifying ? 0x80000000000000L : 0x40000000000000L;
                notModifying = !isModifying;
                dirtyFlags |= notModifying ? 0x800000000000L : 0x400000000000L;
            }
            if ((dirtyFlags & 0xc8000000L) != 0) {
                ObservableBoolean canEditDocumentField = (applyforpaymentdetails != null) ? applyforpaymentdetails.CanEditDocument : null;
                updateRegistration(27, canEditDocumentField);
                boolean canEditDocument = (canEditDocumentField != null) ? canEditDocumentField.get() : false;
                dirtyFlags |= canEditDocument ? 0x2000000000000L : 0x1000000000000L;
                canEditDocumentVisibility = canEditDocument ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xd0000000L) != 0) {
                ObservableBoolean isPayrollProcessorField = (applyforpaymentdetails != null) ? applyforpaymentdetails.IsPayrollProcessor : null;
                updateRegistration(28, isPayrollProcessorField);
                if (isPayrollProcessorField != null) {
                    isPayrollProcessor = isPayrollProcessorField.get();
                }
            }
            if ((dirtyFlags & 0xe0000000L) != 0) {
                ObservableField<String> commentField = (applyforpaymentdetails != null) ? applyforpaymentdetails.PayrollSchedPaymentComment : null;
                updateRegistration(29, commentField);
                if (commentField != null) {
                    comment = commentField.get();
                }
            }
        }

        // CanApprovePayment is only read when the entry is not being modified
        boolean canApprovePayment = false;
        boolean notModifyingAndCannotApprove = false;
        // Mask 0x40800000000000 is bit 54 (isModifying false) or bit 47 (notModifying true), both
        // set in this pass by the IsModifying read. When the entry is being modified neither bit
        // is set, so slot 17 is neither registered again nor read.
        if ((dirtyFlags & 0x40800000000000L) != 0) {
            ObservableBoolean canApprovePaymentField = (applyforpaymentdetails != null) ? applyforpaymentdetails.CanApprovePayment : null;
            updateRegistration(17, canApprovePaymentField);
            if (canApprovePaymentField != null) {
                canApprovePayment = canApprovePaymentField.get();
            }
            // Bit 47 means not modifying, so this flag becomes the inverse of the approval flag.
            // For example, not modifying with CanApprovePayment false gives true.
            if ((dirtyFlags & 0x800000000000L) != 0) {
                notModifyingAndCannotApprove = !canApprovePayment;
            }
        }
        int saveVisibility = 0;
        // Mask 0xc4020008 matches the IsModifying section, so isModifying and notModifying hold
        // this pass's values here. The flags are folded into two results: canApprovePayment
        // becomes CanApprovePayment or IsModifying, and notModifyingAndCannotApprove is true only
        // when both are false.
        if ((dirtyFlags & 0xc4020008L) != 0) {
            if (!notModifying) {
                notModifyingAndCannotApprove = false;
            }
            // from here on: can approve or is modifying
            if (isModifying) {
                canApprovePayment = true;
            }
            // Bit 63 records the case where both are false and bit 62 every other case. Bit 63 is
            // one of the two triggers for reading IsModifyingAttachment below.
            dirtyFlags |= notModifyingAndCannotApprove ? 0x8000000000000000L : 0x4000000000000000L;
            if ((dirtyFlags & 0xc4020000L) != 0) {
                dirtyFlags |= canApprovePayment ? 0x200000000L : 0x100000000L;
            }
            // Bit 3 of the second word marks the combined approval as true and bit 2 as false. Bit
            // 2 is the other trigger for the attachment read.
            dirtyFlags1 |= canApprovePayment ? 0x8L : 0x4L;
            // The save button shows when the entry is being modified or can be approved. A change
            // to IsModifyingAttachment alone (bit 3) falls outside 0xc4020000 and leaves this
            // visibility as it is.
            if ((dirtyFlags & 0xc4020000L) != 0) {
                saveVisibility = canApprovePayment ? View.VISIBLE : View.GONE;
            }
        } else {
            // When none of the three flags changed, both results stay false, and the view writes
            // that depend on them are skipped by their masks.
            canApprovePayment = false;
            notModifyingAndCannotApprove = false;
        }

        boolean isModifyingAttachment = false;
        // Both tests describe the same case, neither modifying nor approving. Slot 3 is registered
        // and read only then; in the other cases the save-attachment and back visibilities do not
        // depend on it.
        if ((dirtyFlags & 0x8000000000000000L) != 0 || (dirtyFlags1 & 0x4L) != 0) {
            ObservableBoolean isModifyingAttachmentField = (applyforpaymentdetails != null) ? applyforpaymentdetails.IsModifyingAttachment : null;
            updateRegistration(3, isModifyingAttachmentField);
            if (isModifyingAttachmentField != null) {
                isModifyingAttachment = isModifyingAttachmentField.get();
            }
        }
        int saveAttachmentVisibility = 0;
        int backVisibility = 0;
        if ((dirtyFlags & 0xc4020008L) != 0) {
            // Modifying or approving gives save-attachment GONE and back VISIBLE. Neither, with
            // IsModifyingAttachment true, gives both VISIBLE, and neither with it false hides
            // both. Forcing isModifyingAttachment to true under approval is what keeps the back
            // button shown in the first case.
            boolean showSaveAttachment = notModifyingAndCannotApprove ? isModifyingAttachment : false;
            if (canApprovePayment) {
                isModifyingAttachment = true;
            }
            dirtyFlags |= showSaveAttachment ? 0x8000000000000L : 0x4000000000000L;
            dirtyFlags |= isModifyingAttachment ? 0x8000000000L : 0x4000000000L;
            saveAttachmentVisibility = showSaveAttachment ? View.VISIBLE : View.GONE;
            backVisibility = isModifyingAttachment ? View.VISIBLE : View.GONE;
        }

        // The back listener serves both button22 and imageButton10. The focus listener is shared
        // by all six edit texts, and a click on the preview image runs the download command.
        if ((dirtyFlags & 0xc0000000L) != 0) {
            this.btnApplyForLeaveDelete.setOnClickListener(deleteDocumentListener);
            this.btnApplyForLeaveUpload.setOnClickListener(uploadDocumentListener);
            this.button22.setOnClickListener(backListener);
            this.button23.setOnClickListener(deleteListener);
            this.button9.setOnClickListener(saveListener);
            this.buttonSaveAtt.setOnClickListener(saveAttachmentListener);
            this.editText4.addTextChangedListener(onChangePayrollSchedPaymentAmount);
            this.editText4.setOnFocusChangeListener(onFocusChangeEditText);
            this.editText41.addTextChangedListener(onChangePayrollSchedPaymentComment);
            this.editText41.setOnFocusChangeListener(onFocusChangeEditText);
            this.editText42.addTextChangedListener(onChangePayrollSchedPaymentUnits);
            this.editText42.setOnFocusChangeListener(onFocusChangeEditText);
            this.editText421.addTextChangedListener(onChangePayrollSchedPaymentRate);
            this.editText421.setOnFocusChangeListener(onFocusChangeEditText);
            this.editText4s.addTextChangedListener(onChangePayrollSchedPaymentHoursPerDay);
            this.editText4s.setOnFocusChangeListener(onFocusChangeEditText);
            // The hours-per-day watcher is attached to both this field and editText4s, and both
            // fields show the same hoursPerDay text. They differ only in which visibility flag
            // shows them.
            this.editText4ss.addTextChangedListener(onChangePayrollSchedPaymentHoursPerDay);
            this.editText4ss.setOnFocusChangeListener(onFocusChangeEditText);
            this.imApplyForPaymentPreview.setOnClickListener(downloadDocumentListener);
            this.imageButton10.setOnClickListener(backListener);
            this.spApplyforPaymentPayrollSchedTmpltsLabelItemsSource.setOnItemSelectedListener(onSelectedPayrollSchedTemplateChanged);
            this.textView722.setOnClickListener(startDateListener);
            this.textView75.setOnClickListener(endDateListener);
        }
        // The delete-document button shows only when HasAttachment is true, and a missing field
        // hides it.
        if ((dirtyFlags & 0xc0002000L) != 0) {
            this.btnApplyForLeaveDelete.setVisibility(hasAttachmentVisibility);
        }
        // The back and save-attachment visibilities come from the approval block above.
        if ((dirtyFlags & 0xc4020008L) != 0) {
            this.button22.setVisibility(backVisibility);
            this.buttonSaveAtt.setVisibility(saveAttachmentVisibility);
        }
        if ((dirtyFlags & 0xc0800000L) != 0) {
            this.button23.setVisibility(canDeleteVisibility);
        }
        if ((dirtyFlags & 0xc0000010L) != 0) {
            TextViewBindingAdapter.setText(this.button9, saveButtonText);
        }
        if ((dirtyFlags & 0xc4020000L) != 0) {
            this.button9.setVisibility(saveVisibility);
        }
        if ((dirtyFlags & 0xc0000004L) != 0) {
            // The amount field has its own enabled flag, separate from IsEditable, which governs
            // the other inputs.
            this.editText4.setEnabled(isPayAmountEnabled);
        }
        if ((dirtyFlags & 0xc0004000L) != 0) {
            // The adapter leaves the view untouched when the text is unchanged, so a model value
            // that echoes the user's typing back through the watcher does not reset the field.
            TextViewBindingAdapter.setText(this.editText4, payAmount);
        }
        if ((dirtyFlags & 0xc0000001L) != 0) {
            // IsEditable enables the comment, units and both hours fields as well as the date and
            // label text views. The template spinner is toggled with setClickable instead of
            // setEnabled.
            this.editText41.setEnabled(isEditable);
            this.editText42.setEnabled(isEditable);
            this.editText4s.setEnabled(isEditable);
            this.editText4ss.setEnabled(isEditable);
            this.spApplyforPaymentPayrollSchedTmpltsLabelItemsSource.setClickable(isEditable);
            this.textView12.setEnabled(isEditable);
            this.textView122.setEnabled(isEditable);
            this.textView18.setEnabled(isEditable);
            this.textView69.setEnabled(isEditable);
            this.textView722.setEnabled(isEditable);
            this.textView75.setEnabled(isEditable);
            this.textView79.setEnabled(isEditable);
            this.textView8.setEnabled(isEditable);
            this.textView80.setEnabled(isEditable);
            this.textView9.setEnabled(isEditable);
            this.textView91.setEnabled(isEditable);
        }
        if ((dirtyFlags & 0xe0000000L) != 0) {
            TextViewBindingAdapter.setText(this.editText41, comment);
        }
        if ((dirtyFlags & 0xc0001000L) != 0) {
            TextViewBindingAdapter.setText(this.editText42, payUnits);
        }
        if ((dirtyFlags & 0xc1000000L) != 0) {
            this.editText42.setVisibility(payQuantityVisibility);
            this.textView118.setVisibility(payQuantityVisibility);
            this.textView18.setVisibility(payQuantityVisibility);
        }
        if ((dirtyFlags & 0xd0000000L) != 0) {
            // The rate input and its label are enabled only for a payroll processor, independent
            // of IsEditable.
            this.editText421.setEnabled(isPayrollProcessor);
            this.textView181.setEnabled(isPayrollProcessor);
        }
        if ((dirtyFlags & 0xc0000080L) != 0) {
            TextViewBindingAdapter.setText(this.editText421, payRate);
        }
        if ((dirtyFlags & 0xc0080000L) != 0) {
            // The rate field and its label are shown or hidden together.
            this.editText421.setVisibility(payRateVisibility);
            this.textView181.setVisibility(payRateVisibility);
        }
        if ((dirtyFlags & 0xc0008000L) != 0) {
            TextViewBindingAdapter.setText(this.editText4s, hoursPerDay);
            TextViewBindingAdapter.setText(this.editText4ss, hoursPerDay);
        }
        // editText4s and textView12 follow IsPayHoursPerDayVisible, while editText4ss and
        // textView122 follow IsNumberOfDaysVisible. textView122 also shows the hours-per-day label
        // text.
        if ((dirtyFlags & 0xc0000400L) != 0) {
            this.editText4s.setVisibility(payHoursPerDayVisibility);
            this.textView12.setVisibility(payHoursPerDayVisibility);
        }
        if ((dirtyFlags & 0xc0010000L) != 0) {
            this.editText4ss.setVisibility(numberOfDaysVisibility);
            this.textView122.setVisibility(numberOfDaysVisibility);
        }
        if ((dirtyFlags & 0xc0000002L) != 0) {
            // The scroll view is hidden when the entry is read-only and shown otherwise, including
            // when there is no model.
            this.horizontalScrollView.setVisibility(readOnlyVisibility);
        }
        if ((dirtyFlags & 0xc0000100L) != 0) {
            this.imApplyForPaymentPreview.setVisibility(documentImageVisibility);
        }
        if ((dirtyFlags & 0xc8000000L) != 0) {
            // The document editing row shows only when CanEditDocument is true.
            this.mboundView29.setVisibility(canEditDocumentVisibility);
        }
        if ((dirtyFlags & 0xc0100000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, employeeName);
        }
        if ((dirtyFlags & 0xc0400000L) != 0) {
            TextViewBindingAdapter.setText(this.textView118, unitsOfMeasure);
        }
        if ((dirtyFlags & 0xc0000020L) != 0) {
            TextViewBindingAdapter.setText(this.textView122, hoursPerDayText);
        }
        if ((dirtyFlags & 0xc0000040L) != 0) {
            TextViewBindingAdapter.setText(this.textView18, quantityLabel);
        }
        if ((dirtyFlags & 0xc2000000L) != 0) {
            TextViewBindingAdapter.setText(this.textView46, lastModifiedBy);
        }
        if ((dirtyFlags & 0xc0000800L) != 0) {
            // textView722 shows the start date and carries the start-date click listener. Its
            // visibility, together with textView9's, follows CanStaffModifyStartDate, so both are
            // GONE when that flag is false or missing.
            TextViewBindingAdapter.setText(this.textView722, startDateText);
        }
        if ((dirtyFlags & 0xc0040000L) != 0) {
            this.textView722.setVisibility(startDateVisibility);
            this.textView9.setVisibility(startDateVisibility);
        }
        if ((dirtyFlags & 0xc0000200L) != 0) {
            TextViewBindingAdapter.setText(this.textView75, endDateText);
        }
        if ((dirtyFlags & 0xc0200000L) != 0) {
            // The end-date counterpart: textView75 and textView91 follow CanStaffModifyEndDate.
            this.textView75.setVisibility(endDateVisibility);
            this.textView91.setVisibility(endDateVisibility);
        }
    }
    // callback impls
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, replaced by setValue on each model rebind.
         */
        private com.rallanex.rallanex.payroll.ApplyForPaymentDetails value;
        /**
         * Returns null for a null model, so the view gets no listener rather than one whose click
         * would call a method on null. Otherwise it returns itself, ready to pass to
         * setOnClickListener.
         */
        public OnClickListenerImpl8 setValue(com.rallanex.rallanex.payroll.ApplyForPaymentDetails value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's back command; this one instance serves both
            // button22 and imageButton10.
            this.value.cmdBack(arg0);
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.payroll.ApplyForPaymentDetails value;
        public OnClickListenerImpl7 setValue(com.rallanex.rallanex.payroll.ApplyForPaymentDetails value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs the upload command from btnApplyForLeaveUpload.
            this.value.cmdUploadDocument(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.payroll.ApplyForPaymentDetails value;
        public OnClickListenerImpl6 setValue(com.rallanex.rallanex.payroll.ApplyForPaymentDetails value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs the save command from button9, whose label comes from SaveButtonText.
            this.value.cmdSave(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.payroll.ApplyForPaymentDetails value;
        public OnClickListenerImpl5 setValue(com.rallanex.rallanex.payroll.ApplyForPaymentDetails value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs the document delete from btnApplyForLeaveDelete, which is visible only while an
            // attachment exists.
            this.value.cmdDeleteDocument(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.payroll.ApplyForPaymentDetails value;
        public OnClickListenerImpl4 setValue(com.rallanex.rallanex.payroll.ApplyForPaymentDetails value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs the download from a click on the preview image.
            this.value.cmdDownloadDocument(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.payroll.ApplyForPaymentDetails value;
        public OnClickListenerImpl3 setValue(com.rallanex.rallanex.payroll.ApplyForPaymentDetails value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs the entry delete from button23, which is visible only when CanDelete is true.
            this.value.cmdDelete(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.payroll.ApplyForPaymentDetails value;
        public OnClickListenerImpl2 setValue(com.rallanex.rallanex.payroll.ApplyForPaymentDetails value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs the start-date change from a click on the start-date text.
            this.value.onChangePaymentStartDate(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.payroll.ApplyForPaymentDetails value;
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.payroll.ApplyForPaymentDetails value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs the save-attachment command from buttonSaveAtt.
            this.value.cmdSaveAttachment(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.payroll.ApplyForPaymentDetails value;
        public OnClickListenerImpl setValue(com.rallanex.rallanex.payroll.ApplyForPaymentDetails value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs the end-date change from a click on the end-date text.
            this.value.onChangePaymentEndDate(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Both words start as all ones until the constructor's invalidateAll replaces them. In the
     * first word, bits 0 to 29 are the observable slots, bit 30 is the model variable and bit 31
     * is the full refresh. Every write to either word happens under this object's lock.
     */
    private  long mDirtyFlags_1 = -1L;
}
