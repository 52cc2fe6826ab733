/*
 * Holds a single typed reference to a title text view, which a subclass supplies from the inflated
 * tree and the constructor stores.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class TextOnlyBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    protected TextOnlyBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView titleText) {
        super(bindingComponent, root, localFieldCount);
            this.titleText = titleText;
        }
}
