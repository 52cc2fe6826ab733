/*
 * Declares the abstract binding for a selector row that exposes one TextView, set once by the
 * constructor, which passes localFieldCount on to ViewDataBinding.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class SelectorItemBinding extends ViewDataBinding {

    @NonNull public final TextView selectorItemText;

    protected SelectorItemBinding(Object bindingComponent, View view, int localFieldCount, TextView selectorItemText) {
        super(bindingComponent, view, localFieldCount);
        this.selectorItemText = selectorItemText;
    }
}
