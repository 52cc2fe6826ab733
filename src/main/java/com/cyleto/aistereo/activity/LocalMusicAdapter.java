/*
 * Binds each local song row with its name and singer, hides the playing indicator, and attaches a
 * click listener that carries the song and its position.
 */
package com.cyleto.aistereo.activity;

import android.content.Context;
import android.view.View;

import com.cyleto.aistereo.adapter.BaseBindingAdapter;
import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.binding.LocalMusicItemBinding;

import java.util.List;

class LocalMusicAdapter extends BaseBindingAdapter<MP3Info, LocalMusicItemBinding> {
    final LocalMusicListActivity activity;

    LocalMusicAdapter(LocalMusicListActivity activity, Context context, int layoutId, List<MP3Info> data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    public void convert(LocalMusicItemBinding holder, MP3Info item, int position) {
        holder.nameText.setText(item.getName());
        holder.singerText.setText(item.getSingerName());
        // The indicator is set invisible on every bind, so a recycled row does not keep a marker
        // left by another song.
        holder.playingIndicator.setVisibility(View.INVISIBLE);
        holder.itemLayout.setOnClickListener(new LocalMusicItemClickListener(this, item, position));
    }
}
