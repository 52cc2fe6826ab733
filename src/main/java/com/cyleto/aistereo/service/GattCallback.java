/*
 * Reacts to GATT link events by writing the link into SCCCommunication and the connected state
 * into AppContent. After the services are found it turns on notifications and starts two timers:
 * one asks for the key after 200 ms, the other drops the link after 5 s. Every notification is
 * then forwarded to SCCCommunication.
 */
package com.cyleto.aistereo.service;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;

import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.bean.MessageEvent;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Events of the GATT link. It stores the link in the service, discovers the 0xFFF0 service, turns
 * on its notifications, asks for the key and routes every notification to handleNotification. A
 * key reply that does not come within the timeout drops the link.
 */
class GattCallback extends BluetoothGattCallback {

    /**
     * This shared object holds the live link, and the timer tasks reach it through this field.
     */
    final SCCCommunication communication;

    GattCallback(SCCCommunication communication) {
        this.communication = communication;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // Only newState is checked here, so status is ignored.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            communication.gatt = gatt;
            // The player counts as connected as soon as the link is up, before discovery or the
            // key exchange.
            AppContent.getInstance().playerState.connected = true;
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            communication.gatt = null;
            AppContent.getInstance().playerState.connected = false;
            // The link is closed and the field cleared before the event is posted, so listeners
            // find no link left.
            gatt.close();
            EventBus.getDefault().post(new MessageEvent("STATE_DISCONNECTED"));
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // Notifications are turned on before the key request is sent 200 ms later, so the key
        // reply can arrive.
        communication.enableNotifications(gatt);
        // The timeout starts first, so the key reply always finds its handle to dispose.
        Observable.timer(5, TimeUnit.SECONDS)
                .doOnSubscribe(new ConnectionSetter(this))
                .doOnComplete(new DisconnectTask(this))
                .subscribe();
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .doOnComplete(new GetKeyTask(this))
                .subscribe();
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Every changed characteristic is passed on, whichever characteristic it is.
        communication.handleNotification(characteristic);
    }
}
