/*
 * Stand-in for the Baidu text-to-speech SDK (com.baidu.tts), which no registry serves. Only what
 * the app uses, written from its callers: the outcome of the licence check, with its error.
 */
package com.baidu.tts.auth;

import com.baidu.tts.client.SpeechError;

public class AuthInfo {
    private final boolean success;
    private final SpeechError mixTtsError;

    public AuthInfo(boolean success, SpeechError mixTtsError) {
        this.success = success;
        this.mixTtsError = mixTtsError;
    }

    public boolean isSuccess() {
        return success;
    }

    public SpeechError getMixTtsError() {
        return mixTtsError;
    }
}
