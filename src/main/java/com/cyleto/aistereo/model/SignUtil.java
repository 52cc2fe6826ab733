/*
 * Returns the SHA-1 of a string's UTF-8 bytes as lower-case hex.
 */
package com.cyleto.aistereo.model;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs a request string for the chat service: the SHA-1 digest of its UTF-8 bytes as hex.
 */
class SignUtil {

    static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros, so byte 0x0a gives "0a" and every result is 40
                // characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this exception is not expected to occur.
            throw new IllegalStateException(e);
        }
    }
}
