/*
 * Attaches to an inflated connect_tips_dg tree. mapBindings fills a two-slot array, with the root
 * FrameLayout in slot 0 and the view with id content_layout in slot 1, as set by sViewsWithIds.
 * The private constructor passes slot 1 up to ConnectTipsBinding as contentLayout and keeps the
 * root itself. The dirty flag is raised by invalidateAll, read by hasPendingBindings and cleared
 * by executeBindings.
 */
package com.cyleto.aistereo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyleto.aistereo.R;

/**
 * Binds connect_tips_dg. It has no expressions, so it only maps its views and tracks one dirty
 * bit.
 */
public class ConnectTipsDgBinding extends ConnectTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the view with this id at bindings[1]; the slot number must stay below
        // the array size of 2 given in the constructor.
        sViewsWithIds.put(R.id.content_layout, 1);
    }

    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Every bit is set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ConnectTipsDgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus the one view mapped by id. Adding an id to sViewsWithIds means
        // raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ConnectTipsDgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
        );
        // A ClassCastException here or at the cast above means the layout's view types no longer
        // match.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; only bit 1 is used.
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
