/*
 * Builds SpeakItemBinding from a layout with a LinearLayout root and one TextView found by
 * speak_item_tv. mapBindings fills two slots, and the constructor casts slot 1 into speakItemTv,
 * clears the root's tag and stores this binding on the root. invalidateAll then schedules the
 * first rebind.
 */
package com.cyleto.aistereo.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.cyleto.aistereo.R;

public class SpeakItemBindingImpl extends SpeakItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.speak_item_tv, 1);

    }

    @NonNull

    private final LinearLayout mboundView0;

    /**
     * -1L marks every bit dirty until the first executeBindings; invalidateAll later sets just bit
     * 0.
     */
    private long mDirtyFlags = -1L;

    public SpeakItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }

    private SpeakItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0

                , (android.widget.TextView) bindings[1]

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

        // Read under the lock that invalidateAll and executeBindings also take, so the answer
        // matches the latest write from any thread.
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

            // Reset to 0 so hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;

        }

    }

}
