package com.cyleto.aistereo.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import c.a.o;
import c.a.b.b_2;

/**
 * Toggles the soft keyboard from onComplete only; the other three callbacks do nothing.
 */
final class ShowSoftInputObserver implements o<Long> {
    final Context context;

    ShowSoftInputObserver(Context context) {
        this.context = context;
    }

    @Override
    public void a(b_2 d) {
    }

    @Override
    public void a(Long aLong) {
    }

    @Override
    public void a(Throwable e) {
    }

    @Override
    public void onComplete() {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
