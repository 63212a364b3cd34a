/*
 * Binds a BasicExpenseClaimPage object to the views of a mileage expense claim form. Its
 * observable strings and booleans become edit-text contents, switch states, spinner clickability,
 * enabled flags and visibilities, and its listener fields and methods become the views' handlers.
 * Updates happen in two steps. First, the page setter, invalidateAll or a change in one of 28
 * watched observables sets a bit in the shared mDirtyFlags mask under the object's lock and
 * requests a rebind. Later, executeBindings takes and clears that mask and touches only the views
 * whose bits are set. The delete button combines canDelete with isModifying, and the photo hint
 * combines canUploadPhoto with hasFormDocument.
 */
package com.rallanex.rallanex.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.rallanex.rallanex.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.expenseclaims.mileage.BasicExpenseClaimPage;
import com.rallanex.rallanex.model.finance.PackageNumberLabel;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Layout of the dirty mask. Bits 0 to 27 (0x1 up to 0x8000000) stand for the 28 watched
 * observables, in the order of the onFieldChange cases. Bit 28 (0x10000000) means the page
 * variable was set, and bit 29 (0x20000000) means every view must be refreshed. Bits from
 * 0x40000000 upward appear only in the local copy inside executeBindings, where they record which
 * side of a condition was taken; they are never stored back into mDirtyFlags.
 */
