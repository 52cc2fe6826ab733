/*
 * Hides an activity's soft keyboard by asking the input method manager to close input for a window
 * token.
 */
package com.cyleto.aistereo.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * Hides the soft keyboard from the activity's window.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still carries the window's token, so the keyboard
        // is hidden either way.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 puts no condition on how the keyboard was shown.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
