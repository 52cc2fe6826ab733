/*
 * Fills one contact row per map entry, reading the "name" and "number" keys into the row's text
 * views.
 */
package com.cyleto.aistereo.activity;

import android.content.Context;

import com.cyleto.aistereo.adapter.BaseBindingAdapter;
import com.cyleto.aistereo.binding.ContactItemBinding;

import java.util.List;
import java.util.Map;

/**
 * The contacts a call reply offers, numbered from 1 as the user picks them ("第N个").
 */
class ContactRowAdapter extends BaseBindingAdapter<Map<String, String>, ContactItemBinding> {

    ContactRowAdapter(Context context, int layoutId, List<Map<String, String>> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ContactItemBinding binding, Map<String, String> item, int position) {
        // Position is zero-based, so the first row shows 1 and the fifth shows 5, the count the
        // user speaks.
        binding.contactItemIndex.setText(String.valueOf(position + 1));
        binding.contactItemName.setText(item.get("name"));
        binding.contactItemNumber.setText(item.get("number"));
    }
}
