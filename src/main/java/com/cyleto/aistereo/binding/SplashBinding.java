/*
 * Binds the splash layout. Four view ids get slots 1 to 4 in a static table, and mapBindings fills
 * a five-slot array whose slot 0 holds the root ConstraintLayout. The private constructor passes
 * the slots to the base class in its parameter order. A dirtyFlags field, set by invalidateAll and
 * cleared by executeBindings, is all that hasPendingBindings reads.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyleto.aistereo.R;

public class SplashBinding extends SplashBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot numbers follow layout order rather than field order: the center image is 1 and the
        // start button is 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_splash_center, 1);
        viewsWithIds.put(R.id.tv_splash_top, 2);
        viewsWithIds.put(R.id.tv_splash_bottom, 3);
        viewsWithIds.put(R.id.btn_splash_start_use, 4);
    }

    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public SplashBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers slots 1 to 4 plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private SplashBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base parameters. For example, tv_splash_bottom in slot
        // 3 becomes bottomText, the third argument, and tv_splash_top in slot 2 becomes topText,
        // the fourth.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.AppCompatButton) bindings[4]
                , (android.support.v7.widget.AppCompatImageView) bindings[1]
                , (android.support.v7.widget.AppCompatTextView) bindings[3]
                , (android.support.v7.widget.AppCompatTextView) bindings[2]
        );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // mapBindings has already used the root's tag, so it is cleared before setRootTag stores
        // this binding there; the first rebind is requested only after that.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // non-zero while a rebind is pending
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pending rebind, which requestRebind below schedules.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true from inside the lock; once the flag has been cleared, it falls
            // through to false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
