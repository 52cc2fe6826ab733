/*
 * Dialog key listener that returns true only for the Back key, which consumes it before default
 * dialog handling. Every other key returns false and passes through.
 */
package com.cyleto.aistereo.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    final TimeSelectDialogFragment owner;

    BackKeyDismissListener(TimeSelectDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
