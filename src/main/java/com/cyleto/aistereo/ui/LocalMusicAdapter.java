/*
 * Binds each MP3Info to a row showing its name, singer and a source icon, and gives the row a
 * click listener that holds the row's position. The stored fragment lets that listener reach the
 * fragment's adapter.
 */
package com.cyleto.aistereo.ui;

import android.content.Context;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.adapter.BaseBindingAdapter;
import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.binding.LocalMusicItemBinding;

import java.util.List;

/**
 * Rows for playQueue; each row starts playback of its position.
 */
class LocalMusicAdapter extends BaseBindingAdapter<MP3Info, LocalMusicItemBinding> {
    final MusicListFragment fragment;

    LocalMusicAdapter(MusicListFragment fragment, Context context, int layoutId, List<MP3Info> datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    public void convert(LocalMusicItemBinding binding, MP3Info item, int position) {
        binding.nameText.setText(item.getName());
        binding.singerText.setText(item.getSingerName());
        // A track with a url gets the local-source icon, and one without gets the online icon.
        if (item.getUrl() != null)
            binding.sourceIcon.setImageResource(R.mipmap.local_music_source);
        else binding.sourceIcon.setImageResource(R.mipmap.online_music_source);
        // A fresh listener is made on each bind because rows are reused, so the captured position
        // always matches the current item.
        binding.itemLayout.setOnClickListener(new LocalMusicItemClickListener(this, position));
    }
}
