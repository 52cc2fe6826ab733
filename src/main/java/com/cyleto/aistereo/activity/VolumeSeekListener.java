/*
 * Handles the player screen's volume bar. When useAppVolume is set, the level is kept in
 * playerState.appVolume and sent to the connected device when the drag ends. Otherwise every
 * change goes straight to the phone's music stream.
 */
package com.cyleto.aistereo.activity;

import android.media.AudioManager;
import android.util.Log;
import android.widget.SeekBar;

import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.service.SCCCommunication;

class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
  final PlayMusicActivity activity;

  VolumeSeekListener(PlayMusicActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    Log.e("TAG", String.format("Volume: %s", progress));
    if (AppContent.getInstance().playerState.useAppVolume) {
      // The assignment inside the call stores the progress in appVolume, and the bar is set to the
      // value it already has.
      activity.binding.volumeSeekBar.setProgress(AppContent.getInstance().playerState.appVolume = progress);
    } else {
      activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    if (AppContent.getInstance().playerState.useAppVolume) {
      AppContent.getInstance().playerState.appVolume = seekBar.getProgress();
      activity.binding.volumeSeekBar.setProgress(AppContent.getInstance().playerState.appVolume);
      // Only the release sends a value to the device, so one drag sends one value rather than
      // every step. The byte cast keeps just the low eight bits.
      AppContent.getInstance().communication.sendData(SCCCommunication.volumeUuid, new byte[]{(byte) seekBar.getProgress()});
    } else {
      // This repeats what onProgressChanged already did, so the stream ends at the bar's final
      // position.
      activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekBar.getProgress(), 0);
    }
  }
}
