/*
 * Binds the scene-icon layout. The image and text are mapped to slots 1 and 2, and mapBindings
 * puts the root LinearLayout in slot 0; that root goes straight into the base rootLayout field.
 * After construction, dirtyFlags is the only mutable state: invalidateAll marks it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without updating any view.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyleto.aistereo.R;

public class SceneIconBinding extends SceneIconBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scene_icon, 1);
        viewsWithIds.put(R.id.scene_icon_text, 2);
    }


    public SceneIconBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 covers slots 1 and 2 plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private SceneIconBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]);
        // rootLayout here is the base field holding slot 0, which is the root itself. Its tag,
        // already read by mapBindings, is cleared before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // non-zero while a rebind is pending
    private long dirtyFlags = -1;


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is swapped to zero under the lock shared with invalidateAll and
        // hasPendingBindings.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
