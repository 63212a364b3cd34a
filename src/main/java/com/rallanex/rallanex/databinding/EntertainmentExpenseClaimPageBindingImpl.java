/*
 * Binds an entertainment expense claim page object to a form layout. It reads 24 observable
 * properties of the page, derives visibility, enabled state, text and hint values from them, and
 * pushes those values into the views it holds. Changes arrive through onFieldChange, which sets
 * one bit per property in mDirtyFlags; setting the page or invalidating everything sets two
 * further bits. requestRebind later runs executeBindings, which takes and clears the flags and
 * updates only the views whose bits are dirty. Clicks go through eight small listener classes,
 * cached per binding, that forward each view click to a method on the page.
 */
package com.rallanex.rallanex.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.rallanex.rallanex.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.expenseclaims.entertainment.EntertainmentExpenseClaimPage;
import com.rallanex.rallanex.model.cloudmodel.CurrencyCodeLabel;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * View visibility, text, enabled state and listeners are set only in executeBindings. The setters
 * and change callbacks only mark bits and ask for a rebind, so several quick changes fold into one
 * pass.
 */
public class EntertainmentExpenseClaimPageBindingImpl extends EntertainmentExpenseClaimPageBinding {

    /**
     * Null because no included layouts are bound here, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that carry an id but no bound expression to slots 36 to 54 of
     * the bindings array; slots 0 to 35 belong to views that take part in binding. Every slot must
     * stay below the array size of 55 given to mapBindings, and two views given one slot would
     * leave only one of them in it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor passes some of these id-only slots, such as 37, 38 and 54, straight to
        // the superclass as typed views.
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 36);
        sViewsWithIds.put(R.id.horizontalScrollView, 37);
        sViewsWithIds.put(R.id.lLayoutStaffDetailsItemContent, 38);
        sViewsWithIds.put(R.id.layout_trip_date, 39);
        sViewsWithIds.put(R.id.middle_placeholder, 40);
        sViewsWithIds.put(R.id.layout_location_trip_date, 41);
        sViewsWithIds.put(R.id.tv_account_code_label, 42);
        sViewsWithIds.put(R.id.layout_cost_code, 43);
        sViewsWithIds.put(R.id.tv_cost_code_label, 44);
        sViewsWithIds.put(R.id.layout_currency, 45);
        sViewsWithIds.put(R.id.tv_currency_label, 46);
        sViewsWithIds.put(R.id.layout_has_amount_receipt, 47);
        sViewsWithIds.put(R.id.layout_fbt_value, 48);
        sViewsWithIds.put(R.id.layout_fbt_type, 49);
        sViewsWithIds.put(R.id.layout_documents, 50);
        sViewsWithIds.put(R.id.layout_documents_label, 51);
        sViewsWithIds.put(R.id.layout_people_for_entertained, 52);
        sViewsWithIds.put(R.id.tv_layout_people_for_entertained_label, 53);
        sViewsWithIds.put(R.id.progressBarLayout, 54);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * These fields hold bound views the superclass has no field for: the root frame (slot 0), the
     * back button (slot 1, wired to cmdBackToExpenseClaimList), the title text (slot 2, showing
     * navigatorTitle), the photo button (slot 3) and the add-people image (slot 33).
     */
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView33;
    // cached click listeners
    @Nullable
    private OnClickListenerImpl mPerdiemexpenseclaimpageOnDeleteAndroidViewViewOnClickListener;
    /**
     * Each click listener is created on first need and then reused across passes. executeBindings
     * only repoints it at the current page through setValue, so while the page stays non-null the
     * views keep getting the same listener instance.
     */
    @Nullable
    private OnClickListenerImpl1 mPerdiemexpenseclaimpageOnAddPeopleAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mPerdiemexpenseclaimpageOnSaveAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mPerdiemexpenseclaimpageCmdAddPhotoAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mPerdiemexpenseclaimpageCmdBackToExpenseClaimListAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl5 mPerdiemexpenseclaimpageOnCancelAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl6 mPerdiemexpenseclaimpageOnCurrencyClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl7 mPerdiemexpenseclaimpageOnDateOfExpenseClickedAndroidViewViewOnClickListener;
    /**
     * Pending-change mask. Bits 0 to 23 each stand for one observed page property, in the order of
     * the onFieldChange switch (bit 0 hasFormDocument through bit 23 selectedFbtValue); bit 24
     * means the page object was replaced and bit 25 means refresh everything. It starts with every
     * bit set, and the constructor's invalidateAll replaces that with bit 25 alone. Every later
     * read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Scans the view tree under root once and collects views into a 55-slot array (indices 0 to
     * 54), which the private constructor then unpacks. The caller supplies the root view of this
     * layout and may pass a null binding component.
     */
    public EntertainmentExpenseClaimPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the collected array and hands each slot, cast to its expected view type, to the
     * superclass.
     */
    private EntertainmentExpenseClaimPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 is the number of observable slots this binding tracks, matching localFieldId 0 to 23
        // in onFieldChange. The argument order must match the superclass parameters exactly:
        // moving one slot assigns a view to the wrong field, or throws ClassCastException when the
        // cast type disagrees with the inflated view.
        super(bindingComponent, root, 24
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[18]
            , (android.widget.HorizontalScrollView) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[10]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Switch) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag on each view this binding writes to, once the view is held in a field.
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
        // The five views the superclass does not hold are taken straight from slots 0, 1, 2, 3 and
        // 33.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView33 = (android.widget.ImageView) bindings[33];
        this.mboundView33.setTag(null);
        this.reViewForPeopleEntertained.setTag(null);
        this.reViewFormAttachments.setTag(null);
        this.spExpenseClaimAccountCodeItemsSource.setTag(null);
        this.spExpenseClaimCostCodeItemsSource.setTag(null);
        this.spLocationNameItemsSource.setTag(null);
        this.swHaveAmountReceipt.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.tvAmountToClaimLabel.setTag(null);
        this.tvDescriptionLabel.setTag(null);
        this.tvExchangeRateLabel.setTag(null);
        this.tvFbtTypeLabel.setTag(null);
        this.tvFbtValueLabel.setTag(null);
        this.tvHasAmountReceiptLabel.setTag(null);
        this.tvTicketNoLabel.setTag(null);
        this.tvTripDateLabel.setTag(null);
        this.tvTripDateValue.setTag(null);
        // Links this binding to the root view so that it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so every bound view gets a value
        // even if no page is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear at the top of
        // executeBindings.
        synchronized(this) {
                // Plain assignment rather than OR: bit 25 is part of every mask that guards a view
                // update, so any other pending bit would add nothing.
                mDirtyFlags = 0x2000000L;
        }
        // Asks for executeBindings to run later instead of updating the views now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-bits start value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 29, the page; any other id leaves the binding unchanged and returns
     * false. Passing an object of another type for id 29 throws ClassCastException from the cast
     * below.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setPerdiemexpenseclaimpage((EntertainmentExpenseClaimPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the page sets bit 24, which is in every top-level block's mask, so the next pass
     * re-reads each property from the new page, re-registers its observers and reinstalls
     * listeners. A null page is allowed: properties then read as false or null and every listener
     * is cleared. Example: with a null page the account code row and the attachment list are
     * hidden, the save and cancel buttons are hidden, the editable fields are disabled, and the
     * exchange-rate row shows while the GST row hides.
     */
    @Override
    public void setPerdiemexpenseclaimpage(@Nullable EntertainmentExpenseClaimPage Perdiemexpenseclaimpage) {
        this.mPerdiemexpenseclaimpage = Perdiemexpenseclaimpage;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        // Tells anyone observing this binding that variable 29 changed.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Dispatches a change from observable slot localFieldId, as registered by updateRegistration
     * in executeBindings, to the handler for that property. The return value tells the caller
     * whether a rebind is needed, and an unknown slot returns false.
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
                return onChangePerdiemexpenseclaimpageIsTaxEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePerdiemexpenseclaimpageCanDelete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePerdiemexpenseclaimpageHasAmountReceipt((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangePerdiemexpenseclaimpageIsEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangePerdiemexpenseclaimpageCanChangeCostCodes((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangePerdiemexpenseclaimpageSelectedDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangePerdiemexpenseclaimpageCalculateTax((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangePerdiemexpenseclaimpageHasPeopleEntertained((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangePerdiemexpenseclaimpageCanChangeAccountCodes((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangePerdiemexpenseclaimpageCanAddPeople((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangePerdiemexpenseclaimpageSelectedCurrencyLabel((androidx.databinding.ObservableField<com.rallanex.rallanex.model.cloudmodel.CurrencyCodeLabel>) object, fieldId);
            case 16 :
                return onChangePerdiemexpenseclaimpageSelectedGst((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangePerdiemexpenseclaimpageSelectedExchangeRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangePerdiemexpenseclaimpageIsModifying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangePerdiemexpenseclaimpageCanUploadPhoto((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangePerdiemexpenseclaimpageIsCurrencyEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangePerdiemexpenseclaimpageSelectedAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangePerdiemexpenseclaimpageSelectedDateOfExpense((androidx.databinding.ObservableField<org.joda.time.LocalDateTime>) object, fieldId);
            case 23 :
                return onChangePerdiemexpenseclaimpageSelectedFbtValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows one pattern. Only a change reported with field id 0, the id that
     * a whole-value change of an ObservableBoolean or ObservableField carries, sets the property's
     * bit (here bit 0, 0x1) and returns true; any other id is ignored.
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
    private boolean onChangePerdiemexpenseclaimpageShowAccountCodes(androidx.databinding.ObservableBoolean Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * navigatorTitle's bit 0x4 feeds only the title text in mboundView2.
     */
    private boolean onChangePerdiemexpenseclaimpageNavigatorTitle(androidx.databinding.ObservableField<java.lang.String> Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageShowParkingAndToll(androidx.databinding.ObservableBoolean Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageSelectedFbtType(androidx.databinding.ObservableField<java.lang.String> Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageIsTaxEditable(androidx.databinding.ObservableBoolean Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * canDelete's bit 0x40 is part of the isModifying mask 0x3040040, so a change reruns the whole
     * delete-button decision rather than only re-reading canDelete.
     */
    private boolean onChangePerdiemexpenseclaimpageCanDelete(androidx.databinding.ObservableBoolean Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageHasAmountReceipt(androidx.databinding.ObservableBoolean Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * isEditable's bit 0x100 governs the most views: the enabled state of the amount, FBT and
     * description fields and their labels, the receipt switch and the date, plus the photo and
     * add-people icons.
     */
    private boolean onChangePerdiemexpenseclaimpageIsEditable(androidx.databinding.ObservableBoolean Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageCanChangeCostCodes(androidx.databinding.ObservableBoolean Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageSelectedDescription(androidx.databinding.ObservableField<java.lang.String> Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * calculateTax's bit 0x800 toggles the exchange-rate and GST rows together, in opposite
     * directions.
     */
    private boolean onChangePerdiemexpenseclaimpageCalculateTax(androidx.databinding.ObservableBoolean Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageHasPeopleEntertained(androidx.databinding.ObservableBoolean Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageCanChangeAccountCodes(androidx.databinding.ObservableBoolean Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * canAddPeople's bit 0x4000 is also in the hasPeopleEntertained mask 0x3005000, because the
     * add-people hint depends on both values.
     */
    private boolean onChangePerdiemexpenseclaimpageCanAddPeople(androidx.databinding.ObservableBoolean Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageSelectedCurrencyLabel(androidx.databinding.ObservableField<com.rallanex.rallanex.model.cloudmodel.CurrencyCodeLabel> Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageSelectedGst(androidx.databinding.ObservableField<java.lang.String> Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageSelectedExchangeRate(androidx.databinding.ObservableField<java.lang.String> Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * isModifying's bit 0x40000 drives the save and cancel buttons and, together with canDelete,
     * the delete button.
     */
    private boolean onChangePerdiemexpenseclaimpageIsModifying(androidx.databinding.ObservableBoolean Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * canUploadPhoto's bit 0x80000 is also in the hasFormDocument mask 0x3080001, because the
     * visibility of the upload hint needs both values.
     */
    private boolean onChangePerdiemexpenseclaimpageCanUploadPhoto(androidx.databinding.ObservableBoolean Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageIsCurrencyEditable(androidx.databinding.ObservableBoolean Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageSelectedAmount(androidx.databinding.ObservableField<java.lang.String> Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The date's bit 0x400000 only refreshes the formatted date text.
     */
    private boolean onChangePerdiemexpenseclaimpageSelectedDateOfExpense(androidx.databinding.ObservableField<org.joda.time.LocalDateTime> Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerdiemexpenseclaimpageSelectedFbtValue(androidx.databinding.ObservableField<java.lang.String> Perdiemexpenseclaimpage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one update pass in three stages. Stage one reads each dirty property, keeps its
     * observer registration current and derives display values. Stage two reads canDelete,
     * canAddPeople and canUploadPhoto where a derived flag makes them matter, and combines each
     * pair. Stage three writes each view only when a bit it depends on is set. Example: an
     * isModifying change sets 0x40000, so stage one runs only the isModifying block, stage two
     * reads canDelete if not modifying, and stage three updates btnDelete, button22 and button9.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step, so a change that arrives
        // during this pass sets a fresh bit and stays pending for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every step of this pass uses the same page, even if the setter runs
        // meanwhile.
        EntertainmentExpenseClaimPage perdiemexpenseclaimpage = mPerdiemexpenseclaimpage;
        // Defaults for skipped blocks or a null page: booleans false, strings and listeners null,
        // and visibility 0, which is View.VISIBLE. A default only reaches a view when the block
        // that computes it ran, because computing and applying are guarded by matching bits.
        boolean noPeopleEntertained = false;
        boolean notModifying = false;
        boolean noFormDocument = false;
        boolean canUploadPhotoGet = false;
        boolean canAddPeopleGet = false;
        boolean canDeleteGet = false;
        boolean isTaxEditableGet = false;
        boolean hasAmountReceiptGet = false;
        boolean isEditableGet = false;
        boolean canChangeCostCodesGet = false;
        boolean canChangeAccountCodesGet = false;
        boolean isCurrencyEditableGet = false;
        String selectedDateOfExpenseText = null;
        String navigatorTitleGet = null;
        String addPeopleHint = null;
        String uploadPhotosHint = null;
        String countryCurrencyName = null;
        String selectedExchangeRateGet = null;
        String selectedAmountGet = null;
        String selectedFbtValueGet = null;
        String selectedFbtTypeGet = null;
        String selectedDescriptionGet = null;
        String selectedGstGet = null;
        int formAttachmentsVisibility = 0;
        int accountCodeVisibility = 0;
        int parkingAndTollVisibility = 0;
        int isEditableVisibility = 0;
        int exchangeRateVisibility = 0;
        int gstVisibility = 0;
        int peopleEntertainedVisibility = 0;
        int modifyingVisibility = 0;
        TextWatcher onChangeAmount = null;
        TextWatcher onChangeFbtValue = null;
        TextWatcher onChangeFbtType = null;
        TextWatcher onChangeDescription = null;
        TextWatcher onChangeExchangeRate = null;
        TextWatcher onChangeGst = null;
        View.OnFocusChangeListener onFocusChangeEditText = null;
        CompoundButton.OnCheckedChangeListener onHaveAmountReceipt = null;
        MaterialSpinner.OnItemSelectedListener<String> onChangeSelectedCostCode = null;
        MaterialSpinner.OnItemSelectedListener<String> onChangeSelectedAccountCode = null;
        OnClickListenerImpl onDeleteListener = null;
        OnClickListenerImpl1 onAddPeopleListener = null;
        OnClickListenerImpl2 onSaveListener = null;
        OnClickListenerImpl3 cmdAddPhotoListener = null;
        OnClickListenerImpl4 cmdBackToExpenseClaimListListener = null;
        OnClickListenerImpl5 onCancelListener = null;
        OnClickListenerImpl6 onCurrencyClickedListener = null;
        OnClickListenerImpl7 onDateOfExpenseClickedListener = null;
        ObservableBoolean canAddPeople = null;
        ObservableBoolean canUploadPhoto = null;

        // Skips every stage-one read when none of the property, page or full-refresh bits (0 to
        // 25) is set.
        if ((dirtyFlags & 0x3ffffffL) != 0) {

            // Listener objects are fetched only when the page itself changed or everything is
            // refreshed, and only from a non-null page. With a null page they stay null, and the
            // views lose their listeners in stage three.
            if ((dirtyFlags & 0x3000000L) != 0 && perdiemexpenseclaimpage != null) {
                onChangeAmount = perdiemexpenseclaimpage.onChangeAmount;
                onChangeGst = perdiemexpenseclaimpage.onChangeGst;
                onChangeSelectedCostCode = perdiemexpenseclaimpage.onChangeSelectedCostCode;
                onChangeSelectedAccountCode = perdiemexpenseclaimpage.onChangeSelectedAccountCode;
                onFocusChangeEditText = perdiemexpenseclaimpage.onFocusChangeEditText;
                // The cached click listener is built on first use and pointed at the current page;
                // setValue returns the listener itself because the page here is non-null.
                onDeleteListener = ((mPerdiemexpenseclaimpageOnDeleteAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageOnDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPerdiemexpenseclaimpageOnDeleteAndroidViewViewOnClickListener).setValue(perdiemexpenseclaimpage);
                onChangeDescription = perdiemexpenseclaimpage.onChangeDescription;
                onHaveAmountReceipt = perdiemexpenseclaimpage.onHaveAmountReceipt;
                onSaveListener = ((mPerdiemexpenseclaimpageOnSaveAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageOnSaveAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPerdiemexpenseclaimpageOnSaveAndroidViewViewOnClickListener).setValue(perdiemexpenseclaimpage);
                cmdBackToExpenseClaimListListener = ((mPerdiemexpenseclaimpageCmdBackToExpenseClaimListAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageCmdBackToExpenseClaimListAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPerdiemexpenseclaimpageCmdBackToExpenseClaimListAndroidViewViewOnClickListener).setValue(perdiemexpenseclaimpage);
                onChangeFbtValue = perdiemexpenseclaimpage.onChangeFbtValue;
                onCancelListener = ((mPerdiemexpenseclaimpageOnCancelAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageOnCancelAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPerdiemexpenseclaimpageOnCancelAndroidViewViewOnClickListener).setValue(perdiemexpenseclaimpage);
                onChangeExchangeRate = perdiemexpenseclaimpage.onChangeExchangeRate;
                onChangeFbtType = perdiemexpenseclaimpage.onChangeFbtType;
            }

            // Runs for the page and full-refresh bits, for a hasFormDocument change (bit 0) and
            // for a canUploadPhoto change (bit 19), because the upload hint needs noFormDocument
            // in every one of these cases.
            if ((dirtyFlags & 0x3080001L) != 0) {
                ObservableBoolean hasFormDocument = null;
                boolean hasFormDocumentGet = false;
                if (perdiemexpenseclaimpage != null) {
                    hasFormDocument = perdiemexpenseclaimpage.hasFormDocument;
                }
                // Registers slot 0 on the current page's observable, or clears the slot when the
                // page or observable is null, so later changes reach onFieldChange with
                // localFieldId 0.
                updateRegistration(0, hasFormDocument);
                if (hasFormDocument != null) {
                    hasFormDocumentGet = hasFormDocument.get();
                }
                if ((dirtyFlags & 0x3000001L) != 0) {
                    // The high bits set here and in similar lines exist only in the local
                    // dirtyFlags and disappear when the method returns; they record which branch a
                    // derived value took.
                    dirtyFlags |= hasFormDocumentGet ? 0x80000000000000L : 0x40000000000000L;
                }
                // noFormDocument is kept for the stage-two upload hint, and bit 0x8000000, set
                // below when it is true, tells stage two to read canUploadPhoto.
                noFormDocument = !hasFormDocumentGet;
                if ((dirtyFlags & 0x3080001L) != 0) {
                    if (noFormDocument) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // Without a document the attachment list is hidden, otherwise shown. The bit test
                // keeps the value VISIBLE when this block ran only for canUploadPhoto; the list is
                // then not updated anyway, since its apply step tests 0x3000001.
                formAttachmentsVisibility = ((dirtyFlags & 0x3000001L) != 0 && !hasFormDocumentGet) ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x3000002L) != 0) {
                ObservableBoolean showAccountCodes = null;
                boolean showAccountCodesGet = false;
                if (perdiemexpenseclaimpage != null) {
                    showAccountCodes = perdiemexpenseclaimpage.showAccountCodes;
                }
                updateRegistration(1, showAccountCodes);
                if (showAccountCodes != null) {
                    showAccountCodesGet = showAccountCodes.get();
                }
                dirtyFlags |= showAccountCodesGet ? 0x200000000000L : 0x100000000000L;
                // A null page or observable counts as false, so the account code row is then
                // hidden.
                accountCodeVisibility = showAccountCodesGet ? View.VISIBLE : View.GONE;
            }

            // A missing page or title leaves navigatorTitleGet null, which empties the text of
            // mboundView2.
            if ((dirtyFlags & 0x3000004L) != 0) {
                ObservableField<String> navigatorTitle = null;
                if (perdiemexpenseclaimpage != null) {
                    navigatorTitle = perdiemexpenseclaimpage.navigatorTitle;
                }
                updateRegistration(2, navigatorTitle);
                if (navigatorTitle != null) {
                    navigatorTitleGet = navigatorTitle.get();
                }
            }

            if ((dirtyFlags & 0x3000008L) != 0) {
                ObservableBoolean showParkingAndToll = null;
                boolean showParkingAndTollGet = false;
                if (perdiemexpenseclaimpage != null) {
                    showParkingAndToll = perdiemexpenseclaimpage.showParkingAndToll;
                }
                updateRegistration(3, showParkingAndToll);
                if (showParkingAndToll != null) {
                    showParkingAndTollGet = showParkingAndToll.get();
                }
                dirtyFlags |= showParkingAndTollGet ? 0x20000000L : 0x10000000L;
                // The amount row and the description row both follow showParkingAndToll, and a
                // null page hides both.
                parkingAndTollVisibility = showParkingAndTollGet ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x3000010L) != 0) {
                ObservableField<String> selectedFbtType = null;
                if (perdiemexpenseclaimpage != null) {
                    selectedFbtType = perdiemexpenseclaimpage.selectedFbtType;
                }
                updateRegistration(4, selectedFbtType);
                if (selectedFbtType != null) {
                    selectedFbtTypeGet = selectedFbtType.get();
                }
            }

            // isTaxEditable controls only whether etTicketNo, the field that shows selectedGst,
            // accepts input.
            if ((dirtyFlags & 0x3000020L) != 0) {
                ObservableBoolean isTaxEditable = null;
                if (perdiemexpenseclaimpage != null) {
                    isTaxEditable = perdiemexpenseclaimpage.isTaxEditable;
                }
                updateRegistration(5, isTaxEditable);
                if (isTaxEditable != null) {
                    isTaxEditableGet = isTaxEditable.get();
                }
            }

            if ((dirtyFlags & 0x3000080L) != 0) {
                ObservableBoolean hasAmountReceipt = null;
                if (perdiemexpenseclaimpage != null) {
                    hasAmountReceipt = perdiemexpenseclaimpage.hasAmountReceipt;
                }
                updateRegistration(7, hasAmountReceipt);
                if (hasAmountReceipt != null) {
                    hasAmountReceiptGet = hasAmountReceipt.get();
                }
            }

            // Besides isEditable, this block prepares the photo, add-people and date click
            // listeners, because each one is installed with isEditable as its clickable flag. With
            // a null page they stay null.
            if ((dirtyFlags & 0x3000100L) != 0) {
                ObservableBoolean isEditable = null;
                if (perdiemexpenseclaimpage != null) {
                    isEditable = perdiemexpenseclaimpage.isEditable;
                    onAddPeopleListener = ((mPerdiemexpenseclaimpageOnAddPeopleAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageOnAddPeopleAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPerdiemexpenseclaimpageOnAddPeopleAndroidViewViewOnClickListener).setValue(perdiemexpenseclaimpage);
                    cmdAddPhotoListener = ((mPerdiemexpenseclaimpageCmdAddPhotoAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageCmdAddPhotoAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPerdiemexpenseclaimpageCmdAddPhotoAndroidViewViewOnClickListener).setValue(perdiemexpenseclaimpage);
                    onDateOfExpenseClickedListener = ((mPerdiemexpenseclaimpageOnDateOfExpenseClickedAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageOnDateOfExpenseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPerdiemexpenseclaimpageOnDateOfExpenseClickedAndroidViewViewOnClickListener).setValue(perdiemexpenseclaimpage);
                }
                updateRegistration(8, isEditable);
                if (isEditable != null) {
                    isEditableGet = isEditable.get();
                }
                dirtyFlags |= isEditableGet ? 0x2000000000000L : 0x1000000000000L;
                // Example: isEditable false hides the photo button and the add-people image and
                // also turns them off as click targets; true shows both.
                isEditableVisibility = isEditableGet ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x3000200L) != 0) {
                ObservableBoolean canChangeCostCodes = null;
                if (perdiemexpenseclaimpage != null) {
                    canChangeCostCodes = perdiemexpenseclaimpage.canChangeCostCodes;
                }
                updateRegistration(9, canChangeCostCodes);
                if (canChangeCostCodes != null) {
                    canChangeCostCodesGet = canChangeCostCodes.get();
                }
            }

            if ((dirtyFlags & 0x3000400L) != 0) {
                ObservableField<String> selectedDescription = null;
                if (perdiemexpenseclaimpage != null) {
                    selectedDescription = perdiemexpenseclaimpage.selectedDescription;
                }
                updateRegistration(10, selectedDescription);
                if (selectedDescription != null) {
                    selectedDescriptionGet = selectedDescription.get();
                }
            }

            if ((dirtyFlags & 0x3000800L) != 0) {
                ObservableBoolean calculateTax = null;
                boolean calculateTaxGet = false;
                if (perdiemexpenseclaimpage != null) {
                    calculateTax = perdiemexpenseclaimpage.calculateTax;
                }
                updateRegistration(11, calculateTax);
                if (calculateTax != null) {
                    calculateTaxGet = calculateTax.get();
                }
                if (calculateTaxGet) {
                    dirtyFlags |= 0x200000000L | 0x80000000000L;
                }
                else {
                    dirtyFlags |= 0x100000000L | 0x40000000000L;
                }
                // Example: calculateTax true shows the GST row and hides the exchange-rate row;
                // false, including a null page, does the reverse.
                exchangeRateVisibility = calculateTaxGet ? View.GONE : View.VISIBLE;
                gstVisibility = calculateTaxGet ? View.VISIBLE : View.GONE;
            }

            // Mask 0x3005000 joins hasPeopleEntertained (bit 12) and canAddPeople (bit 14), since
            // the add-people hint needs noPeopleEntertained whenever either of them changes.
            if ((dirtyFlags & 0x3005000L) != 0) {
                ObservableBoolean hasPeopleEntertained = null;
                boolean hasPeopleEntertainedGet = false;
                if (perdiemexpenseclaimpage != null) {
                    hasPeopleEntertained = perdiemexpenseclaimpage.hasPeopleEntertained;
                }
                updateRegistration(12, hasPeopleEntertained);
                if (hasPeopleEntertained != null) {
                    hasPeopleEntertainedGet = hasPeopleEntertained.get();
                }
                if ((dirtyFlags & 0x3001000L) != 0) {
                    dirtyFlags |= hasPeopleEntertainedGet ? 0x20000000000L : 0x10000000000L;
                }
                // Bit 0x20000000000000, set below when nobody is entertained, makes stage two read
                // canAddPeople.
                noPeopleEntertained = !hasPeopleEntertainedGet;
                if ((dirtyFlags & 0x3005000L) != 0) {
                    if (noPeopleEntertained) {
                        dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
                // The people list is hidden when nobody is entertained. The bit test keeps VISIBLE
                // when only canAddPeople changed, and in that case the list is not updated,
                // because its apply step tests 0x3001000.
                peopleEntertainedVisibility = ((dirtyFlags & 0x3001000L) != 0 && !hasPeopleEntertainedGet) ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x3002000L) != 0) {
                ObservableBoolean canChangeAccountCodes = null;
                if (perdiemexpenseclaimpage != null) {
                    canChangeAccountCodes = perdiemexpenseclaimpage.canChangeAccountCodes;
                }
                updateRegistration(13, canChangeAccountCodes);
                if (canChangeAccountCodes != null) {
                    canChangeAccountCodesGet = canChangeAccountCodes.get();
                }
            }

            if ((dirtyFlags & 0x3004000L) != 0) {
                if (perdiemexpenseclaimpage != null) {
                    canAddPeople = perdiemexpenseclaimpage.canAddPeople;
                }
                updateRegistration(14, canAddPeople);
                if (canAddPeople != null) {
                    canAddPeopleGet = canAddPeople.get();
                }
                dirtyFlags |= canAddPeopleGet ? 0x8000000000000L : 0x4000000000000L;
                // The hint text is set whenever canAddPeople is dirty, while stage two decides
                // separately whether the hint is shown. Example: true gives the plus-icon
                // sentence, false gives an empty string.
                addPeopleHint = canAddPeopleGet ? "To add people, tap on plus icon in the tab" : "";
            }

            if ((dirtyFlags & 0x3008000L) != 0) {
                ObservableField<CurrencyCodeLabel> selectedCurrencyLabel = null;
                CurrencyCodeLabel selectedCurrencyLabelGet = null;
                if (perdiemexpenseclaimpage != null) {
                    selectedCurrencyLabel = perdiemexpenseclaimpage.selectedCurrencyLabel;
                }
                updateRegistration(15, selectedCurrencyLabel);
                if (selectedCurrencyLabel != null) {
                    selectedCurrencyLabelGet = selectedCurrencyLabel.get();
                }
                // A null currency label leaves countryCurrencyName null, which empties the
                // currency text.
                if (selectedCurrencyLabelGet != null) {
                    countryCurrencyName = selectedCurrencyLabelGet.countryCurrencyName;
                }
            }

            if ((dirtyFlags & 0x3010000L) != 0) {
                ObservableField<String> selectedGst = null;
                if (perdiemexpenseclaimpage != null) {
                    selectedGst = perdiemexpenseclaimpage.selectedGst;
                }
                updateRegistration(16, selectedGst);
                if (selectedGst != null) {
                    selectedGstGet = selectedGst.get();
                }
            }

            if ((dirtyFlags & 0x3020000L) != 0) {
                ObservableField<String> selectedExchangeRate = null;
                if (perdiemexpenseclaimpage != null) {
                    selectedExchangeRate = perdiemexpenseclaimpage.selectedExchangeRate;
                }
                updateRegistration(17, selectedExchangeRate);
                if (selectedExchangeRate != null) {
                    selectedExchangeRateGet = selectedExchangeRate.get();
                }
            }

            if ((dirtyFlags & 0x3100000L) != 0) {
                ObservableBoolean isCurrencyEditable = null;
                if (perdiemexpenseclaimpage != null) {
                    // The currency click listener is prepared here because it is installed with
                    // isCurrencyEditable as its clickable flag.
                    onCurrencyClickedListener = ((mPerdiemexpenseclaimpageOnCurrencyClickedAndroidViewViewOnClickListener == null) ? (mPerdiemexpenseclaimpageOnCurrencyClickedAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPerdiemexpenseclaimpageOnCurrencyClickedAndroidViewViewOnClickListener).setValue(perdiemexpenseclaimpage);
                    isCurrencyEditable = perdiemexpenseclaimpage.isCurrencyEditable;
                }
                updateRegistration(20, isCurrencyEditable);
                if (isCurrencyEditable != null) {
                    isCurrencyEditableGet = isCurrencyEditable.get();
                }
            }

            // Mask 0x3040040 joins isModifying (bit 18) and canDelete (bit 6), since the delete
            // button depends on both.
            if ((dirtyFlags & 0x3040040L) != 0) {
                ObservableBoolean isModifying = null;
                boolean isModifyingGet = false;
                if (perdiemexpenseclaimpage != null) {
                    isModifying = perdiemexpenseclaimpage.isModifying;
                }
                updateRegistration(18, isModifying);
                if (isModifying != null) {
                    isModifyingGet = isModifying.get();
                }
                if ((dirtyFlags & 0x3040000L) != 0) {
                    dirtyFlags |= isModifyingGet ? 0x800000000000L : 0x400000000000L;
                }
                // notModifying feeds the stage-two delete decision, and bit 0x80000000, set below
                // when it is true, is the trigger that stage two tests before it touches
                // canDelete.
                notModifying = !isModifyingGet;
                if ((dirtyFlags & 0x3040040L) != 0) {
                    if (notModifying) {
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // Save and cancel are shown only while modifying. The bit test keeps VISIBLE when
                // only canDelete changed, and those buttons are then not updated, because their
                // apply step tests 0x3040000.
                modifyingVisibility = ((dirtyFlags & 0x3040000L) != 0 && !isModifyingGet) ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x3080000L) != 0) {
                if (perdiemexpenseclaimpage != null) {
                    canUploadPhoto = perdiemexpenseclaimpage.canUploadPhoto;
                }
                updateRegistration(19, canUploadPhoto);
                if (canUploadPhoto != null) {
                    canUploadPhotoGet = canUploadPhoto.get();
                }
                dirtyFlags |= canUploadPhotoGet ? 0x8000000000L : 0x4000000000L;
                // As with the add-people hint, the text is set here and its visibility is decided
                // in stage two.
                uploadPhotosHint = canUploadPhotoGet ? "To add photos, tap on the camera icon in the top right corner" : "";
            }

            if ((dirtyFlags & 0x3200000L) != 0) {
                ObservableField<String> selectedAmount = null;
                if (perdiemexpenseclaimpage != null) {
                    selectedAmount = perdiemexpenseclaimpage.selectedAmount;
                }
                updateRegistration(21, selectedAmount);
                if (selectedAmount != null) {
                    selectedAmountGet = selectedAmount.get();
                }
            }

            if ((dirtyFlags & 0x3400000L) != 0) {
                ObservableField<LocalDateTime> selectedDateOfExpense = null;
                LocalDateTime selectedDateOfExpenseGet = null;
                if (perdiemexpenseclaimpage != null) {
                    selectedDateOfExpense = perdiemexpenseclaimpage.selectedDateOfExpense;
                }
                updateRegistration(22, selectedDateOfExpense);
                if (selectedDateOfExpense != null) {
                    selectedDateOfExpenseGet = selectedDateOfExpense.get();
                }
                if (selectedDateOfExpenseGet != null) {
                    // Formats the date as a two-digit day, a two-digit month and a four-digit year
                    // joined by slashes, dropping the time part. A null date leaves the text null.
                    selectedDateOfExpenseText = selectedDateOfExpenseGet.toString(DateTimeFormat.forPattern("dd/MM/yyyy"));
                }
            }

            if ((dirtyFlags & 0x3800000L) != 0) {
                ObservableField<String> selectedFbtValue = null;
                if (perdiemexpenseclaimpage != null) {
                    selectedFbtValue = perdiemexpenseclaimpage.selectedFbtValue;
                }
                updateRegistration(23, selectedFbtValue);
                if (selectedFbtValue != null) {
                    selectedFbtValueGet = selectedFbtValue.get();
                }
            }
        }
        // canDelete is only read when not modifying
        if ((dirtyFlags & 0x80000000L) != 0) {
            // Slot 6 is registered here rather than in stage one, because its value only feeds
            // showDelete when notModifying is true.
            ObservableBoolean canDelete = null;
            if (perdiemexpenseclaimpage != null) {
                canDelete = perdiemexpenseclaimpage.canDelete;
            }
            updateRegistration(6, canDelete);
            if (canDelete != null) {
                canDeleteGet = canDelete.get();
            }
        }
        // canAddPeople is needed for the hint only when nobody is entertained yet
        if ((dirtyFlags & 0x20000000000000L) != 0) {
            // The observable is fetched again from the page, so the value is current even when bit
            // 14 itself was not dirty in this pass.
            if (perdiemexpenseclaimpage != null) {
                canAddPeople = perdiemexpenseclaimpage.canAddPeople;
            }
            updateRegistration(14, canAddPeople);
            if (canAddPeople != null) {
                canAddPeopleGet = canAddPeople.get();
            }
            if ((dirtyFlags & 0x3004000L) != 0) {
                dirtyFlags |= canAddPeopleGet ? 0x8000000000000L : 0x4000000000000L;
            }
        }
        // canUploadPhoto is needed for the hint only when there is no document yet
        if ((dirtyFlags & 0x8000000L) != 0) {
            // As with canAddPeople, canUploadPhoto is fetched again so that the hint decision uses
            // its current value when only hasFormDocument changed.
            if (perdiemexpenseclaimpage != null) {
                canUploadPhoto = perdiemexpenseclaimpage.canUploadPhoto;
            }
            updateRegistration(19, canUploadPhoto);
            if (canUploadPhoto != null) {
                canUploadPhotoGet = canUploadPhoto.get();
            }
            if ((dirtyFlags & 0x3080000L) != 0) {
                dirtyFlags |= canUploadPhotoGet ? 0x8000000000L : 0x4000000000L;
            }
        }
        int textView14Visibility = 0;
        if ((dirtyFlags & 0x3080001L) != 0) {
            // Example: no document and canUploadPhoto true make textView14 VISIBLE; a document
            // present, or uploading not allowed, makes it GONE.
            boolean showUploadPhotosHint = noFormDocument ? canUploadPhotoGet : false;
            dirtyFlags |= showUploadPhotosHint ? 0x800000000L : 0x400000000L;
            textView14Visibility = showUploadPhotosHint ? View.VISIBLE : View.GONE;
        }
        int btnDeleteVisibility = 0;
        if ((dirtyFlags & 0x3040040L) != 0) {
            // Example: not modifying with canDelete true shows btnDelete; while modifying it is
            // hidden whatever canDelete holds.
            boolean showDelete = notModifying ? canDeleteGet : false;
            dirtyFlags |= showDelete ? 0x2000000000L : 0x1000000000L;
            btnDeleteVisibility = showDelete ? View.VISIBLE : View.GONE;
        }
        int textView15Visibility = 0;
        if ((dirtyFlags & 0x3005000L) != 0) {
            // Example: nobody entertained and canAddPeople true show textView15; once someone is
            // entertained it is hidden.
            boolean showAddPeopleHint = noPeopleEntertained ? canAddPeopleGet : false;
            dirtyFlags |= showAddPeopleHint ? 0x200000000000000L : 0x100000000000000L;
            textView15Visibility = showAddPeopleHint ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3000000L) != 0) {
            // These listeners are reinstalled only when the page was replaced or everything is
            // refreshed, so a property change alone leaves them as they are.
            this.btnDelete.setOnClickListener(onDeleteListener);
            this.button22.setOnClickListener(onCancelListener);
            this.button9.setOnClickListener(onSaveListener);
            // Each edit field gets its page watcher and the shared focus listener: amount,
            // exchange rate, FBT type and FBT value get their own watchers,
            // etNoTollReceiptReasonValue gets the description watcher, and etTicketNo gets the GST
            // watcher.
            this.etAmountToClaimValue.addTextChangedListener(onChangeAmount);
            this.etAmountToClaimValue.setOnFocusChangeListener(onFocusChangeEditText);
            this.etExchangeRate.addTextChangedListener(onChangeExchangeRate);
            this.etExchangeRate.setOnFocusChangeListener(onFocusChangeEditText);
            this.etFbtTypeValue.addTextChangedListener(onChangeFbtType);
            this.etFbtTypeValue.setOnFocusChangeListener(onFocusChangeEditText);
            this.etFbtValueValue.addTextChangedListener(onChangeFbtValue);
            this.etFbtValueValue.setOnFocusChangeListener(onFocusChangeEditText);
            this.etNoTollReceiptReasonValue.addTextChangedListener(onChangeDescription);
            this.etNoTollReceiptReasonValue.setOnFocusChangeListener(onFocusChangeEditText);
            this.etTicketNo.addTextChangedListener(onChangeGst);
            this.etTicketNo.setOnFocusChangeListener(onFocusChangeEditText);
            this.mboundView1.setOnClickListener(cmdBackToExpenseClaimListListener);
            this.spExpenseClaimAccountCodeItemsSource.setOnItemSelectedListener(onChangeSelectedAccountCode);
            this.spExpenseClaimCostCodeItemsSource.setOnItemSelectedListener(onChangeSelectedCostCode);
            this.swHaveAmountReceipt.setOnCheckedChangeListener(onHaveAmountReceipt);
        }
        if ((dirtyFlags & 0x3040040L) != 0) {
            // btnDelete follows both isModifying and canDelete, hence the combined mask.
            this.btnDelete.setVisibility(btnDeleteVisibility);
        }
        if ((dirtyFlags & 0x3040000L) != 0) {
            this.button22.setVisibility(modifyingVisibility);
            this.button9.setVisibility(modifyingVisibility);
        }
        // etExchangeRate and etTicketNo are not in this group, because their enabled state follows
        // isCurrencyEditable and isTaxEditable instead.
        if ((dirtyFlags & 0x3000100L) != 0) {
            this.etAmountToClaimValue.setEnabled(isEditableGet);
            this.etFbtTypeValue.setEnabled(isEditableGet);
            this.etFbtValueValue.setEnabled(isEditableGet);
            this.etNoTollReceiptReasonValue.setEnabled(isEditableGet);
            this.mboundView3.setVisibility(isEditableVisibility);
            // setOnClick installs the listener and sets the view's clickable state to
            // isEditableGet, so a read-only form ignores taps on the photo icon, the add-people
            // image and the date value.
            ViewBindingAdapter.setOnClick(this.mboundView3, cmdAddPhotoListener, isEditableGet);
            this.mboundView33.setVisibility(isEditableVisibility);
            ViewBindingAdapter.setOnClick(this.mboundView33, onAddPeopleListener, isEditableGet);
            this.swHaveAmountReceipt.setEnabled(isEditableGet);
            this.tvAmountToClaimLabel.setEnabled(isEditableGet);
            this.tvDescriptionLabel.setEnabled(isEditableGet);
            this.tvExchangeRateLabel.setEnabled(isEditableGet);
            this.tvFbtTypeLabel.setEnabled(isEditableGet);
            this.tvFbtValueLabel.setEnabled(isEditableGet);
            this.tvHasAmountReceiptLabel.setEnabled(isEditableGet);
            this.tvTicketNoLabel.setEnabled(isEditableGet);
            this.tvTripDateLabel.setEnabled(isEditableGet);
            this.tvTripDateValue.setEnabled(isEditableGet);
            ViewBindingAdapter.setOnClick(this.tvTripDateValue, onDateOfExpenseClickedListener, isEditableGet);
        }
        if ((dirtyFlags & 0x3200000L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged,
            // which keeps the attached watchers from firing again for the same value.
            TextViewBindingAdapter.setText(this.etAmountToClaimValue, selectedAmountGet);
        }
        if ((dirtyFlags & 0x3100000L) != 0) {
            this.etExchangeRate.setEnabled(isCurrencyEditableGet);
            this.spLocationNameItemsSource.setEnabled(isCurrencyEditableGet);
            // When the currency is not editable, the currency text view is both disabled and made
            // unclickable.
            ViewBindingAdapter.setOnClick(this.spLocationNameItemsSource, onCurrencyClickedListener, isCurrencyEditableGet);
        }
        if ((dirtyFlags & 0x3020000L) != 0) {
            TextViewBindingAdapter.setText(this.etExchangeRate, selectedExchangeRateGet);
        }
        if ((dirtyFlags & 0x3000010L) != 0) {
            TextViewBindingAdapter.setText(this.etFbtTypeValue, selectedFbtTypeGet);
        }
        if ((dirtyFlags & 0x3800000L) != 0) {
            TextViewBindingAdapter.setText(this.etFbtValueValue, selectedFbtValueGet);
        }
        if ((dirtyFlags & 0x3000400L) != 0) {
            TextViewBindingAdapter.setText(this.etNoTollReceiptReasonValue, selectedDescriptionGet);
        }
        if ((dirtyFlags & 0x3000020L) != 0) {
            this.etTicketNo.setEnabled(isTaxEditableGet);
        }
        if ((dirtyFlags & 0x3010000L) != 0) {
            TextViewBindingAdapter.setText(this.etTicketNo, selectedGstGet);
        }
        if ((dirtyFlags & 0x3000002L) != 0) {
            this.layoutAccountCode.setVisibility(accountCodeVisibility);
        }
        if ((dirtyFlags & 0x3000008L) != 0) {
            this.layoutAmountToClaim.setVisibility(parkingAndTollVisibility);
            this.layoutDescription.setVisibility(parkingAndTollVisibility);
        }
        if ((dirtyFlags & 0x3000800L) != 0) {
            this.layoutExchangeRate.setVisibility(exchangeRateVisibility);
            this.layoutGst.setVisibility(gstVisibility);
        }
        if ((dirtyFlags & 0x3000004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, navigatorTitleGet);
        }
        if ((dirtyFlags & 0x3001000L) != 0) {
            this.reViewForPeopleEntertained.setVisibility(peopleEntertainedVisibility);
        }
        if ((dirtyFlags & 0x3000001L) != 0) {
            this.reViewFormAttachments.setVisibility(formAttachmentsVisibility);
        }
        if ((dirtyFlags & 0x3002000L) != 0) {
            // The account code spinner only changes its clickable state, while the cost code
            // spinner also changes its enabled state.
            this.spExpenseClaimAccountCodeItemsSource.setClickable(canChangeAccountCodesGet);
        }
        if ((dirtyFlags & 0x3000200L) != 0) {
            this.spExpenseClaimCostCodeItemsSource.setEnabled(canChangeCostCodesGet);
            this.spExpenseClaimCostCodeItemsSource.setClickable(canChangeCostCodesGet);
        }
        if ((dirtyFlags & 0x3008000L) != 0) {
            // spLocationNameItemsSource shows the selected currency's name and forwards taps to
            // onCurrencyClicked.
            TextViewBindingAdapter.setText(this.spLocationNameItemsSource, countryCurrencyName);
        }
        if ((dirtyFlags & 0x3000080L) != 0) {
            // CompoundButtonBindingAdapter.setChecked changes the switch only when the value
            // differs, and such a change also reaches the onHaveAmountReceipt listener installed
            // above.
            CompoundButtonBindingAdapter.setChecked(this.swHaveAmountReceipt, hasAmountReceiptGet);
        }
        if ((dirtyFlags & 0x3080000L) != 0) {
            // Hint text and hint visibility are applied under different masks, because the text
            // depends only on canUploadPhoto while the visibility also depends on hasFormDocument.
            TextViewBindingAdapter.setText(this.textView14, uploadPhotosHint);
        }
        if ((dirtyFlags & 0x3080001L) != 0) {
            this.textView14.setVisibility(textView14Visibility);
        }
        if ((dirtyFlags & 0x3004000L) != 0) {
            // The same split applies here: the text follows canAddPeople alone, while the
            // visibility also follows hasPeopleEntertained.
            TextViewBindingAdapter.setText(this.textView15, addPeopleHint);
        }
        if ((dirtyFlags & 0x3005000L) != 0) {
            this.textView15.setVisibility(textView15Visibility);
        }
        if ((dirtyFlags & 0x3400000L) != 0) {
            TextViewBindingAdapter.setText(this.tvTripDateValue, selectedDateOfExpenseText);
        }
    }
    /**
     * Forwards clicks to the page's onDelete; it is installed on btnDelete when the page is
     * replaced or everything is refreshed.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EntertainmentExpenseClaimPage value;
        /**
         * Points the listener at a page and returns it, or returns null for a null page so that
         * the view ends up with no listener.
         */
        public OnClickListenerImpl setValue(EntertainmentExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDelete(view);
        }
    }
    /**
     * Forwards to onAddPeople; it is installed on the add-people image with isEditable as its
     * clickable flag.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private EntertainmentExpenseClaimPage value;
        public OnClickListenerImpl1 setValue(EntertainmentExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAddPeople(view);
        }
    }
    /**
     * Forwards to onSave; it is installed on button9, which is visible only while modifying.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private EntertainmentExpenseClaimPage value;
        public OnClickListenerImpl2 setValue(EntertainmentExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSave(view);
        }
    }
    /**
     * Forwards to cmdAddPhoto; it is installed on the photo button mboundView3, which is clickable
     * only while editable.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private EntertainmentExpenseClaimPage value;
        public OnClickListenerImpl3 setValue(EntertainmentExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.cmdAddPhoto(view);
        }
    }
    /**
     * Forwards to cmdBackToExpenseClaimList; it is installed on mboundView1 when the page is
     * replaced or everything is refreshed.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private EntertainmentExpenseClaimPage value;
        public OnClickListenerImpl4 setValue(EntertainmentExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.cmdBackToExpenseClaimList(view);
        }
    }
    /**
     * Forwards to onCancel; it is installed on button22, which is visible only while modifying.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private EntertainmentExpenseClaimPage value;
        public OnClickListenerImpl5 setValue(EntertainmentExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCancel(view);
        }
    }
    /**
     * Forwards to onCurrencyClicked; it is installed on the currency text view, which is clickable
     * only while the currency is editable.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private EntertainmentExpenseClaimPage value;
        public OnClickListenerImpl6 setValue(EntertainmentExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCurrencyClicked(view);
        }
    }
    /**
     * Forwards to onDateOfExpenseClicked; it is installed on the trip date value, which is
     * clickable only while editable.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private EntertainmentExpenseClaimPage value;
        public OnClickListenerImpl7 setValue(EntertainmentExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDateOfExpenseClicked(view);
        }
    }
}
