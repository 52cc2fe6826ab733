/*
 * Fills DiscoveryGroupBinding from a ConstraintLayout root with four id-tagged children.
 * mapBindings walks the view tree into a five-slot array, and the private constructor casts the
 * slots into the inherited fields and keeps the root as mboundView0. invalidateAll marks the
 * binding dirty and asks for a rebind. With nothing bound, executeBindings only resets the flags.
 */
package com.cyleto.aistereo.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.cyleto.aistereo.R;

public class DiscoveryGroupBindingImpl extends DiscoveryGroupBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();

        // Each id maps to its slot in the array. Slot 0 is reserved for the root, which is why the
        // map starts at 1 and mapBindings is given 5.
        sViewsWithIds.put(R.id.appCompatImageView, 1);

        sViewsWithIds.put(R.id.discovery_group_title, 2);

        sViewsWithIds.put(R.id.discovery_group_contents, 3);

        sViewsWithIds.put(R.id.discovery_group_more, 4);

    }

    private long mDirtyFlags = -1L;

    @NonNull

    private final ConstraintLayout mboundView0;

    public DiscoveryGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private DiscoveryGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow the super constructor's order, not slot order. bindings[3]
        // (discovery_group_contents) becomes discoveryContents, and bindings[2]
        // (discovery_group_title) becomes discoveryTitle, which is passed last.
        super(bindingComponent, root, 0

                , (android.support.v7.widget.AppCompatImageView) bindings[1]

                , (android.support.v7.widget.RecyclerView) bindings[3]

                , (android.widget.TextView) bindings[4]

                , (android.widget.TextView) bindings[2]

        );

        this.mboundView0 = (ConstraintLayout) bindings[0];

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
