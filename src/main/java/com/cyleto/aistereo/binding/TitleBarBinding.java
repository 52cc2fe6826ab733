/*
 * Exposes a title bar's back AppCompatImageView and center AppCompatTextView as public final
 * fields. The protected constructor runs the ViewDataBinding setup and then stores the two views a
 * subclass supplies.
 */
package com.cyleto.aistereo.binding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class TitleBarBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.AppCompatImageView backIcon;

    @NonNull
    public final android.support.v7.widget.AppCompatTextView centerText;

    protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount

            , android.support.v7.widget.AppCompatImageView backIcon

            , android.support.v7.widget.AppCompatTextView centerText

    ) {

        super(_bindingComponent, _root, _localFieldCount);

        this.backIcon = backIcon;

        this.centerText = centerText;

    }

}
