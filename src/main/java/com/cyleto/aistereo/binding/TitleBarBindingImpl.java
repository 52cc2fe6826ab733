/*
 * Builds TitleBarBinding from a layout whose RelativeLayout root holds back_iv and center_tv.
 * mapBindings fills three slots, and the constructor casts slot 1 to backIcon and slot 2 to
 * centerText and keeps the root in mboundView0. invalidateAll then requests the first rebind.
 */
package com.cyleto.aistereo.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyleto.aistereo.R;

public class TitleBarBindingImpl extends TitleBarBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.back_iv, 1);

        sViewsWithIds.put(R.id.center_tv, 2);

    }

    @NonNull

    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public TitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private TitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0

                , (android.support.v7.widget.AppCompatImageView) bindings[1]

                , (android.support.v7.widget.AppCompatTextView) bindings[2]

        );

        this.mboundView0 = (RelativeLayout) bindings[0];

        // Clears the layout tag mapBindings used to find the root. setRootTag then stores this
        // binding on the root view so it can be found from the view later.
        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 1L;

        }

        // Schedules the rebind rather than running it at once, so several invalidations before it
        // runs share one pass.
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
