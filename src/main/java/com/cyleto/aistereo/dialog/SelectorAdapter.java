/*
 * RecyclerView adapter for SelectorDialog. For each string it sets the row text and attaches an
 * ItemClickListener holding that row's position and text, so a tap reports back through the
 * dialog's SelectorListener.
 */
package com.cyleto.aistereo.dialog;

import android.content.Context;

import com.cyleto.aistereo.adapter.BaseBindingAdapter;
import com.cyleto.aistereo.binding.SelectorItemBinding;

import java.util.List;

class SelectorAdapter extends BaseBindingAdapter<String, SelectorItemBinding>{
    final SelectorDialog dialog;

    SelectorAdapter(SelectorDialog dialog, Context context, int layoutRes, List<String> datas) {
        super(context, layoutRes, datas);
        this.dialog = dialog;
    }

    @Override
    public void convert(SelectorItemBinding binding, String item, int position) {
        binding.selectorItemText.setText(item);
        binding.selectorItemText.setOnClickListener(new ItemClickListener(this, position, item));
    }
}
