/*
 * Attaches to an inflated fragment_web tree and hands its views to MainPageBinding. mapBindings
 * fills a six-slot array: slot 0 is the root and slots 1 to 5 hold the views whose ids
 * sViewsWithIds lists. The private constructor casts each slot and passes them up in the base's
 * parameter order. The dirty flag is raised by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings.
 */
package com.cyleto.aistereo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.aistereo.R;
import com.youth.banner.Banner;

/**
 * Binds fragment_web; the root is the container. It has no expressions, so it only maps its views
 * and tracks one dirty bit.
 */
public class FragmentWebBinding extends MainPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry sends the view with that id to the given slot, so the five ids fill slots 1
        // to 5 and slot 0 stays the root.
        sViewsWithIds.put(R.id.input, 1);
        sViewsWithIds.put(R.id.searchbtn, 2);
        sViewsWithIds.put(R.id.web_voice, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }

    /**
     * Every bit is set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five views mapped by id. An added id needs both a new slot number
        // and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * For example, searchbtn sits in slot 2 but is passed first, as a TextView, ahead of input
     * from slot 1, while the root from slot 0 is passed last. A changed view type in the layout
     * fails here with a ClassCastException.
     */
    private FragmentWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (EditText) bindings[1]
                , (Banner) bindings[4]
                , (RecyclerView) bindings[5]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[0]
        );
        // container was set from slot 0, so this clears the root's tag.
        this.container.setTag(null);
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and only bit 1 is used.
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
