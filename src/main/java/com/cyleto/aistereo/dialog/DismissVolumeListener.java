/*
 * Dismiss listener for SpeakerVolumeDialog. It notifies the OnVolumeDismissListener only when one
 * was given, then sets the speaker view's volume back to 0.
 */
package com.cyleto.aistereo.dialog;

import android.content.DialogInterface;

class DismissVolumeListener implements DialogInterface.OnDismissListener {
    final SpeakerVolumeDialog dialog;

    DismissVolumeListener(SpeakerVolumeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dialog.listener != null) {
            dialog.listener.onDismiss();
        }
        dialog.speakerView.setVolume(0.0F);
    }
}
