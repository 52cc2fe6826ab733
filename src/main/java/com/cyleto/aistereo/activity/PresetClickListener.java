/*
 * Handles a row click in the recent-songs list. It makes the recent list the service's playlist,
 * plays the tapped row's position, then calls the list screen's runAfterDelay with 300.
 */
package com.cyleto.aistereo.activity;

import android.view.View;

import com.cyleto.aistereo.base.AppContent;

class PresetClickListener implements View.OnClickListener {
  final RecentMusicAdapter owner;
  final int position;

  PresetClickListener(RecentMusicAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // The position is an index into the recent list, so that list must be set as the playlist
    // before playAt.
    AppContent.getInstance().musicService.setPlaylist(AppContent.getInstance().playerState.recentMusicList);
    AppContent.getInstance().musicService.playAt(position);
    owner.activity.runAfterDelay(300);
  }
}
