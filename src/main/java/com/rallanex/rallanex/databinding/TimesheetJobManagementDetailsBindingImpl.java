/*
 * Binds the timesheet job-management details layout to three variables: a JobManagementDetails
 * screen object, a selected timesheet item and a totals summary item. The public constructor
 * resolves the layout's views into a 76-slot array and hands them to the base class, then calls
 * invalidateAll so the first pass writes every bound value. Setters and the three observable
 * fields of the details object set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose inputs changed. Clicks go through
 * small listener classes that forward each one to a method of the current details object.
 */
package com.rallanex.rallanex.databinding;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Implements TimesheetJobManagementDetailsBinding, whose constructor receives the resolved views.
 * The unchecked suppression covers the cast of an observed object to ObservableField<String> in
 * onFieldChange.
 */
@SuppressWarnings("unchecked")
public class TimesheetJobManagementDetailsBindingImpl extends TimesheetJobManagementDetailsBinding  {

    /**
     * No layouts are included into this one, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding expression to its fixed slot in the bindings array.
     * Slots 0 to 10 are not listed here; they hold the root and the views that carry bound values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 11 to 75 without gaps, so together with slots 0 to 10 they fill exactly
        // the 76 entries asked for in the public constructor. Adding a view here means raising
        // that count and adding the matching constructor argument.
        sViewsWithIds.put(R.id.btnJobManagementDetailsAdd, 11);
        sViewsWithIds.put(R.id.btnJobManagementDetailsDelete, 12);
        sViewsWithIds.put(R.id.btnJobManagementEditModeAddBreak, 13);
        sViewsWithIds.put(R.id.btnJobManagementEditModeRemoveBreak, 14);
        sViewsWithIds.put(R.id.cbJobManagementDetailsHeader, 15);
        sViewsWithIds.put(R.id.cbJobManagementDetailsHeaderTotal, 16);
        sViewsWithIds.put(R.id.cbJobManagementTimesheetEmployeeHeader, 17);
        sViewsWithIds.put(R.id.horizontalScrollView3, 18);
        sViewsWithIds.put(R.id.hscrollView, 19);
        sViewsWithIds.put(R.id.imJobManagementDetailsAddEmployeeBack, 20);
        sViewsWithIds.put(R.id.lLayoutJobManagementDetailsAddEmployee, 21);
        sViewsWithIds.put(R.id.listViewJobManagementDetails, 22);
        sViewsWithIds.put(R.id.listViewJobManagementDetailsAddEmployee, 23);
        sViewsWithIds.put(R.id.progressBarLayout, 24);
        sViewsWithIds.put(R.id.scrollViewJobManagementDetailsMain, 25);
        sViewsWithIds.put(R.id.spJobManagementDetailsPayrRateItemsSource, 26);
        sViewsWithIds.put(R.id.spJobManagementDetailsRoleItemsSource, 27);
        sViewsWithIds.put(R.id.spJobManagementDetailsWorkTypeItemsSource, 28);
        sViewsWithIds.put(R.id.switch2, 29);
        sViewsWithIds.put(R.id.textView100, 30);
        sViewsWithIds.put(R.id.textView101, 31);
        sViewsWithIds.put(R.id.textView109, 32);
        sViewsWithIds.put(R.id.textView42, 33);
        sViewsWithIds.put(R.id.textView99, 34);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderAddBreak, 35);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderAddBreakTotal, 36);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderBreakFive, 37);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderBreakFiveEnd, 38);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderBreakFiveEndTotal, 39);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderBreakFiveTotal, 40);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderBreakFour, 41);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderBreakFourEnd, 42);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderBreakFourEndTotal, 43);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderBreakFourTotal, 44);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderBreakOne, 45);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderBreakOneEnd, 46);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderBreakOneEndTotal, 47);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderBreakOneTotal, 48);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderBreakThree, 49);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderBreakThreeEnd, 50);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderBreakThreeEndTotal, 51);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderBreakThreeTotal, 52);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderBreakTwo, 53);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderBreakTwoEnd, 54);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderBreakTwoEndTotal, 55);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderBreakTwoTotal, 56);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderComment, 57);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderCommentTotal, 58);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderEndTime, 59);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderEndTimeTotal, 60);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderPayrate, 61);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderPayrateTotal, 62);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderPieceRate, 63);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderPieceRateTotal, 64);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderPieces, 65);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderPiecesTotal, 66);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderRole, 67);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderRoleTotal, 68);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderStartTime, 69);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderStartTimeTotal, 70);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderTotal, 71);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderType, 72);
        sViewsWithIds.put(R.id.tvJobManagementDetailsHeaderTypeTotal, 73);
        sViewsWithIds.put(R.id.tvJobManagementTimesheetEmployeeAdd, 74);
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 75);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mJobmanagementdetailsCmdBackAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on first use and then kept; later rebinds only repoint it at
     * the current details object instead of allocating a new one.
     */
    private OnClickListenerImpl1 mJobmanagementdetailsCmdSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mJobmanagementdetailsCmdCancelAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mJobmanagementdetailsOnChangeSelectedTimesheetItemStartTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mJobmanagementdetailsOnChangeSelectedTimesheetItemEndTimeAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public TimesheetJobManagementDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the views under root into a 76-entry array, using sViewsWithIds for id-only
        // views, and continues in the private constructor with that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    private TimesheetJobManagementDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the number of observable fields this binding can watch, matching local ids 0
        // to 2 used by updateRegistration and onFieldChange. The view arguments follow the order
        // of the base class constructor, so each index here must stay paired with its slot in
        // sViewsWithIds or the bound-view slots.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.HorizontalScrollView) bindings[18]
            , (android.widget.ScrollView) bindings[19]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ListView) bindings[22]
            , (android.widget.ListView) bindings[23]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[24]
            , (android.widget.HorizontalScrollView) bindings[25]
            , (android.widget.ScrollView) bindings[4]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[26]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[27]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[28]
            , (android.widget.Switch) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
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
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            );
        // Slot 0 holds the layout root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the lookup tags of the root and of each bound view once they have been placed in
        // the array.
        this.mboundView0.setTag(null);
        this.imBtnTimeSheetDetailBack.setTag(null);
        this.tvJobManagementDetailsDateLabel.setTag(null);
        this.tvHasNoJobManagementDetailsItem.setTag(null);
        this.scrollViewTimesheetItemDetail.setTag(null);
        this.button26.setTag(null);
        this.button27.setTag(null);
        this.textView149.setTag(null);
        this.textView151.setTag(null);
        this.textView98.setTag(null);
        this.tvJobManagementDetailsHeaderTotalTotal.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces the dirty mask with just flag 6 (0x40) and asks for a rebind. The field starts as
     * all ones, and the constructor calls this method, so the first pass is a full bind. Every
     * block in executeBindings tests a mask that includes 0x40, so the next pass recomputes and
     * writes all bound values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of OR-ing loses no pending work, because 0x40 alone already
                // selects every block.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setter or observable change and the next
     * executeBindings, which clears the mask.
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
     * Dispatches a variable by its BR id to the matching typed setter and returns true; any other
     * id returns false and changes nothing. The value is cast without a check, so an object of the
     * wrong type for a known id throws ClassCastException, while null passes through and clears
     * that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.selecttimesheetitem == variableId) {
            setSelecttimesheetitem((com.rallanex.rallanex.model.cloudmodel.JobManagementTimesheetItemCloud) variable);
        }
        else if (BR.jobmanagementdetails == variableId) {
            setJobmanagementdetails((com.rallanex.rallanex.timesheet.JobManagementDetails) variable);
        }
        else if (BR.timesheettotalsummary == variableId) {
            setTimesheettotalsummary((com.rallanex.rallanex.model.cloudmodel.JobManagementTimesheetItemCloud) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the selected item, sets flag 3 (0x8) and requests a rebind. Only the start time, end
     * time and employee name texts test this bit (mask 0x48). The item's fields are read only
     * during a pass that includes 0x8 or 0x40, so editing them in place does not refresh the views
     * until this setter or invalidateAll runs again.
     */
    public void setSelecttimesheetitem(@Nullable com.rallanex.rallanex.model.cloudmodel.JobManagementTimesheetItemCloud Selecttimesheetitem) {
        this.mSelecttimesheetitem = Selecttimesheetitem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on this binding's own properties under the same BR id, then
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.selecttimesheetitem);
        super.requestRebind();
    }
    /**
     * Sets flag 4 (0x10), which is part of the masks for edit mode, has-items, date label and the
     * click listeners. Replacing the details object therefore re-reads its three observables,
     * re-registers them under local ids 0 to 2 and repoints every listener.
     */
    public void setJobmanagementdetails(@Nullable com.rallanex.rallanex.timesheet.JobManagementDetails Jobmanagementdetails) {
        this.mJobmanagementdetails = Jobmanagementdetails;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.jobmanagementdetails);
        super.requestRebind();
    }
    /**
     * Sets flag 5 (0x20); only the total-duration text (mask 0x60) depends on it.
     */
    public void setTimesheettotalsummary(@Nullable com.rallanex.rallanex.model.cloudmodel.JobManagementTimesheetItemCloud Timesheettotalsummary) {
        this.mTimesheettotalsummary = Timesheettotalsummary;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.timesheettotalsummary);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the id given to
     * updateRegistration in executeBindings: 0 for edit mode, 1 for has-items, 2 for the date
     * label. A true result schedules a rebind; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeJobmanagementdetailsIsEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeJobmanagementdetailsHasItems((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeJobmanagementdetailsDateLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId BR._all, the id an ObservableBoolean reports when its value is set.
     * It then sets flag 0 (0x1) so the edit-mode visibility block (mask 0x51) runs; any other
     * field id returns false and marks nothing.
     */
    private boolean onChangeJobmanagementdetailsIsEditMode(androidx.databinding.ObservableBoolean JobmanagementdetailsIsEditMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for HasItems, setting flag 1 (0x2) for the no-items message block (mask 0x52).
     */
    private boolean onChangeJobmanagementdetailsHasItems(androidx.databinding.ObservableBoolean JobmanagementdetailsHasItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for DateLabel, setting flag 2 (0x4) for the date text block (mask 0x54).
     */
    private boolean onChangeJobmanagementdetailsDateLabel(androidx.databinding.ObservableField<java.lang.String> JobmanagementdetailsDateLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty mask under the lock, so a change that arrives while views are
     * being written sets fresh bits and causes another pass instead of being lost. Each mask below
     * combines one input bit, the owning variable's bit and the full-invalidate bit 0x40. For
     * example, calling only setTimesheettotalsummary leaves 0x20, so only the 0x60 blocks run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables into locals once, so every block in this pass works on the same
        // objects even if a setter runs during it.
        com.rallanex.rallanex.model.cloudmodel.JobManagementTimesheetItemCloud selecttimesheetitem = mSelecttimesheetitem;
        com.rallanex.rallanex.timesheet.JobManagementDetails jobmanagementdetails = mJobmanagementdetails;
        com.rallanex.rallanex.model.cloudmodel.JobManagementTimesheetItemCloud timesheettotalsummary = mTimesheettotalsummary;
        // Defaults stand when a variable or observable is null: false for both booleans, null for
        // texts and listeners. A false edit mode yields GONE for the detail panel, and a false
        // has-items yields VISIBLE for the no-items message.
        androidx.databinding.ObservableBoolean jobmanagementdetailsIsEditMode = null;
        boolean jobmanagementdetailsIsEditModeGet = false;
        int jobmanagementdetailsIsEditModeViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean jobmanagementdetailsHasItems = null;
        boolean jobmanagementdetailsHasItemsGet = false;
        int jobmanagementdetailsHasItemsViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> jobmanagementdetailsDateLabel = null;
        java.lang.String jobmanagementdetailsDateLabelGet = null;
        java.lang.String selecttimesheetitemStartTime = null;
        java.lang.String selecttimesheetitemEndTime = null;
        java.lang.String selecttimesheetitemEmployeeName = null;
        java.math.BigDecimal timesheettotalsummaryTimeCategoryTotalDuration = null;
        java.lang.String stringValueOfTimesheettotalsummaryTimeCategoryTotalDuration = null;
        android.view.View.OnClickListener jobmanagementdetailsCmdBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener jobmanagementdetailsCmdSaveAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener jobmanagementdetailsCmdCancelAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener jobmanagementdetailsOnChangeSelectedTimesheetItemStartTimeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener jobmanagementdetailsOnChangeSelectedTimesheetItemEndTimeAndroidViewViewOnClickListener = null;

        // 0x7f covers flags 0 to 6, every input bit; if none is set there is nothing to compute.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Runs when the selected item was replaced (0x8) or on a full invalidate (0x40). With
            // a null item all three texts stay null, which clears those views.
            if ((dirtyFlags & 0x48L) != 0) {

                    if (selecttimesheetitem != null) {
                        // read selecttimesheetitem.startTime
                        selecttimesheetitemStartTime = selecttimesheetitem.startTime;
                        // read selecttimesheetitem.endTime
                        selecttimesheetitemEndTime = selecttimesheetitem.endTime;
                        // read selecttimesheetitem.employeeName
                        selecttimesheetitemEmployeeName = selecttimesheetitem.employeeName;
                    }
            }
            // Runs when the IsEditMode value changed (0x1), the details object was replaced (0x10)
            // or everything is invalidated (0x40).
            if ((dirtyFlags & 0x51L) != 0) {

                    if (jobmanagementdetails != null) {
                        // read jobmanagementdetails.IsEditMode
                        jobmanagementdetailsIsEditMode = jobmanagementdetails.IsEditMode;
                    }
                    // Watches the current IsEditMode observable under local id 0, so its later
                    // changes arrive through onFieldChange case 0. This is called even when the
                    // observable is null; in that case no observable is watched under that id.
                    updateRegistration(0, jobmanagementdetailsIsEditMode);


                    if (jobmanagementdetailsIsEditMode != null) {
                        // read jobmanagementdetails.IsEditMode.get()
                        jobmanagementdetailsIsEditModeGet = jobmanagementdetailsIsEditMode.get();
                    }
                // Records in the local copy of the mask which branch the condition took: 0x100 for
                // true, 0x80 for false.
                if((dirtyFlags & 0x51L) != 0) {
                    if(jobmanagementdetailsIsEditModeGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read jobmanagementdetails.IsEditMode.get() ? View.VISIBLE : View.GONE
                    jobmanagementdetailsIsEditModeViewVISIBLEViewGONE = ((jobmanagementdetailsIsEditModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for HasItems under local id 1, with the mapping inverted: true hides the
            // no-items message (GONE), while false or a null observable shows it (VISIBLE).
            if ((dirtyFlags & 0x52L) != 0) {

                    if (jobmanagementdetails != null) {
                        // read jobmanagementdetails.HasItems
                        jobmanagementdetailsHasItems = jobmanagementdetails.HasItems;
                    }
                    // Re-registers under local id 1, so a replaced details object stops feeding
                    // changes from its old HasItems.
                    updateRegistration(1, jobmanagementdetailsHasItems);


                    if (jobmanagementdetailsHasItems != null) {
                        // read jobmanagementdetails.HasItems.get()
                        jobmanagementdetailsHasItemsGet = jobmanagementdetailsHasItems.get();
                    }
                // Records the taken branch in the local mask: 0x400 for true, 0x200 for false.
                if((dirtyFlags & 0x52L) != 0) {
                    if(jobmanagementdetailsHasItemsGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read jobmanagementdetails.HasItems.get() ? View.GONE : View.VISIBLE
                    jobmanagementdetailsHasItemsViewGONEViewVISIBLE = ((jobmanagementdetailsHasItemsGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Date label: watched under local id 2; a null observable or a null value leaves the
            // text null.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (jobmanagementdetails != null) {
                        // read jobmanagementdetails.DateLabel
                        jobmanagementdetailsDateLabel = jobmanagementdetails.DateLabel;
                    }
                    updateRegistration(2, jobmanagementdetailsDateLabel);


                    if (jobmanagementdetailsDateLabel != null) {
                        // read jobmanagementdetails.DateLabel.get()
                        jobmanagementdetailsDateLabelGet = jobmanagementdetailsDateLabel.get();
                    }
            }
            // Listeners depend only on the details object itself (0x10) or a full invalidate, not
            // on its observables. Each cached listener is pointed at the current object. If the
            // object is null this block reads nothing, so the views below receive null and lose
            // their click listeners.
            if ((dirtyFlags & 0x50L) != 0) {

                    if (jobmanagementdetails != null) {
                        // read jobmanagementdetails::cmdBack
                        jobmanagementdetailsCmdBackAndroidViewViewOnClickListener = (((mJobmanagementdetailsCmdBackAndroidViewViewOnClickListener == null) ? (mJobmanagementdetailsCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mJobmanagementdetailsCmdBackAndroidViewViewOnClickListener).setValue(jobmanagementdetails));
                        // read jobmanagementdetails::cmdSave
                        jobmanagementdetailsCmdSaveAndroidViewViewOnClickListener = (((mJobmanagementdetailsCmdSaveAndroidViewViewOnClickListener == null) ? (mJobmanagementdetailsCmdSaveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mJobmanagementdetailsCmdSaveAndroidViewViewOnClickListener).setValue(jobmanagementdetails));
                        // read jobmanagementdetails::cmdCancel
                        jobmanagementdetailsCmdCancelAndroidViewViewOnClickListener = (((mJobmanagementdetailsCmdCancelAndroidViewViewOnClickListener == null) ? (mJobmanagementdetailsCmdCancelAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mJobmanagementdetailsCmdCancelAndroidViewViewOnClickListener).setValue(jobmanagementdetails));
                        // read jobmanagementdetails::onChangeSelectedTimesheetItemStartTime
                        jobmanagementdetailsOnChangeSelectedTimesheetItemStartTimeAndroidViewViewOnClickListener = (((mJobmanagementdetailsOnChangeSelectedTimesheetItemStartTimeAndroidViewViewOnClickListener == null) ? (mJobmanagementdetailsOnChangeSelectedTimesheetItemStartTimeAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mJobmanagementdetailsOnChangeSelectedTimesheetItemStartTimeAndroidViewViewOnClickListener).setValue(jobmanagementdetails));
                        // read jobmanagementdetails::onChangeSelectedTimesheetItemEndTime
                        jobmanagementdetailsOnChangeSelectedTimesheetItemEndTimeAndroidViewViewOnClickListener = (((mJobmanagementdetailsOnChangeSelectedTimesheetItemEndTimeAndroidViewViewOnClickListener == null) ? (mJobmanagementdetailsOnChangeSelectedTimesheetItemEndTimeAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mJobmanagementdetailsOnChangeSelectedTimesheetItemEndTimeAndroidViewViewOnClickListener).setValue(jobmanagementdetails));
                    }
            }
            // The total duration is converted with String.valueOf, which calls
            // BigDecimal.toString, so the scale is kept: a value of 7.5 stored with scale 2 shows
            // as "7.50". A null summary or a null duration gives null text.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (timesheettotalsummary != null) {
                        // read timesheettotalsummary.timeCategoryTotalDuration
                        timesheettotalsummaryTimeCategoryTotalDuration = timesheettotalsummary.timeCategoryTotalDuration;
                    }


                    if (timesheettotalsummaryTimeCategoryTotalDuration != null) {
                        // read String.valueOf(timesheettotalsummary.timeCategoryTotalDuration)
                        stringValueOfTimesheettotalsummaryTimeCategoryTotalDuration = java.lang.String.valueOf(timesheettotalsummaryTimeCategoryTotalDuration);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {
            // api target 1

            this.imBtnTimeSheetDetailBack.setOnClickListener(jobmanagementdetailsCmdBackAndroidViewViewOnClickListener);
            // The Save and Cancel buttons and the start and end time texts all forward to the same
            // details object, so all five listeners switch together whenever that object is
            // replaced.
            this.button26.setOnClickListener(jobmanagementdetailsCmdSaveAndroidViewViewOnClickListener);
            this.button27.setOnClickListener(jobmanagementdetailsCmdCancelAndroidViewViewOnClickListener);
            this.textView149.setOnClickListener(jobmanagementdetailsOnChangeSelectedTimesheetItemStartTimeAndroidViewViewOnClickListener);
            this.textView151.setOnClickListener(jobmanagementdetailsOnChangeSelectedTimesheetItemEndTimeAndroidViewViewOnClickListener);
        }
        // Writes the date label through the library's TextViewBindingAdapter.setText rather than
        // setting the text directly.
        if ((dirtyFlags & 0x54L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobManagementDetailsDateLabel, jobmanagementdetailsDateLabelGet);
        }
        // Shows the no-items message only while HasItems is false or unavailable.
        if ((dirtyFlags & 0x52L) != 0) {
            // api target 1

            this.tvHasNoJobManagementDetailsItem.setVisibility(jobmanagementdetailsHasItemsViewGONEViewVISIBLE);
        }
        // Shows the detail scroll view only while edit mode is true; it is hidden when the
        // observable or the details object is null.
        if ((dirtyFlags & 0x51L) != 0) {
            // api target 1

            this.scrollViewTimesheetItemDetail.setVisibility(jobmanagementdetailsIsEditModeViewVISIBLEViewGONE);
        }
        // textView149 and textView151 show the selected item's start and end times and also carry
        // the start-time and end-time click handlers set above.
        if ((dirtyFlags & 0x48L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView149, selecttimesheetitemStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView151, selecttimesheetitemEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView98, selecttimesheetitemEmployeeName);
        }
        // Total duration text; a null string clears it.
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobManagementDetailsHeaderTotalTotal, stringValueOfTimesheettotalsummaryTimeCategoryTotalDuration);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The details object that clicks are forwarded to; setValue replaces it on each pass that
         * touches the listeners.
         */
        private com.rallanex.rallanex.timesheet.JobManagementDetails value;
        /**
         * Stores the object and returns this listener, or null for a null object, so the view gets
         * no listener. Only this return value is attached to a view, so a listener attached by
         * this binding never holds a null value when onClick runs.
         */
        public OnClickListenerImpl setValue(com.rallanex.rallanex.timesheet.JobManagementDetails value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to cmdBack of the details object.
            this.value.cmdBack(arg0); 
        }
    }
    /**
     * Same forwarding pattern for the Save button, calling cmdSave with the clicked view.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.JobManagementDetails value;
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.timesheet.JobManagementDetails value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdSave(arg0); 
        }
    }
    /**
     * Same forwarding pattern for the Cancel button, calling cmdCancel with the clicked view.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.JobManagementDetails value;
        public OnClickListenerImpl2 setValue(com.rallanex.rallanex.timesheet.JobManagementDetails value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdCancel(arg0); 
        }
    }
    /**
     * Same forwarding pattern for the start-time text, calling
     * onChangeSelectedTimesheetItemStartTime with the clicked view.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.JobManagementDetails value;
        public OnClickListenerImpl3 setValue(com.rallanex.rallanex.timesheet.JobManagementDetails value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChangeSelectedTimesheetItemStartTime(arg0); 
        }
    }
    /**
     * Same forwarding pattern for the end-time text, calling onChangeSelectedTimesheetItemEndTime
     * with the clicked view.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.JobManagementDetails value;
        public OnClickListenerImpl4 setValue(com.rallanex.rallanex.timesheet.JobManagementDetails value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChangeSelectedTimesheetItemEndTime(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): jobmanagementdetails.IsEditMode
        flag 1 (0x2L): jobmanagementdetails.HasItems
        flag 2 (0x4L): jobmanagementdetails.DateLabel
        flag 3 (0x8L): selecttimesheetitem
        flag 4 (0x10L): jobmanagementdetails
        flag 5 (0x20L): timesheettotalsummary
        flag 6 (0x40L): null
        flag 7 (0x80L): jobmanagementdetails.IsEditMode.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): jobmanagementdetails.IsEditMode.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): jobmanagementdetails.HasItems.get() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): jobmanagementdetails.HasItems.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
    //end
}
