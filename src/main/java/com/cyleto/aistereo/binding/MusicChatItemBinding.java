/*
 * Finds the music chat item's five views by id in the inflated tree and records them in the base
 * class, then keeps only a pending-rebind flag. invalidateAll sets it and schedules a pass,
 * hasPendingBindings reads it, and executeBindings clears it; all three use the instance lock. The
 * id table decides each view's slot: info row 1, cover 2, name 3, singer 4, more button 5.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.aistereo.R;

public class MusicChatItemBinding extends MusicChatItemBaseBinding  {

    /**
     * Null because this item includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.music_chat_music_info_layout, 1);
        sViewsWithIds.put(R.id.music_chat_img, 2);
        sViewsWithIds.put(R.id.music_chat_name, 3);
        sViewsWithIds.put(R.id.music_chat_singer, 4);
        // Slot numbers here must match the indexes the private constructor casts.
        sViewsWithIds.put(R.id.music_chat_more, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits are set until invalidateAll replaces them with 1 at the end of the constructor.
     */
    private long mDirtyFlags = -1;

    public MusicChatItemBinding (@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root in slot 0 plus the five id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MusicChatItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in base-constructor order: cover from slot 2, more from 5, info row from 1, name
        // from 3, singer from 4.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[5],
                (LinearLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        this.rootLayout = ((LinearLayout) bindings[0]) ;
        // Removes the tag that the tree walk used to find the root row.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
            synchronized(this) {
                    // Any non-zero value makes hasPendingBindings return true.
                    this.mDirtyFlags = 1L;
                }

            requestRebind();
        }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                    if(this.mDirtyFlags != 0L) {
                            return true;
                        }
                }

            return false;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Read and clear under one lock so an invalidation that arrives later is not dropped;
            // no views are updated in this pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
