package com.cyleto.aistereo.service;

import android.media.MediaPlayer;

/**
 * Returning true marks the error as handled, so MediaPlayer does not also call onCompletion.
 */
class ErrorListener implements MediaPlayer.OnErrorListener {

    final PlaySongConsumer playerConsumer;

    ErrorListener(PlaySongConsumer consumer) {
        playerConsumer = consumer;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        return true;
    }
}
