/*
 * Carries a message position and a target screen class to the click, where it starts that screen
 * through the activity.
 */
package com.cyleto.aistereo.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the song or news screen for one message of the chat, by its index.
 */
class ChatMoreClickListener implements View.OnClickListener {
    final SpeakerActivity activity;
    final Class<?> screen;
    final int index;

    ChatMoreClickListener(SpeakerActivity activity, Class<?> screen, int index) {
        this.activity = activity;
        this.screen = screen;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The receiving screen finds its message by the "index" extra; the chat adapter passes its
        // row position here.
        activity.openActivity(new Intent(activity, screen).putExtra("index", index));
    }
}
