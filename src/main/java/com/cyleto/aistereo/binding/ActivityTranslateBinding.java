/*
 * Binds the translate screen's layout: a static table maps seven view ids to slots 1 to 7,
 * mapBindings fills eight slots with the root in slot 0, and the constructor hands them to
 * TranslateBinding's fields. A long of dirty bits decides whether executeBindings has work; with
 * no expressions, executing only clears it.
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
import android.widget.TextView;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.view.SpeakerButton;

/**
 * Binds activity_translate; the root is the content layout. It has no expressions, so it only maps
 * its views and tracks one dirty bit.
 */
public class ActivityTranslateBinding extends TranslateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to slot index; mapBindings puts the view with that id into bindings[slot].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout_left_iv, 1);
        sViewsWithIds.put(R.id.language_layout, 2);
        sViewsWithIds.put(R.id.origin_language_text, 3);
        sViewsWithIds.put(R.id.target_language_text, 4);
        sViewsWithIds.put(R.id.translate_chat_list, 5);
        sViewsWithIds.put(R.id.tips_layout, 6);
        sViewsWithIds.put(R.id.translate_speaker, 7);
    }

    /**
     * Every bit is set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityTranslateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 8 must be one more than the highest slot in sViewsWithIds, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityTranslateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[6]
                , (SpeakerButton) bindings[7]
        );
        // The root's layout tag has served mapBindings and is cleared; setRootTag then records
        // this binding on the root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once even with
        // nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit to 1, replacing the initial -1; either way
            // hasPendingBindings reports true.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as the writes, so a rebind requested on another thread is
            // not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the whole work, after which hasPendingBindings returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
