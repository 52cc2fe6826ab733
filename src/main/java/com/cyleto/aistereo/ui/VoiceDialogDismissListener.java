/*
 * Stops speech recognition whenever the dialog it is attached to is dismissed; the dialog argument
 * itself is ignored.
 */
package com.cyleto.aistereo.ui;

import android.content.DialogInterface;

import com.cyleto.aistereo.service.SpeechManager;

class VoiceDialogDismissListener implements DialogInterface.OnDismissListener {
    final VoiceDialogDismissCallback owner;

    VoiceDialogDismissListener(VoiceDialogDismissCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        SpeechManager.getInstance().stopAsr();
    }
}
