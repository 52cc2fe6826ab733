/*
 * Helpers for the play controls. One works out the next play mode and its label. The other starts
 * or toggles playback through the shared music service and then has the service post its state.
 */
package com.cyleto.aistereo.player;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.service.LocalMusicService;

import java.util.HashMap;

public class PlayModeHelper {

  public HashMap<String, Object> getPlayModeInfo(int playMode) {
    HashMap<String, Object> map = new HashMap<>();

    // Returns the mode after the given one, cycling 0, 1, 2; for example, 2 becomes 3, which wraps
    // to 0 with the list-loop text. Input below -1 matches no case, so the tips are empty.
    int mode = playMode + 1;

    if (mode > 2) {
      mode = 0;
    }

    String playModeTips = "";

    switch (mode) {
      case 0:
        playModeTips = AppContent.getInstance().getResources().getString(R.string.lb_music_list_loop);
        break;
      case 1:
        playModeTips = AppContent.getInstance().getResources().getString(R.string.lb_music_single_cycle);
        break;
      case 2:
        playModeTips = AppContent.getInstance().getResources().getString(R.string.lb_music_random_play);
        break;
    }

    map.put("tips", playModeTips);
    map.put("mode", mode);

    return map;
  }

  public void togglePlayback() {
    LocalMusicService service = AppContent.getInstance().musicService;
    // On the first start, with nothing playing and started still false, this plays index 0 when no
    // song is chosen (-1) and the chosen song otherwise. Setting started afterwards makes later
    // taps only toggle.
    if (!service.isPlaying() && !AppContent.getInstance().playerState.started) {
      if (service.getCurrentIndex() == -1) {
        service.playAt(0);
      } else {
        service.playAt(service.getCurrentIndex());
      }
      AppContent.getInstance().playerState.started = true;
    } else {
      service.togglePlayback();
    }
    // The state is posted on both paths so listeners see the change.
    service.postMusicPlayState();
  }
}
