/*
 * Keeps the views of a form checklist screen in step with a FormCheckListDLG object's observable
 * fields and click handlers. Setting the dialog through setFormchecklistdlg, or calling
 * invalidateAll, marks dirty bits, and each of the 24 observable fields reports its own changes
 * through onFieldChange, which sets that field's bit. executeBindings later takes and clears those
 * bits, reads only the fields they cover, re-registers change listeners on them through
 * updateRegistration, and pushes text, visibility, enabled state and listeners onto the views.
 * Bits 0 to 23 stand for the fields, bit 24 for a new dialog object and bit 25 for a full
 * invalidation, so every mask that includes bits 24 and 25 reruns on either.
 */
package com.rallanex.rallanex.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rallanex.rallanex.ProgressBarLayout;
import com.rallanex.rallanex.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rallanex.rallanex.forms.FormCheckListDLG;
import com.rallanex.rallanex.model.froms.FormTemplateLabel;
import com.rallanex.rallanex.staff.StaffDetailsComponent;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class FormsFormCheckListDlgBindingImpl extends FormsFormCheckListDlgBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings gets no include
     * information to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 28 to 39 of the bindings array for views that are found by id
        // rather than by a binding tag; none of them has a bound expression, so the constructor
        // never clears their tags.
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a layout id with a fixed slot index; the casts in the private constructor
        // read the same slots, so a slot number changed here must be changed there too.
        sViewsWithIds.put(R.id.appBar, 28);
        sViewsWithIds.put(R.id.collapsing_toolbar, 29);
        sViewsWithIds.put(R.id.lLayoutForCheckListDLGHeader, 30);
        sViewsWithIds.put(R.id.textView112, 31);
        sViewsWithIds.put(R.id.linearLayout, 32);
        sViewsWithIds.put(R.id.reViewFormApproverTransfer, 33);
        sViewsWithIds.put(R.id.quick_search_employee_list_view, 34);
        sViewsWithIds.put(R.id.tv_effective_date_label, 35);
        sViewsWithIds.put(R.id.tv_decline_comment_label, 36);
        sViewsWithIds.put(R.id.lLayoutFormListDLGStaffDetail, 37);
        sViewsWithIds.put(R.id.formListDLGStaffDetail, 38);
        // Slot 39 is the highest index in use, which is why mapBindings is asked for an array of
        // 40 slots.
        sViewsWithIds.put(R.id.progressBarLayout, 39);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The mboundViewN fields keep views that the base class does not expose; N is the slot the
     * view came from in the bindings array, and each one receives visibility or a click listener
     * in executeBindings, except mboundView0, which only has its tag cleared.
     */
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final Button mboundView11;
    /**
     * mboundView11 and mboundView12 both get the cmdSave listener; mboundView11 is shown by
     * enableSave and mboundView12 by enableCreate, so the two buttons share one handler under
     * different visibility rules.
     */
    @NonNull
    private final Button mboundView12;
    @NonNull
    private final LinearLayout mboundView16;
    /**
     * The photo button: it gets the cmdAddPhoto listener and is shown only while canUploadPhoto is
     * true.
     */
    @NonNull
    private final ImageButton mboundView2;
    @NonNull
    private final LinearLayout mboundView20;
    @NonNull
    private final Button mboundView4;
    /**
     * mboundView4 to mboundView8 carry submit, discard, approve, decline and sendback in that
     * order, each with its own enable flag driving visibility.
     */
    @NonNull
    private final Button mboundView5;
    @NonNull
    private final Button mboundView6;
    @NonNull
    private final Button mboundView7;
    @NonNull
    private final Button mboundView8;
    // listeners
    private OnClickListenerImpl mFormchecklistdlgSubmitAndroidViewViewOnClickListener;
    /**
     * Cached listener objects, one per dialog method; each is created on first need and then
     * re-pointed at the current dialog through setValue, so a rebind with a new dialog reuses the
     * instance instead of allocating another.
     */
    private OnClickListenerImpl1 mFormchecklistdlgSendbackAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFormchecklistdlgApproveAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFormchecklistdlgOnPrintAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mFormchecklistdlgOnDescriptionClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mFormchecklistdlgCmdCancelAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mFormchecklistdlgCmdAddPhotoAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mFormchecklistdlgCmdSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mFormchecklistdlgCmdBackAndroidViewViewOnClickListener;
    /**
     * Unlike the others, this listener is filled in the canSelectEffectiveDate block rather than
     * the general listener block, so a change to that field alone also refreshes it.
     */
    private OnClickListenerImpl9 mFormchecklistdlgOnEffectiveDateClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mFormchecklistdlgDiscardAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mFormchecklistdlgDeclineAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated root and fills a 40-slot array with the views found by
     * binding tag or by the ids in sViewsWithIds; the private constructor then takes its views
     * from that array.
     */
    public FormsFormCheckListDlgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array and hands the typed views to the base class, which holds
     * them in its public fields.
     */
    private FormsFormCheckListDlgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 24 passed here is the number of observable slots the base class reserves for
        // listeners; local field ids 0 to 23 used in onFieldChange and updateRegistration must
        // stay below it.
        super(bindingComponent, root, 24
            , (AppBarLayout) bindings[28]
            , (Button) bindings[13]
            , (Button) bindings[9]
            , (CollapsingToolbarLayout) bindings[29]
            , (EditText) bindings[22]
            , (StaffDetailsComponent) bindings[38]
            , (HorizontalScrollView) bindings[3]
            , (ImageButton) bindings[1]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[32]
            , (ProgressBarLayout) bindings[39]
            , (ListView) bindings[34]
            , (RecyclerView) bindings[33]
            , (RecyclerView) bindings[14]
            , (MaterialSpinner) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[31]
            , (TextView) bindings[15]
            , (TextView) bindings[21]
            , (TextView) bindings[17]
            , (TextView) bindings[36]
            , (TextView) bindings[27]
            , (TextView) bindings[23]
            , (TextView) bindings[35]
            , (TextView) bindings[25]
            );
        // Clearing each tagged view's tag removes the binding marker left in the layout so the
        // view's tag is free again once the binding owns it.
        this.button11.setTag(null);
        this.button23.setTag(null);
        this.etStaffName.setTag(null);
        this.horizontalScrollView.setTag(null);
        this.imageButton11.setTag(null);
        this.layoutDeclineComment.setTag(null);
        this.layoutEffectiveDate.setTag(null);
        // Slot 0 is the root layout; it is kept here but nothing beyond tag clearing is bound to
        // it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        this.reViewFormAttachments.setTag(null);
        this.spFormTemplateLabelCombo.setTag(null);
        this.spFormTemplateLabelComboLabel.setTag(null);
        this.textView14.setTag(null);
        this.textView9Label.setTag(null);
        this.tvApproverTransferLabel.setTag(null);
        this.tvDeclineCommentValue.setTag(null);
        this.tvDescription.setTag(null);
        this.tvEffectiveDateValue.setTag(null);
        // Ties the root view to this binding object so the binding can later be found again from
        // the root.
        setRootTag(root);
        // Forces the first bind: without it the views would keep their layout defaults until some
        // field or the dialog variable changed.
        invalidateAll();
    }

    /**
     * Marks everything stale and asks for a rebind; executeBindings then treats bit 25 as covering
     * every block, since each block's mask contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 25 alone, value 0x2000000, stands for a full refresh; the low 24 field bits
                // and the variable bit are not needed because every mask below also tests bit 25.
                mDirtyFlags = 0x2000000L;
                // The second word is reset too, so hasPendingBindings sees only the invalidation
                // bit.
                mDirtyFlags_1 = 0x0L;
        }
        // requestRebind lets the base class schedule executeBindings rather than running it
        // immediately, so several changes in a row collapse into one pass.
        requestRebind();
    }

    /**
     * Reports true whenever either dirty word has any bit set, that is, after invalidateAll, a new
     * dialog, or any observed field change not yet bound.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads both words under the same lock the writers use, so a flag set by another thread
        // between the two checks is not half-seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry used by code that only knows variable ids; returns true when the id was one
     * this binding accepts and false otherwise, leaving the binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is the only variable id this class accepts; it is the same id setFormchecklistdlg
        // announces through notifyPropertyChanged.
        if (17 == variableId) {
            setFormchecklistdlg((FormCheckListDLG) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the dialog object that every expression and click handler reads; null is allowed and
     * leads executeBindings to clear listeners and bind default values.
     */
    @Override
    public void setFormchecklistdlg(@Nullable FormCheckListDLG Formchecklistdlg) {
        this.mFormchecklistdlg = Formchecklistdlg;
        synchronized(this) {
            // Bit 24 marks a new dialog object; its masks cover every block, so all fields are
            // re-read and re-registered against the new object on the next pass.
            mDirtyFlags |= 0x1000000L;
        }
        // Tells any observer of this binding object that variable 17 changed, before the rebind is
        // requested.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observable registered under localFieldId reports a change;
     * the slot number picks the handler, and returning true asks the base class to schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the first argument of the matching updateRegistration call
        // in executeBindings and the bit each handler sets; an unknown slot falls through and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFormchecklistdlgApproverTransferLabel((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeFormchecklistdlgShowDeclineComment((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFormchecklistdlgIsReadOnly((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFormchecklistdlgEnableDecline((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeFormchecklistdlgEnableSave((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeFormchecklistdlgEnableCreate((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeFormchecklistdlgDeclineComment((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeFormchecklistdlgShowEmployeeLable((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeFormchecklistdlgEmployeeNameLabel((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeFormchecklistdlgCanUploadPhoto((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeFormchecklistdlgEnableSendBack((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeFormchecklistdlgHasFormDocument((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeFormchecklistdlgCanSelectEffectiveDate((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeFormchecklistdlgHasFormApprovers((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeFormchecklistdlgShowEffectiveDate((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeFormchecklistdlgFormLabel((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeFormchecklistdlgIsModifying((ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeFormchecklistdlgSelectedEffectiveDate((ObservableField<LocalDateTime>) object, fieldId);
            case 18 :
                return onChangeFormchecklistdlgEnableCancel((ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeFormchecklistdlgShowDescription((ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeFormchecklistdlgFormEmployeeName((ObservableField<String>) object, fieldId);
            case 21 :
                return onChangeFormchecklistdlgEnableSubmit((ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeFormchecklistdlgEnableDiscard((ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeFormchecklistdlgEnableApprove((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its field's dirty bit only when fieldId is 0, the id ObservableField and
     * ObservableBoolean use when their whole value changes; other ids are ignored and return false
     * so no rebind is scheduled.
     */
    private boolean onChangeFormchecklistdlgApproverTransferLabel(ObservableField<String> Formchecklistdlg_ApproverTransferLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0, value 0x1, matches slot 0; the pattern continues so slot N sets bit
                    // N, up to slot 23 with 0x800000.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormchecklistdlgShowDeclineComment(ObservableBoolean Formchecklistdlg_ShowDeclineComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 drives two views at once in executeBindings: the staff name field's enabled state and
     * the template spinner's clickable state.
     */
    private boolean onChangeFormchecklistdlgIsReadOnly(ObservableBoolean Formchecklistdlg_IsReadOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormchecklistdlgEnableDecline(ObservableBoolean Formchecklistdlg_EnableDecline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormchecklistdlgEnableSave(ObservableBoolean Formchecklistdlg_EnableSave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormchecklistdlgEnableCreate(ObservableBoolean Formchecklistdlg_EnableCreate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormchecklistdlgDeclineComment(ObservableField<String> Formchecklistdlg_DeclineComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormchecklistdlgShowEmployeeLable(ObservableBoolean Formchecklistdlg_ShowEmployeeLable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormchecklistdlgEmployeeNameLabel(ObservableField<String> Formchecklistdlg_EmployeeNameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 is read by two blocks in executeBindings: the photo button and hint block, and the
     * combined hint-visibility block guarded by 0x3000a00.
     */
    private boolean onChangeFormchecklistdlgCanUploadPhoto(ObservableBoolean Formchecklistdlg_CanUploadPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormchecklistdlgEnableSendBack(ObservableBoolean Formchecklistdlg_EnableSendBack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 is also part of the 0x3000a00 mask, so a document change re-evaluates the photo
     * hint's visibility as well as the attachment list.
     */
    private boolean onChangeFormchecklistdlgHasFormDocument(ObservableBoolean Formchecklistdlg_HasFormDocument, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormchecklistdlgCanSelectEffectiveDate(ObservableBoolean Formchecklistdlg_CanSelectEffectiveDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormchecklistdlgHasFormApprovers(ObservableBoolean Formchecklistdlg_HasFormApprovers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormchecklistdlgShowEffectiveDate(ObservableBoolean Formchecklistdlg_ShowEffectiveDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormchecklistdlgFormLabel(ObservableField<String> Formchecklistdlg_FormLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 controls two views with opposite visibility, so one change here swaps which of them
     * is shown.
     */
    private boolean onChangeFormchecklistdlgIsModifying(ObservableBoolean Formchecklistdlg_IsModifying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The value behind bit 17 is a joda LocalDateTime that executeBindings turns into a display
     * string, not bound as raw text.
     */
    private boolean onChangeFormchecklistdlgSelectedEffectiveDate(ObservableField<LocalDateTime> Formchecklistdlg_SelectedEffectiveDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormchecklistdlgEnableCancel(ObservableBoolean Formchecklistdlg_EnableCancel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 registers later in executeBindings than slots 14 to 17, but only the slot number
     * links handler, bit and registration, not the position of the code.
     */
    private boolean onChangeFormchecklistdlgShowDescription(ObservableBoolean Formchecklistdlg_ShowDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormchecklistdlgFormEmployeeName(ObservableField<String> Formchecklistdlg_FormEmployeeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormchecklistdlgEnableSubmit(ObservableBoolean Formchecklistdlg_EnableSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormchecklistdlgEnableDiscard(ObservableBoolean Formchecklistdlg_EnableDiscard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormchecklistdlgEnableApprove(ObservableBoolean Formchecklistdlg_EnableApprove, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: takes the dirty bits, recomputes only the values their masks cover,
     * and then applies each value to its view under the same mask it was computed with, so views
     * whose inputs did not change are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock; a field change arriving after
        // this point sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Every computed value starts as null, false or 0; 0 equals View.VISIBLE, but each
        // visibility is applied only under the mask that also computes it, so the default is not
        // pushed to a view on its own.
        String formchecklistdlgApproverTransferLabelGet = null;
        // Read once into a local so the whole pass uses a single dialog object even if
        // setFormchecklistdlg runs meanwhile.
        FormCheckListDLG formchecklistdlg = mFormchecklistdlg;
        int formchecklistdlgShowDeclineCommentViewVISIBLEViewGONE = 0;
        int formchecklistdlgEnableDeclineViewVISIBLEViewGONE = 0;
        boolean formchecklistdlgIsReadOnlyGetForR = false;
        int formchecklistdlgEnableSaveViewVISIBLEViewGONE = 0;
        int formchecklistdlgEnableCreateViewVISIBLEViewGONE = 0;
        boolean formchecklistdlgHasFormDocumentGetForR = false;
        String formchecklistdlgDeclineCommentGet = null;
        int formchecklistdlgShowEmployeeLableViewVISIBLEViewGONE = 0;
        String formchecklistdlgEmployeeNameLabelGet = null;
        // Declared at method scope, unlike the other observables, because the later re-read for
        // the photo hint fills the same variables when the main canUploadPhoto block was skipped.
        ObservableBoolean formchecklistdlgCanUploadPhoto = null;
        boolean formchecklistdlgCanUploadPhotoGet = false;
        int formchecklistdlgCanUploadPhotoViewVISIBLEViewGONE = 0;
        String formchecklistdlgCanUploadPhotoHint = null;
        int formchecklistdlgHasFormDocumentViewVISIBLEViewGONE = 0;
        int formchecklistdlgCanUploadPhotoGetFormDocumentViewVISIBLEViewGONE = 0;
        int formchecklistdlgEnableSendBackViewVISIBLEViewGONE = 0;
        int formchecklistdlgHasFormApproversViewVISIBLEViewGONE = 0;
        int formchecklistdlgShowEffectiveDateViewVISIBLEViewGONE = 0;
        int formchecklistdlgIsModifyingViewVISIBLEViewGONE = 0;
        int formchecklistdlgIsModifyingViewGONEViewVISIBLE = 0;
        TextWatcher onChangeStaffName = null;
        int formchecklistdlgEnableCancelViewVISIBLEViewGONE = 0;
        MaterialSpinner.OnItemSelectedListener<FormTemplateLabel> onChangeSelectedFormTemplate = null;
        boolean formchecklistdlgCanSelectEffectiveDateGet = false;
        int formchecklistdlgShowDescriptionViewVISIBLEViewGONE = 0;
        String formchecklistdlgFormEmployeeNameGet = null;
        String formchecklistdlgFormLabelGet = null;
        int formchecklistdlgEnableSubmitViewVISIBLEViewGONE = 0;
        boolean formchecklistdlgShowDescriptionGet = false;
        int formchecklistdlgEnableDiscardViewVISIBLEViewGONE = 0;
        int formchecklistdlgEnableApproveViewVISIBLEViewGONE = 0;
        String formchecklistdlgSelectedEffectiveDateFormatted = null;
        OnClickListenerImpl mFormchecklistdlgSubmitAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl1 mFormchecklistdlgSendbackAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl2 mFormchecklistdlgApproveAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl3 mFormchecklistdlgOnPrintAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl4 mFormchecklistdlgOnDescriptionClickedAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl5 mFormchecklistdlgCmdCancelAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl6 mFormchecklistdlgCmdAddPhotoAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl7 mFormchecklistdlgCmdSaveAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl8 mFormchecklistdlgCmdBackAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl9 mFormchecklistdlgOnEffectiveDateClickedAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl10 mFormchecklistdlgDiscardAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl11 mFormchecklistdlgDeclineAndroidViewViewOnClickListenerValue = null;

        // 0x3ffffff covers bits 0 to 25, the only bits any setter writes; the wider branch bits
        // are set inside this block and never arrive from outside.
        if ((dirtyFlags & 0x3ffffffL) != 0) {


            // Listener wiring runs only for a new dialog or a full invalidation, since the handler
            // targets depend on the dialog object and not on any of its field values.
            if ((dirtyFlags & 0x3000000L) != 0) {
                    // With a null dialog the Value locals stay null, so the views below receive
                    // null listeners and lose their previous handlers.
                    if (formchecklistdlg != null) {
                        // read formchecklistdlg::submit
                        mFormchecklistdlgSubmitAndroidViewViewOnClickListener = (mFormchecklistdlgSubmitAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl() : mFormchecklistdlgSubmitAndroidViewViewOnClickListener;
                        // setValue points the cached listener at the current dialog and returns
                        // it; it would return null for a null dialog, but this branch only runs
                        // with a non-null one.
                        mFormchecklistdlgSubmitAndroidViewViewOnClickListenerValue = mFormchecklistdlgSubmitAndroidViewViewOnClickListener.setValue(formchecklistdlg);
                        // read formchecklistdlg::sendback
                        mFormchecklistdlgSendbackAndroidViewViewOnClickListener = (mFormchecklistdlgSendbackAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl1() : mFormchecklistdlgSendbackAndroidViewViewOnClickListener;
                        mFormchecklistdlgSendbackAndroidViewViewOnClickListenerValue = mFormchecklistdlgSendbackAndroidViewViewOnClickListener.setValue(formchecklistdlg);
                        // read formchecklistdlg::approve
                        mFormchecklistdlgApproveAndroidViewViewOnClickListener = (mFormchecklistdlgApproveAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl2() : mFormchecklistdlgApproveAndroidViewViewOnClickListener;
                        mFormchecklistdlgApproveAndroidViewViewOnClickListenerValue = mFormchecklistdlgApproveAndroidViewViewOnClickListener.setValue(formchecklistdlg);
                        // read formchecklistdlg::onPrint
                        mFormchecklistdlgOnPrintAndroidViewViewOnClickListener = (mFormchecklistdlgOnPrintAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl3() : mFormchecklistdlgOnPrintAndroidViewViewOnClickListener;
                        mFormchecklistdlgOnPrintAndroidViewViewOnClickListenerValue = mFormchecklistdlgOnPrintAndroidViewViewOnClickListener.setValue(formchecklistdlg);
                        // read formchecklistdlg.onChangeSelectedFormTemplate
                        onChangeSelectedFormTemplate = formchecklistdlg.onChangeSelectedFormTemplate;
                        // read formchecklistdlg.onChangeStaffName
                        onChangeStaffName = formchecklistdlg.onChangeStaffName;
                        // read formchecklistdlg::cmdCancel
                        mFormchecklistdlgCmdCancelAndroidViewViewOnClickListener = (mFormchecklistdlgCmdCancelAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl5() : mFormchecklistdlgCmdCancelAndroidViewViewOnClickListener;
                        mFormchecklistdlgCmdCancelAndroidViewViewOnClickListenerValue = mFormchecklistdlgCmdCancelAndroidViewViewOnClickListener.setValue(formchecklistdlg);
                        // read formchecklistdlg::cmdAddPhoto
                        mFormchecklistdlgCmdAddPhotoAndroidViewViewOnClickListener = (mFormchecklistdlgCmdAddPhotoAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl6() : mFormchecklistdlgCmdAddPhotoAndroidViewViewOnClickListener;
                        mFormchecklistdlgCmdAddPhotoAndroidViewViewOnClickListenerValue = mFormchecklistdlgCmdAddPhotoAndroidViewViewOnClickListener.setValue(formchecklistdlg);
                        // read formchecklistdlg::cmdSave
                        mFormchecklistdlgCmdSaveAndroidViewViewOnClickListener = (mFormchecklistdlgCmdSaveAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl7() : mFormchecklistdlgCmdSaveAndroidViewViewOnClickListener;
                        mFormchecklistdlgCmdSaveAndroidViewViewOnClickListenerValue = mFormchecklistdlgCmdSaveAndroidViewViewOnClickListener.setValue(formchecklistdlg);
                        // read formchecklistdlg::cmdBack
                        mFormchecklistdlgCmdBackAndroidViewViewOnClickListener = (mFormchecklistdlgCmdBackAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl8() : mFormchecklistdlgCmdBackAndroidViewViewOnClickListener;
                        mFormchecklistdlgCmdBackAndroidViewViewOnClickListenerValue = mFormchecklistdlgCmdBackAndroidViewViewOnClickListener.setValue(formchecklistdlg);
                        // read formchecklistdlg::discard
                        mFormchecklistdlgDiscardAndroidViewViewOnClickListener = (mFormchecklistdlgDiscardAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl10() : mFormchecklistdlgDiscardAndroidViewViewOnClickListener;
                        mFormchecklistdlgDiscardAndroidViewViewOnClickListenerValue = mFormchecklistdlgDiscardAndroidViewViewOnClickListener.setValue(formchecklistdlg);
                        // read formchecklistdlg::decline
                        mFormchecklistdlgDeclineAndroidViewViewOnClickListener = (mFormchecklistdlgDeclineAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl11() : mFormchecklistdlgDeclineAndroidViewViewOnClickListener;
                        mFormchecklistdlgDeclineAndroidViewViewOnClickListenerValue = mFormchecklistdlgDeclineAndroidViewViewOnClickListener.setValue(formchecklistdlg);
                    }
            }
            // Each mask is one field bit plus bits 24 and 25; for example 0x3000001 is bit 0 (0x1)
            // with 0x1000000 and 0x2000000, so this block runs when the label changed, the dialog
            // changed, or everything was invalidated.
            if ((dirtyFlags & 0x3000001L) != 0) {
                    ObservableField<String> formchecklistdlgApproverTransferLabel = null;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.approverTransferLabel
                        formchecklistdlgApproverTransferLabel = formchecklistdlg.approverTransferLabel;
                    }
                    // Moves slot 0's change listener onto the current observable, dropping it from
                    // the previous one; a null observable leaves the slot with nothing registered,
                    // so a null dialog stops all callbacks for that slot.
                    updateRegistration(0, formchecklistdlgApproverTransferLabel);

                    // A null observable leaves the text null, which is what the label receives.
                    if (formchecklistdlgApproverTransferLabel != null) {
                        // read formchecklistdlg.approverTransferLabel.get()
                        formchecklistdlgApproverTransferLabelGet = formchecklistdlgApproverTransferLabel.get();
                    }
            }
            if ((dirtyFlags & 0x3000002L) != 0) {
                    ObservableBoolean formchecklistdlgShowDeclineComment = null;
                    boolean formchecklistdlgShowDeclineCommentGet = false;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.showDeclineComment
                        formchecklistdlgShowDeclineComment = formchecklistdlg.showDeclineComment;
                    }
                    updateRegistration(1, formchecklistdlgShowDeclineComment);

                    if (formchecklistdlgShowDeclineComment != null) {
                        // read formchecklistdlg.showDeclineComment.get()
                        formchecklistdlgShowDeclineCommentGet = formchecklistdlgShowDeclineComment.get();
                    }

                        // Records which side of the ternary was taken in a bit above bit 25 of the
                        // local copy; these bits live only for this pass, since the field copy was
                        // already cleared.
                        if((dirtyFlags & 0x3000002L) != 0) {
                            if(formchecklistdlgShowDeclineCommentGet) {
                                    dirtyFlags |= 0x20000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000000000000L;
                            }
                        }


                        // read formchecklistdlg.showDeclineComment.get() ? View.VISIBLE : View.GONE
                        formchecklistdlgShowDeclineCommentViewVISIBLEViewGONE = ((formchecklistdlgShowDeclineCommentGet) ? (View.VISIBLE) : (View.GONE));
            }
            // isReadOnly is bound inverted: with isReadOnly true the result is false, which
            // disables the staff name field and makes the template spinner non-clickable; a null
            // dialog or observable gives true, leaving both usable.
            if ((dirtyFlags & 0x3000004L) != 0) {
                    ObservableBoolean formchecklistdlgIsReadOnly = null;
                    boolean formchecklistdlgIsReadOnlyGet = false;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.isReadOnly
                        formchecklistdlgIsReadOnly = formchecklistdlg.isReadOnly;
                    }
                    updateRegistration(2, formchecklistdlgIsReadOnly);

                    if (formchecklistdlgIsReadOnly != null) {
                        // read formchecklistdlg.isReadOnly.get()
                        formchecklistdlgIsReadOnlyGet = formchecklistdlgIsReadOnly.get();
                    }
                    // read !(formchecklistdlg.isReadOnly.get())
                    formchecklistdlgIsReadOnlyGetForR = !(formchecklistdlgIsReadOnlyGet);
            }
            // enableDecline only decides whether the decline button is VISIBLE or GONE; it does
            // not disable the button.
            if ((dirtyFlags & 0x3000008L) != 0) {
                    ObservableBoolean formchecklistdlgEnableDecline = null;
                    boolean formchecklistdlgEnableDeclineGet = false;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.enableDecline
                        formchecklistdlgEnableDecline = formchecklistdlg.enableDecline;
                    }
                    updateRegistration(3, formchecklistdlgEnableDecline);

                    if (formchecklistdlgEnableDecline != null) {
                        formchecklistdlgEnableDeclineGet = formchecklistdlgEnableDecline.get();
                    }

                        if((dirtyFlags & 0x3000008L) != 0) {
                            if(formchecklistdlgEnableDeclineGet) {
                                    dirtyFlags |= 0x2000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000000L;
                            }
                        }

                    // read formchecklistdlg.enableDecline.get() ? View.VISIBLE : View.GONE
                    formchecklistdlgEnableDeclineViewVISIBLEViewGONE = ((formchecklistdlgEnableDeclineGet) ? (View.VISIBLE) : (View.GONE));
            }
            // enableSave and the following enableCreate drive the two save buttons, mboundView11
            // and mboundView12, independently.
            if ((dirtyFlags & 0x3000010L) != 0) {
                    ObservableBoolean formchecklistdlgEnableSave = null;
                    boolean formchecklistdlgEnableSaveGet = false;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.enableSave
                        formchecklistdlgEnableSave = formchecklistdlg.enableSave;
                    }
                    updateRegistration(4, formchecklistdlgEnableSave);

                    if (formchecklistdlgEnableSave != null) {
                        formchecklistdlgEnableSaveGet = formchecklistdlgEnableSave.get();
                    }

                        if((dirtyFlags & 0x3000010L) != 0) {
                            if(formchecklistdlgEnableSaveGet) {
                                    dirtyFlags |= 0x800000000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000000L;
                            }
                        }

                    // read formchecklistdlg.enableSave.get() ? View.VISIBLE : View.GONE
                    formchecklistdlgEnableSaveViewVISIBLEViewGONE = ((formchecklistdlgEnableSaveGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x3000020L) != 0) {
                    ObservableBoolean formchecklistdlgEnableCreate = null;
                    boolean formchecklistdlgEnableCreateGet = false;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.enableCreate
                        formchecklistdlgEnableCreate = formchecklistdlg.enableCreate;
                    }
                    updateRegistration(5, formchecklistdlgEnableCreate);

                    if (formchecklistdlgEnableCreate != null) {
                        formchecklistdlgEnableCreateGet = formchecklistdlgEnableCreate.get();
                    }

                        if((dirtyFlags & 0x3000020L) != 0) {
                            if(formchecklistdlgEnableCreateGet) {
                                    dirtyFlags |= 0x200000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000000L;
                            }
                        }

                    // read formchecklistdlg.enableCreate.get() ? View.VISIBLE : View.GONE
                    formchecklistdlgEnableCreateViewVISIBLEViewGONE = ((formchecklistdlgEnableCreateGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The decline comment text is read here and shown as given; whether its layout is
            // visible comes from showDeclineComment instead.
            if ((dirtyFlags & 0x3000040L) != 0) {
                    ObservableField<String> formchecklistdlgDeclineComment = null;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.declineComment
                        formchecklistdlgDeclineComment = formchecklistdlg.declineComment;
                    }
                    updateRegistration(6, formchecklistdlgDeclineComment);

                    if (formchecklistdlgDeclineComment != null) {
                        formchecklistdlgDeclineCommentGet = formchecklistdlgDeclineComment.get();
                    }
            }
            // Shows or hides the whole mboundView20 layout; the label's text comes separately from
            // employeeNameLabel.
            if ((dirtyFlags & 0x3000080L) != 0) {
                    ObservableBoolean formchecklistdlgShowEmployeeLable = null;
                    boolean formchecklistdlgShowEmployeeLableGet = false;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.showEmployeeLable
                        formchecklistdlgShowEmployeeLable = formchecklistdlg.showEmployeeLable;
                    }
                    updateRegistration(7, formchecklistdlgShowEmployeeLable);

                    if (formchecklistdlgShowEmployeeLable != null) {
                        formchecklistdlgShowEmployeeLableGet = formchecklistdlgShowEmployeeLable.get();
                    }

                        if((dirtyFlags & 0x3000080L) != 0) {
                            if(formchecklistdlgShowEmployeeLableGet) {
                                    dirtyFlags |= 0x800000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000000000L;
                            }
                        }

                    // read formchecklistdlg.showEmployeeLable.get() ? View.VISIBLE : View.GONE
                    formchecklistdlgShowEmployeeLableViewVISIBLEViewGONE = ((formchecklistdlgShowEmployeeLableGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x3000100L) != 0) {
                    ObservableField<String> formchecklistdlgEmployeeNameLabel = null;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.employeeNameLabel
                        formchecklistdlgEmployeeNameLabel = formchecklistdlg.employeeNameLabel;
                    }
                    updateRegistration(8, formchecklistdlgEmployeeNameLabel);

                    if (formchecklistdlgEmployeeNameLabel != null) {
                        formchecklistdlgEmployeeNameLabelGet = formchecklistdlgEmployeeNameLabel.get();
                    }
            }
            // Fills the shared canUploadPhoto variables; when this block is skipped they stay null
            // and false unless the re-read after the main block fills them.
            if ((dirtyFlags & 0x3000200L) != 0) {

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.canUploadPhoto
                        formchecklistdlgCanUploadPhoto = formchecklistdlg.canUploadPhoto;
                    }
                    updateRegistration(9, formchecklistdlgCanUploadPhoto);

                    if (formchecklistdlgCanUploadPhoto != null) {
                        formchecklistdlgCanUploadPhotoGet = formchecklistdlgCanUploadPhoto.get();
                    }

                        if((dirtyFlags & 0x3000200L) != 0) {
                            if(formchecklistdlgCanUploadPhotoGet) {
                                    dirtyFlags |= 0x20000000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000000L;
                            }
                        }

                    // read formchecklistdlg.canUploadPhoto.get() ? View.VISIBLE : View.GONE
                    formchecklistdlgCanUploadPhotoViewVISIBLEViewGONE = ((formchecklistdlgCanUploadPhotoGet) ? (View.VISIBLE) : (View.GONE));
                    // The hint is set to the fixed instruction text when uploads are allowed and
                    // to an empty string otherwise; its visibility is handled separately by the
                    // combined block.
                    formchecklistdlgCanUploadPhotoHint = ((formchecklistdlgCanUploadPhotoGet) ? ("To add photos, tap on the camera icon in the top right corner") : (""));
            }
            // enableSendBack only toggles the send-back button between VISIBLE and GONE.
            if ((dirtyFlags & 0x3000400L) != 0) {
                    ObservableBoolean formchecklistdlgEnableSendBack = null;
                    boolean formchecklistdlgEnableSendBackGet = false;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.enableSendBack
                        formchecklistdlgEnableSendBack = formchecklistdlg.enableSendBack;
                    }
                    updateRegistration(10, formchecklistdlgEnableSendBack);

                    if (formchecklistdlgEnableSendBack != null) {
                        formchecklistdlgEnableSendBackGet = formchecklistdlgEnableSendBack.get();
                    }

                        if((dirtyFlags & 0x3000400L) != 0) {
                            if(formchecklistdlgEnableSendBackGet) {
                                    dirtyFlags |= 0x800000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000000000000L;
                            }
                        }

                    // read formchecklistdlg.enableSendBack.get() ? View.VISIBLE : View.GONE
                    formchecklistdlgEnableSendBackViewVISIBLEViewGONE = ((formchecklistdlgEnableSendBackGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The mask 0x3000a00 includes bit 9 as well as bit 11, so a change to canUploadPhoto
            // alone also re-reads hasFormDocument; the combined hint visibility needs both values
            // in the same pass.
            if ((dirtyFlags & 0x3000a00L) != 0) {
                    ObservableBoolean formchecklistdlgHasFormDocument = null;
                    boolean formchecklistdlgHasFormDocumentGet = false;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.hasFormDocument
                        formchecklistdlgHasFormDocument = formchecklistdlg.hasFormDocument;
                    }
                    updateRegistration(11, formchecklistdlgHasFormDocument);

                    if (formchecklistdlgHasFormDocument != null) {
                        formchecklistdlgHasFormDocumentGet = formchecklistdlgHasFormDocument.get();
                    }

                        // This branch record uses the narrower 0x3000800 and so is skipped when
                        // only bit 9 brought the pass here.
                        if((dirtyFlags & 0x3000800L) != 0) {
                            if(formchecklistdlgHasFormDocumentGet) {
                                    dirtyFlags |= 0x8000000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000000000000L;
                            }
                        }

                    // read !(formchecklistdlg.hasFormDocument.get())
                    formchecklistdlgHasFormDocumentGetForR = !(formchecklistdlgHasFormDocumentGet);

                        // When no document is attached, 0x8000000000 is set in the local copy; it
                        // is the bit that later triggers the canUploadPhoto re-read, because only
                        // then does the photo permission matter for the hint.
                        if((dirtyFlags & 0x3000a00L) != 0) {
                            if(formchecklistdlgHasFormDocumentGetForR) {
                                    dirtyFlags |= 0x8000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000000L;
                            }
                        }


                    // read formchecklistdlg.hasFormDocument.get() ? View.VISIBLE : View.GONE
                    formchecklistdlgHasFormDocumentViewVISIBLEViewGONE = ((formchecklistdlgHasFormDocumentGet) ? (View.VISIBLE) : (View.GONE));
            }
            // canSelectEffectiveDate decides whether the date value can be clicked, so the
            // date-click listener is refreshed in the same block to keep the pair consistent.
            if ((dirtyFlags & 0x3001000L) != 0) {
                    ObservableBoolean formchecklistdlgCanSelectEffectiveDate = null;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.canSelectEffectiveDate
                        formchecklistdlgCanSelectEffectiveDate = formchecklistdlg.canSelectEffectiveDate;
                        // read formchecklistdlg::onEffectiveDateClicked
                        mFormchecklistdlgOnEffectiveDateClickedAndroidViewViewOnClickListener = (mFormchecklistdlgOnEffectiveDateClickedAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl9() : mFormchecklistdlgOnEffectiveDateClickedAndroidViewViewOnClickListener;
                        // Reuses the cached listener like the others; with a null dialog the Value
                        // stays null and the date view loses its click handler.
                        mFormchecklistdlgOnEffectiveDateClickedAndroidViewViewOnClickListenerValue = mFormchecklistdlgOnEffectiveDateClickedAndroidViewViewOnClickListener.setValue(formchecklistdlg);
                    }

                    updateRegistration(12, formchecklistdlgCanSelectEffectiveDate);


                    if (formchecklistdlgCanSelectEffectiveDate != null) {
                        // read formchecklistdlg.canSelectEffectiveDate.get()
                        formchecklistdlgCanSelectEffectiveDateGet = formchecklistdlgCanSelectEffectiveDate.get();
                    }
            }
            // hasFormApprovers toggles the mboundView16 layout between VISIBLE and GONE.
            if ((dirtyFlags & 0x3002000L) != 0) {
                    ObservableBoolean formchecklistdlgHasFormApprovers = null;
                    boolean formchecklistdlgHasFormApproversGet = false;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.hasFormApprovers
                        formchecklistdlgHasFormApprovers = formchecklistdlg.hasFormApprovers;
                    }
                    updateRegistration(13, formchecklistdlgHasFormApprovers);

                    if (formchecklistdlgHasFormApprovers != null) {
                        formchecklistdlgHasFormApproversGet = formchecklistdlgHasFormApprovers.get();
                    }

                        if((dirtyFlags & 0x3002000L) != 0) {
                            if(formchecklistdlgHasFormApproversGet) {
                                    dirtyFlags |= 0x80000000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000000L;
                            }
                        }

                    // read formchecklistdlg.hasFormApprovers.get() ? View.VISIBLE : View.GONE
                    formchecklistdlgHasFormApproversViewVISIBLEViewGONE = ((formchecklistdlgHasFormApproversGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The description click listener is prepared alongside showDescription because the
            // same flag decides both the description's visibility and whether it is clickable.
            if ((dirtyFlags & 0x3080000L) != 0) {
                    ObservableBoolean formchecklistdlgShowDescription = null;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg::onDescriptionClicked
                        mFormchecklistdlgOnDescriptionClickedAndroidViewViewOnClickListener = (mFormchecklistdlgOnDescriptionClickedAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl4() : mFormchecklistdlgOnDescriptionClickedAndroidViewViewOnClickListener;
                        mFormchecklistdlgOnDescriptionClickedAndroidViewViewOnClickListenerValue = mFormchecklistdlgOnDescriptionClickedAndroidViewViewOnClickListener.setValue(formchecklistdlg);
                        // read formchecklistdlg.showDescription
                        formchecklistdlgShowDescription = formchecklistdlg.showDescription;
                    }
                    // Registers under slot 19 to match onFieldChange case 19 and bit 0x80000.
                    updateRegistration(19, formchecklistdlgShowDescription);

                    if (formchecklistdlgShowDescription != null) {
                        formchecklistdlgShowDescriptionGet = formchecklistdlgShowDescription.get();
                    }

                        if((dirtyFlags & 0x3080000L) != 0) {
                            if(formchecklistdlgShowDescriptionGet) {
                                    dirtyFlags |= 0x80000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000000000000L;
                            }
                        }


                    // read formchecklistdlg.showDescription.get() ? View.VISIBLE : View.GONE
                    formchecklistdlgShowDescriptionViewVISIBLEViewGONE = ((formchecklistdlgShowDescriptionGet) ? (View.VISIBLE) : (View.GONE));
            }
            // showEffectiveDate shows or hides the whole effective-date layout; the date text and
            // its clickability come from bits 17 and 12.
            if ((dirtyFlags & 0x3004000L) != 0) {
                    ObservableBoolean formchecklistdlgShowEffectiveDate = null;
                    boolean formchecklistdlgShowEffectiveDateGet = false;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.showEffectiveDate
                        formchecklistdlgShowEffectiveDate = formchecklistdlg.showEffectiveDate;
                    }
                    updateRegistration(14, formchecklistdlgShowEffectiveDate);

                    if (formchecklistdlgShowEffectiveDate != null) {
                        formchecklistdlgShowEffectiveDateGet = formchecklistdlgShowEffectiveDate.get();
                    }

                        if((dirtyFlags & 0x3004000L) != 0) {
                            if(formchecklistdlgShowEffectiveDateGet) {
                                    dirtyFlags |= 0x2000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000000000L;
                            }
                        }

                    // read formchecklistdlg.showEffectiveDate.get() ? View.VISIBLE : View.GONE
                    formchecklistdlgShowEffectiveDateViewVISIBLEViewGONE = ((formchecklistdlgShowEffectiveDateGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The form label text goes to the spinner's label view, not to the spinner itself.
            if ((dirtyFlags & 0x3008000L) != 0) {
                    ObservableField<String> formchecklistdlgFormLabel = null;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.formLabel
                        formchecklistdlgFormLabel = formchecklistdlg.formLabel;
                    }
                    updateRegistration(15, formchecklistdlgFormLabel);

                    if (formchecklistdlgFormLabel != null) {
                        formchecklistdlgFormLabelGet = formchecklistdlgFormLabel.get();
                    }
            }
            // Two visibilities come from one flag: with isModifying true the result is VISIBLE for
            // mboundView10 and GONE for the scroll view, and the reverse when false, so exactly
            // one of them shows.
            if ((dirtyFlags & 0x3010000L) != 0) {
                    ObservableBoolean formchecklistdlgIsModifying = null;
                    boolean formchecklistdlgIsModifyingGet = false;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.isModifying
                        formchecklistdlgIsModifying = formchecklistdlg.isModifying;
                    }
                    updateRegistration(16, formchecklistdlgIsModifying);

                    if (formchecklistdlgIsModifying != null) {
                        formchecklistdlgIsModifyingGet = formchecklistdlgIsModifying.get();
                    }

                        if((dirtyFlags & 0x3010000L) != 0) {
                            if(formchecklistdlgIsModifyingGet) {
                                    // Both ternaries record their branch here, one bit each,
                                    // because two values were derived from the same flag.
                                    dirtyFlags |= 0x80000000000L;
                                    dirtyFlags |= 0x200000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000000000L;
                                    dirtyFlags |= 0x100000000000000L;
                            }
                        }


                        // read formchecklistdlg.isModifying.get() ? View.VISIBLE : View.GONE
                        formchecklistdlgIsModifyingViewVISIBLEViewGONE = ((formchecklistdlgIsModifyingGet) ? (View.VISIBLE) : (View.GONE));
                        // read formchecklistdlg.isModifying.get() ? View.GONE : View.VISIBLE
                        formchecklistdlgIsModifyingViewGONEViewVISIBLE = ((formchecklistdlgIsModifyingGet) ? (View.GONE) : (View.VISIBLE));
            }
            // The selected date is formatted into text here; a null observable or null date leaves
            // the formatted string null.
            if ((dirtyFlags & 0x3020000L) != 0) {
                    ObservableField<LocalDateTime> formchecklistdlgSelectedEffectiveDate = null;
                    LocalDateTime formchecklistdlgSelectedEffectiveDateGet = null;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.selectedEffectiveDate
                        formchecklistdlgSelectedEffectiveDate = formchecklistdlg.selectedEffectiveDate;
                    }
                    updateRegistration(17, formchecklistdlgSelectedEffectiveDate);

                    if (formchecklistdlgSelectedEffectiveDate != null) {
                        formchecklistdlgSelectedEffectiveDateGet = formchecklistdlgSelectedEffectiveDate.get();
                    }


                    // Without this check toString would be called on a null date; skipping it lets
                    // the date view receive null text instead.
                    if (formchecklistdlgSelectedEffectiveDateGet != null) {
                        // read formchecklistdlg.selectedEffectiveDate.get().toString(DateTimeFormat.forPattern("dd/MM/yyyy"))
                        formchecklistdlgSelectedEffectiveDateFormatted = formchecklistdlgSelectedEffectiveDateGet.toString(DateTimeFormat.forPattern("dd/MM/yyyy"));
                    }
            }
            // enableCancel only toggles the cancel button's visibility.
            if ((dirtyFlags & 0x3040000L) != 0) {
                    ObservableBoolean formchecklistdlgEnableCancel = null;
                    boolean formchecklistdlgEnableCancelGet = false;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.enableCancel
                        formchecklistdlgEnableCancel = formchecklistdlg.enableCancel;
                    }
                    updateRegistration(18, formchecklistdlgEnableCancel);

                    if (formchecklistdlgEnableCancel != null) {
                        formchecklistdlgEnableCancelGet = formchecklistdlgEnableCancel.get();
                    }

                        if((dirtyFlags & 0x3040000L) != 0) {
                            if(formchecklistdlgEnableCancelGet) {
                                    dirtyFlags |= 0x20000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000000000L;
                            }
                        }

                    // read formchecklistdlg.enableCancel.get() ? View.VISIBLE : View.GONE
                    formchecklistdlgEnableCancelViewVISIBLEViewGONE = ((formchecklistdlgEnableCancelGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The employee name is read here and written into the staff name field as its text.
            if ((dirtyFlags & 0x3100000L) != 0) {
                    ObservableField<String> formchecklistdlgFormEmployeeName = null;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.formEmployeeName
                        formchecklistdlgFormEmployeeName = formchecklistdlg.formEmployeeName;
                    }
                    updateRegistration(20, formchecklistdlgFormEmployeeName);

                    if (formchecklistdlgFormEmployeeName != null) {
                        formchecklistdlgFormEmployeeNameGet = formchecklistdlgFormEmployeeName.get();
                    }
            }
            // enableSubmit, and the following enableDiscard and enableApprove, each control one
            // button's visibility and nothing else.
            if ((dirtyFlags & 0x3200000L) != 0) {
                    ObservableBoolean formchecklistdlgEnableSubmit = null;
                    boolean formchecklistdlgEnableSubmitGet = false;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.enableSubmit
                        formchecklistdlgEnableSubmit = formchecklistdlg.enableSubmit;
                    }
                    updateRegistration(21, formchecklistdlgEnableSubmit);

                    if (formchecklistdlgEnableSubmit != null) {
                        formchecklistdlgEnableSubmitGet = formchecklistdlgEnableSubmit.get();
                    }

                        if((dirtyFlags & 0x3200000L) != 0) {
                            if(formchecklistdlgEnableSubmitGet) {
                                    dirtyFlags |= 0x8000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000L;
                            }
                        }

                    // read formchecklistdlg.enableSubmit.get() ? View.VISIBLE : View.GONE
                    formchecklistdlgEnableSubmitViewVISIBLEViewGONE = ((formchecklistdlgEnableSubmitGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x3400000L) != 0) {
                    ObservableBoolean formchecklistdlgEnableDiscard = null;
                    boolean formchecklistdlgEnableDiscardGet = false;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.enableDiscard
                        formchecklistdlgEnableDiscard = formchecklistdlg.enableDiscard;
                    }
                    updateRegistration(22, formchecklistdlgEnableDiscard);

                    if (formchecklistdlgEnableDiscard != null) {
                        formchecklistdlgEnableDiscardGet = formchecklistdlgEnableDiscard.get();
                    }

                        if((dirtyFlags & 0x3400000L) != 0) {
                            if(formchecklistdlgEnableDiscardGet) {
                                    dirtyFlags |= 0x200000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000000000L;
                            }
                        }

                    // read formchecklistdlg.enableDiscard.get() ? View.VISIBLE : View.GONE
                    formchecklistdlgEnableDiscardViewVISIBLEViewGONE = ((formchecklistdlgEnableDiscardGet) ? (View.VISIBLE) : (View.GONE));
            }
            // enableApprove is the last of the 24 slots; slot 23 and bit 0x800000 are the highest
            // field ids used.
            if ((dirtyFlags & 0x3800000L) != 0) {
                    ObservableBoolean formchecklistdlgEnableApprove = null;
                    boolean formchecklistdlgEnableApproveGet = false;

                    if (formchecklistdlg != null) {
                        // read formchecklistdlg.enableApprove
                        formchecklistdlgEnableApprove = formchecklistdlg.enableApprove;
                    }
                    updateRegistration(23, formchecklistdlgEnableApprove);

                    if (formchecklistdlgEnableApprove != null) {
                        formchecklistdlgEnableApproveGet = formchecklistdlgEnableApprove.get();
                    }

                        if((dirtyFlags & 0x3800000L) != 0) {
                            if(formchecklistdlgEnableApproveGet) {
                                    dirtyFlags |= 0x2000000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000000000000L;
                            }
                        }

                    // read formchecklistdlg.enableApprove.get() ? View.VISIBLE : View.GONE
                    formchecklistdlgEnableApproveViewVISIBLEViewGONE = ((formchecklistdlgEnableApproveGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // canUploadPhoto is also needed for the photo hint whenever no form document is attached
        if ((dirtyFlags & 0x8000000000L) != 0) {

                // This re-read runs whenever no document is attached, even if the main
                // canUploadPhoto block already ran; for example, with canUploadPhoto true and only
                // bit 11 dirty after the document was removed, the main block was skipped and
                // canUploadPhotoGet was still false, and this read restores true so the hint
                // becomes VISIBLE.
                if (formchecklistdlg != null) {
                    // read formchecklistdlg.canUploadPhoto
                    formchecklistdlgCanUploadPhoto = formchecklistdlg.canUploadPhoto;
                }
                // Registers slot 9 against the same observable the main block would use, keeping
                // change callbacks for canUploadPhoto active.
                updateRegistration(9, formchecklistdlgCanUploadPhoto);

                if (formchecklistdlgCanUploadPhoto != null) {
                    formchecklistdlgCanUploadPhotoGet = formchecklistdlgCanUploadPhoto.get();
                }

                    // The branch record is written only under the usual 0x3000200 mask, matching
                    // the main block's record.
                    if((dirtyFlags & 0x3000200L) != 0) {
                        if(formchecklistdlgCanUploadPhotoGet) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
        }
        // Runs whenever the document flag, the upload flag, the dialog or everything changed,
        // since the hint's visibility depends on the first two together.
        if ((dirtyFlags & 0x3000a00L) != 0) {

                // read !(formchecklistdlg.hasFormDocument.get()) ? formchecklistdlg.canUploadPhoto.get() : false
                boolean formchecklistdlgCanUploadPhotoGetFormDocument = formchecklistdlgHasFormDocumentGetForR && formchecklistdlgCanUploadPhotoGet;

                    if((dirtyFlags & 0x3000a00L) != 0) {
                        if(formchecklistdlgCanUploadPhotoGetFormDocument) {
                                dirtyFlags |= 0x8000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000000L;
                        }
                    }


                // The hint is VISIBLE only for no document with uploads allowed, and GONE in the
                // other three cases.
                formchecklistdlgCanUploadPhotoGetFormDocumentViewVISIBLEViewGONE = ((formchecklistdlgCanUploadPhotoGetFormDocument) ? (View.VISIBLE) : (View.GONE));
        }
        // Applies every dialog-bound listener together, only when the dialog object changed or all
        // was invalidated; field changes alone never rewire handlers.
        if ((dirtyFlags & 0x3000000L) != 0) {

            this.button11.setOnClickListener(mFormchecklistdlgCmdCancelAndroidViewViewOnClickListenerValue);
            this.button23.setOnClickListener(mFormchecklistdlgOnPrintAndroidViewViewOnClickListenerValue);
            // Adds the dialog's TextWatcher to the staff name field; it is added, not swapped, so
            // each pass through this block attaches the watcher it read.
            this.etStaffName.addTextChangedListener(onChangeStaffName);
            this.imageButton11.setOnClickListener(mFormchecklistdlgCmdBackAndroidViewViewOnClickListenerValue);
            // Both save buttons share one cmdSave listener object; which one is visible is decided
            // by enableSave and enableCreate.
            this.mboundView11.setOnClickListener(mFormchecklistdlgCmdSaveAndroidViewViewOnClickListenerValue);
            this.mboundView12.setOnClickListener(mFormchecklistdlgCmdSaveAndroidViewViewOnClickListenerValue);
            this.mboundView2.setOnClickListener(mFormchecklistdlgCmdAddPhotoAndroidViewViewOnClickListenerValue);
            this.mboundView4.setOnClickListener(mFormchecklistdlgSubmitAndroidViewViewOnClickListenerValue);
            this.mboundView5.setOnClickListener(mFormchecklistdlgDiscardAndroidViewViewOnClickListenerValue);
            this.mboundView6.setOnClickListener(mFormchecklistdlgApproveAndroidViewViewOnClickListenerValue);
            this.mboundView7.setOnClickListener(mFormchecklistdlgDeclineAndroidViewViewOnClickListenerValue);
            this.mboundView8.setOnClickListener(mFormchecklistdlgSendbackAndroidViewViewOnClickListenerValue);
            // The spinner's selection listener comes straight from the dialog's field, typed to
            // FormTemplateLabel items.
            this.spFormTemplateLabelCombo.setOnItemSelectedListener(onChangeSelectedFormTemplate);
        }
        // The cancel button's visibility is applied under the same mask it was computed with, so
        // the VISIBLE default of 0 is never applied by mistake.
        if ((dirtyFlags & 0x3040000L) != 0) {

            this.button11.setVisibility(formchecklistdlgEnableCancelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3000004L) != 0) {

            // Both views take the inverted read-only flag, so read-only mode disables text entry
            // and stops the spinner reacting to taps.
            this.etStaffName.setEnabled(formchecklistdlgIsReadOnlyGetForR);
            this.spFormTemplateLabelCombo.setClickable(formchecklistdlgIsReadOnlyGetForR);
        }
        if ((dirtyFlags & 0x3100000L) != 0) {

            // The adapter writes the employee name as the field's text; a null name comes from a
            // null dialog or observable.
            TextViewBindingAdapter.setText(this.etStaffName, formchecklistdlgFormEmployeeNameGet);
        }
        if ((dirtyFlags & 0x3010000L) != 0) {

            // Opposite values from isModifying, so the scroll view and mboundView10 never show
            // together.
            this.horizontalScrollView.setVisibility(formchecklistdlgIsModifyingViewGONEViewVISIBLE);
            this.mboundView10.setVisibility(formchecklistdlgIsModifyingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3000002L) != 0) {

            this.layoutDeclineComment.setVisibility(formchecklistdlgShowDeclineCommentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3004000L) != 0) {

            this.layoutEffectiveDate.setVisibility(formchecklistdlgShowEffectiveDateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3000010L) != 0) {

            this.mboundView11.setVisibility(formchecklistdlgEnableSaveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3000020L) != 0) {

            this.mboundView12.setVisibility(formchecklistdlgEnableCreateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3002000L) != 0) {

            this.mboundView16.setVisibility(formchecklistdlgHasFormApproversViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3000200L) != 0) {

            this.mboundView2.setVisibility(formchecklistdlgCanUploadPhotoViewVISIBLEViewGONE);
            // The photo button and the hint text are set together from canUploadPhoto; the hint's
            // own visibility is set further down from the combined flag.
            TextViewBindingAdapter.setText(this.textView14, formchecklistdlgCanUploadPhotoHint);
        }
        if ((dirtyFlags & 0x3000080L) != 0) {

            this.mboundView20.setVisibility(formchecklistdlgShowEmployeeLableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3200000L) != 0) {

            this.mboundView4.setVisibility(formchecklistdlgEnableSubmitViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3400000L) != 0) {

            this.mboundView5.setVisibility(formchecklistdlgEnableDiscardViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3800000L) != 0) {

            this.mboundView6.setVisibility(formchecklistdlgEnableApproveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3000008L) != 0) {

            this.mboundView7.setVisibility(formchecklistdlgEnableDeclineViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3000400L) != 0) {

            this.mboundView8.setVisibility(formchecklistdlgEnableSendBackViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3000800L) != 0) {

            // The attachment list shows only when a form document is present, the opposite case
            // from the photo hint.
            this.reViewFormAttachments.setVisibility(formchecklistdlgHasFormDocumentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3008000L) != 0) {

            TextViewBindingAdapter.setText(this.spFormTemplateLabelComboLabel, formchecklistdlgFormLabelGet);
        }
        // Uses the combined mask because the value depends on both the document and upload flags.
        if ((dirtyFlags & 0x3000a00L) != 0) {

            // textView14 holds the photo hint; it is shown only while no document is attached and
            // uploads are allowed.
            this.textView14.setVisibility(formchecklistdlgCanUploadPhotoGetFormDocumentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3000100L) != 0) {

            TextViewBindingAdapter.setText(this.textView9Label, formchecklistdlgEmployeeNameLabelGet);
        }
        // The approver transfer label receives whatever string the observable holds, including
        // null.
        if ((dirtyFlags & 0x3000001L) != 0) {

            TextViewBindingAdapter.setText(this.tvApproverTransferLabel, formchecklistdlgApproverTransferLabelGet);
        }
        if ((dirtyFlags & 0x3000040L) != 0) {

            TextViewBindingAdapter.setText(this.tvDeclineCommentValue, formchecklistdlgDeclineCommentGet);
        }
        if ((dirtyFlags & 0x3080000L) != 0) {

            this.tvDescription.setVisibility(formchecklistdlgShowDescriptionViewVISIBLEViewGONE);
            // setOnClick attaches the listener and sets the view clickable to showDescription, so
            // a hidden description also ignores taps.
            ViewBindingAdapter.setOnClick(this.tvDescription, mFormchecklistdlgOnDescriptionClickedAndroidViewViewOnClickListenerValue, formchecklistdlgShowDescriptionGet);
        }
        if ((dirtyFlags & 0x3020000L) != 0) {

            // Writes the formatted date string, or null when no date is selected.
            TextViewBindingAdapter.setText(this.tvEffectiveDateValue, formchecklistdlgSelectedEffectiveDateFormatted);
        }
        if ((dirtyFlags & 0x3001000L) != 0) {

            // The date value is clickable only while canSelectEffectiveDate is true; the listener
            // is attached either way.
            ViewBindingAdapter.setOnClick(this.tvEffectiveDateValue, mFormchecklistdlgOnEffectiveDateClickedAndroidViewViewOnClickListenerValue, formchecklistdlgCanSelectEffectiveDateGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The dialog whose method the click is forwarded to; it is replaced on every setValue
         * call.
         */
        private com.rallanex.rallanex.forms.FormCheckListDLG value;
        /**
         * Returning null for a null dialog means callers hand a null listener to the view instead
         * of one that would call a method on nothing.
         */
        public OnClickListenerImpl setValue(com.rallanex.rallanex.forms.FormCheckListDLG value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the dialog's submit method.
            this.value.submit(arg0); 
        }
    }
    /**
     * Same shape as the other listener classes; this one forwards clicks to sendback.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.forms.FormCheckListDLG value;
        public OnClickListenerImpl1 setValue(com.rallanex.rallanex.forms.FormCheckListDLG value) {
            this.value = value;
            // A null dialog yields null, so the view is left without a handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to sendback.
            this.value.sendback(arg0); 
        }
    }
    /**
     * Forwards clicks to the dialog's approve method.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.forms.FormCheckListDLG value;
        public OnClickListenerImpl2 setValue(com.rallanex.rallanex.forms.FormCheckListDLG value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view goes to approve unchanged.
            this.value.approve(arg0); 
        }
    }
    /**
     * Forwards clicks to onPrint; it is attached to button23.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.forms.FormCheckListDLG value;
        public OnClickListenerImpl3 setValue(com.rallanex.rallanex.forms.FormCheckListDLG value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrint(arg0); 
        }
    }
    /**
     * Forwards clicks to onDescriptionClicked; the description's clickable state comes from
     * showDescription.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.forms.FormCheckListDLG value;
        public OnClickListenerImpl4 setValue(com.rallanex.rallanex.forms.FormCheckListDLG value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDescriptionClicked(arg0); 
        }
    }
    /**
     * Forwards clicks to cmdCancel; attached to button11, whose visibility follows enableCancel.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.forms.FormCheckListDLG value;
        public OnClickListenerImpl5 setValue(com.rallanex.rallanex.forms.FormCheckListDLG value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdCancel(arg0); 
        }
    }
    /**
     * Forwards clicks to cmdAddPhoto; attached to the photo button mboundView2.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.forms.FormCheckListDLG value;
        public OnClickListenerImpl6 setValue(com.rallanex.rallanex.forms.FormCheckListDLG value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdAddPhoto(arg0); 
        }
    }
    /**
     * Forwards clicks to cmdSave; one instance serves both mboundView11 and mboundView12.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.forms.FormCheckListDLG value;
        public OnClickListenerImpl7 setValue(com.rallanex.rallanex.forms.FormCheckListDLG value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdSave(arg0); 
        }
    }
    /**
     * Forwards clicks to cmdBack; attached to imageButton11.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.forms.FormCheckListDLG value;
        public OnClickListenerImpl8 setValue(com.rallanex.rallanex.forms.FormCheckListDLG value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cmdBack(arg0); 
        }
    }
    /**
     * Forwards clicks to onEffectiveDateClicked; set from the canSelectEffectiveDate block rather
     * than the general listener block.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.forms.FormCheckListDLG value;
        public OnClickListenerImpl9 setValue(com.rallanex.rallanex.forms.FormCheckListDLG value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEffectiveDateClicked(arg0); 
        }
    }
    /**
     * Forwards clicks to discard; attached to mboundView5.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.forms.FormCheckListDLG value;
        public OnClickListenerImpl10 setValue(com.rallanex.rallanex.forms.FormCheckListDLG value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.discard(arg0); 
        }
    }
    /**
     * Forwards clicks to decline; attached to mboundView7.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.forms.FormCheckListDLG value;
        public OnClickListenerImpl11 setValue(com.rallanex.rallanex.forms.FormCheckListDLG value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.decline(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both dirty words start with every bit set; the constructor's invalidateAll then replaces
     * them with only bit 25 in the first word and zero in the second.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
