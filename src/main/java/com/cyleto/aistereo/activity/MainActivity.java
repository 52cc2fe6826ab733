/*
 * Home screen: it loads the song list and the recently played songs, sets up a two-page pager for
 * music and settings that the bottom radio group switches between, and opens SpeakerActivity from
 * the speech button. onCreate binds the layout and runs initData. It then initialises
 * SpeechManager, registers for EventBus and for Bluetooth headset connection-state broadcasts, and
 * starts a 30-second interval tied to the lifecycle. onDestroy undoes the EventBus and receiver
 * registrations and releases SpeechManager. Shared player data lives in AppContent's playerState,
 * which initData fills in part from the saved "RECENT_MUSIC_LIST" JSON.
 */
package com.cyleto.aistereo.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.alibaba.fastjson.JSON;
import com.cyleto.aistereo.R;
import com.cyleto.aistereo.adapter.MainPagerAdapter;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.base.BaseActivity;
import com.cyleto.aistereo.base.BaseFragment;
import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.bean.MessageEvent;
import com.cyleto.aistereo.binding.MainBinding;
import com.cyleto.aistereo.service.SpeechManager;
import com.cyleto.aistereo.ui.MainMusicFragment;
import com.cyleto.aistereo.ui.SettingFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private MainBinding binding;
    /**
     * Order gives the pager's page indexes: 0 is the music fragment and 1 the settings fragment,
     * which onCheckedChanged relies on.
     */
    private List<BaseFragment> fragments = new ArrayList();
    Disposable disposable;
    /**
     * The same instance is registered in onCreate and unregistered in onDestroy; a different
     * instance would not match on unregister.
     */
    private BroadcastReceiver receiver = new BluetoothStateReceiver(this);

    private void initData() {
        // SongListSource produces the song list and SongListConsumer handles it, both on an io
        // thread so the main thread is not blocked.
        Observable.create( new SongListSource(this))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new SongListConsumer(this))
                .subscribe();
        // musicService may not be bound yet, so the scan is skipped when it is null.
        if (AppContent.getInstance().musicService != null) {
            AppContent.getInstance().musicService.scanMusic();
        }
        // The null and size checks leave the play data unchanged when no list was saved or the
        // saved list is empty.
        List<MP3Info> parseArray = JSON.parseArray(AppContent.getInstance().getString("RECENT_MUSIC_LIST"), MP3Info.class);
        if (parseArray != null && parseArray.size() > 0) {
            AppContent.getInstance().playerState.recentMusicList = parseArray;
            // The top list holds at most three songs: the first three saved, or all of them, in
            // a list of its own.
            if (parseArray.size() >= 3) {
                AppContent.getInstance().playerState.playQueue.clear();
                // With five saved songs, playQueue is cleared and then receives songs 0, 1 and 2;
                // with exactly three, it receives all of them.
                for (int i = 0; i < 3; i++) {
                    AppContent.getInstance().playerState.playQueue.add(parseArray.get(i));
                }
            } else {
                AppContent.getInstance().playerState.playQueue = new ArrayList<>(parseArray);
            }
        }
        this.binding.bottomMenu.speechButton.setOnClickListener(this);
        this.binding.bottomMenu.radioGroup.setOnCheckedChangeListener(this);
        fragments.add(MainMusicFragment.newInstance());
        fragments.add(new SettingFragment());
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        this.binding.mainViewPager.setAdapter(mainPagerAdapter);
        this.binding.mainViewPager.setNoscroll(true);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // between them.
        this.binding.mainViewPager.setOffscreenPageLimit(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handEventBus(final MessageEvent event) {
        // Only "BT_AI_ENTER" is handled; any other action falls through and does nothing.
        switch (event.getAction()) {
            case "BT_AI_ENTER":
                // If the speaker screen is not open, it is started with the "AI" extra. If it is
                // open, a "BT_AI_ENTER_FOR_MAIN" event is posted instead of starting a second one.
                if (!AppContent.getInstance().playerState.speakerOpen) {
                    Intent speakerActivity = new Intent(this, SpeakerActivity.class);
                    speakerActivity.putExtra("AI", "AI");
                    startActivity(speakerActivity);
                    return;
                }
                EventBus.getDefault().post(new MessageEvent("BT_AI_ENTER_FOR_MAIN"));
                return;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The setting button shows page 1; any other checked id, including the music button, shows
        // page 0.
        switch (checkedId) {
            case R.id.menu_bottom_setting_btn:
                this.binding.mainViewPager.setCurrentItem(1);
                return;
            default:
                this.binding.mainViewPager.setCurrentItem(0);
                return;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_bottom_speech_btn:
                // While no speaker is connected, a toast explains this and the speaker screen is
                // not opened.
                if (!AppContent.getInstance().playerState.connected) {
                    AppContent.getInstance().toastUtil.show(R.string.speaker_device_offline_tips);
                    return;
                } else {
                    openActivity(new Intent(this, SpeakerActivity.class));
                    return;
                }
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.isHome = true;
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Runs after the binding is set, because initData wires views through it.
        initData();
        SpeechManager.getInstance().init(this.getApplicationContext());
        IntentFilter intentFilter = new IntentFilter();
        EventBus.getDefault().register(this);
        // The Bluetooth headset profile's connection-state broadcast is the only action this
        // receiver is registered for.
        intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        registerReceiver(this.receiver, intentFilter);

        // The first tick comes 30 seconds after subscription and the next every 30 seconds after
        // that. bindToLifecycle ends the stream with the activity, DisposableSaver receives the
        // Disposable at subscription, and AlarmTickObserver runs on each tick.
        Observable.interval(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new DisposableSaver(this))
                .doOnNext(new AlarmTickObserver(this))
                .subscribe();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // 关闭
        SpeechManager.getInstance().release();
        // Must use the same receiver object that onCreate registered.
        unregisterReceiver(this.receiver);
    }
}
