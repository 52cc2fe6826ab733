/*
 * RxJava observer for PasswordCheckDialog's 300 ms timer. It ignores the timer's value and any
 * error, and toggles the soft keyboard only when the timer completes.
 */
package com.cyleto.aistereo.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class ShowSoftInputObserver implements Observer<Long> {
    final Context context;

    ShowSoftInputObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Long aLong) {
    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * toggleSoftInput switches the keyboard's state rather than forcing it open, so if the
     * keyboard is already up this call may close it.
     */
    @Override
    public void onComplete() {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
