package com.cyleto.aistereo.activity;

import com.cyleto.aistereo.base.AppContent;

class PlayNextTask implements io.reactivex.functions.Action {
  final PlayMusicActivity activity;

  PlayNextTask(PlayMusicActivity activity) {
    this.activity = activity;
  }

  /**
   * Has the service post its play state again, so the screen shows the current song, then
   * refreshes the mode icon from the service.
   */
  @Override
  public void run() {
    AppContent.getInstance().musicService.postMusicPlayState();
    activity.updateModeIcon(AppContent.getInstance().musicService.getPlayMode());
  }
}
