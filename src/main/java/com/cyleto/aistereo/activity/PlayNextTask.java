package com.cyleto.aistereo.activity;

import com.cyleto.aistereo.base.AppContent;

class PlayNextTask implements io.reactivex.functions.Action {
  final PlayMusicActivity activity;

  PlayNextTask(PlayMusicActivity activity) {
    this.activity = activity;
  }

  /**
   * Skips to the next track, then refreshes the mode icon from the service.
   */
  @Override
  public void run() {AppContent.getInstance().musicService.playNext(false);
    activity.updateModeIcon(AppContent.getInstance().musicService.getPlayMode());
  }
}
