/*
 * Binds one AdvancedExpenseClaimPage to a mileage claim form. It copies the page's observable
 * booleans and fields into text boxes, switches, spinners, labels and section visibility, and
 * attaches the page's watchers and click handlers to those views. Changes arrive three ways:
 * setVariable or setPerdiemexpenseclaimpage marks bit 25 of mDirtyFlags, onFieldChange marks one
 * of bits 0–24 for the observable that fired, and invalidateAll marks bit 26. Each asks the base
 * class for a rebind, and executeBindings later takes and clears the bits under the same lock,
 * recomputes only the values whose masks match, re-registers the observables it read and writes
 * the results to the views. The constructor must map the views, clear their tags and call
 * invalidateAll before any rebind, so the first pass fills every view.
 */
package com.rallanex.rallanex.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.expenseclaims.mileage.AdvancedExpenseClaimPage;
import com.rallanex.rallanex.model.finance.PackageNumberLabel;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Holds the four root-level views the base class does not expose, a cache of seven click-listener
 * objects and a 64-bit dirty mask. Bits 0–24 stand for the observables, bit 25 for the page
 * variable and bit 26 for a full refresh. Higher bits are only set in the local copy inside
 * executeBindings, where they record which side of a condition was taken.
 */
public class AdvancedMileageExpenseClaimPageBindingImpl extends AdvancedMileageExpenseClaimPageBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings creates no nested
     * bindings for this screen.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array for views that have an id but no binding
     * expression; mapBindings finds these by id instead of by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The id-only views take slots 46 to 59, right after the 46 tagged views in slots 0 to 45,
        // which is why the constructor asks mapBindings for 60 slots; slot 47, for example, is
        // cast to the HorizontalScrollView in the private constructor.
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 46);
        sViewsWithIds.put(R.id.horizontalScrollView, 47);
        sViewsWithIds.put(R.id.lLayoutStaffDetailsItemContent, 48);
        sViewsWithIds.put(R.id.layout_trip_date, 49);
        sViewsWithIds.put(R.id.middle_placeholder, 50);
        sViewsWithIds.put(R.id.layout_location_trip_date, 51);
        sViewsWithIds.put(R.id.tv_account_code_label, 52);
        sViewsWithIds.put(R.id.tv_cost_code_label, 53);
        sViewsWithIds.put(R.id.layout_odo_start, 54);
        sViewsWithIds.put(R.id.layout_odo_end, 55);
        sViewsWithIds.put(R.id.layout_start_location, 56);
        sViewsWithIds.put(R.id.layout_destination_location, 57);
        sViewsWithIds.put(R.id.layout_travel_reason, 58);
        sViewsWithIds.put(R.id.progressBarLayout, 59);
    }
    // views
    private final FrameLayout mboundView0;
    /**
     * Slot 1; each page or full-refresh pass gives it the page's cmdBackToExpenseClaimList click
     * handler.
     */
    private final ImageButton mboundView1;
    /**
     * Slot 2; shows the page's navigatorTitle string, refreshed on slot 3 changes.
     */
    private final TextView mboundView2;
    /**
     * Slot 3; runs cmdAddPhoto on click and is shown only while canUploadPhoto is true.
     */
    private final ImageButton mboundView3;
    // cached click listeners
    private OnClickListenerImpl1 mPerdiemexpenseclaimpageOnSaveAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created on the first pass that has a non-null page and then reused;
     * later passes only repoint it at the current page through setValue, so a view gets the same
     * object back after each page change.
     */
    private OnClickListenerImpl mPerdiemexpenseclaimpageOnDeleteAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPerdiemexpenseclaimpageCmdAddPhotoAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPerdiemexpenseclaimpageOnPackageNoClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPerdiemexpenseclaimpageCmdBackToExpenseClaimListAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPerdiemexpenseclaimpageOnCancelAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPerdiemexpenseclaimpageOnTripDateClickedAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings is true from the start; the constructor's
     * call to invalidateAll then replaces this with the single full-refresh bit. Every read and
     * write happens under synchronized(this), so a change marked while a pass is running lands
     * either in that pass's copy or in the next pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the inflated tree under root and fills a 60-slot
     * array, which the private constructor then casts into the view fields.
     */
    public AdvancedMileageExpenseClaimPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 60 slots are the 46 tagged views plus the 14 id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the filled array; every cast depends on the slot numbers from the layout's tags and
     * the static id table, so adding or removing views means changing these indices together.
     */
    private AdvancedMileageExpenseClaimPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 25 is the number of local observable slots, matching ids 0 to 24 handled by
        // onFieldChange and passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 25
                , (Button) bindings[6], (Button) bindings[5], (Button) bindings[4]
                , (EditText) bindings[23], (EditText) bindings[34]
                , (EditText) bindings[43], (EditText) bindings[19]
                , (EditText) bindings[17], (EditText) bindings[28]
                , (EditText) bindings[21], (EditText) bindings[37]
                , (EditText) bindings[25], (HorizontalScrollView) bindings[47]
                , (LinearLayout) bindings[48], (LinearLayout) bindings[12], (LinearLayout) bindings[14]
                , (LinearLayout) bindings[57], (LinearLayout) bindings[29], (LinearLayout) bindings[38]
                , (LinearLayout) bindings[51], (LinearLayout) bindings[32], (LinearLayout) bindings[41]
                , (LinearLayout) bindings[55], (LinearLayout) bindings[54], (LinearLayout) bindings[9]
                , (LinearLayout) bindings[26], (LinearLayout) bindings[56], (LinearLayout) bindings[35]
                , (LinearLayout) bindings[58], (RelativeLayout) bindings[49], (TextView) bindings[50]
                , (ProgressBarLayout) bindings[59], (RecyclerView) bindings[44], (MaterialSpinner) bindings[13]
                , (MaterialSpinner) bindings[15], (Switch) bindings[31], (Switch) bindings[40]
                , (TextView) bindings[45], (TextView) bindings[52], (TextView) bindings[53]
                , (TextView) bindings[22], (TextView) bindings[39], (TextView) bindings[46]
                , (TextView) bindings[33], (TextView) bindings[42], (TextView) bindings[18]
                , (TextView) bindings[16], (TextView) bindings[10], (TextView) bindings[11]
                , (TextView) bindings[27], (TextView) bindings[20], (TextView) bindings[30]
                , (TextView) bindings[36], (TextView) bindings[24], (TextView) bindings[7]
                , (TextView) bindings[8]);
        // Clearing the tags removes the binding markers that mapBindings used to locate each view,
        // leaving each view's tag free for other uses.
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
        this.etTravelReasonValue.setTag(null);
        this.layoutAccountCode.setTag(null);
        this.layoutCostCode.setTag(null);
        this.layoutHasParkingReceipt.setTag(null);
        this.layoutHasTollReceipt.setTag(null);
        this.layoutNoParkingReceiptReason.setTag(null);
        this.layoutNoTollReceiptReason.setTag(null);
        this.layoutPackageNo.setTag(null);
        this.layoutParkingCost.setTag(null);
        this.layoutTollCost.setTag(null);
        // Slot 0 is the root FrameLayout; no binding expression writes to it, but its marker tag
        // is cleared like the others.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.reViewFormAttachments.setTag(null);
        this.spExpenseClaimAccountCodeItemsSource.setTag(null);
        this.spExpenseClaimCostCodeItemsSource.setTag(null);
        this.swHasParkingReceipt.setTag(null);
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
        this.tvTollCostLabel.setTag(null);
        this.tvTravelReasonLabel.setTag(null);
        this.tvTripDateLabel.setTag(null);
        this.tvTripDateValue.setTag(null);
        // Ties this binding object to the root view so the data binding library can later look the
        // binding up from that view.
        setRootTag(root);
        // Called last so the full-refresh bit is set only once every view field is assigned; the
        // pass it schedules then writes every view and attaches every listener.
        invalidateAll();
    }

    /**
     * Forces the next pass to recompute every value and rewrite every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment, not an OR, so pending observable bits are dropped. Nothing is
            // lost, because every block mask in executeBindings includes 0x4000000 and all blocks
            // rerun anyway.
            mDirtyFlags = 0x4000000L;
        }
        // Asks the base class to schedule executeBindings instead of binding on the spot, so
        // several marks made before the scheduled pass are handled in that one pass.
        requestRebind();
    }

    /**
     * Reports whether a pass is still owed; any set bit counts, including the all-ones starting
     * value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock so the answer agrees with the last snapshot-and-clear in
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the page by variable id and returns whether the id belongs to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 29 is the id this layout uses for the page variable; the setter sends the same number to
        // notifyPropertyChanged.
        if (29 == variableId) {
            setPerdiemexpenseclaimpage((AdvancedExpenseClaimPage) variable);
        } else {
            // Any other id is left alone and reported as not set, so the caller can tell the
            // layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replacing the page affects every view, since all observables and listeners are read through
     * it.
     */
    @Override
    public void setPerdiemexpenseclaimpage(AdvancedExpenseClaimPage Perdiemexpenseclaimpage) {
        // Stored before the bit is marked, so a pass started by this bit already sees the new
        // page.
        this.mPerdiemexpenseclaimpage = Perdiemexpenseclaimpage;
        synchronized (this) {
            // Bit 25 is part of every block mask in executeBindings. For example, dirty 0x2000000
            // & 0x6000000 is non-zero, so a new page also re-reads all listeners, and 0x2000000 &
            // 0x7000000 is non-zero, so the destination text is rewritten too.
            mDirtyFlags |= 0x2000000L;
        }
        // Tells observers of this binding object that variable 29 changed, separate from the view
        // refresh.
        notifyPropertyChanged(29);
        // Only schedules the pass; no view changes until executeBindings runs.
        super.requestRebind();
    }

    /**
     * Routes a change from a registered observable to its handler. localFieldId is the slot given
     * to updateRegistration, and slot n maps to dirty bit 1<<n, so slot 21 maps to 0x200000 and
     * slot 8 to 0x100.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts rely on each slot being registered in executeBindings with an observable of
        // the matching type.
        switch (localFieldId) {
            case 0:
                return onChangePerdiemexpenseclaimpageHasFormDocument((ObservableBoolean) object, fieldId);
            case 1:
                return onChangePerdiemexpenseclaimpageSelectedTripDate((ObservableField<LocalDateTime>) object, fieldId);
            case 2:
                return onChangePerdiemexpenseclaimpageShowAccountCodes((ObservableBoolean) object, fieldId);
            case 3:
                return onChangePerdiemexpenseclaimpageNavigatorTitle((ObservableField<String>) object, fieldId);
            case 4:
                return onChangePerdiemexpenseclaimpageShowParkingAndToll((ObservableBoolean) object, fieldId);
            case 5:
                return onChangePerdiemexpenseclaimpageSelectedOdoStart((ObservableField<String>) object, fieldId);
            case 6:
                return onChangePerdiemexpenseclaimpageSelectedOdoEnd((ObservableField<String>) object, fieldId);
            case 7:
                return onChangePerdiemexpenseclaimpageHasParkinglReceipt((ObservableBoolean) object, fieldId);
            case 8:
                return onChangePerdiemexpenseclaimpageCanDelete((ObservableBoolean) object, fieldId);
            case 9:
                return onChangePerdiemexpenseclaimpageIsEditable((ObservableBoolean) object, fieldId);
            case 10:
                return onChangePerdiemexpenseclaimpageSelectedTravelReason((ObservableField<String>) object, fieldId);
            case 11:
                return onChangePerdiemexpenseclaimpageCanChangeCostCodes((ObservableBoolean) object, fieldId);
            case 12:
                return onChangePerdiemexpenseclaimpageSelectedStartLocation((ObservableField<String>) object, fieldId);
            case 13:
                return onChangePerdiemexpenseclaimpageIsPackageNoVisiable((ObservableBoolean) object, fieldId);
            case 14:
                return onChangePerdiemexpenseclaimpageSelectedNoParkingReceiptReason((ObservableField<String>) object, fieldId);
            case 15:
                return onChangePerdiemexpenseclaimpageCanChangeAccountCodes((ObservableBoolean) object, fieldId);
            case 16:
                return onChangePerdiemexpenseclaimpageHasTollReceipt((ObservableBoolean) object, fieldId);
            case 17:
                return onChangePerdiemexpenseclaimpageSelectedPackageNo((ObservableField<PackageNumberLabel>) object, fieldId);
            case 18:
                return onChangePerdiemexpenseclaimpageSelectedParkingCost((ObservableField<String>) object, fieldId);
            case 19:
                return onChangePerdiemexpenseclaimpageIsCostCodeVisiable((ObservableBoolean) object, fieldId);
            case 20:
                return onChangePerdiemexpenseclaimpageIsModifying((ObservableBoolean) object, fieldId);
            case 21:
                return onChangePerdiemexpenseclaimpageCanUploadPhoto((ObservableBoolean) object, fieldId);
            case 22:
                return onChangePerdiemexpenseclaimpageSelectedTollCost((ObservableField<String>) object, fieldId);
            case 23:
                return onChangePerdiemexpenseclaimpageSelectedNoTollReceiptReason((ObservableField<String>) object, fieldId);
            case 24:
                return onChangePerdiemexpenseclaimpageSelectedDestinationLocation((ObservableField<String>) object, fieldId);
        }
        // An unknown slot marks nothing, and returning false tells the base class no pass is
        // needed.
        return false;
    }

    /**
     * Slot 0 sets bit 0x1, which drives the attachments list's visibility and, together with
     * canUploadPhoto, the photo hint's visibility.
     */
    private boolean onChangePerdiemexpenseclaimpageHasFormDocument(ObservableBoolean Perdiemexpenseclaimpage$HasFormDocument, int fieldId) {
        // fieldId 0 is the whole-value notice an observable sends when its value is set. Any other
        // field id is ignored and returns false, so no pass is scheduled for it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // True means the bit was marked and the base class should schedule a pass.
            return true;
        }
        return false;
    }

    /**
     * Slot 1 sets bit 0x2, which only refreshes the trip date text. The date is formatted during
     * the pass, not here.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedTripDate(ObservableField<LocalDateTime> Perdiemexpenseclaimpage$SelectedTripDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 sets bit 0x4, which shows or hides the account code layout.
     */
    private boolean onChangePerdiemexpenseclaimpageShowAccountCodes(ObservableBoolean Perdiemexpenseclaimpage$ShowAccountCodes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 sets bit 0x8, which rewrites the title in mboundView2.
     */
    private boolean onChangePerdiemexpenseclaimpageNavigatorTitle(ObservableField<String> Perdiemexpenseclaimpage$NavigatorTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 sets bit 0x10. This one flag drives the visibility of six parking and toll layouts at
     * once.
     */
    private boolean onChangePerdiemexpenseclaimpageShowParkingAndToll(ObservableBoolean Perdiemexpenseclaimpage$ShowParkingAndToll, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 sets bit 0x20, which rewrites etOdoStartValue from the string as stored on the page.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedOdoStart(ObservableField<String> Perdiemexpenseclaimpage$SelectedOdoStart, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 sets bit 0x40, which rewrites etOdoEndValue. No check against the start value is made
     * in this binding.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedOdoEnd(ObservableField<String> Perdiemexpenseclaimpage$SelectedOdoEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 sets bit 0x80, which updates swHasParkingReceipt. The page field it tracks is spelled
     * hasParkinglReceipt, and the pass reads it under that name.
     */
    private boolean onChangePerdiemexpenseclaimpageHasParkinglReceipt(ObservableBoolean Perdiemexpenseclaimpage$HasParkinglReceipt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 sets bit 0x100. It only takes effect through showDelete, and the isModifying block's
     * mask includes this bit so that a canDelete change first re-checks whether the page is
     * modifying.
     */
    private boolean onChangePerdiemexpenseclaimpageCanDelete(ObservableBoolean Perdiemexpenseclaimpage$CanDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 sets bit 0x200, which enables or disables 26 views in a single write block.
     */
    private boolean onChangePerdiemexpenseclaimpageIsEditable(ObservableBoolean Perdiemexpenseclaimpage$IsEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 sets bit 0x400, which rewrites etTravelReasonValue from the page's
     * selectedTravelReason.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedTravelReason(ObservableField<String> Perdiemexpenseclaimpage$SelectedTravelReason, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 sets bit 0x800, which sets both the enabled and the clickable flags of the cost code
     * spinner.
     */
    private boolean onChangePerdiemexpenseclaimpageCanChangeCostCodes(ObservableBoolean Perdiemexpenseclaimpage$CanChangeCostCodes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 sets bit 0x1000, which rewrites etStartLocationValue.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedStartLocation(ObservableField<String> Perdiemexpenseclaimpage$SelectedStartLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 sets bit 0x2000, which drives layoutPackageNo's visibility. The page field is
     * spelled isPackageNoVisiable.
     */
    private boolean onChangePerdiemexpenseclaimpageIsPackageNoVisiable(ObservableBoolean Perdiemexpenseclaimpage$IsPackageNoVisiable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 sets bit 0x4000, which rewrites etNoParkingReceiptReasonValue.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedNoParkingReceiptReason(ObservableField<String> Perdiemexpenseclaimpage$SelectedNoParkingReceiptReason, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 sets bit 0x8000. It only drives the clickable flag of the account code spinner,
     * unlike the cost code spinner, which also gets setEnabled.
     */
    private boolean onChangePerdiemexpenseclaimpageCanChangeAccountCodes(ObservableBoolean Perdiemexpenseclaimpage$CanChangeAccountCodes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 sets bit 0x10000, which updates the checked state of swHaveTollReceipt.
     */
    private boolean onChangePerdiemexpenseclaimpageHasTollReceipt(ObservableBoolean Perdiemexpenseclaimpage$HasTollReceipt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 sets bit 0x20000 when a different PackageNumberLabel is set into the observable. A
     * change to packageNumberName inside the same label object is not observed, because only the
     * ObservableField is registered.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedPackageNo(ObservableField<PackageNumberLabel> Perdiemexpenseclaimpage$SelectedPackageNo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 sets bit 0x40000, which rewrites etParkingCostValue.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedParkingCost(ObservableField<String> Perdiemexpenseclaimpage$SelectedParkingCost, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19 sets bit 0x80000, which drives layoutCostCode's visibility. The page field is
     * spelled isCostCodeVisiable.
     */
    private boolean onChangePerdiemexpenseclaimpageIsCostCodeVisiable(ObservableBoolean Perdiemexpenseclaimpage$IsCostCodeVisiable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20 sets bit 0x100000, which drives the shared visibility of button22 and button9 and,
     * through showDelete, btnDelete.
     */
    private boolean onChangePerdiemexpenseclaimpageIsModifying(ObservableBoolean Perdiemexpenseclaimpage$IsModifying, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21 sets bit 0x200000, which drives the add-photo button's visibility and textView14's
     * hint text, and together with hasFormDocument the hint's visibility.
     */
    private boolean onChangePerdiemexpenseclaimpageCanUploadPhoto(ObservableBoolean Perdiemexpenseclaimpage$CanUploadPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 22 sets bit 0x400000, which rewrites etTollCostValue.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedTollCost(ObservableField<String> Perdiemexpenseclaimpage$SelectedTollCost, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23 sets bit 0x800000, which rewrites etNoTollReceiptReasonValue.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedNoTollReceiptReason(ObservableField<String> Perdiemexpenseclaimpage$SelectedNoTollReceiptReason, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 24 sets bit 0x1000000, the highest observable bit. Its block mask 0x7000000 combines it
     * with the page and full-refresh bits.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedDestinationLocation(ObservableField<String> Perdiemexpenseclaimpage$SelectedDestinationLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two stages. The first computes every needed value into locals, reading only
     * observables whose own bit, the page bit or the full-refresh bit is set. The second writes
     * the views under the same masks, so a view is touched only when one of its inputs changed.
     */
    @Override
    protected void executeBindings() {
        // Branch bits added to this local copy below never reach mDirtyFlags and are gone when the
        // method returns.
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen together under the lock, so a change marked during this pass
            // sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block in this pass uses the same page, even if the setter replaces it
        // meanwhile.
        AdvancedExpenseClaimPage Perdiemexpenseclaimpage = mPerdiemexpenseclaimpage;
        // Observable references stay null when the page is null, and passing null to
        // updateRegistration then drops the slot's earlier subscription.
        ObservableBoolean Perdiemexpenseclaimpage$HasFormDocument = null;
        ObservableField<LocalDateTime> Perdiemexpenseclaimpage$SelectedTripDate = null;
        ObservableBoolean Perdiemexpenseclaimpage$ShowAccountCodes = null;
        ObservableField<String> Perdiemexpenseclaimpage$NavigatorTitle = null;
        ObservableBoolean Perdiemexpenseclaimpage$ShowParkingAndToll = null;
        ObservableField<String> Perdiemexpenseclaimpage$SelectedOdoStart = null;
        ObservableField<String> Perdiemexpenseclaimpage$SelectedOdoEnd = null;
        ObservableBoolean Perdiemexpenseclaimpage$HasParkinglReceipt = null;
        ObservableBoolean Perdiemexpenseclaimpage$CanDelete = null;
        ObservableBoolean Perdiemexpenseclaimpage$IsEditable = null;
        ObservableField<String> Perdiemexpenseclaimpage$SelectedTravelReason = null;
        ObservableBoolean Perdiemexpenseclaimpage$CanChangeCostCodes = null;
        ObservableField<String> Perdiemexpenseclaimpage$SelectedStartLocation = null;
        ObservableBoolean Perdiemexpenseclaimpage$IsPackageNoVisiable = null;
        ObservableField<String> Perdiemexpenseclaimpage$SelectedNoParkingReceiptReason = null;
        ObservableBoolean Perdiemexpenseclaimpage$CanChangeAccountCodes = null;
        ObservableBoolean Perdiemexpenseclaimpage$HasTollReceipt = null;
        ObservableField<PackageNumberLabel> Perdiemexpenseclaimpage$SelectedPackageNo = null;
        ObservableField<String> Perdiemexpenseclaimpage$SelectedParkingCost = null;
        ObservableBoolean Perdiemexpenseclaimpage$IsCostCodeVisiable = null;
        ObservableBoolean Perdiemexpenseclaimpage$IsModifying = null;
        ObservableBoolean Perdiemexpenseclaimpage$CanUploadPhoto = null;
        ObservableField<String> Perdiemexpenseclaimpage$SelectedTollCost = null;
        ObservableField<String> Perdiemexpenseclaimpage$SelectedNoTollReceiptReason = null;
        ObservableField<String> Perdiemexpenseclaimpage$SelectedDestinationLocation = null;

        // Listener locals stay null unless a page is present, so with a null page the write stage
        // detaches every handler from the views.
        OnClickListenerImpl PerdiemexpenseclaimpageOnDeleteAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl1 PerdiemexpenseclaimpageOnSaveAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl2 PerdiemexpenseclaimpageCmdAddPhotoAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl3 PerdiemexpenseclaimpageOnPackageNoClickedAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl4 PerdiemexpenseclaimpageCmdBackToExpenseClaimListAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl5 PerdiemexpenseclaimpageOnCancelAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl6 PerdiemexpenseclaimpageOnTripDateClickedAndroidViewViewOnClickListenerValue = null;
        TextWatcher perdiemexpenseclaimpageOnChangeOdoEnd = null;
        TextWatcher perdiemexpenseclaimpageOnChangeOdoStart = null;
        TextWatcher perdiemexpenseclaimpageOnChangeStartLocation = null;
        TextWatcher perdiemexpenseclaimpageOnChangeSelectedDestinationLocation = null;
        TextWatcher perdiemexpenseclaimpageOnChangeNoParkingReceiptReason = null;
        TextWatcher perdiemexpenseclaimpageOnChangeSelectedNoTollReceiptReason = null;
        TextWatcher perdiemexpenseclaimpageOnChangeNoParkingCost = null;
        TextWatcher perdiemexpenseclaimpageOnChangeSelectedTollCost = null;
        TextWatcher perdiemexpenseclaimpageOnChangeTravelReason = null;
        View.OnFocusChangeListener PerdiemexpenseclaimpageOnFocusChangeEditText = null;
        CompoundButton.OnCheckedChangeListener perdiemexpenseclaimpageOnHaveParkingReceipt = null;
        CompoundButton.OnCheckedChangeListener perdiemexpenseclaimpageOnHaveTollReceipt = null;
        MaterialSpinner.OnItemSelectedListener<String> perdiemexpenseclaimpageOnChangeSelectedCostCode = null;
        MaterialSpinner.OnItemSelectedListener<String> perdiemexpenseclaimpageOnChangeSelectedAccountCode = null;

        // With a null page or null observable, these results come out false, null or View.GONE,
        // leaving the matching views hidden, unchecked or disabled. The 0 defaults equal
        // View.VISIBLE, but each one is only written to a view under the mask of the block that
        // assigns it.
        boolean showFormDocument = false;
        boolean noFormDocument = false;
        int perdiemexpenseclaimpageHasFormDocumentViewVISIBLEViewGONE = 0;
        LocalDateTime perdiemexpenseclaimpageSelectedTripDate = null;
        String perdiemexpenseclaimpageSelectedTripDateToStringDdMMyyyy = null;
        boolean showAccountCodes = false;
        int perdiemexpenseclaimpageShowAccountCodesViewVISIBLEViewGONE = 0;
        String perdiemexpenseclaimpageNavigatorTitleGetJavaLangStringS = null;
        boolean showParkingAndToll = false;
        int perdiemexpenseclaimpageShowParkingAndTollViewVISIBLEViewGONE = 0;
        String perdiemexpenseclaimpageSelectedOdoStart = null;
        String perdiemexpenseclaimpageSelectedOdoEnd = null;
        boolean hasParkingReceipt = false;
        boolean isEditable = false;
        String perdiemexpenseclaimpageTravelReason = null;
        boolean canChangeCostCodes = false;
        String perdiemexpenseclaimpageSelectedStartLocation = null;
        boolean isPackageNoVisiable = false;
        int perdiemexpenseclaimpageIsPackageNoVisiableViewVISIBLEViewGONE = 0;
        String perdiemexpenseclaimpageSelectedNoParkingReceiptReasonGetJavaLangString = null;
        boolean canChangeAccountCodes = false;
        boolean hasTollReceipt = false;
        PackageNumberLabel perdiemexpenseclaimpageSelectedPackageNo = null;
        String perdiemexpenseclaimpageSelectedPackageNoGetPackageNumberName = null;
        String perdiemexpenseclaimpageSelectedParkingCost = null;
        boolean isCostCodeVisiable = false;
        int perdiemexpenseclaimpageIsCostCodeVisiableViewVISIBLEViewGONE = 0;
        boolean isModifying = false;
        boolean notModifying = false;
        int perdiemexpenseclaimpageIsModifyingViewVISIBLEViewGONE = 0;
        boolean canUploadPhoto = false;
        int perdiemexpenseclaimpageCanUploadPhotoViewVISIBLEViewGONE = 0;
        String perdiemexpenseclaimpageHintPhotosEmpty = null;
        String perdiemexpenseclaimpageSelectedTollCost = null;
        String perdiemexpenseclaimpageSelectedNoTollReceiptReason = null;
        String perdiemexpenseclaimpageSelectedDestinationLocation = null;
        boolean canDelete = false;
        boolean showPhotosHint = false;
        int perdiemexpenseclaimpageShowPhotosHintViewVISIBLEViewGONE = 0;
        boolean showDelete = false;
        int perdiemexpenseclaimpageCanDeleteViewVISIBLEViewGONE = 0;

        // 0x7ffffff covers bits 0 to 26, so any pending mark enters the compute stage. The
        // canDelete, second canUploadPhoto, hint and delete blocks sit after it because they
        // depend on branch bits set in here.
        if ((dirtyFlags & 0x7ffffffL) != 0) {

            // Listeners are plain page fields, not observables, so they are re-read only when the
            // page is replaced or everything is refreshed, never on an observable change.
            if ((dirtyFlags & 0x6000000L) != 0) {
                // A null page skips every read in this block, leaving all listener locals null.
                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.onChangeOdoEnd
                    perdiemexpenseclaimpageOnChangeOdoEnd = Perdiemexpenseclaimpage.onChangeOdoEnd;
                    // read Perdiemexpenseclaimpage.onChangeSelectedCostCode
                    perdiemexpenseclaimpageOnChangeSelectedCostCode = Perdiemexpenseclaimpage.onChangeSelectedCostCode;
                    // read Perdiemexpenseclaimpage.onChangeSelectedAccountCode
                    perdiemexpenseclaimpageOnChangeSelectedAccountCode = Perdiemexpenseclaimpage.onChangeSelectedAccountCode;
                    // read Perdiemexpenseclaimpage.onChangeDestinationLocation
                    perdiemexpenseclaimpageOnChangeSelectedDestinationLocation = Perdiemexpenseclaimpage.onChangeDestinationLocation;
                    // read Perdiemexpenseclaimpage.onChangeNoParkingReceiptReason
                    perdiemexpenseclaimpageOnChangeNoParkingReceiptReason = Perdiemexpenseclaimpage.onChangeNoParkingReceiptReason;
                    // read Perdiemexpenseclaimpage.onFocusChangeEditText
                    PerdiemexpenseclaimpageOnFocusChangeEditText = Perdiemexpenseclaimpage.onFocusChangeEditText;
                    // read Perdiemexpenseclaimpage.onDelete(android.view.View)
                    PerdiemexpenseclaimpageOnDeleteAndroidViewViewOnClickListenerValue = (mPerdiemexpenseclaimpageOnDeleteAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageOnDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPerdiemexpenseclaimpageOnDeleteAndroidViewViewOnClickListener;
                    // setValue points the cached delete listener at the page and returns the same
                    // object, so btnDelete gets that instance back after each page change.
                    PerdiemexpenseclaimpageOnDeleteAndroidViewViewOnClickListenerValue = PerdiemexpenseclaimpageOnDeleteAndroidViewViewOnClickListenerValue.setValue(Perdiemexpenseclaimpage);
                    // read Perdiemexpenseclaimpage.onChangeStartLocation
                    perdiemexpenseclaimpageOnChangeStartLocation = Perdiemexpenseclaimpage.onChangeStartLocation;
                    // read Perdiemexpenseclaimpage.onHaveParkingReceipt
                    perdiemexpenseclaimpageOnHaveParkingReceipt = Perdiemexpenseclaimpage.onHaveParkingReceipt;
                    // read Perdiemexpenseclaimpage.onChangeTravelReason
                    perdiemexpenseclaimpageOnChangeTravelReason = Perdiemexpenseclaimpage.onChangeTravelReason;
                    // read Perdiemexpenseclaimpage.onSave(android.view.View)
                    PerdiemexpenseclaimpageOnSaveAndroidViewViewOnClickListenerValue = (mPerdiemexpenseclaimpageOnSaveAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageOnSaveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPerdiemexpenseclaimpageOnSaveAndroidViewViewOnClickListener;
                    // Same pattern for the save handler, which button9 receives.
                    PerdiemexpenseclaimpageOnSaveAndroidViewViewOnClickListenerValue = PerdiemexpenseclaimpageOnSaveAndroidViewViewOnClickListenerValue.setValue(Perdiemexpenseclaimpage);
                    // read Perdiemexpenseclaimpage.onChangeOdoStart
                    perdiemexpenseclaimpageOnChangeOdoStart = Perdiemexpenseclaimpage.onChangeOdoStart;
                    // read Perdiemexpenseclaimpage.onChangeNoParkingCost
                    perdiemexpenseclaimpageOnChangeNoParkingCost = Perdiemexpenseclaimpage.onChangeNoParkingCost;
                    // read Perdiemexpenseclaimpage.cmdAddPhoto(android.view.View)
                    PerdiemexpenseclaimpageCmdAddPhotoAndroidViewViewOnClickListenerValue = (mPerdiemexpenseclaimpageCmdAddPhotoAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageCmdAddPhotoAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPerdiemexpenseclaimpageCmdAddPhotoAndroidViewViewOnClickListener;
                    // The add-photo handler goes to mboundView3, whose visibility follows
                    // canUploadPhoto.
                    PerdiemexpenseclaimpageCmdAddPhotoAndroidViewViewOnClickListenerValue = PerdiemexpenseclaimpageCmdAddPhotoAndroidViewViewOnClickListenerValue.setValue(Perdiemexpenseclaimpage);
                    // read Perdiemexpenseclaimpage.onPackageNoClicked(android.view.View)
                    PerdiemexpenseclaimpageOnPackageNoClickedAndroidViewViewOnClickListenerValue = (mPerdiemexpenseclaimpageOnPackageNoClickedAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageOnPackageNoClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPerdiemexpenseclaimpageOnPackageNoClickedAndroidViewViewOnClickListener;
                    // tvPackageNoValue is a text view used as a button for onPackageNoClicked;
                    // isEditable can disable it, which stops these clicks.
                    PerdiemexpenseclaimpageOnPackageNoClickedAndroidViewViewOnClickListenerValue = PerdiemexpenseclaimpageOnPackageNoClickedAndroidViewViewOnClickListenerValue.setValue(Perdiemexpenseclaimpage);
                    // read Perdiemexpenseclaimpage.cmdBackToExpenseClaimList(android.view.View)
                    PerdiemexpenseclaimpageCmdBackToExpenseClaimListAndroidViewViewOnClickListenerValue = (mPerdiemexpenseclaimpageCmdBackToExpenseClaimListAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageCmdBackToExpenseClaimListAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPerdiemexpenseclaimpageCmdBackToExpenseClaimListAndroidViewViewOnClickListener;
                    // The back handler for mboundView1; no observable gates its visibility in this
                    // binding.
                    PerdiemexpenseclaimpageCmdBackToExpenseClaimListAndroidViewViewOnClickListenerValue = PerdiemexpenseclaimpageCmdBackToExpenseClaimListAndroidViewViewOnClickListenerValue.setValue(Perdiemexpenseclaimpage);
                    // read Perdiemexpenseclaimpage.onHaveTollReceipt
                    perdiemexpenseclaimpageOnHaveTollReceipt = Perdiemexpenseclaimpage.onHaveTollReceipt;
                    // read Perdiemexpenseclaimpage.onChangeNoTollReceiptReason
                    perdiemexpenseclaimpageOnChangeSelectedNoTollReceiptReason = Perdiemexpenseclaimpage.onChangeNoTollReceiptReason;
                    // read Perdiemexpenseclaimpage.onChangeNoTollCost
                    perdiemexpenseclaimpageOnChangeSelectedTollCost = Perdiemexpenseclaimpage.onChangeNoTollCost;
                    // read Perdiemexpenseclaimpage.onCancel(android.view.View)
                    PerdiemexpenseclaimpageOnCancelAndroidViewViewOnClickListenerValue = (mPerdiemexpenseclaimpageOnCancelAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageOnCancelAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPerdiemexpenseclaimpageOnCancelAndroidViewViewOnClickListener;
                    // The cancel handler for button22, which is shown only while isModifying is
                    // true.
                    PerdiemexpenseclaimpageOnCancelAndroidViewViewOnClickListenerValue = PerdiemexpenseclaimpageOnCancelAndroidViewViewOnClickListenerValue.setValue(Perdiemexpenseclaimpage);
                    // read Perdiemexpenseclaimpage.onTripDateClicked(android.view.View)
                    PerdiemexpenseclaimpageOnTripDateClickedAndroidViewViewOnClickListenerValue = (mPerdiemexpenseclaimpageOnTripDateClickedAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageOnTripDateClickedAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPerdiemexpenseclaimpageOnTripDateClickedAndroidViewViewOnClickListener;
                    // The trip date handler goes to tvTripDateValue, the same view that shows the
                    // formatted date.
                    PerdiemexpenseclaimpageOnTripDateClickedAndroidViewViewOnClickListenerValue = PerdiemexpenseclaimpageOnTripDateClickedAndroidViewViewOnClickListenerValue.setValue(Perdiemexpenseclaimpage);
                }
            }
            // For example, a canUploadPhoto change gives dirty 0x200000, and 0x200000 & 0x6200001
            // is non-zero, so hasFormDocument is re-read as well, because the photo hint needs
            // both values.
            if ((dirtyFlags & 0x6200001L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.hasFormDocument
                    Perdiemexpenseclaimpage$HasFormDocument = Perdiemexpenseclaimpage.hasFormDocument;
                }
                // Subscribes slot 0 to this observable so its later set calls reach onFieldChange
                // case 0; with a null page this clears the old subscription.
                updateRegistration(0, Perdiemexpenseclaimpage$HasFormDocument);

                // A null observable reads as false, which hides the attachments list.
                if (Perdiemexpenseclaimpage$HasFormDocument != null) {
                    // read Perdiemexpenseclaimpage.hasFormDocument.get()
                    showFormDocument = Perdiemexpenseclaimpage$HasFormDocument.get();
                }
                // This inner mask leaves out bit 21, because the attachments list's visibility
                // depends on hasFormDocument alone.
                if ((dirtyFlags & 0x6000001L) != 0) {
                    if (showFormDocument) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
                // read !Perdiemexpenseclaimpage.hasFormDocument.get()
                noFormDocument = !showFormDocument;
                // 0x10000000 records that there is no form document, which later enables the
                // second canUploadPhoto read; 0x8000000 records the opposite.
                if ((dirtyFlags & 0x6200001L) != 0) {
                    if (noFormDocument) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // Computed under the same mask used when writing reViewFormAttachments, so the
                // value is never used stale.
                if ((dirtyFlags & 0x6000001L) != 0) {
                    // read Perdiemexpenseclaimpage.hasFormDocument.get() ? View.VISIBLE : View.GONE
                    perdiemexpenseclaimpageHasFormDocumentViewVISIBLEViewGONE = ((showFormDocument) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // Re-read on its own bit 0x2 or on a page or full refresh.
            if ((dirtyFlags & 0x6000002L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.selectedTripDate
                    Perdiemexpenseclaimpage$SelectedTripDate = Perdiemexpenseclaimpage.selectedTripDate;
                }
                // Subscribes slot 1 so setting a new trip date schedules a pass.
                updateRegistration(1, Perdiemexpenseclaimpage$SelectedTripDate);

                if (Perdiemexpenseclaimpage$SelectedTripDate != null) {
                    // read Perdiemexpenseclaimpage.selectedTripDate.get()
                    perdiemexpenseclaimpageSelectedTripDate = Perdiemexpenseclaimpage$SelectedTripDate.get();
                }

                // A null date leaves the display text null. Otherwise Joda formats it as a
                // two-digit day, two-digit month and four-digit year separated by slashes.
                if (perdiemexpenseclaimpageSelectedTripDate != null) {
                    // read Perdiemexpenseclaimpage.selectedTripDate.get().toString("dd/MM/yyyy")
                    perdiemexpenseclaimpageSelectedTripDateToStringDdMMyyyy = perdiemexpenseclaimpageSelectedTripDate.toString(DateTimeFormat.forPattern("dd/MM/yyyy"));
                }
            }
            // The account code layout's visibility depends only on this flag.
            if ((dirtyFlags & 0x6000004L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.showAccountCodes
                    Perdiemexpenseclaimpage$ShowAccountCodes = Perdiemexpenseclaimpage.showAccountCodes;
                }
                updateRegistration(2, Perdiemexpenseclaimpage$ShowAccountCodes);

                if (Perdiemexpenseclaimpage$ShowAccountCodes != null) {
                    // read Perdiemexpenseclaimpage.showAccountCodes.get()
                    showAccountCodes = Perdiemexpenseclaimpage$ShowAccountCodes.get();
                }
                // Only marks the local copy; the visibility just below is computed from
                // showAccountCodes either way.
                if ((dirtyFlags & 0x6000004L) != 0) {
                    if (showAccountCodes) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                // read Perdiemexpenseclaimpage.showAccountCodes.get() ? View.VISIBLE : View.GONE
                perdiemexpenseclaimpageShowAccountCodesViewVISIBLEViewGONE = ((showAccountCodes) ? (View.VISIBLE) : (View.GONE));
            }
            // The title string is passed through unchanged; a null observable or null value leaves
            // it null.
            if ((dirtyFlags & 0x6000008L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.navigatorTitle
                    Perdiemexpenseclaimpage$NavigatorTitle = Perdiemexpenseclaimpage.navigatorTitle;
                }
                updateRegistration(3, Perdiemexpenseclaimpage$NavigatorTitle);

                if (Perdiemexpenseclaimpage$NavigatorTitle != null) {
                    // read Perdiemexpenseclaimpage.navigatorTitle.get()
                    perdiemexpenseclaimpageNavigatorTitleGetJavaLangStringS = Perdiemexpenseclaimpage$NavigatorTitle.get();
                }
            }
            // Because one flag drives all six layouts, the parking and toll sections are always
            // shown or hidden together.
            if ((dirtyFlags & 0x6000010L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.showParkingAndToll
                    Perdiemexpenseclaimpage$ShowParkingAndToll = Perdiemexpenseclaimpage.showParkingAndToll;
                }
                // Subscribes slot 4 so toggling the flag schedules a pass.
                updateRegistration(4, Perdiemexpenseclaimpage$ShowParkingAndToll);

                if (Perdiemexpenseclaimpage$ShowParkingAndToll != null) {
                    // read Perdiemexpenseclaimpage.showParkingAndToll.get()
                    showParkingAndToll = Perdiemexpenseclaimpage$ShowParkingAndToll.get();
                }
                if ((dirtyFlags & 0x6000010L) != 0) {
                    if (showParkingAndToll) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // read Perdiemexpenseclaimpage.showParkingAndToll.get() ? View.VISIBLE : View.GONE
                perdiemexpenseclaimpageShowParkingAndTollViewVISIBLEViewGONE = ((showParkingAndToll) ? (View.VISIBLE) : (View.GONE));
            }
            // The start value is kept as a string and passed through without parsing.
            if ((dirtyFlags & 0x6000020L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.selectedOdoStart
                    Perdiemexpenseclaimpage$SelectedOdoStart = Perdiemexpenseclaimpage.selectedOdoStart;
                }
                updateRegistration(5, Perdiemexpenseclaimpage$SelectedOdoStart);

                if (Perdiemexpenseclaimpage$SelectedOdoStart != null) {
                    // read Perdiemexpenseclaimpage.selectedOdoStart.get()
                    perdiemexpenseclaimpageSelectedOdoStart = Perdiemexpenseclaimpage$SelectedOdoStart.get();
                }
            }
            // The end value is also a string passed through as is; the two are never compared
            // here.
            if ((dirtyFlags & 0x6000040L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.selectedOdoEnd
                    Perdiemexpenseclaimpage$SelectedOdoEnd = Perdiemexpenseclaimpage.selectedOdoEnd;
                }
                updateRegistration(6, Perdiemexpenseclaimpage$SelectedOdoEnd);

                if (Perdiemexpenseclaimpage$SelectedOdoEnd != null) {
                    // read Perdiemexpenseclaimpage.selectedOdoEnd.get()
                    perdiemexpenseclaimpageSelectedOdoEnd = Perdiemexpenseclaimpage$SelectedOdoEnd.get();
                }
            }
            // Reads the page field spelled hasParkinglReceipt into the local hasParkingReceipt.
            if ((dirtyFlags & 0x6000080L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.hasParkinglReceipt
                    Perdiemexpenseclaimpage$HasParkinglReceipt = Perdiemexpenseclaimpage.hasParkinglReceipt;
                }
                updateRegistration(7, Perdiemexpenseclaimpage$HasParkinglReceipt);

                if (Perdiemexpenseclaimpage$HasParkinglReceipt != null) {
                    // read Perdiemexpenseclaimpage.hasParkinglReceipt.get()
                    hasParkingReceipt = Perdiemexpenseclaimpage$HasParkinglReceipt.get();
                }
            }
            // This single value gates the enabled state of 26 views in the write stage.
            if ((dirtyFlags & 0x6000200L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.isEditable
                    Perdiemexpenseclaimpage$IsEditable = Perdiemexpenseclaimpage.isEditable;
                }
                updateRegistration(9, Perdiemexpenseclaimpage$IsEditable);

                if (Perdiemexpenseclaimpage$IsEditable != null) {
                    // read Perdiemexpenseclaimpage.isEditable.get()
                    isEditable = Perdiemexpenseclaimpage$IsEditable.get();
                }
            }
            // The page field selectedTravelReason feeds the local named
            // perdiemexpenseclaimpageTravelReason.
            if ((dirtyFlags & 0x6000400L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.selectedTravelReason
                    Perdiemexpenseclaimpage$SelectedTravelReason = Perdiemexpenseclaimpage.selectedTravelReason;
                }
                updateRegistration(10, Perdiemexpenseclaimpage$SelectedTravelReason);

                if (Perdiemexpenseclaimpage$SelectedTravelReason != null) {
                    // read Perdiemexpenseclaimpage.selectedTravelReason.get()
                    perdiemexpenseclaimpageTravelReason = Perdiemexpenseclaimpage$SelectedTravelReason.get();
                }
            }
            // A null observable reads as false, leaving the cost code spinner disabled and not
            // clickable.
            if ((dirtyFlags & 0x6000800L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.canChangeCostCodes
                    Perdiemexpenseclaimpage$CanChangeCostCodes = Perdiemexpenseclaimpage.canChangeCostCodes;
                }
                updateRegistration(11, Perdiemexpenseclaimpage$CanChangeCostCodes);

                if (Perdiemexpenseclaimpage$CanChangeCostCodes != null) {
                    // read Perdiemexpenseclaimpage.canChangeCostCodes.get()
                    canChangeCostCodes = Perdiemexpenseclaimpage$CanChangeCostCodes.get();
                }
            }
            // Start location text is re-read on bit 0x1000 or on a page or full refresh.
            if ((dirtyFlags & 0x6001000L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.selectedStartLocation
                    Perdiemexpenseclaimpage$SelectedStartLocation = Perdiemexpenseclaimpage.selectedStartLocation;
                }
                updateRegistration(12, Perdiemexpenseclaimpage$SelectedStartLocation);

                if (Perdiemexpenseclaimpage$SelectedStartLocation != null) {
                    // read Perdiemexpenseclaimpage.selectedStartLocation.get()
                    perdiemexpenseclaimpageSelectedStartLocation = Perdiemexpenseclaimpage$SelectedStartLocation.get();
                }
            }
            // The package number layout's visibility depends only on this flag.
            if ((dirtyFlags & 0x6002000L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.isPackageNoVisiable
                    Perdiemexpenseclaimpage$IsPackageNoVisiable = Perdiemexpenseclaimpage.isPackageNoVisiable;
                }
                updateRegistration(13, Perdiemexpenseclaimpage$IsPackageNoVisiable);

                if (Perdiemexpenseclaimpage$IsPackageNoVisiable != null) {
                    // read Perdiemexpenseclaimpage.isPackageNoVisiable.get()
                    isPackageNoVisiable = Perdiemexpenseclaimpage$IsPackageNoVisiable.get();
                }
                // Records the branch in the local copy; the visibility below is computed from the
                // same flag.
                if ((dirtyFlags & 0x6002000L) != 0) {
                    if (isPackageNoVisiable) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
                // read Perdiemexpenseclaimpage.isPackageNoVisiable.get() ? View.VISIBLE : View.GONE
                perdiemexpenseclaimpageIsPackageNoVisiableViewVISIBLEViewGONE = ((isPackageNoVisiable) ? (View.VISIBLE) : (View.GONE));
            }
            // A null value here gives null text for the reason box.
            if ((dirtyFlags & 0x6004000L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.selectedNoParkingReceiptReason
                    Perdiemexpenseclaimpage$SelectedNoParkingReceiptReason = Perdiemexpenseclaimpage.selectedNoParkingReceiptReason;
                }
                updateRegistration(14, Perdiemexpenseclaimpage$SelectedNoParkingReceiptReason);

                if (Perdiemexpenseclaimpage$SelectedNoParkingReceiptReason != null) {
                    // read Perdiemexpenseclaimpage.selectedNoParkingReceiptReason.get()
                    perdiemexpenseclaimpageSelectedNoParkingReceiptReasonGetJavaLangString = Perdiemexpenseclaimpage$SelectedNoParkingReceiptReason.get();
                }
            }
            // A null observable reads as false, so the account code spinner becomes not clickable.
            if ((dirtyFlags & 0x6008000L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.canChangeAccountCodes
                    Perdiemexpenseclaimpage$CanChangeAccountCodes = Perdiemexpenseclaimpage.canChangeAccountCodes;
                }
                updateRegistration(15, Perdiemexpenseclaimpage$CanChangeAccountCodes);

                if (Perdiemexpenseclaimpage$CanChangeAccountCodes != null) {
                    // read Perdiemexpenseclaimpage.canChangeAccountCodes.get()
                    canChangeAccountCodes = Perdiemexpenseclaimpage$CanChangeAccountCodes.get();
                }
            }
            // Read into hasTollReceipt and later applied to swHaveTollReceipt only when it differs
            // from the current state.
            if ((dirtyFlags & 0x6010000L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.hasTollReceipt
                    Perdiemexpenseclaimpage$HasTollReceipt = Perdiemexpenseclaimpage.hasTollReceipt;
                }
                updateRegistration(16, Perdiemexpenseclaimpage$HasTollReceipt);

                if (Perdiemexpenseclaimpage$HasTollReceipt != null) {
                    // read Perdiemexpenseclaimpage.hasTollReceipt.get()
                    hasTollReceipt = Perdiemexpenseclaimpage$HasTollReceipt.get();
                }
            }
            // Only the ObservableField holding the label is subscribed, not the label's own
            // fields.
            if ((dirtyFlags & 0x6020000L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.selectedPackageNo
                    Perdiemexpenseclaimpage$SelectedPackageNo = Perdiemexpenseclaimpage.selectedPackageNo;
                }
                updateRegistration(17, Perdiemexpenseclaimpage$SelectedPackageNo);

                if (Perdiemexpenseclaimpage$SelectedPackageNo != null) {
                    // read Perdiemexpenseclaimpage.selectedPackageNo.get()
                    perdiemexpenseclaimpageSelectedPackageNo = Perdiemexpenseclaimpage$SelectedPackageNo.get();
                }

                // A null label leaves the display text null; otherwise its packageNumberName field
                // is shown as is.
                if (perdiemexpenseclaimpageSelectedPackageNo != null) {
                    // read Perdiemexpenseclaimpage.selectedPackageNo.get().packageNumberName
                    perdiemexpenseclaimpageSelectedPackageNoGetPackageNumberName = perdiemexpenseclaimpageSelectedPackageNo.packageNumberName;
                }
            }
            // The parking cost is kept as a string and passed straight to its box.
            if ((dirtyFlags & 0x6040000L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.selectedParkingCost
                    Perdiemexpenseclaimpage$SelectedParkingCost = Perdiemexpenseclaimpage.selectedParkingCost;
                }
                updateRegistration(18, Perdiemexpenseclaimpage$SelectedParkingCost);

                if (Perdiemexpenseclaimpage$SelectedParkingCost != null) {
                    // read Perdiemexpenseclaimpage.selectedParkingCost.get()
                    perdiemexpenseclaimpageSelectedParkingCost = Perdiemexpenseclaimpage$SelectedParkingCost.get();
                }
            }
            // The cost code layout's visibility depends only on this flag.
            if ((dirtyFlags & 0x6080000L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.isCostCodeVisiable
                    Perdiemexpenseclaimpage$IsCostCodeVisiable = Perdiemexpenseclaimpage.isCostCodeVisiable;
                }
                updateRegistration(19, Perdiemexpenseclaimpage$IsCostCodeVisiable);

                if (Perdiemexpenseclaimpage$IsCostCodeVisiable != null) {
                    // read Perdiemexpenseclaimpage.isCostCodeVisiable.get()
                    isCostCodeVisiable = Perdiemexpenseclaimpage$IsCostCodeVisiable.get();
                }
                if ((dirtyFlags & 0x6080000L) != 0) {
                    if (isCostCodeVisiable) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                // read Perdiemexpenseclaimpage.isCostCodeVisiable.get() ? View.VISIBLE : View.GONE
                perdiemexpenseclaimpageIsCostCodeVisiableViewVISIBLEViewGONE = ((isCostCodeVisiable) ? (View.VISIBLE) : (View.GONE));
            }
            // This mask also includes bit 8, so a canDelete change re-reads isModifying, which
            // decides whether canDelete is read at all. For example, dirty 0x100 runs this block;
            // if isModifying is false, 0x100000000 is set and canDelete is read after this stage.
            if ((dirtyFlags & 0x6100100L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.isModifying
                    Perdiemexpenseclaimpage$IsModifying = Perdiemexpenseclaimpage.isModifying;
                }
                // Subscribes slot 20 so changing isModifying schedules a pass.
                updateRegistration(20, Perdiemexpenseclaimpage$IsModifying);

                if (Perdiemexpenseclaimpage$IsModifying != null) {
                    // read Perdiemexpenseclaimpage.isModifying.get()
                    isModifying = Perdiemexpenseclaimpage$IsModifying.get();
                }
                // This mask leaves out bit 8, because the visibility of button22 and button9
                // depends on isModifying alone.
                if ((dirtyFlags & 0x6100000L) != 0) {
                    if (isModifying) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                // read !Perdiemexpenseclaimpage.isModifying.get()
                notModifying = !isModifying;
                // canDelete is only read below while not modifying
                if ((dirtyFlags & 0x6100100L) != 0) {
                    // 0x100000000 enables the canDelete read after this stage. While modifying, it
                    // is not set, canDelete stays false, and showDelete comes out false anyway.
                    if (notModifying) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // Recomputed under the same mask as the write to button22 and button9.
                if ((dirtyFlags & 0x6100000L) != 0) {
                    // read Perdiemexpenseclaimpage.isModifying.get() ? View.VISIBLE : View.GONE
                    perdiemexpenseclaimpageIsModifyingViewVISIBLEViewGONE = ((isModifying) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // This block feeds both the add-photo button's visibility and the hint text.
            if ((dirtyFlags & 0x6200000L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.canUploadPhoto
                    Perdiemexpenseclaimpage$CanUploadPhoto = Perdiemexpenseclaimpage.canUploadPhoto;
                }
                // Slot 21 is subscribed here and can be subscribed again in the no-form-document
                // block, both times with the same observable from the same page.
                updateRegistration(21, Perdiemexpenseclaimpage$CanUploadPhoto);

                if (Perdiemexpenseclaimpage$CanUploadPhoto != null) {
                    // read Perdiemexpenseclaimpage.canUploadPhoto.get()
                    canUploadPhoto = Perdiemexpenseclaimpage$CanUploadPhoto.get();
                }
                // Marks two branch bits at once, one for each expression that depends on
                // canUploadPhoto.
                if ((dirtyFlags & 0x6200000L) != 0) {
                    if (canUploadPhoto) {
                        dirtyFlags |= 0x4000000000L | 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L | 0x20000000000L;
                    }
                }
                // read Perdiemexpenseclaimpage.canUploadPhoto.get() ? View.VISIBLE : View.GONE
                if (canUploadPhoto) {
                    // VISIBLE shows mboundView3, the only view that runs cmdAddPhoto.
                    perdiemexpenseclaimpageCanUploadPhotoViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                    perdiemexpenseclaimpageCanUploadPhotoViewVISIBLEViewGONE = View.GONE;
                }
                // read Perdiemexpenseclaimpage.canUploadPhoto.get() ? "To add photos, tap on the camera icon in the top right corner" : ""
                perdiemexpenseclaimpageHintPhotosEmpty = ((canUploadPhoto) ? ("To add photos, tap on the camera icon in the top right corner") : (""));
            }
            // The toll cost is kept as a string and passed straight to its box.
            if ((dirtyFlags & 0x6400000L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.selectedTollCost
                    Perdiemexpenseclaimpage$SelectedTollCost = Perdiemexpenseclaimpage.selectedTollCost;
                }
                // Subscribes slot 22 so a new toll cost schedules a pass.
                updateRegistration(22, Perdiemexpenseclaimpage$SelectedTollCost);

                if (Perdiemexpenseclaimpage$SelectedTollCost != null) {
                    // read Perdiemexpenseclaimpage.selectedTollCost.get()
                    perdiemexpenseclaimpageSelectedTollCost = Perdiemexpenseclaimpage$SelectedTollCost.get();
                }
            }
            if ((dirtyFlags & 0x6800000L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.selectedNoTollReceiptReason
                    Perdiemexpenseclaimpage$SelectedNoTollReceiptReason = Perdiemexpenseclaimpage.selectedNoTollReceiptReason;
                }
                // Subscribes slot 23 so a new reason schedules a pass.
                updateRegistration(23, Perdiemexpenseclaimpage$SelectedNoTollReceiptReason);

                if (Perdiemexpenseclaimpage$SelectedNoTollReceiptReason != null) {
                    // read Perdiemexpenseclaimpage.selectedNoTollReceiptReason.get()
                    perdiemexpenseclaimpageSelectedNoTollReceiptReason = Perdiemexpenseclaimpage$SelectedNoTollReceiptReason.get();
                }
            }
            // 0x7000000 covers bits 24, 25 and 26, so the destination text is refreshed on its own
            // change, a new page or a full refresh.
            if ((dirtyFlags & 0x7000000L) != 0) {

                if (Perdiemexpenseclaimpage != null) {
                    // read Perdiemexpenseclaimpage.selectedDestinationLocation
                    Perdiemexpenseclaimpage$SelectedDestinationLocation = Perdiemexpenseclaimpage.selectedDestinationLocation;
                }
                // Subscribes slot 24 so a new destination schedules a pass.
                updateRegistration(24, Perdiemexpenseclaimpage$SelectedDestinationLocation);

                if (Perdiemexpenseclaimpage$SelectedDestinationLocation != null) {
                    // read Perdiemexpenseclaimpage.selectedDestinationLocation.get()
                    perdiemexpenseclaimpageSelectedDestinationLocation = Perdiemexpenseclaimpage$SelectedDestinationLocation.get();
                }
            }
        }
        // Runs only when the isModifying block set 0x100000000, meaning the page is not modifying.
        // Otherwise canDelete is not read and slot 8's subscription is not refreshed in this pass.
        if ((dirtyFlags & 0x100000000L) != 0) {

            if (Perdiemexpenseclaimpage != null) {
                // read Perdiemexpenseclaimpage.canDelete
                Perdiemexpenseclaimpage$CanDelete = Perdiemexpenseclaimpage.canDelete;
            }
            // Subscribes slot 8 so later canDelete changes reach onFieldChange case 8.
            updateRegistration(8, Perdiemexpenseclaimpage$CanDelete);

            if (Perdiemexpenseclaimpage$CanDelete != null) {
                // read Perdiemexpenseclaimpage.canDelete.get()
                canDelete = Perdiemexpenseclaimpage$CanDelete.get();
            }
        }
        // Runs only when there is no form document. If hasFormDocument changed alone, dirty 0x1
        // misses the canUploadPhoto block's mask 0x6200000, so without this read canUploadPhoto
        // would stay false and the hint would hide even while uploads are allowed.
        if ((dirtyFlags & 0x10000000L) != 0) {

            if (Perdiemexpenseclaimpage != null) {
                // read Perdiemexpenseclaimpage.canUploadPhoto
                Perdiemexpenseclaimpage$CanUploadPhoto = Perdiemexpenseclaimpage.canUploadPhoto;
            }
            // Registers slot 21 with the same observable the canUploadPhoto block would, so the
            // subscription holds even when that block was skipped.
            updateRegistration(21, Perdiemexpenseclaimpage$CanUploadPhoto);

            if (Perdiemexpenseclaimpage$CanUploadPhoto != null) {
                // read Perdiemexpenseclaimpage.canUploadPhoto.get()
                canUploadPhoto = Perdiemexpenseclaimpage$CanUploadPhoto.get();
            }
            // Records the same branch bits as the canUploadPhoto block, and only when that block's
            // mask also matches.
            if ((dirtyFlags & 0x6200000L) != 0) {
                if (canUploadPhoto) {
                    dirtyFlags |= 0x4000000000L | 0x40000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L | 0x20000000000L;
                }
            }
        }
        // Hint visibility is recomputed when hasFormDocument, canUploadPhoto, the page or a full
        // refresh is pending.
        if ((dirtyFlags & 0x6200001L) != 0) {

            // read !Perdiemexpenseclaimpage.hasFormDocument.get() && Perdiemexpenseclaimpage.canUploadPhoto.get()
            showPhotosHint = ((noFormDocument) ? (canUploadPhoto) : (false));
            // The branch bits only mark this pass's local copy.
            if ((dirtyFlags & 0x6200001L) != 0) {
                if (showPhotosHint) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            // For example, no form document with uploads allowed gives VISIBLE, while a present
            // form document gives GONE whatever canUploadPhoto is.
            perdiemexpenseclaimpageShowPhotosHintViewVISIBLEViewGONE = ((showPhotosHint) ? (View.VISIBLE) : (View.GONE));
        }
        // showDelete requires both that the page is not modifying and that canDelete is true.
        if ((dirtyFlags & 0x6100100L) != 0) {

            // read !Perdiemexpenseclaimpage.isModifying.get() && Perdiemexpenseclaimpage.canDelete.get()
            showDelete = ((notModifying) ? (canDelete) : (false));
            if ((dirtyFlags & 0x6100100L) != 0) {
                if (showDelete) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
            // For example, isModifying false with canDelete true gives VISIBLE, and isModifying
            // true gives GONE.
            perdiemexpenseclaimpageCanDeleteViewVISIBLEViewGONE = ((showDelete) ? (View.VISIBLE) : (View.GONE));
        }

        // The write stage starts here; each view update uses the mask of the compute block that
        // produced its value.
        if ((dirtyFlags & 0x6100100L) != 0) {

                this.btnDelete.setVisibility(perdiemexpenseclaimpageCanDeleteViewVISIBLEViewGONE);
        }
        // button22 and button9 share one visibility value, so they appear and disappear together.
        if ((dirtyFlags & 0x6100000L) != 0) {

                this.button22.setVisibility(perdiemexpenseclaimpageIsModifyingViewVISIBLEViewGONE);
                this.button9.setVisibility(perdiemexpenseclaimpageIsModifyingViewVISIBLEViewGONE);
        }
        // Runs only on a page change or full refresh; with a null page every listener argument
        // here is null, which detaches the page's handlers.
        if ((dirtyFlags & 0x6000000L) != 0) {

                this.btnDelete.setOnClickListener(PerdiemexpenseclaimpageOnDeleteAndroidViewViewOnClickListenerValue);
                this.button22.setOnClickListener(PerdiemexpenseclaimpageOnCancelAndroidViewViewOnClickListenerValue);
                this.button9.setOnClickListener(PerdiemexpenseclaimpageOnSaveAndroidViewViewOnClickListenerValue);
                // Each edit text gets its own text watcher from the page, while all nine share the
                // single onFocusChangeEditText focus listener.
                this.etDestinationLocationValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeSelectedDestinationLocation);
                this.etDestinationLocationValue.setOnFocusChangeListener(PerdiemexpenseclaimpageOnFocusChangeEditText);
                this.etNoParkingReceiptReasonValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeNoParkingReceiptReason);
                this.etNoParkingReceiptReasonValue.setOnFocusChangeListener(PerdiemexpenseclaimpageOnFocusChangeEditText);
                this.etNoTollReceiptReasonValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeSelectedNoTollReceiptReason);
                this.etNoTollReceiptReasonValue.setOnFocusChangeListener(PerdiemexpenseclaimpageOnFocusChangeEditText);
                this.etOdoEndValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeOdoEnd);
                this.etOdoEndValue.setOnFocusChangeListener(PerdiemexpenseclaimpageOnFocusChangeEditText);
                this.etOdoStartValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeOdoStart);
                this.etOdoStartValue.setOnFocusChangeListener(PerdiemexpenseclaimpageOnFocusChangeEditText);
                // The parking cost box uses the page's watcher named onChangeNoParkingCost, and
                // the toll cost box below uses onChangeNoTollCost.
                this.etParkingCostValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeNoParkingCost);
                this.etParkingCostValue.setOnFocusChangeListener(PerdiemexpenseclaimpageOnFocusChangeEditText);
                this.etStartLocationValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeStartLocation);
                this.etStartLocationValue.setOnFocusChangeListener(PerdiemexpenseclaimpageOnFocusChangeEditText);
                this.etTollCostValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeSelectedTollCost);
                this.etTollCostValue.setOnFocusChangeListener(PerdiemexpenseclaimpageOnFocusChangeEditText);
                this.etTravelReasonValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeTravelReason);
                this.etTravelReasonValue.setOnFocusChangeListener(PerdiemexpenseclaimpageOnFocusChangeEditText);
                // mboundView1 runs cmdBackToExpenseClaimList and is never hidden or disabled by
                // this binding.
                this.mboundView1.setOnClickListener(PerdiemexpenseclaimpageCmdBackToExpenseClaimListAndroidViewViewOnClickListenerValue);
                this.mboundView3.setOnClickListener(PerdiemexpenseclaimpageCmdAddPhotoAndroidViewViewOnClickListenerValue);
                // Both spinners take String selection listeners read from the page.
                this.spExpenseClaimAccountCodeItemsSource.setOnItemSelectedListener(perdiemexpenseclaimpageOnChangeSelectedAccountCode);
                this.spExpenseClaimCostCodeItemsSource.setOnItemSelectedListener(perdiemexpenseclaimpageOnChangeSelectedCostCode);
                // Each switch gets its page check listener; setChecked further down only changes a
                // switch whose state differs.
                this.swHasParkingReceipt.setOnCheckedChangeListener(perdiemexpenseclaimpageOnHaveParkingReceipt);
                this.swHaveTollReceipt.setOnCheckedChangeListener(perdiemexpenseclaimpageOnHaveTollReceipt);
                // Both value text views act as buttons, and isEditable can disable them.
                this.tvPackageNoValue.setOnClickListener(PerdiemexpenseclaimpageOnPackageNoClickedAndroidViewViewOnClickListenerValue);
                this.tvTripDateValue.setOnClickListener(PerdiemexpenseclaimpageOnTripDateClickedAndroidViewViewOnClickListenerValue);
        }
        // Enables or disables 26 views together: the nine edit texts, both switches, thirteen
        // labels and the two clickable value text views.
        if ((dirtyFlags & 0x6000200L) != 0) {

                this.etDestinationLocationValue.setEnabled(isEditable);
                this.etNoParkingReceiptReasonValue.setEnabled(isEditable);
                this.etNoTollReceiptReasonValue.setEnabled(isEditable);
                this.etOdoEndValue.setEnabled(isEditable);
                this.etOdoStartValue.setEnabled(isEditable);
                this.etParkingCostValue.setEnabled(isEditable);
                this.etStartLocationValue.setEnabled(isEditable);
                this.etTollCostValue.setEnabled(isEditable);
                this.etTravelReasonValue.setEnabled(isEditable);
                // Disabled switches cannot be toggled by the user, although the binding can still
                // set their checked state.
                this.swHasParkingReceipt.setEnabled(isEditable);
                this.swHaveTollReceipt.setEnabled(isEditable);
                this.tvDestinationLocationLabel.setEnabled(isEditable);
                this.tvHasTollReceiptLabel.setEnabled(isEditable);
                this.tvNoParkingReceiptReasonLabel.setEnabled(isEditable);
                this.tvNoTollReceiptReasonLabel.setEnabled(isEditable);
                this.tvOdoEndLabel.setEnabled(isEditable);
                this.tvOdoStartLabel.setEnabled(isEditable);
                this.tvPackageNoLabel.setEnabled(isEditable);
                // A disabled view does not perform clicks, so onPackageNoClicked and
                // onTripDateClicked stop firing while isEditable is false.
                this.tvPackageNoValue.setEnabled(isEditable);
                this.tvParkingCostLabel.setEnabled(isEditable);
                this.tvStartLocationLabel.setEnabled(isEditable);
                this.tvSwitcherHasParkingReceiptLabel.setEnabled(isEditable);
                this.tvTollCostLabel.setEnabled(isEditable);
                this.tvTravelReasonLabel.setEnabled(isEditable);
                this.tvTripDateLabel.setEnabled(isEditable);
                this.tvTripDateValue.setEnabled(isEditable);
        }
        // TextViewBindingAdapter.setText compares with the current text and skips unchanged
        // values, so rewriting the value already typed into a box leaves the box alone.
        if ((dirtyFlags & 0x7000000L) != 0) {

                TextViewBindingAdapter.setText(this.etDestinationLocationValue, perdiemexpenseclaimpageSelectedDestinationLocation);
        }
        if ((dirtyFlags & 0x6004000L) != 0) {

                // The reason box follows its own observable and is not cleared when the parking
                // section is hidden.
                TextViewBindingAdapter.setText(this.etNoParkingReceiptReasonValue, perdiemexpenseclaimpageSelectedNoParkingReceiptReasonGetJavaLangString);
        }
        if ((dirtyFlags & 0x6800000L) != 0) {

                TextViewBindingAdapter.setText(this.etNoTollReceiptReasonValue, perdiemexpenseclaimpageSelectedNoTollReceiptReason);
        }
        if ((dirtyFlags & 0x6000040L) != 0) {

                // Each odo box is written only when its own observable or the page changes.
                TextViewBindingAdapter.setText(this.etOdoEndValue, perdiemexpenseclaimpageSelectedOdoEnd);
        }
        if ((dirtyFlags & 0x6000020L) != 0) {

                TextViewBindingAdapter.setText(this.etOdoStartValue, perdiemexpenseclaimpageSelectedOdoStart);
        }
        if ((dirtyFlags & 0x6040000L) != 0) {

                // The parking cost box follows slot 18 only.
                TextViewBindingAdapter.setText(this.etParkingCostValue, perdiemexpenseclaimpageSelectedParkingCost);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {

                TextViewBindingAdapter.setText(this.etStartLocationValue, perdiemexpenseclaimpageSelectedStartLocation);
        }
        if ((dirtyFlags & 0x6400000L) != 0) {

                // The toll cost box follows slot 22 only.
                TextViewBindingAdapter.setText(this.etTollCostValue, perdiemexpenseclaimpageSelectedTollCost);
        }
        if ((dirtyFlags & 0x6000400L) != 0) {

                TextViewBindingAdapter.setText(this.etTravelReasonValue, perdiemexpenseclaimpageTravelReason);
        }
        // Hides the whole account code layout, including its spinner, when showAccountCodes is
        // false.
        if ((dirtyFlags & 0x6000004L) != 0) {

                this.layoutAccountCode.setVisibility(perdiemexpenseclaimpageShowAccountCodesViewVISIBLEViewGONE);
        }
        // Hides the whole cost code layout when isCostCodeVisiable is false.
        if ((dirtyFlags & 0x6080000L) != 0) {

                this.layoutCostCode.setVisibility(perdiemexpenseclaimpageIsCostCodeVisiableViewVISIBLEViewGONE);
        }
        // All six parking and toll layouts take the same visibility value.
        if ((dirtyFlags & 0x6000010L) != 0) {

                this.layoutHasParkingReceipt.setVisibility(perdiemexpenseclaimpageShowParkingAndTollViewVISIBLEViewGONE);
                this.layoutHasTollReceipt.setVisibility(perdiemexpenseclaimpageShowParkingAndTollViewVISIBLEViewGONE);
                this.layoutNoParkingReceiptReason.setVisibility(perdiemexpenseclaimpageShowParkingAndTollViewVISIBLEViewGONE);
                this.layoutNoTollReceiptReason.setVisibility(perdiemexpenseclaimpageShowParkingAndTollViewVISIBLEViewGONE);
                this.layoutParkingCost.setVisibility(perdiemexpenseclaimpageShowParkingAndTollViewVISIBLEViewGONE);
                this.layoutTollCost.setVisibility(perdiemexpenseclaimpageShowParkingAndTollViewVISIBLEViewGONE);
        }
        // Hides the package number row when isPackageNoVisiable is false.
        if ((dirtyFlags & 0x6002000L) != 0) {

                this.layoutPackageNo.setVisibility(perdiemexpenseclaimpageIsPackageNoVisiableViewVISIBLEViewGONE);
        }
        // The title text comes straight from navigatorTitle.
        if ((dirtyFlags & 0x6000008L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView2, perdiemexpenseclaimpageNavigatorTitleGetJavaLangStringS);
        }
        // Both the add-photo button's visibility and the hint text follow canUploadPhoto.
        if ((dirtyFlags & 0x6200000L) != 0) {

                this.mboundView3.setVisibility(perdiemexpenseclaimpageCanUploadPhotoViewVISIBLEViewGONE);
                // The hint text is set here, while textView14's visibility is set separately under
                // the 0x6200001 mask from showPhotosHint.
                TextViewBindingAdapter.setText(this.textView14, perdiemexpenseclaimpageHintPhotosEmpty);
        }
        // Shows the attachments list only while hasFormDocument is true.
        if ((dirtyFlags & 0x6000001L) != 0) {

                this.reViewFormAttachments.setVisibility(perdiemexpenseclaimpageHasFormDocumentViewVISIBLEViewGONE);
        }
        // Only the clickable flag is set on the account code spinner; its enabled state is not
        // touched here.
        if ((dirtyFlags & 0x6008000L) != 0) {

                this.spExpenseClaimAccountCodeItemsSource.setClickable(canChangeAccountCodes);
        }
        // The cost code spinner gets both flags from the same value.
        if ((dirtyFlags & 0x6000800L) != 0) {

                this.spExpenseClaimCostCodeItemsSource.setEnabled(canChangeCostCodes);
                this.spExpenseClaimCostCodeItemsSource.setClickable(canChangeCostCodes);
        }
        // CompoundButtonBindingAdapter.setChecked only changes a switch whose state differs, so an
        // unchanged value does not fire the switch's check listener again.
        if ((dirtyFlags & 0x6000080L) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.swHasParkingReceipt, hasParkingReceipt);
        }
        if ((dirtyFlags & 0x6010000L) != 0) {

                // Same as the parking switch, driven by slot 16.
                CompoundButtonBindingAdapter.setChecked(this.swHaveTollReceipt, hasTollReceipt);
        }
        // Uses showPhotosHint, so the hint shows only when there is no form document and uploads
        // are allowed.
        if ((dirtyFlags & 0x6200001L) != 0) {

                this.textView14.setVisibility(perdiemexpenseclaimpageShowPhotosHintViewVISIBLEViewGONE);
        }
        // The package number text comes from the selected label's packageNumberName.
        if ((dirtyFlags & 0x6020000L) != 0) {

                TextViewBindingAdapter.setText(this.tvPackageNoValue, perdiemexpenseclaimpageSelectedPackageNoGetPackageNumberName);
        }
        // Shows the date formatted during the compute stage, or null when no date is set.
        if ((dirtyFlags & 0x6000002L) != 0) {

                TextViewBindingAdapter.setText(this.tvTripDateValue, perdiemexpenseclaimpageSelectedTripDateToStringDdMMyyyy);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Page target for the delete click; it is repointed on each page or full-refresh pass.
         */
        private AdvancedExpenseClaimPage value;
        /**
         * Returns this only when a page is given, so the caller attaches either a listener bound
         * to a page or none at all.
         */
        public OnClickListenerImpl setValue(AdvancedExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click and its view to the page's onDelete.
            this.value.onDelete(arg0);
        }
    }
    /**
     * Forwards clicks to the page's onSave; the cached instance is attached to button9.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private AdvancedExpenseClaimPage value;
        public OnClickListenerImpl1 setValue(AdvancedExpenseClaimPage value) {
            this.value = value;
            // Returns null for a null page, so no listener is attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through unchanged.
            this.value.onSave(arg0);
        }
    }
    /**
     * Forwards clicks to the page's cmdAddPhoto; attached to mboundView3.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private AdvancedExpenseClaimPage value;
        public OnClickListenerImpl2 setValue(AdvancedExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Runs on the page set by the most recent pass that had one.
            this.value.cmdAddPhoto(arg0);
        }
    }
    /**
     * Forwards clicks to the page's onPackageNoClicked; attached to tvPackageNoValue.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private AdvancedExpenseClaimPage value;
        public OnClickListenerImpl3 setValue(AdvancedExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Fires only while tvPackageNoValue is enabled, which follows isEditable.
            this.value.onPackageNoClicked(arg0);
        }
    }
    /**
     * Forwards clicks to the page's cmdBackToExpenseClaimList; attached to mboundView1.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private AdvancedExpenseClaimPage value;
        public OnClickListenerImpl4 setValue(AdvancedExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the back button view to the page.
            this.value.cmdBackToExpenseClaimList(arg0);
        }
    }
    /**
     * Forwards clicks to the page's onCancel; attached to button22.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private AdvancedExpenseClaimPage value;
        public OnClickListenerImpl5 setValue(AdvancedExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reachable only while button22 is visible, which follows isModifying.
            this.value.onCancel(arg0);
        }
    }
    /**
     * Forwards clicks to the page's onTripDateClicked; attached to tvTripDateValue.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private AdvancedExpenseClaimPage value;
        public OnClickListenerImpl6 setValue(AdvancedExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Fires only while tvTripDateValue is enabled, which follows isEditable.
            this.value.onTripDateClicked(arg0);
        }
    }
}
