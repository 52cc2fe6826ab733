/*
 * An RxJava action that writes the ASCII request "GET KEY" to the password characteristic through
 * the app-wide communication service.
 */
package com.cyleto.aistereo.service;

import com.cyleto.aistereo.base.AppContent;

class GetKeyTask implements io.reactivex.functions.Action {

    final GattCallback callback;

    GetKeyTask(GattCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AppContent.getInstance().communication.sendData(SCCCommunication.passwordUuid,"GET KEY".getBytes());
    }
}
