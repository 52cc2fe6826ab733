/*
 * Holds one context and shows short toasts from a string resource or plain text, optionally placed
 * by gravity and a vertical offset.
 */
package com.cyleto.aistereo.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts with the application context.
 */
public class ToastUtil {

    /**
     * Kept for the object's whole life, so whatever context is passed stays referenced as long as
     * the ToastUtil does.
     */
    private final Context context;

    public ToastUtil(Context context) {
        this.context = context;
    }

    public void show(int resId) {
        // Resolves the resource through the held context, then shows it as plain text.
        show(context.getString(resId));
    }

    public void show(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Places the toast by gravity, yOffset pixels from that position.
     */
    public void show(String text, int yOffset, int gravity) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // The x offset is always 0, and only yOffset moves the toast away from the gravity
        // position.
        toast.setGravity(gravity, 0, yOffset);
        toast.show();
    }
}
