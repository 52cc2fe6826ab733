/*
 * Finds the retype dialog's title, two password fields, ok and cancel by id in the inflated tree
 * and hands them to the base class, then keeps only a pending-rebind flag under the instance lock.
 * The title is found by the id textView7 rather than the title id used by the other password
 * dialogs.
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

public class PasswordRetypeDialogBinding extends PasswordRetypeDialogBaseBinding  {

    /**
     * Null because this dialog includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Title goes to slot 1, first field 2, repeat field 3, ok 4, cancel 5; the private
        // constructor casts these same indexes.
        sViewsWithIds.put(R.id.textView7, 1);
        sViewsWithIds.put(R.id.password_ed, 2);
        sViewsWithIds.put(R.id.password_ed_again, 3);
        sViewsWithIds.put(R.id.dialog_password_ok, 4);
        sViewsWithIds.put(R.id.dialog_password_cancel, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until invalidateAll replaces them with 1.
     */
    private long mDirtyFlags = -1;

    public PasswordRetypeDialogBinding (@Nullable android.databinding.DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // 6 covers the root in slot 0 plus the five id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PasswordRetypeDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Passed in base order: cancel from slot 5, ok 4, first field 2, repeat field 3, title 1.
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[4],
                (EditText) bindings[2], (EditText) bindings[3], (TextView) bindings[1]);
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
            // Read and clear under one lock so an invalidation that comes after is kept; no views
            // are updated.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
