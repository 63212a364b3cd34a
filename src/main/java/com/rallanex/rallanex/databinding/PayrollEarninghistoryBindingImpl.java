/*
 * Binds an EarningHistory model to the payroll earning-history screen. It keeps the captions and
 * visibility of fourteen table-header columns, a calculation date, a back button, and the switch
 * between the history scroll view and an empty-state panel in step with the model's observable
 * fields. The constructor maps views from the inflated layout and calls invalidateAll, which marks
 * everything dirty. onFieldChange sets one bit in mDirtyFlags when an observable changes,
 * setEarninghistory sets the bit for the whole model, and executeBindings later snapshots those
 * bits and updates only the views whose masks match. Every flag read and write happens inside
 * synchronized(this).
 */
package com.rallanex.rallanex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallanex.rallanex.R;

import org.joda.time.format.DateTimeFormat;

public class PayrollEarninghistoryBindingImpl extends PayrollEarninghistoryBinding {

    /**
     * No included sub-layouts are mapped, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression. Each R.id key gives the slot in the
     * bindings array where mapBindings stores that view, filling slots 21 to 28. Slots 0 to 20
     * hold the views the layout tags for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads. Every value must stay below the array size of 29 that
        // the constructor passes to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView109, 21);
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 22);
        sViewsWithIds.put(R.id.earningsHistoryStaffHeader, 23);
        sViewsWithIds.put(R.id.reViewEarningsHistoryCalculationItems, 24);
        sViewsWithIds.put(R.id.textView108, 25);
        sViewsWithIds.put(R.id.hscrollView, 26);
        sViewsWithIds.put(R.id.listViewEarningHistoryItems, 27);
        sViewsWithIds.put(R.id.progressBarLayout, 28);
    }
    /**
     * Shared click listener for the back button. It is created on the first bind that has a model,
     * then pointed at the current model on later binds instead of being allocated again.
     */
    private OnClickListenerImpl mEarninghistoryCmdBackAndroidViewViewOnClickListener;
    /**
     * Taken from binding slot 2; shows the calculation date in dd MMM form.
     */
    private final android.widget.TextView dateTextView;
    /**
     * Taken from binding slot 19; its visibility is always the opposite of the history scroll
     * view's.
     */
    private final android.widget.LinearLayout noRecordsLayout;
    /**
     * Taken from binding slot 0; it receives no values beyond having its tag cleared.
     */
    private final android.widget.RelativeLayout rootLayout;

