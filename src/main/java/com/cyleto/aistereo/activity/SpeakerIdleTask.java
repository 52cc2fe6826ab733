/*
 * Runnable that sets the given SpeakerActivity's speaker button to status 0 when it runs.
 */
package com.cyleto.aistereo.activity;

/**
 * 初始化界面显示
 */
class SpeakerIdleTask implements Runnable {
    final SpeakerActivity activity;

    SpeakerIdleTask(SpeakerActivity speakerActivity) {
        this.activity = speakerActivity;
    }

    @Override
    public void run() {
        activity.binding.speakerBtn.setSpeakerStatus(0);
    }
}
