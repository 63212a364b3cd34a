/*
 * Keeps the views of a clock-in/clock-out screen in step with one StaffClockInOut object held in
 * mClockinout. Calling setClockinout, or a change in one of that object's seven observable fields,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits and reapplies only the view updates whose masks they touch. Seven views get click
 * listeners, from six listener objects, that forward to the object's cmd methods; several layouts
 * switch between VISIBLE and GONE on its boolean flags; three text views show its title and
 * coordinates. Bit 7 (new object) and bit 8 (invalidate all) appear in every mask, so either one
 * redraws everything.
 */
package com.rallanex.rallanex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.R;

public class TimesheetStaffClockInOutBindingImpl extends TimesheetStaffClockInOutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views that have an id but no binding expression; each id maps to its slot in the
        // bindings array, slots 17 to 24, after the 17 tagged views in slots 0 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView111, 17);
        sViewsWithIds.put(R.id.textView104, 18);
        sViewsWithIds.put(R.id.tvStaffClockInOutLocationName, 19);
        sViewsWithIds.put(R.id.tvCheckoutLocationText, 20);
        sViewsWithIds.put(R.id.tvHasCheckInLocationText, 21);
        sViewsWithIds.put(R.id.lLayoutStaffDetailsPhoto, 22);
        sViewsWithIds.put(R.id.mLayoutMapCheckin, 23);
        sViewsWithIds.put(R.id.progressBarLayout, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.Button timesheetsButton;
    @NonNull
    private final android.widget.LinearLayout clockedOutLayoutB;
    @NonNull
    private final android.widget.LinearLayout clockedOutLayoutC;
    @NonNull
    private final android.widget.LinearLayout roleLabelLayout;
    /**
     * clockedInLayoutA and clockedInLayoutB are shown when IsClockedIn is true, while the three
     * clockedOut layouts are shown when it is false.
     */
    @NonNull
    private final android.widget.LinearLayout clockedInLayoutA;
    @NonNull
    private final android.widget.LinearLayout clockedOutLayoutA;
    @NonNull
    private final android.widget.LinearLayout clockedInLayoutB;
    // listeners
    @Nullable
    private com.rallanex.rallanex.databinding.TimesheetStaffClockInOutBindingImpl.OnClickListenerImpl mClockingListener;
    /**
     * Each listener object is created on the first bind with a non-null StaffClockInOut and reused
     * afterwards; later binds only repoint it through setValue.
     */
    @Nullable
    private com.rallanex.rallanex.databinding.TimesheetStaffClockInOutBindingImpl.OnClickListenerImpl1 mBackListener;
    @Nullable
    private com.rallanex.rallanex.databinding.TimesheetStaffClockInOutBindingImpl.OnClickListenerImpl2 mClockingOtherLocationListener;
    @Nullable
    private com.rallanex.rallanex.databinding.TimesheetStaffClockInOutBindingImpl.OnClickListenerImpl3 mTimesheetsListener;
    @Nullable
    private com.rallanex.rallanex.databinding.TimesheetStaffClockInOutBindingImpl.OnClickListenerImpl5 mRoleOptionsListener;
    @Nullable
    private com.rallanex.rallanex.databinding.TimesheetStaffClockInOutBindingImpl.OnClickListenerImpl4 mRefreshLocationListener;

    public TimesheetStaffClockInOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the views under root and fills an array of 25 slots, one more than the
        // highest index 24 used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private TimesheetStaffClockInOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots this binding can register, matching local field ids
        // 0 to 6 handled in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (com.rallanex.rallanex.classes.MapWrapperLayout) bindings[23]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            );
        // The tags on these views were only needed to locate them in mapBindings; each is reset to
        // null once the view is held.
        this.btnCheckoutOtherLocation.setTag(null);
        this.button15.setTag(null);
        this.button19.setTag(null);
        this.button28.setTag(null);
        this.imageButton8.setTag(null);
        // Views without an accessor in the base type are held here, taken from their tagged slots
        // in the bindings array.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timesheetsButton = (android.widget.Button) bindings[12];
        this.timesheetsButton.setTag(null);
        this.clockedOutLayoutB = (android.widget.LinearLayout) bindings[13];
        this.clockedOutLayoutB.setTag(null);
        this.clockedOutLayoutC = (android.widget.LinearLayout) bindings[14];
        this.clockedOutLayoutC.setTag(null);
        this.roleLabelLayout = (android.widget.LinearLayout) bindings[3];
        this.roleLabelLayout.setTag(null);
        this.clockedInLayoutA = (android.widget.LinearLayout) bindings[5];
        this.clockedInLayoutA.setTag(null);
        this.clockedOutLayoutA = (android.widget.LinearLayout) bindings[6];
        this.clockedOutLayoutA.setTag(null);
        this.clockedInLayoutB = (android.widget.LinearLayout) bindings[9];
        this.clockedInLayoutB.setTag(null);
        this.textView102.setTag(null);
        this.textView68.setTag(null);
        this.textViews.setTag(null);
        this.tvRoleOptions.setTag(null);
        // setRootTag links root back to this binding; invalidateAll then sets bit 8 and requests
        // the first executeBindings pass, which applies defaults to every view even before
        // setClockinout is called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 8 is kept; because 0x100 lies in every mask in executeBindings, every
                // block runs on the next pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bit 8 from invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 9, so the caller can tell the variable is not part
        // of this layout.
        boolean variableSet = true;
        // 9 is the id of the "clockinout" variable
        if (9 == variableId) {
            setClockinout((com.rallanex.rallanex.timesheet.StaffClockInOut) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClockinout(@Nullable com.rallanex.rallanex.timesheet.StaffClockInOut Clockinout) {
        // The field is written outside the lock; only the dirty-flag update is synchronized.
        this.mClockinout = Clockinout;
        synchronized(this) {
            // Bit 7 is in every mask, so replacing the object rebinds all listeners, visibilities
            // and texts and re-registers on the new object's observables.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that property 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; slot n sets
        // dirty bit n, i.e. 1 << n. Returning true reports that a rebind is needed, and unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeClockinoutCheckInOutPageTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeClockinoutIsNeedShowCheckoutBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeClockinoutCanCheckInOtherLocation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeClockinoutIsClockedIn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeClockinoutShowComboRoleLabelItemsSource((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeClockinoutLocationLatitude((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeClockinoutLocationLongitude((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClockinoutCheckInOutPageTitle(androidx.databinding.ObservableField<java.lang.String> ClockinoutCheckInOutPageTitle, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, a new page title sets 0x1, and in executeBindings only the
                    // blocks masked with 0x181 match: the title read and the textView102 update.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClockinoutIsNeedShowCheckoutBtn(androidx.databinding.ObservableBoolean ClockinoutIsNeedShowCheckoutBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 selects the 0x182 blocks, which reread IsNeedShowCheckoutBtn and set
                    // button19's visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClockinoutCanCheckInOtherLocation(androidx.databinding.ObservableBoolean ClockinoutCanCheckInOtherLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 2 selects the 0x184 blocks, which set the visibility of
                    // btnCheckoutOtherLocation and button15.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClockinoutIsClockedIn(androidx.databinding.ObservableBoolean ClockinoutIsClockedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 3 selects the 0x188 blocks, which flip all five clocked-in and
                    // clocked-out layouts together.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClockinoutShowComboRoleLabelItemsSource(androidx.databinding.ObservableBoolean ClockinoutShowComboRoleLabelItemsSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 4 selects the 0x190 blocks, which set roleLabelLayout's visibility.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClockinoutLocationLatitude(androidx.databinding.ObservableField<java.lang.String> ClockinoutLocationLatitude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 5 selects the 0x1a0 blocks, which rebuild the latitude text in
                    // textViews.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClockinoutLocationLongitude(androidx.databinding.ObservableField<java.lang.String> ClockinoutLocationLongitude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 6 selects the 0x1c0 blocks, which rebuild the longitude text in
                    // textView68.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when mClockinout or one of its observables is null: null strings,
        // false booleans and no listeners.
        java.lang.String clockinoutCheckInOutPageTitleGet = null;
        androidx.databinding.ObservableBoolean clockinoutIsNeedShowCheckoutBtn = null;
        boolean clockinoutIsNeedShowCheckoutBtnGet = false;
        int clockinoutIsNeedShowCheckoutBtnViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean clockinoutCanCheckInOtherLocation = null;
        boolean clockinoutCanCheckInOtherLocationGet = false;
        // The field is read once, so the whole pass uses the same object even if setClockinout
        // runs meanwhile.
        com.rallanex.rallanex.timesheet.StaffClockInOut clockinout = mClockinout;
        int clockinoutCanCheckInOtherLocationViewVISIBLEViewGONE = 0;
        com.rallanex.rallanex.databinding.TimesheetStaffClockInOutBindingImpl.OnClickListenerImpl2 clockinoutClockingOtherLocationAndroidViewViewOnClickListenerCmdClockingOtherLocationMClockinouterA = null;
        androidx.databinding.ObservableField<java.lang.String> clockinoutLocationLatitude = null;
        com.rallanex.rallanex.databinding.TimesheetStaffClockInOutBindingImpl.OnClickListenerImpl3 clockinoutGoToTimesheetsAndroidViewViewOnClickListenerCmdGoToTimesheetsMClockinoutClockinoutGoToTimesheetsAndroidViewViewOnClickListenerValue = null;
        com.rallanex.rallanex.databinding.TimesheetStaffClockInOutBindingImpl.OnClickListenerImpl1 mClockinoutBackAndroidViewViewOnClickListenerBackMClockinoutBac = null;
        com.rallanex.rallanex.databinding.TimesheetStaffClockInOutBindingImpl.OnClickListenerImpl5 clockinoutOpenRoleOptionsAndroidViewViewOnClickListenerCmdOpenRoleOptionsMCl = null;
        com.rallanex.rallanex.databinding.TimesheetStaffClockInOutBindingImpl.OnClickListenerImpl mClockinoutClockingAndroidViewViewOnClickListenerCmdClockingMClockin = null;
        int clockinoutShowComboRoleLabelItemsSourceViewVISIBLEViewGONE = 0;
        boolean clockinoutShowComboRoleLabelItemsSourceGet = false;
        java.lang.String clockinoutLocationLatitudeGet = null;
        java.lang.String clockinoutLocationLatitudeGetLat = null;
        java.lang.String clockinoutLocationLatitudeText = null;
        androidx.databinding.ObservableBoolean clockinoutShowComboRoleLabelItemsSource = null;
        androidx.databinding.ObservableField<java.lang.String> clockinoutLocationLongitude = null;
        java.lang.String clockinoutLocationLongitudeGet = null;
        java.lang.String clockinoutLocationLongitudeText = null;
        com.rallanex.rallanex.databinding.TimesheetStaffClockInOutBindingImpl.OnClickListenerImpl4 clockinoutRefreshLoacationAndroidViewViewOnClickListenerCmdRefreshLoacationMCl = null;
        androidx.databinding.ObservableBoolean clockinoutIsClockedIn = null;
        boolean clockinoutIsClockedInGet = false;
        int clockinoutIsClockedInViewGONEViewVISIBLE = 0;
        int clockinoutIsClockedInViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> clockinoutCheckInOutPageTitle = null;

        // 0x1ff covers bits 0 to 8, which are the only bits that can be set before this pass
        // begins.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Listeners depend only on the object itself (bit 7) or a full invalidate (bit 8).
            // When clockinout is null all six locals stay null, so the setOnClickListener calls
            // further down clear the click handlers.
            if ((dirtyFlags & 0x180L) != 0) {

                // setValue returns the listener itself here, because the object was just checked
                // to be non-null.
                if (clockinout != null) {
                    // read Clockinout::ClockingOtherLocation
                    clockinoutClockingOtherLocationAndroidViewViewOnClickListenerCmdClockingOtherLocationMClockinouterA = (((mClockingOtherLocationListener == null) ? (mClockingOtherLocationListener = new com.rallanex.rallanex.databinding.TimesheetStaffClockInOutBindingImpl.OnClickListenerImpl2()) : mClockingOtherLocationListener).setValue(clockinout));
                    // read Clockinout::GoToTimesheets
                    clockinoutGoToTimesheetsAndroidViewViewOnClickListenerCmdGoToTimesheetsMClockinoutClockinoutGoToTimesheetsAndroidViewViewOnClickListenerValue = (((mTimesheetsListener == null) ? (mTimesheetsListener = new com.rallanex.rallanex.databinding.TimesheetStaffClockInOutBindingImpl.OnClickListenerImpl3()) : mTimesheetsListener).setValue(clockinout));
                    // read Clockinout::Back
                    mClockinoutBackAndroidViewViewOnClickListenerBackMClockinoutBac = (((mBackListener == null) ? (mBackListener = new com.rallanex.rallanex.databinding.TimesheetStaffClockInOutBindingImpl.OnClickListenerImpl1()) : mBackListener).setValue(clockinout));
                    // read Clockinout::OpenRoleOptions
                    clockinoutOpenRoleOptionsAndroidViewViewOnClickListenerCmdOpenRoleOptionsMCl = (((mRoleOptionsListener == null) ? (mRoleOptionsListener = new com.rallanex.rallanex.databinding.TimesheetStaffClockInOutBindingImpl.OnClickListenerImpl5()) : mRoleOptionsListener).setValue(clockinout));
                    // read Clockinout::Clocking
                    mClockinoutClockingAndroidViewViewOnClickListenerCmdClockingMClockin = (((mClockingListener == null) ? (mClockingListener = new com.rallanex.rallanex.databinding.TimesheetStaffClockInOutBindingImpl.OnClickListenerImpl()) : mClockingListener).setValue(clockinout));
                    // read Clockinout::RefreshLoacation
                    clockinoutRefreshLoacationAndroidViewViewOnClickListenerCmdRefreshLoacationMCl = (((mRefreshLocationListener == null) ? (mRefreshLocationListener = new com.rallanex.rallanex.databinding.TimesheetStaffClockInOutBindingImpl.OnClickListenerImpl4()) : mRefreshLocationListener).setValue(clockinout));
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                if (clockinout != null) {
                    // read Clockinout.checkInOutPageTitle
                    clockinoutCheckInOutPageTitle = clockinout.checkInOutPageTitle;
                }
                // Registers slot 0 on the current title observable, so its later changes come back
                // through onFieldChange as local field id 0.
                updateRegistration(0, clockinoutCheckInOutPageTitle);

                // A null title observable leaves the text null, and textView102 is then given null
                // text.
                if (clockinoutCheckInOutPageTitle != null) {
                    // read Clockinout.checkInOutPageTitle.get()
                    clockinoutCheckInOutPageTitleGet = clockinoutCheckInOutPageTitle.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (clockinout != null) {
                    // read Clockinout.IsNeedShowCheckoutBtn
                    clockinoutIsNeedShowCheckoutBtn = clockinout.IsNeedShowCheckoutBtn;
                }
                updateRegistration(1, clockinoutIsNeedShowCheckoutBtn);

                // A null observable leaves the flag false, so button19 becomes GONE.
                if (clockinoutIsNeedShowCheckoutBtn != null) {
                    // read Clockinout.IsNeedShowCheckoutBtn.get()
                    clockinoutIsNeedShowCheckoutBtnGet = clockinoutIsNeedShowCheckoutBtn.get();
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    if (clockinoutIsNeedShowCheckoutBtnGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read Clockinout.IsNeedShowCheckoutBtn.get() ? View.VISIBLE : View.GONE
                clockinoutIsNeedShowCheckoutBtnViewVISIBLEViewGONE = ((clockinoutIsNeedShowCheckoutBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (clockinout != null) {
                    // read Clockinout.CanCheckInOtherLocation
                    clockinoutCanCheckInOtherLocation = clockinout.CanCheckInOtherLocation;
                }
                updateRegistration(2, clockinoutCanCheckInOtherLocation);

                // With a null observable the flag is false, and both other-location buttons become
                // GONE.
                if (clockinoutCanCheckInOtherLocation != null) {
                    // read Clockinout.CanCheckInOtherLocation.get()
                    clockinoutCanCheckInOtherLocationGet = clockinoutCanCheckInOtherLocation.get();
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    if (clockinoutCanCheckInOtherLocationGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read Clockinout.CanCheckInOtherLocation.get() ? View.VISIBLE : View.GONE
                clockinoutCanCheckInOtherLocationViewVISIBLEViewGONE = ((clockinoutCanCheckInOtherLocationGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (clockinout != null) {
                    // read Clockinout.IsClockedIn
                    clockinoutIsClockedIn = clockinout.IsClockedIn;
                }
                updateRegistration(3, clockinoutIsClockedIn);

                // With a null observable the value is false, giving VISIBLE to the three
                // clocked-out layouts and GONE to the two clocked-in layouts.
                if (clockinoutIsClockedIn != null) {
                    // read Clockinout.IsClockedIn.get()
                    clockinoutIsClockedInGet = clockinoutIsClockedIn.get();
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    if (clockinoutIsClockedInGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read Clockinout.IsClockedIn.get() ? View.GONE : View.VISIBLE
                clockinoutIsClockedInViewGONEViewVISIBLE = ((clockinoutIsClockedInGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read Clockinout.IsClockedIn.get() ? View.VISIBLE : View.GONE
                clockinoutIsClockedInViewVISIBLEViewGONE = ((clockinoutIsClockedInGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (clockinout != null) {
                    // read Clockinout.ShowComboRoleLabelItemsSource
                    clockinoutShowComboRoleLabelItemsSource = clockinout.ShowComboRoleLabelItemsSource;
                }
                updateRegistration(4, clockinoutShowComboRoleLabelItemsSource);

                // A null observable leaves the flag false, so roleLabelLayout becomes GONE.
                if (clockinoutShowComboRoleLabelItemsSource != null) {
                    // read Clockinout.ShowComboRoleLabelItemsSource.get()
                    clockinoutShowComboRoleLabelItemsSourceGet = clockinoutShowComboRoleLabelItemsSource.get();
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    if (clockinoutShowComboRoleLabelItemsSourceGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read Clockinout.ShowComboRoleLabelItemsSource.get() ? View.VISIBLE : View.GONE
                clockinoutShowComboRoleLabelItemsSourceViewVISIBLEViewGONE = ((clockinoutShowComboRoleLabelItemsSourceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (clockinout != null) {
                    // read Clockinout.LocationLatitude
                    clockinoutLocationLatitude = clockinout.LocationLatitude;
                }
                updateRegistration(5, clockinoutLocationLatitude);

                // Java string concatenation turns a null value into the text null. For example,
                // 51.5 gives "Lat: 51.5, " and a null value gives "Lat: null, ".
                if (clockinoutLocationLatitude != null) {
                    // read Clockinout.LocationLatitude.get()
                    clockinoutLocationLatitudeGet = clockinoutLocationLatitude.get();
                }

                    // read ("Lat: ") + (Clockinout.LocationLatitude.get())
                    clockinoutLocationLatitudeGetLat = ("Lat: ") + (clockinoutLocationLatitudeGet);


                    // read (("Lat: ") + (Clockinout.LocationLatitude.get())) + (", ")
                    clockinoutLocationLatitudeText = (clockinoutLocationLatitudeGetLat) + (", ");
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (clockinout != null) {
                    // read Clockinout.LocationLongitude
                    clockinoutLocationLongitude = clockinout.LocationLongitude;
                }
                updateRegistration(6, clockinoutLocationLongitude);

                // As with latitude, -0.12 gives "Lon: -0.12" and a null value gives "Lon: null";
                // no separator is appended here.
                if (clockinoutLocationLongitude != null) {
                    // read Clockinout.LocationLongitude.get()
                    clockinoutLocationLongitudeGet = clockinoutLocationLongitude.get();
                }

                    // read ("Lon: ") + (Clockinout.LocationLongitude.get())
                    clockinoutLocationLongitudeText = ("Lon: ") + (clockinoutLocationLongitudeGet);
            }
        }
        // Each view update below repeats the mask of the value it uses, so only views whose source
        // changed are touched.
        if ((dirtyFlags & 0x180L) != 0) {

            // btnCheckoutOtherLocation and button15 share one listener and one visibility, so both
            // run cmdClockingOtherLocation and appear or hide together.
            this.btnCheckoutOtherLocation.setOnClickListener(clockinoutClockingOtherLocationAndroidViewViewOnClickListenerCmdClockingOtherLocationMClockinouterA);
            this.button15.setOnClickListener(clockinoutClockingOtherLocationAndroidViewViewOnClickListenerCmdClockingOtherLocationMClockinouterA);
            this.button19.setOnClickListener(mClockinoutClockingAndroidViewViewOnClickListenerCmdClockingMClockin);
            this.button28.setOnClickListener(clockinoutRefreshLoacationAndroidViewViewOnClickListenerCmdRefreshLoacationMCl);
            this.imageButton8.setOnClickListener(mClockinoutBackAndroidViewViewOnClickListenerBackMClockinoutBac);
            this.timesheetsButton.setOnClickListener(clockinoutGoToTimesheetsAndroidViewViewOnClickListenerCmdGoToTimesheetsMClockinoutClockinoutGoToTimesheetsAndroidViewViewOnClickListenerValue);
            this.tvRoleOptions.setOnClickListener(clockinoutOpenRoleOptionsAndroidViewViewOnClickListenerCmdOpenRoleOptionsMCl);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.btnCheckoutOtherLocation.setVisibility(clockinoutCanCheckInOtherLocationViewVISIBLEViewGONE);
            this.button15.setVisibility(clockinoutCanCheckInOtherLocationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.button19.setVisibility(clockinoutIsNeedShowCheckoutBtnViewVISIBLEViewGONE);
        }
        // The clocked-in layouts take the opposite visibility to the clocked-out layouts, so
        // exactly one group is shown at a time.
        if ((dirtyFlags & 0x188L) != 0) {

            this.clockedOutLayoutB.setVisibility(clockinoutIsClockedInViewGONEViewVISIBLE);
            this.clockedOutLayoutC.setVisibility(clockinoutIsClockedInViewGONEViewVISIBLE);
            this.clockedInLayoutA.setVisibility(clockinoutIsClockedInViewVISIBLEViewGONE);
            this.clockedOutLayoutA.setVisibility(clockinoutIsClockedInViewGONEViewVISIBLE);
            this.clockedInLayoutB.setVisibility(clockinoutIsClockedInViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.roleLabelLayout.setVisibility(clockinoutShowComboRoleLabelItemsSourceViewVISIBLEViewGONE);
        }
        // The title goes to textView102, the longitude text to textView68 and the latitude text to
        // textViews.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView102, clockinoutCheckInOutPageTitleGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView68, clockinoutLocationLongitudeText);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViews, clockinoutLocationLatitudeText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the object whose command runs on click; it is overwritten on every pass that has
         * bit 7 or 8 set.
         */
        private com.rallanex.rallanex.timesheet.StaffClockInOut value;
        public OnClickListenerImpl setValue(com.rallanex.rallanex.timesheet.StaffClockInOut value) {
            this.value = value;
            // Returning null for a null object lets executeBindings hand null to
            // setOnClickListener, while the listener instance is kept for reuse.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on button19; passes the clicked view on to cmdClocking.
            this.value.cmdClocking(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to cmdBack; installed on imageButton8.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.StaffClockInOut value;
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.timesheet.StaffClockInOut value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdBack(arg0); 
        }
    }
    /**
     * Forwards to cmdClockingOtherLocation; one instance serves both btnCheckoutOtherLocation and
     * button15.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.StaffClockInOut value;
        public OnClickListenerImpl2 setValue(com.rallanex.rallanex.timesheet.StaffClockInOut value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdClockingOtherLocation(arg0); 
        }
    }
    /**
     * Forwards to cmdGoToTimesheets; installed on timesheetsButton.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.StaffClockInOut value;
        public OnClickListenerImpl3 setValue(com.rallanex.rallanex.timesheet.StaffClockInOut value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdGoToTimesheets(arg0); 
        }
    }
    /**
     * Forwards to cmdOpenRoleOptions; installed on tvRoleOptions, and is held in
     * mRoleOptionsListener.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.StaffClockInOut value;
        public OnClickListenerImpl5 setValue(com.rallanex.rallanex.timesheet.StaffClockInOut value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdOpenRoleOptions(arg0); 
        }
    }
    /**
     * Forwards to cmdRefreshLoacation; installed on button28, and is held in
     * mRefreshLocationListener.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.timesheet.StaffClockInOut value;
        public OnClickListenerImpl4 setValue(com.rallanex.rallanex.timesheet.StaffClockInOut value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdRefreshLoacation(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 = ClockinoutCheckInOutPageTitle
        flag 1 = ClockinoutIsNeedShowCheckoutBtn
        flag 2 = ClockinoutCanCheckInOtherLocation
        flag 3 = ClockinoutIsClockedIn
        flag 4 = ClockinoutShowComboRoleLabelItemsSource
        flag 5 = ClockinoutLocationLatitude
        flag 6 = ClockinoutLocationLongitude
        flag 7 = Clockinout
        flag 8 = invalidate all
        flag 9 / 10 = ShowComboRoleLabelItemsSource false / true
        flag 11 / 12 = IsClockedIn false / true
        flag 13 / 14 = CanCheckInOtherLocation false / true
        flag 15 / 16 = IsClockedIn false / true
        flag 17 / 18 = IsNeedShowCheckoutBtn false / true
    flag mapping end*/
}
