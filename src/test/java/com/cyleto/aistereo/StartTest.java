/*
 * Checks the app's start through the welcome screen, AppHost and Robolectric shadows. Before each
 * test the phone holds exactly one song and one contact, so the counts asserted below are 1. Each
 * test launches fresh and looks at the screen's texts, the started Intents, toasts, the log or the
 * shared AppContent state.
 */
package com.cyleto.aistereo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;

import com.cyleto.aistereo.activity.MainActivity;
import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.hosts.PhoneStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start: the splash asks for the permissions and opens the main screen, whose start-up
 * parts run (J01, J02, J03, J06, J07, J08).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StartTest {

    @Before
    public void phone() {
        PhoneStandIn.install();
        PhoneStandIn.addSong("晴天", "周杰伦", 269000);
        PhoneStandIn.addContact("张三", "13800000001");
    }

    @Test
    public void splashOpensMainOnceAllPermissionsAreGranted() {
        // Passes the welcome screen with all permissions granted and returns the main screen.
        Activity main = AppHost.launch();
        assertTrue(main instanceof MainActivity);
        assertFalse(main.isFinishing());
        // Start-up parts: the contacts are loaded, the local songs scanned.
        assertTrue(AppHost.waitFor(() -> AppContent.getInstance().playerState.contacts.size() == 1, 3000));
        assertEquals(1, AppContent.getInstance().playerState.localMusicList.size());
    }

    @Test
    public void splashStaysWhenAPermissionIsDenied() {
        // RECORD_AUDIO is the one permission that is not granted.
        Activity welcome = AppHost.welcome(Manifest.permission.RECORD_AUDIO);
        AppHost.pass(1500);
        // Only the system's permission request is started, never the main screen.
        for (Intent started; (started = shadowOf(welcome).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
    }

    @Test
    public void bottomMenuSwitchesBetweenMusicAndSettings() {
        Activity main = AppHost.launch();
        AppHost.click(main, "menu_bottom_setting_btn");
        AppHost.pass(500);
        // "定时开关机" is a text shown only on the settings tab, and "本地音乐" is one on the music tab.
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("定时开关机"));
        AppHost.click(main, "menu_bottom_music_btn");
        AppHost.pass(500);
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("本地音乐"));
    }

    @Test
    public void speechButtonSaysTheSpeakerIsOfflineWhenNoneIsConnected() {
        Activity main = AppHost.launch();
        // The toast is read without letting time pass, so it comes straight from the tap.
        AppHost.click(main, "menu_bottom_speech_btn");
        assertEquals(main.getString(R.string.speaker_device_offline_tips), ShadowToast.getTextOfLatestToast());
        // Null means no screen was started, so the speech screen did not open.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void recentSongsAreRestoredAtStart() {
        // Stored before launch, so the restore at start-up reads it: four saved songs give a
        // recent list of four and a play queue of three, and the count "4" is shown.
        AppContent.getInstance().put("RECENT_MUSIC_LIST",
                "[{\"name\":\"a\"},{\"name\":\"b\"},{\"name\":\"c\"},{\"name\":\"d\"}]");
        Activity main = AppHost.launch();
        assertEquals(4, AppContent.getInstance().playerState.recentMusicList.size());
        assertEquals(3, AppContent.getInstance().playerState.playQueue.size());
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("4"));
    }

    @Test
    public void headsetChangesAreLoggedWithoutChangingState() {
        AppHost.launch();
        boolean connected = AppContent.getInstance().playerState.connected;
        // This address differs from the speaker's, so the device is a separate headset.
        BluetoothDevice headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        shadowOf(headset).setName("耳机");
        // Only the two in-between states are sent, neither connected nor disconnected.
        for (int state : new int[]{BluetoothProfile.STATE_CONNECTING, BluetoothProfile.STATE_DISCONNECTING}) {
            AppContent.getInstance().sendBroadcast(new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                    .putExtra(BluetoothProfile.EXTRA_STATE, state).putExtra(BluetoothDevice.EXTRA_DEVICE, headset));
        }
        // Lets the queued broadcasts be delivered before the log is read.
        AppHost.idle();
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log.append(item.msg).append('\n');
        }
        assertTrue(log.toString(), log.indexOf("BroadcastReceiver\uff1a耳机   00:11:22:33:44:66") >= 0);
        int connecting = log.indexOf("BluetoothProfile.STATE_CONNECTING");
        // DISCONNECTING must be logged after CONNECTING, the order the broadcasts were sent in.
        assertTrue(log.toString(), connecting >= 0 && log.indexOf("BluetoothProfile.STATE_DISCONNECTING") > connecting);
        // The connected flag is unchanged by either broadcast.
        assertEquals(connected, AppContent.getInstance().playerState.connected);
    }
}
