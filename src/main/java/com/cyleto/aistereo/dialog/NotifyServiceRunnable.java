/*
 * RxJava Action run when ModifyNameDialog's 300 ms timer completes. It asks the shared
 * communication object to sync.
 */
package com.cyleto.aistereo.dialog;

import io.reactivex.functions.Action;

import com.cyleto.aistereo.base.AppContent;

class NotifyServiceRunnable implements Action {
    final ModifyNameDialog owner;

    NotifyServiceRunnable(ModifyNameDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppContent.getInstance().communication.sync();
    }
}
