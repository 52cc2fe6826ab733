/*
 * Binds MP3Info rows for SpeakerNewsActivity. Each row shows the cover from the song's picture
 * URL, a "name--singer" title and the singer. The title uses the selected colour when the item is
 * the service's current song. Each bind attaches a new SongClickListener carrying this adapter,
 * the row position and the item, and the click handling uses messageIndex to choose the playlist.
 */
package com.cyleto.aistereo.activity;

import android.content.Context;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.adapter.BaseBindingAdapter;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.binding.NewsItemBaseBinding;

import java.util.List;

/**
 * Binds MP3Info rows for SpeakerNewsActivity. messageIndex selects the entry of playerState.playbackStates
 * that a row click loads as the playlist.
 */
class SpeakerNewsAdapter extends BaseBindingAdapter<MP3Info, NewsItemBaseBinding> {

    /**
     * Used as the Glide context, for colour lookups, and by SongClickListener to refresh the
     * activity's adapter.
     */
    final SpeakerNewsActivity activity;
    final int messageIndex;

    SpeakerNewsAdapter(SpeakerNewsActivity activity, Context context, int layoutResId, List<MP3Info> items, int messageIndex) {
        super(context, layoutResId, items);
        this.activity = activity;
        this.messageIndex = messageIndex;
    }

    @Override
    public void convert(NewsItemBaseBinding binding, MP3Info item, int position) {
        // The discovery placeholder shows until the picture URL has loaded.
        com.bumptech.glide.Glide.with(activity).load(item.getPicUrl())
                .placeholder(R.mipmap.discovery_bitmap).into(binding.iconImage);
        binding.titleText.setText(String.format("%s--%s", item.getName(), item.getSingerName()));
        // 当前歌曲使用选中颜色
        int currentIndex = AppContent.getInstance().musicService.getCurrentIndex();
        // Reference equality with the song at the service's current index decides the highlight.
        // Playing and paused both use the same selected colour.
        if (item == AppContent.getInstance().musicService.getSong(currentIndex)) {
            if (AppContent.getInstance().musicService.isPlaying()) {
                binding.titleText.setTextColor(activity.getColorCompat(R.color.menu_music_top_tx_bg_ch));
            } else {
                binding.titleText.setTextColor(activity.getColorCompat(R.color.menu_music_top_tx_bg_ch));
            }
        } else {
            binding.titleText.setTextColor(activity.getColorCompat(R.color.menu_music_top_tx_bg_norl));
        }
        binding.contentText.setText(item.getSingerName());
        // A new listener is made on every bind, so it always carries the position and item of the
        // row being drawn.
        binding.rootLayout.setOnClickListener(new SongClickListener(this, position, item));
    }

}
