/*
 * Handles the scan button. With Bluetooth off it only shows a prompt to enable it. Otherwise each
 * tap flips the scan view's searching state, and the new state decides whether a BLE scan starts
 * or stops.
 */
package com.cyleto.aistereo.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.cyleto.aistereo.R;

class ScanClickListener implements View.OnClickListener {
  final ScanActivity activity;

  ScanClickListener(ScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!activity.bluetoothAdapter.isEnabled()) {
      AlertDialog.Builder alert = new AlertDialog.Builder(activity);
      alert.setTitle(R.string.scan_enable_bluetooth);
      alert.setPositiveButton(R.string.setting_ok, new EnableBluetoothListener(this));
      alert.setNegativeButton(R.string.setting_cancel, new CancelDialogListener(this));
      alert.show();
      return;
    }
    //设置扫描动画
    activity.binding.scanView.setSearchStatus(!activity.binding.scanView.isSearching());
    // This reads back the state just set. When scanning turns on, the old device list is cleared
    // and shown empty before new results arrive.
    if (activity.binding.scanView.isSearching()) {
      activity.devices.clear();
      activity.deviceAdapter.notifyDataSetChanged();
      activity.bluetoothAdapter.startLeScan(activity);
    } else {
      // The activity is passed again as the callback, so this stops the scan that was started with
      // it.
      activity.bluetoothAdapter.stopLeScan(activity);
    }
  }
}