    /**
     * mapBindings walks the inflated root and returns 29 views. Each sits at the slot its binding
     * tag names or at the slot sViewsWithIds gives its id. The private constructor then unpacks
     * that array.
     */
    public PayrollEarninghistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The 30 passed up is the number of observable slots this binding tracks, matching local field
     * ids 0 to 29 in onFieldChange and updateRegistration. Each cast must agree with the view type
     * at its array index, so a layout change that moves a view to another slot fails here with a
     * ClassCastException.
     */
    private PayrollEarninghistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 30
            , (android.widget.HorizontalScrollView) bindings[4]
            , (com.rallanex.rallanex.StaffHeader) bindings[23]
            , (android.widget.ScrollView) bindings[26]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ListView) bindings[27]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the binding tag that mapBindings used to find each of the 21 tagged views in
        // slots 0 to 20. Views found through sViewsWithIds are left as they are.
        this.ScrollView.setTag(null);
        this.imageButton9.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noRecordsLayout = (android.widget.LinearLayout) bindings[19];
        this.noRecordsLayout.setTag(null);
        this.dateTextView = (android.widget.TextView) bindings[2];
        this.dateTextView.setTag(null);
        this.textView106.setTag(null);
        this.textView107.setTag(null);
        this.tvEarningHistoryHeaderCol1.setTag(null);
        this.tvEarningHistoryHeaderCol10.setTag(null);
        this.tvEarningHistoryHeaderCol11.setTag(null);
        this.tvEarningHistoryHeaderCol12.setTag(null);
        this.tvEarningHistoryHeaderCol13.setTag(null);
        this.tvEarningHistoryHeaderCol14.setTag(null);
        this.tvEarningHistoryHeaderCol2.setTag(null);
        this.tvEarningHistoryHeaderCol3.setTag(null);
        this.tvEarningHistoryHeaderCol4.setTag(null);
        this.tvEarningHistoryHeaderCol5.setTag(null);
        this.tvEarningHistoryHeaderCol6.setTag(null);
        this.tvEarningHistoryHeaderCol7.setTag(null);
        this.tvEarningHistoryHeaderCol8.setTag(null);
        this.tvEarningHistoryHeaderCol9.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks every group dirty and queues the first executeBindings. Views therefore show the
        // model's values, or the null-model defaults, before any observable fires.
        invalidateAll();
    }

    /**
     * Sets only bit 31 and drops any pending per-field bits, which costs nothing because every
     * mask tested in executeBindings contains 0xc0000000L, so this one bit reruns every read and
     * every view write. The flag write happens under the lock, while requestRebind runs outside it
     * and queues the pass rather than running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Returns true while either flag word holds a bit that executeBindings has not yet consumed.
     * It reads under the same lock the setters write under, so a bit set on another thread is
     * seen.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Generic setter used by the binding framework. Only variable id 10 is accepted and routed to
     * setEarninghistory; any other id returns false and changes nothing. A non-null value that is
     * not an EarningHistory fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setEarninghistory((com.rallanex.rallanex.payroll.EarningHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the whole model and sets bit 30, which every mask contains, so the next pass
     * rereads every field of the new model and moves its listeners to the new observables. Null is
     * accepted: the next pass then clears the header captions, hides every column and the history
     * scroll view, shows noRecordsLayout and removes the back-button listener.
     */
    @Override
    public void setEarninghistory(@Nullable com.rallanex.rallanex.payroll.EarningHistory Earninghistory) {
        this.mEarninghistory = Earninghistory;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        // Notifies observers of this binding under the same id 10 that setVariable accepts, then
        // queues a pass.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Called when an observable registered in executeBindings changes. localFieldId is the slot
     * given to updateRegistration, and it equals the bit number set. For example, Col1Header.set
     * arrives as slot 15 and sets 0x8000. In the next pass, 0x8000 & 0xc0008000L is non-zero, so
     * the caption is reread and written to tvEarningHistoryHeaderCol1, while 0x8000 & 0xc0000100L
     * is zero, so that column's visibility is untouched. A true result makes the framework queue a
     * pass; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEarninghistoryCol10HeaderVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEarninghistoryCol10Header((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEarninghistoryCol13HeaderVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeEarninghistoryCol3Header((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeEarninghistoryCol7Header((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeEarninghistoryCol5HeaderVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeEarninghistoryCol6HeaderVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeEarninghistoryCol13Header((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeEarninghistoryCol1HeaderVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeEarninghistoryCol3HeaderVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeEarninghistoryCol8HeaderVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeEarninghistoryCol4Header((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeEarninghistoryCol8Header((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeEarninghistoryCol12Header((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeEarninghistoryCol7HeaderVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeEarninghistoryCol1Header((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeEarninghistoryCol4HeaderVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeEarninghistoryCol5Header((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeEarninghistoryCol12HeaderVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeEarninghistoryCol9Header((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeEarninghistoryCol11HeaderVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeEarninghistoryCol11Header((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeEarninghistoryCalculationDate((androidx.databinding.ObservableField<org.joda.time.DateTime>) object, fieldId);
            case 23 :
                return onChangeEarninghistoryCol14HeaderVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeEarninghistoryCol2Header((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeEarninghistoryCol9HeaderVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 26 :
                return onChangeEarninghistoryCol6Header((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeEarninghistoryCol14Header((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeEarninghistoryCol2HeaderVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 29 :
                return onChangeEarninghistoryHasEarningHistoryRecords((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which a whole-value set() reports, counts as a change. It sets bit 0x1,
     * which only the 0xc0000001L masks test, so the next pass updates just
     * tvEarningHistoryHeaderCol10's visibility.
     */
    private boolean onChangeEarninghistoryCol10HeaderVisible(androidx.databinding.ObservableBoolean EarninghistoryCol10HeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, matched only by 0xc0000002L, which rereads Col10Header and rewrites
     * tvEarningHistoryHeaderCol10's text.
     */
    private boolean onChangeEarninghistoryCol10Header(androidx.databinding.ObservableField<java.lang.String> EarninghistoryCol10Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, so only the Col13 visibility group and its setVisibility call rerun.
     */
    private boolean onChangeEarninghistoryCol13HeaderVisible(androidx.databinding.ObservableBoolean EarninghistoryCol13HeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which reaches only the Col3 caption read and
     * tvEarningHistoryHeaderCol3's text.
     */
    private boolean onChangeEarninghistoryCol3Header(androidx.databinding.ObservableField<java.lang.String> EarninghistoryCol3Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, matched only by 0xc0000010L for the Col7 caption.
     */
    private boolean onChangeEarninghistoryCol7Header(androidx.databinding.ObservableField<java.lang.String> EarninghistoryCol7Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, refreshing only tvEarningHistoryHeaderCol5's visibility.
     */
    private boolean onChangeEarninghistoryCol5HeaderVisible(androidx.databinding.ObservableBoolean EarninghistoryCol5HeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, refreshing only tvEarningHistoryHeaderCol6's visibility.
     */
    private boolean onChangeEarninghistoryCol6HeaderVisible(androidx.databinding.ObservableBoolean EarninghistoryCol6HeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80, refreshing only the Col13 caption.
     */
    private boolean onChangeEarninghistoryCol13Header(androidx.databinding.ObservableField<java.lang.String> EarninghistoryCol13Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100, refreshing only tvEarningHistoryHeaderCol1's visibility, which is
     * independent of its caption bit 0x8000.
     */
    private boolean onChangeEarninghistoryCol1HeaderVisible(androidx.databinding.ObservableBoolean EarninghistoryCol1HeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200 for the Col3 visibility group.
     */
    private boolean onChangeEarninghistoryCol3HeaderVisible(androidx.databinding.ObservableBoolean EarninghistoryCol3HeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets bit 0x400 for the Col8 visibility group.
     */
    private boolean onChangeEarninghistoryCol8HeaderVisible(androidx.databinding.ObservableBoolean EarninghistoryCol8HeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800 for the Col4 caption.
     */
    private boolean onChangeEarninghistoryCol4Header(androidx.databinding.ObservableField<java.lang.String> EarninghistoryCol4Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets bit 0x1000 for the Col8 caption.
     */
    private boolean onChangeEarninghistoryCol8Header(androidx.databinding.ObservableField<java.lang.String> EarninghistoryCol8Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets bit 0x2000 for the Col12 caption.
     */
    private boolean onChangeEarninghistoryCol12Header(androidx.databinding.ObservableField<java.lang.String> EarninghistoryCol12Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets bit 0x4000 for the Col7 visibility group.
     */
    private boolean onChangeEarninghistoryCol7HeaderVisible(androidx.databinding.ObservableBoolean EarninghistoryCol7HeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 sets bit 0x8000 for the Col1 caption.
     */
    private boolean onChangeEarninghistoryCol1Header(androidx.databinding.ObservableField<java.lang.String> EarninghistoryCol1Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 sets bit 0x10000 for the Col4 visibility group.
     */
    private boolean onChangeEarninghistoryCol4HeaderVisible(androidx.databinding.ObservableBoolean EarninghistoryCol4HeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 sets bit 0x20000 for the Col5 caption.
     */
    private boolean onChangeEarninghistoryCol5Header(androidx.databinding.ObservableField<java.lang.String> EarninghistoryCol5Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 sets bit 0x40000 for the Col12 visibility group.
     */
    private boolean onChangeEarninghistoryCol12HeaderVisible(androidx.databinding.ObservableBoolean EarninghistoryCol12HeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 sets bit 0x80000 for the Col9 caption.
     */
    private boolean onChangeEarninghistoryCol9Header(androidx.databinding.ObservableField<java.lang.String> EarninghistoryCol9Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 sets bit 0x100000 for the Col11 visibility group.
     */
    private boolean onChangeEarninghistoryCol11HeaderVisible(androidx.databinding.ObservableBoolean EarninghistoryCol11HeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 sets bit 0x200000 for the Col11 caption.
     */
    private boolean onChangeEarninghistoryCol11Header(androidx.databinding.ObservableField<java.lang.String> EarninghistoryCol11Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 sets bit 0x400000. That one bit drives three texts: dateTextView and both as-at
     * sentences in textView106 and textView107.
     */
    private boolean onChangeEarninghistoryCalculationDate(androidx.databinding.ObservableField<org.joda.time.DateTime> EarninghistoryCalculationDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 sets bit 0x800000 for the Col14 visibility group.
     */
    private boolean onChangeEarninghistoryCol14HeaderVisible(androidx.databinding.ObservableBoolean EarninghistoryCol14HeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 sets bit 0x1000000 for the Col2 caption.
     */
    private boolean onChangeEarninghistoryCol2Header(androidx.databinding.ObservableField<java.lang.String> EarninghistoryCol2Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25 sets bit 0x2000000 for the Col9 visibility group.
     */
    private boolean onChangeEarninghistoryCol9HeaderVisible(androidx.databinding.ObservableBoolean EarninghistoryCol9HeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26 sets bit 0x4000000 for the Col6 caption.
     */
    private boolean onChangeEarninghistoryCol6Header(androidx.databinding.ObservableField<java.lang.String> EarninghistoryCol6Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27 sets bit 0x8000000 for the Col14 caption.
     */
    private boolean onChangeEarninghistoryCol14Header(androidx.databinding.ObservableField<java.lang.String> EarninghistoryCol14Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28 sets bit 0x10000000, which together with the model bits forms the mask 0xd0000000L
     * used for Col2's visibility.
     */
    private boolean onChangeEarninghistoryCol2HeaderVisible(androidx.databinding.ObservableBoolean EarninghistoryCol2HeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29 sets bit 0x20000000, which with the model bits forms 0xe0000000L. It toggles both
     * the history scroll view and noRecordsLayout.
     */
    private boolean onChangeEarninghistoryHasEarningHistoryRecords(androidx.databinding.ObservableBoolean EarninghistoryHasEarningHistoryRecords, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First, each dirty group reads its observable from the model,
     * re-registers it and turns the value into a string or a View visibility. Then each view write
     * runs only if its own mask matches. Every mask is one field bit OR 0xc0000000L, meaning model
     * bit 30 plus full-refresh bit 31. A new model or invalidateAll therefore refreshes
     * everything, while a single observable change updates one view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the pending bits and clears both words inside the lock, then works on the copy
        // outside it. A change that lands during the pass sets a fresh bit and queues another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Fallbacks for a null model or observable: captions stay null, and each visibility int is
        // recomputed in its group, where a false flag gives View.GONE.
        int earninghistoryCol10HeaderVisibleViewVISIBLEViewGONE = 0;
        java.lang.String earninghistoryCol10HeaderDefaultString = null;
        int earninghistoryCol13HeaderVisibleViewVISIBLEViewGONE = 0;
        java.lang.String earninghistoryCol3HeaderDefaultString = null;
        java.lang.String earninghistoryCol7HeaderDefaultString = null;
        int earninghistoryCol5HeaderVisibleViewVISIBLEViewGONE = 0;
        int earninghistoryCol6HeaderVisibleViewVISIBLEViewGONE = 0;
        java.lang.String earninghistoryCol13HeaderDefaultString = null;
        int earninghistoryCol1HeaderVisibleViewVISIBLEViewGONE = 0;
        int earninghistoryCol3HeaderVisibleViewVISIBLEViewGONE = 0;
        int earninghistoryCol8HeaderVisibleViewVISIBLEViewGONE = 0;
        java.lang.String earninghistoryCol4HeaderDefaultString = null;
        java.lang.String earninghistoryCol8HeaderDefaultString = null;
        java.lang.String earninghistoryCol12HeaderDefaultString = null;
        int earninghistoryCol7HeaderVisibleViewVISIBLEViewGONE = 0;
        java.lang.String earninghistoryCol1HeaderDefaultString = null;
        int earninghistoryCol4HeaderVisibleViewVISIBLEViewGONE = 0;
        java.lang.String earninghistoryCol5HeaderDefaultString = null;
        int earninghistoryCol12HeaderVisibleViewVISIBLEViewGONE = 0;
        java.lang.String earninghistoryCol9HeaderDefaultString = null;
        int earninghistoryCol11HeaderVisibleViewVISIBLEViewGONE = 0;
        java.lang.String earninghistoryCol11HeaderDefaultString = null;
        org.joda.time.DateTime earninghistoryCalculationDateGetValue = null;
        int earninghistoryCol14HeaderVisibleViewVISIBLEViewGONE = 0;
        java.lang.String earninghistoryCol2HeaderDefaultString = null;
        int earninghistoryCol9HeaderVisibleViewVISIBLEViewGONE = 0;
        java.lang.String earninghistoryCol6HeaderDefaultString = null;
        java.lang.String earninghistoryCol14HeaderDefaultString = null;
        int earninghistoryCol2HeaderVisibleViewVISIBLEViewGONE = 0;
        boolean earninghistoryCol10HeaderVisibleGet = false;
        boolean earninghistoryCol13HeaderVisibleGet = false;
        boolean earninghistoryCol5HeaderVisibleGet = false;
        boolean earninghistoryCol6HeaderVisibleGet = false;
        boolean earninghistoryCol1HeaderVisibleGet = false;
        boolean earninghistoryCol3HeaderVisibleGet = false;
        boolean earninghistoryCol8HeaderVisibleGet = false;
        boolean earninghistoryCol7HeaderVisibleGet = false;
        boolean earninghistoryCol4HeaderVisibleGet = false;
        boolean earninghistoryCol12HeaderVisibleGet = false;
        boolean earninghistoryCol11HeaderVisibleGet = false;
        boolean earninghistoryCol14HeaderVisibleGet = false;
        boolean earninghistoryCol9HeaderVisibleGet = false;
        boolean earninghistoryCol2HeaderVisibleGet = false;
        boolean earninghistoryHasEarningHistoryRecordsGet = false;
        androidx.databinding.ObservableBoolean earninghistoryCol10HeaderVisible = null;
        androidx.databinding.ObservableField<java.lang.String> earninghistoryCol10Header = null;
        androidx.databinding.ObservableBoolean earninghistoryCol13HeaderVisible = null;
        androidx.databinding.ObservableField<java.lang.String> earninghistoryCol3Header = null;
        androidx.databinding.ObservableField<java.lang.String> earninghistoryCol7Header = null;
        androidx.databinding.ObservableBoolean earninghistoryCol5HeaderVisible = null;
        androidx.databinding.ObservableBoolean earninghistoryCol6HeaderVisible = null;
        androidx.databinding.ObservableField<java.lang.String> earninghistoryCol13Header = null;
        androidx.databinding.ObservableBoolean earninghistoryCol1HeaderVisible = null;
        androidx.databinding.ObservableBoolean earninghistoryCol3HeaderVisible = null;
        androidx.databinding.ObservableBoolean earninghistoryCol8HeaderVisible = null;
        androidx.databinding.ObservableField<java.lang.String> earninghistoryCol4Header = null;
        androidx.databinding.ObservableField<java.lang.String> earninghistoryCol8Header = null;
        androidx.databinding.ObservableField<java.lang.String> earninghistoryCol12Header = null;
        androidx.databinding.ObservableBoolean earninghistoryCol7HeaderVisible = null;
        androidx.databinding.ObservableField<java.lang.String> earninghistoryCol1Header = null;
        androidx.databinding.ObservableBoolean earninghistoryCol4HeaderVisible = null;
        androidx.databinding.ObservableField<java.lang.String> earninghistoryCol5Header = null;
        androidx.databinding.ObservableBoolean earninghistoryCol12HeaderVisible = null;
        androidx.databinding.ObservableField<java.lang.String> earninghistoryCol9Header = null;
        androidx.databinding.ObservableBoolean earninghistoryCol11HeaderVisible = null;
        androidx.databinding.ObservableField<java.lang.String> earninghistoryCol11Header = null;
        androidx.databinding.ObservableField<org.joda.time.DateTime> earninghistoryCalculationDate = null;
        androidx.databinding.ObservableBoolean earninghistoryCol14HeaderVisible = null;
        androidx.databinding.ObservableField<java.lang.String> earninghistoryCol2Header = null;
        androidx.databinding.ObservableBoolean earninghistoryCol9HeaderVisible = null;
        androidx.databinding.ObservableField<java.lang.String> earninghistoryCol6Header = null;
        androidx.databinding.ObservableField<java.lang.String> earninghistoryCol14Header = null;
        androidx.databinding.ObservableBoolean earninghistoryCol2HeaderVisible = null;
        androidx.databinding.ObservableBoolean earninghistoryHasEarningHistoryRecords = null;
        java.lang.String calculationDateString = null;
        // Reads the model field once, so the whole pass works against a single model even if
        // setEarninghistory swaps it meanwhile.
        com.rallanex.rallanex.payroll.EarningHistory earninghistory = mEarninghistory;
        OnClickListenerImpl earninghistoryCmdBackAndroidViewView = null;
        java.lang.String dateString = null;
        int earninghistoryHasEarningHistoryRecordsViewVISIBLEViewGONE = 0;
        int earninghistoryHasEarningHistoryRecordsViewGONEViewVISIBLE = 0;
        java.lang.String historyAsAtString = null;
        java.lang.String noHistoryAsAtString = null;

        // The back-button listener depends only on the model, so it is rebuilt only for bit 30 or
        // 31. With a null model the local stays null and the button loses its listener below.
        if ((dirtyFlags & 0xc0000000L) != 0) {

                if (earninghistory != null) {
                    // read earninghistory::cmdBack
                    if(mEarninghistoryCmdBackAndroidViewViewOnClickListener == null) {
                        // Created on the first pass that has a non-null model and kept for later
                        // passes.
                        mEarninghistoryCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue points the shared listener at this model and returns it. It returns
                    // null only for a null model, which this branch excludes.
                    earninghistoryCmdBackAndroidViewView = mEarninghistoryCmdBackAndroidViewViewOnClickListener.setValue(earninghistory);
                }
        }
        // 0xc0000001L is bit 0 (Col10HeaderVisible) plus bits 30 and 31. Every column group below
        // follows the same pattern, and its bit number always equals its registration slot and its
        // onFieldChange case, so those three must change together.
        if ((dirtyFlags & 0xc0000001L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col10HeaderVisible
                    earninghistoryCol10HeaderVisible = earninghistory.Col10HeaderVisible;
                }
                // Ties slot 0 to the current observable, so its set() calls reach onFieldChange
                // case 0. A null observable drops the earlier listener, so a replaced or cleared
                // model stops driving this view.
                updateRegistration(0, earninghistoryCol10HeaderVisible);


                // A missing observable leaves the flag false, so the column falls back to
                // View.GONE.
                if (earninghistoryCol10HeaderVisible != null) {
                    // read earninghistory.Col10HeaderVisible.get()
                    earninghistoryCol10HeaderVisibleGet = earninghistoryCol10HeaderVisible.get();
                }
            if((dirtyFlags & 0xc0000001L) != 0) {
                if(earninghistoryCol10HeaderVisibleGet) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }


                // read (earninghistory.Col10HeaderVisible.get()) ? (View.VISIBLE) : (View.GONE)
                earninghistoryCol10HeaderVisibleViewVISIBLEViewGONE = ((earninghistoryCol10HeaderVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        // A null observable or a null stored string leaves the caption null, and the column's text
        // is then cleared.
        if ((dirtyFlags & 0xc0000002L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col10Header
                    earninghistoryCol10Header = earninghistory.Col10Header;
                }
                updateRegistration(1, earninghistoryCol10Header);


                if (earninghistoryCol10Header != null) {
                    // read earninghistory.Col10Header.get()
                    earninghistoryCol10HeaderDefaultString = earninghistoryCol10Header.get();
                }
        }
        // Same read, register and map steps as the Col10 visibility group, here for Col13 on slot
        // 2.
        if ((dirtyFlags & 0xc0000004L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col13HeaderVisible
                    earninghistoryCol13HeaderVisible = earninghistory.Col13HeaderVisible;
                }
                updateRegistration(2, earninghistoryCol13HeaderVisible);


                if (earninghistoryCol13HeaderVisible != null) {
                    // read earninghistory.Col13HeaderVisible.get()
                    earninghistoryCol13HeaderVisibleGet = earninghistoryCol13HeaderVisible.get();
                }
            if((dirtyFlags & 0xc0000004L) != 0) {
                if(earninghistoryCol13HeaderVisibleGet) {
                        dirtyFlags |= 0x8000000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000000L;
                }
            }


                // read (earninghistory.Col13HeaderVisible.get()) ? (View.VISIBLE) : (View.GONE)
                earninghistoryCol13HeaderVisibleViewVISIBLEViewGONE = ((earninghistoryCol13HeaderVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Col3 caption on slot 3; null anywhere along the path clears the text.
        if ((dirtyFlags & 0xc0000008L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col3Header
                    earninghistoryCol3Header = earninghistory.Col3Header;
                }
                updateRegistration(3, earninghistoryCol3Header);


                if (earninghistoryCol3Header != null) {
                    // read earninghistory.Col3Header.get()
                    earninghistoryCol3HeaderDefaultString = earninghistoryCol3Header.get();
                }
        }
        // Col7 caption on slot 4.
        if ((dirtyFlags & 0xc0000010L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col7Header
                    earninghistoryCol7Header = earninghistory.Col7Header;
                }
                updateRegistration(4, earninghistoryCol7Header);


                if (earninghistoryCol7Header != null) {
                    // read earninghistory.Col7Header.get()
                    earninghistoryCol7HeaderDefaultString = earninghistoryCol7Header.get();
                }
        }
        // Col5 visibility on slot 5; false or missing gives View.GONE.
        if ((dirtyFlags & 0xc0000020L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col5HeaderVisible
                    earninghistoryCol5HeaderVisible = earninghistory.Col5HeaderVisible;
                }
                updateRegistration(5, earninghistoryCol5HeaderVisible);


                if (earninghistoryCol5HeaderVisible != null) {
                    // read earninghistory.Col5HeaderVisible.get()
                    earninghistoryCol5HeaderVisibleGet = earninghistoryCol5HeaderVisible.get();
                }
            if((dirtyFlags & 0xc0000020L) != 0) {
                if(earninghistoryCol5HeaderVisibleGet) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }


                // read (earninghistory.Col5HeaderVisible.get()) ? (View.VISIBLE) : (View.GONE)
                earninghistoryCol5HeaderVisibleViewVISIBLEViewGONE = ((earninghistoryCol5HeaderVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Col6 visibility on slot 6.
        if ((dirtyFlags & 0xc0000040L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col6HeaderVisible
                    earninghistoryCol6HeaderVisible = earninghistory.Col6HeaderVisible;
                }
                updateRegistration(6, earninghistoryCol6HeaderVisible);


                if (earninghistoryCol6HeaderVisible != null) {
                    // read earninghistory.Col6HeaderVisible.get()
                    earninghistoryCol6HeaderVisibleGet = earninghistoryCol6HeaderVisible.get();
                }
            if((dirtyFlags & 0xc0000040L) != 0) {
                if(earninghistoryCol6HeaderVisibleGet) {
                        dirtyFlags |= 0x800000000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000000L;
                }
            }


                // read (earninghistory.Col6HeaderVisible.get()) ? (View.VISIBLE) : (View.GONE)
                earninghistoryCol6HeaderVisibleViewVISIBLEViewGONE = ((earninghistoryCol6HeaderVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Col13 caption on slot 7.
        if ((dirtyFlags & 0xc0000080L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col13Header
                    earninghistoryCol13Header = earninghistory.Col13Header;
                }
                updateRegistration(7, earninghistoryCol13Header);


                if (earninghistoryCol13Header != null) {
                    // read earninghistory.Col13Header.get()
                    earninghistoryCol13HeaderDefaultString = earninghistoryCol13Header.get();
                }
        }
        // Col1 visibility on slot 8.
        if ((dirtyFlags & 0xc0000100L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col1HeaderVisible
                    earninghistoryCol1HeaderVisible = earninghistory.Col1HeaderVisible;
                }
                updateRegistration(8, earninghistoryCol1HeaderVisible);


                if (earninghistoryCol1HeaderVisible != null) {
                    // read earninghistory.Col1HeaderVisible.get()
                    earninghistoryCol1HeaderVisibleGet = earninghistoryCol1HeaderVisible.get();
                }
            if((dirtyFlags & 0xc0000100L) != 0) {
                if(earninghistoryCol1HeaderVisibleGet) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }


                // read (earninghistory.Col1HeaderVisible.get()) ? (View.VISIBLE) : (View.GONE)
                earninghistoryCol1HeaderVisibleViewVISIBLEViewGONE = ((earninghistoryCol1HeaderVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Col3 visibility on slot 9.
        if ((dirtyFlags & 0xc0000200L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col3HeaderVisible
                    earninghistoryCol3HeaderVisible = earninghistory.Col3HeaderVisible;
                }
                updateRegistration(9, earninghistoryCol3HeaderVisible);


                if (earninghistoryCol3HeaderVisible != null) {
                    // read earninghistory.Col3HeaderVisible.get()
                    earninghistoryCol3HeaderVisibleGet = earninghistoryCol3HeaderVisible.get();
                }
            if((dirtyFlags & 0xc0000200L) != 0) {
                if(earninghistoryCol3HeaderVisibleGet) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }


                // read (earninghistory.Col3HeaderVisible.get()) ? (View.VISIBLE) : (View.GONE)
                earninghistoryCol3HeaderVisibleViewVISIBLEViewGONE = ((earninghistoryCol3HeaderVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Col8 visibility on slot 10.
        if ((dirtyFlags & 0xc0000400L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col8HeaderVisible
                    earninghistoryCol8HeaderVisible = earninghistory.Col8HeaderVisible;
                }
                updateRegistration(10, earninghistoryCol8HeaderVisible);


                if (earninghistoryCol8HeaderVisible != null) {
                    // read earninghistory.Col8HeaderVisible.get()
                    earninghistoryCol8HeaderVisibleGet = earninghistoryCol8HeaderVisible.get();
                }
            if((dirtyFlags & 0xc0000400L) != 0) {
                if(earninghistoryCol8HeaderVisibleGet) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }


                // read (earninghistory.Col8HeaderVisible.get()) ? (View.VISIBLE) : (View.GONE)
                earninghistoryCol8HeaderVisibleViewVISIBLEViewGONE = ((earninghistoryCol8HeaderVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Col4 caption on slot 11.
        if ((dirtyFlags & 0xc0000800L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col4Header
                    earninghistoryCol4Header = earninghistory.Col4Header;
                }
                updateRegistration(11, earninghistoryCol4Header);


                if (earninghistoryCol4Header != null) {
                    // read earninghistory.Col4Header.get()
                    earninghistoryCol4HeaderDefaultString = earninghistoryCol4Header.get();
                }
        }
        // Col8 caption on slot 12.
        if ((dirtyFlags & 0xc0001000L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col8Header
                    earninghistoryCol8Header = earninghistory.Col8Header;
                }
                updateRegistration(12, earninghistoryCol8Header);


                if (earninghistoryCol8Header != null) {
                    // read earninghistory.Col8Header.get()
                    earninghistoryCol8HeaderDefaultString = earninghistoryCol8Header.get();
                }
        }
        // Col12 caption on slot 13.
        if ((dirtyFlags & 0xc0002000L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col12Header
                    earninghistoryCol12Header = earninghistory.Col12Header;
                }
                updateRegistration(13, earninghistoryCol12Header);


                if (earninghistoryCol12Header != null) {
                    // read earninghistory.Col12Header.get()
                    earninghistoryCol12HeaderDefaultString = earninghistoryCol12Header.get();
                }
        }
        // Col7 visibility on slot 14.
        if ((dirtyFlags & 0xc0004000L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col7HeaderVisible
                    earninghistoryCol7HeaderVisible = earninghistory.Col7HeaderVisible;
                }
                updateRegistration(14, earninghistoryCol7HeaderVisible);


                if (earninghistoryCol7HeaderVisible != null) {
                    // read earninghistory.Col7HeaderVisible.get()
                    earninghistoryCol7HeaderVisibleGet = earninghistoryCol7HeaderVisible.get();
                }
            if((dirtyFlags & 0xc0004000L) != 0) {
                if(earninghistoryCol7HeaderVisibleGet) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }
            }


                // read (earninghistory.Col7HeaderVisible.get()) ? (View.VISIBLE) : (View.GONE)
                earninghistoryCol7HeaderVisibleViewVISIBLEViewGONE = ((earninghistoryCol7HeaderVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Col1 caption on slot 15.
        if ((dirtyFlags & 0xc0008000L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col1Header
                    earninghistoryCol1Header = earninghistory.Col1Header;
                }
                updateRegistration(15, earninghistoryCol1Header);


                if (earninghistoryCol1Header != null) {
                    // read earninghistory.Col1Header.get()
                    earninghistoryCol1HeaderDefaultString = earninghistoryCol1Header.get();
                }
        }
        // Col4 visibility on slot 16.
        if ((dirtyFlags & 0xc0010000L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col4HeaderVisible
                    earninghistoryCol4HeaderVisible = earninghistory.Col4HeaderVisible;
                }
                updateRegistration(16, earninghistoryCol4HeaderVisible);


                if (earninghistoryCol4HeaderVisible != null) {
                    // read earninghistory.Col4HeaderVisible.get()
                    earninghistoryCol4HeaderVisibleGet = earninghistoryCol4HeaderVisible.get();
                }
            if((dirtyFlags & 0xc0010000L) != 0) {
                if(earninghistoryCol4HeaderVisibleGet) {
                        dirtyFlags |= 0x2000000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000000L;
                }
            }


                // read (earninghistory.Col4HeaderVisible.get()) ? (View.VISIBLE) : (View.GONE)
                earninghistoryCol4HeaderVisibleViewVISIBLEViewGONE = ((earninghistoryCol4HeaderVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Col5 caption on slot 17.
        if ((dirtyFlags & 0xc0020000L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col5Header
                    earninghistoryCol5Header = earninghistory.Col5Header;
                }
                updateRegistration(17, earninghistoryCol5Header);


                if (earninghistoryCol5Header != null) {
                    // read earninghistory.Col5Header.get()
                    earninghistoryCol5HeaderDefaultString = earninghistoryCol5Header.get();
                }
        }
        // Col12 visibility on slot 18.
        if ((dirtyFlags & 0xc0040000L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col12HeaderVisible
                    earninghistoryCol12HeaderVisible = earninghistory.Col12HeaderVisible;
                }
                updateRegistration(18, earninghistoryCol12HeaderVisible);


                if (earninghistoryCol12HeaderVisible != null) {
                    // read earninghistory.Col12HeaderVisible.get()
                    earninghistoryCol12HeaderVisibleGet = earninghistoryCol12HeaderVisible.get();
                }
            if((dirtyFlags & 0xc0040000L) != 0) {
                if(earninghistoryCol12HeaderVisibleGet) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }


                // read (earninghistory.Col12HeaderVisible.get()) ? (View.VISIBLE) : (View.GONE)
                earninghistoryCol12HeaderVisibleViewVISIBLEViewGONE = ((earninghistoryCol12HeaderVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Col9 caption on slot 19.
        if ((dirtyFlags & 0xc0080000L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col9Header
                    earninghistoryCol9Header = earninghistory.Col9Header;
                }
                updateRegistration(19, earninghistoryCol9Header);


                if (earninghistoryCol9Header != null) {
                    // read earninghistory.Col9Header.get()
                    earninghistoryCol9HeaderDefaultString = earninghistoryCol9Header.get();
                }
        }
        // Col11 visibility on slot 20.
        if ((dirtyFlags & 0xc0100000L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col11HeaderVisible
                    earninghistoryCol11HeaderVisible = earninghistory.Col11HeaderVisible;
                }
                updateRegistration(20, earninghistoryCol11HeaderVisible);


                if (earninghistoryCol11HeaderVisible != null) {
                    // read earninghistory.Col11HeaderVisible.get()
                    earninghistoryCol11HeaderVisibleGet = earninghistoryCol11HeaderVisible.get();
                }
            if((dirtyFlags & 0xc0100000L) != 0) {
                if(earninghistoryCol11HeaderVisibleGet) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }


                // read (earninghistory.Col11HeaderVisible.get()) ? (View.VISIBLE) : (View.GONE)
                earninghistoryCol11HeaderVisibleViewVISIBLEViewGONE = ((earninghistoryCol11HeaderVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Col11 caption on slot 21.
        if ((dirtyFlags & 0xc0200000L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col11Header
                    earninghistoryCol11Header = earninghistory.Col11Header;
                }
                updateRegistration(21, earninghistoryCol11Header);


                if (earninghistoryCol11Header != null) {
                    // read earninghistory.Col11Header.get()
                    earninghistoryCol11HeaderDefaultString = earninghistoryCol11Header.get();
                }
        }
        // Slot 22 supplies the date for three texts. It is formatted twice: dd/MM/yyyy gives a
        // two-digit day and month and a four-digit year for the two sentences, and dd MMM gives
        // the day and the default locale's short month name for dateTextView.
        if ((dirtyFlags & 0xc0400000L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.CalculationDate
                    earninghistoryCalculationDate = earninghistory.CalculationDate;
                }
                updateRegistration(22, earninghistoryCalculationDate);


                if (earninghistoryCalculationDate != null) {
                    // read earninghistory.CalculationDate.get()
                    earninghistoryCalculationDateGetValue = earninghistoryCalculationDate.get();
                }


                // A registered observable can still hold no date. In that case both formatted
                // strings stay null and dateTextView is cleared.
                if (earninghistoryCalculationDateGetValue != null) {
                    calculationDateString = earninghistoryCalculationDateGetValue.toString(DateTimeFormat.forPattern("dd/MM/yyyy"));
                    dateString = earninghistoryCalculationDateGetValue.toString(DateTimeFormat.forPattern("dd MMM"));
                }
                // Built even without a date, so both sentence views always get a value on this
                // pass. With no date, Java's string concatenation appends the word null.
                historyAsAtString = "Earnings history and rates as at " + calculationDateString;
                noHistoryAsAtString = "There is no earnings history for this staff member as at " + calculationDateString;
        }
        // Col14 visibility on slot 23.
        if ((dirtyFlags & 0xc0800000L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col14HeaderVisible
                    earninghistoryCol14HeaderVisible = earninghistory.Col14HeaderVisible;
                }
                updateRegistration(23, earninghistoryCol14HeaderVisible);


                if (earninghistoryCol14HeaderVisible != null) {
                    // read earninghistory.Col14HeaderVisible.get()
                    earninghistoryCol14HeaderVisibleGet = earninghistoryCol14HeaderVisible.get();
                }
            if((dirtyFlags & 0xc0800000L) != 0) {
                if(earninghistoryCol14HeaderVisibleGet) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }


                // read (earninghistory.Col14HeaderVisible.get()) ? (View.VISIBLE) : (View.GONE)
                earninghistoryCol14HeaderVisibleViewVISIBLEViewGONE = ((earninghistoryCol14HeaderVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Col2 caption on slot 24.
        if ((dirtyFlags & 0xc1000000L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col2Header
                    earninghistoryCol2Header = earninghistory.Col2Header;
                }
                updateRegistration(24, earninghistoryCol2Header);


                if (earninghistoryCol2Header != null) {
                    // read earninghistory.Col2Header.get()
                    earninghistoryCol2HeaderDefaultString = earninghistoryCol2Header.get();
                }
        }
        // Col9 visibility on slot 25.
        if ((dirtyFlags & 0xc2000000L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col9HeaderVisible
                    earninghistoryCol9HeaderVisible = earninghistory.Col9HeaderVisible;
                }
                updateRegistration(25, earninghistoryCol9HeaderVisible);


                if (earninghistoryCol9HeaderVisible != null) {
                    // read earninghistory.Col9HeaderVisible.get()
                    earninghistoryCol9HeaderVisibleGet = earninghistoryCol9HeaderVisible.get();
                }
            if((dirtyFlags & 0xc2000000L) != 0) {
                if(earninghistoryCol9HeaderVisibleGet) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }


                // read (earninghistory.Col9HeaderVisible.get()) ? (View.VISIBLE) : (View.GONE)
                earninghistoryCol9HeaderVisibleViewVISIBLEViewGONE = ((earninghistoryCol9HeaderVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Col6 caption on slot 26.
        if ((dirtyFlags & 0xc4000000L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col6Header
                    earninghistoryCol6Header = earninghistory.Col6Header;
                }
                updateRegistration(26, earninghistoryCol6Header);


                if (earninghistoryCol6Header != null) {
                    // read earninghistory.Col6Header.get()
                    earninghistoryCol6HeaderDefaultString = earninghistoryCol6Header.get();
                }
        }
        // Col14 caption on slot 27.
        if ((dirtyFlags & 0xc8000000L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col14Header
                    earninghistoryCol14Header = earninghistory.Col14Header;
                }
                updateRegistration(27, earninghistoryCol14Header);


                if (earninghistoryCol14Header != null) {
                    // read earninghistory.Col14Header.get()
                    earninghistoryCol14HeaderDefaultString = earninghistoryCol14Header.get();
                }
        }
        // 0xd0000000L is bit 28 (Col2HeaderVisible) plus bits 30 and 31.
        if ((dirtyFlags & 0xd0000000L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.Col2HeaderVisible
                    earninghistoryCol2HeaderVisible = earninghistory.Col2HeaderVisible;
                }
                updateRegistration(28, earninghistoryCol2HeaderVisible);


                if (earninghistoryCol2HeaderVisible != null) {
                    // read earninghistory.Col2HeaderVisible.get()
                    earninghistoryCol2HeaderVisibleGet = earninghistoryCol2HeaderVisible.get();
                }
            if((dirtyFlags & 0xd0000000L) != 0) {
                if(earninghistoryCol2HeaderVisibleGet) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }


                // read (earninghistory.Col2HeaderVisible.get()) ? (View.VISIBLE) : (View.GONE)
                earninghistoryCol2HeaderVisibleViewVISIBLEViewGONE = ((earninghistoryCol2HeaderVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xe0000000L is bit 29 plus the model bits. One flag yields two opposite visibilities, so
        // exactly one of the history scroll view and noRecordsLayout is VISIBLE. A null model or
        // observable counts as false, which shows the empty-state panel.
        if ((dirtyFlags & 0xe0000000L) != 0) {


                if (earninghistory != null) {
                    // read earninghistory.HasEarningHistoryRecords
                    earninghistoryHasEarningHistoryRecords = earninghistory.HasEarningHistoryRecords;
                }
                updateRegistration(29, earninghistoryHasEarningHistoryRecords);


                if (earninghistoryHasEarningHistoryRecords != null) {
                    // read earninghistory.HasEarningHistoryRecords.get()
                    earninghistoryHasEarningHistoryRecordsGet = earninghistoryHasEarningHistoryRecords.get();
                }
            if((dirtyFlags & 0xe0000000L) != 0) {
                if(earninghistoryHasEarningHistoryRecordsGet) {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x10000000000000L;
                }
            }


            // read (earninghistory.HasEarningHistoryRecords.get()) ? (View.VISIBLE) : (View.GONE)
            earninghistoryHasEarningHistoryRecordsViewVISIBLEViewGONE = ((earninghistoryHasEarningHistoryRecordsGet) ? (View.VISIBLE) : (View.GONE));
            // read (earninghistory.HasEarningHistoryRecords.get()) ? (View.GONE) : (View.VISIBLE)
            earninghistoryHasEarningHistoryRecordsViewGONEViewVISIBLE = ((earninghistoryHasEarningHistoryRecordsGet) ? (View.GONE) : (View.VISIBLE));
        }
        // Write phase. Each write uses only locals computed above, so the order of these blocks
        // has no effect. The history scroll view shows when records exist, and noRecordsLayout
        // takes the opposite value.
        if ((dirtyFlags & 0xe0000000L) != 0) {

                this.ScrollView.setVisibility(earninghistoryHasEarningHistoryRecordsViewVISIBLEViewGONE);
                this.noRecordsLayout.setVisibility(earninghistoryHasEarningHistoryRecordsViewGONEViewVISIBLE);
        }
        // A null listener here clears any earlier one, which is what a null model produces.
        if ((dirtyFlags & 0xc0000000L) != 0) {

                this.imageButton9.setOnClickListener(earninghistoryCmdBackAndroidViewView);
        }
        // All three texts depend on CalculationDate alone and share its mask. textView106 gets the
        // no-history sentence and textView107 the history sentence.
        if ((dirtyFlags & 0xc0400000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, dateString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView106, noHistoryAsAtString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView107, historyAsAtString);
        }
        // Each column's caption and visibility use separate bits, so changing a caption never
        // reapplies that column's visibility, and the reverse also holds.
        if ((dirtyFlags & 0xc0008000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarningHistoryHeaderCol1, earninghistoryCol1HeaderDefaultString);
        }
        // Col1 visibility follows bit 8, not the caption's bit 15.
        if ((dirtyFlags & 0xc0000100L) != 0) {

                this.tvEarningHistoryHeaderCol1.setVisibility(earninghistoryCol1HeaderVisibleViewVISIBLEViewGONE);
        }
        // Col10 caption follows bit 1, and its visibility below follows bit 0.
        if ((dirtyFlags & 0xc0000002L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarningHistoryHeaderCol10, earninghistoryCol10HeaderDefaultString);
        }
        if ((dirtyFlags & 0xc0000001L) != 0) {

                this.tvEarningHistoryHeaderCol10.setVisibility(earninghistoryCol10HeaderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0200000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarningHistoryHeaderCol11, earninghistoryCol11HeaderDefaultString);
        }
        if ((dirtyFlags & 0xc0100000L) != 0) {

                this.tvEarningHistoryHeaderCol11.setVisibility(earninghistoryCol11HeaderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0002000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarningHistoryHeaderCol12, earninghistoryCol12HeaderDefaultString);
        }
        if ((dirtyFlags & 0xc0040000L) != 0) {

                this.tvEarningHistoryHeaderCol12.setVisibility(earninghistoryCol12HeaderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0000080L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarningHistoryHeaderCol13, earninghistoryCol13HeaderDefaultString);
        }
        if ((dirtyFlags & 0xc0000004L) != 0) {

                this.tvEarningHistoryHeaderCol13.setVisibility(earninghistoryCol13HeaderVisibleViewVISIBLEViewGONE);
        }
        // Col14 caption follows bit 27, and its visibility below follows bit 23.
        if ((dirtyFlags & 0xc8000000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarningHistoryHeaderCol14, earninghistoryCol14HeaderDefaultString);
        }
        if ((dirtyFlags & 0xc0800000L) != 0) {

                this.tvEarningHistoryHeaderCol14.setVisibility(earninghistoryCol14HeaderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1000000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarningHistoryHeaderCol2, earninghistoryCol2HeaderDefaultString);
        }
        // Col2 visibility uses the 0xd0000000L mask from slot 28.
        if ((dirtyFlags & 0xd0000000L) != 0) {

                this.tvEarningHistoryHeaderCol2.setVisibility(earninghistoryCol2HeaderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0000008L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarningHistoryHeaderCol3, earninghistoryCol3HeaderDefaultString);
        }
        if ((dirtyFlags & 0xc0000200L) != 0) {

                this.tvEarningHistoryHeaderCol3.setVisibility(earninghistoryCol3HeaderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0000800L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarningHistoryHeaderCol4, earninghistoryCol4HeaderDefaultString);
        }
        if ((dirtyFlags & 0xc0010000L) != 0) {

                this.tvEarningHistoryHeaderCol4.setVisibility(earninghistoryCol4HeaderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0020000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarningHistoryHeaderCol5, earninghistoryCol5HeaderDefaultString);
        }
        if ((dirtyFlags & 0xc0000020L) != 0) {

                this.tvEarningHistoryHeaderCol5.setVisibility(earninghistoryCol5HeaderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4000000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarningHistoryHeaderCol6, earninghistoryCol6HeaderDefaultString);
        }
        if ((dirtyFlags & 0xc0000040L) != 0) {

                this.tvEarningHistoryHeaderCol6.setVisibility(earninghistoryCol6HeaderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0000010L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarningHistoryHeaderCol7, earninghistoryCol7HeaderDefaultString);
        }
        if ((dirtyFlags & 0xc0004000L) != 0) {

                this.tvEarningHistoryHeaderCol7.setVisibility(earninghistoryCol7HeaderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0001000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarningHistoryHeaderCol8, earninghistoryCol8HeaderDefaultString);
        }
        if ((dirtyFlags & 0xc0000400L) != 0) {

                this.tvEarningHistoryHeaderCol8.setVisibility(earninghistoryCol8HeaderVisibleViewVISIBLEViewGONE);
        }
        // Col9 caption follows bit 19, and the last write below, its visibility, follows bit 25.
        if ((dirtyFlags & 0xc0080000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarningHistoryHeaderCol9, earninghistoryCol9HeaderDefaultString);
        }
        if ((dirtyFlags & 0xc2000000L) != 0) {

                this.tvEarningHistoryHeaderCol9.setVisibility(earninghistoryCol9HeaderVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; setValue assigns it before the listener reaches
         * the button.
         */
        private com.rallanex.rallanex.payroll.EarningHistory value;
        /**
         * Returns this so the caller can assign in one step. A null model returns null, so the
         * button ends up with no listener at all.
         */
        public OnClickListenerImpl setValue(com.rallanex.rallanex.payroll.EarningHistory value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to the model's cmdBack. In this binding the listener reaches the
         * button only after setValue with a non-null model.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.cmdBack(view); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second flag word. invalidateAll and executeBindings reset it to zero, and hasPendingBindings
     * treats any non-zero value as pending work.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): earninghistory.Col10HeaderVisible
        flag 1 (0x2L): earninghistory.Col10Header
        flag 2 (0x4L): earninghistory.Col13HeaderVisible
        flag 3 (0x8L): earninghistory.Col3Header
        flag 4 (0x10L): earninghistory.Col7Header
        flag 5 (0x20L): earninghistory.Col5HeaderVisible
        flag 6 (0x40L): earninghistory.Col6HeaderVisible
        flag 7 (0x80L): earninghistory.Col13Header
        flag 8 (0x100L): earninghistory.Col1HeaderVisible
        flag 9 (0x200L): earninghistory.Col3HeaderVisible
        flag 10 (0x400L): earninghistory.Col8HeaderVisible
        flag 11 (0x800L): earninghistory.Col4Header
        flag 12 (0x1000L): earninghistory.Col8Header
        flag 13 (0x2000L): earninghistory.Col12Header
        flag 14 (0x4000L): earninghistory.Col7HeaderVisible
        flag 15 (0x8000L): earninghistory.Col1Header
        flag 16 (0x10000L): earninghistory.Col4HeaderVisible
        flag 17 (0x20000L): earninghistory.Col5Header
        flag 18 (0x40000L): earninghistory.Col12HeaderVisible
        flag 19 (0x80000L): earninghistory.Col9Header
        flag 20 (0x100000L): earninghistory.Col11HeaderVisible
        flag 21 (0x200000L): earninghistory.Col11Header
        flag 22 (0x400000L): earninghistory.CalculationDate
        flag 23 (0x800000L): earninghistory.Col14HeaderVisible
        flag 24 (0x1000000L): earninghistory.Col2Header
        flag 25 (0x2000000L): earninghistory.Col9HeaderVisible
        flag 26 (0x4000000L): earninghistory.Col6Header
        flag 27 (0x8000000L): earninghistory.Col14Header
        flag 28 (0x10000000L): earninghistory.Col2HeaderVisible
        flag 29 (0x20000000L): earninghistory.HasEarningHistoryRecords
        flag 30 (0x40000000L): earninghistory
        flag 31 (0x80000000L): null
    flag mapping end*/
}
