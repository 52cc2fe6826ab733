/*
 * Fills SongListBinding from a layout whose ConstraintLayout root contains an included
 * title_music_item_set layout and a RecyclerView. mapBindings builds three slots, with the
 * include's binding in slot 1. The constructor passes the RecyclerView and that
 * MusicTitleItemBinding to the super constructor. Flag handling also covers titleItem, so
 * invalidation, pending checks and execution reach both bindings.
 */
package com.cyleto.aistereo.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyleto.aistereo.R;

public class MusicSetBindingImpl extends SongListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);

        // The include sits directly under the root at index 0 and its binding goes to slot 1;
        // music_set_ry then takes slot 2.
        sIncludes.setIncludes(

                0, new String[]{"title_music_item_set"}, new int[]{1}, new int[]{R.layout.title_music_item_set});

        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.music_set_ry, 2);

    }

    private long mDirtyFlags = -1L;

    @NonNull

    private final ConstraintLayout mboundView0;

    public MusicSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private MusicSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 1

                , (RecyclerView) bindings[2]

                , (MusicTitleItemBinding) bindings[1]

        );

        this.mboundView0 = (ConstraintLayout) bindings[0];

        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Bit 0 is taken by the one local field declared to the super constructor, so the
            // invalidate-all bit here is 2.
            mDirtyFlags = 2;

        }

        titleItem.invalidateAll();

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        if (titleItem.hasPendingBindings()) {

            return true;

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

        // Runs titleItem's pending bindings after this object's flags are cleared, so one rebind
        // refreshes the title as well.
        android.databinding.ViewDataBinding.executeBindingsOn(this.titleItem);

    }

}
