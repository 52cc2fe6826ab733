/*
 * Binds each song row as "name--singer" and colours the row that the music service currently
 * points at. Each row gets a MusicItemClickListener holding that row's position and song.
 */
package com.cyleto.aistereo.activity;

import android.content.Context;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.adapter.BaseBindingAdapter;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.binding.MusicItemBinding;

import java.util.List;

/**
 * Lists the songs of one reply; messageIndex selects that reply's entry in playbackStates for click
 * handling.
 */
class SpeakerMusicAdapter extends BaseBindingAdapter<MP3Info, MusicItemBinding> {
    final SpeakerMusicActivity activity;
    final int messageIndex;

    SpeakerMusicAdapter(SpeakerMusicActivity speakerMusicActivity, Context context, int layoutId, List<MP3Info> data, int messageIndex) {
        super(context, layoutId, data);
        this.activity = speakerMusicActivity;
        this.messageIndex = messageIndex;
    }

    @Override
    public void convert(MusicItemBinding musicItemBinding, MP3Info mp3Info, int position) {
        musicItemBinding.titleText.setText(String.format("%s--%s", mp3Info.getName(), mp3Info.getSingerName()));
        // Identity comparison: only the exact MP3Info object the service returns for its current
        // index is highlighted.
        if (mp3Info == AppContent.getInstance().musicService.getSong(AppContent.getInstance().musicService.getCurrentIndex())) {
            AppContent.getInstance().musicService.isPlaying();
            musicItemBinding.titleText.setTextColor(this.activity.getColorCompat(R.color.menu_music_top_tx_bg_ch));
        } else {
            musicItemBinding.titleText.setTextColor(this.activity.getColorCompat(R.color.menu_music_top_tx_bg_norl));
        }
        // A new listener is made on each bind, so a recycled row always carries its current
        // position and song.
        musicItemBinding.titleText.setOnClickListener(new MusicItemClickListener(this, position, mp3Info));
    }
}
