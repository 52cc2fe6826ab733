/*
 * Finds the news item's icon, title and content by id in the inflated tree, hands them with the
 * root row to the base class, then keeps only a pending-rebind flag. invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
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

public class NewsItemBinding extends NewsItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Icon goes to slot 1, title to 2, content to 3; the private constructor casts these same
        // indexes.
        sViewsWithIds.put(R.id.news_icon, 1);
        sViewsWithIds.put(R.id.news_title, 2);
        sViewsWithIds.put(R.id.news_content, 3);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1.
     */
    private long mDirtyFlags = -1;

    public NewsItemBinding (@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers the root in slot 0 plus the three id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NewsItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to the base class's public field, so no separate root field is
        // kept here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[3],
                (ImageView) bindings[1], (TextView) bindings[2]);
        // Uses the field the base constructor has just set, so it has to run after the super call.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
            synchronized(this) {
                    // Any non-zero value makes hasPendingBindings report true.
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
            // Read and clear under one lock so a later invalidation is kept; this pass updates no
            // views.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
