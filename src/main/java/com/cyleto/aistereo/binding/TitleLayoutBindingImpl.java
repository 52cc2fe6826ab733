/*
 * Wraps an inflated title_layout view tree. mapBindings fills three slots, the root in 0, the left
 * button in 1 and the centre text in 2, and the private constructor gives the two views to
 * TitleLayoutBinding while keeping the root. The only state is one dirty flag. A parent such as
 * ScanBindingImpl calls invalidateAll and hasPendingBindings on this binding, so its state becomes
 * part of the parent's.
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

/**
 * Binds title_layout. It has no expressions, so it only maps its views and tracks one dirty bit.
 */
public class TitleLayoutBindingImpl extends TitleLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // title_layout includes nothing, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout_left_iv, 1);
        // Slot 0 is the root, and these two views take slots 1 and 2.
        sViewsWithIds.put(R.id.title_layout_center_tv, 2);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Every bit is set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots means the root plus the left button and the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // The root is not among the base class's fields, so it is kept here as a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding pending, so a parent that asks right after construction sees true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks ViewDataBinding to schedule executeBindings for this title bar on its own.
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
            // Clearing the flag is all the work a rebind does, since there are no expressions.
            mDirtyFlags = 0;
        }
    }
}
