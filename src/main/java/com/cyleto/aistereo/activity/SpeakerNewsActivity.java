/*
 * Shows the news playlist of one entry in the shared playback-state list, picked by the "index"
 * extra, in a vertical list with dividers. onCreate binds the layout and then fills the list
 * through initNewsList.
 */
package com.cyleto.aistereo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.adapter.BaseBindingAdapter;
import com.cyleto.aistereo.adapter.ListDividerDecoration;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.base.BaseActivity;
import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.binding.NewsItemBaseBinding;
import com.cyleto.aistereo.binding.SpeakerChatListBinding;

import java.util.List;

public class SpeakerNewsActivity extends BaseActivity implements View.OnClickListener {
    SpeakerChatListBinding binding;
    BaseBindingAdapter<MP3Info, NewsItemBaseBinding> adapter;

    private void initNewsList() {
        // The chat icon is made visible and routed to onClick.
        binding.chatIcon.setVisibility(View.VISIBLE);
        binding.chatIcon.setOnClickListener(this);
        // Defaults to 0 when the extra is absent. An index beyond the shared list throws from get.
        // The same index is handed to SpeakerNewsAdapter.
        int index = getIntent().getIntExtra("index", 0);
        List<MP3Info> data = AppContent.getInstance().playerState.playbackStates.get(index).getPlaylist();
        adapter = new SpeakerNewsAdapter(
                this, this, R.layout.news_chat_item, data, index);
        binding.chatList.setAdapter(adapter);
        binding.chatList.setLayoutManager(
                new LinearLayoutManager(this));
        binding.chatList.addItemDecoration(
                new ListDividerDecoration(this,
                        LinearLayoutManager.VERTICAL,
                        R.drawable.music_divider_line));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speaker_news);
        initNewsList();
    }

    /**
     * Closes the screen through closeActivity when the title back icon is tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_left_iv:
                closeActivity(this);
                break;
        }
    }
}
