/*
 * Concrete binding for the equalizer screen, which fills MusicPlayerSettingsBaseBinding with eight
 * VerticalSeekBar bands, a list, two buttons, spacing views, layouts and an included title_layout
 * binding. mapBindings walks the inflated view into an 18-slot array: 0 is the root, 1 the layout
 * that hosts the include, 2 the included binding, and 3 to 17 the id-mapped views. The private
 * constructor casts each slot into the base class's parameter order. The dirty-flag methods act on
 * this binding and then on includedLayout, so a rebind of the screen also reaches the title.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.cyleto.aistereo.view.VerticalSeekBar;

public class EqualizerLayoutBindingImpl extends MusicPlayerSettingsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Every bit starts set, so hasPendingBindings() is true until executeBindings() first clears them.
     */
    private long dirtyFlags = -1L;

    static {
        // The 18 here must match the 18 passed to ViewDataBinding.mapBindings and stay above the highest
        // slot used, 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Marks slot 1 as the view that contains the include and stores the include's binding in
        // slot 2; the constructor later casts slot 1 to a RelativeLayout.
        sIncludes.setIncludes(1, new String[]{"title_layout"}, new int[]{2}, new int[]{com.cyleto.aistereo.R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cyleto.aistereo.R.id.equilizer_list, 3);
        sViewsWithIds.put(com.cyleto.aistereo.R.id.view, 4);
        sViewsWithIds.put(com.cyleto.aistereo.R.id.appCompatTextView, 5);
        sViewsWithIds.put(com.cyleto.aistereo.R.id.lb_eq_reset_btn, 6);
        sViewsWithIds.put(com.cyleto.aistereo.R.id.lb_eq_save_btn, 7);
        sViewsWithIds.put(com.cyleto.aistereo.R.id.measured_left_layout, 8);
        sViewsWithIds.put(com.cyleto.aistereo.R.id.space, 9);
        // The eight band seek bars take consecutive slots 10 to 17, and the constructor passes
        // them in that order, so eq_seekbar1 becomes the first seek bar argument.
        sViewsWithIds.put(com.cyleto.aistereo.R.id.eq_seekbar1, 10);
        sViewsWithIds.put(com.cyleto.aistereo.R.id.eq_seekbar2, 11);
        sViewsWithIds.put(com.cyleto.aistereo.R.id.eq_seekbar3, 12);
        sViewsWithIds.put(com.cyleto.aistereo.R.id.eq_seekbar4, 13);
        sViewsWithIds.put(com.cyleto.aistereo.R.id.eq_seekbar5, 14);
        sViewsWithIds.put(com.cyleto.aistereo.R.id.eq_seekbar6, 15);
        sViewsWithIds.put(com.cyleto.aistereo.R.id.eq_seekbar7, 16);
        sViewsWithIds.put(com.cyleto.aistereo.R.id.eq_seekbar8, 17);
    }

    public EqualizerLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private EqualizerLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 5 first, then 10 to
        // 17, 3, 6, 7, 8, 9, 1, the include at 2, and slot 4 last.
        super(bindingComponent, view, 1, (AppCompatTextView) bindings[5], (VerticalSeekBar) bindings[10], (VerticalSeekBar) bindings[11], (VerticalSeekBar) bindings[12], (VerticalSeekBar) bindings[13], (VerticalSeekBar) bindings[14], (VerticalSeekBar) bindings[15], (VerticalSeekBar) bindings[16], (VerticalSeekBar) bindings[17], (RecyclerView) bindings[3], (AppCompatButton) bindings[6], (AppCompatButton) bindings[7], (RelativeLayout) bindings[8], (Space) bindings[9], (RelativeLayout) bindings[1], (TitleLayoutBinding) bindings[2], (Space) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // bottomLayout is one of the inherited views, and its tag is cleared along with the root's
        // once mapping is done.
        this.bottomLayout.setTag(null);
        setRootTag(view);
        // Runs last because invalidateAll() dereferences includedLayout, which must already be set by the
        // super call.
        invalidateAll();
    }

    // clears the dirty flags and runs the bindings of the included title layout
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the included title binding carries out its own
        // pending work in the same pass.
        executeBindingsOn(this.includedLayout);
    }

    // true while this binding or the included title layout has pending changes
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the synchronized block, so this binding's lock is not held while the child
        // checks its own state.
        if (this.includedLayout.hasPendingBindings()) {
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
        // Invalidated before requestRebind, so the child is already dirty when the parent's pass
        // reaches executeBindingsOn.
        this.includedLayout.invalidateAll();
        requestRebind();
    }
}
