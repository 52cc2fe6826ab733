/*
 * Tells from the configuration locale whether the device language is Chinese.
 */
package com.cyleto.aistereo.utils;

import android.content.Context;

import java.util.Locale;

public class LanguageUtils {

    /**
     * Whether the device language is the first language of the translation pair, Chinese.
     */
    public static boolean prefersFirstLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Only the language part is compared, so a Chinese locale with any region, such as zh_TW,
        // also counts.
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage());
    }
}
