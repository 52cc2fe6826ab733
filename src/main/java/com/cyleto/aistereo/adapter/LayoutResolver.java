/*
 * Lets one adapter show several row kinds without a subclass for each.
 */
package com.cyleto.aistereo.adapter;

/**
 * Picks the row layout of a MultiTypeBindingAdapter: first a view type for each item, then the
 * layout for that type.
 */
public interface LayoutResolver<T> {

    int getLayoutId(int viewType);

    int getItemViewType(int position, T item);
}
