/*
 * Attaches to an inflated item_music_songe tree. mapBindings fills a two-slot array, with the root
 * LinearLayout in slot 0 and the view with id music_item_title in slot 1. The private constructor
 * passes slot 1 up to MusicItemBinding as a TextView and keeps the root itself. The dirty flag is
 * raised by invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package com.cyleto.aistereo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.aistereo.R;

/**
 * Binds item_music_songe. It has no expressions, so it only maps its views and tracks one dirty
 * bit.
 */
public class ItemMusicSongeBinding extends MusicItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings places the view with this id at bindings[1], within the array size of 2
        // given below.
        sViewsWithIds.put(R.id.music_item_title, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit is set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemMusicSongeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus one view mapped by id. Adding an id to sViewsWithIds requires
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemMusicSongeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        // Slot 0 is always the root. A ClassCastException here or above means the layout's view
        // types changed.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be found later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending, and 1 is the only bit used.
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
            mDirtyFlags = 0;
        }
    }
}
