/*
 * Stand-in for the speech recognition SDK (com.baidu.speech), which no registry serves and which
 * needs its maker's servers. Only what the app's SpeechManager calls.
 */
package com.baidu.speech;

/** Receives the recogniser's events: a name such as "asr.partial" and its JSON parameters. */
public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
