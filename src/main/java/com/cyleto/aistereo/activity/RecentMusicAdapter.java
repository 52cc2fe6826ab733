/*
 * List adapter for the recent-songs screen. Each bound row shows a song's name and singer, an icon
 * marking it local or online, and a click handler that plays that row.
 */
package com.cyleto.aistereo.activity;

import android.content.Context;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.adapter.BaseBindingAdapter;
import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.binding.LocalMusicItemBinding;

import java.util.List;

class RecentMusicAdapter extends BaseBindingAdapter<MP3Info, LocalMusicItemBinding> {
  final RecentMusicListActivity activity;

  RecentMusicAdapter(RecentMusicListActivity activity, Context context, int layoutId, List data) {
    super(context, layoutId, data);
    this.activity = activity;
  }

  @Override
  public void convert(LocalMusicItemBinding binding, MP3Info item, int position) {
    binding.nameText.setText(item.getName());
    binding.singerText.setText(item.getSingerName());
    // A song with a URL is shown as local and one without as online; for example, a null URL picks
    // online_music_source.
    if (item.getUrl() != null) {
      binding.sourceIcon.setImageResource(R.mipmap.local_music_source);
    } else {
      binding.sourceIcon.setImageResource(R.mipmap.online_music_source);
    }
    // A new listener is made on every bind so it carries the row's current position.
    binding.itemLayout.setOnClickListener(new PresetClickListener(this, position));
  }
}
