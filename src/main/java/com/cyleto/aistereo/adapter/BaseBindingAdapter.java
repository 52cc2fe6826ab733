/*
 * Holds a context, a layout id and the data list; onCreateViewHolder inflates
 * getLayoutId(viewType) into a BindingHolder, and onBindViewHolder hands that binding, its item
 * and position to convert. Subclasses fix one layout or, as MultiTypeBindingAdapter does, override
 * getLayoutId per view type.
 */
package com.cyleto.aistereo.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter that inflates each row through data binding and lets the subclass fill it
 * in convert. The list is used as given, so changes to it show after a notify.
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding>
        extends RecyclerView.Adapter<BaseBindingAdapter.BindingHolder> {

    protected final Context context;
    protected final int layoutId;
    protected final List<T> data;

    public BaseBindingAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    /**
     * The row layout for a view type; one layout for all rows here.
     */
    protected int getLayoutId(int viewType) {
        return layoutId;
    }

    public abstract void convert(B binding, T item, int position);

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row takes its layout params from the parent but is not attached, as RecyclerView
        // attaches it itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(viewType), parent, false);
        return new BindingHolder(binding);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        // The cast to B is unchecked: each subclass must inflate a layout whose binding class is
        // B, or convert throws ClassCastException.
        convert((B) holder.binding, data.get(position), position);
        // Applies bindings now rather than on the next frame, so the row is measured with its new
        // content.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built with null data shows no rows.
        return data == null ? 0 : data.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
