/*
 * Stand-in for the Baidu text-to-speech SDK (com.baidu.tts), which no registry serves. Only what
 * the app uses, written from its callers: the engine mode (the app uses mixed online/offline).
 */
package com.baidu.tts.client;

public enum TtsMode {
    /**
     * The SDK's enum also has ONLINE; only MIX is here.
     */
    MIX
}
