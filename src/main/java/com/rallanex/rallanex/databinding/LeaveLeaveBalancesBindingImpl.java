/*
 * Binds the views of a leave-balance screen to two variables. A LeaveBalances object supplies
 * ObservableBoolean and ObservableField members that set visibility, text and click handlers, and
 * a PaySummaryLeave object supplies plain string fields for a pay-summary row. Setting either
 * variable, or a change in a registered observable, ORs one bit into the mDirtyFlags mask under a
 * lock and requests a rebind. executeBindings then takes and clears that mask, recomputes only the
 * values whose bits are set, and re-registers listeners on the current observables. In a second
 * pass it writes those values to the views. invalidateAll, called from the constructor, sets bit
 * 21, which makes the first pass run every block.
 */
package com.rallanex.rallanex.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rallanex.rallanex.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.model.leave.PsgLoadLeaveLedgers;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Binding for the leave-balances layout. The superclass holds the views that have ids and the two
 * variable fields mPaysummaryleave and mLeavebalance. This class keeps the views reached only
 * through expressions, the cached click listeners and the dirty mask. Every state change passes
 * through mDirtyFlags. A new observable binding therefore needs four parts that agree: a local
 * slot number, a matching onFieldChange case, a handler that sets the bit with that index, and
 * masks in both passes of executeBindings.
 */
