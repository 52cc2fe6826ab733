/*
 * Abstract binding base that declares no view fields and only forwards the component, root view
 * and local field count to ViewDataBinding.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * The album screen's title bar; it holds no bound views.
 */
public abstract class AlbumTitleLayoutBinding extends ViewDataBinding {

    protected AlbumTitleLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
