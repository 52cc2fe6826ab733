/*
 * Builds a MusicTitleItemBinding from an inflated title_music_item_set tree. mapBindings fills
 * four slots: the root bar, the left button, the right indicator and the title text. The private
 * constructor casts them and hands them to the base fields. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object's lock, and a pass only clears the flag
 * because nothing is bound.
 */
package com.cyleto.aistereo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.view.MusicIndicator;

/**
 * Binds title_music_item_set; the root is the title bar. It has no expressions, so it only maps
 * its views and tracks one dirty bit.
 */
public class MusicTitleItemBindingImpl extends MusicTitleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_music_item_left, 1);
        // title_music_item_right is cast to MusicIndicator and ends up in playingView.
        sViewsWithIds.put(R.id.title_music_item_right, 2);
        sViewsWithIds.put(R.id.title_music_item_text, 3);
    }

    /**
     * Every bit is set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MusicTitleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MusicTitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[1]
                , (MusicIndicator) bindings[2]
                , (TextView) bindings[3]
        );
        // titleBar is slot 0, the root, so its layout tag is cleared here once the base
        // constructor has stored it.
        this.titleBar.setTag(null);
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
        // This returns false only after executeBindings has reset the flag and no invalidateAll
        // has run since.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
