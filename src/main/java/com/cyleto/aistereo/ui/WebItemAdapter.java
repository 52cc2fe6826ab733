/*
 * Binds each play item map from WebFragment to a grid cell. The map's "img" value must be an
 * Integer resource id and its "name" value a String, as getPlayItems builds them. Each bound cell
 * gets a fresh WebItemClickListener holding that item, so a recycled cell always opens its current
 * item.
 */
package com.cyleto.aistereo.ui;

import android.content.Context;

import com.cyleto.aistereo.adapter.BaseBindingAdapter;
import com.cyleto.aistereo.binding.SceneIconBaseBinding;

import java.util.HashMap;
import java.util.List;

class WebItemAdapter extends BaseBindingAdapter<HashMap<String,Object>,SceneIconBaseBinding> {
    final WebFragment owner;

    WebItemAdapter(WebFragment web, Context context, int layoutId, List items) {
        super(context, layoutId, items);
        this.owner = web;
    }

    @Override
    public void convert(SceneIconBaseBinding view, HashMap<String,Object> item, int position) {
        view.sceneIcon.setImageResource((Integer) item.get("img"));
        view.sceneIconText.setText((String) item.get("name"));
        view.rootLayout.setOnClickListener(new WebItemClickListener(this,item));
    }
}
