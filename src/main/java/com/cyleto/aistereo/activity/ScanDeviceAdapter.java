/*
 * Lists the Bluetooth devices found by the scan, one name per row, and gives each row a
 * DeviceClickListener for its device; ScanListUpdater redraws it after the list grows.
 */
package com.cyleto.aistereo.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.cyleto.aistereo.adapter.BaseBindingAdapter;
import com.cyleto.aistereo.binding.ListDeviceItemBinding;

import java.util.List;

/**
 * The speakers the scan found; a row connects to its device.
 */
class ScanDeviceAdapter extends BaseBindingAdapter<BluetoothDevice, ListDeviceItemBinding> {
  final ScanActivity activity;

  ScanDeviceAdapter(ScanActivity activity, Context context, int layoutId, List<BluetoothDevice> devices) {
    super(context, layoutId, devices);
    this.activity = activity;
  }

  @Override
  public void convert(ListDeviceItemBinding binding, BluetoothDevice device, int position) {
    // getName can return null for a device that reported no name, leaving the row's text empty.
    binding.nameText.setText(device.getName());
    // A new listener is set on each bind, so a recycled row always connects to the device now
    // shown in it.
    binding.itemLayout.setOnClickListener(new DeviceClickListener(this, device));
  }
}
