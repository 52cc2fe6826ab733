/*
 * Negative button of the enable-Bluetooth prompt. It does nothing itself, so the prompt just
 * closes and no scan starts.
 */
package com.cyleto.aistereo.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
  final ScanClickListener owner;

  CancelDialogListener(ScanClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

  }
}
