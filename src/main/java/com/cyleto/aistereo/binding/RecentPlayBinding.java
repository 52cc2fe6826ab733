/*
 * Binds the recent-play layout onto ResultListBinding. A static table gives five view ids the
 * slots 1 to 5, and mapBindings fills a six-slot array from the root. The private constructor
 * hands those views to the superclass. The dirtyFlags field tracks whether a rebind is pending:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings resets it without
 * touching any view.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyleto.aistereo.R;

public class RecentPlayBinding extends ResultListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 is not listed because mapBindings gives it to the root LinearLayout; ids 1 to 5
        // must match the casts in the private constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recent_play_ly, 1);
        viewsWithIds.put(R.id.recent_play_count, 2);
        viewsWithIds.put(R.id.recent_play_three_list, 3);
        viewsWithIds.put(R.id.local_play_list, 4);
        viewsWithIds.put(R.id.local_play_count, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public RecentPlayBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is the highest slot, 5, plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private RecentPlayBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order. For
        // example, slot 5 (local_play_count) is passed first, and the RecyclerView from slot 3 is
        // passed last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag has already been consumed by mapBindings, so it is cleared before
        // setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // non-zero while a rebind is pending
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is simply a non-zero marker that hasPendingBindings checks for.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and reset happen under the same lock as the writes, so a concurrent
        // invalidateAll is either seen here or left set for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
