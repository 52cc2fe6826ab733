/*
 * Declares the abstract binding for a contact row: four named child views plus the
 * ConstraintLayout root, all final and assigned once by the constructor. The concrete subclass
 * passes them in the order index, name, number, frame layout, root, and localFieldCount goes
 * straight to ViewDataBinding.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ContactItemBinding extends ViewDataBinding {

    @NonNull public final AppCompatTextView contactItemIndex;

    @NonNull public final AppCompatTextView contactItemName;

    @NonNull public final AppCompatTextView contactItemNumber;

    @NonNull public final FrameLayout frameLayout;

    /**
     * The root is a public field here, so ContactItemBindingImpl uses this one instead of keeping
     * its own.
     */
    @NonNull public final ConstraintLayout rootLayout;

    protected ContactItemBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView contactItemIndex, AppCompatTextView contactItemName, AppCompatTextView contactItemNumber, FrameLayout frameLayout, ConstraintLayout rootLayout) {
        super(bindingComponent, view, localFieldCount);
        this.contactItemIndex = contactItemIndex;
        this.contactItemName = contactItemName;
        this.contactItemNumber = contactItemNumber;
        this.frameLayout = frameLayout;
        this.rootLayout = rootLayout;
    }
}
