/*
 * Stores each Disposable it receives in MainActivity's disposable field, so a later subscription
 * handle replaces the earlier one.
 */
package com.cyleto.aistereo.activity;

class DisposableSaver implements io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> {
    final MainActivity activity;

    DisposableSaver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(io.reactivex.disposables.Disposable disposable) {
        activity.disposable = disposable;
    }
}
