/*
 * Stand-in for the speech recognition SDK (com.baidu.speech), which no registry serves and which
 * needs its maker's servers. Only what the app's SpeechManager calls.
 */
package com.baidu.speech;

/** A recogniser: commands go in through send, events come out to the registered listeners. */
public interface EventManager {
    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
