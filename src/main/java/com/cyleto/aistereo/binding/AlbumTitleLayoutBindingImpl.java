/*
 * Attaches to an inflated album_title_layout tree as the concrete AlbumTitleLayoutBinding.
 * mapBindings fills a one-slot array holding only the root, which the private constructor keeps,
 * and the base receives no views. The dirty flag is raised by invalidateAll, which also requests a
 * rebind, read by hasPendingBindings and cleared by executeBindings.
 */
package com.cyleto.aistereo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Binds album_title_layout. It has no expressions, so it only maps its views and tracks one dirty
 * bit.
 */
public class AlbumTitleLayoutBindingImpl extends AlbumTitleLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null because no child view is mapped by id.
        sViewsWithIds = null;
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Every bit is set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AlbumTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AlbumTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is watched.
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from there.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; only bit 1 is used.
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
