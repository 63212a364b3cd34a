/*
 * Keeps the views of a flight claim screen in step with one FlightExpenseClaimPage object, pushing
 * texts, enabled and clickable states, visibilities and click, text and focus listeners onto them.
 * Setting the page, or a change in any of the fourteen observable fields it exposes, sets a bit in
 * mDirtyFlags and queues a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads and registers only the fields whose bits are set, then writes only the views
 * those bits guard. Eleven small listener classes forward clicks to methods on the page; each is
 * cached in a field and pointed at the current page on every refresh. The constructor must finish
 * mapping views before its closing invalidateAll, which schedules the first full pass.
 */
package com.rallanex.rallanex.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.rallanex.rallanex.BR;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Binds one page object to the flight claim layout; the page reference mFlightexpenseclaimpage and
 * most view fields are inherited and filled through the super call in the private constructor.
 */
public class FlightExpenseClaimPageBindingImpl extends FlightExpenseClaimPageBinding {

    /**
     * No included layouts are bound, so this stays null and is handed to mapBindings unchanged.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that need no binding expression but are still exposed as
     * fields to their slots in the view array; slots 21 to 35 are filled this way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 21);
        sViewsWithIds.put(R.id.horizontalScrollView, 22);
        sViewsWithIds.put(R.id.lLayoutStaffDetailsItemContent, 23);
        sViewsWithIds.put(R.id.middle_placeholder, 24);
        sViewsWithIds.put(R.id.layout_flight_page_from, 25);
        sViewsWithIds.put(R.id.tv_from, 26);
        sViewsWithIds.put(R.id.layout_flight_page_to, 27);
        sViewsWithIds.put(R.id.tv_to, 28);
        sViewsWithIds.put(R.id.layout_flight_page_flight_no, 29);
        sViewsWithIds.put(R.id.layout_flight_page_ticket_no, 30);
        sViewsWithIds.put(R.id.layout_time_of_departure, 31);
        sViewsWithIds.put(R.id.time_of_departure_placeholder, 32);
        sViewsWithIds.put(R.id.layout_time_of_arrival, 33);
        sViewsWithIds.put(R.id.time_of_arrival_placeholder, 34);
        // Slot 35 is the highest index used, which is why mapBindings is asked for 36 slots.
        sViewsWithIds.put(R.id.progressBarLayout, 35);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    /**
     * The back button, title and add-photo button are held only in this class and written only in
     * executeBindings.
     */
    @NonNull
    private final android.widget.ImageButton backButton;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.ImageButton addPhotoButton;
    // variables
    @Nullable
    private OnClickListenerImpl1 mDeleteClickListener;
    /**
     * Each listener field starts null, is created on the first pass that has a page, and is then
     * reused, with setValue pointing it at whichever page is current.
     */
    @Nullable
    private OnClickListenerImpl3 mCancelClickListener;
    @Nullable
    private OnClickListenerImpl5 mSaveClickListener;
    @Nullable
    private OnClickListenerImpl4 mBackClickListener;
    @Nullable
    private OnClickListenerImpl8 mAddPhotoClickListener;
    @Nullable
    private OnClickListenerImpl mToClickListener;
    @Nullable
    private OnClickListenerImpl7 mFromClickListener;
    @Nullable
    private OnClickListenerImpl6 mDateOfArrivalClickListener;
    @Nullable
    private OnClickListenerImpl9 mDateOfDepartureClickListener;
    @Nullable
    private OnClickListenerImpl2 mTimeOfArrivalClickListener;
    @Nullable
    private OnClickListenerImpl10 mTimeOfDepartureClickListener;
    /**
     * Bits 0x1 to 0x2000 mark the fourteen observed fields in the order of onFieldChange, 0x4000
     * marks a new page and 0x8000 a full refresh. Higher bits are set only on the local copy
     * inside executeBindings to record which way a condition went. The starting value of -1 sets
     * every bit but is replaced by 0x8000 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root and fills a 36-slot array of views, which the private
     * constructor then casts and assigns.
     */
    public FlightExpenseClaimPageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indexes are fixed by the layout; if a view at a slot has a different type, the casts
     * below throw ClassCastException.
     */
    private FlightExpenseClaimPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 passed first is the number of observable slots this binding may register,
        // matching cases 0 to 13 in onFieldChange; the views that follow must keep the order of
        // the superclass constructor's parameters.
        super(bindingComponent, root, 14
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.HorizontalScrollView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (ProgressBarLayout) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            );
        // Each view that the binding writes to has its tag cleared once it has been located in the
        // array.
        this.btnDelete.setTag(null);
        this.button22.setTag(null);
        this.button9.setTag(null);
        this.etFlightNo.setTag(null);
        this.etTicketNo.setTag(null);
        // These four views are not passed to the superclass, so they are taken straight from the
        // slot array here.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.addPhotoButton = (android.widget.ImageButton) bindings[3];
        this.addPhotoButton.setTag(null);
        this.reViewFormAttachments.setTag(null);
        this.spFromItemsSource.setTag(null);
        this.spToItemsSource.setTag(null);
        this.textView14.setTag(null);
        this.tvDateOfArrivalValue.setTag(null);
        this.tvDateOfDepartureValue.setTag(null);
        this.tvFlightNoLabel.setTag(null);
        this.tvTicketNoLabel.setTag(null);
        this.tvTimeOfArrivalLabel.setTag(null);
        this.tvTimeOfArrivalValue.setTag(null);
        this.tvTimeOfDepartureLabel.setTag(null);
        this.tvTimeOfDepartureValue.setTag(null);
        // Links this binding to its root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first full pass; until a page is set, every read in that pass falls back
        // to null, false or 0.
        invalidateAll();
    }

    /**
     * Forces every view to be rewritten on the next pass, for example after the screen's state was
     * changed outside the observed fields.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough: every guard in executeBindings that
                // tests these low bits includes 0x8000, so earlier bits add nothing.
                mDirtyFlags = 0x8000L;
        }
        // requestRebind queues a pass rather than running executeBindings now, so several changes
        // in quick succession are handled together.
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending, including bits set after a pass was queued but before it
     * ran.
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
     * Only variable id 14 is accepted and routed to the page setter; any other id returns false
     * and leaves the binding untouched. A value of another type throws ClassCastException from the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setFlightexpenseclaimpage((com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null page is allowed: the next pass then registers null in every observed slot, so no
     * field of an old page is observed, and the click and focus listeners are set to null.
     */
    @Override
    public void setFlightexpenseclaimpage(@Nullable com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage Flightexpenseclaimpage) {
        this.mFlightexpenseclaimpage = Flightexpenseclaimpage;
        synchronized(this) {
            // Bit 0x4000 is included in every low-bit guard of executeBindings, so a new page
            // rebinds the whole screen.
            mDirtyFlags |= 0x4000L;
        }
        // Notifies listeners of this binding's own property id 14 that the page object changed.
        notifyPropertyChanged(14);
        // The views keep showing the previous page until the queued pass runs.
        super.requestRebind();
    }

    /**
     * Called when a field registered through updateRegistration reports a change; localFieldId is
     * the slot used at registration, so each case number must equal the slot passed in
     * executeBindings. Returning true makes the caller queue a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlightexpenseclaimpageIsEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFlightexpenseclaimpageExpClaimDateOfArrival((androidx.databinding.ObservableField<org.joda.time.LocalDateTime>) object, fieldId);
            case 2 :
                return onChangeFlightexpenseclaimpageExpClaimDateOfDeparture((androidx.databinding.ObservableField<org.joda.time.LocalDateTime>) object, fieldId);
            case 3 :
                return onChangeFlightexpenseclaimpageIsModifying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeFlightexpenseclaimpageHasFormDocument((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeFlightexpenseclaimpageExpClaimTo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeFlightexpenseclaimpageExpClaimTimeOfArrival((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeFlightexpenseclaimpageCanDelete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeFlightexpenseclaimpageNavigatorTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeFlightexpenseclaimpageExpClaimFlightNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeFlightexpenseclaimpageExpClaimFrom((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeFlightexpenseclaimpageExpClaimTicketNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeFlightexpenseclaimpageExpClaimTimeOfDeparture((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeFlightexpenseclaimpageCanUploadPhoto((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown slots report no change, so nothing is rebound.
        return false;
    }
    /**
     * Slot 0, isEditable, sets bit 0x1. Only a whole-value change reported as BR._all counts; any
     * other property id is ignored and returns false.
     */
    private boolean onChangeFlightexpenseclaimpageIsEditable(androidx.databinding.ObservableBoolean FlightexpenseclaimpageIsEditable, int fieldId) {
        // ObservableField and ObservableBoolean report set() with BR._all, so every value change
        // of these fields takes this branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the arrival date, sets bit 0x2, which reformats the arrival date text on the next
     * pass.
     */
    private boolean onChangeFlightexpenseclaimpageExpClaimDateOfArrival(androidx.databinding.ObservableField<org.joda.time.LocalDateTime> FlightexpenseclaimpageExpClaimDateOfArrival, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the departure date, sets bit 0x4, which reformats the departure date text.
     */
    private boolean onChangeFlightexpenseclaimpageExpClaimDateOfDeparture(androidx.databinding.ObservableField<org.joda.time.LocalDateTime> FlightexpenseclaimpageExpClaimDateOfDeparture, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, isModifying, sets bit 0x8; that bit feeds both the save and cancel visibility and
     * the delete button rule.
     */
    private boolean onChangeFlightexpenseclaimpageIsModifying(androidx.databinding.ObservableBoolean FlightexpenseclaimpageIsModifying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, hasFormDocument, sets bit 0x10, which drives the attachment list visibility and the
     * photo hint visibility.
     */
    private boolean onChangeFlightexpenseclaimpageHasFormDocument(androidx.databinding.ObservableBoolean FlightexpenseclaimpageHasFormDocument, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20 for the destination text.
     */
    private boolean onChangeFlightexpenseclaimpageExpClaimTo(androidx.databinding.ObservableField<java.lang.String> FlightexpenseclaimpageExpClaimTo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40 for the arrival time text.
     */
    private boolean onChangeFlightexpenseclaimpageExpClaimTimeOfArrival(androidx.databinding.ObservableField<java.lang.String> FlightexpenseclaimpageExpClaimTimeOfArrival, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, canDelete, sets bit 0x80, which the 0xc088 guard picks up to recompute the delete
     * button's visibility.
     */
    private boolean onChangeFlightexpenseclaimpageCanDelete(androidx.databinding.ObservableBoolean FlightexpenseclaimpageCanDelete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100 for the title text.
     */
    private boolean onChangeFlightexpenseclaimpageNavigatorTitle(androidx.databinding.ObservableField<java.lang.String> FlightexpenseclaimpageNavigatorTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200 for the flight number field.
     */
    private boolean onChangeFlightexpenseclaimpageExpClaimFlightNo(androidx.databinding.ObservableField<java.lang.String> FlightexpenseclaimpageExpClaimFlightNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets bit 0x400 for the origin text.
     */
    private boolean onChangeFlightexpenseclaimpageExpClaimFrom(androidx.databinding.ObservableField<java.lang.String> FlightexpenseclaimpageExpClaimFrom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800 for the ticket number field.
     */
    private boolean onChangeFlightexpenseclaimpageExpClaimTicketNo(androidx.databinding.ObservableField<java.lang.String> FlightexpenseclaimpageExpClaimTicketNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets bit 0x1000 for the departure time text, which the 0xd000 guard covers.
     */
    private boolean onChangeFlightexpenseclaimpageExpClaimTimeOfDeparture(androidx.databinding.ObservableField<java.lang.String> FlightexpenseclaimpageExpClaimTimeOfDeparture, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, canUploadPhoto, sets bit 0x2000, which the 0xe000 and 0xe010 guards use for the
     * add-photo button, the hint text and the hint visibility.
     */
    private boolean onChangeFlightexpenseclaimpageCanUploadPhoto(androidx.databinding.ObservableBoolean FlightexpenseclaimpageCanUploadPhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first compute each needed value and register the observed field it came
     * from, then write only the views whose guard bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one page even if the setter runs
        // meanwhile.
        FlightExpenseClaimPage flightexpenseclaimpage = mFlightexpenseclaimpage;
        OnClickListenerImpl1 flightexpenseclaimpageOnDelete = null;
        OnClickListenerImpl3 flightexpenseclaimpageOnCancel = null;
        OnClickListenerImpl5 flightexpenseclaimpageOnSave = null;
        OnClickListenerImpl4 flightexpenseclaimpageCmdBackToExpenseClaimList = null;
        OnClickListenerImpl8 flightexpenseclaimpageCmdAddPhoto = null;
        OnClickListenerImpl flightexpenseclaimpageOnToClicked = null;
        OnClickListenerImpl7 flightexpenseclaimpageOnFromClicked = null;
        OnClickListenerImpl6 flightexpenseclaimpageOnDateOfArrivalClicked = null;
        OnClickListenerImpl9 flightexpenseclaimpageOnDateOfDepartureClicked = null;
        OnClickListenerImpl2 flightexpenseclaimpageOnTimeOfArrivalClicked = null;
        OnClickListenerImpl10 flightexpenseclaimpageOnTimeOfDepartureClicked = null;
        TextWatcher flightexpenseclaimpageOnChangeFlightNo = null;
        TextWatcher flightexpenseclaimpageOnChangeTicketNo = null;
        View.OnFocusChangeListener flightexpenseclaimpageOnFocusChangeEditText = null;
        // These defaults are what the views receive when the page or a field is null: false for
        // flags, 0 (View.VISIBLE) for visibilities, null for texts and listeners.
        boolean flightexpenseclaimpageIsEditableGet = false;
        boolean flightexpenseclaimpageIsModifyingNot = false;
        boolean flightexpenseclaimpageHasFormDocumentNot = false;
        boolean flightexpenseclaimpageCanUploadPhotoGet = false;
        boolean flightexpenseclaimpageCanDeleteGet = false;
        ObservableBoolean flightexpenseclaimpageCanUploadPhoto = null;
        int flightexpenseclaimpageIsModifyingViewVISIBLEViewGONE = 0;
        int flightexpenseclaimpageHasFormDocumentViewVISIBLEViewGONE = 0;
        int flightexpenseclaimpageCanUploadPhotoViewVISIBLEViewGONE = 0;
        java.lang.String flightexpenseclaimpageExpClaimDateOfArrivalToString = null;
        java.lang.String flightexpenseclaimpageExpClaimDateOfDepartureToString = null;
        java.lang.String flightexpenseclaimpageNavigatorTitle = null;
        java.lang.String flightexpenseclaimpageExpClaimTo = null;
        java.lang.String flightexpenseclaimpageExpClaimFrom = null;
        java.lang.String flightexpenseclaimpageExpClaimFlightNo = null;
        java.lang.String flightexpenseclaimpageExpClaimTicketNo = null;
        java.lang.String flightexpenseclaimpageExpClaimTimeOfArrival = null;
        java.lang.String flightexpenseclaimpageExpClaimTimeOfDeparture = null;
        java.lang.String flightexpenseclaimpageFlightHint = null;

        // 0xffff covers the fourteen field bits plus the page and refresh bits; the branch bits
        // above it are never present on entry, since after construction mDirtyFlags only gains
        // bits up to 0x8000.
        if ((dirtyFlags & 0xffffL) != 0) {
            // The origin and destination click listeners are fetched here too, because they are
            // attached together with a clickable flag that depends on isEditable.
            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableBoolean flightexpenseclaimpageIsEditable = null;
                if (flightexpenseclaimpage != null) {
                    // read flightexpenseclaimpage.isEditable
                    flightexpenseclaimpageIsEditable = flightexpenseclaimpage.isEditable;
                    // read flightexpenseclaimpage::onToClicked
                    if (mToClickListener == null) {
                        // Created once and reused on later passes; setValue on the next line
                        // points it at the current page.
                        mToClickListener = new OnClickListenerImpl();
                    }
                    flightexpenseclaimpageOnToClicked = mToClickListener.setValue(flightexpenseclaimpage);
                    // read flightexpenseclaimpage::onFromClicked
                    if (mFromClickListener == null) {
                        mFromClickListener = new OnClickListenerImpl7();
                    }
                    flightexpenseclaimpageOnFromClicked = mFromClickListener.setValue(flightexpenseclaimpage);
                }
                // Registers slot 0 on the current isEditable object in place of any earlier one;
                // with a null page it registers null.
                updateRegistration(0, flightexpenseclaimpageIsEditable);

                if (flightexpenseclaimpageIsEditable != null) {
                    // read flightexpenseclaimpage.isEditable.get()
                    flightexpenseclaimpageIsEditableGet = flightexpenseclaimpageIsEditable.get();
                }
            }
            // Arrival date: a null page, field or value leaves the text null.
            if ((dirtyFlags & 0xc002L) != 0) {
                ObservableField<LocalDateTime> flightexpenseclaimpageExpClaimDateOfArrival = null;
                if (flightexpenseclaimpage != null) {
                    // read flightexpenseclaimpage.expClaimDateOfArrival
                    flightexpenseclaimpageExpClaimDateOfArrival = flightexpenseclaimpage.expClaimDateOfArrival;
                }
                updateRegistration(1, flightexpenseclaimpageExpClaimDateOfArrival);

                LocalDateTime flightexpenseclaimpageExpClaimDateOfArrivalGet = null;
                if (flightexpenseclaimpageExpClaimDateOfArrival != null) {
                    // read flightexpenseclaimpage.expClaimDateOfArrival.get()
                    flightexpenseclaimpageExpClaimDateOfArrivalGet = flightexpenseclaimpageExpClaimDateOfArrival.get();
                }

                if (flightexpenseclaimpageExpClaimDateOfArrivalGet != null) {
                    // Pattern dd/MM/yyyy pads day and month to two digits, so day 5 of month 3
                    // prints as 05/03 followed by the four-digit year; the time of day is dropped.
                    flightexpenseclaimpageExpClaimDateOfArrivalToString = flightexpenseclaimpageExpClaimDateOfArrivalGet.toString(DateTimeFormat.forPattern("dd/MM/yyyy"));
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                ObservableField<LocalDateTime> flightexpenseclaimpageExpClaimDateOfDeparture = null;
                if (flightexpenseclaimpage != null) {
                    // read flightexpenseclaimpage.expClaimDateOfDeparture
                    flightexpenseclaimpageExpClaimDateOfDeparture = flightexpenseclaimpage.expClaimDateOfDeparture;
                }
                updateRegistration(2, flightexpenseclaimpageExpClaimDateOfDeparture);

                LocalDateTime flightexpenseclaimpageExpClaimDateOfDepartureGet = null;
                if (flightexpenseclaimpageExpClaimDateOfDeparture != null) {
                    // read flightexpenseclaimpage.expClaimDateOfDeparture.get()
                    flightexpenseclaimpageExpClaimDateOfDepartureGet = flightexpenseclaimpageExpClaimDateOfDeparture.get();
                }

                if (flightexpenseclaimpageExpClaimDateOfDepartureGet != null) {
                    // Same day/month/year pattern as the arrival date, with a new formatter built
                    // each time this block runs.
                    flightexpenseclaimpageExpClaimDateOfDepartureToString = flightexpenseclaimpageExpClaimDateOfDepartureGet.toString(DateTimeFormat.forPattern("dd/MM/yyyy"));
                }
            }
            // Entered for isModifying (0x8) and also for canDelete (0x80), because the delete rule
            // needs isModifying's current value even when only canDelete changed.
            if ((dirtyFlags & 0xc088L) != 0) {
                ObservableBoolean flightexpenseclaimpageIsModifying = null;
                if (flightexpenseclaimpage != null) {
                    // read flightexpenseclaimpage.isModifying
                    flightexpenseclaimpageIsModifying = flightexpenseclaimpage.isModifying;
                }
                updateRegistration(3, flightexpenseclaimpageIsModifying);

                // A null page or field counts as not modifying, so save and cancel are hidden and
                // canDelete alone decides the delete button.
                boolean flightexpenseclaimpageIsModifyingGet = false;
                if (flightexpenseclaimpageIsModifying != null) {
                    // read flightexpenseclaimpage.isModifying.get()
                    flightexpenseclaimpageIsModifyingGet = flightexpenseclaimpageIsModifying.get();
                }
                // Branch bits 0x80000000 and 0x40000000 record the isModifying outcome in the
                // local copy only; mDirtyFlags is not touched.
                if ((dirtyFlags & 0xc008L) != 0) {
                    if (flightexpenseclaimpageIsModifyingGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // read !flightexpenseclaimpage.isModifying.get()
                flightexpenseclaimpageIsModifyingNot = !flightexpenseclaimpageIsModifyingGet;
                // Bit 0x8000000 asks the canDelete block after the main block to read canDelete;
                // 0x4000000 records that the read is skipped.
                if ((dirtyFlags & 0xc088L) != 0) {
                    // canDelete is only read while not modifying
                    if (flightexpenseclaimpageIsModifyingNot) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // read flightexpenseclaimpage.isModifying.get() ? View.VISIBLE : View.GONE
                if ((dirtyFlags & 0xc008L) != 0 && !flightexpenseclaimpageIsModifyingGet) {
                    flightexpenseclaimpageIsModifyingViewVISIBLEViewGONE = View.GONE;
                }
                else {
                    flightexpenseclaimpageIsModifyingViewVISIBLEViewGONE = View.VISIBLE;
                }
            }
            // The remaining click listeners, both text watchers and the shared focus listener are
            // fetched only on a page change or full refresh, never on a field change; with a null
            // page they all stay null.
            if ((dirtyFlags & 0xc000L) != 0 && flightexpenseclaimpage != null) {
                // read flightexpenseclaimpage::onDelete
                if (mDeleteClickListener == null) {
                    mDeleteClickListener = new OnClickListenerImpl1();
                }
                flightexpenseclaimpageOnDelete = mDeleteClickListener.setValue(flightexpenseclaimpage);
                // read flightexpenseclaimpage::onTimeOfArrivalClicked
                if (mTimeOfArrivalClickListener == null) {
                    mTimeOfArrivalClickListener = new OnClickListenerImpl2();
                }
                flightexpenseclaimpageOnTimeOfArrivalClicked = mTimeOfArrivalClickListener.setValue(flightexpenseclaimpage);
                // read flightexpenseclaimpage::onCancel
                if (mCancelClickListener == null) {
                    mCancelClickListener = new OnClickListenerImpl3();
                }
                flightexpenseclaimpageOnCancel = mCancelClickListener.setValue(flightexpenseclaimpage);
                // read flightexpenseclaimpage::cmdBackToExpenseClaimList
                if (mBackClickListener == null) {
                    mBackClickListener = new OnClickListenerImpl4();
                }
                flightexpenseclaimpageCmdBackToExpenseClaimList = mBackClickListener.setValue(flightexpenseclaimpage);
                // read flightexpenseclaimpage.onChangeFlightNo
                flightexpenseclaimpageOnChangeFlightNo = flightexpenseclaimpage.onChangeFlightNo;
                // read flightexpenseclaimpage::onSave
                if (mSaveClickListener == null) {
                    mSaveClickListener = new OnClickListenerImpl5();
                }
                flightexpenseclaimpageOnSave = mSaveClickListener.setValue(flightexpenseclaimpage);
                // read flightexpenseclaimpage::onDateOfArrivalClicked
                if (mDateOfArrivalClickListener == null) {
                    mDateOfArrivalClickListener = new OnClickListenerImpl6();
                }
                flightexpenseclaimpageOnDateOfArrivalClicked = mDateOfArrivalClickListener.setValue(flightexpenseclaimpage);
                // read flightexpenseclaimpage.onFocusChangeEditText
                flightexpenseclaimpageOnFocusChangeEditText = flightexpenseclaimpage.onFocusChangeEditText;
                // read flightexpenseclaimpage::cmdAddPhoto
                if (mAddPhotoClickListener == null) {
                    mAddPhotoClickListener = new OnClickListenerImpl8();
                }
                flightexpenseclaimpageCmdAddPhoto = mAddPhotoClickListener.setValue(flightexpenseclaimpage);
                // read flightexpenseclaimpage::onDateOfDepartureClicked
                if (mDateOfDepartureClickListener == null) {
                    mDateOfDepartureClickListener = new OnClickListenerImpl9();
                }
                flightexpenseclaimpageOnDateOfDepartureClicked = mDateOfDepartureClickListener.setValue(flightexpenseclaimpage);
                // read flightexpenseclaimpage.onChangeTicketNo
                flightexpenseclaimpageOnChangeTicketNo = flightexpenseclaimpage.onChangeTicketNo;
                // read flightexpenseclaimpage::onTimeOfDepartureClicked
                if (mTimeOfDepartureClickListener == null) {
                    mTimeOfDepartureClickListener = new OnClickListenerImpl10();
                }
                flightexpenseclaimpageOnTimeOfDepartureClicked = mTimeOfDepartureClickListener.setValue(flightexpenseclaimpage);
            }
            // Also entered for canUploadPhoto (0x2000), so the hint rule further down has
            // hasFormDocumentNot when only canUploadPhoto changed.
            if ((dirtyFlags & 0xe010L) != 0) {
                ObservableBoolean flightexpenseclaimpageHasFormDocument = null;
                if (flightexpenseclaimpage != null) {
                    // read flightexpenseclaimpage.hasFormDocument
                    flightexpenseclaimpageHasFormDocument = flightexpenseclaimpage.hasFormDocument;
                }
                updateRegistration(4, flightexpenseclaimpageHasFormDocument);

                // A null page or field counts as no form document, so the attachment list is
                // hidden and the hint may show.
                boolean flightexpenseclaimpageHasFormDocumentGet = false;
                if (flightexpenseclaimpageHasFormDocument != null) {
                    // read flightexpenseclaimpage.hasFormDocument.get()
                    flightexpenseclaimpageHasFormDocumentGet = flightexpenseclaimpageHasFormDocument.get();
                }
                // Bits 0x200000 and 0x100000 record hasFormDocument's value, set only when that
                // field or the page changed.
                if ((dirtyFlags & 0xc010L) != 0) {
                    if (flightexpenseclaimpageHasFormDocumentGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // read flightexpenseclaimpage.hasFormDocument.get() ? View.VISIBLE : View.GONE
                if ((dirtyFlags & 0xc010L) != 0 && !flightexpenseclaimpageHasFormDocumentGet) {
                    flightexpenseclaimpageHasFormDocumentViewVISIBLEViewGONE = View.GONE;
                }
                else {
                    flightexpenseclaimpageHasFormDocumentViewVISIBLEViewGONE = View.VISIBLE;
                }
                // read !flightexpenseclaimpage.hasFormDocument.get()
                flightexpenseclaimpageHasFormDocumentNot = !flightexpenseclaimpageHasFormDocumentGet;
                // Bit 0x20000 triggers the second canUploadPhoto read further down, which matters
                // when hasFormDocument changed but canUploadPhoto did not, so the 0xe000 block
                // skipped its read.
                if ((dirtyFlags & 0xe010L) != 0) {
                    // canUploadPhoto is read again below when there is no form document
                    if (flightexpenseclaimpageHasFormDocumentNot) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // Text fields from here on follow one pattern: read the ObservableField from the page,
            // register it in its slot, and copy its current value, which may be null.
            if ((dirtyFlags & 0xc020L) != 0) {
                ObservableField<java.lang.String> flightexpenseclaimpageExpClaimToField = null;
                if (flightexpenseclaimpage != null) {
                    // read flightexpenseclaimpage.expClaimTo
                    flightexpenseclaimpageExpClaimToField = flightexpenseclaimpage.expClaimTo;
                }
                // The slot passed here must equal the onFieldChange case that sets bit 0x20, or
                // destination changes would mark the wrong view dirty.
                updateRegistration(5, flightexpenseclaimpageExpClaimToField);

                if (flightexpenseclaimpageExpClaimToField != null) {
                    // read flightexpenseclaimpage.expClaimTo.get()
                    flightexpenseclaimpageExpClaimTo = flightexpenseclaimpageExpClaimToField.get();
                }
            }
            // Arrival time, slot 6; the string is later shown as stored, with no formatting.
            if ((dirtyFlags & 0xc040L) != 0) {
                ObservableField<java.lang.String> flightexpenseclaimpageExpClaimTimeOfArrivalField = null;
                if (flightexpenseclaimpage != null) {
                    // read flightexpenseclaimpage.expClaimTimeOfArrival
                    flightexpenseclaimpageExpClaimTimeOfArrivalField = flightexpenseclaimpage.expClaimTimeOfArrival;
                }
                updateRegistration(6, flightexpenseclaimpageExpClaimTimeOfArrivalField);

                if (flightexpenseclaimpageExpClaimTimeOfArrivalField != null) {
                    // read flightexpenseclaimpage.expClaimTimeOfArrival.get()
                    flightexpenseclaimpageExpClaimTimeOfArrival = flightexpenseclaimpageExpClaimTimeOfArrivalField.get();
                }
            }
            // Title text in slot 8; slot 7 is registered separately, in the canDelete block.
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableField<java.lang.String> flightexpenseclaimpageNavigatorTitleField = null;
                if (flightexpenseclaimpage != null) {
                    // read flightexpenseclaimpage.navigatorTitle
                    flightexpenseclaimpageNavigatorTitleField = flightexpenseclaimpage.navigatorTitle;
                }
                updateRegistration(8, flightexpenseclaimpageNavigatorTitleField);

                if (flightexpenseclaimpageNavigatorTitleField != null) {
                    // read flightexpenseclaimpage.navigatorTitle.get()
                    flightexpenseclaimpageNavigatorTitle = flightexpenseclaimpageNavigatorTitleField.get();
                }
            }
            // Flight number, slot 9, written into an EditText that also carries a text watcher
            // from the page.
            if ((dirtyFlags & 0xc200L) != 0) {
                ObservableField<java.lang.String> flightexpenseclaimpageExpClaimFlightNoField = null;
                if (flightexpenseclaimpage != null) {
                    // read flightexpenseclaimpage.expClaimFlightNo
                    flightexpenseclaimpageExpClaimFlightNoField = flightexpenseclaimpage.expClaimFlightNo;
                }
                updateRegistration(9, flightexpenseclaimpageExpClaimFlightNoField);

                if (flightexpenseclaimpageExpClaimFlightNoField != null) {
                    // read flightexpenseclaimpage.expClaimFlightNo.get()
                    flightexpenseclaimpageExpClaimFlightNo = flightexpenseclaimpageExpClaimFlightNoField.get();
                }
            }
            // Origin text, slot 10, later shown on spFromItemsSource.
            if ((dirtyFlags & 0xc400L) != 0) {
                ObservableField<java.lang.String> flightexpenseclaimpageExpClaimFromField = null;
                if (flightexpenseclaimpage != null) {
                    // read flightexpenseclaimpage.expClaimFrom
                    flightexpenseclaimpageExpClaimFromField = flightexpenseclaimpage.expClaimFrom;
                }
                updateRegistration(10, flightexpenseclaimpageExpClaimFromField);

                if (flightexpenseclaimpageExpClaimFromField != null) {
                    // read flightexpenseclaimpage.expClaimFrom.get()
                    flightexpenseclaimpageExpClaimFrom = flightexpenseclaimpageExpClaimFromField.get();
                }
            }
            // Ticket number, slot 11, written into the second EditText.
            if ((dirtyFlags & 0xc800L) != 0) {
                ObservableField<java.lang.String> flightexpenseclaimpageExpClaimTicketNoField = null;
                if (flightexpenseclaimpage != null) {
                    // read flightexpenseclaimpage.expClaimTicketNo
                    flightexpenseclaimpageExpClaimTicketNoField = flightexpenseclaimpage.expClaimTicketNo;
                }
                updateRegistration(11, flightexpenseclaimpageExpClaimTicketNoField);

                if (flightexpenseclaimpageExpClaimTicketNoField != null) {
                    // read flightexpenseclaimpage.expClaimTicketNo.get()
                    flightexpenseclaimpageExpClaimTicketNo = flightexpenseclaimpageExpClaimTicketNoField.get();
                }
            }
            // Departure time; mask 0xd000 is bit 0x1000 plus the page and refresh bits.
            if ((dirtyFlags & 0xd000L) != 0) {
                ObservableField<java.lang.String> flightexpenseclaimpageExpClaimTimeOfDepartureField = null;
                if (flightexpenseclaimpage != null) {
                    // read flightexpenseclaimpage.expClaimTimeOfDeparture
                    flightexpenseclaimpageExpClaimTimeOfDepartureField = flightexpenseclaimpage.expClaimTimeOfDeparture;
                }
                updateRegistration(12, flightexpenseclaimpageExpClaimTimeOfDepartureField);

                if (flightexpenseclaimpageExpClaimTimeOfDepartureField != null) {
                    // read flightexpenseclaimpage.expClaimTimeOfDeparture.get()
                    flightexpenseclaimpageExpClaimTimeOfDeparture = flightexpenseclaimpageExpClaimTimeOfDepartureField.get();
                }
            }
            // canUploadPhoto drives the add-photo button and the hint string. Example: true gives
            // VISIBLE and the camera-icon sentence, false gives GONE and an empty string.
            if ((dirtyFlags & 0xe000L) != 0) {
                if (flightexpenseclaimpage != null) {
                    // read flightexpenseclaimpage.canUploadPhoto
                    flightexpenseclaimpageCanUploadPhoto = flightexpenseclaimpage.canUploadPhoto;
                }
                updateRegistration(13, flightexpenseclaimpageCanUploadPhoto);

                if (flightexpenseclaimpageCanUploadPhoto != null) {
                    // read flightexpenseclaimpage.canUploadPhoto.get()
                    flightexpenseclaimpageCanUploadPhotoGet = flightexpenseclaimpageCanUploadPhoto.get();
                }
                if (flightexpenseclaimpageCanUploadPhotoGet) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000000L;
                }
                // read flightexpenseclaimpage.canUploadPhoto.get() ? View.VISIBLE : View.GONE
                flightexpenseclaimpageCanUploadPhotoViewVISIBLEViewGONE = (flightexpenseclaimpageCanUploadPhotoGet) ? (View.VISIBLE) : (View.GONE);
                // read flightexpenseclaimpage.canUploadPhoto.get() ? "To add photos, tap on the camera icon in the top right corner" : ""
                flightexpenseclaimpageFlightHint = (flightexpenseclaimpageCanUploadPhotoGet) ? ("To add photos, tap on the camera icon in the top right corner") : ("");
            }
        }

        // Runs only when isModifying was false in this pass, the one case where canDelete's value
        // decides the delete button; registers slot 7.
        if ((dirtyFlags & 0x8000000L) != 0) {
            ObservableBoolean flightexpenseclaimpageCanDelete = null;
            if (flightexpenseclaimpage != null) {
                // read flightexpenseclaimpage.canDelete
                flightexpenseclaimpageCanDelete = flightexpenseclaimpage.canDelete;
            }
            updateRegistration(7, flightexpenseclaimpageCanDelete);

            if (flightexpenseclaimpageCanDelete != null) {
                // read flightexpenseclaimpage.canDelete.get()
                flightexpenseclaimpageCanDeleteGet = flightexpenseclaimpageCanDelete.get();
            }
        }
        // Second read of canUploadPhoto. Example: only hasFormDocument flipped to false, so bit
        // 0x10 enters the form block, hasFormDocumentNot sets 0x20000, and canUploadPhoto is
        // fetched here for the hint although the 0xe000 block did not run.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (flightexpenseclaimpage != null) {
                // read flightexpenseclaimpage.canUploadPhoto
                flightexpenseclaimpageCanUploadPhoto = flightexpenseclaimpage.canUploadPhoto;
            }
            updateRegistration(13, flightexpenseclaimpageCanUploadPhoto);

            if (flightexpenseclaimpageCanUploadPhoto != null) {
                // read flightexpenseclaimpage.canUploadPhoto.get()
                flightexpenseclaimpageCanUploadPhotoGet = flightexpenseclaimpageCanUploadPhoto.get();
            }
            // Repeats the branch bookkeeping of the 0xe000 block, but only when that block could
            // also have run.
            if ((dirtyFlags & 0xe000L) != 0) {
                if (flightexpenseclaimpageCanUploadPhotoGet) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
        }

        // photo hint is shown when there is no form document and photos can be uploaded
        int textViewVisibility = 0;
        // This guard matches the one that computed hasFormDocumentNot and the one that writes the
        // hint visibility, so the three stay in step.
        if ((dirtyFlags & 0xe010L) != 0) {
            // Example: no form document and canUploadPhoto true gives VISIBLE; with a form
            // document the result is GONE whatever canUploadPhoto holds.
            boolean showPhotoHint = flightexpenseclaimpageHasFormDocumentNot ? flightexpenseclaimpageCanUploadPhotoGet : false;
            if (showPhotoHint) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
            textViewVisibility = showPhotoHint ? View.VISIBLE : View.GONE;
        }
        // delete button is shown when not modifying and the claim can be deleted
        int deleteButtonVisibility = 0;
        // Example: isModifying false and canDelete true shows the button; isModifying true hides
        // it without reading canDelete.
        if ((dirtyFlags & 0xc088L) != 0) {
            boolean showDelete = flightexpenseclaimpageIsModifyingNot ? flightexpenseclaimpageCanDeleteGet : false;
            if (showDelete) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
            deleteButtonVisibility = showDelete ? View.VISIBLE : View.GONE;
        }

        // Listeners are written under the same guard as the block that built them, so a null page
        // sets null click and focus listeners.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.btnDelete.setOnClickListener(flightexpenseclaimpageOnDelete);
            this.button22.setOnClickListener(flightexpenseclaimpageOnCancel);
            this.button9.setOnClickListener(flightexpenseclaimpageOnSave);
            // addTextChangedListener adds the page's watcher to the field; both EditTexts share
            // the one focus listener read from the page.
            this.etFlightNo.addTextChangedListener(flightexpenseclaimpageOnChangeFlightNo);
            this.etFlightNo.setOnFocusChangeListener(flightexpenseclaimpageOnFocusChangeEditText);
            this.etTicketNo.addTextChangedListener(flightexpenseclaimpageOnChangeTicketNo);
            this.etTicketNo.setOnFocusChangeListener(flightexpenseclaimpageOnFocusChangeEditText);
            this.backButton.setOnClickListener(flightexpenseclaimpageCmdBackToExpenseClaimList);
            this.addPhotoButton.setOnClickListener(flightexpenseclaimpageCmdAddPhoto);
            this.tvDateOfArrivalValue.setOnClickListener(flightexpenseclaimpageOnDateOfArrivalClicked);
            this.tvDateOfDepartureValue.setOnClickListener(flightexpenseclaimpageOnDateOfDepartureClicked);
            this.tvTimeOfArrivalValue.setOnClickListener(flightexpenseclaimpageOnTimeOfArrivalClicked);
            this.tvTimeOfDepartureValue.setOnClickListener(flightexpenseclaimpageOnTimeOfDepartureClicked);
        }
        if ((dirtyFlags & 0xc088L) != 0) {
            // Its guard equals the guard of the delete rule above, so the value written is always
            // the one just computed.
            this.btnDelete.setVisibility(deleteButtonVisibility);
        }
        // Save and cancel share one visibility: shown while modifying, gone otherwise.
        if ((dirtyFlags & 0xc008L) != 0) {
            this.button22.setVisibility(flightexpenseclaimpageIsModifyingViewVISIBLEViewGONE);
            this.button9.setVisibility(flightexpenseclaimpageIsModifyingViewVISIBLEViewGONE);
        }
        // isEditable turns the inputs, their labels and the value texts on or off together; the
        // origin view gets no setEnabled call here and is governed only by its clickable flag.
        if ((dirtyFlags & 0xc001L) != 0) {
            this.etFlightNo.setEnabled(flightexpenseclaimpageIsEditableGet);
            this.etTicketNo.setEnabled(flightexpenseclaimpageIsEditableGet);
            // ViewBindingAdapter.setOnClick sets the listener and then the clickable flag, so a
            // page that is not editable leaves origin and destination unclickable even with a
            // listener attached.
            ViewBindingAdapter.setOnClick(this.spFromItemsSource, flightexpenseclaimpageOnFromClicked, flightexpenseclaimpageIsEditableGet);
            this.spToItemsSource.setEnabled(flightexpenseclaimpageIsEditableGet);
            ViewBindingAdapter.setOnClick(this.spToItemsSource, flightexpenseclaimpageOnToClicked, flightexpenseclaimpageIsEditableGet);
            this.tvDateOfArrivalValue.setEnabled(flightexpenseclaimpageIsEditableGet);
            this.tvDateOfDepartureValue.setEnabled(flightexpenseclaimpageIsEditableGet);
            this.tvFlightNoLabel.setEnabled(flightexpenseclaimpageIsEditableGet);
            this.tvTicketNoLabel.setEnabled(flightexpenseclaimpageIsEditableGet);
            this.tvTimeOfArrivalLabel.setEnabled(flightexpenseclaimpageIsEditableGet);
            this.tvTimeOfArrivalValue.setEnabled(flightexpenseclaimpageIsEditableGet);
            this.tvTimeOfDepartureLabel.setEnabled(flightexpenseclaimpageIsEditableGet);
            this.tvTimeOfDepartureValue.setEnabled(flightexpenseclaimpageIsEditableGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so an
            // echo of what the user typed does not reset the field.
            TextViewBindingAdapter.setText(this.etFlightNo, flightexpenseclaimpageExpClaimFlightNo);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            TextViewBindingAdapter.setText(this.etTicketNo, flightexpenseclaimpageExpClaimTicketNo);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, flightexpenseclaimpageNavigatorTitle);
        }
        // Add-photo button and hint text change together from canUploadPhoto; the hint's
        // visibility is written separately, under 0xe010.
        if ((dirtyFlags & 0xe000L) != 0) {
            this.addPhotoButton.setVisibility(flightexpenseclaimpageCanUploadPhotoViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textView14, flightexpenseclaimpageFlightHint);
        }
        // The attachment list shows only when the page has a form document.
        if ((dirtyFlags & 0xc010L) != 0) {
            this.reViewFormAttachments.setVisibility(flightexpenseclaimpageHasFormDocumentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            TextViewBindingAdapter.setText(this.spFromItemsSource, flightexpenseclaimpageExpClaimFrom);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            TextViewBindingAdapter.setText(this.spToItemsSource, flightexpenseclaimpageExpClaimTo);
        }
        // Hint visibility from the combined rule above, under the same 0xe010 guard.
        if ((dirtyFlags & 0xe010L) != 0) {
            this.textView14.setVisibility(textViewVisibility);
        }
        // Date texts receive the dd/MM/yyyy strings; a missing date writes null.
        if ((dirtyFlags & 0xc002L) != 0) {
            TextViewBindingAdapter.setText(this.tvDateOfArrivalValue, flightexpenseclaimpageExpClaimDateOfArrivalToString);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            TextViewBindingAdapter.setText(this.tvDateOfDepartureValue, flightexpenseclaimpageExpClaimDateOfDepartureToString);
        }
        // Time values are shown exactly as the page stores them.
        if ((dirtyFlags & 0xc040L) != 0) {
            TextViewBindingAdapter.setText(this.tvTimeOfArrivalValue, flightexpenseclaimpageExpClaimTimeOfArrival);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            TextViewBindingAdapter.setText(this.tvTimeOfDepartureValue, flightexpenseclaimpageExpClaimTimeOfDeparture);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Page that clicks are forwarded to; replaced on every setValue, so one listener object
         * serves whichever page is bound.
         */
        private com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value;
        /**
         * Returns null for a null page, so the caller attaches no listener at all instead of one
         * whose onClick would dereference null.
         */
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to the page's delete handler.
            this.value.onDelete(arg0); 
        }
    }
    /**
     * Forwards cancel clicks, with the same null handling as the delete listener.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value;
        public OnClickListenerImpl3 setValue(com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancel(arg0); 
        }
    }
    /**
     * Forwards save clicks to the page.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value;
        public OnClickListenerImpl5 setValue(com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSave(arg0); 
        }
    }
    /**
     * Forwards back-button clicks to the page.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value;
        public OnClickListenerImpl4 setValue(com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdBackToExpenseClaimList(arg0); 
        }
    }
    /**
     * Forwards add-photo clicks to the page.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value;
        public OnClickListenerImpl8 setValue(com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdAddPhoto(arg0); 
        }
    }
    /**
     * Forwards destination clicks; attached through setOnClick together with the clickable flag.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value;
        public OnClickListenerImpl setValue(com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onToClicked(arg0); 
        }
    }
    /**
     * Forwards origin clicks, also attached through setOnClick.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value;
        public OnClickListenerImpl7 setValue(com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFromClicked(arg0); 
        }
    }
    /**
     * Forwards taps on the arrival date text.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value;
        public OnClickListenerImpl6 setValue(com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDateOfArrivalClicked(arg0); 
        }
    }
    /**
     * Forwards taps on the departure date text.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value;
        public OnClickListenerImpl9 setValue(com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDateOfDepartureClicked(arg0); 
        }
    }
    /**
     * Forwards taps on the arrival time text.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value;
        public OnClickListenerImpl2 setValue(com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTimeOfArrivalClicked(arg0); 
        }
    }
    /**
     * Forwards taps on the departure time text.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value;
        public OnClickListenerImpl10 setValue(com.rallanex.rallanex.expenseclaims.flight.FlightExpenseClaimPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTimeOfDepartureClicked(arg0); 
        }
    }
}
