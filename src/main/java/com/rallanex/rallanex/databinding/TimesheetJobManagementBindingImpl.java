/*
 * Drives the job-management timesheet screen from a JobManagement model. Three ObservableBoolean
 * fields set the visibility of the search view, the add button and a text view, and the model's
 * methods and query listener are wired to the search view and two buttons. Changes arrive either
 * through setJobmanagement or through onFieldChange when a registered observable fires; both set
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings takes a snapshot of the
 * bits, recomputes only the values whose masks match, re-registers the observables it reads, and
 * applies the results to the views.
 */
package com.rallanex.rallanex.databinding;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class TimesheetJobManagementBindingImpl extends TimesheetJobManagementBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have ids but no binding expressions, each with its slot in the bindings
     * array. Slots 0 to 4 (root, back button, add button, search view, text view) are filled
     * through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView109, 5);
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 6);
        sViewsWithIds.put(R.id.lLayoutJobManagementDatePicker, 7);
        sViewsWithIds.put(R.id.textView91, 8);
        sViewsWithIds.put(R.id.tvJobManagementDatePickerDate, 9);
        sViewsWithIds.put(R.id.reViewJobManagementDateItemsSource, 10);
        sViewsWithIds.put(R.id.listViewJobManagement, 11);
        sViewsWithIds.put(R.id.progressBarLayout, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mJobmanagementCmdBackAndroidViewViewOnClickListener;
    /**
     * Cached listener objects, created on the first bind and repointed at each new model through
     * setValue.
     */
    private OnClickListenerImpl1 mJobmanagementCmdAddAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public TimesheetJobManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-entry array for slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TimesheetJobManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots used by updateRegistration and onFieldChange: 0
        // for IsReadOnly, 1 for ShowQuickSearchBox and 2 for HasJobManagementItems.
        super(bindingComponent, root, 3
            , (android.widget.SearchView) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ListView) bindings[11]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Views bound by expressions have their mapping tags cleared, and setRootTag stores the
        // binding on the root.
        this.etJobManagementSearchText.setTag(null);
        this.ibtnJobManagementHeaderBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate bit and belongs to every mask in executeBindings (0x19,
                // 0x1a, 0x1c, 0x18), so assigning it alone forces all values to be recomputed and
                // reapplied.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is pending, including the all-ones starting value
            // before the constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller can tell this layout does not
        // declare it.
        if (BR.jobmanagement == variableId) {
            setJobmanagement((com.rallanex.rallanex.timesheet.JobManagement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setJobmanagement(@Nullable com.rallanex.rallanex.timesheet.JobManagement Jobmanagement) {
        // Sets bit 0x8, which is also part of every mask, because a new model replaces all three
        // observables and all listeners.
        this.mJobmanagement = Jobmanagement;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.jobmanagement);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those passed to updateRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeJobmanagementIsReadOnly((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeJobmanagementShowQuickSearchBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeJobmanagementHasJobManagementItems((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeJobmanagementIsReadOnly(androidx.databinding.ObservableBoolean JobmanagementIsReadOnly, int fieldId) {
        // Only a whole-object notification (BR._all), which is the id an ObservableBoolean sends
        // from set(), marks the field dirty. Returning true asks the base class to schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeJobmanagementShowQuickSearchBox(androidx.databinding.ObservableBoolean JobmanagementShowQuickSearchBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeJobmanagementHasJobManagementItems(androidx.databinding.ObservableBoolean JobmanagementHasJobManagementItems, int fieldId) {
        if (fieldId == BR._all) {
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
        // Copies and zeroes the flags under the lock, so an observable that fires while this
        // method runs sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rallanex.rallanex.timesheet.JobManagement jobmanagement = mJobmanagement;
        androidx.databinding.ObservableBoolean jobmanagementIsReadOnly = null;
        boolean jobmanagementIsReadOnlyGet = false;
        int jobmanagementIsReadOnlyViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean jobmanagementShowQuickSearchBox = null;
        boolean jobmanagementShowQuickSearchBoxGet = false;
        int jobmanagementShowQuickSearchBoxViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean jobmanagementHasJobManagementItems = null;
        boolean jobmanagementHasJobManagementItemsGet = false;
        int jobmanagementHasJobManagementItemsViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener jobmanagementCmdBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener jobmanagementCmdAddAndroidViewViewOnClickListener = null;
        android.widget.SearchView.OnQueryTextListener jobmanagementOnSearchTextChange = null;

        // 0x1f covers all five input bits; when none is set, nothing is read or applied.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs when IsReadOnly itself changed (0x1), the model was replaced (0x8) or
            // everything was invalidated (0x10). Example: IsReadOnly.set(true) leaves only 0x1, so
            // this block and the add button's visibility update run, while the search view and
            // listeners are left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (jobmanagement != null) {
                        // read jobmanagement.IsReadOnly
                        jobmanagementIsReadOnly = jobmanagement.IsReadOnly;
                    }
                    // Registers slot 0 on the current IsReadOnly object, or clears the slot when
                    // the model or field is null, so later set() calls reach onFieldChange case 0
                    // for this object only.
                    updateRegistration(0, jobmanagementIsReadOnly);


                    // A null model or field leaves the value false, so the add button is shown;
                    // true gives GONE and false gives VISIBLE.
                    if (jobmanagementIsReadOnly != null) {
                        // read jobmanagement.IsReadOnly.get()
                        jobmanagementIsReadOnlyGet = jobmanagementIsReadOnly.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(jobmanagementIsReadOnlyGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read jobmanagement.IsReadOnly.get() ? View.GONE : View.VISIBLE
                    jobmanagementIsReadOnlyViewGONEViewVISIBLE = ((jobmanagementIsReadOnlyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Same pattern for ShowQuickSearchBox in slot 1, but inverted: true gives VISIBLE, and
            // false, which includes a null model, hides the search view.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (jobmanagement != null) {
                        // read jobmanagement.ShowQuickSearchBox
                        jobmanagementShowQuickSearchBox = jobmanagement.ShowQuickSearchBox;
                    }
                    updateRegistration(1, jobmanagementShowQuickSearchBox);


                    if (jobmanagementShowQuickSearchBox != null) {
                        // read jobmanagement.ShowQuickSearchBox.get()
                        jobmanagementShowQuickSearchBoxGet = jobmanagementShowQuickSearchBox.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(jobmanagementShowQuickSearchBoxGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read jobmanagement.ShowQuickSearchBox.get() ? View.VISIBLE : View.GONE
                    jobmanagementShowQuickSearchBoxViewVISIBLEViewGONE = ((jobmanagementShowQuickSearchBoxGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 2 tracks HasJobManagementItems; the text view in slot 4 is shown only while the
            // value is false, which includes a null model.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (jobmanagement != null) {
                        // read jobmanagement.HasJobManagementItems
                        jobmanagementHasJobManagementItems = jobmanagement.HasJobManagementItems;
                    }
                    updateRegistration(2, jobmanagementHasJobManagementItems);


                    if (jobmanagementHasJobManagementItems != null) {
                        // read jobmanagement.HasJobManagementItems.get()
                        jobmanagementHasJobManagementItemsGet = jobmanagementHasJobManagementItems.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(jobmanagementHasJobManagementItemsGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read jobmanagement.HasJobManagementItems.get() ? View.GONE : View.VISIBLE
                    jobmanagementHasJobManagementItemsViewGONEViewVISIBLE = ((jobmanagementHasJobManagementItemsGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The click listeners and the query listener depend only on the model reference, so
            // they are rebuilt only when the model is replaced or everything is invalidated; field
            // changes never reach this block.
            if ((dirtyFlags & 0x18L) != 0) {

                    // A null model skips this block and leaves all three locals null, so the apply
                    // step below detaches the query listener and both click listeners.
                    if (jobmanagement != null) {
                        // read jobmanagement::cmdBack
                        jobmanagementCmdBackAndroidViewViewOnClickListener = (((mJobmanagementCmdBackAndroidViewViewOnClickListener == null) ? (mJobmanagementCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mJobmanagementCmdBackAndroidViewViewOnClickListener).setValue(jobmanagement));
                        // read jobmanagement::cmdAdd
                        jobmanagementCmdAddAndroidViewViewOnClickListener = (((mJobmanagementCmdAddAndroidViewViewOnClickListener == null) ? (mJobmanagementCmdAddAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mJobmanagementCmdAddAndroidViewViewOnClickListener).setValue(jobmanagement));
                        // read jobmanagement.onSearchTextChange
                        jobmanagementOnSearchTextChange = jobmanagement.onSearchTextChange;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.etJobManagementSearchText.setOnQueryTextListener(jobmanagementOnSearchTextChange);
            this.ibtnJobManagementHeaderBack.setOnClickListener(jobmanagementCmdBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(jobmanagementCmdAddAndroidViewViewOnClickListener);
        }
        // Each view update is guarded by the same mask used to compute its value, so a view is
        // touched only when its input could have changed.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            this.etJobManagementSearchText.setVisibility(jobmanagementShowQuickSearchBoxViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(jobmanagementIsReadOnlyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            this.mboundView4.setVisibility(jobmanagementHasJobManagementItemsViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose cmdBack runs on click; it stays set on the cached instance between
         * binds.
         */
        private com.rallanex.rallanex.timesheet.JobManagement value;
        public OnClickListenerImpl setValue(com.rallanex.rallanex.timesheet.JobManagement value) {
            this.value = value;
            // Returns null for a null model, so no listener is installed whose onClick would call
            // cmdBack on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdBack(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.JobManagement value;
        /**
         * Same as above for cmdAdd, which serves the add button in slot 2.
         */
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.timesheet.JobManagement value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdAdd(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): jobmanagement.IsReadOnly
        flag 1 (0x2L): jobmanagement.ShowQuickSearchBox
        flag 2 (0x4L): jobmanagement.HasJobManagementItems
        flag 3 (0x8L): jobmanagement
        flag 4 (0x10L): null
        flag 5 (0x20L): jobmanagement.IsReadOnly.get() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): jobmanagement.IsReadOnly.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): jobmanagement.ShowQuickSearchBox.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): jobmanagement.ShowQuickSearchBox.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): jobmanagement.HasJobManagementItems.get() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): jobmanagement.HasJobManagementItems.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
    //end
}
