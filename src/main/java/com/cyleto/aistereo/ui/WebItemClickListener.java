/*
 * Opens WebActivity for one grid item, using the item's name as the title and its url. It goes
 * through the owning fragment's openWebIntent, so any playing music is paused as well.
 */
package com.cyleto.aistereo.ui;

import android.content.Intent;
import android.view.View;

import com.cyleto.aistereo.activity.WebActivity;

import java.util.HashMap;

class WebItemClickListener implements View.OnClickListener {
    final WebItemAdapter adapter;
    final HashMap item;

    WebItemClickListener(WebItemAdapter owner, HashMap item) {
        this.adapter = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.owner.getActivity(),WebActivity.class);
        intent.putExtra("title", (String) item.get("name"));
        intent.putExtra("url", (String) item.get("url"));
        adapter.owner.openWebIntent(intent);
    }
}
