/*
 * Turns an inflated list_device_item tree into a ListDeviceItemBinding. mapBindings collects the
 * root row and device_name into a two-slot array, the private constructor hands both to the base
 * fields, and invalidateAll marks the binding dirty. The three overrides share mDirtyFlags under
 * the object's lock, and since nothing is bound, a pass just resets the flag to 0.
 */
package com.cyleto.aistereo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.aistereo.R;

/**
 * Binds list_device_item; the root is the row. It has no expressions, so it only maps its views
 * and tracks one dirty bit.
 */
public class ListDeviceItemBindingImpl extends ListDeviceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The index is 1 because slot 0 is reserved for the root. A layout whose device_name is
        // not a TextView fails the cast in the constructor.
        sViewsWithIds.put(R.id.device_name, 1);
    }

    /**
     * Every bit is set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ListDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.itemLayout.setTag(null);
        setRootTag(root);
        // This sets the flag to 1 and requests a rebind. The field initializer alone marks the
        // binding as pending but schedules nothing.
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
            mDirtyFlags = 0;
        }
    }
}
