/*
 * Stand-in for the Baidu text-to-speech SDK (com.baidu.tts), which no registry serves. Only what
 * the app uses, written from its callers: an error code with its description.
 */
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /** The description, as the licence check reports it. */
    public String getDetailMessage() {
        return description;
    }
}
