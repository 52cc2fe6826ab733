/*
 * Pauses music on the local music service during phone calls and resumes it when the call ends. A
 * ringing call counts only when the ringer volume is above zero. Ringing and off-hook both record
 * in pausedByCall whether music was playing, pause the player and post the new state. The idle
 * state resumes playback only when that flag is set, and then clears it.
 */
package com.cyleto.aistereo.service;

import android.content.Context;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {

    final LocalMusicService service;

    CallStateListener(LocalMusicService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                AudioManager audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
                int volume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
                if (volume <= 0) {
                    break;
                }
                // a ringing call with audible ringer pauses like an active call
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // OR-ing with the old flag keeps it true across ringing then off-hook, when the
                // player is already paused by the time the second event arrives.
                service.pausedByCall = service.mediaPlayer.isPlaying() || service.pausedByCall;
                service.mediaPlayer.pause();
                service.postMusicPlayState();
                break;

            case TelephonyManager.CALL_STATE_IDLE:
                if (service.pausedByCall) {
                    service.togglePlayback();
                    service.pausedByCall = false;
                }
                break;
        }
    }
}
