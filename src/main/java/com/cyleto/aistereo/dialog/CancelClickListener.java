/*
 * Click handler for the selector's cancel view. It forwards the tap to the dialog's
 * SelectorListener.onCancel, passing the dialog itself.
 */
package com.cyleto.aistereo.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final SelectorDialog dialog;

    CancelClickListener( SelectorDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick( View view) {
        dialog.listener.onCancel(dialog);
    }
}
