/*
 * Stand-in for the Baidu text-to-speech SDK (com.baidu.tts), which no registry serves. Only what
 * the app uses, written from its callers: the synthesis and playback callbacks (the same as the
 * app's speech.SpeechListener).
 */
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
    void onSynthesizeStart(String utteranceId);

    void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress);

    void onSynthesizeFinish(String utteranceId);

    void onSpeechStart(String utteranceId);

    void onSpeechProgressChanged(String utteranceId, int progress);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError error);
}
