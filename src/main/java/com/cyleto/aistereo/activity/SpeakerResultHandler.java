package com.cyleto.aistereo.activity;

import com.cyleto.aistereo.model.MessageMode;
import com.cyleto.aistereo.service.SpeechManager;

/**
 * 执行AI的回复
 */
class SpeakerResultHandler implements Runnable {
    final SpeakerActivity activity;

    SpeakerResultHandler(SpeakerActivity speakerActivity) {
        this.activity = speakerActivity;
    }

    @Override
    public void run() {
        MessageMode current = activity.reply;
        activity.commandHandler.dispatch(activity, current);
        activity.reply = current;
        // Music is flagged paused when the reply is enabled; a pause or stop by voice clears the
        // flag, so the music the screen paused for listening stays paused.
        if (activity.reply.isEnabled()) {
            activity.musicPaused = true;
        }
        String action = activity.reply.getEventAction();
        if ("MUSIC_PAUSE".equals(action) || "MUSIC_STOP".equals(action)) {
            activity.musicPaused = false;
        }
        activity.binding.speakerBtn.setSpeakerStatus(0);
        // Unconfirmed replies end the exchange and restore music. Confirmed ones stop the speech
        // service in AI mode, or start listening again otherwise.
        if (!activity.reply.isConfirmed()) {
            activity.restoreMusic();
        } else {
            if (activity.aiMode) {
                activity.stopSpeechService();
            }else {
                SpeechManager.getInstance().startAsr(activity);
            }

        }
    }
}
