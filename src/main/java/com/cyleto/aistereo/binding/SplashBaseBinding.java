/*
 * Holds final references to the four views of the splash screen: a start button, a center image,
 * and top and bottom text views. A subclass finds them and passes them to the constructor, which
 * first sets up the base ViewDataBinding and then stores each view. The parameters put bottomText
 * before topText, so both TextView-typed arguments must be given in that order or the two labels
 * are swapped.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class SplashBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton startButton;
    @NonNull
    public final AppCompatImageView centerImage;
    @NonNull
    public final AppCompatTextView bottomText;
    @NonNull
    public final AppCompatTextView topText;

    protected SplashBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatButton startButton, AppCompatImageView centerImage, AppCompatTextView bottomText, AppCompatTextView topText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
        this.centerImage = centerImage;
        this.bottomText = bottomText;
        this.topText = topText;
    }
}
