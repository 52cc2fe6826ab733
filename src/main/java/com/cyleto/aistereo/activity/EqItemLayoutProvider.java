/*
 * Gives every equalizer row the single view type 0 and returns the item_equilizer layout for any
 * view type, so all rows inflate the same layout whatever their position or item.
 */
package com.cyleto.aistereo.activity;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.adapter.LayoutResolver;

import java.util.Map;

class EqItemLayoutProvider implements LayoutResolver<Map<String, Object>> {
    private final EqEquilizerAcvitity activity;

    EqItemLayoutProvider(EqEquilizerAcvitity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_equilizer;
    }

    @Override
    public int getItemViewType(int position, Map<String, Object> item) {
        return 0;
    }
}
