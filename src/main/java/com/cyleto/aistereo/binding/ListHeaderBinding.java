/*
 * Declares the abstract binding for a list header made of a TextView and a RecyclerView; the
 * constructor takes them text first, then list, stores each once and forwards localFieldCount to
 * ViewDataBinding.
 */
package com.cyleto.aistereo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class ListHeaderBinding extends ViewDataBinding {

    @NonNull public final RecyclerView headerList;

    @NonNull public final TextView headerText;

    protected ListHeaderBinding(Object bindingComponent, View view, int localFieldCount, TextView headerText, RecyclerView headerList) {
        super(bindingComponent, view, localFieldCount);
        this.headerText = headerText;
        this.headerList = headerList;
    }
}
