/*
 * Logs Bluetooth headset connection changes. For a headset connection-state broadcast it logs the
 * device name and address when the intent carries a device, then logs which of the four profile
 * states arrived. Other actions and other states are ignored, and nothing in the app state is
 * changed.
 */
package com.cyleto.aistereo.activity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BluetoothStateReceiver extends BroadcastReceiver {
    private final MainActivity activity;

    BluetoothStateReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                // A broadcast without the state extra yields -1, which matches no case below, so
                // only the device line can be logged.
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // The device extra may be absent, so the name and address line is logged only when
                // it is present.
                if (device != null)
                    com.orhanobut.logger.Logger.d("BroadcastReceiver\uff1a%s   %s", device.getName(), device.getAddress());
                switch (state) {
                    case BluetoothProfile.STATE_CONNECTING:
                        com.orhanobut.logger.Logger.d("BluetoothProfile.STATE_CONNECTING");
                        break;
                    case BluetoothProfile.STATE_CONNECTED:
                        com.orhanobut.logger.Logger.d("BluetoothProfile.STATE_CONNECTED");
                        break;
                    case BluetoothProfile.STATE_DISCONNECTING:
                        com.orhanobut.logger.Logger.d("BluetoothProfile.STATE_DISCONNECTING");
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        com.orhanobut.logger.Logger.d("BluetoothProfile.STATE_DISCONNECTED");
                        break;
                }
                break;
        }
    }
}
