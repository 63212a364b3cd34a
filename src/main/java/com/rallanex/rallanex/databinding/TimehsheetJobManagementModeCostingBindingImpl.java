/*
 * Keeps the job-costing layout's views in step with one bound JobManagementModeCosting object. The
 * layout's views are found once. After that, the object's observable strings and flags are copied
 * into view text, checked state and visibility, and its click, text, focus and check handlers are
 * attached to the views. The change callbacks and executeBindings share one long of dirty bits.
 * Setting the object, calling invalidateAll, or changing any of its thirteen observables sets a
 * bit and requests a rebind. executeBindings then takes and clears the bits and refreshes only the
 * views those bits cover, re-registering on whichever observable instances the object holds at
 * that moment. Clicks pass through seven small listener classes, each holding the object and
 * forwarding to one of its methods.
 */
package com.rallanex.rallanex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.timesheet.JobManagementModeCosting;

/**
 * Binding for the job-costing layout. Slots 19 to 30 of the bindings array are found by id through
 * sViewsWithIds, and the lower slots are the views the expressions below write to. The object's
 * thirteen observable fields take listener slots 0 to 12, and slot n maps to dirty bit 1<<n.
 */
public class TimehsheetJobManagementModeCostingBindingImpl extends TimehsheetJobManagementModeCostingBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array. Every slot must stay below the 31 given to
     * mapBindings and must agree with the cast on the same slot in the private constructor; for
     * example, progressBarLayout at slot 30 is cast to ProgressBarLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView109, 19);
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 20);
        sViewsWithIds.put(R.id.jobCostingHeader, 21);
        sViewsWithIds.put(R.id.listViewJobManagementModeCostingListItems, 22);
        sViewsWithIds.put(R.id.scrollViewJobCostingItemDetail, 23);
        sViewsWithIds.put(R.id.textView97, 24);
        sViewsWithIds.put(R.id.spJobCostingDayItemsSource, 25);
        sViewsWithIds.put(R.id.textView42, 26);
        sViewsWithIds.put(R.id.spJobCostingWorkTypeItemsSource, 27);
        sViewsWithIds.put(R.id.spJobcostingLocationItemsSource, 28);
        sViewsWithIds.put(R.id.spJobcostingRoleItemsSource, 29);
        sViewsWithIds.put(R.id.progressBarLayout, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Its clicks go to cmdEditModeDelete, and it is shown only while canDeleteEditModeItem is
     * true.
     */
    @NonNull
    private final android.widget.Button mboundView10;
    /**
     * Shown while editModeIsLocationsVisibile is true, otherwise GONE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Shown while editModeRoleVisible is true, otherwise GONE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * Pay-rate field: its text comes from editModePayRate, and it carries the
     * onChangeEditModePayRate watcher and the shared focus listener.
     */
    @NonNull
    private final android.widget.EditText mboundView14;
    /**
     * Hours field: its text comes from editModeHours, and it carries the onChangeEditModeHours
     * watcher and the shared focus listener.
     */
    @NonNull
    private final android.widget.EditText mboundView15;
    /**
     * Shows editModeStartTime; a tap calls onChangeSelectedTimesheetItemStartTime on the object.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Shows editModeEndTime; a tap calls onChangeSelectedTimesheetItemEndTime on the object.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Shows the datePeriodSelected text.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Visible while isEditMode is true and INVISIBLE otherwise, so it keeps its place in the
     * layout either way.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Shows the jobCostingEditModeHeader text.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Calls cmdEditModeSave when tapped, and is shown only while isModifyingEditModeItem is true.
     */
    @NonNull
    private final android.widget.Button mboundView7;
    /**
     * Shown only while isModifyingEditModeItem is false, the opposite of button27 and mboundView7.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private OnClickListenerImpl6 mJobmanagementmodecostingCmdAddAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created the first time a non-null object is bound and then reused,
     * with setValue only changing the object it forwards to. The suffix of each field name tells
     * which method of the object it calls.
     */
    private OnClickListenerImpl1 mJobmanagementmodecostingCmdBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mJobmanagementmodecostingCmdEditModeCancelAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mJobmanagementmodecostingCmdEditModeDeleteAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mJobmanagementmodecostingCmdEditModeSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mJobmanagementmodecostingOnChangeSelectedTimesheetItemEndTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl mJobmanagementmodecostingOnChangeSelectedTimesheetItemStartTimeAndroidViewViewOnClickListener;

    /**
     * Public entry point: mapBindings walks the inflated root once and fills a 31-slot array,
     * which the private constructor then unpacks.
     */
    public TimehsheetJobManagementModeCostingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates so the view lookup happens once, before any field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the view type the layout holds at that position. If a slot and its
     * type disagree, a ClassCastException is thrown here, while the binding is being built.
     */
    private TimehsheetJobManagementModeCostingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 tells the base class how many observable listener slots to keep, one for each
        // localFieldId that onFieldChange handles. The rest are the views the base class exposes
        // as fields.
        super(bindingComponent, root, 13
            , (android.widget.AutoCompleteTextView) bindings[16]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (com.rallanex.rallanex.StaffHeader) bindings[21]
            , (se.emilsjolander.stickylistheaders.StickyListHeadersListView) bindings[22]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[30]
            , (android.widget.ScrollView) bindings[23]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[25]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[27]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[28]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[29]
            , (android.widget.Switch) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags that mapBindings used to locate these views, so each bound view ends
        // with a null tag.
        this.acTextViewJobCode.setTag(null);
        this.btnJobManagementModeCostingAdd.setTag(null);
        this.button27.setTag(null);
        this.ibtnJobManagementModeCostingBack.setTag(null);
        this.imageButton2.setTag(null);
        // The mboundView fields are views the expressions write to but the base class does not
        // expose, so they are kept here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.EditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.EditText) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.switch11.setTag(null);
        // Stores this binding on the root view, so the library can return this binding when it is
        // later asked for the root's binding.
        setRootTag(root);
        // Forces a first full bind: invalidateAll replaces the all-ones starting flags with bit 14
        // alone, and every block in executeBindings tests a mask that includes that bit.
        invalidateAll();
    }

    /**
     * Requests a refresh of every view and every handler on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 14 on its own already selects every block
                // in executeBindings, so any field bits still pending would add nothing.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it immediately, so several changes in a row
        // are folded into one pass.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. There are no child bindings to consult,
     * since sIncludes is null.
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
     * Generic setter used by callers that see this only as a ViewDataBinding. Variable id 22 is
     * the only one handled here; any other id returns false, so the caller knows the value was not
     * taken. A value of the wrong type for id 22 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setJobmanagementmodecosting((JobManagementModeCosting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the object and sets bit 13 (0x2000), which every mask in executeBindings includes, so
     * every view is refreshed and every observable is re-registered against the new object. Null
     * is accepted: text then binds as null, flags bind as false (so most flag-driven views go GONE
     * and mboundView4 goes INVISIBLE), and the click listeners are cleared.
     */
    @Override
    public void setJobmanagementmodecosting(@Nullable JobManagementModeCosting Jobmanagementmodecosting) {
        this.mJobmanagementmodecosting = Jobmanagementmodecosting;
        synchronized(this) {
            // The lock pairs with the take-and-clear in executeBindings, so a bit set here is not
            // lost if a pass is running at the same moment.
            mDirtyFlags |= 0x2000L;
        }
        // The binding is itself observable, so anything watching it learns that property 22 was
        // replaced.
        notifyPropertyChanged(22);
        // Only schedules the pass; the views keep their old values until executeBindings runs.
        super.requestRebind();
    }

    /**
     * Called by the base class when an observable registered with updateRegistration fires.
     * localFieldId is the slot used at registration, and it selects the handler and so the dirty
     * bit; for example, slot 3 (editModeHours) sets 0x8. Returning true makes the base class
     * request a rebind. Each cast assumes the slot was registered with the type named in its case.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeJobmanagementmodecostingCanDeleteEditModeItem((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeJobmanagementmodecostingEditModeJobCodeReason((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeJobmanagementmodecostingDatePeriodSelected((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeJobmanagementmodecostingEditModeHours((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeJobmanagementmodecostingEditModeEndTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeJobmanagementmodecostingEditModeRoleVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeJobmanagementmodecostingIsModifyingEditModeItem((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeJobmanagementmodecostingEditModeIsDefaultRate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeJobmanagementmodecostingEditModeStartTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeJobmanagementmodecostingJobCostingEditModeHeader((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeJobmanagementmodecostingEditModePayRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeJobmanagementmodecostingEditModeIsLocationsVisibile((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeJobmanagementmodecostingIsEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // A slot outside 0 to 12 sets no bit and requests no rebind.
        return false;
    }
    /**
     * fieldId 0 is what an ObservableBoolean or ObservableField sends when set() changes its
     * value; any other id is ignored and returns false. Bit 0x1 reaches only the 0x6001 block,
     * which decides whether mboundView10 is shown.
     */
    private boolean onChangeJobmanagementmodecostingCanDeleteEditModeItem(androidx.databinding.ObservableBoolean JobmanagementmodecostingCanDeleteEditModeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects only the 0x6002 blocks, which re-read the job code reason and write it into
     * acTextViewJobCode.
     */
    private boolean onChangeJobmanagementmodecostingEditModeJobCodeReason(androidx.databinding.ObservableField<java.lang.String> JobmanagementmodecostingEditModeJobCodeReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads only to mboundView2 receiving the new date period text.
     */
    private boolean onChangeJobmanagementmodecostingDatePeriodSelected(androidx.databinding.ObservableField<java.lang.String> JobmanagementmodecostingDatePeriodSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 leads only to the hours field mboundView15 receiving new text.
     */
    private boolean onChangeJobmanagementmodecostingEditModeHours(androidx.databinding.ObservableField<java.lang.String> JobmanagementmodecostingEditModeHours, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 leads only to mboundView18 receiving the new end time text.
     */
    private boolean onChangeJobmanagementmodecostingEditModeEndTime(androidx.databinding.ObservableField<java.lang.String> JobmanagementmodecostingEditModeEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 leads only to a visibility update of mboundView12.
     */
    private boolean onChangeJobmanagementmodecostingEditModeRoleVisible(androidx.databinding.ObservableBoolean JobmanagementmodecostingEditModeRoleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes three visibilities at once: button27, mboundView7 and mboundView9.
     */
    private boolean onChangeJobmanagementmodecostingIsModifyingEditModeItem(androidx.databinding.ObservableBoolean JobmanagementmodecostingIsModifyingEditModeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 leads only to the checked state of switch11 being updated.
     */
    private boolean onChangeJobmanagementmodecostingEditModeIsDefaultRate(androidx.databinding.ObservableBoolean JobmanagementmodecostingEditModeIsDefaultRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 leads only to mboundView17 receiving the new start time text.
     */
    private boolean onChangeJobmanagementmodecostingEditModeStartTime(androidx.databinding.ObservableField<java.lang.String> JobmanagementmodecostingEditModeStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 leads only to mboundView6 receiving the new header text.
     */
    private boolean onChangeJobmanagementmodecostingJobCostingEditModeHeader(androidx.databinding.ObservableField<java.lang.String> JobmanagementmodecostingJobCostingEditModeHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 leads only to the pay-rate field mboundView14 receiving new text.
     */
    private boolean onChangeJobmanagementmodecostingEditModePayRate(androidx.databinding.ObservableField<java.lang.String> JobmanagementmodecostingEditModePayRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 leads only to a visibility update of mboundView11.
     */
    private boolean onChangeJobmanagementmodecostingEditModeIsLocationsVisibile(androidx.databinding.ObservableBoolean JobmanagementmodecostingEditModeIsLocationsVisibile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 leads only to a visibility update of mboundView4, through the 0x7000 mask.
     */
    private boolean onChangeJobmanagementmodecostingIsEditMode(androidx.databinding.ObservableBoolean JobmanagementmodecostingIsEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first reads the values whose bits are set, from the object and its
     * observables, and re-registers listeners. The second writes only to the views whose masks
     * match, so a single changed field costs one view update.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives while views
            // are being written sets a fresh bit and schedules another pass instead of being wiped
            // out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0, and that is what a view receives when its block
        // runs but the object or the observable is null.
        int jobmanagementmodecostingIsEditModeViewVISIBLEViewINVISIBLE = 0;
        java.lang.String editModeJobCodeReasonGet = null;
        // Read once, so the whole pass works from one object even if setJobmanagementmodecosting
        // runs in the meantime.
        com.rallanex.rallanex.timesheet.JobManagementModeCosting jobmanagementmodecosting = mJobmanagementmodecosting;
        int jobmanagementmodecostingIsModifyingEditModeItemViewGONEViewVISIBLE = 0;
        java.lang.String datePeriodSelectedGet = null;
        java.lang.String editModeHoursGet = null;
        android.widget.CompoundButton.OnCheckedChangeListener onCheckEditModeIsDefaultRate = null;
        java.lang.String editModeEndTimeGet = null;
        boolean jobmanagementmodecostingEditModeRoleVisibleGet = false;
        android.text.TextWatcher onChangeEditModeHours = null;
        int jobmanagementmodecostingCanDeleteEditModeItemViewVISIBLEViewGONE = 0;
        android.view.View.OnFocusChangeListener onFocusChangeeEditText = null;
        int jobmanagementmodecostingIsModifyingEditModeItemViewVISIBLEViewGONE = 0;
        java.lang.String editModePayRateGet = null;
        java.lang.String jobCostingEditModeHeaderGet = null;
        int jobmanagementmodecostingEditModeRoleVisibleViewVISIBLEViewGONE = 0;
        boolean jobmanagementmodecostingIsModifyingEditModeItemGet = false;
        java.lang.String editModeStartTimeGet = null;
        OnClickListenerImpl3 jobmanagementmodecostingCmdEditModeDeleteAndroidViewViewOnClickListener = null;
        android.text.TextWatcher onChangeEditModePayRate = null;
        boolean jobmanagementmodecostingCanDeleteEditModeItemGet = false;
        androidx.databinding.ObservableBoolean jobmanagementmodecostingEditModeRoleVisible = null;
        boolean editModeIsDefaultRateGet = false;
        androidx.databinding.ObservableBoolean editModeIsDefaultRate = null;
        androidx.databinding.ObservableBoolean jobmanagementmodecostingEditModeIsLocationsVisibile = null;
        androidx.databinding.ObservableField<java.lang.String> datePeriodSelected = null;
        androidx.databinding.ObservableField<java.lang.String> jobCostingEditModeHeader = null;
        androidx.databinding.ObservableField<java.lang.String> editModeEndTime = null;
        androidx.databinding.ObservableField<java.lang.String> editModePayRate = null;
        androidx.databinding.ObservableField<java.lang.String> editModeStartTime = null;
        OnClickListenerImpl6 jobmanagementmodecostingCmdAddAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 jobmanagementmodecostingCmdBackAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean jobmanagementmodecostingCanDeleteEditModeItem = null;
        OnClickListenerImpl2 jobmanagementmodecostingOnChangeSelectedTimesheetItemEndTimeAndroidViewViewOnClickListener = null;
        int jobmanagementmodecostingEditModeIsLocationsVisibileViewVISIBLEViewGONE = 0;
        OnClickListenerImpl jobmanagementmodecostingOnChangeSelectedTimesheetItemStartTimeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 jobmanagementmodecostingCmdEditModeCancelAndroidViewViewOnClickListener = null;
        boolean jobmanagementmodecostingEditModeIsLocationsVisibileGet = false;
        androidx.databinding.ObservableBoolean jobmanagementmodecostingIsModifyingEditModeItem = null;
        OnClickListenerImpl5 jobmanagementmodecostingCmdEditModeSaveAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> editModeJobCodeReason = null;
        androidx.databinding.ObservableField<java.lang.String> editModeHours = null;
        androidx.databinding.ObservableBoolean jobmanagementmodecostingIsEditMode = null;
        boolean jobmanagementmodecostingIsEditModeGet = false;

        // 0x7fff covers bits 0 to 14. With none of them set, nothing is read here, and every apply
        // check below fails too, because each of its masks lies inside 0x7fff.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Handlers and click listeners are plain fields of the object, not observables, so
            // they are read again only when the object is replaced (bit 13) or everything is
            // invalidated (bit 14).
            if ((dirtyFlags & 0x6000L) != 0) {

                    // Each click listener is made on first use and kept in its field. setValue
                    // points it at the current object and, since that object is non-null here,
                    // returns the listener itself.
                    if (jobmanagementmodecosting != null) {
                        // read jobmanagementmodecosting.onChangeEditModeHours
                        onChangeEditModeHours = jobmanagementmodecosting.onChangeEditModeHours;
                        // read jobmanagementmodecosting::onChangeSelectedTimesheetItemStartTime
                        jobmanagementmodecostingOnChangeSelectedTimesheetItemStartTimeAndroidViewViewOnClickListener = (((mJobmanagementmodecostingOnChangeSelectedTimesheetItemStartTimeAndroidViewViewOnClickListener == null) ? (mJobmanagementmodecostingOnChangeSelectedTimesheetItemStartTimeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mJobmanagementmodecostingOnChangeSelectedTimesheetItemStartTimeAndroidViewViewOnClickListener).setValue(jobmanagementmodecosting));
                        // read jobmanagementmodecosting::cmdBack
                        jobmanagementmodecostingCmdBackAndroidViewViewOnClickListener = (((mJobmanagementmodecostingCmdBackAndroidViewViewOnClickListener == null) ? (mJobmanagementmodecostingCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mJobmanagementmodecostingCmdBackAndroidViewViewOnClickListener).setValue(jobmanagementmodecosting));
                        // read jobmanagementmodecosting.onCheckEditModeIsDefaultRate
                        onCheckEditModeIsDefaultRate = jobmanagementmodecosting.onCheckEditModeIsDefaultRate;
                        // read jobmanagementmodecosting::onChangeSelectedTimesheetItemEndTime
                        jobmanagementmodecostingOnChangeSelectedTimesheetItemEndTimeAndroidViewViewOnClickListener = (((mJobmanagementmodecostingOnChangeSelectedTimesheetItemEndTimeAndroidViewViewOnClickListener == null) ? (mJobmanagementmodecostingOnChangeSelectedTimesheetItemEndTimeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mJobmanagementmodecostingOnChangeSelectedTimesheetItemEndTimeAndroidViewViewOnClickListener).setValue(jobmanagementmodecosting));
                        // read jobmanagementmodecosting::cmdEditModeDelete
                        jobmanagementmodecostingCmdEditModeDeleteAndroidViewViewOnClickListener = (((mJobmanagementmodecostingCmdEditModeDeleteAndroidViewViewOnClickListener == null) ? (mJobmanagementmodecostingCmdEditModeDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mJobmanagementmodecostingCmdEditModeDeleteAndroidViewViewOnClickListener).setValue(jobmanagementmodecosting));
                        // read jobmanagementmodecosting.onFocusChangeeEditText
                        onFocusChangeeEditText = jobmanagementmodecosting.onFocusChangeeEditText;
                        // read jobmanagementmodecosting::cmdEditModeCancel
                        jobmanagementmodecostingCmdEditModeCancelAndroidViewViewOnClickListener = (((mJobmanagementmodecostingCmdEditModeCancelAndroidViewViewOnClickListener == null) ? (mJobmanagementmodecostingCmdEditModeCancelAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mJobmanagementmodecostingCmdEditModeCancelAndroidViewViewOnClickListener).setValue(jobmanagementmodecosting));
                        // read jobmanagementmodecosting::cmdEditModeSave
                        jobmanagementmodecostingCmdEditModeSaveAndroidViewViewOnClickListener = (((mJobmanagementmodecostingCmdEditModeSaveAndroidViewViewOnClickListener == null) ? (mJobmanagementmodecostingCmdEditModeSaveAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mJobmanagementmodecostingCmdEditModeSaveAndroidViewViewOnClickListener).setValue(jobmanagementmodecosting));
                        // read jobmanagementmodecosting::cmdAdd
                        jobmanagementmodecostingCmdAddAndroidViewViewOnClickListener = (((mJobmanagementmodecostingCmdAddAndroidViewViewOnClickListener == null) ? (mJobmanagementmodecostingCmdAddAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mJobmanagementmodecostingCmdAddAndroidViewViewOnClickListener).setValue(jobmanagementmodecosting));
                        // read jobmanagementmodecosting.onChangeEditModePayRate
                        onChangeEditModePayRate = jobmanagementmodecosting.onChangeEditModePayRate;
                    }
            }
            // Every block below follows the same pattern: it runs when its own field bit, bit 13
            // or bit 14 is set. For example, canDeleteEditModeItem.set(true) sets 0x1. Then 0x1 &
            // 0x6001 is non-zero, so this block runs, while 0x1 & 0x6002 is zero, so the job code
            // block is skipped.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (jobmanagementmodecosting != null) {
                        // read jobmanagementmodecosting.canDeleteEditModeItem
                        jobmanagementmodecostingCanDeleteEditModeItem = jobmanagementmodecosting.canDeleteEditModeItem;
                    }
                    // Attaches this binding's listener to the observable the field holds now,
                    // under slot 0, and drops any different observable that slot held before; with
                    // null it only drops the old one. Without this, replacing the object would
                    // leave the old object's observables driving these views.
                    updateRegistration(0, jobmanagementmodecostingCanDeleteEditModeItem);


                    // A missing observable leaves the flag false, and the delete button is hidden.
                    if (jobmanagementmodecostingCanDeleteEditModeItem != null) {
                        // read jobmanagementmodecosting.canDeleteEditModeItem.get()
                        jobmanagementmodecostingCanDeleteEditModeItemGet = jobmanagementmodecostingCanDeleteEditModeItem.get();
                    }
                // The high bits set here and in the later blocks record, in the local copy only,
                // which side of each condition was taken; mDirtyFlags does not receive them.
                if((dirtyFlags & 0x6001L) != 0) {
                    if(jobmanagementmodecostingCanDeleteEditModeItemGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read jobmanagementmodecosting.canDeleteEditModeItem.get() ? View.VISIBLE : View.GONE
                    jobmanagementmodecostingCanDeleteEditModeItemViewVISIBLEViewGONE = ((jobmanagementmodecostingCanDeleteEditModeItemGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // If the field is null, the job code view is given null text.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (jobmanagementmodecosting != null) {
                        // read jobmanagementmodecosting.editModeJobCodeReason
                        editModeJobCodeReason = jobmanagementmodecosting.editModeJobCodeReason;
                    }
                    // Slot 1 must match case 1 of onFieldChange, which casts to ObservableField of
                    // String.
                    updateRegistration(1, editModeJobCodeReason);


                    if (editModeJobCodeReason != null) {
                        // read jobmanagementmodecosting.editModeJobCodeReason.get()
                        editModeJobCodeReasonGet = editModeJobCodeReason.get();
                    }
            }
            // Date period text, registered under slot 2.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (jobmanagementmodecosting != null) {
                        // read jobmanagementmodecosting.datePeriodSelected
                        datePeriodSelected = jobmanagementmodecosting.datePeriodSelected;
                    }
                    updateRegistration(2, datePeriodSelected);


                    if (datePeriodSelected != null) {
                        // read jobmanagementmodecosting.datePeriodSelected.get()
                        datePeriodSelectedGet = datePeriodSelected.get();
                    }
            }
            // Hours text, registered under slot 3. Its value goes into the same field whose text
            // watcher was read in the 0x6000 block.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (jobmanagementmodecosting != null) {
                        // read jobmanagementmodecosting.editModeHours
                        editModeHours = jobmanagementmodecosting.editModeHours;
                    }
                    updateRegistration(3, editModeHours);


                    if (editModeHours != null) {
                        // read jobmanagementmodecosting.editModeHours.get()
                        editModeHoursGet = editModeHours.get();
                    }
            }
            // End time text, registered under slot 4.
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (jobmanagementmodecosting != null) {
                        // read jobmanagementmodecosting.editModeEndTime
                        editModeEndTime = jobmanagementmodecosting.editModeEndTime;
                    }
                    updateRegistration(4, editModeEndTime);


                    if (editModeEndTime != null) {
                        // read jobmanagementmodecosting.editModeEndTime.get()
                        editModeEndTimeGet = editModeEndTime.get();
                    }
            }
            // Role row visibility, registered under slot 5: true gives VISIBLE, false or null
            // gives GONE.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (jobmanagementmodecosting != null) {
                        // read jobmanagementmodecosting.editModeRoleVisible
                        jobmanagementmodecostingEditModeRoleVisible = jobmanagementmodecosting.editModeRoleVisible;
                    }
                    updateRegistration(5, jobmanagementmodecostingEditModeRoleVisible);


                    if (jobmanagementmodecostingEditModeRoleVisible != null) {
                        // read jobmanagementmodecosting.editModeRoleVisible.get()
                        jobmanagementmodecostingEditModeRoleVisibleGet = jobmanagementmodecostingEditModeRoleVisible.get();
                    }
                if((dirtyFlags & 0x6020L) != 0) {
                    if(jobmanagementmodecostingEditModeRoleVisibleGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read jobmanagementmodecosting.editModeRoleVisible.get() ? View.VISIBLE : View.GONE
                    jobmanagementmodecostingEditModeRoleVisibleViewVISIBLEViewGONE = ((jobmanagementmodecostingEditModeRoleVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // One flag drives two opposite visibilities: true gives VISIBLE for the save and
            // cancel buttons and GONE for mboundView9, and false gives the reverse.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (jobmanagementmodecosting != null) {
                        // read jobmanagementmodecosting.isModifyingEditModeItem
                        jobmanagementmodecostingIsModifyingEditModeItem = jobmanagementmodecosting.isModifyingEditModeItem;
                    }
                    updateRegistration(6, jobmanagementmodecostingIsModifyingEditModeItem);


                    if (jobmanagementmodecostingIsModifyingEditModeItem != null) {
                        // read jobmanagementmodecosting.isModifyingEditModeItem.get()
                        jobmanagementmodecostingIsModifyingEditModeItemGet = jobmanagementmodecostingIsModifyingEditModeItem.get();
                    }
                if((dirtyFlags & 0x6040L) != 0) {
                    if(jobmanagementmodecostingIsModifyingEditModeItemGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x6040L) != 0) {
                    if(!jobmanagementmodecostingIsModifyingEditModeItemGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read jobmanagementmodecosting.isModifyingEditModeItem.get() ? View.VISIBLE : View.GONE
                    jobmanagementmodecostingIsModifyingEditModeItemViewVISIBLEViewGONE = ((jobmanagementmodecostingIsModifyingEditModeItemGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read jobmanagementmodecosting.isModifyingEditModeItem.get() ? View.GONE : View.VISIBLE
                    jobmanagementmodecostingIsModifyingEditModeItemViewGONEViewVISIBLE = ((jobmanagementmodecostingIsModifyingEditModeItemGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Default-rate flag, registered under slot 7; a null observable leaves the switch
            // unchecked.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (jobmanagementmodecosting != null) {
                        // read jobmanagementmodecosting.editModeIsDefaultRate
                        editModeIsDefaultRate = jobmanagementmodecosting.editModeIsDefaultRate;
                    }
                    updateRegistration(7, editModeIsDefaultRate);


                    if (editModeIsDefaultRate != null) {
                        // read jobmanagementmodecosting.editModeIsDefaultRate.get()
                        editModeIsDefaultRateGet = editModeIsDefaultRate.get();
                    }
            }
            // Start time text, registered under slot 8.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (jobmanagementmodecosting != null) {
                        // read jobmanagementmodecosting.editModeStartTime
                        editModeStartTime = jobmanagementmodecosting.editModeStartTime;
                    }
                    updateRegistration(8, editModeStartTime);


                    if (editModeStartTime != null) {
                        // read jobmanagementmodecosting.editModeStartTime.get()
                        editModeStartTimeGet = editModeStartTime.get();
                    }
            }
            // Header text, registered under slot 9.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (jobmanagementmodecosting != null) {
                        // read jobmanagementmodecosting.jobCostingEditModeHeader
                        jobCostingEditModeHeader = jobmanagementmodecosting.jobCostingEditModeHeader;
                    }
                    updateRegistration(9, jobCostingEditModeHeader);


                    if (jobCostingEditModeHeader != null) {
                        // read jobmanagementmodecosting.jobCostingEditModeHeader.get()
                        jobCostingEditModeHeaderGet = jobCostingEditModeHeader.get();
                    }
            }
            // Pay-rate text, registered under slot 10.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (jobmanagementmodecosting != null) {
                        // read jobmanagementmodecosting.editModePayRate
                        editModePayRate = jobmanagementmodecosting.editModePayRate;
                    }
                    updateRegistration(10, editModePayRate);


                    if (editModePayRate != null) {
                        // read jobmanagementmodecosting.editModePayRate.get()
                        editModePayRateGet = editModePayRate.get();
                    }
            }
            // Locations row visibility, registered under slot 11: true gives VISIBLE, false or
            // null gives GONE.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (jobmanagementmodecosting != null) {
                        // read jobmanagementmodecosting.editModeIsLocationsVisibile
                        jobmanagementmodecostingEditModeIsLocationsVisibile = jobmanagementmodecosting.editModeIsLocationsVisibile;
                    }
                    updateRegistration(11, jobmanagementmodecostingEditModeIsLocationsVisibile);


                    if (jobmanagementmodecostingEditModeIsLocationsVisibile != null) {
                        // read jobmanagementmodecosting.editModeIsLocationsVisibile.get()
                        jobmanagementmodecostingEditModeIsLocationsVisibileGet = jobmanagementmodecostingEditModeIsLocationsVisibile.get();
                    }
                if((dirtyFlags & 0x6800L) != 0) {
                    if(jobmanagementmodecostingEditModeIsLocationsVisibileGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read jobmanagementmodecosting.editModeIsLocationsVisibile.get() ? View.VISIBLE : View.GONE
                    jobmanagementmodecostingEditModeIsLocationsVisibileViewVISIBLEViewGONE = ((jobmanagementmodecostingEditModeIsLocationsVisibileGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The 0x7000 mask is bit 12 plus bits 13 and 14, so an edit-mode change refreshes only
            // mboundView4.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (jobmanagementmodecosting != null) {
                        // read jobmanagementmodecosting.isEditMode
                        jobmanagementmodecostingIsEditMode = jobmanagementmodecosting.isEditMode;
                    }
                    updateRegistration(12, jobmanagementmodecostingIsEditMode);


                    if (jobmanagementmodecostingIsEditMode != null) {
                        // read jobmanagementmodecosting.isEditMode.get()
                        jobmanagementmodecostingIsEditModeGet = jobmanagementmodecostingIsEditMode.get();
                    }
                // Unlike the other flags, isEditMode maps false to INVISIBLE instead of GONE, so
                // mboundView4 keeps its space in the layout when it is hidden.
                if((dirtyFlags & 0x7000L) != 0) {
                    if(jobmanagementmodecostingIsEditModeGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read jobmanagementmodecosting.isEditMode.get() ? View.VISIBLE : View.INVISIBLE
                    jobmanagementmodecostingIsEditModeViewVISIBLEViewINVISIBLE = ((jobmanagementmodecostingIsEditModeGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6002L) != 0) {

            // Apply phase. TextViewBindingAdapter.setText leaves a view alone when the new text
            // matches what it already shows, so text the user has just typed is not written back
            // over itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acTextViewJobCode, editModeJobCodeReasonGet);
        }
        // Handlers are set only when the object changed or everything was invalidated. With a null
        // object, each click and check listener here becomes null.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.btnJobManagementModeCostingAdd.setOnClickListener(jobmanagementmodecostingCmdAddAndroidViewViewOnClickListener);
            // button27 and ibtnJobManagementModeCostingBack share the cancel listener, so both
            // call cmdEditModeCancel. imageButton2 is the one that calls cmdBack.
            this.button27.setOnClickListener(jobmanagementmodecostingCmdEditModeCancelAndroidViewViewOnClickListener);
            this.ibtnJobManagementModeCostingBack.setOnClickListener(jobmanagementmodecostingCmdEditModeCancelAndroidViewViewOnClickListener);
            this.imageButton2.setOnClickListener(jobmanagementmodecostingCmdBackAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(jobmanagementmodecostingCmdEditModeDeleteAndroidViewViewOnClickListener);
            // The watchers are attached before the texts are written further down, so in a pass
            // that does both, writing the pay-rate or hours text reaches the object's watchers.
            this.mboundView14.addTextChangedListener(onChangeEditModePayRate);
            // The same focus listener object serves both edit fields, so it must tell them apart
            // by the view it is given.
            this.mboundView14.setOnFocusChangeListener(onFocusChangeeEditText);
            this.mboundView15.addTextChangedListener(onChangeEditModeHours);
            this.mboundView15.setOnFocusChangeListener(onFocusChangeeEditText);
            // The time texts act as buttons: tapping one calls the start or end time method on the
            // object with the tapped view.
            this.mboundView17.setOnClickListener(jobmanagementmodecostingOnChangeSelectedTimesheetItemStartTimeAndroidViewViewOnClickListener);
            this.mboundView18.setOnClickListener(jobmanagementmodecostingOnChangeSelectedTimesheetItemEndTimeAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(jobmanagementmodecostingCmdEditModeSaveAndroidViewViewOnClickListener);
            // Set before setChecked below, so a pass that also changes the default-rate flag
            // reports that change to the object's check listener.
            this.switch11.setOnCheckedChangeListener(onCheckEditModeIsDefaultRate);
        }
        // Example: isModifyingEditModeItem true gives VISIBLE to button27 and mboundView7 and GONE
        // to mboundView9; false swaps them.
        if ((dirtyFlags & 0x6040L) != 0) {

            this.button27.setVisibility(jobmanagementmodecostingIsModifyingEditModeItemViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(jobmanagementmodecostingIsModifyingEditModeItemViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(jobmanagementmodecostingIsModifyingEditModeItemViewGONEViewVISIBLE);
        }
        // The delete button is shown only while the object allows deleting the item being edited.
        if ((dirtyFlags & 0x6001L) != 0) {

            this.mboundView10.setVisibility(jobmanagementmodecostingCanDeleteEditModeItemViewVISIBLEViewGONE);
        }
        // The locations row appears or disappears with editModeIsLocationsVisibile.
        if ((dirtyFlags & 0x6800L) != 0) {

            this.mboundView11.setVisibility(jobmanagementmodecostingEditModeIsLocationsVisibileViewVISIBLEViewGONE);
        }
        // The role row appears or disappears with editModeRoleVisible.
        if ((dirtyFlags & 0x6020L) != 0) {

            this.mboundView12.setVisibility(jobmanagementmodecostingEditModeRoleVisibleViewVISIBLEViewGONE);
        }
        // Pay-rate text goes into the field whose watcher is onChangeEditModePayRate.
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, editModePayRateGet);
        }
        // Hours text goes into the field whose watcher is onChangeEditModeHours.
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, editModeHoursGet);
        }
        // Start time text for the tappable start view.
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, editModeStartTimeGet);
        }
        // End time text for the tappable end view.
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, editModeEndTimeGet);
        }
        // The date period text is display only; no handler is attached to mboundView2.
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, datePeriodSelectedGet);
        }
        // Edit-mode visibility, using INVISIBLE rather than GONE as computed above.
        if ((dirtyFlags & 0x7000L) != 0) {

            this.mboundView4.setVisibility(jobmanagementmodecostingIsEditModeViewVISIBLEViewINVISIBLE);
        }
        // Header text shown in mboundView6.
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, jobCostingEditModeHeaderGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // CompoundButtonBindingAdapter.setChecked touches the switch only when its state
            // differs, so an unchanged flag causes no check event.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switch11, editModeIsDefaultRateGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        /**
         * The object clicks are forwarded to; every setValue call replaces it.
         */
        private com.rallanex.rallanex.timesheet.JobManagementModeCosting value;
        public OnClickListenerImpl6 setValue(com.rallanex.rallanex.timesheet.JobManagementModeCosting value) {
            this.value = value;
            // Returns null for a null object, and the caller passes that to setOnClickListener, so
            // the view is left without a listener rather than holding one that would dereference
            // null in onClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to cmdAdd on the object; this listener is attached only to
            // btnJobManagementModeCostingAdd.
            this.value.cmdAdd(arg0); 
        }
    }
    /**
     * Holds the object for the save button mboundView7.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.JobManagementModeCosting value;
        public OnClickListenerImpl5 setValue(com.rallanex.rallanex.timesheet.JobManagementModeCosting value) {
            this.value = value;
            // Null in means null out, so with no object the save button has no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to cmdEditModeSave.
            this.value.cmdEditModeSave(arg0); 
        }
    }
    /**
     * One instance of this class serves both button27 and ibtnJobManagementModeCostingBack.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.JobManagementModeCosting value;
        public OnClickListenerImpl4 setValue(com.rallanex.rallanex.timesheet.JobManagementModeCosting value) {
            this.value = value;
            // Null in means null out, so both cancel views lose their listener together when the
            // object is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes whichever of the two cancel views was tapped to cmdEditModeCancel.
            this.value.cmdEditModeCancel(arg0); 
        }
    }
    /**
     * Holds the object for the delete button mboundView10, which is visible only while
     * canDeleteEditModeItem is true.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.JobManagementModeCosting value;
        public OnClickListenerImpl3 setValue(com.rallanex.rallanex.timesheet.JobManagementModeCosting value) {
            this.value = value;
            // Null in means null out, as in the other listener classes.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to cmdEditModeDelete.
            this.value.cmdEditModeDelete(arg0); 
        }
    }
    /**
     * Holds the object for the end time view mboundView18.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.JobManagementModeCosting value;
        public OnClickListenerImpl2 setValue(com.rallanex.rallanex.timesheet.JobManagementModeCosting value) {
            this.value = value;
            // Null in means null out, so with no object tapping the end time does nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped end time view to onChangeSelectedTimesheetItemEndTime.
            this.value.onChangeSelectedTimesheetItemEndTime(arg0); 
        }
    }
    /**
     * Holds the object for imageButton2, the one view wired to cmdBack.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.JobManagementModeCosting value;
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.timesheet.JobManagementModeCosting value) {
            this.value = value;
            // Null in means null out, as in the other listener classes.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to cmdBack.
            this.value.cmdBack(arg0); 
        }
    }
    /**
     * Holds the object for the start time view mboundView17.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.JobManagementModeCosting value;
        public OnClickListenerImpl setValue(com.rallanex.rallanex.timesheet.JobManagementModeCosting value) {
            this.value = value;
            // Null in means null out, so with no object tapping the start time does nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped start time view to onChangeSelectedTimesheetItemStartTime.
            this.value.onChangeSelectedTimesheetItemStartTime(arg0); 
        }
    }
    // dirty flag: bits 0-12 are the observable fields, bit 13 the variable, bit 14 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
