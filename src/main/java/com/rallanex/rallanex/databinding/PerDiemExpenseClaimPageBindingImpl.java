/*
 * Binds a per-diem expense claim screen to one PerDiemExpenseClaimPage object. It finds the
 * layout's views once, then copies the page's observable values into view text, enabled state,
 * visibility, checked state and click handlers. Each observable the page exposes is watched
 * through a numbered slot, and a change sets one bit in a shared dirty mask. executeBindings later
 * reads and clears that mask and refreshes only the views whose inputs changed. Replacing the
 * page, or calling invalidateAll, sets a bit that every field block tests, so every view is
 * rebound; click handlers are cached listener objects that forward to methods on the current page.
 */
package com.rallanex.rallanex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage;

import org.joda.time.LocalDateTime;

/**
 * Holds a single variable, the page, plus the dirty mask. Bit n (n from 0 to 18) stands for
 * observable slot n, bit 19 (0x80000) for the page variable and bit 20 (0x100000) for a full
 * invalidation. Bits from 0x200000 upward are set only on executeBindings' local copy of the mask,
 * to record which side of a condition was taken during that pass.
 */
public class PerDiemExpenseClaimPageBindingImpl extends PerDiemExpenseClaimPageBinding  {

    /**
     * There are no included layouts, so mapBindings has no child bindings to build, and
     * hasPendingBindings only needs to look at this binding's own mask.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go to fixed slots 24 to 38 of the
        // bindings array, after the bound views in slots 0 to 23. The constructor casts array
        // entries by these slot numbers, so this table and those casts must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 24);
        sViewsWithIds.put(R.id.horizontalScrollView, 25);
        sViewsWithIds.put(R.id.lLayoutStaffDetailsItemContent, 26);
        sViewsWithIds.put(R.id.middle_placeholder, 27);
        sViewsWithIds.put(R.id.layout_location_name, 28);
        sViewsWithIds.put(R.id.tv_location_name_label, 29);
        sViewsWithIds.put(R.id.layout_exchange_rate, 30);
        sViewsWithIds.put(R.id.layout_gst, 31);
        sViewsWithIds.put(R.id.layout_flight_page_account_code, 32);
        sViewsWithIds.put(R.id.layout_flight_page_switcher_has_hotel_receipt, 33);
        sViewsWithIds.put(R.id.layout_time_of_departure, 34);
        sViewsWithIds.put(R.id.time_of_departure_placeholder, 35);
        sViewsWithIds.put(R.id.layout_time_of_arrival, 36);
        sViewsWithIds.put(R.id.time_of_arrival_placeholder, 37);
        sViewsWithIds.put(R.id.progressBarLayout, 38);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * These three, together with the root frame, take part in bindings but are not passed to the
     * super constructor, so this class keeps its own references, taken from slots 0 to 3 of the
     * bindings array.
     */
    @NonNull
    private final android.widget.ImageButton backButton;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.ImageButton addPhotoButton;


    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces this with
     * the single 0x100000 bit before any binding pass reads the mask.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree once and fills an array of 39 slots, indexes 0 to
     * 38, using binding tags for bound views and sViewsWithIds for plain id views; the private
     * constructor then reads that array by index.
     */
    public PerDiemExpenseClaimPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * The 19 passed to the base class is the number of observable slots this binding can watch,
     * which matches cases 0 to 18 in onFieldChange and the slot numbers given to
     * updateRegistration in executeBindings.
     */
    private PerDiemExpenseClaimPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.HorizontalScrollView) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Switch) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        // The tags that mapBindings used to locate the bound views are cleared once their
        // references are captured, so these views carry no binding tag afterwards.
        this.btnDelete.setTag(null);
        this.button22.setTag(null);
        this.button9.setTag(null);
        this.etExchangeRate.setTag(null);
        this.etTicketNo.setTag(null);
        // The root frame is held only so its tag can be cleared here; no write in executeBindings
        // targets it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.addPhotoButton = (android.widget.ImageButton) bindings[3];
        this.addPhotoButton.setTag(null);
        this.reViewFormAttachments.setTag(null);
        this.spExpenseClaimCostCodeItemsSource.setTag(null);
        this.spLocationNameItemsSource.setTag(null);
        this.swHaveHotelReceipt.setTag(null);
        this.textView14.setTag(null);
        this.tvAccountCodeLabel.setTag(null);
        this.tvDateOfArrivalValue.setTag(null);
        this.tvDateOfDepartureValue.setTag(null);
        this.tvExchangeRateLabel.setTag(null);
        this.tvSwitcherHasHotelReceiptLabel.setTag(null);
        this.tvTicketNoLabel.setTag(null);
        this.tvTimeOfArrivalLabel.setTag(null);
        this.tvTimeOfArrivalValue.setTag(null);
        this.tvTimeOfDepartureLabel.setTag(null);
        this.tvTimeOfDepartureValue.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Schedules the first full pass; without it no view would show page values until the page
        // variable was set or one of its observables changed.
        invalidateAll();
    }

    /**
     * Sets only the invalidation bit rather than every bit. That is enough because every field
     * block in executeBindings tests a mask that contains 0x180000; for example 0x100000 &
     * 0x180001 is nonzero, so the form-document block runs. Any per-field bits still pending are
     * overwritten, which loses nothing because the full pass rereads every value.
     */
    @Override
    public void invalidateAll() {
        // The mask is written here, by the page setter and by the observable callbacks, and is
        // read and cleared by executeBindings, so each of those reads and writes takes the lock on
        // this binding.
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    /**
     * Reports whether a rebind is outstanding: any set bit, including a lone invalidation bit,
     * counts as pending. With no included layouts there are no child bindings to ask.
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
     * Entry point for setting the variable by numeric id. Only id 29 is handled, the same id the
     * typed setter passes to notifyPropertyChanged; any other id returns false so the caller knows
     * the variable does not belong to this layout. Passing an object that is not a page with id 29
     * makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setPerdiemexpenseclaimpage((PerDiemExpenseClaimPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing a new page sets 0x80000, which is in every field block's mask, so the next pass
     * rereads each observable from the new page and moves the observable registrations onto it.
     * Passing null leaves every value at its default and sets every listener to null, so the views
     * lose their handlers.
     */
    @Override
    public void setPerdiemexpenseclaimpage(@Nullable PerDiemExpenseClaimPage Perdiemexpenseclaimpage) {
        this.mPerdiemexpenseclaimpage = Perdiemexpenseclaimpage;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Tells anyone observing this binding that variable 29 changed, then asks for a rebind
        // instead of binding synchronously inside the setter.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Called when a watched observable fires. localFieldId is the slot number that was given to
     * updateRegistration, and each case marks bit 1 << slot. For example a change of isModifying
     * arrives as slot 13 and sets 0x2000, which later selects every block whose mask includes
     * 0x2000. A true result makes the base class request a rebind; an unknown slot returns false
     * and requests nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePerdiemexpenseclaimpageHasFormDocument((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePerdiemexpenseclaimpageCanShowHotelReceipt((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePerdiemexpenseclaimpageNavigatorTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePerdiemexpenseclaimpageExpClaimGst((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePerdiemexpenseclaimpageHasHotelReceipt((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePerdiemexpenseclaimpageIsTaxEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePerdiemexpenseclaimpageCanDelete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePerdiemexpenseclaimpageExpClaimLocationName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangePerdiemexpenseclaimpageExpClaimTimeOfArrival((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangePerdiemexpenseclaimpageIsEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangePerdiemexpenseclaimpageExpClaimExchangeRateLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangePerdiemexpenseclaimpageExpClaimDateOfDeparture((androidx.databinding.ObservableField<LocalDateTime>) object, fieldId);
            case 12 :
                return onChangePerdiemexpenseclaimpageCanChangeAccountCodes((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangePerdiemexpenseclaimpageIsModifying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangePerdiemexpenseclaimpageCanUploadPhoto((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangePerdiemexpenseclaimpageIsCurrencyEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangePerdiemexpenseclaimpageExpClaimTimeOfDeparture((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangePerdiemexpenseclaimpageExpClaimDateOfArrival((androidx.databinding.ObservableField<LocalDateTime>) object, fieldId);
            case 18 :
                return onChangePerdiemexpenseclaimpageExpClaimExchangeRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what an observable sends when its whole value changes, as ObservableBoolean.set
     * does; any other id is ignored, so only a new value dirties the form-document bit 0x1.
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
     * Bit 0x2 feeds only the visibility of the hotel-receipt switch.
     */
    private boolean onChangePerdiemexpenseclaimpageCanShowHotelReceipt(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageCanShowHotelReceipt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only the title text.
     */
    private boolean onChangePerdiemexpenseclaimpageNavigatorTitle(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageNavigatorTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the text of etTicketNo, which is the field bound to expClaimGst.
     */
    private boolean onChangePerdiemexpenseclaimpageExpClaimGst(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageExpClaimGst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds only the checked state of the hotel-receipt switch, not its visibility or
     * enabled state.
     */
    private boolean onChangePerdiemexpenseclaimpageHasHotelReceipt(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageHasHotelReceipt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds only whether etTicketNo is enabled.
     */
    private boolean onChangePerdiemexpenseclaimpageIsTaxEditable(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageIsTaxEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is part of the isModifying mask 0x182040, so a canDelete change reruns the
     * isModifying block, which decides whether canDelete is read at all during that pass.
     */
    private boolean onChangePerdiemexpenseclaimpageCanDelete(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageCanDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds the text shown on spLocationNameItemsSource.
     */
    private boolean onChangePerdiemexpenseclaimpageExpClaimLocationName(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageExpClaimLocationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds the arrival time text, which is shown as stored with no formatting.
     */
    private boolean onChangePerdiemexpenseclaimpageExpClaimTimeOfArrival(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageExpClaimTimeOfArrival, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 feeds the enabled state of ten views and the location-name click handler together
     * with its clickability.
     */
    private boolean onChangePerdiemexpenseclaimpageIsEditable(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageIsEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 feeds only the text of the exchange rate label.
     */
    private boolean onChangePerdiemexpenseclaimpageExpClaimExchangeRateLabel(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageExpClaimExchangeRateLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 feeds the departure date text, which executeBindings formats from the
     * LocalDateTime on every pass that touches it.
     */
    private boolean onChangePerdiemexpenseclaimpageExpClaimDateOfDeparture(androidx.databinding.ObservableField<LocalDateTime> PerdiemexpenseclaimpageExpClaimDateOfDeparture, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 feeds the cost-code spinner's clickability and the enabled state of two labels.
     */
    private boolean onChangePerdiemexpenseclaimpageCanChangeAccountCodes(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageCanChangeAccountCodes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 feeds the visibility of Save, Cancel and Delete; Delete also depends on
     * canDelete.
     */
    private boolean onChangePerdiemexpenseclaimpageIsModifying(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageIsModifying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 feeds the add-photo button, the upload hint text, and through mask 0x184001 the
     * hint's visibility.
     */
    private boolean onChangePerdiemexpenseclaimpageCanUploadPhoto(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageCanUploadPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 feeds only whether the exchange rate field is enabled, not its text.
     */
    private boolean onChangePerdiemexpenseclaimpageIsCurrencyEditable(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageIsCurrencyEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 feeds the departure time text, shown as stored.
     */
    private boolean onChangePerdiemexpenseclaimpageExpClaimTimeOfDeparture(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageExpClaimTimeOfDeparture, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 feeds the arrival date text, formatted in executeBindings like the departure
     * date.
     */
    private boolean onChangePerdiemexpenseclaimpageExpClaimDateOfArrival(androidx.databinding.ObservableField<LocalDateTime> PerdiemexpenseclaimpageExpClaimDateOfArrival, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 feeds only the exchange rate field's text.
     */
    private boolean onChangePerdiemexpenseclaimpageExpClaimExchangeRate(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageExpClaimExchangeRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: snapshot the mask, compute every needed value in the first half, then
     * write to views in the second half, each write guarded by the same mask as the block that
     * computed its inputs. A value whose block did not run keeps its default, but it is also not
     * written, so views not touched by this change keep what they already show.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being written sets a fresh bit in mDirtyFlags and leads to another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a missing page or a null observable produces: null strings,
        // false booleans and null listeners. The visibility ints start at 0, but each one is
        // recomputed from a boolean whenever its block runs, so a false flag yields View.GONE.
        java.lang.String perdiemexpenseclaimpageNavigatorTitleGet = null;
        com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener<java.lang.String> perdiemexpenseclaimpageOnChangeSelectedAccountCode = null;
        boolean perdiemexpenseclaimpageIsCurrencyEditableGet = false;
        java.lang.String perdiemexpenseclaimpageExpClaimExchangeRateGet = null;
        int perdiemexpenseclaimpageHasFormDocumentViewVISIBLEViewGONE = 0;
        java.lang.String perdiemexpenseclaimpageExpClaimDateOfDepartureGetToString = null;
        android.text.TextWatcher perdiemexpenseclaimpageOnChangeExchangeRate = null;
        boolean perdiemexpenseclaimpageCanChangeAccountCodesGet = false;
        java.lang.String perdiemexpenseclaimpageExpClaimTimeOfDepartureGet = null;
        androidx.databinding.ObservableBoolean perdiemexpenseclaimpageCanDelete = null;
        android.text.TextWatcher perdiemexpenseclaimpageOnChangeGst = null;
        java.lang.String perdiemexpenseclaimpageExpClaimLocationNameGet = null;
        boolean perdiemexpenseclaimpageIsModifyingGet = false;
        OnClickListenerImpl perdiemExpenseClaimPageTimeOfArrivalClickListener = null;
        android.view.View.OnFocusChangeListener perdiemexpenseclaimpageOnFocusChangeEditText = null;
        OnClickListenerImpl1 perdiemExpenseClaimPageTimeOfDepartureClickListener = null;
        androidx.databinding.ObservableBoolean perdiemexpenseclaimpageIsCurrencyEditable = null;
        OnClickListenerImpl3 perdiemExpenseClaimPageSaveClickListener = null;
        android.widget.CompoundButton.OnCheckedChangeListener perdiemexpenseclaimpageOnHaveHotelReceipt = null;
        int VISIBLEPerdiemexpenseclaimpageCanShowHotelReceiptViewGONE = 0;
        OnClickListenerImpl2 perdiemExpenseClaimPageDeleteClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> perdiemexpenseclaimpageExpClaimExchangeRateLabel = null;
        OnClickListenerImpl8 perdiemExpenseClaimPageCancelClickListener = null;
        androidx.databinding.ObservableBoolean perdiemexpenseclaimpageHasFormDocument = null;
        boolean perdiemexpenseclaimpageHasFormDocumentGetNot = false;
        boolean perdiemexpenseclaimpageIsTaxEditableGet = false;
        OnClickListenerImpl6 perdiemExpenseClaimPageBackToExpenseClaimListClickListener = null;
        java.lang.String perdiemexpenseclaimpageExpClaimGstGet = null;
        boolean perdiemexpenseclaimpageIsEditableGet = false;
        androidx.databinding.ObservableBoolean perdiemexpenseclaimpageIsEditable = null;
        int VISIBLEPerdiemexpenseclaimpageIsModifyingViewGONE = 0;
        boolean perdiemexpenseclaimpageHasHotelReceiptGet = false;
        java.lang.String perdiemexpenseclaimpageExpClaimExchangeRateLabelGet = null;
        OnClickListenerImpl9 perdiemExpenseClaimPageDateOfDepartureClickListener = null;
        boolean perdiemexpenseclaimpageCanUploadPhotoGet = false;
        OnClickListenerImpl7 perdiemExpenseClaimPageDateOfArrivalClickListener = null;
        java.lang.String perdiemexpenseclaimpageExpClaimDateOfArrivalGetToString = null;
        androidx.databinding.ObservableBoolean perdiemexpenseclaimpageIsModifying = null;
        boolean perdiemexpenseclaimpageIsModifyingGetNot = false;
        androidx.databinding.ObservableBoolean perdiemexpenseclaimpageCanChangeAccountCodes = null;
        // The page is read into a local once, so the whole pass works against one page even if the
        // setter stores a different one meanwhile.
        com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage perdiemexpenseclaimpage = mPerdiemexpenseclaimpage;
        androidx.databinding.ObservableBoolean perdiemexpenseclaimpageCanShowHotelReceipt = null;
        java.lang.String perdiemexpenseclaimpageUploadHint = null;
        androidx.databinding.ObservableField<java.lang.String> perdiemexpenseclaimpageExpClaimLocationName = null;
        androidx.databinding.ObservableField<java.lang.String> perdiemexpenseclaimpageNavigatorTitle = null;
        java.lang.String perdiemexpenseclaimpageExpClaimTimeOfArrivalGet = null;
        OnClickListenerImpl5 perdiemExpenseClaimPageLocationNameClickListener = null;
        int VISIBLEPerdiemexpenseclaimpageCanUploadPhotoViewGONE = 0;
        OnClickListenerImpl4 perdiemExpenseClaimPageAddPhotoClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> perdiemexpenseclaimpageExpClaimGst = null;
        androidx.databinding.ObservableField<java.lang.String> perdiemexpenseclaimpageExpClaimExchangeRate = null;
        androidx.databinding.ObservableBoolean perdiemexpenseclaimpageCanUploadPhoto = null;
        androidx.databinding.ObservableBoolean perdiemexpenseclaimpageHasHotelReceipt = null;
        androidx.databinding.ObservableBoolean perdiemexpenseclaimpageIsTaxEditable = null;
        androidx.databinding.ObservableField<java.lang.String> perdiemexpenseclaimpageExpClaimTimeOfArrival = null;
        androidx.databinding.ObservableField<LocalDateTime> perdiemexpenseclaimpageExpClaimDateOfArrival = null;
        androidx.databinding.ObservableField<java.lang.String> perdiemexpenseclaimpageExpClaimTimeOfDeparture = null;
        LocalDateTime perdiemexpenseclaimpageExpClaimDateOfArrivalGet = null;
        boolean perdiemexpenseclaimpageCanShowHotelReceiptGet = false;
        androidx.databinding.ObservableField<LocalDateTime> perdiemexpenseclaimpageExpClaimDateOfDeparture = null;
        LocalDateTime perdiemexpenseclaimpageExpClaimDateOfDepartureGet = null;
        boolean perdiemexpenseclaimpageCanDeleteGet = false;
        boolean perdiemexpenseclaimpageHasFormDocumentGet = false;
        boolean perdiemexpenseclaimpageHasFormDocumentGetNotPerdiemexpenseclaimpageCanUploadPhotoGet = false;
        int VISIBLEPerdiemexpenseclaimpageHasFormDocumentGetNotPerdiemexpenseclaimpageCanUploadPhotoGetViewGONE = 0;
        boolean perdiemexpenseclaimpageIsModifyingGetNotPerdiemexpenseclaimpageCanDeleteGet = false;
        int VISIBLEPerdiemexpenseclaimpageIsModifyingGetNotPerdiemexpenseclaimpageCanDeleteGetViewGONE = 0;

        // 0x1fffff covers bits 0 to 20, that is every observable slot, the page bit and the
        // invalidation bit, so the value-computing section is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fffffL) != 0) {


            // Listeners depend only on which page is bound, not on any observable, so they are
            // rebuilt only for a new page or a full invalidation.
            if ((dirtyFlags & 0x180000L) != 0) {

                    // With a null page nothing here runs and every listener local stays null, so
                    // the writes at the end clear the views' handlers instead of leaving handlers
                    // that point at an earlier page.
                    if (perdiemexpenseclaimpage != null) {
                        // read perdiemexpenseclaimpage.onChangeGst
                        perdiemexpenseclaimpageOnChangeGst = perdiemexpenseclaimpage.onChangeGst;

                        // Each listener object is created once per binding and then reused;
                        // setValue only retargets it at the current page, and the result is what
                        // gets installed on the view.
                        if(PerDiemExpenseClaimPageTimeOfArrivalClickListenerField == null) {
                            PerDiemExpenseClaimPageTimeOfArrivalClickListenerField = new OnClickListenerImpl();
                        }
                        perdiemExpenseClaimPageTimeOfArrivalClickListener = PerDiemExpenseClaimPageTimeOfArrivalClickListenerField.setValue(perdiemexpenseclaimpage);
                        // read perdiemexpenseclaimpage.onChangeSelectedAccountCode
                        perdiemexpenseclaimpageOnChangeSelectedAccountCode = perdiemexpenseclaimpage.onChangeSelectedAccountCode;
                        // read perdiemexpenseclaimpage.onFocusChangeEditText
                        perdiemexpenseclaimpageOnFocusChangeEditText = perdiemexpenseclaimpage.onFocusChangeEditText;

                        if(PerDiemExpenseClaimPageTimeOfDepartureClickListenerField == null) {
                            PerDiemExpenseClaimPageTimeOfDepartureClickListenerField = new OnClickListenerImpl1();
                        }
                        perdiemExpenseClaimPageTimeOfDepartureClickListener = PerDiemExpenseClaimPageTimeOfDepartureClickListenerField.setValue(perdiemexpenseclaimpage);
                        // read perdiemexpenseclaimpage.onHaveHotelReceipt
                        perdiemexpenseclaimpageOnHaveHotelReceipt = perdiemexpenseclaimpage.onHaveHotelReceipt;

                        if(PerDiemExpenseClaimPageDeleteClickListenerField == null) {
                            PerDiemExpenseClaimPageDeleteClickListenerField = new OnClickListenerImpl2();
                        }
                        perdiemExpenseClaimPageDeleteClickListener = PerDiemExpenseClaimPageDeleteClickListenerField.setValue(perdiemexpenseclaimpage);

                        if(PerDiemExpenseClaimPageSaveClickListenerField == null) {
                            PerDiemExpenseClaimPageSaveClickListenerField = new OnClickListenerImpl3();
                        }
                        perdiemExpenseClaimPageSaveClickListener = PerDiemExpenseClaimPageSaveClickListenerField.setValue(perdiemexpenseclaimpage);

                        if(PerDiemExpenseClaimPageAddPhotoClickListenerField == null) {
                            PerDiemExpenseClaimPageAddPhotoClickListenerField = new OnClickListenerImpl4();
                        }
                        perdiemExpenseClaimPageAddPhotoClickListener = PerDiemExpenseClaimPageAddPhotoClickListenerField.setValue(perdiemexpenseclaimpage);

                        if(PerDiemExpenseClaimPageBackToExpenseClaimListClickListenerField == null) {
                            PerDiemExpenseClaimPageBackToExpenseClaimListClickListenerField = new OnClickListenerImpl6();
                        }
                        perdiemExpenseClaimPageBackToExpenseClaimListClickListener = PerDiemExpenseClaimPageBackToExpenseClaimListClickListenerField.setValue(perdiemexpenseclaimpage);

                        if(PerDiemExpenseClaimPageDateOfArrivalClickListenerField == null) {
                            PerDiemExpenseClaimPageDateOfArrivalClickListenerField = new OnClickListenerImpl7();
                        }
                        perdiemExpenseClaimPageDateOfArrivalClickListener = PerDiemExpenseClaimPageDateOfArrivalClickListenerField.setValue(perdiemexpenseclaimpage);

                        if(PerDiemExpenseClaimPageCancelClickListenerField == null) {
                            PerDiemExpenseClaimPageCancelClickListenerField = new OnClickListenerImpl8();
                        }
                        perdiemExpenseClaimPageCancelClickListener = PerDiemExpenseClaimPageCancelClickListenerField.setValue(perdiemexpenseclaimpage);

                        if(PerDiemExpenseClaimPageDateOfDepartureClickListenerField == null) {
                            PerDiemExpenseClaimPageDateOfDepartureClickListenerField = new OnClickListenerImpl9();
                        }
                        perdiemExpenseClaimPageDateOfDepartureClickListener = PerDiemExpenseClaimPageDateOfDepartureClickListenerField.setValue(perdiemexpenseclaimpage);
                        // read perdiemexpenseclaimpage.onChangeExchangeRate
                        perdiemexpenseclaimpageOnChangeExchangeRate = perdiemexpenseclaimpage.onChangeExchangeRate;
                    }
            }
            // The mask adds 0x4000 (canUploadPhoto) to the form-document bit because the hint's
            // visibility combines both values, so a change in photo permission must also recompute
            // !hasFormDocument.
            if ((dirtyFlags & 0x184001L) != 0) {

                    if (perdiemexpenseclaimpage != null) {
                        // read perdiemexpenseclaimpage.hasFormDocument
                        perdiemexpenseclaimpageHasFormDocument = perdiemexpenseclaimpage.hasFormDocument;
                    }
                    // Moves slot 0's observer to the page's current hasFormDocument, or drops it
                    // when that is null, so later changes of that flag reach case 0 of
                    // onFieldChange.
                    updateRegistration(0, perdiemexpenseclaimpageHasFormDocument);


                    if (perdiemexpenseclaimpageHasFormDocument != null) {
                        // read perdiemexpenseclaimpage.hasFormDocument.get()
                        perdiemexpenseclaimpageHasFormDocumentGet = perdiemexpenseclaimpageHasFormDocument.get();
                    }
                // These branch bits go only into the local copy, since mDirtyFlags was already
                // cleared; they record which side of the condition was taken in this pass.
                if((dirtyFlags & 0x180001L) != 0) {
                    if(perdiemexpenseclaimpageHasFormDocumentGet) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }

                    // read !perdiemexpenseclaimpage.hasFormDocument.get()
                    perdiemexpenseclaimpageHasFormDocumentGetNot = !perdiemexpenseclaimpageHasFormDocumentGet;
                // With no form document, bit 0x400000 is set and the block further down reads
                // canUploadPhoto, because the combined hint visibility then depends on it; with a
                // document the combined value is false whatever canUploadPhoto holds.
                if((dirtyFlags & 0x184001L) != 0) {
                    if(perdiemexpenseclaimpageHasFormDocumentGetNot) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // The attachments list's visibility depends only on hasFormDocument, so it uses
                // the narrower mask without the canUploadPhoto bit.
                if((dirtyFlags & 0x180001L) != 0) {
                        // read perdiemexpenseclaimpage.hasFormDocument.get() ? View.VISIBLE : View.GONE
                        perdiemexpenseclaimpageHasFormDocumentViewVISIBLEViewGONE = ((perdiemexpenseclaimpageHasFormDocumentGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // A null page or null observable leaves the flag false, so the switch is set to
            // View.GONE rather than shown with no data behind it.
            if ((dirtyFlags & 0x180002L) != 0) {
                    if (perdiemexpenseclaimpage != null) {
                        // read perdiemexpenseclaimpage.canShowHotelReceipt
                        perdiemexpenseclaimpageCanShowHotelReceipt = perdiemexpenseclaimpage.canShowHotelReceipt;
                    }
                    updateRegistration(1, perdiemexpenseclaimpageCanShowHotelReceipt);


                    if (perdiemexpenseclaimpageCanShowHotelReceipt != null) {
                        // read perdiemexpenseclaimpage.canShowHotelReceipt.get()
                        perdiemexpenseclaimpageCanShowHotelReceiptGet = perdiemexpenseclaimpageCanShowHotelReceipt.get();
                    }
                if((dirtyFlags & 0x180002L) != 0) {
                    if(perdiemexpenseclaimpageCanShowHotelReceiptGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read perdiemexpenseclaimpageCanShowHotelReceipt.get() ? View.VISIBLE : View.GONE
                    VISIBLEPerdiemexpenseclaimpageCanShowHotelReceiptViewGONE = ((perdiemexpenseclaimpageCanShowHotelReceiptGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // When the page or its title observable is null, the title string stays null and the
            // title view is written with null.
            if ((dirtyFlags & 0x180004L) != 0) {

                    if (perdiemexpenseclaimpage != null) {
                        // read perdiemexpenseclaimpage.navigatorTitle
                        perdiemexpenseclaimpageNavigatorTitle = perdiemexpenseclaimpage.navigatorTitle;
                    }
                    updateRegistration(2, perdiemexpenseclaimpageNavigatorTitle);


                    if (perdiemexpenseclaimpageNavigatorTitle != null) {
                        // read perdiemexpenseclaimpage.navigatorTitle.get()
                        perdiemexpenseclaimpageNavigatorTitleGet = perdiemexpenseclaimpageNavigatorTitle.get();
                    }
            }
            // The GST string read here is shown in etTicketNo, whose text watcher is the page's
            // onChangeGst.
            if ((dirtyFlags & 0x180008L) != 0) {

                    if (perdiemexpenseclaimpage != null) {
                        // read perdiemexpenseclaimpage.expClaimGst
                        perdiemexpenseclaimpageExpClaimGst = perdiemexpenseclaimpage.expClaimGst;
                    }
                    updateRegistration(3, perdiemexpenseclaimpageExpClaimGst);


                    if (perdiemexpenseclaimpageExpClaimGst != null) {
                        // read perdiemexpenseclaimpage.expClaimGst.get()
                        perdiemexpenseclaimpageExpClaimGstGet = perdiemexpenseclaimpageExpClaimGst.get();
                    }
            }
            // A null observable leaves hasHotelReceiptGet false, so the switch is written as
            // unchecked.
            if ((dirtyFlags & 0x180010L) != 0) {

                    if (perdiemexpenseclaimpage != null) {
                        // read perdiemexpenseclaimpage.hasHotelReceipt
                        perdiemexpenseclaimpageHasHotelReceipt = perdiemexpenseclaimpage.hasHotelReceipt;
                    }
                    updateRegistration(4, perdiemexpenseclaimpageHasHotelReceipt);


                    if (perdiemexpenseclaimpageHasHotelReceipt != null) {
                        // read perdiemexpenseclaimpage.hasHotelReceipt.get()
                        perdiemexpenseclaimpageHasHotelReceiptGet = perdiemexpenseclaimpageHasHotelReceipt.get();
                    }
            }
            // A null observable leaves isTaxEditableGet false, which disables etTicketNo.
            if ((dirtyFlags & 0x180020L) != 0) {


                    if (perdiemexpenseclaimpage != null) {
                        // read perdiemexpenseclaimpage.isTaxEditable
                        perdiemexpenseclaimpageIsTaxEditable = perdiemexpenseclaimpage.isTaxEditable;
                    }
                    updateRegistration(5, perdiemexpenseclaimpageIsTaxEditable);


                    if (perdiemexpenseclaimpageIsTaxEditable != null) {
                        // read perdiemexpenseclaimpage.isTaxEditable.get()
                        perdiemexpenseclaimpageIsTaxEditableGet = perdiemexpenseclaimpageIsTaxEditable.get();
                    }
            }
            if ((dirtyFlags & 0x180080L) != 0) {

                    if (perdiemexpenseclaimpage != null) {
                        // read perdiemexpenseclaimpage.expClaimLocationName
                        perdiemexpenseclaimpageExpClaimLocationName = perdiemexpenseclaimpage.expClaimLocationName;
                    }
                    updateRegistration(7, perdiemexpenseclaimpageExpClaimLocationName);


                    if (perdiemexpenseclaimpageExpClaimLocationName != null) {
                        // read perdiemexpenseclaimpage.expClaimLocationName.get()
                        perdiemexpenseclaimpageExpClaimLocationNameGet = perdiemexpenseclaimpageExpClaimLocationName.get();
                    }
            }
            // The arrival time string is passed straight to setText, so whatever format the page
            // stores is what the user sees.
            if ((dirtyFlags & 0x180100L) != 0) {

                    if (perdiemexpenseclaimpage != null) {
                        // read perdiemexpenseclaimpage.expClaimTimeOfArrival
                        perdiemexpenseclaimpageExpClaimTimeOfArrival = perdiemexpenseclaimpage.expClaimTimeOfArrival;
                    }
                    updateRegistration(8, perdiemexpenseclaimpageExpClaimTimeOfArrival);


                    if (perdiemexpenseclaimpageExpClaimTimeOfArrival != null) {
                        // read perdiemexpenseclaimpage.expClaimTimeOfArrival.get()
                        perdiemexpenseclaimpageExpClaimTimeOfArrivalGet = perdiemexpenseclaimpageExpClaimTimeOfArrival.get();
                    }
            }
            // The location click listener is refreshed here, not with the other listeners, because
            // it is passed together with isEditable to ViewBindingAdapter.setOnClick; building it
            // in this block means a new page and its editable flag are applied in the same write.
            if ((dirtyFlags & 0x180200L) != 0) {


                    if (perdiemexpenseclaimpage != null) {
                        // read perdiemexpenseclaimpage.isEditable
                        perdiemexpenseclaimpageIsEditable = perdiemexpenseclaimpage.isEditable;

                        if(PerDiemExpenseClaimPageLocationNameClickListenerField == null) {
                            PerDiemExpenseClaimPageLocationNameClickListenerField = new OnClickListenerImpl5();
                        }
                        perdiemExpenseClaimPageLocationNameClickListener = PerDiemExpenseClaimPageLocationNameClickListenerField.setValue(perdiemexpenseclaimpage);
                    }
                    updateRegistration(9, perdiemexpenseclaimpageIsEditable);


                    if (perdiemexpenseclaimpageIsEditable != null) {
                        // read perdiemexpenseclaimpage.isEditable.get()
                        perdiemexpenseclaimpageIsEditableGet = perdiemexpenseclaimpageIsEditable.get();
                    }
            }
            if ((dirtyFlags & 0x180400L) != 0) {

                    if (perdiemexpenseclaimpage != null) {
                        // read perdiemexpenseclaimpage.expClaimExchangeRateLabel
                        perdiemexpenseclaimpageExpClaimExchangeRateLabel = perdiemexpenseclaimpage.expClaimExchangeRateLabel;
                    }
                    updateRegistration(10, perdiemexpenseclaimpageExpClaimExchangeRateLabel);


                    if (perdiemexpenseclaimpageExpClaimExchangeRateLabel != null) {
                        // read perdiemexpenseclaimpage.expClaimExchangeRateLabel.get()
                        perdiemexpenseclaimpageExpClaimExchangeRateLabelGet = perdiemexpenseclaimpageExpClaimExchangeRateLabel.get();
                    }
            }
            // The date is formatted with the pattern dd/MM/yyyy, giving a two-digit day, a
            // two-digit month and a four-digit year separated by slashes. A null date leaves the
            // string null, so the departure date view is written with null.
            if ((dirtyFlags & 0x180800L) != 0) {

                    if (perdiemexpenseclaimpage != null) {
                        // read perdiemexpenseclaimpage.expClaimDateOfDeparture
                        perdiemexpenseclaimpageExpClaimDateOfDeparture = perdiemexpenseclaimpage.expClaimDateOfDeparture;
                    }
                    updateRegistration(11, perdiemexpenseclaimpageExpClaimDateOfDeparture);


                    if (perdiemexpenseclaimpageExpClaimDateOfDeparture != null) {
                        // read perdiemexpenseclaimpage.expClaimDateOfDeparture.get()
                        perdiemexpenseclaimpageExpClaimDateOfDepartureGet = perdiemexpenseclaimpageExpClaimDateOfDeparture.get();
                    }
                    if (perdiemexpenseclaimpageExpClaimDateOfDepartureGet != null) {
                        // read perdiemexpenseclaimpage.expClaimDateOfDeparture.get().toString(DateTimeFormat.forPattern("dd/MM/yyyy"))
                        perdiemexpenseclaimpageExpClaimDateOfDepartureGetToString = perdiemexpenseclaimpageExpClaimDateOfDepartureGet.toString(org.joda.time.format.DateTimeFormat.forPattern("dd/MM/yyyy"));
                    }
            }
            // This flag controls whether the cost-code spinner accepts clicks and whether its
            // label and the hotel-receipt label look enabled.
            if ((dirtyFlags & 0x181000L) != 0) {
                    if (perdiemexpenseclaimpage != null) {
                        // read perdiemexpenseclaimpage.canChangeAccountCodes
                        perdiemexpenseclaimpageCanChangeAccountCodes = perdiemexpenseclaimpage.canChangeAccountCodes;
                    }
                    updateRegistration(12, perdiemexpenseclaimpageCanChangeAccountCodes);


                    if (perdiemexpenseclaimpageCanChangeAccountCodes != null) {
                        // read perdiemexpenseclaimpage.canChangeAccountCodes.get()
                        perdiemexpenseclaimpageCanChangeAccountCodesGet = perdiemexpenseclaimpageCanChangeAccountCodes.get();
                    }
            }
            // Mask 0x182040 includes the canDelete bit because the Delete button's visibility is
            // !isModifying combined with canDelete, and the negation is computed in this block.
            if ((dirtyFlags & 0x182040L) != 0) {


                    if (perdiemexpenseclaimpage != null) {
                        // read perdiemexpenseclaimpage.isModifying
                        perdiemexpenseclaimpageIsModifying = perdiemexpenseclaimpage.isModifying;
                    }
                    updateRegistration(13, perdiemexpenseclaimpageIsModifying);


                    if (perdiemexpenseclaimpageIsModifying != null) {
                        // read perdiemexpenseclaimpage.isModifying.get()
                        perdiemexpenseclaimpageIsModifyingGet = perdiemexpenseclaimpageIsModifying.get();
                    }
                if((dirtyFlags & 0x182000L) != 0) {
                    if(perdiemexpenseclaimpageIsModifyingGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }

                    // read !perdiemexpenseclaimpage.isModifying.get()
                    perdiemexpenseclaimpageIsModifyingGetNot = !perdiemexpenseclaimpageIsModifyingGet;
                // Bit 0x1000000 means not modifying and is what lets the canDelete block below
                // run; while modifying, the combined Delete value is false, so there is no need to
                // read canDelete.
                if((dirtyFlags & 0x182040L) != 0) {
                    if(perdiemexpenseclaimpageIsModifyingGetNot) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                // Save and Cancel visibility uses the narrower mask 0x182000, since canDelete does
                // not affect them.
                if((dirtyFlags & 0x182000L) != 0) {
                        // read perdiemexpenseclaimpage.isModifying.get() ? View.VISIBLE : View.GONE
                        VISIBLEPerdiemexpenseclaimpageIsModifyingViewGONE = ((perdiemexpenseclaimpageIsModifyingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // One flag drives both the add-photo button's visibility and the hint text, so both
            // are computed in this block.
            if ((dirtyFlags & 0x184000L) != 0) {


                    if (perdiemexpenseclaimpage != null) {
                        // read perdiemexpenseclaimpage.canUploadPhoto
                        perdiemexpenseclaimpageCanUploadPhoto = perdiemexpenseclaimpage.canUploadPhoto;
                    }
                    updateRegistration(14, perdiemexpenseclaimpageCanUploadPhoto);


                    if (perdiemexpenseclaimpageCanUploadPhoto != null) {
                        // read perdiemexpenseclaimpage.canUploadPhoto.get()
                        perdiemexpenseclaimpageCanUploadPhotoGet = perdiemexpenseclaimpageCanUploadPhoto.get();
                    }
                if((dirtyFlags & 0x184000L) != 0) {
                    if(perdiemexpenseclaimpageCanUploadPhotoGet) {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read perdiemexpenseclaimpage.canUploadPhoto.get() ? View.VISIBLE : View.GONE
                    VISIBLEPerdiemexpenseclaimpageCanUploadPhotoViewGONE = ((perdiemexpenseclaimpageCanUploadPhotoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read perdiemexpenseclaimpage.canUploadPhoto.get() ? upload hint : ""
                    perdiemexpenseclaimpageUploadHint = ((perdiemexpenseclaimpageCanUploadPhotoGet) ? ("To add photos, tap on the camera icon in the top right corner") : (""));
            }
            // Only the exchange rate field's enabled state comes from this flag; its text comes
            // from the 0x40000 block.
            if ((dirtyFlags & 0x188000L) != 0) {

                    if (perdiemexpenseclaimpage != null) {
                        // read perdiemexpenseclaimpage.isCurrencyEditable
                        perdiemexpenseclaimpageIsCurrencyEditable = perdiemexpenseclaimpage.isCurrencyEditable;
                    }
                    updateRegistration(15, perdiemexpenseclaimpageIsCurrencyEditable);


                    if (perdiemexpenseclaimpageIsCurrencyEditable != null) {
                        // read perdiemexpenseclaimpage.isCurrencyEditable.get()
                        perdiemexpenseclaimpageIsCurrencyEditableGet = perdiemexpenseclaimpageIsCurrencyEditable.get();
                    }
            }
            // The departure time string is passed to setText as stored, like the arrival time.
            if ((dirtyFlags & 0x190000L) != 0) {
                    if (perdiemexpenseclaimpage != null) {
                        // read perdiemexpenseclaimpage.expClaimTimeOfDeparture
                        perdiemexpenseclaimpageExpClaimTimeOfDeparture = perdiemexpenseclaimpage.expClaimTimeOfDeparture;
                    }
                    updateRegistration(16, perdiemexpenseclaimpageExpClaimTimeOfDeparture);


                    if (perdiemexpenseclaimpageExpClaimTimeOfDeparture != null) {
                        // read perdiemexpenseclaimpage.expClaimTimeOfDeparture.get()
                        perdiemexpenseclaimpageExpClaimTimeOfDepartureGet = perdiemexpenseclaimpageExpClaimTimeOfDeparture.get();
                    }
            }
            // The arrival date is formatted with the same dd/MM/yyyy pattern as the departure
            // date; a null date leaves the string null.
            if ((dirtyFlags & 0x1a0000L) != 0) {

                    if (perdiemexpenseclaimpage != null) {
                        // read perdiemexpenseclaimpage.expClaimDateOfArrival
                        perdiemexpenseclaimpageExpClaimDateOfArrival = perdiemexpenseclaimpage.expClaimDateOfArrival;
                    }
                    updateRegistration(17, perdiemexpenseclaimpageExpClaimDateOfArrival);


                    if (perdiemexpenseclaimpageExpClaimDateOfArrival != null) {
                        // read perdiemexpenseclaimpage.expClaimDateOfArrival.get()
                        perdiemexpenseclaimpageExpClaimDateOfArrivalGet = perdiemexpenseclaimpageExpClaimDateOfArrival.get();
                    }
                    if (perdiemexpenseclaimpageExpClaimDateOfArrivalGet != null) {
                        // read perdiemexpenseclaimpage.expClaimDateOfArrival.get().toString(DateTimeFormat.forPattern("dd/MM/yyyy"))
                        perdiemexpenseclaimpageExpClaimDateOfArrivalGetToString = perdiemexpenseclaimpageExpClaimDateOfArrivalGet.toString(org.joda.time.format.DateTimeFormat.forPattern("dd/MM/yyyy"));
                    }
            }
            // The exchange rate text is read here and written under the same mask 0x1c0000 near
            // the end.
            if ((dirtyFlags & 0x1c0000L) != 0) {


                    if (perdiemexpenseclaimpage != null) {
                        // read perdiemexpenseclaimpage.expClaimExchangeRate
                        perdiemexpenseclaimpageExpClaimExchangeRate = perdiemexpenseclaimpage.expClaimExchangeRate;
                    }
                    updateRegistration(18, perdiemexpenseclaimpageExpClaimExchangeRate);


                    if (perdiemexpenseclaimpageExpClaimExchangeRate != null) {
                        // read perdiemexpenseclaimpage.expClaimExchangeRate.get()
                        perdiemexpenseclaimpageExpClaimExchangeRateGet = perdiemexpenseclaimpageExpClaimExchangeRate.get();
                    }
            }
        }
        // canDelete is only read while the page is not being modified
        if ((dirtyFlags & 0x1000000L) != 0) {

                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.canDelete
                    perdiemexpenseclaimpageCanDelete = perdiemexpenseclaimpage.canDelete;
                }
                // updateRegistration for slot 6 happens only on this path, so canDelete is watched
                // from passes in which the page is not being modified.
                updateRegistration(6, perdiemexpenseclaimpageCanDelete);


                if (perdiemexpenseclaimpageCanDelete != null) {
                    // read perdiemexpenseclaimpage.canDelete.get()
                    perdiemexpenseclaimpageCanDeleteGet = perdiemexpenseclaimpageCanDelete.get();
                }
        }
        // canUploadPhoto is needed for the hint visibility while there is no form document
        if ((dirtyFlags & 0x400000L) != 0) {

                // Reached only when there is no form document; canUploadPhoto is read again
                // because the 0x184000 block above may not have run in this pass, for example when
                // only hasFormDocument changed.
                if (perdiemexpenseclaimpage != null) {
                    // read perdiemexpenseclaimpage.canUploadPhoto
                    perdiemexpenseclaimpageCanUploadPhoto = perdiemexpenseclaimpage.canUploadPhoto;
                }
                // Uses slot 14, the same slot as the canUploadPhoto block above, so a change
                // arrives as bit 0x4000 whichever path registered it.
                updateRegistration(14, perdiemexpenseclaimpageCanUploadPhoto);


                if (perdiemexpenseclaimpageCanUploadPhoto != null) {
                    // read perdiemexpenseclaimpage.canUploadPhoto.get()
                    perdiemexpenseclaimpageCanUploadPhotoGet = perdiemexpenseclaimpageCanUploadPhoto.get();
                }
            if((dirtyFlags & 0x184000L) != 0) {
                if(perdiemexpenseclaimpageCanUploadPhotoGet) {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        // Hint visibility is true only when there is no form document and photos can be added.
        // Trace: hasFormDocument false and canUploadPhoto true give true and View.VISIBLE;
        // hasFormDocument true gives false and View.GONE whatever canUploadPhoto holds.
        if ((dirtyFlags & 0x184001L) != 0) {

                // read !perdiemexpenseclaimpage.hasFormDocument.get() ? perdiemexpenseclaimpage.canUploadPhoto.get() : false
                perdiemexpenseclaimpageHasFormDocumentGetNotPerdiemexpenseclaimpageCanUploadPhotoGet = ((perdiemexpenseclaimpageHasFormDocumentGetNot) ? (perdiemexpenseclaimpageCanUploadPhotoGet) : (false));
            if((dirtyFlags & 0x184001L) != 0) {
                if(perdiemexpenseclaimpageHasFormDocumentGetNotPerdiemexpenseclaimpageCanUploadPhotoGet) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }


                VISIBLEPerdiemexpenseclaimpageHasFormDocumentGetNotPerdiemexpenseclaimpageCanUploadPhotoGetViewGONE = ((perdiemexpenseclaimpageHasFormDocumentGetNotPerdiemexpenseclaimpageCanUploadPhotoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Delete visibility trace: isModifying false and canDelete true give View.VISIBLE;
        // isModifying true gives View.GONE without canDelete being read; isModifying false with
        // canDelete false or null also gives View.GONE.
        if ((dirtyFlags & 0x182040L) != 0) {

                // read !perdiemexpenseclaimpage.isModifying.get() ? perdiemexpenseclaimpage.canDelete.get() : false
                perdiemexpenseclaimpageIsModifyingGetNotPerdiemexpenseclaimpageCanDeleteGet = ((perdiemexpenseclaimpageIsModifyingGetNot) ? (perdiemexpenseclaimpageCanDeleteGet) : (false));
            if((dirtyFlags & 0x182040L) != 0) {
                if(perdiemexpenseclaimpageIsModifyingGetNotPerdiemexpenseclaimpageCanDeleteGet) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }


                VISIBLEPerdiemexpenseclaimpageIsModifyingGetNotPerdiemexpenseclaimpageCanDeleteGetViewGONE = ((perdiemexpenseclaimpageIsModifyingGetNotPerdiemexpenseclaimpageCanDeleteGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listener writes run only for a new page or a full pass; a null local clears the view's
        // handler. Both edit texts share the page's onFocusChangeEditText, while each gets its own
        // text watcher.
        if ((dirtyFlags & 0x180000L) != 0) {

                this.btnDelete.setOnClickListener(perdiemExpenseClaimPageDeleteClickListener);
                this.button22.setOnClickListener(perdiemExpenseClaimPageCancelClickListener);
                this.button9.setOnClickListener(perdiemExpenseClaimPageSaveClickListener);
                this.etExchangeRate.addTextChangedListener(perdiemexpenseclaimpageOnChangeExchangeRate);
                this.etExchangeRate.setOnFocusChangeListener(perdiemexpenseclaimpageOnFocusChangeEditText);
                this.etTicketNo.addTextChangedListener(perdiemexpenseclaimpageOnChangeGst);
                this.etTicketNo.setOnFocusChangeListener(perdiemexpenseclaimpageOnFocusChangeEditText);
                this.backButton.setOnClickListener(perdiemExpenseClaimPageBackToExpenseClaimListClickListener);
                this.addPhotoButton.setOnClickListener(perdiemExpenseClaimPageAddPhotoClickListener);
                this.spExpenseClaimCostCodeItemsSource.setOnItemSelectedListener(perdiemexpenseclaimpageOnChangeSelectedAccountCode);
                this.swHaveHotelReceipt.setOnCheckedChangeListener(perdiemexpenseclaimpageOnHaveHotelReceipt);
                this.tvDateOfArrivalValue.setOnClickListener(perdiemExpenseClaimPageDateOfArrivalClickListener);
                this.tvDateOfDepartureValue.setOnClickListener(perdiemExpenseClaimPageDateOfDepartureClickListener);
                this.tvTimeOfArrivalValue.setOnClickListener(perdiemExpenseClaimPageTimeOfArrivalClickListener);
                this.tvTimeOfDepartureValue.setOnClickListener(perdiemExpenseClaimPageTimeOfDepartureClickListener);
        }
        if ((dirtyFlags & 0x182040L) != 0) {

                // The Delete button is shown only when the page is not being modified and deletion
                // is allowed, as computed above.
                this.btnDelete.setVisibility(VISIBLEPerdiemexpenseclaimpageIsModifyingGetNotPerdiemexpenseclaimpageCanDeleteGetViewGONE);
        }
        // Save (button9) and Cancel (button22) are visible only while the page is being modified.
        if ((dirtyFlags & 0x182000L) != 0) {

                this.button22.setVisibility(VISIBLEPerdiemexpenseclaimpageIsModifyingViewGONE);
                this.button9.setVisibility(VISIBLEPerdiemexpenseclaimpageIsModifyingViewGONE);
        }
        if ((dirtyFlags & 0x188000L) != 0) {

                // The exchange rate field's enabled state and its text are written under separate
                // masks, so changing one does not rewrite the other.
                this.etExchangeRate.setEnabled(perdiemexpenseclaimpageIsCurrencyEditableGet);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {

                // TextViewBindingAdapter.setText skips the write when the content already matches,
                // so a rebind caused by the user's own typing does not replace the text under the
                // cursor.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etExchangeRate, perdiemexpenseclaimpageExpClaimExchangeRateGet);
        }
        if ((dirtyFlags & 0x180020L) != 0) {

                // etTicketNo is enabled by isTaxEditable, independently of the general isEditable
                // flag.
                this.etTicketNo.setEnabled(perdiemexpenseclaimpageIsTaxEditableGet);
        }
        if ((dirtyFlags & 0x180008L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTicketNo, perdiemexpenseclaimpageExpClaimGstGet);
        }
        if ((dirtyFlags & 0x180004L) != 0) {

                // The title is rewritten only when the title observable or the page changes.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, perdiemexpenseclaimpageNavigatorTitleGet);
        }
        if ((dirtyFlags & 0x184000L) != 0) {

                // The add-photo button and the hint text change together, since both come from
                // canUploadPhoto.
                this.addPhotoButton.setVisibility(VISIBLEPerdiemexpenseclaimpageCanUploadPhotoViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, perdiemexpenseclaimpageUploadHint);
        }
        if ((dirtyFlags & 0x180001L) != 0) {

                // The attachments list is visible only while the page has a form document.
                this.reViewFormAttachments.setVisibility(perdiemexpenseclaimpageHasFormDocumentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181000L) != 0) {

                // The spinner is made non-clickable rather than disabled, while the two labels are
                // disabled so they look inactive.
                this.spExpenseClaimCostCodeItemsSource.setClickable(perdiemexpenseclaimpageCanChangeAccountCodesGet);
                this.tvAccountCodeLabel.setEnabled(perdiemexpenseclaimpageCanChangeAccountCodesGet);
                this.tvSwitcherHasHotelReceiptLabel.setEnabled(perdiemexpenseclaimpageCanChangeAccountCodesGet);
        }
        if ((dirtyFlags & 0x180200L) != 0) {

                // isEditable governs the location selector, the hotel-receipt switch, both date
                // and time values and their labels, and the exchange rate and ticket labels.
                this.spLocationNameItemsSource.setEnabled(perdiemexpenseclaimpageIsEditableGet);
                // ViewBindingAdapter.setOnClick attaches the listener and sets clickability from
                // the same flag, so the location selector accepts clicks only while the page is
                // editable.
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.spLocationNameItemsSource, perdiemExpenseClaimPageLocationNameClickListener, perdiemexpenseclaimpageIsEditableGet);
                this.swHaveHotelReceipt.setEnabled(perdiemexpenseclaimpageIsEditableGet);
                this.tvDateOfArrivalValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
                this.tvDateOfDepartureValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
                this.tvExchangeRateLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
                this.tvTicketNoLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
                this.tvTimeOfArrivalLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
                this.tvTimeOfArrivalValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
                this.tvTimeOfDepartureLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
                this.tvTimeOfDepartureValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
        }
        if ((dirtyFlags & 0x180080L) != 0) {

                // The location name is written as the text of the location selector view.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spLocationNameItemsSource, perdiemexpenseclaimpageExpClaimLocationNameGet);
        }
        if ((dirtyFlags & 0x180010L) != 0) {

                // CompoundButtonBindingAdapter.setChecked changes the switch only when the state
                // differs, so a rebind that writes the same value does not fire
                // onHaveHotelReceipt.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swHaveHotelReceipt, perdiemexpenseclaimpageHasHotelReceiptGet);
        }
        if ((dirtyFlags & 0x180002L) != 0) {

                // The switch is hidden with View.GONE when the page says the hotel receipt cannot
                // be shown.
                this.swHaveHotelReceipt.setVisibility(VISIBLEPerdiemexpenseclaimpageCanShowHotelReceiptViewGONE);
        }
        if ((dirtyFlags & 0x184001L) != 0) {

                // Writes the combined hint visibility computed from hasFormDocument and
                // canUploadPhoto.
                this.textView14.setVisibility(VISIBLEPerdiemexpenseclaimpageHasFormDocumentGetNotPerdiemexpenseclaimpageCanUploadPhotoGetViewGONE);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {

                // Arrival date text is the dd/MM/yyyy string computed above, or null when no date
                // is set.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateOfArrivalValue, perdiemexpenseclaimpageExpClaimDateOfArrivalGetToString);
        }
        if ((dirtyFlags & 0x180800L) != 0) {

                // Departure date text is the dd/MM/yyyy string computed above, or null when no
                // date is set.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateOfDepartureValue, perdiemexpenseclaimpageExpClaimDateOfDepartureGetToString);
        }
        if ((dirtyFlags & 0x180400L) != 0) {

                // The exchange rate label text comes from the page, so its wording can change at
                // runtime.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExchangeRateLabel, perdiemexpenseclaimpageExpClaimExchangeRateLabelGet);
        }
        if ((dirtyFlags & 0x180100L) != 0) {

                // Arrival time is written as the raw string from the page.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeOfArrivalValue, perdiemexpenseclaimpageExpClaimTimeOfArrivalGet);
        }
        if ((dirtyFlags & 0x190000L) != 0) {

                // Departure time is written as the raw string from the page.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeOfDepartureValue, perdiemexpenseclaimpageExpClaimTimeOfDepartureGet);
        }
    }

    // Listener Stub Implementations
    // callbacks
    private OnClickListenerImpl PerDiemExpenseClaimPageTimeOfArrivalClickListenerField;
    /**
     * One cached listener per page handler; each is created the first time executeBindings needs
     * it and keeps pointing at the last page given to setValue.
     */
    private OnClickListenerImpl1 PerDiemExpenseClaimPageTimeOfDepartureClickListenerField;
    private OnClickListenerImpl4 PerDiemExpenseClaimPageAddPhotoClickListenerField;
    private OnClickListenerImpl7 PerDiemExpenseClaimPageDateOfArrivalClickListenerField;
    private OnClickListenerImpl5 PerDiemExpenseClaimPageLocationNameClickListenerField;
    private OnClickListenerImpl2 PerDiemExpenseClaimPageDeleteClickListenerField;
    private OnClickListenerImpl8 PerDiemExpenseClaimPageCancelClickListenerField;
    private OnClickListenerImpl9 PerDiemExpenseClaimPageDateOfDepartureClickListenerField;
    private OnClickListenerImpl3 PerDiemExpenseClaimPageSaveClickListenerField;
    private OnClickListenerImpl6 PerDiemExpenseClaimPageBackToExpenseClaimListClickListenerField;


    /**
     * Forwards clicks to cmdBackToExpenseClaimList on the page it was last given; installed on
     * backButton.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage value;
        /**
         * Returning null for a null page lets the caller install no listener rather than one that
         * would fail on click; the same rule holds for every listener class below.
         */
        public OnClickListenerImpl6 setValue(com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In executeBindings setValue is only called with a non-null page, so value is set
            // whenever this object is installed on a view.
            this.value.cmdBackToExpenseClaimList(arg0);
        }
    }
    /**
     * Forwards clicks to onSave; installed on button9, which is visible only while modifying.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage value;
        public OnClickListenerImpl3 setValue(com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSave(arg0);
        }
    }
    /**
     * Forwards clicks to onDateOfDepartureClicked; installed on the departure date value view.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage value;
        public OnClickListenerImpl9 setValue(com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDateOfDepartureClicked(arg0);
        }
    }
    /**
     * Forwards clicks to onCancel; installed on button22, which is visible only while modifying.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage value;
        public OnClickListenerImpl8 setValue(com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancel(arg0);
        }
    }
    /**
     * Forwards clicks to onDelete; installed on btnDelete, which is visible only when not
     * modifying and canDelete is true.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage value;
        public OnClickListenerImpl2 setValue(com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDelete(arg0);
        }
    }
    /**
     * Forwards clicks to onLocationNameClicked; installed through ViewBindingAdapter.setOnClick,
     * so it is refreshed with isEditable rather than with the other listeners.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage value;
        public OnClickListenerImpl5 setValue(com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLocationNameClicked(arg0);
        }
    }
    /**
     * Forwards clicks to onDateOfArrivalClicked; installed on the arrival date value view.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage value;
        public OnClickListenerImpl7 setValue(com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDateOfArrivalClicked(arg0);
        }
    }
    /**
     * Forwards clicks to cmdAddPhoto; installed on addPhotoButton, which is hidden when photos
     * cannot be added.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage value;
        public OnClickListenerImpl4 setValue(com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdAddPhoto(arg0);
        }
    }
    /**
     * Forwards clicks to onTimeOfArrivalClicked; installed on the arrival time value view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage value;
        public OnClickListenerImpl setValue(com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTimeOfArrivalClicked(arg0);
        }
    }
    /**
     * Forwards clicks to onTimeOfDepartureClicked; installed on the departure time value view.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage value;
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.expenseclaims.perdiem.PerDiemExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTimeOfDepartureClicked(arg0);
        }
    }
}
