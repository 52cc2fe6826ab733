/*
 * Runnable that sets the given SpeakerActivity's speaker button to status 3 when it runs.
 */
package com.cyleto.aistereo.activity;

class SpeakerStatusUpdater implements Runnable {
    final SpeakerActivity activity;

    SpeakerStatusUpdater(SpeakerActivity speakerActivity) {
        this.activity = speakerActivity;
    }

    @Override
    public void run() {
        activity.binding.speakerBtn.setSpeakerStatus(3);
    }
}
