/*
 * Click handler for one row of SpeakerNewsAdapter. It loads that adapter's song group from
 * playerState.playbackStates as the service playlist. Clicking the song that is already current
 * toggles playback, and any other row starts playing at its position. Afterwards it posts the
 * album play state and redraws the activity's list so the highlight follows.
 */
package com.cyleto.aistereo.activity;

import android.view.View;

import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.bean.MP3Info;

class SongClickListener implements View.OnClickListener {

    final SpeakerNewsAdapter mSpeakerNewsAdapter;
    /**
     * This is the row's index in the adapter's list, which is used as an index into the playlist
     * loaded by this click.
     */
    final int position;
    final MP3Info info;

    SongClickListener(SpeakerNewsAdapter speakerNewsAdapter, int position, MP3Info info) {
        this.mSpeakerNewsAdapter = speakerNewsAdapter;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The playing song is read, then the playlist is replaced with the adapter's song group, so
        // position indexes that list.
        MP3Info current = AppContent.getInstance().musicService.getSong(AppContent.getInstance().musicService.getCurrentIndex());
        // messageIndex picks which playbackStates entry becomes the playlist. The current song was
        // read before this replacement.
        AppContent.getInstance().musicService.setPlaylist(AppContent.getInstance().playerState.playbackStates.get(mSpeakerNewsAdapter.messageIndex).getPlaylist());
        // The item is compared by reference with the song that was current before the click. An
        // equal but separate MP3Info object counts as a different song and plays at position.
        if(AppContent.getInstance().musicService.getCurrentIndex() == position
                && info == current){
            // Both branches call togglePlayback, so a click on the current song flips between
            // playing and paused.
            if (AppContent.getInstance().musicService.isPlaying()) {
                AppContent.getInstance().musicService.togglePlayback();
            } else {
                AppContent.getInstance().musicService.togglePlayback();
            }
        }else {
            AppContent.getInstance().musicService.playAt(position);
        }
        AppContent.getInstance().musicService.postAlbumPlayState();
        // A full refresh is needed because the highlighted row may have moved to any position.
        mSpeakerNewsAdapter.activity.adapter.notifyDataSetChanged();
    }
}
