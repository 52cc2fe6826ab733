/*
 * Concrete binding for the content list layout. mapBindings fills three slots: 0 is the root
 * ConstraintLayout, 1 the RecyclerView and 2 the warning panel, and the private constructor casts
 * them and passes them on. With no bound variables, the dirty-flag methods only track whether a
 * bind pass is still owed.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.cyleto.aistereo.R;

public class ContentListBindingImpl extends ContentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1L is nonzero, so hasPendingBindings() reports pending changes until executeBindings() runs.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentList, 1);
        sViewsWithIds.put(R.id.discovery_warning, 2);
    }

    public ContentListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 3 is the slot count, one for the root plus the two ids in sViewsWithIds; a smaller value
        // would leave no slot 2 for discovery_warning.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ContentListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[1], (ConstraintLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can later be looked up from that
        // view.
        setRootTag(view);
        invalidateAll();
    }

    // clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // true while changes are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // marks everything dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 rather than back to -1; any nonzero value is enough to make
            // hasPendingBindings return true.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
