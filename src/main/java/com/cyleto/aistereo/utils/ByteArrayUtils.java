/*
 * Joins byte arrays into the frames sent to the speaker. A null argument throws a
 * NullPointerException.
 */
package com.cyleto.aistereo.utils;

/**
 * Builds the byte frames sent to the speaker.
 */
public class ByteArrayUtils {

    /**
     * The text's bytes followed by data, e.g. "ALARM" and the time bytes.
     */
    public static byte[] concatStringBytes(String text, byte[] data) {
        // getBytes uses the platform's default charset, so text that is not ASCII may not encode
        // the same way on every device.
        byte[] head = text.getBytes();
        // For example, "AB" and {1, 2} give {'A', 'B', 1, 2}, a length of 4.
        byte[] result = new byte[head.length + data.length];
        System.arraycopy(head, 0, result, 0, head.length);
        System.arraycopy(data, 0, result, head.length, data.length);
        return result;
    }

    /**
     * first, then second, then the two suffix bytes.
     */
    public static byte[] concatWithSuffix(byte[] first, byte[] second, byte suffix1, byte suffix2) {
        // The two extra bytes hold the suffixes: a first array of 2 bytes and a second of 3 give 7
        // bytes, with suffix1 at index 5 and suffix2 at index 6.
        byte[] result = new byte[first.length + second.length + 2];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        result[result.length - 2] = suffix1;
        result[result.length - 1] = suffix2;
        return result;
    }
}
