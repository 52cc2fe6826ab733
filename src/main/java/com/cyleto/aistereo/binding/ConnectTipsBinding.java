/*
 * Abstract binding base exposing one LinearLayout as a public final field, assigned once from the
 * subclass's constructor argument.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The connecting tip dialog: the box holding the tip.
 */
public abstract class ConnectTipsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    protected ConnectTipsBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout contentLayout) {
        // localFieldCount sizes the table of watched observables and is unrelated to how many
        // views are held.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
    }
}
