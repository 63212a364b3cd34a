/*
 * Implements the expense claim list binding by finding the layout's views, keeping dirty bits in
 * mDirtyFlags and, on each rebind, copying values and click handlers from the bound
 * ExpenseClaimList into the views. A call to setExpenseclaimlist sets a bit, as does a change to
 * one of the list's three observables reported through onFieldChange, and each of these schedules
 * a rebind. executeBindings then takes and clears the bits under the lock, re-reads only the parts
 * those bits touch and applies the results. Each method here reads or writes mDirtyFlags inside
 * synchronized(this).
 */
package com.rallanex.rallanex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.R;

public class ExpenseClaimListBindingImpl extends ExpenseClaimListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView112, 11);
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 12);
        sViewsWithIds.put(R.id.lLayoutLeaveActivityStaffHeader, 13);
        sViewsWithIds.put(R.id.expenseListStaffHeader, 14);
        sViewsWithIds.put(R.id.progressBarLayout, 15);
    }
    /**
     * Views driven by bindings but without a public field; each comes from the bindings slot whose
     * number is in its name.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final ImageButton mboundView3;
    @NonNull
    private final Button mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final ImageButton mboundView9;
    /**
     * Cached click listeners, created on the first rebind with a non-null list and reused
     * afterwards, with setValue pointing them at the current list, so later rebinds allocate no
     * new listeners.
     */
    @Nullable
    private OnClickListenerImpl mExpenseclaimlistCmdBackAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mExpenseclaimlistCmdBackToExpenseClaimListAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mExpenseclaimlistCmdClickExpenseClaimListFilterAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mExpenseclaimlistCmdAddAndroidViewViewOnClickListener;

    public ExpenseClaimListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 16-element array, one slot per view index used in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ExpenseClaimListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching registrations 0 to 2 in executeBindings
        // and the cases in onFieldChange. Slot numbers must stay in step with sViewsWithIds and
        // the layout's tags: slot 4 is the search view, 2 the back button and 7 the list.
        super(bindingComponent, root, 3
            , (SearchView) bindings[4]
            , (com.rallanex.rallanex.StaffHeader) bindings[14]
            , (ImageButton) bindings[2]
            , (LinearLayout) bindings[13]
            , (se.emilsjolander.stickylistheaders.StickyListHeadersListView) bindings[7]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // The tags were needed only for mapBindings to find these views, so they are cleared once
        // the references are stored.
        this.etExpenseClaimListSearchText.setTag(null);
        this.imageButton11.setTag(null);
        this.listViewExpenseClaimList.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageButton) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links the root view to this binding so a later lookup on that view finds it;
        // invalidateAll then schedules the first full rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites instead of ORing because bit 0x10 alone passes every mask tested in
        // executeBindings (0x18, 0x19, 0x1a, 0x1c), so every part is re-read and reapplied.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, which clears them all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the only variable id handled; any other id leaves the binding unchanged and
        // returns false, so the caller can tell the variable was not accepted.
        if (12 == variableId) {
            setExpenseclaimlist((com.rallanex.rallanex.expenseclaims.ExpenseClaimList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExpenseclaimlist(@Nullable com.rallanex.rallanex.expenseclaims.ExpenseClaimList Expenseclaimlist) {
        // The field is written before the bit is set, so the rebind reads the new object. Bit 0x8
        // passes all four masks in executeBindings, so listeners, the search callback and all
        // three observables are re-read.
        this.mExpenseclaimlist = Expenseclaimlist;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells property-change listeners on this binding that variable 12 changed, then schedules
        // the rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 hasRecords, 1
        // expenseClaimHeaderText, 2 showDetailPage. Returning true asks the library for a rebind,
        // and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeExpenseclaimlistHasRecords((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeExpenseclaimlistExpenseClaimHeaderText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeExpenseclaimlistShowDetailPage((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExpenseclaimlistHasRecords(androidx.databinding.ObservableBoolean ExpenseclaimlistHasRecords, int fieldId) {
        // Only fieldId 0 is counted; any other id is ignored and reports no change. Bit 0x1 passes
        // only masks 0x19 and 0x1f, so only the list and empty-message visibility are redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpenseclaimlistExpenseClaimHeaderText(androidx.databinding.ObservableField<java.lang.String> ExpenseclaimlistExpenseClaimHeaderText, int fieldId) {
        // Bit 0x2 reaches only masks 0x1a and 0x1f, so a header text change rewrites mboundView10
        // and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpenseclaimlistShowDetailPage(androidx.databinding.ObservableBoolean ExpenseclaimlistShowDetailPage, int fieldId) {
        // Bit 0x4 reaches only masks 0x1c and 0x1f, so only the visibility of mboundView1 and
        // mboundView8 is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change reported while bindings run
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0. A null list, or a null observable inside it, therefore
        // binds as no listeners, null header text and the false branch of each visibility choice.
        androidx.databinding.ObservableBoolean expenseclaimlistHasRecords = null;
        com.rallanex.rallanex.expenseclaims.ExpenseClaimList expenseclaimlist = mExpenseclaimlist;
        OnClickListenerImpl expenseclaimlistCmdBackAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> expenseclaimlistExpenseClaimHeaderText = null;
        OnClickListenerImpl1 expenseclaimlistCmdBackToExpenseClaimListAndroidViewViewOnClickListener = null;
        java.lang.String expenseclaimlistExpenseClaimHeaderTextGet = null;
        OnClickListenerImpl2 expenseclaimlistCmdClickExpenseClaimListFilterAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 expenseclaimlistCmdAddAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean expenseclaimlistShowDetailPage = null;
        android.widget.SearchView.OnQueryTextListener expenseclaimlistOnSearchTextChange = null;
        int expenseclaimlistHasRecordsViewVISIBLEViewGONE = 0;
        int expenseclaimlistHasRecordsViewGONEViewVISIBLE = 0;
        boolean expenseclaimlistHasRecordsGet = false;
        boolean expenseclaimlistShowDetailPageGet = false;
        int expenseclaimlistShowDetailPageViewGONEViewVISIBLE = 0;
        int expenseclaimlistShowDetailPageViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Listeners and the search callback depend only on which list object is bound, so they
            // are rebuilt only on bit 0x8 or 0x10; with a null list they stay null, and the
            // setters below remove any earlier handlers.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (expenseclaimlist != null) {
                        // read expenseclaimlist::cmdBack
                        expenseclaimlistCmdBackAndroidViewViewOnClickListener = (((mExpenseclaimlistCmdBackAndroidViewViewOnClickListener == null) ? (mExpenseclaimlistCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mExpenseclaimlistCmdBackAndroidViewViewOnClickListener).setValue(expenseclaimlist));
                        // read expenseclaimlist::cmdBackToExpenseClaimList
                        expenseclaimlistCmdBackToExpenseClaimListAndroidViewViewOnClickListener = (((mExpenseclaimlistCmdBackToExpenseClaimListAndroidViewViewOnClickListener == null) ? (mExpenseclaimlistCmdBackToExpenseClaimListAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mExpenseclaimlistCmdBackToExpenseClaimListAndroidViewViewOnClickListener).setValue(expenseclaimlist));
                        // read expenseclaimlist::cmdClickExpenseClaimListFilter
                        expenseclaimlistCmdClickExpenseClaimListFilterAndroidViewViewOnClickListener = (((mExpenseclaimlistCmdClickExpenseClaimListFilterAndroidViewViewOnClickListener == null) ? (mExpenseclaimlistCmdClickExpenseClaimListFilterAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mExpenseclaimlistCmdClickExpenseClaimListFilterAndroidViewViewOnClickListener).setValue(expenseclaimlist));
                        // read expenseclaimlist::cmdAdd
                        expenseclaimlistCmdAddAndroidViewViewOnClickListener = (((mExpenseclaimlistCmdAddAndroidViewViewOnClickListener == null) ? (mExpenseclaimlistCmdAddAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mExpenseclaimlistCmdAddAndroidViewViewOnClickListener).setValue(expenseclaimlist));
                        // read expenseclaimlist.onSearchTextChange
                        expenseclaimlistOnSearchTextChange = expenseclaimlist.onSearchTextChange;
                    }
            }
            // updateRegistration moves the slot-0 listener onto the current hasRecords observable
            // and drops it from a replaced or null one, so later changes arrive as
            // onFieldChange(0, ...).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (expenseclaimlist != null) {
                        // read expenseclaimlist.hasRecords
                        expenseclaimlistHasRecords = expenseclaimlist.hasRecords;
                    }
                    updateRegistration(0, expenseclaimlistHasRecords);

                    if (expenseclaimlistHasRecords != null) {
                        // read expenseclaimlist.hasRecords.get()
                        expenseclaimlistHasRecordsGet = expenseclaimlistHasRecords.get();
                    }

                    if ((dirtyFlags & 0x19L) != 0) {
                        if (expenseclaimlistHasRecordsGet) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // read expenseclaimlist.hasRecords.get() ? View.VISIBLE : View.GONE
                    expenseclaimlistHasRecordsViewVISIBLEViewGONE = ((expenseclaimlistHasRecordsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read expenseclaimlist.hasRecords.get() ? View.GONE : View.VISIBLE
                    expenseclaimlistHasRecordsViewGONEViewVISIBLE = ((expenseclaimlistHasRecordsGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Slot 1 follows expenseClaimHeaderText; a null observable or a null value leaves the
            // header text null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (expenseclaimlist != null) {
                        // read expenseclaimlist.expenseClaimHeaderText
                        expenseclaimlistExpenseClaimHeaderText = expenseclaimlist.expenseClaimHeaderText;
                    }
                    updateRegistration(1, expenseclaimlistExpenseClaimHeaderText);


                    if (expenseclaimlistExpenseClaimHeaderText != null) {
                        // read expenseclaimlist.expenseClaimHeaderText.get()
                        expenseclaimlistExpenseClaimHeaderTextGet = expenseclaimlistExpenseClaimHeaderText.get();
                    }
            }

            // Slot 2 follows showDetailPage, re-read on bit 0x4, 0x8 or 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (expenseclaimlist != null) {
                        // read expenseclaimlist.showDetailPage
                        expenseclaimlistShowDetailPage = expenseclaimlist.showDetailPage;
                    }
                    updateRegistration(2, expenseclaimlistShowDetailPage);

                    if (expenseclaimlistShowDetailPage != null) {
                        // read expenseclaimlist.showDetailPage.get()
                        expenseclaimlistShowDetailPageGet = expenseclaimlistShowDetailPage.get();
                    }

                    if ((dirtyFlags & 0x1cL) != 0) {
                        if (expenseclaimlistShowDetailPageGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                        }
                        else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                        }
                    }

                    // read expenseclaimlist.showDetailPage.get() ? View.GONE : View.VISIBLE
                    expenseclaimlistShowDetailPageViewGONEViewVISIBLE = ((expenseclaimlistShowDetailPageGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read expenseclaimlist.showDetailPage.get() ? View.VISIBLE : View.GONE
                    expenseclaimlistShowDetailPageViewVISIBLEViewGONE = ((expenseclaimlistShowDetailPageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: with showDetailPage false, mboundView1 is VISIBLE and mboundView8 GONE; setting
        // it to true later sets only bit 0x4, so only these two calls run and they swap.
        if ((dirtyFlags & 0x1cL) != 0) {

                this.mboundView1.setVisibility(expenseclaimlistShowDetailPageViewGONEViewVISIBLE);
                this.mboundView8.setVisibility(expenseclaimlistShowDetailPageViewVISIBLEViewGONE);
        }
            // All five come from the 0x18 branch and are applied together; passing null removes
            // the handler from that view.
            if ((dirtyFlags & 0x18L) != 0) {

                this.etExpenseClaimListSearchText.setOnQueryTextListener(expenseclaimlistOnSearchTextChange);
                this.imageButton11.setOnClickListener(expenseclaimlistCmdBackAndroidViewViewOnClickListener);
                this.mboundView3.setOnClickListener(expenseclaimlistCmdClickExpenseClaimListFilterAndroidViewViewOnClickListener);
                this.mboundView5.setOnClickListener(expenseclaimlistCmdAddAndroidViewViewOnClickListener);
                this.mboundView9.setOnClickListener(expenseclaimlistCmdBackToExpenseClaimListAndroidViewViewOnClickListener);
            }
        if ((dirtyFlags & 0x1aL) != 0) {

                // The adapter leaves mboundView10 untouched when the new text equals what it
                // already shows.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, expenseclaimlistExpenseClaimHeaderTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // These two get opposite visibilities, so only one of the claim list and
                // mboundView6 shows: hasRecords true shows the list, false shows mboundView6.
                this.listViewExpenseClaimList.setVisibility(expenseclaimlistHasRecordsViewVISIBLEViewGONE);
                this.mboundView6.setVisibility(expenseclaimlistHasRecordsViewGONEViewVISIBLE);
        }
    }
    /**
     * Forwards a click on imageButton11 to cmdBack on the list given to setValue; setValue returns
     * null for a null list, so the caller then sets no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.ExpenseClaimList value;
        public OnClickListenerImpl setValue(com.rallanex.rallanex.expenseclaims.ExpenseClaimList value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.cmdBack(view); 
        }
    }
    /**
     * Same pattern, forwarding a click on mboundView9 to cmdBackToExpenseClaimList.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.ExpenseClaimList value;
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.expenseclaims.ExpenseClaimList value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.cmdBackToExpenseClaimList(view); 
        }
    }
    /**
     * Same pattern, forwarding a click on mboundView3 to cmdClickExpenseClaimListFilter.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.ExpenseClaimList value;
        public OnClickListenerImpl2 setValue(com.rallanex.rallanex.expenseclaims.ExpenseClaimList value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.cmdClickExpenseClaimListFilter(view); 
        }
    }
    /**
     * Same pattern, forwarding a click on mboundView5 to cmdAdd.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.ExpenseClaimList value;
        public OnClickListenerImpl3 setValue(com.rallanex.rallanex.expenseclaims.ExpenseClaimList value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.cmdAdd(view); 
        }
    }
    // 0x1: hasRecords, 0x2: expenseClaimHeaderText, 0x4: showDetailPage, 0x8: expenseclaimlist, 0x10: invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
