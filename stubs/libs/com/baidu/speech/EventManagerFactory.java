/*
 * Stand-in for the speech recognition SDK (com.baidu.speech), which no registry serves and which
 * needs its maker's servers. Only what the app's SpeechManager calls.
 */
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {

    /** Only the recogniser ("asr") is offered. */
    public static EventManager create(Context context, String name) {
        // The SDK also makes a wakeup manager for "wp"; here that name throws.
        if (!"asr".equals(name)) {
            throw new IllegalArgumentException("unknown event manager: " + name);
        }
        return new StandInRecognizer();
    }
}
