/*
 * On a long press of a translation row, opens a selector dialog with four actions in fixed order:
 * copy origin, copy target, delete this item and delete all. TranslateMenuCallback acts on the
 * chosen index, so reordering this list changes which action each entry runs.
 */
package com.cyleto.aistereo.activity;

import android.view.View;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.bean.TransMode;
import com.cyleto.aistereo.dialog.SelectorDialog;

import java.util.ArrayList;
import java.util.List;

class TranslateItemLongClickListener implements View.OnLongClickListener {
    final TranslateAdapter adapter;
    final TransMode mode;

    TranslateItemLongClickListener(TranslateAdapter adapter, TransMode mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public boolean onLongClick(View view) {
        List<String> selectors = new ArrayList<>();
        selectors.add(adapter.activity.getString(R.string.copy_origin));
        selectors.add(adapter.activity.getString(R.string.copy_traget));
        selectors.add(adapter.activity.getString(R.string.copy_delete_current));
        selectors.add(adapter.activity.getString(R.string.copy_delete_all));
        SelectorDialog selectorDialog = new SelectorDialog(adapter.activity, selectors, new TranslateMenuCallback(this));
        selectorDialog.show();
        // Returning false reports the long click as not consumed.
        return false;
    }
}
