/*
 * Handles a tap on one song row of a speaker reply. It loads that reply's playlist into the music
 * service, then plays the tapped song, or toggles playback if the tapped song is already current,
 * and finally redraws the list.
 */
package com.cyleto.aistereo.activity;

import android.view.View;

import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.bean.MP3Info;

class MusicItemClickListener implements View.OnClickListener {
    final SpeakerMusicAdapter owner;
    final int position;
    final MP3Info music;

    MusicItemClickListener(SpeakerMusicAdapter owner, int position, MP3Info music) {
        this.owner = owner;
        this.position = position;
        this.music = music;
    }

    @Override
    public void onClick(View view) {
        // The playing song is read before the playlist is reset to this message's list.
        MP3Info current = AppContent.getInstance().musicService.getSong(AppContent.getInstance().musicService.getCurrentIndex());
        AppContent.getInstance().musicService.setPlaylist(AppContent.getInstance().playerState.playbackStates.get(owner.messageIndex).getPlaylist());
        // Uses an identity comparison, so a new song starts unless both the index and the very
        // same MP3Info object match the song that was playing.
        if (AppContent.getInstance().musicService.getCurrentIndex() != this.position || this.music != current) {
            AppContent.getInstance().musicService.playAt(this.position);
        } else {
            AppContent.getInstance().musicService.isPlaying();
            AppContent.getInstance().musicService.togglePlayback();
        }
        AppContent.getInstance().musicService.postAlbumPlayState();
        // Redrawing re-runs convert, which recolours the row of the now-current song.
        owner.activity.adapter.notifyDataSetChanged();
    }
}
