/*
 * Connects an EmailLogs object to the org_email_logs views. Construction maps the view tree into a
 * six-slot array. Each setter call marks a dirty bit and requests a rebind, and executeBindings
 * later installs the object's search-query listener and back-button click listener. The setter,
 * invalidateAll and executeBindings share the bits in mDirtyFlags, and they read and clear those
 * bits under the instance lock. A null EmailLogs clears both listeners on the next rebind.
 */
package com.rallanex.rallanex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallanex.rallanex.R;

public class OrgEmailLogsBindingImpl extends OrgEmailLogsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up by id fill slots 3 to 5; slots 0 to 2 hold the root, the back button and
        // the search field, the three views whose tags are reset below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView43, 3);
        sViewsWithIds.put(R.id.stickyListViewEmailLogs, 4);
        sViewsWithIds.put(R.id.progressBarLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mEmaillogsCmdBackAndroidViewViewOnClickListener;

    public OrgEmailLogsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots, one for each mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrgEmailLogsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.SearchView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (com.rallanex.rallanex.ProgressBarLayout) bindings[5]
            , (se.emilsjolander.stickylistheaders.StickyListHeadersListView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // These tags are reset once mapBindings has read them.
        this.etStaffMenuSearchText.setTag(null);
        this.ibtnStaffCurrentlyClockedInHeaderBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty, so the first rebind sets both listeners even if no
        // EmailLogs is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so this replaces any pending 0x1 bit; executeBindings
                // tests 0x3, so this bit alone forces a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, as it has no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 belongs to this layout; any other id returns false, which tells the
        // caller the variable was not applied.
        if (11 == variableId) {
            setEmaillogs((com.rallanex.rallanex.orgstructure.EmailLogs) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmaillogs(@Nullable com.rallanex.rallanex.orgstructure.EmailLogs Emaillogs) {
        // The rebind reads mEmaillogs rather than this argument, so the field must be stored
        // before the rebind is requested.
        this.mEmaillogs = Emaillogs;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers with the same id that setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields there are no field callbacks to handle, so every change
        // is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rallanex.rallanex.orgstructure.EmailLogs emaillogs = mEmaillogs;
        android.widget.SearchView.OnQueryTextListener emaillogsOnSearchTextChange = null;
        OnClickListenerImpl emaillogsCmdBackAndroidViewViewOnClickListener = null;

        // Example: after setEmaillogs, the flags are 0x1, and 0x1 & 0x3 = 0x1, so this branch
        // runs; for a null emaillogs it is skipped and both listeners stay null.
        if ((dirtyFlags & 0x3L) != 0 && emaillogs != null) {
            // reuse the cached click listener, bound to the current emaillogs
            if (mEmaillogsCmdBackAndroidViewViewOnClickListener == null) {
                mEmaillogsCmdBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // One cached listener is re-pointed at the current object; setValue returns that same
            // instance because the value is non-null.
            emaillogsCmdBackAndroidViewViewOnClickListener = mEmaillogsCmdBackAndroidViewViewOnClickListener.setValue(emaillogs);
            // The field is read once per rebind, so a later reassignment of onSearchTextChange
            // takes effect only at the next setEmaillogs or invalidateAll.
            emaillogsOnSearchTextChange = emaillogs.onSearchTextChange;
        }
        // This runs even when emaillogs is null, and in that case it clears the listeners of both
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.etStaffMenuSearchText.setOnQueryTextListener(emaillogsOnSearchTextChange);
            this.ibtnStaffCurrentlyClockedInHeaderBack.setOnClickListener(emaillogsCmdBackAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rallanex.rallanex.orgstructure.EmailLogs value;
        public OnClickListenerImpl setValue(com.rallanex.rallanex.orgstructure.EmailLogs value) {
            this.value = value;
            // Returning null for a null value lets the caller install no click listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to cmdBack on the object last given to setValue.
            this.value.cmdBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emaillogs
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
