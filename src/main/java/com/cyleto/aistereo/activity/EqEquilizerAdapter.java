/*
 * Binds each equalizer preset row from a map holding "text" and "img" entries. The row whose
 * position equals the activity's currentMode gets the selected color, and every other row gets
 * white. Each row gets a click listener carrying its position, and a change to currentMode only
 * shows after the list is redrawn.
 */
package com.cyleto.aistereo.activity;

import android.content.Context;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.adapter.LayoutResolver;
import com.cyleto.aistereo.adapter.MultiTypeBindingAdapter;
import com.cyleto.aistereo.binding.EqItemBinding;

import java.util.List;
import java.util.Map;

class EqEquilizerAdapter extends MultiTypeBindingAdapter<Map<String, Object>, EqItemBinding> {
    final EqEquilizerAcvitity activity;

    EqEquilizerAdapter(EqEquilizerAcvitity activity, Context context, List<Map<String, Object>> data, LayoutResolver layoutProvider) {
        super(context, data, layoutProvider);
        this.activity = activity;
    }

    @Override
    public void convert(EqItemBinding holder, Map<String, Object> item, int position) {
        // "text" must be present and non-null, and "img" must hold an Integer resource id, or
        // binding this row fails.
        holder.nameText.setText(item.get("text").toString());
        holder.iconImage.setImageResource((Integer) item.get("img"));
        holder.itemLayout.setBackgroundColor(
                activity.currentMode == position ?
                        activity.getColorCompat(R.color.eq_item_select) :
                        activity.getColorCompat(R.color.white)
        );
        holder.itemLayout.setOnClickListener(new EqItemClickListener(this, position));
    }


}
