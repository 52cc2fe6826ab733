/*
 * Finds the forgot-password dialog's five views by id in the inflated tree and hands them to the
 * base class, then keeps only a pending-rebind flag under the instance lock. It shares the title,
 * field, ok and cancel ids with the plain password dialog, in slots 1 to 4, and adds the
 * forgot-password text in slot 5.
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

public class PasswordForgetDialogBinding extends PasswordForgetDialogBaseBinding  {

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
        sViewsWithIds.put(R.id.dialog_password_cancel, 4);
        // Slot numbers here must match the indexes the private constructor casts.
        sViewsWithIds.put(R.id.forget_password, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1.
     */
    private long mDirtyFlags = -1;

    public PasswordForgetDialogBinding (@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root in slot 0 plus the five id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PasswordForgetDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Passed in base order: cancel from slot 4, ok from 3, forgot-password from 5, field from
        // 2, title from 1.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[5], (EditText) bindings[2], (TextView) bindings[1]);
        this.rootLayout = ((ConstraintLayout) bindings[0]) ;
        // Removes the tag that the tree walk used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
            synchronized(this) {
                    // Any non-zero value makes hasPendingBindings report true.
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
            // Read and clear under one lock so a later invalidation is not lost; no views are
            // updated here.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
