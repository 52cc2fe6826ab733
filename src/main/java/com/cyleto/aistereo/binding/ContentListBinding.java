/*
 * Declares the abstract binding for a screen with a RecyclerView content list and a
 * ConstraintLayout warning panel; the constructor stores both once and passes localFieldCount on
 * to ViewDataBinding.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ContentListBinding extends ViewDataBinding {

    @NonNull public final RecyclerView contentList;

    @NonNull public final ConstraintLayout discoveryWarning;

    protected ContentListBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView contentList, ConstraintLayout discoveryWarning) {
        super(bindingComponent, view, localFieldCount);
        this.contentList = contentList;
        this.discoveryWarning = discoveryWarning;
    }
}
