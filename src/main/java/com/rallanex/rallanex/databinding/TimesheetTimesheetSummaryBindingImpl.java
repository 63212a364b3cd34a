/*
 * Binds one timesheet summary screen to a TimesheetSummary object. The constructor collects 84
 * views from the inflated layout. After that, each change becomes a bit in mDirtyFlags: a new
 * summary, a full invalidation, or a change to one of the summary's 60 observable fields.
 * setTimesheetsummary and invalidateAll set bits and request a rebind, and onFieldChange turns a
 * changed observable's slot number into its bit. executeBindings takes and clears the bits under
 * the object lock, reads each dirty value and re-registers its observable, then writes text,
 * checked state, visibility or click listeners to the matching views. Six nested listener classes
 * hold the current summary and forward clicks to its command methods.
 */
package com.rallanex.rallanex.databinding;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * The unchecked warning is suppressed because onFieldChange casts a plain Object to
 * ObservableField<String>. Type erasure means that cast cannot be verified at run time, so it
 * relies on each slot number always being registered with the same kind of observable.
 */
@SuppressWarnings("unchecked")
public class TimesheetTimesheetSummaryBindingImpl extends TimesheetTimesheetSummaryBinding  {

    /**
     * Stays null, which tells mapBindings that this layout has no included layouts to bind as
     * child bindings. That is also why hasPendingBindings only needs to look at this object's own
     * flags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to the index that view takes in the bindings array built by
     * mapBindings. Every view listed here goes to the parent constructor, but executeBindings
     * never writes a value to any of them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the includes argument to mapBindings is null for every instance
        // of this class.
        sIncludes = null;
        // Filled once per class load and shared read-only by all instances; mapBindings only reads
        // it while inflating.
        sViewsWithIds = new android.util.SparseIntArray();
        // horizontalScrollView3 goes to slot 46, the first id-mapped slot. The constructor casts
        // that slot to HorizontalScrollView, so the view in the layout must really be one.
        sViewsWithIds.put(R.id.horizontalScrollView3, 46);
        // The list view lands in slot 47 and is cast to ListView. No code in this class sets its
        // items or adapter.
        sViewsWithIds.put(R.id.listViewTimesheetSummaryItem, 47);
        // Slot 48 is cast to the app's ProgressBarLayout type. Any other view type with this id
        // would throw ClassCastException in the constructor.
        sViewsWithIds.put(R.id.progressBarLayout, 48);
        // Slot 49 is cast to HorizontalScrollView even though the id names a scroll view, so the
        // layout must use the horizontal kind under this id.
        sViewsWithIds.put(R.id.scrollViewTimeSheetSummary, 49);
        // Slot 50 holds a spinner view from an imported spinner library. It is passed to the
        // parent unchanged, and no value is written to it here.
        sViewsWithIds.put(R.id.spReportFiltersLabelsSource, 50);
        // Slots 51 to 68 hold plain text views whose text comes from the layout itself, not from
        // the summary.
        sViewsWithIds.put(R.id.textView115, 51);
        sViewsWithIds.put(R.id.textView116, 52);
        sViewsWithIds.put(R.id.textView121, 53);
        sViewsWithIds.put(R.id.textView135, 54);
        sViewsWithIds.put(R.id.textView136, 55);
        sViewsWithIds.put(R.id.textView137, 56);
        sViewsWithIds.put(R.id.textView138, 57);
        sViewsWithIds.put(R.id.textView139, 58);
        sViewsWithIds.put(R.id.textView140, 59);
        sViewsWithIds.put(R.id.textView141, 60);
        sViewsWithIds.put(R.id.textView142, 61);
        sViewsWithIds.put(R.id.textView143, 62);
        sViewsWithIds.put(R.id.textView144, 63);
        sViewsWithIds.put(R.id.textView145, 64);
        sViewsWithIds.put(R.id.textView146, 65);
        sViewsWithIds.put(R.id.textView147, 66);
        sViewsWithIds.put(R.id.textView148, 67);
        sViewsWithIds.put(R.id.textView150, 68);
        // Slot 69 is another text view that this class never updates.
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 69);
        // Slots 70 to 74 are header labels whose text is fixed in the layout. Only the numbered
        // column headers and the allowance and department headers change at run time.
        sViewsWithIds.put(R.id.tvTimesheetSummaryHeaderBreakStatus, 70);
        sViewsWithIds.put(R.id.tvTimesheetSummaryHeaderName, 71);
        sViewsWithIds.put(R.id.tvTimesheetSummaryHeaderRoster, 72);
        sViewsWithIds.put(R.id.tvTimesheetSummaryHeaderTotal, 73);
        // Last id-mapped entry, slot 74. Slots 46 to 74 come from this table. Slots 0 to 45 and 75
        // to 83 are found by mapBindings from the layout's binding tags, which the constructor
        // later clears.
        sViewsWithIds.put(R.id.tvTimesheetSummaryHeaderVariance, 74);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView75 to mboundView83 are Space views in slots 75 to 83. Each one has its visibility
     * set together with one header: 75 with the selection checkbox, 76 with the department header,
     * and 77 to 83 with day headers 8 to 14.
     */
    @NonNull
    private final android.widget.Space mboundView75;
    @NonNull
    private final android.widget.Space mboundView76;
    @NonNull
    private final android.widget.Space mboundView77;
    @NonNull
    private final android.widget.Space mboundView78;
    @NonNull
    private final android.widget.Space mboundView79;
    @NonNull
    private final android.widget.Space mboundView80;
    @NonNull
    private final android.widget.Space mboundView81;
    @NonNull
    private final android.widget.Space mboundView82;
    @NonNull
    private final android.widget.Space mboundView83;
    // variables
    // values
    // listeners
    @Nullable
    private TimesheetTimesheetSummaryBindingImpl.OnClickListenerImpl mTimesheetsummaryCmdBackAndroidViewViewOnClickListener;
    /**
     * Each of the six listener fields caches one listener object per command. executeBindings
     * creates it the first time it is needed and later only points it at the current summary, so
     * swapping summaries reuses the same objects. This one ends up on btnTimesheetApprove.
     */
    @Nullable
    private TimesheetTimesheetSummaryBindingImpl.OnClickListenerImpl1 mTimesheetsummaryCmdApproveAllSelectedAndroidViewViewOnClickListener;
    /**
     * Cached listener for btnTimesheetReview. It is re-pointed only when bit 59 or bit 60 is set,
     * never on a single field change.
     */
    @Nullable
    private TimesheetTimesheetSummaryBindingImpl.OnClickListenerImpl2 mTimesheetsummaryCmdReviewAllSelectedAndroidViewViewOnClickListener;
    /**
     * Cached listener for btnTimesheetOptions. A click calls the summary's
     * cmdExcludeLinkedStaffToggle.
     */
    @Nullable
    private TimesheetTimesheetSummaryBindingImpl.OnClickListenerImpl3 mTimesheetsummaryCmdExcludeLinkedStaffToggleAndroidViewViewOnClickListener;
    /**
     * Cached listener for button24, the same button whose text shows DatePeriodSelected. A click
     * calls cmdOnChangeDtStartDtEnd.
     */
    @Nullable
    private TimesheetTimesheetSummaryBindingImpl.OnClickListenerImpl4 mTimesheetsummaryCmdOnChangeDtStartDtEndAndroidViewViewOnClickListener;
    /**
     * Cached listener for the header checkbox. A click calls cmdToggleSelection, while the checked
     * state is set separately from IsHeaderSelectionChecked.
     */
    @Nullable
    private TimesheetTimesheetSummaryBindingImpl.OnClickListenerImpl5 mTimesheetsummaryCmdToggleSelectionAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public TimesheetTimesheetSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Public entry point. mapBindings walks the view tree under root and returns an array of
        // 84 slots, indices 0 to 83. Slots 46 to 74 are filled through sViewsWithIds and the rest
        // from binding tags, and the private constructor then casts each slot to its expected view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 84, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. Every cast assumes the slot holds a view of the named type, so a
     * layout change that moves a view to another slot fails with ClassCastException or binds the
     * wrong view.
     */
    private TimesheetTimesheetSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 60 is the number of observable slots. It matches localFieldId 0 to 59 in onFieldChange
        // and the indices passed to updateRegistration in executeBindings. The cast views that
        // follow must appear in the same order as the parent constructor's parameters, or views
        // land in the wrong fields.
        super(bindingComponent, root, 60
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[46]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ListView) bindings[47]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[48]
            , (android.widget.HorizontalScrollView) bindings[49]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[50]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[44]
            );
        // Clears the binding tag on each view that executeBindings writes to. mapBindings used
        // these tags to find the views, and clearing them frees the tag slot for other code.
        this.imageButton2.setTag(null);
        this.btnTimesheetApprove.setTag(null);
        this.btnTimesheetReview.setTag(null);
        this.btnTimesheetOptions.setTag(null);
        this.button24.setTag(null);
        this.cbTimesheetSummaryHeaderSelection.setTag(null);
        // textView109 is slot 7 and later shows TimesheetSummaryRecordsMessage.
        this.textView109.setTag(null);
        // Slots 8 and 9 are the allowance and department headers. Each has only its visibility
        // bound, not its text.
        this.tvTimesheetSummaryHeaderAllowances.setTag(null);
        this.tvTimesheetSummaryHeaderDepartment.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeader1.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeader2.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeader3.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeader4.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeader5.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeader6.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeader7.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeader8.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeader9.setTag(null);
        // The 14 day headers follow. Only days 8 to 14 also get a bound visibility, each paired
        // with one Space view.
        this.tvTimesheetSummaryHeaderColumnHeaderDay1.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeaderDay2.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeaderDay3.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeaderDay4.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeaderDay5.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeaderDay6.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeaderDay7.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeaderDay8.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeaderDay9.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeaderDay10.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeaderDay11.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeaderDay12.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeaderDay13.setTag(null);
        this.tvTimesheetSummaryHeaderColumnHeaderDay14.setTag(null);
        // textView123 to textView133 show the totals: TotalColumnTotal, TotalColumn1 to
        // TotalColumn9, then TotalColumnRoster.
        this.textView123.setTag(null);
        this.textView124.setTag(null);
        this.textView125.setTag(null);
        this.textView126.setTag(null);
        this.textView127.setTag(null);
        this.textView128.setTag(null);
        this.textView129.setTag(null);
        this.textView130.setTag(null);
        this.textView131.setTag(null);
        this.textView132.setTag(null);
        this.textView133.setTag(null);
        // The variance footer and textView134 complete the footer row. textView134 gets both text
        // and visibility from two different observables.
        this.tvTimesheetSummaryVarianceFooter.setTag(null);
        this.textView134.setTag(null);
        // Slot 0 is the layout's root RelativeLayout. No binding value is ever written to it, but
        // its tag is cleared like the others.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The Space views start at slot 75, right after the id-mapped range that ends at 74. Each
        // one only has its visibility set.
        this.mboundView75 = (android.widget.Space) bindings[75];
        this.mboundView75.setTag(null);
        this.mboundView76 = (android.widget.Space) bindings[76];
        this.mboundView76.setTag(null);
        this.mboundView77 = (android.widget.Space) bindings[77];
        this.mboundView77.setTag(null);
        this.mboundView78 = (android.widget.Space) bindings[78];
        this.mboundView78.setTag(null);
        this.mboundView79 = (android.widget.Space) bindings[79];
        this.mboundView79.setTag(null);
        this.mboundView80 = (android.widget.Space) bindings[80];
        this.mboundView80.setTag(null);
        this.mboundView81 = (android.widget.Space) bindings[81];
        this.mboundView81.setTag(null);
        this.mboundView82 = (android.widget.Space) bindings[82];
        this.mboundView82.setTag(null);
        this.mboundView83 = (android.widget.Space) bindings[83];
        this.mboundView83.setTag(null);
        // Stores this binding on the root view so the library can find the binding again from the
        // view. The invalidateAll call after it sets every expression dirty, so the first
        // executeBindings pass fills every bound view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets only bit 60. Every mask in executeBindings includes bit 60, so a full pass follows; for
     * example 0x1800000000000080L contains 0x1000000000000000L. The flags are replaced rather than
     * ORed, but nothing is lost because bit 60 already covers every block.
     */
    @Override
    public void invalidateAll() {
        // The write happens under the same lock that executeBindings uses to take and clear the
        // flags, so a concurrent pass cannot wipe out this mark halfway through.
        synchronized(this) {
                mDirtyFlags = 0x1000000000000000L;
        }
        // Called after the lock is released, so the lock covers only the flag write. requestRebind
        // schedules executeBindings instead of running the views' updates here.
        requestRebind();
    }

    /**
     * Reports pending work when any bit of mDirtyFlags is set. There are no included child
     * bindings to ask, so this field is the only thing checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means at least one bit is still waiting. executeBindings zeroes the
            // field at the start of each pass, so this turns false once a pass has taken the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The library calls this generic setter with a BR id. Only BR.timesheetsummary is accepted,
     * and it returns true. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-null value that is not a TimesheetSummary throws ClassCastException at the cast
        // below. A null value passes the cast and clears the bound summary.
        if (BR.timesheetsummary == variableId) {
            setTimesheetsummary((com.rallanex.rallanex.timesheet.TimesheetSummary) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with the given id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound summary and sets bit 59 (0x800000000000000L), which every mask in
     * executeBindings contains. The next pass therefore re-reads all 60 observables and re-points
     * all six listeners at the new object. With null, texts become null, every flag-driven view
     * becomes GONE, the checkbox becomes unchecked and all click listeners are removed.
     */
    public void setTimesheetsummary(@Nullable com.rallanex.rallanex.timesheet.TimesheetSummary Timesheetsummary) {
        // Written before the flag. The pass that the flag triggers reads mTimesheetsummary only
        // after taking the flags, so it sees this value.
        this.mTimesheetsummary = Timesheetsummary;
        synchronized(this) {
            // OR keeps any single-field bits that are already pending. They are covered anyway,
            // because bit 59 reruns every block.
            mDirtyFlags |= 0x800000000000000L;
        }
        // Tells anything observing this binding's own properties that timesheetsummary has
        // changed. This is separate from rebinding the views.
        notifyPropertyChanged(BR.timesheetsummary);
        // Schedules the pass that applies bit 59 to the views.
        super.requestRebind();
    }

    /**
     * The library calls this when the observable registered in slot localFieldId changes. Each
     * case number must match the updateRegistration index for the same property; for example
     * ColumnHeader1 is registered as 7 and handled as case 7. It returns true only when a handler
     * set a bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots 0 to 4 cover the approve and review permissions, the selected date period,
                // the header selection state and the records message.
                return onChangeTimesheetsummaryCanApproveSubmitTimesheetSummary((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTimesheetsummaryCanReviewTimesheetSummary((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                // The unchecked cast is sound only because slot 2 is registered solely with
                // DatePeriodSelected's ObservableField<String>.
                return onChangeTimesheetsummaryDatePeriodSelected((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTimesheetsummaryIsHeaderSelectionChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTimesheetsummaryTimesheetSummaryRecordsMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                // Slots 5 to 24 alternate between column visibility flags and column header
                // strings, except that slots 5 and 6 are the allowance and department flags.
                return onChangeTimesheetsummaryColumnAllowanceIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeTimesheetsummaryColumnDepartmentIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeTimesheetsummaryColumnHeader1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeTimesheetsummaryColumnIsVisible1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeTimesheetsummaryColumnHeader2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeTimesheetsummaryColumnIsVisible2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeTimesheetsummaryColumnHeader3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeTimesheetsummaryColumnIsVisible3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeTimesheetsummaryColumnHeader4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeTimesheetsummaryColumnIsVisible4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeTimesheetsummaryColumnHeader5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeTimesheetsummaryColumnIsVisible5((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeTimesheetsummaryColumnHeader6((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeTimesheetsummaryColumnIsVisible6((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeTimesheetsummaryColumnHeader7((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeTimesheetsummaryColumnIsVisible7((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeTimesheetsummaryColumnHeader8((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeTimesheetsummaryColumnIsVisible8((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeTimesheetsummaryColumnHeader9((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeTimesheetsummaryColumnIsVisible9((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                // Slots 25 to 32 are the text of day headers 1 to 8. After that the slots
                // alternate between day text and day visibility up to slot 45.
                return onChangeTimesheetsummaryColumnHeaderDay1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeTimesheetsummaryColumnHeaderDay2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeTimesheetsummaryColumnHeaderDay3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeTimesheetsummaryColumnHeaderDay4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 29 :
                return onChangeTimesheetsummaryColumnHeaderDay5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 30 :
                return onChangeTimesheetsummaryColumnHeaderDay6((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 31 :
                return onChangeTimesheetsummaryColumnHeaderDay7((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 32 :
                return onChangeTimesheetsummaryColumnHeaderDay8((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 33 :
                return onChangeTimesheetsummaryColumnDayIsVisible8((androidx.databinding.ObservableBoolean) object, fieldId);
            case 34 :
                return onChangeTimesheetsummaryColumnHeaderDay9((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 35 :
                return onChangeTimesheetsummaryColumnDayIsVisible9((androidx.databinding.ObservableBoolean) object, fieldId);
            case 36 :
                return onChangeTimesheetsummaryColumnHeaderDay10((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 37 :
                return onChangeTimesheetsummaryColumnDayIsVisible10((androidx.databinding.ObservableBoolean) object, fieldId);
            case 38 :
                return onChangeTimesheetsummaryColumnHeaderDay11((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 39 :
                return onChangeTimesheetsummaryColumnDayIsVisible11((androidx.databinding.ObservableBoolean) object, fieldId);
            case 40 :
                return onChangeTimesheetsummaryColumnHeaderDay12((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 41 :
                return onChangeTimesheetsummaryColumnDayIsVisible12((androidx.databinding.ObservableBoolean) object, fieldId);
            case 42 :
                return onChangeTimesheetsummaryColumnHeaderDay13((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 43 :
                return onChangeTimesheetsummaryColumnDayIsVisible13((androidx.databinding.ObservableBoolean) object, fieldId);
            case 44 :
                return onChangeTimesheetsummaryColumnHeaderDay14((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 45 :
                return onChangeTimesheetsummaryColumnDayIsVisible14((androidx.databinding.ObservableBoolean) object, fieldId);
            case 46 :
                // Slots 46 to 58 are the footer total strings, each feeding exactly one footer
                // text view.
                return onChangeTimesheetsummaryTotalColumnTotal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 47 :
                return onChangeTimesheetsummaryTotalColumn1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 48 :
                return onChangeTimesheetsummaryTotalColumn2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 49 :
                return onChangeTimesheetsummaryTotalColumn3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 50 :
                return onChangeTimesheetsummaryTotalColumn4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 51 :
                return onChangeTimesheetsummaryTotalColumn5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 52 :
                return onChangeTimesheetsummaryTotalColumn6((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 53 :
                return onChangeTimesheetsummaryTotalColumn7((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 54 :
                return onChangeTimesheetsummaryTotalColumn8((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 55 :
                return onChangeTimesheetsummaryTotalColumn9((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 56 :
                return onChangeTimesheetsummaryTotalColumnRoster((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 57 :
                return onChangeTimesheetsummaryTotalColumnVariance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 58 :
                return onChangeTimesheetsummaryTotalColumnAllowance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 59 :
                // Slot 59 is the last slot but maps to bit 61, not bit 59. Bits 59 and 60 are
                // already used by the summary itself and by invalidateAll.
                return onChangeTimesheetsummaryColumnIsSelectedIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Slot numbers outside 0 to 59 set no bit and return false.
        return false;
    }
    /**
     * Slot 0 maps to bit 0 (0x1L). Only a BR._all notification counts; any other fieldId returns
     * false without setting a bit. The bit reruns only the block that sets btnTimesheetApprove's
     * visibility.
     */
    private boolean onChangeTimesheetsummaryCanApproveSubmitTimesheetSummary(androidx.databinding.ObservableBoolean TimesheetsummaryCanApproveSubmitTimesheetSummary, int fieldId) {
        // The BR._all check means a change on any other property id of this observable is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR under the lock adds the bit without clearing others already waiting for
                    // the same pass.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the library this change needs a rebind.
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 1 (0x2L) and reruns only the btnTimesheetReview visibility block. For
     * example, CanReviewTimesheetSummary set to false leaves dirtyFlags at 0x2, and the review
     * button becomes GONE.
     */
    private boolean onChangeTimesheetsummaryCanReviewTimesheetSummary(androidx.databinding.ObservableBoolean TimesheetsummaryCanReviewTimesheetSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 maps to bit 2 (0x4L). The new DatePeriodSelected string becomes button24's text,
     * while the button's click listener is left untouched because bit 2 is not part of the
     * listener mask.
     */
    private boolean onChangeTimesheetsummaryDatePeriodSelected(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryDatePeriodSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 3 (0x8L) and updates only the header checkbox's checked state. The
     * checkbox's visibility has its own observable in slot 59.
     */
    private boolean onChangeTimesheetsummaryIsHeaderSelectionChecked(androidx.databinding.ObservableBoolean TimesheetsummaryIsHeaderSelectionChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 4 (0x10L). textView109 gets the new TimesheetSummaryRecordsMessage; a
     * null string passes through as null text.
     */
    private boolean onChangeTimesheetsummaryTimesheetSummaryRecordsMessage(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryTimesheetSummaryRecordsMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 maps to bit 5 (0x20L). It shows or hides tvTimesheetSummaryHeaderAllowances and
     * textView134 together, so the allowance header and its footer total never disagree.
     */
    private boolean onChangeTimesheetsummaryColumnAllowanceIsVisible(androidx.databinding.ObservableBoolean TimesheetsummaryColumnAllowanceIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 maps to bit 6 (0x40L). It toggles the department header and Space 76 as a pair.
     */
    private boolean onChangeTimesheetsummaryColumnDepartmentIsVisible(androidx.databinding.ObservableBoolean TimesheetsummaryColumnDepartmentIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 maps to bit 7 (0x80L) and rewrites only the text of column header 1. Its visibility
     * is handled by slot 8.
     */
    private boolean onChangeTimesheetsummaryColumnHeader1(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeader1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 maps to bit 8 (0x100L). Column header 1 and textView124, the footer cell that shows
     * TotalColumn1, are shown or hidden together.
     */
    private boolean onChangeTimesheetsummaryColumnIsVisible1(androidx.databinding.ObservableBoolean TimesheetsummaryColumnIsVisible1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 maps to bit 9 (0x200L) and rewrites the text of column header 2.
     */
    private boolean onChangeTimesheetsummaryColumnHeader2(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeader2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 maps to bit 10 (0x400L). It toggles column header 2 together with textView125, its
     * footer total.
     */
    private boolean onChangeTimesheetsummaryColumnIsVisible2(androidx.databinding.ObservableBoolean TimesheetsummaryColumnIsVisible2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 maps to bit 11 (0x800L) and rewrites the text of column header 3.
     */
    private boolean onChangeTimesheetsummaryColumnHeader3(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeader3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 maps to bit 12 (0x1000L). It toggles column header 3 together with textView126.
     */
    private boolean onChangeTimesheetsummaryColumnIsVisible3(androidx.databinding.ObservableBoolean TimesheetsummaryColumnIsVisible3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 maps to bit 13 (0x2000L) and rewrites the text of column header 4.
     */
    private boolean onChangeTimesheetsummaryColumnHeader4(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeader4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 maps to bit 14 (0x4000L). It toggles column header 4 together with textView127.
     */
    private boolean onChangeTimesheetsummaryColumnIsVisible4(androidx.databinding.ObservableBoolean TimesheetsummaryColumnIsVisible4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 maps to bit 15 (0x8000L) and rewrites the text of column header 5.
     */
    private boolean onChangeTimesheetsummaryColumnHeader5(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeader5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 maps to bit 16 (0x10000L). It toggles column header 5 together with textView128.
     */
    private boolean onChangeTimesheetsummaryColumnIsVisible5(androidx.databinding.ObservableBoolean TimesheetsummaryColumnIsVisible5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 maps to bit 17 (0x20000L) and rewrites the text of column header 6.
     */
    private boolean onChangeTimesheetsummaryColumnHeader6(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeader6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 maps to bit 18 (0x40000L). It toggles column header 6 together with textView129.
     */
    private boolean onChangeTimesheetsummaryColumnIsVisible6(androidx.databinding.ObservableBoolean TimesheetsummaryColumnIsVisible6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 maps to bit 19 (0x80000L) and rewrites the text of column header 7.
     */
    private boolean onChangeTimesheetsummaryColumnHeader7(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeader7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 maps to bit 20 (0x100000L). It toggles column header 7 together with textView130.
     */
    private boolean onChangeTimesheetsummaryColumnIsVisible7(androidx.databinding.ObservableBoolean TimesheetsummaryColumnIsVisible7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 maps to bit 21 (0x200000L) and rewrites the text of column header 8.
     */
    private boolean onChangeTimesheetsummaryColumnHeader8(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeader8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 maps to bit 22 (0x400000L). It toggles column header 8 together with textView131.
     */
    private boolean onChangeTimesheetsummaryColumnIsVisible8(androidx.databinding.ObservableBoolean TimesheetsummaryColumnIsVisible8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 maps to bit 23 (0x800000L) and rewrites the text of column header 9.
     */
    private boolean onChangeTimesheetsummaryColumnHeader9(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeader9, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 maps to bit 24 (0x1000000L). It toggles column header 9 together with textView132,
     * the last numbered footer total.
     */
    private boolean onChangeTimesheetsummaryColumnIsVisible9(androidx.databinding.ObservableBoolean TimesheetsummaryColumnIsVisible9, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25 maps to bit 25 (0x2000000L) and sets day header 1's text. Day headers 1 to 7 have no
     * visibility observable, so they keep whatever visibility the layout gives them.
     */
    private boolean onChangeTimesheetsummaryColumnHeaderDay1(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeaderDay1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26 maps to bit 26 (0x4000000L) and sets day header 2's text.
     */
    private boolean onChangeTimesheetsummaryColumnHeaderDay2(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeaderDay2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27 maps to bit 27 (0x8000000L) and sets day header 3's text.
     */
    private boolean onChangeTimesheetsummaryColumnHeaderDay3(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeaderDay3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28 maps to bit 28 (0x10000000L) and sets day header 4's text.
     */
    private boolean onChangeTimesheetsummaryColumnHeaderDay4(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeaderDay4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29 maps to bit 29 (0x20000000L) and sets day header 5's text.
     */
    private boolean onChangeTimesheetsummaryColumnHeaderDay5(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeaderDay5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 30 maps to bit 30 (0x40000000L) and sets day header 6's text.
     */
    private boolean onChangeTimesheetsummaryColumnHeaderDay6(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeaderDay6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31 maps to bit 31 (0x80000000L) and sets day header 7's text. This is the highest bit
     * that fits in 32 bits, which is why the literals from here on depend on the L suffix and a
     * long field.
     */
    private boolean onChangeTimesheetsummaryColumnHeaderDay7(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeaderDay7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32 maps to bit 32 (0x100000000L) and sets day header 8's text. From day 8 on, each day
     * also has a visibility slot right after its text slot.
     */
    private boolean onChangeTimesheetsummaryColumnHeaderDay8(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeaderDay8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 33 maps to bit 33 (0x200000000L). It shows or hides day header 8 together with Space
     * 77.
     */
    private boolean onChangeTimesheetsummaryColumnDayIsVisible8(androidx.databinding.ObservableBoolean TimesheetsummaryColumnDayIsVisible8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 34 maps to bit 34 (0x400000000L) and sets day header 9's text.
     */
    private boolean onChangeTimesheetsummaryColumnHeaderDay9(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeaderDay9, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 35 maps to bit 35 (0x800000000L). It toggles day header 9 together with Space 78.
     */
    private boolean onChangeTimesheetsummaryColumnDayIsVisible9(androidx.databinding.ObservableBoolean TimesheetsummaryColumnDayIsVisible9, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 36 maps to bit 36 (0x1000000000L) and sets day header 10's text.
     */
    private boolean onChangeTimesheetsummaryColumnHeaderDay10(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeaderDay10, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 37 maps to bit 37 (0x2000000000L). It toggles day header 10 together with Space 79.
     */
    private boolean onChangeTimesheetsummaryColumnDayIsVisible10(androidx.databinding.ObservableBoolean TimesheetsummaryColumnDayIsVisible10, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 38 maps to bit 38 (0x4000000000L) and sets day header 11's text.
     */
    private boolean onChangeTimesheetsummaryColumnHeaderDay11(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeaderDay11, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 39 maps to bit 39 (0x8000000000L). It toggles day header 11 together with Space 80.
     */
    private boolean onChangeTimesheetsummaryColumnDayIsVisible11(androidx.databinding.ObservableBoolean TimesheetsummaryColumnDayIsVisible11, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 40 maps to bit 40 (0x10000000000L) and sets day header 12's text.
     */
    private boolean onChangeTimesheetsummaryColumnHeaderDay12(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeaderDay12, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 41 maps to bit 41 (0x20000000000L). It toggles day header 12 together with Space 81.
     */
    private boolean onChangeTimesheetsummaryColumnDayIsVisible12(androidx.databinding.ObservableBoolean TimesheetsummaryColumnDayIsVisible12, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 42 maps to bit 42 (0x40000000000L) and sets day header 13's text.
     */
    private boolean onChangeTimesheetsummaryColumnHeaderDay13(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeaderDay13, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 43 maps to bit 43 (0x80000000000L). It toggles day header 13 together with Space 82.
     */
    private boolean onChangeTimesheetsummaryColumnDayIsVisible13(androidx.databinding.ObservableBoolean TimesheetsummaryColumnDayIsVisible13, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 44 maps to bit 44 (0x100000000000L) and sets day header 14's text, the last day header.
     */
    private boolean onChangeTimesheetsummaryColumnHeaderDay14(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryColumnHeaderDay14, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 45 maps to bit 45 (0x200000000000L). It toggles day header 14 together with Space 83,
     * the last Space view.
     */
    private boolean onChangeTimesheetsummaryColumnDayIsVisible14(androidx.databinding.ObservableBoolean TimesheetsummaryColumnDayIsVisible14, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 46 maps to bit 46 (0x400000000000L). The string becomes textView123's text, the overall
     * total cell of the footer.
     */
    private boolean onChangeTimesheetsummaryTotalColumnTotal(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryTotalColumnTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 47 maps to bit 47 (0x800000000000L) and sets textView124's text. That view's visibility
     * comes from slot 8 instead.
     */
    private boolean onChangeTimesheetsummaryTotalColumn1(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryTotalColumn1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 48 maps to bit 48 (0x1000000000000L) and sets textView125's text, the total under
     * column 2.
     */
    private boolean onChangeTimesheetsummaryTotalColumn2(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryTotalColumn2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 49 maps to bit 49 (0x2000000000000L) and sets textView126's text. For example,
     * TotalColumn3 set to a new string leaves dirtyFlags at 0x2000000000000, so this is the only
     * view written.
     */
    private boolean onChangeTimesheetsummaryTotalColumn3(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryTotalColumn3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 50 maps to bit 50 (0x4000000000000L) and sets textView127's text.
     */
    private boolean onChangeTimesheetsummaryTotalColumn4(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryTotalColumn4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 51 maps to bit 51 (0x8000000000000L) and sets textView128's text.
     */
    private boolean onChangeTimesheetsummaryTotalColumn5(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryTotalColumn5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 52 maps to bit 52 (0x10000000000000L) and sets textView129's text.
     */
    private boolean onChangeTimesheetsummaryTotalColumn6(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryTotalColumn6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 53 maps to bit 53 (0x20000000000000L) and sets textView130's text.
     */
    private boolean onChangeTimesheetsummaryTotalColumn7(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryTotalColumn7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 54 maps to bit 54 (0x40000000000000L) and sets textView131's text.
     */
    private boolean onChangeTimesheetsummaryTotalColumn8(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryTotalColumn8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 55 maps to bit 55 (0x80000000000000L) and sets textView132's text, the total under
     * column 9.
     */
    private boolean onChangeTimesheetsummaryTotalColumn9(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryTotalColumn9, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 56 maps to bit 56 (0x100000000000000L) and sets textView133's text from
     * TotalColumnRoster.
     */
    private boolean onChangeTimesheetsummaryTotalColumnRoster(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryTotalColumnRoster, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 57 maps to bit 57 (0x200000000000000L) and sets the variance footer's text.
     */
    private boolean onChangeTimesheetsummaryTotalColumnVariance(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryTotalColumnVariance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 58 maps to bit 58 (0x400000000000000L) and sets textView134's text. Bit 5 controls
     * whether that view is shown.
     */
    private boolean onChangeTimesheetsummaryTotalColumnAllowance(androidx.databinding.ObservableField<java.lang.String> TimesheetsummaryTotalColumnAllowance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 59 maps to bit 61 (0x2000000000000000L), skipping bits 59 and 60. It shows or hides the
     * header selection checkbox together with Space 75.
     */
    private boolean onChangeTimesheetsummaryColumnIsSelectedIsVisible(androidx.databinding.ObservableBoolean TimesheetsummaryColumnIsSelectedIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending bits in two phases. First it reads every dirty value from the summary and
     * re-registers its observable; then it writes those values to the views. Each block tests bit
     * k together with bits 59 and 60, so a new summary or invalidateAll reruns every block, while
     * a single field change reruns only its own.
     */
    @Override
    protected void executeBindings() {
        // Local copy of the flags. The rest of the pass works only on this copy, so new changes
        // cannot alter which blocks run halfway through.
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock means a change that arrives during the pass
        // sets fresh bits that survive for the next pass, instead of being lost when this pass
        // ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at null or false. When the summary or one of its observables is null,
        // that default reaches the view: null text, unchecked, or GONE for the flag-driven views.
        androidx.databinding.ObservableBoolean timesheetsummaryCanApproveSubmitTimesheetSummary = null;
        boolean timesheetsummaryCanApproveSubmitTimesheetSummaryGet = false;
        int timesheetsummaryCanApproveSubmitTimesheetSummaryViewVISIBLEViewGONE = 0;
        int timesheetsummaryCanApproveSubmitTimesheetSummaryViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetsummaryCanReviewTimesheetSummary = null;
        boolean timesheetsummaryCanReviewTimesheetSummaryGet = false;
        int timesheetsummaryCanReviewTimesheetSummaryViewVISIBLEViewGONE = 0;
        int timesheetsummaryCanReviewTimesheetSummaryViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryDatePeriodSelected = null;
        java.lang.String timesheetsummaryDatePeriodSelectedGet = null;
        androidx.databinding.ObservableBoolean timesheetsummaryIsHeaderSelectionChecked = null;
        boolean timesheetsummaryIsHeaderSelectionCheckedGet = false;
        int timesheetsummaryIsHeaderSelectionCheckedViewVISIBLEViewGONE = 0;
        int timesheetsummaryIsHeaderSelectionCheckedViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryTimesheetSummaryRecordsMessage = null;
        java.lang.String timesheetsummaryTimesheetSummaryRecordsMessageGet = null;
        androidx.databinding.ObservableBoolean timesheetsummaryColumnAllowanceIsVisible = null;
        boolean timesheetsummaryColumnAllowanceIsVisibleGet = false;
        int timesheetsummaryColumnAllowanceIsVisibleViewVISIBLEViewGONE = 0;
        int timesheetsummaryColumnAllowanceIsVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean timesheetsummaryColumnDepartmentIsVisible = null;
        boolean timesheetsummaryColumnDepartmentIsVisibleGet = false;
        int timesheetsummaryColumnDepartmentIsVisibleViewVISIBLEViewGONE = 0;
        int timesheetsummaryColumnDepartmentIsVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeader1 = null;
        java.lang.String timesheetsummaryColumnHeader1Get = null;
        androidx.databinding.ObservableBoolean timesheetsummaryColumnIsVisible1 = null;
        boolean timesheetsummaryColumnIsVisible1Get = false;
        int timesheetsummaryColumnIsVisible1ViewVISIBLEViewGONE = 0;
        int timesheetsummaryColumnIsVisible1ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeader2 = null;
        java.lang.String timesheetsummaryColumnHeader2Get = null;
        androidx.databinding.ObservableBoolean timesheetsummaryColumnIsVisible2 = null;
        boolean timesheetsummaryColumnIsVisible2Get = false;
        int timesheetsummaryColumnIsVisible2ViewVISIBLEViewGONE = 0;
        int timesheetsummaryColumnIsVisible2ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeader3 = null;
        java.lang.String timesheetsummaryColumnHeader3Get = null;
        androidx.databinding.ObservableBoolean timesheetsummaryColumnIsVisible3 = null;
        boolean timesheetsummaryColumnIsVisible3Get = false;
        int timesheetsummaryColumnIsVisible3ViewVISIBLEViewGONE = 0;
        int timesheetsummaryColumnIsVisible3ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeader4 = null;
        java.lang.String timesheetsummaryColumnHeader4Get = null;
        androidx.databinding.ObservableBoolean timesheetsummaryColumnIsVisible4 = null;
        boolean timesheetsummaryColumnIsVisible4Get = false;
        int timesheetsummaryColumnIsVisible4ViewVISIBLEViewGONE = 0;
        int timesheetsummaryColumnIsVisible4ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeader5 = null;
        java.lang.String timesheetsummaryColumnHeader5Get = null;
        androidx.databinding.ObservableBoolean timesheetsummaryColumnIsVisible5 = null;
        boolean timesheetsummaryColumnIsVisible5Get = false;
        int timesheetsummaryColumnIsVisible5ViewVISIBLEViewGONE = 0;
        int timesheetsummaryColumnIsVisible5ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeader6 = null;
        java.lang.String timesheetsummaryColumnHeader6Get = null;
        androidx.databinding.ObservableBoolean timesheetsummaryColumnIsVisible6 = null;
        boolean timesheetsummaryColumnIsVisible6Get = false;
        int timesheetsummaryColumnIsVisible6ViewVISIBLEViewGONE = 0;
        int timesheetsummaryColumnIsVisible6ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeader7 = null;
        java.lang.String timesheetsummaryColumnHeader7Get = null;
        androidx.databinding.ObservableBoolean timesheetsummaryColumnIsVisible7 = null;
        boolean timesheetsummaryColumnIsVisible7Get = false;
        int timesheetsummaryColumnIsVisible7ViewVISIBLEViewGONE = 0;
        int timesheetsummaryColumnIsVisible7ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeader8 = null;
        java.lang.String timesheetsummaryColumnHeader8Get = null;
        androidx.databinding.ObservableBoolean timesheetsummaryColumnIsVisible8 = null;
        boolean timesheetsummaryColumnIsVisible8Get = false;
        int timesheetsummaryColumnIsVisible8ViewVISIBLEViewGONE = 0;
        int timesheetsummaryColumnIsVisible8ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeader9 = null;
        java.lang.String timesheetsummaryColumnHeader9Get = null;
        androidx.databinding.ObservableBoolean timesheetsummaryColumnIsVisible9 = null;
        boolean timesheetsummaryColumnIsVisible9Get = false;
        int timesheetsummaryColumnIsVisible9ViewVISIBLEViewGONE = 0;
        int timesheetsummaryColumnIsVisible9ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeaderDay1 = null;
        java.lang.String timesheetsummaryColumnHeaderDay1Get = null;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeaderDay2 = null;
        java.lang.String timesheetsummaryColumnHeaderDay2Get = null;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeaderDay3 = null;
        java.lang.String timesheetsummaryColumnHeaderDay3Get = null;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeaderDay4 = null;
        java.lang.String timesheetsummaryColumnHeaderDay4Get = null;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeaderDay5 = null;
        java.lang.String timesheetsummaryColumnHeaderDay5Get = null;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeaderDay6 = null;
        java.lang.String timesheetsummaryColumnHeaderDay6Get = null;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeaderDay7 = null;
        java.lang.String timesheetsummaryColumnHeaderDay7Get = null;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeaderDay8 = null;
        java.lang.String timesheetsummaryColumnHeaderDay8Get = null;
        androidx.databinding.ObservableBoolean timesheetsummaryColumnDayIsVisible8 = null;
        boolean timesheetsummaryColumnDayIsVisible8Get = false;
        int timesheetsummaryColumnDayIsVisible8ViewVISIBLEViewGONE = 0;
        int timesheetsummaryColumnDayIsVisible8ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeaderDay9 = null;
        java.lang.String timesheetsummaryColumnHeaderDay9Get = null;
        androidx.databinding.ObservableBoolean timesheetsummaryColumnDayIsVisible9 = null;
        boolean timesheetsummaryColumnDayIsVisible9Get = false;
        int timesheetsummaryColumnDayIsVisible9ViewVISIBLEViewGONE = 0;
        int timesheetsummaryColumnDayIsVisible9ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeaderDay10 = null;
        java.lang.String timesheetsummaryColumnHeaderDay10Get = null;
        androidx.databinding.ObservableBoolean timesheetsummaryColumnDayIsVisible10 = null;
        boolean timesheetsummaryColumnDayIsVisible10Get = false;
        int timesheetsummaryColumnDayIsVisible10ViewVISIBLEViewGONE = 0;
        int timesheetsummaryColumnDayIsVisible10ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeaderDay11 = null;
        java.lang.String timesheetsummaryColumnHeaderDay11Get = null;
        androidx.databinding.ObservableBoolean timesheetsummaryColumnDayIsVisible11 = null;
        boolean timesheetsummaryColumnDayIsVisible11Get = false;
        int timesheetsummaryColumnDayIsVisible11ViewVISIBLEViewGONE = 0;
        int timesheetsummaryColumnDayIsVisible11ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeaderDay12 = null;
        java.lang.String timesheetsummaryColumnHeaderDay12Get = null;
        androidx.databinding.ObservableBoolean timesheetsummaryColumnDayIsVisible12 = null;
        boolean timesheetsummaryColumnDayIsVisible12Get = false;
        int timesheetsummaryColumnDayIsVisible12ViewVISIBLEViewGONE = 0;
        int timesheetsummaryColumnDayIsVisible12ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeaderDay13 = null;
        java.lang.String timesheetsummaryColumnHeaderDay13Get = null;
        androidx.databinding.ObservableBoolean timesheetsummaryColumnDayIsVisible13 = null;
        boolean timesheetsummaryColumnDayIsVisible13Get = false;
        int timesheetsummaryColumnDayIsVisible13ViewVISIBLEViewGONE = 0;
        int timesheetsummaryColumnDayIsVisible13ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryColumnHeaderDay14 = null;
        java.lang.String timesheetsummaryColumnHeaderDay14Get = null;
        androidx.databinding.ObservableBoolean timesheetsummaryColumnDayIsVisible14 = null;
        boolean timesheetsummaryColumnDayIsVisible14Get = false;
        int timesheetsummaryColumnDayIsVisible14ViewVISIBLEViewGONE = 0;
        int timesheetsummaryColumnDayIsVisible14ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryTotalColumnTotal = null;
        java.lang.String timesheetsummaryTotalColumnTotalGet = null;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryTotalColumn1 = null;
        java.lang.String timesheetsummaryTotalColumn1Get = null;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryTotalColumn2 = null;
        java.lang.String timesheetsummaryTotalColumn2Get = null;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryTotalColumn3 = null;
        java.lang.String timesheetsummaryTotalColumn3Get = null;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryTotalColumn4 = null;
        java.lang.String timesheetsummaryTotalColumn4Get = null;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryTotalColumn5 = null;
        java.lang.String timesheetsummaryTotalColumn5Get = null;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryTotalColumn6 = null;
        java.lang.String timesheetsummaryTotalColumn6Get = null;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryTotalColumn7 = null;
        java.lang.String timesheetsummaryTotalColumn7Get = null;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryTotalColumn8 = null;
        java.lang.String timesheetsummaryTotalColumn8Get = null;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryTotalColumn9 = null;
        java.lang.String timesheetsummaryTotalColumn9Get = null;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryTotalColumnRoster = null;
        java.lang.String timesheetsummaryTotalColumnRosterGet = null;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryTotalColumnVariance = null;
        java.lang.String timesheetsummaryTotalColumnVarianceGet = null;
        androidx.databinding.ObservableField<java.lang.String> timesheetsummaryTotalColumnAllowance = null;
        java.lang.String timesheetsummaryTotalColumnAllowanceGet = null;
        // The summary field is read once, so all blocks in this pass use the same object. If a
        // setter runs during the pass, it only sets bit 59 again for the next pass.
        com.rallanex.rallanex.timesheet.TimesheetSummary timesheetsummary = mTimesheetsummary;
        // The listener locals stay null unless a non-null summary is found. Passing null to
        // setOnClickListener removes the view's click handler.
        TimesheetTimesheetSummaryBindingImpl.OnClickListenerImpl timesheetsummaryCmdBackAndroidViewViewOnClickListener = null;
        TimesheetTimesheetSummaryBindingImpl.OnClickListenerImpl1 timesheetsummaryCmdApproveAllSelectedAndroidViewViewOnClickListener = null;
        TimesheetTimesheetSummaryBindingImpl.OnClickListenerImpl2 timesheetsummaryCmdReviewAllSelectedAndroidViewViewOnClickListener = null;
        TimesheetTimesheetSummaryBindingImpl.OnClickListenerImpl3 timesheetsummaryCmdExcludeLinkedStaffToggleAndroidViewViewOnClickListener = null;
        TimesheetTimesheetSummaryBindingImpl.OnClickListenerImpl4 timesheetsummaryCmdOnChangeDtStartDtEndAndroidViewViewOnClickListener = null;
        TimesheetTimesheetSummaryBindingImpl.OnClickListenerImpl5 timesheetsummaryCmdToggleSelectionAndroidViewViewOnClickListener = null;
        // Bit 61's observable is declared here. Its block is the only one whose mask reaches
        // beyond bit 60.
        androidx.databinding.ObservableBoolean timesheetsummaryColumnIsSelectedIsVisible = null;
        boolean timesheetsummaryColumnIsSelectedIsVisibleGet = false;
        int timesheetsummaryColumnIsSelectedIsVisibleViewVISIBLEViewGONE = 0;

        // 0x3fffffffffffffffL covers bits 0 to 61, every bit this class defines. Bits 62 and 63
        // appear only in the field's initial all-ones value, which the constructor's invalidateAll
        // replaces. If no defined bit is set, the read phase is skipped, and the write masks below
        // are all false too.
        if ((dirtyFlags & 0x3fffffffffffffffL) != 0) {

            // The listeners depend only on which summary is bound, so they are refreshed only on
            // bit 59 or bit 60. A change to any single observable leaves the click handlers as
            // they are.
            if ((dirtyFlags & 0x1800000000000000L) != 0) {

                // With a null summary this block does nothing, so all six listener locals stay
                // null and each button loses its handler.
                if (timesheetsummary != null) {
                    // read timesheetsummary::cmdBack
                    timesheetsummaryCmdBackAndroidViewViewOnClickListener = (((mTimesheetsummaryCmdBackAndroidViewViewOnClickListener == null) ? (mTimesheetsummaryCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mTimesheetsummaryCmdBackAndroidViewViewOnClickListener).setValue(timesheetsummary));
                    // read timesheetsummary::cmdApproveAllSelected
                    timesheetsummaryCmdApproveAllSelectedAndroidViewViewOnClickListener = (((mTimesheetsummaryCmdApproveAllSelectedAndroidViewViewOnClickListener == null) ? (mTimesheetsummaryCmdApproveAllSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mTimesheetsummaryCmdApproveAllSelectedAndroidViewViewOnClickListener).setValue(timesheetsummary));
                    // read timesheetsummary::cmdReviewAllSelected
                    timesheetsummaryCmdReviewAllSelectedAndroidViewViewOnClickListener = (((mTimesheetsummaryCmdReviewAllSelectedAndroidViewViewOnClickListener == null) ? (mTimesheetsummaryCmdReviewAllSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mTimesheetsummaryCmdReviewAllSelectedAndroidViewViewOnClickListener).setValue(timesheetsummary));
                    // read timesheetsummary::cmdExcludeLinkedStaffToggle
                    timesheetsummaryCmdExcludeLinkedStaffToggleAndroidViewViewOnClickListener = (((mTimesheetsummaryCmdExcludeLinkedStaffToggleAndroidViewViewOnClickListener == null) ? (mTimesheetsummaryCmdExcludeLinkedStaffToggleAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mTimesheetsummaryCmdExcludeLinkedStaffToggleAndroidViewViewOnClickListener).setValue(timesheetsummary));
                    // read timesheetsummary::cmdOnChangeDtStartDtEnd
                    timesheetsummaryCmdOnChangeDtStartDtEndAndroidViewViewOnClickListener = (((mTimesheetsummaryCmdOnChangeDtStartDtEndAndroidViewViewOnClickListener == null) ? (mTimesheetsummaryCmdOnChangeDtStartDtEndAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mTimesheetsummaryCmdOnChangeDtStartDtEndAndroidViewViewOnClickListener).setValue(timesheetsummary));
                    // read timesheetsummary::cmdToggleSelection
                    timesheetsummaryCmdToggleSelectionAndroidViewViewOnClickListener = (((mTimesheetsummaryCmdToggleSelectionAndroidViewViewOnClickListener == null) ? (mTimesheetsummaryCmdToggleSelectionAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mTimesheetsummaryCmdToggleSelectionAndroidViewViewOnClickListener).setValue(timesheetsummary));
                }
            }
            // Bit 0 plus bits 59 and 60. For example, CanApproveSubmitTimesheetSummary set to true
            // leaves dirtyFlags at 0x1, so only this block and the approve-visibility write below
            // run.
            if ((dirtyFlags & 0x1800000000000001L) != 0) {

                // A null summary leaves the observable null, and the button then ends up GONE.
                if (timesheetsummary != null) {
                    // read timesheetsummary.CanApproveSubmitTimesheetSummary
                    timesheetsummaryCanApproveSubmitTimesheetSummary = timesheetsummary.CanApproveSubmitTimesheetSummary;
                }
                // Points slot 0 at the current observable, or at nothing when it is null. After a
                // summary swap, changes to the previous summary's ObservableBoolean no longer
                // reach this binding.
                updateRegistration(0, timesheetsummaryCanApproveSubmitTimesheetSummary);

                // get() is called only on a non-null observable. Otherwise the value stays false,
                // which maps to GONE below.
                if (timesheetsummaryCanApproveSubmitTimesheetSummary != null) {
                    // read timesheetsummary.CanApproveSubmitTimesheetSummary.get()
                    timesheetsummaryCanApproveSubmitTimesheetSummaryGet = timesheetsummaryCanApproveSubmitTimesheetSummary.get();
                }

                // read timesheetsummary.CanApproveSubmitTimesheetSummary.get() ? View.VISIBLE : View.GONE
                timesheetsummaryCanApproveSubmitTimesheetSummaryViewVISIBLEViewGONE = ((timesheetsummaryCanApproveSubmitTimesheetSummaryGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheetsummary.CanApproveSubmitTimesheetSummary.get() ? View.GONE : View.VISIBLE
                timesheetsummaryCanApproveSubmitTimesheetSummaryViewGONEViewVISIBLE = ((timesheetsummaryCanApproveSubmitTimesheetSummaryGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 1 plus bits 59 and 60. This covers the review permission that drives
            // btnTimesheetReview's visibility.
            if ((dirtyFlags & 0x1800000000000002L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.CanReviewTimesheetSummary
                    timesheetsummaryCanReviewTimesheetSummary = timesheetsummary.CanReviewTimesheetSummary;
                }
                // Registered as slot 1, so onFieldChange case 1 sets bit 1 when this observable
                // changes.
                updateRegistration(1, timesheetsummaryCanReviewTimesheetSummary);

                // The same null rule as slot 0 applies: a missing observable reads as false, and
                // the review button is hidden.
                if (timesheetsummaryCanReviewTimesheetSummary != null) {
                    // read timesheetsummary.CanReviewTimesheetSummary.get()
                    timesheetsummaryCanReviewTimesheetSummaryGet = timesheetsummaryCanReviewTimesheetSummary.get();
                }

                // read timesheetsummary.CanReviewTimesheetSummary.get() ? View.VISIBLE : View.GONE
                timesheetsummaryCanReviewTimesheetSummaryViewVISIBLEViewGONE = ((timesheetsummaryCanReviewTimesheetSummaryGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheetsummary.CanReviewTimesheetSummary.get() ? View.GONE : View.VISIBLE
                timesheetsummaryCanReviewTimesheetSummaryViewGONEViewVISIBLE = ((timesheetsummaryCanReviewTimesheetSummaryGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 2 plus bits 59 and 60. It reads the date period string that button24 displays.
            if ((dirtyFlags & 0x1800000000000004L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.DatePeriodSelected
                    timesheetsummaryDatePeriodSelected = timesheetsummary.DatePeriodSelected;
                }
                // Slot 2 registration. onFieldChange casts this slot to ObservableField<String>,
                // so only that kind of field may be registered here.
                updateRegistration(2, timesheetsummaryDatePeriodSelected);

                // A missing field leaves the text null, so button24 shows no text.
                if (timesheetsummaryDatePeriodSelected != null) {
                    // read timesheetsummary.DatePeriodSelected.get()
                    timesheetsummaryDatePeriodSelectedGet = timesheetsummaryDatePeriodSelected.get();
                }
            }
            // Bit 3 plus bits 59 and 60. It reads the header checkbox's checked state.
            if ((dirtyFlags & 0x1800000000000008L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.IsHeaderSelectionChecked
                    timesheetsummaryIsHeaderSelectionChecked = timesheetsummary.IsHeaderSelectionChecked;
                }
                // Slot 3 registration, matched by case 3 in onFieldChange.
                updateRegistration(3, timesheetsummaryIsHeaderSelectionChecked);

                if (timesheetsummaryIsHeaderSelectionChecked != null) {
                    // read timesheetsummary.IsHeaderSelectionChecked.get()
                    timesheetsummaryIsHeaderSelectionCheckedGet = timesheetsummaryIsHeaderSelectionChecked.get();
                }

                // read timesheetsummary.IsHeaderSelectionChecked.get() ? View.VISIBLE : View.GONE
                timesheetsummaryIsHeaderSelectionCheckedViewVISIBLEViewGONE = ((timesheetsummaryIsHeaderSelectionCheckedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheetsummary.IsHeaderSelectionChecked.get() ? View.GONE : View.VISIBLE
                timesheetsummaryIsHeaderSelectionCheckedViewGONEViewVISIBLE = ((timesheetsummaryIsHeaderSelectionCheckedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 4 plus bits 59 and 60. It reads the records message shown in textView109.
            if ((dirtyFlags & 0x1800000000000010L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.TimesheetSummaryRecordsMessage
                    timesheetsummaryTimesheetSummaryRecordsMessage = timesheetsummary.TimesheetSummaryRecordsMessage;
                }
                // Slot 4 registration. A null observable leaves slot 4 with nothing to watch.
                updateRegistration(4, timesheetsummaryTimesheetSummaryRecordsMessage);

                if (timesheetsummaryTimesheetSummaryRecordsMessage != null) {
                    // read timesheetsummary.TimesheetSummaryRecordsMessage.get()
                    timesheetsummaryTimesheetSummaryRecordsMessageGet = timesheetsummaryTimesheetSummaryRecordsMessage.get();
                }
            }
            // Bit 5 plus bits 59 and 60. One boolean drives two views, the allowance header and
            // textView134.
            if ((dirtyFlags & 0x1800000000000020L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnAllowanceIsVisible
                    timesheetsummaryColumnAllowanceIsVisible = timesheetsummary.ColumnAllowanceIsVisible;
                }
                // Slot 5 registration, matched by case 5 in onFieldChange.
                updateRegistration(5, timesheetsummaryColumnAllowanceIsVisible);

                if (timesheetsummaryColumnAllowanceIsVisible != null) {
                    // read timesheetsummary.ColumnAllowanceIsVisible.get()
                    timesheetsummaryColumnAllowanceIsVisibleGet = timesheetsummaryColumnAllowanceIsVisible.get();
                }

                // read timesheetsummary.ColumnAllowanceIsVisible.get() ? View.VISIBLE : View.GONE
                timesheetsummaryColumnAllowanceIsVisibleViewVISIBLEViewGONE = ((timesheetsummaryColumnAllowanceIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheetsummary.ColumnAllowanceIsVisible.get() ? View.GONE : View.VISIBLE
                timesheetsummaryColumnAllowanceIsVisibleViewGONEViewVISIBLE = ((timesheetsummaryColumnAllowanceIsVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 6 plus bits 59 and 60. It reads the department visibility flag, which drives the
            // department header and Space 76.
            if ((dirtyFlags & 0x1800000000000040L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnDepartmentIsVisible
                    timesheetsummaryColumnDepartmentIsVisible = timesheetsummary.ColumnDepartmentIsVisible;
                }
                // Slot 6 registration, matched by case 6 in onFieldChange.
                updateRegistration(6, timesheetsummaryColumnDepartmentIsVisible);

                if (timesheetsummaryColumnDepartmentIsVisible != null) {
                    // read timesheetsummary.ColumnDepartmentIsVisible.get()
                    timesheetsummaryColumnDepartmentIsVisibleGet = timesheetsummaryColumnDepartmentIsVisible.get();
                }

                // read timesheetsummary.ColumnDepartmentIsVisible.get() ? View.VISIBLE : View.GONE
                timesheetsummaryColumnDepartmentIsVisibleViewVISIBLEViewGONE = ((timesheetsummaryColumnDepartmentIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheetsummary.ColumnDepartmentIsVisible.get() ? View.GONE : View.VISIBLE
                timesheetsummaryColumnDepartmentIsVisibleViewGONEViewVISIBLE = ((timesheetsummaryColumnDepartmentIsVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 7 plus bits 59 and 60 (0x1800000000000080L). It reads column header 1's text.
            if ((dirtyFlags & 0x1800000000000080L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeader1
                    timesheetsummaryColumnHeader1 = timesheetsummary.ColumnHeader1;
                }
                // Slot 7 registration, matched by case 7 in onFieldChange.
                updateRegistration(7, timesheetsummaryColumnHeader1);

                if (timesheetsummaryColumnHeader1 != null) {
                    // read timesheetsummary.ColumnHeader1.get()
                    timesheetsummaryColumnHeader1Get = timesheetsummaryColumnHeader1.get();
                }
            }
            // Bit 8 plus bits 59 and 60. It reads the visibility flag shared by column header 1
            // and textView124.
            if ((dirtyFlags & 0x1800000000000100L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnIsVisible1
                    timesheetsummaryColumnIsVisible1 = timesheetsummary.ColumnIsVisible1;
                }
                // Slot 8 registration, matched by case 8 in onFieldChange.
                updateRegistration(8, timesheetsummaryColumnIsVisible1);

                if (timesheetsummaryColumnIsVisible1 != null) {
                    // read timesheetsummary.ColumnIsVisible1.get()
                    timesheetsummaryColumnIsVisible1Get = timesheetsummaryColumnIsVisible1.get();
                }

                // read timesheetsummary.ColumnIsVisible1.get() ? View.VISIBLE : View.GONE
                timesheetsummaryColumnIsVisible1ViewVISIBLEViewGONE = ((timesheetsummaryColumnIsVisible1Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheetsummary.ColumnIsVisible1.get() ? View.GONE : View.VISIBLE
                timesheetsummaryColumnIsVisible1ViewGONEViewVISIBLE = ((timesheetsummaryColumnIsVisible1Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 9 plus bits 59 and 60. It reads column header 2's text.
            if ((dirtyFlags & 0x1800000000000200L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeader2
                    timesheetsummaryColumnHeader2 = timesheetsummary.ColumnHeader2;
                }
                // Slot 9 registration, matched by case 9 in onFieldChange.
                updateRegistration(9, timesheetsummaryColumnHeader2);

                if (timesheetsummaryColumnHeader2 != null) {
                    // read timesheetsummary.ColumnHeader2.get()
                    timesheetsummaryColumnHeader2Get = timesheetsummaryColumnHeader2.get();
                }
            }
            // Bit 10 plus bits 59 and 60. It reads column 2's visibility.
            if ((dirtyFlags & 0x1800000000000400L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnIsVisible2
                    timesheetsummaryColumnIsVisible2 = timesheetsummary.ColumnIsVisible2;
                }
                // Slot 10 registration, matched by case 10 in onFieldChange.
                updateRegistration(10, timesheetsummaryColumnIsVisible2);

                if (timesheetsummaryColumnIsVisible2 != null) {
                    // read timesheetsummary.ColumnIsVisible2.get()
                    timesheetsummaryColumnIsVisible2Get = timesheetsummaryColumnIsVisible2.get();
                }

                // read timesheetsummary.ColumnIsVisible2.get() ? View.VISIBLE : View.GONE
                timesheetsummaryColumnIsVisible2ViewVISIBLEViewGONE = ((timesheetsummaryColumnIsVisible2Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheetsummary.ColumnIsVisible2.get() ? View.GONE : View.VISIBLE
                timesheetsummaryColumnIsVisible2ViewGONEViewVISIBLE = ((timesheetsummaryColumnIsVisible2Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 11 plus bits 59 and 60. It reads column header 3's text.
            if ((dirtyFlags & 0x1800000000000800L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeader3
                    timesheetsummaryColumnHeader3 = timesheetsummary.ColumnHeader3;
                }
                // Slot 11 registration, matched by case 11 in onFieldChange.
                updateRegistration(11, timesheetsummaryColumnHeader3);

                if (timesheetsummaryColumnHeader3 != null) {
                    // read timesheetsummary.ColumnHeader3.get()
                    timesheetsummaryColumnHeader3Get = timesheetsummaryColumnHeader3.get();
                }
            }
            // Bit 12 plus bits 59 and 60. It reads column 3's visibility.
            if ((dirtyFlags & 0x1800000000001000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnIsVisible3
                    timesheetsummaryColumnIsVisible3 = timesheetsummary.ColumnIsVisible3;
                }
                // Slot 12 registration, matched by case 12 in onFieldChange.
                updateRegistration(12, timesheetsummaryColumnIsVisible3);

                if (timesheetsummaryColumnIsVisible3 != null) {
                    // read timesheetsummary.ColumnIsVisible3.get()
                    timesheetsummaryColumnIsVisible3Get = timesheetsummaryColumnIsVisible3.get();
                }

                // read timesheetsummary.ColumnIsVisible3.get() ? View.VISIBLE : View.GONE
                timesheetsummaryColumnIsVisible3ViewVISIBLEViewGONE = ((timesheetsummaryColumnIsVisible3Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheetsummary.ColumnIsVisible3.get() ? View.GONE : View.VISIBLE
                timesheetsummaryColumnIsVisible3ViewGONEViewVISIBLE = ((timesheetsummaryColumnIsVisible3Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 13 plus bits 59 and 60. It reads column header 4's text.
            if ((dirtyFlags & 0x1800000000002000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeader4
                    timesheetsummaryColumnHeader4 = timesheetsummary.ColumnHeader4;
                }
                // Slot 13 registration, matched by case 13 in onFieldChange.
                updateRegistration(13, timesheetsummaryColumnHeader4);

                if (timesheetsummaryColumnHeader4 != null) {
                    // read timesheetsummary.ColumnHeader4.get()
                    timesheetsummaryColumnHeader4Get = timesheetsummaryColumnHeader4.get();
                }
            }
            // Bit 14 plus bits 59 and 60. It reads column 4's visibility.
            if ((dirtyFlags & 0x1800000000004000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnIsVisible4
                    timesheetsummaryColumnIsVisible4 = timesheetsummary.ColumnIsVisible4;
                }
                // Slot 14 registration, matched by case 14 in onFieldChange.
                updateRegistration(14, timesheetsummaryColumnIsVisible4);

                if (timesheetsummaryColumnIsVisible4 != null) {
                    // read timesheetsummary.ColumnIsVisible4.get()
                    timesheetsummaryColumnIsVisible4Get = timesheetsummaryColumnIsVisible4.get();
                }

                // read timesheetsummary.ColumnIsVisible4.get() ? View.VISIBLE : View.GONE
                timesheetsummaryColumnIsVisible4ViewVISIBLEViewGONE = ((timesheetsummaryColumnIsVisible4Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheetsummary.ColumnIsVisible4.get() ? View.GONE : View.VISIBLE
                timesheetsummaryColumnIsVisible4ViewGONEViewVISIBLE = ((timesheetsummaryColumnIsVisible4Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 15 plus bits 59 and 60. It reads column header 5's text.
            if ((dirtyFlags & 0x1800000000008000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeader5
                    timesheetsummaryColumnHeader5 = timesheetsummary.ColumnHeader5;
                }
                // Slot 15 registration, matched by case 15 in onFieldChange.
                updateRegistration(15, timesheetsummaryColumnHeader5);

                if (timesheetsummaryColumnHeader5 != null) {
                    // read timesheetsummary.ColumnHeader5.get()
                    timesheetsummaryColumnHeader5Get = timesheetsummaryColumnHeader5.get();
                }
            }
            // Bit 16 plus bits 59 and 60. It reads column 5's visibility.
            if ((dirtyFlags & 0x1800000000010000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnIsVisible5
                    timesheetsummaryColumnIsVisible5 = timesheetsummary.ColumnIsVisible5;
                }
                // Slot 16 registration, matched by case 16 in onFieldChange.
                updateRegistration(16, timesheetsummaryColumnIsVisible5);

                if (timesheetsummaryColumnIsVisible5 != null) {
                    // read timesheetsummary.ColumnIsVisible5.get()
                    timesheetsummaryColumnIsVisible5Get = timesheetsummaryColumnIsVisible5.get();
                }

                // read timesheetsummary.ColumnIsVisible5.get() ? View.VISIBLE : View.GONE
                timesheetsummaryColumnIsVisible5ViewVISIBLEViewGONE = ((timesheetsummaryColumnIsVisible5Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheetsummary.ColumnIsVisible5.get() ? View.GONE : View.VISIBLE
                timesheetsummaryColumnIsVisible5ViewGONEViewVISIBLE = ((timesheetsummaryColumnIsVisible5Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 17 plus bits 59 and 60. It reads column header 6's text.
            if ((dirtyFlags & 0x1800000000020000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeader6
                    timesheetsummaryColumnHeader6 = timesheetsummary.ColumnHeader6;
                }
                // Slot 17 registration, matched by case 17 in onFieldChange.
                updateRegistration(17, timesheetsummaryColumnHeader6);

                if (timesheetsummaryColumnHeader6 != null) {
                    // read timesheetsummary.ColumnHeader6.get()
                    timesheetsummaryColumnHeader6Get = timesheetsummaryColumnHeader6.get();
                }
            }
            // Bit 18 plus bits 59 and 60. It reads column 6's visibility.
            if ((dirtyFlags & 0x1800000000040000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnIsVisible6
                    timesheetsummaryColumnIsVisible6 = timesheetsummary.ColumnIsVisible6;
                }
                // Slot 18 registration, matched by case 18 in onFieldChange.
                updateRegistration(18, timesheetsummaryColumnIsVisible6);

                if (timesheetsummaryColumnIsVisible6 != null) {
                    // read timesheetsummary.ColumnIsVisible6.get()
                    timesheetsummaryColumnIsVisible6Get = timesheetsummaryColumnIsVisible6.get();
                }

                // read timesheetsummary.ColumnIsVisible6.get() ? View.VISIBLE : View.GONE
                timesheetsummaryColumnIsVisible6ViewVISIBLEViewGONE = ((timesheetsummaryColumnIsVisible6Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheetsummary.ColumnIsVisible6.get() ? View.GONE : View.VISIBLE
                timesheetsummaryColumnIsVisible6ViewGONEViewVISIBLE = ((timesheetsummaryColumnIsVisible6Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 19 plus bits 59 and 60. It reads column header 7's text.
            if ((dirtyFlags & 0x1800000000080000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeader7
                    timesheetsummaryColumnHeader7 = timesheetsummary.ColumnHeader7;
                }
                // Slot 19 registration, matched by case 19 in onFieldChange.
                updateRegistration(19, timesheetsummaryColumnHeader7);

                if (timesheetsummaryColumnHeader7 != null) {
                    // read timesheetsummary.ColumnHeader7.get()
                    timesheetsummaryColumnHeader7Get = timesheetsummaryColumnHeader7.get();
                }
            }
            // Bit 20 plus bits 59 and 60. It reads column 7's visibility.
            if ((dirtyFlags & 0x1800000000100000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnIsVisible7
                    timesheetsummaryColumnIsVisible7 = timesheetsummary.ColumnIsVisible7;
                }
                // Slot 20 registration, matched by case 20 in onFieldChange.
                updateRegistration(20, timesheetsummaryColumnIsVisible7);

                if (timesheetsummaryColumnIsVisible7 != null) {
                    // read timesheetsummary.ColumnIsVisible7.get()
                    timesheetsummaryColumnIsVisible7Get = timesheetsummaryColumnIsVisible7.get();
                }

                // read timesheetsummary.ColumnIsVisible7.get() ? View.VISIBLE : View.GONE
                timesheetsummaryColumnIsVisible7ViewVISIBLEViewGONE = ((timesheetsummaryColumnIsVisible7Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheetsummary.ColumnIsVisible7.get() ? View.GONE : View.VISIBLE
                timesheetsummaryColumnIsVisible7ViewGONEViewVISIBLE = ((timesheetsummaryColumnIsVisible7Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 21 plus bits 59 and 60. It reads column header 8's text.
            if ((dirtyFlags & 0x1800000000200000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeader8
                    timesheetsummaryColumnHeader8 = timesheetsummary.ColumnHeader8;
                }
                // Slot 21 registration, matched by case 21 in onFieldChange.
                updateRegistration(21, timesheetsummaryColumnHeader8);

                if (timesheetsummaryColumnHeader8 != null) {
                    // read timesheetsummary.ColumnHeader8.get()
                    timesheetsummaryColumnHeader8Get = timesheetsummaryColumnHeader8.get();
                }
            }
            // Bit 22 plus bits 59 and 60. It reads column 8's visibility.
            if ((dirtyFlags & 0x1800000000400000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnIsVisible8
                    timesheetsummaryColumnIsVisible8 = timesheetsummary.ColumnIsVisible8;
                }
                // Slot 22 registration, matched by case 22 in onFieldChange.
                updateRegistration(22, timesheetsummaryColumnIsVisible8);

                if (timesheetsummaryColumnIsVisible8 != null) {
                    // read timesheetsummary.ColumnIsVisible8.get()
                    timesheetsummaryColumnIsVisible8Get = timesheetsummaryColumnIsVisible8.get();
                }

                // read timesheetsummary.ColumnIsVisible8.get() ? View.VISIBLE : View.GONE
                timesheetsummaryColumnIsVisible8ViewVISIBLEViewGONE = ((timesheetsummaryColumnIsVisible8Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheetsummary.ColumnIsVisible8.get() ? View.GONE : View.VISIBLE
                timesheetsummaryColumnIsVisible8ViewGONEViewVISIBLE = ((timesheetsummaryColumnIsVisible8Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 23 plus bits 59 and 60. It reads column header 9's text.
            if ((dirtyFlags & 0x1800000000800000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeader9
                    timesheetsummaryColumnHeader9 = timesheetsummary.ColumnHeader9;
                }
                // Slot 23 registration, matched by case 23 in onFieldChange.
                updateRegistration(23, timesheetsummaryColumnHeader9);

                if (timesheetsummaryColumnHeader9 != null) {
                    // read timesheetsummary.ColumnHeader9.get()
                    timesheetsummaryColumnHeader9Get = timesheetsummaryColumnHeader9.get();
                }
            }
            // Bit 24 plus bits 59 and 60 (0x1800000001000000L). It reads column 9's visibility.
            if ((dirtyFlags & 0x1800000001000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnIsVisible9
                    timesheetsummaryColumnIsVisible9 = timesheetsummary.ColumnIsVisible9;
                }
                // Slot 24 registration, the last numbered-column slot.
                updateRegistration(24, timesheetsummaryColumnIsVisible9);

                if (timesheetsummaryColumnIsVisible9 != null) {
                    // read timesheetsummary.ColumnIsVisible9.get()
                    timesheetsummaryColumnIsVisible9Get = timesheetsummaryColumnIsVisible9.get();
                }

                // read timesheetsummary.ColumnIsVisible9.get() ? View.VISIBLE : View.GONE
                timesheetsummaryColumnIsVisible9ViewVISIBLEViewGONE = ((timesheetsummaryColumnIsVisible9Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheetsummary.ColumnIsVisible9.get() ? View.GONE : View.VISIBLE
                timesheetsummaryColumnIsVisible9ViewGONEViewVISIBLE = ((timesheetsummaryColumnIsVisible9Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 25 plus bits 59 and 60. It reads day header 1's text. Day headers 1 to 7 have
            // text blocks only.
            if ((dirtyFlags & 0x1800000002000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeaderDay1
                    timesheetsummaryColumnHeaderDay1 = timesheetsummary.ColumnHeaderDay1;
                }
                // Slot 25 registration, matched by case 25 in onFieldChange.
                updateRegistration(25, timesheetsummaryColumnHeaderDay1);

                if (timesheetsummaryColumnHeaderDay1 != null) {
                    // read timesheetsummary.ColumnHeaderDay1.get()
                    timesheetsummaryColumnHeaderDay1Get = timesheetsummaryColumnHeaderDay1.get();
                }
            }
            // Bit 26 plus bits 59 and 60. It reads day header 2's text.
            if ((dirtyFlags & 0x1800000004000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeaderDay2
                    timesheetsummaryColumnHeaderDay2 = timesheetsummary.ColumnHeaderDay2;
                }
                // Slot 26 registration, matched by case 26 in onFieldChange.
                updateRegistration(26, timesheetsummaryColumnHeaderDay2);

                if (timesheetsummaryColumnHeaderDay2 != null) {
                    // read timesheetsummary.ColumnHeaderDay2.get()
                    timesheetsummaryColumnHeaderDay2Get = timesheetsummaryColumnHeaderDay2.get();
                }
            }
            // Bit 27 plus bits 59 and 60. It reads day header 3's text.
            if ((dirtyFlags & 0x1800000008000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeaderDay3
                    timesheetsummaryColumnHeaderDay3 = timesheetsummary.ColumnHeaderDay3;
                }
                // Slot 27 registration, matched by case 27 in onFieldChange.
                updateRegistration(27, timesheetsummaryColumnHeaderDay3);

                if (timesheetsummaryColumnHeaderDay3 != null) {
                    // read timesheetsummary.ColumnHeaderDay3.get()
                    timesheetsummaryColumnHeaderDay3Get = timesheetsummaryColumnHeaderDay3.get();
                }
            }
            // Bit 28 plus bits 59 and 60. It reads day header 4's text.
            if ((dirtyFlags & 0x1800000010000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeaderDay4
                    timesheetsummaryColumnHeaderDay4 = timesheetsummary.ColumnHeaderDay4;
                }
                // Slot 28 registration, matched by case 28 in onFieldChange.
                updateRegistration(28, timesheetsummaryColumnHeaderDay4);

                if (timesheetsummaryColumnHeaderDay4 != null) {
                    // read timesheetsummary.ColumnHeaderDay4.get()
                    timesheetsummaryColumnHeaderDay4Get = timesheetsummaryColumnHeaderDay4.get();
                }
            }
            // Bit 29 plus bits 59 and 60. It reads day header 5's text.
            if ((dirtyFlags & 0x1800000020000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeaderDay5
                    timesheetsummaryColumnHeaderDay5 = timesheetsummary.ColumnHeaderDay5;
                }
                // Slot 29 registration, matched by case 29 in onFieldChange.
                updateRegistration(29, timesheetsummaryColumnHeaderDay5);

                if (timesheetsummaryColumnHeaderDay5 != null) {
                    // read timesheetsummary.ColumnHeaderDay5.get()
                    timesheetsummaryColumnHeaderDay5Get = timesheetsummaryColumnHeaderDay5.get();
                }
            }
            // Bit 30 plus bits 59 and 60. It reads day header 6's text.
            if ((dirtyFlags & 0x1800000040000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeaderDay6
                    timesheetsummaryColumnHeaderDay6 = timesheetsummary.ColumnHeaderDay6;
                }
                // Slot 30 registration, matched by case 30 in onFieldChange.
                updateRegistration(30, timesheetsummaryColumnHeaderDay6);

                if (timesheetsummaryColumnHeaderDay6 != null) {
                    // read timesheetsummary.ColumnHeaderDay6.get()
                    timesheetsummaryColumnHeaderDay6Get = timesheetsummaryColumnHeaderDay6.get();
                }
            }
            // Bit 31 plus bits 59 and 60 (0x1800000080000000L). It reads day header 7's text.
            if ((dirtyFlags & 0x1800000080000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeaderDay7
                    timesheetsummaryColumnHeaderDay7 = timesheetsummary.ColumnHeaderDay7;
                }
                // Slot 31 registration, matched by case 31 in onFieldChange.
                updateRegistration(31, timesheetsummaryColumnHeaderDay7);

                if (timesheetsummaryColumnHeaderDay7 != null) {
                    // read timesheetsummary.ColumnHeaderDay7.get()
                    timesheetsummaryColumnHeaderDay7Get = timesheetsummaryColumnHeaderDay7.get();
                }
            }
            // Bit 32 plus bits 59 and 60. It reads day header 8's text. From here on, day text and
            // day visibility blocks alternate.
            if ((dirtyFlags & 0x1800000100000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeaderDay8
                    timesheetsummaryColumnHeaderDay8 = timesheetsummary.ColumnHeaderDay8;
                }
                // Slot 32 registration, matched by case 32 in onFieldChange.
                updateRegistration(32, timesheetsummaryColumnHeaderDay8);

                if (timesheetsummaryColumnHeaderDay8 != null) {
                    // read timesheetsummary.ColumnHeaderDay8.get()
                    timesheetsummaryColumnHeaderDay8Get = timesheetsummaryColumnHeaderDay8.get();
                }
            }
            // Bit 33 plus bits 59 and 60. It reads day 8's visibility, which is shared with Space
            // 77.
            if ((dirtyFlags & 0x1800000200000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnDayIsVisible8
                    timesheetsummaryColumnDayIsVisible8 = timesheetsummary.ColumnDayIsVisible8;
                }
                // Slot 33 registration, matched by case 33 in onFieldChange.
                updateRegistration(33, timesheetsummaryColumnDayIsVisible8);

                if (timesheetsummaryColumnDayIsVisible8 != null) {
                    // read timesheetsummary.ColumnDayIsVisible8.get()
                    timesheetsummaryColumnDayIsVisible8Get = timesheetsummaryColumnDayIsVisible8.get();
                }

                // read timesheetsummary.ColumnDayIsVisible8.get() ? View.VISIBLE : View.GONE
                timesheetsummaryColumnDayIsVisible8ViewVISIBLEViewGONE = ((timesheetsummaryColumnDayIsVisible8Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheetsummary.ColumnDayIsVisible8.get() ? View.GONE : View.VISIBLE
                timesheetsummaryColumnDayIsVisible8ViewGONEViewVISIBLE = ((timesheetsummaryColumnDayIsVisible8Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 34 plus bits 59 and 60. It reads day header 9's text.
            if ((dirtyFlags & 0x1800000400000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeaderDay9
                    timesheetsummaryColumnHeaderDay9 = timesheetsummary.ColumnHeaderDay9;
                }
                // Slot 34 registration, matched by case 34 in onFieldChange.
                updateRegistration(34, timesheetsummaryColumnHeaderDay9);

                if (timesheetsummaryColumnHeaderDay9 != null) {
                    // read timesheetsummary.ColumnHeaderDay9.get()
                    timesheetsummaryColumnHeaderDay9Get = timesheetsummaryColumnHeaderDay9.get();
                }
            }
            // Bit 35 plus bits 59 and 60. It reads day 9's visibility, which is shared with Space
            // 78.
            if ((dirtyFlags & 0x1800000800000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnDayIsVisible9
                    timesheetsummaryColumnDayIsVisible9 = timesheetsummary.ColumnDayIsVisible9;
                }
                // Slot 35 registration, matched by case 35 in onFieldChange.
                updateRegistration(35, timesheetsummaryColumnDayIsVisible9);

                if (timesheetsummaryColumnDayIsVisible9 != null) {
                    // read timesheetsummary.ColumnDayIsVisible9.get()
                    timesheetsummaryColumnDayIsVisible9Get = timesheetsummaryColumnDayIsVisible9.get();
                }

                // read timesheetsummary.ColumnDayIsVisible9.get() ? View.VISIBLE : View.GONE
                timesheetsummaryColumnDayIsVisible9ViewVISIBLEViewGONE = ((timesheetsummaryColumnDayIsVisible9Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheetsummary.ColumnDayIsVisible9.get() ? View.GONE : View.VISIBLE
                timesheetsummaryColumnDayIsVisible9ViewGONEViewVISIBLE = ((timesheetsummaryColumnDayIsVisible9Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 36 plus bits 59 and 60. It reads day header 10's text.
            if ((dirtyFlags & 0x1800001000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeaderDay10
                    timesheetsummaryColumnHeaderDay10 = timesheetsummary.ColumnHeaderDay10;
                }
                // Slot 36 registration, matched by case 36 in onFieldChange.
                updateRegistration(36, timesheetsummaryColumnHeaderDay10);

                if (timesheetsummaryColumnHeaderDay10 != null) {
                    // read timesheetsummary.ColumnHeaderDay10.get()
                    timesheetsummaryColumnHeaderDay10Get = timesheetsummaryColumnHeaderDay10.get();
                }
            }
            // Bit 37 plus bits 59 and 60. It reads day 10's visibility, which is shared with Space
            // 79.
            if ((dirtyFlags & 0x1800002000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnDayIsVisible10
                    timesheetsummaryColumnDayIsVisible10 = timesheetsummary.ColumnDayIsVisible10;
                }
                // Slot 37 registration, matched by case 37 in onFieldChange.
                updateRegistration(37, timesheetsummaryColumnDayIsVisible10);

                if (timesheetsummaryColumnDayIsVisible10 != null) {
                    // read timesheetsummary.ColumnDayIsVisible10.get()
                    timesheetsummaryColumnDayIsVisible10Get = timesheetsummaryColumnDayIsVisible10.get();
                }

                // read timesheetsummary.ColumnDayIsVisible10.get() ? View.VISIBLE : View.GONE
                timesheetsummaryColumnDayIsVisible10ViewVISIBLEViewGONE = ((timesheetsummaryColumnDayIsVisible10Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheetsummary.ColumnDayIsVisible10.get() ? View.GONE : View.VISIBLE
                timesheetsummaryColumnDayIsVisible10ViewGONEViewVISIBLE = ((timesheetsummaryColumnDayIsVisible10Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 38 plus bits 59 and 60. It reads day header 11's text.
            if ((dirtyFlags & 0x1800004000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeaderDay11
                    timesheetsummaryColumnHeaderDay11 = timesheetsummary.ColumnHeaderDay11;
                }
                // Slot 38 registration, matched by case 38 in onFieldChange.
                updateRegistration(38, timesheetsummaryColumnHeaderDay11);

                if (timesheetsummaryColumnHeaderDay11 != null) {
                    // read timesheetsummary.ColumnHeaderDay11.get()
                    timesheetsummaryColumnHeaderDay11Get = timesheetsummaryColumnHeaderDay11.get();
                }
            }
            // Bit 39 plus bits 59 and 60. It reads day 11's visibility, which is shared with Space
            // 80.
            if ((dirtyFlags & 0x1800008000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnDayIsVisible11
                    timesheetsummaryColumnDayIsVisible11 = timesheetsummary.ColumnDayIsVisible11;
                }
                // Slot 39 registration, matched by case 39 in onFieldChange.
                updateRegistration(39, timesheetsummaryColumnDayIsVisible11);

                if (timesheetsummaryColumnDayIsVisible11 != null) {
                    // read timesheetsummary.ColumnDayIsVisible11.get()
                    timesheetsummaryColumnDayIsVisible11Get = timesheetsummaryColumnDayIsVisible11.get();
                }

                // read timesheetsummary.ColumnDayIsVisible11.get() ? View.VISIBLE : View.GONE
                timesheetsummaryColumnDayIsVisible11ViewVISIBLEViewGONE = ((timesheetsummaryColumnDayIsVisible11Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheetsummary.ColumnDayIsVisible11.get() ? View.GONE : View.VISIBLE
                timesheetsummaryColumnDayIsVisible11ViewGONEViewVISIBLE = ((timesheetsummaryColumnDayIsVisible11Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 40 plus bits 59 and 60. It reads day header 12's text.
            if ((dirtyFlags & 0x1800010000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeaderDay12
                    timesheetsummaryColumnHeaderDay12 = timesheetsummary.ColumnHeaderDay12;
                }
                // Slot 40 registration, matched by case 40 in onFieldChange.
                updateRegistration(40, timesheetsummaryColumnHeaderDay12);

                if (timesheetsummaryColumnHeaderDay12 != null) {
                    // read timesheetsummary.ColumnHeaderDay12.get()
                    timesheetsummaryColumnHeaderDay12Get = timesheetsummaryColumnHeaderDay12.get();
                }
            }
            // Bit 41 plus bits 59 and 60. It reads day 12's visibility, which is shared with Space
            // 81.
            if ((dirtyFlags & 0x1800020000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnDayIsVisible12
                    timesheetsummaryColumnDayIsVisible12 = timesheetsummary.ColumnDayIsVisible12;
                }
                // Slot 41 registration, matched by case 41 in onFieldChange.
                updateRegistration(41, timesheetsummaryColumnDayIsVisible12);

                if (timesheetsummaryColumnDayIsVisible12 != null) {
                    // read timesheetsummary.ColumnDayIsVisible12.get()
                    timesheetsummaryColumnDayIsVisible12Get = timesheetsummaryColumnDayIsVisible12.get();
                }

                // read timesheetsummary.ColumnDayIsVisible12.get() ? View.VISIBLE : View.GONE
                timesheetsummaryColumnDayIsVisible12ViewVISIBLEViewGONE = ((timesheetsummaryColumnDayIsVisible12Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheetsummary.ColumnDayIsVisible12.get() ? View.GONE : View.VISIBLE
                timesheetsummaryColumnDayIsVisible12ViewGONEViewVISIBLE = ((timesheetsummaryColumnDayIsVisible12Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 42 plus bits 59 and 60. It reads day header 13's text.
            if ((dirtyFlags & 0x1800040000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeaderDay13
                    timesheetsummaryColumnHeaderDay13 = timesheetsummary.ColumnHeaderDay13;
                }
                // Slot 42 registration, matched by case 42 in onFieldChange.
                updateRegistration(42, timesheetsummaryColumnHeaderDay13);

                if (timesheetsummaryColumnHeaderDay13 != null) {
                    // read timesheetsummary.ColumnHeaderDay13.get()
                    timesheetsummaryColumnHeaderDay13Get = timesheetsummaryColumnHeaderDay13.get();
                }
            }
            // Bit 43 plus bits 59 and 60. It reads day 13's visibility, which is shared with Space
            // 82.
            if ((dirtyFlags & 0x1800080000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnDayIsVisible13
                    timesheetsummaryColumnDayIsVisible13 = timesheetsummary.ColumnDayIsVisible13;
                }
                // Slot 43 registration, matched by case 43 in onFieldChange.
                updateRegistration(43, timesheetsummaryColumnDayIsVisible13);

                if (timesheetsummaryColumnDayIsVisible13 != null) {
                    // read timesheetsummary.ColumnDayIsVisible13.get()
                    timesheetsummaryColumnDayIsVisible13Get = timesheetsummaryColumnDayIsVisible13.get();
                }

                // read timesheetsummary.ColumnDayIsVisible13.get() ? View.VISIBLE : View.GONE
                timesheetsummaryColumnDayIsVisible13ViewVISIBLEViewGONE = ((timesheetsummaryColumnDayIsVisible13Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheetsummary.ColumnDayIsVisible13.get() ? View.GONE : View.VISIBLE
                timesheetsummaryColumnDayIsVisible13ViewGONEViewVISIBLE = ((timesheetsummaryColumnDayIsVisible13Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 44 plus bits 59 and 60. It reads day header 14's text.
            if ((dirtyFlags & 0x1800100000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnHeaderDay14
                    timesheetsummaryColumnHeaderDay14 = timesheetsummary.ColumnHeaderDay14;
                }
                // Slot 44 registration, matched by case 44 in onFieldChange.
                updateRegistration(44, timesheetsummaryColumnHeaderDay14);

                if (timesheetsummaryColumnHeaderDay14 != null) {
                    // read timesheetsummary.ColumnHeaderDay14.get()
                    timesheetsummaryColumnHeaderDay14Get = timesheetsummaryColumnHeaderDay14.get();
                }
            }
            // Bit 45 plus bits 59 and 60. It reads day 14's visibility, which is shared with Space
            // 83.
            if ((dirtyFlags & 0x1800200000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnDayIsVisible14
                    timesheetsummaryColumnDayIsVisible14 = timesheetsummary.ColumnDayIsVisible14;
                }
                // Slot 45 registration, the last day slot.
                updateRegistration(45, timesheetsummaryColumnDayIsVisible14);

                if (timesheetsummaryColumnDayIsVisible14 != null) {
                    // read timesheetsummary.ColumnDayIsVisible14.get()
                    timesheetsummaryColumnDayIsVisible14Get = timesheetsummaryColumnDayIsVisible14.get();
                }

                // read timesheetsummary.ColumnDayIsVisible14.get() ? View.VISIBLE : View.GONE
                timesheetsummaryColumnDayIsVisible14ViewVISIBLEViewGONE = ((timesheetsummaryColumnDayIsVisible14Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read timesheetsummary.ColumnDayIsVisible14.get() ? View.GONE : View.VISIBLE
                timesheetsummaryColumnDayIsVisible14ViewGONEViewVISIBLE = ((timesheetsummaryColumnDayIsVisible14Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 46 plus bits 59 and 60. It reads the overall total string for textView123.
            if ((dirtyFlags & 0x1800400000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.TotalColumnTotal
                    timesheetsummaryTotalColumnTotal = timesheetsummary.TotalColumnTotal;
                }
                // Slot 46 registration, the first of the footer total slots.
                updateRegistration(46, timesheetsummaryTotalColumnTotal);

                if (timesheetsummaryTotalColumnTotal != null) {
                    // read timesheetsummary.TotalColumnTotal.get()
                    timesheetsummaryTotalColumnTotalGet = timesheetsummaryTotalColumnTotal.get();
                }
            }
            // Bit 47 plus bits 59 and 60. It reads TotalColumn1 for textView124.
            if ((dirtyFlags & 0x1800800000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.TotalColumn1
                    timesheetsummaryTotalColumn1 = timesheetsummary.TotalColumn1;
                }
                // Slot 47 registration, matched by case 47 in onFieldChange.
                updateRegistration(47, timesheetsummaryTotalColumn1);

                if (timesheetsummaryTotalColumn1 != null) {
                    // read timesheetsummary.TotalColumn1.get()
                    timesheetsummaryTotalColumn1Get = timesheetsummaryTotalColumn1.get();
                }
            }
            // Bit 48 plus bits 59 and 60 (0x1801000000000000L). It reads TotalColumn2.
            if ((dirtyFlags & 0x1801000000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.TotalColumn2
                    timesheetsummaryTotalColumn2 = timesheetsummary.TotalColumn2;
                }
                // Slot 48 registration, matched by case 48 in onFieldChange.
                updateRegistration(48, timesheetsummaryTotalColumn2);

                if (timesheetsummaryTotalColumn2 != null) {
                    // read timesheetsummary.TotalColumn2.get()
                    timesheetsummaryTotalColumn2Get = timesheetsummaryTotalColumn2.get();
                }
            }
            // Bit 49 plus bits 59 and 60. It reads TotalColumn3.
            if ((dirtyFlags & 0x1802000000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.TotalColumn3
                    timesheetsummaryTotalColumn3 = timesheetsummary.TotalColumn3;
                }
                // Slot 49 registration, matched by case 49 in onFieldChange.
                updateRegistration(49, timesheetsummaryTotalColumn3);

                if (timesheetsummaryTotalColumn3 != null) {
                    // read timesheetsummary.TotalColumn3.get()
                    timesheetsummaryTotalColumn3Get = timesheetsummaryTotalColumn3.get();
                }
            }
            // Bit 50 plus bits 59 and 60. It reads TotalColumn4.
            if ((dirtyFlags & 0x1804000000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.TotalColumn4
                    timesheetsummaryTotalColumn4 = timesheetsummary.TotalColumn4;
                }
                // Slot 50 registration, matched by case 50 in onFieldChange.
                updateRegistration(50, timesheetsummaryTotalColumn4);

                if (timesheetsummaryTotalColumn4 != null) {
                    // read timesheetsummary.TotalColumn4.get()
                    timesheetsummaryTotalColumn4Get = timesheetsummaryTotalColumn4.get();
                }
            }
            // Bit 51 plus bits 59 and 60. It reads TotalColumn5.
            if ((dirtyFlags & 0x1808000000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.TotalColumn5
                    timesheetsummaryTotalColumn5 = timesheetsummary.TotalColumn5;
                }
                // Slot 51 registration, matched by case 51 in onFieldChange.
                updateRegistration(51, timesheetsummaryTotalColumn5);

                if (timesheetsummaryTotalColumn5 != null) {
                    // read timesheetsummary.TotalColumn5.get()
                    timesheetsummaryTotalColumn5Get = timesheetsummaryTotalColumn5.get();
                }
            }
            // Bit 52 plus bits 59 and 60. It reads TotalColumn6.
            if ((dirtyFlags & 0x1810000000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.TotalColumn6
                    timesheetsummaryTotalColumn6 = timesheetsummary.TotalColumn6;
                }
                // Slot 52 registration, matched by case 52 in onFieldChange.
                updateRegistration(52, timesheetsummaryTotalColumn6);

                if (timesheetsummaryTotalColumn6 != null) {
                    // read timesheetsummary.TotalColumn6.get()
                    timesheetsummaryTotalColumn6Get = timesheetsummaryTotalColumn6.get();
                }
            }
            // Bit 53 plus bits 59 and 60. It reads TotalColumn7.
            if ((dirtyFlags & 0x1820000000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.TotalColumn7
                    timesheetsummaryTotalColumn7 = timesheetsummary.TotalColumn7;
                }
                // Slot 53 registration, matched by case 53 in onFieldChange.
                updateRegistration(53, timesheetsummaryTotalColumn7);

                if (timesheetsummaryTotalColumn7 != null) {
                    // read timesheetsummary.TotalColumn7.get()
                    timesheetsummaryTotalColumn7Get = timesheetsummaryTotalColumn7.get();
                }
            }
            // Bit 54 plus bits 59 and 60. It reads TotalColumn8.
            if ((dirtyFlags & 0x1840000000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.TotalColumn8
                    timesheetsummaryTotalColumn8 = timesheetsummary.TotalColumn8;
                }
                // Slot 54 registration, matched by case 54 in onFieldChange.
                updateRegistration(54, timesheetsummaryTotalColumn8);

                if (timesheetsummaryTotalColumn8 != null) {
                    // read timesheetsummary.TotalColumn8.get()
                    timesheetsummaryTotalColumn8Get = timesheetsummaryTotalColumn8.get();
                }
            }
            // Bit 55 plus bits 59 and 60. It reads TotalColumn9.
            if ((dirtyFlags & 0x1880000000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.TotalColumn9
                    timesheetsummaryTotalColumn9 = timesheetsummary.TotalColumn9;
                }
                // Slot 55 registration, matched by case 55 in onFieldChange.
                updateRegistration(55, timesheetsummaryTotalColumn9);

                if (timesheetsummaryTotalColumn9 != null) {
                    // read timesheetsummary.TotalColumn9.get()
                    timesheetsummaryTotalColumn9Get = timesheetsummaryTotalColumn9.get();
                }
            }
            // 0x1900000000000000L is bits 60, 59 and 56. It reads the roster total for
            // textView133.
            if ((dirtyFlags & 0x1900000000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.TotalColumnRoster
                    timesheetsummaryTotalColumnRoster = timesheetsummary.TotalColumnRoster;
                }
                // Slot 56 registration, matched by case 56 in onFieldChange.
                updateRegistration(56, timesheetsummaryTotalColumnRoster);

                if (timesheetsummaryTotalColumnRoster != null) {
                    // read timesheetsummary.TotalColumnRoster.get()
                    timesheetsummaryTotalColumnRosterGet = timesheetsummaryTotalColumnRoster.get();
                }
            }
            // 0x1a00000000000000L is bits 60, 59 and 57. It reads the variance total for the
            // variance footer.
            if ((dirtyFlags & 0x1a00000000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.TotalColumnVariance
                    timesheetsummaryTotalColumnVariance = timesheetsummary.TotalColumnVariance;
                }
                // Slot 57 registration, matched by case 57 in onFieldChange.
                updateRegistration(57, timesheetsummaryTotalColumnVariance);

                if (timesheetsummaryTotalColumnVariance != null) {
                    // read timesheetsummary.TotalColumnVariance.get()
                    timesheetsummaryTotalColumnVarianceGet = timesheetsummaryTotalColumnVariance.get();
                }
            }
            // 0x1c00000000000000L is bits 60, 59 and 58. It reads the allowance total for
            // textView134.
            if ((dirtyFlags & 0x1c00000000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.TotalColumnAllowance
                    timesheetsummaryTotalColumnAllowance = timesheetsummary.TotalColumnAllowance;
                }
                // Slot 58 registration, matched by case 58 in onFieldChange.
                updateRegistration(58, timesheetsummaryTotalColumnAllowance);

                if (timesheetsummaryTotalColumnAllowance != null) {
                    // read timesheetsummary.TotalColumnAllowance.get()
                    timesheetsummaryTotalColumnAllowanceGet = timesheetsummaryTotalColumnAllowance.get();
                }
            }
            // 0x3800000000000000L is bits 61, 60 and 59, because this observable's own bit is 61.
            // It reads the checkbox column's visibility.
            if ((dirtyFlags & 0x3800000000000000L) != 0) {

                if (timesheetsummary != null) {
                    // read timesheetsummary.ColumnIsSelectedIsVisible
                    timesheetsummaryColumnIsSelectedIsVisible = timesheetsummary.ColumnIsSelectedIsVisible;
                }
                // Registered as slot 59 even though its dirty bit is 61. onFieldChange case 59
                // makes that translation.
                updateRegistration(59, timesheetsummaryColumnIsSelectedIsVisible);

                // Only the VISIBLE-or-GONE form is computed for this flag; false or missing means
                // the checkbox and Space 75 take no space.
                if (timesheetsummaryColumnIsSelectedIsVisible != null) {
                    // read timesheetsummary.ColumnIsSelectedIsVisible.get()
                    timesheetsummaryColumnIsSelectedIsVisibleGet = timesheetsummaryColumnIsSelectedIsVisible.get();
                }

                // read timesheetsummary.ColumnIsSelectedIsVisible.get() ? View.VISIBLE : View.GONE
                timesheetsummaryColumnIsSelectedIsVisibleViewVISIBLEViewGONE = ((timesheetsummaryColumnIsSelectedIsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1800000000000000L) != 0) {
            // api target 1

            this.imageButton2.setOnClickListener(timesheetsummaryCmdBackAndroidViewViewOnClickListener);
        }
        // batch finished
        if ((dirtyFlags & 0x1800000000000000L) != 0) {
            // api target 1

            this.btnTimesheetApprove.setOnClickListener(timesheetsummaryCmdApproveAllSelectedAndroidViewViewOnClickListener);
        }
        // Write phase, approve button. It uses the same mask as its read block, so it runs only
        // when that value was just computed. true gives VISIBLE and false or missing gives GONE,
        // which removes the button from the layout.
        if ((dirtyFlags & 0x1800000000000001L) != 0) {
            // api target 1

            this.btnTimesheetApprove.setVisibility(timesheetsummaryCanApproveSubmitTimesheetSummaryViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x1800000000000000L) != 0) {
            // api target 1

            this.btnTimesheetReview.setOnClickListener(timesheetsummaryCmdReviewAllSelectedAndroidViewViewOnClickListener);
        }
        // The review button follows CanReviewTimesheetSummary in the same way: GONE unless the
        // flag reads true.
        if ((dirtyFlags & 0x1800000000000002L) != 0) {
            // api target 1

            this.btnTimesheetReview.setVisibility(timesheetsummaryCanReviewTimesheetSummaryViewVISIBLEViewGONE);
        }
        // batch finished
        if ((dirtyFlags & 0x1800000000000000L) != 0) {
            // api target 1

            this.btnTimesheetOptions.setOnClickListener(timesheetsummaryCmdExcludeLinkedStaffToggleAndroidViewViewOnClickListener);
        }
        // batch finished
        if ((dirtyFlags & 0x1800000000000000L) != 0) {
            // api target 1

            this.button24.setOnClickListener(timesheetsummaryCmdOnChangeDtStartDtEndAndroidViewViewOnClickListener);
        }
        // Writes the date period text onto button24 through the data binding text adapter, which
        // leaves the view alone when the text has not changed. Null shows no text.
        if ((dirtyFlags & 0x1800000000000004L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button24, timesheetsummaryDatePeriodSelectedGet);
        }
        // batch finished
        if ((dirtyFlags & 0x1800000000000000L) != 0) {
            // api target 1

            this.cbTimesheetSummaryHeaderSelection.setOnClickListener(timesheetsummaryCmdToggleSelectionAndroidViewViewOnClickListener);
        }
        // Sets the header checkbox's checked state from IsHeaderSelectionChecked, with false when
        // the observable is missing.
        if ((dirtyFlags & 0x1800000000000008L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTimesheetSummaryHeaderSelection, timesheetsummaryIsHeaderSelectionCheckedGet);
        }
        // Runs on bit 61, 59 or 60, so the checkbox column can be hidden without touching its
        // checked state or listener.
        if ((dirtyFlags & 0x3800000000000000L) != 0) {
            // api target 1

            this.cbTimesheetSummaryHeaderSelection.setVisibility(timesheetsummaryColumnIsSelectedIsVisibleViewVISIBLEViewGONE);
            // Space 75 copies the checkbox's visibility, so both appear or disappear together.
            this.mboundView75.setVisibility(timesheetsummaryColumnIsSelectedIsVisibleViewVISIBLEViewGONE);
        }
        // Sets textView109 to the records message on bit 4, 59 or 60.
        if ((dirtyFlags & 0x1800000000000010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView109, timesheetsummaryTimesheetSummaryRecordsMessageGet);
        }
        // The allowance header and textView134 share one visibility value computed from bit 5.
        if ((dirtyFlags & 0x1800000000000020L) != 0) {
            // api target 1

            this.tvTimesheetSummaryHeaderAllowances.setVisibility(timesheetsummaryColumnAllowanceIsVisibleViewVISIBLEViewGONE);
            // textView134's text is written separately on bit 58, so the value and the visibility
            // can change on their own.
            this.textView134.setVisibility(timesheetsummaryColumnAllowanceIsVisibleViewVISIBLEViewGONE);
        }
        // The department header and Space 76 share one visibility value computed from bit 6.
        if ((dirtyFlags & 0x1800000000000040L) != 0) {
            // api target 1

            this.tvTimesheetSummaryHeaderDepartment.setVisibility(timesheetsummaryColumnDepartmentIsVisibleViewVISIBLEViewGONE);
            // Space 76 follows the department header's visibility.
            this.mboundView76.setVisibility(timesheetsummaryColumnDepartmentIsVisibleViewVISIBLEViewGONE);
        }
        // Column header 1's text is written on bit 7, 59 or 60.
        if ((dirtyFlags & 0x1800000000000080L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeader1, timesheetsummaryColumnHeader1Get);
        }
        // Column 1's header and textView124 use the same visibility, so the header and its footer
        // total never disagree.
        if ((dirtyFlags & 0x1800000000000100L) != 0) {
            // api target 1

            this.tvTimesheetSummaryHeaderColumnHeader1.setVisibility(timesheetsummaryColumnIsVisible1ViewVISIBLEViewGONE);
            // textView124 gets its visibility here and its text from TotalColumn1 further down.
            this.textView124.setVisibility(timesheetsummaryColumnIsVisible1ViewVISIBLEViewGONE);
        }
        // Column header 2's text is written on bit 9, 59 or 60.
        if ((dirtyFlags & 0x1800000000000200L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeader2, timesheetsummaryColumnHeader2Get);
        }
        // Column 2's header and textView125 share one visibility value.
        if ((dirtyFlags & 0x1800000000000400L) != 0) {
            // api target 1

            this.tvTimesheetSummaryHeaderColumnHeader2.setVisibility(timesheetsummaryColumnIsVisible2ViewVISIBLEViewGONE);
            // textView125's text comes later from TotalColumn2.
            this.textView125.setVisibility(timesheetsummaryColumnIsVisible2ViewVISIBLEViewGONE);
        }
        // Column header 3's text is written on bit 11, 59 or 60.
        if ((dirtyFlags & 0x1800000000000800L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeader3, timesheetsummaryColumnHeader3Get);
        }
        // Column 3's header and textView126 share one visibility value.
        if ((dirtyFlags & 0x1800000000001000L) != 0) {
            // api target 1

            this.tvTimesheetSummaryHeaderColumnHeader3.setVisibility(timesheetsummaryColumnIsVisible3ViewVISIBLEViewGONE);
            // textView126's text comes later from TotalColumn3.
            this.textView126.setVisibility(timesheetsummaryColumnIsVisible3ViewVISIBLEViewGONE);
        }
        // Column header 4's text is written on bit 13, 59 or 60.
        if ((dirtyFlags & 0x1800000000002000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeader4, timesheetsummaryColumnHeader4Get);
        }
        // Column 4's header and textView127 share one visibility value.
        if ((dirtyFlags & 0x1800000000004000L) != 0) {
            // api target 1

            this.tvTimesheetSummaryHeaderColumnHeader4.setVisibility(timesheetsummaryColumnIsVisible4ViewVISIBLEViewGONE);
            // textView127's text comes later from TotalColumn4.
            this.textView127.setVisibility(timesheetsummaryColumnIsVisible4ViewVISIBLEViewGONE);
        }
        // Column header 5's text is written on bit 15, 59 or 60.
        if ((dirtyFlags & 0x1800000000008000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeader5, timesheetsummaryColumnHeader5Get);
        }
        // Column 5's header and textView128 share one visibility value.
        if ((dirtyFlags & 0x1800000000010000L) != 0) {
            // api target 1

            this.tvTimesheetSummaryHeaderColumnHeader5.setVisibility(timesheetsummaryColumnIsVisible5ViewVISIBLEViewGONE);
            // textView128's text comes later from TotalColumn5.
            this.textView128.setVisibility(timesheetsummaryColumnIsVisible5ViewVISIBLEViewGONE);
        }
        // Column header 6's text is written on bit 17, 59 or 60.
        if ((dirtyFlags & 0x1800000000020000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeader6, timesheetsummaryColumnHeader6Get);
        }
        // Column 6's header and textView129 share one visibility value.
        if ((dirtyFlags & 0x1800000000040000L) != 0) {
            // api target 1

            this.tvTimesheetSummaryHeaderColumnHeader6.setVisibility(timesheetsummaryColumnIsVisible6ViewVISIBLEViewGONE);
            // textView129's text comes later from TotalColumn6.
            this.textView129.setVisibility(timesheetsummaryColumnIsVisible6ViewVISIBLEViewGONE);
        }
        // Column header 7's text is written on bit 19, 59 or 60.
        if ((dirtyFlags & 0x1800000000080000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeader7, timesheetsummaryColumnHeader7Get);
        }
        // Column 7's header and textView130 share one visibility value.
        if ((dirtyFlags & 0x1800000000100000L) != 0) {
            // api target 1

            this.tvTimesheetSummaryHeaderColumnHeader7.setVisibility(timesheetsummaryColumnIsVisible7ViewVISIBLEViewGONE);
            // textView130's text comes later from TotalColumn7.
            this.textView130.setVisibility(timesheetsummaryColumnIsVisible7ViewVISIBLEViewGONE);
        }
        // Column header 8's text is written on bit 21, 59 or 60.
        if ((dirtyFlags & 0x1800000000200000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeader8, timesheetsummaryColumnHeader8Get);
        }
        // Column 8's header and textView131 share one visibility value.
        if ((dirtyFlags & 0x1800000000400000L) != 0) {
            // api target 1

            this.tvTimesheetSummaryHeaderColumnHeader8.setVisibility(timesheetsummaryColumnIsVisible8ViewVISIBLEViewGONE);
            // textView131's text comes later from TotalColumn8.
            this.textView131.setVisibility(timesheetsummaryColumnIsVisible8ViewVISIBLEViewGONE);
        }
        // Column header 9's text is written on bit 23, 59 or 60.
        if ((dirtyFlags & 0x1800000000800000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeader9, timesheetsummaryColumnHeader9Get);
        }
        // Column 9's header and textView132 share one visibility value.
        if ((dirtyFlags & 0x1800000001000000L) != 0) {
            // api target 1

            this.tvTimesheetSummaryHeaderColumnHeader9.setVisibility(timesheetsummaryColumnIsVisible9ViewVISIBLEViewGONE);
            // textView132's text comes later from TotalColumn9.
            this.textView132.setVisibility(timesheetsummaryColumnIsVisible9ViewVISIBLEViewGONE);
        }
        // Day header 1's text is written on bit 25. Days 1 to 7 have no visibility write in this
        // class.
        if ((dirtyFlags & 0x1800000002000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeaderDay1, timesheetsummaryColumnHeaderDay1Get);
        }
        // Day header 2's text is written on bit 26.
        if ((dirtyFlags & 0x1800000004000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeaderDay2, timesheetsummaryColumnHeaderDay2Get);
        }
        // Day header 3's text is written on bit 27.
        if ((dirtyFlags & 0x1800000008000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeaderDay3, timesheetsummaryColumnHeaderDay3Get);
        }
        // Day header 4's text is written on bit 28.
        if ((dirtyFlags & 0x1800000010000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeaderDay4, timesheetsummaryColumnHeaderDay4Get);
        }
        // Day header 5's text is written on bit 29.
        if ((dirtyFlags & 0x1800000020000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeaderDay5, timesheetsummaryColumnHeaderDay5Get);
        }
        // Day header 6's text is written on bit 30.
        if ((dirtyFlags & 0x1800000040000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeaderDay6, timesheetsummaryColumnHeaderDay6Get);
        }
        // Day header 7's text is written on bit 31.
        if ((dirtyFlags & 0x1800000080000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeaderDay7, timesheetsummaryColumnHeaderDay7Get);
        }
        // Day header 8's text is written on bit 32. Its visibility has its own block, on bit 33.
        if ((dirtyFlags & 0x1800000100000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeaderDay8, timesheetsummaryColumnHeaderDay8Get);
        }
        // Day header 8 and Space 77 share one visibility value.
        if ((dirtyFlags & 0x1800000200000000L) != 0) {
            // api target 1

            this.tvTimesheetSummaryHeaderColumnHeaderDay8.setVisibility(timesheetsummaryColumnDayIsVisible8ViewVISIBLEViewGONE);
            // Space 77 follows day header 8.
            this.mboundView77.setVisibility(timesheetsummaryColumnDayIsVisible8ViewVISIBLEViewGONE);
        }
        // Day header 9's text is written on bit 34.
        if ((dirtyFlags & 0x1800000400000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeaderDay9, timesheetsummaryColumnHeaderDay9Get);
        }
        // Day header 9 and Space 78 share one visibility value.
        if ((dirtyFlags & 0x1800000800000000L) != 0) {
            // api target 1

            this.tvTimesheetSummaryHeaderColumnHeaderDay9.setVisibility(timesheetsummaryColumnDayIsVisible9ViewVISIBLEViewGONE);
            // Space 78 follows day header 9.
            this.mboundView78.setVisibility(timesheetsummaryColumnDayIsVisible9ViewVISIBLEViewGONE);
        }
        // Day header 10's text is written on bit 36.
        if ((dirtyFlags & 0x1800001000000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeaderDay10, timesheetsummaryColumnHeaderDay10Get);
        }
        // Day header 10 and Space 79 share one visibility value.
        if ((dirtyFlags & 0x1800002000000000L) != 0) {
            // api target 1

            this.tvTimesheetSummaryHeaderColumnHeaderDay10.setVisibility(timesheetsummaryColumnDayIsVisible10ViewVISIBLEViewGONE);
            // Space 79 follows day header 10.
            this.mboundView79.setVisibility(timesheetsummaryColumnDayIsVisible10ViewVISIBLEViewGONE);
        }
        // Day header 11's text is written on bit 38.
        if ((dirtyFlags & 0x1800004000000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeaderDay11, timesheetsummaryColumnHeaderDay11Get);
        }
        // Day header 11 and Space 80 share one visibility value.
        if ((dirtyFlags & 0x1800008000000000L) != 0) {
            // api target 1

            this.tvTimesheetSummaryHeaderColumnHeaderDay11.setVisibility(timesheetsummaryColumnDayIsVisible11ViewVISIBLEViewGONE);
            // Space 80 follows day header 11.
            this.mboundView80.setVisibility(timesheetsummaryColumnDayIsVisible11ViewVISIBLEViewGONE);
        }
        // Day header 12's text is written on bit 40.
        if ((dirtyFlags & 0x1800010000000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeaderDay12, timesheetsummaryColumnHeaderDay12Get);
        }
        // Day header 12 and Space 81 share one visibility value.
        if ((dirtyFlags & 0x1800020000000000L) != 0) {
            // api target 1

            this.tvTimesheetSummaryHeaderColumnHeaderDay12.setVisibility(timesheetsummaryColumnDayIsVisible12ViewVISIBLEViewGONE);
            // Space 81 follows day header 12.
            this.mboundView81.setVisibility(timesheetsummaryColumnDayIsVisible12ViewVISIBLEViewGONE);
        }
        // Day header 13's text is written on bit 42.
        if ((dirtyFlags & 0x1800040000000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeaderDay13, timesheetsummaryColumnHeaderDay13Get);
        }
        // Day header 13 and Space 82 share one visibility value.
        if ((dirtyFlags & 0x1800080000000000L) != 0) {
            // api target 1

            this.tvTimesheetSummaryHeaderColumnHeaderDay13.setVisibility(timesheetsummaryColumnDayIsVisible13ViewVISIBLEViewGONE);
            // Space 82 follows day header 13.
            this.mboundView82.setVisibility(timesheetsummaryColumnDayIsVisible13ViewVISIBLEViewGONE);
        }
        // Day header 14's text is written on bit 44.
        if ((dirtyFlags & 0x1800100000000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryHeaderColumnHeaderDay14, timesheetsummaryColumnHeaderDay14Get);
        }
        // Day header 14 and Space 83 share one visibility value.
        if ((dirtyFlags & 0x1800200000000000L) != 0) {
            // api target 1

            this.tvTimesheetSummaryHeaderColumnHeaderDay14.setVisibility(timesheetsummaryColumnDayIsVisible14ViewVISIBLEViewGONE);
            // Space 83 follows day header 14, the last of the paired Space views.
            this.mboundView83.setVisibility(timesheetsummaryColumnDayIsVisible14ViewVISIBLEViewGONE);
        }
        // The overall total goes to textView123 on bit 46. That view has no visibility binding.
        if ((dirtyFlags & 0x1800400000000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView123, timesheetsummaryTotalColumnTotalGet);
        }
        // TotalColumn1 goes to textView124 on bit 47, while bit 8 controls whether it is shown.
        if ((dirtyFlags & 0x1800800000000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView124, timesheetsummaryTotalColumn1Get);
        }
        // TotalColumn2 goes to textView125 on bit 48.
        if ((dirtyFlags & 0x1801000000000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView125, timesheetsummaryTotalColumn2Get);
        }
        // TotalColumn3 goes to textView126 on bit 49.
        if ((dirtyFlags & 0x1802000000000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView126, timesheetsummaryTotalColumn3Get);
        }
        // TotalColumn4 goes to textView127 on bit 50.
        if ((dirtyFlags & 0x1804000000000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView127, timesheetsummaryTotalColumn4Get);
        }
        // TotalColumn5 goes to textView128 on bit 51.
        if ((dirtyFlags & 0x1808000000000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView128, timesheetsummaryTotalColumn5Get);
        }
        // TotalColumn6 goes to textView129 on bit 52.
        if ((dirtyFlags & 0x1810000000000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView129, timesheetsummaryTotalColumn6Get);
        }
        // TotalColumn7 goes to textView130 on bit 53.
        if ((dirtyFlags & 0x1820000000000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView130, timesheetsummaryTotalColumn7Get);
        }
        // TotalColumn8 goes to textView131 on bit 54.
        if ((dirtyFlags & 0x1840000000000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView131, timesheetsummaryTotalColumn8Get);
        }
        // TotalColumn9 goes to textView132 on bit 55.
        if ((dirtyFlags & 0x1880000000000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView132, timesheetsummaryTotalColumn9Get);
        }
        // The roster total goes to textView133 on bit 56.
        if ((dirtyFlags & 0x1900000000000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView133, timesheetsummaryTotalColumnRosterGet);
        }
        // The variance total goes to the variance footer on bit 57.
        if ((dirtyFlags & 0x1a00000000000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimesheetSummaryVarianceFooter, timesheetsummaryTotalColumnVarianceGet);
        }
        // The allowance total goes to textView134 on bit 58. It is the last write of the pass.
        if ((dirtyFlags & 0x1c00000000000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView134, timesheetsummaryTotalColumnAllowanceGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The summary whose cmdBack method a click runs. It is re-pointed each time the listener
         * block runs for a new summary.
         */
        private com.rallanex.rallanex.timesheet.TimesheetSummary value;
        /**
         * Stores the summary and returns this listener, or null when the summary is null. The
         * caller's assignment therefore gives imageButton2 either a working listener or none.
         */
        public OnClickListenerImpl setValue(com.rallanex.rallanex.timesheet.TimesheetSummary value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the bound summary's cmdBack.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdBack(arg0);
        }
    }
    /**
     * The listener for btnTimesheetApprove. It holds the summary and forwards clicks to
     * cmdApproveAllSelected.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.TimesheetSummary value;
        /**
         * Same contract as the other setValue methods: returns this for a summary and null for
         * null.
         */
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.timesheet.TimesheetSummary value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to cmdApproveAllSelected on the summary stored by the last
         * setValue call.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdApproveAllSelected(arg0);
        }
    }
    /**
     * The listener for btnTimesheetReview. It forwards clicks to cmdReviewAllSelected.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.TimesheetSummary value;
        /**
         * Returns null for a null summary, which clears the review button's click handler.
         */
        public OnClickListenerImpl2 setValue(com.rallanex.rallanex.timesheet.TimesheetSummary value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to cmdReviewAllSelected.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdReviewAllSelected(arg0);
        }
    }
    /**
     * The listener for btnTimesheetOptions. It forwards clicks to cmdExcludeLinkedStaffToggle.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.TimesheetSummary value;
        /**
         * Re-pointed only when the summary is replaced or everything is invalidated, which means
         * bit 59 or bit 60.
         */
        public OnClickListenerImpl3 setValue(com.rallanex.rallanex.timesheet.TimesheetSummary value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to cmdExcludeLinkedStaffToggle.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdExcludeLinkedStaffToggle(arg0);
        }
    }
    /**
     * The listener for button24. It forwards clicks to cmdOnChangeDtStartDtEnd, while the button's
     * text comes from DatePeriodSelected.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.TimesheetSummary value;
        /**
         * Returns this for a non-null summary so the result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl4 setValue(com.rallanex.rallanex.timesheet.TimesheetSummary value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to cmdOnChangeDtStartDtEnd.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdOnChangeDtStartDtEnd(arg0);
        }
    }
    /**
     * The listener for the header selection checkbox. It forwards clicks to cmdToggleSelection.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.TimesheetSummary value;
        /**
         * A null summary yields null, leaving the checkbox with no click handler.
         */
        public OnClickListenerImpl5 setValue(com.rallanex.rallanex.timesheet.TimesheetSummary value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to cmdToggleSelection. The checkbox's checked state is then set
         * from IsHeaderSelectionChecked on the next pass that sees bit 3.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdToggleSelection(arg0);
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timesheetsummary.CanApproveSubmitTimesheetSummary
        flag 1 (0x2L): timesheetsummary.CanReviewTimesheetSummary
        flag 2 (0x4L): timesheetsummary.DatePeriodSelected
        flag 3 (0x8L): timesheetsummary.IsHeaderSelectionChecked
        flag 4 (0x10L): timesheetsummary.TimesheetSummaryRecordsMessage
        flag 5 (0x20L): timesheetsummary.ColumnAllowanceIsVisible
        flag 6 (0x40L): timesheetsummary.ColumnDepartmentIsVisible
        flag 7 (0x80L): timesheetsummary.ColumnHeader1
        flag 8 (0x100L): timesheetsummary.ColumnIsVisible1
        flag 9 (0x200L): timesheetsummary.ColumnHeader2
        flag 10 (0x400L): timesheetsummary.ColumnIsVisible2
        flag 11 (0x800L): timesheetsummary.ColumnHeader3
        flag 12 (0x1000L): timesheetsummary.ColumnIsVisible3
        flag 13 (0x2000L): timesheetsummary.ColumnHeader4
        flag 14 (0x4000L): timesheetsummary.ColumnIsVisible4
        flag 15 (0x8000L): timesheetsummary.ColumnHeader5
        flag 16 (0x10000L): timesheetsummary.ColumnIsVisible5
        flag 17 (0x20000L): timesheetsummary.ColumnHeader6
        flag 18 (0x40000L): timesheetsummary.ColumnIsVisible6
        flag 19 (0x80000L): timesheetsummary.ColumnHeader7
        flag 20 (0x100000L): timesheetsummary.ColumnIsVisible7
        flag 21 (0x200000L): timesheetsummary.ColumnHeader8
        flag 22 (0x400000L): timesheetsummary.ColumnIsVisible8
        flag 23 (0x800000L): timesheetsummary.ColumnHeader9
        flag 24 (0x1000000L): timesheetsummary.ColumnIsVisible9
        flag 25 (0x2000000L): timesheetsummary.ColumnHeaderDay1
        flag 26 (0x4000000L): timesheetsummary.ColumnHeaderDay2
        flag 27 (0x8000000L): timesheetsummary.ColumnHeaderDay3
        flag 28 (0x10000000L): timesheetsummary.ColumnHeaderDay4
        flag 29 (0x20000000L): timesheetsummary.ColumnHeaderDay5
        flag 30 (0x40000000L): timesheetsummary.ColumnHeaderDay6
        flag 31 (0x80000000L): timesheetsummary.ColumnHeaderDay7
        flag 32 (0x100000000L): timesheetsummary.ColumnHeaderDay8
        flag 33 (0x200000000L): timesheetsummary.ColumnDayIsVisible8
        flag 34 (0x400000000L): timesheetsummary.ColumnHeaderDay9
        flag 35 (0x800000000L): timesheetsummary.ColumnDayIsVisible9
        flag 36 (0x1000000000L): timesheetsummary.ColumnHeaderDay10
        flag 37 (0x2000000000L): timesheetsummary.ColumnDayIsVisible10
        flag 38 (0x4000000000L): timesheetsummary.ColumnHeaderDay11
        flag 39 (0x8000000000L): timesheetsummary.ColumnDayIsVisible11
        flag 40 (0x10000000000L): timesheetsummary.ColumnHeaderDay12
        flag 41 (0x20000000000L): timesheetsummary.ColumnDayIsVisible12
        flag 42 (0x40000000000L): timesheetsummary.ColumnHeaderDay13
        flag 43 (0x80000000000L): timesheetsummary.ColumnDayIsVisible13
        flag 44 (0x100000000000L): timesheetsummary.ColumnHeaderDay14
        flag 45 (0x200000000000L): timesheetsummary.ColumnDayIsVisible14
        flag 46 (0x400000000000L): timesheetsummary.TotalColumnTotal
        flag 47 (0x800000000000L): timesheetsummary.TotalColumn1
        flag 48 (0x1000000000000L): timesheetsummary.TotalColumn2
        flag 49 (0x2000000000000L): timesheetsummary.TotalColumn3
        flag 50 (0x4000000000000L): timesheetsummary.TotalColumn4
        flag 51 (0x8000000000000L): timesheetsummary.TotalColumn5
        flag 52 (0x10000000000000L): timesheetsummary.TotalColumn6
        flag 53 (0x20000000000000L): timesheetsummary.TotalColumn7
        flag 54 (0x40000000000000L): timesheetsummary.TotalColumn8
        flag 55 (0x80000000000000L): timesheetsummary.TotalColumn9
        flag 56 (0x100000000000000L): timesheetsummary.TotalColumnRoster
        flag 57 (0x200000000000000L): timesheetsummary.TotalColumnVariance
        flag 58 (0x400000000000000L): timesheetsummary.TotalColumnAllowance
        flag 59 (0x800000000000000L): timesheetsummary
        flag 60 (0x1000000000000000L): null
        flag 61 (0x2000000000000000L): timesheetsummary.ColumnIsSelectedIsVisible
    flag mapping end*/
    //end
}
