package com.cyleto.aistereo.service;

import android.media.MediaPlayer;

/**
 * Returning false leaves the error unhandled, so MediaPlayer calls onCompletion, which moves on to
 * the next song.
 */
class ErrorListener implements MediaPlayer.OnErrorListener {

    final PlaySongConsumer playerConsumer;

    ErrorListener(PlaySongConsumer consumer) {
        playerConsumer = consumer;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }
}
