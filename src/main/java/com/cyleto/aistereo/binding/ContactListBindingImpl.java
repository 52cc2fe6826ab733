/*
 * Concrete binding for the contact list screen, which nests title_layout as an included binding.
 * mapBindings fills six slots: 0 is the root LinearLayout, 1 the RelativeLayout that holds the
 * include, 2 the included binding, and 3 to 5 the id-mapped views. executeBindings,
 * hasPendingBindings and invalidateAll each act on this binding first and then pass on to
 * titleLayout, so the two stay in step.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.view.SideBar;

public class ContactListBindingImpl extends ContactListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts nonzero, so hasPendingBindings reports pending work until executeBindings has run
     * once.
     */
    private long dirtyFlags = -1L;

    static {
        // Must equal the 6 passed to ViewDataBinding.mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares that the view in slot 1 holds the include named title_layout, whose binding is
        // stored in slot 2; the constructor later casts slot 1 to emptyLayout.
        sIncludes.setIncludes(1, new String[]{"title_layout"}, new int[]{2}, new int[]{R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_list_queue, 3);
        sViewsWithIds.put(R.id.dialog, 4);
        sViewsWithIds.put(R.id.songename_sideBar, 5);
    }

    public ContactListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ContactListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The super call takes the slots out of order: 4 is dialog, 2 the title binding, 3 the
        // list, 5 the side bar and 1 the empty layout.
        super(bindingComponent, view, 1, (TextView) bindings[4], (TitleLayoutBinding) bindings[2], (RecyclerView) bindings[3], (SideBar) bindings[5], (RelativeLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout.setTag(null);
        setRootTag(view);
        // invalidateAll() dereferences titleLayout, which the super call has already set.
        invalidateAll();
    }

    // clears the dirty flags and runs the bindings of the included title layout
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleLayout);
    }

    // true while this binding or the included title layout has pending changes
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the synchronized block, so this binding's lock is not held while the
        // child reads its own state.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // marks everything dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is nonzero, so hasPendingBindings turns true; the child is then invalidated as
            // well, so its flags are set before the single rebind request.
            this.dirtyFlags = 2;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }
}
