/*
 * Dialog button handler for the scan screen, paired with ScanConfirmListener, which drops the link
 * instead.
 */
package com.cyleto.aistereo.activity;

import android.content.DialogInterface;

class ScanCancelListener implements DialogInterface.OnClickListener {
  final ScanActivity activity;

  ScanCancelListener(ScanActivity activity) {
    this.activity = activity;
  }

  /**
   * Closes the dialog and keeps the link.
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
