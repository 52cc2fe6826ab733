/*
 * Binds each translation row with its origin and target text and shows the speaker icon only for
 * items that can be spoken. The row at the activity's selectedIndex loads the animated GIF icon
 * and every other row loads the still icon. Each speaker icon gets a click listener with its
 * position and item, and each row gets a long-click listener that opens the copy and delete menu.
 */
package com.cyleto.aistereo.activity;

import android.content.Context;
import android.view.View;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.adapter.BaseBindingAdapter;
import com.cyleto.aistereo.bean.TransMode;
import com.cyleto.aistereo.binding.TransItemBinding;

import java.util.List;

class TranslateAdapter extends BaseBindingAdapter<TransMode, TransItemBinding> {
    final TranslateActivity activity;

    TranslateAdapter(TranslateActivity activity, Context context, int layoutId, List<TransMode> data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    public void convert(TransItemBinding holder, TransMode item, int position) {
        holder.originText.setText(item.getOriginContext());
        holder.targetText.setText(item.getTargetContext());

        boolean canSpeaker = item.isCanSpeaker();
        // INVISIBLE keeps the icon's space in the layout, so the text lines up the same in
        // speakable and silent rows.
        holder.speakerImage.setVisibility(canSpeaker ? View.VISIBLE : View.INVISIBLE);
        // the item being spoken shows the animated icon
        if (activity.selectedIndex == position) {
            com.bumptech.glide.Glide.with(activity)
                    .asGif()
                    .load(Integer.valueOf(R.drawable.voice_icon))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                    .into(holder.speakerImage);
        } else {
            // Loading the still image on every other bind also replaces a GIF left on a recycled
            // row.
            com.bumptech.glide.Glide.with(activity)
                    .load(Integer.valueOf(R.mipmap.voice_icon))
                    .into(holder.speakerImage);
        }

        holder.speakerImage.setOnClickListener(new TransModeClickListener(this, position, item));

        holder.itemLayout.setOnLongClickListener(new TranslateItemLongClickListener(this, item));
    }
}
