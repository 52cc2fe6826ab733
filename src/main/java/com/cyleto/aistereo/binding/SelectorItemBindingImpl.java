/*
 * Concrete binding for the selector row: a LinearLayout root with one TextView. mapBindings fills
 * two slots, the root at 0 and tv_selecotor_item at 1, and the private constructor casts them. No
 * variables are bound, so the three overrides only set, test and clear dirtyFlags.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.aistereo.R;

public class SelectorItemBindingImpl extends SelectorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1L is nonzero, so hasPendingBindings() returns true until executeBindings() first clears it.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_selecotor_item, 1);
    }

    public SelectorItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: one for the root and one for the single id in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private SelectorItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 is passed as localFieldCount because this layout observes no fields.
        super(bindingComponent, view, 0, (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Called last, so the new binding is dirty and a first pass is scheduled as soon as it
        // exists.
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
