/*
 * Dialog button handler for the scan screen that ends the speaker connection through the shared
 * communication service.
 */
package com.cyleto.aistereo.activity;

import android.content.DialogInterface;

import com.cyleto.aistereo.base.AppContent;

class ScanConfirmListener implements DialogInterface.OnClickListener {
  final ScanActivity activity;

  ScanConfirmListener(ScanActivity activity) {
    this.activity = activity;
  }

  /**
   * Drops the link; the STATE_DISCONNECTED event then updates the screen.
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Needs communication to be bound already; the field is null before the service connects.
    AppContent.getInstance().communication.disconnect();
  }
}
