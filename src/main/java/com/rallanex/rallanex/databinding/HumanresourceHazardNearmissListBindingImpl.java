/*
 * Implements the near-miss list binding for a layout that binds no values. Only the root is
 * mapped, no observable is tracked, and executeBindings just clears the dirty mask. The
 * HazardNearMissList setter stores the value without setting a dirty bit or requesting a rebind,
 * so assigning it changes no view.
 */
package com.rallanex.rallanex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HumanresourceHazardNearmissListBindingImpl extends HumanresourceHazardNearmissListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HumanresourceHazardNearmissListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot holds the root. sViewsWithIds is null because no child view is looked up
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HumanresourceHazardNearmissListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero observable slots, which matches onFieldChange reporting no change for any field.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only invalidation bit, and executeBindings clears it without reading
                // the variable.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the only variable id accepted. Any other id leaves the binding unchanged and
        // returns false.
        if (18 == variableId) {
            setHarzardnearmisslist((com.rallanex.rallanex.humanresource.HazardNearMissList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHarzardnearmisslist(@Nullable com.rallanex.rallanex.humanresource.HazardNearMissList Harzardnearmisslist) {
        this.mHarzardnearmisslist = Harzardnearmisslist;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
