/*
 * Exposes the title bar's two views. ScanBindingImpl holds its included title as this type and
 * relies on these fields.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of the shared title bar: a left (back) button, hidden until a screen shows it, and the
 * title text.
 */
public abstract class TitleLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftButton;

    @NonNull
    public final TextView titleText;

    /**
     * The button comes before the text, and TitleLayoutBindingImpl passes slot 1 then slot 2 in
     * that same order.
     */
    protected TitleLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView leftButton
            , TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.titleText = titleText;
    }
}
