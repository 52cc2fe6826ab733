/*
 * Declares the abstract binding for a volume control: an AppCompatImageView icon and an
 * AppCompatSeekBar, each stored once by the constructor, with localFieldCount passed through to
 * ViewDataBinding.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;

public abstract class VolumeBinding extends ViewDataBinding {

    @NonNull public final AppCompatImageView volumeIcon;

    @NonNull public final AppCompatSeekBar volumeSeekBar;

    protected VolumeBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView volumeIcon, AppCompatSeekBar volumeSeekBar) {
        super(bindingComponent, view, localFieldCount);
        this.volumeIcon = volumeIcon;
        this.volumeSeekBar = volumeSeekBar;
    }
}
