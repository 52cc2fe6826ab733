/*
 * Stand-in for the speaker, a BLE device that can't be had here. It plays the device's side over
 * Robolectric's Bluetooth shadows: it advertises its name with "XKXLED" to every LE scan, accepts
 * the connection, offers the 0xFFF0 service, answers "GET KEY" with its key and flag, applies
 * "INPUT KEY:" frames, answers "GET STATS" with its switch state and updates it on the 'D'/'A'
 * frames, keeps the volume, alarm, equalizer and name frames it gets, can send BTPLAY/BTPAUSE, its
 * AI key (BTAI, then its audio link comes up) and its aux switch state, can drop the link, can
 * stop answering GET KEY and can be a device without the service. It is not the speaker's
 * firmware; it only keeps the app's side running.
 */
package com.cyleto.aistereo.hosts;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpeakerStandIn {

    public static final UUID SERVICE = uuid("fff0");
    /** Switch state: "GET STATS" and the 'D'/'A' frames in, the 4-character state out. */
    public static final UUID STATUS = uuid("fff1");
    public static final UUID VOLUME = uuid("fff2");
    /** BTPLAY / BTPAUSE / BTAI out. */
    public static final UUID PLAY = uuid("fff3");
    public static final UUID ALARM = uuid("fff4");
    public static final UUID EQUALIZER = uuid("fff5");
    public static final UUID NAME = uuid("fff6");
    /** "GET KEY" and "INPUT KEY:" in, key and flag out. */
    public static final UUID KEY = uuid("fffc");
    private static final String[] CHARACTERISTICS = {"fff1", "fff2", "fff3", "fff4", "fff5", "fff6", "fff7",
            "fff8", "fff9", "fffa", "fffb", "fffc", "fffd", "ffe0"};
    private static final UUID CLIENT_CONFIG = uuid("2902");

    public final BluetoothDevice device;
    public String key;
    public boolean keyEnabled;
    public boolean deviceOn = true;
    public boolean auxOn;
    public int volume = 8;
    public String name;
    /** False: the speaker stops answering "GET KEY" (a speaker that hangs). */
    public boolean answersKey = true;
    /** False: a device that advertises the mark but offers another service, not 0xFFF0. */
    public boolean offersService = true;
    /** Every frame the app wrote, by characteristic, in order (written from the app's threads). */
    public final Map<UUID, List<byte[]>> received = new ConcurrentHashMap<>();

    private final byte[] advertisement;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<UUID> notifying = new HashSet<>();
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private boolean advertising;

    public SpeakerStandIn(String address, String name, String key, boolean keyEnabled) {
        this.name = name;
        this.key = key;
        this.keyEnabled = keyEnabled;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName(name);
        shadowDevice.setGattConnectionInterceptor(this::accept);
        byte[] flag = "XKXLED".getBytes(StandardCharsets.US_ASCII);
        advertisement = new byte[31];
        advertisement[0] = (byte) (flag.length + 1);
        advertisement[1] = (byte) 0xFF; // manufacturer data
        System.arraycopy(flag, 0, advertisement, 2, flag.length);
    }

    private static UUID uuid(String shortId) {
        return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
    }

    /** Starts advertising, as the device does every 200 ms: each LE scan that runs sees it. */
    public void start() {
        advertising = true;
        handler.post(this::advertise);
    }

    public void stop() {
        advertising = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void advertise() {
        if (!advertising) {
            return;
        }
        ShadowBluetoothAdapter adapter = Shadow.extract(BluetoothAdapter.getDefaultAdapter());
        Set<BluetoothAdapter.LeScanCallback> scanning = adapter.getLeScanCallbacks();
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(scanning)) {
            callback.onLeScan(device, -50, advertisement.clone());
        }
        handler.postDelayed(this::advertise, 200);
    }

    /** The app called connectGatt: offer the service and report the link as up. */
    private void accept(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadowGatt = Shadow.extract(newGatt);
        app = shadowGatt.getGattCallback();
        notifying.clear();
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (String id : CHARACTERISTICS) {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid(id),
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_WRITE);
            characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(characteristic);
            shadowGatt.allowCharacteristicNotification(characteristic);
        }
        shadowGatt.addDiscoverableService(offersService ? service // else only a battery service
                : new BluetoothGattService(uuid("180f"), BluetoothGattService.SERVICE_TYPE_PRIMARY));
        shadowGatt.setGattCallback(new Link());
        handler.post(newGatt::connect); // the phone's stack reports the link as up, and can take it down again
    }

    /** Drops the link as a speaker that is switched off or out of range. */
    public void dropLink() {
        if (gatt != null) {
            BluetoothGatt lost = gatt;
            gatt = null;
            app.onConnectionStateChange(lost, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    public boolean isConnected() {
        return gatt != null;
    }

    /** The speaker's play key (or its play schedule firing). */
    public void sendPlay() {
        notifyApp(PLAY, "BTPLAY".getBytes(StandardCharsets.US_ASCII));
    }

    public void sendPause() {
        notifyApp(PLAY, "BTPAUSE".getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * The speaker's AI key: the key's command goes out, and then, as Android reports it when a
     * headset opens its audio link, the sticky SCO audio state broadcast says the link is up.
     */
    public void pressAiKey() {
        notifyApp(PLAY, "BTAI".getBytes(StandardCharsets.US_ASCII));
        // Android's own broadcast also carries EXTRA_SCO_AUDIO_PREVIOUS_STATE; this one carries
        // only the new state, so a reader of the previous state gets the default it passes to
        // getIntExtra.
        handler.postDelayed(() -> RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
                        .putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTED)), 500);
    }

    /** The speaker's own aux switch: the new switch state goes to the app. */
    public void switchAux(boolean on) {
        auxOn = on;
        notifyApp(STATUS, switchState().getBytes(StandardCharsets.US_ASCII));
    }

    /** The frames the app wrote on a characteristic. */
    public List<byte[]> frames(UUID characteristic) {
        List<byte[]> frames = received.get(characteristic);
        return frames == null ? new ArrayList<>() : frames;
    }

    public byte[] lastFrame(UUID characteristic) {
        List<byte[]> frames = frames(characteristic);
        return frames.isEmpty() ? null : frames.get(frames.size() - 1);
    }

    /** The 4-character switch state, "D1A0" style. */
    public String switchState() {
        return "D" + (deviceOn ? '1' : '0') + "A" + (auxOn ? '1' : '0');
    }

    private void notifyApp(UUID uuid, byte[] value) {
        if (gatt == null || !notifying.contains(uuid)) {
            return; // a speaker only notifies what the app subscribed to
        }
        BluetoothGatt link = gatt;
        BluetoothGattCharacteristic characteristic = link.getService(SERVICE).getCharacteristic(uuid);
        handler.post(() -> {
            characteristic.setValue(value);
            app.onCharacteristicChanged(link, characteristic);
        });
    }

    private void onWrite(UUID uuid, byte[] value) {
        received.computeIfAbsent(uuid, k -> new CopyOnWriteArrayList<>()).add(value.clone());
        String text = new String(value, StandardCharsets.ISO_8859_1);
        if (uuid.equals(KEY)) {
            if (text.equals("GET KEY") && answersKey) {
                byte[] reply = Arrays.copyOf(key.getBytes(StandardCharsets.US_ASCII), 5);
                reply[4] = (byte) (keyEnabled ? 1 : 0);
                notifyApp(KEY, reply);
            } else if (text.startsWith("INPUT KEY:") && value.length >= 16) {
                // key (4) + enabled (0/1) + change (1: the key is new, 0: only the flag changes)
                if (value[15] == 1) {
                    key = text.substring(10, 14);
                }
                keyEnabled = value[14] == 1;
            }
        } else if (uuid.equals(STATUS)) {
            if (text.equals("GET STATS")) {
                notifyApp(STATUS, switchState().getBytes(StandardCharsets.US_ASCII));
            } else if (value.length == 2 && (value[0] == 'D' || value[0] == 'A')) {
                if (value[0] == 'D') {
                    deviceOn = value[1] == '1';
                } else {
                    auxOn = value[1] == '1';
                }
                notifyApp(STATUS, switchState().getBytes(StandardCharsets.US_ASCII));
            }
        } else if (uuid.equals(VOLUME) && value.length == 1) {
            volume = value[0];
        } else if (uuid.equals(NAME) && value.length >= 2 && (value[1] & 0xFF) == 0xFF) {
            int length = value[0];
            name = new String(value, 2, length, StandardCharsets.UTF_8);
            ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
            shadowDevice.setName(name);
        }
    }

    /** Sits between the phone's GATT stack and the app's callback and plays the device's side. */
    private class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                gatt = null;
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (descriptor.getUuid().equals(CLIENT_CONFIG)) {
                if (Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                    notifying.add(descriptor.getCharacteristic().getUuid());
                } else {
                    notifying.remove(descriptor.getCharacteristic().getUuid());
                }
            }
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            app.onCharacteristicWrite(g, characteristic, status);
            onWrite(characteristic.getUuid(), value);
        }
    }
}
