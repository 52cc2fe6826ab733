package com.cyleto.aistereo.service;

/**
 * Hands the received handle to the service so a password reply can call dispose() on it.
 */
class ConnectionSetter implements io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> {

    final GattCallback callback;

    ConnectionSetter(GattCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(io.reactivex.disposables.Disposable disposable) {
        callback.communication.disposable = disposable;
    }
}
