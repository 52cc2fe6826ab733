/*
 * Declares the abstract binding for a time picker dialog: title text, hour and minute
 * NumberPickerViews, cancel and confirm text views, a Guideline, three plain separator views and
 * the ConstraintLayout root. The constructor stores each once. Its parameter order puts the root
 * second and the confirm button third, which differs from the field order, so callers must follow
 * the parameter list.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

public abstract class TimePickerDialogBinding extends ViewDataBinding {

    @NonNull public final TextView cancelButton;

    @NonNull public final TextView confirmButton;

    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final Guideline guideline;

    @NonNull public final NumberPickerView hourPicker;

    @NonNull public final NumberPickerView minutePicker;

    @NonNull public final TextView titleText;

    /**
     * The three separators are typed only as View, so callers get no widget-specific methods on
     * them.
     */
    @NonNull public final View separatorOne;

    @NonNull public final View separatorTwo;

    @NonNull public final View separatorThree;

    protected TimePickerDialogBinding(Object bindingComponent, View view, int localFieldCount, TextView cancelButton, ConstraintLayout rootLayout, TextView confirmButton, Guideline guideline, NumberPickerView hourPicker, NumberPickerView minutePicker, TextView titleText, View separatorOne, View separatorTwo, View separatorThree) {
        super(bindingComponent, view, localFieldCount);
        this.cancelButton = cancelButton;
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.guideline = guideline;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.titleText = titleText;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
    }
}
