/*
 * Binds the approver transfer layout to a FormApproverTransferPage. It attaches the page's click
 * handlers, comment watcher and spinner listeners, copies the page's comment text into the
 * EditText, and shows or hides the button row from isModifying. Setting the page, invalidateAll,
 * or a change to either watched observable only ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, reads just the page members
 * they cover, and then updates the views outside the lock.
 */
package com.rallanex.rallanex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallanex.rallanex.R;

/**
 * Bits of mDirtyFlags are 0x1 for a comment field change, 0x2 for an isModifying change, 0x4 for a
 * new page and 0x8 for a full invalidate. executeBindings tests them with masks 0xc (listeners),
 * 0xd (comment text) and 0xe (button row visibility).
 */
public class FormApproverTransferBindingImpl extends FormApproverTransferBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 8 to 13 of the bindings
     * array; slots 0 to 7 hold the root and the views that do.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 8);
        sViewsWithIds.put(R.id.lLayoutForCheckListDLGHeader, 9);
        sViewsWithIds.put(R.id.textView112, 10);
        sViewsWithIds.put(R.id.spFormTemplateLabelCombo_label, 11);
        sViewsWithIds.put(R.id.textView9_label, 12);
        sViewsWithIds.put(R.id.progressBarLayout, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Reached only through bindings[3]; executeBindings gives it the transfer listener, while
     * mboundView4 (slot 4) gets the cancel listener.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    @Nullable
    private OnClickListenerImpl mFormapprovertransferCmdBackAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mFormapprovertransferTransferAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mFormapprovertransferCancelAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FormApproverTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 14-element array, so index 13, the highest slot
        // in sViewsWithIds, still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FormApproverTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots used with updateRegistration: slot 0 for the comment
        // field, slot 1 for isModifying. Each cast must match the view at that index, for example
        // bindings[7] is the comment EditText.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[6]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        this.etTransferComment.setTag(null);
        this.imageButton11.setTag(null);
        this.layoutButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.spFormTransferName.setTag(null);
        this.spFormTransferSource.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with bit 0x8, which every mask in executeBindings
        // includes, so the first bind sets every listener, the text and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which includes the time from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is accepted; any other id returns false and changes nothing, and a
        // non-null value of another type fails the cast.
        if (15 == variableId) {
            setFormapprovertransfer((com.rallanex.rallanex.forms.FormApproverTransferPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormapprovertransfer(@Nullable com.rallanex.rallanex.forms.FormApproverTransferPage Formapprovertransfer) {
        // The field is written before the flag is raised so the next executeBindings reads the new
        // page.
        this.mFormapprovertransfer = Formapprovertransfer;
        synchronized(this) {
            // Bit 0x4 falls in all three masks, so a new page rewires listeners and refreshes both
            // text and visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the comment field, 1 for
        // isModifying; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFormapprovertransferTxtTransferComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFormapprovertransferIsModifying((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormapprovertransferTxtTransferComment(androidx.databinding.ObservableField<java.lang.String> FormapprovertransferTxtTransferComment, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when its value is set, marks bit 0x1;
        // returning true lets the base class schedule a rebind. Bit 0x1 is only in mask 0xd, so
        // only the EditText text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormapprovertransferIsModifying(androidx.databinding.ObservableBoolean FormapprovertransferIsModifying, int fieldId) {
        // Bit 0x2 is only in mask 0xe, so an isModifying change touches nothing but the button
        // row's visibility.
        if (fieldId == 0) {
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
        // Copies and zeroes the flags under the lock so a change arriving during the bind sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> formapprovertransferTxtTransferComment = null;
        android.text.TextWatcher formapprovertransferOnChangeTransferComment = null;
        com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener<java.lang.String> formapprovertransferOnChangeSelectedTransferSource = null;
        androidx.databinding.ObservableBoolean formapprovertransferIsModifying = null;
        int formapprovertransferIsModifyingViewVISIBLEViewINVISIBLE = 0;
        com.rallanex.rallanex.forms.FormApproverTransferPage formapprovertransfer = mFormapprovertransfer;
        OnClickListenerImpl formapprovertransferCmdBackAndroidViewViewOnClickListener = null;
        java.lang.String FormapprovertransferTxtTransferCommentAndroidWidgetEdiJava = null;
        OnClickListenerImpl1 formapprovertransferTransferAndroidViewViewOnClickListener = null;
        com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener<java.lang.String> formapprovertransferOnChangeSelectedTransferName = null;
        OnClickListenerImpl2 formapprovertransferCancelAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Listeners are reread only for a new page or a full invalidate. With a null page the
            // locals stay null, so the views below have their listeners cleared.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (formapprovertransfer != null) {
                        // read formapprovertransfer::cmdBack
                        if (mFormapprovertransferCmdBackAndroidViewViewOnClickListener == null) {
                            mFormapprovertransferCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue points the reused listener at the current page and returns it,
                        // or null for a null page.
                        formapprovertransferCmdBackAndroidViewViewOnClickListener = mFormapprovertransferCmdBackAndroidViewViewOnClickListener.setValue(formapprovertransfer);
                        formapprovertransferOnChangeTransferComment = formapprovertransfer.onChangeTransferComment;
                        formapprovertransferOnChangeSelectedTransferSource = formapprovertransfer.onChangeSelectedTransferSource;
                        // read formapprovertransfer::cancel
                        if (mFormapprovertransferCancelAndroidViewViewOnClickListener == null) {
                            mFormapprovertransferCancelAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        formapprovertransferCancelAndroidViewViewOnClickListener = mFormapprovertransferCancelAndroidViewViewOnClickListener.setValue(formapprovertransfer);
                        // read formapprovertransfer::transfer
                        if (mFormapprovertransferTransferAndroidViewViewOnClickListener == null) {
                            mFormapprovertransferTransferAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        formapprovertransferTransferAndroidViewViewOnClickListener = mFormapprovertransferTransferAndroidViewViewOnClickListener.setValue(formapprovertransfer);
                        formapprovertransferOnChangeSelectedTransferName = formapprovertransfer.onChangeSelectedTransferName;
                    }
            }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (formapprovertransfer != null) {
                        // read formapprovertransfer.txtTransferComment
                        formapprovertransferTxtTransferComment = formapprovertransfer.txtTransferComment;
                    }
                    if (formapprovertransferTxtTransferComment != null) {
                        // read formapprovertransfer.txtTransferComment.get()
                        FormapprovertransferTxtTransferCommentAndroidWidgetEdiJava = formapprovertransferTxtTransferComment.get();
                    }
                    // Moves observation slot 0 to the current field, or drops it when null, so
                    // later set() calls on that field reach onFieldChange with localFieldId 0.
                    updateRegistration(0, formapprovertransferTxtTransferComment);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (formapprovertransfer != null) {
                        // read formapprovertransfer.isModifying
                        formapprovertransferIsModifying = formapprovertransfer.isModifying;
                    }
                    updateRegistration(1, formapprovertransferIsModifying);


                    // A null page or null isModifying counts as false and gives INVISIBLE.
                    // Example: isModifying set to true raises only bit 0x2; 0x2 & 0xc and 0x2 &
                    // 0xd are both 0, so only this block runs and layoutButton becomes VISIBLE.
                    if ((dirtyFlags & 0xeL) != 0) {
                        if(formapprovertransferIsModifying!= null) {
                            // read formapprovertransfer.isModifying.get()
                            boolean formapprovertransferIsModifyingGet = formapprovertransferIsModifying.get();
                            if((dirtyFlags & 0xeL) != 0) {
                                if(formapprovertransferIsModifyingGet) {
                                        dirtyFlags |= 0x20L;
                                }
                                else {
                                        dirtyFlags |= 0x10L;
                                }
                            }
                        }


                        // read formapprovertransfer.isModifying.get() ? View.VISIBLE : View.INVISIBLE
                        formapprovertransferIsModifyingViewVISIBLEViewINVISIBLE = ((formapprovertransferIsModifying != null) ? (formapprovertransferIsModifying.get()) : (false)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                    }
                }
            }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // Applied under the same 0xc mask used to read them, so each view's listener matches
            // the page read in this pass.
            this.etTransferComment.addTextChangedListener(formapprovertransferOnChangeTransferComment);
            this.imageButton11.setOnClickListener(formapprovertransferCmdBackAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(formapprovertransferTransferAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(formapprovertransferCancelAndroidViewViewOnClickListener);
            this.spFormTransferName.setOnItemSelectedListener(formapprovertransferOnChangeSelectedTransferName);
            this.spFormTransferSource.setOnItemSelectedListener(formapprovertransferOnChangeSelectedTransferSource);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText leaves the EditText untouched when its current text
            // already equals the new value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTransferComment, FormapprovertransferTxtTransferCommentAndroidWidgetEdiJava);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.layoutButton.setVisibility(formapprovertransferIsModifyingViewVISIBLEViewINVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.forms.FormApproverTransferPage value;
        public OnClickListenerImpl setValue(com.rallanex.rallanex.forms.FormApproverTransferPage value) {
            this.value = value;
            // Returns null for a null page, so the view gets no listener while there is no page.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the page's cmdBack; attached to imageButton11.
            this.value.cmdBack(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.forms.FormApproverTransferPage value;
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.forms.FormApproverTransferPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the page's transfer handler; attached to mboundView3.
            this.value.transfer(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.forms.FormApproverTransferPage value;
        public OnClickListenerImpl2 setValue(com.rallanex.rallanex.forms.FormApproverTransferPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the page's cancel handler; attached to mboundView4.
            this.value.cancel(arg0); 
        }
    }
}
