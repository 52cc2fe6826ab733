package com.cyleto.aistereo.service;

import android.text.TextUtils;

import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.event.TagEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays the song at the received index. playAt has already checked it against the list size.
 */
class PlaySongConsumer implements io.reactivex.functions.Consumer<Integer> {
    final LocalMusicService service;

    PlaySongConsumer(LocalMusicService service) {
        this.service = service;
    }

    @Override
    public void accept(Integer i) {
        // Index and history are updated before loading, so they name the chosen song even if
        // loading throws.
        service.currentIndex = i;
        service.started = true;
        // PlayModeHelper keeps its own copy; a song started from a list is resumed, not restarted.
        AppContent.getInstance().playerState.started = true;
        AppContent.getInstance().put("lastItem", Integer.valueOf(service.currentIndex));
        service.addToRecent(service.playlist.get(i));
        try {
            service.mediaPlayer.reset();
            // A non-empty URL takes precedence over the local Uri.
            if (!TextUtils.isEmpty(service.playlist.get(i).getUrl())) {
                service.mediaPlayer.setDataSource(service.playlist.get(i).getUrl());
            } else {
                service.mediaPlayer.setDataSource(service.playlist.get(i).getUri());
            }
            service.mediaPlayer.prepare();
            service.mediaPlayer.start();
            // Listeners are attached to the player again for every song.
            service.mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            service.mediaPlayer.setOnErrorListener(new ErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            // A song that can't be loaded leaves the player stopped; the next toggle loads it again.
            service.started = false;
            EventBus.getDefault().post(new TagEvent("MUSIC_PLAY_STATE", false));
            return;
        }
        EventBus.getDefault().post(new TagEvent("MUSIC_PLAY_STATE", true));
        service.requestFocusIfNeeded();
    }
}
