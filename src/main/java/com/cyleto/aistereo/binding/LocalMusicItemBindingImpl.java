/*
 * Builds a LocalMusicItemBinding from an inflated local_music_item row. mapBindings walks the tree
 * once into a five-slot array, and the private constructor casts each slot and passes it to the
 * base fields. invalidateAll then marks the binding dirty and asks for a pass. The dirty flag is
 * the only state the overrides share, and every access to it holds the object's lock.
 */
package com.cyleto.aistereo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.aistereo.R;

/**
 * Binds local_music_item; the root is the row. It has no expressions, so it only maps its views
 * and tracks one dirty bit.
 */
public class LocalMusicItemBindingImpl extends LocalMusicItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow the root at slot 0, which gives the count of 5 passed to mapBindings
        // below.
        sViewsWithIds.put(R.id.local_music_source, 1);
        sViewsWithIds.put(R.id.local_music_name, 2);
        sViewsWithIds.put(R.id.local_music_singer, 3);
        sViewsWithIds.put(R.id.local_music_playing, 4);
    }

    /**
     * Every bit is set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LocalMusicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LocalMusicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[4]
        );
        // itemLayout is assigned by the base constructor, so its layout tag can only be cleared
        // once super has run. setRootTag then lets the row's binding be found from its root view.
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
        synchronized (this) {
            // Nothing is bound, so the pass only resets the flag that hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
}
