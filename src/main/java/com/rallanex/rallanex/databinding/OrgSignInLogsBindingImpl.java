/*
 * Connects a SignInLogs object to the org_sign_in_logs views. The constructor maps the tree into a
 * six-slot array. Setting the object marks a dirty bit and requests a rebind. executeBindings then
 * installs the object's search-query listener on the search field and a click listener on the back
 * button that calls cmdBack. mDirtyFlags is shared by the setter, invalidateAll and
 * executeBindings, and it is always accessed under the instance lock. A null SignInLogs clears
 * both listeners on the next rebind.
 */
package com.rallanex.rallanex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallanex.rallanex.R;

public class OrgSignInLogsBindingImpl extends OrgSignInLogsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 are found by view id; slots 0 to 2 hold the root, the back button and the
        // search field, whose tags are reset in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView43, 3);
        sViewsWithIds.put(R.id.stickyListViewSignInLogs, 4);
        sViewsWithIds.put(R.id.progressBarLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mSigninlogsCmdBackAndroidViewViewOnClickListener;

    public OrgSignInLogsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the array length, one slot for each mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrgSignInLogsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.SearchView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[5]
            , (se.emilsjolander.stickylistheaders.StickyListHeadersListView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // These tags are reset after mapBindings has consumed them.
        this.etStaffMenuSearchText.setTag(null);
        this.ibtnStaffCurrentlyClockedInHeaderBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first rebind, so both listeners are set even if no SignInLogs is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; because executeBindings tests 0x3, this bit by
                // itself triggers a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still pending; there are no child bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 32 is the only one this layout accepts; any other id yields false.
        if (32 == variableId) {
            setSigninlogs((com.rallanex.rallanex.orgstructure.SignInLogs) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSigninlogs(@Nullable com.rallanex.rallanex.orgstructure.SignInLogs Signinlogs) {
        // executeBindings reads this field and not the argument, so it is stored before the rebind
        // is requested.
        this.mSigninlogs = Signinlogs;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable matches.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock leaves any bit set during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rallanex.rallanex.orgstructure.SignInLogs signinlogs = mSigninlogs;
        android.widget.SearchView.OnQueryTextListener signinlogsOnSignInSearchTextChange = null;
        OnClickListenerImpl signinlogsCmdBackAndroidViewViewOnClickListener = null;

        // Example: after setSigninlogs, the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // listeners are fetched; with a null signinlogs the block is skipped and both stay null.
        if ((dirtyFlags & 0x3L) != 0 && signinlogs != null) {
            // reuse the cached click listener, bound to the current signinlogs
            if (mSigninlogsCmdBackAndroidViewViewOnClickListener == null) {
                mSigninlogsCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // Reuses one listener instance across rebinds, re-pointed at the current object.
            signinlogsCmdBackAndroidViewViewOnClickListener = mSigninlogsCmdBackAndroidViewViewOnClickListener.setValue(signinlogs);
            // Read once per rebind; replacing onSignInSearchTextChange later has no effect until
            // the next setSigninlogs or invalidateAll.
            signinlogsOnSignInSearchTextChange = signinlogs.onSignInSearchTextChange;
        }
        // Runs for a null signinlogs too, and then it removes both listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.etStaffMenuSearchText.setOnQueryTextListener(signinlogsOnSignInSearchTextChange);
            this.ibtnStaffCurrentlyClockedInHeaderBack.setOnClickListener(signinlogsCmdBackAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.orgstructure.SignInLogs value;
        public OnClickListenerImpl setValue(com.rallanex.rallanex.orgstructure.SignInLogs value) {
            this.value = value;
            // A null value yields no listener, so the button is left without one.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls cmdBack, with the clicked view, on the object held since the last setValue.
            this.value.cmdBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signinlogs
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
