package com.cyleto.aistereo.activity;

import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.model.VoiceMessages;

/**
 * Resets the sound wave to status 0 and shows an error tip whose text VoiceMessages picks from the
 * two indexes given.
 */
class SpeakerStartRunnable implements Runnable {
    private final int startIndex;
    private final int endIndex;
    private final TranslateActivity activity;

    SpeakerStartRunnable(TranslateActivity activity, int startIndex, int endIndex) {
        this.activity = activity;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public void run() {
        activity.binding.translateSpeaker.setSpeakerStatus(0);
        AppContent.getInstance().toastUtil.show(VoiceMessages.getErrorStringRes(startIndex, endIndex));
    }
}
