/*
 * Binds each song row's title as "name--singer" in the normal color. When the activity's
 * currentPlay flag is set, the row at the service's current index gets the selected color instead.
 * Each title gets a click listener carrying its position.
 */
package com.cyleto.aistereo.activity;

import android.content.Context;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.adapter.BaseBindingAdapter;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.binding.MusicItemBinding;

import java.util.List;

class MusicItemSetAdapter extends BaseBindingAdapter<MP3Info, MusicItemBinding> {
    final MusicItemSetActivity activity;

    MusicItemSetAdapter(MusicItemSetActivity activity, Context context, int layoutId, List<MP3Info> data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    public void convert(MusicItemBinding holder, MP3Info item, int position) {
        // For example, name "A" and singer "B" show as "A--B".
        holder.titleText.setText(String.format("%s--%s", item.getName(), item.getSingerName()));
        int res = R.color.menu_music_top_tx_bg_norl;
        // With currentPlay false, no row is highlighted, whatever the service is playing.
        if (activity.currentPlay) {
            if (AppContent.getInstance().musicService.getCurrentIndex() == position) {
                AppContent.getInstance().musicService.isPlaying();
                res = R.color.menu_music_top_tx_bg_ch;
            }
        }
        holder.titleText.setTextColor(activity.getColorCompat(res));
        holder.titleText.setOnClickListener(new MusicItemSetClickListener(this, position));
    }
}
