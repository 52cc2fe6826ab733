/*
 * Wraps the device adapter's full redraw as a Runnable, so it can be posted rather than called in
 * place.
 */
package com.cyleto.aistereo.activity;

/**
 * Redraws the device list after the scan added a device.
 */
class ScanListUpdater implements Runnable {
  final ScanActivity activity;

  ScanListUpdater(ScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.deviceAdapter.notifyDataSetChanged();
  }
}
