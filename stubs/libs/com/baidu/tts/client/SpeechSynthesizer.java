/*
 * Stand-in for the Baidu text-to-speech SDK (com.baidu.tts), which no registry serves. Only what
 * the app calls, written from its callers. The real SDK checks its licence against its maker's
 * server; that can't be done here, so auth always refuses, and a synthesiser that has no licence
 * speaks nothing: speak reports an error through the listener's onError and returns its code.
 * Nothing makes the check pass.
 */
package com.baidu.tts.client;

import android.content.Context;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "speaker";
    public static final String PARAM_VOLUME = "volume";
    public static final String PARAM_SPEED = "speed";
    public static final String PARAM_PITCH = "pitch";
    public static final String MIX_MODE_HIGH_SPEED_SYNTHESIZE = "mix_mode_high_speed_synthesize";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";

    /** Error code of every refused licence check and of everything refused because of it. */
    private static final int ERROR_NOT_AUTHORIZED = -1;
    private static final String TAG = "SpeechSynthesizer";
    private static final String NOT_AUTHORIZED = "The text-to-speech licence can't be verified here, so speech synthesis is not available";

    private static SpeechSynthesizer instance;
    /** Settings, the app id and keys among them; kept for an engine that never starts here. */
    private final Map<String, String> params = new HashMap<>();
    private Context context;
    private SpeechSynthesizerListener listener;
    private int utterances;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) instance = new SpeechSynthesizer();
        return instance;
    }

    public int setContext(Context context) {
        this.context = context;
        return 0;
    }

    public int setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
        return 0;
    }

    public int setAppId(String appId) {
        return setParam("appid", appId);
    }

    public int setApiKey(String apiKey, String secretKey) {
        setParam("api_key", apiKey);
        return setParam("secret_key", secretKey);
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    /** The licence check; it can't reach the maker's server here, so it always refuses. */
    public AuthInfo auth(TtsMode mode) {
        LoggerProxy.d(TAG, "auth " + mode + " refused: " + NOT_AUTHORIZED);
        return new AuthInfo(false, new SpeechError(ERROR_NOT_AUTHORIZED, NOT_AUTHORIZED));
    }

    /** Without a licence the engine can't start. */
    public int initTts(TtsMode mode) {
        LoggerProxy.d(TAG, "initTts " + mode + ": " + NOT_AUTHORIZED);
        return ERROR_NOT_AUTHORIZED;
    }

    /** Speaks nothing without a licence: tells the listener and returns the error code. */
    public int speak(String text) {
        String utteranceId = String.valueOf(utterances++);
        LoggerProxy.d(TAG, "speak " + utteranceId + ": " + NOT_AUTHORIZED);
        if (listener != null) listener.onError(utteranceId, new SpeechError(ERROR_NOT_AUTHORIZED, NOT_AUTHORIZED));
        return ERROR_NOT_AUTHORIZED;
    }

    public int stop() {
        // Does nothing here; in the SDK, stop halts the synthesis and playback under way.
        return 0;
    }

    /** Drops the engine; the next getInstance makes a new one. */
    public void release() {
        synchronized (SpeechSynthesizer.class) {
            if (instance == this) instance = null;
        }
        listener = null;
        context = null;
    }
}
