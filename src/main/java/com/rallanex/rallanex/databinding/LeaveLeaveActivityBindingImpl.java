/*
 * Connects a leave screen's layout to a LeaveActivity object. It mirrors four observable
 * properties of that object onto the views: the view-mode text, the calendar tap tips, the
 * read-only flag and the show-calendar flag. It also routes four click targets to the object's cmd
 * methods. State lives in one dirty-flag bitmask: setters and field-change callbacks set bits and
 * request a rebind, then executeBindings reads and clears the mask under a lock and applies only
 * the updates whose bits were set. The constructor ends with invalidateAll so the first pass fills
 * every view.
 */
package com.rallanex.rallanex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.R;

/**
 * Binds exactly one variable, a LeaveActivity, and watches four of its observable fields through
 * local registration slots 0 to 3.
 */
public class LeaveLeaveActivityBindingImpl extends LeaveLeaveActivityBinding {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array that mapBindings fills; slots 8 to 16
     * are views this class only exposes, while the lower slots are the views it updates.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds ;
    static {
        // Each number is an array index; for example R.id.progressBarLayout goes to slot 16, which
        // the private constructor casts and passes to the superclass as its progressBarLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView112, 8);
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 9);
        sViewsWithIds.put(R.id.lLayoutLeaveActivityStaffHeader, 10);
        sViewsWithIds.put(R.id.leaveActivityStaffHeader, 11);
        sViewsWithIds.put(R.id.rLayoutLeaveActivityMain, 12);
        sViewsWithIds.put(R.id.lLayoutLeaveActivityActionHeader, 13);
        sViewsWithIds.put(R.id.textView74, 14);
        sViewsWithIds.put(R.id.srLayoutcalendarViewLeaveActivity, 15);
        sViewsWithIds.put(R.id.progressBarLayout, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.Button changeViewModeButton;
    @NonNull
    private final android.widget.Button requestAddButton;
    /**
     * The four listener objects are created lazily on the first pass with an activity and then
     * reused, with only their target replaced on later passes.
     */
    private OnClickListenerImpl requestAddListener;
    private OnClickListenerImpl1 selectFilterListener;
    private OnClickListenerImpl2 backListener;
    private OnClickListenerImpl3 changeViewModeListener;

    /**
     * mapBindings walks the root view and returns an array of 17 slots, indices 0 to 16, which the
     * private constructor unpacks by position.
     */
    public LeaveLeaveActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to super is the number of observed-field slots, matching cases 0 to 3 in
     * onFieldChange; every cast depends on the slot numbering, so reordering views in the layout
     * means updating these indices.
     */
    private LeaveLeaveActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.rallanex.rallanex.classes.calendarpicker.CalendarPickerView) bindings[6]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (com.rallanex.rallanex.StaffHeader) bindings[11]
            , (android.widget.ListView) bindings[7]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Tags that marked the bound views are cleared once the views have been found, so the
        // views carry no leftover marker tag.
        this.calendarView.setTag(null);
        this.imageButton11.setTag(null);
        this.imageButton12.setTag(null);
        this.listViewLeaveActivityItems.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.changeViewModeButton = (android.widget.Button) bindings[3];
        this.changeViewModeButton.setTag(null);
        this.requestAddButton = (android.widget.Button) bindings[4];
        this.requestAddButton.setTag(null);
        this.tvLeaveActivityTips.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // Must come last, after every view field is assigned, because it can lead to
        // executeBindings touching those fields.
        invalidateAll();
    }

    /**
     * Sets the mask to exactly 0x20 and drops any pending bits; that is still enough, because 0x20
     * is inside every section mask (0x31, 0x32, 0x30, 0x34, 0x38), so a full pass runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings; the read is locked
     * because change callbacks may set bits concurrently.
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
     * Accepts only variable id 23. Any other id returns false and leaves the binding untouched, so
     * callers can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            // The cast throws if an object that is not a LeaveActivity is supplied under id 23.
            setLeaveactivity((com.rallanex.rallanex.leave.LeaveActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before the dirty bit is set, so the pass triggered here sees the new
     * object.
     */
    @Override
    public void setLeaveactivity(@Nullable com.rallanex.rallanex.leave.LeaveActivity Leaveactivity) {
        this.mLeaveactivity = Leaveactivity;
        synchronized(this) {
            // Bit 0x10 falls in every section mask, so a new activity re-reads all four fields,
            // moves all four registrations and rebuilds the listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings; true means a bit
     * was set and a rebind is wanted, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeaveactivityChangeViewModeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLeaveactivityLeaveCalendarTapTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLeaveactivityIsReadOnly((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLeaveactivityShowCalendarView((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the four handlers reacts only to fieldId 0, the whole-value change of the
     * observable, and sets its own bit: 0x1 here, 0x2 for tap tips, 0x4 for read-only and 0x8 for
     * show-calendar.
     */
    private boolean onChangeLeaveactivityChangeViewModeText(androidx.databinding.ObservableField<java.lang.String> Leaveactivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeaveactivityLeaveCalendarTapTips(androidx.databinding.ObservableField<java.lang.String> Leaveactivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeaveactivityIsReadOnly(androidx.databinding.ObservableBoolean Leaveactivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeaveactivityShowCalendarView(androidx.databinding.ObservableBoolean Leaveactivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. It first computes values for each dirty section, then
     * pushes those values to the views under the same masks, so a view is touched only when a bit
     * affecting it was set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives mid-pass sets a fresh bit
        // and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String leaveactivityChangeViewModeText = null;
        androidx.databinding.ObservableField<java.lang.String> leaveactivityChangeViewModeTextField = null;
        com.rallanex.rallanex.leave.LeaveActivity leaveactivity = mLeaveactivity;
        OnClickListenerImpl3 leaveactivityCmdChangeViewModeAndroidViewViewOnClickListener = null;
        int leaveactivityStringFormatIntLeaveactivityShowCalendarViewViewVisibilityViewGONEViewVISIBLELeaveactivityViewVisibilityViewGONEViewVISIBLE = 0;
        int leaveactivityStringFormatIntLeaveactivityShowCalendarViewViewVisibilityViewGONEViewVISIBLE1 = 0;
        int leaveactivityViewVisibilityViewGONEViewVISIBLELeaveactivityStringFormatIntLeaveactivityShowCalendarViewViewVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String leaveactivityLeaveCalendarTapTips = null;
        androidx.databinding.ObservableField<java.lang.String> leaveactivityLeaveCalendarTapTipsField = null;
        OnClickListenerImpl2 leaveactivityCmdBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 leaveactivityCmdSelectFilterAndroidViewViewOnClickListener = null;
        OnClickListenerImpl leaveactivityCmdRequestAddAndroidViewViewOnClickListener = null;
        boolean leaveactivityIsReadOnly = false;
        androidx.databinding.ObservableBoolean leaveactivityIsReadOnlyField = null;
        boolean leaveactivityStringFormatIntLeaveactivityShowCalendarViewViewVisibilityViewGONEViewVISIBLEBoolean = false;
        androidx.databinding.ObservableBoolean leaveactivityShowCalendarView = null;

        // 0x3f covers bits 0 to 5. If none of them is set, no value is read and every later view
        // update is skipped as well.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the text field's own bit, the new-activity bit and the invalidate-all
            // bit.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (leaveactivity != null) {
                        // read leaveactivity.ChangeViewModeText
                        leaveactivityChangeViewModeTextField = leaveactivity.ChangeViewModeText;
                    }
                    // Moves slot 0's observation to this field, or to nothing when there is no
                    // activity, so later changes to the text arrive as onFieldChange(0, ...).
                    updateRegistration(0, leaveactivityChangeViewModeTextField);

                    // With no activity or no field, the text stays null and the button is given
                    // null text.
                    if (leaveactivityChangeViewModeTextField != null) {
                        leaveactivityChangeViewModeText = leaveactivityChangeViewModeTextField.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (leaveactivity != null) {
                        // read leaveactivity.LeaveCalendarTapTips
                        leaveactivityLeaveCalendarTapTipsField = leaveactivity.LeaveCalendarTapTips;
                    }
                    updateRegistration(1, leaveactivityLeaveCalendarTapTipsField);

                    if (leaveactivityLeaveCalendarTapTipsField != null) {
                        leaveactivityLeaveCalendarTapTips = leaveactivityLeaveCalendarTapTipsField.get();
                    }
            }
            // Rebuilt only when the activity changes or on invalidate; with a null activity all
            // four locals stay null, and the click handlers are then cleared.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (leaveactivity != null) {
                        // read (leaveactivity::cmdRequestAdd)
                        leaveactivityCmdRequestAddAndroidViewViewOnClickListener = (((requestAddListener == null) ? (requestAddListener = new OnClickListenerImpl()) : requestAddListener).setValue(leaveactivity));
                        // read (leaveactivity::cmdSelectFilter)
                        leaveactivityCmdSelectFilterAndroidViewViewOnClickListener = (((selectFilterListener == null) ? (selectFilterListener = new OnClickListenerImpl1()) : selectFilterListener).setValue(leaveactivity));
                        // read (leaveactivity::cmdBack)
                        leaveactivityCmdBackAndroidViewViewOnClickListener = (((backListener == null) ? (backListener = new OnClickListenerImpl2()) : backListener).setValue(leaveactivity));
                        // read (leaveactivity::cmdChangeViewMode)
                        leaveactivityCmdChangeViewModeAndroidViewViewOnClickListener = (((changeViewModeListener == null) ? (changeViewModeListener = new OnClickListenerImpl3()) : changeViewModeListener).setValue(leaveactivity));
                    }
            }
            // Read-only hides the add button. For example, IsReadOnly true gives GONE, while false
            // or a missing field gives VISIBLE.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (leaveactivity != null) {
                        // read leaveactivity.IsReadOnly
                        leaveactivityIsReadOnlyField = leaveactivity.IsReadOnly;
                    }
                    updateRegistration(2, leaveactivityIsReadOnlyField);

                    if (leaveactivityIsReadOnlyField != null) {
                        leaveactivityIsReadOnly = leaveactivityIsReadOnlyField.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(leaveactivityIsReadOnly) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read leaveactivity.IsReadOnly ? View.GONE : View.VISIBLE
                    leaveactivityViewVisibilityViewGONEViewVISIBLELeaveactivityStringFormatIntLeaveactivityShowCalendarViewViewVisibilityViewGONEViewVISIBLE = ((leaveactivityIsReadOnly) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // One flag drives three views: true makes the calendar and tips VISIBLE and the list
            // GONE, and false does the reverse.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (leaveactivity != null) {
                        // read leaveactivity.ShowCalendarView
                        leaveactivityShowCalendarView = leaveactivity.ShowCalendarView;
                    }
                    updateRegistration(3, leaveactivityShowCalendarView);


                    // A missing activity or field leaves the flag false, so the list shows and the
                    // calendar and tips are hidden.
                    if (leaveactivityShowCalendarView != null) {
                        // read leaveactivity.ShowCalendarView.get()
                        leaveactivityStringFormatIntLeaveactivityShowCalendarViewViewVisibilityViewGONEViewVISIBLEBoolean = leaveactivityShowCalendarView.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(leaveactivityStringFormatIntLeaveactivityShowCalendarViewViewVisibilityViewGONEViewVISIBLEBoolean) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read leaveactivity.ShowCalendarView.get() ? View.GONE : View.VISIBLE
                    leaveactivityStringFormatIntLeaveactivityShowCalendarViewViewVisibilityViewGONEViewVISIBLE1 = ((leaveactivityStringFormatIntLeaveactivityShowCalendarViewViewVisibilityViewGONEViewVISIBLEBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read leaveactivity.ShowCalendarView.get() ? View.VISIBLE : View.GONE
                    leaveactivityStringFormatIntLeaveactivityShowCalendarViewViewVisibilityViewGONEViewVISIBLELeaveactivityViewVisibilityViewGONEViewVISIBLE = ((leaveactivityStringFormatIntLeaveactivityShowCalendarViewViewVisibilityViewGONEViewVISIBLEBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The value was computed only under this same mask, so outside it the default 0 is never
        // applied.
        if ((dirtyFlags & 0x34L) != 0) {

            this.requestAddButton.setVisibility(leaveactivityViewVisibilityViewGONEViewVISIBLELeaveactivityStringFormatIntLeaveactivityShowCalendarViewViewVisibilityViewGONEViewVISIBLE);
        }
        // The calendar and tips share one computed value, while the list gets its opposite, so the
        // list and the calendar are never shown together.
        if ((dirtyFlags & 0x38L) != 0) {

            this.calendarView.setVisibility(leaveactivityStringFormatIntLeaveactivityShowCalendarViewViewVisibilityViewGONEViewVISIBLELeaveactivityViewVisibilityViewGONEViewVISIBLE);
            this.listViewLeaveActivityItems.setVisibility(leaveactivityStringFormatIntLeaveactivityShowCalendarViewViewVisibilityViewGONEViewVISIBLE1);
            this.tvLeaveActivityTips.setVisibility(leaveactivityStringFormatIntLeaveactivityShowCalendarViewViewVisibilityViewGONEViewVISIBLELeaveactivityViewVisibilityViewGONEViewVISIBLE);
        }
        // Null listeners are also assigned here, which removes click handling when no activity is
        // bound.
        if ((dirtyFlags & 0x30L) != 0) {

            this.imageButton11.setOnClickListener(leaveactivityCmdBackAndroidViewViewOnClickListener);
            this.imageButton12.setOnClickListener(leaveactivityCmdSelectFilterAndroidViewViewOnClickListener);
            this.changeViewModeButton.setOnClickListener(leaveactivityCmdChangeViewModeAndroidViewViewOnClickListener);
            this.requestAddButton.setOnClickListener(leaveactivityCmdRequestAddAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs when the text field, the activity or an invalidate changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeViewModeButton, leaveactivityChangeViewModeText);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeaveActivityTips, leaveactivityLeaveCalendarTapTips);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to; it is replaced on each rebind.
         */
        private com.rallanex.rallanex.leave.LeaveActivity value;
        /**
         * Returns null for a null activity, so the view receives no listener rather than one that
         * would call through null.
         */
        public OnClickListenerImpl3 setValue(com.rallanex.rallanex.leave.LeaveActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's cmdChangeViewMode; the click is ignored
            // by this object only in that no other state is kept.
            this.value.cmdChangeViewMode(arg0);
        }
    }
    /**
     * Listener for the add button, forwarding to cmdRequestAdd.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.leave.LeaveActivity value;
        public OnClickListenerImpl setValue(com.rallanex.rallanex.leave.LeaveActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdRequestAdd(arg0);
        }
    }
    /**
     * Listener for imageButton12, forwarding to cmdSelectFilter.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.leave.LeaveActivity value;
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.leave.LeaveActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdSelectFilter(arg0);
        }
    }
    /**
     * Listener for imageButton11, forwarding to cmdBack.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.leave.LeaveActivity value;
        public OnClickListenerImpl2 setValue(com.rallanex.rallanex.leave.LeaveActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdBack(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leaveactivity.ChangeViewModeText
        flag 1 (0x2L): leaveactivity.LeaveCalendarTapTips
        flag 2 (0x4L): leaveactivity.IsReadOnly
        flag 3 (0x8L): leaveactivity.ShowCalendarView
        flag 4 (0x10L): leaveactivity
        flag 5 (0x20L): null
        flag 6 (0x40L): leaveactivity.ShowCalendarView.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): leaveactivity.ShowCalendarView.get() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): leaveactivity.IsReadOnly ? View.GONE : View.VISIBLE
        flag 9 (0x200L): leaveactivity.IsReadOnly ? View.GONE : View.VISIBLE
        flag 10 (0x400L): leaveactivity.ShowCalendarView.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): leaveactivity.ShowCalendarView.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
