/*
 * Keeps a hazard ticket kiosk detail screen in step with one HazardTicketKioskDetails object.
 * setHazardTicketKioskDetails, or a change in one of the object's five observable fields, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits,
 * reads only the values whose bits are set, and pushes text, visibility, enabled state and
 * listeners onto the views. Observables are registered under local ids 0 to 4, so onFieldChange
 * can route each change back to its bit. The four nested listener classes forward button clicks to
 * the held object's cmd methods.
 */
package com.rallanex.rallanex.databinding;

import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.rallanex.rallanex.BR;
import com.rallanex.rallanex.R;
import com.rallanex.rallanex.classes.LabelAndValue;
import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Holds the four views that only this class uses (the root, the add-photo button, mboundView4 and
 * the title box) plus the cached click listeners; every other view is a field of the superclass.
 */
public class HumanresourceHazardTicketKioskDetailBindingImpl extends HumanresourceHazardTicketKioskDetailBinding {

    /**
     * No other layouts are included into this one, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 14 to 22 of the bindings
     * array, after the tagged views in slots 0 to 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 14);
        sViewsWithIds.put(R.id.lLayoutSuperfundsContentNotNull, 15);
        sViewsWithIds.put(R.id.scrollView2, 16);
        sViewsWithIds.put(R.id.textView38, 17);
        sViewsWithIds.put(R.id.textView39, 18);
        sViewsWithIds.put(R.id.textView4, 19);
        sViewsWithIds.put(R.id.textView6, 20);
        sViewsWithIds.put(R.id.imHazardExtendedImage, 21);
        sViewsWithIds.put(R.id.progressBarLayout, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Add-photo button; it is shown only when IsNewHazard is true and forwards clicks to
     * cmdAddPhoto.
     */
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Title text box: it receives HazardTicketTitle, is editable only for a new hazard and carries
     * the title watcher.
     */
    @NonNull
    private final android.widget.EditText mboundView9;
    // listeners
    private OnClickListenerImpl mHazardTicketKioskDetailsCmdAddPhotoAndroidViewViewOnClickListener;
    /**
     * There is one cached instance per command. Each is created on the first rebind that sees a
     * non-null details object and is then retargeted with setValue on later rebinds rather than
     * rebuilt.
     */
    private OnClickListenerImpl3 mHazardTicketKioskDetailsCmdSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHazardTicketKioskDetailsCmdCancelAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHazardTicketKioskDetailsCmdBackAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Finds the 23 views of the inflated layout, one slot per tagged or id-mapped view, and hands
     * the array to the private constructor.
     */
    public HumanresourceHazardTicketKioskDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private HumanresourceHazardTicketKioskDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields watched through updateRegistration, matching
        // local ids 0 to 4 in onFieldChange. The casts rely on each slot holding the view type the
        // layout declares at that position.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ScrollView) bindings[16]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[11]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags that mapBindings used to find these views. Views kept only in this class
        // are read straight from the array below.
        this.button10.setTag(null);
        this.button11.setTag(null);
        this.editText.setTag(null);
        this.imageButton11.setTag(null);
        this.lLayoutExtendedImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.reViewHazardKioskAttachments.setTag(null);
        this.spHazardKioskConsequenceCombo.setTag(null);
        this.spHazardKioskLikelihoodCombo.setTag(null);
        this.textView112.setTag(null);
        this.textView14.setTag(null);
        // Ties the root view to this binding; invalidateAll then schedules a first full bind, so
        // the views get their default state even before any details object is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits are 0x1 HasHazardAttachment, 0x2 ShowExtendedImage, 0x4 IsNewHazard, 0x8
     * HazardTicketDetails, 0x10 HazardTicketTitle, 0x20 the details object itself and 0x40 a full
     * invalidation. Every mask in executeBindings includes 0x40, so this one bit makes every block
     * run.
     */
    @Override
    public void invalidateAll() {
        // Every method here reads and writes mDirtyFlags under this lock, so a bit set by a change
        // handler is not lost between executeBindings copying the flags and clearing them.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including a bit from a change that has not been bound
        // yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the same variable id this binding passes to notifyPropertyChanged. Any other id is
        // ignored and reported back as false.
        if (19 == variableId) {
            setHazardTicketKioskDetails((com.rallanex.rallanex.humanresource.HazardTicketKioskDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHazardTicketKioskDetails(@Nullable com.rallanex.rallanex.humanresource.HazardTicketKioskDetails HazardTicketKioskDetails) {
        // The field is written before its bit is set, so the rebind that the bit triggers reads
        // the new object.
        this.mHazardTicketKioskDetails = HazardTicketKioskDetails;
        synchronized(this) {
            // 0x20 on its own opens every block in executeBindings, because each mask includes it.
            // Listeners, registrations and view values are all recomputed for the new object.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the details variable changed, then schedules the
        // rebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // HasHazardAttachment, 1 ShowExtendedImage, 2 IsNewHazard, 3 HazardTicketDetails, 4
        // HazardTicketTitle.
        switch (localFieldId) {
            case 0 :
                return onChangeHazardTicketKioskDetailsHasHazardAttachment((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHazardTicketKioskDetailsShowExtendedImage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeHazardTicketKioskDetailsIsNewHazard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeHazardTicketKioskDetailsHazardTicketDetails((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeHazardTicketKioskDetailsHazardTicketTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot marks nothing dirty and returns false, so no rebind follows.
        return false;
    }
    /**
     * Only a whole-value change, reported as BR._all, sets bit 0x1. Returning true makes the base
     * class schedule a rebind. The four handlers below follow the same rule with bits 0x2, 0x4,
     * 0x8 and 0x10.
     */
    private boolean onChangeHazardTicketKioskDetailsHasHazardAttachment(androidx.databinding.ObservableBoolean HazardTicketKioskDetailsHasHazardAttachment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHazardTicketKioskDetailsShowExtendedImage(androidx.databinding.ObservableBoolean HazardTicketKioskDetailsShowExtendedImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHazardTicketKioskDetailsIsNewHazard(androidx.databinding.ObservableBoolean HazardTicketKioskDetailsIsNewHazard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHazardTicketKioskDetailsHazardTicketDetails(androidx.databinding.ObservableField<java.lang.String> HazardTicketKioskDetailsHazardTicketDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHazardTicketKioskDetailsHazardTicketTitle(androidx.databinding.ObservableField<java.lang.String> HazardTicketKioskDetailsHazardTicketTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them in one locked step. A change that arrives while the
        // views are being updated sets fresh bits and causes another pass instead of being wiped
        // out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field HazardTicketKioskDetails.HasHazardAttachment.get()
        boolean hazardTicketKioskDetailsHasHazardAttachmentGet = false;
        // field HazardTicketKioskDetails.HasHazardAttachment
        ObservableBoolean hazardTicketKioskDetailsHasHazardAttachment = null;
        // field HazardTicketKioskDetails
        com.rallanex.rallanex.humanresource.HazardTicketKioskDetails hazardTicketKioskDetails = mHazardTicketKioskDetails;
        // field HazardTicketKioskDetails.ShowExtendedImage.get()
        boolean hazardTicketKioskDetailsShowExtendedImageGet = false;
        // field HazardTicketKioskDetails.ShowExtendedImage
        ObservableBoolean hazardTicketKioskDetailsShowExtendedImage = null;
        // field HazardTicketKioskDetails.onChangeSelectedHazardConsequence
        com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener<com.rallanex.rallanex.classes.LabelAndValue> hazardTicketKioskDetailsOnChangeSelectedHazardConsequence = null;
        // field HazardTicketKioskDetails.HasHazardAttachment.get() ? View.VISIBLE : View.GONE
        int hazardTicketKioskDetailsHasHazardAttachmentGetViewVISIBLEViewGONE = 0;
        // field HazardTicketKioskDetails.onChangeSelectedLikelihood
        com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener<com.rallanex.rallanex.classes.LabelAndValue> hazardTicketKioskDetailsOnChangeSelectedLikelihood = null;
        // field HazardTicketKioskDetails.HazardTicketDetails
        androidx.databinding.ObservableField<java.lang.String> hazardTicketKioskDetailsHazardTicketDetails = null;
        // field HazardTicketKioskDetails.HasHazardAttachment.get() ? View.GONE : View.VISIBLE
        int hazardTicketKioskDetailsHasHazardAttachmentGetViewGONEViewVISIBLE = 0;
        // field HazardTicketKioskDetails.onChangeHazardTicketTitle
        TextWatcher hazardTicketKioskDetailsOnChangeHazardTicketTitle = null;
        // field HazardTicketKioskDetails.HazardTicketTitle
        ObservableField<String> hazardTicketKioskDetailsHazardTicketTitle = null;
        // field HazardTicketKioskDetails::cmdCancel
        OnClickListenerImpl2 hazardTicketKioskDetailsCmdCancel = null;
        // field HazardTicketKioskDetails::cmdAddPhoto
        OnClickListenerImpl hazardTicketKioskDetailsCmdAddPhoto = null;
        // field HazardTicketKioskDetails::cmdSave
        OnClickListenerImpl3 hazardTicketKioskDetailsCmdSave = null;
        // field HazardTicketKioskDetails.IsNewHazard
        ObservableBoolean hazardTicketKioskDetailsIsNewHazard = null;
        // field HazardTicketKioskDetails.IsNewHazard.get()
        boolean hazardTicketKioskDetailsIsNewHazardGet = false;
        // field HazardTicketKioskDetails::cmdBack
        OnClickListenerImpl1 hazardTicketKioskDetailsCmdBack = null;
        // field HazardTicketKioskDetails.IsNewHazard.get() ? android.view.View.VISIBLE : android.view.View.GONE
        int hazardTicketKioskDetailsIsNewHazardGetViewVISIBLEViewGONE = 0;
        // field HazardTicketKioskDetails.HazardTicketTitle.get()
        java.lang.String hazardTicketKioskDetailsHazardTicketTitleGet = null;
        // field HazardTicketKioskDetails.IsNewHazard.get() ? "New Hazard" : "Hazard Detail"
        java.lang.String hazardTicketKioskDetailsIsNewHazardGetNewHazardHazardDetail = null;
        // field HazardTicketKioskDetails.onChangeHazardTicketDetails
        android.text.TextWatcher hazardTicketKioskDetailsOnChangeHazardTicketDetails = null;
        // field HazardTicketKioskDetails.IsNewHazard.get() ? "To add photos, tap on the camera icon in the top right corner" : "No attachments"
        java.lang.String hazardTicketKioskDetailsIsNewHazardGetToAddPhotosTapOnTheCameraIconInTheTopRightCornerNoAttachments = null;
        // field HazardTicketKioskDetails.HazardTicketDetails.get()
        java.lang.String hazardTicketKioskDetailsHazardTicketDetailsGet = null;
        // field HazardTicketKioskDetails.ShowExtendedImage.get() ? View.VISIBLE : View.GONE
        int hazardTicketKioskDetailsShowExtendedImageGetViewVISIBLEViewGONE = 0;

        // This outer guard covers all seven input bits, and each inner block reads only what its
        // own bit, 0x20 or 0x40 asks for. For example, a change to HazardTicketTitle alone gives
        // 0x10, which passes 0x7f and 0x70 but fails 0x61, 0x60, 0x62, 0x64 and 0x68, so only the
        // title text is read and set.
        if ((dirtyFlags & 0x7fL) != 0) {


        if ((dirtyFlags & 0x61L) != 0) {
            // With a null details object every local keeps its default of false, null or 0. The
            // attachment list is then hidden, the hint textView14 is shown and all editing is
            // locked.
            if (hazardTicketKioskDetails != null) {
                // read HazardTicketKioskDetails.HasHazardAttachment
                hazardTicketKioskDetailsHasHazardAttachment = hazardTicketKioskDetails.HasHazardAttachment;
            }
            // Registers the observable under slot 0 in place of any earlier one, so its later
            // changes reach onFieldChange. A null value leaves nothing watched in that slot.
            updateRegistration(0, hazardTicketKioskDetailsHasHazardAttachment);


            // A null observable leaves the flag false, which maps to GONE for the list and VISIBLE
            // for the hint.
            if (hazardTicketKioskDetailsHasHazardAttachment != null) {
                // read HazardTicketKioskDetails.HasHazardAttachment.get()
                hazardTicketKioskDetailsHasHazardAttachmentGet = hazardTicketKioskDetailsHasHazardAttachment.get();
            }
        if((dirtyFlags & 0x61L) != 0) {
            if(hazardTicketKioskDetailsHasHazardAttachmentGet) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
            }
        }


            // read HazardTicketKioskDetails.HasHazardAttachment.get() ? View.VISIBLE : View.GONE
            hazardTicketKioskDetailsHasHazardAttachmentGetViewVISIBLEViewGONE = ((hazardTicketKioskDetailsHasHazardAttachmentGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read HazardTicketKioskDetails.HasHazardAttachment.get() ? View.GONE : View.VISIBLE
            hazardTicketKioskDetailsHasHazardAttachmentGetViewGONEViewVISIBLE = ((hazardTicketKioskDetailsHasHazardAttachmentGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners and text watchers depend only on which details object is bound. They are read
        // for bits 0x20 and 0x40 only, not for changes inside the object's observables.
        if ((dirtyFlags & 0x60L) != 0) {
            if (hazardTicketKioskDetails != null) {
                // read HazardTicketKioskDetails.onChangeHazardTicketDetails
                hazardTicketKioskDetailsOnChangeHazardTicketDetails = hazardTicketKioskDetails.onChangeHazardTicketDetails;
                // read HazardTicketKioskDetails::cmdAddPhoto
                hazardTicketKioskDetailsCmdAddPhoto = (((mHazardTicketKioskDetailsCmdAddPhotoAndroidViewViewOnClickListener == null) ? (mHazardTicketKioskDetailsCmdAddPhotoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHazardTicketKioskDetailsCmdAddPhotoAndroidViewViewOnClickListener).setValue(hazardTicketKioskDetails));
                // read HazardTicketKioskDetails.onChangeSelectedHazardConsequence
                hazardTicketKioskDetailsOnChangeSelectedHazardConsequence = hazardTicketKioskDetails.onChangeSelectedHazardConsequence;
                // read HazardTicketKioskDetails::cmdBack
                hazardTicketKioskDetailsCmdBack = (((mHazardTicketKioskDetailsCmdBackAndroidViewViewOnClickListener == null) ? (mHazardTicketKioskDetailsCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHazardTicketKioskDetailsCmdBackAndroidViewViewOnClickListener).setValue(hazardTicketKioskDetails));
                // read HazardTicketKioskDetails::cmdCancel
                hazardTicketKioskDetailsCmdCancel = (((mHazardTicketKioskDetailsCmdCancelAndroidViewViewOnClickListener == null) ? (mHazardTicketKioskDetailsCmdCancelAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHazardTicketKioskDetailsCmdCancelAndroidViewViewOnClickListener).setValue(hazardTicketKioskDetails));
                // read HazardTicketKioskDetails.onChangeSelectedLikelihood
                hazardTicketKioskDetailsOnChangeSelectedLikelihood = hazardTicketKioskDetails.onChangeSelectedLikelihood;
                // read HazardTicketKioskDetails.onChangeHazardTicketTitle
                hazardTicketKioskDetailsOnChangeHazardTicketTitle = hazardTicketKioskDetails.onChangeHazardTicketTitle;
                // read HazardTicketKioskDetails::cmdSave
                hazardTicketKioskDetailsCmdSave = (((mHazardTicketKioskDetailsCmdSaveAndroidViewViewOnClickListener == null) ? (mHazardTicketKioskDetailsCmdSaveAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHazardTicketKioskDetailsCmdSaveAndroidViewViewOnClickListener).setValue(hazardTicketKioskDetails));
            }
        }
        // ShowExtendedImage maps true to VISIBLE; false, a null observable or a null object all
        // map to GONE.
        if ((dirtyFlags & 0x62L) != 0) {
            if (hazardTicketKioskDetails != null) {
                // read HazardTicketKioskDetails.ShowExtendedImage
                hazardTicketKioskDetailsShowExtendedImage = hazardTicketKioskDetails.ShowExtendedImage;
            }
            // Slot 1 is watched the same way as slot 0, so a new ShowExtendedImage value sets bit
            // 0x2.
            updateRegistration(1, hazardTicketKioskDetailsShowExtendedImage);


            if (hazardTicketKioskDetailsShowExtendedImage != null) {
                // read HazardTicketKioskDetails.ShowExtendedImage.get()
                hazardTicketKioskDetailsShowExtendedImageGet = hazardTicketKioskDetailsShowExtendedImage.get();
            }
        if((dirtyFlags & 0x62L) != 0) {
            if(hazardTicketKioskDetailsShowExtendedImageGet) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }


            // read HazardTicketKioskDetails.ShowExtendedImage.get() ? View.VISIBLE : View.GONE
            hazardTicketKioskDetailsShowExtendedImageGetViewVISIBLEViewGONE = ((hazardTicketKioskDetailsShowExtendedImageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // IsNewHazard drives three derived values at once: one visibility shared by the add-photo
        // button and mboundView4, the header text and the attachment hint. With false the header
        // reads "Hazard Detail" and the hint reads "No attachments".
        if ((dirtyFlags & 0x64L) != 0) {
            if (hazardTicketKioskDetails != null) {
                // read HazardTicketKioskDetails.IsNewHazard
                hazardTicketKioskDetailsIsNewHazard = hazardTicketKioskDetails.IsNewHazard;
            }
            // Slot 2 holds IsNewHazard; its changes set bit 0x4.
            updateRegistration(2, hazardTicketKioskDetailsIsNewHazard);


            if (hazardTicketKioskDetailsIsNewHazard != null) {
                // read HazardTicketKioskDetails.IsNewHazard.get()
                hazardTicketKioskDetailsIsNewHazardGet = hazardTicketKioskDetailsIsNewHazard.get();
            }
        if((dirtyFlags & 0x64L) != 0) {
            if(hazardTicketKioskDetailsIsNewHazardGet) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
            }
        }


            // read HazardTicketKioskDetails.IsNewHazard.get() ? "To add photos, tap on the camera icon in the top right corner" : "No attachments"
            hazardTicketKioskDetailsIsNewHazardGetToAddPhotosTapOnTheCameraIconInTheTopRightCornerNoAttachments = ((hazardTicketKioskDetailsIsNewHazardGet) ? ("To add photos, tap on the camera icon in the top right corner") : ("No attachments"));
            // read HazardTicketKioskDetails.IsNewHazard.get() ? android.view.View.VISIBLE : android.view.View.GONE
            hazardTicketKioskDetailsIsNewHazardGetViewVISIBLEViewGONE = ((hazardTicketKioskDetailsIsNewHazardGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read HazardTicketKioskDetails.IsNewHazard.get() ? "New Hazard" : "Hazard Detail"
            hazardTicketKioskDetailsIsNewHazardGetNewHazardHazardDetail = ((hazardTicketKioskDetailsIsNewHazardGet) ? ("New Hazard") : ("Hazard Detail"));
        }
        // The get() result is not checked for null here; it goes to setText as read.
        if ((dirtyFlags & 0x68L) != 0) {
            if (hazardTicketKioskDetails != null) {
                // read HazardTicketKioskDetails.HazardTicketDetails
                hazardTicketKioskDetailsHazardTicketDetails = hazardTicketKioskDetails.HazardTicketDetails;
            }
            // Slot 3 holds HazardTicketDetails; its changes set bit 0x8.
            updateRegistration(3, hazardTicketKioskDetailsHazardTicketDetails);


            if (hazardTicketKioskDetailsHazardTicketDetails != null) {
                // read HazardTicketKioskDetails.HazardTicketDetails.get()
                hazardTicketKioskDetailsHazardTicketDetailsGet = hazardTicketKioskDetailsHazardTicketDetails.get();
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            if (hazardTicketKioskDetails != null) {
                // read HazardTicketKioskDetails.HazardTicketTitle
                hazardTicketKioskDetailsHazardTicketTitle = hazardTicketKioskDetails.HazardTicketTitle;
            }
            // Slot 4 holds HazardTicketTitle; its changes set bit 0x10.
            updateRegistration(4, hazardTicketKioskDetailsHazardTicketTitle);


            if (hazardTicketKioskDetailsHazardTicketTitle != null) {
                // read HazardTicketKioskDetails.HazardTicketTitle.get()
                hazardTicketKioskDetailsHazardTicketTitleGet = hazardTicketKioskDetailsHazardTicketTitle.get();
            }
        }
        }



        // Listeners are installed only for a new object or a full bind. A null details object
        // yields null listeners, because the locals stay null when the object is missing.
        if ((dirtyFlags & 0x60L) != 0) {

            this.button10.setOnClickListener(hazardTicketKioskDetailsCmdSave);
            this.button11.setOnClickListener(hazardTicketKioskDetailsCmdCancel);
            // The two text boxes get their watchers through addTextChangedListener, while the
            // buttons and spinners take a single listener through their setters.
            this.editText.addTextChangedListener(hazardTicketKioskDetailsOnChangeHazardTicketDetails);
            this.imageButton11.setOnClickListener(hazardTicketKioskDetailsCmdBack);
            this.mboundView3.setOnClickListener(hazardTicketKioskDetailsCmdAddPhoto);
            this.mboundView9.addTextChangedListener(hazardTicketKioskDetailsOnChangeHazardTicketTitle);
            this.spHazardKioskConsequenceCombo.setOnItemSelectedListener(hazardTicketKioskDetailsOnChangeSelectedHazardConsequence);
            this.spHazardKioskLikelihoodCombo.setOnItemSelectedListener(hazardTicketKioskDetailsOnChangeSelectedLikelihood);
        }
        // This runs after the watchers above are attached, so on a pass with a new object any text
        // change made here also reaches the details watcher.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, hazardTicketKioskDetailsHazardTicketDetailsGet);
        }
        // A new hazard unlocks the form: both text boxes are enabled, the spinners are clickable,
        // and the add-photo button and mboundView4 are shown. An existing hazard disables, locks
        // and hides them.
        if ((dirtyFlags & 0x64L) != 0) {

            this.editText.setEnabled(hazardTicketKioskDetailsIsNewHazardGet);
            this.mboundView3.setVisibility(hazardTicketKioskDetailsIsNewHazardGetViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(hazardTicketKioskDetailsIsNewHazardGetViewVISIBLEViewGONE);
            this.mboundView9.setEnabled(hazardTicketKioskDetailsIsNewHazardGet);
            this.spHazardKioskConsequenceCombo.setClickable(hazardTicketKioskDetailsIsNewHazardGet);
            this.spHazardKioskLikelihoodCombo.setClickable(hazardTicketKioskDetailsIsNewHazardGet);
            // The header textView112 reads "New Hazard" or "Hazard Detail", depending on
            // IsNewHazard.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView112, hazardTicketKioskDetailsIsNewHazardGetNewHazardHazardDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, hazardTicketKioskDetailsIsNewHazardGetToAddPhotosTapOnTheCameraIconInTheTopRightCornerNoAttachments);
        }
        // Driven only by bit 0x2, a new object or a full bind.
        if ((dirtyFlags & 0x62L) != 0) {

            this.lLayoutExtendedImage.setVisibility(hazardTicketKioskDetailsShowExtendedImageGetViewVISIBLEViewGONE);
        }
        // The title text is pushed to mboundView9 after its watcher was attached in the 0x60 block
        // above.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, hazardTicketKioskDetailsHazardTicketTitleGet);
        }
        // HasHazardAttachment shows exactly one of the two views: the attachment list when true,
        // or textView14 when false. textView14's wording is set separately from IsNewHazard above.
        if ((dirtyFlags & 0x61L) != 0) {

            this.reViewHazardKioskAttachments.setVisibility(hazardTicketKioskDetailsHasHazardAttachmentGetViewVISIBLEViewGONE);
            this.textView14.setVisibility(hazardTicketKioskDetailsHasHazardAttachmentGetViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The details object whose cmdAddPhoto runs on a click. It is replaced on every rebind
         * that passes mask 0x60 with a non-null object.
         */
        private com.rallanex.rallanex.humanresource.HazardTicketKioskDetails value;
        /**
         * Returns this for a non-null value and null otherwise, so the caller passes either a
         * working listener or no listener at all to the view.
         */
        public OnClickListenerImpl setValue(com.rallanex.rallanex.humanresource.HazardTicketKioskDetails value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // setValue is called here only inside a non-null check, so value is set before this
            // listener is ever installed.
            this.value.cmdAddPhoto(arg0); 
        }
    }
    /**
     * Works the same way as OnClickListenerImpl but forwards clicks to cmdBack; it is installed on
     * imageButton11.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.humanresource.HazardTicketKioskDetails value;
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.humanresource.HazardTicketKioskDetails value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.cmdBack(arg0); 
        }
    }
    /**
     * Works the same way, forwarding clicks to cmdCancel; it is installed on button11.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.humanresource.HazardTicketKioskDetails value;
        public OnClickListenerImpl2 setValue(com.rallanex.rallanex.humanresource.HazardTicketKioskDetails value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.cmdCancel(arg0); 
        }
    }
    /**
     * Works the same way, forwarding clicks to cmdSave; it is installed on button10.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.humanresource.HazardTicketKioskDetails value;
        public OnClickListenerImpl3 setValue(com.rallanex.rallanex.humanresource.HazardTicketKioskDetails value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.cmdSave(arg0); 
        }
    }
}
