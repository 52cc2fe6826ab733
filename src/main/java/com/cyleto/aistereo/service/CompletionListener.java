/*
 * Advances to the next song when the player finishes one, as an automatic advance with isFromUser
 * false.
 */
package com.cyleto.aistereo.service;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {

    final PlaySongConsumer playerConsumer;

    CompletionListener(PlaySongConsumer consumer) {
        playerConsumer = consumer;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        playerConsumer.service.playNext(false);
    }
}
