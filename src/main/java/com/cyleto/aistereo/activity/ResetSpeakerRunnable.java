/*
 * Clears the speaking highlight by setting selectedIndex to -1, redraws the list, and resets the
 * speaker wave to status 0.
 */
package com.cyleto.aistereo.activity;

class ResetSpeakerRunnable implements Runnable {
    private final TranslateActivity activity;

    ResetSpeakerRunnable(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.selectedIndex = -1;
        activity.adapter.notifyDataSetChanged();
        activity.binding.translateSpeaker.setSpeakerStatus(0);
    }
}
