/*
 * Is the only recogniser and synthesiser the app has. init must run before any other call: it
 * creates the recogniser and gets the synthesiser, registers this object with both, and starts
 * synthesiser setup on an IO thread, which sets ready when it is done. Each start or speak call
 * stores its listener and replaces the one before it, and this object forwards every engine
 * callback to the stored listener. release frees both engines, and init must be called again
 * before they can be used.
 */
package com.cyleto.aistereo.service;

import android.content.Context;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.cyleto.aistereo.model.TtsInitializer;
import com.cyleto.aistereo.speech.PlayerEventListener;
import com.cyleto.aistereo.speech.SpeechListener;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Speech recognition and synthesis for the whole app. Recognition events reach the listener of
 * the last startAsr call, synthesis events the listener of the last speak call.
 */
public class SpeechManager implements EventListener, SpeechSynthesizerListener {
    /** Recognition models of the recogniser: Mandarin, and English as the second language. */
    private static final int PID_MANDARIN = 1537;
    private static final int PID_ENGLISH = 1737;

    /**
     * Created lazily; getInstance is synchronized so that two threads can't create two instances.
     */
    private static SpeechManager instance;

    private EventManager recognizer;
    private SpeechSynthesizer synthesizer;
    private PlayerEventListener asrListener;
    private SpeechListener speechListener;
    /** True once the synthesiser passed its licence check and started. */
    private volatile boolean ready;

    public static synchronized SpeechManager getInstance() {
        if (instance == null) {
            instance = new SpeechManager();
        }
        return instance;
    }

    /**
     * Both listeners are registered before the async setup starts, so no early callback is missed.
     */
    public void init(Context context) {
        recognizer = EventManagerFactory.create(context, "asr");
        recognizer.registerListener(this);
        synthesizer = SpeechSynthesizer.getInstance();
        synthesizer.setContext(context);
        synthesizer.setSpeechSynthesizerListener(this);
        // The field must already hold the synthesiser, because initSynthesizerAsync reads it when
        // it is called.
        initSynthesizerAsync(context);
    }

    public void release() {
        if (recognizer != null) {
            // The recogniser is cancelled before the listener is removed, so a recognition in
            // progress stops before events stop being forwarded.
            recognizer.send("asr.cancel", "{}", null, 0, 0);
            recognizer.unregisterListener(this);
            recognizer = null;
        }
        if (synthesizer != null) {
            synthesizer.release();
            synthesizer = null;
        }
        // The stored listeners stay in place, but with the engines gone no callbacks arrive to
        // reach them.
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /** The synthesiser copies its model files and asks for its licence off the main thread. */
    public void initSynthesizerAsync(final Context context) {
        // The instance is captured now, so the background task works on the synthesiser that init
        // set, even if the field changes before it runs.
        final SpeechSynthesizer target = synthesizer;
        Observable.fromCallable(() -> TtsInitializer.initialize(target, context))
                .subscribeOn(Schedulers.io())
                .subscribe(success -> ready = success, Throwable::printStackTrace);
    }

    public void startAsr(PlayerEventListener listener) {
        startAsr(listener, PID_MANDARIN);
    }

    public void startAsrAlternate(PlayerEventListener listener) {
        startAsr(listener, PID_ENGLISH);
    }

    private void startAsr(PlayerEventListener listener, int pid) {
        // The new listener replaces the old one, which gets no more events from this call on.
        asrListener = listener;
        // Builds the parameters as JSON, so with Mandarin it sends
        // {"pid":1537,"accept-audio-volume":true}.
        recognizer.send("asr.start", "{\"pid\":" + pid + ",\"accept-audio-volume\":true}", null, 0, 0);
    }

    public void stopAsr() {
        // The recogniser must exist; after release or before init this call throws a
        // NullPointerException.
        recognizer.send("asr.stop", "{}", null, 0, 0);
    }

    public void cancelAsr() {
        recognizer.send("asr.cancel", "{}", null, 0, 0);
    }

    public void speak(String text, SpeechListener listener) {
        // The listener is stored before speak, so the first callbacks of this utterance find it.
        speechListener = listener;
        synthesizer.speak(text);
    }

    public void stopSpeaking() {
        // The listener is left in place, so any callbacks the synthesiser sends after stopping
        // still reach it.
        synthesizer.stop();
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        // Events that arrive before the first startAsr are dropped; later ones go to the listener
        // of the latest call, whichever call produced them.
        if (asrListener != null) {
            asrListener.onEvent(name, params, data, offset, length);
        }
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {
        // All synthesis callbacks are forwarded unchanged, and the same null check drops any that
        // come before the first speak.
        if (speechListener != null) {
            speechListener.onSynthesizeStart(utteranceId);
        }
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress) {
        if (speechListener != null) {
            speechListener.onSynthesizeDataArrived(utteranceId, data, progress);
        }
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
        if (speechListener != null) {
            speechListener.onSynthesizeFinish(utteranceId);
        }
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        if (speechListener != null) {
            speechListener.onSpeechStart(utteranceId);
        }
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
        if (speechListener != null) {
            speechListener.onSpeechProgressChanged(utteranceId, progress);
        }
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        if (speechListener != null) {
            speechListener.onSpeechFinish(utteranceId);
        }
    }

    @Override
    public void onError(String utteranceId, SpeechError error) {
        if (speechListener != null) {
            // Errors reach only the latest speak listener, even when they belong to an earlier
            // utterance.
            speechListener.onError(utteranceId, error);
        }
    }
}
