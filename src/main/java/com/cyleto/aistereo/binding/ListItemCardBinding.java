/*
 * Maps an inflated list__item_card tree onto the TransItemBinding constructor. mapBindings fills a
 * four-slot array with the root row, origin_text, target_text and speaker_image, the private
 * constructor passes them in that order, and the binding starts dirty. invalidateAll,
 * hasPendingBindings and executeBindings all read or write mDirtyFlags inside synchronized blocks,
 * so calls from different threads see a consistent flag.
 */
package com.cyleto.aistereo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.aistereo.R;

/**
 * Binds list__item_card; the root is the row. It has no expressions, so it only maps its views and
 * tracks one dirty bit.
 */
public class ListItemCardBinding extends TransItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Indices 1 to 3 follow slot 0, which holds the root, and that is why the public
        // constructor asks mapBindings for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.origin_text, 1);
        sViewsWithIds.put(R.id.target_text, 2);
        sViewsWithIds.put(R.id.speaker_image, 3);
    }

    /**
     * Every bit is set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ListItemCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
        );
        // itemLayout is stored by the base constructor, so its layout tag can only be cleared
        // after super returns.
        this.itemLayout.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is no expression to evaluate, so the pass only marks the binding clean, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
