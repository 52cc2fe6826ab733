/*
 * Self-repeating task that refreshes the player screen's seek bar and both time labels from the
 * music service. It then posts the activity's progressRunnable on its handler again after 500 ms.
 */
package com.cyleto.aistereo.activity;

import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.utils.TimeUtils;

class ProgressUpdater implements Runnable {
  final PlayMusicActivity activity;

  ProgressUpdater(PlayMusicActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if (AppContent.getInstance().musicService != null) {
      if (AppContent.getInstance().musicService.isPlaying()) {
        // The max is set before the progress so the new position is not clamped to an older,
        // shorter duration.
        activity.binding.musicPlaySeekBar.setMax(AppContent.getInstance().musicService.getDuration());
        activity.binding.musicPlaySeekBar.setProgress(AppContent.getInstance().musicService.getPosition());
        activity.binding.playTimeLeftTv.setText(TimeUtils.formatDuration(AppContent.getInstance().musicService.getPosition()));
        activity.binding.playTimeRightTv.setText(TimeUtils.formatDuration(AppContent.getInstance().musicService.getDuration()));
      }
    }
    // This is reached even when the service is missing or not playing, so polling continues until
    // the runnable is removed from the handler. Meanwhile the bar and labels keep their last
    // values.
    activity.mHandler.postDelayed(activity.progressRunnable, 500);
  }
}
