/*
 * Stand-in for the speech recognition SDK's recogniser (com.baidu.speech), which no registry
 * serves and which needs its maker's servers and a microphone. There is no speech here: what it
 * "hears" is given from outside through StandInMicrophone (the start command and the tests give
 * it). It reports the events the SDK reports, on the main thread: asr.ready when listening starts,
 * asr.volume, asr.partial with best_result, asr.finish with error/sub_error (0 when something was
 * heard, 7/7001 "no speech" when stopped with nothing heard, or the error asked for), asr.exit.
 */
package com.baidu.speech;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

class StandInRecognizer implements EventManager {

    private final List<EventListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean listening;

    StandInRecognizer() {
        StandInMicrophone.recognizers.add(this);
    }

    @Override
    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void send(String name, String params, byte[] data, int offset, int length) {
        switch (name) {
            case "asr.start":
                listening = true;
                emit("asr.ready", "{}");
                emit("asr.begin", "{}");
                emit("asr.volume", "{\"volume-percent\":40,\"volume\":400}");
                hearPending();
                break;
            case "asr.stop":
                if (listening) {
                    // Stopped before anything was heard: the SDK reports "no speech".
                    finish(7, 7001);
                }
                break;
            case "asr.cancel":
                if (listening) {
                    listening = false;
                    emit("asr.exit", "{}");
                }
                break;
            default:
                break;
        }
    }

    /** Takes what the microphone has to give, if this recogniser is listening. */
    void hearPending() {
        if (!listening) {
            return;
        }
        if (StandInMicrophone.error != 0) {
            int error = StandInMicrophone.error;
            int subError = StandInMicrophone.subError;
            StandInMicrophone.error = 0;
            finish(error, subError);
        } else if (!StandInMicrophone.heard.isEmpty()) {
            String text = StandInMicrophone.heard.remove(0);
            emit("asr.end", "{}");
            // The partial results grow word by word, as they do while someone speaks.
            for (int end = 1; end <= text.length(); end++) {
                emit("asr.partial", "{\"result_type\":\"partial_result\",\"best_result\":\""
                        + text.substring(0, end).replace("\"", "\\\"") + "\"}");
            }
            // Unlike the SDK, no asr.partial with result_type final_result comes before the finish
            // here; the last partial already holds the whole text.
            finish(0, 0);
        }
    }

    private void finish(int error, int subError) {
        listening = false;
        emit("asr.finish", "{\"error\":" + error + ",\"sub_error\":" + subError + "}");
        emit("asr.exit", "{}");
    }

    private void emit(String name, String params) {
        handler.post(() -> {
            for (EventListener listener : new ArrayList<>(listeners)) {
                listener.onEvent(name, params, null, 0, 0);
            }
        });
    }
}
