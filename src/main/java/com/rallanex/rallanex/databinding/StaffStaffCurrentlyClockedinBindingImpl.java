/*
 * Binds a StaffCurrentlyClockedIn model to the currently-clocked-in staff screen: back and
 * sort-order buttons, a search view, a manager spinner, a list and textView91. Setting the model,
 * or a change in one of its three ObservableBoolean fields, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views that depend on them. HasClockedInItems, ShowManagerComboSearch and ShowQuickSearchBox
 * drive visibility, while the model's listeners and two click forwarders are attached again only
 * when the model itself changes or everything is invalidated.
 */
package com.rallanex.rallanex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.BR;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.model.tools.DeviceLabelCloud;
import com.rallanex.rallanex.staff.StaffCurrentlyClockedIn;

public class StaffStaffCurrentlyClockedinBindingImpl extends StaffStaffCurrentlyClockedinBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id. textView112 lands at
     * slot 7 and the progress bar at slot 8, which matches the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textView112, 7);
        sViewsWithIds.put(R.id.progressBarLayout, 8); // Progress Bar
    }

    /**
     * Cached click forwarder for the back button. It is created on the first bind and then pointed
     * at each new model, so a new listener is not allocated on every pass.
     */
    private OnClickListenerImpl mStaffcurrentlyclockedinOnClikBackAndroidViewViewOnClickListener;
    /**
     * The same caching, for the sort-order button.
     */
    private OnClickListenerImpl1 mStaffcurrentlyclockedinOnClikSortOrderAndroidViewViewOnClickListener;
    /* flag mapping
        flag 0 (0x1L): staffcurrentlyclockedin.HasClockedInItems
        flag 1 (0x2L): staffcurrentlyclockedin.ShowManagerComboSearch
        flag 2 (0x4L): staffcurrentlyclockedin.ShowQuickSearchBox
        flag 3 (0x8L): staffcurrentlyclockedin
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * Root RelativeLayout from slot 0; it is kept so its tag can be cleared.
     */
    private final RelativeLayout mboundView0;

    public StaffStaffCurrentlyClockedinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's 9 views into an array before the private constructor unpacks it.
        // The indices follow sViewsWithIds and the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private StaffStaffCurrentlyClockedinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, one for each ObservableBoolean registered in
        // executeBindings with indices 0 to 2. Each cast assumes its slot holds that view type.
        super(bindingComponent, root, 3, (SearchView) bindings[3], (ImageButton) bindings[1], (ImageButton) bindings[2], (ListView) bindings[5], (ProgressBarLayout) bindings[8], (MaterialSpinner) bindings[4], (TextView) bindings[7], (TextView) bindings[6]);

        // Clears the tags that mapBindings used to find each bound view.
        this.etStaffCurrentClockedInSearchText.setTag(null);
        this.ibtnStaffCurrentlyClockedInHeaderBack.setTag(null);
        this.ibtnStaffCurrentlyClockedSortOrder.setTag(null);
        this.listViewStaffCurrentlyClockedIn.setTag(null);

        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.spStaffCurrentClockedInManagerCombo.setTag(null);
        this.textView91.setTag(null);

        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty, so the first pass sets every view even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the invalidateAll bit (0x10). Every mask tested in executeBindings includes
            // it, so the next pass recomputes every view.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first pass runs. After that, it is true
            // whenever a setter or observable change has set bits that the next pass has not yet
            // cleared.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean value = false;

        // 34 is the only variable id this binding accepts; any other id returns false to show the
        // variable was not set here. Passing a different type under id 34 throws
        // ClassCastException at the cast.
        if (34 == variableId) {
            setStaffcurrentlyclockedin((com.rallanex.rallanex.staff.StaffCurrentlyClockedIn) variable);
            value = true;
        }

        return value;
    }

    public void setStaffcurrentlyclockedin(@Nullable StaffCurrentlyClockedIn Staffcurrentlyclockedin) {
        // The field is written before the flag is set, so a pass triggered by the flag sees the
        // new model. Null is accepted: the next pass then hides the list, spinner and search view,
        // shows textView91 and detaches all listeners.
        this.mStaffcurrentlyclockedin = Staffcurrentlyclockedin;
        synchronized (this) {
            // 0x8 is the model bit. All four masks (0x18, 0x19, 0x1a, 0x1c) contain it, so
            // replacing the model refreshes both the listeners and the visibilities.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for HasClockedInItems, 1 for
        // ShowManagerComboSearch, 2 for ShowQuickSearchBox. Returning true tells the base class
        // that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeStaffcurrentlyclockedinHasClockedInItems((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeStaffcurrentlyclockedinShowManagerComboSearch((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeStaffcurrentlyclockedinShowQuickSearchBox((ObservableBoolean) object, fieldId);
        }

        return false;
    }

    private boolean onChangeStaffcurrentlyclockedinHasClockedInItems(ObservableBoolean StaffcurrentlyclockedinHasClockedInItems, int fieldId) {

        // Only a whole-object change counts. Any other field id returns false, so no rebind is
        // scheduled.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x1 is picked up only by mask 0x19, so only the list and textView91
                // visibility are recomputed.
                mDirtyFlags |= 1;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeStaffcurrentlyclockedinShowManagerComboSearch(ObservableBoolean StaffcurrentlyclockedinShowManagerComboSearch, int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 is seen only by mask 0x1a, which covers the manager spinner's
                // visibility.
                mDirtyFlags |= 2;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeStaffcurrentlyclockedinShowQuickSearchBox(ObservableBoolean StaffcurrentlyclockedinShowQuickSearchBox, int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x4 is seen only by mask 0x1c, which covers the search view's visibility.
                mDirtyFlags |= 4;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // while views are being updated sets fresh bits and requests another pass, instead of
            // being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The model is read once, so every branch below uses the same model even if the setter
        // runs meanwhile.
        StaffCurrentlyClockedIn staffcurrentlyclockedin = mStaffcurrentlyclockedin;

        ObservableBoolean staffcurrentlyclockedinHasClockedInItems = null;
        boolean staffcurrentlyclockedinHasClockedInItemsGet = false;
        int staffcurrentlyclockedinHasClockedInItemsAndroidVisibilityVisible = 0;
        int staffcurrentlyclockedinHasClockedInItemsAndroidVisibilityGone = 0;
        ObservableBoolean staffcurrentlyclockedinShowManagerComboSearch = null;
        boolean staffcurrentlyclockedinShowManagerComboSearchGet = false;
        int staffcurrentlyclockedinShowManagerComboSearchAndroidVisibilityGone = 0;
        ObservableBoolean staffcurrentlyclockedinShowQuickSearchBox = null;
        boolean staffcurrentlyclockedinShowQuickSearchBoxGet = false;
        int staffcurrentlyclockedinShowQuickSearchBoxAndroidVisibilityGone = 0;
        SearchView.OnQueryTextListener staffcurrentlyclockedinOnSearchTextChange = null;
        MaterialSpinner.OnItemSelectedListener<DeviceLabelCloud> staffcurrentlyclockedinOnChangeSelectedManager = null;
        OnClickListenerImpl staffcurrentlyclockedinOnClikBack = null;
        OnClickListenerImpl1 staffcurrentlyclockedinOnClikSortOrder = null;

        // 0x1f covers all five mapped bits. If none is set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is invalidateAll (0x10) plus model (0x8) plus HasClockedInItems (0x1). Example:
            // if only the observable flipped, dirtyFlags is 0x1, and 0x1 & 0x19 = 0x1, so this
            // block runs while the listener block (0x18) is skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                if (staffcurrentlyclockedin != null) {
                    // read staffcurrentlyclockedin.HasClockedInItems
                    staffcurrentlyclockedinHasClockedInItems = staffcurrentlyclockedin.HasClockedInItems;
                }
                // This runs even when the field is null, so switching to another model or to null
                // moves the slot 0 listener off the previous model's ObservableBoolean.
                updateRegistration(0, staffcurrentlyclockedinHasClockedInItems);


                // With no model or no field, the value stays false, which shows textView91 and
                // hides the list.
                if (staffcurrentlyclockedinHasClockedInItems != null) {
                    // read staffcurrentlyclockedin.HasClockedInItems.get()
                    staffcurrentlyclockedinHasClockedInItemsGet = staffcurrentlyclockedinHasClockedInItems.get();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(staffcurrentlyclockedinHasClockedInItemsGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }


                // read staffcurrentlyclockedin.HasClockedInItems.get() ? View.VISIBLE : View.GONE
                staffcurrentlyclockedinHasClockedInItemsAndroidVisibilityVisible = ((staffcurrentlyclockedinHasClockedInItemsGet) ? (View.VISIBLE) : (View.GONE));
                // read staffcurrentlyclockedin.HasClockedInItems.get() ? View.GONE : View.VISIBLE
                staffcurrentlyclockedinHasClockedInItemsAndroidVisibilityGone = ((staffcurrentlyclockedinHasClockedInItemsGet) ? (View.GONE) : (View.VISIBLE));
            }
            // 0x18 is invalidateAll plus model. Listeners depend only on which model is bound, so
            // a change in an observable alone never re-attaches them.
            if ((dirtyFlags & 0x18L) != 0) {

                // Inside this check the model is non-null, so each setValue returns its cached
                // forwarder. With a null model these locals stay null, and the views lose their
                // listeners below.
                if (staffcurrentlyclockedin != null) {
                    // read staffcurrentlyclockedin.onChangeSelectedManager
                    staffcurrentlyclockedinOnChangeSelectedManager = staffcurrentlyclockedin.onChangeSelectedManager;
                    // read staffcurrentlyclockedin.onSearchTextChange
                    staffcurrentlyclockedinOnSearchTextChange = staffcurrentlyclockedin.onSearchTextChange;
                    // read staffcurrentlyclockedin.OnClikBack(android.view.View)
                    staffcurrentlyclockedinOnClikBack = ((mStaffcurrentlyclockedinOnClikBackAndroidViewViewOnClickListener == null) ? (mStaffcurrentlyclockedinOnClikBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mStaffcurrentlyclockedinOnClikBackAndroidViewViewOnClickListener).setValue(staffcurrentlyclockedin);
                    // read staffcurrentlyclockedin.OnClikSortOrder(android.view.View)
                    staffcurrentlyclockedinOnClikSortOrder = ((mStaffcurrentlyclockedinOnClikSortOrderAndroidViewViewOnClickListener == null) ? (mStaffcurrentlyclockedinOnClikSortOrderAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mStaffcurrentlyclockedinOnClikSortOrderAndroidViewViewOnClickListener).setValue(staffcurrentlyclockedin);
                }
            }
            // 0x1a is invalidateAll plus model plus ShowManagerComboSearch (0x2).
            if ((dirtyFlags & 0x1aL) != 0) {
                if (staffcurrentlyclockedin != null) {
                    // read staffcurrentlyclockedin.ShowManagerComboSearch
                    staffcurrentlyclockedinShowManagerComboSearch = staffcurrentlyclockedin.ShowManagerComboSearch;
                }
                // Re-registers slot 1 in the same way as slot 0, including when the field is null.
                updateRegistration(1, staffcurrentlyclockedinShowManagerComboSearch);


                if (staffcurrentlyclockedinShowManagerComboSearch != null) {
                    // read staffcurrentlyclockedin.ShowManagerComboSearch.get()
                    staffcurrentlyclockedinShowManagerComboSearchGet = staffcurrentlyclockedinShowManagerComboSearch.get();
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(staffcurrentlyclockedinShowManagerComboSearchGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read staffcurrentlyclockedin.ShowManagerComboSearch.get() ? View.VISIBLE : View.GONE
                staffcurrentlyclockedinShowManagerComboSearchAndroidVisibilityGone = ((staffcurrentlyclockedinShowManagerComboSearchGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1c is invalidateAll plus model plus ShowQuickSearchBox (0x4).
            if ((dirtyFlags & 0x1cL) != 0) {
                if (staffcurrentlyclockedin != null) {
                    // read staffcurrentlyclockedin.ShowQuickSearchBox
                    staffcurrentlyclockedinShowQuickSearchBox = staffcurrentlyclockedin.ShowQuickSearchBox;
                }
                updateRegistration(2, staffcurrentlyclockedinShowQuickSearchBox);


                if (staffcurrentlyclockedinShowQuickSearchBox != null) {
                    // read staffcurrentlyclockedin.ShowQuickSearchBox.get()
                    staffcurrentlyclockedinShowQuickSearchBoxGet = staffcurrentlyclockedinShowQuickSearchBox.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(staffcurrentlyclockedinShowQuickSearchBoxGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read staffcurrentlyclockedin.ShowQuickSearchBox.get() ? View.VISIBLE : View.GONE
                staffcurrentlyclockedinShowQuickSearchBoxAndroidVisibilityGone = ((staffcurrentlyclockedinShowQuickSearchBoxGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Null arguments here remove the previous listeners, which is what happens after the
            // model is set to null.
            this.etStaffCurrentClockedInSearchText.setOnQueryTextListener(staffcurrentlyclockedinOnSearchTextChange);
            this.ibtnStaffCurrentlyClockedInHeaderBack.setOnClickListener(staffcurrentlyclockedinOnClikBack);
            this.ibtnStaffCurrentlyClockedSortOrder.setOnClickListener(staffcurrentlyclockedinOnClikSortOrder);
            this.spStaffCurrentClockedInManagerCombo.setOnItemSelectedListener(staffcurrentlyclockedinOnChangeSelectedManager);
        }
        // The search view is visible only while ShowQuickSearchBox is true.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.etStaffCurrentClockedInSearchText.setVisibility(staffcurrentlyclockedinShowQuickSearchBoxAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The list and textView91 are complementary. When there are clocked-in items, the list
            // shows and textView91 is hidden; when there are none, or no model, the reverse
            // happens.
            this.listViewStaffCurrentlyClockedIn.setVisibility(staffcurrentlyclockedinHasClockedInItemsAndroidVisibilityVisible);
            this.textView91.setVisibility(staffcurrentlyclockedinHasClockedInItemsAndroidVisibilityGone);
        }
        // Despite its name, this value is VISIBLE when ShowManagerComboSearch is true and GONE
        // otherwise.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.spStaffCurrentClockedInManagerCombo.setVisibility(staffcurrentlyclockedinShowManagerComboSearchAndroidVisibilityGone);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The model that receives the click; it is replaced on each bind through setValue.
         */
        private StaffCurrentlyClockedIn value;

        public OnClickListenerImpl setValue(StaffCurrentlyClockedIn value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears the listener. A non-null return means onClick has a
            // target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's OnClikBack handler.
            this.value.OnClikBack(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private StaffCurrentlyClockedIn value;

        public OnClickListenerImpl1 setValue(StaffCurrentlyClockedIn value) {
            this.value = value;
            // Follows the same contract as OnClickListenerImpl.setValue: a null model yields a
            // null listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's OnClikSortOrder handler.
            this.value.OnClikSortOrder(arg0);
        }
    }
}
