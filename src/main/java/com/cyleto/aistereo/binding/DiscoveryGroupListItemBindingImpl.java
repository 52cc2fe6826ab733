/*
 * Builds a DiscoveryGroupListItemBinding from an item layout whose root LinearLayout doubles as
 * itemLayout. mapBindings fills a four-slot array, and the constructor casts it into the inherited
 * fields. It then clears the root tag, records the binding on the root and schedules a first
 * rebind through invalidateAll.
 */
package com.cyleto.aistereo.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.cyleto.aistereo.R;

public class DiscoveryGroupListItemBindingImpl extends DiscoveryGroupListItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();

        // Slots start at 1 because mapBindings puts the root in bindings[0].
        sViewsWithIds.put(R.id.discovery_group_list_item_iv, 1);

        sViewsWithIds.put(R.id.discovery_group_list_item_count, 2);

        sViewsWithIds.put(R.id.discovery_group_list_item_tv, 3);

    }

    private long mDirtyFlags = -1L;

    public DiscoveryGroupListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private DiscoveryGroupListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Order follows the super constructor: count (slot 2), icon (slot 1), layout (slot 0, the
        // root) and title (slot 3).
        super(bindingComponent, root, 0

                , (android.widget.TextView) bindings[2]

                , (android.widget.ImageView) bindings[1]

                , (LinearLayout) bindings[0]

                , (android.widget.TextView) bindings[3]

        );

        // The root is already held in itemLayout, so there is no separate mboundView0. Its layout
        // tag is dropped once the view has been found.
        this.itemLayout.setTag(null);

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
