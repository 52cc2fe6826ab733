/*
 * Wraps an inflated activity_scan view tree and hands its views to ScanBinding. mapBindings fills
 * five slots: the root in 0, the included title bar's binding in 1, and the views found by id in 2
 * to 4. The only state is one dirty flag. invalidateAll sets it and also dirties the title
 * binding, hasPendingBindings reports if either is dirty, and executeBindings clears the flag and
 * then runs whatever the title binding still has pending.
 */
package com.cyleto.aistereo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.view.ScanAnimationView;

/**
 * Binds activity_scan; the title is included directly under the root, which is the root layout. It
 * has no expressions, so it only maps its views and tracks one dirty bit.
 */
public class ScanBindingImpl extends ScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots in all: slot 0, the root, includes title_layout, and that layout's binding is
        // stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"title_layout"}, new int[]{1}, new int[]{R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        // Views found by id go into slots 2 to 4, so the casts in the private constructor must use
        // these same numbers.
        sViewsWithIds.put(R.id.scan_name, 2);
        sViewsWithIds.put(R.id.scan_view, 3);
        sViewsWithIds.put(R.id.scan_device_list, 4);
    }

    /**
     * Every bit is set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 must match the slot count of sIncludes, or the casts below would read past the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (ScanAnimationView) bindings[3]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[2]
                , (TitleLayoutBinding) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        // The root's mapping tag has been read by now, so it is cleared; setRootTag then records
        // this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The included title binding is dirtied too, so its state also counts in
        // hasPendingBindings.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean screen can still be pending if its title bar is not.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // There are no own expressions to evaluate, so only the title binding may have work left.
        executeBindingsOn(titleLayout);
    }
}
