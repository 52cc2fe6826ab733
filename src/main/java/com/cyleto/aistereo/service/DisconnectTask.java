/*
 * An RxJava action that, when run, closes the GATT link held by the callback's communication
 * service.
 */
package com.cyleto.aistereo.service;

class DisconnectTask implements io.reactivex.functions.Action {

    final GattCallback callback;

    DisconnectTask(GattCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.communication.disconnect();
    }
}
