package com.cyleto.aistereo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.cyleto.aistereo.base.AppContent;

class VolumeChangeReceiver extends BroadcastReceiver {
  final PlayMusicActivity activity;

  VolumeChangeReceiver(PlayMusicActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    switch (action) {
      // Only this action is handled; the bar is read back from the music stream's current level,
      // not from the broadcast extras, and only while it shows the phone's volume.
      case "android.media.VOLUME_CHANGED_ACTION":
        //监听到系统音量变化
        if (!AppContent.getInstance().playerState.useAppVolume)
          activity.binding.volumeSeekBar.setProgress(activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        break;
    }
  }


}
