/*
 * Binds the certificate training item details layout to a CertTrainingItemDetails page. Two views
 * take values: the back button gets a click listener that calls the page's cmdBack, and the
 * no-items text is shown or hidden by the page's ShowNoItemsText flag. Setting the page, or a
 * change of that flag, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears the bits, registers the current flag for change reports and applies only
 * the parts whose bits are set. Bit 0x1 means the flag changed, 0x2 a new page and 0x4 a full
 * refresh.
 */
package com.rallanex.rallanex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallanex.rallanex.R;

public class HumanresourceCertTrainingItemDetailsBindingImpl extends HumanresourceCertTrainingItemDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by id fill slots 3 to 20. Slots 0, 1 and 2 hold the root, the back
        // button and the no-items text, which are the views that take values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarCertTrainingItemDetail, 3);
        sViewsWithIds.put(R.id.collapsingToolbar, 4);
        sViewsWithIds.put(R.id.certTrainingItemDetailnonVideoLayout, 5);
        sViewsWithIds.put(R.id.imageSliderCertTrainingItemDetails, 6);
        sViewsWithIds.put(R.id.certTrainingItemDetailvideoLayout, 7);
        sViewsWithIds.put(R.id.webViewScrom, 8);
        sViewsWithIds.put(R.id.lLayoutCertTrainingItemDetailsActionHeader, 9);
        sViewsWithIds.put(R.id.tvCertTrainingItemDetailTitle, 10);
        sViewsWithIds.put(R.id.ntsTop, 11);
        sViewsWithIds.put(R.id.tvCertTrainingItemDetailDescription, 12);
        sViewsWithIds.put(R.id.tabLayoutCertTrainingItemDetails, 13);
        sViewsWithIds.put(R.id.listViewCertTrainingItemDetailsDouments, 14);
        sViewsWithIds.put(R.id.textView69, 15);
        sViewsWithIds.put(R.id.listViewCertTrainingItemDetailsLinks, 16);
        sViewsWithIds.put(R.id.certTrainingItemDetailResult, 17);
        sViewsWithIds.put(R.id.tvCertTrainingItemDetailResult, 18);
        sViewsWithIds.put(R.id.listViewHumanResourceCertTrainingItemDetailQuestions, 19);
        sViewsWithIds.put(R.id.progressBarLayout, 20);
    }
    // views
    // variables
    // values
    // listeners
    private OnClickListenerImpl mCertTrainingItemDetailsCmdBackAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public HumanresourceCertTrainingItemDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the number of slots that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private HumanresourceCertTrainingItemDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 1 is the number of observable fields watched: ShowNoItemsText, as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (com.glide.slider.library.SliderLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.rallanex.rallanex.classes.OverScrollLoseFocusView) bindings[14]
            , (com.rallanex.rallanex.classes.OverScrollLoseFocusView) bindings[16]
            , (se.emilsjolander.stickylistheaders.StickyListHeadersListView) bindings[19]
            , (com.gigamole.navigationtabstrip.NavigationTabStrip) bindings[11]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.webkit.WebView) bindings[8]
            );
        // Tags on the views that take values are cleared after mapping.
        this.cLayoutCertTrainingItemDetail.setTag(null);
        this.imageButton11.setTag(null);
        this.textView96.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x6 and 0x7 masks of executeBindings, so a full
                // refresh reapplies both the listener and the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Variable id 7 is the page; any other id returns false.
        if (7 == variableId) {
            setCertTrainingItemDetails((com.rallanex.rallanex.humanresource.CertTrainingItemDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCertTrainingItemDetails(@Nullable com.rallanex.rallanex.humanresource.CertTrainingItemDetails CertTrainingItemDetails) {
        this.mCertTrainingItemDetails = CertTrainingItemDetails;
        synchronized(this) {
            // 0x2 marks a new page, which reruns both the listener part and the visibility part.
            // notifyPropertyChanged(7) then tells observers of this binding that the variable
            // changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registered ShowNoItemsText; changes reported for any other id are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCertTrainingItemDetailsShowNoItemsText((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCertTrainingItemDetailsShowNoItemsText(androidx.databinding.ObservableBoolean CertTrainingItemDetailsShowNoItemsText, int fieldId) {
        // ObservableBoolean reports its changes under BR._all, so each set of the flag marks 0x1,
        // and returning true asks for a rebind.
        if (fieldId == com.rallanex.rallanex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during the pass sets
        // new bits and leads to another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rallanex.rallanex.humanresource.CertTrainingItemDetails certTrainingItemDetails = mCertTrainingItemDetails;
        androidx.databinding.ObservableBoolean CertTrainingItemDetailsShowNoItemsText = null;
        int CertTrainingItemDetailsShowNoItemsTextViewVISIBLEViewGONE = 0;
        OnClickListenerImpl certTrainingItemDetailsCmdBackAndroidViewViewOnClickListener = null;
        boolean CertTrainingItemDetailsShowNoItemsTextGet = false;

        // 0x7 covers any of the three: a flag change, a new page or a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {


            // The listener is rebuilt only for a new page or a full refresh, not when only the
            // flag changed.
            if ((dirtyFlags & 0x6L) != 0) {

                    // One OnClickListenerImpl is reused and pointed at the current page. With no
                    // page the local listener stays null, and the button then gets no listener.
                    if (certTrainingItemDetails != null) {
                        // read CertTrainingItemDetails::cmdBack
                        certTrainingItemDetailsCmdBackAndroidViewViewOnClickListener = (((mCertTrainingItemDetailsCmdBackAndroidViewViewOnClickListener == null) ? (mCertTrainingItemDetailsCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCertTrainingItemDetailsCmdBackAndroidViewViewOnClickListener).setValue(certTrainingItemDetails));
                    }
            }

                // The flag object is read on each pass, since a new page can bring a different
                // ObservableBoolean.
                if (certTrainingItemDetails != null) {
                    // read CertTrainingItemDetails.ShowNoItemsText
                    CertTrainingItemDetailsShowNoItemsText = certTrainingItemDetails.ShowNoItemsText;
                }
                // Registers the current flag as field 0, replacing any earlier one, so its later
                // changes reach onFieldChange; a null here unregisters it.
                updateRegistration(0, CertTrainingItemDetailsShowNoItemsText);


                // No page, or no flag, counts as false.
                if (CertTrainingItemDetailsShowNoItemsText != null) {
                    // read CertTrainingItemDetails.ShowNoItemsText.get()
                    CertTrainingItemDetailsShowNoItemsTextGet = CertTrainingItemDetailsShowNoItemsText.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Bits 0x8 and 0x10 record which branch was taken, and only in this pass's local
                // copy of the flags.
                if(CertTrainingItemDetailsShowNoItemsTextGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read CertTrainingItemDetails.ShowNoItemsText.get() ? View.VISIBLE : View.GONE
                CertTrainingItemDetailsShowNoItemsTextViewVISIBLEViewGONE = ((CertTrainingItemDetailsShowNoItemsTextGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.imageButton11.setOnClickListener(certTrainingItemDetailsCmdBackAndroidViewViewOnClickListener);
        }
        // A page whose ShowNoItemsText is true makes the no-items text VISIBLE; false, no flag or
        // no page makes it GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.textView96.setVisibility(CertTrainingItemDetailsShowNoItemsTextViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.humanresource.CertTrainingItemDetails value;
        /**
         * Returns null for a null page, so the caller sets no listener rather than one that would
         * call cmdBack on nothing.
         */
        public OnClickListenerImpl setValue(com.rallanex.rallanex.humanresource.CertTrainingItemDetails value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the page's cmdBack.
            this.value.cmdBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CertTrainingItemDetails.ShowNoItemsText
        flag 1 (0x2L): CertTrainingItemDetails
        flag 2 (0x3L): null
        flag 3 (0x4L): CertTrainingItemDetails.ShowNoItemsText.get() ? View.VISIBLE : View.GONE
        flag 4 (0x5L): CertTrainingItemDetails.ShowNoItemsText.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
