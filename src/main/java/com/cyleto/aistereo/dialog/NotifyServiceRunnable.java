package com.cyleto.aistereo.dialog;

import c.a.d.a_2;

import com.cyleto.aistereo.base.AppContent;

/**
 * Asks the device for its name again after a rename, so the app reads back the stored value.
 */
class NotifyServiceRunnable implements a_2 {
    final ModifyNameDialog owner;

    NotifyServiceRunnable(ModifyNameDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppContent.getInstance().communication.queryName();
    }
}
