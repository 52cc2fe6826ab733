/*
 * Holds the single TextView of a speak item as a public final field. The protected constructor
 * runs the ViewDataBinding setup and then stores the view a subclass passes in.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class SpeakItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView speakItemTv;

    protected SpeakItemBinding(Object _bindingComponent, View _root, int _localFieldCount

            , android.widget.TextView speakItemTv

    ) {

        super(_bindingComponent, _root, _localFieldCount);

        this.speakItemTv = speakItemTv;

    }

}
