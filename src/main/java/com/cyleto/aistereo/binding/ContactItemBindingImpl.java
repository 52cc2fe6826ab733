/*
 * Concrete binding for the contact row: mapBindings fills a five-slot array from the inflated
 * view, and the private constructor hands the slots to ContactItemBinding in its parameter order.
 * Slot 0 is the root, and slots 1 to 4 come from the id table. The layout binds no variables, so
 * dirtyFlags is the only state and executeBindings just resets it.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.cyleto.aistereo.R;

public class ContactItemBindingImpl extends ContactItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1L is nonzero, so hasPendingBindings() returns true until executeBindings() first clears it.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each id maps to a fixed slot that the constructor reads back by number; for example
        // contacs_item_name goes to slot 3 and becomes contactItemName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.contacs_item_index, 2);
        sViewsWithIds.put(R.id.contacs_item_name, 3);
        sViewsWithIds.put(R.id.contacs_item_number, 4);
    }

    public ContactItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ContactItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts reorder the slots into the super constructor's parameter order: 2, 3 and 4 for
        // the text views, then 1 for the frame and 0 for the root.
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (FrameLayout) bindings[1], (ConstraintLayout) bindings[0]);
        // rootLayout is the inherited field the super call has just set, so this class keeps no
        // copy of its own.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // true while changes are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // marks everything dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
