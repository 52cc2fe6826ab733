/*
 * Shows a song list passed in the launching Intent, with a title and a playing-animation
 * indicator. onCreate binds the layout, sets up the title bar, registers with EventBus and copies
 * the "title" extra into titleBuffer. initViews then reads the "data", "postion", "source" and
 * "currentplay" extras and wires the list and buttons. MUSIC_PLAY_STATE events start or stop the
 * animation, and onDestroy unregisters and releases the animated view.
 */
package com.cyleto.aistereo.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.adapter.ListDividerDecoration;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.base.BaseActivity;
import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.binding.SongListBinding;
import com.cyleto.aistereo.event.TagEvent;
import com.cyleto.aistereo.utils.WindowUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 点击歌曲选项列表
 */

public class MusicItemSetActivity extends BaseActivity implements View.OnClickListener {
    private SongListBinding binding;
    /**
     * Read from the "postion" extra and defaults to 0 when the extra is absent.
     */
    int position;
    String source;
    List<MP3Info> songs = new ArrayList();
    /**
     * Filled in onCreate before initViews copies it into the title text.
     */
    private StringBuffer titleBuffer = new StringBuffer();
    boolean currentPlay = false;

    /**
     * true starts the title's playing animation and false stops it.
     */
    private void updatePlayState(boolean playing) {
        if (playing) {
            this.binding.titleItem.playingView.startAnim();
        } else {
            this.binding.titleItem.playingView.stopAnim();
        }
    }

    private void initViews() {
        this.binding.titleItem.titleText.setText(titleBuffer.toString());
        this.songs = (List) getIntent().getSerializableExtra("data");
        this.position = getIntent().getIntExtra("postion", 0);
        this.source = getIntent().getStringExtra("source");
        this.currentPlay = getIntent().getBooleanExtra("currentplay", false);
        this.binding.songList.setLayoutManager(new LinearLayoutManager(this));
        this.binding.songList.setHasFixedSize(true);
        this.binding.songList.addItemDecoration(new ListDividerDecoration(AppContent.getInstance().getApplicationContext(), LinearLayoutManager.VERTICAL, R.drawable.music_divider_line));
        this.binding.songList.setAdapter(new MusicItemSetAdapter(this, this, R.layout.item_music_songe, this.songs));
        this.binding.titleItem.leftButton.setOnClickListener(this);
        this.binding.titleItem.playingView.setOnClickListener(this);
        // The initial state comes from the music service; later changes arrive as MUSIC_PLAY_STATE
        // events.
        updatePlayState(AppContent.getInstance().musicService.isPlaying());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvnt(TagEvent event) {
        switch (event.getTag()) {
            case "MUSIC_PLAY_STATE":
                // For this tag the event value must be a Boolean, or the cast throws.
                updatePlayState(((Boolean) event.getValue()).booleanValue());
                return;
            default:
                return;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_music_item_left:
                closeActivity(this);
                return;
            // Closes this screen and then opens PlayMusicActivity.
            case R.id.title_music_item_right:
                closeActivity(this);
                openActivity(new Intent(this, PlayMusicActivity.class));
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_music_item_set);
        WindowUtils.setupTitleBar(this, binding.titleItem.titleBar);
        EventBus.getDefault().register(this);
        // getStringExtra gives null for a missing title, and StringBuffer.append then adds the
        // text "null".
        titleBuffer.append(getIntent().getStringExtra("title"));
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the animated view after EventBus is unregistered, so no late play-state event
        // reaches it.
        this.binding.titleItem.playingView.release();
    }
}
