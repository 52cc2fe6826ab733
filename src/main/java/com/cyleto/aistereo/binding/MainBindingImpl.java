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
    private static final ViewDataBinding.b_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1L is nonzero, so f() reports pending changes until c() clears it.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.b_2(3);
        // The include hangs off slot 0, the root itself. It fills slot 1, which the constructor
        // casts to BottomMenuBaseBinding.
        sIncludes.a(0, new String[]{"menu_main_bottom"}, new int[]{1}, new int[]{R.layout.menu_main_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_viewpager, 2);
    }

    public MainBindingImpl(@Nullable android.databinding.d_2 bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.a(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private MainBindingImpl(android.databinding.d_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (BottomMenuBaseBinding) bindings[1], (ViewPagerNoScoroll) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        b(view);
        // g() calls bottomMenu.g(), so bottomMenu must already be set by the super call.
        g();
    }

    // clears the dirty flags and runs the bindings of the included bottom menu
    @Override
    protected void c() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        c(this.bottomMenu);
    }

    // true while this binding or the included bottom menu has pending changes
    @Override
    public boolean f() {
        // Only the own flag is read under the lock. The bottom menu is queried after the lock is
        // released.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.bottomMenu.f()) {
            return true;
        }
        return false;
    }

    // marks everything dirty and schedules a rebind
    @Override
    public void g() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.bottomMenu.g();
        h();
    }
}
