/*
 * Handles a tap on a song row: it makes this screen's songs the service's playlist, then either
 * toggles the current song or plays the tapped one, announces the album play state and the play
 * source, and marks this screen as the one playing.
 */
package com.cyleto.aistereo.activity;

import android.view.View;

import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.event.TagEvent;

/**
 * Tapping the current row while this screen is playing toggles play/pause. Any other row starts
 * playback there.
 */
class MusicItemSetClickListener implements View.OnClickListener {
    final MusicItemSetAdapter adapter;
    final int position;

    MusicItemSetClickListener(MusicItemSetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The playlist is set before the index check, so positions refer to this screen's songs.
        AppContent.getInstance().musicService.setPlaylist(adapter.activity.songs);
        // Both must hold: if this screen has not started playback, a tap on row 3 plays row 3 from
        // the start even when the service index is already 3.
        if (adapter.activity.currentPlay && AppContent.getInstance().musicService.getCurrentIndex() == position) {
            AppContent.getInstance().musicService.isPlaying();
            AppContent.getInstance().musicService.togglePlayback();
        } else {
            AppContent.getInstance().musicService.playAt(position);
        }
        AppContent.getInstance().musicService.postAlbumPlayState();
        // Posts the source and position of what started playback.
        org.greenrobot.eventbus.EventBus.getDefault().post(new TagEvent("MUSIC_PLAY_SOURCE", adapter.activity.source, adapter.activity.position));
        // Set after the calls above, so the next tap on the same row toggles instead of
        // restarting.
        adapter.activity.currentPlay = true;
        // Rebinds so the highlight moves to the tapped row.
        adapter.notifyDataSetChanged();
    }
}
