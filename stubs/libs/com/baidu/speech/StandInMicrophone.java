/*
 * Part of the speech recogniser stand-in (see StandInRecognizer): the "microphone" that the start
 * command and the tests speak into. It is not part of the SDK's API.
 */
package com.baidu.speech;

import java.util.ArrayList;
import java.util.List;

public class StandInMicrophone {

    static final List<String> heard = new ArrayList<>();
    static final List<StandInRecognizer> recognizers = new ArrayList<>();
    static int error;
    static int subError;

    /** Something is said: a listening recogniser hears it now, a later one when it starts. */
    public static void say(String text) {
        heard.add(text);
        deliver();
    }

    /** The next listening turns ends with this SDK error, e.g. 2/2100 for a network failure. */
    public static void fail(int errorCode, int subErrorCode) {
        error = errorCode;
        subError = subErrorCode;
        deliver();
    }

    /**
     * Forgets what was said and not heard, any error asked for, and the recognisers made so far
     * (those of an earlier run in this process); call it before the app starts.
     */
    public static void reset() {
        heard.clear();
        error = 0;
        recognizers.clear();
    }

    private static void deliver() {
        for (StandInRecognizer recognizer : new ArrayList<>(recognizers)) {
            recognizer.hearPending();
        }
    }
}
