/*
 * Converts millisecond durations to "mm:ss" text, and clock times to the small byte arrays of
 * hour, minute and second.
 */
package com.cyleto.aistereo.utils;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Times as the screens show them and as the speaker's frames carry them.
 */
public class TimeUtils {

    /**
     * Milliseconds as "mm:ss", e.g. 83000 gives "01:23".
     */
    public static String formatDuration(int millis) {
        // Integer division drops the leftover milliseconds, and minutes do not wrap at 60, so
        // 3723000 ms gives "62:03".
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * "HH:mm" as {hour, minute}, e.g. "07:30" gives {7, 30}. Empty text, an unset time, gives
     * {0, 0}.
     */
    public static byte[] timeToBytes(String time) {
        if (TextUtils.isEmpty(time)) {
            return new byte[]{0, 0};
        }
        String[] parts = time.split(":");
        // Only the first two parts are read, so "07:30:15" gives {7, 30}. Text with no colon, or
        // with a part that is not a number, throws.
        return new byte[]{(byte) Integer.parseInt(parts[0].trim()), (byte) Integer.parseInt(parts[1].trim())};
    }

    /**
     * The current time as {hour, minute, second}.
     */
    public static byte[] currentTimeBytes() {
        Calendar now = Calendar.getInstance();
        // HOUR_OF_DAY runs 0 to 23, so every field fits a signed byte unchanged.
        return new byte[]{(byte) now.get(Calendar.HOUR_OF_DAY), (byte) now.get(Calendar.MINUTE), (byte) now.get(Calendar.SECOND)};
    }
}
