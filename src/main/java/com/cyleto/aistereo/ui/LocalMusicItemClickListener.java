/*
 * On a row click, makes recentMusicList the music service's playlist, plays the clicked position
 * in it, then redraws the music list.
 */
package com.cyleto.aistereo.ui;

import android.view.View;

import com.cyleto.aistereo.base.AppContent;

class LocalMusicItemClickListener implements View.OnClickListener {
    final LocalMusicAdapter adapter;
    final int position;

    LocalMusicItemClickListener(LocalMusicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppContent.getInstance().musicService.setPlaylist(AppContent.getInstance().playerState.recentMusicList);
        AppContent.getInstance().musicService.playAt(position);
        // Redrawing lets rows reflect the playback change.
        adapter.fragment.adapter.notifyDataSetChanged();
    }
}
