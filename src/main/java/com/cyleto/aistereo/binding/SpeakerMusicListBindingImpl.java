/*
 * Wraps an inflated activity_speaker_music view tree. mapBindings fills three slots, the root in
 * 0, the back button in 1 and the list in 2, and the private constructor gives the two views to
 * SpeakerMusicListBinding while keeping the root. The only state is one dirty flag: invalidateAll
 * sets it and asks for a rebind, hasPendingBindings tests it, and executeBindings clears it.
 */
package com.cyleto.aistereo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyleto.aistereo.R;

/**
 * Binds activity_speaker_music. It has no expressions, so it only maps its views and tracks one
 * dirty bit.
 */
public class SpeakerMusicListBindingImpl extends SpeakerMusicListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nothing is included, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The back button's id is the same as the one title_layout uses, and here it maps to slot
        // 1.
        sViewsWithIds.put(R.id.title_layout_left_iv, 1);
        sViewsWithIds.put(R.id.speaker_music_list, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit is set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SpeakerMusicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots means the root plus the two views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SpeakerMusicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[2]
        );
        // The base class has no field for the root, so it is kept here as a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the first executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks ViewDataBinding to schedule executeBindings, which only clears the flag.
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
            // There are no expressions, so clearing the flag is all the work a rebind does.
            mDirtyFlags = 0;
        }
    }
}
