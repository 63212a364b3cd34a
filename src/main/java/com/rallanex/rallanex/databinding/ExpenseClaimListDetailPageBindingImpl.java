/*
 * Keeps the views of an expense-claim detail screen in step with one ExpenseClaimDetailPage
 * object. The constructor maps the inflated views into fields, setExpenseclaimlistdetail installs
 * the page, and executeBindings copies the page's observable flags and strings into enabled
 * states, visibilities and texts, and attaches the page's handlers to buttons, text fields and
 * spinners. Each of sixteen observables on the page owns one bit of mDirtyFlags, which
 * onFieldChange sets when that observable reports a change; bit 0x10000 marks a new page and bit
 * 0x20000 a full invalidation. Each rebind takes and clears those bits under the object's lock and
 * updates only the views whose inputs are marked. Five action buttons also depend on isModifying,
 * and nine small listener classes forward clicks to the page's methods.
 */
package com.rallanex.rallanex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallanex.rallanex.R;

/**
 * The view fields such as button18 and editText4, and the mExpenseclaimlistdetail field, are
 * inherited from ExpenseClaimListDetailPageBinding. The private fields below hold the bound views
 * that the base class does not expose.
 */
public class ExpenseClaimListDetailPageBindingImpl extends ExpenseClaimListDetailPageBinding  {

