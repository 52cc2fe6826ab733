/*
 * Handles a tap on one scanned device row. It ends the scan, then starts connecting to that device
 * and shows the connecting dialog.
 */
package com.cyleto.aistereo.activity;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import com.cyleto.aistereo.base.AppContent;

class DeviceClickListener implements View.OnClickListener {
  final BluetoothDevice device;
  final ScanDeviceAdapter owner;

  DeviceClickListener(ScanDeviceAdapter owner, BluetoothDevice device) {
    this.owner = owner;
    this.device = device;
  }

  @Override
  public void onClick(View v) {
    // The activity is the same callback that started the scan, so passing it again stops that scan
    // before the connection begins.
    owner.activity.bluetoothAdapter.stopLeScan(owner.activity);
    owner.activity.binding.scanView.setSearchStatus(false);
    AppContent.getInstance().communication.connect(device);
    owner.activity.connectingDialog.show(owner.activity.getSupportFragmentManager(), "connect");
  }
}
