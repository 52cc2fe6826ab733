/*
 * The player screen for the music service held by AppContent. It shows the current song, the
 * play/pause button, the play mode, a progress bar, a volume slider and the device and aux
 * switches. TagEvents delivered on the main thread refresh the title, the play icon, the album art
 * and the switch boxes. Clicks call the music service or send two-byte switch commands over the
 * communication channel. mHandler runs progressRunnable from onCreate until onDestroy, pausing
 * while the progress thumb is dragged. On every resume, a PlayNextTask runs on the main thread 100
 * ms later and a "GET STATS" request is sent on the switch-state channel.
 */
package com.cyleto.aistereo.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import io.reactivex.Observable;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.base.BaseActivity;
import com.cyleto.aistereo.binding.MusicControlBinding;
import com.cyleto.aistereo.event.TagEvent;
import com.cyleto.aistereo.player.PlayModeHelper;
import com.cyleto.aistereo.service.SCCCommunication;
import com.cyleto.aistereo.utils.CircleCropTransformation;
import com.cyleto.aistereo.utils.TimeUtils;
import com.cyleto.aistereo.utils.WindowUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("CheckResult")
public class PlayMusicActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    MusicControlBinding binding;
    AudioManager audioManager;
    Handler mHandler = new Handler();
    /**
     * Progress refresher posted on mHandler. It is started in onCreate, removed while the user
     * drags musicPlaySeekBar, posted again on release and removed in onDestroy.
     */
    Runnable progressRunnable = new ProgressUpdater(this);
    /**
     * Listens for "android.media.VOLUME_CHANGED_ACTION" from onCreate until onDestroy, which
     * unregisters it.
     */
    BroadcastReceiver volumeReceiver = new VolumeChangeReceiver(this);

    private void initViews() {
        // 各种监听器
        binding.playModeIv.setOnClickListener(this);
        binding.rhythmIv.setOnClickListener(this);
        // The activity itself handles this bar's callbacks, so dragging it goes through
        // onProgressChanged, onStartTrackingTouch and onStopTrackingTouch below.
        binding.musicPlaySeekBar.setOnSeekBarChangeListener(this);
        binding.playBtnLeftIv.setOnClickListener(this);
        binding.playBtnCenterIv.setOnClickListener(this);
        binding.playBtnRightIv.setOnClickListener(this);

        // 设置标题栏
        binding.titleLayout.leftButton.setVisibility(View.VISIBLE);
        binding.titleLayout.leftButton.setOnClickListener(this);
        binding.titleLayout.titleText.setText(R.string.bottom_local_music_btn);

        // 移动声音/辅助音源控制按钮
        binding.musicAuxCb.setOnClickListener(this);
        binding.musicDeviceCb.setOnClickListener(this);

        // 音量控制
        if (AppContent.getInstance().playerState.useAppVolume = AppContent.getInstance().playerState.connected) {
            // While connected, the slider controls the device volume on a fixed 0..15 scale;
            // otherwise it follows the phone's music stream range. VolumeSeekListener and
            // VolumeChangeReceiver follow the same choice through useAppVolume.
            binding.volumeSeekBar.setMax(15);
            binding.volumeSeekBar.setProgress(AppContent.getInstance().playerState.appVolume);
        } else {
            binding.volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            binding.volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
        // The listener is attached only after max and progress are set, so the initial values are
        // not passed on as user changes.
        binding.volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
    }

    /**
     * 更新图片
     */
    private void updateAlbumArt() {
        // Glide's override needs the view's measured size, so nothing loads before the service
        // exists and albumIv has been laid out with a non-zero width.
        if(AppContent.getInstance().musicService == null || binding.albumIv.getWidth()==0)
            return;
        Uri sArtworkUri = Uri
                .parse("content://media/external/audio/albumart");
        // The artwork id of the song at the service's current index is appended to the album-art
        // content URI. This needs a playlist that holds that index.
        Uri uri = ContentUris.withAppendedId(sArtworkUri, AppContent.getInstance().musicService.getPlaylist().get(AppContent.getInstance().musicService.getCurrentIndex()).getPictureID());

        // 更新专辑封面
        com.bumptech.glide.Glide.with(this).load(uri)
                .error(R.mipmap.music_album_default)
                .placeholder(R.mipmap.music_album_default)
                .transform(new CircleCropTransformation())
                .override(binding.albumIv.getWidth(), binding.albumIv.getHeight())
                .priority(com.bumptech.glide.Priority.HIGH)
                .into(binding.albumIv);
        // 更新背景
        com.bumptech.glide.Glide.with(this).load(uri)
                .transform(new jp.wasabeef.glide.transformations.BlurTransformation(25, 3))
                .error(com.bumptech.glide.Glide.with(this).load(R.mipmap.music_default_bg))
                .into(new BackgroundTarget(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvnt(TagEvent message) {
        switch (message.getTag()) {
            case "MUSIC_PLAY_STATE":
                // The title reads "song-singer", taken from the service at the moment the event
                // arrives.
                binding.musicNameTv.setText(String.format("%s-%s", AppContent.getInstance().musicService.getSongName(), AppContent.getInstance().musicService.getSingerName()));
                // The event value is cast to boolean. true shows the music_play image and false
                // shows music_pause.
                binding.playBtnCenterIv.setImageResource(((boolean) message.getValue())?R.mipmap.music_play:R.mipmap.music_pause);
                updateAlbumArt();
                break;
            case "ACTION_SWITCH_STATES":
                // The byte value is read as text and used only when it is exactly four characters
                // long. For example, a value with '1' at index 1 and '0' at index 3 checks
                // musicDeviceCb and clears musicAuxCb. Any other length leaves both boxes as they
                // are.
                String switchSatus = new String((byte[]) message.getValue());
                if(switchSatus.length() == 4){
                    binding.musicDeviceCb.setChecked(switchSatus.charAt(1)=='1');
                    binding.musicAuxCb.setChecked(switchSatus.charAt(3)=='1');
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_left_iv:
                closeActivity(this);
                break;
            case R.id.play_mode_iv:
                // 切换播放模式
                PlayModeHelper playModeHelper = new PlayModeHelper();
                // The map is built from the current mode. Its "mode" entry is stored on the
                // service and drives the icon, and its "tips" entry is shown as a centred toast.
                HashMap<String, Object> playModeInfo = playModeHelper.getPlayModeInfo(AppContent.getInstance().musicService.getPlayMode());
                AppContent.getInstance().toastUtil.show(playModeInfo.get("tips").toString(), 100, Gravity.CENTER);
                AppContent.getInstance().musicService.setPlayMode((int) playModeInfo.get("mode"));
                updateModeIcon((int) playModeInfo.get("mode"));
                break;
            case R.id.rhythm_iv:
                openActivity(new Intent(this, EqEquilizerAcvitity.class));
                break;
            case R.id.play_btn_left_iv:
                // 上一首
                AppContent.getInstance().musicService.playPrevious();
                break;
            case R.id.play_btn_center_iv:
                // 播放/暂停
                new PlayModeHelper().togglePlayback();
                break;
            case R.id.play_btn_right_iv:
                com.orhanobut.logger.Logger.d("onClick: ");
                // 下一首
                AppContent.getInstance().musicService.playNext(true);
                break;
            case R.id.music_device_cb:
                // A checkbox has already toggled when its click listener runs, so the second byte
                // is '1' or '0' for the new state, after the letter 'D'.
                byte[] command = {'D', (byte) (binding.musicDeviceCb.isChecked() ? '1' : '0')};
                AppContent.getInstance().communication.sendData(SCCCommunication.switchStateUuid, command);
                break;
            case R.id.music_aux_cb:
                // The same two-byte form is used with 'A' for aux. Turning aux on while a song
                // plays also toggles the service's playback.
                byte[] auxCommand = {'A', (byte) (binding.musicAuxCb.isChecked() ? '1' : '0')};
                AppContent.getInstance().communication.sendData(SCCCommunication.switchStateUuid, auxCommand);
                if (binding.musicAuxCb.isChecked() && AppContent.getInstance().musicService.isPlaying()){
                    // 选中时若正在播放则暂停
                    AppContent.getInstance().musicService.togglePlayback();
                }
                break;
        }
    }

    /**
     * 更新播放模式
     */
    final void updateModeIcon(int mode) {
        // Mode 0 shows the loop icon, 1 single and 2 random. Any other value leaves the icon
        // unchanged.
        switch (mode) {
            case 0:
                binding.playModeIv.setImageResource(R.mipmap.music_player_mode_loop);
                break;
            case 1:
                binding.playModeIv.setImageResource(R.mipmap.music_player_mode_single);
                break;
            case 2:
                binding.playModeIv.setImageResource(R.mipmap.music_player_mode_random);
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_music_alpha);
        WindowUtils.setupWindow(this);
        EventBus.getDefault().register(this);
        // The post only runs after onCreate returns, so the runnable finds binding already set.
        mHandler.post(progressRunnable);
        // audioManager must be set before initViews, whose disconnected branch reads the music
        // stream's range from it.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        IntentFilter volChangeFilter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, volChangeFilter);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver and the runnable are released here so neither reaches the activity after it
        // is destroyed.
        unregisterReceiver(volumeReceiver);
        mHandler.removeCallbacks(progressRunnable);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 进度框数值改变
     *
     * @param fromUser 是否是由用户手动操作的，而不是系统更新的进度
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser)
            return;
        // The label follows the thumb only for user drags. The same progress value is passed to
        // seekTo when the drag ends.
        binding.playTimeLeftTv.setText(TimeUtils.formatDuration(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stopping the refresher keeps it from moving the thumb while the finger holds it.
        mHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mHandler.post(progressRunnable);
        // Seeking uses the bar's final position. Refreshing resumes from the position just posted.
        AppContent.getInstance().musicService.seekTo(binding.musicPlaySeekBar.getProgress());
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onResume() {
        super.onResume();
        // A single timer emission after 100 ms is observed on the main thread, and the
        // PlayNextTask runs when it completes.
        Observable.timer(100L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete(new PlayNextTask(this))
                .subscribe();
        AppContent.getInstance().communication.sendData(SCCCommunication.switchStateUuid, "GET STATS".getBytes());
    }

}
