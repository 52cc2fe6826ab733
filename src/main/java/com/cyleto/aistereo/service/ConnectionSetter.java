package com.cyleto.aistereo.service;

/**
 * Hands the received handle to the service so a password reply can call b() on it.
 */
class ConnectionSetter implements c.a.d.f_2<c.a.b.b_2> {

    final GattCallback callback;

    ConnectionSetter(GattCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(c.a.b.b_2 disposable) {
        callback.communication.disposable = disposable;
    }
}
