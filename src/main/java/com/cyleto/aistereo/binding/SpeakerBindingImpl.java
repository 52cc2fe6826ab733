/*
 * Wraps an inflated activity_speaker view tree. mapBindings fills five slots, the root in 0 and
 * the views found by id in 1 to 4, and the private constructor passes the four views to
 * SpeakerBinding while keeping the root for itself. The only state is one dirty flag:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings tests it, and executeBindings
 * clears it.
 */
package com.cyleto.aistereo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.view.SpeakerButton;

/**
 * Binds activity_speaker. It has no expressions, so it only maps its views and tracks one dirty
 * bit.
 */
public class SpeakerBindingImpl extends SpeakerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout includes no other layout, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the views start at 1; the casts in the private constructor use
        // these numbers.
        sViewsWithIds.put(R.id.speaker_exit, 1);
        sViewsWithIds.put(R.id.speaker_tips_list, 2);
        sViewsWithIds.put(R.id.speaker_chat_list, 3);
        sViewsWithIds.put(R.id.speaker_btn, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit is set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SpeakerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots means the root plus the four views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SpeakerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[3]
                , (SpeakerButton) bindings[4]
        );
        // The root is not among the base class's fields, so it is kept here as a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to the single bit that is in use and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks ViewDataBinding to schedule executeBindings; calling it twice before that runs
        // still gives one pass.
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
            // Once the flag is cleared there is nothing to bind, so hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
