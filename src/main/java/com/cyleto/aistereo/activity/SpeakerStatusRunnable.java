/*
 * Resets the translation speaker wave to status 0 and leaves the list and the selected row
 * unchanged.
 */
package com.cyleto.aistereo.activity;

class SpeakerStatusRunnable implements Runnable {
    private final TranslateActivity activity;

    SpeakerStatusRunnable(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.translateSpeaker.setSpeakerStatus(0);
    }
}
