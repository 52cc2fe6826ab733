/*
 * Forwards the volume dialog's own dismissal notice to a VoiceDialogDismissListener, passing the
 * owner's dialog so that speech recognition stops.
 */
package com.cyleto.aistereo.ui;

import com.cyleto.aistereo.dialog.SpeakerVolumeDialog;

class VoiceDialogDismissCallback implements SpeakerVolumeDialog.OnVolumeDismissListener {
    final WebFragment owner;

    VoiceDialogDismissCallback(WebFragment web) {
        this.owner = web;
    }

    @Override
    public void onDismiss() {
        new VoiceDialogDismissListener(this).onDismiss(this.owner.volumeDialog);
    }
}
