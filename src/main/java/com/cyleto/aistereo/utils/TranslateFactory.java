/*
 * Returns a cold Observable: nothing is sent until it is subscribed, and the blocking call runs on
 * the subscriber's scheduler. On subscription it posts a form to the URL in the
 * translate_service_url resource. The form holds the text, the language pair, the app id, a fresh
 * salt and an MD5 signature. A successful reply's body is emitted. A non-2xx status or a network
 * failure reaches the subscriber as an error.
 */
package com.cyleto.aistereo.utils;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.base.AppContent;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a text with its two language codes to the translation service and emits the service's
 * JSON reply. The request is signed with md5(appid + text + salt + key).
 */
public class TranslateFactory {
    private static final String APP_ID = "YOUR_TRANSLATE_APPID";
    private static final String SECRET_KEY = "YOUR_TRANSLATE_SECRET";
    /**
     * One client is shared by every call, so its connection pool is reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static Observable<String> translate(final String text, final String from, final String to) {
        return Observable.fromCallable(() -> {
            // The current time in milliseconds is the salt, so the signature differs per call. The
            // same salt string is both sent and signed.
            String salt = String.valueOf(System.currentTimeMillis());
            Request request = new Request.Builder()
                    .url(AppContent.getInstance().getString(R.string.translate_service_url))
                    .post(new FormBody.Builder()
                            .add("q", text)
                            .add("from", from)
                            .add("to", to)
                            .add("appid", APP_ID)
                            .add("salt", salt)
                            .add("sign", md5(APP_ID + text + salt + SECRET_KEY))
                            .build())
                    .build();
            // try-with-resources closes the response and frees its connection, whether the body is
            // read or an exception is thrown.
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    // The HTTP status code becomes the exception message, for example "500".
                    throw new IOException(String.valueOf(response.code()));
                }
                return response.body().string();
            }
        });
    }

    private static String md5(String text) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            // %02x keeps leading zeros and formats a byte argument as unsigned, so each byte gives
            // two digits and the result is always 32 lowercase characters. For example, 0x0a gives
            // "0a".
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
