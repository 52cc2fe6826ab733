/*
 * Talks to a Bluetooth LE speaker over one GATT service, as a bound Android service. init must
 * supply the adapter first, then connect opens the link with gattCallback, and sendData writes
 * byte commands to a characteristic named by UUID. The gatt field, enableNotifications and
 * handleNotification are package-visible and are neither set nor called inside this class.
 * Password notifications store the device key and flag and announce a full connection.
 * Play-command and switch-state notifications drive LocalMusicService through AppContent, and the
 * results go out as EventBus events.
 */
package com.cyleto.aistereo.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.bean.MP3Info;
import com.cyleto.aistereo.bean.MessageEvent;
import com.cyleto.aistereo.event.TagEvent;

import io.reactivex.disposables.Disposable;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * The BLE GATT calls used here need API level 18.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class SCCCommunication extends Service {

    private CommBinder binder = new CommBinder();

    private List<BluetoothGattService> services = new ArrayList<>();

    public class CommBinder extends Binder {
        public SCCCommunication getService() {
            return SCCCommunication.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Every characteristic that is read, written or subscribed here is looked up under this one
     * service.
     */
    private static final UUID serviceUuid = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID switchStateUuid = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID volumeUuid = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    public static final UUID playCommandUuid = UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb");
    public static final UUID alarmUuid = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");
    public static final UUID equalizerUuid = UUID.fromString("0000fff5-0000-1000-8000-00805f9b34fb");
    public static final UUID deviceNameUuid = UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb");
    public static final UUID uuidFff7 = UUID.fromString("0000fff7-0000-1000-8000-00805f9b34fb");
    public static final UUID uuidFff8 = UUID.fromString("0000fff8-0000-1000-8000-00805f9b34fb");
    public static final UUID uuidFff9 = UUID.fromString("0000fff9-0000-1000-8000-00805f9b34fb");
    public static final UUID uuidFffa = UUID.fromString("0000fffa-0000-1000-8000-00805f9b34fb");
    public static final UUID uuidFffb = UUID.fromString("0000fffb-0000-1000-8000-00805f9b34fb");
    public static final UUID passwordUuid = UUID.fromString("0000fffc-0000-1000-8000-00805f9b34fb");
    public static final UUID uuidFffd = UUID.fromString("0000fffd-0000-1000-8000-00805f9b34fb");
    public static final UUID uuidFfe0 = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");

    /**
     * The standard Client Characteristic Configuration descriptor. Writing
     * ENABLE_NOTIFICATION_VALUE to it asks the device to send notifications.
     */
    private static final UUID clientConfigUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private BluetoothManager bluetoothManager;

    private BluetoothAdapter bluetoothAdapter;

    /**
     * Built with this service, which GattCallback exposes as communication to ConnectionSetter and
     * DisconnectTask.
     */
    private BluetoothGattCallback gattCallback = new GattCallback(this);

    private Context context;

    private LocalBroadcastManager broadcastManager;

    /**
     * This class never sets gatt. Until it is set, sendData and disconnect do nothing and
     * getConnectedDevice returns null.
     */
    BluetoothGatt gatt;

    private final int fixedValue = 389;

    /**
     * Turns on notifications for each characteristic of the service, skipping any the stack
     * refuses. It returns early before init or when the service has not been found, and issues
     * each descriptor write straight after the last.
     */
    void enableNotifications(BluetoothGatt gatt) {
        synchronized (this) {
            if (bluetoothAdapter == null) {
                return;
            }
            BluetoothGattService service = gatt.getService(serviceUuid);
            if (service == null) {
                return;
            }
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                boolean success = gatt.setCharacteristicNotification(characteristic, true);
                if (!success) {
                    continue;
                }
                BluetoothGattDescriptor clientConfig = characteristic.getDescriptor(clientConfigUuid);
                if (clientConfig != null) {
                    clientConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(clientConfig);
                }
            }
        }
    }

    /**
     * Stored by ConnectionSetter. Its dispose() is called whenever a password notification arrives.
     */
    Disposable disposable;

    void handleNotification(BluetoothGattCharacteristic characteristic) {
        Logger.d("通道：%s,Value:%s",characteristic.getUuid().toString(),new String(characteristic.getValue()));
        if(characteristic.getUuid().equals(passwordUuid)){
            if(disposable != null){
                disposable.dispose();
            }
            // A 5-byte reply holds a 4-character key followed by a flag byte. For bytes "1234"
            // then 1, the key is "1234" and passwordEnabled is true. Replies of any other length
            // only dispose the pending request.
            if(characteristic.getValue().length == 5){
                String key = new String(characteristic.getValue()).substring(0,4);
                AppContent.getInstance().playerState.passwordEnabled = characteristic.getValue()[4]==1;
                AppContent.getInstance().playerState.devicePassword = key;
                Logger.d("密码数据返回:%s",key);
                EventBus.getDefault().post(new MessageEvent("STATE_ALL_CONNECTED"));
            }
        }else if(characteristic.getUuid().equals(playCommandUuid)){
            String command = new String(characteristic.getValue());
            if(command.contains("BTPLAY")){//命令播放
                // When a last-played song is saved under SETTING_PLAY_MUSIC, it is moved to the
                // head of recentMusicList and that list becomes the playlist, so playAt(0) plays
                // it. Otherwise index 0 of the current playlist plays.
                String lastPlayStr = AppContent.getInstance().getString("SETTING_PLAY_MUSIC");
                if (!TextUtils.isEmpty(lastPlayStr)) {
                    MP3Info info = JSON.parseObject(lastPlayStr, MP3Info.class);
                    if(info != null){
                        AppContent.getInstance().musicService.addToRecent(info);
                    }
                    AppContent.getInstance().musicService.setPlaylist(AppContent.getInstance().playerState.recentMusicList);
                }
                AppContent.getInstance().musicService.playAt(0);
            }else if(command.contains("BTPAUSE")){
                // Here togglePlayback only ever pauses, because it is called only while music is
                // playing.
                if(AppContent.getInstance().musicService.isPlaying()){
                    AppContent.getInstance().musicService.togglePlayback();
                }
            }else if(command.contains("BTAI")){//AI键
                EventBus.getDefault().post(new MessageEvent("BT_AI_ENTER"));
            }
        }else if(characteristic.getUuid().equals(switchStateUuid)){
            // The raw bytes are posted for the screens first. Then a 4-character value ending in
            // "1", such as "xyz1", pauses playing music, since substring(3) is "1".
            EventBus.getDefault().post(new TagEvent("ACTION_SWITCH_STATES",characteristic.getValue()));
            String commaner = new String(characteristic.getValue());
            if(commaner.length() == 4){
                String state = commaner.substring(3);
                if(state.equals("1")){//停止播放
                    if(AppContent.getInstance().musicService.isPlaying()){
                        AppContent.getInstance().musicService.togglePlayback();
                    }
                }
            }
        }
    }

    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    /**
     * Needs init first. The address is checked through the adapter, but the connection is opened
     * on the passed device with autoConnect false, and its events arrive in gattCallback.
     */
    public void connect(BluetoothDevice device) {
        String address = device.getAddress();
        if (bluetoothAdapter == null || address == null) {
            return;
        }
        final BluetoothDevice adapterDevice = bluetoothAdapter.getRemoteDevice(address);
        if (adapterDevice == null) {
            return;
        }
        device.connectGatt(this, false, gattCallback);
    }

    /**
     * Must run before connect, sendData and enableNotifications, which all return early while
     * bluetoothAdapter is null. The system BluetoothManager is fetched only once.
     */
    public void init(Context context) {
        this.context = context;
        broadcastManager = LocalBroadcastManager.getInstance(context);
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                return;
            }
        }
        bluetoothAdapter = bluetoothManager.getAdapter();
    }


    public void sendData(UUID uuid,byte[] data){
        if(bluetoothAdapter == null || gatt == null ){
            return;
        }
        Logger.d("发送数据：%s", Arrays.toString(data));
        BluetoothGattService gattService = gatt.getService(serviceUuid);
        // The service is missing before discovery has finished, or on a device without it.
        BluetoothGattCharacteristic characteristic = gattService == null ? null : gattService.getCharacteristic(uuid);
        if (characteristic == null) {
            return;
        }
        int charaProp = characteristic.getProperties();
        if ((charaProp | BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
            characteristic.setValue(data);
            // writeCharacteristic only queues the write, and its outcome is reported to
            // gattCallback.
            gatt.writeCharacteristic(characteristic);
        }
    }

    /**
     * Asks the device for its key again. The reply stores the key and flag and posts
     * STATE_ALL_CONNECTED, which makes the screens read the device state and name again.
     */
    public void sync() {
        sendData(passwordUuid, "GET KEY".getBytes());
    }

    public BluetoothDevice getConnectedDevice() {
        // disconnect() does not clear gatt, so the last device is still returned after it.
        if (gatt == null) {
            return null;
        }
        return gatt.getDevice();
    }

}
