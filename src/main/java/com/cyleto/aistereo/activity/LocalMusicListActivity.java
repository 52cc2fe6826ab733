/*
 * Shows the local songs from the shared playerState.localMusicList in a RecyclerView, with a side
 * letter bar for jumping through the list and a back button in the title. onCreate binds the
 * layout, registers with EventBus and then calls initViews, which wires the list, side bar and
 * title. findPositionByLetter turns a letter into a list position. scheduleDelayed starts a
 * one-shot timer whose result DelayedPlayObserver receives. The EventBus registration made in
 * onCreate is undone in onDestroy.
 */
package com.cyleto.aistereo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.adapter.BaseBindingAdapter;
import com.cyleto.aistereo.adapter.ListDividerDecoration;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.base.BaseActivity;
import com.cyleto.aistereo.binding.ContactListBinding;
import com.cyleto.aistereo.binding.LocalMusicItemBinding;
import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.event.TagEvent;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 歌曲列表
 */

public class LocalMusicListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate before initViews runs, and every view in this screen is reached through it.
     */
    ContactListBinding binding;
    /**
     * Assigned in initViews; findPositionByLetter takes its loop bound from this adapter's item
     * count, so the adapter must exist before any letter lookup.
     */
    BaseBindingAdapter<MP3Info, LocalMusicItemBinding> adapter;

    /**
     * delay is in milliseconds, as the TimeUnit passed with it shows. DelayedPlayObserver
     * receives the result on the main-thread scheduler.
     */
    final void scheduleDelayed(int delay) {
        // Observable.timer emits a single value after the delay and then completes, so each call
        // plays out once.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DelayedPlayObserver(this));
    }

    private void initViews() {
        binding.playListQueue.setLayoutManager(new LinearLayoutManager(this));
        binding.playListQueue.setHasFixedSize(true);
        binding.playListQueue.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.music_divider_line));
        // The adapter gets the same localMusicList object that findPositionByLetter reads, so
        // adapter positions and list indexes line up.
        this.adapter = new LocalMusicAdapter(this, this, R.layout.local_music_item, AppContent.getInstance().playerState.localMusicList);
        binding.playListQueue.setAdapter(adapter);
        // The side bar shows the touched letter in the dialog view; SideBarListener handles letter
        // changes.
        binding.sideBar.setTextView(binding.dialog);
        binding.sideBar.setOnTouchingLetterChangedListener(new SideBarListener(this));
        binding.titleLayout.titleText.setText(R.string.music_list_local_title);
        binding.titleLayout.leftButton.setVisibility(View.VISIBLE);
        binding.titleLayout.leftButton.setOnClickListener(this);
    }

    /**
     * Returns the first position whose upper-cased sort letter equals letter as a char code, or -1
     * if none matches. For example, letter 66 ('B') matches a song sorted under "b".
     */
    public int findPositionByLetter(int letter){
        // Each song needs a non-empty sort-letter string, because only its first character is read
        // and compared.
        for (int i = 0; i < adapter.getItemCount() ; i++) {
            if (AppContent.getInstance().playerState.localMusicList.get(i).getSortLetters().toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        // Also returned at once when the list is empty, because the loop body never runs.
        return -1;
    }

    /**
     * MAIN thread mode delivers each TagEvent on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealMessage(TagEvent message) {
        switch (message.getTag()) {}
    }

    @Override
    public void onClick(View view) {
        // Only the left title button is given this listener in initViews, and its id closes the
        // screen.
        if (view.getId() == R.id.title_layout_left_iv) {
            closeActivity(this);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The binding must be set here, before initViews reads it.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_local_music_list);
        // Paired with the unregister call in onDestroy; the screen also has a @Subscribe method,
        // which EventBus needs for registration.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
