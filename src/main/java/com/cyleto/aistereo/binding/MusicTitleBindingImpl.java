/*
 * Binds an inflated title_music tree. mapBindings places the root RelativeLayout in slot 0,
 * music_title_group in slot 1 and music_indicator in slot 2. The group and the indicator go to the
 * base fields, while the root is kept privately here. The three overrides share mDirtyFlags under
 * the object's lock, and with no expressions a pass only clears it.
 */
package com.cyleto.aistereo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.view.MusicIndicator;

/**
 * Binds title_music. It has no expressions, so it only maps its views and tracks one dirty bit.
 */
public class MusicTitleBindingImpl extends MusicTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.music_title_group, 1);
        // The two ids plus the root give the three slots that the public constructor asks
        // mapBindings for.
        sViewsWithIds.put(R.id.music_indicator, 2);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Every bit is set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MusicTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MusicTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (RadioGroup) bindings[1]
                , (MusicIndicator) bindings[2]
        );
        // The root is read from slot 0 after super returns, since the base constructor takes only
        // the group and the indicator.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // When this binding is included in the music page, the page's invalidateAll calls this
        // method again on the same instance.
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
            mDirtyFlags = 0;
        }
    }
}
