/*
 * Finds the password dialog's title, password field, ok and cancel views by id in the inflated
 * tree and hands them to the base class, then keeps only a pending-rebind flag guarded by the
 * instance lock. The id table puts title in slot 1, field in 2, ok in 3 and cancel in 4; slot 0 is
 * the root layout.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.aistereo.R;

public class PasswordDialogBinding extends PasswordDialogBaseBinding  {

    /**
     * Null because this dialog includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.password_ed, 2);
        sViewsWithIds.put(R.id.dialog_password_ok, 3);
        // Slot numbers here must match the indexes the private constructor casts.
        sViewsWithIds.put(R.id.dialog_password_cancel, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until invalidateAll replaces them with 1.
     */
    private long mDirtyFlags = -1;

    public PasswordDialogBinding (@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers the root in slot 0 plus the four id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PasswordDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed from highest to lowest to fit the base order: cancel 4, ok 3, field 2,
        // title 1.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3],
                (EditText) bindings[2], (TextView) bindings[1]);
        this.rootLayout = ((ConstraintLayout) bindings[0]) ;
        // Removes the tag that the tree walk used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
            synchronized(this) {
                    this.mDirtyFlags = 1L;
                }

            requestRebind();
        }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                    if(this.mDirtyFlags != 0L) {
                            return true;
                        }
                }

            return false;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Read and clear under one lock so an invalidation that comes after is kept; no views
            // are updated.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
