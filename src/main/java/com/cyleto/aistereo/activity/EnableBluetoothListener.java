/*
 * Positive button of the enable-Bluetooth prompt. It asks the adapter to turn on, and no scan
 * starts until the scan button is tapped again.
 */
package com.cyleto.aistereo.activity;

import android.content.DialogInterface;

class EnableBluetoothListener implements DialogInterface.OnClickListener {
  final ScanClickListener owner;

  EnableBluetoothListener(ScanClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    owner.activity.bluetoothAdapter.enable();
  }
}
