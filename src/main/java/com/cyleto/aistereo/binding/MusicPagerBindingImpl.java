/*
 * Builds a MusicPagerBinding from an inflated fragment_main_music tree, where title_music is
 * included under the root. mapBindings fills three slots: the root, the MusicTitleBinding it
 * creates for the include, and the pager. Every override also covers musicTitle, so invalidating,
 * checking for pending work and running a pass all reach the title as well as this binding's own
 * mDirtyFlags.
 */
package com.cyleto.aistereo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.base.ViewPagerNoScoroll;

/**
 * Binds fragment_main_music; the title is included directly under the root. It has no expressions,
 * so it only maps its views and tracks one dirty bit.
 */
public class MusicPagerBindingImpl extends MusicPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under view index 0, the root, and the title_music layout lands in slot
        // 1. Together with the pager in slot 2, this is why the table is sized 3.
        sIncludes.setIncludes(0, new String[]{"title_music"}, new int[]{1}, new int[]{R.layout.title_music});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.music_view_page, 2);
    }

    /**
     * Every bit is set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MusicPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MusicPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (MusicTitleBinding) bindings[1]
                , (ViewPagerNoScoroll) bindings[2]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidating the title too means that a full rebind of the page also rebinds the
        // included layout.
        musicTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock, and the page counts as pending while either its own
        // flag or the title's work is outstanding.
        if (musicTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This runs the title's pending work as part of this pass, after the page's own flag has
        // been cleared.
        executeBindingsOn(musicTitle);
    }
}
