/*
 * Binds one ApplyForLeave model to the leave-request screen. The model's observable flags and
 * texts set the visibility, enabled state, checked state and text of the views, and its listener
 * fields and command methods are attached to the buttons, edit texts, switches, spinners and date
 * and time text views. Setting the model, or any watched observable firing, ORs one bit into
 * mDirtyFlags under the instance lock and asks for a rebind. executeBindings later takes and
 * clears those bits, recomputes only the values whose bit is set, and writes only the views that
 * depend on them. Bit 34 (model replaced) and bit 35 (invalidate all) are part of every mask, so
 * either one refreshes every view, re-registers every observable and re-attaches every listener.
 */
package com.rallanex.rallanex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.leave.ApplyForLeave;

/**
 * The view fields and mApplyforleave are inherited from the superclass, because this class reads
 * them without declaring them. This class fills the fields from the slot array built by
 * mapBindings, tracks in a bit mask which model values changed, and pushes only those values to
 * views in executeBindings. Any change to the layout's bound views must keep the slot numbers in
 * both constructors, the masks and the flag mapping in agreement.
 */
public class LeaveLeaveActivityApplyLeaveBindingImpl extends LeaveLeaveActivityApplyLeaveBinding  {

    /**
     * Null means the layout has no included sub-layouts to resolve, so mapBindings fills the slot
     * array only with this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 47 to 53 of the 54-slot array passed to mapBindings. The private
     * constructor reads these slots back (47, 48, 49, 50, 51, 52 and 53) to hand the header, the
     * content layouts, the progress bar layout and two text views to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven entries, one per id. Every slot number here must stay below the array size 54
        // given to mapBindings, or the lookup would index past the end of the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lLayoutStaffDetailsItemPopWindow, 47);
        sViewsWithIds.put(R.id.textView109, 48);
        sViewsWithIds.put(R.id.tvNavigationDepartmentName, 49);
        sViewsWithIds.put(R.id.lLayoutApplyforLeaveStaffHeader, 50);
        sViewsWithIds.put(R.id.applyforLeaveStaffHeader, 51);
        sViewsWithIds.put(R.id.lLayoutApplyforLeaveContent, 52);
        sViewsWithIds.put(R.id.progressBarLayout, 53);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views without their own field in the superclass are kept in private mboundViewN fields,
     * where N is the slot the constructor reads them from; for example, mboundView28 comes from
     * bindings[28]. mboundView28 and mboundView29 are shown only while ShowReviewers is true, and
     * they are enabled only while CanEditRequest is true.
     */
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    /**
     * mboundView31 and mboundView34 are hidden and shown together by ShowDependantDetails, with
     * one write for each view in the same block.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView34;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.TextView mboundView38;
    /**
     * mboundView41 is visible only while CanAttachDocument is true. No other flag touches it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView41;
    /**
     * mboundView45 takes its text from EndterDateText, and mboundView46 takes its text from
     * ApprovedByText. Each updates on its own bit, 14 and 23.
     */
    @NonNull
    private final android.widget.TextView mboundView45;
    @NonNull
    private final android.widget.TextView mboundView46;
    /**
     * mboundView7 is the button wired to the model's cmdRequestRecommend. It is visible only while
     * CanRecommendRequest is true.
     */
    @NonNull
    private final android.widget.Button mboundView7;
    // listeners
    private OnClickListenerImpl9 mApplyforleaveCmdBackAndroidViewViewOnClickListener;
    /**
     * One cached click wrapper per command or picker method of the model, including the cmdBack
     * wrapper declared above. Each is created the first time a full pass needs it and kept
     * afterwards. Later passes only re-point it with setValue, so replacing the model does not
     * allocate new listeners.
     */
    private OnClickListenerImpl5 mApplyforleaveCmdDeleteDocumentAndroidViewViewOnClickListener;
    private OnClickListenerImpl14 mApplyforleaveCmdDownloadDocumentAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mApplyforleaveCmdRequestApproveAndroidViewViewOnClickListener;
    private OnClickListenerImpl13 mApplyforleaveCmdRequestCancelApprovalAndroidViewViewOnClickListener;
    private OnClickListenerImpl12 mApplyforleaveCmdRequestDeclinedAndroidViewViewOnClickListener;
    private OnClickListenerImpl mApplyforleaveCmdRequestDeleteAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mApplyforleaveCmdRequestRecommendAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mApplyforleaveCmdSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mApplyforleaveCmdSaveDocumentAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mApplyforleaveCmdUploadDocumentAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mApplyforleaveOnChangeRequestEndDateAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mApplyforleaveOnChangeRequestEndTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mApplyforleaveOnChangeRequestStartDateAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mApplyforleaveOnChangeRequestStartTimeAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root's view tree into an array of 54 slots, using sViewsWithIds for
     * the views found by id. The private constructor then hands out the slots to typed fields.
     */
    public LeaveLeaveActivityApplyLeaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private LeaveLeaveActivityApplyLeaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 34 is the number of observable slots this binding can watch. It matches cases 0 to 33 in
        // onFieldChange and the updateRegistration calls in executeBindings. The casts pick slots
        // out of order, so each slot index must match the widget type the layout has in that slot,
        // or construction fails with ClassCastException.
        super(bindingComponent, root, 34
            , (com.rallanex.rallanex.StaffHeader) bindings[51]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[43]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[39]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[47]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[53]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[23]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[30]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[14]
            , (android.widget.Switch) bindings[24]
            , (android.widget.Switch) bindings[27]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[49]
            );
        // Once a view has been located, its tag is reset to null, so View tags are free for other
        // use once the binding exists.
        this.btnApplyForLeaveDelete.setTag(null);
        this.btnApplyForLeaveUpload.setTag(null);
        this.button18.setTag(null);
        this.button20.setTag(null);
        this.button21.setTag(null);
        this.button22.setTag(null);
        this.button222.setTag(null);
        this.button23.setTag(null);
        this.button9.setTag(null);
        this.editText4.setTag(null);
        this.editText8.setTag(null);
        this.etStaffDetailsItemTemplateValue.setTag(null);
        this.horizontalScrollView.setTag(null);
        this.imApplyForLeavePreview.setTag(null);
        this.imageButton10.setTag(null);
        this.lLayoutStaffDetailsItemContent.setTag(null);
        // The root RelativeLayout sits in slot 0. Each private view is stored in its field first,
        // and its tag is cleared afterwards, in the same order as for the superclass fields.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView31 = (android.widget.LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView41 = (android.widget.LinearLayout) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.spApplyforLeaveFixedTimesItemsSource.setTag(null);
        this.spApplyforLeaveReviewersItemsSource.setTag(null);
        this.spApplyforLeaveWorkTypeByEmployeeItemsSource.setTag(null);
        this.swApplyforleaveIsPartDay.setTag(null);
        this.swApplyforleaveRequestPayB4Holiday.setTag(null);
        this.textView110.setTag(null);
        this.textView117.setTag(null);
        this.textView118.setTag(null);
        this.textView119.setTag(null);
        this.textView120.setTag(null);
        this.textView122.setTag(null);
        this.textView69.setTag(null);
        this.textView72.setTag(null);
        this.textView73.setTag(null);
        this.textView75.setTag(null);
        this.textView76.setTag(null);
        this.textView77.setTag(null);
        this.textView79.setTag(null);
        this.textView80.setTag(null);
        this.tvApplyForLeaveStatusText.setTag(null);
        // setRootTag links the root view back to this binding, so the binding can later be
        // recovered from the view.
        setRootTag(root);
        // Must come last: it sets bit 35 and requests a rebind, so the first executeBindings pass
        // writes every view, registers every observable and attaches every listener. Without it,
        // views would keep their layout defaults until some model value happened to change.
        invalidateAll();
    }

    /**
     * Assigns both flag words instead of ORing into them: the first becomes 0x800000000 (bit 35
     * only) and the second becomes 0, and then a rebind is scheduled. Every mask in
     * executeBindings contains bit 35. For example, 0x800000000 & 0xc00000040 is nonzero, so this
     * single bit recomputes every value and re-attaches every listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports work as pending while either flag word is nonzero. It reads under the same lock the
     * onChange handlers and setters write under, so a bit set just before the call is seen. After
     * a pass has cleared both words, it returns false until the next change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setter for callers that know only the variable id. Id 2 goes to setApplyforleave, where the
     * value is cast, so any object that is not an ApplyForLeave throws ClassCastException. Any
     * other id is ignored and returns false, which tells the caller this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setApplyforleave((com.rallanex.rallanex.leave.ApplyForLeave) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 34 (0x400000000) so every recompute block runs, and then
     * notifies observers. Null is accepted. On the next pass every observable slot is
     * unregistered, every listener local stays null, and each VISIBLE/GONE-driven view becomes
     * GONE. The views with inverted rules become VISIBLE, because their flags read as false: the
     * horizontal scroll view, the preview image and the part-day switch.
     */
    @Override
    public void setApplyforleave(@Nullable com.rallanex.rallanex.leave.ApplyForLeave Applyforleave) {
        this.mApplyforleave = Applyforleave;
        synchronized(this) {
            // OR keeps any handler bits already waiting, so a field change reported just before
            // the model swap is still handled, in the same full pass.
            mDirtyFlags |= 0x400000000L;
        }
        // notifyPropertyChanged uses the same id 2 that setVariable accepts, so anything observing
        // this binding learns that its model variable changed. requestRebind then schedules the
        // pass that applies bit 34.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Reached through the listeners that updateRegistration installs when a watched observable
     * fires. localFieldId is the slot that was passed to updateRegistration. Each slot number
     * equals the bit index its handler sets: for example, slot 6 is RequestEndTime and sets 0x40,
     * which is 1 << 6. A true result makes the base class request a rebind. Unknown slots return
     * false and leave the flags untouched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts depend on the slot types used in executeBindings: slots 19 and 20 hold
        // LocalDate fields, the text slots hold String fields and the rest hold ObservableBoolean.
        // Changing a model field's type without changing its case here makes the cast fail at the
        // next notification.
        switch (localFieldId) {
            case 0 :
                return onChangeApplyforleaveCanRecommendRequest((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeApplyforleaveRelationshipWithDependant((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeApplyforleaveCanCancelRequest((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeApplyforleaveCanDeleteDocument((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeApplyforleaveCanUpdateLeave((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeApplyforleaveCanEditRequest((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeApplyforleaveRequestEndTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeApplyforleaveRequestCommentsEmployee((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeApplyforleaveRequestStartTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeApplyforleaveShowDependantDetails((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeApplyforleaveCanDeleteRequest((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeApplyforleaveCanDeclineRequest((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeApplyforleaveDocumentNoImage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeApplyforleaveCanAttachDocument((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeApplyforleaveEndterDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeApplyforleaveApproveRequestText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeApplyforleaveDeclineRequestText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeApplyforleaveCanApplyLeave((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeApplyforleaveShowLeaveItemStatusText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeApplyforleaveRequestEndDate((androidx.databinding.ObservableField<org.joda.time.LocalDate>) object, fieldId);
            case 20 :
                return onChangeApplyforleaveRequestStartDate((androidx.databinding.ObservableField<org.joda.time.LocalDate>) object, fieldId);
            case 21 :
                return onChangeApplyforleaveIsPartDay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeApplyforleaveIsReadOnly((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeApplyforleaveApprovedByText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeApplyforleaveCanApproveRequest((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeApplyforleaveLeaveItemStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeApplyforleaveShowLeaveBalance((androidx.databinding.ObservableBoolean) object, fieldId);
            case 27 :
                return onChangeApplyforleaveRequestPayB4Holiday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 28 :
                return onChangeApplyforleaveCanSaveLeaveDocument((androidx.databinding.ObservableBoolean) object, fieldId);
            case 29 :
                return onChangeApplyforleaveShowReviewers((androidx.databinding.ObservableBoolean) object, fieldId);
            case 30 :
                return onChangeApplyforleaveNameOfDependant((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 31 :
                return onChangeApplyforleaveShowFixedTimes((androidx.databinding.ObservableBoolean) object, fieldId);
            case 32 :
                return onChangeApplyforleaveShowPayb4GoingOnHoliday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 33 :
                return onChangeApplyforleaveLeaveBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below has this shape. Field id 0 is the id ObservableBoolean and
     * ObservableField send when their whole value changes through set, so only that id marks the
     * bit. Any other id returns false and does not cause a rebind. CanRecommendRequest owns bit 0
     * (0x1), which later decides the recommend button's visibility.
     */
    private boolean onChangeApplyforleaveCanRecommendRequest(androidx.databinding.ObservableBoolean ApplyforleaveCanRecommendRequest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // The bit is ORed in, never assigned, so bits that other handlers set since the
                // last pass are kept. The lock keeps this write from interleaving with the
                // read-and-clear at the start of executeBindings.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * RelationshipWithDependant owns bit 1 (0x2). When it fires, only the block masked 0xc00000002
     * re-reads the string and writes it to editText4.
     */
    private boolean onChangeApplyforleaveRelationshipWithDependant(androidx.databinding.ObservableField<java.lang.String> ApplyforleaveRelationshipWithDependant, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * CanCancelRequest owns bit 2 (0x4), which re-derives button23's visibility: VISIBLE for true,
     * GONE for false.
     */
    private boolean onChangeApplyforleaveCanCancelRequest(androidx.databinding.ObservableBoolean ApplyforleaveCanCancelRequest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * CanDeleteDocument owns bit 3 (0x8), which controls whether btnApplyForLeaveDelete is shown.
     */
    private boolean onChangeApplyforleaveCanDeleteDocument(androidx.databinding.ObservableBoolean ApplyforleaveCanDeleteDocument, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * CanUpdateLeave owns bit 4 (0x10) and decides the visibility of button22, one of the two
     * buttons that call cmdSave.
     */
    private boolean onChangeApplyforleaveCanUpdateLeave(androidx.databinding.ObservableBoolean ApplyforleaveCanUpdateLeave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * CanEditRequest owns bit 5 (0x20). One change re-enables or disables all 28 input and text
     * views in the CanEditRequest write block at once.
     */
    private boolean onChangeApplyforleaveCanEditRequest(androidx.databinding.ObservableBoolean ApplyforleaveCanEditRequest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * RequestEndTime owns bit 6 (0x40). It rewrites textView77's text, and it does so even while
     * IsPartDay keeps that view hidden.
     */
    private boolean onChangeApplyforleaveRequestEndTime(androidx.databinding.ObservableField<java.lang.String> ApplyforleaveRequestEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * RequestCommentsEmployee owns bit 7 (0x80), which rewrites the comments edit text
     * etStaffDetailsItemTemplateValue.
     */
    private boolean onChangeApplyforleaveRequestCommentsEmployee(androidx.databinding.ObservableField<java.lang.String> ApplyforleaveRequestCommentsEmployee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * RequestStartTime owns bit 8 (0x100), which rewrites textView76's text independently of its
     * visibility (bit 21).
     */
    private boolean onChangeApplyforleaveRequestStartTime(androidx.databinding.ObservableField<java.lang.String> ApplyforleaveRequestStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * ShowDependantDetails owns bit 9 (0x200), which shows or hides mboundView31 and mboundView34
     * together.
     */
    private boolean onChangeApplyforleaveShowDependantDetails(androidx.databinding.ObservableBoolean ApplyforleaveShowDependantDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * CanDeleteRequest owns bit 10 (0x400). It controls button21, the button wired to
     * cmdRequestDelete.
     */
    private boolean onChangeApplyforleaveCanDeleteRequest(androidx.databinding.ObservableBoolean ApplyforleaveCanDeleteRequest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * CanDeclineRequest owns bit 11 (0x800). It sets only button20's visibility; the button's
     * label follows bit 16.
     */
    private boolean onChangeApplyforleaveCanDeclineRequest(androidx.databinding.ObservableBoolean ApplyforleaveCanDeclineRequest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * DocumentNoImage owns bit 12 (0x1000), which is inverted into the preview image's visibility:
     * true hides the image.
     */
    private boolean onChangeApplyforleaveDocumentNoImage(androidx.databinding.ObservableBoolean ApplyforleaveDocumentNoImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * CanAttachDocument owns bit 13 (0x2000), which shows or hides mboundView41.
     */
    private boolean onChangeApplyforleaveCanAttachDocument(androidx.databinding.ObservableBoolean ApplyforleaveCanAttachDocument, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * EndterDateText owns bit 14 (0x4000), which rewrites mboundView45's text.
     */
    private boolean onChangeApplyforleaveEndterDateText(androidx.databinding.ObservableField<java.lang.String> ApplyforleaveEndterDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ApproveRequestText owns bit 15 (0x8000). It is button18's label; the button's visibility
     * follows bit 24.
     */
    private boolean onChangeApplyforleaveApproveRequestText(androidx.databinding.ObservableField<java.lang.String> ApplyforleaveApproveRequestText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * DeclineRequestText owns bit 16 (0x10000), which is button20's label.
     */
    private boolean onChangeApplyforleaveDeclineRequestText(androidx.databinding.ObservableField<java.lang.String> ApplyforleaveDeclineRequestText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * CanApplyLeave owns bit 17 (0x20000), which sets the visibility of button9, the second
     * cmdSave button.
     */
    private boolean onChangeApplyforleaveCanApplyLeave(androidx.databinding.ObservableBoolean ApplyforleaveCanApplyLeave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ShowLeaveItemStatusText owns bit 18 (0x40000). It sets only the status text's visibility;
     * the status text itself follows bit 25.
     */
    private boolean onChangeApplyforleaveShowLeaveItemStatusText(androidx.databinding.ObservableBoolean ApplyforleaveShowLeaveItemStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * RequestEndDate owns bit 19 (0x80000). When it fires, the end date is re-formatted into
     * textView75; the start date is not touched.
     */
    private boolean onChangeApplyforleaveRequestEndDate(androidx.databinding.ObservableField<org.joda.time.LocalDate> ApplyforleaveRequestEndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * RequestStartDate owns bit 20 (0x100000), which re-formats only textView73.
     */
    private boolean onChangeApplyforleaveRequestStartDate(androidx.databinding.ObservableField<org.joda.time.LocalDate> ApplyforleaveRequestStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * IsPartDay owns bit 21 (0x200000). One change updates the switch's checked state and the
     * visibility of both time text views.
     */
    private boolean onChangeApplyforleaveIsPartDay(androidx.databinding.ObservableBoolean ApplyforleaveIsPartDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * IsReadOnly owns bit 22 (0x400000), which is inverted into horizontalScrollView's visibility:
     * read-only hides it.
     */
    private boolean onChangeApplyforleaveIsReadOnly(androidx.databinding.ObservableBoolean ApplyforleaveIsReadOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ApprovedByText owns bit 23 (0x800000), which rewrites mboundView46.
     */
    private boolean onChangeApplyforleaveApprovedByText(androidx.databinding.ObservableField<java.lang.String> ApplyforleaveApprovedByText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * CanApproveRequest owns bit 24 (0x1000000), which shows or hides button18.
     */
    private boolean onChangeApplyforleaveCanApproveRequest(androidx.databinding.ObservableBoolean ApplyforleaveCanApproveRequest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * LeaveItemStatusText owns bit 25 (0x2000000), which rewrites tvApplyForLeaveStatusText.
     */
    private boolean onChangeApplyforleaveLeaveItemStatusText(androidx.databinding.ObservableField<java.lang.String> ApplyforleaveLeaveItemStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ShowLeaveBalance owns bit 26 (0x4000000). It sets only textView120's visibility; the balance
     * text follows bit 33.
     */
    private boolean onChangeApplyforleaveShowLeaveBalance(androidx.databinding.ObservableBoolean ApplyforleaveShowLeaveBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * RequestPayB4Holiday owns bit 27 (0x8000000), which becomes the checked state of
     * swApplyforleaveRequestPayB4Holiday.
     */
    private boolean onChangeApplyforleaveRequestPayB4Holiday(androidx.databinding.ObservableBoolean ApplyforleaveRequestPayB4Holiday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * CanSaveLeaveDocument owns bit 28 (0x10000000), which controls the visibility of button222,
     * the cmdSaveDocument button.
     */
    private boolean onChangeApplyforleaveCanSaveLeaveDocument(androidx.databinding.ObservableBoolean ApplyforleaveCanSaveLeaveDocument, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ShowReviewers owns bit 29 (0x20000000), which toggles mboundView28, mboundView29 and the
     * reviewers spinner together.
     */
    private boolean onChangeApplyforleaveShowReviewers(androidx.databinding.ObservableBoolean ApplyforleaveShowReviewers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * NameOfDependant owns bit 30 (0x40000000), which rewrites editText8.
     */
    private boolean onChangeApplyforleaveNameOfDependant(androidx.databinding.ObservableField<java.lang.String> ApplyforleaveNameOfDependant, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ShowFixedTimes owns bit 31. The L suffix on 0x80000000L matters: as an int literal the value
     * would be negative, and ORing it into a long would sign-extend it and set bits 31 to 63.
     */
    private boolean onChangeApplyforleaveShowFixedTimes(androidx.databinding.ObservableBoolean ApplyforleaveShowFixedTimes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ShowPayb4GoingOnHoliday owns bit 32 (0x100000000). This is the first bit that does not fit
     * in an int, which is why the flag word is a long.
     */
    private boolean onChangeApplyforleaveShowPayb4GoingOnHoliday(androidx.databinding.ObservableBoolean ApplyforleaveShowPayb4GoingOnHoliday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * LeaveBalance owns bit 33 (0x200000000), the highest field bit. Bits 34 and 35 are reserved
     * for model replacement and invalidate all.
     */
    private boolean onChangeApplyforleaveLeaveBalance(androidx.databinding.ObservableField<java.lang.String> ApplyforleaveLeaveBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * One rebind pass. It takes a snapshot of the dirty bits. Then, for each model value whose own
     * bit or bit 34 or 35 is set, it re-registers the value's observable, reads it and derives the
     * view value. Finally it writes each derived value to its views under the same mask. Because
     * the derive block and the write block for a value use identical masks, a local still holding
     * its default (0, false or null) never reaches a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked section means a change reported while the
        // views are being written sets a fresh bit in mDirtyFlags. That fresh bit triggers another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // The model is read once into a local, so one pass works on a single model even if
        // setApplyforleave runs meanwhile. The new model's bit 34 then causes the next full pass.
        com.rallanex.rallanex.leave.ApplyForLeave applyforleave = mApplyforleave;
        // The locals start at 0, false or null. The int 0 happens to equal View.VISIBLE, but the
        // matching masks ensure that these defaults are overwritten before any write uses them.
        int applyforleaveCanRecommendRequestViewVISIBLEViewGONE = 0;
        java.lang.String applyforleaveRelationshipWithDependantGet = null;
        int applyforleaveCanCancelRequestViewVISIBLEViewGONE = 0;
        int applyforleaveCanDeleteDocumentViewVISIBLEViewGONE = 0;
        int applyforleaveCanUpdateLeaveViewVISIBLEViewGONE = 0;
        boolean applyforleaveCanEditRequestGet = false;
        java.lang.String applyforleaveRequestEndTimeGet = null;
        java.lang.String applyforleaveRequestCommentsEmployeeGet = null;
        java.lang.String applyforleaveRequestStartTimeGet = null;
        int applyforleaveShowDependantDetailsViewVISIBLEViewGONE = 0;
        int applyforleaveCanDeleteRequestViewVISIBLEViewGONE = 0;
        int applyforleaveCanDeclineRequestViewVISIBLEViewGONE = 0;
        int applyforleaveDocumentNoImageViewGONEViewVISIBLE = 0;
        int applyforleaveCanAttachDocumentViewVISIBLEViewGONE = 0;
        java.lang.String applyforleaveEndterDateTextGet = null;
        java.lang.String applyforleaveApproveRequestTextGet = null;
        java.lang.String applyforleaveDeclineRequestTextGet = null;
        int applyforleaveCanApplyLeaveViewVISIBLEViewGONE = 0;
        int applyforleaveShowLeaveItemStatusTextViewVISIBLEViewGONE = 0;
        java.lang.String applyforleaveRequestEndDateToStringDdMMYyyy = null;
        java.lang.String applyforleaveRequestStartDateToStringDdMMYyyy = null;
        boolean applyforleaveIsPartDayGet = false;
        int applyforleaveIsPartDayViewVISIBLEViewGONE = 0;
        int applyforleaveIsReadOnlyViewGONEViewVISIBLE = 0;
        java.lang.String applyforleaveApprovedByTextGet = null;
        int applyforleaveCanApproveRequestViewVISIBLEViewGONE = 0;
        java.lang.String applyforleaveLeaveItemStatusTextGet = null;
        int applyforleaveShowLeaveBalanceViewVISIBLEViewGONE = 0;
        boolean applyforleaveRequestPayB4HolidayGet = false;
        int applyforleaveCanSaveLeaveDocumentViewVISIBLEViewGONE = 0;
        int applyforleaveShowReviewersViewVISIBLEViewGONE = 0;
        java.lang.String applyforleaveNameOfDependantGet = null;
        int applyforleaveShowFixedTimesViewVISIBLEViewGONE = 0;
        int applyforleaveShowFixedTimesViewGONEViewVISIBLE = 0;
        int applyforleaveShowPayb4GoingOnHolidayViewVISIBLEViewGONE = 0;
        java.lang.String applyforleaveLeaveBalanceGet = null;
        android.text.TextWatcher applyforleaveOnChangeRelationshipWithDependant = null;
        android.widget.CompoundButton.OnCheckedChangeListener applyforleaveOnCheckRequestPayB4Holiday = null;
        android.widget.CompoundButton.OnCheckedChangeListener applyforleaveOnCheckIsPartDay = null;
        com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener<com.rallanex.rallanex.model.leave.WorkTypeByEmployee> applyforleaveOnChangeSelectedWorkTypeByEmployee = null;
        com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener<java.lang.String> applyforleaveOnChangeSelectedFixedTime = null;
        android.text.TextWatcher applyforleaveOnChangeNameOfDependant = null;
        android.text.TextWatcher applyforleaveOnChangeRequestCommentsEmployee = null;
        android.view.View.OnFocusChangeListener applyforleaveOnFocusChangeeEditText = null;
        com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener<com.rallanex.rallanex.model.leave.LeaveReviewer> applyforleaveOnChangeSelectedReviewer = null;
        OnClickListenerImpl applyforleaveCmdRequestDeleteAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 applyforleaveCmdSaveAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 applyforleaveOnChangeRequestStartTimeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 applyforleaveCmdSaveDocumentAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 applyforleaveCmdUploadDocumentAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 applyforleaveCmdDeleteDocumentAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 applyforleaveCmdRequestRecommendAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 applyforleaveOnChangeRequestEndDateAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 applyforleaveOnChangeRequestEndTimeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl9 applyforleaveCmdBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl10 applyforleaveCmdRequestApproveAndroidViewViewOnClickListener = null;
        OnClickListenerImpl11 applyforleaveOnChangeRequestStartDateAndroidViewViewOnClickListener = null;
        OnClickListenerImpl12 applyforleaveCmdRequestDeclinedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl13 applyforleaveCmdRequestCancelApprovalAndroidViewViewOnClickListener = null;
        OnClickListenerImpl14 applyforleaveCmdDownloadDocumentAndroidViewViewOnClickListener = null;

        // 0xfffffffffL covers bits 0 to 35, every bit a handler or setter can set. For example, if
        // only IsPartDay changed, dirtyFlags is 0x200000, only the block masked 0xc00200000
        // recomputes, and only the switch and time-text writes run.
        if ((dirtyFlags & 0xfffffffffL) != 0) {


            // Every block's mask is its field's own bit ORed with 0xc00000000, which is bits 34
            // and 35. Here 0x1 | 0xc00000000 gives 0xc00000001.
            if ((dirtyFlags & 0xc00000001L) != 0) {

                    // The observable starts null and its value false, so a null model, or a model
                    // whose CanRecommendRequest is null, leaves the recommend button GONE.
                    androidx.databinding.ObservableBoolean applyforleaveCanRecommendRequest = null;
                    boolean applyforleaveCanRecommendRequestGet = false;
                    if (applyforleave != null) {
                        // read applyforleave.CanRecommendRequest
                        applyforleaveCanRecommendRequest = applyforleave.CanRecommendRequest;
                    }
                    // Runs even when the observable is null. With null it removes any listener
                    // slot 0 held on an earlier model's observable; with a different instance it
                    // moves the listener to that instance. After this call, set calls on the
                    // current model's field come back through onFieldChange case 0.
                    updateRegistration(0, applyforleaveCanRecommendRequest);


                    if (applyforleaveCanRecommendRequest != null) {
                        // read applyforleave.CanRecommendRequest.get()
                        applyforleaveCanRecommendRequestGet = applyforleaveCanRecommendRequest.get();
                    }
                if((dirtyFlags & 0xc00000001L) != 0) {
                    if(applyforleaveCanRecommendRequestGet) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                    // read applyforleave.CanRecommendRequest.get() ? View.VISIBLE : View.GONE
                    applyforleaveCanRecommendRequestViewVISIBLEViewGONE = ((applyforleaveCanRecommendRequestGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Text values stay null when the model or its observable is null, and the write block
            // then passes that null straight to editText4.
            if ((dirtyFlags & 0xc00000002L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> applyforleaveRelationshipWithDependant = null;
                    if (applyforleave != null) {
                        // read applyforleave.RelationshipWithDependant
                        applyforleaveRelationshipWithDependant = applyforleave.RelationshipWithDependant;
                    }
                    updateRegistration(1, applyforleaveRelationshipWithDependant);


                    if (applyforleaveRelationshipWithDependant != null) {
                        // read applyforleave.RelationshipWithDependant.get()
                        applyforleaveRelationshipWithDependantGet = applyforleaveRelationshipWithDependant.get();
                    }
            }
            // CanCancelRequest (mask 0xc00000004) follows the same register, read and derive
            // steps. Its VISIBLE/GONE result is applied to button23.
            if ((dirtyFlags & 0xc00000004L) != 0) {

                    androidx.databinding.ObservableBoolean applyforleaveCanCancelRequest = null;
                    boolean applyforleaveCanCancelRequestGet = false;
                    if (applyforleave != null) {
                        // read applyforleave.CanCancelRequest
                        applyforleaveCanCancelRequest = applyforleave.CanCancelRequest;
                    }
                    updateRegistration(2, applyforleaveCanCancelRequest);


                    if (applyforleaveCanCancelRequest != null) {
                        // read applyforleave.CanCancelRequest.get()
                        applyforleaveCanCancelRequestGet = applyforleaveCanCancelRequest.get();
                    }
                if((dirtyFlags & 0xc00000004L) != 0) {
                    if(applyforleaveCanCancelRequestGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                    // read applyforleave.CanCancelRequest.get() ? View.VISIBLE : View.GONE
                    applyforleaveCanCancelRequestViewVISIBLEViewGONE = ((applyforleaveCanCancelRequestGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // CanDeleteDocument (mask 0xc00000008) yields the visibility of
            // btnApplyForLeaveDelete, the button wired to cmdDeleteDocument.
            if ((dirtyFlags & 0xc00000008L) != 0) {

                    androidx.databinding.ObservableBoolean applyforleaveCanDeleteDocument = null;
                    boolean applyforleaveCanDeleteDocumentGet = false;
                    if (applyforleave != null) {
                        // read applyforleave.CanDeleteDocument
                        applyforleaveCanDeleteDocument = applyforleave.CanDeleteDocument;
                    }
                    updateRegistration(3, applyforleaveCanDeleteDocument);


                    if (applyforleaveCanDeleteDocument != null) {
                        // read applyforleave.CanDeleteDocument.get()
                        applyforleaveCanDeleteDocumentGet = applyforleaveCanDeleteDocument.get();
                    }
                if((dirtyFlags & 0xc00000008L) != 0) {
                    if(applyforleaveCanDeleteDocumentGet) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                    // read applyforleave.CanDeleteDocument.get() ? View.VISIBLE : View.GONE
                    applyforleaveCanDeleteDocumentViewVISIBLEViewGONE = ((applyforleaveCanDeleteDocumentGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Listeners are plain model fields, not observables, so they are read only on full
            // passes, when bit 34 or 35 is set. If the model later reassigns one of these fields,
            // the views keep the old listener until setApplyforleave or invalidateAll runs again.
            if ((dirtyFlags & 0xc00000000L) != 0) {

                    // For a null model, all 24 listener locals stay null and the write block hands
                    // those nulls to the views. Otherwise, each method reference is wrapped in its
                    // cached OnClickListenerImplN, which is created if its field is still null and
                    // then re-pointed by setValue. setValue returns the wrapper itself because the
                    // model here is non-null.
                    if (applyforleave != null) {
                        // read applyforleave.onChangeRelationshipWithDependant
                        applyforleaveOnChangeRelationshipWithDependant = applyforleave.onChangeRelationshipWithDependant;
                        // read applyforleave.onCheckRequestPayB4Holiday
                        applyforleaveOnCheckRequestPayB4Holiday = applyforleave.onCheckRequestPayB4Holiday;
                        // read applyforleave::cmdRequestDelete
                        applyforleaveCmdRequestDeleteAndroidViewViewOnClickListener = (((mApplyforleaveCmdRequestDeleteAndroidViewViewOnClickListener == null) ? (mApplyforleaveCmdRequestDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mApplyforleaveCmdRequestDeleteAndroidViewViewOnClickListener).setValue(applyforleave));
                        // read applyforleave::cmdSave
                        applyforleaveCmdSaveAndroidViewViewOnClickListener = (((mApplyforleaveCmdSaveAndroidViewViewOnClickListener == null) ? (mApplyforleaveCmdSaveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mApplyforleaveCmdSaveAndroidViewViewOnClickListener).setValue(applyforleave));
                        // read applyforleave::onChangeRequestStartTime
                        applyforleaveOnChangeRequestStartTimeAndroidViewViewOnClickListener = (((mApplyforleaveOnChangeRequestStartTimeAndroidViewViewOnClickListener == null) ? (mApplyforleaveOnChangeRequestStartTimeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mApplyforleaveOnChangeRequestStartTimeAndroidViewViewOnClickListener).setValue(applyforleave));
                        // read applyforleave::cmdSaveDocument
                        applyforleaveCmdSaveDocumentAndroidViewViewOnClickListener = (((mApplyforleaveCmdSaveDocumentAndroidViewViewOnClickListener == null) ? (mApplyforleaveCmdSaveDocumentAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mApplyforleaveCmdSaveDocumentAndroidViewViewOnClickListener).setValue(applyforleave));
                        // read applyforleave.onCheckIsPartDay
                        applyforleaveOnCheckIsPartDay = applyforleave.onCheckIsPartDay;
                        // read applyforleave::cmdUploadDocument
                        applyforleaveCmdUploadDocumentAndroidViewViewOnClickListener = (((mApplyforleaveCmdUploadDocumentAndroidViewViewOnClickListener == null) ? (mApplyforleaveCmdUploadDocumentAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mApplyforleaveCmdUploadDocumentAndroidViewViewOnClickListener).setValue(applyforleave));
                        // read applyforleave::cmdDeleteDocument
                        applyforleaveCmdDeleteDocumentAndroidViewViewOnClickListener = (((mApplyforleaveCmdDeleteDocumentAndroidViewViewOnClickListener == null) ? (mApplyforleaveCmdDeleteDocumentAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mApplyforleaveCmdDeleteDocumentAndroidViewViewOnClickListener).setValue(applyforleave));
                        // read applyforleave::cmdRequestRecommend
                        applyforleaveCmdRequestRecommendAndroidViewViewOnClickListener = (((mApplyforleaveCmdRequestRecommendAndroidViewViewOnClickListener == null) ? (mApplyforleaveCmdRequestRecommendAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mApplyforleaveCmdRequestRecommendAndroidViewViewOnClickListener).setValue(applyforleave));
                        // read applyforleave::onChangeRequestEndDate
                        applyforleaveOnChangeRequestEndDateAndroidViewViewOnClickListener = (((mApplyforleaveOnChangeRequestEndDateAndroidViewViewOnClickListener == null) ? (mApplyforleaveOnChangeRequestEndDateAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mApplyforleaveOnChangeRequestEndDateAndroidViewViewOnClickListener).setValue(applyforleave));
                        // read applyforleave.onChangeSelectedWorkTypeByEmployee
                        applyforleaveOnChangeSelectedWorkTypeByEmployee = applyforleave.onChangeSelectedWorkTypeByEmployee;
                        // read applyforleave::onChangeRequestEndTime
                        applyforleaveOnChangeRequestEndTimeAndroidViewViewOnClickListener = (((mApplyforleaveOnChangeRequestEndTimeAndroidViewViewOnClickListener == null) ? (mApplyforleaveOnChangeRequestEndTimeAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mApplyforleaveOnChangeRequestEndTimeAndroidViewViewOnClickListener).setValue(applyforleave));
                        // read applyforleave.onChangeSelectedFixedTime
                        applyforleaveOnChangeSelectedFixedTime = applyforleave.onChangeSelectedFixedTime;
                        // read applyforleave.onChangeNameOfDependant
                        applyforleaveOnChangeNameOfDependant = applyforleave.onChangeNameOfDependant;
                        // read applyforleave::cmdBack
                        applyforleaveCmdBackAndroidViewViewOnClickListener = (((mApplyforleaveCmdBackAndroidViewViewOnClickListener == null) ? (mApplyforleaveCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mApplyforleaveCmdBackAndroidViewViewOnClickListener).setValue(applyforleave));
                        // read applyforleave.onChangeRequestCommentsEmployee
                        applyforleaveOnChangeRequestCommentsEmployee = applyforleave.onChangeRequestCommentsEmployee;
                        // read applyforleave::cmdRequestApprove
                        applyforleaveCmdRequestApproveAndroidViewViewOnClickListener = (((mApplyforleaveCmdRequestApproveAndroidViewViewOnClickListener == null) ? (mApplyforleaveCmdRequestApproveAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mApplyforleaveCmdRequestApproveAndroidViewViewOnClickListener).setValue(applyforleave));
                        // read applyforleave::onChangeRequestStartDate
                        applyforleaveOnChangeRequestStartDateAndroidViewViewOnClickListener = (((mApplyforleaveOnChangeRequestStartDateAndroidViewViewOnClickListener == null) ? (mApplyforleaveOnChangeRequestStartDateAndroidViewViewOnClickListener = new OnClickListenerImpl11()) : mApplyforleaveOnChangeRequestStartDateAndroidViewViewOnClickListener).setValue(applyforleave));
                        // read applyforleave::cmdRequestDeclined
                        applyforleaveCmdRequestDeclinedAndroidViewViewOnClickListener = (((mApplyforleaveCmdRequestDeclinedAndroidViewViewOnClickListener == null) ? (mApplyforleaveCmdRequestDeclinedAndroidViewViewOnClickListener = new OnClickListenerImpl12()) : mApplyforleaveCmdRequestDeclinedAndroidViewViewOnClickListener).setValue(applyforleave));
                        // read applyforleave::cmdRequestCancelApproval
                        applyforleaveCmdRequestCancelApprovalAndroidViewViewOnClickListener = (((mApplyforleaveCmdRequestCancelApprovalAndroidViewViewOnClickListener == null) ? (mApplyforleaveCmdRequestCancelApprovalAndroidViewViewOnClickListener = new OnClickListenerImpl13()) : mApplyforleaveCmdRequestCancelApprovalAndroidViewViewOnClickListener).setValue(applyforleave));
                        // read applyforleave::cmdDownloadDocument
                        applyforleaveCmdDownloadDocumentAndroidViewViewOnClickListener = (((mApplyforleaveCmdDownloadDocumentAndroidViewViewOnClickListener == null) ? (mApplyforleaveCmdDownloadDocumentAndroidViewViewOnClickListener = new OnClickListenerImpl14()) : mApplyforleaveCmdDownloadDocumentAndroidViewViewOnClickListener).setValue(applyforleave));
                        // read applyforleave.onFocusChangeeEditText
                        applyforleaveOnFocusChangeeEditText = applyforleave.onFocusChangeeEditText;
                        // read applyforleave.onChangeSelectedReviewer
                        applyforleaveOnChangeSelectedReviewer = applyforleave.onChangeSelectedReviewer;
                    }
            }
            // CanUpdateLeave (mask 0xc00000010) yields button22's visibility. button22 and button9
            // share the cmdSave wrapper but are shown under separate flags.
            if ((dirtyFlags & 0xc00000010L) != 0) {

                    androidx.databinding.ObservableBoolean applyforleaveCanUpdateLeave = null;
                    boolean applyforleaveCanUpdateLeaveGet = false;
                    if (applyforleave != null) {
                        // read applyforleave.CanUpdateLeave
                        applyforleaveCanUpdateLeave = applyforleave.CanUpdateLeave;
                    }
                    updateRegistration(4, applyforleaveCanUpdateLeave);


                    if (applyforleaveCanUpdateLeave != null) {
                        // read applyforleave.CanUpdateLeave.get()
                        applyforleaveCanUpdateLeaveGet = applyforleaveCanUpdateLeave.get();
                    }
                if((dirtyFlags & 0xc00000010L) != 0) {
                    if(applyforleaveCanUpdateLeaveGet) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }
                    // read applyforleave.CanUpdateLeave.get() ? View.VISIBLE : View.GONE
                    applyforleaveCanUpdateLeaveViewVISIBLEViewGONE = ((applyforleaveCanUpdateLeaveGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only the raw boolean is kept, because it feeds setEnabled and setClickable directly.
            // It is false for a null model, which disables every view in the CanEditRequest write
            // block.
            if ((dirtyFlags & 0xc00000020L) != 0) {

                    androidx.databinding.ObservableBoolean applyforleaveCanEditRequest = null;
                    if (applyforleave != null) {
                        // read applyforleave.CanEditRequest
                        applyforleaveCanEditRequest = applyforleave.CanEditRequest;
                    }
                    updateRegistration(5, applyforleaveCanEditRequest);


                    if (applyforleaveCanEditRequest != null) {
                        // read applyforleave.CanEditRequest.get()
                        applyforleaveCanEditRequestGet = applyforleaveCanEditRequest.get();
                    }
            }
            // RequestEndTime's string goes unchanged to textView77. A null model or a null field
            // passes null.
            if ((dirtyFlags & 0xc00000040L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> applyforleaveRequestEndTime = null;
                    if (applyforleave != null) {
                        // read applyforleave.RequestEndTime
                        applyforleaveRequestEndTime = applyforleave.RequestEndTime;
                    }
                    updateRegistration(6, applyforleaveRequestEndTime);


                    if (applyforleaveRequestEndTime != null) {
                        // read applyforleave.RequestEndTime.get()
                        applyforleaveRequestEndTimeGet = applyforleaveRequestEndTime.get();
                    }
            }
            // RequestCommentsEmployee feeds the comments edit text. Its watcher, attached on full
            // passes, is the model's onChangeRequestCommentsEmployee.
            if ((dirtyFlags & 0xc00000080L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> applyforleaveRequestCommentsEmployee = null;
                    if (applyforleave != null) {
                        // read applyforleave.RequestCommentsEmployee
                        applyforleaveRequestCommentsEmployee = applyforleave.RequestCommentsEmployee;
                    }
                    updateRegistration(7, applyforleaveRequestCommentsEmployee);


                    if (applyforleaveRequestCommentsEmployee != null) {
                        // read applyforleave.RequestCommentsEmployee.get()
                        applyforleaveRequestCommentsEmployeeGet = applyforleaveRequestCommentsEmployee.get();
                    }
            }
            // RequestStartTime's string is written to textView76. Tapping that view calls the
            // model's onChangeRequestStartTime through its click wrapper.
            if ((dirtyFlags & 0xc00000100L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> applyforleaveRequestStartTime = null;
                    if (applyforleave != null) {
                        // read applyforleave.RequestStartTime
                        applyforleaveRequestStartTime = applyforleave.RequestStartTime;
                    }
                    updateRegistration(8, applyforleaveRequestStartTime);


                    if (applyforleaveRequestStartTime != null) {
                        // read applyforleave.RequestStartTime.get()
                        applyforleaveRequestStartTimeGet = applyforleaveRequestStartTime.get();
                    }
            }
            // ShowDependantDetails produces one visibility value that is applied to both
            // mboundView31 and mboundView34.
            if ((dirtyFlags & 0xc00000200L) != 0) {

                    androidx.databinding.ObservableBoolean applyforleaveShowDependantDetails = null;
                    boolean applyforleaveShowDependantDetailsGet = false;
                    if (applyforleave != null) {
                        // read applyforleave.ShowDependantDetails
                        applyforleaveShowDependantDetails = applyforleave.ShowDependantDetails;
                    }
                    updateRegistration(9, applyforleaveShowDependantDetails);


                    if (applyforleaveShowDependantDetails != null) {
                        // read applyforleave.ShowDependantDetails.get()
                        applyforleaveShowDependantDetailsGet = applyforleaveShowDependantDetails.get();
                    }
                if((dirtyFlags & 0xc00000200L) != 0) {
                    if(applyforleaveShowDependantDetailsGet) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                    // read applyforleave.ShowDependantDetails.get() ? View.VISIBLE : View.GONE
                    applyforleaveShowDependantDetailsViewVISIBLEViewGONE = ((applyforleaveShowDependantDetailsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // CanDeleteRequest maps true to VISIBLE and false to GONE for button21.
            if ((dirtyFlags & 0xc00000400L) != 0) {

                    androidx.databinding.ObservableBoolean applyforleaveCanDeleteRequest = null;
                    boolean applyforleaveCanDeleteRequestGet = false;
                    if (applyforleave != null) {
                        // read applyforleave.CanDeleteRequest
                        applyforleaveCanDeleteRequest = applyforleave.CanDeleteRequest;
                    }
                    updateRegistration(10, applyforleaveCanDeleteRequest);


                    if (applyforleaveCanDeleteRequest != null) {
                        // read applyforleave.CanDeleteRequest.get()
                        applyforleaveCanDeleteRequestGet = applyforleaveCanDeleteRequest.get();
                    }
                    // read applyforleave.CanDeleteRequest.get() ? View.VISIBLE : View.GONE
                    applyforleaveCanDeleteRequestViewVISIBLEViewGONE = ((applyforleaveCanDeleteRequestGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // CanDeclineRequest sets button20's visibility. The button's label comes from
            // DeclineRequestText under bit 16, so the label and the visibility refresh
            // independently.
            if ((dirtyFlags & 0xc00000800L) != 0) {

                    androidx.databinding.ObservableBoolean applyforleaveCanDeclineRequest = null;
                    boolean applyforleaveCanDeclineRequestGet = false;
                    if (applyforleave != null) {
                        // read applyforleave.CanDeclineRequest
                        applyforleaveCanDeclineRequest = applyforleave.CanDeclineRequest;
                    }
                    updateRegistration(11, applyforleaveCanDeclineRequest);


                    if (applyforleaveCanDeclineRequest != null) {
                        // read applyforleave.CanDeclineRequest.get()
                        applyforleaveCanDeclineRequestGet = applyforleaveCanDeclineRequest.get();
                    }
                if((dirtyFlags & 0xc00000800L) != 0) {
                    if(applyforleaveCanDeclineRequestGet) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                    // read applyforleave.CanDeclineRequest.get() ? View.VISIBLE : View.GONE
                    applyforleaveCanDeclineRequestViewVISIBLEViewGONE = ((applyforleaveCanDeclineRequestGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The flag is negated and then mapped through VISIBLE : GONE, so true hides the
            // preview and false shows it, the opposite of the other boolean blocks. A null model
            // reads false, so the preview image is shown.
            if ((dirtyFlags & 0xc00001000L) != 0) {

                    androidx.databinding.ObservableBoolean applyforleaveDocumentNoImage = null;
                    boolean applyforleaveDocumentNoImageGet = false;
                    if (applyforleave != null) {
                        // read applyforleave.DocumentNoImage
                        applyforleaveDocumentNoImage = applyforleave.DocumentNoImage;
                    }
                    updateRegistration(12, applyforleaveDocumentNoImage);


                    if (applyforleaveDocumentNoImage != null) {
                        // read applyforleave.DocumentNoImage.get()
                        applyforleaveDocumentNoImageGet = applyforleaveDocumentNoImage.get();
                    }


                    // read !applyforleave.DocumentNoImage.get()
                    boolean applyforleaveDocumentNoImageGet1 = !applyforleaveDocumentNoImageGet;
                if((dirtyFlags & 0xc00001000L) != 0) {
                    if(applyforleaveDocumentNoImageGet1) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }


                    // read applyforleave.DocumentNoImage.get() ? View.GONE : View.VISIBLE
                    applyforleaveDocumentNoImageViewGONEViewVISIBLE = ((applyforleaveDocumentNoImageGet1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // CanAttachDocument yields mboundView41's visibility.
            if ((dirtyFlags & 0xc00002000L) != 0) {

                    androidx.databinding.ObservableBoolean applyforleaveCanAttachDocument = null;
                    boolean applyforleaveCanAttachDocumentGet = false;
                    if (applyforleave != null) {
                        // read applyforleave.CanAttachDocument
                        applyforleaveCanAttachDocument = applyforleave.CanAttachDocument;
                    }
                    updateRegistration(13, applyforleaveCanAttachDocument);


                    if (applyforleaveCanAttachDocument != null) {
                        // read applyforleave.CanAttachDocument.get()
                        applyforleaveCanAttachDocumentGet = applyforleaveCanAttachDocument.get();
                    }
                if((dirtyFlags & 0xc00002000L) != 0) {
                    if(applyforleaveCanAttachDocumentGet) {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                }


                    // read applyforleave.CanAttachDocument.get() ? View.VISIBLE : View.GONE
                    applyforleaveCanAttachDocumentViewVISIBLEViewGONE = ((applyforleaveCanAttachDocumentGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // EndterDateText's string is written to mboundView45.
            if ((dirtyFlags & 0xc00004000L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> applyforleaveEndterDateText = null;
                    if (applyforleave != null) {
                        // read applyforleave.EndterDateText
                        applyforleaveEndterDateText = applyforleave.EndterDateText;
                    }
                    updateRegistration(14, applyforleaveEndterDateText);


                    if (applyforleaveEndterDateText != null) {
                        // read applyforleave.EndterDateText.get()
                        applyforleaveEndterDateTextGet = applyforleaveEndterDateText.get();
                    }
            }
            // ApproveRequestText becomes button18's label. The button's visibility is derived
            // separately from CanApproveRequest.
            if ((dirtyFlags & 0xc00008000L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> applyforleaveApproveRequestText = null;
                    if (applyforleave != null) {
                        // read applyforleave.ApproveRequestText
                        applyforleaveApproveRequestText = applyforleave.ApproveRequestText;
                    }
                    updateRegistration(15, applyforleaveApproveRequestText);


                    if (applyforleaveApproveRequestText != null) {
                        // read applyforleave.ApproveRequestText.get()
                        applyforleaveApproveRequestTextGet = applyforleaveApproveRequestText.get();
                    }
            }
            // DeclineRequestText becomes button20's label.
            if ((dirtyFlags & 0xc00010000L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> applyforleaveDeclineRequestText = null;
                    if (applyforleave != null) {
                        // read applyforleave.DeclineRequestText
                        applyforleaveDeclineRequestText = applyforleave.DeclineRequestText;
                    }
                    updateRegistration(16, applyforleaveDeclineRequestText);


                    if (applyforleaveDeclineRequestText != null) {
                        // read applyforleave.DeclineRequestText.get()
                        applyforleaveDeclineRequestTextGet = applyforleaveDeclineRequestText.get();
                    }
            }
            // CanApplyLeave yields button9's visibility.
            if ((dirtyFlags & 0xc00020000L) != 0) {

                    androidx.databinding.ObservableBoolean applyforleaveCanApplyLeave = null;
                    boolean applyforleaveCanApplyLeaveGet = false;
                    if (applyforleave != null) {
                        // read applyforleave.CanApplyLeave
                        applyforleaveCanApplyLeave = applyforleave.CanApplyLeave;
                    }
                    updateRegistration(17, applyforleaveCanApplyLeave);


                    if (applyforleaveCanApplyLeave != null) {
                        // read applyforleave.CanApplyLeave.get()
                        applyforleaveCanApplyLeaveGet = applyforleaveCanApplyLeave.get();
                    }
                    // read applyforleave.CanApplyLeave.get() ? View.VISIBLE : View.GONE
                    applyforleaveCanApplyLeaveViewVISIBLEViewGONE = ((applyforleaveCanApplyLeaveGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // ShowLeaveItemStatusText yields the status text view's visibility. Its content comes
            // from LeaveItemStatusText (bit 25).
            if ((dirtyFlags & 0xc00040000L) != 0) {

                    androidx.databinding.ObservableBoolean applyforleaveShowLeaveItemStatusText = null;
                    boolean applyforleaveShowLeaveItemStatusTextGet = false;
                    if (applyforleave != null) {
                        // read applyforleave.ShowLeaveItemStatusText
                        applyforleaveShowLeaveItemStatusText = applyforleave.ShowLeaveItemStatusText;
                    }
                    updateRegistration(18, applyforleaveShowLeaveItemStatusText);


                    if (applyforleaveShowLeaveItemStatusText != null) {
                        // read applyforleave.ShowLeaveItemStatusText.get()
                        applyforleaveShowLeaveItemStatusTextGet = applyforleaveShowLeaveItemStatusText.get();
                    }
                if((dirtyFlags & 0xc00040000L) != 0) {
                    if(applyforleaveShowLeaveItemStatusTextGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read applyforleave.ShowLeaveItemStatusText.get() ? View.VISIBLE : View.GONE
                    applyforleaveShowLeaveItemStatusTextViewVISIBLEViewGONE = ((applyforleaveShowLeaveItemStatusTextGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The end date is read as a LocalDate and converted to text here, so the view always
            // shows the model's current date in one fixed format.
            if ((dirtyFlags & 0xc00080000L) != 0) {

                    androidx.databinding.ObservableField<org.joda.time.LocalDate> applyforleaveRequestEndDate = null;
                    org.joda.time.LocalDate applyforleaveRequestEndDateGet = null;
                    if (applyforleave != null) {
                        // read applyforleave.RequestEndDate
                        applyforleaveRequestEndDate = applyforleave.RequestEndDate;
                    }
                    updateRegistration(19, applyforleaveRequestEndDate);


                    if (applyforleaveRequestEndDate != null) {
                        // read applyforleave.RequestEndDate.get()
                        applyforleaveRequestEndDateGet = applyforleaveRequestEndDate.get();
                    }


                    // The date is formatted only when it is present, so a null LocalDate leaves
                    // the string null. The dd/MM/yyyy pattern zero-pads the day and month to two
                    // digits and prints a four-digit year, with slashes between them.
                    if (applyforleaveRequestEndDateGet != null) {
                        // read applyforleave.RequestEndDate.get().toString(DateTimeFormat.forPattern("dd/MM/yyyy"))
                        applyforleaveRequestEndDateToStringDdMMYyyy = applyforleaveRequestEndDateGet.toString(org.joda.time.format.DateTimeFormat.forPattern("dd/MM/yyyy"));
                    }
            }
            // The start date uses its own bit and block, with the same null rule and pattern, and
            // is written to textView73. Changing one date never re-formats the other.
            if ((dirtyFlags & 0xc00100000L) != 0) {

                    androidx.databinding.ObservableField<org.joda.time.LocalDate> applyforleaveRequestStartDate = null;
                    org.joda.time.LocalDate applyforleaveRequestStartDateGet = null;
                    if (applyforleave != null) {
                        // read applyforleave.RequestStartDate
                        applyforleaveRequestStartDate = applyforleave.RequestStartDate;
                    }
                    updateRegistration(20, applyforleaveRequestStartDate);


                    if (applyforleaveRequestStartDate != null) {
                        // read applyforleave.RequestStartDate.get()
                        applyforleaveRequestStartDateGet = applyforleaveRequestStartDate.get();
                    }


                    if (applyforleaveRequestStartDateGet != null) {
                        // read applyforleave.RequestStartDate.get().toString(DateTimeFormat.forPattern("dd/MM/yyyy"))
                        applyforleaveRequestStartDateToStringDdMMYyyy = applyforleaveRequestStartDateGet.toString(org.joda.time.format.DateTimeFormat.forPattern("dd/MM/yyyy"));
                    }
            }
            // IsPartDay keeps both the raw boolean, for the switch's checked state, and a
            // VISIBLE/GONE value, for textView76 and textView77.
            if ((dirtyFlags & 0xc00200000L) != 0) {

                    androidx.databinding.ObservableBoolean applyforleaveIsPartDay = null;
                    if (applyforleave != null) {
                        // read applyforleave.IsPartDay
                        applyforleaveIsPartDay = applyforleave.IsPartDay;
                    }
                    updateRegistration(21, applyforleaveIsPartDay);


                    if (applyforleaveIsPartDay != null) {
                        // read applyforleave.IsPartDay.get()
                        applyforleaveIsPartDayGet = applyforleaveIsPartDay.get();
                    }


                    // read applyforleave.IsPartDay.get() ? View.VISIBLE : View.GONE
                    applyforleaveIsPartDayViewVISIBLEViewGONE = ((applyforleaveIsPartDayGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // IsReadOnly is mapped as GONE : VISIBLE, so read-only hides horizontalScrollView. A
            // null model reads false and shows it.
            if ((dirtyFlags & 0xc00400000L) != 0) {

                    androidx.databinding.ObservableBoolean applyforleaveIsReadOnly = null;
                    boolean applyforleaveIsReadOnlyGet = false;
                    if (applyforleave != null) {
                        // read applyforleave.IsReadOnly
                        applyforleaveIsReadOnly = applyforleave.IsReadOnly;
                    }
                    updateRegistration(22, applyforleaveIsReadOnly);


                    if (applyforleaveIsReadOnly != null) {
                        // read applyforleave.IsReadOnly.get()
                        applyforleaveIsReadOnlyGet = applyforleaveIsReadOnly.get();
                    }
                if((dirtyFlags & 0xc00400000L) != 0) {
                    if(applyforleaveIsReadOnlyGet) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                    // read applyforleave.IsReadOnly.get() ? View.GONE : View.VISIBLE
                    applyforleaveIsReadOnlyViewGONEViewVISIBLE = ((applyforleaveIsReadOnlyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // ApprovedByText's string is written to mboundView46.
            if ((dirtyFlags & 0xc00800000L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> applyforleaveApprovedByText = null;
                    if (applyforleave != null) {
                        // read applyforleave.ApprovedByText
                        applyforleaveApprovedByText = applyforleave.ApprovedByText;
                    }
                    updateRegistration(23, applyforleaveApprovedByText);


                    if (applyforleaveApprovedByText != null) {
                        // read applyforleave.ApprovedByText.get()
                        applyforleaveApprovedByTextGet = applyforleaveApprovedByText.get();
                    }
            }
            // CanApproveRequest yields button18's visibility.
            if ((dirtyFlags & 0xc01000000L) != 0) {

                    androidx.databinding.ObservableBoolean applyforleaveCanApproveRequest = null;
                    boolean applyforleaveCanApproveRequestGet = false;
                    if (applyforleave != null) {
                        // read applyforleave.CanApproveRequest
                        applyforleaveCanApproveRequest = applyforleave.CanApproveRequest;
                    }
                    updateRegistration(24, applyforleaveCanApproveRequest);


                    if (applyforleaveCanApproveRequest != null) {
                        // read applyforleave.CanApproveRequest.get()
                        applyforleaveCanApproveRequestGet = applyforleaveCanApproveRequest.get();
                    }


                    // read applyforleave.CanApproveRequest.get() ? View.VISIBLE : View.GONE
                    applyforleaveCanApproveRequestViewVISIBLEViewGONE = ((applyforleaveCanApproveRequestGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // LeaveItemStatusText becomes the text of tvApplyForLeaveStatusText.
            if ((dirtyFlags & 0xc02000000L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> applyforleaveLeaveItemStatusText = null;
                    if (applyforleave != null) {
                        // read applyforleave.LeaveItemStatusText
                        applyforleaveLeaveItemStatusText = applyforleave.LeaveItemStatusText;
                    }
                    updateRegistration(25, applyforleaveLeaveItemStatusText);


                    if (applyforleaveLeaveItemStatusText != null) {
                        // read applyforleave.LeaveItemStatusText.get()
                        applyforleaveLeaveItemStatusTextGet = applyforleaveLeaveItemStatusText.get();
                    }
            }
            // ShowLeaveBalance yields textView120's visibility. The balance text itself refreshes
            // under bit 33.
            if ((dirtyFlags & 0xc04000000L) != 0) {

                    androidx.databinding.ObservableBoolean applyforleaveShowLeaveBalance = null;
                    boolean applyforleaveShowLeaveBalanceGet = false;
                    if (applyforleave != null) {
                        // read applyforleave.ShowLeaveBalance
                        applyforleaveShowLeaveBalance = applyforleave.ShowLeaveBalance;
                    }
                    updateRegistration(26, applyforleaveShowLeaveBalance);


                    if (applyforleaveShowLeaveBalance != null) {
                        // read applyforleave.ShowLeaveBalance.get()
                        applyforleaveShowLeaveBalanceGet = applyforleaveShowLeaveBalance.get();
                    }
                if((dirtyFlags & 0xc04000000L) != 0) {
                    if(applyforleaveShowLeaveBalanceGet) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }


                    // read applyforleave.ShowLeaveBalance.get() ? View.VISIBLE : View.GONE
                    applyforleaveShowLeaveBalanceViewVISIBLEViewGONE = ((applyforleaveShowLeaveBalanceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // RequestPayB4Holiday keeps only the boolean, which becomes the pay switch's checked
            // state.
            if ((dirtyFlags & 0xc08000000L) != 0) {

                    androidx.databinding.ObservableBoolean applyforleaveRequestPayB4Holiday = null;
                    if (applyforleave != null) {
                        // read applyforleave.RequestPayB4Holiday
                        applyforleaveRequestPayB4Holiday = applyforleave.RequestPayB4Holiday;
                    }
                    updateRegistration(27, applyforleaveRequestPayB4Holiday);


                    if (applyforleaveRequestPayB4Holiday != null) {
                        // read applyforleave.RequestPayB4Holiday.get()
                        applyforleaveRequestPayB4HolidayGet = applyforleaveRequestPayB4Holiday.get();
                    }
            }
            // CanSaveLeaveDocument yields button222's visibility.
            if ((dirtyFlags & 0xc10000000L) != 0) {

                    androidx.databinding.ObservableBoolean applyforleaveCanSaveLeaveDocument = null;
                    boolean applyforleaveCanSaveLeaveDocumentGet = false;
                    if (applyforleave != null) {
                        // read applyforleave.CanSaveLeaveDocument
                        applyforleaveCanSaveLeaveDocument = applyforleave.CanSaveLeaveDocument;
                    }
                    updateRegistration(28, applyforleaveCanSaveLeaveDocument);


                    if (applyforleaveCanSaveLeaveDocument != null) {
                        // read applyforleave.CanSaveLeaveDocument.get()
                        applyforleaveCanSaveLeaveDocumentGet = applyforleaveCanSaveLeaveDocument.get();
                    }


                    // read applyforleave.CanSaveLeaveDocument.get() ? View.VISIBLE : View.GONE
                    applyforleaveCanSaveLeaveDocumentViewVISIBLEViewGONE = ((applyforleaveCanSaveLeaveDocumentGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // ShowReviewers produces one visibility value that is shared by the two reviewer text
            // views and the reviewers spinner.
            if ((dirtyFlags & 0xc20000000L) != 0) {

                    androidx.databinding.ObservableBoolean applyforleaveShowReviewers = null;
                    boolean applyforleaveShowReviewersGet = false;
                    if (applyforleave != null) {
                        // read applyforleave.ShowReviewers
                        applyforleaveShowReviewers = applyforleave.ShowReviewers;
                    }
                    updateRegistration(29, applyforleaveShowReviewers);


                    if (applyforleaveShowReviewers != null) {
                        // read applyforleave.ShowReviewers.get()
                        applyforleaveShowReviewersGet = applyforleaveShowReviewers.get();
                    }
                if((dirtyFlags & 0xc20000000L) != 0) {
                    if(applyforleaveShowReviewersGet) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }
                }


                    // read applyforleave.ShowReviewers.get() ? View.VISIBLE : View.GONE
                    applyforleaveShowReviewersViewVISIBLEViewGONE = ((applyforleaveShowReviewersGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // NameOfDependant's string is written to editText8.
            if ((dirtyFlags & 0xc40000000L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> applyforleaveNameOfDependant = null;
                    if (applyforleave != null) {
                        // read applyforleave.NameOfDependant
                        applyforleaveNameOfDependant = applyforleave.NameOfDependant;
                    }
                    updateRegistration(30, applyforleaveNameOfDependant);


                    if (applyforleaveNameOfDependant != null) {
                        // read applyforleave.NameOfDependant.get()
                        applyforleaveNameOfDependantGet = applyforleaveNameOfDependant.get();
                    }
            }
            // Two opposite values come from one flag: VISIBLE : GONE for the fixed-times spinner
            // and GONE : VISIBLE for the part-day switch. Exactly one of the two is therefore
            // shown; a null model shows the switch.
            if ((dirtyFlags & 0xc80000000L) != 0) {

                    androidx.databinding.ObservableBoolean applyforleaveShowFixedTimes = null;
                    boolean applyforleaveShowFixedTimesGet = false;
                    if (applyforleave != null) {
                        // read applyforleave.ShowFixedTimes
                        applyforleaveShowFixedTimes = applyforleave.ShowFixedTimes;
                    }
                    updateRegistration(31, applyforleaveShowFixedTimes);


                    if (applyforleaveShowFixedTimes != null) {
                        // read applyforleave.ShowFixedTimes.get()
                        applyforleaveShowFixedTimesGet = applyforleaveShowFixedTimes.get();
                    }
                if((dirtyFlags & 0xc80000000L) != 0) {
                    if(applyforleaveShowFixedTimesGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                    // read applyforleave.ShowFixedTimes.get() ? View.VISIBLE : View.GONE
                    applyforleaveShowFixedTimesViewVISIBLEViewGONE = ((applyforleaveShowFixedTimesGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read applyforleave.ShowFixedTimes.get() ? View.GONE : View.VISIBLE
                    applyforleaveShowFixedTimesViewGONEViewVISIBLE = ((applyforleaveShowFixedTimesGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The mask is 0x100000000 | 0xc00000000 = 0xd00000000. The ninth hex digit adds 1 to
            // c, giving d.
            if ((dirtyFlags & 0xd00000000L) != 0) {

                    androidx.databinding.ObservableBoolean applyforleaveShowPayb4GoingOnHoliday = null;
                    boolean applyforleaveShowPayb4GoingOnHolidayGet = false;
                    if (applyforleave != null) {
                        // read applyforleave.ShowPayb4GoingOnHoliday
                        applyforleaveShowPayb4GoingOnHoliday = applyforleave.ShowPayb4GoingOnHoliday;
                    }
                    updateRegistration(32, applyforleaveShowPayb4GoingOnHoliday);


                    if (applyforleaveShowPayb4GoingOnHoliday != null) {
                        // read applyforleave.ShowPayb4GoingOnHoliday.get()
                        applyforleaveShowPayb4GoingOnHolidayGet = applyforleaveShowPayb4GoingOnHoliday.get();
                    }
                if((dirtyFlags & 0xd00000000L) != 0) {
                    if(applyforleaveShowPayb4GoingOnHolidayGet) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }


                    // read applyforleave.ShowPayb4GoingOnHoliday.get() ? View.VISIBLE : View.GONE
                    applyforleaveShowPayb4GoingOnHolidayViewVISIBLEViewGONE = ((applyforleaveShowPayb4GoingOnHolidayGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mask is 0x200000000 | 0xc00000000 = 0xe00000000. The ninth hex digit adds 2 to
            // c, giving e.
            if ((dirtyFlags & 0xe00000000L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> applyforleaveLeaveBalance = null;
                    if (applyforleave != null) {
                        // read applyforleave.LeaveBalance
                        applyforleaveLeaveBalance = applyforleave.LeaveBalance;
                    }
                    updateRegistration(33, applyforleaveLeaveBalance);


                    if (applyforleaveLeaveBalance != null) {
                        // read applyforleave.LeaveBalance.get()
                        applyforleaveLeaveBalanceGet = applyforleaveLeaveBalance.get();
                    }
            }
        }
        // Listener attachment runs only on full passes, under the same mask that read the
        // listeners, so nulls from a null model are applied here too.
        if ((dirtyFlags & 0xc00000000L) != 0) {

            this.btnApplyForLeaveDelete.setOnClickListener(applyforleaveCmdDeleteDocumentAndroidViewViewOnClickListener);
            this.btnApplyForLeaveUpload.setOnClickListener(applyforleaveCmdUploadDocumentAndroidViewViewOnClickListener);
            this.button18.setOnClickListener(applyforleaveCmdRequestApproveAndroidViewViewOnClickListener);
            this.button20.setOnClickListener(applyforleaveCmdRequestDeclinedAndroidViewViewOnClickListener);
            this.button21.setOnClickListener(applyforleaveCmdRequestDeleteAndroidViewViewOnClickListener);
            // button22 and button9 both get the cmdSave wrapper, so saving works from either
            // button. CanUpdateLeave and CanApplyLeave decide which of the two is visible.
            this.button22.setOnClickListener(applyforleaveCmdSaveAndroidViewViewOnClickListener);
            this.button222.setOnClickListener(applyforleaveCmdSaveDocumentAndroidViewViewOnClickListener);
            this.button23.setOnClickListener(applyforleaveCmdRequestCancelApprovalAndroidViewViewOnClickListener);
            this.button9.setOnClickListener(applyforleaveCmdSaveAndroidViewViewOnClickListener);
            this.editText4.addTextChangedListener(applyforleaveOnChangeRelationshipWithDependant);
            // One focus listener from the model is shared by the three edit texts.
            // OnFocusChangeListener receives the view whose focus changed, so a single listener
            // can tell the three apart.
            this.editText4.setOnFocusChangeListener(applyforleaveOnFocusChangeeEditText);
            this.editText8.addTextChangedListener(applyforleaveOnChangeNameOfDependant);
            this.editText8.setOnFocusChangeListener(applyforleaveOnFocusChangeeEditText);
            this.etStaffDetailsItemTemplateValue.addTextChangedListener(applyforleaveOnChangeRequestCommentsEmployee);
            this.etStaffDetailsItemTemplateValue.setOnFocusChangeListener(applyforleaveOnFocusChangeeEditText);
            // Tapping the preview image runs cmdDownloadDocument. When DocumentNoImage is true the
            // image is GONE, so it cannot be tapped.
            this.imApplyForLeavePreview.setOnClickListener(applyforleaveCmdDownloadDocumentAndroidViewViewOnClickListener);
            this.imageButton10.setOnClickListener(applyforleaveCmdBackAndroidViewViewOnClickListener);
            // The recommend button uses the cmdRequestRecommend wrapper; CanRecommendRequest
            // decides whether it is shown.
            this.mboundView7.setOnClickListener(applyforleaveCmdRequestRecommendAndroidViewViewOnClickListener);
            this.spApplyforLeaveFixedTimesItemsSource.setOnItemSelectedListener(applyforleaveOnChangeSelectedFixedTime);
            this.spApplyforLeaveReviewersItemsSource.setOnItemSelectedListener(applyforleaveOnChangeSelectedReviewer);
            this.spApplyforLeaveWorkTypeByEmployeeItemsSource.setOnItemSelectedListener(applyforleaveOnChangeSelectedWorkTypeByEmployee);
            // A CompoundButton calls its check listener when setChecked changes its state. On a
            // full pass these listeners are attached before the setChecked writes further down, so
            // a model value that flips a switch also reaches onCheckIsPartDay or
            // onCheckRequestPayB4Holiday.
            this.swApplyforleaveIsPartDay.setOnCheckedChangeListener(applyforleaveOnCheckIsPartDay);
            this.swApplyforleaveRequestPayB4Holiday.setOnCheckedChangeListener(applyforleaveOnCheckRequestPayB4Holiday);
            // Tapping a date or time text view runs the model's matching onChange method through a
            // click wrapper. These four views are disabled when CanEditRequest is false, and a
            // disabled view does not deliver clicks.
            this.textView73.setOnClickListener(applyforleaveOnChangeRequestStartDateAndroidViewViewOnClickListener);
            this.textView75.setOnClickListener(applyforleaveOnChangeRequestEndDateAndroidViewViewOnClickListener);
            this.textView76.setOnClickListener(applyforleaveOnChangeRequestStartTimeAndroidViewViewOnClickListener);
            this.textView77.setOnClickListener(applyforleaveOnChangeRequestEndTimeAndroidViewViewOnClickListener);
        }
        // The recompute step for each value and its write step below share a mask, so each write
        // uses the value derived in this pass.
        if ((dirtyFlags & 0xc00000008L) != 0) {

            this.btnApplyForLeaveDelete.setVisibility(applyforleaveCanDeleteDocumentViewVISIBLEViewGONE);
        }
        // TextViewBindingAdapter.setText is used for text so that the adapter can skip rewriting
        // text that is unchanged.
        if ((dirtyFlags & 0xc00008000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button18, applyforleaveApproveRequestTextGet);
        }
        // button18's label and its visibility are written under separate masks, 0xc00008000 and
        // 0xc01000000.
        if ((dirtyFlags & 0xc01000000L) != 0) {

            this.button18.setVisibility(applyforleaveCanApproveRequestViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc00010000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button20, applyforleaveDeclineRequestTextGet);
        }
        if ((dirtyFlags & 0xc00000800L) != 0) {

            this.button20.setVisibility(applyforleaveCanDeclineRequestViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc00000400L) != 0) {

            this.button21.setVisibility(applyforleaveCanDeleteRequestViewVISIBLEViewGONE);
        }
        // button22 is shown by CanUpdateLeave, and button9 further down is shown by CanApplyLeave.
        if ((dirtyFlags & 0xc00000010L) != 0) {

            this.button22.setVisibility(applyforleaveCanUpdateLeaveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc10000000L) != 0) {

            this.button222.setVisibility(applyforleaveCanSaveLeaveDocumentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc00000004L) != 0) {

            this.button23.setVisibility(applyforleaveCanCancelRequestViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc00020000L) != 0) {

            this.button9.setVisibility(applyforleaveCanApplyLeaveViewVISIBLEViewGONE);
        }
        // CanEditRequest drives 28 views. Edit texts, switches, the recommend area's text views
        // and the date and time text views get setEnabled. The three spinners and
        // lLayoutStaffDetailsItemContent get setClickable instead.
        if ((dirtyFlags & 0xc00000020L) != 0) {

            this.editText4.setEnabled(applyforleaveCanEditRequestGet);
            this.editText8.setEnabled(applyforleaveCanEditRequestGet);
            this.etStaffDetailsItemTemplateValue.setEnabled(applyforleaveCanEditRequestGet);
            this.lLayoutStaffDetailsItemContent.setClickable(applyforleaveCanEditRequestGet);
            this.mboundView28.setEnabled(applyforleaveCanEditRequestGet);
            this.mboundView29.setEnabled(applyforleaveCanEditRequestGet);
            this.mboundView37.setEnabled(applyforleaveCanEditRequestGet);
            this.mboundView38.setEnabled(applyforleaveCanEditRequestGet);
            this.spApplyforLeaveFixedTimesItemsSource.setClickable(applyforleaveCanEditRequestGet);
            this.spApplyforLeaveReviewersItemsSource.setClickable(applyforleaveCanEditRequestGet);
            this.spApplyforLeaveWorkTypeByEmployeeItemsSource.setClickable(applyforleaveCanEditRequestGet);
            this.swApplyforleaveIsPartDay.setEnabled(applyforleaveCanEditRequestGet);
            this.swApplyforleaveRequestPayB4Holiday.setEnabled(applyforleaveCanEditRequestGet);
            this.textView110.setEnabled(applyforleaveCanEditRequestGet);
            this.textView117.setEnabled(applyforleaveCanEditRequestGet);
            this.textView118.setEnabled(applyforleaveCanEditRequestGet);
            this.textView119.setEnabled(applyforleaveCanEditRequestGet);
            this.textView120.setEnabled(applyforleaveCanEditRequestGet);
            this.textView122.setEnabled(applyforleaveCanEditRequestGet);
            this.textView69.setEnabled(applyforleaveCanEditRequestGet);
            this.textView72.setEnabled(applyforleaveCanEditRequestGet);
            this.textView73.setEnabled(applyforleaveCanEditRequestGet);
            this.textView75.setEnabled(applyforleaveCanEditRequestGet);
            this.textView76.setEnabled(applyforleaveCanEditRequestGet);
            this.textView77.setEnabled(applyforleaveCanEditRequestGet);
            this.textView79.setEnabled(applyforleaveCanEditRequestGet);
            this.textView80.setEnabled(applyforleaveCanEditRequestGet);
            this.tvApplyForLeaveStatusText.setEnabled(applyforleaveCanEditRequestGet);
        }
        // The relationship edit text shows RelationshipWithDependant, and its watcher reports
        // edits to the model's onChangeRelationshipWithDependant.
        if ((dirtyFlags & 0xc00000002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText4, applyforleaveRelationshipWithDependantGet);
        }
        if ((dirtyFlags & 0xc40000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText8, applyforleaveNameOfDependantGet);
        }
        if ((dirtyFlags & 0xc00000080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etStaffDetailsItemTemplateValue, applyforleaveRequestCommentsEmployeeGet);
        }
        // Read-only hides the horizontal scroll view; editable shows it.
        if ((dirtyFlags & 0xc00400000L) != 0) {

            this.horizontalScrollView.setVisibility(applyforleaveIsReadOnlyViewGONEViewVISIBLE);
        }
        // The preview image follows the inverted DocumentNoImage value computed earlier.
        if ((dirtyFlags & 0xc00001000L) != 0) {

            this.imApplyForLeavePreview.setVisibility(applyforleaveDocumentNoImageViewGONEViewVISIBLE);
        }
        // The two reviewer text views and the reviewers spinner always share one visibility.
        if ((dirtyFlags & 0xc20000000L) != 0) {

            this.mboundView28.setVisibility(applyforleaveShowReviewersViewVISIBLEViewGONE);
            this.mboundView29.setVisibility(applyforleaveShowReviewersViewVISIBLEViewGONE);
            this.spApplyforLeaveReviewersItemsSource.setVisibility(applyforleaveShowReviewersViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc00000200L) != 0) {

            // Both dependant-detail layouts use the same value, so they are never shown apart.
            this.mboundView31.setVisibility(applyforleaveShowDependantDetailsViewVISIBLEViewGONE);
            this.mboundView34.setVisibility(applyforleaveShowDependantDetailsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc00002000L) != 0) {

            this.mboundView41.setVisibility(applyforleaveCanAttachDocumentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc00004000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView45, applyforleaveEndterDateTextGet);
        }
        if ((dirtyFlags & 0xc00800000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView46, applyforleaveApprovedByTextGet);
        }
        if ((dirtyFlags & 0xc00000001L) != 0) {

            this.mboundView7.setVisibility(applyforleaveCanRecommendRequestViewVISIBLEViewGONE);
        }
        // With ShowFixedTimes true the fixed-times spinner is VISIBLE and the part-day switch
        // GONE; with false it is the reverse.
        if ((dirtyFlags & 0xc80000000L) != 0) {

            this.spApplyforLeaveFixedTimesItemsSource.setVisibility(applyforleaveShowFixedTimesViewVISIBLEViewGONE);
            this.swApplyforleaveIsPartDay.setVisibility(applyforleaveShowFixedTimesViewGONEViewVISIBLE);
        }
        // IsPartDay checks the switch and shows both time text views. Their text (bits 8 and 6)
        // and enabled state (bit 5) are still updated while they are hidden.
        if ((dirtyFlags & 0xc00200000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swApplyforleaveIsPartDay, applyforleaveIsPartDayGet);
            this.textView76.setVisibility(applyforleaveIsPartDayViewVISIBLEViewGONE);
            this.textView77.setVisibility(applyforleaveIsPartDayViewVISIBLEViewGONE);
        }
        // The pay switch's checked state follows RequestPayB4Holiday; its visibility follows
        // ShowPayb4GoingOnHoliday under a separate mask.
        if ((dirtyFlags & 0xc08000000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swApplyforleaveRequestPayB4Holiday, applyforleaveRequestPayB4HolidayGet);
        }
        if ((dirtyFlags & 0xd00000000L) != 0) {

            this.swApplyforleaveRequestPayB4Holiday.setVisibility(applyforleaveShowPayb4GoingOnHolidayViewVISIBLEViewGONE);
        }
        // textView120 gets its text from LeaveBalance (bit 33) and its visibility from
        // ShowLeaveBalance (bit 26), and each is written only when its own bit or a full pass asks
        // for it.
        if ((dirtyFlags & 0xe00000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView120, applyforleaveLeaveBalanceGet);
        }
        if ((dirtyFlags & 0xc04000000L) != 0) {

            this.textView120.setVisibility(applyforleaveShowLeaveBalanceViewVISIBLEViewGONE);
        }
        // The formatted start and end dates are written under their own masks, so a null date puts
        // null text into its view.
        if ((dirtyFlags & 0xc00100000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView73, applyforleaveRequestStartDateToStringDdMMYyyy);
        }
        if ((dirtyFlags & 0xc00080000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView75, applyforleaveRequestEndDateToStringDdMMYyyy);
        }
        if ((dirtyFlags & 0xc00000100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView76, applyforleaveRequestStartTimeGet);
        }
        if ((dirtyFlags & 0xc00000040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView77, applyforleaveRequestEndTimeGet);
        }
        // The status text and its visibility are written under bits 25 and 18 respectively.
        if ((dirtyFlags & 0xc02000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplyForLeaveStatusText, applyforleaveLeaveItemStatusTextGet);
        }
        if ((dirtyFlags & 0xc00040000L) != 0) {

            this.tvApplyForLeaveStatusText.setVisibility(applyforleaveShowLeaveItemStatusTextViewVISIBLEViewGONE);
        }
    }

    /**
     * Click wrapper that forwards to the model's cmdRequestDelete. All 15 OnClickListenerImpl
     * classes share this shape and differ only in the model method they call; this one is attached
     * to button21.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ApplyForLeave value;
        /**
         * Stores the target model and returns the wrapper only for a non-null model. A null model
         * yields null, so the view would get no listener instead of one pointing at nothing.
         */
        public OnClickListenerImpl setValue(ApplyForLeave value){
            this.value = value;
            return (value == null) ? null : this;
        }
        /**
         * value is used unchecked. The wrapper reaches a view only through a non-null setValue,
         * and a pass with a null model replaces it on the view with null.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdRequestDelete(arg0); 
        }
    }
    /**
     * Forwards to cmdSave. The same instance serves both button22 and button9.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ApplyForLeave value;
        public OnClickListenerImpl1 setValue(ApplyForLeave value){
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdSave(arg0); 
        }
    }
    /**
     * Forwards to onChangeRequestStartTime. It is attached to textView76, which is visible only
     * while IsPartDay is true.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ApplyForLeave value;
        public OnClickListenerImpl2 setValue(ApplyForLeave value){
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChangeRequestStartTime(arg0); 
        }
    }
    /**
     * Forwards to cmdSaveDocument. It is attached to button222, which is shown by
     * CanSaveLeaveDocument.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ApplyForLeave value;
        public OnClickListenerImpl3 setValue(ApplyForLeave value){
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdSaveDocument(arg0); 
        }
    }
    /**
     * Forwards to cmdUploadDocument. It is attached to btnApplyForLeaveUpload, whose visibility
     * this binding does not set.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private ApplyForLeave value;
        public OnClickListenerImpl4 setValue(ApplyForLeave value){
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdUploadDocument(arg0); 
        }
    }
    /**
     * Forwards to cmdDeleteDocument. It is attached to btnApplyForLeaveDelete, which is shown by
     * CanDeleteDocument.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private ApplyForLeave value;
        public OnClickListenerImpl5 setValue(ApplyForLeave value){
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdDeleteDocument(arg0); 
        }
    }
    /**
     * Forwards to cmdRequestRecommend. It is attached to mboundView7, which is shown by
     * CanRecommendRequest.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private ApplyForLeave value;
        public OnClickListenerImpl6 setValue(ApplyForLeave value){
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdRequestRecommend(arg0); 
        }
    }
    /**
     * Forwards to onChangeRequestEndDate. It is attached to textView75, which displays the
     * formatted end date.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private ApplyForLeave value;
        public OnClickListenerImpl7 setValue(ApplyForLeave value){
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChangeRequestEndDate(arg0); 
        }
    }
    /**
     * Forwards to onChangeRequestEndTime. It is attached to textView77, which is visible only for
     * part-day requests.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private ApplyForLeave value;
        public OnClickListenerImpl8 setValue(ApplyForLeave value){
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChangeRequestEndTime(arg0); 
        }
    }
    /**
     * Forwards to onChangeRequestStartDate. It is attached to textView73, which displays the
     * formatted start date.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private ApplyForLeave value;
        public OnClickListenerImpl11 setValue(ApplyForLeave value){
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChangeRequestStartDate(arg0); 
        }
    }
    /**
     * Forwards to cmdRequestApprove. It is attached to button18, whose label is
     * ApproveRequestText.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private ApplyForLeave value;
        public OnClickListenerImpl10 setValue(ApplyForLeave value){
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdRequestApprove(arg0); 
        }
    }
    /**
     * Forwards to cmdBack. It is attached to imageButton10, which this binding never hides or
     * disables.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private ApplyForLeave value;
        public OnClickListenerImpl9 setValue(ApplyForLeave value){
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdBack(arg0); 
        }
    }
    /**
     * Forwards to cmdRequestDeclined. It is attached to button20, whose label is
     * DeclineRequestText.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private ApplyForLeave value;
        public OnClickListenerImpl12 setValue(ApplyForLeave value){
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdRequestDeclined(arg0); 
        }
    }
    /**
     * Forwards to cmdRequestCancelApproval. It is attached to button23, which is shown by
     * CanCancelRequest.
     */
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener{
        private ApplyForLeave value;
        public OnClickListenerImpl13 setValue(ApplyForLeave value){
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdRequestCancelApproval(arg0); 
        }
    }
    /**
     * Forwards to cmdDownloadDocument. It is attached to the preview image imApplyForLeavePreview.
     */
    public static class OnClickListenerImpl14 implements android.view.View.OnClickListener{
        private ApplyForLeave value;
        public OnClickListenerImpl14 setValue(ApplyForLeave value){
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdDownloadDocument(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both flag words start with every bit set, but the constructor's invalidateAll replaces them
     * with bit 35 and zero before any pass. mDirtyFlags_1 is zeroed by invalidateAll and
     * executeBindings, and hasPendingBindings counts it as pending work whenever it is nonzero.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): applyforleave.CanRecommendRequest
        flag 1 (0x2L): applyforleave.RelationshipWithDependant
        flag 2 (0x4L): applyforleave.CanCancelRequest
        flag 3 (0x8L): applyforleave.CanDeleteDocument
        flag 4 (0x10L): applyforleave.CanUpdateLeave
        flag 5 (0x20L): applyforleave.CanEditRequest
        flag 6 (0x40L): applyforleave.RequestEndTime
        flag 7 (0x80L): applyforleave.RequestCommentsEmployee
        flag 8 (0x100L): applyforleave.RequestStartTime
        flag 9 (0x200L): applyforleave.ShowDependantDetails
        flag 10 (0x400L): applyforleave.CanDeleteRequest
        flag 11 (0x800L): applyforleave.CanDeclineRequest
        flag 12 (0x1000L): applyforleave.DocumentNoImage
        flag 13 (0x2000L): applyforleave.CanAttachDocument
        flag 14 (0x4000L): applyforleave.EndterDateText
        flag 15 (0x8000L): applyforleave.ApproveRequestText
        flag 16 (0x10000L): applyforleave.DeclineRequestText
        flag 17 (0x20000L): applyforleave.CanApplyLeave
        flag 18 (0x40000L): applyforleave.ShowLeaveItemStatusText
        flag 19 (0x80000L): applyforleave.RequestEndDate
        flag 20 (0x100000L): applyforleave.RequestStartDate
        flag 21 (0x200000L): applyforleave.IsPartDay
        flag 22 (0x400000L): applyforleave.IsReadOnly
        flag 23 (0x800000L): applyforleave.ApprovedByText
        flag 24 (0x1000000L): applyforleave.CanApproveRequest
        flag 25 (0x2000000L): applyforleave.LeaveItemStatusText
        flag 26 (0x4000000L): applyforleave.ShowLeaveBalance
        flag 27 (0x8000000L): applyforleave.RequestPayB4Holiday
        flag 28 (0x10000000L): applyforleave.CanSaveLeaveDocument
        flag 29 (0x20000000L): applyforleave.ShowReviewers
        flag 30 (0x40000000L): applyforleave.NameOfDependant
        flag 31 (0x80000000L): applyforleave.ShowFixedTimes
        flag 32 (0x100000000L): applyforleave.ShowPayb4GoingOnHoliday
        flag 33 (0x200000000L): applyforleave.LeaveBalance
        flag 34 (0x400000000L): applyforleave
        flag 35 (0x800000000L): invalidate all
    flag mapping end*/
    //end
}
