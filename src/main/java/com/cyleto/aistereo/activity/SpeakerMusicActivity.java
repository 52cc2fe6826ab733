/*
 * Shows the song list of one entry in the shared playback-state list, chosen by the "index" extra,
 * with a back icon that closes the screen. onCreate binds the layout before initMusicList wires
 * the back icon and fills the list.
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
import com.cyleto.aistereo.binding.MusicItemBinding;
import com.cyleto.aistereo.binding.SpeakerMusicListBinding;

import java.util.List;

public class SpeakerMusicActivity extends BaseActivity implements View.OnClickListener {
    SpeakerMusicListBinding binding;
    BaseBindingAdapter<MP3Info, MusicItemBinding> adapter;

    public SpeakerMusicActivity() {
    }

    private void initMusicList() {
        binding.titleLayoutLeftIv.setVisibility(View.VISIBLE);
        binding.titleLayoutLeftIv.setOnClickListener(this);

        // Without the extra, index 0 is used. An index outside the shared list throws
        // IndexOutOfBoundsException from get. The same index is passed to the adapter along with
        // the songs.
        int index = getIntent().getIntExtra("index", 0);
        List<MP3Info> data = AppContent.getInstance().playerState.playbackStates.get(index).getPlaylist();
        adapter = new SpeakerMusicAdapter(
                this, this, R.layout.item_music_songe, data, index);
        binding.speakerMusicList.setAdapter(adapter);
        binding.speakerMusicList.setLayoutManager(
                new LinearLayoutManager(this));
        // Draws the divider drawable between rows of the vertical list.
        binding.speakerMusicList.addItemDecoration(
                new ListDividerDecoration(this,
                        LinearLayoutManager.VERTICAL,
                        R.drawable.music_divider_line));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_left_iv:
                closeActivity(this);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_speaker_music);
        initMusicList();
    }
}
