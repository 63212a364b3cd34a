/*
 * Connects the staff photo-change screen's views to a StaffChangePhoto model. It writes the
 * model's username into a text view, shows or hides three buttons from the model's observable
 * booleans, and routes six clicks to the model's command methods. Setting the model, or a change
 * in an observed field, only ORs a bit into mDirtyFlags and asks for a rebind. executeBindings
 * later copies and clears those bits and updates just the views whose bits are set. Four
 * observable fields are watched under local ids 0 to 3, and click listeners are cached in fields
 * and reused across rebinds, each pointed at the current model.
 */
package com.rallanex.rallanex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.R;
import com.rallanex.rallanex.staff.StaffChangePhoto;

public class StaffChangePhotoBindingImpl extends StaffChangePhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 8 to 11 of the bindings array that mapBindings builds; none of
        // these four views is updated in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView102, 8);
        sViewsWithIds.put(R.id.linearLayout3, 9);
        sViewsWithIds.put(R.id.imExpandedStaffPhoto, 10);
        sViewsWithIds.put(R.id.progressBarLayout, 11);
    }
    // variables
    private OnClickListenerImpl mStaffchangephotoCmdBackAndroidViewViewOnClickListener;
    /**
     * Like the back-click listener above it, each of these is created the first time
     * executeBindings needs it and then reused, with setValue repointing it at the current model.
     */
    private OnClickListenerImpl1 mStaffchangephotoCmdDeleteAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mStaffchangephotoCmdSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mStaffchangephotoCmdSelectPhotoAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mStaffchangephotoCmdCancelAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mStaffchangephotoCmdViewPhotoAndroidViewViewOnClickListener;

    public StaffChangePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 12-element array, by binding tag or
        // through sViewsWithIds, which the private constructor then hands to the superclass by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private StaffChangePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can register, matching the local
        // ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on each view taken from slots 0 to 7 now that mapping is done.
        this.button16.setTag(null);
        this.button17.setTag(null);
        this.button19.setTag(null);
        this.button25.setTag(null);
        this.imageButton8.setTag(null);
        this.imgStaffChangePhotoEmployeePhoto.setTag(null);
        this.staffChangePhotoContainer.setTag(null);
        this.tvStaffClockedInEmployeeName.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind, so the views get values even if no
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any earlier bits rather than ORing them in: 0x20 alone is enough, because every
        // mask tested in executeBindings (0x30, 0x31, 0x32, 0x34, 0x38, 0x3f) includes that bit.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use; any nonzero value means a rebind is still
        // pending.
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
        // Only variable id 33 is accepted; for any other id nothing is stored and false is
        // returned.
        if (33 == variableId) {
            setStaffchangephoto((StaffChangePhoto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStaffchangephoto(@Nullable StaffChangePhoto Staffchangephoto) {
        // Swapping the model sets bit 0x10, which in executeBindings re-reads every field of the
        // new model, re-registers all four observables and repoints all six click listeners. A
        // null model is allowed: the name text becomes null, the three buttons become GONE and no
        // click handlers are installed.
        this.mStaffchangephoto = Staffchangephoto;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Raises a change for id 33 on this binding's own observers before scheduling the rebind.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 username, 1
        // delete flag, 2 cancel flag, 3 modifying flag. Any other slot returns false, which sets
        // no dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeStaffchangephotoUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStaffchangephotoEmployeeImageCanDelete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeStaffchangephotoEmployeeImageCanCancel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeStaffchangephotoIsModifing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStaffchangephotoUsername(androidx.databinding.ObservableField<java.lang.String> StaffchangephotoUsername, int fieldId) {
        // Only fieldId 0, the observable's whole-value change, counts; returning true asks for a
        // rebind, and bit 0x1 then refreshes the name text through the 0x31 block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStaffchangephotoEmployeeImageCanDelete(androidx.databinding.ObservableBoolean StaffchangephotoEmployeeImageCanDelete, int fieldId) {
        // Bit 0x2 reaches only the 0x32 blocks, which recompute and apply button17's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStaffchangephotoEmployeeImageCanCancel(androidx.databinding.ObservableBoolean StaffchangephotoEmployeeImageCanCancel, int fieldId) {
        // Bit 0x4 reaches only the 0x34 blocks, which recompute and apply button16's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStaffchangephotoIsModifing(androidx.databinding.ObservableBoolean StaffchangephotoIsModifing, int fieldId) {
        // Bit 0x8 reaches only the 0x38 blocks, which recompute and apply button25's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while the views
        // are being updated sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model or a field is null: null text and false flags. Each
        // visibility local is overwritten in its own block before it is applied.
        java.lang.String staffchangephotoUsernameGet = null;
        int staffchangephotoEmployeeImageCanDeleteVisibility = 0;
        boolean staffchangephotoEmployeeImageCanCancel = false;
        boolean staffchangephotoEmployeeImageCanDelete = false;
        boolean staffchangephotoIsModifing = false;
        int staffchangephotoEmployeeImageCanCancelVisibility = 0;
        com.rallanex.rallanex.staff.StaffChangePhoto staffchangephoto = mStaffchangephoto;
        androidx.databinding.ObservableBoolean staffchangephotoEmployeeImageCanDelete1 = null;
        OnClickListenerImpl staffchangephotoCmdBackAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean staffchangephotoEmployeeImageCanCancel1 = null;
        OnClickListenerImpl4 staffchangephotoCmdCancelAndroidViewViewOnClickListener = null;
        int staffchangephotoIsModifingVisibility = 0;
        OnClickListenerImpl3 staffchangephotoCmdSelectPhotoAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> staffchangephotoUsername = null;
        OnClickListenerImpl1 staffchangephotoCmdDeleteAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 staffchangephotoCmdSaveAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 staffchangephotoCmdViewPhotoAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean staffchangephotoIsModifing1 = null;

        // 0x3f covers the four field bits, the model bit 0x10 and the full-invalidate bit 0x20.
        // Example: a username change alone gives 0x1, so only the 0x31 blocks run and just the
        // name text is rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {

                // With a null model every listener local stays null, and the later 0x30 block
                // removes the click handlers from all six views.
                if (staffchangephoto != null) {
                    // read (staffchangephoto)::cmdBackAction
                    staffchangephotoCmdBackAndroidViewViewOnClickListener = (((mStaffchangephotoCmdBackAndroidViewViewOnClickListener == null) ? (mStaffchangephotoCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mStaffchangephotoCmdBackAndroidViewViewOnClickListener).setValue(staffchangephoto));
                    // read (staffchangephoto)::cmdDeleteAction
                    staffchangephotoCmdDeleteAndroidViewViewOnClickListener = (((mStaffchangephotoCmdDeleteAndroidViewViewOnClickListener == null) ? (mStaffchangephotoCmdDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mStaffchangephotoCmdDeleteAndroidViewViewOnClickListener).setValue(staffchangephoto));
                    // read (staffchangephoto)::cmdSaveAction
                    staffchangephotoCmdSaveAndroidViewViewOnClickListener = (((mStaffchangephotoCmdSaveAndroidViewViewOnClickListener == null) ? (mStaffchangephotoCmdSaveAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mStaffchangephotoCmdSaveAndroidViewViewOnClickListener).setValue(staffchangephoto));
                    // read (staffchangephoto)::cmdSelectPhotoAction
                    staffchangephotoCmdSelectPhotoAndroidViewViewOnClickListener = (((mStaffchangephotoCmdSelectPhotoAndroidViewViewOnClickListener == null) ? (mStaffchangephotoCmdSelectPhotoAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mStaffchangephotoCmdSelectPhotoAndroidViewViewOnClickListener).setValue(staffchangephoto));
                    // read (staffchangephoto)::cmdCancelAction
                    staffchangephotoCmdCancelAndroidViewViewOnClickListener = (((mStaffchangephotoCmdCancelAndroidViewViewOnClickListener == null) ? (mStaffchangephotoCmdCancelAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mStaffchangephotoCmdCancelAndroidViewViewOnClickListener).setValue(staffchangephoto));
                    // read (staffchangephoto)::cmdViewPhotoAction
                    staffchangephotoCmdViewPhotoAndroidViewViewOnClickListener = (((mStaffchangephotoCmdViewPhotoAndroidViewViewOnClickListener == null) ? (mStaffchangephotoCmdViewPhotoAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mStaffchangephotoCmdViewPhotoAndroidViewViewOnClickListener).setValue(staffchangephoto));
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (staffchangephoto != null) {
                        // read staffchangephoto.Username
                        staffchangephotoUsername = staffchangephoto.Username;
                    }
                    // Points local slot 0 at the model's current Username field so that its later
                    // changes arrive in onFieldChange; with a null model, null is passed for that
                    // slot.
                    updateRegistration(0, staffchangephotoUsername);


                    // A null field leaves the text null.
                    if (staffchangephotoUsername != null) {
                        // read staffchangephoto.Username.get()
                        staffchangephotoUsernameGet = staffchangephotoUsername.get();
                    }
            }
            // Example: EmployeeImageCanDelete holding true gives VISIBLE for button17, while
            // false, a null field or a null model gives GONE.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (staffchangephoto != null) {
                        // read staffchangephoto.EmployeeImageCanDelete
                        staffchangephotoEmployeeImageCanDelete1 = staffchangephoto.EmployeeImageCanDelete;
                    }
                    updateRegistration(1, staffchangephotoEmployeeImageCanDelete1);


                        if (staffchangephotoEmployeeImageCanDelete1 != null) {
                            // read staffchangephoto.EmployeeImageCanDelete.get()
                            staffchangephotoEmployeeImageCanDelete = staffchangephotoEmployeeImageCanDelete1.get();
                        }
                        if((dirtyFlags & 0x32L) != 0) {
                            if(staffchangephotoEmployeeImageCanDelete) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
                    // read staffchangephoto.EmployeeImageCanDelete.get() ? View.VISIBLE : View.GONE
                    staffchangephotoEmployeeImageCanDeleteVisibility = ((staffchangephotoEmployeeImageCanDelete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for the cancel flag, which drives button16's visibility.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (staffchangephoto != null) {
                        // read staffchangephoto.EmployeeImageCanCancel
                        staffchangephotoEmployeeImageCanCancel1 = staffchangephoto.EmployeeImageCanCancel;
                    }
                    updateRegistration(2, staffchangephotoEmployeeImageCanCancel1);


                        if (staffchangephotoEmployeeImageCanCancel1 != null) {
                            // read staffchangephoto.EmployeeImageCanCancel.get()
                            staffchangephotoEmployeeImageCanCancel = staffchangephotoEmployeeImageCanCancel1.get();
                        }
                        if((dirtyFlags & 0x34L) != 0) {
                            if(staffchangephotoEmployeeImageCanCancel) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                    // read staffchangephoto.EmployeeImageCanCancel.get() ? View.VISIBLE : View.GONE
                    staffchangephotoEmployeeImageCanCancelVisibility = ((staffchangephotoEmployeeImageCanCancel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for IsModifing, which drives button25, so that button is shown only
            // while the flag is true.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (staffchangephoto != null) {
                        // read staffchangephoto.IsModifing
                        staffchangephotoIsModifing1 = staffchangephoto.IsModifing;
                    }
                    updateRegistration(3, staffchangephotoIsModifing1);


                        if (staffchangephotoIsModifing1 != null) {
                            // read staffchangephoto.IsModifing.get()
                            staffchangephotoIsModifing = staffchangephotoIsModifing1.get();
                        }
                        if((dirtyFlags & 0x38L) != 0) {
                            if(staffchangephotoIsModifing) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                    // read staffchangephoto.IsModifing.get() ? View.VISIBLE : View.GONE
                    staffchangephotoIsModifingVisibility = ((staffchangephotoIsModifing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are applied only when the model itself changed or everything was invalidated,
        // since a field change never alters which model the listeners point at.
        if ((dirtyFlags & 0x30L) != 0) {

            this.button16.setOnClickListener(staffchangephotoCmdCancelAndroidViewViewOnClickListener);
            this.button17.setOnClickListener(staffchangephotoCmdDeleteAndroidViewViewOnClickListener);
            this.button19.setOnClickListener(staffchangephotoCmdSelectPhotoAndroidViewViewOnClickListener);
            this.button25.setOnClickListener(staffchangephotoCmdSaveAndroidViewViewOnClickListener);
            this.imageButton8.setOnClickListener(staffchangephotoCmdBackAndroidViewViewOnClickListener);
            this.imgStaffChangePhotoEmployeePhoto.setOnClickListener(staffchangephotoCmdViewPhotoAndroidViewViewOnClickListener);
        }
        // Each visibility, and the text below, is written only when its own field bit, the model
        // bit or the full-invalidate bit is set, matching the block that computed it.
        if ((dirtyFlags & 0x34L) != 0) {

            this.button16.setVisibility(staffchangephotoEmployeeImageCanCancelVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.button17.setVisibility(staffchangephotoEmployeeImageCanDeleteVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.button25.setVisibility(staffchangephotoIsModifingVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStaffClockedInEmployeeName, staffchangephotoUsernameGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model whose back command runs; one instance is reused across rebinds for
         * imageButton8.
         */
        private com.rallanex.rallanex.staff.StaffChangePhoto value;
        /**
         * Returns null for a null model, so the caller's expression yields no listener; otherwise
         * it repoints and returns itself, letting the caller create or reuse and assign in one
         * expression.
         */
        public OnClickListenerImpl setValue(com.rallanex.rallanex.staff.StaffChangePhoto value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null model, so every instance it
            // installs holds one.
            this.value.cmdBack(arg0); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl, installed on button17 and forwarding clicks to the
     * model's delete command.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.staff.StaffChangePhoto value;
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.staff.StaffChangePhoto value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdDelete(arg0); 
        }
    }
    /**
     * Same shape, installed on button25 and forwarding clicks to the model's save command.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.staff.StaffChangePhoto value;
        public OnClickListenerImpl2 setValue(com.rallanex.rallanex.staff.StaffChangePhoto value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdSave(arg0); 
        }
    }
    /**
     * Same shape, installed on button19 and forwarding clicks to the model's select-photo command.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.staff.StaffChangePhoto value;
        public OnClickListenerImpl3 setValue(com.rallanex.rallanex.staff.StaffChangePhoto value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdSelectPhoto(arg0); 
        }
    }
    /**
     * Same shape, installed on button16 and forwarding clicks to the model's cancel command.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.staff.StaffChangePhoto value;
        public OnClickListenerImpl4 setValue(com.rallanex.rallanex.staff.StaffChangePhoto value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdCancel(arg0); 
        }
    }
    /**
     * Same shape, installed on imgStaffChangePhotoEmployeePhoto and forwarding clicks to the
     * model's view-photo command.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.staff.StaffChangePhoto value;
        public OnClickListenerImpl5 setValue(com.rallanex.rallanex.staff.StaffChangePhoto value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdViewPhoto(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staffchangephoto.Username
        flag 1 (0x2L): staffchangephoto.EmployeeImageCanDelete
        flag 2 (0x4L): staffchangephoto.EmployeeImageCanCancel
        flag 3 (0x8L): staffchangephoto.IsModifing
        flag 4 (0x10L): staffchangephoto
        flag 5 (0x20L): null
        flag 6 (0x40L): staffchangephoto.IsModifing.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): staffchangephoto.IsModifing.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): staffchangephoto.EmployeeImageCanCancel.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): staffchangephoto.EmployeeImageCanCancel.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): staffchangephoto.EmployeeImageCanDelete.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): staffchangephoto.EmployeeImageCanDelete.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
