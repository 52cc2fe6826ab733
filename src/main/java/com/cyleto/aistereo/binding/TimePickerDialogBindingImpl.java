/*
 * Concrete binding for the time picker dialog. mapBindings fills ten slots from the inflated view,
 * with slot 0 the root and 1 to 9 taken from the id table, and the private constructor casts each
 * slot into TimePickerDialogBinding's parameter order. The root is the inherited rootLayout, so no
 * private root field is kept. Nothing is bound, so dirtyFlags is the only state the overrides
 * touch.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.cyleto.aistereo.R;

public class TimePickerDialogBindingImpl extends TimePickerDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1L is nonzero, so hasPendingBindings() reports pending changes until executeBindings() clears it.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, not layout order: textView10 becomes titleText, and view3,
        // view5 and view6 become the three separators.
        sViewsWithIds.put(R.id.textView10, 1);
        sViewsWithIds.put(R.id.view3, 2);
        sViewsWithIds.put(R.id.picker_hour, 3);
        sViewsWithIds.put(R.id.picker_minute, 4);
        sViewsWithIds.put(R.id.view5, 5);
        sViewsWithIds.put(R.id.dialog_time_select_cancel, 6);
        sViewsWithIds.put(R.id.dialog_time_select_ok, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.view6, 9);
    }

    public TimePickerDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 10 is one root slot plus the nine ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private TimePickerDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // For example, slot 6 (dialog_time_select_cancel) is the first view argument and becomes
        // cancelButton, and slot 0 goes second as rootLayout.
        super(bindingComponent, view, 0, (TextView) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[7], (Guideline) bindings[8], (NumberPickerView) bindings[3], (NumberPickerView) bindings[4], (TextView) bindings[1], (View) bindings[2], (View) bindings[5], (View) bindings[9]);
        this.rootLayout.setTag(null);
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
            // Any nonzero value makes hasPendingBindings true until executeBindings resets it to
            // 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
