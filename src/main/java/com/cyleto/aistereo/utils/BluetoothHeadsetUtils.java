/*
 * Reports which Bluetooth audio profile the phone is connected over, using negative codes for no
 * adapter and for no audio connection.
 */
package com.cyleto.aistereo.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

public class BluetoothHeadsetUtils {

    /**
     * The audio profile the phone is connected over: BluetoothProfile.A2DP or
     * BluetoothProfile.HEADSET; -1 without Bluetooth; -2 when neither profile is connected.
     */
    public static int getHeadsetStatus(Context context) {
        // A missing Bluetooth service and a missing adapter both lead to -1.
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) {
            return -1;
        }
        // A2DP is checked first, so a phone connected over both profiles reports A2DP.
        if (adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED) {
            return BluetoothProfile.A2DP;
        }
        if (adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED) {
            return BluetoothProfile.HEADSET;
        }
        // -2 means Bluetooth exists but neither audio profile is connected; it can't clash with a
        // profile constant, since those are positive.
        return -2;
    }
}
