/*
 * Binds an expense claim page object to a form layout: it finds the form's views, copies the
 * page's observable values into view text, visibility and enabled state, and attaches the page's
 * click, text, focus, spinner and switch listeners to those views. Changes come in through
 * setPerdiemexpenseclaimpage, invalidateAll or onFieldChange, and each of them only sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, re-reads
 * the observables whose bits are set, registers for their next change and pushes the results to
 * the views. The small listener classes at the end forward clicks to page methods.
 */
package com.rallanex.rallanex.databinding;

import android.view.View;

import com.rallanex.rallanex.R;

/**
 * mDirtyFlags is used as a bit set. Bits 0 to 22 stand for the page's observables, in the order of
 * onFieldChange's cases: bit n is 1 << n, so local id 21, the expense date, is 0x200000. Bit 23,
 * 0x800000, marks a new page object and bit 24, 0x1000000, a full refresh. Every test in
 * executeBindings includes 0x1800000, so a new page or a full refresh redraws all views. Bits from
 * 0x2000000 upward are not set by the methods that mark changes; executeBindings sets them in its
 * local copy to record which branch of a condition it took.
 */
public class GeneralExpenseClaimPageBindingImpl extends GeneralExpenseClaimPageBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an android id but no bound expression. The numbers are their slots in the
     * bindings array and follow the 35 slots, 0 to 34, used for bound views, which gives the 51
     * slots the public constructor passes to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 35);
        sViewsWithIds.put(R.id.horizontalScrollView, 36);
        sViewsWithIds.put(R.id.lLayoutStaffDetailsItemContent, 37);
        sViewsWithIds.put(R.id.layout_trip_date, 38);
        sViewsWithIds.put(R.id.middle_placeholder, 39);
        sViewsWithIds.put(R.id.layout_location_trip_date, 40);
        sViewsWithIds.put(R.id.layout_category, 41);
        sViewsWithIds.put(R.id.tv_account_code_label, 42);
        sViewsWithIds.put(R.id.layout_cost_code, 43);
        sViewsWithIds.put(R.id.tv_cost_code_label, 44);
        sViewsWithIds.put(R.id.layout_currency, 45);
        sViewsWithIds.put(R.id.tv_currency_label, 46);
        sViewsWithIds.put(R.id.layout_has_amount_receipt, 47);
        sViewsWithIds.put(R.id.layout_fbt_value, 48);
        sViewsWithIds.put(R.id.layout_fbt_type, 49);
        sViewsWithIds.put(R.id.progressBarLayout, 50);
    }
    // views
    private final android.widget.FrameLayout boundFrameLayout;
    /**
     * These views sit in slots 0 to 3 and are kept as private fields here. Slot 0, above, is the
     * root frame; the back button, the title and the add-photo button follow and are bound in
     * executeBindings.
     */
    private final android.widget.ImageButton boundBackButton;
    private final android.widget.TextView boundTitleView;
    private final android.widget.ImageButton boundAddPhotoButton;
    // listeners
    private GeneralExpenseClaimPageBindingImpl.OnClickListenerImpl3 addPhotoClickListener;
    /**
     * Each listener object here and on the line above is created on first need and then reused
     * across rebinds, with setValue pointing it at the current page. The add-photo listener above
     * is built in the isEditable step of executeBindings, not with the others.
     */
    private GeneralExpenseClaimPageBindingImpl.OnClickListenerImpl4 backToListClickListener;
    private GeneralExpenseClaimPageBindingImpl.OnClickListenerImpl5 cancelClickListener;
    private GeneralExpenseClaimPageBindingImpl.OnClickListenerImpl categoryClickListener;
    private GeneralExpenseClaimPageBindingImpl.OnClickListenerImpl6 currencyClickListener;
    private GeneralExpenseClaimPageBindingImpl.OnClickListenerImpl7 dateOfExpenseClickListener;
    private GeneralExpenseClaimPageBindingImpl.OnClickListenerImpl1 deleteClickListener;
    private GeneralExpenseClaimPageBindingImpl.OnClickListenerImpl2 saveClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the root view and fills a 51-slot array, finding slots
     * 0 to 34 through the layout's binding tags and slots 35 to 50 through sViewsWithIds. The
     * private constructor then takes the views out of that array.
     */
    public GeneralExpenseClaimPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * The 23 passed to the superclass is the number of observable local ids, 0 to 22, used by
     * updateRegistration and onFieldChange; an id outside that switch makes onFieldChange return
     * false. The casts are positional arguments, so their order must match the superclass
     * constructor's parameters.
     */
    private GeneralExpenseClaimPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 23
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[20]
            , (android.widget.HorizontalScrollView) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[12]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Switch) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, which
        // leaves the view's tag empty for other use.
        this.btnDelete.setTag(null);
        this.button22.setTag(null);
        this.button9.setTag(null);
        this.etAmountToClaimValue.setTag(null);
        this.etExchangeRate.setTag(null);
        this.etFbtTypeValue.setTag(null);
        this.etFbtValueValue.setTag(null);
        this.etNoTollReceiptReasonValue.setTag(null);
        this.etTicketNo.setTag(null);
        this.layoutAccountCode.setTag(null);
        this.layoutAmountToClaim.setTag(null);
        this.layoutDescription.setTag(null);
        this.layoutExchangeRate.setTag(null);
        this.layoutGst.setTag(null);
        // Slot 0 is the root frame. Its binding tag is cleared like the others before setRootTag
        // below attaches this binding to the root.
        this.boundFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.boundFrameLayout.setTag(null);
        this.boundBackButton = (android.widget.ImageButton) bindings[1];
        this.boundBackButton.setTag(null);
        this.boundTitleView = (android.widget.TextView) bindings[2];
        this.boundTitleView.setTag(null);
        this.boundAddPhotoButton = (android.widget.ImageButton) bindings[3];
        this.boundAddPhotoButton.setTag(null);
        this.reViewFormAttachments.setTag(null);
        this.spExpenseClaimAccountCodeItemsSource.setTag(null);
        this.spExpenseClaimCostCodeItemsSource.setTag(null);
        this.spLocationNameItemsSource.setTag(null);
        this.swHaveAmountReceipt.setTag(null);
        this.textView14.setTag(null);
        this.tvAmountToClaimLabel.setTag(null);
        this.tvCategoryLabel.setTag(null);
        this.tvCategoryValue.setTag(null);
        this.tvDescriptionLabel.setTag(null);
        this.tvExchangeRateLabel.setTag(null);
        this.tvFbtTypeLabel.setTag(null);
        this.tvFbtValueLabel.setTag(null);
        this.tvHasAmountReceiptLabel.setTag(null);
        this.tvTicketNoLabel.setTag(null);
        this.tvTripDateLabel.setTag(null);
        this.tvTripDateValue.setTag(null);
        // setRootTag links the root view to this binding so the binding can be found from the view
        // later. invalidateAll then queues the first full bind, because no view has received a
        // value yet.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns instead of ORing: any pending bits, including the -1 the field starts with, are
     * replaced by the single full-refresh bit. That one bit is enough because every block in
     * executeBindings tests for it. requestRebind then schedules a pass of executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work to do. The read is locked because the
     * setter and the change handlers write the field under the same lock.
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
     * Only variable id 29 is handled, the same id that setPerdiemexpenseclaimpage reports through
     * notifyPropertyChanged. For any other id nothing changes, and false tells the caller the
     * layout has no such variable. A value of the wrong type fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (29 == variableId) {
                setPerdiemexpenseclaimpage((com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the page and sets bit 23, so the next pass re-reads every value and re-attaches every
     * listener from it. It then tells observers of this binding that property 29 changed and
     * schedules the pass. With a null page every observable reads as null in that pass, so
     * booleans fall back to false and texts to null.
     */
    @Override
    public void setPerdiemexpenseclaimpage(com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage Perdiemexpenseclaimpage) {
        this.mPerdiemexpenseclaimpage = Perdiemexpenseclaimpage;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Called with the local id that was given to updateRegistration when that observable reports a
     * change. The id picks the matching handler, and the handler's cast relies on executeBindings
     * registering the same observable under that id. For ids outside 0 to 22 it returns false, so
     * no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePerdiemexpenseclaimpageHasFormDocument((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePerdiemexpenseclaimpageShowAccountCodes((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePerdiemexpenseclaimpageNavigatorTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePerdiemexpenseclaimpageShowParkingAndToll((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePerdiemexpenseclaimpageSelectedFbtType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePerdiemexpenseclaimpageSelectedCategoryLabel((androidx.databinding.ObservableField<com.rallanex.rallanex.model.cloudmodel.GeneralExpenseCategoryLabel>) object, fieldId);
            case 6 :
                return onChangePerdiemexpenseclaimpageIsTaxEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePerdiemexpenseclaimpageCanDelete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangePerdiemexpenseclaimpageHasAmountReceipt((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangePerdiemexpenseclaimpageIsEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangePerdiemexpenseclaimpageCanChangeCostCodes((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangePerdiemexpenseclaimpageSelectedDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangePerdiemexpenseclaimpageCalculateTax((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangePerdiemexpenseclaimpageCanChangeAccountCodes((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangePerdiemexpenseclaimpageSelectedCurrencyLabel((androidx.databinding.ObservableField<com.rallanex.rallanex.model.cloudmodel.CurrencyCodeLabel>) object, fieldId);
            case 15 :
                return onChangePerdiemexpenseclaimpageSelectedGst((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangePerdiemexpenseclaimpageSelectedExchangeRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangePerdiemexpenseclaimpageIsModifying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangePerdiemexpenseclaimpageCanUploadPhoto((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangePerdiemexpenseclaimpageIsCurrencyEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangePerdiemexpenseclaimpageSelectedAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangePerdiemexpenseclaimpageSelectedDateOfExpense((androidx.databinding.ObservableField<org.joda.time.LocalDateTime>) object, fieldId);
            case 22 :
                return onChangePerdiemexpenseclaimpageSelectedFbtValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows this pattern. Field id 0 is the id Observable uses for a change
     * of the whole value, which is what ObservableBoolean and ObservableField send when set. On
     * that id the handler ORs in the observable's bit and returns true to ask for a rebind; any
     * other field id is ignored.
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
    private boolean onChangePerdiemexpenseclaimpageShowAccountCodes(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageShowAccountCodes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageNavigatorTitle(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageNavigatorTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageShowParkingAndToll(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageShowParkingAndToll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageSelectedFbtType(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageSelectedFbtType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageSelectedCategoryLabel(androidx.databinding.ObservableField<com.rallanex.rallanex.model.cloudmodel.GeneralExpenseCategoryLabel> PerdiemexpenseclaimpageSelectedCategoryLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageIsTaxEditable(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageIsTaxEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageCanDelete(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageCanDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageHasAmountReceipt(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageHasAmountReceipt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageIsEditable(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageIsEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageCanChangeCostCodes(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageCanChangeCostCodes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageSelectedDescription(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageSelectedDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageCalculateTax(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageCalculateTax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageCanChangeAccountCodes(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageCanChangeAccountCodes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageSelectedCurrencyLabel(androidx.databinding.ObservableField<com.rallanex.rallanex.model.cloudmodel.CurrencyCodeLabel> PerdiemexpenseclaimpageSelectedCurrencyLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageSelectedGst(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageSelectedGst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageSelectedExchangeRate(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageSelectedExchangeRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageIsModifying(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageIsModifying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageCanUploadPhoto(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageCanUploadPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageIsCurrencyEditable(androidx.databinding.ObservableBoolean PerdiemexpenseclaimpageIsCurrencyEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageSelectedAmount(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageSelectedAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageSelectedDateOfExpense(androidx.databinding.ObservableField<org.joda.time.LocalDateTime> PerdiemexpenseclaimpageSelectedDateOfExpense, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 22 maps to bit 1 << 22 = 0x400000, the highest observable bit. The next bit,
     * 0x800000, belongs to the page variable itself.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedFbtValue(androidx.databinding.ObservableField<java.lang.String> PerdiemexpenseclaimpageSelectedFbtValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one bind: take the pending bits, compute each needed value, then update the views whose
     * masks match. Three results depend on two observables each: the photo hint, the delete button
     * and the account code spinner. They are combined after the main block, because the second
     * observable is read only when the first one makes it matter.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock. A change that lands while this pass runs
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass works from one page reference.
        com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage perdiemexpenseclaimpage = mPerdiemexpenseclaimpage;
        // Computed values start as null, false or 0. A block and the view step that uses its value
        // test matching masks, so a default reaches a view only when the page or its observable is
        // null.
        android.view.View.OnClickListener perdiemexpenseclaimpageOnCategoryClicked = null;
        android.view.View.OnClickListener perdiemexpenseclaimpageOnDelete = null;
        android.view.View.OnClickListener perdiemexpenseclaimpageOnSave = null;
        android.view.View.OnClickListener perdiemexpenseclaimpageCmdBackToExpenseClaimList = null;
        android.view.View.OnClickListener perdiemexpenseclaimpageOnCancel = null;
        android.view.View.OnClickListener perdiemexpenseclaimpageOnCurrencyClicked = null;
        android.view.View.OnClickListener perdiemexpenseclaimpageOnDateOfExpenseClicked = null;
        android.view.View.OnClickListener perdiemexpenseclaimpageCmdAddPhoto = null;
        android.text.TextWatcher perdiemexpenseclaimpageOnChangeAmount = null;
        android.text.TextWatcher perdiemexpenseclaimpageOnChangeGst = null;
        android.text.TextWatcher perdiemexpenseclaimpageOnChangeDescription = null;
        android.text.TextWatcher perdiemexpenseclaimpageOnChangeFbtValue = null;
        android.text.TextWatcher perdiemexpenseclaimpageOnChangeExchangeRate = null;
        android.text.TextWatcher perdiemexpenseclaimpageOnChangeFbtType = null;
        com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener<java.lang.String> perdiemexpenseclaimpageOnChangeSelectedCostCode = null;
        com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener<java.lang.String> perdiemexpenseclaimpageOnChangeSelectedAccountCode = null;
        android.view.View.OnFocusChangeListener perdiemexpenseclaimpageOnFocusChangeEditText = null;
        android.widget.CompoundButton.OnCheckedChangeListener perdiemexpenseclaimpageOnHaveAmountReceipt = null;
        androidx.databinding.ObservableBoolean perdiemexpenseclaimpageIsEditable = null;
        androidx.databinding.ObservableBoolean perdiemexpenseclaimpageCanUploadPhoto = null;
        boolean perdiemexpenseclaimpageHasFormDocumentNot = false;
        boolean perdiemexpenseclaimpageIsModifyingNot = false;
        boolean perdiemexpenseclaimpageIsEditableGet = false;
        boolean perdiemexpenseclaimpageCanUploadPhotoGet = false;
        boolean perdiemexpenseclaimpageCanChangeAccountCodesGet = false;
        boolean perdiemexpenseclaimpageIsTaxEditableGet = false;
        boolean perdiemexpenseclaimpageHasAmountReceiptGet = false;
        boolean perdiemexpenseclaimpageCanChangeCostCodesGet = false;
        boolean perdiemexpenseclaimpageIsCurrencyEditableGet = false;
        boolean perdiemexpenseclaimpageCanDeleteGet = false;
        int perdiemexpenseclaimpageHasFormDocumentBooleanViewVISIBLEViewGONE = 0;
        int perdiemexpenseclaimpageShowAccountCodesBooleanViewVISIBLEViewGONE = 0;
        int perdiemexpenseclaimpageShowParkingAndTollBooleanViewVISIBLEViewGONE = 0;
        int perdiemexpenseclaimpageIsEditableBooleanViewVISIBLEViewGONE = 0;
        int perdiemexpenseclaimpageCalculateTaxBooleanViewGONEViewVISIBLE = 0;
        int perdiemexpenseclaimpageCalculateTaxBooleanViewVISIBLEViewGONE = 0;
        int perdiemexpenseclaimpageIsModifyingBooleanViewVISIBLEViewGONE = 0;
        java.lang.String perdiemexpenseclaimpageNavigatorTitleGet = null;
        java.lang.String perdiemexpenseclaimpageSelectedFbtTypeGet = null;
        java.lang.String perdiemexpenseclaimpageSelectedCategoryLabelExpGeneralExpenseCategoryName = null;
        java.lang.String perdiemexpenseclaimpageSelectedDescriptionGet = null;
        java.lang.String perdiemexpenseclaimpageSelectedCurrencyLabelCountryCurrencyName = null;
        java.lang.String perdiemexpenseclaimpageSelectedGstGet = null;
        java.lang.String perdiemexpenseclaimpageSelectedExchangeRateGet = null;
        java.lang.String perdiemexpenseclaimpageCanUploadPhotoHint = null;
        java.lang.String perdiemexpenseclaimpageSelectedAmountGet = null;
        java.lang.String perdiemexpenseclaimpageSelectedDateOfExpenseText = null;
        java.lang.String perdiemexpenseclaimpageSelectedFbtValueGet = null;

        // 0x1ffffff spans bits 0 to 24, which covers every bit a change can set. When none of them
        // is set, the whole compute stage is skipped.
        if ((dirtyFlags & 0x1ffffffL) != 0) {

            // Listeners are taken from the page again only when the page itself changes or on a
            // full refresh, not when an observable changes, because they are plain fields of the
            // page. With a null page all of them stay null.
            if ((dirtyFlags & 0x1800000L) != 0 && perdiemexpenseclaimpage != null) {
                // Each click listener is an adapter object that calls one page method. It is
                // allocated once and retargeted by setValue, which returns the adapter here
                // because the page is non-null.
                if (this.categoryClickListener == null) {
                    this.categoryClickListener = new OnClickListenerImpl();
                }
                perdiemexpenseclaimpageOnCategoryClicked = this.categoryClickListener.setValue(perdiemexpenseclaimpage);
                // The text watchers, the spinner listeners, the focus listener and the switch
                // listener are taken as objects straight from the page's fields, without wrapping.
                perdiemexpenseclaimpageOnChangeAmount = perdiemexpenseclaimpage.onChangeAmount;
                perdiemexpenseclaimpageOnChangeGst = perdiemexpenseclaimpage.onChangeGst;
                perdiemexpenseclaimpageOnChangeSelectedCostCode = perdiemexpenseclaimpage.onChangeSelectedCostCode;
                perdiemexpenseclaimpageOnChangeSelectedAccountCode = perdiemexpenseclaimpage.onChangeSelectedAccountCode;
                perdiemexpenseclaimpageOnFocusChangeEditText = perdiemexpenseclaimpage.onFocusChangeEditText;
                if (this.deleteClickListener == null) {
                    this.deleteClickListener = new OnClickListenerImpl1();
                }
                perdiemexpenseclaimpageOnDelete = this.deleteClickListener.setValue(perdiemexpenseclaimpage);
                perdiemexpenseclaimpageOnChangeDescription = perdiemexpenseclaimpage.onChangeDescription;
                perdiemexpenseclaimpageOnHaveAmountReceipt = perdiemexpenseclaimpage.onHaveAmountReceipt;
                if (this.saveClickListener == null) {
                    this.saveClickListener = new OnClickListenerImpl2();
                }
                perdiemexpenseclaimpageOnSave = this.saveClickListener.setValue(perdiemexpenseclaimpage);
                if (this.backToListClickListener == null) {
                    this.backToListClickListener = new OnClickListenerImpl4();
                }
                perdiemexpenseclaimpageCmdBackToExpenseClaimList = this.backToListClickListener.setValue(perdiemexpenseclaimpage);
                perdiemexpenseclaimpageOnChangeFbtValue = perdiemexpenseclaimpage.onChangeFbtValue;
                if (this.cancelClickListener == null) {
                    this.cancelClickListener = new OnClickListenerImpl5();
                }
                perdiemexpenseclaimpageOnCancel = this.cancelClickListener.setValue(perdiemexpenseclaimpage);
                if (this.currencyClickListener == null) {
                    this.currencyClickListener = new OnClickListenerImpl6();
                }
                perdiemexpenseclaimpageOnCurrencyClicked = this.currencyClickListener.setValue(perdiemexpenseclaimpage);
                if (this.dateOfExpenseClickListener == null) {
                    this.dateOfExpenseClickListener = new OnClickListenerImpl7();
                }
                perdiemexpenseclaimpageOnDateOfExpenseClicked = this.dateOfExpenseClickListener.setValue(perdiemexpenseclaimpage);
                perdiemexpenseclaimpageOnChangeExchangeRate = perdiemexpenseclaimpage.onChangeExchangeRate;
                perdiemexpenseclaimpageOnChangeFbtType = perdiemexpenseclaimpage.onChangeFbtType;
            }

            // The mask includes canUploadPhoto's bit 18 as well as hasFormDocument's bit 0,
            // because the photo hint depends on both. A change to either one must recompute the
            // hasFormDocument half here.
            if ((dirtyFlags & 0x1840001L) != 0) {
                androidx.databinding.ObservableBoolean perdiemexpenseclaimpageHasFormDocument = null;
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageHasFormDocument = perdiemexpenseclaimpage.hasFormDocument;
                }
                // Links local id 0 to this observable, so its next set comes back through
                // onFieldChange case 0. A null observable removes any earlier link.
                updateRegistration(0, perdiemexpenseclaimpageHasFormDocument);

                boolean perdiemexpenseclaimpageHasFormDocumentGet = false;
                if (perdiemexpenseclaimpageHasFormDocument != null) {
                    perdiemexpenseclaimpageHasFormDocumentGet = perdiemexpenseclaimpageHasFormDocument.get();
                }
                if ((dirtyFlags & 0x1800001L) != 0) {
                    dirtyFlags |= perdiemexpenseclaimpageHasFormDocumentGet ? 0x10000000000000L : 0x8000000000000L;
                }
                // The negation is declared at method level because the hint step after the main
                // block needs it.
                perdiemexpenseclaimpageHasFormDocumentNot = !perdiemexpenseclaimpageHasFormDocumentGet;
                if ((dirtyFlags & 0x1840001L) != 0) {
                    // 0x4000000 asks for canUploadPhoto to be read for the photo hint
                    if (perdiemexpenseclaimpageHasFormDocumentNot) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // GONE when the form document flag is false, VISIBLE when it is true. Only
                // reViewFormAttachments uses this value, under the same mask.
                perdiemexpenseclaimpageHasFormDocumentBooleanViewVISIBLEViewGONE = ((dirtyFlags & 0x1800001L) != 0 && !perdiemexpenseclaimpageHasFormDocumentGet) ? android.view.View.GONE : android.view.View.VISIBLE;
            }

            // Controls layoutAccountCode: VISIBLE when showAccountCodes is true, GONE when it is
            // false or missing.
            if ((dirtyFlags & 0x1800002L) != 0) {
                androidx.databinding.ObservableBoolean perdiemexpenseclaimpageShowAccountCodes = null;
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageShowAccountCodes = perdiemexpenseclaimpage.showAccountCodes;
                }
                updateRegistration(1, perdiemexpenseclaimpageShowAccountCodes);

                boolean perdiemexpenseclaimpageShowAccountCodesGet = false;
                if (perdiemexpenseclaimpageShowAccountCodes != null) {
                    perdiemexpenseclaimpageShowAccountCodesGet = perdiemexpenseclaimpageShowAccountCodes.get();
                }
                dirtyFlags |= perdiemexpenseclaimpageShowAccountCodesGet ? 0x400000000000L : 0x200000000000L;
                perdiemexpenseclaimpageShowAccountCodesBooleanViewVISIBLEViewGONE = perdiemexpenseclaimpageShowAccountCodesGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // Title text for boundTitleView. It stays null if the page or its title observable is
            // null.
            if ((dirtyFlags & 0x1800004L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> perdiemexpenseclaimpageNavigatorTitle = null;
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageNavigatorTitle = perdiemexpenseclaimpage.navigatorTitle;
                }
                updateRegistration(2, perdiemexpenseclaimpageNavigatorTitle);

                if (perdiemexpenseclaimpageNavigatorTitle != null) {
                    perdiemexpenseclaimpageNavigatorTitleGet = perdiemexpenseclaimpageNavigatorTitle.get();
                }
            }

            // One flag shows or hides layoutAmountToClaim and layoutDescription together.
            if ((dirtyFlags & 0x1800008L) != 0) {
                androidx.databinding.ObservableBoolean perdiemexpenseclaimpageShowParkingAndToll = null;
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageShowParkingAndToll = perdiemexpenseclaimpage.showParkingAndToll;
                }
                updateRegistration(3, perdiemexpenseclaimpageShowParkingAndToll);

                boolean perdiemexpenseclaimpageShowParkingAndTollGet = false;
                if (perdiemexpenseclaimpageShowParkingAndToll != null) {
                    perdiemexpenseclaimpageShowParkingAndTollGet = perdiemexpenseclaimpageShowParkingAndToll.get();
                }
                dirtyFlags |= perdiemexpenseclaimpageShowParkingAndTollGet ? 0x10000000L : 0x8000000L;
                perdiemexpenseclaimpageShowParkingAndTollBooleanViewVISIBLEViewGONE = perdiemexpenseclaimpageShowParkingAndTollGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // Supplies the text for etFbtTypeValue; a missing observable leaves it null.
            if ((dirtyFlags & 0x1800010L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> perdiemexpenseclaimpageSelectedFbtType = null;
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageSelectedFbtType = perdiemexpenseclaimpage.selectedFbtType;
                }
                updateRegistration(4, perdiemexpenseclaimpageSelectedFbtType);

                if (perdiemexpenseclaimpageSelectedFbtType != null) {
                    perdiemexpenseclaimpageSelectedFbtTypeGet = perdiemexpenseclaimpageSelectedFbtType.get();
                }
            }

            // Two null checks guard the chain. A missing observable and an empty label both leave
            // the category text null, so tvCategoryValue receives null instead of the code
            // throwing.
            if ((dirtyFlags & 0x1800020L) != 0) {
                androidx.databinding.ObservableField<com.rallanex.rallanex.model.cloudmodel.GeneralExpenseCategoryLabel> perdiemexpenseclaimpageSelectedCategoryLabel = null;
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageSelectedCategoryLabel = perdiemexpenseclaimpage.selectedCategoryLabel;
                }
                updateRegistration(5, perdiemexpenseclaimpageSelectedCategoryLabel);

                com.rallanex.rallanex.model.cloudmodel.GeneralExpenseCategoryLabel perdiemexpenseclaimpageSelectedCategoryLabelGet = null;
                if (perdiemexpenseclaimpageSelectedCategoryLabel != null) {
                    perdiemexpenseclaimpageSelectedCategoryLabelGet = perdiemexpenseclaimpageSelectedCategoryLabel.get();
                }
                if (perdiemexpenseclaimpageSelectedCategoryLabelGet != null) {
                    perdiemexpenseclaimpageSelectedCategoryLabelExpGeneralExpenseCategoryName = perdiemexpenseclaimpageSelectedCategoryLabelGet.expGeneralExpenseCategoryName;
                }
            }

            // Decides only whether etTicketNo is enabled; that field's text comes from selectedGst
            // below.
            if ((dirtyFlags & 0x1800040L) != 0) {
                androidx.databinding.ObservableBoolean perdiemexpenseclaimpageIsTaxEditable = null;
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageIsTaxEditable = perdiemexpenseclaimpage.isTaxEditable;
                }
                updateRegistration(6, perdiemexpenseclaimpageIsTaxEditable);

                if (perdiemexpenseclaimpageIsTaxEditable != null) {
                    perdiemexpenseclaimpageIsTaxEditableGet = perdiemexpenseclaimpageIsTaxEditable.get();
                }
            }

            // Checked state for swHaveAmountReceipt. It is false when the page or the observable
            // is missing.
            if ((dirtyFlags & 0x1800100L) != 0) {
                androidx.databinding.ObservableBoolean perdiemexpenseclaimpageHasAmountReceipt = null;
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageHasAmountReceipt = perdiemexpenseclaimpage.hasAmountReceipt;
                }
                updateRegistration(8, perdiemexpenseclaimpageHasAmountReceipt);

                if (perdiemexpenseclaimpageHasAmountReceipt != null) {
                    perdiemexpenseclaimpageHasAmountReceiptGet = perdiemexpenseclaimpageHasAmountReceipt.get();
                }
            }

            // Besides reading isEditable, this step builds the add-photo listener, so that
            // listener is refreshed by the isEditable bit as well as the page bits. The isEditable
            // local is declared at method level because the account code step may read it again
            // further down.
            if ((dirtyFlags & 0x1800200L) != 0) {
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageIsEditable = perdiemexpenseclaimpage.isEditable;
                    if (this.addPhotoClickListener == null) {
                        this.addPhotoClickListener = new OnClickListenerImpl3();
                    }
                    perdiemexpenseclaimpageCmdAddPhoto = this.addPhotoClickListener.setValue(perdiemexpenseclaimpage);
                }
                updateRegistration(9, perdiemexpenseclaimpageIsEditable);

                if (perdiemexpenseclaimpageIsEditable != null) {
                    perdiemexpenseclaimpageIsEditableGet = perdiemexpenseclaimpageIsEditable.get();
                }
                dirtyFlags |= perdiemexpenseclaimpageIsEditableGet ? 0x4000000000000L : 0x2000000000000L;
                perdiemexpenseclaimpageIsEditableBooleanViewVISIBLEViewGONE = perdiemexpenseclaimpageIsEditableGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // One flag both enables the cost code spinner and makes it clickable.
            if ((dirtyFlags & 0x1800400L) != 0) {
                androidx.databinding.ObservableBoolean perdiemexpenseclaimpageCanChangeCostCodes = null;
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageCanChangeCostCodes = perdiemexpenseclaimpage.canChangeCostCodes;
                }
                updateRegistration(10, perdiemexpenseclaimpageCanChangeCostCodes);

                if (perdiemexpenseclaimpageCanChangeCostCodes != null) {
                    perdiemexpenseclaimpageCanChangeCostCodesGet = perdiemexpenseclaimpageCanChangeCostCodes.get();
                }
            }

            // The description text is shown in etNoTollReceiptReasonValue, the field that also
            // carries the description watcher.
            if ((dirtyFlags & 0x1800800L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> perdiemexpenseclaimpageSelectedDescription = null;
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageSelectedDescription = perdiemexpenseclaimpage.selectedDescription;
                }
                updateRegistration(11, perdiemexpenseclaimpageSelectedDescription);

                if (perdiemexpenseclaimpageSelectedDescription != null) {
                    perdiemexpenseclaimpageSelectedDescriptionGet = perdiemexpenseclaimpageSelectedDescription.get();
                }
            }

            // calculateTax swaps two rows. True shows layoutGst and hides layoutExchangeRate,
            // false does the reverse, so exactly one of them is visible after this step.
            if ((dirtyFlags & 0x1801000L) != 0) {
                androidx.databinding.ObservableBoolean perdiemexpenseclaimpageCalculateTax = null;
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageCalculateTax = perdiemexpenseclaimpage.calculateTax;
                }
                updateRegistration(12, perdiemexpenseclaimpageCalculateTax);

                boolean perdiemexpenseclaimpageCalculateTaxGet = false;
                if (perdiemexpenseclaimpageCalculateTax != null) {
                    perdiemexpenseclaimpageCalculateTaxGet = perdiemexpenseclaimpageCalculateTax.get();
                }
                if (perdiemexpenseclaimpageCalculateTaxGet) {
                        dirtyFlags |= 0x100000000L | 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L | 0x80000000000L;
                }
                perdiemexpenseclaimpageCalculateTaxBooleanViewGONEViewVISIBLE = perdiemexpenseclaimpageCalculateTaxGet ? android.view.View.GONE : android.view.View.VISIBLE;
                perdiemexpenseclaimpageCalculateTaxBooleanViewVISIBLEViewGONE = perdiemexpenseclaimpageCalculateTaxGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // The mask includes isEditable's bit 9, so the spinner's clickable state is recomputed
            // when either flag changes.
            if ((dirtyFlags & 0x1802200L) != 0) {
                androidx.databinding.ObservableBoolean perdiemexpenseclaimpageCanChangeAccountCodes = null;
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageCanChangeAccountCodes = perdiemexpenseclaimpage.canChangeAccountCodes;
                }
                updateRegistration(13, perdiemexpenseclaimpageCanChangeAccountCodes);

                if (perdiemexpenseclaimpageCanChangeAccountCodes != null) {
                    perdiemexpenseclaimpageCanChangeAccountCodesGet = perdiemexpenseclaimpageCanChangeAccountCodes.get();
                }
                // 0x40000000000 asks for isEditable to be read for the account code spinner
                if (perdiemexpenseclaimpageCanChangeAccountCodesGet) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }

            // Currency name text, shown in spLocationNameItemsSource. A null page, observable or
            // label gives null.
            if ((dirtyFlags & 0x1804000L) != 0) {
                androidx.databinding.ObservableField<com.rallanex.rallanex.model.cloudmodel.CurrencyCodeLabel> perdiemexpenseclaimpageSelectedCurrencyLabel = null;
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageSelectedCurrencyLabel = perdiemexpenseclaimpage.selectedCurrencyLabel;
                }
                updateRegistration(14, perdiemexpenseclaimpageSelectedCurrencyLabel);

                com.rallanex.rallanex.model.cloudmodel.CurrencyCodeLabel perdiemexpenseclaimpageSelectedCurrencyLabelGet = null;
                if (perdiemexpenseclaimpageSelectedCurrencyLabel != null) {
                    perdiemexpenseclaimpageSelectedCurrencyLabelGet = perdiemexpenseclaimpageSelectedCurrencyLabel.get();
                }
                if (perdiemexpenseclaimpageSelectedCurrencyLabelGet != null) {
                    perdiemexpenseclaimpageSelectedCurrencyLabelCountryCurrencyName = perdiemexpenseclaimpageSelectedCurrencyLabelGet.countryCurrencyName;
                }
            }

            // The GST string goes to etTicketNo, whose enabled state comes from isTaxEditable.
            if ((dirtyFlags & 0x1808000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> perdiemexpenseclaimpageSelectedGst = null;
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageSelectedGst = perdiemexpenseclaimpage.selectedGst;
                }
                updateRegistration(15, perdiemexpenseclaimpageSelectedGst);

                if (perdiemexpenseclaimpageSelectedGst != null) {
                    perdiemexpenseclaimpageSelectedGstGet = perdiemexpenseclaimpageSelectedGst.get();
                }
            }

            if ((dirtyFlags & 0x1810000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> perdiemexpenseclaimpageSelectedExchangeRate = null;
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageSelectedExchangeRate = perdiemexpenseclaimpage.selectedExchangeRate;
                }
                updateRegistration(16, perdiemexpenseclaimpageSelectedExchangeRate);

                if (perdiemexpenseclaimpageSelectedExchangeRate != null) {
                    perdiemexpenseclaimpageSelectedExchangeRateGet = perdiemexpenseclaimpageSelectedExchangeRate.get();
                }
            }

            // The mask also covers canDelete's bit 7, because the delete button depends on both
            // flags and this block supplies the isModifying half.
            if ((dirtyFlags & 0x1820080L) != 0) {
                androidx.databinding.ObservableBoolean perdiemexpenseclaimpageIsModifying = null;
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageIsModifying = perdiemexpenseclaimpage.isModifying;
                }
                updateRegistration(17, perdiemexpenseclaimpageIsModifying);

                boolean perdiemexpenseclaimpageIsModifyingGet = false;
                if (perdiemexpenseclaimpageIsModifying != null) {
                    perdiemexpenseclaimpageIsModifyingGet = perdiemexpenseclaimpageIsModifying.get();
                }
                // The inner mask leaves out canDelete's bit, matching the mask of the save and
                // cancel step, which does not depend on canDelete.
                if ((dirtyFlags & 0x1820000L) != 0) {
                    dirtyFlags |= perdiemexpenseclaimpageIsModifyingGet ? 0x1000000000000L : 0x800000000000L;
                }
                // Declared at method level for the delete-button condition after the main block.
                perdiemexpenseclaimpageIsModifyingNot = !perdiemexpenseclaimpageIsModifyingGet;
                if ((dirtyFlags & 0x1820080L) != 0) {
                    // 0x40000000 asks for canDelete to be read for the delete button
                    if (perdiemexpenseclaimpageIsModifyingNot) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // The save and cancel buttons share this value: VISIBLE while isModifying is true,
                // GONE otherwise.
                perdiemexpenseclaimpageIsModifyingBooleanViewVISIBLEViewGONE = ((dirtyFlags & 0x1820000L) != 0 && !perdiemexpenseclaimpageIsModifyingGet) ? android.view.View.GONE : android.view.View.VISIBLE;
            }

            // canUploadPhoto drives two things: the hint text set here and, together with
            // hasFormDocument, the hint's visibility after the main block. Its observable is
            // declared at method level so the later read can reuse it.
            if ((dirtyFlags & 0x1840000L) != 0) {
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageCanUploadPhoto = perdiemexpenseclaimpage.canUploadPhoto;
                }
                updateRegistration(18, perdiemexpenseclaimpageCanUploadPhoto);

                if (perdiemexpenseclaimpageCanUploadPhoto != null) {
                    perdiemexpenseclaimpageCanUploadPhotoGet = perdiemexpenseclaimpageCanUploadPhoto.get();
                }
                dirtyFlags |= perdiemexpenseclaimpageCanUploadPhotoGet ? 0x4000000000L : 0x2000000000L;
                // False gives an empty hint, not null, so the text view is cleared.
                perdiemexpenseclaimpageCanUploadPhotoHint = perdiemexpenseclaimpageCanUploadPhotoGet ? "To add photos, tap on the camera icon in the top right corner" : "";
            }

            // isCurrencyEditable enables both the currency picker view and tvExchangeRateLabel.
            if ((dirtyFlags & 0x1880000L) != 0) {
                androidx.databinding.ObservableBoolean perdiemexpenseclaimpageIsCurrencyEditable = null;
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageIsCurrencyEditable = perdiemexpenseclaimpage.isCurrencyEditable;
                }
                updateRegistration(19, perdiemexpenseclaimpageIsCurrencyEditable);

                if (perdiemexpenseclaimpageIsCurrencyEditable != null) {
                    perdiemexpenseclaimpageIsCurrencyEditableGet = perdiemexpenseclaimpageIsCurrencyEditable.get();
                }
            }

            // Amount text for etAmountToClaimValue.
            if ((dirtyFlags & 0x1900000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> perdiemexpenseclaimpageSelectedAmount = null;
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageSelectedAmount = perdiemexpenseclaimpage.selectedAmount;
                }
                updateRegistration(20, perdiemexpenseclaimpageSelectedAmount);

                if (perdiemexpenseclaimpageSelectedAmount != null) {
                    perdiemexpenseclaimpageSelectedAmountGet = perdiemexpenseclaimpageSelectedAmount.get();
                }
            }

            // The expense date is held as a LocalDateTime but shown only as a date.
            if ((dirtyFlags & 0x1a00000L) != 0) {
                androidx.databinding.ObservableField<org.joda.time.LocalDateTime> perdiemexpenseclaimpageSelectedDateOfExpense = null;
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageSelectedDateOfExpense = perdiemexpenseclaimpage.selectedDateOfExpense;
                }
                updateRegistration(21, perdiemexpenseclaimpageSelectedDateOfExpense);

                org.joda.time.LocalDateTime perdiemexpenseclaimpageSelectedDateOfExpenseGet = null;
                if (perdiemexpenseclaimpageSelectedDateOfExpense != null) {
                    perdiemexpenseclaimpageSelectedDateOfExpenseGet = perdiemexpenseclaimpageSelectedDateOfExpense.get();
                }
                if (perdiemexpenseclaimpageSelectedDateOfExpenseGet != null) {
                    // The pattern gives a two-digit day, a two-digit month and a four-digit year
                    // separated by slashes, so day 5 of month 3 begins 05/03/. A null date leaves
                    // the text null.
                    perdiemexpenseclaimpageSelectedDateOfExpenseText = perdiemexpenseclaimpageSelectedDateOfExpenseGet.toString(org.joda.time.format.DateTimeFormat.forPattern("dd/MM/yyyy"));
                }
            }

            // Supplies the text for etFbtValueValue.
            if ((dirtyFlags & 0x1c00000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> perdiemexpenseclaimpageSelectedFbtValue = null;
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageSelectedFbtValue = perdiemexpenseclaimpage.selectedFbtValue;
                }
                updateRegistration(22, perdiemexpenseclaimpageSelectedFbtValue);

                if (perdiemexpenseclaimpageSelectedFbtValue != null) {
                    perdiemexpenseclaimpageSelectedFbtValueGet = perdiemexpenseclaimpageSelectedFbtValue.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40000000L) != 0) {
                // Runs only when isModifying was found false (flag 0x40000000). canDelete is
                // therefore read and registered at local id 7 only when the delete button could
                // show; while modifying, the condition below is false without it.
                androidx.databinding.ObservableBoolean perdiemexpenseclaimpageCanDelete = null;
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageCanDelete = perdiemexpenseclaimpage.canDelete;
                }
                updateRegistration(7, perdiemexpenseclaimpageCanDelete);

                if (perdiemexpenseclaimpageCanDelete != null) {
                    perdiemexpenseclaimpageCanDeleteGet = perdiemexpenseclaimpageCanDelete.get();
                }
        }
        // Runs when canChangeAccountCodes is true. It re-reads isEditable because the isEditable
        // step above may have been skipped, for example when only canChangeAccountCodes changed,
        // and that would leave isEditableGet at its false default.
        if ((dirtyFlags & 0x40000000000L) != 0) {
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageIsEditable = perdiemexpenseclaimpage.isEditable;
                }
                updateRegistration(9, perdiemexpenseclaimpageIsEditable);

                if (perdiemexpenseclaimpageIsEditable != null) {
                    perdiemexpenseclaimpageIsEditableGet = perdiemexpenseclaimpageIsEditable.get();
                }
            if ((dirtyFlags & 0x1800200L) != 0) {
                dirtyFlags |= perdiemexpenseclaimpageIsEditableGet ? 0x4000000000000L : 0x2000000000000L;
            }
        }
        // Runs when hasFormDocument is false. If only hasFormDocument changed, the canUploadPhoto
        // step above was skipped, so this read supplies the second operand of the hint condition.
        if ((dirtyFlags & 0x4000000L) != 0) {
                if (perdiemexpenseclaimpage != null) {
                    perdiemexpenseclaimpageCanUploadPhoto = perdiemexpenseclaimpage.canUploadPhoto;
                }
                updateRegistration(18, perdiemexpenseclaimpageCanUploadPhoto);

                if (perdiemexpenseclaimpageCanUploadPhoto != null) {
                    perdiemexpenseclaimpageCanUploadPhotoGet = perdiemexpenseclaimpageCanUploadPhoto.get();
                }
            if ((dirtyFlags & 0x1840000L) != 0) {
                dirtyFlags |= perdiemexpenseclaimpageCanUploadPhotoGet ? 0x4000000000L : 0x2000000000L;
            }
        }

        // the photo hint shows only without a form document and while photos can be uploaded
        int perdiemexpenseclaimpageCanUploadPhotoBooleanViewVISIBLEViewGONE = 0;
        // Example: with no form document and canUploadPhoto true, the hint is VISIBLE with its
        // text. With a form document present, it is GONE whatever canUploadPhoto holds.
        if ((dirtyFlags & 0x1840001L) != 0) {
            boolean perdiemexpenseclaimpageShowPhotoHint = perdiemexpenseclaimpageHasFormDocumentNot && perdiemexpenseclaimpageCanUploadPhotoGet;
            dirtyFlags |= perdiemexpenseclaimpageShowPhotoHint ? 0x400000000L : 0x200000000L;
            perdiemexpenseclaimpageCanUploadPhotoBooleanViewVISIBLEViewGONE = perdiemexpenseclaimpageShowPhotoHint ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // the delete button shows only when not modifying and deleting is allowed
        int perdiemexpenseclaimpageCanDeleteBooleanViewVISIBLEViewGONE = 0;
        // Example: isModifying false and canDelete true make btnDelete VISIBLE. isModifying true
        // makes it GONE, and the save and cancel buttons show instead.
        if ((dirtyFlags & 0x1820080L) != 0) {
            boolean perdiemexpenseclaimpageShowDelete = perdiemexpenseclaimpageIsModifyingNot && perdiemexpenseclaimpageCanDeleteGet;
            dirtyFlags |= perdiemexpenseclaimpageShowDelete ? 0x1000000000L : 0x800000000L;
            perdiemexpenseclaimpageCanDeleteBooleanViewVISIBLEViewGONE = perdiemexpenseclaimpageShowDelete ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The account code spinner is clickable only when account codes may be changed and the
        // page is editable. When canChangeAccountCodes is false, isEditable is not consulted.
        boolean perdiemexpenseclaimpageCanChangeAccountCodesAndIsEditable = false;
        if ((dirtyFlags & 0x1802200L) != 0) {
            perdiemexpenseclaimpageCanChangeAccountCodesAndIsEditable = perdiemexpenseclaimpageCanChangeAccountCodesGet && perdiemexpenseclaimpageIsEditableGet;
            dirtyFlags |= perdiemexpenseclaimpageCanChangeAccountCodesAndIsEditable ? 0x10000000000L : 0x8000000000L;
        }

        // The listeners are attached together when the page changes or on a full refresh, using
        // the values taken in the listener block. With a null page every value passed here is
        // null.
        if ((dirtyFlags & 0x1800000L) != 0) {
            // api target 1

            this.btnDelete.setOnClickListener(perdiemexpenseclaimpageOnDelete);
            this.button22.setOnClickListener(perdiemexpenseclaimpageOnCancel);
            this.button9.setOnClickListener(perdiemexpenseclaimpageOnSave);
            // The page's single focus listener object is shared by all six edit fields, and each
            // field is paired with its own text watcher.
            this.etAmountToClaimValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeAmount);
            this.etAmountToClaimValue.setOnFocusChangeListener(perdiemexpenseclaimpageOnFocusChangeEditText);
            this.etExchangeRate.addTextChangedListener(perdiemexpenseclaimpageOnChangeExchangeRate);
            this.etExchangeRate.setOnFocusChangeListener(perdiemexpenseclaimpageOnFocusChangeEditText);
            this.etFbtTypeValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeFbtType);
            this.etFbtTypeValue.setOnFocusChangeListener(perdiemexpenseclaimpageOnFocusChangeEditText);
            this.etFbtValueValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeFbtValue);
            this.etFbtValueValue.setOnFocusChangeListener(perdiemexpenseclaimpageOnFocusChangeEditText);
            this.etNoTollReceiptReasonValue.addTextChangedListener(perdiemexpenseclaimpageOnChangeDescription);
            this.etNoTollReceiptReasonValue.setOnFocusChangeListener(perdiemexpenseclaimpageOnFocusChangeEditText);
            // etTicketNo takes the GST watcher, which matches the GST text it shows.
            this.etTicketNo.addTextChangedListener(perdiemexpenseclaimpageOnChangeGst);
            this.etTicketNo.setOnFocusChangeListener(perdiemexpenseclaimpageOnFocusChangeEditText);
            this.boundBackButton.setOnClickListener(perdiemexpenseclaimpageCmdBackToExpenseClaimList);
            this.spExpenseClaimAccountCodeItemsSource.setOnItemSelectedListener(perdiemexpenseclaimpageOnChangeSelectedAccountCode);
            this.spExpenseClaimCostCodeItemsSource.setOnItemSelectedListener(perdiemexpenseclaimpageOnChangeSelectedCostCode);
            // The currency picker reacts to a click on a text view, not to a spinner selection.
            this.spLocationNameItemsSource.setOnClickListener(perdiemexpenseclaimpageOnCurrencyClicked);
            // The receipt switch reports its checked changes to the page's onHaveAmountReceipt
            // listener.
            this.swHaveAmountReceipt.setOnCheckedChangeListener(perdiemexpenseclaimpageOnHaveAmountReceipt);
            this.tvCategoryValue.setOnClickListener(perdiemexpenseclaimpageOnCategoryClicked);
            this.tvTripDateValue.setOnClickListener(perdiemexpenseclaimpageOnDateOfExpenseClicked);
        }
        // The delete button's visibility is applied when isModifying, canDelete, the page or a
        // full refresh is dirty.
        if ((dirtyFlags & 0x1820080L) != 0) {
            // api target 1

            this.btnDelete.setVisibility(perdiemexpenseclaimpageCanDeleteBooleanViewVISIBLEViewGONE);
        }
        // Save and cancel follow isModifying alone, so they do not wait for canDelete.
        if ((dirtyFlags & 0x1820000L) != 0) {
            // api target 1

            this.button22.setVisibility(perdiemexpenseclaimpageIsModifyingBooleanViewVISIBLEViewGONE);
            this.button9.setVisibility(perdiemexpenseclaimpageIsModifyingBooleanViewVISIBLEViewGONE);
        }
        // isEditable enables the edit fields, the switch, the category and date values and their
        // labels together. etTicketNo is left to isTaxEditable, the currency picker to
        // isCurrencyEditable and the spinners to their own flags.
        if ((dirtyFlags & 0x1800200L) != 0) {
            // api target 1

            this.etAmountToClaimValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.etExchangeRate.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.etFbtTypeValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.etFbtValueValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.etNoTollReceiptReasonValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.boundAddPhotoButton.setVisibility(perdiemexpenseclaimpageIsEditableBooleanViewVISIBLEViewGONE);
            // The library adapter sets the listener and makes the button clickable only when the
            // page is editable, while the line above hides the button when it is not. A
            // non-editable page therefore neither shows nor accepts the add-photo button.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.boundAddPhotoButton, perdiemexpenseclaimpageCmdAddPhoto, perdiemexpenseclaimpageIsEditableGet);
            this.swHaveAmountReceipt.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvAmountToClaimLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvCategoryLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvCategoryValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvDescriptionLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvFbtTypeLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvFbtValueLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvHasAmountReceiptLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvTicketNoLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvTripDateLabel.setEnabled(perdiemexpenseclaimpageIsEditableGet);
            this.tvTripDateValue.setEnabled(perdiemexpenseclaimpageIsEditableGet);
        }
        // TextViewBindingAdapter.setText leaves the field alone when the new text matches what is
        // shown. Rebinding the same value therefore does not replace the text or fire the amount
        // watcher again.
        if ((dirtyFlags & 0x1900000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAmountToClaimValue, perdiemexpenseclaimpageSelectedAmountGet);
        }
        if ((dirtyFlags & 0x1810000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etExchangeRate, perdiemexpenseclaimpageSelectedExchangeRateGet);
        }
        if ((dirtyFlags & 0x1800010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFbtTypeValue, perdiemexpenseclaimpageSelectedFbtTypeGet);
        }
        if ((dirtyFlags & 0x1c00000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFbtValueValue, perdiemexpenseclaimpageSelectedFbtValueGet);
        }
        if ((dirtyFlags & 0x1800800L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNoTollReceiptReasonValue, perdiemexpenseclaimpageSelectedDescriptionGet);
        }
        if ((dirtyFlags & 0x1800040L) != 0) {
            // api target 1

            this.etTicketNo.setEnabled(perdiemexpenseclaimpageIsTaxEditableGet);
        }
        // The GST text updates separately from etTicketNo's enabled state, which follows
        // isTaxEditable.
        if ((dirtyFlags & 0x1808000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTicketNo, perdiemexpenseclaimpageSelectedGstGet);
        }
        if ((dirtyFlags & 0x1800002L) != 0) {
            // api target 1

            this.layoutAccountCode.setVisibility(perdiemexpenseclaimpageShowAccountCodesBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1800008L) != 0) {
            // api target 1

            this.layoutAmountToClaim.setVisibility(perdiemexpenseclaimpageShowParkingAndTollBooleanViewVISIBLEViewGONE);
            this.layoutDescription.setVisibility(perdiemexpenseclaimpageShowParkingAndTollBooleanViewVISIBLEViewGONE);
        }
        // Both rows are set from the single calculateTax value, so they cannot both be visible
        // after this step.
        if ((dirtyFlags & 0x1801000L) != 0) {
            // api target 1

            this.layoutExchangeRate.setVisibility(perdiemexpenseclaimpageCalculateTaxBooleanViewGONEViewVISIBLE);
            this.layoutGst.setVisibility(perdiemexpenseclaimpageCalculateTaxBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1800004L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundTitleView, perdiemexpenseclaimpageNavigatorTitleGet);
        }
        // The attachments list shows only when the page has a form document.
        if ((dirtyFlags & 0x1800001L) != 0) {
            // api target 1

            this.reViewFormAttachments.setVisibility(perdiemexpenseclaimpageHasFormDocumentBooleanViewVISIBLEViewGONE);
        }
        // Only clickable is set here; unlike the cost code spinner, the enabled state is left as
        // it is.
        if ((dirtyFlags & 0x1802200L) != 0) {
            // api target 1

            this.spExpenseClaimAccountCodeItemsSource.setClickable(perdiemexpenseclaimpageCanChangeAccountCodesAndIsEditable);
        }
        // A cost code flag of false both disables the spinner and stops it taking clicks.
        if ((dirtyFlags & 0x1800400L) != 0) {
            // api target 1

            this.spExpenseClaimCostCodeItemsSource.setEnabled(perdiemexpenseclaimpageCanChangeCostCodesGet);
            this.spExpenseClaimCostCodeItemsSource.setClickable(perdiemexpenseclaimpageCanChangeCostCodesGet);
        }
        if ((dirtyFlags & 0x1880000L) != 0) {
            // api target 1

            this.spLocationNameItemsSource.setEnabled(perdiemexpenseclaimpageIsCurrencyEditableGet);
            this.tvExchangeRateLabel.setEnabled(perdiemexpenseclaimpageIsCurrencyEditableGet);
        }
        if ((dirtyFlags & 0x1804000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spLocationNameItemsSource, perdiemexpenseclaimpageSelectedCurrencyLabelCountryCurrencyName);
        }
        // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state differs, so
        // the receipt switch's listener does not fire for an unchanged value.
        if ((dirtyFlags & 0x1800100L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swHaveAmountReceipt, perdiemexpenseclaimpageHasAmountReceiptGet);
        }
        // Hint text and hint visibility use different masks: the text depends on canUploadPhoto
        // alone, the visibility on it and hasFormDocument.
        if ((dirtyFlags & 0x1840000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, perdiemexpenseclaimpageCanUploadPhotoHint);
        }
        if ((dirtyFlags & 0x1840001L) != 0) {
            // api target 1

            this.textView14.setVisibility(perdiemexpenseclaimpageCanUploadPhotoBooleanViewVISIBLEViewGONE);
        }
        // The category name comes from the selected label's expGeneralExpenseCategoryName and is
        // null when no label is selected.
        if ((dirtyFlags & 0x1800020L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryValue, perdiemexpenseclaimpageSelectedCategoryLabelExpGeneralExpenseCategoryName);
        }
        // Shows the formatted expense date, or null when no date is set.
        if ((dirtyFlags & 0x1a00000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTripDateValue, perdiemexpenseclaimpageSelectedDateOfExpenseText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        /**
         * The page this adapter forwards to, replaced on each setValue.
         */
        private com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage value;
        /**
         * Returns null for a null page so the view gets no listener. executeBindings calls this
         * only with a non-null page, so in practice it returns the adapter itself.
         */
        public OnClickListenerImpl7 setValue(com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to onDateOfExpenseClicked. The value is non-null whenever
            // this adapter is attached to a view.
            this.value.onDateOfExpenseClicked(view); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage value;
        public OnClickListenerImpl6 setValue(com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view, the currency picker, to onCurrencyClicked on the page last
            // given to setValue.
            this.value.onCurrencyClicked(view); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage value;
        public OnClickListenerImpl5 setValue(com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Cancel clicks go to onCancel; the cancel button is visible only while isModifying is
            // true.
            this.value.onCancel(view); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage value;
        public OnClickListenerImpl4 setValue(com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The back button's click goes to cmdBackToExpenseClaimList with the button as its
            // argument.
            this.value.cmdBackToExpenseClaimList(view); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage value;
        public OnClickListenerImpl3 setValue(com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Reaches cmdAddPhoto only while the page is editable, because the button is hidden
            // and made unclickable otherwise.
            this.value.cmdAddPhoto(view); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage value;
        public OnClickListenerImpl setValue(com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Clicks on the category value go to onCategoryClicked.
            this.value.onCategoryClicked(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage value;
        public OnClickListenerImpl2 setValue(com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Save clicks go to onSave; the save button shares the cancel button's visibility.
            this.value.onSave(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage value;
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.expenseclaims.general.GeneralExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Delete clicks reach onDelete only when the button is shown, that is when not
            // modifying and canDelete is true.
            this.value.onDelete(view); 
        }
    }
}
