package com.cyleto.aistereo.activity;

import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.model.VoiceMessages;

/**
 * Resets the sound wave to status 0 and shows an error tip whose text VoiceMessages picks from the
 * recognizer's error type and sub code.
 */
class SpeakerStartRunnable implements Runnable {
    private final int errorType;
    private final int subCode;
    private final TranslateActivity activity;

    SpeakerStartRunnable(TranslateActivity activity, int errorType, int subCode) {
        this.activity = activity;
        this.errorType = errorType;
        this.subCode = subCode;
    }

    @Override
    public void run() {
        activity.binding.translateSpeaker.setSpeakerStatus(0);
        AppContent.getInstance().toastUtil.show(VoiceMessages.getErrorStringRes(errorType, subCode));
    }
}
