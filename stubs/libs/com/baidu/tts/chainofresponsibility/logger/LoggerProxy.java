/*
 * Stand-in for the Baidu text-to-speech SDK (com.baidu.tts), which no registry serves. Only what
 * the app calls, written from its callers: switches the SDK's own log lines on or off.
 */
package com.baidu.tts.chainofresponsibility.logger;

import android.util.Log;

public class LoggerProxy {
    private static boolean printable;

    public static void printable(boolean enable) {
        printable = enable;
    }

    /** Used by the stand-in's classes for their log lines. */
    public static void d(String tag, String message) {
        if (printable) Log.d(tag, message);
    }
}
