/*
 * Handles a dialog button whose press should only let the dialog close, with no further action.
 */
package com.cyleto.aistereo.ui;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener{
    final SettingFragment owner;
    NoOpDialogClickListener(SettingFragment owner){
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ignore this operation
    }
}