public class LeaveLeaveBalancesBindingImpl extends LeaveLeaveBalancesBinding {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts whose bindings must be
     * built along with this one.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slot in the array that mapBindings
     * fills, so the private constructor can take these views by index.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 36 to 46 come after the expression slots 0 to 35, which is why mapBindings is
        // asked for 47 slots in total. A new entry must use a free index and raise that count.
        sViewsWithIds.put(R.id.textView109, 36);
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 37);
        sViewsWithIds.put(R.id.leaveBalanceStaffHeader, 38);
        sViewsWithIds.put(R.id.layout_current_balance, 39);
        sViewsWithIds.put(R.id.tvLeaveBalanceHeaderCol0, 40);
        sViewsWithIds.put(R.id.tvLeaveBalanceHeaderCol2, 41);
        sViewsWithIds.put(R.id.tvLeaveBalanceHeaderCol6, 42);
        sViewsWithIds.put(R.id.hscrollView, 43);
        sViewsWithIds.put(R.id.listViewLeaveBalanceItems, 44);
        sViewsWithIds.put(R.id.textView113, 45);
        sViewsWithIds.put(R.id.progressBarLayout, 46);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView10 is shown while ShowBalancesSummary is true, and mboundView9 is shown while it
     * is false. Both run cmdClickShowBalancesSummary when clicked, so together they act as a
     * toggle that shows one icon per state.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Container whose visibility follows ShowLeaveBalances. It is GONE whenever that observable or
     * the LeaveBalances object is missing.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * mboundView15, mboundView17 and mboundView19 show OutstandingBalance, AccruedBalance and
     * InAdvanceBalance. Each value is passed through Html.fromHtml and converted back to a plain
     * string.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * mboundView2 is visible while ShowCalculateFutureBalance is true, and mboundView6 is visible
     * while it is false. Both are computed from one boolean, so exactly one of the two is shown
     * after a bind.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * mboundView20 follows ShowOutstandingBreakdown. mboundView21 follows ShowMultiBalances
     * together with the accrued, in-advance and outstanding layouts.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    /**
     * mboundView23 to mboundView26 show the current, year 1, year 2 and year 3-plus values of
     * PaySummaryLeave. They are refreshed only when that variable is set or on a full
     * invalidation.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    /**
     * Shows FutureBalanceDate as a day/month/year string. It stays empty of text when no date is
     * set.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private OnClickListenerImpl mLeavebalanceCmdBackAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created the first time a non-null LeaveBalances is bound and is
     * reused after that. Later binds only change the object it calls, through setValue, instead of
     * allocating new listeners.
     */
    private OnClickListenerImpl1 mLeavebalanceCmdFutureBalanceAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mLeavebalanceCmdFutureBalanceBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mLeavebalanceCmdShowMiniBalanceItemsDetailsAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mLeavebalanceCmdClickShowBalancesSummaryAndroidViewViewOnClickListener;

    /**
     * Used with an inflated root view. mapBindings walks the tree and returns 47 views. Views with
     * expressions sit at their expression index, and views with ids only sit at the index given in
     * sViewsWithIds.
     */
    public LeaveLeaveBalancesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    /**
     * The 19 is the number of observable slots this binding can register, matching local ids 0 to
     * 18 in onFieldChange and updateRegistration. The views after it are passed in the order of
     * the superclass constructor's parameters, so the casts and that order must stay in step.
     */
    private LeaveLeaveBalancesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19
                , (android.widget.HorizontalScrollView) bindings[27]
                , (android.widget.HorizontalScrollView) bindings[11]
                , (android.widget.ScrollView) bindings[43]
                , (android.widget.ImageButton) bindings[35]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[14]
                , (com.rallanex.rallanex.StaffHeader) bindings[38]
                , (android.widget.ListView) bindings[44]
                , (com.rallanex.rallanex.ProgressBarLayout) bindings[46]
                , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[7]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[37]
        );
        // Once a view is held in a field, its lookup tag is cleared, which leaves the tag property
        // free for other code.
        this.ScrollView.setTag(null);
        this.horizontalScrollView2.setTag(null);
        this.imageButton13.setTag(null);
        this.imageButton7.setTag(null);
        this.layoutAccuredBalance.setTag(null);
        this.layoutInadvanceBalance.setTag(null);
        this.layoutOutstandingBalance.setTag(null);
        // Index 0 is the root LinearLayout. No write in executeBindings targets it; it is held
        // only so its tag can be cleared here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.spLeaveBalancesLeaveLedgerListItemsSource.setTag(null);
        this.textView114.setTag(null);
        this.textView70.setTag(null);
        this.textView71.setTag(null);
        this.textView78.setTag(null);
        this.textView81.setTag(null);
        this.tvLeaveBalanceHeaderCol1.setTag(null);
        this.tvLeaveBalanceHeaderCol3.setTag(null);
        this.tvLeaveBalanceHeaderCol5.setTag(null);
        this.tvLeaveBalanceHeaderCol7.setTag(null);
        this.tvLeaveBalanceHeaderCol8.setTag(null);
        this.tvLeaveBalanceHeaderColBalanceWeeks.setTag(null);
        this.tvLeaveBalanceHeaderColWeeks.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Called last, so every view field is assigned before the first rebind is queued. That
        // first pass sees bit 21 and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Every mask in executeBindings includes 0x200000,
            // so bit 21 alone already selects every block and other bits would add nothing.
            mDirtyFlags = 0x200000L;
        }
        // Queues a binding pass instead of binding at once, so several changes in quick succession
        // can be handled by one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // sIncludes is null, so there are no child bindings. Pending work is just a non-zero
            // mask. The read is locked because observable callbacks and the setters write the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 28 and 24 are the same ids the two setters below pass to notifyPropertyChanged. Any
        // other id returns false, which tells the caller that this layout uses no such variable.
        boolean variableSet = true;
        if (28 == variableId) {
            // The casts throw ClassCastException if an object of the wrong type is passed under
            // one of these ids.
            setPaysummaryleave((com.rallanex.rallanex.model.leave.PaySummaryLeave) variable);
        } else if (24 == variableId) {
            setLeavebalance((com.rallanex.rallanex.leave.LeaveBalances) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPaysummaryleave(@Nullable com.rallanex.rallanex.model.leave.PaySummaryLeave Paysummaryleave) {
        // Bit 19 is selected only by mask 0x280000 and lies outside 0x37ffff. For example, if only
        // this setter runs, the mask is 0x80000, so only the pay-summary strings are recomputed
        // and only the five pay-summary TextViews are written.
        this.mPaysummaryleave = Paysummaryleave;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        // Tells observers of this binding that the variable changed, then queues a binding pass so
        // the new values reach the views.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLeavebalance(@Nullable com.rallanex.rallanex.leave.LeaveBalances Leavebalance) {
        // Every LeaveBalances mask includes bit 20 (0x100000). Replacing the object therefore
        // rereads all 19 observables, moves each listener registration to the new object's members
        // and points the click handlers at the new object.
        this.mLeavebalance = Leavebalance;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLeavebalanceShowMultiBalances((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeLeavebalanceShowOutstandingBreakdown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeLeavebalanceHasLeaveBalances((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeLeavebalanceAccruedBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeLeavebalanceShowCalculateFutureBalance((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeLeavebalanceShowBalanceType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeLeavebalanceHeaderUnitsDecrease((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeLeavebalanceCurrentBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeLeavebalanceOutstandingBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9:
                return onChangeLeavebalanceShowBalancesSummary((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10:
                return onChangeLeavebalanceFutureBalanceDate((androidx.databinding.ObservableField<org.joda.time.DateTime>) object, fieldId);
            case 11:
                return onChangeLeavebalanceShowLeaveBalances((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12:
                return onChangeLeavebalanceHeaderUnitsBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13:
                return onChangeLeavebalanceFutureBalanceText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14:
                return onChangeLeavebalanceShowWeeks((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15:
                return onChangeLeavebalanceShowFutureBalance((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16:
                return onChangeLeavebalanceShowColumnLock((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17:
                return onChangeLeavebalanceInAdvanceBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18:
                return onChangeLeavebalanceShowColumnValue((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // A slot outside 0 to 18 is never registered. Returning false reports no change, so no
        // rebind is requested.
        return false;
    }

    /**
     * Every change handler follows one pattern. On field id 0, which ObservableBoolean and
     * ObservableField report when their value is set, it ORs its own bit into the mask and returns
     * true so a rebind follows. Any other field id is ignored.
     */
    private boolean onChangeLeavebalanceShowMultiBalances(androidx.databinding.ObservableBoolean LeavebalanceShowMultiBalances, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0 controls the three balance layouts and mboundView21 together.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeavebalanceShowOutstandingBreakdown(androidx.databinding.ObservableBoolean LeavebalanceShowOutstandingBreakdown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 controls only the visibility of mboundView20.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeavebalanceHasLeaveBalances(androidx.databinding.ObservableBoolean LeavebalanceHasLeaveBalances, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 controls the ScrollView that holds the balance list.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeavebalanceAccruedBalance(androidx.databinding.ObservableField<java.lang.String> LeavebalanceAccruedBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 3 controls the accrued-balance text in mboundView17.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeavebalanceShowCalculateFutureBalance(androidx.databinding.ObservableBoolean LeavebalanceShowCalculateFutureBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 4 controls the paired visibilities of mboundView2 and mboundView6.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeavebalanceShowBalanceType(androidx.databinding.ObservableBoolean LeavebalanceShowBalanceType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 5 controls the visibility of header column 5.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeavebalanceHeaderUnitsDecrease(androidx.databinding.ObservableField<java.lang.String> LeavebalanceHeaderUnitsDecrease, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 6 controls the text of header column 3.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeavebalanceCurrentBalance(androidx.databinding.ObservableField<java.lang.String> LeavebalanceCurrentBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 7 controls the current-balance text in textView78.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeavebalanceOutstandingBalance(androidx.databinding.ObservableField<java.lang.String> LeavebalanceOutstandingBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 8 controls the outstanding-balance text in mboundView15.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeavebalanceShowBalancesSummary(androidx.databinding.ObservableBoolean LeavebalanceShowBalancesSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 9 controls horizontalScrollView2 and the icon pair mboundView9 and
                // mboundView10.
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeavebalanceFutureBalanceDate(androidx.databinding.ObservableField<org.joda.time.DateTime> LeavebalanceFutureBalanceDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 10 controls the formatted date in mboundView3.
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeavebalanceShowLeaveBalances(androidx.databinding.ObservableBoolean LeavebalanceShowLeaveBalances, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 11 controls the visibility of mboundView12.
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeavebalanceHeaderUnitsBalance(androidx.databinding.ObservableField<java.lang.String> LeavebalanceHeaderUnitsBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 12 controls the two-line header text of column 1.
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeavebalanceFutureBalanceText(androidx.databinding.ObservableField<java.lang.String> LeavebalanceFutureBalanceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 13 controls the text of textView70.
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeavebalanceShowWeeks(androidx.databinding.ObservableBoolean LeavebalanceShowWeeks, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 14 controls both weeks header columns at once.
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeavebalanceShowFutureBalance(androidx.databinding.ObservableBoolean LeavebalanceShowFutureBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 15 controls whether textView114 is visible.
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeavebalanceShowColumnLock(androidx.databinding.ObservableBoolean LeavebalanceShowColumnLock, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 16 controls the visibility of header column 8.
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeavebalanceInAdvanceBalance(androidx.databinding.ObservableField<java.lang.String> LeavebalanceInAdvanceBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 17 controls the in-advance-balance text in mboundView19.
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeavebalanceShowColumnValue(androidx.databinding.ObservableBoolean LeavebalanceShowColumnValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 18 controls the visibility of header column 7. It is the last observable
                // slot.
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is taken and cleared inside one locked section. A change that arrives while
            // views are being written sets a new bit and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies both variables into locals so the whole pass works on one pair of objects even if
        // a setter runs in the middle.
        com.rallanex.rallanex.model.leave.PaySummaryLeave paysummaryleave = mPaysummaryleave;
        com.rallanex.rallanex.leave.LeaveBalances leavebalance = mLeavebalance;
        java.lang.String paysummaryleaveYear1Text = null;
        java.lang.String paysummaryleaveYear2Text = null;
        java.lang.String paysummaryleaveCurrentText = null;
        java.lang.String paysummaryleaveYear3PlusText = null;
        java.lang.String paysummaryleaveAccruedText = null;
        OnClickListenerImpl leavebalanceCmdBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 leavebalanceCmdFutureBalanceAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 leavebalanceCmdFutureBalanceBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 leavebalanceCmdShowMiniBalanceItemsDetailsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 leavebalanceCmdClickShowBalancesSummaryAndroidViewViewOnClickListener = null;
        MaterialSpinner.OnItemSelectedListener<PsgLoadLeaveLedgers> leavebalanceOnChangeSelectedLeaveLedgerList = null;
        // Visibility locals start at 0, which equals View.VISIBLE. Each one is only applied to a
        // view when its own block has assigned it.
        int leavebalanceShowMultiBalancesVisibility = 0;
        int leavebalanceShowOutstandingBreakdownVisibility = 0;
        int leavebalanceHasLeaveBalancesVisibility = 0;
        java.lang.String leavebalanceAccruedBalanceText = null;
        int leavebalanceShowCalculateFutureBalanceVisibility = 0;
        int leavebalanceShowCalculateFutureBalanceInverseVisibility = 0;
        int leavebalanceShowBalanceTypeVisibility = 0;
        java.lang.String leavebalanceHeaderUnitsDecreaseGet = null;
        java.lang.String leavebalanceCurrentBalanceText = null;
        java.lang.String leavebalanceOutstandingBalanceText = null;
        int leavebalanceShowBalancesSummaryVisibility = 0;
        int leavebalanceShowBalancesSummaryInverseVisibility = 0;
        java.lang.String leavebalanceFutureBalanceDateText = null;
        int leavebalanceShowLeaveBalancesVisibility = 0;
        java.lang.String leavebalanceHeaderUnitsBalanceText = null;
        java.lang.String leavebalanceFutureBalanceTextGet = null;
        int leavebalanceShowWeeksVisibility = 0;
        int leavebalanceShowFutureBalanceVisibility = 0;
        int leavebalanceShowColumnLockVisibility = 0;
        java.lang.String leavebalanceInAdvanceBalanceText = null;
        int leavebalanceShowColumnValueVisibility = 0;

        // 0x280000 matches bit 19 (PaySummaryLeave was set) or bit 21 (invalidateAll). Changes to
        // LeaveBalances never enter this block.
        if ((dirtyFlags & 0x280000L) != 0) {
            java.lang.String paysummaryleavePaySummaryLeaveYear1 = null;
            java.lang.String paysummaryleavePaySummaryLeaveYear2 = null;
            java.lang.String paysummaryleavePaySummaryLeaveCurrent = null;
            java.lang.String paysummaryleavePaySummaryLeaveYear3Plus = null;
            java.lang.String paysummaryleavePaySummaryLeaveAccrued = null;

            // With a null PaySummaryLeave, all five source strings stay null before conversion.
            if (paysummaryleave != null) {
                // read paysummaryleave.paySummaryLeaveYear1
                paysummaryleavePaySummaryLeaveYear1 = paysummaryleave.paySummaryLeaveYear1;
                // read paysummaryleave.paySummaryLeaveYear2
                paysummaryleavePaySummaryLeaveYear2 = paysummaryleave.paySummaryLeaveYear2;
                // read paysummaryleave.paySummaryLeaveCurrent
                paysummaryleavePaySummaryLeaveCurrent = paysummaryleave.paySummaryLeaveCurrent;
                // read paysummaryleave.paySummaryLeaveYear3Plus
                paysummaryleavePaySummaryLeaveYear3Plus = paysummaryleave.paySummaryLeaveYear3Plus;
                // read paysummaryleave.paySummaryLeaveAccrued
                paysummaryleavePaySummaryLeaveAccrued = paysummaryleave.paySummaryLeaveAccrued;
            }

            // Html.fromHtml parses the markup into styled text, and the later toString drops the
            // styling. For example, "<b>7.5</b>" reaches the TextView as "7.5", and "&amp;"
            // becomes "&".
            Spanned paysummaryleaveYear1Spanned = Html.fromHtml(paysummaryleavePaySummaryLeaveYear1);
            Spanned paysummaryleaveYear2Spanned = Html.fromHtml(paysummaryleavePaySummaryLeaveYear2);
            Spanned paysummaryleaveCurrentSpanned = Html.fromHtml(paysummaryleavePaySummaryLeaveCurrent);
            Spanned paysummaryleaveYear3PlusSpanned = Html.fromHtml(paysummaryleavePaySummaryLeaveYear3Plus);
            Spanned paysummaryleaveAccruedSpanned = Html.fromHtml(paysummaryleavePaySummaryLeaveAccrued);

            // Each string is converted only when a Spanned came back; otherwise the text stays
            // null.
            if (paysummaryleaveYear1Spanned != null) {
                // read paysummaryleave.paySummaryLeaveYear1.toString()
                paysummaryleaveYear1Text = paysummaryleaveYear1Spanned.toString();
            }
            if (paysummaryleaveYear2Spanned != null) {
                // read paysummaryleave.paySummaryLeaveYear2.toString()
                paysummaryleaveYear2Text = paysummaryleaveYear2Spanned.toString();
            }
            if (paysummaryleaveCurrentSpanned != null) {
                // read paysummaryleave.paySummaryLeaveCurrent.toString()
                paysummaryleaveCurrentText = paysummaryleaveCurrentSpanned.toString();
            }
            if (paysummaryleaveYear3PlusSpanned != null) {
                // read paysummaryleave.paySummaryLeaveYear3Plus.toString()
                paysummaryleaveYear3PlusText = paysummaryleaveYear3PlusSpanned.toString();
            }
            if (paysummaryleaveAccruedSpanned != null) {
                // read paysummaryleave.paySummaryLeaveAccrued.toString()
                paysummaryleaveAccruedText = paysummaryleaveAccruedSpanned.toString();
            }
        }

        // 0x37ffff covers bits 0 to 18, 20 and 21, but not 19. For example, a showWeeks change
        // sets 0x4000: the outer test passes, but among the inner masks only 0x304000 matches, so
        // only the weeks columns are recomputed.
        if ((dirtyFlags & 0x37ffffL) != 0) {

            // Entered when ShowMultiBalances fired (bit 0), when the LeaveBalances object was
            // replaced (bit 20) or on invalidateAll (bit 21).
            if ((dirtyFlags & 0x300001L) != 0) {
                // read leavebalance.ShowMultiBalances
                ObservableBoolean leavebalanceShowMultiBalances = (leavebalance != null) ? leavebalance.ShowMultiBalances : null;
                // Listens to this observable under slot 0 and drops the listener from any object
                // registered there before. With a null LeaveBalances, null is passed and the slot
                // is just unregistered.
                updateRegistration(0, leavebalanceShowMultiBalances);
                // A missing object or observable reads as false, so the views it controls become
                // GONE.
                boolean leavebalanceShowMultiBalancesGet = (leavebalanceShowMultiBalances != null) ? leavebalanceShowMultiBalances.get() : false;

                if ((dirtyFlags & 0x300001L) != 0) {
                    if (leavebalanceShowMultiBalancesGet) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                // read ShowMultiBalances ? VISIBLE : GONE
                leavebalanceShowMultiBalancesVisibility = leavebalanceShowMultiBalancesGet ? View.VISIBLE : View.GONE;
            }

            // Entered only when the LeaveBalances variable itself changed or on invalidateAll, and
            // only if it is non-null, so changes to its members leave the click handlers alone.
            // With a null object these locals stay null, and the write step below clears the
            // handlers. onChangeSelectedLeaveLedgerList is read as a plain field, so a new value
            // is picked up only when the variable is set again.
            if ((dirtyFlags & 0x300000L) != 0 && leavebalance != null) {
                // read leavebalance::cmdBack
                leavebalanceCmdBackAndroidViewViewOnClickListener = (((mLeavebalanceCmdBackAndroidViewViewOnClickListener == null) ? (mLeavebalanceCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLeavebalanceCmdBackAndroidViewViewOnClickListener).setValue(leavebalance));
                // read leavebalance::cmdFutureBalance
                leavebalanceCmdFutureBalanceAndroidViewViewOnClickListener = (((mLeavebalanceCmdFutureBalanceAndroidViewViewOnClickListener == null) ? (mLeavebalanceCmdFutureBalanceAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLeavebalanceCmdFutureBalanceAndroidViewViewOnClickListener).setValue(leavebalance));
                // read leavebalance::cmdFutureBalanceBack
                leavebalanceCmdFutureBalanceBackAndroidViewViewOnClickListener = (((mLeavebalanceCmdFutureBalanceBackAndroidViewViewOnClickListener == null) ? (mLeavebalanceCmdFutureBalanceBackAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mLeavebalanceCmdFutureBalanceBackAndroidViewViewOnClickListener).setValue(leavebalance));
                // read leavebalance::cmdShowMiniBalanceItemsDetails
                leavebalanceCmdShowMiniBalanceItemsDetailsAndroidViewViewOnClickListener = (((mLeavebalanceCmdShowMiniBalanceItemsDetailsAndroidViewViewOnClickListener == null) ? (mLeavebalanceCmdShowMiniBalanceItemsDetailsAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mLeavebalanceCmdShowMiniBalanceItemsDetailsAndroidViewViewOnClickListener).setValue(leavebalance));
                // read leavebalance::cmdClickShowBalancesSummary
                leavebalanceCmdClickShowBalancesSummaryAndroidViewViewOnClickListener = (((mLeavebalanceCmdClickShowBalancesSummaryAndroidViewViewOnClickListener == null) ? (mLeavebalanceCmdClickShowBalancesSummaryAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mLeavebalanceCmdClickShowBalancesSummaryAndroidViewViewOnClickListener).setValue(leavebalance));
                // read leavebalance.onChangeSelectedLeaveLedgerList
                leavebalanceOnChangeSelectedLeaveLedgerList = leavebalance.onChangeSelectedLeaveLedgerList;
            }

            // Slot 1: when ShowOutstandingBreakdown is false or missing, mboundView20 is GONE.
            if ((dirtyFlags & 0x300002L) != 0) {
                // read leavebalance.ShowOutstandingBreakdown
                ObservableBoolean leavebalanceShowOutstandingBreakdown = (leavebalance != null) ? leavebalance.ShowOutstandingBreakdown : null;
                updateRegistration(1, leavebalanceShowOutstandingBreakdown);
                boolean leavebalanceShowOutstandingBreakdownGet = (leavebalanceShowOutstandingBreakdown != null) ? leavebalanceShowOutstandingBreakdown.get() : false;

                if ((dirtyFlags & 0x300002L) != 0) {
                    if (leavebalanceShowOutstandingBreakdownGet) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // read ShowOutstandingBreakdown ? VISIBLE : GONE
                leavebalanceShowOutstandingBreakdownVisibility = leavebalanceShowOutstandingBreakdownGet ? View.VISIBLE : View.GONE;
            }

            // Slot 2: HasLeaveBalances controls the ScrollView that holds the balance list. False
            // or missing hides the whole list area.
            if ((dirtyFlags & 0x300004L) != 0) {
                // read leavebalance.HasLeaveBalances
                ObservableBoolean leavebalanceHasLeaveBalances = (leavebalance != null) ? leavebalance.HasLeaveBalances : null;
                updateRegistration(2, leavebalanceHasLeaveBalances);
                boolean leavebalanceHasLeaveBalancesGet = (leavebalanceHasLeaveBalances != null) ? leavebalanceHasLeaveBalances.get() : false;

                if ((dirtyFlags & 0x300004L) != 0) {
                    if (leavebalanceHasLeaveBalancesGet) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                // read HasLeaveBalances ? VISIBLE : GONE
                leavebalanceHasLeaveBalancesVisibility = leavebalanceHasLeaveBalancesGet ? View.VISIBLE : View.GONE;
            }

            // Slot 3: AccruedBalance may hold markup, so it goes through the same fromHtml and
            // toString conversion as the pay-summary strings.
            if ((dirtyFlags & 0x300008L) != 0) {
                // read leavebalance.AccruedBalance
                ObservableField<java.lang.String> leavebalanceAccruedBalance = (leavebalance != null) ? leavebalance.AccruedBalance : null;
                updateRegistration(3, leavebalanceAccruedBalance);
                Spanned leavebalanceAccruedBalanceSpanned = Html.fromHtml(leavebalanceAccruedBalance != null ? leavebalanceAccruedBalance.get() : null);

                if (leavebalanceAccruedBalanceSpanned != null) {
                    // read AccruedBalance.get().toString()
                    leavebalanceAccruedBalanceText = leavebalanceAccruedBalanceSpanned.toString();
                }
            }

            // One boolean gives two opposite visibilities. True shows mboundView2 and hides
            // mboundView6; false does the reverse. A null LeaveBalances counts as false, so
            // mboundView6 is the one shown.
            if ((dirtyFlags & 0x300010L) != 0) {
                // read leavebalance.ShowCalculateFutureBalance
                ObservableBoolean leavebalanceShowCalculateFutureBalance = (leavebalance != null) ? leavebalance.ShowCalculateFutureBalance : null;
                updateRegistration(4, leavebalanceShowCalculateFutureBalance);
                boolean leavebalanceShowCalculateFutureBalanceGet = (leavebalanceShowCalculateFutureBalance != null) ? leavebalanceShowCalculateFutureBalance.get() : false;

                if ((dirtyFlags & 0x300010L) != 0) {
                    if (leavebalanceShowCalculateFutureBalanceGet) {
                        dirtyFlags |= 0x2000000L | 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000L | 0x1000000000L;
                    }
                }
                // read ShowCalculateFutureBalance ? VISIBLE : GONE
                leavebalanceShowCalculateFutureBalanceVisibility = leavebalanceShowCalculateFutureBalanceGet ? View.VISIBLE : View.GONE;
                // read ShowCalculateFutureBalance ? GONE : VISIBLE
                leavebalanceShowCalculateFutureBalanceInverseVisibility = leavebalanceShowCalculateFutureBalanceGet ? View.GONE : View.VISIBLE;
            }

            // Slot 5: ShowBalanceType controls whether header column 5 is shown.
            if ((dirtyFlags & 0x300020L) != 0) {
                // read leavebalance.ShowBalanceType
                ObservableBoolean leavebalanceShowBalanceType = (leavebalance != null) ? leavebalance.ShowBalanceType : null;
                updateRegistration(5, leavebalanceShowBalanceType);
                boolean leavebalanceShowBalanceTypeGet = (leavebalanceShowBalanceType != null) ? leavebalanceShowBalanceType.get() : false;

                if ((dirtyFlags & 0x300020L) != 0) {
                    if (leavebalanceShowBalanceTypeGet) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // read ShowBalanceType ? VISIBLE : GONE
                leavebalanceShowBalanceTypeVisibility = leavebalanceShowBalanceTypeGet ? View.VISIBLE : View.GONE;
            }

            // HeaderUnitsDecrease goes to header column 3 unchanged, with no HTML conversion,
            // unlike the balance texts.
            if ((dirtyFlags & 0x300040L) != 0) {
                // read leavebalance.HeaderUnitsDecrease
                ObservableField<java.lang.String> leavebalanceHeaderUnitsDecrease = (leavebalance != null) ? leavebalance.HeaderUnitsDecrease : null;
                updateRegistration(6, leavebalanceHeaderUnitsDecrease);
                // read HeaderUnitsDecrease.get()
                leavebalanceHeaderUnitsDecreaseGet = (leavebalanceHeaderUnitsDecrease != null) ? leavebalanceHeaderUnitsDecrease.get() : null;
            }

            // CurrentBalance goes to textView78. That view also carries the
            // cmdShowMiniBalanceItemsDetails click handler, so the value itself acts as the tap
            // target.
            if ((dirtyFlags & 0x300080L) != 0) {
                // read leavebalance.CurrentBalance
                ObservableField<java.lang.String> leavebalanceCurrentBalance = (leavebalance != null) ? leavebalance.CurrentBalance : null;
                updateRegistration(7, leavebalanceCurrentBalance);
                Spanned leavebalanceCurrentBalanceSpanned = Html.fromHtml(leavebalanceCurrentBalance != null ? leavebalanceCurrentBalance.get() : null);

                if (leavebalanceCurrentBalanceSpanned != null) {
                    // read CurrentBalance.get().toString()
                    leavebalanceCurrentBalanceText = leavebalanceCurrentBalanceSpanned.toString();
                }
            }

            // Slot 8: OutstandingBalance is stripped of markup and shown in mboundView15.
            if ((dirtyFlags & 0x300100L) != 0) {
                // read leavebalance.OutstandingBalance
                ObservableField<java.lang.String> leavebalanceOutstandingBalance = (leavebalance != null) ? leavebalance.OutstandingBalance : null;
                updateRegistration(8, leavebalanceOutstandingBalance);
                Spanned leavebalanceOutstandingBalanceSpanned = Html.fromHtml(leavebalanceOutstandingBalance != null ? leavebalanceOutstandingBalance.get() : null);

                if (leavebalanceOutstandingBalanceSpanned != null) {
                    // read OutstandingBalance.get().toString()
                    leavebalanceOutstandingBalanceText = leavebalanceOutstandingBalanceSpanned.toString();
                }
            }

            // True shows horizontalScrollView2 and mboundView10 and hides mboundView9; false does
            // the reverse. A null LeaveBalances therefore leaves only mboundView9 visible, as a
            // way to open the summary.
            if ((dirtyFlags & 0x300200L) != 0) {
                // read leavebalance.ShowBalancesSummary
                ObservableBoolean leavebalanceShowBalancesSummary = (leavebalance != null) ? leavebalance.ShowBalancesSummary : null;
                updateRegistration(9, leavebalanceShowBalancesSummary);
                boolean leavebalanceShowBalancesSummaryGet = (leavebalanceShowBalancesSummary != null) ? leavebalanceShowBalancesSummary.get() : false;

                if ((dirtyFlags & 0x300200L) != 0) {
                    if (leavebalanceShowBalancesSummaryGet) {
                        dirtyFlags |= 0x200000000L | 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x100000000L | 0x400000000000L;
                    }
                }
                // read ShowBalancesSummary ? VISIBLE : GONE
                leavebalanceShowBalancesSummaryVisibility = leavebalanceShowBalancesSummaryGet ? View.VISIBLE : View.GONE;
                // read ShowBalancesSummary ? GONE : VISIBLE
                leavebalanceShowBalancesSummaryInverseVisibility = leavebalanceShowBalancesSummaryGet ? View.GONE : View.VISIBLE;
            }

            // Slot 10: FutureBalanceDate holds a Joda DateTime, not a string, so it is formatted
            // before display.
            if ((dirtyFlags & 0x300400L) != 0) {
                // read leavebalance.FutureBalanceDate
                ObservableField<DateTime> leavebalanceFutureBalanceDate = (leavebalance != null) ? leavebalance.FutureBalanceDate : null;
                updateRegistration(10, leavebalanceFutureBalanceDate);
                // read FutureBalanceDate.get()
                DateTime leavebalanceFutureBalanceDateGet = (leavebalanceFutureBalanceDate != null) ? leavebalanceFutureBalanceDate.get() : null;

                // The pattern dd/MM/yyyy gives a zero-padded two-digit day and month and a
                // four-digit year, separated by slashes; for example, day 5 of month 3 starts
                // "05/03/". A null date leaves the text null. The formatter is built again on
                // every pass through this block.
                if (leavebalanceFutureBalanceDateGet != null) {
                    // read FutureBalanceDate.get().toString(DateTimeFormat.forPattern("dd/MM/yyyy"))
                    leavebalanceFutureBalanceDateText = leavebalanceFutureBalanceDateGet.toString(DateTimeFormat.forPattern("dd/MM/yyyy"));
                }
            }

            // Slot 11: ShowLeaveBalances controls only mboundView12.
            if ((dirtyFlags & 0x300800L) != 0) {
                // read leavebalance.ShowLeaveBalances
                ObservableBoolean leavebalanceShowLeaveBalances = (leavebalance != null) ? leavebalance.ShowLeaveBalances : null;
                updateRegistration(11, leavebalanceShowLeaveBalances);
                boolean leavebalanceShowLeaveBalancesGet = (leavebalanceShowLeaveBalances != null) ? leavebalanceShowLeaveBalances.get() : false;

                if ((dirtyFlags & 0x300800L) != 0) {
                    if (leavebalanceShowLeaveBalancesGet) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // read ShowLeaveBalances ? VISIBLE : GONE
                leavebalanceShowLeaveBalancesVisibility = leavebalanceShowLeaveBalancesGet ? View.VISIBLE : View.GONE;
            }

            // Slot 12: HeaderUnitsBalance is wrapped into a two-line header label.
            if ((dirtyFlags & 0x301000L) != 0) {
                // read leavebalance.HeaderUnitsBalance
                ObservableField<java.lang.String> leavebalanceHeaderUnitsBalance = (leavebalance != null) ? leavebalance.HeaderUnitsBalance : null;
                updateRegistration(12, leavebalanceHeaderUnitsBalance);

                // For example, the value "Hours" becomes "Balance\n(Hours)". Under Java string
                // concatenation, a null observable or value becomes "Balance\n(null)".
                java.lang.String leavebalanceHeaderUnitsBalancePrefix = "Balance\n(" + (leavebalanceHeaderUnitsBalance != null ? leavebalanceHeaderUnitsBalance.get() : null);

                // read ("Balance\n(" + HeaderUnitsBalance.get()) + ")"
                leavebalanceHeaderUnitsBalanceText = leavebalanceHeaderUnitsBalancePrefix + ")";
            }

            // FutureBalanceText goes to textView70 unchanged, with no HTML conversion.
            if ((dirtyFlags & 0x302000L) != 0) {
                // read leavebalance.FutureBalanceText
                ObservableField<java.lang.String> leavebalanceFutureBalanceText = (leavebalance != null) ? leavebalance.FutureBalanceText : null;
                updateRegistration(13, leavebalanceFutureBalanceText);
                // read FutureBalanceText.get()
                leavebalanceFutureBalanceTextGet = (leavebalanceFutureBalanceText != null) ? leavebalanceFutureBalanceText.get() : null;
            }

            // Slot 14: the lower-case showWeeks member drives both the weeks column and the
            // balance-weeks column.
            if ((dirtyFlags & 0x304000L) != 0) {
                // read leavebalance.showWeeks
                ObservableBoolean leavebalanceShowWeeks = (leavebalance != null) ? leavebalance.showWeeks : null;
                updateRegistration(14, leavebalanceShowWeeks);
                boolean leavebalanceShowWeeksGet = (leavebalanceShowWeeks != null) ? leavebalanceShowWeeks.get() : false;

                if ((dirtyFlags & 0x304000L) != 0) {
                    if (leavebalanceShowWeeksGet) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // read showWeeks ? VISIBLE : GONE
                leavebalanceShowWeeksVisibility = leavebalanceShowWeeksGet ? View.VISIBLE : View.GONE;
            }

            // ShowFutureBalance controls textView114, which is also the click target for
            // cmdFutureBalance. While it is false or missing, that action cannot be reached from
            // this view.
            if ((dirtyFlags & 0x308000L) != 0) {
                // read leavebalance.ShowFutureBalance
                ObservableBoolean leavebalanceShowFutureBalance = (leavebalance != null) ? leavebalance.ShowFutureBalance : null;
                updateRegistration(15, leavebalanceShowFutureBalance);
                boolean leavebalanceShowFutureBalanceGet = (leavebalanceShowFutureBalance != null) ? leavebalanceShowFutureBalance.get() : false;

                if ((dirtyFlags & 0x308000L) != 0) {
                    if (leavebalanceShowFutureBalanceGet) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                // read ShowFutureBalance ? VISIBLE : GONE
                leavebalanceShowFutureBalanceVisibility = leavebalanceShowFutureBalanceGet ? View.VISIBLE : View.GONE;
            }

            // Slot 16: ShowColumnLock controls only header column 8.
            if ((dirtyFlags & 0x310000L) != 0) {
                // read leavebalance.ShowColumnLock
                ObservableBoolean leavebalanceShowColumnLock = (leavebalance != null) ? leavebalance.ShowColumnLock : null;
                updateRegistration(16, leavebalanceShowColumnLock);
                boolean leavebalanceShowColumnLockGet = (leavebalanceShowColumnLock != null) ? leavebalanceShowColumnLock.get() : false;

                if ((dirtyFlags & 0x310000L) != 0) {
                    if (leavebalanceShowColumnLockGet) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                // read ShowColumnLock ? VISIBLE : GONE
                leavebalanceShowColumnLockVisibility = leavebalanceShowColumnLockGet ? View.VISIBLE : View.GONE;
            }

            // Slot 17: InAdvanceBalance is stripped of markup and shown in mboundView19.
            if ((dirtyFlags & 0x320000L) != 0) {
                // read leavebalance.InAdvanceBalance
                ObservableField<java.lang.String> leavebalanceInAdvanceBalance = (leavebalance != null) ? leavebalance.InAdvanceBalance : null;
                updateRegistration(17, leavebalanceInAdvanceBalance);
                Spanned leavebalanceInAdvanceBalanceSpanned = Html.fromHtml(leavebalanceInAdvanceBalance != null ? leavebalanceInAdvanceBalance.get() : null);

                if (leavebalanceInAdvanceBalanceSpanned != null) {
                    // read InAdvanceBalance.get().toString()
                    leavebalanceInAdvanceBalanceText = leavebalanceInAdvanceBalanceSpanned.toString();
                }
            }

            // Slot 18: ShowColumnValue controls only header column 7.
            if ((dirtyFlags & 0x340000L) != 0) {
                // read leavebalance.ShowColumnValue
                ObservableBoolean leavebalanceShowColumnValue = (leavebalance != null) ? leavebalance.ShowColumnValue : null;
                updateRegistration(18, leavebalanceShowColumnValue);
                boolean leavebalanceShowColumnValueGet = (leavebalanceShowColumnValue != null) ? leavebalanceShowColumnValue.get() : false;

                if ((dirtyFlags & 0x340000L) != 0) {
                    if (leavebalanceShowColumnValueGet) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // read ShowColumnValue ? VISIBLE : GONE
                leavebalanceShowColumnValueVisibility = leavebalanceShowColumnValueGet ? View.VISIBLE : View.GONE;
            }
        }

        // The write pass starts here. Each write uses the same mask as the computation of its
        // value, so these two sets of masks must be changed together.
        if ((dirtyFlags & 0x300004L) != 0) {
            this.ScrollView.setVisibility(leavebalanceHasLeaveBalancesVisibility);
        }
        if ((dirtyFlags & 0x300200L) != 0) {
            // All three views follow one flag: the scroll view and mboundView10 take the direct
            // visibility, and mboundView9 takes the inverse.
            this.horizontalScrollView2.setVisibility(leavebalanceShowBalancesSummaryVisibility);
            this.mboundView10.setVisibility(leavebalanceShowBalancesSummaryVisibility);
            this.mboundView9.setVisibility(leavebalanceShowBalancesSummaryInverseVisibility);
        }
        if ((dirtyFlags & 0x300000L) != 0) {
            // imageButton13 and imageButton7 share one listener, so both run cmdBack on the same
            // LeaveBalances object.
            this.imageButton13.setOnClickListener(leavebalanceCmdBackAndroidViewViewOnClickListener);
            this.imageButton7.setOnClickListener(leavebalanceCmdBackAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(leavebalanceCmdClickShowBalancesSummaryAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(leavebalanceCmdClickShowBalancesSummaryAndroidViewViewOnClickListener);
            // The spinner gets the LeaveBalances callback for ledger selection. With a null
            // LeaveBalances, null is passed.
            this.spLeaveBalancesLeaveLedgerListItemsSource.setOnItemSelectedListener(leavebalanceOnChangeSelectedLeaveLedgerList);
            this.textView114.setOnClickListener(leavebalanceCmdFutureBalanceAndroidViewViewOnClickListener);
            // textView71 runs cmdFutureBalanceBack, the counterpart of the cmdFutureBalance action
            // on textView114.
            this.textView71.setOnClickListener(leavebalanceCmdFutureBalanceBackAndroidViewViewOnClickListener);
            this.textView78.setOnClickListener(leavebalanceCmdShowMiniBalanceItemsDetailsAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            // ShowMultiBalances shows or hides these four containers together.
            this.layoutAccuredBalance.setVisibility(leavebalanceShowMultiBalancesVisibility);
            this.layoutInadvanceBalance.setVisibility(leavebalanceShowMultiBalancesVisibility);
            this.layoutOutstandingBalance.setVisibility(leavebalanceShowMultiBalancesVisibility);
            this.mboundView21.setVisibility(leavebalanceShowMultiBalancesVisibility);
        }
        if ((dirtyFlags & 0x300800L) != 0) {
            this.mboundView12.setVisibility(leavebalanceShowLeaveBalancesVisibility);
        }
        if ((dirtyFlags & 0x300100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, leavebalanceOutstandingBalanceText);
        }
        if ((dirtyFlags & 0x300008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, leavebalanceAccruedBalanceText);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, leavebalanceInAdvanceBalanceText);
        }
        if ((dirtyFlags & 0x300010L) != 0) {
            this.mboundView2.setVisibility(leavebalanceShowCalculateFutureBalanceVisibility);
            this.mboundView6.setVisibility(leavebalanceShowCalculateFutureBalanceInverseVisibility);
        }
        if ((dirtyFlags & 0x300002L) != 0) {
            this.mboundView20.setVisibility(leavebalanceShowOutstandingBreakdownVisibility);
        }
        // The pay-summary texts are written only under bit 19 or 21, independent of any
        // LeaveBalances state.
        if ((dirtyFlags & 0x280000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView23, paysummaryleaveCurrentText);
            TextViewBindingAdapter.setText(this.mboundView24, paysummaryleaveYear1Text);
            TextViewBindingAdapter.setText(this.mboundView25, paysummaryleaveYear2Text);
            TextViewBindingAdapter.setText(this.mboundView26, paysummaryleaveYear3PlusText);
            // textView81 takes the accrued value from PaySummaryLeave, not the AccruedBalance
            // member of LeaveBalances.
            TextViewBindingAdapter.setText(this.textView81, paysummaryleaveAccruedText);
        }
        if ((dirtyFlags & 0x300400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, leavebalanceFutureBalanceDateText);
        }
        if ((dirtyFlags & 0x308000L) != 0) {
            this.textView114.setVisibility(leavebalanceShowFutureBalanceVisibility);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            TextViewBindingAdapter.setText(this.textView70, leavebalanceFutureBalanceTextGet);
        }
        if ((dirtyFlags & 0x300080L) != 0) {
            TextViewBindingAdapter.setText(this.textView78, leavebalanceCurrentBalanceText);
        }
        if ((dirtyFlags & 0x301000L) != 0) {
            TextViewBindingAdapter.setText(this.tvLeaveBalanceHeaderCol1, leavebalanceHeaderUnitsBalanceText);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
            TextViewBindingAdapter.setText(this.tvLeaveBalanceHeaderCol3, leavebalanceHeaderUnitsDecreaseGet);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            this.tvLeaveBalanceHeaderCol5.setVisibility(leavebalanceShowBalanceTypeVisibility);
        }
        if ((dirtyFlags & 0x340000L) != 0) {
            this.tvLeaveBalanceHeaderCol7.setVisibility(leavebalanceShowColumnValueVisibility);
        }
        if ((dirtyFlags & 0x310000L) != 0) {
            this.tvLeaveBalanceHeaderCol8.setVisibility(leavebalanceShowColumnLockVisibility);
        }
        // Both weeks header columns share one visibility value, so they always appear or disappear
        // together.
        if ((dirtyFlags & 0x304000L) != 0) {
            this.tvLeaveBalanceHeaderColBalanceWeeks.setVisibility(leavebalanceShowWeeksVisibility);
            this.tvLeaveBalanceHeaderColWeeks.setVisibility(leavebalanceShowWeeksVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The LeaveBalances object that clicks are sent to. It is changed by setValue on each
         * bind.
         */
        private com.rallanex.rallanex.leave.LeaveBalances value;
        /**
         * Returns this listener for a non-null target and null otherwise. A null LeaveBalances
         * therefore gives the view a null listener rather than a handler that would call a method
         * on null.
         */
        public OnClickListenerImpl setValue(com.rallanex.rallanex.leave.LeaveBalances value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to LeaveBalances.cmdBack. It is used by both back buttons.
            this.value.cmdBack(arg0); 
        }
    }
    /**
     * Same pattern as the listener above, but it calls cmdFutureBalance. It is attached only to
     * textView114.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.leave.LeaveBalances value;
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.leave.LeaveBalances value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdFutureBalance(arg0); 
        }
    }
    /**
     * Same pattern, but it calls cmdFutureBalanceBack. It is attached to textView71.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.leave.LeaveBalances value;
        public OnClickListenerImpl2 setValue(com.rallanex.rallanex.leave.LeaveBalances value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdFutureBalanceBack(arg0); 
        }
    }
    /**
     * Same pattern, but it calls cmdShowMiniBalanceItemsDetails. It is attached to the
     * current-balance text textView78.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.leave.LeaveBalances value;
        public OnClickListenerImpl3 setValue(com.rallanex.rallanex.leave.LeaveBalances value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdShowMiniBalanceItemsDetails(arg0); 
        }
    }
    /**
     * Same pattern, but it calls cmdClickShowBalancesSummary. It is shared by mboundView9 and
     * mboundView10, so whichever of the two is visible triggers it.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.leave.LeaveBalances value;
        public OnClickListenerImpl4 setValue(com.rallanex.rallanex.leave.LeaveBalances value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdClickShowBalancesSummary(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leavebalance.ShowMultiBalances
        flag 1 (0x2L): leavebalance.ShowOutstandingBreakdown
        flag 2 (0x4L): leavebalance.HasLeaveBalances
        flag 3 (0x8L): leavebalance.AccruedBalance
        flag 4 (0x10L): leavebalance.ShowCalculateFutureBalance
        flag 5 (0x20L): leavebalance.ShowBalanceType
        flag 6 (0x40L): leavebalance.HeaderUnitsDecrease
        flag 7 (0x80L): leavebalance.CurrentBalance
        flag 8 (0x100L): leavebalance.OutstandingBalance
        flag 9 (0x200L): leavebalance.ShowBalancesSummary
        flag 10 (0x400L): leavebalance.FutureBalanceDate
        flag 11 (0x800L): leavebalance.ShowLeaveBalances
        flag 12 (0x1000L): leavebalance.HeaderUnitsBalance
        flag 13 (0x2000L): leavebalance.FutureBalanceText
        flag 14 (0x4000L): leavebalance.showWeeks
        flag 15 (0x8000L): leavebalance.ShowFutureBalance
        flag 16 (0x10000L): leavebalance.ShowColumnLock
        flag 17 (0x20000L): leavebalance.InAdvanceBalance
        flag 18 (0x40000L): leavebalance.ShowColumnValue
        flag 19 (0x80000L): paysummaryleave
        flag 20 (0x100000L): leavebalance
        flag 21 (0x200000L): invalidateAll
    flag mapping end*/
}
