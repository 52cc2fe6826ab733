/*
 * Gives the welcome screen a binding type with no view fields.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * The welcome screen; it holds no bound views.
 */
public abstract class WelcomeBinding extends ViewDataBinding {

    /**
     * Only the count of observed fields is passed on, because there are no views to store.
     */
    protected WelcomeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
