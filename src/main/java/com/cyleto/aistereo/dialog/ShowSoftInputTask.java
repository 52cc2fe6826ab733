/*
 * RxJava Action run when ModifyNameDialog's 300 ms timer completes. It toggles the soft keyboard
 * through the InputMethodManager of the stored context.
 */
package com.cyleto.aistereo.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import io.reactivex.functions.Action;

final class ShowSoftInputTask implements Action {
    final Context context;

    ShowSoftInputTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
