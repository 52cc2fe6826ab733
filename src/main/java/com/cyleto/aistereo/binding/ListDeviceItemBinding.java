/*
 * Declares the public view handles of a list_device_item binding. A subclass finds the views and
 * passes them in, and the constructor only stores them after the base setup, so both final fields
 * are set once and marked non-null.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the device scan list: the row and the device name.
 */
public abstract class ListDeviceItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView nameText;

    protected ListDeviceItemBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout itemLayout
            , TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.nameText = nameText;
    }
}
