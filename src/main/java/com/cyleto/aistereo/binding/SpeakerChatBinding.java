/*
 * Finds the speaker chat block's list and "more" text by id in the inflated tree and hands them to
 * the base class, then keeps only a pending-rebind flag. invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each under the instance lock.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.aistereo.R;

public class SpeakerChatBinding extends SpeakerChatBaseBinding  {

    /**
     * Null because this block includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list goes to slot 1 and the "more" text to slot 2; the private constructor casts the
        // same indexes.
        sViewsWithIds.put(R.id.speaker_chat_news, 1);
        sViewsWithIds.put(R.id.speaker_item_more_tv, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1.
     */
    private long mDirtyFlags = -1;

    public SpeakerChatBinding (@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers the root in slot 0 plus the two id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SpeakerChatBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = ((LinearLayout) bindings[0]) ;
        // Removes the tag that the tree walk used to find the root row.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
            synchronized(this) {
                    // Any non-zero value makes hasPendingBindings return true until the next pass.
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
            // Read and clear under one lock so a later invalidation is not lost; the pass updates
            // no views.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
