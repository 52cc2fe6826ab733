/*
 * A Runnable that hides the tips list and shows the chat list of the speaker screen; running it
 * again changes nothing.
 */
package com.cyleto.aistereo.activity;

import android.view.View;

/**
 * Swaps the tips for the chat once the first message is there.
 */
class SpeakerVisibilityUpdater implements Runnable {
    final SpeakerActivity activity;

    SpeakerVisibilityUpdater(SpeakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.speakerTipsList.setVisibility(View.GONE);
        activity.binding.speakerChatList.setVisibility(View.VISIBLE);
    }
}
