/*
 * Connects a RosterKiosk model to the roster kiosk views. A bitmask of dirty flags records what
 * changed: setting the model sets 0x4, a change to ViewStartTime sets 0x1, a change to
 * ShowRosterKioskItemsDetails sets 0x2, and invalidateAll sets 0x8. executeBindings takes a
 * snapshot of the mask and updates only the affected groups: the year text, the click listener on
 * imageButton, and which of two panels is visible. The two observables are registered as local
 * fields 0 and 1, so edits to them reach onFieldChange and mark the matching flag.
 */
package com.rallanex.rallanex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallanex.rallanex.BR;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.rosters.RosterKiosk;

/**
 * Concrete binding created for rosters_rosterkiosk; it adds two views that have no public fields
 * and the logic that binds expressions to views.
 */
public class RostersRosterkioskBindingImpl extends RostersRosterkioskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 4 hold the tagged views
        // that expressions write to, and slots 5 to 13 hold the remaining views with ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnRosterKioskHeaderBack, 5);
        sViewsWithIds.put(R.id.textView109, 6);
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 7);
        sViewsWithIds.put(R.id.rosterKioskHeader, 8);
        sViewsWithIds.put(R.id.gridViewRosterKiosk, 9);
        sViewsWithIds.put(R.id.textView92, 10);
        sViewsWithIds.put(R.id.btnRosterKioskItemHeaderBack, 11);
        sViewsWithIds.put(R.id.gridViewRosterItemKiosk, 12);
        sViewsWithIds.put(R.id.progressBarLayout, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Text view in slot 2 that shows the year of ViewStartTime; it has no public field because it
     * has no id.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private OnClickListenerImpl mStaffrosterCmdOnChangeDtStartDtEndAndroidViewViewOnClickListener;

    public RostersRosterkioskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indexed 0 to 13, cover both the tagged views and the views with ids that
        // are mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RostersRosterkioskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, one for each observable that executeBindings registers with
        // updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.GridView) bindings[12]
            , (android.widget.GridView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[13]
            , (com.rallanex.rallanex.StaffHeader) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags are no
        // longer left on them.
        this.imageButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rosterKioskItemLinearLayout.setTag(null);
        this.rosterKioskLinearLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind, so the views get their initial
        // values even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with the invalidate flag alone; 0x8 falls inside every group
                // mask (0xd, 0xe and 0xc), so all bindings recompute.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the view-state bits OR'd into the local copy, means a rebind
            // is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 36, the id setStaffroster reports through notifyPropertyChanged, is
        // accepted; any other id returns false and changes nothing.
        if (36 == variableId) {
            setStaffroster((com.rallanex.rallanex.rosters.RosterKiosk) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStaffroster(@Nullable com.rallanex.rallanex.rosters.RosterKiosk Staffroster) {
        this.mStaffroster = Staffroster;
        synchronized(this) {
            // 0x4 matches all three group masks, so a new model refreshes the text, the listener
            // and both visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * The id given to updateRegistration selects the handler: 0 for ViewStartTime and 1 for
     * ShowRosterKioskItemsDetails. Returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStaffrosterViewStartTime((androidx.databinding.ObservableField<org.joda.time.DateTime>) object, fieldId);
            case 1 :
                return onChangeStaffrosterShowRosterKioskItemsDetails((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStaffrosterViewStartTime(androidx.databinding.ObservableField<org.joda.time.DateTime> Staffroster_ViewStartTime, int fieldId) {
        // Only whole-object change notifications, which use the BR._all id, mark the field dirty;
        // any other fieldId is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStaffrosterShowRosterKioskItemsDetails(androidx.databinding.ObservableBoolean Staffroster_ShowRosterKioskItemsDetails, int fieldId) {
        // Same rule as for ViewStartTime, except that the change marks flag 0x2, so only the
        // visibility group reruns.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives while
            // bindings run sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rallanex.rallanex.rosters.RosterKiosk staffroster = mStaffroster;
        androidx.databinding.ObservableBoolean staffrosterShowRosterKioskItemsDetailsField = null;
        boolean staffrosterShowRosterKioskItemsDetails = false;
        android.view.View.OnClickListener staffrosterCmdOnChangeDtStartDtEndAndroidViewViewOnClickListener = null;
        java.lang.String drosterViewStartTimeToStringYyyy = null;
        androidx.databinding.ObservableField<org.joda.time.DateTime> staffrosterViewStartTimeField = null;
        org.joda.time.DateTime staffrosterViewStartTime = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStaffrosterShowRosterKioskItemsDetails = false;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd covers ViewStartTime, the model and invalidateAll. For example, a
                // ViewStartTime change sets 0x1 alone, and 0x1 & 0xd is nonzero while 0x1 & 0xe is
                // zero, so only the year text is recomputed.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (staffroster != null) {
                            // read staffroster.ViewStartTime
                            staffrosterViewStartTimeField = staffroster.ViewStartTime;
                        }
                        // Re-subscribes slot 0 to the current ViewStartTime observable; passing
                        // null when the model or field is null removes the listener on the old
                        // one.
                        updateRegistration(0, staffrosterViewStartTimeField);

                        if (staffrosterViewStartTimeField != null) {
                            // read staffroster.ViewStartTime.get()
                            staffrosterViewStartTime = staffrosterViewStartTimeField.get();
                        }


                        // A null model, field or value leaves the string null, and setText then
                        // shows no text.
                        if (staffrosterViewStartTime != null) {
                            // read staffroster.ViewStartTime.toString(org.joda.time.format.DateTimeFormat.forPattern("yyyy"))
                            drosterViewStartTimeToStringYyyy = staffrosterViewStartTime.toString(org.joda.time.format.DateTimeFormat.forPattern("yyyy"));
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {


                        if (staffroster != null) {
                            // read staffroster.ShowRosterKioskItemsDetails
                            staffrosterShowRosterKioskItemsDetailsField = staffroster.ShowRosterKioskItemsDetails;
                        }
                        // Subscribes slot 1 to the flag observable, so later toggles call
                        // onChangeStaffrosterShowRosterKioskItemsDetails.
                        updateRegistration(1, staffrosterShowRosterKioskItemsDetailsField);

                        if (staffrosterShowRosterKioskItemsDetailsField != null) {
                            // read staffroster.ShowRosterKioskItemsDetails.get()
                            staffrosterShowRosterKioskItemsDetails = staffrosterShowRosterKioskItemsDetailsField.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(staffroster.ShowRosterKioskItemsDetails)
                        androidxDatabindingViewDataBindingSafeUnboxStaffrosterShowRosterKioskItemsDetails = androidx.databinding.ViewDataBinding.safeUnbox(staffrosterShowRosterKioskItemsDetails);
                    if((dirtyFlags & 0xeL) != 0) {
                        // A missing model or field leaves the boolean false, which selects the
                        // main panel.
                        if(androidxDatabindingViewDataBindingSafeUnboxStaffrosterShowRosterKioskItemsDetails) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }
                }

                if ((dirtyFlags & 0xcL) != 0) {

                        if (staffroster != null) {
                            // read (staffroster)::cmdOnChangeDtStartDtEnd
                            staffrosterCmdOnChangeDtStartDtEndAndroidViewViewOnClickListener = (((mStaffrosterCmdOnChangeDtStartDtEndAndroidViewViewOnClickListener == null) ? (mStaffrosterCmdOnChangeDtStartDtEndAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mStaffrosterCmdOnChangeDtStartDtEndAndroidViewViewOnClickListener).setValue(staffroster));
                        }
                }
        }

        // These defaults stay 0 (VISIBLE) only when the visibility group is skipped, and in that
        // case they are never applied.
        int rosterKioskItemLinearLayoutAndroidVisibilityGone = 0;
        int rosterKioskLinearLayoutAndroidVisibilityGone = 0;

        if ((dirtyFlags & 0xeL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(staffroster.ShowRosterKioskItemsDetails) ? View.VISIBLE : View.GONE
                rosterKioskItemLinearLayoutAndroidVisibilityGone = ((androidxDatabindingViewDataBindingSafeUnboxStaffrosterShowRosterKioskItemsDetails) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(staffroster.ShowRosterKioskItemsDetails) ? View.GONE : View.VISIBLE
                rosterKioskLinearLayoutAndroidVisibilityGone = ((androidxDatabindingViewDataBindingSafeUnboxStaffrosterShowRosterKioskItemsDetails) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null model, this removes any click listener from imageButton.
            this.imageButton.setOnClickListener(staffrosterCmdOnChangeDtStartDtEndAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The year is formatted with the yyyy pattern, which gives a four-digit year such as
            // 2024.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, drosterViewStartTimeToStringYyyy);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The two panels are exclusive: true shows the item details panel and hides the main
            // panel, and false does the reverse.
            this.rosterKioskItemLinearLayout.setVisibility(rosterKioskItemLinearLayoutAndroidVisibilityGone);
            this.rosterKioskLinearLayout.setVisibility(rosterKioskLinearLayoutAndroidVisibilityGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staffroster.ViewStartTime
        flag 1 (0x2L): staffroster.ShowRosterKioskItemsDetails
        flag 2 (0x4L): staffroster
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(staffroster.ShowRosterKioskItemsDetails) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(staffroster.ShowRosterKioskItemsDetails) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(staffroster.ShowRosterKioskItemsDetails) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(staffroster.ShowRosterKioskItemsDetails) ? View.GONE : View.VISIBLE
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The RosterKiosk that clicks are sent to; it is replaced each time setValue is called.
         */
        private RosterKiosk value;
        public OnClickListenerImpl setValue(RosterKiosk value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener, which then removes the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's command; this is only reached while a
            // non-null target is installed.
            this.value.cmdOnChangeDtStartDtEnd(arg0); 
        }
    }
}
