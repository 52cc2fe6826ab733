/*
 * Passes 0 as the base layout id and routes both view type and layout lookup through the resolver,
 * so the base class inflates the resolver's layout.
 */
package com.cyleto.aistereo.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import java.util.List;

/**
 * A BaseBindingAdapter whose rows may use different layouts, chosen by a LayoutResolver.
 */
public abstract class MultiTypeBindingAdapter<T, B extends ViewDataBinding> extends BaseBindingAdapter<T, B> {

    private final LayoutResolver<T> resolver;

    public MultiTypeBindingAdapter(Context context, List<T> data, LayoutResolver<T> resolver) {
        super(context, 0, data);
        this.resolver = resolver;
    }

    @Override
    public int getItemViewType(int position) {
        // The resolver sees the item, so the type can depend on its content, such as a chat
        // message's mode.
        return resolver.getItemViewType(position, data.get(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return resolver.getLayoutId(viewType);
    }
}