    /**
     * No included sub-layouts are bound, so mapBindings receives null for them and fills no slots
     * from other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but have no binding expression of their own. Each id is mapped
     * to its slot in the bindings array, so these views land in slots 22 to 29, after the slots 0
     * to 21 used by the views that do have expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slot numbers here must agree with the casts in the private constructor. For example,
        // the id stored at slot 28 must belong to the view that is cast to
        // StickyListHeadersListView there, or the cast fails at construction.
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 22);
        sViewsWithIds.put(R.id.horizontalScrollView, 23);
        sViewsWithIds.put(R.id.lLayoutHeaderStausDetail, 24);
        sViewsWithIds.put(R.id.tvHeaderStausDetail1, 25);
        sViewsWithIds.put(R.id.tvHeaderStausDetail3, 26);
        sViewsWithIds.put(R.id.lLayoutStaffDetailsItemContent, 27);
        sViewsWithIds.put(R.id.listViewExpenseClaimDetail, 28);
        sViewsWithIds.put(R.id.progressBarLayout, 29);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mCmdBackImageButton;
    @NonNull
    private final android.widget.Button mPrint2Button;
    @NonNull
    private final android.widget.TextView mExpenseClaimHeaderStatusTextView;
    @NonNull
    private final android.widget.TextView mCostCodeLabelTextView;
    @NonNull
    private final android.widget.TextView mNavigationTextView;
    @NonNull
    private final android.widget.TextView mAuditInfoTextView;
    @NonNull
    private final android.widget.Button mDeclineButton;
    @NonNull
    private final android.widget.Button mDeleteButton;
    // listeners
    @Nullable
    private OnClickListenerImpl mCmdBackClickListener;
    /**
     * This field and the other click-listener fields are created lazily on the first rebind that
     * has a non-null page. After that the same instance is reused, and setValue only swaps the
     * page it targets.
     */
    @Nullable
    private OnClickListenerImpl1 mPrintClickListener;
    @Nullable
    private OnClickListenerImpl2 mDeclineClickListener;
    @Nullable
    private OnClickListenerImpl3 mSaveClickListener;
    @Nullable
    private OnClickListenerImpl4 mCancelClickListener;
    @Nullable
    private OnClickListenerImpl5 mReviewClickListener;
    @Nullable
    private OnClickListenerImpl6 mPrint2ClickListener;
    @Nullable
    private OnClickListenerImpl7 mApproveClickListener;
    @Nullable
    private OnClickListenerImpl8 mDeleteClickListener;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll overwrites it with
     * 0x20000 before any rebind runs, so hasPendingBindings reports true from construction onward.
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects the layout's views under root into an array of 30 slots (0 to 29), using the
     * layout's binding tags and the id map above, then passes the array to the private
     * constructor.
     */
    public ExpenseClaimListDetailPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ExpenseClaimListDetailPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 tells the base class how many observable slots to track. It matches local field
        // ids 0 to 15, which onFieldChange switches on and executeBindings passes to
        // updateRegistration. The casts hand the base class its view fields by slot number.
        super(bindingComponent, root, 16
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[20]
            , (android.widget.HorizontalScrollView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (se.emilsjolander.stickylistheaders.StickyListHeadersListView) bindings[28]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[29]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[14]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            );
        // Clearing each tag removes the marker the layout used to locate the view for binding, so
        // the tag is free once the view is held in a field.
        this.button18.setTag(null);
        this.button20.setTag(null);
        this.button22.setTag(null);
        this.button222.setTag(null);
        this.button9.setTag(null);
        this.editText4.setTag(null);
        this.editText8.setTag(null);
        // Bound views that only this class uses are cast from their slots into private fields and
        // have their binding tags cleared in the same way.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mCmdBackImageButton = (android.widget.ImageButton) bindings[1];
        this.mCmdBackImageButton.setTag(null);
        this.mPrint2Button = (android.widget.Button) bindings[10];
        this.mPrint2Button.setTag(null);
        this.mExpenseClaimHeaderStatusTextView = (android.widget.TextView) bindings[12];
        this.mExpenseClaimHeaderStatusTextView.setTag(null);
        this.mCostCodeLabelTextView = (android.widget.TextView) bindings[15];
        this.mCostCodeLabelTextView.setTag(null);
        this.mNavigationTextView = (android.widget.TextView) bindings[2];
        this.mNavigationTextView.setTag(null);
        this.mAuditInfoTextView = (android.widget.TextView) bindings[21];
        this.mAuditInfoTextView.setTag(null);
        this.mDeclineButton = (android.widget.Button) bindings[7];
        this.mDeclineButton.setTag(null);
        this.mDeleteButton = (android.widget.Button) bindings[8];
        this.mDeleteButton.setTag(null);
        this.spExpenseClaimCostCodeItemsSource.setTag(null);
        this.spExpenseClaimExpenseClaimTypeLabelsItemsSource.setTag(null);
        this.textView122.setTag(null);
        this.textView69.setTag(null);
        this.textView80.setTag(null);
        this.tvHeaderStausDetail2.setTag(null);
        // Attaches this binding to the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Marks everything dirty, so the first rebind applies every observable and handler of
        // whatever page is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flags under the lock keeps the write ordered against the read-and-clear at
        // the start of executeBindings.
        synchronized(this) {
                // This is an assignment, not an OR, so any pending observable bits are dropped.
                // That is safe because every mask tested in executeBindings includes 0x20000, so
                // the full pass re-reads all observables and rewrites all views anyway.
                mDirtyFlags = 0x20000L;
        }
        // Schedules a pass of executeBindings instead of running it inline, so several
        // invalidations before the next frame collapse into one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still in mDirtyFlags means a rebind has been requested but executeBindings
            // has not yet taken the flags. That includes the -1L and 0x20000 states left by
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted. A non-null object of another type fails the cast with a
        // ClassCastException. Any other id returns false, telling the caller that this layout has
        // no such variable.
        if (13 == variableId) {
            setExpenseclaimlistdetail((com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExpenseclaimlistdetail(@Nullable com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage Expenseclaimlistdetail) {
        // A null page is allowed. Every read in executeBindings checks the page for null, so with
        // no page all texts become null, all enabled flags false and all listeners null. Cancel
        // and save are hidden while print stays visible, because isModifying then reads as false.
        this.mExpenseclaimlistdetail = Expenseclaimlistdetail;
        synchronized(this) {
            // Bit 0x10000 marks the page itself as replaced. Every mask in executeBindings
            // includes this bit, so a new page causes each observable to be re-read and
            // re-registered against the new page's instances.
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding that variable 13 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration, so
        // case k must name the same observable as registration k. Slot k sets bit 1 << k in
        // mDirtyFlags. For example, slot 11 (isModifying) sets 0x800.
        switch (localFieldId) {
            case 0 :
                return onChangeExpenseclaimlistdetailCanChangeCostCodes((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeExpenseclaimlistdetailNavigationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeExpenseclaimlistdetailExpClaimReviewerComments((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeExpenseclaimlistdetailCanDelete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeExpenseclaimlistdetailCanReview((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeExpenseclaimlistdetailExpenseClaimTotal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeExpenseclaimlistdetailCanReviewerComments((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeExpenseclaimlistdetailIsEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeExpenseclaimlistdetailApproveText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeExpenseclaimlistdetailShowPrint2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeExpenseclaimlistdetailExpClaimAuditInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeExpenseclaimlistdetailIsModifying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeExpenseclaimlistdetailCanDecline((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeExpenseclaimlistdetailCanApprove((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeExpenseclaimlistdetailExpClaimReason((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeExpenseclaimlistdetailExpenseClaimHeaderStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot is ignored and sets no bit, so it never causes a rebind.
        return false;
    }
    private boolean onChangeExpenseclaimlistdetailCanChangeCostCodes(androidx.databinding.ObservableBoolean ExpenseclaimlistdetailCanChangeCostCodes, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableBoolean and ObservableField report
        // from set. Any other id is ignored and returns false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    // The bit is set under the lock so it cannot be lost when executeBindings
                    // reads and clears the flags on another thread at the same time.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true reports the change as relevant, so the base class schedules a rebind
            // that will see bit 0x1.
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (navigationText) affects only mNavigationTextView, so its bit 0x2 triggers only that
     * text update.
     */
    private boolean onChangeExpenseclaimlistdetailNavigationText(androidx.databinding.ObservableField<java.lang.String> ExpenseclaimlistdetailNavigationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpenseclaimlistdetailExpClaimReviewerComments(androidx.databinding.ObservableField<java.lang.String> ExpenseclaimlistdetailExpClaimReviewerComments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (canDelete) sets 0x8. executeBindings sends this bit through the isModifying check
     * before it reads canDelete.
     */
    private boolean onChangeExpenseclaimlistdetailCanDelete(androidx.databinding.ObservableBoolean ExpenseclaimlistdetailCanDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (canReview) sets 0x10. Like canDelete, its value is read only while the page is not
     * modifying.
     */
    private boolean onChangeExpenseclaimlistdetailCanReview(androidx.databinding.ObservableBoolean ExpenseclaimlistdetailCanReview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpenseclaimlistdetailExpenseClaimTotal(androidx.databinding.ObservableField<java.lang.String> ExpenseclaimlistdetailExpenseClaimTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpenseclaimlistdetailCanReviewerComments(androidx.databinding.ObservableBoolean ExpenseclaimlistdetailCanReviewerComments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpenseclaimlistdetailIsEditable(androidx.databinding.ObservableBoolean ExpenseclaimlistdetailIsEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpenseclaimlistdetailApproveText(androidx.databinding.ObservableField<java.lang.String> ExpenseclaimlistdetailApproveText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 (showPrint2) sets 0x200, which feeds the visibility of mPrint2Button together with
     * isModifying.
     */
    private boolean onChangeExpenseclaimlistdetailShowPrint2(androidx.databinding.ObservableBoolean ExpenseclaimlistdetailShowPrint2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpenseclaimlistdetailExpClaimAuditInfo(androidx.databinding.ObservableField<java.lang.String> ExpenseclaimlistdetailExpClaimAuditInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 (isModifying) sets 0x800. That bit is part of every mask for the five gated buttons
     * and of the mask for print, cancel and save, so one change re-evaluates all eight buttons'
     * visibility.
     */
    private boolean onChangeExpenseclaimlistdetailIsModifying(androidx.databinding.ObservableBoolean ExpenseclaimlistdetailIsModifying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 (canDecline) sets 0x1000 and affects only mDeclineButton, through the isModifying
     * check.
     */
    private boolean onChangeExpenseclaimlistdetailCanDecline(androidx.databinding.ObservableBoolean ExpenseclaimlistdetailCanDecline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 (canApprove) sets 0x2000 and affects only button18's visibility. The button's text
     * comes from slot 8, approveText.
     */
    private boolean onChangeExpenseclaimlistdetailCanApprove(androidx.databinding.ObservableBoolean ExpenseclaimlistdetailCanApprove, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpenseclaimlistdetailExpClaimReason(androidx.databinding.ObservableField<java.lang.String> ExpenseclaimlistdetailExpClaimReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpenseclaimlistdetailExpenseClaimHeaderStatus(androidx.databinding.ObservableField<java.lang.String> ExpenseclaimlistdetailExpenseClaimHeaderStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while this
        // pass runs sets a fresh bit, which triggers the next pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The page is read once, so the whole pass works on a single reference even if
        // setExpenseclaimlistdetail runs meanwhile; that call marks its own bit for the next pass.
        com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage expenseclaimlistdetail = mExpenseclaimlistdetail;
        // Each local below is written to a view only under the same mask that computes it. The
        // defaults (null, false, and 0, which equals View.VISIBLE) reach a view only when the page
        // or the observable read is null.
        androidx.databinding.ObservableBoolean expenseclaimlistdetailCanChangeCostCodes = null;
        boolean expenseclaimlistdetailCanChangeCostCodes_get = false;
        OnClickListenerImpl expenseclaimlistdetailCmdBackToExpenseClaimList = null;
        OnClickListenerImpl1 expenseclaimlistdetailOnPrint = null;
        OnClickListenerImpl2 expenseclaimlistdetailOnDecline = null;
        OnClickListenerImpl3 expenseclaimlistdetailOnSave = null;
        OnClickListenerImpl4 expenseclaimlistdetailOnCancel = null;
        OnClickListenerImpl5 expenseclaimlistdetailOnReview = null;
        OnClickListenerImpl6 expenseclaimlistdetailOnPrint2 = null;
        OnClickListenerImpl7 expenseclaimlistdetailOnApprove = null;
        OnClickListenerImpl8 expenseclaimlistdetailOnDelete = null;
        com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener<com.rallanex.rallanex.model.cloudmodel.CostCodeLabel> expenseclaimlistdetailOnChangeSelectedCostCodeAndroidWidgetAdapterViewOnItemSelectedListener = null;
        com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener<com.rallanex.rallanex.model.cloudmodel.ExpenseClaimTypeLabel> expenseclaimlistdetailOnChangeSelectedExpenseClaimTypeLabelAndroidWidgetAdapterViewOnItemSelectedListener = null;
        android.text.TextWatcher expenseclaimlistdetailOnChangeClaimReason = null;
        android.text.TextWatcher expenseclaimlistdetailOnChangeClaimReviewerComment = null;
        android.view.View.OnFocusChangeListener expenseclaimlistdetailOnFocusChangeEditText = null;
        androidx.databinding.ObservableField<java.lang.String> expenseclaimlistdetailNavigationText = null;
        java.lang.String expenseclaimlistdetailNavigationText_get = null;
        androidx.databinding.ObservableField<java.lang.String> expenseclaimlistdetailExpClaimReviewerComments = null;
        java.lang.String expenseclaimlistdetailExpClaimReviewerComments_get = null;
        androidx.databinding.ObservableField<java.lang.String> expenseclaimlistdetailExpenseClaimTotal = null;
        java.lang.String expenseclaimlistdetailExpenseClaimTotal_get = null;
        androidx.databinding.ObservableBoolean expenseclaimlistdetailCanReviewerComments = null;
        boolean expenseclaimlistdetailCanReviewerComments_get = false;
        androidx.databinding.ObservableBoolean expenseclaimlistdetailIsEditable = null;
        boolean expenseclaimlistdetailIsEditable_get = false;
        androidx.databinding.ObservableField<java.lang.String> expenseclaimlistdetailApproveText = null;
        java.lang.String expenseclaimlistdetailApproveText_get = null;
        androidx.databinding.ObservableField<java.lang.String> expenseclaimlistdetailExpClaimAuditInfo = null;
        java.lang.String expenseclaimlistdetailExpClaimAuditInfo_get = null;
        androidx.databinding.ObservableBoolean expenseclaimlistdetailIsModifying = null;
        boolean expenseclaimlistdetailIsModifying_get = false;
        boolean notExpenseclaimlistdetailIsModifying = false;
        int expenseclaimlistdetailIsModifyingViewGONEViewVISIBLE = 0;
        int expenseclaimlistdetailIsModifyingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> expenseclaimlistdetailExpClaimReason = null;
        java.lang.String expenseclaimlistdetailExpClaimReason_get = null;
        androidx.databinding.ObservableField<java.lang.String> expenseclaimlistdetailExpenseClaimHeaderStatus = null;
        java.lang.String expenseclaimlistdetailExpenseClaimHeaderStatus_get = null;
        androidx.databinding.ObservableBoolean expenseclaimlistdetailCanDelete = null;
        boolean expenseclaimlistdetailCanDelete_get = false;
        androidx.databinding.ObservableBoolean expenseclaimlistdetailCanReview = null;
        boolean expenseclaimlistdetailCanReview_get = false;
        androidx.databinding.ObservableBoolean expenseclaimlistdetailShowPrint2 = null;
        boolean expenseclaimlistdetailShowPrint2_get = false;
        androidx.databinding.ObservableBoolean expenseclaimlistdetailCanDecline = null;
        boolean expenseclaimlistdetailCanDecline_get = false;
        androidx.databinding.ObservableBoolean expenseclaimlistdetailCanApprove = null;
        boolean expenseclaimlistdetailCanApprove_get = false;
        int expenseclaimlistdetailCanDeclineViewVISIBLEViewGONE = 0;
        int expenseclaimlistdetailCanDeleteViewVISIBLEViewGONE = 0;
        int expenseclaimlistdetailCanReviewViewVISIBLEViewGONE = 0;
        int expenseclaimlistdetailShowPrint2ViewVISIBLEViewGONE = 0;
        int expenseclaimlistdetailCanApproveViewVISIBLEViewGONE = 0;

        // 0x3ffff covers bits 0 to 17: all sixteen observable bits plus the page and invalidation
        // bits. The higher branch bits are only added to the local copy inside this block.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Each block's mask is its observable's own bit plus 0x30000, so it runs when that
            // observable changes, when a new page is set or after invalidateAll. This block
            // handles bit 0x1, canChangeCostCodes.
            if ((dirtyFlags & 0x30001L) != 0) {

                if (expenseclaimlistdetail != null) {
                    // read expenseclaimlistdetail.canChangeCostCodes
                    expenseclaimlistdetailCanChangeCostCodes = expenseclaimlistdetail.canChangeCostCodes;
                }
                // Moves slot 0's listener onto the observable just read, or drops it when the
                // value is null. Later changes to that instance then reach onFieldChange case 0.
                updateRegistration(0, expenseclaimlistdetailCanChangeCostCodes);


                // A null observable leaves the value false, so the cost-code controls are
                // disabled.
                if (expenseclaimlistdetailCanChangeCostCodes != null) {
                    // read expenseclaimlistdetail.canChangeCostCodes.get()
                    expenseclaimlistdetailCanChangeCostCodes_get = expenseclaimlistdetailCanChangeCostCodes.get();
                }
            }
            // The handlers depend on no observable, so they are re-read only when the page is
            // replaced or after a full invalidation.
            if ((dirtyFlags & 0x30000L) != 0) {

                // With a null page every handler local stays null. Click handlers reuse one cached
                // stub per button whose target is the page; the text watchers, the focus listener
                // and the two spinner listeners are taken directly from the page's fields.
                if (expenseclaimlistdetail != null) {
                    // read expenseclaimlistdetail::onSave
                    expenseclaimlistdetailOnSave = (((((mSaveClickListener == null) ? (mSaveClickListener = new OnClickListenerImpl3()) : mSaveClickListener).setValue(expenseclaimlistdetail))));
                    // read expenseclaimlistdetail::onPrint
                    expenseclaimlistdetailOnPrint = (((((mPrintClickListener == null) ? (mPrintClickListener = new OnClickListenerImpl1()) : mPrintClickListener).setValue(expenseclaimlistdetail))));
                    // read expenseclaimlistdetail::onChangeSelectedCostCode
                    expenseclaimlistdetailOnChangeSelectedCostCodeAndroidWidgetAdapterViewOnItemSelectedListener = ((expenseclaimlistdetail).onChangeSelectedCostCode);
                    // read expenseclaimlistdetail::cmdBackToExpenseClaimList
                    expenseclaimlistdetailCmdBackToExpenseClaimList = (((((mCmdBackClickListener == null) ? (mCmdBackClickListener = new OnClickListenerImpl()) : mCmdBackClickListener).setValue(expenseclaimlistdetail))));
                    // read expenseclaimlistdetail::onChangeClaimReason
                    expenseclaimlistdetailOnChangeClaimReason = ((expenseclaimlistdetail).onChangeClaimReason);
                    // read expenseclaimlistdetail::onReview
                    expenseclaimlistdetailOnReview = (((((mReviewClickListener == null) ? (mReviewClickListener = new OnClickListenerImpl5()) : mReviewClickListener).setValue(expenseclaimlistdetail))));
                    // read expenseclaimlistdetail::onDecline
                    expenseclaimlistdetailOnDecline = (((((mDeclineClickListener == null) ? (mDeclineClickListener = new OnClickListenerImpl2()) : mDeclineClickListener).setValue(expenseclaimlistdetail))));
                    // read expenseclaimlistdetail::onFocusChangeEditText
                    expenseclaimlistdetailOnFocusChangeEditText = ((expenseclaimlistdetail).onFocusChangeEditText);
                    // read expenseclaimlistdetail::onChangeSelectedExpenseClaimTypeLabel
                    expenseclaimlistdetailOnChangeSelectedExpenseClaimTypeLabelAndroidWidgetAdapterViewOnItemSelectedListener = ((expenseclaimlistdetail).onChangeSelectedExpenseClaimTypeLabel);
                    // read expenseclaimlistdetail::onPrint2
                    expenseclaimlistdetailOnPrint2 = (((((mPrint2ClickListener == null) ? (mPrint2ClickListener = new OnClickListenerImpl6()) : mPrint2ClickListener).setValue(expenseclaimlistdetail))));
                    // read expenseclaimlistdetail::onApprove
                    expenseclaimlistdetailOnApprove = (((((mApproveClickListener == null) ? (mApproveClickListener = new OnClickListenerImpl7()) : mApproveClickListener).setValue(expenseclaimlistdetail))));
                    // read expenseclaimlistdetail::onChangeClaimReviewerComment
                    expenseclaimlistdetailOnChangeClaimReviewerComment = ((expenseclaimlistdetail).onChangeClaimReviewerComment);
                    // read expenseclaimlistdetail::onDelete
                    expenseclaimlistdetailOnDelete = (((((mDeleteClickListener == null) ? (mDeleteClickListener = new OnClickListenerImpl8()) : mDeleteClickListener).setValue(expenseclaimlistdetail))));
                    // read expenseclaimlistdetail::onCancel
                    expenseclaimlistdetailOnCancel = (((((mCancelClickListener == null) ? (mCancelClickListener = new OnClickListenerImpl4()) : mCancelClickListener).setValue(expenseclaimlistdetail))));
                }
            }
            // navigationText (slot 1, bit 0x2) is read and registered, and its current string is
            // kept for mNavigationTextView.
            if ((dirtyFlags & 0x30002L) != 0) {

                if (expenseclaimlistdetail != null) {
                    // read expenseclaimlistdetail.navigationText
                    expenseclaimlistdetailNavigationText = expenseclaimlistdetail.navigationText;
                }
                updateRegistration(1, expenseclaimlistdetailNavigationText);


                if (expenseclaimlistdetailNavigationText != null) {
                    // read expenseclaimlistdetail.navigationText.get()
                    expenseclaimlistdetailNavigationText_get = expenseclaimlistdetailNavigationText.get();
                }
            }
            // The reviewer comments (slot 2, bit 0x4) supply the text of editText8.
            if ((dirtyFlags & 0x30004L) != 0) {

                if (expenseclaimlistdetail != null) {
                    // read expenseclaimlistdetail.expClaimReviewerComments
                    expenseclaimlistdetailExpClaimReviewerComments = expenseclaimlistdetail.expClaimReviewerComments;
                }
                updateRegistration(2, expenseclaimlistdetailExpClaimReviewerComments);


                if (expenseclaimlistdetailExpClaimReviewerComments != null) {
                    // read expenseclaimlistdetail.expClaimReviewerComments.get()
                    expenseclaimlistdetailExpClaimReviewerComments_get = expenseclaimlistdetailExpClaimReviewerComments.get();
                }
            }
            // expenseClaimTotal (slot 5, bit 0x20) supplies the text of tvHeaderStausDetail2.
            if ((dirtyFlags & 0x30020L) != 0) {

                if (expenseclaimlistdetail != null) {
                    // read expenseclaimlistdetail.expenseClaimTotal
                    expenseclaimlistdetailExpenseClaimTotal = expenseclaimlistdetail.expenseClaimTotal;
                }
                updateRegistration(5, expenseclaimlistdetailExpenseClaimTotal);


                if (expenseclaimlistdetailExpenseClaimTotal != null) {
                    // read expenseclaimlistdetail.expenseClaimTotal.get()
                    expenseclaimlistdetailExpenseClaimTotal_get = expenseclaimlistdetailExpenseClaimTotal.get();
                }
            }
            // canReviewerComments (slot 6, bit 0x40) decides whether editText8 is enabled.
            if ((dirtyFlags & 0x30040L) != 0) {

                if (expenseclaimlistdetail != null) {
                    // read expenseclaimlistdetail.canReviewerComments
                    expenseclaimlistdetailCanReviewerComments = expenseclaimlistdetail.canReviewerComments;
                }
                updateRegistration(6, expenseclaimlistdetailCanReviewerComments);


                if (expenseclaimlistdetailCanReviewerComments != null) {
                    // read expenseclaimlistdetail.canReviewerComments.get()
                    expenseclaimlistdetailCanReviewerComments_get = expenseclaimlistdetailCanReviewerComments.get();
                }
            }
            // isEditable (slot 7, bit 0x80) enables the reason field, the claim-type spinner and
            // two labels together.
            if ((dirtyFlags & 0x30080L) != 0) {

                if (expenseclaimlistdetail != null) {
                    // read expenseclaimlistdetail.isEditable
                    expenseclaimlistdetailIsEditable = expenseclaimlistdetail.isEditable;
                }
                updateRegistration(7, expenseclaimlistdetailIsEditable);


                if (expenseclaimlistdetailIsEditable != null) {
                    // read expenseclaimlistdetail.isEditable.get()
                    expenseclaimlistdetailIsEditable_get = expenseclaimlistdetailIsEditable.get();
                }
            }
            // approveText (slot 8, bit 0x100) supplies button18's label, independently of whether
            // the button is visible.
            if ((dirtyFlags & 0x30100L) != 0) {

                if (expenseclaimlistdetail != null) {
                    // read expenseclaimlistdetail.approveText
                    expenseclaimlistdetailApproveText = expenseclaimlistdetail.approveText;
                }
                updateRegistration(8, expenseclaimlistdetailApproveText);


                if (expenseclaimlistdetailApproveText != null) {
                    // read expenseclaimlistdetail.approveText.get()
                    expenseclaimlistdetailApproveText_get = expenseclaimlistdetailApproveText.get();
                }
            }
            // The audit info (slot 10, bit 0x400) supplies the text of mAuditInfoTextView.
            if ((dirtyFlags & 0x30400L) != 0) {

                if (expenseclaimlistdetail != null) {
                    // read expenseclaimlistdetail.expClaimAuditInfo
                    expenseclaimlistdetailExpClaimAuditInfo = expenseclaimlistdetail.expClaimAuditInfo;
                }
                updateRegistration(10, expenseclaimlistdetailExpClaimAuditInfo);


                if (expenseclaimlistdetailExpClaimAuditInfo != null) {
                    // read expenseclaimlistdetail.expClaimAuditInfo.get()
                    expenseclaimlistdetailExpClaimAuditInfo_get = expenseclaimlistdetailExpClaimAuditInfo.get();
                }
            }
            // 0x33a18 is 0x30000 plus the bits of isModifying (0x800) and of the five flags it
            // gates: canDelete 0x8, canReview 0x10, showPrint2 0x200, canDecline 0x1000 and
            // canApprove 0x2000. isModifying must be re-read whenever any of them changes, because
            // each gated visibility needs both values.
            if ((dirtyFlags & 0x33a18L) != 0) {

                if (expenseclaimlistdetail != null) {
                    // read expenseclaimlistdetail.isModifying
                    expenseclaimlistdetailIsModifying = expenseclaimlistdetail.isModifying;
                }
                // isModifying is registered on every pass through this block, even when only a
                // gated flag changed.
                updateRegistration(11, expenseclaimlistdetailIsModifying);


                // A null page or a null observable makes isModifying false. The gated buttons then
                // fall back on their own flags alone.
                if (expenseclaimlistdetailIsModifying != null) {
                    // read expenseclaimlistdetail.isModifying.get()
                    expenseclaimlistdetailIsModifying_get = expenseclaimlistdetailIsModifying.get();
                }
                    // read !expenseclaimlistdetail.isModifying.get()
                    notExpenseclaimlistdetailIsModifying = !expenseclaimlistdetailIsModifying_get;
                // Bits above 0x3ffff exist only in the local dirtyFlags and are never stored in
                // mDirtyFlags. They record which side of each isModifying condition applies, and
                // later blocks test them to decide which gated observables to read.
                if ((dirtyFlags & 0x30800L) != 0) {
                    if(expenseclaimlistdetailIsModifying_get) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // Decline: when not modifying, 0x80000 makes the later block read canDecline. When
                // modifying, 0x40000 is set instead and canDecline is not read this pass.
                if ((dirtyFlags & 0x31800L) != 0) {
                    if(notExpenseclaimlistdetailIsModifying) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Delete: 0x800000 triggers the read of canDelete only when not modifying. For
                // example, a canDelete change (0x8) while isModifying is false sets 0x800000 here.
                if ((dirtyFlags & 0x30808L) != 0) {
                    if(notExpenseclaimlistdetailIsModifying) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // Review: 0x2000000 triggers the read of canReview only when not modifying.
                if ((dirtyFlags & 0x30810L) != 0) {
                    if(notExpenseclaimlistdetailIsModifying) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x30800L) != 0) {
                    if(notExpenseclaimlistdetailIsModifying) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // Second print button: 0x8000000000 (bit 39) triggers the read of showPrint2. Bits
                // this high need the long flags, since they are far beyond an int.
                if ((dirtyFlags & 0x30a00L) != 0) {
                    if(notExpenseclaimlistdetailIsModifying) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // Approve: 0x20000000000 (bit 41) triggers the read of canApprove only when not
                // modifying.
                if ((dirtyFlags & 0x32800L) != 0) {
                    if(notExpenseclaimlistdetailIsModifying) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                // The two values are opposites. Print (button20) uses the first, while cancel
                // (button22) and save (button9) use the second, so exactly one group is visible.
                // With isModifying true, button20 is GONE and button22 and button9 are VISIBLE.
                if ((dirtyFlags & 0x30800L) != 0) {
                        // read expenseclaimlistdetail.isModifying.get() ? View.GONE : View.VISIBLE
                        expenseclaimlistdetailIsModifyingViewGONEViewVISIBLE = ((expenseclaimlistdetailIsModifying_get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read expenseclaimlistdetail.isModifying.get() ? View.VISIBLE : View.GONE
                        expenseclaimlistdetailIsModifyingViewVISIBLEViewGONE = ((expenseclaimlistdetailIsModifying_get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // The claim reason (slot 14, bit 0x4000) supplies editText4's text. The watcher on
            // that field sends user edits back through the page's handler.
            if ((dirtyFlags & 0x34000L) != 0) {

                if (expenseclaimlistdetail != null) {
                    // read expenseclaimlistdetail.expClaimReason
                    expenseclaimlistdetailExpClaimReason = expenseclaimlistdetail.expClaimReason;
                }
                updateRegistration(14, expenseclaimlistdetailExpClaimReason);


                if (expenseclaimlistdetailExpClaimReason != null) {
                    // read expenseclaimlistdetail.expClaimReason.get()
                    expenseclaimlistdetailExpClaimReason_get = expenseclaimlistdetailExpClaimReason.get();
                }
            }
            // The header status (slot 15, bit 0x8000) supplies mExpenseClaimHeaderStatusTextView's
            // text.
            if ((dirtyFlags & 0x38000L) != 0) {

                if (expenseclaimlistdetail != null) {
                    // read expenseclaimlistdetail.expenseClaimHeaderStatus
                    expenseclaimlistdetailExpenseClaimHeaderStatus = expenseclaimlistdetail.expenseClaimHeaderStatus;
                }
                updateRegistration(15, expenseclaimlistdetailExpenseClaimHeaderStatus);


                if (expenseclaimlistdetailExpenseClaimHeaderStatus != null) {
                    // read expenseclaimlistdetail.expenseClaimHeaderStatus.get()
                    expenseclaimlistdetailExpenseClaimHeaderStatus_get = expenseclaimlistdetailExpenseClaimHeaderStatus.get();
                }
            }
        }
        // the following observables are only read while the claim is not being modified
        if ((dirtyFlags & 0x800000L) != 0) {

                // Reached only when 0x800000 was set above, that is, when the page is not
                // modifying and the canDelete, page or invalidation bit is set.
                if (expenseclaimlistdetail != null) {
                    // read expenseclaimlistdetail.canDelete
                    expenseclaimlistdetailCanDelete = expenseclaimlistdetail.canDelete;
                }
                // While the page is modifying, this line is skipped, so slot 3 is not
                // re-registered in that pass and its registration stays on the observable it was
                // last bound to.
                updateRegistration(3, expenseclaimlistdetailCanDelete);


                if (expenseclaimlistdetailCanDelete != null) {
                    // read expenseclaimlistdetail.canDelete.get()
                    expenseclaimlistdetailCanDelete_get = expenseclaimlistdetailCanDelete.get();
                }
        }
        // canReview is read only through 0x2000000, that is, when the page is not modifying.
        if ((dirtyFlags & 0x2000000L) != 0) {

                if (expenseclaimlistdetail != null) {
                    // read expenseclaimlistdetail.canReview
                    expenseclaimlistdetailCanReview = expenseclaimlistdetail.canReview;
                }
                updateRegistration(4, expenseclaimlistdetailCanReview);


                if (expenseclaimlistdetailCanReview != null) {
                    // read expenseclaimlistdetail.canReview.get()
                    expenseclaimlistdetailCanReview_get = expenseclaimlistdetailCanReview.get();
                }
        }
        // showPrint2 is read only through the bit-39 flag set when the page is not modifying.
        if ((dirtyFlags & 0x8000000000L) != 0) {

                if (expenseclaimlistdetail != null) {
                    // read expenseclaimlistdetail.showPrint2
                    expenseclaimlistdetailShowPrint2 = expenseclaimlistdetail.showPrint2;
                }
                updateRegistration(9, expenseclaimlistdetailShowPrint2);


                if (expenseclaimlistdetailShowPrint2 != null) {
                    // read expenseclaimlistdetail.showPrint2.get()
                    expenseclaimlistdetailShowPrint2_get = expenseclaimlistdetailShowPrint2.get();
                }
        }
        // canDecline is read only through 0x80000, that is, when the page is not modifying.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (expenseclaimlistdetail != null) {
                    // read expenseclaimlistdetail.canDecline
                    expenseclaimlistdetailCanDecline = expenseclaimlistdetail.canDecline;
                }
                updateRegistration(12, expenseclaimlistdetailCanDecline);


                if (expenseclaimlistdetailCanDecline != null) {
                    // read expenseclaimlistdetail.canDecline.get()
                    expenseclaimlistdetailCanDecline_get = expenseclaimlistdetailCanDecline.get();
                }
        }
        // canApprove is read only through the bit-41 flag set when the page is not modifying.
        if ((dirtyFlags & 0x20000000000L) != 0) {

                if (expenseclaimlistdetail != null) {
                    // read expenseclaimlistdetail.canApprove
                    expenseclaimlistdetailCanApprove = expenseclaimlistdetail.canApprove;
                }
                updateRegistration(13, expenseclaimlistdetailCanApprove);


                if (expenseclaimlistdetailCanApprove != null) {
                    // read expenseclaimlistdetail.canApprove.get()
                    expenseclaimlistdetailCanApprove_get = expenseclaimlistdetailCanApprove.get();
                }
        }
        // Combines the two inputs into one visibility. With isModifying false and canDecline true,
        // the button is VISIBLE. With isModifying true, it is GONE whatever canDecline holds,
        // since canDecline_get is forced false here.
        if ((dirtyFlags & 0x31800L) != 0) {

                // The value is forced false when modifying, because in that case canDecline_get
                // was not read this pass and still holds its default.
                if (!notExpenseclaimlistdetailIsModifying) {
                    expenseclaimlistdetailCanDecline_get = false;
                }
                if(expenseclaimlistdetailCanDecline_get) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                        // read !isModifying && canDecline ? View.VISIBLE : View.GONE
                        expenseclaimlistdetailCanDeclineViewVISIBLEViewGONE = ((expenseclaimlistdetailCanDecline_get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The delete visibility is the combination !isModifying && canDelete. The mask 0x30808
        // covers a change to either input, a new page or invalidation.
        if ((dirtyFlags & 0x30808L) != 0) {

                if (!notExpenseclaimlistdetailIsModifying) {
                    expenseclaimlistdetailCanDelete_get = false;
                }
                if(expenseclaimlistdetailCanDelete_get) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
                        // read !isModifying && canDelete ? View.VISIBLE : View.GONE
                        expenseclaimlistdetailCanDeleteViewVISIBLEViewGONE = ((expenseclaimlistdetailCanDelete_get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The review visibility is !isModifying && canReview. For example, a lone isModifying
        // change to true makes button222 GONE without reading canReview.
        if ((dirtyFlags & 0x30810L) != 0) {

                if (!notExpenseclaimlistdetailIsModifying) {
                    expenseclaimlistdetailCanReview_get = false;
                }
                if(expenseclaimlistdetailCanReview_get) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
                        // read !isModifying && canReview ? View.VISIBLE : View.GONE
                        expenseclaimlistdetailCanReviewViewVISIBLEViewGONE = ((expenseclaimlistdetailCanReview_get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The second print button's visibility is !isModifying && showPrint2, recomputed on bit
        // 0x800, 0x200, 0x10000 or 0x20000.
        if ((dirtyFlags & 0x30a00L) != 0) {

                if (!notExpenseclaimlistdetailIsModifying) {
                    expenseclaimlistdetailShowPrint2_get = false;
                }
                if(expenseclaimlistdetailShowPrint2_get) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
                        // read !isModifying && showPrint2 ? View.VISIBLE : View.GONE
                        expenseclaimlistdetailShowPrint2ViewVISIBLEViewGONE = ((expenseclaimlistdetailShowPrint2_get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The approve visibility is !isModifying && canApprove, recomputed on bit 0x800, 0x2000,
        // 0x10000 or 0x20000.
        if ((dirtyFlags & 0x32800L) != 0) {

                if (!notExpenseclaimlistdetailIsModifying) {
                    expenseclaimlistdetailCanApprove_get = false;
                }
                if(expenseclaimlistdetailCanApprove_get) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
                        // read !isModifying && canApprove ? View.VISIBLE : View.GONE
                        expenseclaimlistdetailCanApproveViewVISIBLEViewGONE = ((expenseclaimlistdetailCanApprove_get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // From here on, the computed values are written to views under the same masks that
        // computed them. Here the cost-code label, the cost-code spinner and textView69 follow
        // canChangeCostCodes; the spinner's click handling is switched together with its enabled
        // state.
        if ((dirtyFlags & 0x30001L) != 0) {

            this.mCostCodeLabelTextView.setEnabled(expenseclaimlistdetailCanChangeCostCodes_get);
            this.spExpenseClaimCostCodeItemsSource.setEnabled(expenseclaimlistdetailCanChangeCostCodes_get);
            this.spExpenseClaimCostCodeItemsSource.setClickable(expenseclaimlistdetailCanChangeCostCodes_get);
            this.textView69.setEnabled(expenseclaimlistdetailCanChangeCostCodes_get);
        }
        // Attaches all handlers together. With a null page each setter receives null, so the views
        // stop calling into the previous page.
        if ((dirtyFlags & 0x30000L) != 0) {

            this.button18.setOnClickListener(expenseclaimlistdetailOnApprove);
            this.button20.setOnClickListener(expenseclaimlistdetailOnPrint);
            this.button22.setOnClickListener(expenseclaimlistdetailOnCancel);
            this.button222.setOnClickListener(expenseclaimlistdetailOnReview);
            this.button9.setOnClickListener(expenseclaimlistdetailOnSave);
            this.editText4.addTextChangedListener(expenseclaimlistdetailOnChangeClaimReason);
            // Both text fields share the page's single focus-change listener.
            this.editText4.setOnFocusChangeListener(expenseclaimlistdetailOnFocusChangeEditText);
            this.editText8.addTextChangedListener(expenseclaimlistdetailOnChangeClaimReviewerComment);
            this.editText8.setOnFocusChangeListener(expenseclaimlistdetailOnFocusChangeEditText);
            // The back button is wired through the stub that calls cmdBackToExpenseClaimList.
            this.mCmdBackImageButton.setOnClickListener(expenseclaimlistdetailCmdBackToExpenseClaimList);
            this.mPrint2Button.setOnClickListener(expenseclaimlistdetailOnPrint2);
            this.mDeclineButton.setOnClickListener(expenseclaimlistdetailOnDecline);
            this.mDeleteButton.setOnClickListener(expenseclaimlistdetailOnDelete);
            this.spExpenseClaimCostCodeItemsSource.setOnItemSelectedListener(expenseclaimlistdetailOnChangeSelectedCostCodeAndroidWidgetAdapterViewOnItemSelectedListener);
            this.spExpenseClaimExpenseClaimTypeLabelsItemsSource.setOnItemSelectedListener(expenseclaimlistdetailOnChangeSelectedExpenseClaimTypeLabelAndroidWidgetAdapterViewOnItemSelectedListener);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            // The approve label is updated separately from its visibility, under approveText's own
            // mask 0x30100.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button18, expenseclaimlistdetailApproveText_get);
        }
        if ((dirtyFlags & 0x32800L) != 0) {

            // button18 shows only when canApprove is true and the page is not modifying.
            this.button18.setVisibility(expenseclaimlistdetailCanApproveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            // Print, cancel and save depend on isModifying alone, so only bit 0x800, the page bit
            // or invalidation updates them.
            this.button20.setVisibility(expenseclaimlistdetailIsModifyingViewGONEViewVISIBLE);
            this.button22.setVisibility(expenseclaimlistdetailIsModifyingViewVISIBLEViewGONE);
            this.button9.setVisibility(expenseclaimlistdetailIsModifyingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30810L) != 0) {

            // button222 (review) shows only when canReview is true and the page is not modifying.
            this.button222.setVisibility(expenseclaimlistdetailCanReviewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            // isEditable drives the reason field, the claim-type spinner and labels textView122
            // and textView80, so they are enabled and disabled together.
            this.editText4.setEnabled(expenseclaimlistdetailIsEditable_get);
            this.spExpenseClaimExpenseClaimTypeLabelsItemsSource.setEnabled(expenseclaimlistdetailIsEditable_get);
            this.spExpenseClaimExpenseClaimTypeLabelsItemsSource.setClickable(expenseclaimlistdetailIsEditable_get);
            this.textView122.setEnabled(expenseclaimlistdetailIsEditable_get);
            this.textView80.setEnabled(expenseclaimlistdetailIsEditable_get);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            // The reason is pushed into editText4 in one direction only; edits reach the page
            // through the onChangeClaimReason watcher attached above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText4, expenseclaimlistdetailExpClaimReason_get);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            // The reviewer-comment field is enabled by canReviewerComments, independently of
            // isEditable.
            this.editText8.setEnabled(expenseclaimlistdetailCanReviewerComments_get);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            // The reviewer comments are pushed into editText8. User edits flow back through the
            // onChangeClaimReviewerComment watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText8, expenseclaimlistdetailExpClaimReviewerComments_get);
        }
        if ((dirtyFlags & 0x31800L) != 0) {

            // The decline button uses the combined value computed under 0x31800.
            this.mDeclineButton.setVisibility(expenseclaimlistdetailCanDeclineViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30808L) != 0) {

            // The delete button uses the combined value computed under 0x30808.
            this.mDeleteButton.setVisibility(expenseclaimlistdetailCanDeleteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30a00L) != 0) {

            // The second print button uses the combined value computed under 0x30a00.
            this.mPrint2Button.setVisibility(expenseclaimlistdetailShowPrint2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            // tvHeaderStausDetail2 shows the claim total as a string; null leaves the text empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderStausDetail2, expenseclaimlistdetailExpenseClaimTotal_get);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            // The navigation text is written to mNavigationTextView whenever bit 0x2, the page bit
            // or the invalidation bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNavigationTextView, expenseclaimlistdetailNavigationText_get);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            // The header status text follows bit 0x8000, the page bit or the invalidation bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mExpenseClaimHeaderStatusTextView, expenseclaimlistdetailExpenseClaimHeaderStatus_get);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            // The audit info text follows bit 0x400, the page bit or the invalidation bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mAuditInfoTextView, expenseclaimlistdetailExpClaimAuditInfo_get);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the page whose method a click calls. It is replaced on each handler rebind, so the
         * cached stub follows the current page.
         */
        private com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage value;
        /**
         * Returns null for a null page. The view then gets no listener at all, instead of one
         * whose onClick would call through a null value.
         */
        public OnClickListenerImpl setValue(com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the page's back handler; mCmdBackImageButton
            // uses this stub.
            this.value.cmdBackToExpenseClaimList(arg0); 
        }
    }
    /**
     * Forwards clicks on button20 to onPrint, with the same setValue rule as the back-button stub.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage value;
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrint(arg0); 
        }
    }
    /**
     * Forwards clicks on mDeclineButton to onDecline; setValue returns null for a null page.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage value;
        public OnClickListenerImpl2 setValue(com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDecline(arg0); 
        }
    }
    /**
     * Forwards clicks on button9 (save, visible only while modifying) to onSave.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage value;
        public OnClickListenerImpl3 setValue(com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSave(arg0); 
        }
    }
    /**
     * Forwards clicks on button22 (cancel, visible only while modifying) to onCancel.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage value;
        public OnClickListenerImpl4 setValue(com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancel(arg0); 
        }
    }
    /**
     * Forwards clicks on button222 to onReview; that button shows only when canReview is true and
     * the page is not modifying.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage value;
        public OnClickListenerImpl5 setValue(com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReview(arg0); 
        }
    }
    /**
     * Forwards clicks on mPrint2Button to onPrint2; that button shows only when showPrint2 is true
     * and the page is not modifying.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage value;
        public OnClickListenerImpl6 setValue(com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrint2(arg0); 
        }
    }
    /**
     * Forwards clicks on button18 to onApprove; that button's label comes from approveText.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage value;
        public OnClickListenerImpl7 setValue(com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onApprove(arg0); 
        }
    }
    /**
     * Forwards clicks on mDeleteButton to onDelete; that button shows only when canDelete is true
     * and the page is not modifying.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage value;
        public OnClickListenerImpl8 setValue(com.rallanex.rallanex.expenseclaims.ExpenseClaimDetailPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDelete(arg0); 
        }
    }
}
