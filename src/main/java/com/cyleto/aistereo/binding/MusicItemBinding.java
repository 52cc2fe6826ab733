/*
 * Declares the single title TextView handle for a song row binding. A subclass locates the view
 * and passes it in, and the constructor only stores it after the base setup.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * One song row showing "name--singer".
 */
public abstract class MusicItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    protected MusicItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
