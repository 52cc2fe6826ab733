/*
 * Binds each MP3Info of a news reply to one row: the item's name becomes the title and its
 * singer-name field the content line beneath, so news reuses the song bean.
 */
package com.cyleto.aistereo.activity;

import android.content.Context;

import com.cyleto.aistereo.adapter.BaseBindingAdapter;
import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.binding.NewsItemBaseBinding;

import java.util.List;

/**
 * The first news items of a news reply, shown inside its chat row.
 */
class NewsRowAdapter extends BaseBindingAdapter<MP3Info, NewsItemBaseBinding> {

    NewsRowAdapter(Context context, int layoutId, List<MP3Info> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(NewsItemBaseBinding binding, MP3Info item, int position) {
        binding.titleText.setText(item.getName());
        binding.contentText.setText(item.getSingerName());
    }
}
