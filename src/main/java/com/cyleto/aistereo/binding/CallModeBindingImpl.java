/*
 * Wires a layout whose root is a LinearLayout to ListHeaderBinding, supplying a TextView and a
 * RecyclerView found by id. The public constructor lets mapBindings fill a three-slot array from
 * the view tree, and the private one casts the slots into fields. The constructor's invalidateAll
 * then schedules the first rebind. No variables are bound, so a rebind only clears the dirty flags
 * that hasPendingBindings reads.
 */
package com.cyleto.aistereo.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.cyleto.aistereo.R;

public class CallModeBindingImpl extends ListHeaderBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();

        // Slot 0 is kept for the root, so call_mode_tips lands in bindings[1] and contacts_list in
        // bindings[2]. The private constructor casts them to TextView and RecyclerView in that
        // order.
        sViewsWithIds.put(R.id.call_mode_tips, 1);

        sViewsWithIds.put(R.id.contacts_list, 2);

    }

    @NonNull

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CallModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private CallModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0

                , (android.widget.TextView) bindings[1]

                , (android.support.v7.widget.RecyclerView) bindings[2]

        );

        this.mboundView0 = (LinearLayout) bindings[0];

        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 1L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

    }

}