public class BasicMileageExpenseClaimPageBindingImpl extends BasicMileageExpenseClaimPageBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null here and only maps the
     * views of this one layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to fixed slots in the bindings array that mapBindings fills. The
     * static block runs once when the class loads, and every instance shares the table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 43 to 65 hold the views that are found by id and take no bound value; they are
        // only handed to the base class. Slots 0 to 42 are the 43 views whose tags the constructor
        // resets and that executeBindings writes to or that sit in the form.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 43);
        sViewsWithIds.put(R.id.horizontalScrollView, 44);
        sViewsWithIds.put(R.id.lLayoutStaffDetailsItemContent, 45);
        sViewsWithIds.put(R.id.layout_trip_date, 46);
        sViewsWithIds.put(R.id.middle_placeholder, 47);
        sViewsWithIds.put(R.id.layout_location_trip_date, 48);
        sViewsWithIds.put(R.id.layout_package_no, 49);
        sViewsWithIds.put(R.id.tv_account_code_label, 50);
        sViewsWithIds.put(R.id.layout_cost_code, 51);
        sViewsWithIds.put(R.id.tv_cost_code_label, 52);
        sViewsWithIds.put(R.id.layout_odo_start, 53);
        sViewsWithIds.put(R.id.layout_odo_end, 54);
        sViewsWithIds.put(R.id.layout_total_km, 55);
        sViewsWithIds.put(R.id.layout_has_return_journey, 56);
        sViewsWithIds.put(R.id.layout_start_location, 57);
        sViewsWithIds.put(R.id.layout_destination_location, 58);
        sViewsWithIds.put(R.id.layout_parking_cost, 59);
        sViewsWithIds.put(R.id.layout_has_parking_receipt, 60);
        sViewsWithIds.put(R.id.layout_no_parking_receipt_reason, 61);
        sViewsWithIds.put(R.id.layout_toll_cost, 62);
        sViewsWithIds.put(R.id.layout_has_toll_receipt, 63);
        sViewsWithIds.put(R.id.layout_no_toll_receipt_reason, 64);
        // progressBarLayout takes slot 65, the highest index used, which is why the public
        // constructor asks mapBindings for 66 slots. Adding a view with a higher slot means
        // raising that count too.
        sViewsWithIds.put(R.id.progressBarLayout, 65);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 1. It receives the handler that forwards to cmdBackToExpenseClaimList whenever the page
     * variable is rebound. mboundView0 above is the root FrameLayout from slot 0; it only has its
     * tag cleared and is never written to.
     */
    @NonNull
    private final android.widget.ImageButton mboundView1;
    /**
     * Slot 2. It shows navigatorTitle; a missing observable or a null value leaves its text null.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slot 3. Its visibility, its clickable flag and its click handler all follow canUploadPhoto,
     * and a tap on it reaches cmdAddPhoto.
     */
    @NonNull
    private final android.widget.ImageButton mboundView3;
    // listeners
    private OnClickListenerImpl mPerdiemexpenseclaimpageOnDeleteAndroidViewViewOnClickListener;
    /**
     * Each listener field caches one forwarding object per page method, including the onDelete
     * field above. The object is created on the first pass that has a non-null page and is reused
     * afterwards. executeBindings calls setValue to point it at the current page instead of
     * allocating a new object on every pass.
     */
    private OnClickListenerImpl1 mPerdiemexpenseclaimpageOnSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPerdiemexpenseclaimpageCmdAddPhotoAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPerdiemexpenseclaimpageOnPackageNoClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPerdiemexpenseclaimpageCmdBackToExpenseClaimListAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPerdiemexpenseclaimpageOnCancelAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPerdiemexpenseclaimpageOnTripDateClickedAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and returns a 66-element array, placing the views
     * listed in sViewsWithIds at their mapped slots. The private constructor below then casts each
     * slot to its view type.
     */
    public BasicMileageExpenseClaimPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * The 28 passed to the base class is the number of observable slots. It matches cases 0 to 27
     * in onFieldChange and the indices given to updateRegistration. The arguments must follow the
     * field order of the base class constructor. A slot that holds a view of a different type
     * fails with ClassCastException here, when the binding is built.
     */
    private BasicMileageExpenseClaimPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 28
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[28]
            , (android.widget.HorizontalScrollView) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[65]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[12]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[13]
            , (android.widget.Switch) bindings[32]
            , (android.widget.Switch) bindings[21]
            , (android.widget.Switch) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Resets the tags of the 43 views in slots 0 to 42 to null once mapBindings has run. Views
        // in slots 43 to 65 keep whatever tag they had.
        this.btnDelete.setTag(null);
        this.button22.setTag(null);
        this.button9.setTag(null);
        this.etDestinationLocationValue.setTag(null);
        this.etNoParkingReceiptReasonValue.setTag(null);
        this.etNoTollReceiptReasonValue.setTag(null);
        this.etOdoEndValue.setTag(null);
        this.etOdoStartValue.setTag(null);
        this.etParkingCostValue.setTag(null);
        this.etStartLocationValue.setTag(null);
        this.etTollCostValue.setTag(null);
        this.etTotalKmValue.setTag(null);
        this.etTravelReasonValue.setTag(null);
        this.layoutAccountCode.setTag(null);
        this.layoutTravelReason.setTag(null);
        // The root FrameLayout has no base-class field, so it is taken from slot 0 here, as are
        // mboundView1 to mboundView3 below.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.reViewFormAttachments.setTag(null);
        this.spExpenseClaimAccountCodeItemsSource.setTag(null);
        this.spExpenseClaimCostCodeItemsSource.setTag(null);
        this.swHasParkingReceipt.setTag(null);
        this.swHasReturnJourney.setTag(null);
        this.swHaveTollReceipt.setTag(null);
        this.textView14.setTag(null);
        this.tvDestinationLocationLabel.setTag(null);
        this.tvHasTollReceiptLabel.setTag(null);
        this.tvNoParkingReceiptReasonLabel.setTag(null);
        this.tvNoTollReceiptReasonLabel.setTag(null);
        this.tvOdoEndLabel.setTag(null);
        this.tvOdoStartLabel.setTag(null);
        this.tvPackageNoLabel.setTag(null);
        this.tvPackageNoValue.setTag(null);
        this.tvParkingCostLabel.setTag(null);
        this.tvStartLocationLabel.setTag(null);
        this.tvSwitcherHasParkingReceiptLabel.setTag(null);
        this.tvSwitcherHasReturnJourneyLabel.setTag(null);
        this.tvTollCostLabel.setTag(null);
        this.tvTotalKmLabel.setTag(null);
        this.tvTravelReasonLabel.setTag(null);
        this.tvTripDateLabel.setTag(null);
        this.tvTripDateValue.setTag(null);
        // Records this binding on the root view, so code that holds only the root view can look
        // the binding up.
        setRootTag(root);
        // Runs last, so every field is assigned before the first full pass is scheduled. If that
        // pass runs before a page is set, the text fields come out null, and the attachment list,
        // account code layout, button9, button22, btnDelete, mboundView3 and the hint come out
        // GONE.
        invalidateAll();
    }

    /**
     * Assigns bit 29 instead of OR-ing it in. Every section of executeBindings tests a mask that
     * includes 0x20000000, so any finer bits already pending are covered anyway. The assignment
     * also replaces the -1 the field starts with.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000000L;
        }
        // Only schedules a pass; the views change when executeBindings later runs, not before this
        // method returns.
        requestRebind();
    }

    /**
     * True while any bit is left in the mask, such as when a pass was requested but has not yet
     * taken and cleared the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 29 is the only one this binding accepts, and it is routed to
     * setPerdiemexpenseclaimpage. Any other id returns false and changes nothing. A value of
     * another type makes the cast throw ClassCastException, while null is accepted and binds an
     * empty page.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setPerdiemexpenseclaimpage((com.rallanex.rallanex.expenseclaims.mileage.BasicExpenseClaimPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPerdiemexpenseclaimpage(@Nullable com.rallanex.rallanex.expenseclaims.mileage.BasicExpenseClaimPage Perdiemexpenseclaimpage) {
        this.mPerdiemexpenseclaimpage = Perdiemexpenseclaimpage;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Called by the base class when a watched observable reports a change. localFieldId is the
     * slot that executeBindings gave to updateRegistration, so each case casts to the type
     * registered in that slot. Returning true makes the base class request a rebind. An unknown
     * slot, or a fieldId other than 0, returns false and leaves the mask alone.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case n sets bit 1 shifted left by n. For example, case 23 (isModifying) sets
            // 0x800000, which executeBindings tests through its 0x30800000 and 0x30800100 masks.
            case 0 :
                return onChangePerdiemexpenseclaimpageHasFormDocument((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePerdiemexpenseclaimpageSelectedTripDate((androidx.databinding.ObservableField<org.joda.time.LocalDateTime>) object, fieldId);
            case 2 :
                return onChangePerdiemexpenseclaimpageShowAccountCodes((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePerdiemexpenseclaimpageShowReturnJourney((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePerdiemexpenseclaimpageNavigatorTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePerdiemexpenseclaimpageSelectedOdoStart((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangePerdiemexpenseclaimpageSelectedOdoEnd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangePerdiemexpenseclaimpageHasParkinglReceipt((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangePerdiemexpenseclaimpageCanDelete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangePerdiemexpenseclaimpageHasReturnJourney((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangePerdiemexpenseclaimpageIsEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangePerdiemexpenseclaimpageSelectedTravelReason((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangePerdiemexpenseclaimpageCanChangeCostCodes((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangePerdiemexpenseclaimpageSelectedStartLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangePerdiemexpenseclaimpageShowTripReason((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangePerdiemexpenseclaimpageSelectedNoParkingReceiptReason((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangePerdiemexpenseclaimpageCanChangeAccountCodes((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangePerdiemexpenseclaimpageSelectedTotalKm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangePerdiemexpenseclaimpageHasTollReceipt((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangePerdiemexpenseclaimpageSelectedPackageNo((androidx.databinding.ObservableField<com.rallanex.rallanex.model.finance.PackageNumberLabel>) object, fieldId);
            case 20 :
                return onChangePerdiemexpenseclaimpageCanShowTollReceipt((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangePerdiemexpenseclaimpageSelectedParkingCost((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangePerdiemexpenseclaimpageCanShowParkingReceipt((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangePerdiemexpenseclaimpageIsModifying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onChangePerdiemexpenseclaimpageCanUploadPhoto((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onChangePerdiemexpenseclaimpageSelectedTollCost((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangePerdiemexpenseclaimpageSelectedNoTollReceiptReason((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onChangePerdiemexpenseclaimpageSelectedDestinationLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Slots outside 0 to 27 are never registered by executeBindings.
        return false;
    }
    /**
     * ObservableBoolean and ObservableField report a set value with field id 0, so only that id
     * marks the slot dirty. Bit 0x1 refreshes the attachment list's visibility and, together with
     * canUploadPhoto, the visibility of the photo hint in textView14.
     */
    private boolean onChangePerdiemexpenseclaimpageHasFormDocument(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageHasFormDocument, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-formats the trip date shown in tvTripDateValue.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedTripDate(androidx.databinding.ObservableField<org.joda.time.LocalDateTime> PerdiemexpenseclaimpageSelectedTripDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 shows or hides layoutAccountCode.
     */
    private boolean onChangePerdiemexpenseclaimpageShowAccountCodes(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageShowAccountCodes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 shows or hides both swHasReturnJourney and tvSwitcherHasReturnJourneyLabel with one
     * shared value.
     */
    private boolean onChangePerdiemexpenseclaimpageShowReturnJourney(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageShowReturnJourney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads the title text shown in mboundView2.
     */
    private boolean onChangePerdiemexpenseclaimpageNavigatorTitle(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageNavigatorTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 rewrites the text of etOdoStartValue.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedOdoStart(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageSelectedOdoStart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 rewrites the text of etOdoEndValue.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedOdoEnd(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageSelectedOdoEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 sets the checked state of swHasParkingReceipt.
     */
    private boolean onChangePerdiemexpenseclaimpageHasParkinglReceipt(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageHasParkinglReceipt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 shares the isModifying section, because the delete button's visibility depends on
     * both canDelete and isModifying.
     */
    private boolean onChangePerdiemexpenseclaimpageCanDelete(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageCanDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 sets the checked state of swHasReturnJourney.
     */
    private boolean onChangePerdiemexpenseclaimpageHasReturnJourney(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageHasReturnJourney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 turns the enabled state of the edit texts, switches, labels, trip date value and
     * package number value on or off together.
     */
    private boolean onChangePerdiemexpenseclaimpageIsEditable(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageIsEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 rewrites the text of etTravelReasonValue.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedTravelReason(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageSelectedTravelReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 sets both enabled and clickable on the cost code spinner.
     */
    private boolean onChangePerdiemexpenseclaimpageCanChangeCostCodes(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageCanChangeCostCodes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 rewrites the text of etStartLocationValue.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedStartLocation(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageSelectedStartLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 shows or hides layoutTravelReason.
     */
    private boolean onChangePerdiemexpenseclaimpageShowTripReason(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageShowTripReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 rewrites the text of etNoParkingReceiptReasonValue.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedNoParkingReceiptReason(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageSelectedNoParkingReceiptReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 sets only the clickable flag on the account code spinner. The cost code spinner,
     * by contrast, is also enabled or disabled.
     */
    private boolean onChangePerdiemexpenseclaimpageCanChangeAccountCodes(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageCanChangeAccountCodes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 rewrites the text of etTotalKmValue.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedTotalKm(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageSelectedTotalKm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 sets the checked state of swHaveTollReceipt.
     */
    private boolean onChangePerdiemexpenseclaimpageHasTollReceipt(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageHasTollReceipt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 re-reads the selected label and shows its packageNumberName in tvPackageNoValue.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedPackageNo(androidx.databinding.ObservableField<com.rallanex.rallanex.model.finance.PackageNumberLabel> PerdiemexpenseclaimpageSelectedPackageNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 shows or hides swHaveTollReceipt only; the visibility of tvHasTollReceiptLabel
     * is not set anywhere here.
     */
    private boolean onChangePerdiemexpenseclaimpageCanShowTollReceipt(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageCanShowTollReceipt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 rewrites the text of etParkingCostValue.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedParkingCost(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageSelectedParkingCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 shows or hides swHasParkingReceipt only, not its label.
     */
    private boolean onChangePerdiemexpenseclaimpageCanShowParkingReceipt(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageCanShowParkingReceipt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 shows or hides button9 and button22 and, together with canDelete, btnDelete.
     */
    private boolean onChangePerdiemexpenseclaimpageIsModifying(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageIsModifying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 updates mboundView3's visibility, clickable flag and handler, and the hint
     * text. Together with hasFormDocument, it also sets the hint's visibility.
     */
    private boolean onChangePerdiemexpenseclaimpageCanUploadPhoto(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageCanUploadPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 rewrites the text of etTollCostValue.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedTollCost(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageSelectedTollCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 rewrites the text of etNoTollReceiptReasonValue.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedNoTollReceiptReason(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageSelectedNoTollReceiptReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000000 rewrites the text of etDestinationLocationValue.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedDestinationLocation(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageSelectedDestinationLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * One pass first computes values for the dirty bits and then applies them, so a view is
     * touched only when a mask it depends on meets the taken bits. Each compute block reads an
     * observable from the page and hands it to updateRegistration, so later changes call back into
     * onFieldChange. It then turns the value into text, a flag or a View visibility. Apply steps
     * come last, in the order the views are listed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change that arrives while this pass
        // runs sets a fresh bit and schedules another pass, instead of being wiped out by the
        // clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The page field is read once, so the whole pass works on one object even if the setter
        // runs in the meantime.
        BasicExpenseClaimPage perdiemexpenseclaimpage = mPerdiemexpenseclaimpage;
        OnClickListenerImpl perdiemexpenseclaimpageOnDeleteAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 perdiemexpenseclaimpageOnSaveAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 perdiemexpenseclaimpageCmdAddPhotoAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 perdiemexpenseclaimpageOnPackageNoClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 perdiemexpenseclaimpageCmdBackToExpenseClaimListAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 perdiemexpenseclaimpageOnCancelAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 perdiemexpenseclaimpageOnTripDateClickedAndroidViewViewOnClickListener = null;
        TextWatcher perdiemexpenseclaimpageOnChangeOdoEnd = null;
        TextWatcher perdiemexpenseclaimpageOnChangeOdoStart = null;
        TextWatcher perdiemexpenseclaimpageOnChangeTotalKm = null;
        TextWatcher perdiemexpenseclaimpageOnChangeStartLocation = null;
        TextWatcher perdiemexpenseclaimpageOnChangeDestinationLocation = null;
        TextWatcher perdiemexpenseclaimpageOnChangeNoParkingCost = null;
        TextWatcher perdiemexpenseclaimpageOnChangeNoParkingReceiptReason = null;
        TextWatcher perdiemexpenseclaimpageOnChangeNoTollCost = null;
        TextWatcher perdiemexpenseclaimpageOnChangeNoTollReceiptReason = null;
        TextWatcher perdiemexpenseclaimpageOnChangeTravelReason = null;
        MaterialSpinner.OnItemSelectedListener<String> perdiemexpenseclaimpageOnChangeSelectedAccountCode = null;
        MaterialSpinner.OnItemSelectedListener<String> perdiemexpenseclaimpageOnChangeSelectedCostCode = null;
        View.OnFocusChangeListener perdiemexpenseclaimpageOnFocusChangeEditText = null;
        CompoundButton.OnCheckedChangeListener perdiemexpenseclaimpageOnHaveParkingReceipt = null;
        CompoundButton.OnCheckedChangeListener perdiemexpenseclaimpageOnHaveReturnJourney = null;
        CompoundButton.OnCheckedChangeListener perdiemexpenseclaimpageOnHaveTollReceipt = null;
        // These defaults are what a null page or a null observable produces: false for flags and
        // null for text. Visibility ints default to 0, which equals View.VISIBLE, unless a block
        // replaces them.
        boolean perdiemexpenseclaimpageHasFormDocumentGetNot = false;
        int perdiemexpenseclaimpageHasFormDocumentGetVisibility = 0;
        String perdiemexpenseclaimpageSelectedTripDateGetText = null;
        int perdiemexpenseclaimpageShowAccountCodesGetVisibility = 0;
        int perdiemexpenseclaimpageShowReturnJourneyGetVisibility = 0;
        String perdiemexpenseclaimpageNavigatorTitleGet = null;
        String perdiemexpenseclaimpageSelectedOdoStartGet = null;
        String perdiemexpenseclaimpageSelectedOdoEndGet = null;
        boolean perdiemexpenseclaimpageHasParkinglReceiptGet = false;
        boolean perdiemexpenseclaimpageHasReturnJourneyGet = false;
        boolean perdiemexpenseclaimpageIsEditableGet = false;
        String perdiemexpenseclaimpageSelectedTravelReasonGet = null;
        boolean perdiemexpenseclaimpageCanChangeCostCodesGet = false;
        String perdiemexpenseclaimpageSelectedStartLocationGet = null;
        ObservableBoolean perdiemexpenseclaimpageCanUploadPhoto = null;
        boolean perdiemexpenseclaimpageCanUploadPhotoGet = false;
        int perdiemexpenseclaimpageCanUploadPhotoGetVisibility = 0;
        String perdiemexpenseclaimpageCanUploadPhotoGetHint = null;
        int perdiemexpenseclaimpageShowTripReasonGetVisibility = 0;
        String perdiemexpenseclaimpageSelectedNoParkingReceiptReasonGet = null;
        boolean perdiemexpenseclaimpageCanChangeAccountCodesGet = false;
        String perdiemexpenseclaimpageSelectedTotalKmGet = null;
        boolean perdiemexpenseclaimpageHasTollReceiptGet = false;
        String perdiemexpenseclaimpageSelectedPackageNoGetPackageNumberName = null;
        int perdiemexpenseclaimpageCanShowTollReceiptGetVisibility = 0;
        String perdiemexpenseclaimpageSelectedParkingCostGet = null;
        int perdiemexpenseclaimpageCanShowParkingReceiptGetVisibility = 0;
        boolean perdiemexpenseclaimpageIsModifyingGetNot = false;
        int perdiemexpenseclaimpageIsModifyingGetVisibility = 0;
        String perdiemexpenseclaimpageSelectedTollCostGet = null;
        String perdiemexpenseclaimpageSelectedNoTollReceiptReasonGet = null;
        String perdiemexpenseclaimpageSelectedDestinationLocationGet = null;
        boolean perdiemexpenseclaimpageCanDeleteGet = false;
        int textView14Visibility = 0;
        int btnDeleteVisibility = 0;

        // 0x3fffffff covers bits 0 to 29, every bit the shared mask can hold. If none of them is
        // set, no value is computed and none of the apply steps below matches.
        if ((dirtyFlags & 0x3fffffffL) != 0) {

            // Listener fields are plain page fields, not observables. They are re-read only when
            // the page is set or everything is invalidated, so a later reassignment of, say,
            // onChangeOdoEnd on the same page reaches the view only after one of those. With a
            // null page every listener local stays null, and the apply step then passes null
            // handlers to the views.
            if ((dirtyFlags & 0x30000000L) != 0 && perdiemexpenseclaimpage != null) {
                perdiemexpenseclaimpageOnChangeOdoEnd = perdiemexpenseclaimpage.onChangeOdoEnd;
                perdiemexpenseclaimpageOnChangeSelectedCostCode = perdiemexpenseclaimpage.onChangeSelectedCostCode;
                perdiemexpenseclaimpageOnChangeSelectedAccountCode = perdiemexpenseclaimpage.onChangeSelectedAccountCode;
                perdiemexpenseclaimpageOnChangeDestinationLocation = perdiemexpenseclaimpage.onChangeDestinationLocation;
                perdiemexpenseclaimpageOnChangeNoParkingReceiptReason = perdiemexpenseclaimpage.onChangeNoParkingReceiptReason;
                perdiemexpenseclaimpageOnFocusChangeEditText = perdiemexpenseclaimpage.onFocusChangeEditText;
                // read perdiemexpenseclaimpage::onDelete
                perdiemexpenseclaimpageOnDeleteAndroidViewViewOnClickListener = ((mPerdiemexpenseclaimpageOnDeleteAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageOnDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPerdiemexpenseclaimpageOnDeleteAndroidViewViewOnClickListener).setValue(perdiemexpenseclaimpage);
                perdiemexpenseclaimpageOnChangeStartLocation = perdiemexpenseclaimpage.onChangeStartLocation;
                perdiemexpenseclaimpageOnHaveParkingReceipt = perdiemexpenseclaimpage.onHaveParkingReceipt;
                perdiemexpenseclaimpageOnChangeTravelReason = perdiemexpenseclaimpage.onChangeTravelReason;
                // read perdiemexpenseclaimpage::onSave
                perdiemexpenseclaimpageOnSaveAndroidViewViewOnClickListener = ((mPerdiemexpenseclaimpageOnSaveAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageOnSaveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPerdiemexpenseclaimpageOnSaveAndroidViewViewOnClickListener).setValue(perdiemexpenseclaimpage);
                perdiemexpenseclaimpageOnChangeOdoStart = perdiemexpenseclaimpage.onChangeOdoStart;
                perdiemexpenseclaimpageOnChangeNoParkingCost = perdiemexpenseclaimpage.onChangeNoParkingCost;
                perdiemexpenseclaimpageOnHaveReturnJourney = perdiemexpenseclaimpage.onHaveReturnJourney;
                // read perdiemexpenseclaimpage::onPackageNoClicked
                perdiemexpenseclaimpageOnPackageNoClickedAndroidViewViewOnClickListener = ((mPerdiemexpenseclaimpageOnPackageNoClickedAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageOnPackageNoClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPerdiemexpenseclaimpageOnPackageNoClickedAndroidViewViewOnClickListener).setValue(perdiemexpenseclaimpage);
                // read perdiemexpenseclaimpage::cmdBackToExpenseClaimList
                perdiemexpenseclaimpageCmdBackToExpenseClaimListAndroidViewViewOnClickListener = ((mPerdiemexpenseclaimpageCmdBackToExpenseClaimListAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageCmdBackToExpenseClaimListAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPerdiemexpenseclaimpageCmdBackToExpenseClaimListAndroidViewViewOnClickListener).setValue(perdiemexpenseclaimpage);
                perdiemexpenseclaimpageOnHaveTollReceipt = perdiemexpenseclaimpage.onHaveTollReceipt;
                perdiemexpenseclaimpageOnChangeNoTollReceiptReason = perdiemexpenseclaimpage.onChangeNoTollReceiptReason;
                perdiemexpenseclaimpageOnChangeNoTollCost = perdiemexpenseclaimpage.onChangeNoTollCost;
                // read perdiemexpenseclaimpage::onCancel
                perdiemexpenseclaimpageOnCancelAndroidViewViewOnClickListener = ((mPerdiemexpenseclaimpageOnCancelAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageOnCancelAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPerdiemexpenseclaimpageOnCancelAndroidViewViewOnClickListener).setValue(perdiemexpenseclaimpage);
                // read perdiemexpenseclaimpage::onTripDateClicked
                perdiemexpenseclaimpageOnTripDateClickedAndroidViewViewOnClickListener = ((mPerdiemexpenseclaimpageOnTripDateClickedAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageOnTripDateClickedAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPerdiemexpenseclaimpageOnTripDateClickedAndroidViewViewOnClickListener).setValue(perdiemexpenseclaimpage);
                perdiemexpenseclaimpageOnChangeTotalKm = perdiemexpenseclaimpage.onChangeTotalKm;
            }
            // This section also runs for bit 24 (canUploadPhoto), because the negated
            // hasFormDocument value feeds the photo hint together with canUploadPhoto.
            if ((dirtyFlags & 0x31000001L) != 0) {
                ObservableBoolean perdiemexpenseclaimpageHasFormDocument = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.hasFormDocument
                    perdiemexpenseclaimpageHasFormDocument = perdiemexpenseclaimpage.hasFormDocument;
                }
                // Watches slot 0 for whatever ObservableBoolean the page now holds. If the page
                // holds a different instance than before, the old one stops being watched in that
                // slot.
                updateRegistration(0, perdiemexpenseclaimpageHasFormDocument);

                boolean perdiemexpenseclaimpageHasFormDocumentGet = false;
                if (perdiemexpenseclaimpageHasFormDocument != null) {
                    // read perdiemexpenseclaimpage.hasFormDocument.get()
                    perdiemexpenseclaimpageHasFormDocumentGet = perdiemexpenseclaimpageHasFormDocument.get();
                }
                // Branch bits such as 0x80000000000000 and 0x40000000000000 go into the local copy
                // only and record which side was taken. They are dropped when this method returns.
                if((dirtyFlags & 0x30000001L) != 0) {
                    if(perdiemexpenseclaimpageHasFormDocumentGet) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }

                // read !perdiemexpenseclaimpage.hasFormDocument.get()
                perdiemexpenseclaimpageHasFormDocumentGetNot = !perdiemexpenseclaimpageHasFormDocumentGet;
                // When there is no form document, bit 0x200000000 is set. That bit makes the block
                // after the main section re-read canUploadPhoto for the hint.
                if((dirtyFlags & 0x31000001L) != 0) {
                    if(perdiemexpenseclaimpageHasFormDocumentGetNot) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // If only bit 24 brought the pass here, the first test is false and the resulting
                // VISIBLE is not applied, since the attachment list is updated only under
                // 0x30000001. Otherwise, hasFormDocument true gives VISIBLE and false, or a
                // missing observable, gives GONE.
                perdiemexpenseclaimpageHasFormDocumentGetVisibility = (((dirtyFlags & 0x30000001L) != 0 && !perdiemexpenseclaimpageHasFormDocumentGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x30000002L) != 0) {
                ObservableField<LocalDateTime> perdiemexpenseclaimpageSelectedTripDate = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.selectedTripDate
                    perdiemexpenseclaimpageSelectedTripDate = perdiemexpenseclaimpage.selectedTripDate;
                }
                // Slot 1 watches the trip date field; a missing field or page leaves the date
                // null.
                updateRegistration(1, perdiemexpenseclaimpageSelectedTripDate);

                LocalDateTime perdiemexpenseclaimpageSelectedTripDateGet = null;
                if (perdiemexpenseclaimpageSelectedTripDate != null) {
                    // read perdiemexpenseclaimpage.selectedTripDate.get()
                    perdiemexpenseclaimpageSelectedTripDateGet = perdiemexpenseclaimpageSelectedTripDate.get();
                }

                // A null date leaves the text null, which clears tvTripDateValue when it is
                // applied.
                if((perdiemexpenseclaimpageSelectedTripDateGet) != null) {
                    // The Joda pattern dd/MM/yyyy gives a zero-padded two-digit day, a slash, a
                    // two-digit month, a slash and a four-digit year. The time part of the
                    // LocalDateTime is not shown.
                    perdiemexpenseclaimpageSelectedTripDateGetText = perdiemexpenseclaimpageSelectedTripDateGet.toString(DateTimeFormat.forPattern("dd/MM/yyyy"));
                }
            }
            // Bit 2 section: true gives VISIBLE for the account code layout, while false or a
            // missing observable gives GONE.
            if ((dirtyFlags & 0x30000004L) != 0) {
                ObservableBoolean perdiemexpenseclaimpageShowAccountCodes = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.showAccountCodes
                    perdiemexpenseclaimpageShowAccountCodes = perdiemexpenseclaimpage.showAccountCodes;
                }
                updateRegistration(2, perdiemexpenseclaimpageShowAccountCodes);

                boolean perdiemexpenseclaimpageShowAccountCodesGet = false;
                if (perdiemexpenseclaimpageShowAccountCodes != null) {
                    // read perdiemexpenseclaimpage.showAccountCodes.get()
                    perdiemexpenseclaimpageShowAccountCodesGet = perdiemexpenseclaimpageShowAccountCodes.get();
                }
                if((dirtyFlags & 0x30000004L) != 0) {
                    if(perdiemexpenseclaimpageShowAccountCodesGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }

                // read perdiemexpenseclaimpageShowAccountCodes.get() ? View.VISIBLE : View.GONE
                perdiemexpenseclaimpageShowAccountCodesGetVisibility = ((perdiemexpenseclaimpageShowAccountCodesGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Bit 3 section: one visibility value later drives both the return journey switch and
            // its label.
            if ((dirtyFlags & 0x30000008L) != 0) {
                ObservableBoolean perdiemexpenseclaimpageShowReturnJourney = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.showReturnJourney
                    perdiemexpenseclaimpageShowReturnJourney = perdiemexpenseclaimpage.showReturnJourney;
                }
                updateRegistration(3, perdiemexpenseclaimpageShowReturnJourney);

                boolean perdiemexpenseclaimpageShowReturnJourneyGet = false;
                if (perdiemexpenseclaimpageShowReturnJourney != null) {
                    // read perdiemexpenseclaimpage.showReturnJourney.get()
                    perdiemexpenseclaimpageShowReturnJourneyGet = perdiemexpenseclaimpageShowReturnJourney.get();
                }
                if((dirtyFlags & 0x30000008L) != 0) {
                    if(perdiemexpenseclaimpageShowReturnJourneyGet) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }

                // read perdiemexpenseclaimpageShowReturnJourney.get() ? View.VISIBLE : View.GONE
                perdiemexpenseclaimpageShowReturnJourneyGetVisibility = ((perdiemexpenseclaimpageShowReturnJourneyGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Bit 4 section: a missing observable leaves the title text null.
            if ((dirtyFlags & 0x30000010L) != 0) {
                ObservableField<String> perdiemexpenseclaimpageNavigatorTitle = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.navigatorTitle
                    perdiemexpenseclaimpageNavigatorTitle = perdiemexpenseclaimpage.navigatorTitle;
                }
                updateRegistration(4, perdiemexpenseclaimpageNavigatorTitle);

                if (perdiemexpenseclaimpageNavigatorTitle != null) {
                    // read perdiemexpenseclaimpage.navigatorTitle.get()
                    perdiemexpenseclaimpageNavigatorTitleGet = perdiemexpenseclaimpageNavigatorTitle.get();
                }
            }
            // The bit 5 and bit 6 sections copy the odometer strings unchanged; nothing here
            // parses them or checks that the end value exceeds the start value.
            if ((dirtyFlags & 0x30000020L) != 0) {
                ObservableField<String> perdiemexpenseclaimpageSelectedOdoStart = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.selectedOdoStart
                    perdiemexpenseclaimpageSelectedOdoStart = perdiemexpenseclaimpage.selectedOdoStart;
                }
                updateRegistration(5, perdiemexpenseclaimpageSelectedOdoStart);

                if (perdiemexpenseclaimpageSelectedOdoStart != null) {
                    // read perdiemexpenseclaimpage.selectedOdoStart.get()
                    perdiemexpenseclaimpageSelectedOdoStartGet = perdiemexpenseclaimpageSelectedOdoStart.get();
                }
            }
            if ((dirtyFlags & 0x30000040L) != 0) {
                ObservableField<String> perdiemexpenseclaimpageSelectedOdoEnd = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.selectedOdoEnd
                    perdiemexpenseclaimpageSelectedOdoEnd = perdiemexpenseclaimpage.selectedOdoEnd;
                }
                updateRegistration(6, perdiemexpenseclaimpageSelectedOdoEnd);

                if (perdiemexpenseclaimpageSelectedOdoEnd != null) {
                    // read perdiemexpenseclaimpage.selectedOdoEnd.get()
                    perdiemexpenseclaimpageSelectedOdoEndGet = perdiemexpenseclaimpageSelectedOdoEnd.get();
                }
            }
            // The bit 7 and bit 9 sections read the raw receipt and return-journey flags, which
            // the apply step passes to CompoundButtonBindingAdapter.
            if ((dirtyFlags & 0x30000080L) != 0) {
                ObservableBoolean perdiemexpenseclaimpageHasParkinglReceipt = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.hasParkinglReceipt
                    perdiemexpenseclaimpageHasParkinglReceipt = perdiemexpenseclaimpage.hasParkinglReceipt;
                }
                updateRegistration(7, perdiemexpenseclaimpageHasParkinglReceipt);

                if (perdiemexpenseclaimpageHasParkinglReceipt != null) {
                    // read perdiemexpenseclaimpage.hasParkinglReceipt.get()
                    perdiemexpenseclaimpageHasParkinglReceiptGet = perdiemexpenseclaimpageHasParkinglReceipt.get();
                }
            }
            if ((dirtyFlags & 0x30000200L) != 0) {
                ObservableBoolean perdiemexpenseclaimpageHasReturnJourney = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.hasReturnJourney
                    perdiemexpenseclaimpageHasReturnJourney = perdiemexpenseclaimpage.hasReturnJourney;
                }
                updateRegistration(9, perdiemexpenseclaimpageHasReturnJourney);

                if (perdiemexpenseclaimpageHasReturnJourney != null) {
                    // read perdiemexpenseclaimpage.hasReturnJourney.get()
                    perdiemexpenseclaimpageHasReturnJourneyGet = perdiemexpenseclaimpageHasReturnJourney.get();
                }
            }
            // Bit 10 section: this single flag later enables or disables thirty views at once.
            if ((dirtyFlags & 0x30000400L) != 0) {
                ObservableBoolean perdiemexpenseclaimpageIsEditable = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.isEditable
                    perdiemexpenseclaimpageIsEditable = perdiemexpenseclaimpage.isEditable;
                }
                updateRegistration(10, perdiemexpenseclaimpageIsEditable);

                if (perdiemexpenseclaimpageIsEditable != null) {
                    // read perdiemexpenseclaimpage.isEditable.get()
                    perdiemexpenseclaimpageIsEditableGet = perdiemexpenseclaimpageIsEditable.get();
                }
            }
            if ((dirtyFlags & 0x30000800L) != 0) {
                ObservableField<String> perdiemexpenseclaimpageSelectedTravelReason = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.selectedTravelReason
                    perdiemexpenseclaimpageSelectedTravelReason = perdiemexpenseclaimpage.selectedTravelReason;
                }
                updateRegistration(11, perdiemexpenseclaimpageSelectedTravelReason);

                if (perdiemexpenseclaimpageSelectedTravelReason != null) {
                    // read perdiemexpenseclaimpage.selectedTravelReason.get()
                    perdiemexpenseclaimpageSelectedTravelReasonGet = perdiemexpenseclaimpageSelectedTravelReason.get();
                }
            }
            // Bit 12 section: reads whether the cost codes can be changed; a missing observable
            // leaves the spinner disabled and unclickable.
            if ((dirtyFlags & 0x30001000L) != 0) {
                ObservableBoolean perdiemexpenseclaimpageCanChangeCostCodes = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.canChangeCostCodes
                    perdiemexpenseclaimpageCanChangeCostCodes = perdiemexpenseclaimpage.canChangeCostCodes;
                }
                updateRegistration(12, perdiemexpenseclaimpageCanChangeCostCodes);

                if (perdiemexpenseclaimpageCanChangeCostCodes != null) {
                    // read perdiemexpenseclaimpage.canChangeCostCodes.get()
                    perdiemexpenseclaimpageCanChangeCostCodesGet = perdiemexpenseclaimpageCanChangeCostCodes.get();
                }
            }
            if ((dirtyFlags & 0x30002000L) != 0) {
                ObservableField<String> perdiemexpenseclaimpageSelectedStartLocation = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.selectedStartLocation
                    perdiemexpenseclaimpageSelectedStartLocation = perdiemexpenseclaimpage.selectedStartLocation;
                }
                updateRegistration(13, perdiemexpenseclaimpageSelectedStartLocation);

                if (perdiemexpenseclaimpageSelectedStartLocation != null) {
                    // read perdiemexpenseclaimpage.selectedStartLocation.get()
                    perdiemexpenseclaimpageSelectedStartLocationGet = perdiemexpenseclaimpageSelectedStartLocation.get();
                }
            }
            // The bit 24 section also prepares the cmdAddPhoto handler, because the apply step
            // sets that handler together with mboundView3's clickable flag under the same mask.
            // With a null page, the handler stays null and the flag stays false.
            if ((dirtyFlags & 0x31000000L) != 0) {
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage::cmdAddPhoto
                    perdiemexpenseclaimpageCmdAddPhotoAndroidViewViewOnClickListener = ((mPerdiemexpenseclaimpageCmdAddPhotoAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageCmdAddPhotoAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPerdiemexpenseclaimpageCmdAddPhotoAndroidViewViewOnClickListener).setValue(perdiemexpenseclaimpage);
                    // read perdiemexpenseclaimpage.canUploadPhoto
                    perdiemexpenseclaimpageCanUploadPhoto = perdiemexpenseclaimpage.canUploadPhoto;
                }
                updateRegistration(24, perdiemexpenseclaimpageCanUploadPhoto);

                if (perdiemexpenseclaimpageCanUploadPhoto != null) {
                    // read perdiemexpenseclaimpage.canUploadPhoto.get()
                    perdiemexpenseclaimpageCanUploadPhotoGet = perdiemexpenseclaimpageCanUploadPhoto.get();
                }
                if((dirtyFlags & 0x31000000L) != 0) {
                    if(perdiemexpenseclaimpageCanUploadPhotoGet) {
                            // Two branch bits are set on each side, one per later use of the flag.
                            // Like the others, they live only in this local copy.
                            dirtyFlags |= 0x8000000000L | 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L | 0x40000000000L;
                    }
                }

                // Example: canUploadPhoto true gives mboundView3 VISIBLE and the camera-icon hint
                // text, while false gives GONE and an empty hint.
                perdiemexpenseclaimpageCanUploadPhotoGetVisibility = ((perdiemexpenseclaimpageCanUploadPhotoGet) ? (View.VISIBLE) : (View.GONE));
                perdiemexpenseclaimpageCanUploadPhotoGetHint = ((perdiemexpenseclaimpageCanUploadPhotoGet) ? ("To add photos, tap on the camera icon in the top right corner") : (""));
            }
            // Bit 14 section: true shows layoutTravelReason, while false or a missing observable
            // gives GONE.
            if ((dirtyFlags & 0x30004000L) != 0) {
                ObservableBoolean perdiemexpenseclaimpageShowTripReason = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.showTripReason
                    perdiemexpenseclaimpageShowTripReason = perdiemexpenseclaimpage.showTripReason;
                }
                updateRegistration(14, perdiemexpenseclaimpageShowTripReason);

                boolean perdiemexpenseclaimpageShowTripReasonGet = false;
                if (perdiemexpenseclaimpageShowTripReason != null) {
                    // read perdiemexpenseclaimpage.showTripReason.get()
                    perdiemexpenseclaimpageShowTripReasonGet = perdiemexpenseclaimpageShowTripReason.get();
                }
                if((dirtyFlags & 0x30004000L) != 0) {
                    if(perdiemexpenseclaimpageShowTripReasonGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }

                // read perdiemexpenseclaimpageShowTripReason.get() ? View.VISIBLE : View.GONE
                perdiemexpenseclaimpageShowTripReasonGetVisibility = ((perdiemexpenseclaimpageShowTripReasonGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x30008000L) != 0) {
                ObservableField<String> perdiemexpenseclaimpageSelectedNoParkingReceiptReason = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.selectedNoParkingReceiptReason
                    perdiemexpenseclaimpageSelectedNoParkingReceiptReason = perdiemexpenseclaimpage.selectedNoParkingReceiptReason;
                }
                updateRegistration(15, perdiemexpenseclaimpageSelectedNoParkingReceiptReason);

                if (perdiemexpenseclaimpageSelectedNoParkingReceiptReason != null) {
                    // read perdiemexpenseclaimpage.selectedNoParkingReceiptReason.get()
                    perdiemexpenseclaimpageSelectedNoParkingReceiptReasonGet = perdiemexpenseclaimpageSelectedNoParkingReceiptReason.get();
                }
            }
            // Bit 16 section: reads whether the account codes can be changed, which later controls
            // only the account spinner's clickable flag.
            if ((dirtyFlags & 0x30010000L) != 0) {
                ObservableBoolean perdiemexpenseclaimpageCanChangeAccountCodes = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.canChangeAccountCodes
                    perdiemexpenseclaimpageCanChangeAccountCodes = perdiemexpenseclaimpage.canChangeAccountCodes;
                }
                updateRegistration(16, perdiemexpenseclaimpageCanChangeAccountCodes);

                if (perdiemexpenseclaimpageCanChangeAccountCodes != null) {
                    // read perdiemexpenseclaimpage.canChangeAccountCodes.get()
                    perdiemexpenseclaimpageCanChangeAccountCodesGet = perdiemexpenseclaimpageCanChangeAccountCodes.get();
                }
            }
            if ((dirtyFlags & 0x30020000L) != 0) {
                ObservableField<String> perdiemexpenseclaimpageSelectedTotalKm = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.selectedTotalKm
                    perdiemexpenseclaimpageSelectedTotalKm = perdiemexpenseclaimpage.selectedTotalKm;
                }
                updateRegistration(17, perdiemexpenseclaimpageSelectedTotalKm);

                if (perdiemexpenseclaimpageSelectedTotalKm != null) {
                    // read perdiemexpenseclaimpage.selectedTotalKm.get()
                    perdiemexpenseclaimpageSelectedTotalKmGet = perdiemexpenseclaimpageSelectedTotalKm.get();
                }
            }
            if ((dirtyFlags & 0x30040000L) != 0) {
                ObservableBoolean perdiemexpenseclaimpageHasTollReceipt = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.hasTollReceipt
                    perdiemexpenseclaimpageHasTollReceipt = perdiemexpenseclaimpage.hasTollReceipt;
                }
                updateRegistration(18, perdiemexpenseclaimpageHasTollReceipt);

                if (perdiemexpenseclaimpageHasTollReceipt != null) {
                    // read perdiemexpenseclaimpage.hasTollReceipt.get()
                    perdiemexpenseclaimpageHasTollReceiptGet = perdiemexpenseclaimpageHasTollReceipt.get();
                }
            }
            // Bit 19 section: reads the PackageNumberLabel and then its packageNumberName field. A
            // null label leaves the text null.
            if ((dirtyFlags & 0x30080000L) != 0) {
                ObservableField<PackageNumberLabel> perdiemexpenseclaimpageSelectedPackageNo = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.selectedPackageNo
                    perdiemexpenseclaimpageSelectedPackageNo = perdiemexpenseclaimpage.selectedPackageNo;
                }
                updateRegistration(19, perdiemexpenseclaimpageSelectedPackageNo);

                PackageNumberLabel perdiemexpenseclaimpageSelectedPackageNoGet = null;
                if (perdiemexpenseclaimpageSelectedPackageNo != null) {
                    // read perdiemexpenseclaimpage.selectedPackageNo.get()
                    perdiemexpenseclaimpageSelectedPackageNoGet = perdiemexpenseclaimpageSelectedPackageNo.get();
                }

                if (perdiemexpenseclaimpageSelectedPackageNoGet != null) {
                    // read perdiemexpenseclaimpage.selectedPackageNo.get().packageNumberName
                    perdiemexpenseclaimpageSelectedPackageNoGetPackageNumberName = perdiemexpenseclaimpageSelectedPackageNoGet.packageNumberName;
                }
            }
            // Bit 20 section: computes the toll receipt switch visibility, with GONE when the flag
            // is false or missing.
            if ((dirtyFlags & 0x30100000L) != 0) {
                ObservableBoolean perdiemexpenseclaimpageCanShowTollReceipt = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.canShowTollReceipt
                    perdiemexpenseclaimpageCanShowTollReceipt = perdiemexpenseclaimpage.canShowTollReceipt;
                }
                updateRegistration(20, perdiemexpenseclaimpageCanShowTollReceipt);

                boolean perdiemexpenseclaimpageCanShowTollReceiptGet = false;
                if (perdiemexpenseclaimpageCanShowTollReceipt != null) {
                    // read perdiemexpenseclaimpage.canShowTollReceipt.get()
                    perdiemexpenseclaimpageCanShowTollReceiptGet = perdiemexpenseclaimpageCanShowTollReceipt.get();
                }
                if((dirtyFlags & 0x30100000L) != 0) {
                    if(perdiemexpenseclaimpageCanShowTollReceiptGet) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }

                // read perdiemexpenseclaimpageCanShowTollReceipt.get() ? View.VISIBLE : View.GONE
                perdiemexpenseclaimpageCanShowTollReceiptGetVisibility = ((perdiemexpenseclaimpageCanShowTollReceiptGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x30200000L) != 0) {
                ObservableField<String> perdiemexpenseclaimpageSelectedParkingCost = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.selectedParkingCost
                    perdiemexpenseclaimpageSelectedParkingCost = perdiemexpenseclaimpage.selectedParkingCost;
                }
                updateRegistration(21, perdiemexpenseclaimpageSelectedParkingCost);

                if (perdiemexpenseclaimpageSelectedParkingCost != null) {
                    // read perdiemexpenseclaimpage.selectedParkingCost.get()
                    perdiemexpenseclaimpageSelectedParkingCostGet = perdiemexpenseclaimpageSelectedParkingCost.get();
                }
            }
            // Bit 22 section: computes the parking receipt switch visibility in the same way as
            // the toll receipt one.
            if ((dirtyFlags & 0x30400000L) != 0) {
                ObservableBoolean perdiemexpenseclaimpageCanShowParkingReceipt = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.canShowParkingReceipt
                    perdiemexpenseclaimpageCanShowParkingReceipt = perdiemexpenseclaimpage.canShowParkingReceipt;
                }
                updateRegistration(22, perdiemexpenseclaimpageCanShowParkingReceipt);

                boolean perdiemexpenseclaimpageCanShowParkingReceiptGet = false;
                if (perdiemexpenseclaimpageCanShowParkingReceipt != null) {
                    // read perdiemexpenseclaimpage.canShowParkingReceipt.get()
                    perdiemexpenseclaimpageCanShowParkingReceiptGet = perdiemexpenseclaimpageCanShowParkingReceipt.get();
                }
                if((dirtyFlags & 0x30400000L) != 0) {
                    if(perdiemexpenseclaimpageCanShowParkingReceiptGet) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }

                // read perdiemexpenseclaimpageCanShowParkingReceipt.get() ? View.VISIBLE : View.GONE
                perdiemexpenseclaimpageCanShowParkingReceiptGetVisibility = ((perdiemexpenseclaimpageCanShowParkingReceiptGet) ? (View.VISIBLE) : (View.GONE));
            }
            // This section also runs for canDelete (bit 8), because the delete button combines
            // both values. The save and cancel visibility uses only the narrower 0x30800000 mask.
            if ((dirtyFlags & 0x30800100L) != 0) {
                ObservableBoolean perdiemexpenseclaimpageIsModifying = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.isModifying
                    perdiemexpenseclaimpageIsModifying = perdiemexpenseclaimpage.isModifying;
                }
                updateRegistration(23, perdiemexpenseclaimpageIsModifying);

                boolean perdiemexpenseclaimpageIsModifyingGet = false;
                if (perdiemexpenseclaimpageIsModifying != null) {
                    // read perdiemexpenseclaimpage.isModifying.get()
                    perdiemexpenseclaimpageIsModifyingGet = perdiemexpenseclaimpageIsModifying.get();
                }
                if((dirtyFlags & 0x30800000L) != 0) {
                    if(perdiemexpenseclaimpageIsModifyingGet) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }

                // read !perdiemexpenseclaimpage.isModifying.get()
                perdiemexpenseclaimpageIsModifyingGetNot = !perdiemexpenseclaimpageIsModifyingGet;
                // Not modifying sets 0x800000000, the only trigger for reading canDelete below.
                // While modifying, canDelete is not read in this pass at all.
                if((dirtyFlags & 0x30800100L) != 0) {
                    if(perdiemexpenseclaimpageIsModifyingGetNot) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // Example: isModifying true gives VISIBLE for button9 and button22, while false
                // gives GONE. If only bit 8 brought the pass here, the value is computed but not
                // applied.
                perdiemexpenseclaimpageIsModifyingGetVisibility = (((dirtyFlags & 0x30800000L) != 0 && !perdiemexpenseclaimpageIsModifyingGet) ? (View.GONE) : (View.VISIBLE));
            }
            // The bit 25 to 27 sections copy the toll cost, the no-toll-receipt reason and the
            // destination strings unchanged.
            if ((dirtyFlags & 0x32000000L) != 0) {
                ObservableField<String> perdiemexpenseclaimpageSelectedTollCost = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.selectedTollCost
                    perdiemexpenseclaimpageSelectedTollCost = perdiemexpenseclaimpage.selectedTollCost;
                }
                updateRegistration(25, perdiemexpenseclaimpageSelectedTollCost);

                if (perdiemexpenseclaimpageSelectedTollCost != null) {
                    // read perdiemexpenseclaimpage.selectedTollCost.get()
                    perdiemexpenseclaimpageSelectedTollCostGet = perdiemexpenseclaimpageSelectedTollCost.get();
                }
            }
            if ((dirtyFlags & 0x34000000L) != 0) {
                ObservableField<String> perdiemexpenseclaimpageSelectedNoTollReceiptReason = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.selectedNoTollReceiptReason
                    perdiemexpenseclaimpageSelectedNoTollReceiptReason = perdiemexpenseclaimpage.selectedNoTollReceiptReason;
                }
                updateRegistration(26, perdiemexpenseclaimpageSelectedNoTollReceiptReason);

                if (perdiemexpenseclaimpageSelectedNoTollReceiptReason != null) {
                    // read perdiemexpenseclaimpage.selectedNoTollReceiptReason.get()
                    perdiemexpenseclaimpageSelectedNoTollReceiptReasonGet = perdiemexpenseclaimpageSelectedNoTollReceiptReason.get();
                }
            }
            if ((dirtyFlags & 0x38000000L) != 0) {
                ObservableField<String> perdiemexpenseclaimpageSelectedDestinationLocation = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.selectedDestinationLocation
                    perdiemexpenseclaimpageSelectedDestinationLocation = perdiemexpenseclaimpage.selectedDestinationLocation;
                }
                updateRegistration(27, perdiemexpenseclaimpageSelectedDestinationLocation);

                if (perdiemexpenseclaimpageSelectedDestinationLocation != null) {
                    // read perdiemexpenseclaimpage.selectedDestinationLocation.get()
                    perdiemexpenseclaimpageSelectedDestinationLocationGet = perdiemexpenseclaimpageSelectedDestinationLocation.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800000000L) != 0) {
                // Reached only when the page is not modifying. It registers slot 8 and reads
                // canDelete, which otherwise keeps its false default.
                ObservableBoolean perdiemexpenseclaimpageCanDelete = null;
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.canDelete
                    perdiemexpenseclaimpageCanDelete = perdiemexpenseclaimpage.canDelete;
                }
                updateRegistration(8, perdiemexpenseclaimpageCanDelete);

                if (perdiemexpenseclaimpageCanDelete != null) {
                    // read perdiemexpenseclaimpage.canDelete.get()
                    perdiemexpenseclaimpageCanDeleteGet = perdiemexpenseclaimpageCanDelete.get();
                }
        }
        // Set when there is no form document. canUploadPhoto is read again here because the bit 24
        // section ran only if bit 24, 28 or 29 was dirty. When only hasFormDocument changed, this
        // supplies the value the hint needs.
        if ((dirtyFlags & 0x200000000L) != 0) {
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.canUploadPhoto
                    perdiemexpenseclaimpageCanUploadPhoto = perdiemexpenseclaimpage.canUploadPhoto;
                }
                // Registers the same slot 24 as the bit 24 section. Registering the same
                // observable again keeps the existing registration instead of adding a second one.
                updateRegistration(24, perdiemexpenseclaimpageCanUploadPhoto);

                if (perdiemexpenseclaimpageCanUploadPhoto != null) {
                    // read perdiemexpenseclaimpage.canUploadPhoto.get()
                    perdiemexpenseclaimpageCanUploadPhotoGet = perdiemexpenseclaimpageCanUploadPhoto.get();
                }
                if((dirtyFlags & 0x31000000L) != 0) {
                    if(perdiemexpenseclaimpageCanUploadPhotoGet) {
                            dirtyFlags |= 0x8000000000L | 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L | 0x40000000000L;
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31000001L) != 0) {
            // the photo hint is only shown when there is no form document and photos can be uploaded
            boolean showPhotoHint = ((perdiemexpenseclaimpageHasFormDocumentGetNot) ? (perdiemexpenseclaimpageCanUploadPhotoGet) : (false));
            if((dirtyFlags & 0x31000001L) != 0) {
                if(showPhotoHint) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            // textView14 takes its visibility from this result, while its text comes from the hint
            // string set under the bit 24 mask.
            textView14Visibility = ((showPhotoHint) ? (View.VISIBLE) : (View.GONE));
        }

        // Runs whenever canDelete or isModifying changed, or on a full or page-variable refresh.
        if ((dirtyFlags & 0x30800100L) != 0) {
            // the delete button is only shown when not modifying and deleting is allowed
            if (!perdiemexpenseclaimpageIsModifyingGetNot) {
                // While modifying, canDelete was never read, and it is forced to false here.
                // Example: not modifying with canDelete true gives VISIBLE, while modifying gives
                // GONE whatever canDelete holds.
                perdiemexpenseclaimpageCanDeleteGet = false;
            }
            if((dirtyFlags & 0x30800100L) != 0) {
                if(perdiemexpenseclaimpageCanDeleteGet) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            btnDeleteVisibility = ((perdiemexpenseclaimpageCanDeleteGet) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished

        if ((dirtyFlags & 0x30000000L) != 0) {
            // Handlers are applied only when the page was set or everything was invalidated. With
            // a null page, the click, item-selected and checked-change handlers are set to null.
            this.btnDelete.setOnClickListener(perdiemexpenseclaimpageOnDeleteAndroidViewViewOnClickListener);
            this.button22.setOnClickListener(perdiemexpenseclaimpageOnCancelAndroidViewViewOnClickListener);
            this.button9.setOnClickListener(perdiemexpenseclaimpageOnSaveAndroidViewViewOnClickListener);
            this.etDestinationLocationValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeDestinationLocation);
            // All ten edit texts share the single focus-change listener taken from the page.
            this.etDestinationLocationValue.setOnFocusChangeListener(perdiemexpenseclaimpageOnFocusChangeEditText);
            this.etNoParkingReceiptReasonValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeNoParkingReceiptReason);
            this.etNoParkingReceiptReasonValue.setOnFocusChangeListener(perdiemexpenseclaimpageOnFocusChangeEditText);
            this.etNoTollReceiptReasonValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeNoTollReceiptReason);
            this.etNoTollReceiptReasonValue.setOnFocusChangeListener(perdiemexpenseclaimpageOnFocusChangeEditText);
            this.etOdoEndValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeOdoEnd);
            this.etOdoEndValue.setOnFocusChangeListener(perdiemexpenseclaimpageOnFocusChangeEditText);
            this.etOdoStartValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeOdoStart);
            this.etOdoStartValue.setOnFocusChangeListener(perdiemexpenseclaimpageOnFocusChangeEditText);
            this.etParkingCostValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeNoParkingCost);
            this.etParkingCostValue.setOnFocusChangeListener(perdiemexpenseclaimpageOnFocusChangeEditText);
            this.etStartLocationValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeStartLocation);
            this.etStartLocationValue.setOnFocusChangeListener(perdiemexpenseclaimpageOnFocusChangeEditText);
            this.etTollCostValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeNoTollCost);
            this.etTollCostValue.setOnFocusChangeListener(perdiemexpenseclaimpageOnFocusChangeEditText);
            this.etTotalKmValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeTotalKm);
            this.etTotalKmValue.setOnFocusChangeListener(perdiemexpenseclaimpageOnFocusChangeEditText);
            this.etTravelReasonValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeTravelReason);
            this.etTravelReasonValue.setOnFocusChangeListener(perdiemexpenseclaimpageOnFocusChangeEditText);
            // The back handler goes to mboundView1, which has no base-class field.
            this.mboundView1.setOnClickListener(perdiemexpenseclaimpageCmdBackToExpenseClaimListAndroidViewViewOnClickListener);
            // Both spinners take String item listeners. Whether they react to taps is set
            // separately, from canChangeAccountCodes and canChangeCostCodes.
            this.spExpenseClaimAccountCodeItemsSource.setOnItemSelectedListener(perdiemexpenseclaimpageOnChangeSelectedAccountCode);
            this.spExpenseClaimCostCodeItemsSource.setOnItemSelectedListener(perdiemexpenseclaimpageOnChangeSelectedCostCode);
            // The switch listeners are attached before the checked states are applied later in
            // this pass. A state change pushed from the page therefore also reaches these
            // listeners.
            this.swHasParkingReceipt.setOnCheckedChangeListener(perdiemexpenseclaimpageOnHaveParkingReceipt);
            this.swHasReturnJourney.setOnCheckedChangeListener(perdiemexpenseclaimpageOnHaveReturnJourney);
            this.swHaveTollReceipt.setOnCheckedChangeListener(perdiemexpenseclaimpageOnHaveTollReceipt);
            // Taps on the package number and trip date values are routed to onPackageNoClicked and
            // onTripDateClicked.
            this.tvPackageNoValue.setOnClickListener(perdiemexpenseclaimpageOnPackageNoClickedAndroidViewViewOnClickListener);
            this.tvTripDateValue.setOnClickListener(perdiemexpenseclaimpageOnTripDateClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x30800100L) != 0) {
            // Applies the delete visibility computed from canDelete and isModifying.
            this.btnDelete.setVisibility(btnDeleteVisibility);
        }
        if ((dirtyFlags & 0x30800000L) != 0) {
            // button22 (onCancel) and button9 (onSave) share one visibility.
            this.button22.setVisibility(perdiemexpenseclaimpageIsModifyingGetVisibility);
            this.button9.setVisibility(perdiemexpenseclaimpageIsModifyingGetVisibility);
        }
        if ((dirtyFlags & 0x30000400L) != 0) {
            // The two spinners are not in this list; their state follows canChangeAccountCodes and
            // canChangeCostCodes instead.
            this.etDestinationLocationValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.etNoParkingReceiptReasonValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.etNoTollReceiptReasonValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.etOdoEndValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.etOdoStartValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.etParkingCostValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.etStartLocationValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.etTollCostValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.etTotalKmValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.etTravelReasonValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.swHasParkingReceipt.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.swHasReturnJourney.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.swHaveTollReceipt.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvDestinationLocationLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvHasTollReceiptLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvNoParkingReceiptReasonLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvNoTollReceiptReasonLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvOdoEndLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvOdoStartLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvPackageNoLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvPackageNoValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvParkingCostLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvStartLocationLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvSwitcherHasParkingReceiptLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvSwitcherHasReturnJourneyLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvTollCostLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvTotalKmLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvTravelReasonLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvTripDateLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvTripDateValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
        }
        if ((dirtyFlags & 0x38000000L) != 0) {
            // TextViewBindingAdapter.setText does nothing when the view already holds the same
            // text. Pushing back a value the user just typed therefore neither resets the cursor
            // nor fires the text watchers again, while a real change does fire them.
            TextViewBindingAdapter.setText(this.etDestinationLocationValue, perdiemexpenseclaimpageSelectedDestinationLocationGet);
        }
        if ((dirtyFlags & 0x30008000L) != 0) {
            TextViewBindingAdapter.setText(this.etNoParkingReceiptReasonValue, perdiemexpenseclaimpageSelectedNoParkingReceiptReasonGet);
        }
        if ((dirtyFlags & 0x34000000L) != 0) {
            TextViewBindingAdapter.setText(this.etNoTollReceiptReasonValue, perdiemexpenseclaimpageSelectedNoTollReceiptReasonGet);
        }
        if ((dirtyFlags & 0x30000040L) != 0) {
            TextViewBindingAdapter.setText(this.etOdoEndValue, perdiemexpenseclaimpageSelectedOdoEndGet);
        }
        if ((dirtyFlags & 0x30000020L) != 0) {
            TextViewBindingAdapter.setText(this.etOdoStartValue, perdiemexpenseclaimpageSelectedOdoStartGet);
        }
        if ((dirtyFlags & 0x30200000L) != 0) {
            TextViewBindingAdapter.setText(this.etParkingCostValue, perdiemexpenseclaimpageSelectedParkingCostGet);
        }
        if ((dirtyFlags & 0x30002000L) != 0) {
            TextViewBindingAdapter.setText(this.etStartLocationValue, perdiemexpenseclaimpageSelectedStartLocationGet);
        }
        if ((dirtyFlags & 0x32000000L) != 0) {
            TextViewBindingAdapter.setText(this.etTollCostValue, perdiemexpenseclaimpageSelectedTollCostGet);
        }
        if ((dirtyFlags & 0x30020000L) != 0) {
            // Total km is set from the page's own string like the other fields; nothing here
            // derives it from the odometer values.
            TextViewBindingAdapter.setText(this.etTotalKmValue, perdiemexpenseclaimpageSelectedTotalKmGet);
        }
        if ((dirtyFlags & 0x30000800L) != 0) {
            TextViewBindingAdapter.setText(this.etTravelReasonValue, perdiemexpenseclaimpageSelectedTravelReasonGet);
        }
        if ((dirtyFlags & 0x30000004L) != 0) {
            // GONE also removes the account code layout from the layout space, not just from
            // sight.
            this.layoutAccountCode.setVisibility(perdiemexpenseclaimpageShowAccountCodesGetVisibility);
        }
        if ((dirtyFlags & 0x30004000L) != 0) {
            this.layoutTravelReason.setVisibility(perdiemexpenseclaimpageShowTripReasonGetVisibility);
        }
        if ((dirtyFlags & 0x30000010L) != 0) {
            // Title text for mboundView2, which is null when the page or its title is missing.
            TextViewBindingAdapter.setText(this.mboundView2, perdiemexpenseclaimpageNavigatorTitleGet);
        }
        if ((dirtyFlags & 0x31000000L) != 0) {
            // When canUploadPhoto is false, mboundView3 is hidden and, on the next line, made
            // unclickable as well.
            this.mboundView3.setVisibility(perdiemexpenseclaimpageCanUploadPhotoGetVisibility);
            // ViewBindingAdapter.setOnClick sets the handler and then the clickable flag, so
            // mboundView3 accepts taps only while canUploadPhoto is true.
            ViewBindingAdapter.setOnClick(this.mboundView3, perdiemexpenseclaimpageCmdAddPhotoAndroidViewViewOnClickListener, perdiemexpenseclaimpageCanUploadPhotoGet);
            // The hint is empty when uploads are not allowed, and its text is refreshed only under
            // bit 24, 28 or 29.
            TextViewBindingAdapter.setText(this.textView14, perdiemexpenseclaimpageCanUploadPhotoGetHint);
        }
        if ((dirtyFlags & 0x30000001L) != 0) {
            // Applies the attachment list visibility, which is shown only when hasFormDocument is
            // true.
            this.reViewFormAttachments.setVisibility(perdiemexpenseclaimpageHasFormDocumentGetVisibility);
        }
        if ((dirtyFlags & 0x30010000L) != 0) {
            // Only the clickable flag changes here; the account code spinner keeps its enabled
            // state.
            this.spExpenseClaimAccountCodeItemsSource.setClickable(perdiemexpenseclaimpageCanChangeAccountCodesGet);
        }
        if ((dirtyFlags & 0x30001000L) != 0) {
            this.spExpenseClaimCostCodeItemsSource.setEnabled(perdiemexpenseclaimpageCanChangeCostCodesGet);
            this.spExpenseClaimCostCodeItemsSource.setClickable(perdiemexpenseclaimpageCanChangeCostCodesGet);
        }
        if ((dirtyFlags & 0x30000080L) != 0) {
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, so an unchanged flag does not fire onHaveParkingReceipt.
            CompoundButtonBindingAdapter.setChecked(this.swHasParkingReceipt, perdiemexpenseclaimpageHasParkinglReceiptGet);
        }
        if ((dirtyFlags & 0x30400000L) != 0) {
            // Parking receipt switch visibility comes from canShowParkingReceipt; the checked
            // state above is applied regardless.
            this.swHasParkingReceipt.setVisibility(perdiemexpenseclaimpageCanShowParkingReceiptGetVisibility);
        }
        if ((dirtyFlags & 0x30000200L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.swHasReturnJourney, perdiemexpenseclaimpageHasReturnJourneyGet);
        }
        if ((dirtyFlags & 0x30000008L) != 0) {
            // The switch and its label share the showReturnJourney visibility.
            this.swHasReturnJourney.setVisibility(perdiemexpenseclaimpageShowReturnJourneyGetVisibility);
            this.tvSwitcherHasReturnJourneyLabel.setVisibility(perdiemexpenseclaimpageShowReturnJourneyGetVisibility);
        }
        if ((dirtyFlags & 0x30040000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.swHaveTollReceipt, perdiemexpenseclaimpageHasTollReceiptGet);
        }
        if ((dirtyFlags & 0x30100000L) != 0) {
            // Only the switch is hidden or shown; tvHasTollReceiptLabel keeps its visibility.
            this.swHaveTollReceipt.setVisibility(perdiemexpenseclaimpageCanShowTollReceiptGetVisibility);
        }
        if ((dirtyFlags & 0x31000001L) != 0) {
            // Applies the photo hint visibility from the combined hasFormDocument and
            // canUploadPhoto result.
            this.textView14.setVisibility(textView14Visibility);
        }
        if ((dirtyFlags & 0x30080000L) != 0) {
            // Shows packageNumberName, or clears the text when no label is selected.
            TextViewBindingAdapter.setText(this.tvPackageNoValue, perdiemexpenseclaimpageSelectedPackageNoGetPackageNumberName);
        }
        if ((dirtyFlags & 0x30000002L) != 0) {
            // Shows the formatted trip date, or null when no date is set.
            TextViewBindingAdapter.setText(this.tvTripDateValue, perdiemexpenseclaimpageSelectedTripDateGetText);
        }
    }
    // Listener Stub Implementations
    // callback impl for field: perdiemexpenseclaimpage::onDelete
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The page that clicks are forwarded to; setValue re-points it whenever a new page is
         * bound.
         */
        private com.rallanex.rallanex.expenseclaims.mileage.BasicExpenseClaimPage value;
        /**
         * Returns null for a null page, and otherwise returns this same object so the caller can
         * reuse it.
         */
        public OnClickListenerImpl setValue(com.rallanex.rallanex.expenseclaims.mileage.BasicExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onDelete on the stored page; btnDelete holds this
            // object only after setValue returned it for a non-null page.
            this.value.onDelete(arg0); 
        }
    }
    // callback impl for field: perdiemexpenseclaimpage::onSave
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as the onDelete holder, forwarding taps on button9 to onSave.
         */
        private com.rallanex.rallanex.expenseclaims.mileage.BasicExpenseClaimPage value;
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.expenseclaims.mileage.BasicExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSave(arg0); 
        }
    }
    // callback impl for field: perdiemexpenseclaimpage::cmdAddPhoto
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Forwards to cmdAddPhoto. It is set on mboundView3 only through
         * ViewBindingAdapter.setOnClick, together with the clickable flag.
         */
        private com.rallanex.rallanex.expenseclaims.mileage.BasicExpenseClaimPage value;
        public OnClickListenerImpl2 setValue(com.rallanex.rallanex.expenseclaims.mileage.BasicExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdAddPhoto(arg0); 
        }
    }
    // callback impl for field: perdiemexpenseclaimpage::onPackageNoClicked
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Forwards taps on tvPackageNoValue to onPackageNoClicked.
         */
        private com.rallanex.rallanex.expenseclaims.mileage.BasicExpenseClaimPage value;
        public OnClickListenerImpl3 setValue(com.rallanex.rallanex.expenseclaims.mileage.BasicExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPackageNoClicked(arg0); 
        }
    }
    // callback impl for field: perdiemexpenseclaimpage::cmdBackToExpenseClaimList
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * Forwards taps on mboundView1 to cmdBackToExpenseClaimList.
         */
        private com.rallanex.rallanex.expenseclaims.mileage.BasicExpenseClaimPage value;
        public OnClickListenerImpl4 setValue(com.rallanex.rallanex.expenseclaims.mileage.BasicExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdBackToExpenseClaimList(arg0); 
        }
    }
    // callback impl for field: perdiemexpenseclaimpage::onCancel
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        /**
         * Forwards taps on button22 to onCancel.
         */
        private com.rallanex.rallanex.expenseclaims.mileage.BasicExpenseClaimPage value;
        public OnClickListenerImpl5 setValue(com.rallanex.rallanex.expenseclaims.mileage.BasicExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancel(arg0); 
        }
    }
    // callback impl for field: perdiemexpenseclaimpage::onTripDateClicked
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        /**
         * Forwards taps on tvTripDateValue to onTripDateClicked.
         */
        private com.rallanex.rallanex.expenseclaims.mileage.BasicExpenseClaimPage value;
        public OnClickListenerImpl6 setValue(com.rallanex.rallanex.expenseclaims.mileage.BasicExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTripDateClicked(arg0); 
        }
    }
}
