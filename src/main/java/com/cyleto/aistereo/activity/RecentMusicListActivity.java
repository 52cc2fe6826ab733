/*
 * A list screen showing playerState.recentMusicList through RecentMusicAdapter. It reuses the
 * local-music layout with a different title. The only click handled is the back button, which
 * closes the screen. The activity is on EventBus from onCreate until onDestroy, but its subscriber
 * reacts to no tag. runAfterDelay hands a RecentMusicObserver one timer tick on the main thread
 * after the given number of milliseconds.
 */
package com.cyleto.aistereo.activity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import io.reactivex.Observable;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.adapter.BaseBindingAdapter;
import com.cyleto.aistereo.adapter.ListDividerDecoration;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.base.BaseActivity;
import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.binding.ContactListBinding;
import com.cyleto.aistereo.binding.LocalMusicItemBinding;
import com.cyleto.aistereo.event.TagEvent;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows playerState.recentMusicList in the shared local-music list layout, with the side bar hidden and a
 * back button.
 */
@SuppressLint("CheckResult")
public class RecentMusicListActivity extends BaseActivity implements View.OnClickListener {

    ContactListBinding binding;
    BaseBindingAdapter<MP3Info, LocalMusicItemBinding> songAdapter;

    final void runAfterDelay(int delay) {
        // Observable.timer emits once after delay ms. The tick is observed on the main thread so
        // the observer can touch views.
        Observable.timer(delay, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RecentMusicObserver(this));
    }

    private void initViews() {
        // 列表控件
        binding.playListQueue.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets the RecyclerView skip re-measuring itself when items change.
        binding.playListQueue.setHasFixedSize(true);
        binding.playListQueue.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.music_divider_line));
        // The adapter holds the shared recentMusicList. Changes to that list need a notify on
        // songAdapter to show.
        songAdapter = new RecentMusicAdapter(this, this, R.layout.local_music_item, AppContent.getInstance().playerState.recentMusicList);
        binding.playListQueue.setAdapter(songAdapter);

        // 侧边栏
        binding.sideBar.setVisibility(View.GONE);

        // 标题部分
        binding.titleLayout.titleText.setText(R.string.music_list_recent_title);
        binding.titleLayout.leftButton.setVisibility(View.VISIBLE);
        // The activity's onClick closes the screen when the id is title_layout_left_iv.
        binding.titleLayout.leftButton.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealMessage(TagEvent message) {
        // No tag is handled, so every TagEvent is ignored here.
        switch (message.getTag()) {
        }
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_local_music_list);
        // Registration must come before events are expected. onDestroy unregisters it, so the bus
        // does not keep the destroyed activity.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
