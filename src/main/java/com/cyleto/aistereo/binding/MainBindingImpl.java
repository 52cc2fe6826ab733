package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.base.ViewPagerNoScoroll;

/**
 * Uses three slots: root 0, included bottom menu binding 1, view pager 2.
 */
public class MainBindingImpl extends MainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1L is nonzero, so hasPendingBindings() reports pending changes until executeBindings() clears it.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include hangs off slot 0, the root itself. It fills slot 1, which the constructor
        // casts to BottomMenuBaseBinding.
        sIncludes.setIncludes(0, new String[]{"menu_main_bottom"}, new int[]{1}, new int[]{R.layout.menu_main_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_viewpager, 2);
    }

    public MainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private MainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (BottomMenuBaseBinding) bindings[1], (ViewPagerNoScoroll) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // invalidateAll() calls bottomMenu.invalidateAll(), so the super call must have set bottomMenu.
        invalidateAll();
    }

    // clears the dirty flags and runs the bindings of the included bottom menu
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.bottomMenu);
    }

    // true while this binding or the included bottom menu has pending changes
    @Override
    public boolean hasPendingBindings() {
        // Only the own flag is read under the lock. The bottom menu is queried after the lock is
        // released.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.bottomMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // marks everything dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.bottomMenu.invalidateAll();
        requestRebind();
    }
}
