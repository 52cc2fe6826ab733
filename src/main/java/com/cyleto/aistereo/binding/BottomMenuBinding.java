/*
 * Finds the bottom menu's radio group and its three entries in the inflated tree, then keeps only
 * a pending-rebind flag, set by invalidateAll and cleared by executeBindings under the instance
 * lock. The id table sends the group to slot 1 and the music, speech and setting entries to slots
 * 2, 3 and 4; slot 0 is the root row.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyleto.aistereo.R;

public class BottomMenuBinding extends BottomMenuBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indexes the private constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_bottom_group, 1);
        sViewsWithIds.put(R.id.menu_bottom_music_btn, 2);
        sViewsWithIds.put(R.id.menu_bottom_speech_btn, 3);
        sViewsWithIds.put(R.id.menu_bottom_setting_btn, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1.
     */
    private long mDirtyFlags = -1;

    public BottomMenuBinding (@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of slots: the root plus the four ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BottomMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order: group at 1, then music at 2, setting at 4 and
        // speech at 3; the speech entry is cast to TextView, while the others are RadioButtons.
        super(bindingComponent, root, 0, (RadioGroup) bindings[1], (RadioButton) bindings[2],
                (RadioButton) bindings[4], (TextView) bindings[3]);
        this.rootLayout = ((LinearLayout) bindings[0]) ;
        // Removes the tag that the tree walk used to find the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
            synchronized(this) {
                    // Marks everything as stale so hasPendingBindings returns true until the next
                    // binding pass.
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
            // Taking the flags and clearing them under one lock keeps a concurrent invalidateAll
            // from being lost; the pass updates no views, it only clears the pending state.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
