/*
 * Listens for SCO audio state broadcasts and starts speech recognition on the activity when the
 * link reports connected and the screen is in AI mode.
 */
package com.cyleto.aistereo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.cyleto.aistereo.service.SpeechManager;

/**
 * In AI mode the speaker's own microphone is used: once the speaker's SCO audio link is up,
 * listening starts.
 */
class ScoStateReceiver extends BroadcastReceiver {
    final SpeakerActivity activity;

    ScoStateReceiver(SpeakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as SCO_AUDIO_STATE_ERROR, which never matches connected, so such a
        // broadcast is ignored.
        int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR);
        if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED && activity.aiMode) {
            SpeechManager.getInstance().startAsr(activity);
        }
    }
}
